/*
 * Stand-in for com.google.android.gms.fitness.result.DataReadResult (Google Fit): the answer of an
 * aggregated read: its buckets (plain data sets stay empty).
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataReadResult implements Result {
    private final Status mStatus;
    private final List<Bucket> mBuckets;

    /** Made by the fitness stand-in. */
    public DataReadResult(Status status, List<Bucket> buckets) {
        mStatus = status;
        mBuckets = Collections.unmodifiableList(new ArrayList<>(buckets));
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }

    public List<Bucket> getBuckets() {
        return mBuckets;
    }

    public List<DataSet> getDataSets() {
        return Collections.emptyList();
    }
}
