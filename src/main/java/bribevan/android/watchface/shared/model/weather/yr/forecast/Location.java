/*
 * Maps the location element of a time entry with Simple XML; strict=false skips unknown elements,
 * and required=false leaves any absent element null, so a caller must null-check each field for
 * the kind of entry it reads.
 */
package bribevan.android.watchface.shared.model.weather.yr.forecast;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The values of one &lt;time&gt; entry. Interval entries carry symbol, precipitation and
 * min/max temperature; point entries carry temperature, humidity, pressure and wind.
 */
@Root(name = "location", strict = false)
public class Location {

    @Element(required = false)
    public Symbol symbol;

    @Element(required = false)
    public ValueItem precipitation;

    @Element(required = false)
    public ValueItem minTemperature;

    @Element(required = false)
    public ValueItem maxTemperature;

    @Element(required = false)
    public ValueItem temperature;

    @Element(required = false)
    public ValueItem humidity;

    @Element(required = false)
    public ValueItem pressure;

    @Element(required = false)
    public WindDirection windDirection;

    @Element(required = false)
    public WindSpeed windSpeed;

    /**
     * The weather symbol, taken from its number attribute; it reads 0 when the attribute is
     * missing.
     */
    @Root(strict = false)
    public static class Symbol {
        @Attribute(required = false)
        public int number;
    }

    /**
     * A measured value with its unit, e.g. value="2.3" unit="celsius".
     */
    @Root(strict = false)
    public static class ValueItem {
        /**
         * Reads 0 when the attribute is missing.
         */
        @Attribute(required = false)
        public double value;

        @Attribute(required = false)
        public String unit;
    }

    /**
     * Wind direction in degrees, plus the direction's name as text.
     */
    @Root(strict = false)
    public static class WindDirection {
        @Attribute(required = false)
        public double deg;

        @Attribute(required = false)
        public String name;
    }

    /**
     * Wind speed as the mps and beaufort attributes; each reads 0 when its attribute is missing.
     */
    @Root(strict = false)
    public static class WindSpeed {
        @Attribute(required = false)
        public double mps;

        @Attribute(required = false)
        public int beaufort;
    }
}
