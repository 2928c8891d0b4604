package com.alvotro.picturematchmemorygame;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;

import com.yarolegovich.lovelydialog.LovelyDialogCompat;

import unnamed.ButtonsDialog;

/**
 * Hard timer thread, bounded by hardTimeLimit, which $9 raises by 5 per match. Both the limit and
 * timerSeconds start at 10, so the first decrement to 9 keeps the first tick from timing out.
 */
final class PictureMatch_LevelFive_Mirror_Match$7 implements Runnable {
	final PictureMatch_LevelFive_Mirror_Match activity;

	PictureMatch_LevelFive_Mirror_Match$7(PictureMatch_LevelFive_Mirror_Match activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.gameRunning = true;

		// The outer loop never repeats; it returns once the inner loop ends.
		while (true) {
			while (this.activity.gameRunning && this.activity.timerSeconds <= this.activity.hardTimeLimit) {
				if (this.activity.countingDown && this.activity.timerSeconds > this.activity.minSeconds) {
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
						PictureMatch_LevelFive_Mirror_Match$7.this.activity.progressBar.getProgressDrawable().setColorFilter(-16711681, PorterDuff.Mode.SRC_IN);
						// The maximum is reset on every tick because the limit can grow between
						// ticks.
						PictureMatch_LevelFive_Mirror_Match$7.this.activity.progressBar.setMax(PictureMatch_LevelFive_Mirror_Match$7.this.activity.hardTimeLimit);
						PictureMatch_LevelFive_Mirror_Match$7.this.activity.progressBar.setProgress(PictureMatch_LevelFive_Mirror_Match$7.this.activity.timerSeconds);
						PictureMatch_LevelFive_Mirror_Match$7.this.activity.timerText.setText("Time : " + PictureMatch_LevelFive_Mirror_Match$7.this.activity.timerSeconds + "/" + PictureMatch_LevelFive_Mirror_Match$7.this.activity.progressBar.getMax());
						// Reaching the limit plays the lose sound, ends the loop through
						// gameRunning, and offers New Game, which restarts this activity, or Exit,
						// which finishes it.
						if (PictureMatch_LevelFive_Mirror_Match$7.this.activity.timerSeconds >= PictureMatch_LevelFive_Mirror_Match$7.this.activity.hardTimeLimit) {
							if (!PictureMatch_LevelFive_Mirror_Match$7.this.activity.prefs.getBoolean("mute", false)) {
								PictureMatch_LevelFive_Mirror_Match$7.this.activity.loseSound.start();
							}

							PictureMatch_LevelFive_Mirror_Match$7.this.activity.gameRunning = false;
							(new ButtonsDialog(PictureMatch_LevelFive_Mirror_Match$7.this.activity, ButtonsDialog.Orientation.HORIZONTAL)).setHeaderColor().setTitle(" TIME OUT ").tintButtons().setHeaderIcon().setMessage("Just play.Have fun.Enjoy the Game").setTopTitle("Try again").setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									PictureMatch_LevelFive_Mirror_Match$7.this.activity.startActivity(new Intent(PictureMatch_LevelFive_Mirror_Match$7.this.activity.getApplicationContext(), PictureMatch_LevelFive_Mirror_Match.class));
									PictureMatch_LevelFive_Mirror_Match$7.this.activity.finish();
								}
							})).setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									PictureMatch_LevelFive_Mirror_Match$7.this.activity.finish();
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
