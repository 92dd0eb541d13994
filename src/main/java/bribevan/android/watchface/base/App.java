/*
 * Keeps the process-wide state: the constructor sets the static instance, onCreate starts Prefs
 * and the Sugar database, and Gson and the packages checker are built on first use. The watch's
 * device item is handed to at most one listener when it is set. The lists for the phone's spinners
 * are built fresh on each call by toAssetItems, which puts the fixed actions from Const first and
 * then copies of the watch apps last stored through setListOfWatchPackages, with every icon scaled
 * to the requested size.
 */
package bribevan.android.watchface.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.orm.SugarContext;
import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.model.AssetItem;

import java.util.ArrayList;
import java.util.List;

import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.DeviceItem;
import bribevan.android.watchface.shared.model.LastUpdateChecker;
import bribevan.android.watchface.shared.model.LauncherItem;

/**
 * The application of both sides: settings store, database, start counter, the watch's device info
 * and the list of the watch's packages the phone shows in its spinners.
 */
public class App extends Application {

    /**
     * Prefs key of the start counter, read with 0 as its default.
     */
    private static final String KEY_APP_START_COUNTER = "KEY_APP_START_COUNTER";
    /**
     * 30 × 60 × 1000 = 1 800 000 ms, the maximum age passed to the packages checker.
     */
    private static final long PACKAGES_MAX_AGE = 30 * 60 * 1000;

    /**
     * Set in the constructor, so getInstance returns null only before the system has created the
     * application.
     */
    private static App sInstance;

    private boolean mPrefsInitialized;
    private Gson mGson;
    private DeviceItem mDeviceItem;
    private DeviceInfoReceivedListener mDeviceInfoReceivedListener;
    private String mConnectedNode;
    private LastUpdateChecker mPackagesChecker;
    private List<AssetItem> mListOfWatchPackages;

    public interface DeviceInfoReceivedListener {
        void onDeviceInfoReceived(DeviceItem item);
    }

    public App() {
        // The system creates the application before any activity or service.
        sInstance = this;
    }

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Prefs are set up before the database; initPrefs skips the work if it already ran.
        initPrefs();
        SugarContext.init(this);
        Log.d("H_WF", "App - onCreate");
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }

    /**
     * A second call does nothing, so callers can use it without knowing whether onCreate has
     * already run.
     */
    public void initPrefs() {
        if (!mPrefsInitialized) {
            Prefs.initPrefs(this);
            mPrefsInitialized = true;
        }
    }

    //region start counter
    public void incrementAppStartCounter() {
        // Counts from 0: the first call stores 1, the next one 2.
        Prefs.putInt(KEY_APP_START_COUNTER, getAppStartCounter() + 1);
    }

    public int getAppStartCounter() {
        return Prefs.getInt(KEY_APP_START_COUNTER, 0);
    }
    //endregion

    public boolean isTargeting23Plus() {
        ApplicationInfo info = getApplicationInfo();
        // A null ApplicationInfo counts as not targeting API 23 or later.
        return info != null && info.targetSdkVersion >= 23;
    }

    public Gson getGson() {
        // Made on first use and then reused for every call.
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    //region device info
    public DeviceItem getDeviceItem() {
        return mDeviceItem;
    }

    public boolean isDeviceItemEmpty() {
        return mDeviceItem == null;
    }

    /**
     * The listener, if one is set, gets the item at once on the calling thread, null included.
     */
    public void setDeviceInfo(DeviceItem item) {
        mDeviceItem = item;
        if (mDeviceInfoReceivedListener != null) {
            mDeviceInfoReceivedListener.onDeviceInfoReceived(item);
        }
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null removes it.
     */
    public void setDeviceInfoReceivedListener(DeviceInfoReceivedListener listener) {
        mDeviceInfoReceivedListener = listener;
    }
    //endregion

    public void setConnectedNode(String node) {
        Log.d("H_WF", "App - setConnectedNode:" + node);
        mConnectedNode = node;
    }

    //region watch packages
    public LastUpdateChecker getPackagesChecker() {
        // Built on first call with the name WatchPackages and the 30-minute maximum age.
        if (mPackagesChecker == null) {
            mPackagesChecker = new LastUpdateChecker("WatchPackages", PACKAGES_MAX_AGE);
        }
        return mPackagesChecker;
    }

    public void setListOfWatchPackages(List<AssetItem> list) {
        mListOfWatchPackages = list;
    }

    /** Null until the watch first answers; empty means ask again. */
    public List<AssetItem> getListOfWatchPackages() {
        return mListOfWatchPackages;
    }

    /** The actions the face offers, then the watch's apps; a new list on every call, in one order. */
    public List<AssetItem> getListOfWatchPackages(String iconPrefix, float size) {
        // The quick-access action list from Const, then the watch's apps.
        return toAssetItems(Const.getQAActionList(iconPrefix, this), size);
    }

    public List<AssetItem> getListOfWatchPackagesForIndicator(String iconPrefix, float size) {
        return toAssetItems(Const.getIndicatorActionList(iconPrefix, this), size);
    }

    private List<AssetItem> toAssetItems(List<LauncherItem> actions, float size) {
        List<AssetItem> list = new ArrayList<>();
        for (LauncherItem action : actions) {
            // Null actions from the Const list are skipped.
            if (action == null) {
                continue;
            }
            AssetItem item = new AssetItem();
            item.identifier = action.getTapAction();
            item.name = action.getAppName();
            item.bitmap = action.getBitmap(size, false, this);
            list.add(item);
        }
        // With no list from the watch yet, only the actions are returned.
        if (mListOfWatchPackages != null) {
            for (AssetItem watchApp : mListOfWatchPackages) {
                AssetItem item = new AssetItem();
                item.identifier = watchApp.identifier;
                item.name = watchApp.name;
                // Each watch app is copied into a new item so the stored list stays as it was; a
                // bitmap is scaled to size × size with filtering, the size truncated to int, e.g.
                // 47.8 gives a 47 × 47 icon, and a missing bitmap stays null.
                item.bitmap = watchApp.bitmap == null ? null
                        : Bitmap.createScaledBitmap(watchApp.bitmap, (int) size, (int) size, true);
                list.add(item);
            }
        }
        return list;
    }
    //endregion
}
