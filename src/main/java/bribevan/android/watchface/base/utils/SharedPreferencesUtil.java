package bribevan.android.watchface.base.utils;

import android.util.Log;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Stores a setting of any of the types a config DataMap carries under its own key in the EasyPrefs
 * store, in the form Prefs.getX reads back: Integer, Long, Boolean, String and Float as
 * themselves, Double through Prefs.putDouble. Used by both apps.
 */
public class SharedPreferencesUtil {

    /**
     * A null value removes the key. Any other type is logged and not stored.
     */
    public static void putObject(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            Prefs.remove(key);
        } else if (value instanceof Integer) {
            Prefs.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            Prefs.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            Prefs.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            Prefs.putString(key, (String) value);
        } else if (value instanceof Double) {
            Prefs.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            Prefs.putFloat(key, (Float) value);
        } else {
            Log.d("H_WF", "SharedPreferencesUtil putObject unsupported type for key: " + key + " type: " + value.getClass().getName());
        }
    }

    /**
     * The stored value as kept by the store, or null when the key is absent. A Double comes back
     * in its stored long form, which Prefs.getDouble reads again on either side.
     */
    public static Object getObject(String key) {
        if (key == null || !Prefs.contains(key)) {
            return null;
        }
        return Prefs.getAll().get(key);
    }
}
