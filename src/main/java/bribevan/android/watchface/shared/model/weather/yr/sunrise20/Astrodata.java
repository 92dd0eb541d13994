package bribevan.android.watchface.shared.model.weather.yr.sunrise20;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The met.no sunrise 2.0 reply: &lt;astrodata&gt; with one &lt;location&gt; holding a
 * &lt;time&gt; entry per day.
 */
@Root(name = "astrodata", strict = false)
public class Astrodata {

    @Element(required = false)
    public LocationType location;
}
