/*
 * Settings screen for an hourly signal, made of nine switches and a test button, where each switch
 * is tied to one boolean config key. onSetDataFromPrefs reads every key from Prefs, with a Const
 * default, into its switch. onCheckedChanged then sends each later toggle out through
 * propagateConfigChange under that same key. The master switch also shows or hides mPanelLayout
 * through handleLayoutVisibility. The test button goes through propagateConfigChangeOnWatchOnly
 * instead.
 */
package bribevan.android.watchface.base.activity.config.hourlysound;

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
 * Full-hour signal: a sound and a vibration each hour, each with its own exceptions (on the
 * charger, in night mode, with do not disturb). The test button asks the watch face to play the
 * signal now.
 */
public class HourlySoundConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The generated binding assigns these fields by name, so renaming one needs the same change in
     * HourlySoundConfigActivity_ViewBinding.
     */
    @BindView(R.id.fullHourSwitch) Switch mFullHourSwitch;
    @BindView(R.id.panelLayout) LinearLayout mPanelLayout;
    @BindView(R.id.soundSwitch) Switch mSoundSwitch;
    @BindView(R.id.soundChargerSwitch) Switch mSoundChargerSwitch;
    @BindView(R.id.soundNmSwitch) Switch mSoundNmSwitch;
    @BindView(R.id.soundDndSwitch) Switch mSoundDndSwitch;
    @BindView(R.id.vibrationSwitch) Switch mVibrationSwitch;
    @BindView(R.id.vibrationChargerSwitch) Switch mVibrationChargerSwitch;
    @BindView(R.id.vibrationNmSwitch) Switch mVibrationNmSwitch;
    @BindView(R.id.vibrationDndSwitch) Switch mVibrationDndSwitch;
    /**
     * Bound only so the button can be looked up and cast; nothing in this class reads it.
     */
    @BindView(R.id.testButton) Button mTestButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_hourly_sound);
    }

    @OnClick({R.id.testButton})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.testButton) {
            // Handled by the watch face only; nothing goes to the phone.
            propagateConfigChangeOnWatchOnly("ACTION_WEAR_HOURLY_SOUND_VIBRATION_TEST_LOCAL", true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch compares by identity against the bound fields, so a switch without a branch
        // here causes no config change. At this point buttonView.isChecked() equals the isChecked
        // argument.
        if (buttonView == mFullHourSwitch) {
            // Only the master switch also calls handleLayoutVisibility, passing its new state and
            // mPanelLayout.
            handleLayoutVisibility(buttonView.isChecked(), mPanelLayout);
            propagateConfigChange("KEY_CONFIG_FULL_HOUR_ENABLED", buttonView.isChecked());
        } else if (buttonView == mSoundSwitch) {
            propagateConfigChange("KEY_CONFIG_FULL_HOUR_SOUND_ENABLED", buttonView.isChecked());
        } else if (buttonView == mSoundChargerSwitch) {
            propagateConfigChange("KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED", buttonView.isChecked());
        } else if (buttonView == mSoundNmSwitch) {
            propagateConfigChange("KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED", buttonView.isChecked());
        } else if (buttonView == mSoundDndSwitch) {
            propagateConfigChange("KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED", buttonView.isChecked());
        } else if (buttonView == mVibrationSwitch) {
            propagateConfigChange("KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED", buttonView.isChecked());
        } else if (buttonView == mVibrationChargerSwitch) {
            propagateConfigChange("KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED", buttonView.isChecked());
        } else if (buttonView == mVibrationNmSwitch) {
            propagateConfigChange("KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED", buttonView.isChecked());
        } else if (buttonView == mVibrationDndSwitch) {
            propagateConfigChange("KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED", buttonView.isChecked());
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        // Each key is read with its Const default, so a pref that was never stored shows the
        // default.
        mFullHourSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_ENABLED", Const.DEFAULT_FULL_HOUR_ENABLED));
        // This is called directly because setChecked notifies a listener only when one is attached
        // and the state actually changes. The call keeps the panel in step with the stored value
        // in either case.
        handleLayoutVisibility(mFullHourSwitch.isChecked(), mPanelLayout);
        mSoundSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_ENABLED", Const.DEFAULT_FULL_HOUR_SOUND_ENABLED));
        mSoundChargerSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED", Const.DEFAULT_FULL_HOUR_SOUND_CHARGER_ENABLED));
        mSoundNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED", Const.DEFAULT_FULL_HOUR_SOUND_NM_ENABLED));
        mSoundDndSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED", Const.DEFAULT_FULL_HOUR_SOUND_DND_ENABLED));
        mVibrationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED", Const.DEFAULT_FULL_HOUR_VIBRATION_ENABLED));
        mVibrationChargerSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED", Const.DEFAULT_FULL_HOUR_VIBRATION_CHARGER_ENABLED));
        mVibrationNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED", Const.DEFAULT_FULL_HOUR_VIBRATION_NM_ENABLED));
        mVibrationDndSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED", Const.DEFAULT_FULL_HOUR_VIBRATION_DND_ENABLED));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        // The activity is the single listener for all nine switches. A switch added to the layout
        // needs both a line here and a branch in onCheckedChanged.
        mFullHourSwitch.setOnCheckedChangeListener(this);
        mSoundSwitch.setOnCheckedChangeListener(this);
        mSoundChargerSwitch.setOnCheckedChangeListener(this);
        mSoundNmSwitch.setOnCheckedChangeListener(this);
        mSoundDndSwitch.setOnCheckedChangeListener(this);
        mVibrationSwitch.setOnCheckedChangeListener(this);
        mVibrationChargerSwitch.setOnCheckedChangeListener(this);
        mVibrationNmSwitch.setOnCheckedChangeListener(this);
        mVibrationDndSwitch.setOnCheckedChangeListener(this);
    }
}
