/*
 * Static helpers for a watch face: network check, accent stripping, permission checks, grayscale
 * bitmaps, short random names and random integers. The largest part steps screen brightness
 * through five levels (0–4) on the system 0–255 scale. The brightness methods read and write
 * Settings.System and return the level reached, or BRIGHTNESS_AUTOMATIC when automatic mode is on
 * or chosen. Writing settings needs the system settings-write permission.
 */
package bribevan.android.watchface.shared.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.text.Normalizer;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class Util {

    /**
     * Sentinel returned in place of a level, and used internally to skip the brightness write.
     */
    public static final int BRIGHTNESS_AUTOMATIC = 123321;

    private static final String TAG = "H_WF";
    /**
     * Level thresholds spaced 63.5 apart; level 0 is written as 10 and level 4 as 255, not as
     * these values.
     */
    private static final float BRIGHTNESS_VALS[] = {0.0f, 63.5f, 127.5f, 191.5f, 254.5f};

    private static Random random = new Random();

    public static boolean checkInternetConnection(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        // ARE WE CONNECTED TO THE NET
        try {
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable()
                    && connectivityManager.getActiveNetworkInfo().isConnected()) {
                return true;
            } else {
                Log.v(TAG, "Util - checkInternetConnection Internet Connection Not Present");
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "Util>checkInternetConnection() error:"+e.getMessage());
            return false;
        }

    }

    public static String stripAccents(String s) {

        if (!TextUtils.isEmpty(s)) {
            // NFD splits "é" into "e" plus a combining accent, which the regex then removes; null
            // or empty input is returned unchanged.
            s = Normalizer.normalize(s, Normalizer.Form.NFD);
            s = s.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
        }

        return s;

    }

    /**
     * Reads and classifies the current brightness without writing anything.
     */
    public static int getBrightness(Context ctx, boolean mUseAutoBrightnessOnMax) {
        return changeBrightness(false, false, ctx, mUseAutoBrightnessOnMax);
    }

    /**
     * Levels 1–3 write the truncated table values 63, 127 and 191. A level outside 0–4 throws
     * inside the try, so nothing is written and the level is returned unchanged.
     */
    public static int changeBrightnessLevel(int level, Context context, boolean mUseAutoBrightnessOnMax) {

        int event = level;
        ContentResolver cResolver = context.getContentResolver();
        try {

            int newValue = 0;
            switch (level) {
                case 0:
                    newValue = 10;
                    event = 0;
                    break;
                case 4:
                    newValue = 255;
                    event = 4;
                    break;
                default:
                    newValue = (int) BRIGHTNESS_VALS[level];
                    event = level;
                    break;
            }
            if (mUseAutoBrightnessOnMax && (0 >= BRIGHTNESS_VALS[4] && level == 4)) {
                event = BRIGHTNESS_AUTOMATIC;
                newValue = BRIGHTNESS_AUTOMATIC;
            }

            if (newValue != BRIGHTNESS_AUTOMATIC) {
                Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, newValue);
            }
            Log.d(TAG, "changeBrightness: oldValue: " + String.valueOf(0) + " newVal: " + String.valueOf(newValue));

        } catch (Exception e) {
            Log.e(TAG, "changeBrightnessLevel: Exception: e:" + e.getMessage());
        }
        return event;

    }

    public static int changeBrightness(boolean decrease, Context context, boolean mUseAutoBrightnessOnMax) {
        return changeBrightness(decrease, true, context, mUseAutoBrightnessOnMax);
    }

    /**
     * With isWithChange false, it only reports the level, or AUTOMATIC when auto-on-max is set and
     * the system mode is automatic. Only SettingNotFoundException is caught; a failed write lets
     * its exception reach the caller.
     */
    public static int changeBrightness(boolean decrease, boolean isWithChange, Context context, boolean mUseAutoBrightnessOnMax) {

        int retEvent = 0;
        ContentResolver cResolver = context.getContentResolver();
        // Get the current system brightness

        try {
            int oldValue = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS);

            int oldBrightnessMode = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
            boolean isBrightnessModeUpdated = false;
            int newBrightnessMode = -1;

            Log.d(TAG, "changeBrightness: isWithChange: " + isWithChange + ", oldValue: " + String.valueOf(oldValue) + " mode: " + oldBrightnessMode);

            int newValue = 0;
            float floatValue = oldValue;
            if (isWithChange) {
                if (!decrease) {
                    // 10 is the stored value for level 0, so stepping up from it starts at 0 and
                    // lands on 63.5, which is level 1.
                    if (floatValue == 10) {
                        floatValue = 0;
                    }
                    floatValue += 63.5f;
                } else {

                    if (mUseAutoBrightnessOnMax && (oldBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)) {
                        // leaving automatic mode: start from the top level in manual mode
                        floatValue = BRIGHTNESS_VALS[4];
                        // Below the 254.5 threshold, so the auto-mode check further down does not
                        // send this step straight back to automatic.
                        oldValue = 128;
                        isBrightnessModeUpdated = true;
                        newBrightnessMode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
                    } else {
                        floatValue -= 63.5f;
                    }
                }
            }

            // The explicit 10 check keeps level 0 from being classified as level 1. For example,
            // old 127 plus 63.5 gives 190.5, which is level 3, value 191; old 63 minus 63.5 gives
            // -0.5, which is level 0, value 10.
            if (floatValue < BRIGHTNESS_VALS[0] || floatValue == 10) {
                retEvent = 0;
                newValue = 10;
            } else if (floatValue <= BRIGHTNESS_VALS[1]) {
                retEvent = 1;
                newValue = (int) BRIGHTNESS_VALS[1];
            } else if (floatValue <= BRIGHTNESS_VALS[2]) {
                retEvent = 2;
                newValue = (int) BRIGHTNESS_VALS[2];
            } else if (floatValue <= BRIGHTNESS_VALS[3]) {
                retEvent = 3;
                newValue = (int) BRIGHTNESS_VALS[3];
            } else if (floatValue >= BRIGHTNESS_VALS[4]) {
                retEvent = 4;
                newValue = 255;
            } else {
                retEvent = 4;
                newValue = 255;
            }

            if (mUseAutoBrightnessOnMax) {
                if (isWithChange) {
                    // Stepping up while already at 255 switches to automatic mode instead of
                    // writing a brightness value.
                    if (oldValue >= BRIGHTNESS_VALS[4] && floatValue >= BRIGHTNESS_VALS[4]) {
                        retEvent = BRIGHTNESS_AUTOMATIC;
                        newValue = BRIGHTNESS_AUTOMATIC;
                        if (oldBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                            isBrightnessModeUpdated = true;
                            newBrightnessMode = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
                        }
                    }
                } else {
                    if (oldBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                        retEvent = BRIGHTNESS_AUTOMATIC;
                    }
                }
            }

            if (isWithChange) {
                if (isBrightnessModeUpdated) {
                    Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, newBrightnessMode);
                    Log.d(TAG, "changeBrightness: isWithChange: " + isWithChange + ", oldMode: " + String.valueOf(oldBrightnessMode)
                            + " newMode: " + newBrightnessMode);
                }

                if (newValue != BRIGHTNESS_AUTOMATIC) {

                    Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, newValue);
                    Log.d(TAG, "changeBrightness: isWithChange: " + isWithChange + ", oldVal: " + String.valueOf(oldValue)  + " newVal: " + String.valueOf(newValue));

                }
            }
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "changeBrightness: SettingNotFoundException: e:" + e.getMessage());
        }
        return retEvent;
    }

    public static String createUniqueName() {
        // Removing the dashes leaves 32 hex characters, and the first 6 are uppercased, so names
        // are short and can repeat.
        String uniqueID = UUID.randomUUID().toString();
        if (!TextUtils.isEmpty(uniqueID)) {
            uniqueID = uniqueID.replace("-", "");
            if (uniqueID.length() > 6) {
                uniqueID = uniqueID.substring(0, 6).toUpperCase();
            }
        }
        return uniqueID;
    }

    /**
     * Draws the source through a zero-saturation color matrix into a new ARGB_8888 bitmap. Null
     * input is returned as is, and the original is also returned if creating the bitmap throws.
     */
    public static Bitmap bitmapToGrayScale(Bitmap bmpOriginal) {
        Bitmap bmpGrayscale = bmpOriginal;
        if (bmpOriginal != null) {
            int width, height;
            height = bmpOriginal.getHeight();
            width = bmpOriginal.getWidth();

            try {
                bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bmpGrayscale);
                Paint paint = new Paint();
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                paint.setColorFilter(f);
                c.drawBitmap(bmpOriginal, 0, 0, paint);
            } catch (Exception e) {
                Log.e(TAG, "Util.bitmapToGrayScale: error e:" + e.getMessage());

            }

        }
        return bmpGrayscale;
    }

    public static boolean isEmulator() {
        return EmulatorDetector.isEmulator();
    }

    public static boolean checkPermissionGranted(Context context, String permission) {
        int res = ActivityCompat.checkSelfPermission(context, permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * A null element fails when it is unboxed.
     */
    public static int[] toIntArray(List<Integer> list){
        int[] ret = new int[list.size()];
        int i = 0;
        for(Integer e : list)
            ret[i++] = e.intValue();
        return ret;
    }

    /**
     * Returns true below Android M. The flag chooses between Context.checkSelfPermission and
     * PermissionChecker, which also takes app-op state into account.
     */
    public static boolean selfPermissionGranted (Context context, String permission, boolean isFragment){
        // For Android < Android M, self permissions are always granted.
        boolean result = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(isFragment) {
                // In Android M, use the Context#checkSelfPermission method.
                result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                int res = PermissionChecker.checkSelfPermission(context, permission);
                result = res == PermissionChecker.PERMISSION_GRANTED;
            }
        }
        return result;
    }

    /**
     * Both bounds are inclusive: min 1 and max 6 gives nextInt(6), which is 0–5, plus 1. If max is
     * less than min, nextInt throws IllegalArgumentException.
     */
    public static int randInt(int min, int max) {

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = random.nextInt((max - min) + 1) + min;

        return randomNum;
    }
}
