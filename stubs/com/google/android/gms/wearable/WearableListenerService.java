/*
 * Stand-in for com.google.android.gms.wearable.WearableListenerService (Wear data layer): a
 * Service that receives the messages and data items of the other device. A running instance
 * registers itself with the in-process data layer in onCreate (and leaves in onDestroy); the data
 * layer also creates one when a message or data item arrives for a declared service that is not
 * running (see Wearable). Calls arrive on the main thread.
 */
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service
        implements MessageApi.MessageListener, DataApi.DataListener {

    public static final String BIND_LISTENER_INTENT_ACTION = "com.google.android.gms.wearable.BIND_LISTENER";

    @Override
    public void onCreate() {
        super.onCreate();
        DataLayer.INSTANCE.onServiceCreated(this);
    }

    @Override
    public void onDestroy() {
        DataLayer.INSTANCE.onServiceDestroyed(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
    }
}
