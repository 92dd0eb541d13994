package bribevan.android.watchface.shared.model;

/**
 * An entry of LastUpdateChecker's list, identified by its id.
 */
public class LastUpdateItem {

    private int id;

    public LastUpdateItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
