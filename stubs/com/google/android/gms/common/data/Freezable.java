/*
 * Stand-in for com.google.android.gms.common.data.Freezable (Google Play services): an item of a
 * data buffer that can be copied out so it stays valid after the buffer is closed.
 */
package com.google.android.gms.common.data;

public interface Freezable<T> {
    T freeze();
}
