/*
 * Stand-in for com.google.android.gms.location.LocationSettingsResponse (Play services location):
 * the answer of a location settings check that the settings satisfy.
 */
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
