/*
 * Throttles periodic work: isExpired reports whether more than maxTime milliseconds have passed
 * since the last reset and, if so, starts a new window from that moment, logging each check under
 * a tag built from name. It also keeps a private list of LastUpdateItem entries that stay unique
 * by id.
 */
package bribevan.android.watchface.shared.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LastUpdateChecker {

    private static final String TAG = "LastUpdateChecker";

    private long maxTime;
    private String name;
    private boolean mIsLoggingEnabled;
    /**
     * Starts at 0, so the first isExpired call measures from the epoch and returns true for any
     * realistic maxTime.
     */
    private long lastUpdate;

    private List<LastUpdateItem> mCheckerList = new ArrayList<LastUpdateItem>();

    public LastUpdateChecker(String name, long maxTime) {
        this.name = name;
        this.maxTime = maxTime;
        mIsLoggingEnabled = true;
    }

    protected void resetLastUpdate() {
        lastUpdate = System.currentTimeMillis();
    }

    /**
     *
     * @return true if expired otherwise false
     */
    public boolean isExpired() {
        boolean expired = false;
        long diff = System.currentTimeMillis() - lastUpdate;

        // Strictly greater: with maxTime 60000, a diff of 60000 is not expired and 60001 is.
        if (diff > maxTime) {
            expired = true;
        }

        logMessage("isExpired() difference:" + diff + ", maxTime:" + maxTime + ", expired:" + expired);
        // The window restarts from this check, not from the moment it ran out, so a late check
        // pushes the next expiry later.
        if (expired)
            resetLastUpdate();

        return expired;
    }

    private void logMessage(String message) {
        if (mIsLoggingEnabled) {
            // Produces a tag such as H_WF.LastUpdateChecker(name:...) with the checker's name.
            String component = String.format("%s.%s(name:%s)"
                    , "H_WF"
                    , TAG
                    , name);
            Log.d(component, message);
        }
    }

    private boolean checkerExists(int id) {
        if (mCheckerList != null) {
            for (LastUpdateItem item : mCheckerList) {
                if (item.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private LastUpdateItem getChecker(int id) {
        if (mCheckerList != null) {
            for (LastUpdateItem item : mCheckerList) {
                if (item.getId() == id) {
                    return item;
                }
            }
        }
        return null;
    }

    private void addChecker(LastUpdateItem item) {
        // Duplicate ids are ignored, so the first item added for an id is the one getChecker
        // finds.
        if (!checkerExists(item.getId())) {
            mCheckerList.add(item);
        }
    }
}
