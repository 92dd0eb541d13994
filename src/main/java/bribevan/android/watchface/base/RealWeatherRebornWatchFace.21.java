package bribevan.android.watchface.base;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import bribevan.android.watchface.base.spec.FlashSpec;
import bribevan.android.watchface.base.spec.LaunchSpec;

/**
 * Watch face that keeps pre-scaled icon bitmaps for battery, fitness and flashlight indicators in
 * fields, so drawing never decodes resources.
 */
public class RealWeatherRebornWatchFace extends BaseFeaturesWatchFace {

    private Bitmap mMainStepsBitmap;
    private Bitmap mMainDistanceBitmap;
    private Bitmap mMainCaloriesBitmap;
    private Bitmap mFlashLightBitmap;

    private Bitmap mFlashLightFlashOnBitmap;
    private Bitmap mFlashLightFlashOffBitmap;
    private Bitmap mFlashLightCloseBitmap;

    private Bitmap mFlashLightColorBitmap;

    /**
     * Black flashlight variants do not depend on the configured flashlight colour and are built
     * once.
     */
    private Bitmap mFlashLightBlackBitmap;
    private Bitmap mFlashLightBlackColorBitmap;
    private Bitmap mFlashLightBlackFlashOnBitmap;
    private Bitmap mFlashLightBlackFlashOffBitmap;
    private Bitmap mFlashLightBlackCloseBitmap;

    private LaunchSpec mLaunchSpec;
    private FlashSpec mFlashSpec;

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
}
