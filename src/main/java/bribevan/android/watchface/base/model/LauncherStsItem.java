package bribevan.android.watchface.base.model;

/**
 * Launch count of one watch app. The natural order puts the most launched app first.
 */
public class LauncherStsItem implements Comparable<LauncherStsItem> {
    public String className;
    public String packageName;
    public int startCount;

    @Override
    public int compareTo(LauncherStsItem other) {
        return Integer.compare(other.startCount, startCount);
    }
}
