package bribevan.android.watchface.shared.model;

/**
 * A package of the app family with its weight; of the installed ones, the heaviest is the one
 * that shows shared notifications.
 */
public class BestPackage {

    private String packageName;
    private int weight;

    public BestPackage(String packageName, int weight) {
        this.packageName = packageName;
        this.weight = weight;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getWeight() {
        return weight;
    }
}
