package bribevan.android.watchface.shared.model;

/**
 * A time zone of the time zone list: its zone id, its standard offset and the texts shown for it.
 */
public class CustomTimeZone {

    private int id;
    private String zoneId;
    private int offsetInMinutes;
    private String gmtLabel;
    private String name;
    private String abbreviation;

    /**
     * @param zoneId          tz database id, e.g. "Europe/Prague"
     * @param offsetInMinutes standard offset from UTC, e.g. 60
     * @param gmtLabel        e.g. "GMT+01:00"
     */
    public CustomTimeZone(int id, String zoneId, int offsetInMinutes, String gmtLabel, String name, String abbreviation) {
        this.id = id;
        this.zoneId = zoneId;
        this.offsetInMinutes = offsetInMinutes;
        this.gmtLabel = gmtLabel;
        this.name = name;
        this.abbreviation = abbreviation;
    }

    public int getId() {
        return id;
    }

    /**
     * First line of a list row, e.g. "GMT+01:00 ECT".
     */
    public String getRow1() {
        return gmtLabel + " " + abbreviation;
    }

    /**
     * Second line of a list row, e.g. "European Central Time (Europe/Prague)".
     */
    public String getRow2() {
        return name + " (" + zoneId + ")";
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public int getOffsetInMillis() {
        return offsetInMinutes * 60 * 1000;
    }

    /**
     * The zone id in the form Joda-Time's DateTimeZone.forID reads.
     */
    public String getKeyCodeForYoda() {
        return zoneId;
    }
}
