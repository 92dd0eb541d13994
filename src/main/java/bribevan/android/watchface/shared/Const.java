/*
 * Holds the shared keys, numeric codes and default values for a family of watch face flavors, each
 * picked by an app id from 1 to 14. It also has static helpers that turn an app id into
 * flavor-specific defaults. getConfigKeyList gathers those defaults into one list of (key,
 * default) items, calling the getDefault* helpers for the values that differ by flavor. Date
 * formats, time zones, languages, permissions and packages are built into static lists on the
 * first call and the same list is returned after that. The language list is rebuilt whenever a
 * different app id is asked for. The logging wrappers put one fixed tag on every message.
 * Permission states are kept in the Prefs store under a prefixed key. Several public static fields
 * are not final, and getConfigKeyList reads them at call time, so anything that sets them must do
 * so before that call.
 */
package bribevan.android.watchface.shared;

import android.graphics.Color;
import bribevan.android.watchface.shared.model.BestPackage;
import bribevan.android.watchface.shared.model.CustomTimeZone;
import bribevan.android.watchface.shared.model.DateFormatItem;
import bribevan.android.watchface.shared.model.LocaleForApp;
import bribevan.android.watchface.shared.model.LocaleItem;
import bribevan.android.watchface.shared.model.PermissionItem;
import java.util.List;
import bribevan.android.watchface.shared.model.ConfigItem;
import java.util.ArrayList;
import android.content.Context;
import android.text.TextUtils;
import bribevan.android.watchface.shared.model.LauncherItem;
import android.Manifest;
import android.util.Log;
import com.pixplicity.easyprefs.library.Prefs;
import java.util.Arrays;

/**
 * Every member is static, so nothing here needs an instance. The helpers that take an app id
 * handle the ids they name in a switch or comparison. Any other id, such as 4, 5 or 6, falls
 * through to a default branch, an empty string or a fixed fallback value.
 */
public class Const {
    /**
     * These are hours on a 24-hour clock. The night mode defaults further down use the same two
     * hours, 20:00 to 6:00, but as separate millisecond literals. Changing these two values does
     * not move those defaults.
     */
    public static final int DAY_START_HOUR = 6;
    public static final int DAY_END_HOUR = 20;

    //colors
    public static final int DEFAULT_COLOR_BLACK = 0xFF000000;
    public static final int COLOR_TRANSPARENT = 3471289;
    public static final boolean DEFAULT_ADS_ARE_ENABLED = true;

    //SHARED config intent keys
    public static final String ACTION_GET_DEVICE_INFO_COMMAND = "ACTION_GET_DEVICE_INFO_COMMAND";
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
     * The codes in this block run one apart from 833 to 879 with no gaps or repeats. Together with
     * the block that starts at 800, every number from 800 to 879 is used exactly once. A new
     * result code must go outside 800 to 879, or one screen's result would be handled as
     * another's.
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
     * This block runs from 800 to 832 in declaration order, one apart. The block above takes 833
     * onward, so the two blocks meet without overlapping. When a code is added here, the next free
     * number inside the 800 to 879 span is taken.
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
     * ACTIVITY_RESULT and ACTIVITY_RESULT_CATEGORY_PHOTO sit outside the 800 to 879 span. Every
     * request code in this class is below 65,536, including 5184 and 45588 further down.
     * Fragment-hosting activities in the support library accept only request codes that fit in 16
     * bits.
     */
    public static final int ACTIVITY_RESULT = 2521;
    public static final int ACTIVITY_RESULT_CATEGORY_PHOTO = 4521;

    /**
     * App ids 1 to 14 pick a flavor. Nearly every per-flavor helper below switches on them.
     * getAppCode and getAppPackage handle only 1 to 3 and 7 to 14, so for ids 4, 5 and 6 they
     * return the empty string. Callers must not treat "" as a usable code or package.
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
     * getAppCode returns these same strings as literals, not through the constants. Id 7 gives
     * "edf" and id 11 gives "christmas2". When a value here changes, the matching case in
     * getAppCode must change with it.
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

    /**
     * These two values belong to the complication id group declared near the end of the class.
     * That group uses every id from 0 to 12 once, and the capsule slot continues it at 13.
     * DEFAULT_BOTTOM_BAR_COLOR reuses BOTTOM_DIAL_COMPLICATION, so changing the 1 here also
     * changes that default.
     */
    public static final int BOTTOM_DIAL_COMPLICATION = 1;
    public static final int BOTTOM_COMPLICATION_CAPSULE = 13;

    // Wearable data locations
    public static final String DATA_KEY_CONFIG_TIMESTAMP = "timestamp";
    /**
     * These keys are short literals, not copies of their constant names. DATA_KEY_CONFIG_PREFS is
     * "prefs" and DATA_KEY_CONFIG_TIMESTAMP is "timestamp". The writer and the reader of a payload
     * must both use the constant, because a retyped name would not match.
     */
    public static final String DATA_KEY_CONFIG_PREFS = "prefs";
    public static final String DATA_KEY_COUNT = "COUNT";

    //Default values shared between Configuration Activity & Watch Face
    public static final boolean DEFAULT_AMBIENT_SHOW_TOP_SHORTCUTS = true;
    /**
     * getConfigKeyList writes literal true for the ambient show keys instead of reading these
     * constants. Editing a default in this group does not change the list that method builds.
     */
    public static final boolean DEFAULT_AMBIENT_SHOW_NUMBERS = true;


    public static final boolean DEFAULT_AMBIENT_SHOW_DIGITAL_TIME = true;
    public static final boolean DEFAULT_AMBIENT_SHOW_DATE = true;
    public static final boolean DEFAULT_AMBIENT_SHOW_FIT = true;
    public static final boolean DEFAULT_AMBIENT_SHOW_WEATHER = true;
    public static final boolean DEFAULT_AMBIENT_USE_DARK_BG_FOR_INDICATOR = false;
    /**
     * getAmbientDefaultUseDarkBgForIndicator returns true only for app id 7 and false for every
     * other id. These two constants hold the same two answers, but the method returns literals
     * rather than reading them.
     */
    public static final boolean DEFAULT_AMBIENT_USE_DARK_BG_FOR_INDICATOR_ED = true;
    /**
     * The value 1 equals TIME_TEXT_SIZE_NORMAL for the text size and TIME_POSITION_TOP for the
     * position. getConfigKeyList stores the same 1 for the ambient text size and position keys.
     */
    public static final int DEFAULT_AMBIENT_TIME_TEXT_SIZE = 1;
    public static final int DEFAULT_AMBIENT_TIME_POSITION = 1;
    /**
     * Day 25 and month 12 are stored as separate numbers here. The non-final CHRISTMAS_DAY string
     * further down holds the same date as "/12/25", which puts the month before the day.
     */
    public static final int DEFAULT_CHRISTMAS_DAY = 25;
    public static final int DEFAULT_CHRISTMAS_MONTH = 12;
    public static final boolean DEFAULT_AMBIENT_SHOW_BATTERY = true;

    /**
     * Brightness is counted in the 1 to 11 steps declared just below. The night mode default is 1,
     * the lowest step. The ambient and night-mode-ambient defaults are 11, the highest, and
     * getConfigKeyList stores the same 11, 1 and 11.
     */
    public static final int DEFAULT_BRIGHTNESS = 3;

    public static final int DEFAULT_BRIGHTNESS_LEVEL_NIGHT_MODE = 1;

    public static final int DEFAULT_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT = 11;

    public static final int DEFAULT_BRIGHTNESS_LEVEL_AMBIENT = 11;

    public static final boolean DEFAULT_AUTOMATIC_COLOR_CHANGE = false;

    /**
     * The bottom bar default is tied to the complication id constant, so both share the number 1.
     * getConfigKeyList writes a literal 1 for KEY_CONFIG_BOTTOM_BAR_COLOR rather than reading this
     * field.
     */
    public static final int DEFAULT_BOTTOM_BAR_COLOR = BOTTOM_DIAL_COMPLICATION;

    /**
     * Each BRIGHTNESS_LEVEL_n equals n, so a stored level from 1 to 11 can be used directly as a
     * step number. A value of 0 or above 11 matches none of these names.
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
     * Animation speed numbers 2 as fast and 3 as slow. The camera speed group further down numbers
     * 2 as slow and 3 as fast. Both groups use 1 for normal, so only the value 1 has the same
     * meaning in both.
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
     * CLOCK_HAND_STYLE_1 is declared further down. Naming it through Const is what makes this
     * forward reference legal in a static initializer. Because it is a compile-time constant, the
     * value 1 is inlined here.
     */
    public static final int DEFAULT_CLOCK_HAND_STYLE = Const.CLOCK_HAND_STYLE_1;

    public static final boolean DEFAULT_AMBIENT_SHOW_MARKERS = true;
    public static final boolean DEFAULT_AMBIENT_SHOW_WATCH_HANDS = true;
    public static final boolean DEFAULT_AMBIENT_CONTRAST_WATCH_HANDS = false;

    public static final boolean DATA_INDICATORS_MIGRATED = false;

    /**
     * getConfigKeyList writes literal true for the six animation keys. The tree entry uses the key
     * string KEY_CONFIG_ANIM_TREEE_LIGHT, with that exact spelling, so a lookup must use the
     * constant and not a retyped name.
     */
    public static final boolean DEFAULT_ANIM_WATER = true;
    public static final boolean DEFAULT_ANIM_TREE = true;
    public static final boolean DEFAULT_ANIM_STAR = true;
    public static final boolean DEFAULT_ANIM_SNOWMAN = true;
    public static final boolean DEFAULT_ANIM_COMET = true;
    public static final boolean DEFAULT_ANIM_SMOKE = true;

    /**
     * CUSTOM_PHOTO_ID is a String, while DEFAULT_SELECTED_PHOTO_ID below is the int 1001. The two
     * are different types and are never compared as equal.
     */
    public static final String CUSTOM_PHOTO_ID = "OWN_PHOTO";

    public static final double BLACK_DARK_BG_COEFFICIENT = 0.65;

    /**
     * BRIGHTNESS_EXTRA_TYPE is an extra key. The two values it can carry are 1 for decrease and 2
     * for level, the constants declared with it.
     */
    public static final String BROADCAST_BRIGHTNESS = "bribevan.broadcast.brightness";
    public static final String COLON_STRING = ":";

    public static final int BRIGHTNESS_EXTRA_TYPE_DECREASE = 1;
    public static final int BRIGHTNESS_EXTRA_TYPE_LEVEL = 2;
    public static final String BRIGHTNESS_EXTRA_TYPE = "BRIGHTNESS_EXTRA_TYPE";
    /**
     * The return codes pair up by sign. The AW2 states are -1 and +1, the AW1 states are -2 and
     * +2, and 0 is unknown. Sorting on the number alone does not separate the AW1 and AW2 results.
     */
    public static final int BRIGHTNESS_RET_UNKNOWN = 0;
    public static final int BRIGHTNESS_RET_AW1_APP_NOT_INSTALLED = -2;
    public static final int BRIGHTNESS_RET_AW2_CAN_NOT_WRITE = -1;
    public static final int BRIGHTNESS_RET_AW2_CAN_WRITE = 1;
    public static final int BRIGHTNESS_RET_AW1_APP_INSTALLED = 2;

    /**
     * The lock states are 1 for open, 0 for locked and -1 for disabled. A caller that tests only
     * for a non-zero value counts disabled as open.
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

    /**
     * The battery indicator types run from 1 to 4, and the default is 1,
     * BATTERY_INDICATOR_TYPE_WATCH1. The request interval 20*60*1000 is worked out in int as
     * 1,200,000 ms, which is 20 minutes, and then widened to long. That product fits well inside
     * the int range.
     */
    public static final int BATTERY_INDICATOR_TYPE_WATCH1 = 1;
    public static final int BATTERY_INDICATOR_TYPE_WATCH2 = 2;
    public static final int BATTERY_INDICATOR_TYPE_PHONE = 3;
    public static final int BATTERY_INDICATOR_TYPE_DUAL = 4;
    public static final int DEFAULT_BATTERY_INDICATOR_TYPE = BATTERY_INDICATOR_TYPE_WATCH1;
    public static final long DEFAULT_BATTERY_REQUEST_INTERVAL = 20 * 60 * 1000;

    public static final boolean DEFAULT_AMBIENT_MENU_ICON_SHOWN = true;

    /**
     * Camera speed numbers 2 as slow and 3 as fast, which is the reverse of the animation speed
     * group above. The default is 1, normal, and getConfigKeyList stores a literal 1 for
     * KEY_CONFIG_CAMERA_SPEED.
     */
    public static final int CAMERA_SPEED_NORMAL = 1;
    public static final int CAMERA_SPEED_SLOW = 2;
    public static final int CAMERA_SPEED_FAST = 3;
    public static final int DEFAULT_CAMERA_SPEED = CAMERA_SPEED_NORMAL;

    public final static boolean DEFAULT_ENABLE_LOCALIZATION = false;
    /**
     * "en" equals LOCALE_EN. It is also the literal that getConfigKeyList stores for
     * KEY_CONFIG_SELECTED_LOCALIZATION, and "en" appears in every flavor's language list.
     */
    public final static String DEFAULT_LOCALIZATION = "en";

    /**
     * getDefaultUseTrueBlack returns true only for app id 2, which is the _BLACK_CLASSIC case
     * here. Every other id gets false, as in DEFAULT_USE_TRUE_BLACK.
     */
    public final static boolean DEFAULT_USE_TRUE_BLACK_BLACK_CLASSIC = true;
    public final static boolean DEFAULT_USE_TRUE_BLACK = false;
    public final static boolean DEFAULT_WHITE_BG_COLOR_BB_INDICATOR = true;
    public final static boolean DEFAULT_SAFE_ACCENT_COLOR = true;
    
    public final static String HUSKY_DEV_COM_FB = "facebook.com/exampleDeveloperPage";
    public final static String HUSKY_DEV_COM_FB_BITLY = "http://bit.ly/ExampleDeveloperPage";

    /**
     * The package name and the activity class name are separate strings with different prefixes.
     * Addressing that activity needs both together, not the activity name alone.
     */
    public static final String GOOGLE_FIT_PACKAGE = "com.google.android.apps.fitness";
    public static final String GOOGLE_FIT_MAIN_ACTIVITY = "com.google.android.wearable.fitness.summary.SummaryActivity";

    /**
     * Launcher mode 1 equals LAUNCHER_MODE_3_2, and icon color 0 equals ICON_COLOR_DARK.
     * getConfigKeyList writes the same 1 and 0 as literals.
     */
    public final static int DEFAULT_LAUNCHER_MODE = 1;
    public final static int DEFAULT_ICON_COLOR = 0;

    /**
     * The peek card defaults repeat as literals in getConfigKeyList under
     * KEY_CONFIG_PEEK_CARD_TRANSLUCENT, _TRANSLUCENT_AMBIENT, _SHORT and
     * KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT.
     */
    public final static boolean DEFAULT_PEEK_CARD_TRANSLUCENT = true;
    public final static boolean DEFAULT_PEEK_CARD_TRANSLUCENT_AMBIENT = false;
    public final static boolean DEFAULT_PEEK_CARD_SHORT = true;
    public final static boolean DEFAULT_SHOW_PEEK_CARD_AMBIENT = false;

    public final static boolean DEFAULT_UN_ENABLE = true;
    /**
     * As ints, 0xffffffff is -1, which is Color.WHITE, and 0xff000000 is Color.BLACK.
     * getDefaultUnAccentColor returns -1 and getDefaultUnTextColor returns 0xFF000000, the same
     * two values. Style 1 equals UN_STYLE_DOT_SHAPED.
     */
    public final static int DEFAULT_UN_INNER_COLOR = 0xffffffff;
    public final static int DEFAULT_UN_TEXT_COLOR = 0xff000000;
    public final static int DEFAULT_UN_MID_COLOR = 0xff000000;
    public final static int DEFAULT_UN_ACCENT_COLOR = 0xffffffff;
    public final static int DEFAULT_UN_STYLE = 1;

    /**
     * 1000*60*30 is worked out in int as 1,800,000 ms, which is 30 minutes, and then widened to
     * long. Fit indicator type 1 equals FIT_INDICATOR_TYPE_STEPS, the value getConfigKeyList
     * stores for KEY_CONFIG_FIT_TYPE.
     */
    public final static boolean DEFAULT_FIT_ROUNDING_ENABLED = true;
    public final static int DEFAULT_FIT_INDICATOR_TYPE = 1;
    public final static boolean DEFAULT_FIT_KEEP_ME_DISCONNECTED = false;
    public final static long DEFAULT_FIT_REQUEST_INTERVAL = 1000 * 60 * 30;
    public final static int FIT_INDICATOR_TYPE_STEPS = 1;
    public final static int FIT_INDICATOR_TYPE_DISTANCE = 2;
    public final static int FIT_INDICATOR_TYPE_CALORIES = 3;

    public final static boolean DEFAULT_GRAYSCALE_BG = true;

    public final static boolean DEFAULT_EXTENDED_CUSTOM_RUN_ENABLED = true;

    public final static boolean DEFAULT_SCREEN_BRIGHTNESS_CONTROL_APP = false;
    public final static boolean DEFAULT_DUAL_BATTERY = false;

    public final static boolean DEFAULT_SHOW_DATE = true;
    public final static boolean DEFAULT_SHOW_DIGITAL_TIME = true;
    public final static boolean DEFAULT_SHOW_WATCH_HANDS = true;
    public final static boolean DEFAULT_SHOW_INDICATOR = true;
    public final static boolean DEFAULT_SHOW_TOP_SHORTCUTS = true;
    public final static boolean DEFAULT_REINDEER_SHOW = true;
    public final static boolean DEFAULT_GRADIENT_SHOW = true;

    /**
     * The long type keeps this default the same type as the 0L that getConfigKeyList stores for
     * the screen time interval key.
     */
    public final static long DEFAULT_SCREEN_INTERVAL = 0;

    public final static boolean DEFAULT_SHOW_EVENT_MARKERS = true;
    public final static boolean DEFAULT_SHOW_ALL_DAY_EVENTS = true;
    public final static boolean DEFAULT_SHOW_MAP_MARKER = false;
    public final static boolean DEFAULT_SHOW_CURRENT_TIME_INDICATOR = true;
    public final static boolean DEFAULT_GENERATE_RANDOM_COLOR_TO_DEFAULT_EVENT_COLOR = true;

    /**
     * 1001 is the same number getConfigKeyList stores for KEY_CONFIG_SELECTED_PHOTO_ID. The custom
     * photo and manual camera flags both start false.
     */
    public final static int DEFAULT_SELECTED_PHOTO_ID = 1001;
    public final static boolean DEFAULT_USE_CUSTOM_PHOTO = false;
    public final static boolean DEFAULT_MANUAL_CAMERA = false;

    public final static boolean DEFAULT_DARK_BG_COLOR_AMBIENT = true;

    /**
     * Number color 0 is NUMBER_COLOR_BLACK and 1 is NUMBER_COLOR_WHITE. Marker color 0 is
     * MARKER_COLOR_BLACK. Text color 1 is TEXT_COLOR_BLACK, which getTextColorFromValue turns into
     * Color.BLACK. The _BLACK_CLASSIC values are the ones the getDefault* helpers return for app
     * id 2.
     */
    public final static int DEFAULT_NUMBER_COLOR = 0;
    public final static int DEFAULT_NUMBER_COLOR_BLACK_CLASSIC = 1;
    public final static int DEFAULT_MARKER_COLOR = 0;
    public final static int DEFAULT_TEXT_COLOR = 1;

    public final static boolean DEFAULT_NIGHT_MODE_BRIGHTNESS = true; // brightness control enabled
    /**
     * -1 equals NIGHT_MODE_FORCE_NOT_SET. 0 would mean forced off and 1 forced on.
     */
    public final static int DEFAULT_NIGHT_MODE_FORCE = -1;
    public final static boolean DEFAULT_NIGHT_MODE_AUTOMATIC = false;
    /**
     * Offset in ms from midnight: 1000*60*60*20 = 72,000,000 ms, i.e. 20 hours. The product is
     * computed in int and only then widened to long. That works up to 2,147,483,647 ms (about 24.8
     * days). A longer span needs an L suffix, or it overflows before widening.
     */
    public final static long DEFAULT_NIGHT_MODE_AUTOMATIC_FROM = 1000 * 60 * 60 * 20; // 8 pm
    /**
     * 1000*60*60*6 = 21,600,000 ms from midnight, i.e. 6:00. With the default above, night mode
     * runs for 10 hours, across midnight.
     */
    public final static long DEFAULT_NIGHT_MODE_AUTOMATIC_TO = 1000 * 60 * 60 * 6;  // 6 am

    /**
     * Marker style 1 equals MARKER_STYLE_1. Marker color 2 is MARKER_COLOR_ACCENT and 1 is
     * MARKER_COLOR_WHITE. These match what getDefaultMarkerColor returns for ids 1 and 8 (2) and
     * for id 2 (1).
     */
    public final static int DEFAULT_MARKER_STYLE = 1;
    public final static int DEFAULT_MARKER_COLOR_ATLAS = 2;

    public final static int DEFAULT_MARKER_COLOR_BLACK_CLASSIC = 1;
    public final static int DEFAULT_MARKER_COLOR_REAL_WEATHER_REBORN = 2;

    /**
     * Hand type 1 is HAND_TYPE_BLACK and outer color 1 is HAND_OUTER_COLOR_DKGRAY.
     * getDefaultHandInnerColor and getDefaultHandOuterColor both return 2 instead of 1 for app ids
     * 2 and 9. The transparency level 10 matches the literal getConfigKeyList stores for
     * KEY_CONFIG_HAND_TRANSPARENCY_LEVEL.
     */
    public final static int DEFAULT_HAND_TYPE = 1;
    public final static int DEFAULT_HAND_OUTER_COLOR = 1;
    public final static int DEFAULT_HAND_TRANSPARENCY_LEVEL = 10;
    public final static boolean DEFAULT_ENABLE_HANDS_SHADOW = true;
    public final static int HAND_TYPE_BLACK = 1;
    public final static int HAND_TYPE_WHITE = 2;
    public final static int HAND_TYPE_ACCENT = 3;
    public final static int HAND_OUTER_COLOR_DKGRAY = 1;
    public final static int HAND_OUTER_COLOR_LTGRAY = 2;
    public final static int HAND_OUTER_COLOR_WHITE = 3;

    /**
     * Indicator size 1 is INDICATOR_SIZE_NORMAL and background 1 is INDICATOR_BG_ACCENT. The
     * transparency level 10 is also the literal stored for
     * KEY_CONFIG_INDICATOR_TRANSPARENCY_LEVEL.
     */
    public final static int DEFAULT_INDICATOR_SIZE = 1;
    public final static boolean DEFAULT_SHOW_INDICATOR_OUTER_RING = true;
    public final static boolean DEFAULT_SHOW_OUTER_RING = true;
    public final static int DEFAULT_INDICATOR_TRANSPARENCY_LEVEL = 10;
    public final static int DEFAULT_INDICATOR_BG = 1;

    public final static boolean DEFAULT_DIFFERENT_BORDER_COLOR = true;
    public final static boolean DEFAULT_DIFFERENT_BAR_COLOR = false;

    public final static boolean DEFAULT_TEXT_COLOR_AS_ACCENT = true;

    /**
     * Time position 1 is TIME_POSITION_TOP and text size 1 is TIME_TEXT_SIZE_NORMAL.
     * getDefaultTimeTextSizeColor returns 2 instead of 1 only for app id 11.
     */
    public final static boolean DEFAULT_SHOW_SECOND_OUTLINE = true;
    public final static boolean DEFAULT_SHOW_SECONDS_HAND = true;
    public final static int DEFAULT_TIME_POSITION = 1;
    public final static int DEFAULT_TIME_TEXT_SIZE = 1;

    /**
     * These three values are exactly what getDefaultSecondColor returns. It gives 2
     * (SECONDS_COLOR_ACCENT) by default, 1 (white) for app id 2 and 0 (black) for app id 3.
     */
    public final static int DEFAULT_SECONDS_COLOR = 2;
    public final static int DEFAULT_SECONDS_COLOR_BLACK_CLASSIC = 1;
    public final static int DEFAULT_SECONDS_COLOR_CLASSIC = 0;
    public final static int DEFAULT_SECOND_OUTLINE_COLOR = 0;
    public final static int DEFAULT_SELECTED_OUTLINE = 1;
    
    /**
     * getConfigKeyList uses these four action names, in this order, as literals for the middle,
     * left and right quick access shortcut keys. So all three groups start with identical
     * shortcuts.
     */
    public final static String DEFAULT_QA_ITEM_1 = "PHONE_ACTION_DECREASE_VOLUME";
    public final static String DEFAULT_QA_ITEM_2 = "PHONE_ACTION_INCREASE_VOLUME";
    public final static String DEFAULT_QA_ITEM_3 = "VIEW_MY_DEVICE_USAGE";
    public final static String DEFAULT_QA_ITEM_4 = "WATCH_APP_FLASHLIGHT";
    public final static boolean DEFAULT_QA_LEFT_ENABLED = false;
    public final static boolean DEFAULT_QA_MIDDLE_ENABLED = true;
    public final static boolean DEFAULT_QA_RIGHT_ENABLED = false;
    
    /**
     * These match the info branch (app id 10) of getDefaultIndicator: 1 gives toggles, 3 gives day
     * and week stats, 9 gives flashlight and 11 gives settings.
     */
    public final static String DEFAULT_INDICATOR_ITEM_1 = "VIEW_MY_TOGGLES";
    public final static String DEFAULT_INDICATOR_ITEM_3 = "VIEW_MY_DAY_WEEK_STATS";
    public final static String DEFAULT_INDICATOR_ITEM_9 = "WATCH_APP_FLASHLIGHT";
    public final static String DEFAULT_INDICATOR_ITEM_11 = "WATCH_ACTION_SETTINGS";
    
    /**
     * These match the calendar branch (app id 12) of getDefaultIndicator. The digits after the 6
     * give the slot: 1 and 2 are toggles and stats, 3 is weather, 9 is battery, 10 is fit steps
     * and 11 is settings.
     */
    public final static String DEFAULT_INDICATOR_ITEM_61 = "VIEW_MY_TOGGLES";
    public final static String DEFAULT_INDICATOR_ITEM_62 = "VIEW_MY_DAY_WEEK_STATS";
    public final static String DEFAULT_INDICATOR_ITEM_63 = "VIEW_MY_WEATHER";
    public final static String DEFAULT_INDICATOR_ITEM_69 = "MY_BATTERY_1";
    public final static String DEFAULT_INDICATOR_ITEM_610 = "MY_FIT_STEPS";
    public final static String DEFAULT_INDICATOR_ITEM_611 = "WATCH_ACTION_SETTINGS";
    
    /**
     * These match the thermo branch (app id 13) of getDefaultIndicator, slot for slot. The capsule
     * slot, which gets weather, is one that only this branch fills.
     */
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_61 = "VIEW_MY_TOGGLES";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_63 = "VIEW_MY_DAY_WEEK_STATS";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_64 = "WATCH_APP_FLASHLIGHT";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_68 = "MY_BATTERY_1";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_69 = "MY_FIT_STEPS";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_611 = "WATCH_ACTION_SETTINGS";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_CAPSULE = "VIEW_MY_WEATHER";

    /**
     * Left, middle and right are the same for every flavor. getConfigKeyList writes these three
     * literals directly instead of asking getDefaultIndicator, which would return null for them
     * when the app id is 12 or 13.
     */
    public final static String DEFAULT_INDICATOR_ITEM_LEFT = "MY_BATTERY_1";
    public final static String DEFAULT_INDICATOR_ITEM_MID = "MY_FIT_STEPS";
    public final static String DEFAULT_INDICATOR_ITEM_RIGHT = "VIEW_MY_WEATHER";
    
    /**
     * getConfigKeyList stores these two as literals for KEY_CONFIG_SHORTCUT_1 and
     * KEY_CONFIG_SHORTCUT_2.
     */
    public final static String DEFAULT_LAUNCHER_ITEM_1 = "VIEW_MY_MUSIC_CONTROL";
    public final static String DEFAULT_LAUNCHER_ITEM_2 = "VIEW_MY_TOGGLES";

    /**
     * Items 1 to 5 go to the launch bar slots in the order top left, top middle, top right, bottom
     * left, bottom right. The same order is used for the LAUNCH_BAR_TYPE values 1 to 5 and the
     * LB_ID values 1 to 5.
     */
    public final static String DEFAULT_LAUNCH_BAR_ITEM_1 = "WATCH_ACTION_SETTINGS";
    public final static String DEFAULT_LAUNCH_BAR_ITEM_2 = "WATCH_APP_MY_PHONE_DIALER";
    public final static String DEFAULT_LAUNCH_BAR_ITEM_3 = "VIEW_MY_TOGGLES";
    public final static String DEFAULT_LAUNCH_BAR_ITEM_4 = "PHONE_ACTION_DECREASE_VOLUME";
    public final static String DEFAULT_LAUNCH_BAR_ITEM_5 = "PHONE_ACTION_INCREASE_VOLUME";
    
    public final static int DEFAULT_CONFIG_ACCENT_COLOR = 0xf096ab6a;

    public final static boolean DEFAULT_COMPLICATIONS_NO_DATA_RENDER_ENABLED = true;

    /**
     * Id 15 is the "UTC" entry in getTimeZoneList, with offset 0 and short label "GMT", which
     * matches DEFAULT_TIMEZONE_LABEL. getConfigKeyList stores 15 and "GMT" as literals.
     */
    public final static int DEFAULT_TIMEZONE_ID = 15;
    public final static String DEFAULT_TIMEZONE_LABEL = "GMT";
    public final static boolean DEFAULT_TIMEZONE_IGNORE_DST = false;
    public final static boolean DEFAULT_TIMEZONE_SHOW_LABEL = true;
    public final static boolean DEFAULT_TIMEZONE_EDIT_CUSTOM_LABEL = false;
    public final static boolean DEFAULT_TIMEZONE_USE_FOR_DIGIT = false;
    
    /**
     * Only the main full-hour flag starts false. The sound and vibration flags, along with their
     * charger, NM and DND variants, all start true, and getConfigKeyList stores the same values.
     */
    public final static boolean DEFAULT_FULL_HOUR_ENABLED = false;
    
    public final static boolean DEFAULT_FULL_HOUR_SOUND_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_SOUND_CHARGER_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_SOUND_NM_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_SOUND_DND_ENABLED = true;
    
    public final static boolean DEFAULT_FULL_HOUR_VIBRATION_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_VIBRATION_CHARGER_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_VIBRATION_NM_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_VIBRATION_DND_ENABLED = true;

    /**
     * The main lost-connection flag starts false and the three flags declared after it start true.
     * getConfigKeyList writes the same four values.
     */
    public final static boolean DEFAULT_LOST_CONN_ENABLED = false;
    public final static boolean DEFAULT_LOST_CONN_VIBRATION_ENABLED = true;
    public final static boolean DEFAULT_LOST_CONN_VIBRATION_NM_ENABLED = true;
    public final static boolean DEFAULT_LOST_CONN_WITH_NOTIFICATION = true;

    /**
     * The default blink value of 500 equals FLASH_LIGHT_STATE_BLINK_NORMAL, between the 250 and
     * 1000 options. getConfigKeyList stores 500 for KEY_CONFIG_FLASH_LIGHT_BLINK_RATE. Light and
     * blink states are numbered 1 and 2, and the four colors are numbered 1 to 4.
     */
    public final static int DEFAULT_FLASH_LIGHT_COLOR = 1;
    public final static int DEFAULT_FLASH_LIGHT_BLINK_INTERVAL = 500;
    public final static int DEFAULT_FLASH_LIGHT_STATE = 1;
    public final static int FLASH_LIGHT_STATE_LIGHT = 1;
    public final static int FLASH_LIGHT_STATE_BLINK = 2;
    public final static int FLASH_LIGHT_STATE_BLINK_COLOR = 1;
    public final static int FLASH_LIGHT_STATE_BLINK_FAST = 250;
    public final static int FLASH_LIGHT_STATE_BLINK_NORMAL = 500;
    public final static int FLASH_LIGHT_STATE_BLINK_SLOW = 1000;
    public final static int FLASH_LIGHT_STATE_BLINK_BLACK = 2;
    public final static int FLASH_LIGHT_COLOR_WHITE = 1;
    public final static int FLASH_LIGHT_COLOR_RED = 2;
    public final static int FLASH_LIGHT_COLOR_GREEN = 3;
    public final static int FLASH_LIGHT_COLOR_YELLOW = 4;
    public final static int DEFAULT_COLOR_WHITE = 0xffffffff; // WHITE

    /**
     * getConfigKeyList lists the premium key and the three donation keys with false, using the
     * four-argument ConfigItem form with the two extra flags set to false.
     */
    public final static boolean DEFAULT_PREMIUM = false;
    public final static boolean DEFAULT_DONATION_PURCHASED = false;

    /**
     * 1000*60*60*4 is worked out in int as 14,400,000 ms, which is 4 hours. That fits well inside
     * int before widening. It is the same number as the 4 * 60 * 60 * 1000L that getConfigKeyList
     * stores, and four times MIN_WEATHER_UPDATE_INTERVAL.
     */
    public final static long DEFAULT_WEATHER_UPDATE_INTERVAL = 1000*60*60*4;  // 4hours

    /**
     * 101 equals WEATHER_PROVIDER_YR_NO. getConfigKeyList stores the same 101 for
     * KEY_SELECTED_WEATHER_PROVIDER.
     */
    public final static int DEFAULT_WEATHER_PROVIDER = 101;

    /**
     * Id 1 is the first entry in both date format lists, but the patterns differ: "EEE,  MMMM dd"
     * in the long list and "MMM dd" in the short list. The id alone does not fix the pattern.
     */
    public final static int DEFAULT_DATE_FORMAT_ID = 1;

    /**
     * Location type 1 is LOCATION_TYPE_AUTOMATIC. getConfigKeyList adds KEY_CONFIG_LOCATION_TYPE
     * with 1.
     */
    public final static int DEFAULT_LOCATION_TYPE = 1;

    /**
     * The non-final NEW_YEARS_DAY string further down holds the same day as "/1/1", in month/day
     * order.
     */
    public final static int DEFAULT_NEW_YEAR_DAY = 1;
    public final static int DEFAULT_NEW_YEAR_MONTH = 1;

    /**
     * 3,600,000 ms is one hour. It is the same number as the 60 * 60 * 1000L that getConfigKeyList
     * stores for KEY_CONFIG_AUTOMATIC_COLOR_CHANGE_INTERVAL.
     */
    public final static long DEFAULT_DEFAULT_AUTOMATIC_COLOR_CHANGE_INTERVAL = 3600000;           // (ms)

    /**
     * The default dial type 0 is DIAL_TYPE_MINUTE. getConfigKeyList stores 0 for
     * KEY_CONFIG_DIAL_TYPE.
     */
    public final static int DIAL_TYPE_MINUTE = 0;
    public final static int DIAL_TYPE_HOUR = 1;
    public final static int DIAL_TYPE_PURE = 2;

    public final static int DEFAULT_DIAL_TYPE = 0;

    /**
     * 0 is the only non-error value. Codes 1 and 4 cover location that is not granted, on the
     * phone side and the wear side respectively, so a check for location errors has to test both
     * numbers.
     */
    public static final int ERROR_TYPE_NO_ERROR = 0;
    public static final int ERROR_TYPE_LOCATION_NOT_GRANTED_ON_PHONE = 1;
    public static final int ERROR_TYPE_GENERIC = 2;
    public static final int ERROR_TYPE_INTERNET_CONNECTION = 3;
    public static final int ERROR_TYPE_LOCATION_NOT_GRANTED_ON_WEAR = 4;

    // Map types
    public static final int DEFAULT_MAP_TYPE = 3;

    /**
     * The size string is written as width x height. DEFAULT_MAP_TYPE, just above, is 3, which is
     * MAP_TYPE_HYBRID. Its string form is MAP_TYPE_VAL_HYBRID, "hybrid". The numeric map types and
     * the string map types are separate constants, and code must convert from one to the other.
     */
    public static final String GOOGLE_MAP_DEFAULT_SIZE = "320x370";
    public static final String GOOGLE_MAP_DEFAULT_FORMAT = "jpg";
    public static final int GOOGLE_MAP_DEFAULT_ZOOM = 3;
    public static final int GOOGLE_MAP_DEFAULT_SCALE = 2;

    // Firebase
    public final static String FIREBASE_EVENT_NOTIFICATION_SHOW = "my_event_notification_shown";
    public final static String FIREBASE_EVENT_NOTIFICATION_OPENED = "my_event_notification_opened";
    public final static String FIREBASE_EVENT_DONATION_CLICKED = "my_event_donation_clicked";
    public final static String FIREBASE_PARAM_NOTIFICATION_TYPE = "my_notification_type";
    public final static String FIREBASE_PARAM_NOTIFICATION_SHOW = "my_notification_shown";
    public final static String FIREBASE_PARAM_NOTIFICATION_OPENED = "my_notification_opened";
    public final static String FIREBASE_PARAM_DONATION_TYPE = "my_donation_type";
    public final static String FIREBASE_PARAM_ITEM_NAME = "my_item_name";
    public final static String FIREBASE_PARAM_VALUE = "my_value";

    // Google Analytics
    public final static String GA_LABEL_NOW = "NOW";
    public final static String GA_LABEL_MODE_PLUS_MINUS = "MODE_PLUS_MINUS";
    public final static String GA_LABEL_MODE_ALL = "MODE_ALL";
    public final static String GA_LABEL_ON = "ON";
    public final static String GA_LABEL_OFF = "OFF";
    public final static String GA_LABEL_SIGNED_IN = "SIGNED_IN";
    public final static String GA_LABEL_SIGNED_OUT = "SIGNED_OUT";
    public final static String GA_DONATION_ACTIVITY = "DonationActivity";
    public final static String GA_ACTION_FACEBOOK = "FB";
    public final static String GA_ACTION_MORE_FROM_DEVELOPER = "MORE_FROM_DEVELOPER";
    public final static String GA_ACTION_RATE_APP = "RATE_APP";
    public final static String GA_ACTION_REMOVE_FROM_CROSS_PROMOTION = "GA_ACTION_REMOVE_FROM_CROSS_PROMOTION";
    public final static String GA_ACTION_DOWNLOAD_OTHER_WATCH_FACE = "DOWNLOAD_OTHER_WATCH_FACE";
    public final static String GA_ACTION_DOWNLOAD_OTHER_WATCH_FACE_CANCEL = "GA_ACTION_DOWNLOAD_OTHER_WATCH_FACE_CANCEL";
    public final static String GA_ACTION_DOWNLOAD_BRIGHTNESS_CONTROL = "DOWNLOAD_BRIGHTNESS_CONTROL";
    public final static String GA_ACTION_CANCEL_PURCHASE_FLOW = "GA_ACTION_CANCEL_PURCHASE_FLOW";
    public final static String GA_ACTION_OPEN_PURCHASE_FLOW = "GA_ACTION_OPEN_PURCHASE_FLOW";
    public final static String GA_CONFIG = "ConfigActivity";
    public final static String GA_CONFIG_PERM = "ConfigPermissionActivity";
    public final static String GA_CONFIG_LOCATION_RESOLUTION = "ConfigLocationResolutionActivity";
    public final static String GA_CONFIG_FIT = "ConfigGoogleFitActivity";
    public final static String GA_PHOTO_CATEGORY = "CategoryActivity";
    public final static String GA_APP_INTRO = "AppIntroActivity";

    public final static String EVENT_CATEGORY_CLICKED = "CLICKED_ON";
    public final static String EVENT_CATEGORY_CONFIG_CHANGED = "CONFIG_CHANGED";

    /**
     * Marker styles run from 1 to 5. The default, 2, is COLORED_DASHED, and getConfigKeyList
     * stores the same 2 for KEY_CONFIG_EVENT_MARKER_STYLE.
     */
    public static final int EVENT_MARKER_STYLE_COLORED_SOLID = 1;
    public static final int EVENT_MARKER_STYLE_COLORED_DASHED = 2;
    public static final int EVENT_MARKER_STYLE_SOLID_DASHED = 3;
    public static final int EVENT_MARKER_STYLE_SOLID = 4;
    public static final int EVENT_MARKER_STYLE_COLORED = 5;
    public final static int DEFAULT_EVENT_MARKER_STYLE = EVENT_MARKER_STYLE_COLORED_DASHED;

    /**
     * Each extra key is the same text as its constant name. The sender and the receiver of an
     * intent must use the same constant.
     */
    public static final String EXTRA_PERMISSIONS_RESULT_ARRAY = "EXTRA_PERMISSIONS_RESULT_ARRAY";
    public static final String EXTRA_PERMISSIONS_TO_GRANT_ARRAY = "EXTRA_PERMISSIONS_TO_GRANT_ARRAY";
    public static final String EXTRA_PROMPT_PERMISSION_WEAR = "EXTRA_PROMPT_PERMISSION_WEAR";
    public static final String EXTRA_REFRESH_WEATHER = "EXTRA_REFRESH_WEATHER";

// Constant declarations for identifiers, colours, indicator types, intent extras and preference keys.
    public static final String INVALID_OR_DEFAULT_VALUE = "INVALID_OR_DEFAULT_VALUE";
    /**
     * The int -258,561,174 also appears as a literal: it is the CONFIG_ACCENT_COLOR default in
     * getConfigKeyList, and, written as the double -2.58561174E08, the latitude and longitude
     * defaults. The long value -7,776,604,037 is below the int minimum, so it needs the L suffix
     * to compile.
     */
    public static final int INVALID_OR_DEFAULT_VAL = -258561174;
    public static final long INVALID_OR_DEFAULT_VAL_LONG = -7776604037L;
    public static final double INVALID_OR_DEFAULT_VAL_DOUBLE = -775886604037d;

    public static final String HUSKY_DEV_DEVELOPER_ID = "YOUR_DEVELOPER_ID";
    public static final String HUSKY_DEV_MAIL = "developer@mail.example";


    /**
     * These are generic extra keys whose meaning depends on the intent carrying them. The value
     * strings are the same text as the names.
     */
    public static final String INTENT_EXTRA_STRING = "INTENT_EXTRA_STRING";
    public static final String INTENT_EXTRA_STRING2 = "INTENT_EXTRA_STRING2";
    public static final String INTENT_EXTRA_INT = "INTENT_EXTRA_INT";
    public static final String INTENT_EXTRA_BOOLEAN = "INTENT_EXTRA_BOOLEAN";
    public static final String INTENT_EXTRA_PENDING_INTENT = "INTENT_EXTRA_PENDING_INTENT";
    public static final String INTENT_EXTRA_CHILD_ID = "INTENT_EXTRA_CHILD_ID";
    public static final String INTENT_EXTRA_OPEN_CUSTOM_PHOTO = "INTENT_EXTRA_OPEN_CUSTOM_PHOTO";

    /**
     * Left, middle and right are 1, 2 and 3 here. QA_TYPE further down numbers middle, left and
     * right as 1, 2 and 3, so the same number names a different side in the two groups.
     */
    public static final int INDICATOR_TYPE_LEFT = 1;
    public static final int INDICATOR_TYPE_MIDDLE = 2;
    public static final int INDICATOR_TYPE_RIGHT = 3;

    /**
     * Icon color 0 is dark, the default in DEFAULT_ICON_COLOR and in getConfigKeyList, and 1 is
     * light.
     */
    public static final int ICON_COLOR_DARK = 0;
    public static final int ICON_COLOR_LIGHT = 1;

    /**
     * Each _BIG variant is its base type plus 100: 1 becomes 101, 4 becomes 104, 8 becomes 108 and
     * 11 becomes 111. Only these four types have a _BIG variant.
     */
    public static final int INDICATOR_TYPE_1 = 1;
    public static final int INDICATOR_TYPE_1_BIG = 101;
    public static final int INDICATOR_TYPE_2 = 222;
    public static final int INDICATOR_TYPE_3 = 3;
    public static final int INDICATOR_TYPE_4 = 4;
    public static final int INDICATOR_TYPE_4_BIG = 104;
    public static final int INDICATOR_TYPE_5 = 5;
    public static final int INDICATOR_TYPE_6 = 6;
    public static final int INDICATOR_TYPE_7 = 7;
    public static final int INDICATOR_TYPE_8 = 8;
    public static final int INDICATOR_TYPE_8_BIG = 108;
    public static final int INDICATOR_TYPE_9 = 9;
    public static final int INDICATOR_TYPE_10 = 10;
    public static final int INDICATOR_TYPE_11 = 11;
    public static final int INDICATOR_TYPE_11_BIG = 111;

    /**
     * Numbered shortcut keys exist for slots 1 to 4 and 8 to 11, plus capsule, left, middle and
     * right. getConfigKeyList adds every numbered and capsule key through getDefaultIndicator, and
     * the left, middle and right keys with literals.
     */
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_LEFT = "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT";
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_MID = "KEY_CONFIG_INDICATOR_SHORTCUT_MID";
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT = "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT";
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_1 = "KEY_CONFIG_INDICATOR_SHORTCUT_1";
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_2 = "KEY_CONFIG_INDICATOR_SHORTCUT_2";
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_3 = "KEY_CONFIG_INDICATOR_SHORTCUT_3";
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_4 = "KEY_CONFIG_INDICATOR_SHORTCUT_4";
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_8 = "KEY_CONFIG_INDICATOR_SHORTCUT_8";
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_9 = "KEY_CONFIG_INDICATOR_SHORTCUT_9";
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_10 = "KEY_CONFIG_INDICATOR_SHORTCUT_10";
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_11 = "KEY_CONFIG_INDICATOR_SHORTCUT_11";
    public static final String KEY_CONFIG_INDICATOR_SHORTCUT_CAPSULE = "KEY_CONFIG_INDICATOR_SHORTCUT_CAPSULE";

    /**
     * Each value is the same text as its name. The defaults for all nine keys are in
     * getConfigKeyList: the main flag false and the other eight true.
     */
    public static final String KEY_CONFIG_FULL_HOUR_ENABLED = "KEY_CONFIG_FULL_HOUR_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED = "KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_SOUND_ENABLED = "KEY_CONFIG_FULL_HOUR_SOUND_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED = "KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED = "KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED = "KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED = "KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED = "KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED = "KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED";

    /**
     * The three brightness level keys are given 11, 1 and 11 in getConfigKeyList. The grayscale
     * flag is given true and the brightness control app flag false.
     */
    public static final String KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED = "KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED";
    public static final String KEY_CONFIG_ENABLE_SCREEN_BRIGHTNESS_CONTROL_APP = "KEY_CONFIG_ENABLE_SCREEN_BRIGHTNESS_CONTROL_APP";
    public static final String KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT = "KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT";
    public static final String KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE = "KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE";
    public static final String KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT = "KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT";

    public static final String KEY_CONFIG_INDICATOR_BG_COLOR = "KEY_CONFIG_INDICATOR_BG_COLOR";
    public static final String KEY_CONFIG_CLOCK_HAND_STYLE = "KEY_CONFIG_CLOCK_HAND_STYLE";
    public static final String KEY_CONFIG_EVENT_MARKER_STYLE = "KEY_CONFIG_EVENT_MARKER_STYLE";
    public static final String KEY_CONFIG_DATE_FORMAT = "KEY_CONFIG_DATE_FORMAT";
    public static final String KEY_CONFIG_BATTERY_TYPE = "KEY_CONFIG_BATTERY_TYPE";
    /**
     * This value has no KEY_ prefix, unlike its name. The same goes for the animations, screen
     * time interval, speed unit, temperature unit, weather interval, smooth second and
     * text-as-accent keys. Stored entries are found by the value, so a value must not be changed
     * to match its name.
     */
    public static final String KEY_CONFIG_ACCENT_COLOR = "CONFIG_ACCENT_COLOR";

    public static final String KEY_CONFIG_INDICATOR_SIZE = "KEY_CONFIG_INDICATOR_SIZE";
    public static final String KEY_CONFIG_DIAL_TYPE = "KEY_CONFIG_DIAL_TYPE";
    public static final String KEY_CONFIG_LAUNCHER_MODE = "KEY_CONFIG_LAUNCHER_MODE";
    public static final String KEY_CONFIG_FIT_KEEP_ME_DISCONNECTED = "KEY_CONFIG_FIT_KEEP_ME_DISCONNECTED";
    public static final String KEY_CONFIG_FIT_TYPE = "KEY_CONFIG_FIT_TYPE";
    public static final String KEY_CONFIG_FIT_ROUNDING_ENABLED = "KEY_CONFIG_FIT_ROUNDING_ENABLED";
    public static final String KEY_CONFIG_DIFFERENT_BAR_COLOR = "KEY_CONFIG_DIFFERENT_BAR_COLOR";
    public static final String KEY_CONFIG_DIFFERENT_BORDER_COLOR = "KEY_CONFIG_DIFFERENT_BORDER_COLOR";
    public static final String KEY_CONFIG_INDICATOR_TRANSPARENCY_LEVEL = "KEY_CONFIG_INDICATOR_TRANSPARENCY_LEVEL";
    /**
     * getConfigKeyList stores 1 for the bottom bar color key and true for the bottom bar indicator
     * color key, so the two keys hold different types.
     */
    public static final String KEY_CONFIG_BOTTOM_BAR_COLOR = "KEY_CONFIG_BOTTOM_BAR_COLOR";
    public static final String KEY_CONFIG_BOTTOM_BAR_INDICATOR_COLOR = "KEY_CONFIG_BOTTOM_BAR_INDICATOR_COLOR";
    public static final String KEY_CONFIG_HAND_OUTER_COLOR = "KEY_CONFIG_HAND_OUTER_COLOR";
    public static final String KEY_CONFIG_HAND_TRANSPARENCY_LEVEL = "KEY_CONFIG_HAND_TRANSPARENCY_LEVEL";
    public static final String KEY_CONFIG_HAND_TYPE = "KEY_CONFIG_HAND_TYPE";
    public static final String KEY_CONFIG_ENABLE_TOUCH_FEEDBACK = "KEY_CONFIG_ENABLE_TOUCH_FEEDBACK";
    public static final String KEY_CONFIG_CURRENT_TIME_INDICATOR_COLOR = "KEY_CONFIG_CURRENT_TIME_INDICATOR_COLOR";
    public static final String KEY_CONFIG_AUTOMATIC_COLOR_CHANGE = "KEY_CONFIG_AUTOMATIC_COLOR_CHANGE";
    public static final String KEY_CONFIG_AUTOMATIC_COLOR_CHANGE_INTERVAL = "KEY_CONFIG_AUTOMATIC_COLOR_CHANGE_INTERVAL";
    public static final String KEY_CONFIG_ENABLE_DUAL_BATTERY = "KEY_CONFIG_ENABLE_DUAL_BATTERY";
    public static final String KEY_CONFIG_ENABLE_ANIMATIONS = "CONFIG_ENABLE_ANIMATIONS";
    public final static String KEY_CONFIG_EXTENDED_CUSTOM_RUN = "KEY_CONFIG_EXTENDED_CUSTOM_RUN";
    public static final String KEY_CONFIG_CAMERA_SPEED = "KEY_CONFIG_CAMERA_SPEED";
    public static final String KEY_CONFIG_ENABLE_HANDS_SHADOW = "KEY_CONFIG_ENABLE_HANDS_SHADOW";
    public static final String KEY_CONFIG_ICON_COLOR = "KEY_CONFIG_ICON_COLOR";
    public static final String KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED = "KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED";
    public static final String KEY_CONFIG_GENERATE_RANDOM_COLOR_TO_DEFAULT_EVENT_COLOR = "KEY_CONFIG_GENERATE_RANDOM_COLOR_TO_DEFAULT_EVENT_COLOR";
    public static final String KEY_CONFIG_ENABLE_LOCALIZATION = "KEY_CONFIG_ENABLE_LOCALIZATION";

    public static final String KEY_CONFIG_ANIMATION_SPEED = "KEY_CONFIG_ANIMATION_SPEED";
    public static final String KEY_CONFIG_BOLDER_FONT_DATE = "KEY_CONFIG_BOLDER_FONT_DATE";
    public static final String KEY_CONFIG_DATE_TEXT_SIZE = "KEY_CONFIG_DATE_TEXT_SIZE";

    /**
     * getConfigKeyList gives most ambient keys true and 1 for the two size and position keys. The
     * hide keys, the QA keys and the black background key get false.
     */
    public static final String KEY_CONFIG_AMBIENT_SHOW_DATE = "KEY_CONFIG_AMBIENT_SHOW_DATE";
    public static final String KEY_CONFIG_AMBIENT_SHOW_NUMBERS = "KEY_CONFIG_AMBIENT_SHOW_NUMBERS";
    public static final String KEY_CONFIG_AMBIENT_SHOW_MARKERS = "KEY_CONFIG_AMBIENT_SHOW_MARKERS";
    public static final String KEY_CONFIG_AMBIENT_SHOW_WEATHER_INDICATOR = "KEY_CONFIG_AMBIENT_SHOW_WEATHER_INDICATOR";
    public static final String KEY_CONFIG_AMBIENT_SHOW_BATTERY_INDICATOR = "KEY_CONFIG_AMBIENT_SHOW_BATTERY_INDICATOR";
    public static final String KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS = "KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS";
    public static final String KEY_CONFIG_AMBIENT_TIME_POSITION = "KEY_CONFIG_AMBIENT_TIME_POSITION";
    public static final String KEY_CONFIG_AMBIENT_DARK_BG_FOR_INDICATOR = "KEY_CONFIG_AMBIENT_DARK_BG_FOR_INDICATOR";
    public static final String KEY_CONFIG_AMBIENT_HIDE_EVENT_MARKERS = "KEY_CONFIG_AMBIENT_HIDE_EVENT_MARKERS";
    public static final String KEY_CONFIG_AMBIENT_SHOW_DIGITAL_CLOCK = "KEY_CONFIG_AMBIENT_SHOW_DIGITAL_CLOCK";
    public static final String KEY_CONFIG_AMBIENT_HIDE_EVENTS = "KEY_CONFIG_AMBIENT_HIDE_EVENTS";
    public static final String KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE = "KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE";
    public static final String KEY_CONFIG_AMBIENT_DATE_TEXT_SIZE = "KEY_CONFIG_AMBIENT_DATE_TEXT_SIZE";
    public static final String KEY_CONFIG_AMBIENT_CONTRAST_WATCH_HAND = "KEY_CONFIG_AMBIENT_CONTRAST_WATCH_HAND";
    public static final String KEY_CONFIG_AMBIENT_SHOW_GRADIENT = "KEY_CONFIG_AMBIENT_SHOW_GRADIENT";
    public static final String KEY_CONFIG_AMBIENT_SHOW_FIT_INDICATOR = "KEY_CONFIG_AMBIENT_SHOW_FIT_INDICATOR";
    public static final String KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS = "KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS";
    public static final String KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN = "KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN";
    public static final String KEY_CONFIG_AMBIENT_BG_COLOR_DARK = "KEY_CONFIG_AMBIENT_BG_COLOR_DARK";
    public static final String KEY_CONFIG_AMBIENT_SHOW_BLACK_BG_INSTEAD_OF_IMAGE = "KEY_CONFIG_AMBIENT_SHOW_BLACK_BG_INSTEAD_OF_IMAGE";
    public static final String KEY_CONFIG_AMBIENT_QA_LEFT_ENABLED = "KEY_CONFIG_AMBIENT_QA_LEFT_ENABLED";
    public static final String KEY_CONFIG_AMBIENT_QA_RIGHT_ENABLED = "KEY_CONFIG_AMBIENT_QA_RIGHT_ENABLED";
    public static final String KEY_CONFIG_CHRISTMAS_DAY = "KEY_CONFIG_CHRISTMAS_DAY";
    /**
     * These three donation keys are listed in getConfigKeyList with false and the four-argument
     * ConfigItem form, in the order 1, 5, 10.
     */
    public static final String KEY_CONFIG_DONATION_10_PURCHASED = "KEY_CONFIG_DONATION_10_PURCHASED";
    public static final String KEY_CONFIG_DONATION_1_PURCHASED = "KEY_CONFIG_DONATION_1_PURCHASED";
    public static final String KEY_CONFIG_DONATION_5_PURCHASED = "KEY_CONFIG_DONATION_5_PURCHASED";

    public static final String KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR = "KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR";
    public static final String KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR = "KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR";
    public static final String KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR = "KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR";

    /**
     * The tree key's value, like its name, is spelled KEY_CONFIG_ANIM_TREEE_LIGHT. Anything that
     * reads or writes that setting must use this exact text.
     */
    public static final String KEY_CONFIG_ANIM_STAR = "KEY_CONFIG_ANIM_STAR";
    public static final String KEY_CONFIG_ANIM_WATER = "KEY_CONFIG_ANIM_WATER";
    public static final String KEY_CONFIG_ANIM_TREEE_LIGHT = "KEY_CONFIG_ANIM_TREEE_LIGHT";
    public static final String KEY_CONFIG_ANIM_SMOKE = "KEY_CONFIG_ANIM_SMOKE";
    public static final String KEY_CONFIG_ANIM_COMET = "KEY_CONFIG_ANIM_COMET";
    public static final String KEY_CONFIG_ANIM_SNOWMAN = "KEY_CONFIG_ANIM_SNOWMAN";

    public static final String KEY_ADS_ARE_ENABLED = "KEY_ADS_ARE_ENABLED";
    public static final String KEY_CONFIG_BURN_IN_PROTECTION_ENABLED = "KEY_CONFIG_BURN_IN_PROTECTION_ENABLED";

    /**
     * getConfigKeyList stores false for auto lock enabled and true for the icon shown flag. That
     * matches DEFAULT_AUTO_LOCK_ENABLED and DEFAULT_AUTO_LOCK_ICON_SHOWN.
     */
    public static final String KEY_CONFIG_AUTO_LOCK_ENABLED = "KEY_CONFIG_AUTO_LOCK_ENABLED";
    public static final String KEY_CONFIG_AUTO_LOCK_ICON_SHOWN = "KEY_CONFIG_AUTO_LOCK_ICON_SHOWN";
    public static final String KEY_CONFIG_FLASH_LIGHT_BLINK_RATE = "KEY_CONFIG_FLASH_LIGHT_BLINK_RATE";


    /**
     * Size 1 is normal and 2 is bigger. Background 1 is accent and 2 is white. The defaults for
     * both are 1.
     */
    public static final int INDICATOR_SIZE_NORMAL = 1;
    public static final int INDICATOR_SIZE_BIGGER = 2;
    public static final int INDICATOR_BG_ACCENT = 1;
    public static final int INDICATOR_BG_WHITE = 2;

    /**
     * Each ID_ group counts from 1 on its own. For example, ID_NM_LEVEL_INTERACTIVE and
     * ID_NM_DAY_START are both 1. An id only identifies something within its own group.
     */
    public static final int ID_INDICATOR_SIZE = 1;
    public static final int ID_INDICATOR_SIZE_COUNT = 2;
    public static final int ID_LEVEL_AMBIENT = 3;
    public static final int ID_INDICATOR_LEVEL = 4;


    public static final int ID_NM_LEVEL_INTERACTIVE = 1;
    public static final int ID_NM_LEVEL_AMBIENT = 2;
    public static final int ID_NM_DAY_START = 1;
    public static final int ID_NM_DAY_END = 2;

    /**
     * The color ids run from 1 to 13 without repeats. The UN colors continue the numbering at 10
     * to 13 rather than starting over.
     */
    public static final int ID_COLOR_ALL = 1;
    public static final int ID_COLOR_EDF_BG = 2;
    public static final int ID_COLOR_EDF_BB = 3;
    public static final int ID_COLOR_EDF_SEC = 4;
    public static final int ID_COLOR_PREDEFINNED = 5;
    public static final int ID_COLOR_CALENDAR_BG = 6;
    public static final int ID_COLOR_CALENDAR_BAR = 7;
    public static final int ID_COLOR_CALENDAR_BAR_BORDER = 8;
    public static final int ID_COLOR_CALENDAR_CURRENT_TIME_INDICATOR = 9;

    public static final int ID_COLOR_UN_ACCENT_COLOR = 10;
    public static final int ID_COLOR_UN_TEXT_COLOR = 11;
    public static final int ID_COLOR_UN_MID_COLOR = 12;
    public static final int ID_COLOR_UN_INNER_COLOR = 13;

/**
 * Every value below is used as a storage key, so two constants with the same string would read and
 * write the same entry. Each string must stay unique. Renaming a constant is harmless, but editing
 * its string means values already saved under the old string are no longer found.
 */
    // Keys for settings

    // Time
    public static final String KEY_CONFIG_USE_TRUE_BLACK = "KEY_CONFIG_USE_TRUE_BLACK";
    /**
     * getConfigKeyList gives KEY_CONFIG_USE_TRUE_BLACK the result of getDefaultUseTrueBlack, which
     * is true only for app id 2. The watch hand and seconds hand show flags get true.
     */
    public static final String KEY_CONFIG_SHOW_WATCH_HANDS = "KEY_CONFIG_SHOW_WATCH_HANDS";
    public static final String KEY_CONFIG_SHOW_SECONDS_HANDS = "KEY_CONFIG_SHOW_SECONDS_HANDS";
    public static final String KEY_CONFIG_SELECTED_OUTLINE = "KEY_CONFIG_SELECTED_OUTLINE";
    public static final String KEY_CONFIG_MANUAL_CAMERA = "KEY_CONFIG_MANUAL_CAMERA";

    // Event markers
    public static final String KEY_CONFIG_SHOW_EVENT_MARKERS = "KEY_CONFIG_SHOW_EVENT_MARKERS";
    /**
     * The marker style key gets 1 and the three show flags get true in getConfigKeyList.
     */
    public static final String KEY_CONFIG_MARKER_STYLE = "KEY_CONFIG_MARKER_STYLE";
    public static final String KEY_CONFIG_SHOW_ALL_DAY_EVENTS = "KEY_CONFIG_SHOW_ALL_DAY_EVENTS";
    public static final String KEY_CONFIG_SHOW_BATTERY_INDICATOR = "KEY_CONFIG_SHOW_BATTERY_INDICATOR";
    public static final String KEY_CONFIG_SHOW_CURRENT_TIME_INDICATOR = "KEY_CONFIG_SHOW_CURRENT_TIME_INDICATOR";

    // Date
    public static final String KEY_CONFIG_SHOW_DATE = "KEY_CONFIG_SHOW_DATE";
    /**
     * Both this key and KEY_CONFIG_CHRISTMAS_DAY are given the empty string in getConfigKeyList,
     * not a formatted date.
     */
    public static final String KEY_CONFIG_NEW_YEARS_DAY = "KEY_CONFIG_NEW_YEARS_DAY";

    // Position marker and timezone
    public static final String KEY_CONFIG_SHOW_POSITION_MARKER = "KEY_CONFIG_SHOW_POSITION_MARKER";
    /**
     * getConfigKeyList stores 15 for the selected zone, which is the "UTC" row of getTimeZoneList.
     * Both label values get "GMT", and use-for-digital-time, ignore-DST and custom-label all get
     * false.
     */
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
    /**
     * The peek card keys get true, true, false and false in the order declared here, matching
     * their DEFAULT_ constants.
     */
    public static final String KEY_CONFIG_PEEK_CARD_TRANSLUCENT = "KEY_CONFIG_PEEK_CARD_TRANSLUCENT";
    public static final String KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT = "KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT";
    public static final String KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT = "KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT";
    public static final String KEY_CONFIG_SHOW_COLORFUL_AMBIENT = "KEY_CONFIG_SHOW_COLORFUL_AMBIENT";

    // Screen time
    public static final String KEY_CONFIG_SCREEN_TIME_INTERVAL = "CONFIG_SCREEN_TIME_INTERVAL";

    // Weather
    public static final String KEY_CONFIG_SPEED_UNIT_IN_METRIC = "CONFIG_SPEED_UNIT_IN_METRIC";
    /**
     * The temperature unit value is read from the non-final DEFAULT_UNIT_IN_CELSIUS when
     * getConfigKeyList runs. The weather interval key gets 14,400,000 ms.
     */
    public static final String KEY_CONFIG_TEMPERATURE_UNIT_IN_CELSIUS = "CONFIG_TEMPERATURE_UNIT_IN_CELSIUS";
    public static final String KEY_CONFIG_WEATHER_UPDATE_INTERVAL = "CONFIG_WEATHER_UPDATE_INTERVAL";

    // Seconds
    public static final String KEY_CONFIG_SMOOTH_SECOND = "CONFIG_SMOOTH_SECOND";
    public static final String KEY_CONFIG_SHOW_SECONDS_OUTLINE = "KEY_CONFIG_SHOW_SECONDS_OUTLINE";

    // Indicator
    public static final String KEY_CONFIG_SHOW_INDICATOR_1 = "KEY_CONFIG_SHOW_INDICATOR_1";
    /**
     * Every visible and ambient indicator show key in this and the next group is given true in
     * getConfigKeyList. The numbered slots follow the same 1 to 4 and 8 to 11 pattern as the
     * shortcut keys.
     */
    public static final String KEY_CONFIG_SHOW_INDICATOR_2 = "KEY_CONFIG_SHOW_INDICATOR_2";
    public static final String KEY_CONFIG_SHOW_INDICATOR_3 = "KEY_CONFIG_SHOW_INDICATOR_3";
    public static final String KEY_CONFIG_SHOW_INDICATOR_4 = "KEY_CONFIG_SHOW_INDICATOR_4";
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
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_8 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_8";
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_9 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_9";
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_10 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_10";
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_11 = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_11";
    public static final String KEY_CONFIG_SHOW_INDICATOR_AMBIENT_CAPSULE = "KEY_CONFIG_SHOW_INDICATOR_AMBIENT_CAPSULE";

    // Screen night mode
    public static final String KEY_CONFIG_NIGHT_MODE_AUTOMATIC = "KEY_CONFIG_NIGHT_MODE_AUTOMATIC";
    /**
     * getConfigKeyList stores the from and to times as long milliseconds after midnight,
     * 72,000,000 and 21,600,000. A window where from is later than to crosses midnight.
     */
    public static final String KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM = "KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM";
    public static final String KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO = "KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO";
    public static final String KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS = "KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS";

    // General
    public static final String KEY_CONFIG_SHOW_GRADIENT = "KEY_CONFIG_SHOW_GRADIENT";
    public static final String KEY_CONFIG_SHOW_STARS = "KEY_CONFIG_SHOW_STARS";
    /**
     * getConfigKeyList lists this key with false and the four-argument ConfigItem form, the same
     * form it uses for the donation keys.
     */
    public static final String KEY_CONFIG_PREMIUM_UNLOCKED = "KEY_CONFIG_PREMIUM_UNLOCKED";

    // Localization
    public static final String KEY_CONFIG_SELECTED_LOCALIZATION = "KEY_CONFIG_SELECTED_LOCALIZATION";

    // Main
    public static final String KEY_CONFIG_SAFE_ACCENT_COLOR = "KEY_CONFIG_SAFE_ACCENT_COLOR";
    /**
     * The message bar colors default to Color.WHITE and Color.BLACK, full ARGB values. The marker,
     * number and second colors default to the small code numbers from the per-flavor helpers.
     */
    public static final String KEY_CONFIG_MESSAGE_BAR_COLOR = "KEY_CONFIG_MESSAGE_BAR_COLOR";
    public static final String KEY_CONFIG_MESSAGE_BAR_BORDER_COLOR = "KEY_CONFIG_MESSAGE_BAR_BORDER_COLOR";
    public static final String KEY_CONFIG_MARKER_COLOR = "KEY_CONFIG_MARKER_COLOR";
    public static final String KEY_CONFIG_NUMBERS_COLOR = "KEY_CONFIG_NUMBERS_COLOR";
    public static final String KEY_CONFIG_SECONDS_COLOR = "KEY_CONFIG_SECONDS_COLOR";
    public static final String KEY_CONFIG_SECOND_OUTLINE_COLOR = "KEY_CONFIG_SECOND_OUTLINE_COLOR";

    // Location
    public static final String KEY_CONFIG_LOCATION_LAT = "KEY_CONFIG_LOCATION_LAT";
    /**
     * Latitude and longitude both default to -2.58561174E08. That is the double form of
     * INVALID_OR_DEFAULT_VAL, and it lies far outside any real coordinate, so it can be told apart
     * from a stored position.
     */
    public static final String KEY_CONFIG_LOCATION_LON = "KEY_CONFIG_LOCATION_LON";
    public static final String KEY_CONFIG_LOCATION_TYPE = "KEY_CONFIG_LOCATION_TYPE";
    public static final String KEY_CONFIG_LOCATION_NAME = "KEY_CONFIG_LOCATION_NAME";
    public static final String KEY_CONFIG_MAP_TYPE = "KEY_CONFIG_MAP_TYPE";

    // Outer ring
    public static final String KEY_CONFIG_SHOW_OUTER_RING = "KEY_CONFIG_SHOW_OUTER_RING";

    // Disconnected
    public static final String KEY_CONFIG_LOST_CONN_ENABLED = "KEY_CONFIG_LOST_CONN_ENABLED";
    /**
     * The four lost-connection keys get false, true, true and true in getConfigKeyList.
     */
    public static final String KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED = "KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED";
    public static final String KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED = "KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED";
    public static final String KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION = "KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION";

    // Shortcuts
    public static final String KEY_CONFIG_SHORTCUT_1 = "KEY_CONFIG_SHORTCUT_1";
    /**
     * The two shortcuts default to VIEW_MY_MUSIC_CONTROL and VIEW_MY_TOGGLES. The size key gets 1.
     */
    public static final String KEY_CONFIG_SHORTCUT_2 = "KEY_CONFIG_SHORTCUT_2";
    public static final String KEY_CONFIG_SHORTCUT_SIZE = "KEY_CONFIG_SHORTCUT_SIZE";
    public static final String KEY_CONFIG_SHOW_TOP_SHORTCUTS = "KEY_CONFIG_SHOW_TOP_SHORTCUTS";

    /**
     * getConfigKeyList gives the inner and accent colors Color.WHITE, the mid and text colors
     * Color.BLACK, the enabled flag true and the style 1.
     */
    public static final String KEY_CONFIG_UN_INNER_COLOR = "KEY_CONFIG_UN_INNER_COLOR";
    public static final String KEY_CONFIG_UN_MID_COLOR = "KEY_CONFIG_UN_MID_COLOR";
    public static final String KEY_CONFIG_UN_TEXT_COLOR = "KEY_CONFIG_UN_TEXT_COLOR";
    public static final String KEY_CONFIG_UN_ACCENT_COLOR = "KEY_CONFIG_UN_ACCENT_COLOR";
    public static final String KEY_CONFIG_UN_ENABLED = "KEY_CONFIG_UN_ENABLED";
    public static final String KEY_CONFIG_UN_STYLE = "KEY_CONFIG_UN_STYLE";

    // Notification bars settings
    public static final String KEY_CONFIG_SHOW_LEFT_INDICATOR = "KEY_CONFIG_SHOW_LEFT_INDICATOR";
    /**
     * The left, middle, right and fit show keys all start true. The ambient versions declared near
     * the top start true as well.
     */
    public static final String KEY_CONFIG_SHOW_MID_INDICATOR = "KEY_CONFIG_SHOW_MID_INDICATOR";
    public static final String KEY_CONFIG_SHOW_RIGHT_INDICATOR = "KEY_CONFIG_SHOW_RIGHT_INDICATOR";
    public static final String KEY_CONFIG_SHOW_FIT_INDICATOR = "KEY_CONFIG_SHOW_FIT_INDICATOR";

    // Quick access bars
    public static final String KEY_CONFIG_QA_LEFT_ENABLED = "KEY_CONFIG_QA_LEFT_ENABLED";
    /**
     * Only the middle quick access bar starts enabled. Left and right start false in
     * getConfigKeyList.
     */
    public static final String KEY_CONFIG_QA_MIDDLE_ENABLED = "KEY_CONFIG_QA_MIDDLE_ENABLED";
    public static final String KEY_CONFIG_QA_RIGHT_ENABLED = "KEY_CONFIG_QA_RIGHT_ENABLED";

    /**
     * The left, middle and right groups all default to the same four actions in the same order:
     * decrease volume, increase volume, device usage, flashlight.
     */
    public static final String KEY_CONFIG_QA_LEFT_SHORTCUT_1 = "KEY_CONFIG_QA_LEFT_SHORTCUT_1";
    public static final String KEY_CONFIG_QA_LEFT_SHORTCUT_2 = "KEY_CONFIG_QA_LEFT_SHORTCUT_2";
    public static final String KEY_CONFIG_QA_LEFT_SHORTCUT_3 = "KEY_CONFIG_QA_LEFT_SHORTCUT_3";
    public static final String KEY_CONFIG_QA_LEFT_SHORTCUT_4 = "KEY_CONFIG_QA_LEFT_SHORTCUT_4";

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
    /**
     * getConfigKeyList assigns these keys in the order top left, top middle, top right, bottom
     * left, bottom right. That is the order of DEFAULT_LAUNCH_BAR_ITEM_1 to _5.
     */
    public static final String KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT";
    public static final String KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT";
    public static final String KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID";
    public static final String KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT";

    // Digital clock
    public static final String KEY_CONFIG_SHOW_DIGITAL_CLOCK = "KEY_CONFIG_SHOW_DIGITAL_CLOCK";
    /**
     * The clock shows by default. Its position gets 1 and its text size comes from
     * getDefaultTimeTextSizeColor. The text color is getDefaultTextColor's code 1 or 2, which
     * getTextColorFromValue turns into black or white.
     */
    public static final String KEY_CONFIG_TIME_POSITION = "KEY_CONFIG_TIME_POSITION";
    public static final String KEY_CONFIG_TIME_TEXT_SIZE = "KEY_CONFIG_TIME_TEXT_SIZE";
    public static final String KEY_CONFIG_TEXT_COLOR = "KEY_CONFIG_TEXT_COLOR";
    public static final String KEY_CONFIG_TEXT_COLOR_AS_ACCENT = "CONFIG_TEXT_COLOR_AS_ACCENT";

    // Custom photo
    public static final String KEY_CONFIG_USE_CUSTOM_PHOTO = "KEY_CONFIG_USE_CUSTOM_PHOTO";

    // Cross promotion
    public static final String KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION = "KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION";

    /**
     * getConfigKeyList stores 1001 for this key, the same number as DEFAULT_SELECTED_PHOTO_ID.
     */
    public static final String KEY_CONFIG_SELECTED_PHOTO_ID = "KEY_CONFIG_SELECTED_PHOTO_ID";

    // #########################################
    // Prefs
    // #########################################

    public static final String KEY_DATA_DEFAULT_PRESET_PREFS_MIGRATED = "KEY_DATA_DEFAULT_PRESET_PREFS_MIGRATED";
    /**
     * These keys are not part of getConfigKeyList. They sit under the Prefs heading with other
     * stored state rather than user settings.
     */
    public static final String KEY_DATA_INDICATORS_MIGRATED = "KEY_DATA_INDICATORS_MIGRATED";

    // General
    public static final String KEY_IS_CUSTOM_PHOTO = "KEY_IS_CUSTOM_PHOTO";
    public static final String KEY_LOG_FROM_WATCH = "KEY_LOG_FROM_WATCH";
    public static final String KEY_WHATS_NEW_LSAT_VERSION_PREF_KEY = "KEY_WHATS_NEW_LSAT_VERSION_PREF_KEY";

    // Phone
    public static final String KEY_PHONE_BATTERY_LEVEL = "KEY_PHONE_BATTERY_LEVEL";
    /**
     * The JSON keys hold whole serialized objects under one entry each, separate from the battery
     * level and image id entries.
     */
    public static final String KEY_PHONE_IMAGE_ID = "KEY_PHONE_IMAGE_ID";
    public static final String KEY_PHONE_STATE_JSON = "KEY_PHONE_STATE_JSON";
    public static final String KEY_PHONE_INFO_JSON = "KEY_PHONE_INFO_JSON";

    // Weather
    public static final String KEY_WEATHER_JSON = "KEY_WEATHER_JSON";
    /**
     * The last-update and last-refresh keys are separate entries. MIN_WEATHER_UPDATE_INTERVAL and
     * the 4-hour default are measured in the same milliseconds.
     */
    public static final String KEY_WEATHER_DETAIL_LAST_UPDATE = "KEY_WEATHER_DETAIL_LAST_UPDATE";
    public static final String KEY_WEATHER_LAST_TIME_OF_REFRESH = "KEY_WEATHER_LAST_TIME_OF_REFRESH";
    public static final String KEY_SELECTED_WEATHER_PROVIDER = "KEY_SELECTED_WEATHER_PROVIDER";

    // Fit
    public static final String KEY_FIT_JSON = "KEY_FIT_JSON";
    /**
     * None of these four keys appears in getConfigKeyList.
     */
    public static final String KEY_FIT_ERROR = "KEY_FIT_ERROR";
    public static final String KEY_LAST_FIT_STATUS = "KEY_LAST_FIT_STATUS";
    public static final String KEY_SKIP_FIT_CONNECT = "KEY_SKIP_FIT_CONNECT";

    // General
    public static final String KEY_UPDATE_ID = "KEY_UPDATE_ID";
    /**
     * KEY_LAST_STATE_PREMIUM_UNLOCKED is a different string from KEY_CONFIG_PREMIUM_UNLOCKED, so
     * the two are separate stored entries.
     */
    public static final String KEY_LAST_STATE_PREMIUM_UNLOCKED = "KEY_LAST_STATE_PREMIUM_UNLOCKED";

    // LOG
    public static final String KEY_LAST_LOG_TAG = "KEY_LAST_LOG_TAG";

    /**
     * Mode 1, 3_2, is the default in DEFAULT_LAUNCHER_MODE. LAUNCH_BAR_TYPE_LEFT_BOTTOM, 4,
     * continues the launch bar type numbering whose other values are declared further down.
     */
    public static final int LAUNCHER_MODE_3_2 = 1;
    public static final int LAUNCHER_MODE_2_2 = 2;
    public static final int LAUNCH_BAR_TYPE_LEFT_BOTTOM = 4;

  /**
   * The logging helpers at the end of the class pass the literal "H_WF" rather than this field.
   * Changing TAG alone does not change their output.
   */
  public static final String TAG = "H_WF";

  /**
   * Complication ids 0 to 12 are spread over this run of fields in no particular order. Each
   * number is used once, and the capsule id 13 near the top continues the set.
   */
  public static final int LEFT_DIAL_COMPLICATION = 0;

  public static final int RIGHT_DIAL_COMPLICATION = 2;

  public static final int MIDDLE_RIGHT_DIAL_COMPLICATION = 4;

  public static final int MIDDLE_LEFT_DIAL_COMPLICATION = 5;

  public static final int TOP_RIGHT_DIAL_COMPLICATION = 3;

  public static final int TOP_LEFT_DIAL_COMPLICATION = 6;

  public static final int LEFT_10_DIAL_COMPLICATION = 7;

  public static final int RIGHT_2_DIAL_COMPLICATION = 8;

  public static final int LEFT_9_DIAL_COMPLICATION = 9;

  public static final int RIGHT_3_DIAL_COMPLICATION = 10;

  public static final int LEFT_8_DIAL_COMPLICATION = 11;

  public static final int RIGHT_4_DIAL_COMPLICATION = 12;

  /**
   * This field is not final. getConfigKeyList reads it at call time, so a value set before that
   * call becomes the default for KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION.
   */
  public static boolean DEFAULT_REMOVE_FROM_CROSS_PROMOTION = false;

  /**
   * Color.parseColor runs when the class is initialized. A six-digit string has no alpha, so the
   * result is the opaque value 0xFF1E90FF. Because the value is computed, not a compile-time
   * constant, it cannot be a switch case label. getConfigKeyList uses it for the current time
   * indicator color.
   */
  public static final int DEFAULT_COLOR_BLUE = Color.parseColor("#1E90FF");

  /**
   * The device-info keys use the PREFS_DI_ prefix. W and H are separate entries, not one combined
   * size string.
   */
  public static final String PREFS_DI_ID = "PREFS_DI_ID";

  public static final String PREFS_DI_MANUFACTURER = "PREFS_DI_MANUFACTURER";

  public static final String PREFS_DI_MODEL = "PREFS_DI_MODEL";

  public static final String PREFS_DI_ANDROID_VERSION = "PREFS_DI_ANDROID_VERSION";

  public static final String PREFS_DI_ANDROID_WEAR_VERSION = "PREFS_DI_ANDROID_WEAR_VERSION";

  public static final String PREFS_DI_SDK = "PREFS_DI_SDK";

  public static final String PREFS_DI_DENSITY = "PREFS_DI_DENSITY";

  public static final String PREFS_DI_SCALED_DENSITY = "PREFS_DI_SCALED_DENSITY";

  public static final String PREFS_DI_W = "PREFS_DI_W";

  public static final String PREFS_DI_H = "PREFS_DI_H";

  public static final String PREFS_SEND_LOG_POLICY_AGREE = "PREFS_SEND_LOG_POLICY_AGREE";

  /**
   * 300 * 1024 is 307,200 and 95 * 1024 is 97,280, both worked out in int. The limit for a log
   * coming from the watch is just under a third of the general limit.
   */
  public static final int MAX_LOG_SIZE = 300 * 1024;

  public static final int MAX_LOG_SIZE_FROM_WATCH = 95 * 1024;

  public static final String PREFS_LANGUAGE_MERGED = "PREFS_LANGUAGE_MERGED";

  public static final String PREFS_BRIGHTNESS_CONTROL_DOWNLOAD_DIALOG_SHOWN = "PREFS_BRIGHTNESS_CONTROL_DOWNLOAD_DIALOG_SHOWN";

  public static final String PREFS_INSTALL_COMPANION_APP_IS_INSTALLED = "PREFS_INSTALL_COMPANION_APP_IS_INSTALLED";

  public static final String PREFS_INSTALL_COMPANION_APP_ACTIVITY_SHOWN = "PREFS_INSTALL_COMPANION_APP_ACTIVITY_SHOWN";

  /**
   * 3 * 60 * 60 * 1000 is worked out in int as 10,800,000 ms, which is 3 hours, and then widened
   * to long.
   */
  public static final long MAX_LAST_LOCATION_INTERVAL = 3 * 60 * 60 * 1000;

  /**
   * The debug package is the release package plus ".debug". Checking for the app means checking
   * both strings.
   */
  public static final String WEAR_BRIGHTNESS_CONTROL_PACKAGE = "bribevan.android.app.brightnesscontrol";

  public static final String WEAR_BRIGHTNESS_CONTROL_PACKAGE_DEBUG = "bribevan.android.app.brightnesscontrol.debug";

  /**
   * MUSIC_SERVICE_CMD_NAME is the name "command". The CMD values that follow are the short words
   * that go with it.
   */
  public static final String MUSIC_SERVICE_CMD_NAME = "command";

  public static final String MUSIC_SERVICE_CMDPAUSE = "pause";

  public static final String MUSIC_SERVICE_CMDSTOP = "stop";

  public static final String MUSIC_SERVICE_CMDPLAY = "play";

  public static final String MUSIC_SERVICE_CMDTOGGLEPAUSE = "togglepause";

  public static final String MUSIC_SERVICE_CMDPREVIOUS = "previous";

  public static final String MUSIC_SERVICE_CMDNEXT = "next";

  /**
   * This evaluates, at class initialization, to the package named at the top of this class,
   * "bribevan.android.watchface.shared". Moving the class to another package changes the value.
   */
  public static final String PACKAGE_NAME = Const.class.getPackage().getName();

  /**
   * The toggle-pause action is the base action string plus ".togglepause". That suffix is the same
   * word as MUSIC_SERVICE_CMDTOGGLEPAUSE.
   */
  public static final String MUSIC_SERVICE_ACTION = "com.android.music.musicservicecommand";

  public static final String MUSIC_SERVICE_ACTION_TOGGLE_PAUSE = "com.android.music.musicservicecommand.togglepause";

  /**
   * Each of these strings is the same text as its constant name.
   */
  public static final String MUSIC_CONFIG_PLAY_PAUSE = "MUSIC_CONFIG_PLAY_PAUSE";

  public static final String MUSIC_CONFIG_STOP = "MUSIC_CONFIG_STOP";

  public static final String MUSIC_CONFIG_PREV = "MUSIC_CONFIG_PREV";

  public static final String MUSIC_CONFIG_NEXT = "MUSIC_CONFIG_NEXT";

  public static final String SOUND_CONFIG_MUTE = "SOUND_CONFIG_MUTE";

  public static final String SOUND_CONFIG_INCREASE = "SOUND_CONFIG_INCREASE";

  public static final String SOUND_CONFIG_DECREASE = "SOUND_CONFIG_DECREASE";

  public static final String PHONE_CONFIG_VOICE_SEARCH = "PHONE_CONFIG_VOICE_SEARCH";

  public static final String PHONE_CONFIG_SETTINGS = "PHONE_CONFIG_SETTINGS";

  /**
   * The on and off commands for wifi and tethering are separate strings rather than one command
   * with a flag.
   */
  public static final String PHONE_COMMAND_RING_THE_PHONE = "PHONE_COMMAND_RING_THE_PHONE";

  public static final String PHONE_COMMAND_WIFI_ON = "PHONE_COMMAND_WIFI_ON";

  public static final String PHONE_COMMAND_WIFI_OFF = "PHONE_COMMAND_WIFI_OFF";

  public static final String PHONE_COMMAND_TETHERING_ON = "PHONE_COMMAND_TETHERING_ON";

  public static final String PHONE_COMMAND_TETHERING_OFF = "PHONE_COMMAND_TETHERING_OFF";

  public static final String UNIT_CELSIUS = "celsius";

  /**
   * QA_ID numbers left, right and middle as 1, 2 and 3, and QA_TYPE numbers middle, left and right
   * as 1, 2 and 3. The same number means different bars in the two groups. QA_ID_LEFT_TOP and
   * QA_ID_RIGHT_TOP further down repeat the values 1 and 2.
   */
  public static final int QA_ID_LEFT = 1;

  public static final int QA_ID_RIGHT = 2;

  public static final int QA_ID_MIDDLE = 3;

  public static final int QA_ID_LEFT_BOTTOM = 3;

  public static final int QA_ID_RIGHT_BOTTOM = 4;

  public static final int QA_TYPE_MIDDLE = 1;

  public static final int QA_TYPE_LEFT = 2;

  public static final int QA_TYPE_RIGHT = 3;

  public static final int QA_ID_LEFT_TOP = 1;

  public static final int QA_ID_RIGHT_TOP = 2;

  /**
   * The two durations and the threshold share one unit. The long duration, 2750, is 1250 more than
   * the short one, 1500.
   */
  public static final int SNACK_BAR_DURATION_LONG = 2750;

  public static final int SNACK_BAR_DURATION_SHORT = 1500;

  public static final String LOGGLY_URL = "http://logs-01.loggly.com/bulk/" +
      "/YOUR_LOGGLY_TOKEN/tag/";

  public static final int SNACK_BAR_THRESHOLD_TIME = 1000;

  /**
   * Both unit groups use 1 for Celsius or metric and 2 for Fahrenheit or imperial. UNIT_CELSIUS
   * above is a string, "celsius", and is not interchangeable with these ints.
   */
  public static final int UNIT_TEMP_CELSIUS = 1;

  public static final int UNIT_TEMP_FAHRENHEIT = 2;

  public static final int UNIT_SPEED_METRIC = 1;

  public static final int UNIT_SPEED_IMPERIAL = 2;

  /**
   * Granted 0 and denied -1 are the same values as the platform's
   * PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED. Blocked -2 and not asked 100 are
   * extra states added here. getPermissionState returns 100 when nothing has been stored.
   */
  public static final int PERMISSION_GRANTED = 0;

  public static final int PERMISSION_DENIED = -1;

  public static final int PERMISSION_BLOCKED = -2;

  public static final int PERMISSION_NOT_ASKED = 100;

  /**
   * Both request codes are below 65,536 and are different from the activity result codes and from
   * 5184.
   */
  public static final int PERM_REQUEST_LOCATION_NOTIFICATION = 125;

  public static final int PERM_REQUEST_READ_CALENDAR = 45588;

  /**
   * getTextColorFromValue maps 1 to Color.BLACK and 2 to Color.WHITE.
   */
  public static final int TEXT_COLOR_BLACK = 1;

  public static final int TEXT_COLOR_WHITE = 2;

  /**
   * Top, 1, is the default for both the interactive and the ambient time position.
   */
  public static final int TIME_POSITION_TOP = 1;

  public static final int TIME_POSITION_CENTER = 2;

  /**
   * The three sizes run from 1 to 3. Only app id 11 defaults to 2, in getDefaultTimeTextSizeColor.
   */
  public static final int TIME_TEXT_SIZE_NORMAL = 1;

  public static final int TIME_TEXT_SIZE_BIGGER = 2;

  public static final int TIME_TEXT_SIZE_BIGGEST = 3;

  /**
   * Black is 0, white is 1 and accent is 2. getDefaultSecondColor returns 2 unless the app id is 2
   * (giving 1) or 3 (giving 0).
   */
  public static final int SECONDS_COLOR_WHITE = 1;

  public static final int SECONDS_COLOR_ACCENT = 2;

  public static final int SECONDS_COLOR_BLACK = 0;

  /**
   * Styles 1 to 5 are drawn styles and 6 hides the markers. Any check for visible markers must
   * exclude 6.
   */
  public static final int MARKER_STYLE_1 = 1;

  public static final int MARKER_STYLE_2 = 2;

  public static final int MARKER_STYLE_3 = 3;

  public static final int MARKER_STYLE_4 = 4;

  public static final int MARKER_STYLE_5 = 5;

  public static final int MARKER_STYLE_HIDE = 6;

  /**
   * Marker colors and number colors share one scheme: 0 black, 1 white, 2 accent.
   */
  public static final int MARKER_COLOR_BLACK = 0;

  public static final int MARKER_COLOR_WHITE = 1;

  public static final int MARKER_COLOR_ACCENT = 2;

  public static final int NUMBER_COLOR_BLACK = 0;

  public static final int NUMBER_COLOR_WHITE = 1;

  public static final int NUMBER_COLOR_ACCENT = 2;

  /**
   * Outline types start at 1, not 0, and 3 means no outline. DEFAULT_SELECTED_OUTLINE is 1, black.
   */
  public static final int OUTLINE_TYPE_BLACK = 1;

  public static final int OUTLINE_TYPE_WHITE = 2;

  public static final int OUTLINE_TYPE_NO_OUTLINE = 3;

  /**
   * The text styles are -1 for lower case, 0 for normal and 1 for upper case, so the sign tells
   * which way the case changes.
   */
  public static final int TEXT_STYLE_LOWER_CASE = -1;

  public static final int TEXT_STYLE_NORMAL = 0;

  public static final int TEXT_STYLE_UPPER_CASE = 1;

  /**
   * DEFAULT_NIGHT_MODE_FORCE is -1, not set. A check for forced-on must compare with 1 and not
   * test for non-zero.
   */
  public static final int NIGHT_MODE_FORCE_NOT_SET = -1;

  public static final int NIGHT_MODE_FORCE_DISABLED = 0;

  public static final int NIGHT_MODE_FORCE_ENABLED = 1;

  /**
   * The launch bar types are 1 left top, 2 middle top, 3 right top, 4 left bottom and 5 right
   * bottom, with their fields split across the class. They line up with LB_ID 1 to 5 and
   * DEFAULT_LAUNCH_BAR_ITEM_1 to _5.
   */
  public static final int LAUNCH_BAR_TYPE_LEFT_TOP = 1;

  /**
   * These are prefixes that expect a package or publisher id appended, for example a value from
   * getAppPackage. Each web form has a matching market: form.
   */
  public static final String MARKET_URL = "https://play.google.com/store/apps/details?id=";

  public static final String MARKET_URL_MOBILE = "market://details?id=";

  public static final String MARKET_URL_MORE_FROM_DEVELOPER = "https://play.google.com/store/apps/dev?id=";

  public static final String MARKET_URL_MORE_FROM_DEVELOPER_MOBILE = "market://search?q=pub:";

  /**
   * Toggle positions run from 0 to 4, where the other position groups in this class mostly start
   * at 1.
   */
  public static final int TOGGLE_LT = 0;

  public static final int TOGGLE_RT = 1;

  public static final int TOGGLE_CENTER = 2;

  public static final int TOGGLE_LB = 3;

  public static final int TOGGLE_RB = 4;

  /**
   * Style 1, dot shaped, is DEFAULT_UN_STYLE and the value getConfigKeyList stores.
   */
  public static final int UN_STYLE_DOT_SHAPED = 1;

  public static final int UN_STYLE_NUMERIC_COUNTER = 2;

  /**
   * The string and int map types are parallel sets: road is 1 and "roadmap", satellite is 2 and
   * "satellite", hybrid is 3 and "hybrid". The default 3 corresponds to "hybrid".
   */
  public static final String MAP_TYPE_VAL_ROAD = "roadmap";

  public static final String MAP_TYPE_VAL_HYBRID = "hybrid";

  public static final String MAP_TYPE_VAL_SATELLITE = "satellite";

  public static final int MAP_TYPE_ROAD = 1;

  public static final int MAP_TYPE_SATELLITE = 2;

  public static final int MAP_TYPE_HYBRID = 3;

  /**
   * PATH_CONFIG and PATH_CONFIG_WEAR_2_MOBILE end with a slash and the other paths do not. The
   * slash is part of the value, so a path built without it is a different string.
   */
  public static final String PATH_CONFIG = "/WatchFace/Config/";

  public static final String PATH_CONFIG_WEAR_2_MOBILE = "/WatchFace/ConfigWear2Mobile/";

  public static final String PATH_CONFIG_CHECK_RESYNC_NEEDED = "/WatchFace/ConfigResync";

  public static final String PATH_OPEN_PHONE_ACTIVITY = "/WatchFace/OpenPhoneConfigActivity";

  public static final String PATH_OPEN_PHONE_LOCATION_SETTINGS = "/WatchFace/OpenPhoneLocationSettings";

  public static final String PATH_OPEN_PHONE_CUSTOM_PHOTO = "/WatchFace/OpenPhoneCustomPhoto";

  public static final String PATH_INTERNET_CONNECTED = "/WatchFace/InternetConnected";

  public static final String PATH_MUSIC_CONFIG = "/WatchFace/MusicConfig";

  public static final String PATH_SOUND_CONFIG = "/WatchFace/SoundConfig";

  public static final String PATH_PHONE_ACTION_CONFIG = "/WatchFace/PhoneActionConfig";

  public static final String PATH_WEATHER_INFO = "/WatchFace/WeatherInfo";

  /**
   * Most paths start with /WatchFace/. The weather require path starts with /WeatherService/ and
   * the device info path with /WearDialer/, so they do not share the /WatchFace/ prefix.
   */
  public static final String PATH_WEATHER_REQUIRE = "/WeatherService/Require";

  public static final String PATH_SERVICE_WAKE_UP = "/WatchFace/ServiceWakeUp";

  public static final String PATH_MAP_DATA_PUSH = "/WatchFace/MapDataPush";

  public static final String PATH_PHONE_INFO_REQUIRE = "/WatchFace/PhoneInfoRequire";

  public static final String PATH_PHONE_BATTERY_INFO = "/WatchFace/BatteryInfo";

  public static final String PATH_PHONE_STATE_INFO = "/WatchFace/PhoneStateInfo";

  public static final String PATH_PHONE_STATE_INFO_REQUIRE = "/WatchFace/PhoneStateInfoRequire";

  public static final String PATH_PHONE_INFO = "/WatchFace/PhoneInfo";

  public static final String PATH_MAP_TYPE_CHANGE_ON_WEAR = "/WatchFace/MapTypeChangeOnWear";

  public static final String PATH_LIST_OF_WATCH_PACKAGES_RESPONSE = "/WatchFace/WatchPackagesResponse";

  public static final String PATH_GET_LIST_OF_WATCH_PACKAGES = "/WatchFace/GetWatchPackages";

  public static final String PATH_AUTOMATIC_COLOR_CHANGE_FROM_WATCH = "/WatchFace/ColorChangeOnWatch";

  public static final String PATH_PHOTO_DATA_PUSH = "/WatchFace/PhotoDataPush";

  public static final String PATH_PHOTO_DATA_REQUIRE = "/WatchFace/PhotoDataRequire";

  public static final String PATH_GET_LOG_FROM_WATCH_REQUEST = "/WatchFace/GetLogFromWatchRequest";

  public static final String PATH_GET_LOG_FROM_WATCH_RESPONSE = "/WatchFace/GetLogFromWatchResponse";

  public static final String PATH_ACTION_DEVICE_INFO = "/WearDialer/DeviceInfo";

  public static final String PATH_BATTERY_REQUIRE = "/WatchFace/BatteryRequire";

  public static final String PATH_FIT_REQUIRE = "/WatchFace/FitRequire";

  public static final String PATH_FIT_INFO = "/WatchFace/FitInfo";

  /**
   * These two strings are lower case with underscores, unlike most values here. They must be
   * written exactly as they are.
   */
  public static final String VERIFY_REMOTE_ON_WEAR_INSTALLED = "verify_remote_watch_face_installed_on_wear";

  public static final String VERIFY_REMOTE_ON_PHONE_INSTALLED = "verify_remote_watch_face_installed_on_phone";

  /**
   * This request code is separate from the 800 to 879 activity result span and from the two
   * permission request codes.
   */
  public static final int REQUEST_CHECK_LOCATION_SETTINGS = 5184;

  /**
   * setPermissionState and getPermissionState build their keys from this same text written as a
   * literal. For example, the key for ACCESS_FINE_LOCATION is
   * "permission_state_android.permission.ACCESS_FINE_LOCATION".
   */
  public static final String PERMISSION_STATE_PREFIX = "permission_state_";

  public static final String NOTIFICATION_CHANNEL_DEFAULT = "NOTIFICATION_CHANNEL_DEFAULT";

  /**
   * NOTIFICATION_TOPIC_APP ends with an underscore and expects something appended. The promo and
   * test topics are complete strings.
   */
  public static final String NOTIFICATION_TOPIC_APP = "app_";

  public static final String NOTIFICATION_TOPIC_PROMO = "promo";

  public static final String NOTIFICATION_TOPIC_PROMO_TEST = "promo_test";

  public static final String NOTIFICATION_TOPIC_TEST_DEVICE = "test_device";

  public static final String NOTIFICATION_SALE_KEY = "NOTIFICATION_SALE";

  public static final String NOTIFICATION_NEW_WF_KEY = "NOTIFICATION_NEW_WF";

  public static final String NOTIFICATION_DOZE_MODE_KEY = "NOTIFICATION_DOZE_MODE";

  /**
   * The four notification ids are all different, so showing one notification does not replace
   * another.
   */
  public static final int NOTIFICATION_LOST_CONN_ID = 75784;

  public static final int NOTIFICATION_SALE_ID = 47511;

  public static final int NOTIFICATION_NEW_WF_ID = 47512;

  public static final int NOTIFICATION_TEST_DOZE = 88888;

  /**
   * The three forecast types are plain upper-case words.
   */
  public static final String WEATHER_FORECAST_TYPE_CURRENT = "CURRENT";

  public static final String WEATHER_FORECAST_TYPE_3HOURS = "3HOURS";

  public static final String WEATHER_FORECAST_TYPE_DAY = "DAY";

  public static final String WEATHER_MODEL_EC_GEO = "EC.GEO.0125";

  public static final String WEATHER_MODEL_LOCAL = "LOCAL";

  /**
   * OpenWeather is 100 and the yr.no provider is 101. The default provider, and the value
   * getConfigKeyList stores, is 101.
   */
  public static final int WEATHER_PROVIDER_OPENWEATHER = 100;

  public static final int WEATHER_PROVIDER_YR_NO = 101;

  /**
   * 1000 * 60 * 60 is worked out in int as 3,600,000 ms, one hour, which is a quarter of the
   * 4-hour default interval.
   */
  public static final long MIN_WEATHER_UPDATE_INTERVAL = 1000 * 60 * 60;

  public static final int LOCATION_TYPE_AUTOMATIC = 1;

  public static final int LOCATION_TYPE_MANUAL = 2;

  /**
   * Seven is a fixed result count, independent of the forecast type strings above.
   */
  public static final int WEATHER_FORECAST_RESULT_COUNT = 7;

  /**
   * The top shortcut ids and the launch bar ids both start at 1 and repeat values, so an id only
   * means something within its own group.
   */
  public static final int TOP_SHORTCUT_ID_LEFT = 1;

  public static final int TOP_SHORTCUT_ID_RIGHT = 2;

  public static final int LB_ID_1 = 1;

  public static final int LB_ID_2 = 2;

  public static final int LB_ID_3 = 3;

  public static final int LB_ID_4 = 4;

  public static final int LB_ID_5 = 5;

  public static final int LAUNCH_BAR_TYPE_MIDDLE_TOP = 2;

  public static final int LAUNCH_BAR_TYPE_RIGHT_TOP = 3;

  public static final int LAUNCH_BAR_TYPE_RIGHT_BOTTOM = 5;

  /**
   * These package names share the bribevan.android.watchface prefix with getAppPackage, but none
   * of them is produced by that method.
   */
  public static final String WATCH_FACE_CIRCLES = "bribevan.android.watchface.circles";

  public static final String WATCH_FACE_ACTIVE_WEATHER = "bribevan.android.watchface.activeweather";

  public static final String WATCH_FACE_REAL_WEATHER = "bribevan.android.watchface.realweather";

  public static final String WATCH_FACE_CHRISTMAS_COUNTER = "bribevan.android.watchface.christmas";

  /**
   * These two fields are not final and are written as "/month/day". The numeric defaults near the
   * top store day and month separately.
   */
  public static String CHRISTMAS_DAY = "/12/25";

  public static String NEW_YEARS_DAY = "/1/1";

  /**
   * This field is not final. getConfigKeyList reads it at call time as the default for
   * CONFIG_SMOOTH_SECOND.
   */
  public static boolean DEFAULT_CLASSIC_SMOOTH_SECOND = true;

  /**
   * The 24 codes here are the same 24 listed in getLocaleForAppList and getAllAvailableLanguages.
   * Those methods use literals, so adding a constant here does not add a language.
   */
  public static final String LOCALE_DE = "de";

  public static final String LOCALE_EN = "en";

  public static final String LOCALE_ES = "es";

  public static final String LOCALE_FR = "fr";

  public static final String LOCALE_IT = "it";

  public static final String LOCALE_LV = "lv";

  public static final String LOCALE_RU = "ru";

  public static final String LOCALE_SV = "sv";

  public static final String LOCALE_NO = "no";

  public static final String LOCALE_DA = "da";

  public static final String LOCALE_CA = "ca";

  public static final String LOCALE_FI = "fi";

  public static final String LOCALE_NL = "nl";

  public static final String LOCALE_PT = "pt";

  public static final String LOCALE_RO = "ro";

  public static final String LOCALE_TR = "tr";

  public static final String LOCALE_CS = "cs";

  public static final String LOCALE_HU = "hu";

  public static final String LOCALE_PL = "pl";

  public static final String LOCALE_SK = "sk";

  public static final String LOCALE_ET = "et";

  public static final String LOCALE_IS = "is";

  public static final String LOCALE_UK = "uk";

  public static final String LOCALE_ZH = "zh";

  /**
   * These fields are not final. getConfigKeyList reads DEFAULT_ENABLE_TOUCH_FEEDBACK,
   * DEFAULT_UNIT_IN_CELSIUS, DEFAULT_SPEED_UNIT_IN_METRIC, IS_ANIMATION_ENABLED, SHOW_STARS and
   * SHOW_COLORFUL_AMBIENT when it runs. Setting them earlier changes the defaults it produces.
   */
  public static boolean IS_SMOOTH_SECOND = true;

  public static boolean IS_TEXT_AS_ACCENT_COLOR = true;

  public static boolean DEFAULT_UNIT_IN_CELSIUS = false;

  public static boolean DEFAULT_SPEED_UNIT_IN_METRIC = false;

  public static boolean SHOW_COLORFUL_AMBIENT = false;

  public static boolean DEFAULT_ENABLE_TOUCH_FEEDBACK = true;

  public static boolean SHOW_FIT_INDICATOR = true;

  public static boolean SHOW_WEATHER_INDICATOR = true;

  public static boolean SHOW_BATTERY_INDICATOR = true;

  public static boolean SHOW_STARS = true;

  public static boolean IS_ANIMATION_ENABLED = true;

  public static boolean IS_REINDEERR_SHOW = true;

  /**
   * These cache fields start as null. Each is filled on the first call to its getter, and the same
   * list object is returned after that. A caller that modifies a returned list changes it for
   * every later caller.
   */
  private static List<LocaleItem> allLanguagesList;

  private static List<DateFormatItem> dateFormatItemList;

  private static List<DateFormatItem> dateFormatShortItemList;

  private static List<PermissionItem> permissionItemListOnWatch;

  private static List<PermissionItem> permissionItemListOnPhone;

  private static List<CustomTimeZone> customTimeZoneList;

  private static List<LocaleForApp> localeForAppList;

  private static List<LocaleItem> currentLanguagesList;

  /**
   * This field starts at 0, which is not an app id of any LocaleForApp entry. Together with the
   * null list, it forces a build on the first call.
   */
  private static int currentLanguagesAppId;

  private static List<BestPackage> allMainSupportPackageList;



    // Builds the list of configuration keys with their default values for the given flavor.
    public static List<ConfigItem> getConfigKeyList(int currentFlavor) {
        // A new list is built on every call, so callers may change it freely. The keys are literal
        // strings equal to the KEY_ constant values. Editing a constant's value does not update
        // this list, and editing a literal here does not update the constant.
        List<ConfigItem> keysList = new ArrayList<>();

        // The touch feedback, unit, smooth second, animation, stars and colorful-ambient values
        // are read from non-final statics at this moment, so they reflect whatever was assigned
        // before this call.
        keysList.add(new ConfigItem("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK", DEFAULT_ENABLE_TOUCH_FEEDBACK));
        keysList.add(new ConfigItem("CONFIG_SCREEN_TIME_INTERVAL", 0L));
        // 4 * 60 * 60 * 1000L is a long from the L onward, 14,400,000 ms. That is the same number
        // as DEFAULT_WEATHER_UPDATE_INTERVAL.
        keysList.add(new ConfigItem("CONFIG_WEATHER_UPDATE_INTERVAL", 4 * 60 * 60 * 1000L));//4 hours
        keysList.add(new ConfigItem("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", DEFAULT_UNIT_IN_CELSIUS));
        keysList.add(new ConfigItem("CONFIG_SPEED_UNIT_IN_METRIC", DEFAULT_SPEED_UNIT_IN_METRIC));
        keysList.add(new ConfigItem("CONFIG_SMOOTH_SECOND", DEFAULT_CLASSIC_SMOOTH_SECOND));
        // -258561174 is the same number as INVALID_OR_DEFAULT_VAL, stored as an int under the key
        // string CONFIG_ACCENT_COLOR. It is not a color literal.
        keysList.add(new ConfigItem("CONFIG_ACCENT_COLOR", -258561174));
        keysList.add(new ConfigItem("CONFIG_TEXT_COLOR_AS_ACCENT", true));


        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_FIT_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_WEATHER_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_BATTERY_INDICATOR", true));
        // 60 * 60 * 1000L is 3,600,000 ms, one hour, the same number as
        // DEFAULT_DEFAULT_AUTOMATIC_COLOR_CHANGE_INTERVAL.
        keysList.add(new ConfigItem("KEY_CONFIG_AUTOMATIC_COLOR_CHANGE_INTERVAL", 60 * 60 * 1000L));
        keysList.add(new ConfigItem("KEY_CONFIG_AUTOMATIC_COLOR_CHANGE", false));

        keysList.add(new ConfigItem("CONFIG_ENABLE_ANIMATIONS", IS_ANIMATION_ENABLED));

        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_STARS", SHOW_STARS));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_COLORFUL_AMBIENT", SHOW_COLORFUL_AMBIENT));
        // Both date keys start as the empty string, not as "/12/25" or "/1/1".
        keysList.add(new ConfigItem("KEY_CONFIG_CHRISTMAS_DAY", ""));
        keysList.add(new ConfigItem("KEY_CONFIG_NEW_YEARS_DAY", ""));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_REINDEER_COUNTER", true));

        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_COMET", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_SMOKE", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_SNOWMAN", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_STAR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_TREEE_LIGHT", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_WATER", true));
        // The transparency level 10 equals DEFAULT_INDICATOR_TRANSPARENCY_LEVEL.
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_TRANSPARENCY_LEVEL", 10));

        keysList.add(new ConfigItem("KEY_CONFIG_ANIMATION_SPEED", 1));

        keysList.add(new ConfigItem("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED", true));

        keysList.add(new ConfigItem("KEY_CONFIG_SHORTCUT_1", "VIEW_MY_MUSIC_CONTROL"));
        keysList.add(new ConfigItem("KEY_CONFIG_SHORTCUT_2", "VIEW_MY_TOGGLES"));

        keysList.add(new ConfigItem("KEY_CONFIG_DIAL_TYPE", 0));

        // This entry uses the four-argument ConfigItem form with both extra flags false. The three
        // donation entries at the end use the same form.
        keysList.add(new ConfigItem("KEY_CONFIG_PREMIUM_UNLOCKED", false, false, false));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_GRADIENT", true));
        // The hand type comes from getDefaultHandInnerColor. For example, flavor 2 or 9 gives 2
        // (HAND_TYPE_WHITE) and flavor 1 gives 1 (HAND_TYPE_BLACK).
        keysList.add(new ConfigItem("KEY_CONFIG_HAND_TYPE", getDefaultHandInnerColor(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_BATTERY_TYPE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_FIT_TYPE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_LOCATION_TYPE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_LAUNCHER_MODE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_MANUAL_CAMERA", false));
        keysList.add(new ConfigItem("KEY_CONFIG_CAMERA_SPEED", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_DIGITAL_CLOCK", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ENABLE_HANDS_SHADOW", true));
        keysList.add(new ConfigItem("KEY_CONFIG_CLOCK_HAND_STYLE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_BG_COLOR", 1));
        // Numbers color: flavor 1, 2 or 8 gives 1 (white), and flavor 3 gives 0 (black).
        keysList.add(new ConfigItem("KEY_CONFIG_NUMBERS_COLOR", getDefaultNumbersColor(currentFlavor)));
        // Marker color: flavor 2 gives 1 (white), flavor 1 or 8 gives 2 (accent), and flavor 3
        // gives 0 (black). The check for id 2 comes first in getDefaultMarkerColor.
        keysList.add(new ConfigItem("KEY_CONFIG_MARKER_COLOR", getDefaultMarkerColor(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT", false));
        // Only flavor 11 gets size 2. Every other flavor gets 1.
        keysList.add(new ConfigItem("KEY_CONFIG_TIME_TEXT_SIZE", getDefaultTimeTextSizeColor(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_SHORTCUT_1", "PHONE_ACTION_DECREASE_VOLUME"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_SHORTCUT_2", "PHONE_ACTION_INCREASE_VOLUME"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_SHORTCUT_3", "VIEW_MY_DEVICE_USAGE"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_SHORTCUT_4", "WATCH_APP_FLASHLIGHT"));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_DATE", true));
        // Flavor 2 gives 1, flavor 3 gives 0, and any other flavor, for example 1, gives 2.
        keysList.add(new ConfigItem("KEY_CONFIG_SECONDS_COLOR", getDefaultSecondColor(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_PEEK_CARD_TRANSLUCENT", true));
        keysList.add(new ConfigItem("KEY_CONFIG_PEEK_CARD_SHORT", true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SIZE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_SHORTCUT_SIZE", 1));
        // The outer hand color follows the same rule as the hand type: 2 for flavors 2 and 9, 1
        // for the rest.
        keysList.add(new ConfigItem("KEY_CONFIG_HAND_OUTER_COLOR", getDefaultHandOuterColor(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_WATCH_HANDS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_TIME_POSITION", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_FIT_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_WEATHER_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_BATTERY_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_DIGITAL_CLOCK", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_DATE", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ICON_COLOR", 0));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_TIME_POSITION", 1));
        // true only when currentFlavor is 2.
        keysList.add(new ConfigItem("KEY_CONFIG_USE_TRUE_BLACK", getDefaultUseTrueBlack(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_NIGHT_MODE_AUTOMATIC", false));
        // The parenthesised factor is already a long before the outer multiply: 20 × 3,600,000 =
        // 72,000,000 ms.
        keysList.add(new ConfigItem("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", 20 * (60 * 60 * 1000L)));
        // 6 × 3,600,000 = 21,600,000 ms, also a long.
        keysList.add(new ConfigItem("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", 6 * (60 * 60 * 1000L)));
        keysList.add(new ConfigItem("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 500));
        keysList.add(new ConfigItem("KEY_CONFIG_MARKER_STYLE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_BOLDER_FONT_DATE", false));
        // getDefaultBgAmbient is false only for flavor 13, so every other flavor starts with the
        // dark ambient background.
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_BG_COLOR_DARK", getDefaultBgAmbient(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_MARKERS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_NUMBERS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_POSITION_MARKER", false));
        // 3 is MAP_TYPE_HYBRID.
        keysList.add(new ConfigItem("KEY_CONFIG_MAP_TYPE", 3));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_GRADIENT", true));
        // Id 15 is the UTC row, which has offset 0.
        keysList.add(new ConfigItem("KEY_CONFIG_TIMEZONE_SELECTED", 15));
        keysList.add(new ConfigItem("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME", false));
        keysList.add(new ConfigItem("KEY_CONFIG_TIMEZONE_SHOW_LABEL", true));
        keysList.add(new ConfigItem("KEY_CONFIG_TIMEZONE_IGNORE_DST", false));
        keysList.add(new ConfigItem("KEY_CONFIG_TIMEZONE_IS_CUSTOM_LABEL", false));
        keysList.add(new ConfigItem("KEY_CONFIG_TIMEZONE_CUSTOM_LABEL_VALUE", "GMT"));
        keysList.add(new ConfigItem("KEY_CONFIG_TIMEZONE_LABEL_VALUE", "GMT"));

        keysList.add(new ConfigItem("KEY_CONFIG_QA_LEFT_SHORTCUT_1", "PHONE_ACTION_DECREASE_VOLUME"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_LEFT_SHORTCUT_2", "PHONE_ACTION_INCREASE_VOLUME"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_LEFT_SHORTCUT_3", "VIEW_MY_DEVICE_USAGE"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_LEFT_SHORTCUT_4", "WATCH_APP_FLASHLIGHT"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_RIGHT_SHORTCUT_1", "PHONE_ACTION_DECREASE_VOLUME"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_RIGHT_SHORTCUT_2", "PHONE_ACTION_INCREASE_VOLUME"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_RIGHT_SHORTCUT_3", "VIEW_MY_DEVICE_USAGE"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_RIGHT_SHORTCUT_4", "WATCH_APP_FLASHLIGHT"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_LEFT_ENABLED", false));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_RIGHT_ENABLED", false));
        keysList.add(new ConfigItem("KEY_CONFIG_DATE_FORMAT", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_SELECTED_LOCALIZATION", "en"));
        keysList.add(new ConfigItem("KEY_CONFIG_ENABLE_LOCALIZATION", false));
        // true only for flavor 7.
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_DARK_BG_FOR_INDICATOR", getAmbientDefaultUseDarkBgForIndicator(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_BOTTOM_BAR_COLOR", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_BOTTOM_BAR_INDICATOR_COLOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_SECONDS_HANDS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SECOND_OUTLINE_COLOR", 0));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_SECONDS_OUTLINE", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_DATE_TEXT_SIZE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_DATE_TEXT_SIZE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_OUTER_RING", true));
        // Photo id 1001 equals DEFAULT_SELECTED_PHOTO_ID.
        keysList.add(new ConfigItem("KEY_CONFIG_SELECTED_PHOTO_ID", 1001));
        keysList.add(new ConfigItem("KEY_CONFIG_SELECTED_OUTLINE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_USE_CUSTOM_PHOTO", false));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_BLACK_BG_INSTEAD_OF_IMAGE", false));

        // Left, middle and right get literal action names with both extra flags true. So these
        // three never come out null, whatever the flavor.
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_LEFT",
                                    "MY_BATTERY_1",
                                    true,
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_MID",
                                    "MY_FIT_STEPS",
                                    true,
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT",
                                    "VIEW_MY_WEATHER",
                                    true,
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_OUTER_RING", true));

        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_LEFT_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_MID_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_RIGHT_INDICATOR", true));

        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR", true));

        keysList.add(new ConfigItem("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT",
                                    "WATCH_ACTION_SETTINGS"));
        keysList.add(new ConfigItem("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID",
                                    "WATCH_APP_MY_PHONE_DIALER"));
        keysList.add(new ConfigItem("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT",
                                    "VIEW_MY_TOGGLES"));
        keysList.add(new ConfigItem("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT",
                                    "PHONE_ACTION_DECREASE_VOLUME"));
        keysList.add(new ConfigItem("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT",
                                    "PHONE_ACTION_INCREASE_VOLUME"));
        keysList.add(new ConfigItem("KEY_CONFIG_FIT_ROUNDING_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_PEEK_CARD_TRANSLUCENT_AMBIENT", false));
        // The levels 11, 1 and 11 equal the DEFAULT_BRIGHTNESS_LEVEL_ AMBIENT, NIGHT_MODE and
        // NIGHT_MODE_AMBIENT constants.
        keysList.add(new ConfigItem("KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT", 11));
        keysList.add(new ConfigItem("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT", 11));
        keysList.add(new ConfigItem("KEY_CONFIG_ENABLE_SCREEN_BRIGHTNESS_CONTROL_APP", false));
        keysList.add(new ConfigItem("KEY_CONFIG_SAFE_ACCENT_COLOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_CONTRAST_WATCH_HAND", false));
        keysList.add(new ConfigItem("KEY_CONFIG_COMPLICATION_NO_DATA_RENDER_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_EXTENDED_CUSTOM_RUN", true));


        keysList.add(new ConfigItem("KEY_CONFIG_LOST_CONN_ENABLED", false));
        keysList.add(new ConfigItem("KEY_CONFIG_LOST_CONN_VIBRATION_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_LOST_CONN_VIBRATION_NM_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_LOST_CONN_WITH_NOTIFICATION", true));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_MIDDLE_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_TOP_SHORTCUTS", true));

        keysList.add(new ConfigItem("KEY_CONFIG_FULL_HOUR_ENABLED", false));
        keysList.add(new ConfigItem("KEY_CONFIG_FULL_HOUR_SOUND_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED", true));

        // The numbered slots ask getDefaultIndicator, which returns null for any slot its flavor
        // branch does not list. For example, flavor 12 gives VIEW_MY_TOGGLES for slot 1, while
        // flavor 1 gives null for every numbered slot. Null is stored as the default in those
        // cases.
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_1",
                                    getDefaultIndicator(currentFlavor, "KEY_CONFIG_INDICATOR_SHORTCUT_1"),
                                    true,
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_2",
                                    getDefaultIndicator(currentFlavor, "KEY_CONFIG_INDICATOR_SHORTCUT_2"),
                                    true,
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_3",
                                    getDefaultIndicator(currentFlavor, "KEY_CONFIG_INDICATOR_SHORTCUT_3"),
                                    true,
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_9",
                                    getDefaultIndicator(currentFlavor, "KEY_CONFIG_INDICATOR_SHORTCUT_9"),
                                    true,
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_10",
                                    getDefaultIndicator(currentFlavor, "KEY_CONFIG_INDICATOR_SHORTCUT_10"),
                                    true,
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_11",
                                    getDefaultIndicator(currentFlavor, "KEY_CONFIG_INDICATOR_SHORTCUT_11"),
                                    true,
                                    true));
        // Slot 4 has a value only for flavor 13 (flashlight) and slot 8 only for flavor 13
        // (battery). Every other flavor gets null for both.
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_4",
                                    getDefaultIndicator(currentFlavor, "KEY_CONFIG_INDICATOR_SHORTCUT_4"),
                                    true,
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_8",
                                    getDefaultIndicator(currentFlavor, "KEY_CONFIG_INDICATOR_SHORTCUT_8"),
                                    true,
                                    true));

        // Only flavor 13 has a capsule default, VIEW_MY_WEATHER. All others get null.
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_CAPSULE",
                                    getDefaultIndicator(currentFlavor, "KEY_CONFIG_INDICATOR_SHORTCUT_CAPSULE"),
                                    true,
                                    true));

        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_1", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_2", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_3", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_4", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_8", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_9", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_10", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_11", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_CAPSULE", true));

        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_1", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_2", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_3", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_4", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_8", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_9", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_10", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_11", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_CAPSULE", true));

        keysList.add(new ConfigItem("KEY_CONFIG_AUTO_LOCK_ENABLED", false));
        keysList.add(new ConfigItem("KEY_CONFIG_AUTO_LOCK_ICON_SHOWN", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN", true));
        keysList.add(new ConfigItem("KEY_CONFIG_FIT_KEEP_ME_DISCONNECTED", false));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_QA_LEFT_ENABLED", false));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_QA_RIGHT_ENABLED", false));
        keysList.add(new ConfigItem("KEY_CONFIG_BURN_IN_PROTECTION_ENABLED", false));
        keysList.add(new ConfigItem("KEY_CONFIG_HAND_TRANSPARENCY_LEVEL", 10));
        // These defaults are full ARGB values, so getTextColorFromValue would pass them through
        // unchanged.
        keysList.add(new ConfigItem("KEY_CONFIG_MESSAGE_BAR_COLOR", Color.WHITE));
        keysList.add(new ConfigItem("KEY_CONFIG_MESSAGE_BAR_BORDER_COLOR", Color.BLACK));
        // The result is code 2 for flavors 13 and 14 and code 1 otherwise, not an ARGB value.
        keysList.add(new ConfigItem("KEY_CONFIG_TEXT_COLOR", getDefaultTextColor(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_GENERATE_RANDOM_COLOR_TO_DEFAULT_EVENT_COLOR",
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_ALL_DAY_EVENTS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_EVENT_MARKERS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_EVENT_MARKER_STYLE", 2));
        keysList.add(new ConfigItem("KEY_CONFIG_DIFFERENT_BORDER_COLOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_DIFFERENT_BAR_COLOR", false));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_CURRENT_TIME_INDICATOR", true));
        // This uses the value parsed when the class was initialized, 0xFF1E90FF.
        keysList.add(new ConfigItem("KEY_CONFIG_CURRENT_TIME_INDICATOR_COLOR", DEFAULT_COLOR_BLUE));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_HIDE_EVENT_MARKERS", false));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_HIDE_EVENTS", false));

        keysList.add(new ConfigItem("KEY_CONFIG_UN_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_UN_ACCENT_COLOR", Color.WHITE));
        keysList.add(new ConfigItem("KEY_CONFIG_UN_TEXT_COLOR", Color.BLACK));
        keysList.add(new ConfigItem("KEY_CONFIG_UN_STYLE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_UN_MID_COLOR", Color.BLACK));
        keysList.add(new ConfigItem("KEY_CONFIG_UN_INNER_COLOR", Color.WHITE));

        // The provider is the literal 101. KEY_CONFIG_LOCATION_TYPE is added again here with the
        // same value 1 as its earlier entry.
        keysList.add(new ConfigItem("KEY_SELECTED_WEATHER_PROVIDER", 101));
        keysList.add(new ConfigItem("KEY_CONFIG_LOCATION_TYPE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_LOCATION_NAME", ""));
        // -2.58561174E08 equals -258,561,174.0, the double form of INVALID_OR_DEFAULT_VAL. It is
        // also far outside any latitude or longitude.
        keysList.add(new ConfigItem("KEY_CONFIG_LOCATION_LAT", -2.58561174E08));
        keysList.add(new ConfigItem("KEY_CONFIG_LOCATION_LON", -2.58561174E08));

        // This is read from a non-final static, so it reflects any earlier assignment.
        keysList.add(new ConfigItem("KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION", DEFAULT_REMOVE_FROM_CROSS_PROMOTION));
        keysList.add(new ConfigItem("KEY_CONFIG_DONATION_1_PURCHASED", false, false, false));
        keysList.add(new ConfigItem("KEY_CONFIG_DONATION_5_PURCHASED", false, false, false));
        keysList.add(new ConfigItem("KEY_CONFIG_DONATION_10_PURCHASED", false, false, false));

        // The list keeps insertion order. Nothing here sorts it or removes repeated keys.
        return keysList;
    }

    /**
     * Builds a new list of 24 items on each call, one per action name, in the order written. An
     * empty or null prefix is replaced before any item is built.
     */
    public static List<LauncherItem> getDefaultActionList(String prefix, Context context) {
        List<LauncherItem> pList = new ArrayList<>();
        // TextUtils.isEmpty is true for both null and "", so either one falls back to "ic_w_".
        if (TextUtils.isEmpty(prefix)) {
            prefix = "ic_w_";
        }

        pList.add(TapAction.getItem(context, "VIEW_MY_MUSIC_CONTROL", prefix));
        pList.add(TapAction.getItem(context, "VIEW_MY_FIT", prefix));
        pList.add(TapAction.getItem(context, "VIEW_MY_WEATHER", prefix));
        pList.add(TapAction.getItem(context, "VIEW_MY_BATTERY", prefix));
        pList.add(TapAction.getItem(context, "VIEW_MY_TOGGLES", prefix));
        pList.add(TapAction.getItem(context, "VIEW_MY_DEVICE_USAGE", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_FLASHLIGHT", prefix));
        pList.add(TapAction.getItem(context, "VIEW_MY_DAY_WEEK_STATS", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_AGENDA", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_ALARM", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_HANGOUT", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_MAPS", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_TIMER", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_TRANSLATE", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_STOPWATCH", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_FIND_MY_PHONE", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_MY_PHONE_DIALER", prefix));
        pList.add(TapAction.getItem(context, "WATCH_ACTION_SETTINGS", prefix));
        pList.add(TapAction.getItem(context, "WATCH_ACTION_VOICE_SEARCH", prefix));
        pList.add(TapAction.getItem(context, "PHONE_ACTION_SETTINGS", prefix));
        pList.add(TapAction.getItem(context, "PHONE_ACTION_DECREASE_VOLUME", prefix));
        pList.add(TapAction.getItem(context, "PHONE_ACTION_INCREASE_VOLUME", prefix));
        pList.add(TapAction.getItem(context, "PHONE_ACTION_MUTE", prefix));
        pList.add(TapAction.getItem(context, "PHONE_ACTION_VOICE_SEARCH", prefix));
        return pList;
    }

    /**
     * Builds 21 items on each call. Unlike getDefaultActionList it has the fit, steps, distance
     * and calories entries and battery 1 to 4, but not the agenda, alarm, maps or timer apps.
     */
    public static List<LauncherItem> getQAActionList(String prefix, Context context) {
        List<LauncherItem> pList = new ArrayList<>();
        if (TextUtils.isEmpty(prefix)) {
            prefix = "ic_w_";
        }
        // The order here is the order the items appear in the returned list.
        // getIndicatorActionList appends this same sequence after its own first item.
        pList.add(TapAction.getItem(context, "VIEW_MY_MUSIC_CONTROL", prefix));
        pList.add(TapAction.getItem(context, "MY_FIT_STEPS", prefix));
        pList.add(TapAction.getItem(context, "MY_FIT_DISTANCE", prefix));
        pList.add(TapAction.getItem(context, "MY_FIT_CALORIES", prefix));
        pList.add(TapAction.getItem(context, "VIEW_MY_WEATHER", prefix));
        pList.add(TapAction.getItem(context, "MY_BATTERY_1", prefix));
        pList.add(TapAction.getItem(context, "MY_BATTERY_2", prefix));
        pList.add(TapAction.getItem(context, "MY_BATTERY_3", prefix));
        pList.add(TapAction.getItem(context, "MY_BATTERY_4", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_FLASHLIGHT", prefix));
        pList.add(TapAction.getItem(context, "VIEW_MY_TOGGLES", prefix));
        pList.add(TapAction.getItem(context, "VIEW_MY_DEVICE_USAGE", prefix));
        pList.add(TapAction.getItem(context, "VIEW_MY_DAY_WEEK_STATS", prefix));
        pList.add(TapAction.getItem(context, "WATCH_ACTION_SETTINGS", prefix));
        pList.add(TapAction.getItem(context, "WATCH_ACTION_VOICE_SEARCH", prefix));
        pList.add(TapAction.getItem(context, "WATCH_APP_MY_PHONE_DIALER", prefix));
        pList.add(TapAction.getItem(context, "PHONE_ACTION_SETTINGS", prefix));
        pList.add(TapAction.getItem(context, "PHONE_ACTION_DECREASE_VOLUME", prefix));
        pList.add(TapAction.getItem(context, "PHONE_ACTION_INCREASE_VOLUME", prefix));
        pList.add(TapAction.getItem(context, "PHONE_ACTION_MUTE", prefix));
        pList.add(TapAction.getItem(context, "PHONE_ACTION_VOICE_SEARCH", prefix));
        return pList;
    }

    /**
     * Returns 22 items: the external provider action first, then the 21 from getQAActionList.
     */
    public static List<LauncherItem> getIndicatorActionList(String prefix, Context context) {
        if (TextUtils.isEmpty(prefix)) {
            prefix = "ic_w_";
        }
        List<LauncherItem> pList = new ArrayList<>();
        pList.add(TapAction.getItem(context, "WATCH_ACTION_EXTERNAL_PROVIDER", prefix)); // Not available in QA shortcut list
        // The prefix passed on has already been normalized, so getQAActionList's own empty check
        // never replaces it here.
        pList.addAll(getQAActionList(prefix, context));
        return pList;
    }


    /**
     * Built once and cached. Ids are not in list order, since 21 sits between 8 and 9, so callers
     * must look an entry up by id and not by its position.
     */
    public static List<DateFormatItem> getDateFormatList() {
        if (dateFormatItemList == null) {
            dateFormatItemList = new ArrayList<>();
            // The second string is a date pattern and the third is a fixed upper-case sample. Id 1
            // is DEFAULT_DATE_FORMAT_ID.
            dateFormatItemList.add(new DateFormatItem(1, "EEE,  MMMM dd", "MON, JANUARY 01"));
            dateFormatItemList.add(new DateFormatItem(2, "MMMM dd", "JANUARY 01"));
            dateFormatItemList.add(new DateFormatItem(3, "EEEE", "MONDAY"));
            dateFormatItemList.add(new DateFormatItem(4, "EEE", "MON"));
            dateFormatItemList.add(new DateFormatItem(5, "EEE, dd MMMM", "MON, 01 JANUARY"));
            dateFormatItemList.add(new DateFormatItem(6, "dd MMMM", "01 JANUARY"));
            dateFormatItemList.add(new DateFormatItem(7, "dd.MM.yyyy", "01.01.2016"));
            dateFormatItemList.add(new DateFormatItem(8, "EEE dd.MM.yyyy", "MON 26.12.2016"));

            // Id 21 is placed after 8 in list order but has the largest id in this list. Adding a
            // format means picking an id not yet used here.
            dateFormatItemList.add(new DateFormatItem(21, "EEEE dd.MM.yyyy", "MONDAY 26.12.2016"));
            dateFormatItemList.add(new DateFormatItem(9, "EEEE dd.MM.", "MONDAY 26.12."));
            dateFormatItemList.add(new DateFormatItem(10, "EEE dd.MM.", "MON 26.12."));
            dateFormatItemList.add(new DateFormatItem(11, "EEEE MM/dd/yy", "MONDAY 12/26/16"));
            dateFormatItemList.add(new DateFormatItem(12, "EEEE MM/dd/yyyy", "MONDAY 12/26/2016"));
            dateFormatItemList.add(new DateFormatItem(13, "EEE MM/dd/yy", "MON 12/26/16"));
            dateFormatItemList.add(new DateFormatItem(14, "EEE MM/dd/yyyy", "MON 12/26/2016"));

            dateFormatItemList.add(new DateFormatItem(15, "EEEE yyyy-MM-dd", "MONDAY 2016-12-26"));
            dateFormatItemList.add(new DateFormatItem(16, "EE yyyy-MM-dd", "MON 2016-12-26"));
            dateFormatItemList.add(new DateFormatItem(17, "yyyy-MM-dd", "2016-12-26"));
            dateFormatItemList.add(new DateFormatItem(18, "EE dd-MM-yyyy", "MON 26-12-2016"));
            dateFormatItemList.add(new DateFormatItem(19, "EEEE dd-MM-yyyy", "MONDAY 26-12-2016"));
            dateFormatItemList.add(new DateFormatItem(20, "dd-MM-yyyy", "26-12-2016"));
        }
        return dateFormatItemList;
    }

    /**
     * A separate cached list of 15 entries. It uses ids 1 to 8, 10, 11, 15, 17, 20, 21 and 22. Ids
     * 9, 12 to 14, 16, 18 and 19 are only in the long list, and 22 is only here, so an id stored
     * from one list may be missing from the other.
     */
    public static List<DateFormatItem> getDateFormatShortList() {
        if (dateFormatShortItemList == null) {
            dateFormatShortItemList = new ArrayList<>();
            dateFormatShortItemList.add(new DateFormatItem(1, "MMM dd", "JAN 01"));
            dateFormatShortItemList.add(new DateFormatItem(2, "EEE,  MMM dd", "MON, JAN 01"));
            dateFormatShortItemList.add(new DateFormatItem(3, "EEEE", "MONDAY"));
            dateFormatShortItemList.add(new DateFormatItem(4, "EEE", "MON"));
            dateFormatShortItemList.add(new DateFormatItem(5, "EEE, dd MMM", "MON, 01 JAN"));
            dateFormatShortItemList.add(new DateFormatItem(6, "dd MMM", "01 JAN"));
            dateFormatShortItemList.add(new DateFormatItem(7, "dd.MM.yyyy", "01.01.2016"));
            dateFormatShortItemList.add(new DateFormatItem(8, "EEE dd.MM.yy", "MON 26.12.16"));
            // Entries 8 and 21 both use the pattern "EEE dd.MM.yy".
            dateFormatShortItemList.add(new DateFormatItem(21, "EEE dd.MM.yy", "MON 26.12.16"));
            dateFormatShortItemList.add(new DateFormatItem(10, "EEE dd.MM.", "MON 26.12."));
            dateFormatShortItemList.add(new DateFormatItem(11, "EEE MM/dd/yy", "MON 12/26/16"));
            dateFormatShortItemList.add(new DateFormatItem(15, "EEE yy-MM-dd", "MON 16-12-26"));
            dateFormatShortItemList.add(new DateFormatItem(17, "yyyy-MM-dd", "2016-12-26"));
            dateFormatShortItemList.add(new DateFormatItem(22, "yy-MM-dd", "16-12-26"));
            dateFormatShortItemList.add(new DateFormatItem(20, "dd-MM-yy", "26-12-16"));
        }
        return dateFormatShortItemList;
    }

    /**
     * Built once and cached. The third argument is the offset in minutes and the fourth is the
     * matching GMT label. For example, 330 minutes is 5 h 30 min, "GMT+05:30", and -210 is -3 h 30
     * min, "GMT-03:30".
     */
    public static List<CustomTimeZone> getTimeZoneList() {
        if (customTimeZoneList == null) {
            customTimeZoneList = new ArrayList<>();
            customTimeZoneList.add(new CustomTimeZone(1, "Pacific/Midway", -660, "GMT-11:00", "Midway Islands Time", "MIT"));
            customTimeZoneList.add(new CustomTimeZone(2, "Pacific/Honolulu", -600, "GMT-10:00", "Hawaii Standard Time", "HST"));
            customTimeZoneList.add(new CustomTimeZone(3, "America/Anchorage", -540, "GMT-09:00", "Alaska Standard Time", "AST"));
            customTimeZoneList.add(new CustomTimeZone(4, "America/Los_Angeles", -480, "GMT-08:00", "Pacific Standard Time", "PST"));
            customTimeZoneList.add(new CustomTimeZone(5, "America/Phoenix", -420, "GMT-07:00", "Phoenix Standard Time", "PNT"));
            customTimeZoneList.add(new CustomTimeZone(6, "America/Yellowknife", -420, "GMT-07:00", "Mountain Standard Time", "MST"));
            customTimeZoneList.add(new CustomTimeZone(7, "America/Chicago", -360, "GMT-06:00", "Central Standard Time", "CST"));
            customTimeZoneList.add(new CustomTimeZone(8, "America/New_York", -300, "GMT-05:00", "Eastern Standard Time", "EST"));
            customTimeZoneList.add(new CustomTimeZone(9, "America/Indiana/Indianapolis", -300, "GMT-05:00", "Indiana Eastern Standard Time", "IET"));
            customTimeZoneList.add(new CustomTimeZone(10, "America/Puerto_Rico", -240, "GMT-04:00", "Puerto Rico and US Virgin Islands Time", "PRT"));
            customTimeZoneList.add(new CustomTimeZone(11, "America/St_Johns", -210, "GMT-03:30", "Canada Newfoundland Time", "CNT"));
            customTimeZoneList.add(new CustomTimeZone(12, "America/Argentina/Buenos_Aires", -180, "GMT-03:00", "Argentina Standard Time", "AGT"));
            customTimeZoneList.add(new CustomTimeZone(13, "America/Sao_Paulo", -180, "GMT-03:00", "Brazil Eastern Time", "BET"));

            customTimeZoneList.add(new CustomTimeZone(14, "Atlantic/Azores", -60, "GMT-01:00", "Central African Time", "CAT"));
            // Row 15 is DEFAULT_TIMEZONE_ID. Its short label "GMT" equals DEFAULT_TIMEZONE_LABEL.
            customTimeZoneList.add(new CustomTimeZone(15, "UTC", 0, "GMT+00:00", "Greenwich Mean Time", "GMT"));
            customTimeZoneList.add(new CustomTimeZone(16, "Europe/Prague", 60, "GMT+01:00", "European Central Time", "ECT"));
            customTimeZoneList.add(new CustomTimeZone(17, "Europe/Istanbul", 120, "GMT+02:00", "Eastern European Time", "EET"));
            customTimeZoneList.add(new CustomTimeZone(18, "Asia/Gaza", 120, "GMT+02:00", "(Arabic) Egypt Standard Time", "ART"));
            customTimeZoneList.add(new CustomTimeZone(19, "Africa/Nairobi", 180, "GMT+03:00", "Eastern African Time", "EAT"));
            customTimeZoneList.add(new CustomTimeZone(20, "Asia/Tehran", 210, "GMT+03:30", "Middle East Time", "MET"));
            customTimeZoneList.add(new CustomTimeZone(21, "Indian/Mauritius", 240, "GMT+04:00", "Near East Time", "NET"));
            customTimeZoneList.add(new CustomTimeZone(22, "Asia/Tashkent", 300, "GMT+05:00", "Pakistan Lahore Time", "PLT"));

            customTimeZoneList.add(new CustomTimeZone(23, "Asia/Kolkata", 330, "GMT+05:30", "India Standard Time", "IST"));
            // Id 35 is placed after 23 so the list stays in offset order (330, then 345, then
            // 360). Id 31 is not used.
            customTimeZoneList.add(new CustomTimeZone(35, "Asia/Kathmandu", 345, "GMT+05:45", "Nepal Time", "NPL"));
            customTimeZoneList.add(new CustomTimeZone(24, "Asia/Bishkek", 360, "GMT+06:00", "Bangladesh Standard Time", "BST"));
            customTimeZoneList.add(new CustomTimeZone(25, "Asia/Vientiane", 420, "GMT+07:00", "Vietnam Standard Time", "VST"));
            customTimeZoneList.add(new CustomTimeZone(26, "Asia/Macau", 480, "GMT+08:00", "China Taiwan Time", "CTT"));
            customTimeZoneList.add(new CustomTimeZone(27, "Australia/Eucla", 525, "GMT+08:45", "Australia Eucla", "AWT"));
            customTimeZoneList.add(new CustomTimeZone(28, "Asia/Tokyo", 540, "GMT+09:00", "Japan Standard Time", "JST"));
            customTimeZoneList.add(new CustomTimeZone(29, "Australia/Adelaide", 570, "GMT+09:30", "Australia Central Time", "ACT"));
            customTimeZoneList.add(new CustomTimeZone(30, "Australia/Melbourne", 600, "GMT+10:00", "Australia Eastern Time", "AET"));
            customTimeZoneList.add(new CustomTimeZone(32, "Pacific/Guadalcanal", 660, "GMT+11:00", "Solomon Standard Time", "SST"));
            customTimeZoneList.add(new CustomTimeZone(33, "Pacific/Auckland", 720, "GMT+12:00", "New Zealand Standard Time", "NST"));
            customTimeZoneList.add(new CustomTimeZone(34, "Pacific/Tongatapu", 780, "GMT+13:00", "Tonga Nukualofa", "TOT"));
        }
        return customTimeZoneList;
    }

    /**
     * Built once and cached, with 24 entries. The first and second arguments of each entry are the
     * same code.
     */
    public static List<LocaleItem> getAllAvailableLanguages() {
        if (allLanguagesList == null) {
            allLanguagesList = new ArrayList<>();
            // Only this entry is built with the four-argument constructor, passing true.
            allLanguagesList.add(new LocaleItem("en", "en", "English 100%", true));
            allLanguagesList.add(new LocaleItem("ca", "ca", "Català 99%"));
            allLanguagesList.add(new LocaleItem("cs", "cs", "Čeština 100%"));
            allLanguagesList.add(new LocaleItem("da", "da", "Dansk 100%"));
            allLanguagesList.add(new LocaleItem("de", "de", "Deutsch 100%"));
            allLanguagesList.add(new LocaleItem("es", "es", "Español 99%"));
            allLanguagesList.add(new LocaleItem("et", "et", "Eesti 18%"));
            allLanguagesList.add(new LocaleItem("fi", "fi", "Suomi 100%"));
            allLanguagesList.add(new LocaleItem("fr", "fr", "Français 97%"));
            allLanguagesList.add(new LocaleItem("it", "it", "Italiano 98%"));
            allLanguagesList.add(new LocaleItem("is", "is", "Íslenska 17%"));
            allLanguagesList.add(new LocaleItem("lv", "lv", "Latviešu 11%"));
            allLanguagesList.add(new LocaleItem("hu", "hu", "Magyar 100%"));
            allLanguagesList.add(new LocaleItem("nl", "nl", "Nederlands 100%"));
            allLanguagesList.add(new LocaleItem("no", "no", "Norsk bokmål 59%"));
            allLanguagesList.add(new LocaleItem("pl", "pl", "Polski 100%"));
            allLanguagesList.add(new LocaleItem("pt", "pt", "Português (Brasil) 98%"));
            allLanguagesList.add(new LocaleItem("ro", "ro", "Română 100%"));
            allLanguagesList.add(new LocaleItem("sk", "sk", "Slovenčina 22%"));
            allLanguagesList.add(new LocaleItem("sv", "sv", "Svenska 20%"));
            allLanguagesList.add(new LocaleItem("ru", "ru", "Pусский 100%"));
            allLanguagesList.add(new LocaleItem("tr", "tr", "Türkçe 18%"));
            allLanguagesList.add(new LocaleItem("uk", "uk", "Yкраїнський 7%"));
            allLanguagesList.add(new LocaleItem("zh", "zh", "Chinese traditional 100%"));
        }
        return allLanguagesList;
    }

    /**
     * Caches the result for the last app id asked for. A call with a different id builds a new
     * list and replaces the cache. Lists already returned to callers are left as they were.
     */
    public static List<LocaleItem> getAvailableLanguagesForApp(int appId) {
        // Initially the list is null and the stored id is 0, so the first call always builds.
        if (currentLanguagesList == null || currentLanguagesAppId != appId) {
            currentLanguagesList = new ArrayList<>();
            currentLanguagesAppId = appId;
            LocaleForApp localeForApp = null;
            List<LocaleForApp> localesList = getLocaleForAppList();
            // Takes the first LocaleForApp whose app id matches. Only one entry per id is added in
            // getLocaleForAppList.
            for (int i = 0; i < localesList.size(); i++) {
                LocaleForApp item = localesList.get(i);
                if (item.getAppId() == appId) {
                    localeForApp = item;
                    break;
                }
            }
            // Ids 4 and 5 have no LocaleForApp entry. The loop is skipped and an empty list is
            // cached and returned.
            if (localeForApp != null) {
                // Output follows the order of the app's language array, which getLocaleForAppList
                // sorted. For example, the first three are ca, cs, da and the last is zh. A code
                // with no match in getAllAvailableLanguages is skipped.
                for (int j = 0; j < localeForApp.getLanguagesArray().length; j++) {
                    String item = localeForApp.getLanguagesArray()[j];
                    List<LocaleItem> allLanguages = getAllAvailableLanguages();
                    for (int k = 0; k < allLanguages.size(); k++) {
                        LocaleItem localeItem = allLanguages.get(k);
                        // Codes are compared ignoring case, so "EN" in an app's array would still
                        // match the "en" entry.
                        if (localeItem.getId().equalsIgnoreCase(item)) {
                            currentLanguagesList.add(localeItem);
                            break;
                        }
                    }
                }
            }
        }
        return currentLanguagesList;
    }

    /**
     * Joins each language as label (code), separated by ", ". For example, two entries labelled A
     * and B with codes x and y give "A (x), B (y)". An app id without languages yields the empty
     * string.
     */
    public static String getSupportedLanguages(int appId) {
        String languages = "";
        List<LocaleItem> availableLanguagesForApp = getAvailableLanguagesForApp(appId);
        if (availableLanguagesForApp != null) {
            for (int i = 0; i < availableLanguagesForApp.size(); i++) {
                LocaleItem item = availableLanguagesForApp.get(i);
                languages += ((i > 0) ? ", " : "") + item.getLabel() + " " + "(" + item.getLocaleCode() + ")";
            }
        }
        return languages;
    }

    /**
     * Returns the first language of that app for which isDefault is true, or null if none is. Ids
     * 4 and 5 always give null because their list is empty.
     */
    public static LocaleItem getDefaultLanguage(int appIdOnWear) {
        List<LocaleItem> languages = getAvailableLanguagesForApp(appIdOnWear);
        if (languages != null) {
            for (int n = 0; n < languages.size(); n++) {
                LocaleItem item = languages.get(n);
                if (item.isDefault()) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * Built once and cached. Every listed app gets the same 24 codes. Ids 4 and 5 are left out, so
     * they have no languages.
     */
    public static List<LocaleForApp> getLocaleForAppList() {
        if (localeForAppList == null) {
            localeForAppList = new ArrayList<>();

            String[] main = {"en", "cs", "de", "nl", "hu", "ca", "es", "ru", "fr", "pl", "it", "ro", "sv", "fi", "no", "tr", "pt", "lv", "da", "zh", "et", "uk", "sk", "is"};
            // Arrays.sort puts the codes in natural String order before any entry is built, so
            // every language list starts at "ca" and ends at "zh".
            Arrays.sort(main);

            // All twelve entries receive the same array object, not a copy each.
            localeForAppList.add(new LocaleForApp(1, main)); // atlas
            localeForAppList.add(new LocaleForApp(2, main)); // black
            localeForAppList.add(new LocaleForApp(3, main)); // classic
            localeForAppList.add(new LocaleForApp(6, main));
            localeForAppList.add(new LocaleForApp(7, main)); // edf
            localeForAppList.add(new LocaleForApp(8, main)); // rwr
            localeForAppList.add(new LocaleForApp(9, main)); // photo
            localeForAppList.add(new LocaleForApp(10, main)); // info
            localeForAppList.add(new LocaleForApp(11, main)); // christmas2
            localeForAppList.add(new LocaleForApp(12, main)); // calendar
            localeForAppList.add(new LocaleForApp(13, main)); // thermo
            localeForAppList.add(new LocaleForApp(14, main)); // spin
        }
        return localeForAppList;
    }

    /**
     * Built once and cached, with two location permissions. The first argument is the platform
     * permission string, which is also the suffix used for the keys in setPermissionState.
     */
    public static List<PermissionItem> getPermissionsOnPhone() {
        if (permissionItemListOnPhone == null) {
            permissionItemListOnPhone = new ArrayList<>();
            permissionItemListOnPhone.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "ACCESS FINE LOCATION", "To receive weather forecast data, this permission need to be enabled"));
            permissionItemListOnPhone.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, "ACCESS COARSE LOCATION", "To receive weather forecast data, this permission need to be enabled"));
        }
        return permissionItemListOnPhone;
    }

    /**
     * Returns a default action name for a slot key and app id, or null when the app's branch does
     * not list that key. The key must not be null, because a switch on a null String throws
     * NullPointerException. For example, (13, "KEY_CONFIG_INDICATOR_SHORTCUT_4") gives
     * "WATCH_APP_FLASHLIGHT" and (1, "KEY_CONFIG_INDICATOR_SHORTCUT_1") gives null.
     */
    public static String getDefaultIndicator(int appIdOnWear, String WIDGET_KEY) {
        String w = null;
        switch (appIdOnWear) {
            // Case 2 has no break, so it falls through to case 1. Both ids share the left, middle
            // and right defaults.
            case 2: // black
            case 1: // atlas
                switch (WIDGET_KEY) {
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT":
                        w = "MY_BATTERY_1";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_MID":
                        w = "MY_FIT_STEPS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT":
                        w = "VIEW_MY_WEATHER";
                        break;
                }
                break;

            case 10: // info
                switch (WIDGET_KEY) {
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_1":
                        w = "VIEW_MY_TOGGLES";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_3":
                        w = "VIEW_MY_DAY_WEEK_STATS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_11":
                        w = "WATCH_ACTION_SETTINGS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT":
                        w = "MY_BATTERY_1";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_MID":
                        w = "MY_FIT_STEPS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT":
                        w = "VIEW_MY_WEATHER";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_9":
                        w = "WATCH_APP_FLASHLIGHT";
                        break;
                }
                break;

            case 13: // thermo
                switch (WIDGET_KEY) {
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_1":
                        w = "VIEW_MY_TOGGLES";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_3":
                        w = "VIEW_MY_DAY_WEEK_STATS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_8":
                        w = "MY_BATTERY_1";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_9":
                        w = "MY_FIT_STEPS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_11":
                        w = "WATCH_ACTION_SETTINGS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_CAPSULE":
                        w = "VIEW_MY_WEATHER";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_4":
                        w = "WATCH_APP_FLASHLIGHT";
                        break;
                }
                break;

            case 12: // calendar
                switch (WIDGET_KEY) {
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_1":
                        w = "VIEW_MY_TOGGLES";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_2":
                        w = "VIEW_MY_DAY_WEEK_STATS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_3":
                        w = "VIEW_MY_WEATHER";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_9":
                        w = "MY_BATTERY_1";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_10":
                        w = "MY_FIT_STEPS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_11":
                        w = "WATCH_ACTION_SETTINGS";
                        break;
                }
                break;
            case 14: // spin
                switch (WIDGET_KEY) {
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_10":
                        w = "WATCH_ACTION_SETTINGS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_2":
                        w = "VIEW_MY_DAY_WEEK_STATS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_MID":
                        w = "MY_FIT_STEPS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT":
                        w = "MY_BATTERY_1";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT":
                        w = "VIEW_MY_WEATHER";
                        break;
                }
                break;

            // Any id without its own case, including 3, 7, 8, 9 and 11, gets only left, middle and
            // right. Every numbered or capsule key returns null for them.
            default:
                switch (WIDGET_KEY) {
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_MID":
                        w = "MY_FIT_STEPS";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_LEFT":
                        w = "MY_BATTERY_1";
                        break;
                    case "KEY_CONFIG_INDICATOR_SHORTCUT_RIGHT":
                        w = "VIEW_MY_WEATHER";
                        break;
                }
        }
        return w;
    }

    /**
     * Built once and cached with 11 entries in the id order 1, 3, 2, 8, 7, 9, 10, 11, 12, 13, 14.
     * The second numbers, 90 to 100, are all different but are not sorted in list order.
     */
    public static List<BestPackage> getPackageList() {
        if (allMainSupportPackageList == null) {
            allMainSupportPackageList = new ArrayList<>();

            allMainSupportPackageList.add(new BestPackage(getAppPackage(1), 95));
            allMainSupportPackageList.add(new BestPackage(getAppPackage(3), 100));
            allMainSupportPackageList.add(new BestPackage(getAppPackage(2), 99));
            allMainSupportPackageList.add(new BestPackage(getAppPackage(8), 98));
            allMainSupportPackageList.add(new BestPackage(getAppPackage(7), 97));
            allMainSupportPackageList.add(new BestPackage(getAppPackage(9), 94));
            allMainSupportPackageList.add(new BestPackage(getAppPackage(10), 96));
            allMainSupportPackageList.add(new BestPackage(getAppPackage(11), 93));
            allMainSupportPackageList.add(new BestPackage(getAppPackage(12), 92));
            allMainSupportPackageList.add(new BestPackage(getAppPackage(13), 91));
            allMainSupportPackageList.add(new BestPackage(getAppPackage(14), 90));

        }
        return allMainSupportPackageList;
    }
    /**
     * Unknown ids return "", never null. The suffix does not always match getAppCode: id 2 gives
     * "bribevan.android.watchface.blackclassic" but code "black".
     */
    public static String getAppPackage(int appIdOnWear) {
        String r = "";
        // Ids 4, 5, 6 and anything outside 1 to 14 match no case and keep the "". Id 7 gives the
        // suffix "everydayfree" and id 8 gives "realweather2".
        switch (appIdOnWear) {
            case 1: //atlas
                r = "bribevan.android.watchface." + "atlas";
                break;
            case 2: //black
                r = "bribevan.android.watchface." + "blackclassic";
                break;
            case 3: //classic
                r = "bribevan.android.watchface." + "classic";
                break;
            case 9: //photo
                r = "bribevan.android.watchface." + "photo";
                break;
            case 10: //info
                r = "bribevan.android.watchface." + "info";
                break;
            case 7: //edf
                r = "bribevan.android.watchface." + "everydayfree";
                break;
            case 8: //rwr
                r = "bribevan.android.watchface." + "realweather2";
                break;
            case 11: //christmas2
                r = "bribevan.android.watchface." + "christmas2";
                break;
            case 12:
                r = "bribevan.android.watchface." + "calendar";
                break;
            case 13:
                r = "bribevan.android.watchface." + "thermo";
                break;
            case 14:
                r = "bribevan.android.watchface." + "spin";
                break;
        }
        return r;
    }

    /**
     * Each of these wrappers passes a fixed component name to logD. For example, logSync("x")
     * writes the debug line "SyncManager: x" under tag "H_WF".
     */
    public static void logSync(String m) {
        logD(m, "SyncManager");
    }

    public static void logWeather(String m) {
        logD(m, "WeatherHandler");
    }

    public static void logMap(String m) {
        logD(m, "MapHandler");
    }

    public static void logLocation(String m) {
        logD(m, "LocationAPIHelperNew");
    }
    public static void logPhotoPush(String m) {
        logD(m, "PhotoPush");
    }
    public static void logFit(String m) {
        logD(m, "FitApi");
    }
    public static void logBilling(String m) {
        logD(m, "MyBilling");
    }

    /**
     * Always uses the literal tag "H_WF", the same text as TAG.
     */
    public static void logD(String m) {
        Log.d("H_WF", m);
    }

    /**
     * The tag argument becomes a prefix inside the message, not the platform log tag. Every line
     * therefore shares "H_WF" and can be filtered by that one tag.
     */
    public static void logD(String m, String tag) {
        Log.d("H_WF", tag + ": " + m);
    }

    public static void logW(String m, String tag) {
        Log.w("H_WF", tag + ": " + m);
    }

    public static void logI(String m, String tag) {
        Log.i("H_WF", tag + ": " + m);
    }

    public static void logE(String m, String tag) { Log.e("H_WF", tag + ": " + m); }

    /**
     * Writes to the Prefs store under "permission_state_" plus the permission string. A later call
     * for the same permission overwrites the earlier value.
     */
    public static void setPermissionState(String permission, int permissionStateGranted) {
        Prefs.putInt("permission_state_" + permission, permissionStateGranted);
    }

    /**
     * Returns 100 (PERMISSION_NOT_ASKED) when nothing has been stored for that permission yet.
     */
    public static int getPermissionState(String permission) {
        return Prefs.getInt("permission_state_" + permission, 100);
    }

    /**
     * true for app id 7 only, false for every other id including unknown ones.
     */
    public static boolean getAmbientDefaultUseDarkBgForIndicator(int appIdOnWear) {
        boolean r;
        switch (appIdOnWear) {
            case 7: // edf
                r = true;
                break;
            default:
                r = false;
        }
        return r;
    }
    /**
     * Returns the same strings as the APP_CODE_ constants, or "" for ids 4, 5, 6 and any id
     * outside 1 to 14.
     */
    public static String getAppCode(int appIdOnWear) {
        String r = "";
        switch (appIdOnWear) {
            case 1: //atlas
                r = "atlas";
                break;
            case 2: //black
                r = "black";
                break;
            case 3: //classic
                r = "classic";
                break;
            case 9: //photo
                r = "photo";
                break;
            case 10: //info
                r = "info";
                break;
            case 7: //edf
                r = "edf";
                break;
            case 8: //rwr
                r = "rwr";
                break;
            case 11: //christmas2
                r = "christmas2";
                break;
            case 12:
                r = "calendar";
                break;
            case 13:
                r = "thermo";
                break;
            case 14:
                r = "spin";
                break;
        }
        return r;
    }

    /**
     * true for every id except 13.
     */
    public static boolean getDefaultBgAmbient(int appIdOnWear) {
        return appIdOnWear != 13;
    }

    /**
     * The argument is not used. -1 is 0xFFFFFFFF, the same as Color.WHITE and
     * DEFAULT_UN_ACCENT_COLOR.
     */
    public static int getDefaultUnAccentColor(int appIdOnWear) {
        return -1;
    }

    /**
     * The argument is not used. The result is opaque black, equal to Color.BLACK.
     */
    public static int getDefaultUnTextColor(int appIdOnWear) {
        return 0xFF000000;
    }

    /**
     * 2 for app ids 2 and 9, 1 otherwise. These are HAND_OUTER_COLOR_LTGRAY and _DKGRAY.
     */
    public static int getDefaultHandOuterColor(int appIdOnWear) {
        return appIdOnWear == 2 || appIdOnWear == 9 ? 2 : 1;
    }

    /**
     * 2 (TEXT_COLOR_WHITE) for ids 13 and 14, 1 (TEXT_COLOR_BLACK) otherwise. These are codes that
     * getTextColorFromValue turns into colors.
     */
    public static int getDefaultTextColor(int appIdOnWear) {
        return (appIdOnWear == 14 || appIdOnWear == 13) ? 2 : 1;
    }

    /**
     * Starts at 2 and changes only for ids 2 and 3, so any unknown id gets 2.
     */
    public static int getDefaultSecondColor(int appIdOnWear) {
        int r = 2;
        switch (appIdOnWear) {
            case 2:
                r = 1;
                break;
            case 3:
                r = 0;
                break;
        }
        return r;
    }

    /**
     * Same rule as getDefaultHandOuterColor: 2 for ids 2 and 9, 1 otherwise. getConfigKeyList uses
     * it for KEY_CONFIG_HAND_TYPE.
     */
    public static int getDefaultHandInnerColor(int appIdOnWear) {
        return appIdOnWear == 2 || appIdOnWear == 9 ? 2 : 1;
    }

    /**
     * 2 for id 11, 1 for every other id.
     */
    public static int getDefaultTimeTextSizeColor(int appIdOnWear) {
        return appIdOnWear == 11 ? 2 : 1;
    }

    /**
     * 1 (white) for ids 1, 2 and 8, 0 (black) otherwise.
     */
    public static int getDefaultNumbersColor(int appIdOnWear) {
        return appIdOnWear == 1 || appIdOnWear == 2 || appIdOnWear == 8 ? 1 : 0;
    }

    /**
     * Id 2 is tested first and returns 1. Ids 1 and 8 give 2, and everything else gives 0.
     */
    public static int getDefaultMarkerColor(int appIdOnWear) {
        if (appIdOnWear == 2) {
            return 1;
        }
        return appIdOnWear == 1 || appIdOnWear == 8 ? 2 : 0;
    }

    /**
     * true only for id 2.
     */
    public static boolean getDefaultUseTrueBlack(int appIdOnWear) {
        return appIdOnWear == 2;
    }

    /**
     * Chooses one of two fixed addresses depending on useBackup and passes it through
     * ApiConfig.getUrl.
     */
    public static String getMediationUrl(boolean useBackup) {
        return bribevan.android.watchface.shared.api.ApiConfig.getUrl(useBackup ? "https://drive.google.com/uc?export=download&id=0BzAE7Pcfyy4jeEI0a2ZRVWNQQ28" : "https://drive.google.com/uc?export=download&id=0BzAE7Pcfyy4jVFV1THFyMHZlWlE");
    }

    /**
     * Chooses one of two fixed addresses depending on useBackup and returns it directly, without
     * the ApiConfig.getUrl step.
     */
    public static String getPhotoApiUrl(boolean useBackup) {
        return useBackup ? "https://drive.google.com/uc?export=download&id=0BzAE7Pcfyy4jcDRmbE9RQUhqRWc" : "https://drive.google.com/uc?export=download&id=0BzAE7Pcfyy4jM3loRmRsYXh3ZFU";
    }

    /**
     * Turns the codes 1 and 2 into Color.BLACK and Color.WHITE and passes every other value
     * through unchanged. For example, 1 gives -16,777,216 and Color.RED stays as it is. A stored
     * ARGB color that happens to equal 1 or 2 would be read as the code.
     */
    public static int getTextColorFromValue(int value) {

        switch (value) {
            case 1:
                return Color.BLACK;
            case 2:
                return Color.WHITE;
        }
        // any other value is already a color
        return value;
    }

    /**
     * false for ids 7, 10, 11, 12, 13 and 14, true for every other id, including unknown ones.
     */
    public static boolean hasTimeZoneOptions(int appIdOnWear) {
        switch (appIdOnWear) {
            case 10:
            case 14:
            case 13:
            case 12:
            case 11:
            case 7:
                return false;
        }
        return true;
    }

    /**
     * false for ids 7, 10, 11, 12 and 13. Unlike hasTimeZoneOptions, id 14 returns true.
     */
    public static boolean hasHandOptions(int appIdOnWear) {
        switch (appIdOnWear) {
            case 10:
            case 13:
            case 12:
            case 11:
            case 7:
                return false;
        }
        return true;
    }

    /**
     * true only for ids 10, 12, 13 and 14.
     */
    public static boolean hasMoreComplications(int appIdOnWear) {
        switch (appIdOnWear) {
            case 10:
            case 12:
            case 14:
            case 13:
                return true;
        }
        return false;
    }

    /**
     * Returns the exact opposite of hasMoreComplications for every id: false for 10, 12, 13 and
     * 14, true otherwise.
     */
    public static boolean hasTopShortcuts(int appIdOnWear) {
        switch (appIdOnWear) {
            case 10:
            case 12:
            case 14:
            case 13:
                return false;
        }
        return true;
    }

    /**
     * false for ids 7, 10, 12, 13 and 14, true otherwise. Id 11, which has no time zone or hand
     * options, still returns true here.
     */
    public static boolean hasMoreQa(int appIdOnWear) {
        switch (appIdOnWear) {
            case 10:
            case 12:
            case 7:
            case 14:
            case 13:
                return false;
        }
        return true;
    }
}
