/*
 * Drives the phone's onboarding and helper screens under Robolectric. Each screen is built from
 * the Intent its predecessor recorded, then its buttons are tapped and the next recorded start is
 * asserted. The static helpers start, next, grant and idle pass a flow from screen to screen, and
 * PhoneScreenWalkTest reuses them. start builds and idles an activity, next takes the following
 * explicit start, and grant answers the last permission request as allowed. The main looper is
 * idled after each step so posted work runs before any assertion.
 */
package bribevan.android.watchface.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.android.billingclient.api.PaidPlayStore;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.ustwo.clockwise.WearableAPIHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.RealWeatherRebornWatchFace;

/**
 * The phone's other screens: the onboarding from the launcher, the location permission reminder,
 * the location-settings resolution and the donations.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * grant gives the application's shadow both permissions before the result callback, so any
     * later permission check in the screen finds both allowed.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @After
    public void leaveNoState() {
        // Undoes the PaidPlayStore.install() made by the donation test, since static state can
        // outlive a single test.
        PaidPlayStore.uninstall();
        // The phone's ConfigManager outlives this test's application: later tests must not reach its screens.
        bribevan.android.watchface.base.utils.ConfigManager.getInstance().setOnConfigChangedListener(null);
    }

    /**
     * Walks the chain twice. On the first pass each step stays open and waits for the user. On the
     * second pass the Fit and permission screens finish at once, yet they still forward the chain
     * to ConfigActivity.
     */
    @Test
    public void onboardingStepsFollowEachOtherAndFinishedStepsAreSkippedNextTime() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent carries the MAIN action and LAUNCHER category that the intro sees at
        // start, while start still builds AppIntroActivity explicitly.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Activity intro = start(AppIntroActivity.class, launcher);
        // The skip button's id comes from the AppIntro library's resources, not from the app's R.
        tap(intro.findViewById(com.github.paolorotolo.appintro.R.id.skip));
        Activity fit = start(ConnectFitActivity.class, next(intro, ConnectFitActivity.class));
        assertFalse(fit.isFinishing());
        tap(fit.findViewById(R.id.skipButton));
        Activity permission = start(GrantPermissionActivity.class, next(fit, GrantPermissionActivity.class));
        assertFalse(permission.isFinishing());
        // On this screen the grant button uses the connectFitButton id. Tapping it issues the
        // location request that grant then answers.
        tap(permission.findViewById(R.id.connectFitButton));
        grant(permission);
        // Only the target is checked. ConfigActivity is not built here, so its start-up work does
        // not run in this test.
        next(permission, ConfigActivity.class);

        // Next start: the Fit and permission steps are done and pass straight on.
        intro = start(AppIntroActivity.class, launcher);
        tap(intro.findViewById(com.github.paolorotolo.appintro.R.id.skip));
        fit = start(ConnectFitActivity.class, next(intro, ConnectFitActivity.class));
        // Finishing at once means the screen saw its step as done, from state the first pass left
        // behind.
        assertTrue(fit.isFinishing());
        permission = start(GrantPermissionActivity.class, next(fit, GrantPermissionActivity.class));
        assertTrue(permission.isFinishing());
        next(permission, ConfigActivity.class);
    }

    /**
     * Without location granted, starting ConfigActivity must post reminder 125, whose content
     * intent opens GrantPermissionActivity. Granting from there must cancel that same id.
     */
    @Test
    public void grantingLocationFromTheReminderClearsIt() {
        start(ConfigActivity.class, null);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(notifications).getNotification(125);
        assertNotNull(reminder);

        // The PendingIntent is not sent. Its saved Intent is read from the shadow and the screen
        // is built by hand from it.
        Intent opened = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(GrantPermissionActivity.class.getName(), opened.getComponent().getClassName());
        Activity permission = start(GrantPermissionActivity.class, opened);
        tap(permission.findViewById(R.id.connectFitButton));
        grant(permission);

        // getNotification returns null once the id is cancelled, which shows the grant path clears
        // the reminder itself.
        assertNull(shadowOf(notifications).getNotification(125));
        next(permission, ConfigActivity.class);
    }

    @Test
    public void acceptedLocationSettingsRefreshTheWeather() {
        Application app = RuntimeEnvironment.getApplication();
        // FLAG_IMMUTABLE is required for new PendingIntents on recent Android versions. The target
        // intent only serves for comparison, because nothing is launched.
        PendingIntent resolution = PendingIntent.getActivity(app, 0, new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), PendingIntent.FLAG_IMMUTABLE);
        Activity screen = start(LocationResolutionActivity.class,
                new Intent(app, LocationResolutionActivity.class).putExtra("RESOLUTION_KEY", resolution));

        tap(screen.findViewById(R.id.connectFitButton));
        ShadowActivity.IntentSenderRequest request = shadowOf(screen).getLastIntentSenderRequest();
        assertEquals(resolution.getIntentSender(), request.intentSender);
        // Replaying RESULT_OK under the screen's own request code stands for the user accepting
        // the settings dialog.
        shadowOf(screen).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);

        Intent config = next(screen, ConfigActivity.class);
        assertTrue(config.getBooleanExtra("EXTRA_REFRESH_WEATHER", false));
        start(ConfigActivity.class, config);
        boolean refreshed = false;
        // Drains every recorded service start, because other starts may come first. One
        // ACTION_MANUAL_UPDATE among them is enough.
        for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
            refreshed |= "ACTION_MANUAL_UPDATE".equals(service.getAction());
        }
        assertTrue(refreshed);
    }

    @Test
    public void tetheringAskedByTheWatchWaitsForTheWriteSettingsGrant() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        RealWeatherRebornWatchFace face = Robolectric.buildService(RealWeatherRebornWatchFace.class).create().get();
        // The listener callbacks are empty, because only putMessage's delivery matters here.
        new WearableAPIHelper(face, new WearableAPIHelper.WearableAPIHelperListener() {
            public void onWearableAPIConnected(GoogleApiClient client) { }
            public void onWearableAPIConnectionSuspended(int cause) { }
            public void onWearableAPIConnectionFailed(ConnectionResult result) { }
            public void onNodeConnectionChanged(Node node, boolean connected) { }
        }).putMessage("/WatchFace/PhoneActionConfig", "PHONE_COMMAND_TETHERING_ON".getBytes(), null);
        // Runs whatever the message delivery posted to the main looper before the started activity
        // is read.
        idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(GrantWriteSettingsPermissionActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("INTENT_EXTRA_BOOLEAN", false));
        Activity screen = start(GrantWriteSettingsPermissionActivity.class, opened);
        tap(screen.findViewById(R.id.connectFitButton));
        // The tap must start the system write-settings page for a result, which receiveResult
        // below answers.
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());

        // The app-op is allowed only after the settings page was launched, so the result callback
        // is what sees the change and finishes the screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
    }

    /**
     * Without PaidPlayStore installed, the first tap leaves the thanks card hidden. Once it is
     * installed, the same tap shows the card and the 5 text, hides the 5 button and keeps the 1
     * button offered.
     */
    @Test
    public void donationAnsweredPaidShowsItsThankYouCard() {
        Activity donation = start(DonationActivity.class, null);
        tap(donation.findViewById(R.id.donateButton5));
        // Idles so that callbacks posted to the main looper run before visibility is read.
        idle();
        assertEquals(View.GONE, donation.findViewById(R.id.donateThanksLayout).getVisibility());

        PaidPlayStore.install();
        tap(donation.findViewById(R.id.donateButton5));
        idle();

        assertEquals(View.VISIBLE, donation.findViewById(R.id.donateThanksLayout).getVisibility());
        assertEquals(View.VISIBLE, donation.findViewById(R.id.donation5Tv).getVisibility());
        assertEquals(View.GONE, donation.findViewById(R.id.donateButton5).getVisibility());
        assertEquals(View.VISIBLE, donation.findViewById(R.id.donateButton1).getVisibility());
    }

    /**
     * setup runs create, start, post-create, resume and visible. The idle after it lets anything
     * posted in onCreate or onResume run before the caller looks.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the given one started last, checked to be the expected one. */
    static Intent next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity consumes starts in order. Starts without a component, such as
        // implicit intents, are skipped so that only the next explicit screen is checked.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        // Null means the screen started no explicit activity at all.
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The user allows the location permissions the screen asked for. */
    static void grant(Activity screen) {
        // Asserting that a request exists shows the preceding tap actually asked for permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The shadow grant comes first so that checks inside onRequestPermissionsResult see it.
        // The fresh int array holds only 0, which is PERMISSION_GRANTED, for each requested entry.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle();
    }

    private static void tap(View view) {
        // checkedPerformClick fails instead of clicking when the view is not shown or not enabled.
        shadowOf(view).checkedPerformClick();
    }

    static void idle() {
        // One second of looper time also runs short delayed posts, not only what is due now.
        // Longer delays stay pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
