/*
 * Runs one round of a 24-card picture memory game. In onCreate the faces are shuffled, and a start
 * dialog waits for the player to confirm. After that, every face is shown for a ten-second
 * memorize period and then turned to the back image. Taps go through a two-step pick state: after
 * the second tap all cards lock, and a check 100 ms later either keeps the pair face up or turns
 * every unmatched card back over. A background thread moves the shared seconds counter from 10
 * down to 0 and then up again as play time, posting each value to the UI thread through handler;
 * Normal and Hard end the round when their limit is reached. When all 24 cards are matched, the
 * play time is compared with the best time stored in SharedPreferences for the level, and a faster
 * time is saved.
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
 * Every field below is shared by the click listeners, the handler Runnables and the timer thread,
 * so a new round needs a new instance of this activity, which is what the time-out dialog starts.
 */
public class PictureMatch_LevelFour_Mirror_Match extends FragmentActivity {
    /**
     * Drawable ids of the first and second pick in the current turn. They are compared as int
     * values after the 100 ms delay, so two cards with the same id match whatever positions they
     * hold.
     */
    int firstPicture;
    int secondPicture;
    /**
     * Card positions of the two picks, used as indices into both pictures and cards; these are
     * what go into matchedIndices on a match.
     */
    int firstIndex;
    int secondIndex;
    /**
     * Best play times in seconds read from preferences. 0, the default when no key is stored, is
     * treated as no record yet by the win check.
     */
    int bestEasySeconds;
    int bestNormalSeconds;
    int bestHardSeconds;
    TextView timerText;
    ProgressBar timeBar;
    Handler handler;
    FrameLayout adContainer;
    private AdView adView;

    /**
     * Compared with the stored GameLevel_Kids string using equals, so the stored text must match
     * exactly, case included.
     */
    String levelEasy = "Easy";
    String levelNormal = "Normal";
    String levelHard = "Hard";
    MediaPlayer clickSound, matchSound, failSound, winSound;
    /**
     * prefs is read for the level, the best times and the mute flag before every sound; editor
     * writes new records and is committed at once.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String gameLevel;
    /**
     * Card positions already matched. It grows by two per pair, and reaching 24 ends the round. It
     * also decides which cards are re-enabled and which are turned back over after a miss.
     */
    ArrayList<Integer> matchedIndices = new ArrayList<>();
    /**
     * Twelve drawable ids each listed twice, 24 entries for 24 cards. The shuffle in onCreate
     * reorders this array in place, so afterwards position i holds the face of card i.
     */
    Integer[] pictures = {R.drawable.five, R.drawable.three,R.drawable.two, R.drawable.ten,  R.drawable.four ,R.drawable.nine,
            R.drawable.six,  R.drawable.four2, R.drawable.two2,R.drawable.ten2,R.drawable.five2,R.drawable.nine2,

            // each picture appears a second time
            R.drawable.five,R.drawable.three,R.drawable.two,
            R.drawable.ten,R.drawable.four,R.drawable.nine,
            R.drawable.six,R.drawable.four2,R.drawable.two2,
            R.drawable.ten2,R.drawable.five2,R.drawable.nine2


    };
    /**
     * 1 while waiting for the first pick of a turn, 2 while waiting for the second.
     */
    int pickState = 1;
    ImageView card0, card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11,
    card12, card13, card14, card15, card16, card17, card18, card19, card20, card21, card22, card23;
    ImageView[] cards;
    /**
     * True during the memorize countdown; the timer thread clears it when seconds reaches
     * minSeconds and then counts upward.
     */
    boolean countingDown = true;
    /**
     * Starts at the 10 memorize seconds, the same length as the 10000 ms hide delay and the start
     * dialog title. It is written by the timer thread and read on the UI thread for display, the
     * time-out check and the saved record.
     */
    int seconds = 10;
    /**
     * Stop points for the count-up phase. Easy's thread just stops at 280 with no time-out dialog,
     * while Normal and Hard end the round at their limit. normalLimit and hardLimit grow by 5 per
     * match.
     */
    int easyLimit = 280;
    int hardLimit = 10;
    int normalLimit = 30;
    int minSeconds = 0;
    /**
     * volatile so that a change made on the UI thread (by a time-out, a win, the back dialog or
     * onDestroy) is seen by the timer thread's loop check.
     */
    volatile boolean running = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mirr_match);
        adContainer = (FrameLayout) findViewById(R.id.adMobView);

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // The ad is requested only when an active network is connected or connecting. Otherwise
        // the container is removed from layout with GONE and adView stays null.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if(isConnected){
            adContainer.setVisibility(View.VISIBLE);
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        timeBar = (ProgressBar)findViewById(R.id.timeBar);
        timerText = (TextView)findViewById(R.id.timertext);

        card0 = (ImageView) findViewById(R.id.card0);
        card1 = (ImageView) findViewById(R.id.card1);
        card2 = (ImageView) findViewById(R.id.card2);
        card3 = (ImageView) findViewById(R.id.card3);

        card4 = (ImageView) findViewById(R.id.card4);
        card5 = (ImageView) findViewById(R.id.card5);
        card6 = (ImageView) findViewById(R.id.card6);
        card7 = (ImageView) findViewById(R.id.card7);

        card8 = (ImageView) findViewById(R.id.card8);
        card9 = (ImageView) findViewById(R.id.card9);
        card10 = (ImageView) findViewById(R.id.card10);
        card11 = (ImageView) findViewById(R.id.card11);

        card12 = (ImageView) findViewById(R.id.card12);
        card13 = (ImageView) findViewById(R.id.card13);
        card14 = (ImageView) findViewById(R.id.card14);
        card15 = (ImageView) findViewById(R.id.card15);

        card16 = (ImageView) findViewById(R.id.card16);
        card17 = (ImageView) findViewById(R.id.card17);
        card18 = (ImageView) findViewById(R.id.card18);
        card19 = (ImageView) findViewById(R.id.card19);

        card20 = (ImageView) findViewById(R.id.card20);
        card21 = (ImageView) findViewById(R.id.card21);
        card22 = (ImageView) findViewById(R.id.card22);
        card23 = (ImageView) findViewById(R.id.card23);

        // Created on the main thread, so every post from the timer thread and every delayed task
        // runs on the UI thread, where views may be changed.
        handler=new Handler();
        // The timer views stay hidden until a level is confirmed in the start dialog; Easy then
        // shows only the text, while Normal and Hard also show the bar.
        timeBar.setVisibility(View.INVISIBLE);
        timerText.setVisibility(View.INVISIBLE);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        // Level chosen elsewhere and stored under GameLevel_Kids. It selects the timer variant,
        // which best time is compared and saved, and the title shown in the menu.
        gameLevel = (prefs.getString("GameLevel_Kids", "NULL"));
        bestEasySeconds=prefs.getInt("level4_MirrorE_sec_key",0);
        bestNormalSeconds=prefs.getInt("level4_MirrorN_sec_key",0);
        bestHardSeconds=prefs.getInt("level4_MirrorH_sec_key",0);
        // create the sound players from the res/raw folder
        clickSound = MediaPlayer.create(this,R.raw.select_sound);
        matchSound = MediaPlayer.create(this,R.raw.matched);
        failSound = MediaPlayer.create(this,R.raw.fail);
        winSound = MediaPlayer.create(this,R.raw.win_sound);

        // The order here fixes each card's position: cardN is index N, which setTag stores so the
        // shared listener can find that card's picture.
        cards = new ImageView[]{card0, card1, card2, card3, card4,  card5, card6, card7, card8,
                 card9, card10, card11,  card12,    card13, card14, card15, card16, card17,
         card18, card19, card20, card21, card22, card23};
        for (int i = 0; i < cards.length; i++) {
            cards[i].setTag(i);
        }

        // Arrays.asList returns a fixed-size list backed by the array, so shuffling it reorders
        // pictures itself and the array remains the source of every face.
        List<Integer> list = Arrays.asList(pictures);
        Collections.shuffle(list);

        for (int i = 0; i < cards.length; i++){
            // A final copy of the loop index for the anonymous listener; it holds the same number
            // as the view tag.
            final int position = i;
            cards[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag set above gives the card's position, which indexes both pictures and
                    // cards.
                    final int pictureIndex = (Integer) view.getTag();
                    final ImageView cardView = cards[position];
                    if (pictures[pictureIndex] == pictures[pictureIndex]) {
                        // Shows the tapped card's face at once, before the pick state is handled.
                        cardView.setImageResource(pictures[pictureIndex]);
                    }
                    // First pick: remember its id and position, and disable only this card so that
                    // tapping it again can't count as the second pick and match it with itself.
                    if(pickState == 1){
                        if (!prefs.getBoolean("mute", false)) {
                            clickSound.start();
                        }
                        firstPicture = pictures[pictureIndex];
                        pickState = 2;
                        firstIndex = pictureIndex;
                        cardView.setEnabled(false);
                    } else if(pickState == 2){
                        if (!prefs.getBoolean("mute", false)) {
                            clickSound.start();
                        }
                        secondPicture = pictures[pictureIndex];
                        pickState = 1;
                        secondIndex = pictureIndex;
                        card0.setEnabled(false);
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
                        card14.setEnabled(false);
                        card15.setEnabled(false);

                        card16.setEnabled(false);
                        card17.setEnabled(false);
                        card18.setEnabled(false);
                        card19.setEnabled(false);

                        card20.setEnabled(false);
                        card21.setEnabled(false);
                        card22.setEnabled(false);
                        card23.setEnabled(false);

                        // The comparison runs 100 ms later through the handler, so the second face
                        // is drawn before a miss turns it back over. All cards stay disabled until
                        // the last loop of this Runnable re-enables them.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (firstPicture == secondPicture) {

                                    // Every match adds 5 seconds to both limits whatever the
                                    // level. For example, on Hard three matches raise hardLimit
                                    // from 10 to 25, and the timer reads the new limit on its next
                                    // tick.
                                    normalLimit = normalLimit +5;
                                    hardLimit = hardLimit +5;

                                    //if the two pictures MATCH
                                    if (!prefs.getBoolean("mute", false)) {
                                        matchSound.start();
                                    }
                                    matchedIndices.add(firstIndex);
                                    matchedIndices.add(secondIndex);
                                    // 24 entries means all 12 pairs are found. Setting running to
                                    // false makes the timer thread stop counting at its next loop
                                    // check.
                                    if (matchedIndices.size() == 24){

                                        running=false;
                                        // At most one of these three checks can hold, since
                                        // gameLevel is a single name; if none matches, a finished
                                        // round shows no dialog.
                                        if (gameLevel.equals(levelEasy)) {

                                            // A stored best that is nonzero and not above this
                                            // time means no new record: with best 45 and seconds
                                            // 50, only the completed dialog shows. Otherwise, as
                                            // with no best or with seconds 40, the time is saved
                                            // as the new best.
                                            if (bestEasySeconds != 0 && bestEasySeconds <= seconds) {
                                                showWinDialog();
                                            } else {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                // Writes the new best and the value 14 under
                                                // hideleveleasy, committed synchronously before the
                                                // record dialog opens.
                                                editor.putInt("level4_MirrorE_sec_key", seconds);
                                                editor.putInt("hideleveleasy", 14);
                                                editor.commit();

                                                new ButtonsDialog(PictureMatch_LevelFour_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .withTopColor().setTitle("LEVEL-4 NEW RECORD !").withHeaderStyle().withIcon()
                                                        .setMessage("Excellent With in " + seconds + " sec")
                                                        .setCaption(" Easy Level-4 Completed")
                                                        .withButtonsColor()
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // OK opens PictureMatch_Second_Activity and finishes
                                                                // this one, so Back does not return to the finished
                                                                // board.
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();
                                            }

                                        }
                                        // Same record check and save as Easy, using the Normal
                                        // best time and keys.
                                        if (gameLevel.equals(levelNormal)) {

                                            if (bestNormalSeconds != 0 && bestNormalSeconds <= seconds) {
                                                showWinDialog();
                                            } else {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                editor.putInt("level4_MirrorN_sec_key", seconds);
                                                editor.putInt("hidelevelnormal", 14);
                                                editor.commit();

                                                new ButtonsDialog(PictureMatch_LevelFour_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .withTopColor().setTitle("LEVEL-4 NEW RECORD !").withHeaderStyle().withButtonsColor().withIcon()
                                                        .setMessage("Excellent With in " + seconds + " sec")
                                                        .setCaption(" Normal Level-4 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();
                                            }

                                        }
                                        // Same record check and save as Easy, using the Hard best
                                        // time and keys.
                                        if (gameLevel.equals(levelHard)) {

                                            if (bestHardSeconds != 0 && bestHardSeconds <= seconds) {
                                                showWinDialog();
                                            } else {
                                                if (!prefs.getBoolean("mute", false)) {
                                                    winSound.start();
                                                }
                                                editor.putInt("level4_MirrorH_sec_key", seconds);
                                                editor.putInt("hidelevelhard", 14);
                                                editor.commit();

                                                new ButtonsDialog(PictureMatch_LevelFour_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .withTopColor().setTitle("LEVEL-4 NEW RECORD !").withHeaderStyle().withButtonsColor().withIcon()
                                                        .setMessage("Excellent With in " + seconds + " sec")
                                                        .setCaption(" Hard Level-4 Completed")
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();
                                                            }
                                                        }))
                                                        .show();
                                            }

                                        }

                                    }

                                } else {
                                    // A miss turns every card not in matchedIndices back to the
                                    // back image. That covers both picks of this turn and leaves
                                    // found pairs face up.
                                    if (!prefs.getBoolean("mute", false)) {
                                        failSound.start();
                                    }

                                    for (int i = 0; i < cards.length; i++) {
                                        if (!matchedIndices.contains(i)) {
                                            cards[i].setImageResource(R.drawable.begin);
                                        }
                                    }
                                }
                                // enable the cards that are not matched yet
                                for (int i = 0; i < cards.length; i++) {

                                    // Runs after both a match and a miss: matched cards stay
                                    // disabled for the rest of the round, and all others accept
                                    // taps again, including the two just picked.
                                    cards[i].setEnabled(!matchedIndices.contains(i));
                                }



                            }
                        }, 100);

                    }

                }
            });

        }
        // start dialog: the chosen level starts its timer once it is confirmed

        new ButtonsDialog(PictureMatch_LevelFour_Mirror_Match.this, ButtonsDialog.Orientation.VERTICAL)
                .withTopColor().setTitle("Time : 10 sec to Memorize").withButtonsColor().withIcon()
                .withStateHandler()
                .setSavedState(savedInstanceState)
                .withMessage()
                .setPositiveButton(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each branch starts its own timer thread and a task that hides the faces
                        // after 10000 ms, the same length as the 10-second countdown.
                        if (gameLevel.equals(levelEasy)){

                            timerText.setVisibility(View.VISIBLE);

                            // Easy thread: counts 10 down to 0, then counts up, and stops only
                            // when seconds reaches easyLimit or running turns false; it never ends
                            // the round by itself.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // counts down the memorize time, then counts the play time up
                                    running = true;
                                    // Trace: ticks 1 to 10 take seconds from 9 to 0 and clear
                                    // countingDown on the last of them, and tick 11 gives 1, so
                                    // after the countdown the shown value is the play time in
                                    // seconds.
                                    while(running && seconds < easyLimit) {
                                        if(countingDown && seconds > minSeconds){
                                            seconds = seconds -1;
                                            if(seconds == minSeconds){
                                                countingDown = false;
                                            }
                                        } else if(seconds <= easyLimit){
                                            seconds = seconds + 1;
                                        }

                                        // The text is set through the handler because the view
                                        // belongs to the UI thread; the Runnable reads seconds
                                        // when it runs, not when it is posted.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                timerText.setText("Time : " + seconds +"/0");

                                            }
                                        });
                                        try {
                                            Thread.sleep(1000); // one tick per second
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            }).start();
                            // hide the pictures after the memorize time
                            handler.postDelayed(new Runnable() {
                                // Turns every card face down and enables it, which starts play at
                                // the end of the memorize time; until then the loop at the end of
                                // this listener keeps the cards disabled.
                                public void run() {
                                    for (ImageView card: cards) {
                                        card.setImageResource(R.drawable.begin);
                                        card.setEnabled(true);
                                    }
                                }
                            }, 10000);
                        }else if(gameLevel.equals(levelNormal)){
                            timeBar.setVisibility(View.VISIBLE);
                            timerText.setVisibility(View.VISIBLE);

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // counts down the memorize time, then counts the play time up
                                    running = true;
                                    // Normal thread: the same countdown and count-up as Easy, but
                                    // it checks normalLimit, which grows by 5 per match.
                                    while(running && seconds < normalLimit) {
                                        if(countingDown && seconds > minSeconds){
                                            seconds = seconds -1;
                                            if(seconds == minSeconds){
                                                countingDown = false;
                                            }
                                        } else if(seconds <= normalLimit){
                                            seconds = seconds + 1;
                                        }

                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The bar's max is set again on every tick because
                                                // normalLimit can grow between ticks. After two
                                                // matches, for example, max is 40, so seconds 20
                                                // fills half the bar.
                                                timeBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                timeBar.setMax(normalLimit);
                                                timeBar.setProgress(seconds);
                                                timerText.setText("Time : " + seconds +"/" + timeBar.getMax());
                                                // During the countdown seconds is at most 9 here,
                                                // below a limit of 30 or more, so only the count-up
                                                // can time out. Setting running to false stops the
                                                // thread, and the dialog offers a restart or exit.
                                                if (seconds >= normalLimit) {
                                                    if (!prefs.getBoolean("mute", false)) {
                                                        failSound.start();
                                                    }
                                                    running = false;
                                                    new ButtonsDialog(PictureMatch_LevelFour_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .withTopColor().setTitle(" TIME OUT ").withButtonsColor().withIcon()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setCaption("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // New Game starts a fresh instance of this activity
                                                                    // and finishes this one, which resets all the round
                                                                    // fields.
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_LevelFour_Mirror_Match.class));
                                                                    finish();
                                                                }
                                                            }))
                                                            .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Exit only finishes this activity.
                                                                    finish();
                                                                }
                                                            }))
                                                            .show();
                                                }
                                            }
                                        });
                                        try {
                                            Thread.sleep(1000); // one tick per second
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            }).start();
                            // hide the pictures after the memorize time
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    for (ImageView card: cards) {
                                        card.setImageResource(R.drawable.begin);
                                        card.setEnabled(true);
                                    }
                                }
                            }, 10000);

                        }else if(gameLevel.equals(levelHard)){
                            timeBar.setVisibility(View.VISIBLE);
                            timerText.setVisibility(View.VISIBLE);

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // counts down the memorize time, then counts the play time up
                                    running = true;
                                    // Uses <= because seconds and hardLimit both start at 10: with
                                    // < the loop would end before the first tick and no countdown
                                    // would run.
                                    while(running && seconds <= hardLimit) {
                                        if(countingDown && seconds > minSeconds){
                                            seconds = seconds -1;
                                            if(seconds == minSeconds){
                                                countingDown = false;
                                            }
                                        } else if(seconds <= hardLimit){
                                            seconds = seconds + 1;
                                        }

                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                timeBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                                                timeBar.setMax(hardLimit);
                                                timeBar.setProgress(seconds);
                                                timerText.setText("Time : " + seconds +"/" + timeBar.getMax());
                                                // As in Normal, the countdown values 9 to 0 stay
                                                // below hardLimit. The round times out once the play
                                                // time climbs to hardLimit, for example 10 seconds
                                                // with no match or 15 after one.
                                                if (seconds >=  hardLimit) {
                                                    if (!prefs.getBoolean("mute", false)) {
                                                        failSound.start();
                                                    }
                                                    running = false;
                                                    new ButtonsDialog(PictureMatch_LevelFour_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .withTopColor().setTitle(" TIME OUT ").withButtonsColor().withIcon()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setCaption("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    startActivity(new Intent(getApplicationContext(), PictureMatch_LevelFour_Mirror_Match.class));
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
                                            Thread.sleep(1000); // one tick per second
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            }).start();
                            // hide the pictures after the memorize time
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    for (ImageView card: cards) {
                                        card.setImageResource(R.drawable.begin);
                                        card.setEnabled(true);
                                    }
                                }
                            }, 10000);
                        }

                        // This runs right after the timer and hide task are set up, so every card
                        // shows its shuffled face during the memorize time, and takes no tap until
                        // the hide task. If gameLevel is none of the three level names, for example
                        // the default "NULL", no timer or hide task is started and the cards just
                        // stay face up.
                        for (int i = 0; i < cards.length; i++) {
                            cards[i].setImageResource(pictures[i]);
                            cards[i].setEnabled(false);
                        }
                    }
                }))
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // shows the game level as a menu item
        TextView tv = new TextView(this);
        // The level name goes into a bold white TextView set as the item's action view, and
        // SHOW_AS_ACTION_ALWAYS keeps it in the action bar rather than the overflow menu. With the
        // default level value the text reads NULL.
        tv.setText(gameLevel);
        tv.setTextColor(getResources().getColor(R.color.White));
        tv.setPadding(5,0,5,0); // l,t,r,b
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(20);

        MenuItem item = menu.add(0, 0, 1, gameLevel);
        item.setActionView(tv);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }


    //shows the level completed dialog
    final void showWinDialog() {
        // Used when a round is finished without beating the stored best; it writes nothing to
        // preferences.
        if (!prefs.getBoolean("mute", false)) {
            winSound.start();
        }

        new ButtonsDialog(PictureMatch_LevelFour_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                .withTopColor().setTitle("LEVEL-4 COMPLETED").withHeaderStyle().withButtonsColor().withIcon()
                .setMessage("Congratualtions You Win! \nLevel-4 with in " + seconds + " sec")
                .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // New Game goes to PictureMatch_Second_Activity rather than this screen,
                        // while Exit goes to PictureMatch_MainActivity; both finish this activity.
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



    //when back key is pressed.
    @Override
    public void onBackPressed() {
        // The timer thread keeps ticking while this prompt is open. Yes sets running to false so
        // the thread leaves its loop, then opens PictureMatch_MainActivity and finishes.
        if (!prefs.getBoolean("mute", false)) {
            failSound.start();
        }

        new ButtonsDialog(PictureMatch_LevelFour_Mirror_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                .withTopColor().setTitle("EXIT ?").withHeaderStyle().withButtonsColor().withIcon()
                .withWarningStyle()
                .setMessage("Are you sure you want to quit the Game")
                .setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                        running = false;
                        finish();
                    }
                }))
                .setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No sets running back to true; the back press itself never cleared it.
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
        // Passing null drops every pending Runnable on this handler, including the 10-second hide
        // task, the 100 ms pair check and queued timer updates, so none of them runs against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Each MediaPlayer holds native resources until it is released; after this point none of
        // the four may be started again.
        clickSound.release();
        matchSound.release();
        failSound.release();
        winSound.release();
    }
}
