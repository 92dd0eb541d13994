/*
 * One matched place, read only through getters: its postal code, coordinates, country code, place
 * name and second-level admin name.
 */
package bribevan.android.watchface.shared.model.geo;

/**
 * One place of a GeoNames postal code search.
 */
public class PostalCode {

    private String postalCode;
    private double lat;
    /**
     * Pair this with lat to place the match on a map.
     */
    private double lng;
    private String adminName2;
    private String countryCode;
    private String placeName;

    public String getPostalCode() {
        return postalCode;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAdminName2() {
        return adminName2;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPlaceName() {
        return placeName;
    }
}
