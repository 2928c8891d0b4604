/*
 * Runs one level of a twelve-card picture-pair memory game, with an untimed Easy mode and timed
 * Normal and Hard modes chosen by a stored preference. onCreate shuffles the picture ids, gives
 * each card a click listener and shows a start dialog. Pressing Start shows every card face up,
 * starts a background thread that ticks the shared seconds counter once per second, and after 5000
 * ms turns the cards face down and unlocks them. Clicks flip cards two at a time, and a task 100
 * ms later compares them, keeps matches face up, and on the sixth pair ends the game and records a
 * new best time. The timer thread, the click listeners and the tasks posted to the handler all
 * share the seconds, running, time-limit and matchedIndices fields.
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
import java.util.List;

import unnamed.ButtonsDialog;

/**
 * Keeps all game state in fields rather than passing it between methods, so the timer thread, the
 * click listeners and the delayed tasks see one another's changes through these fields.
 */
public class PictureMatch_Levelone_Mirror_Match extends FragmentActivity {
    /**
     * These three strings are compared with the stored GameLevel_Kids value. A stored value that
     * equals none of them starts no timer and never hides the cards.
     */
    String levelEasy = "Easy";
    String levelHard = "Hard";
    String levelNormal = "Normal";
    /**
     * Positions (0 to 11) of cards already matched, added two at a time. A size of 12 means all
     * six pairs are found. Cards listed here stay face up and stay disabled when the board is
     * unlocked again.
     */
    ArrayList<Integer> matchedIndices = new ArrayList<Integer>();
    /**
     * Best times read from preferences in onCreate. A value of 0, the getInt default, means no
     * record exists yet, and the win check treats it that way.
     */
    int easyBestTime,normalBestTime,hardBestTime;
    private AdView adView;
    TextView timeText;
    /**
     * Twelve picture ids, each present exactly twice, giving six pairs. Two cards match when they
     * hold the same id. The shuffle in onCreate reorders this array in place.
     */
    Integer[] pictureIds = {

            R.drawable.card_tiger_down,
            R.drawable.card_dog_down,
            R.drawable.picture_176,
            R.drawable.card_tiger_down,
            R.drawable.card_dog_down,
            R.drawable.picture_176,
            R.drawable.picture_133,
            R.drawable.card_lion_down,
            R.drawable.picture_175,
            R.drawable.picture_133,
            R.drawable.card_lion_down,
            R.drawable.picture_175,
    };

    /**
     * Starts at 5 for the memorizing countdown. The timer thread lowers it to minTime, then counts
     * it up, so the value at a win is roughly the seconds played after the cards were hidden. For
     * example, 5 ticks bring it from 5 to 0, and 18 more ticks make it 18.
     */
    int seconds = 5;
    FrameLayout adContainer;
    Handler handler;
    ProgressBar progressBar;
    /**
     * Created in onCreate and released in onDestroy. Each one plays only while the "mute"
     * preference is false.
     */
    MediaPlayer flipSound, matchSound, winSound, failSound;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * 1 means the next click is the first card of a pair, and 2 means it is the second.
     */
    int turnState = 1;
    /**
     * Drawable ids of the two flipped cards. Equal ids mean a matching pair.
     */
    int firstValue;
    int secondValue;
    /**
     * Assigned only false, once seconds reaches minTime, so the countdown happens once per
     * activity.
     */
    boolean countingDown = true;
    /**
     * Limits in seconds that the counter counts up to. Normal and Hard grow by 5 for each match,
     * so Normal at 30 becomes 45 after three pairs. Easy's limit only ends the loop and shows no
     * time-out dialog.
     */
    int EasyTimeLimit = 120;
    int hardTimeLimit = 5;
    int NormalTimeLimit = 30;
    int minTime = 0;
    /**
     * Read from preferences in onCreate, defaulting to "NULL" when no level was stored.
     */
    String gameLevel;
    /**
     * Card views in layout order. A card's position here equals its tag and its slot in
     * pictureIds.
     */
    ImageView[] cards;
    ImageView card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12;
    int firstIndex;
    int secondIndex;
    /**
     * Set true when a timer thread starts. Set false on a win, a time-out, a confirmed exit or
     * onDestroy. The thread checks it once per tick and ends its loop when it is false.
     */
    volatile boolean running = false;        //uses to stop running the time counting

    /**
     * Sets up ads, views, preferences and sounds, shuffles the cards, wires the card listeners and
     * shows the start dialog. Nothing is timed until Start is pressed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_mirror);

        //check for network connection for Ad
        adContainer= (FrameLayout) findViewById(R.id.ad_container);
        // An ad is requested only when an active network exists and is connected or connecting.
        // Otherwise the ad container is hidden and takes no space.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (isConnected == true)
        {adContainer.setVisibility(View.VISIBLE);
            adView =(AdView)this.findViewById(R.id.advMob);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else
        {

            adContainer.setVisibility(View.GONE);
        }



        //Setting progress bar for Normal and Hard game
        progressBar = findViewById(R.id.progressbar);
        // The card views below must be assigned before the cards array is built from them further
        // down.
        timeText =findViewById(R.id.time);
        card1 = findViewById(R.id.card1_mirror);
        card2 = findViewById(R.id.card2_mirror);
        card3 = findViewById(R.id.card3_mirror);
        card4 = findViewById(R.id.card4_mirror);
        card5 = findViewById(R.id.card5_mirror);
        card6 = findViewById(R.id.card6_mirror);
        card7 = findViewById(R.id.card7_mirror);
        card8 = findViewById(R.id.card8_mirror);
        card9 = findViewById(R.id.card9_mirror);
        card10 = findViewById(R.id.card10_mirror);
        card11 = findViewById(R.id.card11_mirror);
        card12 = findViewById(R.id.card12_mirror);

        //set visibility to false untill level is selected
        progressBar.setVisibility(View.INVISIBLE);
        timeText.setVisibility(View.INVISIBLE);
        // get the value of SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //get editor to make changes
        editor = prefs.edit();

        //Get the game Level from selection
        gameLevel = prefs.getString("GameLevel_Kids", "NULL");

        //Get the best time from memory
        easyBestTime=prefs.getInt("level1_MirrorE_sec_key",0);
        normalBestTime=prefs.getInt("level1_MirrorN_sec_key",0);
        hardBestTime=prefs.getInt("level1_MirrorH_sec_key",0);

        //Mediaplayer
        flipSound = MediaPlayer.create(this, R.raw.rollover);
        matchSound = MediaPlayer.create(this, R.raw.correct);
        winSound = MediaPlayer.create(this, R.raw.winner);
        failSound = MediaPlayer.create(this, R.raw.wrong);

        //posts runnables to the UI thread
        handler = new Handler();

        //panel array for applying click event
        cards = new ImageView[]{
                card1, card2, card3, card4,
                card5, card6, card7, card8,
                card9, card10, card11, card12
        };

        for (int i = 0; i < cards.length; i++) {
            // The tag stores the card's position, which onClick reads back to find the card's
            // picture in pictureIds.
            cards[i].setTag(i);
        }
        //shuffle the array of 12 cards
        List list = Arrays.asList(pictureIds);
        // Arrays.asList gives a fixed-size list backed by pictureIds, so shuffling the list
        // reorders the array itself. Each position then maps to a random picture for the rest of
        // the game.
        Collections.shuffle(list);

        for (int i = 0; i <cards.length; i++) {
            final ImageView card=cards[i];
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The position set as the tag, used to index the shuffled pictureIds.
                    int gameIndex = (int) v.getTag();
                    //Set the image on click event
                    if(pictureIds[gameIndex]==pictureIds[gameIndex]){
                        // Turns the clicked card face up at once, before the pair logic runs.
                        card.setImageResource(pictureIds[gameIndex]);
                    }

                    // First card of a turn: remember its picture and position, and disable it so
                    // clicking it again cannot count as the second card.
                    if (turnState == 1) {
                        if (!prefs.getBoolean("mute", false)){
                            flipSound.start();
                        }
                        firstValue = pictureIds[gameIndex];
                        turnState= 2;
                        firstIndex = gameIndex;
                        //make it not clickable
                        card.setEnabled(false);
                    } else if (turnState== 2) {
                        if (!prefs.getBoolean("mute", false)){
                            flipSound.start();
                        }
                        secondValue = pictureIds[gameIndex];
                       turnState= 1;
                        secondIndex = gameIndex;
                        //make all cards not clickable while the pair is checked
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

                        // Add a time delay so that the cards wont be displayed immediately
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread 100 ms after the second click, judging the
                                // pair by picture id rather than by position.
                                if (firstValue == secondValue) {
                                    // A match buys 5 more seconds in the timed modes. For example,
                                    // Hard at 5 becomes 10 after one pair. The Easy limit is
                                    // unchanged.
                                    NormalTimeLimit+=5;
                                    hardTimeLimit+=5;
                                    if (!prefs.getBoolean("mute", false)){
                                        matchSound.start();
                                    }

                                    // Both positions are recorded so these cards stay face up and
                                    // locked for the rest of the game.
                                    matchedIndices.add(firstIndex);
                                    matchedIndices.add(secondIndex);
                                    // Twelve positions means all six pairs are found, which ends
                                    // the game.
                                    if (matchedIndices.size() == 12)
                                    {
                                        // Stops the timer loop so seconds keeps the final value
                                        // used in the record check and the dialog text.
                                        running=false;
                                        // The outcome for each level follows the same pattern:
                                        // when the stored best is nonzero and at or below the
                                        // current time, showLevelComplete runs. Otherwise the
                                        // current time becomes the new record. For example, best
                                        // 20 and finish 18 gives a new record, while finish 20
                                        // does not.
                                        if (gameLevel.equals(levelEasy)) {

                                            //No new best time: show the level complete dialog
                                            if((easyBestTime!=0) && (easyBestTime<=seconds))
                                            {
                                                //call level complete method
                                                showLevelComplete();
                                            } else {
                                                //New best time: store it
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                // Saves this run's time as the Easy best and stores
                                                // 11 under hideleveleasy. commit writes to storage
                                                // synchronously before the dialog appears.
                                                editor.putInt("level1_MirrorE_sec_key", seconds);
                                                editor.putInt("hideleveleasy",11);
                                                editor.commit();
                                                // New-record dialog. Its OK button opens
                                                // PictureMatch_Second_Activity and finishes this
                                                // activity.
                                                new ButtonsDialog(PictureMatch_Levelone_Mirror_Match.this,ButtonsDialog.Orientation.HORIZONTAL).setTopColorRes()
                                                                .setTitle("LEVEL-1 NEW RECORD !")
                                                        .setIcon()
                                                        .configureButtons()
                                                        .setMessage("Excellent With in "+seconds +" sec")
                                                        .setConfirmButtonText(" Easy Level-1 Completed" )
                                                        .setButtonsColor()
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(),PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();
                                            }
                                        }

                                        else if (gameLevel.equals(levelNormal)) {

                                            //No new best time: show the level complete dialog
                                            if((normalBestTime!=0) && (normalBestTime<=seconds))
                                            {
                                                //call level complete method
                                                showLevelComplete();
                                            } else {
                                                //New best time: store it
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                // Same record handling as Easy, under the Normal
                                                // keys.
                                                editor.putInt("level1_MirrorN_sec_key", seconds);
                                                editor.putInt("hidelevelnormal",11);
                                                editor.commit();
                                                new ButtonsDialog(PictureMatch_Levelone_Mirror_Match.this,ButtonsDialog.Orientation.HORIZONTAL).setTopColorRes()
                                                        .setTitle("LEVEL-1 NEW RECORD !")
                                                        .setIcon()
                                                        .setButtonsColor()
                                                        .configureButtons()
                                                        .setMessage("Excellent With in "+seconds +" sec")
                                                        .setConfirmButtonText(" Normal Level-1 Completed" )
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(),PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();
                                            }
                                        }
                                        else if (gameLevel.equals(levelHard)) {

                                            //No new best time: show the level complete dialog
                                            if((hardBestTime!=0) && (hardBestTime<=seconds))
                                            {
                                                //call level complete method
                                                showLevelComplete();
                                            } else {
                                                //New best time: store it
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                // Same record handling as Easy, under the Hard keys.
                                                editor.putInt("level1_MirrorH_sec_key", seconds);
                                                editor.putInt("hidelevelhard",11);
                                                editor.commit();
                                                new ButtonsDialog(PictureMatch_Levelone_Mirror_Match.this,ButtonsDialog.Orientation.HORIZONTAL).setTopColorRes()
                                                        .setTitle("LEVEL-1 NEW RECORD !")
                                                        .setIcon()
                                                        .setButtonsColor()
                                                        .configureButtons()
                                                        .setMessage("Excellent With in "+seconds +" sec")
                                                        .setConfirmButtonText(" Hard Level-1 Completed" )
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(),PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();
                                            }
                                        }



                                    }


                                } else {
                                    // Mismatch: plays the fail sound when not muted, then turns
                                    // the two cards back.
                                    if (!prefs.getBoolean("mute", false)){
                                        failSound.start();
                                    }


                                    // Every card not yet matched is set to the question image,
                                    // which covers the two just flipped.
                                    for (int i=0;i<cards.length;i++){
                                        if (!matchedIndices.contains(i)){
                                            cards[i].setImageResource(R.drawable.ques);
                                        }
                                    }
                                }
                                //Finally enable the cards that are not matched yet
                                for (int i = 0; i < cards.length; i++) {
                                    // Runs after both a match and a mismatch. Unmatched cards
                                    // become clickable again and matched ones stay locked, so
                                    // after the sixth pair every card is disabled.
                                    cards[i].setEnabled(!matchedIndices.contains(i));
                                }
                            }
                        }, 100L); //100 = 0.1s
                    }
                }
            });
        }

        // Start dialog shown on entry. The game and its timer begin only from its Start listener
        // below, which branches on the stored level.
        new ButtonsDialog(this,ButtonsDialog.Orientation.VERTICAL).setTopColorRes().setTitle("Time : 5 sec to Memorize").setIcon()
                .configureButtons()
                .applyStartStyle()
                .setSavedInstanceState(savedInstanceState)
                .setBackButton()
                .setButtonsColor()
                .setStartButton( LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Easy: shows the time text without a progress bar and has no time-out
                        // dialog.
                        if ( gameLevel.equals(levelEasy)){
                            timeText.setVisibility(View.VISIBLE);
                            final Thread thread = new Thread((new Runnable() {
                                public void run() {
                                    // Set inside the new thread, so the loop sees true even if
                                    // running was false before Start.
                                    running = true;
                                    // The counter drops from 5 to 0 over five ticks, then climbs
                                    // one per tick. The loop ends when it reaches 120 or running
                                    // turns false.
                                    while (running == true && seconds < EasyTimeLimit) {
                                        if (countingDown == true && seconds > minTime) {
                                            //Count Down
                                            seconds--;
                                            if (seconds == minTime) {
                                                countingDown = false;
                                            }

                                        } else if (seconds <= EasyTimeLimit)
                                        {
                                            //count up
                                            seconds++;
                                        }



                                        // Views may only be changed on the UI thread, so each tick
                                        // posts its text update through the handler.
                                        handler.post((new Runnable() {
                                            public void run() {
                                                timeText.setText("Time : " +seconds+"/0");
                                            }
                                        }));
                                        //Sleep for 1 000 milliseconds = 1 seconds
                                        try {
                                            // About one tick per second. The sleep sets the pace,
                                            // so ticks can drift a little from real time.
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }

                                    }//End of while loop

                                }
                            }));
                            thread.start();
                            //Hide the cards again after 5 sec
                            handler.postDelayed(new Runnable() {
                                public void run() {


                                    for (ImageView btn : cards) {
                                        btn.setImageResource(R.drawable.ques);
                                        btn.setEnabled(true);
                                    }
                                }
                            }, 5000L);

                        }
                        else if ( gameLevel.equals(levelNormal)){
                            // Normal: shows the progress bar as well as the time text.
                            progressBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);
                            final Thread thread = new Thread((new Runnable() {
                                public void run() {
                                    running = true;
                                    // Ends once seconds reaches NormalTimeLimit. Because matches
                                    // raise that limit while this runs, each check uses the
                                    // current limit.
                                    while (running == true && seconds < NormalTimeLimit) {
                                        if (countingDown == true && seconds > minTime) {
                                            //Count Down
                                            seconds--;
                                            if (seconds == minTime) {
                                                countingDown = false;
                                            }

                                        } else if (seconds <= NormalTimeLimit)
                                        {
                                            //count up
                                            seconds++;
                                        }
                                        handler.post((new Runnable() {
                                            public void run() {
                                                // The color filter and bar maximum are reapplied on
                                                // every tick, so the bar follows limit increases
                                                // from matches.
                                                progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);

                                                // For example, at 12 seconds with two matches, the
                                                // limit is 40 and the text reads "Time : 12/40".
                                                progressBar.setMax(NormalTimeLimit);
                                                progressBar.setProgress(seconds);
                                                timeText.setText("Time : " +seconds+"/"+progressBar.getMax());

                                                // Time-out: stops the timer and offers a replay or
                                                // an exit.
                                                if (seconds >= NormalTimeLimit) {
                                                    if (!prefs.getBoolean("mute", false)){
                                                        failSound.start();
                                                    }
                                                    running = false;;
                                                    new ButtonsDialog(PictureMatch_Levelone_Mirror_Match.this,ButtonsDialog.Orientation.HORIZONTAL).setTopColorRes().setTitle(" TIME OUT ")
                                                            .setIcon()
                                                            .configureButtons()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setConfirmButtonText("Try again")
                                                            .setButtonsColor()
                                                            .setPositiveButton(("New Game"), LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Relaunching this activity builds a fresh instance,
                                                                    // so the shuffle, the counter at 5 and the limits
                                                                    // all start over.
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_Levelone_Mirror_Match.class));
                                                                    finish();
                                                                }
                                                            }))
                                                            .setNegativeButton(("Exit"), LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    finish();
                                                                }
                                                            }))
                                                            .show();
                                                }
                                            }
                                        }));
                                        //Sleep for 1 000 milliseconds = 1 seconds
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }

                                    }//End of while loop

                                }
                            }));
                            thread.start();
                            //Hide the cards again after 5 sec
                            handler.postDelayed(new Runnable() {
                                public void run() {


                                    for (ImageView btn : cards) {
                                        btn.setImageResource(R.drawable.ques);
                                        btn.setEnabled(true);
                                    }
                                }
                            }, 5000L);
                        }
                        else if ( gameLevel.equals(levelHard)){
                            progressBar.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);
                            final Thread thread = new Thread((new Runnable() {
                                public void run() {
                                    running = true;
                                    // Hard uses a <= test. With no matches, the counter goes 5
                                    // down to 0 and back up to 5, and the UI check at 5 then times
                                    // out after about ten ticks.
                                    while (running == true && seconds <= hardTimeLimit) {
                                        if (countingDown == true && seconds > minTime) {
                                            //Count Down
                                            seconds--;
                                            if (seconds == minTime) {
                                                countingDown = false;
                                            }

                                        } else if (seconds <= hardTimeLimit)
                                        {
                                            //count up
                                            seconds++;
                                        }
                                        handler.post((new Runnable() {
                                            public void run() {
                                                progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);

                                                // The limit starts at 5 and grows 5 per match, and
                                                // the bar maximum is reset to it on every tick.
                                                progressBar.setMax(hardTimeLimit);
                                                progressBar.setProgress(seconds);
                                                timeText.setText("Time : " +seconds+"/"+progressBar.getMax());
                                                // On the first tick the counter is 4, so the
                                                // countdown alone cannot trigger this time-out.
                                                if (seconds >= hardTimeLimit) {
                                                    if (!prefs.getBoolean("mute", false)){
                                                        failSound.start();
                                                    }
                                                    running = false;
                                                    new ButtonsDialog(PictureMatch_Levelone_Mirror_Match.this,ButtonsDialog.Orientation.HORIZONTAL).setTopColorRes().setTitle(" TIME OUT ").setIcon().configureButtons()
                                                            .setButtonsColor()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setConfirmButtonText("Try again")
                                                            .setPositiveButton(("New Game"), LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_Levelone_Mirror_Match.class));
                                                                    finish();
                                                                }
                                                            }))
                                                            .setNegativeButton(("Exit"), LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    finish();
                                                                }
                                                            }))
                                                            .show();
                                                }
                                            }
                                        }));
                                        //Sleep for 1 000 milliseconds = 1 seconds
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }

                                    }//End of while loop

                                }
                            }));
                            thread.start();
                            //Hide the cards again after 5 sec
                            handler.postDelayed(new Runnable() {
                                public void run() {


                                    for (ImageView btn : cards) {
                                        btn.setImageResource(R.drawable.ques);
                                        btn.setEnabled(true);
                                    }
                                }
                            }, 5000L);
                        }
                        // Runs for every level when Start is pressed: all cards are shown face up
                        // and locked so they can be memorized. The delayed task posted for the
                        // chosen level turns them to the question image and unlocks them after
                        // 5000 ms, matching the 5-second countdown. If GameLevel_Kids is "NULL" or any other value, no timer
                        // starts and no hiding is posted.
                        for (int i=0;i<cards.length;i++){
                           // Shows position i's picture from the shuffled array, the same mapping
                           // the click listener uses, so the memorized layout matches play.
                           cards[i].setImageResource(pictureIds[i]);
                           cards[i].setEnabled(false);
                        }

                    }
                }))
                .show();


    }

    /**
     * Adds one always-shown action item whose view is a bold text of the level name read in
     * onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        TextView av=new TextView(this);
        av.setText(gameLevel);
        av.setTextColor(getResources().getColor(R.color.lvbutton));
        av.setPadding(5,0,5,0);
        av.setTypeface(null, Typeface.BOLD);
        av.setTextSize(20f);
        menu.add(0, 0,  1, gameLevel).setActionView(av).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }


    /**
     * Called on a win without a new record. New Game opens PictureMatch_Second_Activity and Exit
     * opens PictureMatch_MainActivity. Both also finish this activity.
     */
    final void showLevelComplete() {
        if (!prefs.getBoolean("mute", false)) {
            winSound.start();
        }
        new ButtonsDialog(PictureMatch_Levelone_Mirror_Match.this,ButtonsDialog.Orientation.HORIZONTAL).setTopColorRes().setTitle("LEVEL-1 COMPLETED").setIcon()
                .setButtonsColor()
                .configureButtons()
                .setMessage("Congratualtions You Win! \nLevel-1 with in "+seconds +" sec")
                .setPositiveButton(("New Game"), LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(),PictureMatch_Second_Activity.class));
                        finish();
                    }
                }))
                .setNegativeButton(("Exit"), LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(),PictureMatch_MainActivity.class));
                        finish();

                    }
                }))
                .show();


    }

    /**
     * Asks for confirmation instead of leaving at once. The timer thread keeps counting while this
     * dialog is open.
     */
    @Override
    public void onBackPressed() {
        if (!prefs.getBoolean("mute", false)){
            failSound.start();
        }
        new ButtonsDialog(PictureMatch_Levelone_Mirror_Match.this,ButtonsDialog.Orientation.HORIZONTAL).setTopColorRes().setTitle("EXIT ?").setIcon()
                .setButtonsColor()
                .configureButtons()
                .applyExitStyle()
                .setMessage("Are you sure you want to quit the Game")
                .setPositiveButton(("Yes"), LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(),PictureMatch_MainActivity.class));
                        // Stops the timer loop before finishing so the thread does not keep
                        // ticking after leaving.
                        running=false;
                        finish();
                    }
                }))
                .setNegativeButton(("No"), LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Leaves the game running after a cancelled exit.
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
        // A null token removes every pending task and message, including the 5000 ms hiding task
        // and the 100 ms pair check, so none of them run after destruction.
        handler.removeCallbacksAndMessages(null);
        // Released players hold no native resources and cannot be played again, which is why this
        // happens only in onDestroy.
        flipSound.release();
        matchSound.release();
        winSound.release();
        failSound.release();
    }
}
