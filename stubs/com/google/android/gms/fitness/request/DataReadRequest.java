/*
 * Stand-in for com.google.android.gms.fitness.request.DataReadRequest (Google Fit): a read of one
 * data type aggregated into time buckets over a time range.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final DataType mDataType;
    private final DataType mAggregateDataType;
    private final long mBucketDurationMillis;
    private final long mStartMillis;
    private final long mEndMillis;

    private DataReadRequest(Builder builder) {
        mDataType = builder.mDataType;
        mAggregateDataType = builder.mAggregateDataType;
        mBucketDurationMillis = builder.mBucketDurationMillis;
        mStartMillis = builder.mStartMillis;
        mEndMillis = builder.mEndMillis;
    }

    public DataType getAggregateDataType() {
        return mAggregateDataType;
    }

    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(mBucketDurationMillis, TimeUnit.MILLISECONDS);
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(mStartMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(mEndMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private DataType mDataType;
        private DataType mAggregateDataType;
        private long mBucketDurationMillis;
        private long mStartMillis;
        private long mEndMillis;

        /**
         * Only one aggregate is kept here, and a second call replaces the first, whereas the
         * Google Fit builder adds each call to its list of aggregated types.
         */
        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            mDataType = inputDataType;
            mAggregateDataType = outputDataType;
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            mBucketDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            mStartMillis = timeUnit.toMillis(start);
            mEndMillis = timeUnit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            if (mDataType == null) throw new IllegalStateException("Must add at least one data type");
            if (mStartMillis <= 0 || mEndMillis <= mStartMillis) throw new IllegalStateException("Invalid time range");
            return new DataReadRequest(this);
        }
    }
}
