package bribevan.android.watchface.shared.model.weather.yr.sunrise20;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

import bribevan.android.watchface.shared.model.weather.yr.BaseYrItem;

/**
 * An event at a time with offset, e.g. time="2019-12-17T09:15:55+01:00".
 */
@Root(strict = false)
public class EventTimeType extends BaseYrItem {

    @Attribute(required = false)
    public String time;

    /**
     * The event time in epoch seconds (not millis), as the weather item stores sun and moon
     * times; 0 if the time does not parse.
     */
    public long getDateTimeToSeconds() {
        return getSecondsISO8601FromString(time);
    }
}
