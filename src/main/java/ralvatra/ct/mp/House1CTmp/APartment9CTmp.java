/*
 * Waiting screen driven by the shared Boolean in FeckCtmpFR3. A true value starts aphyli0usCT. A
 * false value inflates a full-screen subscription overlay onto mainConstraint, plays a looping
 * bundled video in it, and wires a button to Helper.launch, two text links to external pages and a
 * scrollable text block. All overlay wiring goes through the view field that setConstraint
 * assigns.
 */
package ralvatra.ct.mp.House1CTmp;

import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import ralvatra.ct.mp.FeckCtmpFR3;
import ralvatra.ct.mp.R;
import ralvatra.ct.mp.helperfuki.Helper;

public class APartment9CTmp  extends AppCompatActivity {
Helper helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wait_activity);

        // Observing with this activity as owner means values arrive only once it is started.
        // mutableLiveData must already exist, which FeckCtmpFR3.onCreate ensures.
        FeckCtmpFR3.mutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean check) {
                // The value must be non-null, because comparing with true unboxes the Boolean.
                if(check==true){
                    Intent intent=new Intent(APartment9CTmp.this,aphyli0usCT.class);
                    startActivity(intent);
                }
                else{
                    // setConstraint has to run first, because it assigns the view field that every
                    // findViewById below goes through.
                    setConstraint();
                    ((VideoView)view.findViewById(R.id.vert)).setVideoURI(Uri.parse("android.resource://"+getPackageName()+"/"+R.raw.suborig));
                    ((VideoView)view.findViewById(R.id.vert)).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Looping is set on the prepared MediaPlayer before playback starts,
                            // so the clip repeats without another prepare.
                            mp.setLooping(true);
                            ((VideoView)view.findViewById(R.id.vert)).start();

                        }
                    });

                    ((Button)view.findViewById(R.id.button)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            helper.launch(APartment9CTmp.this);
                        }
                    });
                    ((TextView)view.findViewById(R.id.t)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both links use an implicit ACTION_VIEW intent, so the system picks
                            // the app that opens the page.
                            Intent terms = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/document/terms"));
                            startActivity(terms);
                        }
                    });
                    ((TextView)view.findViewById(R.id.p)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent privacy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/document/privacy"));
                            startActivity(privacy);
                        }
                    });

                    ((TextView)view.findViewById(R.id.allText)).setMovementMethod(new ScrollingMovementMethod());
                }
            }
        });
     // helper is assigned after the observer is registered, yet before any onChanged call, because
     // LiveData delivers to an owner only from the started state on. The button click depends on
     // this order.
     helper=new Helper(this,"identifier_for_sub");
    }
    ConstraintLayout view;
    /**
     * Inflates the overlay without a parent and sizes it to the display's pixel size as reported
     * by getSize, then adds it to mainConstraint. For example, a reported 1080x2340 gives a
     * 1080x2340 overlay.
     */
    private void setConstraint(){
        Display display=getWindowManager().getDefaultDisplay();
        Point size=new Point();
        display.getSize(size);

        LayoutInflater inflater=getLayoutInflater();
        view=(ConstraintLayout) inflater.inflate(R.layout.subscription_part_layout,null,false);


        view.setLayoutParams(new ConstraintLayout.LayoutParams(size.x,size.y));
        // The view has not been measured or laid out at this point, so this prints 0.
        System.out.println(view.getWidth());
        ((ConstraintLayout)findViewById(R.id.mainConstraint)).addView(view);
    }
}
