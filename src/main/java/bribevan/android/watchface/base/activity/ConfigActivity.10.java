package bribevan.android.watchface.base.activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;

import butterknife.BindView;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;

/**
 * Settings screen for the watch face. It listens for clicks, checked changes, throttled value
 * changes and device-info arrival. Checked changes become config writes keyed by string names, so
 * every key here must match the name the watch face reads.
 */
public class ConfigActivity extends BaseAppFeaturesActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener,
		ValueChangeThrottler.OnValueChangedFinishedListener,
		App.DeviceInfoReceivedListener {

	/**
	 * ButterKnife injects each view from the base module's R ids. The checked-change handler
	 * identifies controls by reference, so a field must be bound before its listener can fire.
	 */
	@BindView(bribevan.android.watchface.base.R.id.appInfoUninstallSwitch)
	Switch mAppInfoUninstallSwitch;

	@BindView(bribevan.android.watchface.base.R.id.automaticNightModeSwitch)
	Switch mAutomaticNightModeSwitch;

	@BindView(bribevan.android.watchface.base.R.id.blinkFastRb)
	RadioButton mBlinkFastRb;

	@BindView(bribevan.android.watchface.base.R.id.blinkNormalRb)
	RadioButton mBlinkNormalRb;

	@BindView(bribevan.android.watchface.base.R.id.blinkSlowRb)
	RadioButton mBlinkSlowRb;

	@BindView(bribevan.android.watchface.base.R.id.brightnessSwitch)
	Switch mBrightnessSwitch;

	@BindView(bribevan.android.watchface.base.R.id.celsiusRadioButton)
	RadioButton mCelsiusRb;

	@BindView(bribevan.android.watchface.base.R.id.darkBgColorAmbientSwitch)
	Switch mDarkBgColorAmbientSwitch;

	@BindView(bribevan.android.watchface.base.R.id.enableAnimationSwitch)
	Switch mEnableAnimationSwitch;

	@BindView(bribevan.android.watchface.base.R.id.enableAutoLockSwitch)
	Switch mEnableAutoLockSwitch;

	@BindView(bribevan.android.watchface.base.R.id.enableHandsShadowSwitch)
	Switch mEnableHandsShadowSwitch;

	@BindView(bribevan.android.watchface.base.R.id.enableQaLeftSwitch)
	Switch mEnableQaLeftSwitch;

	@BindView(bribevan.android.watchface.base.R.id.enableQaMiddleSwitch)
	Switch mEnableQaMiddleSwitch;

	@BindView(bribevan.android.watchface.base.R.id.enableQaRightSwitch)
	Switch mEnableQaRightSwitch;

	@BindView(bribevan.android.watchface.base.R.id.enableTopShortcutSwitch)
	Switch mEnableTopShortcutSwitch;

	@BindView(bribevan.android.watchface.base.R.id.fahrenheitRadioButton)
	RadioButton mFahrenheitRb;

	@BindView(bribevan.android.watchface.base.R.id.fitKeepMeDisconnectedSwitch)
	Switch mFitKeepMeDisconnectedSwitch;

	@BindView(bribevan.android.watchface.base.R.id.fitRoundingEnabledSwitch)
	Switch mFitRoundingEnabledSwitch;

	@BindView(bribevan.android.watchface.base.R.id.enableFullHourSwitch)
	Switch mFullHourEnableSwitch;

	@BindView(bribevan.android.watchface.base.R.id.fullHourSoundSwitch)
	Switch mFullHourSoundSwitch;

	@BindView(bribevan.android.watchface.base.R.id.fullHourVibrationSwitch)
	Switch mFullHourVibrationSwitch;

	@BindView(bribevan.android.watchface.base.R.id.fullscreenBgSwitch)
	Switch mFullScreenBgSwitch;

	@BindView(bribevan.android.watchface.base.R.id.handAccentRb)
	RadioButton mHandAccentRb;

	@BindView(bribevan.android.watchface.base.R.id.handBlackRb)
	RadioButton mHandBlackRb;

	@BindView(bribevan.android.watchface.base.R.id.handOuterDKGrayRb)
	RadioButton mHandOuterDKGrayRb;

	@BindView(bribevan.android.watchface.base.R.id.handOuterLTGrayRb)
	RadioButton mHandOuterLTGrayRb;

	@BindView(bribevan.android.watchface.base.R.id.handOuterWhiteRb)
	RadioButton mHandOuterWhiteRb;

	@BindView(bribevan.android.watchface.base.R.id.handWhiteRb)
	RadioButton mHandWhiteRb;

	@BindView(bribevan.android.watchface.base.R.id.imperialRadioButton)
	RadioButton mImperialRb;

	@BindView(bribevan.android.watchface.base.R.id.languageEnableTranslationSwitch)
	Switch mLanguageEnableTranslationSwitch;

	/**
	 * Launcher buttons store swapped codes: the 22 button writes 2 and the 32 button writes 1.
	 */
	@BindView(bribevan.android.watchface.base.R.id.launcherType22Rb)
	RadioButton mLauncherType22Rb;

	@BindView(bribevan.android.watchface.base.R.id.launcherType32Rb)
	RadioButton mLauncherType32Rb;

	@BindView(bribevan.android.watchface.base.R.id.locationAutomaticRb)
	RadioButton mLocationAutomaticRb;

	@BindView(bribevan.android.watchface.base.R.id.locationManualRb)
	RadioButton mLocationManualRb;

	@BindView(bribevan.android.watchface.base.R.id.enableLostConnSwitch)
	Switch mLostConnEnableSwitch;

	@BindView(bribevan.android.watchface.base.R.id.lostConnVibrationNmSwitch)
	Switch mLostConnVibrationNmSwitch;

	@BindView(bribevan.android.watchface.base.R.id.markerAccentRb)
	RadioButton mMarkerAccentRb;

	/**
	 * Routes one checked change to its config key. Radio-button branches also require isChecked,
	 * because a group fires this callback for the button losing its check as well as the one
	 * gaining it. Without the guard, the losing button could write its own value over the new
	 * choice. Switch branches have no guard because both states are stored. Only the first
	 * matching branch runs, so each view must appear once, and a view matched by no branch is
	 * handled only by the superclass.
	 */
	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		// Runs before any branch, so the base class sees every change, including changes to views
		// this method also handles.
		super.onCheckedChanged(buttonView, isChecked);
		if (buttonView == mFahrenheitRb && isChecked) {
			// handleUnit takes true for Celsius and false for Fahrenheit.
			handleUnit(false);
		} else if (buttonView == mCelsiusRb && isChecked) {
			handleUnit(true);
		} else if (buttonView == mImperialRb && isChecked) {
			// Same convention for speed: true is metric, false is imperial.
			handleSpeedUnit(false);
		} else if (buttonView == mMetricRb && isChecked) {
			handleSpeedUnit(true);
		} else if (buttonView == mShowLeftIndicatorSwitch) {
			handleShowIndicator(mShowLeftIndicatorSwitch, mShowLeftIndicatorSwitch.isChecked());
			updateConfigData("KEY_CONFIG_SHOW_LEFT_INDICATOR", mShowLeftIndicatorSwitch.isChecked());
		} else if (buttonView == mShowMidIndicatorSwitch) {
			handleShowIndicator(mShowMidIndicatorSwitch, mShowMidIndicatorSwitch.isChecked());
			updateConfigData("KEY_CONFIG_SHOW_MID_INDICATOR", mShowMidIndicatorSwitch.isChecked());
		} else if (buttonView == mShowRightIndicatorSwitch) {
			handleShowIndicator(mShowRightIndicatorSwitch, mShowRightIndicatorSwitch.isChecked());
			updateConfigData("KEY_CONFIG_SHOW_RIGHT_INDICATOR", mShowRightIndicatorSwitch.isChecked());
		} else if (buttonView == mShowTouchFeedbackSwitch) {
			updateConfigData("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK", mShowTouchFeedbackSwitch.isChecked());
		} else if (buttonView == mShowGrayScaleColorBgSwitch) {
			updateConfigData("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED", mShowGrayScaleColorBgSwitch.isChecked());
			handleGrayScaleAmbientColor();
		} else if (buttonView == mNumbersPureRb && isChecked) {
			// Number, hand, colour and marker groups pass the button itself to one shared handler
			// per group, which tells the options apart by view.
			handleNumbersType(buttonView);

		} else if (buttonView == mNumbersMinuteRb && isChecked) {
			handleNumbersType(buttonView);

		} else if (buttonView == mNumbersHourRb && isChecked) {
			handleNumbersType(buttonView);

		} else if (buttonView == mHandBlackRb && isChecked) {
			handleHandType(buttonView);

		} else if (buttonView == mHandWhiteRb && isChecked) {
			handleHandType(buttonView);

		} else if (buttonView == mHandAccentRb && isChecked) {
			handleHandType(buttonView);

		} else if (buttonView == mLocationAutomaticRb && isChecked) {
			handleLocationType(buttonView);

			// Location type codes are 1 for automatic and 2 for manual.
			updateConfigData("KEY_CONFIG_LOCATION_TYPE", 1);

		} else if (buttonView == mLocationManualRb && isChecked) {
			handleLocationType(buttonView);

			updateConfigData("KEY_CONFIG_LOCATION_TYPE", 2);
		} else if (buttonView == mLauncherType22Rb && isChecked) {
			updateConfigData("KEY_CONFIG_LAUNCHER_MODE", 2);

		} else if (buttonView == mLauncherType32Rb && isChecked) {
			updateConfigData("KEY_CONFIG_LAUNCHER_MODE", 1);
		} else if (buttonView == mShowDigitalTimeSwitch) {
			handleShowDigitalTime(mShowDigitalTimeSwitch.isChecked());
			updateConfigData("KEY_CONFIG_SHOW_DIGITAL_CLOCK", mShowDigitalTimeSwitch.isChecked());
		} else if (buttonView == mShowDigitalDateSwitch) {
			handleShowDate(mShowDigitalDateSwitch.isChecked());
			updateConfigData("KEY_CONFIG_SHOW_DATE", mShowDigitalDateSwitch.isChecked());
		} else if (buttonView == mEnableHandsShadowSwitch) {
			updateConfigData("KEY_CONFIG_ENABLE_HANDS_SHADOW", mEnableHandsShadowSwitch.isChecked());
		} else if (buttonView == mNumbersWhiteRb && isChecked) {
			handleNumbersColorType(buttonView);
		} else if (buttonView == mNumbersAccentRb && isChecked) {
			handleNumbersColorType(buttonView);
		} else if (buttonView == mMarkerAccentRb && isChecked) {
			handleMarkerColorType(buttonView);
		} else if (buttonView == mMarkerWhiteRb && isChecked) {
			handleMarkerColorType(buttonView);
		} else if (buttonView == mPeekCardAmbientSwitch) {
			updateConfigData("KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT", mPeekCardAmbientSwitch.isChecked());
		} else if (buttonView == mPeekCardTranslucentAmbientSwitch) {
			updateConfigData("KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT", mPeekCardTranslucentAmbientSwitch.isChecked());
		} else if (buttonView == mSecondsWhiteRb && isChecked) {
			handleSecondsColor(buttonView);
		} else if (buttonView == mSecondsAccentRb && isChecked) {
			handleSecondsColor(buttonView);
		} else if (buttonView == mPeekCardShortSwitch) {
			updateConfigData("KEY_CONFIG_PEEK_CARD_SHORT", mPeekCardShortSwitch.isChecked());
		} else if (buttonView == mPeekCardTranslucentSwitch) {
			updateConfigData("KEY_CONFIG_PEEK_CARD_TRANSLUCENT", mPeekCardTranslucentSwitch.isChecked());
		} else if (buttonView == mHandOuterDKGrayRb && isChecked) {
			handleHandsOuterColor(buttonView);
		} else if (buttonView == mHandOuterLTGrayRb && isChecked) {
			handleHandsOuterColor(buttonView);
		} else if (buttonView == mHandOuterWhiteRb && isChecked) {
			handleHandsOuterColor(buttonView);
		} else if (buttonView == mShowWatchHandsSwitch) {
			updateConfigData("KEY_CONFIG_SHOW_WATCH_HANDS", mShowWatchHandsSwitch.isChecked());
			handleShowWatchHand(mShowWatchHandsSwitch.isChecked());
		} else if (buttonView == mTimeTopRb && isChecked) {
			// Time position codes are 1 for top and 2 for centre. The ambient position key below
			// uses the same codes.
			updateConfigData("KEY_CONFIG_TIME_POSITION", 1);
		} else if (buttonView == mTimeCenterRb && isChecked) {
			updateConfigData("KEY_CONFIG_TIME_POSITION", 2);
		} else if (buttonView == mShowWatchHandsAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS", mShowWatchHandsAmbientSwitch.isChecked());
			handleShowAmbientContrastHandsPanel();
		} else if (buttonView == mShowDigitalDateAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_SHOW_DATE", mShowDigitalDateAmbientSwitch.isChecked());
		} else if (buttonView == mShowDigitalTimeAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_SHOW_DIGITAL_CLOCK", mShowDigitalTimeAmbientSwitch.isChecked());
		} else if (buttonView == mShowLeftIndicatorAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR", mShowLeftIndicatorAmbientSwitch.isChecked());
		} else if (buttonView == mShowMidIndicatorAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR", mShowMidIndicatorAmbientSwitch.isChecked());
		} else if (buttonView == mShowRightIndicatorAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", mShowRightIndicatorAmbientSwitch.isChecked());
		} else if (buttonView == mShowShortcutsAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS", mShowShortcutsAmbientSwitch.isChecked());
		} else if (buttonView == mTimeTopAmbientRb && isChecked) {
			updateConfigData("KEY_CONFIG_AMBIENT_TIME_POSITION", 1);
		} else if (buttonView == mTimeCenterAmbientRb && isChecked) {
			updateConfigData("KEY_CONFIG_AMBIENT_TIME_POSITION", 2);
		} else if (buttonView == mAutomaticNightModeSwitch) {
			// This branch stores no key itself. Any persistence for automatic night mode happens
			// inside handleNightModeAutomatic.
			handleNightModeAutomatic();
		} else if (buttonView == mBrightnessSwitch) {
			updateConfigData("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS", mBrightnessSwitch.isChecked());
			handShowNightModeBrightnessLayout();
		} else if (buttonView == mBlinkNormalRb && isChecked) {
			// Normal stores 500, fast stores 250 and slow stores 1000, so a larger stored number
			// means slower blinking.
			updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 500);
		} else if (buttonView == mBlinkFastRb && isChecked) {
			updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 250);
		} else if (buttonView == mBlinkSlowRb && isChecked) {
			updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 1000);
		} else if (buttonView == mMarkerStyle1Rb && isChecked) {
			// All five marker-style buttons, including the hide option, go through the same
			// handler.
			handleMarkerStyle(buttonView);
		} else if (buttonView == mMarkerStyle2Rb && isChecked) {
			handleMarkerStyle(buttonView);
		} else if (buttonView == mMarkerStyle3Rb && isChecked) {
			handleMarkerStyle(buttonView);
		} else if (buttonView == mMarkerStyle4Rb && isChecked) {
			handleMarkerStyle(buttonView);
		} else if (buttonView == mMarkerStyleHideRb && isChecked) {
			handleMarkerStyle(buttonView);
		} else if (buttonView == mTimezoneEnableForDigitalTimeSwitch) {
			updateConfigData("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME", mTimezoneEnableForDigitalTimeSwitch.isChecked());
			handleShowTimezoneOptions();
		} else if (buttonView == mTimezoneShowLabelSwitch) {
			updateConfigData("KEY_CONFIG_TIMEZONE_SHOW_LABEL", mTimezoneShowLabelSwitch.isChecked());
			handleShowTimezoneLabel();
		} else if (buttonView == mTimezoneEditLabelSwitch) {
			updateConfigData("KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL", mTimezoneEditLabelSwitch.isChecked());
			handleEditTimezoneLabel();
		} else if (buttonView == mTimezoneIgnoreDstSwitch) {
			updateConfigData("KEY_CONFIG_TIMEZONE_IGNORE_DST", mTimezoneIgnoreDstSwitch.isChecked());
		} else if (buttonView == mEnableQaLeftSwitch) {
			updateConfigData("KEY_CONFIG_QA_LEFT_ENABLED", mEnableQaLeftSwitch.isChecked());
			// Left and right quick-action slots go through handleQaEnabled with 2 and 3. The
			// middle slot uses its own visibility handler instead.
			handleQaEnabled(2, false);
		} else if (buttonView == mEnableQaRightSwitch) {
			updateConfigData("KEY_CONFIG_QA_RIGHT_ENABLED", mEnableQaRightSwitch.isChecked());
			handleQaEnabled(3, false);
		} else if (buttonView == mLanguageEnableTranslationSwitch) {
			updateConfigData("KEY_CONFIG_ENABLE_LOCALIZATION", mLanguageEnableTranslationSwitch.isChecked());
			handleLanguageEnabled();
		} else if (buttonView == mEnableAnimationSwitch) {
			// Like automatic night mode, the animation switch writes no key in this method.
			handleEnableAnimation();
		} else if (buttonView == mDarkBgColorAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_BG_COLOR_DARK", mDarkBgColorAmbientSwitch.isChecked());
		} else if (buttonView == mShowSecondsHandSwitch) {
			updateConfigData("KEY_CONFIG_SHOW_SECONDS_HANDS", mShowSecondsHandSwitch.isChecked());
			handleShowSecondHand(mShowSecondsHandSwitch.isChecked());
		} else if (buttonView == mFullScreenBgSwitch) {
			updateConfigData("KEY_CONFIG_SHOW_OUTER_RING", mFullScreenBgSwitch.isChecked());
			handleShowOuterRing(mFullScreenBgSwitch.isChecked());
		} else if (buttonView == mFitRoundingEnabledSwitch) {
			updateConfigData("KEY_CONFIG_FIT_ROUNDING_ENABLED", mFitRoundingEnabledSwitch.isChecked());
		} else if (buttonView == mWatchHandsAmbientContrastSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_CONTRAST_WATCH_HAND", mWatchHandsAmbientContrastSwitch.isChecked());
		} else if (buttonView == mRenderNoDataSwitch) {
			updateConfigData("KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED", mRenderNoDataSwitch.isChecked());
		} else if (buttonView == mAppInfoUninstallSwitch) {
			updateConfigData("KEY_CONFIG_EXTENDED_CUSTOM_RUN", mAppInfoUninstallSwitch.isChecked());
		} else if (buttonView == mFullHourEnableSwitch) {
			updateConfigData("KEY_CONFIG_FULL_HOUR_ENABLED", mFullHourEnableSwitch.isChecked());
			// All three full-hour switches rerun the same visibility update. The DND, NM and
			// charger sub-switches below only store their flags and change no layout.
			handleSoundVibrationBlockVisibility();
		} else if (buttonView == mFullHourSoundSwitch) {
			updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_ENABLED", mFullHourSoundSwitch.isChecked());
			handleSoundVibrationBlockVisibility();
		} else if (buttonView == mFullHourVibrationSwitch) {
			updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED", mFullHourVibrationSwitch.isChecked());
			handleSoundVibrationBlockVisibility();
		} else if (buttonView == mSoundDndSwitch) {
			updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED", mSoundDndSwitch.isChecked());
		} else if (buttonView == mSoundNmSwitch) {
			updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED", mSoundNmSwitch.isChecked());
		} else if (buttonView == mVibrationDndSwitch) {
			updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED", mVibrationDndSwitch.isChecked());
		} else if (buttonView == mVibrationNmSwitch) {
			updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED", mVibrationNmSwitch.isChecked());
		} else if (buttonView == mSoundChargerSwitch) {
			updateConfigData("KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED", mSoundChargerSwitch.isChecked());
		} else if (buttonView == mVibrationChargerSwitch) {
			updateConfigData("KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED", mVibrationChargerSwitch.isChecked());
		} else if (buttonView == mFitKeepMeDisconnectedSwitch) {
			updateConfigData("KEY_CONFIG_FIT_KEEP_ME_DISCONNECTED", mFitKeepMeDisconnectedSwitch.isChecked());
			// Disconnects only when the option is turned on while a Fit connection is live.
			// Turning it off does not reconnect here.
			if (mFitKeepMeDisconnectedSwitch.isChecked() && isFitConnected()) {
				disconnectFromFitApi();
			}
		} else if (buttonView == mLostConnEnableSwitch) {
			updateConfigData("KEY_CONFIG_LOST_CONN_ENABLED", mLostConnEnableSwitch.isChecked());
			// Both lost-connection switches refresh the block's visibility. The NM and
			// notification sub-switches only store their flags.
			handleLostConnBlockVisibility();
		} else if (buttonView == mLostConnVibrationSwitch) {
			updateConfigData("KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED", mLostConnVibrationSwitch.isChecked());
			handleLostConnBlockVisibility();
		} else if (buttonView == mLostConnVibrationNmSwitch) {
			updateConfigData("KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED", mLostConnVibrationNmSwitch.isChecked());
		} else if (buttonView == mLostConnWithNotificationSwitch) {
			updateConfigData("KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION", mLostConnWithNotificationSwitch.isChecked());
		} else if (buttonView == mEnableQaMiddleSwitch) {
			updateConfigData("KEY_CONFIG_QA_MIDDLE_ENABLED", mEnableQaMiddleSwitch.isChecked());
			handleMiddleQaVisibility();
		} else if (buttonView == mEnableTopShortcutSwitch) {
			updateConfigData("KEY_CONFIG_SHOW_TOP_SHORTCUTS", mEnableTopShortcutSwitch.isChecked());
			handleTopShortcutsVisibility();
		} else if (buttonView == mEnableAutoLockSwitch) {
			updateConfigData("KEY_CONFIG_AUTO_LOCK_ENABLED", mEnableAutoLockSwitch.isChecked());
			// The enable switch and the icon switch both refresh the auto-lock view, so the view
			// reflects whichever changed last.
			handleAutoLockView();
		} else if (buttonView == mShowAutoLockIconSwitch) {
			updateConfigData("KEY_CONFIG_AUTO_LOCK_ICON_SHOWN", mShowAutoLockIconSwitch.isChecked());
			handleAutoLockView();
		} else if (buttonView == mShowMenuIconAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN", mShowMenuIconAmbientSwitch.isChecked());
		} else if (buttonView == mShowLeftSideQaIconAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_QA_LEFT_ENABLED", mShowLeftSideQaIconAmbientSwitch.isChecked());
		} else if (buttonView == mShowRightSideQaIconAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_QA_RIGHT_ENABLED", mShowRightSideQaIconAmbientSwitch.isChecked());
		} else if (buttonView == mSmoothSecondSwitch) {
			// This key has no KEY_CONFIG_ prefix, so whatever reads it must use this exact string.
			updateConfigData("CONFIG_SMOOTH_SECOND", mSmoothSecondSwitch.isChecked());
		} else if (buttonView == mShowNumbersAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_SHOW_NUMBERS", mShowNumbersAmbientSwitch.isChecked());
		} else if (buttonView == mShowMarkersAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_SHOW_MARKERS", mShowMarkersAmbientSwitch.isChecked());
		}
	}

}
