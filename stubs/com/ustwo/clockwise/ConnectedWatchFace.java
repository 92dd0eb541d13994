// Stand-in for com.ustwo.clockwise.ConnectedWatchFace (the clockwise watch-face library, not
// served; the project used a modified copy). Written from the project's callers: a WatchFace
// joined to the Wear data layer (here the in-process stand-in). From onCreate to onDestroy it
// receives the phone's messages and data items in onMessageReceived / onDataChanged (on the main
// thread), and putMessage sends a message to the connected phone.
package com.ustwo.clockwise;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

public abstract class ConnectedWatchFace extends WatchFace implements MessageApi.MessageListener, DataApi.DataListener {

    private GoogleApiClient mGoogleApiClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .build();
        mGoogleApiClient.connect();
        Wearable.MessageApi.addListener(mGoogleApiClient, this);
        Wearable.DataApi.addListener(mGoogleApiClient, this);
    }

    @Override
    public void onDestroy() {
        Wearable.MessageApi.removeListener(mGoogleApiClient, this);
        Wearable.DataApi.removeListener(mGoogleApiClient, this);
        mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    /**
     * Sends a message to each connected node; the callback (may be null) gets each send result
     * on the main thread.
     */
    protected void putMessage(String path, byte[] payload, ResultCallback<MessageApi.SendMessageResult> callback) {
        if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.connect();
        }
        NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await();
        if (!nodes.getStatus().isSuccess()) {
            Log.w("H_WF", "ConnectedWatchFace.putMessage " + path + ": " + nodes.getStatus());
            return;
        }
        for (Node node : nodes.getNodes()) {
            PendingResult<MessageApi.SendMessageResult> result =
                    Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), path, payload);
            if (callback != null) {
                result.setResultCallback(callback);
            }
        }
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
    }
}
