/*
 * Builds the messaging service under Robolectric and hands it a sale push, made as a RemoteMessage
 * from a Bundle. It then checks the notification posted under id 47511: its title, and a content
 * intent that opens ConfigActivity with that same number in its int extra. The same push without
 * iconUrl must post again. Posting may finish after onMessageReceived returns, so
 * awaitNotification polls with real sleeps and looper idling.
 */
package bribevan.android.watchface.base.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.ConfigActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Push messages from the messaging server reach the phone app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Serves both as the installed package and as the push's packageName, so the two always match.
     */
    private static final String STORE_PACKAGE = "bribevan.android.watchface." + "realweather2";

    @Test
    public void salePushPostsItsNotificationWhileUnpaidAndItOpensThePurchase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app as the store installs it.
        PackageInfo installed = new PackageInfo();
        installed.packageName = STORE_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(installed);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        Bundle push = new Bundle();
        push.putString("from", "/topics/app_rwr");
        push.putString("payloadType", "NOTIFICATION_SALE");
        push.putString("title", "Sale");
        push.putString("text", "Premium for half the price");
        push.putString("packageName", STORE_PACKAGE);
        // An android.resource URI to the launcher mipmap lets the icon resolve locally, with no
        // network.
        push.putString("iconUrl", "android.resource://" + app.getPackageName() + "/" + R.mipmap.ic_launcher);
        service.onMessageReceived(new RemoteMessage(push));

        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = awaitNotification(notificationManager);
        assertNotNull(notification);
        assertEquals("Sale", shadowOf(notification).getContentTitle());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ConfigActivity.class.getName(), opens.getComponent().getClassName());
        // The opened screen receives the same number as the notification id, in its int extra.
        assertEquals(47511, opens.getIntExtra("INTENT_EXTRA_INT", 0));

        // The icon is optional: the same push without one still shows.
        notificationManager.cancelAll();
        // The same Bundle is reused without its icon, so only the icon differs between the two
        // pushes.
        push.remove("iconUrl");
        service.onMessageReceived(new RemoteMessage(push));
        assertNotNull(awaitNotification(notificationManager));
    }

    private static Notification awaitNotification(NotificationManager notificationManager) throws InterruptedException {
        Notification notification = null;
        // Runs at most 50 rounds of a 100 ms real sleep plus 100 ms of looper time. That is about
        // 5 s of wall time before it gives up with null.
        for (int i = 0; i < 50 && notification == null; i++) {
            Thread.sleep(100);
            // Runs the work that other threads posted back to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            notification = shadowOf(notificationManager).getNotification(47511);
        }
        return notification;
    }
}
