package bribevan.android.watchface.shared.model.weather.yr.sunrise;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Sun and moon of one day and place in the sunrise 1.x reply.
 */
@Root(name = "location", strict = false)
public class LocationItem {

    @Element(required = false)
    public Sun sun;

    @Element(required = false)
    public Moon moon;
}
