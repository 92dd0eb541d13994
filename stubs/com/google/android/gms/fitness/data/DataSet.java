/*
 * Stand-in for com.google.android.gms.fitness.data.DataSet (Google Fit): the data points of one
 * data type.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataType mDataType;
    private final List<DataPoint> mDataPoints;

    /** Made by the fitness stand-in from its stored samples. */
    public DataSet(DataType dataType, List<DataPoint> dataPoints) {
        mDataType = dataType;
        mDataPoints = Collections.unmodifiableList(new ArrayList<>(dataPoints));
    }

    public DataType getDataType() {
        return mDataType;
    }

    public List<DataPoint> getDataPoints() {
        return mDataPoints;
    }

    public boolean isEmpty() {
        return mDataPoints.isEmpty();
    }

    @Override
    public String toString() {
        return "DataSet{" + mDataType.getName() + " " + mDataPoints + "}";
    }
}
