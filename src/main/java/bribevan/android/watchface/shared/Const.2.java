package bribevan.android.watchface.shared;

/**
 * Shared defaults and fixed codes. Every field is a static final primitive or String set from a
 * constant expression, so the compiler copies the value into each class that reads it. After
 * changing one, rebuild every module that uses it.
 */
public class Const {

    public final static boolean DEFAULT_ENABLE_LOCALIZATION = false;
    public final static String DEFAULT_LOCALIZATION = "en";

    public final static boolean DEFAULT_USE_TRUE_BLACK_BLACK_CLASSIC = true;
    public final static boolean DEFAULT_USE_TRUE_BLACK = false;
    public final static boolean DEFAULT_WHITE_BG_COLOR_BB_INDICATOR = true;
    public final static boolean DEFAULT_SAFE_ACCENT_COLOR = true;
    
    public final static String HUSKY_DEV_COM_FB = "facebook.com/exampleDeveloperPage";
    public final static String HUSKY_DEV_COM_FB_BITLY = "http://bit.ly/ExampleDeveloperPage";

    public static final String GOOGLE_FIT_PACKAGE = "com.google.android.apps.fitness";
    public static final String GOOGLE_FIT_MAIN_ACTIVITY = "com.google.android.wearable.fitness.summary.SummaryActivity";

    public final static int DEFAULT_LAUNCHER_MODE = 1;
    public final static int DEFAULT_ICON_COLOR = 0;

    public final static boolean DEFAULT_PEEK_CARD_TRANSLUCENT = true;
    public final static boolean DEFAULT_PEEK_CARD_TRANSLUCENT_AMBIENT = false;
    public final static boolean DEFAULT_PEEK_CARD_SHORT = true;
    public final static boolean DEFAULT_SHOW_PEEK_CARD_AMBIENT = false;

    public final static boolean DEFAULT_UN_ENABLE = true;
    /**
     * Colors are ARGB ints: 0xffffffff is opaque white and 0xff000000 is opaque black.
     */
    public final static int DEFAULT_UN_INNER_COLOR = 0xffffffff;
    public final static int DEFAULT_UN_TEXT_COLOR = 0xff000000;
    public final static int DEFAULT_UN_MID_COLOR = 0xff000000;
    public final static int DEFAULT_UN_ACCENT_COLOR = 0xffffffff;
    public final static int DEFAULT_UN_STYLE = 1;

    public final static boolean DEFAULT_FIT_ROUNDING_ENABLED = true;
    /**
     * 1 is FIT_INDICATOR_TYPE_STEPS, written as a literal, so it won't follow a renumbering of the
     * type constants.
     */
    public final static int DEFAULT_FIT_INDICATOR_TYPE = 1;
    public final static boolean DEFAULT_FIT_KEEP_ME_DISCONNECTED = false;
    /**
     * Int arithmetic widened to long: 1000*60*30 = 1,800,000 ms, which is 30 minutes.
     */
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

    public final static long DEFAULT_SCREEN_INTERVAL = 0;

    public final static boolean DEFAULT_SHOW_EVENT_MARKERS = true;
    public final static boolean DEFAULT_SHOW_ALL_DAY_EVENTS = true;
    public final static boolean DEFAULT_SHOW_MAP_MARKER = false;
    public final static boolean DEFAULT_SHOW_CURRENT_TIME_INDICATOR = true;
    public final static boolean DEFAULT_GENERATE_RANDOM_COLOR_TO_DEFAULT_EVENT_COLOR = true;

    public final static int DEFAULT_SELECTED_PHOTO_ID = 1001;
    public final static boolean DEFAULT_USE_CUSTOM_PHOTO = false;
    public final static boolean DEFAULT_MANUAL_CAMERA = false;

    public final static boolean DEFAULT_DARK_BG_COLOR_AMBIENT = true;

    public final static int DEFAULT_NUMBER_COLOR = 0;
    public final static int DEFAULT_NUMBER_COLOR_BLACK_CLASSIC = 1;
    public final static int DEFAULT_MARKER_COLOR = 0;
    public final static int DEFAULT_TEXT_COLOR = 1;

    public final static boolean DEFAULT_NIGHT_MODE_BRIGHTNESS = true; // brightness control enabled
    public final static int DEFAULT_NIGHT_MODE_FORCE = -1;
    public final static boolean DEFAULT_NIGHT_MODE_AUTOMATIC = false;
    /**
     * Offset in ms from midnight: 1000*60*60*6 = 21,600,000 ms, i.e. 6 hours. The product is
     * computed in int and only then widened to long. That works up to 2,147,483,647 ms (about 24.8
     * days). A longer span needs an L suffix, or it overflows before widening.
     */
    public final static long DEFAULT_NIGHT_MODE_AUTOMATIC_FROM = 1000 * 60 * 60 * 6;  // 6 am
    /**
     * 1000*60*60*20 = 72,000,000 ms from midnight, i.e. 20:00. With the default above, FROM and TO
     * are 14 hours apart.
     */
    public final static long DEFAULT_NIGHT_MODE_AUTOMATIC_TO = 1000 * 60 * 60 * 20; // 8 pm

    public final static int DEFAULT_MARKER_STYLE = 1;
    public final static int DEFAULT_MARKER_COLOR_ATLAS = 2;

    public final static int DEFAULT_MARKER_COLOR_BLACK_CLASSIC = 1;
    public final static int DEFAULT_MARKER_COLOR_REAL_WEATHER_REBORN = 2;

    /**
     * Literal 1 matches HAND_TYPE_BLACK, and outer color 1 matches HAND_OUTER_COLOR_DKGRAY. The
     * defaults aren't tied to those constants, so renumbering one side needs the other changed.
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

    public final static int DEFAULT_INDICATOR_SIZE = 1;
    public final static boolean DEFAULT_SHOW_INDICATOR_OUTER_RING = true;
    public final static boolean DEFAULT_SHOW_OUTER_RING = true;
    public final static int DEFAULT_INDICATOR_TRANSPARENCY_LEVEL = 10;
    public final static int DEFAULT_INDICATOR_BG = 1;

    public final static boolean DEFAULT_DIFFERENT_BORDER_COLOR = true;
    public final static boolean DEFAULT_DIFFERENT_BAR_COLOR = false;

    public final static boolean DEFAULT_TEXT_COLOR_AS_ACCENT = true;

    public final static boolean DEFAULT_SHOW_SECOND_OUTLINE = true;
    public final static boolean DEFAULT_SHOW_SECONDS_HAND = true;
    public final static int DEFAULT_TIME_POSITION = 1;
    public final static int DEFAULT_TIME_TEXT_SIZE = 1;

    public final static int DEFAULT_SECONDS_COLOR = 2;
    public final static int DEFAULT_SECONDS_COLOR_BLACK_CLASSIC = 1;
    public final static int DEFAULT_SECONDS_COLOR_CLASSIC = 0;
    public final static int DEFAULT_SECOND_OUTLINE_COLOR = 0;
    public final static int DEFAULT_SELECTED_OUTLINE = 1;
    
    public final static String DEFAULT_QA_ITEM_1 = "PHONE_ACTION_DECREASE_VOLUME";
    public final static String DEFAULT_QA_ITEM_2 = "PHONE_ACTION_INCREASE_VOLUME";
    public final static String DEFAULT_QA_ITEM_3 = "VIEW_MY_DEVICE_USAGE";
    public final static String DEFAULT_QA_ITEM_4 = "WATCH_APP_FLASHLIGHT";
    public final static boolean DEFAULT_QA_LEFT_ENABLED = false;
    public final static boolean DEFAULT_QA_MIDDLE_ENABLED = true;
    public final static boolean DEFAULT_QA_RIGHT_ENABLED = false;
    
    public final static String DEFAULT_INDICATOR_ITEM_1 = "VIEW_MY_TOGGLES";
    public final static String DEFAULT_INDICATOR_ITEM_3 = "VIEW_MY_DAY_WEEK_STATS";
    public final static String DEFAULT_INDICATOR_ITEM_9 = "WATCH_APP_FLASHLIGHT";
    public final static String DEFAULT_INDICATOR_ITEM_11 = "WATCH_ACTION_SETTINGS";
    
    public final static String DEFAULT_INDICATOR_ITEM_61 = "VIEW_MY_TOGGLES";
    public final static String DEFAULT_INDICATOR_ITEM_62 = "VIEW_MY_DAY_WEEK_STATS";
    public final static String DEFAULT_INDICATOR_ITEM_63 = "VIEW_MY_WEATHER";
    public final static String DEFAULT_INDICATOR_ITEM_69 = "MY_BATTERY_1";
    public final static String DEFAULT_INDICATOR_ITEM_610 = "MY_FIT_STEPS";
    public final static String DEFAULT_INDICATOR_ITEM_611 = "WATCH_ACTION_SETTINGS";
    
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_61 = "VIEW_MY_TOGGLES";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_63 = "VIEW_MY_DAY_WEEK_STATS";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_64 = "WATCH_APP_FLASHLIGHT";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_68 = "MY_BATTERY_1";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_69 = "MY_FIT_STEPS";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_611 = "WATCH_ACTION_SETTINGS";
    public final static String DEFAULT_INDICATOR_ITEM_THERMO_CAPSULE = "VIEW_MY_WEATHER";

    public final static String DEFAULT_INDICATOR_ITEM_LEFT = "MY_BATTERY_1";
    public final static String DEFAULT_INDICATOR_ITEM_MID = "MY_FIT_STEPS";
    public final static String DEFAULT_INDICATOR_ITEM_RIGHT = "VIEW_MY_WEATHER";
    
    public final static String DEFAULT_LAUNCHER_ITEM_1 = "VIEW_MY_MUSIC_CONTROL";
    public final static String DEFAULT_LAUNCHER_ITEM_2 = "VIEW_MY_TOGGLES";

    public final static String DEFAULT_LAUNCH_BAR_ITEM_1 = "WATCH_ACTION_SETTINGS";
    public final static String DEFAULT_LAUNCH_BAR_ITEM_2 = "WATCH_APP_MY_PHONE_DIALER";
    public final static String DEFAULT_LAUNCH_BAR_ITEM_3 = "VIEW_MY_TOGGLES";
    public final static String DEFAULT_LAUNCH_BAR_ITEM_4 = "PHONE_ACTION_DECREASE_VOLUME";
    public final static String DEFAULT_LAUNCH_BAR_ITEM_5 = "PHONE_ACTION_INCREASE_VOLUME";
    
    /**
     * ARGB like the other colors here. Alpha 0xf0 is 240 of 255, so this default is slightly
     * translucent, unlike the 0xff-prefixed colors.
     */
    public final static int DEFAULT_CONFIG_ACCENT_COLOR = 0xf096ab6a;

    public final static boolean DEFAULT_COMPLICATIONS_NO_DATA_RENDER_ENABLED = true;

    public final static int DEFAULT_TIMEZONE_ID = 15;
    public final static String DEFAULT_TIMEZONE_LABEL = "GMT";
    public final static boolean DEFAULT_TIMEZONE_IGNORE_DST = false;
    public final static boolean DEFAULT_TIMEZONE_SHOW_LABEL = true;
    public final static boolean DEFAULT_TIMEZONE_EDIT_CUSTOM_LABEL = false;
    public final static boolean DEFAULT_TIMEZONE_USE_FOR_DIGIT = false;
    
    public final static boolean DEFAULT_FULL_HOUR_ENABLED = false;
    
    public final static boolean DEFAULT_FULL_HOUR_SOUND_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_SOUND_CHARGER_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_SOUND_NM_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_SOUND_DND_ENABLED = true;
    
    public final static boolean DEFAULT_FULL_HOUR_VIBRATION_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_VIBRATION_CHARGER_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_VIBRATION_NM_ENABLED = true;
    public final static boolean DEFAULT_FULL_HOUR_VIBRATION_DND_ENABLED = true;

    public final static boolean DEFAULT_LOST_CONN_ENABLED = false;
    public final static boolean DEFAULT_LOST_CONN_VIBRATION_ENABLED = true;
    public final static boolean DEFAULT_LOST_CONN_VIBRATION_NM_ENABLED = true;
    public final static boolean DEFAULT_LOST_CONN_WITH_NOTIFICATION = true;

    /**
     * These defaults are plain literals that match constants below: color 1 is
     * FLASH_LIGHT_COLOR_WHITE and state 1 is FLASH_LIGHT_STATE_LIGHT. Renumbering those constants
     * means updating these as well.
     */
    public final static int DEFAULT_FLASH_LIGHT_COLOR = 1;
    /**
     * Equals FLASH_LIGHT_STATE_BLINK_NORMAL. FAST 250, NORMAL 500 and SLOW 1000 are intervals, so
     * a smaller value blinks faster.
     */
    public final static int DEFAULT_FLASH_LIGHT_BLINK_INTERVAL = 500;
    public final static int DEFAULT_FLASH_LIGHT_STATE = 1;
    public final static int FLASH_LIGHT_STATE_LIGHT = 1;
    public final static int FLASH_LIGHT_STATE_BLINK = 2;
    /**
     * BLINK_COLOR and BLINK_BLACK reuse 1 and 2, the same values as STATE_LIGHT and STATE_BLINK. A
     * stored int alone doesn't tell these groups apart.
     */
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

    public final static boolean DEFAULT_PREMIUM = false;
    public final static boolean DEFAULT_DONATION_PURCHASED = false;

    /**
     * 1000*60*60*4 = 14,400,000 ms. It is computed as int, so the same 24.8-day limit applies
     * before widening.
     */
    public final static long DEFAULT_WEATHER_UPDATE_INTERVAL = 1000*60*60*4;  // 4hours

    public final static int DEFAULT_WEATHER_PROVIDER = 101;

    public final static int DEFAULT_DATE_FORMAT_ID = 1;

    public final static int DEFAULT_LOCATION_TYPE = 1;

    public final static int DEFAULT_NEW_YEAR_DAY = 1;
    public final static int DEFAULT_NEW_YEAR_MONTH = 1;

    /**
     * 3,600,000 ms is one hour.
     */
    public final static long DEFAULT_DEFAULT_AUTOMATIC_COLOR_CHANGE_INTERVAL = 3600000;           // (ms)

    public final static int DIAL_TYPE_MINUTE = 0;
    public final static int DIAL_TYPE_HOUR = 1;
    public final static int DIAL_TYPE_PURE = 2;

    /**
     * 0 is DIAL_TYPE_MINUTE, written as a literal rather than through the constant.
     */
    public final static int DEFAULT_DIAL_TYPE = 0;

    /**
     * 0 means no error. Every other type needs its own distinct nonzero code.
     */
    public static final int ERROR_TYPE_NO_ERROR = 0;
    public static final int ERROR_TYPE_LOCATION_NOT_GRANTED_ON_PHONE = 1;
    public static final int ERROR_TYPE_GENERIC = 2;
    public static final int ERROR_TYPE_INTERNET_CONNECTION = 3;
    public static final int ERROR_TYPE_LOCATION_NOT_GRANTED_ON_WEAR = 4;

    // Map types
    public static final int DEFAULT_MAP_TYPE = 3;

    /**
     * Width x height in pixels. With scale 2 the returned image has twice the pixels per side,
     * 640x740.
     */
    public static final String GOOGLE_MAP_DEFAULT_SIZE = "320x370";
    public static final String GOOGLE_MAP_DEFAULT_FORMAT = "jpg";
    public static final int GOOGLE_MAP_DEFAULT_ZOOM = 3;
    public static final int GOOGLE_MAP_DEFAULT_SCALE = 2;

    // Firebase
    public final static String FIREBASE_EVENT_NOTIFICATION_SHOW = "my_event_notification_shown";
    /**
     * Firebase Analytics accepts event and parameter names of up to 40 characters made of letters,
     * digits and underscores, starting with a letter. Renaming one records later events under a
     * name separate from earlier data.
     */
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
    /**
     * These strings are the labels, actions and screen names sent to analytics. Changing one
     * splits reports between the old and new value.
     */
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

    public static final int EVENT_MARKER_STYLE_COLORED_SOLID = 1;
    public static final int EVENT_MARKER_STYLE_COLORED_DASHED = 2;
    public static final int EVENT_MARKER_STYLE_SOLID_DASHED = 3;
    public static final int EVENT_MARKER_STYLE_SOLID = 4;
    public static final int EVENT_MARKER_STYLE_COLORED = 5;
    /**
     * Defined through the constant, so it follows any renumbering of the styles above.
     */
    public final static int DEFAULT_EVENT_MARKER_STYLE = EVENT_MARKER_STYLE_COLORED_DASHED;

    /**
     * Intent extra keys, each equal to its own constant name. Sender and receiver must both go
     * through the same constant for the value to be found.
     */
    public static final String EXTRA_PERMISSIONS_RESULT_ARRAY = "EXTRA_PERMISSIONS_RESULT_ARRAY";
    public static final String EXTRA_PERMISSIONS_TO_GRANT_ARRAY = "EXTRA_PERMISSIONS_TO_GRANT_ARRAY";
    public static final String EXTRA_PROMPT_PERMISSION_WEAR = "EXTRA_PROMPT_PERMISSION_WEAR";
    public static final String EXTRA_REFRESH_WEATHER = "EXTRA_REFRESH_WEATHER";
}
