/*
 * Feeds a ViewPager2 fragments by position from the list that fragmentFukjList sets, so that call
 * must come first; the page count is fixed at two, so the list needs at least two entries.
 */
package ralvatra.ct.mp.otherfuki;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class PagerFukiAdapter extends FragmentStateAdapter
{
    private  List<Fragment> fragmentList;

    public PagerFukiAdapter(FragmentManager fragmentManager, Lifecycle lifecycle)
    {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) { return fragmentList.get(position); }

    public void fragmentFukjList(List<Fragment> list) { this.fragmentList = list; }

    @Override
    public int getItemCount() {return 2;  }//выдает кол-во фрагментов
}
