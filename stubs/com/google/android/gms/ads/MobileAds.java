/*
 * Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads). There is no ad service
 * here; initialize only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        Log.d("H_WF", "MobileAds initialized (no ad service)");
    }
}
