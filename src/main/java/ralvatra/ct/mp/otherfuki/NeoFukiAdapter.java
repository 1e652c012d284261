package ralvatra.ct.mp.otherfuki;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class NeoFukiAdapter extends FragmentStateAdapter
{
    private  List<Fragment> fragmeFukjList;

    public NeoFukiAdapter(FragmentManager fragmentManager, Lifecycle lifecycle)
    {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) { return fragmeFukjList.get(position); }

    public void fragmentFukjList(List<Fragment> arraj) { this.fragmeFukjList = arraj; }

    @Override
    public int getItemCount() {return 2;  }//выдает кол-во фрагментов
}
