/*
 * Favourites list screen that works like ManFukiFragment. It is fed from getFavouritesLiveData
 * after loadFavourites is called and opens details in fire_fav_container_fuki. After each pin
 * toggle, it calls both ViewModel load methods before redrawing the row.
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

public class FavouritesFukiFragment extends Fragment implements ClickerFukiListener {
    private ViewModelFuki viewModel = null;
    private ItemFukiAdapter adapter = null;

    public FavouritesFukiFragment() {  }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAdapterAndVMFukj();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_man_fuki_emakehs, container, false);
        setMainFukjLogic(view);
        return view;
    }

    private void setMainFukjLogic(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.list_fav_make_fuki);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Called on every view creation, so coming back to this screen asks the ViewModel again.
        viewModel.loadFavourites();
        recyclerView.setHasFixedSize(true);
        subscribeFukjToIt();
    }

    private void subscribeFukjToIt() {
        // The view is the owner, so the observer goes with the view that it fills;
        // each non-null list clears the adapter and loads the new one.
        viewModel.getFavouritesLiveData().observe(getViewLifecycleOwner(), list -> {
            if(list != null) {
                adapter.clearAllFukjData();
                adapter.loadFukjThisList(list);
            }
        });
    }

    private void setAdapterAndVMFukj() {
        // Activity-scoped, so the selection set here is the one DetailFukiFragment reads.
        viewModel = new ViewModelProvider(getActivity()).get(ViewModelFuki.class);
        adapter = new ItemFukiAdapter(this, requireContext());
    }

    @Override
    public void onItemClick(FukiObject objectp, int position) {
        viewModel.setSelectedItem(objectp);
        // Adding a back-stack entry lets Back return from the detail screen to this list.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fire_fav_container_fuki, new DetailFukiFragment())
                .addToBackStack("DetailFukiFragment")
                .commit();
    }

    @Override
    public void onPinClick(FukiObject objectp, int position) {
        // A pinned item is removed by looking up the row whose adName equals its file value; an
        // unpinned item gets a new row with that value and the flag set.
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
        // Both ViewModel loads run again after the database write, so the data observed by both
        // list screens is requested anew.
        viewModel.loadFavourites();
        viewModel.initFukj(requireContext());
        adapter.notifyItemChanged(position);
    }
}
