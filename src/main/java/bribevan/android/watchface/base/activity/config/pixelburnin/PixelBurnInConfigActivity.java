/*
 * Holds a single switch for burn-in protection. onSetDataFromPrefs shows the stored value, which
 * is false when absent, and onInitListeners attaches the change listener. Each toggle is then sent
 * out under KEY_CONFIG_BURN_IN_PROTECTION_ENABLED through propagateConfigChange.
 */
package bribevan.android.watchface.base.activity.config.pixelburnin;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;

public class PixelBurnInConfigActivity extends BaseWearConfigActivity
    implements CompoundButton.OnCheckedChangeListener {

  @BindView(R.id.enableBurninSwitch) Switch mEnableBurninSwitch;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_config_pixel_burn);
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (buttonView == mEnableBurninSwitch) {
      propagateConfigChange("KEY_CONFIG_BURN_IN_PROTECTION_ENABLED", buttonView.isChecked());
    }
  }

  @Override protected void onSetDataFromPrefs() {
    super.onSetDataFromPrefs();
    // setChecked notifies an attached change listener when the state changes. Whether this runs
    // before or after onInitListeners therefore decides whether loading the pref also propagates
    // it.
    mEnableBurninSwitch.setChecked(
        Prefs.getBoolean("KEY_CONFIG_BURN_IN_PROTECTION_ENABLED", false));
  }

  @Override protected void onInitListeners() {
    super.onInitListeners();
    mEnableBurninSwitch.setOnCheckedChangeListener(this);
  }
}
