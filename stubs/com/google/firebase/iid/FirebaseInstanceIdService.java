/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase): a Service told when
 * the instance id token changes. The local token never changes, so onTokenRefresh is never called
 * by the stand-in.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
