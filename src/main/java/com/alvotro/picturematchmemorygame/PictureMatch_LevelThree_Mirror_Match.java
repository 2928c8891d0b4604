/*
 * Runs one timed round of a 20-card memory game in which ten pictures each appear twice, in an
 * order shuffled on each launch. After the player presses the start dialog's button, every face is
 * shown for 5000 ms. Meanwhile a background thread counts timerSeconds down from 5 to 0 and then
 * up once a second, posting each value to the main thread through handler. Taps go through a
 * two-step pick state: the second pick locks the board, and a 100 ms delayed task compares the two
 * values, keeps matches face up, turns the rest back down and extends the Normal and Hard limits.
 * When all 20 positions are matched, the timer is stopped and a best time per level is saved to
 * SharedPreferences if it is unset or beaten, then a dialog leads to another screen. In Normal and
 * Hard, reaching the limit first shows a time-out dialog instead.
 */
package com.alvotro.picturematchmemorygame;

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
 * Fields are shared between the main thread and the timer thread started from the start dialog.
 * The timer thread writes timerSeconds and countingDown and reads gameActive and the time limits.
 * The main thread reads timerSeconds for display and records, and writes gameActive and the
 * limits.
 */
public class PictureMatch_LevelThree_Mirror_Match extends FragmentActivity {

    /**
     * Looked up and loaded only when onCreate finds an active or connecting network; otherwise it
     * stays null.
     */
    private AdView adView;

    // Initializing View variables
    ImageView imageCard1, imageCard2, imageCard3, imageCard4, imageCard5,
            imageCard6, imageCard7, imageCard8, imageCard9, imageCard10,
            imageCard11, imageCard12, imageCard13, imageCard14, imageCard15,
            imageCard16, imageCard17, imageCard18, imageCard19, imageCard20;

    /**
     * Shows the running time; it stays invisible until the start dialog's button picks a level
     * branch.
     */
    TextView timeText;

    // for Sounds
    MediaPlayer flipSound, winSound, matchSound, failSound;

    // sharedPref variables
    SharedPreferences.Editor editor;

    /**
     * Read once from the GameLevel_Kids preference, defaulting to the text NULL, and compared with
     * the three names below by equals, so spelling and case must match exactly.
     */
    String gameLevel;
    /**
     * Each name selects its own timer loop, its own limit and its own best-time key at the end of
     * the round.
     */
    String levelEasy = "Easy", levelHard = "Hard", levelNormal = "Normal";

    // SharedPreferences variables
    SharedPreferences prefs;
    /**
     * Best times in seconds per level, read once in onCreate; 0 means no record yet, so any
     * finished round replaces it.
     */
    int easyBestSeconds, normalBestSeconds, hardBestSeconds;

    // Initializing Integer variables

    int pickState = 1, firstPickValue, secondPickValue;
    /**
     * timerSeconds starts at 5 for the memorize countdown. minSeconds is where counting down
     * turns into counting up. timeLimitNormal and timeLimitHard each grow by 5 per matched pair.
     */
    int timerSeconds = 5, timeLimitMax = 180, timeLimitNormal = 30, timeLimitHard = 5, minSeconds = 0;

    // array for ImageViews
    ImageView[] cardViews;

    // Initializing Handler
    Handler handler;

    // position indices of the first and second picked cards
    int firstIndex, secondIndex;

    // indices of matched cards, used to check whether the level is completed
    ArrayList<Integer> matchedIndices = new ArrayList<>();

    // Initializing Boolean Variables

    volatile boolean countingDown = true, gameActive = false;

    /**
     * Shown only in Normal and Hard; its max is reset to the current limit on every tick, so
     * seconds added by a match stretch the bar.
     */
    ProgressBar timeBar;
    /**
     * Made visible only when a connection is active or connecting; otherwise it is set to GONE and
     * takes no layout space.
     */
    FrameLayout adContainer;

    // Original cards Values
    Integer[] cardImages = {R.drawable.p_24021,
            R.drawable.p_02,
            R.drawable.p_4518,
            R.drawable.p_8902,
            R.drawable.p_31250,
            R.drawable.p_24021,
            R.drawable.p_02,
            R.drawable.p_4518,
            R.drawable.p_8902,
            R.drawable.p_31250,
            R.drawable.p_202,
            R.drawable.p_10145,
            R.drawable.p_424,
            R.drawable.p_9040,
            R.drawable.p_30125,
            R.drawable.p_202,
            R.drawable.p_10145,
            R.drawable.p_424,
            R.drawable.p_9040,
            R.drawable.p_30125};


    /**
     * Wires the views, reads preferences and sounds, shuffles the deck, attaches the pick
     * listeners and finally shows the start dialog. No timer runs until that dialog's button is
     * pressed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picturematch_activity_levelthree_fivepairs_mirror);

        // for Ad in Android
        adContainer = findViewById(R.id.ad_container);
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo can return null when no network is active, so the null check must
        // come before isConnectedOrConnecting.
        boolean isConnected = activeNetInfo != null && activeNetInfo.isConnectedOrConnecting();
        if (isConnected) {
            adContainer.setVisibility(View.VISIBLE);
            adView = findViewById(R.id.banner);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // Both lookups use this layout's IDs; findViewById returns null for an ID the layout
        // lacks, and the later setVisibility calls would then fail.
        timeBar = findViewById(R.id.progress_bar_time_levelthree_mirror_five);
        timeText = findViewById(R.id.time_levelthree_mirror_five);

        // accessing ImageView for Card Views
        imageCard1 = findViewById(R.id.imageCard_1_levelthree_mirror_five);
        imageCard2 = findViewById(R.id.imageCard_2_levelthree_mirror_five);
        imageCard3 = findViewById(R.id.imageCard_3_levelthree_mirror_five);
        imageCard4 = findViewById(R.id.imageCard_4_levelthree_mirror_five);
        imageCard5 = findViewById(R.id.imageCard_5_levelthree_mirror_five);
        imageCard6 = findViewById(R.id.imageCard_6_levelthree_mirror_five);
        imageCard7 = findViewById(R.id.imageCard_7_levelthree_mirror_five);
        imageCard8 = findViewById(R.id.imageCard_8_levelthree_mirror_five);
        imageCard9 = findViewById(R.id.imageCard_9_levelthree_mirror_five);
        imageCard10 = findViewById(R.id.imageCard_10_levelthree_mirror_five);
        imageCard11 = findViewById(R.id.imageCard_11_levelthree_mirror_five);
        imageCard12 = findViewById(R.id.imageCard_12_levelthree_mirror_five);
        imageCard13 = findViewById(R.id.imageCard_13_levelthree_mirror_five);
        imageCard14 = findViewById(R.id.imageCard_14_levelthree_mirror_five);
        imageCard15 = findViewById(R.id.imageCard_15_levelthree_mirror_five);
        imageCard16 = findViewById(R.id.imageCard_16_levelthree_mirror_five);
        imageCard17 = findViewById(R.id.imageCard_17_levelthree_mirror_five);
        imageCard18 = findViewById(R.id.imageCard_18_levelthree_mirror_five);
        imageCard19 = findViewById(R.id.imageCard_19_levelthree_mirror_five);
        imageCard20 = findViewById(R.id.imageCard_20_levelthree_mirror_five);

        // Initialize the Handler
        handler = new Handler();

        // initially Invisible ProgressBar & TextView(Time)
        timeBar.setVisibility(View.INVISIBLE);
        timeText.setVisibility(View.INVISIBLE);

        // One editor is created here and reused for every record write below; each write ends in
        // commit, which saves synchronously.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();

        // obtain SharedPreferences levels and time best in seconds
        gameLevel = prefs.getString("GameLevel_Kids", "NULL");
        // There is one key per level, and a missing key reads as 0, the same as no record.
        easyBestSeconds = prefs.getInt("level3_MirrorE_sec_key", 0);
        normalBestSeconds = prefs.getInt("level3_MirrorN_sec_key", 0);
        hardBestSeconds = prefs.getInt("level3_MirrorH_sec_key", 0);

        // initialize sound and music
        flipSound = MediaPlayer.create(this, R.raw.flipcard1);
        // Each sound is started only when the mute preference is false at that moment, and all
        // four are released in onDestroy.
        matchSound = MediaPlayer.create(this, R.raw.matchingcards);
        winSound = MediaPlayer.create(this, R.raw.winning);
        failSound = MediaPlayer.create(this, R.raw.tryagainwrong);

        // Array for ImageViews
        cardViews = new ImageView[]{
                imageCard1, imageCard2, imageCard3, imageCard4, imageCard5,
                imageCard6, imageCard7, imageCard8, imageCard9, imageCard10,
                imageCard11, imageCard12, imageCard13, imageCard14, imageCard15,
                imageCard16, imageCard17, imageCard18, imageCard19, imageCard20};


        // Each card's tag is its position in cardViews. matchedIndices and the enable loops rely
        // on these positions lining up with cardImages, which the shuffle below reorders in place
        // because Arrays.asList is backed by the array.
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i].setTag(i);
        }

        // Shuffle the cardImages array
        Collections.shuffle(Arrays.asList(cardImages));

        // Loop through cardViews and set onClickListeners
        for (int i = 0; i < cardViews.length; i++) {
            // Copied into a final local so the anonymous listener can capture it; each listener
            // reads the face at this position of the shuffled array.
            final int position = i;

            cardViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ImageView clickedCard = cardViews[position];
                    int cardIndex = (int) v.getTag();

                    // cardIndex always equals position here, because each view's tag was set to its own
                    // position. The card's face is therefore shown on every accepted click.
                    if (cardImages[cardIndex] == cardImages[position]) {
                        clickedCard.setImageResource(cardImages[position]);
                    }

                    // pickState 1 means the next accepted tap is the first of a pair and 2 means
                    // it is the second; it flips on every accepted tap.
                    if (pickState == 1) {
                        if (!prefs.getBoolean("mute", false))
                            flipSound.start();
                        firstPickValue = cardImages[position];
                        pickState = 2;
                        firstIndex = cardIndex;
                        // Disabling the first card stops a second tap on the same card from
                        // counting as the pair's second pick and matching itself.
                        clickedCard.setEnabled(false);

                    } else if (pickState == 2) {
                        if (!prefs.getBoolean("mute",false))
                            flipSound.start();
                        secondPickValue = cardImages[position];
                        // pickState is reset here, before the delayed comparison runs, so the
                        // first tap after the board unlocks starts a new pair.
                        pickState = 1;
                        secondIndex = cardIndex;

                        // for disable all card views clicking temporarily while changing the following view after right/wrong pair selecting  & then enabling OnClick listener again
                        imageCard1.setEnabled(false);
                        imageCard2.setEnabled(false);
                        imageCard3.setEnabled(false);
                        imageCard4.setEnabled(false);
                        imageCard5.setEnabled(false);
                        imageCard6.setEnabled(false);
                        imageCard7.setEnabled(false);
                        imageCard8.setEnabled(false);
                        imageCard9.setEnabled(false);
                        imageCard10.setEnabled(false);
                        imageCard11.setEnabled(false);
                        imageCard12.setEnabled(false);
                        imageCard13.setEnabled(false);
                        imageCard14.setEnabled(false);
                        imageCard15.setEnabled(false);
                        imageCard16.setEnabled(false);
                        imageCard17.setEnabled(false);
                        imageCard18.setEnabled(false);
                        imageCard19.setEnabled(false);
                        imageCard20.setEnabled(false);

                        // Delaying the comparison by 100 ms lets the second face appear before a
                        // mismatch covers it again. The picked values and indices are read from
                        // fields, which cannot change while every card is disabled.
                        handler.postDelayed(new Runnable() {
                            public void run() {

                                // The values are drawable IDs, so two cards match when they show
                                // the same picture, whatever their positions.
                                if (firstPickValue == secondPickValue) {
                                    // extend the Normal and Hard time limits for every matched pair
                                    timeLimitNormal = timeLimitNormal + 5; // in Normal level --> 30 + 5 = 35 : means 5 sec jump
                                    timeLimitHard = timeLimitHard + 5;     // in Hard level --> 5 + 5 = 10 : means 5 sec jump

                                    if (!prefs.getBoolean("mute", false))
                                        matchSound.start();
                                    // track the indices of matched pairs
                                    matchedIndices.add(firstIndex);
                                    // Matched cards stay disabled, so no index is added twice; two
                                    // indices per pair make the list reach 20, cardImages.length,
                                    // after the tenth pair.
                                    matchedIndices.add(secondIndex);

                                    // check number of matched index cards for CompleteTask number
                                    if (matchedIndices.size() == cardImages.length) {
                                        // Clearing gameActive makes the timer thread leave its
                                        // loop at its next check, so the time shown in the dialogs
                                        // below stops advancing.
                                        gameActive = false;
                                        // End your game here!
                                        // show new record alert dialog when Easy level is less than previous level records time
                                        if (gameLevel.equals(levelEasy)) {
                                            // Example: with a stored best of 40, a finish at 35
                                            // saves 35 and shows the record dialog, while a finish
                                            // at 40 or more goes to showLevelCompleted. A stored 0
                                            // is always replaced.
                                            if (easyBestSeconds == 0 || easyBestSeconds > timerSeconds) {

                                                if (!prefs.getBoolean("mute", false))
                                                    winSound.start();
                                                // put key,value pair into SharedPreferences with new seconds time in level-3 Easy
                                                editor.putInt("level3_MirrorE_sec_key", timerSeconds);
                                                // hideleveleasy is written in the same commit as the
                                                // new time.
                                                editor.putInt("hideleveleasy", 13);
                                                editor.commit();

                                                // OK opens PictureMatch_Second_Activity and finishes
                                                // this activity, removing the finished board from
                                                // the back stack.
                                                new ButtonsDialog(PictureMatch_LevelThree_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .withAllFeatures()
                                                        .setTitle("LEVEL-3 NEW RECORD !")
                                                        .trophyActivated()
                                                        .sadFaceNonActivated()
                                                        .setMessage("Excellent With in " + timerSeconds + " sec")
                                                        .setSubtitle(" Easy Level-3 Completed")
                                                        .showAnimation()
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();

                                            } else {
                                                showLevelCompleted();
                                            }
                                        }
                                        // These are separate ifs rather than else-if; because
                                        // gameLevel can equal at most one name, at most one branch
                                        // runs.
                                        if (gameLevel.equals(levelNormal)) {
                                            // Same rule as Easy, but it uses the Normal best and
                                            // key; 0 counts as no record.
                                            if (normalBestSeconds == 0 || normalBestSeconds > timerSeconds) {

                                                if (!prefs.getBoolean("mute", false))
                                                    winSound.start();
                                                // put key,value pair into SharedPreferences with new seconds time in level-3 Normal
                                                editor.putInt("level3_MirrorN_sec_key", timerSeconds);
                                                // hidelevelnormal is written in the same commit as
                                                // the new Normal time.
                                                editor.putInt("hidelevelnormal", 13);
                                                editor.commit();

                                                new ButtonsDialog(PictureMatch_LevelThree_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .withAllFeatures()
                                                        .setTitle("LEVEL-3 NEW RECORD !")
                                                        .trophyActivated()
                                                        .showAnimation()
                                                        .sadFaceNonActivated()
                                                        .setMessage("Excellent With in " + timerSeconds + " sec")
                                                        .setSubtitle(" Normal Level-3 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();

                                            } else {
                                                showLevelCompleted();
                                            }

                                        }
                                        //show new record alert dialog when currentlevel time is less than previous level records time
                                        if (gameLevel.equals(levelHard)) {
                                            // Same rule as Easy, but it uses the Hard best and
                                            // key; 0 counts as no record.
                                            if (hardBestSeconds == 0 || hardBestSeconds > timerSeconds) {
                                                if (!prefs.getBoolean("mute", false))
                                                    winSound.start();
                                                // put key,value pair into SharedPreferences with new seconds time in level-3 Hard
                                                editor.putInt("level3_MirrorH_sec_key", timerSeconds);
                                                // hidelevelhard is written in the same commit as the
                                                // new Hard time.
                                                editor.putInt("hidelevelhard", 13);
                                                editor.commit();

                                                new ButtonsDialog(PictureMatch_LevelThree_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .withAllFeatures()
                                                        .setTitle("LEVEL-3 NEW RECORD !")
                                                        .trophyActivated()
                                                        .showAnimation()
                                                        .sadFaceNonActivated()
                                                        .setMessage("Excellent With in " + timerSeconds + " sec")
                                                        .setSubtitle(" Hard Level-3 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();

                                            } else {
                                                showLevelCompleted();
                                            }
                                        }
                                    }

                                } else {
                                    // play fail sound
                                    if (!prefs.getBoolean("mute", false))
                                        failSound.start();

                                    // On a mismatch every unmatched card is turned face down, not
                                    // only the two that were picked; matched cards keep their
                                    // faces.
                                    for (int i = 0; i < cardViews.length; i++) {
                                        if (!matchedIndices.contains(i)) {
                                            cardViews[i].setImageResource(R.drawable.picturematch_card_view);
                                        }
                                    }

                                }

                                // enable Onclick Listener of the unmatched card views
                                for (int i = 0; i < cardViews.length; i++) {
                                    // Matched cards stay disabled for the rest of the round, and
                                    // all others, including the mismatched pair, become tappable
                                    // again.
                                    cardViews[i].setEnabled(!matchedIndices.contains(i));
                                }

                            }
                        }, 100);  // delay in millis seconds
                    }
                }
            });
        }

        // time/sec limit and message
        ButtonsDialog startTimeDialog = new ButtonsDialog(PictureMatch_LevelThree_Mirror_Match.this, ButtonsDialog.Orientation.VERTICAL)
                .withAllFeatures()
                .setTitle("Time : " + timerSeconds + " sec to Memorize")
                .showAnimation()
                .sadFaceNonActivated()
                .notCancelable();
        startTimeDialog.setSavedInstanceState(savedInstanceState);
        startTimeDialog.singleButton();

        // The dialog is built notCancelable, so this button is the only way the round starts.
        startTimeDialog
                .setButtonListener(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Code to be executed when the dialog button is clicked

                        if (gameLevel.equals(levelEasy)) {
                            // Easy has no bar: the text shows the seconds over 0, and counting
                            // stops at timeLimitMax without a time-out dialog.
                            timeText.setVisibility(View.VISIBLE);
                            // create a new thread for the timer animation
                            Thread timerThread = new Thread(new Runnable() {
                                public void run() {
                                    // gameActive is set true here, on the timer thread, just
                                    // before the loop first reads it.
                                    gameActive = true;

                                    // Each pass takes about one second. The loop ends when a win
                                    // clears gameActive or when timerSeconds reaches 180.
                                    while (gameActive && timerSeconds < timeLimitMax) {
                                        // Trace: from 5, the first five passes give 4, 3, 2, 1 and
                                        // 0, and reaching 0 turns countingDown off, so the sixth
                                        // pass gives 1 and the count keeps rising from there.
                                        if (countingDown && timerSeconds > minSeconds) {
                                            timerSeconds--;
                                            if (timerSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else if (timerSeconds <= timeLimitMax) {
                                            // After the countdown, this branch adds 1 each pass;
                                            // inside the loop its condition always holds, because
                                            // the loop already requires a value below
                                            // timeLimitMax.
                                            timerSeconds++;
                                        }

                                        // update the timer text on the UI thread
                                        handler.post(new Runnable() {
                                            // Views may only be changed on the main thread.
                                            // handler was created in onCreate, so its looper is
                                            // the main one, and each value is posted through it.
                                            public void run() {
                                                timeText.setText("Time : " + timerSeconds + "/" + 0);
                                            }
                                        });

                                        try {
                                            // One second of sleep per pass makes each step of
                                            // timerSeconds roughly one second; an interrupt only
                                            // prints the trace, and the loop carries on.
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });

                            // No reference to the thread is kept; it stops only through gameActive
                            // or its own limit.
                            timerThread.start();

                            // Hide the images after 5 seconds
                            handler.postDelayed(new Runnable() {
                                // Runs on the main thread through handler, and onDestroy removes
                                // it if the activity is destroyed before it fires.
                                public void run() {
                                    for (ImageView imageView : cardViews) {
                                        imageView.setImageResource(R.drawable.picturematch_card_view);
                                        imageView.setEnabled(true);
                                    }

                                }
                            }, 5000); // 5 seconds in milliseconds
                        } else if (gameLevel.equals(levelNormal)) {

                            // Normal shows both the bar and the text, and its limit starts at 30
                            // seconds.
                            timeBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);

                            Thread timerThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    gameActive = true;
                                    // The loop stops when timerSeconds reaches timeLimitNormal or
                                    // gameActive is cleared. With 30 plus 5 per pair, three
                                    // matches before the count reaches 30 move the limit to 45.
                                    while (gameActive && timerSeconds < timeLimitNormal) {
                                        if (countingDown && timerSeconds > minSeconds) {
                                            timerSeconds--;
                                            if (timerSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else if (timerSeconds <= timeLimitNormal) {
                                            // Increment the timer
                                            timerSeconds++;
                                        }

                                        // The posted task reads timerSeconds and the limit when it
                                        // runs on the main thread, so it can show a value newer
                                        // than the one this pass produced.
                                        handler.post(new Runnable() {
                                            public void run() {

                                                // update the progress bar
                                                timeBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                // The max is reset on each tick so that a limit
                                                // raised by a match rescales the bar; at 12 seconds
                                                // with a limit of 35, the bar is about a third full.
                                                timeBar.setMax(timeLimitNormal);
                                                timeBar.setProgress(timerSeconds);

                                                timeText.setText("Time : " + timerSeconds + "/" + timeBar.getMax());

                                                // Reaching the limit ends the round: gameActive is
                                                // cleared so the timer thread stops, and the dialog
                                                // offers a fresh start or exit.
                                                if (timerSeconds >= timeLimitNormal) {
                                                    if (!prefs.getBoolean("mute", false))
                                                        failSound.start();
                                                    gameActive = false;
                                                    new ButtonsDialog(PictureMatch_LevelThree_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .withAllFeatures()
                                                            .setTitle(" TIME OUT ")
                                                            .showAnimation()
                                                            .sadFaceNonActivated()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setSubtitle("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // New Game starts this same activity again and
                                                                    // finishes the current one, so the new instance gets
                                                                    // a fresh shuffle and fresh timer fields.
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_LevelThree_Mirror_Match.class));
                                                                    finish();
                                                                }
                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Exit only finishes this activity, which returns to
                                                                    // the previous screen in the back stack.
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
                            });

                            timerThread.start();

                            // Hide the images after 5 seconds
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    for (ImageView imageView : cardViews) {
                                        imageView.setImageResource(R.drawable.picturematch_card_view);
                                        imageView.setEnabled(true);
                                    }

                                }
                            }, 5000); // 5 seconds in milliseconds

                        } else if (gameLevel.equals(levelHard)) {
                            // Hard starts with a limit of only 5 seconds, counted once the
                            // countdown has reached 0.
                            timeBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);

                            Thread timerThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    gameActive = true;
                                    // Unlike Normal, this loop runs while timerSeconds is at most
                                    // the limit, so after reaching the limit it makes one more
                                    // pass unless the posted task has cleared gameActive first.
                                    while (gameActive && timerSeconds <= timeLimitHard) {
                                        if (countingDown && timerSeconds > minSeconds) {
                                            timerSeconds--;
                                            if (timerSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else if (timerSeconds <= timeLimitHard) {
                                            // Increment the timer
                                            timerSeconds++;
                                        }

                                        handler.post(new Runnable() {
                                            public void run() {

                                                // update the progress bar & Time in sec
                                                timeBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                timeBar.setMax(timeLimitHard);
                                                timeBar.setProgress(timerSeconds);

                                                timeText.setText("Time : " + timerSeconds + "/" + timeBar.getMax());


                                                // Example: with a limit of 5 and no match yet, the
                                                // count reaches 5 about nine seconds after the start
                                                // tap, roughly four seconds after the faces are
                                                // hidden; each match adds 5 more.
                                                if (timerSeconds >= timeLimitHard) {
                                                    if (!prefs.getBoolean("mute", false))
                                                        failSound.start();
                                                    gameActive = false;
                                                    new ButtonsDialog(PictureMatch_LevelThree_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .withAllFeatures()
                                                            .setTitle(" TIME OUT ")
                                                            .showAnimation()
                                                            .sadFaceNonActivated()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setSubtitle("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_LevelThree_Mirror_Match.class));
                                                                    finish();
                                                                }
                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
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
                            });

                            timerThread.start();

                            // Hide the images after 5 seconds
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    for (ImageView imageView : cardViews) {
                                        imageView.setImageResource(R.drawable.picturematch_card_view);
                                        imageView.setEnabled(true);
                                    }

                                }
                            }, 5000); // 5 seconds in milliseconds
                        }

                        // This runs right after the timer thread and the hide task are scheduled.
                        // The faces show at once, locked against taps, and the posted task turns
                        // them face down and unlocks them 5000 ms later.
                        for (int i = 0; i < cardViews.length; i++) {
                            cardViews[i].setImageResource(cardImages[i]);
                            cardViews[i].setEnabled(false);
                        }

                    }
                })).show();
    }

    // show the game level in the action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The level name is shown through a custom TextView set as the item's action view, so it
        // appears as bold white text and not as a plain menu title.
        TextView levelTextView = new TextView(this);
        levelTextView.setText(gameLevel);
        levelTextView.setTextColor(getResources().getColor(R.color.white));
        levelTextView.setPadding(5, 0, 5, 0);

        levelTextView.setTypeface(null, Typeface.BOLD);
        levelTextView.setTextSize(20);

        MenuItem menuItem = menu.add(Menu.NONE, 0, 1, gameLevel);
        menuItem.setActionView(levelTextView);
        // SHOW_AS_ACTION_ALWAYS keeps the item in the bar instead of the overflow menu.
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Returning true lets the menu be displayed.
        return true;
    }


    /**
     * Ends a won round that did not beat the stored best: it plays the win sound unless muted and
     * shows the final time. New Game opens PictureMatch_Second_Activity and Exit opens
     * PictureMatch_MainActivity, and both finish this activity. No preference is written here, so
     * the stored best stays as it was.
     */
    final void showLevelCompleted() {

        if (!prefs.getBoolean("mute",false))
            winSound.start();

        // display congratulations message
        new ButtonsDialog(PictureMatch_LevelThree_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                .withAllFeatures()
                .setTitle("LEVEL-3 COMPLETED")
                .trophyActivated()
                .showAnimation()
                .sadFaceNonActivated()
                .setMessage("Congratualtions You Win! \nLevel-3 with in " + timerSeconds + " sec")
                .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                        finish();
                    }
                }))
                .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                        finish();
                    }
                })).show();

    }


    // Define what to do when user click android's onBack Button
    @Override
    public void onBackPressed() {

        // alert dialog for exiting the game
        if (!prefs.getBoolean("mute",false))
            failSound.start();

        // super.onBackPressed is not called, so back alone never closes the activity, and the
        // timer keeps running while this dialog is open. Yes clears gameActive, opens
        // PictureMatch_MainActivity and finishes.
        new ButtonsDialog(PictureMatch_LevelThree_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                .withAllFeatures()
                .setTitle("EXIT ?")
                .trophyActivated()
                .showAnimation()
                .sadFaceNonActivated()
                .cancelable()
                .setMessage("Are you sure you want to quit the Game")
                .setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                        gameActive = false;
                        finish();
                    }
                })).setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Setting true only matters while the timer thread is still in its loop;
                        // it does not start a new thread.
                        gameActive = true;

                    }
                })).show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer thread and the pending card tasks, and frees the sounds.
        gameActive = false;
        // Passing null removes every pending callback and message on this handler, including the
        // 5000 ms hide task, a pending pair check and queued timer updates.
        handler.removeCallbacksAndMessages(null);
        // The players are released after the callbacks are removed, so tasks that were already
        // queued cannot start a released sound.
        flipSound.release();
        matchSound.release();
        winSound.release();
        failSound.release();
    }
}
