package bribevan.android.watchface.shared.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Asks for runtime permissions from places that have no activity (services, the watch face): it
 * posts a notification that opens the given activity with the permissions to request.
 */
public class PermissionHelper {

    /**
     * Posts a notification under the id requestCode that opens activityClass with
     * EXTRA_PERMISSIONS_TO_GRANT_ARRAY (the permissions) and EXTRA_PROMPT_PERMISSION_WEAR (true).
     */
    public static void requestPermissions(Context context, Class<?> activityClass, String[] permissions, int requestCode,
                                          String title, String message, int iconResId) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("EXTRA_PERMISSIONS_TO_GRANT_ARRAY", permissions);
        intent.putExtra("EXTRA_PROMPT_PERMISSION_WEAR", true);
        showNotification(context, intent, requestCode, title, message, iconResId);
    }

    public static void clearNotificationFor(int requestCode, Context context) {
        NotificationManagerCompat.from(context).cancel(requestCode);
    }

    /**
     * Posts a notification with the id requestCode whose tap starts the activity of intent.
     */
    static void showNotification(Context context, Intent intent, int requestCode, String title, String message, int iconResId) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The phone app creates this channel when a screen opens; the watch may not have it yet.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null
                && notificationManager.getNotificationChannel("NOTIFICATION_CHANNEL_DEFAULT") == null) {
            notificationManager.createNotificationChannel(new NotificationChannel("NOTIFICATION_CHANNEL_DEFAULT", title,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_DEFAULT")
                .setSmallIcon(iconResId)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManagerCompat.from(context).notify(requestCode, builder.build());
    }
}
