/*
 * Each test gets its own CompanionListenerService before it runs. After it, every screen opened
 * through open is torn down and the service is destroyed, so no running component carries over to
 * the next test. Robolectric only records the services the apps ask to start. runStartedServices
 * drains that record: it forwards listener commands to the one running phone service and runs each
 * address lookup in a new FetchAddressIntentService. The tests interleave open, startFace, idle
 * and runStartedServices in the order the message flow needs. They read results from
 * ConfigManager, WeatherManager and the texts the face draws.
 */
package bribevan.android.watchface.base;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.widget.Spinner;
import android.widget.Switch;

import com.ustwo.clockwise.model.AssetItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.base.activity.WearConfigActivity;
import bribevan.android.watchface.base.activity.config.other.FreeOtherConfigActivity;
import bribevan.android.watchface.base.service.CompanionListenerService;
import bribevan.android.watchface.base.spec.ToggleSpec;
import bribevan.android.watchface.base.util.WeatherManager;
import bribevan.android.watchface.shared.api.ApiConfig;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;
import bribevan.android.watchface.shared.service.FetchAddressIntentService;
import localservers.LocalServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's companion service and the watch face together, as the program joins them through
 * the in-process data layer: each watch request gets its phone answer and the answer changes the
 * face; config changes travel both ways. The test acts as the system: it starts the services the
 * apps start, and gives the phone its location, geocoder and step counter.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CompanionJobsTest.SystemGeocoder.class)
public class CompanionJobsTest extends FaceTestBase {

    /** The phone's geocoder service: every fix is in Oslo. */
    @Implements(Geocoder.class)
    public static class SystemGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns the requested coordinates and ignores maxResults, so one Oslo address comes
            // back even for a maxResults of 0.
            Address address = new Address(Locale.ENGLISH);
            address.setLocality("Oslo");
            address.setCountryCode("NO");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    private Application mApp;
    private CompanionListenerService mPhoneService;
    /**
     * Every screen opened through open, kept so stopPhone can destroy them all.
     */
    private final List<ActivityController<?>> mScreens = new ArrayList<>();

    /**
     * Runs before each test, so the phone service exists before any face or screen sends it data.
     */
    @Before
    public void startPhoneService() {
        mApp = RuntimeEnvironment.getApplication();
        // The phone app's listener service runs; the data layer hands it what the watch sends.
        mPhoneService = Robolectric.buildService(CompanionListenerService.class).create().get();
    }

    @After
    public void stopPhone() {
        for (ActivityController<?> screen : mScreens) {
            screen.pause().stop().destroy();
        }
        // onDestroy is called directly, because the controller that built the service is not kept.
        mPhoneService.onDestroy();
    }

    @Test
    public void weatherRequestIsAnsweredAndTheFaceShowsIt() throws Exception {
        LocalServers servers = new LocalServers();
        // Points API calls at the local servers. It is cleared in finally, so later tests do not
        // inherit it.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, servers.start());
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(59.91);
        fix.setLongitude(10.75);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // An enabled network provider with a last known fix lets a last known lookup answer
        // without waiting for an update.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        // Robolectric's oldest SDK (24) is Android Wear 2, where the face fetches its own weather;
        // a Wear 1.x watch (API 23) asks the phone.
        int sdk = Build.VERSION.SDK_INT;
        // Set before startFace and restored in finally, so a failed assertion does not leave later
        // tests at API 23.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            startFace();
            // The face must not show Oslo yet, so the loop below shows that the phone's answer
            // changed it.
            assertFalse("Oslo".equals(WeatherManager.getInstance().getLastWeatherInfo().location));

            // Geocoding, then the forecast from the weather server, then the push to the watch.
            for (int i = 0; i < 50 && !"Oslo".equals(WeatherManager.getInstance().getLastWeatherInfo().location); i++) {
                // Up to 50 rounds of a little over 100 ms each, about 5 s in all. Each round runs
                // the address lookup and listener commands, then lets the forecast and the push
                // reach the watch.
                runStartedServices();
                Thread.sleep(100);
                idle();
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
            servers.stop();
        }
        GenericWeatherItem weather = WeatherManager.getInstance().getLastWeatherInfo();
        assertEquals("Oslo", weather.location);
        // Compared in the unit the watch's config holds, the same argument the face draws with.
        assertTrue(drawnTexts().contains(String.valueOf(weather.getTemp(ConfigManager.getInstance().isTempUnitInCelsius()))));
    }

    @Test
    public void fitRequestIsAnsweredAndTheFitPageShowsTheSteps() throws Exception {
        SensorManager sensorManager = (SensorManager) mApp.getSystemService(Context.SENSOR_SERVICE);
        Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The step counter is added before the face starts, so a listener registered at start can
        // find it.
        shadowOf(sensorManager).addSensor(stepCounter);
        // The watch's settings screen finds the phone app, so the face asks the phone for fit data.
        open(WearConfigActivity.class);
        startFace();
        // Two readings, 1000 then 5321, and the page must show 4,321, which is 5321 minus 1000. So
        // the first reading counts as the starting point.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(stepCounter).setValues(new float[]{1000f}).build());
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(stepCounter).setValues(new float[]{5321f}).build());

        // The field is read by name through reflection; renaming it breaks this test only at run
        // time.
        tapCenter(ReflectionHelpers.getField(mFace, "mMidIndicatorArea"));

        List<String> texts = drawnTexts();
        assertTrue(texts.toString(), texts.contains("Steps total") && texts.contains("4,321"));
    }

    @Test
    public void watchConfigChangeReachesThePhoneSettings() {
        ConfigActivity phone = open(ConfigActivity.class).get();
        startFace();
        Switch phoneRightIndicator = phone.findViewById(R.id.showRightIndicatorSwitch);
        // The phone screen starts with the right indicator on, so the false values below come from
        // the watch's change.
        assertTrue(phoneRightIndicator.isChecked());

        FreeOtherConfigActivity watchScreen = open(FreeOtherConfigActivity.class).get();
        // The toggle is flipped on the watch's own screen, and idle lets the change travel over
        // the data layer.
        watchScreen.<Switch>findViewById(R.id.showIndicatorRightSwitch).performClick();
        idle();

        assertFalse(ConfigManager.getInstance().showRightIndicator());
        // The same Switch read before the change, so the open phone screen must update its view in
        // place.
        assertFalse(phoneRightIndicator.isChecked());
    }

    @Test
    public void phoneChangeMadeWhileDisconnectedSyncsWhenTheWatchConnects() {
        ActivityController<ConfigActivity> controller = open(ConfigActivity.class);
        idle();
        // Drains the services started while the phone screen opened, while no watch exists yet.
        runStartedServices();
        // No watch is on the data layer: the change reaches nothing there.
        controller.get().<Switch>findViewById(R.id.showRightIndicatorSwitch).performClick();
        idle();
        // Fully qualified: this is the phone's ConfigManager in base.utils, not the watch's
        // ConfigManager in this package, which is used unqualified.
        long phoneSyncTime = bribevan.android.watchface.base.utils.ConfigManager.getInstance().getSyncLastTimestamp();

        startFace();
        // The watch keeps its own setting, and its sync time is older than the phone's, so the
        // change has not arrived.
        assertTrue(ConfigManager.getInstance().showRightIndicator());
        assertTrue(ConfigManager.getInstance().getSyncLastTimestamp() < phoneSyncTime);

        // The phone screen comes back and finds the watch connected.
        controller.pause().resume();
        // Three rounds of idle and started services let messages go back and forth more than once
        // before the checks.
        for (int i = 0; i < 3; i++) {
            idle();
            runStartedServices();
        }

        assertFalse(ConfigManager.getInstance().showRightIndicator());
        // The watch took the phone's sync time.
        assertTrue(ConfigManager.getInstance().getSyncLastTimestamp() >= phoneSyncTime);
    }

    @Test
    public void phoneScreenGetsTheWatchAppsAndTheWatchDevice() {
        startFace();
        ConfigActivity phone = open(ConfigActivity.class).get();
        for (int i = 0; i < 3; i++) {
            idle();
            runStartedServices();
        }

        // The phone stored the watch's device info; in one process both report the same SDK level.
        assertEquals(Build.VERSION.SDK_INT, App.getInstance().getDeviceItem().getSdk());
        List<String> qaChoices = spinnerIdentifiers(phone.findViewById(R.id.qaSpinner1));
        List<AssetItem> watchApps = App.getInstance().getListOfWatchPackages();
        // The list must not be empty, or the loop below would pass without checking anything.
        assertFalse(watchApps.isEmpty());
        for (AssetItem watchApp : watchApps) {
            // Each watch app the phone received must be a choice in qaSpinner1.
            assertTrue(watchApp.identifier, qaChoices.contains(watchApp.identifier));
        }
    }

    @Test
    public void watchToggleSendsThePhoneAction() {
        WifiManager wifi = (WifiManager) mApp.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts on, so the false below shows that the toggle turned it off.
        assertTrue(wifi.isWifiEnabled());
        startFace();
        // The second top shortcut opens the toggles; the phone's Wi-Fi state arrives there.
        tapCenter(ReflectionHelpers.getField(mFace, "mShorcut2TouchHighlightAreaRect"));
        assertTrue(drawnTexts().contains("WI-FI ON"));

        // mToggleSpec and getRect are looked up by name through reflection, so renaming either
        // breaks this test only at run time.
        Object toggleSpec = ReflectionHelpers.getField(mFace, "mToggleSpec");
        tapCenter(ReflectionHelpers.callInstanceMethod(toggleSpec, "getRect",
                ReflectionHelpers.ClassParameter.from(String.class, ToggleSpec.TOGGLE_LT_TAP_AREA)));

        // The same WifiManager the phone's action works on, so the tap's effect shows here.
        assertFalse(wifi.isWifiEnabled());
    }

    //region helpers
    private void tapCenter(Rect area) {
        // Fails when tap returns false, so a missed area shows up here and not at a later text
        // check.
        assertTrue(tap(area.centerX(), area.centerY()));
    }

    private <T extends android.app.Activity> ActivityController<T> open(Class<T> screen) {
        // setup takes the screen from create through to visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        mScreens.add(controller);
        return controller;
    }

    /** The system starts the services the apps asked for: the running listener service gets its command. */
    private void runStartedServices() {
        Intent intent;
        // Drains the record until it is empty. A service of any other class is dropped without
        // running.
        while ((intent = shadowOf(mApp).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            if (name.equals(CompanionListenerService.class.getName())) {
                // Commands go to the one running service instead of a new instance, so any state
                // it keeps between messages survives.
                mPhoneService.onStartCommand(intent, 0, 1);
            } else if (name.equals(FetchAddressIntentService.class.getName())) {
                // Each address lookup gets a new service, created and given one start command.
                Robolectric.buildService(FetchAddressIntentService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    private static List<String> spinnerIdentifiers(Spinner spinner) {
        List<String> identifiers = new ArrayList<>();
        // A spinner without an adapter gives an empty list.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            // Every adapter item must be an AssetItem; any other item throws ClassCastException
            // here.
            identifiers.add(((AssetItem) spinner.getAdapter().getItem(i)).identifier);
        }
        return identifiers;
    }

    //endregion
}
