// Stand-in for com.ustwo.clockwise.WatchFaceTime (the clockwise watch-face library, not served).
// Written from the project's callers: an android.text.format.Time that also keeps the
// milliseconds of the second and compares itself with an earlier time.
package com.ustwo.clockwise;

import android.text.TextUtils;
import android.text.format.Time;

public class WatchFaceTime extends Time {

    /**
     * Milliseconds within the current second (0-999), set by set(long) and setToNow().
     */
    public int millis;

    public WatchFaceTime() {
        super();
    }

    @Override
    public void set(long millis) {
        super.set(millis);
        this.millis = (int) (((millis % 1000) + 1000) % 1000);
    }

    @Override
    public void setToNow() {
        set(System.currentTimeMillis());
    }

    public void set(WatchFaceTime that) {
        super.set(that);
        this.millis = that.millis;
    }

    public boolean hasTimeZoneChanged(WatchFaceTime other) {
        return other == null || !TextUtils.equals(timezone, other.timezone);
    }

    public boolean hasDateChanged(WatchFaceTime other) {
        return other == null || year != other.year || month != other.month || monthDay != other.monthDay;
    }

    public boolean hasHourChanged(WatchFaceTime other) {
        return other == null || hour != other.hour || hasDateChanged(other);
    }

    public boolean hasMinuteChanged(WatchFaceTime other) {
        return other == null || minute != other.minute || hasHourChanged(other);
    }

    public boolean hasSecondChanged(WatchFaceTime other) {
        return other == null || second != other.second || hasMinuteChanged(other);
    }
}
