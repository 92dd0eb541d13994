/*
 * Stand-in for com.google.android.gms.location.LocationRequest (Play services location): how often
 * and how precisely the fused provider should deliver fixes.
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_LOW_POWER = 104;

    private long mInterval = 60 * 60 * 1000L;
    private long mFastestInterval = mInterval / 6;
    private int mPriority = 102;

    public LocationRequest() {
    }

    /**
     * Unlike Play services, the fastest interval is not reset to one sixth of a new interval.
     */
    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        mFastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public int getPriority() {
        return mPriority;
    }

    @Override
    public String toString() {
        return "LocationRequest{priority=" + mPriority + ", interval=" + mInterval + "ms, fastest=" + mFastestInterval + "ms}";
    }
}
