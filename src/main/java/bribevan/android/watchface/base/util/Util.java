package bribevan.android.watchface.base.util;

import android.content.Context;
import android.graphics.Color;

import java.util.Random;

/**
 * Small helpers for the watch face: colour alpha, random numbers and the permission check.
 */
public class Util {

    private static Random random = new Random();

    /**
     * alpha runs from 0 (transparent) to 1 (opaque) and replaces the colour's own alpha. Values
     * outside that range are clamped.
     */
    public static int getColorWithAlpha(int color, float alpha) {
        float clamped = Math.max(0f, Math.min(1f, alpha));
        return Color.argb(Math.round(clamped * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Both ends are inclusive, so nextInt(-10, 10) returns -10..10. max below min is swapped.
     */
    public static int nextInt(int min, int max) {
        if (max < min) {
            int tmp = min;
            min = max;
            max = tmp;
        }
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Same check as the shared Util, through the PermissionChecker, so app-op state counts too.
     */
    public static boolean selfPermissionGranted(Context context, String permission) {
        return bribevan.android.watchface.shared.util.Util.selfPermissionGranted(context, permission, false);
    }
}
