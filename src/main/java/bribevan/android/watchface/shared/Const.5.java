package bribevan.android.watchface.shared;

import android.graphics.Color;

import bribevan.android.watchface.shared.model.BestPackage;
import bribevan.android.watchface.shared.model.CustomTimeZone;
import bribevan.android.watchface.shared.model.DateFormatItem;
import bribevan.android.watchface.shared.model.LocaleForApp;
import bribevan.android.watchface.shared.model.LocaleItem;
import bribevan.android.watchface.shared.model.PermissionItem;
import java.util.List;

/**
 * Constants shared by code in this package: ids, preference keys, paths and defaults. Several
 * "default" flags below are mutable fields rather than constants.
 */
public class Const {
  public static final String TAG = "H_WF";

  /**
   * Complication ids must stay distinct. They are not in screen order; for example, RIGHT is 2 and
   * TOP_RIGHT is 3. No constant here takes the value 1.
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
   * Not final, so this default can be reassigned at runtime.
   */
  public static boolean DEFAULT_REMOVE_FROM_CROSS_PROMOTION = false;

  /**
   * Parsed once at class initialization into an ARGB int. A six-digit hex string gives full alpha.
   */
  public static final int DEFAULT_COLOR_BLUE = Color.parseColor("#1E90FF");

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
   * 300 * 1024 = 307,200.
   */
  public static final int MAX_LOG_SIZE = 300 * 1024;

  /**
   * 95 * 1024 = 97,280, about a third of MAX_LOG_SIZE.
   */
  public static final int MAX_LOG_SIZE_FROM_WATCH = 95 * 1024;

  public static final String PREFS_LANGUAGE_MERGED = "PREFS_LANGUAGE_MERGED";

  public static final String PREFS_BRIGHTNESS_CONTROL_DOWNLOAD_DIALOG_SHOWN = "PREFS_BRIGHTNESS_CONTROL_DOWNLOAD_DIALOG_SHOWN";

  public static final String PREFS_INSTALL_COMPANION_APP_IS_INSTALLED = "PREFS_INSTALL_COMPANION_APP_IS_INSTALLED";

  public static final String PREFS_INSTALL_COMPANION_APP_ACTIVITY_SHOWN = "PREFS_INSTALL_COMPANION_APP_ACTIVITY_SHOWN";

  /**
   * Three hours in milliseconds: 3 * 60 * 60 * 1000 = 10,800,000. The product is computed in int
   * and only then widened to long, so a larger factor would overflow before the widening.
   */
  public static final long MAX_LAST_LOCATION_INTERVAL = 3 * 60 * 60 * 1000;

  public static final String WEAR_BRIGHTNESS_CONTROL_PACKAGE = "bribevan.android.app.brightnesscontrol";

  public static final String WEAR_BRIGHTNESS_CONTROL_PACKAGE_DEBUG = "bribevan.android.app.brightnesscontrol.debug";

  public static final String MUSIC_SERVICE_CMD_NAME = "command";

  public static final String MUSIC_SERVICE_CMDPAUSE = "pause";

  public static final String MUSIC_SERVICE_CMDSTOP = "stop";

  public static final String MUSIC_SERVICE_CMDPLAY = "play";

  public static final String MUSIC_SERVICE_CMDTOGGLEPAUSE = "togglepause";

  public static final String MUSIC_SERVICE_CMDPREVIOUS = "previous";

  public static final String MUSIC_SERVICE_CMDNEXT = "next";

  /**
   * Taken from this class's own package at class load. Moving Const to another package changes
   * this value.
   */
  public static final String PACKAGE_NAME = Const.class.getPackage().getName();

  /**
   * Broadcast action for the platform music service. The command goes in an extra named
   * MUSIC_SERVICE_CMD_NAME, holding one of the MUSIC_SERVICE_CMD* values.
   */
  public static final String MUSIC_SERVICE_ACTION = "com.android.music.musicservicecommand";

  public static final String MUSIC_SERVICE_ACTION_TOGGLE_PAUSE = "com.android.music.musicservicecommand.togglepause";

  public static final String MUSIC_CONFIG_PLAY_PAUSE = "MUSIC_CONFIG_PLAY_PAUSE";

  public static final String MUSIC_CONFIG_STOP = "MUSIC_CONFIG_STOP";

  public static final String MUSIC_CONFIG_PREV = "MUSIC_CONFIG_PREV";

  public static final String MUSIC_CONFIG_NEXT = "MUSIC_CONFIG_NEXT";

  public static final String SOUND_CONFIG_MUTE = "SOUND_CONFIG_MUTE";

  public static final String SOUND_CONFIG_INCREASE = "SOUND_CONFIG_INCREASE";

  public static final String SOUND_CONFIG_DECREASE = "SOUND_CONFIG_DECREASE";

  public static final String PHONE_CONFIG_VOICE_SEARCH = "PHONE_CONFIG_VOICE_SEARCH";

  public static final String PHONE_CONFIG_SETTINGS = "PHONE_CONFIG_SETTINGS";

  public static final String PHONE_COMMAND_RING_THE_PHONE = "PHONE_COMMAND_RING_THE_PHONE";

  public static final String PHONE_COMMAND_WIFI_ON = "PHONE_COMMAND_WIFI_ON";

  public static final String PHONE_COMMAND_WIFI_OFF = "PHONE_COMMAND_WIFI_OFF";

  public static final String PHONE_COMMAND_TETHERING_ON = "PHONE_COMMAND_TETHERING_ON";

  public static final String PHONE_COMMAND_TETHERING_OFF = "PHONE_COMMAND_TETHERING_OFF";

  /**
   * String form of the Celsius unit. UNIT_TEMP_CELSIUS is the separate int code.
   */
  public static final String UNIT_CELSIUS = "celsius";

  public static final int QA_ID_LEFT = 1;

  public static final int QA_ID_RIGHT = 2;

  public static final int QA_ID_MIDDLE = 3;

  /**
   * Shares the value 3 with QA_ID_MIDDLE, so the two cannot be told apart once stored as a plain
   * int.
   */
  public static final int QA_ID_LEFT_BOTTOM = 3;

  public static final int QA_ID_RIGHT_BOTTOM = 4;

  public static final int QA_TYPE_MIDDLE = 1;

  public static final int QA_TYPE_LEFT = 2;

  public static final int QA_TYPE_RIGHT = 3;

  /**
   * Equals QA_ID_LEFT (1), and QA_ID_RIGHT_TOP equals QA_ID_RIGHT (2). Changing one set alters the
   * meaning of the other.
   */
  public static final int QA_ID_LEFT_TOP = 1;

  public static final int QA_ID_RIGHT_TOP = 2;

  public static final int SNACK_BAR_DURATION_LONG = 2750;

  public static final int SNACK_BAR_DURATION_SHORT = 1500;

  public static final String LOGGLY_URL = "http://logs-01.loggly.com/bulk/" +
      "/YOUR_LOGGLY_TOKEN/tag/";

  public static final int SNACK_BAR_THRESHOLD_TIME = 1000;

  public static final int UNIT_TEMP_CELSIUS = 1;

  public static final int UNIT_TEMP_FAHRENHEIT = 2;

  public static final int UNIT_SPEED_METRIC = 1;

  public static final int UNIT_SPEED_IMPERIAL = 2;

  /**
   * GRANTED 0 and DENIED -1 match the platform's PackageManager values. BLOCKED -2 and NOT_ASKED
   * 100 lie outside that range to mark extra states.
   */
  public static final int PERMISSION_GRANTED = 0;

  public static final int PERMISSION_DENIED = -1;

  public static final int PERMISSION_BLOCKED = -2;

  public static final int PERMISSION_NOT_ASKED = 100;

  public static final int PERM_REQUEST_LOCATION_NOTIFICATION = 125;

  /**
   * Request codes must stay distinct so results can be told apart. Activity-result codes handed to
   * support-library activities have to fit in 16 bits; 45588 and 5184 do.
   */
  public static final int PERM_REQUEST_READ_CALENDAR = 45588;

  public static final int TEXT_COLOR_BLACK = 1;

  public static final int TEXT_COLOR_WHITE = 2;

  public static final int TIME_POSITION_TOP = 1;

  public static final int TIME_POSITION_CENTER = 2;

  public static final int TIME_TEXT_SIZE_NORMAL = 1;

  public static final int TIME_TEXT_SIZE_BIGGER = 2;

  public static final int TIME_TEXT_SIZE_BIGGEST = 3;

  public static final int SECONDS_COLOR_WHITE = 1;

  public static final int SECONDS_COLOR_ACCENT = 2;

  /**
   * Black is 0 here and for the marker and number colors, but TEXT_COLOR_BLACK is 1. These color
   * codes differ between families and must not be mixed.
   */
  public static final int SECONDS_COLOR_BLACK = 0;

  public static final int MARKER_STYLE_1 = 1;

  public static final int MARKER_STYLE_2 = 2;

  public static final int MARKER_STYLE_3 = 3;

  public static final int MARKER_STYLE_4 = 4;

  public static final int MARKER_STYLE_5 = 5;

  public static final int MARKER_STYLE_HIDE = 6;

  public static final int MARKER_COLOR_BLACK = 0;

  public static final int MARKER_COLOR_WHITE = 1;

  public static final int MARKER_COLOR_ACCENT = 2;

  public static final int NUMBER_COLOR_BLACK = 0;

  public static final int NUMBER_COLOR_WHITE = 1;

  public static final int NUMBER_COLOR_ACCENT = 2;

  public static final int OUTLINE_TYPE_BLACK = 1;

  public static final int OUTLINE_TYPE_WHITE = 2;

  public static final int OUTLINE_TYPE_NO_OUTLINE = 3;

  /**
   * Normal is 0, with lower and upper case on either side of it.
   */
  public static final int TEXT_STYLE_LOWER_CASE = -1;

  public static final int TEXT_STYLE_NORMAL = 0;

  public static final int TEXT_STYLE_UPPER_CASE = 1;

  /**
   * -1 means no forced setting, which is distinct from forced-off (0).
   */
  public static final int NIGHT_MODE_FORCE_NOT_SET = -1;

  public static final int NIGHT_MODE_FORCE_DISABLED = 0;

  public static final int NIGHT_MODE_FORCE_ENABLED = 1;

  public static final int LAUNCH_BAR_TYPE_LEFT_TOP = 1;

  /**
   * A package name is appended directly after "id=". The mobile variants use the market: scheme
   * instead of https.
   */
  public static final String MARKET_URL = "https://play.google.com/store/apps/details?id=";

  public static final String MARKET_URL_MOBILE = "market://details?id=";

  public static final String MARKET_URL_MORE_FROM_DEVELOPER = "https://play.google.com/store/apps/dev?id=";

  public static final String MARKET_URL_MORE_FROM_DEVELOPER_MOBILE = "market://search?q=pub:";

  public static final int TOGGLE_LT = 0;

  public static final int TOGGLE_RT = 1;

  public static final int TOGGLE_CENTER = 2;

  public static final int TOGGLE_LB = 3;

  public static final int TOGGLE_RB = 4;

  public static final int UN_STYLE_DOT_SHAPED = 1;

  public static final int UN_STYLE_NUMERIC_COUNTER = 2;

  public static final String MAP_TYPE_VAL_ROAD = "roadmap";

  public static final String MAP_TYPE_VAL_HYBRID = "hybrid";

  public static final String MAP_TYPE_VAL_SATELLITE = "satellite";

  /**
   * The int codes run road 1, satellite 2, hybrid 3, which is not the declaration order of the
   * string values above. Any mapping between them must go by name.
   */
  public static final int MAP_TYPE_ROAD = 1;

  public static final int MAP_TYPE_SATELLITE = 2;

  public static final int MAP_TYPE_HYBRID = 3;

  /**
   * Paths are matched as exact strings. Only PATH_CONFIG and PATH_CONFIG_WEAR_2_MOBILE end with a
   * slash, and PATH_WEATHER_REQUIRE and PATH_ACTION_DEVICE_INFO use a different root segment.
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

  public static final String VERIFY_REMOTE_ON_WEAR_INSTALLED = "verify_remote_watch_face_installed_on_wear";

  public static final String VERIFY_REMOTE_ON_PHONE_INSTALLED = "verify_remote_watch_face_installed_on_phone";

  public static final int REQUEST_CHECK_LOCATION_SETTINGS = 5184;

  public static final String PERMISSION_STATE_PREFIX = "permission_state_";

  public static final String NOTIFICATION_CHANNEL_DEFAULT = "NOTIFICATION_CHANNEL_DEFAULT";

  public static final String NOTIFICATION_TOPIC_APP = "app_";

  public static final String NOTIFICATION_TOPIC_PROMO = "promo";

  public static final String NOTIFICATION_TOPIC_PROMO_TEST = "promo_test";

  public static final String NOTIFICATION_TOPIC_TEST_DEVICE = "test_device";

  public static final String NOTIFICATION_SALE_KEY = "NOTIFICATION_SALE";

  public static final String NOTIFICATION_NEW_WF_KEY = "NOTIFICATION_NEW_WF";

  public static final String NOTIFICATION_DOZE_MODE_KEY = "NOTIFICATION_DOZE_MODE";

  /**
   * Notification ids must stay distinct, or a new notification replaces one already shown under
   * the same id.
   */
  public static final int NOTIFICATION_LOST_CONN_ID = 75784;

  public static final int NOTIFICATION_SALE_ID = 47511;

  public static final int NOTIFICATION_NEW_WF_ID = 47512;

  public static final int NOTIFICATION_TEST_DOZE = 88888;

  public static final String WEATHER_FORECAST_TYPE_CURRENT = "CURRENT";

  public static final String WEATHER_FORECAST_TYPE_3HOURS = "3HOURS";

  public static final String WEATHER_FORECAST_TYPE_DAY = "DAY";

  public static final String WEATHER_MODEL_EC_GEO = "EC.GEO.0125";

  public static final String WEATHER_MODEL_LOCAL = "LOCAL";

  public static final int WEATHER_PROVIDER_OPENWEATHER = 100;

  public static final int WEATHER_PROVIDER_YR_NO = 101;

  /**
   * One hour in milliseconds: 1000 * 60 * 60 = 3,600,000. This is int arithmetic widened to long,
   * like MAX_LAST_LOCATION_INTERVAL.
   */
  public static final long MIN_WEATHER_UPDATE_INTERVAL = 1000 * 60 * 60;

  public static final int LOCATION_TYPE_AUTOMATIC = 1;

  public static final int LOCATION_TYPE_MANUAL = 2;

  public static final int WEATHER_FORECAST_RESULT_COUNT = 7;

  public static final int TOP_SHORTCUT_ID_LEFT = 1;

  public static final int TOP_SHORTCUT_ID_RIGHT = 2;

  public static final int LB_ID_1 = 1;

  public static final int LB_ID_2 = 2;

  public static final int LB_ID_3 = 3;

  public static final int LB_ID_4 = 4;

  public static final int LB_ID_5 = 5;

  /**
   * Launch bar types are not contiguous: 1, 2, 3 and 5.
   */
  public static final int LAUNCH_BAR_TYPE_MIDDLE_TOP = 2;

  public static final int LAUNCH_BAR_TYPE_RIGHT_TOP = 3;

  public static final int LAUNCH_BAR_TYPE_RIGHT_BOTTOM = 5;

  public static final String WATCH_FACE_CIRCLES = "bribevan.android.watchface.circles";

  public static final String WATCH_FACE_ACTIVE_WEATHER = "bribevan.android.watchface.activeweather";

  public static final String WATCH_FACE_REAL_WEATHER = "bribevan.android.watchface.realweather";

  public static final String WATCH_FACE_CHRISTMAS_COUNTER = "bribevan.android.watchface.christmas";

  /**
   * Month and day after a leading slash, not zero-padded ("/1/1"), so any code that joins or
   * parses these must accept single-digit fields. The field is not final and can be reassigned.
   */
  public static String CHRISTMAS_DAY = "/12/25";

  public static String NEW_YEARS_DAY = "/1/1";

  public static boolean DEFAULT_CLASSIC_SMOOTH_SECOND = true;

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
   * These public static booleans are not final. Any code can change them at runtime, and the
   * change is seen process-wide.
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
   * Declared without an initializer, so these lists are null until assigned.
   */
  private static List<LocaleItem> allLanguagesList;

  private static List<DateFormatItem> dateFormatItemList;

  private static List<DateFormatItem> dateFormatShortItemList;

  private static List<PermissionItem> permissionItemListOnWatch;

  private static List<PermissionItem> permissionItemListOnPhone;

  private static List<CustomTimeZone> customTimeZoneList;

  private static List<LocaleForApp> localeForAppList;

  private static List<LocaleItem> currentLanguagesList;

  private static List<BestPackage> allMainSupportPackageList;
}
