/*
 * Gathers RAM, CPU load and storage readings into one shared DeviceInfoItem. Subscribing posts a
 * main-thread runnable that refreshes the readings and reposts itself each second until
 * unsubscribe. setContext must come first, since the RAM reading and the MB unit label both depend
 * on the context. The CPU load needs the previous totals kept between refreshes.
 */
package bribevan.android.watchface.base.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.model.DeviceInfoItem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.DecimalFormat;

/**
 * Reads the watch's RAM, CPU load and storage for the device usage page. While subscribed it
 * refreshes the readings every second; the CPU load is measured between two readings of
 * /proc/stat.
 */
public class DeviceManager {

    private static final long REFRESH_INTERVAL = 1000L;
    /**
     * Integer division truncates, so 1,572,864 bytes counts as 1 MB.
     */
    private static final long BYTES_IN_MB = 1024L * 1024L;
    /**
     * Whole megabytes with digit grouping and no decimals.
     */
    private static final DecimalFormat decFormatWithoutPlaces = new DecimalFormat("#,###,###");

    private static DeviceManager instance;

    private Context mContext;
    private DeviceInfoItem mDeviceInfo = new DeviceInfoItem();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mIsSubscribed;
    private boolean mHasReading;
    /**
     * These start at 0, so the first load value is the average since boot, not the last second.
     */
    private long mLastCpuTotal;
    private long mLastCpuIdle;

    /**
     * Reposting depends on the flag, so clearing it ends the loop after the current run.
     */
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
            if (mIsSubscribed) {
                mHandler.postDelayed(this, REFRESH_INTERVAL);
            }
        }
    };

    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        mContext = context;
        mDeviceInfo.setContext(context);
    }

    /**
     * Starts the periodic refresh; a second call while subscribed changes nothing.
     */
    public void subscribe() {
        if (!mIsSubscribed) {
            mIsSubscribed = true;
            mHandler.post(mRefreshRunnable);
        }
    }

    public void unsubscribe() {
        mIsSubscribed = false;
        // Drops a post already waiting, so no further refresh runs after unsubscribing.
        mHandler.removeCallbacks(mRefreshRunnable);
    }

    /**
     * Never null. Without any reading yet, one is taken now.
     */
    public DeviceInfoItem getLastDeviceInfo() {
        if (!mHasReading) {
            refresh();
        }
        return mDeviceInfo;
    }

    public void refreshLanguage() {
        mDeviceInfo.setLabels();
    }

    public String getStorageTotalSize() {
        StatFs statFs = getStatFs();
        return statFs == null ? "-" : formatMb(statFs.getTotalBytes());
    }

    public String getStorageAvailableFreeSize() {
        StatFs statFs = getStatFs();
        return statFs == null ? "-" : formatMb(statFs.getAvailableBytes());
    }

    private void refresh() {
        // Set first, so a reading whose parts fail still counts and getLastDeviceInfo does not
        // retry on each call.
        mHasReading = true;
        refreshRam();
        refreshCpu();
        StatFs statFs = getStatFs();
        if (statFs != null) {
            // Storage is measured on the data partition.
            mDeviceInfo.getStorageItem().setValues(statFs.getTotalBytes() / BYTES_IN_MB, statFs.getAvailableBytes() / BYTES_IN_MB);
        }
    }

    private void refreshRam() {
        if (mContext == null) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            mDeviceInfo.getRamItem().setValues(memoryInfo.totalMem / BYTES_IN_MB, memoryInfo.availMem / BYTES_IN_MB);
        }
    }

    /**
     * The first line of /proc/stat holds the jiffies spent per state since boot; idle and iowait
     * count as idle. The load is the busy share of the time passed since the previous reading. A
     * system that hides the file keeps the previous value.
     */
    private void refreshCpu() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/stat"));
            String line = reader.readLine();
            // The trailing space matches only the aggregate line, not per-core lines such as
            // "cpu0".
            if (line != null && line.startsWith("cpu ")) {
                String[] parts = line.trim().split("\\s+");
                long total = 0;
                // Index 0 is the "cpu" label, so the sum starts at 1.
                for (int i = 1; i < parts.length; i++) {
                    total += Long.parseLong(parts[i]);
                }
                // A line with too few fields throws here and is caught below, leaving the stored
                // totals as they were.
                long idle = Long.parseLong(parts[4]) + (parts.length > 5 ? Long.parseLong(parts[5]) : 0);
                long totalDiff = total - mLastCpuTotal;
                long idleDiff = idle - mLastCpuIdle;
                // Example: total 1000 to 1100 and idle 800 to 860 give 100 * (100 - 60) / 100 = 40
                // percent. A zero difference, two readings within one tick, skips the update and
                // avoids division by zero.
                if (totalDiff > 0) {
                    int load = (int) Math.round(100.0 * (totalDiff - idleDiff) / totalDiff);
                    mDeviceInfo.getProcessorItem().setCpuOverAll(Math.max(0, Math.min(100, load)));
                }
                // Stored even when no load was computed, so the next reading measures from here.
                mLastCpuTotal = total;
                mLastCpuIdle = idle;
            }
        } catch (Exception e) {
            Log.d("H_WF", "DeviceManager refreshCpu - cpu load not readable e:" + e.getMessage());
        } finally {
            // Closed in finally so the file handle is released when parsing throws.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private StatFs getStatFs() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath());
        } catch (Exception e) {
            Log.e("H_WF", "DeviceManager getStatFs failed e:" + e.getMessage());
            return null;
        }
    }

    private String formatMb(long bytes) {
        // Without a context the unit falls back to the plain "MB" label.
        String unit = mContext != null ? mContext.getString(R.string.unit_mb) : "MB";
        return decFormatWithoutPlaces.format(bytes / BYTES_IN_MB) + " " + unit;
    }
}
