/*
 * Stand-in for com.google.android.gms.common.api.ResolvableApiException (Google Play services):
 * an ApiException whose Status holds a PendingIntent that lets the user resolve it.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class ResolvableApiException extends ApiException {

    public ResolvableApiException(Status status) {
        super(status);
    }

    public PendingIntent getResolution() {
        return mStatus.getResolution();
    }
}
