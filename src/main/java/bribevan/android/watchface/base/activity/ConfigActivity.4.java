package bribevan.android.watchface.base.activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;

/**
 * Settings screen for the watch face. One onCheckedChanged handler in this class serves every
 * switch and radio button registered below. The class also takes value-change callbacks from
 * ValueChangeThrottler and device-info callbacks from App.
 */
public class ConfigActivity extends BaseAppFeaturesActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ValueChangeThrottler.OnValueChangedFinishedListener,
        App.DeviceInfoReceivedListener {

    /*******
     * View
     *******/
    @BindView(R.id.celsiusRadioButton)
    RadioButton mCelsiusRb;
    @BindView(R.id.fahrenheitRadioButton)
    RadioButton mFahrenheitRb;
    @BindView(R.id.metricRadioButton)
    RadioButton mMetricRb;
    @BindView(R.id.imperialRadioButton)
    RadioButton mImperialRb;
    @BindView(R.id.handBlackRb)
    RadioButton mHandBlackRb;
    @BindView(R.id.handWhiteRb)
    RadioButton mHandWhiteRb;
    @BindView(R.id.handAccentRb)
    RadioButton mHandAccentRb;
    @BindView(R.id.launcherType22Rb)
    RadioButton mLauncherType22Rb;
    @BindView(R.id.handOuterDKGrayRb)
    RadioButton mHandOuterDKGrayRb;
    @BindView(R.id.handOuterLTGrayRb)
    RadioButton mHandOuterLTGrayRb;
    @BindView(R.id.handOuterWhiteRb)
    RadioButton mHandOuterWhiteRb;
    @BindView(R.id.blinkNormalRb)
    RadioButton mBlinkNormalRb;
    @BindView(R.id.blinkFastRb)
    RadioButton mBlinkFastRb;
    @BindView(R.id.blinkSlowRb)
    RadioButton mBlinkSlowRb;

    @BindView(R.id.darkBgColorAmbientSwitch)
    Switch mDarkBgColorAmbientSwitch;
    @BindView(R.id.enableHandsShadowSwitch)
    Switch mEnableHandsShadowSwitch;
    @BindView(R.id.automaticNightModeSwitch)
    Switch mAutomaticNightModeSwitch;
    @BindView(R.id.brightnessSwitch)
    Switch mBrightnessSwitch;
    @BindView(R.id.enableQaRightSwitch)
    Switch mEnableQaRightSwitch;
    @BindView(R.id.enableQaLeftSwitch)
    Switch mEnableQaLeftSwitch;
    @BindView(R.id.languageEnableTranslationSwitch)
    Switch mLanguageEnableTranslationSwitch;
    @BindView(R.id.enableAnimationSwitch)
    Switch mEnableAnimationSwitch;
    @BindView(R.id.fullscreenBgSwitch)
    Switch mFullScreenBgSwitch;
    @BindView(R.id.fitRoundingEnabledSwitch)
    Switch mFitRoundingEnabledSwitch;
    @BindView(R.id.appInfoUninstallSwitch)
    Switch mAppInfoUninstallSwitch;
    @BindView(R.id.enableFullHourSwitch)
    Switch mFullHourEnableSwitch;
    @BindView(R.id.fullHourSoundSwitch)
    Switch mFullHourSoundSwitch;
    @BindView(R.id.fullHourVibrationSwitch)
    Switch mFullHourVibrationSwitch;
    @BindView(R.id.fitKeepMeDisconnectedSwitch)
    Switch mFitKeepMeDisconnectedSwitch;
    @BindView(R.id.enableTopShortcutSwitch)
    Switch mEnableTopShortcutSwitch;
    @BindView(R.id.enableQaMiddleSwitch)
    Switch mEnableQaMiddleSwitch;
    @BindView(R.id.enableAutoLockSwitch)
    Switch mEnableAutoLockSwitch;

    @BindView(R.id.indicatorSizeSpinner)
    Spinner mIndicatorSizeSpinner;
    @BindView(R.id.languageSpinner)
    Spinner mLanguageSpinner;
    @BindView(R.id.dateFormatSpinner)
    Spinner mDateFormatSpinner;
    @BindView(R.id.intervalSpinner)
    Spinner mIntervalSpinner;

    @BindView(R.id.ambientBrightnessSeekBar)
    AppCompatSeekBar mAmbientBrightnessSeekBar;

    /**
     * Calls super first, then sets up the color picker. After that it wires seek bars, spinners,
     * the timezone label field and the checked-change handlers. Every listener writes to config,
     * so views set up after this point cause writes when their values change.
     */
    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        initColorPicker();
        mAmbientBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic setProgress calls are also converted and
                // written back to config. The stored value is the converted level, not the raw
                // progress.
                int level = getBrightnessLevelByProgress(progress);
                updateConfigData("KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT", level);
                setPlusMinus(mAmbientBrightnessSeekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Night-mode brightness uses its own key. The value is converted the same way as ambient
        // brightness before storing.
        mNightModeBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int level = getBrightnessLevelByProgress(progress);
                updateConfigData("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE", level);
                setPlusMinus(mNightModeBrightnessSeekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Night-mode ambient brightness is stored under a third key, using the same conversion.
        mNightModeBrightnessAmbientSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int level = getBrightnessLevelByProgress(progress);
                updateConfigData("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT", level);
                setPlusMinus(mNightModeBrightnessAmbientSeekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Spinners report a selection on their own after layout as well as on user choice. Each
        // listener below can therefore write its current position back to config without user
        // input.
        mLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLanguageSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mDateFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleDateFormatSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mTimeZoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleTimeZoneSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Each shortcut spinner passes its fixed slot number, 1 or 2, along with the chosen
        // position.
        mShorcutSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleShortcutSelected(1, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mShorcutSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleShortcutSelected(2, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mIntervalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the interval adapter holds Strings. Any other item type throws
                // ClassCastException.
                String val = (String) parent.getItemAtPosition(position);
                long intVal = convertTimeStringToInt(val);
                // A converted value of 0 is not stored, so the previous interval stays in config.
                // The alert handler still runs with 0.
                if (intVal != 0) {
                    updateConfigData("CONFIG_WEATHER_UPDATE_INTERVAL", intVal);
                }
                handleAlertWeatherInterval(intVal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mIndicatorSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 stores 1 and position 1 stores 2. Any other position keeps the
                // initial 1. Value is never below 1, so the check below always passes.
                int value = 1;
                switch (position) {
                    case 0 -> value = 1;
                    case 1 -> value = 2;
                }
                if (value > 0) {
                    updateConfigData("KEY_CONFIG_INDICATOR_SIZE", value);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mShortcutSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same mapping as the indicator size: positions 0 and 1 map to 1 and 2, anything
                // else stays 1.
                int value = 1;
                switch (position) {
                    case 0 -> value = 1;
                    case 1 -> value = 2;
                }
                if (value > 0) {
                    updateConfigData("KEY_CONFIG_SHORTCUT_SIZE", value);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mTimeTextSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The -1 start value never survives, because the default branch sets 1. Positions
                // 0 to 2 map to 1 to 3, and any later position falls back to 1. The check below
                // therefore always passes.
                int value = -1;
                switch (position) {
                    case 0 -> value = 1;
                    case 1 -> value = 2;
                    case 2 -> value = 3;
                    default -> value = 1;
                }
                if (value > 0) {
                    updateConfigData("KEY_CONFIG_TIME_TEXT_SIZE", value);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mTimeTextSizeAmbientSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same mapping as the time text size: positions 0 to 2 map to 1 to 3, and anything
                // else maps to 1.
                int value = -1;
                switch (position) {
                    case 0 -> value = 1;
                    case 1 -> value = 2;
                    case 2 -> value = 3;
                    default -> value = 1;
                }
                if (value > 0) {
                    updateConfigData("KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE", value);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mScreenTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String val = (String) parent.getItemAtPosition(position);
                long intVal = convertScreenTimeStringToInt(val);
                // Unlike the weather interval, the converted value is stored even when it is 0.
                updateConfigData("CONFIG_SCREEN_TIME_INTERVAL", intVal);
                handleAlertScreenTime(intVal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mTimezoneLabelEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The label is always reported as valid; no check is made on its content.
                final boolean valid = true;
                // A null or empty editable is passed on as "", never as null.
                handleTimeZoneLabelText(valid, !TextUtils.isEmpty(editable) ? editable.toString() : "");
            }
        });
        hexTextWatcher(true);
        // Every switch and radio button shares this activity's onCheckedChanged. A newly added
        // control needs a line here, or its changes are not handled.
        mSmoothSecondSwitch.setOnCheckedChangeListener(this);
        mCelsiusRb.setOnCheckedChangeListener(this);
        mFahrenheitRb.setOnCheckedChangeListener(this);
        mMetricRb.setOnCheckedChangeListener(this);
        mImperialRb.setOnCheckedChangeListener(this);
        mShowLeftIndicatorSwitch.setOnCheckedChangeListener(this);
        mShowMidIndicatorSwitch.setOnCheckedChangeListener(this);
        mShowRightIndicatorSwitch.setOnCheckedChangeListener(this);
        mShowGrayScaleColorBgSwitch.setOnCheckedChangeListener(this);
        mShowTouchFeedbackSwitch.setOnCheckedChangeListener(this);
        mNumbersHourRb.setOnCheckedChangeListener(this);
        mNumbersMinuteRb.setOnCheckedChangeListener(this);
        mNumbersPureRb.setOnCheckedChangeListener(this);
        mHandBlackRb.setOnCheckedChangeListener(this);
        mHandWhiteRb.setOnCheckedChangeListener(this);
        mHandAccentRb.setOnCheckedChangeListener(this);
        mPeekCardAmbientSwitch.setOnCheckedChangeListener(this);
        mPeekCardShortSwitch.setOnCheckedChangeListener(this);
        mPeekCardTranslucentSwitch.setOnCheckedChangeListener(this);
        mPeekCardTranslucentAmbientSwitch.setOnCheckedChangeListener(this);
        mLauncherType22Rb.setOnCheckedChangeListener(this);
        mLauncherType32Rb.setOnCheckedChangeListener(this);
        mLocationAutomaticRb.setOnCheckedChangeListener(this);
        mLocationManualRb.setOnCheckedChangeListener(this);
        mShowDigitalTimeSwitch.setOnCheckedChangeListener(this);
        mShowDigitalDateSwitch.setOnCheckedChangeListener(this);
        mEnableHandsShadowSwitch.setOnCheckedChangeListener(this);
        mMarkerWhiteRb.setOnCheckedChangeListener(this);
        mMarkerAccentRb.setOnCheckedChangeListener(this);
        mSecondsWhiteRb.setOnCheckedChangeListener(this);
        mSecondsAccentRb.setOnCheckedChangeListener(this);
        mHandOuterDKGrayRb.setOnCheckedChangeListener(this);
        mHandOuterLTGrayRb.setOnCheckedChangeListener(this);
        mHandOuterWhiteRb.setOnCheckedChangeListener(this);
        mNumbersAccentRb.setOnCheckedChangeListener(this);
        mNumbersWhiteRb.setOnCheckedChangeListener(this);
        mVersionTv.setText("1.37");
        mTimeTopRb.setOnCheckedChangeListener(this);
        mShowWatchHandsSwitch.setOnCheckedChangeListener(this);
        mTimeCenterRb.setOnCheckedChangeListener(this);
        mShowWatchHandsAmbientSwitch.setOnCheckedChangeListener(this);
        mShowDigitalDateAmbientSwitch.setOnCheckedChangeListener(this);
        mShowDigitalTimeAmbientSwitch.setOnCheckedChangeListener(this);
        mShowLeftIndicatorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowMidIndicatorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowRightIndicatorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowShortcutsAmbientSwitch.setOnCheckedChangeListener(this);
        mTimeTopAmbientRb.setOnCheckedChangeListener(this);
        mTimeCenterAmbientRb.setOnCheckedChangeListener(this);
        mAutomaticNightModeSwitch.setOnCheckedChangeListener(this);
        mBrightnessSwitch.setOnCheckedChangeListener(this);
        mBlinkNormalRb.setOnCheckedChangeListener(this);
        mBlinkFastRb.setOnCheckedChangeListener(this);
        mBlinkSlowRb.setOnCheckedChangeListener(this);
        mMarkerStyle2Rb.setOnCheckedChangeListener(this);
        mMarkerStyle1Rb.setOnCheckedChangeListener(this);
        mMarkerStyle4Rb.setOnCheckedChangeListener(this);
        mMarkerStyle3Rb.setOnCheckedChangeListener(this);
        mMarkerStyleHideRb.setOnCheckedChangeListener(this);
        mTimezoneEnableForDigitalTimeSwitch.setOnCheckedChangeListener(this);
        mTimezoneShowLabelSwitch.setOnCheckedChangeListener(this);
        mTimezoneEditLabelSwitch.setOnCheckedChangeListener(this);
        mTimezoneIgnoreDstSwitch.setOnCheckedChangeListener(this);
        mEnableQaRightSwitch.setOnCheckedChangeListener(this);
        mEnableQaLeftSwitch.setOnCheckedChangeListener(this);
        mLanguageEnableTranslationSwitch.setOnCheckedChangeListener(this);
        mEnableAnimationSwitch.setOnCheckedChangeListener(this);
        mDarkBgColorAmbientSwitch.setOnCheckedChangeListener(this);
        mShowSecondsHandSwitch.setOnCheckedChangeListener(this);
        mFullScreenBgSwitch.setOnCheckedChangeListener(this);
        mFitRoundingEnabledSwitch.setOnCheckedChangeListener(this);
        mWatchHandsAmbientContrastSwitch.setOnCheckedChangeListener(this);
        mRenderNoDataSwitch.setOnCheckedChangeListener(this);
        mAppInfoUninstallSwitch.setOnCheckedChangeListener(this);
        mFullHourEnableSwitch.setOnCheckedChangeListener(this);
        mFullHourSoundSwitch.setOnCheckedChangeListener(this);
        mFullHourVibrationSwitch.setOnCheckedChangeListener(this);
        mSoundDndSwitch.setOnCheckedChangeListener(this);
        mSoundNmSwitch.setOnCheckedChangeListener(this);
        mSoundChargerSwitch.setOnCheckedChangeListener(this);
        mVibrationDndSwitch.setOnCheckedChangeListener(this);
        mVibrationNmSwitch.setOnCheckedChangeListener(this);
        mVibrationChargerSwitch.setOnCheckedChangeListener(this);
        mFitKeepMeDisconnectedSwitch.setOnCheckedChangeListener(this);
        mLostConnVibrationNmSwitch.setOnCheckedChangeListener(this);
        mLostConnVibrationSwitch.setOnCheckedChangeListener(this);
        mLostConnEnableSwitch.setOnCheckedChangeListener(this);
        mLostConnWithNotificationSwitch.setOnCheckedChangeListener(this);
        mEnableTopShortcutSwitch.setOnCheckedChangeListener(this);
        mEnableQaMiddleSwitch.setOnCheckedChangeListener(this);
        mEnableAutoLockSwitch.setOnCheckedChangeListener(this);
        // Registers this activity with the App instance to receive device info.
        App.getInstance().setDeviceInfoReceivedListener(this);
        mShowLeftSideQaIconAmbientSwitch.setOnCheckedChangeListener(this);
        mShowRightSideQaIconAmbientSwitch.setOnCheckedChangeListener(this);
        mShowMenuIconAmbientSwitch.setOnCheckedChangeListener(this);
        mShowAutoLockIconSwitch.setOnCheckedChangeListener(this);
        mShowNumbersAmbientSwitch.setOnCheckedChangeListener(this);
        mShowMarkersAmbientSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Order matters here. The SV bar is attached before setColor so it shows the starting color.
     * The old center color is copied after setColor, so the saved accent appears as the previous
     * color. The listener is attached last, so the initial setColor never reaches setColors or the
     * throttler.
     */
    private void initColorPicker() {
        mColorPicker.addSVBar(mSVBar);
        mColorPicker.setColor(getAccentColor());
        // Takes the color the picker now holds, not the raw preference, so both halves of the
        // center show the same value at start.
        mColorPicker.setOldCenterColor(mColorPicker.getColor());
        initColorPickerListener();
    }

    @Override
    protected void initColorPickerListener() {
        super.initColorPickerListener();
        // The null check lets this run even when the picker is not bound.
        if (mColorPicker != null) {
            mColorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    Log.d("H_WF", "OnColorChangedListener");
                    // Every intermediate color during a drag is recorded as the throttler's latest
                    // value. setColors still applies each one right away.
                    mColorValueChangedThrottler.setLastIntValue(color);
                    setColors(color);
                }
            });
        }
    }

    @Override
    protected void removeColorPickerListener() {
        super.removeColorPickerListener();
        if (mColorPicker != null) {
            // Clearing the listener stops later picker changes from reaching setColors or the
            // throttler.
            mColorPicker.setOnColorChangedListener(null);
        }
    }

    /**
     * Reads the stored accent color once, then serves the cached field. A preference changed after
     * the first call is not picked up here. With nothing stored, the accent defaults to white.
     */
    private int getAccentColor() {
        if (!mIsAccentColorSet) {
            mAccentColor = Prefs.getInt("CONFIG_ACCENT_COLOR", Color.WHITE);
            mIsAccentColorSet = true;
        }
        return mAccentColor;
    }
}
