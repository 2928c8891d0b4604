/*
 * Runs one round of a 28-card picture-matching game. Fourteen images are shuffled into a grid,
 * shown face up for a memorize period, then covered so the player turns two at a time looking for
 * pairs. onCreate wires everything: the opening dialog's button starts a background timer thread
 * for the stored difficulty and a delayed task that covers the cards, and each card's click
 * listener records the first and second pick and posts a pair check to the main-thread handler.
 * The timer thread and the UI share the seconds, running and time-limit fields. The thread ticks
 * seconds and posts label and progress updates, a found pair extends the Normal and Hard limits,
 * and a full board or a time-out clears running. Best times per difficulty are read from default
 * shared preferences at start and written back when a finish beats them, after which dialogs lead
 * to another screen, a restart or an exit.
 */
package com.alvotro.picturematchmemorygame;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import unnamed.ButtonsDialog;

/**
 * The cellN fields exist so the click handler can disable them one by one. The cells array holds
 * the same views in index order, and that index is also the position in cardValues whose image a
 * cell shows.
 */
public class PictureMatch_LevelFive extends FragmentActivity {
    /**
     * Shown only for Normal and Hard, where its maximum follows the current time limit on every
     * tick.
     */
    ProgressBar progressBar;
    TextView timeLabel;
    /**
     * Created on the main thread in onCreate. The timer thread and the click listeners post to it
     * so every view change runs on the UI thread, and onDestroy empties its queue.
     */
    Handler handler;
    /**
     * Compared against the three names below to pick the timer branch, the record keys and the
     * dialog subtitle.
     */
    String levelName;
    String easyLevelName = "Easy";
    String hardLevelName = "Hard";
    String normalLevelName = "Normal";
    /**
     * Stored best times in seconds for this level. A value of 0, the default when no key exists,
     * means no record yet, so any finish beats it.
     */
    int easyBestTime,hardBestTime,normalBestTime;
    /**
     * Each sound is played only when the "mute" preference is false. The preference is read at the
     * moment of playing, so a change takes effect without restarting the screen.
     */
    MediaPlayer flipSound, matchSound, failSound, winSound;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    ImageView cell0,cell1,cell2,cell3,cell4,cell5,cell6,cell7,cell8,cell9,
            cell10,cell11,cell12,cell13,cell14,cell15,cell16,cell17,cell18,cell19,cell20,cell21,cell22,cell23,cell24,cell25,cell26,cell27;

    ImageView[] cells;
    /**
     * Cell indices of every pair found so far, added two at a time. Its size reaching 28 ends the
     * game, and it decides which cells are covered again after a miss and which stay disabled.
     */
    ArrayList<Integer> matchedIndices = new ArrayList<>();
    /**
     * Drawable ids of the first and second card of the current turn. Equal ids mean a pair,
     * because each image occurs exactly twice in cardValues.
     */
    int firstValue, secondValue;
    /**
     * Cell positions of those two cards, copied into matchedIndices when they match.
     */
    int firstIndex, secondIndex;
    // each card image appears twice
    Integer[] cardValues = {
            R.drawable.picture_84, R.drawable.picture_87, R.drawable.picture_110, R.drawable.picture_119,
            R.drawable.picture_130, R.drawable.picture_151, R.drawable.picture_152,
            R.drawable.picture_158, R.drawable.picture_165, R.drawable.picture_166, R.drawable.picture_180,
            R.drawable.picture_182, R.drawable.picture_183, R.drawable.picture_186,
            R.drawable.picture_84, R.drawable.picture_87, R.drawable.picture_110, R.drawable.picture_119,
            R.drawable.picture_130, R.drawable.picture_151, R.drawable.picture_152,
            R.drawable.picture_158, R.drawable.picture_165, R.drawable.picture_166, R.drawable.picture_180,
            R.drawable.picture_182, R.drawable.picture_183, R.drawable.picture_186
    };
    /**
     * Holds 1 while waiting for the first card of a turn and 2 while waiting for the second; the
     * click handler toggles it on each accepted tap.
     */
    int flipState = 1;
    FrameLayout adContainer;
    private AdView adView;

    /**
     * True during the opening countdown. Once seconds reaches minSeconds it turns false and the
     * timer thread counts upward instead.
     */
    boolean countingDown = true;
    /**
     * Starts at 10 to match the 10-second memorize countdown and the 10000 ms delay before the
     * cards are covered. After the countdown it holds elapsed play seconds, which is the value a
     * record saves.
     */
    int seconds = 10;
    /**
     * Easy has no time-out; its thread simply stops counting when seconds reaches this value.
     */
    int maxSeconds = 280;
    /**
     * Play-time limits for Hard and Normal. Each found pair adds 5 to both, though only the one
     * for the current level is read. Example: Hard with three pairs found allows 10 + 15 = 25
     * seconds of play.
     */
    int  hardTimeLimit = 10 ;
    int normalTimeLimit = 30;
    int minSeconds = 0;
    /**
     * Written from the UI thread and read by the timer thread on each loop pass, so it is
     * volatile. Clearing it ends the loop after the current one-second sleep.
     */
    volatile boolean running = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_game);

        adContainer = (FrameLayout) findViewById(R.id.adsContainer);
        // Ads are requested only when a network is connected or connecting. Otherwise the whole ad
        // container is removed from the layout and adView is never assigned.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            adContainer.setVisibility(View.VISIBLE);
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        timeLabel = (TextView) findViewById(R.id.timeLabel);
        // Layout ids image0 to image27 are bound to cells 0 to 27 in order, and the cells array
        // below relies on that same order.
        cell0 = (ImageView)findViewById(R.id.image0);
        cell1 = (ImageView)findViewById(R.id.image1);
        cell2 = (ImageView)findViewById(R.id.image2);
        cell3 = (ImageView)findViewById(R.id.image3);
        cell4 = (ImageView)findViewById(R.id.image4);
        cell5 = (ImageView)findViewById(R.id.image5);
        cell6 = (ImageView)findViewById(R.id.image6);
        cell7 = (ImageView)findViewById(R.id.image7);
        cell8 = (ImageView)findViewById(R.id.image8);
        cell9 = (ImageView)findViewById(R.id.image9);
        cell10 = (ImageView)findViewById(R.id.image10);
        cell11 = (ImageView)findViewById(R.id.image11);
        cell12 = (ImageView)findViewById(R.id.image12);
        cell13 = (ImageView)findViewById(R.id.image13);
        cell14 = (ImageView)findViewById(R.id.image14);
        cell15 = (ImageView)findViewById(R.id.image15);
        cell16 = (ImageView)findViewById(R.id.image16);
        cell17 = (ImageView)findViewById(R.id.image17);
        cell18 = (ImageView)findViewById(R.id.image18);
        cell19 = (ImageView)findViewById(R.id.image19);

        cell20 = (ImageView)findViewById(R.id.image20);
        cell21 = (ImageView)findViewById(R.id.image21);
        cell22 = (ImageView)findViewById(R.id.image22);
        cell23 = (ImageView)findViewById(R.id.image23);
        cell24 = (ImageView)findViewById(R.id.image24);
        cell25 = (ImageView)findViewById(R.id.image25);
        cell26 = (ImageView)findViewById(R.id.image26);
        cell27 = (ImageView)findViewById(R.id.image27);

        handler = new Handler();

        // Timer widgets stay hidden until the opening dialog is confirmed; Easy later shows only
        // the label.
        progressBar.setVisibility(View.INVISIBLE);
        timeLabel.setVisibility(View.INVISIBLE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        // Difficulty stored under this key before the screen opens. The "NULL" default matches
        // none of the three names, so then no timer or record branch applies.
        levelName = prefs.getString("GameLevel_Kids","NULL");
        easyBestTime = prefs.getInt("level5E_sec_key",0);
        normalBestTime = prefs.getInt("level5N_sec_key",0);
        hardBestTime = prefs.getInt("level5H_sec_key",0);

        // Created once per activity and released in onDestroy, so they must not be used after the
        // screen is destroyed.
        flipSound = MediaPlayer.create(this, R.raw.flip);
        matchSound = MediaPlayer.create(this, R.raw.match);
        failSound = MediaPlayer.create(this, R.raw.matchfail);
        winSound = MediaPlayer.create(this, R.raw.winning);

        // Order must follow the cellN numbering, because an array index serves both as the cell's
        // tag and as its cardValues index.
        cells = new ImageView[]{cell0,cell1,cell2,cell3,cell4,
                cell5,cell6,cell7,cell8,cell9,cell10,cell11,cell12,cell13,cell14,cell15,cell16,cell17,cell18,cell19,cell20,cell21,
                cell22,cell23,cell24,cell25,cell26,cell27};

        // Each cell's tag is its index, which the click handler reads back to look up the card
        // value.
        for (int i = 0; i < cells.length; i++) {
            cells[i].setTag(i);
        }

        // Arrays.asList returns a list backed by cardValues, so this shuffles the array itself. It
        // fixes which image each cell index shows for the whole round.
        Collections.shuffle(Arrays.asList(cardValues));
        for (int i = 0; i < cells.length; i++) {
            // cellIndex equals the tag set above, so cell and clickedIndex refer to the same
            // position.
            final int cellIndex = i;
            cells[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView cell = cells[cellIndex];
                    final int clickedIndex = (int) view.getTag();
                    if (cardValues[clickedIndex] == cardValues[clickedIndex]) {
                        // The tapped card is turned face up at once, before the turn logic runs.
                        cell.setImageResource(cardValues[clickedIndex]);
                    }
                    // First pick of a turn. Only this card is disabled, so tapping it again cannot
                    // count as its own pair.
                    if(flipState == 1){
                        if (!prefs.getBoolean("mute",false)){
                            flipSound.start();
                        }
                        firstValue = cardValues[clickedIndex];
                        flipState = 2;
                        firstIndex = clickedIndex;
                        cell.setEnabled(false);
                    } else if (flipState == 2) {
                        if (!prefs.getBoolean("mute",false)){
                            flipSound.start();
                        }
                        secondValue  = cardValues[clickedIndex];
                        // Resetting to 1 here means the next tap after the board unlocks starts a
                        // new turn.
                        flipState = 1;
                        secondIndex = clickedIndex;
                        // lock the board until the pair has been checked
                        cell0.setEnabled(false);cell1.setEnabled(false);cell2.setEnabled(false);
                        cell3.setEnabled(false);cell4.setEnabled(false);cell5.setEnabled(false);cell6.setEnabled(false);
                        cell7.setEnabled(false);cell8.setEnabled(false);cell9.setEnabled(false);cell10.setEnabled(false);
                        cell11.setEnabled(false);cell12.setEnabled(false);cell13.setEnabled(false);
                        cell14.setEnabled(false);cell15.setEnabled(false);cell16.setEnabled(false);cell17.setEnabled(false);
                        cell18.setEnabled(false);cell19.setEnabled(false);cell20.setEnabled(false);cell21.setEnabled(false);cell22.setEnabled(false);
                        cell23.setEnabled(false);cell24.setEnabled(false);cell25.setEnabled(false);cell26.setEnabled(false);
                        cell27.setEnabled(false);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // On a pair, both faces stay up and both time limits grow by 5. On
                                // a miss, the loop below turns every unmatched cell face down,
                                // which also covers the first pick.
                                if(firstValue == secondValue){
                                    normalTimeLimit = normalTimeLimit+5;
                                    hardTimeLimit = hardTimeLimit+5;
                                    if (!prefs.getBoolean("mute",false)){
                                        matchSound.start();
                                    }
                                    // Both positions are recorded so later resets skip them.
                                    // Duplicates cannot arise, because the first pick is disabled
                                    // and the board is locked during the check.
                                    matchedIndices.add(firstIndex);
                                    matchedIndices.add(secondIndex);
                                    // Reaching 28 indices means all fourteen pairs are found.
                                    // Clearing running stops the timer, so seconds keeps the
                                    // finishing time.
                                    if (matchedIndices.size() == 28) {
                                        running = false;
                                        // Each difficulty checks its own stored best: a finish is
                                        // a record when none is stored (0) or when it is faster.
                                        // Example: stored 45 and finished in 38 gives a record,
                                        // while stored 30 falls through to showWinDialog.
                                        if (levelName.equals(easyLevelName)){
                                            if (easyBestTime == 0 || easyBestTime > seconds){
                                                if (!prefs.getBoolean("mute",false)){
                                                    winSound.start();
                                                }
                                                // Saves the new best time and two further level keys
                                                // in one synchronous commit before the dialog
                                                // appears.
                                                prefsEditor.putInt("level5E_sec_key",seconds);
                                                prefsEditor.putInt("hideleveleasy",5);
                                                prefsEditor.putInt("2mlevel5E", 171);
                                                prefsEditor.commit();
                                                // Record dialog: OK opens
                                                // PictureMatch_Second_Activity and finishes this
                                                // screen.
                                                new ButtonsDialog(PictureMatch_LevelFive.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .setTopColor().setTitle("LEVEL-5 NEW RECORD !").setTitleGravity().setButtonsColor().setMessage("Excellent With in "+seconds+" sec").setSubtitle(" Easy Level-5 Completed").setIcon()
                                                        .setPositiveButton("OK",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
                                                        {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();
                                            } else {
                                                showWinDialog();
                                            }
                                        }
                                        // The same record flow for Normal, using its own best time
                                        // and keys.
                                        if (levelName.equals(normalLevelName)){
                                            if (normalBestTime == 0 || normalBestTime > seconds){
                                                if (!prefs.getBoolean("mute",false)){
                                                    winSound.start();
                                                }
                                                prefsEditor.putInt("level5N_sec_key",seconds);
                                                prefsEditor.putInt("hidelevelnormal",5);
                                                prefsEditor.putInt("2mlevel5N", 171);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_LevelFive.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .setTopColor().setTitle("LEVEL-5 NEW RECORD !").setTitleGravity().setIcon().setButtonsColor().setMessage("Excellent With in "+seconds+" sec").setSubtitle(" Normal Level-5 Completed")
                                                        .setPositiveButton("OK",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
                                                        {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();
                                            } else {
                                                showWinDialog();
                                            }
                                        }
                                        // The same record flow for Hard, using its own best time
                                        // and keys.
                                        if (levelName.equals(hardLevelName)){
                                            if (hardBestTime == 0 || hardBestTime > seconds){
                                                if (!prefs.getBoolean("mute",false)){
                                                    winSound.start();
                                                }
                                                prefsEditor.putInt("level5H_sec_key",seconds);
                                                prefsEditor.putInt("hidelevelhard",5);
                                                prefsEditor.putInt("2mlevel5H", 171);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_LevelFive.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .setTopColor().setTitle("LEVEL-5 NEW RECORD !").setTitleGravity().setIcon().setButtonsColor().setMessage("Excellent With in "+seconds+" sec").setSubtitle(" Hard Level-5 Completed")
                                                        .setPositiveButton("OK",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
                                                        {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();
                                            } else {
                                                showWinDialog();
                                            }
                                        }
                                    }
                                } else {
                                    if (!prefs.getBoolean("mute",false)){
                                        failSound.start();
                                    }
                                    // Matched cells keep their faces; every other cell, including
                                    // both picks of this turn, goes back to the card back.
                                    for ( int i = 0; i < cells.length; i++) {
                                        if (matchedIndices.contains(i)) {
                                            continue;
                                        } else {
                                            cells[i].setImageResource(R.drawable.abc_cardimage);
                                        }
                                    }
                                }
                                // Every unmatched cell is re-enabled here, including the first card
                                // of a missed pair, which was disabled when it was flipped.
                                for ( int i = 0; i < cells.length; i++) {
                                    cells[i].setEnabled(!matchedIndices.contains(i));
                                }
                            }
                        }, 100);
                    }
                }
            });
        }

        // The game waits on this non-cancelable dialog. Only its button starts the timer and the
        // memorize phase, so nothing counts before the player confirms.
        new ButtonsDialog(PictureMatch_LevelFive.this, ButtonsDialog.Orientation.VERTICAL)
                .setTopColor().setTitle("Time : 10 sec to Memorize").setIcon().setButtonsColor().setMessageGravity().setNotCancelable().setSavedInstanceState(savedInstanceState).setDefaultMessage().setPositiveButton(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Easy shows only the label. Its thread counts down the memorize time, then up
                // toward maxSeconds, with no time-out dialog.
                if (levelName.equals(easyLevelName)){
                    timeLabel.setVisibility(View.VISIBLE);
                    // counts the memorize time down, then counts the playing time up
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            running = true;
                            // Trace: seconds goes from 10 to 0 over ten ticks and switches
                            // countingDown off at 0. It then counts 1, 2 and onward until running
                            // is cleared or it reaches 280.
                            while (running &&seconds < maxSeconds) {
                                if (countingDown && seconds > minSeconds) {
                                    seconds--;
                                    if (seconds == minSeconds) {
                                        countingDown = false;
                                    }
                                } else {
                                    if (seconds <= maxSeconds) {
                                        seconds++;
                                    }
                                }
                                // The label change is posted because views may only be changed on
                                // the UI thread.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        timeLabel.setText("Time : " + seconds + "/" + 0);
                                    }
                                });
                                // One tick per second. An interrupt only cuts that sleep short and
                                // the loop continues.
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                    // Fires 10000 ms after the confirm, about when the ten countdown ticks end,
                    // and turns every card face down and tappable.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (ImageView cell : cells) {
                                cell.setImageResource(R.drawable.abc_cardimage);
                                cell.setEnabled(true);
                            }
                        }
                    }, 10000);
                } else if (levelName.equals(normalLevelName)){
                    // Normal and Hard also show the bar. Their loop condition and time-out check
                    // both read the current limit, which can grow while the loop runs.
                    progressBar.setVisibility(View.VISIBLE);
                    timeLabel.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            running = true;
                            while (running && seconds <= normalTimeLimit) {
                                if (countingDown && seconds > minSeconds) {
                                    seconds--;
                                    if (seconds == minSeconds) {
                                        countingDown = false;
                                    }
                                } else {
                                    if (seconds <= normalTimeLimit) {
                                        seconds++;
                                    }

                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.getProgressDrawable().setColorFilter(
                                                Color.CYAN, android.graphics.PorterDuff.Mode.SRC_IN);
                                        // The maximum is reset on every tick, so the bar rescales
                                        // when a pair raises the limit. Example: limit 30 at 12
                                        // seconds shows 12/30, and after a pair the next tick
                                        // shows 13/35.
                                        progressBar.setMax(normalTimeLimit);
                                        progressBar.setProgress(seconds);
                                        timeLabel.setText("Time : " + seconds + "/" + progressBar.getMax());
                                        // Time-out happens when play seconds reach the limit. The
                                        // countdown cannot trigger it, because its first tick
                                        // already gives 9, below both starting limits. Clearing
                                        // running stops the thread after its current sleep.
                                        if(seconds >= normalTimeLimit){
                                            if (!prefs.getBoolean("mute",false)){
                                                failSound.start();
                                            }
                                            running = false;
                                            new ButtonsDialog(PictureMatch_LevelFive.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                    .setTopColor().setTitle(" TIME OUT ").setIcon().setButtonsColor().setMessage("Just play.Have fun.Enjoy the Game").setSubtitle("Try again")
                                                    .setPositiveButton("New Game",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
                                                    {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            // New Game starts this activity again from scratch,
                                                            // with a fresh shuffle and fresh limits, and closes
                                                            // the current one.
                                                            startActivity(new Intent(getApplicationContext(), PictureMatch_LevelFive.class));
                                                            finish();
                                                        }
                                                    })).setNegativeButton("Exit",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // Exit only closes this screen.
                                                    finish();
                                                }
                                            })).show();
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
                            for (ImageView cell : cells) {
                                cell.setImageResource(R.drawable.abc_cardimage);
                                cell.setEnabled(true);
                            }
                        }
                    }, 10000);
                } else if (levelName.equals(hardLevelName)) {
                    // Same as Normal but against hardTimeLimit. Example with no pairs found: ten
                    // ticks count down, ten count up, and the tick that reaches 10 shows TIME OUT.
                    progressBar.setVisibility(View.VISIBLE);
                    timeLabel.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            running = true;
                            while (running && seconds <= hardTimeLimit) {
                                if (countingDown && seconds > minSeconds) {
                                    seconds--;
                                    if (seconds == minSeconds) {
                                        countingDown = false;
                                    }
                                } else {
                                    if (seconds <= hardTimeLimit) {
                                        seconds++;
                                    }

                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.getProgressDrawable().setColorFilter(
                                                Color.CYAN, android.graphics.PorterDuff.Mode.SRC_IN);
                                        progressBar.setMax(hardTimeLimit);
                                        progressBar.setProgress(seconds);
                                        timeLabel.setText("Time : " + seconds + "/" + progressBar.getMax());
                                        if (seconds >= hardTimeLimit) {
                                            if (!prefs.getBoolean("mute",false)){
                                                failSound.start();
                                            }
                                            running = false;
                                            new ButtonsDialog(PictureMatch_LevelFive.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                    .setTopColor().setTitle(" TIME OUT ").setIcon().setButtonsColor().setMessage("Just play.Have fun.Enjoy the Game").setSubtitle("Try again")
                                                    .setPositiveButton("New Game",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
                                                    {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            startActivity(new Intent(getApplicationContext(), PictureMatch_LevelFive.class));
                                                            finish();
                                                        }
                                                    })).setNegativeButton("Exit",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    finish();
                                                }
                                            })).show();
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
                            for (ImageView cell : cells) {
                                cell.setImageResource(R.drawable.abc_cardimage);
                                cell.setEnabled(true);
                            }
                        }
                    }, 10000);
                }
                // This runs right after a timer starts and shows every face in shuffled order,
                // locked against taps. The delayed runnable above then covers and unlocks them.
                for (int index = 0; index < cells.length; index++) {
                    cells[index].setImageResource(cardValues[index]);
                    cells[index].setEnabled(false);
                }
            }
        })).show();
    }

    /**
     * Shows the difficulty name as an always-visible action view styled in gold, rather than as a
     * plain menu title.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        TextView titleTextView = new TextView(this);
        titleTextView.setText(levelName);
        titleTextView.setTextColor(getResources().getColor(R.color.gold_metallic));
        titleTextView.setPadding(5,0,5,0);
        titleTextView.setTypeface(null, Typeface.BOLD);
        titleTextView.setTextSize(20f);
        menu.add(0, 0, 1, levelName).setActionView(titleTextView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Used when a level is finished without beating the stored best. New Game opens
     * PictureMatch_Second_Activity and Exit opens PictureMatch_MainActivity; both finish this
     * screen.
     */
    final void showWinDialog(){
        if (!prefs.getBoolean("mute",false)){
            winSound.start();
        }
        new ButtonsDialog(PictureMatch_LevelFive.this, ButtonsDialog.Orientation.HORIZONTAL)
                .setTopColor().setTitle("LEVEL-5 COMPLETED").setTitleGravity().setIcon().setButtonsColor().setMessage("Congratualtions You Win! \nLevel-5 with in " + seconds + " sec")
                .setPositiveButton("New Game",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                        finish();
                    }
                })).setNegativeButton("Exit",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                finish();
            }
        })).show();
    }
    /**
     * Back does not close the screen directly. It plays the fail sound unless muted and asks for
     * confirmation, while the timer keeps running behind the dialog.
     */
    @Override
    public void onBackPressed() {
        if (!prefs.getBoolean("mute",false)){
            failSound.start();
        }
        new ButtonsDialog(PictureMatch_LevelFive.this, ButtonsDialog.Orientation.HORIZONTAL)
                .setTopColor().setTitle("EXIT ?").setTitleGravity().setIcon().setButtonsColor().setMessageGravity().setMessage("Are you sure you want to quit the Game")
                .setPositiveButton("Yes",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                        // Yes opens the main screen and clears running so the timer loop ends
                        // before this activity finishes.
                        running = false;
                        finish();
                    }
                }))
                .setNegativeButton("No",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        running = true;
                    }
                })).show();

    }

    /**
     * The timer thread is not interrupted. It sees running cleared after its current one-second
     * sleep and leaves its loop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer thread and the pending card tasks, and frees the sounds.
        running = false;
        handler.removeCallbacksAndMessages(null);
        flipSound.release();
        matchSound.release();
        failSound.release();
        winSound.release();
    }
}
