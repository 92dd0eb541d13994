/*
 * Shared base for the app's screens. onCreate sets up a main-thread Handler, a SimpleTracker and
 * FirebaseAnalytics, increments the start counter kept in App, runs the rating prompt logic and
 * registers a default notification channel. Every resume reports the subclass's getGAPageName to
 * the tracker, and trackEvent sends each event to both analytics backends. Subclasses also get
 * helpers for delayed posts, alpha, dp-to-pixel conversion and starting services. postDelayed and
 * the trackers do nothing until onCreate has created their objects.
 */
package bribevan.android.watchface.base.activity;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.utils.SimpleTracker;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Log tag shared with subclasses; BaseAdActivity logs with it too.
     */
    protected final static String TAG = "H_WF";

    /**
     * Null until onCreate, so postDelayed silently drops runnables posted before then.
     */
    protected Handler mHandler;

    private SimpleTracker mSimpleTracker;
    protected FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handler running on the UI thread
        mHandler = new Handler(Looper.getMainLooper());

        App.getInstance();

        // tracker statistik
        final Context contex = getApplicationContext();

        mSimpleTracker = new SimpleTracker("UA-00000000-0", contex);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Runs in every onCreate, so each activity built on this base counts as a start, including
        // recreation after a configuration change.
        App.getInstance().incrementAppStartCounter();

        initAppRatings();

        createNotificationChannel();


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onResume() {
        super.onResume();

        // informace pro GA (odeslani informace o stranke do GA)
        if (mSimpleTracker != null) {
            // Runs on every resume, not only the first, so returning to a screen counts as another
            // page view.
            mSimpleTracker.trackPage(getGAPageName());
        }
    }

    public void trackClickedOn(final String itemName, final String value) {
        trackEvent("CLICKED_ON", itemName, value, 0);
    }

    public void trackConfigChanged(final String itemName, final String value) {
        trackEvent("CONFIG_CHANGED", itemName, value, 0);
    }

    /**
     * category becomes the Firebase event name, with itemName and value put in the bundle under
     * my_item_name and my_value. trackValue reaches only SimpleTracker, and either backend is
     * skipped while it is null.
     */
    protected void trackEvent(final String category, final String itemName, final String value, long trackValue) {
        // google analytics
        if (mSimpleTracker != null) {
            mSimpleTracker.trackEvent(category, itemName, value, trackValue);
        }

        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("my_item_name", itemName);
            bundle.putString("my_value", value);

            mFirebaseAnalytics.logEvent(category, bundle);
        }
    }

    /**
     * Reads the counter twice, once for the debug log and once for the return value.
     */
    protected int getAppStartedCounter() {
        Log.d(TAG, "getAppStartCounter: " + App.getInstance().getAppStartCounter());
        return App.getInstance().getAppStartCounter();
    }


    /**
     * Name sent to SimpleTracker as the page on each onResume.
     */
    protected abstract String getGAPageName();


    protected void postDelayed(Runnable r, long delayMillis) {
        if (mHandler != null) {
            mHandler.postDelayed(r, delayMillis);
        }
    }

    @SuppressLint("NewApi")
    public void setAlpha(View v, float alpha) {
        // View.setAlpha exists only from API 11. Older devices get a zero-length AlphaAnimation
        // with fillAfter, which holds the view at the given alpha. SuppressLint silences the API
        // warning for the else branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            v.startAnimation(animation);
        } else {
            v.setAlpha(alpha);
        }
    }

    protected float convertDpToPixel(float dp) {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is pixels per dp. For example, 10 dp on a 320 dpi display gives 10 * 2
        // = 20 px. The metrics come from Resources.getSystem(), not from this activity, and the
        // result is rounded to whole pixels but still returned as a float.
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }

    /**
     * The prompt may appear once the app is at least 1 day past install and has 3 launches, with a
     * 2-day remind interval after the user picks later. setCancelable(false) keeps it from being
     * dismissed by tapping outside. This method is called from every onCreate, so monitor()
     * records a launch for each activity created.
     */
    protected void initAppRatings() {
        AppRate.with(this)
                .setInstallDays(1)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setCancelable(false)
                .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
                    @Override
                    public void onClickButton(int which) {

                    }
                })
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);

    }

    /**
     * Single overridable point through which subclasses start services.
     */
    protected void startServiceWrapper(final Intent intent) {
        startService(intent);
    }


    private void createNotificationChannel() {
        // Notification channels exist only from API 26, so on older versions the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.notification_channel);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Android treats creating a channel with an id that already exists as an update, so
            // running this on every onCreate is allowed.
            NotificationChannel channel = new NotificationChannel("NOTIFICATION_CHANNEL_DEFAULT", name, importance);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


}
