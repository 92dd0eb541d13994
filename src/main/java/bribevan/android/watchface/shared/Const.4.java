package bribevan.android.watchface.shared;

/**
 * Every value below is used as a storage key, so two constants with the same string would read and
 * write the same entry. Each string must stay unique. Renaming a constant is harmless, but editing
 * its string means values already saved under the old string are no longer found.
 */
public class Const {
    // Keys for settings

    // Time
    public static final String KEY_CONFIG_USE_TRUE_BLACK = "KEY_CONFIG_USE_TRUE_BLACK";
    public static final String KEY_CONFIG_SHOW_WATCH_HANDS = "KEY_CONFIG_SHOW_WATCH_HANDS";
    public static final String KEY_CONFIG_SHOW_SECONDS_HANDS = "KEY_CONFIG_SHOW_SECONDS_HANDS";
    public static final String KEY_CONFIG_SELECTED_OUTLINE = "KEY_CONFIG_SELECTED_OUTLINE";
    public static final String KEY_CONFIG_MANUAL_CAMERA = "KEY_CONFIG_MANUAL_CAMERA";

    // Event markers
    public static final String KEY_CONFIG_SHOW_EVENT_MARKERS = "KEY_CONFIG_SHOW_EVENT_MARKERS";
    public static final String KEY_CONFIG_MARKER_STYLE = "KEY_CONFIG_MARKER_STYLE";
    public static final String KEY_CONFIG_SHOW_ALL_DAY_EVENTS = "KEY_CONFIG_SHOW_ALL_DAY_EVENTS";
    public static final String KEY_CONFIG_SHOW_BATTERY_INDICATOR = "KEY_CONFIG_SHOW_BATTERY_INDICATOR";
    public static final String KEY_CONFIG_SHOW_CURRENT_TIME_INDICATOR = "KEY_CONFIG_SHOW_CURRENT_TIME_INDICATOR";

    // Date
    public static final String KEY_CONFIG_SHOW_DATE = "KEY_CONFIG_SHOW_DATE";
    public static final String KEY_CONFIG_NEW_YEARS_DAY = "KEY_CONFIG_NEW_YEARS_DAY";

    // Position marker and timezone
    public static final String KEY_CONFIG_SHOW_POSITION_MARKER = "KEY_CONFIG_SHOW_POSITION_MARKER";
    public static final String KEY_CONFIG_TIMEZONE_SELECTED = "KEY_CONFIG_TIMEZONE_SELECTED";
    public static final String KEY_CONFIG_TIMEZONE_SHOW_LABEL = "KEY_CONFIG_TIMEZONE_SHOW_LABEL";
    public static final String KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME = "KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME";
    public static final String KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL = "KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL";
    public static final String KEY_CONFIG_TIMEZONE_LABEL_VALUE = "KEY_CONFIG_TIMEZONE_LABEL_VALUE";
    public static final String KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE = "KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE";
    public static final String KEY_CONFIG_TIMEZONE_IGNORE_DST = "KEY_CONFIG_TIMEZONE_IGNORE_DST";
    public static final String KEY_CONFIG_SHOW_WEATHER_INDICATOR = "KEY_CONFIG_SHOW_WEATHER_INDICATOR";

    // Countdown
    public static final String KEY_CONFIG_SHOW_REINDEER_COUNTER = "KEY_CONFIG_SHOW_REINDEER_COUNTER";

    // Peek card
    public static final String KEY_CONFIG_PEEK_CARD_SHORT = "KEY_CONFIG_PEEK_CARD_SHORT";
    public static final String KEY_CONFIG_PEEK_CARD_TRANSLUCENT = "KEY_CONFIG_PEEK_CARD_TRANSLUCENT";
    public static final String KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT = "KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT";
    public static final String KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT = "KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT";
    public static final String KEY_CONFIG_SHOW_COLORFUL_AMBIENT = "KEY_CONFIG_SHOW_COLORFUL_AMBIENT";

    // Screen time
    public static final String KEY_CONFIG_SCREEN_TIME_INTERVAL = "CONFIG_SCREEN_TIME_INTERVAL";

    // Weather
    public static final String KEY_CONFIG_SPEED_UNIT_IN_METRIC = "CONFIG_SPEED_UNIT_IN_METRIC";
    /**
     * These weather strings start with CONFIG_ rather than the KEY_ that the constant names carry,
     * as does the screen-time key above. The string is the key, not the name, so keep the strings
     * as they are even though they break the pattern.
     */
    public static final String KEY_CONFIG_TEMPERATURE_UNIT_IN_CELSIUS = "CONFIG_TEMPERATURE_UNIT_IN_CELSIUS";
    public static final String KEY_CONFIG_WEATHER_UPDATE_INTERVAL = "CONFIG_WEATHER_UPDATE_INTERVAL";

    // Seconds
    public static final String KEY_CONFIG_SMOOTH_SECOND = "CONFIG_SMOOTH_SECOND";
    public static final String KEY_CONFIG_SHOW_SECONDS_OUTLINE = "KEY_CONFIG_SHOW_SECONDS_OUTLINE";

    // Indicator
    public static final String KEY_CONFIG_SHOW_INDICATOR_1 = "KEY_CONFIG_SHOW_INDICATOR_1";
    public static final String KEY_CONFIG_SHOW_INDICATOR_2 = "KEY_CONFIG_SHOW_INDICATOR_2";
    public static final String KEY_CONFIG_SHOW_INDICATOR_3 = "KEY_CONFIG_SHOW_INDICATOR_3";
    public static final String KEY_CONFIG_SHOW_INDICATOR_4 = "KEY_CONFIG_SHOW_INDICATOR_4";
    /**
     * The numbering jumps from 4 to 8; there are no keys for indicators 5 to 7. Code that builds
     * these keys from a number must skip that gap rather than assume a continuous run.
     */
    public static final String KEY_CONFIG_SHOW_INDICATOR_8 = "KEY_CONFIG_SHOW_INDICATOR_8";
    public static final String KEY_CONFIG_SHOW_INDICATOR_9 = "KEY_CONFIG_SHOW_INDICATOR_9";
    public static final String KEY_CONFIG_SHOW_INDICATOR_10 = "KEY_CONFIG_SHOW_INDICATOR_10";
    public static final String KEY_CONFIG_SHOW_INDICATOR_11 = "KEY_CONFIG_SHOW_INDICATOR_11";
    public static final String KEY_CONFIG_SHOW_INDICATOR_CAPSULE = "KEY_CONFIG_SHOW_INDICATOR_CAPSULE";
    public static final String KEY_CONFIG_SHOW_INDICATOR_OUTER_RING = "KEY_CONFIG_SHOW_INDICATOR_OUTER_RING";

    // Indicator ambient
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_1 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_1";
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_2 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_2";
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_3 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_3";
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_4 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_4";
    /**
     * The ambient set follows the same numbering gap as the normal indicator set, with no keys for
     * 5 to 7. It also has no outer-ring key, so the two sets do not map one to one.
     */
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_8 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_8";
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_9 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_9";
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_10 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_10";
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_11 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_11";
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_CAPSULE = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_CAPSULE";

    // Screen night mode
    public static final String KEY_CONFIG_NIGHT_MODE_AUTOMATIC = "KEY_CONFIG_NIGHT_MODE_AUTOMATIC";
    public static final String KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM = "KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM";
    public static final String KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO = "KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO";
    public static final String KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS = "KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS";

    // General
    public static final String KEY_CONFIG_SHOW_GRADIENT = "KEY_CONFIG_SHOW_GRADIENT";
    public static final String KEY_CONFIG_SHOW_STARS = "KEY_CONFIG_SHOW_STARS";
    public static final String KEY_CONFIG_PREMIUM_UNLOCKED = "KEY_CONFIG_PREMIUM_UNLOCKED";

    // Localization
    public static final String KEY_CONFIG_SELECTED_LOCALIZATION = "KEY_CONFIG_SELECTED_LOCALIZATION";

    // Main
    public static final String KEY_CONFIG_SAFE_ACCENT_COLOR = "KEY_CONFIG_SAFE_ACCENT_COLOR";
    public static final String KEY_CONFIG_MESSAGE_BAR_COLOR = "KEY_CONFIG_MESSAGE_BAR_COLOR";
    public static final String KEY_CONFIG_MESSAGE_BAR_BORDER_COLOR = "KEY_CONFIG_MESSAGE_BAR_BORDER_COLOR";
    public static final String KEY_CONFIG_MARKER_COLOR = "KEY_CONFIG_MARKER_COLOR";
    public static final String KEY_CONFIG_NUMBERS_COLOR = "KEY_CONFIG_NUMBERS_COLOR";
    public static final String KEY_CONFIG_SECONDS_COLOR = "KEY_CONFIG_SECONDS_COLOR";
    public static final String KEY_CONFIG_SECOND_OUTLINE_COLOR = "KEY_CONFIG_SECOND_OUTLINE_COLOR";

    // Location
    public static final String KEY_CONFIG_LOCATION_LAT = "KEY_CONFIG_LOCATION_LAT";
    public static final String KEY_CONFIG_LOCATION_LON = "KEY_CONFIG_LOCATION_LON";
    public static final String KEY_CONFIG_LOCATION_TYPE = "KEY_CONFIG_LOCATION_TYPE";
    public static final String KEY_CONFIG_LOCATION_NAME = "KEY_CONFIG_LOCATION_NAME";
    public static final String KEY_CONFIG_MAP_TYPE = "KEY_CONFIG_MAP_TYPE";

    // Outer ring
    public static final String KEY_CONFIG_SHOW_OUTER_RING = "KEY_CONFIG_SHOW_OUTER_RING";

    // Disconnected
    public static final String KEY_CONFIG_LOST_CONN_ENABLED = "KEY_CONFIG_LOST_CONN_ENABLED";
    public static final String KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED = "KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED";
    public static final String KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED = "KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED";
    public static final String KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION = "KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION";

    // Shortcuts
    public static final String KEY_CONFIG_SHORTCUT_1 = "KEY_CONFIG_SHORTCUT_1";
    public static final String KEY_CONFIG_SHORTCUT_2 = "KEY_CONFIG_SHORTCUT_2";
    public static final String KEY_CONFIG_SHORTCUT_SIZE = "KEY_CONFIG_SHORTCUT_SIZE";
    public static final String KEY_CONFIG_SHOW_TOP_SHORTCUTS = "KEY_CONFIG_SHOW_TOP_SHORTCUTS";

    public static final String KEY_CONFIG_UN_INNER_COLOR = "KEY_CONFIG_UN_INNER_COLOR";
    public static final String KEY_CONFIG_UN_MID_COLOR = "KEY_CONFIG_UN_MID_COLOR";
    public static final String KEY_CONFIG_UN_TEXT_COLOR = "KEY_CONFIG_UN_TEXT_COLOR";
    public static final String KEY_CONFIG_UN_ACCENT_COLOR = "KEY_CONFIG_UN_ACCENT_COLOR";
    public static final String KEY_CONFIG_UN_ENABLED = "KEY_CONFIG_UN_ENABLED";
    public static final String KEY_CONFIG_UN_STYLE = "KEY_CONFIG_UN_STYLE";

    // Notification bars settings
    public static final String KEY_CONFIG_SHOW_LEFT_INDICATOR = "KEY_CONFIG_SHOW_LEFT_INDICATOR";
    public static final String KEY_CONFIG_SHOW_MID_INDICATOR = "KEY_CONFIG_SHOW_MID_INDICATOR";
    public static final String KEY_CONFIG_SHOW_RIGHT_INDICATOR = "KEY_CONFIG_SHOW_RIGHT_INDICATOR";
    public static final String KEY_CONFIG_SHOW_FIT_INDICATOR = "KEY_CONFIG_SHOW_FIT_INDICATOR";

    // Quick access bars
    public static final String KEY_CONFIG_QA_LEFT_ENABLED = "KEY_CONFIG_QA_LEFT_ENABLED";
    public static final String KEY_CONFIG_QA_MIDDLE_ENABLED = "KEY_CONFIG_QA_MIDDLE_ENABLED";
    public static final String KEY_CONFIG_QA_RIGHT_ENABLED = "KEY_CONFIG_QA_RIGHT_ENABLED";

    public static final String KEY_CONFIG_QA_LEFT_SHORTCUT_1 = "KEY_CONFIG_QA_LEFT_SHORTCUT_1";
    public static final String KEY_CONFIG_QA_LEFT_SHORTCUT_2 = "KEY_CONFIG_QA_LEFT_SHORTCUT_2";
    public static final String KEY_CONFIG_QA_LEFT_SHORTCUT_3 = "KEY_CONFIG_QA_LEFT_SHORTCUT_3";
    public static final String KEY_CONFIG_QA_LEFT_SHORTCUT_4 = "KEY_CONFIG_QA_LEFT_SHORTCUT_4";

    /**
     * Unlike the LEFT and RIGHT groups around it, this group names no side in either the constant
     * or the string. Renaming the string to match the others would change the key it reads and
     * writes.
     */
    public static final String KEY_CONFIG_QA_SHORTCUT_1 = "KEY_CONFIG_QA_SHORTCUT_1";
    public static final String KEY_CONFIG_QA_SHORTCUT_2 = "KEY_CONFIG_QA_SHORTCUT_2";
    public static final String KEY_CONFIG_QA_SHORTCUT_3 = "KEY_CONFIG_QA_SHORTCUT_3";
    public static final String KEY_CONFIG_QA_SHORTCUT_4 = "KEY_CONFIG_QA_SHORTCUT_4";

    public static final String KEY_CONFIG_QA_RIGHT_SHORTCUT_1 = "KEY_CONFIG_QA_RIGHT_SHORTCUT_1";
    public static final String KEY_CONFIG_QA_RIGHT_SHORTCUT_2 = "KEY_CONFIG_QA_RIGHT_SHORTCUT_2";
    public static final String KEY_CONFIG_QA_RIGHT_SHORTCUT_3 = "KEY_CONFIG_QA_RIGHT_SHORTCUT_3";
    public static final String KEY_CONFIG_QA_RIGHT_SHORTCUT_4 = "KEY_CONFIG_QA_RIGHT_SHORTCUT_4";

    // Launch bar
    public static final String KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT";
    public static final String KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT";
    public static final String KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT";
    public static final String KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID";
    public static final String KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT";

    // Digital clock
    public static final String KEY_CONFIG_SHOW_DIGITAL_CLOCK = "KEY_CONFIG_SHOW_DIGITAL_CLOCK";
    public static final String KEY_CONFIG_TIME_POSITION = "KEY_CONFIG_TIME_POSITION";
    public static final String KEY_CONFIG_TIME_TEXT_SIZE = "KEY_CONFIG_TIME_TEXT_SIZE";
    public static final String KEY_CONFIG_TEXT_COLOR = "KEY_CONFIG_TEXT_COLOR";
    /**
     * The stored string here also lacks the KEY_ prefix that its constant name has, unlike its
     * neighbours in this section. Changing it to match the name would point to a different entry.
     */
    public static final String KEY_CONFIG_TEXT_COLOR_AS_ACCENT = "CONFIG_TEXT_COLOR_AS_ACCENT";

    // Custom photo
    public static final String KEY_CONFIG_USE_CUSTOM_PHOTO = "KEY_CONFIG_USE_CUSTOM_PHOTO";

    // Cross promotion
    public static final String KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION = "KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION";

    public static final String KEY_CONFIG_SELECTED_PHOTO_ID = "KEY_CONFIG_SELECTED_PHOTO_ID";

    // #########################################
    // Prefs
    // #########################################

    public static final String KEY_DATA_DEFAULT_PRESET_PREFS_MIGRATED = "KEY_DATA_DEFAULT_PRESET_PREFS_MIGRATED";
    /**
     * The KEY_DATA_ keys mark one-off migration steps rather than user choices. Reusing or
     * renaming one lets the step it guards be found as not yet done.
     */
    public static final String KEY_DATA_INDICATORS_MIGRATED = "KEY_DATA_INDICATORS_MIGRATED";

    // General
    public static final String KEY_IS_CUSTOM_PHOTO = "KEY_IS_CUSTOM_PHOTO";
    public static final String KEY_LOG_FROM_WATCH = "KEY_LOG_FROM_WATCH";
    /**
     * The string matches the constant name exactly, spelling included. A corrected spelling would
     * be a different key.
     */
    public static final String KEY_WHATS_NEW_LSAT_VERSION_PREF_KEY = "KEY_WHATS_NEW_LSAT_VERSION_PREF_KEY";

    // Phone
    public static final String KEY_PHONE_BATTERY_LEVEL = "KEY_PHONE_BATTERY_LEVEL";
    public static final String KEY_PHONE_IMAGE_ID = "KEY_PHONE_IMAGE_ID";
    public static final String KEY_PHONE_STATE_JSON = "KEY_PHONE_STATE_JSON";
    public static final String KEY_PHONE_INFO_JSON = "KEY_PHONE_INFO_JSON";

    // Weather
    public static final String KEY_WEATHER_JSON = "KEY_WEATHER_JSON";
    public static final String KEY_WEATHER_DETAIL_LAST_UPDATE = "KEY_WEATHER_DETAIL_LAST_UPDATE";
    public static final String KEY_WEATHER_LAST_TIME_OF_REFRESH = "KEY_WEATHER_LAST_TIME_OF_REFRESH";
    public static final String KEY_SELECTED_WEATHER_PROVIDER = "KEY_SELECTED_WEATHER_PROVIDER";

    // Fit
    public static final String KEY_FIT_JSON = "KEY_FIT_JSON";
    public static final String KEY_FIT_ERROR = "KEY_FIT_ERROR";
    public static final String KEY_LAST_FIT_STATUS = "KEY_LAST_FIT_STATUS";
    public static final String KEY_SKIP_FIT_CONNECT = "KEY_SKIP_FIT_CONNECT";

    // General
    public static final String KEY_UPDATE_ID = "KEY_UPDATE_ID";
    public static final String KEY_LAST_STATE_PREMIUM_UNLOCKED = "KEY_LAST_STATE_PREMIUM_UNLOCKED";

    // LOG
    public static final String KEY_LAST_LOG_TAG = "KEY_LAST_LOG_TAG";

    /**
     * These are plain int codes, not storage keys. The two launcher modes are told apart by 1 and
     * 2, so those values must stay distinct, and any stored copy of them depends on the numbers
     * staying unchanged.
     */
    public static final int LAUNCHER_MODE_3_2 = 1;
    public static final int LAUNCHER_MODE_2_2 = 2;
    /**
     * This int sits beside the launcher modes but uses 4, which does not clash with either 1 or 2.
     */
    public static final int LAUNCH_BAR_TYPE_LEFT_BOTTOM = 4;
}
