/*
 * Maps an optional moon XML element to fields using Simple XML. Because the mapping is not strict,
 * unknown content is ignored, and every attribute may be absent: missing booleans stay false and
 * missing strings stay null. The rise and set times are kept as private strings and are converted
 * only when a getter passes them to the inherited converter. The free-text phase is normalized
 * into one of eight fixed phase identifiers.
 */
package bribevan.android.watchface.shared.model.weather.yr.sunrise;

import android.text.TextUtils;

import bribevan.android.watchface.shared.model.weather.yr.BaseYrItem;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "moon", strict = false)
public class Moon extends BaseYrItem {

    @Attribute(required = false)
    public String phase;

    @Attribute(required = false)
    public boolean never_set;

    @Attribute(required = false)
    public boolean never_rise;

    @Element(required = false)
    public ErrorItem error;

    @Attribute(required = false)
    private String set;

    @Attribute(required = false)
    private String rise;

    /**
     * Passes the raw rise attribute string to the converter from BaseYrItem; the same applies to
     * getSet with the set string.
     */
    public long getRise() {
        return getDateTimeInSecondsFromString(rise);
    }

    public long getSet() {
        return getDateTimeInSecondsFromString(set);
    }

    public String getMoonPhaseId() {
        String moonPhase = "INVALID_OR_DEFAULT_VALUE";

        // A null or empty phase skips the switch, which would otherwise throw on toLowerCase, and
        // leaves the default identifier.
        if (!TextUtils.isEmpty(phase)) {
            // Lowercasing and removing spaces lets "First Quarter", "first quarter" and
            // "FIRSTQUARTER" all match "firstquarter". Any text with no matching case falls
            // through and returns the default identifier.
            switch (phase.toLowerCase().replace(" ", "")) {
                case "newmoon":
                    moonPhase = "NEW_MOON";
                    break;
                case "firstquarter":
                    moonPhase = "FIRST_QUARTER";
                    break;
                case "thirdquarter":
                    moonPhase = "THIRD_QUARTER";
                    break;
                case "fullmoon":
                    moonPhase = "FULL_MOON";
                    break;
                case "waxingcrescent":
                    moonPhase = "WAXING_CRESCENT";
                    break;
                case "waningcrescent":
                    moonPhase = "WANING_CRESCENT";
                    break;
                case "waxinggibbous":
                    moonPhase = "WAXING_GIBBOUS";
                    break;
                case "waninggibbous":
                    moonPhase = "WANING_GIBBOUS";
                    break;
            }
        }
        return moonPhase;
    }
}
