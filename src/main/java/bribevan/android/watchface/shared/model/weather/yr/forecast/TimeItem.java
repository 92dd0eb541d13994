package bribevan.android.watchface.shared.model.weather.yr.forecast;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * One &lt;time&gt; entry of the product: a point forecast when from equals to, else an interval.
 */
@Root(name = "time", strict = false)
public class TimeItem {

    @Attribute(required = false)
    public String from;

    @Attribute(required = false)
    public String to;

    @ElementList(entry = "location", inline = true, required = false)
    public List<Location> locationList;

    public TimeItem() {
    }
}
