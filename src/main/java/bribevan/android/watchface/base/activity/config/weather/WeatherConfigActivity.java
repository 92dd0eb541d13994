/*
 * Shows the weather settings screen and keeps four stored settings in step with the user's
 * choices: provider, update interval, temperature unit and speed unit. A tap on an enabled row
 * starts the matching list activity with its own request code. When that activity returns
 * RESULT_OK, onActivityResult converts the returned id into its stored form, updates the row's
 * label through a set helper, and passes key and value to propagateConfigChange.
 * onSetDataFromPrefs fills the same labels from Prefs with the same helpers, so stored values and
 * returned ids must share one encoding.
 */
package bribevan.android.watchface.base.activity.config.weather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.ui.BaseConfigItemLayout;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;
import bribevan.android.watchface.shared.Const;

public class WeatherConfigActivity extends BaseWearConfigActivity implements View.OnClickListener {

    /**
     * These request codes only need to be distinct, so that onActivityResult can tell which list
     * answered.
     */
    private static final int REQUEST_INTERVAL_CODE = 858;
    private static final int REQUEST_PROVIDER_CODE = 859;
    private static final int REQUEST_TEMP_CODE = 860;
    private static final int REQUEST_SPEED_CODE = 861;

    @BindView(R.id.providerConfig)
    TwoLineConfigItemLayout mProviderConfig;

    @BindView(R.id.intervalConfig)
    TwoLineConfigItemLayout mIntervalConfig;

    @BindView(R.id.tempConfig)
    TwoLineConfigItemLayout mTempConfig;

    @BindView(R.id.speedConfig)
    TwoLineConfigItemLayout mSpeedConfig;

    @BindView(R.id.testButton)
    Button mTestButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_weather);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave every setting and label unchanged.
        if (resultCode == Activity.RESULT_OK) {

            int tempInt = getIdFromIntent(data);
            Object tempVal = null;

            boolean refreshServices = false;

            switch (requestCode) {
                case REQUEST_TEMP_CODE:
                    mPrefsKey = "CONFIG_TEMPERATURE_UNIT_IN_CELSIUS";
                    // Id 1 means Celsius; any other id, including 2, stores false.
                    tempVal = tempInt == 1;
                    setTemp((Boolean) tempVal);
                    break;
                case REQUEST_PROVIDER_CODE:
                    mPrefsKey = "KEY_SELECTED_WEATHER_PROVIDER";
                    // Provider ids are stored as returned, 100 or 101, and this is the only case
                    // that also requests a refresh.
                    tempVal = tempInt;
                    setProvider(tempInt);
                    // Start weatherRefreshing
                    refreshServices = true;
                    break;
                case REQUEST_INTERVAL_CODE:
                    // Selected value is in hours, stored in millis
                    if (tempInt != 0) {
                        // Hours become milliseconds, for example 4 * 60 * 60 * 1000 = 14400000;
                        // the largest choice, 24, gives 86400000, which still fits in an int
                        // before being widened to Long.
                        tempInt = tempInt * 60 * 60 * 1000;
                    }
                    tempVal = Long.valueOf(tempInt);
                    mPrefsKey = "CONFIG_WEATHER_UPDATE_INTERVAL";
                    // setTime divides back to hours, so the label comes from the same millisecond
                    // value that is stored.
                    setTime(tempInt);
                    break;
                case REQUEST_SPEED_CODE:
                    mPrefsKey = "CONFIG_SPEED_UNIT_IN_METRIC";
                    tempVal = tempInt == 1;
                    setSpeed((Boolean) tempVal);
                    break;
            }

            propagateConfigChange(mPrefsKey, tempVal);
            if (refreshServices) {
                // Sent only after a provider change, and after propagateConfigChange has been
                // called for it.
                propagateConfigChangeOnWatchOnly("ACTION_WEAR_WEATHER_REFRESH_LOCAL", true);
            }
        }
    }

    @OnClick({R.id.intervalConfig, R.id.providerConfig, R.id.tempConfig, R.id.speedConfig, R.id.testButton})
    @Override
    public void onClick(View v) {

        boolean enabled = true;

        // A view that is not a BaseConfigItemLayout, such as the test Button, is always treated as
        // enabled.
        if (v instanceof BaseConfigItemLayout) {
            enabled = !((BaseConfigItemLayout) v).isDisabled();
        }

        if (enabled) {
            switch (v.getId()) {
                case R.id.testButton:
                    // Triggers a weather refresh on the watch without changing any stored setting.
                    propagateConfigChangeOnWatchOnly("ACTION_WEAR_WEATHER_REFRESH_LOCAL", true);
                    break;
                case R.id.providerConfig:
                    // Each list opens with its own request code, which onActivityResult later uses
                    // to choose the preference key and conversion.
                    runPostDelayedActivity(ProviderConfigListActivity.class, 0, true, REQUEST_PROVIDER_CODE);
                    break;
                case R.id.intervalConfig:
                    runPostDelayedActivity(IntervalTimeConfigListActivity.class, 0, true, REQUEST_INTERVAL_CODE);
                    break;
                case R.id.tempConfig:
                    runPostDelayedActivity(TempConfigListActivity.class, 0, true, REQUEST_TEMP_CODE);
                    break;
                case R.id.speedConfig:
                    runPostDelayedActivity(SpeedConfigListActivity.class, 0, true, REQUEST_SPEED_CODE);
                    break;
            }
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        setProvider(Prefs.getInt("KEY_SELECTED_WEATHER_PROVIDER", 101));
        // The default 14400000 ms divides to 4 hours in setTime, so the 4-hour label shows until
        // another interval is stored; the stored long is narrowed to int, which holds every
        // offered interval.
        setTime((int) Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 14400000L));
        setTemp(Prefs.getBoolean("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", Const.DEFAULT_UNIT_IN_CELSIUS));
        setSpeed(Prefs.getBoolean("CONFIG_SPEED_UNIT_IN_METRIC", Const.DEFAULT_SPEED_UNIT_IN_METRIC));
    }

    @Override
    protected void handlePremiumState(boolean unlocked) {
        super.handlePremiumState(unlocked);

        // Only the provider and interval rows receive the premium state; the unit rows are left as
        // they are.
        mProviderConfig.isPremiumUnlocked(unlocked);
        mIntervalConfig.isPremiumUnlocked(unlocked);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
    }

    private void setProvider(int id) {

        String desc = null;
        switch (id) {
            case 100:
                desc = getString(R.string.provider_open_weather);
                break;
            case 101:
                desc = getString(R.string.provider_yr);
                break;
        }

        // An id other than 100 or 101 leaves desc null, so the row keeps its previous label.
        if (!TextUtils.isEmpty(desc)) {
            mProviderConfig.setDesc(desc);
        }
    }

    private void setTime(int mills) {

        String desc = null;

        if (mills != 0) {
            // Converts milliseconds back to hours, for example 7200000 / 3600000 = 2; a value of
            // 0, like any value that is not one of the six offered hours, leaves the label
            // unchanged.
            mills = mills / (60 * 60 * 1000);
        }

        switch (mills) {
            case 1:
                desc = getString(R.string.hour_1);
                break;
            case 2:
                desc = getString(R.string.hour_2);
                break;
            case 4:
                desc = getString(R.string.hour_4);
                break;
            case 8:
                desc = getString(R.string.hour_8);
                break;
            case 12:
                desc = getString(R.string.hour_12);
                break;
            case 24:
                desc = getString(R.string.hour_24);
                break;
        }

        if (!TextUtils.isEmpty(desc)) {
            mIntervalConfig.setDesc(desc);
        }
    }

    private void setSpeed(boolean isMetric) {
        // Chooses between two fixed strings; the empty check only skips a resource that resolves
        // to empty text.
        String desc = getString(isMetric ? R.string.unit_speed_metric : R.string.unit_speed_imperial);

        if (!TextUtils.isEmpty(desc)) {
            mSpeedConfig.setDesc(desc);
        }
    }


    private void setTemp(boolean isCelsius) {
        String desc = getString(isCelsius ? R.string.unit_temp_celsius : R.string.unit_temp_fahrenheit);

        if (!TextUtils.isEmpty(desc)) {
            mTempConfig.setDesc(desc);
        }
    }
}
