/*
 * Stand-in for com.google.android.gms.wearable.Node (Wear data layer): a device of the network.
 * The in-process data layer has two, the phone and the watch (see Wearable).
 */
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();
}
