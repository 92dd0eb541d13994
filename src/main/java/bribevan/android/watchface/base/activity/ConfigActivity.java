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

/**
 * One instance is the click, checked-change, throttled value-change and device-info listener at
 * once. Each handler must tell apart which view or source raised the event, and a newly wired view
 * needs its own branch there.
 */
public class ConfigActivity extends BaseAppFeaturesActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ValueChangeThrottler.OnValueChangedFinishedListener,
        App.DeviceInfoReceivedListener {
    @BindView(R.id.ad_view)
    AdView mAdView;
    @BindView(R.id.previewImage)
    ImageView mPreviewImage;
    @BindView(R.id.previewFake)
    ImageView mPreviewFakeImageView;
    @BindView(R.id.hexColorEdt)
    MaterialEditText mHexColorEdt;
    @BindView(R.id.picker)
    ColorPicker mColorPicker;

    /**
     * Slots 1 to 4 share one id pattern with the side slots; see the note at qaSpinner5 for how
     * the remaining ids map to the left and right columns.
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
     * Ids qaSpinner5 to qaSpinner8 bind the left column L1 to L4 and qaSpinner9 to qaSpinner12
     * bind the right column R1 to R4. The id numbers do not follow the field names, so renaming
     * either side must keep this mapping.
     */
    @BindView(R.id.qaSpinner5)
    Spinner mQaShortcutSpinnerL1;
    @BindView(R.id.qaSpinner6)
    Spinner mQaShortcutSpinnerL2;
    @BindView(R.id.qaSpinner7)
    Spinner mQaShortcutSpinnerL3;
    @BindView(R.id.qaSpinner8)
    Spinner mQaShortcutSpinnerL4;
    @BindView(R.id.qaSpinner9)
    Spinner mQaShortcutSpinnerR1;
    @BindView(R.id.qaSpinner10)
    Spinner mQaShortcutSpinnerR2;
    @BindView(R.id.qaSpinner11)
    Spinner mQaShortcutSpinnerR3;
    @BindView(R.id.qaSpinner12)
    Spinner mQaShortcutSpinnerR4;

    @BindView(R.id.leftIndicatorSpinner)
    Spinner mLeftIndicatorSpinner;
    @BindView(R.id.midIndicatorSpinner)
    Spinner mMidIndicatorSpinner;
    @BindView(R.id.rightIndicatorSpinner)
    Spinner mRightIndicatorSpinner;
    @BindView(R.id.logTagLayout)
    RelativeLayout mLogTagLayout;
    @BindView(R.id.logTag)
    TextView mLogTextTv;
    @BindView(R.id.indicatorSizeSpinner)
    Spinner mIndicatorSizeSpinner;
    @BindView(R.id.languageEnableTranslationSwitch)
    Switch mLanguageEnableTranslationSwitch;
    @BindView(R.id.languageSpinner)
    Spinner mLanguageSpinner;
    @BindView(R.id.colorPickerLayout)
    ColorPickerLinearLayout mColorPickerLayout;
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

    @BindView(R.id.queryEdt)
    DelayAutoCompleteTextView mQueryAutoCompleteTv;
    @BindView(R.id.intervalSpinner)
    Spinner mIntervalSpinner;
    @BindView(R.id.dateFormatSpinner)
    Spinner mDateFormatSpinner;
    @BindView(R.id.amPmTv)
    TextView mAmPmTv;
    @BindView(R.id.dayTv)
    TextView mDayTv;
    @BindView(R.id.lastRefreshTv)
    TextView mRefreshTv;

    //BG
    @BindView(R.id.presetParentLayout)
    LinearLayout mPresetParentLayout;

    //MARKERS
    @BindView(R.id.markersFake)
    ImageView mMarkersImageView;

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

    @BindView(R.id.markerAccentRb)
    RadioButton mMarkerAccentRb;
    @BindView(R.id.markerWhiteRb)
    RadioButton mMarkerWhiteRb;

    //NUMBERS
    @BindView(R.id.numbersFake)
    ImageView mNumbersImageView;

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
    @BindView(R.id.handIv)
    ImageView mHandIv;

    @BindView(R.id.handAccentRb)
    RadioButton mHandAccentRb;
    @BindView(R.id.handWhiteRb)
    RadioButton mHandWhiteRb;
    @BindView(R.id.handBlackRb)
    RadioButton mHandBlackRb;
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
    @BindView(R.id.enableHandsShadowSwitch)
    Switch mEnableHandsShadowSwitch;

    //blink
    @BindView(R.id.blinkFastRb)
    RadioButton mBlinkFastRb;
    @BindView(R.id.blinkNormalRb)
    RadioButton mBlinkNormalRb;
    @BindView(R.id.blinkSlowRb)
    RadioButton mBlinkSlowRb;

    //QUICK ACTIONS
    @BindView(R.id.leftQaLayout)
    LinearLayout mLeftQaLayout;
    @BindView(R.id.rightQaLayout)
    LinearLayout mRightQaLayout;
    @BindView(R.id.qaMiddleLayout)
    LinearLayout mQaMiddleLayout;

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

    @BindView(R.id.enableTopShortcutSwitch)
    Switch mEnableTopShortcutSwitch;

    @BindView(R.id.launcherType22Rb)
    RadioButton mLauncherType22Rb;
    @BindView(R.id.launcherType32Rb)
    RadioButton mLauncherType32Rb;

    //PEEK CARD
    @BindView(R.id.peekCardShortSwitch)
    Switch mPeekCardShortSwitch;
    @BindView(R.id.peekCardTranslucentSwitch)
    Switch mPeekCardTranslucentSwitch;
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
    @BindView(R.id.midIndicatorIv)
    ImageView mMidIndicatorIv;
    @BindView(R.id.rightIndicatorIv)
    ImageView mRightIndicatorIv;

    //circle indicators
    @BindView(R.id.midCircle)
    ImageView mMidCircle;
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
    @BindView(R.id.automaticNightModeLayout)
    RelativeLayout mAutomaticNightModeLayout;

    @BindView(R.id.nightModeFromBtn)
    AppCompatButton mNightModeFromBtn;
    @BindView(R.id.nightModeToBtn)
    AppCompatButton mNightModeToBtn;


    //night mode switch
    @BindView(R.id.fullscreenBgSwitch)
    Switch mFullScreenBgSwitch;
    @BindView(R.id.peekCardAmbientSwitch)
    Switch mPeekCardAmbientSwitch;
    @BindView(R.id.peekCardTranslucentAmbientSwitch)
    Switch mPeekCardTranslucentAmbientSwitch;
    @BindView(R.id.renderNoDataSwitch)
    Switch mRenderNoDataSwitch;
    @BindView(R.id.automaticNightModeSwitch)
    Switch mAutomaticNightModeSwitch;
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
    @BindView(R.id.nightModeBrightnessAmbientSeekBar)
    AppCompatSeekBar mNightModeBrightnessAmbientSeekBar;

    //night mode brightness
    @BindView(R.id.nightModeBrightnessSeekBar)
    AppCompatSeekBar mNightModeBrightnessSeekBar;
    @BindView(R.id.nightModeBrightnessLayout)
    LinearLayout mNightModeBrightnessLayout;

    //brightness control
    @BindView(R.id.brightnessControlLayout)
    RelativeLayout mBrightnessControlLayout;
    @BindView(R.id.brightnessControlAppStatus)
    TextView mBrightnessControlAppStatus;
    @BindView(R.id.brightnessAppDownloadBtn)
    Button mBrightnessAppDownloadBtn;
    @BindView(R.id.brightnessControlAmbientAppStatus)
    TextView mBrightnessControlAmbientAppStatus;
    @BindView(R.id.brightnessControlWarningTv)
    TextView mBrightnessControlWarningTv;
    @BindView(R.id.brightnessControlNightModeAppStatus)
    TextView mBrightnessControlNightModeAppStatus;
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
    @BindView(R.id.premiumContentTv)
    TextView mPremiumContentTv;
    @BindView(R.id.unlockPremiumButton)
    AppCompatButton mPremiumContentButton;

    //animation switch
    @BindView(R.id.enableAnimationSwitch)
    Switch mEnableAnimationSwitch;
    @BindView(R.id.enableAnimationAlertTv)
    TextView mEnableAnimationAlertTv;

    //full hour signal
    @BindView(R.id.enableFullHourSwitch)
    Switch mFullHourEnableSwitch;
    @BindView(R.id.fullHourSettingsLayout)
    LinearLayout mFullHourSettingsLayout;
    @BindView(R.id.fullHourVibrationSwitch)
    Switch mFullHourVibrationSwitch;
    @BindView(R.id.fullHourSoundSwitch)
    Switch mFullHourSoundSwitch;
    @BindView(R.id.fullHourTestBtn)
    Button mFullHourTestBtn;

    //lost connection signal
    @BindView(R.id.enableLostConnSwitch)
    Switch mLostConnEnableSwitch;
    @BindView(R.id.lostConnSettingsLayout)
    LinearLayout mLostConnSettingsLayout;
    @BindView(R.id.lostConnWithNotificationSwitch)
    Switch mLostConnWithNotificationSwitch;
    @BindView(R.id.lostConnVibrationSwitch)
    Switch mLostConnVibrationSwitch;
    @BindView(R.id.lostConnTestBtn)
    Button mLostConnTestBtn;
    @BindView(R.id.lostConnVibrationNmLayout)
    LinearLayout mLostConnVibrationNmLayout;
    @BindView(R.id.lostConnVibrationNmSwitch)
    Switch mLostConnVibrationNmSwitch;

    //forecast location
    @BindView(R.id.locationLayout)
    RelativeLayout mLocationLayout;
    @BindView(R.id.locationAutomaticRb)
    RadioButton mLocationAutomaticRb;
    @BindView(R.id.locationManualRb)
    RadioButton mLocationManualRb;

    //fit layout
    @BindView(R.id.connectedToTv)
    TextView mConnectedToTv;
    @BindView(R.id.fitStatusTv)
    TextView mFitStatusTv;
    @BindView(R.id.connectedContainer)
    LinearLayout mConnectedContainer;
    @BindView(R.id.notConnectedContainer)
    LinearLayout mNotConnectedContainer;
    @BindView(R.id.fitDescTv)
    TextView mFitDescTv;
    @BindView(R.id.connectFitButton)
    Button mFitConnectButton;
    @BindView(R.id.fitRoundingEnabledSwitch)
    Switch mFitRoundingEnabledSwitch;
    @BindView(R.id.fitKeepMeDisconnectedSwitch)
    Switch mFitKeepMeDisconnectedSwitch;

    //full screen auto lock alert
    @BindView(R.id.autoLockIconIv)
    ImageView mAutoLockIconIv;
    @BindView(R.id.enableAutoLockSwitch)
    Switch mEnableAutoLockSwitch;

    //units
    @BindView(R.id.celsiusRadioButton)
    RadioButton mCelsiusRb;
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
     * The two codes must stay distinct from each other. A handler that compares against them can
     * only tell the "from" time from the "to" time while the values differ.
     */
    private static final int TIME_PICKER_DIALOG_FROM = 12345;
    private static final int TIME_PICKER_DIALOG_TO = 55545;
    /**
     * Two separate QuickActionAdapter instances, one for the quick-action spinners and one for the
     * indicator spinners. Each list keeps its own adapter state rather than sharing one.
     */
    private QuickActionAdapter mQaSpinnerAdapter;
    private QuickActionAdapter mIndicatorSpinnerAdapter;

    private DateFormatAdapter mDateFormatAdapter;
    /**
     * mAccentColor cannot mean "not set yet" on its own, because every int is a valid ARGB color,
     * 0 included. This flag carries that state, so the two fields must be updated together.
     */
    private boolean mIsAccentColorSet;
    /**
     * This activity implements ValueChangeThrottler.OnValueChangedFinishedListener, the callback
     * type declared by the throttler class.
     */
    private ValueChangeThrottler mColorValueChangedThrottler;
    private int mAccentColor;
    private AvailableLanguagesAdapter mLanguagesAdapter;
    //bg
    private List<View> mBgVies;
    private LauncherAdapter mActionSpinnerAdapter;
}
