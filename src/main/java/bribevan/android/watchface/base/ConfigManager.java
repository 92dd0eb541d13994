/*
 * Stores the watch face's settings in the Prefs key-value store and hands them to the rest of the
 * app through typed getters. New settings arrive as a Wearable DataMap in setConfigUpdate. Each
 * recognized key is copied into Prefs under its own storage key, its incoming name is appended to
 * the inherited updatedList, and every registered listener then receives that list. Most getters
 * reread Prefs on each call, fall back to a hard-coded default and mirror the result into a field,
 * while the timezone, date format, translation and locale lookups keep cached objects that the
 * update path refreshes or clears. Flashlight state and color and the forced night mode value are
 * loaded once at construction and afterwards change only through setters that write Prefs and the
 * field together.
 */
package bribevan.android.watchface.base;

import android.content.ComponentName;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.spec.NormalSpec;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.CustomTimeZone;
import bribevan.android.watchface.shared.model.DateFormatItem;
import bribevan.android.watchface.shared.model.LocaleItem;

import java.util.List;
import java.util.Locale;

public class ConfigManager extends BaseConfigManager {
    /**
     * Shared instance created lazily by getInstance; it stays null until the first call.
     */
    private static ConfigManager instance = null;
    /**
     * Source of the default accent color used in getAccentColor; the field is assigned once here
     * and read only by that getter.
     */
    private NormalSpec mNormalSpec = new NormalSpec();
    /**
     * When true, the getters that check this flag skip Prefs and return whatever their backing
     * field already holds, which is the Java default of 0, false or null if the getter never ran;
     * refreshTimezone likewise keeps the current timezoneId instead of rereading it.
     */
    private boolean isLocalTest = false;

    /**
     * The constructor reads Prefs right away to load the flashlight and forced night mode values,
     * so the Prefs store has to be usable before the first getInstance call.
     */
    public ConfigManager() {
        initInternalStates();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards. The
     * constructor is also public, so code that calls new gets a separate object whose cached
     * fields are not shared with this one, although both read and write the same Prefs store.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * Storage keys in Prefs. They differ from the incoming DataMap keys handled in
     * setConfigUpdate, which maps each DataMap key to one of these. Changing a string here leaves
     * values already stored under the old string unreachable, and the matching getter would then
     * fall back to its default.
     */
    private static final String PREF_ACCENT_COLOR = "PREF_ACCENT_COLOR";
    private static final String PREF_ENABLE_ANIMATIONS = "PREF_ENABLE_ANIMATIONS";
    private static final String PREF_TEMPERATURE_UNIT_IN_CELSIUS = "PREF_TEMPERATURE_UNIT_IN_CELSIUS";
    private static final String PREF_SPEED_UNIT_IN_METRIC = "PREF_SPEED_UNIT_IN_METRIC";
    private static final String PREF_WEATHER_UPDATE_INTERVAL = "PREF_WEATHER_UPDATE_INTERVAL";
    private static final String PREF_SCREEN_TIME_INTERVAL = "PREF_SCREEN_TIME_INTERVAL";
    private static final String PREF_SHOW_LEFT_INDICATOR = "PREF_SHOW_LEFT_INDICATOR";
    private static final String PREF_SHOW_MID_INDICATOR = "PREF_SHOW_MID_INDICATOR";
    private static final String PREF_SHOW_RIGHT_INDICATOR = "PREF_SHOW_RIGHT_INDICATOR";
    private static final String PREF_SHOW_FULL_AMBIENT = "PREF_SHOW_FULL_AMBIENT";
    private static final String PREF_ENABLE_TOUCH_FEEDBACK = "PREF_ENABLE_TOUCH_FEEDBACK";
    private static final String PREF_BATTERY_INDICATOR_TYPE = "PREF_BATTERY_INDICATOR_TYPE";
    private static final String PREF_GOOGLE_FIT_INDICATOR_TYPE = "PREF_GOOGLE_FIT_INDICATOR_TYPE";
    private static final String PREF_OLED_GRAYSCALE_BG_ENABLED = "PREF_OLED_GRAYSCALE_BG_ENABLED";
    private static final String PREF_IS_PREMIUM = "PREF_IS_PREMIUM";
    private static final String PREF_DIAL_TYPE = "PREF_DIAL_TYPE";
    private static final String PREF_SHORCUT1 = "PREF_SHORCUT1";
    private static final String PREF_SHORCUT2 = "PREF_SHORCUT2";
    private static final String PREF_SMOOTH_SECOND = "PREF_SMOOTH_SECOND";
    private static final String PREF_SHOW_GRADIENT = "PREF_SHOW_GRADIENT";
    private static final String PREF_HAND_TYPE = "PREF_HAND_TYPE";
    private static final String PREF_LAUNCHER_MODE = "PREF_LAUNCHER_MODE";
    private static final String PREF_HANDS_SHADOW = "PREF_HANDS_SHADOW";
    private static final String PREF_SHOW_DIGITAL_CLOCK = "PREF_SHOW_DIGITAL_CLOCK";
    private static final String PREF_NUMBERS_COLOR = "PREF_NUMBERS_COLOR";
    private static final String PREF_MARKERS_COLOR = "PREF_MARKERS_COLOR";
    private static final String PREF_SECONDS_COLOR = "PREF_SECONDS_COLOR";
    private static final String PREF_SHOW_PEEK_CARD_IN_AMBIENT = "PREF_SHOW_PEEK_CARD_IN_AMBIENT";
    private static final String PREF_TIME_TEXT_SIZE = "PREF_TIME_TEXT_SIZE";
    private static final String PREF_QA_SHORTCUT1 = "PREF_QA_SHORTCUT1";
    private static final String PREF_QA_SHORTCUT2 = "PREF_QA_SHORTCUT2";
    private static final String PREF_QA_SHORTCUT3 = "PREF_QA_SHORTCUT3";
    private static final String PREF_QA_SHORTCUT4 = "PREF_QA_SHORTCUT4";
    private static final String PREF_SHOW_DATE = "PREF_SHOW_DATE";
    private static final String PREF_PEEK_CARD_TRANSLUCENT = "PREF_PEEK_CARD_TRANSLUCENT";
    private static final String PREF_PEEK_CARD_SHORT = "PREF_PEEK_CARD_SHORT";
    private static final String PREF_INDICATOR_SIZE = "PREF_INDICATOR_SIZE";
    private static final String PREF_SHORTCUT_SIZE = "PREF_SHORTCUT_SIZE";
    private static final String PREF_HAND_OUTER_COLOR = "PREF_HAND_OUTER_COLOR";
    private static final String PREF_TIME_POSITION = "PREF_TIME_POSITION";
    private static final String PREF_SHOW_HANDS = "PREF_SHOW_HANDS";
    private static final String PREF_SECOND_HAND_SHOW = "PREF_SECOND_HAND_SHOW";
    private static final String PREF_OUTER_RING_SHOW = "PREF_OUTER_RING_SHOW";
    private static final String PREF_SHOW_HANDS_AMBIENT = "PREF_SHOW_HANDS_AMBIENT";
    private static final String PREF_SHOW_DATE_AMBIENT = "PREF_SHOW_DATE_AMBIENT";
    private static final String PREF_SHOW_DIGITAL_CLOCK_AMBIENT = "PREF_SHOW_DIGITAL_CLOCK_AMBIENT";
    private static final String PREF_SHOW_INDICATOR_MID_AMBIENT = "PREF_SHOW_INDICATOR_MID_AMBIENT";
    private static final String PREF_SHOW_INDICATOR_RIGHT_AMBIENT = "PREF_SHOW_INDICATOR_RIGHT_AMBIENT";
    private static final String PREF_SHOW_INDICATOR_LEFT_AMBIENT = "PREF_SHOW_INDICATOR_LEFT_AMBIENT";
    private static final String PREF_SHOW_TOP_SHORTCUTS_AMBIENT = "PREF_SHOW_TOP_SHORTCUTS_AMBIENT";
    private static final String PREF_TIME_POSITION_AMBIENT = "PREF_TIME_POSITION_AMBIENT";
    private static final String PREF_TIME_TEXT_SIZE_AMBIENT = "PREF_TIME_TEXT_SIZE_AMBIENT";
    private static final String PREF_USE_TRUE_BLACK = "PREF_USE_TRUE_BLACK";
    private static final String PREF_FLASH_LIGHT_STATE = "PREF_FLASH_LIGHT_STATE";
    private static final String PREF_FLASH_LIGHT_COLOR = "PREF_FLASH_LIGHT_COLOR";
    private static final String PREF_FLASH_LIGHT_BLINK_RATE = "PREF_FLASH_LIGHT_BLINK_RATE";
    /**
     * Several constants hold strings that differ from their own names, such as this one and the
     * PREF_NM_ keys below; stored data is found by the string value, not by the constant name.
     */
    private static final String PREF_NIGHT_MODE_FORCED = "PREF_NIGHT_MODE_FORCED_NEW";
    private static final String PREF_NIGHT_MODE_AUTOMATIC = "PREF_NM_AUTOMATIC";
    private static final String PREF_NIGHT_MODE_DECREASE_BRIGHTNESS = "PREF_NM_DECREASE_BRIGHTNESS";
    private static final String PREF_NIGHT_MODE_FROM = "PREF_NM_FROM";
    private static final String PREF_NIGHT_MODE_TO = "PREF_NM_TO";
    private static final String PREF_MAP_TYPE = "PREF_MAP_TYPE";
    private static final String PREF_MAP_SHOW_MARKER = "PREF_MAP_SHOW_MARKER";
    private static final String PREF_MARKERS_STYLE = "PREF_MARKERS_STYLE";
    private static final String PREF_TIMEZONE_LABEL = "PREF_TIMEZONE_LABEL";
    private static final String PREF_TIMEZONE_CUSTOM_LABEL = "PREF_TIMEZONE_CUSTOM_LABEL";
    private static final String PREF_TIMEZONE_SHOW_LABEL = "PREF_TIMEZONE_SHOW_LABEL";
    private static final String PREF_TIMEZONE_USE_CUSTOM_LABEL = "PREF_TIMEZONE_USE_CUSTOM_LABEL";
    private static final String PREF_TIMEZONE_IGNORE_DST = "PREF_TIMEZONE_IGNORE_DST";
    private static final String PREF_TIMEZONE_ID = "PREF_TIMEZONE_ID";
    private static final String PREF_TIMEZONE_USE_FOR_DIGI = "PREF_TIMEZONE_USE_FOR_DIGI";
    private static final String PREF_DATE_FORMAT = "PREF_DATE_FORMAT";
    private static final String PREF_TRANSLATION_ENABLED = "PREF_TRANSLATION_ENABLED";
    private static final String PREF_TRANSLATION_SELECTED = "PREF_TRANSLATION_SELECTED";
    private static final String PREF_AMBIENT_USE_BLACK_BG = "PREF_AMBIENT_USE_BLACK_BG";
    private static final String PREF_FIT_ROUNDING_ENABLED = "PREF_FIT_ROUNDING_ENABLED";
    private static final String PREF_LB_TOP_LEFT = "PREF_LB_TOP_LEFT";
    private static final String PREF_LB_TOP_RIGHT = "PREF_LB_TOP_RIGHT";
    private static final String PREF_LB_TOP_MIDDLE = "PREF_LB_TOP_MIDDLE";
    private static final String PREF_LB_BOTTOM_LEFT = "PREF_LB_BOTTOM_LEFT";
    private static final String PREF_LB_BOTTOM_RIGHT = "PREF_LB_BOTTOM_RIGHT";
    private static final String PREF_QA_RIGHT_ENABLED = "PREF_QA_RIGHT_ENABLED";
    private static final String PREF_QA_LEFT_ENABLED = "PREF_QA_LEFT_ENABLED";
    private static final String PREF_INDICATOR_LEFT = "PREF_INDICATOR_LEFT";
    private static final String PREF_INDICATOR_RIGHT = "PREF_INDICATOR_RIGHT";
    private static final String PREF_INDICATOR_MID = "PREF_INDICATOR_MID";
    private static final String PREF_QA_LEFT_SHORTCUT1 = "PREF_QA_LEFT_SHORTCUT1";
    private static final String PREF_QA_LEFT_SHORTCUT2 = "PREF_QA_LEFT_SHORTCUT2";
    private static final String PREF_QA_LEFT_SHORTCUT3 = "PREF_QA_LEFT_SHORTCUT3";
    private static final String PREF_QA_LEFT_SHORTCUT4 = "PREF_QA_LEFT_SHORTCUT4";
    private static final String PREF_QA_RIGHT_SHORTCUT1 = "PREF_QA_RIGHT_SHORTCUT1";
    private static final String PREF_QA_RIGHT_SHORTCUT2 = "PREF_QA_RIGHT_SHORTCUT2";
    private static final String PREF_QA_RIGHT_SHORTCUT3 = "PREF_QA_RIGHT_SHORTCUT3";
    private static final String PREF_QA_RIGHT_SHORTCUT4 = "PREF_QA_RIGHT_SHORTCUT4";
    private static final String PREF_AMBIENT_SHOW_MARKERS = "PREF_AMBIENT_SHOW_MARKERS";
    private static final String PREF_AMBIENT_SHOW_NUMBERS = "PREF_AMBIENT_SHOW_NUMBERS";

    /**
     * Cached copies of int settings. Each getter overwrites its field from Prefs, unless
     * isLocalTest is set, before returning it, so a field only holds what the last getter call
     * read. The exceptions are flashLightState, flashLightColor and nightModeForced, which are
     * loaded in initInternalStates and changed only by their setters.
     */
    private int accentColor;
    private int batteryType;
    private int fitType;
    private int dialType;
    private int handType;
    private int launcherMode;
    private int numbersColor;
    private int markersColor;
    private int secondsColor;
    private int timeTextSize;
    private int indicatorSize;
    private int shortcutSize;
    private int handOuterColor;
    private int timePosition;
    private int timePositionAmbient;
    private int timeTextSizeAmbient;
    private int flashLightBlinkRate;
    private int flashLightColor;
    private int flashLightState;
    private int nightModeForced;
    private int mapType;
    private int markerStyle;

    /**
     * Boolean settings mirrored the same way; a field only carries a real setting after its getter
     * has run at least once.
     */
    private boolean showLeftIndicator;
    private boolean showMidIndicator;
    private boolean showRightIndicator;
    private boolean isAnimationEnabled;
    private boolean tempUnitInCelsius;
    private boolean speedUnitInMetric;
    private boolean enableTouchFeedback;
    private boolean isOLEDGraysScaleBgEnabled;
    private boolean isPremium;
    private boolean smoothSeconds;
    private boolean showGradient;
    private boolean enableHandsShadow;
    private boolean showDigitalClock;
    private boolean showPeekCardInAmbient;
    private boolean showDate;
    private boolean peekCardShort;
    private boolean peekCardTranslucent;
    private boolean showHands;
    private boolean showSecondHand;
    private boolean showOuterRing;
    private boolean showHandsAmbient;
    private boolean showDateAmbient;
    private boolean showDigitalClockAmbient;
    private boolean showMidIndicatorAmbient;
    private boolean showIndicatorRightAmbient;
    private boolean showIndicatorLeftAmbient;
    private boolean showTopShortcutsAmbient;
    private boolean useTrueBlack;
    private boolean nightModeAutomatic;
    private boolean nightModeDecreaseBrightness;
    private boolean mapShowMarker;
    private boolean showTimezoneLabel;
    private boolean useCustomTimezoneLabel;
    private boolean ignoreTimezoneDst;
    private boolean useTimezoneForDigi;
    private boolean isTranslationEnabled;
    private boolean darkBgInAmbient;
    private boolean isFitRoundingEnabled;
    private boolean qaRightEnabled;
    private boolean qaLeftEnabled;
    private boolean textAsAccent;
    private boolean ambientShowNumbers;
    private boolean ambientShowMarkers;

    /**
     * Durations and times kept in milliseconds, as read from Prefs by their getters.
     */
    private long weatherUpdateIntervalInMillis;
    private long screenTimeIntervalInMillis;
    private long nightModeFrom;
    private long nightModeTo;

    /**
     * Action or view ids chosen for indicators, launch bar slots and shortcut slots. They are
     * passed through as strings, and this class does not check them against any list.
     */
    private String indicatorLeft;
    private String lbTopLeft;
    private String lbTopRight;
    private String lbTopMid;
    private String lbBottomLeft;
    private String lbBottomRight;
    private String indicatorRight;
    private String indicatorMid;
    private String shortcut1;
    private String shortcut2;
    private String qaShortcut1;
    private String qaShortcut2;
    private String qaShortcut3;
    private String qaShortcut4;
    private String qaShortcutL1;
    private String qaShortcutL2;
    private String qaShortcutL3;
    private String qaShortcutL4;
    private String qaShortcutR1;
    private String qaShortcutR2;
    private String qaShortcutR3;
    private String qaShortcutR4;
    /**
     * Id of the selected timezone, compared with CustomTimeZone.getId() during the search in
     * refreshTimezone.
     */
    private int timezoneId;
    /**
     * Entry from Const.getTimeZoneList() that matched timezoneId. It stays null until
     * refreshTimezone finds a match, and it keeps its old value when a later refresh finds none.
     */
    private CustomTimeZone customTimeZone;

    /**
     * Cached result of the date format search in getDateFormat; setConfigUpdate sets it to null
     * when a new date format id arrives so that the next call searches again.
     */
    private DateFormatItem dateFormatItem;
    private int dateFormatId;
    /**
     * Raw translation id read from Prefs on each getSelectedLocaleCode call; the LocaleItem below
     * is the cached match for it.
     */
    private String selectedTranslationId;
    /**
     * Cached LocaleItem matching the stored translation id; it is cleared when a new selection
     * arrives so that getSelectedLocaleCode searches again.
     */
    private LocaleItem selectedTranslation;

    /**
     * Locale built once by getSelectedLocale and reused until setConfigUpdate clears it on a
     * localization change.
     */
    private Locale selectedLocale;

    /**
     * Calls the base update first, then copies each recognized key present in configData into
     * Prefs and notes its name in updatedList. Keys absent from the map leave their stored values
     * untouched, so a DataMap carrying a single setting changes only that setting. A null map does
     * nothing beyond the super call, and no listener is notified.
     */
    @Override
    public void setConfigUpdate(DataMap configData) {
        super.setConfigUpdate(configData);
        // Every step below, including listener notification, depends on a non-null map.
        if (configData != null) {
            // Every block follows one pattern: check that the key is present, store the value with
            // the Prefs method matching its type, then add the DataMap key name, not the Prefs
            // key, to updatedList. Listeners therefore see names such as CONFIG_ACCENT_COLOR and
            // must compare against those.
            if (configData.containsKey("CONFIG_ACCENT_COLOR")) {
                Prefs.putInt(PREF_ACCENT_COLOR, configData.getInt("CONFIG_ACCENT_COLOR"));
                updatedList.add("CONFIG_ACCENT_COLOR");
            }
            if (configData.containsKey("CONFIG_ENABLE_ANIMATIONS")) {
                Prefs.putBoolean(PREF_ENABLE_ANIMATIONS, configData.getBoolean("CONFIG_ENABLE_ANIMATIONS"));
                updatedList.add("CONFIG_ENABLE_ANIMATIONS");
            }
            if (configData.containsKey("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS")) {
                Prefs.putBoolean(PREF_TEMPERATURE_UNIT_IN_CELSIUS, configData.getBoolean("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS"));
                updatedList.add("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS");
            }
            if (configData.containsKey("CONFIG_SPEED_UNIT_IN_METRIC")) {
                Prefs.putBoolean(PREF_SPEED_UNIT_IN_METRIC, configData.getBoolean("CONFIG_SPEED_UNIT_IN_METRIC"));
                updatedList.add("CONFIG_SPEED_UNIT_IN_METRIC");
            }
            // Intervals travel as longs. The value is stored exactly as received, and
            // getWeatherUpdateIntervalInMillis raises anything under one hour only when it reads
            // the value back.
            if (configData.containsKey("CONFIG_WEATHER_UPDATE_INTERVAL")) {
                Prefs.putLong(PREF_WEATHER_UPDATE_INTERVAL, configData.getLong("CONFIG_WEATHER_UPDATE_INTERVAL"));
                updatedList.add("CONFIG_WEATHER_UPDATE_INTERVAL");
            }
            if (configData.containsKey("CONFIG_SCREEN_TIME_INTERVAL")) {
                Prefs.putLong(PREF_SCREEN_TIME_INTERVAL, configData.getLong("CONFIG_SCREEN_TIME_INTERVAL"));
                updatedList.add("CONFIG_SCREEN_TIME_INTERVAL");
            }
            if (configData.containsKey("KEY_CONFIG_SHOW_LEFT_INDICATOR")) {
                Prefs.putBoolean(PREF_SHOW_LEFT_INDICATOR, configData.getBoolean("KEY_CONFIG_SHOW_LEFT_INDICATOR"));
                updatedList.add("KEY_CONFIG_SHOW_LEFT_INDICATOR");
            }
            if (configData.containsKey("KEY_CONFIG_SHOW_MID_INDICATOR")) {
                Prefs.putBoolean(PREF_SHOW_MID_INDICATOR, configData.getBoolean("KEY_CONFIG_SHOW_MID_INDICATOR"));
                updatedList.add("KEY_CONFIG_SHOW_MID_INDICATOR");
            }
            if (configData.containsKey("KEY_CONFIG_SHOW_RIGHT_INDICATOR")) {
                Prefs.putBoolean(PREF_SHOW_RIGHT_INDICATOR, configData.getBoolean("KEY_CONFIG_SHOW_RIGHT_INDICATOR"));
                updatedList.add("KEY_CONFIG_SHOW_RIGHT_INDICATOR");
            }
            // The incoming key and the storage key use different words here (colorful versus full
            // ambient), so both strings must stay exactly as they are.
            if (configData.containsKey("KEY_CONFIG_SHOW_COLORFUL_AMBIENT")) {
                Prefs.putBoolean(PREF_SHOW_FULL_AMBIENT, configData.getBoolean("KEY_CONFIG_SHOW_COLORFUL_AMBIENT"));
                updatedList.add("KEY_CONFIG_SHOW_COLORFUL_AMBIENT");
            }
            if (configData.containsKey("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK")) {
                Prefs.putBoolean(PREF_ENABLE_TOUCH_FEEDBACK, configData.getBoolean("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK"));
                updatedList.add("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK");
            }
            // Int codes such as the battery and fit types are copied without range checks, and
            // their getters return whatever was stored.
            if (configData.containsKey("KEY_CONFIG_BATTERY_TYPE")) {
                Prefs.putInt(PREF_BATTERY_INDICATOR_TYPE, configData.getInt("KEY_CONFIG_BATTERY_TYPE"));
                updatedList.add("KEY_CONFIG_BATTERY_TYPE");
            }
            if (configData.containsKey("KEY_CONFIG_FIT_TYPE")) {
                Prefs.putInt(PREF_GOOGLE_FIT_INDICATOR_TYPE, configData.getInt("KEY_CONFIG_FIT_TYPE"));
                updatedList.add("KEY_CONFIG_FIT_TYPE");
            }
            if (configData.containsKey("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED")) {
                Prefs.putBoolean(PREF_OLED_GRAYSCALE_BG_ENABLED, configData.getBoolean("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED"));
                updatedList.add("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED");
            }
            // Premium status is taken from the incoming map like any other setting and persisted,
            // so it holds until a later update changes it.
            if (configData.containsKey("KEY_CONFIG_PREMIUM_UNLOCKED")) {
                Prefs.putBoolean(PREF_IS_PREMIUM, configData.getBoolean("KEY_CONFIG_PREMIUM_UNLOCKED"));
                updatedList.add("KEY_CONFIG_PREMIUM_UNLOCKED");
            }
            if (configData.containsKey("KEY_CONFIG_DIAL_TYPE")) {
                Prefs.putInt(PREF_DIAL_TYPE, configData.getInt("KEY_CONFIG_DIAL_TYPE"));
                updatedList.add("KEY_CONFIG_DIAL_TYPE");
            }
            // String values are stored as received, with no check against known action ids.
            if (configData.containsKey("KEY_CONFIG_SHORTCUT_1")) {
                Prefs.putString(PREF_SHORCUT1, configData.getString("KEY_CONFIG_SHORTCUT_1"));
                updatedList.add("KEY_CONFIG_SHORTCUT_1");
            }
            if (configData.containsKey("KEY_CONFIG_SHORTCUT_2")) {
                Prefs.putString(PREF_SHORCUT2, configData.getString("KEY_CONFIG_SHORTCUT_2"));
                updatedList.add("KEY_CONFIG_SHORTCUT_2");
            }
            if (configData.containsKey("CONFIG_SMOOTH_SECOND")) {
                Prefs.putBoolean(PREF_SMOOTH_SECOND, configData.getBoolean("CONFIG_SMOOTH_SECOND"));
                updatedList.add("CONFIG_SMOOTH_SECOND");
            }
            if (configData.containsKey("KEY_CONFIG_SHOW_GRADIENT")) {
                Prefs.putBoolean(PREF_SHOW_GRADIENT, configData.getBoolean("KEY_CONFIG_SHOW_GRADIENT"));
                updatedList.add("KEY_CONFIG_SHOW_GRADIENT");
            }
            if (configData.containsKey("KEY_CONFIG_HAND_TYPE")) {
                Prefs.putInt(PREF_HAND_TYPE, configData.getInt("KEY_CONFIG_HAND_TYPE"));
                updatedList.add("KEY_CONFIG_HAND_TYPE");
            }
            if (configData.containsKey("KEY_CONFIG_LAUNCHER_MODE")) {
                Prefs.putInt(PREF_LAUNCHER_MODE, configData.getInt("KEY_CONFIG_LAUNCHER_MODE"));
                updatedList.add("KEY_CONFIG_LAUNCHER_MODE");
            }
            if (configData.containsKey("KEY_CONFIG_SHOW_DIGITAL_CLOCK")) {
                Prefs.putBoolean(PREF_SHOW_DIGITAL_CLOCK, configData.getBoolean("KEY_CONFIG_SHOW_DIGITAL_CLOCK"));
                updatedList.add("KEY_CONFIG_SHOW_DIGITAL_CLOCK");
            }
            if (configData.containsKey("KEY_CONFIG_ENABLE_HANDS_SHADOW")) {
                Prefs.putBoolean(PREF_HANDS_SHADOW, configData.getBoolean("KEY_CONFIG_ENABLE_HANDS_SHADOW"));
                updatedList.add("KEY_CONFIG_ENABLE_HANDS_SHADOW");
            }
            if (configData.containsKey("KEY_CONFIG_NUMBERS_COLOR")) {
                Prefs.putInt(PREF_NUMBERS_COLOR, configData.getInt("KEY_CONFIG_NUMBERS_COLOR"));
                updatedList.add("KEY_CONFIG_NUMBERS_COLOR");
            }
            if (configData.containsKey("KEY_CONFIG_MARKER_COLOR")) {
                Prefs.putInt(PREF_MARKERS_COLOR, configData.getInt("KEY_CONFIG_MARKER_COLOR"));
                updatedList.add("KEY_CONFIG_MARKER_COLOR");
            }
            if (configData.containsKey("KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT")) {
                Prefs.putBoolean(PREF_SHOW_PEEK_CARD_IN_AMBIENT, configData.getBoolean("KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT"));
                updatedList.add("KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT");
            }
            if (configData.containsKey("KEY_CONFIG_TIME_TEXT_SIZE")) {
                Prefs.putInt(PREF_TIME_TEXT_SIZE, configData.getInt("KEY_CONFIG_TIME_TEXT_SIZE"));
                updatedList.add("KEY_CONFIG_TIME_TEXT_SIZE");
            }
            if (configData.containsKey("KEY_CONFIG_QA_SHORTCUT_1")) {
                Prefs.putString(PREF_QA_SHORTCUT1, configData.getString("KEY_CONFIG_QA_SHORTCUT_1"));
                updatedList.add("KEY_CONFIG_QA_SHORTCUT_1");
            }
            if (configData.containsKey("KEY_CONFIG_QA_SHORTCUT_2")) {
                Prefs.putString(PREF_QA_SHORTCUT2, configData.getString("KEY_CONFIG_QA_SHORTCUT_2"));
                updatedList.add("KEY_CONFIG_QA_SHORTCUT_2");
            }
            if (configData.containsKey("KEY_CONFIG_QA_SHORTCUT_3")) {
                Prefs.putString(PREF_QA_SHORTCUT3, configData.getString("KEY_CONFIG_QA_SHORTCUT_3"));
                updatedList.add("KEY_CONFIG_QA_SHORTCUT_3");
            }
            if (configData.containsKey("KEY_CONFIG_QA_SHORTCUT_4")) {
                Prefs.putString(PREF_QA_SHORTCUT4, configData.getString("KEY_CONFIG_QA_SHORTCUT_4"));
                updatedList.add("KEY_CONFIG_QA_SHORTCUT_4");
            }
            if (configData.containsKey("KEY_CONFIG_SHOW_DATE")) {
                Prefs.putBoolean(PREF_SHOW_DATE, configData.getBoolean("KEY_CONFIG_SHOW_DATE"));
                updatedList.add("KEY_CONFIG_SHOW_DATE");
            }
            if (configData.containsKey("KEY_CONFIG_SECONDS_COLOR")) {
                Prefs.putInt(PREF_SECONDS_COLOR, configData.getInt("KEY_CONFIG_SECONDS_COLOR"));
                updatedList.add("KEY_CONFIG_SECONDS_COLOR");
            }
            if (configData.containsKey("KEY_CONFIG_PEEK_CARD_TRANSLUCENT")) {
                Prefs.putBoolean(PREF_PEEK_CARD_TRANSLUCENT, configData.getBoolean("KEY_CONFIG_PEEK_CARD_TRANSLUCENT"));
                updatedList.add("KEY_CONFIG_PEEK_CARD_TRANSLUCENT");
            }
            if (configData.containsKey("KEY_CONFIG_PEEK_CARD_SHORT")) {
                Prefs.putBoolean(PREF_PEEK_CARD_SHORT, configData.getBoolean("KEY_CONFIG_PEEK_CARD_SHORT"));
                updatedList.add("KEY_CONFIG_PEEK_CARD_SHORT");
            }
            if (configData.containsKey("KEY_CONFIG_INDICATOR_SIZE")) {
                Prefs.putInt(PREF_INDICATOR_SIZE, configData.getInt("KEY_CONFIG_INDICATOR_SIZE"));
                updatedList.add("KEY_CONFIG_INDICATOR_SIZE");
            }
            if (configData.containsKey("KEY_CONFIG_SHORTCUT_SIZE")) {
                Prefs.putInt(PREF_SHORTCUT_SIZE, configData.getInt("KEY_CONFIG_SHORTCUT_SIZE"));
                updatedList.add("KEY_CONFIG_SHORTCUT_SIZE");
            }
            if (configData.containsKey("KEY_CONFIG_HAND_OUTER_COLOR")) {
                Prefs.putInt(PREF_HAND_OUTER_COLOR, configData.getInt("KEY_CONFIG_HAND_OUTER_COLOR"));
                updatedList.add("KEY_CONFIG_HAND_OUTER_COLOR");
            }
            if (configData.containsKey("KEY_CONFIG_TIME_POSITION")) {
                Prefs.putInt(PREF_TIME_POSITION, configData.getInt("KEY_CONFIG_TIME_POSITION"));
                updatedList.add("KEY_CONFIG_TIME_POSITION");
            }
            // Hands visibility for interactive and ambient modes uses two separate keys, so an
            // update to one leaves the other as it was.
            if (configData.containsKey("KEY_CONFIG_SHOW_WATCH_HANDS")) {
                Prefs.putBoolean(PREF_SHOW_HANDS, configData.getBoolean("KEY_CONFIG_SHOW_WATCH_HANDS"));
                updatedList.add("KEY_CONFIG_SHOW_WATCH_HANDS");
            }
            if (configData.containsKey("KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS")) {
                Prefs.putBoolean(PREF_SHOW_HANDS_AMBIENT, configData.getBoolean("KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS"));
                updatedList.add("KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS");
            }
            if (configData.containsKey("KEY_CONFIG_AMBIENT_SHOW_DATE")) {
                Prefs.putBoolean(PREF_SHOW_DATE_AMBIENT, configData.getBoolean("KEY_CONFIG_AMBIENT_SHOW_DATE"));
                updatedList.add("KEY_CONFIG_AMBIENT_SHOW_DATE");
            }
            if (configData.containsKey("KEY_CONFIG_AMBIENT_SHOW_DIGITAL_CLOCK")) {
                Prefs.putBoolean(PREF_SHOW_DIGITAL_CLOCK_AMBIENT, configData.getBoolean("KEY_CONFIG_AMBIENT_SHOW_DIGITAL_CLOCK"));
                updatedList.add("KEY_CONFIG_AMBIENT_SHOW_DIGITAL_CLOCK");
            }
            if (configData.containsKey("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR")) {
                Prefs.putBoolean(PREF_SHOW_INDICATOR_LEFT_AMBIENT, configData.getBoolean("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR"));
                updatedList.add("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR");
            }
            if (configData.containsKey("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR")) {
                Prefs.putBoolean(PREF_SHOW_INDICATOR_MID_AMBIENT, configData.getBoolean("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR"));
                updatedList.add("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR");
            }
            if (configData.containsKey("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR")) {
                Prefs.putBoolean(PREF_SHOW_INDICATOR_RIGHT_AMBIENT, configData.getBoolean("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR"));
                updatedList.add("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR");
            }
            if (configData.containsKey("KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS")) {
                Prefs.putBoolean(PREF_SHOW_TOP_SHORTCUTS_AMBIENT, configData.getBoolean("KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS"));
                updatedList.add("KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS");
            }
            if (configData.containsKey("KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE")) {
                Prefs.putInt(PREF_TIME_TEXT_SIZE_AMBIENT, configData.getInt("KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE"));
                updatedList.add("KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE");
            }
            if (configData.containsKey("KEY_CONFIG_AMBIENT_TIME_POSITION")) {
                Prefs.putInt(PREF_TIME_POSITION_AMBIENT, configData.getInt("KEY_CONFIG_AMBIENT_TIME_POSITION"));
                updatedList.add("KEY_CONFIG_AMBIENT_TIME_POSITION");
            }
            if (configData.containsKey("KEY_CONFIG_USE_TRUE_BLACK")) {
                Prefs.putBoolean(PREF_USE_TRUE_BLACK, configData.getBoolean("KEY_CONFIG_USE_TRUE_BLACK"));
                updatedList.add("KEY_CONFIG_USE_TRUE_BLACK");
            }
            if (configData.containsKey("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE")) {
                Prefs.putInt(PREF_FLASH_LIGHT_BLINK_RATE, configData.getInt("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE"));
                updatedList.add("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE");
            }
            if (configData.containsKey("KEY_CONFIG_NIGHT_MODE_AUTOMATIC")) {
                Prefs.putBoolean(PREF_NIGHT_MODE_AUTOMATIC, configData.getBoolean("KEY_CONFIG_NIGHT_MODE_AUTOMATIC"));
                updatedList.add("KEY_CONFIG_NIGHT_MODE_AUTOMATIC");
            }
            if (configData.containsKey("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS")) {
                Prefs.putBoolean(PREF_NIGHT_MODE_DECREASE_BRIGHTNESS, configData.getBoolean("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS"));
                updatedList.add("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS");
            }
            // The night mode window bounds arrive as longs and replace the defaults of 20 and 6
            // hours in milliseconds that getNightModeFrom and getNightModeTo otherwise use.
            if (configData.containsKey("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM")) {
                Prefs.putLong(PREF_NIGHT_MODE_FROM, configData.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM"));
                updatedList.add("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM");
            }
            if (configData.containsKey("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO")) {
                Prefs.putLong(PREF_NIGHT_MODE_TO, configData.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO"));
                updatedList.add("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO");
            }
            if (configData.containsKey("KEY_CONFIG_SHOW_POSITION_MARKER")) {
                Prefs.putBoolean(PREF_MAP_SHOW_MARKER, configData.getBoolean("KEY_CONFIG_SHOW_POSITION_MARKER"));
                updatedList.add("KEY_CONFIG_SHOW_POSITION_MARKER");
            }
            if (configData.containsKey("KEY_CONFIG_MAP_TYPE")) {
                Prefs.putInt(PREF_MAP_TYPE, configData.getInt("KEY_CONFIG_MAP_TYPE"));
                updatedList.add("KEY_CONFIG_MAP_TYPE");
            }
            if (configData.containsKey("KEY_CONFIG_MARKER_STYLE")) {
                Prefs.putInt(PREF_MARKERS_STYLE, configData.getInt("KEY_CONFIG_MARKER_STYLE"));
                updatedList.add("KEY_CONFIG_MARKER_STYLE");
            }
            // Both the generated label and the custom label are stored; getTimezoneLabel picks one
            // of them based on the PREF_TIMEZONE_USE_CUSTOM_LABEL flag.
            if (configData.containsKey("KEY_CONFIG_TIMEZONE_LABEL_VALUE")) {
                Prefs.putString(PREF_TIMEZONE_LABEL, configData.getString("KEY_CONFIG_TIMEZONE_LABEL_VALUE"));
                updatedList.add("KEY_CONFIG_TIMEZONE_LABEL_VALUE");
            }
            if (configData.containsKey("KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE")) {
                Prefs.putString(PREF_TIMEZONE_CUSTOM_LABEL, configData.getString("KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE"));
                updatedList.add("KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE");
            }
            if (configData.containsKey("KEY_CONFIG_TIMEZONE_SHOW_LABEL")) {
                Prefs.putBoolean(PREF_TIMEZONE_SHOW_LABEL, configData.getBoolean("KEY_CONFIG_TIMEZONE_SHOW_LABEL"));
                updatedList.add("KEY_CONFIG_TIMEZONE_SHOW_LABEL");
            }
            if (configData.containsKey("KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL")) {
                Prefs.putBoolean(PREF_TIMEZONE_USE_CUSTOM_LABEL, configData.getBoolean("KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL"));
                updatedList.add("KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL");
            }
            if (configData.containsKey("KEY_CONFIG_TIMEZONE_IGNORE_DST")) {
                Prefs.putBoolean(PREF_TIMEZONE_IGNORE_DST, configData.getBoolean("KEY_CONFIG_TIMEZONE_IGNORE_DST"));
                updatedList.add("KEY_CONFIG_TIMEZONE_IGNORE_DST");
            }
            if (configData.containsKey("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME")) {
                Prefs.putBoolean(PREF_TIMEZONE_USE_FOR_DIGI, configData.getBoolean("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME"));
                updatedList.add("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME");
            }
            // The id is written to Prefs before refreshTimezone runs because refreshTimezone reads
            // it back from Prefs; with the two steps reversed, the lookup would use the previous
            // selection.
            if (configData.containsKey("KEY_CONFIG_TIMEZONE_SELECTED")) {
                Prefs.putInt(PREF_TIMEZONE_ID, configData.getInt("KEY_CONFIG_TIMEZONE_SELECTED"));
                updatedList.add("KEY_CONFIG_TIMEZONE_SELECTED");
                // Refreshing here keeps getTimezone, which only returns the cached object, in step
                // with the newly stored id.
                refreshTimezone();
            }
            if (configData.containsKey("KEY_CONFIG_QA_LEFT_SHORTCUT_1")) {
                Prefs.putString(PREF_QA_LEFT_SHORTCUT1, configData.getString("KEY_CONFIG_QA_LEFT_SHORTCUT_1"));
                updatedList.add("KEY_CONFIG_QA_LEFT_SHORTCUT_1");
            }
            if (configData.containsKey("KEY_CONFIG_QA_LEFT_SHORTCUT_2")) {
                Prefs.putString(PREF_QA_LEFT_SHORTCUT2, configData.getString("KEY_CONFIG_QA_LEFT_SHORTCUT_2"));
                updatedList.add("KEY_CONFIG_QA_LEFT_SHORTCUT_2");
            }
            if (configData.containsKey("KEY_CONFIG_QA_LEFT_SHORTCUT_3")) {
                Prefs.putString(PREF_QA_LEFT_SHORTCUT3, configData.getString("KEY_CONFIG_QA_LEFT_SHORTCUT_3"));
                updatedList.add("KEY_CONFIG_QA_LEFT_SHORTCUT_3");
            }
            if (configData.containsKey("KEY_CONFIG_QA_LEFT_SHORTCUT_4")) {
                Prefs.putString(PREF_QA_LEFT_SHORTCUT4, configData.getString("KEY_CONFIG_QA_LEFT_SHORTCUT_4"));
                updatedList.add("KEY_CONFIG_QA_LEFT_SHORTCUT_4");
            }
            if (configData.containsKey("KEY_CONFIG_QA_RIGHT_SHORTCUT_1")) {
                Prefs.putString(PREF_QA_RIGHT_SHORTCUT1, configData.getString("KEY_CONFIG_QA_RIGHT_SHORTCUT_1"));
                updatedList.add("KEY_CONFIG_QA_RIGHT_SHORTCUT_1");
            }
            if (configData.containsKey("KEY_CONFIG_QA_RIGHT_SHORTCUT_2")) {
                Prefs.putString(PREF_QA_RIGHT_SHORTCUT2, configData.getString("KEY_CONFIG_QA_RIGHT_SHORTCUT_2"));
                updatedList.add("KEY_CONFIG_QA_RIGHT_SHORTCUT_2");
            }
            if (configData.containsKey("KEY_CONFIG_QA_RIGHT_SHORTCUT_3")) {
                Prefs.putString(PREF_QA_RIGHT_SHORTCUT3, configData.getString("KEY_CONFIG_QA_RIGHT_SHORTCUT_3"));
                updatedList.add("KEY_CONFIG_QA_RIGHT_SHORTCUT_3");
            }
            if (configData.containsKey("KEY_CONFIG_QA_RIGHT_SHORTCUT_4")) {
                Prefs.putString(PREF_QA_RIGHT_SHORTCUT4, configData.getString("KEY_CONFIG_QA_RIGHT_SHORTCUT_4"));
                updatedList.add("KEY_CONFIG_QA_RIGHT_SHORTCUT_4");
            }
            // Enabling a side panel and choosing its shortcuts use separate keys, so a map may
            // carry either one without the other.
            if (configData.containsKey("KEY_CONFIG_QA_LEFT_ENABLED")) {
                Prefs.putBoolean(PREF_QA_LEFT_ENABLED, configData.getBoolean("KEY_CONFIG_QA_LEFT_ENABLED"));
                updatedList.add("KEY_CONFIG_QA_LEFT_ENABLED");
            }
            if (configData.containsKey("KEY_CONFIG_QA_RIGHT_ENABLED")) {
                Prefs.putBoolean(PREF_QA_RIGHT_ENABLED, configData.getBoolean("KEY_CONFIG_QA_RIGHT_ENABLED"));
                updatedList.add("KEY_CONFIG_QA_RIGHT_ENABLED");
            }
            // Storing a new id alone would not change what getDateFormat returns, because it
            // reuses dateFormatItem while that field is non-null; clearing the field forces a new
            // search.
            if (configData.containsKey("KEY_CONFIG_DATE_FORMAT")) {
                Prefs.putInt(PREF_DATE_FORMAT, configData.getInt("KEY_CONFIG_DATE_FORMAT"));
                updatedList.add("KEY_CONFIG_DATE_FORMAT");
                dateFormatItem = null;
            }
            // Both caches are cleared: selectedTranslation so that getSelectedLocaleCode searches
            // for the new id, and selectedLocale so that getSelectedLocale rebuilds it from the
            // resulting code.
            if (configData.containsKey("KEY_CONFIG_SELECTED_LOCALIZATION")) {
                Prefs.putString(PREF_TRANSLATION_SELECTED, configData.getString("KEY_CONFIG_SELECTED_LOCALIZATION"));
                updatedList.add("KEY_CONFIG_SELECTED_LOCALIZATION");
                selectedTranslation = null;
                selectedLocale = null;
            }
            // Turning translation on or off changes which branch getSelectedLocale takes, so only
            // the built Locale is cleared; the cached LocaleItem still matches the stored
            // selection.
            if (configData.containsKey("KEY_CONFIG_ENABLE_LOCALIZATION")) {
                Prefs.putBoolean(PREF_TRANSLATION_ENABLED, configData.getBoolean("KEY_CONFIG_ENABLE_LOCALIZATION"));
                updatedList.add("KEY_CONFIG_ENABLE_LOCALIZATION");
                selectedLocale = null;
            }
            if (configData.containsKey("KEY_CONFIG_AMBIENT_BG_COLOR_DARK")) {
                Prefs.putBoolean(PREF_AMBIENT_USE_BLACK_BG, configData.getBoolean("KEY_CONFIG_AMBIENT_BG_COLOR_DARK"));
                updatedList.add("KEY_CONFIG_AMBIENT_BG_COLOR_DARK");
            }
            // The seconds hand and outer ring flags are read back by showSecondHand and
            // showOuterRing.
            if (configData.containsKey("KEY_CONFIG_SHOW_SECONDS_HANDS")) {
                Prefs.putBoolean(PREF_SECOND_HAND_SHOW, configData.getBoolean("KEY_CONFIG_SHOW_SECONDS_HANDS"));
                updatedList.add("KEY_CONFIG_SHOW_SECONDS_HANDS");
            }
            if (configData.containsKey("KEY_CONFIG_SHOW_OUTER_RING")) {
                Prefs.putBoolean(PREF_OUTER_RING_SHOW, configData.getBoolean("KEY_CONFIG_SHOW_OUTER_RING"));
                updatedList.add("KEY_CONFIG_SHOW_OUTER_RING");
            }
            // These are the ids for the indicator slots; the show flags for the same slots are
            // stored separately under the KEY_CONFIG_SHOW_*_INDICATOR keys.
            if (configData.containsKey("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT")) {
                Prefs.putString(PREF_INDICATOR_LEFT, configData.getString("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT"));
                updatedList.add("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT");
            }
            if (configData.containsKey("KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT")) {
                Prefs.putString(PREF_INDICATOR_RIGHT, configData.getString("KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT"));
                updatedList.add("KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT");
            }
            if (configData.containsKey("KEY_CONFIG_INDICATOR_SHORTCUT_MID")) {
                Prefs.putString(PREF_INDICATOR_MID, configData.getString("KEY_CONFIG_INDICATOR_SHORTCUT_MID"));
                updatedList.add("KEY_CONFIG_INDICATOR_SHORTCUT_MID");
            }
            // Launch bar slot ids are read back by the getLb getters, each with its own default.
            if (configData.containsKey("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT")) {
                Prefs.putString(PREF_LB_TOP_LEFT, configData.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT"));
                updatedList.add("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT");
            }
            if (configData.containsKey("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT")) {
                Prefs.putString(PREF_LB_TOP_RIGHT, configData.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT"));
                updatedList.add("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT");
            }
            if (configData.containsKey("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID")) {
                Prefs.putString(PREF_LB_TOP_MIDDLE, configData.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID"));
                updatedList.add("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID");
            }
            if (configData.containsKey("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT")) {
                Prefs.putString(PREF_LB_BOTTOM_LEFT, configData.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT"));
                updatedList.add("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT");
            }
            if (configData.containsKey("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT")) {
                Prefs.putString(PREF_LB_BOTTOM_RIGHT, configData.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT"));
                updatedList.add("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT");
            }
            if (configData.containsKey("KEY_CONFIG_FIT_ROUNDING_ENABLED")) {
                Prefs.putBoolean(PREF_FIT_ROUNDING_ENABLED, configData.getBoolean("KEY_CONFIG_FIT_ROUNDING_ENABLED"));
                updatedList.add("KEY_CONFIG_FIT_ROUNDING_ENABLED");
            }
            // Apart from the timezone block, which refreshes right after storing its own key, each
            // block is independent, so the order of the blocks does not change the stored result.
            if (configData.containsKey("KEY_CONFIG_AMBIENT_SHOW_MARKERS")) {
                Prefs.putBoolean(PREF_AMBIENT_SHOW_MARKERS, configData.getBoolean("KEY_CONFIG_AMBIENT_SHOW_MARKERS"));
                updatedList.add("KEY_CONFIG_AMBIENT_SHOW_MARKERS");
            }
            if (configData.containsKey("KEY_CONFIG_AMBIENT_SHOW_NUMBERS")) {
                Prefs.putBoolean(PREF_AMBIENT_SHOW_NUMBERS, configData.getBoolean("KEY_CONFIG_AMBIENT_SHOW_NUMBERS"));
                updatedList.add("KEY_CONFIG_AMBIENT_SHOW_NUMBERS");
            }
            // Listeners run on the calling thread after every key has been stored, and each one
            // receives the same updatedList object.
            if (mListeners != null && mListeners.size() > 0) {
                for (OnConfigChangedListener listener : mListeners) {
                    listener.onConfigChanged(updatedList);
                }
            }
        }
    }

    /**
     * Reads Prefs on every call and defaults to true; unlike many getters below, it ignores
     * isLocalTest.
     */
    public boolean isDarkBgInAmbient() {
        darkBgInAmbient = Prefs.getBoolean(PREF_AMBIENT_USE_BLACK_BG, true);
        return darkBgInAmbient;
    }

    /**
     * Turns the stored timezone id into a CustomTimeZone by a linear search of
     * Const.getTimeZoneList(). Within this class it runs when setConfigUpdate receives a new
     * selection, and getTimezone only returns the result.
     */
    protected void refreshTimezone() {
        if(!isLocalTest){
            // Id 15 is used when no value has been stored yet.
            timezoneId = Prefs.getInt(PREF_TIMEZONE_ID, 15);
        }
        Log.d("H_WF","ConfigManager refreshTimezone timezoneId:"+timezoneId);
        // If the list is null, the method only logs, and customTimeZone stays as it was.
        List<CustomTimeZone> data = Const.getTimeZoneList();
        if (data != null) {
            Log.d("H_WF","ConfigManager refreshTimezone data != null");
            // The first entry whose id equals timezoneId wins and the loop stops there, skipping
            // null entries. For example, with entry ids 3, 15, 15 and timezoneId 15, the entry at
            // index 1 is chosen.
            for (int i = 0; i < data.size(); i++) {
                final CustomTimeZone item = data.get(i);
                if (item != null && item.getId() == timezoneId) {
                    customTimeZone = item;
                    break;
                }
            }
            // Nothing resets customTimeZone before the search, so when no entry matches, this
            // branch reports the value left by an earlier refresh, or null if there never was one.
            if (customTimeZone != null) {
                Log.d("H_WF","ConfigManager refreshTimezone after for cycle customTimeZone: " + customTimeZone.getRow2() + " " + customTimeZone.getRow1());
            }else {
                Log.d("H_WF","ConfigManager refreshTimezone after for cycle customTimeZone is null");
            }
        }else {
            Log.d("H_WF","ConfigManager refreshTimezone data is null");
        }
    }

    /**
     * Loads the three values whose getters never reread Prefs. Flashlight state and color default
     * to 1 and forced night mode defaults to -1 when nothing has been stored.
     */
    private void initInternalStates() {
        flashLightState = Prefs.getInt(PREF_FLASH_LIGHT_STATE, 1);
        flashLightColor = Prefs.getInt(PREF_FLASH_LIGHT_COLOR, 1);
        nightModeForced = Prefs.getInt(PREF_NIGHT_MODE_FORCED, -1);
    }

    /**
     * Builds the component for RealWeatherRebornWatchFace from the inherited mContext, which must
     * already be set when this method is called.
     */
    @Override
    public ComponentName getWatchFaceComponent() {
        return new ComponentName(mContext, RealWeatherRebornWatchFace.class);
    }

    /**
     * Writes Prefs first and then the field. getFlashLightColor returns only the field, so a value
     * written to Prefs by any other path is not seen until a new instance is constructed.
     */
    public void setFlashLightColor(int flashLightColor) {
        Prefs.putInt(PREF_FLASH_LIGHT_COLOR, flashLightColor);
        this.flashLightColor = flashLightColor;
    }

    /**
     * Returns the value loaded in the constructor or the last value passed to setFlashLightColor.
     */
    public int getFlashLightColor() {
        return flashLightColor;
    }

    /**
     * Uses the same write-both pattern as setFlashLightColor; because the state also goes to
     * Prefs, it is loaded again on the next construction.
     */
    public void setFlashLightState(int flashLightState) {
        Prefs.putInt(PREF_FLASH_LIGHT_STATE, flashLightState);
        this.flashLightState = flashLightState;
    }

    public int getFlashLightState() {
        return flashLightState;
    }

    /**
     * Persists the forced night mode value; it reads -1 at startup if it was never set.
     */
    public void setNightModeForced(int nightModeForced) {
        Prefs.putInt(PREF_NIGHT_MODE_FORCED, nightModeForced);
        this.nightModeForced = nightModeForced;
    }

    /**
     * No Prefs read happens here; the value comes from initInternalStates or from the setter.
     */
    public int getNightModeForced() {
        return nightModeForced;
    }

    /**
     * The ambient numbers and ambient markers flags both default to true and are read fresh on
     * each call.
     */
    public boolean showNumbersInAmbient() {
        ambientShowNumbers = Prefs.getBoolean(PREF_AMBIENT_SHOW_NUMBERS,true);
        return ambientShowNumbers;
    }

    public boolean showMarkersInAmbient() {
        ambientShowMarkers = Prefs.getBoolean(PREF_AMBIENT_SHOW_MARKERS,true);
        return ambientShowMarkers;
    }

    /**
     * A typical guarded getter: with isLocalTest false it rereads Prefs (default true) and caches
     * the result; with it true, the previous field value is returned unchanged.
     */
    public boolean isFitRoundingEnabled() {
        if(!isLocalTest){
            isFitRoundingEnabled = Prefs.getBoolean(PREF_FIT_ROUNDING_ENABLED,true);
        }
        return isFitRoundingEnabled;
    }

    /**
     * Each of the five launch bar getters returns its stored id, or its own default action id
     * while Prefs has no entry for that slot.
     */
    public String getLbTopLeft() {
        if(!isLocalTest){
            lbTopLeft = Prefs.getString(PREF_LB_TOP_LEFT,"WATCH_ACTION_SETTINGS");
        }
        return lbTopLeft;
    }

    public String getLbTopRight() {
        if(!isLocalTest){
            lbTopRight = Prefs.getString(PREF_LB_TOP_RIGHT,"VIEW_MY_TOGGLES");
        }
        return lbTopRight;
    }

    public String getLbTopMiddle() {
        if(!isLocalTest){
            lbTopMid = Prefs.getString(PREF_LB_TOP_MIDDLE,"WATCH_APP_MY_PHONE_DIALER");
        }
        return lbTopMid;
    }

    public String getLbBottomLeft() {
        if(!isLocalTest){
            lbBottomLeft = Prefs.getString(PREF_LB_BOTTOM_LEFT,"PHONE_ACTION_DECREASE_VOLUME");
        }
        return lbBottomLeft;
    }

    public String getLbBottomRight() {
        if(!isLocalTest){
            lbBottomRight = Prefs.getString(PREF_LB_BOTTOM_RIGHT,"PHONE_ACTION_INCREASE_VOLUME");
        }
        return lbBottomRight;
    }

    /**
     * The default comes from mNormalSpec rather than a constant, and it is used both when nothing
     * is stored and when the legacy value below is found.
     */
    public int getAccentColor() {
        int newDefColor = mNormalSpec.getColor("COLOR_1");
        accentColor = Prefs.getInt(PREF_ACCENT_COLOR, newDefColor);
        // an old stored accent color is replaced by the current default
        if (accentColor == 0xF096AB6A) {
            // The replacement is not written back to Prefs, so the comparison runs on every call
            // until a new color is stored.
            accentColor = newDefColor;
        }
        return accentColor;
    }

    /**
     * The default is 14400000 ms, which is four hours.
     */
    public long getWeatherUpdateIntervalInMillis() {
        weatherUpdateIntervalInMillis = Prefs.getLong(PREF_WEATHER_UPDATE_INTERVAL, 14400000L);
        // Values below 3600000 ms (one hour) are raised to it: a stored 1800000 returns 3600000,
        // while 7200000 passes through unchanged. The clamped value is not saved.
        if (weatherUpdateIntervalInMillis < 3600000L) {
            weatherUpdateIntervalInMillis = 3600000L;
        }
        return weatherUpdateIntervalInMillis;
    }

    /**
     * Defaults to 0 when no interval has been stored, and no lower bound is applied, unlike the
     * weather interval.
     */
    public long getScreenTimeIntervalInMillis() {
        screenTimeIntervalInMillis = Prefs.getLong(PREF_SCREEN_TIME_INTERVAL, 0);
        return screenTimeIntervalInMillis;
    }

    /**
     * The default comes from Const.IS_ANIMATION_ENABLED, and the getter is guarded by isLocalTest
     * like the others.
     */
    public boolean isAnimationEnabled() {
        if(!isLocalTest){
            isAnimationEnabled = Prefs.getBoolean(PREF_ENABLE_ANIMATIONS, Const.IS_ANIMATION_ENABLED);
        }
        return isAnimationEnabled;
    }

    /**
     * Both unit getters take their defaults from Const and reread Prefs on every call.
     */
    public boolean isTempUnitInCelsius() {
        tempUnitInCelsius = Prefs.getBoolean(PREF_TEMPERATURE_UNIT_IN_CELSIUS, Const.DEFAULT_UNIT_IN_CELSIUS);
        return tempUnitInCelsius;
    }

    public boolean isSpeedUnitInMetric() {
        speedUnitInMetric = Prefs.getBoolean(PREF_SPEED_UNIT_IN_METRIC, Const.DEFAULT_SPEED_UNIT_IN_METRIC);
        return speedUnitInMetric;
    }

    /**
     * Each of the three indicator visibility flags defaults to true and ignores isLocalTest.
     */
    public boolean showMidIndicator() {
        showMidIndicator = Prefs.getBoolean(PREF_SHOW_MID_INDICATOR, true);
        return showMidIndicator;
    }

    public boolean showRightIndicator() {
        showRightIndicator = Prefs.getBoolean(PREF_SHOW_RIGHT_INDICATOR, true);
        return showRightIndicator;
    }

    public boolean showLeftIndicator() {
        showLeftIndicator = Prefs.getBoolean(PREF_SHOW_LEFT_INDICATOR, true);
        return showLeftIndicator;
    }

    /**
     * Each indicator slot getter returns its stored id or a slot-specific default; the ids are
     * passed on unchanged.
     */
    public String getIndicatorLeft() {
        if(!isLocalTest){
            indicatorLeft = Prefs.getString(PREF_INDICATOR_LEFT,"MY_BATTERY_1");
        }
        return indicatorLeft;
    }

    public String getIndicatorRight() {
        if(!isLocalTest){
            indicatorRight = Prefs.getString(PREF_INDICATOR_RIGHT,"VIEW_MY_WEATHER");
        }
        return indicatorRight;
    }

    public String getIndicatorMid() {
        if(!isLocalTest){
            indicatorMid = Prefs.getString(PREF_INDICATOR_MID,"MY_FIT_STEPS");
        }
        return indicatorMid;
    }

    /**
     * The default comes from Const.DEFAULT_ENABLE_TOUCH_FEEDBACK; this getter ignores isLocalTest.
     */
    public boolean isEnabledTouchFeedback() {
        enableTouchFeedback = Prefs.getBoolean(PREF_ENABLE_TOUCH_FEEDBACK, Const.DEFAULT_ENABLE_TOUCH_FEEDBACK);
        return enableTouchFeedback;
    }

    /**
     * Battery and fit indicator types default to 1, and the numbers are stored and returned
     * without any range check.
     */
    public int getBatteryIndicatorType() {
        if(!isLocalTest){
            batteryType = Prefs.getInt(PREF_BATTERY_INDICATOR_TYPE, 1);
        }
        return batteryType;
    }

    public int geFitIndicatorType() {
        if(!isLocalTest){
            fitType = Prefs.getInt(PREF_GOOGLE_FIT_INDICATOR_TYPE, 1);
        }
        return fitType;
    }

    /**
     * Defaults to true when no update has set it.
     */
    public boolean isOLEDGraysScaleBgEnabled() {
        if(!isLocalTest){
            isOLEDGraysScaleBgEnabled = Prefs.getBoolean(PREF_OLED_GRAYSCALE_BG_ENABLED, true);
        }
        return isOLEDGraysScaleBgEnabled;
    }

    /**
     * Returns false until a KEY_CONFIG_PREMIUM_UNLOCKED update stores true.
     */
    public boolean isPremiumUnlocked() {
        if(!isLocalTest){
            isPremium = Prefs.getBoolean(PREF_IS_PREMIUM, false);
        }
        return isPremium;
    }

    /**
     * The dial type defaults to 0, while most other int settings in this class default to 1.
     */
    public int getDialType() {
        if(!isLocalTest){
            dialType = Prefs.getInt(PREF_DIAL_TYPE, 0);
        }
        return dialType;
    }

    /**
     * Written from the KEY_CONFIG_SHORTCUT_1 and KEY_CONFIG_SHORTCUT_2 updates, each with its own
     * fallback id.
     */
    public String getShortcut1() {
        if(!isLocalTest){
            shortcut1 = Prefs.getString(PREF_SHORCUT1, "VIEW_MY_MUSIC_CONTROL");
        }
        return shortcut1;
    }

    public String getShortcut2() {
        if(!isLocalTest){
            shortcut2 = Prefs.getString(PREF_SHORCUT2, "VIEW_MY_TOGGLES");
        }
        return shortcut2;
    }

    /**
     * The default comes from Const.DEFAULT_CLASSIC_SMOOTH_SECOND; a value stored by a
     * CONFIG_SMOOTH_SECOND update overrides it.
     */
    public boolean isSmoothSeconds() {
        if(!isLocalTest){
            smoothSeconds = Prefs.getBoolean(PREF_SMOOTH_SECOND, Const.DEFAULT_CLASSIC_SMOOTH_SECOND);
        }
        return smoothSeconds;
    }

    /**
     * The gradient defaults to on.
     */
    public boolean showGradient() {
        if(!isLocalTest){
            showGradient = Prefs.getBoolean(PREF_SHOW_GRADIENT, true);
        }
        return showGradient;
    }

    public int getHandType() {
        if(!isLocalTest){
            handType = Prefs.getInt(PREF_HAND_TYPE, 1);
        }
        return handType;
    }

    public int getLauncherMode() {
        if(!isLocalTest){
            launcherMode = Prefs.getInt(PREF_LAUNCHER_MODE, 1);
        }
        return launcherMode;
    }

    public boolean isHandsShadowEnabled() {
        if(!isLocalTest){
            enableHandsShadow = Prefs.getBoolean(PREF_HANDS_SHADOW, true);
        }
        return enableHandsShadow;
    }

    public boolean showDigitalClock() {
        if(!isLocalTest){
            showDigitalClock = Prefs.getBoolean(PREF_SHOW_DIGITAL_CLOCK, true);
        }
        return showDigitalClock;
    }

    /**
     * Size and color settings are small int codes with defaults of 1 or 2, stored and returned
     * without validation.
     */
    public int getTimeTextSize() {
        if(!isLocalTest){
            timeTextSize = Prefs.getInt(PREF_TIME_TEXT_SIZE, 1);
        }
        return timeTextSize;
    }

    public int getNumbersColor() {
        if(!isLocalTest){
            numbersColor = Prefs.getInt(PREF_NUMBERS_COLOR, 1);
        }
        return numbersColor;
    }

    public int getMarkersColor() {
        if(!isLocalTest){
            markersColor = Prefs.getInt(PREF_MARKERS_COLOR, 2);
        }
        return markersColor;
    }

    public int getSecondsColor() {
        if(!isLocalTest){
            secondsColor = Prefs.getInt(PREF_SECONDS_COLOR, 2);
        }
        return secondsColor;
    }

    /**
     * The peek card in ambient defaults to off, while the two peek card style flags below default
     * to true.
     */
    public boolean isShowPeekCardInAmbient() {
        if(!isLocalTest){
            showPeekCardInAmbient = Prefs.getBoolean(PREF_SHOW_PEEK_CARD_IN_AMBIENT, false);
        }
        return showPeekCardInAmbient;
    }

    public boolean showDate() {
        if(!isLocalTest){
            showDate = Prefs.getBoolean(PREF_SHOW_DATE, true);
        }
        return showDate;
    }

    /**
     * Each resolved id is logged under the tag H_WF, but only when not in local test mode.
     */
    public String getQAShortcut1() {
        if(!isLocalTest){
            qaShortcut1 = Prefs.getString(PREF_QA_SHORTCUT1, "PHONE_ACTION_DECREASE_VOLUME");
            Log.d("H_WF","ConfigManager getQAShortcut1:"+qaShortcut1);
        }
        return qaShortcut1;
    }

    public String getQAShortcut2() {
        if(!isLocalTest){
            qaShortcut2 = Prefs.getString(PREF_QA_SHORTCUT2, "PHONE_ACTION_INCREASE_VOLUME");
            Log.d("H_WF","ConfigManager getQAShortcut2:"+qaShortcut2);
        }
        return qaShortcut2;
    }

    public String getQAShortcut3() {
        if(!isLocalTest){
            qaShortcut3 = Prefs.getString(PREF_QA_SHORTCUT3, "VIEW_MY_DEVICE_USAGE");
        }
        return qaShortcut3;
    }

    public String getQAShortcut4() {
        if(!isLocalTest){
            qaShortcut4 = Prefs.getString(PREF_QA_SHORTCUT4, "WATCH_APP_FLASHLIGHT");
        }
        return qaShortcut4;
    }

    /**
     * The left and right quick-access slots use the same defaults as the unprefixed ones, but they
     * are stored under separate keys and ignore isLocalTest.
     */
    public String getQAShortcutL1() {
        qaShortcutL1 = Prefs.getString(PREF_QA_LEFT_SHORTCUT1, "PHONE_ACTION_DECREASE_VOLUME");
        return qaShortcutL1;
    }

    public String getQAShortcutL2() {
        qaShortcutL2 = Prefs.getString(PREF_QA_LEFT_SHORTCUT2, "PHONE_ACTION_INCREASE_VOLUME");
        return qaShortcutL2;
    }

    public String getQAShortcutL3() {
        qaShortcutL3 = Prefs.getString(PREF_QA_LEFT_SHORTCUT3, "VIEW_MY_DEVICE_USAGE");
        return qaShortcutL3;
    }

    public String getQAShortcutL4() {
        qaShortcutL4 = Prefs.getString(PREF_QA_LEFT_SHORTCUT4, "WATCH_APP_FLASHLIGHT");
        return qaShortcutL4;
    }

    public String getQAShortcutR1() {
        qaShortcutR1 = Prefs.getString(PREF_QA_RIGHT_SHORTCUT1, "PHONE_ACTION_DECREASE_VOLUME");
        return qaShortcutR1;
    }

    public String getQAShortcutR2() {
        qaShortcutR2 = Prefs.getString(PREF_QA_RIGHT_SHORTCUT2, "PHONE_ACTION_INCREASE_VOLUME");
        return qaShortcutR2;
    }

    public String getQAShortcutR3() {
        qaShortcutR3 = Prefs.getString(PREF_QA_RIGHT_SHORTCUT3, "VIEW_MY_DEVICE_USAGE");
        return qaShortcutR3;
    }

    public String getQAShortcutR4() {
        qaShortcutR4 = Prefs.getString(PREF_QA_RIGHT_SHORTCUT4, "WATCH_APP_FLASHLIGHT");
        return qaShortcutR4;
    }

    /**
     * Both side panels are off by default and turn on only after a KEY_CONFIG_QA_RIGHT_ENABLED or
     * KEY_CONFIG_QA_LEFT_ENABLED update stores true.
     */
    public boolean isQaRightEnabled() {
        qaRightEnabled = Prefs.getBoolean(PREF_QA_RIGHT_ENABLED,false);
        return qaRightEnabled;
    }

    public boolean isQaLeftEnabled() {
        qaLeftEnabled = Prefs.getBoolean(PREF_QA_LEFT_ENABLED,false);
        return qaLeftEnabled;
    }

    public boolean isPeekCardShort() {
        if(!isLocalTest){
            peekCardShort = Prefs.getBoolean(PREF_PEEK_CARD_SHORT, true);
        }
        return peekCardShort;
    }

    public boolean isPeekCardTranslucent() {
        if(!isLocalTest){
            peekCardTranslucent = Prefs.getBoolean(PREF_PEEK_CARD_TRANSLUCENT, true);
        }
        return peekCardTranslucent;
    }

    /**
     * The indicator and shortcut sizes both default to 1.
     */
    public int getIndicatorSize() {
        if(!isLocalTest){
            indicatorSize = Prefs.getInt(PREF_INDICATOR_SIZE, 1);
        }
        return indicatorSize;
    }

    public int getShortcutSize() {
        if(!isLocalTest){
            shortcutSize = Prefs.getInt(PREF_SHORTCUT_SIZE, 1);
        }
        return shortcutSize;
    }

    public int getHandOuterColor() {
        if(!isLocalTest){
            handOuterColor = Prefs.getInt(PREF_HAND_OUTER_COLOR, 1);
        }
        return handOuterColor;
    }

    /**
     * Unguarded: it always reads Prefs, so isLocalTest has no effect on the time position, unlike
     * getTimeTextSize.
     */
    public int getTimePosition() {
        timePosition = Prefs.getInt(PREF_TIME_POSITION, 1);
        return timePosition;
    }

    public boolean showHands() {
        if(!isLocalTest){
            showHands = Prefs.getBoolean(PREF_SHOW_HANDS, true);
        }
        return showHands;
    }

    /**
     * Unguarded like getTimePosition, so it always rereads Prefs.
     */
    public boolean showSecondHand() {
        showSecondHand = Prefs.getBoolean(PREF_SECOND_HAND_SHOW, true);
        return showSecondHand;
    }

    public boolean showOuterRing() {
        if(!isLocalTest){
            showOuterRing = Prefs.getBoolean(PREF_OUTER_RING_SHOW, true);
        }
        return showOuterRing;
    }

    /**
     * Every ambient visibility flag in this group defaults to true and is read fresh on each call.
     */
    public boolean showHandsAmbient() {
        showHandsAmbient = Prefs.getBoolean(PREF_SHOW_HANDS_AMBIENT, true);
        return showHandsAmbient;
    }

    public boolean showDateAmbient() {
        showDateAmbient = Prefs.getBoolean(PREF_SHOW_DATE_AMBIENT, true);
        return showDateAmbient;
    }

    public boolean showDigitalClockAmbient() {
        showDigitalClockAmbient = Prefs.getBoolean(PREF_SHOW_DIGITAL_CLOCK_AMBIENT, true);
        return showDigitalClockAmbient;
    }

    public boolean showMidIndicatorAmbient() {
        showMidIndicatorAmbient = Prefs.getBoolean(PREF_SHOW_INDICATOR_MID_AMBIENT, true);
        return showMidIndicatorAmbient;
    }

    public boolean showIndicatorRightAmbient() {
        showIndicatorRightAmbient = Prefs.getBoolean(PREF_SHOW_INDICATOR_RIGHT_AMBIENT, true);
        return showIndicatorRightAmbient;
    }

    public boolean showIndicatorLeftAmbient() {
        showIndicatorLeftAmbient = Prefs.getBoolean(PREF_SHOW_INDICATOR_LEFT_AMBIENT, true);
        return showIndicatorLeftAmbient;
    }

    public boolean showTopShortcutsAmbient() {
        showTopShortcutsAmbient = Prefs.getBoolean(PREF_SHOW_TOP_SHORTCUTS_AMBIENT, true);
        return showTopShortcutsAmbient;
    }

    /**
     * Unlike getTimeTextSizeAmbient, this ambient getter ignores isLocalTest.
     */
    public int getTimePositionAmbient() {
        timePositionAmbient = Prefs.getInt(PREF_TIME_POSITION_AMBIENT, 1);
        return timePositionAmbient;
    }

    public int getTimeTextSizeAmbient() {
        if(!isLocalTest){
            timeTextSizeAmbient = Prefs.getInt(PREF_TIME_TEXT_SIZE_AMBIENT, 1);
        }
        return timeTextSizeAmbient;
    }

    /**
     * Defaults to false.
     */
    public boolean useTrueBlack() {
        useTrueBlack = Prefs.getBoolean(PREF_USE_TRUE_BLACK, false);
        return useTrueBlack;
    }

    /**
     * Defaults to 500 when not set; the value is stored as an int by the
     * KEY_CONFIG_FLASH_LIGHT_BLINK_RATE update.
     */
    public int getFlashLightBlinkRate() {
        flashLightBlinkRate = Prefs.getInt(PREF_FLASH_LIGHT_BLINK_RATE, 500);
        return flashLightBlinkRate;
    }

    /**
     * Automatic night mode stays off until an update stores true.
     */
    public boolean getNightModeAutomatic() {
        nightModeAutomatic = Prefs.getBoolean(PREF_NIGHT_MODE_AUTOMATIC, false);
        return nightModeAutomatic;
    }

    public boolean getNightModeDecreaseBrightness() {
        nightModeDecreaseBrightness = Prefs.getBoolean(PREF_NIGHT_MODE_DECREASE_BRIGHTNESS, true);
        return nightModeDecreaseBrightness;
    }

    /**
     * The default is DateUtils.HOUR_IN_MILLIS * 20 = 72000000 ms.
     */
    public long getNightModeFrom() {
        nightModeFrom = Prefs.getLong(PREF_NIGHT_MODE_FROM, DateUtils.HOUR_IN_MILLIS * 20);
        return nightModeFrom;
    }

    /**
     * The default is 6 * 3600000 = 21600000 ms, which is smaller than the default start value, so
     * with both defaults the start exceeds the end.
     */
    public long getNightModeTo() {
        nightModeTo = Prefs.getLong(PREF_NIGHT_MODE_TO, DateUtils.HOUR_IN_MILLIS * 6);
        return nightModeTo;
    }

    /**
     * The map type defaults to 3.
     */
    public int getMapType() {
        mapType = Prefs.getInt(PREF_MAP_TYPE, 3);
        return mapType;
    }

    /**
     * The position marker on the map is hidden by default.
     */
    public boolean showMapMarker() {
        mapShowMarker = Prefs.getBoolean(PREF_MAP_SHOW_MARKER, false);
        return mapShowMarker;
    }

    /**
     * The marker style defaults to 1 and is read fresh on each call.
     */
    public int getMarkerStyle() {
        markerStyle = Prefs.getInt(PREF_MARKERS_STYLE, 1);
        return markerStyle;
    }

    /**
     * Defaults to false; getTimezoneLabel requires this flag to be true before it returns any
     * label.
     */
    public boolean isUseTimezoneForDigitalTime() {
        if(!isLocalTest){
            useTimezoneForDigi = Prefs.getBoolean(PREF_TIMEZONE_USE_FOR_DIGI, false);
        }
        return useTimezoneForDigi;
    }

    /**
     * Defaults to true; getTimezoneLabel checks it together with isUseTimezoneForDigitalTime.
     */
    public boolean isShowTimezoneLabel() {
        if(!isLocalTest){
            showTimezoneLabel = Prefs.getBoolean(PREF_TIMEZONE_SHOW_LABEL, true);
        }
        return showTimezoneLabel;
    }

    /**
     * Chooses which of the two stored labels getTimezoneLabel reads; this getter ignores
     * isLocalTest.
     */
    public boolean useCustomTimezoneLabel() {
        useCustomTimezoneLabel = Prefs.getBoolean(PREF_TIMEZONE_USE_CUSTOM_LABEL, false);
        return useCustomTimezoneLabel;
    }

    /**
     * Defaults to false; the flag is returned for callers to apply and is independent of the
     * cached customTimeZone.
     */
    public boolean ignoreTimezoneDst() {
        if(!isLocalTest){
            ignoreTimezoneDst = Prefs.getBoolean(PREF_TIMEZONE_IGNORE_DST, false);
        }
        return ignoreTimezoneDst;
    }

    /**
     * Returns a label only when the timezone is used for the digital time and the label is
     * enabled; otherwise it returns null, which callers must handle. For example, with both flags
     * true and the custom label on, it reads PREF_TIMEZONE_CUSTOM_LABEL and falls back to "GMT" if
     * that key was never stored.
     */
    public String getTimezoneLabel() {
        if (isUseTimezoneForDigitalTime() && isShowTimezoneLabel()) {
            return Prefs.getString(useCustomTimezoneLabel() ? PREF_TIMEZONE_CUSTOM_LABEL : PREF_TIMEZONE_LABEL, "GMT");
        }
        return null;
    }

    /**
     * Returns the object cached by refreshTimezone, or null before any successful refresh.
     */
    public CustomTimeZone getTimezone() {
        return customTimeZone;
    }

    /**
     * Reads the id on every call but searches only when no item is cached. It returns the matching
     * item's format string, or an empty string when nothing matches.
     */
    public String getDateFormat() {
        dateFormatId = Prefs.getInt(PREF_DATE_FORMAT, 1);
        List<DateFormatItem> data = Const.getDateFormatList();
        // Because of the null check, an id written to Prefs by other means is ignored until
        // dateFormatItem is cleared, which setConfigUpdate does on a date format update.
        if (data != null && dateFormatItem == null) {
            for (int i = 0; i < data.size(); i++) {
                final DateFormatItem item = data.get(i);
                if (item != null && item.getId() == dateFormatId) {
                    dateFormatItem = item;
                    break;
                }
            }
        }
        // With no match the cache stays null, so the next call searches again.
        return dateFormatItem == null ? "" : dateFormatItem.getDateFormat();
    }

    /**
     * Uses the same caching scheme as getDateFormat, keyed by a string id that defaults to "en".
     */
    public String getSelectedLocaleCode() {
        selectedTranslationId = Prefs.getString(PREF_TRANSLATION_SELECTED, "en");
        // The literal 8 equals getApplicationId(), so the two must change together.
        List<LocaleItem> data = Const.getAvailableLanguagesForApp(8);
        if (data != null && selectedTranslation == null) {
            for (int i = 0; i < data.size(); i++) {
                final LocaleItem item = data.get(i);
                // Ids are compared case-insensitively, so a stored "EN" matches an item whose id
                // is "en".
                if (item != null && item.getId().equalsIgnoreCase(selectedTranslationId)) {
                    selectedTranslation = item;
                    break;
                }
            }
        }

        // Falls back to "en" when no item matches; the cache then stays null and the search
        // repeats on the next call.
        return selectedTranslation == null ? "en" : selectedTranslation.getLocaleCode();
    }

    /**
     * Builds the Locale once and reuses it until setConfigUpdate clears selectedLocale. With
     * translation off it uses the app's default language from Const; with translation on, it uses
     * the code from getSelectedLocaleCode.
     */
    public Locale getSelectedLocale() {
        if (selectedLocale == null) {
            // The check goes through the shared instance, but isTranslationEnabled only reads
            // Prefs, so the answer is the same as calling it on this object.
            if (!ConfigManager.getInstance().isTranslationEnabled()) {
                selectedLocale = new Locale(Const.getDefaultLanguage(getApplicationId()).getLocaleCode());
            } else {
                selectedLocale = new Locale(getSelectedLocaleCode());
            }
        }
        return selectedLocale;
    }

    /**
     * Defaults to false, so getSelectedLocale uses the app's default language until translation is
     * enabled.
     */
    public boolean isTranslationEnabled() {
        isTranslationEnabled = Prefs.getBoolean(PREF_TRANSLATION_ENABLED, false);
        return isTranslationEnabled;
    }

    //Override for test data
    @Override
    public void changeDataForTest() {
        // Adds nothing to the base behaviour.
        super.changeDataForTest();
    }

    /**
     * Fixed id of this app, passed to Const.getDefaultLanguage in getSelectedLocale.
     */
    public int getApplicationId() {
        return 8;
    }

    /**
     * This class always returns true here.
     */
    public boolean isLightIcon() {
        return true;
    }

}
