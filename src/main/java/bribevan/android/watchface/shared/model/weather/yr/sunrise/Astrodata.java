/*
 * Root of the sunrise 1.x reply, gathering the repeated time elements, one per day, inline into a
 * list.
 */
package bribevan.android.watchface.shared.model.weather.yr.sunrise;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * The met.no sunrise 1.x reply.
 */
@Root(name = "astrodata", strict = false)
public class Astrodata {

    @ElementList(entry = "time", inline = true, required = false)
    public List<TimeItem> timeList;
}
