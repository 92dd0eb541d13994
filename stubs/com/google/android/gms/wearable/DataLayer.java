/*
 * Part of the stand-in for the Wear data layer (Google Play services): the in-process data layer
 * behind Wearable.MessageApi, DataApi, NodeApi and CapabilityApi. How sides, nodes and delivery
 * work is described at the top of Wearable.java.
 */
package com.google.android.gms.wearable;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class DataLayer implements MessageApi, DataApi, NodeApi, CapabilityApi {

    static final DataLayer INSTANCE = new DataLayer();

    private static final String TAG = "H_WF";
    private static final String ACTION_MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";
    private static final String ACTION_DATA_CHANGED = "com.google.android.gms.wearable.DATA_CHANGED";
    // The data layer's status code for a message to a node that is not connected.
    private static final int TARGET_NODE_NOT_CONNECTED = 4000;

    /**
     * Node ids and display names are fixed strings here, one per side; on a device the data layer
     * assigns them.
     */
    private static final NodeRecord PHONE_NODE = new NodeRecord("phone-node", "Phone");
    private static final NodeRecord WATCH_NODE = new NodeRecord("watch-node", "Watch");

    private final List<ListenerEntry> mListeners = new ArrayList<>();
    private final List<WearableListenerService> mServices = new ArrayList<>();

    private DataLayer() {
    }

    //region MessageApi
    @Override
    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        Status status = checkConnected(client);
        final int side = Wearable.sideOf(client.getContext());
        // Any node id other than the peer side's fixed id is refused, so the phone can only reach
        // the watch node and the watch only the phone node.
        if (status == null && !nodeOf(peerOf(side)).getId().equals(nodeId)) {
            status = new Status(TARGET_NODE_NOT_CONNECTED, "Node " + nodeId + " is not connected");
        }
        if (status != null) {
            return PendingResults.<SendMessageResult>immediatePendingResult(new SendMessageRecord(status));
        }
        final MessageRecord event = new MessageRecord(path, data != null ? data.clone() : null, nodeOf(side).getId());
        final Context app = client.getContext().getApplicationContext();
        // Delivery runs in this process on the main looper after sendMessage returns: first to the
        // peer side's added MessageListeners, then to its listener services, with nothing crossing
        // a device.
        post(new Runnable() {
            @Override
            public void run() {
                int to = peerOf(side);
                for (Object listener : listeners(app, to, MessageListener.class)) {
                    ((MessageListener) listener).onMessageReceived(event);
                }
                Uri uri = itemUri(nodeOf(side), event.getPath());
                for (WearableListenerService service : services(app, to, ACTION_MESSAGE_RECEIVED, uri)) {
                    service.onMessageReceived(event);
                }
            }
        });
        return PendingResults.<SendMessageResult>immediatePendingResult(new SendMessageRecord(Status.RESULT_SUCCESS));
    }

    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener) {
        return add(client, listener);
    }

    @Override
    public PendingResult<Status> removeListener(GoogleApiClient client, MessageListener listener) {
        return remove(client, listener);
    }
    //endregion

    //region DataApi
    @Override
    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        Status status = checkConnected(client);
        if (status != null) {
            return PendingResults.<DataItemResult>immediatePendingResult(new DataItemResultRecord(status, null));
        }
        final int side = Wearable.sideOf(client.getContext());
        // The DataMap is deep-copied, so later changes to the request do not reach receivers; the
        // item is not stored, so only receivers present when delivery runs ever see it.
        final DataItemRecord item = new DataItemRecord(itemUri(nodeOf(side), request.getPath()), request.getDataMap().copy());
        final Context app = client.getContext().getApplicationContext();
        post(new Runnable() {
            @Override
            public void run() {
                int to = peerOf(side);
                for (Object listener : listeners(app, to, DataListener.class)) {
                    ((DataListener) listener).onDataChanged(bufferOf(item));
                }
                for (WearableListenerService service : services(app, to, ACTION_DATA_CHANGED, item.getUri())) {
                    service.onDataChanged(bufferOf(item));
                }
            }
        });
        return PendingResults.<DataItemResult>immediatePendingResult(new DataItemResultRecord(Status.RESULT_SUCCESS, item));
    }

    @Override
    public PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, Asset asset) {
        // The asset's own bytes come back as a stream, with no file descriptor behind them; a
        // client that is not connected gets a failure status and a null stream.
        if (asset == null) throw new IllegalArgumentException("asset is null");
        Status status = checkConnected(client);
        return PendingResults.<GetFdForAssetResult>immediatePendingResult(new AssetResultRecord(
                status != null ? status : Status.RESULT_SUCCESS, status != null ? null : asset.getData()));
    }

    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, DataListener listener) {
        return add(client, listener);
    }

    @Override
    public PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener) {
        return remove(client, listener);
    }
    //endregion

    //region NodeApi
    @Override
    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        Status status = checkConnected(client);
        List<Node> nodes = new ArrayList<>();
        // The peer side's node is reported whenever the client is connected or connecting, as
        // there is no real link to check.
        if (status == null) nodes.add(nodeOf(peerOf(Wearable.sideOf(client.getContext()))));
        return PendingResults.<GetConnectedNodesResult>immediatePendingResult(
                new NodesRecord(status != null ? status : Status.RESULT_SUCCESS, nodes));
    }
    //endregion

    //region CapabilityApi
    @Override
    public PendingResult<GetCapabilityResult> getCapability(GoogleApiClient client, final String capability, int nodeFilter) {
        // The capability name and nodeFilter are ignored, so the peer node is returned for any
        // capability.
        Status status = checkConnected(client);
        final Set<Node> nodes = new HashSet<>();
        if (status == null) nodes.add(nodeOf(peerOf(Wearable.sideOf(client.getContext()))));
        final Status result = status != null ? status : Status.RESULT_SUCCESS;
        final CapabilityInfo info = new CapabilityInfo() {
            @Override
            public Set<Node> getNodes() {
                return nodes;
            }

            @Override
            public String toString() {
                return "CapabilityInfo{" + capability + ", " + nodes + "}";
            }
        };
        return PendingResults.<GetCapabilityResult>immediatePendingResult(new GetCapabilityResult() {
            @Override
            public CapabilityInfo getCapability() {
                return info;
            }

            @Override
            public Status getStatus() {
                return result;
            }
        });
    }

    @Override
    public PendingResult<Status> addCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability) {
        // The capability set never changes here, so the listener is never called.
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public PendingResult<Status> removeCapabilityListener(GoogleApiClient client, CapabilityListener listener, String capability) {
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
    //endregion

    //region listener services
    void onServiceCreated(WearableListenerService service) {
        // One running instance per service class is kept, and a newly created one replaces an
        // older one of the same class.
        synchronized (this) {
            Iterator<WearableListenerService> it = mServices.iterator();
            while (it.hasNext()) {
                if (it.next().getClass() == service.getClass()) it.remove();
            }
            mServices.add(service);
        }
    }

    void onServiceDestroyed(WearableListenerService service) {
        synchronized (this) {
            mServices.remove(service);
        }
    }

    /**
     * The WearableListenerServices of a side that the manifest declares for the action: the
     * running instance of each, or a new one created and attached as the system would.
     */
    private List<WearableListenerService> services(Context app, int side, String action, Uri uri) {
        // Class names come from the package manager, first for the delivery action with the item
        // URI, then for the bind action; the set keeps a class that matches both only once, so it
        // is called once.
        Set<String> names = new LinkedHashSet<>();
        Intent[] intents = {
                new Intent(action, uri).setPackage(app.getPackageName()),
                new Intent(WearableListenerService.BIND_LISTENER_INTENT_ACTION).setPackage(app.getPackageName())
        };
        for (Intent intent : intents) {
            List<ResolveInfo> infos = app.getPackageManager().queryIntentServices(intent, 0);
            if (infos == null) continue;
            for (ResolveInfo info : infos) {
                if (info.serviceInfo != null) names.add(info.serviceInfo.name);
            }
        }
        List<WearableListenerService> result = new ArrayList<>();
        for (String name : names) {
            // Instances are created and started here directly rather than bound by the system, and
            // nothing here destroys them after delivery.
            WearableListenerService service = runningOrCreate(app, side, name);
            if (service != null) result.add(service);
        }
        return result;
    }

    private WearableListenerService runningOrCreate(Context app, int side, String className) {
        synchronized (this) {
            for (Iterator<WearableListenerService> it = mServices.iterator(); it.hasNext(); ) {
                WearableListenerService service = it.next();
                // A service whose base context is gone, or that belongs to another application
                // context, is dropped as it is found.
                if (service.getBaseContext() == null || service.getApplicationContext() != app) {
                    it.remove();
                } else if (service.getClass().getName().equals(className)) {
                    return Wearable.sideOfClass(service.getClass()) == side ? service : null;
                }
            }
        }
        try {
            Class<?> cls = Class.forName(className, true, app.getClassLoader());
            // A class that is not a WearableListenerService, or that belongs to the other side, is
            // skipped without an error.
            if (!WearableListenerService.class.isAssignableFrom(cls) || Wearable.sideOfClass(cls) != side) return null;
            WearableListenerService service = (WearableListenerService) cls.newInstance();
            attach(service, app, className);
            Log.d(TAG, "Wearable data layer: starting " + className);
            service.onCreate();
            return service;
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Wearable data layer: cannot start " + className + ": " + e);
            return null;
        }
    }

    /** Attaches a service created by the data layer to the application, as the system does. */
    private static void attach(Service service, Context app, String className) throws ReflectiveOperationException {
        for (Method method : Service.class.getDeclaredMethods()) {
            // Service.attach is not public, so its six-parameter form is called through
            // reflection; if that fails, only attachBaseContext is done, and the service gets none
            // of the rest that the system attaches.
            if (method.getName().equals("attach") && method.getParameterTypes().length == 6) {
                try {
                    Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
                    method.setAccessible(true);
                    method.invoke(service, app, thread, className, null, app instanceof Application ? app : null, null);
                    return;
                } catch (ReflectiveOperationException | RuntimeException e) {
                    Log.d(TAG, "Wearable data layer: Service.attach failed, attaching the base context only: " + e);
                }
            }
        }
        Method attachBaseContext = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attachBaseContext.setAccessible(true);
        attachBaseContext.invoke(service, app);
    }
    //endregion

    //region helpers
    private PendingResult<Status> add(GoogleApiClient client, Object listener) {
        synchronized (this) {
            for (ListenerEntry entry : mListeners) {
                // Adding the same listener with the same client twice keeps a single entry.
                if (entry.mClient == client && entry.mListener == listener) {
                    return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
                }
            }
            mListeners.add(new ListenerEntry(client, listener));
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    private PendingResult<Status> remove(GoogleApiClient client, Object listener) {
        synchronized (this) {
            Iterator<ListenerEntry> it = mListeners.iterator();
            while (it.hasNext()) {
                ListenerEntry entry = it.next();
                if (entry.mClient == client && entry.mListener == listener) it.remove();
            }
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    /** Listeners of a type added with a connected client of the side; entries of another application are dropped. */
    private synchronized List<Object> listeners(Context app, int side, Class<?> type) {
        List<Object> result = new ArrayList<>();
        Iterator<ListenerEntry> it = mListeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = it.next();
            // Entries made under another application context are removed here; listeners of a
            // client that is not connected are skipped but kept.
            if (entry.mApp != app) {
                it.remove();
            } else if (entry.mSide == side && type.isInstance(entry.mListener) && entry.mClient.isConnected()) {
                result.add(entry.mListener);
            }
        }
        return result;
    }

    private static Status checkConnected(GoogleApiClient client) {
        if (client.isConnected() || client.isConnecting()) return null;
        return new Status(CommonStatusCodes.API_NOT_CONNECTED, "GoogleApiClient is not connected");
    }

    private static DataEventBuffer bufferOf(final DataItemRecord item) {
        DataEvent event = new DataEvent() {
            @Override
            public int getType() {
                return TYPE_CHANGED;
            }

            @Override
            public DataItem getDataItem() {
                return item;
            }

            @Override
            public DataEvent freeze() {
                return this;
            }

            @Override
            public String toString() {
                return "DataEvent{type=changed, item=" + item + "}";
            }
        };
        return new DataEventBuffer(Collections.singletonList(event));
    }

    private static Uri itemUri(Node node, String path) {
        return new Uri.Builder().scheme("wear").authority(node.getId()).path(path).build();
    }

    private static Node nodeOf(int side) {
        return side == Wearable.SIDE_WATCH ? WATCH_NODE : PHONE_NODE;
    }

    private static int peerOf(int side) {
        return side == Wearable.SIDE_WATCH ? Wearable.SIDE_PHONE : Wearable.SIDE_WATCH;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
    //endregion

    //region records
    private static final class ListenerEntry {
        final GoogleApiClient mClient;
        final Object mListener;
        final int mSide;
        final Context mApp;

        ListenerEntry(GoogleApiClient client, Object listener) {
            mClient = client;
            mListener = listener;
            mSide = Wearable.sideOf(client.getContext());
            mApp = client.getContext().getApplicationContext();
        }
    }

    static final class DataItemRecord implements DataItem {
        private final Uri mUri;
        private final DataMap mDataMap;

        DataItemRecord(Uri uri, DataMap dataMap) {
            mUri = uri;
            mDataMap = dataMap;
        }

        @Override
        public Uri getUri() {
            return mUri;
        }

        DataMap getDataMap() {
            return mDataMap;
        }

        @Override
        public String toString() {
            return "DataItem{" + mUri + ", " + mDataMap + "}";
        }
    }

    private static final class NodeRecord implements Node {
        private final String mId;
        private final String mDisplayName;

        NodeRecord(String id, String displayName) {
            mId = id;
            mDisplayName = displayName;
        }

        @Override
        public String getId() {
            return mId;
        }

        @Override
        public String getDisplayName() {
            return mDisplayName;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Node && mId.equals(((Node) o).getId());
        }

        @Override
        public int hashCode() {
            return mId.hashCode();
        }

        @Override
        public String toString() {
            return "Node{" + mDisplayName + ", id=" + mId + "}";
        }
    }

    private static final class MessageRecord implements MessageEvent {
        private final String mPath;
        private final byte[] mData;
        private final String mSourceNodeId;

        MessageRecord(String path, byte[] data, String sourceNodeId) {
            mPath = path;
            mData = data;
            mSourceNodeId = sourceNodeId;
        }

        @Override
        public String getPath() {
            return mPath;
        }

        @Override
        public byte[] getData() {
            return mData;
        }

        @Override
        public String toString() {
            return "MessageEvent{" + mPath + ", " + (mData != null ? mData.length : 0) + " bytes from " + mSourceNodeId + "}";
        }
    }

    private static class StatusRecord implements Result {
        private final Status mStatus;

        StatusRecord(Status status) {
            mStatus = status;
        }

        @Override
        public Status getStatus() {
            return mStatus;
        }
    }

    private static final class SendMessageRecord extends StatusRecord implements SendMessageResult {
        SendMessageRecord(Status status) {
            super(status);
        }
    }

    private static final class DataItemResultRecord extends StatusRecord implements DataItemResult {
        private final DataItem mItem;

        DataItemResultRecord(Status status, DataItem item) {
            super(status);
            mItem = item;
        }

        @Override
        public DataItem getDataItem() {
            return mItem;
        }
    }

    private static final class AssetResultRecord extends StatusRecord implements GetFdForAssetResult {
        private final byte[] mData;

        AssetResultRecord(Status status, byte[] data) {
            super(status);
            mData = data;
        }

        @Override
        public InputStream getInputStream() {
            return mData != null ? new ByteArrayInputStream(mData) : null;
        }

        /**
         * Nothing is held, so release does nothing; the library closes the asset's file descriptor
         * here.
         */
        @Override
        public void release() {
        }
    }

    private static final class NodesRecord extends StatusRecord implements GetConnectedNodesResult {
        private final List<Node> mNodes;

        NodesRecord(Status status, List<Node> nodes) {
            super(status);
            mNodes = nodes;
        }

        @Override
        public List<Node> getNodes() {
            return mNodes;
        }
    }
    //endregion
}
