/*
 * Asks for the runtime permissions named in the intent that opens this screen. setData reads a
 * boolean prompt flag and a string array of permissions. onCreate and onNewIntent both call it,
 * and when the flag is set they ask the system for those permissions. The results are only logged.
 */
package bribevan.android.watchface.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.Arrays;

public class PermActivity extends WearableActivity {

    /**
     * Request code passed to requestPermissions; it comes back in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 1; // This can be anything
    private boolean mWearPermissionRequested;
    private boolean mWearPermissionApproved;

    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setData(getIntent());
        if (mWearPermissionRequested) {
            launchPermissionDialog();
        }
    }

    /**
     * Overwrites a field only when its extra is present, so values from an earlier intent stay in
     * place when a later intent leaves them out.
     */
    protected void setData(Intent data) {
        if (data != null) {
            if (data.hasExtra("EXTRA_PROMPT_PERMISSION_WEAR")) {
                mWearPermissionRequested = data.getBooleanExtra("EXTRA_PROMPT_PERMISSION_WEAR", false);
            }
            if (data.hasExtra("EXTRA_PERMISSIONS_TO_GRANT_ARRAY")) {
                permissions = data.getStringArrayExtra("EXTRA_PERMISSIONS_TO_GRANT_ARRAY");
            }
        }
    }

    /**
     * Handles a new intent for an instance that is already running, repeating the same
     * read-and-request steps as onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("H_WF", "PermActivity onNewIntent()");
        super.onNewIntent(intent);

        setData(intent);

        if (mWearPermissionRequested) {
            launchPermissionDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        String log = "Request code: " + requestCode + ", Permissions: " + Arrays.toString(permissions) + ", Results: " + Arrays.toString(grantResults);
        Log.d("H_WF", "PermActivity onRequestPermissionsResult(): " + log);
    }

    /**
     * Does nothing when the permission array is null or empty.
     */
    private void launchPermissionDialog() {
        Log.d("H_WF", "PermActivity launchPermissionDialog()");
        if (permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
        }
    }
}
