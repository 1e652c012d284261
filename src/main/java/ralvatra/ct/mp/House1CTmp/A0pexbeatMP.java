/*
 * Hosts a two-page ViewPager2 with ManFukiFragment at index 0 and FavouritesFukiFragment at index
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
import ralvatra.ct.mp.fragmefuki.FavouritesFukiFragment;
import ralvatra.ct.mp.otherfuki.PagerFukiAdapter;

public class A0pexbeatMP extends AppCompatActivity {
    private ViewPager2 viewPager=null;
    private  ViewModelFuki viewModel=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_fuki);
        // The model is scoped to this activity, so the same instance survives configuration
        // changes and is the one loadFavourites runs on.
        viewModel= new ViewModelProvider(this).get(ViewModelFuki.class);

        LinearLayout mainTab=findViewById(R.id.dGndgld_dffdf_fuki);
        LinearLayout favouritesTab=findViewById(R.id.dowgfnDD_fuki);
        viewPager=findViewById(R.id.mdsignLs_fuki);

        PagerFukiAdapter fukiAdapter=new PagerFukiAdapter(getSupportFragmentManager(),getLifecycle());

        // The order of this list fixes the page indices that onPageSelected and both click
        // handlers test against.
        List<Fragment> fukiFrList=new ArrayList<>();
        fukiFrList.add(new ManFukiFragment());
        fukiFrList.add(new FavouritesFukiFragment());

        fukiAdapter.fragmentFukjList(fukiFrList);
        viewPager.setAdapter(fukiAdapter);
        viewPager.setCurrentItem(0);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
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
                    styleMainTab();
                }
                else {
                    viewModel.loadFavourites();
                    styleFavouritesTab();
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
        mainTab.setOnClickListener((v)->{
            viewPager.setCurrentItem(0);
            styleMainTab();
        });
        favouritesTab.setOnClickListener((v)->{
            viewPager.setCurrentItem(1);
            styleFavouritesTab();
        });


    }

    /**
     * Marks the second tab active: it loads the "2" drawable variants and sets favouritesLabel
     * black and mainLabel to the secondary colour.
     */
    private void styleFavouritesTab() {
        ImageView mainIcon=findViewById(R.id.dbknFFFD_fuki);
        ImageView favouritesIcon=findViewById(R.id.ddkgnGG_fuki);

        mainIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_fuko_m2,getTheme()));
        favouritesIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_fuko_f2,getTheme()));

        TextView favouritesLabel=findViewById(R.id.ddkgnDfdlmgage_fuki);
        TextView mainLabel=findViewById(R.id.dbknDSS_fuki);

        favouritesLabel.setTextColor(getResources().getColor(R.color.tss_fuki_black));
        mainLabel.setTextColor(getResources().getColor(R.color.tss_fuki_colorSecondaryText));

    }

    /**
     * This is the mirror of styleFavouritesTab for the first tab, with the "1" drawables and
     * swapped label colours. Views are looked up again on every call rather than cached.
     */
    private void styleMainTab() {
        ImageView mainIcon=findViewById(R.id.dbknFFFD_fuki);
        ImageView favouritesIcon=findViewById(R.id.ddkgnGG_fuki);

        mainIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_fuko_m1,getTheme()));
        favouritesIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_fuko_f1,getTheme()));

        TextView favouritesLabel=findViewById(R.id.ddkgnDfdlmgage_fuki);
        TextView mainLabel=findViewById(R.id.dbknDSS_fuki);

        favouritesLabel.setTextColor(getResources().getColor(R.color.tss_fuki_colorSecondaryText));
        mainLabel.setTextColor(getResources().getColor(R.color.tss_fuki_black));
    }
}
