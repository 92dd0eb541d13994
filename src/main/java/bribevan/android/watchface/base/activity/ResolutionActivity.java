package bribevan.android.watchface.base.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.util.LocationResolutionHelper;

/**
 * Launches a resolution PendingIntent on the watch and closes when it returns. The face starts it
 * when a Google API connection fails (extra INTENT_EXTRA_PENDING_INTENT); the face's location
 * helper opens it from its notification when the location settings need a change (extra
 * RESOLUTION_KEY). Without either extra it closes at once.
 */
public class ResolutionActivity extends Activity {

    private static final int REQUEST_CODE_RESOLUTION = 1001;
    private static final String RESOLUTION_KEY = "RESOLUTION_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PendingIntent resolution = getIntent().getParcelableExtra(Const.INTENT_EXTRA_PENDING_INTENT);
        if (resolution == null && getIntent().hasExtra(RESOLUTION_KEY)) {
            resolution = getIntent().getParcelableExtra(RESOLUTION_KEY);
            LocationResolutionHelper.clearNotificationFor(Const.REQUEST_CHECK_LOCATION_SETTINGS, getApplicationContext());
        }
        if (resolution == null) {
            Log.e("H_WF", "ResolutionActivity onCreate - no resolution to start");
            finish();
            return;
        }
        try {
            startIntentSenderForResult(resolution.getIntentSender(), REQUEST_CODE_RESOLUTION, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.e("H_WF", "ResolutionActivity onCreate - resolution could not be started e:" + e.getMessage());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RESOLUTION) {
            Log.d("H_WF", "ResolutionActivity onActivityResult resultCode:" + resultCode);
            finish();
        }
    }
}
