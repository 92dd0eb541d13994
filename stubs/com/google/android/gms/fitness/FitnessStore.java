/*
 * Part of the stand-in for Google Fit (Google Play services): the in-memory sample store behind
 * Fitness.HistoryApi, RecordingApi and ConfigApi; what it does is described in Fitness.java.
 * A new Application (a new Robolectric test) starts with an empty store.
 */
package com.google.android.gms.fitness;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Unlike Google Fit, which keeps history in Play services and records in the background for
 * subscribed apps, this store lives in process memory. Samples come only from the device step
 * counter while the process runs, and distance and calories are estimated from each step delta at
 * fixed factors. Serving a client of another application context clears everything, subscriptions
 * included.
 */
final class FitnessStore implements HistoryApi, RecordingApi, ConfigApi, SensorEventListener {

    static final FitnessStore INSTANCE = new FitnessStore();

    private static final String TAG = "H_WF";
    // Estimates per recorded step for the derived types.
    private static final float METERS_PER_STEP = 0.75f;
    private static final float KCAL_PER_STEP = 0.04f;

    private static final class Sample {
        final long mStart;
        final long mEnd;
        final float mValue;

        Sample(long start, long end, float value) {
            mStart = start;
            mEnd = end;
            mValue = value;
        }
    }

    private final Map<DataType, List<Sample>> mSamples = new HashMap<>();
    private final Set<DataType> mSubscriptions = new HashSet<>();
    private Context mApp;
    private SensorManager mSensorManager;
    private float mLastStepCount = -1;
    private long mLastStepTime;

    private FitnessStore() {
    }

    //region RecordingApi
    @Override
    public synchronized PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType) {
        Status failure = checkConnected(client);
        if (failure != null) return PendingResults.immediatePendingResult(failure);
        if (!mSubscriptions.add(dataType)) {
            return PendingResults.immediatePendingResult(new Status(FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED));
        }
        if (mSensorManager == null) {
            SensorManager sensorManager = (SensorManager) mApp.getSystemService(Context.SENSOR_SERVICE);
            Sensor stepCounter = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) : null;
            if (stepCounter != null) {
                sensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
                mSensorManager = sensorManager;
            } else {
                Log.d(TAG, "Fitness: no step counter sensor, nothing is recorded");
            }
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        float count = event.values[0];
        long now = System.currentTimeMillis();
        // The first reading after a subscription only sets the base, so steps taken before it
        // never appear. For example, a reading of 120 after 100 records 20 steps, 15 m and 0.8
        // kcal over the time since the last reading.
        if (mLastStepCount >= 0 && count > mLastStepCount) {
            float steps = count - mLastStepCount;
            record(DataType.TYPE_STEP_COUNT_DELTA, mLastStepTime, now, steps);
            record(DataType.TYPE_DISTANCE_DELTA, mLastStepTime, now, steps * METERS_PER_STEP);
            record(DataType.TYPE_CALORIES_EXPENDED, mLastStepTime, now, steps * KCAL_PER_STEP);
        }
        // The counter counts from boot: the first reading, or one below the last, is a new base.
        mLastStepCount = count;
        mLastStepTime = now;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void record(DataType dataType, long start, long end, float value) {
        if (!mSubscriptions.contains(dataType)) return;
        List<Sample> samples = mSamples.get(dataType);
        if (samples == null) {
            samples = new ArrayList<>();
            mSamples.put(dataType, samples);
        }
        samples.add(new Sample(start, end, value));
    }
    //endregion

    //region HistoryApi
    @Override
    public synchronized PendingResult<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType dataType) {
        Status failure = checkConnected(client);
        if (failure != null) {
            return PendingResults.immediatePendingResult(new DailyTotalResult(failure, new DataSet(dataType, Collections.<DataPoint>emptyList())));
        }
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        DataSet total = aggregate(dataType, midnight.getTimeInMillis(), System.currentTimeMillis() + 1);
        return PendingResults.immediatePendingResult(new DailyTotalResult(Status.RESULT_SUCCESS, total));
    }

    @Override
    public synchronized PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        Status failure = checkConnected(client);
        if (failure != null) {
            return PendingResults.immediatePendingResult(new DataReadResult(failure, Collections.<Bucket>emptyList()));
        }
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long duration = request.getBucketDuration(TimeUnit.MILLISECONDS);
        if (duration <= 0) duration = end - start;
        List<Bucket> buckets = new ArrayList<>();
        for (long bucketStart = start; bucketStart < end; bucketStart += duration) {
            long bucketEnd = Math.min(bucketStart + duration, end);
            DataSet dataSet = aggregate(request.getAggregateDataType(), bucketStart, bucketEnd);
            buckets.add(new Bucket(bucketStart, bucketEnd, Collections.singletonList(dataSet)));
        }
        return PendingResults.immediatePendingResult(new DataReadResult(Status.RESULT_SUCCESS, buckets));
    }

    /** The sum of the samples that end in [start, end): one point, or an empty set when there are none. */
    private DataSet aggregate(DataType dataType, long start, long end) {
        List<Sample> samples = mSamples.get(dataType);
        List<DataPoint> points = new ArrayList<>();
        float sum = 0;
        boolean any = false;
        if (samples != null) {
            for (Sample sample : samples) {
                if (sample.mEnd >= start && sample.mEnd < end) {
                    sum += sample.mValue;
                    any = true;
                }
            }
        }
        if (any) points.add(new DataPoint(dataType, start, Math.min(end, System.currentTimeMillis()), sum));
        return new DataSet(dataType, points);
    }
    //endregion

    //region ConfigApi
    @Override
    public synchronized PendingResult<Status> disableFit(GoogleApiClient client) {
        Status failure = checkConnected(client);
        if (failure != null) return PendingResults.immediatePendingResult(failure);
        reset();
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
    //endregion

    /** Null when the client may be served; a failure status otherwise. Switches to the client's application. */
    private Status checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            return new Status(CommonStatusCodes.API_NOT_CONNECTED, "GoogleApiClient is not connected");
        }
        Context app = client.getContext().getApplicationContext();
        if (app != mApp) {
            reset();
            mApp = app;
        }
        return null;
    }

    private void reset() {
        if (mSensorManager != null) mSensorManager.unregisterListener(this);
        mSensorManager = null;
        mSubscriptions.clear();
        mSamples.clear();
        mLastStepCount = -1;
    }
}
