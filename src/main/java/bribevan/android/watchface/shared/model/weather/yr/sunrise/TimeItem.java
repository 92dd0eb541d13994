/*
 * One day of the sunrise 1.x reply, whose location elements are gathered inline into a list.
 */
package bribevan.android.watchface.shared.model.weather.yr.sunrise;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * One day of the sunrise 1.x reply.
 */
@Root(name = "time", strict = false)
public class TimeItem {

    @ElementList(entry = "location", inline = true, required = false)
    public List<LocationItem> location;
}
