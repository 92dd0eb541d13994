package bribevan.android.watchface.shared;
import android.Manifest;
import android.graphics.Color;
import android.util.Log;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.shared.model.BestPackage;
import bribevan.android.watchface.shared.model.LocaleForApp;
import bribevan.android.watchface.shared.model.LocaleItem;
import bribevan.android.watchface.shared.model.PermissionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static lookup tables keyed by the integer app id; most getters switch on it and give unlisted
 * ids a fallback value rather than an error.
 */
public class Const {

    private static List<BestPackage> allMainSupportPackageList;
    private static List<PermissionItem> permissionItemListOnPhone;

    /**
     * Returns the first entry flagged as default, or null when the list is null or has no flagged
     * entry.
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

    private static List<LocaleForApp> localeForAppList;

    /**
     * Built once on first call and then reused; later calls return the same list instance.
     */
    public static List<LocaleForApp> getLocaleForAppList() {
        if (localeForAppList == null) {
            localeForAppList = new ArrayList<>();

            String[] main = {"en", "cs", "de", "nl", "hu", "ca", "es", "ru", "fr", "pl", "it", "ro", "sv", "fi", "no", "tr", "pt", "lv", "da", "zh", "et", "uk", "sk", "is"};
            // The sort runs before any LocaleForApp is built, so every app receives the codes in
            // alphabetical order, e.g. "ca" before "cs" before "da".
            Arrays.sort(main);

            localeForAppList.add(new LocaleForApp(1, main)); // atlas
            localeForAppList.add(new LocaleForApp(2, main)); // black
            localeForAppList.add(new LocaleForApp(3, main)); // classic
            // Id 6 gets languages here, yet getAppPackage and getAppCode have no case for it and
            // return "" for it.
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

    public static List<PermissionItem> getPermissionsOnPhone() {
        if (permissionItemListOnPhone == null) {
            permissionItemListOnPhone = new ArrayList<>();
            permissionItemListOnPhone.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "ACCESS FINE LOCATION", "To receive weather forecast data, this permission need to be enabled"));
            permissionItemListOnPhone.add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, "ACCESS COARSE LOCATION", "To receive weather forecast data, this permission need to be enabled"));
        }
        return permissionItemListOnPhone;
    }

    /**
     * Returns null when the app id and widget key pair has no default. The inner switch on a
     * String throws NullPointerException if WIDGET_KEY is null.
     */
    public static String getDefaultIndicator(int appIdOnWear, String WIDGET_KEY) {
        String w = null;
        switch (appIdOnWear) {
            // Ids 2 and 1 fall through to one shared mapping.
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
                    // The same key can map differently per app: here SHORTCUT_9 gives
                    // MY_FIT_STEPS, while for id 10 it gives WATCH_APP_FLASHLIGHT.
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

            // Any id not listed above, including 3, 7, 8, 9 and 11, gets only the left, mid and
            // right defaults.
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
     * The second value is 90 to 100 and distinct for each package, but the list order is not the
     * order of these numbers, so anything that needs ranking must read the number, not the
     * position.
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
     * Everything logs under the single tag "H_WF". The two-argument forms put the component name
     * in the message, e.g. logSync("x") writes "SyncManager: x".
     */
    public static void logD(String m) {
        Log.d("H_WF", m);
    }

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
     * The stored key is the prefix plus the permission name, e.g.
     * "permission_state_android.permission.ACCESS_FINE_LOCATION".
     */
    public static void setPermissionState(String permission, int permissionStateGranted) {
        Prefs.putInt("permission_state_" + permission, permissionStateGranted);
    }

    /**
     * 100 is returned when nothing has been stored for this permission yet.
     */
    public static int getPermissionState(String permission) {
        return Prefs.getInt("permission_state_" + permission, 100);
    }

    /**
     * Only id 7 defaults to true.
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
     * True for every id except 13.
     */
    public static boolean getDefaultBgAmbient(int appIdOnWear) {
        return appIdOnWear != 13;
    }

    public static int getDefaultUnAccentColor(int appIdOnWear) {
        // -1 is 0xFFFFFFFF, the same int as Color.WHITE, and getTextColorFromValue passes it
        // through unchanged.
        return -1;
    }

    public static int getDefaultUnTextColor(int appIdOnWear) {
        // The same int as Color.BLACK, written as a literal ARGB value.
        return 0xFF000000;
    }

    public static int getDefaultHandOuterColor(int appIdOnWear) {
        // 1 and 2 match the codes that getTextColorFromValue turns into black and white.
        return appIdOnWear == 2 || appIdOnWear == 9 ? 2 : 1;
    }

    public static int getDefaultTextColor(int appIdOnWear) {
        return (appIdOnWear == 14 || appIdOnWear == 13) ? 2 : 1;
    }

    /**
     * Defaults to 2; id 2 gets 1 and id 3 gets 0. Code 0 is not one of the codes
     * getTextColorFromValue maps.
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

    public static int getDefaultHandInnerColor(int appIdOnWear) {
        return appIdOnWear == 2 || appIdOnWear == 9 ? 2 : 1;
    }

    public static int getDefaultTimeTextSizeColor(int appIdOnWear) {
        return appIdOnWear == 11 ? 2 : 1;
    }

    public static int getDefaultNumbersColor(int appIdOnWear) {
        return appIdOnWear == 1 || appIdOnWear == 2 || appIdOnWear == 8 ? 1 : 0;
    }

    /**
     * The check for id 2 must come first because the expression below would give it 0.
     */
    public static int getDefaultMarkerColor(int appIdOnWear) {
        if (appIdOnWear == 2) {
            return 1;
        }
        return appIdOnWear == 1 || appIdOnWear == 8 ? 2 : 0;
    }

    public static boolean getDefaultUseTrueBlack(int appIdOnWear) {
        return appIdOnWear == 2;
    }

    /**
     * The caller picks the backup endpoint; this method does not fall back by itself.
     */
    public static String getMediationUrl(boolean useBackup) {
        return useBackup ? "https://drive.google.com/uc?export=download&id=0BzAE7Pcfyy4jeEI0a2ZRVWNQQ28" : "https://drive.google.com/uc?export=download&id=0BzAE7Pcfyy4jVFV1THFyMHZlWlE";
    }

    public static String getPhotoApiUrl(boolean useBackup) {
        return useBackup ? "https://drive.google.com/uc?export=download&id=0BzAE7Pcfyy4jcDRmbE9RQUhqRWc" : "https://drive.google.com/uc?export=download&id=0BzAE7Pcfyy4jM3loRmRsYXh3ZFU";
    }

    /**
     * Codes 1 and 2 stand for black and white. Any other int is returned as is and treated as
     * ARGB, so 0 comes back as 0, which is fully transparent.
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
     * Ids not listed default to true. Id 14 has no time zone options but still has hand options.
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
     * Unlike the other has* checks, the default here is false, so only the listed ids return true.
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
