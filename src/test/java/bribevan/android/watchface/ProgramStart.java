/*
 * Drives the app through one run on the JVM. It starts local servers and points the API base URL
 * at them. It then seeds the state the system would hold: a battery broadcast, the location
 * permission, a GPS fix and one place the geocoder knows. Next it finds components through the
 * PackageManager under the base package. Each activity found is brought to the visible state and
 * drawn. Each WatchFace service is created, given an engine and run until weather arrives or 20
 * seconds pass. A component whose class is not on the classpath is skipped with a message instead
 * of failing the run.
 */
package bribevan.android.watchface;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.wearable.watchface.WatchFaceService;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ustwo.clockwise.WatchFace;

import bribevan.android.watchface.shared.api.ApiConfig;
import localservers.LocalServers;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import bribevan.android.watchface.base.util.WeatherManager;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start (README): Robolectric stands for Android. It creates the application from the
 * manifest, starts the phone's launcher screen, the watch face service and the face's configuration
 * screen as the system would, prints what started and writes a PNG of each under target/.
 * Run it with: mvn -q test -Dtest=ProgramStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SystemGeocoder.class)
public class ProgramStart {

    /**
     * The launcher, the watch face services and their config activities are all looked up under
     * this package.
     */
    private static final String PACKAGE = "bribevan.android.watchface.base";
    /**
     * Relative to the working directory; save needs this directory to exist before it writes.
     */
    private static final File OUT = new File("target");

    @Test
    public void start() throws Exception {
        LocalServers servers = new LocalServers();
        // Set before any component is started, so the API calls they make go to the local servers.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, servers.start());
        System.out.println("started local servers at " + System.getProperty(ApiConfig.BASE_URL_PROPERTY));
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("started application " + app.getClass().getName());
        PackageManager pm = app.getPackageManager();
        // The system keeps the battery state as a sticky broadcast.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // The wearer has granted the location permission; the device has a fix (Oslo).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.91);
        fix.setLongitude(10.75);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the shadowed LocationManager, where both last known
        // lookups and registered listeners can see it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Same coordinates as the fix, so SystemGeocoder's nearest-place search finds Oslo at a
        // distance of zero.
        SystemGeocoder.knows("Oslo", "NO", "Norway", 59.91, 10.75);

        // Null when the package declares no launcher activity; then no phone screen is drawn.
        Intent launcher = pm.getLaunchIntentForPackage(PACKAGE);
        if (launcher != null) {
            startActivity(launcher, "phone-launcher.png");
        }

        // Watch face services are found by the wallpaper service action they declare.
        // GET_META_DATA is needed for metaData to be filled below.
        Intent face = new Intent("android.service.wallpaper.WallpaperService").setPackage(PACKAGE);
        for (ResolveInfo info : pm.queryIntentServices(face, PackageManager.GET_META_DATA)) {
            startWatchFace(info.serviceInfo.name);
            // The config action comes from the service's manifest meta-data. A service without
            // meta-data, or without that key, gets no config screen.
            String action = info.serviceInfo.metaData == null ? null
                    : info.serviceInfo.metaData.getString("com.google.android.wearable.watchface.wearableConfigurationAction");
            if (action != null) {
                Intent config = new Intent(action).setPackage(PACKAGE);
                for (ResolveInfo configInfo : pm.queryIntentActivities(config, 0)) {
                    // The explicit component lets startActivity use the class name as it is, with
                    // no second resolve. Every activity that answers the action writes
                    // watch-config.png, so a later one overwrites an earlier one.
                    startActivity(new Intent(config).setComponent(new ComponentName(PACKAGE, configInfo.activityInfo.name)),
                            "watch-config.png");
                }
            }
        }
        servers.stop();
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent, String png) throws Exception {
        // An implicit intent, such as the launcher intent, is resolved through the PackageManager
        // to its activity class.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // loadClass returns null when the class is not on the classpath, and that screen is
        // skipped.
        Class<? extends Activity> cls = loadClass(name);
        if (cls == null) {
            return;
        }
        // setup runs create, start, postCreate, resume and visible, so the view tree exists as it
        // would on screen.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("started activity " + name);
        // Always drawn at 1080 by 1920, whatever screen size Robolectric emulates.
        writePng(activity.getWindow().getDecorView(), 1080, 1920, png);
    }

    @SuppressWarnings("unchecked")
    private void startWatchFace(String name) throws Exception {
        Class<? extends Service> cls = loadClass(name);
        if (cls == null) {
            return;
        }
        // Only onCreate runs here; the engine is attached separately below.
        Service service = Robolectric.buildService(cls).create().get();
        System.out.println("started watch face service " + name);
        // A service that is not a WatchFace is started, but it is neither waited on nor drawn.
        if (service instanceof WatchFace) {
            WatchFaceService.Engine engine = ((WatchFace) service).attachEngine(320, 320, true, 0);
            // Runs the main-thread work the engine posted while it attached.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The system runs the address lookup the face starts; the face then fetches its weather.
            for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !hasWeather(); ) {
                SystemGeocoder.runStartedAddressLookups(RuntimeEnvironment.getApplication());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            GenericWeatherItem weather = WeatherManager.getInstance().getLastWeatherInfo();
            // hasWeather guards the field reads. With no weather the line prints none, and the
            // face is still drawn and saved.
            System.out.println("weather on the face: " + (hasWeather() ? weather.location + ", " + weather.getTemp(true, true) + "C" : "none"));
            save(engine.drawFrame(), "watch-face.png");
        }
    }

    private static boolean hasWeather() {
        GenericWeatherItem weather = WeatherManager.getInstance().getLastWeatherInfo();
        // An item whose f31 is null counts as no weather yet.
        return weather != null && weather.f31 != null;
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> loadClass(String name) {
        try {
            // The cast is unchecked. A class of the wrong kind fails only where the Robolectric
            // builder uses it.
            return (Class<T>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("not yet in the build: " + name);
            return null;
        }
    }

    private static void writePng(View view, int width, int height, String png) throws Exception {
        // Exact measure specs force the decor view to the bitmap's size. Measure and layout must
        // come before draw, or the view has no size to draw into.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        save(bitmap, png);
    }

    private static void save(Bitmap bitmap, String png) throws Exception {
        File file = new File(OUT, png);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file.getPath());
    }
}
