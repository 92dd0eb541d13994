/*
 * Stand-in for com.google.android.gms.wearable.MessageApi (Wear data layer): sends a message to a
 * node; the listeners and WearableListenerServices of that node's side receive it. Served by the
 * in-process data layer, see Wearable.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface MessageApi {
    interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    interface SendMessageResult extends Result {
    }

    PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data);

    PendingResult<com.google.android.gms.common.api.Status> addListener(GoogleApiClient client, MessageListener listener);

    PendingResult<com.google.android.gms.common.api.Status> removeListener(GoogleApiClient client, MessageListener listener);
}
