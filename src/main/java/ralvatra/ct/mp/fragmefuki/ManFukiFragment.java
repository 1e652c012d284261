/*
 * List screen that shows every item from the shared ViewModelFuki through ItemFukiAdapter and
 * handles its two row callbacks. A row tap stores the item as the current selection and puts
 * DetailFukiFragment into container_fuki with a back-stack entry. The pin toggle flips the item's
 * flag and adds or removes its MainFukiEntity row, keyed by the item's file value.
 */
package ralvatra.ct.mp.fragmefuki;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ralvatra.ct.mp.FeckCtmpFR3;
import ralvatra.ct.mp.House1CTmp.ViewModelFuki;
import ralvatra.ct.mp.R;
import ralvatra.ct.mp.datafuki.FukiDatabase;
import ralvatra.ct.mp.datafuki.MainFukiEntity;
import ralvatra.ct.mp.helperfuki.ClickerFukiListener;
import ralvatra.ct.mp.modelfuki.FukiObject;
import ralvatra.ct.mp.otherfuki.ItemFukiAdapter;

public class ManFukiFragment extends Fragment implements ClickerFukiListener {
    private ViewModelFuki viewModel = null;
    private ItemFukiAdapter adapter = null;
    public ManFukiFragment() {  }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniVMandAdapterFukj();
    }

    private void iniVMandAdapterFukj() {
        // Built in onCreate so the adapter exists before onCreateView attaches it to the list.
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelFuki.class);
        adapter = new ItemFukiAdapter(this, requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_man_fuki, container, false);
        setMainFukjLogic(view);
        return view;
    }

    private void setMainFukjLogic(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.list_fuki);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        viewModel.initFukj(getContext());
        recyclerView.setHasFixedSize(true);
        loadFukjThisData();
    }

    private void loadFukjThisData() {
        // The view is the lifecycle owner, so this observer goes with the view that it fills;
        // each non-null list fully replaces the adapter's contents.
        viewModel.getItemsLiveData().observe(getViewLifecycleOwner(), list -> {
            if(list != null) {
                adapter.clearAllFukjData();
                adapter.loadFukjThisList(list);
            }
        });
    }

    @Override
    public void onItemClick(FukiObject objectp, int position) {
        viewModel.setSelectedItem(objectp);
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_fuki, new DetailFukiFragment())
                .addToBackStack("DetailFukiFragment")
                .commit();
    }

    @Override
    public void onPinClick(FukiObject objectp, int position) {
        // The row is keyed by the item's file value stored in adName. Unpinning looks the row up
        // by that value and deletes it, while pinning inserts a new row with a generated id.
        if (objectp.isFukjFavPinned()) {
            objectp.setFukjFavPinned(false);
            FukiDatabase database = FeckCtmpFR3.getAppFukjinstance().getDatabase();
            database.getFukjdao().minus(database.getFukjdao().getByName(objectp.getPongFilep()));
        }
        else {
            objectp.setFukjFavPinned(true);
            FeckCtmpFR3.getAppFukjinstance().getDatabase().getFukjdao()
                            .plus(new MainFukiEntity(objectp.getPongFilep(), true));
        }
        // Only the tapped row is redrawn; the list itself is not reloaded here.
        adapter.notifyItemChanged(position);
    }
}
