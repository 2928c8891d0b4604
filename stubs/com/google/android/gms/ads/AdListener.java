/*
 * Stand-in for the Google Mobile Ads SDK class of this name: the ad service is not rebuilt here.
 * It serves no ads; it has only the members that the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
