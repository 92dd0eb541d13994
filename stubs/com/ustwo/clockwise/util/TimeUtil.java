// Stand-in for com.ustwo.clockwise.util.TimeUtil (the clockwise watch-face library, not served).
// Written from the project's callers: hand angles in degrees (0 = 12 o'clock, clockwise).
package com.ustwo.clockwise.util;

import com.ustwo.clockwise.WatchFaceTime;

public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * 12 hours per turn, with the minutes and seconds as fractions.
     */
    public static float getHourDegrees(WatchFaceTime time) {
        float hours = (time.hour % 12) + time.minute / 60f + time.second / 3600f;
        return hours * 30f;
    }

    /**
     * 60 minutes per turn, with the seconds and milliseconds as fractions.
     */
    public static float getMinuteDegrees(WatchFaceTime time) {
        float minutes = time.minute + time.second / 60f + time.millis / 60000f;
        return minutes * 6f;
    }

    /**
     * 60 seconds per turn, with the milliseconds as fraction (a sweeping hand).
     */
    public static float getSecondDegrees(WatchFaceTime time) {
        return getSecondDegrees(getSecondVal(time));
    }

    /**
     * 60 seconds per turn; a whole second gives a ticking hand.
     */
    public static float getSecondDegrees(float seconds) {
        return (seconds % 60f) * 6f;
    }

    /**
     * The seconds of the minute with the milliseconds as fraction (0 to below 60).
     */
    public static float getSecondVal(WatchFaceTime time) {
        return time.second + time.millis / 1000f;
    }
}
