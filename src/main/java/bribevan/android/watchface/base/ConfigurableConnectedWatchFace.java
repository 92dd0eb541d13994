/*
 * Routes the phone's data items and messages by path, in onDataChanged and onMessageReceived,
 * either to empty hooks that a subclass overrides or to private senders that answer the phone
 * through the WearableAPIHelper. The config sync is a message exchange: resyncConfigData sends the
 * watch's last sync time, ACTION_WATCH_TO_PHONE_SYNC_NEEDED makes sendConfigToPhone push every
 * config key, and ACTION_CONFIG_SYNC_FINISHED stores the reported time only if it is newer. Once
 * per minute change, onTimeChanged runs the night-mode schedule check and the day or night check
 * and calls their hooks on a change. ConfigManager supplies the settings read here, and onCreate
 * has to run before anything posts to mHandler or sends to the phone, because it creates both.
 */
package bribevan.android.watchface.base;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.wearable.watchface.WatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowInsets;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.ConnectedWatchFace;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;
import com.ustwo.clockwise.WatchShape;
import com.ustwo.clockwise.WearableAPIHelper;
import com.ustwo.clockwise.util.DataMapUtil;

import bribevan.android.watchface.base.activity.PermActivity;
import bribevan.android.watchface.base.util.ItemAnimator;
import bribevan.android.watchface.base.util.WearBatteryManager;
import bribevan.android.watchface.base.utils.SharedPreferencesUtil;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.ConfigItem;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.util.LogSender;
import bribevan.android.watchface.shared.util.LoggingUtil;
import bribevan.android.watchface.shared.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The face's base on the clockwise ConnectedWatchFace. It routes what the phone sends (config,
 * fit, phone state and battery items; the watch-packages request and the test and sync messages)
 * to hooks, tracks screen on and off, night or evening, the night-mode schedule and the engine,
 * and gives its subclasses the shared helpers: scaling of 320-unit spec values, paints and fonts,
 * localized strings, touch feedback, the animator list, brightness, wake locks and the requests
 * to the phone.
 */
public abstract class ConfigurableConnectedWatchFace extends ConnectedWatchFace {

    private static final String TAG = "H_WF";

    /**
     * Spec values are written against a 320-unit dial.
     */
    private static final float SPEC_BASE_SIZE = 320f;
    /**
     * The touch feedback circle lasts 300 ms.
     */
    private static final long TOUCH_FEEDBACK_DURATION = 300L;
    /**
     * The highlight of all tap areas lasts 600 ms.
     */
    private static final long TOUCH_HIGHLIGHT_DURATION = 600L;
    /**
     * 10 × 60 × 1000 = 600 000 ms, the longest the flashlight wake lock is held.
     */
    private static final long SCREEN_WAKE_LOCK_MAX = 10 * 60 * 1000L;
    /**
     * A fixed id, so a repeated lost-connection alert replaces its earlier notification instead of
     * adding another.
     */
    private static final int LOST_CONNECTION_NOTIFICATION_ID = 4711;

    //region == Variables ==
    protected float mFlatTyreSize;
    /**
     * The level last read by getBrightness or set by the brightness wrappers, kept so drawing code
     * need not ask the store or the system again.
     */
    protected int mTempBrightness;
    /**
     * A scratch rectangle reused by drawMultilineText for every line, so the draw path allocates
     * none.
     */
    protected Rect mErrorTextBounds = new Rect();

    /**
     * A main-looper handler made in onCreate; postDelayed, the wake-lock release and the tone
     * release all post to it.
     */
    private Handler mHandler;
    private WearableAPIHelper mWearableAPIHelper;
    private PowerManager.WakeLock mWakeLock;

    /**
     * While false, startAnimation does nothing; it changes only through setCanAnimate.
     */
    private boolean mCanAnimate = true;
    private List<ItemAnimator> mAnimatorItemList = new ArrayList<>();
    /**
     * Every paint passed through setAntialiasingFlags, so setAntiAliasToAllPaint can switch them
     * all at once.
     */
    private List<Paint> mAntiAliasPaints = new ArrayList<>();

    /**
     * One Resources per selected locale, built on first use and cleared by onLanguageChanged.
     */
    private Map<Locale, Resources> mLocalizedResources = new HashMap<>();

    private Paint mTouchFeedbackPaint = new Paint();
    /**
     * The running feedback circle: a copy of the tapped area, its radius and its start in uptime
     * milliseconds.
     */
    private Rect mCurrentTouchedArea;
    private int mCurrentTouchRadius;
    private long mTouchFeedbackStart;
    /**
     * The areas shown by the highlight, with its radius and start time; a start of 0 means it
     * never ran.
     */
    private List<Rect> mTouchAreasToHighlight = new ArrayList<>();
    private int mHighlightRadius;
    private long mHighlightStart;

    /**
     * Start and end of the night-mode window in milliseconds after midnight, set by
     * setNightModeData.
     */
    private long mNightModeFrom;
    private long mNightModeTo;
    private boolean mNightModeAutomatic;
    /**
     * The scheduled state last reported by nightModeCheck; it starts false, so a window already
     * open at start-up is reported on the first check.
     */
    private boolean mScheduledNightMode;
    /**
     * Null until the first minute check, which only records the state without calling
     * onNightOrEveningChanged.
     */
    private Boolean mIsNightOrEvening;
    /**
     * -1 matches no minute (they run 0 to 59), so the first onTimeChanged always runs the checks.
     */
    private int mLastCheckedMinute = -1;

    /**
     * Wall-clock time of the last battery request; 0 means none yet, so the first check always
     * asks.
     */
    private long mLastBatteryRequest;
    /**
     * The phone's API level from its info JSON; 0 until that arrives.
     */
    private int mPhoneApiLevel;

    /**
     * The Play services version, cached together with the flag after the first getGpsVersion call.
     */
    private int mGpsVersion;
    private boolean mGpsVersionChecked;

    /**
     * One shared instance, so releaseWakeLock can cancel the pending timed release with
     * removeCallbacks.
     */
    private final Runnable mReleaseWakeLockRunnable = new Runnable() {
        @Override
        public void run() {
            releaseWakeLock();
        }
    };
    //endregion

    //region == Lifecycle ==
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "ConfigurableConnectedWatchFace onCreate");
        // Posts run on the main thread whichever thread calls postDelayed.
        mHandler = new Handler(Looper.getMainLooper());
        // The feedback paint joins the anti-alias list too, so low-bit ambient switches it like
        // the others.
        setAntialiasingFlags(mTouchFeedbackPaint);

        // Built on the face itself, so the data layer counts its sends as the watch's.
        mWearableAPIHelper = new WearableAPIHelper(this, new WearableAPIHelper.WearableAPIHelperListener() {
            // The callbacks only log; the connection state is read later through isNodeConnected.
            @Override
            public void onWearableAPIConnected(GoogleApiClient googleApiClient) {
                Log.d(TAG, "ConfigurableConnectedWatchFace onWearableAPIConnected");
            }

            @Override
            public void onWearableAPIConnectionSuspended(int cause) {
                Log.d(TAG, "ConfigurableConnectedWatchFace onWearableAPIConnectionSuspended cause:" + cause);
            }

            @Override
            public void onWearableAPIConnectionFailed(ConnectionResult connectionResult) {
                Log.e(TAG, "ConfigurableConnectedWatchFace onWearableAPIConnectionFailed " + connectionResult);
            }

            @Override
            public void onNodeConnectionChanged(Node node, boolean isConnected) {
                Log.d(TAG, "ConfigurableConnectedWatchFace onNodeConnectionChanged isConnected:" + isConnected);
            }
        });
        mWearableAPIHelper.connect();

        // The phone's Android version decides whether the tethering toggle can work.
        putMessage(Const.PATH_PHONE_INFO_REQUIRE, null, null);
    }

    @Override
    public void onDestroy() {
        // The wake lock and its pending release go first, then the animations pause, then the
        // data-layer helper is shut down, and only then the base class.
        releaseWakeLock();
        pauseAnimations();
        if (mWearableAPIHelper != null) {
            mWearableAPIHelper.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The engine is kept by the clockwise base; the hook runs once it is set.
     */
    @Override
    public WatchFaceService.Engine onCreateEngine() {
        WatchFaceService.Engine engine = super.onCreateEngine();
        onEngineCreated();
        return engine;
    }

    protected void onEngineCreated() {
    }

    @Override
    protected void onLayout(WatchShape shape, Rect screenBounds, WindowInsets screenInsets) {
        // A round screen with a chin reports the chin as the bottom inset.
        mFlatTyreSize = screenInsets != null ? screenInsets.getSystemWindowInsetBottom() : 0;
        // mFlatTyreSize is 0 when no insets are given, and it is already set while super.onLayout
        // runs.
        super.onLayout(shape, screenBounds, screenInsets);
    }

    /**
     * Only a real change of the screen counts: the subclasses call the engine's
     * onVisibilityChanged(false) themselves to force a refresh, while the engine stays visible.
     */
    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Before the engine exists only the base class is told.
        if (mWatchFaceEngine == null) {
            return;
        }
        // Screen off needs both the argument and the engine to report not visible.
        if (!visible && !mWatchFaceEngine.isVisible()) {
            onScreenOff();
        } else if (visible && mWatchFaceEngine.isVisible() && isCurrentWatchModeInterActive()) {
            onEnterInteractiveState();
        }
    }

    protected void onScreenOff() {
        Log.d(TAG, "ConfigurableConnectedWatchFace onScreenOff");
    }

    protected void onEnterInteractiveState() {
    }

    /**
     * Once a minute the night-mode schedule and the day or night state are checked again.
     */
    @Override
    protected void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
        super.onTimeChanged(oldTime, newTime);
        // The time arrives many times a minute; comparing the minute value runs the checks once
        // per change, and 10:59 to 11:00 goes from 59 to 0, which still differs.
        if (newTime.minute != mLastCheckedMinute) {
            mLastCheckedMinute = newTime.minute;
            // The schedule is checked before the day or night state.
            nightModeCheck();
            boolean isNightOrEvening = isNightOrEvening();
            if (mIsNightOrEvening == null) {
                mIsNightOrEvening = isNightOrEvening;
            } else if (mIsNightOrEvening != isNightOrEvening) {
                mIsNightOrEvening = isNightOrEvening;
                onNightOrEveningChanged(isNightOrEvening);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "ConfigurableConnectedWatchFace onRequestPermissionsResult requestCode:" + requestCode);
        if (permissions != null && grantResults != null) {
            // Each permission is paired with the result at the same index, stopping at the shorter
            // array.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                setPermissionState(permissions[i], grantResults[i]);
            }
        }
    }
    //endregion

    //region == Data layer ==
    /**
     * Data items from the phone: the config (its keys under "prefs"), fit, phone state, phone
     * battery and phone info. Other paths are left to the subclasses.
     */
    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        super.onDataChanged(dataEventBuffer);
        for (DataEvent dataEvent : dataEventBuffer) {
            // Deletions are skipped; only changed items carry a data map to read.
            if (dataEvent.getType() != DataEvent.TYPE_CHANGED) {
                continue;
            }
            String path = dataEvent.getDataItem().getUri().getPath();
            DataMap dataMap = DataMapItem.fromDataItem(dataEvent.getDataItem()).getDataMap();
            if (Const.PATH_CONFIG.equals(path)) {
                Log.d(TAG, "ConfigurableConnectedWatchFace onDataChanged - PATH_CONFIG");
                // The config arrives either nested under DATA_KEY_CONFIG_PREFS, as
                // sendConfigToPhone also builds it, or as a flat map; in both cases the hook gets
                // the flat key map.
                onHandleConfigDataMap(dataMap.containsKey(Const.DATA_KEY_CONFIG_PREFS) ? dataMap.getDataMap(Const.DATA_KEY_CONFIG_PREFS) : dataMap);
            } else if (Const.PATH_FIT_INFO.equals(path)) {
                Log.d(TAG, "ConfigurableConnectedWatchFace onDataChanged - PATH_FIT_INFO");
                onHandleFitDataMap(dataMap);
            } else if (Const.PATH_PHONE_STATE_INFO.equals(path)) {
                Log.d(TAG, "ConfigurableConnectedWatchFace onDataChanged - PATH_PHONE_STATE_INFO");
                onHandleToggleInfo(dataMap);
            } else if (Const.PATH_PHONE_BATTERY_INFO.equals(path)) {
                Log.d(TAG, "ConfigurableConnectedWatchFace onDataChanged - PATH_PHONE_BATTERY_INFO");
                // Phone battery data goes straight to the shared WearBatteryManager instead of a
                // hook.
                WearBatteryManager.getInstance().setDataFromPhone(dataMap);
            } else if (Const.PATH_PHONE_INFO.equals(path)) {
                handlePhoneInfo(dataMap);
            }
        }
    }

    /**
     * Messages from the phone: the watch-packages, log and device-info requests, the hourly-chime
     * and lost-connection tests and the config sync messages.
     */
    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        String path = messageEvent.getPath();
        Log.d(TAG, "ConfigurableConnectedWatchFace onMessageReceived " + path);
        // Each path has one handler; paths not listed here are left to the base class call above.
        if (Const.PATH_GET_LIST_OF_WATCH_PACKAGES.equals(path)) {
            onHandleGetWatchPackages();
        } else if (Const.PATH_GET_LOG_FROM_WATCH_REQUEST.equals(path)) {
            sendLogToPhone();
        } else if (Const.ACTION_WEAR_DEVICE_INFO.equals(path)) {
            sendDeviceInfoToPhone();
        } else if (Const.ACTION_WEAR_HOURLY_SOUND_VIBRATION_TEST.equals(path)) {
            onSoundVibrationTestRequestReceived();
        } else if (Const.ACTION_WEAR_LOST_CONNECTION_TEST.equals(path)) {
            onLostConnectionTestRequestReceived();
        } else if (Const.ACTION_WEAR_SYNC_CHECK.equals(path)) {
            resyncConfigData();
        } else if (Const.ACTION_WATCH_TO_PHONE_SYNC_NEEDED.equals(path)) {
            sendConfigToPhone();
        } else if (Const.ACTION_CONFIG_SYNC_FINISHED.equals(path)) {
            // The payload carries a sync time as decimal text.
            handleSyncFinished(messageEvent.getData());
        }
    }

    /**
     * Empty hooks: a subclass overrides the ones it needs, and this class does nothing else with
     * these data.
     */
    protected void onHandleConfigDataMap(DataMap dataMap) {
    }

    protected void onHandleFitDataMap(DataMap dataMap) {
    }

    protected void onHandleToggleInfo(DataMap dataMap) {
    }

    protected void onHandleGetWatchPackages() {
    }

    protected void onSoundVibrationTestRequestReceived() {
    }

    /**
     * Plays the alert the watch gives when it loses the phone, with the user's settings.
     */
    protected void onLostConnectionTestRequestReceived() {
        Log.d(TAG, "ConfigurableConnectedWatchFace onLostConnectionTestRequestReceived");
        lostConnectionAlert();
    }

    protected boolean isNodeConnected() {
        // False before onCreate has built the helper, or when the helper reports no connected
        // node.
        return mWearableAPIHelper != null && mWearableAPIHelper.isNodeConnected();
    }

    protected void getPhoneStateData() {
        // The callback only logs that the send finished.
        putMessage(Const.PATH_PHONE_STATE_INFO_REQUIRE, null, new ResultCallback<MessageApi.SendMessageResult>() {
            @Override
            public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                Log.d(TAG, "ConfigurableConnectedWatchFace getPhoneStateData - SendMessageResult onResult callback");
            }
        });
    }

    protected void getBatteryData() {
        // The request time is stamped before the send, so the next interval counts from the
        // attempt even if sending fails.
        mLastBatteryRequest = System.currentTimeMillis();
        putMessage(Const.PATH_BATTERY_REQUIRE, null, new ResultCallback<MessageApi.SendMessageResult>() {
            @Override
            public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                Log.d(TAG, "ConfigurableConnectedWatchFace getBatteryData - SendMessageResult onResult callback");
            }
        });
    }

    /**
     * Asks the phone for its battery level once the request interval has passed.
     */
    protected void resolveRequireBatteryPhoneData() {
        // A wall-clock difference: with mLastBatteryRequest at 0 the first call always asks, and a
        // clock set back before the stamp sends nothing until it passes the stamp again.
        if (System.currentTimeMillis() - mLastBatteryRequest > Const.DEFAULT_BATTERY_REQUEST_INTERVAL) {
            getBatteryData();
        }
    }

    /**
     * Puts the watch's own apps (the phone offers its own actions already) with their icons on
     * /WatchFace/WatchPackagesResponse for the phone's quick-access lists.
     */
    protected void sendPackagesDataToPhone(List<LauncherItem> data, float iconSize) {
        DataMap dataMap = new DataMap();
        int count = 0;
        if (data != null) {
            for (LauncherItem item : data) {
                // Null items and phone-side actions are skipped; only items that are watch apps
                // are sent.
                if (item == null || !item.isWatchApp()) {
                    continue;
                }
                Bitmap bitmap = item.getBitmap(iconSize, true, getApplicationContext());
                if (bitmap != null && mWearableAPIHelper != null) {
                    // Keys are numbered with count, which grows only for sent items, so three
                    // watch apps give indexes 0, 1 and 2 with COUNT 3; an item without an icon has
                    // no IMAGE_KEY entry at its index.
                    dataMap.putAsset("IMAGE_KEY_" + count, mWearableAPIHelper.toAsset(bitmap));
                }
                dataMap.putString("IDENTIFIER_" + count, item.getIdentifier());
                dataMap.putString("NAME_KEY_" + count, item.getAppName());
                count++;
            }
        }
        dataMap.putInt(Const.DATA_KEY_COUNT, count);
        // A fresh KEY_UPDATE_ID makes every map differ from the last one, so the data layer
        // reports a change even when the list itself is the same.
        dataMap.putLong(Const.KEY_UPDATE_ID, System.currentTimeMillis());
        Log.d(TAG, "ConfigurableConnectedWatchFace sendPackagesDataToPhone count:" + count);
        if (mWearableAPIHelper != null) {
            mWearableAPIHelper.putDataMap(Const.PATH_LIST_OF_WATCH_PACKAGES_RESPONSE, dataMap, null);
        }
    }

    /**
     * Only the api field is read; empty or missing JSON leaves mPhoneApiLevel as it was, and
     * malformed JSON is only logged.
     */
    private void handlePhoneInfo(DataMap dataMap) {
        String json = dataMap.getString(Const.KEY_PHONE_INFO_JSON);
        if (!TextUtils.isEmpty(json)) {
            try {
                JsonObject info = new JsonParser().parse(json).getAsJsonObject();
                if (info.has("api")) {
                    mPhoneApiLevel = info.get("api").getAsInt();
                }
            } catch (Exception e) {
                Log.e(TAG, "ConfigurableConnectedWatchFace handlePhoneInfo - json error e:" + e.getMessage());
            }
        }
    }
    //endregion

    //region == Config sync ==
    /**
     * Asks the phone to compare the last sync times; the newer side then sends its settings.
     */
    protected void resyncConfigData() {
        // The hook runs first; then the watch's last sync time goes out as decimal text in the
        // default charset, "0" when the watch never stored one.
        onResyncConfigDataStart();
        long timestamp = ConfigManager.getInstance().getSyncLastTimestamp();
        Const.logSync("ConfigurableConnectedWatchFace resyncConfigData lastTimestamp:" + timestamp);
        putMessage(Const.PATH_CONFIG_CHECK_RESYNC_NEEDED, String.valueOf(timestamp).getBytes(), null);
    }

    protected void onResyncConfigDataStart() {
    }

    /**
     * The watch holds the newer settings: every config key goes to the phone in one map, then
     * the phone is told the sync finished at the watch's time.
     */
    private void sendConfigToPhone() {
        DataMap configDataMap = new DataMap();
        // The key list is the one for this app's id; the stored value wins, the item's default
        // fills a gap, and a key with neither is left out.
        for (ConfigItem configItem : Const.getConfigKeyList(ConfigManager.getInstance().getApplicationId())) {
            String key = configItem.getKey();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            Object value = SharedPreferencesUtil.getObject(key);
            if (value == null) {
                value = configItem.getDefaultValue();
            }
            if (value != null) {
                DataMapUtil.putObject(configDataMap, key, value);
            }
        }
        DataMap dataMap = new DataMap();
        // The keys are nested under DATA_KEY_CONFIG_PREFS next to the current time, matching what
        // onDataChanged unwraps.
        dataMap.putDataMap(Const.DATA_KEY_CONFIG_PREFS, configDataMap);
        dataMap.putLong(Const.DATA_KEY_CONFIG_TIMESTAMP, System.currentTimeMillis());
        if (mWearableAPIHelper != null) {
            mWearableAPIHelper.putDataMap(Const.PATH_CONFIG_WEAR_2_MOBILE, dataMap, null);
        }
        // The data item is put before the finish message, and that message carries the watch's
        // stored sync time, not the time just put in the map.
        long timestamp = ConfigManager.getInstance().getSyncLastTimestamp();
        Const.logSync("ConfigurableConnectedWatchFace sendConfigToPhone finished lastTimestamp:" + timestamp);
        putMessage(Const.ACTION_CONFIG_SYNC_FINISHED, String.valueOf(timestamp).getBytes(), null);
    }

    /**
     * The stored sync time only moves forward.
     */
    private void handleSyncFinished(byte[] payload) {
        try {
            if (payload != null && payload.length > 0) {
                // The text is decoded with the default charset and trimmed; e.g. with 500 stored,
                // "400" keeps 500 and "600" stores 600, while text that is not a number is only
                // logged.
                long timestamp = Long.parseLong(new String(payload).trim());
                if (ConfigManager.getInstance().getSyncLastTimestamp() < timestamp) {
                    ConfigManager.getInstance().setSyncLastTimestamp(timestamp);
                }
                Const.logSync("ConfigurableConnectedWatchFace handleSyncFinished timestamp:" + timestamp);
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "ConfigurableConnectedWatchFace handleSyncFinished parse error e:" + e.getMessage());
        }
    }
    //endregion

    //region == Log ==
    /**
     * The phone asked for the watch's log: it goes back on /WatchFace/GetLogFromWatchResponse.
     */
    private void sendLogToPhone() {
        LoggingUtil.readLog(getApplicationContext(), new LoggingUtil.LogStreamReader.OnLogReadFinishedListener() {
            @Override
            public void onReadFinished(String log) {
                DataMap dataMap = new DataMap();
                // The log is read asynchronously; once read it is truncated to
                // MAX_LOG_SIZE_FROM_WATCH and stamped with a fresh KEY_UPDATE_ID, so every request
                // makes a new data item.
                dataMap.putString(Const.KEY_LOG_FROM_WATCH, LogSender.getTruncatedLog(log, Const.MAX_LOG_SIZE_FROM_WATCH));
                dataMap.putLong(Const.KEY_UPDATE_ID, System.currentTimeMillis());
                if (mWearableAPIHelper != null) {
                    mWearableAPIHelper.putDataMap(Const.PATH_GET_LOG_FROM_WATCH_RESPONSE, dataMap, null);
                }
            }
        });
    }

    /**
     * Sends the watch's log straight to the log service, without the phone, and tells the watch
     * settings screen the tag under which it was sent, or that the service refused it.
     */
    protected void handleSendLogFromWatchOnly() {
        // The tag is made before reading, so the log service and the success broadcast use the
        // same one.
        final String tag = Util.createUniqueName();
        LoggingUtil.readLog(getApplicationContext(), new LoggingUtil.LogStreamReader.OnLogReadFinishedListener() {
            @Override
            public void onReadFinished(String log) {
                LoggingUtil.sendLogData(getApplicationContext(), tag, log, true, new LogSender.OnCustomSenderEndListener() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent(Const.ACTION_SEND_LOG_WEAR_LOCAL_FINISHED);
                        // setPackage limits the broadcast to this app's own receivers.
                        intent.setPackage(getPackageName());
                        intent.putExtra(Const.INTENT_EXTRA_STRING, tag);
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onFailed(String reason) {
                        Log.e(TAG, "ConfigurableConnectedWatchFace handleSendLogFromWatchOnly failed: " + reason);
                        // Without the tag the settings screen shows that sending failed.
                        sendBroadcast(new Intent(Const.ACTION_SEND_LOG_WEAR_LOCAL_FINISHED).setPackage(getPackageName()));
                    }
                });
            }
        });
    }
    //endregion

    //region == Device ==
    /**
     * The phone asked what this watch is: make, Android version and screen go back on
     * /WearDialer/DeviceInfo as the JSON the phone reads into its DeviceItem.
     */
    private void sendDeviceInfoToPhone() {
        // Sent as a message, not a data item: the JSON holds make, model, release and SDK number,
        // density and scaled density as floats, and the screen size in pixels.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        JsonObject device = new JsonObject();
        device.addProperty("manufacturer", Build.MANUFACTURER);
        device.addProperty("model", Build.MODEL);
        device.addProperty("androidVersion", Build.VERSION.RELEASE);
        device.addProperty("sdk", Build.VERSION.SDK_INT);
        device.addProperty("density", metrics.density);
        device.addProperty("scaledDensity", metrics.scaledDensity);
        device.addProperty("w", metrics.widthPixels);
        device.addProperty("h", metrics.heightPixels);
        putMessage(Const.PATH_ACTION_DEVICE_INFO, device.toString().getBytes(), null);
    }

    protected boolean isAw2() {
        // API 24 (N) or later counts as Wear 2.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Standalone unless the companion app was found on the phone.
     */
    protected boolean isStandalone() {
        // With no record of the companion app the default false makes the watch standalone.
        return !Prefs.getBoolean(Const.PREFS_INSTALL_COMPANION_APP_IS_INSTALLED, false);
    }

    /**
     * The Play services version, read once; the fixed fallback value when it cannot be read.
     */
    protected int getGpsVersion() {
        // Checked once per instance even when the lookup fails, so a missing Play services package
        // is not looked up again and INVALID_OR_DEFAULT_VAL stays.
        if (!mGpsVersionChecked) {
            mGpsVersion = Const.INVALID_OR_DEFAULT_VAL;
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo("com.google.android.gms", 0);
                if (packageInfo != null) {
                    mGpsVersion = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "ConfigurableConnectedWatchFace getGpsVersion() package not found e:" + e.getMessage());
            }
            mGpsVersionChecked = true;
        }
        return mGpsVersion;
    }

    /**
     * A phone on Android 8 or later cannot switch tethering for another app, and a standalone
     * watch has no phone to ask.
     */
    protected boolean hideTetheringForAn8OrStandalone() {
        // mPhoneApiLevel is 0 until the phone info arrives, so a watch with the companion app
        // shows the toggle until then.
        return isStandalone() || mPhoneApiLevel >= Build.VERSION_CODES.O;
    }

    protected boolean isTapSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    protected void setWatchFaceStyleCustom(WatchFaceStyle watchFaceStyle) {
        // Before the engine exists the style is dropped.
        if (mWatchFaceEngine != null) {
            mWatchFaceEngine.setWatchFaceStyle(watchFaceStyle);
        }
    }

    protected void postDelayed(Runnable runnable, long delayMillis) {
        // Needs onCreate to have run, because mHandler is made there.
        mHandler.postDelayed(runnable, delayMillis);
    }

    protected void setPermissionState(String permission, int state) {
        Const.setPermissionState(permission, state);
    }

    protected void requestPermissionsWeatherLocation() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
    }

    protected void requestPermissionsFineLocation() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    private void requestPermissions(String[] permissions) {
        // Permissions are asked through PermActivity because requestPermissions is an Activity
        // call; NEW_TASK lets a service start it, and SINGLE_TOP reuses one already on top.
        Intent intent = new Intent(getApplicationContext(), PermActivity.class);
        intent.putExtra("EXTRA_PERMISSIONS_TO_GRANT_ARRAY", permissions);
        intent.putExtra("EXTRA_PROMPT_PERMISSION_WEAR", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    protected void runAppInfoIntent(LauncherItem item) {
        // Items without a package name are ignored, and a failure to start the screen is logged
        // instead of thrown.
        if (item != null && !TextUtils.isEmpty(item.getPackageName())) {
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + item.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "ConfigurableConnectedWatchFace runAppInfoIntent failed e:" + e.getMessage());
            }
        }
    }

    protected void runUninstallIntent(LauncherItem item) {
        // The uninstall request follows the same rules as runAppInfoIntent.
        if (item != null && !TextUtils.isEmpty(item.getPackageName())) {
            try {
                Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "ConfigurableConnectedWatchFace runUninstallIntent failed e:" + e.getMessage());
            }
        }
    }

    protected void showMessage(int resId) {
        // The toast text follows the language chosen in the settings.
        Toast.makeText(getApplicationContext(), getLocalizedString(resId), Toast.LENGTH_SHORT).show();
    }
    //endregion

    //region == Watch mode ==
    protected boolean isCurrentWatchModeInterActive() {
        return getCurrentWatchMode() == WatchMode.INTERACTIVE;
    }

    protected boolean isCurrentWatchModeAmbient() {
        return getCurrentWatchMode() == WatchMode.AMBIENT;
    }

    /**
     * The reduced ambient modes: low-bit, burn-in protection or both.
     */
    protected boolean isCurrentWatchModeSpecial() {
        WatchMode mode = getCurrentWatchMode();
        // Any of the three reduced ambient modes counts; plain AMBIENT does not.
        return mode == WatchMode.LOW_BIT || mode == WatchMode.BURN_IN || mode == WatchMode.LOW_BIT_BURN_IN;
    }

    protected boolean isCurrentWatchModeInterActiveOrAmbient() {
        return isCurrentWatchModeInterActive() || isCurrentWatchModeAmbient();
    }

    protected boolean isCurrentWatchModeBurnInOrLowBitBurnIn() {
        WatchMode mode = getCurrentWatchMode();
        return mode == WatchMode.BURN_IN || mode == WatchMode.LOW_BIT_BURN_IN;
    }
    //endregion

    //region == Day, night and night mode ==
    /**
     * Without weather data the evening starts at DAY_END_HOUR and the day at DAY_START_HOUR.
     */
    protected boolean isNightOrEvening() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours before DAY_START_HOUR, or from DAY_END_HOUR on, count as night or evening, so
        // DAY_END_HOUR itself is already evening and DAY_START_HOUR itself is day.
        return hour < Const.DAY_START_HOUR || hour >= Const.DAY_END_HOUR;
    }

    protected void onNightOrEveningChanged(boolean isNightOrEvening) {
    }

    /**
     * from and to are the night mode's start and end in milliseconds after midnight; with auto the
     * night mode runs between them.
     */
    protected void setNightModeData(long from, long to, boolean auto) {
        // Nothing is checked here; a new schedule is reported at the next minute change through
        // nightModeCheck.
        mNightModeFrom = from;
        mNightModeTo = to;
        mNightModeAutomatic = auto;
    }

    /**
     * 1 forces night mode on, 0 off and -1 returns to the schedule. The forced state holds until
     * the schedule next changes.
     */
    protected void setNightModeForce(int force) {
        ConfigManager.getInstance().setNightModeForced(force);
    }

    protected boolean isInNightMode() {
        int force = ConfigManager.getInstance().getNightModeForced();
        // A forced value beats the schedule; any value other than 1 or 0 falls back to the
        // schedule.
        if (force == 1) {
            return true;
        } else if (force == 0) {
            return false;
        }
        return isScheduledNightMode();
    }

    /**
     * Reports a change of the scheduled night mode to onNightModeChanged.
     */
    protected void nightModeCheck() {
        // Only the scheduled state is compared; a forced value from ConfigManager plays no part
        // here.
        boolean scheduled = isScheduledNightMode();
        if (scheduled != mScheduledNightMode) {
            mScheduledNightMode = scheduled;
            onNightModeChanged(scheduled);
        }
    }

    protected void onNightModeChanged(boolean isInNightMode) {
    }

    private boolean isScheduledNightMode() {
        // Without the automatic schedule the window never counts as open.
        if (!mNightModeAutomatic) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // Minute precision: 22:30 gives (22 × 60 + 30) × 60 × 1000 = 81 000 000.
        long sinceMidnight = (now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60L * 1000L;
        // A window within one day, e.g. 01:00 to 06:00, needs both bounds, the end exclusive;
        // equal bounds give a window that is never open.
        if (mNightModeFrom <= mNightModeTo) {
            return sinceMidnight >= mNightModeFrom && sinceMidnight < mNightModeTo;
        }
        // A window across midnight, e.g. from 22:00 (79 200 000) to 07:00 (25 200 000): 23:00 is
        // past the start and 03:00 before the end, so both count.
        return sinceMidnight >= mNightModeFrom || sinceMidnight < mNightModeTo;
    }
    //endregion

    //region == Brightness ==
    /**
     * With the control app the system brightness level (or automatic); otherwise the face's own
     * level, which it shows as a dimming overlay.
     */
    protected int getBrightness(BaseConfigManager configManager) {
        int level;
        // The system level is used only when the control app is chosen and the status says
        // writable; in every other case the stored level is used.
        if (configManager.isBrightnessControlViaApp() && getBrightnessStatus() == Const.BRIGHTNESS_RET_AW2_CAN_WRITE) {
            level = Util.getBrightness(getApplicationContext(), true);
        } else {
            level = configManager.getBrightness();
        }
        mTempBrightness = level;
        return level;
    }

    /**
     * One of Const.BRIGHTNESS_RET_*: without the control app the face can always set its own
     * level; with it, a Wear 2 watch needs the write-settings permission and an older one the
     * control app.
     */
    protected int getBrightnessStatus() {
        BaseConfigManager configManager = ConfigManager.getInstance();
        if (!configManager.isBrightnessControlViaApp()) {
            // Without the control app the face's own overlay can always be set, reported as the
            // writable status.
            return Const.BRIGHTNESS_RET_AW2_CAN_WRITE;
        }
        if (isAw2()) {
            return Settings.System.canWrite(getApplicationContext()) ? Const.BRIGHTNESS_RET_AW2_CAN_WRITE : Const.BRIGHTNESS_RET_AW2_CAN_NOT_WRITE;
        }
        // On a watch before Wear 2 the control app has to be installed.
        return checkInBrightnessControlAppInstalled(configManager);
    }

    protected int checkInBrightnessControlAppInstalled(BaseConfigManager configManager) {
        return getBrightnessControlPackage() != null ? Const.BRIGHTNESS_RET_AW1_APP_INSTALLED : Const.BRIGHTNESS_RET_AW1_APP_NOT_INSTALLED;
    }

    /**
     * One step brighter or, with decrease, darker.
     */
    protected void changeBrightnessWrapper(boolean decrease) {
        BaseConfigManager configManager = ConfigManager.getInstance();
        int status = getBrightnessStatus();
        if (!configManager.isBrightnessControlViaApp()) {
            // The face's own level is stepped and clamped to 0 to 4: 4 made brighter stays 4, 0
            // made darker stays 0.
            mTempBrightness = Math.max(0, Math.min(4, configManager.getBrightness() + (decrease ? -1 : 1)));
        } else if (status == Const.BRIGHTNESS_RET_AW2_CAN_WRITE) {
            mTempBrightness = Util.changeBrightness(decrease, getApplicationContext(), true);
        } else if (status == Const.BRIGHTNESS_RET_AW1_APP_INSTALLED) {
            mTempBrightness = Math.max(0, Math.min(4, configManager.getBrightness() + (decrease ? -1 : 1)));
            // The type marks a step, the boolean gives its direction, and the stepped level
            // travels along as the int extra.
            sendBrightnessBroadcast(Const.BRIGHTNESS_EXTRA_TYPE_DECREASE, decrease, mTempBrightness);
        } else {
            // Without write permission or the control app the write-settings screen opens, and no
            // change is reported.
            requestWriteSettings();
            return;
        }
        // A step is always reported with save true.
        onBrightnessChanged(Const.BRIGHTNESS_EXTRA_TYPE_DECREASE, true);
    }

    /**
     * Sets a level 0 to 4; with save it also becomes the stored level.
     */
    protected void setLevelBrightnessWrapper(int level, boolean save) {
        BaseConfigManager configManager = ConfigManager.getInstance();
        int status = getBrightnessStatus();
        // Clamped before any path: 7 becomes 4 and -2 becomes 0.
        int clamped = Math.max(0, Math.min(4, level));
        if (!configManager.isBrightnessControlViaApp()) {
            mTempBrightness = clamped;
        } else if (status == Const.BRIGHTNESS_RET_AW2_CAN_WRITE) {
            mTempBrightness = Util.changeBrightnessLevel(clamped, getApplicationContext(), true);
        } else if (status == Const.BRIGHTNESS_RET_AW1_APP_INSTALLED) {
            mTempBrightness = clamped;
            sendBrightnessBroadcast(Const.BRIGHTNESS_EXTRA_TYPE_LEVEL, false, clamped);
        } else {
            // Without write permission or the control app nothing changes and, unlike a step, no
            // screen opens.
            return;
        }
        onBrightnessChanged(Const.BRIGHTNESS_EXTRA_TYPE_LEVEL, save);
    }

    /**
     * The base only redraws; type and save are there for overrides.
     */
    protected void onBrightnessChanged(int type, boolean save) {
        invalidate();
    }

    private String getBrightnessControlPackage() {
        // The release package is tried before the debug one, and the first installed wins.
        String[] packages = {Const.WEAR_BRIGHTNESS_CONTROL_PACKAGE, Const.WEAR_BRIGHTNESS_CONTROL_PACKAGE_DEBUG};
        for (String packageName : packages) {
            try {
                getPackageManager().getPackageInfo(packageName, 0);
                return packageName;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return null;
    }

    private void sendBrightnessBroadcast(int type, boolean decrease, int level) {
        // Looked up again at send time; with neither package installed nothing is sent, and
        // setPackage delivers only to the one found.
        String packageName = getBrightnessControlPackage();
        if (packageName != null) {
            Intent intent = new Intent(Const.BROADCAST_BRIGHTNESS);
            intent.setPackage(packageName);
            intent.putExtra(Const.BRIGHTNESS_EXTRA_TYPE, type);
            intent.putExtra(Const.INTENT_EXTRA_BOOLEAN, decrease);
            intent.putExtra(Const.INTENT_EXTRA_INT, level);
            sendBroadcast(intent);
        }
    }

    private void requestWriteSettings() {
        try {
            // Opens the system screen where the user allows this package to write system settings.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "ConfigurableConnectedWatchFace requestWriteSettings failed e:" + e.getMessage());
        }
    }
    //endregion

    //region == Wake lock, sound and vibration ==
    /**
     * Keeps the screen on for the configured screen time; 0 leaves it to the system.
     */
    protected void setScreenTimeWakeLock(long millis) {
        // 0 or a negative time takes no lock and leaves any lock already held as it is.
        if (millis > 0) {
            acquireWakeLock(millis);
        }
    }

    /**
     * Keeps the screen bright (the flashlight) until releaseWakeLock, at most ten minutes.
     */
    protected void setScreenWakeLock() {
        acquireWakeLock(SCREEN_WAKE_LOCK_MAX);
    }

    protected void releaseWakeLock() {
        // Cancels the pending timed release before releasing a held lock; a null handler before
        // onCreate is allowed.
        if (mHandler != null) {
            mHandler.removeCallbacks(mReleaseWakeLockRunnable);
        }
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock = null;
    }

    @SuppressWarnings("deprecation")
    private void acquireWakeLock(long millis) {
        // The previous lock goes first, so at most one is held and its timer restarts.
        releaseWakeLock();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // SCREEN_BRIGHT with ACQUIRE_CAUSES_WAKEUP turns the screen on at full brightness as
            // soon as the lock is taken.
            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "H_WF:screen");
            mWakeLock.acquire(millis);
            // The lock times out by itself after millis too; the posted release clears the field,
            // and isHeld keeps it from releasing twice.
            mHandler.postDelayed(mReleaseWakeLockRunnable, millis);
        }
    }

    /**
     * The hourly chime: a short tone and a short vibration.
     */
    protected void hourlySoundVibrate(boolean playSound, boolean vibrate) {
        if (playSound) {
            playTone();
        }
        if (vibrate) {
            // Wait 0, vibrate 200 ms, pause 150 ms, vibrate 200 ms.
            vibrate(new long[]{0, 200, 150, 200});
        }
    }

    private void lostConnectionAlert() {
        // Night mode can only switch vibration off: its setting is read only while vibration is
        // on.
        boolean vibrate = Prefs.getBoolean(Const.KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED, Const.DEFAULT_LOST_CONN_VIBRATION_ENABLED);
        if (vibrate && isInNightMode()) {
            vibrate = Prefs.getBoolean(Const.KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED, Const.DEFAULT_LOST_CONN_VIBRATION_NM_ENABLED);
        }
        if (vibrate) {
            vibrate(new long[]{0, 500, 200, 500});
        }
        if (Prefs.getBoolean(Const.KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION, Const.DEFAULT_LOST_CONN_WITH_NOTIFICATION)) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Channels exist from API 26 on; this one is created once, when it is missing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && notificationManager.getNotificationChannel(Const.NOTIFICATION_CHANNEL_DEFAULT) == null) {
                    notificationManager.createNotificationChannel(new NotificationChannel(Const.NOTIFICATION_CHANNEL_DEFAULT,
                            getLocalizedString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), Const.NOTIFICATION_CHANNEL_DEFAULT)
                        .setSmallIcon(R.drawable.ic_husky_notification_white1)
                        .setContentTitle(getLocalizedString(R.string.app_name))
                        .setContentText(getLocalizedString(R.string.music_phone_not_connected_error_1))
                        .setAutoCancel(true);
                notificationManager.notify(LOST_CONNECTION_NOTIFICATION_ID, builder.build());
            }
        }
    }

    private void playTone() {
        try {
            // Volume 80 of 100 on the notification stream; the tone lasts 300 ms, and the
            // generator is released 500 ms later, after it has ended.
            final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2, 300);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toneGenerator.release();
                }
            }, 500);
        } catch (Exception e) {
            Log.e(TAG, "ConfigurableConnectedWatchFace playTone failed e:" + e.getMessage());
        }
    }

    @SuppressWarnings("deprecation")
    private void vibrate(long[] pattern) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // -1 plays the pattern once without repeating.
            vibrator.vibrate(pattern, -1);
        }
    }
    //endregion

    //region == Scaling ==
    /**
     * A 320-unit spec value scaled to a screen whose short side is shortSide.
     */
    protected float getFloatValueFromSpec(float value, float shortSide) {
        // e.g. 40 on a 390-pixel short side gives 40 × 390 / 320 = 48.75.
        return value * shortSide / SPEC_BASE_SIZE;
    }

    protected PointF applyPointValueFromSpec(PointF value, float shortSide) {
        return new PointF(getFloatValueFromSpec(value.x, shortSide), getFloatValueFromSpec(value.y, shortSide));
    }

    /**
     * Scales a width and height so the longer side equals size, keeping the aspect ratio.
     */
    protected PointF applyPointValueFromSpec(float size, PointF widthHeight) {
        return LauncherItem.applyPointValueFromSpec(size, widthHeight);
    }

    /**
     * A 320-unit value on this screen.
     */
    protected float getOffsetValue(float value) {
        // The shorter of width and height is used, so round and rectangular screens scale alike.
        return getFloatValueFromSpec(value, Math.min(getWidth(), getHeight()));
    }
    //endregion

    //region == Paint and text ==
    protected void setAntialiasingFlags(Paint paint) {
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // A paint is listed once, however often it is set up.
        if (!mAntiAliasPaints.contains(paint)) {
            mAntiAliasPaints.add(paint);
        }
    }

    protected void setAntialiasingFlags(Paint paint, int color) {
        setAntialiasingFlags(paint);
        paint.setColor(color);
    }

    /**
     * With subpixelText the text is positioned at subpixel accuracy, for the small detail texts.
     */
    protected void setAntialiasingFlags(Paint paint, int color, boolean subpixelText) {
        setAntialiasingFlags(paint, color);
        paint.setSubpixelText(subpixelText);
    }

    /**
     * Switches anti-aliasing of every paint set up through setAntialiasingFlags, off for low-bit
     * ambient.
     */
    protected void setAntiAliasToAllPaint(boolean antiAlias) {
        for (Paint paint : mAntiAliasPaints) {
            // Bitmap filtering follows the anti-alias switch.
            paint.setAntiAlias(antiAlias);
            paint.setFilterBitmap(antiAlias);
        }
    }

    protected Typeface getTypefaceRobotoThin(int style) {
        // These are platform font family names; Typeface.create falls back to the default family
        // where a name is missing.
        return Typeface.create("sans-serif-thin", style);
    }

    protected Typeface getTypefaceRobotoBlack(int style) {
        return Typeface.create("sans-serif-black", style);
    }

    protected Typeface getTypefaceRobotoCondensed(int style) {
        return Typeface.create("sans-serif-condensed", style);
    }

    protected Typeface getTypefaceRobotoCondensedLight(int style) {
        return Typeface.create("sans-serif-condensed-light", style);
    }

    /**
     * style 1 is bold.
     */
    protected Typeface getRoboto(int style) {
        return Typeface.create("sans-serif", style);
    }

    /**
     * Each line centred on x; the first baseline at y, the next ones a font height lower.
     */
    protected void drawMultilineText(Canvas canvas, float x, float y, Paint paint, String text) {
        // Null or empty text draws nothing.
        if (!TextUtils.isEmpty(text)) {
            String[] lines = text.split("\n");
            for (String line : lines) {
                paint.getTextBounds(line, 0, line.length(), mErrorTextBounds);
                // The line width comes from its bounds, halved with integer division, so the
                // centre can be off by half a pixel.
                canvas.drawText(line, x - mErrorTextBounds.width() / 2, y, paint);
                // The line step is descent minus ascent, the ascent being negative.
                y += paint.descent() - paint.ascent();
            }
        }
    }

    /**
     * True for a text TextUtils.ellipsize shortened.
     */
    protected boolean isEllipsized(String text) {
        return text != null && text.endsWith("\u2026");
    }

    /**
     * A string in the language selected in the settings, which may differ from the system's.
     */
    protected String getLocalizedString(int resId) {
        return getLocalizedResources().getString(resId);
    }

    protected String getLocalizedString(int resId, Object... formatArgs) {
        return getLocalizedResources().getString(resId, formatArgs);
    }

    protected void onLanguageChanged() {
        mLocalizedResources.clear();
    }

    private Resources getLocalizedResources() {
        // Without a selected locale the app's own resources are used, which follow the system
        // language.
        Locale locale = ConfigManager.getInstance().getSelectedLocale();
        if (locale == null) {
            return getResources();
        }
        Resources resources = mLocalizedResources.get(locale);
        if (resources == null) {
            // A copy of the current configuration with only the locale changed;
            // createConfigurationContext gives resources built for it.
            Configuration configuration = new Configuration(getResources().getConfiguration());
            configuration.setLocale(locale);
            resources = createConfigurationContext(configuration).getResources();
            mLocalizedResources.put(locale, resources);
        }
        return resources;
    }
    //endregion

    //region == Touch feedback ==
    protected void setTouchFeedbackColor(int color) {
        mTouchFeedbackPaint.setColor(color);
    }

    /**
     * Starts the feedback circle over the tapped area.
     */
    protected void setCurrentTouchedArea(Rect area, int radius) {
        if (area != null) {
            // Copied, so the caller may reuse its own Rect.
            mCurrentTouchedArea = new Rect(area);
            mCurrentTouchRadius = radius;
            mTouchFeedbackStart = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    protected Rect getTouchRectByCoo(int x, int y, int radius) {
        // A square of side 2 × radius centred on the touch point.
        return new Rect(x - radius, y - radius, x + radius, y + radius);
    }

    protected void addTouchAreaToHighlight(Rect area) {
        if (area != null) {
            // Kept by reference, not copied.
            mTouchAreasToHighlight.add(area);
        }
    }

    protected void resetTouchAreaToHighlight() {
        mTouchAreasToHighlight.clear();
    }

    /**
     * Briefly shows every area that takes a tap, after a tap that hit none of them.
     */
    protected void setShowHighlightedTouchedArea(int radius) {
        mHighlightRadius = radius;
        mHighlightStart = SystemClock.uptimeMillis();
        invalidate();
    }

    protected void onDrawHighlightedArea(Canvas canvas) {
        long elapsed = SystemClock.uptimeMillis() - mHighlightStart;
        // Drawn only in interactive mode, once a highlight was started, and for 600 ms after it.
        if (mHighlightStart > 0 && elapsed < TOUCH_HIGHLIGHT_DURATION && isCurrentWatchModeInterActive()) {
            // Alpha fades linearly from 90 to 0: at 300 ms, 90 × 0.5 = 45.
            int alpha = Math.round(90 * (1f - (float) elapsed / TOUCH_HIGHLIGHT_DURATION));
            int color = mTouchFeedbackPaint.getColor();
            mTouchFeedbackPaint.setAlpha(alpha);
            for (Rect area : mTouchAreasToHighlight) {
                // The radius is capped at half the area's longer side.
                canvas.drawCircle(area.exactCenterX(), area.exactCenterY(), Math.min(mHighlightRadius, Math.max(area.width(), area.height()) / 2f), mTouchFeedbackPaint);
            }
            // setAlpha changed the paint's colour; restoring the saved colour undoes that for the
            // next user.
            mTouchFeedbackPaint.setColor(color);
        }
    }

    /**
     * A circle that grows from half to the full touch radius and fades out.
     */
    protected void onDrawTouchFeedback(Canvas canvas) {
        long elapsed = SystemClock.uptimeMillis() - mTouchFeedbackStart;
        if (mCurrentTouchedArea != null && elapsed < TOUCH_FEEDBACK_DURATION && isCurrentWatchModeInterActive()) {
            // At 150 ms: fraction 0.5, alpha 120 × 0.5 = 60, radius 0.75 × the touch radius.
            float fraction = (float) elapsed / TOUCH_FEEDBACK_DURATION;
            int color = mTouchFeedbackPaint.getColor();
            mTouchFeedbackPaint.setAlpha(Math.round(120 * (1f - fraction)));
            canvas.drawCircle(mCurrentTouchedArea.exactCenterX(), mCurrentTouchedArea.exactCenterY(), mCurrentTouchRadius * (0.5f + 0.5f * fraction), mTouchFeedbackPaint);
            mTouchFeedbackPaint.setColor(color);
        }
    }
    //endregion

    //region == Animations ==
    protected void addToAnimatorItemList(ItemAnimator itemAnimator) {
        // Null animators are ignored.
        if (itemAnimator != null) {
            mAnimatorItemList.add(itemAnimator);
        }
    }

    protected void clearAnimatorItemList() {
        // Paused before clearing, so no animator keeps running once it is out of the list.
        pauseAnimations();
        mAnimatorItemList.clear();
    }

    /**
     * Animations run only while the settings allow them; switching them off pauses all.
     */
    protected void setCanAnimate(boolean canAnimate) {
        mCanAnimate = canAnimate;
        // Switching on restarts the animations only in interactive mode; in ambient they wait for
        // an explicit start.
        if (!canAnimate) {
            pauseAnimations();
        } else if (isCurrentWatchModeInterActive()) {
            startAnimations();
        }
    }

    protected void startAnimations() {
        startAnimations(mAnimatorItemList);
    }

    protected void startAnimations(List<ItemAnimator> items) {
        for (ItemAnimator item : items) {
            startAnimation(item);
        }
    }

    protected void startAnimation(ItemAnimator item) {
        // Every start checks mCanAnimate, so lists started while animation is off stay still.
        if (mCanAnimate && item != null) {
            item.start();
        }
    }

    protected void pauseAnimations() {
        pauseAnimations(mAnimatorItemList);
    }

    protected void pauseAnimations(List<ItemAnimator> items) {
        for (ItemAnimator item : items) {
            // Pausing runs whatever mCanAnimate says.
            if (item != null) {
                item.pause();
            }
        }
    }
    //endregion
}
