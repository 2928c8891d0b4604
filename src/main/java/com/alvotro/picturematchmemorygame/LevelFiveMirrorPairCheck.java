/*
 * Decides each turn from the activity's shared state: the two picture values choose match or
 * mismatch, firstIndex and secondIndex feed matchedIndices, and gameLevel picks the best time and
 * preference keys. A match lengthens the limits that the Normal and Hard timer threads read, and a
 * full board clears gameRunning to stop whichever timer runs. Every turn ends by enabling exactly
 * the unmatched cards.
 */
package com.alvotro.picturematchmemorygame;

import com.yarolegovich.lovelydialog.LovelyDialogCompat;

import unnamed.ButtonsDialog;

/**
 * Runs 100 ms after the second pick of a turn. It records matches, detects a cleared board, and
 * saves a new best time for the active level.
 */
final class LevelFiveMirrorPairCheck implements Runnable {
	final PictureMatch_LevelFive_Mirror_Match activity;

	LevelFiveMirrorPairCheck(PictureMatch_LevelFive_Mirror_Match activity) {
		this.activity = activity;
	}

	// compares the two flipped cards once both have been shown
	@Override
	public final void run() {
		// The values are compared with ==. Equal values make a pair, whichever two positions were
		// picked.
		if (this.activity.firstPictureValue == this.activity.secondPictureValue) {
			PictureMatch_LevelFive_Mirror_Match match = this.activity;
			// A match adds 5 seconds to both limits regardless of the level being played.
			match.normalTimeLimit += 5;
			match = this.activity;
			match.hardTimeLimit += 5;
			if (!this.activity.prefs.getBoolean("mute", false)) {
				this.activity.matchSound.start();
			}

			// Each match adds two indices, so 14 matches bring the size to 28, provided no index
			// is added twice.
			this.activity.matchedIndices.add(this.activity.firstIndex);
			this.activity.matchedIndices.add(this.activity.secondIndex);
			// 28 is the card count. Reaching it stops the timer threads through gameRunning.
			if (this.activity.matchedIndices.size() == 28) {
				// Cleared before any dialog, so the timer thread stops counting while the result
				// is shown.
				this.activity.gameRunning = false;

				if (this.activity.gameLevel.equals(this.activity.easyLevelName)) {
					// A saved best of 0 counts as no record; a new record needs a strictly lower
					// time, so a best of 40 and a finish of 40 shows the plain win dialog.
					if (this.activity.bestEasyTime != 0 && this.activity.bestEasyTime <= this.activity.timerSeconds) {
						// Showing the ordinary win dialog writes nothing to preferences here.
						this.activity.showWinDialog();
					} else {
						if (!this.activity.prefs.getBoolean("mute", false)) {
							this.activity.winSound.start();
						}

						// The finish time becomes the stored Easy best; the next two keys get
						// fixed values along with it.
						this.activity.prefsEditor.putInt("level5_MirrorE_sec_key", this.activity.timerSeconds);
						this.activity.prefsEditor.putInt("level5_MirrorEasy", 171);
						this.activity.prefsEditor.putInt("hideleveleasy", 15);
						// commit writes synchronously before the dialog appears.
						this.activity.prefsEditor.commit();
						(new ButtonsDialog(this.activity, ButtonsDialog.Orientation.HORIZONTAL)).setHeaderColor().setTitle("LEVEL-5 NEW RECORD !").setTitleStyle().setHeaderIcon().setMessage("Excellent With in " + this.activity.timerSeconds + " sec").setTopTitle(" Easy Level-5 Completed").tintButtons().setPositiveButton("OK", LovelyDialogCompat.wrap(new LevelFiveMirrorEasyRecordOk(this.activity))).show();
					}
				}

				if (this.activity.gameLevel.equals(this.activity.normalLevelName)) {
					// Same rule with bestNormalTime: a best of 35 and a finish of 30 is a record,
					// and any finish is one while the best is 0.
					if (this.activity.bestNormalTime != 0 && this.activity.bestNormalTime <= this.activity.timerSeconds) {
						this.activity.showWinDialog();
					} else {
						if (!this.activity.prefs.getBoolean("mute", false)) {
							this.activity.winSound.start();
						}

						this.activity.prefsEditor.putInt("level5_MirrorN_sec_key", this.activity.timerSeconds);
						this.activity.prefsEditor.putInt("level5_MirrorNormal", 171);
						this.activity.prefsEditor.putInt("hidelevelnormal", 15);
						this.activity.prefsEditor.commit();
						(new ButtonsDialog(this.activity, ButtonsDialog.Orientation.HORIZONTAL)).setHeaderColor().setTitle("LEVEL-5 NEW RECORD !").setTitleStyle().tintButtons().setHeaderIcon().setMessage("Excellent With in " + this.activity.timerSeconds + " sec").setTopTitle(" Normal Level-5 Completed").setPositiveButton("OK", LovelyDialogCompat.wrap(new LevelFiveMirrorNormalRecordOk(this.activity))).show();
					}
				}

				if (this.activity.gameLevel.equals(this.activity.hardLevelName)) {
					if (this.activity.bestHardTime != 0 && this.activity.bestHardTime <= this.activity.timerSeconds) {
						this.activity.showWinDialog();
					} else {
						if (!this.activity.prefs.getBoolean("mute", false)) {
							this.activity.winSound.start();
						}

						this.activity.prefsEditor.putInt("level5_MirrorH_sec_key", this.activity.timerSeconds);
						// Hard stores its time and hidelevelhard only, two keys where Easy and
						// Normal write three.
						this.activity.prefsEditor.putInt("hidelevelhard", 15);
						this.activity.prefsEditor.commit();
						(new ButtonsDialog(this.activity, ButtonsDialog.Orientation.HORIZONTAL)).setHeaderColor().setTitle("LEVEL-5 NEW RECORD !").setTitleStyle().tintButtons().setHeaderIcon().setMessage("Excellent With in " + this.activity.timerSeconds + " sec").setTopTitle(" Hard Level-5 Completed").setPositiveButton("OK", LovelyDialogCompat.wrap(new LevelFiveMirrorHardRecordOk(this.activity))).show();
					}
				}
			}
		} else {
			if (!this.activity.prefs.getBoolean("mute", false)) {
				this.activity.loseSound.start();
			}

			// A mismatch resets every unmatched card, not only the two picked.
			for (int index = 0; index < this.activity.cardViews.length; ++index) {
				// contains(index) boxes the int, so it finds the positions stored by the adds
				// above and leaves those faces showing.
				if (!this.activity.matchedIndices.contains(index)) {
					this.activity.cardViews[index].setImageResource(R.drawable.tranform);
				}
			}
		}

		// Runs for both outcomes and unlocks every card that is not matched yet.
		for (int index = 0; index < this.activity.cardViews.length; ++index) {
			// Matched cards stay disabled so they cannot be picked again; all others are enabled
			// for the next turn.
			this.activity.cardViews[index].setEnabled(!this.activity.matchedIndices.contains(index));
		}

	}
}
