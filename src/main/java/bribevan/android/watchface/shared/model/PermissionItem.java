package bribevan.android.watchface.shared.model;

/**
 * A runtime permission with the label and the hint shown to the user.
 */
public class PermissionItem {

    private String permission;
    private String label;
    private String hint;

    public PermissionItem(String permission, String label, String hint) {
        this.permission = permission;
        this.label = label;
        this.hint = hint;
    }

    public String getPermission() {
        return permission;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }
}
