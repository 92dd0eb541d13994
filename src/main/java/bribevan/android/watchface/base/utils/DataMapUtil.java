package bribevan.android.watchface.base.utils;

import android.util.Log;

import com.google.android.gms.wearable.DataMap;

/**
 * Puts a setting of any of the types the settings store holds into a DataMap, with the put
 * method of its runtime type.
 */
public class DataMapUtil {

    /**
     * A null value or an unsupported type is logged and not put.
     */
    public static void putObject(DataMap dataMap, String key, Object value) {
        if (value instanceof Integer) {
            dataMap.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            dataMap.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            dataMap.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            dataMap.putString(key, (String) value);
        } else if (value instanceof Double) {
            dataMap.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            dataMap.putFloat(key, (Float) value);
        } else {
            Log.d("H_WF", "DataMapUtil putObject unsupported value for key: " + key + " value: " + value);
        }
    }
}
