package bribevan.android.watchface.base;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import bribevan.android.watchface.base.spec.DUSpec;
import bribevan.android.watchface.base.spec.DWSpec;
import bribevan.android.watchface.base.spec.FitDetail1Spec;
import bribevan.android.watchface.base.spec.FitDetail2Spec;
import bribevan.android.watchface.base.spec.FitDetail3Spec;
import bribevan.android.watchface.base.spec.FitDetail4Spec;
import bribevan.android.watchface.base.spec.FlashSpec;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.spec.MusicSpec;
import bribevan.android.watchface.base.spec.ToggleSpec;
import bribevan.android.watchface.base.spec.WeatherDetail1Spec;
import bribevan.android.watchface.base.spec.WeatherDetail2Spec;
import bribevan.android.watchface.base.spec.WeatherDetail3Spec;
import bribevan.android.watchface.base.spec.WeatherDetail4Spec;
import bribevan.android.watchface.shared.model.ComplicationBitmapItem;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Watch face built on BaseFeaturesWatchFace; the constructor only allocates its paints, bounds,
 * specs and date formats, and sets no styling on them.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private Date mDate;

    private float mCurrentDegreesHour;
    private float mCurrentDegreesMinute;
    private float mCurrentDegreesSecond;

    private SimpleDateFormat mTimeMinute;
    private SimpleDateFormat mTimeFormat12Hour;
    private SimpleDateFormat mTimeFormat24Hour;
    private SimpleDateFormat mTimeFormatSecond;
    private SimpleDateFormat mDateFormat;

    private Paint mLinePaint;
    private Paint mLineBoldPaint;
    private Paint mLineVerticalPaint;
    private Paint mBitmapTintedMarkersPaint;
    private Paint mBitmapTintedNumbersPaint;
    private Paint mBitmapSemiPaint;
    private Paint mBitmapFakeGrayPaint;
    private Paint mFogOverlayPaint;
    private Paint mBottomOverlayPaint;
    private Paint mAmbientOverlayPaint;
    private Paint mSecondTrianglePaint;
    private Paint mMinTrianglePaint;
    private Paint mHourTrianglePaint;
    private Paint mTimeTextPaint;
    private Paint mTimeTextOutlinePaint;
    private Paint mDateTextPaint;
    private Paint mSmallValueTextPaint;
    private Paint mNameOfDayTextPaint;
    private Paint mSecondPaint;
    private Paint mMissedTextPaint;
    private Paint mMinuteHanShadowPaint;
    private Paint mGradientAccentPaint;
    private Paint mGradientAmbientPaint;
    private Paint mSecondHandPaint;
    private Paint mThinHandPaint;
    private Paint mInnerHandPaint;
    private Paint mHourHandPaint;
    private Paint mMinuteHandPaint;
    private Paint mAnimationCirclePaint;

    private TextPaint mWeatherLocationTextPaint;
    private TextPaint mDeviceUsageTextPaint;
    private Paint mWeatherTempMainTextPaint;
    private Paint mWeatherDayNameTextPaint;
    private Paint mWeatherValueTextPaint;
    private TextPaint mDescTextPaint;
    private Paint mWeatherSmallTextPaint;
    private Paint mWeatherUnitTextPaint;
    private Paint mBatteryPercentTextPaint;
    private Paint mBatteryValueTextPaint;
    private Paint mFitTitleTextPaint;
    private Paint mFitValueTextPaint;

    private Rect mStepSmallBounds;
    private Rect mTemeratureSmallBounds;
    private Rect mTimeBounds;
    private Rect mDateBounds;
    private Rect mLocationTextBounds;
    private Rect mTitle2TextBounds;

    private Rect mMainTempTextBounds;
    private Rect mHighTempTextBounds;
    private Rect mLowTempTextBounds;
    private Rect mF1TextBounds;
    private Rect mF2TextBounds;
    private Rect mDescTextBounds;
    private Rect mLastUpdateTextBounds;
    private Rect mSunriseTextBounds;
    private Rect mSunsetTextBounds;
    private Rect mMoonriseTextBounds;
    private Rect mMoonsetTextBounds;

    private Rect mWindSpeedTextBounds;

    private Rect mMissed1Bounds;
    private Rect mMissed2Bounds;
    private Rect mMissed3Bounds;

    private Rect mTitleTextBounds;
    private Rect mAutoTextBounds;
    private Rect mErrorTextBaunds;
    private Rect mErrorTextBaunds2;

    private Rect mFitDataTextBounds;
    private Rect mFitForTodayTypeTextBounds;
    private Rect mFitStepsTextBounds;
    private Rect mFitCaloriesTextBounds;
    private Rect mFitDistanceTextBounds;

    private Rect mDeviceUsageTextBounds;
    private TextPaint mH1TextPaint;
    private TextPaint mH2TextPaint;
    private TextPaint mWKeyTextPaint;
    private WeatherDetail2Spec mWeatherD2Spec;
    private WeatherDetail3Spec mWeatherD3Spec;
    private WeatherDetail4Spec mWeatherD4Spec;
    private Paint mHourPaint;
    private Paint mTempPaint;
    private Paint mAmPmPaint;
    private Rect mTempTextBounds;
    private Rect mHourTextBounds;
    private Rect mAmPmTextBounds;
    private WeatherDetail1Spec mWeatherD1Spec;
    private Paint mW4KeyPaint;
    private Paint mW4KeyCenteredPaint;
    private Paint mW4ValuePaint;

    private PointF mW4SunCoo;

    private FitDetail1Spec mFitDetail1Spec;
    private FitDetail2Spec mFitDetail2Spec;
    private FitDetail3Spec mFitDetail3Spec;
    private FitDetail4Spec mFitDetail4Spec;
    private Paint mF1H1Paint;
    private Paint mF1H2Paint;
    private Paint mF1H3Paint;

    private Rect mF111Bounds;

    /**
     * Fixed string, so anything reading it always gets "100" whatever the real battery level is.
     */
    private final String mFakeBatteryLevel = "100";

    /**
     * Starts empty, so drawing it before it is first filled shows nothing.
     */
    private String mDateText = "";
    /**
     * These field initializers run before the constructor body, so the year, month and day formats
     * already exist when it starts.
     */
    private SimpleDateFormat mYearFormat = new SimpleDateFormat("yyyy");
    /**
     * A single "M" gives no leading zero, so March formats as "3", while "dd" pads the 5th to
     * "05".
     */
    private SimpleDateFormat mMonthFormat = new SimpleDateFormat("M");
    private SimpleDateFormat mDayFormat = new SimpleDateFormat("dd");

    /**
     * Each SimpleDateFormat takes the default locale and time zone at this point; a later locale
     * or zone change does not reach them. SimpleDateFormat is not thread-safe, so one instance
     * must not be shared across threads.
     */
    public RealWeatherRebornWatchFace() {
        // Holds the construction time until it is reset to the current time.
        mDate = new Date();
        // Month name in full plus a zero-padded day, e.g. "March 05".
        mDateFormat = new SimpleDateFormat("MMMM dd");
        // The literal colon is part of the pattern, so 13:07 formats as ":07" and sits straight
        // after the hour text.
        mTimeMinute = new SimpleDateFormat(":mm");
        // 12-hour clock without padding, so 13:07 gives "1" and 00:30 gives "12".
        mTimeFormat12Hour = new SimpleDateFormat("h");
        // 24-hour clock padded to two digits, so 9:05 gives "09" and 13:07 gives "13".
        mTimeFormat24Hour = new SimpleDateFormat("HH");
        // Always two digits, "00" to "59".
        mTimeFormatSecond = new SimpleDateFormat("ss");

        // All three hand angles start at 0 degrees.
        mCurrentDegreesHour = 0.0F;
        mCurrentDegreesMinute = 0.0F;
        mCurrentDegreesSecond = 0.0F;

        // A Paint built with no flags is not anti-aliased, so these keep hard edges until a flag
        // is set on them.
        mLinePaint = new Paint();
        mLineBoldPaint = new Paint();
        mLineVerticalPaint = new Paint();
        mBitmapTintedMarkersPaint = new Paint();
        mBitmapTintedNumbersPaint = new Paint();
        mBitmapSemiPaint = new Paint();
        mBitmapFakeGrayPaint = new Paint();
        mFogOverlayPaint = new Paint();
        mBottomOverlayPaint = new Paint();
        mAmbientOverlayPaint = new Paint();
        mSecondTrianglePaint = new Paint();
        mMinTrianglePaint = new Paint();
        mHourTrianglePaint = new Paint();
        mTimeTextPaint = new Paint();
        mTimeTextOutlinePaint = new Paint();
        mDateTextPaint = new Paint();
        mSmallValueTextPaint = new Paint();
        mNameOfDayTextPaint = new Paint();
        mSecondPaint = new Paint();
        mMissedTextPaint = new Paint();

        // hand paints are anti-aliased
        mMinuteHanShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGradientAccentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGradientAmbientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSecondHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mThinHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInnerHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHourHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMinuteHandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAnimationCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // TextPaint is a Paint subclass that android.text layout classes take; the rest here are
        // plain Paint and cannot be passed where a TextPaint is required.
        mWeatherLocationTextPaint = new TextPaint();
        mDeviceUsageTextPaint = new TextPaint();
        mWeatherTempMainTextPaint = new Paint();
        mWeatherDayNameTextPaint = new Paint();
        mWeatherValueTextPaint = new Paint();
        mDescTextPaint = new TextPaint();
        mWeatherSmallTextPaint = new Paint();
        mWeatherUnitTextPaint = new Paint();
        mBatteryPercentTextPaint = new Paint();
        mBatteryValueTextPaint = new Paint();
        mFitTitleTextPaint = new Paint();
        mFitValueTextPaint = new Paint();

        // Rect objects are allocated once here so text measuring can write bounds into the same
        // instances.
        mStepSmallBounds = new Rect();
        mTemeratureSmallBounds = new Rect();
        mTimeBounds = new Rect();
        mDateBounds = new Rect();
        mLocationTextBounds = new Rect();
        mTitle2TextBounds = new Rect();

        mMainTempTextBounds = new Rect();
        mHighTempTextBounds = new Rect();
        mLowTempTextBounds = new Rect();
        mF1TextBounds = new Rect();
        mF2TextBounds = new Rect();
        mDescTextBounds = new Rect();
        mLastUpdateTextBounds = new Rect();
        mSunriseTextBounds = new Rect();
        mSunsetTextBounds = new Rect();
        mMoonriseTextBounds = new Rect();
        mMoonsetTextBounds = new Rect();

        mWindSpeedTextBounds = new Rect();

        mMissed1Bounds = new Rect();
        mMissed2Bounds = new Rect();
        mMissed3Bounds = new Rect();

        mTitleTextBounds = new Rect();
        mAutoTextBounds = new Rect();
        mErrorTextBaunds = new Rect();
        mErrorTextBaunds2 = new Rect();

        mFitDataTextBounds = new Rect();
        mFitForTodayTypeTextBounds = new Rect();
        mFitStepsTextBounds = new Rect();
        mFitCaloriesTextBounds = new Rect();
        mFitDistanceTextBounds = new Rect();

        mDeviceUsageTextBounds = new Rect();
        mH1TextPaint = new TextPaint();
        mH2TextPaint = new TextPaint();
        mWKeyTextPaint = new TextPaint();
        mWeatherD2Spec = new WeatherDetail2Spec();
        mWeatherD3Spec = new WeatherDetail3Spec();
        mWeatherD4Spec = new WeatherDetail4Spec();
        mHourPaint = new Paint();
        mTempPaint = new Paint();
        mAmPmPaint = new Paint();
        mTempTextBounds = new Rect();
        mHourTextBounds = new Rect();
        mAmPmTextBounds = new Rect();
        mWeatherD1Spec = new WeatherDetail1Spec();
        mW4KeyPaint = new Paint();
        mW4KeyCenteredPaint = new Paint();
        mW4ValuePaint = new Paint();

        // Starts at (0, 0).
        mW4SunCoo = new PointF();

        mFitDetail1Spec = new FitDetail1Spec();
        mFitDetail2Spec = new FitDetail2Spec();
        mFitDetail3Spec = new FitDetail3Spec();
        mFitDetail4Spec = new FitDetail4Spec();
        mF1H1Paint = new Paint();
        mF1H2Paint = new Paint();
        mF1H3Paint = new Paint();

        mF111Bounds = new Rect();
        mF112Bounds = new Rect();
        mF113Bounds = new Rect();
        mF121Bounds = new Rect();
        mF122Bounds = new Rect();
        mF123Bounds = new Rect();
        mF131Bounds = new Rect();
        mF132Bounds = new Rect();
        mF133Bounds = new Rect();
        mF21Bounds = new Rect();
        mF22Bounds = new Rect();

        mFLabelPaint = new Paint();
        mFValuePaint = new Paint();
        mFLabelBounds = new Rect();
        mFDataBounds = new Rect();
        mGraphBarPaint = new Paint();
        mSecondArcPaint = new Paint();
        mPlaceholderCirclePaint = new Paint();
        mMidCircleFillPaint = new Paint();
        mPlaceholderCircleOutlinePaint = new Paint();
        mWhiteCircleOutlinePaint = new Paint();
        mWhiteCircleFilledPaint = new Paint();
        mCircleOutlinePaint = new Paint();
        mRangeValueCirclePaint = new Paint();
        // Float bounds, unlike the integer Rect fields.
        mSecondRec = new RectF();
        mDeviceUsageInfoPaint = new Paint();
        mDeviceUsageInfoBoldPaint = new Paint();
        mLaunchSpec = new LaunchSpec();
        mMusicSpec = new MusicSpec();
        mToggleSpec = new ToggleSpec();
        mFlashSpec = new FlashSpec();
        mDUSpec = new DUSpec();
        mAutoBrightnessPaint = new Paint();
        mLauncherDescTextBounds = new Rect();
        mLauncherDescTextPaint = new TextPaint();
        mMostUsedTextBaunds = new Rect();
        mMostUsedTextPaint = new Paint();
        mFont13Paint = new Paint();
        mToggleTitleTextPaint = new TextPaint();
        mMidCirclePaint = new Paint();
        mPeekCardPaint = new Paint();
        mFlashLightCircleOutlinePaint = new Paint();
        mQaFilledPaint = new Paint();
        mDWSpec = new DWSpec();
        // One bitmap item each for the left, right and bottom complication slots.
        mLeftComplicationBitmapItem = new ComplicationBitmapItem();
        mRightComplicationBitmapItem = new ComplicationBitmapItem();
        mBottomComplicationBitmapItem = new ComplicationBitmapItem();
    }
}
