/*
 * Shows a screen that offers to connect Google Fit or skip it, then hands off to
 * GrantPermissionActivity. onCreate jumps straight ahead when one of BaseFitActivity's static
 * flags already says Fit is connected, skipped or kept disconnected. Pressing connect builds a
 * FitAPIManager whose listener reacts to connection events. Success records the Fit status and
 * moves on. A resolvable failure opens the OAuth resolution screen once, and its result returns
 * through onActivityResult, which reconnects. authInProgress links these steps and is saved with
 * the instance state, while onStart, onStop and onDestroy connect and release the manager along
 * with the activity.
 */
package bribevan.android.watchface.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.model.fit.FitItem;
import bribevan.android.watchface.shared.util.FitAPIManager;

import java.util.concurrent.TimeUnit;

public class ConnectFitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bundle key under which authInProgress survives recreation of the activity.
     */
    private static final String AUTH_PENDING = "auth_state_pending";
    private static final String DATE_FORMAT = "yyyy.MM.dd HH:mm:ss";
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult; any other
     * code is handed to the superclass.
     */
    private static final int REQUEST_OAUTH = 1;
    private static final long FIT_DISABLE_TIMEOUT_SECS = TimeUnit.SECONDS.toMillis(5);

    /**
     * True while a resolution activity is open, so repeated failure callbacks do not open a second
     * one.
     */
    private boolean authInProgress = false;
    /**
     * True between onResume and onPause; showMessage only shows a toast while it is set.
     */
    private boolean isVisibleActivity;

    /**
     * Null until the connect button is first pressed, so the lifecycle methods below do nothing
     * before then.
     */
    protected FitAPIManager mFitApiManager;

    @BindView(R.id.title)
    TextView mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_fit_connect_layout);
        ButterKnife.bind(this);
        initViews();

        // Restores the pending flag so that a failure callback arriving after rotation does not
        // start another resolution.
        if (savedInstanceState != null) {
            authInProgress = savedInstanceState.getBoolean(AUTH_PENDING);
        }
        // Any one of the three flags means the choice was already made, so the screen finishes at
        // once; the views are bound first because initViews has already run.
        if (BaseFitActivity.getFitStatus() || BaseFitActivity.getFitLoginSkipped()
                || BaseFitActivity.getFitKeepMeDisconnected()) {
            runNextActivity();
        }
    }

    private void initViews() {
        mTitle.setText(getString(R.string.google_fit_title2, getString(R.string.app_name)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisibleActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisibleActivity = false;
    }

    @Override
    @OnClick({R.id.connectFitButton, R.id.skipButton})
    public void onClick(View v) {
        final int viewID = v.getId();

        switch (viewID) {
            case R.id.connectFitButton:
                connectoToGoogleFitApi();
                break;
            case R.id.skipButton:
                // The skip is stored before leaving, so the next launch of this screen passes the
                // check in onCreate and moves straight on.
                BaseFitActivity.setFitLoginSkipped(true);
                runNextActivity();
                break;
        }
    }

    /**
     * The first call only builds the manager with its listener; later calls reuse it and call
     * connect. The listener reports back through onFitConnected and onFitDisconnected.
     */
    protected void connectoToGoogleFitApi() {
        if (mFitApiManager == null) {
            mFitApiManager = new FitAPIManager(getApplicationContext(), new FitAPIManager.FitAPIHelperListener() {
                @Override
                public void onFitAPIConnected(GoogleApiClient googleApiClient) {
                    onFitConnected();
                    Log.d("H_WF", "ConnectFitActivity > connectoToGoogleFitApi() onFitAPIConnected");
                }

                @Override
                public void onFitAPIConnectionSuspended(int cause) {
                    onFitDisconnected();
                }

                @Override
                public void onFitAPIConnectionFailed(ConnectionResult connectionResult) {
                    // Without a resolution the user cannot fix the error here, so Fit is marked
                    // off and Play services' error dialog is shown for the error code.
                    if (!connectionResult.hasResolution()) {
                        onFitDisconnected();
                        GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(),
                                ConnectFitActivity.this, 0).show();
                        return;
                    }
                    // Only one resolution at a time. The flag stays set until onActivityResult
                    // clears it, the resolution fails to start, or the activity is recreated with it saved.
                    if (!authInProgress) {
                        try {
                            Log.i("H_WF", "ConnectFitActivity > connectoToGoogleFitApi() onFitAPIConnectionFailed " +
                                    "Attempting to resolve failed connection");
                            authInProgress = true;
                            connectionResult.startResolutionForResult(ConnectFitActivity.this, REQUEST_OAUTH);
                        } catch (IntentSender.SendIntentException e) {
                            // Clearing the flag lets a later failure try the resolution again.
                            authInProgress = false;
                            Log.e("H_WF", "ConnectFitActivity > connectoToGoogleFitApi() onFitAPIConnection failed " +
                                    "Exception while starting resolution activity", e);
                        }
                    }
                }

                @Override
                public void onDataReceived(FitItem fitItem) {
                    Log.d("H_WF", "ConnectFitActivity > connectoToGoogleFitApi() onDataReceived");
                }
            });
        } else {
            mFitApiManager.connect();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(AUTH_PENDING, authInProgress);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Log.d("H_WF", "ConnectFitActivity > on Start Connecting...");
        // Reconnects on return to the screen once the manager exists; before the first click
        // nothing happens.
        if (mFitApiManager != null) {
            mFitApiManager.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mFitApiManager != null) {
            // Here the manager is released only when it is connected; onDestroy releases it
            // whenever it exists.
            if (mFitApiManager.isConnected()) {
                mFitApiManager.onDestroy();
            }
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
        if (requestCode == REQUEST_OAUTH) {
            authInProgress = false;
            if (resultCode == Activity.RESULT_OK) {
                Log.d("H_WF", "ConnectFitActivity > onActivityResult " +
                        "REQUEST_OAUTH RESULT_OK");
                // After the user grants access, reconnects unless a connection is already under
                // way or done; success then arrives through onFitAPIConnected.
                if ((mFitApiManager != null) && !mFitApiManager.isConnecting() && !mFitApiManager.isConnected()) {
                    mFitApiManager.connect();
                }
            } else {
                // A cancelled or failed resolution leaves Fit off and keeps the user on this
                // screen, free to try again.
                onFitDisconnected();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void onFitConnected() {
        // The status is stored before leaving, so the onCreate check skips this screen on later
        // launches.
        BaseFitActivity.setFitStatus(true);
        runNextActivity();
    }

    protected void onFitDisconnected() {
        BaseFitActivity.setFitStatus(false);
    }

    protected void runNextActivity() {
        Intent nextActivity = new Intent(getApplicationContext(), GrantPermissionActivity.class);
        // CLEAR_TOP clears activities above an existing GrantPermissionActivity, and finish()
        // takes this screen off the back stack.
        nextActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextActivity);
        finish();
    }

    protected void showMessage(final String message) {
        if (isVisibleActivity) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected String getGAPageName() {
        // Page name handed to the base class; it differs from the class name.
        return "ConfigGoogleFitActivity";
    }

}
