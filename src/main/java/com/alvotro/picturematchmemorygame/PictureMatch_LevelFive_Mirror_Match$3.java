package com.alvotro.picturematchmemorygame;

/**
 * Easy timer thread. It counts timerSeconds down to minSeconds, then up once a second until
 * maxSeconds or until gameRunning is false.
 */
final class PictureMatch_LevelFive_Mirror_Match$3 implements Runnable {
	final PictureMatch_LevelFive_Mirror_Match activity;

	PictureMatch_LevelFive_Mirror_Match$3(PictureMatch_LevelFive_Mirror_Match activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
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
						PictureMatch_LevelFive_Mirror_Match$3.this.activity.timerText.setText("Time : " + PictureMatch_LevelFive_Mirror_Match$3.this.activity.timerSeconds + "/" + "0");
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
