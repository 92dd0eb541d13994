/*
 * Sugar ORM record of one battery sample: a timestamp in epoch seconds, the level and the charger
 * type, from which createEvent derives a charging flag and a text label. Samples are read back as
 * a plug type or a relative-time string.
 */
package bribevan.android.watchface.base.model.db;

import android.text.format.DateUtils;

import com.orm.SugarRecord;

import org.joda.time.DateTime;

public class PowerItem extends SugarRecord {
    /**
     * Same values as the plugged codes in Android's BatteryManager, with 0 meaning on battery.
     */
    public static final int CHARGER_TYPE_AC       = 1;
    public static final int CHARGER_TYPE_USB      = 2;
    public static final int CHARGER_TYPE_WIRELESS = 4;
    public static final int CHARGER_ON_BATTERY    = 0;

    long time;
    int batteryLevel;
    boolean isCharging;
    String charger;
    int chargerType;

    public PowerItem(){ }

    public PowerItem(int batteryLevel, int chargerType){
        createEvent(System.currentTimeMillis() / 1000, batteryLevel, chargerType);
    }

    public PowerItem createEvent(DateTime time, int batteryLevel, int chargerType){
        return createEvent(time.getMillis() / 1000, batteryLevel, chargerType);
    }

    public PowerItem createEvent(long time, int batteryLevel, int chargerType){
        this.time         = time;
        this.batteryLevel = batteryLevel;
        // There is no default branch, so a code that matches no case leaves isCharging as it was,
        // which is false on a fresh object.
        switch (chargerType) {
            case CHARGER_TYPE_AC:
            case CHARGER_TYPE_USB:
                isCharging = true;
                break;
            case CHARGER_TYPE_WIRELESS:
                isCharging = true;
                break;
            case CHARGER_ON_BATTERY:
                isCharging = false;
        }

        // chargerType and charger are only written while charging, so an on-battery call leaves
        // any earlier values in place; getPlugged still reports 0 then.
        if(isCharging) {
            this.chargerType = chargerType;
            switch (chargerType) {
                case CHARGER_TYPE_AC:
                    charger = "AC";
                    break;
                case CHARGER_TYPE_USB:
                    charger = "USB";
                    break;
                case CHARGER_TYPE_WIRELESS:
                    charger = "WIRELESS";
                    break;
            }
        }
        return this;
    }
    public
    int getPlugged(){
        return isCharging ? chargerType : CHARGER_ON_BATTERY;
    }

    public
    String getRelativeTimeCreated(){
        // Time is stored in seconds, so it is multiplied back to milliseconds before being
        // formatted relative to now.
        return DateUtils.getRelativeTimeSpanString(time * 1000L).toString();
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public long getTime() {
        return time;
    }
}
