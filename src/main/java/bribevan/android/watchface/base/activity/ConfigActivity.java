/*
 * Phone-side settings screen for a watch face. It binds a large set of switches, radio buttons,
 * spinners, seek bars and a color picker, restores their state from Prefs in onSetDataFromPrefs,
 * and turns user changes into updateConfigData calls keyed by config strings. Switches and radio
 * buttons report to onCheckedChanged and clicks to onClick; spinner, seek bar and text listeners
 * are attached in onInitListeners, or re-attached once the watch package list arrives in
 * onQuickActionPopulated. The accent color is shared state: getAccentColor caches it from Prefs,
 * setColors re-tints the preview views with it, and picker drags reach Prefs through a
 * ValueChangeThrottler callback. Premium state, watch connection, device info and whether the
 * brightness app is installed then enable, disable or hide parts of the screen.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.rengwuxian.materialedittext.MaterialEditText;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.adapter.AvailableLanguagesAdapter;
import bribevan.android.watchface.base.adapter.DateFormatAdapter;
import bribevan.android.watchface.base.adapter.LauncherAdapter;
import bribevan.android.watchface.base.adapter.QuickActionAdapter;
import bribevan.android.watchface.base.ui.ColorPickerLinearLayout;
import bribevan.android.watchface.base.ui.DelayAutoCompleteTextView;
import bribevan.android.watchface.base.utils.ValueChangeThrottler;
import java.util.List;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.gms.wearable.Node;
import com.larswerkman.holocolorpicker.SVBar;
import bribevan.android.watchface.base.adapter.TimeZoneAdapter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TimePicker;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import butterknife.OnClick;
import bribevan.android.watchface.base.fragment.TimePickerFragment;
import bribevan.android.watchface.shared.Const;
import java.util.concurrent.TimeUnit;
import android.graphics.Color;
import android.widget.AdapterView;
import android.widget.SeekBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.model.AssetItem;
import bribevan.android.watchface.shared.model.CustomTimeZone;
import bribevan.android.watchface.shared.model.DateFormatItem;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.model.LocaleItem;
import android.text.format.DateUtils;
import bribevan.android.watchface.shared.model.DeviceItem;
import bribevan.android.watchface.base.model.geo.GeoNameResult;

/**
 * The activity registers itself as the checked-change listener of its switches and radio buttons
 * and as the App's device info listener in onInitListeners, and the throttler reports back to it
 * through onValueChangedFinished. Most settings use a pair of methods: a handleX method that
 * reacts to a UI change and saves it, and a handleXSelected or setXSelected method that reads
 * Prefs and moves the UI to match.
 */
public class ConfigActivity extends BaseAppFeaturesActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ValueChangeThrottler.OnValueChangedFinishedListener,
        App.DeviceInfoReceivedListener {
    /**
     * Handed to the base activity through getAdView; onPremiumFeaturesStateChange passes the
     * negation of the purchase flag to setAdsState, so ads are turned off once premium is bought.
     */
    @BindView(R.id.ad_view)
    AdView mAdView;
    /**
     * Preview layer that setColors tints with the accent color; handleShowOuterRing hides it when
     * the outer ring switch is off.
     */
    @BindView(R.id.previewImage)
    ImageView mPreviewImage;
    /**
     * Background of the preview; handleShowOuterRing swaps its drawable between the variant with
     * the ring and the one without.
     */
    @BindView(R.id.previewFake)
    ImageView mPreviewFakeImageView;
    /**
     * Hex text of the accent color without its alpha digits. mHexTextWatcher validates typed text
     * and pushes valid colors into the picker, while setColors writes into this field with the
     * watcher detached.
     */
    @BindView(R.id.hexColorEdt)
    MaterialEditText mHexColorEdt;
    /**
     * Accent color picker. Its change listener feeds mColorValueChangedThrottler and re-tints the
     * previews; it is disabled with the other premium controls, and mColorPickerLayout then claims
     * the touches meant for it.
     */
    @BindView(R.id.picker)
    ColorPicker mColorPicker;

    /**
     * The twelve quick action spinners share mQaSpinnerAdapter. Spinners 1 to 4 form the middle
     * row (row code 1), the L spinners the left row (code 2) and the R spinners the right row
     * (code 3), as wired in setQaSpinnersListeners.
     */
    @BindView(R.id.qaSpinner1)
    Spinner mQaShortcutSpinner1;
    @BindView(R.id.qaSpinner2)
    Spinner mQaShortcutSpinner2;
    @BindView(R.id.qaSpinner3)
    Spinner mQaShortcutSpinner3;
    @BindView(R.id.qaSpinner4)
    Spinner mQaShortcutSpinner4;
    /**
     * Left row slot 1 even though its layout id is qaSpinner5; the field name, not the id number,
     * matches the KEY_CONFIG_QA_LEFT_SHORTCUT_n key it saves to.
     */
    @BindView(R.id.qaSpinner5)
    Spinner mQaShortcutSpinnerL1;
    @BindView(R.id.qaSpinner6)
    Spinner mQaShortcutSpinnerL2;
    @BindView(R.id.qaSpinner7)
    Spinner mQaShortcutSpinnerL3;
    @BindView(R.id.qaSpinner8)
    Spinner mQaShortcutSpinnerL4;
    /**
     * Right row slot 1, bound to layout id qaSpinner9 and saving to
     * KEY_CONFIG_QA_RIGHT_SHORTCUT_1.
     */
    @BindView(R.id.qaSpinner9)
    Spinner mQaShortcutSpinnerR1;
    @BindView(R.id.qaSpinner10)
    Spinner mQaShortcutSpinnerR2;
    @BindView(R.id.qaSpinner11)
    Spinner mQaShortcutSpinnerR3;
    @BindView(R.id.qaSpinner12)
    Spinner mQaShortcutSpinnerR4;

    /**
     * The three indicator spinners share mIndicatorSpinnerAdapter; a selection also swaps the
     * matching preview icon such as mLeftIndicatorIv.
     */
    @BindView(R.id.leftIndicatorSpinner)
    Spinner mLeftIndicatorSpinner;
    @BindView(R.id.midIndicatorSpinner)
    Spinner mMidIndicatorSpinner;
    @BindView(R.id.rightIndicatorSpinner)
    Spinner mRightIndicatorSpinner;
    /**
     * Made visible with the last sent log tag by handleLastTag, and INVISIBLE, keeping its space,
     * when no tag is stored.
     */
    @BindView(R.id.logTagLayout)
    RelativeLayout mLogTagLayout;
    @BindView(R.id.logTag)
    TextView mLogTextTv;
    /**
     * Spinner position 0 maps to stored size 1 and position 1 to size 2, both in its listener and
     * in onSetDataFromPrefs.
     */
    @BindView(R.id.indicatorSizeSpinner)
    Spinner mIndicatorSizeSpinner;
    /**
     * Saves KEY_CONFIG_ENABLE_LOCALIZATION; handleLanguageEnabled then shows or hides
     * mTranslationLayout from the stored value.
     */
    @BindView(R.id.languageEnableTranslationSwitch)
    Switch mLanguageEnableTranslationSwitch;
    @BindView(R.id.languageSpinner)
    Spinner mLanguageSpinner;
    /**
     * Wrapper around the picker whose intercept callback, set in onInitViews, claims touches while
     * the picker is disabled.
     */
    @BindView(R.id.colorPickerLayout)
    ColorPickerLinearLayout mColorPickerLayout;
    /**
     * Launch bar preview icons and spinners. The spinners share mQaSpinnerAdapter with the quick
     * action spinners, and handleLaunchBarSelected maps top left, top middle, top right, bottom
     * left and bottom right to positions 1 to 5.
     */
    @BindView(R.id.leftBottomLbIv)
    ImageView mLeftBottomLbIv;
    @BindView(R.id.leftBottomLbSpinner)
    Spinner mLeftBottomLbSpinner;
    @BindView(R.id.middleTopLbIv)
    ImageView mMiddleTopLbIv;
    @BindView(R.id.middleTopLbSpinner)
    Spinner mMiddleTopLbSpinner;
    @BindView(R.id.rightBottomLbIv)
    ImageView mRightBottomLbIv;
    @BindView(R.id.rightBottomLbSpinner)
    Spinner mRightBottomLbSpinner;
    @BindView(R.id.leftTopLbIv)
    ImageView mLeftTopLbIv;
    @BindView(R.id.leftTopLbSpinner)
    Spinner mLeftTopLbSpinner;
    @BindView(R.id.rightTopLbIv)
    ImageView mRightTopLbIv;

    /**
     * Location search field handed to onSetSearchingForGeoName. It is cleared when switching to
     * automatic location or tapping clearSearchBtn, and filled with the stored place name when
     * manual location is restored.
     */
    @BindView(R.id.queryEdt)
    DelayAutoCompleteTextView mQueryAutoCompleteTv;
    /**
     * Entries are strings of a number followed by a unit word, which convertTimeStringToInt turns
     * into milliseconds.
     */
    @BindView(R.id.intervalSpinner)
    Spinner mIntervalSpinner;
    /**
     * Entries come from Const.getDateFormatList; the stored value is the item id, not the spinner
     * position.
     */
    @BindView(R.id.dateFormatSpinner)
    Spinner mDateFormatSpinner;
    /**
     * Shows the current AM/PM marker when the phone uses 12-hour time and is removed in 24-hour
     * mode by setTimeAndDate.
     */
    @BindView(R.id.amPmTv)
    TextView mAmPmTv;
    @BindView(R.id.dayTv)
    TextView mDayTv;
    /**
     * Filled with getWeatherLastTimeOfRefresh by setUpdates, next to mUpdateTv.
     */
    @BindView(R.id.lastRefreshTv)
    TextView mRefreshTv;

    //BG
    @BindView(R.id.presetParentLayout)
    LinearLayout mPresetParentLayout;

    //MARKERS
    @BindView(R.id.markersFake)
    ImageView mMarkersImageView;

    /**
     * Marker style buttons. handleMarkerStyle stores codes 1 to 4 for the four styles and 6 for
     * hidden, and handleMarkerStyleSelected maps the stored code back to a button and a dial
     * drawable.
     */
    @BindView(R.id.markerStyle1Rb)
    RadioButton mMarkerStyle1Rb;
    @BindView(R.id.markerStyle2Rb)
    RadioButton mMarkerStyle2Rb;
    @BindView(R.id.markerStyle3Rb)
    RadioButton mMarkerStyle3Rb;
    @BindView(R.id.markerStyle4Rb)
    RadioButton mMarkerStyle4Rb;
    @BindView(R.id.markerStyleHideRb)
    RadioButton mMarkerStyleHideRb;

    /**
     * Marker color choice: accent is stored as 2 and white as 1 under KEY_CONFIG_MARKER_COLOR.
     */
    @BindView(R.id.markerAccentRb)
    RadioButton mMarkerAccentRb;
    @BindView(R.id.markerWhiteRb)
    RadioButton mMarkerWhiteRb;

    //NUMBERS
    @BindView(R.id.numbersFake)
    ImageView mNumbersImageView;

    /**
     * Numbers color: accent is stored as 2 and white as 1. The pure, hour and minute buttons below
     * set dial types 2, 1 and 0.
     */
    @BindView(R.id.numbersAccentRb)
    RadioButton mNumbersAccentRb;
    @BindView(R.id.numbersWhiteRb)
    RadioButton mNumbersWhiteRb;
    @BindView(R.id.numbersPureRb)
    RadioButton mNumbersPureRb;
    @BindView(R.id.numbersHourRb)
    RadioButton mNumbersHourRb;
    @BindView(R.id.numbersMinuteRb)
    RadioButton mNumbersMinuteRb;

    //HANDS
    @BindView(R.id.handAccentIv)
    ImageView mHandAccentIv;
    /**
     * Outer hand drawable; handleHandsOuterColor and handleHandOuterColorSelected swap it between
     * the dark gray, light gray and white backgrounds.
     */
    @BindView(R.id.handIv)
    ImageView mHandIv;

    /**
     * Hand fill buttons: black, white and accent are stored as 1, 2 and 3 under
     * KEY_CONFIG_HAND_TYPE.
     */
    @BindView(R.id.handAccentRb)
    RadioButton mHandAccentRb;
    @BindView(R.id.handWhiteRb)
    RadioButton mHandWhiteRb;
    @BindView(R.id.handBlackRb)
    RadioButton mHandBlackRb;
    /**
     * Outer hand colors: dark gray 1, light gray 2, white 3 under KEY_CONFIG_HAND_OUTER_COLOR. The
     * same code picks the middle second circle in handleShowSecondHand.
     */
    @BindView(R.id.handOuterWhiteRb)
    RadioButton mHandOuterWhiteRb;
    @BindView(R.id.handOuterLTGrayRb)
    RadioButton mHandOuterLTGrayRb;
    @BindView(R.id.handOuterDKGrayRb)
    RadioButton mHandOuterDKGrayRb;
    @BindView(R.id.handInnerColorLayout)
    RelativeLayout mHandInnerColorLayout;
    @BindView(R.id.handOuterColorLayout)
    RelativeLayout mHandOuterColorLayout;
    /**
     * Saves KEY_CONFIG_ENABLE_HANDS_SHADOW straight from onCheckedChanged; no preview change
     * follows.
     */
    @BindView(R.id.enableHandsShadowSwitch)
    Switch mEnableHandsShadowSwitch;

    //blink
    @BindView(R.id.blinkFastRb)
    RadioButton mBlinkFastRb;
    /**
     * Blink rate buttons save 250 (fast), 500 (normal) and 1000 (slow); onSetDataFromPrefs checks
     * none of the three for a stored value outside that set.
     */
    @BindView(R.id.blinkNormalRb)
    RadioButton mBlinkNormalRb;
    @BindView(R.id.blinkSlowRb)
    RadioButton mBlinkSlowRb;

    //QUICK ACTIONS
    @BindView(R.id.leftQaLayout)
    LinearLayout mLeftQaLayout;
    /**
     * Right quick action panel; handleQaEnabled(3, ...) toggles it together with
     * mRightQaIconLayout.
     */
    @BindView(R.id.rightQaLayout)
    LinearLayout mRightQaLayout;
    /**
     * Middle quick action row, visible while mEnableQaMiddleSwitch is checked.
     */
    @BindView(R.id.qaMiddleLayout)
    LinearLayout mQaMiddleLayout;

    /**
     * The left and right switches save KEY_CONFIG_QA_LEFT_ENABLED or KEY_CONFIG_QA_RIGHT_ENABLED
     * and call handleQaEnabled with updateSwitches false, since the switch already holds the new
     * value.
     */
    @BindView(R.id.enableQaLeftSwitch)
    Switch mEnableQaLeftSwitch;
    @BindView(R.id.enableQaMiddleSwitch)
    Switch mEnableQaMiddleSwitch;
    @BindView(R.id.enableQaRightSwitch)
    Switch mEnableQaRightSwitch;

    @BindView(R.id.rightQaIconLayout)
    RelativeLayout mRightQaIconLayout;
    @BindView(R.id.leftQaIconLayout)
    RelativeLayout mLeftQaIconLayout;

    /**
     * Saves KEY_CONFIG_SHOW_TOP_SHORTCUTS and shows or hides mTopShortcutLayout through
     * handleTopShortcutsVisibility.
     */
    @BindView(R.id.enableTopShortcutSwitch)
    Switch mEnableTopShortcutSwitch;

    /**
     * Launcher layout: this button saves mode 2, while mLauncherType32Rb saves mode 1, the default
     * that onSetDataFromPrefs reads back.
     */
    @BindView(R.id.launcherType22Rb)
    RadioButton mLauncherType22Rb;
    @BindView(R.id.launcherType32Rb)
    RadioButton mLauncherType32Rb;

    //PEEK CARD
    @BindView(R.id.peekCardShortSwitch)
    Switch mPeekCardShortSwitch;
    @BindView(R.id.peekCardTranslucentSwitch)
    Switch mPeekCardTranslucentSwitch;
    /**
     * The peek card switches save their keys directly; this layout itself is hidden by
     * handleAW2Visibility for devices reporting an SDK above 23.
     */
    @BindView(R.id.peekCardLayout)
    LinearLayout mPeekCardLayout;


    //APP INFO
    @BindView(R.id.appInfoUninstallSwitch)
    Switch mAppInfoUninstallSwitch;

    //DONATE
    @BindView(R.id.donateParentLayout)
    RelativeLayout mDonateParentLayout;

    //indicator icons
    @BindView(R.id.leftIndicatorIv)
    ImageView mLeftIndicatorIv;
    /**
     * Indicator preview icons receive the bitmap of the chosen asset in handleIndicatorSelected
     * and setIndicatorSelected.
     */
    @BindView(R.id.midIndicatorIv)
    ImageView mMidIndicatorIv;
    @BindView(R.id.rightIndicatorIv)
    ImageView mRightIndicatorIv;

    //circle indicators
    @BindView(R.id.midCircle)
    ImageView mMidCircle;
    /**
     * Middle circles of the hand preview. handleShowSecondHand picks the second circle drawable
     * from the outer hand color and hides both circles when seconds are off.
     */
    @BindView(R.id.midSecondCircle)
    ImageView mMidSecondCircle;

    //battery warning
    @BindView(R.id.batteryIndicatorWarning)
    TextView mBatteryIndicatorWarning;

    //fit warning
    @BindView(R.id.fitIndicatorWarning)
    TextView mFitIndicatorWarning;

    //night mode layout
    @BindView(R.id.nightModeInteractiveLayout)
    RelativeLayout mNightModeInteractiveLayout;
    /**
     * Holds the from and to time buttons; visible while automatic night mode is on, as set by
     * handleNightModeAutomatic and handleNightModeAutomaticSelected.
     */
    @BindView(R.id.automaticNightModeLayout)
    RelativeLayout mAutomaticNightModeLayout;

    /**
     * Label shows the start time through setTimeText; tapping it opens the picker for request code
     * 12345.
     */
    @BindView(R.id.nightModeFromBtn)
    AppCompatButton mNightModeFromBtn;
    /**
     * Label shows the end time; tapping it opens the picker for request code 55545.
     */
    @BindView(R.id.nightModeToBtn)
    AppCompatButton mNightModeToBtn;


    //night mode switch
    @BindView(R.id.fullscreenBgSwitch)
    Switch mFullScreenBgSwitch;
    /**
     * The ambient peek card switches save their keys directly in onCheckedChanged, with no view
     * changes.
     */
    @BindView(R.id.peekCardAmbientSwitch)
    Switch mPeekCardAmbientSwitch;
    @BindView(R.id.peekCardTranslucentAmbientSwitch)
    Switch mPeekCardTranslucentAmbientSwitch;
    /**
     * Saves KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED and is enabled or disabled with premium
     * state.
     */
    @BindView(R.id.renderNoDataSwitch)
    Switch mRenderNoDataSwitch;
    /**
     * Handled by handleNightModeAutomatic, which saves the state and toggles
     * mAutomaticNightModeLayout.
     */
    @BindView(R.id.automaticNightModeSwitch)
    Switch mAutomaticNightModeSwitch;
    /**
     * Saves KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS and toggles mNightModeBrightnessLayout
     * through handShowNightModeBrightnessLayout.
     */
    @BindView(R.id.brightnessSwitch)
    Switch mBrightnessSwitch;
    @BindView(R.id.darkBgColorAmbientSwitch)
    Switch mDarkBgColorAmbientSwitch;

    //night mode layout
    @BindView(R.id.nightModeAmbientLayout)
    RelativeLayout mNightModeAmbientLayout;

    //ambient sliders
    @BindView(R.id.ambientBrightnessSeekBar)
    AppCompatSeekBar mAmbientBrightnessSeekBar;
    /**
     * The three brightness bars save KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT,
     * KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE and KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT
     * through listeners set in onInitListeners, and their plus and minus buttons step them one
     * unit at a time.
     */
    @BindView(R.id.nightModeBrightnessAmbientSeekBar)
    AppCompatSeekBar mNightModeBrightnessAmbientSeekBar;

    //night mode brightness
    @BindView(R.id.nightModeBrightnessSeekBar)
    AppCompatSeekBar mNightModeBrightnessSeekBar;
    /**
     * Visible while mBrightnessSwitch is checked.
     */
    @BindView(R.id.nightModeBrightnessLayout)
    LinearLayout mNightModeBrightnessLayout;

    //brightness control
    @BindView(R.id.brightnessControlLayout)
    RelativeLayout mBrightnessControlLayout;
    /**
     * Tells whether the brightness app can be opened or has to be downloaded; set in
     * handleAppBrightnessControl.
     */
    @BindView(R.id.brightnessControlAppStatus)
    TextView mBrightnessControlAppStatus;
    @BindView(R.id.brightnessAppDownloadBtn)
    Button mBrightnessAppDownloadBtn;
    /**
     * Shown when the brightness app is missing and isAw2OnWatch does not hold; see
     * handleOtherBrightnessViews.
     */
    @BindView(R.id.brightnessControlAmbientAppStatus)
    TextView mBrightnessControlAmbientAppStatus;
    @BindView(R.id.brightnessControlWarningTv)
    TextView mBrightnessControlWarningTv;
    @BindView(R.id.brightnessControlNightModeAppStatus)
    TextView mBrightnessControlNightModeAppStatus;
    /**
     * The plus and minus buttons of each brightness bar are enabled from the bar's progress by
     * setPlusMinus and handlePlusMinus.
     */
    @BindView(R.id.brightnessMinusAmbientIv)
    AppCompatImageButton mBrightnessMinusAmbientIv;
    @BindView(R.id.brightnessPlusAmbientIv)
    AppCompatImageButton mBrightnessPlusAmbientIv;
    @BindView(R.id.brightnessMinusNightModeAmbientIb)
    AppCompatImageButton mBrightnessMinusNightModeAmbientIb;
    @BindView(R.id.brightnessPlusNightModeAmbientIb)
    AppCompatImageButton mBrightnessPlusNightModeAmbientIb;
    @BindView(R.id.brightnessMinusNightModeIb)
    AppCompatImageButton mBrightnessMinusNightModeIb;
    @BindView(R.id.brightnessPlusNightModeIb)
    AppCompatImageButton mBrightnessPlusNightModeIb;

    //gray scale
    @BindView(R.id.noticeGrayScaleColorTv)
    TextView mGrayScaleAlerttTv;

    //language
    @BindView(R.id.languageSupportedTv)
    TextView mLanguageSupportedTv;

    //premium content
    @BindView(R.id.premiumContentLayout)
    LinearLayout mPremiumContentLayout;
    /**
     * Removed, and its button made INVISIBLE, once premium is purchased.
     */
    @BindView(R.id.premiumContentTv)
    TextView mPremiumContentTv;
    @BindView(R.id.unlockPremiumButton)
    AppCompatButton mPremiumContentButton;

    //animation switch
    @BindView(R.id.enableAnimationSwitch)
    Switch mEnableAnimationSwitch;
    /**
     * Set INVISIBLE in onInitViews; handleAlertEnableAnimations shows it while animations are
     * switched on.
     */
    @BindView(R.id.enableAnimationAlertTv)
    TextView mEnableAnimationAlertTv;

    //full hour signal
    @BindView(R.id.enableFullHourSwitch)
    Switch mFullHourEnableSwitch;
    /**
     * Visible while mFullHourEnableSwitch is checked; see handleSoundVibrationBlockVisibility.
     */
    @BindView(R.id.fullHourSettingsLayout)
    LinearLayout mFullHourSettingsLayout;
    @BindView(R.id.fullHourVibrationSwitch)
    Switch mFullHourVibrationSwitch;
    @BindView(R.id.fullHourSoundSwitch)
    Switch mFullHourSoundSwitch;
    /**
     * Runs hourlySoundVibrationTestRequest when tapped.
     */
    @BindView(R.id.fullHourTestBtn)
    Button mFullHourTestBtn;

    //lost connection signal
    @BindView(R.id.enableLostConnSwitch)
    Switch mLostConnEnableSwitch;
    /**
     * Visible while mLostConnEnableSwitch is checked.
     */
    @BindView(R.id.lostConnSettingsLayout)
    LinearLayout mLostConnSettingsLayout;
    @BindView(R.id.lostConnWithNotificationSwitch)
    Switch mLostConnWithNotificationSwitch;
    @BindView(R.id.lostConnVibrationSwitch)
    Switch mLostConnVibrationSwitch;
    /**
     * Runs lostConnTestRequest when tapped.
     */
    @BindView(R.id.lostConnTestBtn)
    Button mLostConnTestBtn;
    /**
     * Visibility follows mLostConnVibrationSwitch alone, not the enable switch.
     */
    @BindView(R.id.lostConnVibrationNmLayout)
    LinearLayout mLostConnVibrationNmLayout;
    @BindView(R.id.lostConnVibrationNmSwitch)
    Switch mLostConnVibrationNmSwitch;

    //forecast location
    @BindView(R.id.locationLayout)
    RelativeLayout mLocationLayout;
    /**
     * Automatic saves location type 1 and clears the stored location; manual saves type 2 and
     * shows the search panel.
     */
    @BindView(R.id.locationAutomaticRb)
    RadioButton mLocationAutomaticRb;
    @BindView(R.id.locationManualRb)
    RadioButton mLocationManualRb;

    //fit layout
    @BindView(R.id.connectedToTv)
    TextView mConnectedToTv;
    /**
     * Set to the connected or disconnected text by onFitConnected and onFitDisconnected.
     */
    @BindView(R.id.fitStatusTv)
    TextView mFitStatusTv;
    /**
     * showDisconnectedOrConnectedUI shows one of this container and mNotConnectedContainer and
     * hides the other.
     */
    @BindView(R.id.connectedContainer)
    LinearLayout mConnectedContainer;
    @BindView(R.id.notConnectedContainer)
    LinearLayout mNotConnectedContainer;
    @BindView(R.id.fitDescTv)
    TextView mFitDescTv;
    /**
     * Label flips between connect and disconnect, and tapping it toggles the connection in
     * onClick.
     */
    @BindView(R.id.connectFitButton)
    Button mFitConnectButton;
    @BindView(R.id.fitRoundingEnabledSwitch)
    Switch mFitRoundingEnabledSwitch;
    /**
     * Checking it while connected disconnects; connecting through the button unchecks it.
     */
    @BindView(R.id.fitKeepMeDisconnectedSwitch)
    Switch mFitKeepMeDisconnectedSwitch;

    //full screen auto lock alert
    @BindView(R.id.autoLockIconIv)
    ImageView mAutoLockIconIv;
    /**
     * Saves KEY_CONFIG_AUTO_LOCK_ENABLED; handleAutoLockView then shows or hides the icon switch
     * and icon.
     */
    @BindView(R.id.enableAutoLockSwitch)
    Switch mEnableAutoLockSwitch;

    //units
    @BindView(R.id.celsiusRadioButton)
    RadioButton mCelsiusRb;
    /**
     * Temperature and speed unit pairs; the checked button of each pair saves a boolean through
     * handleUnit or handleSpeedUnit.
     */
    @BindView(R.id.fahrenheitRadioButton)
    RadioButton mFahrenheitRb;
    @BindView(R.id.metricRadioButton)
    RadioButton mMetricRb;
    @BindView(R.id.imperialRadioButton)
    RadioButton mImperialRb;

    //focus thief
    @BindView(R.id.focusThiefView)
    View mFocusThiefView;

    /**
     * Request codes for the night mode pickers. onClick and showTimePicker use the same numbers as
     * literals, so changing one value means changing all of them.
     */
    private static final int TIME_PICKER_DIALOG_FROM = 12345;
    private static final int TIME_PICKER_DIALOG_TO = 55545;
    /**
     * Shared by the twelve quick action spinners and the five launch bar spinners;
     * onQuickActionPopulated replaces its data when the watch package list arrives, which changes
     * every spinner bound to it.
     */
    private QuickActionAdapter mQaSpinnerAdapter;
    /**
     * Shared by the three indicator spinners; setDataForIndicator refreshes its data before
     * restoring their selections.
     */
    private QuickActionAdapter mIndicatorSpinnerAdapter;

    /**
     * Adapter over Const.getDateFormatList for mDateFormatSpinner.
     */
    private DateFormatAdapter mDateFormatAdapter;
    /**
     * Validity flag for the cached mAccentColor. onPostApplyPreset and onConfigChanged (for
     * CONFIG_ACCENT_COLOR) clear it, so the next getAccentColor reads Prefs again.
     */
    private boolean mIsAccentColorSet;
    /**
     * Created in onCreate with 50L and request code 123. Picker colors go in through
     * setLastIntValue and come back in onValueChangedFinished, where they are saved.
     */
    private ValueChangeThrottler mColorValueChangedThrottler;
    /**
     * Current accent color. getAccentColor fills it from Prefs, and setColors overwrites it with
     * each applied color without touching the flag, so it tracks the picker.
     */
    private int mAccentColor;
    /**
     * Adapter over Const.getAvailableLanguagesForApp(8); handleLanguageSelected and
     * setLanguageSelected call that method with the same 8, which keeps positions aligned.
     */
    private AvailableLanguagesAdapter mLanguagesAdapter;
    //bg
    private List<View> mBgVies;
    /**
     * Shared by the two top shortcut spinners, built from Const.getDefaultActionList with ic_g_
     * icons at 20 dp.
     */
    private LauncherAdapter mActionSpinnerAdapter;

  /**
   * Passed to initAds in onCreate.
   */
  @BindView(R.id.scrollView) ScrollView mScrollView;
  /**
   * Top shortcut spinners; their listeners save the tap action of the launcher item at the
   * selected position.
   */
  @BindView(R.id.shorcutSpinner1) Spinner mShorcutSpinner1;
  @BindView(R.id.shorcutSpinner2) Spinner mShorcutSpinner2;
  @BindView(R.id.rightTopLbSpinner) Spinner mRightTopLbSpinner;
  /**
   * Screen time entries are parsed by convertScreenTimeStringToInt; the default entry maps to 0.
   */
  @BindView(R.id.screenTimeSpinner) Spinner mScreenTimeSpinner;
  /**
   * Stored sizes 1 to 3 correspond to spinner positions 0 to 2, in both directions.
   */
  @BindView(R.id.timeTextSizeSpinner) Spinner mTimeTextSizeSpinner;
  @BindView(R.id.timeTextSizeAmbientSpinner) Spinner mTimeTextSizeAmbientSpinner;
  @BindView(R.id.shortcutSizeSpinner) Spinner mShortcutSizeSpinner;
  /**
   * Visible while the timezone is used for digital time, as set by handleShowTimezoneOptions.
   */
  @BindView(R.id.showTimezoneLayout) LinearLayout mShowTimezoneLayout;
  /**
   * Visible while the timezone label is shown, as set by handleShowTimezoneLabel.
   */
  @BindView(R.id.showTimezoneLabelLayout) LinearLayout mShowTimezoneLabelLayout;
  /**
   * Visible while a custom timezone label is enabled, as set by handleEditTimezoneLabel.
   */
  @BindView(R.id.timezoneEditLabelLayout) RelativeLayout mTimezoneEditLabelLayout;
  /**
   * Shown while the hourly vibration switch is on; mSoundDndLayout likewise follows the hourly
   * sound switch.
   */
  @BindView(R.id.vibrationDndLayout) LinearLayout mVibrationDndLayout;
  @BindView(R.id.soundDndLayout) LinearLayout mSoundDndLayout;
  @BindView(R.id.topShortcutLayout) LinearLayout mTopShortcutLayout;
  /**
   * Hidden together with the other hand views by handleShowWatchHand.
   */
  @BindView(R.id.secondHandLayout) RelativeLayout mSecondHandLayout;
  @BindView(R.id.translationLayout) RelativeLayout mTranslationLayout;
  /**
   * Second hand preview: its background takes the seconds color and its alpha the hand
   * transparency.
   */
  @BindView(R.id.secondHandView) View mSecondHandView;
  @BindView(R.id.watchHandsAmbientContrastLayout) LinearLayout mWatchHandsAmbientContrastLayout;
  @BindView(R.id.weatherProviderLayout) RelativeLayout mWeatherProviderLayout;
  @BindView(R.id.weatherUpdateInvervalLayout) RelativeLayout mWeatherUpdateInvervalLayout;
  @BindView(R.id.searchPanelLayout) RelativeLayout mSearchPanelLayout;
  /**
   * Top shortcut preview icons, drawn from the launcher item bitmap at 10 dp.
   */
  @BindView(R.id.leftSmallIv) ImageView mShortcut1ImageView;
  @BindView(R.id.rightSmallIv) ImageView mShortcut2ImageView;
  @BindView(R.id.secondTv) TextView mSecondTv;
  /**
   * Saves CONFIG_SMOOTH_SECOND and is enabled with premium.
   */
  @BindView(R.id.smoothSecondSwitch) Switch mSmoothSecondSwitch;
  @BindView(R.id.showSecondsHandSwitch) Switch mShowSecondsHandSwitch;
  @BindView(R.id.showWatchHandsSwitch) Switch mShowWatchHandsSwitch;
  /**
   * Theme swatches; tapping one runs handleSelected, and they are enabled or disabled with
   * premium.
   */
  @BindView(R.id.theme1Icon) ImageView mTheme1Icon;
  @BindView(R.id.theme2Icon) ImageView mTheme2Icon;
  @BindView(R.id.theme3Icon) ImageView mTheme3Icon;
  @BindView(R.id.theme4Icon) ImageView mTheme4Icon;
  @BindView(R.id.theme5Icon) ImageView mTheme5Icon;
  @BindView(R.id.theme6Icon) ImageView mTheme6Icon;
  @BindView(R.id.theme7Icon) ImageView mTheme7Icon;
  @BindView(R.id.theme8Icon) ImageView mTheme8Icon;
  /**
   * Preview time shows a fixed sample, 18:50 or 6:50, set in setTimeAndDate.
   */
  @BindView(R.id.timeTv) TextView mTimeTv;
  @BindView(R.id.versionTv) TextView mVersionTv;
  /**
   * Filled with getWeatherLastUpdate by setUpdates.
   */
  @BindView(R.id.lastUpdateTv) TextView mUpdateTv;
  @BindView(R.id.showTouchFeedbackSwitch) Switch mShowTouchFeedbackSwitch;
  @BindView(R.id.showRightIndicatorSwitch) Switch mShowRightIndicatorSwitch;
  @BindView(R.id.showRightIndicatorAmbientSwitch) Switch mShowRightIndicatorAmbientSwitch;
  @BindView(R.id.showMidIndicatorSwitch) Switch mShowMidIndicatorSwitch;
  @BindView(R.id.showMidIndicatorAmbientSwitch) Switch mShowMidIndicatorAmbientSwitch;
  @BindView(R.id.showDigitalTimeAmbientSwitch) Switch mShowDigitalTimeAmbientSwitch;
  @BindView(R.id.showDigitalTimeSwitch) Switch mShowDigitalTimeSwitch;
  @BindView(R.id.showDigitalDateAmbientSwitch) Switch mShowDigitalDateAmbientSwitch;
  @BindView(R.id.showDigitalDateSwitch) Switch mShowDigitalDateSwitch;
  @BindView(R.id.showLeftIndicatorAmbientSwitch) Switch mShowLeftIndicatorAmbientSwitch;
  @BindView(R.id.showLeftIndicatorSwitch) Switch mShowLeftIndicatorSwitch;
  @BindView(R.id.showMarkersAmbientSwitch) Switch mShowMarkersAmbientSwitch;
  @BindView(R.id.showShortcutsAmbientSwitch) Switch mShowShortcutsAmbientSwitch;
  @BindView(R.id.showWatchHandsAmbientSwitch) Switch mShowWatchHandsAmbientSwitch;
  @BindView(R.id.soundChargerSwitch) Switch mSoundChargerSwitch;
  @BindView(R.id.soundDndSwitch) Switch mSoundDndSwitch;
  @BindView(R.id.soundNmSwitch) Switch mSoundNmSwitch;
  @BindView(R.id.vibrationDndSwitch) Switch mVibrationDndSwitch;
  @BindView(R.id.vibrationNmSwitch) Switch mVibrationNmSwitch;
  @BindView(R.id.vibrationChargerSwitch) Switch mVibrationChargerSwitch;
  @BindView(R.id.showGrayScaleColorBgSwitch) Switch mShowGrayScaleColorBgSwitch;
  @BindView(R.id.watchHandsAmbientContrastSwitch) Switch mWatchHandsAmbientContrastSwitch;
  @BindView(R.id.timeTopAmbientRb) RadioButton mTimeTopAmbientRb;
  @BindView(R.id.timeCenterAmbientRb) RadioButton mTimeCenterAmbientRb;
  @BindView(R.id.timeTopRb) RadioButton mTimeTopRb;
  @BindView(R.id.timeCenterRb) RadioButton mTimeCenterRb;
  @BindView(R.id.secondsAccentRb) RadioButton mSecondsAccentRb;
  @BindView(R.id.secondsWhiteRb) RadioButton mSecondsWhiteRb;
  /**
   * Saturation and value bar attached to mColorPicker in initColorPicker.
   */
  @BindView(R.id.svbar) SVBar mSVBar;
  @BindView(R.id.showNumbersAmbientSwitch) Switch mShowNumbersAmbientSwitch;
  @BindView(R.id.showLeftSideQaIconAmbientSwitch) Switch mShowLeftSideQaIconAmbientSwitch;
  @BindView(R.id.showRightSideQaIconAmbientSwitch) Switch mShowRightSideQaIconAmbientSwitch;
  @BindView(R.id.showMenuIconAmbientSwitch) Switch mShowMenuIconAmbientSwitch;
  /**
   * The timezone switches save their key and then refresh visibility from Prefs; the ignore-DST
   * switch saves without further view changes.
   */
  @BindView(R.id.timezoneEnableForDigitalTimeSwitch) Switch mTimezoneEnableForDigitalTimeSwitch;
  @BindView(R.id.timezoneShowLabelSwitch) Switch mTimezoneShowLabelSwitch;
  @BindView(R.id.timezoneEditLabelSwitch) Switch mTimezoneEditLabelSwitch;
  @BindView(R.id.timezoneIgnoreDstSwitch) Switch mTimezoneIgnoreDstSwitch;
  @BindView(R.id.showAutoLockIconSwitch) Switch mShowAutoLockIconSwitch;
  /**
   * Shows the timezone label chosen by handleTimeZoneLabelText; visible when the digital-time and
   * show-label flags are both on.
   */
  @BindView(R.id.timezoneTv) TextView mTimezoneTv;
  @BindView(R.id.timezoneSpinner) Spinner mTimeZoneSpinner;
  /**
   * Each edit is saved as the custom label by the watcher added in onInitListeners.
   */
  @BindView(R.id.timezoneLabelEdt) EditText mTimezoneLabelEdt;
  @BindView(R.id.weatherIndicatorWarning) TextView mWeatherIndicatorWarning;
  /**
   * Progress and error views for the location search, passed to onSetSearchingForGeoName.
   */
  @BindView(R.id.searchProgressBar) ProgressBar mSearchProgressbar;
  @BindView(R.id.searchErrorTv) TextView mSearchErrorTv;
  /**
   * Becomes mCoordinatorLayout in setCoordinatorLayout, which positions the snackbars.
   */
  @BindView(R.id.snackbarPosition) CoordinatorLayout mSnackBarPosition;
  /**
   * Removed in onInitViews; handleAlertScreenTime shows it for screen times above 7 seconds.
   */
  @BindView(R.id.screenTimeAlert) TextView mScreenTimeAlertTv;
  /**
   * Removed in onInitViews; handleAlertWeatherInterval shows it for intervals under 4 hours.
   */
  @BindView(R.id.weatherIntervalAlert) TextView mWeatherIntervalAlertTv;
  /**
   * Adapter over Const.getTimeZoneList for mTimeZoneSpinner.
   */
  private TimeZoneAdapter mTimeZoneAdapter;
  /**
   * Night mode start and end as hour and minute. handleNightModeAutomaticSelected decodes them
   * from Prefs, the picker callbacks update them, and they seed the picker when it opens.
   */
  private int mTimeFromHour;
  private int mTimeFromMinute;
  private int mTimeToHour;
  private int mTimeToMinute;
  private SimpleDateFormat mDateFormat = new SimpleDateFormat("MMMM dd", Locale.ENGLISH);
  private SimpleDateFormat mTimeFormat12 = new SimpleDateFormat("h:mm", Locale.ENGLISH);
  private SimpleDateFormat mTimeFormat24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
  /**
   * Unlike the formats above, this one has no explicit locale, so the AM/PM marker follows the
   * phone's default locale.
   */
  private SimpleDateFormat mDateAmPmFormat = new SimpleDateFormat("aa");
  /**
   * Reused by setTimeAndDate, which resets it to the current time before formatting.
   */
  private Date mDate = new Date();
  /**
   * Filled in onInitViews from colors theme_1 to theme_n; indexes line up with mBgVies.
   */
  private List<Integer> mAccentColors = new ArrayList<>();
  private List<Drawable> mDrawableSelectors = new ArrayList<>();
  private List<Drawable> mDrawableCircles = new ArrayList<>();
  /**
   * Index of the last tapped theme swatch, written by handleSelected.
   */
  private int mSelected = -258561174;
  /**
   * Validates typed hex text and, when it is valid, moves the picker to that color.
   */
  private TextWatcher mHexTextWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void afterTextChanged(Editable editable) {
      // Null or empty text becomes an empty string before validation.
      String toValidate =
          !TextUtils.isEmpty(editable) ? editable.toString() : "";

      // validateColor decides whether the text is an acceptable color; the result drives both the
      // error and the picker update.
      boolean isValid =
          validateColor(toValidate);
      // A null error clears the field's error marker; otherwise the invalid-color message is
      // shown.
      mHexColorEdt.setError(
          isValid ? null : getString(
              R.string.set_color_directly_error));

      // If the picker then reports the change, setColors runs, and it detaches this watcher while
      // rewriting the field, so the watcher is not re-entered by that write.
      if (isValid) {
        int color =
            parseColor(
                !TextUtils.isEmpty(editable) ? editable.toString() : "");
        mColorPicker.setColor(color);
        // Closes the keyboard once a valid color has been accepted.
        hideKeyboard(mHexColorEdt, true);
      }
    }
  };

  /**
   * Sets the layout and creates the color throttler; views, listeners and stored values are
   * handled in the onInitViews, onInitListeners and onSetDataFromPrefs overrides below.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // onValueChangedFinished compares the callback's code with getRequestCode, not with 123
    // directly.
    mColorValueChangedThrottler =
        new ValueChangeThrottler(50L, this, 123);

    initAds(mScrollView);
    // mPreviewLayout is a field of the base activity.
    mPreviewLayout = findViewById(R.id.previewLayout);
  }

  /**
   * After a preset is applied, clearing the flag makes getAccentColor reread CONFIG_ACCENT_COLOR,
   * and onSetDataFromPrefs then moves the controls to the new stored values.
   */
  @Override protected void onPostApplyPreset() {
    super.onPostApplyPreset();
    mIsAccentColorSet = false;
    onSetDataFromPrefs();
  }

  @Override protected AdView getAdView() {
    return mAdView;
  }

  /**
   * Updates status, button label and description; the button then connects when tapped.
   */
  @Override protected void onFitDisconnected() {
    super.onFitDisconnected();
    mFitStatusTv.setText(R.string.fit_disconnected);
    mFitConnectButton.setText(R.string.fit_connect);
    mFitDescTv.setText(R.string.fit_desc_not_connected);
  }

  /**
   * Updates status, button label and description; the button then disconnects when tapped.
   */
  @Override protected void onFitConnected() {
    super.onFitConnected();
    mFitStatusTv.setText(R.string.fit_connected);
    mFitConnectButton.setText(R.string.fit_disconnect);
    mFitDescTv.setText(R.string.fit_desc_connected);
  }

  /**
   * Refreshes the preview clock and rechecks the brightness app and device-dependent views, since
   * an app install or a new device can happen while the activity is in the background.
   */
  @Override protected void onResume() {
    super.onResume();
    setTimeAndDate();
    handleAppBrightnessControl();
    handleAW2Visibility();
  }

  /**
   * Shows the not-connected container and hides the connected one.
   */
  @Override protected void onWearDisconnected() {
    showDisconnectedOrConnectedUI(View.VISIBLE, View.GONE);
  }

  /**
   * The arguments are the visibilities of the not-connected and connected containers, in that
   * order. Posting to the UI thread lets connection callbacks call this from other threads.
   */
  private void showDisconnectedOrConnectedUI(int visible, int gone) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        mNotConnectedContainer.setVisibility(visible);
        mConnectedContainer.setVisibility(gone);
      }
    });
  }

  /**
   * Swaps to the connected container, then on the UI thread shows the node's display name, stores
   * it in App and rechecks device views; a null node hides the label. tryGetWatchPackages runs on
   * the calling thread right after posting, not inside the runnable.
   */
  @Override protected void onWearConnected(Node node) {
    super.onWearConnected(node);
    showDisconnectedOrConnectedUI(View.GONE, View.VISIBLE);
    runOnUiThread(new Runnable() {
      @Override public void run() {
        if (node != null) {
          mConnectedToTv.setVisibility(View.VISIBLE);
          mConnectedToTv.setText(getString(R.string.connected_to, node.getDisplayName()));
          App.getInstance().setConnectedNode(node.getDisplayName());
          handleAW2Visibility();
        } else {
          mConnectedToTv.setVisibility(View.GONE);
        }
      }
    });
    tryGetWatchPackages();
  }

  /**
   * For request code 123, whatever the grant results, notifications are cleared and a manual
   * weather update starts; other codes are left to the base class.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 123) {
      clearNotifications();
      startWeatherManualUpdate();
    }
  }

/**
 * Watch face settings screen. Views are bound by ButterKnife, and clicks, switch changes,
 * throttled value changes and device info all arrive through the interfaces listed here.
 */
    //icons
    //Spinner part




    /**
     * Invoked when the view is clicked.
     *
     * @param view The view that was clicked
     */
    @Override
    @OnClick({R.id.fullHourTestBtn, R.id.logoLayout, R.id.rateAppBtn, R.id.moreAppBtn, R.id.donateBtn, R.id.savePresetButton,
            R.id.resetPresetButton, R.id.sendLogBtn, R.id.unlockPremiumButton, R.id.nightModeFromBtn, R.id.nightModeToBtn,
            R.id.brightnessPlusNightModeAmbientIb, R.id.brightnessMinusNightModeAmbientIb, R.id.brightnessPlusNightModeIb,
            R.id.brightnessMinusNightModeIb, R.id.brightnessMinusAmbientIv, R.id.brightnessPlusAmbientIv, R.id.openChangeLogBtn,
            R.id.refreshButton, R.id.theme1Icon, R.id.theme2Icon, R.id.theme3Icon, R.id.theme4Icon, R.id.theme5Icon, R.id.theme6Icon,
            R.id.theme7Icon, R.id.theme8Icon, R.id.clearSearchBtn, R.id.restorePurchaseBtn, R.id.connectFitButton,
            R.id.reconnectButton, R.id.translationMoreInfoBtn, R.id.lostConnTestBtn, R.id.brightnessAppDownloadBtn, R.id.brightnessAppReadMoreBtn})
    public void onClick(View view) {
        // The base class sees the click first; the switch then handles the ids bound in the
        // @OnClick list.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sendLogBtn:
                sendLogToDeveloper();
                break;

            case R.id.moreAppBtn:
            case R.id.logoLayout:
                openOnPlayMoreFromDeveloper();
                break;

            case R.id.rateAppBtn:
                openOnPlay();
                break;

            case R.id.unlockPremiumButton:
                onPremiumContentUpgradeButtonClicked();
                break;

            case R.id.donateBtn:
                openDonateActivity();
                break;

            case R.id.savePresetButton:
                openSavePresetDialog();
                break;

            case R.id.resetPresetButton:
                startResetPresetToDefault();
                break;

            // These literals equal TIME_PICKER_DIALOG_FROM and TIME_PICKER_DIALOG_TO.
            case R.id.nightModeFromBtn:
                showTimePicker(12345);
                break;

            case R.id.nightModeToBtn:
                showTimePicker(55545);
                break;

            // Each plus or minus button steps its bar by one through handlePlusMinus; the bar's
            // listener then saves the new level.
            case R.id.brightnessPlusNightModeAmbientIb:
                handlePlusMinus(mNightModeBrightnessAmbientSeekBar, true);
                break;

            case R.id.brightnessMinusNightModeAmbientIb:
                handlePlusMinus(mNightModeBrightnessAmbientSeekBar, false);
                break;

            case R.id.brightnessPlusNightModeIb:
                handlePlusMinus(mNightModeBrightnessSeekBar, true);
                break;

            case R.id.brightnessMinusNightModeIb:
                handlePlusMinus(mNightModeBrightnessSeekBar, false);
                break;

            case R.id.brightnessMinusAmbientIv:
                handlePlusMinus(mAmbientBrightnessSeekBar, false);
                break;

            case R.id.brightnessPlusAmbientIv:
                handlePlusMinus(mAmbientBrightnessSeekBar, true);
                break;

            case R.id.openChangeLogBtn:
                openWhatsNewDialogFragment();
                break;

            case R.id.refreshButton:
                startWeatherManualUpdate();
                break;

            // Theme swatches choose the accent color, and handleSelected saves it.
            case R.id.theme1Icon:
                handleSelected(mTheme1Icon);
                break;

            case R.id.theme2Icon:
                handleSelected(mTheme2Icon);
                break;

            case R.id.theme3Icon:
                handleSelected(mTheme3Icon);
                break;

            case R.id.theme4Icon:
                handleSelected(mTheme4Icon);
                break;

            case R.id.theme5Icon:
                handleSelected(mTheme5Icon);
                break;

            case R.id.theme6Icon:
                handleSelected(mTheme6Icon);
                break;

            case R.id.theme7Icon:
                handleSelected(mTheme7Icon);
                break;

            case R.id.theme8Icon:
                handleSelected(mTheme8Icon);
                break;

            // Empties the search field before clearing the stored location.
            case R.id.clearSearchBtn:
                mQueryAutoCompleteTv.setText("");
                clearLocationData();
                break;

            case R.id.restorePurchaseBtn:
                handleInAppRestore();
                break;

            // Clears the skipped-login flag, then toggles. Connecting also unchecks the
            // keep-me-disconnected switch; if it was checked, onCheckedChanged saves false for
            // KEY_CONFIG_FIT_KEEP_ME_DISCONNECTED.
            case R.id.connectFitButton:
                setFitLoginSkipped(false);
                if (isFitConnected()) {
                    disconnectFromFitApi();
                } else {
                    connectoToGoogleFitApi();
                    mFitKeepMeDisconnectedSwitch.setChecked(false);
                }
                break;

            case R.id.reconnectButton:
                // Reconnects the wear client; the connected UI follows in onWearConnected.
                connectWearGoogleClient();
                break;

            case R.id.fullHourTestBtn:
                hourlySoundVibrationTestRequest();
                break;

            case R.id.lostConnTestBtn:
                lostConnTestRequest();
                break;

            case R.id.translationMoreInfoBtn:
                openTranslationRequest();
                break;

            case R.id.brightnessAppDownloadBtn:
                openOrDownloadBrightnessControlOnPlay();
                break;

            case R.id.brightnessAppReadMoreBtn:
                // Passes true here, while handleAW2Visibility opens the same dialog with false.
                openBrightnessIssueWithDownloadDialog(true);
                break;
        }
    }

    private void showTimePicker(int requestCode) {
        // Create the time picker
        TimePickerFragment purchasePeriodTimePicker = new TimePickerFragment();
        // The fragment is created fresh on every call, so state such as the listener below does
        // not carry over between openings.
        purchasePeriodTimePicker.setUseDefaultTime(false);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction();
        final String timePickerTag;

        // 12345 picks the night mode start time, 55545 the end time
        switch (requestCode) {
            case 12345:
                // Stores the chosen start time, relabels the button and saves it as milliseconds
                // since midnight, the format handleNightModeAutomaticSelected decodes.
                purchasePeriodTimePicker.setListener(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mTimeFromMinute = minute;
                        mTimeFromHour = hourOfDay;
                        setTimeText(mNightModeFromBtn, mTimeFromHour, mTimeFromMinute);
                        // Example: 22:30 gives 22 × 3,600,000 + 30 × 60,000 = 81,000,000.
                        Long timeInLong = TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute);
                        updateConfigData("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", timeInLong);

                        Log.d("H_WF", "onTimeSet - TimePickerFrom hour:" + hourOfDay + " minute:" + minute);
                    }
                });
                timePickerTag = "TimePickerFrom";
                fragmentManager.findFragmentByTag(timePickerTag);
                // Opens on the start time currently held in the fields.
                purchasePeriodTimePicker.setTime(mTimeFromHour, mTimeFromMinute);

                purchasePeriodTimePicker.show(getSupportFragmentManager(), timePickerTag);
                break;
            case 55545:
                // Same as the start listener but for the end fields, button and the _TO key.
                purchasePeriodTimePicker.setListener(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mTimeToMinute = minute;
                        mTimeToHour = hourOfDay;
                        setTimeText(mNightModeToBtn, mTimeToHour, mTimeToMinute);
                        Long timeInLong = TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute);
                        // Example: 06:15 gives 6 × 3,600,000 + 15 × 60,000 = 22,500,000.
                        updateConfigData("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", timeInLong);


                        Log.d("H_WF", "onTimeSet - TimePickerTo hour:" + hourOfDay + " minute:" + minute);

                    }
                });
                timePickerTag = "TimePickerTo";
                fragmentManager.findFragmentByTag(timePickerTag);
                // Opens on the end time currently held in the fields.
                purchasePeriodTimePicker.setTime(mTimeToHour, mTimeToMinute);
                purchasePeriodTimePicker.show(getSupportFragmentManager(), timePickerTag);
                break;
            default:
                // Other codes build no listener and show no dialog.
                timePickerTag = null;
        }
    }

    /**
     * Formats a night mode button label, padding minutes to two digits and converting the hour on
     * a 12-hour phone. Traces: 0:05 gives 12:05 AM, 12:30 gives 12:30 PM, 18:07 gives 6:07 PM,
     * 9:40 gives 9:40 AM. With 24-hour format 18:07 stays 18:07 and 6:05 stays 6:05, as hours are
     * not padded.
     */
    private void setTimeText(Button view, int hourOfDay, int minute) {
        String mp = "";
        String minutesStr = String.valueOf(minute);
        String hourStr = String.valueOf(hourOfDay);
        if (minute < 10) {
            minutesStr = "0" + minutesStr;
        }
        if (!DateFormat.is24HourFormat(getApplicationContext())) {
            // Midnight is shown as 12 with AM, and noon keeps 12 with PM.
            if (hourOfDay == 0) {
                hourOfDay += 12;
                mp = " AM";
            } else if (hourOfDay == 12) {
                mp = " PM";
            } else if (hourOfDay > 12) {
                hourOfDay -= 12;
                mp = " PM";
            } else {
                mp = " AM";
            }
            hourStr = String.valueOf(hourOfDay);
        }
        view.setText(hourStr + ":" + minutesStr + mp);
    }

    private void initSearchLocation() {
        // Hands the search field, progress bar and error view to the base search handling.
        onSetSearchingForGeoName(mQueryAutoCompleteTv, mSearchProgressbar, mSearchErrorTv);
    }

    @Override
    protected void onInitViews() {
        // Builds adapters and theme color lists and binds adapters to spinners after the base
        // setup.
        super.onInitViews();

        initSearchLocation();


        // The layout consults this before passing touches on; returning true while the picker is
        // disabled, as set for non-premium users, keeps touches away from it.
        mColorPickerLayout.setOnInterceptTouchEventListener(new ColorPickerLinearLayout.OnInterceptTouchEventListener() {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return !mColorPicker.isEnabled();
            }
        });

        mEnableAnimationAlertTv.setVisibility(View.INVISIBLE);
        // Icons here are ic_g_ at 20 dp, while handleShortcutSelected rereads the action list with
        // ic_w_ icons and indexes it by spinner position, so both lists must keep the same order.
        mActionSpinnerAdapter = new LauncherAdapter(this, R.layout.inc_spinner_row_with_image, Const
                .getDefaultActionList("ic_g_", getApplicationContext()), convertDpToPixel(20.0F));

        // handleTimeZoneSelected reads this list again and indexes it by spinner position.
        mTimeZoneAdapter = new TimeZoneAdapter(this, android.R.layout.simple_list_item_2, Const.getTimeZoneList());

        mDateFormatAdapter = new DateFormatAdapter(this, android.R.layout.simple_list_item_1, Const.getDateFormatList());

        mLanguagesAdapter = new AvailableLanguagesAdapter(this, android.R.layout.simple_list_item_1, Const.getAvailableLanguagesForApp(8));

        // Both quick action lists come from App with ic_g_ icons at 20 dp. Selection handlers
        // fetch a list again and index it by position, so App has to return the same order each
        // time.
        mQaSpinnerAdapter = new QuickActionAdapter(this, R.layout.inc_spinner_row_with_image, App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(20.0F)), convertDpToPixel(20.0F));
        mIndicatorSpinnerAdapter = new QuickActionAdapter(this, R.layout.inc_spinner_row_with_image, App.getInstance().getListOfWatchPackagesForIndicator("ic_g_", convertDpToPixel(20.0F)), convertDpToPixel(20.0F));
        // Alerts start hidden until a spinner listener or onSetDataFromPrefs decides.
        mScreenTimeAlertTv.setVisibility(View.GONE);
        mWeatherIntervalAlertTv.setVisibility(View.GONE);


        // Reads colors theme_1 to theme_n, n from R.integer.theme_size. A missing name yields
        // identifier 0, for which getColor throws Resources.NotFoundException.
        int themeColorSize = getResources().getInteger(R.integer.theme_size);
        for (int i = 1; i <= themeColorSize; i++) {
            final int resId = getResources().getIdentifier("theme_" + i, "color", getPackageName());
            mAccentColors.add(getResources().getColor(resId));
        }

        // Selector and circle drawables are gathered for the same indexes 1 to n.
        for (int i = 1; i <= themeColorSize; i++) {
            final int respIdSelector = getResources().getIdentifier("theme" + i + "_selector", "drawable",
                    getPackageName());

            mDrawableSelectors.add(ContextCompat.getDrawable(getApplicationContext(), respIdSelector));

            final int respIdCircle = getResources().getIdentifier("theme" + i + "_circle", "drawable",
                    getPackageName());
            mDrawableCircles.add(ContextCompat.getDrawable(getApplicationContext(), respIdCircle));
        }

        // Swatch order must follow theme_1 to theme_8, because handleSelected reads mAccentColors
        // at the swatch's index; theme_size therefore has to be at least 8.
        mBgVies = new ArrayList<>();
        mBgVies.add(mTheme1Icon);
        mBgVies.add(mTheme2Icon);
        mBgVies.add(mTheme3Icon);
        mBgVies.add(mTheme4Icon);
        mBgVies.add(mTheme5Icon);
        mBgVies.add(mTheme6Icon);
        mBgVies.add(mTheme7Icon);
        mBgVies.add(mTheme8Icon);

        // Both top shortcut spinners use the same launcher adapter.
        mShorcutSpinner1.setAdapter(mActionSpinnerAdapter);
        mShorcutSpinner2.setAdapter(mActionSpinnerAdapter);
        // One adapter instance backs many spinners, so a setData on it changes them together.
        mQaShortcutSpinner1.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner2.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner3.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinner4.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerL1.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerL2.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerL3.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerL4.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerR1.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerR2.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerR3.setAdapter(mQaSpinnerAdapter);
        mQaShortcutSpinnerR4.setAdapter(mQaSpinnerAdapter);
        mTimeZoneSpinner.setAdapter(mTimeZoneAdapter);
        mDateFormatSpinner.setAdapter(mDateFormatAdapter);
        mLanguageSpinner.setAdapter(mLanguagesAdapter);
        // The indicator spinners use their own adapter, built from
        // getListOfWatchPackagesForIndicator.
        mLeftIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mMidIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mRightIndicatorSpinner.setAdapter(mIndicatorSpinnerAdapter);
        mLeftTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mMiddleTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mRightTopLbSpinner.setAdapter(mQaSpinnerAdapter);
        mRightBottomLbSpinner.setAdapter(mQaSpinnerAdapter);
        mLeftBottomLbSpinner.setAdapter(mQaSpinnerAdapter);

        // Shows the last weather refresh and update times.
        setUpdates();
    }

    /*******
     * View
     *******/




    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        // The picker is set up before the switches, so its first color comes from getAccentColor.
        initColorPicker();
        // fromUser is not checked, so setProgress calls from handlePlusMinus or onSetDataFromPrefs
        // also save the level whenever the progress changes. Example: progress 10 saves level 11
        // under the ambient key.
        mAmbientBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        // Night mode bar: progress 0 saves level 1, which is also the stored default.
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
        // Ambient night mode bar: progress 10 saves level 11, the stored default.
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
        // Positions index Const.getAvailableLanguagesForApp(8), and the locale id at that position
        // is saved.
        mLanguageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLanguageSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Saves the format id and refreshes the preview date.
        mDateFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleDateFormatSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Saves the timezone id and abbreviation, then refreshes the label preview.
        mTimeZoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleTimeZoneSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Shortcut 1 and 2 spinners save the tap action of the launcher item at the selected
        // position and update the preview icon.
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
        // Example: an entry parsed as 2 hours gives 7,200,000, which is saved, and the alert shows
        // because 2 is below 4. An entry that parses to 0 is not saved but still drives the alert,
        // showing it.
        mIntervalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String val = (String) parent.getItemAtPosition(position);
                long intVal = convertTimeStringToInt(val);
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
                // Position 0 saves 1 and position 1 saves 2; another position keeps the initial 1.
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
                // Same mapping as the indicator size: position 0 saves 1, position 1 saves 2.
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
                // Positions 0 to 2 save sizes 1 to 3; other positions fall to 1 through default.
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
                // Same mapping as the interactive time size, saved under the ambient key.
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
                // The entry is converted to milliseconds and saved even when 0, the value of the
                // default entry. Example: 10 seconds gives 10,000 and shows the alert, since 10
                // exceeds 7.
                String val = (String) parent.getItemAtPosition(position);
                long intVal = convertScreenTimeStringToInt(val);
                updateConfigData("CONFIG_SCREEN_TIME_INTERVAL", intVal);
                handleAlertScreenTime(intVal);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Each text change saves the label as the custom one and shows it in mTimezoneTv.
        mTimezoneLabelEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // true selects the edit-field branch of handleTimeZoneLabelText.
                final boolean valid = true;
                handleTimeZoneLabelText(valid, !TextUtils.isEmpty(editable) ? editable.toString() : "");
            }
        });
        // The hex watcher is attached once here; setColors removes and re-adds it around its own
        // writes.
        hexTextWatcher(true);
        // Switches and radio buttons dispatch to onCheckedChanged, which matches them by identity.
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
        // Device info arrives in onDeviceInfoReceived, which reruns the brightness and device
        // visibility checks.
        App.getInstance().setDeviceInfoReceivedListener(this);
        mShowLeftSideQaIconAmbientSwitch.setOnCheckedChangeListener(this);
        mShowRightSideQaIconAmbientSwitch.setOnCheckedChangeListener(this);
        mShowMenuIconAmbientSwitch.setOnCheckedChangeListener(this);
        mShowAutoLockIconSwitch.setOnCheckedChangeListener(this);
        mShowNumbersAmbientSwitch.setOnCheckedChangeListener(this);
        mShowMarkersAmbientSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Attaches the SV bar, sets the cached accent color and marks it as the old center color. The
     * change listener is attached last, so this first setColor runs without it.
     */
    private void initColorPicker() {
        mColorPicker.addSVBar(mSVBar);
        mColorPicker.setColor(getAccentColor());
        mColorPicker.setOldCenterColor(mColorPicker.getColor());
        initColorPickerListener();
    }

    /**
     * Each color change hands the value to the throttler for a delayed save and re-tints the
     * previews at once through setColors.
     */
    @Override
    protected void initColorPickerListener() {
        super.initColorPickerListener();
        if (mColorPicker != null) {
            mColorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
                @Override
                public void onColorChanged(int color) {
                    Log.d("H_WF", "OnColorChangedListener");
                    mColorValueChangedThrottler.setLastIntValue(color);
                    setColors(color);
                }
            });
        }
    }

    @Override
    protected void removeColorPickerListener() {
        // Removing the listener lets colors be set without feeding the throttler or re-tinting.
        super.removeColorPickerListener();
        if (mColorPicker != null) {
            mColorPicker.setOnColorChangedListener(null);
        }
    }

    /**
     * Reads CONFIG_ACCENT_COLOR once, default white, and serves the cached value until
     * mIsAccentColorSet is cleared.
     */
    private int getAccentColor() {
        if (!mIsAccentColorSet) {
            mAccentColor = Prefs.getInt("CONFIG_ACCENT_COLOR", Color.WHITE);
            mIsAccentColorSet = true;
        }
        return mAccentColor;
    }


    /**
     * Caches the color and reapplies the preview image, numbers, hands, outer hands, seconds and
     * markers, the color-dependent ones reading the accent through getAccentColor. These calls
     * check radio buttons from Prefs, which fires onCheckedChanged when a button was not already
     * checked.
     */
    private void setColors(int color) {
        mAccentColor = color;
        setTintToImageView(color, mPreviewImage);
        handleNumbersColorTypeSelected();
        handleNumbersTypeSelected();
        handleHandsSelected();
        handleHandOuterColorSelected();
        handleSecondsColorSelected();
        handleMarkerColorTypeSelected();
        // Detaching the watcher stops the write below from being validated and pushed back into
        // the picker.
        hexTextWatcher(false);
        // drop the alpha part of the ARGB hex string
        String hex = Integer.toHexString(color);
        if (!TextUtils.isEmpty(hex) && hex.length() > 1) {
            // Example: opaque 0xFF3366CC prints as ff3366cc and the field receives 3366cc.
            mHexColorEdt.setText(hex.substring(2));
        }
        // Re-attaching after the write keeps user typing validated.
        hexTextWatcher(true);
    }

    /**
     * Removes and then re-adds the five launch bar listeners, so repeated calls leave a single
     * listener per spinner.
     */
    private void setLaunchBarSpinnersListeners() {
        //remove listeners
        mLeftTopLbSpinner.setOnItemSelectedListener(null);
        mMiddleTopLbSpinner.setOnItemSelectedListener(null);
        mRightTopLbSpinner.setOnItemSelectedListener(null);
        mRightBottomLbSpinner.setOnItemSelectedListener(null);
        mLeftBottomLbSpinner.setOnItemSelectedListener(null);


        //set listeners again
        mLeftTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(1, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mMiddleTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(2, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRightTopLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(3, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRightBottomLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Bottom right maps to position 5 and bottom left, below, to 4.
                handleLaunchBarSelected(5, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mLeftBottomLbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleLaunchBarSelected(4, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Looks up the chosen asset in the ic_w_ list at 40 dp and saves its identifier under the key
     * for the bar position. Positions outside 1 to 5 or selections beyond the list save nothing.
     */
    private void handleLaunchBarSelected(int position, int selectedPosition) {
        List<AssetItem> assetItems = App.getInstance().getListOfWatchPackages("ic_w_", convertDpToPixel(40.0F));
        // The size checks guard against a selection past the end of the current list.
        if (assetItems != null && assetItems.size() > 0 && assetItems.size() > selectedPosition) {
            AssetItem selectedAsset = assetItems.get(selectedPosition);
            String identifier = null;
            if (selectedAsset != null) {
                switch (position) {
                    case 1:
                        identifier = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT";
                        break;
                    case 2:
                        identifier = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID";
                        break;
                    case 3:
                        identifier = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT";
                        break;
                    case 4:
                        identifier = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT";
                        break;
                    case 5:
                        identifier = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT";
                        break;
                }
            }

            // identifier stays null when selectedAsset is null, so this test also keeps
            // selectedAsset.identifier from being read on null.
            if (!TextUtils.isEmpty(identifier)) {
                updateConfigData(identifier, selectedAsset.identifier);
            }
        }
    }

    /**
     * Reads the saved identifier for a bar position, with a default per position, finds it
     * case-insensitively in the ic_g_ list at 40 dp and selects that index. A missing or unknown
     * identifier leaves the spinner as it is.
     */
    private void setLaunchBarSelected(int position) {
        List<AssetItem> assetItems = App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(40.0F));
        String selected = null;
        Spinner spinnerView = null;
        switch (position) {
            case 1://top left
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT", "WATCH_ACTION_SETTINGS");
                spinnerView = mLeftTopLbSpinner;
                break;
            case 2://mid top
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID", "WATCH_APP_MY_PHONE_DIALER");
                spinnerView = mMiddleTopLbSpinner;
                break;
            case 3://top right
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT", "VIEW_MY_TOGGLES");
                spinnerView = mRightTopLbSpinner;
                break;
            case 4://bottom left
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT", "PHONE_ACTION_DECREASE_VOLUME");
                spinnerView = mLeftBottomLbSpinner;
                break;
            case 5://bottom right
                selected = Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT", "PHONE_ACTION_INCREASE_VOLUME");
                spinnerView = mRightBottomLbSpinner;
                break;
        }
        if (assetItems != null && assetItems.size() > 0 && !TextUtils.isEmpty(selected)) {
            AssetItem selectedItem = null;
            int index = -1;
            for (int i = 0; i < assetItems.size(); i++) {
                AssetItem assetItem = assetItems.get(i);
                if (assetItem != null && !TextUtils.isEmpty(assetItem.identifier) && assetItem.identifier.equalsIgnoreCase(selected)) {
                    selectedItem = assetItem;
                    index = i;
                    break;
                }
            }

            if (selectedItem != null && spinnerView != null) {
                spinnerView.setSelection(index);
            }
        }
    }

    /**
     * Same remove-then-add pattern as the launch bar; left, middle and right map to positions 1, 2
     * and 3.
     */
    private void setIndicatorSpinnersListeners() {
        //remove listeners
        mLeftIndicatorSpinner.setOnItemSelectedListener(null);
        mMidIndicatorSpinner.setOnItemSelectedListener(null);
        mRightIndicatorSpinner.setOnItemSelectedListener(null);

        //set listeners again
        mLeftIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(1, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mMidIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(2, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mRightIndicatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleIndicatorSelected(3, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Saves the chosen indicator asset and shows its bitmap in the matching preview icon right
     * away.
     */
    private void handleIndicatorSelected(int position, int selectedPosition) {
        List<AssetItem> assetItems = App.getInstance().getListOfWatchPackagesForIndicator("ic_w_", convertDpToPixel(40.0F));
        if (assetItems != null && assetItems.size() > 0 && assetItems.size() > selectedPosition) {
            AssetItem selectedAsset = assetItems.get(selectedPosition);
            String identifier = null;
            if (selectedAsset != null) {
                switch (position) {
                    case 1:
                        identifier = "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT";
                        mLeftIndicatorIv.setImageBitmap(selectedAsset.bitmap);
                        break;
                    case 2:
                        identifier = "KEY_CONFIG_INDICATOR_SHORTCUT_MID";
                        mMidIndicatorIv.setImageBitmap(selectedAsset.bitmap);
                        break;
                    case 3:
                        identifier = "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT";
                        mRightIndicatorIv.setImageBitmap(selectedAsset.bitmap);
                        break;
                }
            }

            if (!TextUtils.isEmpty(identifier)) {
                updateConfigData(identifier, selectedAsset.identifier);
            }
        }
    }

    /**
     * Restores an indicator spinner and icon from the saved identifier, defaulting to
     * MY_BATTERY_1, MY_FIT_STEPS and VIEW_MY_WEATHER for left, middle and right.
     */
    private void setIndicatorSelected(int position) {
        List<AssetItem> assetItems = App.getInstance().getListOfWatchPackagesForIndicator("ic_w_", convertDpToPixel(40.0F));
        String selected = null;
        switch (position) {
            case 1:
                selected = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT", "MY_BATTERY_1");
                break;
            case 2:
                selected = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_MID", "MY_FIT_STEPS");
                break;
            case 3:
                selected = Prefs.getString("KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT", "VIEW_MY_WEATHER");
                break;
        }
        if (assetItems != null && assetItems.size() > 0 && !TextUtils.isEmpty(selected)) {
            AssetItem selectedItem = null;
            int index = -1;
            for (int i = 0; i < assetItems.size(); i++) {
                AssetItem assetItem = assetItems.get(i);
                if (assetItem != null && !TextUtils.isEmpty(assetItem.identifier) && assetItem.identifier.equalsIgnoreCase(selected)) {
                    selectedItem = assetItem;
                    index = i;
                    break;
                }
            }

            // No match leaves both spinner and icon unchanged.
            if (selectedItem != null) {
                Spinner spinnerView = null;
                switch (position) {
                    case 1:
                        spinnerView = mLeftIndicatorSpinner;
                        mLeftIndicatorIv.setImageBitmap(selectedItem.bitmap);
                        break;
                    case 2:
                        spinnerView = mMidIndicatorSpinner;
                        mMidIndicatorIv.setImageBitmap(selectedItem.bitmap);
                        break;
                    case 3:
                        spinnerView = mRightIndicatorSpinner;
                        mRightIndicatorIv.setImageBitmap(selectedItem.bitmap);
                        break;
                }

                if (spinnerView != null) {
                    spinnerView.setSelection(index);
                }
            }
        }
    }

    /**
     * Rebinds the twelve quick action spinners; the handler takes slot, spinner position and row.
     */
    private void setQaSpinnersListeners() {
        //remove listeners
        mQaShortcutSpinner1.setOnItemSelectedListener(null);
        mQaShortcutSpinner2.setOnItemSelectedListener(null);
        mQaShortcutSpinner3.setOnItemSelectedListener(null);
        mQaShortcutSpinner4.setOnItemSelectedListener(null);
        mQaShortcutSpinnerL1.setOnItemSelectedListener(null);
        mQaShortcutSpinnerL2.setOnItemSelectedListener(null);
        mQaShortcutSpinnerL3.setOnItemSelectedListener(null);
        mQaShortcutSpinnerL4.setOnItemSelectedListener(null);
        mQaShortcutSpinnerR1.setOnItemSelectedListener(null);
        mQaShortcutSpinnerR2.setOnItemSelectedListener(null);
        mQaShortcutSpinnerR3.setOnItemSelectedListener(null);
        mQaShortcutSpinnerR4.setOnItemSelectedListener(null);

        //set listeners again (row: 1 = center, 2 = left, 3 = right)
        mQaShortcutSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(1, position, 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(2, position, 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(3, position, 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(4, position, 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerL1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(1, position, 2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerL2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(2, position, 2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerL3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(3, position, 2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerL4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(4, position, 2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerR1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(1, position, 3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerR2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(2, position, 3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerR3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(3, position, 3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mQaShortcutSpinnerR4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                handleQaShortcutSelected(4, position, 3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the key from slot and row: row 1 uses KEY_CONFIG_QA_SHORTCUT_n, row 2
     * KEY_CONFIG_QA_LEFT_SHORTCUT_n and row 3 KEY_CONFIG_QA_RIGHT_SHORTCUT_n. Example: slot 3, row
     * 2 saves to KEY_CONFIG_QA_LEFT_SHORTCUT_3. An unknown slot or row saves nothing.
     */
    private void handleQaShortcutSelected(int position, int selectedPosition, int row) {
        List<AssetItem> assetItems = App.getInstance().getListOfWatchPackages("ic_g_", convertDpToPixel(20.0F));
        if (assetItems != null && assetItems.size() > 0 && assetItems.size() > selectedPosition) {
            AssetItem selectedAsset = assetItems.get(selectedPosition);
            String identifier = null;
            if (selectedAsset != null) {
                switch (position) {
                    case 1:
                        switch (row) {
                            case 1:
                                identifier = "KEY_CONFIG_QA_SHORTCUT_1";
                                break;
                            case 2:
                                identifier = "KEY_CONFIG_QA_LEFT_SHORTCUT_1";
                                break;
                            case 3:
                                identifier = "KEY_CONFIG_QA_RIGHT_SHORTCUT_1";
                                break;
                        }
                        break;
                    case 2:
                        switch (row) {
                            case 1:
                                identifier = "KEY_CONFIG_QA_SHORTCUT_2";
                                break;
                            case 2:
                                identifier = "KEY_CONFIG_QA_LEFT_SHORTCUT_2";
                                break;
                            case 3:
                                identifier = "KEY_CONFIG_QA_RIGHT_SHORTCUT_2";
                                break;
                        }
                        break;
                    case 3:
                        switch (row) {
                            case 1:
                                identifier = "KEY_CONFIG_QA_SHORTCUT_3";
                                break;
                            case 2:
                                identifier = "KEY_CONFIG_QA_LEFT_SHORTCUT_3";
                                break;
                            case 3:
                                identifier = "KEY_CONFIG_QA_RIGHT_SHORTCUT_3";
                                break;
                        }
                        break;
                    case 4:
                        switch (row) {
                            case 1:
                                identifier = "KEY_CONFIG_QA_SHORTCUT_4";
                                break;
                            case 2:
                                identifier = "KEY_CONFIG_QA_LEFT_SHORTCUT_4";
                                break;
                            case 3:
                                identifier = "KEY_CONFIG_QA_RIGHT_SHORTCUT_4";
                                break;
                        }
                        break;
                }
            }

            if (!TextUtils.isEmpty(identifier)) {
                updateConfigData(identifier, selectedAsset.identifier);
            }
        }
    }

    /**
     * Restores a middle row spinner; it reads the same keys and defaults as the two-argument
     * overload with row 1.
     */
    private void setQaShortcutSpinnerSelected(int number) {
        List<AssetItem> watchPackages = App.getInstance()
                .getListOfWatchPackages("ic_g_", convertDpToPixel(20));
        String valueSelected = null;
        switch (number) {
            case 1:
                valueSelected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_1", "PHONE_ACTION_DECREASE_VOLUME");
                break;
            case 2:
                valueSelected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_2", "PHONE_ACTION_INCREASE_VOLUME");
                break;
            case 3:
                valueSelected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_3", "VIEW_MY_DEVICE_USAGE");
                break;
            case 4:
                valueSelected = Prefs.getString("KEY_CONFIG_QA_SHORTCUT_4", "WATCH_APP_FLASHLIGHT");
                break;
        }
        // Matching is case-insensitive on the asset identifier; no match leaves the spinner
        // unchanged.
        if (watchPackages != null && watchPackages.size() > 0 && !TextUtils.isEmpty(valueSelected)) {
            AssetItem itemSelected = null;
            int indexSelected = -1;
            for (int i = 0; i < watchPackages.size(); i++) {
                AssetItem item = watchPackages.get(i);
                if (item != null && !TextUtils.isEmpty(item.identifier) &&
                        item.identifier.equalsIgnoreCase(valueSelected)) {
                    indexSelected = i;
                    itemSelected = item;
                    break;
                }
            }
            if (itemSelected != null) {
                switch (number) {
                    case 1:
                        mQaShortcutSpinner1.setSelection(indexSelected);
                        break;
                    case 2:
                        mQaShortcutSpinner2.setSelection(indexSelected);
                        break;
                    case 3:
                        mQaShortcutSpinner3.setSelection(indexSelected);
                        break;
                    case 4:
                        mQaShortcutSpinner4.setSelection(indexSelected);
                        break;
                }
            }
        }
    }

    /**
     * Restores one spinner from slot and row. Defaults depend on the slot alone: slot 1 decrease
     * volume, 2 increase volume, 3 device usage, 4 flashlight. Example: slot 2, row 3 reads
     * KEY_CONFIG_QA_RIGHT_SHORTCUT_2 and selects mQaShortcutSpinnerR2.
     */
    private void setQaShortcutSpinnerSelected(int number, int position) {
        List<AssetItem> watchPackages = App.getInstance()
                .getListOfWatchPackages("ic_g_", convertDpToPixel(20));
        String valueSelected = null;
        switch (number) {
            case 1: {
                String key = null;
                switch (position) {
                    case 1:
                        key = "KEY_CONFIG_QA_SHORTCUT_1";
                        break;
                    case 2:
                        key = "KEY_CONFIG_QA_LEFT_SHORTCUT_1";
                        break;
                    case 3:
                        key = "KEY_CONFIG_QA_RIGHT_SHORTCUT_1";
                        break;
                }
                if (!TextUtils.isEmpty(key)) {
                    valueSelected = Prefs.getString(key, "PHONE_ACTION_DECREASE_VOLUME");
                }
            }
            break;
            case 2: {
                String key = null;
                switch (position) {
                    case 1:
                        key = "KEY_CONFIG_QA_SHORTCUT_2";
                        break;
                    case 2:
                        key = "KEY_CONFIG_QA_LEFT_SHORTCUT_2";
                        break;
                    case 3:
                        key = "KEY_CONFIG_QA_RIGHT_SHORTCUT_2";
                        break;
                }
                if (!TextUtils.isEmpty(key)) {
                    valueSelected = Prefs.getString(key, "PHONE_ACTION_INCREASE_VOLUME");
                }
            }
            break;
            case 3: {
                String key = null;
                switch (position) {
                    case 1:
                        key = "KEY_CONFIG_QA_SHORTCUT_3";
                        break;
                    case 2:
                        key = "KEY_CONFIG_QA_LEFT_SHORTCUT_3";
                        break;
                    case 3:
                        key = "KEY_CONFIG_QA_RIGHT_SHORTCUT_3";
                        break;
                }
                if (!TextUtils.isEmpty(key)) {
                    valueSelected = Prefs.getString(key, "VIEW_MY_DEVICE_USAGE");
                }
            }
            break;
            // This case has no braces; the earlier cases declare key inside blocks, so this
            // declaration does not clash with them.
            case 4:
                String key = null;
                switch (position) {
                    case 1:
                        key = "KEY_CONFIG_QA_SHORTCUT_4";
                        break;
                    case 2:
                        key = "KEY_CONFIG_QA_LEFT_SHORTCUT_4";
                        break;
                    case 3:
                        key = "KEY_CONFIG_QA_RIGHT_SHORTCUT_4";
                        break;
                }
                if (!TextUtils.isEmpty(key)) {
                    valueSelected = Prefs.getString(key, "WATCH_APP_FLASHLIGHT");
                }
                break;
        }
        if (watchPackages != null && watchPackages.size() > 0 && !TextUtils.isEmpty(valueSelected)) {
            AssetItem itemSelected = null;
            int indexSelected = -1;
            for (int i = 0; i < watchPackages.size(); i++) {
                AssetItem item = watchPackages.get(i);
                if (item != null && !TextUtils.isEmpty(item.identifier) &&
                        item.identifier.equalsIgnoreCase(valueSelected)) {
                    indexSelected = i;
                    itemSelected = item;
                    break;
                }
            }
            if (itemSelected != null) {
                Spinner spinnerView = null;
                switch (number) {
                    case 1:
                        switch (position) {
                            case 1:
                                spinnerView = mQaShortcutSpinner1;
                                break;
                            case 2:
                                spinnerView = mQaShortcutSpinnerL1;
                                break;
                            case 3:
                                spinnerView = mQaShortcutSpinnerR1;
                                break;
                        }
                        break;
                    case 2:
                        switch (position) {
                            case 1:
                                spinnerView = mQaShortcutSpinner2;
                                break;
                            case 2:
                                spinnerView = mQaShortcutSpinnerL2;
                                break;
                            case 3:
                                spinnerView = mQaShortcutSpinnerR2;
                                break;
                        }
                        break;
                    case 3:
                        switch (position) {
                            case 1:
                                spinnerView = mQaShortcutSpinner3;
                                break;
                            case 2:
                                spinnerView = mQaShortcutSpinnerL3;
                                break;
                            case 3:
                                spinnerView = mQaShortcutSpinnerR3;
                                break;
                        }
                        break;
                    case 4:
                        switch (position) {
                            case 1:
                                spinnerView = mQaShortcutSpinner4;
                                break;
                            case 2:
                                spinnerView = mQaShortcutSpinnerL4;
                                break;
                            case 3:
                                spinnerView = mQaShortcutSpinnerR4;
                                break;
                        }
                        break;
                }
                if (spinnerView != null)
                    spinnerView.setSelection(indexSelected);
            }
        }
    }

    /**
     * Finds the pattern for the stored date format id, default 1; returns null when no item
     * matches, and setTimeAndDate then leaves the date text alone.
     */
    private String getDateFormatSelected() {
        List<DateFormatItem> listDateFormat = Const.getDateFormatList();
        int idSelected = Prefs.getInt("KEY_CONFIG_DATE_FORMAT", 1);
        String dateFormat = null;
        for (int i = 0; i < listDateFormat.size(); i++) {
            DateFormatItem item = listDateFormat.get(i);
            if (item != null) {
                if (item.getId() == idSelected) {
                    dateFormat = item.getDateFormat();
                    break;
                }
            }
        }
        return dateFormat;
    }

    private void handleLanguageSelected(int position) {
        // Saves the locale id at the spinner position after a bounds check.
        List<LocaleItem> availableLocales = Const.getAvailableLanguagesForApp(8);
        if (availableLocales != null && availableLocales.size() > 0 &&
                availableLocales.size() > position) {
            LocaleItem item = availableLocales.get(position);
            if (item != null) {
                updateConfigData("KEY_CONFIG_SELECTED_LOCALIZATION",
                        item.getId());
            }
        }
    }

    /**
     * Selects the stored locale, default en; an unknown id leaves the spinner unchanged. Items
     * need a non-null id for equalsIgnoreCase.
     */
    private void setLanguageSelected() {
        List<LocaleItem> availableLocales = Const.getAvailableLanguagesForApp(8);
        String idSelected = Prefs.getString("KEY_CONFIG_SELECTED_LOCALIZATION", "en");
        int indexSelected = -1;
        for (int i = 0; i < availableLocales.size(); i++) {
            LocaleItem item = availableLocales.get(i);
            if (item != null && item.getId().equalsIgnoreCase(idSelected)) {
                indexSelected = i;
                break;

            }
        }
        if (indexSelected != -1) {
            mLanguageSpinner.setSelection(indexSelected);
        }
    }

    private void handleDateFormatSelected(int position) {
        List<DateFormatItem> listDateFormat = Const.getDateFormatList();
        if (listDateFormat != null && listDateFormat.size() > 0 &&
                listDateFormat.size() > position) {
            DateFormatItem item = listDateFormat.get(position);
            if (item != null) {
                updateConfigData("KEY_CONFIG_DATE_FORMAT",
                        item.getId());
                // setTimeAndDate reads the id from Prefs through getDateFormatSelected.
                setTimeAndDate();
            }
        }
    }

    private void setDateFormatSpinnerSelected() {
        List<DateFormatItem> listDateFormat = Const.getDateFormatList();
        int idSelected = Prefs.getInt("KEY_CONFIG_DATE_FORMAT", 1);
        int indexSelected = -1;
        for (int i = 0; i < listDateFormat.size(); i++) {
            DateFormatItem item = listDateFormat.get(i);
            if (item != null && item.getId() == idSelected) {
                indexSelected = i;
                break;

            }
        }
        if (indexSelected != -1) {
            mDateFormatSpinner.setSelection(indexSelected);
        }
    }

    /**
     * Saves the timezone id, pauses the calling thread for 200 ms, saves the abbreviation as the
     * label value and refreshes the shown label.
     */
    private void handleTimeZoneSelected(int position) {
        List<CustomTimeZone> availableCustomTZ = Const.getTimeZoneList();
        if (availableCustomTZ != null && availableCustomTZ.size() > 0 &&
                availableCustomTZ.size() > position) {
            CustomTimeZone item = availableCustomTZ.get(position);
            if (item != null) {
                updateConfigData("KEY_CONFIG_TIMEZONE_SELECTED", item.getId());
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                updateConfigData("KEY_CONFIG_TIMEZONE_LABEL_VALUE", item.getAbbreviation());
                handleTimeZoneLabelText(false, null);
            }
        }
    }

    /**
     * Default id 15 is used when nothing is stored; an id with no match leaves the spinner
     * unchanged.
     */
    private void setTimezoneSpinnerSelected() {
        List<CustomTimeZone> availableCustomTZ = Const.getTimeZoneList();
        int idSelected = Prefs.getInt("KEY_CONFIG_TIMEZONE_SELECTED", 15);
        int indexSelected = -1;
        for (int i = 0; i < availableCustomTZ.size(); i++) {
            CustomTimeZone item = availableCustomTZ.get(i);
            if (item != null && item.getId() == idSelected) {
                indexSelected = i;
                break;

            }
        }
        if (indexSelected != -1) {
            mTimeZoneSpinner.setSelection(indexSelected);
        }
    }

    /**
     * From the edit field, saves and shows the typed text. Otherwise picks the custom or automatic
     * label by KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL, default GMT, and shows it.
     */
    private void handleTimeZoneLabelText(boolean fromEditText, String text) {
        if (fromEditText) {
            updateConfigData("KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE", text);
        } else {
            boolean useTz = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL", false);
            String labelValue = Prefs.getString(
                    (useTz) ? "KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE" :
                            "KEY_CONFIG_TIMEZONE_LABEL_VALUE", "GMT"
            );
            if (useTz) {
                // Writing the field fires the label TextWatcher, which saves the same text as the
                // custom label again.
                mTimezoneLabelEdt.setText(labelValue);
            }
            text = labelValue;
        }
        mTimezoneTv.setText(text);
    }

    /**
     * Uses ic_w_ icons; the preview bitmap is drawn at 10 dp and the item's tap action string is
     * saved.
     */
    private void handleShortcutSelected(int shiId, int position) {
        List<LauncherItem> launcherItems = Const.getDefaultActionList("ic_w_",
                getApplicationContext());
        if (launcherItems != null && launcherItems.size() > 0 && launcherItems.size() > position) {
            float pixelSize = convertDpToPixel(10);
            LauncherItem item = launcherItems.get(position);
            if (item != null) {
                switch (shiId) {
                    case 1:
                        mShortcut1ImageView.setImageBitmap(item.getBitmap(pixelSize, false,
                                getApplicationContext()));
                        updateConfigData("KEY_CONFIG_SHORTCUT_1",
                                item.getTapAction());
                        break;
                    case 2:
                        mShortcut2ImageView.setImageBitmap(item.getBitmap(pixelSize, false,
                                getApplicationContext()));
                        updateConfigData("KEY_CONFIG_SHORTCUT_2",
                                item.getTapAction());
                        break;
                }
            }
        }
    }

    /**
     * Restores a top shortcut from its saved tap action, defaults VIEW_MY_MUSIC_CONTROL and
     * VIEW_MY_TOGGLES, matching case-insensitively and updating the preview icon.
     */
    private void setShortcutSpinnerSelected(int shiId) {
        List<LauncherItem> listShortcutActions = Const.getDefaultActionList("ic_w_",
                getApplicationContext());
        float pixSize = convertDpToPixel(10);
        String shortcutSelected = null;
        switch (shiId) {
            case 1:
                shortcutSelected = Prefs.getString("KEY_CONFIG_SHORTCUT_1",
                        "VIEW_MY_MUSIC_CONTROL");
                break;
            case 2:
                shortcutSelected = Prefs.getString("KEY_CONFIG_SHORTCUT_2",
                        "VIEW_MY_TOGGLES");
                break;
        }
        if (listShortcutActions != null && listShortcutActions.size() > 0 && !TextUtils.isEmpty(shortcutSelected)) {
            LauncherItem launcherItemSelected = null;
            int indexSelected = -1;
            for (int i = 0; i < listShortcutActions.size(); i++) {
                LauncherItem item = listShortcutActions.get(i);
                if (item != null && !TextUtils.isEmpty(item.getTapAction()) &&
                        item.getTapAction().equalsIgnoreCase(shortcutSelected)) {

                    indexSelected = i;
                    launcherItemSelected = item;
                    break;
                }
            }
            if (launcherItemSelected != null) {
                switch (shiId) {
                    case 1:
                        mShortcut1ImageView.setImageBitmap(launcherItemSelected.getBitmap(pixSize,
                                false, getApplicationContext()));
                        mShorcutSpinner1.setSelection(indexSelected);
                        break;
                    case 2:
                        mShortcut2ImageView.setImageBitmap(launcherItemSelected.getBitmap(pixSize,
                                false, getApplicationContext()));
                        mShorcutSpinner2.setSelection(indexSelected);
                        break;
                }
            }
        }
    }

    /**
     * Integer division truncates: 30 minutes gives 0 hours and shows the alert, while 4 hours
     * gives 4 and sets it INVISIBLE, keeping its space.
     */
    private void handleAlertWeatherInterval(long interval) {
        long hours = interval / (60 * 60 * 1000);
        if (hours < 4) {
            mWeatherIntervalAlertTv.setVisibility(View.VISIBLE);
        } else {
            mWeatherIntervalAlertTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Example: 8,000 ms gives 8 seconds and shows the alert; 7,000 gives 7 and hides it.
     */
    private void handleAlertScreenTime(long value) {
        long seconds = value / 1000;
        if (seconds > 7) {
            mScreenTimeAlertTv.setVisibility(View.VISIBLE);
        } else {
            mScreenTimeAlertTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Moves a bar one step and sets its plus and minus enablement from the new value; the bar is
     * found by comparing view ids. Example with max 10: plus from 9 gives 10 and disables plus;
     * minus from 1 gives 0 and disables minus. setProgress also reaches the bar's listener, which
     * saves the level.
     */
    @Override
    protected void handlePlusMinus(AppCompatSeekBar seekBarView, boolean plus) {
        super.handlePlusMinus(seekBarView, plus);
        if (seekBarView != null) {
            int valueProgress = seekBarView.getProgress();

            int newValue = (plus) ? valueProgress + 1 : valueProgress - 1;
            boolean enableMinus;
            boolean enablePlus;
            if (plus) {
                enableMinus = true;
                enablePlus = seekBarView.getMax() > newValue;
            } else {
                enableMinus = newValue > 0;
                enablePlus = true;
            }

            if (mAmbientBrightnessSeekBar != null && mAmbientBrightnessSeekBar.getId() == seekBarView.getId()) {
                seekBarView.setProgress(newValue);
                setViewEnabled(mBrightnessPlusAmbientIv, enablePlus);
                setViewEnabled(mBrightnessMinusAmbientIv, enableMinus);
            } else if (mNightModeBrightnessSeekBar != null && mNightModeBrightnessSeekBar.getId() == seekBarView.getId()) {
                seekBarView.setProgress(newValue);
                setViewEnabled(mBrightnessPlusNightModeIb, enablePlus);
                setViewEnabled(mBrightnessMinusNightModeIb, enableMinus);
            } else if (mNightModeBrightnessAmbientSeekBar != null && mNightModeBrightnessAmbientSeekBar.getId() == seekBarView.getId()) {
                seekBarView.setProgress(newValue);
                setViewEnabled(mBrightnessPlusNightModeAmbientIb, enablePlus);
                setViewEnabled(mBrightnessMinusNightModeAmbientIb, enableMinus);
            }
        }
    }


    /**
     * Enables plus while progress is below max and minus while it is above 0. Example: progress 0
     * of 10 disables minus and enables plus.
     */
    @Override
    protected void setPlusMinus(AppCompatSeekBar seekBar){
        super.setPlusMinus(seekBar);
        if(seekBar == null) return;
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        boolean isLess = max > progress;
        boolean isMore = progress > 0;
        if(mAmbientBrightnessSeekBar != null && mAmbientBrightnessSeekBar.getId() == seekBar.getId()) {
            setViewEnabled(mBrightnessPlusAmbientIv, isLess);
            setViewEnabled(mBrightnessMinusAmbientIv, isMore);
        }else if(mNightModeBrightnessSeekBar != null && mNightModeBrightnessSeekBar.getId() == seekBar.getId()){
            setViewEnabled(mBrightnessPlusNightModeIb, isLess);
            setViewEnabled(mBrightnessMinusNightModeIb, isMore);
        }else if(mNightModeBrightnessAmbientSeekBar != null && mNightModeBrightnessAmbientSeekBar.getId() == seekBar.getId()){
            setViewEnabled(mBrightnessPlusNightModeAmbientIb, isLess);
            setViewEnabled(mBrightnessMinusNightModeAmbientIb, isMore);
        }
    }

    /**
     * Saves the dial type for the checked numbers button, then redraws the numbers preview: color
     * type 2 tints it with the accent, other types white, and dial type 2 has no image, so the
     * view is removed.
     */
    private void handleNumbersType(CompoundButton buttonView) {
        // dial type: 0 = minutes, 1 = hours, 2 = none
        int dialType = -1;
        if(buttonView == mNumbersHourRb) {
            dialType = 1;
        }else if(buttonView == mNumbersMinuteRb) {
            dialType = 0;
        }else if(buttonView == mNumbersPureRb) {
            dialType = 2;
        }
        if(dialType >= 0) {
            updateConfigData("KEY_CONFIG_DIAL_TYPE", dialType);
        }
        int colorTypeNumbers = Prefs.getInt("KEY_CONFIG_NUMBERS_COLOR", 1);
        int color = Color.WHITE;
        if(colorTypeNumbers != 1){
            if(colorTypeNumbers == 2){
                color = getAccentColor();
            }
        }
        int resId = getNumbersImageId();
        if(resId > 0){
            mNumbersImageView.setVisibility(View.VISIBLE);
            mNumbersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
            setTintToImageView(color, mNumbersImageView);
        }else{
            mNumbersImageView.setVisibility(View.GONE);
        }
    }


    /**
     * Moves the dial type buttons to the stored value, default 0, and redraws the preview.
     * setChecked on a button not yet checked fires onCheckedChanged, which saves the same value
     * again.
     */
    private void handleNumbersTypeSelected() {
        int dialType = Prefs.getInt("KEY_CONFIG_DIAL_TYPE", 0);
        if(dialType == 1){
            mNumbersHourRb.setChecked(true);
        }else if(dialType == 0){
            mNumbersMinuteRb.setChecked(true);
        }else if(dialType == 2){
            mNumbersPureRb.setChecked(true);
        }
        int colorTypeNumbers = Prefs.getInt("KEY_CONFIG_NUMBERS_COLOR", 1);
        int color = Color.WHITE;
        if(colorTypeNumbers != 1){
            if(colorTypeNumbers == 2){
                color = getAccentColor();
            }
        }
        int resId = getNumbersImageId();
        if(resId > 0){
            mNumbersImageView.setVisibility(View.VISIBLE);
            mNumbersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
            setTintToImageView(color, mNumbersImageView);
        }else{
            mNumbersImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Accent is saved as 2 and white as 1, and the second hand view takes the matching color; when
     * neither button matches, the -258561174 marker leaves the view unchanged.
     */
    private void handleSecondsColor(CompoundButton buttonView) {
        int secondsColorType = -1;
        int secondsColor = -258561174;
        if(buttonView == mSecondsAccentRb){
            secondsColorType = 2;
            secondsColor = getAccentColor();

        }else if(buttonView == mSecondsWhiteRb){
            secondsColorType = 1;
            secondsColor = Color.WHITE;
        }
        if(secondsColorType >= 0) {
            updateConfigData("KEY_CONFIG_SECONDS_COLOR", secondsColorType);
        }
        if(secondsColor != -258561174 && mSecondHandView != null){
            mSecondHandView.setBackgroundColor(secondsColor);
        }
    }

    private void handleSecondsColorSelected() {
        // Default type 2 paints the second hand with the accent.
        int secondsColorType = Prefs.getInt("KEY_CONFIG_SECONDS_COLOR", 2);
        int secondsColor = -258561174;
        if(secondsColorType == 2){
            mSecondsAccentRb.setChecked(true);
            secondsColor = getAccentColor();
        }else {
            if (secondsColorType == 1) {
                mSecondsWhiteRb.setChecked(true);
                secondsColor = Color.WHITE;
            }
        }
        if(secondsColor != -258561174 && mSecondHandView != null){
            mSecondHandView.setBackgroundColor(secondsColor);
        }
    }

    /**
     * Saves the outer color code and swaps the hand drawable, then reapplies hand visibility from
     * Prefs.
     */
    private void handleHandsOuterColor(CompoundButton buttonView) {
        int outerColor = -1;
        int resIdDrawable = -258561174;
        if(buttonView == mHandOuterDKGrayRb){
            outerColor = 1;
            resIdDrawable = R.drawable.ic_hand_bg_dkgray;
        }else if(buttonView == mHandOuterLTGrayRb){
            outerColor = 2;
            resIdDrawable = R.drawable.ic_hand_bg_ltgray;
        }else if(buttonView == mHandOuterWhiteRb){
            outerColor = 3;
            resIdDrawable = R.drawable.ic_hand_bg_white;
        }
        if(outerColor >= 0) {
            updateConfigData("KEY_CONFIG_HAND_OUTER_COLOR", outerColor);
        }
        if(resIdDrawable > 0){
            mHandIv.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resIdDrawable));
        }
        handleShowWatchHandSelected();
    }

    private void handleHandOuterColorSelected() {
        // Restores the outer color, default 1 (dark gray); other codes leave the drawable as it
        // is.
        int outerColor = Prefs.getInt("KEY_CONFIG_HAND_OUTER_COLOR", 1);
        int resIdDrawable = -258561174;
        if(outerColor == 1){
            mHandOuterDKGrayRb.setChecked(true);
            resIdDrawable = R.drawable.ic_hand_bg_dkgray;
        }else{
            if(outerColor == 2){
                mHandOuterLTGrayRb.setChecked(true);
                resIdDrawable = R.drawable.ic_hand_bg_ltgray;
            }else{
                if(outerColor == 3){
                    mHandOuterWhiteRb.setChecked(true);
                    resIdDrawable = R.drawable.ic_hand_bg_white;
                }
            }
        }
        if(resIdDrawable > 0){
            mHandIv.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resIdDrawable));
        }
        handleShowWatchHandSelected();
    }

    /**
     * Saves the numbers color type and re-tints the numbers image when the dial type has one.
     */
    private void handleNumbersColorType(CompoundButton buttonView) {
        int colorTypeNumbers = -1;
        int color = Color.WHITE;
        if(buttonView == mNumbersAccentRb){
            colorTypeNumbers = 2;
            color = getAccentColor();
        }else {
            if (buttonView == mNumbersWhiteRb) {
                colorTypeNumbers = 1;
                color = Color.WHITE;
            }
        }
        if(colorTypeNumbers >= 0) {
            updateConfigData("KEY_CONFIG_NUMBERS_COLOR", colorTypeNumbers);
        }
        int resId = getNumbersImageId();
        if(resId > 0){
            mNumbersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
            setTintToImageView(color, mNumbersImageView);
        }
    }

    private void handleNumbersColorTypeSelected() {
        // Checks the stored color button and re-tints; a type other than 1 or 2 checks no button
        // and uses white.
        int colorTypeNumbers = Prefs.getInt("KEY_CONFIG_NUMBERS_COLOR", Const.getDefaultNumbersColor(getContextId()));
        int resId = getNumbersImageId();
        int color = Color.WHITE;
        if(colorTypeNumbers == 2){
            mNumbersAccentRb.setChecked(true);
            color = getAccentColor();
        }else{
            if(colorTypeNumbers == 1){
                mNumbersWhiteRb.setChecked(true);
            }
        }
        if(resId > 0){
            mNumbersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
            setTintToImageView(color, mNumbersImageView);
        }
    }

    /**
     * Maps dial type 0 to the minute drawable and 1 to the hour drawable; other types return 0,
     * which callers treat as no image.
     */
    private int getNumbersImageId() {
        int resId = 0;
        int dialType = Prefs.getInt("KEY_CONFIG_DIAL_TYPE", 0);
        switch(dialType){
            case 0://'min'
                resId = R.drawable.ic_dial_m_7;
                break;
            case 1://'std'
                resId = R.drawable.ic_dial_h_7;
                break;
            default:
                break;
        }
        return resId;
    }


    /**
     * Saves the style of the checked marker button and updates the marker preview, tinted by the
     * stored marker color type, default 2 (accent).
     */
    private void handleMarkerStyle(CompoundButton buttonView) {
        int resId = 0;
        int style = 0;
        int colorTypeMarker = Prefs.getInt("KEY_CONFIG_MARKER_COLOR", 2);
        int color = Color.WHITE;
        if(colorTypeMarker != 1){
            if(colorTypeMarker == 2){
                color = getAccentColor();
            }
        }
        if(buttonView == mMarkerStyle1Rb){
            resId = R.drawable.ic_dial1_7;
            style = 1;
        }else {
            if (buttonView == mMarkerStyle2Rb) {
                resId = R.drawable.ic_dial2_7;
                style = 2;
            }else if(buttonView == mMarkerStyle3Rb){
                resId = R.drawable.ic_dial3_7;
                style = 3;
            }else if(buttonView == mMarkerStyle4Rb){
                resId = R.drawable.ic_dial4_7;
                style = 4;
            }else if(buttonView == mMarkerStyleHideRb){
                resId = 0;
                mMarkersImageView.setVisibility(View.GONE);
                style = 6;
            }
        }
        if(resId > 0){
            mMarkersImageView.setVisibility(View.VISIBLE);
            mMarkersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
        }
        if(style >= 0) {
            updateConfigData("KEY_CONFIG_MARKER_STYLE", style);
            setTintToImageView(color, mMarkersImageView);
        }
    }

    /**
     * Checks the stored style button, default 1, and draws the matching dial; style 6 removes the
     * preview.
     */
    private void handleMarkerStyleSelected() {
        int colorTypeMarker = Prefs.getInt("KEY_CONFIG_MARKER_COLOR", 2);
        int markerStyle = Prefs.getInt("KEY_CONFIG_MARKER_STYLE", 1);
        int resId = 0;
        int color = Color.WHITE;
        if(colorTypeMarker != 1){
            if(colorTypeMarker == 2){
                color = getAccentColor();
            }
        }
        if(markerStyle == 1){
            mMarkerStyle1Rb.setChecked(true);
        }else {
            if (markerStyle == 2) {
                mMarkerStyle2Rb.setChecked(true);
            }else if(markerStyle == 3){
                mMarkerStyle3Rb.setChecked(true);
            }else if(markerStyle == 4){
                mMarkerStyle4Rb.setChecked(true);
            }else if(markerStyle == 6){
                mMarkerStyleHideRb.setChecked(true);
            }
        }
        if(markerStyle == 1){
            resId = R.drawable.ic_dial1_7;
        }else {
            if (markerStyle == 2) {
                resId = R.drawable.ic_dial2_7;
            }else if(markerStyle == 3){
                resId = R.drawable.ic_dial3_7;
            }else if(markerStyle == 4){
                resId = R.drawable.ic_dial4_7;
            }else if(markerStyle == 6){
                resId = 0;
                mMarkersImageView.setVisibility(View.GONE);
            }
        }
        if(resId > 0){
            mMarkersImageView.setVisibility(View.VISIBLE);
            mMarkersImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), resId));
            setTintToImageView(color, mMarkersImageView);
        }
    }

    /**
     * Saves the marker color type, then redraws markers from Prefs through
     * handleMarkerStyleSelected.
     */
    private void handleMarkerColorType(CompoundButton buttonView) {
        int colorTypeMarker = -1;
        if(buttonView == mMarkerWhiteRb){
            colorTypeMarker = 1;

        }else if(buttonView == mMarkerAccentRb){
            if(mSelected != -258561174){
            }
            colorTypeMarker = 2;
        }
        if(colorTypeMarker >= 0) {
            updateConfigData("KEY_CONFIG_MARKER_COLOR", colorTypeMarker);
        }
        handleMarkerStyleSelected();
    }

    private void handleMarkerColorTypeSelected() {
        // Checks the stored marker color button, default 2, then redraws the markers.
        int colorTypeMarker = Prefs.getInt("KEY_CONFIG_MARKER_COLOR", 2);
        if(colorTypeMarker == 2){
            mMarkerAccentRb.setChecked(true);
        }else{
            if(colorTypeMarker == 1){
                mMarkerWhiteRb.setChecked(true);
            }
        }
        handleMarkerStyleSelected();
    }

    private void handleHandType(CompoundButton buttonView) {
        // Saving variant, used by onCheckedChanged.
        handleHandType(buttonView, true);
    }

    /**
     * Tints the accent hand preview black, white or accent for the given button; an unmatched
     * button keeps the accent color and saves nothing. needToSave false redraws without saving.
     */
    private void handleHandType(CompoundButton buttonView, boolean needToSave) {
        // hand type: 1 = black, 2 = white, 3 = accent
        int handColorType = -1;
        int color = getAccentColor();
        if(buttonView == mHandWhiteRb){
            handColorType = 2;
            color = Color.WHITE;
        }else if(buttonView == mHandBlackRb){
            handColorType = 1;
            color = Color.BLACK;
        }else if(buttonView == mHandAccentRb){
            handColorType = 3;
            color = getAccentColor();
        }
        mHandAccentIv.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_hand_accent_7));
        setTintToImageView(color, mHandAccentIv);
        if(handColorType >= 0) {
            if( needToSave ) {
                updateConfigData("KEY_CONFIG_HAND_TYPE", handColorType);
            }
        }
    }

    private void handleHandsSelected() {
        // Restores hand type, default 1 (black); an unknown type checks no button and tints with
        // the accent.
        int handColorType = Prefs.getInt("KEY_CONFIG_HAND_TYPE", 1);
        int color = getAccentColor();
        if(handColorType == 2){
            mHandWhiteRb.setChecked(true);
            color = Color.WHITE;
        }else{
            if(handColorType == 1){
                mHandBlackRb.setChecked(true);
                color = Color.BLACK;
            }else{
                if(handColorType == 3){
                    mHandAccentRb.setChecked(true);
                    color = getAccentColor();
                }
            }
        }
        mHandAccentIv.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_hand_accent_7));
        setTintToImageView(color, mHandAccentIv);
    }

    @Override
    protected void onLastUpdateDataChanged() {
        // After a weather refresh, shows a success snackbar and refreshes the update times.
        super.onLastUpdateDataChanged();
        showSnackBarMessage(getText(R.string.weather_refresh_succeeded).toString());
        setUpdates();
    }

    @Override
    protected void onTimeChanged() {
        setTimeAndDate();
    }

    @Override
    protected void onOnSalePurchase() {
        onPremiumContentUpgradeButtonClicked();
    }

    private void setTimeAndDate(){
        // Does nothing while isVisibleActivity is false. Shows a fixed sample time with the real
        // AM/PM marker and the current date in the selected pattern, upper-cased English text.
        if(isVisibleActivity) {
            mDate.setTime(System.currentTimeMillis());
            boolean is24hFormat = DateFormat.is24HourFormat(this);
            SimpleDateFormat timeFormat = is24hFormat ? mTimeFormat24 : mTimeFormat12;
            if (mTimeTv != null) {
                String time = is24hFormat ? "18:50" : "6:50";
                mTimeTv.setText(time);
            }
            if (mAmPmTv != null) {
                if (!is24hFormat) {
                    mAmPmTv.setVisibility(View.VISIBLE);
                    mAmPmTv.setText(mDateAmPmFormat.format(mDate));
                } else {
                    mAmPmTv.setVisibility(View.GONE);
                }
            }
            if (mDayTv != null) {
                String dateFormat = getDateFormatSelected();
                if (!TextUtils.isEmpty(dateFormat)) {
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
                        mDayTv.setText(simpleDateFormat.format(mDate).toString().toUpperCase());
                    } catch (Exception e) {
                        // An invalid pattern makes the SimpleDateFormat constructor throw; the
                        // error is logged and the previous date text stays.
                        Log.e("H_WF", "ConfigActivity.setTimeAndDate() Error when parsing date format. e:" + e.getMessage());
                    }
                }
            }
        }
    }

    private void setUpdates() {
        mRefreshTv.setText( getWeatherLastTimeOfRefresh());
        mUpdateTv.setText(getWeatherLastUpdate());
    }

    @Override
    protected void onSetDataFromPrefs() {
        // Moves the controls to the stored values. Many setChecked and setProgress calls here fire
        // their listeners when a value changes, and those save the same value back.
        super.onSetDataFromPrefs();

        // Runs first with isSend false, so later tints use the current accent and nothing is saved
        // for it. If the stored accent matches no theme color, the view is null and handleSelected
        // applies getAccentColor without selecting a swatch.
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
        // Visibility is recomputed after the switches are set, because setChecked with an
        // unchanged value does not reach onCheckedChanged.
        handleSoundVibrationBlockVisibility();

        mFitKeepMeDisconnectedSwitch.setChecked(BaseFitActivity.getFitKeepMeDisconnected());
        mLostConnVibrationNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED", true));
        mLostConnVibrationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED", true));

        mLostConnEnableSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_ENABLED", false));
        mLostConnWithNotificationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION", true));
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
        // Example: the night level default 1 gives progress 0, and the ambient default 11 gives
        // progress 10.
        mNightModeBrightnessSeekBar.setProgress(brightness - 1);
        int ambientBrightness = Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT", 11);
        mAmbientBrightnessSeekBar.setProgress(ambientBrightness - 1);
        int ambientBrightnessNm = Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT", 11);
        mNightModeBrightnessAmbientSeekBar.setProgress(ambientBrightnessNm - 1);
        // Plus and minus states are set here because setProgress with an unchanged value does not
        // reach the bar listeners.
        setPlusMinus(mNightModeBrightnessSeekBar);
        setPlusMinus(mAmbientBrightnessSeekBar);
        setPlusMinus(mNightModeBrightnessAmbientSeekBar);

        mSmoothSecondSwitch.setChecked(Prefs.getBoolean("CONFIG_SMOOTH_SECOND", Const.DEFAULT_CLASSIC_SMOOTH_SECOND));
        handleNumbersTypeSelected();
        handleMarkerColorTypeSelected();
        handleNumbersColorTypeSelected();
        handleHandOuterColorSelected();

        // Restores location type 1 (automatic) or 2 (manual) when a name and both coordinates are
        // stored. Otherwise automatic is checked; if that changes the button, onCheckedChanged
        // clears location data, starts a weather update and saves type 1.
        int type = Prefs.getInt("KEY_CONFIG_LOCATION_TYPE", 1);
        String name = Prefs.getString("KEY_CONFIG_LOCATION_NAME", null);

        // -7.75886604037E11 marks an unset coordinate
        double lat = Prefs.getDouble("KEY_CONFIG_LOCATION_LAT", -7.75886604037E11);
        double lon = Prefs.getDouble("KEY_CONFIG_LOCATION_LON", -7.75886604037E11);
        if (!TextUtils.isEmpty(name) &&
                (lat != -7.75886604037E11) &&
                (lon != -7.75886604037E11)) {
            switch (type) {
                case 1:
                    mLocationAutomaticRb.setChecked(true);
                    break;
                case 2:
                    mLocationManualRb.setChecked(true);
                    mQueryAutoCompleteTv.setText(name);
                    break;
            }
        } else {
            mLocationAutomaticRb.setChecked(true);
        }

        // Sets search panel visibility from the radio buttons, since setChecked may not have
        // fired.
        handleLocationTypeSelected();

        // Timezone label, switches and panels are rebuilt from Prefs.
        handleTimeZoneLabelText(false, null);
        boolean dstIgnored = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_IGNORE_DST", false);
        mTimezoneIgnoreDstSwitch.setChecked(dstIgnored);
        handleShowTimezoneOptions();
        handleShowTimezoneLabel();
        handleEditTimezoneLabel();

        mLanguageEnableTranslationSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ENABLE_LOCALIZATION", false));
        handleLanguageEnabled();
        mLanguageSupportedTv.setText(getString(R.string.language_options_currently_supported,Const.getSupportedLanguages(8)));

        // true also moves the left and right quick action switches to the stored values.
        handleQaEnabled(2,true);
        handleQaEnabled(3,true);

        mEnableHandsShadowSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ENABLE_HANDS_SHADOW", true));
        mShowDigitalTimeSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_DIGITAL_CLOCK", true));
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
            // Mode 1 checks mLauncherType32Rb and mode 2 mLauncherType22Rb; other values check
            // neither.
            case 1:
                mLauncherType32Rb.setChecked(true);
                break;
            case 2:
                mLauncherType22Rb.setChecked(true);
                break;
        }

        // Time Size
        long timeSize = Prefs.getInt("KEY_CONFIG_TIME_TEXT_SIZE", 1);
        // Reverse of the spinner listener: stored 1, 2 and 3 become positions 0, 1 and 2, other
        // values position 0.
        int timeSizeValue = 0;
        if (timeSize == 2) {
            timeSizeValue = 1;
        } else if (timeSize == 3) {
            timeSizeValue = 2;
        }
        mTimeTextSizeSpinner.setSelection(timeSizeValue, false);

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
            // Stored 250, 500 and 1000 check fast, normal and slow.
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

        // Selects the interval entry whose parsed milliseconds equal the stored value, default 4
        // hours (14,400,000). No match leaves the spinner and alert as they are.
        String[] intervals = getResources().getStringArray(R.array.interval_array);
        long interval = Prefs.getLong("CONFIG_WEATHER_UPDATE_INTERVAL", 4 * DateUtils.HOUR_IN_MILLIS);
        for (int i = 0; i < intervals.length; i++) {
            if (convertTimeStringToInt(intervals[i]) == interval) {
                mIntervalSpinner.setSelection(i, false);
                handleAlertWeatherInterval(interval);
                break;
            }
        }


        // Default 0 matches the entry whose first word is default, which
        // convertScreenTimeStringToInt parses as 0.
        String[] screenTimes = getResources().getStringArray(R.array.screen_time_array);
        long screenTime = Prefs.getLong("CONFIG_SCREEN_TIME_INTERVAL", 0);
        for (int i = 0; i < screenTimes.length; i++) {
            if (convertScreenTimeStringToInt(screenTimes[i]) == Prefs.getLong("CONFIG_SCREEN_TIME_INTERVAL", 0)) {
                mScreenTimeSpinner.setSelection(i, false);
                handleAlertScreenTime(screenTime);
                break;
            }
        }




        // Stored 2 selects position 1; other values select 0.
        long shortcutSize = Prefs.getInt("KEY_CONFIG_SHORTCUT_SIZE", 1);
        int shortcutSizeValue = 0;
        if (shortcutSize == 2) {
            shortcutSizeValue = 1;
        }
        mShortcutSizeSpinner.setSelection(shortcutSizeValue, false);

        long indicatorSize = Prefs.getInt("KEY_CONFIG_INDICATOR_SIZE", 1);
        int indicatorSizeValue = 0;
        if (indicatorSize == 2) {
            indicatorSizeValue = 1;
        }
        mIndicatorSizeSpinner.setSelection(indicatorSizeValue, false);


        // Empty when no log has been sent, which makes the tag row INVISIBLE.
        String lastTag = Prefs.getString("KEY_LAST_LOG_TAG", "");
        handleLastTag(lastTag);

        // List-backed spinners are restored after the other controls.
        setShortcutSpinnerSelected(1);
        setShortcutSpinnerSelected(2);

        setTimezoneSpinnerSelected();

        setDateFormatSpinnerSelected();
        setLanguageSelected();

        setDataForQa();
        setDataForIndicator();
        setDataForLaunchBarSpinners();
    }


    private void handleMiddleQaVisibility(){
       // Shows the middle quick action row while its switch is checked.
       if(mEnableQaMiddleSwitch.isChecked()){
           mQaMiddleLayout.setVisibility(View.VISIBLE);
       }else{
           mQaMiddleLayout.setVisibility(View.GONE);
       }
    }

    private void handleTopShortcutsVisibility(){
        // Shows the top shortcut row while its switch is checked.
        if(mEnableTopShortcutSwitch.isChecked()){
            mTopShortcutLayout.setVisibility(View.VISIBLE);
        }else{
            mTopShortcutLayout.setVisibility(View.GONE);
        }
    }

    // full hour buzzer



    // when connection lost




    // accent bg views
    // colors
    /**
     * Sentinel for "no accent swatch selected". The same literal marks "none" in handleSelected,
     * the Prefs default and getAccentViewByIndex, so all uses must change together.
     */
    // adapters


    private void handleLostConnBlockVisibility() {
        // The settings block and notification switch follow the enable switch; the night mode
        // vibration row follows the vibration switch alone.
        if (mLostConnEnableSwitch.isChecked()) {
            mLostConnSettingsLayout.setVisibility(View.VISIBLE);
            mLostConnWithNotificationSwitch.setVisibility(View.VISIBLE);
        } else {
            mLostConnSettingsLayout.setVisibility(View.GONE);
            mLostConnWithNotificationSwitch.setVisibility(View.GONE);
        }

        if (mLostConnVibrationSwitch.isChecked()) {
            mLostConnVibrationNmLayout.setVisibility(View.VISIBLE);
        } else {
            mLostConnVibrationNmLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Three independent checks: the settings block by the enable switch, the sound row by the
     * sound switch and the vibration row by the vibration switch.
     */
    private void handleSoundVibrationBlockVisibility() {
        if (mFullHourEnableSwitch.isChecked()) {
            mFullHourSettingsLayout.setVisibility(View.VISIBLE);
        } else {
            mFullHourSettingsLayout.setVisibility(View.GONE);
        }

        if (mFullHourSoundSwitch.isChecked()) {
            mSoundDndLayout.setVisibility(View.VISIBLE);
        } else {
            mSoundDndLayout.setVisibility(View.GONE);
        }

        if (mFullHourVibrationSwitch.isChecked()) {
            mVibrationDndLayout.setVisibility(View.VISIBLE);
        } else {
            mVibrationDndLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts from the default: uninstall switch removed, peek card visible. A device reporting SDK
     * above 23 shows the switch and hides the peek card and brightness layout; one reporting 23 or
     * lower opens the brightness dialog without read-more. Without device info the defaults stay.
     */
    private void handleAW2Visibility() {
        DeviceItem deviceItem = App.getInstance().getDeviceItem();
        mAppInfoUninstallSwitch.setVisibility(View.GONE);
        mPeekCardLayout.setVisibility(View.VISIBLE);
        if (deviceItem != null && !App.getInstance().isDeviceItemEmpty() && deviceItem.getSdk() > 23) {
            mAppInfoUninstallSwitch.setVisibility(View.VISIBLE);
            mPeekCardLayout.setVisibility(View.GONE);
            if (mBrightnessControlLayout != null) {
                mBrightnessControlLayout.setVisibility(View.GONE);
            }
        } else {
            if (deviceItem != null && !App.getInstance().isDeviceItemEmpty() && deviceItem.getSdk() <= 23) {
                openBrightnessIssueWithDownloadDialog(false);
            }
        }
    }

    /**
     * Positions 1 to 5: top left, top middle, top right, bottom left, bottom right.
     */
    private void setDataForLaunchBarSpinners() {
        setLaunchBarSelected(1);
        setLaunchBarSelected(2);
        setLaunchBarSelected(3);
        setLaunchBarSelected(4);
        setLaunchBarSelected(5);
    }

    /**
     * Refreshes the indicator adapter with ic_g_ icons at 20 dp, then restores the three
     * selections.
     */
    private void setDataForIndicator() {
        List<AssetItem> lists = App.getInstance().getListOfWatchPackagesForIndicator("ic_g_", convertDpToPixel(20.0F));
        if (lists != null && mIndicatorSpinnerAdapter != null) {
            mIndicatorSpinnerAdapter.setData(lists);
        }
        setIndicatorSelected(1);
        setIndicatorSelected(2);
        setIndicatorSelected(3);
    }

    private void handleLastTag(final String lastTag) {
        // Posted to the UI thread so callers on other threads can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(lastTag)) {
                    mLogTextTv.setText(lastTag);
                    mLogTagLayout.setVisibility(View.VISIBLE);
                } else {
                    mLogTagLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Middle row through the one-argument overload, then the left (row 2) and right (row 3) rows
     * for slots 1 to 4.
     */
    private void setDataForQa() {
        setQaShortcutSpinnerSelected(1);
        setQaShortcutSpinnerSelected(2);
        setQaShortcutSpinnerSelected(3);
        setQaShortcutSpinnerSelected(4);
        setQaShortcutSpinnerSelected(1, 2);
        setQaShortcutSpinnerSelected(2, 2);
        setQaShortcutSpinnerSelected(3, 2);
        setQaShortcutSpinnerSelected(4, 2);
        setQaShortcutSpinnerSelected(1, 3);
        setQaShortcutSpinnerSelected(2, 3);
        setQaShortcutSpinnerSelected(3, 3);
        setQaShortcutSpinnerSelected(4, 3);
    }

    private void handleSelected(View view) {
        // Saving variant, used by the swatch clicks.
        handleSelected(view, true);
    }

    /**
     * Toggles the tapped swatch's selected state, deselects the others and finds the swatch's
     * index; the color is mAccentColors at that index, else the current accent. The picker, the
     * previews and, with isSend, CONFIG_ACCENT_COLOR receive that color. Example: tapping
     * mTheme3Icon finds index 2 and applies theme_3. Tapping a selected swatch deselects it yet
     * still applies its color.
     */
    private void handleSelected(View view, boolean isSend) {
        if (view != null) {
            view.setSelected(!view.isSelected());
        }
        int indexForColor = getAccentColor();
        int realIndex = -258561174;
        if (mBgVies != null && view != null) {
            for (int i = 0; i < mBgVies.size(); i++) {
                if (view.getId() != mBgVies.get(i).getId()) {
                    mBgVies.get(i).setSelected(false);
                } else {
                    realIndex = i;
                }
            }
        }

        if (realIndex != -258561174) {
            mSelected = realIndex;
            indexForColor = mAccentColors.get(realIndex);
        }

        // Keeps the picker in step with the swatch choice.
        mColorPicker.setColor(indexForColor);

        // set colors
        setColors(indexForColor);
        if (isSend) {
            updateConfigData("CONFIG_ACCENT_COLOR", indexForColor);
        }
    }

    private void changeColor(ImageView spinnerItem, int color) {
        if (spinnerItem != null) {
            spinnerItem.setColorFilter(color);
        }
    }

    /**
     * Finds the theme index of the stored accent; a custom picker color or nothing stored gives
     * the no-selection value. The Integer from the list is unboxed for ==, so values rather than
     * references are compared.
     */
    private int getSelectedAccentColorIndex() {
        int result = -258561174;
        if (mAccentColors != null) {
            int selectedColor = Prefs.getInt("CONFIG_ACCENT_COLOR", -258561174);
            if (selectedColor != -258561174) {
                for (int i = 0; i < mAccentColors.size(); i++) {
                    if (mAccentColors.get(i) == selectedColor) {
                        result = i;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns null for the no-selection value; other indexes must be below the list size.
     */
    private View getAccentViewByIndex(int index) {
        View view = null;
        if (mBgVies != null && mBgVies.size() > 0 && index != -258561174) {
            view = mBgVies.get(index);
        }

        return view;
    }






































	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		// Dispatches on the button's identity after the base handler. Radio buttons act when
		// checked, so a sibling being unchecked does nothing, while switches save both states; the
		// first matching branch handles the event.
		super.onCheckedChanged(buttonView, isChecked);
		if (buttonView == mFahrenheitRb && isChecked) {
			handleUnit(false);
		} else if (buttonView == mCelsiusRb && isChecked) {
			handleUnit(true);
		} else if (buttonView == mImperialRb && isChecked) {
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
			// Automatic location clears data and starts a weather update before type 1 is saved.
			handleLocationType(buttonView);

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
			handleNightModeAutomatic();
		} else if (buttonView == mBrightnessSwitch) {
			updateConfigData("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS", mBrightnessSwitch.isChecked());
			handShowNightModeBrightnessLayout();
		} else if (buttonView == mBlinkNormalRb && isChecked) {
			// Blink rates 250, 500 and 1000 are the values onSetDataFromPrefs switches on.
			updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 500);
		} else if (buttonView == mBlinkFastRb && isChecked) {
			updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 250);
		} else if (buttonView == mBlinkSlowRb && isChecked) {
			updateConfigData("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 1000);
		} else if (buttonView == mMarkerStyle1Rb && isChecked) {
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
			// Timezone switches save first; the handlers then reread Prefs to set visibility.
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
			handleQaEnabled(2, false);
		} else if (buttonView == mEnableQaRightSwitch) {
			updateConfigData("KEY_CONFIG_QA_RIGHT_ENABLED", mEnableQaRightSwitch.isChecked());
			handleQaEnabled(3, false);
		} else if (buttonView == mLanguageEnableTranslationSwitch) {
			updateConfigData("KEY_CONFIG_ENABLE_LOCALIZATION", mLanguageEnableTranslationSwitch.isChecked());
			handleLanguageEnabled();
		} else if (buttonView == mEnableAnimationSwitch) {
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
			// Checking keep-me-disconnected also ends an active connection.
			updateConfigData("KEY_CONFIG_FIT_KEEP_ME_DISCONNECTED", mFitKeepMeDisconnectedSwitch.isChecked());
			if (mFitKeepMeDisconnectedSwitch.isChecked() && isFitConnected()) {
				disconnectFromFitApi();
			}
		} else if (buttonView == mLostConnEnableSwitch) {
			updateConfigData("KEY_CONFIG_LOST_CONN_ENABLED", mLostConnEnableSwitch.isChecked());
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
			updateConfigData("CONFIG_SMOOTH_SECOND", mSmoothSecondSwitch.isChecked());
		} else if (buttonView == mShowNumbersAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_SHOW_NUMBERS", mShowNumbersAmbientSwitch.isChecked());
		} else if (buttonView == mShowMarkersAmbientSwitch) {
			updateConfigData("KEY_CONFIG_AMBIENT_SHOW_MARKERS", mShowMarkersAmbientSwitch.isChecked());
		}
	}


    private void handleAutoLockView() {
        // The icon is visible when auto lock and the show-icon switch are both checked; the
        // show-icon switch itself is removed while auto lock is off.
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
        // Reads the ambient hands flag from Prefs rather than from the switch.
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
        // Reads the localization flag from Prefs rather than from the switch.
        boolean enable = Prefs.getBoolean("KEY_CONFIG_ENABLE_LOCALIZATION", false);

        if (enable) {
            mTranslationLayout.setVisibility(View.VISIBLE);
        } else {
            mTranslationLayout.setVisibility(View.GONE);
        }
    }

    private void handleShowTimezoneLabel() {
        // Sets the show-label switch from Prefs, the label panel from that flag, and mTimezoneTv
        // visible when the digital-time and show-label flags are both on.
        boolean showLabel = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_SHOW_LABEL", true);
        boolean useTimezoneForDigitalTime = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME", false);

        mTimezoneShowLabelSwitch.setChecked(showLabel);

        if (showLabel) {
            mShowTimezoneLabelLayout.setVisibility(View.VISIBLE);
        } else {
            mShowTimezoneLabelLayout.setVisibility(View.GONE);
        }

        if (useTimezoneForDigitalTime && showLabel) {
            mTimezoneTv.setVisibility(View.VISIBLE);
        } else {
            mTimezoneTv.setVisibility(View.GONE);
        }
    }

    private void handleEditTimezoneLabel() {
        // Sets the custom label switch and panel from Prefs and refreshes the shown label.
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
        // Sets the digital-time switch and options panel from Prefs, then chains into the label
        // handling.
        boolean showTimezoneForDigitalTime = Prefs.getBoolean("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME", false);

        mTimezoneEnableForDigitalTimeSwitch.setChecked(showTimezoneForDigitalTime);
        if (showTimezoneForDigitalTime) {
            mShowTimezoneLayout.setVisibility(View.VISIBLE);
        } else {
            mShowTimezoneLayout.setVisibility(View.GONE);
        }

        handleShowTimezoneLabel();
    }

    // shortcut: 2 = left quick access panel, 3 = right quick access panel
    private void handleQaEnabled(int shortcut, boolean updateSwitches) {
        // Shows or hides a side panel and its preview icon from the stored flag, default off;
        // other shortcut values change nothing.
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
        // Saves the switch state and toggles the from and to layout.
        updateConfigData("KEY_CONFIG_NIGHT_MODE_AUTOMATIC", Boolean.valueOf(mAutomaticNightModeSwitch.isChecked()));

        if (mAutomaticNightModeSwitch.isChecked()) {
            mAutomaticNightModeLayout.setVisibility(View.VISIBLE);
        } else {
            mAutomaticNightModeLayout.setVisibility(View.GONE);
        }
    }

    private void handleNightModeAutomaticSelected() {
        // Decodes stored start and end times, relabels the buttons and sets both switches; each
        // switch's listener saves its value again when setChecked changes it.
        final boolean isAutomatic = Prefs.getBoolean("KEY_CONFIG_NIGHT_MODE_AUTOMATIC", false);
        // Times are stored as milliseconds since midnight. The defaults are 20:00 (72,000,000) and
        // 06:00 (21,600,000).
        final long fromLong = Prefs.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", 20 * 3600000);
        final long toLong = Prefs.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", 6 * 3600000);
        final boolean decreaseBrightness = Prefs.getBoolean("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS", true);

        // Example: 72,000,000 ms is 1,200 minutes, so minute 1,200 % 60 = 0 and hour 20 % 24 = 20,
        // shown as 20:00 or 8:00 PM. 81,000,000 gives 22:30.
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

        handShowNightModeBrightnessLayout();
    }

    private boolean isWatchHandShown() {
        // Reads the show-hands flag, default true.
        return Prefs.getBoolean("KEY_CONFIG_SHOW_WATCH_HANDS", true);
    }

    private void handleShowWatchHandSelected() {
        handleShowWatchHand(isWatchHandShown());
    }

    /**
     * Gives the hand previews and hand settings panels one visibility, then lets
     * handleShowSecondHand set the second hand views from the seconds switch, which can override
     * the value just set for mSecondHandView.
     */
    private void handleShowWatchHand(boolean showWatchHand) {
        int visibility = showWatchHand ? View.VISIBLE : View.GONE;
        mHandIv.setVisibility(visibility);
        mHandAccentIv.setVisibility(visibility);
        mSecondHandView.setVisibility(visibility);
        mSecondHandLayout.setVisibility(visibility);
        mHandInnerColorLayout.setVisibility(visibility);
        mHandOuterColorLayout.setVisibility(visibility);
        mHandTransparencyLayout.setVisibility(visibility);

        handleShowSecondHand(mShowSecondsHandSwitch.isChecked());
    }

    /**
     * Picks the preview background with or without the ring and hides the accent preview layer
     * when the ring is off.
     */
    private void handleShowOuterRing(boolean showOuterRing) {
        int visibility = showOuterRing ? View.VISIBLE : View.GONE;

        int previewDrawableId = showOuterRing ? R.drawable.ic_fake_preview : R.drawable.ic_fake_preview_without_ring;
        if (previewDrawableId != 0) {
            mPreviewFakeImageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), previewDrawableId));
        }
        mPreviewImage.setVisibility(visibility);
    }

    private void handleShowSecondHand(boolean showSecondHand) {
        // With seconds on, picks the middle second circle from the stored outer color and shows
        // both circles and the hand; an unknown outer color keeps the current drawable.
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
        // The time text becomes INVISIBLE rather than GONE, keeping its space in the preview,
        // while AM/PM and seconds are removed.
        if (showDigitalTime) {
            mAmPmTv.setVisibility(View.VISIBLE);
            mTimeTv.setVisibility(View.VISIBLE);
            mSecondTv.setVisibility(View.VISIBLE);
        } else {
            mAmPmTv.setVisibility(View.GONE);
            mTimeTv.setVisibility(View.INVISIBLE);
            mSecondTv.setVisibility(View.GONE);
        }

        setTimeAndDate();
    }

    private void handleShowDate(boolean showDate) {
        if (showDate) {
            mDayTv.setVisibility(View.VISIBLE);
        } else {
            mDayTv.setVisibility(View.GONE);
        }
    }

    private void handleLocationType(CompoundButton view) {
        // Automatic location hides search, clears stored location and the field, and starts a
        // weather update; manual shows search.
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

    private void handleShowIndicator(Switch view, boolean isChecked) {
        // The warning for the battery, fit or weather indicator shows when that indicator's switch
        // is off.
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

    private int convertTimeStringToInt(String time) {
        // Parses a number then a unit word into milliseconds by the unit prefix hour, min or sec.
        // Examples: 30 minutes gives 1,800,000 and 4 hours gives 14,400,000. Another unit gives 0;
        // fewer than two words throw ArrayIndexOutOfBoundsException and a non-number first word
        // NumberFormatException. The int result overflows above 596 hours.
        String[] split = time.split(" ");
        int value = 0;

        if (split[1].startsWith("hour")) {
            value = Integer.parseInt(split[0]) * 3600000;
        } else if (split[1].startsWith("min")) {
            value = Integer.parseInt(split[0]) * 60000;
        } else if (split[1].startsWith("sec")) {
            value = Integer.parseInt(split[0]) * 1000;
        }

        return value;
    }

    private int convertScreenTimeStringToInt(String screenTimeOn) {
        // Returns 0 for an entry starting with default, else the first word as seconds times
        // 1,000. Example: 10 seconds gives 10,000. A non-numeric first word throws
        // NumberFormatException.
        String[] split = screenTimeOn.split(" ");
        int value = 0;

        if (split.length > 0 && !split[0].equalsIgnoreCase("default")) {
            value = Integer.parseInt(split[0]) * 1000;
        }
        return value;
    }

    private void handleEnableAnimation() {
        // Saves the animation flag and updates the alert.
        updateConfigData("CONFIG_ENABLE_ANIMATIONS", mEnableAnimationSwitch.isChecked());

        handleAlertEnableAnimations();
    }

    private void handleAlertEnableAnimations() {
        // Shows the alert while animations are on, INVISIBLE otherwise.
        if (mEnableAnimationSwitch.isChecked()) {
            mEnableAnimationAlertTv.setVisibility(View.VISIBLE);
        } else {
            mEnableAnimationAlertTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPremiumFeaturesStateChange(boolean purchased) {
        // Shows or hides the upgrade prompt, enables or disables premium controls and groups,
        // saves KEY_CONFIG_PREMIUM_UNLOCKED and turns ads off when purchased. It ends by
        // reapplying the brightness rules, which can re-enable night mode brightness controls for
        // premium users.
        super.onPremiumFeaturesStateChange(purchased);

        if (purchased) {
            mPremiumContentTv.setVisibility(View.GONE);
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

        setViewEnabled(mPresetParentLayout, purchased);
        disableEnableControls(purchased, mPresetParentLayout);

        updateConfigData("KEY_CONFIG_PREMIUM_UNLOCKED", purchased);

        setAdsState(!purchased);

        checkOnSaleWatchFaceItem(purchased);

        // handleOtherBrightnessViews reads KEY_CONFIG_PREMIUM_UNLOCKED from Prefs.
        handleOtherBrightnessViews();
    }

    private void handleAppBrightnessControl() {
        // Shows the brightness layout, labels the button and status by whether the brightness app
        // is installed, saves that flag and shows the warning when it is missing.
        // handleAW2Visibility, called after it in onResume, may hide the layout again.
        if (mBrightnessControlLayout != null) {
            mBrightnessControlLayout.setVisibility(View.VISIBLE);
        }

        boolean isAppInstalled = isBrightnessControlInstalled();
        if (mBrightnessAppDownloadBtn != null) {
            String btnTxt = getString(isAppInstalled ? R.string.status_open : R.string.status_download);
            mBrightnessAppDownloadBtn.setText(btnTxt);
        }
        if (mBrightnessControlAppStatus != null) {
            String btnTxt = getString(isAppInstalled ? R.string.brightness_control_warning_app_status_desc_open : R.string.brightness_control_warning_app_status_desc_download);
            mBrightnessControlAppStatus.setText(btnTxt);
        }

        updateConfigData("KEY_CONFIG_ENABLE_SCREEN_BRIGHTNESS_CONTROL_APP", isAppInstalled);
        if (mBrightnessControlWarningTv != null) {
            if (isAppInstalled) {
                mBrightnessControlWarningTv.setVisibility(View.GONE);
            } else {
                mBrightnessControlWarningTv.setVisibility(View.VISIBLE);
            }
        }

        handleOtherBrightnessViews();
    }

    private void handleOtherBrightnessViews() {
        // Night mode brightness controls change for premium users alone, enabled when the app is
        // installed or isAw2OnWatch holds; for others they keep the state from
        // onPremiumFeaturesStateChange. Ambient brightness controls follow the same check
        // regardless of premium.
        boolean isPremiumUnlocked = Prefs.getBoolean("KEY_CONFIG_PREMIUM_UNLOCKED", false);
        boolean isAppInstalled = isBrightnessControlInstalled() || isAw2OnWatch();

        if (isPremiumUnlocked) {

            if (mBrightnessControlNightModeAppStatus != null) {
                mBrightnessControlNightModeAppStatus.setVisibility(isAppInstalled ? View.GONE : View.VISIBLE);
            }

            disableEnableControls(isAppInstalled, mNightModeAmbientLayout);
            disableEnableControls(isAppInstalled, mNightModeInteractiveLayout);

            setViewEnabled(mNightModeBrightnessSeekBar, isAppInstalled);
            setViewEnabled(mNightModeBrightnessAmbientSeekBar, isAppInstalled);
            setViewEnabled(mBrightnessMinusNightModeAmbientIb, isAppInstalled);
            setViewEnabled(mBrightnessMinusNightModeIb, isAppInstalled);
            setViewEnabled(mBrightnessPlusNightModeAmbientIb, isAppInstalled);
            setViewEnabled(mBrightnessPlusNightModeIb, isAppInstalled);
        }

        if (mBrightnessControlAmbientAppStatus != null) {
            mBrightnessControlAmbientAppStatus.setVisibility(isAppInstalled ? View.GONE : View.VISIBLE);
        }
        setViewEnabled(mAmbientBrightnessSeekBar, isAppInstalled);
        setViewEnabled(mBrightnessPlusAmbientIv, isAppInstalled);
        setViewEnabled(mBrightnessMinusAmbientIv, isAppInstalled);
    }

    private int getBrightnessLevelByProgress(int progress) {
        // Example: progress 0 is level 1 and progress 10 is level 11; onSetDataFromPrefs does the
        // inverse.
        return progress + 1;
    }

    @Override
    protected void onNestedActivityInflated() {
        // Base fields are looked up before the base handler runs, so it sees them set.
        mInformationTextView = (TextView) findViewById(R.id.information_text_view);
        mRemoteOpenButton = (Button) findViewById(R.id.remote_open_button);
        super.onNestedActivityInflated();
    }

    @Override
    protected void onQuickActionPopulated() {
        // Puts the new watch package list into the shared quick action adapter, restores quick
        // action, indicator and launch bar selections, then re-attaches the spinner listeners.
        super.onQuickActionPopulated();

        List list = App.getInstance().getListOfWatchPackages(
                "ic_g_",
                convertDpToPixel(20.0F));

        if (list != null && mQaSpinnerAdapter != null) {
            mQaSpinnerAdapter.setData(list);
        }

        Log.d("H_WF", "onQuickActionPopulated data populated count:" + (list != null ? list.size() : 0));

        setDataForQa();
        setDataForIndicator();
        setDataForLaunchBarSpinners();
        setIndicatorListeners();
    }

    @Override
    protected void setIndicatorListeners() {
        // Re-attaches the quick action, indicator and launch bar spinner listeners after the base
        // handler.
        super.setIndicatorListeners();
        setQaSpinnersListeners();
        setIndicatorSpinnersListeners();
        setLaunchBarSpinnersListeners();
    }

    @Override
    protected String getGAPageName() {
        return "ConfigActivity";
    }

    @Override
    protected void setCoordinatorLayout() {
        // Snackbars are placed on the snackbarPosition layout.
        mCoordinatorLayout = mSnackBarPosition;
    }

    @Override
    protected void onLogSend(String title) {
        // Stores the sent log title as KEY_LAST_LOG_TAG and shows it.
        super.onLogSend(title);
        Prefs.putString("KEY_LAST_LOG_TAG", title);
        handleLastTag(title);
    }

    @Override
    public void onValueChangedFinished(int requestCode, int changeModel) {
        // Called by the throttler; the request code test singles out the accent color throttler,
        // and the carried color is saved as CONFIG_ACCENT_COLOR.
        super.onValueChangedFinished(requestCode, changeModel);

        if (requestCode == mColorValueChangedThrottler.getRequestCode()) {
            updateConfigData("CONFIG_ACCENT_COLOR", changeModel);
            Log.d("H_WF", "onValueChangedFinished");
        }
    }

    @Override
    protected void onSaveSearchResult(GeoNameResult result) {
        // A saved search result triggers a weather update for the new place.
        super.onSaveSearchResult(result);
        startWeatherManualUpdate();
    }


    @Override
    public void onConfigChanged(List<String> keysChanged) {
        // Clears the accent cache before the base handler runs, so code it triggers reads the new
        // color from Prefs.
        if (keysChanged.contains("CONFIG_ACCENT_COLOR")) {
            mIsAccentColorSet = false;
        }
        super.onConfigChanged(keysChanged);
    }

    @Override
    public void onDeviceInfoReceived(final DeviceItem item) {
        // Device info may arrive off the UI thread, so the checks are posted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleAppBrightnessControl();
                handleAW2Visibility();
            }
        });
    }

    private void handleGrayScaleAmbientColor() {
    }

    private void hexTextWatcher(boolean enableWatcher) {
        // Each add registers the watcher once more; setColors pairs removal with addition so a
        // single registration remains.
        if (enableWatcher) {
            mHexColorEdt.addTextChangedListener(mHexTextWatcher);
        } else {
            mHexColorEdt.removeTextChangedListener(mHexTextWatcher);
        }
    }

    @Override
    protected void onHandTransparencyUpdated(int value) {
        // Maps the value to alpha by dividing by 10: 7 gives 0.7 and 10 gives 1.0, applied to the
        // hands, second hand and both middle circles.
        super.onHandTransparencyUpdated(value);

        float transparency  = (float) value / 10;

        mSecondHandView.setAlpha(transparency);
        mHandIv.setAlpha(transparency);
        mHandAccentIv.setAlpha(transparency);
        mMidCircle.setAlpha(transparency);
        mMidSecondCircle.setAlpha(transparency);
    }

}
