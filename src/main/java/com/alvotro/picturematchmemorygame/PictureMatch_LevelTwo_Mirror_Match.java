/*
 * Runs one round of a sixteen-card memory game in which eight pictures appear twice each, shuffled
 * into random positions. After the player confirms the opening dialog, every face is shown for
 * five seconds and then hidden, while a background thread ticks elapsedSeconds once per second and
 * posts display updates through the shared main-thread handler. Taps go through one listener per
 * card that records a first and a second pick, locks the board, and 100 ms later compares the two
 * drawable ids to keep or hide the pair. Matching all sixteen cards ends the round and saves a
 * best time per level in shared preferences, while Normal and Hard can also end on a time-out
 * dialog.
 */
package com.alvotro.picturematchmemorygame;

import android.annotation.SuppressLint;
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
 * Keeps all game state in fields. The click listeners and posted runnables use them on the main
 * thread, and the timer thread also reads the limits and writes elapsedSeconds and countingDown.
 */
public class PictureMatch_LevelTwo_Mirror_Match extends FragmentActivity {
    /**
     * These three strings are compared with equals against the value stored under "GameLevel_Kids"
     * to choose the timer loop, the display and the record key used at the end of a round.
     */
    String easyLevel = "Easy";
    String hardLevel = "Hard";
    String normalLevel = "Normal";
    FrameLayout adContainer;
    private AdView adView;
    /**
     * Holds the positions of every card already paired. Positions are added two at a time and
     * never removed, and a size of 16 is the win test. The contains checks decide which cards are
     * flipped back and re-enabled. A matched card stays disabled, so it cannot be tapped and added
     * a second time.
     */
    ArrayList<Integer> matchedIndices = new ArrayList<>();


    /**
     * Eight drawables, each listed twice, so every picture has exactly one partner. onCreate
     * shuffles the array in place, and it is then read by board position, so cardImages[i] is the
     * face of cards[i].
     */
    Integer[] cardImages = {
            R.drawable.n15, R.drawable.n22, R.drawable.n16, R.drawable.n50,
            R.drawable.n15, R.drawable.n22, R.drawable.n16, R.drawable.n50,
            R.drawable.n18, R.drawable.n23, R.drawable.n17, R.drawable.n51,
            R.drawable.n18, R.drawable.n23, R.drawable.n17, R.drawable.n51

    };


    /**
     * The listener writes the drawable id and board position of the first and second pick of a
     * pair, and the compare task reads them 100 ms after the second pick.
     */
    int firstValue;
    int secondValue;
    int firstIndex;
    int secondIndex;
    /**
     * Holds 1 while the first pick of a pair is awaited and 2 while the second is awaited; each
     * tap flips it to the other value.
     */
    int turn = 1;
    MediaPlayer clickSound;
    MediaPlayer matchSound;
    MediaPlayer wrongSound;
    MediaPlayer winSound;
    ProgressBar timeBar;
    String level;
    Handler handler;
    /**
     * Together with elapsedSeconds starting at 5, this makes the timer count 4, 3, 2, 1, 0 as the
     * memorize phase, then count up from 1 as play time. For example, after 20 ticks the display
     * reads 15: five ticks down to 0, then fifteen up.
     */
    boolean countingDown = true;
    int elapsedSeconds = 5;
    /**
     * This is the Easy loop bound on the count-up clock. Easy has no time-out dialog, so the loop
     * just stops ticking once elapsedSeconds reaches it.
     */
    int easyTimeLimit = 120;
    /**
     * These best times are read once in onCreate from the three level keys. A value of 0 means no
     * record is stored yet, and the record test treats it as beaten by any finish.
     */
    int bestEasySeconds;
    int bestNormalSeconds;
    int bestHardSeconds;

    /**
     * These are the Hard and Normal limits on the count-up clock. Every match adds 5 to both,
     * whichever level is being played, so a Hard round with three matches has a limit of 5 + 15 =
     * 20.
     */
    int hardTimeLimit = 5;
    int normalTimeLimit = 30;

    /**
     * This is the floor of the memorize countdown; when elapsedSeconds reaches it, counting
     * switches to upward.
     */
    int minSeconds = 0;

    /**
     * Shared between the timer thread and the main thread. The loop runs while it is true, and a
     * win, a time-out, a confirmed exit or the screen's end clears it.
     */
    volatile boolean running = false;

    /**
     * Displays "Time : n/limit" on Normal and Hard and "Time : n/0" on Easy. It stays hidden until
     * a level branch of the opening dialog shows it.
     */
    TextView timeText;

    /**
     * A single editor is reused for every record write, and each write is committed before its
     * dialog appears.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * The sixteen card views are found by id in onCreate. Listing them one by one lets the second
     * pick disable every card at once.
     */
    ImageView card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12, card13, card14, card15, card16;
    /**
     * Lists the board in tap order, card14, card15 and card16 first and then card1 to card13. A
     * card's position here is its tag, its index into cardImages and the value stored in
     * matchedIndices.
     */
    ImageView[] cards;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_match_level_two_mirror_match);

        adContainer = findViewById(R.id.adContainer);
        // An ad is requested only when there is an active network that is connected or connecting;
        // otherwise the container is removed from the layout.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());

        if (isConnected) {
            adContainer.setVisibility(View.VISIBLE);
            adView = (AdView) findViewById(R.id.adView11);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        } else {
            adContainer.setVisibility(View.GONE);
        }

        timeBar = findViewById(R.id.time_bar);
        timeText = findViewById(R.id.time_text);


        card14 = findViewById(R.id.card14);
        card15 = findViewById(R.id.card15);
        card16 = findViewById(R.id.card16);

        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        card3 = findViewById(R.id.card3);
        card4 = findViewById(R.id.card4);
        card5 = findViewById(R.id.card5);
        card6 = findViewById(R.id.card6);
        card7 = findViewById(R.id.card7);
        card8 = findViewById(R.id.card8);
        card9 = findViewById(R.id.card9);
        card10 = findViewById(R.id.card10);
        card11 = findViewById(R.id.card11);
        card12 = findViewById(R.id.card12);
        card13 = findViewById(R.id.card13);

        // The handler is created on the main thread, so runnables the timer thread posts to it run
        // where views may be touched. It also carries the hide and compare tasks that onDestroy
        // clears.
        handler = new Handler();

        // The bar and the text stay hidden until the chosen level's branch shows them; Easy shows
        // only the text.
        timeBar.setVisibility(View.INVISIBLE);
        timeText.setVisibility(View.INVISIBLE);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        // The level is chosen elsewhere and read from the default preferences, falling back to
        // "NULL" when nothing is stored.
        level = prefs.getString("GameLevel_Kids", "NULL");

        // Each level keeps its own record key, and the same key is written back when a finish
        // beats the stored time.
        bestEasySeconds = prefs.getInt("level2_MirrorE_sec_key", 0);
        bestNormalSeconds = prefs.getInt("level2_MirrorN_sec_key", 0);
        bestHardSeconds = prefs.getInt("level2_MirrorH_sec_key", 0);


        // The four players are created once and reused for the whole round. Each start is skipped
        // while the "mute" preference is true, and that preference is re-read at every play.
        clickSound = MediaPlayer.create(PictureMatch_LevelTwo_Mirror_Match.this, R.raw.cicksound);
        matchSound = MediaPlayer.create(PictureMatch_LevelTwo_Mirror_Match.this, R.raw.match);
        winSound = MediaPlayer.create(PictureMatch_LevelTwo_Mirror_Match.this, R.raw.winner);
        wrongSound = MediaPlayer.create(PictureMatch_LevelTwo_Mirror_Match.this, R.raw.wrong);


        cards = new ImageView[]{card14, card15, card16, card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12, card13};


        for (int i = 0; i < cards.length; i++) {
            cards[i].setTag(i); // Set the index as a tag for each card
        }

        // randomize the order of the cardImages array
        Collections.shuffle(Arrays.asList(cardImages));


        // Attaches one listener per board position. cardIndex is a per-iteration copy, so each
        // inner class captures its own position, which equals the tag read below.
        for (int i = 0; i < cards.length; i++) {
            int cardIndex = i;
            cards[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final ImageView selectedCard = cards[cardIndex];
                    int selectedIndex = (int) view.getTag(); // Retrieve the index from the tag

                    if (cardImages[selectedIndex] == cardImages[selectedIndex]) {
                        // Shows the tapped card's face before the turn logic decides what the tap
                        // means.
                        selectedCard.setImageResource(cardImages[selectedIndex]);
                    }
                    // On the first pick, only the tapped card is disabled so a second tap on it
                    // cannot pair it with itself; every other unmatched card stays tappable.
                    if (turn == 1) {

                        if (!prefs.getBoolean("mute", false)) {
                            clickSound.start();
                        }
                        firstValue = cardImages[selectedIndex];
                        turn = 2;
                        firstIndex = selectedIndex;

                        selectedCard.setEnabled(false);

                    } else if (turn == 2) {

                        if (!prefs.getBoolean("mute", false)) {
                            clickSound.start();
                        }
                        // On the second pick, the card's id and position are stored and turn goes
                        // back to 1 before the board is locked for the compare delay.
                        secondValue = cardImages[selectedIndex];
                        turn = 1;
                        secondIndex = selectedIndex;

                        // Locks all sixteen cards, the first pick and already matched cards
                        // included, so no third tap can change the picks before the compare task
                        // runs.
                        card14.setEnabled(false);
                        card15.setEnabled(false);
                        card16.setEnabled(false);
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
                        card13.setEnabled(false);

                        //Delaying the process
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the main thread 100 ms after the second pick and
                                // compares the two drawable ids as int values. Both outcomes end
                                // with the re-enable loop below, so the lock set by the second
                                // pick is always lifted.
                                if (firstValue == secondValue) {

                                    // Add 5 seconds to time limit for normal and hard levels when there is a match
                                    normalTimeLimit += 5;
                                    hardTimeLimit += 5;

                                    if (!prefs.getBoolean("mute", false)) {
                                        matchSound.start();
                                    }

                                    // Each match adds exactly two positions, so a size of 16 means
                                    // all eight pairs are found.
                                    matchedIndices.add(firstIndex);
                                    matchedIndices.add(secondIndex);
                                    if (matchedIndices.size() == 16) {
                                        // Clearing running lets the timer loop exit at its next
                                        // check, so elapsedSeconds holds the finish time that the
                                        // dialogs and records read below.
                                        running = false;


                                        // For a known level exactly one of these three branches
                                        // runs. Each either saves a new record and shows the
                                        // record dialog, or falls back to showLevelComplete. A
                                        // level matching none of them shows no dialog at all.
                                        if (level.equals(easyLevel)) {
                                            // A finish is a new record when no time is stored or
                                            // the stored time is larger. For example, a best of 50
                                            // and a finish at 42 stores 42, while a finish at 50
                                            // ties and shows the ordinary completion dialog
                                            // instead.
                                            if (bestEasySeconds == 0 || bestEasySeconds > elapsedSeconds) {

                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                // Writes the new best time and the value 12 under
                                                // the level's hide key, then commits both
                                                // synchronously before the dialog opens.
                                                prefsEditor.putInt("level2_MirrorE_sec_key", elapsedSeconds);
                                                prefsEditor.putInt("hideleveleasy", 12);
                                                prefsEditor.commit();


                                                new ButtonsDialog(PictureMatch_LevelTwo_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .setCancelable()
                                                        .setTitle("LEVEL-2 NEW RECORD !")
                                                        .setDividerVisible()
                                                        .setFullWidth()
                                                        .setMessage("Excellent With in " + elapsedSeconds + " sec")
                                                        .setSubtitle(" Easy Level-2 Completed")
                                                        .tintButtons()
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // OK opens PictureMatch_Second_Activity and finishes
                                                                // this screen, so back does not return to the
                                                                // finished board.
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();
                                            } else {
                                                showLevelComplete();
                                            }
                                        }
                                        if (level.equals(normalLevel)) {
                                            // Uses the same record test as Easy, but against the
                                            // stored Normal time and its own keys.
                                            if (bestNormalSeconds == 0 || bestNormalSeconds > elapsedSeconds) {

                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                prefsEditor.putInt("level2_MirrorN_sec_key", elapsedSeconds);
                                                prefsEditor.putInt("hidelevelnormal", 12);
                                                prefsEditor.commit();


                                                new ButtonsDialog(PictureMatch_LevelTwo_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .setCancelable()
                                                        .setTitle("LEVEL-2 NEW RECORD !")
                                                        .setDividerVisible()
                                                        .tintButtons()
                                                        .setFullWidth()
                                                        .setMessage("Excellent With in " + elapsedSeconds + " sec")
                                                        .setSubtitle(" Normal Level-2 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();


                                            } else {
                                                showLevelComplete();
                                            }
                                        }
                                        if (level.equals(hardLevel)) {
                                            // Uses the same record test as Easy, but against the
                                            // stored Hard time and its own keys.
                                            if (bestHardSeconds == 0 || bestHardSeconds > elapsedSeconds) {

                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }

                                                prefsEditor.putInt("level2_MirrorH_sec_key", elapsedSeconds);
                                                prefsEditor.putInt("hidelevelhard", 12);
                                                prefsEditor.commit();


                                                new ButtonsDialog(PictureMatch_LevelTwo_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .setCancelable()
                                                        .setTitle("LEVEL-2 NEW RECORD !")
                                                        .setDividerVisible()
                                                        .tintButtons()
                                                        .setFullWidth()
                                                        .setMessage("Excellent With in " + elapsedSeconds + " sec")
                                                        .setSubtitle(" Hard Level-2 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();

                                            } else {
                                                showLevelComplete();
                                            }
                                        }
                                    }


                                } else {
                                    // On a wrong pair, the error sound plays and every card not
                                    // yet matched is flipped back, which covers both picks just
                                    // made.
                                    if (!prefs.getBoolean("mute", false)) {
                                        wrongSound.start();
                                    }
                                    for (int i = 0; i < cards.length; i++) {
                                        if (!matchedIndices.contains(i)) {
                                            cards[i].setImageResource(R.drawable.card_bg_level);
                                        }
                                    }


                                }

                                // Every card that is not matched yet is enabled again.
                                for (int i = 0; i < cards.length; i++) {
                                    cards[i].setEnabled(!matchedIndices.contains(i));
                                }

                            }
                        }, 100);
                    }
                }
            });
        }


        // Shows the memorize dialog. All per-round setup, including timer start, the reveal and
        // the scheduled hide, happens in its positive-button handler.
        new ButtonsDialog(PictureMatch_LevelTwo_Mirror_Match.this, ButtonsDialog.Orientation.VERTICAL)
                .setCancelable()
                .setTitle("Time : 5 sec to Memorize")
                .tintButtons()
                .setFullWidth()
                .setIconVisible()
                .restoreState(savedInstanceState)
                .build()
                .setPositiveButton(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The level picks the timer loop. A level matching none of the three
                        // strings, such as the "NULL" default, starts no timer and schedules no
                        // hide, so the faces revealed at the end of this handler stay up and
                        // disabled.
                        if (level.equals(easyLevel)) {

                            timeText.setVisibility(View.VISIBLE);
                            // Start the timer thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // running is set inside the new thread, and the loop re-reads
                                    // it on every pass, so clearing it from the main thread ends
                                    // the loop within one tick.
                                    running = true;
                                    // The Easy loop runs until running is cleared or
                                    // elapsedSeconds reaches easyTimeLimit, and it shows no dialog
                                    // when it stops.
                                    while (running && elapsedSeconds < easyTimeLimit) {
                                        if (countingDown && elapsedSeconds > minSeconds) {
                                            elapsedSeconds--;
                                            if (elapsedSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else if (elapsedSeconds <= easyTimeLimit) {
                                            elapsedSeconds++;
                                        }

                                        // Update the UI on the main thread
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // This runnable reads elapsedSeconds when it runs on
                                                // the main thread, not when it was posted, so it
                                                // shows the latest value.
                                                timeText.setText("Time : " + elapsedSeconds + "/0");
                                            }
                                        });

                                        // Wait for one second
                                        try {
                                            // Each pass sleeps one full second after its work, so
                                            // a tick is slightly longer than a second.
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            // An interrupt is only printed, and the loop goes on
                                            // with its next pass.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();


                            // Scheduled 5000 ms after the button press, in step with the five-tick
                            // countdown. It turns every card face down and enables all sixteen.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    for (ImageView card : cards) {
                                        card.setImageResource(R.drawable.card_bg_level);
                                        card.setEnabled(true);
                                    }
                                }
                            }, 5000); // 5 seconds in milliseconds


                        } else if (level.equals(normalLevel)) {

                            // Normal shows both the bar and the text, and the bar's scale follows
                            // the growing limit.
                            timeBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);
                            // Start the timer thread
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    running = true;

                                    // Stops when running is cleared or elapsedSeconds reaches
                                    // normalTimeLimit. That limit grows by 5 on each match while
                                    // the loop runs, so two matches raise 30 to 40 and keep the
                                    // loop going longer.
                                    while (running && elapsedSeconds < normalTimeLimit) {
                                        if (countingDown && elapsedSeconds > minSeconds) {
                                            elapsedSeconds--;
                                            if (elapsedSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else if (elapsedSeconds <= normalTimeLimit) {
                                            elapsedSeconds++;
                                        }

                                        // Update the timeText and timeBar on the main thread
                                        handler.post(new Runnable() {
                                            @SuppressLint("ResourceAsColor")
                                            @Override
                                            public void run() {


                                                // The tint and the maximum are reapplied on every
                                                // tick, and setMax follows normalTimeLimit so the
                                                // bar rescales after each match.
                                                timeBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);

                                                timeBar.setMax(normalTimeLimit);
                                                timeBar.setProgress(elapsedSeconds);

                                                // Update the timeText to display the elapsed time and max time
                                                timeText.setText("Time : " + elapsedSeconds + "/" + timeBar.getMax());



                                                // The time-out is checked here on the main thread.
                                                // With no matches, elapsedSeconds reaches 30 about
                                                // 35 ticks after the start: five down to 0, then
                                                // thirty up.
                                                if (elapsedSeconds >= normalTimeLimit) {

                                                    if (!prefs.getBoolean("mute", false)) {
                                                        wrongSound.start();
                                                    }
                                                    // Clearing running here stops the timer thread, so
                                                    // no further ticks are posted under the time-out
                                                    // dialog.
                                                    running = false;


                                                    new ButtonsDialog(PictureMatch_LevelTwo_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .setCancelable()
                                                            .setTitle(" TIME OUT ")
                                                            .tintButtons()
                                                            .setFullWidth()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setSubtitle("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // New Game starts a fresh copy of this activity with
                                                                    // a new shuffle and reset fields, and finishes this
                                                                    // one.
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_LevelTwo_Mirror_Match.class));
                                                                    finish();
                                                                }

                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Exit finishes only this screen and starts nothing,
                                                                    // so the screen beneath it in the task comes back.
                                                                    finish();
                                                                }
                                                            }))
                                                            .show();

                                                }
                                            }
                                        });

                                        // Wait for one second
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
                                    for (ImageView card : cards) {
                                        card.setImageResource(R.drawable.card_bg_level);
                                        card.setEnabled(true);
                                    }
                                }
                            }, 5000); // 5 seconds in milliseconds


                        } else if (level.equals(hardLevel)) {

                            // Hard shows both the bar and the text, like Normal, but with a much
                            // smaller limit.
                            timeBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);
                            // Start the timer thread
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    running = true;

                                    // Unlike Normal, this test uses <=, so the loop keeps running
                                    // while elapsedSeconds equals hardTimeLimit. It stops once
                                    // elapsedSeconds exceeds the limit or running is cleared.
                                    while (running && elapsedSeconds <= hardTimeLimit) {
                                        if (countingDown && elapsedSeconds > minSeconds) {
                                            elapsedSeconds--;
                                            if (elapsedSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else if (elapsedSeconds <= hardTimeLimit) {
                                            elapsedSeconds++;
                                        }

                                        // Update the timeText and timeBar on the main thread
                                        handler.post(new Runnable() {
                                            @SuppressLint("ResourceAsColor")
                                            @Override
                                            public void run() {


                                                timeBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);

                                                // The maximum is reset on every tick because each
                                                // match adds 5 to hardTimeLimit.
                                                timeBar.setMax(hardTimeLimit);
                                                timeBar.setProgress(elapsedSeconds);

                                                // Update the timeText to display the elapsed time and max time
                                                timeText.setText("Time : " + elapsedSeconds + "/" + timeBar.getMax());

                                                // With no match, elapsedSeconds climbs back to 5
                                                // about ten ticks after the start (five down, five
                                                // up), which triggers the time-out. Each match moves
                                                // that point 5 seconds later.
                                                if (elapsedSeconds >= hardTimeLimit) {

                                                    if (!prefs.getBoolean("mute", false)) {
                                                        wrongSound.start();
                                                    }
                                                    running = false;

                                                    new ButtonsDialog(PictureMatch_LevelTwo_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .setCancelable()
                                                            .setTitle(" TIME OUT ")
                                                            .tintButtons()
                                                            .setFullWidth()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setSubtitle("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // New Game relaunches this activity fresh and
                                                                    // finishes the current one.
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_LevelTwo_Mirror_Match.class));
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

                                        // Wait for one second
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();

                            // This hide task matches the other levels: 5000 ms after the press,
                            // every card is turned face down and enabled.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    for (ImageView card : cards) {
                                        card.setImageResource(R.drawable.card_bg_level);
                                        card.setEnabled(true);
                                    }
                                }
                            }, 5000); // 5 seconds in milliseconds


                        }


                        // Reveal every card's picture for memorizing
                        for (int i = 0; i < cards.length; i++) {
                            // Runs right after the timer thread starts and the hide is scheduled,
                            // so the faces appear at once and stay up, taking no tap, for the 5
                            // second delay.
                            cards[i].setImageResource(cardImages[i]);
                            // Disabling the cards keeps taps from pairing cards while their faces
                            // are visible. The hide task scheduled above lifts the lock.
                            cards[i].setEnabled(false);


                        }

                    }
                }))

                .show();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        TextView textView = new TextView(this);
        textView.setText(level);
        textView.setTextColor(getResources().getColor(R.color.md_white_1000));
        textView.setPadding(5, 0, 5, 0);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextSize(20);

        menu.add(Menu.NONE, 0, 1, level).setActionView(textView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }


    /**
     * Called from the compare task when a finish does not beat the stored best. It plays the win
     * sound and shows the finish time but writes nothing. New Game opens
     * PictureMatch_Second_Activity, and Exit opens PictureMatch_MainActivity; both finish this
     * screen.
     */
    final void showLevelComplete() {

        if (!prefs.getBoolean("mute", false)) {
            winSound.start();
        }

        new ButtonsDialog(this, ButtonsDialog.Orientation.HORIZONTAL)
                .setCancelable()
                .setTitle("LEVEL-2 COMPLETED")
                .setDividerVisible()
                .tintButtons()
                .setFullWidth()
                .setMessage("Congratualtions You Win! \n" + "Level-2 with in " + elapsedSeconds + " sec")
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
                }))
                .show();
    }


    @Override
    public void onBackPressed() {

        if (!prefs.getBoolean("mute", false)) {
            wrongSound.start();
        }

        new ButtonsDialog(this, ButtonsDialog.Orientation.HORIZONTAL)
                .setCancelable()
                .setTitle("EXIT ?")
                .setDividerVisible()
                .tintButtons()
                .setFullWidth()
                .setCenteredTitle()
                .setMessage("Are you sure you want to quit the Game")
                .setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing running before leaving lets the timer loop end instead of
                        // posting updates for a screen that is finishing.
                        running = false;
                        startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                        finish();
                    }

                }))
                .setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the flag is set here; no thread is started, so this affects only a
                        // timer loop that is still running.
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
        // Passing null removes every pending runnable on this handler: the hide tasks, the 100 ms
        // compare task and the queued timer displays. None of them can then touch views or the
        // players released below.
        handler.removeCallbacksAndMessages(null);
        clickSound.release();
        matchSound.release();
        wrongSound.release();
        winSound.release();
    }
}
