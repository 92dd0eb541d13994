package bribevan.android.watchface.shared;

/**
 * Constants and defaults shared by the configuration activity and the watch face. Both sides
 * compile against the same values, which keeps intents, request codes and stored settings in
 * agreement.
 */
public class Const {
    /**
     * Hours are on a 0 to 23 clock, so the day window spans 6 to 20. DAY_START_HOUR must stay
     * below DAY_END_HOUR.
     */
    public static final int DAY_START_HOUR = 6;
    public static final int DAY_END_HOUR = 20;

    //colors
    public static final int DEFAULT_COLOR_BLACK = 0xFF000000;
    public static final int COLOR_TRANSPARENT = 3471289;
    public static final boolean DEFAULT_ADS_ARE_ENABLED = true;

    //SHARED config intent keys
    public static final String ACTION_GET_DEVICE_INFO_COMMAND = "ACTION_GET_DEVICE_INFO_COMMAND";
    /**
     * Each action string equals its constant name. Sender and receiver must use the same literal,
     * so renaming a value breaks any side that still sends the old one.
     */
    public static final String ACTION_WEAR_DEVICE_INFO = "ACTION_WEAR_DEVICE_INFO";
    public static final String ACTION_WATCH_TO_PHONE_SYNC_NEEDED = "ACTION_WATCH_TO_PHONE_SYNC_NEEDED";
    public static final String ACTION_WEAR_SYNC_CHECK = "ACTION_WEAR_SYNC_CHECK";
    public static final String ACTION_PHONE_ACTIVITY_START_CHECK_RESYNC_NEEDED = "ACTION_PHONE_ACTIVITY_START_CHECK_RESYNC_NEEDED";
    public static final String ACTION_PHONE_TO_WATCH_SYNC_NEEDED = "ACTION_PHONE_TO_WATCH_SYNC_NEEDED";
    public static final String ACTION_WEAR_SYNC_TEST_LOCAL = "ACTION_WEAR_SYNC_TEST_LOCAL";
    public static final String ACTION_WEAR_HOURLY_SOUND_VIBRATION_TEST = "ACTION_WEAR_HOURLY_SOUND_VIBRATION_TEST";
    public static final String ACTION_WEAR_HOURLY_SOUND_VIBRATION_TEST_LOCAL = "ACTION_WEAR_HOURLY_SOUND_VIBRATION_TEST_LOCAL";
    public static final String ACTION_WEAR_LOST_CONNECTION_TEST = "ACTION_WEAR_LOST_CONNECTION_TEST";
    public static final String ACTION_WEAR_LOST_CONNECTION_TEST_LOCAL = "ACTION_WEAR_LOST_CONNECTION_TEST_LOCAL";
    public static final String ACTION_DOZE_MODE_TEST = "ACTION_DOZE_MODE_TEST";
    public static final String ACTION_SEND_LOG_WEAR_LOCAL = "ACTION_SEND_LOG_WEAR_LOCAL";
    public static final String ACTION_SEND_LOG_WEAR_LOCAL_FINISHED = "ACTION_SEND_LOG_WEAR_LOCAL_FINISHED";
    public static final String ACTION_HOUR_SOUND_VIBRATION_TEST_COMMAND = "ACTION_HOUR_SOUND_VIBRATION_TEST_COMMAND";
    public static final String ACTION_LOST_CONNECTION_TEST_COMMAND = "ACTION_LOST_CONNECTION_TEST_COMMAND";
    public static final String ACTION_WEAR_WEATHER_REFRESH_LOCAL = "ACTION_WEAR_WEATHER_REFRESH_LOCAL";
    public static final String ACTION_MANUAL_UPDATE = "ACTION_MANUAL_UPDATE";
    public static final String ACTION_MANUAL_FIT_UPDATE = "ACTION_MANUAL_FIT_UPDATE";
    public static final String ACTION_MANUAL_MAP_REQUEST = "ACTION_MANUAL_MAP_REQUEST";
    public static final String ACTION_MANUAL_MAP_REQUEST_WEAR = "ACTION_MANUAL_MAP_REQUEST_WEAR";
    public static final String ACTION_MAP_DATA_CHANGED = "ACTION_MAP_DATA_CHANGED";
    public static final String ACTION_MAP_DATA_ERROR = "ACTION_MAP_DATA_ERROR";
    public static final String ACTION_LOG_FROM_WATCH_RECEIVED = "ACTION_LOG_FROM_WATCH_RECEIVED";
    public static final String ACTION_CONFIG_SYNC_FINISHED = "ACTION_CONFIG_SYNC_FINISHED";
    public static final String ACTION_LAST_UPDATE_CHANGED = "ACTION_LAST_UPDATE_CHANGED";
    public static final String ACTION_QA_POPULATED = "ACTION_QA_POPULATED";
    public static final String ACTION_MANUAL_CUSTOM_IMAGE_PUSH_REQUEST = "ACTION_MANUAL_CUSTOM_IMAGE_PUSH_REQUEST";
    public static final String ACTION_MANUAL_CONFIG_RESYNC = "ACTION_MANUAL_CONFIG_RESYNC";
    public static final String ACTION_MANUAL_CONFIG_RESET_TO_DEFULT = "ACTION_MANUAL_CONFIG_RESET_TO_DEFULT";
    public static final String ACTION_COLOR_ON_WATCH_CHANGED = "ACTION_COLOR_ON_WATCH_CHANGED";

    //intent actions requiring result (usage - onActivityResult method
    public static final int ACTIVITY_RESULT_EDF_BG = 833;
    /**
     * Request codes for onActivityResult must stay unique across both blocks. This block runs from
     * 833 (EDF_BG, the line above) to 879 with no gaps. The next free code is 880.
     */
    public static final int ACTIVITY_RESULT_EDF_BB = 834;
    public static final int ACTIVITY_RESULT_EDF_SEC = 835;
    public static final int ACTIVITY_RESULT_ALL = 836;
    public static final int ACTIVITY_RESULT_PREDEFINED_BLACK = 837;
    public static final int ACTIVITY_RESULT_PREDEFINED_CLASSIC = 838;
    public static final int ACTIVITY_RESULT_PREDEFINED_ATLAS = 839;
    public static final int ACTIVITY_RESULT_PREDEFINED_RWR = 840;
    public static final int ACTIVITY_RESULT_PREDEFINED = 841;
    public static final int ACTIVITY_RESULT_TEXT_OUTLINE = 842;
    public static final int ACTIVITY_RESULT_TIME_TEXT_SIZE = 843;
    public static final int ACTIVITY_RESULT_NUMBERS_SHOWN = 844;
    public static final int ACTIVITY_RESULT_NUMBERS_TEXT_COLOR = 845;
    public static final int ACTIVITY_RESULT_MARKERS_COLOR = 846;
    public static final int ACTIVITY_RESULT_MARKERS_STYLE = 847;
    public static final int ACTIVITY_RESULT_TIME_DATE_POSITION = 848;
    public static final int ACTIVITY_RESULT_INDICATOR_ICON_COLOR = 849;
    public static final int ACTIVITY_RESULT_TRANSPARENCY_LEVEL = 850;
    public static final int ACTIVITY_RESULT_HAND_STYLE = 851;
    public static final int ACTIVITY_RESULT_HAND_INNER_COLOR = 852;
    public static final int ACTIVITY_RESULT_HAND_OUTER_COLOR = 853;
    public static final int ACTIVITY_RESULT_SECOND_COLOR = 854;
    public static final int ACTIVITY_RESULT_AMBIENT_BRIGHTNESS = 855;
    public static final int ACTIVITY_RESULT_AMBIENT_TIME_TEXT_SIZE = 856;
    public static final int ACTIVITY_RESULT_AMBIENT_TIME_DATE_POSITION = 857;
    public static final int ACTIVITY_RESULT_WEATHER_INTERVAL = 858;
    public static final int ACTIVITY_RESULT_WEATHER_PROVIDER = 859;
    public static final int ACTIVITY_RESULT_WEATHER_TEMP = 860;
    public static final int ACTIVITY_RESULT_WEATHER_SPEED = 861;
    public static final int ACTIVITY_RESULT_INDICATOR_2 = 862;
    public static final int ACTIVITY_RESULT_INDICATOR_10 = 863;
    public static final int ACTIVITY_RESULT_TEXT_COLOR = 864;
    public static final int ACTIVITY_RESULT_BG_COLOR = 865;
    public static final int ACTIVITY_RESULT_MESSAGE_BAR_COLOR = 866;
    public static final int ACTIVITY_RESULT_MESSAGE_BAR_BORDER_COLOR = 867;
    public static final int ACTIVITY_RESULT_EVENT_MARKER_STYLE = 868;
    public static final int ACTIVITY_RESULT_CURRENT_TIME_INDICATOR_COLOR = 869;
    public static final int ACTIVITY_RESULT_UN_ACCENT_COLOR = 870;
    public static final int ACTIVITY_RESULT_UN_STYLE = 871;
    public static final int ACTIVITY_RESULT_UN_TEXT_COLOR = 872;
    public static final int ACTIVITY_RESULT_INDICATOR_4 = 873;
    public static final int ACTIVITY_RESULT_INDICATOR_8 = 874;
    public static final int ACTIVITY_RESULT_INDICATOR_CAPSULE = 875;
    public static final int ACTIVITY_RESULT_UN_OUTER_COLOR = 876;
    public static final int ACTIVITY_RESULT_UN_MID_COLOR = 877;
    public static final int ACTIVITY_RESULT_UN_INNER_COLOR = 878;
    public static final int ACTIVITY_RESULT_INDICATOR_SIZE_COUNT = 879;

    /**
     * This block runs from 800 to 832 and ends where the 833 block starts. A code added here
     * beyond 832 would collide with EDF_BG and the codes after it.
     */
    public static final int ACTIVITY_RESULT_SH_LEFT = 800;
    public static final int ACTIVITY_RESULT_SH_RIGHT = 801;
    public static final int ACTIVITY_RESULT_SH_SIZE = 802;
    public static final int ACTIVITY_RESULT_QA_LEFT = 803;
    public static final int ACTIVITY_RESULT_QA_RIGHT = 804;
    public static final int ACTIVITY_RESULT_QA_MIDDLE = 805;
    public static final int ACTIVITY_RESULT_QA_LEFT_TOP = 806;
    public static final int ACTIVITY_RESULT_QA_RIGHT_TOP = 807;
    public static final int ACTIVITY_RESULT_QA_LEFT_BOTTOM = 808;
    public static final int ACTIVITY_RESULT_QA_RIGHT_BOTTOM = 809;
    public static final int ACTIVITY_RESULT_LB_1 = 810;
    public static final int ACTIVITY_RESULT_LB_2 = 811;
    public static final int ACTIVITY_RESULT_LB_3 = 812;
    public static final int ACTIVITY_RESULT_LB_4 = 813;
    public static final int ACTIVITY_RESULT_LB_5 = 814;
    public static final int ACTIVITY_RESULT_NM_DAY_START = 815;
    public static final int ACTIVITY_RESULT_NM_DAY_END = 816;
    public static final int ACTIVITY_RESULT_NM_LEVEL_INTERACTIVE = 817;
    public static final int ACTIVITY_RESULT_NM_LEVEL_AMBIENT = 818;
    public static final int ACTIVITY_RESULT_PREMIUM_OTHER_KEEP_SCREEN = 819;
    public static final int ACTIVITY_RESULT_PREMIUM_OTHER_DATE_FORMAT = 820;
    public static final int ACTIVITY_RESULT_PREMIUM_OTHER_LAUNCHER_MODE = 821;
    public static final int ACTIVITY_RESULT_PREMIUM_OTHER_FLASHLIGHT = 822;
    public static final int ACTIVITY_RESULT_PREMIUM_OTHER_DATE_TEXT_SIZE = 823;
    public static final int ACTIVITY_RESULT_INDICATOR_SIZE = 824;
    public static final int ACTIVITY_RESULT_INDICATOR_BG_COLOR = 825;
    public static final int ACTIVITY_RESULT_INDICATOR_1 = 826;
    public static final int ACTIVITY_RESULT_INDICATOR_3 = 827;
    public static final int ACTIVITY_RESULT_INDICATOR_5 = 828;
    public static final int ACTIVITY_RESULT_INDICATOR_6 = 829;
    public static final int ACTIVITY_RESULT_INDICATOR_7 = 830;
    public static final int ACTIVITY_RESULT_INDICATOR_9 = 831;
    public static final int ACTIVITY_RESULT_INDICATOR_11 = 832;
    /**
     * Both values sit far outside the 800 to 879 range, so they cannot collide with the numbered
     * codes. Every code here stays below 65536, the limit FragmentActivity puts on request codes.
     */
    public static final int ACTIVITY_RESULT = 2521;
    public static final int ACTIVITY_RESULT_CATEGORY_PHOTO = 4521;

    /**
     * IDs run from 1 to 14 with no gaps and must stay distinct from one another.
     */
    public static final int APP_ID_ATLAS = 1;
    public static final int APP_ID_BLACK = 2;
    public static final int APP_ID_CLASSIC = 3;
    public static final int APP_ID_SEA = 4;
    public static final int APP_ID_ACTIVE = 5;
    public static final int APP_ID_EVERYDAY = 6;
    public static final int APP_ID_EVERYDAY_FREE = 7;
    public static final int APP_ID_REAL_WEATHER_REBORN = 8;
    public static final int APP_ID_PHOTO = 9;
    public static final int APP_ID_INFO = 10;
    public static final int APP_ID_CHRISTMAS_REBORN = 11;
    public static final int APP_ID_CALENDAR = 12;
    public static final int APP_ID_THERMO = 13;
    public static final int APP_ID_SPIN = 14;

    /**
     * Codes are lowercase strings and do not always match the constant names: CHRISTMAS_REBORN is
     * "christmas2" and EVERYDAY_FREE is "edf". APP_ID_EVERYDAY has no code here.
     */
    public static final String APP_CODE_ATLAS = "atlas";
    public static final String APP_CODE_CLASSIC = "classic";
    public static final String APP_CODE_BLACK = "black";
    public static final String APP_CODE_SEA = "sea";
    public static final String APP_CODE_ACTIVE = "active";
    public static final String APP_CODE_CALENDAR = "calendar";
    public static final String APP_CODE_CHRISTMAS_REBORN = "christmas2";
    public static final String APP_CODE_EVERYDAY_FREE = "edf";
    public static final String APP_CODE_PHOTO = "photo";
    public static final String APP_CODE_REAL_WEATHER_REBORN = "rwr";
    public static final String APP_CODE_SPIN = "spin";
    public static final String APP_CODE_INFO = "info";
    public static final String APP_CODE_THERMO = "thermo";

    public static final int BOTTOM_DIAL_COMPLICATION = 1;
    public static final int BOTTOM_COMPLICATION_CAPSULE = 13;

    // Wearable data locations
    public static final String DATA_KEY_CONFIG_TIMESTAMP = "timestamp";
    /**
     * These keys name entries in the shared wearable data. Both the phone and the watch read them,
     * so a change must be made on both sides together.
     */
    public static final String DATA_KEY_CONFIG_PREFS = "prefs";
    public static final String DATA_KEY_COUNT = "COUNT";

    //Default values shared between Configuration Activity & Watch Face
    public static final boolean DEFAULT_AMBIENT_SHOW_TOP_SHORTCUTS = true;
    public static final boolean DEFAULT_AMBIENT_SHOW_NUMBERS = true;


    public static final boolean DEFAULT_AMBIENT_SHOW_DIGITAL_TIME = true;
    public static final boolean DEFAULT_AMBIENT_SHOW_DATE = true;
    public static final boolean DEFAULT_AMBIENT_SHOW_FIT = true;
    public static final boolean DEFAULT_AMBIENT_SHOW_WEATHER = true;
    public static final boolean DEFAULT_AMBIENT_USE_DARK_BG_FOR_INDICATOR = false;
    public static final boolean DEFAULT_AMBIENT_USE_DARK_BG_FOR_INDICATOR_ED = true;
    public static final int DEFAULT_AMBIENT_TIME_TEXT_SIZE = 1;
    public static final int DEFAULT_AMBIENT_TIME_POSITION = 1;
    /**
     * The month is 1-based here (12, December). java.util.Calendar.MONTH is 0-based, so a value
     * read from it needs 1 added before comparing.
     */
    public static final int DEFAULT_CHRISTMAS_DAY = 25;
    public static final int DEFAULT_CHRISTMAS_MONTH = 12;
    public static final boolean DEFAULT_AMBIENT_SHOW_BATTERY = true;

    public static final int DEFAULT_BRIGHTNESS = 3;

    public static final int DEFAULT_BRIGHTNESS_LEVEL_NIGHT_MODE = 1;

    /**
     * 11 is BRIGHTNESS_LEVEL_11, the highest defined level, for both ambient defaults.
     */
    public static final int DEFAULT_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT = 11;

    public static final int DEFAULT_BRIGHTNESS_LEVEL_AMBIENT = 11;

    public static final boolean DEFAULT_AUTOMATIC_COLOR_CHANGE = false;

    /**
     * This default follows BOTTOM_DIAL_COMPLICATION, so it is 1. Changing that constant also
     * changes this default.
     */
    public static final int DEFAULT_BOTTOM_BAR_COLOR = BOTTOM_DIAL_COMPLICATION;

    /**
     * Brightness levels run from 1 to 11. Every DEFAULT_BRIGHTNESS* value above must stay inside
     * this range.
     */
    public static final int BRIGHTNESS_LEVEL_1 = 1;
    public static final int BRIGHTNESS_LEVEL_2 = 2;
    public static final int BRIGHTNESS_LEVEL_3 = 3;
    public static final int BRIGHTNESS_LEVEL_4 = 4;
    public static final int BRIGHTNESS_LEVEL_5 = 5;
    public static final int BRIGHTNESS_LEVEL_6 = 6;
    public static final int BRIGHTNESS_LEVEL_7 = 7;
    public static final int BRIGHTNESS_LEVEL_8 = 8;
    public static final int BRIGHTNESS_LEVEL_9 = 9;
    public static final int BRIGHTNESS_LEVEL_10 = 10;
    public static final int BRIGHTNESS_LEVEL_11 = 11;

    /**
     * NORMAL, FAST and SLOW are 1, 2 and 3 in that order, which is not sorted by speed.
     */
    public static final int ANIMATION_SPEED_NORMAL = 1;
    public static final int ANIMATION_SPEED_FAST = 2;
    public static final int ANIMATION_SPEED_SLOW = 3;
    public static final int DEFAULT_ANIMATION_SPEED = ANIMATION_SPEED_NORMAL;

    public static final boolean DEFAULT_BOLDER_FONT_DATE = false;

    public static final boolean DEFAULT_AMBIENT_HIDE_EVENTS = false;
    public static final boolean DEFAULT_AMBIENT_HIDE_EVENT_MARKERS = false;
    public static final boolean DEFAULT_AMBIENT_THERMO_DARK_BG_COLOR = false;

    public static final boolean DEFAULT_BURN_IN_PROTECTION_ENABLED = false;
    public static final boolean DEFAULT_AMBIENT_SHOW_GRADIENT = true;

    /**
     * Qualifying with Const. lets this initializer name CLOCK_HAND_STYLE_1, which is declared
     * further down; a bare simple name there would be an illegal forward reference. Both are
     * compile-time constants, so the value is 1.
     */
    public static final int DEFAULT_CLOCK_HAND_STYLE = Const.CLOCK_HAND_STYLE_1;

    public static final boolean DEFAULT_AMBIENT_SHOW_MARKERS = true;
    public static final boolean DEFAULT_AMBIENT_SHOW_WATCH_HANDS = true;
    public static final boolean DEFAULT_AMBIENT_CONTRAST_WATCH_HANDS = false;

    /**
     * This is the initial value of the migration flag. It is false, so the migration has not run
     * yet.
     */
    public static final boolean DATA_INDICATORS_MIGRATED = false;

    public static final boolean DEFAULT_ANIM_WATER = true;
    public static final boolean DEFAULT_ANIM_TREE = true;
    public static final boolean DEFAULT_ANIM_STAR = true;
    public static final boolean DEFAULT_ANIM_SNOWMAN = true;
    public static final boolean DEFAULT_ANIM_COMET = true;
    public static final boolean DEFAULT_ANIM_SMOKE = true;

    /**
     * Photo id that marks a user-supplied image rather than a bundled one.
     */
    public static final String CUSTOM_PHOTO_ID = "OWN_PHOTO";

    public static final double BLACK_DARK_BG_COEFFICIENT = 0.65;

    public static final String BROADCAST_BRIGHTNESS = "bribevan.broadcast.brightness";
    public static final String COLON_STRING = ":";

    public static final int BRIGHTNESS_EXTRA_TYPE_DECREASE = 1;
    public static final int BRIGHTNESS_EXTRA_TYPE_LEVEL = 2;
    public static final String BRIGHTNESS_EXTRA_TYPE = "BRIGHTNESS_EXTRA_TYPE";
    /**
     * 0 means unknown, the negative codes report a missing app or no write access, and the
     * positive codes report the app installed or write access granted. A caller can test the sign,
     * so each new code must keep to that sign rule.
     */
    public static final int BRIGHTNESS_RET_UNKNOWN = 0;
    public static final int BRIGHTNESS_RET_AW1_APP_NOT_INSTALLED = -2;
    public static final int BRIGHTNESS_RET_AW2_CAN_NOT_WRITE = -1;
    public static final int BRIGHTNESS_RET_AW2_CAN_WRITE = 1;
    public static final int BRIGHTNESS_RET_AW1_APP_INSTALLED = 2;

    /**
     * DISABLED is -1, which is separate from LOCK at 0. A check like "state == 0" therefore does
     * not catch the disabled case.
     */
    public static final int AUTO_LOCK_STATE_OPEN = 1;
    public static final int AUTO_LOCK_STATE_LOCK = 0;
    public static final int AUTO_LOCK_STATE_DISABLED = -1;

    public static final boolean DEFAULT_AUTO_LOCK_ICON_SHOWN = true;
    public static final boolean DEFAULT_AUTO_LOCK_ENABLED = false;

    public static final boolean DEFAULT_AMBIENT_QA_LEFT_ENABLED = false;
    public static final boolean DEFAULT_AMBIENT_QA_RIGHT_ENABLED = false;
    public static final boolean DEFAULT_AMBIENT_SHOW_BLACK_BG_INSTEAD_OF_IMAGE = false;

    public static final int CLOCK_HAND_STYLE_1 = 1;
    public static final int CLOCK_HAND_STYLE_2 = 2;

    public static final int BATTERY_INDICATOR_TYPE_WATCH1 = 1;
    public static final int BATTERY_INDICATOR_TYPE_WATCH2 = 2;
    public static final int BATTERY_INDICATOR_TYPE_PHONE = 3;
    public static final int BATTERY_INDICATOR_TYPE_DUAL = 4;
    public static final int DEFAULT_BATTERY_INDICATOR_TYPE = BATTERY_INDICATOR_TYPE_WATCH1;
    /**
     * 20 * 60 * 1000 is 1,200,000 ms, which is 20 minutes. It is computed in int and fits without
     * overflow before widening to long.
     */
    public static final long DEFAULT_BATTERY_REQUEST_INTERVAL = 20 * 60 * 1000;

    public static final boolean DEFAULT_AMBIENT_MENU_ICON_SHOWN = true;

    public static final int CAMERA_SPEED_NORMAL = 1;
    public static final int CAMERA_SPEED_SLOW = 2;
    public static final int CAMERA_SPEED_FAST = 3;
    /**
     * Camera speeds do not use the same numbers as ANIMATION_SPEED_*. Here SLOW is 2 and FAST is
     * 3, the reverse of the animation constants, so the two sets must not be swapped.
     */
    public static final int DEFAULT_CAMERA_SPEED = CAMERA_SPEED_NORMAL;
}
