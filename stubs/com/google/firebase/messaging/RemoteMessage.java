/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): a push
 * message, built from the Bundle it arrives in: "from", the data entries, and the notification
 * entries ("gcm.notification.title", "gcm.notification.body").
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle;
    }

    public String getFrom() {
        return mBundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : mBundle.keySet()) {
            Object value = mBundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.startsWith("google.")
                    && !key.startsWith("gcm.") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : mBundle.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) return new Notification(mBundle);
        }
        return null;
    }

    /**
     * Keeps only the body, unlike the public Firebase RemoteMessage.Notification, which also gives
     * the title and other notification fields.
     */
    public static class Notification {
        private final String mBody;

        Notification(Bundle bundle) {
            mBody = bundle.getString(NOTIFICATION_PREFIX + "body");
        }

        public String getBody() {
            return mBody;
        }
    }
}
