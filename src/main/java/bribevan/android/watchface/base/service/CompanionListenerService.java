/*
 * Phone-side companion that answers a paired watch. It takes Wear messages, data items and start
 * intents, and answers in one of two ways: it pushes data maps (weather, fit, battery, phone state
 * and info, map, photo, config) or runs an action on the phone (volume, Wi-Fi, tethering, music,
 * opening activities). onCreate builds the helper objects and registers this service as a
 * listener. Dispatchers then start work whose results come back through the listener callbacks,
 * and those callbacks serialize the results onto data paths. The fields mWearableAPIHelper and
 * mLocation are shared by every send path, so onCreate must run before any handler, and destroy_2
 * releases the helpers.
 */
package bribevan.android.watchface.base.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.data.FreezableUtils;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.WearableAPIHelper;
import com.ustwo.clockwise.model.AssetItem;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.base.activity.GrantPermissionActivity;
import bribevan.android.watchface.base.activity.LocationResolutionActivity;
import bribevan.android.watchface.base.utils.ActionManager;
import bribevan.android.watchface.base.utils.ConfigManager;
import bribevan.android.watchface.base.utils.ConnectivityManager;
import bribevan.android.watchface.base.utils.DataMapUtil;
import bribevan.android.watchface.base.utils.SharedPreferencesUtil;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.ConfigItem;
import bribevan.android.watchface.shared.model.DeviceItem;
import bribevan.android.watchface.shared.model.PhoneInfoItem;
import bribevan.android.watchface.shared.model.PhoneStateItem;
import bribevan.android.watchface.shared.model.fit.FitItem;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;
import bribevan.android.watchface.shared.util.FitAPIManager;
import bribevan.android.watchface.shared.util.LocationAPIHelperNew;
import bribevan.android.watchface.shared.util.MapManager;
import bribevan.android.watchface.shared.util.MediaUtils;
import bribevan.android.watchface.shared.util.PhotoApiManager;
import bribevan.android.watchface.shared.util.SyncManager;
import bribevan.android.watchface.shared.util.Util;
import bribevan.android.watchface.shared.util.WeatherHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the map, photo, sync and weather listener interfaces so that the managers can hand
 * their results straight back here. Each callback turns its result into a push to the watch
 * through putMapToWatches, putPhotoToWatches, sendMessage or sendWeatherResponseToWatch.
 */
public class CompanionListenerService extends WearableListenerService
        implements MapManager.OnMapManagerDataReadyListener,
        PhotoApiManager.OnPhotoApiPhotoReadyListener, PhotoApiManager.OnPhotoApiCustomPhotoListener,
        SyncManager.OnSyncListener, WeatherHandler.OnWeatherListener {

    private static final String TAG = "H_WF";

    /**
     * Created in onCreate with context code 5001, the same code given to SyncManager. It supplies
     * the manual location that getLocation prefers over mLocation, and it receives the geo
     * addresses produced by the location helper.
     */
    private WeatherHandler mWeatherHandler;
    /**
     * Last device location. onLocationChanged sets it, and so do the cache reads in
     * startGetWeatherByMessage and requestMapLocationUpdate. getLocation returns it only when the
     * weather handler has no manual location.
     */
    private Location mLocation;
    /**
     * Every outgoing message and data map goes through this helper. Most senders check
     * isNodeConnected, then call connect and sleep before checking again.
     */
    private WearableAPIHelper mWearableAPIHelper;
    /**
     * Delivers location fixes and geo addresses to the listener built in onCreate, and keeps the
     * last-location timestamp used for the three-hour staleness check.
     */
    private LocationAPIHelperNew mLocationAPIHelper;
    /**
     * Reports fit data or connection errors through its listener, and each report becomes a
     * /WatchFace/FitInfo push via sendDataFromFit.
     */
    private FitAPIManager mFitApiManager;
    /**
     * Its receiver is registered in onCreate and unregistered in destroy_2. When a connection
     * comes up, it notifies a connected watch.
     */
    private ConnectivityManager mConnectivityManager;
    /**
     * Looked up by photo id and used to scale bitmaps. The message handler null-checks it before
     * requesting an image.
     */
    private PhotoApiManager mPhotoManager;

    /**
     * handleMapRequest checks this for null and only logs when it is absent.
     */
    private MapManager mMapManager;


    /**
     * Cache for getGpsVersion. The separate checked flag lets any int, including the sentinel
     * default, be cached.
     */
    private int mGpsVersion;
    private boolean mGpsVersionChecked;

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before every other set-up step, ahead of the helpers whose callbacks later read
        // Prefs values such as the weather provider and map settings.
        App.getInstance().initPrefs();

        // The SyncManager singleton gets the shared context code and this service as listener, so
        // compareSync results arrive at onSyncCompareResult. destroy_2 removes the listener again.
        SyncManager.gi().setSyncContext(5001);
        SyncManager.gi().addOnSyncListener(this);

        mWeatherHandler = new WeatherHandler(getApplicationContext(), 5001);
        // Registers this service for the WeatherHandler callbacks it overrides,
        // onWeatherReadyToSend and onStartGetGeoAddress.
        mWeatherHandler.addOnSyncListener(this);

        Log.d(TAG, "CompanionListenerService.onCreate()");
        ActionManager.getInstance().setContext(getApplicationContext());

        mConnectivityManager = new ConnectivityManager();
        // When the network comes up and a watch node is already connected, the path
        // /WatchFace/InternetConnected is sent with no payload, and its result callback only logs.
        // Disconnection, or no connected node, sends nothing.
        mConnectivityManager.setOnConnectedListener(new ConnectivityManager.OnConnectedListener() {
            @Override
            public void onConnectingEnd(boolean connected, ConnectivityManager.NetworkTypeEnum type) {
                if (connected) {
                    // The helper is assigned after this listener is set up, so the null check
                    // covers a callback that arrives before it exists.
                    if (mWearableAPIHelper != null && mWearableAPIHelper.isNodeConnected()) {
                        mWearableAPIHelper.putMessage("/WatchFace/InternetConnected", null, new ResultCallback<MessageApi.SendMessageResult>() {
                            @Override
                            public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                                Log.d(TAG, "CompanionListenerService > onConnectingEnd > mConnectivityManager - PATH_INTERNET_CONNECTED called");
                            }
                        });
                    }

                    Log.d(TAG, String.format("CompanionListenerService > onConnectingEnd > mConnectivityManager onConnectingEnd connected %s", String.valueOf(type)));
                } else {
                    Log.d(TAG, "CompanionListenerService > onConnectingEnd rmConnectivityManager onConnectingEnd not connected");
                }
            }
        });
        // Registered with the service as context. destroy_2 undoes it with the same context.
        mConnectivityManager.registerConnectionStateChangeReceiver(this);

        // The connection callbacks are empty and node changes are only logged. Senders ask
        // isNodeConnected themselves instead of tracking connection state here.
        mWearableAPIHelper = new WearableAPIHelper(this, new WearableAPIHelper.WearableAPIHelperListener() {
            @Override
            public void onWearableAPIConnected(GoogleApiClient googleApiClient) {
            }

            @Override
            public void onWearableAPIConnectionFailed(ConnectionResult connectionResult) {
            }

            @Override
            public void onWearableAPIConnectionSuspended(int cause) {
            }

            @Override
            public void onNodeConnectionChanged(Node node, boolean isNewNodeConnected) {
                if (node != null) {
                    Log.d(TAG, "CompanionListenerService.onNodeConnectionChanged: is any node Connected: " + isNewNodeConnected + " node name:" + node.getDisplayName());
                } else {
                    Log.d(TAG, "CompanionListenerService.onNodeConnectionChanged: is any node connected: " + isNewNodeConnected);
                }
            }
        });

        // Fixes go to mLocation and then start a weather fetch. Geo addresses go back to the
        // weather handler together with the request code that started the lookup.
        mLocationAPIHelper = new LocationAPIHelperNew(getApplicationContext(), new LocationAPIHelperNew.LocationApiHelperNewListener() {
            @Override
            public void onLocationChanged(Location location) {
                Const.logLocation("CompanionListenerService onLocationChanged");
                // Stored before startGetWeatherByProvider runs, because that method reads the
                // location through getLocation, which falls back to mLocation.
                mLocation = location;

                startGetWeatherByProvider();
            }

            @Override
            public void onAddressReceived(String address, int codeIdentificator) {
                Const.logLocation("CompanionListenerService onAddressReceived " + address);

                // codeIdentificator is the code given to startGetGeoAddress. That is 101 from
                // startGetWeatherByProvider, or the code forwarded by onStartGetGeoAddress.
                mWeatherHandler.startGetWeatherByAddress(address, codeIdentificator, getLocation());

            }
        });
        mLocationAPIHelper.setIsTargeting23Plus(App.getInstance().isTargeting23Plus());
        mLocationAPIHelper.setLocationResolutionActivity(LocationResolutionActivity.class);


        // getGpsVersion yields the Play services versionCode. A code of 10298000 is below 11000000
        // and sets the flag. If the package is missing, the version stays -258561174, which is
        // also below the limit, so the flag is set then too. The false argument marks this helper
        // as running on the phone.
        boolean isVersionUnderMinumum = getGpsVersion() < 11000000;
        mLocationAPIHelper.setIsOnWear(false, isVersionUnderMinumum);

        // A failed connection forwards its error code to the watch. Data forwards the item with
        // the value sendDataFromFit treats as success. A suspension is only logged.
        mFitApiManager = new FitAPIManager(getApplicationContext(), new FitAPIManager.FitAPIHelperListener() {
            @Override
            public void onFitAPIConnected(GoogleApiClient googleApiClient) {
                Const.logFit("CompanionListenerService.onFitAPIConnected");

            }

            @Override
            public void onFitAPIConnectionSuspended(int errorCode) {

                Const.logFit("CompanionListenerService.onFitAPIConnectionSuspended");

                Log.e(TAG, "CompanionListenerService.onFitAPIConnectionSuspended");
            }

            @Override
            public void onFitAPIConnectionFailed(ConnectionResult connectionResult) {
                // With a null item and a real error code, sendDataFromFit puts KEY_FIT_ERROR
                // instead of fit JSON.
                sendDataFromFit(null, connectionResult.getErrorCode());
                Const.logFit("CompanionListenerService.onFitAPIConnectionFailed");

                Log.e(TAG, "CompanionListenerService.onFitAPIConnectionFailed");
            }

            @Override
            public void onDataReceived(FitItem fitItem) {
                Const.logFit("CompanionListenerService.onDataReceived");

                // Passes the exact constant that sendDataFromFit compares against, so the JSON
                // branch is taken.
                sendDataFromFit(fitItem, -258561174);
            }
        });


    }

    @Override
    public void onDestroy() {

        Log.d(TAG, "CompanionListenerService.onDestroy()");

        super.onDestroy();
        destroy_2();
    }

    /**
     * Parses the watch's JSON with the App's Gson into a DeviceItem and stores it only when the
     * result is non-null. A null string makes Gson return null, so nothing is stored, and
     * malformed JSON is caught and logged.
     */
    private void handleDeviceInfo(String deviceJsonString) {
        try {
            Log.d(TAG, "CompanionListenerService.handleDeviceInfo deviceInfoJson:" + deviceJsonString);

            DeviceItem deviceInfoItem = App.getInstance().getGson().fromJson(deviceJsonString, DeviceItem.class);
            if (deviceInfoItem != null) {
                App.getInstance().setDeviceInfo(deviceInfoItem);
            }
        } catch (Exception e) {
            Log.e(TAG, "CompanionListenerService.handleDeviceInfo Exception during from json error:" + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if ("ACTION_MANUAL_UPDATE".equals(intent.getAction())) {
                // A manual weather update needs internet. Without it the user sees a toast,
                // whereas the equivalent watch request only logs.
                if (Util.checkInternetConnection(getApplicationContext())) {
                    startGetWeatherByMessage();
                } else {
                    showMessage(getText(R.string.error_no_internet).toString());
                }
            } else if ("ACTION_MANUAL_FIT_UPDATE".equals(intent.getAction())) {
                if (mFitApiManager != null) {
                    mFitApiManager.getData(false);
                }
            } else if ("ACTION_MANUAL_MAP_REQUEST".equals(intent.getAction())) {
                // This action is only logged, and so are the custom-image push and doze-test
                // actions below.
                Log.d(TAG, "CompanionListenerService>onStartCommand> ACTION_MANUAL_MAP_REQUEST");

            } else if ("ACTION_MANUAL_CONFIG_RESYNC".equals(intent.getAction())) {
                // false pushes the stored values. The reset action passes true, which pushes
                // defaults for keys that canBeSaved.
                resyncConfig(false);
            } else if ("ACTION_MANUAL_CONFIG_RESET_TO_DEFULT".equals(intent.getAction())) {
                resyncConfig(true);
            } else if ("ACTION_MANUAL_CUSTOM_IMAGE_PUSH_REQUEST".equals(intent.getAction())) {
                Log.d(TAG, "CompanionListenerService>onStartCommand> ACTION_MANUAL_CUSTOM_IMAGE_PUSH_REQUEST");

            } else if ("ACTION_GET_DEVICE_INFO_COMMAND".equals(intent.getAction())) {
                Log.d(TAG, "CompanionListenerService>onStartCommand> ACTION_GET_DEVICE_INFO_COMMAND");
                // Sent without a payload, so the message carries no data bytes.
                sendMessage("ACTION_WEAR_DEVICE_INFO");
            } else if ("ACTION_HOUR_SOUND_VIBRATION_TEST_COMMAND".equals(intent.getAction())) {
                Log.d(TAG, "CompanionListenerService>onStartCommand> ACTION_HOUR_SOUND_VIBRATION_TEST_COMMAND");
                sendMessage("ACTION_WEAR_HOURLY_SOUND_VIBRATION_TEST");
            } else if ("ACTION_LOST_CONNECTION_TEST_COMMAND".equals(intent.getAction())) {
                Log.d(TAG, "CompanionListenerService>onStartCommand> ACTION_LOST_CONNECTION_TEST_COMMAND");
                sendMessage("ACTION_WEAR_LOST_CONNECTION_TEST");
            } else if ("ACTION_PHONE_ACTIVITY_START_CHECK_RESYNC_NEEDED".equals(intent.getAction())) {
                // The phone's last sync timestamp goes out as a decimal string, for example 12345
                // becomes "12345". The ConfigResync handler later parses the same format.
                long curTimeStamp = ConfigManager.getInstance().getSyncLastTimestamp();
                Const.logSync("CompanionListenerService>onStartCommand> ACTION_PHONE_ACTIVITY_START_CHECK_RESYNC_NEEDED lastTimestamp: " + curTimeStamp);
                sendMessage("ACTION_WEAR_SYNC_CHECK", String.valueOf(curTimeStamp));
            } else if ("ACTION_DOZE_MODE_TEST".equals(intent.getAction())) {
                Log.d(TAG, "CompanionListenerService>onStartCommand> ACTION_DOZE_MODE_TEST");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        String messageString = null;

        if (messageEvent.getData() != null && messageEvent.getData().length > 0) {
            try {
                // new String(byte[]) uses the platform default charset, the same one sendMessage
                // uses for getBytes.
                messageString = new String(messageEvent.getData());
            } catch (Exception e) {
                Log.e(TAG, "CompanionListenerService.MessageReceived: error while getting payload of " + messageEvent.getPath() + ", e:" + e.getMessage());
            }
        }

        Log.d(TAG, "MessageReceived: " + messageEvent.getPath());

        if (messageEvent.getPath().equals("/WeatherService/Require")) {

            // Without internet the watch request is only logged and no weather item is sent back.
            if (Util.checkInternetConnection(getApplicationContext())) {
                startGetWeatherByMessage();
            } else {
                Log.d(TAG, "MessageReceived:PATH_WEATHER_REQUIRE e: no internet");
            }

        } else if (messageEvent.getPath().equals("/WatchFace/FitRequire")) {
            if (mFitApiManager != null) {
                mFitApiManager.getData(false);
            }
        } else if (messageEvent.getPath().equals("/WatchFace/BatteryRequire")) {
            // The battery, phone-state and phone-info requests are each answered with a data map
            // pushed on its own path.
            sendBatteryLevelToWatch();
        } else if (messageEvent.getPath().equals("/WatchFace/PhoneStateInfoRequire")) {
            sendPhoneStateData();
        } else if (messageEvent.getPath().equals("/WatchFace/PhoneInfoRequire")) {
            sendPhoneInfoData();
        } else if (messageEvent.getPath().equals("/WatchFace/MapTypeChangeOnWear")) {
            Const.logMap("CompanionListenerService.MessageReceived: PATH_MAP_TYPE_CHANGE_ON_WEAR call requestMapLocationUpdate()");
            // The map request goes through a location freshness check before any map is requested.
            requestMapLocationUpdate();
        } else if (messageEvent.getPath().equals("/WatchFace/ColorChangeOnWatch")) {
            if (messageEvent.getData() != null && messageEvent.getData().length > 0) {
                try {

                    if (!TextUtils.isEmpty(messageString)) {
                        // The payload is a decimal int, for example "255" is stored as 255 under
                        // CONFIG_ACCENT_COLOR. A parse failure is swallowed before the broadcast,
                        // so listeners are only told about values that were stored.
                        int color = Integer.parseInt(messageString);
                        Prefs.putInt("CONFIG_ACCENT_COLOR", color);

                        sendBroadcast("ACTION_COLOR_ON_WATCH_CHANGED");
                        Log.d(TAG, "MessageReceived: color changed");
                    }
                } catch (Exception e) {
                    // a malformed color payload is ignored
                }
            }
        } else if (messageEvent.getPath().equals("/WatchFace/SoundConfig")) {
            if (messageEvent.getData() != null && messageEvent.getData().length > 0) {
                try {

                    if (!TextUtils.isEmpty(messageString)) {
                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        // The command is upper-cased, so matching ignores case, and an unknown
                        // command leaves the switch without effect but is still logged. With music
                        // playing, the music stream is adjusted; otherwise adjustVolume lets the
                        // system pick the stream. Both flags show the volume panel and play the
                        // feedback tone.
                        switch (messageString.toUpperCase()) {
                            case "SOUND_CONFIG_INCREASE":
                                if (audioManager.isMusicActive()) {
                                    audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_RAISE, AudioManager.STREAM_MUSIC, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                                } else {
                                    audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                                }
                                break;
                            case "SOUND_CONFIG_DECREASE":
                                if (audioManager.isMusicActive()) {
                                    audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_LOWER, AudioManager.STREAM_MUSIC, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                                } else {
                                    audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                                }
                                break;
                            case "SOUND_CONFIG_MUTE":
                                if (audioManager.isMusicActive()) {
                                    // Mute sets the music stream to 0 during playback and the ring
                                    // stream to 0 otherwise.
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                                } else {
                                    audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                                }
                                break;
                        }
                        Log.d(TAG, "MessageReceived: sound command");
                    }
                } catch (Exception e) {
                    // a failing sound command is ignored
                }
            }
        } else if (messageEvent.getPath().equals("/WatchFace/PhoneActionConfig")) {
            if (messageEvent.getData() != null && messageEvent.getData().length > 0) {
                try {
                    if (!TextUtils.isEmpty(messageString)) {
                        Intent intent = null;
                        // intent stays null for the Wi-Fi, tethering and ring commands, so only
                        // voice search and settings open an activity.
                        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        switch (messageString.toUpperCase()) {
                            case "PHONE_CONFIG_VOICE_SEARCH":
                                intent = new Intent(Intent.ACTION_VOICE_ASSIST);
                                break;
                            case "PHONE_CONFIG_SETTINGS":
                                intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                                break;
                            case "PHONE_COMMAND_WIFI_ON":
                                // Active tethering is switched off before Wi-Fi is enabled. The
                                // enableTethering result is only logged.
                                if (ActionManager.getInstance().isTetheringOn(wifiManager)) {
                                    Log.d(TAG, "MessageReceived: phone action command PHONE_COMMAND_WIFI_ON - disabling tethering - disabled: " + ActionManager.getInstance().enableTethering(false));

                                }
                                Log.d(TAG, "MessageReceived: phone action command PHONE_COMMAND_WIFI_ON - enabling");
                                wifiManager.setWifiEnabled(true);
                                break;

                            case "PHONE_COMMAND_WIFI_OFF":
                                Log.d(TAG, "MessageReceived: phone action command PHONE_COMMAND_WIFI_OFF - disabling");
                                wifiManager.setWifiEnabled(false);
                                break;

                            case "PHONE_COMMAND_TETHERING_ON":
                                // Wi-Fi is turned on first if it is off. Tethering is then enabled
                                // only when it is not already on, so repeating the command does
                                // not toggle it again.
                                if (!wifiManager.isWifiEnabled()) {
                                    Log.d(TAG, "MessageReceived: phone action command PHONE_COMMAND_TETHERING_ON -  WIFI disabled - enabling");
                                    wifiManager.setWifiEnabled(true);
                                }
                                if (!ActionManager.getInstance().isTetheringOn(wifiManager)) {
                                    Log.d(TAG, "MessageReceived: phone action command PHONE_COMMAND_TETHERING_ON - enabling tethering");

                                    Log.d(TAG, "MessageReceived: phone action command PHONE_COMMAND_TETHERING_ON - enabling tethering - enabled: " + ActionManager.getInstance().enableTethering(true));

                                }
                                break;
                            case "PHONE_COMMAND_TETHERING_OFF":
                                Log.d(TAG, "MessageReceived: phone action command PHONE_COMMAND_TETHERING_OFF - disabling");
                                Log.d(TAG, "MessageReceived: phone action command PHONE_COMMAND_TETHERING_ON - disabling tethering - diabled: " + ActionManager.getInstance().enableTethering(false));
                                break;
                            case "PHONE_COMMAND_RING_THE_PHONE":
                                Log.d(TAG, "MessageReceived: phone action command PHONE_COMMAND_RING_THE_PHONE - start ringing");

                                ActionManager.getInstance().phoneRing();
                                break;
                        }

                        if (intent != null) {
                            // NEW_TASK is required because startActivity is called from a Service
                            // context, not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }


                        Log.d(TAG, "MessageReceived: phone action command");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "MessageReceived: phone action command e:" + e.getMessage());

                }
            }
        } else if (messageEvent.getPath().equals("/WatchFace/MusicConfig")) {
            if (messageEvent.getData() != null && messageEvent.getData().length > 0) {
                try {
                    if (!TextUtils.isEmpty(messageString)) {
                        // Each recognised command maps to one MediaUtils call with the application
                        // context. Other strings do nothing.
                        switch (messageString.toUpperCase()) {
                            case "MUSIC_CONFIG_PLAY_PAUSE":
                                MediaUtils.startStopPlayer(getApplicationContext());
                                break;
                            case "MUSIC_CONFIG_PREV":
                                MediaUtils.musicPrevious(getApplicationContext());
                                break;
                            case "MUSIC_CONFIG_NEXT":
                                MediaUtils.musicNext(getApplicationContext());
                                break;
                            case "MUSIC_CONFIG_STOP":
                                MediaUtils.musicStop(getApplicationContext());
                                break;
                        }
                        Log.d(TAG, "MessageReceived: music command");
                    }

                } catch (Exception e) {
                    Log.e(TAG, "MessageReceived: music command error e:" + e.getMessage());
                }
            }
        } else if (messageEvent.getPath().equals("/WatchFace/ConfigResync")) {
            // The payload is the watch's last sync timestamp. SyncManager compares it with the
            // phone's and reports back through onSyncCompareResult. An empty payload skips the
            // comparison.
            long lastTimestamp;
            try {
                if (!TextUtils.isEmpty(messageString)) {
                    lastTimestamp = Long.parseLong(messageString);
                    long curTimeStamp = ConfigManager.getInstance().getSyncLastTimestamp();
                    Const.logSync("MessageReceived: PATH_CONFIG_CHECK_RESYNC_NEEDED" + " start sync compare");
                    SyncManager.gi().compareSync(curTimeStamp, lastTimestamp);
                }
            } catch (NumberFormatException e) {
                Log.e(TAG, "MessageReceived: PATH_CONFIG_CHECK_RESYNC_NEEDED parse long error e:" + e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, "MessageReceived: PATH_CONFIG_CHECK_RESYNC_NEEDED command error e:" + e.getMessage());

            }
        } else if (messageEvent.getPath().equals("/WatchFace/PhotoDataRequire")) {
            Const.logPhotoPush("MessageReceived: PATH_PHOTO_DATA_REQUIRE");

            if (messageEvent.getData() != null && messageEvent.getData().length > 0) {
                try {
                    if (!TextUtils.isEmpty(messageString)) {
                        // "OWN_PHOTO", in any case, requests the custom image. Any other payload
                        // must parse as an int photo id, and a non-numeric payload throws
                        // NumberFormatException, which is caught and logged. Results come back
                        // through onCustomPhotoReady or onPhotoDownloaded.
                        if (messageString.equalsIgnoreCase("OWN_PHOTO")) {
                            if (mPhotoManager != null) {
                                mPhotoManager.requestCustomImage();
                            }
                        } else {
                            int id = Integer.parseInt(messageString);

                            if (mPhotoManager != null) {
                                Const.logPhotoPush("MessageReceived: PATH_PHOTO_DATA_REQUIRE requestImage");
                                mPhotoManager.requestImage(mPhotoManager.getPhotoById(id));
                            }
                        }

                        Const.logPhotoPush("MessageReceived: PATH_PHOTO_DATA_REQUIRE id:" + messageString);
                        Log.d(TAG, "MessageReceived: PATH_PHOTO_DATA_REQUIRE id:" + messageString);
                    }
                } catch (Exception e) {
                    Const.logPhotoPush("MessageReceived: PATH_PHOTO_DATA_REQUIRE error e:" + e.getMessage());
                    Log.e(TAG, "MessageReceived: PATH_PHOTO_DATA_REQUIRE error e:" + e.getMessage());

                }
            }
        } else if (messageEvent.getPath().equals("/WatchFace/OpenPhoneConfigActivity")) {
            Log.d(TAG, "MessageReceived: PATH_OPEN_PHONE_ACTIVITY");
            Intent configIntent = new Intent(this, ConfigActivity.class);
            configIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // REORDER_TO_FRONT brings an existing ConfigActivity in the task forward instead of
            // stacking another on top.
            configIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            startActivity(configIntent);
        } else if (messageEvent.getPath().equals("/WatchFace/OpenPhoneLocationSettings")) {
            Log.d(TAG, "MessageReceived: PATH_OPEN_PHONE_LOCATION_SETTINGS");
            // The location-settings path opens GrantPermissionActivity.
            Intent configIntent = new Intent(this, GrantPermissionActivity.class);
            configIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            configIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            startActivity(configIntent);
        } else if (messageEvent.getPath().equals("/WatchFace/OpenPhoneCustomPhoto")) {
            Log.d(TAG, "MessageReceived: PATH_OPEN_PHONE_CUSTOM_PHOTO");
            Intent configIntent = new Intent(this, ConfigActivity.class);
            // Opens the same ConfigActivity, with "INTENT_EXTRA_OPEN_CUSTOM_PHOTO" under the
            // INTENT_EXTRA_STRING key.
            configIntent.putExtra("INTENT_EXTRA_STRING", "INTENT_EXTRA_OPEN_CUSTOM_PHOTO");
            configIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            configIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(configIntent);
        }  else if (messageEvent.getPath().equals("/WearDialer/DeviceInfo")) {

            // messageString is null when this message has no payload, and handleDeviceInfo then
            // stores nothing.
            handleDeviceInfo(messageString);

            Log.d(TAG, "CompanionListenerService.MessageReceived PATH_ACTION_DEVICE_INFO");
        } else if (messageEvent.getPath().equals("ACTION_CONFIG_SYNC_FINISHED")) {
            if (messageEvent.getData() != null && messageEvent.getData().length > 0) {
                try {
                    if (!TextUtils.isEmpty(messageString)) {
                        long timestamp = Long.parseLong(messageString);
                        if (ConfigManager.getInstance().getSyncLastTimestamp() < timestamp) {
                            ConfigManager.getInstance().setSyncLastTimestamp(timestamp);
                        }
                        Const.logSync("CompanionListenerService MessageReceived: ACTION_CONFIG_SYNC_FINISHED");
                    }
                } catch (NumberFormatException e) {
                    Log.e(TAG, "CompanionListenerService MessageReceived: ACTION_CONFIG_SYNC_FINISHED parse long error e:" + e.getMessage());
                } catch (Exception e) {
                    Log.e(TAG, "CompanionListenerServiceMessageReceived: ACTION_CONFIG_SYNC_FINISHED e:" + e.getMessage());
                }
            }
        } else if (messageEvent.getPath().equals("ACTION_PHONE_TO_WATCH_SYNC_NEEDED")) {

            Const.logSync("CompanionListenerService.MessageReceived ACTION_PHONE_TO_WATCH_SYNC_NEEDED");
            // Pushes the phone config using the stored timestamp, then reports the sync as
            // finished.
            syncPhoneToWatchNeeded(ConfigManager.getInstance().getSyncLastTimestamp());


        }
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        super.onDataChanged(dataEventBuffer);
        List<AssetItem> list = new ArrayList<>();

        Log.d(TAG, "onDataChanged");


        // Freezing copies the events so they stay valid after the buffer is closed on the next
        // line.
        final List<DataEvent> events = FreezableUtils.freezeIterable(dataEventBuffer);
        dataEventBuffer.close();

        for (DataEvent event : events) {
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                String path = event.getDataItem().getUri().getPath();

                Log.d(TAG, "onDataChanged path: " + path);

                // The map holds COUNT entries with index-suffixed keys. COUNT 2 reads IMAGE_KEY_0,
                // IDENTIFIER_0 and NAME_KEY_0, then the same keys ending in _1. A missing COUNT
                // reads as 0, and the loop is skipped.
                if ("/WatchFace/WatchPackagesResponse".equals(path)) {
                    Log.d(TAG, "onDataChanged - PATH_LIST_OF_WATCH_PACKAGES_RESPONSE");

                    DataMapItem dataMapItem = DataMapItem.fromDataItem(event.getDataItem());
                    DataMap dataMap = dataMapItem.getDataMap();
                    Asset asset;
                    int count = dataMap.getInt("COUNT", 0);
                    for (int i = 0; i < count; i++) {
                        try {
                            AssetItem item = new AssetItem();

                            String keyImage = "IMAGE_KEY_" + i;
                            if (dataMap.containsKey(keyImage)) {
                                asset = dataMap.getAsset(keyImage);
                            } else {
                                asset = null;
                            }

                            String keyIdentifier = "IDENTIFIER_" + i;
                            item.identifier = dataMap.getString(keyIdentifier);

                            String keyName = "NAME_KEY_" + i;
                            item.name = dataMap.getString(keyName);

                            if (asset != null) {
                                item.bitmap = mWearableAPIHelper.loadBitmap(asset);

                                Log.d(TAG, "onDataChanged - PATH_LIST_OF_WATCH_PACKAGES_RESPONSE"+" name:" + item.name + " identifier:" + item.identifier);
                            } else {
                                Log.d(TAG, "onDataChanged - PATH_LIST_OF_WATCH_PACKAGES_RESPONSE asses is null for name:" + item.name + " identifier:" + item.identifier);
                            }

                            // Entries without a name are dropped. An entry that throws is logged
                            // and skipped while the loop continues with the next index.
                            if (!TextUtils.isEmpty(item.name)) {
                                list.add(item);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "onDataChanged - PATH_LIST_OF_WATCH_PACKAGES_RESPONSE error while decoding data from datamap error:" + e.getMessage());
                        }
                    }
                    // The App's list is replaced and ACTION_QA_POPULATED broadcast only when at
                    // least one entry survived, so an empty result leaves the previous list.
                    if (list.size() > 0) {
                        Log.d(TAG, "onDataChanged - PATH_LIST_OF_WATCH_PACKAGES_RESPONSE setListOfWatchPackages size:" + list.size());
                        App.getInstance().setListOfWatchPackages(list);
                        sendBroadcast("ACTION_QA_POPULATED");
                    }
                } else if ("/WatchFace/GetLogFromWatchResponse".equals(path)) {
                    Log.d(TAG, "onDataChanged - PATH_GET_LOG_FROM_WATCH_RESPONSE");

                    DataMapItem dataMapItem = DataMapItem.fromDataItem(event.getDataItem());
                    DataMap dataMap = dataMapItem.getDataMap();
                    // A non-empty log text is rebroadcast to the phone UI under
                    // INTENT_EXTRA_STRING.
                    String errorLog = dataMap.getString("KEY_LOG_FROM_WATCH");
                    if (!TextUtils.isEmpty(errorLog)) {
                        sendBroadcast("ACTION_LOG_FROM_WATCH_RECEIVED", errorLog);
                    }
                } else if ("/WatchFace/ConfigWear2Mobile/".equals(path)) {
                    Log.d(TAG, "onDataChanged - PATH_CONFIG_WEAR_2_MOBILE");
                    DataMapItem dataMapItem = DataMapItem.fromDataItem(event.getDataItem());
                    DataMap dataMap = dataMapItem.getDataMap();

                    if (dataMap.containsKey("prefs")) {
                        Log.d(TAG, "onDataChanged response.containsKey(Const.DATA_KEY_CONFIG_PREFS)");

                        DataMap configMap = dataMap.getDataMap("prefs");
                        ConfigManager.getInstance().setConfigUpdate(configMap);
                    }
                }
            }

        }
    }

    @Override
    public void onMapManagerDataDownloaded(Bitmap mapBitmap, File mapFile, boolean isAcquired) {
        // Forwards the downloaded map, file and acquired flag unchanged to putMapToWatches.
        putMapToWatches(mapBitmap, mapFile, isAcquired);
    }

    @Override
    public void onCustomPhotoReady(Bitmap photoBitmap, File file, String url, boolean isAcquired) {
        Log.d(TAG, "CompanionListenerService>onCustomPhotoReady");

        // isAcquired is not forwarded. The custom-photo flag sent to the watch is true here and
        // false in onPhotoDownloaded.
        putPhotoToWatches(photoBitmap, file, url, true);
    }

    @Override
    public void onPhotoDownloaded(Bitmap photoBitmap, File file, boolean isAcquired, String url) {
        Log.d(TAG, "CompanionListenerService>onPhotoDownloaded");

        Const.logPhotoPush("CompanionListenerService>onPhotoDownloaded");

        putPhotoToWatches(photoBitmap, file, url, false);
    }

    @Override
    public void onSyncCompareResult(int syncAction, long lastTimeStamp) {


        Const.logSync("CompanionListenerService>onSyncCompareResult syncDirection:" + syncAction);
        // 1000: phone holds the newer config, 1001: watch holds the newer config
        if (syncAction == 1000) {
            syncPhoneToWatchNeeded(lastTimeStamp);
        } else if (syncAction == 1001) {
            Const.logSync("CompanionListenerService>onSyncCompareResult acquire sync watch to phone");
            sendMessage("ACTION_WATCH_TO_PHONE_SYNC_NEEDED");
        } else {
            Const.logSync("CompanionListenerService>onSyncCompareResult no action needed send finished");
            // lastTimeStamp goes out as a decimal string, the format the
            // ACTION_CONFIG_SYNC_FINISHED handler parses with Long.parseLong.
            sendMessage("ACTION_CONFIG_SYNC_FINISHED", String.valueOf(lastTimeStamp));
        }
    }

    /**
     * Builds a prefs map from the config key list for 8 and wraps it with the current time. It
     * pushes the result on /WatchFace/Config/ only when a node is connected after one connect
     * attempt.
     */
    private void resyncConfig(boolean isReset)
    {
        // resync config
        DataMap configDataMap = new DataMap();
        List<ConfigItem> configKeyList = Const.getConfigKeyList(8);
        if (configKeyList != null && configKeyList.size() > 0) {
            for (int i = 0; i < configKeyList.size(); i++) {
                ConfigItem configItem = configKeyList.get(i);
                String key = configItem.getKey();
                if (!TextUtils.isEmpty(key)) {
                    Object value;
                    // On reset, a key that canBeSaved takes its default. For example, a stored
                    // value whose key cannot be saved is still sent from storage.
                    if (isReset && configItem.canBeSaved()) {
                        value = configItem.getDefaultValue();
                    } else {
                        value = SharedPreferencesUtil.getObject(key);
                    }
                    // A null stored value falls back to the default. If the default is also null,
                    // the key is left out of the map.
                    if (value == null) {
                        value = configItem.getDefaultValue();
                    }
                    if (value != null) {
                        DataMapUtil.putObject(configDataMap, key, value);
                        Log.d(TAG, "CompanionListenerService.resyncConfig put value of identifier: " + key + " value is " + value);
                    }
                }
            }
        }

        DataMap resyncMap = new DataMap();
        resyncMap.putDataMap("prefs", configDataMap);
        // The current time makes each pushed map's content differ from the last one pushed.
        resyncMap.putLong("timestamp", System.currentTimeMillis());

        // Connect-and-wait pattern shared by the senders: with no node, connect and block the
        // calling thread for 500 ms, then check again. If there is still no node, the push is
        // dropped, not queued.
        if (!mWearableAPIHelper.isNodeConnected()) {
            mWearableAPIHelper.connect();


            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (mWearableAPIHelper.isNodeConnected()) {
            Log.d(TAG, "CompanionListenerService.resyncConfig send");

            mWearableAPIHelper.putDataMap("/WatchFace/Config/", resyncMap, null);
        } else {
            Log.d(TAG, "CompanionListenerService.resyncConfig no connected node - send was canceled");

        }
    }

    private void sendBatteryLevelToWatch() {
        // false returns the raw EXTRA_LEVEL, not a percentage. Level 45 on scale 100 sends 45.
        int batteryLevel = getBatteryLevel(false);

        DataMap dataMap = new DataMap();
        long startTime = System.currentTimeMillis();
        dataMap.putLong("KEY_UPDATE_ID", startTime);
        dataMap.putInt("KEY_PHONE_BATTERY_LEVEL", batteryLevel);

        if (!mWearableAPIHelper.isNodeConnected()) {
            mWearableAPIHelper.connect();


            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (mWearableAPIHelper.isNodeConnected()) {
            Log.d(TAG, "CompanionListenerService.sendBatteryLevelToWatch new level " + String.valueOf(batteryLevel));

            mWearableAPIHelper.putDataMap("/WatchFace/BatteryInfo", dataMap, null);
        } else {
            Log.d(TAG, "CompanionListenerService.sendBatteryLevelToWatch no connected node - send was canceled");


        }
    }

    private int getBatteryLevel(boolean format) {
        // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A missing level or scale extra reports 0.
        if (level == -1 || scale == -1) {
            return 0;
        }
        if (format) {
            // Percentage form: level 3 on scale 4 gives 3/4 × 100 = 75.
            return (int) (((float) level / (float) scale) * 100.0f);
        } else {
            return level;
        }
    }

    private void sendBroadcast(String broadcast) {
        sendBroadcast(broadcast, null);
    }

    /**
     * Sends an action-only broadcast. The string extra is added only when it is non-empty.
     */
    private void sendBroadcast(String broadcast, String additionalData) {

        Intent i = new Intent();
        i.setAction(broadcast);
        if (!TextUtils.isEmpty(additionalData)) {
            i.putExtra("INTENT_EXTRA_STRING", additionalData);
        }
        sendBroadcast(i);
    }

    /**
     * Like the two-argument form, but it always adds INTENT_EXTRA_INT. For example,
     * putMapToWatches passes 1 or 0.
     */
    private void sendBroadcast(String broadcast, String additionalData, int additionalDataInt) {

        Intent i = new Intent();
        i.setAction(broadcast);
        if (!TextUtils.isEmpty(additionalData)) {
            i.putExtra("INTENT_EXTRA_STRING", additionalData);
        }
        i.putExtra("INTENT_EXTRA_INT", additionalDataInt);
        sendBroadcast(i);
    }

    private String getJsonForFit(FitItem fitItem) {
        String json = null;
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            json = gson.toJson(fitItem, FitItem.class);
        } catch (Exception e) {
            Log.e(TAG, "getJsonForFit chyba pri serializaci do jsonu" + "  message:" + e.getMessage());

        }
        return json;
    }

    /**
     * Every push carries the current time as KEY_UPDATE_ID. The JSON is sent only for the success
     * constant; any other code goes out as KEY_FIT_ERROR.
     */
    private void sendDataFromFit(FitItem fitItem, int fitErrorCode) {

        DataMap dataMap = new DataMap();
        long startTime = System.currentTimeMillis();
        dataMap.putLong("KEY_UPDATE_ID", startTime);
        // -258561174 marks fit data as ready, any other value is an error code
        if (fitErrorCode == -258561174) {
            // A null item with the success constant sends only the update id.
            if (fitItem != null) {
                dataMap.putString("KEY_FIT_JSON", getJsonForFit(fitItem));
            }
        } else {
            dataMap.putInt("KEY_FIT_ERROR", fitErrorCode);
        }


        if (!mWearableAPIHelper.isNodeConnected()) {
            mWearableAPIHelper.connect();


            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (mWearableAPIHelper.isNodeConnected()) {
            Log.d(TAG, "CompanionListenerService.sendDataFromFit");

            mWearableAPIHelper.putDataMap("/WatchFace/FitInfo", dataMap, null);
        } else {
            Log.d(TAG, "CompanionListenerService.sendDataFromFit no connected node - send was canceled");

        }


    }

    private String getJsonForPhoneState(PhoneStateItem stateItem) {
        String json = null;
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            json = gson.toJson(stateItem, PhoneStateItem.class);
        } catch (Exception e) {
            Log.e(TAG, "getJsonForPhoneState chyba pri serializaci do jsonu" + "  message:" + e.getMessage());

        }
        return json;
    }

    /**
     * Same pattern for the phone info item, null on failure.
     */
    private String getJsonForPhoneInfoData(PhoneInfoItem infoItem) {
        String json = null;
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            json = gson.toJson(infoItem, PhoneInfoItem.class);
        } catch (Exception e) {
            Log.e(TAG, "getJsonForPhoneInfoData chyba pri serializaci do jsonu" + "  message:" + e.getMessage());

        }
        return json;
    }

    private void sendPhoneInfoData() {
        // Packs manufacturer, model, SDK int and release string as JSON, then uses the
        // connect-and-wait pattern before pushing on /WatchFace/PhoneInfo.
        DataMap dataMap = new DataMap();
        long startTime = System.currentTimeMillis();
        dataMap.putLong("KEY_UPDATE_ID", startTime);

        String os_version = Build.VERSION.RELEASE;
        int api_version = Build.VERSION.SDK_INT;
        PhoneInfoItem phoneInfoItem = new PhoneInfoItem(Build.MANUFACTURER, Build.MODEL, api_version, os_version);
        dataMap.putString("KEY_PHONE_INFO_JSON", this.getJsonForPhoneInfoData(phoneInfoItem));

        if (!mWearableAPIHelper.isNodeConnected()) {
            mWearableAPIHelper.connect();


            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (mWearableAPIHelper.isNodeConnected()) {
            Log.d(TAG, "CompanionListenerService.sendPhoneInfoData");

            mWearableAPIHelper.putDataMap("/WatchFace/PhoneInfo", dataMap, null);
        } else {
            Log.d(TAG, "CompanionListenerService.sendPhoneStateData no connected node - send was canceled");

        }
    }

    private void sendPhoneStateData() {
        // Reports whether tethering and Wi-Fi are on, as JSON, on /WatchFace/PhoneStateInfo.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        DataMap dataMap = new DataMap();
        long startTime = System.currentTimeMillis();
        dataMap.putLong("KEY_UPDATE_ID", startTime);

        PhoneStateItem phoneStateItem = new PhoneStateItem();
        phoneStateItem.isTetheringEnabled = ActionManager.getInstance().isTetheringOn(wifiManager);
        phoneStateItem.isWifiEnabled = wifiManager.isWifiEnabled();
        dataMap.putString("KEY_PHONE_STATE_JSON", this.getJsonForPhoneState(phoneStateItem));

        if (!mWearableAPIHelper.isNodeConnected()) {
            mWearableAPIHelper.connect();


            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (mWearableAPIHelper.isNodeConnected()) {
            Log.d(TAG, "CompanionListenerService.sendPhoneStateData");

            mWearableAPIHelper.putDataMap("/WatchFace/PhoneStateInfo", dataMap, null);
        } else {
            Log.d(TAG, "CompanionListenerService.sendPhoneStateData no connected node - send was canceled");

        }
    }

    /**
     * onCreate assigns the wearable and location helpers unconditionally, so they are released
     * without null checks. The fit manager and connectivity receiver are checked first.
     * SyncManager is a singleton that outlives the service, so this service is removed from its
     * listeners.
     */
    private void destroy_2() {

        // Close GoogleApiClient connection
        mWearableAPIHelper.onDestroy();

        mLocationAPIHelper.onDestroy();

        if (mFitApiManager != null) {
            mFitApiManager.onDestroy();
        }
        if (mConnectivityManager != null) {
            mConnectivityManager.unregisterConnectionStateChangeReceiver(this);
        }
        SyncManager.gi().removeOnSyncListener(this);
    }

    private void showMessage(final String msg) {
        // Called from onStartCommand, which runs on the main thread where a Toast can be shown.
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void showMapErrorMessage(String string) {
        // Broadcast with the message under INTENT_EXTRA_STRING.
        sendBroadcast("ACTION_MAP_DATA_ERROR", string);
    }



    /**
     * resyncConfig may drop its push when no node connects. The finished message with
     * lastTimestamp is sent either way.
     */
    private void syncPhoneToWatchNeeded(long lastTimestamp)
    {
        Const.logSync("CompanionListenerService>syncPhoneToWatchNeeded start resync from phone to watch");
        resyncConfig(false);

        Const.logSync("CompanionListenerService>syncPhoneToWatchNeeded ACTION_CONFIG_SYNC_FINISHED send lastTimeStamp:" + lastTimestamp);
        sendMessage("ACTION_CONFIG_SYNC_FINISHED", String.valueOf(lastTimestamp));

    }

    private void handleMapRequest()
    {
        Const.logMap("CompanionListenerService>handleMapRequest> start");
        if (mMapManager != null) {

            // Unstored mediation settings each default to -258561174, and that value is passed
            // unchanged to setMaxRefreshPerDay and setDistances. The map type defaults to 3.
            boolean isPremium = Prefs.getBoolean("KEY_CONFIG_PREMIUM_UNLOCKED", false);
            int mapType = Prefs.getInt("KEY_CONFIG_MAP_TYPE", 3);

            int maxRefreshPerDay = Prefs.getInt(String.format("%s%s", "MEDIATION_MANAGER_", "MEDIATION_API_MAP_SETTING_MAX_DAY_REFRESH"), -258561174);
            int distPremium = Prefs.getInt(String.format("%s%s", "MEDIATION_MANAGER_", "MEDIATION_API_MAP_SETTING_PREMIUM_DISTANCE"), -258561174);
            int distFree = Prefs.getInt(String.format("%s%s", "MEDIATION_MANAGER_", "MEDIATION_API_MAP_SETTING_FREE_DISTANCE"), -258561174);


            Location locationLast = getLocation();
            // Without any location, no map is requested, and the phone UI gets
            // ACTION_MAP_DATA_ERROR with the location error string.
            if (locationLast != null) {
                Const.logMap("CompanionListenerService>handleMapRequest> call requestMapBitmap setMaxRefreshPerDay is " + maxRefreshPerDay + " lat:" + locationLast.getLatitude() + " lon:" + locationLast.getLongitude() + " mapType:" + mapType + " isPremium:" + isPremium + " freeDistance:" + distFree + " premiumDistance:" + distPremium);

                mMapManager.setMaxRefreshPerDay(maxRefreshPerDay);
                mMapManager.setDistances(distFree, distPremium);

                mMapManager.requestMapBitmap(locationLast.getLatitude(), locationLast.getLongitude(), mapType, isPremium);
            } else {
                Const.logMap(getString(R.string.map_error_location));
                showMapErrorMessage(getString(R.string.map_error_location));
                Log.e(TAG, "CompanionListenerService>handleMapRequest> location is null");

            }
        } else {

            Const.logMap("CompanionListenerService>handleMapRequest> mMapManager is null end");

        }
    }

    /**
     * Reads the cached last location first. A stale or missing location starts updates, and the
     * resulting onLocationChanged callback set up in onCreate starts a weather fetch, not a map
     * request. A fresh location goes straight to handleMapRequest.
     */
    private void requestMapLocationUpdate()
    {

        Const.logMap("CompanionListenerService>requestMapLocationUpdate()");
        mLocation = mLocationAPIHelper.getLastLocation();

        // last location older than 3 hours is considered stale
        boolean isTimeOut = System.currentTimeMillis() - mLocationAPIHelper.getLastLocationUpdateTimeInMillis() > 10800000L;

        // Emulators always take the refresh branch, whatever the cached timestamp says.
        if (Util.isEmulator()) {
            isTimeOut = true;
        }

        if (isTimeOut) {
            Const.logMap("CompanionListenerService>requestMapLocationUpdate() MAX_LAST_LOCATION_INTERVAL time out");
            mLocationAPIHelper.startLocationUpdates();
        } else {
            if (getLocation() != null) {
                Const.logMap("CompanionListenerService>requestMapLocationUpdate() mLocation is " + getLocation());

                handleMapRequest();

            } else {
                Const.logMap("CompanionListenerService>requestMapLocationUpdate() mLocation is null, starting requestLocationUpdates");

                mLocationAPIHelper.startLocationUpdates();
            }
        }
    }

    /**
     * Packs the file name as IDENTIFIER and the bitmap as an asset. It broadcasts
     * ACTION_MAP_DATA_CHANGED to the phone UI before checking the watch connection, so the UI is
     * told even when the push is later dropped.
     */
    private void putMapToWatches(Bitmap photoBitmap, File file, boolean isMapAcquired) {
        if (mWearableAPIHelper != null) {
            DataMap dataMap = new DataMap();
            long startTime = System.currentTimeMillis();
            dataMap.putLong("KEY_UPDATE_ID", startTime);
            dataMap.putString("IDENTIFIER", file.getName());

            dataMap.putAsset("IMAGE_KEY", mWearableAPIHelper.toAsset(photoBitmap));

            sendBroadcast("ACTION_MAP_DATA_CHANGED", file.getName(), (isMapAcquired) ? 1 : 0);


            // if node is null we try to connect again, if its again null,return
            if (!mWearableAPIHelper.isNodeConnected()) {
                mWearableAPIHelper.connect();


                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if (mWearableAPIHelper.isNodeConnected()) {
                Const.logMap("CompanionListenerService.putMapToWatches pushing to wathces map:" + file.getName());

                mWearableAPIHelper.putDataMap("/WatchFace/MapDataPush", dataMap, null);
            } else {
                Const.logMap("CompanionListenerService.putMapToWatches no connected node - send was canceled");

            }
        } else {
            Const.logMap("CompanionListenerService.putMapToWatches mWearableAPIHelper is null - send was canceled");

            Log.e(TAG, "CompanionListenerService.putMapToWatches mWearableAPIHelper is null - send was canceled");

        }
    }

    /**
     * Pushes on /WatchFace/PhotoDataPush with the url as NAME_KEY, the file name as IDENTIFIER and
     * the custom flag. A null bitmap or a null helper cancels the push with a log.
     */
    private void putPhotoToWatches(Bitmap photoBitmap, File file, String url, boolean isCustomPhoto) {
        Const.logPhotoPush("CompanionListenerService.putPhotoToWatches");

        if (photoBitmap != null) {
            if (mWearableAPIHelper != null) {
                DataMap dataMap = new DataMap();

                Const.logPhotoPush("CompanionListenerService.putPhotoToWatches start downsizing");
                // Only bitmaps with a side over 240 are scaled down to 240 and copied to RGB_565,
                // which uses 2 bytes per pixel. A 240×180 ARGB_8888 bitmap of 172800 bytes becomes
                // 86400. Smaller images keep their original config.
                if (photoBitmap.getWidth() > 240 || photoBitmap.getHeight() > 240) {

                    Const.logPhotoPush("CompanionListenerService.putPhotoToWatches() before scaled down size of bitmap is w:" + photoBitmap.getWidth() + " h:" + photoBitmap.getHeight() + "  get size:" + photoBitmap.getByteCount());
                    photoBitmap = mPhotoManager.scaleDown(photoBitmap, 240, true);

                    Const.logPhotoPush("CompanionListenerService.putPhotoToWatches() after scaled down size of bitmap is w:" + photoBitmap.getWidth() + " h:" + photoBitmap.getHeight() + "  get size:" + photoBitmap.getByteCount());
                    photoBitmap = photoBitmap.copy(Bitmap.Config.RGB_565 , false);
                    Const.logPhotoPush("CompanionListenerService.putPhotoToWatches() after RGB_565 size of bitmap is w:" + photoBitmap.getWidth() + " h:" + photoBitmap.getHeight() + "  get size:" + photoBitmap.getByteCount());

                }

                long startTime = System.currentTimeMillis();
                dataMap.putLong("KEY_UPDATE_ID", startTime);

                dataMap.putString("NAME_KEY", url);
                dataMap.putBoolean("KEY_IS_CUSTOM_PHOTO", isCustomPhoto);

                dataMap.putString("IDENTIFIER", file.getName());

                dataMap.putAsset("IMAGE_KEY", mWearableAPIHelper.toAsset(photoBitmap));

                // if node is null we try to connect again, if its again null,return
                if (!mWearableAPIHelper.isNodeConnected()) {
                    mWearableAPIHelper.connect();


                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (mWearableAPIHelper.isNodeConnected()) {
                    Const.logPhotoPush("CompanionListenerService.putPhotoToWatches pushing to wathces image:" + file.getName());

                    mWearableAPIHelper.putDataMap("/WatchFace/PhotoDataPush", dataMap, null);
                } else {
                    Const.logPhotoPush("CompanionListenerService.putPhotoToWatches no connected node - send was canceled");

                    Log.e(TAG, "CompanionListenerService.putPhotoToWatches no connected node - send was canceled");
                }
            } else {
                Const.logPhotoPush("CompanionListenerService.putPhotoToWatches mWearableAPIHelper is null - send was canceled");

                Log.e(TAG, "CompanionListenerService.putPhotoToWatches mWearableAPIHelper is null - send was canceled");
            }
        } else {
            Const.logPhotoPush("CompanionListenerService.putPhotoToWatches bitmap is null - send was canceled");

            Log.e(TAG, "CompanionListenerService.putPhotoToWatches bitmap is null - send was canceled");
        }
    }

    private void sendMessage(final String message) {
        sendMessage(message, null);
    }

    /**
     * A null payload sends no data bytes, and an empty payload is logged as "empty". The callback
     * only logs the send outcome.
     */
    private void sendMessage(final String message, String payload) {
        Log.d(TAG, "CompanionListenerService sendMessage " + message + ", payload: " + payload);
        // A null payload is sent as no data; the log callback shows it as "empty".
        final byte[] data = payload == null ? null : payload.getBytes();
        final String payloadToReturn = TextUtils.isEmpty(payload) ? "empty" : payload;
        ResultCallback<MessageApi.SendMessageResult> resultCallback = new ResultCallback<MessageApi.SendMessageResult>() {
            @Override
            public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                if (!sendMessageResult.getStatus().isSuccess()) {
                    Log.e(TAG, "CompanionListenerService sendMessage SendMessageResult onResult callback not send " + message + ", payload: " + payloadToReturn
                            + " message:" + sendMessageResult.getStatus().getStatusMessage());
                } else {
                    Log.d(TAG, "CompanionListenerService sendMessage SendMessageResult onResult callback sent successfully" + message + ", payload: " + payloadToReturn);
                }
            }
        };
        putMessage(message, data, resultCallback);
    }

    /**
     * put message
     *
     * @param path path
     */
    protected void putMessage(String path, byte[] data, ResultCallback<MessageApi.SendMessageResult> callback) {
        Log.d(TAG, "CompanionListenerService.putMessage: " + path);

        if (mWearableAPIHelper != null) {
            mWearableAPIHelper.putMessage(path, data, callback);
        }

    }

    /**
     * The first call queries the package manager and later calls return the cached value.
     * onCreate's minimum-version check is the first caller.
     */
    protected int getGpsVersion() {
        if (!mGpsVersionChecked) {
            mGpsVersion = getGpsVersionWrapper();
            mGpsVersionChecked = true;
        }
        return mGpsVersion;
    }

    /**
     * Returns the versionCode of com.google.android.gms. When the package is not found or no info
     * is returned, the -258561174 default is kept.
     */
    private int getGpsVersionWrapper() {
        int version = -258561174;

        try {
            PackageManager manager = getPackageManager();
            PackageInfo packageGooglePlayService = manager.getPackageInfo("com.google.android.gms", 0);
            if (packageGooglePlayService != null) {
                version = packageGooglePlayService.versionCode;
            } else {
                Log.e(TAG, "CompanionListenerService getGpsVersion() packageGooglePlayService is null");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "CompanionListenerService getGpsVersion() package not found e:" + e.getMessage());
        }
        return version;
    }

    /**
     * A manual location from the weather handler wins over mLocation. When both are null, callers
     * get null.
     */
    private Location getLocation() {
        Location locationRet = mWeatherHandler.getManualLocation();
        if (locationRet == null) {
            locationRet = mLocation;
        }
        return locationRet;
    }

    @Override
    public void onStartGetGeoAddress(Location location, int codeResID) {
        if (location == null) {
            Const.logWeather("onStartGetGeoAddress location is null requestCode: " + codeResID );
        } else {
            Const.logWeather("onStartGetGeoAddress location: " + location.toString() + " requestCode: " + codeResID );
        }

        mLocationAPIHelper.startGetGeoAddress(location, codeResID);
    }

    private void startGetWeatherByProvider() {
        // 101: yr.no provider, 100: OpenWeather provider
        int weatherProvider = Prefs.getInt("KEY_SELECTED_WEATHER_PROVIDER", 101);
        if (weatherProvider == 101) {
            if (mLocationAPIHelper != null && getLocation() != null) {
                Const.logWeather("startGetWeatherByProvider WEATHER_PROVIDER_YR_NO run startGetGeoAddress ");
                mLocationAPIHelper.startGetGeoAddress(getLocation(), 101);
            } else {
                Const.logWeather("startGetWeatherByProvider WEATHER_PROVIDER_YR_NO mLocation is null or mLocationAPIHelper is null cannot run startGetGeoAddress ");
            }
        } else if (weatherProvider == 100) {
            Const.logWeather("startGetWeatherByProvider WEATHER_PROVIDER_OPENWEATHER run runOpenWeatherTask ");
            mWeatherHandler.runOpenWeatherTask(getLocation());
        }
    }

    private void startGetWeatherByMessage() {

        Const.logWeather("startGetWeatherByMessage");

        // Requires location permission. With it, a cached location older than 10800000 ms (3
        // hours) starts updates, while a fresh one goes to startGetWeatherByProvider.
        if (mLocationAPIHelper != null && mLocationAPIHelper.isPermsGranted()) {
            mLocation = mLocationAPIHelper.getLastLocation();

            boolean isTimeOut = (System.currentTimeMillis() - mLocationAPIHelper.getLastLocationUpdateTimeInMillis() > 10800000L);
            if (Util.isEmulator()) {
                isTimeOut = true;
            }

            if (isTimeOut) {
                Const.logWeather("startGetWeatherByMessage MAX_LAST_LOCATION_INTERVAL time out or is emulator... isOnEmulator: " + Util.isEmulator() );
                mLocationAPIHelper.startLocationUpdates();
            } else {
                if (getLocation() != null) {
                    Const.logWeather("startGetWeatherByMessage mLocation is " + getLocation());

                    startGetWeatherByProvider();
                } else {
                    Const.logWeather("startGetWeatherByMessage mLocation is null, starting requestLocationUpdates");

                    mLocationAPIHelper.startLocationUpdates();
                }
            }
        } else {

            Const.logWeather("startGetWeatherByMessage isPermsGranted = false, send error to watches");

            // Without permission the watch gets an item with location "error" and error code 1
            // instead of weather.
            GenericWeatherItem weatherInfoItem = new GenericWeatherItem();
            weatherInfoItem.location = "error";
            weatherInfoItem.setContext(getApplicationContext());
            weatherInfoItem.setError(1);

            sendWeatherResponseToWatch(weatherInfoItem);
        }
    }

    /**
     * Broadcasts ACTION_LAST_UPDATE_CHANGED first. Unlike the other senders, it makes no connect
     * attempt: it pushes only when a node is already connected and otherwise logs, then calls
     * onWeatherDataChanged in either case.
     */
    private void sendWeatherResponseToWatch(GenericWeatherItem weatherInfoItem) {

        if (weatherInfoItem != null) {
            Const.logWeather("sendWeatherResponseToWatch getLocationWithoutAccent " + weatherInfoItem.getLocationWithoutAccent());
        }

        sendBroadcast("ACTION_LAST_UPDATE_CHANGED");

        DataMap dataMap = new DataMap();
        long startTime = System.currentTimeMillis();
        dataMap.putLong("KEY_UPDATE_ID", startTime);
        dataMap.putString("KEY_WEATHER_JSON", mWeatherHandler.getJsonForWeather(weatherInfoItem));

        if (mWearableAPIHelper.isNodeConnected()) {
            mWearableAPIHelper.putDataMap("/WatchFace/WeatherInfo", dataMap, null);
            Const.logWeather("sendWeatherResponseToWatch send successfully");

        } else {
            Const.logWeather("sendWeatherResponseToWatch no connected node - send was canceled");

        }

        onWeatherDataChanged();
    }

    /**
     * Only logs, and nothing further is done after a weather push.
     */
    private void onWeatherDataChanged() {
        Const.logWeather("onWeatherDataChanged");

        Log.d(TAG, "onWeatherDataChanged no need to handle map Flavor not contain this data");
    }



    @Override
    public void onWeatherReadyToSend(GenericWeatherItem weatherItem) {
        sendWeatherResponseToWatch(weatherItem);
    }
}
