/*
 * Stand-in for com.google.android.gms.fitness.data.Bucket (Google Fit): the aggregated data sets of
 * one time bucket of a DataReadRequest.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class Bucket {
    private final long mStartMillis;
    private final long mEndMillis;
    private final List<DataSet> mDataSets;

    /** Made by the fitness stand-in from its stored samples. */
    public Bucket(long startMillis, long endMillis, List<DataSet> dataSets) {
        mStartMillis = startMillis;
        mEndMillis = endMillis;
        mDataSets = Collections.unmodifiableList(new ArrayList<>(dataSets));
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(mStartMillis, TimeUnit.MILLISECONDS);
    }

    public List<DataSet> getDataSets() {
        return mDataSets;
    }

    @Override
    public String toString() {
        return "Bucket{" + mStartMillis + "-" + mEndMillis + " " + mDataSets + "}";
    }
}
