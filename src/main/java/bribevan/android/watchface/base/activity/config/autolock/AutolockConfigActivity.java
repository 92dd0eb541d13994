/*
 * Shows two auto-lock switches loaded from stored preferences and hands each toggle to
 * propagateConfigChange as a boolean under its own key.
 */
package bribevan.android.watchface.base.activity.config.autolock;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.shared.Const;

/**
 * Auto-lock settings: whether the face locks its taps, and whether it shows the lock icon.
 */
public class AutolockConfigActivity extends BaseWearConfigActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.autoLockEnabledSwitch) Switch mAutoLockEnabledSwitch;
    @BindView(R.id.autoLockIconShownSwitch) Switch mAutoLockIconShownSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_autolock);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves both switches, so the changed switch is identified by reference, and
        // a button matching neither is ignored.
        if (buttonView == mAutoLockEnabledSwitch) {
            propagateConfigChange("KEY_CONFIG_AUTO_LOCK_ENABLED", buttonView.isChecked());
        } else if (buttonView == mAutoLockIconShownSwitch) {
            propagateConfigChange("KEY_CONFIG_AUTO_LOCK_ICON_SHOWN", buttonView.isChecked());
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        // Prefs returns the Const default when a key was never written. setChecked fires
        // onCheckedChanged when the state changes, so these calls would re-propagate the stored
        // values if the listeners were already attached here.
        mAutoLockEnabledSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AUTO_LOCK_ENABLED", Const.DEFAULT_AUTO_LOCK_ENABLED));
        mAutoLockIconShownSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AUTO_LOCK_ICON_SHOWN", Const.DEFAULT_AUTO_LOCK_ICON_SHOWN));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        // Both switches share this activity as their listener.
        mAutoLockEnabledSwitch.setOnCheckedChangeListener(this);
        mAutoLockIconShownSwitch.setOnCheckedChangeListener(this);
    }
}
