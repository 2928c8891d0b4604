/*
 * Stand-in for the Google Mobile Ads SDK class of this name: the ad service is not rebuilt here.
 * It serves no ads; it has only the members that the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }
}
