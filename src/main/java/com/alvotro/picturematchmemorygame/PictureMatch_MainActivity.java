/*
 * Home screen: holds the sound switch, the play button and the store-rating button, and asks
 * before exiting. The "mute" preference is the shared state: onCreate mirrors it into the toggle,
 * and toggled writes it back and starts or pauses the music. Play opens the level-difficulty
 * screen without finishing this one, which keeps it on the back stack. Rate checks connectivity on
 * each click before opening the store page. Back opens a Yes/No dialog, and Yes closes this
 * activity and, on newer systems, the activities beneath it.
 */
package com.alvotro.picturematchmemorygame;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import unnamed.StoreLinks;

public class PictureMatch_MainActivity extends FragmentActivity {

    // Layouts
    LinearLayout playButton;
    LinearLayout rateButton;

    // Mute toggle
    ToggleButton muteToggle;

    // Shared preference variables
    SharedPreferences preferences;

    // Media player variable
    MediaPlayer musicPlayer, soundPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind layout
        setContentView(R.layout.picturematch_main_activity);

        // Shared prefs
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        musicPlayer = MediaPlayer.create(this, R.raw.background);
        soundPlayer = MediaPlayer.create(this, R.raw.click);


        // Toggle button to mute sound
        muteToggle = (ToggleButton) findViewById(R.id.mute);
        // Example: a stored mute of true leaves the toggle unchecked. A missing key reads false,
        // so the toggle starts checked.
        if (preferences.getBoolean("mute", false)) {
            muteToggle.setChecked(false);
        } else {
            muteToggle.setChecked(true);
        }

        // Bind play button layout
        playButton = (LinearLayout) findViewById(R.id.play_btn);
        // This activity is not finished here, so pressing back on the next screens can return to
        // it.
        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(PictureMatch_MainActivity.this, PictureMatch_First_Activity.class);
                startActivity(intent);
            }
        });

        //Bind rate button and will take to app page on google play store
        rateButton = (LinearLayout) findViewById(R.id.rate_btn);
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Connectivity is checked on every click rather than once at creation, so it
                // reflects the current state.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

                if (isConnected) {

                    // If no installed app can handle the view intent for this URL, startActivity
                    // throws ActivityNotFoundException and the toast is shown instead.
                    Uri uri = Uri.parse(StoreLinks.STORE_URL);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);

                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(PictureMatch_MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(PictureMatch_MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    //onClick listener for mute checkbox
    public void toggled(View v) {
        SharedPreferences.Editor editor = preferences.edit();

        // A ToggleButton flips its checked state before its click handler runs, so isChecked here
        // is the new state the user just chose.
        if (((ToggleButton) v).isChecked()) {
            editor.putBoolean("mute", false);
            // Music starts when unmuting and pauses when muting, so the next unmute resumes it.
            musicPlayer.start();

        } else {
            editor.putBoolean("mute", true);
            // Pause only a player that is actually playing. Otherwise the player is left as it is.
            if (musicPlayer.isPlaying()) {
                musicPlayer.pause();
            }

        }
        // commit writes synchronously, so the flag is saved before this handler returns.
        editor.commit();

    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("Do you want to Exit? ");
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                // finishAffinity exists from API 16 (JELLY_BEAN) and also closes the activities
                // below this one in the task. On older versions only this screen finishes.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                }
            }
        };
        builder.setPositiveButton("Yes", yesListener);

        // Set the negative button
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelled.
                dialog.cancel();
            }
        };
        builder.setNegativeButton("No", noListener);
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both native players are freed here and must not be used afterwards.
        musicPlayer.release();
        soundPlayer.release();
    }
}
