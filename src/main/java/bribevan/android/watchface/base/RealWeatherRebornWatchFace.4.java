package bribevan.android.watchface.base;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Log;
import android.view.WindowInsets;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchShape;
import bribevan.android.watchface.base.spec.DUSpec;
import bribevan.android.watchface.base.spec.FitDetail1Spec;
import bribevan.android.watchface.base.spec.FitDetail2Spec;
import bribevan.android.watchface.base.spec.FitDetail3Spec;
import bribevan.android.watchface.base.spec.FitDetail4Spec;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.spec.Spec;
import bribevan.android.watchface.base.spec.WeatherDetail1Spec;
import bribevan.android.watchface.base.spec.WeatherDetail2Spec;
import bribevan.android.watchface.base.spec.WeatherDetail3Spec;
import bribevan.android.watchface.base.spec.WeatherDetail4Spec;

/**
 * Watch face that lays out weather, forecast, fit, battery and launcher pages. Every size and
 * position is rebuilt in onLayout from spec values taken against the screen's short side, so
 * proportions hold on any display.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {
    private WeatherDetail1Spec mWeatherD1Spec;
    private Paint mW4KeyPaint;
    private Paint mW4KeyCenteredPaint;
    private TextPaint mWKeyTextPaint;
    private Paint mW4ValuePaint;
    private float mTimeTextY;
    private Paint mF1H1Paint;
    private Paint mF1H2Paint;
    private Paint mF1H3Paint;
    private Paint mFLabelPaint;
    private Paint mFValuePaint;
    private float mCloud1Y;
    private float mCloud2Y;
    private Paint mNameOfDayTextPaint;
    private float mDialSize;
    private float mHourSize;
    private float mMinuteSize;
    private float mSecondSize;
    private float mShadowOffsetTriangleMinRadius;
    private float mTriangleHeight;
    private Paint mDeviceUsageInfoPaint;
    private Paint mDeviceUsageInfoBoldPaint;
    private RectF mSecondRec;
    private float mStrokeSize;
    private float mShadowOffsetRadius;
    private Paint mInnerHandPaint, mThinHandPaint;

    private WeatherDetail2Spec mWeatherD2Spec;
    private WeatherDetail3Spec mWeatherD3Spec;
    private WeatherDetail4Spec mWeatherD4Spec;
    private FitDetail1Spec mFitDetail1Spec;
    private FitDetail2Spec mFitDetail2Spec;
    private FitDetail3Spec mFitDetail3Spec;
    private FitDetail4Spec mFitDetail4Spec;
    private LaunchSpec mLaunchSpec;
    private Rect mNextDetailItemArea;
    private Rect mPrevDetailItemArea;
    private Paint mTempPaint;
    private Paint mAmPmPaint;
    private Paint mHourPaint;
    private Paint mSecondHandPaint;
    private Paint mMinuteHandPaint;
    private Paint mHourHandPaint;

    private PointF mArrowSize;
    private float mBatteryDetailChargerInfoY;
    private float mBatteryDetailChargerTypeY;
    private float mBatteryDetailTempY;
    private float mBatteryDetailY;
    private PointF mBatteryIndicatorCooCenter;
    private PointF mBgCoo;
    private PointF mCloud2Coo;
    private PointF mCloudCoo;
    private PointF mF1Coo;
    private PointF mF1IconCoo;
    private PointF mF1TempCoo;
    private PointF mF2Coo;
    private PointF mF2IconCoo;
    private PointF mF2TempCoo;
    private float mFitBitmapY;
    private float mFitCaloriesY;
    private float mFitDistanceY;
    private float mFitStepsY;
    private float mFitSubTitleY;
    private float mFitTitleY;
    private PointF mFogCoo;
    private PointF mHighTempCoo;
    private PointF mLightningCoo;
    private PointF mLowTempCoo;
    private PointF mMainIconCoo;
    private PointF mMainTempCoo;
    private float mMaxTextWidthLocation;
    private float mNameOfDayTextY;
    private float mNextArrowX;
    private float mNumberOneOffsetSec;
    private float mOffsetBatteryX;
    private float mOffsetBatteryY;
    private float mOffsetDayY;
    private float mOffsetMedium;
    private float mOffsetSec;
    private float mPagerCircleSize;
    private float mPagerY;
    private float mPrevArrowX;
    private PointF mRain1DropCoo;
    private PointF mRain2DropCoo;
    private PointF mRain3DropCoo;
    private PointF mShower2Coo;
    private PointF mShowerCoo;
    private PointF mSnow2Coo;
    private PointF mSnowCoo;
    private PointF mStepIndicatorCooCenter;
    private PointF mSunriseCooRight;
    private PointF mSunsetCooRight;
    private float mWatherLocationY;
    private float mWatherValuesX;
    private PointF mWeatherBigCooCenter;
    private float mWeatherForecastIconSize;
    private PointF mWeatherIndicatorCooCenter;
    private float mWeatherInfoIconSize;
    private float mWeatherMainIconSize;
    private PointF mWindCooRight;
    private Paint mLinePaint;
    private Paint mLineBoldPaint;
    private Paint mLineVerticalPaint;
    private Paint mTimeTextPaint;
    private Paint mTimeTextOutlinePaint;
    private Paint mDateTextPaint;
    private Paint mSmallValueTextPaint;
    private Paint mSecondPaint;
    private Paint mMissedTextPaint;
    private TextPaint mWeatherLocationTextPaint;
    private TextPaint mDeviceUsageTextPaint;
    private Paint mWeatherTempMainTextPaint;
    private Paint mWeatherDayNameTextPaint;
    private Paint mWeatherValueTextPaint;
    private TextPaint mDescTextPaint;
    private Paint mWeatherSmallTextPaint;
    private Paint mBatteryPercentTextPaint;
    private Paint mBatteryValueTextPaint;
    private Paint mFitTitleTextPaint;
    private Paint mFitValueTextPaint;
    private TextPaint mH1TextPaint;
    private TextPaint mH2TextPaint;
    private Paint mFont13Paint;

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
}
