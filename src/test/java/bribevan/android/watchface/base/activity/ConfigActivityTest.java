/*
 * Tests the phone's configuration screen with the watch face running in the same Robolectric
 * application, so that changes travel both ways over the data layer. Before each test a sticky
 * battery broadcast is sent, the face is created with a 320 by 320 engine, and every key the
 * watch's ConfigManager reports changed is collected in mWatchKeys, so tests check both keys and
 * values. Steps use checked taps and two seconds of looper time each. A WearableAPIHelper on the
 * face plays the watch's side. After each test PaidPlayStore is uninstalled and the phone-side
 * ConfigManager, a separate class from the watch's, loses its listener.
 */
package bribevan.android.watchface.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.PaidPlayStore;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.WearableAPIHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bribevan.android.watchface.base.ConfigManager;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.RealWeatherRebornWatchFace;
import bribevan.android.watchface.base.service.CompanionListenerService;
import bribevan.android.watchface.shared.api.ApiConfig;
import localservers.LocalServers;

/**
 * The phone's configuration screen with the watch face running: what the user changes on the
 * screen reaches the face's ConfigManager through the data layer, and what the watch sends back
 * reaches the open screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigActivityTest {

    /**
     * Gathers keys for the whole test; tests clear it just before the step they check.
     */
    private final List<String> mWatchKeys = new ArrayList<>();
    private RealWeatherRebornWatchFace mFace;

    @Before
    public void startWatchFace() {
        // The sticky ACTION_BATTERY_CHANGED, level 80 of scale 100, is in place before the face is
        // created, so any sticky read of battery state finds it.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        mFace = Robolectric.buildService(RealWeatherRebornWatchFace.class).create().get();
        mFace.attachEngine(320, 320, true, 0);
        // The watch's ConfigManager reports changed keys here, which shows that the screen's
        // changes reached the watch end.
        ConfigManager.getInstance().addOnConfigChangedListener(keys -> mWatchKeys.addAll(keys));
        // Lets the face's startup work run before a test opens the screen.
        idle();
    }

    @After
    public void leaveNoState() {
        PaidPlayStore.uninstall();
        // The phone's ConfigManager outlives this test's application: later tests must not reach its screens.
        bribevan.android.watchface.base.utils.ConfigManager.getInstance().setOnConfigChangedListener(null);
    }

    @Test
    public void switchAndSpinnerChangesReachTheWatch() {
        ConfigActivity screen = startScreen().get();
        // Touch feedback starts on, so the tap below turns it off.
        assertTrue(ConfigManager.getInstance().isEnabledTouchFeedback());
        // Drops the keys sent while the screen opened, so only the two changes below are checked.
        mWatchKeys.clear();

        Switch touchFeedback = screen.findViewById(R.id.showTouchFeedbackSwitch);
        tap(touchFeedback);
        Spinner ambientTimeSize = screen.findViewById(R.id.timeTextSizeAmbientSpinner);
        // Spinner position 2 is expected to store text size 3 on the watch.
        ambientTimeSize.setSelection(2);
        idle();

        assertTrue(mWatchKeys.contains("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK"));
        assertFalse(ConfigManager.getInstance().isEnabledTouchFeedback());
        assertTrue(mWatchKeys.contains("KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE"));
        assertEquals(3, ConfigManager.getInstance().getTimeTextSizeAmbient());
    }

    @Test
    public void opensOnPhonesBelowAndroid13() throws Exception {
        // As the installer does, and Robolectric does not: the app holds the permissions that it declares and uses.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        for (PermissionInfo declared : info.permissions) {
            // Only permissions the app both declares and requests are granted; any requested but
            // declared elsewhere stay denied.
            if (List.of(info.requestedPermissions).contains(declared.name)) {
                shadowOf(app).grantPermissions(declared.name);
            }
        }
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so it is restored in finally; otherwise later tests would
        // keep running as API 28.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            // Not finishing means the screen did not close itself at start on this release.
            assertFalse(startScreen().get().isFinishing());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void premiumStaysLockedUntilAPurchaseIsAnsweredPaid() {
        ConfigActivity screen = startScreen().get();
        View[] premiumOnly = {screen.findViewById(R.id.smoothSecondSwitch), screen.findViewById(R.id.savePresetButton),
                screen.findViewById(R.id.queryEdt)};

        // With nothing installed the purchase flow ends unpaid.
        tap(screen.findViewById(R.id.unlockPremiumButton));
        idle();
        for (View view : premiumOnly) {
            assertFalse(view.isEnabled());
        }
        assertFalse(Prefs.getBoolean("KEY_LAST_STATE_PREMIUM_UNLOCKED", false));
        // The premium key reaches the watch even unpaid, carrying false.
        assertTrue(mWatchKeys.contains("KEY_CONFIG_PREMIUM_UNLOCKED"));
        assertFalse(ConfigManager.getInstance().isPremiumUnlocked());

        unlockPremium(screen);
        for (View view : premiumOnly) {
            assertTrue(view.isEnabled());
        }
        assertTrue(Prefs.getBoolean("KEY_LAST_STATE_PREMIUM_UNLOCKED", false));
        assertTrue(ConfigManager.getInstance().isPremiumUnlocked());
    }

    @Test
    public void presetSavedThenAppliedRestoresTheValues() {
        ConfigActivity screen = startScreen().get();
        unlockPremium(screen);
        Switch smoothSecond = screen.findViewById(R.id.smoothSecondSwitch);
        // Smooth seconds is expected on once unlocked, so the tap below turns it off.
        assertTrue(smoothSecond.isChecked());

        tap(screen.findViewById(R.id.savePresetButton));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialogNameEdt)).setText("Evening");
        // Saves a preset named Evening holding the current values, with smooth seconds on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Switching it off after saving lets the apply step show that the preset brings it back.
        tap(smoothSecond);
        idle();
        assertFalse(ConfigManager.getInstance().isSmoothSeconds());

        ViewGroup presets = screen.findViewById(R.id.morePresetDetailContainer);
        // The first preset row is the one just saved.
        tap(presets.getChildAt(0).findViewById(R.id.applyBtn));
        // Applying the preset starts CompanionListenerService commands; they run here, or the
        // watch's values would not change.
        runStartedServices();

        assertTrue(smoothSecond.isChecked());
        assertTrue(Prefs.getBoolean("CONFIG_SMOOTH_SECOND", false));
        assertTrue(ConfigManager.getInstance().isSmoothSeconds());
        // Applying a preset leaves premium unlocked.
        assertTrue(ConfigManager.getInstance().isPremiumUnlocked());
    }

    @Test
    public void locationSearchStoresAndSendsTheChosenPlace() throws Exception {
        LocalServers servers = new LocalServers();
        // The search sends its requests to the local servers through this property, which is
        // cleared in finally so later tests use the default.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, servers.start());
        try {
            ConfigActivity screen = startScreen().get();
            unlockPremium(screen);
            tap(screen.findViewById(R.id.locationManualRb));
            mWatchKeys.clear();

            AutoCompleteTextView query = screen.findViewById(R.id.queryEdt);
            query.setText("Brno");
            // Results arrive from another thread, so wall-clock sleep is needed besides idling;
            // the wait ends at 50 tries of 100 ms, about five seconds.
            for (int i = 0; i < 50 && query.getAdapter().getCount() == 0; i++) {
                Thread.sleep(100);
                idle();
            }
            // No drop-down is shown in the test, so a ListView over the same adapter hands the
            // listener position 0.
            ListView dropDown = new ListView(screen);
            dropDown.setAdapter(query.getAdapter());
            query.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
            idle();
        } finally {
            System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
            servers.stop();
        }

        // The chosen place comes from the local servers' answer, stored on the phone and sent to
        // the watch.
        assertEquals("Brno, CZ", Prefs.getString("KEY_CONFIG_LOCATION_NAME", null));
        assertEquals(49.1951, Prefs.getDouble("KEY_CONFIG_LOCATION_LAT", 0), 1e-4);
        assertEquals(16.6068, Prefs.getDouble("KEY_CONFIG_LOCATION_LON", 0), 1e-4);
        assertTrue(mWatchKeys.containsAll(List.of("KEY_CONFIG_LOCATION_NAME", "KEY_CONFIG_LOCATION_LAT", "KEY_CONFIG_LOCATION_LON")));
    }

    @Test
    public void accentColourChangedOnTheWatchShowsOnTheOpenScreen() {
        ConfigActivity screen = startScreen().get();

        // The message carries the colour as a decimal int: Color.rgb(0x33, 0x66, 0xCC) is
        // 0xFF3366CC, sent as "-13408564".
        watch().putMessage("/WatchFace/ColorChangeOnWatch",
                String.valueOf(Color.rgb(0x33, 0x66, 0xCC)).getBytes(), null);
        idle();

        // The screen shows the colour as six lower-case hex digits with no alpha.
        assertEquals("3366cc", ((EditText) screen.findViewById(R.id.hexColorEdt)).getText().toString());
    }

    @Test
    public void watchConfigReachesTheConfigScreenAfterTheDonationScreen() {
        ActivityController<ConfigActivity> config = startScreen();
        unlockPremium(config.get());
        tap(config.get().findViewById(R.id.donateBtn));
        idle();
        // The order follows a return from the donation screen: the config screen resumes before
        // the donation screen stops and is destroyed.
        config.pause();
        ActivityController<DonationActivity> donation = Robolectric.buildActivity(DonationActivity.class,
                shadowOf(config.get()).getNextStartedActivity()).setup();
        donation.pause();
        config.resume();
        donation.stop().destroy();

        DataMap prefs = new DataMap();
        prefs.putBoolean("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK", false);
        DataMap config2Mobile = new DataMap();
        config2Mobile.putDataMap("prefs", prefs);
        // A fresh timestamp keeps the map different from earlier ones on the path, since the data
        // layer reports only changed items.
        config2Mobile.putLong("timestamp", System.currentTimeMillis());
        watch().putDataMap("/WatchFace/ConfigWear2Mobile/", config2Mobile, null);
        idle();

        // The switch turned off means the watch's map reached the config screen after the donation
        // screen was destroyed.
        assertFalse(((Switch) config.get().findViewById(R.id.showTouchFeedbackSwitch)).isChecked());
    }

    /** The watch's end of the data layer, as the face and its screens send on it. */
    private WearableAPIHelper watch() {
        // Sends from the face's context; none of the connection callbacks is needed, so all are
        // empty.
        return new WearableAPIHelper(mFace, new WearableAPIHelper.WearableAPIHelperListener() {
            public void onWearableAPIConnected(GoogleApiClient client) { }
            public void onWearableAPIConnectionSuspended(int cause) { }
            public void onWearableAPIConnectionFailed(ConnectionResult result) { }
            public void onNodeConnectionChanged(Node node, boolean connected) { }
        });
    }

    private static ActivityController<ConfigActivity> startScreen() {
        // setup runs create, start and resume before the idle.
        ActivityController<ConfigActivity> controller = Robolectric.buildActivity(ConfigActivity.class).setup();
        idle();
        return controller;
    }

    /** Buys premium on the screen with the billing stand-in answering paid. */
    private static void unlockPremium(ConfigActivity screen) {
        // Installed before the tap, so this purchase flow ends paid.
        PaidPlayStore.install();
        tap(screen.findViewById(R.id.unlockPremiumButton));
        idle();
    }

    /** Runs the companion service commands the screen started, as the system would. */
    private static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        // Drains every service start the screen requested, running each as a
        // CompanionListenerService command with flags 0 and start id 1.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            Robolectric.buildService(CompanionListenerService.class, intent).create().startCommand(0, 1);
        }
        idle();
    }

    /** A user's tap: fails on a view the user could not tap (hidden or disabled). */
    private static void tap(View view) {
        // checkedPerformClick throws on a view that is not visible or not enabled, where a plain
        // performClick would go through.
        shadowOf(view).checkedPerformClick();
    }

    private static void idle() {
        // Two seconds of looper time lets data-layer deliveries and posted screen updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
