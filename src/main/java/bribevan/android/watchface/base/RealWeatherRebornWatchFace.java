package bribevan.android.watchface.base;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.wearable.complications.ComplicationData;
import android.text.TextPaint;
import android.util.SparseArray;
import bribevan.android.watchface.base.model.PageItem;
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
import bribevan.android.watchface.base.util.ItemAnimator;
import bribevan.android.watchface.shared.model.ComplicationBitmapItem;
import bribevan.android.watchface.shared.model.GraphItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import android.graphics.Color;
import android.graphics.Typeface;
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
import bribevan.android.watchface.shared.model.fit.FitItem;
import android.view.WindowInsets;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchShape;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.animation.AnticipateOvershootInterpolator;
import java.util.TimeZone;
import android.text.TextUtils;
import bribevan.android.watchface.base.model.DeviceInfoItem;
import bribevan.android.watchface.base.util.Util;
import bribevan.android.watchface.shared.util.ConverterUtil;
import java.util.Calendar;
import java.util.Locale;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.base.util.WeatherManager;
import android.support.wearable.complications.ComplicationText;
import androidx.annotation.NonNull;
import bribevan.android.watchface.base.activity.ComplicationConfigActivity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import com.ustwo.clockwise.util.TimeUtil;
import bribevan.android.watchface.shared.model.CustomTimeZone;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import android.graphics.BitmapFactory;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;
import bribevan.android.watchface.base.spec.NormalSpec;
import bribevan.android.watchface.shared.TapAction;
import bribevan.android.watchface.shared.model.PendingTouchIndicator;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.support.wearable.complications.ComplicationHelperActivity;
import java.util.ArrayList;
import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;

/**
 * Holds the drawing state for this face: text paints, bitmaps, layout points, bounds, animators
 * and per-page specs. Apart from the inline initialisers below, every field starts at its Java
 * default (null, 0, 0f or false), so anything read before it is assigned must cope with that.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    // Debug
    public static final String TAG = "H_WF";

    // Text
    private Paint mMissedTextPaint;
    private TextPaint mWeatherLocationTextPaint;
    private Paint mWeatherTempMainTextPaint;
    private Paint mWeatherDayNameTextPaint;
    private Paint mWeatherValueTextPaint;
    private Paint mWeatherUnitTextPaint;
    private Paint mFitTitleTextPaint;
    private TextPaint mDescTextPaint;
    private Paint mFitValueTextPaint;
    private Paint mNameOfDayTextPaint;
    private Paint mDateTextPaint;
    private Paint mSmallValueTextPaint;

    // Bitmaps
    private Bitmap mCloud1Bitmap;
    private Bitmap mCloud2Bitmap;
    private Bitmap mFlashLightBlackBitmap;
    private Bitmap mFlashLightBlackColorBitmap;
    private Bitmap mFlashLightBlackFlashOffBitmap;
    private Bitmap mFlashLightBlackFlashOnBitmap;
    private Bitmap mLauncherAppRunBitmap;
    private Bitmap mLauncherAppInfoBitmap;
    private Bitmap mLauncherAppUninstallBitmap;
    private Bitmap mCurrentBackgroundBitmap;
    private Bitmap mCurrentBackgroundAmbientBitmap;

    // Time
    private String mTimeText = "00:00";
    /**
     * The minute text carries its own leading colon, so the hour and minute texts joined give the
     * full time: "00" + ":00" = "00:00", the same as the mTimeText default. These inline values
     * are what a reader sees if the texts are used before their first assignment, so they are
     * never null at construction.
     */
    private String mMinuteText = ":00";
    private String mHourText = "00";
    private String mSecondText = "00";
    private String mAmPmText = "AM";

    private Paint mTimeTextPaint;
    private int mBaseBgColor;
    private int mBaseTextColor;
    private boolean mUseCelsiusUnits;
    private Paint mTimeTextOutlinePaint;
    private Date mDate;
    /**
     * SimpleDateFormat keeps mutable parsing and formatting state, so this and the other formatter
     * fields (mDateFormat, mTimeMinute, the 12- and 24-hour formats and the second format) must
     * only be used from one thread at a time.
     */


    private Bitmap mMoonBitmap;
    private Bitmap mCurrentBigWeatherBitmap;

    private boolean mUseMetricUnits;

    // Offsets
    private float mOffsetMedium;
    private String mDateFormatValue;
    private float mOffsetDayY;
    private SimpleDateFormat mDateFormat;

    // Offsets Text
    private float mTimeTextY;
    private float mNameOfDayTextY;
    private float mOffsetBatteryY;

    private int mTimeTextPaintInterActive;
    private float mSecondSize;
    private float mMinuteSize;
    private float mHourSize;
    private SimpleDateFormat mTimeMinute;
    private SimpleDateFormat mTimeFormat12Hour;
    private SimpleDateFormat mTimeFormat24Hour;
    private SimpleDateFormat mTimeFormatSecond;

    /**
     * Being final, this must be assigned exactly once in every constructor path and cannot change
     * afterwards.
     */

    private float mOffsetBatteryX;

    private Paint mSecondPaint;
    private float mCurrentSecondValue;

    private float mCurrentDegreesMinute;
    private float mCurrentDegreesHour;
    private float mCurrentDegreesSecond;
    private Bitmap mStepBitmap;

    private Paint mMinuteHanShadowPaint;
    private Paint mGradientAccentPaint;
    private Paint mGradientAmbientPaint;

    private Bitmap mSunBitmap;

    private boolean mBottomComplicationEmpty;
    private boolean mLeftComplicationEmpty;
    private boolean mRightComplicationEmpty;

    private int mLasIndexColor;

    /**
     * Keyed by int id. An id with no entry gives null from get(int), so every lookup here has to
     * handle null as well as real complication data.
     */
    private SparseArray<ComplicationData> mActiveComplicationDataSparseArray;

    private int mRadialGradientColor;
    private int mRadialAmbientGradientColor;

    private Bitmap mNightModeBitmap;

    private Paint mAnimationCirclePaint;

    private boolean mLauncherDataChanged;

    private Bitmap mQaBitmap;
    private Bitmap mQaLargeBitmap;

    private Bitmap mBigPlaceHolderBitmap;
    private Bitmap mBigPlaceHolderLargeBitmap;

    private Bitmap mSmallPlaceHolderBitmap;
    private Bitmap mSmallPlaceHolderLargeBitmap;
    private Bitmap mPlaceHolderBitmap;

    private Bitmap mOverlayBitmap;
    private Paint mFogOverlayPaint;
    private Paint mBottomOverlayPaint;
    private Paint mAmbientOverlayPaint;
    /**
     * Elements are boxed Integers, so unboxing a null element into an int throws
     * NullPointerException.
     */
    private List<Integer> mColorsList;
    private List<Integer> mGradietnColorsList;
    private int mNumberOnCount;

    private Bitmap mFogBitmap;

    private Bitmap mHomeBitmap;

    private Bitmap mPrevBitmap;

    private Bitmap mNextBitmap;

    private Bitmap mHomeLargeBitmap;

    private Bitmap mRefreshBitmap;

    private Bitmap mSunPathIconBitmap;

    private Bitmap mSunPathBitmap;

    private TextPaint mDeviceUsageTextPaint;

    private float mWatherValuesX;

    private Paint mDeviceUsageInfoPaint;
    private PointF mF1IconCoo;
    private PointF mF1TempCoo;
    private PointF mF2IconCoo;
    private PointF mF2TempCoo;


    private PointF mBatteryIndicatorCooCenter;
    private PointF mStepIndicatorCooCenter;
    private float mHandDotDistanceFromCenter;
    private float mHandDotDiameter;
    private Paint mSecondHandPaint;


    private Paint mHourPaint;
    private Paint mTempPaint;
    private Paint mAmPmPaint;
    private Paint mDeviceUsageInfoBoldPaint;
    private Bitmap mMainWeatherBigBitmap;
    private Paint mSecondTrianglePaint;
    private Paint mMinTrianglePaint;
    private Paint mHourTrianglePaint;
    private TextPaint mLauncherDescTextPaint;
    private Bitmap mLightningRBitmap;
    private Bitmap mLightningLBitmap;
    private PointF mLowTempCoo;
    private Paint mLinePaint;
    private Paint mLineBoldPaint;
    private Paint mLineVerticalPaint;
    private float mCloud1Y;
    private float mCloud2Y;

    private Bitmap mStorageBitmap;
    private Bitmap mRamBitmap;
    private Bitmap mCpuBitmap;
    private PointF mF2Coo;
    private PointF mF1Coo;
    private PointF mHighTempCoo;

    private int mCurrentBrightness;
    private float mDialSize;
    private Bitmap mMainWeatherSmallBitmap;
    private PointF mMainIconCoo;
    private PointF mMainTempCoo;
    private Rect mTimeBounds;
    private Rect mDateBounds;
    private Paint mInnerHandPaint;
    private float mTriangleHeight;
    private Rect mFLabelBounds;
    private Rect mFDataBounds;
    private Paint mSecondArcPaint;
    private Bitmap mShortcutMainBitmap1;
    private Paint mMidCircleFillPaint;
    private Paint mPlaceholderCircleOutlinePaint;
    private Bitmap mShortcutMainBitmap2;
    private PointF mBgCoo;
    private Paint mWhiteCircleOutlinePaint;
    private Paint mCircleOutlinePaint;
    private Paint mRangeValueCirclePaint;
    private Paint mBitmapTintedMarkersPaint;
    private Bitmap mWeatherBigBitmap;
    private Paint mBitmapTintedNumbersPaint;
    private Bitmap mNumbersIndicatorBitmap;
    private float mFitSubTitleY;
    private Bitmap mMarkersBitmap;
    private Bitmap mNumbersIndicatorAmbientBitmap;
    private Bitmap mMarkersAmbientBitmap;
    private Bitmap mMarkerBitmap;
    private Rect mLocationTextBounds;
    private Paint mPlaceholderCirclePaint;
    private Paint mWhiteCircleFilledPaint;
    private Paint mBitmapSemiPaint;
    private float mFitBitmapY;
    private float mFitTitleY;
    private Rect mQAHighlightAreaRect;
    private Rect mHomeTouchHighlightAreaRect;
    private float mStrokeSize;
    private Bitmap mWeatherWindBitmap;
    private Rect mSunriseTextBounds;
    private PointF mSunriseCooRight;
    private PointF mSunsetCooRight;
    private Rect mTemeratureSmallBounds;
    private Rect mStepSmallBounds;
    private Rect mLastUpdateTextBounds;
    private Rect mMoonsetTextBounds;
    private Rect mMoonriseTextBounds;
    private float mNumberOneOffsetSec;
    private Paint mPeekCardPaint;
    private float mPagerCircleSize;
    private PointF mWindCooRight;
    private Rect mShorcut1TouchHighlightAreaRect;
    private Rect mShorcut2TouchHighlightAreaRect;
    private ItemAnimator mColorAlfaValueAnimator;
    private ItemAnimator mChangeImagesValueAnimator;
    private ItemAnimator mSunMoonIconValueAnimator;
    private ItemAnimator mRainDrop1YValueAnimator;
    private ItemAnimator mRainDrop2YValueAnimator;
    private ItemAnimator mRainDrop3YValueAnimator;
    private ItemAnimator mPauseValueAnimator;
    private ItemAnimator mFogValueAnimator;
    private ItemAnimator mCloud1ValueAnimator;
    private ItemAnimator mCloud2ValueAnimator;
    private PointF mCloudCoo;
    private PointF mLightningCoo;
    private PointF mSnow2Coo;
    private PointF mSnowCoo;
    private PointF mShower2Coo;
    private PointF mShowerCoo;
    private Bitmap mWeatherF1Bitmap;
    private Bitmap mWeatherF2Bitmap;
    private float mWeatherForecastIconSize;
    private Bitmap mSnow1Bitmap;
    private Bitmap mSnow2Bitmap;
    private Bitmap mShower1Bitmap;
    private Bitmap mShower2Bitmap;
    private Bitmap mRainDrop1Bitmap;
    private Bitmap mRainDrop2Bitmap;
    private Bitmap mRainDrop3Bitmap;
    private float mFitStepsY;
    private float mFitCaloriesY;
    private float mFitDistanceY;
    private float mPagerY;
    private float mMaxTextWidthLocation;
    private Bitmap mMainStepsBitmap;
    private Bitmap mMainCaloriesBitmap;
    private Bitmap mMainDistanceBitmap;
    private Paint mBatteryValueTextPaint;
    private Rect mHighTempTextBounds;
    private Rect mLowTempTextBounds;
    private Rect mF1TextBounds;
    private Rect mF2TextBounds;
    private int mLastFlashState;
    private PointF mW4SunCoo;
    private float mBatteryDetailTempY;
    private float mBatteryDetailY;
    private PointF mArrowSize;
    private float mBatteryDetailChargerTypeY;
    private float mBatteryDetailChargerInfoY;
    private int mAccentColor;
    private Bitmap mMapBitmap;
    private float mPrevArrowX;
    private float mNextArrowX;
    private Rect mPrevDetailItemArea;
    private Rect mNextDetailItemArea;
    private int mBgAmbientColor;
    private int mBgColor;
    private WeatherDetail1Spec mWeatherD1Spec;

    /**
     * The four page groups are public and non-final, so other classes can read or replace them.
     * Each is built from a pair of numbers, and each group keeps its own hundred: battery 101–102,
     * weather 201–204, fit 401–404, launcher 501–503.
     */
    public PageItem mWeatherPageItem = new PageItem(201, 204);
    public PageItem mFitPageItem = new PageItem(401, 404);
    public PageItem mLauncherPageItem = new PageItem(501, 503);
    public PageItem mBatteryPageItem = new PageItem(101, 102);

    private Bitmap mCurrentWeatherBitmap;
    private Bitmap mWeatherSunsetBitmap;
    private Bitmap mWeatherSunriseBitmap;


    private Rect mMainTempTextBounds;
    private float mWatherLocationY;




    private Rect mTempTextBounds;
    private Rect mHourTextBounds;
    private Rect mAmPmTextBounds;
    private Rect mTitleTextBounds;
    private Rect mMissed1Bounds;
    private Rect mMissed2Bounds;
    private Rect mMissed3Bounds;
    private Rect mAutoTextBounds;
    private Rect mErrorTextBaunds2;
    private Rect mErrorTextBaunds;
    private Rect mF111Bounds;
    private Rect mF112Bounds;
    private Rect mF113Bounds;

    private Rect mF121Bounds;
    private Rect mF122Bounds;
    private Rect mF123Bounds;
    private Rect mF131Bounds;
    private Rect mF132Bounds;
    private Rect mF133Bounds;
    private Rect mFitDataTextBounds;
    private Rect mFitForTodayTypeTextBounds;
    private Rect mFitStepsTextBounds;
    private Rect mFitCaloriesTextBounds;
    private Rect mFitDistanceTextBounds;
    private Rect mWindSpeedTextBounds;
    private Rect mDescTextBounds;
    private Rect mDeviceUsageTextBounds;
    private Rect mF21Bounds;
    private Rect mF22Bounds;
    private Paint mW4KeyPaint;
    private Paint mW4KeyCenteredPaint;
    private Paint mW4ValuePaint;
    private Paint mFont13Paint;
    private TextPaint mToggleTitleTextPaint;
    private Bitmap mLPlusBitmap;
    private Bitmap mLMinusBitmap;
    private Bitmap mLMPrevBitmap;
    private Bitmap mLMPlayBitmap;
    private Bitmap mLMStopBitmap;
    private Bitmap mLMNextBitmap;
    private Bitmap mLMDownBitmap;
    private Bitmap mLMUpBitmap;
    private long mLastFlashStart;
    private Bitmap mLMusicBitmap;
    private Bitmap mFlashLightColorBitmap;
    private Bitmap mFlashLightCloseBitmap;
    private Bitmap mFlashLightFlashOffBitmap;
    private Bitmap mFlashLightFlashOnBitmap;
    private Bitmap mFlashLightBitmap;
    private Bitmap mFlashLightBlackCloseBitmap;
    private Paint mMidCirclePaint;
    private Paint mFlashLightCircleOutlinePaint;
    private Paint mQaFilledPaint;
    private ComplicationBitmapItem mLeftComplicationBitmapItem;
    private ComplicationBitmapItem mRightComplicationBitmapItem;
    private ComplicationBitmapItem mBottomComplicationBitmapItem;
    private FitDetail4Spec mFitDetail4Spec;
    private FitDetail2Spec mFitDetail2Spec;
    private FitDetail3Spec mFitDetail3Spec;
    private FitDetail1Spec mFitDetail1Spec;
    private Paint mAutoBrightnessPaint;
    private Bitmap mBrightnessBitmap;
    private FlashSpec mFlashSpec;
    private ToggleSpec mToggleSpec;
    private Rect mQARightHighlightAreaRect;
    private Rect mQALeftHighlightAreaRect;
    private Paint mF1H1Paint;
    private Paint mF1H2Paint;
    private Paint mF1H3Paint;
    private GraphItem mFitCaloriesGraphItem;
    private GraphItem mFitStepsGraphItem;
    private GraphItem mFitDistanceGraphItem;
    private DUSpec mDUSpec;
    private Rect mSunsetTextBounds;
    private TextPaint mWKeyTextPaint;
    private TextPaint mH1TextPaint;
    private TextPaint mH2TextPaint;
    private DWSpec mDWSpec;
    private WeatherDetail3Spec mWeatherD3Spec;
    private WeatherDetail4Spec mWeatherD4Spec;
    private WeatherDetail2Spec mWeatherD2Spec;
    private Rect mTitle2TextBounds;
    private Rect mLauncherDescTextBounds;
    private Paint mGraphBarPaint;
    private MusicSpec mMusicSpec;
    private Rect mMostUsedTextBaunds;
    private Paint mMostUsedTextPaint;
    private LaunchSpec mLaunchSpec;
    private RectF mSecondRec;

    private Bitmap mBatteryDetailBitmap;
    private PointF mCloud2Coo;
    private int mComplicationsY;
    private Bitmap mFitCaloriesBitmap;
    private Bitmap mFitDetailBitmap;
    private Bitmap mFitDistanceBitmap;
    private Bitmap mFitStepBitmap;
    private PointF mFogCoo;
    private Rect mLeftIndicatorArea;
    private Rect mMidIndicatorArea;
    private Rect mRightIndicatorArea;
    private Bitmap mMoonPhaseBitmap;
    private float mOffsetSec;
    private Rect mPlaceHolder1TouchHighlightAreaRect;
    private Rect mPlaceHolder2TouchHighlightAreaRect;
    private Rect mPlaceHolder3TouchHighlightAreaRect;
    private PointF mRain1DropCoo;
    private PointF mRain2DropCoo;
    private PointF mRain3DropCoo;
    private Bitmap mShadowBitmap;
    private float mShadowOffsetRadius;
    private float mShadowOffsetTriangleMinRadius;
    private PointF mWeatherBigCooCenter;
    private PointF mWeatherIndicatorCooCenter;
    private float mWeatherInfoIconSize;
    private float mWeatherMainIconSize;
    private Bitmap mf31Bitmap;
    private Bitmap mf32Bitmap;
    private Bitmap mf33Bitmap;
    private Bitmap mf34Bitmap;
    private Bitmap mf35Bitmap;
    private Bitmap mf36Bitmap;
    private Bitmap mf37Bitmap;
    private GraphItem mf3GraphItem;
    private Bitmap mf71Bitmap;
    private Bitmap mf72Bitmap;
    private Bitmap mf73Bitmap;
    private Bitmap mf74Bitmap;
    private Bitmap mf75Bitmap;
    private Bitmap mf76Bitmap;
    private Bitmap mf77Bitmap;
    private GraphItem mf7GraphItem;
    private Paint mBitmapFakeGrayPaint;
    private Paint mThinHandPaint;
    private Paint mHourHandPaint;
    private Paint mMinuteHandPaint;
    private Paint mWeatherSmallTextPaint;
    private Paint mBatteryPercentTextPaint;
    private Paint mFLabelPaint;
    private Paint mFValuePaint;

/**
 * Watch face built on BaseFeaturesWatchFace; the constructor only allocates its paints, bounds,
 * specs and date formats, and sets no styling on them.
 */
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

/**
 * Watch face that sets up its paints, fonts, shortcuts and animations on create. It keeps the last
 * fit graph values and passes config and tap events on to the shared managers.
 */
    // Watch face






    // Bitmaps

    //Weather










    // Submain circle paints





    // Default theme data

    // Values

    // Accent color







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

/**
 * Watch face that lays out weather, forecast, fit, battery and launcher pages. Every size and
 * position is rebuilt in onLayout from spec values taken against the screen's short side, so
 * proportions hold on any display.
 */
    /**
     * Recomputes all geometry and text sizes for the current screen. The paints, specs and
     * mSecondRec must already exist, because this method only updates them and would throw on a
     * null one.
     */
    @Override
    protected void onLayout(WatchShape shape, Rect screenBounds, WindowInsets screenInsets) {

        // Runs first so the base-class layout state is in place before anything below reads it.
        super.onLayout(shape, screenBounds, screenInsets);

        Log.d("H_WF", String.format("WatchFace.onLayout: Shape=%s; Bounds=%s; Insets=%s",
                shape.name(), screenBounds, screenInsets));

        // The short side is used as the single scale reference so nothing overflows the narrower
        // axis. A 400x380 screen gives 380.
        float shortSideSize = Math.min(getWidth(), getHeight());

        PointF screenSize = new PointF(getWidth(), getHeight());

        // The centre uses the full width and height rather than the short side, so it stays in the
        // middle of a non-square screen. A 400x380 screen gives (200, 190).
        mWatchFaceCenter.set(getWidth() * 0.5f, getHeight() * 0.5f);

        // The int cast truncates, so the touch radius can be up to one pixel smaller than the
        // scaled value.
        mTouchRadius = (int) getFloatValueFromSpec(32.5F, shortSideSize);


        mBgCoo = applyPointValueFromSpec(Spec.SPEC_BG_COO, shortSideSize);

        mCloudCoo = applyPointValueFromSpec(Spec.SPEC_CLOUD1_COO, shortSideSize);
        mCloud2Coo = applyPointValueFromSpec(Spec.SPEC_CLOUD2_COO, shortSideSize);
        mShowerCoo = applyPointValueFromSpec(Spec.SPEC_SHOWER1_COO, shortSideSize);
        mShower2Coo = applyPointValueFromSpec(Spec.SPEC_SHOWER2_COO, shortSideSize);
        mSnowCoo = applyPointValueFromSpec(Spec.SPEC_SNOW1_COO, shortSideSize);
        mSnow2Coo = applyPointValueFromSpec(Spec.SPEC_SNOW2_COO, shortSideSize);
        mLightningCoo = applyPointValueFromSpec(Spec.SPEC_LIGHTNING_COO, shortSideSize);
        mFogCoo = applyPointValueFromSpec(Spec.SPEC_FOG_COO, shortSideSize);
        mRain1DropCoo = applyPointValueFromSpec(Spec.SPEC_RAIN_DROP1_COO, shortSideSize);
        mRain2DropCoo = applyPointValueFromSpec(Spec.SPEC_RAIN_DROP2_COO, shortSideSize);
        mRain3DropCoo = applyPointValueFromSpec(Spec.SPEC_RAIN_DROP3_COO, shortSideSize);

        mCloud1Y = getFloatValueFromSpec(30.0F, shortSideSize);
        mCloud2Y = getFloatValueFromSpec(70.0F, shortSideSize);

        mTimeTextY = getFloatValueFromSpec(165.0F, shortSideSize);

        mNameOfDayTextY = getFloatValueFromSpec(237.0F, shortSideSize);

        mNumberOneOffsetSec = getFloatValueFromSpec(12.0F, shortSideSize);

        mShadowOffsetRadius = getFloatValueFromSpec(4.0F, shortSideSize);

        mShadowOffsetTriangleMinRadius = getFloatValueFromSpec(2.1F, shortSideSize);
        mTriangleHeight = getFloatValueFromSpec(7.0F, shortSideSize);

        mOffsetMedium = getFloatValueFromSpec(4.0F, shortSideSize);
        mOffsetSec = getFloatValueFromSpec(7.0F, shortSideSize);

        mOffsetBatteryY = getFloatValueFromSpec(16.0F, shortSideSize);
        mOffsetBatteryX = getFloatValueFromSpec(30.0F, shortSideSize);

        mOffsetDayY = getFloatValueFromSpec(16.0F, shortSideSize);
        float smallValueTextSize = getFloatValueFromSpec(12.0F, shortSideSize);

        mPrevArrowX = getFloatValueFromSpec(10.0F, shortSideSize);
        mNextArrowX = getFloatValueFromSpec(310.0F, shortSideSize);
        mArrowSize = applyPointValueFromSpec(Spec.SPEC_ARROW_SIZE, shortSideSize);


        // The pager row sits higher on round screens than on square ones.
        if (getWatchShape() == WatchShape.CIRCLE) {
            mPagerY = getFloatValueFromSpec(282.0F, shortSideSize);
        }else{
            mPagerY = getFloatValueFromSpec(302.0F, shortSideSize);
        }
        mPagerCircleSize = getFloatValueFromSpec(9.0F, shortSideSize);

        mWeatherLocationTextPaint.setTextSize(getFloatValueFromSpec(31.0F, shortSideSize));

        mH1TextPaint.setTextSize(getFloatValueFromSpec(22.0F, shortSideSize));
        mH2TextPaint.setTextSize(getFloatValueFromSpec(13.0F, shortSideSize));

        mWeatherLocationTextPaint.setTextSize(getFloatValueFromSpec(31.0F, shortSideSize));
        mWeatherSmallTextPaint.setTextSize(getFloatValueFromSpec(13.5F, shortSideSize));
        mDescTextPaint.setTextSize(getFloatValueFromSpec(13.5F, shortSideSize));
        mWeatherValueTextPaint.setTextSize(getFloatValueFromSpec(16.0F, shortSideSize));

        mWeatherDayNameTextPaint.setTextSize(getFloatValueFromSpec(16.0F, shortSideSize));
        mWeatherTempMainTextPaint.setTextSize(getFloatValueFromSpec(64.0F, shortSideSize));

        // Round screens get a narrower limit for the location text than square ones.
        mMaxTextWidthLocation = getFloatValueFromSpec(getWatchShape() == WatchShape.CIRCLE ? 200.0F : 320.0F, shortSideSize);

        mWatherLocationY = getFloatValueFromSpec(35.0F, shortSideSize);

        mBatteryIndicatorCooCenter = applyPointValueFromSpec(Spec.SPEC_BATTERY_COO_CENTER, shortSideSize);
        mWeatherIndicatorCooCenter = applyPointValueFromSpec(Spec.SPEC_WEATHER_SMALL_COO_CENTER, shortSideSize);
        mStepIndicatorCooCenter = applyPointValueFromSpec(Spec.SPEC_STEP_COO_CENTER, shortSideSize);

        mWeatherBigCooCenter = applyPointValueFromSpec(Spec.SPEC_WEATHER_COO_CENTER, shortSideSize);

        mMainIconCoo = applyPointValueFromSpec(Spec.SPEC_MAIN_ICON_COO, shortSideSize);

        // Each branch must assign the same seven fields, or one shape would draw with values left
        // over from an earlier layout or null.
        if (getWatchShape() == WatchShape.CIRCLE) {

            mWatherValuesX = getFloatValueFromSpec(110.0F, shortSideSize);
            mSunsetCooRight = applyPointValueFromSpec(Spec.SPEC_SUNSET_COO_RIGHT, shortSideSize);
            mSunriseCooRight = applyPointValueFromSpec(Spec.SPEC_SUNRISE_COO_RIGHT, shortSideSize);
            mWindCooRight = applyPointValueFromSpec(Spec.SPEC_WIND_COO_RIGHT, shortSideSize);

            mMainTempCoo = applyPointValueFromSpec(Spec.SPEC_MAIN_COO, shortSideSize);
            mLowTempCoo =  applyPointValueFromSpec(Spec.SPEC_LOW_TEMP_COO_RIGHT, shortSideSize);
            mHighTempCoo = applyPointValueFromSpec(Spec.SPEC_HIGH_TEMP_COO_RIGHT, shortSideSize);
        }else{

            mWatherValuesX = getFloatValueFromSpec(80.0F, shortSideSize);
            mSunsetCooRight = applyPointValueFromSpec(Spec.SPEC_SUNSET_COO_RIGHT_SQ, shortSideSize);
            mSunriseCooRight = applyPointValueFromSpec(Spec.SPEC_SUNRISE_COO_RIGHT_SQ, shortSideSize);
            mWindCooRight = applyPointValueFromSpec(Spec.SPEC_WIND_COO_RIGHT_SQ, shortSideSize);

            mMainTempCoo = applyPointValueFromSpec(Spec.SPEC_MAIN_COO_SQ, shortSideSize);
            mLowTempCoo =  applyPointValueFromSpec(Spec.SPEC_LOW_TEMP_COO_RIGHT_SQ, shortSideSize);
            mHighTempCoo = applyPointValueFromSpec(Spec.SPEC_HIGH_TEMP_COO_RIGHT_SQ, shortSideSize);
        }

        mF1Coo =  applyPointValueFromSpec(Spec.SPEC_F1_COO_RIGHT, shortSideSize);
        mF2Coo =  applyPointValueFromSpec(Spec.SPEC_F2_COO_RIGHT, shortSideSize);

        mF1TempCoo = applyPointValueFromSpec(Spec.SPEC_F1_TEMP_COO, shortSideSize);
        mF2TempCoo = applyPointValueFromSpec(Spec.SPEC_F2_TEMP_COO, shortSideSize);

        mF1IconCoo = applyPointValueFromSpec(Spec.SPEC_F1_ICON_COO, shortSideSize);
        mF2IconCoo = applyPointValueFromSpec(Spec.SPEC_F2_ICON_COO, shortSideSize);

        mWeatherMainIconSize = getFloatValueFromSpec(100.0F, shortSideSize);
        mWeatherForecastIconSize = getFloatValueFromSpec(28.0F, shortSideSize);
        mWeatherInfoIconSize = getFloatValueFromSpec(30.0F, shortSideSize);

        //***************************************************************
        //******* BATTERY ***********************************************
        //***************************************************************

        mBatteryDetailY = getFloatValueFromSpec(42.0F, shortSideSize);
        mBatteryDetailChargerInfoY = getFloatValueFromSpec(210.0F, shortSideSize);
        mBatteryDetailChargerTypeY = getFloatValueFromSpec(238.0F, shortSideSize);
        mBatteryDetailTempY = getFloatValueFromSpec(266.0F, shortSideSize);

        mBatteryPercentTextPaint.setTextSize(getFloatValueFromSpec(73.0F, shortSideSize));
        mBatteryValueTextPaint.setTextSize(getFloatValueFromSpec(14.0F, shortSideSize));

        //***************************************************************
        //******* FIT ***************************************************
        //***************************************************************

        mFitTitleTextPaint.setTextSize(getFloatValueFromSpec(39.0F, shortSideSize));
        mFitValueTextPaint.setTextSize(getFloatValueFromSpec(24.0F, shortSideSize));

        mFitTitleY = getFloatValueFromSpec(82.0F, shortSideSize);
        mFitSubTitleY = getFloatValueFromSpec(105.0F, shortSideSize);
        mFitCaloriesY = getFloatValueFromSpec(155.0F, shortSideSize);
        mFitDistanceY = getFloatValueFromSpec(185.0F, shortSideSize);
        mFitStepsY = getFloatValueFromSpec(215.0F, shortSideSize);
        mFitBitmapY = getFloatValueFromSpec(235.0F, shortSideSize);

        //***************************************************************
        //**************** MIX MATCH ************************************
        //***************************************************************
        mDialSize = getFloatValueFromSpec(320.0F, shortSideSize);

        mHourSize = getFloatValueFromSpec(10.0F, shortSideSize);
        mMinuteSize = getFloatValueFromSpec(10.0F, shortSideSize);
        mSecondSize = getFloatValueFromSpec(10.0F, shortSideSize);

        // Every detail spec is rendered with the current short side before any getF, getRect or
        // getP call below. Reads placed above these calls would return values for the previous
        // screen size.
        mWeatherD2Spec.render(shortSideSize);
        mWeatherD3Spec.render(shortSideSize);
        mWeatherD1Spec.render(shortSideSize);
        mWeatherD4Spec.render(shortSideSize);
        mFitDetail2Spec.render(shortSideSize);
        mFitDetail1Spec.render(shortSideSize);
        mFitDetail3Spec.render(shortSideSize);
        mFitDetail4Spec.render(shortSideSize);
        mLaunchSpec.render(shortSideSize);
        mMusicSpec.render(shortSideSize);
        mToggleSpec.render(shortSideSize);
        mFlashSpec.render(shortSideSize);
        mDUSpec.render(shortSideSize);
        mDWSpec.render(shortSideSize);

        // The mNormalSpec reads below rely on that spec already being sized for this screen when
        // this line runs.
        mStrokeSize = mNormalSpec.getF("TIME_STROKE_WIDTH");

        mNextDetailItemArea = mNormalSpec.getRect("AREA_NEXT_ITEM_TAP_COO");
        mPrevDetailItemArea = mNormalSpec.getRect("AREA_PREV_ITEM_TAP_COO");



        mLinePaint.setStrokeWidth(getFloatValueFromSpec(0.4F, shortSideSize));
        // Depends on mLaunchSpec having been rendered above.
        mLineBoldPaint.setStrokeWidth(mLaunchSpec.getF(LaunchSpec.BRIGHT_LINE_MAX_STROKE));
        mLineVerticalPaint.setStrokeWidth(mNormalSpec.getF("VERTICAL_LINE_WIDTH"));
        mMidCirclePaint.setStrokeWidth(mNormalSpec.getF("MID_CIRCLE_STROKE"));

        // Stroke widths take the x component of the size points, so only the hand width matters
        // here and the length is ignored.
        mInnerHandPaint.setStrokeWidth(mNormalSpec.getP("HAND_HOUR_INNER_SIZE").x);
        mThinHandPaint.setStrokeWidth(mNormalSpec.getP("ICON_SECOND_HAND_SIZE").x);
        mSecondHandPaint.setStrokeWidth(mNormalSpec.getP("ICON_SECOND_HAND_SIZE").x);
        mHourHandPaint.setStrokeWidth(mNormalSpec.getP("ICON_HOUR_HAND_SIZE").x);
        mMinuteHandPaint.setStrokeWidth(mNormalSpec.getP("ICON_MINUTE_HAND_SIZE").x);

        // These three text sizes come from mWeatherD2Spec, so it must be rendered before this
        // point.
        mTempPaint.setTextSize(mWeatherD2Spec.getF(WeatherDetail2Spec.TEMP_SIZE));
        mHourPaint.setTextSize(mWeatherD2Spec.getF(WeatherDetail2Spec.HOUR_TEXT_SIZE));
        mAmPmPaint.setTextSize(mWeatherD2Spec.getF(WeatherDetail2Spec.AM_PM_SIZE));

        // The key paint and the key text paint share KEY_FONT_SIZE, so text measured with one
        // matches text drawn with the other.
        mW4KeyCenteredPaint.setTextSize(mWeatherD4Spec.getF(WeatherDetail4Spec.POSTION_FONT_SIZE, true));
        mW4KeyPaint.setTextSize(mWeatherD4Spec.getF(WeatherDetail4Spec.KEY_FONT_SIZE, true));
        mWKeyTextPaint.setTextSize(mWeatherD4Spec.getF(WeatherDetail4Spec.KEY_FONT_SIZE, true));
        mW4ValuePaint.setTextSize(mWeatherD4Spec.getF(WeatherDetail4Spec.VALUE_FONT_SIZE, true));


        mAutoBrightnessPaint.setTextSize(mLaunchSpec.getF(LaunchSpec.FONT_BRIGHT_AUTO));
        mErrorPaint.setTextSize(mNormalSpec.getF("FONT_ERROR"));
        mLauncherDescTextPaint.setTextSize(mLaunchSpec.getF(LaunchSpec.FONT_DESC));
        mMostUsedTextPaint.setTextSize(mLaunchSpec.getF(LaunchSpec.FONT_MOST_USED));
        mFont13Paint.setTextSize(mLaunchSpec.getF(LaunchSpec.FONT_13));

        // The toggle titles reuse the most-used font size, so changing FONT_MOST_USED changes
        // both.
        mToggleTitleTextPaint.setTextSize(mLaunchSpec.getF(LaunchSpec.FONT_MOST_USED));

        mDeviceUsageInfoPaint.setTextSize(mDUSpec.getF(DUSpec.FONT_INFO));
        mDeviceUsageInfoBoldPaint.setTextSize(mDUSpec.getF(DUSpec.FONT_INFO_BOLD));
        mDeviceUsageTextPaint.setTextSize(mDUSpec.getF(DUSpec.FONT_INFO));

        mAutoLockIconCoo = new PointF(mNormalSpec.getF("NIGHT_MODE_ICON_MARGIN"), mNormalSpec.getF("AUTO_LOCK_ICON_Y"));

        // Touch areas and the touch colour are set only after all specs are rendered, so hit
        // regions match the new layout.
        setPlaceholdersTouchAreas();

        setMainTouchedArea();
        handleTouchColor();

        setBaseTimeTextSize();

        setIndicatorFontSize();

        // These reads come after setBaseTimeTextSize and setIndicatorFontSize. Moving them above
        // those calls could pick up font sizes those calls have not yet set.
        float timeTextSize = mNormalSpec.getF("FONT_TIME");
        float topTextSize = mNormalSpec.getF("FONT_DAY");
        float secTextSize = mNormalSpec.getF("FONT_SEC");
        float middleTextSize = mNormalSpec.getF("FONT_MISSED");

        float placeholdersTextSize = mNormalSpec.getF("FONT_INDICATORS");

        mTimeTextPaint.setTextSize(timeTextSize);
        // The outline paint gets the same size as the fill paint so the outline traces the glyphs
        // exactly.
        mTimeTextOutlinePaint.setTextSize(timeTextSize);
        mDateTextPaint.setTextSize(topTextSize);
        // Date and day name share one size, both taken from FONT_DAY.
        mNameOfDayTextPaint.setTextSize(topTextSize);
        mSecondPaint.setTextSize(secTextSize);
        mSmallValueTextPaint.setTextSize(smallValueTextSize);
        mMissedTextPaint.setTextSize(middleTextSize);
        mIndicatorPlaceholderTextPaint.setTextSize(placeholdersTextSize);

        mF1H1Paint.setTextSize(mFitDetail1Spec.getF(FitDetail1Spec.H1_FONT_SIZE));
        mF1H3Paint.setTextSize(mFitDetail1Spec.getF(FitDetail1Spec.H3_FONT_SIZE));
        mF1H2Paint.setTextSize(mFitDetail1Spec.getF(FitDetail1Spec.H2_FONT_SIZE));
        mFValuePaint.setTextSize(mFitDetail2Spec.getF(FitDetail2Spec.VALUE_FONT_SIZE));
        mFLabelPaint.setTextSize(mFitDetail2Spec.getF(FitDetail2Spec.DAY_FONT_SIZE));

        // mSecondRec is the square bounding box of the seconds circle around the centre set above.
        // With centre (160, 160) and radius 150, it becomes (10, 10, 310, 310).
        float secRadius = mNormalSpec.getF("SEC_INDICATOR_RADIUS");
        mSecondRec.set(mWatchFaceCenter.x - secRadius,mWatchFaceCenter.y - secRadius ,
                mWatchFaceCenter.x + secRadius,mWatchFaceCenter.y + secRadius);

        // Animated objects are built last, using the same short side as the static layout.
        initObjectsToAnimate(shortSideSize);

        // Refreshing state and time now makes the first frame after a layout change use the new
        // geometry, instead of waiting for the next tick.
        refreshCurrentState();
        WatchFaceTime time = getTime();
        updateDateAndTimeText(time);
        updateHandPositions(time);
    }

/**
 * Watch face that picks the screen drawer from the current draw mode and lays out its tap areas
 * from spec values keyed by screen shape and size settings.
 */
    //**************************************************
    // Normal Members


    //**************************************************
    //defining areas and defaults
    /*
    *  TOP
    * */

    // rectangle of the first top shortcut

    // rectangle of the second top shortcut

    // rectangle of the home tap area

    /*
    *  MID
    * */

    // base cloud coordinates


    /*
    *   BOTTOM/INDICATOR
    * */



    /**
     * Indicator size 2 selects the large variant. Round screens have their own keys, with a
     * separate middle key when mIsMoto360 is set; square screens use the _SQ keys.
     */
    private void setPlaceholdersTouchAreas() {
        boolean isLargeSize = ConfigManager.getInstance().getIndicatorSize() == 2;

        String key = null;
        String key1 = null;
        String key2 = null;
        if (getWatchShape() == WatchShape.CIRCLE) {// Round in circle
            if (isLargeSize) {
                key = "AREA_PLACEHOLDER_1_TAP_COO_LARGE";
                key1 = mIsMoto360 ? "AREA_PLACEHOLDER_2_TAP_COO_LARGE_360" : "AREA_PLACEHOLDER_2_TAP_COO_LARGE";
                key2 = "AREA_PLACEHOLDER_3_TAP_COO_LARGE";
            } else {
                key = "AREA_PLACEHOLDER_1_TAP_COO";
                key1 = mIsMoto360 ? "AREA_PLACEHOLDER_2_TAP_COO_360" : "AREA_PLACEHOLDER_2_TAP_COO";
                key2 = "AREA_PLACEHOLDER_3_TAP_COO";
            }
        } else {
            key2 = isLargeSize ? "AREA_PLACEHOLDER_3_TAP_COO_LARGE_SQ" : "AREA_PLACEHOLDER_3_TAP_COO_SQ";
            key = isLargeSize ? "AREA_PLACEHOLDER_1_TAP_COO_LARGE_SQ" : "AREA_PLACEHOLDER_1_TAP_COO_SQ";
            key1 = isLargeSize ? "AREA_PLACEHOLDER_2_TAP_COO_LARGE_SQ" : "AREA_PLACEHOLDER_2_TAP_COO_SQ";
        }

        mLeftIndicatorArea = mNormalSpec.getRect(key);
        mMidIndicatorArea = mNormalSpec.getRect(key1);
        mRightIndicatorArea = mNormalSpec.getRect(key2);
    }

    private void setIndicatorFontSize() {
        // Indicator size 2 selects the large indicator font.
        String keyIndicator = ConfigManager.getInstance().getIndicatorSize() == 2 ? "FONT_INDICATORS_LARGE" : "FONT_INDICATORS";
        float indicatorFontSize = mNormalSpec.getF(keyIndicator);

        mIndicatorPlaceholderTextPaint.setTextSize(indicatorFontSize);
    }

    private void handleTouchColor() {
        setTouchFeedbackColor(mNormalSpec.getColor("COLOR_TOUCH_FEEDBACK"));
    }

    @Override
    protected void setMainTouchedArea() {
        super.setMainTouchedArea();
        new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X1"), mNormalSpec.getF("PLACEHOLDER_ICON_SQ_Y"));
        new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X2"), mNormalSpec.getF("PLACEHOLDER_ICON2_SQ_Y"));
        new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X3"), mNormalSpec.getF("PLACEHOLDER_ICON_SQ_Y"));

        boolean isLargeSize = ConfigManager.getInstance().getIndicatorSize() == 2;

        // centers of the three placeholder icons
        PointF placeholder1Center;
        PointF placeholder2Center;
        PointF placeholder3Center;
        // Round screens read ready-made centre points; square screens build them from shared X and
        // Y values, and the middle icon has its own Y.
        if (getWatchShape() == WatchShape.CIRCLE) {
            if (isLargeSize) {
                placeholder1Center = mNormalSpec.getP("PLACEHOLDER_ICON1_LARGE_CENTER");
                placeholder2Center = mNormalSpec.getP(mIsMoto360 ? "PLACEHOLDER_ICON2_360_LARGE_CENTER" : "PLACEHOLDER_ICON2_LARGE_CENTER");
                placeholder3Center = mNormalSpec.getP("PLACEHOLDER_ICON3_LARGE_CENTER");
            } else {
                placeholder1Center = mNormalSpec.getP("PLACEHOLDER_ICON1_CENTER");
                placeholder2Center = mNormalSpec.getP(mIsMoto360 ? "PLACEHOLDER_ICON2_360_CENTER" : "PLACEHOLDER_ICON2_CENTER");
                placeholder3Center = mNormalSpec.getP("PLACEHOLDER_ICON3_CENTER");
            }
        } else {
            placeholder1Center = isLargeSize ?
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_LARGE_X1"), mNormalSpec.getF("PLACEHOLDER_ICON_SQ_LARGE_Y")) :
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X1"), mNormalSpec.getF("PLACEHOLDER_ICON_SQ_Y"));
            placeholder2Center = isLargeSize ?
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_LARGE_X2"), mNormalSpec.getF("PLACEHOLDER_ICON2_SQ_LARGE_Y")) :
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X2"), mNormalSpec.getF("PLACEHOLDER_ICON2_SQ_Y"));
            placeholder3Center = isLargeSize ?
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_LARGE_X3"), mNormalSpec.getF("PLACEHOLDER_ICON_SQ_LARGE_Y")) :
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X3"), mNormalSpec.getF("PLACEHOLDER_ICON_SQ_Y"));
        }

        float halfIconSize = mNormalSpec.getF(isLargeSize ? "PLACEHOLDER_ICON_SIZE_LARGE" : "PLACEHOLDER_ICON_SIZE") / 2f;

        // Drops every registered highlight area first, so calling this again after a config change
        // cannot leave stale or duplicate areas.
        resetTouchAreaToHighlight();

        if (ConfigManager.getInstance().showLeftIndicator()) {
            // Box of the icon size centred on the icon; center (100, 200) with size 48 gives half
            // 24 and Rect(76, 176, 124, 224). The int casts truncate fractional edges toward zero.
            mPlaceHolder1TouchHighlightAreaRect = new Rect(
                    (int) (placeholder1Center.x - halfIconSize),
                    (int) (placeholder1Center.y - halfIconSize),
                    (int) (placeholder1Center.x + halfIconSize),
                    (int) (placeholder1Center.y + halfIconSize));
            // A hidden indicator keeps whatever rect its field held before and gets no highlight
            // area.
            addTouchAreaToHighlight(mPlaceHolder1TouchHighlightAreaRect);
        }
        if (ConfigManager.getInstance().showMidIndicator()) {
            mPlaceHolder2TouchHighlightAreaRect = new Rect(
                    (int) (placeholder2Center.x - halfIconSize),
                    (int) (placeholder2Center.y - halfIconSize),
                    (int) (placeholder2Center.x + halfIconSize),
                    (int) (placeholder2Center.y + halfIconSize));
            addTouchAreaToHighlight(mPlaceHolder2TouchHighlightAreaRect);
        }
        if (ConfigManager.getInstance().showRightIndicator()) {
            mPlaceHolder3TouchHighlightAreaRect = new Rect(
                    (int) (placeholder3Center.x - halfIconSize),
                    (int) (placeholder3Center.y - halfIconSize),
                    (int) (placeholder3Center.x + halfIconSize),
                    (int) (placeholder3Center.y + halfIconSize));
            addTouchAreaToHighlight(mPlaceHolder3TouchHighlightAreaRect);
        }

        mHomeTouchHighlightAreaRect = mNormalSpec.getRect("AREA_HOME_TAP_COO");
        mShorcut2TouchHighlightAreaRect = mNormalSpec.getRect("AREA_SHORTCUT2_TAP_COO");
        mShorcut1TouchHighlightAreaRect = mNormalSpec.getRect("AREA_SHORTCUT1_TAP_COO");

        // large shortcuts use their own tap areas
        if (ConfigManager.getInstance().getShortcutSize() == 2) {
            if (getWatchShape() == WatchShape.CIRCLE) {
                mShorcut2TouchHighlightAreaRect = mNormalSpec.getRect("AREA_SHORTCUT2_LARGE_TAP_COO");
                mShorcut1TouchHighlightAreaRect = mNormalSpec.getRect("AREA_SHORTCUT1_LARGE_TAP_COO");
            } else {
                mShorcut2TouchHighlightAreaRect = mNormalSpec.getRect("AREA_SHORTCUT2_LARGE_SQ_TAP_COO");
                mShorcut1TouchHighlightAreaRect = mNormalSpec.getRect("AREA_SHORTCUT1_LARGE_SQ_TAP_COO");
            }
        }

        // The quick-access rects are loaded every time, and each is added below only when its own
        // setting is enabled.
        mQAHighlightAreaRect = mNormalSpec.getRect("AREA_QA_TAP_COO");
        mQALeftHighlightAreaRect = mNormalSpec.getRect("AREA_QA_LEFT_TAP_COO");
        mQARightHighlightAreaRect = mNormalSpec.getRect("AREA_QA_RIGHT_TAP_COO");

        // The shortcut rects are always loaded but only become touch areas when the top shortcuts
        // are shown; the home area is always added.
        if (ConfigManager.getInstance().showTopShortcuts()) {
            addTouchAreaToHighlight(mShorcut1TouchHighlightAreaRect);
            addTouchAreaToHighlight(mShorcut2TouchHighlightAreaRect);
        }
        addTouchAreaToHighlight(mHomeTouchHighlightAreaRect);
        if (ConfigManager.getInstance().isQaMiddleEnabled()) {
            addTouchAreaToHighlight(mQAHighlightAreaRect);
        }
        if (ConfigManager.getInstance().isQaLeftEnabled()) {
            addTouchAreaToHighlight(mQALeftHighlightAreaRect);
        }
        if (ConfigManager.getInstance().isQaRightEnabled()) {
            addTouchAreaToHighlight(mQARightHighlightAreaRect);
        }
    }

    //animator for the moon coordinate


    // animations
    // basic transition for changing the bgs

    //scroll the cloud

    //scroll the cloud

    //scroll the bottom fog

    //rain - drops animation

    //hold function - for holding until change

    //change color animator


    //**************************************************
    // ITEMS

    //**************************************************
    // PAINTS


    //**************************************************
    //**************************************************
    //**************************************************
    /* initializations functions*/
    //**************************************************
    //**************************************************
    //**************************************************


    private void initObjectsToAnimate(final float percentage) {
        // Clearing first means a repeated call replaces the animator list instead of adding a
        // second copy of every animator.
        clearAnimatorItemList();

        // The raw values are passed with the same percentage as every other animator range in this
        // method.
        float  cloud1MaxCooRange = getFloatValueFromSpec(320f, percentage);
        float  fogMinCoo = getFloatValueFromSpec(-240f, percentage);
        float  fogMaxCoo = getFloatValueFromSpec(720f, percentage);
        float  cloud1MaxCoo = getFloatValueFromSpec(280f, percentage);
        float  cloud1MinCoo = getFloatValueFromSpec(160f, percentage);
        float  cloud2MinCoo = getFloatValueFromSpec(200f, percentage);
        float  cloud2MaxCooRange = getFloatValueFromSpec(300f, percentage);
        float  moonMinCoo = getFloatValueFromSpec(-300f, percentage);
        float  moonMaxCoo = getFloatValueFromSpec(150f, percentage);
        PointF rainDropCooRange = applyPointValueFromSpec(new PointF(0f, 320f), percentage);

        // Runs from 1 down to 0 and back, 250 ms each way, forever.
        mChangeImagesValueAnimator = new ItemAnimator.Builder()
                .name("mChangeImagesValueAnimator")
                .duration(250)
                .min(1f)
                .max(0f)
                .startVal(1f)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(ValueAnimator.INFINITE)
                .build();

        // Goes back and forth between 0 and 1 every 750 ms. Its start value is 1.
        mPauseValueAnimator = new ItemAnimator.Builder()
                .name("mPauseValueAnimator")
                .duration(750)
                .min(0f)
                .max(1f)
                .startVal(1f)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(ValueAnimator.INFINITE)
                .build();


        // The start value reads mCloudCoo.x, so mCloudCoo must be assigned before this method
        // runs, or building this animator throws.
        mCloud1ValueAnimator = new ItemAnimator.Builder()
                .name("mCloud1ValueAnimator")
                .duration(17000)
                .min( -cloud1MinCoo)
                .max(cloud1MaxCoo)
                .screenRange(cloud1MaxCooRange)
                .startVal(getFloatValueFromSpec(((cloud1MaxCooRange / 2f) - (mCloudCoo.x / 2f)), percentage))
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(ValueAnimator.INFINITE)
                .build();

        // Starts at its far end, -cloud2MaxCooRange, and swings between that and cloud2MinCoo over
        // 25 s each way.
        mCloud2ValueAnimator = new ItemAnimator.Builder()
                .name("mCloud2ValueAnimator")
                .duration(25000)
                .min(cloud2MinCoo)
                .max(-cloud2MaxCooRange)
                .startVal(-cloud2MaxCooRange)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(ValueAnimator.INFINITE)
                .build();

        // The fog starts at 0 and sweeps between its scaled minimum and maximum every 20 s.
        mFogValueAnimator = new ItemAnimator.Builder()
                .name("mFogValueAnimator")
                .duration(20000)
                .min(fogMinCoo)
                .max(fogMaxCoo)
                .startVal(0)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(ValueAnimator.INFINITE)
                .build();

        // The drops fall in one direction from above the top edge to 50 px below the current
        // height, so this must run once the view height is known; with a height of 400 the end is
        // 450, with 0 it would be 50.
        mRainDrop1YValueAnimator = new ItemAnimator.Builder()
                .name("mRainDrop1YValueAnimator")
                .duration(5000)
                .min(getFloatValueFromSpec(-150f, percentage))
                .max(getHeight() + 50)
                .startVal(-150f)
                .repeatMode(ItemAnimator.MODE_RANDOM_ONE_DIR)
                .secondScreenRange(rainDropCooRange)
                .repeatCount(ValueAnimator.INFINITE)
                .build();

        // Each drop has its own duration, 5, 8 and 4 seconds, so the three fall at different
        // speeds.
        mRainDrop2YValueAnimator = new ItemAnimator.Builder()
                .name("mRainDrop2YValueAnimator")
                .duration(8000)
                .min(getFloatValueFromSpec(-150f, percentage))
                .max(getHeight() + 50)
                .startVal(-150f)
                .repeatMode(ItemAnimator.MODE_RANDOM_ONE_DIR)
                .secondScreenRange(rainDropCooRange)
                .repeatCount(ValueAnimator.INFINITE)
                .build();

        mRainDrop3YValueAnimator = new ItemAnimator.Builder()
                .name("mRainDrop3YValueAnimator")
                .duration(4000)
                .min(getFloatValueFromSpec(-150f, percentage))
                .max(getHeight() + 50)
                .startVal(-150f)
                .repeatMode(ItemAnimator.MODE_RANDOM_ONE_DIR)
                .secondScreenRange(rainDropCooRange)
                .repeatCount(ValueAnimator.INFINITE)
                .build();

        // Plays once from 1 down to 0 in 500 ms; it is started when the loader finishes.
        mColorAlfaValueAnimator = new ItemAnimator.Builder()
                .name("mColorAlfaValueAnimator")
                .duration(500)
                .min(1f)
                .max(0f)
                .startVal(1f)
                .repeatMode(ValueAnimator.RESTART)
                .repeatCount(0)
                .build();

        // Plays once over 1.5 s from moonMinCoo to moonMaxCoo. The interpolator pulls back before
        // moving and overshoots the end before settling.
        mSunMoonIconValueAnimator = new ItemAnimator.Builder()
                .name("mSunMoonIconValueAnimator")
                .interpolator(new AnticipateOvershootInterpolator())
                .duration(1500)
                .min(moonMinCoo)
                .max(moonMaxCoo)
                .startVal(moonMinCoo)
                .repeatMode(ValueAnimator.RESTART)
                .repeatCount(0)
                .build();


        addToAnimatorItemList(mSunMoonIconValueAnimator);
        addToAnimatorItemList(mPauseValueAnimator);
        addToAnimatorItemList(mChangeImagesValueAnimator);
        addToAnimatorItemList(mCloud1ValueAnimator);
        addToAnimatorItemList(mCloud2ValueAnimator);
        addToAnimatorItemList(mFogValueAnimator);
        addToAnimatorItemList(mRainDrop1YValueAnimator);
        addToAnimatorItemList(mRainDrop2YValueAnimator);
        addToAnimatorItemList(mRainDrop3YValueAnimator);
        addToAnimatorItemList(mColorAlfaValueAnimator);
    }

    @Override
    protected void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
        super.onTimeChanged(oldTime, newTime);

        // Update the format options to account for the possibility of the time zone changing
        if (newTime.hasTimeZoneChanged(oldTime)) {
            TimeZone timeZone = TimeZone.getTimeZone(newTime.timezone);
            mTimeFormat12.setTimeZone(timeZone);
            mTimeFormat24.setTimeZone(timeZone);
            mDateFormat.setTimeZone(timeZone);
        }

        // Any change of second, minute, hour or date triggers the data checks, so they run at
        // least on every second change seen here.
        if(     newTime.hasMinuteChanged(oldTime)
                || newTime.hasHourChanged(oldTime)
                ||newTime.hasDateChanged(oldTime)
                ||newTime.hasSecondChanged(oldTime)
        ) {
            // check what we require
            resolveRequireWeatherInfo();
            resolveRequireFitData();
            resolveRequireBatteryPhoneData();
            updateDateAndTimeText(newTime);
        }
        // The hourly sound and vibration fire only on an hour change and only when the setting is
        // on.
        if(newTime.hasHourChanged(oldTime)
                && ConfigManager.getInstance().isFullHourNotificationEnabled()) {
            handleHourlySoundAndVibration();
        }

        // Hands move on every time update, not only when the checks above run.
        updateHandPositions(newTime);
    }

    @Override
    protected void onNightOrEveningChanged(boolean isNightOrEvening) {
        Log.d("H_WF", "onNightOrEveningChanged - isNightOrEvening:" + isNightOrEvening);

        /* refresh the colors and bitmaps for the new part of the day */
        mAnimationCirclePaint.setColor(getBgColor());
        refreshBgBitmap();
        refreshCurrentWeatherBitmaps();
        refreshMoonPhaseBitmap();
        checkMandatoryAnimation(false);

    }


    @Override
    protected void onNightModeChanged(boolean isInNightMode) {
        // The launcher is told first, then the forced night-mode value is reset to -1 so that
        // reconfigureNightMode reads the plain state rather than a leftover override.
        LauncherManager.getInstance().setNightMode(isInNightMode);
        Log.d("H_WF", "onNightModeChanged - isInNightMode:" + isInNightMode);
        // reset
        setNightModeForce(-1);
        // check if need to set nightMode
        reconfigureNightMode();
    }

    // reconfigure NightModeBrightness
    private void reconfigureNightMode() {
        // check if decreasing the brightness in night mode is enabled
        if(ConfigManager.getInstance().getNightModeDecreaseBrightness()) {
            // re-check night mode
            setNightModeBrightness(isInNightMode());
        }
        // refresh mobile data as well
        getPhoneStateData();
    }

    private void setNightModeBrightness(boolean isInNighMode) {
        // The night-mode level applies while in night mode, otherwise the normal configured
        // brightness.
        int brightnessLevel = isInNighMode ?
                ConfigManager.getInstance().getBrightnessLevelNightModeVal() :
                ConfigManager.getInstance().getBrightness();

        Log.d("H_WF", "setNightModeBrightness " + "-isInNightMode:" + isInNighMode + " - level: " + brightnessLevel);


        setLevelBrightnessWrapper( brightnessLevel, false);
    }

    private void setNightModeBrightnessForFlashlight(boolean fullBrightness) {
        // Full brightness uses overlay level 5; otherwise the same night or normal level as
        // setNightModeBrightness.
        int brightnessLevel = fullBrightness ?
                ConfigManager.getInstance().getBrightnessLevelOverlay(5) :
                (isInNightMode() ?
                        ConfigManager.getInstance().getBrightnessLevelNightModeVal() :
                        ConfigManager.getInstance().getBrightness());

        Log.d("H_WF", "setNightModeBrightnessForFlashlight "+"-fullBrightness:" + fullBrightness + " - level: " + brightnessLevel);


        setLevelBrightnessWrapper( brightnessLevel, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        switch(AnimationManager.getInstance().getCurrentDrawMode()) {
            case 0:
                onDrawNormal(canvas);
                break;
            case 1:
                onDrawBattery(canvas);
                break;
            case 2:
                onDrawWeather(canvas);
                break;
            case 3:
                {
                    // loading animation between modes
                    int pendingDrawMode = AnimationManager.getInstance().getPendingDrawMode();
                    switch (pendingDrawMode) {
                        case 0:
                            // When the loader returns to the normal face, the animations are
                            // started on its last step, before that frame is drawn.
                            if (AnimationManager.getInstance().isLastStepBeforeEnd()) {
                                startAnimations();
                            }
                            onDrawNormal(canvas);
                            onDrawAnimation(canvas, false);
                            break;

                        // Every other mode reached through the loader draws the transition over
                        // the previous screen. On its last step the pages are reset, all
                        // animations paused and only the one-shot colour fade started, so the new
                        // screen begins from its start values.
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 1000:
                            // set the previous drawer as background
                            onDrawAnimation(canvas, true);

                            // this is last step, we remove loader and start all animations
                            if (AnimationManager.getInstance().isLastStepBeforeEnd()) {
                                // set all start values
                                setPagesToStart();

                                // stop all animations
                                pauseAnimations();

                                // start of the iteration show
                                startAnimation(mColorAlfaValueAnimator);

                                // refresh the data
                                if (AnimationManager.getInstance().getCurrentDrawMode() == 5) {
                                    // save the current brightness
                                    mCurrentBrightness = getBrightness(ConfigManager.getInstance());
                                    // refresh top most used app
                                    LauncherManager.getInstance().refreshTopMostUsed();
                                }
                            }
                            break;

                        default:
                            break;
                    }
                    break;
                }
            case 4:
                onDrawFit(canvas);
                break;
            case 5:
                onDrawLauncher(canvas);
                break;
            case 6:
                onDrawMusic(canvas);
                break;
            // Modes 7, 10 and 11 share the quick-access drawer.
            case 7:
            case 10:
            case 11:
                 onDrawQA(canvas);
                break;
            case 8:
                onDrawToggles(canvas);
                break;
            case 9:
                onDrawFlashLight(canvas);
                break;
            case 12:
                onDrawDeviceUsage(canvas);
                break;
            case 13:
                onDrawDayWeekStats(canvas);
                break;
            case 14:
                onDrawAutoLock(canvas);
                break;
            case 500:
                onDrawLauncherDetailApp(canvas);
                break;
            case 1000:
                onDrawPermissionDialog(canvas);
                break;
            default:
                break;
        }

        // draw highlighted area before touch feedback
        if(ConfigManager.getInstance().isEnabledTouchFeedback()) {
            onDrawHighlightedArea(canvas);
            onDrawTouchFeedback(canvas);
        }

        // Drawn after everything else and whether or not touch feedback is enabled, so the
        // brightness overlay always sits on top.
        drawBrightnessInteractiveOverlay(canvas);
    }




/**
 * Watch face drawing the day/week stats and device usage screens on top of the
 * shared base background, and the flash light screen.
 */
  /**
   * Its value is used as the alpha of the full-screen fade overlay. 0 means no overlay.
   */

  // DayWeekStats window

  // DeviceUsage window


  // FlashLight window

  // FlashLight Tool

  /**
   * Blink phase: 1 shows the chosen color, 2 shows black.
   */
  /**
   * Time in milliseconds when the current blink phase started. 0 means blinking has not started
   * yet.
   */




  /**
   * Draws the day/week stats screen: base background, close icon, stats, then the fade overlay on
   * top.
   */
  private void onDrawDayWeekStats(Canvas canvas) {
    drawBaseBg(canvas);

    if (mCloseBitmap != null) {
      canvas.drawBitmap(mCloseBitmap,
          mWatchFaceCenter.x - mCloseBitmap.getWidth() / 2,
          mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - mCloseBitmap.getHeight() / 2, mBitmapTintedPaint);
    }

    onDrawDayWeekStatsDetail(canvas);

    // Drawn last so the fade color covers the close icon and all stats. A value of 0 skips the
    // full-screen fill.
    float alphaValue = mColorAlfaValueAnimator.getAnimationValue();
    if (alphaValue > 0) {
      // mBgColor with the animator value applied as alpha.
      canvas.drawColor(Util.getColorWithAlpha(mBgColor, alphaValue));
    }
  }

  /**
   * Draws the title, the current date and six label/value rows. Labels use the selected locale.
   * The values come from ConverterUtil for that locale.
   */
  private void onDrawDayWeekStatsDetail(Canvas canvas) {
    // Draw Day and Week stats
    Locale locale = ConfigManager.getInstance().getSelectedLocale();

    float col1X = mDWSpec.getF(DWSpec.COL1_X);
    float col2X = mDWSpec.getF(DWSpec.COL2_X);
    float rowTitleY = mDWSpec.getF(DWSpec.ROW_TITLE_Y);
    float rowDateY = mDWSpec.getF(DWSpec.ROW_DATE_Y);
    float rowY_1 = mDWSpec.getF(DWSpec.ROW_1_Y);
    float rowY_2 = mDWSpec.getF(DWSpec.ROW_2_Y);
    float rowY_3 = mDWSpec.getF(DWSpec.ROW_3_Y);
    float rowY_4 = mDWSpec.getF(DWSpec.ROW_4_Y);
    float rowY_5 = mDWSpec.getF(DWSpec.ROW_5_Y);
    float rowY_6 = mDWSpec.getF(DWSpec.ROW_6_Y);

    String dayOfWeekStr = getLocalizedString(R.string.day_of_week);
    String dayOfMonthStr = getLocalizedString(R.string.day_of_month);
    String dayOfYearStr = getLocalizedString(R.string.day_of_year);
    String weekOfMonthStr = getLocalizedString(R.string.week_of_month);
    String weekOfYearStr = getLocalizedString(R.string.week_of_year);
    String isLeapYearStr = getLocalizedString(R.string.is_leap_year);
    String isLeapYearValue = ConverterUtil.isLeapYear() ? getLocalizedString(R.string.yes) : getLocalizedString(R.string.no);
    String viewDayWeekStr = getLocalizedString(R.string.tap_action_view_day_week_stats);
    String currentDate = ConverterUtil.getDateForCurrentLocale(getApplicationContext(), Calendar.getInstance().getTime());

    float maxCharLength = mDWSpec.getF(DWSpec.MAX_KEY_LENGTH);

    // Labels are cut to MAX_KEY_LENGTH pixels with a trailing ellipsis, so long translations
    // cannot run into the value column.
    CharSequence dayOfWeekEll = TextUtils.ellipsize(dayOfWeekStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence dayOfMonthEll = TextUtils.ellipsize(dayOfMonthStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence dayOfYearEll = TextUtils.ellipsize(dayOfYearStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence weekOfMonthEll = TextUtils.ellipsize(weekOfMonthStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence weekOfYearEll = TextUtils.ellipsize(weekOfYearStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence isLeapYearEll = TextUtils.ellipsize(isLeapYearStr, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);

    // value of Day week stats info
    String dayOfWeekString = dayOfWeekEll.toString();
    String dayOfMonthString = dayOfMonthEll.toString();
    String dayOfYearString = dayOfYearEll.toString();
    String weekOfMonthString = weekOfMonthEll.toString();
    String weekOfYearString = weekOfYearEll.toString();
    String isLeapYearString = isLeapYearEll.toString();

    // Draw window title
    mMostUsedTextPaint.getTextBounds(viewDayWeekStr.toUpperCase(), 0, viewDayWeekStr.toString().length(), mMostUsedTextBaunds);
    // Centered on the watch face. Adding half the text height to rowTitleY lowers the baseline so
    // the text sits roughly centered on that row.
    canvas.drawText(viewDayWeekStr.toUpperCase(), mWatchFaceCenter.x - mMostUsedTextBaunds.width() / 2,  rowTitleY + mMostUsedTextBaunds.height() / 2, mMostUsedTextPaint);

    // Draw current date
    mWeatherLocationTextPaint.getTextBounds(currentDate, 0, currentDate.length(), mLocationTextBounds);
    // Centered using the full canvas width instead of mWatchFaceCenter.
    canvas.drawText(currentDate, (getWidth() - mLocationTextBounds.width()) / 2, rowDateY + mLocationTextBounds.height() / 2, mWeatherLocationTextPaint);

    // Day stats by locale
    if (!TextUtils.isEmpty(dayOfWeekString)) {
      mDeviceUsageInfoPaint.getTextBounds(dayOfWeekString, 0, dayOfWeekString.length(), mDeviceUsageTextBounds);
      // Right-aligns the label to col1X. A label 80 px wide with col1X at 200 starts at x 120. The
      // value is left-aligned at col2X.
      canvas.drawText(dayOfWeekString, col1X - mDeviceUsageTextBounds.width(), rowY_1, mDeviceUsageInfoPaint);
      canvas.drawText(String.valueOf(ConverterUtil.getDayOfWeek(locale)), col2X, rowY_1, mDeviceUsageInfoBoldPaint);

      Calendar calendar = Calendar.getInstance(locale);
      int firstDayOfWeek = calendar.getFirstDayOfWeek();
    }
    if (!TextUtils.isEmpty(dayOfMonthString)) {
      mDeviceUsageInfoPaint.getTextBounds(dayOfMonthString, 0, dayOfMonthString.length(), mDeviceUsageTextBounds);
      canvas.drawText(dayOfMonthString, col1X - mDeviceUsageTextBounds.width(), rowY_2, mDeviceUsageInfoPaint);
      canvas.drawText(String.valueOf(ConverterUtil.getDayOfMonth(locale)), col2X, rowY_2, mDeviceUsageInfoBoldPaint);
    }
    if (!TextUtils.isEmpty(dayOfYearString)) {
      mDeviceUsageInfoPaint.getTextBounds(dayOfYearString, 0, dayOfYearString.length(), mDeviceUsageTextBounds);
      canvas.drawText(dayOfYearString, col1X - mDeviceUsageTextBounds.width(), rowY_3, mDeviceUsageInfoPaint);
      canvas.drawText(String.valueOf(ConverterUtil.getDayOfYear(locale)), col2X, rowY_3, mDeviceUsageInfoBoldPaint);
    }

    // Week stats
    if (!TextUtils.isEmpty(weekOfMonthString)) {
      mDeviceUsageInfoPaint.getTextBounds(weekOfMonthString, 0, weekOfMonthString.length(), mDeviceUsageTextBounds);
      canvas.drawText(weekOfMonthString, col1X - mDeviceUsageTextBounds.width(), rowY_4, mDeviceUsageInfoPaint);
      canvas.drawText(String.valueOf(ConverterUtil.getWeekOfMonth(locale)), col2X, rowY_4, mDeviceUsageInfoBoldPaint);
    }
    if (!TextUtils.isEmpty(weekOfYearString)) {
      mDeviceUsageInfoPaint.getTextBounds(weekOfYearString, 0, weekOfYearString.length(), mDeviceUsageTextBounds);
      canvas.drawText(weekOfYearString, col1X - mDeviceUsageTextBounds.width(), rowY_5, mDeviceUsageInfoPaint);
      canvas.drawText(String.valueOf(ConverterUtil.getWeekOfYear(locale)), col2X, rowY_5, mDeviceUsageInfoBoldPaint);
    }

    // Leap year
    if (!TextUtils.isEmpty(isLeapYearString)) {
      mDeviceUsageInfoPaint.getTextBounds(isLeapYearString, 0, isLeapYearString.length(), mDeviceUsageTextBounds);
      canvas.drawText(isLeapYearString, col1X - mDeviceUsageTextBounds.width(), rowY_6, mDeviceUsageInfoPaint );
      canvas.drawText(isLeapYearValue, col2X, rowY_6, mDeviceUsageInfoBoldPaint);
    }
  }

  /**
   * Draws the flash light screen. It fills the screen with the chosen color and, while blinking is
   * on, alternates with a black phase. The same icons are drawn in their black variants during
   * that phase.
   */
  private void onDrawFlashLight(Canvas canvas) {
    // state 2 means the blinking flash is switched on
    boolean isFlashOn = ConfigManager.getInstance().getFlashLightState() == 2;
    // Any color setting other than 1 to 4 leaves these at -1, which as an ARGB int is opaque
    // white.
    int bgColor = -1;
    int circleColor = -1;
    switch (ConfigManager.getInstance().getFlashLightColor()) {
      case 2:
        bgColor = mFlashSpec.getColor(FlashSpec.COLOR_RED);
        circleColor = mFlashSpec.getColor(FlashSpec.COLOR_FG_RED);
        break;
      case 4:
        bgColor = mFlashSpec.getColor(FlashSpec.COLOR_YELLOW);
        circleColor = mFlashSpec.getColor(FlashSpec.COLOR_FG_YELLOW);
        break;
      case 3:
        bgColor = mFlashSpec.getColor(FlashSpec.COLOR_GREEN);
        circleColor = mFlashSpec.getColor(FlashSpec.COLOR_FG_GREEN);
        break;
      case 1:
        bgColor = mFlashSpec.getColor(FlashSpec.COLOR_WHITE);
        circleColor = mFlashSpec.getColor(FlashSpec.COLOR_FG_WHITE);
        break;
    }

    boolean isBlackFloodlightShown = false;
    if (isFlashOn) {
      // Zero marks a blink cycle that has not started. The first frame only starts the timer and
      // keeps the current phase.
      if (mLastFlashStart == 0) {
        mLastFlashStart = System.currentTimeMillis();
      } else {
        // Toggles only after more than the blink rate in milliseconds has passed since the last
        // toggle, so with a 500 ms rate each phase lasts at least 500 ms and may run one frame
        // longer.
        if (System.currentTimeMillis() - mLastFlashStart > ConfigManager.getInstance().getFlashLightBlinkRate()) {
          mLastFlashStart = System.currentTimeMillis();
          // toggle between the color phase (1) and the black phase (2)
          mLastFlashState = mLastFlashState == 2 ? 1 : 2;
        }
      }

      // The black phase overrides the chosen color for the background and the circle outlines, and
      // swaps every icon for its black variant.
      if (mLastFlashState == 2) {
        bgColor = Color.BLACK;
        isBlackFloodlightShown = true;
        circleColor = mFlashSpec.getColor(FlashSpec.COLOR_FG_BLACK);
      }
    }

    canvas.drawColor(bgColor);

    // Set before any circle is drawn, so all outlines use the color of the current phase.
    mFlashLightCircleOutlinePaint.setColor(circleColor);

    if (mFlashLightCloseBitmap != null) {
      // The black variant is placed using the colored bitmap's size and is drawn whenever the
      // colored one is loaded, so both must be loaded together and have the same size. The same
      // holds for the other icon pairs below.
      canvas.drawBitmap(isBlackFloodlightShown ? mFlashLightBlackCloseBitmap : mFlashLightCloseBitmap,
          mWatchFaceCenter.x - mFlashLightCloseBitmap.getWidth() / 2,
          mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - mFlashLightCloseBitmap.getHeight() / 2, mBitmapPaint);
    }
    if (mFlashLightBitmap != null) {
      canvas.drawBitmap(isBlackFloodlightShown ? mFlashLightBlackBitmap : mFlashLightBitmap,
          mWatchFaceCenter.x - mFlashLightBitmap.getWidth() / 2,
          mWatchFaceCenter.y - mFlashLightBitmap.getHeight() / 2, mBitmapPaint);
    }

    float flashLightItemRow1Y = mFlashSpec.getF(FlashSpec.ROW1_Y);
    float flashLightItemCol1X = mFlashSpec.getF(FlashSpec.COL1_X);
    float flashLightItemCol2X = mFlashSpec.getF(FlashSpec.COL2_X);

    float circleRadius = mFlashSpec.getF(FlashSpec.ICON_OUTLINE_SIZE);

    // On/Off
    if (isFlashOn) {
      if (mFlashLightFlashOnBitmap != null) {
        canvas.drawBitmap(isBlackFloodlightShown ? mFlashLightBlackFlashOnBitmap : mFlashLightFlashOnBitmap,
            flashLightItemCol1X - mFlashLightFlashOnBitmap.getWidth() / 2,
            flashLightItemRow1Y - mFlashLightFlashOnBitmap.getHeight() / 2, mBitmapPaint);
        canvas.drawCircle(flashLightItemCol1X, flashLightItemRow1Y, circleRadius, mFlashLightCircleOutlinePaint);
      }
    } else {
      if (mFlashLightFlashOffBitmap != null) {
        canvas.drawBitmap(isBlackFloodlightShown ? mFlashLightBlackFlashOffBitmap : mFlashLightFlashOffBitmap,
            flashLightItemCol1X - mFlashLightFlashOffBitmap.getWidth() / 2,
            flashLightItemRow1Y - mFlashLightFlashOffBitmap.getHeight() / 2, mBitmapPaint);
        canvas.drawCircle(flashLightItemCol1X, flashLightItemRow1Y, circleRadius, mFlashLightCircleOutlinePaint);
      }
    }

    // Color
    if (mFlashLightColorBitmap != null) {
      canvas.drawBitmap(isBlackFloodlightShown ? mFlashLightBlackColorBitmap : mFlashLightColorBitmap,
          flashLightItemCol2X - mFlashLightColorBitmap.getWidth() / 2,
          flashLightItemRow1Y - mFlashLightColorBitmap.getHeight() / 2, mBitmapPaint);
      canvas.drawCircle(flashLightItemCol2X, flashLightItemRow1Y, circleRadius, mFlashLightCircleOutlinePaint);
    }

    // The fade overlay uses the current background, which is black during the black phase.
    float alphaValue = mColorAlfaValueAnimator.getAnimationValue();
    if (alphaValue > 0) {
      canvas.drawColor(Util.getColorWithAlpha(bgColor, alphaValue));
    }
  }


  /**
   * Draws the device usage screen with the same layering as the day/week stats screen.
   */
  private void onDrawDeviceUsage(Canvas canvas) {
    drawBaseBg(canvas);

    if (mCloseBitmap != null) {
      canvas.drawBitmap(mCloseBitmap,
          mWatchFaceCenter.x - mCloseBitmap.getWidth() / 2,
          mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - mCloseBitmap.getHeight() / 2, mBitmapTintedPaint);
    }

    onDrawDeviceUsageDetail(canvas);

    float alphaValue = mColorAlfaValueAnimator.getAnimationValue();
    if (alphaValue > 0) {
      canvas.drawColor(Util.getColorWithAlpha(mBgColor, alphaValue));
    }
  }

  /**
   * Lays out three groups, RAM, CPU and storage. Each has an icon in col1X, labels right-aligned
   * to col2X and values left-aligned at col3X.
   */
  private void onDrawDeviceUsageDetail(Canvas canvas) {
    float col1X = mDUSpec.getF(DUSpec.COL1_X);
    float col2X = mDUSpec.getF(DUSpec.COL2_X);
    float col3X = mDUSpec.getF(DUSpec.COL3_X);
    float rowY_1 = mDUSpec.getF(DUSpec.ROW_1_Y);
    float rowY_1_1 = mDUSpec.getF(DUSpec.ROW_1_1_Y);
    float rowY_1_2 = mDUSpec.getF(DUSpec.ROW_1_2_Y);
    float rowY_2 = mDUSpec.getF(DUSpec.ROW_2_Y);
    float rowY_2_Overall = mDUSpec.getF(DUSpec.ROW_2_OVERALL_Y);
    float rowY_2_3 = mDUSpec.getF(DUSpec.ROW_3_Y);
    float rowY_3_1 = mDUSpec.getF(DUSpec.ROW_3_1_Y);
    float rowY_3_2 = mDUSpec.getF(DUSpec.ROW_3_2_Y);

    float maxCharLength = mDUSpec.getF(DUSpec.MAX_KEY_LENGTH);
    // Stays 0 unless at least one label had to be ellipsized.
    float ellipsOffsetX = 0f;

    // The last device info must be non-null here, because every field below is read from it
    // without a check.
    DeviceInfoItem deviceInfo = DeviceManager.getInstance().getLastDeviceInfo();

    String cpuInfoLabel = deviceInfo.getCpuOverallLabel();
    // The overall CPU value gets a percent sign, so 37 is shown as "37%".
    String cpuInfoValue = deviceInfo.getProcessorItem().getCpuOverAll() + "%";

    String ramTotalLabel = deviceInfo.getRamTotalLabel();
    // Value and unit are joined with a space, so 512 and a unit label of MB give "512 MB".
    String ramTotalValue = deviceInfo.getRamItem().getTotal() + " " + deviceInfo.getUnitLabel();
    String ramFreeLabel = deviceInfo.getRamFreeLabel();
    String ramFreeValue = deviceInfo.getRamItem().getFree() + " " + deviceInfo.getUnitLabel();

    String storageTotalLabel = deviceInfo.getStorageTotalLabel();
    String storageFreeLabel = deviceInfo.getStorageFreeLabel();
    // Storage values come from DeviceManager as ready-made strings, unlike RAM, which is built
    // from numbers plus the unit label.
    String storageTotalValue = DeviceManager.getInstance().getStorageTotalSize();
    String storageFreeValue = DeviceManager.getInstance().getStorageAvailableFreeSize();

    CharSequence ramTotalLabelEllipsized = TextUtils.ellipsize(ramTotalLabel, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence ramFreeLabelEllipsized = TextUtils.ellipsize(ramFreeLabel, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence storageTotalLabelEllipsized = TextUtils.ellipsize(storageTotalLabel, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence storageFreeLabelEllipsized = TextUtils.ellipsize(storageFreeLabel, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);
    CharSequence cpuInfoLabelEllipsized = TextUtils.ellipsize(cpuInfoLabel, mDeviceUsageTextPaint, maxCharLength, TextUtils.TruncateAt.END);

    // determine if key info text has Ellipsized value then set x offset for the value column
    ramTotalLabel = ramTotalLabelEllipsized.toString();
    ramFreeLabel = ramFreeLabelEllipsized.toString();
    storageTotalLabel = storageTotalLabelEllipsized.toString();
    storageFreeLabel = storageFreeLabelEllipsized.toString();
    cpuInfoLabel = cpuInfoLabelEllipsized.toString();

    // One shared offset for all rows keeps the label and value columns aligned, even when only one
    // label was shortened.
    if (isEllipsized(ramTotalLabel) || isEllipsized(ramFreeLabel) ||
        isEllipsized(storageTotalLabel) || isEllipsized(storageFreeLabel) || isEllipsized(cpuInfoLabel)) {
      ellipsOffsetX = mDUSpec.getF(DUSpec.ELLIPSIZED_OFFSET_X);
    }

    // Draw RAM Info
    if (mRamBitmap != null) {
      canvas.drawBitmap(mRamBitmap, col1X - mRamBitmap.getWidth() / 2, rowY_1 - mRamBitmap.getHeight() / 2, mBitmapTintedPaint);
    }

    // Draw: RAM Total label
    if (!TextUtils.isEmpty(ramTotalLabel)) {
      // The colon is added after ellipsizing, so it is never cut off. A label that already has one
      // is left as is.
      if (!ramTotalLabel.contains(":")) {
        ramTotalLabel += ":";
      }
      // Measured on the upper-cased text because that is the string drawn.
      mDeviceUsageInfoPaint.getTextBounds(ramTotalLabel.toUpperCase(), 0, ramTotalLabel.length(), mDeviceUsageTextBounds);
      // draw total ram label
      canvas.drawText(ramTotalLabel.toUpperCase(), col2X - mDeviceUsageTextBounds.width() + ellipsOffsetX, rowY_1_1, mDeviceUsageInfoPaint);
      // draw total ram value
      canvas.drawText(ramTotalValue, col3X + ellipsOffsetX, rowY_1_1, mDeviceUsageInfoBoldPaint);
    }

    // Draw: RAM Free label
    if (!TextUtils.isEmpty(ramFreeLabel)) {
      if (!ramFreeLabel.contains(":")) {
        ramFreeLabel += ":";
      }
      mDeviceUsageInfoPaint.getTextBounds(ramFreeLabel.toUpperCase(), 0, ramFreeLabel.length(), mDeviceUsageTextBounds);
      // draw free ram label
      canvas.drawText(ramFreeLabel.toUpperCase(), col2X - mDeviceUsageTextBounds.width() + ellipsOffsetX, rowY_1_2, mDeviceUsageInfoPaint);
      // draw free ram value
      canvas.drawText(ramFreeValue, col3X + ellipsOffsetX, rowY_1_2, mDeviceUsageInfoBoldPaint);
    }


    // Draw CPU Info
    if (mCpuBitmap != null) {
      canvas.drawBitmap(mCpuBitmap, col1X - mCpuBitmap.getWidth() / 2, rowY_2 - mCpuBitmap.getHeight() / 2, mBitmapTintedPaint);
    }
    // Draw: CPU Info label
    if (!TextUtils.isEmpty(cpuInfoLabel)) {
      if (!cpuInfoLabel.contains(":")) {
        cpuInfoLabel += ":";
      }
      mDeviceUsageInfoPaint.getTextBounds(cpuInfoLabel.toUpperCase(), 0, cpuInfoLabel.length(), mDeviceUsageTextBounds);
      // draw cpu info label
      canvas.drawText(cpuInfoLabel.toUpperCase(), col2X - mDeviceUsageTextBounds.width() + ellipsOffsetX, rowY_2_Overall, mDeviceUsageInfoPaint);
      // draw cpu info value
      canvas.drawText(cpuInfoValue, col3X + ellipsOffsetX, rowY_2_Overall, mDeviceUsageInfoBoldPaint);
    }


    // Draw Storage Info
    if (mStorageBitmap != null) {
      canvas.drawBitmap(mStorageBitmap, col1X - mStorageBitmap.getWidth() / 2, rowY_2_3 - mStorageBitmap.getHeight() / 2, mBitmapTintedPaint);
    }
    // Draw: Storage Total label
    if (!TextUtils.isEmpty(storageTotalLabel)) {
      if (!storageTotalLabel.contains(":")) {
        storageTotalLabel += ":";
      }
      mDeviceUsageInfoPaint.getTextBounds(storageTotalLabel.toUpperCase(), 0, storageTotalLabel.length(), mDeviceUsageTextBounds);
      // draw storage all value label
      canvas.drawText(storageTotalLabel.toUpperCase(), col2X - mDeviceUsageTextBounds.width() + ellipsOffsetX, rowY_3_1, mDeviceUsageInfoPaint);
      // draw storage all value
      canvas.drawText(storageTotalValue, col3X + ellipsOffsetX, rowY_3_1, mDeviceUsageInfoBoldPaint);
    }

    // Draw: Storage Free label
    if (!TextUtils.isEmpty(storageFreeLabel)) {
      if (!storageFreeLabel.contains(":")) {
        storageFreeLabel += ":";
      }
      mDeviceUsageInfoPaint.getTextBounds(storageFreeLabel.toUpperCase(), 0, storageFreeLabel.length(), mDeviceUsageTextBounds);
      // draw storage free label
      canvas.drawText(storageFreeLabel.toUpperCase(), col2X - mDeviceUsageTextBounds.width() + ellipsOffsetX, rowY_3_2, mDeviceUsageInfoPaint);
      // draw free storage value
      canvas.drawText(storageFreeValue, col3X + ellipsOffsetX, rowY_3_2, mDeviceUsageInfoBoldPaint);
    }

  }

/**
 * Watch face that draws the toggle, quick-action, music and launcher screens over the base
 * background. Each screen is then covered by a background-coloured overlay whose alpha follows
 * mColorAlfaValueAnimator.
 */
    /**
     * onDrawLauncher chooses what to draw from this item's current value: 501, 502, or 503 and
     * above.
     */



    /**
     * The order is background, close icon, toggles, then the fade overlay. The overlay comes last
     * so it covers everything drawn before it.
     */
    private void onDrawToggles(Canvas canvas) {
        drawBaseBg(canvas);
        // top close icon coord, single
        if (mCloseBitmap != null) {
            canvas.drawBitmap(mCloseBitmap, mWatchFaceCenter.x - (mCloseBitmap.getWidth() / 2), mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - (mCloseBitmap.getHeight() / 2), mBitmapTintedPaint);
        }
        onDrawToggleDetail(canvas);
        float animationValue = mColorAlfaValueAnimator.getAnimationValue();
        // A value of zero or less skips the overlay, leaving the screen fully visible.
        if (animationValue > 0) {
            canvas.drawColor(Util.getColorWithAlpha(mBgColor, animationValue));
        }
    }

    private void onDrawToggleDetail(Canvas canvas) {
        float col1X = mToggleSpec.getF(ToggleSpec.COL1_X);
        float col2X = mToggleSpec.getF(ToggleSpec.COL2_X);
        float col3X = mToggleSpec.getF(ToggleSpec.COL3_X);

        float row1Y = mToggleSpec.getF(ToggleSpec.ROW1_Y);
        float row2Y = mToggleSpec.getF(ToggleSpec.ROW2_Y);
        float row3Y = mToggleSpec.getF(ToggleSpec.ROW3_Y);

        // The title is cut to the spec width before it is measured. That way the centring below
        // uses the width of the text actually drawn.
        CharSequence title = TextUtils.ellipsize(getLocalizedString(R.string.toggle_title), mToggleTitleTextPaint, mToggleSpec.getF(ToggleSpec.TOGGLE_MAX_LENGHT), TextUtils.TruncateAt.END);
        mToggleTitleTextPaint.getTextBounds(title.toString(), 0, title.length(), mMostUsedTextBaunds);
        // Centring example: with the centre at x 227 and bounds 100 wide, the text starts at 177.
        // Note that width() / 2 is integer division.
        canvas.drawText(title.toString(), mWatchFaceCenter.x - mMostUsedTextBaunds.width() / 2, mToggleSpec.getF(ToggleSpec.H1_Y), mToggleTitleTextPaint);

        // draw left_top
        drawToggleIcon(canvas, col1X, row1Y, LauncherManager.getInstance().getToggleItemLt());
        // In this branch the centre item takes the right-top slot. The right-top item is not
        // drawn, and the middle row stays empty.
        if (hideTetheringForAn8OrStandalone()) {
            drawToggleIcon(canvas, col3X, row1Y, LauncherManager.getInstance().getToggleItemCenter());
        } else {
            // draw right_top
            drawToggleIcon(canvas, col3X, row1Y, LauncherManager.getInstance().getToggleItemRt());
            // draw center
            drawToggleIcon(canvas, col2X, row2Y, LauncherManager.getInstance().getToggleItemCenter());
        }
        // draw bottom left
        drawToggleIcon(canvas, col1X, row3Y, LauncherManager.getInstance().getToggleItemLb());
        // draw bottom right
        drawToggleIcon(canvas, col3X, row3Y, LauncherManager.getInstance().getToggleItemRb());
    }

    /**
     * The two coordinates are the centre of whichever slot is being drawn, not only column 1. A
     * null item, or an item without a bitmap, draws nothing.
     */
    private void drawToggleIcon(Canvas canvas, float col1X, float row1Y, LauncherItem item) {
        float iconSize = mToggleSpec.getF(ToggleSpec.ICON_SIZE);

        if (item != null) {
            Bitmap bitmap = item.getBitmap(iconSize, true, getApplicationContext());
            if (bitmap != null) {
                float col1ExtraTextOutlineSize = mToggleSpec.getF(ToggleSpec.ICON_OUTLINE_SIZE);
                float col1ExtraTextOutlineOffset = bitmap.getHeight() / 2;
                float col1txtDecsMaxW = mLaunchSpec.getF(LaunchSpec.FONT_DESC_MAX_WIDTH_BIG);
                // The icon is drawn first, then its text, then the outline circle. The circle is
                // drawn last so it stays on top.
                canvas.drawBitmap(bitmap, col1X - (bitmap.getWidth() / 2), row1Y - col1ExtraTextOutlineOffset, mBitmapTintedPaint);
                drawLauncherIconText(canvas, col1X, row1Y, item, col1ExtraTextOutlineSize, col1txtDecsMaxW);
                canvas.drawCircle(col1X, row1Y, col1ExtraTextOutlineSize, mWhiteCircleOutlinePaint);
            }
        }
    }

    private void onDrawQA(Canvas canvas) {
        drawBaseBg(canvas);
        // top close icon coord, single
        if (mCloseBitmap != null) {
            canvas.drawBitmap(mCloseBitmap, mWatchFaceCenter.x - (mCloseBitmap.getWidth() / 2), mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - (mCloseBitmap.getHeight() / 2), mBitmapTintedPaint);
        }
        onDrawQADetail(canvas);
        float animationValue = mColorAlfaValueAnimator.getAnimationValue();
        if (animationValue > 0) {
            canvas.drawColor(Util.getColorWithAlpha(getBgColor(), animationValue));
        }
    }

    private int getBgColor() {
        return mBgColor;
    }

    /**
     * Fills a fixed 2x2 grid in list order. Entries past the fourth are ignored. A shorter list
     * leaves slots empty. A null entry leaves its slot empty without shifting later entries. A
     * null list draws nothing.
     */
    private void onDrawQADetail(Canvas canvas) {
        float iconSize = mLaunchSpec.getF(LaunchSpec.ICON_SIZE_BIG);

        float col1X = mLaunchSpec.getF(LaunchSpec.COL1_X_BIG);
        float col2X = mLaunchSpec.getF(LaunchSpec.COL2_X_BIG);

        float row1Y = mLaunchSpec.getF(LaunchSpec.ROW1_Y_BIG);
        float row2Y = mLaunchSpec.getF(LaunchSpec.ROW2_Y_BIG);

        int maxItems = 4; // since we have a 2x2 layout

        List<LauncherItem> data = LauncherManager.getInstance().getQaShortcutList(geCurrentQaPanelType());
        if (data != null) {
            LaunchSpec spec = mLaunchSpec;
            for (int i = 0; i < maxItems; i++) {
                if (i < data.size()) {
                    Bitmap bitmap;
                    float x = 0F;
                    float y = 0F;
                    LauncherItem currentItem = data.get(i);
                    if (currentItem != null) {
                        bitmap = currentItem.getBitmap(iconSize, true, getApplicationContext());
                        switch (i) {
                            case 0:
                                x = col1X;
                                y = row1Y;
                                break;
                            case 1:
                                x = col2X;
                                y = row1Y;
                                break;
                            case 2:
                                x = col1X;
                                y = row2Y;
                                break;

                            case 3:
                                x = col2X;
                                y = row2Y;
                                break;
                        }
                        drawQAIcon(bitmap, canvas, x, y, currentItem);
                    }
                }
            }
        }
    }

    /**
     * Draw mode 10 selects panel 2 and mode 11 selects panel 3. Every other mode falls back to
     * panel 1.
     */
    private int geCurrentQaPanelType() {
        int mWichPanel;
        switch (AnimationManager.getInstance().getCurrentDrawMode()) {
            case 10:
                mWichPanel = 2;
                break;

            case 11:
                mWichPanel = 3;
                break;

            default:
                mWichPanel = 1;
                break;
        }
        return mWichPanel;
    }

    /**
     * A null bitmap draws nothing: no circle, no icon and no text.
     */
    private void drawQAIcon(Bitmap bitmap, Canvas canvas, float x, float y, LauncherItem item) {
        float yAdjustment;
        if (bitmap != null) {
            // This is integer division, so an odd height rounds down. For example, height 25 gives
            // an offset of 12.
            yAdjustment = bitmap.getHeight() / 2;
            float qaCircleSize = mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE_BIG);
            float qaDescMaxWidth = mLaunchSpec.getF(LaunchSpec.FONT_DESC_MAX_WIDTH_BIG);
            // The filled circle is drawn first so the icon sits above it. Installed watch apps use
            // the untinted paint; all other items are tinted.
            canvas.drawCircle(x, y, qaCircleSize, mQaFilledPaint);
            canvas.drawBitmap(bitmap, x - (bitmap.getWidth() / 2), y - (yAdjustment), item.isInstalledWatchApp() ? mBitmapPaint : mBitmapTintedPaint);
            drawLauncherIconText(canvas, x, y, item, qaCircleSize, qaDescMaxWidth);
        }
    }

    private void onDrawMusic(Canvas canvas) {
        drawBaseBg(canvas);
        onDrawMusicDetail(canvas);
        float animationValue = mColorAlfaValueAnimator.getAnimationValue();
        if (animationValue > 0) {
            canvas.drawColor(Util.getColorWithAlpha(getBgColor(), animationValue));
        }
    }

    private void drawGradient(Canvas canvas) {
        if (ConfigManager.getInstance().showGradient()) {
            canvas.drawCircle(mWatchFaceCenter.x, mWatchFaceCenter.y, mNormalSpec.getBaseSize() / 2f, mGradientAccentPaint);
        }
    }

    private void onDrawLauncher(Canvas canvas) {
        drawBaseBg(canvas);
        // top close icon coord, single
        if (mCloseBitmap != null) {
            canvas.drawBitmap(mCloseBitmap, mWatchFaceCenter.x - (mCloseBitmap.getWidth() / 2), mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - (mCloseBitmap.getHeight() / 2), mBitmapTintedPaint);
        }

        // A page number below 501 draws only the close icon, the overlay and the pager.
        if (mLauncherPageItem.getCurrent() == 501) {
            onDrawLauncherDetail1(canvas);
        }  else if (mLauncherPageItem.getCurrent() == 502) {
            onDrawLauncherTopMost(canvas);
        } else if (mLauncherPageItem.getCurrent() >= 503) {
            onDrawLauncherDetailForAll(canvas);
        }

        // The overlay is drawn before the pager, so the pager stays fully visible while the page
        // content fades.
        float firstDataScreenTransitionValue = mColorAlfaValueAnimator.getAnimationValue();
        if (firstDataScreenTransitionValue > 0) {
            canvas.drawColor(Util.getColorWithAlpha(getBgColor(), firstDataScreenTransitionValue));
        }
        drawNextPrevAndPager(canvas, mLauncherPageItem);
    }

    /**
     * Renders the full launcher first, then dims it with the app overlay colour before drawing the
     * action icons on top. A null pending item draws nothing at all, not even the launcher
     * underneath.
     */
    private void onDrawLauncherDetailApp(Canvas canvas) {
        LauncherItem item = LauncherManager.getInstance().getPendingLauncherItem();
        if (item != null) {
            float appIconSize = mLaunchSpec.getF(LaunchSpec.ICON_SIZE);
            PointF mDetailRunAppActionCoo = mLaunchSpec.getP(LaunchSpec.ACTION_APP_RUN_COO);
            PointF mDetailInfoAppActionCoo = mLaunchSpec.getP(LaunchSpec.ACTION_APP_INFO_COO);
            PointF mDetailUninstallAppActionCoo = mLaunchSpec.getP(LaunchSpec.ACTION_APP_UNINSTALL_COO);

            PointF mDetailAppIconCoo = mLaunchSpec.getP(LaunchSpec.ACTION_APP_ICON_COO);

            onDrawLauncher(canvas);
            canvas.drawColor(mNormalSpec.getColor("COLOR_BG_APP_OVERLAY"));
            // title / desc
            if (!TextUtils.isEmpty(item.getAppName())) {
                CharSequence title = item.getAppName().toUpperCase();
                // The name is uppercased before ellipsizing so the width is measured on the text
                // that will be drawn. Ellipsizing can return an empty result, which is checked
                // next.
                title = TextUtils.ellipsize(title, mToggleTitleTextPaint, mLaunchSpec.getF(LaunchSpec.ACTION_APP_TITLE_MAX_LENGTH), TextUtils.TruncateAt.END);
                if (!TextUtils.isEmpty(title)) {
                    mToggleTitleTextPaint.getTextBounds(title.toString(), 0, title.length(), mMostUsedTextBaunds);
                    canvas.drawText(title.toString(), mWatchFaceCenter.x - mMostUsedTextBaunds.width() / 2, mLaunchSpec.getF(LaunchSpec.ACTION_APP_TITLE_Y), mToggleTitleTextPaint);
                }
            }

            // info
            drawLauncherActionIcon(canvas, mDetailInfoAppActionCoo.x, mDetailInfoAppActionCoo.y, mLauncherAppInfoBitmap, getLocalizedString(R.string.app_action_info), false, true);
            // run
            drawLauncherActionIcon(canvas, mDetailRunAppActionCoo.x, mDetailRunAppActionCoo.y, mLauncherAppRunBitmap, getLocalizedString(R.string.app_action_open), true, true);
            // uninstall
            drawLauncherActionIcon(canvas, mDetailUninstallAppActionCoo.x, mDetailUninstallAppActionCoo.y, mLauncherAppUninstallBitmap, getLocalizedString(R.string.app_action_uninstall), false, !item.isSystemApp());
            // icon
            Bitmap bitmap = item.getBitmap(appIconSize, false, getApplicationContext());
            if (bitmap != null) {
                drawLauncherActionIcon(canvas, mDetailAppIconCoo.x, mDetailAppIconCoo.y, bitmap, null, false, true);
            }

            // bottom close icon
            if (mCloseBitmap != null) {
                // This bottom close icon uses the untinted paint, unlike the top one.
                canvas.drawBitmap(mCloseBitmap, mWatchFaceCenter.x - (mCloseBitmap.getWidth() / 2), mLaunchSpec.getF(LaunchSpec.BOTTOM_CLOSE_ICON_Y) - (mCloseBitmap.getHeight() / 2), mBitmapPaint);
            }
        }
    }

    private void onDrawLauncherDetailForAll(Canvas canvas) {
        // Launcher mode 1 selects the compact spec values. Any other mode selects the big ones.
        float appIconSize = (ConfigManager.getInstance().getLauncherMode() == 1) ? mLaunchSpec.getF(LaunchSpec.ICON_SIZE) : mLaunchSpec.getF(LaunchSpec.ICON_SIZE_BIG);

        float col1X = (ConfigManager.getInstance().getLauncherMode() == 1) ? mLaunchSpec.getF(LaunchSpec.COL1_X) : mLaunchSpec.getF(LaunchSpec.COL1_X_BIG);
        float col2X = (ConfigManager.getInstance().getLauncherMode() == 1) ? mLaunchSpec.getF(LaunchSpec.COL2_X) : mLaunchSpec.getF(LaunchSpec.COL2_X_BIG);

        float row1Y = (ConfigManager.getInstance().getLauncherMode() == 1) ? mLaunchSpec.getF(LaunchSpec.ROW1_Y) : mLaunchSpec.getF(LaunchSpec.ROW1_Y_BIG);
        float row2Y = (ConfigManager.getInstance().getLauncherMode() == 1) ? mLaunchSpec.getF(LaunchSpec.ROW2_Y) : mLaunchSpec.getF(LaunchSpec.ROW2_Y_BIG);
        // Row 3 exists only in the compact spec. It is used only by slots 4 and 5, which occur
        // only in mode 1.
        float row3Y = mLaunchSpec.getF(LaunchSpec.ROW3_Y);

        List<LauncherItem> data = LauncherManager.getInstance().getAllData();
        // Turns the page number into a zero-based all-apps page, counted from the page base plus
        // 3.
        int currentPage = mLauncherPageItem.getCurrent() - mLauncherPageItem.getPageBase() - 3;

        if (data != null) {
            // compact launcher shows 6 icons per page, standard one 4
            int maxItems = (ConfigManager.getInstance().getLauncherMode() == 1) ? 6 : 4;
            LaunchSpec spec = mLaunchSpec;
            boolean isBigLauncher = ConfigManager.getInstance().getLauncherMode() == 1 ? false : true;
            for (int i = 0; i < maxItems; i++) {
                Bitmap bitmap;
                float x = 0F;
                float y = 0F;
                // Index example: in compact mode (6 per page) page 2 covers data indexes 12 to 17.
                // Indexes at or past data.size() are skipped, so the last page may be partly
                // empty.
                int currentItem = (maxItems * currentPage) + i;
                if (currentItem < data.size()) {
                    LauncherItem item = data.get(currentItem);
                    bitmap = item.getBitmap(appIconSize, isBigLauncher, getApplicationContext());
                    switch (i) {
                        case 0:
                            x = col1X;
                            y = row1Y;
                            break;

                        case 1:
                            x = col2X;
                            y = row1Y;
                            break;

                        case 2:
                            x = col1X;
                            y = row2Y;
                            break;

                        case 3:
                            x = col2X;
                            y = row2Y;
                            break;
                        case 4:
                            x = col1X;
                            y = row3Y;
                            break;
                        case 5:
                            x = col2X;
                            y = row3Y;
                            break;
                    }
                    drawLauncherIcon(bitmap, canvas, x, y, item);
                }
            }
        }
    }

    /**
     * The close icon is centred on the music middle column rather than the watch centre.
     */
    private void onDrawMusicDetail(Canvas canvas) {
        float col1X = mMusicSpec.getF(MusicSpec.COL1_X);
        float col2X = mMusicSpec.getF(MusicSpec.COL2_X);
        float col3X = mMusicSpec.getF(MusicSpec.COL3_X);

        float row1Y = mMusicSpec.getF(MusicSpec.ROW1_Y);
        float row2Y = mMusicSpec.getF(MusicSpec.ROW2_Y);
        float row3Y = mMusicSpec.getF(MusicSpec.ROW3_Y);

        float row4Y = mMusicSpec.getF(MusicSpec.SOUND_ICON_Y);

        float iconSize = mMusicSpec.getF(MusicSpec.ICON_OUTLINE_SIZE);

        // top close icon coord, single
        if (mCloseBitmap != null) {
            canvas.drawBitmap(mCloseBitmap, col2X - (mCloseBitmap.getWidth() / 2), mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y) - (mCloseBitmap.getHeight() / 2), mBitmapTintedPaint);
        }

        // The controls are drawn only while a node is connected. Otherwise only an error text is
        // drawn at the spec position.
        if (isNodeConnected()) {
            //Sound down
            if (mLMDownBitmap != null) {
                canvas.drawBitmap(mLMDownBitmap, col1X - (mLMDownBitmap.getWidth() / 2), row4Y - (mLMDownBitmap.getHeight() / 2), mBitmapTintedPaint);
                // Outline circles are drawn only when their icon bitmap exists. The centre music
                // icon has none.
                canvas.drawCircle(col1X, row4Y, iconSize, mWhiteCircleOutlinePaint);
            }

            // center
            if (mLMusicBitmap != null) {
                canvas.drawBitmap(mLMusicBitmap, col2X - (mLMusicBitmap.getWidth() / 2), row4Y - (mLMusicBitmap.getHeight() / 2), mBitmapTintedPaint);
            }

            // sound up
            if (mLMUpBitmap != null) {
                canvas.drawBitmap(mLMUpBitmap, col3X - (mLMUpBitmap.getWidth() / 2), row4Y - (mLMUpBitmap.getHeight() / 2), mBitmapTintedPaint);
                canvas.drawCircle(col3X, row4Y, iconSize, mWhiteCircleOutlinePaint);
            }

            // prev
            if (mLMPrevBitmap != null) {
                canvas.drawBitmap(mLMPrevBitmap, col1X - (mLMPrevBitmap.getWidth() / 2), row2Y - (mLMPrevBitmap.getHeight() / 2), mBitmapTintedPaint);
                canvas.drawCircle(col1X, row2Y, iconSize, mWhiteCircleOutlinePaint);
            }

            // play
            if (mLMPlayBitmap != null) {
                canvas.drawBitmap(mLMPlayBitmap, col2X - (mLMPlayBitmap.getWidth() / 2), row1Y - (mLMPlayBitmap.getHeight() / 2), mBitmapTintedPaint);
                // Play uses its own, separate outline size instead of the shared icon outline
                // size.
                canvas.drawCircle(col2X, row1Y, mMusicSpec.getF(MusicSpec.PLAY_ICON_OUTLINE_SIZE), mWhiteCircleOutlinePaint);
            }

            // next
            if (mLMNextBitmap != null) {
                canvas.drawBitmap(mLMNextBitmap, col3X - (mLMNextBitmap.getWidth() / 2), row2Y - (mLMNextBitmap.getHeight() / 2), mBitmapTintedPaint);
                canvas.drawCircle(col3X, row2Y, iconSize, mWhiteCircleOutlinePaint);
            }

            // stop
            if (mLMStopBitmap != null) {
                canvas.drawBitmap(mLMStopBitmap, col2X - (mLMStopBitmap.getWidth() / 2), row3Y - (mLMStopBitmap.getHeight() / 2), mBitmapTintedPaint);
                canvas.drawCircle(col2X, row3Y, iconSize, mWhiteCircleOutlinePaint);
            }

        } else {
            String message = getLocalizedString(R.string.music_phone_not_connected_error_1);
            float status_text_y;
            status_text_y = mNormalSpec.getF("ERROR_PREMIUM_TEXT_Y");
            drawMultilineText(canvas, mWatchFaceCenter.x, status_text_y, mErrorPaint, message);
        }
    }

    /**
     * Draws the brightness row and the launcher bar. A status of -2 replaces the brightness
     * controls with two lines of text and also hides the launcher bar heading.
     */
    private void onDrawLauncherDetail1(Canvas canvas) {
        float bY = mLaunchSpec.getF(LaunchSpec.BRIGHT_Y);
        float lineX1 = mLaunchSpec.getF(LaunchSpec.BRIGHT_LINE_X1);
        float lineX2 = mLaunchSpec.getF(LaunchSpec.BRIGHT_LINE_X2);
        float lineWidth = lineX2 - lineX1;
        float bX = 0;
        boolean showBrightness = true;
        boolean showMinusIcon = false;
        boolean showPlusIcon = false;

        if (getBrightnessStatus() == -2) {
            mFont13Paint.setTextSize(mLaunchSpec.getF(LaunchSpec.FONT_13));
            String ts = getLocalizedString(R.string.brightness_not_installed);
            drawMultilineText(canvas, mWatchFaceCenter.x, bY - getOffsetValue(10), mFont13Paint, ts);
            // The marker position computed here is never drawn, because showBrightness is cleared
            // below.
            bX = lineX1 + lineWidth / 5 * 4;
            showBrightness = false;

            float lbY = mLaunchSpec.getF(LaunchSpec.LB_TITLE_Y);
            float offsetY;
            if (getWatchShape() == WatchShape.CIRCLE) {
                offsetY = mIsMoto360 ? mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_360) : mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_ROUND);
            } else {
                offsetY = mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_SQ);
            }
            // Square screens push the detail text further up (18 instead of 10) to clear the
            // launcher bar rows.
            int offsetDp = 10;
            if (getWatchShape() == WatchShape.SQUARE) {
                offsetDp = 18;
            }
            mFont13Paint.setTextSize(mLaunchSpec.getF(LaunchSpec.FONT_11));
            ts = getLocalizedString(R.string.brightness_not_installed_detail);
            drawMultilineText(canvas, mWatchFaceCenter.x, lbY + offsetY - getOffsetValue(offsetDp), mFont13Paint, ts);

            showMinusIcon = true;
            showPlusIcon = true;
        } else if (mCurrentBrightness != 123321) { // 123321 marks automatic brightness
            // Levels 0 to 5 map to fifths of the line; level 2 on a line from 40 to 140 puts the
            // marker at 40 + 100 / 5 * 2 = 80.
            bX = lineX1 + lineWidth / 5f * mCurrentBrightness;
            // The bold part runs from the line start to the marker and is skipped at level 0,
            // where the minus icon is dimmed instead.
            if (mCurrentBrightness > 0) {
                canvas.drawLine(lineX1, bY, bX, bY, mLineBoldPaint);
            } else {
                showMinusIcon = true;
            }

            // The thin remainder starts one icon width past the marker so it does not overlap the
            // brightness bitmap.
            if (mCurrentBrightness < 4) {
                canvas.drawLine(bX + mLaunchSpec.getF(LaunchSpec.BRIGHT_ICON_SIZE), bY, lineX2, bY, mLinePaint);
            } else if (mIsMoto360) {
                showPlusIcon = false;
            } else {
                showPlusIcon = true;
            }


        } else {
            String auto = getLocalizedString(R.string.brightness_automatic_title);
            mAutoBrightnessPaint.getTextBounds(auto.toString(), 0, auto.toString().length(), mAutoTextBounds);
            // Adding half the text height to the baseline roughly centres the label on the line.
            // The integer division drops the odd pixel.
            canvas.drawText(auto, mLaunchSpec.getF(LaunchSpec.BRIGHT_AUTO_X), bY + mAutoTextBounds.height() / 2, mAutoBrightnessPaint);
            // In automatic mode the marker is parked at the 4/5 position.
            bX = lineX1 + lineWidth / 5f * 4;
            showPlusIcon = true;
        }

        // The show flags choose the semi-transparent paint, so a true flag draws that icon dimmed,
        // not hidden.
        if (showBrightness) {
            if (mBrightnessBitmap != null) {
                canvas.drawBitmap(mBrightnessBitmap, bX, bY - mBrightnessBitmap.getHeight() / 2, mBitmapTintedPaint);
            }
            if (mLMinusBitmap != null) {
                canvas.drawBitmap(mLMinusBitmap, mLaunchSpec.getF(LaunchSpec.BRIGHT_X1) - mLMinusBitmap.getWidth() / 2, bY - mLMinusBitmap.getHeight() / 2, showMinusIcon ? mBitmapSemiPaint : mBitmapTintedPaint);
            }
            if (mLPlusBitmap != null) {
                canvas.drawBitmap(mLPlusBitmap, mLaunchSpec.getF(LaunchSpec.BRIGHT_X2) - mLPlusBitmap.getWidth() / 2, bY - mLPlusBitmap.getHeight() / 2, showPlusIcon ? mBitmapSemiPaint : mBitmapTintedPaint);
            }

        }

        // Five slots: three on the first row and two on the second. All are shifted by the same
        // shape-dependent offset. An empty slot leaves a gap.
        if (LauncherManager.getInstance().getLauncherBarData() != null) {
            float row1Y = mLaunchSpec.getF(LaunchSpec.LB_ROW1_Y);
            float row2Y = mLaunchSpec.getF(LaunchSpec.LB_ROW2_Y);
            float lbCol1X = mLaunchSpec.getF(LaunchSpec.LB_X_1);
            float lbCol2X = mLaunchSpec.getF(LaunchSpec.LB_X_2);
            float lbCol3X = mLaunchSpec.getF(LaunchSpec.LB_X_3);
            float lbCol4X = mLaunchSpec.getF(LaunchSpec.LB_X_4);
            float lbCol5X = mLaunchSpec.getF(LaunchSpec.LB_X_5);

            float lbY = mLaunchSpec.getF(LaunchSpec.LB_TITLE_Y);
            float offsetY;
            if (getWatchShape() == WatchShape.CIRCLE) {
                offsetY = mIsMoto360 ? mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_360) : mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_ROUND);
            } else {
                offsetY = mLaunchSpec.getF(LaunchSpec.LB_OFFSET_Y_SQ);
            }

            String heading = getLocalizedString(R.string.launch_bar);
            mMostUsedTextPaint.getTextBounds(heading, 0, heading.toString().length(), mMostUsedTextBaunds);
            // The heading is hidden when the not-installed text is shown, because both would
            // occupy the same area.
            if (showBrightness) {
                canvas.drawText(heading, mWatchFaceCenter.x - mMostUsedTextBaunds.width() / 2, lbY + offsetY + mMostUsedTextBaunds.height() / 2, mMostUsedTextPaint);
            }

            LauncherItem temp0 = LauncherManager.getInstance().getLBTopLeft();
            if (temp0 != null) {
                drawLauncherBarIcon(canvas, lbCol1X, row1Y + offsetY, temp0);
            }

            LauncherItem temp = LauncherManager.getInstance().getLBTopMiddle();
            if (temp != null) {
                drawLauncherBarIcon(canvas, lbCol2X, row1Y + offsetY, temp);
            }

            temp = LauncherManager.getInstance().getLBTopRight();
            if (temp != null) {
                drawLauncherBarIcon(canvas, lbCol3X, row1Y + offsetY, temp);
            }

            temp = LauncherManager.getInstance().getLBBottomLeft();
            if (temp != null) {
                drawLauncherBarIcon(canvas, lbCol4X, row2Y + offsetY, temp);
            }
            temp = LauncherManager.getInstance().getLBBottomRight();
            if (temp != null) {
                drawLauncherBarIcon(canvas, lbCol5X, row2Y + offsetY, temp);
            }

        }

    }

    /**
     * The heading is always drawn. An empty list shows a hint instead of icons. Only the first
     * four items fit the 2x2 grid, and the rest are ignored.
     */
    private void onDrawLauncherTopMost(Canvas canvas) {
        if (LauncherManager.getInstance().getTopMostData() != null) {
            // The size is read once, so the list is assumed not to shrink while this frame is
            // drawn.
            int itemCount = LauncherManager.getInstance().getTopMostData().size();

            float size = mLaunchSpec.getF(LaunchSpec.ICON_SIZE_BIG);
            float col1x = mLaunchSpec.getF(LaunchSpec.COL1_X_BIG);
            float col2x = mLaunchSpec.getF(LaunchSpec.COL2_X_BIG);
            float row1y = mLaunchSpec.getF(LaunchSpec.ROW_MOST_USED_1_Y_BIG);
            float row2y = mLaunchSpec.getF(LaunchSpec.ROW2_Y_BIG);
            float y = mLaunchSpec.getF(LaunchSpec.MOST_USED_Y);
            String heading = getLocalizedString(R.string.launcher_most_used_title);
            mMostUsedTextPaint.getTextBounds(heading, 0, heading.toString().length(), mMostUsedTextBaunds);
            canvas.drawText(heading, mWatchFaceCenter.x - mMostUsedTextBaunds.width() / 2, y + mMostUsedTextBaunds.height() / 2, mMostUsedTextPaint);

            if (itemCount == 0) {
                String name = getLocalizedString(R.string.app_name_short);
                String ts = getLocalizedString(R.string.launcher_most_use_empty_desc1, name);
                float ntfY = mLaunchSpec.getF(LaunchSpec.MOST_USED_ERROR1_Y);
                drawMultilineText(canvas, mWatchFaceCenter.x, ntfY, mMostUsedTextPaint, ts);
            } else {
                LauncherItem temp;
                Bitmap bitmap;
                if (itemCount > 0) {
                    temp = LauncherManager.getInstance().getTopMostData().get(0);
                    bitmap = temp.getBitmap(size, true, getApplicationContext());
                    drawLauncherMostUsedIcon(bitmap, canvas, col1x, row1y, temp);
                }
                if (itemCount > 1) {
                    temp = LauncherManager.getInstance().getTopMostData().get(1);
                    bitmap = temp.getBitmap(size, true, getApplicationContext());
                    drawLauncherMostUsedIcon(bitmap, canvas, col2x, row1y, temp);
                }
                if (itemCount > 2) {
                    temp = LauncherManager.getInstance().getTopMostData().get(2);
                    bitmap = temp.getBitmap(size, true, getApplicationContext());
                    drawLauncherMostUsedIcon(bitmap, canvas, col1x, row2y, temp);
                }
                if (itemCount > 3) {
                    temp = LauncherManager.getInstance().getTopMostData().get(3);
                    bitmap = temp.getBitmap(size, true, getApplicationContext());
                    drawLauncherMostUsedIcon(bitmap, canvas, col2x, row2y, temp);
                }

            }
        }
    }


    /**
     * A null bitmap skips the whole icon, including its label.
     */
    private void drawLauncherIcon(Bitmap bitmap, Canvas canvas, float x, float y, LauncherItem temp) {
        if (bitmap != null) {
            int halfI = bitmap.getHeight() / 2;
            // launcher mode 1 uses the smaller icon outline and text width
            float iconOutlineSize = ConfigManager.getInstance().getLauncherMode() == 1 ? mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE) : mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE_BIG);
            float mLauncherMaxWidth = ConfigManager.getInstance().getLauncherMode() == 1 ? mLaunchSpec.getF(LaunchSpec.FONT_DESC_MAX_WIDTH) : mLaunchSpec.getF(LaunchSpec.FONT_DESC_MAX_WIDTH_BIG);
            canvas.drawCircle(x, y, iconOutlineSize, mWhiteCircleFilledPaint);
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - halfI, mBitmapPaint);
            drawLauncherIconText(canvas, x, y, temp, iconOutlineSize, mLauncherMaxWidth);
        }
    }

    private void drawLauncherMostUsedIcon(Bitmap bitmap, Canvas canvas, float x, float y, LauncherItem temp) {
        if (bitmap != null) {
            int halfI = bitmap.getHeight() / 2;
            float iconOutlineSize = mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE_MOST_USED);
            float mLauncherMaxWidth = mLaunchSpec.getF(LaunchSpec.FONT_DESC_MAX_WIDTH_BIG);
            canvas.drawCircle(x, y, iconOutlineSize, mWhiteCircleFilledPaint);
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - halfI, mBitmapPaint);
            drawLauncherIconText(canvas, x, y, temp, iconOutlineSize, mLauncherMaxWidth);
        }
    }

    /**
     * The name is shortened with an ellipsis to the given width and then drawn upper-cased. It is
     * centred horizontally and placed 10 offset units below the outline circle.
     */
    private void drawLauncherIconText(Canvas canvas, float x, float y, LauncherItem temp, float iconOutlineSize, float mLauncherMaxWidth) {
        if (temp != null && !TextUtils.isEmpty(temp.getAppName())) {
            CharSequence ts2 = TextUtils.ellipsize(temp.getAppName().toUpperCase(), mLauncherDescTextPaint, mLauncherMaxWidth, TextUtils.TruncateAt.END);
            mLauncherDescTextPaint.getTextBounds(ts2.toString().toUpperCase(), 0, ts2.toString().length(), mLauncherDescTextBounds);
            canvas.drawText(ts2.toString().toUpperCase(), x - mLauncherDescTextBounds.width() / 2, y + iconOutlineSize + getOffsetValue(10), mLauncherDescTextPaint);
        }
    }


    /**
     * Apps that are not installed on the watch are drawn with the tinted paint.
     */
    private void drawLauncherBarIcon(Canvas canvas, float x, float y, LauncherItem temp) {
        if (temp != null) {
            final Bitmap bitmap = temp.getBitmap(mLaunchSpec.getF(LaunchSpec.LB_ICON_SIZE), true, getApplicationContext());
            if (bitmap != null) {
                float halfI = bitmap.getHeight() / 2;
                // The bar outline value is halved here, unlike the other outline sizes, which are
                // passed straight in as the circle radius.
                float iconOutlineSize = mLaunchSpec.getF(LaunchSpec.LB_ICON_OUTLINE_SIZE) / 2;
                float mLauncherMaxWidth = mLaunchSpec.getF(LaunchSpec.LB_FONT_DESC_MAX_WIDTH);
                canvas.drawCircle(x, y, iconOutlineSize, mWhiteCircleOutlinePaint);
                canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - halfI, temp.isInstalledWatchApp() ? mBitmapPaint : mBitmapTintedPaint);
                drawLauncherIconText(canvas, x, y, temp, iconOutlineSize, mLauncherMaxWidth);
            }
        }
    }

    /**
     * When disabled, the shared circle and text paints are recoloured for this call only and then
     * set back to white. Anything drawn afterwards depends on that reset.
     */
    private void drawLauncherActionIcon(Canvas canvas, float x, float y, Bitmap bitmap, String desc, boolean bigIcon, boolean enable) {
        if (bitmap != null) {
            float halfI = bitmap.getHeight() / 2;
            float iconOutlineSize;
            if (bigIcon) {
                iconOutlineSize = mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE_BIG);
            } else {
                iconOutlineSize = mLaunchSpec.getF(LaunchSpec.ICON_OUTLINE_SIZE);
            }
            float mLauncherMaxWidth = mLaunchSpec.getF(LaunchSpec.LB_FONT_DESC_MAX_WIDTH);
            if (!enable) {
                final int disabledColor = mLaunchSpec.getColor(LaunchSpec.DISABLED_COLOR);
                mWhiteCircleFilledPaint.setColor(disabledColor);
                mLauncherDescTextPaint.setColor(disabledColor);
            }
            canvas.drawCircle(x, y, iconOutlineSize, mWhiteCircleFilledPaint);
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - halfI, mBitmapPaint);
            if (!TextUtils.isEmpty(desc)) {
                CharSequence ts2 = TextUtils.ellipsize(desc.toUpperCase(), mLauncherDescTextPaint, mLauncherMaxWidth, TextUtils.TruncateAt.END);
                mLauncherDescTextPaint.getTextBounds(ts2.toString().toUpperCase(), 0, ts2.toString().length(), mLauncherDescTextBounds);
                canvas.drawText(ts2.toString().toUpperCase(), x - mLauncherDescTextBounds.width() / 2, y + iconOutlineSize + getOffsetValue(10), mLauncherDescTextPaint);
            }
            if (!enable) {
                mWhiteCircleFilledPaint.setColor(Color.WHITE);
                mLauncherDescTextPaint.setColor(Color.WHITE);
            }
        }
    }

    /**
     * Returns every pager to its first page.
     */
    private void setPagesToStart() {
        mWeatherPageItem.setToStart();
        mFitPageItem.setToStart();
        mLauncherPageItem.setToStart();
        mBatteryPageItem.setToStart();


    }

    /**
     * Order matters. First the background, then the page, then the fading overlay over the page
     * only, and last the arrows and pager so they stay unfaded. A page id outside 401 to 404 draws
     * only the background and overlay.
     */
    private void onDrawFit(Canvas canvas) {
        drawBaseBg(canvas);
        if (mFitPageItem.getCurrent() == 401) {
            onDrawFitDetail1(canvas);
        } else if (mFitPageItem.getCurrent() == 402) {
            onDrawFitDetail2(canvas);
        } else if (mFitPageItem.getCurrent() == 403) {
            onDrawFitDetail3(canvas);
        } else if (mFitPageItem.getCurrent() == 404) {
            onDrawFitDetail4(canvas);
        }
        // A positive animator value paints the background colour at that alpha over the content,
        // hiding it partly or fully.
        final float alpha = mColorAlfaValueAnimator.getAnimationValue();
        if (alpha > 0) {
            int color = getBgColor();
            canvas.drawColor(Util.getColorWithAlpha(color, alpha));
        }
        drawNextPrevAndPager(canvas, mFitPageItem);
    }

    private void drawNoFitContentPremium(Canvas canvas) {
        float ey = mNormalSpec.getF("ERROR_PREMIUM_TEXT_Y");
        String translatedError = getLocalizedString(R.string.e_fit_no_data_yet);
        drawMultilineText(canvas, mWatchFaceCenter.x, ey, mErrorPaint, translatedError);
    }

    /**
     * Draws nothing unless the fit source reports an error.
     */
    private void drawFitError(Canvas canvas) {
        if (FitManager.getInstance().hasError()) {
            float ey = mNormalSpec.getF("ERROR_TEXT_Y");
            String translatedError = FitManager.getInstance().getErrorDesc(getApplicationContext());
            drawMultilineText(canvas, mWatchFaceCenter.x, ey, mErrorPaint, translatedError);
        }
    }

    /**
     * Arrows appear only while a detail mode is pending. The next arrow ends at mNextArrowX, and
     * the previous arrow starts at mPrevArrowX. The pager is always drawn.
     */
    private void drawNextPrevAndPager(Canvas canvas, PageItem item) {
        if (AnimationManager.getInstance().hasPendingDetailMode()) {
            float cY = getHeight() / 2;
            if (mNextBitmap != null) {
                canvas.drawBitmap(mNextBitmap, mNextArrowX - mNextBitmap.getWidth(), cY - mNextBitmap.getHeight() / 2, mBitmapTintedPaint);
            }
            if (mPrevBitmap != null) {
                canvas.drawBitmap(mPrevBitmap, mPrevArrowX, cY - mPrevBitmap.getHeight() / 2, mBitmapTintedPaint);
            }
        }
        onDrawPager(item, canvas);
    }

/**
 * Watch face that adds two weekly fit pages, calories and distance. Each page is a seven-column
 * bar graph with a title, an icon, a total and an average.
 */
	/**
	 * Draws the weekly distance page. If the fit data has no error and fine location is granted,
	 * the graph is drawn. Otherwise a missing permission wins: the permission dialog is shown even
	 * when an error is also set, and the error view appears only when permission is granted.
	 */
	private void onDrawFitDetail4(final Canvas canvas) {
        FitItem fitItem = FitManager.getInstance().getLastData();

        final String title = getLocalizedString(R.string.fit4_title);
        final boolean isSpeedUnitInMetric = ConfigManager.getInstance().isSpeedUnitInMetric();
        // The unit uses the same metric flag as the distance values, so each label matches the
        // numbers it sits beside.
        final String unit = getLocalizedString(ConfigManager.getInstance().isSpeedUnitInMetric() ? R.string.unit_km : R.string.unit_mile);
        final String f2Average = String.format(getLocalizedString(R.string.fit4_average),
                FitManager.getInstance().getLastData().getDistanceAverage(isSpeedUnitInMetric),
                unit);

        // Both conditions must hold for the graph. Changing the order of the else branches below
        // would change which screen shows when both the error and the missing permission apply.
        if (!FitManager.getInstance().hasError() && FitManager.getInstance().isIsFineLocationGranted()) {
            // Without a distance item, the no-content message is drawn instead of the page.
            if (fitItem.distanceItem != null) {
                final String f2SumDistFormatted = String.valueOf(FitManager.getInstance().getLastData().distanceItem
                        .getSumDistanceFormatted(isSpeedUnitInMetric));
                final String f2Total = String.format(getLocalizedString(R.string.fit4_total), f2SumDistFormatted, unit);

                final float axisXOffset = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_X_OFFSET);
                final float axis0Y = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_0_Y);
                final float axis50Y = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_50_Y);
                final float axis100Y = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_100_Y);
                final float axisDaysY = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_DAYS_Y);
                final float axisValuesY = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_VALUES_Y);
                final float axisAverageY = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_AVERAGE_Y);
                final float axisTotalY = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_TOTAL_Y);
                final float iconY = mFitDetail4Spec.getF(FitDetail4Spec.ICON_Y);
                final float axis1X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_1X);
                final float axis2X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_2X);
                final float axis3X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_3X);
                final float axis4X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_4X);
                final float axis5X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_5X);
                final float axis6X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_6X);
                final float axis7X = mFitDetail4Spec.getF(FitDetail4Spec.AXIS_7X);
                final float barWidth = mFitDetail4Spec.getF(FitDetail4Spec.BAR_WIDTH);

                // All text is measured before anything is drawn, because the horizontal centring
                // below needs each width. mF21Bounds holds the average and mF22Bounds the total.
                // Both rects are shared by the two pages, so they are valid only for the frame
                // that just measured them.
                mH2TextPaint.getTextBounds(title.toString(), 0, title.toString().length(), mTitleTextBounds);
                mF1H3Paint.getTextBounds(f2Average, 0, f2Average.length(), mF21Bounds);
                mF1H3Paint.getTextBounds(f2Total, 0, f2Total.length(), mF22Bounds);

                canvas.save();

                // Centred with int arithmetic: a 400 px face and a 121 px title give (400 - 121) /
                // 2 = 139, dropping the half pixel.
                canvas.drawText(title, (getWidth() - mTitleTextBounds.width()) / 2, mFitDetail4Spec.getF(FitDetail4Spec.TITLE_Y), mH2TextPaint);

                // icon
                if (mFitDistanceBitmap != null) {
                    // The icon is centred vertically on iconY. The bitmap height is halved in int,
                    // so a 33 px icon sits 16 px above iconY.
                    canvas.drawBitmap(mFitDistanceBitmap,
                            (getWidth() - mFitDistanceBitmap.getWidth()) / 2,
                            iconY - mFitDistanceBitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                // The graph, the total and the average are drawn only with premium unlocked.
                // Otherwise the title and icon stay and a lock message is drawn over them.
                if (ConfigManager.getInstance().isPremiumUnlocked()) {
                    // LINES
                    for (float y : new float[]{axis0Y, axis50Y, axis100Y}) {
                        // Three guide lines at the 0, 50 and 100 levels, inset by axisXOffset on
                        // both sides. For example, width 400 with offset 40 spans x from 40 to
                        // 360.
                        canvas.drawLine(axisXOffset, y, getWidth() - axisXOffset, y, mLinePaint);
                    }

                    // 1
                    final Locale selectedLocale = ConfigManager.getInstance().getSelectedLocale();
                    // Slots f1 to f7 map in fixed order to axis1X to axis7X and to percent indexes
                    // 0 to 6. A null slot leaves its column empty while the others keep their
                    // positions, so keep these three in step when editing a column.
                    if (fitItem.distanceItem.f1 != null) {
                        String hDay = fitItem.distanceItem.f1.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f1.getDistanceVal(isSpeedUnitInMetric);
                        // Day label and value are each centred on the column x. Their bounds are
                        // measured into the shared rects just before use, so each column must
                        // measure before it draws.
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis1X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        // The bar spans from axis0Y toward axis100Y, scaled by this day's percent.
                        // The bar, label and value all share axis1X as their centre.
                        addBarToGraph(axis1X, getDistancePercentValue(0), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis1X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 2
                    if (fitItem.distanceItem.f2 != null) {
                        String hDay = fitItem.distanceItem.f2.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f2.getDistanceVal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis2X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis2X, getDistancePercentValue(1), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis2X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 3
                    if (fitItem.distanceItem.f3 != null) {
                        String hDay = fitItem.distanceItem.f3.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f3.getDistanceVal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis3X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis3X, getDistancePercentValue(2), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis3X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 4
                    if (fitItem.distanceItem.f4 != null) {
                        String hDay = fitItem.distanceItem.f4.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f4.getDistanceVal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis4X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis4X, getDistancePercentValue(3), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis4X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 5
                    if (fitItem.distanceItem.f5 != null) {
                        String hDay = fitItem.distanceItem.f5.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f5.getDistanceVal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis5X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis5X, getDistancePercentValue(4), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis5X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 6
                    if (fitItem.distanceItem.f6 != null) {
                        String hDay = fitItem.distanceItem.f6.getNameOfDay(selectedLocale);
                        String hValue = fitItem.distanceItem.f6.getDistanceVal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis6X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis6X, getDistancePercentValue(5), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis6X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 7, today
                    if (fitItem.distanceItem.f7 != null) {
                        String hDay = fitItem.distanceItem.f7.getNameOfDay(selectedLocale);
                        // Today's column takes its day label from f7, but its value comes from
                        // getDistanceTotal rather than from f7 as the other six days do. That
                        // makes the number under today's bar follow a different source from the
                        // bar's slot.
                        String hValue = getDistanceTotal(isSpeedUnitInMetric);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(hValue, 0, hValue.length(), mFDataBounds);
                        canvas.drawText(hDay, axis7X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis7X, getDistancePercentValue(6), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(hValue, axis7X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // Total and average are centred from bounds measured before drawing began.
                    // Both use mF1H3Paint, so a size change there moves both lines.
                    canvas.drawText(f2Total, (getWidth() - mF22Bounds.width()) / 2, axisTotalY, mF1H3Paint);
                    canvas.drawText(f2Average, (getWidth() - mF21Bounds.width()) / 2, axisAverageY, mF1H3Paint);
                    // Closes the save taken before the title was drawn.
                    canvas.restore();
                } else {
                    drawNeedToUnlockPremium(canvas);
                }
            } else {
                drawNoFitContentPremium(canvas);
            }
        } else if (!FitManager.getInstance().isIsFineLocationGranted()) {
            final int code = 203;
            onDrawPermissionDialog(canvas, true, code);
        } else {
            drawFitError(canvas);
        }
    }

    /**
     * Draws the weekly calorie page. Only the fit error is checked here, so no location permission
     * is required. An error shows the error view, and a missing caloric item shows the no-content
     * message.
     */
    private void onDrawFitDetail3(final Canvas canvas) {
        FitItem fitItem = FitManager.getInstance().getLastData();
        final String title = getLocalizedString(R.string.fit3_title);
        // The average is formatted from the last data before the error check, on every call to
        // this page.
        final String f1Average = String.format(getLocalizedString(R.string.fit3_average), FitManager.getInstance().getLastData().getCaloriesAverage());

        if (FitManager.getInstance().hasError()) {
            drawFitError(canvas);
        } else {
            if (fitItem.caloricItem != null) {
                // The sum is formatted with false, the same argument the per-day values receive.
                final String caloricItemFormattedSum = String.valueOf(FitManager.getInstance().getLastData().caloricItem.getSumFormatted(false));
                final String f1Total = String.format(getLocalizedString(R.string.fit3_total), caloricItemFormattedSum);

                final float axisXOffset = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_X_OFFSET);
                final float axis0Y = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_0_Y);
                final float axis50Y = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_50_Y);
                final float axis100Y = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_100_Y);
                final float axisDaysY = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_DAYS_Y);
                final float axisValuesY = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_VALUES_Y);
                final float axisAverageY = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_AVERAGE_Y);
                final float axisTotalY = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_TOTAL_Y);
                final float iconY = mFitDetail3Spec.getF(FitDetail3Spec.ICON_Y);
                final float axis1X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_1X);
                final float axis2X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_2X);
                final float axis3X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_3X);
                final float axis4X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_4X);
                final float axis5X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_5X);
                final float axis6X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_6X);
                final float axis7X = mFitDetail3Spec.getF(FitDetail3Spec.AXIS_7X);
                final float barWidth = mFitDetail3Spec.getF(FitDetail3Spec.BAR_WIDTH);

                // The same measure-then-draw order as the distance page. mF21Bounds is the average
                // and mF22Bounds is the total.
                mH2TextPaint.getTextBounds(title.toString(), 0, title.toString().length(), mTitleTextBounds);
                mF1H3Paint.getTextBounds(f1Average, 0, f1Average.length(), mF21Bounds);
                mF1H3Paint.getTextBounds(f1Total, 0, f1Total.length(), mF22Bounds);

                canvas.save();

                canvas.drawText(title, (getWidth() - mTitleTextBounds.width()) / 2, mFitDetail3Spec.getF(FitDetail3Spec.TITLE_Y), mH2TextPaint);

                // icon
                if (mFitCaloriesBitmap != null) {
                    canvas.drawBitmap(mFitCaloriesBitmap,
                            (getWidth() - mFitCaloriesBitmap.getWidth()) / 2,
                            iconY - mFitCaloriesBitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                if (ConfigManager.getInstance().isPremiumUnlocked()) {
                    // The rounding flag is read once per frame, so all seven columns use the same
                    // number format.
                    final boolean isFitRoundingEnabled = ConfigManager.getInstance().isFitRoundingEnabled();

                    // LINES
                    for (float y : new float[]{axis0Y, axis50Y, axis100Y}) {
                        canvas.drawLine(axisXOffset, y, getWidth() - axisXOffset, y, mLinePaint);
                    }

                    // 1
                    final Locale selectedLocale = ConfigManager.getInstance().getSelectedLocale();
                    // Same column layout as the distance page: slot fN, axis NX and percent index
                    // N-1 must stay matched.
                    if (fitItem.caloricItem.f1 != null) {
                        String hDay = fitItem.caloricItem.f1.getNameOfDay(selectedLocale);
                        // With rounding on, the value comes from getValToThousand. Otherwise the
                        // full value from getVal is used. The width measured next follows
                        // whichever string is chosen.
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f1.getValToThousand(false) : fitItem.caloricItem.f1.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis1X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis1X, getCaloriesPercentValue(0), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis1X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 2
                    if (fitItem.caloricItem.f2 != null) {
                        String hDay = fitItem.caloricItem.f2.getNameOfDay(selectedLocale);
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f2.getValToThousand(false) : fitItem.caloricItem.f2.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis2X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis2X, getCaloriesPercentValue(1), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis2X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 3
                    if (fitItem.caloricItem.f3 != null) {
                        String hDay = fitItem.caloricItem.f3.getNameOfDay(selectedLocale);
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f3.getValToThousand(false) : fitItem.caloricItem.f3.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis3X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis3X, getCaloriesPercentValue(2), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis3X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 4
                    if (fitItem.caloricItem.f4 != null) {
                        String hDay = fitItem.caloricItem.f4.getNameOfDay(selectedLocale);
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f4.getValToThousand(false) : fitItem.caloricItem.f4.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis4X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis4X, getCaloriesPercentValue(3), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis4X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 5
                    if (fitItem.caloricItem.f5 != null) {
                        String hDay = fitItem.caloricItem.f5.getNameOfDay(selectedLocale);
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f5.getValToThousand(false) : fitItem.caloricItem.f5.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis5X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis5X, getCaloriesPercentValue(4), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis5X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 6
                    if (fitItem.caloricItem.f6 != null) {
                        String hDay = fitItem.caloricItem.f6.getNameOfDay(selectedLocale);
                        final String caloriesVal = isFitRoundingEnabled ? fitItem.caloricItem.f6.getValToThousand(false) : fitItem.caloricItem.f6.getVal(false);
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis6X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis6X, getCaloriesPercentValue(5), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis6X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // 7 today
                    if (fitItem.caloricItem.f7 != null) {
                        String hDay = fitItem.caloricItem.f7.getNameOfDay(selectedLocale);
                        // As with distance, today's number comes from the calorie count getters,
                        // not from f7. It still honours the same rounding flag as the other
                        // columns.
                        final String caloriesVal = isFitRoundingEnabled ? getCaloriesCountToThousand() : getCaloriesCount();
                        mFLabelPaint.getTextBounds(hDay, 0, hDay.length(), mFLabelBounds);
                        mFValuePaint.getTextBounds(caloriesVal, 0, caloriesVal.length(), mFDataBounds);
                        canvas.drawText(hDay, axis7X - (mFLabelBounds.width() / 2), axisDaysY, mFLabelPaint);  // "Sat"
                        addBarToGraph(axis7X, getCaloriesPercentValue(6), canvas, axis0Y, axis100Y, barWidth);
                        canvas.drawText(caloriesVal, axis7X - (mFDataBounds.width() / 2), axisValuesY, mFValuePaint);
                    }

                    // Total above average is set by the spec positions, not by the order of these
                    // calls.
                    canvas.drawText(f1Total, (getWidth() - mF22Bounds.width()) / 2, axisTotalY, mF1H3Paint);
                    canvas.drawText(f1Average, (getWidth() - mF21Bounds.width()) / 2, axisAverageY, mF1H3Paint);
                    canvas.restore();
                } else {
                    drawNeedToUnlockPremium(canvas);
                }
            } else {
                drawNoFitContentPremium(canvas);
            }
        }
    }

    // @formatter:off

    //************************************************************************//
    //                                Paints                                  //
    //************************************************************************//

    //************************************************************************//
    //                                Rectangles                              //
    //************************************************************************//

    /**
     * These are scratch bounds that both detail pages overwrite on every draw.
     */

    /**
     * mF1xy bounds cover row x (1 calories, 2 steps, 3 distance) and line y (1 title, 2 total, 3
     * average). mF21 and mF22 hold the average and total texts of the step graph.
     */

    //************************************************************************//
    //                                Other                                   //
    //************************************************************************//

    //************************************************************************//
    //                                Specs                                   //
    //************************************************************************//

    /**
     * Draw Fit detail2 - step counts by day
     */
    private void onDrawFitDetail2(Canvas canvas) {
        FitItem lastData = FitManager.getInstance().getLastData();

        final String title = getLocalizedString(R.string.fit2_title);
        String average = String.format(getLocalizedString(R.string.fit2_average), FitManager.getInstance().getLastData().getStepCountAverage());

        // The error check comes before the stepItem check. An error therefore shows the error view
        // even when step data is present.
        if (FitManager.getInstance().hasError()) {
            drawFitError(canvas);
            return;
        } else if (lastData.stepItem == null) {
            drawNoFitContentPremium(canvas);
            return;
        }

        // This is built only after the stepItem null check, because it dereferences stepItem.
        String total =  String.format(getLocalizedString(R.string.fit2_total), String.valueOf(FitManager.getInstance().getLastData().stepItem.getSumFormatted(false)));

        // vars and sizes
        float offset   = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_X_OFFSET);
        float barYPos0 = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_0_Y);
        float barYSep1 = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_50_Y);
        float barYSep2 = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_100_Y);

        float dayY = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_DAYS_Y);
        float valY = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_VALUES_Y);
        float averageY = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_AVERAGE_Y);
        float totalY = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_TOTAL_Y);

        float iconY = mFitDetail2Spec.getF(FitDetail2Spec.ICON_Y);

        float mon = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_1X);
        float tue = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_2X);
        float wed = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_3X);
        float thu = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_4X);
        float fri = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_5X);
        float sat = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_6X);
        float sun = mFitDetail2Spec.getF(FitDetail2Spec.AXIS_7X);

        float width = mFitDetail2Spec.getF(FitDetail2Spec.BAR_WIDTH);

        // bounds
        mH2TextPaint.getTextBounds(title.toString(), 0, title.toString().length(), mTitleTextBounds);
        // Both bottom texts are measured before the premium check, so they are measured even when
        // only the unlock prompt is shown.
        mF1H3Paint.getTextBounds(average, 0, average.length(), mF21Bounds);
        mF1H3Paint.getTextBounds(total, 0, total.length(), mF22Bounds);

        // start draw

        canvas.save();

        //****** Title
        canvas.drawText(title, (getWidth() - mTitleTextBounds.width()) / 2, mFitDetail2Spec.getF(FitDetail2Spec.TITLE_Y), mH2TextPaint);

        //****** Icon
        if (mFitStepBitmap != null) {
            // The icon is centred horizontally and around iconY vertically, using half its height.
            canvas.drawBitmap(mFitStepBitmap, (getWidth() - mFitStepBitmap.getWidth()) / 2, iconY - mFitStepBitmap.getHeight() / 2, mBitmapTintedPaint);
        }

        //****** Check premium
        if (ConfigManager.getInstance().isPremiumUnlocked()) {
            //****** Draw graph bars
            final boolean roundThousand = ConfigManager.getInstance().isFitRoundingEnabled();

            // The 0, 50 and 100 grid lines span the full width minus offset on each side.
            canvas.drawLine(offset, barYPos0, getWidth() - offset, barYPos0, mLinePaint);
            canvas.drawLine(offset, barYSep1, getWidth() - offset, barYSep1, mLinePaint);
            canvas.drawLine(offset, barYSep2, getWidth() - offset, barYSep2, mLinePaint);

            final Locale locale =  ConfigManager.getInstance().getSelectedLocale();
            // Each day column is drawn only when its slot is non-null. The other columns keep
            // their fixed x, so a missing day leaves a gap.
            if (lastData.stepItem.f1 != null) {
                final String weekDay = lastData.stepItem.f1.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f1.getValToThousand(false) : lastData.stepItem.f1.getVal(false);

                // mFLabelBounds and mFDataBounds are shared by all seven columns. Each column
                // measures into them right before it draws, so they hold only the latest column.
                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                // The label is centred on the column x by subtracting half its measured width.
                canvas.drawText(weekDay, mon - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);

                // getStepsPercentValue takes indices 0 to 6, matching f1 to f7. The zero line and
                // the 100 line are passed as the bar's vertical range, so bars share the grid
                // drawn above.
                addBarToGraph(mon, getStepsPercentValue(0), canvas, barYPos0, barYSep2, width);

                canvas.drawText(val,     mon - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f2 != null) {
                final String weekDay = lastData.stepItem.f2.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f2.getValToThousand(false) : lastData.stepItem.f2.getVal(false);

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, tue - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);

                addBarToGraph(tue, getStepsPercentValue(1), canvas, barYPos0, barYSep2, width);

                canvas.drawText(val,     tue - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f3 != null) {
                final String weekDay = lastData.stepItem.f3.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f3.getValToThousand(false) : lastData.stepItem.f3.getVal(false);

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, wed - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);

                addBarToGraph(wed, getStepsPercentValue(2), canvas, barYPos0, barYSep2, width);

                canvas.drawText(val,     wed - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f4 != null) {
                final String weekDay = lastData.stepItem.f4.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f4.getValToThousand(false) : lastData.stepItem.f4.getVal(false);

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, thu - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);
                addBarToGraph(thu, getStepsPercentValue(3), canvas, barYPos0, barYSep2, width);
                canvas.drawText(val,     thu - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f5 != null) {
                final String weekDay = lastData.stepItem.f5.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f5.getValToThousand(false) : lastData.stepItem.f5.getVal(false);

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, fri - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);
                addBarToGraph(fri, getStepsPercentValue(4), canvas, barYPos0, barYSep2, width);
                canvas.drawText(val,     fri - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f6 != null) {
                final String weekDay = lastData.stepItem.f6.getNameOfDay(locale);
                final String val     = roundThousand ? lastData.stepItem.f6.getValToThousand(false) : lastData.stepItem.f6.getVal(false);

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, sat - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);
                addBarToGraph(sat, getStepsPercentValue(5), canvas, barYPos0, barYSep2, width);
                canvas.drawText(val,     sat - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            if (lastData.stepItem.f7 != null) {
                final String weekDay = lastData.stepItem.f7.getNameOfDay(locale);
                // The seventh column takes its value from getStepCount or getStepCountToThousand,
                // not from f7. Only its day name comes from f7.
                final String val     = roundThousand ? getStepCountToThousand() : getStepCount();

                mFLabelPaint.getTextBounds(weekDay, 0,  weekDay.length(), mFLabelBounds);
                mFValuePaint.getTextBounds(val,     0,  val.length(),     mFDataBounds);

                canvas.drawText(weekDay, sun - mFLabelBounds.width() / 2,  dayY, mFLabelPaint);
                addBarToGraph(sun, getStepsPercentValue(6), canvas, barYPos0, barYSep2, width);
                canvas.drawText(val,     sun - mFDataBounds.width() / 2, valY, mFValuePaint);
            }

            //****** Bottom info (Total, Average)
            canvas.drawText(total,   (getWidth() - mF22Bounds.width()) / 2, totalY, mF1H3Paint);
            canvas.drawText(average, (getWidth() - mF21Bounds.width()) / 2, averageY, mF1H3Paint);

            canvas.restore();
        } else {
            drawNeedToUnlockPremium(canvas);
        }
    }

    private void onDrawFitDetail1(Canvas canvas) {
        final String title           = getLocalizedString(R.string.fit1_title);
        final String caloriesTitle   = getLocalizedString(R.string.fit1_calories_burned);
        final String stepsTitle      = getLocalizedString(R.string.fit1_steps_total);
        // The unit label follows the same metric setting as the distance value and its average, so
        // all three agree.
        final String distanceTitle   = String.format(getLocalizedString(R.string.fit1_distance_overall), getLocalizedString(ConfigManager.getInstance().isSpeedUnitInMetric() ? R.string.unit_km : R.string.unit_mile));

        final String caloriesTotal = getCaloriesCount();
        final String distanceTotal = getDistanceTotal(ConfigManager.getInstance().isSpeedUnitInMetric());
        final String stepsTotal = getStepCount();

        String averageCalories = String.format(getLocalizedString(R.string.fit1_average), FitManager.getInstance().getLastData().getCaloriesAverage());
        final String averageDistance = String.format(getLocalizedString(R.string.fit1_average), FitManager.getInstance().getLastData().getDistanceAverage(ConfigManager.getInstance().isSpeedUnitInMetric()));
        final String averageSteps = String.format(getLocalizedString(R.string.fit1_average), FitManager.getInstance().getLastData().getStepCountAverage());

        // All texts are measured before the error check, so this work happens even when only the
        // error view is drawn.
        mH2TextPaint.getTextBounds(title.toString(),        0, title.toString().length(), mTitleTextBounds);
        mF1H2Paint.getTextBounds(caloriesTitle,   0, caloriesTitle.length(),  mF111Bounds);
        mF1H1Paint.getTextBounds(caloriesTotal,   0, caloriesTotal.length(),  mF112Bounds);
        mF1H3Paint.getTextBounds(averageCalories, 0, averageCalories.length(), mF113Bounds);
        mF1H2Paint.getTextBounds(stepsTitle,      0, stepsTitle.length(),     mF121Bounds);
        mF1H1Paint.getTextBounds(stepsTotal,   0, stepsTotal.length(),  mF122Bounds);
        mF1H3Paint.getTextBounds(averageSteps,    0, averageSteps.length(), mF123Bounds);
        mF1H2Paint.getTextBounds(distanceTitle,   0, distanceTitle.length(),  mF131Bounds);
        mF1H1Paint.getTextBounds(distanceTotal,   0, distanceTotal.length(),  mF132Bounds);
        mF1H3Paint.getTextBounds(averageDistance, 0, averageDistance.length(), mF133Bounds);

        // shift the icons left when an average text is wider than allowed
        float maxWidth = mFitDetail1Spec.getF(FitDetail1Spec.MAX_AVERAGE_W);
        float xOffset =  0f;
        if (mF113Bounds.width() > maxWidth ||
                mF123Bounds.width() > maxWidth ||
                mF133Bounds.width() > maxWidth) {
            xOffset = mOffsetSmall;
        }

        // Save and restore bracket both branches, so the canvas state is balanced whether or not
        // an error is shown.
        canvas.save();

        if (FitManager.getInstance().hasError()) {
            drawFitError(canvas);
        } else {
            // Title
            canvas.drawText(title, (getWidth() - mTitleTextBounds.width()) / 2, mFitDetail1Spec.getF(FitDetail1Spec.TITLE_Y), mH2TextPaint);

            // values are right-aligned to axis2X, icons start at axis1X
            float axis2X = mFitDetail1Spec.getF(FitDetail1Spec.AXIS_2X);
            float axis1X = mFitDetail1Spec.getF(FitDetail1Spec.AXIS_1X);

            // calories
            canvas.drawText(caloriesTitle, (getWidth() - mF111Bounds.width()) / 2, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_1_1Y), mF1H2Paint);
            // Values end at axis2X. For example, with axis2X at 300 and text 80 wide, drawing
            // starts at 220.
            canvas.drawText(caloriesTotal, axis2X  - mF112Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_1_2Y), mF1H1Paint);
            canvas.drawText(averageCalories, axis2X  - mF113Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_1_3Y), mF1H3Paint);
            if (mFitCaloriesBitmap != null) {
                canvas.drawBitmap(mFitCaloriesBitmap, axis1X - xOffset, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_1_ICON_Y) - mFitCaloriesBitmap.getHeight() / 2, mBitmapTintedPaint);
            }

            // steps
            canvas.drawText(stepsTitle, (getWidth() - mF121Bounds.width()) / 2, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_2_1Y), mF1H2Paint);
            canvas.drawText(stepsTotal, axis2X  - mF122Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_2_2Y), mF1H1Paint);
            canvas.drawText(averageSteps, axis2X  - mF123Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_2_3Y), mF1H3Paint);
            if (mFitStepBitmap != null) {
                canvas.drawBitmap(mFitStepBitmap, axis1X - xOffset, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_2_ICON_Y) - mFitStepBitmap.getHeight() / 2, mBitmapTintedPaint);
            }

            // distance
            canvas.drawText(distanceTitle, (getWidth() - mF131Bounds.width()) / 2, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_3_1Y), mF1H2Paint);
            canvas.drawText(distanceTotal, axis2X  - mF132Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_3_2Y), mF1H1Paint);
            canvas.drawText(averageDistance, axis2X  - mF133Bounds.width(), mFitDetail1Spec.getF(FitDetail1Spec.AXIS_3_3Y), mF1H3Paint);
            if (mFitDistanceBitmap != null) {
                canvas.drawBitmap(mFitDistanceBitmap, axis1X - xOffset, mFitDetail1Spec.getF(FitDetail1Spec.AXIS_3_ICON_Y) - mFitDistanceBitmap.getHeight() / 2, mBitmapTintedPaint);
            }

        }

        canvas.restore();
    }

    private void onDrawBattery(Canvas canvas) {
        // The background is drawn first because everything else on this page is painted over it.
        drawBaseBg(canvas);

        // close icon
        if (mCloseBitmap != null) {
            canvas.drawBitmap(mCloseBitmap, mWatchFaceCenter.x - mCloseBitmap.getWidth() / 2, mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_Y)  - mCloseBitmap.getHeight() / 2, mBitmapTintedPaint);
        }

        // battery content
        if (mBatteryPageItem.getCurrent() == 101)
            onDrawBatteryDetail1(canvas);
        else if (mBatteryPageItem.getCurrent() == 102)
            onDrawBatteryDetail2(canvas);

        // fade overlay in background color
        float colorAlpha = mColorAlfaValueAnimator.getAnimationValue();
        // At alpha 0 the overlay would change nothing, so the full-screen fill is skipped.
        if (colorAlpha > 0.0) {
            canvas.drawColor(Util.getColorWithAlpha(getBgColor(), colorAlpha));
        }

        // next, prev and pager
        drawNextPrevAndPager(canvas, mBatteryPageItem);
    }

    private void onDrawAnimation(Canvas canvas, boolean opening) {
        canvas.save();
        // Moving the origin to the face centre lets the circle be drawn at 0,0. The restore below
        // undoes the shift for later drawing.
        canvas.translate(mWatchFaceCenter.x, mWatchFaceCenter.y);

        // Opening and closing read the radius from different AnimationManager calls.
        if (opening)
            canvas.drawCircle(0, 0, AnimationManager.getInstance().getCurrentAnimationValue(), mAnimationCirclePaint);
        else
            canvas.drawCircle(0, 0, AnimationManager.getInstance().getCurrentAnimationValue(true), mAnimationCirclePaint);

        canvas.restore();
    }

    private void onDrawWeather(Canvas canvas) {
        // The background is drawn first because everything else on this page is painted over it.
        drawBaseBg(canvas);

        // contents
        final int wfState = checkWeatherError(mLastWeatherInfo);
        // any state other than this value goes to the permission dialog
        if (wfState != -258561174)
            runPermDialogView(wfState);
        else if (mWeatherPageItem.getCurrent() == 201)
            onDrawWeatherDetail1(canvas);
        else if (mWeatherPageItem.getCurrent() == 202)
            onDrawWeatherDetail2(canvas);
        else if (mWeatherPageItem.getCurrent() == 203)
            onDrawWeatherDetail3(canvas);
        else if (mWeatherPageItem.getCurrent() == 204)
            onDrawWeatherDetail4(canvas);

        // fade overlay in background color
        float colorAlpha = mColorAlfaValueAnimator.getAnimationValue();
        if (colorAlpha > 0.0) {
            canvas.drawColor(Util.getColorWithAlpha(getBgColor(), colorAlpha));
        }

        // next, prev and pager
        drawNextPrevAndPager(canvas, mWeatherPageItem);
    }

/**
 * A watch face that draws the weather detail page and the markers and bars of the forecast graph.
 */
	// bitmaps

	// weather icons

	// bounds rects

	// paint


	// coordinates



	private void onDrawWeatherDetail1(Canvas canvasIn) {
		// weather stuff
		String location = mLastWeatherInfo.getLocationWithoutAccent().toUpperCase();
		CharSequence lastUpdate = TextUtils.ellipsize(mLastWeatherInfo.getLastUpdate(getDateFormat(), is24HourFormat()), mDescTextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
		String todayTemp = mLastWeatherInfo.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

		String sunrise = mLastWeatherInfo.getSunRiseDesc(getDateFormat());
		String sunset = mLastWeatherInfo.getSunSetDesc(getDateFormat());

		String windSpeed = mLastWeatherInfo.getWindDir(mLastWeatherInfo.windDir) + " " + ConverterUtil.speedToKmhMph(mLastWeatherInfo.windSpeed, ConfigManager.getInstance().isSpeedUnitInMetric());

		String high = getLocalizedString(R.string.high_temp);
		String low = getLocalizedString(R.string.low_temp);

		String highValue = mLastWeatherInfo.getTempHigh(ConfigManager.getInstance().isTempUnitInCelsius(), true);
		String lowValue = mLastWeatherInfo.getTempLow(ConfigManager.getInstance().isTempUnitInCelsius(), true);

		// A "-" placeholder stands in for a missing forecast, so the text measuring and drawing
		// below always get a non-null string.
		String day1Name = "-";
		if (mLastWeatherInfo.f71 != null)
			day1Name = mLastWeatherInfo.f71.getNameOfDay(ConfigManager.getInstance().getSelectedLocale());
		String day2Name = "-";
		if (mLastWeatherInfo.f72 != null)
			day2Name = mLastWeatherInfo.f72.getNameOfDay(ConfigManager.getInstance().getSelectedLocale());
		String day1temp = "-";
		if (mLastWeatherInfo.f71 != null)
			day1temp = mLastWeatherInfo.f71.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);
		String day2temp = "-";
		if (mLastWeatherInfo.f72 != null)
			day2temp = mLastWeatherInfo.f72.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

		String todayCondition = mLastWeatherInfo.getTodayIconDesc(getApplicationContext());
		TextUtils.ellipsize(todayCondition, mDescTextPaint, mWeatherD1Spec.getF(WeatherDetail1Spec.DESC_MAX_WIDTH), TextUtils.TruncateAt.END);

		// get text bounds
		String unit = ConfigManager.getInstance().isSpeedUnitInMetric() ? " " + getLocalizedString(R.string.unit_km_h) : " " + getLocalizedString(R.string.unit_mile_h);
		// Bounds are measured before drawing because their widths decide where the AM/PM suffixes,
		// the wind unit and the right-aligned day names go.
		mWeatherValueTextPaint.getTextBounds(sunrise, 0, sunrise.length(), mSunriseTextBounds);
		mWeatherValueTextPaint.getTextBounds(sunset, 0, sunset.length(), mSunsetTextBounds);
		mWeatherValueTextPaint.getTextBounds(windSpeed, 0, windSpeed.length(), mWindSpeedTextBounds);
		mWeatherTempMainTextPaint.getTextBounds(todayTemp, 0, todayTemp.length(), mMainTempTextBounds);
		mWeatherDayNameTextPaint.getTextBounds(day1Name, 0, day1Name.length(), mF1TextBounds);
		mWeatherDayNameTextPaint.getTextBounds(day2Name, 0, day2Name.length(), mF2TextBounds);
		mDescTextPaint.getTextBounds(lastUpdate.toString(), 0, lastUpdate.toString().length(), mLastUpdateTextBounds);

		// Paired with restore at the end, so canvas state changes made while drawing this page do
		// not leak out.
		canvasIn.save();

		// draw title
		drawWeather1Title(canvasIn, location);

		// draw update time
		canvasIn.drawText(lastUpdate.toString(), ((getWidth()) - mLastUpdateTextBounds.width()) / 2, mWeatherD1Spec.getF(WeatherDetail1Spec.LAST_UPDATE_Y) + mLastUpdateTextBounds.height(), mDescTextPaint);
		// draw refresh button
		if (mRefreshBitmap != null) {
			// This x is where the horizontally centred update text ends. The icon is then drawn
			// half its own width further right.
			float mRx = ((getWidth()) - mLastUpdateTextBounds.width()) / 2 + mLastUpdateTextBounds.width();
			float mRy = mWeatherD1Spec.getF(WeatherDetail1Spec.LAST_UPDATE_Y) - getOffsetValue(3);
			canvasIn.drawBitmap(mRefreshBitmap, mRx + mRefreshBitmap.getWidth() / 2, mRy + mRefreshBitmap.getHeight() / 2 - mOffsetSmall + getOffsetValue(1), mBitmapTintedPaint);
		}

		// draw temperature
		float tempOffset = 0;
		// A reading that starts with a minus sign gets its own spec offset. Otherwise the negated
		// offset is subtracted from x below, which adds getOffsetValue(10) to it.
		if (!TextUtils.isEmpty(todayTemp) && todayTemp.startsWith("-")) {
			tempOffset = mWeatherD1Spec.getF(WeatherDetail1Spec.OFFSET_MINUS_VAL);
		} else {
			tempOffset = getOffsetValue(10) * -1;
		}
		canvasIn.drawText(todayTemp, mMainTempCoo.x - tempOffset, mMainTempCoo.y + mMainTempTextBounds.height(), mWeatherTempMainTextPaint);

		// draw large icon
		float iconbot = 0;
		if (mWeatherBigBitmap != null) {
			// Half the icon height. It stays 0 when there is no big icon, so the description is
			// placed from the icon centre instead.
			iconbot = mWeatherBigBitmap.getHeight() / 2;
			canvasIn.drawBitmap(mWeatherBigBitmap, mMainIconCoo.x - (mWeatherBigBitmap.getWidth() / 2), mMainIconCoo.y - iconbot, mBitmapTintedPaint);
		}

		// draw text under large icon
		drawWeatherDesc(canvasIn, todayCondition, mMainIconCoo.y + iconbot + getOffsetValue(4));

		// draw sunrise
		if (mWeatherSunriseBitmap != null)
			canvasIn.drawBitmap(mWeatherSunriseBitmap, mSunriseCooRight.x - mWeatherSunriseBitmap.getWidth(), mSunriseCooRight.y, mBitmapTintedPaint);
		canvasIn.drawText(sunrise, mWatherValuesX, mSunriseCooRight.y - mWeatherValueTextPaint.ascent() + mWeatherValueTextPaint.descent() + mOffset + mOffsetSmall - getOffsetValue(10), mWeatherValueTextPaint);
		// The AM suffix appears only in 12-hour mode, and not when sunrise is empty or starts with
		// "never" in any letter case. It follows the measured sunrise width plus mOffset.
		if (!is24HourFormat() && !TextUtils.isEmpty(sunrise) && !sunrise.toLowerCase().startsWith("never"))
			canvasIn.drawText(getLocalizedString(R.string.time_am), mWatherValuesX + mSunriseTextBounds.width() + mOffset, mSunriseCooRight.y - mWeatherValueTextPaint.ascent() + mWeatherValueTextPaint.descent() + mOffset + mOffsetSmall - getOffsetValue(10), mWeatherSmallTextPaint);

		// draw sunset
		if (mWeatherSunsetBitmap != null)
			canvasIn.drawBitmap(mWeatherSunsetBitmap, mSunsetCooRight.x - mWeatherSunsetBitmap.getWidth(), mSunsetCooRight.y, mBitmapTintedPaint);
		canvasIn.drawText(sunset, mWatherValuesX, mSunsetCooRight.y - mWeatherValueTextPaint.ascent() + mOffset + mOffsetSmall - getOffsetValue(6), mWeatherValueTextPaint);
		// Same rule as the sunrise suffix, but with the PM string and the sunset baseline.
		if (!is24HourFormat() && !TextUtils.isEmpty(sunset) && !sunset.toLowerCase().startsWith("never"))
			canvasIn.drawText(getLocalizedString(R.string.time_pm), mWatherValuesX + mSunsetTextBounds.width() + mOffset, mSunsetCooRight.y - mWeatherValueTextPaint.ascent() + mOffset + mOffsetSmall - getOffsetValue(6), mWeatherSmallTextPaint);

		// draw wind icon
		if (mWeatherWindBitmap != null)
			canvasIn.drawBitmap(mWeatherWindBitmap, mWindCooRight.x - mWeatherWindBitmap.getWidth(), mWindCooRight.y, mBitmapTintedPaint);
		// draw value text under icon
		float windSpeedDescY = mWindCooRight.y - mWeatherValueTextPaint.ascent() - mWeatherValueTextPaint.descent() + mOffset - getOffsetValue(4);
		canvasIn.drawText(windSpeed, mWatherValuesX, windSpeedDescY, mWeatherValueTextPaint);
		// The unit string starts with a space and follows the measured wind text directly, in the
		// smaller paint.
		canvasIn.drawText(unit, mWatherValuesX + mWindSpeedTextBounds.width(), windSpeedDescY, mWeatherSmallTextPaint);

		// draw high low under value
		mWeatherDayNameTextPaint.getTextBounds(high, 0, high.length(), mHighTempTextBounds);
		mWeatherDayNameTextPaint.getTextBounds(low, 0, low.length(), mLowTempTextBounds);
		canvasIn.drawText(high, mHighTempCoo.x - mHighTempTextBounds.width(), mHighTempCoo.y, mWeatherDayNameTextPaint);
		canvasIn.drawText(low, mLowTempCoo.x - mLowTempTextBounds.width(), mLowTempCoo.y, mWeatherDayNameTextPaint);
		// draw value text at right
		canvasIn.drawText(highValue, mWatherValuesX, mHighTempCoo.y, mWeatherValueTextPaint);
		canvasIn.drawText(lowValue, mWatherValuesX, mLowTempCoo.y, mWeatherValueTextPaint);

		// draw forecast
		// draw day 1
		canvasIn.drawText(day1Name, mF1Coo.x - mF1TextBounds.width(), mF1Coo.y, mWeatherDayNameTextPaint);
		// The day name above is right-aligned to end at mF1Coo.x, while the icon is centred on
		// mF1IconCoo.
		if (mWeatherF1Bitmap != null)
			canvasIn.drawBitmap(mWeatherF1Bitmap, mF1IconCoo.x - mWeatherF1Bitmap.getWidth() / 2, mF1IconCoo.y - mWeatherF1Bitmap.getHeight() / 2, mBitmapTintedPaint);
		canvasIn.drawText(day1temp, mF1TempCoo.x, mF1TempCoo.y, mWeatherValueTextPaint);
		// draw day 2
		canvasIn.drawText(day2Name, mF2Coo.x - mF2TextBounds.width(), mF2Coo.y, mWeatherDayNameTextPaint);
		if (mWeatherF2Bitmap != null)
			canvasIn.drawBitmap(mWeatherF2Bitmap, mF2IconCoo.x - mWeatherF2Bitmap.getWidth() / 2, mF2IconCoo.y - mWeatherF2Bitmap.getHeight() / 2, mBitmapTintedPaint);
		canvasIn.drawText(day2temp, mF2TempCoo.x, mF2TempCoo.y, mWeatherValueTextPaint);

		canvasIn.restore();
	}

	/**
	 * Draws one graph marker centred horizontally on x and vertically on the value's height
	 * between minY and maxY.
	 */
	private void addPointToGraph(float x, float percent, Canvas canvas, float maxY, float minY) {
		if (mPagerFullBitmap != null) {
			float availableHeight = (maxY - minY);
			// The y works out to maxY - percent * (maxY - minY), so percent is a fraction where 0
			// sits on maxY and 1 on minY. With minY 20, maxY 120 and percent 0.25 the point is
			// centred at 95. Nothing is drawn while mPagerFullBitmap is null.
			canvas.drawBitmap(mPagerFullBitmap, x - mPagerFullBitmap.getWidth() / 2, availableHeight - percent * 100 * (availableHeight / 100) + minY - mPagerFullBitmap.getHeight() / 2, mBitmapTintedPaint);
		}
	}

	private void addBarToGraph(float x, float percent, Canvas canvas, float maxY, float minY, float bandWidth) {
		float availableHeight = (maxY - minY);
		float calculatedWidth = bandWidth / 2;
		// The bar's top uses the same height rule as addPointToGraph and it always extends down to
		// maxY. It is bandWidth wide and centred on x, so bandWidth 10 at x 50 spans 45 to 55.
		canvas.drawRect(x - calculatedWidth, availableHeight - (percent * 100 * (availableHeight / 100)) + minY, x + calculatedWidth, maxY, mGraphBarPaint);
	}

	/**
	 * Returns 0 when there is no graph item, no data or no entry at position, so a missing value
	 * plots on the maxY baseline.
	 */
	private float getF3PercentValue(int position) {
		if (mf3GraphItem != null && mf3GraphItem.data != null && mf3GraphItem.data.size() > position)
			return mf3GraphItem.data.get(position).floatValue();
		else
			return 0;
	}

    // ------------- weather features spec ------------
    // ------------- paint ------------
    // ------------- graph ------------
    // ------------- bitmap ------------

    // ------------- text size ------------
    // ------------- text bound ------------

    /**
     * Draws the hourly forecast panel: a centred location and title, three horizontal guide lines,
     * and up to seven columns (f31 to f37) at AXIS_1X to AXIS_7X. The columns are drawn only when
     * premium is unlocked. Each column has an hour label, an icon, a graph point and a
     * temperature.
     */
    private void onDrawWeatherDetail2(Canvas canvas) {
        // The location is shown without accents and in upper case, so it is measured and
        // ellipsized in the same form it is drawn.
        final String location = mLastWeatherInfo.getLocationWithoutAccent().toUpperCase();
        final String title = getLocalizedString(R.string.weather_forecast_next_hour_title);
        // Location and title are both cut to mMaxTextWidthLocation with a trailing ellipsis, so a
        // long name cannot run past the panel edges.
        CharSequence ellipsizeLocationText = TextUtils.ellipsize(location, mH1TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
        CharSequence ellipsizeTitleText = TextUtils.ellipsize(title, mH2TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
        // spec
        final float axisXOffset = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_X_OFFSET);
        final float axis0Y = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_0_Y);
        final float axis50Y = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_50_Y);
        final float axis100Y = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_100_Y);
        final float hourTextY = mWeatherD2Spec.getF(WeatherDetail2Spec.HOUR_TEXT_Y);
        final float iconY = mWeatherD2Spec.getF(WeatherDetail2Spec.ICON_Y);
        final float tempY = mWeatherD2Spec.getF(WeatherDetail2Spec.TEMP_Y);
        final float amPmOffsetSize = mWeatherD2Spec.getF(WeatherDetail2Spec.AM_PM_OFFSET_SIZE);
        final float axis1X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_1X);
        final float axis2X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_2X);
        final float axis3X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_3X);
        final float axis4X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_4X);
        final float axis5X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_5X);
        final float axis6X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_6X);
        final float axis7X = mWeatherD2Spec.getF(WeatherDetail2Spec.AXIS_7X);
        // draw location and title
        mH1TextPaint.getTextBounds(ellipsizeLocationText.toString(), 0, ellipsizeLocationText.toString().length(), mLocationTextBounds);
        mH2TextPaint.getTextBounds(ellipsizeTitleText.toString(), 0, ellipsizeTitleText.toString().length(), mTitleTextBounds);
        // The x value uses integer division, so odd remainders round down. Example: a 400 px face
        // and a 151 px text give x = 124. The baseline sits one text height above H1_Y.
        canvas.drawText(ellipsizeLocationText.toString(), (getWidth() - mLocationTextBounds.width()) / 2,
                mWeatherD2Spec.getF(WeatherDetail2Spec.H1_Y) - mLocationTextBounds.height(), mH1TextPaint);
        canvas.drawText(ellipsizeTitleText.toString(), (getWidth() - mTitleTextBounds.width()) / 2,
                mWeatherD2Spec.getF(WeatherDetail2Spec.H2_Y) - mTitleTextBounds.height(), mH2TextPaint);
        // Without premium, none of the guide lines, graph points or forecast columns are drawn.
        // Only the unlock prompt is shown.
        if (ConfigManager.getInstance().isPremiumUnlocked()) {
            // The guide lines for the 0, 50 and 100 rows span the face width minus axisXOffset on
            // each side.
            canvas.drawLine(axisXOffset, axis0Y, getWidth() - axisXOffset, axis0Y, mLinePaint);
            canvas.drawLine(axisXOffset, axis50Y, getWidth() - axisXOffset, axis50Y, mLinePaint);
            canvas.drawLine(axisXOffset, axis100Y, getWidth() - axisXOffset, axis100Y, mLinePaint);


            // Each column is drawn only when its slot is non-null. A missing slot leaves its
            // column empty while the others keep their fixed x positions.
            if (mLastWeatherInfo.f31 != null) {
                final String hour = mLastWeatherInfo.f31.getHourOfDay(is24HourFormat());
                // In 24-hour mode amPm is empty. It is then measured as an empty rect and the
                // drawText call for it draws nothing.
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f31.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f31 != null ?
                        mLastWeatherInfo.f31.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                // These bounds fields are shared by all seven columns. Each block measures its own
                // strings before using the widths, so the values from the previous column are
                // never read.
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis1X - mHourTextBounds.width() / 2;
                float amPmStartX = axis1X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis1X;
                }
                // In 12-hour mode the hour moves left by amPmOffsetSize to make room for the am/pm
                // text. Example: axis 100, hour "10" 20 px wide, mOffsetSmall 4 and amPmOffsetSize
                // 6 put the hour at 80 and the am/pm at 100.
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf31Bitmap != null) {
                    canvas.drawBitmap(mf31Bitmap, axis1X - mf31Bitmap.getWidth() / 2,
                            iconY - mf31Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis1X, getF3PercentValue(0), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis1X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f32 != null) {
                final String hour = mLastWeatherInfo.f32.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f32.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f32 != null ?
                        mLastWeatherInfo.f32.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis2X - mHourTextBounds.width() / 2;
                float amPmStartX = axis2X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis2X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf32Bitmap != null) {
                    canvas.drawBitmap(mf32Bitmap, axis2X - mf32Bitmap.getWidth() / 2,
                            iconY - mf32Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis2X, getF3PercentValue(1), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis2X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f33 != null) {
                final String hour = mLastWeatherInfo.f33.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f33.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f33 != null ?
                        mLastWeatherInfo.f33.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis3X - mHourTextBounds.width() / 2;
                float amPmStartX = axis3X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis3X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf33Bitmap != null) {
                    canvas.drawBitmap(mf33Bitmap, axis3X - mf33Bitmap.getWidth() / 2,
                            iconY - mf33Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis3X, getF3PercentValue(2), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis3X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f34 != null) {
                final String hour = mLastWeatherInfo.f34.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f34.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f34 != null ?
                        mLastWeatherInfo.f34.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis4X - mHourTextBounds.width() / 2;
                float amPmStartX = axis4X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis4X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf34Bitmap != null) {
                    canvas.drawBitmap(mf34Bitmap, axis4X - mf34Bitmap.getWidth() / 2,
                            iconY - mf34Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis4X, getF3PercentValue(3), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis4X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f35 != null) {
                final String hour = mLastWeatherInfo.f35.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f35.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f35 != null ?
                        mLastWeatherInfo.f35.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis5X - mHourTextBounds.width() / 2;
                float amPmStartX = axis5X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis5X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf35Bitmap != null) {
                    canvas.drawBitmap(mf35Bitmap, axis5X - mf35Bitmap.getWidth() / 2,
                            iconY - mf35Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis5X, getF3PercentValue(4), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis5X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f36 != null) {
                final String hour = mLastWeatherInfo.f36.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f36.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f36 != null ?
                        mLastWeatherInfo.f36.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis6X - mHourTextBounds.width() / 2;
                float amPmStartX = axis6X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis6X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf36Bitmap != null) {
                    canvas.drawBitmap(mf36Bitmap, axis6X - mf36Bitmap.getWidth() / 2,
                            iconY - mf36Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis6X, getF3PercentValue(5), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis6X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
            if (mLastWeatherInfo.f37 != null) {
                final String hour = mLastWeatherInfo.f37.getHourOfDay(is24HourFormat());
                final String amPm = !is24HourFormat() ? mLastWeatherInfo.f37.getAmPmOrHour() : "";
                final String temp = mLastWeatherInfo.f37 != null ?
                        mLastWeatherInfo.f37.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true)
                        : "-";
                mHourPaint.getTextBounds(hour, 0, hour.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);
                mAmPmPaint.getTextBounds(amPm, 0, amPm.length(), mAmPmTextBounds);
                // hour
                float hourStartX = axis7X - mHourTextBounds.width() / 2;
                float amPmStartX = axis7X - mOffsetSmall;
                if (hour.length() == 2) {
                    hourStartX = hourStartX - mOffsetSmall;
                    amPmStartX = axis7X;
                }
                canvas.drawText(hour, hourStartX - (is24HourFormat() ? 0 : amPmOffsetSize), hourTextY, mHourPaint);
                canvas.drawText(amPm, amPmStartX, hourTextY, mAmPmPaint);
                //icon
                if (mf37Bitmap != null) {
                    canvas.drawBitmap(mf37Bitmap, axis7X - mf37Bitmap.getWidth() / 2,
                            iconY - mf37Bitmap.getHeight() / 2, mBitmapTintedPaint);
                }
                //temp
                addPointToGraph(axis7X, getF3PercentValue(6), canvas, axis0Y, axis100Y);
                canvas.drawText(temp, axis7X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
        } else {
            drawNeedToUnlockPremium(canvas);
        }
    }

    /**
     * Returns 0 when the item or its data list is null, or when position is at or past the list
     * end, so a short list yields zeros instead of throwing. The guard checks only the upper end,
     * so position must be zero or more.
     */
    private float getF7PercentValue(int position) {
        if (mf7GraphItem == null || mf7GraphItem.data == null || mf7GraphItem.data.size() <= position)
            return 0;
        return mf7GraphItem.data.get(position).floatValue();
    }

    /**
     * Same rule as getF7PercentValue, applied to the steps item: null item, null data or an index
     * past the end gives 0.
     */
    private float getStepsPercentValue(int position) {
        if (mFitStepsGraphItem == null || mFitStepsGraphItem.data == null
                || mFitStepsGraphItem.data.size() <= position)
            return 0;
        return mFitStepsGraphItem.data.get(position).floatValue();
    }

    /**
     * Same rule for the calories item: a missing list or an index past the end gives 0.
     */
    private float getCaloriesPercentValue(int position) {
        if (mFitCaloriesGraphItem == null || mFitCaloriesGraphItem.data == null
                || mFitCaloriesGraphItem.data.size() <= position)
            return 0;
        return mFitCaloriesGraphItem.data.get(position).floatValue();
    }

    /**
     * Same rule for the distance item: a missing list or an index past the end gives 0.
     */
    private float getDistancePercentValue(int position) {
        if (mFitDistanceGraphItem == null || mFitDistanceGraphItem.data == null
                || mFitDistanceGraphItem.data.size() <= position)
            return 0;
        return mFitDistanceGraphItem.data.get(position).floatValue();
    }

    /**
     * Draws the forecast page. mLastWeatherInfo is read with no null check, so it must be set
     * before this runs. The header is drawn on every call, and only the body below it depends on
     * premium status.
     */
    private void onDrawWeatherDetail3(Canvas canvas) {
        // toUpperCase() with no argument uses the device's default locale.
        final String location = mLastWeatherInfo.getLocationWithoutAccent().toUpperCase();
        final String title = getLocalizedString(R.string.weather_forecast_next_days_title);

        // Both header lines are cut with a trailing ellipsis to the same width,
        // mMaxTextWidthLocation, so the title shares the location's width limit.
        final CharSequence ellipsizedLocation = TextUtils.ellipsize(location, mH1TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
        final CharSequence ellipsizedTitle = TextUtils.ellipsize(title, mH2TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);

        // Axis lines are inset by this amount at both edges. For example, a width of 400 and an
        // offset of 30 give a line from 30 to 370.
        final float axisXOffset = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_X_OFFSET);

        final float axis0Y = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_0_Y);
        // The 50 line is only drawn as a guide. addPointToGraph receives just the 0 and 100 axes.
        final float axis50Y = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_50_Y);
        final float axis100Y = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_100_Y);

        final float dayTextY = mWeatherD3Spec.getF(WeatherDetail3Spec.DAY_TEXT_Y);
        final float iconY = mWeatherD3Spec.getF(WeatherDetail3Spec.ICON_Y);
        final float tempY = mWeatherD3Spec.getF(WeatherDetail3Spec.TEMP_Y);

        final float day1X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_1X);
        final float day2X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_2X);
        final float day3X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_3X);
        final float day4X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_4X);
        final float day5X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_5X);
        final float day6X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_6X);
        final float day7X = mWeatherD3Spec.getF(WeatherDetail3Spec.AXIS_7X);

        // Measure location and title
        mH1TextPaint.getTextBounds(ellipsizedLocation.toString(), 0, ellipsizedLocation.toString().length(), mLocationTextBounds);
        // The bounds rects are overwritten here and read just below, so measuring must come before
        // drawing. The x position uses integer maths: a width of 400 and a text width of 121 give
        // (400 - 121) / 2 = 139. The baseline is lifted by the text height, so an H1_Y of 80 and a
        // height of 20 put the baseline at 60.
        mH2TextPaint.getTextBounds(ellipsizedTitle.toString(), 0, ellipsizedTitle.toString().length(), mTitleTextBounds);

        // Center location and title horizontally
        canvas.drawText(ellipsizedLocation.toString(),
                ((getWidth()) - mLocationTextBounds.width()) / 2,
                mWeatherD3Spec.getF(WeatherDetail3Spec.H1_Y) - mLocationTextBounds.height(),
                mH1TextPaint);

        // The title uses the same centering and baseline rule as the location.
        canvas.drawText(ellipsizedTitle.toString(),
                (getWidth() - mTitleTextBounds.width()) / 2,
                mWeatherD3Spec.getF(WeatherDetail3Spec.H2_Y) - mTitleTextBounds.height(),
                mH2TextPaint);

        // Without premium, the axes and all seven day columns are replaced by the unlock prompt.
        if(ConfigManager.getInstance().isPremiumUnlocked()) {
            canvas.drawLine(axisXOffset, axis0Y, getWidth() - axisXOffset, axis0Y, mLinePaint);
            canvas.drawLine(axisXOffset, axis50Y, getWidth() - axisXOffset, axis50Y, mLinePaint);
            canvas.drawLine(axisXOffset, axis100Y, getWidth() - axisXOffset, axis100Y, mLinePaint);

            // A missing day leaves its column empty: no name, icon, graph point or temperature is
            // drawn. The other six days are unaffected.
            if (mLastWeatherInfo.f71 != null) {
                final String day = mLastWeatherInfo.f71.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f71.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                // mHourTextBounds and mTempTextBounds are shared by all seven columns, so each
                // column must measure again before it draws.
                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                // Text is centered on the column x. width() / 2 is an integer division, so a width
                // of 25 shifts the text by 12, not 12.5.
                canvas.drawText(day, day1X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                // A missing icon skips only the icon. The day name, graph point and temperature
                // are still drawn.
                if (mf71Bitmap != null) {
                    canvas.drawBitmap(mf71Bitmap,
                            day1X - mf71Bitmap.getWidth() / 2,
                            iconY - mf71Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                // Percent indices start at 0, so f71 uses 0 and f77 uses 6. The point is drawn
                // after the icon and before the temperature, so the temperature text lies on top
                // of it wherever they overlap.
                addPointToGraph(day1X, getF7PercentValue(0), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day1X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            // The remaining columns repeat the first one. Each pairs its f7n field, mf7nBitmap,
            // dayNX and percent index n - 1. Changing one column without the others breaks that
            // pairing.
            if (mLastWeatherInfo.f72 != null) {
                final String day = mLastWeatherInfo.f72.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f72.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day2X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf72Bitmap != null) {
                    canvas.drawBitmap(mf72Bitmap,
                            day2X - mf72Bitmap.getWidth() / 2,
                            iconY - mf72Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day2X, getF7PercentValue(1), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day2X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            if (mLastWeatherInfo.f73 != null) {
                final String day = mLastWeatherInfo.f73.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f73.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day3X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf73Bitmap != null) {
                    canvas.drawBitmap(mf73Bitmap,
                            day3X - mf73Bitmap.getWidth() / 2,
                            iconY - mf73Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day3X, getF7PercentValue(2), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day3X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            if (mLastWeatherInfo.f74 != null) {
                final String day = mLastWeatherInfo.f74.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f74.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day4X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf74Bitmap != null) {
                    canvas.drawBitmap(mf74Bitmap,
                            day4X - mf74Bitmap.getWidth() / 2,
                            iconY - mf74Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day4X, getF7PercentValue(3), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day4X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            if (mLastWeatherInfo.f75 != null) {
                final String day = mLastWeatherInfo.f75.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f75.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day5X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf75Bitmap != null) {
                    canvas.drawBitmap(mf75Bitmap,
                            day5X - mf75Bitmap.getWidth() / 2,
                            iconY - mf75Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day5X, getF7PercentValue(4), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day5X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            if (mLastWeatherInfo.f76 != null) {
                final String day = mLastWeatherInfo.f76.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f76.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day6X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf76Bitmap != null) {
                    canvas.drawBitmap(mf76Bitmap,
                            day6X - mf76Bitmap.getWidth() / 2,
                            iconY - mf76Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day6X, getF7PercentValue(5), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day6X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }

            if (mLastWeatherInfo.f77 != null) {
                final String day = mLastWeatherInfo.f77.getNameOfDay(false, ConfigManager.getInstance().getSelectedLocale());
                final String temp = mLastWeatherInfo.f77.getTemp(ConfigManager.getInstance().isTempUnitInCelsius(), true);

                mHourPaint.getTextBounds(day, 0, day.length(), mHourTextBounds);
                mTempPaint.getTextBounds(temp, 0, temp.length(), mTempTextBounds);

                canvas.drawText(day, day7X - mHourTextBounds.width() / 2, dayTextY, mHourPaint);

                if (mf77Bitmap != null) {
                    canvas.drawBitmap(mf77Bitmap,
                            day7X - mf77Bitmap.getWidth() / 2,
                            iconY - mf77Bitmap.getHeight() / 2,
                            mBitmapTintedPaint);
                }

                addPointToGraph(day7X, getF7PercentValue(6), canvas, axis0Y, axis100Y);

                canvas.drawText(temp, day7X - mTempTextBounds.width() / 2, tempY, mTempPaint);
            }
        } else {
            // The header above has already been drawn, so only the graph area is replaced.
            drawNeedToUnlockPremium(canvas);
        }
    }

    /**
     * Draws the sun and moon detail page. Rise and set texts come from mLastWeatherInfo, formatted
     * with the current date format, and all positions are read from mWeatherD4Spec.
     */
    private void onDrawWeatherDetail4(Canvas canvas) {
        final String LABEL_SUN_MOON = getLocalizedString(R.string.weather_detail_sun_moon);
        final String LABEL_SUN = getLocalizedString(R.string.sun);
        final String LABEL_MOON = getLocalizedString(R.string.moon);
        final String LABEL_SUNRISE = getLocalizedString(R.string.sunrise);
        final String LABEL_SUNSET = getLocalizedString(R.string.sunset);
        final String LABEL_SUNRISE_DESC = mLastWeatherInfo.getSunRiseDesc(getDateFormat());
        final String LABEL_SUNSET_DESC = mLastWeatherInfo.getSunSetDesc(getDateFormat());
        final String LABEL_NOON = getLocalizedString(R.string.noon_alt);
        final String LABEL_MOONRISE = getLocalizedString(R.string.moonrise);
        final String LABEL_MOONSET = getLocalizedString(R.string.moonset);
        final String LABEL_MOON_PHASE = getLocalizedString(R.string.moon_phase);
        final String LABEL_SUN_ON_SKY = getLocalizedString(R.string.actual_position);
        final String LABEL_SUN_ON_SKY2 = getLocalizedString(R.string.actual_position_on_sky);
        final String LABEL_MOONSET_DESC = mLastWeatherInfo.getMoonSetDesc(getDateFormat());
        final String LABEL_MOONRISE_DESC = mLastWeatherInfo.getMoonRiseDesc(getDateFormat());

        float maxLen = mWeatherD4Spec.getF(WeatherDetail4Spec.MAX_KEY_LENGTH);
        // Headings are cut to mMaxTextWidthLocation and key labels to MAX_KEY_LENGTH, so a long
        // translation ends in an ellipsis instead of running into the value column.
        CharSequence SUN_ellipsized = TextUtils.ellipsize(LABEL_SUN, mH1TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
        CharSequence SUN_MOON_ellipsized = TextUtils.ellipsize(LABEL_SUN_MOON, mH2TextPaint, mMaxTextWidthLocation, TextUtils.TruncateAt.END);
        CharSequence SUNRISE_ellipsized = TextUtils.ellipsize(LABEL_SUNRISE, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence SUNSET_ellipsized = TextUtils.ellipsize(LABEL_SUNSET, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence SUN_ON_SKY_ellipsized = TextUtils.ellipsize(LABEL_SUN_ON_SKY2, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence NOON_ellipsized = TextUtils.ellipsize(LABEL_NOON, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence MOONRISE_ellipsized = TextUtils.ellipsize(LABEL_MOONRISE, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence MOONSET_ellipsized = TextUtils.ellipsize(LABEL_MOONSET, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);
        CharSequence MOONNIGHT_ellipsized = TextUtils.ellipsize(LABEL_MOON_PHASE, mWKeyTextPaint, maxLen, TextUtils.TruncateAt.END);

        mWeatherD4Spec.getF(WeatherDetail4Spec.AXIS_X_OFFSET);
        mWeatherD4Spec.getF(WeatherDetail4Spec.AXIS_0_Y);
        final float SUN_C = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_1_X);
        final float SUN_V = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_2_X);
        mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_3_X);
        final float SUN_ON_SKY = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_ON_SKY_X);
        final float SUN_NOT_ON_SKY = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_NOT_ON_SKY_X);
        final float SUN_NOT_ON_SKY2 = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_NOT_ON_SKY2_X);
        final float SUN_1 = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_1_Y);
        final float SUN_2 = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_2_Y);
        final float SUN_3 = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_3_Y);
        final float SUN_4 = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_4_Y);
        final float SUN_NOT_ON_SKY_VERTICAL_DELTA = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_NOT_ON_SKY_Y);
        final float MOON_C = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_1_X);
        final float MOON_V = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_2_X);
        final float MOON_1 = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_1_Y);
        final float MOON_2 = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_2_Y);
        final float MOON_3 = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_3_Y);
        final float MOON_4 = mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_4_Y);

        // All bounds are measured before any drawing, because the centered titles and the AM/PM
        // offsets depend on them. The Rect fields are overwritten on every call.
        mH1TextPaint.getTextBounds(LABEL_MOON, 0, LABEL_MOON.length(), mTitle2TextBounds);
        mH1TextPaint.getTextBounds(SUN_ellipsized.toString(), 0, (SUN_ellipsized.toString()).length(), mLocationTextBounds);
        mH2TextPaint.getTextBounds(SUN_MOON_ellipsized.toString(), 0, (SUN_MOON_ellipsized.toString()).length(), mTitleTextBounds);
        mW4ValuePaint.getTextBounds(LABEL_SUNRISE_DESC, 0, LABEL_SUNRISE_DESC.length(), mSunriseTextBounds);
        mW4ValuePaint.getTextBounds(LABEL_SUNSET_DESC, 0, LABEL_SUNSET_DESC.length(), mSunsetTextBounds);
        mW4ValuePaint.getTextBounds(LABEL_MOONRISE_DESC, 0, LABEL_MOONRISE_DESC.length(), mMoonriseTextBounds);
        mW4ValuePaint.getTextBounds(LABEL_MOONSET_DESC, 0, LABEL_MOONSET_DESC.length(), mMoonsetTextBounds);

        //sun-moon
        canvas.drawText(SUN_MOON_ellipsized.toString(), (getWidth() - mTitleTextBounds.width()) / 2,
                mWeatherD4Spec.getF(WeatherDetail4Spec.H2_Y) - mTitleTextBounds.height(), mH2TextPaint);
        // Without premium, only the sun-moon heading and the unlock prompt are drawn.
        if (ConfigManager.getInstance().isPremiumUnlocked()) {
            //sun
            canvas.drawText(SUN_ellipsized.toString(), (getWidth() - mLocationTextBounds.width()) / 2,
                    mWeatherD4Spec.getF(WeatherDetail4Spec.H1_Y) - mLocationTextBounds.height(), mH1TextPaint);
            canvas.drawText(SUNRISE_ellipsized.toString(), SUN_C, SUN_1, mW4KeyPaint);
            canvas.drawText(LABEL_SUNRISE_DESC, SUN_V, SUN_1, mW4ValuePaint);

            // The AM suffix is drawn only on 12-hour clocks. It is skipped when the sunrise text
            // is empty or starts with "never" in any letter case. Sunrise always gets AM and
            // sunset always gets PM.
            if (!is24HourFormat() &&
                    !TextUtils.isEmpty(LABEL_SUNRISE_DESC) && !LABEL_SUNRISE_DESC.toLowerCase().startsWith("never")) {
                // The suffix starts right after the measured width of the sunrise value plus
                // mOffsetSmall. That width was measured with mW4ValuePaint, which must stay the
                // paint the value is drawn with, or the suffix will overlap or drift.
                canvas.drawText(getLocalizedString(R.string.time_am), SUN_V + mSunriseTextBounds.width() + mOffsetSmall, SUN_1, mDescTextPaint);
            }

            canvas.drawText(SUNSET_ellipsized.toString(), SUN_C, SUN_2, mW4KeyPaint);
            canvas.drawText(LABEL_SUNSET_DESC, SUN_V, SUN_2, mW4ValuePaint);
            if (!is24HourFormat() &&
                    !TextUtils.isEmpty(LABEL_SUNSET_DESC) && !LABEL_SUNSET_DESC.toLowerCase().startsWith("never")) {
                canvas.drawText(getLocalizedString(R.string.time_pm), SUN_V + mSunsetTextBounds.width() + mOffsetSmall, SUN_2, mDescTextPaint);
            }

            canvas.drawText(SUN_ON_SKY_ellipsized.toString(), SUN_C, SUN_3, mW4KeyPaint);
            canvas.drawText(mLastWeatherInfo.getDayLength(), SUN_V, SUN_3, mW4ValuePaint);

            canvas.drawText(NOON_ellipsized.toString(), SUN_C, SUN_4, mW4KeyPaint);
            canvas.drawText(mLastWeatherInfo.getSunNoonAlt(), SUN_V, SUN_4, mW4ValuePaint);
            // When the sun never rises or sets, the position labels, the path and the "not on sky"
            // text are all left out.
            if (!mLastWeatherInfo.getSunNeverRiseOrSet()) {
                canvas.drawText(LABEL_SUN_ON_SKY, SUN_ON_SKY, SUN_1, mW4KeyCenteredPaint);
                canvas.drawText(LABEL_SUN_ON_SKY2, SUN_ON_SKY, SUN_2, mW4KeyCenteredPaint);

                float pathX = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_PATH_CENTER_X) -
                        mSunPathBitmap.getWidth() / 2;
                float pathY = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_PATH_CENTER_Y) -
                        mSunPathBitmap.getHeight() / 2;
                // This is the bottom edge of the path bitmap, which is centered on
                // SUN_PATH_CENTER_X/Y. The bitmap's half width and half height are integer-divided
                // before being subtracted.
                float pathYMax = pathY + mSunPathBitmap.getHeight();

                // During night or evening, two text lines replace the path and the sun icon.
                if (!isNightOrEvening()) {
                    if (mSunPathBitmap != null) {
                        // The sun bitmaps use the tinted paint. The moon phase bitmap below uses
                        // mBitmapPaint.
                        canvas.drawBitmap(mSunPathBitmap, pathX, pathY, mBitmapTintedPaint);
                    }
                    if (mSunPathIconBitmap != null) {
                        mW4SunCoo = mWeatherD4Spec.getScreenCooForSun( mLastWeatherInfo.getActualPositionFor(true) );
                        float z = mSunPathIconBitmap.getWidth() / 2;
                        canvas.drawBitmap(mSunPathIconBitmap,
                                pathX + mW4SunCoo.x - z,
                                pathYMax - mW4SunCoo.y - z,
                                mBitmapTintedPaint);
                    }
                } else {
                    canvas.drawText(getLocalizedString(R.string.sun_not_on_sky1), SUN_NOT_ON_SKY, SUN_3, mW4KeyPaint);
                    canvas.drawText(getLocalizedString(R.string.sun_not_on_sky2), SUN_NOT_ON_SKY2, SUN_NOT_ON_SKY_VERTICAL_DELTA, mW4KeyPaint);
                }
            }
            canvas.drawText(LABEL_MOON, (getWidth() - mTitle2TextBounds.width()) / 2,
                    mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_TITLE_Y) - mTitle2TextBounds.height(), mH1TextPaint);

            canvas.drawText(MOONRISE_ellipsized.toString(), MOON_C, MOON_1, mW4KeyPaint);
            canvas.drawText(LABEL_MOONRISE_DESC, MOON_V, MOON_1, mW4ValuePaint);
            if (!is24HourFormat() &&
                    !TextUtils.isEmpty(LABEL_MOONRISE_DESC) && !LABEL_MOONRISE_DESC.toLowerCase().startsWith("never")) {
                // A moon time can fall in either half of the day, so its suffix comes from the
                // moonrise calendar rather than a fixed string.
                String ampm = mLastWeatherInfo.getAmPmForDate(mLastWeatherInfo.getMoonriseCalendar());
                canvas.drawText(ampm, MOON_V + mMoonriseTextBounds.width() + mOffsetSmall, MOON_1, mDescTextPaint);
            }
            canvas.drawText(MOONSET_ellipsized.toString(), MOON_C, MOON_2, mW4KeyPaint);
            canvas.drawText(LABEL_MOONSET_DESC, MOON_V, MOON_2, mW4ValuePaint);
            if (!is24HourFormat() && !TextUtils.isEmpty(LABEL_MOONSET_DESC) && !LABEL_MOONSET_DESC.toLowerCase().startsWith("never")) {
                String ampm = mLastWeatherInfo.getAmPmForDate(mLastWeatherInfo.getMoonsetCalendar());
                canvas.drawText(ampm, MOON_V + mMoonsetTextBounds.width() + mOffsetSmall, MOON_2, mDescTextPaint);
            }
            canvas.drawText(SUN_ON_SKY_ellipsized.toString(), MOON_C, MOON_3, mW4KeyPaint);
            canvas.drawText(mLastWeatherInfo.getNightLength(), MOON_V, MOON_3, mW4ValuePaint);
            canvas.drawText(MOONNIGHT_ellipsized.toString(), MOON_C, MOON_4, mW4KeyPaint);
            canvas.drawText(mLastWeatherInfo.getMoonPhaseDescription(mLastWeatherInfo.moonPhaseId, getApplicationContext()),
                    MOON_V, MOON_4, mW4ValuePaint);
            // The moon phase image is centered on MOON_CENTER_X/Y. It is drawn only once a bitmap
            // exists.
            if (mMoonPhaseBitmap != null) {
                canvas.drawBitmap(mMoonPhaseBitmap,
                        mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_CENTER_X) - mMoonPhaseBitmap.getWidth() / 2,
                        mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_CENTER_Y) -mMoonPhaseBitmap.getHeight() /2,
                        mBitmapPaint);
            }
        } else {
            drawNeedToUnlockPremium(canvas);
        }
    }

    private boolean isOLEDGrayScale() {
        return ConfigManager.getInstance().isOLEDGraysScaleBgEnabled();
    }

/**
 * Digital-time watch face drawn over the base features face: time, seconds, AM/PM, date, timezone
 * label, complication placeholders, indicators, shortcuts and hands. Each has separate toggles for
 * interactive and non-interactive modes. Later draws cover earlier ones, so the order in
 * onDrawNormal sets the stacking.
 */
    /**
     * Has no default, unlike the time texts, so it must be set before the first frame that shows
     * the date.
     */
    //*********** section for chin icons: bitmaps





    /**
     * Draws one frame. The stacking order is background, animation, text, placeholders,
     * indicators, shortcuts, seconds and AM/PM, hands, peek card, dimming, then icons.
     */
    @Override
    protected void onDrawNormal(Canvas canvas) {
        super.onDrawNormal(canvas);
        // Indicator size 2 selects the large placeholder bitmaps and the outward and upward
        // offsets below.
        boolean isLargeIndicatorSize = ConfigManager.getInstance().getIndicatorSize() == 2;
        boolean isMidIndicatorEnabled = ConfigManager.getInstance().showHands();
        boolean isSecondHandEnabled = ConfigManager.getInstance().showSecondHand();
        // True whenever the face is not interactive; every ambient-side choice below keys off it.
        boolean isInMove = !isCurrentWatchModeInterActive();
        onDrawPixelBurnInProtection(canvas);
        if (isCurrentWatchModeInterActive()) {
            drawBaseBg(canvas);
            if (mMarkersBitmap != null && ConfigManager.getInstance().getMarkerStyle() != 6) {
                // Integer division centres the bitmap, and an odd difference rounds down, e.g.
                // (400 - 301) / 2 = 49. Marker style 6 draws no markers in interactive mode.
                canvas.drawBitmap(mMarkersBitmap, (getWidth() - mMarkersBitmap.getWidth()) / 2, (getHeight() - mMarkersBitmap.getHeight()) / 2, mBitmapTintedMarkersPaint);
            }
            if (mNumbersIndicatorBitmap != null) {
                canvas.drawBitmap(mNumbersIndicatorBitmap, (getWidth() - mNumbersIndicatorBitmap.getWidth()) / 2,
                        (getHeight() - mNumbersIndicatorBitmap.getHeight()) / 2, mBitmapTintedNumbersPaint);
            }
        } else {
            // The base background is drawn and then painted over with mBgAmbientColor. Ambient
            // markers and numbers follow their own toggles, not the marker style. Any other
            // non-interactive mode gets plain black with no markers.
            if (isCurrentWatchModeAmbient() || isOLEDGrayScale()) {
                //we must draw base bg only on Ambient mode
                drawBaseBg(canvas);
                canvas.drawColor(mBgAmbientColor);
                if (mMarkersAmbientBitmap != null && ConfigManager.getInstance().showMarkersInAmbient()) {
                    canvas.drawBitmap(mMarkersAmbientBitmap, (getWidth() - mMarkersAmbientBitmap.getWidth()) / 2,
                            (getHeight() - mMarkersAmbientBitmap.getHeight()) / 2, mBitmapTintedPaint);
                }
                if (mNumbersIndicatorAmbientBitmap != null && ConfigManager.getInstance().showNumbersInAmbient()) {
                    canvas.drawBitmap(mNumbersIndicatorAmbientBitmap, (getWidth() - mNumbersIndicatorAmbientBitmap.getWidth()) / 2,
                            (getHeight() - mNumbersIndicatorAmbientBitmap.getHeight()) / 2, mBitmapTintedPaint);
                }
            } else if (!isOLEDGrayScale()) {
                //if it is not really Ambient mode - just paint black color
                canvas.drawColor(Color.BLACK);
            }
        }
        // Animated objects go over the background and under all text and icons.
        if (isCurrentWatchModeInterActive()) {
            onAnimateObjects(canvas);
        }
        // Other sizes keep FONT_NORMAL_OFFSET and no top offset. Sizes 2 and 3 take x as the
        // horizontal shift for seconds and AM/PM, and y as the downward shift for time and date.
        // The interactive setting applies when interactive, the ambient one otherwise.
        float baseOffset = mNormalSpec.getF("FONT_NORMAL_OFFSET");
        float topOffset = 0;
        if (!isInMove) {
            if (ConfigManager.getInstance().getTimeTextSize() == 2) {
                baseOffset = mNormalSpec.getP("FONT_BIGGER_OFFSET").x;
                topOffset = mNormalSpec.getP("FONT_BIGGER_OFFSET").y;
            } else if (ConfigManager.getInstance().getTimeTextSize() == 3) {
                baseOffset = mNormalSpec.getP("FONT_BIGGEST_OFFSET").x;
                topOffset = mNormalSpec.getP("FONT_BIGGEST_OFFSET").y;
            }
        } else {
            if (ConfigManager.getInstance().getTimeTextSizeAmbient() == 2) {
                baseOffset = mNormalSpec.getP("FONT_BIGGER_OFFSET").x;
                topOffset = mNormalSpec.getP("FONT_BIGGER_OFFSET").y;
            } else if (ConfigManager.getInstance().getTimeTextSizeAmbient() == 3) {
                baseOffset = mNormalSpec.getP("FONT_BIGGEST_OFFSET").x;
                topOffset = mNormalSpec.getP("FONT_BIGGEST_OFFSET").y;
            }
        }
        String offsetNorm;
        String offsetDay;
        if (!isInMove) {
            offsetNorm =
                    ConfigManager.getInstance().getTimePosition() == 1 ? "BASE_TEXT_Y_TOP" : "BASE_TEXT_Y_CENTER";
            offsetDay =
                    ConfigManager.getInstance().getTimePosition() == 1 ? "DAY_Y_TOP" : "DAY_Y_CENTER";
        } else {
            offsetNorm =
                    ConfigManager.getInstance().getTimePositionAmbient() == 1 ? "BASE_TEXT_Y_TOP" : "BASE_TEXT_Y_CENTER";
            offsetDay =
                    ConfigManager.getInstance().getTimePositionAmbient() == 1 ? "DAY_Y_TOP" : "DAY_Y_CENTER";
        }
        // Scales the gap between the date and the timezone label by the time text size of the
        // current mode: 1.0 by default, 1.8 for size 2, 2.2 for size 3. With a 10 px spec gap,
        // size 3 puts the label 22 px below the date.
        float timezone_multiplier = 1.0f;
        if (ConfigManager.getInstance().getTimeTextSize() == 3 && isCurrentWatchModeInterActive()
                || ConfigManager.getInstance().getTimeTextSizeAmbient() == 3 && isInMove) {
            timezone_multiplier = 2.2f;
        } else if (ConfigManager.getInstance().getTimeTextSize() == 2 && isCurrentWatchModeInterActive()
                || ConfigManager.getInstance().getTimeTextSizeAmbient() == 2 && isInMove) {
            timezone_multiplier = 1.8f;
        }
        // Positive lifts time and date, negative lowers them. Only the first branch needs large
        // indicators, centred time, size 3 and the date. Size 2, or size 1 with the date, gives
        // the negated spec value, with mOffset added when indicators are large. Any other
        // combination leaves 0.
        float moveOffsetY = 0;
        if (isCurrentWatchModeInterActive()) {
            if (ConfigManager.getInstance().getIndicatorSize() == 2
                    && ConfigManager.getInstance().getTimePosition() == 2
                    && ConfigManager.getInstance().getTimeTextSize() == 3
                    && ConfigManager.getInstance().showDate()) {
                moveOffsetY = mNormalSpec.getF("OFFSET_LARGE_EXTRA_LARGE_CENTER");
            } else if (ConfigManager.getInstance().getTimeTextSize() == 2
                    || (ConfigManager.getInstance().getTimeTextSize() == 1 && ConfigManager.getInstance().showDate())) {
                moveOffsetY = -1 * mNormalSpec.getF("OFFSET_LARGE_LARGE_CENTER");
                if (ConfigManager.getInstance().getIndicatorSize() == 2) {
                    moveOffsetY += mOffset;
                }
            }
        } else {
            if (ConfigManager.getInstance().getIndicatorSize() == 2
                    && ConfigManager.getInstance().getTimePositionAmbient() == 2
                    && ConfigManager.getInstance().getTimeTextSizeAmbient() == 3
                    && ConfigManager.getInstance().showDateAmbient()) {
                moveOffsetY = mNormalSpec.getF("OFFSET_LARGE_EXTRA_LARGE_CENTER");
            } else if (ConfigManager.getInstance().getTimeTextSizeAmbient() == 2
                    || (ConfigManager.getInstance().getTimeTextSizeAmbient() == 1 && ConfigManager.getInstance().showDateAmbient())) {
                moveOffsetY = -1 * mNormalSpec.getF("OFFSET_LARGE_LARGE_CENTER");
                if (ConfigManager.getInstance().getIndicatorSize() == 2) {
                    moveOffsetY += mOffset;
                }
            }
        }
        // moveOffsetY is subtracted, so a positive value raises the time. E.g. spec 200, topOffset
        // 10 and moveOffsetY -15 give 225.
        float timeTextY = (mNormalSpec.getF(offsetNorm) + topOffset) - moveOffsetY;
        //draw big hours and minutes
        mTimeTextPaint.getTextBounds(mTimeText, 0, mTimeText.length(), mTimeBounds);
        // The time is centred on HOUR_TEXT_X by subtracting half this width. mTimeBounds is also
        // used below to place AM/PM.
        float timeTextWidth = mTimeBounds.width();
        boolean showTime = ConfigManager.getInstance().showDigitalClock();
        boolean showAmbientTime = ConfigManager.getInstance().showDigitalClockAmbient();
        mNormalSpec.getF("DAY_X");
        float hourTextX = mNormalSpec.getF("HOUR_TEXT_X");
        // Bigger time text moves the date twice as far as the time. With topOffset 10 the time
        // drops 10 and the date drops 20, while moveOffsetY shifts both by the same amount.
        float dayTextY = mNormalSpec.getF(offsetDay) + topOffset * 2 - moveOffsetY;
        boolean isNormalize = false;
        // In the special mode without OLED grayscale, the time is drawn as a white outline here
        // and then filled black below. The outline paint keeps the style it was last given.
        if (isCurrentWatchModeSpecial() && !isOLEDGrayScale() && showAmbientTime) {
            isNormalize = true;
            mTimeTextOutlinePaint.setColor(Color.WHITE);
            canvas.drawText(mTimeText, hourTextX - timeTextWidth / 2, timeTextY, mTimeTextOutlinePaint);
        }
        if ((showTime && isCurrentWatchModeInterActive()) || (isInMove && showAmbientTime)) {
            // Interactive only: a black stroke of mStrokeSize goes under the fill. The plain
            // ambient case gets no outline.
            if (!isNormalize && !isInMove) {
                mTimeTextOutlinePaint.setStyle(Paint.Style.STROKE);
                mTimeTextOutlinePaint.setStrokeWidth(mStrokeSize);
                mTimeTextOutlinePaint.setColor(Color.BLACK);
                canvas.drawText(mTimeText, hourTextX - timeTextWidth / 2, timeTextY, mTimeTextOutlinePaint);
            } else if (isNormalize) {
                // Nothing in this method sets this colour back.
                mTimeTextPaint.setColor(Color.BLACK);
            }
            canvas.drawText(mTimeText, hourTextX - timeTextWidth / 2, timeTextY, mTimeTextPaint);
        }

        //draw date
        if ((ConfigManager.getInstance().showDate() && isCurrentWatchModeInterActive()) || (isInMove && ConfigManager.getInstance().showDateAmbient())) {
            // Measured each frame to centre the date on the face centre; the same paint is then
            // restyled below.
            mDateTextPaint.getTextBounds(mDateText.toUpperCase(), 0, mDateText.length(), mDateBounds);
            // Interactive: black stroke, then white fill. Normalized: white stroke, then black
            // fill. Other non-interactive modes draw one pass with whatever style and colour the
            // paint last had.
            if (!isInMove) {
                //draw a black outline behind the date if it is not ambient mode
                mDateTextPaint.setStyle(Paint.Style.STROKE);
                mDateTextPaint.setStrokeWidth(mNormalSpec.getF("DATE_STROKE_WIDTH"));
                mDateTextPaint.setColor(Color.BLACK);
                canvas.drawText(mDateText.toUpperCase(), mWatchFaceCenter.x - mDateBounds.width() / 2, dayTextY, mDateTextPaint);
                mDateTextPaint.setStyle(Paint.Style.FILL);
                mDateTextPaint.setColor(Color.WHITE);
            } else if (isNormalize) {
                mDateTextPaint.setStyle(Paint.Style.STROKE);
                mDateTextPaint.setStrokeWidth(mNormalSpec.getF("DATE_STROKE_WIDTH"));
                mDateTextPaint.setColor(Color.WHITE);
                canvas.drawText(mDateText.toUpperCase(), mWatchFaceCenter.x - mDateBounds.width() / 2, dayTextY, mDateTextPaint);
                mDateTextPaint.setStyle(Paint.Style.FILL);
                mDateTextPaint.setColor(Color.BLACK);
            }
            canvas.drawText(mDateText.toUpperCase(), mWatchFaceCenter.x - mDateBounds.width() / 2, dayTextY, mDateTextPaint);

        }

        // && binds tighter than ||, so this reads (label set && showTime && interactive) ||
        // (isInMove && showAmbientTime). In the non-interactive modes the block runs even with no
        // label, which is why the label is checked again below.
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getTimezoneLabel()) && showTime
                && isCurrentWatchModeInterActive() || (isInMove && showAmbientTime)) {
            if ((ConfigManager.getInstance().showDate() && isCurrentWatchModeInterActive()) || (isInMove && ConfigManager.getInstance().showDateAmbient())) {
                // The label sits below the date only when the date is shown; otherwise it takes
                // the date's line.
                dayTextY += mNormalSpec.getF("TIMEZONE_LABEL_OFFSET_Y") * timezone_multiplier;
            }
            String tzName = ConfigManager.getInstance().getTimezoneLabel();
            // Needed because the outer test can pass with an empty label; see the grouping above.
            if (!TextUtils.isEmpty(tzName)) {
                mDateTextPaint.getTextBounds(tzName.toUpperCase(), 0, tzName.length(), mDateBounds);
                if (!isInMove) {
                    //draw a black outline behind the label if it is not ambient mode
                    mDateTextPaint.setStyle(Paint.Style.STROKE);
                    mDateTextPaint.setStrokeWidth(mNormalSpec.getF("DATE_STROKE_WIDTH"));
                    mDateTextPaint.setColor(Color.BLACK);
                    canvas.drawText(tzName.toUpperCase(), mWatchFaceCenter.x - mDateBounds.width() / 2, dayTextY, mDateTextPaint);
                }
                // The label always ends with a white fill, whatever the mode; only the interactive
                // pass adds the black outline.
                mDateTextPaint.setStyle(Paint.Style.FILL);
                mDateTextPaint.setColor(Color.WHITE);
                canvas.drawText(tzName.toUpperCase(), mWatchFaceCenter.x - mDateBounds.width() / 2, dayTextY, mDateTextPaint);
            }
        }

        //draw placeholders for complications
        if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {
            // Subtracted for the left slot and added for the right, so large items spread outward;
            // the mid slot has no x shift.
            float largeOffset = getLargeOffsetX(isLargeIndicatorSize);
            // Non-zero only on round screens with large indicators. The mid lift LARGE_OFFSET_Y
            // applies only on square screens, so the two never add up.
            float largeYOffset = getWatchShape() == WatchShape.CIRCLE && isLargeIndicatorSize ?
                    mNormalSpec.getF("LARGE_OFFSET_2_Y") : 0f;
            //left complication
            PointF plCoord = mNormalSpec.getP("PLACEHOLDER_ICON1_CENTER");
            //Mid complication
            PointF pmCoord = mIsMoto360 ?
                    mNormalSpec.getP("PLACEHOLDER_ICON2_360_CENTER") :
                    mNormalSpec.getP("PLACEHOLDER_ICON2_CENTER");
            //Right complication
            PointF prCoord = mNormalSpec.getP("PLACEHOLDER_ICON3_CENTER");
            // The placeholder is hidden only when the flag is set and the left item exists and is
            // a complications provider. The mid slot uses the bottom flag.
            boolean isLeftComplicationShown = mLeftComplicationEmpty && LauncherManager.getInstance().getIndicatorLeft() != null && LauncherManager.getInstance().getIndicatorLeft().isComplicationsProvider();
            if ((ConfigManager.getInstance().showLeftIndicator() && isCurrentWatchModeInterActive()) || (isInMove && ConfigManager.getInstance().showIndicatorLeftAmbient())) {
                if (!isLeftComplicationShown) {
                    if (isLargeIndicatorSize) {
                        if (mBigPlaceHolderLargeBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderLargeBitmap, plCoord.x - mBigPlaceHolderLargeBitmap.getWidth() / 2 - largeOffset, plCoord.y - mBigPlaceHolderLargeBitmap.getHeight() / 2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    } else {
                        if (mBigPlaceHolderBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderBitmap, plCoord.x - mBigPlaceHolderBitmap.getWidth() / 2 - largeOffset, plCoord.y - mBigPlaceHolderBitmap.getHeight() / 2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    }
                }
            }
            //draw mid complication
            boolean isMidComplicationShown = mBottomComplicationEmpty && LauncherManager.getInstance().getIndicatorMid() != null && LauncherManager.getInstance().getIndicatorMid().isComplicationsProvider();
            if ((ConfigManager.getInstance().showMidIndicator() && isCurrentWatchModeInterActive()) || (isInMove && ConfigManager.getInstance().showMidIndicatorAmbient())) {
                if (!isMidComplicationShown) {
                    float largeOffset2 = getWatchShape() == WatchShape.SQUARE && isLargeIndicatorSize ? mNormalSpec.getF("LARGE_OFFSET_Y") : 0f;
                    if (isLargeIndicatorSize) {
                        if (mBigPlaceHolderLargeBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderLargeBitmap, pmCoord.x - mBigPlaceHolderLargeBitmap.getWidth() / 2, pmCoord.y - mBigPlaceHolderLargeBitmap.getHeight() / 2 - largeOffset2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    } else {
                        if (mBigPlaceHolderBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderBitmap, pmCoord.x - mBigPlaceHolderBitmap.getWidth() / 2, pmCoord.y - mBigPlaceHolderBitmap.getHeight() / 2 - largeOffset2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    }
                }
            }
            //draw right complication
            boolean isRightComplicationShown = mRightComplicationEmpty && LauncherManager.getInstance().getIndicatorRight() != null && LauncherManager.getInstance().getIndicatorRight().isComplicationsProvider();
            if ((ConfigManager.getInstance().showRightIndicator() && isCurrentWatchModeInterActive()) || (isInMove && ConfigManager.getInstance().showIndicatorRightAmbient())) {
                if (!isRightComplicationShown) {
                    if (isLargeIndicatorSize) {
                        if (mBigPlaceHolderLargeBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderLargeBitmap, prCoord.x - mBigPlaceHolderLargeBitmap.getWidth() / 2 + largeOffset, prCoord.y - mBigPlaceHolderLargeBitmap.getHeight() / 2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    } else {
                        if (mBigPlaceHolderBitmap != null) {
                            canvas.drawBitmap(mBigPlaceHolderBitmap, prCoord.x - mBigPlaceHolderBitmap.getWidth() / 2 + largeOffset, prCoord.y - mBigPlaceHolderBitmap.getHeight() / 2 - largeYOffset, mTransparentBitmapPaint);
                        }
                    }
                }
            }
        }


        //draw indicators and chin icons
        if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {
            float largeOffset = getLargeOffsetX(isLargeIndicatorSize);
            float largeYOffset = getWatchShape() == WatchShape.CIRCLE && isLargeIndicatorSize ?
                    mNormalSpec.getF("LARGE_OFFSET_2_Y") : 0f;
            //left complication
            PointF plCoord = getWatchShape() == WatchShape.CIRCLE ?
                    mNormalSpec.getP("PLACEHOLDER_ICON1_CENTER") :
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X1"), mNormalSpec.getF("PLACEHOLDER_ICON_SQ_Y"));
            //Mid complication
            PointF pmCoord = getWatchShape() == WatchShape.CIRCLE ? (mIsMoto360 ?
                    mNormalSpec.getP("PLACEHOLDER_ICON2_360_CENTER") :
                    mNormalSpec.getP("PLACEHOLDER_ICON2_CENTER")) :
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X2"), mNormalSpec.getF("PLACEHOLDER_ICON2_SQ_Y"));
            //Right complication
            PointF prCoord = getWatchShape() == WatchShape.CIRCLE ?
                    mNormalSpec.getP("PLACEHOLDER_ICON3_CENTER") :
                    new PointF(mNormalSpec.getF("PLACEHOLDER_ICON_SQ_X3"), mNormalSpec.getF("PLACEHOLDER_ICON_SQ_Y"));

            //draw Left

            if ((ConfigManager.getInstance().showLeftIndicator() && isCurrentWatchModeInterActive())
                    || (!isCurrentWatchModeInterActive() && ConfigManager.getInstance().showIndicatorLeftAmbient())) {
                PointF coordinates = new PointF();
                coordinates.x = plCoord.x - largeOffset;
                coordinates.y = plCoord.y - largeYOffset;
                // The last argument is the slot index: 0 left, 1 mid, 2 right.
                handleDrawIndicator(canvas, isLargeIndicatorSize, coordinates, LauncherManager.getInstance().getIndicatorLeft(), 0);
            }
            //draw Mid
            if ((ConfigManager.getInstance().showMidIndicator() && isCurrentWatchModeInterActive())
                    || (!isCurrentWatchModeInterActive() && ConfigManager.getInstance().showMidIndicatorAmbient())) {
                PointF coordinates = new PointF();
                float largeYOffset2 = (getWatchShape() == WatchShape.SQUARE && isLargeIndicatorSize) ? mNormalSpec.getF("LARGE_OFFSET_Y") : 0f;
                coordinates.x = pmCoord.x;
                coordinates.y = pmCoord.y - largeYOffset2 - largeYOffset;
                handleDrawIndicator(canvas, isLargeIndicatorSize, coordinates, LauncherManager.getInstance().getIndicatorMid(), 1);
            }
            //draw Right
            if ((ConfigManager.getInstance().showRightIndicator() && isCurrentWatchModeInterActive())
                    || (isInMove && ConfigManager.getInstance().showIndicatorRightAmbient())) {
                PointF coordinates = new PointF();
                coordinates.x = prCoord.x + largeOffset;
                coordinates.y = prCoord.y - largeYOffset;
                handleDrawIndicator(canvas, isLargeIndicatorSize, coordinates, LauncherManager.getInstance().getIndicatorRight(), 2);
            }
            if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {

                //draw shortcuts
                boolean isLargeShortcutsSize = ConfigManager.getInstance().getShortcutSize() == 2;
                float homeMarginY = mNormalSpec.getF("ICON_HOME_Y");
                float secondRowY = mNormalSpec.getF("ICON_SECOND_ROW_Y");
                float iSize = isLargeShortcutsSize ? mNormalSpec.getF("ICON_HOME_LARGE_SIZE") : mNormalSpec.getF("ICON_HOME_SIZE");
                // The left shortcut moves by -homeOffset and the right by +homeOffset; the centred
                // home icon does not move.
                float homeOffset = getLargeOffsetX(isLargeShortcutsSize);
                LauncherItem leftShortcut = LauncherManager.getInstance().getShortcut1();
                LauncherItem rightShortcut = LauncherManager.getInstance().getShortcut2();
                if (((isInMove && ConfigManager.getInstance().showTopShortcutsAmbient()) ||
                        (isCurrentWatchModeInterActive() && ConfigManager.getInstance().showTopShortcuts()))) {
                    // A shortcut and its placeholder are drawn only when the item returns a
                    // bitmap. The placeholder goes first so the tinted icon covers it.
                    Bitmap iconLeft = leftShortcut != null ? leftShortcut.getBitmap(iSize, false, getApplicationContext()) : null;
                    if (iconLeft != null) {
                        float musicOffsetX = mNormalSpec.getF("ICON_MUSIC_X");
                        if (isLargeShortcutsSize) {
                            if (mSmallPlaceHolderLargeBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderLargeBitmap, musicOffsetX - mSmallPlaceHolderLargeBitmap.getWidth() / 2 - homeOffset, secondRowY - mSmallPlaceHolderLargeBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        } else {
                            if (mSmallPlaceHolderBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderBitmap, musicOffsetX - mSmallPlaceHolderBitmap.getWidth() / 2 - homeOffset, secondRowY - mSmallPlaceHolderBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        }
                        canvas.drawBitmap(iconLeft, musicOffsetX - iconLeft.getWidth() / 2 - homeOffset, secondRowY - iconLeft.getHeight() / 2, mBitmapTintedPaint);
                    }
                }
                // Grouped as (ambient or OLED grayscale, with the ambient menu icon on) or
                // interactive. In the special mode without OLED grayscale the home icon is never
                // drawn. Both home bitmaps must be loaded even though only one is drawn.
                boolean isShowHome = (isCurrentWatchModeAmbient() || isOLEDGrayScale()) && ConfigManager.getInstance().showMenuIconAmbient() || isCurrentWatchModeInterActive();

                if (isShowHome && mHomeBitmap != null && mHomeLargeBitmap != null) {
                    if (isLargeShortcutsSize) {
                        if (mSmallPlaceHolderLargeBitmap != null) {
                            canvas.drawBitmap(mSmallPlaceHolderLargeBitmap, mWatchFaceCenter.x - mSmallPlaceHolderLargeBitmap.getWidth() / 2, homeMarginY - mSmallPlaceHolderLargeBitmap.getHeight() / 2, mTransparentBitmapPaint);
                        }
                    } else {
                        if (mSmallPlaceHolderBitmap != null) {
                            canvas.drawBitmap(mSmallPlaceHolderBitmap, mWatchFaceCenter.x - mSmallPlaceHolderBitmap.getWidth() / 2, homeMarginY - mSmallPlaceHolderBitmap.getHeight() / 2, mTransparentBitmapPaint);
                        }
                    }
                    if (isLargeShortcutsSize) {
                        canvas.drawBitmap(mHomeLargeBitmap, mWatchFaceCenter.x - mHomeLargeBitmap.getWidth() / 2, homeMarginY - mHomeLargeBitmap.getHeight() / 2, mBitmapTintedPaint);
                    } else {
                        canvas.drawBitmap(mHomeBitmap, mWatchFaceCenter.x - mHomeBitmap.getWidth() / 2, homeMarginY - mHomeBitmap.getHeight() / 2, mBitmapTintedPaint);
                    }
                }

                if (((isInMove && ConfigManager.getInstance().showTopShortcutsAmbient()) ||
                        (isCurrentWatchModeInterActive() && ConfigManager.getInstance().showTopShortcuts()))) {
                    Bitmap iconRight = rightShortcut != null ? rightShortcut.getBitmap(iSize, false, getApplicationContext()) : null;
                    if (iconRight != null) {
                        float settingsOffsetX = mNormalSpec.getF("ICON_SETTINGS_X");
                        if (isLargeShortcutsSize) {
                            if (mSmallPlaceHolderLargeBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderLargeBitmap, settingsOffsetX - mSmallPlaceHolderLargeBitmap.getWidth() / 2 + homeOffset, secondRowY - mSmallPlaceHolderLargeBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        } else {
                            if (mSmallPlaceHolderBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderBitmap, settingsOffsetX - mSmallPlaceHolderBitmap.getWidth() / 2 + homeOffset, secondRowY - mSmallPlaceHolderBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        }
                        canvas.drawBitmap(iconRight, settingsOffsetX - iconRight.getWidth() / 2 + homeOffset, secondRowY - iconRight.getHeight() / 2, mBitmapTintedPaint);
                    }
                }

                // Both QA bitmaps must be loaded for either QA icon to appear.
                if (mQaBitmap != null && mQaLargeBitmap != null) {

                    if ((isInMove && ConfigManager.getInstance().showQaLeftIconAmbient()) ||
                            (isCurrentWatchModeInterActive() && ConfigManager.getInstance().isQaLeftEnabled())) {
                        PointF qCoord = mNormalSpec.getP("QA_LEFT_ICON_COO");
                        if (isLargeShortcutsSize) {
                            if (mSmallPlaceHolderLargeBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderLargeBitmap, qCoord.x - mSmallPlaceHolderLargeBitmap.getWidth() / 2, qCoord.y - mSmallPlaceHolderLargeBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        } else {
                            if (mSmallPlaceHolderBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderBitmap, qCoord.x - mSmallPlaceHolderBitmap.getWidth() / 2, qCoord.y - mSmallPlaceHolderBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        }

                        if (isLargeShortcutsSize) {
                            canvas.drawBitmap(mQaLargeBitmap, qCoord.x - mQaLargeBitmap.getWidth() / 2, qCoord.y - mQaLargeBitmap.getHeight() / 2, mBitmapTintedPaint);
                        } else {
                            canvas.drawBitmap(mQaBitmap, qCoord.x - mQaBitmap.getWidth() / 2, qCoord.y - mQaBitmap.getHeight() / 2, mBitmapTintedPaint);
                        }
                    }

                    if ((isInMove && ConfigManager.getInstance().showQaRightIconAmbient()) ||
                            (isCurrentWatchModeInterActive() && ConfigManager.getInstance().isQaRightEnabled())) {
                        PointF qCoord = mNormalSpec.getP("QA_RIGHT_ICON_COO");
                        if (isLargeShortcutsSize) {
                            if (mSmallPlaceHolderLargeBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderLargeBitmap, qCoord.x - mSmallPlaceHolderLargeBitmap.getWidth() / 2, qCoord.y - mSmallPlaceHolderLargeBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        } else {
                            if (mSmallPlaceHolderBitmap != null) {
                                canvas.drawBitmap(mSmallPlaceHolderBitmap, qCoord.x - mSmallPlaceHolderBitmap.getWidth() / 2, qCoord.y - mSmallPlaceHolderBitmap.getHeight() / 2, mTransparentBitmapPaint);
                            }
                        }
                        if (isLargeShortcutsSize) {
                            canvas.drawBitmap(mQaLargeBitmap, qCoord.x - mQaLargeBitmap.getWidth() / 2, qCoord.y - mQaLargeBitmap.getHeight() / 2, mBitmapTintedPaint);
                        } else {
                            canvas.drawBitmap(mQaBitmap, qCoord.x - mQaBitmap.getWidth() / 2, qCoord.y - mQaBitmap.getHeight() / 2, mBitmapTintedPaint);
                        }
                    }
                }
            }
        }

        //draw seconds in interactive mode and AM/PM in 12-hour format
        float secPos = mNormalSpec.getF("SEC_TEXT_X");
        float secOffset = 0;
        // In 12-hour format, a time of four characters or fewer pulls seconds and AM/PM left by
        // mOffsetSec, e.g. "9:05" against "12:05". Empty time text leaves them in place.
        if (!(is24HourFormat()) && !TextUtils.isEmpty(mTimeText) && mTimeText.length() <= 4) {
            secOffset = mOffsetSec;
        }
        // Seconds appear only in interactive mode, on the same baseline as the time: black stroke,
        // then white fill.
        if (isCurrentWatchModeInterActive() && showTime) {
            mSecondPaint.setStyle(Paint.Style.STROKE);
            mSecondPaint.setStrokeWidth(mNormalSpec.getF("AMPM_STROKE_WIDTH"));
            mSecondPaint.setColor(Color.BLACK);
            canvas.drawText(mSecondText, secPos - secOffset + baseOffset, timeTextY, mSecondPaint);
            mSecondPaint.setStyle(Paint.Style.FILL);
            mSecondPaint.setColor(Color.WHITE);
            canvas.drawText(mSecondText, secPos - secOffset + baseOffset, timeTextY, mSecondPaint);
        }
        if (!(is24HourFormat()) && ((showTime && isCurrentWatchModeInterActive()) || (isInMove && showAmbientTime))) {
            if (!isInMove) {
                mSecondPaint.setStyle(Paint.Style.STROKE);
                mSecondPaint.setStrokeWidth(mNormalSpec.getF("AMPM_STROKE_WIDTH"));
                mSecondPaint.setColor(Color.BLACK);
                // mTimeBounds.top and ascent() are both negative, so this puts the AM/PM ascent
                // line level with the top of the time digits, then raises it by mOffsetMedium.
                // E.g. baseline 200, top -60, ascent -20: 200 - 60 + 20 = 160, minus
                // mOffsetMedium. It relies on mTimeBounds having been measured for this frame
                // above.
                canvas.drawText(mAmPmText, secPos - secOffset + baseOffset, timeTextY + mTimeBounds.top - mSecondPaint.ascent() - mOffsetMedium, mSecondPaint);
            }
            mSecondPaint.setStyle(Paint.Style.FILL);
            mSecondPaint.setColor(Color.WHITE);
            canvas.drawText(mAmPmText, secPos - secOffset + baseOffset, timeTextY + mTimeBounds.top - mSecondPaint.ascent() - mOffsetMedium, mSecondPaint);
        }

        // The centre circle is drawn only when a hand was drawn this frame, and after the hands so
        // it covers the pivot.
        boolean anyHandDrawn = false;
        if ((isMidIndicatorEnabled && isCurrentWatchModeInterActive())
                || (isInMove && ConfigManager.getInstance().showHandsAmbient())) {
            drawHourHand(canvas);
            drawMinuteHand(canvas);
            anyHandDrawn = true;
        }
        if (isCurrentWatchModeInterActive() && isSecondHandEnabled) {
            drawSecondHand(canvas);
            anyHandDrawn = true;
        }
        if (anyHandDrawn) {
            // Alpha runs from 0 to 255; outside interactive mode the circles are fully opaque.
            int opacity = isCurrentWatchModeInterActive() ? ConfigManager.getInstance().getHandTransparencyLevel() : 255;
            mMidCirclePaint.setAlpha(opacity);
            mMidCircleFillPaint.setAlpha(opacity);
            canvas.drawCircle(mWatchFaceCenter.x, mWatchFaceCenter.y, mNormalSpec.getF("MID_CIRCLE_RADIUS"), mMidCirclePaint);
            // The small filled circle is skipped in the special mode unless OLED grayscale is on.
            if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {
                canvas.drawCircle(mWatchFaceCenter.x, mWatchFaceCenter.y, mNormalSpec.getF("MID_CIRCLE_RADIUS_SMALL"), mMidCircleFillPaint);
            }
        }

        // notifications in ambient mode drawing - start
        if ((isCurrentWatchModeAmbient() || isCurrentWatchModeSpecial()) && mPeekCardBounds != null && ConfigManager.getInstance().isShowPeekCardInAmbient()
                && !ConfigManager.getInstance().isPeekCardTranslucentAmbient()) {
            if (isCurrentWatchModeSpecial()) {
                if (isOLEDGrayScale()) {
                    mPeekCardPaint.setColor(Color.DKGRAY);
                } else {
                    mPeekCardPaint.setColor(Color.DKGRAY);
                }
            } else {
                mPeekCardPaint.setColor(Color.DKGRAY);
            }

            canvas.drawRect(mPeekCardBounds, mPeekCardPaint);
        }

        // Dims the non-interactive frame with translucent black over everything drawn so far, peek
        // card included; level 11 draws no overlay. Night mode uses its own level only when
        // brightness decrease is on; otherwise the normal ambient level applies.
        if (isInMove) {
            if (isInNightMode() && ConfigManager.getInstance().getNightModeDecreaseBrightness()) {
                if (ConfigManager.getInstance().getBrightnessLevelNightModeAmbient() != 11) {
                    canvas.drawColor(ConfigManager.getInstance().getBrightnessColorAlfaForColor(Color.BLACK, ConfigManager.getInstance().getBrightnessLevelNightModeAmbient()));
                }
            } else if (ConfigManager.getInstance().getBrightnessLevelAmbient() != 11) {
                canvas.drawColor(ConfigManager.getInstance().getBrightnessColorAlfaForColor(Color.BLACK, ConfigManager.getInstance().getBrightnessLevelAmbient()));
            }
        }
        if (isInNightMode() && isCurrentWatchModeInterActive() && mNightModeBitmap != null) {
            // The night icon appears only in interactive mode. Its centre sits
            // NIGHT_MODE_ICON_MARGIN in from the right edge, vertically centred.
            canvas.drawBitmap(mNightModeBitmap, getWidth() - mNormalSpec.getF("NIGHT_MODE_ICON_MARGIN") - mNightModeBitmap.getWidth() / 2, mWatchFaceCenter.y - mNightModeBitmap.getHeight() / 2, mBitmapTintedPaint);
        }


        if (isCurrentWatchModeInterActive()) {
            onDrawAutoLockIcon(canvas, mAutoLockIconCoo);
        }
        // Drawn last in every mode, so the dimming overlay does not cover it.
        onDrawNotificationIndicator(canvas);
    }

    private void drawBrightnessInteractiveOverlay(Canvas canvas) {
        // No overlay is drawn in ambient mode, when the app controls brightness, or at brightness
        // level 4.
        if (isCurrentWatchModeInterActive()
                && !ConfigManager.getInstance().isBrightnessControlViaApp() && ConfigManager.getInstance().getBrightness() != 4) {
            int alphaColor = ConfigManager.getInstance().getBrightnessColorAlfaForInteractiveColor(Color.BLACK, ConfigManager.getInstance().getBrightness());
            canvas.drawColor(alphaColor);
        }
    }

    private void onAnimateLightning(Canvas canvas) {
        boolean animationEnabled = ConfigManager.getInstance().isAnimationEnabled();
        // Lightning appears only in the part of the pause animator's run where its course is
        // REVERSE_ANIM_FROM_START and its value is above 0.5.
        boolean show = canShowThunder() && animationEnabled && mPauseValueAnimator.getReverseAnimCourse() == ItemAnimator.REVERSE_ANIM_FROM_START && mPauseValueAnimator.getAnimationValue() > 0.5f;
        if (!show) {
            return;
        }
        float lightningY = mNormalSpec.getF("LIGHTNING_Y");
        // The course of the change animator picks the left or right bitmap, so the two frames
        // alternate as it reverses; shower and snow use the same switch.
        if (mChangeImagesValueAnimator.getReverseAnimCourse() == ItemAnimator.REVERSE_ANIM_FROM_START) {
            if (mLightningLBitmap != null)
                canvas.drawBitmap(mLightningLBitmap, (getWidth() - mLightningLBitmap.getWidth()) / 2 - 0, lightningY, mBitmapPaint);
        } else {
            if (mLightningRBitmap != null)
                canvas.drawBitmap(mLightningRBitmap, (getWidth() - mLightningRBitmap.getWidth()) / 2 + 0, lightningY, mBitmapPaint);
        }
    }

    private void onAnimateSunAndMoon(Canvas canvas) {
        boolean show = canMoonOrSun();
        if (!show) {
            return;
        }
        boolean animationEnabled = ConfigManager.getInstance().isAnimationEnabled();
        // The same key sets the y position for both sun and moon; with 120 and a 40 pixel icon, y
        // is 40 and the centre is at 60.
        float iconsY = mNormalSpec.getF("ICON_MOON_Y");
        if (isNightOrEvening()) {
            if (mMoonBitmap != null)
                canvas.drawBitmap(mMoonBitmap, (((animationEnabled ? mSunMoonIconValueAnimator.getAnimationValue() : mSunMoonIconValueAnimator.getMax()) - mMoonBitmap.getWidth()) / 2), (iconsY - mMoonBitmap.getHeight()) / 2, mBitmapPaint);
        } else {
            if (mSunBitmap != null)
                canvas.drawBitmap(mSunBitmap, (((animationEnabled ? mSunMoonIconValueAnimator.getAnimationValue() : mSunMoonIconValueAnimator.getMax()) - mSunBitmap.getWidth()) / 2), (iconsY - mSunBitmap.getHeight()) / 2, mBitmapPaint);
        }
    }

    private void onAnimateObjects(Canvas canvas) {
        boolean animationEnabled = ConfigManager.getInstance().isAnimationEnabled();
        if (canShowFog() && mFogBitmap != null) {
            canvas.drawBitmap(mFogBitmap, (((animationEnabled ? mFogValueAnimator.getAnimationValue() : mWatchFaceCenter.x) - mFogBitmap.getWidth()) / 2), (getHeight() - mFogBitmap.getHeight()) / 2, mBitmapPaint);
        }
        // Rain, snow and raindrops are drawn only when animation is enabled, while fog and clouds
        // fall back to a still position.
        if (canShowRain() && animationEnabled) {
            if (mChangeImagesValueAnimator.getReverseAnimCourse() == ItemAnimator.REVERSE_ANIM_FROM_START) {
                if (mShower1Bitmap != null)
                    canvas.drawBitmap(mShower1Bitmap, (getWidth() - mShower1Bitmap.getWidth()) / 2, (getHeight() - mShower1Bitmap.getHeight()) / 2, mBitmapPaint);
            } else {
                if (mShower2Bitmap != null)
                    canvas.drawBitmap(mShower2Bitmap, (getWidth() - mShower2Bitmap.getWidth()) / 2, (getHeight() - mShower2Bitmap.getHeight()) / 2, mBitmapPaint);
            }
        }
        if (canShowSnow() && animationEnabled) {
            if (mChangeImagesValueAnimator.getReverseAnimCourse() == ItemAnimator.REVERSE_ANIM_FROM_START) {
                if (mSnow1Bitmap != null)
                    canvas.drawBitmap(mSnow1Bitmap, (getWidth() - mSnow1Bitmap.getWidth()) / 2, (getHeight() - mSnow1Bitmap.getHeight()) / 2, mBitmapPaint);
            } else {
                if (mSnow2Bitmap != null)
                    canvas.drawBitmap(mSnow2Bitmap, (getWidth() - mSnow2Bitmap.getWidth()) / 2, (getHeight() - mSnow2Bitmap.getHeight()) / 2, mBitmapPaint);
            }
        }
        if (canShowRainDrop() && animationEnabled) {
            if (mRainDrop1Bitmap != null)
                canvas.drawBitmap(mRainDrop1Bitmap, mRainDrop1YValueAnimator.getSecondScreenValue(), mRainDrop1YValueAnimator.getAnimationValue(), mBitmapPaint);
            if (mRainDrop2Bitmap != null)
                canvas.drawBitmap(mRainDrop2Bitmap, mRainDrop2YValueAnimator.getSecondScreenValue(), mRainDrop2YValueAnimator.getAnimationValue(), mBitmapPaint);
            if (mRainDrop3Bitmap != null)
                canvas.drawBitmap(mRainDrop3Bitmap, mRainDrop3YValueAnimator.getSecondScreenValue(), mRainDrop3YValueAnimator.getAnimationValue(), mBitmapPaint);
        }
        if (canShowCloud1() && mCloud1Bitmap != null) {
            // With animation off the cloud is centred on the face; integer division makes a 101
            // pixel cloud start 50 pixels left of centre.
            canvas.drawBitmap(mCloud1Bitmap, animationEnabled ? mCloud1ValueAnimator.getAnimationValue() : mWatchFaceCenter.x - mCloud1Bitmap.getWidth() / 2, mCloud1Y, mBitmapPaint);
        }
        if (canShowCloud2() && mCloud2Bitmap != null) {
            canvas.drawBitmap(mCloud2Bitmap, animationEnabled ? mCloud2ValueAnimator.getAnimationValue() : mWatchFaceCenter.x - mCloud2Bitmap.getWidth() / 2, mCloud2Y, mBitmapPaint);
        }
    }

    /**
     * An empty icon name shows this cloud, as does any code not listed, so unknown codes get
     * clouds.
     */
    private boolean canShowCloud1() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return true;
        }
        switch (iconName) {
            case "01":
                return false;
            case "10":
                return false;
            case "13":
                return false;
            case "09":
                return false;
            case "11":
                return false;
            case "50":
                return false;
            default:
                return true;
        }
    }

    /**
     * Unlike the first cloud, this one is also hidden for "02" and "04" but stays visible for
     * "11".
     */
    private boolean canShowCloud2() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return true;
        }
        switch (iconName) {
            case "01":
                return false;
            case "02":
                return false;
            case "04":
                return false;
            case "10":
                return false;
            case "13":
                return false;
            case "09":
                return false;
            case "50":
                return false;
            default:
                return true;
        }
    }

    /**
     * An empty icon name returns false here, unlike the cloud checks, so no sun or moon is shown
     * without weather data.
     */
    private boolean canMoonOrSun() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "01":
                return true;
            case "02":
                return true;
            default:
                return false;
        }
    }

    private boolean canShowThunder() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "11":
                return true;
            default:
                return false;
        }
    }

    private boolean canShowFog() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "50":
                return true;
            default:
                return false;
        }
    }

    private boolean canShowSnow() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "13":
                return true;
            default:
                return false;
        }
    }

    private boolean canShowRainDrop() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "10":
                return true;
            default:
                return false;
        }
    }

    private boolean canShowRain() {
        String iconName = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        if (TextUtils.isEmpty(iconName)) {
            return false;
        }
        switch (iconName) {
            case "09":
                return true;
            default:
                return false;
        }
    }

    /**
     * Layer order matters: background, weather icons, marker, ring, shadow, then the overlay last,
     * which covers everything drawn before it.
     */
    @Override
    protected void drawBaseBg(Canvas canvas) {
        super.drawBaseBg(canvas);
        // Lightning and the sun or moon are drawn only while interactive and the draw mode is 0,
        // so ambient frames never show them.
        boolean activeMode = AnimationManager.getInstance().getCurrentDrawMode() == 0;
        boolean showOuterRing = ConfigManager.getInstance().showOuterRing();
        // This condition is the exact negation of the one guarding the accent ring below, so a
        // black ambient background also means no ring.
        if (ConfigManager.getInstance().isDarkBgInAmbient() && !isCurrentWatchModeInterActive()) {
            canvas.drawColor(Color.BLACK);
        } else {
            if (mCurrentBackgroundBitmap != null) {
                canvas.drawBitmap(mCurrentBackgroundBitmap, (getWidth() - mCurrentBackgroundBitmap.getWidth()) / 2, (getHeight() - mCurrentBackgroundBitmap.getHeight()) / 2, mBitmapPaint);
            }
        }
        if (isCurrentWatchModeInterActive() && activeMode) {
            onAnimateLightning(canvas);
            onAnimateSunAndMoon(canvas);
        }
        if (mMarkerBitmap != null && ConfigManager.getInstance().showMapMarker()) {
            // The marker's bottom edge sits MARKER_Y_OFFSET above the face centre.
            canvas.drawBitmap(mMarkerBitmap, (getWidth() - mMarkerBitmap.getWidth()) / 2, mWatchFaceCenter.y - mNormalSpec.getF("MARKER_Y_OFFSET") - mMarkerBitmap.getHeight(), mBitmapPaint);
        }
        if (!ConfigManager.getInstance().isDarkBgInAmbient() || isCurrentWatchModeInterActive()) {
            if (showOuterRing) {
                mCircleOutlinePaint.setColor(mAccentColor);
                // Only round faces get the circle; every other shape gets a rectangle outline
                // along the full bounds.
                if (getWatchShape() == WatchShape.CIRCLE) {
                    canvas.drawCircle(mWatchFaceCenter.x, mWatchFaceCenter.y, mNormalSpec.getF("ACCENT_CIRCLE_SIZE"), mCircleOutlinePaint);
                } else {
                    canvas.drawRect(0, 0, getWidth(), getHeight(), mCircleOutlinePaint);
                }
            }
        }
        // The shadow follows only the ring setting, so it is still drawn in ambient mode when the
        // background is black.
        if (mShadowBitmap != null && showOuterRing)
            canvas.drawBitmap(mShadowBitmap, (getWidth() - mShadowBitmap.getWidth()) / 2, (getHeight() - mShadowBitmap.getHeight()) / 2, mBitmapPaint);
        // Exactly one branch runs: at night or evening, or when the overlay bitmap is missing, the
        // light overlay colour fills the whole canvas instead.
        if (mOverlayBitmap != null && !isNightOrEvening())
            canvas.drawBitmap(mOverlayBitmap, (getWidth() - mOverlayBitmap.getWidth()) / 2, (getHeight() - mOverlayBitmap.getHeight()) / 2, mBitmapPaint);
        else {
            canvas.drawColor(mNormalSpec.getColor("COLOR_BG_LIGHT_OVERLAY"));
        }
    }

    private float getLargeOffsetX(boolean isLargeIndicator) {
        // A non-large indicator always gets no offset; square faces read the _SQ keys.
        if (getWatchShape() == WatchShape.SQUARE) {
            return isLargeIndicator ? mNormalSpec.getF("LARGE_OFFSET_X_SQ") : 0.0f;
        }
        return isLargeIndicator ? mNormalSpec.getF("LARGE_OFFSET_X") : 0.0f;
    }

    private float getLargeOffsetY(boolean isLargeIndicator) {
        if (getWatchShape() == WatchShape.SQUARE) {
            return isLargeIndicator ? mNormalSpec.getF("LARGE_OFFSET_Y_SQ") : 0.0f;
        }
        return isLargeIndicator ? mNormalSpec.getF("LARGE_OFFSET_Y") : 0.0f;
    }

    /**
     * The first match decides: complication provider, then battery or fit sub-type, then a weather
     * tap action, then the item's own icon.
     */
    private void handleDrawIndicator(Canvas canvas, boolean isLeft, PointF offset, LauncherItem item, int complicationId) {
        if (item == null)
            return;
        boolean handledByOrd = false;
        if (item.isComplicationsProvider()) {
            // A false result from the complication drawer lets the item fall through to the later
            // checks.
            handledByOrd = drawExternalComplication(canvas, offset, complicationId);
        } else if (item.isSubType() && !TextUtils.isEmpty(item.getSubTypeGroup())) {
            // Sub-type groups other than these two are left to the weather and icon fallbacks.
            switch (item.getSubTypeGroup()) {
                case "VIEW_MY_BATTERY":
                    drawBatteryIndicator(canvas, offset, item);
                    handledByOrd = true;
                    break;
                case "VIEW_MY_FIT":
                    drawFitIndicator(canvas, offset, item);
                    handledByOrd = true;
                    break;
            }
        }
        // The tap action is compared without regard to case.
        if (!handledByOrd && !TextUtils.isEmpty(item.getTapAction()) && item.getTapAction().equalsIgnoreCase("VIEW_MY_WEATHER")) {
            drawWeatherIndicator(canvas, isLeft, offset);
            handledByOrd = true;
        }
        if (!handledByOrd) {
            // indicator size 2 selects the large icon
            boolean largeBottomIndicator = ConfigManager.getInstance().getIndicatorSize() == 2;
            float iconSize = largeBottomIndicator ? mNormalSpec.getF("ICON_INDICATOR_LARGE_SIZE") : mNormalSpec.getF("ICON_INDICATOR_SIZE");
            Bitmap bitmap = null;
            if (isCurrentWatchModeInterActive())
                bitmap = item.getBitmap(iconSize, false, getApplicationContext());
            else
                bitmap = item.getAmbientBitmap(iconSize, false, getApplicationContext());
            if (bitmap != null)
                canvas.drawBitmap(bitmap, offset.x - (bitmap.getWidth() / 2), offset.y - (bitmap.getHeight() / 2), mBitmapPaint);
        }
    }

    /**
     * Returns null for null or inactive data and for any type other than no data or not
     * configured; otherwise one array entry per line of the message.
     */
    private String[] getComplicationErrorText(ComplicationData complicationData) {
        long now = System.currentTimeMillis();
        if (complicationData != null && complicationData.isActive(now)) {
            if (complicationData.getType() == ComplicationData.TYPE_NO_DATA) {
                return getLocalizedString(R.string.complication_no_data).split("\n");
            } else if (complicationData.getType() == ComplicationData.TYPE_NOT_CONFIGURED) {
                return getLocalizedString(R.string.complication_not_configured).split("\n");
            }
        }
        return null;
    }

/**
 * Real Weather Reborn Watch Face implementation.
 */
    /**
     * Cached bitmaps for the slot with id 0. It provides per-mode variants of the icon.
     */

    /**
     * Cached bitmaps for the slot with id 2.
     */

    /**
     * Cached bitmaps for the slot with id 1.
     */

    /**
     * Stroke and color are set on every use, first for the off ring and then for the on arc.
     */


    /**
     * Latest data for each complication, keyed by the ids in COMPLICATION_IDS.
     */

    /**
     * 绘制外部的小部件
     *
     * @param canvas    画布
     * @param center    中心坐标
     * @param viewId    小部件ID
     * @return 未找到对应数据、数据未激活或类型不支持时返回 false
     */
    private boolean drawExternalComplication(Canvas canvas, PointF center, int viewId) {
        // The placeholder paint is shared and resized while measuring. Every path that changes its
        // size puts this value back before returning, so the next slot starts from the default.
        float tmpDefaultFontSize = mIndicatorPlaceholderTextPaint.getTextSize();

        boolean isBigIconSize = ConfigManager.getInstance().getIndicatorSize() == 2;
        float iconSize = isBigIconSize ?
                mNormalSpec.getF("ICON_INDICATOR_LARGE_SIZE") : mNormalSpec.getF("ICON_INDICATOR_SIZE");
        float iconSizeSmall = isBigIconSize ?
                mNormalSpec.getF("ICON_INDICATOR_LARGE_SIZE_SMALL") : mNormalSpec.getF("ICON_INDICATOR_SIZE_SMALL");

        // Only the entry equal to viewId is handled, and the loop breaks after it. An id that is
        // not listed, or a type or state not handled below, ends in false.
        for (int i = 0; i < ComplicationConfigActivity.COMPLICATION_IDS.length; i++) {

            if (ComplicationConfigActivity.COMPLICATION_IDS[i] != viewId) {
                continue;
            }

            ComplicationBitmapItem complicationBitmapItem = null;

            // Ids 0, 1 and 2 map to the left, bottom and right slots. Any other id leaves the item
            // null.
            switch (viewId) {
                case 0:
                    complicationBitmapItem = mLeftComplicationBitmapItem;
                    break;
                case 1:
                    complicationBitmapItem = mBottomComplicationBitmapItem;
                    break;
                case 2:
                    complicationBitmapItem = mRightComplicationBitmapItem;
                    break;
                default:
                    break;
            }

            // SparseArray.get returns null when no data has been stored for this id.
            ComplicationData complicationData1 = mActiveComplicationDataSparseArray.get(ComplicationConfigActivity.COMPLICATION_IDS[i]);

            long nowTime = System.currentTimeMillis();
            // No data for the slot still returns true, whether or not the placeholder is drawn.
            if (complicationData1 == null) {

                if ((ConfigManager.getInstance().isNoDataRenderEnabled())) {
                    String tmpNoDataStr = getLocalizedString(R.string.complication_no_data);
                    // The localized placeholder may hold two lines split by a newline. Only the
                    // first two are used.
                    String[] tmpNoDataStrArr = tmpNoDataStr.split("\n");
                    String tmpFirstStr = null;
                    String tmpSecondStr = null;
                    if ((tmpNoDataStrArr != null) && (tmpNoDataStrArr.length > 0)) {
                        tmpFirstStr = tmpNoDataStrArr[0];

                        if (tmpNoDataStrArr.length > 1) {
                            tmpSecondStr = tmpNoDataStrArr[1];
                        }
                    }
                    double tmpFirstStrWidth = tmpFirstStr != null ? mIndicatorPlaceholderTextPaint.measureText(tmpFirstStr, 0, tmpFirstStr.length()) : 0;
                    double tmpSecondStrWidth = tmpSecondStr != null ? mIndicatorPlaceholderTextPaint.measureText(tmpSecondStr, 0, tmpSecondStr.length()) : 0;

                    // Ascent is negative, so this sum is usually negative. With ascent -22 and
                    // descent 0 it is -22, and the offsets below rely on that sign.
                    float textHeight = mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent();
                    float offsetValue = getOffsetValue(3f);

                    int tmpFirstStrStartY = 0;
                    int tmpSecondSStrStartY = 0;
                    if (tmpSecondStrWidth > 0) {
                        // With textHeight -22 and an offset of 3, two lines give first = 19 (drawn
                        // 19 above center) and second = 25 (drawn 25 below center). One line gives
                        // -22 + 6 = -16, drawn 16 below center.
                        tmpFirstStrStartY = (int) (0 - (textHeight + offsetValue));
                        tmpSecondSStrStartY = (int) (0 - (textHeight - offsetValue));
                    } else {
                        tmpFirstStrStartY = (int) (0 + (textHeight + getOffsetValue(6f)));
                    }

                    canvas.drawText(tmpFirstStr.toString(), center.x - (int) (tmpFirstStrWidth / 2), center.y - tmpFirstStrStartY, mIndicatorPlaceholderTextPaint);
                    if (tmpSecondStrWidth > 0) {
                        canvas.drawText(tmpSecondStr.toString(), center.x - (int) (tmpSecondStrWidth / 2), center.y + tmpSecondSStrStartY, mIndicatorPlaceholderTextPaint);
                    }
                }

                return true;

            } else if (complicationData1.isActive(nowTime)) {
                // An empty complication counts as handled and draws nothing.
                if (complicationData1.getType() == ComplicationData.TYPE_EMPTY) {
                    return true;
                } else if ((complicationData1.getType() == ComplicationData.TYPE_SHORT_TEXT)
                        || (complicationData1.getType() == ComplicationData.TYPE_NO_PERMISSION)
                        || (complicationData1.getType() == ComplicationData.TYPE_NO_DATA)
                        || (complicationData1.getType() == ComplicationData.TYPE_NOT_CONFIGURED)) {
                    // NO_DATA is skipped entirely when no-data rendering is off. It still returns
                    // true and restores the font size, so the slot counts as handled with nothing
                    // drawn.
                    if (!((complicationData1.getType() == ComplicationData.TYPE_NO_DATA) && !(ConfigManager.getInstance().isNoDataRenderEnabled()))) {
                        ComplicationText tmpShortText = null;
                        ComplicationText tmpShortTitle = null;
                        // Empty, not null: a no-permission complication may carry no short text.
                        CharSequence tmpShortTextStr = "";
                        CharSequence tmpShortTitleStr = null;
                        float tmpShortTextSize = tmpDefaultFontSize;
                        float tmpShortTitleSize = tmpDefaultFontSize;
                        // Error text takes the place of the provider's text. In that case both
                        // sizes stay at the default, because the length-based sizing below only
                        // runs for real text.
                        String[] tmpNoDataStrArr = getComplicationErrorText(complicationData1);
                        if ((tmpNoDataStrArr != null) && (tmpNoDataStrArr.length > 0)) {
                            tmpShortTextStr = tmpNoDataStrArr[0];
                            if (tmpNoDataStrArr.length > 1) {
                                tmpShortTitleStr = tmpNoDataStrArr[1];
                            }
                        } else {
                            tmpShortText = complicationData1.getShortText();
                            tmpShortTitle = complicationData1.getShortTitle();

                            if (tmpShortText != null) {
                                tmpShortTextStr = tmpShortText.getText(getApplicationContext(), nowTime);
                                if (tmpShortTextStr != null) {
                                    tmpShortTextStr = truncateComplicationText(tmpShortTextStr);
                                    // Fewer than 6 characters use the normal font; anything longer
                                    // uses the smaller one. A truncated string is 10 characters,
                                    // so it always gets the smaller font.
                                    if (tmpShortTextStr.length() < 6) {
                                        tmpShortTextSize = isBigIconSize ?
                                                mNormalSpec.getF("FONT_INDICATORS_LARGE") : mNormalSpec.getF("FONT_INDICATORS");
                                    } else {
                                        tmpShortTextSize = isBigIconSize ?
                                                mNormalSpec.getF("FONT_INDICATORS_LARGE_SMALLER") : mNormalSpec.getF("FONT_INDICATORS_SMALLER");
                                    }
                                }
                            }

                            if (tmpShortTitle != null) {
                                tmpShortTitleStr = tmpShortTitle.getText(getApplicationContext(), nowTime);
                                if (tmpShortTitleStr != null) {
                                    tmpShortTitleStr = truncateComplicationText(tmpShortTitleStr);

                                    if (tmpShortTitleStr.length() < 6) {
                                        tmpShortTitleSize = isBigIconSize ?
                                                mNormalSpec.getF("FONT_INDICATORS_LARGE") : mNormalSpec.getF("FONT_INDICATORS");
                                    } else {
                                        tmpShortTitleSize = isBigIconSize ?
                                                mNormalSpec.getF("FONT_INDICATORS_LARGE_SMALLER") : mNormalSpec.getF("FONT_INDICATORS_SMALLER");
                                    }
                                }
                            }
                        }

                        // measureText, ascent and descent depend on the current text size. The
                        // size is therefore switched before each measurement and again before each
                        // draw.
                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTextSize);
                        double tmpShortTextStrWidth = mIndicatorPlaceholderTextPaint.measureText(tmpShortTextStr, 0, tmpShortTextStr.length());

                        double tmpShortTitleStrWidth = 0;
                        if (tmpShortTitleStr != null) {
                            mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTitleSize);
                            tmpShortTitleStrWidth = mIndicatorPlaceholderTextPaint.measureText(tmpShortTitleStr, 0, tmpShortTitleStr.length());
                        }

                        Bitmap icon = null;
                        if ((complicationData1.getIcon() != null)) {
                            // With an icon, the smaller icon size is used so the text fits beside
                            // it.
                            icon = getComplicationBitmap(complicationBitmapItem, iconSizeSmall, isBigIconSize);
                        }

                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTextSize);
                        float tmpShortTextHeight = mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent();

                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTitleSize);
                        float tmpShortTitleHeight = mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent();

                        int tmpShortTextStartY = 0;
                        int tmpShortTitleStartY = 0;
                        if (icon == null) {
                            float offsetValue = getOffsetValue(3f);

                            if (tmpShortTitleStrWidth > 0) {
                                tmpShortTextStartY = (int) (0 - (tmpShortTextHeight + offsetValue));
                                tmpShortTitleStartY = (int) (0 - (tmpShortTitleHeight - offsetValue));
                            } else {
                                tmpShortTextStartY = (int) (0 + (tmpShortTextHeight + getOffsetValue(6f)));
                            }

                        } else {
                            // With an icon, the text goes under the center and the icon is lifted
                            // by the title offset. With height -22, the short text lands at
                            // center.y + 28, the title at center.y + 26, and the icon is shifted
                            // up by 26.
                            float offsetValue = getOffsetValue(6f);

                            tmpShortTextStartY = (int) (tmpShortTextHeight - offsetValue + 0);
                            tmpShortTitleStartY = (int) (0 - (tmpShortTitleHeight - getOffsetValue(4f)));
                        }

                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTextSize);
                        canvas.drawText(tmpShortTextStr.toString(), center.x - (int) (tmpShortTextStrWidth / 2), center.y - tmpShortTextStartY, mIndicatorPlaceholderTextPaint);

                        if (tmpShortTitleStrWidth > 0) {
                            mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTitleSize);
                            canvas.drawText(tmpShortTitleStr.toString(), center.x - (int) (tmpShortTitleStrWidth / 2), center.y + tmpShortTitleStartY, mIndicatorPlaceholderTextPaint);
                        }

                        if (icon != null) {
                            // The icon is lifted by the title offset so it sits above the text
                            // drawn below center.
                            canvas.drawBitmap(icon, center.x - (icon.getWidth() / 2), center.y - (icon.getHeight() / 2) - tmpShortTitleStartY, mBitmapTintedPaint);
                        }
                    }

                    mIndicatorPlaceholderTextPaint.setTextSize(tmpDefaultFontSize);
                    return true;
                } else if (complicationData1.getType() == ComplicationData.TYPE_ICON) {
                    if (complicationData1.getIcon() != null) {
                        Bitmap iconBitmap = getComplicationBitmap(complicationBitmapItem, iconSize, isBigIconSize);
                        // In burn-in modes a missing bitmap still returns true. In other modes it
                        // returns false.
                        boolean isNoIcon = isCurrentWatchModeBurnInOrLowBitBurnIn() && iconBitmap == null;
                        if (iconBitmap == null) {
                            return isNoIcon;
                        }
                        canvas.drawBitmap(iconBitmap, center.x - (iconBitmap.getWidth() / 2), center.y - (iconBitmap.getHeight() / 2), mBitmapPaint);
                        return true;
                    }
                } else if (complicationData1.getType() == ComplicationData.TYPE_SMALL_IMAGE) {
                    if (complicationData1.getSmallImage() != null) {

                        // The image style picks a plain bitmap at icon size for IMAGE_STYLE_ICON.
                        // Every other style gets a circle crop at the placeholder size.
                        int mode = complicationData1.getImageStyle();

                        float tmpPlaceholderSizeValue = isBigIconSize ?
                                mNormalSpec.getF("PLACEHOLDER_ICON_SIZE_LARGE") : mNormalSpec.getF("PLACEHOLDER_ICON_SIZE");

                        boolean isNoIcon = false;
                        Bitmap iconBitmap = null;
                        boolean isInterActive = isCurrentWatchModeInterActive();
                        if (isInterActive) {
                            if (mode == ComplicationData.IMAGE_STYLE_ICON) {
                                iconBitmap = complicationBitmapItem.getBitmap(iconSize, isBigIconSize, false);
                            } else {
                                iconBitmap = complicationBitmapItem.getBitmapCircle(tmpPlaceholderSizeValue, isBigIconSize, false);
                            }
                        } else {
                            boolean isAmbient = isCurrentWatchModeAmbient();
                            if (isAmbient) {
                                if (mode == ComplicationData.IMAGE_STYLE_ICON) {
                                    iconBitmap = complicationBitmapItem.getAmbientBitmap(iconSize, isBigIconSize, false);
                                } else {
                                    iconBitmap = complicationBitmapItem.getBitmapAmbientCircle(tmpPlaceholderSizeValue, isBigIconSize, false);
                                }
                            } else {
                                // Burn-in tries the burn-in bitmap first and falls back to the
                                // ambient one. isNoIcon is set only when both are null. In a mode
                                // that is neither interactive, ambient nor special, no bitmap is
                                // fetched and false is returned.
                                boolean isBurnIn = isCurrentWatchModeSpecial();
                                if (isBurnIn) {

                                    if (mode == ComplicationData.IMAGE_STYLE_ICON) {
                                        iconBitmap = complicationBitmapItem.getBitmapBurnIn(iconSize, isBigIconSize, false);
                                    } else {
                                        iconBitmap = complicationBitmapItem.getBitmapAmbientCircle(tmpPlaceholderSizeValue, isBigIconSize, false);
                                    }

                                    if (iconBitmap == null) {

                                        if (mode == ComplicationData.IMAGE_STYLE_ICON) {
                                            iconBitmap = complicationBitmapItem.getAmbientBitmap(iconSize, isBigIconSize, false);
                                        } else {
                                            iconBitmap = complicationBitmapItem.getBitmapAmbientCircle(tmpPlaceholderSizeValue, isBigIconSize, false);
                                        }

                                        isNoIcon = (iconBitmap == null);
                                    }
                                }
                            }
                        }

                        if (iconBitmap != null) {
                            canvas.drawBitmap(iconBitmap, center.x - (iconBitmap.getWidth() / 2), center.y - (iconBitmap.getHeight() / 2), mBitmapPaint);
                            return true;
                        } else {
                            return isNoIcon;
                        }
                    }
                } else if (complicationData1.getType() == ComplicationData.TYPE_RANGED_VALUE) {
                    float tmpMinValue = complicationData1.getMinValue();
                    float tmpMaxValue = complicationData1.getMaxValue();
                    float tmpValue = complicationData1.getValue();

                    // Percent of the range per unit, so value / step gives a 0–100 progress. With
                    // min 0, max 200 and value 50 the step is 2, progress is 25, and the arc
                    // sweeps 25 / 100 * 360 = 90 degrees.
                    float tmpMaxValueProgress = (tmpMaxValue - tmpMinValue) / 100f;
                    float tmpActiveProgress = tmpValue / tmpMaxValueProgress;

                    float offsetValue = getOffsetValue(2f);

                    Bitmap icon = getComplicationBitmap(complicationBitmapItem, iconSizeSmall, isBigIconSize);

                    ComplicationText tmpShortText = complicationData1.getShortText();
                    ComplicationText tmpShortTitle = complicationData1.getShortTitle();

                    CharSequence tmpShortTextStr = null;
                    CharSequence tmpShortTitleStr = null;
                    float tmpShortTextSize = tmpDefaultFontSize;
                    float tmpShortTitleSize = tmpDefaultFontSize;

                    if (tmpShortText != null) {
                        tmpShortTextStr = tmpShortText.getText(getApplicationContext(), nowTime);
                        if (tmpShortTextStr != null) {
                            tmpShortTextStr = truncateComplicationText(tmpShortTextStr);

                            if (tmpShortTextStr.length() < 6) {
                                tmpShortTextSize = isBigIconSize ?
                                        mNormalSpec.getF("FONT_INDICATORS_LARGE") : mNormalSpec.getF("FONT_INDICATORS");
                            } else {
                                tmpShortTextSize = isBigIconSize ?
                                        mNormalSpec.getF("FONT_INDICATORS_LARGE_SMALLER") : mNormalSpec.getF("FONT_INDICATORS_SMALLER");
                            }
                        }
                    }

                    if (tmpShortTitle != null) {
                        tmpShortTitleStr = tmpShortTitle.getText(getApplicationContext(), nowTime);
                        if (tmpShortTitleStr != null) {
                            tmpShortTitleStr = truncateComplicationText(tmpShortTitleStr);

                            if (tmpShortTitleStr.length() < 6) {
                                tmpShortTitleSize = isBigIconSize ?
                                        mNormalSpec.getF("FONT_INDICATORS_LARGE") : mNormalSpec.getF("FONT_INDICATORS");
                            } else {
                                tmpShortTitleSize = isBigIconSize ?
                                        mNormalSpec.getF("FONT_INDICATORS_LARGE_SMALLER") : mNormalSpec.getF("FONT_INDICATORS_SMALLER");
                            }
                        }
                    }

                    float rangedValueSize = isBigIconSize ?
                            mNormalSpec.getF("RANGE_VALUE_CIRCLE_SIZE") : mNormalSpec.getF("RANGE_VALUE_CIRCLE_SIZE_SMALL");

                    float rangedValueOffProgressWidth = isBigIconSize ?
                            mNormalSpec.getF("RANGE_VALUE_OFF_STROKE_LARGE") : mNormalSpec.getF("RANGE_VALUE_OFF_STROKE");

                    float rangedValueOnProgressWidth = isBigIconSize ?
                            mNormalSpec.getF("RANGE_VALUE_ON_STROKE_LARGE") : mNormalSpec.getF("RANGE_VALUE_ON_STROKE");

                    // The full "off" ring is drawn first so the "on" arc paints over it. Both are
                    // lifted by the same offsetValue, so they stay concentric.
                    mRangeValueCirclePaint.setStrokeWidth(rangedValueOffProgressWidth);
                    mRangeValueCirclePaint.setColor(mNormalSpec.getColor("RANGE_VALUE_OFF_COLOR"));
                    canvas.drawCircle(center.x, center.y - offsetValue, rangedValueSize, mRangeValueCirclePaint);

                    // 进度弧从顶部（270°）开始顺时针绘制
                    mRangeValueCirclePaint.setColor(mNormalSpec.getColor("RANGE_VALUE_ON_COLOR"));
                    // The start angle is 270, so a sweep of 90 reaches the right side.
                    mRangeValueCirclePaint.setStrokeWidth(rangedValueOnProgressWidth);
                    canvas.drawArc(new RectF((float) center.x - rangedValueSize, (float) center.y - rangedValueSize - offsetValue, (float) center.x + rangedValueSize, (float) center.y + rangedValueSize - offsetValue),
                            270f, (tmpActiveProgress / 100) * 360f, false, mRangeValueCirclePaint);

                    mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTextSize);
                    float tmpShortTextHeight = mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent();

                    double tmpShortTextStrWidth = 0;
                    if (tmpShortTextStr != null) {
                        tmpShortTextStrWidth = mIndicatorPlaceholderTextPaint.measureText(tmpShortTextStr, 0, tmpShortTextStr.length());
                    }

                    mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTitleSize);
                    float tmpShortTitleHeight = mIndicatorPlaceholderTextPaint.descent() + mIndicatorPlaceholderTextPaint.ascent();

                    double tmpShortTitleStrWidth = 0;
                    if (tmpShortTitleStr != null) {
                        tmpShortTitleStrWidth = mIndicatorPlaceholderTextPaint.measureText(tmpShortTitleStr, 0, tmpShortTitleStr.length());
                    }

                    int tmpShortTextOffsetY = 0;
                    int tmpShortTitleOffsetY = 0;

                    // Title and short text are only stacked in the big size. In the small size,
                    // only the short text is placed, 3 above center.
                    if (icon == null) {
                        float offsetValue2 = getOffsetValue(6f);

                        if (tmpShortTitleStrWidth > 0 && isBigIconSize) {
                            tmpShortTextOffsetY = (int) (0 - (tmpShortTextHeight + offsetValue2));
                            tmpShortTitleOffsetY = (int) (0 - tmpShortTitleHeight);
                        } else {
                            tmpShortTextOffsetY = (int) (0 - getOffsetValue(3f));
                        }
                    } else {
                        float offsetValue2 = getOffsetValue(2f);
                        float offsetValue3 = getOffsetValue(4f);

                        if (tmpShortTextStrWidth > 0 && isBigIconSize) {
                            tmpShortTextOffsetY = (int) (tmpShortTextHeight - offsetValue3 + 0);
                            tmpShortTitleOffsetY = (int) (0 - (tmpShortTitleHeight - offsetValue2));
                        } else {
                            tmpShortTextOffsetY = (int) (0 - getOffsetValue(3f));
                        }
                    }

                    if (icon != null) {
                        // The icon moves by the short text offset, so with the big size and a
                        // label it sits above the text line.
                        canvas.drawBitmap(icon, center.x - (icon.getWidth() / 2), center.y - (icon.getHeight() / 2) + tmpShortTextOffsetY, mBitmapPaint);
                    }

                    if (tmpShortTextStrWidth > 0) {
                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTextSize);
                        if (icon == null) {
                            canvas.drawText(tmpShortTextStr.toString(), center.x - (int) (tmpShortTextStrWidth / 2), center.y - tmpShortTextOffsetY, mIndicatorPlaceholderTextPaint);
                        } else {
                            // With an icon, the short text is drawn at the title's position below
                            // the icon, and only in the big size. In the small size it is not
                            // drawn.
                            if (icon != null && isBigIconSize) {
                                canvas.drawText(tmpShortTextStr.toString(), center.x - (int) (tmpShortTextStrWidth / 2), center.y + tmpShortTitleOffsetY, mIndicatorPlaceholderTextPaint);
                            }
                        }
                    }

                    // The title is drawn only when there is no icon and the size is big. Otherwise
                    // it is measured but not shown.
                    if ((tmpShortTitleStrWidth > 0) && (icon == null) && (isBigIconSize)) {
                        mIndicatorPlaceholderTextPaint.setTextSize(tmpShortTitleSize);
                        canvas.drawText(tmpShortTitleStr.toString(), center.x - (int) (tmpShortTitleStrWidth / 2), center.y + tmpShortTitleOffsetY, mIndicatorPlaceholderTextPaint);
                    }

                    mIndicatorPlaceholderTextPaint.setTextSize(tmpDefaultFontSize);
                    return true;
                }
            }

            break;
        }

        mIndicatorPlaceholderTextPaint.setTextSize(tmpDefaultFontSize);
        return false;
    }

    /**
     * 折断小部件文字：超过10个字符时保留前7个并追加省略号
     *
     * @param text  文字
     * @return CharSequence
     */
    @NonNull
    private CharSequence truncateComplicationText(CharSequence text) {
        // More than 10 characters keeps the first 7 and appends "...", so the result is exactly
        // 10. A 10-character text is returned unchanged. toString drops any styling spans.
        if ((text != null) && (text.length() > 10)) {
            return text.toString().substring(0, 7) + "...";
        } else {
            return text;
        }
    }

    /**
     * 根据活动模式获取小部件图标Bitmap
     *
     * @param complicationBitmapItem    小部件位图元素
     * @param size                      大小
     * @param isBigIconSize             是否大图标大小
     * @return Bitmap
     */
    private Bitmap getComplicationBitmap(ComplicationBitmapItem complicationBitmapItem, float size, boolean isBigIconSize) {

        Bitmap tmpBmp = null;

        // Interactive and ambient use their own bitmaps. Burn-in falls back to the ambient bitmap
        // when no burn-in one exists. Any other mode returns null.
        if (isCurrentWatchModeInterActiveOrAmbient()) {
            tmpBmp = isCurrentWatchModeAmbient() ?
                    complicationBitmapItem.getAmbientBitmap(size, isBigIconSize, false) : complicationBitmapItem.getBitmap(size, isBigIconSize, false);
        } else if (isCurrentWatchModeBurnInOrLowBitBurnIn()) {
            tmpBmp = complicationBitmapItem.getBitmapBurnIn(size, isBigIconSize, false);

            if (tmpBmp == null) {
                tmpBmp = complicationBitmapItem.getAmbientBitmap(size, isBigIconSize, false);
            }
        }

        return tmpBmp;
    }

    private void drawWeatherIndicator(Canvas canvas, boolean showSmallIcon, PointF center) {
        String weatherText = String.valueOf(mLastWeatherInfo.getTemp(mUseCelsiusUnits));

        mIndicatorPlaceholderTextPaint.getTextBounds(weatherText, 0, weatherText.length(), mTemeratureSmallBounds);

        final float iconY = mNormalSpec.getF("PLACEHOLDER_ICON_ICON_Y");
        final float textY = mNormalSpec.getF("PLACEHOLDER_ICON_TEXT_Y");

        int weatherExistState = checkWeatherError(mLastWeatherInfo);

        // -258561174 means weather data is available; any other state shows an error icon
        Bitmap toDraw = null;
        if (weatherExistState != -258561174) {
            loadPermBitmap();
            // State 202 shows the no-data bitmap; every other error state shows the
            // location-disabled bitmap.
            toDraw = (weatherExistState != 202) ? mLocationDisabledBitmap : mWeatherNoDataBitmap;
        }

        if (weatherExistState == -258561174) {
            if (mCurrentWeatherBitmap != null) {
                // The icon is centred horizontally and its bottom edge sits on center.y. Integer
                // halving floors odd widths, so 25 px gives 12.
                canvas.drawBitmap(mCurrentWeatherBitmap, center.x - mCurrentWeatherBitmap.getWidth() / 2, center.y - mCurrentWeatherBitmap.getHeight(), mBitmapTintedPaint);
            }

            // The text is centred and nudged left by mOffsetSmallest. It moves down by iconY only
            // when the small icon is shown.
            canvas.drawText(weatherText, center.x - mTemeratureSmallBounds.width() / 2 - mOffsetSmallest, center.y + textY + (showSmallIcon ? iconY : 0.0f), mIndicatorPlaceholderTextPaint);
        } else {
            if (toDraw != null) {
                // Error icons are centred on both axes instead of sitting above the text.
                canvas.drawBitmap(toDraw, center.x - toDraw.getWidth() / 2 - getOffsetValue(1.0f), center.y - toDraw.getHeight() / 2, mBitmapTintedPaint);
            }
        }
    }

    private void drawFitIndicator(Canvas canvas, PointF center, LauncherItem item) {
        final float iconY = mNormalSpec.getF("PLACEHOLDER_ICON_ICON_Y");
        final float textY = mNormalSpec.getF("PLACEHOLDER_ICON_TEXT_Y");

        boolean largeIconEnabled = ConfigManager.getInstance().getIndicatorSize() == 2;
        boolean useRounding = ConfigManager.getInstance().isFitRoundingEnabled();

        // A switch on a null String throws NullPointerException, so null items and items with an
        // empty tap action return here and draw nothing.
        if (item == null || TextUtils.isEmpty(item.getTapAction(false))) {
            return;
        }
        // Tap actions other than the three fit actions draw nothing.
        switch (item.getTapAction(false)) {
            case "MY_FIT_STEPS": {
                String stepsCount = useRounding ? getStepCountToThousand() : getStepCount();
                mIndicatorPlaceholderTextPaint.getTextBounds(stepsCount, 0, stepsCount.length(), mStepSmallBounds);
                if (mMainStepsBitmap != null) {
                    canvas.drawBitmap(mMainStepsBitmap, center.x - mMainStepsBitmap.getWidth() / 2, center.y - mMainStepsBitmap.getHeight(), mBitmapTintedPaint);
                }
                // Indicator size 2 pushes the text down by iconY to clear the larger icon.
                canvas.drawText(stepsCount, center.x - mStepSmallBounds.width() / 2 - mOffsetSmallest, center.y + textY + (largeIconEnabled ? iconY : 0.0f), mIndicatorPlaceholderTextPaint);
            }
            break;
            case "MY_FIT_CALORIES": {
                String caloriesText = useRounding ? getCaloriesCountToThousand() : getCaloriesCount();
                // Commas are stripped before measuring so the bounds match the drawn text. For
                // example "1,234" becomes "1234".
                caloriesText = caloriesText.replace(",", "");
                mIndicatorPlaceholderTextPaint.getTextBounds(caloriesText, 0, caloriesText.length(), mStepSmallBounds);
                if (mMainCaloriesBitmap != null) {
                    canvas.drawBitmap(mMainCaloriesBitmap, center.x - mMainCaloriesBitmap.getWidth() / 2, center.y - mMainCaloriesBitmap.getHeight(), mBitmapTintedPaint);
                }

                canvas.drawText(caloriesText, center.x - mStepSmallBounds.width() / 2 - mOffsetSmallest, center.y + textY + (largeIconEnabled ? iconY : 0.0f), mIndicatorPlaceholderTextPaint);
            }
            break;
            case "MY_FIT_DISTANCE": {
                // Distance has no rounding option, unlike steps and calories.
                String distanceText = getDistanceTotal(ConfigManager.getInstance().isSpeedUnitInMetric());
                mIndicatorPlaceholderTextPaint.getTextBounds(distanceText, 0, distanceText.length(), mStepSmallBounds);
                if (mMainDistanceBitmap != null) {
                    canvas.drawBitmap(mMainDistanceBitmap, center.x - mMainDistanceBitmap.getWidth() / 2, center.y - mMainDistanceBitmap.getHeight(), mBitmapTintedPaint);
                }

                canvas.drawText(distanceText, center.x - mStepSmallBounds.width() / 2 - mOffsetSmallest, center.y + textY + (largeIconEnabled ? iconY : 0.0f), mIndicatorPlaceholderTextPaint);
            }
            break;
        }
    }

    @Override
    protected void onWatchModeChanged(WatchMode watchMode) {
        super.onWatchModeChanged(watchMode);
        // Animation 0 is stopped before the state for the new mode is applied.
        AnimationManager.getInstance().stop(0);
        refreshCurrentState();
    }

    @Override
    protected void onEnterInteractiveState() {
        super.onEnterInteractiveState();
        Log.d("H_WF", "onEnterInteractiveState");
        applyInteractiveState();
    }

    private void updateHandPositions(WatchFaceTime time) {
        mCurrentDegreesHour = TimeUtil.getHourDegrees(time);
        mCurrentDegreesMinute = TimeUtil.getMinuteDegrees(time);
        mCurrentSecondValue = TimeUtil.getSecondVal(time);
        // Smooth seconds use the full time so the hand sweeps; otherwise only the whole second is
        // used so the hand ticks.
        if (ConfigManager.getInstance().isSmoothSeconds()) {
            mCurrentDegreesSecond = TimeUtil.getSecondDegrees(time);
        } else {
            mCurrentDegreesSecond = TimeUtil.getSecondDegrees(time.second);
        }
    }

    private void updateDateAndTimeText(WatchFaceTime time) {
        CustomTimeZone customTimeZone = ConfigManager.getInstance().getTimezone();
        TimeZone tz = TimeZone.getTimeZone(time.timezone);
        long timeMillis = time.toMillis(false);
        if (ConfigManager.getInstance().isUseTimezoneForDigitalTime() && customTimeZone != null) {
            DateTime dt1 = new DateTime(Long.valueOf(time.toMillis(false)), DateTimeZone.UTC);
            DateTime dtUtc = dt1.toDateTime(DateTimeZone.forOffsetMillis(customTimeZone.getOffsetInMillis()));

            tz = TimeZone.getTimeZone("UTC");
            int offsetInMillis = customTimeZone.getOffsetInMillis();
            // When DST is honoured, the fixed offset is replaced by the zone's offset at the
            // current instant rather than at the frame's time. The fixed offset stays in use if no
            // zone is found.
            if (!ConfigManager.getInstance().ignoreTimezoneDst()) {
                DateTimeZone dtz = DateTimeZone.forID(customTimeZone.getKeyCodeForYoda());
                if (dtz != null) {
                    offsetInMillis = dtz.getOffset(Instant.now());
                }
            }
            // The label is "UTC" but the raw offset is what shifts the text. For example, 3600000
            // ms shows times one hour ahead of UTC.
            tz.setRawOffset(offsetInMillis);
            timeMillis = dtUtc.getMillis();
        }
        // Every formatter gets the same zone so the date, hour, minute, second and AM/PM text
        // agree.
        mTimeFormat12.setTimeZone(tz);
        mTimeFormat24.setTimeZone(tz);
        mDateFormat.setTimeZone(tz);
        mDateAmPmFormat.setTimeZone(tz);
        mDate.setTime(timeMillis);

        // fall back to the default date text when the custom format is missing or invalid
        boolean trySDFormat = false;
        if (!TextUtils.isEmpty(mDateFormatValue)) {
            trySDFormat = true;
            try {
                SimpleDateFormat sdFormat = new SimpleDateFormat(mDateFormatValue);
                sdFormat.setTimeZone(tz);
                mDateText = sdFormat.format(mDate);
            } catch (Exception e) {
                trySDFormat = false;
            }
        }
        if (!trySDFormat) {
            // "%ta" gives the short weekday name, so the text reads like "Mon, " followed by the
            // mDateFormat output.
            mDateText = String.format("%ta, %s", mDate, mDateFormat.format(mDate));
        }
        mSecondText = mTimeFormatSecond.format(mDate);
        mAmPmText = mDateAmPmFormat.format(mDate);

        // This reads mDate, so it must run after mDate.setTime above.
        updateTimeText();
    }

    private void setDateFormat() {
        mDateFormatValue = ConfigManager.getInstance().getDateFormat();
    }

    private void updateTimeText() {
        mTimeText = getDateFormat().format(mDate);
        mMinuteText = mTimeMinute.format(mDate);
        mHourText = (is24HourFormat() ? mTimeFormat24Hour : mTimeFormat12Hour).format(mDate);
    }

    /**
     * Counts how many of the two minute digits are '1'. For example ":11" gives 2, ":15" gives 1
     * and ":05" gives 0. Anything other than two characters after the colon is removed leaves the
     * count at 0. Both characters must be digits or parseInt throws.
     */
    private void checkNumber1OffsetCount() {
        mNumberOnCount = 0;
        String test = mMinuteText;
        if (mMinuteText.contains(":")) {
            test = mMinuteText.replace(":", "");
        }

        if (!TextUtils.isEmpty(test) && test.length() == 2) {
            boolean isFirstOne = Integer.parseInt(String.valueOf(test.charAt(0))) == 1;
            boolean isSecondOne = Integer.parseInt(String.valueOf(test.charAt(1))) == 1;
            if (isFirstOne) mNumberOnCount++;
            if (isSecondOne) mNumberOnCount++;
        }
    }

    /**
     * Unit flags are read before any mode state is applied. Every ambient variant also calls
     * disposedInSomeAmbient, and unlisted modes change nothing.
     */
    private void refreshCurrentState() {
        WatchMode mode = getCurrentWatchMode();
        mUseCelsiusUnits = ConfigManager.getInstance().isTempUnitInCelsius();
        mUseMetricUnits = ConfigManager.getInstance().isSpeedUnitInMetric();
        switch (mode) {
            case INTERACTIVE:
                applyInteractiveState();
                break;
            case AMBIENT:
                applyAmbientState();
                disposedInSomeAmbient();
                break;
            case LOW_BIT:
                applyLowBitState();
                disposedInSomeAmbient();
                break;
            case BURN_IN:
            case LOW_BIT_BURN_IN:
                // Passes true for BURN_IN and false for LOW_BIT_BURN_IN.
                applyBurnInState(!mode.equals(WatchMode.LOW_BIT_BURN_IN));
                disposedInSomeAmbient();
                break;
            default:
                break;
        }
    }

    /**
     * Setting 1 gives white; 2 and any other value give the accent colour. SRC_IN keeps the
     * bitmap's alpha and replaces its colour.
     */
    private void setNumbersTintedColor() {
        int tintColor = ConfigManager.getInstance().getAccentColor();
        if (ConfigManager.getInstance().getNumbersColor() == 1) {
            tintColor = Color.WHITE;
        } else if (ConfigManager.getInstance().getNumbersColor() == 2) {
            tintColor = ConfigManager.getInstance().getAccentColor();
        }
        mBitmapTintedNumbersPaint.setColorFilter(new PorterDuffColorFilter(
                tintColor, PorterDuff.Mode.SRC_IN
        ));
    }

    /**
     * Same rule as the numbers: 1 is white, anything else is the accent colour.
     */
    private void setMarkersTintedColor() {
        int tintColor = ConfigManager.getInstance().getAccentColor();
        if (ConfigManager.getInstance().getMarkersColor() == 1) {
            tintColor = Color.WHITE;
        } else if (ConfigManager.getInstance().getMarkersColor() == 2) {
            tintColor = ConfigManager.getInstance().getAccentColor();
        }
        mBitmapTintedMarkersPaint.setColorFilter(new PorterDuffColorFilter(
                tintColor, PorterDuff.Mode.SRC_IN
        ));
    }

/**
 * Watch face with weather animations, a sun path and fit, battery and launcher sections. Paints
 * and bitmaps live in fields; every bitmap is built lazily in applyInteractiveState and then
 * reused.
 */
    // widget paints





    // Base bitmaps


    // icons





    // Weather animation bitmaps


    // Weather animation element sizes

    // Sun path bitmap

    // Others bitmap

    // Configs one per section

    /**
     * Prepares everything for interactive drawing and may run on every return to interactive mode.
     * Config-driven colors and all paint settings are reapplied on each call. A bitmap is only
     * decoded and scaled while its field is null, so each resource is processed once and reused
     * afterwards. All paint fields and the PointF size fields must already be non-null, or the
     * first call throws a NullPointerException.
     */
    @Override
    protected void applyInteractiveState() {
        // Anti-aliasing is switched on for all paints before super.applyInteractiveState() runs,
        // so the base class already sees it enabled.
        setAntiAliasToAllPaint(true);
        super.applyInteractiveState();
        startAnimations();
        setScreenTimeWakeLock(ConfigManager.getInstance().getScreenTimeIntervalInMillis());
        checkMandatoryAnimation(true);

        // Recomputed on every call, so toggling true black takes effect the next time interactive
        // mode is entered. mBaseBgColor itself is never changed here.
        mBgColor = ConfigManager.getInstance().useTrueBlack() ? Color.BLACK : mBaseBgColor;

        mMidCircleFillPaint.setColor(getBgColor());
        // The placeholder fill always keeps the base background, even when true black is on.
        mPlaceholderCirclePaint.setColor(mBaseBgColor);

        setMarkersTintedColor();
        setNumbersTintedColor();

        // The decoded bitmap is replaced by its scaled copy. Spec sizes are truncated by the int
        // cast, so 47.9 x 47.9 becomes 47 x 47.
        if (mLauncherAppInfoBitmap == null) {
            // Launcher app info icon
            final PointF launchAppInfoSize = mLaunchSpec.getP(LaunchSpec.ICON_APP_INFO_SIZE);
            mLauncherAppInfoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app_info);
            mLauncherAppInfoBitmap = Bitmap.createScaledBitmap(mLauncherAppInfoBitmap, (int) launchAppInfoSize.x, (int) launchAppInfoSize.y, true);
        }

        if (mLauncherAppUninstallBitmap == null) {
            // Launcher app uninstall icon
            final PointF launchAppUninstallSize = mLaunchSpec.getP(LaunchSpec.ICON_APP_UNINSTALL_SIZE);
            mLauncherAppUninstallBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app_uninstall);
            mLauncherAppUninstallBitmap = Bitmap.createScaledBitmap(mLauncherAppUninstallBitmap, (int) launchAppUninstallSize.x, (int) launchAppUninstallSize.y, true);
        }

        if (mLauncherAppRunBitmap == null) {
            // Launcher app run icon
            final PointF launchAppRunSize = mLaunchSpec.getP(LaunchSpec.ICON_APP_RUN_SIZE);
            mLauncherAppRunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app_run);
            mLauncherAppRunBitmap = Bitmap.createScaledBitmap(mLauncherAppRunBitmap, (int) launchAppRunSize.x, (int) launchAppRunSize.y, true);
        }

        // Weather icons
        if (mSunBitmap == null) {
            final PointF sunSize = mNormalSpec.getP("ICON_SUN_SIZE");
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mSunBitmap");
            mSunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sun);
            mSunBitmap = Bitmap.createScaledBitmap(mSunBitmap, (int) sunSize.x, (int) sunSize.y, true);
        }
        if (mMoonBitmap == null) {
            final PointF moonSize = mNormalSpec.getP("ICON_MOON_SIZE");
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mMoonBitmap");
            mMoonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_moon);
            mMoonBitmap = Bitmap.createScaledBitmap(mMoonBitmap, (int) moonSize.x, (int) moonSize.y, true);
        }

        // Weather animation elements
        if (mCloud1Bitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mCloud1Bitmap");
            mCloud1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cloud1);
            mCloud1Bitmap = Bitmap.createScaledBitmap(mCloud1Bitmap, (int) mCloudCoo.x, (int) mCloudCoo.y, true);
        }
        if (mCloud2Bitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mCloud2Bitmap");
            mCloud2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cloud2);
            mCloud2Bitmap = Bitmap.createScaledBitmap(mCloud2Bitmap, (int) mCloud2Coo.x, (int) mCloud2Coo.y, true);
        }
        if (mShower1Bitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mShower1Bitmap");
            mShower1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_shower_1);
            mShower1Bitmap = Bitmap.createScaledBitmap(mShower1Bitmap, (int) mShowerCoo.x, (int) mShowerCoo.y, true);
        }
        if (mShower2Bitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mShower2Bitmap");
            mShower2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_shower_2);
            mShower2Bitmap = Bitmap.createScaledBitmap(mShower2Bitmap, (int) mShower2Coo.x, (int) mShower2Coo.y, true);
        }
        if (mSnow1Bitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mSnow1Bitmap");
            mSnow1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_snow_1);
            mSnow1Bitmap = Bitmap.createScaledBitmap(mSnow1Bitmap, (int) mSnowCoo.x, (int) mSnowCoo.y, true);
        }
        if (mSnow2Bitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mSnow2Bitmap");
            mSnow2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_snow_2);
            mSnow2Bitmap = Bitmap.createScaledBitmap(mSnow2Bitmap, (int) mSnow2Coo.x, (int) mSnow2Coo.y, true);
        }
        // Both lightning halves are scaled from the same mLightningCoo, so they always have equal
        // size.
        if (mLightningLBitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mLightningLBitmap");
            mLightningLBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_lightning_l);
            mLightningLBitmap = Bitmap.createScaledBitmap(mLightningLBitmap, (int) mLightningCoo.x, (int) mLightningCoo.y, true);
        }
        if (mLightningRBitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mLightningRBitmap");
            mLightningRBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_lightning_r);
            mLightningRBitmap = Bitmap.createScaledBitmap(mLightningRBitmap, (int) mLightningCoo.x, (int) mLightningCoo.y, true);
        }
        if (mFogBitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mFogBitmap");
            mFogBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_fog);
            mFogBitmap = Bitmap.createScaledBitmap(mFogBitmap, (int) mFogCoo.x, (int) mFogCoo.y, true);
        }

        //region Rain drops
        if (mRainDrop1Bitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mRainDropBitmap");
            mRainDrop1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rain_drop1);
            mRainDrop1Bitmap = Bitmap.createScaledBitmap(mRainDrop1Bitmap, (int) mRain1DropCoo.x, (int) mRain1DropCoo.y, true);
        }
        if (mRainDrop2Bitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mRainDropBitmap");
            mRainDrop2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rain_drop2);
            mRainDrop2Bitmap = Bitmap.createScaledBitmap(mRainDrop2Bitmap, (int) mRain2DropCoo.x, (int) mRain2DropCoo.y, true);
        }
        if (mRainDrop3Bitmap == null) {
            Log.d("H_WF", "RealWeatherWatchFace.applyInteractiveState reading bitmap mRainDropBitmap");
            mRainDrop3Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rain_drop3);
            mRainDrop3Bitmap = Bitmap.createScaledBitmap(mRainDrop3Bitmap, (int) mRain3DropCoo.x, (int) mRain3DropCoo.y, true);
        }
        //endregion


        checkMandatoryAnimation(true);

        // The markers and the base dial/background are rebuilt on every call, unlike the numbers
        // bitmaps below.
        refreshMarkersBitmap(false);

        // Each numbers refresh is gated by its own field: false goes with mNumbersIndicatorBitmap,
        // true with mNumbersIndicatorAmbientBitmap. A change that needs new numbers must null the
        // field first, or the old bitmap stays.
        if (mNumbersIndicatorBitmap == null) {
            refreshNumbersDialTypeBitmap(false);
        }

        if (mNumbersIndicatorAmbientBitmap == null) {
            refreshNumbersDialTypeBitmap(true);
        }

        refreshBaseDialAndBgBitmap(false);

        // Both arrows share mArrowSize.
        if (mNextBitmap == null) {
            mNextBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_right);
            mNextBitmap = Bitmap.createScaledBitmap(mNextBitmap, (int) mArrowSize.x, (int) mArrowSize.y, true);
        }
        if (mPrevBitmap == null) {
            mPrevBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_left);
            mPrevBitmap = Bitmap.createScaledBitmap(mPrevBitmap, (int) mArrowSize.x, (int) mArrowSize.y, true);
        }
        // Pager dots are square, with mPagerCircleSize used for both sides.
        if (mPagerFullBitmap == null) {
            mPagerFullBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pager_dot_full);
            mPagerFullBitmap = Bitmap.createScaledBitmap(mPagerFullBitmap, (int) mPagerCircleSize, (int) mPagerCircleSize, true);
        }
        if (mPagerOutlineBitmap == null) {
            mPagerOutlineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pager_dot_outline);
            mPagerOutlineBitmap = Bitmap.createScaledBitmap(mPagerOutlineBitmap, (int) mPagerCircleSize, (int) mPagerCircleSize, true);
        }
        if (mSunPathBitmap == null) {
            PointF sunPathSize = mWeatherD4Spec.getP(WeatherDetail4Spec.SUN_PATH_SIZE);
            mSunPathBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sun_path);
            mSunPathBitmap = Bitmap.createScaledBitmap(mSunPathBitmap, (int) sunPathSize.x, (int) sunPathSize.y, true);
        }
        if (mSunPathIconBitmap == null) {
            // Square icon; the single float is the side length.
            float sunIconSize = mWeatherD4Spec.getF(WeatherDetail4Spec.SUN_PATH_ICON_SIZE);
            mSunPathIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sun_for_path);
            mSunPathIconBitmap = Bitmap.createScaledBitmap(mSunPathIconBitmap, (int) sunIconSize, (int) sunIconSize, true);
        }
        if (mFitStepBitmap == null) {
            PointF stepIconSize = mFitDetail1Spec.getP(FitDetail1Spec.ICON_STEP_SIZE);
            mFitStepBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_steps);
            mFitStepBitmap = Bitmap.createScaledBitmap(mFitStepBitmap, (int) stepIconSize.x, (int) stepIconSize.y, true);
        }
        if (mFitDistanceBitmap == null) {
            PointF distanceIconSize = mFitDetail1Spec.getP(FitDetail1Spec.ICON_DISTANCE_SIZE);
            mFitDistanceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_distance);
            mFitDistanceBitmap = Bitmap.createScaledBitmap(mFitDistanceBitmap, (int) distanceIconSize.x, (int) distanceIconSize.y, true);
        }
        if (mFitCaloriesBitmap == null) {
            PointF caloriesIconSize = mFitDetail1Spec.getP(FitDetail1Spec.ICON_CALORIES_SIZE);
            mFitCaloriesBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_calories);
            mFitCaloriesBitmap = Bitmap.createScaledBitmap(mFitCaloriesBitmap, (int) caloriesIconSize.x, (int) caloriesIconSize.y, true);
        }


        // The same drawable is scaled twice, to ICON_HOME_SIZE and ICON_HOME_LARGE_SIZE. The
        // mQaBitmap pair below reuses these two keys, so those icons always match the home icon
        // sizes.
        if (mHomeBitmap == null) {
            float homeSize = mNormalSpec.getF("ICON_HOME_SIZE");
            mHomeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_home);
            mHomeBitmap = Bitmap.createScaledBitmap(mHomeBitmap, (int) homeSize, (int) homeSize, true);
        }
        if (mHomeLargeBitmap == null) {
            float homeSize = mNormalSpec.getF("ICON_HOME_LARGE_SIZE");
            mHomeLargeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_home);
            mHomeLargeBitmap = Bitmap.createScaledBitmap(mHomeLargeBitmap, (int) homeSize, (int) homeSize, true);
        }

        if (mRefreshBitmap == null) {
            // Size comes from mWeatherD1Spec, not mNormalSpec.
            float homeSize = mWeatherD1Spec.getF("ICON_REFRESH_SIZE");
            mRefreshBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_refresh);
            mRefreshBitmap = Bitmap.createScaledBitmap(mRefreshBitmap, (int) homeSize, (int) homeSize, true);
        }
        if (mQaBitmap == null) {
            float homeSize = mNormalSpec.getF("ICON_HOME_SIZE");
            mQaBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qa_white);
            mQaBitmap = Bitmap.createScaledBitmap(mQaBitmap, (int) homeSize, (int) homeSize, true);
        }
        if (mQaLargeBitmap == null) {
            float homeSize = mNormalSpec.getF("ICON_HOME_LARGE_SIZE");
            mQaLargeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qa_white);
            mQaLargeBitmap = Bitmap.createScaledBitmap(mQaLargeBitmap, (int) homeSize, (int) homeSize, true);
        }

        refreshMainFitBitmaps(false);
        refreshMainBatteryBitmaps(false);
        refreshDUBitmaps(false);

        if (mNightModeBitmap == null) {
            float nightModeSize = mNormalSpec.getF("NIGHT_MODE_ICON_SIZE");
            mNightModeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_night_mode_light);
            mNightModeBitmap = Bitmap.createScaledBitmap(mNightModeBitmap, (int) nightModeSize, (int) nightModeSize, true);
        }

        if (mBatteryDetailPhoneBitmap == null) {
            PointF detailPhoneSize = mBatterySpec.getP("ICON_PHONE_BATTERY_SIZE");
            mBatteryDetailPhoneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_phone_battery_indicator_detail);
            mBatteryDetailPhoneBitmap = Bitmap.createScaledBitmap(mBatteryDetailPhoneBitmap, (int) detailPhoneSize.x, (int) detailPhoneSize.y, true);
        }
        if (mBatteryDetailWatchBitmap == null) {
            PointF detailWatchSize = mBatterySpec.getP("ICON_WATCH_BATTERY_SIZE");
            mBatteryDetailWatchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watch_battery_indicator_detail);
            mBatteryDetailWatchBitmap = Bitmap.createScaledBitmap(mBatteryDetailWatchBitmap, (int) detailWatchSize.x, (int) detailWatchSize.y, true);
        }

        // Each placeholder drawable is scaled into a normal and a large variant from separate spec
        // keys.
        if (mBigPlaceHolderBitmap == null) {
            PointF placeholderBigSize = mNormalSpec.getP("ICON_PLACEHOLDER_BIG_SIZE");
            mBigPlaceHolderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_place_holder_big);
            mBigPlaceHolderBitmap = Bitmap.createScaledBitmap(mBigPlaceHolderBitmap, (int) placeholderBigSize.x, (int) placeholderBigSize.y, true);
        }

        if (mBigPlaceHolderLargeBitmap == null) {
            PointF placeholderBigSizeLArge = mNormalSpec.getP("ICON_PLACEHOLDER_BIG_LARGE_SIZE");
            mBigPlaceHolderLargeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_place_holder_big);
            mBigPlaceHolderLargeBitmap = Bitmap.createScaledBitmap(mBigPlaceHolderLargeBitmap, (int) placeholderBigSizeLArge.x, (int) placeholderBigSizeLArge.y, true);
        }

        if (mSmallPlaceHolderBitmap == null) {
            PointF placeholderSmallSize = mNormalSpec.getP("ICON_PLACEHOLDER_SMALL_SIZE");
            mSmallPlaceHolderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_place_holder_small);
            mSmallPlaceHolderBitmap = Bitmap.createScaledBitmap(mSmallPlaceHolderBitmap, (int) placeholderSmallSize.x, (int) placeholderSmallSize.y, true);
        }

        if (mSmallPlaceHolderLargeBitmap == null) {
            PointF placeholderSmallSize = mNormalSpec.getP("ICON_PLACEHOLDER_SMALL_LARGE_SIZE");
            mSmallPlaceHolderLargeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_place_holder_small);
            mSmallPlaceHolderLargeBitmap = Bitmap.createScaledBitmap(mSmallPlaceHolderLargeBitmap, (int) placeholderSmallSize.x, (int) placeholderSmallSize.y, true);
        }

        refreshLauncherIcons();
        refreshCurrentWeatherBitmaps();
        refreshMoonPhaseBitmap();

        setRadialGradientPaint(mRadialGradientColor);

        // The seconds arc style is set in full on every call. Round caps extend each arc end by
        // half the stroke width.
        mSecondArcPaint.setColor(mNormalSpec.getColor("SEC_INDICATOR_COLOR"));
        mSecondArcPaint.setStrokeWidth(mNormalSpec.getF("SEC_INDICATOR_STROKE"));
        mSecondArcPaint.setStyle(Paint.Style.STROKE);
        mSecondArcPaint.setStrokeCap(Paint.Cap.ROUND);

        // Paints
        mFlashLightCircleOutlinePaint.setStrokeWidth(mNormalSpec.getF("ICON_HOME_OUTLINE_STROKE"));
        mFlashLightCircleOutlinePaint.setStyle(Paint.Style.STROKE);


        mTimeTextPaint.setColor(mBaseTextColor);
        mNameOfDayTextPaint.setColor(mBaseTextColor);
        mDateTextPaint.setTypeface(getTypefaceRobotoBlack(Typeface.BOLD));

        mDateTextPaint.setColor(mBaseTextColor);

        setSecondsColor();

        int darkGray = mNormalSpec.getColor("HAND_COLOR_DKGRAY");

        mThinHandPaint.setColor(darkGray);

        setHandPaintColor();

        // The shadow and the hour and minute triangles use fixed colors (black, black, white) that
        // ignore the theme and the true black setting.
        mMinuteHanShadowPaint.setColor(Color.BLACK);

        mSecondPaint.setColor(mBaseTextColor);

        mHourHandPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mMinuteHandPaint.setStyle(Paint.Style.FILL_AND_STROKE);


        mSecondTrianglePaint.setStrokeWidth(mStrokeSize);
        // The accent color is read on every call, so an accent change shows on the next entry to
        // interactive mode.
        mSecondTrianglePaint.setColor(ConfigManager.getInstance().getAccentColor());
        mSecondTrianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mPlaceholderCircleOutlinePaint.setStrokeWidth(mNormalSpec.getF("PLACEHOLDER_ICON_OUTLINE_STROKE"));
        mPlaceholderCircleOutlinePaint.setColor(mNormalSpec.getColor("PLACEHOLDER_ICON_COLOR_OUTLINE"));
        mPlaceholderCircleOutlinePaint.setStyle(Paint.Style.STROKE);

        mCircleOutlinePaint.setStrokeWidth(mNormalSpec.getF("ACCENT_CIRCLE_STROKE"));
        mCircleOutlinePaint.setStyle(Paint.Style.STROKE);

        mRangeValueCirclePaint.setStyle(Paint.Style.STROKE);

        mWhiteCircleOutlinePaint.setStrokeWidth(mNormalSpec.getF("ICON_OUTLINE_STROKE_2PX"));
        mWhiteCircleOutlinePaint.setColor(mBaseTextColor);
        mWhiteCircleOutlinePaint.setStyle(Paint.Style.STROKE);

        mWhiteCircleFilledPaint.setStrokeWidth(mNormalSpec.getF("ICON_HOME_OUTLINE_STROKE"));
        mWhiteCircleFilledPaint.setColor(mBaseTextColor);
        mWhiteCircleFilledPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mHourTrianglePaint.setStrokeWidth(mStrokeSize);
        mHourTrianglePaint.setColor(Color.BLACK);
        mHourTrianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mMinTrianglePaint.setStrokeWidth(mStrokeSize);
        mMinTrianglePaint.setColor(Color.WHITE);
        mMinTrianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mAnimationCirclePaint.setStrokeWidth(mStrokeSize);
        mAnimationCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Uses mBgColor, so the animation circles match whichever background, true black or base,
        // was chosen above.
        mAnimationCirclePaint.setColor(mBgColor);

        mQaFilledPaint.setStrokeWidth(mNormalSpec.getF("ICON_HOME_OUTLINE_STROKE"));
        mQaFilledPaint.setColor(mBaseTextColor);
        mQaFilledPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Battery info and the base time text size are applied last, once every paint above is
        // configured.
        updateBatteryInfo();
        setBaseTimeTextSize();
    }

    /**
     * Each bitmap is decoded only while null unless force is set. Storage uses a width/height pair
     * from the spec, while CPU and RAM are square at ICON_SIZE.
     */
    private void refreshDUBitmaps(boolean force) {
        if (mStorageBitmap == null || force) {
            PointF p = mDUSpec.getP(DUSpec.ICON_SIZE_STORAGE);

            mStorageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_storage_w);
            // The casts truncate, so a spec size of 31.7 becomes 31. A size below 1 becomes 0,
            // which createScaledBitmap rejects.
            mStorageBitmap = Bitmap.createScaledBitmap(mStorageBitmap, (int) p.x, (int) p.y, true);
        }
        if (mCpuBitmap == null || force) {
            float f = mDUSpec.getF(DUSpec.ICON_SIZE);
            mCpuBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cpu_w);
            mCpuBitmap = Bitmap.createScaledBitmap(mCpuBitmap, (int) f, (int) f, true);
        }
        if (mRamBitmap == null || force) {
            float f = mDUSpec.getF(DUSpec.ICON_SIZE);
            mRamBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ram_w);
            mRamBitmap = Bitmap.createScaledBitmap(mRamBitmap, (int) f, (int) f, true);
        }
    }


    /**
     * The superclass runs first so the ambient values set here override its defaults.
     */
    @Override
    protected void setAmbientColors()
    {
        super.setAmbientColors();
        setBaseTimeTextSize();
        mDateTextPaint.setTypeface(getTypefaceRobotoBlack(1));
        mTimeTextPaint.setColor(mBaseTextColor);
        mPlaceholderCirclePaint.setColor(mNormalSpec.getColor("PLACEHOLDER_ICON_COLOR_AMBIENT"));
        refreshMarkersBitmapAmbient(false);
        mBgAmbientColor = mNormalSpec.getColor("COLOR_AMBIENT");
        mRadialAmbientGradientColor = mNormalSpec.getColor("COLOR_AMBIENT_RADIAL");
        // The mid circle fill uses the ambient background colour.
        mMidCircleFillPaint.setColor(mBgAmbientColor);
        setRadialGradientAmbientPaint(mRadialAmbientGradientColor);
    }

    private void refreshBaseDialAndBgBitmap(boolean force)
    {
        boolean isRound = getWatchShape() == WatchShape.CIRCLE;
        int shadowResource = isRound ? R.drawable.ic_shadow_round : R.drawable.ic_shadow_sq;
        int overlayResource = isRound ? R.drawable.ic_gradient_overlay_round : R.drawable.ic_gradient_overlay_sq;
        refreshBgBitmap();

        // Overlay and shadow are decoded only while null. Whichever shape was current at the first
        // call fixes their round or square resource.
        if (mOverlayBitmap == null && overlayResource > 0)
        {
            float f = mNormalSpec.getF("MAP_OVERLAY");
            mOverlayBitmap = BitmapFactory.decodeResource(getResources(), overlayResource);
            mOverlayBitmap = Bitmap.createScaledBitmap(mOverlayBitmap, (int) f, (int) f, true);
        }
        if (mShadowBitmap == null && shadowResource > 0)
        {
            float f = mNormalSpec.getF("MAP_SHADOW");
            mShadowBitmap = BitmapFactory.decodeResource(getResources(), shadowResource);
            mShadowBitmap = Bitmap.createScaledBitmap(mShadowBitmap, (int) f, (int) f, true);
        }
    }


    /**
     * HAND_COLOR_DKGRAY is the fallback for any outer-colour setting other than 1, 2 or 3. The mid
     * circle always shares the hand colour.
     */
    private void setHandPaintColor()
    {
        int color = mNormalSpec.getColor("HAND_COLOR_DKGRAY");
        switch (ConfigManager.getInstance().getHandOuterColor())
        {
            case 1:
                color = mNormalSpec.getColor("HAND_COLOR_DKGRAY");
                break;
            case 2:
                color = mNormalSpec.getColor("HAND_COLOR_LTGRAY");
                break;
            case 3:
                color = mNormalSpec.getColor("HAND_COLOR_WHITE");
                break;
        }
        mMinuteHandPaint.setColor(color);
        mHourHandPaint.setColor(color);
        mMidCirclePaint.setColor(color);
    }

    private void refreshNumbersDialTypeBitmap(boolean isAmbient)
    {
        boolean isRound = getWatchShape() == WatchShape.CIRCLE;
        String prefix = "";
        PointF p = null;

        // dial type 1 and 0 have number drawables, type 2 has none
        if (ConfigManager.getInstance().getDialType() == 1)
        {
            prefix = "ic_dial_h_";
            p = isRound ? mNormalSpec.getP("DIAL_R_H_SIZE") :
                    mNormalSpec.getP("DIAL_SQ_H_SIZE");
        }
        else if (ConfigManager.getInstance().getDialType() == 0)
        {
            prefix = "ic_dial_m_";
            p = isRound ? mNormalSpec.getP("DIAL_R_M_SIZE") :
                    mNormalSpec.getP("DIAL_SQ_M_SIZE");
        }

        // Round faces use "<prefix>7" and square faces "<prefix>sq_7". For dial type 1 that gives
        // ic_dial_h_7 or ic_dial_h_sq_7.
        String resName = isRound ? prefix + "7" : (prefix + "sq_") + "7";

        // getIdentifier returns 0 when no drawable has this name. Dial type 2 leaves the prefix
        // empty and p null, so it always takes the else branch.
        int resId = getResources().getIdentifier(resName, "drawable", getPackageName());
        if (resId != 0 && ConfigManager.getInstance().getDialType() != 2
                && p != null)
        {
            if (!isAmbient)
            {
                mNumbersIndicatorBitmap = BitmapFactory.decodeResource(getResources(), resId);
                mNumbersIndicatorBitmap = Bitmap.createScaledBitmap(mNumbersIndicatorBitmap, (int) p.x, (int) p.y, true);
            }
            else
            {
                mNumbersIndicatorAmbientBitmap = BitmapFactory.decodeResource(getResources(), resId);
                mNumbersIndicatorAmbientBitmap = Bitmap.createScaledBitmap(mNumbersIndicatorAmbientBitmap,(int)p.x, (int)p.y,true);
            }
        }
        else
        {
            mNumbersIndicatorBitmap = null;
            mNumbersIndicatorAmbientBitmap = null;
        }
    }


    /**
     * Each icon is decoded once and then kept. Launcher icons are fixed squares from LaunchSpec.
     */
    private void refreshLauncherIcons()
    {
        if (mCloseBitmap == null)
        {
            float f = mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_SIZE);
            mCloseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_close);
            mCloseBitmap = Bitmap.createScaledBitmap(mCloseBitmap, (int) f, (int) f, true);
        }
        if (mLMinusBitmap == null)
        {
            float f = mLaunchSpec.getF(LaunchSpec.PLUS_MINUS_ICON_SIZE);
            mLMinusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_substract);
            mLMinusBitmap = Bitmap.createScaledBitmap(mLMinusBitmap, (int) f, (int) f, true);
        }
        if (mLPlusBitmap == null)
        {
            float f = mLaunchSpec.getF(LaunchSpec.PLUS_MINUS_ICON_SIZE);
            mLPlusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_add);
            mLPlusBitmap = Bitmap.createScaledBitmap(mLPlusBitmap, (int) f, (int) f, true);
        }
        if (mBrightnessBitmap == null)
        {
            float f = mLaunchSpec.getF(LaunchSpec.BRIGHT_ICON_SIZE);
            mBrightnessBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_brightness);
            mBrightnessBitmap = Bitmap.createScaledBitmap(mBrightnessBitmap, (int) f, (int) f, true);
        }
        // Music icons are sized by passing the spec value together with the decoded bitmap's own
        // width and height, not as a fixed square.
        if (mLMPlayBitmap == null)
        {
            mLMPlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_play_pause);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.PLAY_ICON_SIZE),
                            new PointF(mLMPlayBitmap.getWidth(), mLMPlayBitmap.getHeight()));
            mLMPlayBitmap = Bitmap.createScaledBitmap(mLMPlayBitmap, (int) p.x, (int) p.y, true);
        }
        if (mLMStopBitmap == null)
        {
            mLMStopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_music_stop);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.ICON_SIZE),
                            new PointF(mLMStopBitmap.getWidth(), mLMStopBitmap.getHeight()));
            mLMStopBitmap = Bitmap.createScaledBitmap(mLMStopBitmap, (int) p.x, (int) p.y, true);
        }
        if (mLMNextBitmap == null)
        {
            mLMNextBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_music_next);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.ICON_SIZE),
                            new PointF(mLMNextBitmap.getWidth(), mLMNextBitmap.getHeight()));
            mLMNextBitmap = Bitmap.createScaledBitmap(mLMNextBitmap, (int) p.x, (int) p.y, true);
        }
        if (mLMPrevBitmap == null)
        {
            mLMPrevBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_music_prev);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.ICON_SIZE),
                            new PointF(mLMPrevBitmap.getWidth(), mLMPrevBitmap.getHeight()));
            mLMPrevBitmap = Bitmap.createScaledBitmap(mLMPrevBitmap, (int) p.x, (int) p.y, true);
        }
        if (mLMDownBitmap == null)
        {
            mLMDownBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_sound_decrease);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.SOUND_ICON_SIZE),
                            new PointF(mLMDownBitmap.getWidth(), mLMDownBitmap.getHeight()));
            mLMDownBitmap = Bitmap.createScaledBitmap(mLMDownBitmap, (int) p.x, (int) p.y, true);

        }
        if (mLMUpBitmap == null)
        {
            mLMUpBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_w_sound_increase);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.SOUND_ICON_SIZE),
                            new PointF(mLMUpBitmap.getWidth(), mLMUpBitmap.getHeight()));
            mLMUpBitmap = Bitmap.createScaledBitmap(mLMUpBitmap, (int) p.x, (int) p.y, true);
        }
        if (mLMusicBitmap == null)
        {
            mLMusicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_music);
            PointF p = applyPointValueFromSpec(mMusicSpec.getF(MusicSpec.MUSIC_ICON_SIZE),
                            new PointF(mLMusicBitmap.getWidth(), mLMusicBitmap.getHeight()));
            mLMusicBitmap = Bitmap.createScaledBitmap(mLMusicBitmap, (int) p.x, (int) p.y, true);
        }
    }


    private void disposedInSomeAmbient()
    {
        DeviceManager.getInstance().unsubscribe();
    }

    /**
     * Animations are paused before the ambient colours are applied.
     */
    @Override
    protected void applyAmbientState()
    {
        super.applyAmbientState();
        pauseAnimations();
        setAmbientColors();
    }


    /**
     * Sets/Refreshes paint for low bit mode (white paints, no anti-alias)
     */
    @Override
    protected void applyLowBitState()
    {
        super.applyLowBitState();
        pauseAnimations();
        // On OLED grayscale devices low-bit mode reuses the ambient colours and keeps
        // anti-aliasing. Only the other branch forces white paints without anti-aliasing.
        if (isOLEDGrayScale())
        {
            setAmbientColors();
        }
        else
        {
            setBaseTimeTextSize();
            mTimeTextPaint.setColor(Color.WHITE);
            mDateTextPaint.setTypeface(getTypefaceRobotoBlack(1));
            mMinuteHandPaint.setColor(Color.WHITE);
            mHourHandPaint.setColor(Color.WHITE);
            mThinHandPaint.setColor(Color.WHITE);

            mMidCirclePaint.setColor(Color.WHITE);
            setAntiAliasToAllPaint(false);
        }
    }

    /**
     * Sets/Refreshes paint for burn in mode (stroke, black time text and white paints)
     */
    @Override
    protected void applyBurnInState(boolean inAmbientMode)
    {
        super.applyBurnInState(inAmbientMode);
        pauseAnimations();
        // On OLED grayscale devices burn-in mode also reuses the ambient colours, so none of the
        // stroke styling below is applied.
        if (isOLEDGrayScale())
        {
            setAmbientColors();
        }
        else
        {
            setBaseTimeTextSize();
            // Anti-aliasing stays on only when burn-in protection is applied in ambient mode.
            setAntiAliasToAllPaint(inAmbientMode);
            mDateTextPaint.setTypeface(getTypefaceRobotoBlack(1));
            mMinuteHandPaint.setColor(Color.WHITE);
            mHourHandPaint.setColor(Color.WHITE);
            mThinHandPaint.setColor(Color.WHITE);
            mMidCirclePaint.setColor(Color.WHITE);
            // Hands switch to outlines, and the time text turns black with a separate outline
            // stroke of mStrokeSize. This leaves fewer lit pixels.
            mHourHandPaint.setStyle(Paint.Style.STROKE);
            mMinuteHandPaint.setStyle(Paint.Style.STROKE);

            mTimeTextPaint.setColor(Color.BLACK);
            mTimeTextOutlinePaint.setStyle(Paint.Style.STROKE);
            mTimeTextOutlinePaint.setStrokeWidth(mStrokeSize);
        }
    }

    @Override
    protected void refreshWeatherGraph()
    {
        super.refreshWeatherGraph();
        // Graph items are rebuilt only when weather info exists. Otherwise the previous F3 and F7
        // items remain, in the current temperature unit.
        if (mLastWeatherInfo != null)
        {
            mf3GraphItem = mLastWeatherInfo.getAxisForF3(ConfigManager.getInstance().isTempUnitInCelsius());
            mf7GraphItem = mLastWeatherInfo.getAxisForF7(ConfigManager.getInstance().isTempUnitInCelsius());
        }
    }

    @Override
    public void onWeatherChanged(GenericWeatherItem genericWeatherItem) {
        // A null item keeps the previous mLastWeatherInfo, so the refreshes below work from the
        // last known weather.
        if (genericWeatherItem != null) {
            mLastWeatherInfo = genericWeatherItem;
        }

        // Any exception in these refresh steps is swallowed, so the redraw check below still runs
        // even if a step fails part way.
        try
        {
            WeatherManager.getInstance().setContext(getApplicationContext());
            refreshWeatherGraph();
            mAnimationCirclePaint.setColor(getBgColor());
            Log.d("H_WF", "onWeatherChanged - icon:" + genericWeatherItem.getTodayIconName()
                    + " temp:" + genericWeatherItem.getTemp(mUseCelsiusUnits));
            refreshCurrentWeatherBitmaps();
            refreshMoonPhaseBitmap();
            refreshBgBitmap();
            checkMandatoryAnimation(false);
            // Detail weather bitmaps are rebuilt only while the animation manager reports draw
            // mode 2.
            if (AnimationManager.getInstance().getCurrentDrawMode() == 2)
            {
                refreshDetailWeatherBitmaps();
            }
        }
        catch (Exception ex) {}

        // A redraw is requested here only when the face is not in interactive mode.
        if (!getCurrentWatchMode().equals(WatchMode.INTERACTIVE))
        {
            invalidate();
        }
    }

    /**
     * Requires mLastWeatherInfo to be non-null. If a lookup returns no resource id (0 or less),
     * the previous bitmap is kept.
     */
    private void refreshCurrentWeatherBitmaps()
    {
        int resId = mLastWeatherInfo.getIconResId(isNightOrEvening(), 2, false);
        if (resId > 0)
        {
            mCurrentBigWeatherBitmap = BitmapFactory.decodeResource(getResources(), resId);
            PointF p = applyPointValueFromSpec(mNormalSpec.getF("ICON_WEATHER_SIZE"),
                            new PointF(mCurrentBigWeatherBitmap.getWidth(), mCurrentBigWeatherBitmap.getHeight()));
            mCurrentBigWeatherBitmap = Bitmap.createScaledBitmap(mCurrentBigWeatherBitmap, (int) p.x, (int) p.y, true);
        }
        resId = mLastWeatherInfo.getIconResId(isNightOrEvening(), false);
        if (resId > 0)
        {
            // Indicator size 2 selects the larger small-icon size from the spec. Any other value
            // uses the regular one.
            float f = ConfigManager.getInstance().getIndicatorSize() == 2 ?
                    mNormalSpec.getF("ICON_WEATHER_SMALL_LARGE_SIZE") : mNormalSpec.getF("ICON_WEATHER_SMALL_SIZE");
            mCurrentWeatherBitmap = BitmapFactory.decodeResource(getResources(), resId);
            PointF p = applyPointValueFromSpec(f,
                            new PointF(mCurrentWeatherBitmap.getWidth(), mCurrentWeatherBitmap.getHeight()));
            mCurrentWeatherBitmap = Bitmap.createScaledBitmap(mCurrentWeatherBitmap, (int) p.x, (int) p.y, true);
        }
    }

    /**
     * Requires mLastWeatherInfo to be non-null. The moon icon is scaled to a square whose side is
     * MOON_ICON_SIZE, and the old bitmap stays if no resource id is found.
     */
    private void refreshMoonPhaseBitmap()
    {
        int resId = mLastWeatherInfo.getIconResId(isNightOrEvening(), 1, mLastWeatherInfo.moonPhaseId, false);
        if (resId > 0)
        {
            mMoonPhaseBitmap = BitmapFactory.decodeResource(getResources(), resId);
            mMoonPhaseBitmap = Bitmap.createScaledBitmap(mMoonPhaseBitmap, (int) mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_ICON_SIZE), (int) mWeatherD4Spec.getF(WeatherDetail4Spec.MOON_ICON_SIZE), true);
        }
    }

/**
 * Watch face that keeps pre-scaled icon bitmaps for battery, fitness and flashlight indicators in
 * fields, so drawing never decodes resources.
 */
    /**
     * Black flashlight variants do not depend on the configured flashlight colour and are built
     * once.
     */


    /**
     * Builds each battery icon lazily when its field is null, or rebuilds all four when
     * needRefresh is true, so a size-setting change takes effect. Sizes come from mNormalSpec
     * under the keys shown.
     */
    private void refreshMainBatteryBitmaps(boolean needRefresh) {
        // indicator size 2 selects the large icon sizes
        boolean isSmallSize = ConfigManager.getInstance().getIndicatorSize() == 2;
        if (mDualBatteryPhoneBitmap == null || needRefresh) {
            PointF phoneBatteryPointF = isSmallSize
                    ? mNormalSpec.getP("ICON_PHONE_BATTERY_LARGE_SIZE")
                    : mNormalSpec.getP("ICON_PHONE_BATTERY_SIZE");
            // The decoded full-size bitmap is only an intermediate; the field is overwritten with
            // the scaled copy on the next line.
            mDualBatteryPhoneBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_phone_battery_indicator);
            // The (int) casts truncate, so a spec size of 47.8 x 31.2 gives a 47 x 31 bitmap. A
            // size that truncates to 0 makes createScaledBitmap throw IllegalArgumentException.
            // The true flag turns on bilinear filtering.
            mDualBatteryPhoneBitmap = Bitmap.createScaledBitmap(
                    mDualBatteryPhoneBitmap,
                    (int) phoneBatteryPointF.x,
                    (int) phoneBatteryPointF.y,
                    true);
        }

        if (mDualBatteryWatchBitmap == null || needRefresh) {
            PointF watchBatteryPointF = isSmallSize
                    ? mNormalSpec.getP("ICON_WATCH_BATTERY_LARGE_SIZE")
                    : mNormalSpec.getP("ICON_WATCH_BATTERY_SIZE");

            mDualBatteryWatchBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_watch_battery_indicator);
            mDualBatteryWatchBitmap = Bitmap.createScaledBitmap(
                    mDualBatteryWatchBitmap,
                    (int) watchBatteryPointF.x,
                    (int) watchBatteryPointF.y,
                    true);
        }

        // Type 2 reads the watch battery size keys.
        if (mBatteryType2Bitmap == null || needRefresh) {
            PointF batteryType2PointF = isSmallSize
                    ? mNormalSpec.getP("ICON_WATCH_BATTERY_TYPE_2_LARGE_SIZE")
                    : mNormalSpec.getP("ICON_WATCH_BATTERY_TYPE_2_SIZE");

            mBatteryType2Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_battery_type2);
            mBatteryType2Bitmap = Bitmap.createScaledBitmap(
                    mBatteryType2Bitmap,
                    (int) batteryType2PointF.x,
                    (int) batteryType2PointF.y,
                    true);
        }

        // Type 3 reads the phone battery size keys.
        if (mBatteryType3Bitmap == null || needRefresh) {
            PointF batteryType3PointF = isSmallSize
                    ? mNormalSpec.getP("ICON_PHONE_BATTERY_TYPE_3_LARGE_SIZE")
                    : mNormalSpec.getP("ICON_PHONE_BATTERY_TYPE_3_SIZE");

            mBatteryType3Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_battery_type3);
            mBatteryType3Bitmap = Bitmap.createScaledBitmap(
                    mBatteryType3Bitmap,
                    (int) batteryType3PointF.x,
                    (int) batteryType3PointF.y,
                    true);
        }
    }

    /**
     * Decodes and scales the flashlight icons for the configured colour, then the black set.
     * forceRefresh rebuilds only the coloured set; the black set is built only while its fields
     * are null.
     */
    private void refreshFlashBitmap(boolean forceRefresh) {
        int color;
        int and;
        int range;
        int edge;
        int night;
        // Colour settings 1 to 4 each select a full drawable set. range holds the cancel icon, and
        // the on icon, edge the off icon, color the base icon and night the colour icon.
        switch (ConfigManager.getInstance().getFlashLightColor()) {
            case 2:
                range = R.drawable.ic_r_flash_cancel;
                and = R.drawable.ic_r_flash_on;
                edge = R.drawable.ic_r_flash_off;
                color = R.drawable.ic_r_flash;
                night = R.drawable.ic_r_flash_color;
                break;
            case 3:
                range = R.drawable.ic_g_flash_cancel;
                and = R.drawable.ic_g_flash_on;
                edge = R.drawable.ic_g_flash_off;
                color = R.drawable.ic_g_flash;
                night = R.drawable.ic_g_flash_color;
                break;
            case 4:
                range = R.drawable.ic_y_flash_cancel;
                and = R.drawable.ic_y_flash_on;
                edge = R.drawable.ic_y_flash_off;
                color = R.drawable.ic_y_flash;
                night = R.drawable.ic_y_flash_color;
                break;
            case 1:
                range = R.drawable.ic_w_flash_cancel;
                and = R.drawable.ic_w_flash_on;
                edge = R.drawable.ic_w_flash_off;
                color = R.drawable.ic_w_flash;
                night = R.drawable.ic_w_flash_color;
                break;
            // Any other setting leaves every id at 0. The "> 0" guards below then skip decoding,
            // so the fields keep their earlier bitmaps, or stay null, even when forceRefresh is
            // true.
            default:
                range = 0;
                and = 0;
                edge = 0;
                color = 0;
                night = 0;
                break;
        }
        if ((mFlashLightBitmap == null || forceRefresh) && color > 0) {
            PointF flashBitmapPo = mFlashSpec.getP(FlashSpec.FLASH_ICON_SIZE);
            mFlashLightBitmap = BitmapFactory.decodeResource(getResources(), color);
            mFlashLightBitmap = Bitmap.createScaledBitmap(
                    mFlashLightBitmap,
                    (int) flashBitmapPo.x,
                    (int) flashBitmapPo.y,
                    true);
        }
        // Square icon: one ICON_SIZE value is used for both width and height.
        if ((mFlashLightColorBitmap == null || forceRefresh) && night > 0) {
            float bitmapSize = mFlashSpec.getF(FlashSpec.ICON_SIZE);
            mFlashLightColorBitmap = BitmapFactory.decodeResource(getResources(), night);
            mFlashLightColorBitmap = Bitmap.createScaledBitmap(
                    mFlashLightColorBitmap,
                    (int) bitmapSize,
                    (int) bitmapSize,
                    true);
        }
        if ((mFlashLightFlashOnBitmap == null || forceRefresh) && and > 0) {
            PointF flashLightOn = mFlashSpec.getP(FlashSpec.FLASH_ON_SIZE);
            mFlashLightFlashOnBitmap = BitmapFactory.decodeResource(getResources(), and);
            mFlashLightFlashOnBitmap = Bitmap.createScaledBitmap(
                    mFlashLightFlashOnBitmap,
                    (int) flashLightOn.x,
                    (int) flashLightOn.y,
                    true);

        }
        if ((mFlashLightFlashOffBitmap == null || forceRefresh) && edge > 0) {
            PointF offPo =mFlashSpec.getP(FlashSpec.FLASH_OFF_SIZE);
            mFlashLightFlashOffBitmap = BitmapFactory.decodeResource(getResources(), edge);
            mFlashLightFlashOffBitmap = Bitmap.createScaledBitmap(
                   mFlashLightFlashOffBitmap,
                   (int) offPo.x,
                 (int) offPo.y,
                    true);
        }
        // The close icon is square and takes its size from mLaunchSpec CLOSE_ICON_SIZE, not from
        // mFlashSpec.
        if ((mFlashLightCloseBitmap == null || forceRefresh) && range > 0) {
            float bitmapSize = mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_SIZE);
            mFlashLightCloseBitmap = BitmapFactory.decodeResource(getResources(), range);
            mFlashLightCloseBitmap = Bitmap.createScaledBitmap(
                    mFlashLightCloseBitmap,
                    (int) bitmapSize,
                    (int) bitmapSize,
                    true);
        }
        // No forceRefresh check here: once built, the black icons keep their first size until the
        // fields are cleared elsewhere.
        if (mFlashLightBlackBitmap == null) {
            PointF flashBitmapPo = mFlashSpec.getP(FlashSpec.FLASH_ICON_SIZE);
            mFlashLightBlackBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_b_flash);
            mFlashLightBlackBitmap = Bitmap.createScaledBitmap(
                    mFlashLightBlackBitmap,
                    (int) flashBitmapPo.x,
                    (int) flashBitmapPo.y,
                    true);
        }
        if (mFlashLightBlackColorBitmap == null) {
            float bitmapSize = mFlashSpec.getF(FlashSpec.ICON_SIZE);
            mFlashLightBlackColorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_b_flash_color);
            mFlashLightBlackColorBitmap = Bitmap.createScaledBitmap(
                    mFlashLightBlackColorBitmap,
                    (int) bitmapSize,
                    (int) bitmapSize,
                    true);
        }
        if (mFlashLightBlackFlashOnBitmap == null) {
            PointF flashLightOn = mFlashSpec.getP(FlashSpec.FLASH_ON_SIZE);
            mFlashLightBlackFlashOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_b_flash_on);
            mFlashLightBlackFlashOnBitmap = Bitmap.createScaledBitmap(
                    mFlashLightBlackFlashOnBitmap,
                    (int) flashLightOn.x,
                    (int) flashLightOn.y,
                    true);
        }
        if (mFlashLightBlackFlashOffBitmap == null) {
            PointF offPo =mFlashSpec.getP(FlashSpec.FLASH_OFF_SIZE);
            mFlashLightBlackFlashOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_b_flash_off);
            mFlashLightBlackFlashOffBitmap = Bitmap.createScaledBitmap(
                    mFlashLightBlackFlashOffBitmap,
                    (int) offPo.x,
                    (int) offPo.y,
                    true);
        }
        if (mFlashLightBlackCloseBitmap == null) {
            float bitmapSize = mLaunchSpec.getF(LaunchSpec.CLOSE_ICON_SIZE);
            mFlashLightBlackCloseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_b_flash_cancel);
            mFlashLightBlackCloseBitmap = Bitmap.createScaledBitmap(
                    mFlashLightBlackCloseBitmap,
                    (int) bitmapSize,
                    (int) bitmapSize,
                    true);
        }
    }

    /**
     * Builds the steps, distance and calories icons lazily, or rebuilds all three when needRefresh
     * is true. Each uses its own large or normal size key from mNormalSpec.
     */
    private void refreshMainFitBitmaps(boolean needRefresh) {
        // indicator size 2 selects the large icon sizes
        boolean isSmallSize = ConfigManager.getInstance().getIndicatorSize() == 2;
        if (mMainStepsBitmap == null || needRefresh) {
            PointF mainStepsPo = isSmallSize
                    ? mNormalSpec.getP("ICON_STEPS_LARGE_SIZE")
                    : mNormalSpec.getP("ICON_STEPS_SIZE");

            mMainStepsBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_w_w_fit);
            mMainStepsBitmap = Bitmap.createScaledBitmap(
                    mMainStepsBitmap,
                    (int) mainStepsPo.x,
                    (int) mainStepsPo.y,
                    true);
        }
        // mainStepsPo here holds the distance size, not the steps size.
        if (mMainDistanceBitmap == null || needRefresh) {
            PointF mainStepsPo = isSmallSize
                    ? mNormalSpec.getP("ICON_MAIN_DISTANCE_LARGE_SIZE")
                    : mNormalSpec.getP("ICON_MAIN_DISTANCE_SIZE");
            mMainDistanceBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_fit_distance);
            mMainDistanceBitmap = Bitmap.createScaledBitmap(
                    mMainDistanceBitmap,
                    (int) mainStepsPo.x,
                    (int) mainStepsPo.y,
                    true);
        }
        // mainStepsPo here holds the calories size.
        if (mMainCaloriesBitmap == null || needRefresh) {
            PointF mainStepsPo = isSmallSize
                    ? mNormalSpec.getP("ICON_MAIN_CALORIES_LARGE_SIZE")
                    : mNormalSpec.getP("ICON_MAIN_CALORIES_SIZE");
            mMainCaloriesBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_fit_calories);
            mMainCaloriesBitmap = Bitmap.createScaledBitmap(
                    mMainCaloriesBitmap,
                    (int) mainStepsPo.x,
                    (int) mainStepsPo.y,
                    true);
        }
    }

/**
 * Watch face that applies configuration changes to shortcuts, night mode, touch areas and text
 * sizes, and builds the dial marker bitmaps.
 */
    /* Units */



    /*
       Bitmaps
     */

    /* Paints etc */


    @Override
    public void onConfigChanged(List<String> changes) {
        Log.d("H_WF", "onConfigChanged isOnLayoutOccur: " + isOnLayoutOccur);
        // Until layout has run, the whole change set is dropped here, including the super call, so
        // nothing below is applied for that call.
        if (!isOnLayoutOccur) {
            return;
        }
        super.onConfigChanged(changes);

        // Units are reread on every call, whether or not their keys are in changes.
        mUseCelsiusUnits = ConfigManager.getInstance().isTempUnitInCelsius();
        mUseMetricUnits = ConfigManager.getInstance().isSpeedUnitInMetric();
        if (changes.contains("CONFIG_ENABLE_ANIMATIONS")) {
            setCanAnimate(ConfigManager.getInstance().isAnimationEnabled());
        }
        // The weather graph is refreshed on every accepted change.
        refreshWeatherGraph();
        if (changes.contains("KEY_CONFIG_AUTO_LOCK_ENABLED")) {
            if (ConfigManager.getInstance().isAutoLockEnabled()) {
                // Seeds the lock state from the current mode: 1 when interactive, 0 otherwise.
                ConfigManager.getInstance().setAutoLockState(isCurrentWatchModeInterActive() ? 1 : 0);
            }
        }
        // A shortcut-size change rebuilds both shortcuts. resetBitmap is called only when a
        // shortcut is assigned.
        if (changes.contains("KEY_CONFIG_SHORTCUT_1") || changes.contains("KEY_CONFIG_SHORTCUT_SIZE")) {
            LauncherManager.getInstance().setShortcut1(ConfigManager.getInstance().getShortcut1());
            if (LauncherManager.getInstance().getShortcut1() != null) {
                LauncherManager.getInstance().getShortcut1().resetBitmap();
            }
        }
        if (changes.contains("KEY_CONFIG_SHORTCUT_2") || changes.contains("KEY_CONFIG_SHORTCUT_SIZE")) {
            LauncherManager.getInstance().setShortcut2(ConfigManager.getInstance().getShortcut2());
            if (LauncherManager.getInstance().getShortcut2() != null) {
                LauncherManager.getInstance().getShortcut2().resetBitmap();
            }
        }
        // Quick-access and LB shortcuts are reassigned on every call, with no check against
        // changes.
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

        LauncherManager.getInstance().setLBTopLeft(ConfigManager.getInstance().getLbTopLeft());
        LauncherManager.getInstance().setLBTopMiddle(ConfigManager.getInstance().getLbTopMiddle());
        LauncherManager.getInstance().setLBTopRight(ConfigManager.getInstance().getLbTopRight());
        LauncherManager.getInstance().setLBBottomRight(ConfigManager.getInstance().getLbBottomRight());
        LauncherManager.getInstance().setLBBottomLeft(ConfigManager.getInstance().getLbBottomLeft());

        // Indicator size or icon colour changes rebuild all three indicators, not only the one
        // named.
        if (changes.contains("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT") || changes.contains("KEY_CONFIG_INDICATOR_SIZE") || changes.contains("KEY_CONFIG_ICON_COLOR")) {
            LauncherManager.getInstance().setIndicatorLeft(ConfigManager.getInstance().getIndicatorLeft());
            if (LauncherManager.getInstance().getIndicatorLeft() != null) {
                LauncherManager.getInstance().getIndicatorLeft().resetBitmap();
            }
        }
        if (changes.contains("KEY_CONFIG_INDICATOR_SHORTCUT_MID") || changes.contains("KEY_CONFIG_INDICATOR_SIZE") || changes.contains("KEY_CONFIG_ICON_COLOR")) {
            LauncherManager.getInstance().setIndicatorMid(ConfigManager.getInstance().getIndicatorMid());
            if (LauncherManager.getInstance().getIndicatorMid() != null) {
                LauncherManager.getInstance().getIndicatorMid().resetBitmap();
            }
        }
        if (changes.contains("KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT") || changes.contains("KEY_CONFIG_INDICATOR_SIZE") || changes.contains("KEY_CONFIG_ICON_COLOR")) {
            LauncherManager.getInstance().setIndicatorRight(ConfigManager.getInstance().getIndicatorRight());
            if (LauncherManager.getInstance().getIndicatorRight() != null) {
                LauncherManager.getInstance().getIndicatorRight().resetBitmap();
            }
        }
        /* Set fixed options here */
        setNightModeData(ConfigManager.getInstance().getNightModeFrom(), ConfigManager.getInstance().getNightModeTo(), ConfigManager.getInstance().getNightModeAutomatic());
        /* Check enable/disable night mode */
        if (changes.contains("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM") || changes.contains("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO") || changes.contains("KEY_CONFIG_NIGHT_MODE_AUTOMATIC")) {

            // Order matters: the force value is set to -1 first, then nightModeCheck evaluates the
            // new window, then reconfigureNightMode applies the result.
            setNightModeForce(-1);
            nightModeCheck();
            reconfigureNightMode();

        }
        if (changes.contains("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE")) {
            reconfigureNightMode();
            // The cached brightness is updated only when the night-mode brightness key changes.
            mCurrentBrightness = getBrightness(ConfigManager.getInstance());
        }

        if (changes.contains("KEY_CONFIG_DATE_FORMAT")) {
            setDateFormat();
        }
        // Acts as a flag. Any nonzero value triggers the visibility call at the end.
        int affectBGColor = 0;
        if (changes.contains("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS")) {
            if (ConfigManager.getInstance().getNightModeDecreaseBrightness()) {
                // Dimming applies only if night mode is active right now. Otherwise normal
                // brightness is restored.
                setNightModeBrightness(isInNightMode());
            } else {
                setNightModeBrightness(false);
            }
            affectBGColor = 1;
        }
        if (changes.contains("KEY_CONFIG_MAP_TYPE")) {

        }
        // The large radius is used if either the indicator size or the shortcut size is 2. The
        // cast truncates, so 37.8 becomes 37.
        mTouchRadius = (int) ((ConfigManager.getInstance().getIndicatorSize() == 2 || ConfigManager.getInstance().getShortcutSize() == 2) ? mNormalSpec.getF("TOUCH_RADIUS_LARGE") : mNormalSpec.getF("TOUCH_RADIUS"));

        // Touch areas are rebuilt after mTouchRadius so they pick up the new radius.
        setPlaceholdersTouchAreas();
        setMainTouchedArea();
        // Runs only in ambient mode. Because && binds tighter than ||, the ambient night-mode
        // brightness key counts only when decrease-brightness is on and night mode is active;
        // every other key counts on its own.
        if ((!isCurrentWatchModeInterActive()) && (changes.contains("KEY_CONFIG_AMBIENT_BG_COLOR_DARK") || changes.contains("KEY_CONFIG_AMBIENT_DARK_BG_FOR_INDICATOR") || changes.contains("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR") || changes.contains("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR") || changes.contains("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR") || changes.contains("KEY_CONFIG_AMBIENT_SHOW_DATE") || changes.contains("KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE") || changes.contains("KEY_CONFIG_AMBIENT_TIME_POSITION") || changes.contains("KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS") || changes.contains("KEY_CONFIG_AMBIENT_SHOW_DIGITAL_CLOCK") || changes.contains("KEY_CONFIG_AMBIENT_SHOW_NUMBERS") || changes.contains("KEY_CONFIG_AMBIENT_SHOW_MARKERS") || changes.contains("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED") || changes.contains("KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT") || changes.contains("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT") && ConfigManager.getInstance().getNightModeDecreaseBrightness() && isInNightMode() || changes.contains("KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT") || changes.contains("KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT") || changes.contains("KEY_CONFIG_AMBIENT_CONTRAST_WATCH_HAND") || changes.contains("KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED") || changes.contains("KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS") || changes.contains("KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN") || changes.contains("KEY_CONFIG_AMBIENT_QA_LEFT_ENABLED") || changes.contains("KEY_CONFIG_AMBIENT_QA_RIGHT_ENABLED"))) {

            affectBGColor = 1;
        }
        // Battery, fit and DU bitmaps are force-refreshed on every call.
        refreshMainBatteryBitmaps(true);
        refreshMainFitBitmaps(true);
        refreshDUBitmaps(true);
        // Weather bitmaps and time text size are refreshed only in interactive mode.
        if (isCurrentWatchModeInterActive()) {
            refreshCurrentWeatherBitmaps();
            setBaseTimeTextSize();
        }
        setBgColor(false, ConfigManager.getInstance().getAccentColor());

        setMaxLaunhcerItems();
        setIndicatorFontSize();
        // A nonzero affectBGColor routes through onVisibilityChanged(false) so the new ambient or
        // brightness settings take effect; skipped while the engine is null.
        if (affectBGColor != 0 && mWatchFaceEngine != null) {
            mWatchFaceEngine.onVisibilityChanged(false);
        }

    }

    /**
     * Maps launcher slots 1 to 5 to tap rectangles. Any other value returns null. Round screens
     * use the _360 variant when mIsMoto360 is set, and other shapes use the _SQ variant.
     */
    private Rect getLBRect(int LB) {
        Rect lbRect = null;
        switch (LB) {
            case 1:
                lbRect = getWatchShape() == WatchShape.CIRCLE ? (mIsMoto360 ? mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_1_360) : mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_1)) : mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_1_SQ);
                break;
            case 2:
                lbRect = getWatchShape() == WatchShape.CIRCLE ? (mIsMoto360 ? mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_2_360) : mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_2)) : mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_2_SQ);
                break;
            case 3:
                lbRect = getWatchShape() == WatchShape.CIRCLE ? (mIsMoto360 ? mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_3_360) : mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_3)) : mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_3_SQ);
                break;
            case 4:
                lbRect = getWatchShape() == WatchShape.CIRCLE ? (mIsMoto360 ? mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_4_360) : mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_4)) : mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_4_SQ);
                break;
            case 5:
                lbRect = getWatchShape() == WatchShape.CIRCLE ? (mIsMoto360 ? mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_5_360) : mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_5)) : mLaunchSpec.getRect(LaunchSpec.LB_TAP_AREA_5_SQ);
                break;
        }
        return lbRect;
    }


    /**
     * The offset stays 0 for any size value other than 2 or 3. Interactive and ambient modes read
     * separate size settings.
     */
    private void setBaseTimeTextSize() {
        float normalTimeSize = mNormalSpec.getF("FONT_TIME");
        float normalDaySize = mNormalSpec.getF("FONT_DAY");
        float normalSecSize = mNormalSpec.getF("FONT_SEC");
        float calculatedOffsetTime = 0;
        if (isCurrentWatchModeInterActive()) {
            if (ConfigManager.getInstance().getTimeTextSize() == 2) {
                calculatedOffsetTime = mNormalSpec.getF("FONT_BIGGER");
                Log.d("H_WF", "setBaseTimeTextSize bigger");
            } else if (ConfigManager.getInstance().getTimeTextSize() == 3) {
                calculatedOffsetTime = mNormalSpec.getF("FONT_BIGGEST");
                Log.d("H_WF", "setBaseTimeTextSize biggest");
            } else {
                Log.d("H_WF", "setBaseTimeTextSize normal");
            }
        } else {
            if (ConfigManager.getInstance().getTimeTextSizeAmbient() == 2) {
                calculatedOffsetTime = mNormalSpec.getF("FONT_BIGGER");
                Log.d("H_WF", "setBaseTimeTextSizeAmbient bigger");
            } else if (ConfigManager.getInstance().getTimeTextSizeAmbient() == 3) {
                calculatedOffsetTime = mNormalSpec.getF("FONT_BIGGEST");
                Log.d("H_WF", "setBaseTimeTextSizeAmbient biggest");
            } else {
                Log.d("H_WF", "setBaseTimeTextSizeAmbient normal");
            }
        }
        mTimeTextPaint.setTextSize(normalTimeSize + calculatedOffsetTime);
        mTimeTextOutlinePaint.setTextSize(normalTimeSize + calculatedOffsetTime);
        mDateTextPaint.setTextSize(normalDaySize + calculatedOffsetTime);
        mNameOfDayTextPaint.setTextSize(normalDaySize + calculatedOffsetTime);
        // Seconds grow by a third of the offset only when it is positive, so an offset of 6 adds
        // 2. Time, date and day names get the full offset.
        mSecondPaint.setTextSize(normalSecSize + ((calculatedOffsetTime > 0) ? calculatedOffsetTime / 3 : 0));
        // Indicator fonts are resized here as well, so they follow the time size.
        setIndicatorFontSize();
    }

    /**
     * Rebuilds only when there is no bitmap yet or when forced. Style 1 uses the large size.
     * Styles outside 1 to 4 keep an empty prefix, and non-round screens append "sq_".
     */
    private void refreshMarkersBitmapAmbient(boolean forced) {
        if (mMarkersAmbientBitmap == null || forced) {
            boolean isRound = getWatchShape() == WatchShape.CIRCLE;
            boolean isSizeLarge = false;
            String resourcePrefix = "";
            int markerStyle = ConfigManager.getInstance().getMarkerStyle();

            if (markerStyle == 1) {
                resourcePrefix = "ic_dial1_";
                isSizeLarge = true;
            } else if (markerStyle == 2) {
                resourcePrefix = "ic_dial2_";
            } else if (markerStyle == 3) {
                resourcePrefix = "ic_dial3_";
            } else if (markerStyle == 4) {
                resourcePrefix = "ic_dial4_";
            }
            if (!isRound) {
                resourcePrefix += "sq_";
            }
            // The resource name always ends in "7", so style 3 on a square screen looks up
            // "ic_dial3_sq_7". getIdentifier returns 0 when no such drawable exists, and the
            // current bitmap is then kept as it was.
            int currentResource = getResources().getIdentifier(resourcePrefix + "7", "drawable", getPackageName());
            if (currentResource > 0 && markerStyle != 6) {
                mMarkersAmbientBitmap = BitmapFactory.decodeResource(getResources(), currentResource);
                float markerSize = isSizeLarge ? mNormalSpec.getF("MARKER_1_SIZE") : mNormalSpec.getF("MARKER_OTHERS_SIZE");
                // Scaled to a square of markerSize pixels, truncated toward zero.
                mMarkersAmbientBitmap = Bitmap.createScaledBitmap(mMarkersAmbientBitmap, (int) markerSize, (int) markerSize, true);
            }
        }
    }

    private void refreshMarkersBitmap(boolean forced) {
        if (forced || mMarkersBitmap == null) {
            boolean isRound = getWatchShape() == WatchShape.CIRCLE;
            boolean isSizeLarge = false;
            String resourcePrefix = "";
            ConfigManager.getInstance().getMarkersColor();
            int markerStyle = ConfigManager.getInstance().getMarkerStyle();

            if (markerStyle == 1) {
                resourcePrefix = "ic_dial1_";
                isSizeLarge = true;
            } else if (markerStyle == 2) {
                resourcePrefix = "ic_dial2_";
            } else if (markerStyle == 3) {
                resourcePrefix = "ic_dial3_";
            } else if (markerStyle == 4) {
                resourcePrefix = "ic_dial4_";
            }
            if (!isRound) {
                resourcePrefix += "sq_";
            }
            // Same lookup as the ambient variant. A zero id or style 6 leaves mMarkersBitmap
            // unchanged, which may still be null.
            int currentResource = getResources().getIdentifier(resourcePrefix + "7", "drawable", getPackageName());
            if (currentResource > 0 && markerStyle != 6) {
                mMarkersBitmap = BitmapFactory.decodeResource(getResources(), currentResource);

                float markerSize = isSizeLarge ? mNormalSpec.getF("MARKER_1_SIZE") : mNormalSpec.getF("MARKER_OTHERS_SIZE");
                mMarkersBitmap = Bitmap.createScaledBitmap(mMarkersBitmap, (int) markerSize, (int) markerSize, true);
            }
        }
    }

/**
 * Tap handling for this watch face is dispatched on AnimationManager's current draw mode. Mode 0
 * is the face itself. The other listed modes are detail views, most with a close area back to the
 * normal view, and mode 500 is an app detail that returns to mode 5.
 */
    /**
     * The prev and next arrows react only while AnimationManager reports a pending detail mode.
     */


    /**
     * The code below compares getCurrent() against values inside these pairs, such as 201 for
     * weather and 501 and 502 for the launcher.
     */


    /**
     * These are the highlight rects for the left, mid and right indicators. The hit tests use the
     * matching indicator areas instead.
     */


    /**
     * Returns true when some area took the tap. Within a mode the first hit in a fixed order wins,
     * so reordering the checks changes which overlapping area responds.
     */
    @Override
    protected boolean checkTappedArea(int x, int y) {
        // The base class sees the tap first, and its result seeds handled. Most later blocks check
        // !handled, but the mode 0 chain and the first close check of mode 5 run even when the
        // base class already took the tap.
        boolean handled = super.checkTappedArea(x, y);

        switch (AnimationManager.getInstance().getCurrentDrawMode()) {
            case 0:
                // The right indicator is tested before left and mid, and all three before home,
                // shortcuts and QA areas, so where rects overlap the earlier one wins. If an
                // indicator area is hit but config hides that indicator, the chain stops here: no
                // later area is tried and onTappedOutsideAllActiveAreas is not called.
                if (mRightIndicatorArea.contains(x, y)) {
                    if (ConfigManager.getInstance().showRightIndicator()) {
                        // The hit test uses mRightIndicatorArea, but the highlight uses
                        // placeholder 3. The last argument 2 marks the right slot, matching 0 for
                        // left and 1 for mid.
                        mPendingTouchIndicator = new PendingTouchIndicator(
                                mPlaceHolder3TouchHighlightAreaRect,
                                ConfigManager.getInstance().getIndicatorRight(),
                                2);
                        setCurrentTouchedArea(mPendingTouchIndicator.getTouchArea(), mTouchRadius);
                        // An auto-lock state of 0 diverts every face action to runAutoLockView.
                        // The pending indicator is assigned first, so it is already in place when
                        // that happens.
                        if (ConfigManager.getInstance().getAutoLockState() != 0)
                            handleIndicatorAreaTouch(mPendingTouchIndicator);
                        else runAutoLockView();
                    }
                } else if (mLeftIndicatorArea.contains(x, y)) {
                    if (ConfigManager.getInstance().showLeftIndicator()) {
                        mPendingTouchIndicator = new PendingTouchIndicator(
                                mPlaceHolder1TouchHighlightAreaRect,
                                ConfigManager.getInstance().getIndicatorLeft(),
                                0);
                        setCurrentTouchedArea(mPendingTouchIndicator.getTouchArea(), mTouchRadius);
                        if (ConfigManager.getInstance().getAutoLockState() != 0)
                            handleIndicatorAreaTouch(mPendingTouchIndicator);
                        else runAutoLockView();
                    }
                } else if (mMidIndicatorArea.contains(x, y)) {
                    if (ConfigManager.getInstance().showMidIndicator()) {
                        mPendingTouchIndicator = new PendingTouchIndicator(
                                mPlaceHolder2TouchHighlightAreaRect,
                                ConfigManager.getInstance().getIndicatorMid(),
                                1);
                        setCurrentTouchedArea(mPendingTouchIndicator.getTouchArea(), mTouchRadius);
                        if (ConfigManager.getInstance().getAutoLockState() != 0)
                            handleIndicatorAreaTouch(mPendingTouchIndicator);
                        else runAutoLockView();
                    }
                } else if (mHomeTouchHighlightAreaRect.contains(x, y)) {
                    setCurrentTouchedArea(mHomeTouchHighlightAreaRect, mTouchRadius);
                    // Home is wrapped in a Runnable instead of a rect and config value like the
                    // indicators. Its highlight is set before the pending indicator is created.
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            new Runnable() {
                                @Override
                                public void run() {
                                    runHomeView();
                                }
                            });
                    if (ConfigManager.getInstance().getAutoLockState() != 0)
                        runHomeView();
                    else runAutoLockView();

                } else if (mShorcut1TouchHighlightAreaRect.contains(x, y)
                        && ConfigManager.getInstance().showTopShortcuts()) {
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            mShorcut1TouchHighlightAreaRect,
                            ConfigManager.getInstance().getShortcut1());
                    setCurrentTouchedArea(mPendingTouchIndicator.getTouchArea(), mTouchRadius);
                    if (ConfigManager.getInstance().getAutoLockState() != 0) {
                        handleShortcutAreaTouch(mPendingTouchIndicator);
                    } else runAutoLockView();
                } else if (mShorcut2TouchHighlightAreaRect.contains(x, y)
                        && ConfigManager.getInstance().showTopShortcuts()) {
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            mShorcut2TouchHighlightAreaRect,
                            ConfigManager.getInstance().getShortcut2());
                    setCurrentTouchedArea(mPendingTouchIndicator.getTouchArea(), mTouchRadius);
                    if (ConfigManager.getInstance().getAutoLockState() != 0) {
                        handleShortcutAreaTouch(mPendingTouchIndicator);
                    } else runAutoLockView();
                } else if (mQAHighlightAreaRect.contains(x, y)
                        && ConfigManager.getInstance().isQaMiddleEnabled()) {
                    setCurrentTouchedArea(mQAHighlightAreaRect, mTouchRadius);
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // The QA arguments 7, 10 and 11 are the same values the QA
                                    // block below accepts as draw modes.
                                    runQADetail(7);
                                }
                            });
                    if (ConfigManager.getInstance().getAutoLockState() != 0) {
                        runQADetail(7);
                    } else runAutoLockView();
                } else if (mQALeftHighlightAreaRect.contains(x, y)
                        && ConfigManager.getInstance().isQaLeftEnabled()) {
                    setCurrentTouchedArea(mQALeftHighlightAreaRect, mTouchRadius);
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            new Runnable() {
                                @Override
                                public void run() {
                                    runQADetail(10);
                                }
                            });
                    if (ConfigManager.getInstance().getAutoLockState() != 0) {
                        runQADetail(10);
                    } else runAutoLockView();
                } else if (mQARightHighlightAreaRect.contains(x, y)
                        && ConfigManager.getInstance().isQaRightEnabled()) {
                    setCurrentTouchedArea(mQARightHighlightAreaRect, mTouchRadius);
                    mPendingTouchIndicator = new PendingTouchIndicator(
                            new Runnable() {
                                @Override
                                public void run() {
                                    runQADetail(11);
                                }
                            });
                    if (ConfigManager.getInstance().getAutoLockState() != 0) {
                        runQADetail(11);
                    } else runAutoLockView();
                } else {
                    // A tap that hits no enabled face area still shows the touch highlight before
                    // the outside handler runs.
                    setShowHighlightedTouchedArea(mTouchRadius);
                    onTappedOutsideAllActiveAreas();
                }
                // Mode 0 returns the base class result unchanged, since none of the branches above
                // set handled. A face tap never reaches the per-mode blocks below or
                // checkAreaWithoutAction.
                return handled;
            // Every mode listed here falls through to the per-mode blocks below. Any mode not
            // listed, and mode 0 above, leaves before checkTimer runs.
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 500:
                break;
            default:
                // other draw modes take no taps here
                return handled;
        }

        // checkTimer runs once for every detail mode, before any area is tested and whether or not
        // the tap hits anything.
        checkTimer();

        if (AnimationManager.getInstance().getCurrentDrawMode() == 5) {
            // This close check is not gated on handled, and in mode 5 it wins over every launcher
            // area.
            if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                runNormalView();
                handled = true;
            }
            // Launcher pages run from 501 to 503. Page 501 holds the brightness buttons and the
            // five launcher-bar slots, page 502 the most-used apps, and page 503 the shortcuts. On
            // page 503 both flags stay false.
            if (mLauncherPageItem.getCurrent() >= 501 && !handled) {
                // This local flag shares its name with the changeBrightness(boolean) method called
                // below. Java keeps the two apart.
                boolean changeBrightness = false;
                boolean nextLauncherPage = false;
                if (mLauncherPageItem.getCurrent() == 501) {
                    changeBrightness = true;
                    nextLauncherPage = false;
                } else if (mLauncherPageItem.getCurrent() == 502) {
                    changeBrightness = false;
                    nextLauncherPage = true;
                }
                if (changeBrightness) {
                    Rect lbHighlightRect;
                    String lbToHandle;
                    int brightness = getBrightnessStatus();
                    if (mLaunchSpec.getRect(LaunchSpec.BRIGHT_MINUS_TAP_AREA).contains(x, y)) {
                        // Both brightness buttons respond only to a status above 0 or exactly -1.
                        // A status of 0, or below -1, leaves the tap unhandled. Passing true asks
                        // for a decrease and false for an increase.
                        if (brightness > 0 || brightness == -1) {
                            setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.BRIGHT_MINUS_TAP_AREA), mTouchRadius);
                            changeBrightness(true);
                            handled = true;
                        }
                    } else if (mLaunchSpec.getRect(LaunchSpec.BRIGHT_PLUS_TAP_AREA).contains(x, y)) {
                        if (brightness > 0 || brightness == -1) {
                            setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.BRIGHT_PLUS_TAP_AREA), mTouchRadius);
                            changeBrightness(false);
                            handled = true;
                        }
                    } else if (getLBRect(1).contains(x, y)) {
                        lbHighlightRect = getLBRect(1);
                        setCurrentTouchedArea(lbHighlightRect, mTouchRadius);
                        lbToHandle = ConfigManager.getInstance().getLbTopLeft();
                        handleLauncherBarAreaTouch(lbHighlightRect, lbToHandle);
                        handled = true;
                    } else if (getLBRect(2).contains(x, y)) {
                        lbHighlightRect = getLBRect(2);
                        setCurrentTouchedArea(lbHighlightRect, mTouchRadius);
                        lbToHandle = ConfigManager.getInstance().getLbTopMiddle();
                        handleLauncherBarAreaTouch(lbHighlightRect, lbToHandle);
                        handled = true;
                    } else if (getLBRect(3).contains(x, y)) {
                        lbHighlightRect = getLBRect(3);
                        setCurrentTouchedArea(lbHighlightRect, mTouchRadius);
                        lbToHandle = ConfigManager.getInstance().getLbTopRight();
                        handleLauncherBarAreaTouch(lbHighlightRect, lbToHandle);
                        handled = true;
                    } else if (getLBRect(4).contains(x, y)) {
                        lbHighlightRect = getLBRect(4);
                        setCurrentTouchedArea(lbHighlightRect, mTouchRadius);
                        lbToHandle = ConfigManager.getInstance().getLbBottomLeft();
                        handleLauncherBarAreaTouch(lbHighlightRect, lbToHandle);
                        handled = true;
                    } else if (getLBRect(5).contains(x, y)) {
                        lbHighlightRect = getLBRect(5);
                        setCurrentTouchedArea(lbHighlightRect, mTouchRadius);
                        lbToHandle = ConfigManager.getInstance().getLbBottomRight();
                        handleLauncherBarAreaTouch(lbHighlightRect, lbToHandle);
                        handled = true;
                    }
                }

                boolean tappedBigArea = false;
                // Any negative value means no area was hit. The single actionIndex >= 0 test below
                // decides whether handleLauncherTap runs.
                int actionIndex = -258561174;
                Rect areaHighlight = null;

                if (!handled) {
                    if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                        runNormalView();
                        handled = true;
                    }
                    // On page 502 the four big most-used areas apply. On page 503, launcher mode 1
                    // uses six small shortcut areas and any other mode uses four big ones.
                    // tappedBigArea tells handleLauncherTap which size was hit.
                    if (mLauncherPageItem.getCurrent() >= 502) {
                        if (nextLauncherPage) {
                            // No highlight is set in this chain. The chosen rect goes to
                            // handleLauncherTap together with the tap point.
                            if (mLaunchSpec.getRect(LaunchSpec.MOST_USED1_TAP_AREA_BIG).contains(x, y)) {
                                areaHighlight = mLaunchSpec.getRect(LaunchSpec.MOST_USED1_TAP_AREA_BIG);
                                actionIndex = 0;
                                tappedBigArea = true;
                                handled = true;
                            } else if (mLaunchSpec.getRect(LaunchSpec.MOST_USED2_TAP_AREA_BIG).contains(x, y)) {
                                areaHighlight = mLaunchSpec.getRect(LaunchSpec.MOST_USED2_TAP_AREA_BIG);
                                actionIndex = 1;
                                tappedBigArea = true;
                                handled = true;
                            } else if (mLaunchSpec.getRect(LaunchSpec.MOST_USED3_TAP_AREA_BIG).contains(x, y)) {
                                areaHighlight = mLaunchSpec.getRect(LaunchSpec.MOST_USED3_TAP_AREA_BIG);
                                actionIndex = 2;
                                tappedBigArea = true;
                                handled = true;
                            } else if (mLaunchSpec.getRect(LaunchSpec.MOST_USED4_TAP_AREA_BIG).contains(x, y)) {
                                areaHighlight = mLaunchSpec.getRect(LaunchSpec.MOST_USED4_TAP_AREA_BIG);
                                actionIndex = 3;
                                tappedBigArea = true;
                                handled = true;
                            }
                        } else {
                            if (ConfigManager.getInstance().getLauncherMode() == 1) {
                                if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA);
                                    actionIndex = 0;
                                    tappedBigArea = false;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA);
                                    actionIndex = 1;
                                    tappedBigArea = false;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA);
                                    actionIndex = 2;
                                    tappedBigArea = false;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA);
                                    actionIndex = 3;
                                    tappedBigArea = false;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT5_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT5_TAP_AREA);
                                    actionIndex = 4;
                                    tappedBigArea = false;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT6_TAP_AREA).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT6_TAP_AREA);
                                    actionIndex = 5;
                                    tappedBigArea = false;
                                    handled = true;
                                }
                            } else {
                                if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA_BIG).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA_BIG);
                                    actionIndex = 0;
                                    tappedBigArea = true;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA_BIG).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA_BIG);
                                    actionIndex = 1;
                                    tappedBigArea = true;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA_BIG).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA_BIG);
                                    actionIndex = 2;
                                    tappedBigArea = true;
                                    handled = true;
                                } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA_BIG).contains(x, y)) {
                                    areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA_BIG);
                                    actionIndex = 3;
                                    tappedBigArea = true;
                                    handled = true;
                                }
                            }
                        }
                    }
                }
                // nextLauncherPage tells handleLauncherTap whether actionIndex is a most-used slot
                // (page 502) or a shortcut slot (page 503).
                if (actionIndex >= 0)
                    handleLauncherTap(actionIndex, nextLauncherPage, areaHighlight, x, y, tappedBigArea);
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 6) {
            if (!handled) {
                // Without a connected node, only the close area responds and the volume and music
                // controls are ignored.
                if (isNodeConnected()) {
                    // Volume taps go through handleSound and playback taps through handleMusic.
                    // Each passes a TapAction looked up by its action key.
                    if (mMusicSpec.getRect(MusicSpec.SOUND_DECREASE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.SOUND_DECREASE_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleSound(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_DECREASE_VOLUME"));
                        handled = true;
                    } else if (mMusicSpec.getRect(MusicSpec.SOUND_INCREASE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.SOUND_INCREASE_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleSound(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_INCREASE_VOLUME"));
                        handled = true;
                    } else if (mMusicSpec.getRect(MusicSpec.PLAY_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.PLAY_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleMusic(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_MUSIC_PLAY_PAUSE"));
                        handled = true;
                    } else if (mMusicSpec.getRect(MusicSpec.PREV_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.PREV_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleMusic(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_MUSIC_PREV"));
                        handled = true;
                    } else if (mMusicSpec.getRect(MusicSpec.NEXT_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.NEXT_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleMusic(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_MUSIC_NEXT"));
                        handled = true;
                    } else if (mMusicSpec.getRect(MusicSpec.STOP_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mMusicSpec.getRect(MusicSpec.STOP_TAP_AREA), mTouchRadius);
                        LauncherManager.getInstance().handleMusic(TapAction.getItem(getApplicationContext(), "PHONE_ACTION_MUSIC_STOP"));
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                        runNormalView();
                        handled = true;
                    }
                } else {
                    if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                        runNormalView();
                        handled = true;
                    }
                }
            }
        }

        // Modes 7, 10 and 11 share one layout: a close area and four big shortcut slots from
        // LaunchSpec, indexed 0 to 3 for handleQATap.
        if (AnimationManager.getInstance().getCurrentDrawMode() == 7
                || AnimationManager.getInstance().getCurrentDrawMode() == 10
                || AnimationManager.getInstance().getCurrentDrawMode() == 11) {
            if (!handled) {
                if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                    setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                    runNormalView();
                    handled = true;
                }

                if (!handled) {
                    int actionIndex = -258561174;
                    Rect areaHighlight = null;
                    if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA_BIG).contains(x, y)) {
                        areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT1_TAP_AREA_BIG);
                        actionIndex = 0;
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA_BIG).contains(x, y)) {
                        areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT2_TAP_AREA_BIG);
                        actionIndex = 1;
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA_BIG).contains(x, y)) {
                        areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT3_TAP_AREA_BIG);
                        actionIndex = 2;
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA_BIG).contains(x, y)) {
                        areaHighlight = mLaunchSpec.getRect(LaunchSpec.SHORTCUT4_TAP_AREA_BIG);
                        actionIndex = 3;
                        handled = true;
                    }
                    if (actionIndex >= 0) {
                        handleQATap(actionIndex, areaHighlight, x, y);
                    }
                }
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 8) {
            if (!handled) {
                if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                    setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                    runNormalView();
                    handled = true;
                }
                if (!handled) {
                    int actionIndex = -258561174;
                    Rect areaHighlight = null;
                    if (mToggleSpec.getRect(ToggleSpec.TOGGLE_LT_TAP_AREA).contains(x, y)) {
                        areaHighlight = mToggleSpec.getRect(ToggleSpec.TOGGLE_LT_TAP_AREA);
                        actionIndex = 0;
                        handled = true;
                    } else if (mToggleSpec.getRect(ToggleSpec.TOGGLE_RT_TAP_AREA).contains(x, y)) {
                        // With tethering hidden, the right toggle takes index 2 and the center
                        // area does nothing, so index 1 is never sent. Otherwise right is 1 and
                        // center is 2.
                        if (hideTetheringForAn8OrStandalone()) actionIndex = 2;
                        else actionIndex = 1;
                        areaHighlight = mToggleSpec.getRect(ToggleSpec.TOGGLE_RT_TAP_AREA);
                        handled = true;
                    } else if (mToggleSpec.getRect(ToggleSpec.TOGGLE_CENTER_TAP_AREA).contains(x, y)) {
                        // A hidden center toggle leaves handled false, so the tap goes on to the
                        // later checks and finally to checkAreaWithoutAction.
                        if (!hideTetheringForAn8OrStandalone()) {
                            areaHighlight = mToggleSpec.getRect(ToggleSpec.TOGGLE_CENTER_TAP_AREA);
                            actionIndex = 2;
                            handled = true;
                        }
                    } else if (mToggleSpec.getRect(ToggleSpec.TOGGLE_LB_TAP_AREA).contains(x, y)) {
                        areaHighlight = mToggleSpec.getRect(ToggleSpec.TOGGLE_LB_TAP_AREA);
                        actionIndex = 3;
                        handled = true;
                    } else if (mToggleSpec.getRect(ToggleSpec.TOGGLE_RB_TAP_AREA).contains(x, y)) {
                        areaHighlight = mToggleSpec.getRect(ToggleSpec.TOGGLE_RB_TAP_AREA);
                        actionIndex = 4;
                        handled = true;
                    }
                    if (actionIndex >= 0) {
                        handleToggleTap(actionIndex, areaHighlight, x, y);
                    }
                }
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 9) {
            if (!handled) {
                if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                    setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                    // Night-mode brightness is reset before leaving the flashlight view.
                    setNightModeBrightnessForFlashlight(false);
                    runNormalView();
                    handled = true;
                }
                if (!handled) {
                    if (mFlashSpec.getRect(FlashSpec.FLASH_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mFlashSpec.getRect(FlashSpec.FLASH_TAP_AREA), mTouchRadius);
                        onFlashLightStateChange();
                        handled = true;
                    } else if (mFlashSpec.getRect(FlashSpec.COLOR_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mFlashSpec.getRect(FlashSpec.COLOR_TAP_AREA), mTouchRadius);
                        onFlashLightColorChange();
                        handled = true;
                    }
                }
                // A tap that hits neither close, flash nor color also resets night-mode
                // brightness. Only flash and color taps keep it.
                if (!handled) {
                    setNightModeBrightnessForFlashlight(false);
                }
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 12) {
            if (!handled) {
                if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                    setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                    runNormalView();
                    handled = true;
                }
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 13) {
            if (!handled) {
                if (mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA).contains(x, y)) {
                    setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.CLOSE_TAP_AREA), mTouchRadius);
                    runNormalView();
                    handled = true;
                }
            }
        }

        if (AnimationManager.getInstance().getCurrentDrawMode() == 2 && !handled) {
            // Only page 201 of the weather detail has a refresh area. The hit test and the
            // highlight use different rects.
            if (mWeatherPageItem.getCurrent() == 201
                    && mWeatherD1Spec.getRect("AREA_REFRESH_WEATHER_COO").contains(x, y)) {
                // The ternary binds after the &&, so the weather counts as valid when no info
                // exists yet or when the last info is not an error. Only a stored error blocks the
                // refresh.
                boolean isWeatherValid = mLastWeatherInfo != null && mLastWeatherInfo.isError() ? false : true;
                if (isWeatherValid) {
                    setCurrentTouchedArea(mWeatherD1Spec.getRect("AREA_REFRESH_WEATHER_COO_HIGHLIGHT"), mTouchRadius);
                    runWeatherUpdate();
                    handled = true;
                }
            }
        }

        // This second switch runs after all mode blocks. Mode 500 is the app detail view, and
        // every other mode gets detail paging.
        switch (AnimationManager.getInstance().getCurrentDrawMode()) {
            case 500:
                if (!handled) {
                    // The pending item is read once and shared by the info, run and uninstall
                    // actions.
                    LauncherItem item = LauncherManager.getInstance().getPendingLauncherItem();
                    if (mLaunchSpec.getRect(LaunchSpec.BOTTOM_CLOSE_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.BOTTOM_CLOSE_TAP_AREA), mTouchRadius);
                        // Bottom close, app info, run and non-system uninstall all return to draw
                        // mode 5.
                        AnimationManager.getInstance().setCurrentDrawMode(5);
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.ACTION_APP_INFO_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.ACTION_APP_INFO_TAP_AREA), mTouchRadius);
                        runAppInfoIntent(item);
                        AnimationManager.getInstance().setCurrentDrawMode(5);
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.ACTION_APP_RUN_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.ACTION_APP_RUN_TAP_AREA), mTouchRadius);
                        // Mode 5 is set before the item is launched. refreshTopMostUsed is skipped
                        // while isPendingMostUsed() is true.
                        AnimationManager.getInstance().setCurrentDrawMode(5);
                        LauncherManager.getInstance().handleLauncherItem(item, true);
                        if (!LauncherManager.getInstance().isPendingMostUsed())
                            LauncherManager.getInstance().refreshTopMostUsed();
                        handled = true;
                    } else if (mLaunchSpec.getRect(LaunchSpec.ACTION_APP_UNINSTALL_TAP_AREA).contains(x, y)) {
                        setCurrentTouchedArea(mLaunchSpec.getRect(LaunchSpec.ACTION_APP_UNINSTALL_TAP_AREA), mTouchRadius);
                        // System apps get an error message and the view stays in mode 500, though
                        // the tap still counts as handled.
                        if (!item.isSystemApp()) {
                            runUninstallIntent(item);
                            AnimationManager.getInstance().setCurrentDrawMode(5);
                        } else showMessage(R.string.app_action_uninstall_error);
                        handled = true;
                    }
                    // Any other tap in mode 500 closes the detail, so this mode always returns
                    // true and never reaches checkAreaWithoutAction.
                    if (!handled) {
                        closeAppDetail(x, y);
                        handled = true;
                    }
                }
                break;
            default:
                // Paging needs a pending detail mode and an unhandled tap. It moves the page for
                // mode 2 weather, 4 fit, 5 launcher or 1 battery. In any other mode the arrows
                // still highlight and restart the animation without changing a page.
                if (AnimationManager.getInstance().hasPendingDetailMode()) {
                    if (!handled) {
                        if (mNextDetailItemArea.contains(x, y)) {
                            setCurrentTouchedArea(mNextDetailItemArea, mTouchRadius);
                            if (AnimationManager.getInstance().getCurrentDrawMode() == 2) {
                                mWeatherPageItem.setNext();
                            } else {
                                if (AnimationManager.getInstance().getCurrentDrawMode() == 4) {
                                    mFitPageItem.setNext();
                                } else {
                                    if (AnimationManager.getInstance().getCurrentDrawMode() == 5) {
                                        mLauncherPageItem.setNext();
                                    } else {
                                        if (AnimationManager.getInstance().getCurrentDrawMode() == 1)
                                            mBatteryPageItem.setNext();
                                    }
                                }
                            }
                            // The color and alpha animator restarts on every page change, next or
                            // previous.
                            startAnimation(mColorAlfaValueAnimator);
                            handled = true;
                        } else if (mPrevDetailItemArea.contains(x, y)) {
                            setCurrentTouchedArea(mPrevDetailItemArea, mTouchRadius);
                            if (AnimationManager.getInstance().getCurrentDrawMode() == 2) {
                                mWeatherPageItem.setPrev();
                            } else {
                                if (AnimationManager.getInstance().getCurrentDrawMode() == 4) {
                                    mFitPageItem.setPrev();
                                } else {
                                    if (AnimationManager.getInstance().getCurrentDrawMode() == 5) {
                                        mLauncherPageItem.setPrev();
                                    } else {
                                        if (AnimationManager.getInstance().getCurrentDrawMode() == 1)
                                            mBatteryPageItem.setPrev();
                                    }
                                }
                            }
                            startAnimation(mColorAlfaValueAnimator);
                            handled = true;
                        }
                    }
                }
                break;
        }
        // Only taps that no block handled reach checkAreaWithoutAction.
        if (!handled) {
            checkAreaWithoutAction(x, y);
        }
        return handled;
    }

/**
 * Watch face that routes taps on indicators, shortcuts and the launcher bar to detail views, and
 * keeps scaled icon bitmaps for the weather and battery detail screens, decoding them on demand.
 */
    /**
     * Home uses pending draw mode 5 with detail mode 501, then animates.
     */
    private void runHomeView() {
        checkTimer();
        AnimationManager.getInstance().setPendingDrawMode(5);
        AnimationManager.getInstance().setPendingDetailMode(501);
        AnimationManager.getInstance().animate();
    }


    private void closeAppDetail(int xPos, int yPos) {
        // Builds a square of side about mTouchRadius centred on the tap. With radius 40, sArea is
        // 20 and the Rect is (x-20, y-20, x+20, y+20). Integer division makes radius 41 give 20 as
        // well.
        int sArea =  mTouchRadius / 2;
        setCurrentTouchedArea(new Rect(xPos - sArea, yPos - sArea, xPos + sArea, yPos + sArea), mTouchRadius);
        // Sets the current draw mode directly with no animation, unlike runView, which sets a
        // pending mode and animates.
        AnimationManager.getInstance().setCurrentDrawMode(5);
    }

    /**
     * checkTimer runs before the pending mode is set. The detail mode is reset, so views opened
     * here carry no sub-detail.
     */
    private void runView(int viewId) {
        checkTimer();
        AnimationManager.getInstance().setPendingDrawMode(viewId);
        AnimationManager.getInstance().resetDetailMode();
        AnimationManager.getInstance().animate();
    }

    private void handleLauncherBarAreaTouch(Rect area, String tAction) {
        LauncherItem item = LauncherManager.getInstance().handleLBTap(tAction);
        // Both the item and the area are required; a null area ignores the tap even when the
        // launcher bar maps it to an item.
        if (item != null && area != null) {
            setCurrentTouchedArea(area, mTouchRadius);
            handleViewTap(item);
        }
    }

    private void runDayWeekStatsDetail() {
        refreshLauncherIcons();
        runView(13);
    }

    private void onFlashLightStateChange() {
        // Toggles between state 2 and state 1; any value other than 2 becomes 2. The blink timing
        // fields are reset whichever state is chosen.
        if (ConfigManager.getInstance().getFlashLightState() == 2) {
            ConfigManager.getInstance().setFlashLightState(1);
            Log.d("H_WF", "onFlashLightStateChange() color  new State: FLASH_LIGHT_STATE_LIGHT");
        } else {
            ConfigManager.getInstance().setFlashLightState(2);
            Log.d("H_WF", "onFlashLightStateChange() color  new State: FLASH_LIGHT_STATE_BLINK");
        }
        mLastFlashStart = 0;
        mLastFlashState = 1;
    }

    private void onFlashLightColorChange() {
        int newColor = ConfigManager.getInstance().getFlashLightColor();
        // Cycles the colour through 1..4: 4 or higher wraps to 1, anything lower is incremented,
        // e.g. 2→3, 4→1, 0→1.
        if (newColor >= 4) {
            newColor = 1;
        } else {
            newColor++;
        }
        ConfigManager.getInstance().setFlashLightColor(newColor);
        // true is passed here, while the flashlight detail opens with false.
        refreshFlashBitmap(true);
    }

    @Override
    protected void handleIndicatorAreaTouch(PendingTouchIndicator touched) {
        // The superclass handles the touch first; a null indicator is then ignored.
        super.handleIndicatorAreaTouch(touched);
        if (touched != null) {
            LauncherItem item = LauncherManager.getInstance().handleIndicatorTap(touched.getKey());
            if (item != null && touched.getTouchArea() != null) {
                // Complication providers are served by the complication's own PendingIntent; every
                // other launcher item goes through handleViewTap.
                if (item.isComplicationsProvider()) {
                    // The lookup is by complication id; if no data is stored for that id, the
                    // result is null and the tap is only logged below.
                    ComplicationData mComplicationData = mActiveComplicationDataSparseArray.get(touched.getComplicationsId());
                    if (mComplicationData != null) {
                        // A tap action takes priority. The permission request is only launched
                        // when there is no tap action and the type is TYPE_NO_PERMISSION; any
                        // other type without a tap action does nothing.
                        if (mComplicationData.getTapAction() != null) {
                            // A cancelled PendingIntent is logged and swallowed so the touch
                            // handler keeps running.
                            try {
                                mComplicationData.getTapAction().send();
                            } catch (PendingIntent.CanceledException e) {
                                Log.e("H_WF", "handleIndicatorAreaTouch() tap action error: " + e);
                            }
                        } else if (mComplicationData.getType() == ComplicationData.TYPE_NO_PERMISSION) {
                            // Watch face does not have permission to receive complication data, so
                            // launch permission request.
                            ComponentName componentName =
                                    ConfigManager.getInstance().getWatchFaceComponent();

                            Intent permissionRequestIntent =
                                    ComplicationHelperActivity.createPermissionRequestHelperIntent(
                                            getApplicationContext(),
                                            componentName);

                            startActivity(permissionRequestIntent);
                        }
                    } else {
                        Log.d("H_WF", "handleIndicatorAreaTouch() No PendingIntent for complication " + touched.getComplicationsId() + ".");
                    }
                } else {
                    handleViewTap(item);
                }
            }
        }

    }

    private void handleViewTap(final LauncherItem item) {
        if (item.isView()) {
            // Only view items are dispatched; unmatched tap actions fall through and do nothing.
            switch (item.getTapAction()) {
                case "VIEW_MY_WEATHER":
                    runWeatherDetail();
                    break;
                case "VIEW_MY_BATTERY":
                    runBatteryDetail();
                    break;
                case "VIEW_MY_FIT":
                    runFitDetail();
                    break;
                case "VIEW_MY_MUSIC_CONTROL":
                    runMusicDetail();
                    break;
                case "VIEW_MY_TOGGLES":
                    runToggleDetail();
                    break;
                case "WATCH_APP_FLASHLIGHT":
                    runFlashLightDetail();
                    break;
                case "VIEW_MY_DEVICE_USAGE":
                    runDeviceUsageDetail();
                    break;
                case "VIEW_MY_DAY_WEEK_STATS":
                    runDayWeekStatsDetail();
                    break;
            }
        }
    }

    @Override
    protected void handleShortcutAreaTouch(PendingTouchIndicator touched) {
        super.handleShortcutAreaTouch(touched);
        if (touched != null) {
            LauncherItem item = LauncherManager.getInstance().handleShortcutTap(touched.getKey());
            if (item != null && touched.getTouchArea() != null) {
                handleViewTap(item);
            }
        }
    }


    private void checkAreaWithoutAction(int xPos, int yPos) {
        int sArea =  mTouchRadius / 2;
        // The touched area is recorded before falling back to the normal view.
        setCurrentTouchedArea(new Rect(xPos - sArea, yPos - sArea, xPos + sArea, yPos + sArea), mTouchRadius);
        runNormalView();
    }

    @Override
    protected void runNormalView() {
        // The superclass runs first, then draw mode 0 is requested through the shared animation
        // path.
        super.runNormalView();
        runView(0);
    }

    private void runSettings() {
        LauncherItem item = TapAction.getItem(getApplicationContext(), "WATCH_ACTION_SETTINGS");
        LauncherManager.getInstance().handleLauncherItem(item);
    }

    private void runDeviceUsageDetail() {
        DeviceManager.getInstance().subscribe();
        runView(12);
    }

    private void runToggleDetail() {
        getPhoneStateData();
        runView(8);
    }

    private void runFlashLightDetail() {
        refreshFlashBitmap(false);
        runView(9);
        // Brightness and the wake lock are applied after the view is requested, so the flashlight
        // screen stays bright and on.
        setNightModeBrightnessForFlashlight(true);
        setScreenWakeLock();
    }

    private void runBatteryDetail() {
        // Data and bitmaps are refreshed before animating, so the battery detail has them for its
        // first frame.
        getBatteryData();
        refreshBatteryDetailBitmaps();
        checkTimer();
        AnimationManager.getInstance().setPendingDrawMode(1);
        AnimationManager.getInstance().setPendingDetailMode(101);
        AnimationManager.getInstance().animate();
    }

    private void runMusicDetail() {
        checkTimer();
        refreshLauncherIcons();
        AnimationManager.getInstance().setPendingDrawMode(6);
        AnimationManager.getInstance().resetDetailMode();
        AnimationManager.getInstance().animate();
    }

    private void runQADetail(int stateId) {
        checkTimer();
        refreshLauncherIcons();
        AnimationManager.getInstance().setPendingDrawMode(stateId);
        AnimationManager.getInstance().resetDetailMode();
        AnimationManager.getInstance().animate();
    }

    /**
     * Switches to mode 500 immediately, without an animation.
     */
    private void runLauncherDetailApp() {
        checkTimer();
        AnimationManager.getInstance().setCurrentDrawMode(500);
    }

    private void runFitDetail() {
        getFitData();
        checkTimer();
        AnimationManager.getInstance().setPendingDrawMode(4);
        AnimationManager.getInstance().setPendingDetailMode(401);
        AnimationManager.getInstance().animate();
    }


    @Override
    protected void runWeatherDetail() {
        // A weather update is forced when in an error state, and bitmaps are built before the
        // detail animation starts.
        super.runWeatherDetail();
        checkForceWeatherUpdateInErrorState();
        checkTimer();
        initWeatherDetailBitmaps();
        AnimationManager.getInstance().setPendingDrawMode(2);
        AnimationManager.getInstance().setPendingDetailMode(201);
        AnimationManager.getInstance().animate();
    }

    @Override
    protected void refreshBatteryDetailBitmaps() {
        super.refreshBatteryDetailBitmaps();
        // Both battery icons are scaled to ICON_BATTERY_SIZE and differ only in the second
        // getIconResId argument. Any exception, such as missing battery info, leaves the previous
        // bitmaps in place.
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), WearBatteryManager.getInstance().getLastBatteryInfo().getIconResId(3, false, false));
            PointF coo = applyPointValueFromSpec(mBatterySpec.getF("ICON_BATTERY_SIZE"), new PointF(bitmap.getWidth(),bitmap.getHeight()));
            mBatteryDetailWatchValueBitmap = Bitmap.createScaledBitmap(bitmap, (int) coo.x, (int) coo.y, true);
            bitmap = BitmapFactory.decodeResource(getResources(), WearBatteryManager.getInstance().getLastBatteryInfo().getIconResId(3, true, false));
            coo = applyPointValueFromSpec(mBatterySpec.getF("ICON_BATTERY_SIZE"), new PointF(bitmap.getWidth(),bitmap.getHeight()));
            mBatteryDetailPhoneValueBitmap = Bitmap.createScaledBitmap(bitmap, (int) coo.x, (int) coo.y, true);
            releaseBitmap(bitmap);
        } catch (Exception e) {

        }
    }

    private void initWeatherDetailBitmaps() {
        // Each icon is decoded and scaled once, then reused while the field is non-null.
        if (mWeatherWindBitmap == null) {
            mWeatherWindBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wind);
            PointF coo = applyPointValueFromSpec(30f, new PointF(mWeatherWindBitmap.getWidth(),mWeatherWindBitmap.getHeight()));
            mWeatherWindBitmap = Bitmap.createScaledBitmap(mWeatherWindBitmap, (int) coo.x, (int) coo.y, true);
        }
        if (mWeatherSunriseBitmap == null) {
            mWeatherSunriseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sunrise);
            PointF coo = applyPointValueFromSpec(30f, new PointF(mWeatherSunriseBitmap.getWidth(),mWeatherSunriseBitmap.getHeight()));
            mWeatherSunriseBitmap = Bitmap.createScaledBitmap(mWeatherSunriseBitmap, (int) coo.x, (int) coo.y, true);
        }

        if (mWeatherSunsetBitmap == null) {
            mWeatherSunsetBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sunset);
            PointF coo = applyPointValueFromSpec(30f, new PointF(mWeatherSunsetBitmap.getWidth(),mWeatherSunsetBitmap.getHeight()));
            mWeatherSunsetBitmap = Bitmap.createScaledBitmap(mWeatherSunsetBitmap, (int) coo.x, (int) coo.y, true);
        }
        refreshDetailWeatherBitmaps();
    }

    private void refreshDetailWeatherBitmaps() {
        // The whole refresh shares one try block. An exception partway through leaves every later
        // bitmap at its previous value, while the big icon is always decoded again.
        try {
            Calendar sunrise = mLastWeatherInfo.getSunriseCalendar();
            Calendar sunset = mLastWeatherInfo.getSunsetCalendar();
            mWeatherBigBitmap = BitmapFactory.decodeResource(getResources(), mLastWeatherInfo.getIconResId(isNightOrEvening(), 2, false));
            PointF coo = applyPointValueFromSpec(100f, new PointF(mWeatherBigBitmap.getWidth(),mWeatherBigBitmap.getHeight()));
            mWeatherBigBitmap = Bitmap.createScaledBitmap(mWeatherBigBitmap, (int) coo.x, (int) coo.y, true);

            // f71 and f72 are decoded twice: once at WeatherDetail1Spec size for the F1/F2 slots
            // and again below at WeatherDetail3Spec size.
            if (mLastWeatherInfo.f71 != null) mWeatherF1Bitmap = refreshWeatherForecastBitmaps(mLastWeatherInfo.f71.getIconResId(isNightOrEvening(), 3, false));
            if (mLastWeatherInfo.f72 != null) mWeatherF2Bitmap = refreshWeatherForecastBitmaps(mLastWeatherInfo.f72.getIconResId(isNightOrEvening(), 3, false));

            // Each f3x entry decides night or evening from its own hour against today's sunrise
            // and sunset. The f7x entries use the current isNightOrEvening() instead. A null entry
            // keeps its previous bitmap.
            if (mLastWeatherInfo.f31 != null) mf31Bitmap = refresh3WeatherBitmaps(mLastWeatherInfo.f31.getIconResId(mLastWeatherInfo.f31.isNightOrEveningHour(sunrise, sunset), 5, false));
            if (mLastWeatherInfo.f32 != null) mf32Bitmap = refresh3WeatherBitmaps(mLastWeatherInfo.f32.getIconResId(mLastWeatherInfo.f32.isNightOrEveningHour(sunrise, sunset), 5, false));
            if (mLastWeatherInfo.f33 != null) mf33Bitmap = refresh3WeatherBitmaps(mLastWeatherInfo.f33.getIconResId(mLastWeatherInfo.f33.isNightOrEveningHour(sunrise, sunset), 5, false));
            if (mLastWeatherInfo.f34 != null) mf34Bitmap = refresh3WeatherBitmaps(mLastWeatherInfo.f34.getIconResId(mLastWeatherInfo.f34.isNightOrEveningHour(sunrise, sunset), 5, false));
            if (mLastWeatherInfo.f35 != null) mf35Bitmap = refresh3WeatherBitmaps(mLastWeatherInfo.f35.getIconResId(mLastWeatherInfo.f35.isNightOrEveningHour(sunrise, sunset), 5, false));
            if (mLastWeatherInfo.f36 != null) mf36Bitmap = refresh3WeatherBitmaps(mLastWeatherInfo.f36.getIconResId(mLastWeatherInfo.f36.isNightOrEveningHour(sunrise, sunset), 5, false));
            if (mLastWeatherInfo.f37 != null) mf37Bitmap = refresh3WeatherBitmaps(mLastWeatherInfo.f37.getIconResId(mLastWeatherInfo.f37.isNightOrEveningHour(sunrise, sunset), 5, false));

            if (mLastWeatherInfo.f71 != null) mf71Bitmap = refresh7WeatherBitmaps(mLastWeatherInfo.f71.getIconResId(isNightOrEvening(), 3, false));
            if (mLastWeatherInfo.f72 != null) mf72Bitmap = refresh7WeatherBitmaps(mLastWeatherInfo.f72.getIconResId(isNightOrEvening(), 3, false));
            if (mLastWeatherInfo.f73 != null) mf73Bitmap = refresh7WeatherBitmaps(mLastWeatherInfo.f73.getIconResId(isNightOrEvening(), 3, false));
            if (mLastWeatherInfo.f74 != null) mf74Bitmap = refresh7WeatherBitmaps(mLastWeatherInfo.f74.getIconResId(isNightOrEvening(), 3, false));
            if (mLastWeatherInfo.f75 != null) mf75Bitmap = refresh7WeatherBitmaps(mLastWeatherInfo.f75.getIconResId(isNightOrEvening(), 3, false));
            if (mLastWeatherInfo.f76 != null) mf76Bitmap = refresh7WeatherBitmaps(mLastWeatherInfo.f76.getIconResId(isNightOrEvening(), 3, false));
            if (mLastWeatherInfo.f77 != null) mf77Bitmap = refresh7WeatherBitmaps(mLastWeatherInfo.f77.getIconResId(isNightOrEvening(), 3, false));
        } catch (Exception e) {

        }
    }

    /**
     * Returns null if decoding yields nothing, because the NPE on getWidth is caught. If scaling
     * throws, it returns the unscaled decoded bitmap. Callers assign the result unconditionally,
     * so null can replace a cached bitmap.
     */
    private Bitmap refreshWeatherForecastBitmaps(int source) {
        Bitmap temp = null;
        try {
            temp = BitmapFactory.decodeResource(getResources(), source);
            PointF coo = applyPointValueFromSpec(mWeatherD1Spec.getF(WeatherDetail1Spec.ICON_SIZE), new PointF(temp.getWidth(), temp.getHeight()));
            temp = Bitmap.createScaledBitmap(temp, (int) coo.x, (int) coo.y, true);
        } catch (Exception e) {

        }
        return temp;
    }

    private Bitmap refresh3WeatherBitmaps(int source) {
        Bitmap temp = null;
        try {
            temp = BitmapFactory.decodeResource(getResources(), source);
            PointF coo = applyPointValueFromSpec(mWeatherD2Spec.getF(WeatherDetail2Spec.ICON_SIZE), new PointF(temp.getWidth(), temp.getHeight()));
            temp = Bitmap.createScaledBitmap(temp, (int) coo.x, (int) coo.y, true);
        } catch (Exception e) {

        }
        return temp;
    }

    private Bitmap refresh7WeatherBitmaps(int source) {
        Bitmap temp = null;
        try {
            temp = BitmapFactory.decodeResource(getResources(), source);
            PointF coo = applyPointValueFromSpec(mWeatherD3Spec.getF(WeatherDetail3Spec.ICON_SIZE), new PointF(temp.getWidth(), temp.getHeight()));
            temp = Bitmap.createScaledBitmap(temp, (int) coo.x, (int) coo.y, true);
        } catch (Exception e) {

        }
        return temp;
    }

    private void releaseDetailsBitmap() {
        // Recycles only the wind, sunrise, sunset, big and F1/F2 bitmaps; the forecast list
        // bitmaps are untouched.
        releaseBitmap(mWeatherWindBitmap);
        releaseBitmap(mWeatherSunriseBitmap);
        releaseBitmap(mWeatherSunsetBitmap);
        releaseBitmap(mWeatherBigBitmap);
        releaseBitmap(mWeatherF1Bitmap);
        releaseBitmap(mWeatherF2Bitmap);
    }

    private void releaseBitmap(Bitmap bitmap) {
        // Tolerates null and already recycled bitmaps, so repeated calls are harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private void refreshBgBitmap() {
        try {
            // mBgCoo must be set before this runs. On any failure the previous background bitmap
            // stays. The decoded source is recycled after scaling.
            int source = getBgId();
            Bitmap temp = BitmapFactory.decodeResource(getResources(), source);
            mCurrentBackgroundBitmap = Bitmap.createScaledBitmap(temp, (int) mBgCoo.x, (int) mBgCoo.y, true);
            releaseBitmap(temp);
        } catch (Exception e) {

        }
    }

/**
 * Analog watch face whose background and animated layers follow the last weather info, with
 * coloured hands and launcher and toggle tap handling.
 */
    /**
     * Picks the background drawable from the first two characters of the weather icon name. Any
     * suffix after them is ignored, and day or night comes from isNightOrEvening() instead. A
     * null, empty or one-character name, or an unknown prefix, gives bg_01.
     */
    private int getBgId() {
        String bg = WeatherManager.getInstance().getLastWeatherInfo().getIconNameFor(WeatherManager.getInstance().getLastWeatherInfo().getIconNumber());
        int idx = -1;
        if (!TextUtils.isEmpty(bg) && bg.length() >= 2) {
            String sub = bg.substring(0, 2);
            // Compares String.hashCode first and then equals, so a hash collision cannot give a
            // wrong match. For example "01" hashes to 48*31+49 = 1537.
            switch (sub.hashCode()) {
                case 1537:
                    if (sub.equals("01"))
                        idx = 0;
                    break;
                case 1538:
                    if (sub.equals("02"))
                        idx = 1;
                    break;
                case 1539:
                    if (sub.equals("03"))
                        idx = 2;
                    break;
                case 1540:
                    if (sub.equals("04"))
                        idx = 3;
                    break;
                case 1545:
                    if (sub.equals("09"))
                        idx = 4;
                    break;
                case 1567:
                    if (sub.equals("10"))
                        idx = 5;
                    break;
                case 1568:
                    if (sub.equals("11"))
                        idx = 6;
                    break;
                case 1570:
                    if (sub.equals("13"))
                        idx = 7;
                    break;
                case 1691:
                    if (sub.equals("50"))
                        idx = 8;
                    break;
            }

            // idx stays -1 for an unlisted prefix and lands on the default. Cases 5 and 6 ("10"
            // and "11") have no night variant.
            switch (idx) {
                default:
                    return R.drawable.bg_01;
                case 0:
                    return isNightOrEvening() ? R.drawable.bg_01n : R.drawable.bg_01;
                case 1:
                    return isNightOrEvening() ? R.drawable.bg_02n : R.drawable.bg_02;
                case 2:
                    return isNightOrEvening() ? R.drawable.bg_03n : R.drawable.bg_03;
                case 3:
                    return isNightOrEvening() ? R.drawable.bg_04n : R.drawable.bg_04;
                case 4:
                    return isNightOrEvening() ? R.drawable.bg_09n : R.drawable.bg_09;
                case 5:
                    return R.drawable.bg_10;
                case 6:
                    return R.drawable.bg_11;
                case 7:
                    return isNightOrEvening() ? R.drawable.bg_13n : R.drawable.bg_13;
                case 8:
                    return isNightOrEvening() ? R.drawable.bg_50n : R.drawable.bg_50;
            }
        } else {
            return R.drawable.bg_01;
        }
    }

    /**
     * Each animator is wrapped in a list because pauseAnimations and startAnimations take lists.
     * The three rain drops move as one group.
     */
    private void checkMandatoryAnimation(boolean shouldBePaused) {
        List<ItemAnimator> cloudAnim = new ArrayList<>();
        cloudAnim.add(mCloud1ValueAnimator);
        List<ItemAnimator> cloud2Anim = new ArrayList<>();
        cloud2Anim.add(mCloud2ValueAnimator);
        List<ItemAnimator> sunMoonIconAnim = new ArrayList<>();
        sunMoonIconAnim.add(mSunMoonIconValueAnimator);
        List<ItemAnimator> fogAnim = new ArrayList<>();
        fogAnim.add(mFogValueAnimator);
        List<ItemAnimator> changeAnim = new ArrayList<>();
        changeAnim.add(mChangeImagesValueAnimator);
        List<ItemAnimator> pauseAnim = new ArrayList<>();
        pauseAnim.add(mPauseValueAnimator);
        List<ItemAnimator> rainAnim = new ArrayList<>();
        rainAnim.add(mRainDrop1YValueAnimator);
        rainAnim.add(mRainDrop2YValueAnimator);
        rainAnim.add(mRainDrop3YValueAnimator);

        // In paused mode this branch only pauses and never starts anything. The weather-layer
        // checks run only by day; at night only the sun/moon animator is checked.
        if (shouldBePaused) {
            if (!isNightOrEvening()) {
                if (!canShowCloud1()) {
                    pauseAnimations(cloudAnim);
                }
                if (!canShowCloud2()) {
                    pauseAnimations(cloud2Anim);
                }
                if (!canShowFog()) {
                    pauseAnimations(fogAnim);
                }
                if (!canShowRainDrop()) {
                    pauseAnimations(rainAnim);
                }
                if (!canShowThunder()) {
                    pauseAnimations(pauseAnim);
                }
                // The image-change animator is needed by thunder, snow and rain. It is paused only
                // when none of them can be shown.
                if (!canShowThunder() && !canShowSnow() && !canShowRain()) {
                    pauseAnimations(changeAnim);
                }
            }
            if (!canMoonOrSun()) {
                pauseAnimations(sunMoonIconAnim);
            }
        } else {
            // Outside paused mode every group is set to match its show condition, so each call
            // leaves all animators in a consistent state.
            if (!canShowCloud1()) {
                pauseAnimations(cloudAnim);
            } else {
                startAnimations(cloudAnim);
            }
            if (!canShowCloud2()) {
                pauseAnimations(cloud2Anim);
            } else {
                startAnimations(cloud2Anim);
            }
            if (!canShowFog()) {
                pauseAnimations(fogAnim);
            } else {
                startAnimations(fogAnim);
            }
            if (!canShowRainDrop()) {
                pauseAnimations(rainAnim);
            } else {
                startAnimations(rainAnim);
            }
            if (!canShowThunder()) {
                pauseAnimations(pauseAnim);
            } else {
                startAnimations(pauseAnim);
            }
            if (!canShowThunder() && !canShowSnow() && !canShowRain()) {
                pauseAnimations(changeAnim);
            } else {
                startAnimations(changeAnim);
            }
            if (!canMoonOrSun()) {
                pauseAnimations(sunMoonIconAnim);
            } else {
                startAnimations(sunMoonIconAnim);
            }
        }
    }

    /**
     * The canvas is translated to the centre and rotated, so the hand is drawn along negative y
     * (12 o'clock). restore() undoes both for later draws.
     */
    private void drawHourHand(Canvas canvas) {
        int alpha = ConfigManager.getInstance().getHandTransparencyLevel();
        // The transparency setting applies only in interactive mode. Every other mode draws fully
        // opaque.
        if (isCurrentWatchModeInterActive()) {
            mHourHandPaint.setAlpha(alpha);
        } else {
            mHourHandPaint.setAlpha(255);
        }
        canvas.save();
        canvas.translate(mWatchFaceCenter.x, mWatchFaceCenter.y);
        canvas.rotate(mCurrentDegreesHour);
        float length = mNormalSpec.getP("ICON_HOUR_HAND_SIZE").y;
        float offset = mNormalSpec.getF("HAND_OFFSET_Y_TOP");
        float innerHandLength = mNormalSpec.getP("HAND_HOUR_INNER_SIZE").x;
        float innerHandOffset = mNormalSpec.getP("HAND_HOUR_INNER_SIZE").y;
        float strokePaintOffset = mNormalSpec.getF("HAND_HOUR_STROKE_SIZE");
        // A shadow is drawn only when enabled and the mode is interactive or ambient, or on OLED
        // grayscale. Otherwise any earlier shadow is cleared.
        if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {
            if (ConfigManager.getInstance().isHandsShadowEnabled()) {
                mHourHandPaint.setShadowLayer(4, 3, 0, Color.BLACK);
            } else {
                mHourHandPaint.clearShadowLayer();
            }
        } else {
            mHourHandPaint.clearShadowLayer();
        }
        canvas.drawLine(0, 0, 0, -length, mHourHandPaint);
        // The inner segment is drawn twice over the same span. First it is drawn dark at the
        // stroke-size width, then in the hand colour at the inner width on top. Example: length
        // 100, inner offset 80, top offset 10 spans y -20 to -90.
        mInnerHandPaint.setStyle(Paint.Style.STROKE);
        mInnerHandPaint.setStrokeWidth(strokePaintOffset);
        mInnerHandPaint.setColor(Color.argb(alpha, 0, 0, 0));
        canvas.drawLine(0, -(length - innerHandOffset), 0, -(length - offset), mInnerHandPaint);
        mInnerHandPaint.setStyle(Paint.Style.FILL);
        mInnerHandPaint.setStrokeWidth(innerHandLength);
        // Type 0, or any unlisted value, keeps the dark colour set just above.
        switch (ConfigManager.getInstance().getHandType()) {
            case 0:
                break;
            case 1:
                mInnerHandPaint.setColor(Color.BLACK);
                break;
            case 2:
                mInnerHandPaint.setColor(Color.WHITE);
                break;
            case 3:
                mInnerHandPaint.setColor(mAccentColor);
                break;
        }
        // Mode overrides come after the hand-type colour so they always win.
        if (isCurrentWatchModeAmbient() || (isCurrentWatchModeSpecial() && isOLEDGrayScale())) {
            mInnerHandPaint.setColor(ConfigManager.getInstance().getAmbientHandColor());
        } else if (isCurrentWatchModeSpecial()) {
            mInnerHandPaint.setColor(Color.BLACK);
        }
        // setAlpha must follow every setColor, because setColor also replaces the alpha.
        if (isCurrentWatchModeInterActive()) {
            mInnerHandPaint.setAlpha(alpha);
        } else {
            mInnerHandPaint.setAlpha(255);
        }
        canvas.drawLine(0, -(length - innerHandOffset), 0, -(length - offset), mInnerHandPaint);
        canvas.restore();
    }

    /**
     * Same layout and colour rules as the hour hand, using the minute sizes and rotation.
     */
    private void drawMinuteHand(Canvas canvas) {
        int alpha = ConfigManager.getInstance().getHandTransparencyLevel();
        if (isCurrentWatchModeInterActive()) {
            mMinuteHandPaint.setAlpha(alpha);
        } else {
            mMinuteHandPaint.setAlpha(255);
        }
        canvas.save();
        canvas.translate(mWatchFaceCenter.x, mWatchFaceCenter.y);
        canvas.rotate(mCurrentDegreesMinute);
        float length = mNormalSpec.getP("ICON_MINUTE_HAND_SIZE").y;
        float offset = mNormalSpec.getF("HAND_OFFSET_Y_TOP");
        float innerHandLength = mNormalSpec.getP("HAND_MINUTE_INNER_SIZE").x;
        float innerHandOffset = mNormalSpec.getP("HAND_MINUTE_INNER_SIZE").y;
        float strokePaintOffset = mNormalSpec.getF("HAND_MINUTE_STROKE_SIZE");
        if (isCurrentWatchModeInterActiveOrAmbient() || isOLEDGrayScale()) {
            if (ConfigManager.getInstance().isHandsShadowEnabled()) {
                mMinuteHandPaint.setShadowLayer(4, 3, 0, Color.BLACK);
            } else {
                mMinuteHandPaint.clearShadowLayer();
            }
        } else {
            mMinuteHandPaint.clearShadowLayer();
        }
        canvas.drawLine(0, 0, 0, -length, mMinuteHandPaint);
        mInnerHandPaint.setStyle(Paint.Style.STROKE);
        mInnerHandPaint.setStrokeWidth(strokePaintOffset);
        mInnerHandPaint.setColor(Color.argb(alpha, 0, 0, 0));
        canvas.drawLine(0, -(length - innerHandOffset), 0, -(length - offset), mInnerHandPaint);
        mInnerHandPaint.setStyle(Paint.Style.FILL);
        mInnerHandPaint.setStrokeWidth(innerHandLength);
        // No case 0 here, so type 0 keeps the dark colour just as in the hour hand.
        switch (ConfigManager.getInstance().getHandType()) {
            case 1:
                mInnerHandPaint.setColor(Color.BLACK);
                break;
            case 2:
                mInnerHandPaint.setColor(Color.WHITE);
                break;
            case 3:
                mInnerHandPaint.setColor(mAccentColor);
                break;
        }
        if (isCurrentWatchModeAmbient() || (isCurrentWatchModeSpecial() && isOLEDGrayScale())) {
            mInnerHandPaint.setColor(ConfigManager.getInstance().getAmbientHandColor());
        } else if (isCurrentWatchModeSpecial()) {

            mInnerHandPaint.setColor(Color.BLACK);
        }
        if (isCurrentWatchModeInterActive()) {
            mInnerHandPaint.setAlpha(alpha);
        } else {
            mInnerHandPaint.setAlpha(255);
        }
        canvas.drawLine(0, -(length - innerHandOffset), 0, -(length - offset), mInnerHandPaint);

        canvas.restore();
    }


    /**
     * The line starts offset past the centre as a tail. Example: length 100, offset 15 runs from y
     * 15 to y -85, 100 in total.
     */
    private void drawSecondHand(Canvas canvas) {
        int alpha = ConfigManager.getInstance().getHandTransparencyLevel();
        if (isCurrentWatchModeInterActive()) {
            mSecondHandPaint.setAlpha(alpha);
        } else {
            mSecondHandPaint.setAlpha(255);
        }
        getTime();
        float length = mNormalSpec.getP("ICON_SECOND_HAND_SIZE").y;
        float offset = mNormalSpec.getF("ICON_SECOND_HAND_OFFSET");
        canvas.save();
        canvas.translate(mWatchFaceCenter.x, mWatchFaceCenter.y);
        canvas.rotate(mCurrentDegreesSecond, 0.0f, 0.0f);
        canvas.drawLine(0, offset, 0, -(length - offset), mSecondHandPaint);
        canvas.restore();
    }


    /**
     * Returns 0 when the accent is not in the list, the same result as a match on the first
     * colour.
     */
    private int getAccentIndexColor() {
        int idx = 0;
        for (int i = 0; i < getColorList().size(); i++) {
            if (mAccentColor == getColorList().get(i)) {
                idx = i;
                break;
            }
        }
        return idx;
    }

    /**
     * Built once from the spec and cached. Later spec colour changes are not picked up until the
     * field is cleared.
     */
    private List<Integer> getColorList() {
        if (mColorsList == null) {
            mColorsList = new ArrayList<>();
            mColorsList.add(mNormalSpec.getColor("COLOR_1"));
            mColorsList.add(mNormalSpec.getColor("COLOR_2"));
            mColorsList.add(mNormalSpec.getColor("COLOR_3"));
            mColorsList.add(mNormalSpec.getColor("COLOR_4"));
            mColorsList.add(mNormalSpec.getColor("COLOR_5"));
            mColorsList.add(mNormalSpec.getColor("COLOR_6"));
            mColorsList.add(mNormalSpec.getColor("COLOR_7"));
            mColorsList.add(mNormalSpec.getColor("COLOR_8"));
        }
        return mColorsList;
    }

    /**
     * Holds the same eight spec colours as getColorList, cached separately.
     */
    private List<Integer> getGradientColorList() {
        if (mGradietnColorsList == null) {
            mGradietnColorsList = new ArrayList<>();
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_1"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_2"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_3"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_4"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_5"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_6"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_7"));
            mGradietnColorsList.add(mNormalSpec.getColor("COLOR_8"));
        }
        return mGradietnColorsList;
    }

    /**
     * Starts from the last stored index, so a colour not found in the list keeps the previous
     * selection.
     */
    private int getAccentIndex(int color) {
        int idx = mLasIndexColor;

        if (idx >= getColorList().size()) {//stored index is past the end of the colour list
            idx = 0;
        }

        // this special colour value keeps the last index
        if (color != -258561174) {
            for (int i = 0; i < getColorList().size(); i++) {
                if (color == getColorList().get(i)) {
                    idx = i;
                    break;
                }
            }
        }

        return idx;
    }

    /**
     * mAccentColor must be assigned before setSecondsColor, which reads it for the accent option.
     */
    private void setBgColor(boolean onlAccentColors, int color) {
        mBaseBgColor = mNormalSpec.getColor("BG_COLOR");

        setMarkersTintedColor();
        setNumbersTintedColor();
        mAccentColor = color;
        setSecondsColor();
        setHandPaintColor();

        //check if true black
        mBgColor = ConfigManager.getInstance().useTrueBlack() ? Color.BLACK : mBaseBgColor;

        //colors
        mPlaceholderCirclePaint.setColor(mBaseBgColor);
        mMidCircleFillPaint.setColor(getBgColor());
        mAnimationCirclePaint.setColor(getBgColor());

        // Accent-only changes skip rebuilding the number and marker bitmaps.
        if (!onlAccentColors) {
            refreshNumbersDialTypeBitmap(false);
            refreshNumbersDialTypeBitmap(true);
            refreshMarkersBitmap(true);
            refreshMarkersBitmapAmbient(true);
        }
        handleTouchColor();
    }

    private void setSecondsColor() {
        // Values outside 0-2 leave the second-hand colour unchanged.
        switch (ConfigManager.getInstance().getSecondsColor()) {
            case 0: //black
                mSecondHandPaint.setColor(Color.BLACK);
                break;
            case 1: //white
                mSecondHandPaint.setColor(Color.WHITE);
                break;
            case 2: //accent
                mSecondHandPaint.setColor(mAccentColor);
                break;
        }
    }

    /**
     * Loads the stored brightness before the wrapper applies the change.
     */
    private void changeBrightness(boolean fromAmbient) {
        getBrightness(ConfigManager.getInstance());
        Log.d("H_WF", "BRIGHTNESS changeBrightness before change: mCurrentBrightness:" + mCurrentBrightness);
        changeBrightnessWrapper(fromAmbient);
    }

    @Override
    protected void onBrightnessChanged(int type, boolean isSaveValue) {
        super.onBrightnessChanged(type, isSaveValue);
        Log.d("H_WF", "BRIGHTNESS onBrightnessChanged after change: mCurrentBrightness:" + mCurrentBrightness +
                " mTempBrightness:" + mTempBrightness +
                " type:" + type +
                " withSaveState:" + isSaveValue);

        // Without the save flag the temporary value is not persisted, and mCurrentBrightness keeps
        // its old value.
        if (isSaveValue) {
            ConfigManager.getInstance().setBrightness(mTempBrightness);
            mCurrentBrightness = mTempBrightness;
        }
    }

    /**
     * Taps from this overload use the normal touch radius.
     */
    private void handleLauncherTap(int index, boolean isMostUsed, Rect touchedArea, int xTap, int yTap) {
        handleLauncherTap(index, isMostUsed, touchedArea, xTap, yTap, false);
    }

    private void handleLauncherTap(int index, boolean isMostUsed, Rect touchedArea, int xTap, int yTap, boolean isBigTouch) {
        int basePage = 0;
        // Pages from 503 on add an offset of 6 or 4 items per page, depending on launcher mode.
        // Example: mode 1, current minus page base 4, gives base 6, so index 2 becomes item 8.
        if (mLauncherPageItem.getCurrent() >= 503) {
            basePage = (mLauncherPageItem.getCurrent() - mLauncherPageItem.getPageBase()) - 3;
            int multiplier = ConfigManager.getInstance().getLauncherMode() == 1 ? 6 : 4;
            basePage *= multiplier;
        }

        int tappedItemIndex = basePage + index;
        Log.d("H_WF", "handleLauncherTap: isMostUsed" + String.valueOf(isMostUsed)
                + " ,tapped on area index: " + String.valueOf(index)
                + " currentItemIndex:" + String.valueOf(tappedItemIndex));
        boolean isExtendedLauncher = ConfigManager.getInstance().isExtendedLauncherEnabled();
        LauncherItem launcherItem = LauncherManager.getInstance().handleTap(tappedItemIndex, isMostUsed, isExtendedLauncher);
        // With no launcher item or no area, the tap falls back to checkAreaWithoutAction.
        if (launcherItem == null || touchedArea == null) {
            checkAreaWithoutAction(xTap, yTap);
        } else {
            this.setCurrentTouchedArea(touchedArea, isBigTouch ? (int) mLaunchSpec.getF(LaunchSpec.BIG_TOUCH_RADIUS) : mTouchRadius);
            if (isExtendedLauncher) {
                runLauncherDetailApp();
            }
        }
    }

    /**
     * Toggle taps always highlight with the big touch radius.
     */
    private void handleToggleTap(int index, Rect touchedArea, int xTap, int yTap) {
        Log.d("H_WF", "handleToggleTap: tapped on area index: " + String.valueOf(index));
        LauncherItem launcherItem = LauncherManager.getInstance().handleToggleTap(index);
        if (launcherItem == null || touchedArea == null) {
            checkAreaWithoutAction(xTap, yTap);
        } else {
            this.setCurrentTouchedArea(touchedArea, (int) mLaunchSpec.getF(LaunchSpec.BIG_TOUCH_RADIUS));
            if (launcherItem.isView()) {
                String tapAction = launcherItem.getTapAction();
                int i = -1;
                // Hash then equals, as in a string switch. Only the flashlight action opens a
                // detail view; other view actions do nothing here.
                if (tapAction.hashCode() == -1223511628) {
                    if (tapAction.equals("WATCH_APP_FLASHLIGHT")) {
                        i = 0;
                    }
                }
                if (i == 0) {
                    runFlashLightDetail();
                }
            }
        }
    }

    private void handleQATap(int id, Rect rect, int touchX, int touchY) {
        Log.d("H_WF", "handleQATap: tapped on area index: " + String.valueOf(id));
        int panelType = geCurrentQaPanelType();
        LauncherItem rItem = LauncherManager.getInstance().handleQATap(id, panelType);
        // A missing item or a missing rect both fall through to the no-action check.
        if (rItem != null && rect != null) {
            setCurrentTouchedArea(rect, (int) mLaunchSpec.getF(LaunchSpec.BIG_TOUCH_RADIUS));
            handleViewTap(rItem);
        } else {
            // check if this is area without any action item:
            checkAreaWithoutAction(touchX, touchY);
        }
    }

    @Override
    public void onDataChanged(List<LauncherItem> data) {
        // call handler that only marks that there is new data:
        mLauncherDataChanged = true;
    }

    @Override
    public void onLauncherCommand(String action, String param) {
        // send the command as a message:
        putMessage(action, String.valueOf(param).getBytes(),
                new ResultCallback<MessageApi.SendMessageResult>() {
                    @Override
                    public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                        Log.d("H_WF", "onLauncherCommand - SendMessageResult onResult callback");
                    }
                });

    }

    @Override
    public void onWatchPackagesChanged() {
        super.onWatchPackagesChanged();
        // The item count may have changed, so the launcher page limit is recomputed.
        setMaxLaunhcerItems();
        checkInBrightnessControlAppInstalled(ConfigManager.getInstance());
    }

    private void setMaxLaunhcerItems() {
        if (LauncherManager.getInstance().getAllData() != null) {
            int numberOfLauncherItems = LauncherManager.getInstance().getAllData().size();
            int maxLauncherItems = 0;
            // launcher mode 1 shows 6 items per page, otherwise 4
            if (ConfigManager.getInstance().getLauncherMode() == 1) {
                maxLauncherItems = 6;
            } else {
                maxLauncherItems = 4;
            }
            // Integer division truncates before Math.ceil, so this is only the number of full
            // pages; the remainder below adds the partial page. Example: 10 items at 4 per page
            // gives 2 full pages plus 1, so the max is 501 + 1 + 3 = 505. With 0 items the max is
            // 502.
            int launcherFullPages = (int) Math.ceil(numberOfLauncherItems / maxLauncherItems);
            int launcherPagesRest = (numberOfLauncherItems % maxLauncherItems);
            int launcherLastPageCount = launcherPagesRest != 0 ? 1 : 0;
            int numberOfLauncherPages = launcherFullPages + launcherLastPageCount;
            mLauncherPageItem.setMax(501 + 1 + numberOfLauncherPages);
        }
    }

    @Override
    public void onToggleClicked(String toggleId, boolean checkedState, boolean originatedFromPhone) {
        // Only the night mode toggle is handled; other ids are ignored.
        switch (toggleId) {
            case "TOGGLE_ACTION_WEAR_NIGHT_MODE":
                Log.d("H_WF", "onToggleClicked  - TOGGLE_ACTION_WEAR_NIGHT_MODE");
                setNightModeForce(checkedState ? 1 : 0);
                // Brightness follows the toggle only when the config allows decreasing it in night
                // mode.
                if (ConfigManager.getInstance().getNightModeDecreaseBrightness())
                    setNightModeBrightness(checkedState);
                break;
        }
    }






    private void setRadialGradientPaint(int accentColor) {
        mGradientAccentPaint.setColor(accentColor);
        mGradientAccentPaint.setStyle(Paint.Style.FILL);

        if (getWatchShape() == WatchShape.CIRCLE) {
            //Radial gradient using solid color -> transparent pattern
            mGradientAccentPaint.setShader(new RadialGradient(mWatchFaceCenter.x, mWatchFaceCenter.y, (getHeight() / 2) + mOffset, accentColor, 0, Shader.TileMode.REPEAT));
        } else {
            //Radial gradient using solid color -> transparent pattern
            mGradientAccentPaint.setShader(new RadialGradient(mWatchFaceCenter.x, mWatchFaceCenter.y, (getHeight()), accentColor, 0, Shader.TileMode.REPEAT));
        }
        // Paint.setColor also sets the alpha from the color, so this alpha must be applied after
        // setColor or it would be overwritten.
        mGradientAccentPaint.setAlpha(159);
    }

    private void setRadialGradientAmbientPaint(int accentColor) {
        mGradientAmbientPaint.setColor(accentColor);
        mGradientAmbientPaint.setStyle(Paint.Style.FILL);

        if (getWatchShape() == WatchShape.CIRCLE) {
            //Radial gradient using solid color -> transparent pattern
            mGradientAmbientPaint.setShader(new RadialGradient(mWatchFaceCenter.x, mWatchFaceCenter.y, (getHeight() / 2) + mOffset, accentColor, 0, Shader.TileMode.REPEAT));
        } else {
            //Radial gradient using solid color -> transparent pattern
            mGradientAmbientPaint.setShader(new RadialGradient(mWatchFaceCenter.x, mWatchFaceCenter.y, (getHeight()), accentColor, 0, Shader.TileMode.REPEAT));
        }
        // Applied after setColor, which would otherwise reset the alpha.
        mGradientAmbientPaint.setAlpha(159);
    }

    @Override
    protected void resyncConfigData() {
        super.resyncConfigData();
        requestWeatherData();
    }

    @Override
    protected void onHandleGetWatchPackages() {
        super.onHandleGetWatchPackages();
        Log.d("H_WF", "onHandleGetWatchPackages");
        sendPackagesDataToPhone(
                LauncherManager.getInstance().getQAData(),
                mLaunchSpec.getF(LaunchSpec.ICON_SIZE_BIG));
    }

    @Override
    protected void onHandleToggleInfo(DataMap dataMap) {
        super.onHandleToggleInfo(dataMap);
        LauncherManager.getInstance().setPhoneStateDataFromPhone(dataMap);
        // Night mode is pushed after the phone state, so it is set on top of the state just
        // applied.
        LauncherManager.getInstance().setNightMode(isInNightMode());
    }

    private void initializeComplication() {
        Log.d("H_WF", "initializeComplications()");
        // Sized to the configured ids. It must exist before setActiveComplications, since that
        // triggers onComplicationDataUpdate, which writes into it.
        mActiveComplicationDataSparseArray = new SparseArray<>(ComplicationConfigActivity.COMPLICATION_IDS.length);

        // Starts to listen to complications update.
        // The method will call onComplicationDataUpdate() when ready.
        mWatchFaceEngine.setActiveComplications(ComplicationConfigActivity.COMPLICATION_IDS);
    }

    @TargetApi(23)
    @Override
    public void onComplicationDataUpdate(int complicationId, ComplicationData complicationData) {
        Log.d("H_WF", "onComplicationDataUpdate() id: " + complicationId);

        // Adds/updates active complication data in the array.
        mActiveComplicationDataSparseArray.put(complicationId, complicationData);

        if (complicationData != null) {
            Drawable icon = null;
            Drawable burnInIcon = null;
            // Only one source is used, in this priority order: icon, then burn-in icon, then small
            // image. The burn-in drawable is set only when there is no regular icon, so at most
            // one of icon and burnInIcon is non-null.
            if (complicationData.getIcon() != null) {
                icon = complicationData.getIcon().loadDrawable(getApplicationContext());
            } else if (complicationData.getBurnInProtectionIcon() != null) {
                burnInIcon = complicationData.getBurnInProtectionIcon().loadDrawable(getApplicationContext());
            } else if (complicationData.getSmallImage() != null) {
                // small image is shown in place of the icon
                icon = complicationData.getSmallImage().loadDrawable(getApplicationContext());
            }

            // Ids 0, 1 and 2 map to left, bottom and right. Any other id is only kept in the
            // array.
            switch (complicationId) {
                case 0: // left
                    mLeftComplicationEmpty = (complicationData.getType() == ComplicationData.TYPE_EMPTY);
                    mLeftComplicationBitmapItem.setDrawable(icon);
                    mLeftComplicationBitmapItem.setBurnInDrawable(burnInIcon);
                    break;
                case 1: // bottom
                    mBottomComplicationEmpty = (complicationData.getType() == ComplicationData.TYPE_EMPTY);
                    mBottomComplicationBitmapItem.setDrawable(icon);
                    mBottomComplicationBitmapItem.setBurnInDrawable(burnInIcon);
                    break;
                case 2: // right
                    mRightComplicationEmpty = (complicationData.getType() == ComplicationData.TYPE_EMPTY);
                    mRightComplicationBitmapItem.setDrawable(icon);
                    mRightComplicationBitmapItem.setBurnInDrawable(burnInIcon);
                    break;
            }
        }
        invalidate();

    }

    @Override
    protected void onEngineCreated() {
        super.onEngineCreated();
        // Runs after super so mWatchFaceEngine is available to register the complications.
        initializeComplication();
    }

    @Override
    protected void onSoundVibrationTestRequestReceived() {
        super.onSoundVibrationTestRequestReceived();
        handleHourlySoundAndVibration();
    }

    @Override
    protected void onLanguageChanged() {
        super.onLanguageChanged();
        // The cached battery info is reset before the launcher data is rebuilt for the new
        // language.
        WearBatteryManager.getInstance().getLastBatteryInfo().resetCache();
        refreshLauncherData();
        DeviceManager.getInstance().refreshLanguage();
    }

    @Override
    protected void refreshLauncherData() {
        super.refreshLauncherData();
        // Each launcher list is built with its own icon name prefix.
        LauncherManager.getInstance().setShortcutData(Const.getDefaultActionList("ic_w_w_", getApplicationContext()));
        LauncherManager.getInstance().setIndicatorData(Const.getIndicatorActionList("ic_w_", getApplicationContext()));
        LauncherManager.getInstance().setQAData(Const.getQAActionList("ic_g_", getApplicationContext()));
        LauncherManager.getInstance().setTogglesData("ic_w_toggle_", "ic_g_toggle_");
        LauncherManager.getInstance().setLauncherBarData(Const.getQAActionList("ic_w_", getApplicationContext()));
    }

    @Override
    protected int getBaseTextColor() {
        return Color.WHITE;
    }

    @Override
    protected long getInteractiveModeUpdateRate() {
        // 33 ms per frame is about 30 frames per second.
        return 33L;
    }

    private void handleHourlySoundAndVibration() {
        boolean isOnCharger = WearBatteryManager.getInstance().getLastBatteryInfo().isCharging();
        boolean isDND = false;
        int interruptionFilter = 0;
        try {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                interruptionFilter = mNotificationManager.getCurrentInterruptionFilter();
                // None, alarms-only and priority-only filters all count as do-not-disturb. If
                // reading the filter throws, isDND stays false and the chime is not suppressed for
                // it.
                switch (interruptionFilter){
                    case NotificationManager.INTERRUPTION_FILTER_NONE:
                        isDND = true;
                        break;
                    case NotificationManager.INTERRUPTION_FILTER_ALARMS:
                        isDND = true;
                        break;
                    case NotificationManager.INTERRUPTION_FILTER_PRIORITY:
                        isDND = true;
                        break;
                    case NotificationManager.INTERRUPTION_FILTER_ALL:
                        break;//already false
                    case NotificationManager.INTERRUPTION_FILTER_UNKNOWN:
                        break;//already false
                }
            }
        }
        catch (Exception e){
            Log.e("H_WF", "handleHourlySoundAndVibration() error when obtaining interruptionFilter e:"+e.getMessage());
        }

        boolean playSound = ConfigManager.getInstance().isFullHourSoundEnabled();
        if(playSound){
            // Sound is dropped if any active condition (night mode, do-not-disturb, charging)
            // lacks its own allow setting. Vibration below follows the same rule with its own
            // settings.
            if((isInNightMode() && !ConfigManager.getInstance().isFullHourSoundNmEnabled())
            || (isDND && !ConfigManager.getInstance().isFullHourSoundDndEnabled())
            || (isOnCharger && !ConfigManager.getInstance().isFullHourSoundChargerEnabled())){
                playSound = false;
            }
        }
        boolean vibrate = ConfigManager.getInstance().isFullHourVibrationEnabled();
        if(vibrate){
            if((isInNightMode() && !ConfigManager.getInstance().isFullHourVibrationNmEnabled())
            || (isDND && !ConfigManager.getInstance().isFullHourVibrationDndEnabled())
            || (isOnCharger && !ConfigManager.getInstance().isFullHourVibrationChargerEnabled())){
                vibrate = false;
            }
        }
        Log.d("H_WF", "handleHourlySoundAndVibration() isOnCharger:"+isOnCharger
                +" hasInterruptionFilter:"+isDND
                +" interruptionFilter is: "+interruptionFilter
                +" isInNightMode(): "+isInNightMode()+", run hourlySoundVibrate( playSound("+playSound+"), vibrate("+vibrate+"))");
        hourlySoundVibrate(playSound, vibrate);
    }

}
