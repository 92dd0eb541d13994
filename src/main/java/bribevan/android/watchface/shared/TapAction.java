/*
 * Maps string tap-action identifiers to LauncherItem descriptors that record what a tap should
 * open or do. The constants fall into families: on-watch views and their numbered sub-types, watch
 * apps addressed by package and activity class name, watch-side and phone-side commands, and
 * toggles whose ON and OFF identifiers share one base name. getItem switches on the identifier and
 * builds a LauncherItem from three things: the identifier, a localized label read from the
 * Context's string resources, and an icon name. It then sets the flags of that family. No state is
 * shared between calls; each call builds a new item, and an identifier with no matching case
 * yields null.
 */
package bribevan.android.watchface.shared;

import android.content.Context;

import bribevan.android.watchface.shared.model.LauncherItem;

/**
 * Holds only static constants and static factory methods; nothing is instantiated or kept between
 * calls.
 */
public class TapAction {

    /**
     * Intent action string passed to setKnownParamName by both the watch and the phone
     * voice-search items, so both carry the same known parameter.
     */
    public static final String VOICE_ASSIST_INTENT = "android.intent.action.VOICE_ASSIST";

    /**
     * Activity class names, each paired in a watch-app case with a PACKAGE_ constant; the pair is
     * stored on the item through setPackageName and setClassName.
     */
    public static final String CLASS_NAME_MAPS = "com.google.android.apps.gmmwearable.MainActivity";
    public static final String CLASS_NAME_PHONE = "com.google.android.clockwork.phone.dialer.DialerLauncherActivity";
    public static final String CLASS_NAME_ALARM = "com.google.android.deskclock.AlarmGatewayActivity";
    public static final String CLASS_NAME_TIMER = "com.google.android.deskclock.TimerGatewayActivity";
    public static final String CLASS_NAME_STOPWATCH = "com.google.android.deskclock.StopwatchActivity";
    public static final String CLASS_NAME_HANGOUT = "com.google.android.wearable.hangouts.MainActivity";
    public static final String CLASS_NAME_AGENDA = "com.google.android.clockwork.home.calendar.AgendaActivity";
    public static final String CLASS_NAME_TRANSLATE = "com.google.android.wearable.translate.MainActivity";
    public static final String CLASS_NAME_FIND_MY_PHONE = "com.google.android.gms.mdm.RingMyPhoneActivity";
    public static final String CLASS_NAME_FLASHLIGHT = "com.google.android.clockwork.flashlight.FlashlightActivity";

    /**
     * Package names used with the CLASS_NAME_ constants above. PACKAGE_WEARABLE_CLOCK is shared by
     * the alarm, timer and stopwatch items, which differ only in class name.
     */
    public static final String PACKAGE_MAPS = "com.google.android.apps.maps";
    public static final String PACKAGE_WEARABLE_CLOCK = "com.google.android.deskclock";
    public static final String PACKAGE_HANGOUT = "com.google.android.talk";
    public static final String PACKAGE_PHONE = "com.google.android.apps.wearable.phone";
    public static final String PACKAGE_WEARABLE_APP = "com.google.android.wearable.app";
    public static final String PACKAGE_TRANSLATE = "com.google.android.apps.translate";
    public static final String PACKAGE_FIND_MY_PHONE = "com.google.android.gms";
    public static final String PACKAGE_FLASHLIGHT = "com.google.android.clockwork.flashlight";

    /**
     * Despite the PACKAGE_ prefix, this value is an intent action string. In getItem it goes only
     * into setKnownParamName, for the watch and phone settings items, and never into
     * setPackageName.
     */
    public static final String PACKAGE_ANDROID_SETTINGS = "android.settings.SETTINGS";

    /**
     * Default icon prefix used by the two-argument getItem. Each item receives it through
     * setPrefix, alongside its own icon name such as "fit".
     */
    public static final String IC_PREF = "ic_w_";

    /**
     * Placeholder identifier with no case in getItem, so passing it returns null.
     */
    public static final String NONE = "NONE";

    /**
     * In this block each constant's value equals its name, and getItem matches on the value.
     * Renaming a constant changes nothing at runtime, but changing its string makes getItem stop
     * recognizing the old text.
     */
    public static final String WATCH_APP_MY_PHONE_DIALER = "WATCH_APP_MY_PHONE_DIALER";
    public static final String WATCH_APP_MAPS = "WATCH_APP_MAPS";
    public static final String WATCH_APP_ALARM = "WATCH_APP_ALARM";
    public static final String WATCH_APP_TIMER = "WATCH_APP_TIMER";
    public static final String WATCH_APP_STOPWATCH = "WATCH_APP_STOPWATCH";
    public static final String WATCH_APP_HANGOUT = "WATCH_APP_HANGOUT";
    /**
     * getItem has no case for this identifier, so it yields null.
     */
    public static final String WATCH_APP_SPEECH_RECORDER = "WATCH_APP_SPEECH_RECORDER";
    public static final String WATCH_APP_AGENDA = "WATCH_APP_AGENDA";
    public static final String WATCH_APP_TRANSLATE = "WATCH_APP_TRANSLATE";
    public static final String WATCH_APP_FIND_MY_PHONE = "WATCH_APP_FIND_MY_PHONE";
    /**
     * Selects the quick-action view; getItem gives it the same icon name, "music", as
     * VIEW_MY_MUSIC_CONTROL.
     */
    public static final String VIEW_MY_QUICK_ACTION = "VIEW_MY_QUICK_ACTION";

    /**
     * Parent fit view. The three MY_FIT_ identifiers below build sub-type items that carry
     * VIEW_MY_FIT as their sub-type group.
     */
    public static final String VIEW_MY_FIT = "VIEW_MY_FIT";
    public static final String MY_FIT_STEPS = "MY_FIT_STEPS";
    public static final String MY_FIT_DISTANCE = "MY_FIT_DISTANCE";
    public static final String MY_FIT_CALORIES = "MY_FIT_CALORIES";

    /**
     * Weather view and its single sub-type MY_WEATHER, grouped the same way as the fit family.
     */
    public static final String VIEW_MY_WEATHER = "VIEW_MY_WEATHER";
    public static final String MY_WEATHER = "MY_WEATHER";

    /**
     * Battery view with four numbered sub-types. All four share the battery label and differ only
     * in icon name, "battery_1" through "battery_4".
     */
    public static final String VIEW_MY_BATTERY = "VIEW_MY_BATTERY";
    public static final String MY_BATTERY_1 = "MY_BATTERY_1";
    public static final String MY_BATTERY_2 = "MY_BATTERY_2";
    public static final String MY_BATTERY_3 = "MY_BATTERY_3";
    public static final String MY_BATTERY_4 = "MY_BATTERY_4";

    /**
     * The value is "WATCH_APP_FLASHLIGHT" rather than the constant's own name, so that is the text
     * getItem must receive to build the flashlight view item.
     */
    public static final String VIEW_MY_FLASHLIGHT = "WATCH_APP_FLASHLIGHT";
    public static final String VIEW_MY_MUSIC_CONTROL = "VIEW_MY_MUSIC_CONTROL";
    public static final String VIEW_MY_TOGGLES = "VIEW_MY_TOGGLES";
    public static final String VIEW_MY_DEVICE_USAGE = "VIEW_MY_DEVICE_USAGE";
    public static final String VIEW_MY_DAY_WEEK_STATS = "VIEW_MY_DAY_WEEK_STATS";

    /**
     * Watch-side actions. Voice search and settings become watch apps that carry a known
     * parameter, while the two volume actions become sound commands.
     */
    public static final String WATCH_ACTION_VOICE_SEARCH = "WATCH_ACTION_VOICE_SEARCH";
    public static final String WATCH_ACTION_SETTINGS = "WATCH_ACTION_SETTINGS";
    public static final String WATCH_ACTION_DECREASE_VOLUME = "WATCH_ACTION_DECREASE_VOLUME";
    public static final String WATCH_ACTION_INCREASE_VOLUME = "WATCH_ACTION_INCREASE_VOLUME";
    /**
     * Builds a complications-provider item rather than a command.
     */
    public static final String WATCH_ACTION_EXTERNAL_PROVIDER = "WATCH_ACTION_EXTERNAL_PROVIDER";

    /**
     * Phone-side actions; every one that getItem handles is flagged both as a command and as a
     * phone command.
     */
    public static final String PHONE_ACTION_MUTE = "PHONE_ACTION_MUTE";
    public static final String PHONE_ACTION_VOICE_SEARCH = "PHONE_ACTION_VOICE_SEARCH";
    /**
     * PHONE_ACTION_PLAY and PHONE_ACTION_PAUSE have no case in getItem and yield null; only the
     * combined PHONE_ACTION_MUSIC_PLAY_PAUSE has one.
     */
    public static final String PHONE_ACTION_PLAY = "PHONE_ACTION_PLAY";
    public static final String PHONE_ACTION_PAUSE = "PHONE_ACTION_PAUSE";
    public static final String PHONE_ACTION_SETTINGS = "PHONE_ACTION_SETTINGS";
    public static final String PHONE_ACTION_DECREASE_VOLUME = "PHONE_ACTION_DECREASE_VOLUME";
    public static final String PHONE_ACTION_INCREASE_VOLUME = "PHONE_ACTION_INCREASE_VOLUME";
    public static final String PHONE_ACTION_MUSIC_PLAY_PAUSE = "PHONE_ACTION_MUSIC_PLAY_PAUSE";
    public static final String PHONE_ACTION_MUSIC_NEXT = "PHONE_ACTION_MUSIC_NEXT";
    public static final String PHONE_ACTION_MUSIC_PREV = "PHONE_ACTION_MUSIC_PREV";
    public static final String PHONE_ACTION_MUSIC_STOP = "PHONE_ACTION_MUSIC_STOP";

    /**
     * In the toggle families the bare name is the group key and has no case of its own, so it
     * yields null. The _OFF and _ON identifiers each build an item that calls setToggle with the
     * bare name and false or true.
     */
    public static final String TOGGLE_ACTION_WEAR_DO_NOT_DISTURB = "TOGGLE_ACTION_WEAR_DO_NOT_DISTURB";
    public static final String TOGGLE_ACTION_WEAR_DO_NOT_DISTURB_OFF = "TOGGLE_ACTION_WEAR_DO_NOT_DISTURB_OFF";
    public static final String TOGGLE_ACTION_WEAR_DO_NOT_DISTURB_ON = "TOGGLE_ACTION_WEAR_DO_NOT_DISTURB_ON";
    public static final String TOGGLE_ACTION_WEAR_NIGHT_MODE = "TOGGLE_ACTION_WEAR_NIGHT_MODE";
    public static final String TOGGLE_ACTION_WEAR_NIGHT_MODE_OFF = "TOGGLE_ACTION_WEAR_NIGHT_MODE_OFF";
    public static final String TOGGLE_ACTION_WEAR_NIGHT_MODE_ON = "TOGGLE_ACTION_WEAR_NIGHT_MODE_ON";
    /**
     * TOGGLE_ACTION_WEAR_POWER_OFF has no case in getItem, so it yields null.
     */
    public static final String TOGGLE_ACTION_WEAR_POWER_OFF = "TOGGLE_ACTION_WEAR_POWER_OFF";

    /**
     * Ringing the phone is a one-state toggle with no _ON or _OFF variant; its own name serves as
     * its toggle group.
     */
    public static final String TOGGLE_ACTION_PHONE_RING_THE_PHONE = "TOGGLE_ACTION_PHONE_RING_THE_PHONE";
    public static final String TOGGLE_ACTION_PHONE_TETHERING = "TOGGLE_ACTION_PHONE_TETHERING";
    public static final String TOGGLE_ACTION_PHONE_TETHERING_OFF = "TOGGLE_ACTION_PHONE_TETHERING_OFF";
    public static final String TOGGLE_ACTION_PHONE_TETHERING_ON = "TOGGLE_ACTION_PHONE_TETHERING_ON";
    public static final String TOGGLE_ACTION_PHONE_WIFI = "TOGGLE_ACTION_PHONE_WIFI";
    public static final String TOGGLE_ACTION_PHONE_WIFI_OFF = "TOGGLE_ACTION_PHONE_WIFI_OFF";
    public static final String TOGGLE_ACTION_PHONE_WIFI_ON = "TOGGLE_ACTION_PHONE_WIFI_ON";

    /**
     * Convenience overload that supplies IC_PREF as the icon prefix. A Context is required because
     * every label is read from string resources.
     */
    public static LauncherItem getItem(Context context, String tapAction) {
        return getItem(context, tapAction, IC_PREF);
    }

    // Returns null for unknown tap actions.
    public static LauncherItem getItem(Context context, String tapAction, String iconPrefix) {
        // Starts as null so that an identifier matching no case leaves the switch unchanged.
        // tapAction must not be null, because a switch on a null String throws
        // NullPointerException before any case is compared.
        LauncherItem item = null;

        // Matching is exact and case-sensitive, since a String switch compares with equals;
        // "my_fit_steps", for example, would match nothing. Every case passes tapAction as the
        // item's identifier and calls setPrefix with iconPrefix.
        switch (tapAction){
            // Parent view items receive only setIsView and the prefix; VIEW_MY_FIT, as a parent,
            // sets no sub-type group.
            case VIEW_MY_FIT: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_view_fit), "fit");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                break;}
            // The three fit sub-types reuse the fit label and differ only in icon name, and
            // setSubTypeGroup ties each one to VIEW_MY_FIT. For example, MY_FIT_DISTANCE yields
            // the label tap_action_view_fit, the icon "fit_distance" and the group VIEW_MY_FIT.
            case MY_FIT_STEPS: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_view_fit), "fit_steps");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                item.setSubTypeGroup(VIEW_MY_FIT);
                break;}
            case MY_FIT_DISTANCE: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_view_fit), "fit_distance");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                item.setSubTypeGroup(VIEW_MY_FIT);
                break;}
            case MY_FIT_CALORIES: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_view_fit), "fit_calories");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                item.setSubTypeGroup(VIEW_MY_FIT);
                break;}

            case VIEW_MY_WEATHER: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_view_weather), "weather");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                break;}
            // The only weather sub-type, with icon "weather_1" and group VIEW_MY_WEATHER.
            case MY_WEATHER: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_view_weather), "weather_1");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                item.setSubTypeGroup(VIEW_MY_WEATHER);
                break;}

            case VIEW_MY_BATTERY: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_view_battery), "battery");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                break;}
            // The numbered battery sub-types follow the fit pattern: the same label, an icon
            // suffix equal to the number, and the group VIEW_MY_BATTERY.
            case MY_BATTERY_1: {
                item = new LauncherItem(tapAction, context.getString(R.string.tap_action_view_battery), "battery_1");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                item.setSubTypeGroup(VIEW_MY_BATTERY);
                break;}
            case MY_BATTERY_2: {
                item = new LauncherItem(tapAction, context.getString(R.string.tap_action_view_battery), "battery_2");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                item.setSubTypeGroup(VIEW_MY_BATTERY);
                break;}
            case MY_BATTERY_3: {
                item = new LauncherItem(tapAction, context.getString(R.string.tap_action_view_battery), "battery_3");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                item.setSubTypeGroup(VIEW_MY_BATTERY);
                break;}
            case MY_BATTERY_4: {
                item = new LauncherItem(tapAction, context.getString(R.string.tap_action_view_battery), "battery_4");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                item.setSubTypeGroup(VIEW_MY_BATTERY);
                break;}

            case VIEW_MY_MUSIC_CONTROL: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_view_music_control), "music");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                break;}
            // Reached with the text "WATCH_APP_FLASHLIGHT". It is built as a view rather than a
            // watch app, so no package or class name is set.
            case VIEW_MY_FLASHLIGHT: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_view_flashlight), "flashlight");
                item.setIsView(true);
                item.setPrefix(iconPrefix);
                break;}
            // Uses the quick-action label but the "music" icon name.
            case VIEW_MY_QUICK_ACTION: {
                item = new LauncherItem(tapAction, context.getString(R.string.tap_action_view_qa), "music");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                break;}
            case VIEW_MY_TOGGLES: {
                item = new LauncherItem(tapAction, context.getString(R.string.tap_action_view_toggles), "toggle");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                break;}
            case VIEW_MY_DEVICE_USAGE: {
                // Icon names do not follow the identifier; device usage, for example, gets "cpu".
                item = new LauncherItem(tapAction, context.getString(R.string.tap_action_view_device_usage), "cpu");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                break;}
            case VIEW_MY_DAY_WEEK_STATS: {
                item = new LauncherItem(tapAction, context.getString(R.string.tap_action_view_day_week_stats), "day_week");
                item.setPrefix(iconPrefix);
                item.setIsView(true);
                break;}

            // Watch-app cases store a package and an activity class name and call setIsWatchApp.
            // The agenda item uses PACKAGE_WEARABLE_APP rather than a package of its own.
            case WATCH_APP_AGENDA: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_app_agenda), "agenda");
                item.setPackageName(PACKAGE_WEARABLE_APP);
                item.setClassName(CLASS_NAME_AGENDA);
                item.setIsWatchApp(true);
                item.setPrefix(iconPrefix);
                break;}
            // The alarm, timer and stopwatch items all use PACKAGE_WEARABLE_CLOCK and differ only
            // in class name.
            case WATCH_APP_ALARM: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_app_alarm), "alarm");
                item.setPackageName(PACKAGE_WEARABLE_CLOCK);
                item.setClassName(CLASS_NAME_ALARM);
                item.setIsWatchApp(true);
                item.setPrefix(iconPrefix);
                break;}
            case WATCH_APP_MAPS: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_app_maps_w), "maps");
                item.setPackageName(PACKAGE_MAPS);
                item.setClassName(CLASS_NAME_MAPS);

                item.setIsWatchApp(true);
                item.setPrefix(iconPrefix);
                break;}
            case WATCH_APP_TIMER: {
                item = new LauncherItem(tapAction, context.getString(R.string.tap_action_app_timer_w), "timer");
                item.setPackageName(PACKAGE_WEARABLE_CLOCK);
                item.setClassName(CLASS_NAME_TIMER);
                item.setIsWatchApp(true);
                item.setPrefix(iconPrefix);
                break;}
            case WATCH_APP_HANGOUT: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_app_hangout_w), "hangout");
                item.setPackageName(PACKAGE_HANGOUT);
                item.setClassName(CLASS_NAME_HANGOUT);
                item.setIsWatchApp(true);
                item.setPrefix(iconPrefix);
                break;}
            case WATCH_APP_TRANSLATE: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_app_translate_w), "translate");
                item.setPackageName(PACKAGE_TRANSLATE);
                item.setClassName(CLASS_NAME_TRANSLATE);
                item.setIsWatchApp(true);
                item.setPrefix(iconPrefix);
                break;}
            case WATCH_APP_STOPWATCH: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_app_stop_watch_w), "stopwatch");
                item.setPackageName(PACKAGE_WEARABLE_CLOCK);
                item.setClassName(CLASS_NAME_STOPWATCH);
                item.setIsWatchApp(true);
                item.setPrefix(iconPrefix);
                break;}
            case WATCH_APP_FIND_MY_PHONE:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_app_find_my_phone_w), "find_phone");
                item.setPackageName(PACKAGE_FIND_MY_PHONE);
                item.setClassName(CLASS_NAME_FIND_MY_PHONE);
                item.setIsWatchApp(true);
                item.setPrefix(iconPrefix);
                break;}
            // The dialer differs from the other watch apps: this case does not call setIsWatchApp.
            // Instead it flags the item as custom-handled and as skipped from the watch-app list.
            case WATCH_APP_MY_PHONE_DIALER: {
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_app_dialer), "dialer");
                item.setPackageName(PACKAGE_PHONE);
                item.setClassName(CLASS_NAME_PHONE);

                item.setIsMyCustomHandledWatchApp(true);
                item.setIsSkippedFromWatchAppList(true);
                item.setPrefix(iconPrefix);
                break;}

            // Watch voice search is marked both a watch app and a watch command, but unlike the
            // volume items it does not call setIsCommand. Its known parameter is
            // VOICE_ASSIST_INTENT.
            case WATCH_ACTION_VOICE_SEARCH:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_voice_search_w), "voice_search");
                item.setKnownParamName(VOICE_ASSIST_INTENT);
                item.setIsWatchApp(true);
                item.setIsWatchCommand(true);
                item.setPrefix(iconPrefix);
                break;}
            // Same flags as watch voice search, with the settings action string as the known
            // parameter.
            case WATCH_ACTION_SETTINGS:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_settings_w), "settings");
                item.setKnownParamName(PACKAGE_ANDROID_SETTINGS);
                item.setIsWatchApp(true);
                item.setIsWatchCommand(true);
                item.setPrefix(iconPrefix);
                break;}
            // The watch volume items set the command, sound-command and watch-command flags, but
            // no known parameter, package or class.
            case WATCH_ACTION_DECREASE_VOLUME:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_volume_down_w), "sound_decrease");
                item.setIsCommand(true);
                item.setIsSoundCommand(true);
                item.setIsWatchCommand(true);
                item.setPrefix(iconPrefix);
                break;}
            case WATCH_ACTION_INCREASE_VOLUME:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_volume_up_w), "sound_increase");
                item.setIsCommand(true);
                item.setIsSoundCommand(true);
                item.setIsWatchCommand(true);
                item.setPrefix(iconPrefix);
                break;}

            // Phone voice search shares VOICE_ASSIST_INTENT with the watch version. Here it is a
            // command and a phone command and is not marked as a watch app.
            case PHONE_ACTION_VOICE_SEARCH:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_voice_search_p), "voice_search");
                item.setIsCommand(true);
                item.setIsPhoneCommand(true);
                item.setKnownParamName(VOICE_ASSIST_INTENT);
                item.setPrefix(iconPrefix);
                break;}
            case PHONE_ACTION_SETTINGS:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_settings_p), "settings");
                item.setIsCommand(true);
                item.setIsPhoneCommand(true);
                item.setKnownParamName(PACKAGE_ANDROID_SETTINGS);
                item.setPrefix(iconPrefix);
                break;}
            // The phone volume and mute items are sound commands on the phone side; mute has no
            // watch-side case here.
            case PHONE_ACTION_DECREASE_VOLUME:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_volume_down_p), "sound_decrease");
                item.setIsCommand(true);
                item.setIsSoundCommand(true);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                break;}
            case PHONE_ACTION_INCREASE_VOLUME:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_volume_up_p), "sound_increase");
                item.setIsCommand(true);
                item.setIsSoundCommand(true);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                break;}
            case PHONE_ACTION_MUTE:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_mute_p), "sound_mute");
                item.setIsCommand(true);
                item.setIsSoundCommand(true);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                break;}
            // The music items use setIsMusicPlayerCommand instead of the sound flag; the four
            // differ only in label and icon.
            case PHONE_ACTION_MUSIC_PLAY_PAUSE:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_music_play_pause_p), "music_play_pause");
                item.setIsCommand(true);
                item.setIsMusicPlayerCommand(true);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                break;}
            case PHONE_ACTION_MUSIC_NEXT:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_music_next_p), "music_next");
                item.setIsCommand(true);
                item.setIsMusicPlayerCommand(true);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                break;}
            case PHONE_ACTION_MUSIC_PREV:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_music_prev_p), "music_prev");
                item.setIsCommand(true);
                item.setIsMusicPlayerCommand(true);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                break;}
            case PHONE_ACTION_MUSIC_STOP:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_music_stop_p), "music_stop");
                item.setIsCommand(true);
                item.setIsMusicPlayerCommand(true);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                break;}

            // Each ON or OFF item passes the bare group name and the state it represents to
            // setToggle. For example, TOGGLE_ACTION_WEAR_NIGHT_MODE_ON calls
            // setToggle(TOGGLE_ACTION_WEAR_NIGHT_MODE, true), and its OFF twin passes false with
            // the same group.
            case TOGGLE_ACTION_WEAR_DO_NOT_DISTURB_OFF:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_do_not_disturbe_off_w), "not_disturb_off");
                item.setIsCommand(true);
                item.setIsWatchCommand(true);
                item.setPrefix(iconPrefix);
                item.setToggle(TOGGLE_ACTION_WEAR_DO_NOT_DISTURB, false);
                break;}
            case TOGGLE_ACTION_WEAR_DO_NOT_DISTURB_ON:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_do_not_disturbe_on_w), "not_disturb_on");
                item.setIsCommand(true);
                item.setIsWatchCommand(true);
                item.setPrefix(iconPrefix);
                item.setToggle(TOGGLE_ACTION_WEAR_DO_NOT_DISTURB, true);
                break;}
            case TOGGLE_ACTION_WEAR_NIGHT_MODE_OFF:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_night_mode_off_w), "night_mode_off");
                item.setIsCommand(true);
                item.setIsWatchCommand(true);
                item.setPrefix(iconPrefix);
                item.setToggle(TOGGLE_ACTION_WEAR_NIGHT_MODE, false);
                break;}
            case TOGGLE_ACTION_WEAR_NIGHT_MODE_ON:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_night_mode_on_w), "night_mode_on");
                item.setIsCommand(true);
                item.setIsWatchCommand(true);
                item.setPrefix(iconPrefix);
                item.setToggle(TOGGLE_ACTION_WEAR_NIGHT_MODE, true);
                break;}

            // Ring the phone builds its toggle through separate setters instead of setToggle:
            // setToggleGroup with its own name, setIsToggle(true) and setIsOneStateToggle(true).
            // It has no off partner.
            case TOGGLE_ACTION_PHONE_RING_THE_PHONE:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_find_the_phone_p), "ring_the_phone");
                item.setIsCommand(true);
                item.setToggleGroup(TOGGLE_ACTION_PHONE_RING_THE_PHONE);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                item.setIsToggle(true);
                item.setIsOneStateToggle(true);
                break;}
            // The tethering and Wi-Fi toggles are phone commands, whereas the wear toggles above
            // call setIsWatchCommand.
            case TOGGLE_ACTION_PHONE_TETHERING_OFF:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_tethering_off_p), "tethering_off");
                item.setIsCommand(true);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                item.setToggle(TOGGLE_ACTION_PHONE_TETHERING, false);
                break;}
            case TOGGLE_ACTION_PHONE_TETHERING_ON:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_tethering_on_p), "tethering_on");
                item.setIsCommand(true);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                item.setToggle(TOGGLE_ACTION_PHONE_TETHERING, true);
                break;}
            case TOGGLE_ACTION_PHONE_WIFI_OFF:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_wifi_off_p), "wifi_off");
                item.setIsCommand(true);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                item.setToggle(TOGGLE_ACTION_PHONE_WIFI, false);
                break;}
            case TOGGLE_ACTION_PHONE_WIFI_ON:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_wifi_on_p), "wifi_on");
                item.setIsCommand(true);
                item.setIsPhoneCommand(true);
                item.setPrefix(iconPrefix);
                item.setToggle(TOGGLE_ACTION_PHONE_WIFI, true);
                break;}

            // The external provider is flagged as a watch app and a complications provider, with
            // setIsWatchCommand(false) set explicitly. No package, class or known parameter is set
            // here.
            case WATCH_ACTION_EXTERNAL_PROVIDER:{
                item = new LauncherItem(tapAction,
                        context.getString(R.string.tap_action_external_provider), "external_provider");
                item.setIsWatchApp(true);
                item.setIsComplicationsProvider(true);
                item.setIsWatchCommand(false);
                item.setPrefix(iconPrefix);
                break;}
        }

        // Returns the newly built item, or the initial null when no case matched.
        return item;
    }


}
