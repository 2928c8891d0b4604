/*
 * Closes the Hard level after its record dialog by opening the first screen and finishing; the
 * dialog and the pressed button are never read.
 */
package com.alvotro.picturematchmemorygame;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK button of the Hard new-record dialog: starts PictureMatch_First_Activity, then finishes this
 * activity.
 */
class LevelFiveMirrorHardRecordOk implements DialogInterface.OnClickListener {
	final PictureMatch_LevelFive_Mirror_Match activity;

	LevelFiveMirrorHardRecordOk(PictureMatch_LevelFive_Mirror_Match activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PictureMatch_First_Activity.class));
		// By this point gameRunning has already been cleared before the dialog was shown, so the
		// timer thread is not left counting for a finished activity.
		this.activity.finish();
	}
}
