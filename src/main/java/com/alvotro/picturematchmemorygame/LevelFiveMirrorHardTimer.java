/*
 * Drives the Hard clock on a background thread: each pass changes timerSeconds, posts a
 * main-thread update of progressBar and timerText, then sleeps a second. Timeout is decided inside
 * the posted code, which clears gameRunning and so ends this loop. With a limit of 10 and
 * timerSeconds at 9, the next tick makes 10 and the post times out; a match before then raises the
 * limit to 15 and buys five more ticks.
 */
package com.alvotro.picturematchmemorygame;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;

import com.yarolegovich.lovelydialog.LovelyDialogCompat;

import unnamed.ButtonsDialog;

/**
 * Hard timer thread, bounded by hardTimeLimit, which LevelFiveMirrorPairCheck raises by 5 per
 * match. Both the limit and timerSeconds start at 10, so the first decrement to 9 keeps the first
 * tick from timing out.
 */
final class LevelFiveMirrorHardTimer implements Runnable {
	final PictureMatch_LevelFive_Mirror_Match activity;

	LevelFiveMirrorHardTimer(PictureMatch_LevelFive_Mirror_Match activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Set before the loop so its first test passes. A later write of false, from the timeout
		// post or from LevelFiveMirrorPairCheck, is seen only after the current sleep.
		this.activity.gameRunning = true;

		// The outer loop never repeats; it returns once the inner loop ends.
		while (true) {
			while (this.activity.gameRunning && this.activity.timerSeconds <= this.activity.hardTimeLimit) {
				if (this.activity.countingDown && this.activity.timerSeconds > this.activity.minSeconds) {
					// Counting down runs while countingDown holds. When the count lands on
					// minSeconds, the flag is cleared and later ticks count up.
					--this.activity.timerSeconds;
					if (this.activity.timerSeconds == this.activity.minSeconds) {
						this.activity.countingDown = false;
					}
				} else if (this.activity.timerSeconds <= this.activity.hardTimeLimit) {
					++this.activity.timerSeconds;
				}

				// Views are touched only inside this posted runnable, which runs on the main
				// thread.
				this.activity.handler.post(new Runnable() {
					@Override
					public final void run() {
						activity.progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
						// The maximum is reset on every tick because the limit can grow between
						// ticks.
						activity.progressBar.setMax(activity.hardTimeLimit);
						activity.progressBar.setProgress(activity.timerSeconds);
						activity.timerText.setText("Time : " + activity.timerSeconds + "/" + activity.progressBar.getMax());
						// Reaching the limit plays the lose sound, ends the loop through
						// gameRunning, and offers New Game, which restarts this activity, or Exit,
						// which finishes it.
						if (activity.timerSeconds >= activity.hardTimeLimit) {
							// The mute preference defaults to false, so the sound plays when mute
							// was never saved.
							if (!activity.prefs.getBoolean("mute", false)) {
								activity.loseSound.start();
							}

							// Cleared on the main thread before the dialog is built, so the thread
							// stops at its next loop test whether or not a button is ever pressed.
							activity.gameRunning = false;
							(new ButtonsDialog(activity, ButtonsDialog.Orientation.HORIZONTAL)).setHeaderColor().setTitle(" TIME OUT ").tintButtons().setHeaderIcon().setMessage("Just play.Have fun.Enjoy the Game").setTopTitle("Try again").setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									activity.startActivity(new Intent(activity.getApplicationContext(), PictureMatch_LevelFive_Mirror_Match.class));
									activity.finish();
								}
							})).setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									activity.finish();
								}
							})).show();
						}

					}
				});

				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			return;
		}
	}
}
