/*
 * Runs on its own thread and shares timerSeconds, countingDown and gameRunning with the activity
 * through plain field access. Each tick changes the count, posts a label update to the main
 * thread, then sleeps one second.
 */
package com.alvotro.picturematchmemorygame;

/**
 * Easy timer thread. It counts timerSeconds down to minSeconds, then up once a second until
 * maxSeconds or until gameRunning is false.
 */
final class LevelFiveMirrorEasyTimer implements Runnable {
	final PictureMatch_LevelFive_Mirror_Match activity;

	LevelFiveMirrorEasyTimer(PictureMatch_LevelFive_Mirror_Match activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Set before the loop so its first test passes. LevelFiveMirrorPairCheck clears it on a
		// full board, and this thread sees that after its current sleep.
		this.activity.gameRunning = true;

		// The outer loop never repeats; it returns as soon as the inner loop ends.
		while (true) {
			while (this.activity.gameRunning && this.activity.timerSeconds < this.activity.maxSeconds) {
				if (this.activity.countingDown && this.activity.timerSeconds > this.activity.minSeconds) {
					--this.activity.timerSeconds;
					if (this.activity.timerSeconds == this.activity.minSeconds) {
						this.activity.countingDown = false;
					}
				} else if (this.activity.timerSeconds <= this.activity.maxSeconds) {
					++this.activity.timerSeconds;
				}

				this.activity.handler.post(new Runnable() {
					@Override
					public final void run() {
						// timerSeconds is read when this runs on the main thread, not when it was
						// posted; the part after the slash is the fixed text 0.
						activity.timerText.setText("Time : " + activity.timerSeconds + "/" + "0");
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
