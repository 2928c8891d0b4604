/*
 * Runs one round of a three-of-a-kind memory game on twelve image cards. Four pictures, each
 * placed three times, are shuffled onto the cards, shown face up for five seconds after the player
 * confirms the start dialog, then turned face down. Taps are collected three at a time through
 * turnState; the third tap locks every card, and a 100 ms delayed task either keeps the triple as
 * matched or turns every unmatched card back over. A background thread steps currentTime once a
 * second, first down to zero during the preview and then up, and posts display updates through the
 * main-thread handler; on Normal and Hard the main thread ends the game when the count reaches a
 * limit that each match raises by five. When all twelve cards are matched, the time is compared
 * with the best time stored in default shared preferences for the chosen level, saved if better,
 * and a dialog leads on to the next screen.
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
 * Holds all game state in fields shared by the click listeners, the delayed handler tasks and the
 * timer thread. The time-out dialog starts a new game by launching a fresh instance of this
 * activity, not by resetting these fields.
 */
public class PictureMatch_Levelone_Three_Match extends FragmentActivity {

    /**
     * Assigned and loaded only when onCreate finds a network; otherwise it stays null.
     */
    private AdView adView;
    /**
     * Hidden with GONE when offline, so the banner area takes no layout space.
     */
    FrameLayout adContainer;

    /**
     * Shown only on Normal and Hard. Its max is reset to the current limit on every tick, so the
     * bar rescales as matches extend the limit.
     */
    ProgressBar timeBar;
    TextView timeText;
    /**
     * True during the preview while currentTime counts down to minTime. Once the count reaches
     * minTime the flag drops, and the same counter then counts up as elapsed play time.
     */
    boolean countingDown = true;

    /**
     * Upper bound for the Easy timer loop. Easy has no time-out dialog, so its thread simply stops
     * stepping once the count reaches this value.
     */
    int maxTime = 120;
    /**
     * Floor of the preview countdown and the point where counting turns upward.
     */
    int minTime = 0;
    /**
     * Starts equal to the preview length. Once the countdown reaches 0, the count climbs back to 5
     * within about five ticks and times out, unless a match first adds five more seconds.
     */
    int hardTimeLimit = 5;
    /**
     * Normal limit in seconds, measured on the same counter. Like hardTimeLimit it grows by 5 on
     * every match, whatever level is being played.
     */
    int normalTimeLimit = 30;
    /**
     * Shared counter written only by the timer thread. It starts at the preview length, and the
     * win dialogs report it as the player's time.
     */
    int currentTime = 5;

    /**
     * volatile because the timer thread reads it in its loop condition while the main thread
     * clears it on a win, a time-out, an exit or destroy.
     */
    volatile boolean running = false;
    /**
     * Created on the main thread in onCreate, so every post and postDelayed through it runs on the
     * main thread. This is how the timer thread gets its view updates applied.
     */
    Handler handler;

    /**
     * Named individually only so they can be gathered into cards and locked one by one after a
     * third tap.
     */
    ImageView card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12;
    /**
     * A card's position in this array is its index everywhere: the view tag, the pictureIds slot
     * and the values kept in matchedIndices.
     */
    ImageView[] cards;

    /**
     * After shuffling, pictureIds[i] is the drawable shown on cards[i]. The triple check compares
     * these resource ids.
     */
    Integer[] pictureIds;
    /**
     * Each clip plays only when the mute preference is false, and all four are released in
     * onDestroy.
     */
    MediaPlayer tapSound, matchSound, winSound, mismatchSound;

    /**
     * Drawable ids of the three cards picked this turn. A turn matches only when all three ids are
     * equal.
     */
    int firstValue, secondValue, thirdValue;
    /**
     * Positions of this turn's picks, added to matchedIndices on a match.
     */
    int firstIndex, secondIndex, thirdIndex;

    /**
     * Only grows, three entries at a time, so reaching size 12 means every card is matched. Cards
     * listed here are never turned back over or re-enabled.
     */
    ArrayList<Integer> matchedIndices = new ArrayList<>();

    /**
     * Reset to 1 on the third tap, before the delayed check runs. Every card is disabled in
     * between, so no fourth tap can be recorded meanwhile.
     */
    int turnState = 1; // 1 = first card, 2 = second card, 3 = third card

    SharedPreferences prefs;
    /**
     * Created once and reused for every write. commit stores the writes synchronously.
     */
    SharedPreferences.Editor prefsEditor;

    /**
     * Read once at startup. Any value other than the three level names below leaves the timer
     * unstarted and skips the end-of-game dialogs.
     */
    String gameLevel;
    /**
     * Compared with gameLevel using equals, so the stored text must match exactly, including case.
     */
    String easyLevel = "Easy";
    String hardLevel = "Hard";
    String normalLevel = "Normal";

    /**
     * Best times per level, read once at start. A value of 0 is the getInt default and counts as
     * no record yet.
     */
    int bestNormalSeconds, bestEasySeconds, bestHardSeconds;

    /**
     * Sets up views, preferences, sounds and card listeners, shuffles the pictures, then shows the
     * start dialog. Nothing is revealed and no timer runs until the player confirms that dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.levelone_3card);

        adContainer = (FrameLayout) findViewById(R.id.adtpa);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and the null check treats
        // that case as offline.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        // Show the ad banner only when a network is available
        if (isConnected) {
            adContainer.setVisibility(View.VISIBLE);
            // AdMob
            adView = (AdView) findViewById(R.id.adViewThree);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // A plain request with no extra options; the banner loads asynchronously.
            adView.loadAd(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        timeBar = (ProgressBar) findViewById(R.id.timeBar);
        timeText = (TextView) findViewById(R.id.timeText);

        card1 = (ImageView) findViewById(R.id.card_image_one);
        card2 = (ImageView) findViewById(R.id.card_image_two);
        card3 = (ImageView) findViewById(R.id.card_image_three);
        card4 = (ImageView) findViewById(R.id.card_image_four);
        card5 = (ImageView) findViewById(R.id.card_image_five);
        card6 = (ImageView) findViewById(R.id.card_image_six);
        card7 = (ImageView) findViewById(R.id.card_image_seven);
        card8 = (ImageView) findViewById(R.id.card_image_eight);
        card9 = (ImageView) findViewById(R.id.card_image_nine);
        card10 = (ImageView) findViewById(R.id.card_image_ten);
        card11 = (ImageView) findViewById(R.id.card_image_eleven);
        card12 = (ImageView) findViewById(R.id.card_image_twelfth);

        // Kept hidden until the start dialog is confirmed and the level is known. Easy then shows
        // only the text.
        timeBar.setVisibility(View.INVISIBLE);
        timeText.setVisibility(View.INVISIBLE);

        // Preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        // Falls back to the text NULL when the key was never written, which matches none of the
        // three levels.
        gameLevel = prefs.getString("GameLevel_Kids", "NULL");

        // Best time keys
        bestEasySeconds = prefs.getInt("level1_ThreeE_sec_key", 0);
        bestNormalSeconds = prefs.getInt("level1_ThreeN_sec_key", 0);
        bestHardSeconds = prefs.getInt("level1_ThreeH_sec_key", 0);

        // Sounds
        tapSound = MediaPlayer.create(this, R.raw.tapsound);
        // MediaPlayer.create returns a prepared player, so start can be called directly on a tap.
        matchSound = MediaPlayer.create(this, R.raw.matchsound);
        winSound = MediaPlayer.create(this, R.raw.applause);
        mismatchSound = MediaPlayer.create(this, R.raw.mismatch);

        handler = new Handler();

        // Initialize card views
        cards = new ImageView[]{
                card1, card2, card3, card4,
                card5, card6, card7, card8,
                card9, card10, card11, card12
        };

        // Set tags
        for (int i = 0; i < cards.length; i++) {
            // The tag lets the click listener recover the card's position from the view it
            // receives.
            cards[i].setTag(i);
        }

        // Three copies of each of the four pictures, then shuffled
        pictureIds = new Integer[]{
                R.drawable.acorn_five,
                R.drawable.bearfacetwo,
                R.drawable.cnd,
                R.drawable.scientist,
                R.drawable.acorn_five,
                R.drawable.bearfacetwo,
                R.drawable.cnd,
                R.drawable.scientist,
                R.drawable.acorn_five,
                R.drawable.bearfacetwo,
                R.drawable.cnd,
                R.drawable.scientist
        };

        // Arrays.asList is backed by pictureIds, so shuffling the list reorders the array itself.
        // This in-place reordering is why pictureIds is an Integer array rather than an int array.
        Collections.shuffle(Arrays.asList(pictureIds));

        // Handle click
        for (int i = 0; i < cards.length; i++) {
            final ImageView card = cards[i];
            // Copied on each iteration so the anonymous listener can capture it. It equals the tag
            // value read back in onClick.
            int index = i;

            // Handles one tap: reveals the card, then records it as the first, second or third
            // pick of the turn according to turnState.
            card.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ImageView currentCard = cards[index];
                    int clickedIndex = (int) view.getTag();

                    if (pictureIds[clickedIndex] == pictureIds[clickedIndex]) {
                        // Turns the tapped card face up. The picture stays visible until a
                        // mismatch turns it back over.
                        currentCard.setImageResource(pictureIds[clickedIndex]);
                    }

                    // The first and second picks disable only the tapped card, so the same card
                    // cannot be counted twice in one turn.
                    if (turnState == 1) {
                        if (!prefs.getBoolean("mute", false)) tapSound.start();
                        firstValue = pictureIds[clickedIndex];
                        turnState = 2;
                        firstIndex = clickedIndex;
                        currentCard.setEnabled(false);
                    } else if (turnState == 2) {
                        if (!prefs.getBoolean("mute", false)) tapSound.start();
                        secondValue = pictureIds[clickedIndex];
                        turnState = 3;
                        secondIndex = clickedIndex;
                        currentCard.setEnabled(false);
                    } else if (turnState == 3) {
                        if (!prefs.getBoolean("mute", false)) tapSound.start();
                        thirdValue = pictureIds[clickedIndex];
                        turnState = 1;
                        // Example: picks at positions 2, 7 and 10 that all hold the same drawable
                        // make a match; if any one of them differs, the turn fails.
                        thirdIndex = clickedIndex;

                        // Every card is locked while the delayed check is pending, so no further
                        // tap can change the picks.
                        card1.setEnabled(false);
                        card2.setEnabled(false);
                        card3.setEnabled(false);
                        card4.setEnabled(false);
                        card5.setEnabled(false);
                        card6.setEnabled(false);
                        card7.setEnabled(false);
                        card8.setEnabled(false);
                        card9.setEnabled(false);
                        card10.setEnabled(false);
                        card11.setEnabled(false);
                        card12.setEnabled(false);

                        // The 100 ms delay lets the third card's face show before the result is
                        // applied. turnState is already back to 1 when this runs.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (!(firstValue == secondValue && secondValue == thirdValue)) {
                                    for (int k = 0; k < cards.length; k++) {
                                        // Cards already in matchedIndices keep their faces. Every
                                        // other card, including the three just picked, gets the
                                        // card-back image.
                                        if (!matchedIndices.contains(k)) {
                                            cards[k].setImageResource(R.drawable.ic_launcher_foreground);
                                        }
                                    }
                                }

                                // A triple match extends both time limits by five seconds. For
                                // example, Normal goes from 30 to 35 after the first match and to
                                // 50 after all four, and Hard goes from 5 to 25.
                                if (firstValue == secondValue && secondValue == thirdValue) {
                                    hardTimeLimit += 5;
                                    normalTimeLimit += 5;
                                    if (!prefs.getBoolean("mute", false)) matchSound.start();

                                    // These positions stay disabled from here on, because the
                                    // re-enable loop below skips matched positions.
                                    matchedIndices.add(firstIndex);
                                    matchedIndices.add(secondIndex);
                                    matchedIndices.add(thirdIndex);

                                    // Completed 12 (all 12 cards)
                                    if (matchedIndices.size() == 12) {
                                        // Ends the timer loop at its next check, so the count
                                        // stops near the finishing time shown in the dialogs.
                                        running = false;

                                        // The three win branches differ only in keys and message.
                                        // A better time is saved and celebrated; otherwise
                                        // showCompletedDialog reports the finish without saving
                                        // anything.
                                        if (gameLevel.equals(easyLevel)) {
                                            // Example: with a stored best of 40, a finish at 35
                                            // saves 35, while a finish at 40 or later keeps 40. A
                                            // stored 0 means no record, so any finishing time is
                                            // saved.
                                            if (bestEasySeconds == 0 || bestEasySeconds > currentTime) {
                                                if (!prefs.getBoolean("mute", false)) winSound.start();
                                                prefsEditor.putInt("level1_ThreeE_sec_key", currentTime);
                                                // This value is written only on the new-record path;
                                                // showCompletedDialog never writes it.
                                                prefsEditor.putInt("hideleveleasy", 6);
                                                // commit writes synchronously, so the record is
                                                // stored before the dialog appears.
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_Levelone_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .styleHeader()
                                                        .setHeading("LEVEL-1 NEW RECORD !")
                                                        .styleHeading()
                                                        .styleIcon()
                                                        .setTitle("Excellent With in " + currentTime + " sec")
                                                        .setMessage(" Easy Level-1 Completed")
                                                        .styleButtons()
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // Moves on to PictureMatch_Second_Activity and
                                                                // finishes this game, so going back does not return
                                                                // to it.
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();

                                            } else {
                                                showCompletedDialog();
                                            }

                                        } else if (gameLevel.equals(normalLevel)) {
                                            // Same record rule as Easy, using the Normal keys.
                                            if (bestNormalSeconds == 0 || bestNormalSeconds > currentTime) {
                                                if (!prefs.getBoolean("mute", false)) winSound.start();
                                                prefsEditor.putInt("level1_ThreeN_sec_key", currentTime);
                                                prefsEditor.putInt("hidelevelnormal", 6);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_Levelone_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .styleHeader()
                                                        .setHeading("LEVEL-1 NEW RECORD !")
                                                        .styleHeading()
                                                        .styleButtons()
                                                        .styleIcon()
                                                        .setTitle("Excellent With in " + currentTime + " sec")
                                                        .setMessage(" Normal Level-1 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();
                                            } else {
                                                showCompletedDialog();
                                            }

                                        } else if (gameLevel.equals(hardLevel)) {
                                            // Same record rule as Easy, using the Hard keys.
                                            if (bestHardSeconds == 0 || bestHardSeconds > currentTime) {
                                                if (!prefs.getBoolean("mute", false)) winSound.start();
                                                prefsEditor.putInt("level1_ThreeH_sec_key", currentTime);
                                                prefsEditor.putInt("hidelevelhard", 6);
                                                prefsEditor.commit();
                                                new ButtonsDialog(PictureMatch_Levelone_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .styleHeader()
                                                        .setHeading("LEVEL-1 NEW RECORD !")
                                                        .styleHeading()
                                                        .styleButtons()
                                                        .styleIcon()
                                                        .setTitle("Excellent With in " + currentTime + " sec")
                                                        .setMessage(" Hard Level-1 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();
                                            } else {
                                                showCompletedDialog();
                                            }
                                        }
                                    }

                                } else {
                                    // Mismatch: plays the fail sound and turns every unmatched
                                    // card back over.
                                    if (!prefs.getBoolean("mute", false)) mismatchSound.start();
                                    for (int k = 0; k < cards.length; k++) {
                                        if (!matchedIndices.contains(k)) {
                                            cards[k].setImageResource(R.drawable.ic_launcher_foreground);
                                        }
                                    }
                                }
                                // Matched cards stay disabled so they cannot be counted again
                                for (int k = 0; k < cards.length; k++) {
                                    // Runs after both outcomes, so every completed turn ends with
                                    // all unmatched cards tappable again.
                                    if (!matchedIndices.contains(k)) cards[k].setEnabled(true);
                                }
                            }
                        }, 100);
                    }
                }
            });
        }

        // Dialog Start
        new ButtonsDialog(PictureMatch_Levelone_Three_Match.this, ButtonsDialog.Orientation.VERTICAL)
                .styleHeader()
                .setHeading("Time : 5 sec to Memorize")
                .styleHeading()
                .styleIcon()
                .styleMessage()
                .restoreState(savedInstanceState)
                .styleTitle()
                .styleButtons()
                .setConfirmListener(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    // Runs when the player confirms the start dialog. It starts the level's timer
                    // thread, schedules the cards to turn face down after 5000 ms, and shows every
                    // face right away.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The level sets the timer's stop rule: Easy stops only at maxTime, while
                        // Normal and Hard show a progress bar and end in a time-out dialog.
                        if (gameLevel.equals(easyLevel)) {
                            timeText.setVisibility(View.VISIBLE);
                            // Ticks once a second off the main thread and touches views only
                            // through handler.post.
                            new Thread(new Runnable() {
                                public void run() {
                                    running = true;
                                    while (running && currentTime < maxTime) {
                                        // Example trace from currentTime 5: the ticks give 4, 3,
                                        // 2, 1 and 0, where countingDown turns false, then 1, 2, 3
                                        // and so on as elapsed seconds.
                                        if (countingDown && currentTime > minTime) {
                                            currentTime--;
                                            if (currentTime == minTime) {
                                                countingDown = false;
                                            }
                                        } else {
                                            if (currentTime <= maxTime) {
                                                currentTime++;
                                            }
                                        }
                                        // The posted task reads currentTime when it runs on the
                                        // main thread, not when it was posted.
                                        handler.post(new Runnable() {
                                            public void run() {
                                                timeText.setText("Time : " + currentTime + "/0");

                                            }
                                        });
                                        try {
                                            // One tick per second. An interrupt only prints the
                                            // stack trace, and the loop carries on.
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();
                            // Ends the five-second preview by turning every card face down and
                            // enabling taps, at about the moment the countdown reaches 0.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    for (ImageView c : cards) {
                                        c.setImageResource(R.drawable.ic_launcher_foreground);
                                        c.setEnabled(true);
                                    }
                                }
                            }, 5000);

                        } else if (gameLevel.equals(normalLevel)) {
                            timeBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);
                            new Thread(new Runnable() {
                                public void run() {
                                    running = true;
                                    // Rechecks normalTimeLimit on every pass, so the loop honours
                                    // any extension that matches add after the thread starts.
                                    while (running && currentTime < normalTimeLimit) {
                                        if (countingDown && currentTime > minTime) {
                                            currentTime--;
                                            if (currentTime == minTime) {
                                                countingDown = false;
                                            }
                                        } else {
                                            if (currentTime <= normalTimeLimit) {
                                                currentTime++;
                                            }
                                        }
                                        handler.post(new Runnable() {
                                            public void run() {
                                                // The bar's max is reset on every tick so it follows
                                                // normalTimeLimit as matches extend it.
                                                timeBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                timeBar.setMax(normalTimeLimit);
                                                timeBar.setProgress(currentTime);
                                                timeText.setText("Time : " + currentTime + "/" + timeBar.getMax());

                                                // The time-out is decided here on the main thread.
                                                // Clearing running also stops the thread's loop at
                                                // its next check.
                                                if (currentTime >= normalTimeLimit) {
                                                    if (!prefs.getBoolean("mute", false)) {
                                                        mismatchSound.start();
                                                    }
                                                    running = false;
                                                    new ButtonsDialog(PictureMatch_Levelone_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .styleHeader()
                                                            .setHeading(" TIME OUT ")
                                                            .styleHeading()
                                                            .styleIcon()
                                                            .setTitle("Just play.Have fun.Enjoy the Game")
                                                            .setMessage("Try again")
                                                            .styleButtons()
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // New Game relaunches this same activity, which
                                                                    // brings fresh fields and a new shuffle, and
                                                                    // finishes the current instance.
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_Levelone_Three_Match.class));
                                                                    finish();
                                                                }
                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Exit only closes this screen.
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
                                public void run() {
                                    for (ImageView c : cards) {
                                        c.setImageResource(R.drawable.ic_launcher_foreground);
                                        c.setEnabled(true);
                                    }
                                }
                            }, 5000);

                        } else if (gameLevel.equals(hardLevel)) {
                            timeBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);
                            new Thread(new Runnable() {
                                public void run() {
                                    running = true;
                                    // The loop keeps going while the count is at or below
                                    // hardTimeLimit. The main-thread check below is what ends the
                                    // game once the count reaches the limit.
                                    while (running && currentTime <= hardTimeLimit) {
                                        if (countingDown && currentTime > minTime) {
                                            currentTime--;
                                            if (currentTime == minTime) {
                                                countingDown = false;
                                            }
                                        } else {
                                            if (currentTime <= hardTimeLimit) {
                                                currentTime++;
                                            }
                                        }
                                        handler.post(new Runnable() {
                                            public void run() {
                                                timeBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                timeBar.setMax(hardTimeLimit);
                                                timeBar.setProgress(currentTime);
                                                timeText.setText("Time : " + currentTime + "/" + timeBar.getMax());
                                                // With hardTimeLimit still at 5 and no match made,
                                                // this check fires about five ticks after the count
                                                // reaches 0.
                                                if (currentTime >= hardTimeLimit) {
                                                    if (!prefs.getBoolean("mute", false)) {
                                                        mismatchSound.start();
                                                    }
                                                    running = false;
                                                    new ButtonsDialog(PictureMatch_Levelone_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .styleHeader()
                                                            .setHeading(" TIME OUT ")
                                                            .styleHeading()
                                                            .styleIcon()
                                                            .styleButtons()
                                                            .setTitle("Just play.Have fun.Enjoy the Game")
                                                            .setMessage("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_Levelone_Three_Match.class));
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
                            }).start();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    for (ImageView c : cards) {
                                        c.setImageResource(R.drawable.ic_launcher_foreground);
                                        c.setEnabled(true);
                                    }
                                }
                            }, 5000);
                        }
                        // Showing every face, locked against taps, runs for all level values. Only
                        // the three known levels schedule the flip back and unlock after 5000 ms.
                        for (int j = 0; j < cards.length; j++) {
                            cards[j].setImageResource(pictureIds[j]);
                            cards[j].setEnabled(false);
                        }


                    }
                }))
                .show();
    }

    /**
     * Adds one always-visible menu item whose action view is a bold label with the level name, so
     * the current level stays on screen.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        TextView labeltextview = new TextView(this);
        labeltextview.setText(gameLevel);
        labeltextview.setTextColor(getResources().getColor(R.color.cabinet));
        labeltextview.setPadding(5, 0, 5, 0);
        labeltextview.setTypeface(null, Typeface.BOLD);
        labeltextview.setTextSize(20f);
        menu.add(0, 0, 1, gameLevel)
                .setActionView(labeltextview).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Shown when every card is matched but the stored best time was not beaten. It plays the win
     * sound and offers New Game, which opens PictureMatch_Second_Activity, or Exit, which opens
     * PictureMatch_MainActivity; neither choice saves anything.
     */
    final void showCompletedDialog() {
        if (!prefs.getBoolean("mute", false)) winSound.start();
        new ButtonsDialog(PictureMatch_Levelone_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                .styleHeader()
                .setHeading("LEVEL-1 COMPLETED")
                .styleHeading()
                .styleButtons()
                .styleIcon()
                .setTitle("Congratualtions You Win! \nLevel-1 with in " + currentTime + " sec")
                .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                        finish();
                    }
                }))
                .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                        finish();
                    }
                }))
                .show();
    }

    /**
     * Replaces the default back action with a confirm dialog, without calling super. The timer
     * keeps running while the dialog is open.
     */
    @Override
    public void onBackPressed() {
        if (!prefs.getBoolean("mute", false)) mismatchSound.start();
        new ButtonsDialog(PictureMatch_Levelone_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                .styleHeader()
                .setHeading("EXIT ?")
                .styleHeading()
                .styleButtons()
                .styleIcon()
                .styleWarning()
                .setTitle("Are you sure you want to quit the Game")
                .setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                        // Stops the timer loop before leaving for PictureMatch_MainActivity.
                        running = false;
                        finish();

                    }
                }))

                .setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // No closes the dialog and leaves play as it was; a timer loop that is
                        // still running carries on.
                        running = true;
                    }
                }))
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer thread and the pending card tasks, and frees the sounds.
        running = false;
        // Passing null clears every task pending on this handler, including queued tick updates,
        // the preview flip and any delayed turn check.
        handler.removeCallbacksAndMessages(null);
        // A released player cannot be used again. The handler is emptied before this point, so
        // queued tasks that would play sounds are dropped first.
        tapSound.release();
        matchSound.release();
        winSound.release();
        mismatchSound.release();
    }
}
