package bribevan.android.watchface.shared.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

/**
 * Asks the user to fix the location settings from a service: it posts a notification that opens
 * the given activity, which starts the resolution it finds under "RESOLUTION_KEY".
 */
public class LocationResolutionHelper {

    public static void requestResolution(Context context, Class<?> activityClass, PendingIntent resolution, int requestCode,
                                         String title, String message, int iconResId) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("RESOLUTION_KEY", resolution);
        PermissionHelper.showNotification(context, intent, requestCode, title, message, iconResId);
    }

    public static void clearNotificationFor(int requestCode, Context context) {
        NotificationManagerCompat.from(context).cancel(requestCode);
    }
}
