package bribevan.android.watchface.shared.model;

/**
 * A log text to upload and the tag it is filed under.
 */
public class CustomLog {

    private String tag;
    private String log;

    public CustomLog(String tag, String log) {
        this.tag = tag;
        this.log = log;
    }

    public String getTag() {
        return tag;
    }

    public String getLog() {
        return log;
    }
}
