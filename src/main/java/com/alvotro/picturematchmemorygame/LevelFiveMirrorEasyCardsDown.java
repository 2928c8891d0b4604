/*
 * Turns the board face down by looping over the activity's cardViews and giving each ImageView the
 * same back image; it changes views, so it has to run on the main thread.
 */
package com.alvotro.picturematchmemorygame;

import android.widget.ImageView;

/**
 * Runs 10 seconds after Easy starts and sets every card, matched or not, to the card back
 * (R.drawable.tranform) that LevelFiveMirrorPairCheck also uses.
 */
final class LevelFiveMirrorEasyCardsDown implements Runnable {
	final PictureMatch_LevelFive_Mirror_Match activity;

	LevelFiveMirrorEasyCardsDown(PictureMatch_LevelFive_Mirror_Match activity) {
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
