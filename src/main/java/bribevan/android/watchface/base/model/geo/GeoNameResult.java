package bribevan.android.watchface.base.model.geo;

import android.text.TextUtils;

/**
 * One place offered by the location search. toString() is the text the search field shows once
 * the place is picked, and the name stored as the manual location.
 */
public class GeoNameResult {

    public String zip;
    public double lat;
    public double lon;
    public String city;
    public String countryCode;
    public String placeName;

    /**
     * The place and its postal code, for example "Brno 602 00".
     */
    public String getRow1() {
        return join(" ", placeName, zip);
    }

    /**
     * The district and the country, for example "Brno-mesto, CZ".
     */
    public String getRow2() {
        return join(", ", city, countryCode);
    }

    @Override
    public String toString() {
        return join(", ", placeName, countryCode);
    }

    private static String join(String separator, String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second == null ? "" : second;
        }
        return TextUtils.isEmpty(second) ? first : first + separator + second;
    }
}
