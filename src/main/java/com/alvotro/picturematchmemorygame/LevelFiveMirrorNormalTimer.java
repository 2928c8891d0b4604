/*
 * Runs the Normal clock off the main thread: each pass adjusts timerSeconds, posts a progressBar
 * and timerText refresh to the main thread, then sleeps one second. The posted code also detects
 * timeout and clears gameRunning, which ends this loop. With a limit of 30 and timerSeconds at 29,
 * the next tick makes 30 and the post times out; two matches before that lift the limit to 40 and
 * give ten more ticks.
 */
package com.alvotro.picturematchmemorygame;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;

import com.yarolegovich.lovelydialog.LovelyDialogCompat;

import unnamed.ButtonsDialog;

/**
 * Normal timer thread. It uses the same count-down then count-up as Easy but is bounded by
 * normalTimeLimit, which LevelFiveMirrorPairCheck raises by 5 per match: 30 at start, 40 after
 * two matches.
 */
final class LevelFiveMirrorNormalTimer implements Runnable {
	final PictureMatch_LevelFive_Mirror_Match activity;

	LevelFiveMirrorNormalTimer(PictureMatch_LevelFive_Mirror_Match activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Must be true before the loop test. The timeout post and LevelFiveMirrorPairCheck both
		// set it false, and this thread notices only after the sleep in progress.
		this.activity.gameRunning = true;

		// The outer loop never repeats; it returns once the inner loop ends.
		while (true) {
			while (this.activity.gameRunning && this.activity.timerSeconds <= this.activity.normalTimeLimit) {
				if (this.activity.countingDown && this.activity.timerSeconds > this.activity.minSeconds) {
					// While countingDown holds, the count falls. Reaching minSeconds clears the
					// flag, so the following ticks rise toward normalTimeLimit.
					--this.activity.timerSeconds;
					if (this.activity.timerSeconds == this.activity.minSeconds) {
						this.activity.countingDown = false;
					}
				} else if (this.activity.timerSeconds <= this.activity.normalTimeLimit) {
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
						activity.progressBar.setMax(activity.normalTimeLimit);
						activity.progressBar.setProgress(activity.timerSeconds);
						activity.timerText.setText("Time : " + activity.timerSeconds + "/" + activity.progressBar.getMax());
						// Reaching the limit plays the lose sound, ends the loop through
						// gameRunning, and offers New Game, which restarts this activity, or Exit,
						// which finishes it.
						if (activity.timerSeconds >= activity.normalTimeLimit) {
							// An unsaved mute preference reads as false, so the lose sound plays
							// by default.
							if (!activity.prefs.getBoolean("mute", false)) {
								activity.loseSound.start();
							}

							// Written on the main thread before the dialog is built, so the thread
							// exits at its next loop test even if the dialog is never answered.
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
