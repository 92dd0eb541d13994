/*
 * Adds Google Fit connection handling to an activity, using a FitAPIManager for the client and
 * SharedPreferences (via Prefs) for the last known connection state. onCreate builds the manager
 * unless the user skipped Fit or asked to stay disconnected, and onStart connects it when it
 * exists. A connection failure that has a resolution starts a resolution activity with
 * REQUEST_OAUTH, and onActivityResult ends it by recording the status and reconnecting. The
 * authInProgress flag is shared between the failure callback, onActivityResult and the saved
 * instance state so that only one resolution runs at a time. Helpers also build a one-week step
 * count query and log its result.
 */
package bribevan.android.watchface.base.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.shared.model.fit.FitItem;
import bribevan.android.watchface.shared.util.FitAPIManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses get the Fit hooks onFitConnected and onFitDisconnected; both only write the stored
 * status, so an override that drops the super call stops that status from updating.
 */
public abstract class BaseFitActivity extends BaseInAppBillingNewActivity {

    /**
     * True while a resolution activity started by this class is showing; it is saved across
     * recreation so a recreated activity does not launch a second one.
     */
    private boolean authInProgress = false;

    private boolean mIsFitConnectSkipped;

    /**
     * Created lazily by connectoToGoogleFitApi and left null when the user skipped Fit or chose to
     * stay disconnected; every use below checks for null.
     */
    protected FitAPIManager mFitApiManager;

    // Timeout for disabling Fit, passed together with TimeUnit.SECONDS
    private static final long FIT_DISABLE_TIMEOUT_SECS = 5L;

    /**
     * Request code that onActivityResult uses to pick out the resolution result from other
     * results.
     */
    private static final int REQUEST_OAUTH = 1;
    private static final String DATE_FORMAT = "yyyy.MM.dd HH:mm:ss";
    /**
     * Bundle key under which authInProgress survives activity recreation.
     */
    private static final String AUTH_PENDING = "auth_state_pending";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            authInProgress = savedInstanceState.getBoolean(AUTH_PENDING);
        }
        // When either preference is set, no manager is created, so onStart connects nothing and
        // isFitConnected reports false.
        if (!getFitLoginSkipped() && !getFitKeepMeDisconnected()) {
            connectoToGoogleFitApi();
        }
    }

    protected void onFitConnected() {
        setFitStatus(true);
    }

    protected void onFitDisconnected() {
        setFitStatus(false);
    }

    /**
     * Static so that code without an activity instance can read or write it; it stores the last
     * reported state, not a live check of the client.
     */
    public static void setFitStatus(boolean status) {
        Prefs.putBoolean("KEY_LAST_FIT_STATUS", status);
    }

    public static boolean getFitStatus() {
        return Prefs.getBoolean("KEY_LAST_FIT_STATUS", false);
    }

    public static boolean getFitLoginSkipped() {
        return Prefs.getBoolean("KEY_SKIP_FIT_CONNECT", false);
    }

    public static boolean getFitKeepMeDisconnected() {
        return Prefs.getBoolean("KEY_CONFIG_FIT_KEEP_ME_DISCONNECTED", false);
    }

    public static void setFitLoginSkipped(boolean status) {
        Prefs.putBoolean("KEY_SKIP_FIT_CONNECT", status);
    }

    /**
     * Reports false during a connection attempt even if the manager would otherwise report
     * connected.
     */
    protected boolean isFitConnected() {
        return mFitApiManager != null && !mFitApiManager.isConnecting() && mFitApiManager.isConnected();
    }

    protected void disconnectFromFitApi() {
        // Disabling needs a connected client; in any other state the call only logs.
        if (mFitApiManager != null && mFitApiManager.isConnected()) {

            // Asks Google Fit to disable the app's access and waits for the result at most for the
            // timeout below.
            Fitness.ConfigApi.disableFit(mFitApiManager.getGoogleApiClient()).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        if (status.isSuccess()) {
                            showSnackBarMessage("Disconnected from Google Fit.");
                            onFitDisconnected();
                            // The client is disconnected only after Fit confirmed the disable; on
                            // failure it stays connected.
                            mFitApiManager.getGoogleApiClient().disconnect();
                        } else {
                            showSnackBarMessage("Unable to disconnect from Google Fit.");
                            // On failure the stored status goes back to connected, matching the
                            // client that is still connected.
                            onFitConnected();
                        }
                    }
                }, FIT_DISABLE_TIMEOUT_SECS, TimeUnit.SECONDS);
        } else {
            Log.d("H_WF", "BaseFitActivity > disconnectFromFitApi()  mGoogleApiClient is null or connecting");
        }
    }

    protected void connectoToGoogleFitApi() {
        // The first call builds the manager with this listener but does not call connect here;
        // onStart, which runs after onCreate, makes the connection. Later calls reuse the manager
        // and connect directly.
        if (mFitApiManager == null) {
            mFitApiManager = new FitAPIManager(getApplicationContext(), new FitAPIManager.FitAPIHelperListener() {
                @Override
                public void onFitAPIConnected(GoogleApiClient googleApiClient) {
                    onFitConnected();
                    Log.d("H_WF", "BaseFitActivity > connectoToGoogleFitApi() onFitAPIConnected");
                }

                @Override
                public void onFitAPIConnectionSuspended(int reason) {
                    onFitDisconnected();
                }

                @Override
                public void onFitAPIConnectionFailed(ConnectionResult commonCode) {
                    // Without a resolution the user can only see the Play services error dialog,
                    // and the status is stored as disconnected.
                    if (!commonCode.hasResolution()) {
                        onFitDisconnected();
                        GooglePlayServicesUtil.getErrorDialog(commonCode.getErrorCode(),
                                BaseFitActivity.this, 0).show();
                        return;
                    }
                    // Repeated failure callbacks while a resolution is on screen are ignored here.
                    if (!authInProgress) {
                        try {
                            Log.i("H_WF", "BaseFitActivity > connectoToGoogleFitApi() onFitAPIConnectionFailed Attempting to resolve failed connection");
                            // Set before starting the resolution so a failure callback that
                            // arrives meanwhile does not start a second one.
                            authInProgress = true;
                            commonCode.startResolutionForResult(BaseFitActivity.this,
                                    REQUEST_OAUTH);
                        } catch (IntentSender.SendIntentException e) {
                            Log.e("H_WF", "BaseFitActivity > connectoToGoogleFitApi() onFitAPIConnection failed Exception while starting resolution activity", e);
                            // If the resolution could not be started, the flag is reset so a later
                            // failure may try again.
                            authInProgress = false;
                            onFitDisconnected();
                        }
                    }
                }

                @Override
                public void onDataReceived(FitItem fitItem) {
                    Log.d("H_WF", "BaseFitActivity > connectoToGoogleFitApi() onDataReceived");
                }
            });
        } else {
            mFitApiManager.connect();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persisting the flag keeps a resolution in progress from being started again after a
        // configuration change.
        outState.putBoolean(AUTH_PENDING, authInProgress);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("H_WF", "BaseFitActivity > on Start Connecting...");
        // Connects on every start once the manager exists; onStop releases it again.
        if (mFitApiManager != null) {
            mFitApiManager.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop releases the manager only when it is connected, while onDestroy releases it in
        // every case.
        if (mFitApiManager != null && mFitApiManager.isConnected()) {
            mFitApiManager.onDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFitApiManager != null) {
            mFitApiManager.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is cleared whatever the outcome, since the resolution activity has returned.
        if (requestCode == REQUEST_OAUTH) {
            authInProgress = false;
            if (resultCode == RESULT_OK) {
                onFitConnected();
                Log.d("H_WF", "BaseFitActivity > onActivityResult REQUEST_OAUTH RESULT_OK");
                // Make sure the app is not already connected or attempting to connect
                if (mFitApiManager != null && !mFitApiManager.isConnecting() && !mFitApiManager.isConnected()) {
                    mFitApiManager.connect();
                }
            } else {
                // A cancelled or failed resolution is stored as disconnected, with no retry.
                onFitDisconnected();
            }
        } else {
            // Results for other request codes go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Create a {@see DataReadRequest} for all step count changes in the past week.
     */
    private DataReadRequest queryFitnessData() {
        // Setting a start and end date using a range of 1 week before this moment.
        Calendar cal = Calendar.getInstance();
        // The range ends now and starts one calendar week earlier; with the daily buckets below, a
        // span of exactly seven days gives seven day-long buckets.
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.WEEK_OF_YEAR, -1);
        long startTime = cal.getTimeInMillis();

        // The format is used only for the log lines that show the range.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        Log.i("H_WF", "Range Start: " + dateFormat.format(startTime));
        Log.i("H_WF", "Range End: " + dateFormat.format(endTime));

        // Step count deltas are summed into one aggregate per day instead of being returned as raw
        // samples.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        return readRequest;
    }

    /**
     * Log a record of the query result.
     */
    private void printData(DataReadResult dataReadResult) {
        // If the DataReadRequest object specified aggregated data, dataReadResult will be returned
        // as buckets containing DataSets, instead of just DataSets.
        if (dataReadResult.getBuckets().size() > 0) {
            // An aggregated request returns buckets, and each bucket may hold several data sets
            // that are logged in turn.
            Log.i("H_WF", "Number of returned buckets of DataSets is: " + dataReadResult.getBuckets().size());
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            // This branch runs only when there are no buckets; if both lists are empty, nothing is
            // logged.
            Log.i("H_WF", "Number of returned DataSets is: " + dataReadResult.getDataSets().size());
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDataSet(dataSet);
            }
        }
    }

    /**
     * function to print out a read result of fitnessApi
     */
    private void dumpDataSet(DataSet dataSet) {
        // Logs the type once per data set, then the start, end and each field value of every data
        // point.
        Log.i("H_WF", "BaseFitActivity > dumpDataSet Data returned for Data type: " + dataSet.getDataType().getName());
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

        for (DataPoint dp : dataSet.getDataPoints()) {
            Log.i("H_WF", "Data point:");
            Log.i("H_WF", "\tType: " + dp.getDataType().getName());
            Log.i("H_WF", "\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
            Log.i("H_WF", "\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
            // Fields come from the point's own data type, so every field that type defines is
            // logged, whatever its name.
            for (Field field : dp.getDataType().getFields()) {
                Log.i("H_WF", "\tField: " + field.getName() +
                        " Value: " + dp.getValue(field));
            }
        }
    }
}
