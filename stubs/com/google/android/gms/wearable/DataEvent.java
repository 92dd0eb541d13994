/*
 * Stand-in for com.google.android.gms.wearable.DataEvent (Wear data layer): a data item that the
 * other device put (TYPE_CHANGED).
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.data.Freezable;

public interface DataEvent extends Freezable<DataEvent> {
    int TYPE_CHANGED = 1;

    int getType();

    DataItem getDataItem();
}
