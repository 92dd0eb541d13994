package bribevan.android.watchface.shared.model.weather.yr.sunrise20;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The sun and moon events of one day. An event that does not happen that day is missing.
 */
@Root(name = "time", strict = false)
public class TimeType {

    @Element(required = false)
    public EventTimeType sunrise;

    @Element(required = false)
    public EventTimeType sunset;

    @Element(required = false)
    public EventTimeType moonrise;

    @Element(required = false)
    public EventTimeType moonset;

    @Element(required = false)
    public MoonPhaseType moonphase;

    @Element(required = false)
    public ElevationTimeType solarnoon;
}
