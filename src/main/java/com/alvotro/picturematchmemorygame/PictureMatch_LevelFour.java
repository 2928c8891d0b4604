/*
 * Runs one timed round of a 24-card picture-matching game at the difficulty stored in shared
 * preferences. onCreate wires up the views, shuffles twelve image pairs into the slots and shows a
 * start dialog. Confirming that dialog starts a background timer thread that counts ten memorize
 * seconds down to 0 and then counts up, while every card shows its face and stays locked until a
 * 10-second post turns the cards down. Card clicks drive a two-step pick state machine; its check,
 * delayed by 100 ms on the main-thread handler, records matches, extends the Normal and Hard
 * limits and, once all 24 slots match, saves a best time and shows a result dialog. The timer
 * thread and the main thread share timerSeconds, the limits and the running flag; the thread
 * changes views only through handler posts, and onBackPressed and onDestroy stop it by clearing
 * running.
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

public class PictureMatch_LevelFour extends FragmentActivity {
    /**
     * Default shared preferences, read for the level name, the stored best times and the mute flag
     * before every sound.
     */
    SharedPreferences prefs;
    /**
     * One editor kept for the whole screen; the win paths write through it and commit
     * synchronously.
     */
    SharedPreferences.Editor editor;
    FrameLayout adContainer;
    private AdView adView;
    ProgressBar progressBar ;
    TextView timeText;

    /**
     * Read once in onCreate from "GameLevel_Kids" and compared with the three level strings below
     * to choose the timer and the best-time key. With no stored value it holds "NULL", which
     * matches none of them.
     */
    String levelName;
    /**
     * Stored best times for this screen, one per difficulty. The default 0 is treated as no record
     * yet, so the first win at a difficulty always sets one.
     */
    int easyBestSeconds,hardBestSeconds,normalBestSeconds;
    String easyLevel ="Easy";
    String hardLevel ="Hard";
    String normalLevel ="Normal";
    ImageView cardSlot01, cardSlot02, cardSlot03, cardSlot04, cardSlot05, cardSlot06, cardSlot07, cardSlot08,
            cardSlot09, cardSlot10,cardSlot11, cardSlot12,
            cardSlot13, cardSlot14, cardSlot15,cardSlot16, cardSlot17, cardSlot18,cardSlot19, cardSlot20, cardSlot21,
            cardSlot22, cardSlot23, cardSlot24;
    /**
     * The same 24 views in slot order. Index j here is the index into cardImageIds and the tag set
     * on the view, and it is the value matchedIndices stores.
     */
    ImageView[] cardViews;

    /**
     * Slot indices of found pairs, added two at a time. Matched cards stay disabled, so no index
     * is added twice, and a size of 24 means all twelve pairs are found.
     */
    ArrayList<Integer> matchedIndices = new ArrayList<>();
    /**
     * Twelve drawables, each listed twice, giving 24 entries for 24 slots. The array is shuffled
     * in place in onCreate; after that, entry i is the face of slot i for the rest of the round.
     */
    Integer[] cardImageIds = {
            R.drawable.girl_01, R.drawable.boys_04, R.drawable.boys_07, R.drawable.girl_09,
            R.drawable.girl_10, R.drawable.nature_12, R.drawable.nature_11, R.drawable.nature_18,
            R.drawable.nature_13,R.drawable.nature_16,R.drawable.nature_19,R.drawable.nature_17,
            R.drawable.girl_01, R.drawable.boys_04, R.drawable.boys_07, R.drawable.girl_09,
            R.drawable.girl_10, R.drawable.nature_12, R.drawable.nature_11, R.drawable.nature_18,
            R.drawable.nature_13, R.drawable.nature_16,R.drawable.nature_19,R.drawable.nature_17
    };

    /**
     * 1 means the next click is a first pick and 2 means it is the second; the second pick sets it
     * back to 1 before the delayed check runs.
     */
    int pickState = 1;
    /**
     * Slot indices and drawable ids of the current two picks. Two picks match when their drawable
     * ids are equal, since each id sits in exactly two slots.
     */
    int firstPickIndex,secondPickIndex, firstPickValue, secondPickValue;
    MediaPlayer flipSound,winSound,failSound,matchSound;
    Handler handler;
    /**
     * True during the memorize countdown. The timer thread clears it once timerSeconds reaches
     * minTimerSeconds, and from then on the timer counts up.
     */
    boolean countingDown = true;
    /**
     * Shared clock in seconds. It starts at 10, drops to 0 during the memorize phase and then
     * rises once a second. At a win it therefore equals the seconds played since the cards were
     * turned down, and that value is saved as a best time.
     */
    int timerSeconds = 10;
    /**
     * Easy has no timeout dialog; its timer loop simply stops once timerSeconds climbs to 280.
     */
    int easyTimeLimit = 280;
    /**
     * Hard starts with 10 seconds of play after the memorize phase. Each match adds 5 to this
     * limit, so after three matches Hard times out when timerSeconds reaches 25.
     */
    int hardTimeLimit = 10;
    /**
     * Normal starts at 30 and also gains 5 per match; for example, two matches let the clock climb
     * to 40.
     */
    int normalTimeLimit = 30;
    /**
     * Floor of the countdown; when timerSeconds reaches it, countingDown is cleared.
     */
    int minTimerSeconds = 0;
    /**
     * Written from both the main thread and the timer thread. It is set true when a timer starts
     * and cleared on a win, a timeout, a confirmed exit or the screen's end.
     */
    volatile boolean running = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_match_kids_level4);

        adContainer = (FrameLayout)findViewById(R.id.ad_container);

        // getActiveNetworkInfo returns null when there is no active network, and the check treats
        // that as offline. An ad is requested only when connected or connecting; otherwise the
        // container is set to GONE so it takes no layout space.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean isConnected = netInfo != null && netInfo.isConnectedOrConnecting();
        if(isConnected) {
            adContainer.setVisibility(View.VISIBLE);
            adView =(AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }else{
            adContainer.setVisibility(View.GONE);
        }

        progressBar = (ProgressBar) findViewById(R.id.timerProgress);
        timeText = (TextView) findViewById(R.id.timerText);

        cardSlot01 = (ImageView) findViewById(R.id.cardSlot01);
        cardSlot02 = (ImageView) findViewById(R.id.cardSlot02);
        cardSlot03 = (ImageView) findViewById(R.id.cardSlot03);
        cardSlot04 = (ImageView) findViewById(R.id.cardSlot04);
        cardSlot05 = (ImageView) findViewById(R.id.cardSlot05);
        cardSlot06 = (ImageView) findViewById(R.id.cardSlot06);
        cardSlot07 = (ImageView) findViewById(R.id.cardSlot07);
        cardSlot08 = (ImageView) findViewById(R.id.cardSlot08);
        cardSlot09 = (ImageView) findViewById(R.id.cardSlot09);
        cardSlot10 = (ImageView) findViewById(R.id.cardSlot10);
        cardSlot11 = (ImageView) findViewById(R.id.cardSlot11);
        cardSlot12 = (ImageView) findViewById(R.id.cardSlot12);
        cardSlot13 = (ImageView) findViewById(R.id.cardSlot13);
        cardSlot14 = (ImageView) findViewById(R.id.cardSlot14);
        cardSlot15 = (ImageView) findViewById(R.id.cardSlot15);
        cardSlot16 = (ImageView) findViewById(R.id.cardSlot16);
        cardSlot17 = (ImageView) findViewById(R.id.cardSlot17);
        cardSlot18 = (ImageView) findViewById(R.id.cardSlot18);
        cardSlot19 = (ImageView) findViewById(R.id.cardSlot19);
        cardSlot20 = (ImageView) findViewById(R.id.cardSlot20);
        cardSlot21 = (ImageView) findViewById(R.id.cardSlot21);
        cardSlot22 = (ImageView) findViewById(R.id.cardSlot22);
        cardSlot23 = (ImageView) findViewById(R.id.cardSlot23);
        cardSlot24 = (ImageView) findViewById(R.id.cardSlot24);


        // Created on the main thread, so runnables posted from the timer thread and the delayed
        // card checks all run on the main thread.
        handler = new Handler();
        // The progress bar and timer text stay hidden until the start dialog is confirmed; Easy
        // later shows only the text.
        progressBar.setVisibility(View.INVISIBLE);
        timeText.setVisibility(View.INVISIBLE);
        prefs = PreferenceManager.getDefaultSharedPreferences(PictureMatch_LevelFour.this);
        editor = prefs.edit();

        levelName = prefs.getString("GameLevel_Kids","NULL");
        easyBestSeconds = prefs.getInt("level4E_sec_key",0);//0 is default value
        normalBestSeconds = prefs.getInt("level4N_sec_key",0);//0 is default value
        hardBestSeconds = prefs.getInt("level4H_sec_key",0);//0 is default value

        // Four players, created once and reused. Each start() is guarded by the mute preference,
        // which is read fresh every time, so a change made elsewhere takes effect. All four are
        // released in onDestroy.
        flipSound =MediaPlayer.create(this,R.raw.flip_card);
        matchSound =MediaPlayer.create(this,R.raw.match_card);
        failSound =MediaPlayer.create(this,R.raw.fail_sound);
        winSound =MediaPlayer.create(this,R.raw.win_sound);

        cardViews = new ImageView[]{
                cardSlot01, cardSlot02, cardSlot03, cardSlot04, cardSlot05, cardSlot06, cardSlot07, cardSlot08,
                cardSlot09, cardSlot10, cardSlot11, cardSlot12, cardSlot13, cardSlot14, cardSlot15, cardSlot16,
                cardSlot17, cardSlot18, cardSlot19, cardSlot20, cardSlot21, cardSlot22, cardSlot23, cardSlot24
        };

        // Each view's tag is its slot index; the click listener reads it back to index
        // cardImageIds.
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i].setTag(i);
        }

        // Arrays.asList wraps the Integer array without copying, so shuffling the list reorders
        // cardImageIds itself. This must happen before the start dialog or any click reads the
        // array.
        Collections.shuffle(Arrays.asList(cardImageIds));

        for (int j = 0; j < cardViews.length; j++) {
            // Copied into a final local so the anonymous listener can capture the slot index.
            final int i = j;
            cardViews[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // view is the same object as cardViews[i], so slotIndex equals i; the cast
                    // unboxes the Integer tag set above.
                    ImageView imageView = cardViews[i];
                    int slotIndex = (int) view.getTag();
                    if (cardImageIds[slotIndex] == cardImageIds[slotIndex]) {
                        // Turns the clicked card face up.
                        imageView.setImageResource(cardImageIds[slotIndex]);
                    }
                    // First pick: the choice is remembered and only this card is disabled, so
                    // clicking it again cannot count as the second pick.
                    if (pickState == 1) {
                        if (!prefs.getBoolean("mute", false)) {
                            flipSound.start();
                        }
                        firstPickValue = cardImageIds[slotIndex];
                        pickState = 2;
                        firstPickIndex = slotIndex;
                        imageView.setEnabled(false);
                    } else if (pickState == 2) {
                        if (!prefs.getBoolean("mute", false)) {
                            flipSound.start();
                        }
                        secondPickValue = cardImageIds[slotIndex];
                        pickState = 1;
                        secondPickIndex = slotIndex;
                        // Every slot is locked while the pair is judged, so no third click can
                        // land before the delayed check below runs.
                        cardSlot01.setEnabled(false);
                        cardSlot02.setEnabled(false);
                        cardSlot03.setEnabled(false);
                        cardSlot04.setEnabled(false);
                        cardSlot05.setEnabled(false);
                        cardSlot06.setEnabled(false);
                        cardSlot07.setEnabled(false);
                        cardSlot08.setEnabled(false);
                        cardSlot09.setEnabled(false);
                        cardSlot10.setEnabled(false);
                        cardSlot11.setEnabled(false);
                        cardSlot12.setEnabled(false);

                        cardSlot13.setEnabled(false);
                        cardSlot14.setEnabled(false);
                        cardSlot15.setEnabled(false);
                        cardSlot16.setEnabled(false);
                        cardSlot17.setEnabled(false);
                        cardSlot18.setEnabled(false);
                        cardSlot19.setEnabled(false);
                        cardSlot20.setEnabled(false);
                        cardSlot21.setEnabled(false);
                        cardSlot22.setEnabled(false);
                        cardSlot23.setEnabled(false);
                        cardSlot24.setEnabled(false);

                        // The pair is judged 100 ms later on the main thread, so a mismatched
                        // second face stays visible for only about that long before it is turned
                        // down.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (firstPickValue == secondPickValue) {
                                    // Each match gives Normal and Hard five more seconds. The
                                    // timer thread reads these limits on every tick, and Normal
                                    // and Hard also reset the progress bar's max from them, so the
                                    // bar widens on the next tick.
                                    normalTimeLimit +=5;
                                    hardTimeLimit +=5;
                                    if (!prefs.getBoolean("mute", false)) {
                                        matchSound.start();
                                    }
                                    matchedIndices.add(firstPickIndex);
                                    matchedIndices.add(secondPickIndex);
                                    // 24 indices means every slot is matched. running is cleared
                                    // first, so the timer thread leaves its loop at its next
                                    // check.
                                    if (matchedIndices.size() == 24) {
                                        running = false;
                                        // Only the branch for the current level runs. A new best
                                        // is saved when none is stored (0) or the stored one is
                                        // larger. For example, a stored 50 and a timerSeconds of
                                        // 42 saves 42 and shows the record dialog, while a stored
                                        // 40 falls through to showWinDialog.
                                        if(levelName.equals(easyLevel)) {
                                            if(easyBestSeconds==0 || easyBestSeconds > timerSeconds) {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                // Stores the new best and the value 4 under
                                                // "hideleveleasy", committed synchronously before
                                                // the dialog appears.
                                                editor.putInt("level4E_sec_key", timerSeconds);
                                                editor.putInt("hideleveleasy",4);
                                                editor.commit();

                                                new ButtonsDialog(PictureMatch_LevelFour.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                .applyHeaderStyle()
                                                .setTitle("LEVEL-4 NEW RECORD !")
                                                .applyAccentStyle()
                                                .applyIconStyle()
                                                .setMessage("Excellent With in " + timerSeconds + " sec")
                                                .setCaption(" Easy Level-4 Completed")
                                                .tintButtons()
                                                .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // OK opens PictureMatch_Second_Activity and finishes
                                                        // this screen.
                                                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                        finish();
                                                    }
                                                }))
                                                .show();
                                            }else{
                                                showWinDialog();
                                            }
                                        }
                                        // Same record rule as Easy, using the Normal keys.
                                        if(levelName.equals(normalLevel)) {
                                            if(normalBestSeconds==0 || normalBestSeconds > timerSeconds) {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                editor.putInt("level4N_sec_key", timerSeconds);
                                                editor.putInt("hidelevelnormal",4);
                                                editor.commit();

                                                new ButtonsDialog(PictureMatch_LevelFour.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                .applyHeaderStyle()
                                                .setTitle("LEVEL-4 NEW RECORD !")
                                                .applyAccentStyle()
                                                .tintButtons()
                                                .applyIconStyle()
                                                .setMessage("Excellent With in " + timerSeconds + " sec")
                                                .setCaption(" Normal Level-4 Completed")
                                                .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                        finish();
                                                    }
                                                }))
                                                .show();
                                            }else{
                                                showWinDialog();
                                            }
                                        }

                                        // Same record rule as Easy, using the Hard keys.
                                        if(levelName.equals(hardLevel)) {
                                            if(hardBestSeconds==0 || hardBestSeconds > timerSeconds) {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                editor.putInt("level4H_sec_key", timerSeconds);
                                                editor.putInt("hidelevelhard",4);
                                                editor.commit();

                                                new ButtonsDialog(PictureMatch_LevelFour.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                .applyHeaderStyle()
                                                .setTitle("LEVEL-4 NEW RECORD !")
                                                .applyAccentStyle()
                                                .tintButtons()
                                                .applyIconStyle()
                                                .setMessage("Excellent With in " + timerSeconds + " sec")
                                                .setCaption(" Hard Level-4 Completed")
                                                .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                        finish();
                                                    }
                                                }))
                                                .show();
                                            }else{
                                                showWinDialog();
                                            }
                                        }// hard level
                                    }
                                } else {
                                    // Mismatch: every card not in matchedIndices is turned face
                                    // down, which covers both picks; matched cards keep their
                                    // faces.
                                    if (!prefs.getBoolean("mute", false)) {
                                        failSound.start();
                                    }
                                    for (int i = 0; i < cardViews.length; i++) {
                                        if (!matchedIndices.contains(i)) {
                                            cardViews[i].setImageResource(R.drawable.kids_back);
                                        }
                                    }
                                }
                                // Runs after both a match and a mismatch, lifting the lock set on
                                // the second pick from the cards that are not matched yet.
                                for(int i=0;i<cardViews.length;i++){
                                    cardViews[i].setEnabled(!matchedIndices.contains(i));
                                }
                            }
                        }, 100);
                    }
                }
            });
        }


        // Shown on every creation. The timer and the face-up memorize phase start only from its
        // positive button.
        new ButtonsDialog(this, ButtonsDialog.Orientation.VERTICAL)
                .applyHeaderStyle()
                .setTitle("Time : 10 sec to Memorize")
                .tintButtons()
                .applyIconStyle()
                .applyInfoStyle()
                .setSavedInstanceState(savedInstanceState)
                .applyStartStyle()
                .setPositiveButton(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Chooses the timer by difficulty. Each branch starts a new thread and
                        // posts the flip-down 10 seconds later.
                        if(levelName.equals(easyLevel)) {
                            timeText.setVisibility(View.VISIBLE);
                            // Easy timer: no progress bar and no timeout; the text shows the count
                            // over a fixed 0.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Set on the thread itself, so running becomes true only once
                                    // the thread has started.
                                    running = true;
                                    // Worked trace: starting from 10, the first ten ticks lower
                                    // the clock to 9, 8, ... 0, and countingDown is cleared at 0.
                                    // Each later tick adds one until 280 ends the loop.
                                    while (running && timerSeconds < easyTimeLimit) {
                                        if (countingDown && timerSeconds > minTimerSeconds) {
                                            timerSeconds--;
                                            if (timerSeconds == minTimerSeconds) {
                                                countingDown = false;
                                            }
                                        } else if (timerSeconds <= easyTimeLimit) {
                                            timerSeconds++;
                                        }

                                        // Views are touched only through handler posts, because
                                        // this thread is not the main thread.
                                        handler.post(new Runnable() {
                                            public void run() {
                                                timeText.setText("Time : " + timerSeconds+"/"+0);
                                            }
                                        });

                                        // One tick per second; an interrupt is printed and the
                                        // loop carries on.
                                        try {
                                            Thread.sleep(1000);  //1000ms = 1 sec
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();
                            // No pair can be matched before this runs, since every card is locked,
                            // so enabling all cards leaves no matched card clickable.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (ImageView imageView : cardViews) {
                                        imageView.setImageResource(R.drawable.kids_back);
                                        imageView.setEnabled(true);
                                    }
                                }
                            }, 10000);
                        }else if(levelName.equals(normalLevel)) {
                            // Normal shows both the progress bar and the text.
                            progressBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    running = true;
                                    // The loop ends when timerSeconds climbs to normalTimeLimit,
                                    // which matches keep raising, or when running is cleared.
                                    while (running && timerSeconds < normalTimeLimit) {
                                        if (countingDown && timerSeconds > minTimerSeconds) {
                                            timerSeconds--;
                                            if (timerSeconds == minTimerSeconds) {
                                                countingDown = false;
                                            }
                                        } else if (timerSeconds <= normalTimeLimit) {
                                            timerSeconds++;
                                        }

                                        handler.post(new Runnable() {
                                            public void run() {
                                                // The max is reset from normalTimeLimit on every
                                                // tick, so a raised limit widens the bar; for
                                                // example, 20 of 35 fills it to about 57%.
                                                progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                progressBar.setMax(normalTimeLimit);
                                                progressBar.setProgress(timerSeconds);
                                                timeText.setText("Time : " + timerSeconds+"/"+progressBar.getMax());
                                                // Timeout, handled on the main thread: the fail
                                                // sound plays, running is cleared, and a dialog
                                                // offers a new round or leaving.
                                                if(timerSeconds>=normalTimeLimit) {
                                                    if (!prefs.getBoolean("mute", false)) {
                                                        failSound.start();
                                                    }
                                                    running=false;
                                                    ButtonsDialog buttonsDialog = new ButtonsDialog(PictureMatch_LevelFour.this, ButtonsDialog.Orientation.HORIZONTAL);
                                                    buttonsDialog.applyHeaderStyle()
                                                            .setTitle(" TIME OUT ")
                                                            .tintButtons()
                                                            .applyIconStyle()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setCaption("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    // New Game starts a fresh instance of this screen
                                                                    // and finishes this one, so the new round gets a new
                                                                    // shuffle and a reset timer.
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_LevelFour.class));
                                                                    finish();
                                                                }
                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    // Exit only finishes this screen.
                                                                    finish();
                                                                }
                                                            }))
                                                            .show();
                                                }
                                            }
                                        });
                                        try {
                                            Thread.sleep(1000);  //1000ms = 1 sec
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (ImageView imageView : cardViews) {
                                        imageView.setImageResource(R.drawable.kids_back);
                                        imageView.setEnabled(true);
                                    }
                                }
                            }, 10000);
                        }else if(levelName.equals(hardLevel)) {
                            // Hard follows the Normal flow, with hardTimeLimit in place of
                            // normalTimeLimit.
                            progressBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);
                            new Thread(new Runnable() {
                          public void run() {
                                running=true;
                                // The loop runs while running is set and timerSeconds is at most
                                // hardTimeLimit. With no matches, Hard reaches its limit of 10 ten
                                // seconds after the countdown ends.
                                while(running && (timerSeconds <=hardTimeLimit)){
                                if(countingDown && timerSeconds > minTimerSeconds) {
                                timerSeconds--;
                                if(timerSeconds== minTimerSeconds) {
                                countingDown=false;
                                }
                                }else if(timerSeconds <=hardTimeLimit) {
                                timerSeconds++;
                                }

                                handler.post(new Runnable() {
                                public void run() {
                                 progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                progressBar.setMax(hardTimeLimit);
                                progressBar.setProgress(timerSeconds);
                                timeText.setText("Time : " + timerSeconds+"/"+progressBar.getMax());
                                // Same timeout handling as Normal: fail sound, running cleared,
                                // New Game or Exit.
                                if(timerSeconds>=hardTimeLimit) {
                                 if (!prefs.getBoolean("mute", false)) {
                                 failSound.start();
                                        }
                                 running=false;
                                 ButtonsDialog buttonsDialog = new ButtonsDialog(PictureMatch_LevelFour.this, ButtonsDialog.Orientation.HORIZONTAL);
                                 buttonsDialog.applyHeaderStyle()
                                 .setTitle(" TIME OUT ")
                                 .tintButtons()
                                 .applyIconStyle()
                                 .setMessage("Just play.Have fun.Enjoy the Game")
                                 .setCaption("Try again")
                                 .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                startActivity(new Intent(getApplicationContext(), PictureMatch_LevelFour.class));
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
                                        Thread.sleep(1000);  //1000ms = 1 sec
                                        } catch ( InterruptedException e) {
                                        e.printStackTrace();
                                        }
                                        }
                                        }
                                        }).start();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (ImageView imageView : cardViews) {
                                        imageView.setImageResource(R.drawable.kids_back);
                                        imageView.setEnabled(true);
                                    }
                                }
                            }, 10000);
                        }
                        // This runs for every level name, after the chosen timer has started, and
                        // locks the cards while their faces show. The 10 000 ms post in each branch
                        // turns the faces down and unlocks them, the same 10 seconds the countdown
                        // takes to reach 0. If levelName matches none of the three, the faces stay
                        // shown and no timer runs.
                        for(int j = 0; j < cardViews.length; j++) {
                    // Faces come from the shuffled array, so the layout shown here is the one the
                    // clicks will use.
                    cardViews[j].setImageResource(cardImageIds[j]);
                    cardViews[j].setEnabled(false);
                }
                    }
                }))
                .show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Builds a bold text view holding the level name and places it on a single menu item that
        // is always shown as an action; with no stored level it reads "NULL".
        TextView levelTextView = new TextView(this);
        levelTextView.setText(levelName);
        levelTextView.setTextColor(getResources().getColor(R.color.colorText));
        levelTextView.setPadding(5, 0, 5, 0);
        levelTextView.setTypeface(null, Typeface.BOLD);
        levelTextView.setTextSize(20);
        menu.add(Menu.NONE, 0, 1, levelName)
                .setActionView(levelTextView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Result dialog for a win that sets no new best. It plays the win sound itself and reports
     * timerSeconds as it stood when the message was built.
     */
    final void showWinDialog(){
        if (!prefs.getBoolean("mute", false)) {
            winSound.start();
        }

        new ButtonsDialog(this, ButtonsDialog.Orientation.HORIZONTAL)
        .applyHeaderStyle()
        .setTitle("LEVEL-4 COMPLETED")
                .applyAccentStyle()
                .tintButtons()
                .applyIconStyle()
                .setMessage("Congratualtions You Win! \nLevel-4 with in "+timerSeconds+" sec")
        .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // New Game goes to PictureMatch_Second_Activity; Exit, below, goes to
                // PictureMatch_MainActivity. Both finish this screen.
                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                finish();
            }
        }))
        .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                finish();
            }
        }))
        .show();
    }

 // Create a dialog with two buttons (positive and negative)
   @Override
   public void onBackPressed() {
    // super is not called, so Back does not close the screen by itself; only Yes in the dialog
    // finishes it. The timer keeps ticking while the dialog is shown.
    if (!prefs.getBoolean("mute", false)) {
            failSound.start();
          }

    new ButtonsDialog(this, ButtonsDialog.Orientation.HORIZONTAL)
   .applyHeaderStyle()
   .setTitle("EXIT ?")
   .applyAccentStyle()
   .tintButtons()
   .applyIconStyle()
   .applyWarningStyle()
    .setMessage("Are you sure you want to quit the Game")
   .setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialogInterface, int i) {
                       // Clears running so the timer thread leaves its loop as this screen
                       // finishes.
                       startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                       running=false;
                       finish();
                   }
               }))
   .setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialogInterface, int i) {
                   // Sets running back to true, so a timer thread still inside its loop keeps
                   // ticking.
                   running=true;
               }
           }))
   .show();
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer thread and the pending card tasks, and frees the sounds.
        running = false;
        // A null token removes every pending callback and message on this handler, including the
        // 10-second flip-down and the 100 ms pair check.
        handler.removeCallbacksAndMessages(null);
        flipSound.release();
        matchSound.release();
        failSound.release();
        winSound.release();
    }
}
