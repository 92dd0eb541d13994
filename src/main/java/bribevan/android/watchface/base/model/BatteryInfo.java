/*
 * Holds battery readings for the watch and the phone and turns them into display strings and icon
 * ids. Three strings are cached. The charger-change text is rebuilt after 60 seconds, the
 * temperature text when the configured unit changes, and the charger-type text only after
 * resetCache clears it. Icon ids come from an injected resolver, and every icon getter returns 0
 * until setIconResolver has been called.
 */
package bribevan.android.watchface.base.model;

import android.content.Context;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.Log;

import bribevan.android.watchface.base.ConfigManager;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.model.IIconResolver;
import bribevan.android.watchface.shared.util.ConverterUtil;

import java.util.concurrent.TimeUnit;

public class BatteryInfo {

    /**
     * Seconds a computed charger-change text is reused before getPowerChangeString rebuilds it.
     */
    private static final int CACHE_TIME_IN_SEC = 60;
    public int level;
    public int scale;
    public int status;
    public int plugged;
    public int levelPhone;
    public int temperature;
    public long lastPowerActionTimeStamp;
    private String plugInfo, plugType, temVal;
    private IIconResolver iconResolver;
    private long lastCacheTime = -1;
    private boolean storeForLastTempUnit;

    public void setIconResolver(IIconResolver iconResolver) {
        this.iconResolver = iconResolver;
    }

    /**
     * Divides as float: level 50 with scale 100 gives "0.5". A scale of 0 gives Infinity or NaN
     * instead of throwing.
     */
    public String getValue(boolean isPercentage) {
        return isPercentage ? String.valueOf((float) level / scale) : String.valueOf(level);
    }

    public String getValuePhone(boolean isPercentage) {
        return isPercentage ? String.valueOf((float) levelPhone / scale) : String.valueOf(levelPhone);
    }

    /**
     * Any non-zero plugged value counts as charging, whatever the charger type.
     */
    public boolean isCharging() {
        return plugged != 0;
    }

    /**
     * Clearing these makes the next call to each cached getter rebuild its text from the current
     * fields.
     */
    public void resetCache() {
        plugInfo = null;
        temVal = null;
        plugType = null;
    }

    public String getPowerChangeString(Context ctx) {
        // Rebuilds when the cached text is older than 60 seconds, is empty, or has never been
        // built. Otherwise the previous text is returned even if the charging state has since
        // changed.
        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastCacheTime) > CACHE_TIME_IN_SEC || TextUtils.isEmpty(plugInfo) || lastCacheTime == -1) {
            // Example: 90,061,000 ms since the last plug change splits into 1 day, 1 hour, 1
            // minute and 1 second.
            long diff = System.currentTimeMillis() - lastPowerActionTimeStamp;
            long days = diff / (24 * 60 * 60 * 1000);
            long hours = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            long diff2 = diff % (60 * 60 * 1000);
            long minutes = diff2 / (60 * 1000);
            long seconds = diff2 % (60 * 1000) / 1000;
            String dayTxt = ctx.getResources().getQuantityString(R.plurals.day_from_action, (int) days, (int) days);
            String hourTxt = ctx.getResources().getQuantityString(R.plurals.hour_from_action, (int) hours, (int) hours);
            String minutesTxt = ctx.getResources().getQuantityString(R.plurals.minute_from_action, (int) minutes, (int) minutes);
            String minutes2Txt = ctx.getResources().getString(R.string.minutes);
            String prefix = ctx.getResources().getString(R.string.charger_time_prefix);
            String sufix = ctx.getResources().getString(R.string.charger_time_suffix);
            String info;
            String changeType;
            if (isCharging()) {
                changeType = ctx.getString(R.string.battery_charger_plugged_in);
            } else {
                changeType = ctx.getString(R.string.battery_charger_unplugged);
            }
            // The largest non-zero unit decides the layout. Days show days, hours and minutes;
            // hours show hours and minutes; minutes show only minutes; under one minute the
            // right_now text is used.
            if (days >= 1) {
                info = changeType + " " + prefix + dayTxt + " " + hourTxt + " " + minutes + minutes2Txt + sufix;
            } else if (hours >= 1) {
                info = changeType + " " + prefix + hourTxt + " " + minutes + minutes2Txt + sufix;
            } else if (minutes >= 1) {
                info = changeType + " " + prefix + minutesTxt + sufix;
            } else {
                info = changeType + " " + ctx.getString(R.string.right_now);
            }
            lastCacheTime = System.currentTimeMillis();
            plugInfo = info;
            Log.d("H_WF", String.format("%d days, %d hours, %d minutes, %d seconds%n",
                    days,
                    hours,
                    minutes,
                    seconds
            ));
        }

        return plugInfo;
    }

    public String getTempValToString(Context ctx) {
        // storeForLastTempUnit starts false. The text is rebuilt when it is empty or whenever the
        // setting has flipped since the last build.
        if (TextUtils.isEmpty(temVal) || storeForLastTempUnit != ConfigManager.getInstance().isTempUnitInCelsius()) {
            storeForLastTempUnit = ConfigManager.getInstance().isTempUnitInCelsius();
            temVal = ctx.getString(R.string.temperature_battery, getTemp(storeForLastTempUnit, true));
        }
        return temVal;
    }

    public String getChargerType(Context ctx) {
        if (TextUtils.isEmpty(plugType)) {
            String plugVal = "";
            // Plug values other than AC, USB and wireless leave plugVal empty, so the text ends
            // with only the added space.
            switch (plugged) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    plugVal = ctx.getString(R.string.charger_ac);
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    plugVal = ctx.getString(R.string.charger_usb);
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    plugVal = ctx.getString(R.string.charger_wireless);
                    break;
            }
            plugType = ctx.getString(R.string.charger_type, " " + plugVal);
        }
        return plugType;
    }

    public int getIconResId() {
        return iconResolver != null ? iconResolver.getBatteryIconResId(level, false) : 0;
    }

    public int getIconResId(boolean isCharging) {
        return iconResolver != null ? iconResolver.getBatteryIconResId(level, isCharging) : 0;
    }

    /**
     * Passes the given level along with the stored watch level, a phone level of 0 and isPhone
     * false.
     */
    public int getIconResId(int level) {
        return iconResolver != null ? iconResolver.getBatteryIconResId(level, false, this.level, 0, false) : 0;
    }

    public int getIconResId(int level, boolean isCharging, boolean isPhone) {
        return iconResolver != null ? iconResolver.getBatteryIconResId(level, isCharging, this.level, levelPhone, isPhone) : 0;
    }

    public String getTemp(boolean isCelsius) {
        return getTemp(isCelsius, false);
    }

    public String getTemp(boolean isCelsius, boolean addUnit) {
        return getTempVal(temperature, isCelsius, addUnit);
    }

    public String getTempVal(double tempVal, boolean isCelsius) {
        return getTempVal(tempVal, isCelsius, false);
    }

    /**
     * Same conversion as the weather item: the reading is cast to int, converted, and given a
     * degree sign when addUnit is true.
     */
    public String getTempVal(double tempVal, boolean isCelsius, boolean addUnit) {
        return String.valueOf((isCelsius ? ConverterUtil.convertKelvinToCelsius((int) tempVal) : ConverterUtil.convertKelvinToFahrenheit((int) tempVal)) + (addUnit ? "°" : ""));
    }
}
