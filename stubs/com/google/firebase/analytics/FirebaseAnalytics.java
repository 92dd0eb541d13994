/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase). There is no analytics
 * service here: logged events are written to the log only.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) sInstance = new FirebaseAnalytics();
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("H_WF", "FirebaseAnalytics event " + name + " " + params);
    }
}
