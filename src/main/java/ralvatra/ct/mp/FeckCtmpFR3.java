/*
 * Application subclass that, on start, stores itself in a static field, builds the Room database
 * FukiDatabase with main-thread queries allowed, and creates the shared Boolean LiveData that
 * screens observe. The static fields stay null until onCreate has run.
 */
package ralvatra.ct.mp;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import ralvatra.ct.mp.datafuki.FukiDatabase;

public class FeckCtmpFR3 extends Application {
    private FukiDatabase fukiDatabase;
    public static FeckCtmpFR3 appFukjinstance;
    public static MutableLiveData<Boolean> mutableLiveData;


    @Override
    public void onCreate() {
        super.onCreate();
        setMainLogicFukj();
        // This is created after the database, so nothing may read mutableLiveData before
        // Application.onCreate finishes.
        mutableLiveData= new MutableLiveData<>();
    }

    private void setMainLogicFukj() {
        appFukjinstance=this;
        fukiDatabase = Room.databaseBuilder(this,FukiDatabase.class,"modbaseFukjmy".toLowerCase())
                .allowMainThreadQueries()
                .build();
    }
    public FukiDatabase getDatabase()
    {
        return this.fukiDatabase;
    }
    public static FeckCtmpFR3 getAppFukjinstance() {
        return appFukjinstance;
    }
}
