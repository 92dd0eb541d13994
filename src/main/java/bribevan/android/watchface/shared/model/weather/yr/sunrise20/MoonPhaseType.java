/*
 * Holds one moon phase reading whose three attributes are all required, and sorts its numeric
 * value into one of eight phase identifiers.
 */
package bribevan.android.watchface.shared.model.weather.yr.sunrise20;

import org.simpleframework.xml.Attribute;

public class MoonPhaseType {
    @Attribute
    public String desc;

    @Attribute
    public String time;

    @Attribute
    public float value;

    public String getMoonPhaseId() {
        String moonPhase = "INVALID_OR_DEFAULT_VALUE";
        // The bands wrap around, so values from 89 up and from 2 down both mean new moon; for
        // example, 40 lies in 34..46 and gives FULL_MOON. Bounds alternate between inclusive and
        // exclusive, so each value fits exactly one band. NaN fails every test and keeps the
        // default.
        if (value >= 89 || value <= 2) {
            moonPhase = "NEW_MOON";
        } else if (value > 2 && value < 12) {
            moonPhase = "WAXING_CRESCENT";
        } else if (value >= 12 && value <= 22) {
            moonPhase = "FIRST_QUARTER";
        } else if (value > 22 && value < 34) {
            moonPhase = "WAXING_GIBBOUS";
        } else if (value >= 34 && value <= 46) {
            moonPhase = "FULL_MOON";
        } else if (value > 46 && value < 61) {
            moonPhase = "WANING_GIBBOUS";
        } else if (value >= 61 && value <= 75) {
            moonPhase = "THIRD_QUARTER";
        } else if (value > 75 && value < 89) {
            moonPhase = "WANING_CRESCENT";
        }
        return moonPhase;
    }
}
