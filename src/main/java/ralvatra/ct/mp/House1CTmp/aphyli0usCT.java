/*
 * Splash activity: it shows its layout, waits three seconds in a background AsyncTask, then opens
 * A0pexbeatMP. It finishes itself so Back does not return to the splash.
 */
package ralvatra.ct.mp.House1CTmp;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ralvatra.ct.mp.R;

public class aphyli0usCT extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zero_fuko);

        // Keeps the splash screen up for a while, then opens the main screen.
        new MyFukjTaskAsync().execute();
    }


    public class MyFukjTaskAsync extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // Sleeping off the main thread keeps the screen responsive. An interrupt only ends
                // the wait early, and the next screen still opens.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void s) {
            super.onPostExecute(s);
            Intent intent=new Intent(aphyli0usCT.this, A0pexbeatMP.class);
            startActivity(intent);
            finish();
        }
    }
}
