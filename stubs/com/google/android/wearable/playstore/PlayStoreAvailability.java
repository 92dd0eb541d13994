// Stand-in for com.google.android.wearable.playstore.PlayStoreAvailability (Wearable Support
// Library, not served; on a watch it asks the system about the paired phone). Written from the
// project's callers. The paired phone here is the companion app on this Android host, reached
// through the in-process data layer: with a connected phone node the answer is AVAILABLE (an
// Android phone, not an iPhone); with none it is ERROR_UNKNOWN.
package com.google.android.wearable.playstore;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

public class PlayStoreAvailability {

    public static final int PLAY_STORE_ON_PHONE_ERROR_UNKNOWN = 0;
    public static final int PLAY_STORE_ON_PHONE_AVAILABLE = 1;
    public static final int PLAY_STORE_ON_PHONE_UNAVAILABLE = 2;

    private PlayStoreAvailability() {
    }

    public static int getPlayStoreAvailabilityOnPhone(Context context) {
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
        client.connect();
        try {
            NodeApi.GetConnectedNodesResult result = Wearable.NodeApi.getConnectedNodes(client).await();
            boolean phoneConnected = result.getStatus().isSuccess() && result.getNodes() != null && !result.getNodes().isEmpty();
            return phoneConnected ? PLAY_STORE_ON_PHONE_AVAILABLE : PLAY_STORE_ON_PHONE_ERROR_UNKNOWN;
        } finally {
            client.disconnect();
        }
    }
}
