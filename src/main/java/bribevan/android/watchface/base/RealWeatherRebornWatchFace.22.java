package bribevan.android.watchface.base;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import com.ustwo.clockwise.WatchShape;
import bribevan.android.watchface.base.spec.LaunchSpec;
import bribevan.android.watchface.base.spec.NormalSpec;
import bribevan.android.watchface.base.util.LauncherManager;
import java.util.List;

/**
 * Watch face that applies configuration changes to shortcuts, night mode, touch areas and text
 * sizes, and builds the dial marker bitmaps.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    /* Units */
    private boolean mUseCelsiusUnits;

    private boolean mUseMetricUnits;

    private LaunchSpec mLaunchSpec;

    /*
       Bitmaps
     */

    private Bitmap mMarkersAmbientBitmap;
    private Bitmap mMarkersBitmap;
    /* Paints etc */
    private Paint mDateTextPaint;
    private Paint mTimeTextPaint;
    private Paint mTimeTextOutlinePaint;
    private Paint mSecondPaint;
    private Paint mNameOfDayTextPaint;

    private int mCurrentBrightness;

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

}
