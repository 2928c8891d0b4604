/*
 * Leaves the level after the Easy record dialog. The listener ignores the dialog and button
 * arguments and acts only on the activity handed to its constructor.
 */
package com.alvotro.picturematchmemorygame;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK button of the Easy new-record dialog: starts PictureMatch_First_Activity, then finishes this
 * activity.
 */
class LevelFiveMirrorEasyRecordOk implements DialogInterface.OnClickListener {
	final PictureMatch_LevelFive_Mirror_Match activity;

	LevelFiveMirrorEasyRecordOk(PictureMatch_LevelFive_Mirror_Match activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PictureMatch_First_Activity.class));
		// finish comes after startActivity, so the board is removed from the back stack once the
		// first screen has been launched.
		this.activity.finish();
	}
}
