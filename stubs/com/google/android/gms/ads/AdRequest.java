/*
 * Stand-in for the Google Mobile Ads SDK class of this name: the ad service is not rebuilt here.
 * It serves no ads; it has only the members that the app calls.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
