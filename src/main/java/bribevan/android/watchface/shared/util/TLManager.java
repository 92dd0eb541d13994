package bribevan.android.watchface.shared.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one TimeLogger per label, so timings of several blocks can run side by side.
 */
public class TLManager {

    private static TLManager instance;

    private final Map<String, TimeLogger> mLoggers = new HashMap<>();

    public static synchronized TLManager gi() {
        if (instance == null) {
            instance = new TLManager();
        }
        return instance;
    }

    /**
     * Starts (or restarts) the timing of label.
     */
    public synchronized void start(String label) {
        TimeLogger logger = mLoggers.get(label);
        if (logger == null) {
            logger = new TimeLogger();
            mLoggers.put(label, logger);
        }
        logger.start(label);
    }

    /**
     * Adds a split to the timing of label; ignored if label was never started.
     */
    public synchronized void addSplit(String split, String label) {
        TimeLogger logger = mLoggers.get(label);
        if (logger != null) {
            logger.addSplit(split);
        }
    }

    public synchronized void dumpToLog(String label) {
        TimeLogger logger = mLoggers.get(label);
        if (logger != null) {
            logger.dumpToLog();
        }
    }
}
