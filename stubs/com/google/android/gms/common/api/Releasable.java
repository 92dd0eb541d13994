/*
 * Stand-in for com.google.android.gms.common.api.Releasable (Google Play services): a result that
 * holds something to give back with release().
 */
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
