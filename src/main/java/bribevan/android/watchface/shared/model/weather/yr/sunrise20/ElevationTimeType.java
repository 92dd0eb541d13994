package bribevan.android.watchface.shared.model.weather.yr.sunrise20;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The sun's elevation in degrees at a time, e.g. at solar noon.
 */
@Root(strict = false)
public class ElevationTimeType {

    @Attribute(required = false)
    public String time;

    @Attribute(required = false)
    public double elevation;
}
