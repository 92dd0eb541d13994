package bribevan.android.watchface.base;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.view.animation.AnticipateOvershootInterpolator;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchShape;
import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.base.util.ItemAnimator;
import bribevan.android.watchface.base.util.LauncherManager;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Watch face that picks the screen drawer from the current draw mode and lays out its tap areas
 * from spec values keyed by screen shape and size settings.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    //**************************************************
    // Normal Members

    private int mCurrentBrightness;

    //**************************************************
    //defining areas and defaults
    /*
    *  TOP
    * */

    // rectangle of the first top shortcut
    private Rect mShorcut1TouchHighlightAreaRect;

    // rectangle of the second top shortcut
    private Rect mShorcut2TouchHighlightAreaRect;

    // rectangle of the home tap area
    private Rect mHomeTouchHighlightAreaRect;

    /*
    *  MID
    * */

    // base cloud coordinates
    private PointF mCloudCoo;


    /*
    *   BOTTOM/INDICATOR
    * */
    private Rect mLeftIndicatorArea;
    private Rect mMidIndicatorArea;
    private Rect mRightIndicatorArea;

    private Rect mPlaceHolder1TouchHighlightAreaRect;
    private Rect mPlaceHolder2TouchHighlightAreaRect;
    private Rect mPlaceHolder3TouchHighlightAreaRect;

    private Rect mQAHighlightAreaRect;
    private Rect mQALeftHighlightAreaRect;
    private Rect mQARightHighlightAreaRect;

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
    private ItemAnimator mSunMoonIconValueAnimator;


    // animations
    // basic transition for changing the bgs
    private ItemAnimator mChangeImagesValueAnimator;

    //scroll the cloud
    private ItemAnimator mCloud1ValueAnimator;

    //scroll the cloud
    private ItemAnimator mCloud2ValueAnimator;

    //scroll the bottom fog
    private ItemAnimator mFogValueAnimator;

    //rain - drops animation
    private ItemAnimator mRainDrop1YValueAnimator;
    private ItemAnimator mRainDrop2YValueAnimator;
    private ItemAnimator mRainDrop3YValueAnimator;

    //hold function - for holding until change
    private ItemAnimator mPauseValueAnimator;

    //change color animator
    private ItemAnimator mColorAlfaValueAnimator;


    //**************************************************
    // ITEMS
    private SimpleDateFormat mDateFormat;

    //**************************************************
    // PAINTS
    private Paint mAnimationCirclePaint;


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




}
