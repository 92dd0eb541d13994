package bribevan.android.watchface.base.model;

/**
 * Outcome of the battery prediction: the average time one percent takes, in seconds, and the unix
 * time in seconds at which the battery is full (charging) or empty (discharging).
 */
public class PredictionResult {
    private boolean isCharging;
    private float averagePercentInSec;
    private long timeTo;

    public boolean isCharging() {
        return isCharging;
    }

    public void setIsCharging(boolean isCharging) {
        this.isCharging = isCharging;
    }

    public float getAveragePercentInSec() {
        return averagePercentInSec;
    }

    public void setAveragePercentInSec(float averagePercentInSec) {
        this.averagePercentInSec = averagePercentInSec;
    }

    public long getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(long timeTo) {
        this.timeTo = timeTo;
    }
}
