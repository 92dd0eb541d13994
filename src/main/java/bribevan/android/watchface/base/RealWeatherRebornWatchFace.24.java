package bribevan.android.watchface.base;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationHelperActivity;
import android.util.Log;
import android.util.SparseArray;
import bribevan.android.watchface.base.spec.WeatherDetail1Spec;
import bribevan.android.watchface.base.spec.WeatherDetail2Spec;
import bribevan.android.watchface.base.spec.WeatherDetail3Spec;
import bribevan.android.watchface.base.util.AnimationManager;
import bribevan.android.watchface.base.util.DeviceManager;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.base.util.WearBatteryManager;
import bribevan.android.watchface.shared.TapAction;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.model.PendingTouchIndicator;
import java.util.Calendar;

/**
 * Watch face that routes taps on indicators, shortcuts and the launcher bar to detail views, and
 * keeps scaled icon bitmaps for the weather and battery detail screens, decoding them on demand.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {
    private SparseArray<ComplicationData> mActiveComplicationDataSparseArray;

    private PointF mBgCoo;
    private Bitmap mCurrentBackgroundBitmap;
    private long mLastFlashStart;
    private int mLastFlashState;
    private Bitmap mWeatherBigBitmap;
    private Bitmap mWeatherF1Bitmap;
    private Bitmap mWeatherF2Bitmap;
    private Bitmap mWeatherSunriseBitmap;
    private Bitmap mWeatherSunsetBitmap;
    private Bitmap mWeatherWindBitmap;
    private Bitmap mf31Bitmap;
    private Bitmap mf32Bitmap;
    private Bitmap mf33Bitmap;
    private Bitmap mf34Bitmap;
    private Bitmap mf35Bitmap;
    private Bitmap mf36Bitmap;
    private Bitmap mf37Bitmap;
    private Bitmap mf71Bitmap;
    private Bitmap mf72Bitmap;
    private Bitmap mf73Bitmap;
    private Bitmap mf74Bitmap;
    private Bitmap mf75Bitmap;
    private Bitmap mf76Bitmap;
    private Bitmap mf77Bitmap;
    private WeatherDetail2Spec mWeatherD2Spec;
    private WeatherDetail3Spec mWeatherD3Spec;
    private WeatherDetail1Spec mWeatherD1Spec;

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
}
