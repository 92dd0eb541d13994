package bribevan.android.watchface.shared.model.weather.yr.forecast;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

import bribevan.android.watchface.shared.model.weather.yr.BaseYrItem;

/**
 * A forecast model run listed in the meta block, e.g.
 * &lt;model name="LOCAL" termin="…" runended="…" nextrun="…" from="…" to="…"/&gt;.
 */
@Root(name = "model", strict = false)
public class Model extends BaseYrItem {

    @Attribute(required = false)
    public String name;

    @Attribute(required = false)
    public String from;

    @Attribute(required = false)
    private String runended;

    /**
     * When the run ended, in epoch seconds; 0 if missing.
     */
    public long getLastUpdate() {
        return getDateTimeInSecondsFromString(runended);
    }
}
