/*
 * Stand-in for com.google.android.gms.location.LocationServices (Play services location): hands
 * out the fused location client and the settings client, both working on Android's
 * LocationManager (the Play services app that fuses locations is not on this host).
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
