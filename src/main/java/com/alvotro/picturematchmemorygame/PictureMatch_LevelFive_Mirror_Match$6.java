package com.alvotro.picturematchmemorygame;

import android.widget.ImageView;

/**
 * Runs 10 seconds after Normal starts and sets every card, matched or not, to the same fixed
 * drawable id that $9 uses.
 */
final class PictureMatch_LevelFive_Mirror_Match$6 implements Runnable {
	final PictureMatch_LevelFive_Mirror_Match activity;

	PictureMatch_LevelFive_Mirror_Match$6(PictureMatch_LevelFive_Mirror_Match activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ImageView[] views = this.activity.cardViews;
		int count = views.length;

		for (int index = 0; index < count; ++index) {
			ImageView view = views[index];
			view.setImageResource(R.drawable.tranform);
		}

	}
}
