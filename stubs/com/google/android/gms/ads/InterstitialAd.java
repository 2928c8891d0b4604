/*
 * Stand-in for the Google Mobile Ads SDK class of this name: the ad service is not rebuilt here.
 * It serves no ads; it has only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Never loads an ad, so show() shows nothing. */
public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, so none of its callbacks ever runs; the SDK calls them as ads load,
     * open and close.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
