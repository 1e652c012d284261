/*
 * Holds the item list parsed from a bundled JSON asset and a currently selected item. It exposes
 * two LiveData streams, one for all items and one for items matched against database rows.
 * initFukj reads the asset into a string, parses it with Gson and posts the extracted list.
 * loadFavourites needs that list to be loaded first, because it iterates it.
 */
package ralvatra.ct.mp.House1CTmp;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ralvatra.ct.mp.FeckCtmpFR3;
import ralvatra.ct.mp.datafuki.MainFukiEntity;
import ralvatra.ct.mp.modelfuki.FukiObject;
import ralvatra.ct.mp.modelfuki.FukiPongItemCl;

public class ViewModelFuki extends ViewModel {
    private MutableLiveData<List<FukiObject>> itemsLiveData;
    private MutableLiveData<List<FukiObject>> favouritesLiveData;
    private FukiObject selectedItem;
    private List<FukiObject> fukiObjects;
    public ViewModelFuki(){
        itemsLiveData=new MutableLiveData<>();
        favouritesLiveData= new MutableLiveData<>();
        selectedItem=null;
        fukiObjects=null;
    }
    /**
     * If the asset cannot be read, the string is null and Gson returns null, so the chained getter
     * call throws. Callers must ensure the asset exists.
     */
    public void initFukj(Context context){
        String jsonFileString = readAssetJson(context);

        Gson gson = new Gson();

        fukiObjects=gson.fromJson(jsonFileString, FukiPongItemCl.class).getFukiPongItem().getFukiObjects();


           // postValue may be called from any thread. Observers receive the value on the main
           // thread, and only the last of several quick posts is delivered.
           itemsLiveData.postValue(fukiObjects);
    }
    public MutableLiveData<List<FukiObject>> getItemsLiveData() {
        return itemsLiveData;
    }

    public MutableLiveData<List<FukiObject>> getFavouritesLiveData() {
        return favouritesLiveData;
    }

    private String readAssetJson(Context context) {
        String json = null;
        try (
                InputStream inputStream = context.getAssets().open("ctmp123obeli.json")
        ) {
            // available() is taken as the full asset length and a single read fills the buffer.
            // The decoded string is only complete if the stream reports its whole size.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }
    public FukiObject getSelectedItem(){
        return this.selectedItem;
    }
    public void setSelectedItem(FukiObject item){
        this.selectedItem=item;
    }

    /**
     * Every stored entity is compared with every loaded item by case-insensitive name. An item
     * matching two entities is therefore added twice, and 3 entities against 40 items cost 120
     * comparisons.
     */
    public void loadFavourites() {
        // This Room query runs on the calling thread, which the database permits because it was
        // built with allowMainThreadQueries.
        List<MainFukiEntity> entities=FeckCtmpFR3.getAppFukjinstance().getDatabase().getFukjdao().getAll();
        List<FukiObject> savedItems=new ArrayList<>();

        for(MainFukiEntity ent:entities)
        {
            for(int i=0;i<fukiObjects.size();i++)
            {
                if (fukiObjects.get(i).getPongFilep().equalsIgnoreCase(ent.getFukiName())){
                    // The shared item is changed in place, so the flag also shows in the list held
                    // by itemsLiveData. Nothing here resets it to false.
                    fukiObjects.get(i).setFukjFavPinned(true);
                    savedItems.add(fukiObjects.get(i));
                }
            }
        }

        favouritesLiveData.postValue(savedItems);
    }
}
