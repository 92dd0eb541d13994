/*
 * Presents the location-settings resolution carried by a PendingIntent in the launching intent,
 * then returns to ConfigActivity. onCreate stores the PendingIntent and clears the matching
 * notification, and the connect button launches it for result. onActivityResult then either goes
 * to ConfigActivity with the refresh flag set (accepted) or shows a snackbar whose retry action
 * launches it again (declined). Skipping goes to ConfigActivity with the flag false.
 */
package bribevan.android.watchface.base.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.util.LocationResolutionHelper;

/**
 * Lets the user resolve the location settings by launching the resolution PendingIntent passed in the Intent,
 * and returns to ConfigActivity afterwards.
 */
public class LocationResolutionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.cooLayout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Request code shared by startIntentSenderForResult and the check in onActivityResult.
     */
    protected final int REQUEST_CODE_SETTINGS = 222;
    private boolean isVisibleActivity;

    /**
     * Null when the intent has no RESOLUTION_KEY extra; runPendingIntent then does nothing.
     */
    private PendingIntent mResolutionPendingIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_resolution_layout);
        ButterKnife.bind(this);

        initViews();

        mResolutionPendingIntent = getIntent().getParcelableExtra("RESOLUTION_KEY");

        // Removes the notification posted under REQUEST_CHECK_LOCATION_SETTINGS now that the user
        // has reached this screen.
        LocationResolutionHelper.clearNotificationFor(Const.REQUEST_CHECK_LOCATION_SETTINGS, getApplicationContext());
    }

    private void initViews() {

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
        switch (v.getId()) {
            case R.id.skipButton:
                runMainActivity(false);
                break;
            case R.id.connectFitButton:
                runPendingIntent();
                break;

        }
    }

    /**
     * Run user's pending intent
     */
    public void runPendingIntent() {
        // Without a PendingIntent the button has no effect and the screen stays open.
        if (mResolutionPendingIntent != null) {
            // No fill-in intent and zero flag values, so the PendingIntent is sent as it is.
            try {
                // Show the dialog by calling startIntentSenderForResult(), and check the result in onActivityResult().
                startIntentSenderForResult(mResolutionPendingIntent.getIntentSender(), REQUEST_CODE_SETTINGS, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException sendEx) {
                // A failed send is only printed; the user stays here and can press the button
                // again.
                sendEx.printStackTrace();
            }
        }
    }

    /**
     * Determines whether the user made the location settings change
     *
     * @param requestCode The request code passed in startIntentSenderForResult()
     * @param resultCode  The result code returned by the dialog.
     * @param data        The intent returned by the dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Only REQUEST_CODE_SETTINGS is handled, and within it only OK and CANCELED; any other
        // result leaves the screen as it is.
        switch (requestCode) {
            case REQUEST_CODE_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Const.logLocation("User agreed to make required location settings changes.");
                        // restart main activity to request again the location
                        runMainActivity(true);
                        break;
                    case Activity.RESULT_CANCELED:
                        Const.logLocation("User chose not to make required location settings changes.");

                        // Retry reruns the same PendingIntent; if the coordinator layout is null
                        // no message is shown at all.
                        showSnackBarError(getString(R.string.location_user_canceled), getString(R.string.location_retry), new Runnable() {
                            @Override
                            public void run() {
                                runPendingIntent();
                            }
                        });
                        break;
                }
        }
    }

    protected void showMessage(String message) {
        if (isVisibleActivity) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

        }
    }

    protected void runMainActivity(boolean locationGranted) {
        Intent intent = new Intent(getApplicationContext(), ConfigActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // true only after the user accepted the settings change; skip passes false.
        intent.putExtra("EXTRA_REFRESH_WEATHER", locationGranted);
        startActivity(intent);
        finish();
    }

    private void showSnackBarMessage(String message) {
        if (mCoordinatorLayout != null) {
            Snackbar snackbar = Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
            setSnackBarMaxLines(snackbar);
            snackbar.show();
        } else {
            // Falls back to a toast, which itself appears only while the activity is visible.
            showMessage(message);
        }
    }

    private void showSnackBarError(String message, final String actionName, final Runnable action) {
        if (mCoordinatorLayout != null) {
            Snackbar snackbar = Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG)
                    .setAction(actionName, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry is handed to postDelayed with zero delay instead of
                            // running inside the snackbar click callback.
                            postDelayed(action, 0);
                        }
                    });
            setSnackBarMaxLines(snackbar);
            snackbar.show();
        }
    }

    private void setSnackBarMaxLines(Snackbar snackbar) {
        View sbView = snackbar.getView();
        if (sbView != null) {
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            if (textView != null) {
                // Lets longer messages wrap up to five lines.
                textView.setMaxLines(5);
            }
        }
    }

    @Override
    protected String getGAPageName() {
        return "ConfigLocationResolutionActivity";
    }
}
