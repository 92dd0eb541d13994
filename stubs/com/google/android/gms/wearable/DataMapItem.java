/*
 * Stand-in for com.google.android.gms.wearable.DataMapItem (Wear data layer): the DataMap of a
 * received DataItem (a copy, so a receiver may change it freely).
 */
package com.google.android.gms.wearable;

public class DataMapItem {
    private final DataMap mDataMap;

    private DataMapItem(DataMap dataMap) {
        mDataMap = dataMap;
    }

    public static DataMapItem fromDataItem(DataItem dataItem) {
        return new DataMapItem(dataItem instanceof DataLayer.DataItemRecord
                ? ((DataLayer.DataItemRecord) dataItem).getDataMap().copy() : new DataMap());
    }

    public DataMap getDataMap() {
        return mDataMap;
    }
}
