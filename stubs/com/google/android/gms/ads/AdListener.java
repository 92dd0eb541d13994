/*
 * Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads): told whether an AdView
 * loaded an ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
