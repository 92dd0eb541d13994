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
    private String mDateText;
    private Date mDate;
    /**
     * SimpleDateFormat keeps mutable parsing and formatting state, so this and the other formatter
     * fields (mDateFormat, mTimeMinute, the 12- and 24-hour formats and the second format) must
     * only be used from one thread at a time.
     */
    private SimpleDateFormat mYearFormat;
    private SimpleDateFormat mMonthFormat;
    private SimpleDateFormat mDayFormat;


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
    private final String mFakeBatteryLevel;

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
}
