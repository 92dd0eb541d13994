/*
 * The single location of the sunrise 2.0 reply, gathering each day's time element inline into
 * timeList.
 */
package bribevan.android.watchface.shared.model.weather.yr.sunrise20;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

@Root(name = "location", strict = false)
public class LocationType {

    @ElementList(entry = "time", inline = true, required = false)
    public List<TimeType> timeList;
}
