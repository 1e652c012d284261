/*
 * Application subclass that, on start, stores itself in a static field, builds the Room database
 * FukiDGoal with main-thread queries allowed, and creates the shared Boolean LiveData that screens
 * observe. The static fields stay null until onCreate has run.
 */
package ralvatra.ct.mp;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import ralvatra.ct.mp.datafuki.FukiDGoal;

public class FeckCtmpFR3 extends Application {
    private FukiDGoal fukiDGoal;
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
        fukiDGoal = Room.databaseBuilder(this,FukiDGoal.class,"modbaseFukjmy".toLowerCase())
                .allowMainThreadQueries()
                .build();
    }
    public FukiDGoal getDGoal()
    {
        return this.fukiDGoal;
    }
    public static FeckCtmpFR3 getAppFukjinstance() {
        return appFukjinstance;
    }
}
