/*
 * Runs a memory game in which twenty tiles hide a shuffled set of six pictures, each placed three
 * times, plus two extra tiles; three equal pictures picked in a row stay face up. onCreate
 * shuffles the pictures, wires a click handler on every tile and shows an opening dialog whose
 * button starts a one-second timer thread for the stored difficulty, reveals every picture and
 * hides them again after five seconds. The click handler collects three picks, locks the board,
 * and after 100 ms either keeps the triple or turns the unmatched tiles back to the cloud image.
 * The timer thread, the board checks and the dialogs share timeCounter, the time limits and
 * gameRunning through fields. Completing all six triples stops the timer and either stores a new
 * best time for the difficulty in the default shared preferences or shows a plain win dialog.
 */
package com.alvotro.picturematchmemorygame;

import android.annotation.SuppressLint;
import android.app.Activity;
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
 * Holds all round state in fields shared by the tile click handlers, the delayed board checks and
 * the timer thread; one instance plays one round, and the time-out dialog's New Game starts a
 * fresh instance rather than resetting these fields.
 */
@SuppressWarnings("ALL")
public class PictureMatch_LevelThree_Three_Match extends FragmentActivity {

    /**
     * Wraps the ad; it is shown only when a network was active at creation and set to GONE
     * otherwise, so it takes no layout space offline.
     */
    FrameLayout adContainer;

    /**
     * Created in onCreate and released in onDestroy; every start call is skipped while the "mute"
     * preference is true.
     */
    MediaPlayer tapSound,matchSound,winSound,loseSound;

    /**
     * gameLevel holds the difficulty read from preferences and is compared with the three labels
     * to pick the timer, limits and record keys. A value matching none of them, such as the "NULL"
     * default, starts no timer and never hides the revealed pictures.
     */
    String gameLevel,easyLabel = "Easy",hardLabel = "Hard", normalLabel = "Normal";
    /**
     * Best completion seconds per difficulty; 0 is the default when none is stored and counts as
     * no record, so the first finish always becomes a new record.
     */
    int easyBestSeconds,hardBestSeconds,normalBestSeconds;

    /**
     * Assigned and loaded only when a connection exists; it stays null otherwise.
     */
    private AdView adView;
    /**
     * Filled from the layout in onCreate and gathered into tiles, where tileN sits at index N.
     */
    ImageView tile0, tile1,tile2, tile3, tile4, tile5, tile6, tile7, tile8,tile9, tile10, tile11, tile12, tile13,
            tile14,tile15, tile16, tile17, tile18, tile19;

    /**
     * The editor is taken once in onCreate and reused for every record write on a finished board.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * Slots of tiles belonging to completed triples; they keep their pictures when others turn
     * back and stay disabled after each check. The board is won when this list holds 18 slots.
     */
    ArrayList<Integer> matchedIndices = new ArrayList<Integer>();
    /**
     * Six pictures three times each (18 entries) plus two "correct" entries, 20 in all for 20
     * tiles. The two extra entries can never form a triple, so winning needs the other 18.
     * onCreate shuffles this array in place, after which entry k is the picture under tile k.
     */
    Integer[] pictureResIds =
            {
                    R.drawable.picturematch_omg1, R.drawable.picturematch_omg2,R.drawable.picturematch_omg3,
                    R.drawable.picturematch_omg4, R.drawable.picturematch_omg5, R.drawable.picturematch_omg6,
                    R.drawable.picturematch_omg1, R.drawable.picturematch_omg2,R.drawable.picturematch_omg3,
                    R.drawable.picturematch_omg4, R.drawable.picturematch_omg5, R.drawable.picturematch_omg6,
                    R.drawable.picturematch_omg1, R.drawable.picturematch_omg2,R.drawable.picturematch_omg3,
                    R.drawable.picturematch_omg4, R.drawable.picturematch_omg5, R.drawable.picturematch_omg6,
                    R.drawable.correct, R.drawable.correct,
            };

    /**
     * Tiles in slot order; each tile's tag and its listener's slot both equal its index here.
     */
    ImageView[] tiles;
    /**
     * Which pick the next tap makes: 1, 2 or 3, going back to 1 on the third so the cycle repeats
     * for each triple.
     */
    int pickStep = 1;
    /**
     * Picture resource ids and tile slots of the current three picks; the ids decide the match and
     * the slots are stored in matchedIndices when it succeeds.
     */
    int firstValue,secondValue,thirdValue,firstIndex,secondIndex,thirdIndex;

    /**
     * True during the memorize countdown; the timer clears it when timeCounter reaches minTime,
     * after which the counter only counts up.
     */
    boolean countingDown = true;
    /**
     * Starts at 5 so the first five ticks count down 5 to 0 while all pictures are shown, matching
     * the 5000 ms delay that hides them. After that it counts playing seconds and is the value
     * shown, compared with the limits and saved as a record.
     */
    int timeCounter = 5;
    /**
     * Easy's limit stays 180, while normal and hard grow by 5 for each completed triple. For
     * example, hard begins at 5 and reaches 20 after three triples.
     */
    int easyTimeLimit = 180;int hardTimeLimit = 5;int normalTimeLimit = 30;
    /**
     * gameRunning is read by the background timer loop and changed from the main thread on win,
     * time-out, exit and the screen's end. Clearing it ends the loop at its next check.
     */
    int minTime = 0;volatile boolean gameRunning = false;

    /**
     * Used by normal and hard only; easy shows the timer text without a bar.
     */
    ProgressBar progressBar;
    TextView timerText;
    /**
     * Created on the main thread in onCreate, so runnables posted from the timer thread and the
     * delayed board checks run on the main thread, where views may be changed.
     */
    Handler handler;

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_match_level_three_three_match);

        adContainer = (FrameLayout) findViewById(R.id.adView2);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Activity.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Connected or connecting both count; a null info, meaning no active network, hides the ad
        // container instead.
        Boolean connected = networkInfo!=null && networkInfo.isConnectedOrConnecting();

        if(connected){

            adContainer.setVisibility(View.VISIBLE);

            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        else{
            adContainer.setVisibility(View.GONE);
        }

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        timerText = (TextView) findViewById(R.id.timerText);

        //Total 20 tiles
        tile0 = (ImageView) findViewById(R.id.imageView01);
        tile1 = (ImageView) findViewById(R.id.imageView02);
        tile2 = (ImageView) findViewById(R.id.imageView03);
        tile3 = (ImageView) findViewById(R.id.imageView04);
        tile4 = (ImageView) findViewById(R.id.imageView05);
        tile5 = (ImageView) findViewById(R.id.imageView06);
        tile6 = (ImageView) findViewById(R.id.imageView07);
        tile7 = (ImageView) findViewById(R.id.imageView08);
        tile8 = (ImageView) findViewById(R.id.imageView09);
        tile9 = (ImageView) findViewById(R.id.imageView10);
        tile10 = (ImageView) findViewById(R.id.imageView11);
        tile11 = (ImageView) findViewById(R.id.imageView12);
        tile12 = (ImageView) findViewById(R.id.imageView13);
        tile13 = (ImageView) findViewById(R.id.imageView14);
        tile14 = (ImageView) findViewById(R.id.imageView15);
        tile15 = (ImageView) findViewById(R.id.imageView16);
        tile16 = (ImageView) findViewById(R.id.imageView17);
        tile17 = (ImageView) findViewById(R.id.imageView18);
        tile18 = (ImageView) findViewById(R.id.imageView19);
        tile19 = (ImageView) findViewById(R.id.imageView20);

        handler = new Handler();

        // The timer views stay hidden until the opening dialog's button starts a level that uses
        // them.
        progressBar.setVisibility(View.INVISIBLE);
        timerText.setVisibility(View.INVISIBLE);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        // The difficulty is stored under "GameLevel_Kids" and read once; "NULL" is returned when
        // the key is missing.
        gameLevel = preferences.getString("GameLevel_Kids","NULL");

        // Each difficulty keeps its own record key; the same keys are written when a finish beats
        // the record.
        easyBestSeconds = preferences.getInt("level3_ThreeE_sec_key",0);
        normalBestSeconds = preferences.getInt("level3_ThreeN_sec_key",0);
        hardBestSeconds = preferences.getInt("level3_ThreeH_sec_key",0);

        tapSound = MediaPlayer.create(this,R.raw.kidspuzzle_bubble);

        matchSound = MediaPlayer.create(this,R.raw.kidspuzzle_matchsound);

        winSound = MediaPlayer.create(this,R.raw.kidspuzzle_winsound);

        loseSound = MediaPlayer.create(this,R.raw.kid_zonesound);

        tiles = new ImageView[]
                {tile0,tile1,tile2,tile3,tile4,tile5,tile6,tile7,
                        tile8,tile9,tile10,tile11,tile12,tile13,tile14,tile15,tile16,tile17,tile18,tile19,};

        // Tag k lets the click handler find the tile's slot, and so its picture, from the clicked
        // view.
        for(int k=0;k<tiles.length;k++){
            tiles[k].setTag(k);
        }

        // Arrays.asList is backed by the array, so shuffling the list reorders pictureResIds
        // itself; the click handler and the reveal loop both read that shuffled order.
        List<Integer> pictureResIds1 = Arrays.asList(pictureResIds);//Convert into a list
        Collections.shuffle(pictureResIds1);//Shuffle items in List


        //Match the selected tile with picture
        for (int i = 0; i < tiles.length; i++) {
            // Final copy of i captured by the listener; it and the view's tag both give this
            // tile's slot.
            final int tileSlot = i;

            //Match the selected tile with selected picture
            tiles[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // tile is the view to change and index, read from the tag, selects its picture
                    // in the shuffled array; the tapped tile's picture is shown at once, whatever
                    // pick it is.
                    ImageView tile = tiles[tileSlot];
                    Integer index = (Integer) view.getTag();


                    if (pictureResIds[index] == pictureResIds[index]) {
                        tile.setImageResource(pictureResIds[index]);
                    }

                    // First pick: records picture and slot and disables this tile so the same tile
                    // cannot be counted twice in one triple.
                    if (pickStep == 1) {
                        if(!preferences.getBoolean("mute", false))
                            tapSound.start();
                        // The Integer entry unboxes into an int field, so the later == and !=
                        // checks compare resource id values.
                        firstValue = pictureResIds[index];
                        pickStep = 2;
                        firstIndex = index;
                        tile.setEnabled(false);
                    } else if (pickStep == 2) {
                        if(!preferences.getBoolean("mute", false))
                            tapSound.start();
                        // Second pick works like the first, with the tile also disabled until the
                        // board check re-enables it.
                        secondValue = pictureResIds[index];
                        pickStep = 3;
                        secondIndex = index;
                        tile.setEnabled(false);
                    } else if (pickStep == 3) {
                        if(!preferences.getBoolean("mute", false))
                            tapSound.start();
                        // Third pick: stores the last value and resets pickStep to 1 so the next
                        // tap starts a new triple.
                        thirdValue = pictureResIds[index];
                        pickStep = 1;
                        thirdIndex = index;

                        // Locks every tile so no tap can land while the 100 ms check is pending;
                        // the loop at the end of that check unlocks the unmatched ones.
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


                        // The 100 ms delay leaves the third picture visible briefly before the
                        // board is judged. Example: picks showing A, A, B fail, so all unmatched
                        // tiles turn back; picks showing A, A, A succeed.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Any difference among the three picks turns every tile not in
                                // matchedIndices back to the cloud, including the three just
                                // picked.
                                if (firstValue != secondValue || secondValue != thirdValue) {

                                    // Turn over the card
                                    for (int j = 0; j < tiles.length; j++) {
                                        if (!matchedIndices.contains(j))
                                            tiles[j].setImageResource(R.drawable.picturematch_cloud);
                                    }
                                }

                                // All three equal: the limits grow, the slots are kept and a full
                                // board ends the game.
                                if (firstValue == secondValue && secondValue == thirdValue) {

                                    // Adds 5 seconds to normal and hard; their timer loops and
                                    // progress bars read the new limits on the next tick.
                                    normalTimeLimit+=5;
                                    hardTimeLimit+=5;

                                    if(!preferences.getBoolean("mute", false))
                                        matchSound.start();

                                    // These slots now keep their pictures on later flips and stay
                                    // disabled by the unlock loop below.
                                    matchedIndices.add(firstIndex);
                                    matchedIndices.add(secondIndex);
                                    matchedIndices.add(thirdIndex);

                                    // 18 = 20 − 2: the two "correct" tiles are never matched, so
                                    // six triples finish the board.
                                    if (matchedIndices.size() == pictureResIds.length-2){
                                        // Stops the timer loop so timeCounter keeps the finish
                                        // time used in the checks and dialogs below.
                                        gameRunning = false;
                                        // The three difficulty checks follow one pattern, each
                                        // with its own record key and hide key; gameLevel equals
                                        // at most one label.
                                        if (gameLevel.equals(easyLabel)) {

                                            // An existing record as good as or better than this
                                            // time gives the plain win dialog: best 30 with a
                                            // finish of 35 shows it, while best 40, or no record
                                            // (0), with a finish of 35 stores 35 as the new
                                            // record.
                                            if (easyBestSeconds != 0 && easyBestSeconds <= timeCounter) {

                                                showWinDialog();

                                            } else {
                                                if(!preferences.getBoolean("mute", false))
                                                    winSound.start();
                                                // A new record stores the play time. It also stores
                                                // this level's number, 8, under the difficulty's hide
                                                // key, and commit writes both synchronously before
                                                // the dialog shows.
                                                editor.putInt("level3_ThreeE_sec_key", timeCounter);
                                                editor.putInt("hideleveleasy", 8);
                                                editor.commit();
                                                // The record dialog's OK opens
                                                // PictureMatch_Second_Activity and finishes this
                                                // screen.
                                                new ButtonsDialog(PictureMatch_LevelThree_Three_Match.this,
                                                        ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyHeaderStyle()
                                                        .setTitle("LEVEL-3 NEW RECORD !")
                                                        .applyAlertStyle()
                                                        .applyIcon()
                                                        .setMessage("Excellent With in " + timeCounter + " sec")
                                                        .setSubtitle(" Easy Level-3 Completed")
                                                        .tintButtons()
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(final DialogInterface d, final int w) {
                                                                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                        finish();
                                                                    }
                                                                }
                                                        )).show();
                                            }
                                        }
                                        // Same as easy, but with the normal record key and
                                        // "hidelevelnormal".
                                        if (gameLevel.equals(normalLabel)) {

                                            if (normalBestSeconds != 0 && normalBestSeconds <= timeCounter) {

                                                showWinDialog();

                                            } else {
                                                if(!preferences.getBoolean("mute", false))
                                                    winSound.start();
                                                editor.putInt("level3_ThreeN_sec_key", timeCounter);
                                                editor.putInt("hidelevelnormal", 8);
                                                editor.commit();
                                                new ButtonsDialog(PictureMatch_LevelThree_Three_Match.this,
                                                        ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyHeaderStyle()
                                                        .setTitle("LEVEL-3 NEW RECORD !")
                                                        .applyAlertStyle()
                                                        .tintButtons()
                                                        .applyIcon()
                                                        .setMessage("Excellent With in " + timeCounter + " sec")
                                                        .setSubtitle(" Normal Level-3 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(final DialogInterface d, final int w) {
                                                                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                        finish();
                                                                    }
                                                                }
                                                        )).show();
                                            }
                                        }
                                        // Same again for hard, with "level3_ThreeH_sec_key" and
                                        // "hidelevelhard".
                                        if (gameLevel.equals(hardLabel)) {

                                            if (hardBestSeconds != 0 && hardBestSeconds <= timeCounter) {

                                                showWinDialog();

                                            } else {
                                                if(!preferences.getBoolean("mute", false))
                                                    winSound.start();
                                                editor.putInt("level3_ThreeH_sec_key", timeCounter);
                                                editor.putInt("hidelevelhard", 8);
                                                editor.commit();
                                                new ButtonsDialog(PictureMatch_LevelThree_Three_Match.this,
                                                        ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyHeaderStyle()
                                                        .setTitle("LEVEL-3 NEW RECORD !")
                                                        .applyAlertStyle()
                                                        .tintButtons()
                                                        .applyIcon()
                                                        .setMessage("Excellent With in " + timeCounter + " sec")
                                                        .setSubtitle(" Hard Level-3 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(final DialogInterface d, final int w) {
                                                                        startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                        finish();
                                                                    }
                                                                }
                                                        )).show();
                                            }
                                        }

                                    }
                                } else {
                                    // Mismatch: plays the lose sound and covers every tile not yet
                                    // matched.
                                    if(!preferences.getBoolean("mute", false))
                                        loseSound.start();

                                    //Hide the unmatched tile images
                                    for (int j = 0; j < tiles.length; j++) {
                                        if (!matchedIndices.contains(j))
                                            tiles[j].setImageResource(R.drawable.picturematch_cloud);
                                    }
                                }

                                // Every unmatched tile is re-enabled here, ending the lock set on
                                // the third pick; matched ones stay disabled.
                                for (int i = 0; i < tiles.length; i++) {
                                    tiles[i].setEnabled(!matchedIndices.contains(i));
                                }

                            }
                        }, 100);
                    }

                }
            });
        }

        // Nothing starts until this dialog's positive button is pressed; its handler starts the
        // level's timer thread, reveals all pictures and schedules their hiding.
        new ButtonsDialog(PictureMatch_LevelThree_Three_Match.this,
                ButtonsDialog.Orientation.VERTICAL)
                .applyHeaderStyle()
                .setTitle("Time : 5 sec to Memorize")
                .tintButtons()
                .applyIcon()
                .applyVerticalStyle()
                .restoreState(savedInstanceState)
                .applyLayout()
                .setPositiveButton(LovelyDialogCompat.wrap(
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface d, final int w) {

                                // Easy shows only the timer text and has no time-out dialog; its
                                // loop simply stops once timeCounter reaches 180 or the flag is
                                // cleared.
                                if(gameLevel.equals(easyLabel)) {

                                    timerText.setVisibility(View.VISIBLE);
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Set on the timer thread itself; the loop runs while
                                            // the flag stays true and the counter is under the
                                            // limit.
                                            gameRunning = true;
                                            while (gameRunning && timeCounter < easyTimeLimit) {
                                                // Tick order: 5, 4, 3, 2, 1, 0 during the countdown,
                                                // with countingDown cleared at 0, then 1, 2, 3 and
                                                // upward, one step per pass.
                                                if (countingDown && timeCounter > minTime) {
                                                    timeCounter -= 1;
                                                    if (timeCounter == minTime)
                                                        countingDown = false;
                                                } else if (timeCounter <= easyTimeLimit) {
                                                    timeCounter += 1;
                                                }

                                                // The text update is posted to the main thread
                                                // because views cannot be changed from this thread.
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        timerText.setText("Time : " + timeCounter+"/"+0);
                                                    }
                                                });
                                                try {
                                                    // One tick per second; an interrupt only prints a
                                                    // stack trace and the loop carries on.
                                                    Thread.sleep(1000);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }).start();


                                    // Fires after 5000 ms, when the countdown reaches 0, covering
                                    // every tile and enabling all of them for picking.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //Hide the all picture tile images
                                            for (ImageView tile : tiles) {
                                                tile.setImageResource(R.drawable.picturematch_cloud);
                                                tile.setEnabled(true);
                                            }
                                        }
                                    }, 5000);
                                }
                                else if(gameLevel.equals(normalLabel)){

                                    // Normal shows both the bar and the text and ends with a
                                    // time-out dialog.
                                    progressBar.setVisibility(View.VISIBLE);
                                    timerText.setVisibility(View.VISIBLE);
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            gameRunning = true;
                                            // normalTimeLimit is read on every pass, so limits
                                            // raised by matches extend the loop. With no matches
                                            // the counter climbs to 30 and the loop then ends.
                                            while (gameRunning && timeCounter < normalTimeLimit) {
                                                if (countingDown && timeCounter > minTime) {
                                                    timeCounter -= 1;
                                                    if (timeCounter == minTime)
                                                        countingDown = false;
                                                } else if (timeCounter <= normalTimeLimit) {
                                                    timeCounter += 1;
                                                }

                                                handler.post(new  Runnable() {
                                                    @Override
                                                    public void run() {

                                                        // The max is reset on each tick because matches
                                                        // raise the limit; after two triples the bar spans
                                                        // 40.
                                                        progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                        progressBar.setMax(normalTimeLimit);
                                                        progressBar.setProgress(timeCounter);
                                                        timerText.setText("Time : " + timeCounter+"/"+ progressBar.getMax());

                                                        // Reaching the limit ends the round: plays the lose
                                                        // sound, stops the loop and offers a restart or
                                                        // exit.
                                                        if (timeCounter >= normalTimeLimit) {

                                                            if(!preferences.getBoolean("mute", false))
                                                                loseSound.start();

                                                            gameRunning = false;
                                                            new ButtonsDialog(PictureMatch_LevelThree_Three_Match.this,
                                                                    ButtonsDialog.Orientation.HORIZONTAL)
                                                                    .applyHeaderStyle()
                                                                    .setTitle(" TIME OUT ")
                                                                    .tintButtons()
                                                                    .applyIcon()
                                                                    .setMessage("Just play.Have fun.Enjoy the Game")
                                                                    .setSubtitle("Try again")
                                                                    .setPositiveButton("New Game", LovelyDialogCompat.wrap(
                                                                            new DialogInterface.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(final DialogInterface d, final int w) {
                                                                                    // New Game starts a fresh copy of this screen with
                                                                                    // every field at its initial value and finishes this
                                                                                    // one.
                                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_LevelThree_Three_Match.class));
                                                                                    finish();
                                                                                }
                                                                            }
                                                                    ))
                                                                    .setNegativeButton("Exit", LovelyDialogCompat.wrap(
                                                                            new DialogInterface.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(final DialogInterface d, final int w) {
                                                                                    // Exit finishes this screen without opening another.
                                                                                    finish();
                                                                                }
                                                                            }
                                                                    )).show();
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
                                            //Hide the all picture tile images
                                            for (ImageView tile : tiles) {
                                                tile.setImageResource(R.drawable.picturematch_cloud);
                                                tile.setEnabled(true);
                                            }
                                        }
                                    }, 5000);

                                }
                                else if(gameLevel.equals(hardLabel)){

                                    // Hard runs like normal but reads hardTimeLimit for the loop,
                                    // the bar and the time-out check.
                                    progressBar.setVisibility(View.VISIBLE);
                                    timerText.setVisibility(View.VISIBLE);
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            gameRunning = true;
                                            // The loop keeps running at the limit itself; the time
                                            // out comes from the posted check below, which clears
                                            // gameRunning.
                                            while (gameRunning && timeCounter <= hardTimeLimit) {
                                                if (countingDown && timeCounter > minTime) {
                                                    timeCounter -= 1;
                                                    if (timeCounter == minTime)
                                                        countingDown = false;
                                                } else if (timeCounter <= hardTimeLimit) {
                                                    timeCounter += 1;
                                                }

                                                handler.post(new  Runnable() {
                                                    @Override
                                                    public void run() {

                                                        progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                        progressBar.setMax(hardTimeLimit);
                                                        progressBar.setProgress(timeCounter);
                                                        timerText.setText("Time : " + timeCounter+"/"+ progressBar.getMax());

                                                        // With no matches the counter reaches 5 five seconds
                                                        // after the countdown ends, so the time out appears
                                                        // then; each triple adds five more seconds.
                                                        if (timeCounter >= hardTimeLimit) {

                                                            if(!preferences.getBoolean("mute", false))
                                                                loseSound.start();

                                                            gameRunning = false;
                                                            new ButtonsDialog(PictureMatch_LevelThree_Three_Match.this,
                                                                    ButtonsDialog.Orientation.HORIZONTAL)
                                                                    .applyHeaderStyle()
                                                                    .setTitle(" TIME OUT ")
                                                                    .tintButtons()
                                                                    .applyIcon()
                                                                    .setMessage("Just play.Have fun.Enjoy the Game")
                                                                    .setSubtitle("Try again")
                                                                    .setPositiveButton("New Game", LovelyDialogCompat.wrap(
                                                                            new DialogInterface.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(final DialogInterface d, final int w) {
                                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_LevelThree_Three_Match.class));
                                                                                    finish();
                                                                                }
                                                                            }
                                                                    ))
                                                                    .setNegativeButton("Exit", LovelyDialogCompat.wrap(
                                                                            new DialogInterface.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(final DialogInterface d, final int w) {
                                                                                    finish();
                                                                                }
                                                                            }
                                                                    )).show();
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


                                    // Hides and unlocks the tiles after the same 5000 ms memorize
                                    // period as the other levels.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //Hide the all picture tile images
                                            for (ImageView tile : tiles) {
                                                tile.setImageResource(R.drawable.picturematch_cloud);
                                                tile.setEnabled(true);
                                            }
                                        }
                                    }, 5000);

                                }

                                // Reveals every picture at its shuffled position right after the
                                // timer starts, locked against taps. The delayed runnable above
                                // hides and unlocks them again.
                                for (int i = 0; i < tiles.length; i++) {
                                    tiles[i].setImageResource(pictureResIds[i]);
                                    tiles[i].setEnabled(false);
                                }
                            }
                        }
                )).show();
    }


    /**
     * Shows the difficulty name as bold cyan text in an action-bar item that is always visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        TextView title_text = new TextView(this);
        title_text.setText(gameLevel);
        title_text.setTextColor(getResources().getColor(R.color.cyan));
        title_text.setPadding(5, 0, 5, 0);
        title_text.setTypeface(null, Typeface.BOLD);
        title_text.setTextSize(20);

        // Group 0, item id 0 and order 1; the custom text view replaces the item's usual look.
        menu.add(0, 0, 1, gameLevel)
                .setActionView(title_text)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Win without a new record: plays the win sound and shows the finish time; nothing is stored.
     * New Game opens PictureMatch_Second_Activity and Exit opens PictureMatch_MainActivity, both
     * finishing this screen.
     */
    final void showWinDialog(){

        if(!preferences.getBoolean("mute", false))
            winSound.start();

        new ButtonsDialog(PictureMatch_LevelThree_Three_Match.this,
                ButtonsDialog.Orientation.HORIZONTAL)
                .applyHeaderStyle()
                .setTitle("LEVEL-3 COMPLETED")
                .applyAlertStyle()
                .tintButtons()
                .applyIcon()
                .setMessage("Congratualtions You Win! \nLevel-3 with in " + timeCounter + " sec")
                .setPositiveButton("New Game", LovelyDialogCompat.wrap(
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface d, final int w) {
                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                finish();
                            }
                        }
                ))
                .setNegativeButton("Exit", LovelyDialogCompat.wrap(
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface d, final int w) {
                                startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                                finish();
                            }
                        }
                )).show();
    }

    /**
     * Back asks before leaving; nothing here pauses the timer, so it keeps ticking while the
     * dialog is open.
     */
    @Override
    public void onBackPressed() {

        if(!preferences.getBoolean("mute", false))
            loseSound.start();

        new ButtonsDialog(PictureMatch_LevelThree_Three_Match.this,
                ButtonsDialog.Orientation.HORIZONTAL)
                .applyHeaderStyle()
                .setTitle("EXIT ?")
                .applyAlertStyle()
                .tintButtons()
                .applyIcon()
                .applyWarningStyle()
                .setMessage("Are you sure you want to quit the Game")
                .setPositiveButton("Yes", LovelyDialogCompat.wrap(
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface d, final int w) {
                                // Yes opens the main screen, stops the timer loop and finishes
                                // this one.
                                startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                                gameRunning = false;
                                finish();
                            }
                        }
                ))
                .setNegativeButton("No", LovelyDialogCompat.wrap(
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface d, final int w) {
                                // No keeps the round going; the flag only affects a loop that is
                                // still running and starts no new thread.
                                gameRunning = true;
                            }
                        }
                )).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer thread and the pending card tasks, and frees the sounds.
        gameRunning = false;
        // Callbacks are removed before the players are released, so queued tasks such as the board
        // check or a time-out update cannot start a released sound or touch views of a finished
        // screen.
        handler.removeCallbacksAndMessages(null);
        tapSound.release();
        matchSound.release();
        winSound.release();
        loseSound.release();
    }
}
