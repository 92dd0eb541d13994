/*
 * Keeps one shared battery snapshot (BatteryInfo) up to date from system battery broadcasts and
 * from phone battery levels sent in DataMaps, and passes each update to a single registered
 * listener. registerReciever registers the broadcast receiver and applies the current battery
 * state at once; onDestroy unregisters it. Each battery event may also write a PowerItem row. That
 * happens on the first event, when the plugged state changes, or when more than 15 seconds have
 * passed and the level changed. Those rows are read on background threads to find when the current
 * charging or discharging run began. That timestamp is cached, and a generation counter stops a
 * slow lookup from storing a result that a reset has already made stale.
 */
package bribevan.android.watchface.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;

import bribevan.android.watchface.base.model.BatteryInfo;
import bribevan.android.watchface.base.model.db.PowerItem;
import bribevan.android.watchface.shared.model.IIconResolver;
import bribevan.android.watchface.shared.util.ConverterUtil;

import java.util.List;

public class WearBatteryManager {

    private static WearBatteryManager instance;

    /**
     * Lazily creates the one shared instance on first call; that construction also starts the
     * background lookup of the last power event.
     */
    public static WearBatteryManager getInstance()
    {
        if (instance==null)
            instance = new WearBatteryManager();
        return instance;
    }

    private IIconResolver mIconResolver;
    private BatteryInfo mLastBatteryInfo;

    /**
     * Cached result of getLastKnownBatteryChangedEvent; null means the next call queries the
     * database again.
     */
    private volatile PowerItem lastChangedPowerItem;

    /**
     * Incremented by every reset; a lookup that began under an older value does not store its
     * result.
     */
    private volatile int cacheGeneration;

    /**
     * Last row written during this process; while it is null the next battery event always writes
     * a row.
     */
    private PowerItem lastSavedItem ;

    public void setIconResolver(IIconResolver ir)
    {
        this.mIconResolver = ir;
        if (mLastBatteryInfo!=null)
            mLastBatteryInfo.setIconResolver(this.mIconResolver);
    }

    /**
     * The phone level is applied and passed on only when a listener is registered; otherwise the
     * value is logged and dropped.
     */
    public void setDataFromPhone(DataMap dm)
    {
        if (dm!=null && dm.containsKey("KEY_PHONE_BATTERY_LEVEL"))
        {
            try {
                int phoneLevel = dm.getInt("KEY_PHONE_BATTERY_LEVEL");
                Log.d("H_WF", "WearBatteryManager.setDataFromPhone new phone battery level: " + String.valueOf(phoneLevel));
                if (mListener!=null)
                {
                    mLastBatteryInfo.levelPhone = phoneLevel;
                    mListener.onBatteryLevelChanged(mLastBatteryInfo);
                }
            }
            catch (Exception ex) {
                Log.e("H_WF", "WearBatteryManager.setDataFromPhone chyba message:" + ex.getMessage());
            }
        }
    }

    public interface OnBatteryLevelChangedListener {
        void onBatteryLevelChanged(BatteryInfo bi);
    }

    private OnBatteryLevelChangedListener mListener;


    private Context mContext;



    private int testRound =0;


    /**
     * Clears the cached event on the calling thread before starting the worker, so the worker's
     * lookup always queries the database rather than reusing the old run start.
     */
    private void checkLastPowerState() {

        resetLastChangedPowerItem();
        try {
            new Thread(new Runnable() {
                public void run() {

                    PowerItem lastEvent = getLastKnownBatteryChangedEvent();
                    // PowerItem times are in seconds (compare the currentTimeMillis()/1000 check
                    // in setLastBatteryInfo), so they are scaled to milliseconds; with no stored
                    // rows the current time is used.
                    mLastBatteryInfo.lastPowerActionTimeStamp = lastEvent != null ? lastEvent.getTime() * 1000L : System.currentTimeMillis();
                    mLastBatteryInfo.resetCache();
                }
            }).start();
        }
        catch (Exception ex)
        {
            Log.e("H_WF","checkLastPowerState e:" + ex.getMessage());
        }

    }


    public void changeDataForTest()
    {
    }

    private void setLastBatteryInfo(Intent intent)
    {
        if (mLastBatteryInfo!=null && intent!=null)
        {

            // Each extra falls back to -1 when the intent lacks it, and that -1 is copied into the
            // snapshot as is.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);


            mLastBatteryInfo.status =status;
            mLastBatteryInfo.level = level;
            mLastBatteryInfo.scale = scale;
            mLastBatteryInfo.plugged = plugged;


            Log.d("H_WF","setLastBatteryInfo: EXTRA_TEMPERATURE " + intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1));
            int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
            // The extra is in tenths of a degree Celsius, and integer division drops the fraction:
            // 367 becomes 36 before conversion.
            temp = temp / 10;
            mLastBatteryInfo.temperature = ConverterUtil.convertCelsiusToKelvin(temp);

            try {

                boolean isLastItemEmpty = lastSavedItem == null;
                boolean isChangedByPlug = lastSavedItem != null && lastSavedItem.getPlugged() != mLastBatteryInfo.plugged;
                // Example: last row saved at second 1000 and now is second 1020, so 20 > 15 and a
                // row is written if the level also differs.
                boolean isChangedByInterval = lastSavedItem!=null  &&  ((System.currentTimeMillis()/1000)-lastSavedItem.getTime())>15;
                boolean isLevelChanged = lastSavedItem!=null && mLastBatteryInfo.level != lastSavedItem.getBatteryLevel();

                Log.d("H_WF", "setLastBatteryInfo: lastSavedItem  isLastItemEmpty:"+isLastItemEmpty + " isChangedByPlug:" + isChangedByPlug + " isChangedByInterval:" + isChangedByInterval  + " isLevelChanged:" +isLevelChanged);

                //prve zapnutie batky alebo podla zmeny stavu nabijania alebo minulo od posledného záznamu viac ako 15 sec a zmenila sa uroven = ulozime
                if (isLastItemEmpty || (isChangedByInterval && isLevelChanged) || isChangedByPlug ) {
                    PowerItem powerItem = new PowerItem(mLastBatteryInfo.level, mLastBatteryInfo.plugged);
                    Long id = powerItem.save();
                    lastSavedItem = powerItem;
                    Log.d("H_WF", "setLastBatteryInfo: powerItem is saved id is " + id);
                }

                Log.d("H_WF", "setLastBatteryInfo: " + mLastBatteryInfo.getValue(true));
            }
            catch (Exception ex)
            {
                Log.e("H_WF","setLastBatteryInfo e:" + ex.getMessage());
            }


            // The listener is notified even if saving the row failed, since that failure is caught
            // above.
            if (mListener!=null)
            {
                mListener.onBatteryLevelChanged(mLastBatteryInfo);
            }

        }
    }

    /**
     * A null listener keeps the previously registered one. Calling this again registers the same
     * receiver object with the new context.
     */
    public void registerReciever(Context ctx, OnBatteryLevelChangedListener _listener)
    {
        if (_listener!=null)
            this.mListener = _listener;

        this.mContext = ctx;

        IntentFilter batteryIntentFilter = new IntentFilter();
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        batteryIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        // For ACTION_BATTERY_CHANGED, registerReceiver returns the current sticky broadcast, so
        // the snapshot is filled without waiting for the next change.
        Intent intent = this.mContext.registerReceiver(mBatteryChangedReceiver,batteryIntentFilter);



        setLastBatteryInfo(intent);

    }


    public BatteryInfo getLastBatteryInfo() {
        return mLastBatteryInfo;
    }

    /**
     * A level change both refreshes the snapshot and recomputes the run start. Plug and unplug
     * only recompute the run start, because their intents carry no level extras.
     */
    private final BroadcastReceiver mBatteryChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent!=null)
            {

                if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED))
                {
                    setLastBatteryInfo(intent);
                    Log.d("H_WF", "mBatteryChangedReceiver onReceive ACTION_BATTERY_CHANGED");
                    checkLastPowerState();
                }
                else {

                    Log.d("H_WF", "mBatteryChangedReceiver onReceive " + intent.getAction());

                    switch (intent.getAction()) {
                        case Intent.ACTION_POWER_CONNECTED:
                            checkLastPowerState();
                            break;
                        case Intent.ACTION_POWER_DISCONNECTED:
                            checkLastPowerState();
                            break;
                    }
                }

            }
        }
    };


    private final BroadcastReceiver mPowerConnectionChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent!=null) {
                Log.d("H_WF","mPowerConnectionChangedReceiver onReceive");
            }
        }
    };

    /**
     * Must follow registerReciever, because it uses the context saved there.
     */
    public void onDestroy()
    {
        this.mContext.unregisterReceiver(mBatteryChangedReceiver);
    }


    /**
     * Returns the cached item if present. Otherwise it loads the newest rows and finds the oldest
     * row of the latest run with the same charging state. It returns null when no rows exist or
     * the query fails.
     */
    public PowerItem getLastKnownBatteryChangedEvent()
    {
        if (lastChangedPowerItem==null) {
            int generation = cacheGeneration;
            try {
                String[] args = {"110"};

                // Only the 110 newest rows are read, so a run longer than that resolves to the
                // oldest row inside the window.
                List<PowerItem> items = PowerItem.findWithQuery(PowerItem.class, "Select * from POWER_ITEM ORDER BY ID DESC limit ?", args);


                int cnt = (items != null ? items.size() : 0);


                // newest first: keep the oldest item of the latest run with the same charging state
                PowerItem lastItem = null;
                if (cnt > 0) {
                    // Rows arrive newest first. For charging, charging, not charging, the loop
                    // keeps the second row and stops at the third.
                    for (PowerItem item : items) {
                        if (lastItem != null) {
                            if (lastItem.isCharging() != item.isCharging()) {
                                break;
                            }
                        }
                        lastItem = item;
                    }
                }

                if (lastItem != null) {
                    Log.d("H_WF", "getLastKnownBatteryChangedEvent() - lastItem time: " + lastItem.getTime());
                    synchronized (this) {
                        // If a reset happened during the query, the result is discarded, and the
                        // field read below may still be null.
                        if (generation == cacheGeneration)
                            lastChangedPowerItem = lastItem;
                    }
                }

            } catch (Exception ex) {
                Log.e("H_WF", "getLastKnownBatteryChangedEvent() - failed e:" + ex.getMessage());
            }
        }
        return lastChangedPowerItem;
    }

    /**
     * Bumps the generation and clears the cache under the same lock that the lookup uses to store
     * its result, so the two steps cannot interleave.
     */
    public void resetLastChangedPowerItem() {
        synchronized (this) {
            cacheGeneration++;
            lastChangedPowerItem = null;
        }
    }

    private WearBatteryManager()
    {
        // The snapshot is created here and never replaced, so callers that hold the reference from
        // getLastBatteryInfo see every later update.
        mLastBatteryInfo = new BatteryInfo();

        try {
            new Thread(new Runnable() {
                public void run() {
                    PowerItem lastEvent = getLastKnownBatteryChangedEvent();
                    mLastBatteryInfo.lastPowerActionTimeStamp = lastEvent != null ? lastEvent.getTime() * 1000L : System.currentTimeMillis();
                }
            }).start();
        }
        catch (Exception ex) {
            Log.e("H_WF", "WearBatteryManager constructor e:" + ex.getMessage());
        }
    }
}
