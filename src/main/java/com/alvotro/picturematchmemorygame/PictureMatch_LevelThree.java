/*
 * Runs one round of a picture memory game: ten drawables, each placed twice, are shuffled over
 * twenty image views, shown face up for five seconds, then turned down so the player can uncover
 * two at a time. Each card's click listener records the first and second pick, locks the board,
 * and 100 ms later judges the pair on the UI thread. A background thread moves elapsedSeconds once
 * a second and posts display updates through the shared Handler. On Normal and Hard it ends the
 * game at a limit that grows with each match. The level name and best times are kept in default
 * SharedPreferences.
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

/**
 * The click listeners, the delayed judge runnable, the timer thread and the dialogs all share the
 * fields below. Everything runs on the UI thread except the timer loop, which reads and writes
 * elapsedSeconds, countingDown and timerRunning and reads the limit fields.
 */
public class PictureMatch_LevelThree extends FragmentActivity {
    //All variable Declaration Here
    Integer[] pictureIds; //Array to store all the pictureIds
    /**
     * Holds card positions, not picture ids. Each match adds two entries, so a size of 20 means
     * all ten pairs are found. These positions decide which cards stay face up and disabled.
     */
    ArrayList<Integer> matchedIndices = new ArrayList<Integer>(); //Array to store matched indices
    /**
     * The four players are created once in onCreate and released in onDestroy. Each start() is
     * skipped when the "mute" preference is true.
     */
    MediaPlayer flipSound;
    MediaPlayer matchSound;
    MediaPlayer winSound;
    MediaPlayer loseSound;
    /**
     * The pick phase is 1 while waiting for the first card of a pair and 2 while waiting for the
     * second. The second pick sets it back to 1 before judging.
     */
    int turnState = 1;
    /**
     * The value is a drawable resource id, so two picks match when their ids are equal.
     */
    int firstPickedValue; //stores first picked card value
    /**
     * A card's index equals its tag and its position in both cardViews and pictureIds.
     */
    int firstPickedIndex; //stores first picked card index
    int secondPickedValue; //stores second picked card value
    int secondPickedIndex; //stores second picked card index
    TextView timerText;
    ProgressBar progressBar;
    Handler handler;
    /**
     * True during the opening memorize countdown. It turns false once elapsedSeconds reaches
     * minSeconds, and from then on the timer only counts up.
     */
    boolean countingDown = true;
    /**
     * Starts at 5, the length of the memorize phase. The timer lowers it to 4, 3, 2, 1, 0 over
     * five ticks, in step with the five-second face-up delay, then raises it to 1, 2, 3 and so on.
     * After the countdown it therefore holds the play time that may be saved as a record.
     */
    int elapsedSeconds = 5;
    /**
     * Easy has no time-out dialog. Once elapsedSeconds reaches this cap the loop simply stops
     * updating the text.
     */
    int maxSecondsLimit = 180; //180 Sec Max for Easy Level
    /**
     * The Normal loop and its progress bar read this on every tick, so the 5 seconds added per
     * match extend a running game. With one match the time-out comes at 35 instead of 30.
     */
    int normalSecondsLimit = 30; //30 Sec for Normal Level
    /**
     * Grows by 5 per match, like the Normal limit. With no match, a Hard game times out when
     * elapsedSeconds climbs back to 5 after the countdown, giving five seconds of play.
     */
    int hardSecondsLimit = 5; //5 Sec for Hard Level
    int minSeconds = 0;
    /**
     * Declared volatile because the UI thread clears or sets it (on a win, a time-out, the back
     * dialog or onDestroy) while the timer thread polls it on every loop.
     */
    volatile boolean timerRunning = false;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Read from the key GameLevel_Kids, defaulting to "NULL". It is compared with the three names
     * below to choose the timer and the record keys.
     */
    String gameLevel;
    String levelEasy = "Easy";
    String levelHard = "Hard";
    String levelNormal = "Normal";
    /**
     * Best times for this level, loaded once in onCreate. A value of 0 means no record yet, so any
     * finish time beats it.
     */
    int bestEasySeconds;
    int bestNormalSeconds;
    int bestHardSeconds;

    /**
     * The order of these views in cardViews fixes each card's index.
     */
    ImageView card1, card2, card3, card5, card6, card7, card8, card9, card10;
    ImageView card11, card12, card13, card14, card15, card16, card17, card18, card19, card20, card21;
    /**
     * Position i holds the card whose tag is i and which reveals pictureIds[i].
     */
    ImageView[] cardViews; //Array to hold the cardviews

    //Ad Banner Declaration
    private AdView adView;
    FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_three);

        adContainer = findViewById(R.id.adcontainer);

        // getActiveNetworkInfo returns null when no network is active. The null check treats that
        // case as offline and hides the ad container.
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A network that is still connecting also counts as online, so the ad request is made.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        if (isConnected){
            //Visible the Ads
            adContainer.setVisibility(View.VISIBLE);
            //Ads LoadHere
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();// Create an ad request.
            adView.loadAd(adRequest);// Start loading the ad in the background.
        }
        else {
            //Gone the Ads
            adContainer.setVisibility(View.GONE);
        }

        //All Views Initialize
        progressBar = findViewById(R.id.progressbar);
        timerText = (TextView) findViewById(R.id.textTimer);
        card1 = findViewById(R.id.icard1);
        card2 = findViewById(R.id.icard2);
        card3 = findViewById(R.id.icard3);
        card5 = findViewById(R.id.icard5);
        card6 = findViewById(R.id.icard6);
        card7 = findViewById(R.id.icard7);
        card8 = findViewById(R.id.icard8);
        card9 = findViewById(R.id.icard9);
        card10 = findViewById(R.id.icard10);
        card11 = findViewById(R.id.icard11);
        card12 = findViewById(R.id.icard12);
        card13 = findViewById(R.id.icard13);
        card14 = findViewById(R.id.icard14);
        card15 = findViewById(R.id.icard15);
        card16 = findViewById(R.id.icard16);
        card17 = findViewById(R.id.icard17);
        card18 = findViewById(R.id.icard18);
        card19 = findViewById(R.id.icard19);
        card20 = findViewById(R.id.icard20);
        card21 = findViewById(R.id.icard21);

        // Created on the UI thread. Timer updates, the 100 ms pair judge and the 5 s flip all run
        // through this handler, so onDestroy can drop them with one call.
        handler = new Handler();
        // Both stay hidden until the start dialog is accepted. Easy later shows only the text.
        progressBar.setVisibility(View.INVISIBLE);
        timerText.setVisibility(View.INVISIBLE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // One editor is reused for every record write below.
        prefsEditor=prefs.edit();

        gameLevel = prefs.getString("GameLevel_Kids","NULL");
        // The same three keys are written back when this level's record is beaten.
        bestEasySeconds = prefs.getInt("level3E_sec_key",0);
        bestNormalSeconds = prefs.getInt("level3N_sec_key",0);
        bestHardSeconds = prefs.getInt("level3H_sec_key",0);

        flipSound = MediaPlayer.create(this, R.raw.click);
        matchSound = MediaPlayer.create(this, R.raw.match);
        winSound = MediaPlayer.create(this, R.raw.applause);
        loseSound = MediaPlayer.create(this, R.raw.loss);

        //Ten pictures, each one twice
        pictureIds = new Integer[]{
                R.drawable.picture_86, R.drawable.picture_104, R.drawable.picture_107, R.drawable.picture_109, R.drawable.picture_111,
                R.drawable.picture_113, R.drawable.picture_118, R.drawable.picture_161, R.drawable.picture_184, R.drawable.picture_177,
                R.drawable.picture_86, R.drawable.picture_104, R.drawable.picture_107, R.drawable.picture_109, R.drawable.picture_111,
                R.drawable.picture_113, R.drawable.picture_118, R.drawable.picture_161, R.drawable.picture_184, R.drawable.picture_177};

        // The order here fixes each card's index. The array must stay twenty long, the same as
        // pictureIds, because tags index straight into that array.
        cardViews = new ImageView[]{card1,card2,card3,card5,card6,card7,card8,card9,card10,card11,
                card12,card13,card14,card15,card16,card17,card18,card19,card20,card21};

        // Tags are set before the shuffle and never change. The shuffle moves only which picture
        // sits at each index.
        for (int i=0; i<cardViews.length; i++) {
            cardViews[i].setTag(i);
        }
        // Arrays.asList is backed by pictureIds, so shuffling the list reorders the array itself
        // and each game gets a new layout.
        Collections.shuffle(Arrays.asList(pictureIds)); //Array Content suffled

        for(int i=0; i<cardViews.length; i++) {
            // Copied to a final local so the anonymous listener can capture it.
            final int cardIndex = i;
            cardViews[cardIndex].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ImageView clickedCard = cardViews[cardIndex];
                    // The tag equals cardIndex, so this is the card's position in pictureIds.
                    final int pictureIndex = (Integer) v.getTag();
                    // The picture is shown before the phase check, so both picks are visible while
                    // the pair waits to be judged.
                    clickedCard.setImageResource(pictureIds[pictureIndex]);
                    if (turnState == 1) {
                        // The mute flag is read from preferences on every play; no cached value is
                        // kept.
                        if (!prefs.getBoolean("mute",false)) {
                            flipSound.start();
                        }
                        // Stores the resource id found at this position of the shuffled array, not
                        // the position.
                        firstPickedValue = pictureIds[pictureIndex];
                        turnState = 2;
                        firstPickedIndex = pictureIndex;
                        // Disabling the first card stops a second tap on it from being taken as
                        // its own pair.
                        clickedCard.setEnabled(false);
                    } else if (turnState == 2) {
                        if (!prefs.getBoolean("mute",false)) {
                            flipSound.start();
                        }
                        secondPickedValue = pictureIds[pictureIndex];
                        // Reset before the delayed judge runs, so the first tap after the cards
                        // are re-enabled starts a new pair.
                        turnState = 1;
                        secondPickedIndex = pictureIndex;
                        // Every card is locked while the pair is pending, so no third tap can
                        // overwrite the picks before the judge reads them.
                        card1.setEnabled(false);
                        card2.setEnabled(false);
                        card3.setEnabled(false);
                        card5.setEnabled(false);
                        card6.setEnabled(false);
                        card7.setEnabled(false);
                        card8.setEnabled(false);
                        card9.setEnabled(false);
                        card10.setEnabled(false);
                        card11.setEnabled(false);
                        card12.setEnabled(false);
                        card13.setEnabled(false);
                        card14.setEnabled(false);
                        card15.setEnabled(false);
                        card16.setEnabled(false);
                        card17.setEnabled(false);
                        card18.setEnabled(false);
                        card19.setEnabled(false);
                        card20.setEnabled(false);
                        card21.setEnabled(false);
                        // The 100 ms delay lets the second picture draw before a mismatch turns it
                        // back. The runnable runs on the UI thread through handler.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Equal resource ids mean the same picture, and the positions
                                // always differ because the first card was disabled. For example,
                                // a pair found at positions 3 and 14 adds 3 and 14 to
                                // matchedIndices.
                                if (firstPickedValue == secondPickedValue) {
                                    hardSecondsLimit += 5; //Bonus time for every match
                                    normalSecondsLimit +=5;
                                    if (!prefs.getBoolean("mute",false)) {
                                        matchSound.start();
                                    }
                                    // Both positions stay in the list for the rest of the game.
                                    // This keeps them face up through later mismatches and
                                    // disabled by the loop below.
                                    matchedIndices.add(firstPickedIndex);
                                    matchedIndices.add(secondPickedIndex);
                                    if (matchedIndices.size() == 20) { //all pairs matched, game completed
                                        // Clearing the flag makes the timer thread exit when it
                                        // next checks, so no further ticks follow this finish
                                        // time.
                                        timerRunning = false;
                                        // gameLevel can equal at most one of the three names, so
                                        // at most one record check runs. A finish is a record when
                                        // no best exists (0) or the old best is strictly larger.
                                        // With a best of 40, a finish at 35 saves 35, while a
                                        // finish at 40 goes to showLevelCompleted, so ties are not
                                        // records.
                                        if (gameLevel.equals(levelEasy)) {
                                            //We will chk if our UserBestScores is equal to 0 or our previous best is more than current seconds
                                            if (bestEasySeconds == 0 || bestEasySeconds > elapsedSeconds) {
                                                //Anyway in that case our User game record have to be updated
                                                if (!prefs.getBoolean("mute",false)) {
                                                    winSound.start();
                                                }
                                                // The new best and the value 3 under hideleveleasy
                                                // are committed together. commit writes
                                                // synchronously, so both are stored before the
                                                // dialog appears.
                                                prefsEditor.putInt("level3E_sec_key",elapsedSeconds);
                                                prefsEditor.putInt("hideleveleasy",3);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_LevelThree.this,ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyTopColor().setTopTitle("LEVEL-3 NEW RECORD !").applyTitleStyle().applyIcon().setMessage("Excellent With in "+elapsedSeconds+" sec").setTitle(" Easy Level-3 Completed").tintButtons().setPositiveButton("OK",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        // OK opens PictureMatch_Second_Activity and finishes
                                                        // this one, so Back will not return to the solved
                                                        // board.
                                                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                        finish();
                                                    }
                                                })).show();
                                            }
                                            else {
                                                // Not a record: showLevelCompleted plays the win
                                                // sound and offers two exits without writing any
                                                // preference.
                                                showLevelCompleted();
                                            }
                                        }
                                        //Check for Normal Level
                                        if (gameLevel.equals(levelNormal)) {
                                            //We will chk if our UserBestScores is equal to 0 or our previous best is more than current seconds
                                            if (bestNormalSeconds == 0 || bestNormalSeconds > elapsedSeconds) {
                                                //Anyway in that case our User game record have to be updated
                                                if (!prefs.getBoolean("mute",false)) {
                                                    winSound.start();
                                                }
                                                // Same record flow as Easy, but with the Normal
                                                // keys.
                                                prefsEditor.putInt("level3N_sec_key",elapsedSeconds);
                                                prefsEditor.putInt("hidelevelnormal",3);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_LevelThree.this,ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyTopColor().setTopTitle("LEVEL-3 NEW RECORD !").applyTitleStyle().tintButtons().applyIcon().setMessage("Excellent With in "+elapsedSeconds+" sec").setTitle(" Normal Level-3 Completed").setPositiveButton("OK",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                        finish();
                                                    }
                                                })).show();
                                            }
                                            else {
                                                showLevelCompleted();
                                            }
                                        }
                                        //Check for Hard Level
                                        if (gameLevel.equals(levelHard)) {
                                            //We will chk if our UserBestScores is equal to 0 or our previous best is more than current seconds
                                            if (bestHardSeconds == 0 || bestHardSeconds > elapsedSeconds) {
                                                //Anyway in that case our User game record have to be updated
                                                if (!prefs.getBoolean("mute",false)) {
                                                    winSound.start();
                                                }
                                                // Same record flow as Easy, but with the Hard keys.
                                                prefsEditor.putInt("level3H_sec_key",elapsedSeconds);
                                                prefsEditor.putInt("hidelevelhard",3);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_LevelThree.this,ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyTopColor().setTopTitle("LEVEL-3 NEW RECORD !").applyTitleStyle().tintButtons().applyIcon().setMessage("Excellent With in "+elapsedSeconds+" sec").setTitle(" Hard Level-3 Completed").setPositiveButton("OK",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                        finish();
                                                    }
                                                })).show();
                                            }
                                            else {
                                                showLevelCompleted();
                                            }
                                        }
                                    }
                                } else {
                                    // A mismatch adds no bonus time and records nothing.
                                    if (!prefs.getBoolean("mute",false)) {
                                        loseSound.start();
                                    }
                                    //turn every unmatched card back to its cover image
                                    for (int i = 0; i < cardViews.length; i++) {
                                        // contains(i) autoboxes i to an Integer, so it searches
                                        // for the value i and does not treat i as a list position.
                                        if (!matchedIndices.contains(i)) {
                                            cardViews[i].setImageResource(R.drawable.tranform);
                                        }
                                    }
                                }
                                // Unmatched cards are enabled again after every judged pair;
                                // matched ones stay disabled.
                                for (int i=0; i<cardViews.length; i++) {
                                    cardViews[i].setEnabled(!matchedIndices.contains(i));
                                }
                            }
                        }, 100);
                    }
                }
            });
        } //for loop ends here

        //Showing show dialog to invite the user for particular action
        new ButtonsDialog(PictureMatch_LevelThree.this,ButtonsDialog.Orientation.VERTICAL).applyTopColor().setTopTitle("Time : 5 sec to Memorize").tintButtons().applyIcon().applyDefaultMessage().setSavedInstanceState(savedInstanceState).setNotCancelable().setPositiveListener(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
            // The start dialog cannot be cancelled, so nothing begins until its positive button is
            // pressed. The chosen branch then starts that level's timer thread and schedules the
            // flip.
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // If gameLevel matches none of the three names, no branch runs. No timer starts
                // and no flip is scheduled, so the cards shown below stay face up and disabled.
                if (gameLevel.equals(levelEasy)) {
                    timerText.setVisibility(View.VISIBLE);
                    // The Easy timer thread counts the memorize phase down, then counts up until
                    // 180 or until timerRunning is cleared. It never ends the game itself.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Set here on the timer thread. Apart from the limit, this flag is the
                            // only stop signal the loop checks.
                            timerRunning = true;
                            while (timerRunning && elapsedSeconds < maxSecondsLimit) {
                                // Trace: 5 goes to 4 and on to 0 over five ticks, the tick that
                                // reaches 0 clears countingDown, and later ticks give 1, 2, 3.
                                if (countingDown && elapsedSeconds > minSeconds) {
                                    elapsedSeconds--;
                                    if (elapsedSeconds == minSeconds) {
                                        countingDown = false;
                                    }
                                } else {
                                    if (elapsedSeconds <= maxSecondsLimit) {
                                        elapsedSeconds++;
                                    }
                                }
                                // Views may be touched only on the UI thread, so each tick posts
                                // the text update through handler. The posted runnable reads
                                // elapsedSeconds when it runs, not when it was posted.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Easy has no limit to show, so the text always ends in
                                        // "/0".
                                        timerText.setText("Time : " + elapsedSeconds + "/" + 0);
                                    }
                                });
                                try {
                                    // One tick per second. An interrupt is only logged, and the
                                    // loop carries on.
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                    //for flip othe cards after 5 sec
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 5000 ms after acceptance, the same length as the countdown from
                            // 5. Because it is posted for later, it always follows the face-up
                            // loop at the end of this listener.
                            for (ImageView cardView : cardViews) {
                                cardView.setImageResource(R.drawable.tranform);
                                cardView.setEnabled(true);
                            }
                        }
                    }, 5000);
                } else if (gameLevel.equals(levelNormal)) {
                    // Normal shows both the progress bar and the text.
                    progressBar.setVisibility(View.VISIBLE);
                    timerText.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            timerRunning = true;
                            // The condition uses <, so with a limit of 30 the last tick takes
                            // elapsedSeconds from 29 to 30. That tick posts an update that times
                            // out the game, and the loop then exits.
                            while (timerRunning && elapsedSeconds < normalSecondsLimit) {
                                if (countingDown && elapsedSeconds > minSeconds) {
                                    elapsedSeconds--;
                                    if (elapsedSeconds == minSeconds) {
                                        countingDown = false;
                                    }
                                } else {
                                    if (elapsedSeconds <= normalSecondsLimit) {
                                        elapsedSeconds++;
                                    }
                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The max is reset on every tick because matches raise the
                                        // limit during play. The bar falls during the countdown
                                        // and rises afterwards.
                                        progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                        progressBar.setMax(normalSecondsLimit); //Time limit as max
                                        progressBar.setProgress(elapsedSeconds);
                                        timerText.setText("Time : " + elapsedSeconds + "/" + progressBar.getMax());
                                        // The time-out check runs on the UI thread. Clearing
                                        // timerRunning there stops the timer thread.
                                        if (elapsedSeconds >= normalSecondsLimit) {
                                            if (!prefs.getBoolean("mute",false)) {
                                                loseSound.start();
                                            }
                                            timerRunning = false;
                                            new ButtonsDialog(PictureMatch_LevelThree.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                    .applyTopColor().setTopTitle(" TIME OUT ").tintButtons().applyIcon().setMessage("Just play.Have fun.Enjoy the Game").setTitle("Try again").setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            // New Game starts a fresh instance of this same
                                                            // activity, which shuffles again, and finishes the
                                                            // old one.
                                                            startActivity(new Intent(getApplicationContext(), PictureMatch_LevelThree.class));
                                                            finish();
                                                        }
                                                    })).setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            // Exit only finishes this activity and opens nothing
                                                            // else.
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
                    //for flip othe cards after 5 sec
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (ImageView cardView : cardViews) {
                                cardView.setImageResource(R.drawable.tranform);
                                cardView.setEnabled(true);
                            }
                        }
                    }, 5000);
                    //End of timer thread code
                } else if (gameLevel.equals(levelHard)) {
                    // Hard follows the Normal flow but uses hardSecondsLimit.
                    progressBar.setVisibility(View.VISIBLE);
                    timerText.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            timerRunning = true;
                            // This loop uses <= where Normal uses <. It therefore keeps running
                            // while elapsedSeconds equals the limit, and the posted update that
                            // clears timerRunning is what stops it. The check passes at start
                            // because both values begin at 5.
                            while (timerRunning && elapsedSeconds <= hardSecondsLimit) {
                                if (countingDown && elapsedSeconds > minSeconds) {
                                    elapsedSeconds--;
                                    if (elapsedSeconds == minSeconds) {
                                        countingDown = false;
                                    }
                                } else {
                                    if (elapsedSeconds <= hardSecondsLimit) {
                                        elapsedSeconds++;
                                    }
                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                        progressBar.setMax(hardSecondsLimit); //Time limit as max
                                        progressBar.setProgress(elapsedSeconds);
                                        timerText.setText("Time : " + elapsedSeconds + "/" + progressBar.getMax());
                                        // With no match, the countdown reaches 0, the count then
                                        // climbs 1 to 5, and the tick that reaches 5 shows TIME
                                        // OUT. One early match raises the limit to 10.
                                        if (elapsedSeconds >= hardSecondsLimit) {
                                            if (!prefs.getBoolean("mute",false)) {
                                                loseSound.start();
                                            }
                                            timerRunning = false;
                                            new ButtonsDialog(PictureMatch_LevelThree.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                    .applyTopColor().setTopTitle(" TIME OUT ").tintButtons().applyIcon().setMessage("Just play.Have fun.Enjoy the Game").setTitle("Try again").setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            startActivity(new Intent(getApplicationContext(), PictureMatch_LevelThree.class));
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
                    //for flip othe cards after 5 sec
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (ImageView cardView : cardViews) {
                                cardView.setImageResource(R.drawable.tranform);
                                cardView.setEnabled(true);
                            }
                        }
                    }, 5000);
                }
                // Cards are shown face up, and locked until they are turned down, right after the
                // dialog is accepted. Index i here is the same position stored in each card's tag.
                for (int i=0; i<cardViews.length; i++) {
                    // Runs at once inside this click, so it comes before the flip posted above by
                    // about 5 s.
                    cardViews[i].setImageResource(pictureIds[i]);
                    cardViews[i].setEnabled(false);

                }
            }
        })).show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Setting Custom view to the Menu to show the current game level
        TextView textView = new TextView(this);
        // Shows the stored level name as an always-visible action view, or "NULL" when no level is
        // stored.
        textView.setText(gameLevel);
        textView.setTextColor(getResources().getColor(R.color.level_title));
        textView.setPadding(5, 0, 5, 0);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextSize(20);
        // Group 0, item id 0, order 1. The TextView is used as the item's view in place of the
        // plain title.
        menu.add(0, 0, 1, gameLevel)
                .setActionView(textView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    //Final Function when user have matched all pictures
    final void showLevelCompleted() {
        // Called when a finish does not beat the stored best, and it writes no preference. New
        // Game opens PictureMatch_Second_Activity, Exit opens PictureMatch_MainActivity, and both
        // finish this activity.
        if (!prefs.getBoolean("mute",false)) {
            winSound.start();
        }
        new ButtonsDialog(this,ButtonsDialog.Orientation.HORIZONTAL)
                .applyTopColor().setTopTitle("LEVEL-3 COMPLETED").applyTitleStyle().tintButtons().applyIcon().setMessage("Congratualtions You Win! \nLevel-3 with in "+elapsedSeconds+" sec").setPositiveButton("New Game",LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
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
    //Function to override the default backbtn of Android
    @Override
    public void onBackPressed() {
        // Replaces the default Back action, so the activity does not close without confirmation.
        // The timer keeps running while the dialog is open.
        if (!prefs.getBoolean("mute",false)) {
            loseSound.start();
        }
        new ButtonsDialog(this,ButtonsDialog.Orientation.HORIZONTAL)
                .applyTopColor().setTopTitle("EXIT ?").applyTitleStyle().tintButtons().applyIcon().applyMessageStyle().setMessage("Are you sure you want to quit the Game").setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Yes clears timerRunning so the timer thread exits at its next check, then
                // finishes this activity.
                startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                timerRunning = false;
                finish();
            }
        })).setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the flag changes here; no thread is started.
                timerRunning = true;
            }
        })).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer thread and the pending card tasks, and frees the sounds.
        timerRunning = false;
        // Passing null removes every runnable still queued on this handler: tick updates, a
        // pending pair judge and the 5 s flip.
        handler.removeCallbacksAndMessages(null);
        // The players are released after the queue is cleared, because a queued judge or tick
        // could otherwise call start() on them.
        flipSound.release();
        matchSound.release();
        winSound.release();
        loseSound.release();
    }
}
