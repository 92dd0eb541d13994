/*
 * Walks the user through runtime permission requests for the permissions listed by
 * Const.getPermissionsOnPhone, then hands off to ConfigActivity. On creation it checks on API 23+
 * which permissions are still outstanding, and otherwise jumps straight on. The connect button
 * opens the system request dialog for every permission that is neither granted nor stored as -2.
 * Each dialog result is written back through Const.setPermissionState before the rest is requested
 * again. The scanning helpers rewrite the stored states in Const each time they run, so every
 * check also refreshes them. ConfigActivity opens once isPermDialogNeeded turns false, or when the
 * user skips.
 */
package bribevan.android.watchface.base.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.PermissionItem;
import bribevan.android.watchface.shared.util.PermissionHelper;
import bribevan.android.watchface.shared.util.Util;

import java.util.ArrayList;
import java.util.List;

public class GrantPermissionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Passed to ActivityCompat.requestPermissions; onRequestPermissionsResult below handles
     * results without comparing the request code against it.
     */
    protected final int REQUEST_CODE_ASK_PERMISSIONS = 654;
    /**
     * True only between onResume and onPause; showMessage uses it to suppress toasts while the
     * screen is not in the foreground.
     */
    private boolean isVisibleActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_layout);
        ButterKnife.bind(this);

        initViews();

        // Runtime permission dialogs exist only from API 23 (M), so older devices go straight to
        // ConfigActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionsLocation();
        } else {
            runMainActivity();
        }
    }

    private void initViews() {
        // Default title; requestPermissionsLocation replaces it with the list of missing
        // permissions when a location permission is outstanding.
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
        // Skip leaves without any request; the connect button starts the system permission dialog.
        switch (v.getId()) {
            case R.id.skipButton:
                runMainActivity();
                break;
            case R.id.connectFitButton:
                askPermDialog();
                break;

        }
    }

    public void askPermDialog() {

        checkPermissionForApp();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("H_WF", "GrantPermissionActivity onRequestPermissionsResult");
        // An empty or mismatched result is not recorded and goes straight to the
        // isPermDialogNeeded check below.
        if (permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0 && grantResults.length == permissions.length) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // When a denial comes back and the system would no longer show a rationale,
                    // the denial is treated as final.
                    boolean showRational = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    Log.d("H_WF", "GrantPermissionActivity onRequestPermissionsResult shouldShowRequestPermissionRationale for permission:" + permissions[i] + " canShow:" + showRational);
                    if (!showRational) {
                        // denied with "never ask again"
                        grantResults[i] = -2;
                    }
                }

                // Stores 0 for granted, -1 for an ordinary denial or -2 for a final one; -2 keeps
                // the permission out of notGrantedPermissionList, so this screen does not request
                // it again while it stays denied.
                Const.setPermissionState(permissions[i], grantResults[i]);

                // remove the reminder notification posted by BaseConfigActivity
                PermissionHelper.clearNotificationFor(Const.PERM_REQUEST_LOCATION_NOTIFICATION, getApplicationContext());

                Log.d("H_WF", "GrantPermissionActivity onRequestPermissionsResult  for permission:" + permissions[i] + " result:" + grantResults[i]);
            }

            // Re-requests whatever is still outstanding and not stored as -2; if that opens a new
            // dialog, isPermDialogNeeded below stays true and this screen remains.
            checkPermissionForApp();
        }

        // Example: location denied with never-ask-again is stored as -2,
        // notGrantedPermissionLabels returns null, no dialog is needed, and the user moves on to
        // ConfigActivity despite the denial.
        if (!isPermDialogNeeded()) {
            runMainActivity();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void runMainActivity() {
        Intent intent = new Intent(getApplicationContext(), ConfigActivity.class);
        // CLEAR_TOP brings an existing ConfigActivity in the task to the top and removes screens
        // above it; finish() then drops this screen so Back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    protected void showMessage(String message) {
        if (isVisibleActivity) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * show the not granted location permissions & go to the main screen when no permission dialog is needed
     */
    protected void requestPermissionsLocation() {
        // Reads only the stored states, unlike isAllGranted, which queries the system.
        int coarseLocationState = Const.getPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocationState = Const.getPermissionState(Manifest.permission.ACCESS_FINE_LOCATION);

        // Bit flags: 1 for coarse, 2 for fine, so coarse at -1 with fine at 0 gives 1 and both at
        // -1 gives 3; only whether the sum is positive is used.
        int permGet = 0;

        // add flag for location & format text
        if (coarseLocationState == -1 || coarseLocationState == 100)
            permGet += 1;
        if (fineLocationState == -1 || fineLocationState == 100)
            permGet += 2;

        if (permGet > 0) {
            mTitle.setText(notGrantedPermissionLabels());
        }
        // Runs after the title update; with nothing left to ask, the user is forwarded
        // immediately.
        if (!isPermDialogNeeded()) {
            runMainActivity();
        }
    }

    /**
     * check for permissions & do runtime permission for android 6 and latest
     */
    @TargetApi(23)
    protected void checkPermissionForApp() {
        // The label check also covers the case where every missing permission is stored as -2,
        // since notGrantedPermissionLabels is null for an empty list.
        if (!isAllGranted() && !TextUtils.isEmpty(notGrantedPermissionLabels())) {
            // beginning with android 6.0 runtime permission is requested in form of dialog box

            String[] permissions = notGrantedPermissions();
            if (permissions != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.requestPermissions(this, permissions,
                            REQUEST_CODE_ASK_PERMISSIONS);
                }
            }
        }

    }

    protected boolean isPermDialogNeeded() {
        // True when some permission is missing and not stored as -2; each of the three calls
        // rescans the list and rewrites stored states.
        return (!(isAllGranted()) && !TextUtils.isEmpty(notGrantedPermissionLabels()) && notGrantedPermissions() != null);

    }

    protected String notGrantedPermissionLabels() {
        List<PermissionItem> permissions = notGrantedPermissionList();

        if (permissions == null) {
            return null;
        } else {
            // Wording stays singular unless the loop runs, i.e. two or more labels.
            String plural = "";
            String demonstrativePronoun = "this";

            if (permissions.size() > 0) {
                // Example with labels A and B: the feature_weather string plus ', you need to
                // grant access to:', then '- A,' and '- B' on their own lines, ending 'Without
                // these permissions the application will not work correctly.'; one label gives
                // 'this permission'.
                String labels = getString(R.string.feature_weather) + ", you need to grant access to:\n\n- " + permissions.get(0).getLabel();
                for (int i = 1; i < permissions.size(); i++) {
                    labels += ",\n- " + permissions.get(i).getLabel();
                    plural = "s";
                    demonstrativePronoun = "these";
                }
                labels += "\n\nWithout " + demonstrativePronoun + " permission" + plural + " the application will not work correctly.";

                return labels;
            }
        }
        // Reached for an empty list, so callers read null as nothing to request.
        return null;
    }

    protected String[] notGrantedPermissions() {
        List<PermissionItem> permissions = notGrantedPermissionList();
        List<String> items = new ArrayList<>();

        if (permissions == null) {
            return null;
        } else {
            for (int i = 0; i < permissions.size(); i++) {
                items.add(permissions.get(i).getPermission());
            }

            // Keeps the order of Const.getPermissionsOnPhone; an empty list gives an empty array,
            // not null.
            return items.toArray(new String[0]);
        }
    }

    /**
     * all not granted permissions that haven't been denied with "never ask" by the user
     *
     * @return List of PermissionItem that format text & store permission String & flag
     */
    protected List<PermissionItem> notGrantedPermissionList() {
        List<PermissionItem> permissionsOnPhone = Const.getPermissionsOnPhone();
        List<PermissionItem> notAllowedPermission = new ArrayList<>();

        for (int i = 0; i < permissionsOnPhone.size(); i++) {
            // Whether a permission is granted comes from Util.selfPermissionGranted, which also
            // receives whether the app targets API 23+.
            if (!Util.selfPermissionGranted(getApplicationContext(), permissionsOnPhone.get(i).getPermission(), App.getInstance().isTargeting23Plus())) {
                // Entries stored as -2 stay -2 and are left out; other missing permissions are
                // collected and reset to -1, which also overwrites a stored 100.
                if (Const.getPermissionState(permissionsOnPhone.get(i).getPermission()) != -2) {
                    notAllowedPermission.add(new PermissionItem(permissionsOnPhone.get(i).getPermission(), permissionsOnPhone.get(i).getLabel(), permissionsOnPhone.get(i).getHint()));
                    Const.setPermissionState(permissionsOnPhone.get(i).getPermission(), -1);
                }
            } else {
                // A granted permission is reset to 0, clearing any earlier -2 for it.
                Const.setPermissionState(permissionsOnPhone.get(i).getPermission(), 0);
            }
        }
        return notAllowedPermission;
    }

    /**
     * Check if all permissions that can be "not granted" have been granted
     *
     * @return true if all permissions are granted
     */
    protected boolean isAllGranted() {
        List<PermissionItem> permissionsOnPhone = Const.getPermissionsOnPhone();
        // Unlike notGrantedPermissionList this counts -2 permissions as missing too, so it can be
        // false while no dialog is possible.
        boolean granted = true;
        for (int i = 0; i < permissionsOnPhone.size(); i++) {
            if (!Util.selfPermissionGranted(getApplicationContext(), permissionsOnPhone.get(i).getPermission(), App.getInstance().isTargeting23Plus())) {
                granted = false;
                Log.e("H_WF", "isAllGranted - permission " + permissionsOnPhone.get(i).getPermission() + " is not granted");
                if (Const.getPermissionState(permissionsOnPhone.get(i).getPermission()) != -2) {
                    Const.setPermissionState(permissionsOnPhone.get(i).getPermission(), -1);
                }

            } else {
                Const.setPermissionState(permissionsOnPhone.get(i).getPermission(), 0);
            }
        }

        return granted;
    }

    @Override
    protected String getGAPageName() {
        // Same page name as GrantWriteSettingsPermissionActivity returns.
        return "ConfigPermissionActivity";
    }
}
