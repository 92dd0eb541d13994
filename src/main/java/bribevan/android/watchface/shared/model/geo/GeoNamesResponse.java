/*
 * Holds the places found by a postal code search as one list, exposed through a single getter.
 */
package bribevan.android.watchface.shared.model.geo;

import java.util.List;

/**
 * GeoNames postalCodeSearchJSON reply.
 */
public class GeoNamesResponse {

    private List<PostalCode> postalCodes;

    public List<PostalCode> getPostalCodes() {
        return postalCodes;
    }
}
