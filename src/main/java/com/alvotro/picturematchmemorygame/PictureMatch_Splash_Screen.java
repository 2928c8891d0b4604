/*
 * Splash screen that prepares ads and then moves on to the main menu. onCreate initializes the
 * mobile ads SDK, requests an interstitial and switches the window to full screen. It then posts a
 * delayed task that starts PictureMatch_MainActivity, finishes this activity and shows the
 * interstitial. The ad listener requests another ad whenever one is closed.
 */
package com.alvotro.picturematchmemorygame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class PictureMatch_Splash_Screen extends FragmentActivity {

    // Google Admob
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind layout
         setContentView(R.layout.picturematch_splash_screen);

        // Initialize Admob SDK
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        interstitialAd = new InterstitialAd(PictureMatch_Splash_Screen.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        // The request is sent now so the ad has the whole 5000 ms delay to load before it is
        // shown.
        loadInterstitialAd();

        // This statement set full screen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //This will load app home page main activity after 5 seconds
        new Handler().postDelayed(new Runnable() {

            // Using handler with postDelayed called runnable run method
            @Override
            public final void run() {
                // Order: start the main menu, finish the splash, then show the ad, so the ad
                // appears over the main menu.
                Intent i = new Intent(PictureMatch_Splash_Screen.this, PictureMatch_MainActivity.class);
                startActivity(i);

                // close this activity
                finish();

                interstitialAd.show();
            }
        }, 5000);
    }

    /**
     * Sends a plain request for the interstitial. It is called from onCreate and again after each
     * ad is closed.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
    }
}
