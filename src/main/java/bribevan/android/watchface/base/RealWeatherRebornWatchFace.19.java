package bribevan.android.watchface.base;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.Log;
import bribevan.android.watchface.base.spec.FitDetail1Spec;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.spec.WeatherDetail1Spec;
import bribevan.android.watchface.base.spec.WeatherDetail4Spec;

/**
 * Watch face with weather animations, a sun path and fit, battery and launcher sections. Paints
 * and bitmaps live in fields; every bitmap is built lazily in applyInteractiveState and then
 * reused.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private int mRadialGradientColor;

    private int mBgColor;
    private int mBaseBgColor;
    private int mBaseTextColor;

    // widget paints
    private Paint mTimeTextPaint;
    private Paint mDateTextPaint;
    private Paint mNameOfDayTextPaint;
    private Paint mSecondPaint;
    private Paint mMinuteHandPaint;
    private Paint mHourHandPaint;
    private Paint mThinHandPaint;
    private Paint mMinuteHanShadowPaint;
    private Paint mSecondArcPaint;
    private Paint mSecondTrianglePaint;
    private Paint mHourTrianglePaint;
    private Paint mMinTrianglePaint;

    private Paint mPlaceholderCircleOutlinePaint;
    private Paint mCircleOutlinePaint;

    private Paint mFlashLightCircleOutlinePaint;
    private Paint mPlaceholderCirclePaint;
    private Paint mMidCircleFillPaint;
    private Paint mRangeValueCirclePaint;

    private Paint mAnimationCirclePaint;

    private Paint mWhiteCircleOutlinePaint;
    private Paint mWhiteCircleFilledPaint;
    private Paint mQaFilledPaint;

    // Base bitmaps
    private Bitmap mNextBitmap;
    private Bitmap mPrevBitmap;

    private Bitmap mNumbersIndicatorBitmap;
    private Bitmap mNumbersIndicatorAmbientBitmap;
    private Bitmap mHomeBitmap;
    private Bitmap mHomeLargeBitmap;
    private Bitmap mQaBitmap;
    private Bitmap mQaLargeBitmap;

    // icons
    private PointF mArrowSize;
    private float mStrokeSize;

    private Bitmap mBigPlaceHolderBitmap;
    private Bitmap mSmallPlaceHolderBitmap;
    private Bitmap mBigPlaceHolderLargeBitmap;
    private Bitmap mSmallPlaceHolderLargeBitmap;

    private Bitmap mLauncherAppInfoBitmap;
    private Bitmap mLauncherAppRunBitmap;
    private Bitmap mLauncherAppUninstallBitmap;

    private float mPagerCircleSize;

    private Bitmap mNightModeBitmap;

    // Weather animation bitmaps
    private Bitmap mRainDrop1Bitmap;
    private Bitmap mRainDrop2Bitmap;
    private Bitmap mRainDrop3Bitmap;

    private Bitmap mFogBitmap;
    private Bitmap mShower1Bitmap;
    private Bitmap mShower2Bitmap;
    private Bitmap mSnow1Bitmap;
    private Bitmap mSnow2Bitmap;
    private Bitmap mLightningLBitmap;
    private Bitmap mLightningRBitmap;
    private Bitmap mCloud1Bitmap;
    private Bitmap mCloud2Bitmap;
    private Bitmap mRefreshBitmap;
    private Bitmap mMoonBitmap;
    private Bitmap mSunBitmap;

    // Weather animation element sizes
    private PointF mCloudCoo;
    private PointF mCloud2Coo;
    private PointF mShowerCoo;
    private PointF mShower2Coo;
    private PointF mSnowCoo;
    private PointF mSnow2Coo;
    private PointF mLightningCoo;
    private PointF mRain1DropCoo;
    private PointF mRain2DropCoo;
    private PointF mRain3DropCoo;
    private PointF mFogCoo;

    // Sun path bitmap
    private Bitmap mSunPathBitmap;
    private Bitmap mSunPathIconBitmap;

    // Others bitmap
    private Bitmap mFitStepBitmap;
    private Bitmap mFitDistanceBitmap;
    private Bitmap mFitCaloriesBitmap;

    // Configs one per section
    private WeatherDetail1Spec mWeatherD1Spec;
    private WeatherDetail4Spec mWeatherD4Spec;
    private FitDetail1Spec mFitDetail1Spec;
    private LaunchSpec mLaunchSpec;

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
}
