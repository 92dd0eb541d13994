/*
 * Decides from static build properties alone whether the process runs on an emulator. It keeps no
 * state and needs no context.
 */
package bribevan.android.watchface.shared.util;

import android.os.Build;

/**
 * Tells an emulator from a device by the build properties the emulator images set.
 */
public class EmulatorDetector {

    public static boolean isEmulator() {
        // One match is enough. The brand and device test needs both to start with generic, so a
        // device with only one of them generic is not counted.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.PRODUCT.startsWith("sdk");
    }
}
