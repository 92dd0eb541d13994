package bribevan.android.watchface;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import bribevan.android.watchface.shared.service.FetchAddressIntentService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the platform's geocoder backend, which Robolectric's Geocoder lacks (it answers
 * nothing). A start or a test acting as the system says which places the device's geocoder
 * knows; a reverse lookup answers the nearest known place within 50 km, none farther away.
 * Use it with @Config(shadows = SystemGeocoder.class); Robolectric records the address service
 * the app starts without running it, so runStartedAddressLookups runs it as the system would.
 */
@Implements(Geocoder.class)
public class SystemGeocoder {

    private static final List<Address> sKnownPlaces = new ArrayList<>();

    /** The geocoder knows a place: its locality, country and coordinates. */
    public static void knows(String locality, String countryCode, String countryName, double lat, double lon) {
        Address address = new Address(Locale.ENGLISH);
        address.setLocality(locality);
        address.setAdminArea(locality);
        address.setCountryCode(countryCode);
        address.setCountryName(countryName);
        address.setAddressLine(0, locality + ", " + countryName);
        address.setLatitude(lat);
        address.setLongitude(lon);
        sKnownPlaces.add(address);
    }

    /**
     * The system runs the address service the app started (Robolectric only records it); returns
     * how many ran. Other started services are passed over.
     */
    public static int runStartedAddressLookups(Application app) {
        int ran = 0;
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            if (FetchAddressIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildIntentService(FetchAddressIntentService.class, intent).create().handleIntent().destroy();
                ran++;
            }
        }
        return ran;
    }

    @Resetter
    public static void reset() {
        sKnownPlaces.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address nearest = null;
        float nearestMetres = 50000;
        float[] metres = new float[1];
        for (Address address : sKnownPlaces) {
            Location.distanceBetween(latitude, longitude, address.getLatitude(), address.getLongitude(), metres);
            if (metres[0] <= nearestMetres) {
                nearestMetres = metres[0];
                nearest = address;
            }
        }
        return nearest == null || maxResults < 1 ? Collections.<Address>emptyList() : Collections.singletonList(nearest);
    }
}
