/*
 * Four switches, each mirrored to one boolean key, plus a test button. onSetDataFromPrefs copies
 * the stored values, or Const defaults, into the switches. onCheckedChanged forwards each toggle
 * with propagateConfigChange under the same key, and the master switch also shows or hides
 * mPanelLayout. Taps on the test button reach onClick through the generated binding and call
 * propagateConfigChangeOnWatchOnly.
 */
package bribevan.android.watchface.base.activity.config.lostconn;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.shared.Const;

/**
 * Lost-connection alert: whether the watch warns when the phone disconnects, with a vibration
 * (also in night mode) and a notification. The test button asks the watch face to raise the
 * alert now.
 */
public class LostConnConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.lostConnSwitch) Switch mLostConnSwitch;
    @BindView(R.id.panelLayout) LinearLayout mPanelLayout;
    @BindView(R.id.vibrationSwitch) Switch mVibrationSwitch;
    @BindView(R.id.vibrationNmSwitch) Switch mVibrationNmSwitch;
    @BindView(R.id.notificationSwitch) Switch mNotificationSwitch;
    @BindView(R.id.testButton) Button mTestButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_lost_conn);
    }

    @OnClick({R.id.testButton})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.testButton) {
            // Handled by the watch face only; nothing goes to the phone.
            propagateConfigChangeOnWatchOnly("ACTION_WEAR_LOST_CONNECTION_TEST_LOCAL", true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatch is by reference equality with the bound fields, so a switch without a branch
        // produces no config change.
        if (buttonView == mLostConnSwitch) {
            // Only the master switch changes the layout; its new state decides mPanelLayout
            // through handleLayoutVisibility.
            handleLayoutVisibility(buttonView.isChecked(), mPanelLayout);
            propagateConfigChange("KEY_CONFIG_LOST_CONN_ENABLED", buttonView.isChecked());
        } else if (buttonView == mVibrationSwitch) {
            propagateConfigChange("KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED", buttonView.isChecked());
        } else if (buttonView == mVibrationNmSwitch) {
            propagateConfigChange("KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED", buttonView.isChecked());
        } else if (buttonView == mNotificationSwitch) {
            propagateConfigChange("KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION", buttonView.isChecked());
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        // A key that was never stored falls back to its Const default.
        mLostConnSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_ENABLED", Const.DEFAULT_LOST_CONN_ENABLED));
        // Panel visibility is set explicitly, because setChecked notifies a listener only when one
        // is attached and the state changes.
        handleLayoutVisibility(mLostConnSwitch.isChecked(), mPanelLayout);
        mVibrationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED", Const.DEFAULT_LOST_CONN_VIBRATION_ENABLED));
        mVibrationNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED", Const.DEFAULT_LOST_CONN_VIBRATION_NM_ENABLED));
        mNotificationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION", Const.DEFAULT_LOST_CONN_WITH_NOTIFICATION));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        // Each switch registered here needs a matching branch in onCheckedChanged to have any
        // effect.
        mLostConnSwitch.setOnCheckedChangeListener(this);
        mVibrationSwitch.setOnCheckedChangeListener(this);
        mVibrationNmSwitch.setOnCheckedChangeListener(this);
        mNotificationSwitch.setOnCheckedChangeListener(this);
    }
}
