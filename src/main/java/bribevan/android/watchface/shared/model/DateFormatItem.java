package bribevan.android.watchface.shared.model;

/**
 * A date pattern for SimpleDateFormat with an example of its output for display.
 */
public class DateFormatItem {

    private int id;
    private String dateFormat;
    private String dateExample;

    public DateFormatItem(int id, String dateFormat, String dateExample) {
        this.id = id;
        this.dateFormat = dateFormat;
        this.dateExample = dateExample;
    }

    public int getId() {
        return id;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDateExample() {
        return dateExample;
    }
}
