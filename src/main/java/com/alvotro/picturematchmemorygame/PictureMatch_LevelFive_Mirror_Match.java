/*
 * Runs one level of a picture-matching memory game on a grid of 28 card views, showing a banner ad
 * only when a network connection is present. onCreate shuffles the picture ids, wires a tap
 * handler to every card and opens a start dialog. Confirming that dialog starts a background timer
 * thread for the stored difficulty and shows all faces for ten seconds before covering them. Taps
 * move through a two-step turn: the second tap locks the board, and a 100 ms delayed task compares
 * the two picture ids, keeps matches face up and covers the rest. The timer thread and the UI
 * thread share timerSeconds, the time limits and the volatile gameRunning flag, and every screen
 * change goes through the Handler made on the main thread.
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
 * Activity that holds the whole game state in fields, which the anonymous listeners and runnables
 * made in onCreate read and write directly. There is one game per activity instance, and New Game
 * starts over by launching a fresh instance of this class.
 */
public class PictureMatch_LevelFive_Mirror_Match extends FragmentActivity {

    /**
     * Shown only in Normal and Hard, where it fills toward the current time limit. It starts
     * invisible in onCreate.
     */
    ProgressBar progressBar;
    /**
     * Starts invisible and is made visible once the start dialog is confirmed for any of the three
     * levels.
     */
    TextView timerText;
    private AdView adView;
    /**
     * Set to GONE when offline so the banner takes no layout space.
     */
    FrameLayout adContainer;
    /**
     * Card views 0 to 27, looked up from the layout in onCreate. They are also reached through
     * cardViews by index, and the second-tap handler disables each of them by name.
     */
    ImageView cardView0;
    ImageView cardView1;
    ImageView cardView2;
    ImageView cardView3;
    ImageView cardView4;
    ImageView cardView5;
    ImageView cardView6;
    ImageView cardView7;
    ImageView cardView8;
    ImageView cardView9;
    ImageView cardView10;
    ImageView cardView11;
    ImageView cardView12;
    ImageView cardView13;
    ImageView cardView14;
    ImageView cardView15;
    ImageView cardView16;
    ImageView cardView17;
    ImageView cardView18;
    ImageView cardView19;
    ImageView cardView20;
    ImageView cardView21;
    ImageView cardView22;
    ImageView cardView23;
    ImageView cardView24;
    ImageView cardView25;
    ImageView cardView26;
    ImageView cardView27;

    /**
     * Card indexes of the first and second tap of the current turn. Both are added to
     * matchedIndices when their pictures match.
     */
    int firstIndex;
    int secondIndex;

    /**
     * Drawable ids of the two tapped cards. Equal ids mean a match, because each id occurs exactly
     * twice in pictureResources.
     */
    int firstPictureValue;
    int secondPictureValue;

    /**
     * Created in onCreate and released in onDestroy. Each one is started only while the "mute"
     * preference is false.
     */
    MediaPlayer winSound;
    MediaPlayer loseSound;
    MediaPlayer clickSound;
    MediaPlayer matchSound;

    /**
     * Best completion times in seconds, loaded from preferences. A value of 0 means no record is
     * stored yet, so any finish on that level saves a new record.
     */
    int bestNormalTime;
    int bestEasyTime;
    int bestHardTime;

    /**
     * Created in onCreate on the main thread, so runnables posted to it run on the UI thread. The
     * timer thread relies on this to update views.
     */
    Handler handler;

    /**
     * The single editor taken from these prefs is kept for the whole activity and committed each
     * time a new record is saved.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * The three names are compared with the stored "GameLevel_Kids" value to pick the timer mode
     * and the record keys.
     */
    String easyLevelName = "Easy";

    String hardLevelName = "Hard";

    String normalLevelName = "Normal";

    /**
     * Indexes of cards already matched, added two at a time. When its size reaches 28 the game
     * ends. Cards listed here stay face up and disabled. contains(i) autoboxes i to compare it
     * with the stored Integers.
     */
    ArrayList<Integer> matchedIndices = new ArrayList<>();

    /**
     * Difficulty name read in onCreate. It defaults to "NULL" when unset, which matches none of
     * the three level names.
     */
    String gameLevel;

    /**
     * 28 drawable ids: fourteen distinct pictures, each listed twice, one per card. The array is
     * shuffled in place in onCreate, after which card index i shows pictureResources[i].
     */
    Integer[] pictureResources =  new Integer[] {
            R.drawable.horse, R.drawable.cow, R.drawable.crab, R.drawable.starfish, R.drawable.ladybug, R.drawable.pepper,R.drawable.avocado,
            R.drawable.horse, R.drawable.cow, R.drawable.crab, R.drawable.starfish, R.drawable.ladybug, R.drawable.pepper,R.drawable.avocado,
            R.drawable.horse1, R.drawable.cow1, R.drawable.crab1, R.drawable.starfish1, R.drawable.ladybug1, R.drawable.pepper1,R.drawable.avocado1,
            R.drawable.horse1, R.drawable.cow1, R.drawable.crab1, R.drawable.starfish1, R.drawable.ladybug1, R.drawable.pepper1,R.drawable.avocado1
    };

    /**
     * Card views in index order, so position i here matches view tag i and pictureResources[i].
     */
    ImageView cardViews[];
    /**
     * Holds 1 while waiting for a turn's first tap and 2 while waiting for the second.
     */
    int turnState = 1;

    // counts down during the memorize phase, then counts up
    int timerSeconds = 10;
    /**
     * Stays true through the opening ten-second countdown. It flips to false when timerSeconds
     * reaches minSeconds, and from then on the timer threads count up.
     */
    boolean countingDown = true;
    /**
     * Upper bound for the Easy timer loop, which has no time-out dialog. The loop simply stops
     * when timerSeconds reaches 280.
     */
    int maxSeconds = 280;
    /**
     * Time-out limits for Hard and Normal. Each match adds 5 to both. With 14 pairs, Hard can grow
     * from 10 toward 80 and Normal from 30 toward 100 seconds.
     */
    int hardTimeLimit = 10;
    int normalTimeLimit = 30;
    /**
     * Floor of the countdown. Reaching it switches the timer to counting up.
     */
    int minSeconds = 0;

    /**
     * Shared between the UI thread and the timer thread. It is volatile so the loop sees a false
     * written from the completion check, the back dialog or onDestroy.
     */
    volatile boolean gameRunning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which look up views in this layout.
        setContentView(R.layout.pm_activity_level_five);

        /** admob banner ad */
        adContainer = (FrameLayout) this.findViewById(R.id.bannerga);

        // start  - check internet connectivity
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check runs
        // before isConnectedOrConnecting.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        // end check Internet connectivity

        if (isConnected) {
            //start - ad showing code
            adContainer.setVisibility(View.VISIBLE);  // show banner ad on screen
            // The AdView is only looked up and loaded when connected. Offline, adView stays null
            // and the container is hidden.
            adView = (AdView) findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            adView.loadAd(adRequest);
            // ad showing code -end
        } else {
            adContainer.setVisibility(View.GONE); // hide banner ad
        }

        progressBar = (ProgressBar)findViewById(R.id.pbbar);
        timerText = (TextView) findViewById(R.id.timer);
        cardView0 = (ImageView) findViewById(R.id.card_view_0);
        cardView1 = (ImageView) findViewById(R.id.card_view_1);
        cardView2 = (ImageView) findViewById(R.id.card_view_2);
        cardView3 = (ImageView) findViewById(R.id.card_view_3);
        cardView4 = (ImageView) findViewById(R.id.card_view_4);
        cardView5 = (ImageView) findViewById(R.id.card_view_5);
        cardView6 = (ImageView) findViewById(R.id.card_view_6);
        cardView7 = (ImageView) findViewById(R.id.card_view_7);
        cardView8 = (ImageView) findViewById(R.id.card_view_8);
        cardView9 = (ImageView) findViewById(R.id.card_view_9);
        cardView10 = (ImageView) findViewById(R.id.card_view_10);
        cardView11 = (ImageView) findViewById(R.id.card_view_11);
        cardView12 = (ImageView) findViewById(R.id.card_view_12);
        cardView13 = (ImageView) findViewById(R.id.card_view_13);
        cardView14 = (ImageView) findViewById(R.id.card_view_14);
        cardView15 = (ImageView) findViewById(R.id.card_view_15);
        cardView16 = (ImageView) findViewById(R.id.card_view_16);
        cardView17 = (ImageView) findViewById(R.id.card_view_17);
        cardView18 = (ImageView) findViewById(R.id.card_view_18);
        cardView19 = (ImageView) findViewById(R.id.card_view_19);
        cardView20 = (ImageView) findViewById(R.id.card_view_20);
        cardView21 = (ImageView) findViewById(R.id.card_view_21);
        cardView22 = (ImageView) findViewById(R.id.card_view_22);
        cardView23 = (ImageView) findViewById(R.id.card_view_23);
        cardView24 = (ImageView) findViewById(R.id.card_view_24);
        cardView25 = (ImageView) findViewById(R.id.card_view_25);
        cardView26 = (ImageView) findViewById(R.id.card_view_26);
        cardView27 = (ImageView) findViewById(R.id.card_view_27);

        handler = new Handler();
        // Both stay hidden until the start dialog is confirmed. Easy later shows only the timer
        // text, while Normal and Hard show both.
        progressBar.setVisibility(View.INVISIBLE);
        timerText.setVisibility(View.INVISIBLE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        // The default "NULL" matches no level name. In that case no branch of the start dialog
        // runs, no timer starts and no delayed task ever covers the cards.
        gameLevel = prefs.getString("GameLevel_Kids", "NULL");
        // One key per difficulty. Each reads 0 when that level has never been completed.
        bestEasyTime = prefs.getInt("level5_MirrorE_sec_key", 0);
        bestNormalTime = prefs.getInt("level5_MirrorN_sec_key", 0);
        bestHardTime = prefs.getInt("level5_MirrorH_sec_key", 0);

        /** create mediaplayer and attach sound file from raw directory*/
        clickSound = MediaPlayer.create(this, R.raw.click_sound);
        // One player per sound. Each is restarted with start() on every event and freed in
        // onDestroy.
        matchSound = MediaPlayer.create(this, R.raw.match_sound);
        loseSound = MediaPlayer.create(this, R.raw.wrong_sound);
        winSound = MediaPlayer.create(this, R.raw.win_sound);

        // The order here defines card indexes 0 to 27.
        cardViews = new ImageView[]  {cardView0,cardView1,cardView2,cardView3,cardView4,cardView5,cardView6,cardView7,cardView8,cardView9,cardView10,cardView11,cardView12, cardView13,
                cardView14,cardView15,cardView16,cardView17,cardView18,cardView19,cardView20,cardView21,cardView22,cardView23,cardView24,cardView25,cardView26,cardView27};

        for (int i = 0; i < cardViews.length; i++) {
            // The tag carries the card's index, so the shared click logic can look up the card's
            // picture.
            cardViews[i].setTag(i);
        }

        // Arrays.asList is backed by the array, so shuffling the list reorders pictureResources
        // itself. This must happen before any face is shown, because faces are read by index.
        Collections.shuffle(Arrays.asList(pictureResources));

        for (int i = 0; i < cardViews.length; i++) {
            // Captured so each listener knows its own view. It equals the tag read below.
            final int position = i;

            cardViews[position].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final ImageView currentCardView = cardViews[position];

                    // Same value as position. It indexes pictureResources and is recorded as
                    // firstIndex or secondIndex.
                    int cardIndex = (Integer) view.getTag();

                    if (pictureResources[cardIndex] == pictureResources[cardIndex]){
                        // Reveals the tapped card's picture before the turn state is examined.
                        currentCardView.setImageResource(pictureResources[cardIndex]);
                    }

                    // First tap of a turn: store the picture and index, then disable this card so
                    // tapping it again cannot count as its own pair.
                    if (turnState == 1) {
                        if (!prefs.getBoolean("mute", false)) {
                            clickSound.start();
                        }
                        firstPictureValue = pictureResources[cardIndex];
                        turnState = 2;
                        firstIndex = cardIndex;
                        currentCardView.setEnabled(false);

                    } else if (turnState == 2) {
                        if (!prefs.getBoolean("mute", false)) {
                            clickSound.start();
                        }
                        secondPictureValue = pictureResources[cardIndex];
                        // Reset right away, so the tap that follows the comparison starts a new
                        // turn.
                        turnState = 1;
                        secondIndex = cardIndex;

                        // Every card is locked, matched or not, so no tap lands while the
                        // comparison below is pending. The delayed task re-enables the unmatched
                        // ones.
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
                        cardView24.setEnabled(false);
                        cardView25.setEnabled(false);
                        cardView26.setEnabled(false);
                        cardView27.setEnabled(false);

                        // Runs 100 ms later on the UI thread, so the second face is drawn before a
                        // miss covers the cards again. Example: indexes 3 and 17 holding the same
                        // drawable id are both added to matchedIndices, while different ids cover
                        // every unmatched card.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (firstPictureValue == secondPictureValue) {
                                    // A match adds 5 seconds to the Normal and Hard limits. The
                                    // timer threads read these limits on every pass, so the extra
                                    // time applies from the next second.
                                    normalTimeLimit = normalTimeLimit + 5;
                                    hardTimeLimit = hardTimeLimit + 5;

                                    if (!prefs.getBoolean("mute", false)) {
                                        matchSound.start();
                                    }

                                    matchedIndices.add(firstIndex);
                                    matchedIndices.add(secondIndex);

                                    // All 28 indexes matched means the board is complete. Setting
                                    // gameRunning false makes the timer loop exit at its next
                                    // check.
                                    if (matchedIndices.size() == cardViews.length) {

                                        gameRunning = false;

                                        // Record rule per level: if no best is stored (0) or the
                                        // best is larger than this time, a new record is saved.
                                        // Example: with a best of 45, a 40-second finish saves 40,
                                        // while a 50-second finish shows the plain win dialog and
                                        // saves nothing.
                                        if (gameLevel.equals(easyLevelName)) {
                                            if (bestEasyTime != 0 && bestEasyTime <= timerSeconds) {
                                                showWinDialog();
                                            } else {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                // Stores the time and fixed values under the Easy
                                                // keys. commit writes synchronously, before the
                                                // dialog appears.
                                                prefsEditor.putInt("level5_MirrorE_sec_key", timerSeconds);
                                                prefsEditor.putInt("level5_MirrorEasy", 171);
                                                prefsEditor.putInt("hideleveleasy", 15);
                                                prefsEditor.commit();
                                                // OK opens PictureMatch_First_Activity and closes
                                                // this activity.
                                                new ButtonsDialog(PictureMatch_LevelFive_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL).setHeaderColor().setTitle("LEVEL-5 NEW RECORD !").setTitleStyle().setHeaderIcon()
                                                        .setMessage("Excellent With in " + timerSeconds + " sec")
                                                        .setTopTitle(" Easy Level-5 Completed").tintButtons()
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_First_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();

                                            }
                                        }

                                        // Same record rule for Normal, using its own keys.
                                        if (gameLevel.equals(normalLevelName)) {
                                            if (bestNormalTime != 0 && bestNormalTime <= timerSeconds) {
                                                showWinDialog();
                                            } else {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                prefsEditor.putInt("level5_MirrorN_sec_key", timerSeconds);
                                                prefsEditor.putInt("level5_MirrorNormal", 171);
                                                prefsEditor.putInt("hidelevelnormal", 15);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_LevelFive_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL).setHeaderColor().setTitle("LEVEL-5 NEW RECORD !").setTitleStyle().tintButtons().setHeaderIcon()
                                                        .setMessage("Excellent With in " + timerSeconds + " sec")
                                                        .setTopTitle(" Normal Level-5 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_First_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();
                                            }
                                        }

                                        // Same record rule for Hard. This branch writes the time
                                        // and "hidelevelhard" only.
                                        if (gameLevel.equals(hardLevelName)) {
                                            if (bestHardTime != 0 && bestHardTime <= timerSeconds) {
                                                showWinDialog();
                                            } else {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                prefsEditor.putInt("level5_MirrorH_sec_key", timerSeconds);
                                                prefsEditor.putInt("hidelevelhard", 15);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_LevelFive_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL).setHeaderColor().setTitle("LEVEL-5 NEW RECORD !").setTitleStyle().tintButtons().setHeaderIcon()
                                                        .setMessage("Excellent With in " + timerSeconds + " sec")
                                                        .setTopTitle(" Hard Level-5 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_First_Activity.class));
                                                                finish();
                                                            }
                                                        })).show();

                                            }
                                        }

                                    }
                                } else {
                                    // Miss: play the wrong sound if not muted, then cover the
                                    // cards.
                                    if (!prefs.getBoolean("mute", false)) {
                                        loseSound.start();
                                    }
                                    // Covers every card not yet matched, including the two just
                                    // tapped, so earlier matches stay visible.
                                    for (int i = 0; i < cardViews.length; i++) {
                                        if (!matchedIndices.contains(i)) {
                                            cardViews[i].setImageResource(R.drawable.tranform);
                                        }
                                    }
                                }
                                // Runs after both outcomes and re-enables every unmatched card.
                                for (int i = 0; i < cardViews.length; i++) {
                                    cardViews[i].setEnabled(!matchedIndices.contains(i));
                                }
                            }
                        }, 100);
                    }
                }
            });
        }
        // Start dialog. Nothing is timed or revealed until its positive button is pressed. The
        // onCreate bundle is handed to the dialog through setSavedInstanceState.
        new ButtonsDialog(PictureMatch_LevelFive_Mirror_Match.this, ButtonsDialog.Orientation.VERTICAL)
                .setHeaderColor()
                .setTitle("Time : 10 sec to Memorize")
                .tintButtons()
                .setHeaderIcon()
                .setDialogStyle()
                .setTopTitleStyle()
                .setSavedInstanceState(savedInstanceState)
                .setMessageStyle()
                .setPositiveButton(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Easy counts down ten seconds, then counts up with no time-out. The
                        // displayed limit is a fixed 0.
                        if (gameLevel.equals(easyLevelName)) {

                            timerText.setVisibility(View.VISIBLE);

                            /**Always use backgroundthread and handler to change UI*/
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    // Set on the timer thread itself, just before the loop, so the
                                    // flag is true from the first check.
                                    gameRunning = true;
                                    // Easy ends only on completion, on a confirmed back press, in
                                    // onDestroy, or when timerSeconds reaches maxSeconds.
                                    while (gameRunning && timerSeconds < maxSeconds) {

                                        // Example: starting at 10, passes 1 to 10 step down to 0,
                                        // and pass 10 clears countingDown. From pass 11 the value
                                        // climbs 1, 2, 3 and onward, once per second.
                                        if (countingDown && timerSeconds > minSeconds) {
                                            timerSeconds--;
                                            // starts adding one sec
                                            if (timerSeconds == minSeconds) {
                                                countingDown = false;
                                            }

                                        } else {
                                            if (timerSeconds <= maxSeconds) {
                                                timerSeconds++;
                                            }
                                        }
                                        // Views may only be touched on the UI thread, so the text
                                        // update is posted through the handler. The runnable reads
                                        // timerSeconds when it runs, not when it is posted.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                timerText.setText("Time : " + timerSeconds + "/" + "0");

                                            }
                                        });
                                        try {
                                            // One pass per second. An interrupt only prints the
                                            // stack trace, and the loop continues.
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            thread.start();

                            // Ten seconds after confirmation, covers and enables every card,
                            // lining up with the countdown reaching 0.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (ImageView card : cardViews) {
                                        card.setImageResource(R.drawable.tranform);
                                        card.setEnabled(true);
                                    }
                                }
                            }, 10000);


                        } else if (gameLevel.equals(normalLevelName)) {

                            // Normal shows both the bar and the text, and times out when
                            // timerSeconds reaches normalTimeLimit.
                            progressBar.setVisibility(View.VISIBLE);
                            timerText.setVisibility(View.VISIBLE);

                            /**Always use backgroundthread and handler to change UI*/
                            Thread thread = new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    gameRunning = true;
                                    // The loop runs while the time is at or below the limit.
                                    // Because each match raises the limit, the loop goes on longer
                                    // after every match.
                                    while (gameRunning && timerSeconds <= normalTimeLimit) {

                                        if (countingDown && timerSeconds > minSeconds) {
                                            timerSeconds--;
                                            // starts adding one sec
                                            if (timerSeconds == minSeconds) {
                                                countingDown = false;
                                            }

                                        } else {
                                            if (timerSeconds <= normalTimeLimit) {
                                                timerSeconds++;
                                            }
                                        }
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Max and progress are set again each second because
                                                // normalTimeLimit may have grown. Example: after one
                                                // match the limit is 35, and at 12 seconds the text
                                                // reads Time : 12/35. During the opening countdown
                                                // the bar shows the falling values 9 to 0.
                                                progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                progressBar.setMax(normalTimeLimit);
                                                progressBar.setProgress(timerSeconds);
                                                timerText.setText("Time : " + timerSeconds + "/" + progressBar.getMax());

                                                // The time-out check runs on the UI thread. It stops
                                                // the loop and offers a new game or exit.
                                                if (timerSeconds >= normalTimeLimit) {

                                                    if (!prefs.getBoolean("mute", false)) {
                                                        loseSound.start();
                                                    }
                                                    gameRunning = false;

                                                    new ButtonsDialog(PictureMatch_LevelFive_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL).setHeaderColor().setTitle(" TIME OUT ").tintButtons().setHeaderIcon()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setTopTitle("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // New Game relaunches this activity, which starts
                                                                    // over with a fresh shuffle, timer and limits.
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_LevelFive_Mirror_Match.class));
                                                                    finish();
                                                                }
                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Exit only closes this activity.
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
                            thread.start();

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (ImageView card : cardViews) {
                                        card.setImageResource(R.drawable.tranform);
                                        card.setEnabled(true);
                                    }
                                }
                            }, 10000);

                        } else if (gameLevel.equals(hardLevelName)) {

                            // Hard works like Normal but uses hardTimeLimit, which starts at 10.
                            // With no matches, the ten-second countdown plus ten seconds counting
                            // up reach the time-out about 20 seconds after confirmation.
                            progressBar.setVisibility(View.VISIBLE);
                            timerText.setVisibility(View.VISIBLE);

                            /**Always use backgroundthread and handler to change UI*/
                            Thread thread = new Thread(new Runnable() {

                                @Override
                                public void run() {

                                    gameRunning = true;
                                    while (gameRunning && timerSeconds <= hardTimeLimit) {

                                        if (countingDown && timerSeconds > minSeconds) {
                                            timerSeconds--;
                                            // starts adding one sec
                                            if (timerSeconds == minSeconds) {
                                                countingDown = false;
                                            }

                                        } else {
                                            if (timerSeconds <= hardTimeLimit) {
                                                timerSeconds++;
                                            }
                                        }
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                // Reset each second because matches raise
                                                // hardTimeLimit while the game runs.
                                                progressBar.setMax(hardTimeLimit);
                                                progressBar.setProgress(timerSeconds);
                                                timerText.setText("Time : " + timerSeconds + "/" + progressBar.getMax());
                                                if (timerSeconds >= hardTimeLimit) {
                                                    if (!prefs.getBoolean("mute", false)) {
                                                        loseSound.start();
                                                    }
                                                    gameRunning = false;

                                                    new ButtonsDialog(PictureMatch_LevelFive_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL).setHeaderColor().setTitle(" TIME OUT ").tintButtons().setHeaderIcon()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setTopTitle("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // New Game relaunches this activity, and Exit below
                                                                    // only closes it.
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_LevelFive_Mirror_Match.class));
                                                                    finish();
                                                                }
                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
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
                            });
                            thread.start();

                            // Ten seconds after confirmation, covers and enables every card,
                            // lining up with the end of the countdown.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (ImageView card : cardViews) {
                                        card.setImageResource(R.drawable.tranform);
                                        card.setEnabled(true);
                                    }
                                }
                            }, 10000);

                        }
                        // Runs right after the level branch, so all faces appear immediately,
                        // locked against taps. The delayed runnable covers and unlocks them 10
                        // seconds later.
                        for (int j = 0; j < cardViews.length; j++) {
                            // After the shuffle, pictureResources[j] is the face of card j.
                            cardViews[j].setImageResource(pictureResources[j]);
                            cardViews[j].setEnabled(false);
                        }
                    }
                })).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Builds a bold text view with the level name and uses it as the action view of an
        // always-shown menu item. gameLevel must already be loaded, which onCreate does before the
        // menu is created.
        TextView tv = new TextView(this);
        tv.setText(gameLevel);
        tv.setTextColor(getResources().getColor(R.color.blue));
        tv.setPadding(5, 0, 5, 0);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(20.0f);
        menu.add(0, 0, 1, gameLevel).setActionView(tv).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Win dialog for a finish that does not beat the stored best for its level, so nothing is
     * saved here.
     */
    final void showWinDialog() {

        if (!prefs.getBoolean("mute", false)) {
            winSound.start();
        }
        new ButtonsDialog(this, ButtonsDialog.Orientation.HORIZONTAL).setHeaderColor().setTitle("LEVEL-5 COMPLETED").setTitleStyle().tintButtons().setHeaderIcon()
                .setMessage("Congratualtions You Win! \nLevel-5 with in " + timerSeconds + " sec")
                .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // New Game goes to PictureMatch_First_Activity, and Exit below goes to
                        // PictureMatch_MainActivity. Both close this activity.
                        startActivity(new Intent(getApplicationContext(), PictureMatch_First_Activity.class));
                        finish();
                    }
                }))
                .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                        finish();
                    }
                }))
                .show();
    }

    /**
     * Replaces the default back action with a confirmation dialog. The timer keeps running while
     * the dialog is open, because gameRunning only changes when a button is pressed.
     */
    @Override
    public void onBackPressed() {

        if (!prefs.getBoolean("mute", false)) {
            loseSound.start();
        }

        new ButtonsDialog(PictureMatch_LevelFive_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL).setHeaderColor().setTitle("EXIT ?").setTitleStyle().tintButtons().setHeaderIcon()
                .setDialogStyle()
                .setMessage("Are you sure you want to quit the Game")
                .setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes opens PictureMatch_MainActivity, stops the timer loop and closes
                        // this activity.
                        startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                        gameRunning = false;
                        finish();
                    }
                }))
                .setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No sets the flag to true again, so a timer loop that is still running
                        // simply carries on.
                        gameRunning = true;
                    }
                })).show();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer thread and the pending card tasks, and frees the sounds.
        gameRunning = false;
        // Passing null removes every pending callback and message on this handler, including the
        // ten-second cover task and any 100 ms comparison.
        handler.removeCallbacksAndMessages(null);
        // Frees each player created in onCreate. None of them may be started after this point.
        clickSound.release();
        matchSound.release();
        loseSound.release();
        winSound.release();
    }
}
