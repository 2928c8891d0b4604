/*
 * Shows the three level categories as swipeable pages, with a banner ad above them when a
 * connection exists at creation time. The inner PagerAdapter maps page positions 0 to 2 to a new
 * fragment for each category. Back does not finish this screen: it starts the main activity on top
 * of it.
 */
package com.alvotro.picturematchmemorygame;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import unnamed.LevelSelectFragment;
import unnamed.MirrorMatchLevelsFragment;
import unnamed.ThreeMatchLevelsFragment;

public class PictureMatch_Second_Activity extends FragmentActivity {

    // Google Admob
    FrameLayout adContainer;
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind layout
        setContentView(R.layout.picturematch_second_activity);

        // Check network connectivity and load Ad
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            adContainer.setVisibility(View.VISIBLE);
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        } else {
            // hide the ad container when offline
            adContainer.setVisibility(View.GONE);
        }


        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setClipToPadding(false);
        // Padding is in pixels. With clipToPadding off, the 100 px left and 300 px right padding
        // lets the neighbouring pages show at the edges, and pages are separated by a 20 px
        // margin.
        pager.setPadding(100, 0, 300, 0);
        pager.setPageMargin(20);
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

    }


    /**
     * FragmentPagerAdapter keeps the fragments it has created in the fragment manager. It calls
     * getItem only when a page has no fragment yet.
     */
    final class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Positions 0, 1 and 2 cover every page that getCount allows. Any other position falls
            // back to the level-select fragment.
            switch (position) {

                case 0:
                    return new LevelSelectFragment();

                case 1:

                    return new ThreeMatchLevelsFragment();

                case 2:

                    return new MirrorMatchLevelsFragment();

            }
            return new LevelSelectFragment();
        }

        @Override
        public int getCount() {
            // This must match the number of cases in getItem. A larger count would make the extra
            // pages repeat the fallback fragment.
            return 3;
        }

    }

    // onBack navigation
    @Override
    public void onBackPressed() {

        // The superclass call is skipped, so this activity stays in the back stack under the new
        // main screen.
        Intent intent = new Intent(PictureMatch_Second_Activity.this, PictureMatch_MainActivity.class);
        startActivity(intent);
    }
}
