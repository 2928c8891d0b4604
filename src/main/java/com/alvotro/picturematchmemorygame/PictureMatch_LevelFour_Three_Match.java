/*
 * Runs one round of a picture matching game on 24 cards that hold 8 pictures three times each; the
 * player turns up three cards with the same picture to match them. onCreate shuffles the pictures,
 * gives each card a tap handler and shows a start dialog. Its button starts a timer thread for the
 * level stored in shared preferences, shows all faces for about ten seconds, then turns them face
 * down so play can begin. The tap handler steps pickState through three picks, locks the board and
 * 100 ms later compares the three picture ids, records matched positions and restores the board.
 * The timer thread and the UI thread share seconds, the limits and the volatile gameActive flag; a
 * cleared board saves a best time per level, and Normal and Hard time out at their limit.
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

import unnamed.ButtonsDialog;

public class PictureMatch_LevelFour_Three_Match extends FragmentActivity {

    /**
     * Compared with equals against the level string read from preferences, so at most one level
     * branch runs wherever the level is tested.
     */
    String easyLevel = "Easy";
    String hardLevel = "Hard";
    String normalLevel = "Normal";

    /**
     * Which pick the next tap makes: 1 for the first card, 2 for the second, 3 for the third,
     * after which it returns to 1.
     */
    int pickState;
    /**
     * Drawable ids of the three picked cards, compared as int values when the third pick is
     * checked.
     */
    int firstPick, secondPick, thirdPick;
    /**
     * Board positions from 0 to 23 of cards already matched. Three are added per match, so a size
     * of 24 means the board is cleared. Cards listed here stay face up and disabled.
     */
    ArrayList<Integer> matchedCards = new ArrayList<>();

    Handler handler;
    TextView timerText;
    /**
     * True while the timer is still counting the memorize seconds down; the timer thread clears it
     * once seconds reaches minSeconds and then counts up.
     */
    boolean countingDown = true;
    /**
     * Starts at 10 for the memorize countdown. After it reaches 0 it counts play seconds up, and
     * that count is what is shown, checked against the limits and saved as a best time.
     */
    int seconds = 10;
    /**
     * Upper bounds for the timer loop per level. Easy only stops its loop at 280; Normal and Hard
     * also bring up a time-out dialog, and each match adds 5 to both, so Normal's 30 becomes 45
     * after three matches.
     */
    int easyTimeLimit = 280, hardTimeLimit = 10, normalTimeLimit = 30;
    int minSeconds = 0;
    /**
     * Read by the background timer thread and written from the UI thread, hence volatile; setting
     * it false ends the timer loop at its next check.
     */
    volatile boolean gameActive = false;
    ProgressBar timeProgress;
    String gameLevel;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    MediaPlayer clickSound, matchSound, loseSound, winSound;

    /**
     * Loaded once in onCreate; 0 is the preference default and is treated as no record yet.
     */
    int easyBestTime, hardBestTime, normalBestTime;
    /**
     * Positions of the three current picks, added to matchedCards on a match.
     */
    int firstPos, secondPos, thirdPos;

    /**
     * Holds the 24 card views in id order, so an index here, the card's tag and a cardImages index
     * all name the same card.
     */
    ImageView cardViews[];
    FrameLayout adContainer;
    ImageView cardView0,
            cardView1,
            cardView2,
            cardView3,
            cardView4,
            cardView5,
            cardView6,
            cardView7,
            cardView8,
            cardView9,
            cardView10,
            cardView11,
            cardView12,
            cardView13,
            cardView14,
            cardView15,
            cardView16,
            cardView17,
            cardView18,
            cardView19,
            cardView20,
            cardView21,
            cardView22,
            cardView23;

    /**
     * Eight pictures listed three times each, one entry per card. The array is shuffled in place
     * in onCreate, and entry i is the face of card i.
     */
    Integer[] cardImages = {
            R.drawable.animals,
            R.drawable.cartoon,
            R.drawable.gemstones,
            R.drawable.sea_animals,
            R.drawable.shapes,
            R.drawable.toys,
            R.drawable.vehicles,
            R.drawable.colors,
            R.drawable.animals,
            R.drawable.cartoon,
            R.drawable.gemstones,
            R.drawable.sea_animals,
            R.drawable.shapes,
            R.drawable.toys,
            R.drawable.vehicles,
            R.drawable.colors,
            R.drawable.animals,
            R.drawable.cartoon,
            R.drawable.gemstones,
            R.drawable.sea_animals,
            R.drawable.shapes,
            R.drawable.toys,
            R.drawable.vehicles,
            R.drawable.colors,

    };

    private AdView adView;

    /**
     * Builds the board and its listeners, then waits for the start dialog before any timer runs.
     * Order matters: cardViews must be filled before tags and listeners are set, and the pictures
     * must be shuffled before any face is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picturematch3match);

        adContainer = (FrameLayout) findViewById(R.id.adContainer);

        // An ad is requested only when a network is connected or connecting; otherwise the ad
        // container is removed from the layout.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected here.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

        if (isConnected) {
            adContainer.setVisibility(View.VISIBLE);

            adView = findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);
        }
        else {

            adContainer.setVisibility(View.GONE);

        }

        // The first tap of the game is a first pick.
        pickState = 1;

        timeProgress = findViewById(R.id.proSec);

        timerText = findViewById(R.id.textTime);

        cardView0 = findViewById(R.id.cardView0);
        cardView1 = findViewById(R.id.cardView1);
        cardView2 = findViewById(R.id.cardView2);
        cardView3 = findViewById(R.id.cardView3);
        cardView4 = findViewById(R.id.cardView4);
        cardView5 = findViewById(R.id.cardView5);
        cardView6 = findViewById(R.id.cardView6);
        cardView7 = findViewById(R.id.cardView7);
        cardView8 = findViewById(R.id.cardView8);
        cardView9 = findViewById(R.id.cardView9);
        cardView10 = findViewById(R.id.cardView10);
        cardView11 = findViewById(R.id.cardView11);
        cardView12 = findViewById(R.id.cardView12);
        cardView13 = findViewById(R.id.cardView13);
        cardView14 = findViewById(R.id.cardView14);
        cardView15 = findViewById(R.id.cardView15);
        cardView16 = findViewById(R.id.cardView16);
        cardView17 = findViewById(R.id.cardView17);
        cardView18 = findViewById(R.id.cardView18);
        cardView19 = findViewById(R.id.cardView19);
        cardView20 = findViewById(R.id.cardView20);
        cardView21 = findViewById(R.id.cardView21);
        cardView22 = findViewById(R.id.cardView22);
        cardView23 = findViewById(R.id.cardView23);

        handler = new Handler();

        // Timer widgets stay hidden until the start dialog is confirmed; Easy then shows only the
        // text, while Normal and Hard also show the progress bar.
        timeProgress.setVisibility(View.INVISIBLE);
        timerText.setVisibility(View.INVISIBLE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        // A missing value yields NULL, which matches none of the three level strings.
        gameLevel = prefs.getString("GameLevel_Kids", "NULL");

        // Per-level best finishing times for this board, used to choose between the new-record
        // dialog and the plain completion dialog.
        easyBestTime = prefs.getInt("level4_ThreeE_sec_key", 0);
        normalBestTime = prefs.getInt("level4_ThreeN_sec_key", 0);
        hardBestTime = prefs.getInt("level4_ThreeH_sec_key", 0);

        // One player per sound, created once and released in onDestroy; each sound plays only when
        // the mute preference is false.
        clickSound = MediaPlayer.create(this, R.raw.click);
        matchSound = MediaPlayer.create(this, R.raw.match);
        loseSound = MediaPlayer.create(this, R.raw.levelover);
        winSound = MediaPlayer.create(this, R.raw.levelcomplete);

        cardViews = new ImageView[]{cardView0, cardView1, cardView2, cardView3,
                cardView4, cardView5, cardView6, cardView7, cardView8,
                cardView9, cardView10, cardView11, cardView12, cardView13, cardView14,
                cardView15, cardView16, cardView17, cardView18, cardView19,
                cardView20, cardView21, cardView22, cardView23};

        // Each card's tag is its index, which the tap handler reads back as the position into
        // cardImages.
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i].setTag(i);
        }

        // Arrays.asList is backed by the array, so shuffling the list reorders cardImages itself.
        Collections.shuffle(Arrays.asList(cardImages));

        // Each listener captures its own final position, so the 24 handlers differ only in the
        // card they act on.
        for (final int position : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15
                , 16, 17, 18, 19, 20, 21, 22, 23}) {
            cardViews[position].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and the tag read next are the same index, since each tag was set
                    // from the array index.
                    final ImageView tempView = cardViews[position];
                    int pickPos = (Integer) v.getTag();
                    if (cardImages[pickPos] == cardImages[pickPos]) {
                        tempView.setImageResource(cardImages[pickPos]);
                    }
                    // First pick: record the picture and position and disable this card so it
                    // cannot also be taken as the second or third pick.
                    if (pickState == 1) {
                        if (!prefs.getBoolean("mute", false)) {
                            clickSound.start();
                        }
                        firstPick = cardImages[pickPos];

                        pickState = 2;
                        firstPos = pickPos;
                        tempView.setEnabled(false);
                    }

                    else if (pickState == 2) {
                        if (!prefs.getBoolean("mute", false)) {
                            clickSound.start();
                        }
                        // Second pick works like the first; this card stays disabled until the
                        // check after the third pick re-enables it.
                        secondPick = cardImages[pickPos];
                        pickState = 3;
                        secondPos = pickPos;
                        tempView.setEnabled(false);
                    }

                    else if (pickState == 3) {
                        if (!prefs.getBoolean("mute", false)) {
                            clickSound.start();
                        }
                        // Third pick: record it, reset pickState for the next round and lock the
                        // whole board so no tap lands while the result is pending.
                        thirdPick = cardImages[pickPos];
                        pickState = 1;
                        thirdPos = pickPos;
                        cardView0.setEnabled(false);
                        cardView1.setEnabled(false);
                        cardView2.setEnabled(false);
                        cardView3.setEnabled(false);
                        cardView4.setEnabled(false);
                        cardView5.setEnabled(false);
                        cardView6.setEnabled(false);
                        cardView7.setEnabled(false);
                        cardView8.setEnabled(false);
                        cardView9.setEnabled(false);
                        cardView10.setEnabled(false);
                        cardView11.setEnabled(false);
                        cardView12.setEnabled(false);
                        cardView13.setEnabled(false);
                        cardView14.setEnabled(false);
                        cardView15.setEnabled(false);
                        cardView16.setEnabled(false);
                        cardView17.setEnabled(false);
                        cardView18.setEnabled(false);
                        cardView19.setEnabled(false);
                        cardView20.setEnabled(false);
                        cardView21.setEnabled(false);
                        cardView22.setEnabled(false);
                        cardView23.setEnabled(false);

                        // three picks showing the same picture make a match
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // On any mismatch every card not yet matched is turned face down,
                                // including the three just picked.
                                if (firstPick != secondPick || secondPick != thirdPick) {
                                    for (int i = 0; i < cardViews.length; i++) {
                                        if (!matchedCards.contains(i)) {
                                            cardViews[i].setImageResource(R.drawable.back);
                                        }
                                    }
                                }

                                // Example: if cards 4, 9 and 17 all hold the same drawable id,
                                // they pass this test and those three positions join matchedCards.
                                if (firstPick == secondPick && secondPick == thirdPick) {

                                    // A match extends both timed limits by 5 seconds whatever the
                                    // level; the timer threads read these fields on every tick,
                                    // and the progress bar max follows them.
                                    normalTimeLimit += 5;
                                    hardTimeLimit += 5;
                                    if (!prefs.getBoolean("mute", false)) {
                                        matchSound.start();
                                    }

                                    matchedCards.add(firstPos);
                                    matchedCards.add(secondPos);
                                    matchedCards.add(thirdPos);

                                    // 24 stored positions means all eight triples are found.
                                    if (matchedCards.size() == 24) {
                                        // Stops the timer loop at its next check, so seconds no
                                        // longer grows and holds the finishing time.
                                        gameActive = false;
                                        if (gameLevel.equals(easyLevel)) {
                                            // A stored best that is not beaten leads to the plain
                                            // completion dialog; no record, or a faster time,
                                            // saves a new record. Example: with a best of 45, a
                                            // finish at 50 or 45 shows the completion dialog,
                                            // while a finish at 40 saves 40.
                                            if (easyBestTime != 0 && easyBestTime <= seconds) {
                                                showLevelComplete();
                                            } else {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }

                                                // Saves the new best and writes 9 under the level's
                                                // hide key; commit writes both synchronously before
                                                // the dialog opens.
                                                prefsEditor.putInt("level4_ThreeE_sec_key", seconds);
                                                prefsEditor.putInt("hideleveleasy", 9);
                                                prefsEditor.commit();

                                                // The record dialog shows the finishing seconds, and
                                                // its OK button opens PictureMatch_Second_Activity
                                                // and closes this game.
                                                new ButtonsDialog(PictureMatch_LevelFour_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyTopColor().setTitle("LEVEL-4 NEW RECORD !").applyTitleStyle().applyIcon().setMessage("Excellent With in " + seconds + " sec")
                                                        .setSubtitle(" Easy Level-4 Completed").tintButtons()
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();
                                            }

                                        }

                                        if (gameLevel.equals(normalLevel)) {
                                            // Same record rule as Easy, using the Normal best time
                                            // and keys.
                                            if (normalBestTime != 0 && normalBestTime <= seconds) {
                                                showLevelComplete();
                                            } else {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }

                                                prefsEditor.putInt("level4_ThreeN_sec_key", seconds);
                                                prefsEditor.putInt("hidelevelnormal", 9);
                                                prefsEditor.commit();

                                                new ButtonsDialog(PictureMatch_LevelFour_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyTopColor().setTitle("LEVEL-4 NEW RECORD !").applyTitleStyle().tintButtons().applyIcon().setMessage("Excellent With in " + seconds + " sec")
                                                        .setSubtitle(" Normal Level-4 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();
                                            }
                                        }

                                        if (gameLevel.equals(hardLevel)) {
                                            // Same record rule as Easy, using the Hard best time
                                            // and keys.
                                            if (hardBestTime != 0 && hardBestTime <= seconds) {
                                                showLevelComplete();
                                            } else {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }

                                                prefsEditor.putInt("level4_ThreeH_sec_key", seconds);
                                                prefsEditor.putInt("hidelevelhard", 9);
                                                prefsEditor.commit();

                                                new ButtonsDialog(PictureMatch_LevelFour_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyTopColor().setTitle("LEVEL-4 NEW RECORD !").applyTitleStyle().tintButtons().applyIcon().setMessage("Excellent With in " + seconds + " sec")
                                                        .setSubtitle(" Hard Level-4 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();
                                            }
                                        }

                                    }

                                } else {
                                    // Mismatch: plays the lose sound unless muted and turns every
                                    // unmatched card face down.
                                    if (!prefs.getBoolean("mute", false)) {
                                        loseSound.start();
                                    }

                                    for (int i = 0; i < cardViews.length; i++) {
                                        if (!matchedCards.contains(i)) {
                                            cardViews[i].setImageResource(R.drawable.back);
                                        }
                                    }
                                }

                                // Re-enables every unmatched card once the check is done.
                                for (int index = 0; index < cardViews.length; index++) {
                                    cardViews[index].setEnabled(!matchedCards.contains(index));
                                }
                            }
                        }, 100);
                    }

                }
            });
        }
        // The start dialog cannot be cancelled, so a timer starts only through its button; the 10
        // seconds in its title match the starting value of seconds and the 10000 ms flip-down
        // delay.
        new ButtonsDialog(this, ButtonsDialog.Orientation.VERTICAL)
                .applyTopColor().setTitle("Time : 10 sec to Memorize").tintButtons().applyIcon().applyMessageStyle().setSavedInstanceState(savedInstanceState)
                .applyNotCancelable().setPositiveListener(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Easy has no time-out: its loop ends at 280 or when gameActive goes false, and
                // only the count text is shown.
                if (gameLevel.equals(easyLevel)) {
                    timerText.setVisibility(View.VISIBLE);
                    // Each level runs its own background thread that ticks once a second and posts
                    // every view update to the main-thread handler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Set on the timer thread itself, so the loop below starts active.
                            gameActive = true;

                            // counts the memorize time down to zero, then counts the play time up
                            while (gameActive && seconds < easyTimeLimit) {
                                // Trace: seconds goes 10, 9, down to 0 over ten ticks, clearing
                                // countingDown at 0, then 1, 2, 3 and onward for play time.
                                if (countingDown && seconds > minSeconds) {
                                    seconds = seconds - 1;
                                    if (seconds == minSeconds) {
                                        countingDown = false;
                                    }
                                } else if (seconds <= easyTimeLimit) {
                                    seconds = seconds + 1;
                                }

                                // Views may only be changed on the UI thread, so the text update
                                // is posted; it reads seconds when it runs, not when it was
                                // posted.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        timerText.setText("Time : " + seconds + "/" + "0");

                                    }
                                });

                                try {
                                    // One tick per second; an interrupt only prints its trace, and
                                    // the loop goes on.
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                    }).start();

                    // After 10000 ms, when the countdown has about run out, all faces turn down
                    // and every card becomes tappable, which is when play begins.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (ImageView card : cardViews) {
                                card.setImageResource(R.drawable.back);
                                card.setEnabled(true);
                            }
                        }
                    }, 10000);
                    }
                 else if (gameLevel.equals(normalLevel)) {
                    // Normal shows the progress bar as well as the text.
                    timeProgress.setVisibility(View.VISIBLE);
                    timerText.setVisibility(View.VISIBLE);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            gameActive = true;

                            // Runs while seconds is below the current limit; since matches raise
                            // normalTimeLimit, a player who matches quickly earns more time.
                            while (gameActive && seconds < normalTimeLimit) {
                                if (countingDown && seconds > minSeconds) {
                                    seconds = seconds - 1;
                                    if (seconds == minSeconds) {
                                        countingDown = false;
                                    }
                                } else if (seconds <= normalTimeLimit) {
                                    seconds = seconds + 1;
                                }

                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        timeProgress.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);

                                        // The max is reset on each tick because matches can raise
                                        // the limit. Example: 20 seconds against a limit of 35
                                        // shows 20/35 and a bar a little over half full.
                                        timeProgress.setMax(normalTimeLimit);
                                        timeProgress.setProgress(seconds);
                                        timerText.setText("Time : " + seconds + "/" + timeProgress.getMax());

                                        // Reaching the limit ends the game: the flag stops the
                                        // timer loop, and a time-out dialog offers a new game or
                                        // exit.
                                        if (seconds >= normalTimeLimit) {
                                            if (!prefs.getBoolean("mute", false)) {
                                                loseSound.start();
                                            }
                                            gameActive = false;
                                            new ButtonsDialog(PictureMatch_LevelFour_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL).applyTopColor().setTitle(" TIME OUT ").tintButtons().applyIcon().setMessage("Just play.Have fun.Enjoy the Game").setSubtitle("Try again")
                                                    .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            // New Game starts a fresh instance of this activity,
                                                            // which reshuffles the board, and closes the current
                                                            // one.
                                                            startActivity(new Intent(getApplicationContext(), PictureMatch_LevelFour_Three_Match.class));
                                                            finish();
                                                        }
                                                    })).setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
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
                            for (ImageView card : cardViews) {
                                card.setImageResource(R.drawable.back);
                                card.setEnabled(true);
                            }
                        }
                    }, 10000);
                }
                 else if (gameLevel.equals(hardLevel )){
                     timeProgress.setVisibility(View.VISIBLE);
                     timerText.setVisibility(View.VISIBLE);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            gameActive = true;

                            // Hard's loop also runs when seconds equals the limit; at that value
                            // the posted check below shows the time-out and clears gameActive.
                            while (gameActive && seconds <= hardTimeLimit) {
                                if (countingDown && seconds > minSeconds) {
                                    seconds = seconds - 1;
                                    if (seconds == minSeconds) {
                                        countingDown = false;
                                    }
                                } else if (seconds <= hardTimeLimit) {
                                    seconds = seconds + 1;
                                }

                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        timeProgress.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);

                                        // The limit starts at only 10, so the bar fills after 10
                                        // play seconds unless matches add time; after two matches
                                        // it is 20.
                                        timeProgress.setMax(hardTimeLimit);
                                        timeProgress.setProgress(seconds);
                                        timerText.setText("Time : " + seconds + "/" + timeProgress.getMax());


                                        // Same time-out handling as Normal, measured against the
                                        // Hard limit.
                                        if (seconds >= hardTimeLimit ) {
                                            if (!prefs.getBoolean("mute", false)) {
                                                loseSound.start();
                                            }
                                            gameActive = false;
                                            new ButtonsDialog(PictureMatch_LevelFour_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL).applyTopColor().setTitle(" TIME OUT ").tintButtons().applyIcon().setMessage("Just play.Have fun.Enjoy the Game").setSubtitle("Try again")
                                                    .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            startActivity(new Intent(getApplicationContext(), PictureMatch_LevelFour_Three_Match.class));
                                                            finish();
                                                        }
                                                    })).setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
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

                    // Same ten-second flip-down as the other levels.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (ImageView card : cardViews) {
                                card.setImageResource(R.drawable.back);
                                card.setEnabled(true);
                            }
                        }
                    }, 10000);}

                // Runs right after the chosen timer starts and shows every face in index order,
                // the same order the click handler uses. The cards take no tap until they are
                // turned face down.
                for (int index = 0; index < cardViews.length; index++) {
                    cardViews[index].setImageResource(cardImages[index]);
                    cardViews[index].setEnabled(false);
                }
            }
        })).show();
    }

    /**
     * Shows the level name in the action bar as bold white text in an item that is always shown as
     * an action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        TextView tv = new TextView(this);
        // gameLevel is already set, since onCreate runs before the options menu is created.
        tv.setText(gameLevel);
        tv.setTextColor(getResources().getColor(R.color.White));
        tv.setPadding(5, 0, 5, 0);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(20);
        menu.add(0, 0, 1, gameLevel).setActionView(tv).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Shown when the board is cleared without beating the stored best: plays the win sound unless
     * muted, then offers New Game, which opens PictureMatch_Second_Activity, or Exit, which opens
     * PictureMatch_MainActivity. Both buttons close this screen. The seconds shown are the
     * finishing time held after gameActive was cleared.
     */
    final void showLevelComplete() {


        if (!prefs.getBoolean("mute", false)) {

            winSound.start();

        }
        new ButtonsDialog(PictureMatch_LevelFour_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL).applyTopColor().setTitle("LEVEL-4 COMPLETED").applyTitleStyle().tintButtons().applyIcon().setMessage("Congratualtions You Win! \nLevel-4 with in " + seconds + " sec")
                .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                        finish();
                    }
                })).setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                finish();

            }
        })).show();
    }

    /**
     * Back does not leave at once: it plays the lose sound unless muted and asks for confirmation,
     * while the timer thread keeps ticking behind the dialog.
     */
    @Override
    public void onBackPressed() {
        if (!prefs.getBoolean("mute", false)) {

            loseSound.start();

        }
        new ButtonsDialog(this, ButtonsDialog.Orientation.HORIZONTAL).applyTopColor().setTitle("EXIT ?").applyTitleStyle().tintButtons().applyIcon().applyCancelable().setMessage("Are you sure you want to quit the Game")
                .setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Yes goes to the main screen and stops the timer loop before finishing.
                        startActivity(new Intent(getApplicationContext(),PictureMatch_MainActivity.class));
                        gameActive = false;
                        finish();
                    }
                })).setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // No sets the flag back to true; this matters only to a timer loop that is still
                // running and does not restart one that has already ended.
                gameActive = true;
            }
        })).show();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer thread and the pending card tasks, and frees the sounds.
        gameActive = false;
        // Passing null removes every queued runnable, including the flip-down and any pending
        // match check.
        handler.removeCallbacksAndMessages(null);
        clickSound.release();
        matchSound.release();
        loseSound.release();
        winSound.release();
    }
}
