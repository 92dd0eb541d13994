/*
 * Stand-in for com.google.android.gms.wearable.PutDataRequest (Wear data layer): a data item to
 * put, made by PutDataMapRequest.asPutDataRequest(); it holds the path and a copy of the DataMap.
 */
package com.google.android.gms.wearable;

public class PutDataRequest {
    private final String mPath;
    private final DataMap mDataMap;

    PutDataRequest(String path, DataMap dataMap) {
        mPath = path;
        mDataMap = dataMap;
    }

    /** Every item is delivered at once here, urgent or not. */
    public PutDataRequest setUrgent() {
        return this;
    }

    String getPath() {
        return mPath;
    }

    DataMap getDataMap() {
        return mDataMap;
    }

    @Override
    public String toString() {
        return "PutDataRequest[" + mPath + ", dataMap=" + mDataMap + "]";
    }
}
