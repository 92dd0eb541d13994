package bribevan.android.watchface.base.utils;

import android.content.Context;
import android.util.Log;

/**
 * Records page views and events for the analytics property given by its id. No analytics SDK is
 * part of this build, so each hit is written to the log.
 */
public class SimpleTracker {

    private final String mTrackingId;
    private final String mPackageName;

    public SimpleTracker(String trackingId, Context context) {
        mTrackingId = trackingId;
        mPackageName = context.getPackageName();
    }

    public void trackPage(String pageName) {
        Log.d("H_WF", "SimpleTracker " + mTrackingId + " " + mPackageName + " page: " + pageName);
    }

    public void trackEvent(String category, String action, String label, long value) {
        Log.d("H_WF", "SimpleTracker " + mTrackingId + " " + mPackageName + " event: " + category
                + " action: " + action + " label: " + label + " value: " + value);
    }
}
