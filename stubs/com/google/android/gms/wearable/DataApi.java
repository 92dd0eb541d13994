/*
 * Stand-in for com.google.android.gms.wearable.DataApi (Wear data layer): puts a data item (a
 * DataMap with its Assets under a path); the listeners and WearableListenerServices of the other
 * side receive it in onDataChanged. Assets are read back with getFdForAsset. Served by the
 * in-process data layer, see Wearable.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

import java.io.InputStream;

public interface DataApi {

    interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    interface DataItemResult extends Result {
        DataItem getDataItem();
    }

    interface GetFdForAssetResult extends Result, Releasable {
        InputStream getInputStream();
    }

    PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request);

    PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, Asset asset);

    PendingResult<com.google.android.gms.common.api.Status> addListener(GoogleApiClient client, DataListener listener);

    PendingResult<com.google.android.gms.common.api.Status> removeListener(GoogleApiClient client, DataListener listener);
}
