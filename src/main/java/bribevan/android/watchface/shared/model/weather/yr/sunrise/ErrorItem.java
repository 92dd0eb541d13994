package bribevan.android.watchface.shared.model.weather.yr.sunrise;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * An &lt;error&gt; element of the sunrise 1.x reply.
 */
@Root(name = "error", strict = false)
public class ErrorItem {

    @Text(required = false)
    public String text;
}
