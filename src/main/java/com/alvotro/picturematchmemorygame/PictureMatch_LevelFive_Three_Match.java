/*
 * Runs one round of a tile memory game with 28 face-down tiles. The tiles hide nine pictures three
 * times each plus one odd picture, and a match needs three equal pictures picked in a row.
 * onCreate shuffles pictureIds, gives each tile a click listener and shows a start dialog. That
 * dialog's button shows the whole board, starts a background timer thread for the level stored in
 * preferences, and posts a 10000 ms task that hides and unlocks the tiles. Each third tap posts a
 * short check on the main-thread handler, which either adds the triple to matchedIndices or turns
 * every unmatched tile face down again. The timer thread and the UI thread share elapsedSeconds,
 * countingDown, timerActive and the time limits. A full board stores a best time per level in
 * preferences; Normal and Hard end with a time-out dialog when the limit is reached.
 */
package com.alvotro.picturematchmemorygame;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.yarolegovich.lovelydialog.LovelyDialogCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ButtonsDialog;

/**
 * All game state lives in instance fields set up in onCreate, so starting this activity again
 * through an Intent (as the time-out dialog does) begins with a fresh shuffle, fresh limits and an
 * empty matchedIndices.
 */
public class PictureMatch_LevelFive_Three_Match extends FragmentActivity {

    /**
     * The 28 board tiles, bound by id in onCreate and then gathered in the same order into tiles,
     * so tileN is tiles[N].
     */
    ImageView tile0, tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8,
            tile9, tile10, tile11, tile12, tile13, tile14, tile15, tile16,
            tile17, tile18, tile19, tile20, tile21, tile22, tile23, tile24,
            tile25, tile26, tile27;
    /**
     * Holds the banner ad; it is shown only when onCreate finds an active or connecting network
     * and hidden otherwise.
     */
    FrameLayout adContainer;

    SharedPreferences preferences;
    /**
     * A single editor kept for the whole activity; the record branches put their values into it
     * and write them with commit.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * Read from the "GameLevel_Kids" preference; it must equal one of the three level strings
     * below for a timer to start, and with the "NULL" default none of them matches.
     */
    String gameLevel;
    String easyLevel = "Easy";
    String hardLevel = "Hard";
    String normalLevel = "Normal";

    private AdView adView;

    /**
     * Best completion times read from preferences; 0 means no time has been stored yet, and a
     * lower value is a better time.
     */
    int bestEasySeconds, bestHardSeconds, bestNormalSeconds;

    ProgressBar timerBar;
    TextView timerText;
    Handler handler;
    /**
     * Created once in onCreate and reused for every play; each start call is skipped while the
     * "mute" preference is true, and onDestroy releases all four.
     */
    MediaPlayer clickSound, matchSound, alertSound, winSound;

    /**
     * Index i in this array is also the tag of tile i and the index into the shuffled pictureIds,
     * so a tile's picture is always pictureIds[its tag].
     */
    ImageView[] tiles;
    // Nine pictures three times each, plus one single picture
    Integer[] pictureIds = {R.drawable.picture_84, R.drawable.picture_87,
            R.drawable.picture_182, R.drawable.picture_180, R.drawable.picture_166,
            R.drawable.picture_152, R.drawable.picture_158, R.drawable.picture_183,
            R.drawable.picture_165, R.drawable.picture_84, R.drawable.picture_87,
            R.drawable.picture_182, R.drawable.picture_180, R.drawable.picture_166,
            R.drawable.picture_152, R.drawable.picture_158, R.drawable.picture_183,
            R.drawable.picture_165, R.drawable.picture_84, R.drawable.picture_87,
            R.drawable.picture_182, R.drawable.picture_180, R.drawable.picture_166,
            R.drawable.picture_152, R.drawable.picture_158, R.drawable.picture_183,
            R.drawable.picture_165, R.drawable.picture_123};

    // Which pick of the current triple comes next: 1, 2 or 3
    int turnState = 1;
    /**
     * True while elapsedSeconds counts down through the memorize time; the timer threads set it to
     * false once elapsedSeconds reaches minSeconds, and from then on they count up.
     */
    boolean countingDown = true;
    /**
     * Picture resource ids of the first, second and third picks of the current triple; the match
     * check compares these.
     */
    int firstValue, secondValue, thirdValue;
    /**
     * Tile positions of the current triple's picks; they are added to matchedIndices when all
     * three pictures are equal.
     */
    int firstIndex, secondIndex, thirdIndex;
    // Starts at the memorize time, counts down to minSeconds, then counts up
    int elapsedSeconds = 10;
    /**
     * The Easy thread counts up to this value and then stops. Unlike the Normal and Hard limits,
     * it is never raised and no time-out dialog follows.
     */
    int easyTimeLimit = 280;
    /**
     * Hard time limit in seconds. The timer reads it on every tick, and each matched triple raises
     * it by 5.
     */
    int hardTimeLimit = 10;
    /**
     * Normal time limit in seconds. The timer reads it on every tick, and each matched triple
     * raises it by 5: after four triples it is 30 + 4 * 5 = 50.
     */
    int normalTimeLimit = 30;
    /**
     * The value at which the memorize countdown turns into the upward count.
     */
    int minSeconds = 00;
    /**
     * Volatile because it is written on the UI thread (start, time-out, win, back dialog) and read
     * by the timer thread; clearing it makes the timer loop exit at its next check.
     */
    volatile boolean timerActive = false;
    /**
     * Tile positions of every completed triple. Tiles listed here stay face up and disabled when
     * the board is reset after a wrong triple.
     */
    ArrayList<Integer> matchedIndices = new ArrayList<Integer>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_five_three_match);

        // Ads are requested only when getActiveNetworkInfo reports a network that is connected or
        // connecting; a null result means no active network, and the container is then hidden.
        adContainer = (FrameLayout) this.findViewById(R.id.fl_adplaceholder);
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnectedOrConnecting()) {
            adContainer.setVisibility(View.VISIBLE);
            adView = (AdView) findViewById(R.id.adView);
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);

        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Find the progress bar
        timerBar = (ProgressBar) findViewById(R.id.pb_time);
        timerText = (TextView) findViewById(R.id.timer_text);
        tile0 = (ImageView) findViewById(R.id.iv_tile0);
        tile1 = (ImageView) findViewById(R.id.iv_tile1);
        tile2 = (ImageView) findViewById(R.id.iv_tile2);
        tile3 = (ImageView) findViewById(R.id.iv_tile3);
        tile4 = (ImageView) findViewById(R.id.iv_tile4);
        tile5 = (ImageView) findViewById(R.id.iv_tile5);
        tile6 = (ImageView) findViewById(R.id.iv_tile6);
        tile7 = (ImageView) findViewById(R.id.iv_tile7);
        tile8 = (ImageView) findViewById(R.id.iv_tile8);
        tile9 = (ImageView) findViewById(R.id.iv_tile9);
        tile10 = (ImageView) findViewById(R.id.iv_tile10);
        tile11 = (ImageView) findViewById(R.id.iv_tile11);
        tile12 = (ImageView) findViewById(R.id.iv_tile12);
        tile13 = (ImageView) findViewById(R.id.iv_tile13);
        tile14= (ImageView) findViewById(R.id.iv_tile14);
        tile15 = (ImageView) findViewById(R.id.iv_tile15);
        tile16 = (ImageView) findViewById(R.id.iv_tile16);
        tile17 = (ImageView) findViewById(R.id.iv_tile17);
        tile18 = (ImageView) findViewById(R.id.iv_tile18);
        tile19 = (ImageView) findViewById(R.id.iv_tile19);
        tile20 = (ImageView) findViewById(R.id.iv_tile20);
        tile21 = (ImageView) findViewById(R.id.iv_tile21);
        tile22 = (ImageView) findViewById(R.id.iv_tile22);
        tile23 = (ImageView) findViewById(R.id.iv_tile23);
        tile24 = (ImageView) findViewById(R.id.iv_tile24);
        tile25= (ImageView) findViewById(R.id.iv_tile25);
        tile26= (ImageView) findViewById(R.id.iv_tile26);
        tile27 = (ImageView) findViewById(R.id.iv_tile27);

        handler = new Handler();

        // The timer views stay hidden until the start button; Easy then shows only the text, while
        // Normal and Hard show the bar and the text.
        timerBar.setVisibility(View.INVISIBLE);
        timerText.setVisibility(View.INVISIBLE);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = preferences.edit();
        // Get the current mode
        gameLevel = preferences.getString("GameLevel_Kids", "NULL");
        bestEasySeconds = preferences.getInt("level5_ThreeE_sec_key", 0);
        bestNormalSeconds = preferences.getInt("level5_ThreeN_sec_key", 0);
        bestHardSeconds = preferences.getInt("level5_ThreeH_sec_key", 0);
        // MediaPlayer.create returns a player that is ready to start, so each sound can be played
        // later with a plain start call.
        clickSound = MediaPlayer.create(this, R.raw.click);
        matchSound = MediaPlayer.create(this, R.raw.match);
        alertSound = MediaPlayer.create(this, R.raw.loss);
        winSound = MediaPlayer.create(this, R.raw.applause);

        tiles = new ImageView[]{tile0, tile1, tile2, tile3, tile4,tile5,tile6,
        tile7 , tile8, tile9, tile10,tile11,tile12,tile13 , tile14, tile15, tile16,
        tile17,tile18,tile19 , tile20, tile21, tile22,tile23,tile24 , tile25, tile26,
        tile27};

        // The listener below finds its tile's index through this tag, which is why the tags must
        // be set before any tap can happen.
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].setTag(i);
        }
        // Arrays.asList returns a list view backed by pictureIds, so shuffling it reorders
        // pictureIds itself. That is why the listeners and the reveal loop can read the shuffled
        // layout straight from pictureIds.
        List<Integer> imgArray = Arrays.asList(pictureIds);
        // No seed is given, so each launch of the activity gets a different layout.
        Collections.shuffle(imgArray);
        for (int i = 0; i < tiles.length; i++) {
            // A final copy of the loop counter, so that the anonymous listener can capture it.
            final int position = i;
            tiles[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because tags were set to array positions, index below always equals position
                    // here.
                    ImageView iv = tiles[position];
                    final int index = (Integer) v.getTag();
                    if (pictureIds[index] == pictureIds[index]) {

                        // Turns the tapped tile face up on every tap, before the turnState branch
                        // decides which pick of the triple this tap is.
                        iv.setImageResource(pictureIds[index]);
                    }
                    // First pick of a triple. The tile is disabled so the same tile cannot be
                    // tapped again as the second or third pick.
                    if (turnState == 1) {
                        if (!preferences.getBoolean("mute", false))
                            clickSound.start();

                        firstValue = pictureIds[index];
                        turnState = 2;
                        firstIndex = index;
                        iv.setEnabled(false);
                    } else if (turnState == 2) {
                        if (!preferences.getBoolean("mute", false))
                            clickSound.start();
                        secondValue = pictureIds[index];
                        turnState = 3;
                        secondIndex = index;
                        iv.setEnabled(false);
                    } else if (turnState == 3) {
                        if (!preferences.getBoolean("mute", false))
                            clickSound.start();
                        thirdValue = pictureIds[index];
                        turnState = 1;
                        thirdIndex = index;
                        // Every tile is locked during the check below, so no fourth tap can change
                        // the picks or start a new triple before the check has run.
                        tile0.setEnabled(false);
                        tile1.setEnabled(false);
                        tile2.setEnabled(false);
                        tile3.setEnabled(false);
                        tile4.setEnabled(false);
                        tile5.setEnabled(false);
                        tile6.setEnabled(false);
                        tile7.setEnabled(false);
                        tile8.setEnabled(false);
                        tile9.setEnabled(false);
                        tile10.setEnabled(false);
                        tile11.setEnabled(false);
                        tile12.setEnabled(false);
                        tile13.setEnabled(false);
                        tile14.setEnabled(false);
                        tile15.setEnabled(false);
                        tile16.setEnabled(false);
                        tile17.setEnabled(false);
                        tile18.setEnabled(false);
                        tile19.setEnabled(false);
                        tile20.setEnabled(false);
                        tile21.setEnabled(false);
                        tile22.setEnabled(false);
                        tile23.setEnabled(false);
                        tile24.setEnabled(false);
                        tile25.setEnabled(false);
                        tile26.setEnabled(false);
                        tile27.setEnabled(false);
                        // The check waits 100 ms, so the third picture is drawn before a wrong
                        // triple is turned back face down.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // On a wrong triple, every tile whose index is not in
                                // matchedIndices is set back to the face-down image, including
                                // tiles already face down.
                                if (firstValue != secondValue || secondValue != thirdValue ) {
                                    for (int j = 0; j < tiles.length; j++) {
                                        if(!matchedIndices.contains(j)) {
                                        tiles[j].setImageResource(R.drawable.tranform);
                                    }
                                }
                                }
                                // A triple counts only when all three picture ids are equal. The
                                // single picture appears once in pictureIds, so its tile can never
                                // be part of a match.
                                if (firstValue == secondValue && secondValue == thirdValue ) {
                                    // A matched triple adds 5 seconds to the Normal and Hard
                                    // limits. The timer threads read these fields on every tick,
                                    // so the bar's maximum grows at once.
                                    normalTimeLimit = normalTimeLimit + 5;
                                    hardTimeLimit = hardTimeLimit + 5;
                                    if (!preferences.getBoolean("mute", false))
                                        matchSound.start();
                                    matchedIndices.add(firstIndex);
                                    matchedIndices.add(secondIndex);
                                    matchedIndices.add(thirdIndex);
                                    // Nine pictures times three tiles gives 27 indices, so the
                                    // board is complete once every tile but the odd one is
                                    // matched.
                                    if (matchedIndices.size() == 27) {
                                        // The timer is stopped first, so elapsedSeconds holds the
                                        // finishing time that is compared and stored below.
                                        timerActive = false;
                                        if (gameLevel.equals(easyLevel)) {
                                            // With no stored time (0), the first finish always
                                            // becomes the record; otherwise only a faster time
                                            // wins. For example, a best of 45 and a finish at 40
                                            // stores 40, while a finish at 50 goes to
                                            // showCompletion.
                                            if (bestEasySeconds == 0 || bestEasySeconds > elapsedSeconds) {
                                                if (!preferences.getBoolean("mute", false))
                                                    winSound.start();
                                                // Stores the new best time under the Easy key,
                                                // together with fixed values under two further keys.
                                                // commit writes them synchronously before the dialog
                                                // is shown.
                                                prefsEditor.putInt("level5_ThreeE_sec_key", elapsedSeconds);
                                                prefsEditor.putInt("hideleveleasy", 10);
                                                prefsEditor.putInt("3mlevel5E", 171);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_LevelFive_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .setCancelable()
                                                        .setTitle("LEVEL-5 NEW RECORD !")
                                                        .setDividerVisible()
                                                        .setIconVisible()
                                                        .setMessage("Excellent With in " + elapsedSeconds + " sec")
                                                        .setSubtitle(" Easy Level-5 Completed")
                                                        .setButtonsEnabled()
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                                // OK opens PictureMatch_Second_Activity, and finish
                                                                // removes this game from the back stack.
                                                                Intent intent = new Intent(getApplicationContext(), PictureMatch_Second_Activity.class);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }))
                                                        .show();
                                            } else {
                                                showCompletion();
                                            }
                                        }
                                        // gameLevel can equal at most one of the three names, so
                                        // only one of these separate level checks acts on a
                                        // completed board.
                                        if (gameLevel.equals(normalLevel)) {
                                            if (bestNormalSeconds == 0 || bestNormalSeconds > elapsedSeconds) {
                                                if (!preferences.getBoolean("mute", false))
                                                    winSound.start();
                                                // The same record write as in the Easy branch, using
                                                // the Normal keys.
                                                prefsEditor.putInt("level5_ThreeN_sec_key", elapsedSeconds);
                                                prefsEditor.putInt("hidelevelnormal", 10);
                                                prefsEditor.putInt("3mlevel5N", 171);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_LevelFive_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .setCancelable()
                                                        .setTitle("LEVEL-5 NEW RECORD !")
                                                        .setDividerVisible()
                                                        .setButtonsEnabled()
                                                        .setIconVisible()
                                                        .setMessage("Excellent With in " + elapsedSeconds + " sec")
                                                        .setSubtitle(" Normal Level-5 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                                Intent intent = new Intent(getApplicationContext(), PictureMatch_Second_Activity.class);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }))
                                                        .show();
                                            } else {
                                                showCompletion();
                                            }
                                        }
                                        // The Hard branch follows the same pattern: a record is
                                        // stored only when no time exists yet or the new time is
                                        // lower.
                                        if (gameLevel.equals(hardLevel)) {
                                            if (bestHardSeconds == 0 || bestHardSeconds > elapsedSeconds) {
                                                if (!preferences.getBoolean("mute", false))
                                                    winSound.start();
                                                // The same record write as in the Easy branch, using
                                                // the Hard keys.
                                                prefsEditor.putInt("level5_ThreeH_sec_key", elapsedSeconds);
                                                prefsEditor.putInt("hidelevelhard", 10);
                                                prefsEditor.putInt("3mlevel5H", 171);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_LevelFive_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .setCancelable()
                                                        .setTitle("LEVEL-5 NEW RECORD !")
                                                        .setDividerVisible()
                                                        .setButtonsEnabled()
                                                        .setIconVisible()
                                                        .setMessage("Excellent With in " + elapsedSeconds + " sec")
                                                        .setSubtitle(" Hard Level-5 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                                Intent intent = new Intent(getApplicationContext(), PictureMatch_Second_Activity.class);
                                                                startActivity(intent);
                                                                finish();
                                                            }
                                                        }))
                                                        .show();


                                            } else {
                                                showCompletion();

                                            }
                                        }

                                    }
                                } else {
                                    // Alert sound for a wrong triple, followed by the same
                                    // face-down reset of the unmatched tiles.
                                    if (!preferences.getBoolean("mute", false))
                                        alertSound.start();

                                    for (int j = 0; j < tiles.length; j++) {
                                        if(!matchedIndices.contains(j)) {
                                            tiles[j].setImageResource(R.drawable.tranform);
                                        }
                                    }

                                }

                                // Unlocks the board after the check: unmatched tiles are enabled
                                // again and matched ones stay disabled. This also undoes the lock
                                // placed on all 28 tiles at the third pick.
                                for (int i = 0; i < tiles.length; i++) {
                                    tiles[i].setEnabled(!matchedIndices.contains(i));
                                }
                            }
                        }, 100);


                    }
                }
            });
        }

        // The start dialog; everything that starts the round, from the timer and the reveal to the
        // later hiding, runs from its positive button.
        new ButtonsDialog(this, ButtonsDialog.Orientation.VERTICAL)
                .setCancelable()
                .setTitle("Time : 10 sec to Memorize")
                .setButtonsEnabled()
                .setIconVisible()
                .setMessageVisible()
                .setAnimated()
                .restoreState(savedInstanceState)
                .configureView()
                .setPositiveButton(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                   @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                      // Easy shows the timer text only, with no bar and no time-out.
                      if (gameLevel.equals(easyLevel)) {
                           timerText.setVisibility(View.VISIBLE);
                            new Thread(new Runnable() {
                                public final void run() {
                                    timerActive = true;

                                    // Each pass makes one tick of about a second. Starting from
                                    // 10, the ticks run 9, 8, …, 0, countingDown turns false at 0,
                                    // and the next ticks show 1, 2, 3 as playing seconds. The loop
                                    // ends when timerActive is cleared or when elapsedSeconds
                                    // reaches easyTimeLimit.
                                    while (timerActive && elapsedSeconds < easyTimeLimit) {
                                        if (countingDown && elapsedSeconds > minSeconds) {
                                            elapsedSeconds--;

                                            if (elapsedSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else {
                                            if (elapsedSeconds <= easyTimeLimit) {
                                                elapsedSeconds++;
                                            }
                                        }
                                        // Update the UI on the main thread
                                        handler.post(new Runnable() {
                                            public final void run() {
                                                // Easy has no limit on display, so the text ends in
                                                // a literal 0 after the slash.
                                                timerText.setText("Time : " + elapsedSeconds + "/" + 0);
                                            }
                                        });
                                        // Roughly one tick per second. An interrupt only prints a
                                        // stack trace, and the loop goes on.
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            }).start();
                            // 10000 ms matches the 10-second countdown that started at the same
                            // moment. After it, every tile is turned face down and enabled for
                            // play.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int j = 0; j < tiles.length; j++) {
                                        tiles[j].setImageResource(R.drawable.tranform);
                                        tiles[j].setEnabled(true);
                                    }
                                }
                            }, 10000);
                        }

                       else if(gameLevel.equals(normalLevel)) {
                            timerBar.setVisibility(View.VISIBLE);
                            timerText.setVisibility(View.VISIBLE);

                            new Thread(new Runnable() {
                                public final void run() {
                                    timerActive = true;

                                    // normalTimeLimit is read anew on each pass, so the 5-second
                                    // bonuses from matches lengthen this loop while it runs.
                                    while (timerActive && elapsedSeconds <= normalTimeLimit) {
                                        if (countingDown && elapsedSeconds > minSeconds) {
                                            elapsedSeconds--;

                                            if (elapsedSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else {
                                            if (elapsedSeconds <= normalTimeLimit) {
                                                elapsedSeconds++;
                                            }
                                        }
                                        // Update the UI on the main thread
                                        handler.post(new Runnable() {
                                            public final void run() {
                                                // The maximum is set on every tick because
                                                // normalTimeLimit can grow between ticks; the
                                                // progress value is the current elapsedSeconds.
                                                timerBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                timerBar.setMax(normalTimeLimit);
                                                timerBar.setProgress(elapsedSeconds);

                                                timerText.setText("Time : " + elapsedSeconds + "/" + timerBar.getMax());

                                                // Time-out check on the main thread. Clearing
                                                // timerActive stops the timer loop, and the dialog
                                                // either restarts the level or leaves it.
                                                if (elapsedSeconds >= normalTimeLimit) {
                                                    if (!preferences.getBoolean("mute", false))
                                                        alertSound.start();
                                                    timerActive = false;
                                                    new ButtonsDialog(PictureMatch_LevelFive_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .setCancelable()
                                                            .setTitle(" TIME OUT ")
                                                            .setButtonsEnabled()
                                                            .setIconVisible()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setSubtitle("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    // New Game starts a fresh instance of this same
                                                                    // activity and finishes the current one, so the
                                                                    // shuffle, the limits and the matches all start
                                                                    // over.
                                                                    Intent intent = new Intent(getApplicationContext(), PictureMatch_LevelFive_Three_Match.class);
                                                                    startActivity(intent);
                                                                    finish();

                                                                }
                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    // Exit only finishes this activity and returns to
                                                                    // whatever is below it on the back stack.
                                                                    finish();
                                                                }
                                                            }))

                                                            .show();

                                                }
                                            }
                                        });
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int j = 0; j < tiles.length; j++) {
                                        tiles[j].setImageResource(R.drawable.tranform);
                                        tiles[j].setEnabled(true);
                                    }
                                }
                            }, 10000);

                        }
                       else if(gameLevel.equals(hardLevel)) {
                            timerBar.setVisibility(View.VISIBLE);
                            timerText.setVisibility(View.VISIBLE);

                            new Thread(new Runnable() {
                                public final void run() {
                                    timerActive = true;

                                    // Hard works like Normal with a 10-second limit. The count
                                    // runs down from 10 to 0 while the board is shown, then up
                                    // again, and times out on reaching 10, giving 10 seconds of
                                    // play plus 5 per matched triple.
                                    while (timerActive && elapsedSeconds <= hardTimeLimit) {
                                        if (countingDown && elapsedSeconds > minSeconds) {
                                            elapsedSeconds--;

                                            if (elapsedSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else {
                                            if (elapsedSeconds <= hardTimeLimit) {
                                                elapsedSeconds++;
                                            }
                                        }
                                        // Update the UI on the main thread
                                        handler.post(new Runnable() {
                                            public final void run() {
                                                timerBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                // The maximum follows hardTimeLimit on every tick,
                                                // so the bar reflects any bonus time from matches.
                                                timerBar.setMax(hardTimeLimit);
                                                timerBar.setProgress(elapsedSeconds);

                                                timerText.setText("Time : " + elapsedSeconds + "/" + timerBar.getMax());
                                                // Reaching the Hard limit stops the loop through
                                                // timerActive and offers the same New Game and Exit
                                                // choices as Normal.
                                                if (elapsedSeconds >= hardTimeLimit) {
                                                    if (!preferences.getBoolean("mute", false))
                                                        alertSound.start();

                                                    timerActive = false;
                                                    new ButtonsDialog(PictureMatch_LevelFive_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .setCancelable()
                                                            .setTitle(" TIME OUT ")
                                                            .setButtonsEnabled()
                                                            .setIconVisible()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setSubtitle("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    Intent intent = new Intent(getApplicationContext(), PictureMatch_LevelFive_Three_Match.class);
                                                                    startActivity(intent);
                                                                    finish();

                                                                }
                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    finish();
                                                                }
                                                            }))

                                                            .show();

                                                }
                                            }
                                        });
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();
                            // The same 10-second hide-and-unlock as in the other levels, timed to
                            // the end of the memorize countdown.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int j = 0; j < tiles.length; j++) {
                                        tiles[j].setImageResource(R.drawable.tranform);
                                        tiles[j].setEnabled(true);
                                    }
                                }
                            }, 10000);
                        }

                        // This runs after the level branch, so all pictures appear as soon as the
                        // dialog button is pressed, locked against taps, and the 10000 ms tasks
                        // above hide and unlock them again. If gameLevel is none of the three
                        // names (for example the "NULL" default), the pictures are shown but no
                        // timer runs and nothing hides them.
                        for (int j = 0; j < tiles.length; j++) {
                            tiles[j].setImageResource(pictureIds[j]);
                            tiles[j].setEnabled(false);
                        }
                    }
                }))
                .show();

    }
    /**
     * Shows the current level name as a bold text view in the action bar; the item is always
     * shown, and whatever string gameLevel holds is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        TextView textView = new TextView(this);
        textView.setText(gameLevel);
        textView.setTextColor(getResources().getColor(R.color.level_title));
        textView.setPadding(5,0, 5, 0);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextSize(20f);
        // Group 0, item id 0 and order 1; the text view replaces the item's normal title view.
        menu.add(0, 0, 1, gameLevel).setActionView(textView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }
    /**
     * Shown when a level is completed without beating the stored best time, so nothing is written
     * to preferences here. New Game opens PictureMatch_Second_Activity, and Exit opens
     * PictureMatch_MainActivity.
     */
    final void showCompletion() {
        if (!preferences.getBoolean("mute", false))
            winSound.start();
        new ButtonsDialog(PictureMatch_LevelFive_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                .setCancelable()
                .setTitle("LEVEL-5 COMPLETED")
                .setDividerVisible()
                .setButtonsEnabled()
                .setIconVisible()
                .setMessage("Congratualtions You Win! \nLevel-5 with in " + elapsedSeconds + " sec")
               .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(getApplicationContext(), PictureMatch_Second_Activity.class);
                        startActivity(intent);
                        finish();
                    }
                }))
                .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(getApplicationContext(), PictureMatch_MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }))
                .show();
    }

    @Override
    public void onBackPressed() {
        if(!preferences.getBoolean("mute", false))
            alertSound.start();
        new ButtonsDialog(PictureMatch_LevelFive_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                .setCancelable()
                .setTitle("EXIT ?")
                .setDividerVisible()
                .setButtonsEnabled()
                .setIconVisible()
                .setMessageVisible()
                .setMessage("Are you sure you want to quit the Game")
                .setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Yes opens PictureMatch_MainActivity, clears timerActive so the timer
                        // loop exits at its next check, and finishes this activity.
                        Intent intent = new Intent(getApplicationContext(), PictureMatch_MainActivity.class);
                        startActivity(intent);
                        timerActive = false;
                        finish();
                    }
                }))
                .setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // No sets timerActive back to true; it does not start a new timer thread.
                        timerActive = true;
                    }
                }))
                .show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer thread and the pending card tasks, and frees the sounds.
        timerActive = false;
        // Passing null to removeCallbacksAndMessages drops every runnable still queued on this
        // handler, such as the 10000 ms hide and the 100 ms triple check, so they do not act on
        // views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        clickSound.release();
        matchSound.release();
        alertSound.release();
        winSound.release();
    }
}
