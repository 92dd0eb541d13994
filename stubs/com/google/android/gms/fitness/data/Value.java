/*
 * Stand-in for com.google.android.gms.fitness.data.Value (Google Fit): the value of one field of
 * a data point.
 */
package com.google.android.gms.fitness.data;

public final class Value {
    private final int mFormat;
    private final float mValue;

    Value(int format, float value) {
        mFormat = format;
        mValue = value;
    }

    public int asInt() {
        return Math.round(mValue);
    }

    public float asFloat() {
        return mValue;
    }

    @Override
    public String toString() {
        return mFormat == Field.FORMAT_INT32 ? Integer.toString(asInt()) : Float.toString(mValue);
    }
}
