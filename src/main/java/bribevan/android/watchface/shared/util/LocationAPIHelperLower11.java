/*
 * Gets a single location fix through the platform LocationManager and hands it to the listener
 * given at construction. startLocationUpdates first delivers the newest last known fix among the
 * enabled providers, synchronously and before it returns. Only when there is none does it register
 * mLocationListener on the main looper for the network provider, else for GPS. That listener
 * unregisters itself on its first callback and then delivers, so it reports at most one fix per
 * request.
 */
package bribevan.android.watchface.shared.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import bribevan.android.watchface.shared.Const;

import java.util.List;

/**
 * One-shot location fix for devices whose Play services are older than 11, where the fused
 * location client is not available: it asks the platform LocationManager directly.
 */
public class LocationAPIHelperLower11 {

    public static final String TAG = "LocationAPIHelperLower11";

    public interface LocationAPIHelperLower11Listener {
        void onLocationChanged(Location location);
    }

    /**
     * May be null; deliver then drops every fix.
     */
    private final LocationAPIHelperLower11Listener mListener;
    /**
     * Null when the system returns no location service; startLocationUpdates checks for that, logs
     * and returns.
     */
    private final LocationManager mLocationManager;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // One fix is enough, so updates stop after the first one.
            stopLocationUpdates();
            // Updates are removed before delivering, so a listener that calls startLocationUpdates
            // again from this callback keeps its new registration.
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationAPIHelperLower11(Context context, LocationAPIHelperLower11Listener listener) {
        mListener = listener;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Reports one fix: the newest last known one if there is one, else the first fresh fix of the
     * network or GPS provider when it arrives.
     */
    public void startLocationUpdates() {
        if (mLocationManager == null) {
            Const.logLocation("LocationAPIHelperLower11.startLocationUpdates no LocationManager");
            return;
        }
        try {
            Location lastKnown = null;
            // getProviders(true) lists only enabled providers, so a disabled provider gives no
            // last known fix and is never requested below.
            List<String> providers = mLocationManager.getProviders(true);
            for (String provider : providers) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                // Keeps the fix with the largest timestamp: network at 1000 ms and gps at 2000 ms
                // gives the gps fix. On equal times the fix seen first stays.
                if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                    lastKnown = location;
                }
            }
            if (lastKnown != null) {
                deliver(lastKnown);
                return;
            }

            // Network wins when both network and GPS are enabled. Any other enabled provider is
            // used only for the last known fixes above.
            String provider = providers.contains(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                    : providers.contains(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
            if (provider != null) {
                Const.logLocation("LocationAPIHelperLower11.startLocationUpdates request from provider: " + provider);
                // Zero minimum time and distance ask for the first fix as soon as it comes.
                // Callbacks run on the main thread even when this method is called from another
                // thread.
                mLocationManager.requestLocationUpdates(provider, 0L, 0f, mLocationListener, Looper.getMainLooper());
            } else {
                Const.logLocation("LocationAPIHelperLower11.startLocationUpdates no enabled provider");
            }
        } catch (SecurityException e) {
            // Reading last known fixes and requesting updates both throw without location
            // permission; the error is logged and no fix is delivered.
            Log.e(TAG, "LocationAPIHelperLower11.startLocationUpdates location permission missing: " + e.getMessage());
        }
    }

    public void stopLocationUpdates() {
        // The listener calls this itself after its first fix, so callers need it only to cancel a
        // request that has not answered yet.
        mLocationManager.removeUpdates(mLocationListener);
    }

    private void deliver(Location location) {
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
    }
}
