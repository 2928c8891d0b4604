/*
 * Runs a timed memory round in which the player looks for triples of matching pictures among
 * sixteen shuffled cards. onCreate looks up the views, reads the chosen difficulty and stored best
 * times from the default SharedPreferences, shuffles the picture ids and attaches one click
 * listener per card, then shows a start dialog. Pressing start shows every card face up for five
 * seconds, starts a background timer thread for that difficulty, and turns the cards face down
 * again through the shared Handler. Taps move turnState through three picks, and the third pick
 * posts a delayed check that records matched positions, ends the round on a win and unlocks the
 * board. The timer thread, the delayed tasks and the dialogs work together only through fields
 * such as running, timerSeconds and the two time limits.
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
 * Holds the whole round's state in fields; view changes run on the main thread through handler,
 * while the timer loop runs on its own thread.
 */
public class PictureMatch_LevelTwo_Three_Match extends FragmentActivity {
    /**
     * Card views in grid order; a view's position in this array equals its tag and its index into
     * cardImages, so cardViews[i] shows cardImages[i].
     */
    ImageView[] cardViews;
    ImageView cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix, cardSeven,cardEight,
            cardNine, cardTen,cardEleven,cardTwelve,cardThirteen,cardFourteen,cardFifteen,cardSixteen;

    /**
     * Five pictures appear three times each and fd_hotel once, sixteen ids in all. The lone
     * fd_hotel card can never complete a triple, so a round is won once fifteen cards are matched.
     * onCreate shuffles this array in place.
     */
    Integer[] cardImages = {R.drawable.fd_boy,R.drawable.fd_cat,
            R.drawable.fd_mask,
            R.drawable.fd_pot,
            R.drawable.fd_shooe,
            R.drawable.fd_boy,R.drawable.fd_cat,
            R.drawable.fd_mask,
            R.drawable.fd_pot,
            R.drawable.fd_shooe,
            R.drawable.fd_boy,R.drawable.fd_cat,
            R.drawable.fd_mask,
            R.drawable.fd_pot,
            R.drawable.fd_shooe,
            R.drawable.fd_hotel
    };

    /**
     * Drawable ids of the first, second and third pick of the current turn, compared by the
     * delayed check after the third tap.
     */
    int firstCardValue;
    int secondCardValue;
    int thirdCardValue;

    /**
     * Array positions of the three picks, added to matchedCards when the three ids are equal.
     */
    int firstIndex;
    int secondIndex;
    int thirdIndex;

    /**
     * Which pick the next tap counts as: 1, 2 or 3. The third tap sets it back to 1 before the
     * delayed check runs.
     */
    int turnState = 1;
    /**
     * Positions of matched cards. The flip-down loops skip them so they stay face up, and the
     * unlock loop keeps them disabled.
     */
    ArrayList<Integer> matchedCards = new ArrayList<>();

    /**
     * Created in onCreate and released in onDestroy; each play first reads the "mute" preference,
     * so a change to it takes effect on the next sound.
     */
    MediaPlayer flipSound, matchSound, failSound, winSound;
    /**
     * editor is taken once and reused for every best-time write, each followed by commit.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    FrameLayout adContainer;
    ProgressBar timeProgress;
    TextView timeText;
    /**
     * True while timerSeconds counts down to minSeconds during the memorize phase; once it reaches
     * minSeconds the timer thread counts up instead.
     */
    boolean countingDown = true;



    /**
     * Best times per difficulty; 0 means no record is stored yet, because 0 is the default passed
     * to getInt.
     */
    int bestEasySeconds,bestNormalSeconds,bestHardSeconds;
    /**
     * Shared timer value. It starts at 5 and counts 4, 3, 2, 1, 0 over the first five ticks while
     * the cards are shown, then counts up 1, 2, 3 as the play time that is shown, compared with
     * the limits and saved on a win.
     */
    int timerSeconds = 05;
    /**
     * Easy cap: the Easy loop stops ticking once timerSeconds reaches 120, with no time-out
     * dialog.
     */
    int maxSeconds = 120;
    /**
     * Hard limit; the round times out when the counted-up value reaches it, which at the start is
     * 5 seconds after the cards turn face down.
     */
    int hardTimeLimit = 05;
    /**
     * Normal limit; the round times out when the count reaches 30 plus 5 for each matched triple.
     */
    int normalTimeLimit = 30;
    int minSeconds = 0;


    /**
     * Compared with the stored "GameLevel_Kids" string to pick the timer, the limit and which
     * best-time key to update.
     */
    String levelEasy = "Easy";
    String levelNormal = "Normal";
    String levelHard = "Hard";
    String gameLevel;
    /**
     * Written on the main thread and read by the timer thread, hence volatile; clearing it makes
     * the timer loop exit at its next condition check, after the current one-second sleep.
     */
    volatile boolean running = false;

    /**
     * Created in onCreate on the main thread, so everything posted to it runs on the UI thread:
     * the timer text updates, the card flip-down and the match check.
     */
    Handler handler;

    /**
     * Looked up and loaded only when a network connection exists; stays null otherwise.
     */
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must hold the sixteen card ids, adContainer, adView, progressBarFour and
        // timerFour that are looked up below.
        setContentView(R.layout.activity_picturematch_four_image);

        adContainer = (FrameLayout) findViewById(R.id.adContainer);
        // getActiveNetworkInfo returns null when no network is active, so the null test comes
        // first; only a connected or connecting network shows and loads the banner.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
         if(isConnected)
        {
            adContainer.setVisibility(View.VISIBLE);

            // Look up the banner AdView
            adView = (AdView) findViewById(R.id.adView);
            // Request for Ads
            AdRequest adRequest = new AdRequest.Builder().build();
            // Load ads into Banner Ads
            adView.loadAd(adRequest);

        }else {
               adContainer.setVisibility(View.GONE);
        }

        // The bar is used only by Normal and Hard; Easy shows just the text.
        timeProgress = (ProgressBar)   findViewById (R.id.progressBarFour);
        timeText = (TextView)   findViewById (R.id.timerFour);

        cardOne = (ImageView) findViewById(R.id.card_one);
        cardTwo = (ImageView) findViewById(R.id.card_two);
        cardThree = (ImageView) findViewById(R.id.card_three);
        cardFour = (ImageView) findViewById(R.id.card_four);
        cardFive = (ImageView) findViewById(R.id.card_five);
        cardSix = (ImageView) findViewById(R.id.card_six);
        cardSeven= (ImageView) findViewById(R.id.card_seven);
        cardEight = (ImageView) findViewById(R.id.card_eight);
        cardNine = (ImageView) findViewById(R.id.card_nine);
        cardTen= (ImageView) findViewById(R.id.card_ten);
        cardEleven = (ImageView) findViewById(R.id.card_eleven);
        cardTwelve = (ImageView) findViewById(R.id.card_twelve);
        cardThirteen= (ImageView) findViewById(R.id.card_thirteen);
        cardFourteen = (ImageView) findViewById(R.id.card_fourteen);
        cardFifteen = (ImageView) findViewById(R.id.card_fifteen);
        cardSixteen= (ImageView) findViewById(R.id.card_sixteen);



        handler = new Handler();

        // Both stay hidden until the start dialog's button picks a difficulty.
        timeProgress.setVisibility(View.INVISIBLE);
        timeText.setVisibility(View.INVISIBLE);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        // "NULL" when no difficulty was stored; then none of the level branches match, so the
        // start button only shows the cards face up and disabled, with no timer and nothing that
        // turns them back.
        gameLevel = preferences.getString("GameLevel_Kids","NULL");
        // One key per difficulty; the same key is overwritten whenever a faster time is reached.
        bestEasySeconds = preferences.getInt("level2_ThreeE_sec_key",0);
        bestNormalSeconds = preferences.getInt("level2_ThreeN_sec_key",0);
        bestHardSeconds = preferences.getInt("level2_ThreeH_sec_key",0);


        flipSound = MediaPlayer.create(PictureMatch_LevelTwo_Three_Match.this,R.raw.flip_sound);
        matchSound = MediaPlayer.create(PictureMatch_LevelTwo_Three_Match.this,R.raw.match_sound);
        winSound = MediaPlayer.create(PictureMatch_LevelTwo_Three_Match.this,R.raw.win_sound);
        failSound = MediaPlayer.create(PictureMatch_LevelTwo_Three_Match.this,R.raw.fail_sound);

        // Built after every findViewById so the array holds the looked-up views in the same order
        // as cardImages.
        cardViews = new ImageView[]{cardOne, cardTwo, cardThree, cardFour,cardFive, cardSix, cardSeven,cardEight,cardNine,
                cardTen,cardEleven,cardTwelve,cardThirteen,cardFourteen,cardFifteen,cardSixteen};

        // Each view carries its index as a tag; onClick reads it back with getTag, giving the same
        // value as position.
        for(int tagNumber = 0; tagNumber < cardViews.length; tagNumber++)
        {
            cardViews[tagNumber].setTag(tagNumber);
        }

        // Arrays.asList returns a fixed-size list backed by cardImages, so shuffling the list
        // reorders cardImages itself; the card at position i then shows whichever id landed at
        // index i.
        Collections.shuffle(Arrays.asList(cardImages));

        for(int slot = 0; slot < cardViews.length; slot++) {
            // Final copy of the loop index, because the anonymous listener can only capture final
            // variables.
            final int position = slot;
            cardViews[slot].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ImageView selectedCard = cardViews[position];

                    // Same number as position, since tags were set to the array index.
                    int cardIndex = (Integer)view.getTag();

                    if(cardImages[cardIndex] == cardImages[cardIndex]) {
                        // Flips the tapped card face up, showing the picture stored at its index.
                        selectedCard.setImageResource(cardImages[cardIndex]);
                    }

                    // Each tap counts as the next pick of the turn, depending on turnState.
                    if(turnState == 1)
                    {
                        // Sound plays unless "mute" has been saved as true; the default is false.
                        if(!preferences.getBoolean("mute",false))
                        flipSound.start();

                        // Kept for the comparison made after the third pick.
                        firstCardValue = cardImages[cardIndex];

                        turnState = 2;

                        firstIndex = cardIndex;
                        // Disabled so a second tap on the same card can't count as the second
                        // pick.
                        selectedCard.setEnabled(false);

                    }
                    else if(turnState == 2)
                    {
                        if(!preferences.getBoolean("mute",false))
                        flipSound.start();


                        // Second card's id; the first card stays disabled, so the two picks are
                        // always different cards.
                        secondCardValue = cardImages[cardIndex];

                        turnState = 3;

                        secondIndex = cardIndex;
                        // Disabled so neither of the first two cards can be taken as the third
                        // pick.
                        selectedCard.setEnabled(false);
                    }
                    else if(turnState == 3)
                    {
                        if(!preferences.getBoolean("mute",false))
                        flipSound.start();


                        // Third card's id, compared with the other two once the delayed check
                        // runs.
                        thirdCardValue = cardImages[cardIndex];

                        // Reset before the check runs, so the first tap after the board unlocks
                        // starts a new turn.
                        turnState = 1;

                        thirdIndex = cardIndex;

                        // Locks the whole board so no fourth card can be picked before the delayed
                        // comparison runs. The loop at the end of the Runnable unlocks every
                        // unmatched card again.
                        cardOne.setEnabled(false);
                        cardTwo.setEnabled(false);
                        cardThree.setEnabled(false);
                        cardFour.setEnabled(false);
                        cardFive.setEnabled(false);
                        cardSix.setEnabled(false);
                        cardSeven.setEnabled(false);
                        cardEight.setEnabled(false);
                        cardNine.setEnabled(false);
                        cardTen.setEnabled(false);
                        cardEleven.setEnabled(false);
                        cardTwelve.setEnabled(false);
                        cardThirteen.setEnabled(false);
                        cardFourteen.setEnabled(false);
                        cardFifteen.setEnabled(false);
                        cardSixteen.setEnabled(false);

                        // Compare the three flipped cards after a short delay
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // The check runs 100 ms after the third tap, so the third picture
                                // shows only briefly before a mismatch hides it. Any differing
                                // pair fails, e.g. boy, boy, cat fails because secondCardValue
                                // differs from thirdCardValue.
                                if(firstCardValue != secondCardValue || secondCardValue != thirdCardValue)
                                {
                                    // Turns every card not in matchedCards face down, covering the
                                    // three picks and leaving earlier matches showing.
                                    for(int index = 0; index < cardViews.length; index++)
                                    {
                                        if(!matchedCards.contains((index)))
                                        {
                                            cardViews[index].setImageResource(R.drawable.picturematch_card);
                                        }
                                    }
                                }

                                // All three ids equal. Because fd_hotel appears only once, a turn
                                // that includes it never reaches this branch.
                                if(firstCardValue == secondCardValue && secondCardValue == thirdCardValue) {
                                    // Each matched triple extends the Normal limit (normalTimeLimit) and
                                    // the Hard limit (hardTimeLimit) by 5 seconds. For
                                    // example, Normal goes from 30 to 40 after two triples.
                                    normalTimeLimit +=5;
                                    hardTimeLimit +=5;
                                    if(!preferences.getBoolean("mute",false))
                                    matchSound.start();

                                    // Stored so the unlock loop below keeps these cards disabled
                                    // and every flip-down loop leaves them face up.
                                    matchedCards.add(firstIndex);
                                    matchedCards.add(secondIndex);
                                    matchedCards.add(thirdIndex);

                                    // cardImages.length - 1 is 15, i.e. all five triples; the
                                    // fd_hotel card is left over. After the fifth triple the size
                                    // goes from 12 to 15 and the round ends.
                                    if(matchedCards.size() == cardImages.length -1)
                                    {
                                        // Stops the timer loop so timerSeconds no longer changes
                                        // behind the dialog.
                                        running = false;
                                        // At most one of the three level branches runs, since
                                        // gameLevel can equal at most one of the strings.
                                        if (gameLevel.equals(levelEasy)) {
                                            // A new record when none exists (0) or this time is
                                            // strictly lower; e.g. with a best of 40, finishing at
                                            // 35 saves 35, while finishing at 40 shows the plain
                                            // completion dialog.
                                            if(bestEasySeconds == 0 || bestEasySeconds>timerSeconds) {
                                                if(!preferences.getBoolean("mute",false))
                                                winSound.start();

                                                // Overwrites the stored best time; commit writes
                                                // synchronously, before the dialog opens.
                                                editor.putInt("level2_ThreeE_sec_key", timerSeconds);
                                                editor.putInt("hideleveleasy", 7);
                                                editor.commit();
                                                // The record dialog has only an OK button, which
                                                // opens PictureMatch_Second_Activity and finishes
                                                // this activity.
                                                new ButtonsDialog(PictureMatch_LevelTwo_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyHeaderStyle()
                                                        .setTitle("LEVEL-2 NEW RECORD !")
                                                        .applyMessageStyle()
                                                        .applyIcon()
                                                        .setMessage("Excellent With in " + timerSeconds + " sec")
                                                        .setSubtitle(" Easy Level-2 Completed")
                                                        .tintButtons()
                                                        .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {

                                                                startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
                                                                finish();

                                                            }
                                                        }))
                                                        .show();


                                            } else {
                                               // Not a record: shows the completion dialog and
                                               // saves nothing.
                                               showLevelComplete();
                                            }
                                        }
                                        if (gameLevel.equals(levelNormal)) {
                                            // Same record test as Easy, using Normal's key and
                                            // best time.
                                            if(bestNormalSeconds == 0 || bestNormalSeconds>timerSeconds) {
                                                if(!preferences.getBoolean("mute",false))
                                                winSound.start();

                                                editor.putInt("level2_ThreeN_sec_key", timerSeconds);
                                                editor.putInt("hidelevelnormal", 7);
                                                editor.commit();
                                                new ButtonsDialog(PictureMatch_LevelTwo_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyHeaderStyle()
                                                        .setTitle("LEVEL-2 NEW RECORD !")
                                                        .applyMessageStyle()
                                                        .tintButtons()
                                                        .applyIcon()
                                                        .setMessage("Excellent With in " + timerSeconds + " sec")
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
                                        if (gameLevel.equals(levelHard)) {

                                            // Same record test again, using Hard's key and best
                                            // time.
                                            if(bestHardSeconds == 0 || bestHardSeconds>timerSeconds) {
                                                if(!preferences.getBoolean("mute",false))
                                                winSound.start();

                                                editor.putInt("level2_ThreeH_sec_key", timerSeconds);
                                                editor.putInt("hidelevelhard", 7);
                                                editor.commit();
                                                new ButtonsDialog(PictureMatch_LevelTwo_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                        .applyHeaderStyle()
                                                        .setTitle("LEVEL-2 NEW RECORD !")
                                                        .applyMessageStyle()
                                                        .tintButtons()
                                                        .applyIcon()
                                                        .setMessage("Excellent With in " + timerSeconds + " sec")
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
                                }

                                else
                                {
                                    // Fail sound for a mismatch, played once the three cards are
                                    // hidden again.
                                    if(!preferences.getBoolean("mute",false))
                                    failSound.start();

                                    for(int index = 0; index < cardViews.length; index++)
                                    {
                                        if(!matchedCards.contains((index)))
                                        {
                                            cardViews[index].setImageResource(R.drawable.picturematch_card);
                                        }
                                    }
                                }

                                // Runs after both outcomes: every card not in matchedCards becomes
                                // tappable again and matched ones stay disabled.
                                for(int i = 0; i < cardViews.length; i++)
                                {
                                    cardViews[i].setEnabled(!matchedCards.contains(i));
                                }

                            }

                        }, 100);
                    }
                }
            });
        }

        // Start dialog shown at the end of onCreate; its positive button starts the round for the
        // stored difficulty, and the saved bundle is handed to the dialog builder.
        new ButtonsDialog(this, ButtonsDialog.Orientation.VERTICAL)
                .applyHeaderStyle()
                .setTitle("Time : 5 sec to Memorize")
                .tintButtons()
                .applyIcon()
                .applyStartStyle()
                .setSavedInstanceState(savedInstanceState)
                .applyStartText()

                .setPositiveButton(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Easy shows the text only, with no bar and no time-out.
                        if (gameLevel.equals(levelEasy)) {
                            timeText.setVisibility(View.VISIBLE);

                            // The timer runs on a separate thread so the one-second sleep never
                            // blocks the UI; each display update is posted through handler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    running = true;
                                    // Stops when running is cleared (win, exit or destroy) or once
                                    // the count reaches 120.
                                    while (running && timerSeconds < maxSeconds) {
                                        // Memorize phase: counts 5 down to 0, then switches to
                                        // counting up.
                                        if (countingDown && timerSeconds > minSeconds) {
                                            timerSeconds--;

                                            if (timerSeconds == minSeconds) {
                                                // Switch to count up
                                                countingDown = false;
                                            }
                                        } else {
                                            // The timer is counting up once it has reached minSeconds
                                            if (timerSeconds <= maxSeconds) {
                                                timerSeconds++;
                                            }
                                        }

                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The Easy text always ends in "/0" because there is
                                                // no limit to show.
                                                timeText.setText("Time : " + timerSeconds + "/" +0);
                                            }
                                        });
                                        // One tick per second; an interrupt only prints the stack
                                        // trace and the loop carries on.
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();

                            // Turn the cards face down after the memorize time
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs 5000 ms after the button press, when the countdown has
                                    // reached 0; this is where the cards first become tappable.
                                    for (ImageView iv : cardViews) {
                                        iv.setImageResource(R.drawable.picturematch_card);
                                        iv.setEnabled(true);
                                    }
                                }
                            }, 5000);
                        }
                        else if(gameLevel.equals(levelNormal))
                        {
                            // Normal shows both the bar and the text.
                            timeProgress.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    running = true;
                                    // Runs until the count reaches normalTimeLimit. normalTimeLimit can grow
                                    // while the loop runs, because each match adds 5.
                                    while(running && timerSeconds < normalTimeLimit)
                                    {
                                        // Same 5-to-0 countdown as Easy before counting up.
                                        if(countingDown && timerSeconds > minSeconds)
                                        {
                                            timerSeconds--;

                                            if(timerSeconds == minSeconds)
                                            {
                                                // Switch to count up
                                                countingDown = false;
                                            }
                                        }
                                        else
                                        {
                                            // The timer is counting up once it has reached minSeconds
                                            if(timerSeconds <= normalTimeLimit)
                                            {
                                                timerSeconds++;
                                            }
                                        }

                                        // Posted so the views change on the UI thread;
                                        // timerSeconds is read when the runnable runs, which may
                                        // already be a later value than the tick that posted it.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Tints the bar on every tick.
                                                timeProgress
                                                        .getProgressDrawable()
                                                        .setColorFilter(
                                                                Color.CYAN,
                                                                android.graphics.PorterDuff.Mode.SRC_IN);
                                                // The max is set again on each tick because
                                                // normalTimeLimit grows with every matched triple.
                                                timeProgress.setMax(normalTimeLimit);
                                                timeProgress.setProgress(timerSeconds);
                                                timeText.setText("Time : " + timerSeconds + "/" + timeProgress.getMax());
                                                // The time-out test runs on the UI thread. E.g. with
                                                // two triples found the limit is 40, so the dialog
                                                // appears when the count shows 40. Clearing running
                                                // ends the loop after its sleep.
                                                if(timerSeconds >= normalTimeLimit)
                                                {
                                                    if(!preferences.getBoolean("mute",false))
                                                    failSound.start();
                                                    running = false;
                                                    new ButtonsDialog(PictureMatch_LevelTwo_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .applyHeaderStyle()
                                                            .setTitle(" TIME OUT ")
                                                            .tintButtons()
                                                            .applyIcon()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setSubtitle("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                    // New Game starts this activity afresh (new shuffle,
                                                                    // timer back to 5) and finishes the current one;
                                                                    // Exit only finishes.
                                                                    startActivity(new Intent(getApplicationContext(),PictureMatch_LevelTwo_Three_Match.class));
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
                            // Turns the cards face down after 5000 ms, the same length as the
                            // 5-tick countdown from timerSeconds.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (ImageView iv : cardViews) {
                                        iv.setImageResource(R.drawable.picturematch_card);
                                        iv.setEnabled(true);
                                    }
                                }
                            }, 5000);
                        }
                        else if(gameLevel.equals(levelHard))
                        {
                            timeProgress.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    running = true;
                                    // Hard continues while the count is at or below
                                    // hardTimeLimit, which starts at 5 and gains 5 per
                                    // matched triple.
                                    while(running && timerSeconds <= hardTimeLimit)
                                    {
                                        // Hard uses the same 5-to-0 countdown before counting up.
                                        if(countingDown && timerSeconds > minSeconds)
                                        {
                                            timerSeconds--;

                                            if(timerSeconds == minSeconds)
                                            {
                                                // Switch to count up
                                                countingDown = false;
                                            }
                                        }
                                        else
                                        {
                                            // The timer is counting up once it has reached minSeconds
                                            if(timerSeconds <= hardTimeLimit)
                                            {
                                                timerSeconds++;
                                            }
                                        }

                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                timeProgress
                                                        .getProgressDrawable()
                                                        .setColorFilter(
                                                                Color.CYAN,
                                                                android.graphics.PorterDuff.Mode.SRC_IN);
                                                // The Hard bar uses hardTimeLimit as its max,
                                                // so after memorizing the player has 5 seconds plus
                                                // 5 per triple.
                                                timeProgress.setMax(hardTimeLimit);
                                                timeProgress.setProgress(timerSeconds);
                                                timeText.setText("Time : " + timerSeconds + "/" + timeProgress.getMax());
                                                // E.g. with no triple found the limit stays 5, so
                                                // counting up 1 to 5 triggers the time-out five
                                                // seconds after the cards turn face down; each
                                                // triple found before then adds five more.
                                                if(timerSeconds >= hardTimeLimit)
                                                {
                                                    if(!preferences.getBoolean("mute",false))
                                                    failSound.start();
                                                    running = false;
                                                    new ButtonsDialog(PictureMatch_LevelTwo_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                                                            .applyHeaderStyle()
                                                            .setTitle(" TIME OUT ")
                                                            .tintButtons()
                                                            .applyIcon()
                                                            .setMessage("Just play.Have fun.Enjoy the Game")
                                                            .setSubtitle("Try again")
                                                            .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                    // Same New Game and Exit behavior as the Normal
                                                                    // time-out dialog.
                                                                    startActivity(new Intent(getApplicationContext(),PictureMatch_LevelTwo_Three_Match.class));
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
                            // Same flip-down as the other levels, 5000 ms after the button press.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (ImageView iv : cardViews) {
                                        iv.setImageResource(R.drawable.picturematch_card);
                                        iv.setEnabled(true);
                                    }
                                }
                            }, 5000);
                        }
                        // Show all cards face up for memorizing; they take no tap until hidden
                        for(int i =0; i< cardViews.length; i++)
                        {
                            // Runs after the level branch for any gameLevel and before the posted
                            // flip-down fires, so the player sees every picture in its shuffled
                            // position.
                            cardViews[i].setImageResource(cardImages[i]);
                            cardViews[i].setEnabled(false);
                        }
                    }
                }))
                .show();
    }

    /**
     * Shows the difficulty name as a bold action view in the action bar, always visible; it uses
     * gameLevel read in onCreate, which shows "NULL" when no difficulty was stored.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Show the game level as a bold title in the action bar
        final TextView titleView = new TextView(this);
        titleView.setText(gameLevel);
        titleView.setTextColor(getResources().getColor(R.color.titleColor));
        titleView.setPadding(5, 0, 5, 0);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setTextSize(20);
        menu.add(Menu.NONE, 0, 1, gameLevel)
                .setActionView(titleView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Returning true lets the menu be shown.
        return true;
    }

    /**
     * Completion dialog used when the finish time doesn't beat the stored best; nothing is saved.
     * New Game opens PictureMatch_Second_Activity and Exit opens PictureMatch_MainActivity, and
     * both finish this activity.
     */
    final void showLevelComplete()
    {
        if(!preferences.getBoolean("mute",false))
        winSound.start();

        new ButtonsDialog(PictureMatch_LevelTwo_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                .applyHeaderStyle()
                .setTitle("LEVEL-2 COMPLETED")
                .applyMessageStyle()
                .tintButtons()
                .applyIcon()
                .setMessage("Congratualtions You Win! \nLevel-2 with in " + timerSeconds + " sec")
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

    /**
     * Replaces the default back action with a confirmation dialog; the timer keeps running while
     * it is open, since running is cleared only by Yes.
     */
    @Override
    public void onBackPressed() {

        if(!preferences.getBoolean("mute",false))
        failSound.start();
        new ButtonsDialog(PictureMatch_LevelTwo_Three_Match.this, ButtonsDialog.Orientation.HORIZONTAL)
                .applyHeaderStyle()
                .setTitle("EXIT ?")
                .applyMessageStyle()
                .tintButtons()
                .applyIcon()
                .applyWarningStyle()
                .setMessage("Are you sure you want to quit the Game")
                .setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Stops the timer loop before going to the main screen.
                        running = false;
                        startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
                        finish();

                    }
                }))
                .setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // No keeps the round going; running is the flag the timer loop checks.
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
        handler.removeCallbacksAndMessages(null);
        // After release a player can't be started again, so this has to stay the last step of the
        // activity's life.
        flipSound.release();
        matchSound.release();
        failSound.release();
        winSound.release();
    }
}
