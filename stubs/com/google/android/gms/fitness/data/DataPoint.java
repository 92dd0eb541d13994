/*
 * Stand-in for com.google.android.gms.fitness.data.DataPoint (Google Fit): one value of a data type
 * over a time interval (the step, calorie and distance types have one field each).
 */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType mDataType;
    private final long mStartNanos;
    private final long mEndNanos;
    private final Value mValue;

    /** Made by the fitness stand-in from its stored samples. */
    public DataPoint(DataType dataType, long startMillis, long endMillis, float value) {
        mDataType = dataType;
        mStartNanos = TimeUnit.MILLISECONDS.toNanos(startMillis);
        mEndNanos = TimeUnit.MILLISECONDS.toNanos(endMillis);
        mValue = new Value(dataType.getFields().get(0).getFormat(), value);
    }

    public DataType getDataType() {
        return mDataType;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(mStartNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(mEndNanos, TimeUnit.NANOSECONDS);
    }

    public Value getValue(Field field) {
        if (!mDataType.getFields().contains(field)) {
            throw new IllegalArgumentException(field.getName() + " not a field of " + mDataType.getName());
        }
        return mValue;
    }

    @Override
    public String toString() {
        return "DataPoint{" + mValue + "@[" + mStartNanos + ", " + mEndNanos + "] " + mDataType.getName() + "}";
    }
}
