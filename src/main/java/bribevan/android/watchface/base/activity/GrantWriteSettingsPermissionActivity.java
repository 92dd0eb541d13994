/*
 * Asks the user to let the app modify system settings, and afterwards optionally switches
 * tethering. Pressing the connect button opens the system settings page for this package. When the
 * user returns, onActivityResult re-reads the grant; if it is now granted, it calls
 * ActionManager.enableTethering with the value passed in the launching intent, and then closes.
 * Skip closes without asking. Below API 23 isAllGranted is always true, so the button does nothing
 * there.
 */
package bribevan.android.watchface.base.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.utils.ActionManager;

public class GrantWriteSettingsPermissionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.permTitleTv)
    TextView mPermTitleTv;

    @BindView(R.id.noticeTv)
    TextView mNoticeTv;

    @BindView(R.id.connectFitButton)
    Button mConnectBtn;

    /**
     * Request code for the settings screen; onActivityResult ignores results carrying any other
     * code.
     */
    protected final int REQUEST_CODE_ASK_PERMISSIONS = 654;
    private boolean isVisibleActivity;
    /**
     * Null when the launching intent has no INTENT_EXTRA_BOOLEAN, in which case no tethering
     * change is made even after a grant.
     */
    private Boolean tetheringAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_layout);
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().hasExtra("INTENT_EXTRA_BOOLEAN")){
            tetheringAction = getIntent().getBooleanExtra("INTENT_EXTRA_BOOLEAN", true);
        }

        initViews();
    }

    private void initViews() {
        mPermTitleTv.setText(getString(R.string.permission_write_settings_title));
        mTitle.setText(getString(R.string.permission_write_settings_feature));
        mNoticeTv.setText(getString(R.string.permission_write_settings_disconnect_title));
        mConnectBtn.setText(getString(R.string.permission_grant_singular_btn));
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
                // Unlike GrantPermissionActivity, skipping just closes this screen instead of
                // opening ConfigActivity.
                finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not consulted; the grant is read directly, so returning by Back still
        // counts if the switch was turned on.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            Log.d("H_WF", "GrantPermissionActivity onActivityResult() isAllGranted: " + isAllGranted());

            if (isAllGranted()) {
                if (tetheringAction != null){
                    ActionManager.getInstance().enableTethering(tetheringAction);
                }
            }
            // The screen closes whether or not the permission was granted.
            finish();
        }
    }

    protected void showMessage(String message) {
        if (isVisibleActivity) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * open the system screen to grant the write settings permission when it is not granted
     */
    @TargetApi(23)
    protected void checkPermissionForApp() {
        if (!isAllGranted()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The package URI makes the settings page open on this app's own entry.
            intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
            startActivityForResult(intent, REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    /**
     * Check if the app is allowed to modify system settings
     *
     * @return true if the permission is granted
     */
    protected boolean isAllGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 this method treats the permission as granted.
            return Settings.System.canWrite(getApplicationContext());
        } else {
            return true;
        }

    }

    @Override
    protected String getGAPageName() {
        // Shares its page name with GrantPermissionActivity.
        return "ConfigPermissionActivity";
    }

}
