/*
 * Hosts a two-page ViewPager2 with ManFukiFragment at index 0 and ManFukiMakeHsFragment at index
 * 1, plus two tab layouts that switch between them. Whether the page changes by swipe or by tab
 * tap, one of two styling methods swaps the tab icons and label colours to mark the active page.
 * Selecting page 1 also asks the activity-scoped ViewModelFuki to rebuild its saved-item list from
 * the database before restyling.
 */
package ralvatra.ct.mp.House1CTmp;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import ralvatra.ct.mp.R;
import ralvatra.ct.mp.fragmefuki.ManFukiFragment;
import ralvatra.ct.mp.fragmefuki.ManFukiMakeHsFragment;
import ralvatra.ct.mp.otherfuki.NeoFukiAdapter;

public class A0pexbeatMP extends AppCompatActivity {
    private ViewPager2 mdsignFukjLs=null;
    private  ViewModelFuki myFukjModel=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_fuki);
        // The model is scoped to this activity, so the same instance survives configuration
        // changes and is the one loadFavourites runs on.
        myFukjModel= new ViewModelProvider(this).get(ViewModelFuki.class);

        LinearLayout dGndgldFuki=(LinearLayout) findViewById(R.id.dGndgld_dffdf_fuki);
        LinearLayout dowgfNnn=(LinearLayout) findViewById(R.id.dowgfnDD_fuki);
        mdsignFukjLs=(ViewPager2) findViewById(R.id.mdsignLs_fuki);

        NeoFukiAdapter fukiAdapter=new NeoFukiAdapter(getSupportFragmentManager(),getLifecycle());

        // The order of this list fixes the page indices that onPageSelected and both click
        // handlers test against.
        List<Fragment> fukiFrList=new ArrayList<>();
        fukiFrList.add(new ManFukiFragment());
        fukiFrList.add(new ManFukiMakeHsFragment());

        fukiAdapter.fragmentFukjList(fukiFrList);
        mdsignFukjLs.setAdapter(fukiAdapter);
        mdsignFukjLs.setCurrentItem(0);
        mdsignFukjLs.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any position other than 0 is treated as the second page, so every arrival on
                // page 1 re-queries the database and reposts favouritesLiveData.
                if(position==0)
                {
                    SFukjkgndga();
                }
                else {
                    myFukjModel.loadFavourites();
                    SFukjKnCkdgn();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // setCurrentItem fires onPageSelected only when the page actually changes. A tap on the
        // other tab therefore styles twice, and on page 1 it also triggers loadFavourites through
        // the callback. A tap on the tab already shown only restyles.
        dGndgldFuki.setOnClickListener((v)->{
            mdsignFukjLs.setCurrentItem(0);
            SFukjkgndga();
        });
        dowgfNnn.setOnClickListener((v)->{
            mdsignFukjLs.setCurrentItem(1);
            SFukjKnCkdgn();
        });


    }

    /**
     * Marks the second tab active: it loads the "2" drawable variants and sets tc1 black and tc2
     * to the secondary colour.
     */
    private void SFukjKnCkdgn() {
        ImageView imgv=(ImageView)findViewById(R.id.dbknFFFD_fuki);
        ImageView imPong=(ImageView) findViewById(R.id.ddkgnGG_fuki);

        imgv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_fuko_m2,getTheme()));
        imPong.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_fuko_f2,getTheme()));

        TextView tc1=(TextView) findViewById(R.id.ddkgnDfdlmgage_fuki);
        TextView tc2=(TextView) findViewById(R.id.dbknDSS_fuki);

        tc1.setTextColor(getResources().getColor(R.color.tss_fuki_black));
        tc2.setTextColor(getResources().getColor(R.color.tss_fuki_colorSecondaryText));

    }

    /**
     * This is the mirror of SFukjKnCkdgn for the first tab, with the "1" drawables and swapped
     * label colours. Views are looked up again on every call rather than cached.
     */
    private void SFukjkgndga() {
        ImageView imgv=(ImageView)findViewById(R.id.dbknFFFD_fuki);
        ImageView imPong=(ImageView) findViewById(R.id.ddkgnGG_fuki);

        imgv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_fuko_m1,getTheme()));
        imPong.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_fuko_f1,getTheme()));

        TextView tc1=(TextView) findViewById(R.id.ddkgnDfdlmgage_fuki);
        TextView tc2=(TextView) findViewById(R.id.dbknDSS_fuki);

        tc1.setTextColor(getResources().getColor(R.color.tss_fuki_colorSecondaryText));
        tc2.setTextColor(getResources().getColor(R.color.tss_fuki_black));
    }
}
