package bribevan.android.watchface.base.activity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;
import bribevan.android.watchface.shared.Const;

/**
 * Settings screen that copies stored preferences into its views and reacts to clicks, switch
 * toggles, throttled value changes and device info arriving.
 */
public class ConfigActivity extends BaseAppFeaturesActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        ValueChangeThrottler.OnValueChangedFinishedListener, App.DeviceInfoReceivedListener {

    @BindView(R.id.enableLostConnSwitch) Switch mLostConnEnableSwitch;
    @BindView(R.id.lostConnWithNotificationSwitch) Switch mLostConnWithNotificationSwitch;
    @BindView(R.id.lostConnVibrationSwitch) Switch mLostConnVibrationSwitch;
    @BindView(R.id.lostConnVibrationNmSwitch) Switch mLostConnVibrationNmSwitch;
    @BindView(R.id.enableQaMiddleSwitch) Switch mEnableQaMiddleSwitch;
    @BindView(R.id.enableTopShortcutSwitch) Switch mEnableTopShortcutSwitch;
    @BindView(R.id.fullHourVibrationSwitch) Switch mFullHourVibrationSwitch;
    @BindView(R.id.fullHourSoundSwitch) Switch mFullHourSoundSwitch;
    @BindView(R.id.enableFullHourSwitch) Switch mFullHourEnableSwitch;
    @BindView(R.id.fitRoundingEnabledSwitch) Switch mFitRoundingEnabledSwitch;
    @BindView(R.id.enableAutoLockSwitch) Switch mEnableAutoLockSwitch;
    @BindView(R.id.fitKeepMeDisconnectedSwitch) Switch mFitKeepMeDisconnectedSwitch;
    @BindView(R.id.enableHandsShadowSwitch) Switch mEnableHandsShadowSwitch;
    @BindView(R.id.enableAnimationSwitch) Switch mEnableAnimationSwitch;
    @BindView(R.id.fullscreenBgSwitch) Switch mFullScreenBgSwitch;
    @BindView(R.id.darkBgColorAmbientSwitch) Switch mDarkBgColorAmbientSwitch;
    @BindView(R.id.appInfoUninstallSwitch) Switch mAppInfoUninstallSwitch;
    @BindView(R.id.soundChargerSwitch) Switch mSoundChargerSwitch;
    @BindView(R.id.languageEnableTranslationSwitch) Switch mLanguageEnableTranslationSwitch;

    @BindView(R.id.ambientBrightnessSeekBar) AppCompatSeekBar mAmbientBrightnessSeekBar;
    @BindView(R.id.nightModeBrightnessAmbientSeekBar) AppCompatSeekBar mNightModeBrightnessAmbientSeekBar;
    @BindView(R.id.nightModeBrightnessSeekBar) AppCompatSeekBar mNightModeBrightnessSeekBar;

    @BindView(R.id.blinkFastRb) RadioButton mBlinkFastRb;
    @BindView(R.id.blinkNormalRb) RadioButton mBlinkNormalRb;
    @BindView(R.id.blinkSlowRb) RadioButton mBlinkSlowRb;
    @BindView(R.id.celsiusRadioButton) RadioButton mCelsiusRb;
    @BindView(R.id.fahrenheitRadioButton) RadioButton mFahrenheitRb;
    @BindView(R.id.metricRadioButton) RadioButton mMetricRb;
    @BindView(R.id.imperialRadioButton) RadioButton mImperialRb;
    @BindView(R.id.launcherType22Rb) RadioButton mLauncherType22Rb;
    @BindView(R.id.launcherType32Rb) RadioButton mLauncherType32Rb;
    @BindView(R.id.locationAutomaticRb) RadioButton mLocationAutomaticRb;
    @BindView(R.id.locationManualRb) RadioButton mLocationManualRb;

    @BindView(R.id.indicatorSizeSpinner) Spinner mIndicatorSizeSpinner;
    @BindView(R.id.intervalSpinner) Spinner mIntervalSpinner;

    @BindView(R.id.languageSupportedTv) TextView mLanguageSupportedTv;

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();

        handleSelected(getAccentViewByIndex(getSelectedAccentColorIndex()), false);
        mFullHourEnableSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_ENABLED", false));
        mFullHourVibrationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED", true));
        mFullHourSoundSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_ENABLED", true));
        mSoundDndSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED", true));
        mSoundNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED", true));
        mSoundChargerSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED", true));
        mVibrationDndSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED", true));
        mVibrationNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED", true));
        mVibrationChargerSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED", true));
        // Runs only after all full-hour sound and vibration switches are set, since it reads their
        // checked state.
        handleSoundVibrationBlockVisibility();

        // This value is read through BaseFitActivity, not straight from Prefs like its neighbours.
        mFitKeepMeDisconnectedSwitch.setChecked(BaseFitActivity.getFitKeepMeDisconnected());
        mLostConnVibrationNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED", true));
        mLostConnVibrationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED", true));

        mLostConnEnableSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_ENABLED", false));
        mLostConnWithNotificationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION", true));
        // Must follow both lost-connection switches above.
        handleLostConnBlockVisibility();

        mShowMarkersAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_MARKERS", true));
        mShowNumbersAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_NUMBERS", true));
        mEnableAutoLockSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AUTO_LOCK_ENABLED", false));
        mShowAutoLockIconSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AUTO_LOCK_ICON_SHOWN", true));
        handleAutoLockView();
        mShowMenuIconAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN", true));
        mShowLeftSideQaIconAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_QA_LEFT_ENABLED", false));
        mShowRightSideQaIconAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_QA_RIGHT_ENABLED", false));

        mEnableQaMiddleSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_QA_MIDDLE_ENABLED", true));
        handleMiddleQaVisibility();
        mEnableTopShortcutSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_TOP_SHORTCUTS", true));
        handleTopShortcutsVisibility();


        mEnableAnimationSwitch.setChecked(Prefs.getBoolean("CONFIG_ENABLE_ANIMATIONS", Const.IS_ANIMATION_ENABLED));
        handleAlertEnableAnimations();

        // Seek bars are zero-based, stored levels start at 1
        int brightness = Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE", 1);
        mNightModeBrightnessSeekBar.setProgress(brightness - 1);
        // Ambient levels default to 11, which puts the seek bar at progress 10. The night-mode
        // default of 1 puts its bar at 0.
        int ambientBrightness = Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT", 11);
        mAmbientBrightnessSeekBar.setProgress(ambientBrightness - 1);
        int ambientBrightnessNm = Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT", 11);
        mNightModeBrightnessAmbientSeekBar.setProgress(ambientBrightnessNm - 1);
        // Called after setProgress so it works from the restored positions.
        setPlusMinus(mNightModeBrightnessSeekBar);
        setPlusMinus(mAmbientBrightnessSeekBar);
        setPlusMinus(mNightModeBrightnessAmbientSeekBar);

        mSmoothSecondSwitch.setChecked(Prefs.getBoolean("CONFIG_SMOOTH_SECOND", Const.DEFAULT_CLASSIC_SMOOTH_SECOND));
        handleNumbersTypeSelected();
        handleMarkerColorTypeSelected();
        handleNumbersColorTypeSelected();
        handleHandOuterColorSelected();

        int type = Prefs.getInt("KEY_CONFIG_LOCATION_TYPE", 1);
        String name = Prefs.getString("KEY_CONFIG_LOCATION_NAME", null);

        // -7.75886604037E11 marks an unset coordinate
        double lat = Prefs.getDouble("KEY_CONFIG_LOCATION_LAT", -7.75886604037E11);
        double lon = Prefs.getDouble("KEY_CONFIG_LOCATION_LON", -7.75886604037E11);
        // The saved location is used only when the name and both coordinates are set. Otherwise
        // automatic is selected. With valid data but a type other than 1 or 2, this method checks
        // neither location button.
        if (!TextUtils.isEmpty(name) &&
                (lat != -7.75886604037E11) &&
                (lon != -7.75886604037E11)) {
            switch (type) {
                case 1:
                    mLocationAutomaticRb.setChecked(true);
                    break;
                case 2:
                    mLocationManualRb.setChecked(true);
                    // Only the manual type puts the saved name back in the query field.
                    mQueryAutoCompleteTv.setText(name);
                    break;
            }
        } else {
            mLocationAutomaticRb.setChecked(true);
        }

        // Runs after a location button is checked, so it acts on the restored type.
        handleLocationTypeSelected();

        handleTimeZoneLabelText(false, null);
        boolean dstIgnored = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_IGNORE_DST", false);
        mTimezoneIgnoreDstSwitch.setChecked(dstIgnored);
        handleShowTimezoneOptions();
        handleShowTimezoneLabel();
        handleEditTimezoneLabel();

        mLanguageEnableTranslationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ENABLE_LOCALIZATION", false));
        handleLanguageEnabled();
        mLanguageSupportedTv.setText(getString(R.string.language_options_currently_supported,Const.getSupportedLanguages(8)));

        handleQaEnabled(2,true);
        handleQaEnabled(3,true);

        mEnableHandsShadowSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ENABLE_HANDS_SHADOW", true));
        mShowDigitalTimeSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_DIGITAL_CLOCK", true));
        // Passes the switch's new state, so the stored default of true shows the time when the key
        // is missing.
        handleShowDigitalTime(mShowDigitalTimeSwitch.isChecked());

        mShowDigitalDateSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_DATE", true));
        handleShowDate(mShowDigitalDateSwitch.isChecked());

        mShowWatchHandsSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_WATCH_HANDS", true));
        mShowSecondsHandSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_SECONDS_HANDS", true));
        handleShowWatchHandSelected();

        mFullScreenBgSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_OUTER_RING", true));
        handleShowOuterRing(mFullScreenBgSwitch.isChecked());
        handleNightModeAutomaticSelected();

        mFitRoundingEnabledSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_FIT_ROUNDING_ENABLED", true));

        //Ambient
        mShowWatchHandsAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS", true));
        handleShowAmbientContrastHandsPanel();

        mShowDigitalDateAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_DATE", true));
        mShowDigitalTimeAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_DIGITAL_CLOCK", true));

        mShowLeftIndicatorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR", true));
        mShowMidIndicatorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR", true));
        mShowRightIndicatorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", true));
        mShowShortcutsAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS", true));
        mDarkBgColorAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_BG_COLOR_DARK", true));


        mShowLeftIndicatorSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_LEFT_INDICATOR", true));
        handleShowIndicator(mShowLeftIndicatorSwitch, mShowLeftIndicatorSwitch.isChecked());
        mShowMidIndicatorSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_MID_INDICATOR", true));
        handleShowIndicator(mShowMidIndicatorSwitch, mShowMidIndicatorSwitch.isChecked());
        mShowRightIndicatorSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_RIGHT_INDICATOR", true));
        handleShowIndicator(mShowRightIndicatorSwitch, mShowRightIndicatorSwitch.isChecked());

        mWatchHandsAmbientContrastSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_CONTRAST_WATCH_HAND", false));

        mRenderNoDataSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED", true));


        mAppInfoUninstallSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_EXTENDED_CUSTOM_RUN", true));

        mPeekCardAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT", false));
        mPeekCardTranslucentSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_PEEK_CARD_TRANSLUCENT", true));

        mPeekCardShortSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_PEEK_CARD_SHORT", true));
        mPeekCardTranslucentAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT", false));


        mShowTouchFeedbackSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK", Const.DEFAULT_ENABLE_TOUCH_FEEDBACK));
        mShowGrayScaleColorBgSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED", true));

        // Launcher type
        switch (Prefs.getInt("KEY_CONFIG_LAUNCHER_MODE", 1)) {
            case 1:
                mLauncherType32Rb.setChecked(true);
                break;
            case 2:
                mLauncherType22Rb.setChecked(true);
                break;
        }

        // Time Size
        long timeSize = Prefs.getInt("KEY_CONFIG_TIME_TEXT_SIZE", 1);
        int timeSizeValue = 0;
        if (timeSize == 2) {
            timeSizeValue = 1;
        } else if (timeSize == 3) {
            timeSizeValue = 2;
        }
        mTimeTextSizeSpinner.setSelection(timeSizeValue, false);

        // Same 1..3 to 0..2 mapping as the normal time size, kept separately for ambient.
        long timeSizeAmbient = Prefs.getInt("KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE", 1);
        int timeSizeValueAmbient = 0;
        if (timeSizeAmbient == 2) {
            timeSizeValueAmbient = 1;
        } else if (timeSizeAmbient == 3) {
            timeSizeValueAmbient = 2;
        }
        mTimeTextSizeAmbientSpinner.setSelection(timeSizeValueAmbient, false);


        // Time Position
        switch (Prefs.getInt("KEY_CONFIG_TIME_POSITION", 1)) {
            case 1:
                mTimeTopRb.setChecked(true);
                break;
            case 2:
                mTimeCenterRb.setChecked(true);
                break;
        }

        //Ambient time Position
        switch (Prefs.getInt("KEY_CONFIG_AMBIENT_TIME_POSITION", 1)) {
            case 1:
                mTimeTopAmbientRb.setChecked(true);
                break;
            case 2:
                mTimeCenterAmbientRb.setChecked(true);
                break;
        }

        // Flash Blink Rate
        switch (Prefs.getInt("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE",500)) {
            case 250:
                mBlinkFastRb.setChecked(true);
                break;
            case 500:
                mBlinkNormalRb.setChecked(true);
                break;
            case 1000:
                mBlinkSlowRb.setChecked(true);
                break;
        }

        // Runs after the ambient switches above are restored.
        handleGrayScaleAmbientColor();

        if (Prefs.getBoolean("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", Const.DEFAULT_UNIT_IN_CELSIUS)) {
            mCelsiusRb.setChecked(true);
        } else {
            mFahrenheitRb.setChecked(true);
        }
        if (Prefs.getBoolean("CONFIG_SPEED_UNIT_IN_METRIC", Const.DEFAULT_SPEED_UNIT_IN_METRIC)) {
            mMetricRb.setChecked(true);
        } else {
            mImperialRb.setChecked(true);
        }

        String[] intervals = getResources().getStringArray(R.array.interval_array);
        // The default is 4 hours, which is 14,400,000 ms. The spinner entry is found by parsing
        // each array string and comparing it with the stored value. If nothing matches, the
        // spinner is left as it is and no interval alert is raised.
        long interval = Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 4 * DateUtils.HOUR_IN_MILLIS);
        for (int i = 0; i < intervals.length; i++) {
            if (convertTimeStringToInt(intervals[i]) == interval) {
                mIntervalSpinner.setSelection(i, false);
                handleAlertWeatherInterval(interval);
                break;
            }
        }


        // Default 0. The loop compares each parsed entry with the stored value. The alert runs
        // only for the entry that matches, and on no match neither selection nor alert happens.
        String[] screenTimes = getResources().getStringArray(R.array.screen_time_array);
        long screenTime = Prefs.getLong("CONFIG_SCREEN_TIME_INTERVAL", 0);
        for (int i = 0; i < screenTimes.length; i++) {
            // Reads the same key and default as screenTime above, so it compares against the same
            // value.
            if (convertScreenTimeStringToInt(screenTimes[i]) == Prefs.getLong("CONFIG_SCREEN_TIME_INTERVAL", 0)) {
                mScreenTimeSpinner.setSelection(i, false);
                handleAlertScreenTime(screenTime);
                break;
            }
        }




        // Only two sizes exist here. A stored 2 selects position 1 and anything else selects
        // position 0.
        long shortcutSize = Prefs.getInt("KEY_CONFIG_SHORTCUT_SIZE", 1);
        int shortcutSizeValue = 0;
        if (shortcutSize == 2) {
            shortcutSizeValue = 1;
        }
        mShortcutSizeSpinner.setSelection(shortcutSizeValue, false);

        // Same two-way mapping as the shortcut size.
        long indicatorSize = Prefs.getInt("KEY_CONFIG_INDICATOR_SIZE", 1);
        int indicatorSizeValue = 0;
        if (indicatorSize == 2) {
            indicatorSizeValue = 1;
        }
        mIndicatorSizeSpinner.setSelection(indicatorSizeValue, false);


        // An empty string stands for no saved tag.
        String lastTag = Prefs.getString("KEY_LAST_LOG_TAG", "");
        handleLastTag(lastTag);

        setShortcutSpinnerSelected(1);
        setShortcutSpinnerSelected(2);

        setTimezoneSpinnerSelected();

        setDateFormatSpinnerSelected();
        setLanguageSelected();

        // These run last, after every switch and spinner above has its restored value.
        setDataForQa();
        setDataForIndicator();
        setDataForLaunchBarSpinners();
    }


    /**
     * GONE rather than INVISIBLE, so the hidden layout takes no space. Must run after the switch's
     * checked state is set, or it shows the layout default.
     */
    private void handleMiddleQaVisibility(){
       if(mEnableQaMiddleSwitch.isChecked()){
           mQaMiddleLayout.setVisibility(View.VISIBLE);
       }else{
           mQaMiddleLayout.setVisibility(View.GONE);
       }
    }

    /**
     * Same rule as the middle quick-action block: GONE frees the space, and it reads the switch at
     * the time of the call.
     */
    private void handleTopShortcutsVisibility(){
        if(mEnableTopShortcutSwitch.isChecked()){
            mTopShortcutLayout.setVisibility(View.VISIBLE);
        }else{
            mTopShortcutLayout.setVisibility(View.GONE);
        }
    }

}
