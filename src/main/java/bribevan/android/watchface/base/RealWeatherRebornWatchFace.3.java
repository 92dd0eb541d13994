package bribevan.android.watchface.base;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import com.google.android.gms.wearable.DataMap;
import com.ustwo.clockwise.WatchMode;
import bribevan.android.watchface.base.spec.Spec;
import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.base.util.DeviceManager;
import bribevan.android.watchface.base.util.FitManager;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.base.util.WearBatteryManager;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.GraphItem;
import bribevan.android.watchface.shared.model.fit.FitItem;

/**
 * Watch face that sets up its paints, fonts, shortcuts and animations on create. It keeps the last
 * fit graph values and passes config and tap events on to the shared managers.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    // Watch face
    private Paint mTimeTextPaint;
    private Paint mTimeTextOutlinePaint;
    private Paint mDateTextPaint;
    private Paint mSmallValueTextPaint;
    private Paint mNameOfDayTextPaint;
    private Paint mSecondPaint;
    private Paint mMissedTextPaint;

    private Paint mMinuteHanShadowPaint;

    private Paint mMinuteHandPaint;
    private Paint mSecondHandPaint; // -> stroke
    private Paint mThinHandPaint;
    private Paint mInnerHandPaint;
    private Paint mHourHandPaint;

    private Paint mMidCirclePaint;
    private Paint mMidCircleFillPaint;

    private Paint mSecondTrianglePaint;
    private Paint mMinTrianglePaint;
    private Paint mHourTrianglePaint;

    private Paint mAnimationCirclePaint;

    // Bitmaps
    private Paint mBitmapTintedMarkersPaint;
    private Paint mBitmapTintedNumbersPaint;
    private Paint mBitmapSemiPaint;
    private Paint mBitmapFakeGrayPaint;

    //Weather
    private Paint mGraphBarPaint;
    private Paint mFogOverlayPaint;
    private Paint mBottomOverlayPaint;
    private Paint mAmbientOverlayPaint;

    private Paint mGradientAccentPaint;
    private Paint mGradientAmbientPaint;
    private TextPaint mWeatherLocationTextPaint;

    private Paint mF1H1Paint; // H1
    private Paint mF1H2Paint; // H2
    private Paint mF1H3Paint; // H3
    private Paint mFLabelPaint;
    private Paint mFValuePaint;
    private Paint mWeatherTempMainTextPaint;

    private Paint mWeatherDayNameTextPaint;
    private Paint mWeatherUnitTextPaint;
    private Paint mWeatherValueTextPaint;
    private Paint mWeatherSmallTextPaint;

    private TextPaint mDeviceUsageTextPaint;
    private Paint mDeviceUsageInfoPaint;
    private Paint mDeviceUsageInfoBoldPaint;
    private Paint mBatteryPercentTextPaint;
    private Paint mBatteryValueTextPaint;

    private TextPaint mDescTextPaint;

    private Paint mTempPaint;
    private Paint mHourPaint;

    private Paint mAmPmPaint;

    private Paint mW4KeyPaint;
    private Paint mW4KeyCenteredPaint;
    private TextPaint mWKeyTextPaint;
    private Paint mW4ValuePaint;

    private Paint mFitTitleTextPaint;
    private Paint mFitValueTextPaint;
    private TextPaint mH1TextPaint;
    private TextPaint mH2TextPaint;

    // Submain circle paints
    private Paint mSecondArcPaint;
    private Paint mPlaceholderCirclePaint;
    private Paint mPlaceholderCircleOutlinePaint;
    private Paint mWhiteCircleOutlinePaint;
    private Paint mWhiteCircleFilledPaint;

    private Paint mAutoBrightnessPaint;

    private Paint mRangeValueCirclePaint;

    private Paint mLinePaint;
    private Paint mLineBoldPaint;
    private Paint mLineVerticalPaint;

    private Paint mFlashLightCircleOutlinePaint;
    private Paint mQaFilledPaint;

    // Default theme data
    private int mBaseTextColor;

    // Values
    private GraphItem mFitStepsGraphItem;
    private GraphItem mFitCaloriesGraphItem;
    private GraphItem mFitDistanceGraphItem;

    // Accent color
    private int mAccentColor;

    private Paint mFont13Paint;

    private Paint mMostUsedTextPaint;

    private TextPaint mLauncherDescTextPaint;

    private TextPaint mToggleTitleTextPaint;

    private Paint mPeekCardPaint;

    private Paint mCircleOutlinePaint;

    @Override
    public void onCreate() {
        super.onCreate();
        // Reads the accent straight from the config, since mAccentColor is only assigned on the
        // next line.
        setBgColor(true, ConfigManager.getInstance().getAccentColor());

        // Get accent from config
        mAccentColor = ConfigManager.getInstance().getAccentColor();

        // Init normal font
        Typeface base = getTypefaceRobotoThin(0);
        Typeface base4 = getTypefaceRobotoThin(1);

        Typeface base2 = getTypefaceRobotoBlack(0);
        Typeface base5 = getTypefaceRobotoBlack(1);

        Typeface base3 = getTypefaceRobotoCondensedLight(0);
        Typeface base6 = getTypefaceRobotoCondensed(1);

        Typeface baseFont = getRoboto(0);

        // Paints
        mTimeTextPaint.setTypeface(base5);
        mTimeTextOutlinePaint.setTypeface(base5);
        mDateTextPaint.setTypeface(getTypefaceRobotoBlack(1));

        mNameOfDayTextPaint.setTypeface(base);
        // Centered so the day name is placed by its middle point.
        mNameOfDayTextPaint.setTextAlign(Paint.Align.CENTER);

        // WEATHER PART
        mBaseTextColor = mNormalSpec.getColor("BASE_TEXT_COLOR");
        setAntialiasingFlags(mMissedTextPaint, mBaseTextColor);
        mMissedTextPaint.setTypeface(base);
        mSecondPaint.setTypeface(base5);

        mSmallValueTextPaint.setTypeface(baseFont);
        mDeviceUsageInfoPaint.setTypeface(baseFont);
        mDeviceUsageInfoBoldPaint.setTypeface(base2);

        setAntialiasingFlags(mBitmapTintedMarkersPaint);
        setAntialiasingFlags(mBitmapTintedNumbersPaint);
        setAntialiasingFlags(mFlashLightCircleOutlinePaint);
        setAntialiasingFlags(mQaFilledPaint);


        // The peek card paint is fixed gray and does not follow the theme color.
        setAntialiasingFlags(mPeekCardPaint, Color.GRAY);


        setAntialiasingFlags(mDeviceUsageInfoPaint, mBaseTextColor);
        setAntialiasingFlags(mDeviceUsageInfoBoldPaint, mBaseTextColor);

        setAntialiasingFlags(mErrorPaint, mBaseTextColor);
        setAntialiasingFlags(mTimeTextPaint, mBaseTextColor);
        setAntialiasingFlags(mAutoBrightnessPaint, mBaseTextColor);

        setAntialiasingFlags(mLauncherDescTextPaint, mBaseTextColor);
        setAntialiasingFlags(mMostUsedTextPaint, mBaseTextColor);
        setAntialiasingFlags(mToggleTitleTextPaint, mBaseTextColor);
        setAntialiasingFlags(mFont13Paint, mBaseTextColor);

        mAutoBrightnessPaint.setTypeface(base2);
        mErrorPaint.setTypeface(base2);

        mLauncherDescTextPaint.setTypeface(base2);
        mMostUsedTextPaint.setTypeface(base4);
        mFont13Paint.setTypeface(base4);
        mToggleTitleTextPaint.setTypeface(base4);

        setAntialiasingFlags(mNameOfDayTextPaint);
        setAntialiasingFlags(mDateTextPaint);
        setAntialiasingFlags(mMinuteHandPaint, mBaseTextColor);
        setAntialiasingFlags(mSecondHandPaint, mBaseTextColor);
        setAntialiasingFlags(mHourHandPaint, mBaseTextColor);
        setAntialiasingFlags(mMidCirclePaint, mBaseTextColor);
        setAntialiasingFlags(mMidCircleFillPaint);
        setAntialiasingFlags(mThinHandPaint);
        setAntialiasingFlags(mInnerHandPaint);

        // Round caps give the hand lines rounded ends instead of square ones.
        mMinuteHandPaint.setStrokeCap(Paint.Cap.ROUND);
        mHourHandPaint.setStrokeCap(Paint.Cap.ROUND);
        mInnerHandPaint.setStrokeCap(Paint.Cap.ROUND);

        setAntialiasingFlags(mBitmapPaint);
        setAntialiasingFlags(mBitmapSemiPaint);
        mBitmapSemiPaint.setAlpha(127); // 0.5 opacity
        setAntialiasingFlags(mBitmapFakeGrayPaint);
        // 206 of 255 is about 0.81 opacity, a little more opaque than the semi paint's 127 (about
        // 0.5).
        mBitmapFakeGrayPaint.setAlpha(206);

        setAntialiasingFlags(mGraphBarPaint, mBaseTextColor);
        setAntialiasingFlags(mFogOverlayPaint, Spec.SPEC_FOG_OVERLAY_COLOR);
        setAntialiasingFlags(mBottomOverlayPaint, Spec.SPEC_BOTTOM_OVERLAY_COLOR);
        setAntialiasingFlags(mAmbientOverlayPaint, Spec.SPEC_AMBIENT_OVERLAY_COLOR);

        setAntialiasingFlags(mSecondTrianglePaint);
        setAntialiasingFlags(mMinTrianglePaint);
        setAntialiasingFlags(mHourTrianglePaint);

        setAntialiasingFlags(mGradientAccentPaint);
        setAntialiasingFlags(mMinuteHanShadowPaint);

        setAntialiasingFlags(mSecondPaint);
        setAntialiasingFlags(mAnimationCirclePaint);
        setAntialiasingFlags(mSecondArcPaint);
        setAntialiasingFlags(mPlaceholderCirclePaint);
        setAntialiasingFlags(mPlaceholderCircleOutlinePaint);
        setAntialiasingFlags(mWhiteCircleOutlinePaint);
        setAntialiasingFlags(mCircleOutlinePaint);
        setAntialiasingFlags(mWhiteCircleFilledPaint);
        setAntialiasingFlags(mRangeValueCirclePaint);

        setAntialiasingFlags(mLinePaint, mBaseTextColor);
        setAntialiasingFlags(mLineBoldPaint, mBaseTextColor);
        // Vertical lines are white, unlike the horizontal ones, which follow the base text color.
        setAntialiasingFlags(mLineVerticalPaint, Color.WHITE);

        setAntialiasingFlags(mWeatherLocationTextPaint, mBaseTextColor);
        setAntialiasingFlags(mDeviceUsageTextPaint, mBaseTextColor);

        setAntialiasingFlags(mH1TextPaint, mBaseTextColor, true);
        setAntialiasingFlags(mH2TextPaint, mBaseTextColor, true);

        setAntialiasingFlags(mWKeyTextPaint, mBaseTextColor, true);

        setAntialiasingFlags(mTempPaint, mBaseTextColor, true);
        setAntialiasingFlags(mHourPaint, mBaseTextColor, true);
        setAntialiasingFlags(mAmPmPaint, mBaseTextColor, true);
        setAntialiasingFlags(mW4KeyPaint, mBaseTextColor, true);
        setAntialiasingFlags(mW4KeyCenteredPaint, mBaseTextColor, true);
        // Centered alignment means the x passed when drawing is the middle of the text, not its
        // left edge.
        mW4KeyCenteredPaint.setTextAlign(Paint.Align.CENTER);
        setAntialiasingFlags(mW4ValuePaint, mBaseTextColor, true);

        setAntialiasingFlags(mF1H1Paint, mBaseTextColor);
        setAntialiasingFlags(mF1H2Paint, mBaseTextColor);
        setAntialiasingFlags(mF1H3Paint, mBaseTextColor);
        setAntialiasingFlags(mFLabelPaint, mBaseTextColor);
        setAntialiasingFlags(mFValuePaint, mBaseTextColor);

        setAntialiasingFlags(mWeatherTempMainTextPaint, mBaseTextColor);
        setAntialiasingFlags(mWeatherDayNameTextPaint, mBaseTextColor);
        setAntialiasingFlags(mWeatherValueTextPaint, mBaseTextColor);
        setAntialiasingFlags(mWeatherSmallTextPaint, mBaseTextColor);

        setAntialiasingFlags(mDescTextPaint, mBaseTextColor);
        setAntialiasingFlags(mWeatherUnitTextPaint, mBaseTextColor);
        // The time outline stays white whatever the base text color is.
        setAntialiasingFlags(mTimeTextOutlinePaint, Color.WHITE);
        setAntialiasingFlags(mSmallValueTextPaint, mBaseTextColor);

        mGradientAccentPaint.setStyle(Paint.Style.FILL);
        mGradientAmbientPaint.setStyle(Paint.Style.FILL);

        mWeatherLocationTextPaint.setTypeface(baseFont);
        mDeviceUsageTextPaint.setTypeface(baseFont);

        mH1TextPaint.setTypeface(base6);
        mH2TextPaint.setTypeface(base6);

        mTempPaint.setTypeface(base6);
        mHourPaint.setTypeface(base6);
        mAmPmPaint.setTypeface(mRobotoCondensedNormal);
        mW4KeyPaint.setTypeface(base6);
        mW4KeyCenteredPaint.setTypeface(mRobotoCondensedNormal);
        mWKeyTextPaint.setTypeface(mRobotoCondensedNormal);
        mW4ValuePaint.setTypeface(mRobotoCondensedNormal);
        mWeatherDayNameTextPaint.setTypeface(base6);
        mWeatherUnitTextPaint.setTypeface(baseFont);
        mWeatherValueTextPaint.setTypeface(baseFont);
        mWeatherTempMainTextPaint.setTypeface(base6);
        mWeatherSmallTextPaint.setTypeface(base3);

        mF1H1Paint.setTypeface(base2);
        mF1H3Paint.setTypeface(base4);
        mF1H2Paint.setTypeface(baseFont);
        mFLabelPaint.setTypeface(baseFont);
        mFValuePaint.setTypeface(base6);

        mDescTextPaint.setTypeface(base3);

        mFitTitleTextPaint.setTypeface(baseFont);
        setAntialiasingFlags(mFitTitleTextPaint, mBaseTextColor);

        mFitValueTextPaint.setTypeface(baseFont);
        setAntialiasingFlags(mFitValueTextPaint, mBaseTextColor);
        setAntialiasingFlags(mBatteryPercentTextPaint, mBaseTextColor);
        setAntialiasingFlags(mBatteryValueTextPaint, mBaseTextColor);

        mBatteryValueTextPaint.setTypeface(baseFont);
        mBatteryPercentTextPaint.setTypeface(baseFont);

        // The second and thin hands draw only their outline, so their stroke width sets how thick
        // they look.
        mSecondHandPaint.setStyle(Paint.Style.STROKE);
        mThinHandPaint.setStyle(Paint.Style.STROKE);

        // Shortcuts and indication
        DeviceManager.getInstance().setContext(getApplicationContext());

        // The launcher bar and the indicators use "ic_w_" while quick access uses "ic_g_". The
        // launcher bar and quick access are built by the same getQAActionList call, so they list
        // the same actions and differ only in the icon prefix passed in. Each data list is loaded
        // before the configured slot choices.
        LauncherManager.getInstance().setShortcutData(Const.getDefaultActionList("ic_w_w_", getApplicationContext()));
        LauncherManager.getInstance().setShortcut1(ConfigManager.getInstance().getShortcut1());
        LauncherManager.getInstance().setShortcut2(ConfigManager.getInstance().getShortcut2());

        LauncherManager.getInstance().setIndicatorData(Const.getIndicatorActionList("ic_w_", getApplicationContext()));
        LauncherManager.getInstance().setIndicatorLeft(ConfigManager.getInstance().getIndicatorLeft());
        LauncherManager.getInstance().setIndicatorMid(ConfigManager.getInstance().getIndicatorMid());
        LauncherManager.getInstance().setIndicatorRight(ConfigManager.getInstance().getIndicatorRight());

        LauncherManager.getInstance().setLauncherBarData(Const.getQAActionList("ic_w_", getApplicationContext()));
        LauncherManager.getInstance().setLBTopLeft(ConfigManager.getInstance().getLbTopLeft());
        LauncherManager.getInstance().setLBTopMiddle(ConfigManager.getInstance().getLbTopMiddle());
        LauncherManager.getInstance().setLBTopRight(ConfigManager.getInstance().getLbTopRight());
        LauncherManager.getInstance().setLBBottomRight(ConfigManager.getInstance().getLbBottomRight());
        LauncherManager.getInstance().setLBBottomLeft(ConfigManager.getInstance().getLbBottomLeft());

        LauncherManager.getInstance().setQAData(Const.getQAActionList("ic_g_", getApplicationContext()));
        LauncherManager.getInstance().setQAShortcut1(ConfigManager.getInstance().getQAShortcut1());
        LauncherManager.getInstance().setQAShortcut2(ConfigManager.getInstance().getQAShortcut2());
        LauncherManager.getInstance().setQAShortcut3(ConfigManager.getInstance().getQAShortcut3());
        LauncherManager.getInstance().setQAShortcut4(ConfigManager.getInstance().getQAShortcut4());

        LauncherManager.getInstance().setQAShortcutL1(ConfigManager.getInstance().getQAShortcutL1());
        LauncherManager.getInstance().setQAShortcutL2(ConfigManager.getInstance().getQAShortcutL2());
        LauncherManager.getInstance().setQAShortcutL3(ConfigManager.getInstance().getQAShortcutL3());
        LauncherManager.getInstance().setQAShortcutL4(ConfigManager.getInstance().getQAShortcutL4());

        LauncherManager.getInstance().setQAShortcutR1(ConfigManager.getInstance().getQAShortcutR1());
        LauncherManager.getInstance().setQAShortcutR2(ConfigManager.getInstance().getQAShortcutR2());
        LauncherManager.getInstance().setQAShortcutR3(ConfigManager.getInstance().getQAShortcutR3());
        LauncherManager.getInstance().setQAShortcutR4(ConfigManager.getInstance().getQAShortcutR4());

        // Init toggles list
        LauncherManager.getInstance().setTogglesData("ic_w_toggle_", "ic_g_toggle_");

        // Runs after the device manager has received its context above.
        getPhoneStateData();

        // Night mode
        setNightModeData(
                ConfigManager.getInstance().getNightModeFrom(),
                ConfigManager.getInstance().getNightModeTo(),
                ConfigManager.getInstance().getNightModeAutomatic()
        );
        // The animation flag is set before initAnimations configures the manager.
        setCanAnimate(ConfigManager.getInstance().isAnimationEnabled());

        initAnimations();
        setDateFormat();

        // Debug log of whether tap commands are supported on this device.
        Log.d("H_WF", "onCreate - Is tap supported: " + String.valueOf(isTapSupported()));
    }

    private void initAnimations() {
        // These values go to a shared singleton, so every user of AnimationManager in the process
        // sees the same step count, value and mode.
        AnimationManager.getInstance().setMaxSteps(6);
        AnimationManager.getInstance().setValueToAnimate(200);
        AnimationManager.getInstance().setAnimateMode(3);
    }

    // ========
    // = Fit data =
    // ========

    @Override
    public void onFitDataChanged(FitItem dataItem) {

        // The base class handles the item first; the graph fields below are read from FitManager's
        // last data, not from dataItem.
        super.onFitDataChanged(dataItem);

        // Update our values if they exists
        if (FitManager.getInstance().getLastData().stepItem != null) {
            mFitStepsGraphItem = FitManager.getInstance().getLastData().stepItem
                    .getAxisValues();
        }

        if (FitManager.getInstance().getLastData().caloricItem != null) {
            mFitCaloriesGraphItem = FitManager.getInstance().getLastData().caloricItem
                    .getAxisValues();
        }

        if (FitManager.getInstance().getLastData().distanceItem != null) {
            mFitDistanceGraphItem = FitManager.getInstance().getLastData()
                    .distanceItem.getAxisValues();
        }
    }

    @Override
    protected void on24HourFormatChanged(boolean z) {
        // Only the time text is rebuilt; the new flag value is not read here.
        updateTimeText();
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first. The battery and launcher singletons are then released
        // by explicit calls, because nothing else here ends them with the service.
        super.onDestroy();
        WearBatteryManager.getInstance().onDestroy();
        LauncherManager.getInstance().onDestroy();
    }

    // ========
    // = Config update =
    // ========

    @Override
    protected void onHandleConfigDataMap(DataMap message) {
        // The map is only handed to the config store. Paints set up in onCreate are not updated
        // here.
        ConfigManager.getInstance().setConfigUpdate(message);
    }

    // ========
    // = Tap implementation - quick access and indicator =
    // ========

    @Override
    protected void onTapCommand(int tapType, int x, int y, long eventTime) {
        super.onTapCommand(tapType, x, y, eventTime);
        // Only tap type 2 is handled here; other types reach only the base class.
        switch (tapType) {
            case 2: // tap
                // Taps only act in interactive mode. In ambient or other modes they are dropped
                // after the base class has seen them.
                if (getCurrentWatchMode().equals(WatchMode.INTERACTIVE)) {
                    checkTappedArea(x, y);
                }
                break;
        }
    }
}
