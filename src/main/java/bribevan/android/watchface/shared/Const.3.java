package bribevan.android.watchface.shared;

// Constant declarations for identifiers, colours, indicator types, intent extras and preference keys.
public class Const {
    /**
     * These marker values should be kept apart from anything a setting can really hold. A real
     * value equal to one of them could not be told apart from the marker.
     */
    public static final String INVALID_OR_DEFAULT_VALUE = "INVALID_OR_DEFAULT_VALUE";
    /**
     * Compare against this constant by name rather than repeating the literal. Changing it later
     * would then reach every check at once.
     */
    public static final int INVALID_OR_DEFAULT_VAL = -258561174;
    /**
     * This value is below the int minimum of -2147483648, so it fits only in a long. Narrowing it
     * to int would not give INVALID_OR_DEFAULT_VAL or any other matching value.
     */
    public static final long INVALID_OR_DEFAULT_VAL_LONG = -7776604037L;
    public static final double INVALID_OR_DEFAULT_VAL_DOUBLE = -775886604037d;

    public static final String HUSKY_DEV_DEVELOPER_ID = "YOUR_DEVELOPER_ID";
    public static final String HUSKY_DEV_MAIL = "developer@mail.example";


    /**
     * Sender and receiver must both use the same constant. A different string would find no extra
     * and fall back to whatever default the reader supplies.
     */
    public static final String INTENT_EXTRA_STRING = "INTENT_EXTRA_STRING";
    public static final String INTENT_EXTRA_STRING2 = "INTENT_EXTRA_STRING2";
    public static final String INTENT_EXTRA_INT = "INTENT_EXTRA_INT";
    public static final String INTENT_EXTRA_BOOLEAN = "INTENT_EXTRA_BOOLEAN";
    public static final String INTENT_EXTRA_PENDING_INTENT = "INTENT_EXTRA_PENDING_INTENT";
    public static final String INTENT_EXTRA_CHILD_ID = "INTENT_EXTRA_CHILD_ID";
    public static final String INTENT_EXTRA_OPEN_CUSTOM_PHOTO = "INTENT_EXTRA_OPEN_CUSTOM_PHOTO";

    /**
     * These position values overlap the numbered types below. LEFT and INDICATOR_TYPE_1 are both
     * 1, and RIGHT and INDICATOR_TYPE_3 are both 3. A bare int cannot show which set it came from,
     * so the caller must know the context.
     */
    public static final int INDICATOR_TYPE_LEFT = 1;
    public static final int INDICATOR_TYPE_MIDDLE = 2;
    public static final int INDICATOR_TYPE_RIGHT = 3;

    /**
     * DARK is 0, which is also the value Java gives an int field that was never assigned.
     */
    public static final int ICON_COLOR_DARK = 0;
    public static final int ICON_COLOR_LIGHT = 1;

    /**
     * Within this set all values must stay distinct, because an indicator is identified by this
     * int alone.
     */
    public static final int INDICATOR_TYPE_1 = 1;
    /**
     * Each BIG variant is its base type plus 100: 1 becomes 101, 4 becomes 104, 8 becomes 108 and
     * 11 becomes 111. A base type at or above 100 would therefore collide with this scheme.
     */
    public static final int INDICATOR_TYPE_1_BIG = 101;
    /**
     * This value does not follow the small-number scheme of its neighbours, and it lies outside
     * the 1xx range used by the BIG variants. Any new type must avoid 222 as well as every value
     * below.
     */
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
     * The string value, not the constant name, is the key that is looked up. Renaming a constant
     * is harmless, but editing its string, spelling included, separates it from data already saved
     * under the old string.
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

    public static final String KEY_CONFIG_FULL_HOUR_ENABLED = "KEY_CONFIG_FULL_HOUR_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED = "KEY_CONFIG_FULL_HOUR_VIBRATION_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_SOUND_ENABLED = "KEY_CONFIG_FULL_HOUR_SOUND_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED = "KEY_CONFIG_FULL_HOUR_VIBRATION_NM_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED = "KEY_CONFIG_FULL_HOUR_VIBRATION_DND_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED = "KEY_CONFIG_FULL_HOUR_SOUND_NM_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED = "KEY_CONFIG_FULL_HOUR_SOUND_DND_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED = "KEY_CONFIG_FULL_HOUR_VIBRATION_CHARGER_ENABLED";
    public static final String KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED = "KEY_CONFIG_FULL_HOUR_SOUND_CHARGER_ENABLED";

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
     * The stored string lacks the KEY_ prefix that the constant name carries. If this is used as a
     * preference key, the string is what gets persisted, so adding the prefix would leave values
     * saved under the old key unread.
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
    /**
     * The string lacks the KEY_ prefix of the name, like the accent colour key. Keep it unchanged
     * so previously saved values are still found.
     */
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
    public static final String KEY_CONFIG_DONATION_10_PURCHASED = "KEY_CONFIG_DONATION_10_PURCHASED";
    public static final String KEY_CONFIG_DONATION_1_PURCHASED = "KEY_CONFIG_DONATION_1_PURCHASED";
    public static final String KEY_CONFIG_DONATION_5_PURCHASED = "KEY_CONFIG_DONATION_5_PURCHASED";

    public static final String KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR = "KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR";
    public static final String KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR = "KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR";
    public static final String KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR = "KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR";

    public static final String KEY_CONFIG_ANIM_STAR = "KEY_CONFIG_ANIM_STAR";
    public static final String KEY_CONFIG_ANIM_WATER = "KEY_CONFIG_ANIM_WATER";
    /**
     * Keep this spelling in the string exactly as it is, for the reason given above the preference
     * keys.
     */
    public static final String KEY_CONFIG_ANIM_TREEE_LIGHT = "KEY_CONFIG_ANIM_TREEE_LIGHT";
    public static final String KEY_CONFIG_ANIM_SMOKE = "KEY_CONFIG_ANIM_SMOKE";
    public static final String KEY_CONFIG_ANIM_COMET = "KEY_CONFIG_ANIM_COMET";
    public static final String KEY_CONFIG_ANIM_SNOWMAN = "KEY_CONFIG_ANIM_SNOWMAN";

    public static final String KEY_ADS_ARE_ENABLED = "KEY_ADS_ARE_ENABLED";
    public static final String KEY_CONFIG_BURN_IN_PROTECTION_ENABLED = "KEY_CONFIG_BURN_IN_PROTECTION_ENABLED";

    public static final String KEY_CONFIG_AUTO_LOCK_ENABLED = "KEY_CONFIG_AUTO_LOCK_ENABLED";
    public static final String KEY_CONFIG_AUTO_LOCK_ICON_SHOWN = "KEY_CONFIG_AUTO_LOCK_ICON_SHOWN";
    public static final String KEY_CONFIG_FLASH_LIGHT_BLINK_RATE = "KEY_CONFIG_FLASH_LIGHT_BLINK_RATE";


    /**
     * The size and background values reuse 1 and 2. Each is meaningful only alongside the key it
     * is stored under.
     */
    public static final int INDICATOR_SIZE_NORMAL = 1;
    public static final int INDICATOR_SIZE_BIGGER = 2;
    public static final int INDICATOR_BG_ACCENT = 1;
    public static final int INDICATOR_BG_WHITE = 2;

    /**
     * These ids are unique only within this group. They overlap the night-mode ids below, which
     * also start at 1.
     */
    public static final int ID_INDICATOR_SIZE = 1;
    public static final int ID_INDICATOR_SIZE_COUNT = 2;
    public static final int ID_LEVEL_AMBIENT = 3;
    public static final int ID_INDICATOR_LEVEL = 4;


    /**
     * The LEVEL pair and the DAY pair both use 1 and 2, so the receiver must know which pair an id
     * belongs to.
     */
    public static final int ID_NM_LEVEL_INTERACTIVE = 1;
    public static final int ID_NM_LEVEL_AMBIENT = 2;
    public static final int ID_NM_DAY_START = 1;
    public static final int ID_NM_DAY_END = 2;

    /**
     * The colour ids run from 1 to 13 without gaps or repeats. A new colour target should take 14
     * so no existing id changes meaning.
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

}
