/*
 * Stand-in for com.google.android.gms.fitness.result.DailyTotalResult (Google Fit): today's total
 * of a data type (an empty DataSet when nothing was recorded today).
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;

public final class DailyTotalResult implements Result {
    private final Status mStatus;
    private final DataSet mTotal;

    /** Made by the fitness stand-in. */
    public DailyTotalResult(Status status, DataSet total) {
        mStatus = status;
        mTotal = total;
    }

    @Override
    public Status getStatus() {
        return mStatus;
    }

    public DataSet getTotal() {
        return mTotal;
    }

    @Override
    public String toString() {
        return "DailyTotalResult{" + mStatus + ", " + mTotal + "}";
    }
}
