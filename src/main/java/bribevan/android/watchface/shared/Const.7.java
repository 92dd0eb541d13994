package bribevan.android.watchface.shared;

import android.content.Context;
import android.text.TextUtils;
import bribevan.android.watchface.shared.model.CustomTimeZone;
import bribevan.android.watchface.shared.model.DateFormatItem;
import bribevan.android.watchface.shared.model.LauncherItem;
import bribevan.android.watchface.shared.model.LocaleForApp;
import bribevan.android.watchface.shared.model.LocaleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Static catalogs for the watch face settings. The date-format, time-zone and language lists are
 * built once, on first request, and kept in static fields. Every caller gets that same list
 * instance, so changing a returned list changes it for all later callers.
 */
public class Const {

    /**
     * Builds a new list on every call, in the order shown. A null or empty prefix falls back to
     * "ic_w_" before any item is created, so every item gets the same prefix.
     */
    public static List<LauncherItem> getDefaultActionList(String prefix, Context context) {
        List<LauncherItem> pList = new ArrayList<>();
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
     * Like the default list, but it splits fit and battery into separate entries (steps, distance,
     * calories; battery 1 to 4) and leaves out several watch apps. A null or empty prefix falls
     * back to "ic_w_".
     */
    public static List<LauncherItem> getQAActionList(String prefix, Context context) {
        List<LauncherItem> pList = new ArrayList<>();
        if (TextUtils.isEmpty(prefix)) {
            prefix = "ic_w_";
        }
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
     * The prefix is resolved here first, so getQAActionList receives it already set and never
     * applies its own default.
     */
    public static List<LauncherItem> getIndicatorActionList(String prefix, Context context) {
        if (TextUtils.isEmpty(prefix)) {
            prefix = "ic_w_";
        }
        List<LauncherItem> pList = new ArrayList<>();
        // Index 0 is always the external provider entry, followed by the whole QA list in its own
        // order.
        pList.add(TapAction.getItem(context, "WATCH_ACTION_EXTERNAL_PROVIDER", prefix)); // Not available in QA shortcut list
        pList.addAll(getQAActionList(prefix, context));
        return pList;
    }

    private static List<DateFormatItem> dateFormatItemList;
    private static List<DateFormatItem> dateFormatShortItemList;
    private static List<CustomTimeZone> customTimeZoneList;
    private static List<LocaleItem> allLanguagesList;
    private static List<LocaleItem> currentLanguagesList;
    private static List<LocaleForApp> localeForAppList;

    /**
     * Each item holds an id, a pattern and a sample of the output. The ids do not follow list
     * position: 21 sits between 8 and 9. Look items up by id, never by index, and don't renumber
     * existing ids.
     */
    public static List<DateFormatItem> getDateFormatList() {
        if (dateFormatItemList == null) {
            dateFormatItemList = new ArrayList<>();
            dateFormatItemList.add(new DateFormatItem(1, "EEE,  MMMM dd", "MON, JANUARY 01"));
            dateFormatItemList.add(new DateFormatItem(2, "MMMM dd", "JANUARY 01"));
            dateFormatItemList.add(new DateFormatItem(3, "EEEE", "MONDAY"));
            dateFormatItemList.add(new DateFormatItem(4, "EEE", "MON"));
            dateFormatItemList.add(new DateFormatItem(5, "EEE, dd MMMM", "MON, 01 JANUARY"));
            dateFormatItemList.add(new DateFormatItem(6, "dd MMMM", "01 JANUARY"));
            dateFormatItemList.add(new DateFormatItem(7, "dd.MM.yyyy", "01.01.2016"));
            dateFormatItemList.add(new DateFormatItem(8, "EEE dd.MM.yyyy", "MON 26.12.2016"));

            // Its id is 21 although it is the ninth entry.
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
     * Shares ids with the long list (1 to 8, 10, 11, 15, 17, 20, 21), so the same id picks a
     * shorter pattern here. Id 22 exists only in this list. Ids 9, 12 to 14, 16, 18 and 19 are
     * absent.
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
     * Entries are sorted by the third argument, an offset in minutes, from -660 to 780. Each
     * offset matches its GMT label: -210 is -3 h 30 min, giving "GMT-03:30", and 525 is 8 h 45
     * min, giving "GMT+08:45". The offset is a fixed number per entry and does not change over the
     * year.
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

            // Offsets jump from -180 to -60 here, and no entry has -120.
            customTimeZoneList.add(new CustomTimeZone(14, "Atlantic/Azores", -60, "GMT-01:00", "Central African Time", "CAT"));
            customTimeZoneList.add(new CustomTimeZone(15, "UTC", 0, "GMT+00:00", "Greenwich Mean Time", "GMT"));
            customTimeZoneList.add(new CustomTimeZone(16, "Europe/Prague", 60, "GMT+01:00", "European Central Time", "ECT"));
            customTimeZoneList.add(new CustomTimeZone(17, "Europe/Istanbul", 120, "GMT+02:00", "Eastern European Time", "EET"));
            customTimeZoneList.add(new CustomTimeZone(18, "Asia/Gaza", 120, "GMT+02:00", "(Arabic) Egypt Standard Time", "ART"));
            customTimeZoneList.add(new CustomTimeZone(19, "Africa/Nairobi", 180, "GMT+03:00", "Eastern African Time", "EAT"));
            customTimeZoneList.add(new CustomTimeZone(20, "Asia/Tehran", 210, "GMT+03:30", "Middle East Time", "MET"));
            customTimeZoneList.add(new CustomTimeZone(21, "Indian/Mauritius", 240, "GMT+04:00", "Near East Time", "NET"));
            customTimeZoneList.add(new CustomTimeZone(22, "Asia/Tashkent", 300, "GMT+05:00", "Pakistan Lahore Time", "PLT"));

            customTimeZoneList.add(new CustomTimeZone(23, "Asia/Kolkata", 330, "GMT+05:30", "India Standard Time", "IST"));
            // Its id is 35 although it sits between 23 and 24, keeping the offset order (330, 345,
            // 360). Id 31 is not used anywhere.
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
     * The first argument is the id that getAvailableLanguagesForApp compares, case-insensitively,
     * against each app's language codes. The third argument is display text, including the
     * percentage. English is the only entry built with the extra true argument.
     */
    public static List<LocaleItem> getAllAvailableLanguages() {
        if (allLanguagesList == null) {
            allLanguagesList = new ArrayList<>();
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
     * Fills the list from the first LocaleForApp whose app id equals appId. If no entry matches,
     * the result is empty.
     */
    public static List<LocaleItem> getAvailableLanguagesForApp(int appId) {
        if (currentLanguagesList == null) {
            currentLanguagesList = new ArrayList<>();
            LocaleForApp localeForApp = null;
            List<LocaleForApp> localesList = getLocaleForAppList();
            for (int i = 0; i < localesList.size(); i++) {
                LocaleForApp item = localesList.get(i);
                if (item.getAppId() == appId) {
                    localeForApp = item;
                    // Only the first matching app entry is used, even if later entries share the
                    // same id.
                    break;
                }
            }
            if (localeForApp != null) {
                // The result follows the app's code order, not the order of the full language
                // list. A code that matches no known language is skipped without notice. A code
                // listed twice is added twice.
                for (int j = 0; j < localeForApp.getLanguagesArray().length; j++) {
                    String item = localeForApp.getLanguagesArray()[j];
                    List<LocaleItem> allLanguages = getAllAvailableLanguages();
                    for (int k = 0; k < allLanguages.size(); k++) {
                        LocaleItem localeItem = allLanguages.get(k);
                        // Compared case-insensitively, so "EN" in an app's array still matches
                        // "en".
                        if (localeItem.getId().equalsIgnoreCase(item)) {
                            currentLanguagesList.add(localeItem);
                            // Ids in the full list are unique, so stopping at the first hit loses
                            // nothing.
                            break;
                        }
                    }
                }
            }
        }
        return currentLanguagesList;
    }

    /**
     * Joins the app's languages as label, a space, then the locale code in parentheses, separated
     * by ", ". The separator goes before every entry except the first, so there is no trailing
     * comma. Returns "" when the app has no languages.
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

}
