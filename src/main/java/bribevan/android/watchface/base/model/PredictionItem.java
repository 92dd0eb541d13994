package bribevan.android.watchface.base.model;

/**
 * One battery reading used for the charge or discharge prediction: time in unix seconds and level
 * in percent.
 */
public class PredictionItem {
    private long time;
    private int level;

    public PredictionItem(long time, int level) {
        this.time = time;
        this.level = level;
    }

    public long getTime() {
        return time;
    }

    public int getLevel() {
        return level;
    }
}
