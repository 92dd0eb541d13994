/*
 * Stand-in for com.google.android.gms.wearable.MessageEvent (Wear data layer): a message received
 * from the other device: its path, payload (may be null).
 */
package com.google.android.gms.wearable;

public interface MessageEvent {
    String getPath();

    byte[] getData();
}
