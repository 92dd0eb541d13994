// Stand-in for com.ustwo.clockwise.util.DataMapUtil (the project's modified clockwise copy, not
// served). Written from the project's callers: puts a setting value into a DataMap with the
// putter of its type.
package com.ustwo.clockwise.util;

import com.google.android.gms.wearable.DataMap;

public class DataMapUtil {

    private DataMapUtil() {
    }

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
        } else {
            throw new IllegalArgumentException("Value " + value + " of type "
                    + (value == null ? "null" : value.getClass().getName()) + " can't be put in a DataMap");
        }
    }
}
