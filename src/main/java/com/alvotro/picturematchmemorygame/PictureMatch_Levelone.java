/*
 * Runs one level of a twelve-card picture-matching game. It shuffles six pairs of drawables and
 * shows them all for five seconds after the start dialog is confirmed, then hides them so the
 * player can flip two cards at a time. The click handlers share turnState, the first and second
 * picks, and matchedIndices. A 100 ms delayed task judges each pair and, once all twelve cards are
 * matched, compares the play time with the best time stored in preferences for the chosen level. A
 * background thread ticks timerSeconds once per second and posts display updates through the
 * handler. In Normal and Hard, the game ends with a time-out dialog when the time reaches a limit
 * that grows with every match.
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

public class PictureMatch_Levelone extends FragmentActivity {
    TextView timerText;
	SharedPreferences prefs;
	ProgressBar timeProgress;
	String levelEasy = "Easy",levelHard="Hard",levelNormal="Normal";
	SharedPreferences.Editor editor;
	/**
	 * Best play times in seconds for this level, read once in onCreate. A value of 0 means no
	 * record has been saved yet, and a smaller value is a better record.
	 */
	int easyBestTime, hardBestTime, normalBestTime;
	/**
	 * Cards in grid order. A card's position here is also its view tag and its index into pictures
	 * and matchedIndices.
	 */
	ImageView[] cards;
	/**
	 * timerSeconds starts at 5 to match the five-second memorize countdown and the 5000 ms hide
	 * delay. It then climbs from 0 as play time. maxSeconds caps only the Easy timer.
	 * hardTimeLimit is the Hard limit and grows by 5 per match.
	 */
	int secondValue, firstValue,timerSeconds = 5,maxSeconds = 120,hardTimeLimit = 5,minSeconds = 0;
	/**
	 * normalTimeLimit is the Normal limit. It also grows by 5 per match, so after three matches it is 30
	 * + 15 = 45.
	 */
	int secondIndex,firstIndex,normalTimeLimit = 30;
	String gameLevel;
	/**
	 * True while the memorize countdown runs. The timer thread clears it once timerSeconds first
	 * reaches minSeconds, and from then on the thread counts upward.
	 */
	boolean countingDown = true;
	ImageView card1,card2,card3,card4,card5,card6,card7,card8,card9,card10,card11,card12;
	Handler handler;
	/**
	 * Card indices of every pair found so far, added two at a time. When its size equals
	 * pictures.length (12), the level is won. It also decides which cards get flipped back and
	 * re-enabled.
	 */
	ArrayList<Integer> matchedIndices = new ArrayList<Integer>();
	FrameLayout adContainer;
	private AdView adView;
	MediaPlayer flipSound, matchSound, winSound, loseSound;

	/**
	 * Six drawables, each listed twice so every picture has exactly one partner. After the shuffle
	 * in onCreate, entry i is the picture behind card i. Two cards form a pair when their resource
	 * IDs are equal.
	 */
	Integer[] pictures = {
			R.drawable.icon2,
			R.drawable.iconb3,
			R.drawable.iconc4,
			R.drawable.icond6,
			R.drawable.icone7,
			R.drawable.iconf8,
			R.drawable.icon2,
			R.drawable.iconb3,
			R.drawable.iconc4,
			R.drawable.icond6,
			R.drawable.icone7,
			R.drawable.iconf8
		};
	/**
	 * Value 1 means the next tap is the first card of a pair, and 2 means it is the second. Each
	 * tap switches between the two values.
	 */
	int turnState = 1; // Start with the first turn
	/**
	 * Written on the UI thread by the dialogs and the win check, and read by the timer thread at
	 * the top of every loop. Setting it to false stops that thread within one one-second sleep.
	 */
	volatile boolean timerRunning = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.levelone);

		adContainer = (FrameLayout) findViewById(R.id.adContainer);

		// Network state decides whether the ad container is shown and an ad request is made.
		// Without a connection the container takes no space.
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

		if (isConnected) {
			// Show the FrameLayout and load the ad
			adContainer.setVisibility(View.VISIBLE);
			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} else {
			// Hide the FrameLayout if there is no internet connection
			adContainer.setVisibility(View.GONE);
		}

		timeProgress = findViewById(R.id.timerProgress);
		timerText = findViewById(R.id.timeText);
		card1 = findViewById(R.id.card1);
		card2 = findViewById(R.id.card2);
		card3 = findViewById(R.id.card3);
		card4 = findViewById(R.id.card4);
		card5 = findViewById(R.id.card5);
		card6 = findViewById(R.id.card6);
		card7 = findViewById(R.id.card7);
		card8= findViewById(R.id.card8);
		card9= findViewById(R.id.card9);
		card10= findViewById(R.id.card10);
		card11= findViewById(R.id.card11);
		card12= findViewById(R.id.card12);

		// Both stay hidden until the start dialog's button is pressed. Easy later shows only the
		// text, while Normal and Hard also show the bar.
		timeProgress.setVisibility(View.INVISIBLE);
		timerText.setVisibility(View.INVISIBLE);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();
		// Chosen level name. The default "NULL" matches none of the three levels, so the timer,
		// win and time-out branches all compare against this value.
		gameLevel = prefs.getString("GameLevel_Kids", "NULL");
		easyBestTime = prefs.getInt("level1E_sec_key", 0);
		normalBestTime = prefs.getInt("level1N_sec_key", 0);
		hardBestTime = prefs.getInt("level1H_sec_key", 0);

		// Every later start() call on these players is skipped when the "mute" preference is true.
		flipSound = MediaPlayer.create(this, R.raw.slap);
		matchSound = MediaPlayer.create(this, R.raw.win2);
		winSound = MediaPlayer.create(this, R.raw.win1);
		loseSound = MediaPlayer.create(this, R.raw.loss);

		// Created on the UI thread in onCreate, so runnables posted from the timer threads run on
		// the UI thread, where views may be changed.
		handler = new Handler();

		cards = new ImageView[]{card1, card2, card3, card4, card5, card6,card7, card8, card9,card10,card11,card12};

		// Each card's tag is its index, and the click handler uses that tag to look up the card's
		// picture.
		for (int i = 0; i < cards.length; i++) {
			cards[i].setTag(i);
		}

		// Arrays.asList returns a list backed by the array, so this shuffle reorders pictures
		// itself. This is why the array holds Integer: an int[] would become a one-element list,
		// and nothing would be shuffled.
		Collections.shuffle(Arrays.asList(pictures));

		for (int i = 0; i < cards.length; i++) {
			final int cardIndex = i;
			cards[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ImageView selectedCard = cards[cardIndex];
					// The card's index, taken from the tag set above, is used to show the card's
					// picture.
					int tag = (int) view.getTag();
					int pictureId = pictures[tag];

					if (pictures[tag] == pictureId) {
						selectedCard.setImageResource(pictures[tag]);
					}

					// First pick: store its picture and index and wait for a second tap.
					if (turnState == 1) {
						if (!prefs.getBoolean("mute", false)) {
							flipSound.start();
						}
						firstValue = pictures[tag];
						turnState = 2;
						firstIndex = tag;
						// Disabling the first card stops it being tapped again as the second pick.
						// Otherwise it would be compared with itself and count as a match.
						selectedCard.setEnabled(false);
					} else if (turnState == 2) {
						if (!prefs.getBoolean("mute", false)) {
							flipSound.start();
						}
						secondValue = pictures[tag];
						turnState = 1;
						secondIndex = tag;

						// All cards are locked so no third tap can arrive before the delayed check
						// below resets turnState and re-enables them.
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


						// The 100 ms delay lets the second picture appear on screen before a
						// mismatch flips it back.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// Pairs share one drawable resource ID, so equal IDs mean a match.
								if (firstValue == secondValue) {
									// Each match adds five seconds to both time limits. Only the
									// limit of the running level is read by its timer thread.
									normalTimeLimit += 5;
									hardTimeLimit += 5;
									if (!prefs.getBoolean("mute", false)) {
										matchSound.start();
									}

									matchedIndices.add(firstIndex);
									matchedIndices.add(secondIndex);

									// With 12 cards, the sixth match brings the list to 12 and
									// ends the level. Stopping the timer first freezes
									// timerSeconds as the play time shown and saved.
									if (matchedIndices.size() == pictures.length) {
										timerRunning=false;
										// The level is a new record when no best time exists or
										// the new time is smaller. For example, with a stored 40,
										// finishing in 35 saves 35 and shows the record dialog,
										// while finishing in 45 shows only showWinDialog. The
										// other two levels follow the same pattern with their own
										// keys.
										if (gameLevel.equals(levelEasy)) {
											// Game Completed Easy level Winning
											if (easyBestTime == 0 || easyBestTime > timerSeconds) {

												if (!prefs.getBoolean("mute", false)) {
													winSound.start();
												}
												// commit() writes synchronously, so the new best
												// time is stored before the dialog can lead away
												// from this activity.
												editor.putInt("level1E_sec_key",timerSeconds);
												editor.putInt("hideleveleasy",1);
												editor.commit();

												new ButtonsDialog(PictureMatch_Levelone.this,ButtonsDialog.Orientation.HORIZONTAL)
														.applyStyle()
														.setTitle("LEVEL-1 NEW RECORD !")
														.applyIcon()
														.applyTitleStyle()
														.setMessage("Excellent With in " + timerSeconds + " sec")
														.setSubtitle(" Easy Level-1 Completed")
														.applyButtonStyle()
														.setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface dialog, int which) {
																// OK on a new record opens
																// PictureMatch_Second_Activity and closes this
																// level.
																startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
																finish();
															}
														}))
														.show();
											}else {
												showWinDialog();
											}
											// Game Completed Normal level Eactly Winnig
										}else if (gameLevel.equals(levelNormal)) {
											if (normalBestTime == 0 || normalBestTime > timerSeconds) {
												if (!prefs.getBoolean("mute", false)) {
													winSound.start();
												}
												editor.putInt("level1N_sec_key",timerSeconds);
												editor.putInt("hidelevelnormal",1);
												editor.commit();

												new ButtonsDialog(PictureMatch_Levelone.this,ButtonsDialog.Orientation.HORIZONTAL)
														.applyStyle()
														.setTitle("LEVEL-1 NEW RECORD !")
														.applyIcon()
														.applyButtonStyle()
														.applyTitleStyle()
														.setMessage("Excellent With in " + timerSeconds + " sec")
														.setSubtitle(" Normal Level-1 Completed")
														.setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface dialog, int which) {
																startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
																finish();
															}
														}))
														.show();
											}else {
												showWinDialog();
											}
											// Game Completed Hard level Eactly Winnig
										}else if (gameLevel.equals(levelHard)) {
											if (hardBestTime == 0 ||hardBestTime > timerSeconds) {
												if (!prefs.getBoolean("mute", false)) {
													winSound.start();
												}
												editor.putInt("level1H_sec_key",timerSeconds);
												editor.putInt("hidelevelhard",1);
												editor.commit();

												new ButtonsDialog(PictureMatch_Levelone.this,ButtonsDialog.Orientation.HORIZONTAL)
														.applyStyle()
														.setTitle("LEVEL-1 NEW RECORD !")
														.applyIcon()
														.applyButtonStyle()
														.applyTitleStyle()
														.setMessage("Excellent With in " + timerSeconds + " sec")
														.setSubtitle(" Hard Level-1 Completed")
														.setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface dialog, int which) {
																startActivity(new Intent(getApplicationContext(), PictureMatch_Second_Activity.class));
																finish();
															}
														}))
														.show();
											}else
												{
												showWinDialog();
												}
											}
										}
									} else {
										if (!prefs.getBoolean("mute", false)) {
											loseSound.start();
										}
										// On a mismatch, every card not in matchedIndices shows
										// the question mark again, including the two just picked.
										// Found pairs stay face up.
										for (int i = 0; i < cards.length; i++) {
											if (!matchedIndices.contains(i)) {
												cards[i].setImageResource(R.drawable.qmark);
											}
										}
									}
								// Re-enables the unmatched cards once the pair has been checked.
								// Matched cards stay disabled so they cannot be counted again.
									for (int i = 0; i < cards.length; i++) {
										cards[i].setEnabled(!matchedIndices.contains(i));
									}						}
						}, 100);
				}
				}
			});
		}



		new ButtonsDialog(PictureMatch_Levelone.this,ButtonsDialog.Orientation.VERTICAL)
				.applyStyle()
				.setTitle("Time : 5 sec to Memorize")
				.applyIcon()
				.applyTitleStyle()
				.applyPlainLayout()
				.setSavedInstanceState(savedInstanceState)
				.applyContent()
				.applyButtonStyle()
				.setButtonListener(LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The level picked from preferences decides the timer thread's stop limit
						// and display. All three branches post the same five-second hide task.
						if (gameLevel.equals(levelEasy))
						{

							timerText.setVisibility(View.VISIBLE);
							// Counts down the memorize time first, then counts the play time up
							new Thread(new Runnable() {
								@Override
								public void run() {
									timerRunning = true;
									// Easy has no time-out. The loop ends on a win or once
									// timerSeconds reaches maxSeconds (120).
									while (timerRunning && timerSeconds < maxSeconds) {
										// Countdown trace from timerSeconds 5: the ticks give 4,
										// 3, 2, 1, 0, and at 0 countingDown turns false. Later
										// ticks give 1, 2, 3 and so on, so after five ticks the
										// value is the play time in seconds.
										if (countingDown && timerSeconds > minSeconds) {
											timerSeconds--;
											if (timerSeconds == minSeconds) {
												countingDown = false;
											}
										} else if (timerSeconds <= maxSeconds) {
											timerSeconds++;
										}

										handler.post(new Runnable() {
											@Override
											public void run() {
												// Easy has no limit, so the text shows "/0" after
												// the seconds.
												timerText.setText("Time : " + timerSeconds + "/" + 0);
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

							// After 5000 ms, all twelve cards turn face down and become tappable.
							// The reveal loop at the end of this click handler shows and locks
							// them in the meantime.
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									card1.setImageResource(R.drawable.qmark);
									card2.setImageResource(R.drawable.qmark);
									card3.setImageResource(R.drawable.qmark);
									card4.setImageResource(R.drawable.qmark);
									card5.setImageResource(R.drawable.qmark);
									card6.setImageResource(R.drawable.qmark);
									card7.setImageResource(R.drawable.qmark);
									card8.setImageResource(R.drawable.qmark);
									card9.setImageResource(R.drawable.qmark);
									card10.setImageResource(R.drawable.qmark);
									card11.setImageResource(R.drawable.qmark);
									card12.setImageResource(R.drawable.qmark);
									for (ImageView card : cards) {
										card.setEnabled(true);
									}

								}
							}, 5000);
						}
						else
							if (gameLevel.equals(levelNormal)) {
								timeProgress.setVisibility(View.VISIBLE);
								timerText.setVisibility(View.VISIBLE);
								new Thread(new Runnable() {
									@Override
									public void run() {
										timerRunning = true;
										// The loop runs until a win, a time-out or back-press Yes
										// clears timerRunning, or until timerSeconds reaches
										// normalTimeLimit. This limit is re-read on each pass, so
										// matches made during play extend the run.
										while (timerRunning && timerSeconds < normalTimeLimit) {
											if (countingDown && timerSeconds > minSeconds) {
												timerSeconds--;
												if (timerSeconds == minSeconds) {
													countingDown = false;
												}
											} else if (timerSeconds <= normalTimeLimit) {
												timerSeconds++;
											}

											handler.post(new Runnable() {
												@Override
												public void run() {
													timeProgress.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
													// The max is set again each tick because normalTimeLimit
													// can grow between ticks.
													timeProgress.setMax(normalTimeLimit);
													timeProgress.setProgress(timerSeconds);
													timerText.setText("Time : " +timerSeconds + "/" + timeProgress.getMax());

													// The time-out check runs on the UI thread after
													// each tick. With no matches the game ends at 30
													// seconds of play, and one match moves the end to
													// 35.
													if (timerSeconds >= normalTimeLimit) {
														if (!prefs.getBoolean("mute", false)) {
															loseSound.start();
														}
														timerRunning = false;
														new ButtonsDialog(PictureMatch_Levelone.this,ButtonsDialog.Orientation.HORIZONTAL)
																.applyStyle()
																.setTitle(" TIME OUT ")
																.applyIcon()
																.applyTitleStyle()
																.setMessage("Just play.Have fun.Enjoy the Game")
																.setSubtitle("Try again")
																.applyButtonStyle()
																.setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(DialogInterface dialog, int which) {
																		// New Game starts a fresh instance of this activity
																		// and finishes the current one. The new instance
																		// gets freshly initialized fields: a new shuffle, a
																		// five-second countdown and the starting limits.
																		startActivity(new Intent(getApplicationContext(), PictureMatch_Levelone.class));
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
									@Override
									public void run() {
										card1.setImageResource(R.drawable.qmark);
										card2.setImageResource(R.drawable.qmark);
										card3.setImageResource(R.drawable.qmark);
										card4.setImageResource(R.drawable.qmark);
										card5.setImageResource(R.drawable.qmark);
										card6.setImageResource(R.drawable.qmark);
										card7.setImageResource(R.drawable.qmark);
										card8.setImageResource(R.drawable.qmark);
										card9.setImageResource(R.drawable.qmark);
										card10.setImageResource(R.drawable.qmark);
										card11.setImageResource(R.drawable.qmark);
										card12.setImageResource(R.drawable.qmark);
										for (ImageView card : cards) {
											card.setEnabled(true);
										}


									}
								}, 5000);
							}
						else if (gameLevel.equals(levelHard)) {
						timeProgress.setVisibility(View.VISIBLE);
						timerText.setVisibility(View.VISIBLE);
						new Thread(new Runnable() {
							@Override
							public void run() {
								timerRunning = true;
								// Hard starts with a limit of only 5. After the countdown reaches
								// 0, a game with no match climbs 1 through 5, and at 5 the UI
								// check below ends it. Each match adds five more seconds.
								while (timerRunning && timerSeconds <= hardTimeLimit) {
									if (countingDown && timerSeconds > minSeconds) {
										timerSeconds--;
										if (timerSeconds == minSeconds) {
											countingDown = false;
										}
									} else if (timerSeconds <= hardTimeLimit) {
										timerSeconds++;
									}

									handler.post(new Runnable() {
										@Override
										public void run() {
											timeProgress.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
											// The max follows hardTimeLimit, so each match
											// lengthens the bar by 5.
											timeProgress.setMax(hardTimeLimit);
											timeProgress.setProgress(timerSeconds);
											timerText.setText("Time : " +timerSeconds + "/" + timeProgress.getMax());

											// The same time-out check and dialog as Normal, driven
											// by hardTimeLimit.
											if (timerSeconds >= hardTimeLimit) {
												if (!prefs.getBoolean("mute", false)) {
													loseSound.start();
												}
												timerRunning = false;
												new ButtonsDialog(PictureMatch_Levelone.this,ButtonsDialog.Orientation.HORIZONTAL)
														.applyStyle()
														.setTitle(" TIME OUT ")
														.applyIcon()
														.applyTitleStyle()
														.applyButtonStyle()
														.setMessage("Just play.Have fun.Enjoy the Game")
														.setSubtitle("Try again")
														.setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface dialog, int which) {
																// Restarts the level as a new instance of this
																// activity, in the same way as Normal's New Game.
																startActivity(new Intent(getApplicationContext(), PictureMatch_Levelone.class));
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
							@Override
							public void run() {
								card1.setImageResource(R.drawable.qmark);
								card2.setImageResource(R.drawable.qmark);
								card3.setImageResource(R.drawable.qmark);
								card4.setImageResource(R.drawable.qmark);
								card5.setImageResource(R.drawable.qmark);
								card6.setImageResource(R.drawable.qmark);
								card7.setImageResource(R.drawable.qmark);
								card8.setImageResource(R.drawable.qmark);
								card9.setImageResource(R.drawable.qmark);
								card10.setImageResource(R.drawable.qmark);
								card11.setImageResource(R.drawable.qmark);
								card12.setImageResource(R.drawable.qmark);
								for (ImageView card : cards) {
									card.setEnabled(true);
								}

							}
						}, 5000);
					}
				// Reveals every picture at once when the button is pressed, locked against taps.
				// The delayed tasks above hide and unlock them again after 5000 ms.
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
		TextView tv1 = new TextView(this);
		tv1.setText(gameLevel);
		tv1.setTextColor(getResources().getColor(R.color.textview_custom));
		tv1.setPadding(5, 0, 5, 0);
		tv1.setTypeface(null, Typeface.BOLD);
		tv1.setTextSize(20);
		menu.add(0, 0, 1, gameLevel)
				.setActionView(tv1)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	/**
	 * Shown on completion when the time did not beat the stored best. It saves nothing to
	 * preferences, and the message uses the frozen timerSeconds.
	 */
	final void showWinDialog() {
		if (!prefs.getBoolean("mute", false)) {
			winSound.start();
		}
		// Show the level-completed dialog
		new ButtonsDialog(PictureMatch_Levelone.this,ButtonsDialog.Orientation.HORIZONTAL)
				.applyStyle()
				.setTitle("LEVEL-1 COMPLETED")
				.applyIcon()
				.applyButtonStyle()
				.applyTitleStyle()
				.setMessage("Congratualtions You Win! \nLevel-1 with in " + timerSeconds + " sec")
				.setPositiveButton("Next Level", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Next Level only finishes this activity, so the screen below it in the
						// back stack is shown.
						finish();
					}
				}))
				.setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Exit opens PictureMatch_MainActivity before finishing this activity.
						startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
						finish();

					}
				}))
				.show();

	}

	@Override
	public void onBackPressed() {

		if (!prefs.getBoolean("mute", false)) {
			loseSound.start();
		}
		new ButtonsDialog(PictureMatch_Levelone.this,ButtonsDialog.Orientation.HORIZONTAL)
				.applyStyle()
				.setTitle("EXIT ?")
				.applyIcon()
				.applyButtonStyle()
				.applyTitleStyle()
				.applyWarningStyle()
				.setMessage("Are you sure you want to quit the Game")
				.setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clearing the flag lets the timer thread end at its next loop check
						// before the activity is left.
						timerRunning = false;
						startActivity(new Intent(getApplicationContext(), PictureMatch_MainActivity.class));
						finish();

					}
				}))
				.setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// No only sets the flag back to true. It does not start a new thread, so a
						// timer loop that has already exited stays stopped.
						timerRunning = true;

					}
				}))
				.show();
	}

	@Override
	protected void onDestroy() {
		// The flag is read by the timer thread once per second, so the thread ends within about a
		// second of destruction. The handler call drops any hide or pair-check task that is still
		// pending.
		super.onDestroy();
		// Ends the timer thread and the pending card tasks, and frees the sounds.
		timerRunning = false;
		handler.removeCallbacksAndMessages(null);
		flipSound.release();
		matchSound.release();
		winSound.release();
		loseSound.release();
	}
}
