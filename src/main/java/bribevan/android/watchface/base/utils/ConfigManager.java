/*
 * Holds configuration state in a lazily created shared instance. It records the last sync time in
 * Prefs, copies every entry of an incoming DataMap into SharedPreferencesUtil, and then tells the
 * registered listener which keys changed.
 */
package bribevan.android.watchface.base.utils;

import android.util.Log;

import com.google.android.gms.wearable.DataMap;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {

    private static ConfigManager instance;

    private boolean isLocalTest = false;

    public interface OnConfigChangedListener {
        void onConfigChanged(List<String> updated);
    }

    protected OnConfigChangedListener mListener;

    public void setOnConfigChangedListener(OnConfigChangedListener onConfigChangedListener) {
        this.mListener = onConfigChangedListener;
    }

    protected int mTestRound;

    protected List<String> updatedList = new ArrayList<>();

    public ConfigManager() {
        initInternalStates();
    }

    public static ConfigManager getInstance(){
        if(instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    private void initInternalStates(){
    }

    public void setSyncLastTimestamp() {
        setSyncLastTimestamp(System.currentTimeMillis());
    }

    public void setSyncLastTimestamp(long timestamp) {

//        store given time as last sync time
        Prefs.putLong("SYNC_LAST_TIME_STAMP_KEY", timestamp);
    }


    public long getSyncLastTimestamp() {
        // Returns 0 when no sync time has been stored yet.
        return Prefs.getLong("SYNC_LAST_TIME_STAMP_KEY", 0L);
    }

    public void setConfigUpdate (DataMap data) {
        if(data != null) {
            // The same list object is cleared, refilled on each update and handed to the listener,
            // so a listener that keeps it sees its contents replaced by the next call.
            updatedList.clear();
            for(String key : data.keySet()) {
                Log.d("H_WF", "ConfigManager setConfigUpdate dataKeys: " + key);
                updatedList.add(key);

                Object dataVal = data.get(key);
                SharedPreferencesUtil.putObject(key, dataVal);
            }

            // The listener is notified once per DataMap, after all of its values have been stored.
            if (mListener != null) {
                mListener.onConfigChanged(updatedList);
            }
        } else {
            Log.d("H_WF", "ConfigManager setConfigUpdate data is null");
        }
    }

    public void changeDataForTest() {
    }
}
