// Stand-in for com.google.android.wearable.intent.RemoteIntent (Wearable Support Library, not
// served; on a watch it asks the paired phone to start an activity). Written from the project's
// callers. Here the phone and the watch run on this one host, so the "remote" start is a start
// on this host: the result is RESULT_OK when an activity takes the intent, RESULT_FAILED when
// none does (for example a market:// link with no store app installed).
package com.google.android.wearable.intent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;
import android.util.Log;

public class RemoteIntent {

    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;

    private RemoteIntent() {
    }

    public static void startRemoteActivity(Context context, Intent intent, ResultReceiver resultReceiver) {
        startRemoteActivity(context, intent, resultReceiver, null);
    }

    public static void startRemoteActivity(Context context, Intent intent, ResultReceiver resultReceiver, String nodeId) {
        int result;
        Intent start = new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(start, 0) == null) {
            result = RESULT_FAILED;
        } else {
            try {
                context.startActivity(start);
                result = RESULT_OK;
            } catch (ActivityNotFoundException e) {
                result = RESULT_FAILED;
            }
        }
        Log.d("H_WF", "RemoteIntent.startRemoteActivity " + intent + " on node " + nodeId + " -> " + result);
        if (resultReceiver != null) {
            resultReceiver.send(result, null);
        }
    }
}
