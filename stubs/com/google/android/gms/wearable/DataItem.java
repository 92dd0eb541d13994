/*
 * Stand-in for com.google.android.gms.wearable.DataItem (Wear data layer): a data item as put by a
 * device, addressed by wear://<node id><path>. Its DataMap is read with DataMapItem.fromDataItem.
 */
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();
}
