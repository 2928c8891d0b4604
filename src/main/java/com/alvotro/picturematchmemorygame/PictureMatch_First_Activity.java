/*
 * Picks which difficulty the player may start and sends them on to the level screens. On creation
 * it reads two progress counters from the default shared preferences to grey out locked levels,
 * and it loads the full-screen ad and, when online, the banner. Each level click plays the
 * background sound unless "mute" is set, stores the chosen level text under "GameLevel_Kids",
 * starts PictureMatch_Second_Activity and shows the interstitial. The listener requests a new
 * interstitial after each close, so later clicks have an ad to show. The one MediaPlayer lives
 * from onCreate until onDestroy releases it.
 */
package com.alvotro.picturematchmemorygame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PictureMatch_First_Activity extends FragmentActivity {

    // String to check which level platform selected by user (easy,normal, hard)
    private String easyLevel = "Easy";
    private String normalLevel = "Normal";
    private String hardLevel = "Hard";

    // Image variables
    ImageView easyButton;
    ImageView normalButton;
    ImageView hardButton;

    // Shared preference variables
    SharedPreferences preferences;

    // Google Admob
    FrameLayout adContainer;
    private AdView adView;
    /**
     * One ad object serves the whole activity and is reloaded after every close.
     */
    private InterstitialAd interstitialAd;

    MediaPlayer mediaPlayer;
    /**
     * Created once in onCreate and shared by all three click listeners.
     */
    SharedPreferences.Editor editor;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Bind layout
        setContentView(R.layout.picturematch_first_activity);

        // Load interstitial Ad
        interstitialAd = new InterstitialAd(PictureMatch_First_Activity.this);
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
        loadInterstitialAd();

        // Check network connectivity and load Ad
        adContainer = (FrameLayout) findViewById(R.id.ad_container);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network means offline, and a link still being set up counts as connected.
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

        // Bind image views
        easyButton = (ImageView) findViewById(R.id.easy_level);
        normalButton = (ImageView) findViewById(R.id.normal_level);
        hardButton = (ImageView) findViewById(R.id.hard_level);

        // Shared preference
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        // Both counters read 0 when the key has never been written, which is the first-play state.
        // This activity only reads them.
        int mirrorEasy = preferences.getInt("level5_MirrorEasy", 0);
        int mirrorNormal = preferences.getInt("level5_MirrorNormal", 0);

        // Created once and started again by each click rather than recreated.
        mediaPlayer = MediaPlayer.create(this, R.raw.background);


        // If user playing first time and will only unlock easy level and will disable other two levels
        if (mirrorEasy == 0) {
            normalButton.setEnabled(false);
            normalButton.setAlpha(.5f);
            normalButton.setClickable(false);

            hardButton.setEnabled(false);
            hardButton.setAlpha(.5f);
            hardButton.setClickable(false);

        } else {

            //If user played easy level and will only unlock normal level
            if (mirrorNormal == 0) {

                hardButton.setEnabled(false);
                hardButton.setAlpha(.5f);
                hardButton.setClickable(false);

            } else if (mirrorNormal > 0) {
                //If user played normal level will unlock hard level
                hardButton.setEnabled(true);

            }
        }
        // selection for easy level
        easyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The mute flag is read at click time, so a toggle made on the main screen takes
                // effect without recreating this activity.
                if (!preferences.getBoolean("mute", false)) {
                    mediaPlayer.start();
                }

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the screen started next can already read the chosen level.
                editor.putString("GameLevel_Kids", easyLevel);
                editor.apply();

                if (!preferences.getBoolean("mute", false)) {
                    mediaPlayer.start();
                }

                Intent intent = new Intent(PictureMatch_First_Activity.this, PictureMatch_Second_Activity.class);
                startActivity(intent);

                // The ad is shown after the level screen is started, so it appears over that
                // screen.
                interstitialAd.show();


            }
        });

        // selection for normal level
        normalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!preferences.getBoolean("mute", false)) {
                    mediaPlayer.start();
                }

                editor.putString("GameLevel_Kids", normalLevel);
                editor.apply();

                if (!preferences.getBoolean("mute", false)) {
                    mediaPlayer.start();
                }

                Intent intent = new Intent(PictureMatch_First_Activity.this, PictureMatch_Second_Activity.class);
                startActivity(intent);

                interstitialAd.show();


            }
        });

        // selection for hard level
        hardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!preferences.getBoolean("mute", false)) {
                    mediaPlayer.start();
                }

                editor.putString("GameLevel_Kids", hardLevel);
                editor.apply();

                if (!preferences.getBoolean("mute", false)) {
                    mediaPlayer.start();
                }

                Intent intent = new Intent(PictureMatch_First_Activity.this, PictureMatch_Second_Activity.class);
                startActivity(intent);

                interstitialAd.show();


            }
        });

    }


    // For back button navigation and will go back to home
    @Override
    public void onBackPressed() {

        // The superclass call finishes this activity, and then a new main screen is started. Any
        // failure to start it is caught and ignored.
        super.onBackPressed();
        try {
            Intent intent = new Intent(getApplicationContext(), PictureMatch_MainActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
        }
    }


    /**
     * Sends a plain ad request. It is called from onCreate and again from onAdClosed.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native player. The field must not be used after this.
        mediaPlayer.release();
    }}
