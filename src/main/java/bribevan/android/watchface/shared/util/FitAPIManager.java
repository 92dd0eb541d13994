/*
 * Reads the last seven days of step, calorie and distance history from the Google Fit service and
 * hands the result to a listener. The constructor builds and starts connecting a GoogleApiClient,
 * and connection events are forwarded to the same listener. getData starts a background thread
 * that runs getRawData, which runs one 7-day bucketed read per metric through a retry loop. Each
 * successful read builds a Fit7Day and stores it in the shared mLastFitItem under the slot for its
 * metric. When at least one metric succeeds, that same FitItem instance is passed to
 * onDataReceived.
 */
package bribevan.android.watchface.shared.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;

import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.fit.Fit7Day;
import bribevan.android.watchface.shared.model.fit.FitDayItem;
import bribevan.android.watchface.shared.model.fit.FitItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FitAPIManager {

    private static final String TAG = "H_WF";
    /**
     * Caps the retry loop in query7DaysDataBackOffWrapper. Because the counter starts at 1 and the
     * loop stops once it reaches this value, at most four reads are made per metric.
     */
    private static final int MAX_ATTEMPT = 5;
    private static final long CONNECTION_TIME_OUT_MS = 1000;
    /**
     * Timeout in seconds for blockingConnect and for the await in queryDailyData.
     */
    private static final int MAX_API_CONNECTION_TIME = 30;
    private GoogleApiClient mGoogleApiClient;
    private FitAPIHelperListener mListener;
    /**
     * One FitItem is created per manager and updated in place by every successful read. It can
     * therefore hold results from earlier calls for metrics that were not refreshed in the latest
     * run.
     */
    private FitItem mLastFitItem;
    private static final String DATE_FORMAT = "yyyy.MM.dd HH:mm:ss";

    /**
     * Connecting starts here and runs asynchronously. Callers can check isConnected or
     * isConnecting, or wait for onFitAPIConnected, before relying on the client.
     */
    public FitAPIManager(Context context, FitAPIHelperListener listener) {
        mListener = listener;
        mLastFitItem = new FitItem();

        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(
                        new GoogleApiClient.ConnectionCallbacks() {
                            @Override
                            public void onConnected(Bundle bundle) {
                                Const.logFit("FitApiManager.Wearable API connected");
                                // Passes the client itself so the listener can use it directly
                                // once connected.
                                mListener.onFitAPIConnected(mGoogleApiClient);
                            }
                            @Override
                            public void onConnectionSuspended(int cause) {
                                Const.logFit("FitApiManager API onConnectionSuspended");
                                Const.logFit("FitApiManager API connection suspended. Cause: " + cause);
                                Log.e(TAG, "FitApiManager API connection suspended. Cause: " + cause);
                                mListener.onFitAPIConnectionSuspended(cause);
                            }
                        }
                )
                .addOnConnectionFailedListener(
                        new GoogleApiClient.OnConnectionFailedListener() {
                            @Override
                            public void onConnectionFailed(ConnectionResult result) {
                                Const.logFit("FitApiManager API OnConnectionFailedListener");
                                Const.logFit("FitApiManager API connection failed: result? " + result.toString());
                                Log.e(TAG, "FitApiManager API connection failed: result? " + result.toString());
                                mListener.onFitAPIConnectionFailed(result);

                            }
                        }
                )
                .addApi(Fitness.HISTORY_API)
                .addApi(Fitness.CONFIG_API)
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.read"))
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.read"))
                .useDefaultAccount()
                .build();

        // connect returns immediately, and the result arrives through the callbacks registered
        // above.
        mGoogleApiClient.connect();
    }

    public GoogleApiClient getGoogleApiClient(){
        return mGoogleApiClient;
    }

    public boolean isConnecting() {
        return mGoogleApiClient.isConnecting();
    }

    public boolean isConnected() {
        return mGoogleApiClient.isConnected();
    }

    /**
     * Always returns at once. A new thread is started on every call because blockingConnect and
     * PendingResult.await block and must not run on the main thread. Two quick calls can run two
     * fetches at the same time.
     */
    public void getData(final boolean standalone) {
        if (mGoogleApiClient.isConnected()){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getRawData(standalone);
                }
            }).start();
        } else {
            Const.logFit("FitApiManager.getData mGoogleApiClient not connected run connectGoogleApiClient() in new Thread");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // If the blocking connect fails or times out within 30 seconds, no data is
                    // read and the listener hears nothing from this call.
                    if (connectGoogleApiClient()) {
                        getRawData(standalone);
                    }
                }
            }).start();
        }
    }

    /**
     * Runs on a background thread. Each metric is wrapped in its own try block, so a failure in
     * one read does not stop the others.
     */
    private void getRawData(boolean standalone) {
        Const.logFit("FitApiManager.getRawData(standalone: " + standalone + ")");
        String blockLog = "FitApiManager.getRawData standalone: " + standalone;
        TLManager.gi().start(blockLog);
        //get STEP data
        boolean hasSomeDataSteps = false;
        try {
            // The raw type is what gets aggregated and the aggregate type is what the daily
            // buckets contain. The field picks which value parseFitDay reads from each data point.
            hasSomeDataSteps = query7DaysDataBackOffWrapper(get7DayRequest(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA), Field.FIELD_STEPS);
            Const.logFit("FitApiManager.getRawData hasSomeDataSteps:" + hasSomeDataSteps);
        } catch (Exception e) {
            Const.logFit("FitApiManager.getRawData failed to read TYPE_STEP_COUNT_DELTA data error: " + e.getMessage());
            Log.e(TAG, "FitApiManager.getRawData failed to read TYPE_STEP_COUNT_DELTA data error: " + e.getMessage());
        }

        boolean hasSomeDataCals = false;
        boolean hasSomeDataDistance = false;
        // In standalone mode only steps are read. The calorie and distance flags stay false, and
        // their slots in mLastFitItem keep whatever an earlier run stored.
        if (!standalone) {
            //get CALORIES data
            try {
                hasSomeDataCals = query7DaysDataBackOffWrapper(get7DayRequest(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED), Field.FIELD_CALORIES);
                Const.logFit("FitApiManager.getRawData hasSomeDataCals:" + hasSomeDataCals);
            } catch (Exception e) {
                Const.logFit("FitApiManager.getRawData failed to read TYPE_CALORIES_EXPENDED data error: " + e.getMessage());
                Log.e(TAG, "FitApiManager.getRawData failed to read TYPE_CALORIES_EXPENDED data error: " + e.getMessage());
            }
            //get DISTANCE data
            try {
                hasSomeDataDistance = query7DaysDataBackOffWrapper(get7DayRequest(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA), Field.FIELD_DISTANCE);
                Const.logFit("FitApiManager.getRawData hasSomeDataDistance:" + hasSomeDataDistance);
            } catch (Exception e) {
                Const.logFit("FitApiManager.getRawData failed to read TYPE_DISTANCE_DELTA data error: " + e.getMessage());
                Log.e(TAG, "FitApiManager.getRawData failed to read TYPE_DISTANCE_DELTA data error: " + e.getMessage());
            }
        }

        TLManager.gi().addSplit("1", blockLog);

        // The listener is called only when at least one metric succeeded. If all of them fail,
        // nothing is sent, not even an empty item.
        if (hasSomeDataSteps || hasSomeDataCals || hasSomeDataDistance) {
            if (mListener != null) {
                mListener.onDataReceived(mLastFitItem);
            }
        }

        TLManager.gi().dumpToLog(blockLog);
    }


    /**
     * Skips the call while the client is connected or a connection is already in progress, so
     * repeated calls do not start overlapping connection attempts.
     */
    public void connect(){
        // connect to the fitness client
        Const.logFit("FitApiManager.connect check for state");
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
            Const.logFit("FitApiManager.connect is not connected or connecting - start connection");
            mGoogleApiClient.connect();
        }
    }


    /**
     * Reads today's total for the given type, blocking for up to 30 seconds, and writes the
     * returned data set to the log.
     */
    private void queryDailyData(final DataType dataType){
        Const.logFit("FitApiManager.queryDailyData start");
        long startTime = System.currentTimeMillis();
        PendingResult<DailyTotalResult> dailyTotalResultPendingResult = Fitness.HistoryApi.readDailyTotal(mGoogleApiClient, dataType);
        DailyTotalResult dailyTotalResult = dailyTotalResultPendingResult.await(MAX_API_CONNECTION_TIME, TimeUnit.SECONDS);

        if (dailyTotalResult.getStatus().isSuccess()){
            DataSet totalSet = dailyTotalResult.getTotal();
            if (totalSet.getDataPoints() != null && totalSet.getDataPoints().size() > 0) {
                DataPoint dataPoint = totalSet.getDataPoints().get(0);
                if (dataPoint.getDataType().getName().equalsIgnoreCase(DataType.AGGREGATE_STEP_COUNT_DELTA.getName())) {
                    //steps
                } else if (dataPoint.getDataType().getName().equalsIgnoreCase(DataType.AGGREGATE_CALORIES_EXPENDED.getName())) {
                    //calori
                } else if (dataPoint.getDataType().getName().equalsIgnoreCase(DataType.AGGREGATE_DISTANCE_DELTA.getName())) {
                    //distance
                }
            }
            Const.logFit("FitApiManager.queryDailyData consumes ms:" + (System.currentTimeMillis() - startTime));
            dumpDataSet(totalSet);
        } else {
            Const.logFit("FitApiManager.queryDailyData failed:" + dailyTotalResult.getStatus().getStatusMessage());
        }

    }

    /**
     * Retries the same request until a read succeeds or the attempt limit is reached. Trace:
     * attempt 1 fails and ofs becomes 2, then attempts 2 and 3 fail. Attempt 4 fails and ofs
     * becomes 5, which is at least MAX_ATTEMPT, so the loop stops and returns false. There is no
     * delay between attempts.
     */
    private boolean query7DaysDataBackOffWrapper(DataReadRequest dataReadRequest, Field field) {
        boolean stop = false;
        int ofs = 1;
        boolean result = false;
        while (!stop) {
            String blockLogExp = "query7DaysDataBackOffWrapper_" + field.toString() + "_attempt_" + ofs;
            Const.logFit(blockLogExp + " call query7DaysData");

            // ofs is passed along only to label this attempt's log block.
            result = query7DaysData(dataReadRequest, field, ofs);

            Const.logFit(blockLogExp + " query7DaysData result:" + result);
                    
            ofs++;

            // decide if we should or shouldn't try again
            if (ofs >= MAX_ATTEMPT || result){
                stop = true;
            }

            Const.logFit(blockLogExp + " query7DaysData stop:" + stop + " result:"+result);
        }
        return result;
    }

    /**
     * Returns true only when the bucketed read succeeded with at least one bucket. In that case
     * the Fit7Day for the metric has already been written into mLastFitItem.
     */
    private boolean query7DaysData( DataReadRequest dataReadRequest, Field field, int ofs) {
        String blockLog = "query7DaysData_" + field.toString() + "_attempt_" + ofs;
        TLManager.gi().start(blockLog);
        Const.logFit(blockLog + " start");
        // Tries a blocking reconnect when the client has dropped, because both reads below need a
        // connected client.
        if (!mGoogleApiClient.isConnected()) {
            Const.logFit(blockLog + " neni pripojen 1");
            connectGoogleApiClient();
        }
        DataReadResult dataReadResult = null;
        DailyTotalResult dailyTotalResult = null;
        // Both reads share one try block. If readData throws, dataReadResult stays null and the
        // attempt fails. If only readDailyTotal throws, the bucketed result is kept and day 7
        // simply does not use the daily total.
        try {
            PendingResult<DataReadResult> dailyTotalResultPendingResult = Fitness.HistoryApi.readData(mGoogleApiClient, dataReadRequest);
            // Each await is limited to 5 seconds, so a single attempt can block for about 10
            // seconds.
            dataReadResult = dailyTotalResultPendingResult.await(5L, TimeUnit.SECONDS);

            // Maps the requested field back to its raw data type for the daily-total read. Steps
            // is the starting value, so any field other than the three listed reads step totals.
            DataType dataType = DataType.TYPE_STEP_COUNT_DELTA;
            if (field.getName().equalsIgnoreCase(Field.FIELD_STEPS.getName())){
                dataType = DataType.TYPE_STEP_COUNT_DELTA;
            } else if (field.getName().equalsIgnoreCase(Field.FIELD_CALORIES.getName())){
                dataType = DataType.TYPE_CALORIES_EXPENDED;
            } else if (field.getName().equalsIgnoreCase(Field.FIELD_DISTANCE.getName())) {
                dataType = DataType.TYPE_DISTANCE_DELTA;
            }
            PendingResult<DailyTotalResult> dailyTotalResultRes = Fitness.HistoryApi.readDailyTotal(mGoogleApiClient, dataType);
            dailyTotalResult = dailyTotalResultRes.await(5L, TimeUnit.SECONDS);
        } catch (Exception ex) {
            Const.logFit(blockLog + " ex:" + ex.getMessage());
            Log.e(TAG, blockLog + " ex:" + ex.getMessage());
        }
        TLManager.gi().addSplit("1", blockLog);

        // Only used in the failure log below, as the status code when no read result came back.
        int statusCode = -258561174;
        if (dataReadResult != null) {
            statusCode = dataReadResult.getStatus().getStatusCode();
        }

        //update last fit item
        boolean result = true;
        // Failure covers four cases: no result (an exception or a timeout), a status that is not
        // success, a null bucket list, or an empty bucket list. Success only requires at least one
        // bucket, even if that bucket holds no data points.
        if (dataReadResult == null || !dataReadResult.getStatus().isSuccess() || dataReadResult.getBuckets() == null || dataReadResult.getBuckets().size() <= 0) {
            result = false;
            Const.logFit(blockLog + " failed: Status code " + CommonStatusCodes.getStatusCodeString(statusCode) + " ("+statusCode+")");
        } else {
            // Unit and category are taken from the first bucket's first data set and then label
            // all seven days. This assumes the first bucket has a data set.
            DataSet ds = dataReadResult.getBuckets().get(0).getDataSets().get(0);
            DataType dt = ds.getDataType();
            String unit = "";
            String category = "";
            if (dt != null) {
                if (dt.getName().equalsIgnoreCase(DataType.AGGREGATE_STEP_COUNT_DELTA.getName())) {
                    unit = "UNIT_STEPS";
                    category = "CAT_STEPS";
                } else if (dt.getName().equalsIgnoreCase(DataType.AGGREGATE_CALORIES_EXPENDED.getName())) {
                    unit = "UNIT_CALORIES";
                    category = "CAT_CALORIES_BURNED";
                } else if (dt.getName().equalsIgnoreCase(DataType.AGGREGATE_DISTANCE_DELTA.getName())) {
                    unit = "UNIT_DISTANCE";
                    category = "CAT_DISTANCE";
                }
            }
            // Index 0 is the oldest day and index 6 is today, following the order of the buckets
            // built by get7DayRequest.
            List<FitDayItem> items = new ArrayList<>();
            //day1 - day7
            for (int i = 0; i < 7; i++) {
                items.add(new FitDayItem(unit, category));
            }
            Fit7Day f7day = new Fit7Day(unit, category);
            // Buckets without a data set are skipped, so their slot in f7day is not assigned here.
            // Any bucket past the seventh is also left out of f7day, though its data set is still
            // written to the log.
            for (int i = 0; i < dataReadResult.getBuckets().size(); i++) {
                if (dataReadResult.getBuckets().get(i).getDataSets() != null && dataReadResult.getBuckets().get(i).getDataSets().size() > 0) {
                    DataSet dataSet = dataReadResult.getBuckets().get(i).getDataSets().get(0);
                    if (i < items.size()) {
                        items.set(i, parseFitDay(items.get(i), dataSet, field, dataReadResult.getBuckets().get(i).getStartTime(TimeUnit.MILLISECONDS)));
                        // For today's bucket, the daily total is parsed into the same item after
                        // the bucketed value. When that total has data points, its last point
                        // replaces the value and date taken from the bucket.
                        if (i == 6) { //last one
                            if (dailyTotalResult != null && dailyTotalResult.getStatus() != null && dailyTotalResult.getStatus().isSuccess()){
                                items.set(i, parseFitDay(items.get(i), dailyTotalResult.getTotal(), field, dataReadResult.getBuckets().get(i).getStartTime(TimeUnit.MILLISECONDS)));
                                Const.logFit(blockLog + "dailyTotalResult for " +field.toString() + " is: " + items.get(i).value);
                                Const.logFit(blockLog + "dailyTotalResult for " +field.toString() + " check what is grater > dayFromDaily(" + items.get(i).value + "),  day (" + items.get(i).value + ")");
                                if (items.get(i).value > items.get(i).value){
                                    Const.logFit(blockLog + "dailyTotalResult for " +field.toString() + " dayFromDaily(" + items.get(i).value + ") is > day (" + items.get(i).value + ") so pick the daily total");
                                }
                            } else {
                                Const.logFit(blockLog + "dailyTotalResult for " +field.toString() + " is not Success:");
                            }
                        }
                        // Copies each day into the matching fixed field of Fit7Day. The fields f1
                        // to f7 correspond to indices 0 to 6.
                        switch (i) {
                            case 0: f7day.f1 = items.get(i); break ;
                            case 1: f7day.f2 = items.get(i); break ;
                            case 2: f7day.f3 = items.get(i); break ;
                            case 3: f7day.f4 = items.get(i); break ;
                            case 4: f7day.f5 = items.get(i); break ;
                            case 5: f7day.f6 = items.get(i); break ;
                            case 6: f7day.f7 = items.get(i); break ;
                        }
                    }
                    dumpDataSet(dataSet);
                }
            }
            TLManager.gi().addSplit("2", blockLog);
            // The aggregate type decides which slot of the shared mLastFitItem gets the new
            // Fit7Day. If the type matches none of the three, nothing is stored even though the
            // method returns true.
            if (dt != null){
                if (dt.getName().equalsIgnoreCase(DataType.AGGREGATE_STEP_COUNT_DELTA.getName())) {
                    mLastFitItem.stepItem = f7day;
                } else if (dt.getName().equalsIgnoreCase(DataType.AGGREGATE_CALORIES_EXPENDED.getName())) {
                    mLastFitItem.caloricItem = f7day;
                } else if (dt.getName().equalsIgnoreCase(DataType.AGGREGATE_DISTANCE_DELTA.getName())) {
                    mLastFitItem.distanceItem = f7day;
                }
            }
        }

        TLManager.gi().dumpToLog(blockLog);

        return result;
    }

    /**
     * Updates the given item in place and also returns it. When the data set has several points,
     * each one overwrites the previous, so the last point decides both the date and the value.
     */
    private FitDayItem parseFitDay(FitDayItem item, DataSet dataSet, Field field, long startTime) {
        if (dataSet != null && dataSet.getDataPoints() != null && dataSet.getDataPoints().size() > 0) {
            for (int j = 0; j < dataSet.getDataPoints().size(); j++) {
                DataPoint dp = dataSet.getDataPoints().get(j);
                // The item's date is the start time of the point, not of the bucket.
                item.date = dp.getStartTime(TimeUnit.MILLISECONDS);

                if (dataSet.isEmpty()) {
                    item.value = 0;
                } else if (dataSet.getDataType().getName().equalsIgnoreCase(DataType.AGGREGATE_STEP_COUNT_DELTA.getName())) {
                    // Step counts are read as int and every other type as float. The choice
                    // depends on the data set's type name, not on the field passed in.
                    item.value = dp.getValue(field).asInt();
                } else {
                    item.value = dp.getValue(field).asFloat();
                }
            }
        } else {
            // With no data points, only the date is set, to the bucket start. The value is left as
            // it was before the call.
            item.date = startTime;
        }
        return item;
    }


    /**
     * Builds a request aggregating the given data type into daily buckets,
     * from midnight six days ago until now.
     *
     * @param dataType the data type, e.g. TYPE_STEP_COUNT_DELTA
     * @param aggregateDataType the aggregate data type, e.g. AGGREGATE_STEP_COUNT_DELTA
     * @return instance of DataReadRequest
     */
    private DataReadRequest get7DayRequest(DataType dataType, DataType aggregateDataType) {
        // Example: when called on a Wednesday at 15:30, the range runs from the previous Thursday
        // at 00:00:00 to now. With one-day buckets that gives seven buckets, and the last one
        // covers only today up to the present moment.
        long fixedFroTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // DAY_OF_YEAR arithmetic rolls over month and year boundaries. The milliseconds field is
        // not reset, so the start keeps the current millisecond.
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long from = calendar.getTimeInMillis();

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        Const.logFit("get7DayRequest Range Start: " + dateFormat.format(from));
        Const.logFit("get7DayRequestRange End: " + dateFormat.format(fixedFroTime));

        //Create a (one-time) request to read data .

        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(dataType, aggregateDataType)
                // Analogous to a "Group By" in SQL, defines how data should be aggregated.
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(from, fixedFroTime, TimeUnit.MILLISECONDS)
                .build();

        return readRequest;
    }



    /**
     * Writes every point's type, start, end and field values to the fit log in DATE_FORMAT.
     */
    private void dumpDataSet(DataSet dataSet) {
        Const.logFit("Data returned for Data type: " + dataSet.getDataType().getName());
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        for (DataPoint dp : dataSet.getDataPoints()) {
            Const.logFit("Data point:");
            Const.logFit("\tType: " + dp.getDataType().getName());
            Const.logFit("\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
            Const.logFit("\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
            for (Field field : dp.getDataType().getFields()) {
                Const.logFit("\tField: " + field.getName() + " Value: " + dp.getValue(field));
            }
        }
    }


    /**
     * Returns true when the client is already connected or blockingConnect succeeds within
     * MAX_API_CONNECTION_TIME seconds. It blocks, so it must be called off the main thread.
     */
    private boolean connectGoogleApiClient() {
        boolean isSucess = true;
        if (!mGoogleApiClient.isConnected()) {
            ConnectionResult connectionResult = mGoogleApiClient.blockingConnect(MAX_API_CONNECTION_TIME, TimeUnit.SECONDS);
            if (!connectionResult.isSuccess()) {
                isSucess = false;
                Const.logFit("Failed to connect to GoogleApiClient.");
                Log.e(TAG, "Failed to connect to GoogleApiClient.");
                //TODO: we shall check the error messages
            }
        }
        return isSucess;
    }

    /**
     * Disconnects the client. Any exception is caught and logged so shutdown can go on.
     */
    public void onDestroy() {
        try {
            if (mGoogleApiClient != null) {
                mGoogleApiClient.disconnect();
            }
        } catch (Exception ex){
            Const.logFit("Failed to disconnect off GoogleApiClient.");
            Log.e(TAG, "Failed to disconnect off GoogleApiClient.");
        }
    }

    /**
     * The connection callbacks run on whatever thread the client delivers them on. onDataReceived
     * is called from the worker thread started by getData and always receives the same FitItem
     * instance.
     */
    public interface FitAPIHelperListener{
        void onFitAPIConnected(GoogleApiClient googleApiClient);
        void onFitAPIConnectionSuspended(int cause);
        void onFitAPIConnectionFailed(ConnectionResult result);
        void onDataReceived(FitItem item);
    }
}
