/*
 * Stand-in for the Google Mobile Ads SDK class of this name: the ad service is not rebuilt here.
 * It serves no ads; it has only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain empty view that layouts can hold. */
public final class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
