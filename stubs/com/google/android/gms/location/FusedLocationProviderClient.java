/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play services
 * location). There is no Play services location fusion on this host, so the fixes come from
 * Android's LocationManager: requestLocationUpdates registers the callback for the GPS and the
 * network provider at the requested interval and first hands it the newest last known fix of
 * those providers. A missing location permission fails the task with an ApiException.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String TAG = "H_WF";
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context mContext;
    private final Map<LocationCallback, LocationListener> mListeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "No location service")));
        }
        removeLocationUpdates(callback);
        Looper target = looper != null ? looper : Looper.getMainLooper();
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };
        try {
            Location newest = null;
            for (String provider : PROVIDERS) {
                if (!locationManager.getAllProviders().contains(provider)) continue;
                // Only the interval is passed on, and the request's priority and fastest interval
                // are ignored, while the fused provider uses priority to choose its sources and
                // fastest interval to cap the delivery rate.
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
            }
            synchronized (mListeners) {
                mListeners.put(callback, listener);
            }
            if (newest != null) {
                final Location fix = newest;
                new Handler(target).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
                    }
                });
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            Log.d(TAG, "Fused location: " + e.getMessage());
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, e.getMessage())));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (mListeners) {
            listener = mListeners.remove(callback);
        }
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (listener != null && locationManager != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
