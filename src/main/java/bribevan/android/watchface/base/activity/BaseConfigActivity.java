/*
 * Keeps a phone-side settings screen and a paired watch in step: each settings change goes through
 * updateConfigData, which tracks it, stores it in preferences and pushes it to the watch as a Data
 * Layer item, while larger jobs such as resync, reset or device info are sent to
 * CompanionListenerService as intent actions. Answers come back through local broadcasts,
 * PresetManager and ConfigManager callbacks and the wearable helper's node events, and many of
 * them land in empty hooks that subclasses override. Preset rows, permission rows, snackbars and
 * the migrations all look up views in the subclass layout, so onNestedActivityInflated only works
 * once that layout is set. The class also runs a two-stage log upload that gets the watch log
 * first and then sends it with the phone log.
 */
package bribevan.android.watchface.base.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pixplicity.easyprefs.library.Prefs;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;
import com.ustwo.clockwise.WearableAPIHelper;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.adapter.GeoNameAutoCompleteAdpater;
import bribevan.android.watchface.base.fragment.DialogMaterialFragment;
import bribevan.android.watchface.base.model.db.Preset;
import bribevan.android.watchface.base.model.db.PresetConfigItem;
import bribevan.android.watchface.base.model.geo.GeoNameResult;
import bribevan.android.watchface.base.service.CompanionListenerService;
import bribevan.android.watchface.base.ui.DelayAutoCompleteTextView;
import bribevan.android.watchface.base.utils.ConfigManager;
import bribevan.android.watchface.base.utils.DataMapUtil;
import bribevan.android.watchface.base.utils.PresetManager;
import bribevan.android.watchface.base.utils.SharedPreferencesUtil;
import bribevan.android.watchface.base.utils.Util;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.DeviceItem;
import bribevan.android.watchface.shared.model.LastUpdateChecker;
import bribevan.android.watchface.shared.model.PermissionItem;
import bribevan.android.watchface.shared.util.LogSender;
import bribevan.android.watchface.shared.util.LoggingUtil;
import bribevan.android.watchface.shared.util.PermissionHelper;
import bribevan.android.watchface.shared.util.SyncManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.RetrofitError;

/**
 * Config
 */
public abstract class BaseConfigActivity extends BaseActivity
    implements GeoNameAutoCompleteAdpater.OnSearchErrorListener, PresetManager.OnPresetChangeListener, ConfigManager.OnConfigChangedListener, SyncManager.OnSyncListener{

    /**
     * Host for every snackbar, assigned by the subclass in setCoordinatorLayout. While it is null,
     * showSnackBarMessage falls back to a toast and the other snackbar helpers show nothing.
     */
    protected CoordinatorLayout mCoordinatorLayout;

    /**
     * Created in onCreate before any receiver is registered, and used for all watch traffic:
     * config DataMaps, log and package requests, and node checks. Calls that could run without it
     * check for null first.
     */
    protected WearableAPIHelper   mWearableAPIHelper;
    /**
     * Set only when the helper reports a connection; it stays null until then, and the suspension
     * and failure callbacks leave it as it is.
     */
    protected GoogleApiClient     mGoogleApiClient;

    /**
     * Passed to PresetManager.savePreset when a preset is saved; this class reads it but never
     * assigns it, so the subclass must set it.
     */
    protected View mPreviewLayout;

    /**
     * Together with mTimeFormatter, this turns a timestamp into a medium date in the device locale
     * followed by a 24-hour time such as 14:05:09.
     */
    DateFormat mDateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    SimpleDateFormat mTimeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * Main-looper handler created in onCreate; the URL, store and translation openers post through
     * it with a 300 ms delay.
     */
    private Handler mHandler;

    /**
     * True between onResume and onPause. It gates toasts, the brightness dialog, the permission
     * switch reaction and the watch package retry loop, so none of them act while the screen is
     * hidden.
     */
    protected boolean isVisibleActivity;

    protected Snackbar mSnackBarDialog;

    /**
     * Request code for permissions asked for directly through requestPermissionForApp; the answers
     * arrive in onRequestPermissionsResult.
     */
    protected final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Assigned only in showMessageOKCancel. onResume skips the permission check while this dialog
     * is showing, and a permission result dismisses it.
     */
    protected Dialog mPermDialog;

    /**
     * Shared PresetManager instance; onCreate and onResume register this screen as its listener,
     * so create, apply and delete callbacks arrive here.
     */
    protected PresetManager mPresetManager;

    /**
     * Listens for ACTION_LAST_UPDATE_CHANGED. No extras are read; the broadcast only triggers the
     * onLastUpdateDataChanged hook.
     */
    private BroadcastReceiver mActivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("H_WF", "mActivityReceiver data from service received - lastUpdateChanged");
            onLastUpdateDataChanged();
        }
    };

    /**
     * On ACTION_QA_POPULATED it calls onQuickActionPopulated, which is empty here and meant to be
     * overridden.
     */
    private BroadcastReceiver mOnQuickActionPopulatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("H_WF", "mOnQuickActionPopulatedReceiver data from service received");
            onQuickActionPopulated();
        }
    };

    /**
     * Passes the string extra on with a flag that is true only when INTENT_EXTRA_INT is present
     * and equals 1; a value of 0 or 2, or no int extra at all, gives false. A broadcast without
     * the string extra is only logged.
     */
    private BroadcastReceiver mOnMapDataChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("H_WF", "mOnMapDataChangedReceiver data from service received");
            if(intent.hasExtra("INTENT_EXTRA_STRING")){
                boolean isFlagSet = intent.hasExtra("INTENT_EXTRA_INT") && intent.getIntExtra("INTENT_EXTRA_INT", 0) == 1;
                onMapDataChanged(intent.getStringExtra("INTENT_EXTRA_STRING"), isFlagSet);
            } else {
                Log.d("H_WF", "mOnMapDataChangedReceiver no data received");
            }
        }
    };

    /**
     * Shows the string extra as a short toast; without that extra nothing happens. Unlike
     * showMessage, this toast does not check isVisibleActivity.
     */
    private BroadcastReceiver mOnMapDataErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("H_WF", "mOnMapDataErrorReceiver data from service received");
            if(intent.hasExtra("INTENT_EXTRA_STRING")){
                Toast.makeText(getApplicationContext(), intent.getStringExtra("INTENT_EXTRA_STRING"), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Hands the watch's log text to onLogFromWatchReceived, the second stage of
     * sendLogToDeveloper. A broadcast without text is only logged, so no upload starts and
     * onLogSend is not called.
     */
    private BroadcastReceiver mOnLogFromWatchReceivedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("H_WF", "mOnLogFromWatchReceivedReceiver data from watch received");
            if(intent.hasExtra("INTENT_EXTRA_STRING")){
                onLogFromWatchReceived(intent.getStringExtra("INTENT_EXTRA_STRING"));
            } else {
                Log.d("H_WF", "mOnLogFromWatchReceivedReceiver no data received");
            }
        }
    };

    /**
     * Turns an accent color change made on the watch into an onConfigChanged call with that one
     * key, so subclasses refresh the same way as for any other config change.
     */
    private BroadcastReceiver mOnColorOnWatchChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("H_WF", "mOnColorOnWatchChangedReceiver accent color changed on watch");
            onConfigChanged(Collections.singletonList("CONFIG_ACCENT_COLOR"));
        }
    };

    /**
     * ACTION_TIME_TICK arrives once a minute, and clock-set and time zone changes arrive as they
     * happen. All three lead to the abstract onTimeChanged.
     */
    private final BroadcastReceiver mTimeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if(action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIME_TICK) || action.equals(Intent.ACTION_TIMEZONE_CHANGED)){
                onTimeChanged();
            }
        }
    };

    /**
     * Setup order matters: the handler and the wearable helper exist before any receiver or
     * callback can use them, and every receiver registered here is unregistered again in
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("H_WF", "BaseConfigActivity.onCreate()");

        // A failure to subscribe to messaging topics is logged and does not stop the screen from
        // opening. The topic name is built from Const.getAppCode.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("app_"+ Const.getAppCode(8));
            FirebaseMessaging.getInstance().unsubscribeFromTopic("test_device");
        } catch (Exception e) {
            Log.e("H_WF", "Failed to subscribe to FCM e: " +e.getMessage());
        }

        // Registers for sync callbacks such as onSyncCompareResult; onDestroy removes the listener
        // again.
        SyncManager.gi().setSyncContext(5001);
        SyncManager.gi().addOnSyncListener(this);

        mHandler = new Handler(Looper.getMainLooper());
        initialiseWearableAPI();
        ConfigManager.getInstance().setOnConfigChangedListener(this);

        if(mActivityReceiver != null){
            IntentFilter genericFilter = new IntentFilter("ACTION_LAST_UPDATE_CHANGED");
            // These receivers are registered as not exported, so only broadcasts from within the
            // app reach them.
            ContextCompat.registerReceiver(this, mActivityReceiver, genericFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        if(mOnQuickActionPopulatedReceiver != null){
            IntentFilter genericFilter = new IntentFilter("ACTION_QA_POPULATED");
            ContextCompat.registerReceiver(this, mOnQuickActionPopulatedReceiver, genericFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        if(mOnLogFromWatchReceivedReceiver != null){
            IntentFilter genericFilter = new IntentFilter("ACTION_LOG_FROM_WATCH_RECEIVED");
            ContextCompat.registerReceiver(this, mOnLogFromWatchReceivedReceiver, genericFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        ContextCompat.registerReceiver(this, mOnColorOnWatchChangedReceiver, new IntentFilter("ACTION_COLOR_ON_WATCH_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED);

        if(mTimeChangedReceiver != null){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            // Plain registration because the time actions are broadcast by the system.
            registerReceiver(mTimeChangedReceiver, intentFilter);
        }

        // The singleton gets the application context rather than this activity.
        mPresetManager = PresetManager.getInstance();
        mPresetManager.setContext(getApplicationContext());
        mPresetManager.setOnCreatedListener(this);

        // Shows the what's-new dialog only while the stored marker is below the current one; see
        // needToOpenWhatsNewDialog.
        checkWhatsNew();

        // Device info is requested from the service only when App holds none; isAw2OnWatch reads
        // the same item.
        if(App.getInstance().isDeviceItemEmpty()){
            getDeviceInfoRequest();
        }
    }

    /**
     * Returns the INTENT_EXTRA_STRING extra, or null for a null intent or an intent without that
     * extra.
     */
    protected String getKeyFromIntent(Intent intent)
    {
        if(intent != null && intent.hasExtra("INTENT_EXTRA_STRING")){
            return intent.getStringExtra("INTENT_EXTRA_STRING");
        }
        return null;
    }

    /**
     * Runs once the subclass layout exists. The coordinator is set first so snackbars can show,
     * the migrations rewrite old keys before presets are drawn, and then the preset and permission
     * lists are filled from that layout.
     */
    protected void onNestedActivityInflated(){
        setCoordinatorLayout();
        migratePrefsData();
        bindPresets();
        bindPermissions();
        getKeyFromIntent(getIntent());
    }

    /**
     * Rechecking connected nodes drives onWearConnected or onWearDisconnected through the helper
     * listener. Missing permissions are offered unless the OK/cancel permission dialog is already
     * up, and bindPermissions runs every time so the rows show changes made in system settings
     * while the screen was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("H_WF", "BaseConfigActivity.onResume()");
        isVisibleActivity = true;
        // The screen in front takes back the single listener slots another screen may have taken.
        ConfigManager.getInstance().setOnConfigChangedListener(this);
        mPresetManager.setOnCreatedListener(this);
        mWearableAPIHelper.checkForConnectedNodes();
        if(mPermDialog == null || (mPermDialog != null && !mPermDialog.isShowing())) {
            checkPermissionForApp();
        }
        bindPermissions();
    }

    /**
     * Passing true leaves the promo topic; passing false joins it.
     */
    protected void handleFcmPromoSub(boolean shouldUnsub)
    {
        if(shouldUnsub){
            FirebaseMessaging.getInstance().unsubscribeFromTopic("promo");
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("promo");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("H_WF", "BaseConfigActivity.onPause()");
        isVisibleActivity = false;
    }

    /**
     * Releases the wearable helper, then unregisters the same receivers that onCreate registered
     * and drops the sync listener. A receiver left registered would keep a reference to this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mWearableAPIHelper != null) {
            mWearableAPIHelper.onDestroy();
        }
        if(mActivityReceiver != null){
            unregisterReceiver(mActivityReceiver);
        }
        if(mOnQuickActionPopulatedReceiver != null){
            unregisterReceiver(mOnQuickActionPopulatedReceiver);
        }
        if(mOnLogFromWatchReceivedReceiver != null){
            unregisterReceiver(mOnLogFromWatchReceivedReceiver);
        }
        unregisterReceiver(mOnColorOnWatchChangedReceiver);
        SyncManager.gi().removeOnSyncListener(this);
        if(mTimeChangedReceiver != null){
            unregisterReceiver(mTimeChangedReceiver);
        }
    }

    /**
     * Does nothing when the helper is absent; connection results come back through
     * mWearableAPIHelperListener.
     */
    protected void connectWearGoogleClient(){
        if(mWearableAPIHelper != null) {
            mWearableAPIHelper.connect();
        }
    }

    /**
     * Waits 300 ms on the main looper, then hands the URL to Util.goToUrl with the application
     * context.
     */
    protected void openUrl(final String url){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.goToUrl(url, getApplicationContext());
            }
        }, 300);
    }

    /**
     * Go to google play store for current app
     */
    protected void openOnPlay(){
        // Opens the store listing for a fixed package and records a RATE_APP click. The click is
        // tracked at once, while the store opens 300 ms later.
        openOnPlay("bribevan.android.watchface.realweather2");
        trackClickedOn("RATE_APP","NOW");
    }

    /**
     * Go to google play store for specific app
     */
    protected void openOnPlay(final String packageName){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.goToMarket(packageName, getApplicationContext());
            }
        }, 300);
    }

    /**
     * Uses the same 300 ms delay as openOnPlay; the click is tracked straight away.
     */
    protected void openOnPlayMoreFromDeveloper(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.moreFromDeveloper("YOUR_PLAY_DEVELOPER_ID", getApplicationContext());
            }
        }, 300);
        trackClickedOn("MORE_FROM_DEVELOPER","NOW");
    }

    /**
     * Stores the client on connect and ignores suspension and failure. Every node change goes to
     * one of the two abstract hooks, and the logging also handles a null node.
     */
    private WearableAPIHelper.WearableAPIHelperListener mWearableAPIHelperListener = new WearableAPIHelper.WearableAPIHelperListener() {
        @Override
        public void onWearableAPIConnected(GoogleApiClient googleApiClient) {
            mGoogleApiClient = googleApiClient;
        }

        @Override
        public void onWearableAPIConnectionSuspended(int cause) {

        }

        @Override
        public void onWearableAPIConnectionFailed(ConnectionResult connectionResult) {

        }

        @Override
        public void onNodeConnectionChanged(Node con, boolean isConnected) {
            if(isConnected){
                onWearConnected(con);
            } else {
                onWearDisconnected();
            }

            if(con != null) {
                Log.d("H_WF", "BaseConfigActivity.onNodeConnectionChanged: is any node Connected: " + isConnected + " node name:" + con.getDisplayName());
            } else {
                Log.d("H_WF", "BaseConfigActivity.onNodeConnectionChanged: is any node connected: " + isConnected);
            }
        }
    };

    /**
     * Subclasses react here to a watch being reached or lost. The calls come from the helper
     * listener, for example after checkForConnectedNodes in onResume.
     */
    protected abstract void onWearConnected(Node node);
    protected abstract void onWearDisconnected();

    /**
     * Builds the helper with this activity and the listener above; connecting is a separate call,
     * made in connectWearGoogleClient.
     */
    private void initialiseWearableAPI() {
        mWearableAPIHelper = new WearableAPIHelper(this,mWearableAPIHelperListener);
    }

    /**
     * Empty hook; tryGetWatchPackages calls it once watch package data is present and not expired.
     */
    protected void setIndicatorListeners(){

    }

    // Called from mActivityReceiver.onReceive
    protected void onLastUpdateDataChanged() { }

    protected void onQuickActionPopulated() { }

    /**
     * Receives the payload and flag from mOnMapDataChangedReceiver; it is empty here.
     */
    protected void onMapDataChanged(String data, boolean isFlagSet) { }

    /**
     * Reads a timestamp in seconds from prefs. A value of -1, which is also the default when the
     * key is missing, gives an empty string.
     */
    protected String getWeatherLastUpdate(){
        long date = Prefs.getLong("KEY_WEATHER_DETAIL_LAST_UPDATE", -1);
        return getDateFromLong(date);
    }

    protected String getWeatherLastTimeOfRefresh(){
        long date = Prefs.getLong("KEY_WEATHER_LAST_TIME_OF_REFRESH", -1);
        return getDateFromLong(date);
    }

    /**
     * The input is in seconds: 1,700,000,000 becomes 1,700,000,000,000 ms before it is formatted.
     * Only exactly -1 means no value; 0 is formatted as the epoch.
     */
    private String getDateFromLong(long orgDate){
        if(orgDate != -1) {
            Date date;
            date = new Date(orgDate * 1000L);
            return mDateFormatter.format(date) + " " + mTimeFormatter.format(date);
        } else {
            return "";
        }
    }

    /**
     * Same seconds-to-milliseconds rule and -1 marker as getDateFromLong, but it returns only the
     * date part.
     */
    protected String getDateValueFromLong(long orgDate) {
        if(orgDate != -1) {
            Date date = new Date(orgDate * 1000L);
            return mDateFormatter.format(date);
        } else {
            return "";
        }
    }


    /**
     * Tracks the value's own toString, so for example true is logged as "true".
     */
    protected void updateConfigData(String key, Object value){
        updateConfigData(key,value,null);
    }

    /**
     * Single path for a settings change, and a null value does nothing at all. Otherwise the
     * change is tracked, the sync timestamp is touched and the value is stored locally; it is then
     * sent to the watch only if the helper exists, so the local write happens either way.
     */
    protected void updateConfigData(String key, Object value, String trackValue){
        if(value != null) {
            // trackValue lets callers log a readable label instead of the raw value; an empty or
            // null label falls back to value.toString().
            if(!TextUtils.isEmpty(trackValue)) {
                trackConfigChanged(key, trackValue);
            } else {
                trackConfigChanged(key, value.toString());
            }
            ConfigManager.getInstance().setSyncLastTimestamp();
            Const.logSync("BaseConfigActivity updateConfigData key:" + key);
            SharedPreferencesUtil.putObject(key,value);
            if (mWearableAPIHelper != null) {
                Const.logD("BaseConfigActivity updateConfigData mWearableAPIHelper is not null");
                // Wraps the single key in a nested "prefs" map next to a fresh timestamp, so two
                // sends of the same value still produce different items on the
                // "/WatchFace/Config/" path.
                DataMap pref = new DataMap();
                DataMapUtil.putObject(pref,key,value);

                DataMap config = new DataMap();
                config.putDataMap("prefs", pref);
                config.putLong("timestamp", System.currentTimeMillis());
                mWearableAPIHelper.putDataMap("/WatchFace/Config/", config, null);
            } else {
                Const.logD("BaseConfigActivity updateConfigData mWearableAPIHelper is null");
            }
        }
    }

    // Called from mOnLogFromWatchReceivedReceiver.onReceive
    protected void onLogFromWatchReceived(final String logFromWatch){
        // The tag is created before the read, so the upload, the success toast and onLogSend all
        // use the same name.
        final String finalTag = bribevan.android.watchface.shared.util.Util.createUniqueName();
        LoggingUtil.readLog(getApplicationContext(), new LoggingUtil.LogStreamReader.OnLogReadFinishedListener() {
            @Override
            public void onReadFinished(String data) {
                // When both logs are empty nothing is sent and onLogSend receives null.
                if(TextUtils.isEmpty(data) && TextUtils.isEmpty(logFromWatch)){
                    Log.d("H_WF", " LogStreamReader.OnLogReadFinishedListener onReadFinished with no data");
                    onLogSend(null);
                } else {
                    Log.d("H_WF", " LogStreamReader.OnLogReadFinishedListener onReadFinished successfully");
                    // The upload puts the watch log first, then a dashed separator, then the phone
                    // log; a null phone log becomes empty text.
                    LoggingUtil.sendLogData(getApplicationContext(), finalTag, logFromWatch + "--------------" + (data != null ? data : ""), false, new LogSender.OnCustomSenderEndListener() {
                        @Override
                        public void onSuccess() {
                            // On success the tag is reported and passed to onLogSend; on failure
                            // null is passed, so subclasses can tell the two outcomes apart by
                            // null.
                            showMessageOnUiThread("Log send successfully LOG TAG is " + finalTag);
                            Log.d("H_WF", " LogSender.OnCustomSenderEndListener onSuccess TAG:"+finalTag);
                            onLogSend(finalTag);
                        }

                        @Override
                        public void onFailed(String e) {
                            showMessageOnUiThread("Send log failed");
                            Log.d("H_WF", " LogSender.OnCustomSenderEndListener onFailed e:"+e);
                            onLogSend(null);
                        }
                    });
                }
            }
        });

    }

    /**
     * Empty hook. The log flow calls it with the upload tag on success and with null on every
     * failure or no-data path.
     */
    protected void onLogSend(String tag) {

    }

    /**
     * Drops the message while the screen is hidden. A toast needs a looper thread, so callers on
     * other threads use showMessageOnUiThread.
     */
    protected void showMessage(String msg) {
        if(isVisibleActivity) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Can be called from any thread: the toast is posted to the UI thread, but only if the screen
     * was visible at the time of the call.
     */
    protected void showMessageOnUiThread(final String msg) {
        if(isVisibleActivity) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The save handler is attached after show() because AlertDialog only creates its buttons and
     * inflates the custom view at that point. Replacing the button listener this way keeps the
     * dialog open when the name is rejected.
     */
    protected void openSavePresetDialog(){
        final AlertDialog alertDialog = new AlertDialog.Builder(BaseConfigActivity.this)
                .setTitle(R.string.save_preset_title)
                .setView(R.layout.inc_dialog_save_preset)
                .setPositiveButton(getString(R.string.save_preset_save), null)
                .setNegativeButton(getString(R.string.save_preset_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();

        final MaterialEditText edtName = (MaterialEditText) alertDialog.findViewById(R.id.dialogNameEdt);
        final MaterialEditText edtDesc = (MaterialEditText) alertDialog.findViewById(R.id.dialogDescEdt);

        Button positiveBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects a missing field or a name longer than 15 characters by returning without
                // dismissing. An empty name is accepted: 16 letters keeps the dialog open, while 0
                // letters saves.
                if(edtName == null || edtName.getText() == null || edtName.getText().length() > 15){
                    return;
                }
                alertDialog.dismiss();
                String name = edtName.getText().toString();
                // The description is optional, and a missing field gives an empty string.
                String desc = (edtDesc != null) ? edtDesc.getText().toString() : "";
                mPresetManager.savePreset(name, desc, mPreviewLayout);
            }
        });
    }

    /**
     * Rebuilds the preset list from scratch: the old rows are cleared, then one row per preset is
     * added with apply and delete actions and an icon. The clear and each add go through
     * runOnUiThread in order, so on the main thread they run at once and from another thread they
     * queue in the same order; either way the clear comes before the first new row.
     */
    protected void bindPresets(){
        final List<Preset> presets = mPresetManager.getAll();
        final LinearLayout containerView = (LinearLayout) findViewById(getPresetDetailContainerLayout());
        View presetParentLayout = findViewById(R.id.presetParentLayout);
        findViewById(R.id.emptyPresetLayout);
        final View resetPresetLayout = findViewById(R.id.resetPresetLayout);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(containerView != null && containerView.getChildCount() > 0){
                    containerView.removeAllViews();
                }
            }
        });

        // A null list hides the whole section. An empty list keeps the section visible, and
        // checkPresetIsEmpty shows the empty-state view instead.
        if(presets != null && containerView != null && presetParentLayout != null){
            checkPresetIsEmpty();
            presetParentLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < presets.size(); i++){
                final Preset item = presets.get(i);
                // The row is inflated with a null parent, so layout attributes on its root view
                // are not used when it is added.
                final View row = inflater.inflate(R.layout.inc_preset_item_layout, null);
                TextView titleTv = (TextView) row.findViewById(R.id.titleTv);
                TextView subHeadTv = (TextView) row.findViewById(R.id.subHeadTv);
                TextView descTv = (TextView) row.findViewById(R.id.descTv);
                TextView savedTv = (TextView) row.findViewById(R.id.savedTv);
                Button applyBtn = (Button) row.findViewById(R.id.applyBtn);
                Button deleteBtn = (Button) row.findViewById(R.id.deleteBtn);
                row.findViewById(R.id.hr);
                final ImageView iconIv = (ImageView) row.findViewById(R.id.iconIv);

                titleTv.setText(item.getTitle());
                subHeadTv.setText(item.getSubTitle());
                descTv.setText(item.getDescription());
                savedTv.setText(item.getRelativeTimeCreated());

                applyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each button captures its own row's preset, so apply and delete act on
                        // that entry only.
                        mPresetManager.applyPreset(item.getId());
                    }
                });

                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion asks for confirmation first. On confirm the preset is removed
                        // through PresetManager, and only this row is taken out of the container
                        // instead of rebuilding the list.
                        new AlertDialog.Builder(BaseConfigActivity.this)
                                .setTitle(R.string.delete_preset_title)
                                .setMessage(R.string.delete_preset_dialog_desc)
                                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mPresetManager.deletePreset(item.getId());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // presets is the list captured at bind time. When it
                                                // is non-empty, the reset layout is hidden and shown
                                                // again 250 ms later.
                                                if(presets != null && presets.size() > 0){
                                                    postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            resetPresetLayout.setVisibility(View.VISIBLE);
                                                        }
                                                    }, 250);
                                                    resetPresetLayout.setVisibility(View.INVISIBLE);
                                                }
                                                containerView.removeView(row);
                                                // Reads PresetManager again, so the empty-state view
                                                // appears after the last preset is deleted.
                                                checkPresetIsEmpty();
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton(getString(R.string.save_preset_cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }
                });

                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A stored file path is loaded as the icon unless it is empty or
                            // equals INVALID_OR_DEFAULT_VALUE in any case; otherwise the launcher
                            // icon is used.
                            if(!TextUtils.isEmpty(item.getImageFileNameWithPath()) && !item.getImageFileNameWithPath().equalsIgnoreCase("INVALID_OR_DEFAULT_VALUE")){
                                Picasso.with(getApplicationContext()).load(new File(item.getImageFileNameWithPath())).into(iconIv);
                            } else {
                                Picasso.with(getApplicationContext()).load(R.mipmap.ic_launcher).into(iconIv);
                            }
                        }
                    });
                } catch (Exception e){
                    Log.d("H_WF", "bindPresets - Chyba pri nahravani ikony preset. ex:" + e.getMessage());
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        containerView.addView(row);
                    }
                });
            }
        } else if(presetParentLayout != null){
            presetParentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The empty-state view is shown only for a non-null empty list; a null list hides it just as a
     * non-empty one does. The view must exist in the layout, because it is used without a null
     * check.
     */
    private void checkPresetIsEmpty(){
        List<Preset> presets = mPresetManager.getAll();
        View emptyPresetLayout = findViewById(R.id.emptyPresetLayout);
        if(presets != null && presets.size() == 0){
            emptyPresetLayout.setVisibility(View.VISIBLE);
        } else {
            emptyPresetLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the dialog with a 300 ms delay. The positive button opens the mail composer through
     * sendTranslationRequest.
     */
    protected void openTranslationRequest(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog.Builder(BaseConfigActivity.this).create();
                dialog.setTitle(getString(R.string.translation_mail_subject));
                dialog.setMessage(getString(R.string.translation_message));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.translation_more_info), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        sendTranslationRequest();
                        d.dismiss();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                });
                dialog.show();
            }
        }, 300);
    }

    /**
     * Asks for missing permissions through PermissionHelper, which gets GrantPermissionActivity,
     * the permission names and a message built from their labels. Nothing is asked when all are
     * granted, or when every denied one is in state -2, because those are left out of the lists
     * and the labels then come back null.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void checkPermissionForApp(){
        if(!isAllGranted()){
            String labels = notGrantedPermissionLabels();
            if(!TextUtils.isEmpty(labels)){
                String[] permissions = notGrantedPermissions();
                if(permissions != null){
                    PermissionHelper.requestPermissions(getApplicationContext(), GrantPermissionActivity.class, permissions, Const.PERM_REQUEST_LOCATION_NOTIFICATION,
                            getString(R.string.permission_grant_title), labels, R.drawable.ic_notification_security);
                }
            }
        }
    }

    /**
     * Makes a direct system request, only on API 23 and later, where permissions are granted at
     * runtime; the answer comes back in onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void requestPermissionForApp(String[] permissions){
        if(permissions != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    /**
     * Builds the prompt text, and the plural wording switches on once a second item is added. For
     * example [Location] gives "access to:\n- Location ... Without this permission", while
     * [Location, Storage] gives "- Location,\n- Storage ... Without these permissions". Returns
     * null for a null or empty list.
     */
    protected String notGrantedPermissionLabels(){
        List<PermissionItem> list = notGrantedPermissionList();
        if(list != null){
            String plural = "";
            String pronoun = "this";
            if(list.size() > 0){
                String labels = "You need to grant access to:\n- " + list.get(0).getLabel();
                for (int i = 1; i < list.size(); i++){
                    labels = labels + ",\n- " + list.get(i).getLabel();
                    plural = "s";
                    pronoun = "these";
                }
                return labels + "\n\nWithout " + pronoun + " permission" + plural + " the application will not work correctly.";
            }
        }
        return null;
    }

    /**
     * Returns permission names in the same order as notGrantedPermissionList. An empty list gives
     * an empty array; only a null list gives null.
     */
    protected String[] notGrantedPermissions(){
        List<PermissionItem> list = notGrantedPermissionList();
        List<String> permissions = new ArrayList<>();
        if(list != null){
            for (int i = 0; i < list.size(); i++){
                permissions.add(list.get(i).getPermission());
            }
            return permissions.toArray(new String[0]);
        }
        return null;
    }

    /**
     * Walks the app's declared phone permissions and refreshes each stored state on the way:
     * granted ones become 0, denied ones become -1 and are returned, and ones already at -2 are
     * neither returned nor changed. The items are copied into new PermissionItem objects.
     */
    protected List<PermissionItem> notGrantedPermissionList(){
        List<PermissionItem> permissionsOnPhone = Const.getPermissionsOnPhone();
        List<PermissionItem> list = new ArrayList<>();
        for (int i = 0; i < permissionsOnPhone.size(); i++){
            PermissionItem item = permissionsOnPhone.get(i);
            if(!bribevan.android.watchface.shared.util.Util.selfPermissionGranted(getApplicationContext(), item.getPermission(), App.getInstance().isTargeting23Plus())){
                if(Const.getPermissionState(item.getPermission()) != -2){
                    list.add(new PermissionItem(item.getPermission(), item.getLabel(), item.getHint()));
                    Const.setPermissionState(item.getPermission(), -1);
                }
            } else {
                Const.setPermissionState(item.getPermission(), 0);
            }
        }
        return list;
    }

    /**
     * Does the same state refresh as notGrantedPermissionList, but keeps looping after the first
     * denial, so the stored state of every permission is updated. A -2 state is kept, and an empty
     * permission list returns true.
     */
    protected boolean isAllGranted(){
        List<PermissionItem> permissionsOnPhone = Const.getPermissionsOnPhone();
        boolean allGranted = true;
        for (int i = 0; i < permissionsOnPhone.size(); i++){
            String permission = permissionsOnPhone.get(i).getPermission();
            if(!bribevan.android.watchface.shared.util.Util.selfPermissionGranted(getApplicationContext(), permission, App.getInstance().isTargeting23Plus())){
                Log.e("H_WF", "isAllGranted - permission " + permission + " is not granted");
                if(Const.getPermissionState(permission) != -2){
                    Const.setPermissionState(permission, -1);
                }
                allGranted = false;
            } else {
                Const.setPermissionState(permission, 0);
            }
        }
        return allGranted;
    }

    /**
     * Runs only when both arrays are non-empty and of equal length. Each entry is stored as its
     * permission state: 0 when granted, -1 when denied, and -2 when denied and the system will no
     * longer show a rationale. For each entry the notification is cleared and the
     * missing-permission check runs again; afterwards bindPermissions redraws the rows.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("H_WF", "BaseConfigActivity onRequestPermissionsResult");
        if(permissions != null && permissions.length > 0 && grantResults != null && grantResults.length > 0 && grantResults.length == permissions.length){
            for (int i = 0; i < grantResults.length; i++){
                if(grantResults[i] != 0){
                    boolean canShow = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    Log.d("H_WF", "BaseConfigActivity onRequestPermissionsResult shouldShowRequestPermissionRationale for permission:" + permissions[i] + " canShow:" + canShow);
                    if(!canShow){
                        // user selected "never ask again"
                        grantResults[i] = -2;
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mPermDialog != null && mPermDialog.isShowing()){
                            mPermDialog.dismiss();
                        }
                    }
                });
                // Stores the result, possibly rewritten to -2, so the next bindPermissions draws
                // this permission as blocked.
                Const.setPermissionState(permissions[i], grantResults[i]);
                PermissionHelper.clearNotificationFor(requestCode, getApplicationContext());
                checkPermissionForApp();
                Log.d("H_WF", "BaseConfigActivity onRequestPermissionsResult  for permission:" + permissions[i] + " result:" + grantResults[i]);
            }
        }
        bindPermissions();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Draws one row per declared permission from the stored states, which isAllGranted refreshes
     * first. Below API 23, or when the container, the section view or any declared permission is
     * missing, the section is hidden instead.
     */
    protected void bindPermissions(){
        Log.d("H_WF", "BaseConfigActivity bindPermissions");
        List<PermissionItem> permissionsOnPhone = Const.getPermissionsOnPhone();
        final LinearLayout containerView = (LinearLayout) findViewById(R.id.morePermissionsContainer);
        View permissionsLayout = findViewById(R.id.permissionsLayout);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(containerView != null && containerView.getChildCount() > 0){
                        containerView.removeAllViews();
                    }
                }
            });
            isAllGranted();
            if(permissionsOnPhone != null && permissionsOnPhone.size() > 0 && containerView != null && permissionsLayout != null){
                Log.d("H_WF", "BaseConfigActivity bindPermissions processData");
                permissionsLayout.setVisibility(View.VISIBLE);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < permissionsOnPhone.size(); i++){
                    final PermissionItem item = permissionsOnPhone.get(i);
                    final View row = inflater.inflate(R.layout.inc_permission_item_layout, null);
                    TextView titleTv = (TextView) row.findViewById(R.id.titleTv);
                    TextView descTv = (TextView) row.findViewById(R.id.descTv);
                    View parentLayout = row.findViewById(R.id.parentLayout);
                    final Switch enabledSwitch = (Switch) row.findViewById(R.id.allowPermissionSwitch);
                    CheckBox doNotAskAgainCbx = (CheckBox) row.findViewById(R.id.doNotAskAgainCbx);

                    // state is read once at bind time. -2 shows a checked, locked "do not ask
                    // again" box and an off switch; -1 shows an off switch that can be used, with
                    // the box hidden; 0 shows an on, locked switch; any other value keeps the
                    // clickable defaults with the box visible.
                    final int state = Const.getPermissionState(item.getPermission());
                    boolean doNotAskAgain = state == -2;
                    doNotAskAgainCbx.setChecked(doNotAskAgain);
                    enabledSwitch.setClickable(true);
                    doNotAskAgainCbx.setClickable(true);
                    doNotAskAgainCbx.setVisibility(View.VISIBLE);
                    switch (state){
                        case -2:
                        case -1:
                            enabledSwitch.setChecked(false);
                            if(doNotAskAgain){
                                enabledSwitch.setClickable(false);
                                doNotAskAgainCbx.setClickable(false);
                                break;
                            }
                            doNotAskAgainCbx.setVisibility(View.GONE);
                            break;
                        case 0:
                            enabledSwitch.setChecked(true);
                            doNotAskAgainCbx.setVisibility(View.GONE);
                            enabledSwitch.setClickable(false);
                            doNotAskAgainCbx.setClickable(false);
                            break;
                        default:
                            break;
                    }
                    Log.d("H_WF", "BaseConfigActivity bindPermissions  permission:" + item.getPermission() + " is " + state);
                    titleTv.setText(item.getLabel());
                    descTv.setText(item.getHint());

                    // Reacts only when the row was bound as -1 and the user turns the switch on.
                    // It asks once and then removes itself, so further toggles do nothing until
                    // bindPermissions draws the rows again.
                    enabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if(isVisibleActivity){
                                Log.d("H_WF", "BaseConfigActivity bindPermissions enabledSwitch onCheckedChanged for permission:" + item.getPermission() + " to " + state);
                                if(state == -1 && isChecked){
                                    requestPermissionForApp(new String[]{item.getPermission()});
                                    enabledSwitch.setOnCheckedChangeListener(null);
                                }
                            }
                        }
                    });

                    // Tapping the row reads the current state, not the one captured at bind time.
                    // For blocked or granted permissions it opens this app's system details page,
                    // where those can be changed.
                    parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int permissionState = Const.getPermissionState(item.getPermission());
                            if(permissionState == -2 || permissionState == 0){
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(intent);
                            }
                        }
                    });

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            containerView.addView(row);
                        }
                    });
                }
            } else if(permissionsLayout != null){
                permissionsLayout.setVisibility(View.GONE);
            }
        } else if(permissionsLayout != null){
            permissionsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the permission notification posted under the same request id that
     * checkPermissionForApp uses.
     */
    protected void clearNotifications(){
        PermissionHelper.clearNotificationFor(Const.PERM_REQUEST_LOCATION_NOTIFICATION, getApplicationContext());
    }

    /**
     * Keeps the shown dialog in mPermDialog so onResume and onRequestPermissionsResult can see or
     * dismiss it; cancel only closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("CANCEL", null)
                .create();
        mPermDialog = builder.show();
    }

    /**
     * Fills a mail intent with the subject and a body built from the app name and the display name
     * of the device locale, for example English (United States).
     */
    protected void sendTranslationRequest(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("vnd.android.cursor.item/email");
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"translations@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.translation_mail_subject));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.translation_mail_body, getString(R.string.app_name), Locale.getDefault().getDisplayName()));
        startActivity(intent);
    }

    /**
     * Suggestions start after three typed characters. This activity is the adapter's error
     * listener, so search failures reach onError, and a picked suggestion is stored through
     * onSaveSearchResult. A null search view leaves everything untouched.
     */
    protected void onSetSearchingForGeoName(DelayAutoCompleteTextView searchView, ProgressBar loadingIndicator, TextView errorView){
        if(searchView != null){
            searchView.setThreshold(3);
            searchView.setAdapter(new GeoNameAutoCompleteAdpater(this, this, errorView));
            searchView.setLoadingIndicator(loadingIndicator);
            searchView.setLoadingIndicator(loadingIndicator);
            searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    GeoNameResult result = (GeoNameResult) adapterView.getItemAtPosition(position);
                    onSaveSearchResult(result);
                }
            });
        }
    }

    /**
     * Writes the cleared name and coordinate values locally at once, then sends name, latitude and
     * longitude to the watch as three separate items 100, 200 and 300 ms later, in that order.
     */
    protected void clearLocationData(){
        Prefs.putString("KEY_CONFIG_LOCATION_NAME", null);
        Prefs.putDouble("KEY_CONFIG_LOCATION_LAT", -2.58561174E08);
        Prefs.putDouble("KEY_CONFIG_LOCATION_LON", -2.58561174E08);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateConfigData("KEY_CONFIG_LOCATION_NAME", null);
            }
        }, 100);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateConfigData("KEY_CONFIG_LOCATION_LAT", Double.valueOf(-7.75886604037E11));
            }
        }, 200);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateConfigData("KEY_CONFIG_LOCATION_LON", Double.valueOf(-7.75886604037E11));
            }
        }, 300);
    }

    /**
     * Stores the chosen place locally at once, using its toString as the name. It then sends name,
     * latitude and longitude to the watch as three separate config items, 150 ms apart, each
     * through updateConfigData so each is also tracked.
     */
    protected void onSaveSearchResult(final GeoNameResult item){
        Prefs.putString("KEY_CONFIG_LOCATION_NAME", item.toString());
        Prefs.putDouble("KEY_CONFIG_LOCATION_LAT", item.lat);
        Prefs.putDouble("KEY_CONFIG_LOCATION_LON", item.lon);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateConfigData("KEY_CONFIG_LOCATION_NAME", item.toString());
            }
        }, 150);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateConfigData("KEY_CONFIG_LOCATION_LAT", Double.valueOf(item.lat));
            }
        }, 300);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateConfigData("KEY_CONFIG_LOCATION_LON", Double.valueOf(item.lon));
            }
        }, 450);
    }

    /**
     * A new preset rebuilds the whole list, so it appears with its saved details.
     */
    @Override
    public void onPresetCreated(Preset preset) {
        bindPresets();
    }

    /**
     * The subclass hook runs first. A defaults preset then asks the service for a full reset; any
     * other preset asks for a resync of the current config.
     */
    @Override
    public void onPresetApplied(boolean isDefaults) {
        onPostApplyPreset();
        if(isDefaults){
            resetPresetToDefault();
        } else {
            resyncConfigData();
        }
    }

    @Override
    public void onPresetDeleted() { }

    protected void onPostApplyPreset() { }

    /**
     * Receives both ConfigManager changes and the single accent-color key from the watch receiver;
     * it is empty here.
     */
    @Override
    public void onConfigChanged(List<String> keys) { }

    /**
     * Search failures from the geo name adapter arrive here and are ignored unless a subclass
     * overrides this.
     */
    @Override
    public void onError(RetrofitError e) { }

    @Override
    public void onSyncCompareResult(int result, long timestamp) { }

    /**
     * Each of these helpers sends CompanionListenerService one action through startServiceWrapper;
     * no result comes back directly.
     */
    protected void resyncConfigData(){
        Intent intent = new Intent(this, CompanionListenerService.class);
        intent.setAction("ACTION_MANUAL_CONFIG_RESYNC");
        startServiceWrapper(intent);
    }

    protected void getDeviceInfoRequest(){
        Intent intent = new Intent(this, CompanionListenerService.class);
        intent.setAction("ACTION_GET_DEVICE_INFO_COMMAND");
        startServiceWrapper(intent);
    }

    protected void hourlySoundVibrationTestRequest(){
        Intent intent = new Intent(this, CompanionListenerService.class);
        intent.setAction("ACTION_HOUR_SOUND_VIBRATION_TEST_COMMAND");
        startServiceWrapper(intent);
    }

    protected void lostConnTestRequest(){
        Intent intent = new Intent(this, CompanionListenerService.class);
        intent.setAction("ACTION_LOST_CONNECTION_TEST_COMMAND");
        startServiceWrapper(intent);
    }

    protected void checkReSyncNeeded(){
        Intent intent = new Intent(this, CompanionListenerService.class);
        intent.setAction("ACTION_PHONE_ACTIVITY_START_CHECK_RESYNC_NEEDED");
        startServiceWrapper(intent);
    }

    /**
     * Restore to defaults
     */
    protected void startResetPresetToDefault(){
        // Only asks PresetManager to reset. The service-side reset is started only from
        // onPresetApplied when isDefaults is true.
        mPresetManager.resetToDefault();
    }

    private void resetPresetToDefault(){
        Intent intent = new Intent(this, CompanionListenerService.class);
        intent.setAction("ACTION_MANUAL_CONFIG_RESET_TO_DEFULT");
        startServiceWrapper(intent);
    }

    /**
     * Runs both migrations on every inflate; each one returns early once its own stored marker
     * says it is done.
     */
    protected void migratePrefsData(){
        migrateIndicators();
        migrateNewDefaultPrefsToPresets();
    }

    protected void migrateNewDefaultPrefsToPresets(){
        // Only an exact match with the constant counts as migrated, so any other stored number
        // runs the upgrade again.
        boolean alreadyMigrated = Prefs.getInt("KEY_DATA_DEFAULT_PRESET_PREFS_MIGRATED",0) == 18040;

        if(!alreadyMigrated){
            boolean upgraded = mPresetManager.upgradePresetsWithNewDefaultsPrefs();
            // The marker is written only when the upgrade reports success, so a failed upgrade is
            // tried again on every later inflate.
            if(upgraded){
                Prefs.putInt("KEY_DATA_DEFAULT_PRESET_PREFS_MIGRATED",18040);
            }
        }
    }

    /**
     * One-time move from the old battery, fit and weather indicator keys to the left, mid and
     * right slots, done both in the live settings (which are sent to the watch) and in saved
     * preset items. The done flag is set at the end even if reading preset items throws, so a
     * failed preset pass is not tried again.
     */
    protected void migrateIndicators(){
        boolean alreadyMigrated = Prefs.getBoolean("KEY_DATA_INDICATORS_MIGRATED",false);
        if(alreadyMigrated){
            return;
        }
        // A type of 0, the default, writes no shortcut. For example, battery type 2 sends
        // MY_BATTERY_2 to the left shortcut.
        int batteryType = Prefs.getInt("KEY_CONFIG_BATTERY_TYPE",0);
        if(batteryType > 0){
            updateConfigData("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT",getMigrationBatteryVal(batteryType));
        }

        int fitType = Prefs.getInt("KEY_CONFIG_FIT_TYPE",0);
        if(fitType > 0){
            updateConfigData("KEY_CONFIG_INDICATOR_SHORTCUT_MID",getFitMigrationVal(fitType));
        }

        // Visibility flags are copied for both normal and ambient modes; an old key that was never
        // set counts as shown.
        updateConfigData("KEY_CONFIG_SHOW_LEFT_INDICATOR",Prefs.getBoolean("KEY_CONFIG_SHOW_BATTERY_INDICATOR",true));
        updateConfigData("KEY_CONFIG_SHOW_MID_INDICATOR",Prefs.getBoolean("KEY_CONFIG_SHOW_FIT_INDICATOR",true));
        updateConfigData("KEY_CONFIG_SHOW_RIGHT_INDICATOR",Prefs.getBoolean("KEY_CONFIG_SHOW_WEATHER_INDICATOR",true));
        updateConfigData("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR",Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_BATTERY_INDICATOR",true));
        updateConfigData("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR",Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_FIT_INDICATOR",true));
        updateConfigData("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_WEATHER_INDICATOR", true));

        try {
            List<PresetConfigItem> items = PresetConfigItem.listAll(PresetConfigItem.class);
            if(items != null && items.size() > 0){
                for (PresetConfigItem item : items){
                    // Int-typed preset items become string items that hold the new shortcut name,
                    // with the int cleared. Types of 0 or less stay under their old key.
                    if(item.getKey().equalsIgnoreCase("KEY_CONFIG_BATTERY_TYPE")){
                        batteryType = item.getIntValue();
                        if(batteryType > 0){
                            item.setStringValue(getMigrationBatteryVal(batteryType));
                            item.setKey("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT");
                            item.setIntValue(0);
                            item.setValueType(3);
                            item.save();
                        }
                    } else if(item.getKey().equalsIgnoreCase("KEY_CONFIG_FIT_TYPE")){
                        fitType = item.getIntValue();
                        if(fitType > 0){
                            item.setStringValue(getFitMigrationVal(fitType));
                            item.setKey("KEY_CONFIG_INDICATOR_SHORTCUT_MID");
                            item.setIntValue(0);
                            item.setValueType(3);
                            item.save();
                        }
                    } else if(item.getKey().equalsIgnoreCase("KEY_CONFIG_SHOW_BATTERY_INDICATOR")){
                        // Boolean items keep their value and only change their key.
                        item.setBooleanValue(item.getBooleanValue());
                        item.setKey("KEY_CONFIG_SHOW_LEFT_INDICATOR");
                        item.save();
                    } else if(item.getKey().equalsIgnoreCase("KEY_CONFIG_SHOW_WEATHER_INDICATOR")){
                        item.setBooleanValue(item.getBooleanValue());
                        item.setKey("KEY_CONFIG_SHOW_RIGHT_INDICATOR");
                        item.save();
                    } else if(item.getKey().equalsIgnoreCase("KEY_CONFIG_SHOW_FIT_INDICATOR")){
                        item.setBooleanValue(item.getBooleanValue());
                        item.setKey("KEY_CONFIG_SHOW_MID_INDICATOR");
                        item.save();
                    } else if(item.getKey().equalsIgnoreCase("KEY_CONFIG_AMBIENT_SHOW_BATTERY_INDICATOR")){
                        item.setBooleanValue(item.getBooleanValue());
                        item.setKey("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR");
                        item.save();
                    } else if(item.getKey().equalsIgnoreCase("KEY_CONFIG_AMBIENT_SHOW_FIT_INDICATOR")){
                        item.setBooleanValue(item.getBooleanValue());
                        item.setKey("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR");
                        item.save();
                    } else if(item.getKey().equalsIgnoreCase("KEY_CONFIG_AMBIENT_SHOW_WEATHER_INDICATOR")){
                        item.setBooleanValue(item.getBooleanValue());
                        item.setKey("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR");
                        item.save();
                    }
                }
            }
        } catch (Exception e){
            Log.e("H_WF","BaseConfigActivity.migrateIndicators Nepodarilo se zpracovat PresetConfigItem pro migraci indicatoru");
        }
        Prefs.putBoolean("KEY_DATA_INDICATORS_MIGRATED",true);
    }

    /**
     * Maps the old fit types 1 to 3 to shortcut names; any other value, such as 7, falls back to
     * steps.
     */
    @NonNull
    private String getFitMigrationVal(int v) {
        String out = "MY_FIT_STEPS";
        switch (v){
            case 1: out = "MY_FIT_STEPS"; break;
            case 2: out = "MY_FIT_DISTANCE"; break;
            case 3: out = "MY_FIT_CALORIES"; break;
        }
        return out;
    }

    /**
     * Maps 1 to 4 to the matching battery shortcut; any other value falls back to the first one.
     */
    @NonNull
    private String getMigrationBatteryVal(int v) {
        String out = "MY_BATTERY_1";
        switch (v){
            case 1: out = "MY_BATTERY_1"; break;
            case 2: out = "MY_BATTERY_2"; break;
            case 3: out = "MY_BATTERY_3"; break;
            case 4: out = "MY_BATTERY_4"; break;
        }
        return out;
    }

    // App specific
    protected boolean isPackageInstalled(String packageName) {
        // Looks the package up by name; a package that is not installed throws
        // NameNotFoundException, which gives false.
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected boolean isBrightnessControlInstalled(){
        return isPackageInstalled(getBrightnessControlPackage());
    }

    protected boolean isAw2OnWatch(){
        final DeviceItem deviceItem = App.getInstance().getDeviceItem();
        // True only for a stored, non-empty device item whose SDK level is above 23, that is 24 or
        // later.
        return (deviceItem != null && !App.getInstance().isDeviceItemEmpty() && deviceItem.getSdk() > Build.VERSION_CODES.M);
    }

    protected String getBrightnessControlPackage(){
        return "bribevan.android.app.brightnesscontrol";
    }

    /**
     * Rozhodne jestli otevrit Br.control in app nebo play store
     */
    protected void openOrDownloadBrightnessControlOnPlay(){
        // When the app is not installed, this opens its store page and tracks the click; when it
        // is installed, this launches it, and any failure to start is only logged.
        String packageName = getBrightnessControlPackage();
        boolean isInstalled = isPackageInstalled(packageName);
        if(!isInstalled){
            openOnPlay(packageName);
            trackClickedOn("DOWNLOAD_BRIGHTNESS_CONTROL",packageName);
        } else {
            try {
                Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                startActivity(intent);
            } catch (Exception e){
                Log.e("H_WF", "BaseConfigActivity. openOrDownloadBrightnessControlOnPlay unable to start intent e:" + e.getMessage());
            }
        }
    }

    protected void openBrightnessIssueWithDownloadDialog(boolean openManually){
        final boolean isInstalled = isBrightnessControlInstalled();
        // The dialog is shown automatically at most once, and only while the app is not installed;
        // openManually shows it regardless.
        final boolean showDialogOnce = !Prefs.getBoolean("PREFS_BRIGHTNESS_CONTROL_DOWNLOAD_DIALOG_SHOWN",false) && !isInstalled;

        Log.d("H_WF", "BaseConfigActivity. openBrightnessIssueWithDownloadDialog showDialogOnce: "+showDialogOnce);
        if(!showDialogOnce && !openManually){
            return;
        }
        if(showDialogOnce){
            Prefs.putBoolean("PREFS_BRIGHTNESS_CONTROL_DOWNLOAD_DIALOG_SHOWN",true);
        }

        // The button reads OK when the app is installed and then does nothing more; otherwise it
        // reads Download and goes to the store.
        String action = isInstalled ? "OK" : getString(R.string.download);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.brightness_issue_title)
                .setMessage(getString(R.string.brightness_issue_download_desc))
                .setPositiveButton(action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(!isInstalled){
                            openOrDownloadBrightnessControlOnPlay();
                        }
                    }
                })
                .setNegativeButton(getString(R.string.save_preset_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        if(isVisibleActivity) {
            alertDialog.show();
        }
    }

    protected void setBackgroundColorForShape(int color, Drawable background) {
        // mutate() gives this drawable its own state, so other views using the same resource keep
        // their color. Other drawable types are left unchanged and a warning is logged.
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background.mutate()).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background.mutate()).setColor(color);
        } else {
            Log.w("H_WF", "BaseConfigActivity setBackgroundColorAndRetainShape Not a valid background type");
        }
    }

    /**
     * Shows a long snackbar of up to five lines; without a coordinator it shows a plain toast,
     * which is subject to the visibility check.
     */
    protected void showSnackBarMessage(String message) {
        if(mCoordinatorLayout != null) {
            Snackbar snackbar = Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
            setSnackBarMaxLines(snackbar);
            snackbar.show();
        } else {
            showMessage(message);
        }

    }

    /**
     * The action is queued through postDelayed with a delay of 0 instead of running inside the
     * click handler. Without a coordinator nothing is shown.
     */
    protected void showSnackBarError(String message, String actionTitle, final Runnable action){
        if(mCoordinatorLayout != null) {
            Snackbar snackbar =  Snackbar.make(mCoordinatorLayout, message,
                    Snackbar.LENGTH_LONG)
                    .setAction(actionTitle, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postDelayed(action,0);
                        }
                    });
            setSnackBarMaxLines(snackbar);
            snackbar.show();
        }
    }

    protected void showSnackBarDialog(String message){
        showSnackBarDialog(message,null,null);
    }

    /**
     * The indefinite snackbar is kept in mSnackBarDialog so it can be updated or hidden later. The
     * action button is added only when both the text and the runnable are given.
     */
    protected void showSnackBarDialog(String message, String action, final Runnable runnable){
        if(mCoordinatorLayout != null) {
            mSnackBarDialog = Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_INDEFINITE);
            if(runnable != null && action != null){
                mSnackBarDialog.setAction(action, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postDelayed(runnable,0);
                    }
                });
            }
            setSnackBarMaxLines(mSnackBarDialog);
            mSnackBarDialog.show();
        }
    }

    protected void hideSnackBarDialog(){
        if(mSnackBarDialog != null && mSnackBarDialog.isShownOrQueued()){
            mSnackBarDialog.dismiss();
        }
    }

    /**
     * If snack bar is not displayed create new one
     * @param message
     */
    protected void updateSnackBarValue(String message){
        // Changes the text of the open indefinite snackbar in place, or shows a new one without an
        // action.
        if(mSnackBarDialog != null && mSnackBarDialog.isShownOrQueued()){
            mSnackBarDialog.setText(message);
        } else {
            showSnackBarDialog(message);
        }
    }

    /**
     * Raises the message limit to five lines; the text view is found by the Material snackbar_text
     * id.
     */
    private void setSnackBarMaxLines(Snackbar snackBar){
        View view = snackBar.getView();
        if(view != null) {
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            if(textView != null) textView.setMaxLines(5);
        }
    }

    /**
     * Static, so the last stored premium state can be checked without an activity; it defaults to
     * false.
     */
    public static boolean isLastStatePurchased(){
        return Prefs.getBoolean("KEY_LAST_STATE_PREMIUM_UNLOCKED",false);
    }

    protected void openCustomPhoto(){

    }

    protected void setTintToImageView(final int color, final ImageView iv){
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // Wraps and mutates the current drawable so the tint stays on this view. API 23
                // and later use setTint; older versions use a SRC_IN color filter with the same
                // color.
                final Drawable drawable = DrawableCompat.wrap(iv.getDrawable());
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    DrawableCompat.setTint(drawable.mutate(), color);
                } else {
                    drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
                iv.setImageDrawable(drawable);
                iv.invalidate();
            }
        });
    }

    /**
     * This variant paints the view's background instead of tinting its image, and the boolean is
     * not read.
     */
    protected void setTintToImageView(final int color, final ImageView iv, boolean temp){
        runOnUiThread( new Runnable() {
            @Override
            public void run() {

                iv.setBackgroundColor(color);

                iv.invalidate();
            }
        });
    }

    protected abstract void onOnSalePurchase();

    public void onPremiumFeaturesStateChange(boolean isPremiumUnlocked){

    }

    /**
     * General form of the fixed-action service helpers above.
     */
    protected void startCompanionService(String action){
        Intent intent = new Intent(this, CompanionListenerService.class);
        intent.setAction(action);
        startServiceWrapper(intent);
    }

    /**
     * The subclass assigns mCoordinatorLayout here; onNestedActivityInflated calls this first.
     */
    protected abstract void setCoordinatorLayout();

    protected void openDonateActivity(){
        Intent intent = new Intent(this, DonationActivity.class);
        startActivity(intent);
    }

    /**
     * The string must leave out the leading '#', because one is added: "FF0000" and "80FF0000"
     * pass, while "#FF0000" becomes "##FF0000" and fails. Null or empty input gives false.
     */
    protected boolean validateColor(String colorStr){
        if(!TextUtils.isEmpty(colorStr)) {
            try {
                Color.parseColor("#" + colorStr);
                return true;
            } catch (IllegalArgumentException ignore) {
                return false;
            }
        }
        return false;
    }

    /**
     * Follows the same input rules as validateColor; input that cannot be parsed, or that is null
     * or empty, gives black.
     */
    protected int parseColor(String colorStr){
        if(!TextUtils.isEmpty(colorStr)) {
            try {
                return Color.parseColor("#" + colorStr);
            } catch (IllegalArgumentException ignore) {
                return Color.BLACK;
            }
        }
        return Color.BLACK;
    }

    /**
     * Agreeing stores the consent and calls sendLogToDeveloper again, which now passes its consent
     * check; disagreeing only closes the dialog.
     */
    protected void showPrivacyPolicyAgreementDialog(){
        new MaterialDialog.Builder(this)
                .title(R.string.privacy_policy_title)
                .content(R.string.privacy_policy_info)
                .positiveText(R.string.privacy_policy_agree)
                .negativeText(R.string.privacy_policy_disagree)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setPolicyAgreementPrefs(true);
                        sendLogToDeveloper();
                    }
                }).show();
    }

    protected void setPolicyAgreementPrefs(boolean value){
        Prefs.putBoolean("PREFS_SEND_LOG_POLICY_AGREE", value);
    }

    protected boolean getPolicyAgreementPrefs(){
        return Prefs.getBoolean("PREFS_SEND_LOG_POLICY_AGREE", false);
    }

    /**
     * Hides the soft keyboard for the view's window; clearing focus first is optional. A null view
     * does nothing.
     */
    protected void hideKeyboard(View editText, boolean clearFocus){
        if(editText != null){
            if(clearFocus){
                editText.clearFocus();
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Disabled images get a gray tint at 45% opacity; enabled ones get the given color at full
     * opacity.
     */
    protected void setImageViewEnabled(boolean enable, ImageView iv, int enabledColor){
        iv.setEnabled(enable);
        setTintToImageView(enable ? enabledColor : Color.GRAY, iv);
        iv.setAlpha(enable ? 1.0f : 0.45f);
    }

    protected void setViewEnabled(View v, boolean enable){
        setViewEnabled(v, enable, true);
    }

    /**
     * With modifyAlpha false the opacity is left as it is.
     */
    protected void setViewEnabled(View v, boolean enable, boolean modifyAlpha){
        v.setEnabled(enable);
        if(modifyAlpha) {
            v.setAlpha(enable ? 1.0f : 0.45f);
        }
    }

    /**
     * Recurses through nested groups and sets the flag only on leaf views; the groups themselves
     * keep their enabled state.
     */
    protected void disableEnableControls(boolean enable, ViewGroup vg){
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup){
                disableEnableControls(enable, (ViewGroup)child);
            }else{
                child.setEnabled(enable);
            }
        }
    }

    protected boolean isPremiumUnlocked(){
        return isLastStatePurchased();
    }

    protected boolean getTestPremiumValue(){
        return true;
    }

    protected boolean isBillingTestFlow(){
        return false;
    }

    /**
     * Mutates and returns the same drawable, painting its visible pixels flat gray with SRC_IN
     * while keeping their alpha. A null drawable returns null.
     */
    protected Drawable convertDrawableToGrayScale(Drawable drawable)
    {
        if (drawable == null)
            return null;

        Drawable res = drawable.mutate();
        res.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        return res;
    }

    /**
     * Asks the watch for its package list when App's checker has expired or the list is null or
     * empty, but only while the screen is visible and a watch is connected. After the send, the
     * list read at the start of this call is checked again, and if it is still null or empty the
     * whole check repeats 5 seconds later while the screen is visible. Data that is present and
     * not expired calls setIndicatorListeners instead.
     */
    protected void tryGetWatchPackages(){
        Log.d("H_WF", "BaseConfigActivity - tryGetWatchPackages");
        final LastUpdateChecker packagesChecker = App.getInstance().getPackagesChecker();
        final List<?> data = App.getInstance().getListOfWatchPackages();

        // A null checker counts as not expired, so in that case only the list decides.
        boolean isExpired = packagesChecker != null && packagesChecker.isExpired();
        boolean isNotPurchased = data != null && data.size() == 0;
        boolean isEmpty = data == null;

        if((isExpired || isEmpty || isNotPurchased) && isVisibleActivity) {
            Log.d("H_WF", "BaseConfigActivity - tryGetWatchPackages data is null or empty or checker expired get all new data");
            if(mWearableAPIHelper != null && mWearableAPIHelper.isNodeConnected()) {
                mWearableAPIHelper.putMessage("/WatchFace/GetWatchPackages", null, new ResultCallback<MessageApi.SendMessageResult>() {
                    @Override
                    public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                        Log.d("H_WF", "BaseConfigActivity - tryGetWatchPackages onResult callback");
                        if((data == null || data != null && data.size() == 0) && isVisibleActivity){
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("H_WF", "BaseConfigActivity - tryGetWatchPackages 5s after onResult callback but still no data ");
                                    tryGetWatchPackages();
                                }
                            },5000);
                        }
                    }
                });
            }
        } else if(data != null){
            Log.d("H_WF", "BaseConfigActivity - tryGetWatchPackages data is not null but checker not expired set setIndicatorListeners()");
            setIndicatorListeners();
        } else {
            Log.d("H_WF", "BaseConfigActivity - tryGetWatchPackages data is null");
        }
    }

    /**
     * Converts dp to pixels with rounding: 16 dp at density 2.0 gives 32.5, which is cast to 32.
     * The view's layout params must be MarginLayoutParams, or the cast throws.
     */
    protected void setMarginBottom(int dpValue, View view) {
        final float scale = getResources().getDisplayMetrics().density;
        final int pixels = (int) (dpValue * scale + 0.5f);
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin,
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin,
                ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin,
                pixels
        );
        view.setLayoutParams(layoutParams);
    }

    protected int getScreenHeightInDP(){
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // For example, 1920 px at density 3.0 gives 640 dp.
        final int dpHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        return dpHeight;
    }

    /**
     * First stage of the log upload. Without consent the policy dialog is shown instead; without
     * internet or a connected watch the flow ends with onLogSend(null). With all three in place
     * the watch is asked for its log, and the upload continues when that log arrives through
     * mOnLogFromWatchReceivedReceiver.
     */
    protected void sendLogToDeveloper(){
        if(!getPolicyAgreementPrefs()){
            showPrivacyPolicyAgreementDialog();
            return;
        }
        Log.d("H_WF", "BaseConfigActivity - sendLogToDeveloper");
        if(!bribevan.android.watchface.shared.util.Util.checkInternetConnection(getApplicationContext())) {
            showMessageOnUiThread("Send log failed - check internet connection");
            Log.d("H_WF", "sendLogToDeveloper check internet connection");
            onLogSend(null);
            return;
        }
        if(mWearableAPIHelper != null && mWearableAPIHelper.isNodeConnected()) {
            mWearableAPIHelper.putMessage("/WatchFace/GetLogFromWatchRequest", null, new ResultCallback<MessageApi.SendMessageResult>() {
                @Override
                public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                    Log.d("H_WF", "BaseConfigActivity - sendLogToDeveloper onResult callback");
                }
            });
            return;
        }
        showMessageOnUiThread("Send log failed - wearable device is not connected");
        Log.d("H_WF", "sendLogToDeveloper wearable device is not connected");
        onLogSend(null);
    }

    /**
     * Called from mTimeChangedReceiver on each minute tick and on clock or time zone changes.
     */
    protected abstract void onTimeChanged();

    ///////////////////////// WHATS NEW SECTION

    private boolean needToOpenWhatsNewDialog(){
        // True when the stored marker is below the constant, including when nothing is stored and
        // the default is read.
        return Prefs.getInt("KEY_WHATS_NEW_LSAT_VERSION_PREF_KEY", -258561174) < 18040;
    }

    /**
     * A dialog still registered under the same tag is removed in the same transaction, so only one
     * copy is shown.
     */
    protected void openWhatsNewDialogFragment(){
        // Create the fragment and show it as a dialog.
        DialogMaterialFragment newFragment = new DialogMaterialFragment();
        newFragment.setOnDismissListener(new DialogMaterialFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("changelogdemo_dialog");
        if (prev != null) {
            transaction.remove(prev);
        }
        newFragment.show(transaction, "changelogdemo_dialog");
    }

    /**
     * The marker is written right after the dialog is shown, so later launches skip it even if it
     * was dismissed at once.
     */
    protected void checkWhatsNew(){
        if(needToOpenWhatsNewDialog()){
            openWhatsNewDialogFragment();
            Prefs.putInt("KEY_WHATS_NEW_LSAT_VERSION_PREF_KEY", 18040);
        }
    }

    /**
     * These container ids can be overridden; bindPresets finds its row container through
     * getPresetDetailContainerLayout.
     */
    protected int getMoreWatchFaceContainerLayout(){
        return R.id.moreWatchFaceDetailContainer;
    }

    protected int getPresetDetailContainerLayout(){
        return R.id.morePresetDetailContainer;
    }

}
