/*
 * Runs level two of a 16-card picture-matching game in which eight images each appear twice.
 * onCreate shuffles the faces, wires a tap handler to each card and shows a start dialog.
 * Confirming that dialog shows every face for a five-second memorize period, then turns the cards
 * face down and starts a background timer thread for the difficulty saved in shared preferences.
 * The tap handler pairs cards in two steps and checks each pair on the main-thread Handler 100 ms
 * later. It also extends the time limits on a match and records best times when all 16 cards are
 * matched. The timer thread and the card checks share elapsedSeconds, gameRunning and the limit
 * fields.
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
 * Holds all game state as fields, because the anonymous listeners and runnables created in
 * onCreate read and change it long after onCreate returns.
 */
public class PictureMatch_LevelTwo extends FragmentActivity {

    //Ads
    FrameLayout adContainer;
    /**
     * Looked up and loaded only when a network is reported at startup; otherwise this field stays
     * null and the container is hidden.
     */
    private AdView adView;

    /**
     * The sixteen card views, looked up one by one in onCreate and then gathered into cardImages,
     * whose index order is what the click logic uses.
     */
    ImageView cardImage0;
    ImageView cardImage1;
    ImageView cardImage2;
    ImageView cardImage3;
    ImageView cardImage4;
    ImageView cardImage5;
    ImageView cardImage6;
    ImageView cardImage7;
    ImageView cardImage8;
    ImageView cardImage9;
    ImageView cardImage10;
    ImageView cardImage11;
    ImageView cardImage12;
    ImageView cardImage13;
    ImageView cardImage14;
    ImageView cardImage15;

    //Timer
    ProgressBar timeProgressBar;
    /**
     * Created in onCreate on the main thread, so everything posted to it runs on the UI thread:
     * timer display updates, the delayed pair check and the memorize-period flip; onDestroy clears
     * it.
     */
    Handler handler;
    TextView timeText;

    //Sounds
    MediaPlayer flipSound;
    /**
     * Each sound is started only when the "mute" preference is false; that preference is read
     * again at every play, so a change takes effect without restarting the level.
     */
    MediaPlayer winSound;
    MediaPlayer matchSound;
    MediaPlayer failSound;

    //Preferences
    SharedPreferences prefs;
    /**
     * A single editor obtained once and reused for every best-time commit in this activity.
     */
    SharedPreferences.Editor prefsEditor;

    //levels
    String gameLevel;

    /**
     * Best times per difficulty, read once at startup; the default 0 means no time has been stored
     * yet and is treated as "any time is a record".
     */
    int bestEasySeconds;
    int bestNormalSeconds;
    int bestHardSeconds;


    /**
     * Drawable ids and card positions of the current pair; the values are compared to decide a
     * match, and the indices go into matchedIndices.
     */
    int firstCardValue;
    int secondCardValue;
    int firstCardIndex;
    int secondCardIndex;

    // Level labels
    String easyLabel = "Easy";
    /**
     * gameLevel is compared with these using equals, so a stored level that matches none of the
     * three starts no timer and records no time.
     */
    String hardLabel = "Hard";
    String normalLabel = "Normal";


    /**
     * Grows by two card positions per correct pair; because matched cards are disabled, no
     * position is added twice, so a size of 16 means the board is cleared.
     */
    ArrayList<Integer> matchedIndices = new ArrayList<Integer>();

    /**
     * Index i here is also the view's tag and the position of its face in cardValues, which is how
     * a tap finds its image.
     */
    ImageView[] cardImages;

    /**
     * Eight drawables listed twice, giving 16 faces for 16 cards; after the in-place shuffle,
     * position i is card i's face and equal ids mark a pair.
     */
    Integer[] cardValues={R.drawable.classic1, R.drawable.t20w2, R.drawable.wc1, R.drawable.wc2, R.drawable.wc3,
            R.drawable.t20w1,R.drawable.classic2,R.drawable.wc,

            R.drawable.classic1, R.drawable.t20w2, R.drawable.wc1, R.drawable.wc2, R.drawable.wc3,
            R.drawable.t20w1,R.drawable.classic2,R.drawable.wc,
    };

    //turns variable controlls
    int turnState = 1;



    //============Timer========================
    boolean countingDown = true; // Flag to track countdown direction

    /**
     * Serves two purposes: it first counts down from 5 to 0 during the memorize period, then
     * counts up as the play time that is shown, checked against the limit and saved as a best
     * time.
     */
    int elapsedSeconds=5; // Set the initial value to 5 sec


    /**
     * Easy has no time-out dialog; this value only caps how long its timer thread keeps counting.
     */
    int easyTimeLimit = 120; // Set the time limit in seconds
    /**
     * Starts at 5 seconds of play and grows by 5 on each correct pair, so a player on this
     * difficulty has to keep matching to stay alive.
     */
    int hardTimeLimit = 5; // Set the time limit in seconds
    /**
     * Grows by 5 on each match as well; for example, after three matches the limit is 45.
     */
    int normalTimeLimit = 30; // Set the time limit in seconds
    int minSeconds = 0; // Lower bound of the memorize countdown
    /**
     * Written on the main thread by the finish check, the time-out, the back dialog and onDestroy,
     * and read by the timer thread each loop; volatile makes those writes visible to that thread.
     */
    volatile boolean gameRunning=false;
    // ================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_match__level_two);

        // The container holding the banner; its visibility is set below from the connectivity
        // check.
        adContainer = findViewById(R.id.ad_container);

        // Check for internet connectivity
        final ConnectivityManager connManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which the next line treats as not connected.
        final NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // Connecting also counts as connected, so an ad request can be made while the link is
        // still being set up.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        //banner ad
        if(isConnected)
        {
            // The banner is requested once here; it is not retried if connectivity changes later.
            adContainer.setVisibility(View.VISIBLE);

            //banner ad
            adView = findViewById(R.id.adView);
            AdRequest banneradRequest = new AdRequest.Builder().build();
            adView.loadAd(banneradRequest);
        }
        else
        {
            // GONE rather than INVISIBLE, so the layout gives the banner's space back to the
            // board.
            adContainer.setVisibility(View.GONE);
        }

        //Timer
        timeProgressBar=findViewById(R.id.progressBar);
        // Both timer views are filled in later only by the timer thread's posts to the handler.
        timeText=findViewById(R.id.timetext);

        //Cards
        cardImage0=findViewById(R.id.cardImage0);
        cardImage1=findViewById(R.id.cardImage1);
        cardImage2=findViewById(R.id.cardImage2);
        cardImage3=findViewById(R.id.cardImage3);
        cardImage4=findViewById(R.id.cardImage4);
        cardImage5=findViewById(R.id.cardImage5);
        cardImage6=findViewById(R.id.cardImage6);
        cardImage7=findViewById(R.id.cardImage7);
        cardImage8=findViewById(R.id.cardImage8);
        cardImage9=findViewById(R.id.cardImage9);
        cardImage10=findViewById(R.id.cardImage10);
        cardImage11=findViewById(R.id.cardImage11);
        cardImage12=findViewById(R.id.cardImage12);
        cardImage13=findViewById(R.id.cardImage13);
        cardImage14=findViewById(R.id.cardImage14);
        cardImage15=findViewById(R.id.cardImage15);

        //timer
        handler = new Handler();
        // The progress bar and time text stay hidden until the start dialog's button is pressed.
        // Easy shows only the text.
        timeProgressBar.setVisibility(View.INVISIBLE);// Hide the progress bar initially
        timeText.setVisibility(View.INVISIBLE); // Hide the text

        //Shared Preferencess
        prefs = PreferenceManager.getDefaultSharedPreferences(PictureMatch_LevelTwo.this);
        // The default shared preferences are shared with other screens, which supply
        // GameLevel_Kids and mute.
        prefsEditor = prefs.edit();

        // Preferences to get level
        gameLevel = prefs.getString("GameLevel_Kids", "NULL");

        //get best times

        bestEasySeconds = prefs.getInt("level2E_sec_key", 0);
        // Keys are per level and per difficulty, so level two's records stay separate from other
        // levels'.
        bestNormalSeconds = prefs.getInt("level2N_sec_key", 0);
        bestHardSeconds= prefs.getInt("level2H_sec_key", 0);

        //sounds for gameplay
        flipSound=MediaPlayer.create(this,R.raw.flip_sound);
        // Created once and reused; start() on a player that has finished replays it from the
        // beginning.
        matchSound=MediaPlayer.create(this,R.raw.win_match_sound);
        winSound=MediaPlayer.create(this,R.raw.level_comp_sound);
        failSound=MediaPlayer.create(this,R.raw.fair_match_sound);

        // Initialize the cardImages array
        cardImages = new ImageView[]{cardImage0,cardImage1, cardImage2, cardImage3, cardImage4,cardImage5,cardImage6,cardImage7,cardImage8,cardImage9,cardImage10,cardImage11,cardImage12,cardImage13,cardImage14,cardImage15};

        // The tag carries the card's position so the listener can read it back from the tapped
        // view.
        for (int i = 0; i < cardImages.length; i++) {
            cardImages[i].setTag(i);
        }

        // shuffling the card values
        Collections.shuffle(Arrays.asList(cardValues));


        // One listener per card; each reads its position from the tag and its view from
        // cardImages[position], and the two refer to the same card.
        for (int i = 0; i < cardImages.length; i++) {
            final int position = i;
            // Taps are only possible after the memorize period enables the cards, and they are
            // blocked again while a pair is being checked.
            cardImages[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    //flip card => To view images on cards
                    ImageView cardView = cardImages[position];
                    // Tag and loop position are equal by construction, so either one picks the
                    // card's face from cardValues.
                    int index = (Integer) v.getTag(); // Get the index of the clicked card

                    // Load and set the card image resource here
                    if (cardValues[index] == cardValues[index]) {
                        cardView.setImageResource(cardValues[index]);
                    }

                    // The first tap of a pair turns the card face up, remembers it and waits;
                    // turnState moves to 2 so the next tap completes the pair.
                    if (turnState == 1) {
                        if (prefs.getBoolean("mute",false)){

                        }
                        else{

                            flipSound.start();
                        }
                        firstCardValue = cardValues[index];
                        turnState = 2;
                        firstCardIndex = index;
                        // Disabling the first card means tapping it again cannot be counted as the
                        // second card of the same pair.
                        cardView.setEnabled(false);
                    }
                    else if (turnState == 2) {
                        if (prefs.getBoolean("mute",false)){

                        }
                        else{

                            flipSound.start();

                        }
                        // turnState goes back to 1 right away; the pair is judged from the saved
                        // first and second fields inside the delayed runnable.
                        secondCardValue = cardValues[index];
                        turnState = 1;
                        secondCardIndex = index;


                     // disabling for stable

                        cardImage0.setEnabled(false);
                        // Locks the whole board while the pair is judged, so a third tap cannot
                        // start a new pair before the mismatch flip-back or the re-enable below.
                        cardImage1.setEnabled(false);
                        cardImage2.setEnabled(false);
                        cardImage3.setEnabled(false);
                        cardImage4.setEnabled(false);
                        cardImage5.setEnabled(false);
                        cardImage6.setEnabled(false);
                        cardImage7.setEnabled(false);
                        cardImage8.setEnabled(false);
                        cardImage9.setEnabled(false);
                        cardImage10.setEnabled(false);
                        cardImage11.setEnabled(false);
                        cardImage12.setEnabled(false);
                        cardImage13.setEnabled(false);
                        cardImage14.setEnabled(false);
                        cardImage15.setEnabled(false);

                        // The 100 ms delay lets the second face be drawn before a mismatch turns
                        // the cards back over.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Cards match when their drawable ids are equal, which holds only
                                // for the two copies of the same image.
                                if (firstCardValue == secondCardValue) {

                                    //On match

                                    normalTimeLimit=normalTimeLimit+5;
                                    // Both limits are raised whatever the difficulty; only the one
                                    // read by the running timer thread has an effect, and easy
                                    // reads neither.
                                    hardTimeLimit=hardTimeLimit+5;
                                    if (prefs.getBoolean("mute",false)){

                                    }
                                    else{

                                        matchSound.start();

                                    }
                                    // Both positions are recorded so the re-enable loop keeps the
                                    // pair locked and the mismatch loop leaves their faces
                                    // showing.
                                    matchedIndices.add(firstCardIndex);
                                    matchedIndices.add(secondCardIndex);

                                    // Sixteen recorded positions means eight pairs and a cleared
                                    // board; clearing gameRunning stops the timer so
                                    // elapsedSeconds holds the finishing time.
                                    if(matchedIndices.size()==cardValues.length){

                                        // on Game Finish

                                        gameRunning=false;

                                        // Only one of the three difficulty blocks can match
                                        // gameLevel, so only one dialog is shown per finish.
                                        if (gameLevel.equals(easyLabel)) {

                                            // A record is either the first stored time or a
                                            // strictly smaller one; for example, with a best of
                                            // 40, finishing in 38 saves 38, while finishing in 40
                                            // goes to the plain completion dialog.
                                            if (bestEasySeconds == 0 || bestEasySeconds > elapsedSeconds) {
                                                if (prefs.getBoolean("mute",false)){

                                                }
                                                else{

                                                    winSound.start();

                                                }
                                                // Saves the new best together with the hideleveleasy
                                                // value of 2, and commit writes both synchronously
                                                // before the dialog shows.
                                                prefsEditor.putInt("level2E_sec_key",elapsedSeconds );
                                                prefsEditor.putInt("hideleveleasy",2);
                                                prefsEditor.commit();

                                                 // The record dialog's OK button moves to
                                                 // PictureMatch_Second_Activity and closes this one.
                                                 new ButtonsDialog(PictureMatch_LevelTwo.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyTopColor()
                                                        .setTopTitle("LEVEL-2 NEW RECORD !")
                                                        .applyTopTitleColor()
                                                        .applyIcon()
                                                        .setTitle("Excellent With in "+elapsedSeconds+" sec")
                                                        .setMessage(" Easy Level-2 Completed")
                                                        .tintButtons()
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialogInterface, final int i) {

                                                                // The application context is enough here, because
                                                                // the intent only names the next activity.
                                                                Intent intent = new Intent(getApplicationContext(), PictureMatch_Second_Activity.class);
                                                                startActivity(intent);
                                                                finish();



                                                            }
                                                        })).show();

                                            } else {

                                                // A time that is not a record still gets the win
                                                // sound and the completion dialog, without writing
                                                // preferences.
                                                showLevelComplete();
                                            }



                                        }

                                        // Same record logic as easy, using the normal best time
                                        // and keys.
                                        if (gameLevel.equals(normalLabel)) {
                                            if (bestNormalSeconds == 0 || bestNormalSeconds > elapsedSeconds) {

                                                if (prefs.getBoolean("mute",false)){

                                                }
                                                else{

                                                    winSound.start();

                                                }
                                                prefsEditor.putInt("level2N_sec_key", elapsedSeconds);
                                                prefsEditor.putInt("hidelevelnormal",2);
                                                prefsEditor.commit();

                                                new ButtonsDialog(PictureMatch_LevelTwo.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyTopColor()
                                                        .setTopTitle("LEVEL-2 NEW RECORD !")
                                                        .applyTopTitleColor()
                                                        .tintButtons()
                                                        .applyIcon()
                                                        .setTitle("Excellent With in "+elapsedSeconds+" sec")
                                                        .setMessage(" Normal Level-2 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {

                                                            @Override
                                                            public void onClick(final DialogInterface dialogInterface, final int which) {

                                                                Intent intent = new Intent(getApplicationContext(), PictureMatch_Second_Activity.class);
                                                                startActivity(intent);
                                                                finish();



                                                            }
                                                        })).show();



                                            }
                                            else{

                                                showLevelComplete();

                                            }
                                        }

                                        // Same record logic again, for hard, with its own best
                                        // time and keys.
                                        if (gameLevel.equals(hardLabel)) {

                                            if (bestHardSeconds == 0 || bestHardSeconds > elapsedSeconds) {

                                                if (prefs.getBoolean("mute",false)){

                                                }
                                                else{

                                                    winSound.start();

                                                }
                                                prefsEditor.putInt("level2H_sec_key", elapsedSeconds);
                                                prefsEditor.putInt("hidelevelhard",2);
                                                prefsEditor.commit();

                                                new ButtonsDialog(PictureMatch_LevelTwo.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyTopColor()
                                                        .setTopTitle("LEVEL-2 NEW RECORD !")
                                                        .applyTopTitleColor()
                                                        .tintButtons()
                                                        .applyIcon()
                                                        .setTitle("Excellent With in "+elapsedSeconds+" sec")
                                                        .setMessage(" Hard Level-2 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(final DialogInterface dialogInterface, final int i) {

                                                                Intent intent = new Intent(getApplicationContext(), PictureMatch_Second_Activity.class);
                                                                startActivity(intent);
                                                                finish();




                                                            }
                                                        })).show();

                                            }
                                            else{

                                                showLevelComplete();

                                            }

                                        }



                                    }
                                } else {

                                    // On a mismatch the fail sound plays, and every card that is
                                    // not yet matched is turned back face down.
                                    if (prefs.getBoolean("mute",false)){

                                    }
                                    else{

                                        failSound.start();
                                    }
                                    // On wrong match

                                    for (int i = 0; i < cardImages.length; i++) {

                                        // Matched cards keep their faces, so the board shows
                                        // progress; only the pair just tried and other unmatched
                                        // cards go back to the card-back image.
                                        if (!matchedIndices.contains(i)) {
                                            cardImages[i].setImageResource(R.drawable.toss); // back image
                                        }
                                    }
                                }

                                // Enable the cards that are not matched yet
                                for (int i = 0; i < cardImages.length; i++) {
                                    // Unlocks the board after either outcome, leaving matched
                                    // cards disabled so they can no longer be tapped.
                                    cardImages[i].setEnabled(!matchedIndices.contains(i));
                                }
                            }
                        }, 100); // Delay of 0.1 s
                    }
                }
            });
        }



        //Initial Dialog
        new ButtonsDialog(PictureMatch_LevelTwo.this, ButtonsDialog.Orientation.VERTICAL)
                .applyTopColor()
                .setTopTitle("Time : 5 sec to Memorize")
                .tintButtons()
                .applyIcon()
                .setNotCancelable()
                .setSavedInstanceState(savedInstanceState)
                .configureView()
                .setPositiveButton(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int which) {

                        // Easy shows only the elapsed-time text, with no progress bar and no
                        // time-out.
                        if (gameLevel.equals(easyLabel)) {


                            // Show the timer text
                            timeText.setVisibility(View.VISIBLE);

                            // Start a new thread to update the progress

                            new Thread(new Runnable() {
                                @Override
                                public  void run() {
                                    gameRunning =true;
                                    // Runs until the board is finished (gameRunning false) or
                                    // elapsedSeconds reaches 120; easy never shows a time-out
                                    // dialog.
                                    while (gameRunning && elapsedSeconds < easyTimeLimit) {
                                        // One step per second: from 5 the values go 4, 3, 2, 1, 0,
                                        // and reaching 0 clears countingDown, so the next ticks
                                        // give 1, 2, 3 and so on as play time.
                                        if (countingDown && elapsedSeconds > minSeconds) {
                                            elapsedSeconds--;
                                            if (elapsedSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else if (elapsedSeconds <= easyTimeLimit) {
                                            elapsedSeconds++;
                                        }
                                        // Views may only be changed on the UI thread, so the
                                        // background thread hands each update to the main-thread
                                        // handler.
                                        handler.post(new Runnable() {
                                            @Override
                                            public  void run() {


                                                // The "/0" is fixed text; easy has no maximum to
                                                // show.
                                                timeText.setText("Time : "+elapsedSeconds+"/0");

                                            }
                                        });
                                        try {
                                            Thread.sleep(1000); // Sleep for 1 second
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            }).start();



                            // Posted 5000 ms ahead, so it fires about when the countdown reaches
                            // 0; it turns all cards face down and makes them tappable.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public  void run() {
                                    // Hide the cards after the memorize period
                                    for (ImageView cardImage : cardImages) {
                                        cardImage.setImageResource(R.drawable.toss);
                                        cardImage.setEnabled(true);
                                    }
                                }
                            }, 5000); // 5 seconds = 5000 milliseconds


                        }
                        else if(gameLevel.equals(normalLabel)){

                            // First make views visible for the timer
                            timeProgressBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);

                            // Start a new thread to update the progress

                            new Thread(new Runnable() {
                                @Override
                                public  void run() {
                                    // Set inside the thread, so it is the thread start and not the
                                    // dialog click that marks the game as running.
                                    gameRunning =true;
                                    // normalTimeLimit is read again each loop, so limits raised by
                                    // matches extend the run while it is in progress.
                                    while (gameRunning && elapsedSeconds < normalTimeLimit) {
                                        // Same five-second countdown followed by counting up as in
                                        // easy; for example, after one match the up-count can go
                                        // on to 35 instead of 30.
                                        if (countingDown && elapsedSeconds > minSeconds) {
                                            elapsedSeconds--;
                                            if (elapsedSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else if (elapsedSeconds <= normalTimeLimit) {
                                            elapsedSeconds++;
                                        }
                                        // Each tick updates the bar and text on the UI thread and
                                        // checks for time-out there.
                                        handler.post(new Runnable() {
                                            @Override
                                            public  void run() {

                                                // Set maximum value using setMax()
                                                timeProgressBar.getProgressDrawable().setColorFilter(Color.CYAN, android.graphics.PorterDuff.Mode.SRC_IN);
                                                // The maximum is set again on every tick because
                                                // matches can raise normalTimeLimit at any point.
                                                timeProgressBar.setMax(normalTimeLimit);
                                                timeProgressBar.setProgress(elapsedSeconds);
                                                timeText.setText("Time : "+elapsedSeconds+"/"+timeProgressBar.getMax());
                                                // Reaching the limit plays the fail sound, stops the
                                                // timer and offers a restart; during the countdown
                                                // elapsedSeconds is at most 5, so this cannot fire
                                                // early.
                                                if (elapsedSeconds >= normalTimeLimit) {

                                                    if (prefs.getBoolean("mute",false)){

                                                    }
                                                    else{
                                                        failSound.start();
                                                    }

                                                    gameRunning=false;

                                                    // A time-out ends the round; the player can only
                                                    // start over or leave.
                                                    new ButtonsDialog(PictureMatch_LevelTwo.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .applyTopColor()
                                                            .setTopTitle(" TIME OUT ")
                                                            .tintButtons()
                                                            .applyIcon()
                                                            .setTitle("Just play.Have fun.Enjoy the Game")
                                                            .setMessage("Try again")

                                                            .setPositiveButton("New Game" , LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(final DialogInterface dialogInterface, final int id) {
                                                                    // New Game starts a fresh instance of this same
                                                                    // activity, which reshuffles and resets all fields,
                                                                    // then closes the current one.
                                                                    Intent intent = new Intent(getApplicationContext(), PictureMatch_LevelTwo.class);
                                                                    startActivity(intent);
                                                                    finish();




                                                                }
                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(final DialogInterface dialogInterface, final int i) {

                                                                    // Exit just closes this activity, returning to
                                                                    // whatever is below it in the back stack.
                                                                    finish();




                                                                }
                                                            })).show();

                                                }

                                            }
                                        });
                                        try {
                                            Thread.sleep(1000); // Sleep for 1 second
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }



                                }
                            }).start();



                            handler.postDelayed(new Runnable() {
                                @Override
                                public  void run() {
                                    // Hide the cards after the memorize period
                                    for (ImageView cardImage : cardImages) {
                                        cardImage.setImageResource(R.drawable.toss);
                                        cardImage.setEnabled(true);
                                    }
                                }
                            }, 5000); // 5 seconds = 5000 milliseconds

                        }
                        else if(gameLevel.equals(hardLabel)) {

                            // First make views visible for the timer
                            timeProgressBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);
                            // Start a new thread to update the progress

                            new Thread(new Runnable() {
                                @Override
                                public  void run() {
                                    gameRunning =true;
                                    // Unlike the other two loops this one uses <=, so the thread
                                    // can step once past the limit before the posted time-out
                                    // clears gameRunning.
                                    while (gameRunning && elapsedSeconds <= hardTimeLimit) {
                                        if (countingDown && elapsedSeconds > minSeconds) {
                                            elapsedSeconds--;
                                            if (elapsedSeconds == minSeconds) {
                                                countingDown = false;
                                            }
                                        } else if (elapsedSeconds <= hardTimeLimit) {
                                            elapsedSeconds++;
                                        }
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Set maximum value using setMax()
                                                timeProgressBar.getProgressDrawable().setColorFilter(Color.CYAN, android.graphics.PorterDuff.Mode.SRC_IN);
                                                // The maximum is set again every tick, since a match
                                                // raises hardTimeLimit by 5 at any time.
                                                timeProgressBar.setMax(hardTimeLimit);
                                                timeProgressBar.setProgress(elapsedSeconds);
                                                timeText.setText("Time : " + elapsedSeconds + "/" + timeProgressBar.getMax());
                                                // With no matches the limit is 5, so this fires five
                                                // seconds after the memorize countdown reaches 0.
                                                if (elapsedSeconds >= hardTimeLimit) {

                                                    if (prefs.getBoolean("mute",false)){

                                                    }
                                                    else{

                                                        failSound.start();
                                                    }
                                                    gameRunning=false;


                                                    new ButtonsDialog(PictureMatch_LevelTwo.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .applyTopColor()
                                                            .setTopTitle(" TIME OUT ")
                                                            .tintButtons()
                                                            .applyIcon()
                                                            .setTitle("Just play.Have fun.Enjoy the Game")
                                                            .setMessage("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(final DialogInterface dialogInterface, final int id) {
                                                                    Intent intent = new Intent(getApplicationContext(), PictureMatch_LevelTwo.class);
                                                                    startActivity(intent);
                                                                    finish();



                                                                }
                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(final DialogInterface dialogInterface, final int i) {


                                                                    finish();



                                                                }
                                                            })).show();


                                                }

                                            }
                                        });
                                        try {
                                            Thread.sleep(1000); // Sleep for 1 second
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }


                                }
                            }).start();

                            handler.postDelayed(new Runnable() {
                                @Override
                                public  void run() {
                                    // Hide the cards after the memorize period
                                    for (ImageView cardImage : cardImages) {
                                        cardImage.setImageResource(R.drawable.toss);
                                        cardImage.setEnabled(true);
                                    }
                                }
                            }, 5000); // 5 seconds = 5000 milliseconds

                        }



                        // The shuffled faces are shown, locked against taps, when the start dialog
                        // is confirmed. The 5000 ms post above turns them face down and unlocks
                        // them later on the main thread, which
                        // lines up with the 5-second countdown of elapsedSeconds. If the saved
                        // level matches none of the three labels, no timer starts and these faces
                        // stay up.
                        for (int i = 0; i < cardImages.length; i++) {
                            // Shows the shuffled faces by position and keeps them locked, so the
                            // player can only look during the memorize period.
                            cardImages[i].setImageResource(cardValues[i]);
                            cardImages[i].setEnabled(false);
                        }
                    }
                })).show();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Builds a text view that shows the current difficulty in the action bar instead of a
        // normal menu item.
        TextView levelTextView = new TextView(this);

        levelTextView.setText(gameLevel);

        levelTextView.setTextColor(this.getResources().getColor(R.color.dark_orange));
        levelTextView.setPadding(5, 0, 5, 0);
        levelTextView.setTypeface(null, Typeface.BOLD);

        levelTextView.setTextSize(20);

        // Item id 0 at order 1, always shown as an action with the text view as its content;
        // gameLevel is also the item title.
        menu.add(Menu.NONE, 0, 1, gameLevel)
                .setActionView(levelTextView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Returning true makes the menu appear.
        return true;
    }



    /**
     * The completion dialog used when the finish time does not beat the stored best; it saves
     * nothing.
     */
    final void showLevelComplete(){

        if (prefs.getBoolean("mute",false)){

        }
        else{
            winSound.start();
        }

        // The title shows the finishing time, taken from elapsedSeconds, which the stopped timer
        // no longer changes.
        new ButtonsDialog(PictureMatch_LevelTwo.this, ButtonsDialog.Orientation.HORIZONTAL)
                .applyTopColor()
                .setTopTitle("LEVEL-2 COMPLETED")
                .applyTopTitleColor()
                .tintButtons()
                .applyIcon()
                .setTitle("Congratualtions You Win! \nLevel-2 with in "+elapsedSeconds+" sec")
                .setPositiveButton("Next Level", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {

                        // Next Level only closes this activity, so the player goes back to the
                        // screen that started it.
                        finish();

                    }
                }))
                .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {

                          // Exit goes to PictureMatch_MainActivity and closes this one.
                          Intent intent = new Intent(getApplicationContext(), PictureMatch_MainActivity.class);
                          startActivity(intent);
                          finish();





                    }
                })).show();





    }


    @Override
    public void onBackPressed() {

        // The back key does not leave right away; it plays the fail sound and asks for
        // confirmation.
        if (prefs.getBoolean("mute",false)){

        }
        else{
            failSound.start();
        }

        // gameRunning is not cleared before the dialog shows, so the timer keeps counting while
        // the player decides.
        new ButtonsDialog(PictureMatch_LevelTwo.this, ButtonsDialog.Orientation.HORIZONTAL)
                .applyTopColor()
                .setTopTitle("EXIT ?")
                .applyTopTitleColor()
                .tintButtons()
                .applyIcon()
                .applyWarningStyle()
                .setTitle("Are you sure you want to quit the Game")
                .setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {

                        // Stops the timer loop before leaving, so the background thread ends on
                        // its next check.
                        gameRunning=false;
                        Intent intent = new Intent(getApplicationContext(), PictureMatch_MainActivity.class);
                        startActivity(intent);
                        finish();


                    }
                }))
                .setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {


                        // Setting the flag again only affects a timer thread that is still
                        // looping; it does not start a new thread.
                        gameRunning=true;



                    }
                })).show();



    }

    @Override
    protected void onDestroy() {
        // The superclass call comes first, and cleanup follows.
        super.onDestroy();
        // Ends the timer thread and the pending card tasks, and frees the sounds.
        gameRunning = false;
        // A null token removes every pending callback and message on this handler, including the
        // delayed pair check, the memorize flip and queued timer updates.
        handler.removeCallbacksAndMessages(null);
        flipSound.release();
        matchSound.release();
        failSound.release();
        winSound.release();
    }
}
