/*
 * Sun data of one location: flags for the sun never setting or never rising, the noon altitude,
 * and rise and set times kept as text and parsed to epoch seconds by the inherited BaseYrItem
 * parser on each getter call.
 */
package bribevan.android.watchface.shared.model.weather.yr.sunrise;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import bribevan.android.watchface.shared.model.weather.yr.BaseYrItem;

/**
 * Sunrise and sunset of the sunrise 1.x reply, with the sun's altitude at noon.
 */
@Root(name = "sun", strict = false)
public class Sun extends BaseYrItem {

    /**
     * The field names keep the underscores of the XML attributes, since Simple XML matches them by
     * name.
     */
    @Attribute(required = false)
    public boolean never_set;

    @Attribute(required = false)
    public boolean never_rise;

    @Element(required = false)
    public Noon noon;

    /**
     * Private text; read it through getSet, which parses it again on every call rather than
     * caching it.
     */
    @Attribute(required = false)
    private String set;

    @Attribute(required = false)
    private String rise;

    public long getRise() {
        return getDateTimeInSecondsFromString(rise);
    }

    public long getSet() {
        return getDateTimeInSecondsFromString(set);
    }

    @Root(name = "noon", strict = false)
    public static class Noon {
        @Attribute(required = false)
        public double altitude;
    }
}
