package bribevan.android.watchface.shared;

import android.graphics.Color;
import bribevan.android.watchface.shared.model.ConfigItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds shared default values, plus the list of setting keys with their starting values for a
 * given flavor.
 */
public class Const {

    /**
     * parseColor with a six-digit hex string gives an opaque ARGB int, here 0xFF1E90FF.
     */
    public static final int DEFAULT_COLOR_BLUE = Color.parseColor("#1E90FF");
    /**
     * These defaults are not final and are read only when getConfigKeyList runs. Assigning one
     * before the call changes the default it emits. Lists already built keep the old value,
     * because a primitive boolean is passed by value.
     */
    public static boolean DEFAULT_REMOVE_FROM_CROSS_PROMOTION = false;
    public static boolean DEFAULT_CLASSIC_SMOOTH_SECOND = true;
    public static boolean DEFAULT_UNIT_IN_CELSIUS = false;
    public static boolean DEFAULT_SPEED_UNIT_IN_METRIC = false;
    public static boolean SHOW_COLORFUL_AMBIENT = false;
    public static boolean DEFAULT_ENABLE_TOUCH_FEEDBACK = true;
    public static boolean SHOW_STARS = true;

    public static boolean IS_ANIMATION_ENABLED = true;

    // Builds the list of configuration keys with their default values for the given flavor.
    public static List<ConfigItem> getConfigKeyList(int currentFlavor) {
        // A new list is built on every call, so a caller can modify the result without affecting
        // later calls. Only entries that take currentFlavor can differ between flavors; every
        // other default is fixed here.
        List<ConfigItem> keysList = new ArrayList<>();

        keysList.add(new ConfigItem("KEY_CONFIG_ENABLE_TOUCH_FEEDBACK", DEFAULT_ENABLE_TOUCH_FEEDBACK));
        // The L suffix makes this default a long, matching the other millisecond values. Without
        // it the literal would be an int, and the argument type would change.
        keysList.add(new ConfigItem("CONFIG_SCREEN_TIME_INTERVAL", 0L));
        // 4 × 60 × 60 = 14,400 is computed as an int, then × 1000L widens it to a long: 14,400,000
        // ms.
        keysList.add(new ConfigItem("CONFIG_WEATHER_UPDATE_INTERVAL", 4 * 60 * 60 * 1000L));//4 hours
        keysList.add(new ConfigItem("CONFIG_TEMPERATURE_UNIT_IN_CELSIUS", DEFAULT_UNIT_IN_CELSIUS));
        keysList.add(new ConfigItem("CONFIG_SPEED_UNIT_IN_METRIC", DEFAULT_SPEED_UNIT_IN_METRIC));
        keysList.add(new ConfigItem("CONFIG_SMOOTH_SECOND", DEFAULT_CLASSIC_SMOOTH_SECOND));
        keysList.add(new ConfigItem("CONFIG_ACCENT_COLOR", -258561174));
        keysList.add(new ConfigItem("CONFIG_TEXT_COLOR_AS_ACCENT", true));


        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_FIT_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_WEATHER_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_BATTERY_INDICATOR", true));
        // 60 × 60 × 1000L = 3,600,000 ms, which is one hour, kept as a long.
        keysList.add(new ConfigItem("KEY_CONFIG_AUTOMATIC_COLOR_CHANGE_INTERVAL", 60 * 60 * 1000L));
        keysList.add(new ConfigItem("KEY_CONFIG_AUTOMATIC_COLOR_CHANGE", false));

        keysList.add(new ConfigItem("CONFIG_ENABLE_ANIMATIONS", IS_ANIMATION_ENABLED));

        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_STARS", SHOW_STARS));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_COLORFUL_AMBIENT", SHOW_COLORFUL_AMBIENT));
        keysList.add(new ConfigItem("KEY_CONFIG_CHRISTMAS_DAY", ""));
        keysList.add(new ConfigItem("KEY_CONFIG_NEW_YEARS_DAY", ""));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_REINDEER_COUNTER", true));

        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_COMET", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_SMOKE", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_SNOWMAN", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_STAR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_TREEE_LIGHT", true));
        keysList.add(new ConfigItem("KEY_CONFIG_ANIM_WATER", true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_TRANSPARENCY_LEVEL", 10));

        keysList.add(new ConfigItem("KEY_CONFIG_ANIMATION_SPEED", 1));

        keysList.add(new ConfigItem("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED", true));

        keysList.add(new ConfigItem("KEY_CONFIG_SHORTCUT_1", "VIEW_MY_MUSIC_CONTROL"));
        keysList.add(new ConfigItem("KEY_CONFIG_SHORTCUT_2", "VIEW_MY_TOGGLES"));

        keysList.add(new ConfigItem("KEY_CONFIG_DIAL_TYPE", 0));

        // This entry and the donation flags use the four-argument form with both trailing flags
        // false. The indicator shortcuts use the same form with true, true. Keep the matching form
        // when adding entries of either kind.
        keysList.add(new ConfigItem("KEY_CONFIG_PREMIUM_UNLOCKED", false, false, false));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_GRADIENT", true));
        // The default depends on currentFlavor, so each flavor can start with its own value. This
        // applies to every entry built from a getDefault helper.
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
        keysList.add(new ConfigItem("KEY_CONFIG_NUMBERS_COLOR", getDefaultNumbersColor(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_MARKER_COLOR", getDefaultMarkerColor(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_PEEK_CARD_AMBIENT", false));
        keysList.add(new ConfigItem("KEY_CONFIG_TIME_TEXT_SIZE", getDefaultTimeTextSizeColor(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_SHORTCUT_1", "PHONE_ACTION_DECREASE_VOLUME"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_SHORTCUT_2", "PHONE_ACTION_INCREASE_VOLUME"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_SHORTCUT_3", "VIEW_MY_DEVICE_USAGE"));
        keysList.add(new ConfigItem("KEY_CONFIG_QA_SHORTCUT_4", "WATCH_APP_FLASHLIGHT"));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_DATE", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SECONDS_COLOR", getDefaultSecondColor(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_PEEK_CARD_TRANSLUCENT", true));
        keysList.add(new ConfigItem("KEY_CONFIG_PEEK_CARD_SHORT", true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SIZE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_SHORTCUT_SIZE", 1));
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
        keysList.add(new ConfigItem("KEY_CONFIG_USE_TRUE_BLACK", getDefaultUseTrueBlack(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_NIGHT_MODE_AUTOMATIC", false));
        // The parenthesised factor is already a long before the outer multiply: 6 × 3,600,000 =
        // 21,600,000 ms.
        keysList.add(new ConfigItem("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", 6 * (60 * 60 * 1000L)));
        // 20 × 3,600,000 = 72,000,000 ms, also a long.
        keysList.add(new ConfigItem("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", 20 * (60 * 60 * 1000L)));
        keysList.add(new ConfigItem("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_FLASH_LIGHT_BLINK_RATE", 500));
        keysList.add(new ConfigItem("KEY_CONFIG_MARKER_STYLE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_BOLDER_FONT_DATE", false));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_BG_COLOR_DARK", getDefaultBgAmbient(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_MARKERS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_NUMBERS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_POSITION_MARKER", false));
        keysList.add(new ConfigItem("KEY_CONFIG_MAP_TYPE", 3));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_GRADIENT", true));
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
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_DARK_BG_FOR_INDICATOR", getAmbientDefaultUseDarkBgForIndicator(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_BOTTOM_BAR_COLOR", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_BOTTOM_BAR_INDICATOR_COLOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_SECONDS_HANDS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SECOND_OUTLINE_COLOR", 0));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_SECONDS_OUTLINE", true));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_DATE_TEXT_SIZE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_DATE_TEXT_SIZE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_OUTER_RING", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SELECTED_PHOTO_ID", 1001));
        keysList.add(new ConfigItem("KEY_CONFIG_SELECTED_OUTLINE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_USE_CUSTOM_PHOTO", false));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_SHOW_BLACK_BG_INSTEAD_OF_IMAGE", false));

        // Same four-argument form with true, true as the numbered indicator shortcut slots further
        // down.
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

        // The second argument repeats this entry's own key so the flavor helper can choose a
        // default per slot. When copying an entry, change both strings together, or the slot will
        // receive another slot's default.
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
        // Slots 4 and 8 are added after 9 to 11, so the returned list follows this sequence (1, 2,
        // 3, 9, 10, 11, 4, 8, then capsule) rather than numeric slot order.
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_4",
                                    getDefaultIndicator(currentFlavor, "KEY_CONFIG_INDICATOR_SHORTCUT_4"),
                                    true,
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_INDICATOR_SHORTCUT_8",
                                    getDefaultIndicator(currentFlavor, "KEY_CONFIG_INDICATOR_SHORTCUT_8"),
                                    true,
                                    true));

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
        // Color.WHITE and Color.BLACK are opaque ARGB ints, the same form as the parsed and
        // flavor-supplied colors.
        keysList.add(new ConfigItem("KEY_CONFIG_MESSAGE_BAR_COLOR", Color.WHITE));
        keysList.add(new ConfigItem("KEY_CONFIG_MESSAGE_BAR_BORDER_COLOR", Color.BLACK));
        keysList.add(new ConfigItem("KEY_CONFIG_TEXT_COLOR", getDefaultTextColor(currentFlavor)));
        keysList.add(new ConfigItem("KEY_CONFIG_GENERATE_RANDOM_COLOR_TO_DEFAULT_EVENT_COLOR",
                                    true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_ALL_DAY_EVENTS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_EVENT_MARKERS", true));
        keysList.add(new ConfigItem("KEY_CONFIG_EVENT_MARKER_STYLE", 2));
        keysList.add(new ConfigItem("KEY_CONFIG_DIFFERENT_BORDER_COLOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_DIFFERENT_BAR_COLOR", false));
        keysList.add(new ConfigItem("KEY_CONFIG_SHOW_CURRENT_TIME_INDICATOR", true));
        keysList.add(new ConfigItem("KEY_CONFIG_CURRENT_TIME_INDICATOR_COLOR", DEFAULT_COLOR_BLUE));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_HIDE_EVENT_MARKERS", false));
        keysList.add(new ConfigItem("KEY_CONFIG_AMBIENT_HIDE_EVENTS", false));

        keysList.add(new ConfigItem("KEY_CONFIG_UN_ENABLED", true));
        keysList.add(new ConfigItem("KEY_CONFIG_UN_ACCENT_COLOR", Color.WHITE));
        keysList.add(new ConfigItem("KEY_CONFIG_UN_TEXT_COLOR", Color.BLACK));
        keysList.add(new ConfigItem("KEY_CONFIG_UN_STYLE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_UN_MID_COLOR", Color.BLACK));
        keysList.add(new ConfigItem("KEY_CONFIG_UN_INNER_COLOR", Color.WHITE));

        keysList.add(new ConfigItem("KEY_SELECTED_WEATHER_PROVIDER", 101));
        keysList.add(new ConfigItem("KEY_CONFIG_LOCATION_TYPE", 1));
        keysList.add(new ConfigItem("KEY_CONFIG_LOCATION_NAME", ""));
        // The E08 exponent makes this a double literal rather than an int, and the value lies far
        // outside the ±90 latitude range.
        keysList.add(new ConfigItem("KEY_CONFIG_LOCATION_LAT", -2.58561174E08));
        // A double like the latitude above, and far outside the ±180 longitude range.
        keysList.add(new ConfigItem("KEY_CONFIG_LOCATION_LON", -2.58561174E08));

        keysList.add(new ConfigItem("KEY_CONFIG_REMOVE_APP_FROM_CROSS_PROMOTION", DEFAULT_REMOVE_FROM_CROSS_PROMOTION));
        keysList.add(new ConfigItem("KEY_CONFIG_DONATION_1_PURCHASED", false, false, false));
        keysList.add(new ConfigItem("KEY_CONFIG_DONATION_5_PURCHASED", false, false, false));
        keysList.add(new ConfigItem("KEY_CONFIG_DONATION_10_PURCHASED", false, false, false));

        return keysList;
    }

}
