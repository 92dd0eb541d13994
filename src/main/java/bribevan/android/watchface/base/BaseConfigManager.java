package bribevan.android.watchface.base;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.utils.SharedPreferencesUtil;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.TapAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch's settings store, parent of ConfigManager. setConfigUpdate stores every key of an
 * arriving config map under its own name, which is the name the phone and the watch screens use,
 * and lists it in updatedList; ConfigManager then adds its own keys and tells the listeners. The
 * settings read here (auto lock, brightness, notification indicator, hourly chime, ambient extras)
 * are read under those same key names.
 */
public class BaseConfigManager {

    private static final String PREF_AUTO_LOCK_STATE = "PREF_AUTO_LOCK_STATE";
    private static final String PREF_AUTO_LOCK_SHOWN_COUNT = "PREF_AUTO_LOCK_SHOWN_COUNT";
    private static final String PREF_BRIGHTNESS_LEVEL = "PREF_BRIGHTNESS_LEVEL";
    private static final String PREF_SYNC_LAST_TIME_STAMP = "PREF_SYNC_LAST_TIME_STAMP";

    /**
     * Interactive brightness levels run 0 to 4; 4 is full brightness. Ambient levels run 1 to 11;
     * 11 draws no overlay.
     */
    private static final int BRIGHTNESS_LEVEL_MAX = 4;

    public interface OnConfigChangedListener {
        void onConfigChanged(List<String> keys);
    }

    protected List<OnConfigChangedListener> mListeners = new ArrayList<>();
    protected List<String> updatedList = new ArrayList<>();
    protected Context mContext;

    /**
     * The watch has one store; this is the same instance ConfigManager.getInstance() returns.
     */
    public static BaseConfigManager getInstance() {
        return ConfigManager.getInstance();
    }

    //region == Listeners and context ==
    /**
     * A listener already registered is not added twice.
     */
    public void addOnConfigChangedListener(OnConfigChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnConfigChangedListener(OnConfigChangedListener listener) {
        mListeners.remove(listener);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public boolean isContextEmpty() {
        return mContext == null;
    }

    /**
     * The face this store belongs to; ConfigManager names it.
     */
    public ComponentName getWatchFaceComponent() {
        return null;
    }
    //endregion

    //region == Config update ==
    /**
     * Clears updatedList, then stores each key under its own name and lists it, the local test
     * actions included. The listeners are told by ConfigManager once it has added its own keys. A
     * null map changes nothing.
     */
    public void setConfigUpdate(DataMap data) {
        updatedList.clear();
        if (data == null) {
            Log.d("H_WF", "BaseConfigManager setConfigUpdate data is null");
            return;
        }
        for (String key : data.keySet()) {
            Log.d("H_WF", "BaseConfigManager setConfigUpdate key: " + key);
            SharedPreferencesUtil.putObject(key, data.get(key));
            updatedList.add(key);
        }
    }

    public void changeDataForTest() {
    }

    public void setSyncLastTimestamp() {
        setSyncLastTimestamp(System.currentTimeMillis());
    }

    /**
     * The watch's own sync time, kept apart from the phone's so the two can be compared.
     */
    public void setSyncLastTimestamp(long timestamp) {
        Prefs.putLong(PREF_SYNC_LAST_TIME_STAMP, timestamp);
    }

    /**
     * 0 when the watch has never stored a sync time.
     */
    public long getSyncLastTimestamp() {
        return Prefs.getLong(PREF_SYNC_LAST_TIME_STAMP, 0L);
    }
    //endregion

    //region == Fit ==
    public boolean fitKeepMeDisconnected() {
        return Prefs.getBoolean(Const.KEY_CONFIG_FIT_KEEP_ME_DISCONNECTED, Const.DEFAULT_FIT_KEEP_ME_DISCONNECTED);
    }
    //endregion

    //region == Auto lock ==
    public boolean isAutoLockEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_AUTO_LOCK_ENABLED, Const.DEFAULT_AUTO_LOCK_ENABLED);
    }

    /**
     * AUTO_LOCK_STATE_DISABLED (-1) while auto lock is off, otherwise the stored state, locked (0)
     * until something opens it.
     */
    public int getAutoLockState() {
        if (!isAutoLockEnabled()) {
            return Const.AUTO_LOCK_STATE_DISABLED;
        }
        return Prefs.getInt(PREF_AUTO_LOCK_STATE, Const.AUTO_LOCK_STATE_LOCK);
    }

    public void setAutoLockState(int state) {
        Prefs.putInt(PREF_AUTO_LOCK_STATE, state);
    }

    public int getAutoLockShownCount() {
        return Prefs.getInt(PREF_AUTO_LOCK_SHOWN_COUNT, 0);
    }

    public void incrementAutoLockShownCount() {
        Prefs.putInt(PREF_AUTO_LOCK_SHOWN_COUNT, getAutoLockShownCount() + 1);
    }

    public boolean showAutoLockIcon() {
        return Prefs.getBoolean(Const.KEY_CONFIG_AUTO_LOCK_ICON_SHOWN, Const.DEFAULT_AUTO_LOCK_ICON_SHOWN);
    }
    //endregion

    //region == Brightness ==
    /**
     * The interactive level, 0 to 4, set from the launcher page.
     */
    public int getBrightness() {
        return Prefs.getInt(PREF_BRIGHTNESS_LEVEL, Const.DEFAULT_BRIGHTNESS);
    }

    public void setBrightness(int level) {
        Prefs.putInt(PREF_BRIGHTNESS_LEVEL, level);
    }

    public boolean isBrightnessControlViaApp() {
        return Prefs.getBoolean(Const.KEY_CONFIG_ENABLE_SCREEN_BRIGHTNESS_CONTROL_APP, Const.DEFAULT_SCREEN_BRIGHTNESS_CONTROL_APP);
    }

    public int getBrightnessLevelAmbient() {
        return Prefs.getInt(Const.KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT, Const.DEFAULT_BRIGHTNESS_LEVEL_AMBIENT);
    }

    public int getBrightnessLevelNightModeAmbient() {
        return Prefs.getInt(Const.KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT, Const.DEFAULT_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT);
    }

    /**
     * The night-mode level is stored 1 to 5 (the phone's seek bar plus one); this gives the
     * matching interactive level 0 to 4.
     */
    public int getBrightnessLevelNightModeVal() {
        return getBrightnessLevelOverlay(Prefs.getInt(Const.KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE, Const.DEFAULT_BRIGHTNESS_LEVEL_NIGHT_MODE));
    }

    /**
     * Maps a 1-based level (1 to 5) to the interactive level 0 to 4, so 5 is full brightness.
     */
    public int getBrightnessLevelOverlay(int level) {
        return Math.max(0, Math.min(BRIGHTNESS_LEVEL_MAX, level - 1));
    }

    /**
     * The dimming overlay for an ambient level: level 1 covers 80 % with the colour, each level
     * up 8 % less, and level 11 is fully transparent.
     */
    public int getBrightnessColorAlfaForColor(int color, int level) {
        int clamped = Math.max(Const.BRIGHTNESS_LEVEL_1, Math.min(Const.BRIGHTNESS_LEVEL_11, level));
        float alpha = (Const.BRIGHTNESS_LEVEL_11 - clamped) * 0.08f;
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * The dimming overlay for an interactive level: 15 % per level below full, so level 0 covers
     * 60 % and level 4 nothing.
     */
    public int getBrightnessColorAlfaForInteractiveColor(int color, int level) {
        int clamped = Math.max(0, Math.min(BRIGHTNESS_LEVEL_MAX, level));
        float alpha = (BRIGHTNESS_LEVEL_MAX - clamped) * 0.15f;
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
    //endregion

    //region == Transparency ==
    /**
     * Alpha 0 to 255 from the stored level (0 to 10; the watch screens may store 11, which counts
     * as 10).
     */
    public int getHandTransparencyLevel() {
        return levelToAlpha(Prefs.getInt(Const.KEY_CONFIG_HAND_TRANSPARENCY_LEVEL, Const.DEFAULT_HAND_TRANSPARENCY_LEVEL));
    }

    public int getIndicatorTransparencyLevel() {
        return levelToAlpha(Prefs.getInt(Const.KEY_CONFIG_INDICATOR_TRANSPARENCY_LEVEL, Const.DEFAULT_INDICATOR_TRANSPARENCY_LEVEL));
    }

    private int levelToAlpha(int level) {
        int clamped = Math.max(0, Math.min(10, level));
        return Math.round(clamped * 255f / 10f);
    }
    //endregion

    //region == Notification indicator ==
    public boolean isUnEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_UN_ENABLED, Const.DEFAULT_UN_ENABLE);
    }

    /**
     * 2 is the numbered badge, anything else the three rings.
     */
    public int getUnStyle() {
        return Prefs.getInt(Const.KEY_CONFIG_UN_STYLE, Const.DEFAULT_UN_STYLE);
    }

    public int getUnAccentColor(int appId) {
        return Prefs.getInt(Const.KEY_CONFIG_UN_ACCENT_COLOR, Const.getDefaultUnAccentColor(appId));
    }

    public int getUnMidCircleColor() {
        return Prefs.getInt(Const.KEY_CONFIG_UN_MID_COLOR, Const.DEFAULT_UN_MID_COLOR);
    }

    public int getUnInnerCircleColor() {
        return Prefs.getInt(Const.KEY_CONFIG_UN_INNER_COLOR, Const.DEFAULT_UN_INNER_COLOR);
    }

    public int getUnTextColor(int appId) {
        return Prefs.getInt(Const.KEY_CONFIG_UN_TEXT_COLOR, Const.getDefaultUnTextColor(appId));
    }
    //endregion

    //region == Hourly chime ==
    public boolean isFullHourNotificationEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_FULL_HOUR_ENABLED, Const.DEFAULT_FULL_HOUR_ENABLED);
    }

    public boolean isFullHourSoundEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_FULL_HOUR_SOUND_ENABLED, Const.DEFAULT_FULL_HOUR_SOUND_ENABLED);
    }

    public boolean isFullHourSoundNmEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED, Const.DEFAULT_FULL_HOUR_SOUND_NM_ENABLED);
    }

    public boolean isFullHourSoundDndEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED, Const.DEFAULT_FULL_HOUR_SOUND_DND_ENABLED);
    }

    public boolean isFullHourSoundChargerEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED, Const.DEFAULT_FULL_HOUR_SOUND_CHARGER_ENABLED);
    }

    public boolean isFullHourVibrationEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED, Const.DEFAULT_FULL_HOUR_VIBRATION_ENABLED);
    }

    public boolean isFullHourVibrationNmEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED, Const.DEFAULT_FULL_HOUR_VIBRATION_NM_ENABLED);
    }

    public boolean isFullHourVibrationDndEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED, Const.DEFAULT_FULL_HOUR_VIBRATION_DND_ENABLED);
    }

    public boolean isFullHourVibrationChargerEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED, Const.DEFAULT_FULL_HOUR_VIBRATION_CHARGER_ENABLED);
    }
    //endregion

    //region == Face options ==
    public boolean isBurnInProtectionEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_BURN_IN_PROTECTION_ENABLED, Const.DEFAULT_BURN_IN_PROTECTION_ENABLED);
    }

    /**
     * With the extended launcher a launcher tap opens the app detail (run, info, uninstall)
     * instead of starting the app.
     */
    public boolean isExtendedLauncherEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_EXTENDED_CUSTOM_RUN, Const.DEFAULT_EXTENDED_CUSTOM_RUN_ENABLED);
    }

    public boolean isNoDataRenderEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED, Const.DEFAULT_COMPLICATIONS_NO_DATA_RENDER_ENABLED);
    }

    public boolean isPeekCardTranslucentAmbient() {
        return Prefs.getBoolean(Const.KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT, Const.DEFAULT_PEEK_CARD_TRANSLUCENT_AMBIENT);
    }

    public boolean isQaMiddleEnabled() {
        return Prefs.getBoolean(Const.KEY_CONFIG_QA_MIDDLE_ENABLED, Const.DEFAULT_QA_MIDDLE_ENABLED);
    }

    public boolean showMenuIconAmbient() {
        return Prefs.getBoolean(Const.KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN, Const.DEFAULT_AMBIENT_MENU_ICON_SHOWN);
    }

    public boolean showQaLeftIconAmbient() {
        return Prefs.getBoolean(Const.KEY_CONFIG_AMBIENT_QA_LEFT_ENABLED, Const.DEFAULT_AMBIENT_QA_LEFT_ENABLED);
    }

    public boolean showQaRightIconAmbient() {
        return Prefs.getBoolean(Const.KEY_CONFIG_AMBIENT_QA_RIGHT_ENABLED, Const.DEFAULT_AMBIENT_QA_RIGHT_ENABLED);
    }

    public boolean showTopShortcuts() {
        return Prefs.getBoolean(Const.KEY_CONFIG_SHOW_TOP_SHORTCUTS, Const.DEFAULT_SHOW_TOP_SHORTCUTS);
    }

    /**
     * The inner part of the hands in ambient: black against the white hand when the contrast
     * option is on, otherwise white, so the hand reads as one white line.
     */
    public int getAmbientHandColor() {
        boolean contrast = Prefs.getBoolean(Const.KEY_CONFIG_AMBIENT_CONTRAST_WATCH_HAND, Const.DEFAULT_AMBIENT_CONTRAST_WATCH_HANDS);
        return contrast ? Color.BLACK : Color.WHITE;
    }

    /**
     * Prefix of the drawable names of action icons shown in the watch's lists.
     */
    public String getDefaultIconPrefix() {
        return TapAction.IC_PREF;
    }
    //endregion
}
