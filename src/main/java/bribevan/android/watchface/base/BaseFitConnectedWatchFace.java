/*
 * Keeps today's step, calorie and distance totals for a watch face and reads them from the Fitness
 * History API. onCreate builds a Google API client for the Fitness history and recording APIs;
 * unless the config asks to stay disconnected, initFitApiManager connects it and creates a
 * FitAPIManager whose data is stored in FitManager. When the client connects, onConnected
 * subscribes to recording and starts one readDailyTotal per data type, each guarded by an
 * in-flight flag. Each result goes through setData, which keeps the larger of the read total and
 * FitManager's last data, and the client disconnects once no read is in flight.
 * resolveRequireFitData throttles getFitData, and a data map from the phone restarts that
 * throttle.
 */
package bribevan.android.watchface.base;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessStatusCodes;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;

import bribevan.android.watchface.base.activity.ResolutionActivity;
import bribevan.android.watchface.base.util.FitManager;
import bribevan.android.watchface.shared.util.PermissionHelper;
import bribevan.android.watchface.base.util.Util;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.BaseSharedItem;
import bribevan.android.watchface.shared.model.fit.BaseFitItem;
import bribevan.android.watchface.shared.model.fit.FitItem;
import bribevan.android.watchface.shared.util.FitAPIManager;

import java.util.List;

public abstract class BaseFitConnectedWatchFace extends WeatherConfigurableConnectedWatchFace implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, FitManager.OnFitDataChangedListener {
    private static String TAG = "H_WF";
    /**
     * Today's totals, written only by setData and read by the formatting getters; distance is kept
     * in the unit the Fit field returns and converted only when formatted.
     */
    protected int mStepsTotal = 0;
    protected float mCaloriesTotal = 0;
    protected float mDistanceTotal = 0;
    /**
     * In-flight flags, one per data type: set before a readDailyTotal is issued and cleared in its
     * callback, so getTotalOf never starts a second read for a busy type and checkDisconnection
     * waits until all three are false.
     */
    private boolean mStepsRequested;
    private boolean mDistanceRequested;
    private boolean mCaloriesRequested;
    private GoogleApiClient mGoogleApiClient;
    private FitAPIManager mFitApiManager;
    /**
     * Number of throttled getFitData attempts since the last reset; when it reaches 3,
     * resolveRequireFitData resets it instead of requesting again.
     */
    private int mMaxFitCounter;
    /**
     * Time of the last phone data map or forced reset; new requests are made only once 30 minutes
     * have passed since this time.
     */
    private long mLastUpdatedFit;
    /**
     * Time of the last throttled request, which keeps requests at least 30 seconds apart.
     */
    private long mLastFitRequested;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and cleared in onDestroy, so FitManager only calls back a living watch
        // face.
        FitManager.getInstance().setOnFitDataChangedListener(this);
        Log.d(TAG, "BaseFitConnectedWatchFace.onCreate()");
        mStepsRequested = false;
        mCaloriesRequested = false;
        mDistanceRequested = false;
        // The client is only built here; connect() is called from initFitApiManager, getFitData or
        // nothing at all, depending on the keep-disconnected setting.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Fitness.HISTORY_API)
                .addApi(Fitness.RECORDING_API)
                .addScope(new Scope(Scopes.FITNESS_LOCATION_READ))
                .addScope(new Scope(Scopes.FITNESS_ACTIVITY_READ))
                .useDefaultAccount()
                .build();

        // Must run after the client is built, because it calls connect() on mGoogleApiClient.
        initFitApiManager();
    }

    /**
     * Does nothing when the config asks to stay disconnected, leaving mFitApiManager null;
     * getFitData calls this again when it finds no manager in standalone mode.
     */
    public void initFitApiManager() {
        boolean keepMeDisconnected = BaseConfigManager.getInstance().fitKeepMeDisconnected();
        if (!keepMeDisconnected) {
            //using api manager
            mGoogleApiClient.connect();
            // Apart from the failure case, the callbacks only log; wear data is handed to
            // FitManager and never written to the totals directly.
            mFitApiManager = new FitAPIManager(getApplicationContext(), new FitAPIManager.FitAPIHelperListener() {
                @Override
                public void onFitAPIConnected(GoogleApiClient googleApiClient) {
                    Const.logFit("BaseFitConnectedWatchFace.onFitAPIConnected");
                }

                @Override
                public void onFitAPIConnectionSuspended(int cause) {
                    Const.logFit("BaseFitConnectedWatchFace.onFitAPIConnectionSuspended");
                    Log.e(TAG, "BaseFitConnectedWatchFace.onFitAPIConnectionSuspended");
                }

                @Override
                public void onFitAPIConnectionFailed(ConnectionResult connectionResult) {
                    Const.logFit("BaseFitConnectedWatchFace.onFitAPIConnectionFailed");
                    Log.e(TAG, "BaseFitConnectedWatchFace.onFitAPIConnectionFailed");
                    // Connection failures of the manager share the resolution path of this class's
                    // own client.
                    BaseFitConnectedWatchFace.this.onConnectionFailed(connectionResult);
                }

                @Override
                public void onDataReceived(FitItem fitItems) {
                    Const.logFit("BaseFitConnectedWatchFace.onDataReceived");
                    FitManager.getInstance().setFitDataFromWear(fitItems);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is null when the face was kept disconnected, so it is only released when one
        // was created.
        if (mFitApiManager != null) {
            mFitApiManager.onDestroy();
        }
        FitManager.getInstance().setOnFitDataChangedListener(null);
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the location notification request is handled here; any other code is logged and
        // left to the superclass.
        if (requestCode == Const.PERM_REQUEST_LOCATION_NOTIFICATION) {
            Log.d(TAG, "BaseFitConnectedWatchFace onRequestPermissionsResult PERM_REQUEST_LOCATION_NOTIFICATION");
            if (permissions != null && grantResults != null) {
                // Walks grantResults and reads permissions at the same index, so the two arrays
                // are treated as parallel.
                for (int i = 0; i < grantResults.length; i++) {
                    String permission = permissions[i];
                    int isGranted = grantResults[i];
                    Log.d(TAG, "BaseFitConnectedWatchFace onRequestPermissionsResult PERM_REQUEST_LOCATION_NOTIFICATION Permission: " + permission + " isGranted:" + isGranted);
                    setPermissionState(permission, isGranted);
                }
                PermissionHelper.clearNotificationFor(requestCode, getApplicationContext());
                //try subscribe and get distance
                subscribeToDistance();
                getTotalOf(DataType.TYPE_DISTANCE_DELTA); // method with request counters
            } else {
                Log.d(TAG, "BaseFitConnectedWatchFace onRequestPermissionsResult PERM_REQUEST_LOCATION_NOTIFICATION permissions is " + permissions + ", grantResults is " + grantResults);
            }
        } else {
            Log.d(TAG, "BaseFitConnectedWatchFace onRequestPermissionsResult requestCode is:" + requestCode);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts an asynchronous readDailyTotal for one data type and hands the result to setData.
     * Only distance is gated by ACCESS_FINE_LOCATION; for steps and calories isFineLocationGranted
     * stays true.
     */
    private void getTotalOf(final DataType dataType) {
        final String title = "BaseFitConnectedWatchFace.getTotalOf()" + dataType.getName();
        Log.d(TAG, title);
        boolean isFineLocationGranted = true;
        if (dataType.getName().equalsIgnoreCase(DataType.TYPE_DISTANCE_DELTA.getName())) {

            isFineLocationGranted = Util.selfPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
            FitManager.getInstance().setIsFineLocationGranted(isFineLocationGranted);
            if (!isFineLocationGranted) {
                Log.w(TAG, "BaseFitConnectedWatchFace.getTotalOf(TYPE_DISTANCE_DELTA) ACCESS_FINE_LOCATION not granted.");
            } else {
                setPermissionState(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            }
        }
        // A read starts only when the client is connected, no read of this type is in flight and,
        // for distance, the permission is granted; for example, a second steps call made while the
        // first is pending returns without a request.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && !isRequested(dataType) && isFineLocationGranted) {
            // The flag is set before the asynchronous call so that repeated triggers, such as
            // onConnected followed by a permission result, do not start duplicate reads.
            setRequested(true, dataType);
            PendingResult<DailyTotalResult> result =
                    Fitness.HistoryApi.readDailyTotal(mGoogleApiClient, dataType);
            result.setResultCallback(new ResultCallback<DailyTotalResult>() {
                @Override
                public void onResult(@NonNull DailyTotalResult dailyTotalResult) {
                    Log.d(TAG, title + ".onResult(): " + dailyTotalResult);
                    boolean resetData = false;
                    // Cleared first so that checkDisconnection at the end of this callback sees
                    // this read as finished.
                    setRequested(false, dataType);

                    if (dailyTotalResult.getStatus().isSuccess()) {
                        DataSet totalSet = dailyTotalResult.getTotal();
                        List<DataPoint> dataPoints = totalSet.getDataPoints();
                        // A daily total comes back as a data set, and setData reads only its first
                        // point.
                        if (!dataPoints.isEmpty()) {
                            resetData = false;
                            setData(dataType, dataPoints, resetData);
                        } else {
                            // An empty set is treated like a failure: the total is reset to zero,
                            // though setData may still raise it from FitManager's last data.
                            resetData = true;
                        }
                    } else {

                        // Handle failure
                        Log.e(TAG, title + ".onResult()) failed! " + dailyTotalResult.getStatus().getStatusMessage());
                        resetData = true;
                    }
                    if (resetData) { //if data set was empty or the request failed
                        setData(dataType, null, true);
                    }
                    // Runs after every result, success or not, so the client disconnects once the
                    // last pending read of the three finishes.
                    checkDisconnection(); //if all requests are done
                }
            });
        } else if (isRequested(dataType) && (mGoogleApiClient == null || (mGoogleApiClient != null && !mGoogleApiClient.isConnected()))) {
            // Reached only when a read for this type is still marked in flight but the client is
            // null or disconnected; nothing is retried, and the flag stays set until onConnected
            // clears it.
            Log.e(TAG, title + " mGoogleApiClient is null or not connected");
        }
    }

    /**
     * Types are matched by name, ignoring case; a type other than steps, calories or distance
     * changes no flag.
     */
    private void setRequested(boolean value, DataType dataType) {
        String title = "BaseFitConnectedWatchFace.setRequested()" + dataType.getName() + ":";
        if (dataType.getName().equalsIgnoreCase(DataType.TYPE_STEP_COUNT_DELTA.getName())) {
            mStepsRequested = value;
            Log.d(TAG, title + " mStepsRequested:" + value);
        } else if (dataType.getName().equalsIgnoreCase(DataType.TYPE_CALORIES_EXPENDED.getName())) {
            mCaloriesRequested = value;
            Log.d(TAG, title + " mCaloriesRequested:" + value);

        } else if (dataType.getName().equalsIgnoreCase(DataType.TYPE_DISTANCE_DELTA.getName())) {
            mDistanceRequested = value;
            Log.d(TAG, title + " mDistanceRequested:" + value);
        }
    }

    /**
     * Returns false for any type other than the three tracked ones, so such a type is never
     * blocked by a flag.
     */
    private boolean isRequested(DataType dataType) {
        boolean value = false;
        String title = "BaseFitConnectedWatchFace.isRequested()" + dataType.getName() + ":";
        if (dataType.getName().equalsIgnoreCase(DataType.TYPE_STEP_COUNT_DELTA.getName())) {
            value = mStepsRequested;

        } else if (dataType.getName().equalsIgnoreCase(DataType.TYPE_CALORIES_EXPENDED.getName())) {
            value = mCaloriesRequested;

        } else if (dataType.getName().equalsIgnoreCase(DataType.TYPE_DISTANCE_DELTA.getName())) {
            value = mDistanceRequested;

        }
        Log.d(TAG, title + " isRequested:" + value);
        return value;
    }

    /**
     * Starts a data refresh by one of two routes, then makes sure the client is connecting so that
     * onConnected runs a fresh round of reads.
     */
    protected void getFitData() {

        boolean keepMeDisconnected = BaseConfigManager.getInstance().fitKeepMeDisconnected();
        Const.logFit("BaseFitConnectedWatchFace getFitData() keepMeDisconnected:" + keepMeDisconnected);
        if (!keepMeDisconnected) {

            Const.logFit("BaseFitConnectedWatchFace isAw2(): " + isAw2() + ", isStandalone(): " + isStandalone());
            // The condition reduces to isAw2() && isStandalone(); for example, isAw2() true with
            // isStandalone() false takes the phone branch.
            if (isAw2() && (!isAw2() || isStandalone())) {
                Const.logFit("BaseFitConnectedWatchFace call mFitApiManager.getData() in standalone mode no need to cal from phone");
                if (mFitApiManager != null) {
                    mFitApiManager.getData(false);
                } else {
                    // Only creates the manager and connects the client; data is asked from the
                    // manager on a later call.
                    initFitApiManager();
                }
            } else {
                Const.logFit("BaseFitConnectedWatchFace call mFitApiManager.getData() is in paired companion app mode call from phone");
                // The send callback only logs; fit data from the phone is handled in
                // onHandleFitDataMap.
                putMessage("/WatchFace/FitRequire", null, new ResultCallback<MessageApi.SendMessageResult>() {
                    @Override
                    public void onResult(MessageApi.SendMessageResult result) {
                        Log.d(TAG, "BaseFitConnectedWatchFace - SendMessageResult onResult callback");
                    }
                });
                //query is in paired companion mode call from phone
            }

            // Needed because checkDisconnection drops the connection after each round of reads;
            // reconnecting runs onConnected, which reads all three totals again.
            if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
                Const.logFit("BaseFitConnectedWatchFace.getFitData() mGoogleApiClient.connect()");
                mGoogleApiClient.connect();
            }
        }
    }

    /**
     * Flags are cleared first so that none left set by an earlier connection blocks the new reads.
     * Each read calls checkDisconnection when it finishes; if distance is skipped for lack of
     * permission, its flag is never set and the client disconnects after the steps and calories
     * results.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Const.logFit("BaseFitConnectedWatchFace.mGoogleApiAndFitCallbacks.onConnected");
        mStepsRequested = false;
        mCaloriesRequested = false;
        mDistanceRequested = false;
        subscribeToSteps();
        subscribeToDistance();
        subscribeToCalories();
        getTotalOf(DataType.TYPE_STEP_COUNT_DELTA); // method with request counters
        getTotalOf(DataType.TYPE_DISTANCE_DELTA); // method with request counters
        getTotalOf(DataType.TYPE_CALORIES_EXPENDED); // method with request counters

    }

    /**
     * Only logs the outcome; SUCCESS_ALREADY_SUBSCRIBED counts as success and is just logged
     * differently.
     */
    private void subscribeToSteps() {
        Const.logFit("BaseFitConnectedWatchFace.subscribeToSteps()");
        if (mGoogleApiClient != null) {
            Fitness.RecordingApi.subscribe(mGoogleApiClient, DataType.TYPE_STEP_COUNT_DELTA)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            if (status.isSuccess()) {
                                if (status.getStatusCode() == FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED) {
                                    Const.logFit("BaseFitConnectedWatchFace.subscribeToSteps() Existing subscription for activity detected.");
                                } else {
                                    Const.logFit("BaseFitConnectedWatchFace.subscribeToSteps() Successfully subscribed!");
                                }
                            } else {
                                Const.logFit("BaseFitConnectedWatchFace.subscribeToSteps() There was a problem subscribing.");
                            }
                        }
                    });
        }
    }

    /**
     * Subscribes to distance only when ACCESS_FINE_LOCATION is granted, and records the permission
     * result both in FitManager and through setPermissionState.
     */
    private void subscribeToDistance() {

        Const.logFit("BaseFitConnectedWatchFace.subscribeToDistance()");
        if (mGoogleApiClient != null) {

            boolean isFineLocationGranted = Util.selfPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
            FitManager.getInstance().setIsFineLocationGranted(isFineLocationGranted);
            if (isFineLocationGranted) {
                setPermissionState(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                Fitness.RecordingApi.subscribe(mGoogleApiClient, DataType.TYPE_DISTANCE_DELTA)
                        .setResultCallback(new ResultCallback<Status>() {
                            @Override
                            public void onResult(Status status) {
                                if (status.isSuccess()) {
                                    if (status.getStatusCode() == FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED) {
                                        Const.logFit("BaseFitConnectedWatchFace.subscribeToDistance() Existing subscription for activity detected.");
                                    } else {
                                        Const.logFit("BaseFitConnectedWatchFace.subscribeToDistance() Successfully subscribed!");
                                    }
                                } else {
                                    Const.logFit("BaseFitConnectedWatchFace.subscribeToDistance() There was a problem subscribing.");
                                }
                            }
                        });
            } else {
                Const.logFit("BaseFitConnectedWatchFace.subscribeToDistance() ACCESS_FINE_LOCATION not granted.");
            }
        }
    }

    /**
     * Same pattern as the steps subscription, with no permission check.
     */
    private void subscribeToCalories() {
        Const.logFit("BaseFitConnectedWatchFace.subscribeToCalories()");
        if (mGoogleApiClient != null) {
            Fitness.RecordingApi.subscribe(mGoogleApiClient, DataType.TYPE_CALORIES_EXPENDED)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            if (status.isSuccess()) {
                                if (status.getStatusCode() == FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED) {
                                    Const.logFit("BaseFitConnectedWatchFace.subscribeToCalories() Existing subscription for activity detected.");
                                } else {
                                    Const.logFit("BaseFitConnectedWatchFace.subscribeToCalories() Successfully subscribed!");
                                }
                            } else {
                                Const.logFit("BaseFitConnectedWatchFace.subscribeToCalories() There was a problem subscribing.");
                            }
                        }
                    });
        }
    }

    /**
     * Only logs; no reconnection is started here, so the next getFitData call reconnects.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        Const.logFit("BaseFitConnectedWatchFace.onConnectionSuspended() mGoogleApiAndFitCallbacks.onConnectionSuspended: " + cause);
    }

    /**
     * A failure that carries a resolution PendingIntent is passed to ResolutionActivity under the
     * "INTENT_EXTRA_PENDING_INTENT" extra; a failure without one is only logged.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Const.logFit("BaseFitConnectedWatchFace.onConnectionFailed() mGoogleApiAndFitCallbacks.onConnectionFailed: " + result);
        if (!result.isSuccess()) {
            PendingIntent resPendingIntent = null;
            Intent intent = null;
            if (result.getResolution() != null) {
                Const.logFit("BaseFitConnectedWatchFace.onConnectionFailed() result has resolution starting ResolutionActivity");
                resPendingIntent = result.getResolution();
                try {
                    intent = new Intent(getApplicationContext(), ResolutionActivity.class)
                            .putExtra("INTENT_EXTRA_PENDING_INTENT", resPendingIntent)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Any exception from starting the activity is logged and swallowed, so the
                    // face keeps running without Fit data.
                    startActivity(intent);

                } catch (Exception e) {
                    Const.logFit("BaseFitConnectedWatchFace.onConnectionFailed() exception when starting resolution activity e:" + e.getMessage());
                    Log.e(TAG, "BaseFitConnectedWatchFace.onConnectionFailed() exception when starting resolution activity e:" + e.getMessage());
                }

            }

        }
    }

    /**
     * Disconnects only when all three reads are finished and the client is still connected;
     * otherwise it leaves the connection open for the reads still pending.
     */
    private void checkDisconnection() {
        Const.logFit("BaseFitConnectedWatchFace.checkDisconnection() mStepsRequested:" + mStepsRequested + ", mCaloriesRequested:" + mCaloriesRequested + ", mDistanceRequested:" + mDistanceRequested);
        if (!mStepsRequested && !mCaloriesRequested && !mDistanceRequested && mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Const.logFit("BaseFitConnectedWatchFace.checkDisconnection() mGoogleApiClient.disconnect() called");
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * The ToThousand getters pass true as the third argument of getRoundVal and the plain getters
     * pass false; neither changes the stored totals.
     */
    public String getStepCountToThousand() {
        return BaseFitItem.getRoundVal(mStepsTotal, false, true);
    }

    public String getCaloriesCountToThousand() {
        return BaseFitItem.getRoundVal(mCaloriesTotal, false, true);
    }

    /**
     * Converts the stored distance with computeDistance for the chosen unit system, then formats
     * it with two decimal places.
     */
    public String getDistanceTotal(boolean isMetric) {
        return BaseSharedItem.decFormatTwoPlaces.format(BaseFitItem.computeDistance(mDistanceTotal, isMetric));
    }

    public String getStepCount() {
        return BaseFitItem.getRoundVal(mStepsTotal, false, false);
    }

    public String getCaloriesCount() {
        return BaseFitItem.getRoundVal(mCaloriesTotal, false, false);
    }

    /**
     * For the matching type, takes the first point's field, forces zero when resetData is set,
     * then raises the total to FitManager's last value if that is larger. For example, a read of
     * 4200 steps with a last value of 5100 stores 5100, and a reset with a last value of 300
     * stores 300. FitManager's getLastData() must not be null.
     */
    private void setData(DataType dataType, List<DataPoint> points, boolean resetData) {
        String title = "BaseFitConnectedWatchFace.setData()" + dataType.getName() + ": resetToZero:" + resetData;
        // Steps data
        if (dataType.getName().equalsIgnoreCase(DataType.TYPE_STEP_COUNT_DELTA.getName())) {

            // When points are present and resetData is also set, the reset wins; getTotalOf never
            // passes both.
            if (points != null && !points.isEmpty())
                mStepsTotal = points.get(0).getValue(Field.FIELD_STEPS).asInt();
            if (resetData)
                mStepsTotal = 0;

            int stepCountVal = FitManager.getInstance().getLastData().getStepCountVal();
            Const.logFit(title + "today for TYPE_STEP_COUNT_DELTA: check what is grater recordingAPI(" + mStepsTotal + ") > HistoryAPI  (" + stepCountVal + ")");
            // The total never ends below FitManager's last value, so a failed or empty read cannot
            // lower the shown count under what was last received.
            if (mStepsTotal < stepCountVal) {
                mStepsTotal = stepCountVal;
                Const.logFit(title + "HistoryAPI is greather - set recordingAPI from HistoryAPI:");
            }
            Const.logFit(title + " steps updated: " + mStepsTotal);
            // Calories
        } else if (dataType.getName().equalsIgnoreCase(DataType.TYPE_CALORIES_EXPENDED.getName())) {
            if (points != null && !points.isEmpty())
                mCaloriesTotal = points.get(0).getValue(Field.FIELD_CALORIES).asFloat();
            if (resetData)
                mCaloriesTotal = 0;

            float caloriesVal = FitManager.getInstance().getLastData().getCaloriesVal();
            Const.logFit(title + "today for TYPE_CALORIES_EXPENDED: check what is grater recordingAPI(" + mCaloriesTotal + ") > HistoryAPI  (" + caloriesVal + ")");
            if (mCaloriesTotal < caloriesVal) {
                mCaloriesTotal = caloriesVal;
                Const.logFit(title + "HistoryAPI is greather - set recordingAPI from HistoryAPI:");

            }
            Const.logFit(title + " calories updated: " + mCaloriesTotal);
            // DISTANCE IS IN METERS
        } else if (dataType.getName().equalsIgnoreCase(DataType.TYPE_DISTANCE_DELTA.getName())) {
            if (points != null && !points.isEmpty())
                mDistanceTotal = points.get(0).getValue(Field.FIELD_DISTANCE).asFloat();
            if (resetData)
                mDistanceTotal = 0;

            float distanceVal = FitManager.getInstance().getLastData().getDistanceVal();
            Const.logFit(title + "today for TYPE_DISTANCE_DELTA: check what is grater recordingAPI(" + mDistanceTotal + ") > HistoryAPI  (" + distanceVal + ")");
            if (mDistanceTotal < distanceVal) {
                mDistanceTotal = distanceVal;
                Const.logFit(title + "HistoryAPI is greather - set recordingAPI from HistoryAPI:");
            }
            Const.logFit(title + " distance updated: " + mDistanceTotal);
        }
    }

    //request for data sync via fitapimanager
    protected void resolveRequireFitData() {
        boolean keepMeDisconnected = BaseConfigManager.getInstance().fitKeepMeDisconnected();
        if (!keepMeDisconnected) {
            // After three attempts with no phone data map, the next call only resets, which moves
            // mLastUpdatedFit to now and blocks requests for the next 30 minutes.
            if (mMaxFitCounter == 3) {
                //if over error value reset counters
                Const.logFit("BaseFitConnectedWatchFace resolveRequireFitData - mMaxFitCounter == ERROR_ATTEMPT_VAL resetFitCounter()");
                resetFitCounter();
            } else {
                // update interval 30 min, min request interval 30 s
                if (System.currentTimeMillis() - mLastUpdatedFit > 1800000L) {
                    if (System.currentTimeMillis() - mLastFitRequested > 30000L) {
                        // Stamped before getFitData runs, so a slow or failing request still
                        // counts toward the 30 second spacing and the three-attempt limit.
                        mLastFitRequested = System.currentTimeMillis();
                        mMaxFitCounter++;
                        long currentTimeMillis = System.currentTimeMillis();
                        Const.logFit(String.format("BaseFitConnectedWatchFace - resolveRequireFitData - System.currentTimeMillis(): %d, mLastUpdated: %d, mLastRequested: %d, current-mLastUpdated=%d, current-mLastRequested=%d, UPDATE_INTERVAL =%d, MIN_REQUEST_INTERVAL=%d ", currentTimeMillis, mLastUpdatedFit, mLastFitRequested, currentTimeMillis - mLastUpdatedFit, currentTimeMillis - mLastFitRequested, 1800000L, 30000L));
                        getFitData();
                    }
                }
            }

        }
    }

    /**
     * Used both when phone data arrives and when attempts run out; either way, the next request
     * waits another 30 minutes.
     */
    private void resetFitCounter() {
        mLastUpdatedFit = System.currentTimeMillis();
        mMaxFitCounter = 0;
    }

    /**
     * Registered with FitManager in onCreate but empty here, so the totals change only through
     * setData; subclasses can override it.
     */
    @Override
    public void onFitDataChanged(FitItem fitItems) {
    }

    @Override
    protected void onHandleFitDataMap(DataMap dataMap) {
        Const.logFit("onHandleFitDataMap");
        // Phone data goes into FitManager, where setData later reads it as the lower bound for
        // each total.
        FitManager.getInstance().setFitDataFromPhone(dataMap);
        resetFitCounter(); // update counter
    }
}
