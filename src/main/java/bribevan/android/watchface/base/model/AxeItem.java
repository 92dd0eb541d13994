package bribevan.android.watchface.base.model;

/**
 * One labelled mark on a chart axis. percent is its place along the axis (0 to 100); label2 is a
 * second line under the first, for example the am/pm marker under a time.
 */
public class AxeItem {
    private int percent;
    private String label;
    private String label2;

    public AxeItem(int percent, String label, String label2) {
        this.percent = percent;
        this.label = label;
        this.label2 = label2;
    }

    public int getPercent() {
        return percent;
    }

    public String getLabel() {
        return label;
    }

    public String getLabel2() {
        return label2;
    }
}
