// Stand-in for com.ustwo.clockwise.WearableAPIHelper (the project's modified clockwise copy, not
// served). Written from the project's callers: one Wearable GoogleApiClient per screen or service
// that sends messages and data items to the connected node(s) and converts Bitmaps to and from
// Assets; it goes through the in-process data layer stand-in (com.google.android.gms.wearable).
// connect() and checkForConnectedNodes() ask the data layer for the connected nodes at once, so
// isNodeConnected() is current when they return; the listener hears of it on the main thread.
package com.ustwo.clockwise;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public class WearableAPIHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public interface WearableAPIHelperListener {
        void onWearableAPIConnected(GoogleApiClient googleApiClient);

        void onWearableAPIConnectionSuspended(int cause);

        void onWearableAPIConnectionFailed(ConnectionResult connectionResult);

        void onNodeConnectionChanged(Node node, boolean isConnected);
    }

    private static final String TAG = "H_WF";

    private final WearableAPIHelperListener mListener;
    private final GoogleApiClient mGoogleApiClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile Node mConnectedNode;
    private volatile boolean mDestroyed;

    public WearableAPIHelper(Context context, WearableAPIHelperListener listener) {
        mListener = listener;
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    public void connect() {
        mDestroyed = false;
        if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.connect();
        }
        refreshConnectedNode(false);
    }

    /**
     * Asks the data layer for the connected nodes (connecting first when needed) and reports the
     * answer to the listener.
     */
    public void checkForConnectedNodes() {
        if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
            connect();
        } else {
            refreshConnectedNode(true);
        }
    }

    public boolean isNodeConnected() {
        return mConnectedNode != null;
    }

    public void onDestroy() {
        mDestroyed = true;
        mConnectedNode = null;
        mGoogleApiClient.disconnect();
    }

    /**
     * Sends the message to every connected node; the callback (may be null) gets each node's
     * send result on the main thread.
     */
    public void putMessage(String path, byte[] payload, ResultCallback<MessageApi.SendMessageResult> callback) {
        for (Node node : connectedNodes()) {
            Log.d(TAG, "WearableAPIHelper.putMessage " + path + " to " + node.getDisplayName());
            PendingResult<MessageApi.SendMessageResult> result =
                    Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), path, payload);
            if (callback != null) {
                result.setResultCallback(callback);
            }
        }
    }

    public void putDataMap(String path, DataMap dataMap, ResultCallback<DataApi.DataItemResult> callback) {
        ensureClient();
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putAll(dataMap);
        Log.d(TAG, "WearableAPIHelper.putDataMap " + path);
        PendingResult<DataApi.DataItemResult> result =
                Wearable.DataApi.putDataItem(mGoogleApiClient, request.asPutDataRequest().setUrgent());
        if (callback != null) {
            result.setResultCallback(callback);
        }
    }

    /**
     * Reads the Asset's bytes through the data layer and decodes them; null when they can't be
     * read. Blocks the calling thread while reading.
     */
    public Bitmap loadBitmap(Asset asset) {
        if (asset == null) {
            throw new IllegalArgumentException("Asset must be non-null");
        }
        ensureClient();
        DataApi.GetFdForAssetResult result = Wearable.DataApi.getFdForAsset(mGoogleApiClient, asset).await();
        InputStream in = result.getInputStream();
        if (!result.getStatus().isSuccess() || in == null) {
            Log.w(TAG, "WearableAPIHelper.loadBitmap: asset not readable " + result.getStatus());
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            result.release();
        }
    }

    public Asset toAsset(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Asset.createFromBytes(out.toByteArray());
    }

    //region GoogleApiClient callbacks
    @Override
    public void onConnected(Bundle bundle) {
        if (mDestroyed) {
            return;
        }
        mListener.onWearableAPIConnected(mGoogleApiClient);
        refreshConnectedNode(false);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        if (mDestroyed) {
            return;
        }
        mConnectedNode = null;
        mListener.onWearableAPIConnectionSuspended(cause);
        mListener.onNodeConnectionChanged(null, false);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (mDestroyed) {
            return;
        }
        mConnectedNode = null;
        mListener.onWearableAPIConnectionFailed(connectionResult);
    }
    //endregion

    private void ensureClient() {
        if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
            connect();
        }
    }

    private List<Node> connectedNodes() {
        ensureClient();
        NodeApi.GetConnectedNodesResult result = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await();
        if (result == null || !result.getStatus().isSuccess() || result.getNodes() == null) {
            return Collections.emptyList();
        }
        return result.getNodes();
    }

    /**
     * Stores the first connected node; reports to the listener when the node changed, or always
     * when asked to.
     */
    private void refreshConnectedNode(boolean alwaysReport) {
        List<Node> nodes = connectedNodes();
        final Node node = nodes.isEmpty() ? null : nodes.get(0);
        Node previous = mConnectedNode;
        mConnectedNode = node;
        boolean changed = (previous == null) != (node == null)
                || (node != null && !node.getId().equals(previous.getId()));
        if (changed || alwaysReport) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mDestroyed) {
                        mListener.onNodeConnectionChanged(node, node != null);
                    }
                }
            });
        }
    }
}
