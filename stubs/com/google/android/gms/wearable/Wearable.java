/*
 * Stand-in for com.google.android.gms.wearable.Wearable (Wear data layer). On a device the Play
 * services app carries the data layer between a phone and a watch; here that app is absent and
 * both of the project's apps (phone companion and watch face) run in one process. This stand-in
 * is that data layer, in-process (the work is done in DataLayer):
 *
 * Nodes. Two nodes, the phone (id "phone-node") and the watch (id "watch-node"), always connected
 * to each other. getConnectedNodes answers the other one, getCapability answers the other one for
 * every capability (both apps are always installed together).
 *
 * Sides. Every GoogleApiClient, listener and WearableListenerService is on one side, read by
 * sideOf() from the Context the client was built with (or from the service itself): WATCH when
 * its class, or a class it extends, is named in WATCH_SIDE_CLASSES (the Wearable Support
 * Library's watch face service and wear activity, which the watch face and the watch's screens
 * extend, and the clockwise watch face); any other context is on sDefaultSide (PHONE). A plain
 * ContextWrapper (not an Activity, Service or Application) is unwrapped first. Both may be changed
 * (e.g. by a test) before clients are built.
 *
 * Delivery. A message sent to the other node (MessageApi.sendMessage) or a data item put
 * (DataApi.putDataItem) reaches, on the OTHER side only: the MessageListeners / DataListeners
 * added with a connected client of that side, and the WearableListenerServices of that side that
 * the manifest declares with the data-layer actions (BIND_LISTENER, or MESSAGE_RECEIVED /
 * DATA_CHANGED with a wear: data filter): the running instance, or, when none runs, one that the
 * data layer creates as the system would (attached to the application, then onCreate). Delivery
 * is posted to the main looper, so Robolectric runs it when the main looper idles. Data items are
 * always delivered (no change detection); Assets travel with their bytes. Listeners and services
 * of an earlier Application (an earlier Robolectric test) are dropped.
 */
package com.google.android.gms.wearable;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Wearable {

    public static final int SIDE_PHONE = 0;
    public static final int SIDE_WATCH = 1;

    /** Classes whose instances and subclasses are on the watch side; set by the stand-in, tests may add. */
    public static final Set<String> WATCH_SIDE_CLASSES = new HashSet<>(Arrays.asList(
            "android.support.wearable.watchface.WatchFaceService",
            "android.support.wearable.activity.WearableActivity",
            "com.ustwo.clockwise.WatchFace"));

    /** Side of a context whose class is not named in WATCH_SIDE_CLASSES. */
    public static volatile int sDefaultSide = SIDE_PHONE;

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Wearable.API");

    public static final MessageApi MessageApi = DataLayer.INSTANCE;
    public static final DataApi DataApi = DataLayer.INSTANCE;
    public static final NodeApi NodeApi = DataLayer.INSTANCE;
    public static final CapabilityApi CapabilityApi = DataLayer.INSTANCE;

    private Wearable() {
    }

    public static int sideOf(Context context) {
        Context c = context;
        while (c != null) {
            if (isWatchSideClass(c.getClass())) return SIDE_WATCH;
            if (c instanceof Activity || c instanceof Service || c instanceof Application
                    || !(c instanceof ContextWrapper)) {
                break;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return sDefaultSide;
    }

    static int sideOfClass(Class<?> cls) {
        return isWatchSideClass(cls) ? SIDE_WATCH : sDefaultSide;
    }

    private static boolean isWatchSideClass(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            if (WATCH_SIDE_CLASSES.contains(c.getName())) return true;
        }
        return false;
    }
}
