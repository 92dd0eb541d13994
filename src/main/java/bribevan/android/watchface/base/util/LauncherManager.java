/*
 * Keeps one shared instance that builds the watch's list of launchable apps from the package
 * manager, holds the items behind shortcuts, indicators, the launcher bar, three quick-action
 * groups and five toggle slots, and turns taps on them into actions. A tap is resolved to a
 * LauncherItem, then handleLauncherItem either starts an activity, changes the watch volume, or
 * hands a command string and a data path to the registered listener. Launch counts live in Prefs
 * under PREFIX keys, and refreshTopMostUsed ranks them into at most four most-used apps.
 * setContext should come first, since it fills mAllData, which the list setters and intent
 * building read.
 */
package bribevan.android.watchface.base.util;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.model.LauncherStsItem;
import bribevan.android.watchface.shared.TapAction;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.model.PhoneStateItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * All state is held in instance fields of the single object from getInstance, so every caller
 * shares the same lists, slot identifiers and toggle states.
 */
public class LauncherManager {

    /**
     * Start of every launch-count key in Prefs; the full key is PREFIX + package + "_" + class,
     * and refreshTopMostUsed picks up any Prefs key that contains this text.
     */
    private static final String PREFIX = "LAUNCHER_MANAGER_STS_";

    private static final int MAX_SIZE = 6;
    private static final int MAX_ROUND = 2;

    /**
     * Receives what this class does not do itself: notice that the app list changed, night mode
     * flips, and path and command pairs meant for the phone.
     */
    public interface OnLauncherDataChangedListener {
        void onDataChanged(List<LauncherItem> launcherItems);

        /**
         * Only called for night mode, with the state after the flip first and the state before it
         * second.
         */
        void onToggleClicked(String toggleName, boolean newState, boolean oldState);

        /**
         * path is one of the three /WatchFace/... paths used below, and command is the constant
         * string chosen for the tapped item.
         */
        void onLauncherCommand(String path, String command);

        /**
         * Called at the end of each parseAppsToLauncher run, after mAllData and its launch intents
         * are rebuilt.
         */
        void onWatchPackagesChanged();
    }

    /**
     * May be null; every call site checks it, so commands are dropped without notice until a
     * listener is set.
     */
    private OnLauncherDataChangedListener mListener;
    /**
     * Set by setContext; app queries, icon loading, volume changes, receiver registration and
     * activity starts all use it.
     */
    private Context mCtx;
    private Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    /**
     * Re-queries installed apps on each package broadcast, which rebuilds mAllData and notifies
     * the listener; it only receives anything while registerReceiver is in effect.
     */
    private BroadcastReceiver packagesChangedBr = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getAllApps(true);
            Log.d("H_WF", "LauncherManager.packagesChangedBr number of packages changed");
        }
    };

    /**
     * Cached launcher activities sorted by label; getAllApps(false) reuses it, getAllApps(true)
     * replaces it.
     */
    private List<ResolveInfo> mListOfAvailableApps;

    /**
     * At most four watch apps ranked by launch count; refreshTopMostUsed swaps in a new list
     * object each time it runs.
     */
    private List<LauncherItem> mTopMostData = new ArrayList<>();
    /**
     * One item per launcher activity, in label order, with getIndex equal to its position;
     * parseAppsToLauncher clears and refills this same list object.
     */
    private List<LauncherItem> mAllData = new ArrayList<>();
    /**
     * Caller-supplied list that getShortcutItem searches by tap action rather than by identifier.
     */
    private List<LauncherItem> mShortcutData = new ArrayList<>();
    /**
     * Each of these three lists holds the caller's items followed by the watch apps that were in
     * mAllData at the moment the matching setter ran.
     */
    private List<LauncherItem> mQAData = new ArrayList<>();
    private List<LauncherItem> mIndicatorData = new ArrayList<>();
    private List<LauncherItem> mLauncherBarData = new ArrayList<>();
    /**
     * Items for the five toggle slots in their on and off look; getIndex gives the slot 0 to 4,
     * and the flashlight and ring items sit in both lists as the same objects.
     */
    private List<LauncherItem> mTogglesDataOn = new ArrayList<>();
    private List<LauncherItem> mTogglesDataOff = new ArrayList<>();

    /**
     * Slot fields hold identifiers chosen by the caller (tap actions for the two shortcuts); the
     * getters resolve them against the matching list on every call, so a slot returns null until
     * both the identifier and a matching item exist.
     */
    private String mShortcut1;
    private String mShortcut2;
    private String mQAShortcut1;
    private String mQAShortcut2;
    private String mQAShortcut3;
    private String mQAShortcut4;

    private String mQAShortcutL1;
    private String mQAShortcutL2;
    private String mQAShortcutL3;
    private String mQAShortcutL4;

    private String mQAShortcutR1;
    private String mQAShortcutR2;
    private String mQAShortcutR3;
    private String mQAShortcutR4;

    private String mIndicatorLeft;
    private String mIndicatorRight;
    private String mIndicatorMid;
    private String mIndicator1;
    private String mIndicator2;
    private String mIndicator3;
    private String mIndicator4;
    private String mIndicator8;
    private String mIndicator9;
    private String mIndicator10;
    private String mIndicator11;
    private String mIndicatorCapsule;

    private String mLB1;
    private String mLB2;
    private String mLB3;
    private String mLB4;
    private String mLB5;

    /**
     * Written with setPrefixInverse into items returned by the shortcut, indicator and
     * launcher-bar lookups; the one-argument setShortcutData resets it to null.
     */
    private String mPrefixInverse;

    //defaults
    private boolean mToggleLastStateWifi = false;
    /**
     * Together with the wifi state above, these last-known states pick the on or off toggle item
     * and the next phone command; handleToggleCommand clears wifi and tethering against each
     * other.
     */
    private boolean mToggleLastStateTethering = false;
    private boolean mToggleLastStateFlashLight = false;
    private boolean mToggleLastStateRingThePhone = false;
    private boolean mToggleLastStateNightMode = false;

    /**
     * Created lazily by getInstance and never reset, so all state survives onDestroy.
     */
    private static LauncherManager instance;

    /**
     * Set only by a deferred handleTap and never cleared here; callers read it back and decide
     * when to launch it.
     */
    private LauncherItem mPendingLauncherItem;
    private boolean mPendingMostUsed;


    private int mTestRound = 0;

    /**
     * Runs refreshTopMostUsed, which reads Prefs, so the preference store must be ready before the
     * first getInstance call; mAllData is still empty then, so the ranking stays empty until a
     * later refresh.
     */
    private LauncherManager() {
        refreshTopMostUsed();
    }


    /**
     * Returns the last deferred item, which stays set after it has been used.
     */
    public LauncherItem getPendingLauncherItem() {
        return mPendingLauncherItem;
    }

    public boolean isPendingMostUsed() {
        return mPendingMostUsed;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnLauncherDataChangedListener(OnLauncherDataChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * Sets the wifi state from outside; handleToggleCommand and setPhoneStateDataFromPhone write
     * the same field.
     */
    public void setToggleLastStateWifi(boolean isWifiOn) {
        this.mToggleLastStateWifi = isWifiOn;
    }

    public void setToggleLastStateTethering(boolean isTheteringOn) {
        this.mToggleLastStateTethering = isTheteringOn;
    }

    public void setToggleLastState4(boolean isRingThePhone) {
        this.mToggleLastStateRingThePhone = isRingThePhone;
    }

    public void setToggleLastState5(boolean isNightModeOn) {
        this.mToggleLastStateNightMode = isNightModeOn;
    }

    /**
     * The numbered getters map 1 to wifi, 2 to tethering, 3 to flashlight, 4 to ring-the-phone and
     * 5 to night mode, matching toggle slots 0 to 4.
     */
    public boolean getToggleLastState1() {
        return mToggleLastStateWifi;
    }

    public boolean getToggleLastState2() {
        return mToggleLastStateTethering;
    }

    public boolean getToggleLastState3() {
        return mToggleLastStateFlashLight;
    }

    public boolean getToggleLastState4() {
        return mToggleLastStateRingThePhone;
    }

    public boolean getToggleLastState5() {
        return mToggleLastStateNightMode;
    }

    public void setShortcutData(List<LauncherItem> shortcutData) {
        setShortcutData(shortcutData, null);
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up in lookups; a
     * null prefixInverse is stored as given and later written into found items.
     */
    public void setShortcutData(List<LauncherItem> shortcutData, String prefixInverse) {
        mShortcutData = shortcutData;
        mPrefixInverse = prefixInverse;
    }

    /**
     * Replaces the contents of the existing list with the given items, then appends every mAllData
     * item whose isWatchApp() is true; indicatorData must not be null, and the watch apps are a
     * snapshot, so call it again after mAllData is rebuilt.
     */
    public void setIndicatorData(List<LauncherItem> indicatorData) {
        mIndicatorData.clear();
        if (mIndicatorData != null) {
            for (int i = 0; i < indicatorData.size(); i++) {
                mIndicatorData.add(indicatorData.get(i));
            }
        }
        if (mAllData != null) {
            for (int i = 0; i < mAllData.size(); i++) {
                if (mAllData.get(i).isWatchApp()) {
                    mIndicatorData.add(mAllData.get(i));
                }
            }
        }
    }

    /**
     * Same pattern as setIndicatorData: the given items first, then the watch apps currently in
     * mAllData.
     */
    public void setLauncherBarData(List<LauncherItem> launcherBarData) {
        mLauncherBarData.clear();
        if (mLauncherBarData != null) {
            for (int i = 0; i < launcherBarData.size(); i++) {
                mLauncherBarData.add(launcherBarData.get(i));
            }
        }
        if (mAllData != null) {
            for (int i = 0; i < mAllData.size(); i++) {
                if (mAllData.get(i).isWatchApp()) {
                    mLauncherBarData.add(mAllData.get(i));
                }
            }
        }
    }

    /**
     * Same pattern again; the resulting size is what handleTap checks a quick-action index
     * against.
     */
    public void setQAData(List<LauncherItem> qaData) {
        mQAData.clear();
        if (mQAData != null) {
            for (int i = 0; i < qaData.size(); i++) {
                mQAData.add(qaData.get(i));
            }
        }
        if (mAllData != null) {
            for (int i = 0; i < mAllData.size(); i++) {
                if (mAllData.get(i).isWatchApp()) {
                    mQAData.add(mAllData.get(i));
                }
            }
        }
    }

    /**
     * Returns the live list, so callers see the effect of later setter calls.
     */
    public List<LauncherItem> getIndicatorData() {
        return mIndicatorData;
    }

    public List<LauncherItem> getLauncherBarData() {
        return mLauncherBarData;
    }

    public List<LauncherItem> getQAData() {
        return mQAData;
    }

    /**
     * Clears cached bitmaps on every toggle item; the shared flashlight and ring items are reset
     * once for each list they appear in.
     */
    public void resetToggleBitmaps() {
        if (mTogglesDataOn != null) {
            for (int i = 0; i < mTogglesDataOn.size(); i++) {
                mTogglesDataOn.get(i).resetBitmap();
            }
        }
        if (mTogglesDataOff != null) {
            for (int i = 0; i < mTogglesDataOff.size(); i++) {
                mTogglesDataOff.get(i).resetBitmap();
            }
        }
    }


    /**
     * Slot 0 shows the wifi item that matches the last wifi state, slot 1 tethering, slot 2
     * flashlight, slot 3 ring-the-phone and slot 4 night mode.
     */
    public LauncherItem getToggleItemLt() {
        return getToggleItem(0, getToggleLastState1());
    }

    public LauncherItem getToggleItemRt() {
        return getToggleItem(1, getToggleLastState2());
    }

    public LauncherItem getToggleItemCenter() {
        return getToggleItem(2, getToggleLastState3());
    }

    public LauncherItem getToggleItemLb() {
        return getToggleItem(3, getToggleLastState4());
    }

    public LauncherItem getToggleItemRb() {
        return getToggleItem(4, getToggleLastState5());
    }

    /**
     * Searches the on or off list for the first item whose getIndex equals index; for example
     * index 0 with isOn false yields the wifi-off item, and an index outside 0 to 4 yields null.
     */
    public LauncherItem getToggleItem(int index, boolean isOn) {
        List<LauncherItem> itemsToSearch;
        if (isOn) {
            itemsToSearch = mTogglesDataOn;
        } else {
            itemsToSearch = mTogglesDataOff;
        }
        LauncherItem itemToReturn = null;
        if (itemsToSearch != null) {
            for (int i = 0; i < itemsToSearch.size(); i++) {
                LauncherItem mixItem = itemsToSearch.get(i);
                if (mixItem.getIndex() == index) {
                    itemToReturn = mixItem;
                    break;
                }
            }
        }
        return itemToReturn;
    }

    /**
     * Reads the phone's state JSON under KEY_PHONE_STATE_JSON and copies its wifi and tethering
     * flags into the toggle states; a missing key, a null parse result or a parse exception leaves
     * both states as they were.
     */
    public void setPhoneStateDataFromPhone(DataMap dataMap) {
        Log.d("H_WF", "setPhoneStateDataFromPhone");
        if (dataMap != null && dataMap.containsKey("KEY_PHONE_STATE_JSON")) {
            try {
                Log.d("H_WF", "setPhoneStateDataFromPhone contain KEY_PHONE_STATE_JSON");
                String jsonPhoneState = dataMap.getString("KEY_PHONE_STATE_JSON");
                PhoneStateItem item = gson.fromJson(jsonPhoneState, PhoneStateItem.class);
                if (item != null) {
                    Log.d("H_WF", "setPhoneStateDataFromPhone mToggleLastStateWifi:" + item.isWifiEnabled);
                    Log.d("H_WF", "setPhoneStateDataFromPhone mToggleLastStateTethering:" + item.isTetheringEnabled);
                    mToggleLastStateWifi = item.isWifiEnabled;
                    mToggleLastStateTethering = item.isTetheringEnabled;
                }
            } catch (Exception e) {
                Log.e("H_WF", "setPhoneStateDataFromPhone chyba pri deserializaci do jsonu  message:" + e.getMessage());
            }
        }
    }

    public void setNightMode(boolean isNightModeOn) {
        mToggleLastStateNightMode = isNightModeOn;
    }

    /**
     * Rebuilds both toggle lists from TapAction items; an empty prefix or inversePrefix falls back
     * to ic_w_. Wifi, tethering and night mode get separate on and off items, while flashlight and
     * ring-the-phone use one item in both lists, so their look does not follow the state.
     */
    public void setTogglesData(String prefix, String inversePrefix) {
        mTogglesDataOn.clear();
        mTogglesDataOff.clear();

        if (TextUtils.isEmpty(prefix)) {
            prefix = "ic_w_";
        }

        if (TextUtils.isEmpty(inversePrefix)) {
            inversePrefix = "ic_w_";
        }

        LauncherItem lauWifi = TapAction.getItem(mCtx, "TOGGLE_ACTION_PHONE_WIFI_ON", prefix);
        lauWifi.setPrefixInverse(inversePrefix);
        lauWifi.setIndex(0);

        LauncherItem lauTethering = TapAction.getItem(mCtx, "TOGGLE_ACTION_PHONE_TETHERING_ON", prefix);
        lauTethering.setPrefixInverse(inversePrefix);
        lauTethering.setIndex(1);

        // Only this item gets a toggle group and toggle flags here; the other items keep what
        // TapAction.getItem gave them.
        LauncherItem flashLight = TapAction.getItem(mCtx, "WATCH_APP_FLASHLIGHT", prefix);
        flashLight.setPrefixInverse(inversePrefix);
        flashLight.setToggleGroup("WATCH_APP_FLASHLIGHT");
        flashLight.setIsToggle(true);
        flashLight.setIsOneStateToggle(true);
        flashLight.setIndex(2);

        LauncherItem ringThePhone = TapAction.getItem(mCtx, "TOGGLE_ACTION_PHONE_RING_THE_PHONE", prefix);
        ringThePhone.setPrefixInverse(inversePrefix);
        ringThePhone.setIndex(3);

        LauncherItem nightModeItem = TapAction.getItem(mCtx, "TOGGLE_ACTION_WEAR_NIGHT_MODE_ON", prefix);
        nightModeItem.setPrefixInverse(inversePrefix);
        nightModeItem.setIndex(4);

        LauncherItem lauWifiOff = TapAction.getItem(mCtx, "TOGGLE_ACTION_PHONE_WIFI_OFF", prefix);
        lauWifiOff.setPrefixInverse(inversePrefix);
        lauWifiOff.setIndex(0);

        LauncherItem lauTetheringOff = TapAction.getItem(mCtx, "TOGGLE_ACTION_PHONE_TETHERING_OFF", prefix);
        lauTetheringOff.setPrefixInverse(inversePrefix);
        lauTetheringOff.setIndex(1);

        LauncherItem nightModeItemOff = TapAction.getItem(mCtx, "TOGGLE_ACTION_WEAR_NIGHT_MODE_OFF", prefix);
        nightModeItemOff.setPrefixInverse(inversePrefix);
        nightModeItemOff.setIndex(4);

        // List order follows slot order, but lookups go by getIndex, not by position.
        mTogglesDataOn.add(lauWifi);
        mTogglesDataOn.add(lauTethering);
        mTogglesDataOn.add(flashLight);
        mTogglesDataOn.add(ringThePhone);
        mTogglesDataOn.add(nightModeItem);

        mTogglesDataOff.add(lauWifiOff);
        mTogglesDataOff.add(lauTetheringOff);
        mTogglesDataOff.add(flashLight);
        mTogglesDataOff.add(ringThePhone);
        mTogglesDataOff.add(nightModeItemOff);
    }

    /**
     * Only the on-state list is returned.
     */
    public List<LauncherItem> getTogglesData() {
        return mTogglesDataOn;
    }

    /**
     * Stores the context and at once re-queries all launcher apps, which rebuilds mAllData and its
     * launch intents and, if a listener is already set, calls onWatchPackagesChanged.
     */
    public void setContext(Context context) {
        mCtx = context;
        getAllApps(true);
    }

    /**
     * Sorts the stored list in place by LauncherItem's natural order before returning it, so this
     * order is the one a most-used handleTap index refers to until the next refresh.
     */
    public List<LauncherItem> getTopMostData() {
        if (mTopMostData != null) {
            Collections.sort(mTopMostData);
        }
        return mTopMostData;
    }

    /**
     * Returns the live list that parseAppsToLauncher clears and refills.
     */
    public List<LauncherItem> getAllData() {
        return mAllData;
    }

    /**
     * Creates the single instance on the first call; the constructor ranks most-used apps at that
     * point.
     */
    public static LauncherManager getInstance() {
        if (instance == null) {
            instance = new LauncherManager();
        }
        return instance;
    }


    /**
     * Empty or null identifiers are ignored here and in every slot setter below, so a slot cannot
     * be cleared through them and the previous identifier stays.
     */
    public void setLBTopLeft(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mLB1 = identifier;
        }
    }

    public void setLBTopMiddle(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mLB2 = identifier;
        }
    }

    public void setLBTopRight(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mLB3 = identifier;
        }
    }


    public void setLBBottomLeft(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mLB4 = identifier;
        }
    }

    public void setLBBottomRight(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mLB5 = identifier;
        }
    }


    public void setIndicatorLeft(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicatorLeft = identifier;
        }
    }

    public void setIndicatorMid(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicatorMid = identifier;
        }
    }

    public void setIndicatorRight(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicatorRight = identifier;
        }
    }

    public void setIndicator1(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicator1 = identifier;
        }
    }

    public void setIndicator2(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicator2 = identifier;
        }
    }

    public void setIndicator3(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicator3 = identifier;
        }
    }

    public void setIndicator4(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicator4 = identifier;
        }
    }

    public void setIndicator8(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicator8 = identifier;
        }
    }

    public void setIndicator9(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicator9 = identifier;
        }
    }

    public void setIndicator10(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicator10 = identifier;
        }
    }

    public void setIndicator11(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicator11 = identifier;
        }
    }

    public void setIndicatorCapsule(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mIndicatorCapsule = identifier;
        }
    }

    /**
     * Each indicator getter looks its stored identifier up in mIndicatorData on every call and
     * returns null when the slot is unset or nothing matches.
     */
    public LauncherItem getIndicatorRight() {
        return getIndicatorItem(mIndicatorRight);
    }

    public LauncherItem getIndicatorLeft() {
        return getIndicatorItem(mIndicatorLeft);
    }

    public LauncherItem getIndicatorMid() {
        return getIndicatorItem(mIndicatorMid);
    }

    public LauncherItem getIndicator1() {
        return getIndicatorItem(mIndicator1);
    }

    public LauncherItem getIndicator2() {
        return getIndicatorItem(mIndicator2);
    }

    public LauncherItem getIndicator3() {
        return getIndicatorItem(mIndicator3);
    }

    public LauncherItem getIndicator4() {
        return getIndicatorItem(mIndicator4);
    }

    public LauncherItem getIndicator8() {
        return getIndicatorItem(mIndicator8);
    }

    public LauncherItem getIndicator9() {
        return getIndicatorItem(mIndicator9);
    }

    public LauncherItem getIndicator10() {
        return getIndicatorItem(mIndicator10);
    }

    public LauncherItem getIndicatorCapsule() {
        return getIndicatorItem(mIndicatorCapsule);
    }

    public LauncherItem getIndicator11() {
        return getIndicatorItem(mIndicator11);
    }

    /**
     * Launcher-bar getters resolve their identifiers against mLauncherBarData the same way.
     */
    public LauncherItem getLBTopLeft() {
        return getLBItem(mLB1);
    }

    public LauncherItem getLBTopMiddle() {
        return getLBItem(mLB2);
    }

    public LauncherItem getLBTopRight() {
        return getLBItem(mLB3);
    }

    public LauncherItem getLBBottomLeft() {
        return getLBItem(mLB4);
    }

    public LauncherItem getLBBottomRight() {
        return getLBItem(mLB5);
    }


    public void setQAShortcut1(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcut1 = identifier;
        }
    }

    public void setQAShortcut2(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcut2 = identifier;
        }
    }

    public void setQAShortcut3(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcut3 = identifier;
        }
    }

    public void setQAShortcut4(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcut4 = identifier;
        }
    }

    public void setQAShortcutL1(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcutL1 = identifier;
        }
    }

    public void setQAShortcutL2(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcutL2 = identifier;
        }
    }

    public void setQAShortcutL3(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcutL3 = identifier;
        }
    }

    public void setQAShortcutL4(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcutL4 = identifier;
        }
    }

    public void setQAShortcutR1(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcutR1 = identifier;
        }
    }

    public void setQAShortcutR2(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcutR2 = identifier;
        }
    }

    public void setQAShortcutR3(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcutR3 = identifier;
        }
    }

    public void setQAShortcutR4(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mQAShortcutR4 = identifier;
        }
    }

    /**
     * Builds the four slots of one quick-action group in order: group 1 is the plain slots, 2 the
     * L slots, 3 the R slots. Entries are null where a slot does not resolve, and any other group
     * number gives an empty list.
     */
    public List<LauncherItem> getQaShortcutList(int group) {
        List<LauncherItem> qaItems = new ArrayList<>();
        switch (group) {
            case 1:
                qaItems.add(getQAShortcut1());
                qaItems.add(getQAShortcut2());
                qaItems.add(getQAShortcut3());
                qaItems.add(getQAShortcut4());
                break;
            case 2:
                qaItems.add(getQAShortcutL1());
                qaItems.add(getQAShortcutL2());
                qaItems.add(getQAShortcutL3());
                qaItems.add(getQAShortcutL4());
                break;
            case 3:
                qaItems.add(getQAShortcutR1());
                qaItems.add(getQAShortcutR2());
                qaItems.add(getQAShortcutR3());
                qaItems.add(getQAShortcutR4());
                break;
        }
        return qaItems;
    }


    public LauncherItem getQAShortcut1() {
        return getQAItem(mQAShortcut1);
    }

    public LauncherItem getQAShortcut2() {
        return getQAItem(mQAShortcut2);
    }

    public LauncherItem getQAShortcut3() {
        return getQAItem(mQAShortcut3);
    }

    public LauncherItem getQAShortcut4() {
        return getQAItem(mQAShortcut4);
    }

    public LauncherItem getQAShortcutL1() {
        return getQAItem(mQAShortcutL1);
    }

    public LauncherItem getQAShortcutL2() {
        return getQAItem(mQAShortcutL2);
    }

    public LauncherItem getQAShortcutL3() {
        return getQAItem(mQAShortcutL3);
    }

    public LauncherItem getQAShortcutL4() {
        return getQAItem(mQAShortcutL4);
    }

    public LauncherItem getQAShortcutR1() {
        return getQAItem(mQAShortcutR1);
    }

    public LauncherItem getQAShortcutR2() {
        return getQAItem(mQAShortcutR2);
    }

    public LauncherItem getQAShortcutR3() {
        return getQAItem(mQAShortcutR3);
    }

    public LauncherItem getQAShortcutR4() {
        return getQAItem(mQAShortcutR4);
    }

    public void setShortcut1(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mShortcut1 = identifier;
        }
    }

    public void setShortcut2(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            mShortcut2 = identifier;
        }
    }

    /**
     * Resolves by tap action through getShortcutItem and writes the current inverse prefix into
     * the found item, which changes the shared item inside mShortcutData.
     */
    public LauncherItem getShortcut1() {
        LauncherItem item = getShortcutItem(mShortcut1);
        if (item != null) {
            item.setPrefixInverse(mPrefixInverse);
        }
        return item;
    }

    public LauncherItem getShortcut2() {
        LauncherItem item = getShortcutItem(mShortcut2);
        if (item != null) {
            item.setPrefixInverse(mPrefixInverse);
        }
        return item;
    }

    /**
     * Looks the key up as an identifier in mIndicatorData and runs the item without counting a
     * launch; the found item, or null, is returned either way.
     */
    public LauncherItem handleIndicatorTap(String shortcutKey) {
        Log.d("H_WF", "LauncherManager handleIndicatorTap shorcutKey:" + shortcutKey);
        LauncherItem item = getIndicatorItem(shortcutKey);
        if (item != null) {
            Log.d("H_WF", "LauncherManager handleIndicatorTap getIdentifier():" + item.getIdentifier());
            handleLauncherItem(item, false);
        } else {
            Log.d("H_WF", "LauncherManager handleIndicatorTap item is null:");
        }
        return item;
    }

    /**
     * Same as handleIndicatorTap but resolved against the launcher-bar list.
     */
    public LauncherItem handleLBTap(String shortcutKey) {
        Log.d("H_WF", "LauncherManager handleLBTap shorcutKey:" + shortcutKey);
        LauncherItem item = getLBItem(shortcutKey);
        if (item != null) {
            Log.d("H_WF", "LauncherManager handleLBTap getIdentifier():" + item.getIdentifier());
            handleLauncherItem(item, false);
        } else {
            Log.d("H_WF", "LauncherManager handleLBTap item is null:");
        }
        return item;
    }

    /**
     * Here the key is matched against tap actions, because getShortcutItem searches by tap action.
     */
    public LauncherItem handleShortcutTap(String shortcutKey) {
        Log.d("H_WF", "LauncherManager handleShortcutTap shorcutKey:" + shortcutKey);
        LauncherItem item = getShortcutItem(shortcutKey);
        if (item != null) {
            Log.d("H_WF", "LauncherManager handleShortcutTap getIdentifier():" + item.getIdentifier());
            handleLauncherItem(item, false);
        } else {
            Log.d("H_WF", "LauncherManager handleShortcutTap item is null:");
        }
        return item;
    }

    /**
     * Returns the first item whose tap action equals action ignoring case; items without a tap
     * action are skipped, and an empty action or empty list returns null.
     */
    public LauncherItem getShortcutItem(String action) {
        LauncherItem item = null;
        if (mShortcutData != null && mShortcutData.size() > 0 && !TextUtils.isEmpty(action)) {
            for (int i = 0; i < mShortcutData.size(); i++) {
                LauncherItem shortcutItem = mShortcutData.get(i);
                if (shortcutItem != null && !TextUtils.isEmpty(shortcutItem.getTapAction())) {
                    if (shortcutItem.getTapAction().equalsIgnoreCase(action)) {
                        item = shortcutItem;
                        break;
                    }
                }
            }
        }
        return item;
    }

    /**
     * First case-insensitive identifier match in mQAData; unlike the indicator and launcher-bar
     * lookups it does not write the inverse prefix.
     */
    public LauncherItem getQAItem(String identifier) {
        LauncherItem item = null;
        if (mQAData != null && mQAData.size() > 0 && !TextUtils.isEmpty(identifier)) {
            for (int i = 0; i < mQAData.size(); i++) {
                LauncherItem qaItem = mQAData.get(i);
                if (qaItem != null && !TextUtils.isEmpty(qaItem.getIdentifier())) {
                    if (qaItem.getIdentifier().equalsIgnoreCase(identifier)) {
                        item = qaItem;
                        break;
                    }
                }
            }
        }
        return item;
    }

    /**
     * First case-insensitive identifier match; the found item also gets mPrefixInverse written
     * into it.
     */
    public LauncherItem getIndicatorItem(String identifier) {
        LauncherItem item = null;
        if (mIndicatorData != null && mIndicatorData.size() > 0 && !TextUtils.isEmpty(identifier)) {
            for (int i = 0; i < mIndicatorData.size(); i++) {
                LauncherItem inItem = mIndicatorData.get(i);
                if (inItem != null && !TextUtils.isEmpty(inItem.getIdentifier())) {
                    if (inItem.getIdentifier().equalsIgnoreCase(identifier)) {
                        item = inItem;
                        item.setPrefixInverse(mPrefixInverse);
                        break;
                    }
                }
            }
        }
        return item;
    }

    /**
     * Same lookup as getIndicatorItem, over the launcher-bar list.
     */
    public LauncherItem getLBItem(String identifier) {
        LauncherItem item = null;
        if (mLauncherBarData != null && mLauncherBarData.size() > 0 && !TextUtils.isEmpty(identifier)) {
            for (int i = 0; i < mLauncherBarData.size(); i++) {
                LauncherItem lbItem = mLauncherBarData.get(i);
                if (lbItem != null && !TextUtils.isEmpty(lbItem.getIdentifier())) {
                    if (lbItem.getIdentifier().equalsIgnoreCase(identifier)) {
                        item = lbItem;
                        item.setPrefixInverse(mPrefixInverse);
                        break;
                    }
                }
            }
        }
        return item;
    }

    /**
     * Quick-action taps pass their group through and are never counted in the launch statistics.
     */
    public LauncherItem handleQATap(int index, int group) {
        return handleTap(index, false, true, false, group, false);
    }

    /**
     * The fixed group number passed here is only read by the quick-action branch, so it has no
     * effect on toggles.
     */
    public LauncherItem handleToggleTap(int index) {
        return handleTap(index, false, false, true, -258561174, false);
    }

    /**
     * Passes neither the quick-action nor the toggle flag, so index is looked up in the most-used
     * list or in mAllData.
     */
    public LauncherItem handleTap(int index, boolean isMostUsed, boolean isDeferred) {
        return handleTap(index, isMostUsed, false, false, -258561174, isDeferred);
    }

    /**
     * Resolves index in one source chosen by the flags in this order: most-used, quick-action,
     * toggle, then all apps, and then parks the item as pending or runs it at once. For example
     * handleTap(2, false, false) takes the mAllData item with getIndex 2, launches it with a
     * counted statistic, and re-ranks most-used apps if it is a watch app.
     */
    public LauncherItem handleTap(int index, boolean isMostUsed, boolean isQaTap, boolean isToggleTap, int group, boolean isDeferred) {
        // statistics are counted only for most used and all apps taps
        boolean countSts = true;
        LauncherItem item = null;
        if (isMostUsed) {
            // Picks the entry at position index of the current most-used order; an index at or
            // past the size, or a null entry there, leaves item null.
            if (mTopMostData != null && mTopMostData.size() > index) {
                for (int i = 0; i < mTopMostData.size(); i++) {
                    if (i == index) {
                        LauncherItem topMostItem = mTopMostData.get(i);
                        if (topMostItem != null) {
                            item = topMostItem;
                            break;
                        }
                    }
                }
            }
        } else if (isQaTap) {
            countSts = false;
            // The size check is against the whole QA list, including appended watch apps, while
            // the slot itself comes from group and index; index values above 3 or groups other
            // than 1 to 3 give null.
            if (mQAData != null && mQAData.size() > index) {
                Log.d("H_WF", "LauncherManager handleTap isQaTap true index:" + index);
                switch (group) {
                    case 1:
                        switch (index) {
                            case 0:
                                item = getQAShortcut1();
                                break;
                            case 1:
                                item = getQAShortcut2();
                                break;
                            case 2:
                                item = getQAShortcut3();
                                break;
                            case 3:
                                item = getQAShortcut4();
                                break;
                        }
                        break;
                    case 2:
                        switch (index) {
                            case 0:
                                item = getQAShortcutL1();
                                break;
                            case 1:
                                item = getQAShortcutL2();
                                break;
                            case 2:
                                item = getQAShortcutL3();
                                break;
                            case 3:
                                item = getQAShortcutL4();
                                break;
                        }
                        break;
                    case 3:
                        switch (index) {
                            case 0:
                                item = getQAShortcutR1();
                                break;
                            case 1:
                                item = getQAShortcutR2();
                                break;
                            case 2:
                                item = getQAShortcutR3();
                                break;
                            case 3:
                                item = getQAShortcutR4();
                                break;
                        }
                        break;
                }

            }
        } else if (isToggleTap) {
            countSts = false;
            // Slot index 0 to 4 picks the on or off item from the current toggle state; other
            // values give null.
            if (mTogglesDataOn != null && mTogglesDataOff != null) {
                Log.d("H_WF", "LauncherManager handleTap isToggleTap true index:" + index);
                switch (index) {
                    case 0:
                        item = getToggleItemLt();
                        break;
                    case 1:
                        item = getToggleItemRt();
                        break;
                    case 2:
                        item = getToggleItemCenter();
                        break;
                    case 3:
                        item = getToggleItemLb();
                        break;
                    case 4:
                        item = getToggleItemRb();
                        break;
                }
            }
        } else {
            // Items are found by getIndex, which parseAppsToLauncher sets to the list position, so
            // the size check and the index stay in step.
            if (mAllData != null && mAllData.size() > index) {
                for (int i = 0; i < mAllData.size(); i++) {
                    LauncherItem mainAdapterItem = mAllData.get(i);
                    if (mainAdapterItem != null && mainAdapterItem.getIndex() == index) {
                        item = mainAdapterItem;
                        break;
                    }
                }
            }
        }

        if (item != null) {
            Log.d("H_WF", "LauncherManager handleTap item indetifier:" + item.getIdentifier());
            // Deferred taps only record the item and whether it came from the most-used list;
            // nothing runs and no statistic is counted here.
            if (isDeferred) {
                mPendingLauncherItem = item;
                mPendingMostUsed = isMostUsed;
            } else {
                handleLauncherItem(item, countSts);
                // Re-ranks after a watch-app launch so the new count is reflected; taps from the
                // most-used list skip this, so that list is not replaced while in use.
                if (!isMostUsed && item.isWatchApp()) {
                    refreshTopMostUsed();
                }
            }
        } else {
            Log.d("H_WF", "LauncherManager handleTap item not found");
        }


        return item;
    }

    /**
     * Runs the item and counts a launch statistic if it starts an activity.
     */
    public LauncherItem handleLauncherItem(LauncherItem launcherItem) {
        return handleLauncherItem(launcherItem, true);
    }

    /**
     * Complication providers are ignored. Watch apps and custom handled watch apps start an
     * activity; otherwise toggles go to handleToggleCommand and commands split into sound, music
     * and phone handlers. Items matching none of these do nothing, and the same item is returned.
     */
    public LauncherItem handleLauncherItem(LauncherItem launcherItem, boolean countSts) {
        if (launcherItem != null) {
            if (!launcherItem.isComplicationsProvider()) {
                if (launcherItem.isWatchApp() || launcherItem.isMyCustomHandledWatchApp()) {
                    runActivity(launcherItem, countSts);
                } else {
                    if (launcherItem.isToggle()) {
                        handleToggleCommand(launcherItem);
                    } else if (launcherItem.isCommand()) {
                        if (launcherItem.isSoundCommand()) {
                            handleSound(launcherItem);
                        } else if (launcherItem.isMusicPlayerCommand()) {
                            handleMusic(launcherItem);
                        } else if (launcherItem.isPhoneCommand()) {
                            handlePhoneCommand(launcherItem);
                        }
                    }
                }
            }
        }
        return launcherItem;
    }

    /**
     * Flips the cached state for the item's toggle group and sends the matching command on the
     * PhoneActionConfig path. Wifi and tethering exclude each other: with tethering on and wifi
     * off, a wifi tap sends PHONE_COMMAND_WIFI_ON and sets tethering off locally. Night mode sends
     * no command and reports the flip through onToggleClicked; ring-the-phone always sends the
     * same command and keeps no state.
     */
    private void handleToggleCommand(LauncherItem item) {
        Log.d("H_WF", "LauncherManager handleToggleCommand item found for identifier:" + item.getIdentifier());
        String command = null;
        switch (item.getToggleGroup()) {
            case "TOGGLE_ACTION_PHONE_TETHERING":
                if (mToggleLastStateTethering) {
                    command = "PHONE_COMMAND_TETHERING_OFF"; // prikaz pre telefon TURN OFF
                } else {
                    command = "PHONE_COMMAND_TETHERING_ON";
                }
                // The state flips locally before any reply from the phone;
                // setPhoneStateDataFromPhone can overwrite it later.
                mToggleLastStateTethering = !mToggleLastStateTethering;
                if (mToggleLastStateTethering)
                    mToggleLastStateWifi = false;
                break;
            case "TOGGLE_ACTION_PHONE_WIFI":
                if (mToggleLastStateWifi) {
                    command = "PHONE_COMMAND_WIFI_OFF"; // prikaz pre telefon TURN OFF
                } else {
                    command = "PHONE_COMMAND_WIFI_ON";
                }
                mToggleLastStateWifi = !mToggleLastStateWifi;
                if (mToggleLastStateWifi)
                    mToggleLastStateTethering = false;
                break;
            case "TOGGLE_ACTION_WEAR_NIGHT_MODE":
                boolean beforeClick = mToggleLastStateNightMode;
                mToggleLastStateNightMode = !mToggleLastStateNightMode;
                if (mListener != null)
                    mListener.onToggleClicked("TOGGLE_ACTION_WEAR_NIGHT_MODE", mToggleLastStateNightMode, beforeClick);
                Log.d("H_WF", "LauncherManager handleToggleCommand command: " + "TOGGLE_ACTION_WEAR_NIGHT_MODE");
                break;
            case "TOGGLE_ACTION_PHONE_RING_THE_PHONE":
                command = "PHONE_COMMAND_RING_THE_PHONE";
                Log.d("H_WF", "LauncherManager handleToggleCommand command: " + "PHONE_COMMAND_RING_THE_PHONE" + "found for identifier:" + item.getIdentifier());
                break;
        }

        // The cached state has already changed even when no listener is set, so the state moves
        // while the command is dropped.
        if (command != null) {
            if (mListener != null) {
                Log.d("H_WF", "LauncherManager handleToggleCommand command: " + command + "found for identifier:" + item.getIdentifier());
                mListener.onLauncherCommand("/WatchFace/PhoneActionConfig", command);
            }
        }
    }

    /**
     * Only settings and voice search map to commands; other tap actions send nothing.
     */
    private void handlePhoneCommand(LauncherItem item) {
        String command = null;
        switch (item.getTapAction()) {
            case "PHONE_ACTION_SETTINGS":
                command = "PHONE_CONFIG_SETTINGS";
                break;
            case "PHONE_ACTION_VOICE_SEARCH":
                command = "PHONE_CONFIG_VOICE_SEARCH";
                break;
        }
        if (command != null) {
            if (mListener != null)
                mListener.onLauncherCommand("/WatchFace/PhoneActionConfig", command);
        }
    }


    /**
     * Maps each phone music tap action to a command on the MusicConfig path; unknown actions do
     * nothing.
     */
    public void handleMusic(LauncherItem item) {
        switch (item.getTapAction()) {
            case "PHONE_ACTION_MUSIC_PLAY_PAUSE":
                handlePhoneMusicCommand("MUSIC_CONFIG_PLAY_PAUSE");
                break;
            case "PHONE_ACTION_MUSIC_STOP":
                handlePhoneMusicCommand("MUSIC_CONFIG_STOP");
                break;
            case "PHONE_ACTION_MUSIC_NEXT":
                handlePhoneMusicCommand("MUSIC_CONFIG_NEXT");
                break;
            case "PHONE_ACTION_MUSIC_PREV":
                handlePhoneMusicCommand("MUSIC_CONFIG_PREV");
                break;
        }
    }


    /**
     * Watch volume actions change the local volume at once through AudioManager and need mCtx set;
     * phone volume actions are forwarded as commands on the SoundConfig path.
     */
    public void handleSound(LauncherItem item) {
        AudioManager audioManager;
        switch (item.getTapAction()) {
            case "WATCH_ACTION_DECREASE_VOLUME":
                audioManager = (AudioManager) mCtx.getSystemService(Context.AUDIO_SERVICE);
                // adjustVolume acts on the stream the system treats as most relevant, and
                // FLAG_PLAY_SOUND plays a feedback tone.
                audioManager.adjustVolume(AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_PLAY_SOUND);
                break;
            case "WATCH_ACTION_INCREASE_VOLUME":
                audioManager = (AudioManager) mCtx.getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustVolume(AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_PLAY_SOUND);
                break;
            case "PHONE_ACTION_INCREASE_VOLUME":
                handlePhoneSoundCommand("SOUND_CONFIG_INCREASE");
                break;
            case "PHONE_ACTION_DECREASE_VOLUME":
                handlePhoneSoundCommand("SOUND_CONFIG_DECREASE");
                break;
            case "PHONE_ACTION_MUTE":
                handlePhoneSoundCommand("SOUND_CONFIG_MUTE");
                break;
        }
    }

    private void handlePhoneSoundCommand(String soundCommand) {
        if (mListener != null) {
            mListener.onLauncherCommand("/WatchFace/SoundConfig", soundCommand);
        }
    }

    private void handlePhoneMusicCommand(String musicCommand) {
        if (mListener != null) {
            mListener.onLauncherCommand("/WatchFace/MusicConfig", musicCommand);
        }
    }

    /**
     * Builds the intent in this order: an action named by getKnownParamName, the package's default
     * launch intent when no class is known, the launch intent stored by setIntent, or an explicit
     * package and class. Any exception from building or starting it is logged and the tap does
     * nothing more.
     */
    private void runActivity(LauncherItem item, boolean countSts) {
        try {
            Intent intent = null;
            if (!TextUtils.isEmpty(item.getKnownParamName())) {
                intent = new Intent(item.getKnownParamName());
            } else if (TextUtils.isEmpty(item.getClassName())) {
                intent = mCtx.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
            } else {
                if (item.getLaunchIntent() != null) {
                    intent = item.getLaunchIntent();
                } else {
                    intent = new Intent();
                    intent.setClassName(item.getPackageName(), item.getClassName());
                }
            }

            // Starting an activity from a context that is not an Activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The count is written before startActivity, so a launch that then fails is still
            // counted.
            if (countSts) {
                updateStatistic(item);
            }

            Log.d("H_WF", "LauncherManager runActivity intent:" + intent);
            mCtx.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Log.e("H_WF", "LauncherManager runActivity ActivityNotFoundException e:" + e.getMessage());
        } catch (Exception e) {
            Log.e("H_WF", "LauncherManager runActivity Exception e:" + e.getMessage());
        }
    }

    /**
     * Increments the launch count for this package and class. For package com.example.app and
     * class com.example.app.Main the key is
     * LAUNCHER_MANAGER_STS_com.example.app_com.example.app.Main, and a first launch stores 1;
     * missing names become empty strings in the key.
     */
    private void updateStatistic(LauncherItem item) {
        String className = TextUtils.isEmpty(item.getClassName()) ? "" : item.getClassName();
        String packageName = TextUtils.isEmpty(item.getPackageName()) ? "" : item.getPackageName();
        String key = String.format("%s%s_%s", PREFIX, packageName, className);

        int count = 0;
        if (Prefs.contains(key)) {
            count = Prefs.getInt(key, 0);
        }
        Prefs.putInt(key, count + 1);
    }

    /**
     * Removes the stored count of each watch app in mAllData using the same key format as
     * updateStatistic; counts for apps no longer in mAllData stay.
     */
    private void deleteStats() {
        if (mAllData != null) {
            for (int i = 0; i < mAllData.size(); i++) {
                LauncherItem adapterItem = mAllData.get(i);
                if (adapterItem != null && adapterItem.isWatchApp()) {
                    String className = TextUtils.isEmpty(adapterItem.getClassName()) ? "" : adapterItem.getClassName();
                    String packageName = TextUtils.isEmpty(adapterItem.getPackageName()) ? "" : adapterItem.getPackageName();
                    String key = String.format("%s%s_%s", PREFIX, packageName, className);
                    if (Prefs.contains(key)) {
                        Prefs.remove(key);
                    }
                }
            }
        }
    }

    /**
     * Reads every Prefs entry whose key contains PREFIX, turns it into a package, class and count,
     * sorts those, and collects the first four that match a watch app in mAllData by package and
     * class, ignoring case. Matched items get their count through setStartCount.
     */
    public void refreshTopMostUsed() {
        Map<String, ?> keys = Prefs.getAll();
        if (mTopMostData != null && mAllData != null) {
            // The old list object is cleared before being replaced, so any list earlier handed out
            // by getTopMostData ends up empty rather than updated.
            mTopMostData.clear();
            List<LauncherStsItem> statisticsItems = new ArrayList<>();
            List<LauncherItem> newTopMostItems = new ArrayList<>();

            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                if (entry != null && entry.getKey() != null) {
                    if (entry.getKey().contains(PREFIX)) {
                        String key = entry.getKey().replace(PREFIX, "");
                        // Only keys that split into exactly two parts are used: pkg_Cls works,
                        // while a key with an empty class (pkg_) splits into one part and a name
                        // containing an underscore into three or more, and both are skipped.
                        String[] parts = key.split("_");

                        if (parts != null && parts.length == 2) {
                            String packageName = parts[0];
                            String className = parts[1];
                            LauncherStsItem tmp = new LauncherStsItem();
                            tmp.className = className;
                            tmp.packageName = packageName;
                            // Counts are written with putInt, so the value's text parses back to
                            // the number, for example 3 from the text 3; empty text gives 0.
                            tmp.startCount = !TextUtils.isEmpty(entry.getValue().toString()) ? Integer.parseInt(entry.getValue().toString()) : 0;
                            statisticsItems.add(tmp);
                            Log.d("H_WF", "map values package: " + packageName + " , className: " + className + ", count:" + String.valueOf(tmp.startCount));
                        }
                    }
                }
            }

            // The order comes from LauncherStsItem's comparison and decides which counts are
            // matched first, and so which four apps are kept.
            Collections.sort(statisticsItems);
            for (int i = 0; i < statisticsItems.size(); i++) {
                LauncherStsItem sts = statisticsItems.get(i);
                for (int j = 0; j < mAllData.size(); j++) {
                    LauncherItem all = mAllData.get(j);
                    // Once four items are collected the inner loop stops at once for each
                    // remaining statistic; apps with an empty class or package never match.
                    if (newTopMostItems.size() < 4) {
                        if (all.isWatchApp() && !TextUtils.isEmpty(all.getClassName()) &&
                                !TextUtils.isEmpty(all.getPackageName())) {
                            if (all.getClassName().equalsIgnoreCase(sts.className) &&
                                    all.getPackageName().equalsIgnoreCase(sts.packageName)) {
                                all.setStartCount(sts.startCount);
                                newTopMostItems.add(all);
                                Log.d("H_WF", "Adding value to mTopMostDatas package: " + sts.packageName + " , className: " + sts.className + ", count:" + String.valueOf(sts.startCount));
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
            }
            mTopMostData = newTopMostItems;
        }
    }

    /**
     * When isRequired is true or nothing is cached, queries all MAIN/LAUNCHER activities, sorts
     * them by label and rebuilds mAllData; otherwise it returns the cache. A failed query is
     * logged and parseAppsToLauncher still runs on whatever list was cached before.
     */
    private List<ResolveInfo> getAllApps(boolean isRequired) {
        if (mListOfAvailableApps == null || isRequired) {
            try {
                final PackageManager pm = mCtx.getPackageManager();
                Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
                Collections.sort(apps, new Comparator<ResolveInfo>() {
                    @Override
                    public int compare(ResolveInfo o1, ResolveInfo o2) {
                        // Plain String.compareTo, so the order is case-sensitive: a label Zoom
                        // sorts before alarm because uppercase letters come first.
                        return o1.loadLabel(pm).toString().compareTo(o2.loadLabel(pm).toString());
                    }
                });
                mListOfAvailableApps = apps;
            } catch (Exception e) {
                Log.e("H_WF", "LauncherManager.getAllApps error " + e.getMessage());
            }
            // Runs only in the refresh branch, so getAllApps(false) with a cache never rebuilds
            // mAllData.
            parseAppsToLauncher();
        }
        // Logs each cached entry on every call, including calls that reuse the cache.
        if (mListOfAvailableApps != null) {
            for (int i = 0; i < mListOfAvailableApps.size(); i++) {
                ResolveInfo info = mListOfAvailableApps.get(i);
                Log.d("H_WF", "LauncherManager.getAllApps " + info.toString());
            }
        }
        return mListOfAvailableApps;
    }

    /**
     * Gives each app item a launch intent aimed at its exact activity: the package's default
     * launch intent with its class set to the matching ResolveInfo activity name. Uses the cached
     * app list, so it does not query again. An exception for one item is logged, leaves that
     * item's intent as it was, and the search moves on to the next item.
     */
    private void setIntent() {
        List<ResolveInfo> allApps = getAllApps(false);
        if (allApps != null && mAllData != null) {
            for (int i = 0; i < mAllData.size(); i++) {
                LauncherItem item = mAllData.get(i);
                if (item.isApp() && !TextUtils.isEmpty(item.getPackageName())) {
                    for (int j = 0; j < allApps.size(); j++) {
                        ResolveInfo currentResolveInfo = allApps.get(j);
                        if (currentResolveInfo != null && currentResolveInfo.activityInfo != null
                                && currentResolveInfo.activityInfo.applicationInfo != null) {
                            if (!TextUtils.isEmpty(currentResolveInfo.activityInfo.applicationInfo.packageName) &&
                                    currentResolveInfo.activityInfo.applicationInfo.packageName.equalsIgnoreCase(item.getPackageName())) {
                                if (!TextUtils.isEmpty(currentResolveInfo.activityInfo.name) &&
                                        currentResolveInfo.activityInfo.name.equalsIgnoreCase(item.getClassName())) {
                                    try {
                                        Intent intent = mCtx.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                                        if (!TextUtils.isEmpty(currentResolveInfo.activityInfo.name)) {
                                            intent.setClassName(item.getPackageName(), currentResolveInfo.activityInfo.name);
                                        }
                                        item.setLaunchIntent(intent);
                                    } catch (Exception e) {
                                        Log.e("H_WF", "LauncherManager.setIntent launcher intent not not found error " + e.getMessage());
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void actionsForToggleScreen() {
    }

    public void changeDataForTest() {
    }

    /**
     * Only unregisters the package receiver; lists, states and the singleton remain.
     */
    public void onDestroy() {
        unRegisterReceiver();
    }

    /**
     * The package data scheme is needed because these broadcasts carry a package: URI, and a
     * filter without a scheme would not match them. Nothing is registered until mCtx is set, so
     * call setContext first.
     */
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addDataScheme("package");
        if (mCtx != null && packagesChangedBr != null) {
            Log.d("H_WF", "LauncherManager.registerReceiver packagesChangedBr");
            mCtx.registerReceiver(packagesChangedBr, filter);
        }
    }

    /**
     * Should only follow a successful registerReceiver, since unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    public void unRegisterReceiver() {
        if (mCtx != null && packagesChangedBr != null) {
            Log.d("H_WF", "LauncherManager.unRegisterReceiver");
            mCtx.unregisterReceiver(packagesChangedBr);
        }
    }

    /**
     * Rebuilds mAllData in place from the cached ResolveInfo list, taking label, class and package
     * from the activity, plus an icon and a system-app flag, with getIndex set to the list
     * position. It then attaches launch intents and notifies the listener. A package the manager
     * cannot find keeps its item, but without the system flag being set.
     */
    private void parseAppsToLauncher() {
        if (mAllData != null && mListOfAvailableApps != null) {
            mAllData.clear();
            for (int i = 0; i < mListOfAvailableApps.size(); i++) {
                ResolveInfo info = mListOfAvailableApps.get(i);
                String label = info.loadLabel(mCtx.getPackageManager()).toString();
                LauncherItem launcherItem = new LauncherItem(label);
                if (info.activityInfo != null) {
                    if (!TextUtils.isEmpty(info.activityInfo.name)) {
                        launcherItem.setClassName(info.activityInfo.name);
                    }
                    if (!TextUtils.isEmpty(info.activityInfo.packageName)) {
                        launcherItem.setPackageName(info.activityInfo.packageName);
                    }
                }
                try {
                    // The icon is set before getApplicationInfo, so it is kept even when the
                    // package lookup throws.
                    launcherItem.setDrawable(getAppIcon(info, launcherItem.getIdentifier()));
                    ApplicationInfo appInfo = mCtx.getPackageManager().getApplicationInfo(launcherItem.getPackageName(), PackageManager.GET_META_DATA);
                    if (appInfo != null) {
                        // Apps carrying the system flag or the updated-system flag count as system
                        // apps.
                        launcherItem.setSystemApp(!isUserApp(appInfo));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.d("H_WF", "LauncherManager.parseAppsToLauncher error while obtainig info about system app");
                }

                // handleTap for all apps finds items by this index, so it must stay equal to the
                // position.
                launcherItem.setIndex(i);
                mAllData.add(launcherItem);
            }
            // Launch intents are attached after all items exist and before the listener is told,
            // so listeners see items ready to launch.
            setIntent();
            if (mListener != null)
                mListener.onWatchPackagesChanged();
            Log.d("H_WF", "LauncherManager.parseAppsToLauncher parsing launcher items");
        }
    }

    /**
     * Returns a BitmapDrawable or null: bitmap icons come back as loaded; on API 26 and later
     * adaptive icons are flattened and clipped to a circle, and other layer drawables are
     * flattened without clipping. Any other case, including every non-bitmap icon below API 26,
     * returns null.
     */
    @TargetApi(26)
    private Drawable getAppIcon(ResolveInfo info, String identifier) {
        try {
            PackageManager packageManager = mCtx.getPackageManager();
            Drawable drawable = info.loadIcon(packageManager);
            if (drawable != null) {
                Log.d("H_WF", "LauncherManager.getAppIcon() identifier: " + identifier + " drawable:" + drawable);
                if (drawable instanceof BitmapDrawable) {
                    return drawable;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        if (drawable instanceof AdaptiveIconDrawable) {
                            Drawable backgroundDr = ((AdaptiveIconDrawable) drawable).getBackground();
                            Drawable foregroundDr = ((AdaptiveIconDrawable) drawable).getForeground();
                            // Background goes first so the foreground is drawn over it.
                            Drawable[] drr = new Drawable[2];
                            drr[0] = backgroundDr;
                            drr[1] = foregroundDr;
                            LayerDrawable layerDrawable = new LayerDrawable(drr);
                            // Renders at the layer drawable's intrinsic size, and setBounds to the
                            // full canvas makes the layers fill the bitmap.
                            Bitmap bitmap = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            layerDrawable.draw(canvas);
                            Bitmap roundBitmap = getRoundClip(bitmap);
                            return new BitmapDrawable(mCtx.getResources(), roundBitmap);
                        } else if (drawable instanceof LayerDrawable) {
                            Drawable layerDrawable = drawable;
                            Bitmap bitmap = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

                            layerDrawable.draw(canvas);

                            return new BitmapDrawable(mCtx.getResources(), bitmap);
                        } else {
                            Log.e("H_WF", "LauncherManager.getAppIcon drawable is null");
                        }
                    } catch (NoClassDefFoundError e) {
                        Log.e("H_WF", "LauncherManager.getAppIcon no class found e:" + e.getMessage());
                    } catch (Exception e) {
                        Log.e("H_WF", "LauncherManager.getAppIcon e:" + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Log.e("H_WF", "LauncherManager.getAppIcon error while obtaining an icon e: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a new bitmap of the same size holding only a centred circle of the input,
     * transparent outside it. The radius is half the width with integer division, so a 108 by 108
     * bitmap gives centre 54,54 and radius 54; a bitmap taller than wide keeps transparent bands
     * at top and bottom.
     */
    public Bitmap getRoundClip(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        paint.setDither(true);

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        // Starts from fully transparent pixels so everything outside the circle stays transparent.
        canvas.drawARGB(0, 0, 0, 0);
        // The shader paints the source bitmap's own pixels inside the circle, which also sets the
        // alpha coverage used by the next step.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);

        // SRC_IN keeps the bitmap's pixels only where the circle left coverage, so the
        // anti-aliased edge carries over.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * A user app has neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP set, so an updated
     * preinstalled app is not a user app.
     */
    private boolean isUserApp(ApplicationInfo aInfo) {
        int mask = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
        return (aInfo.flags & mask) == 0;
    }
}
