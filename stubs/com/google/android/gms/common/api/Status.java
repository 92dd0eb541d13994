/*
 * Stand-in for com.google.android.gms.common.api.Status (Google Play services): a status code
 * (CommonStatusCodes; success is 0 or below), a message and an optional resolution.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status implements Result {

    public static final Status RESULT_SUCCESS = new Status(CommonStatusCodes.SUCCESS);

    private final int mStatusCode;
    private final String mStatusMessage;
    private final PendingIntent mResolution;

    public Status(int statusCode) {
        this(statusCode, null, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        mStatusCode = statusCode;
        mStatusMessage = statusMessage;
        mResolution = resolution;
    }

    public boolean isSuccess() {
        return mStatusCode <= CommonStatusCodes.SUCCESS;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    /**
     * Unlike Play services, this stub has no hasResolution or startResolutionForResult, so callers
     * test this for null themselves.
     */
    public PendingIntent getResolution() {
        return mResolution;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + CommonStatusCodes.getStatusCodeString(mStatusCode)
                + ", resolution=" + mResolution + ", message=" + mStatusMessage + "}";
    }
}
