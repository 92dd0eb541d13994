package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;

/**
 * Configuration screen for the watch face. Each handler keeps one group of views in step with a
 * switch state or a stored preference, and the premium callback enables or disables the paid
 * controls.
 */
public class ConfigActivity extends BaseAppFeaturesActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, ValueChangeThrottler.OnValueChangedFinishedListener, App.DeviceInfoReceivedListener {
    @BindView(R.id.amPmTv)
    TextView mAmPmTv;
    @BindView(R.id.autoLockIconIv)
    ImageView mAutoLockIconIv;
    @BindView(R.id.automaticNightModeLayout)
    RelativeLayout mAutomaticNightModeLayout;
    @BindView(R.id.automaticNightModeSwitch)
    Switch mAutomaticNightModeSwitch;
    @BindView(R.id.brightnessSwitch)
    Switch mBrightnessSwitch;
    @BindView(R.id.enableAutoLockSwitch)
    Switch mEnableAutoLockSwitch;
    @BindView(R.id.enableQaLeftSwitch)
    Switch mEnableQaLeftSwitch;
    @BindView(R.id.enableQaRightSwitch)
    Switch mEnableQaRightSwitch;
    @BindView(R.id.handAccentIv)
    ImageView mHandAccentIv;
    @BindView(R.id.handInnerColorLayout)
    RelativeLayout mHandInnerColorLayout;
    @BindView(R.id.handIv)
    ImageView mHandIv;
    @BindView(R.id.handOuterColorLayout)
    RelativeLayout mHandOuterColorLayout;
    @BindView(R.id.leftQaIconLayout)
    RelativeLayout mLeftQaIconLayout;
    @BindView(R.id.leftQaLayout)
    LinearLayout mLeftQaLayout;
    @BindView(R.id.midCircle)
    ImageView mMidCircle;
    @BindView(R.id.midSecondCircle)
    ImageView mMidSecondCircle;
    @BindView(R.id.nightModeBrightnessLayout)
    LinearLayout mNightModeBrightnessLayout;
    @BindView(R.id.nightModeFromBtn)
    AppCompatButton mNightModeFromBtn;
    @BindView(R.id.nightModeToBtn)
    AppCompatButton mNightModeToBtn;
    @BindView(R.id.previewFake)
    ImageView mPreviewFakeImageView;
    @BindView(R.id.previewImage)
    ImageView mPreviewImage;
    @BindView(R.id.rightQaIconLayout)
    RelativeLayout mRightQaIconLayout;
    @BindView(R.id.rightQaLayout)
    LinearLayout mRightQaLayout;
    @BindView(R.id.secondHandLayout)
    RelativeLayout mSecondHandLayout;
    @BindView(R.id.secondHandView)
    View mSecondHandView;
    @BindView(R.id.secondTv)
    TextView mSecondTv;
    @BindView(R.id.showAutoLockIconSwitch)
    Switch mShowAutoLockIconSwitch;
    @BindView(R.id.showSecondsHandSwitch)
    Switch mShowSecondsHandSwitch;
    @BindView(R.id.showTimezoneLabelLayout)
    LinearLayout mShowTimezoneLabelLayout;
    @BindView(R.id.showTimezoneLayout)
    LinearLayout mShowTimezoneLayout;
    @BindView(R.id.timezoneEditLabelLayout)
    RelativeLayout mTimezoneEditLabelLayout;
    @BindView(R.id.timezoneEditLabelSwitch)
    Switch mTimezoneEditLabelSwitch;
    @BindView(R.id.timezoneEnableForDigitalTimeSwitch)
    Switch mTimezoneEnableForDigitalTimeSwitch;
    @BindView(R.id.timezoneShowLabelSwitch)
    Switch mTimezoneShowLabelSwitch;
    @BindView(R.id.timezoneTv)
    TextView mTimezoneTv;
    @BindView(R.id.translationLayout)
    RelativeLayout mTranslationLayout;
    @BindView(R.id.watchHandsAmbientContrastLayout)
    LinearLayout mWatchHandsAmbientContrastLayout;
    /**
     * Night mode window bounds as hour and minute, filled from the stored millisecond values in
     * handleNightModeAutomaticSelected.
     */
    private int mTimeFromHour, mTimeFromMinute, mTimeToHour, mTimeToMinute;

    /**
     * The icon starts hidden and becomes visible only when both the auto lock and show icon
     * switches are on. The show icon switch itself is hidden while auto lock is off.
     */
    private void handleAutoLockView() {
        mAutoLockIconIv.setVisibility(View.GONE);

        if (mEnableAutoLockSwitch.isChecked()) {
            mShowAutoLockIconSwitch.setVisibility(View.VISIBLE);

            if (mShowAutoLockIconSwitch.isChecked()) {
                mAutoLockIconIv.setVisibility(View.VISIBLE);
            }
        } else {
            mShowAutoLockIconSwitch.setVisibility(View.GONE);
        }
    }

    private void handleShowAmbientContrastHandsPanel() {
        // The contrast panel shows unless the ambient hands preference is stored as false.
        boolean isShowingWatchHands = Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS", true);

        if (isShowingWatchHands) {
            mWatchHandsAmbientContrastLayout.setVisibility(View.VISIBLE);
        } else {
            mWatchHandsAmbientContrastLayout.setVisibility(View.GONE);
        }
    }

    private void handShowNightModeBrightnessLayout() {
        if (mBrightnessSwitch.isChecked()) {
            mNightModeBrightnessLayout.setVisibility(View.VISIBLE);
        } else {
            mNightModeBrightnessLayout.setVisibility(View.GONE);
        }
    }

    private void handleLanguageEnabled() {
        // Translation options stay hidden unless localization is stored as true.
        boolean enable = Prefs.getBoolean("KEY_CONFIG_ENABLE_LOCALIZATION", false);

        if (enable) {
            mTranslationLayout.setVisibility(View.VISIBLE);
        } else {
            mTranslationLayout.setVisibility(View.GONE);
        }
    }

    private void handleShowTimezoneLabel() {
        boolean showLabel = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_SHOW_LABEL", true);
        boolean useTimezoneForDigitalTime = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME", false);

        mTimezoneShowLabelSwitch.setChecked(showLabel);

        if (showLabel) {
            mShowTimezoneLabelLayout.setVisibility(View.VISIBLE);
        } else {
            mShowTimezoneLabelLayout.setVisibility(View.GONE);
        }

        // The timezone text shows only when the timezone drives the digital time and the label is
        // enabled.
        if (useTimezoneForDigitalTime && showLabel) {
            mTimezoneTv.setVisibility(View.VISIBLE);
        } else {
            mTimezoneTv.setVisibility(View.GONE);
        }
    }

    private void handleEditTimezoneLabel() {
        boolean editTimezoneLabel = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL", false);

        mTimezoneEditLabelSwitch.setChecked(editTimezoneLabel);

        if (editTimezoneLabel) {
            mTimezoneEditLabelLayout.setVisibility(View.VISIBLE);
        } else {
            mTimezoneEditLabelLayout.setVisibility(View.GONE);
        }

        handleTimeZoneLabelText(false, null);
    }

    private void handleShowTimezoneOptions() {
        boolean showTimezoneForDigitalTime = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME", false);

        mTimezoneEnableForDigitalTimeSwitch.setChecked(showTimezoneForDigitalTime);
        if (showTimezoneForDigitalTime) {
            mShowTimezoneLayout.setVisibility(View.VISIBLE);
        } else {
            mShowTimezoneLayout.setVisibility(View.GONE);
        }

        // Label visibility depends on the same digital-time preference, so it is refreshed here
        // too.
        handleShowTimezoneLabel();
    }

    // shortcut: 2 = left quick access panel, 3 = right quick access panel
    private void handleQaEnabled(int shortcut, boolean updateSwitches) {
        // Only shortcut 2 or 3 has an effect; any other value returns without touching views. The
        // switch changes only when updateSwitches is true, because setChecked fires the switch's
        // OnCheckedChangeListener when its state changes.
        boolean isEnable;

        if (shortcut == 2) {
            isEnable = Prefs.getBoolean("KEY_CONFIG_QA_LEFT_ENABLED", false);

            if (updateSwitches) {
                mEnableQaLeftSwitch.setChecked(isEnable);
            }

            if (isEnable) {
                mLeftQaLayout.setVisibility(View.VISIBLE);
                mLeftQaIconLayout.setVisibility(View.VISIBLE);
            } else {
                mLeftQaLayout.setVisibility(View.GONE);
                mLeftQaIconLayout.setVisibility(View.GONE);
            }

            return;
        } else if (shortcut == 3) {
            isEnable = Prefs.getBoolean("KEY_CONFIG_QA_RIGHT_ENABLED", false);

            if (updateSwitches) {
                mEnableQaRightSwitch.setChecked(isEnable);
            }

            if (isEnable) {
                mRightQaLayout.setVisibility(View.VISIBLE);
                mRightQaIconLayout.setVisibility(View.VISIBLE);
            } else {
                mRightQaLayout.setVisibility(View.GONE);
                mRightQaIconLayout.setVisibility(View.GONE);
            }

            return;
        }
    }

    private void handleNightModeAutomatic() {
        // The switch state is saved first. The time window controls then show only while automatic
        // mode is on.
        updateConfigData("KEY_CONFIG_NIGHT_MODE_AUTOMATIC", Boolean.valueOf(mAutomaticNightModeSwitch.isChecked()));

        if (mAutomaticNightModeSwitch.isChecked()) {
            mAutomaticNightModeLayout.setVisibility(View.VISIBLE);
        } else {
            mAutomaticNightModeLayout.setVisibility(View.GONE);
        }
    }

    private void handleNightModeAutomaticSelected() {
        final boolean isAutomatic = Prefs.getBoolean("KEY_CONFIG_NIGHT_MODE_AUTOMATIC", false);
        // Times are stored as milliseconds since midnight. The defaults are 06:00 (21,600,000) and
        // 20:00 (72,000,000).
        final long fromLong = Prefs.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", 6 * 3600000);
        final long toLong = Prefs.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", 20 * 3600000);
        final boolean decreaseBrightness = Prefs.getBoolean("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS", true);

        // Example: 72,000,000 ms / 60,000 = 1,200 minutes, giving minute 1,200 % 60 = 0 and hour
        // 20 % 24 = 20. The modulo keeps results inside 0..59 and 0..23 even when the stored value
        // spans more than a day.
        mTimeToMinute = (int) ((toLong / (1000 * 60)) % 60);
        mTimeToHour = (int) ((toLong / (1000 * 60 * 60)) % 24);

        mTimeFromMinute = (int) ((fromLong / (1000 * 60)) % 60);
        mTimeFromHour = (int) ((fromLong / (1000 * 60 * 60)) % 24);

        setTimeText(mNightModeFromBtn, mTimeFromHour, mTimeFromMinute);
        setTimeText(mNightModeToBtn, mTimeToHour, mTimeToMinute);

        mAutomaticNightModeSwitch.setChecked(isAutomatic);

        if (isAutomatic) {
            mAutomaticNightModeLayout.setVisibility(View.VISIBLE);
        } else {
            mAutomaticNightModeLayout.setVisibility(View.GONE);
        }

        mBrightnessSwitch.setChecked(decreaseBrightness);

        // This reads mBrightnessSwitch, so it must run after the setChecked call above.
        handShowNightModeBrightnessLayout();
    }

    private boolean isWatchHandShown() {
        return Prefs.getBoolean("KEY_CONFIG_SHOW_WATCH_HANDS", true);
    }

    private void handleShowWatchHandSelected() {
        handleShowWatchHand(isWatchHandShown());
    }

    private void handleShowWatchHand(boolean showWatchHand) {
        int visibility = showWatchHand ? View.VISIBLE : View.GONE;
        mHandIv.setVisibility(visibility);
        mHandAccentIv.setVisibility(visibility);
        mSecondHandView.setVisibility(visibility);
        mSecondHandLayout.setVisibility(visibility);
        mHandInnerColorLayout.setVisibility(visibility);
        mHandOuterColorLayout.setVisibility(visibility);
        mHandTransparencyLayout.setVisibility(visibility);

        // Runs last so the seconds switch overrides the VISIBLE just given to mSecondHandView.
        // With hands shown but seconds off, that view still ends up hidden.
        handleShowSecondHand(mShowSecondsHandSwitch.isChecked());
    }

    private void handleShowOuterRing(boolean showOuterRing) {
        int visibility = showOuterRing ? View.VISIBLE : View.GONE;

        int previewDrawableId = showOuterRing ? R.drawable.ic_fake_preview : R.drawable.ic_fake_preview_without_ring;
        if (previewDrawableId != 0) {
            mPreviewFakeImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), previewDrawableId));
        }
        mPreviewImage.setVisibility(visibility);
    }

    private void handleShowSecondHand(boolean showSecondHand) {
        // Defaults to 1 (black) when no colour is stored.
        int handOuterColor = Prefs.getInt("KEY_CONFIG_HAND_OUTER_COLOR", 1);

        if (showSecondHand) {
            int resId = 0;
            // outer hand color: 1 = black, 2 = gray, 3 = white
            switch (handOuterColor) {
                case 1:
                    resId = R.drawable.ic_mid_black;
                    break;
                case 2:
                    resId = R.drawable.ic_mid_gray;
                    break;
                case 3:
                    resId = R.drawable.ic_mid_white;
                    break;
            }

            // An outer colour outside 1..3 leaves resId at 0, so the circle keeps whatever
            // drawable it already has.
            if (resId != 0) {
                mMidSecondCircle.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
            }

            mMidSecondCircle.setVisibility(View.VISIBLE);
            mMidCircle.setVisibility(View.VISIBLE);
            mSecondHandView.setVisibility(View.VISIBLE);
        } else {
            mMidCircle.setVisibility(View.GONE);
            mMidSecondCircle.setVisibility(View.GONE);
            mSecondHandView.setVisibility(View.GONE);
        }
    }

    private void handleShowDigitalTime(boolean showDigitalTime) {
        if (showDigitalTime) {
            mAmPmTv.setVisibility(View.VISIBLE);
            mTimeTv.setVisibility(View.VISIBLE);
            mSecondTv.setVisibility(View.VISIBLE);
        } else {
            mAmPmTv.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the time text's space in the layout, unlike the
            // AM/PM and seconds views.
            mTimeTv.setVisibility(View.INVISIBLE);
            mSecondTv.setVisibility(View.GONE);
        }

        // Refreshes the time and date text after the visibility change.
        setTimeAndDate();
    }

    private void handleShowDate(boolean showDate) {
        if (showDate) {
            mDayTv.setVisibility(View.VISIBLE);
        } else {
            mDayTv.setVisibility(View.GONE);
        }
    }

    /**
     * Automatic location hides the search panel, clears stored location and the query text, then
     * asks for a fresh weather update. Manual only reveals the search panel.
     */
    private void handleLocationType(CompoundButton view) {
        if (view == mLocationAutomaticRb) {
            mSearchPanelLayout.setVisibility(View.GONE);

            clearLocationData();

            mQueryAutoCompleteTv.setText("");

            startWeatherManualUpdate();
        } else if (view == mLocationManualRb) {
            mSearchPanelLayout.setVisibility(View.VISIBLE);
        }
    }

    private void handleLocationTypeSelected() {
        if (mLocationManualRb.isChecked()) {
            mSearchPanelLayout.setVisibility(View.VISIBLE);
        } else {
            mSearchPanelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A warning under an indicator switch shows only while that indicator is turned off.
     */
    private void handleShowIndicator(Switch view, boolean isChecked) {
        if (view == mShowLeftIndicatorSwitch) {
            if (isChecked) {
                mBatteryIndicatorWarning.setVisibility(View.GONE);
            } else {
                mBatteryIndicatorWarning.setVisibility(View.VISIBLE);
            }
        } else if (view == mShowMidIndicatorSwitch) {
            if (isChecked) {
                mFitIndicatorWarning.setVisibility(View.GONE);
            } else {
                mFitIndicatorWarning.setVisibility(View.VISIBLE);
            }
        } else if (view == mShowRightIndicatorSwitch) {
            if (isChecked) {
                mWeatherIndicatorWarning.setVisibility(View.GONE);
            } else {
                mWeatherIndicatorWarning.setVisibility(View.VISIBLE);
            }
        }
    }

    private void handleUnit(boolean isTemperatureUnitInCelsius) {
        String textUnit = getString(isTemperatureUnitInCelsius ? R.string.mock_temp_celsius : R.string.mock_temp_fahrenheit);

        updateConfigData("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", isTemperatureUnitInCelsius);
    }

    private void handleSpeedUnit(boolean isSpeedUnitInMetric) {
        updateConfigData("CONFIG_SPEED_UNIT_IN_METRIC", isSpeedUnitInMetric);
    }

    /**
     * Expects "<number> <unit>": "5 min" gives 300,000 ms and "2 hours" gives 7,200,000 ms. A
     * string without a space throws ArrayIndexOutOfBoundsException, a non-numeric count throws
     * NumberFormatException, and an unrecognised unit returns 0.
     */
    private int convertTimeStringToInt(String time) {
        String[] split = time.split(" ");
        int value = 0;

        if (split[1].startsWith("hour")) {
            // The result is an int of milliseconds, so the hour count must stay at 596 or below to
            // fit.
            value = Integer.parseInt(split[0]) * 3600000;
        } else if (split[1].startsWith("min")) {
            value = Integer.parseInt(split[0]) * 60000;
        } else if (split[1].startsWith("sec")) {
            value = Integer.parseInt(split[0]) * 1000;
        }

        return value;
    }

    /**
     * The first token is always read as seconds, whatever the unit word: "30 seconds" gives
     * 30,000. "default", in any letter case, gives 0.
     */
    private int convertScreenTimeStringToInt(String screenTimeOn) {
        String[] split = screenTimeOn.split(" ");
        int value = 0;

        if (split.length > 0 && !split[0].equalsIgnoreCase("default")) {
            value = Integer.parseInt(split[0]) * 1000;
        }
        return value;
    }

    private void handleEnableAnimation() {
        updateConfigData("CONFIG_ENABLE_ANIMATIONS", mEnableAnimationSwitch.isChecked());

        handleAlertEnableAnimations();
    }

    private void handleAlertEnableAnimations() {
        // INVISIBLE keeps the alert's space, so the layout does not shift when it is toggled.
        if (mEnableAnimationSwitch.isChecked()) {
            mEnableAnimationAlertTv.setVisibility(View.VISIBLE);
        } else {
            mEnableAnimationAlertTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPremiumFeaturesStateChange(boolean purchased) {
        // The base class handles its part of the change before this screen updates its own views.
        super.onPremiumFeaturesStateChange(purchased);

        if (purchased) {
            mPremiumContentTv.setVisibility(View.GONE);
            // The button keeps its space in the layout via INVISIBLE, while the text is removed
            // with GONE.
            mPremiumContentButton.setVisibility(View.INVISIBLE);
        } else {
            mPremiumContentTv.setVisibility(View.VISIBLE);
            mPremiumContentButton.setVisibility(View.VISIBLE);
        }

        onEnableDisablePremium(purchased);

        disableEnableControls(purchased, mDonateParentLayout);
        setViewEnabled(mColorPicker, purchased);
        setViewEnabled(mSVBar, purchased);
        setViewEnabled(mRenderNoDataSwitch, purchased);
        setViewEnabled(mAppInfoUninstallSwitch, purchased);
        disableEnableControls(purchased, mWeatherProviderLayout);
        disableEnableControls(purchased, mPremiumContentLayout);
        disableEnableControls(purchased, mLocationLayout);

        setViewEnabled(mIndicatorSizeSpinner, purchased);
        setViewEnabled(mShortcutSizeSpinner, purchased);
        setViewEnabled(mShorcutSpinner1, purchased);
        setViewEnabled(mShorcutSpinner2, purchased);
        setViewEnabled(mQaShortcutSpinner1, purchased);
        setViewEnabled(mQaShortcutSpinner2, purchased);
        setViewEnabled(mQaShortcutSpinner3, purchased);
        setViewEnabled(mQaShortcutSpinner4, purchased);
        setViewEnabled(mQaShortcutSpinnerL1, purchased);
        setViewEnabled(mQaShortcutSpinnerL2, purchased);
        setViewEnabled(mQaShortcutSpinnerL3, purchased);
        setViewEnabled(mQaShortcutSpinnerL4, purchased);
        setViewEnabled(mQaShortcutSpinnerR1, purchased);
        setViewEnabled(mQaShortcutSpinnerR2, purchased);
        setViewEnabled(mQaShortcutSpinnerR3, purchased);
        setViewEnabled(mQaShortcutSpinnerR4, purchased);
        setViewEnabled(mLeftIndicatorSpinner, purchased);
        setViewEnabled(mRightIndicatorSpinner, purchased);
        setViewEnabled(mMidIndicatorSpinner, purchased);
        setViewEnabled(mEnableTopShortcutSwitch, purchased);
        setViewEnabled(mEnableQaMiddleSwitch, purchased);
        setViewEnabled(mEnableAutoLockSwitch, purchased);
        setViewEnabled(mShowAutoLockIconSwitch, purchased);
        setViewEnabled(mDateFormatSpinner, purchased);
        setViewEnabled(mLanguageSpinner, purchased);
        setViewEnabled(mLanguageEnableTranslationSwitch, purchased);
        setViewEnabled(mLostConnVibrationNmSwitch, purchased);
        setViewEnabled(mLostConnVibrationSwitch, purchased);
        setViewEnabled(mLostConnEnableSwitch, purchased);
        setViewEnabled(mLostConnWithNotificationSwitch, purchased);
        setViewEnabled(mTimeZoneSpinner, purchased);
        setViewEnabled(mTimezoneShowLabelSwitch, purchased);
        setViewEnabled(mTimezoneEnableForDigitalTimeSwitch, purchased);
        setViewEnabled(mTimezoneLabelEdt, purchased);
        setViewEnabled(mTimezoneEditLabelSwitch, purchased);
        setViewEnabled(mTimezoneIgnoreDstSwitch, purchased);
        setViewEnabled(mScreenTimeSpinner, purchased);
        setViewEnabled(mIntervalSpinner, purchased);
        setViewEnabled(mTimeTextSizeSpinner, purchased);
        setViewEnabled(mWeatherUpdateInvervalLayout, purchased);
        setViewEnabled(mTheme1Icon, purchased);
        setViewEnabled(mTheme2Icon, purchased);
        setViewEnabled(mTheme3Icon, purchased);
        setViewEnabled(mTheme4Icon, purchased);
        setViewEnabled(mTheme5Icon, purchased);
        setViewEnabled(mTheme6Icon, purchased);
        setViewEnabled(mTheme7Icon, purchased);
        setViewEnabled(mTheme8Icon, purchased);
        setViewEnabled(mFitRoundingEnabledSwitch, purchased);
        setViewEnabled(mSmoothSecondSwitch, purchased);
        disableEnableControls(purchased, mNightModeBrightnessLayout);
        setViewEnabled(mNightModeBrightnessSeekBar, purchased);
        setViewEnabled(mNightModeBrightnessAmbientSeekBar, purchased);
        setViewEnabled(mLeftTopLbSpinner, purchased);
        setViewEnabled(mMiddleTopLbSpinner, purchased);
        setViewEnabled(mRightTopLbSpinner, purchased);
        setViewEnabled(mRightBottomLbSpinner, purchased);
        setViewEnabled(mLeftBottomLbSpinner, purchased);
        setViewEnabled(mLeftTopLbIv, purchased);
        setViewEnabled(mMiddleTopLbIv, purchased);
        setViewEnabled(mRightTopLbIv, purchased);
        setViewEnabled(mLeftBottomLbIv, purchased);
        setViewEnabled(mRightBottomLbIv, purchased);
        setViewEnabled(mEnableAnimationSwitch, purchased);
        setViewEnabled(mEnableAnimationAlertTv, purchased);
        setViewEnabled(mShowWatchHandsSwitch, purchased);
        setViewEnabled(mAutomaticNightModeSwitch, purchased);
        setViewEnabled(mBrightnessSwitch, purchased);
        setViewEnabled(mShowSecondsHandSwitch, purchased);
        setViewEnabled(mFullScreenBgSwitch, purchased);

        // Both the preset layout itself and each of its children are enabled or disabled.
        setViewEnabled(mPresetParentLayout, purchased);
        disableEnableControls(purchased, mPresetParentLayout);

        // Stores the unlock state with the other config data.
        updateConfigData("KEY_CONFIG_PREMIUM_UNLOCKED", purchased);

        // Ads are on only while premium is not purchased.
        setAdsState(!purchased);

        checkOnSaleWatchFaceItem(purchased);

        handleOtherBrightnessViews();
    }
}
