/*
 * Shows the "other" settings screen. It mirrors stored preferences into five switches and five
 * description rows, and sends each change through propagateConfigChange. A tap on a description
 * row starts a list activity with its own request code. onActivityResult maps that code back to a
 * preference key, refreshes the row's description and stores the returned id.
 * onHandleFeatureVisibility shows or hides options and relabels the outer ring switch according to
 * the watch face id.
 */
package bribevan.android.watchface.base.activity.config.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.DateFormatItem;

import java.util.List;

public class PremiumOtherConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.keepScreenAwakeConfig)
    TwoLineConfigItemLayout mKeepScreenAwakeConfig;

    @BindView(R.id.dateFormatConfig)
    TwoLineConfigItemLayout mDateFormatConfig;

    @BindView(R.id.launcherModeConfig)
    TwoLineConfigItemLayout mLauncherModeConfig;

    @BindView(R.id.flashLightConfig)
    TwoLineConfigItemLayout mFlashLightConfig;

    @BindView(R.id.dateTextSizeConfig)
    TwoLineConfigItemLayout mDateTextSizeConfig;

    @BindView(R.id.fitRoundingSwitch)
    Switch mFitRoundingSwitch;

    @BindView(R.id.appInfoSwitch)
    Switch mAppInfoSwitch;

    @BindView(R.id.smoothSecondSwitch)
    Switch mSmoothSecondSwitch;

    @BindView(R.id.animationEnabledSwitch)
    Switch mAnimationEnabledSwitch;

    @BindView(R.id.blackOuterRingSwitch)
    Switch mBlackOuterRingSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_premium_other);
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled picker leaves both the description
     * and the stored value unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            getKeyFromIntent(data);
            // The id is the value the picker returned; for the launcher picker it is 1 or 2.
            int id = getIdFromIntent(data);
            Number valToSet = null;

            switch (requestCode) {
                case Const.ACTIVITY_RESULT_PREMIUM_OTHER_FLASHLIGHT:
                    // mPrefsKey is an inherited field; each case overwrites it with the key that
                    // propagateConfigChange receives below.
                    mPrefsKey = "KEY_CONFIG_FLASH_LIGHT_BLINK_RATE";
                    setSpeedDescByVal(mFlashLightConfig, id);
                    valToSet = id;
                    break;

                case Const.ACTIVITY_RESULT_PREMIUM_OTHER_LAUNCHER_MODE:
                    mPrefsKey = "KEY_CONFIG_LAUNCHER_MODE";
                    setLMDesc(mLauncherModeConfig, id);
                    valToSet = id;
                    break;

                case Const.ACTIVITY_RESULT_PREMIUM_OTHER_DATE_FORMAT:
                    mPrefsKey = "KEY_CONFIG_DATE_FORMAT";
                    setDateFormat(id);
                    valToSet = id;
                    break;

                case Const.ACTIVITY_RESULT_PREMIUM_OTHER_KEEP_SCREEN:
                    // the screen time interval is stored in milliseconds
                    if (id != 0) {
                        id = id * 1000;
                    }
                    // Stored as a long, unlike the other cases, which store the plain int. For
                    // example, id 10 becomes 10000 and is saved as 10000L. setTime then divides by
                    // 1000 again to pick the label.
                    valToSet = (long) id;
                    mPrefsKey = "CONFIG_SCREEN_TIME_INTERVAL";
                    setTime(id);
                    break;

                case Const.ACTIVITY_RESULT_PREMIUM_OTHER_DATE_TEXT_SIZE:
                    mPrefsKey = "KEY_CONFIG_DATE_TEXT_SIZE";
                    setSizeDesc(mDateTextSizeConfig, id);
                    valToSet = id;
                    break;

            }
            // Runs once after the switch, so every handled case both updates the UI and propagates
            // its own key and value.
            propagateConfigChange(mPrefsKey, valToSet);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton == mFitRoundingSwitch) {
            propagateConfigChange("KEY_CONFIG_FIT_ROUNDING_ENABLED", mFitRoundingSwitch.isChecked());

        } else if (compoundButton == mAppInfoSwitch) {
            propagateConfigChange("KEY_CONFIG_EXTENDED_CUSTOM_RUN", mAppInfoSwitch.isChecked());

        } else if (compoundButton == mSmoothSecondSwitch){
            propagateConfigChange("CONFIG_SMOOTH_SECOND", mSmoothSecondSwitch.isChecked());

        } else if (compoundButton == mAnimationEnabledSwitch) {
            propagateConfigChange("CONFIG_ENABLE_ANIMATIONS", mAnimationEnabledSwitch.isChecked());

        } else if (compoundButton == mBlackOuterRingSwitch) {
            propagateConfigChange("KEY_CONFIG_SHOW_OUTER_RING", mBlackOuterRingSwitch.isChecked());

        }
    }

    /**
     * Each row starts its list activity with a distinct request code. onActivityResult switches on
     * that code to learn which setting came back.
     */
    @OnClick({R.id.flashLightConfig, R.id.dateFormatConfig, R.id.dateTextSizeConfig, R.id.keepScreenAwakeConfig, R.id.launcherModeConfig})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flashLightConfig:
                runPostDelayedActivity(FlashlightRateConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_PREMIUM_OTHER_FLASHLIGHT);
                break;

            case R.id.dateFormatConfig:
                runPostDelayedActivity(DateFormatConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_PREMIUM_OTHER_DATE_FORMAT);
                break;

            case R.id.dateTextSizeConfig:
                runPostDelayedActivity(DateTextSizeConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_PREMIUM_OTHER_DATE_TEXT_SIZE);
                break;

            case R.id.keepScreenAwakeConfig:
                runPostDelayedActivity(ScreenTimeConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_PREMIUM_OTHER_KEEP_SCREEN);
                break;

            case R.id.launcherModeConfig:
                runPostDelayedActivity(LauncherModeConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_PREMIUM_OTHER_LAUNCHER_MODE);
                break;
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        // Defaults used when a key was never written: three switches default to true, and two take
        // their defaults from Const.
        mFitRoundingSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FIT_ROUNDING_ENABLED", true));
        mAppInfoSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_EXTENDED_CUSTOM_RUN", true));
        mSmoothSecondSwitch.setChecked(Prefs.getBoolean("CONFIG_SMOOTH_SECOND", Const.DEFAULT_CLASSIC_SMOOTH_SECOND));
        mAnimationEnabledSwitch.setChecked(Prefs.getBoolean("CONFIG_ENABLE_ANIMATIONS", Const.IS_ANIMATION_ENABLED));
        mBlackOuterRingSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_OUTER_RING", true));

        // The interval is stored in milliseconds as a long and narrowed to int here. setTime
        // converts it back to seconds, so a stored 5000 shows the time_5 label.
        setTime((int) Prefs.getLong("CONFIG_SCREEN_TIME_INTERVAL", 0));
        setDateFormat(Prefs.getInt("KEY_CONFIG_DATE_FORMAT", 1));
        setLMDesc(mLauncherModeConfig, Prefs.getInt("KEY_CONFIG_LAUNCHER_MODE", 1));
        // The blink rate default of 500 is passed to getRate as it is. The other rows start from
        // 1, which matches the first launcher and date entries.
        setSpeedDescByVal(mFlashLightConfig, Prefs.getInt("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 500));
        setSizeDesc(mDateTextSizeConfig, Prefs.getInt("KEY_CONFIG_DATE_TEXT_SIZE", 1));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        mFitRoundingSwitch.setOnCheckedChangeListener(this);
        mAppInfoSwitch.setOnCheckedChangeListener(this);
        mSmoothSecondSwitch.setOnCheckedChangeListener(this);
        mAnimationEnabledSwitch.setOnCheckedChangeListener(this);
        mBlackOuterRingSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onHandleFeatureVisibility(int watchFaceId) {
        super.onHandleFeatureVisibility(watchFaceId);
        int showSmoothSecOption = View.VISIBLE;
        int showAnimationOption = View.GONE;
        int showRingOption = View.GONE;
        int showDateTextSizeOption = View.GONE;
        String outerRingText = getString(R.string.config_other_black_outer_ring);

        switch (watchFaceId) {
            case 7:
                showDateTextSizeOption = View.VISIBLE;
                showSmoothSecOption = View.GONE;
                break;

            case 8:
                showRingOption = View.VISIBLE;
                showAnimationOption = View.VISIBLE;
                break;

            case 10:
                outerRingText = getString(R.string.config_other_outer_ring);
                showRingOption = View.VISIBLE;
                showSmoothSecOption = View.GONE;
                break;

            case 11:
            // Faces 11, 12 and 13 share one branch through fall-through and only hide the smooth
            // second switch.
            case 12:
            case 13:
                showSmoothSecOption = View.GONE;
                break;
        }

        mSmoothSecondSwitch.setVisibility(showSmoothSecOption);
        mAnimationEnabledSwitch.setVisibility(showAnimationOption);
        mBlackOuterRingSwitch.setVisibility(showRingOption);
        mDateTextSizeConfig.setVisibility(showDateTextSizeOption);
        // The label is set every time, so a face other than 10 puts the black outer ring text
        // back.
        mBlackOuterRingSwitch.setText(outerRingText);
    }

    /** SETTERS */

    private void setSizeDesc(TwoLineConfigItemLayout config, int size) {
        // A null row is skipped; the text comes from getSize for the given size.
        if (config != null) {
            config.setDesc(getSize(size));
        }
    }

    private void setSpeedDescByVal(TwoLineConfigItemLayout config, int val) {
        if (config != null) {
            config.setDesc(getRate(val));
        }
    }

    /**
     * Only values 1 and 2 have a label. Any other value leaves the row's current description in
     * place, because desc stays null and the isEmpty check skips it.
     */
    private void setLMDesc(TwoLineConfigItemLayout layoutToSet, int valId) {
        if (layoutToSet != null) {
            String desc = null;
            switch (valId) {
                case 1:
                    desc = getString(R.string.config_other_launcher_grid_32);
                    break;
                case 2:
                    desc = getString(R.string.config_other_launcher_grid_22);
                    break;
            }
            if (!TextUtils.isEmpty(desc)) {
                layoutToSet.setDesc(desc);
            }
        }
    }

    private void setDateFormat(int format) {
        // Linear search of the short format list for the first non-null entry whose id equals
        // format. If nothing matches, formatToApply stays null and the row keeps its old text.
        List<DateFormatItem> items = Const.getDateFormatShortList();
        String formatToApply = null;
        for (int i = 0; i < items.size(); i++) {
            DateFormatItem item = items.get(i);
            if (item != null) {
                if (item.getId() == format) {
                    formatToApply = item.getDateExample();
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(formatToApply)) {
            // Unlike the other setters, there is no null check on the row here.
            mDateFormatConfig.setDesc(formatToApply);
        }
    }

    private void setTime(int timeInterval) {
        // Converts milliseconds to seconds with integer division, so 7500 becomes 7. Zero is left
        // as it is and selects the time_0 label.
        if (timeInterval != 0) {
            timeInterval = timeInterval / 1000;
        }
        String timeIntDesc = null;
        // Only 0, 5, 7, 10, 15, 20 and 25 seconds have labels. Any other interval leaves the row's
        // description unchanged.
        switch (timeInterval) {
            case 0:
                timeIntDesc = getString(R.string.time_0);
                break;
            case 5:
                timeIntDesc = getString(R.string.time_5);
                break;
            case 7:
                timeIntDesc = getString(R.string.time_7);
                break;
            case 10:
                timeIntDesc = getString(R.string.time_10);
                break;
            case 15:
                timeIntDesc = getString(R.string.time_15);
                break;
            case 20:
                timeIntDesc = getString(R.string.time_20);
                break;
            case 25:
                timeIntDesc = getString(R.string.time_25);
                break;
        }
        if (!TextUtils.isEmpty(timeIntDesc)) {
            mKeepScreenAwakeConfig.setDesc(timeIntDesc);
        }
    }

}
