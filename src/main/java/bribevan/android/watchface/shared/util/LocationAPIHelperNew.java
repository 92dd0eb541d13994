/*
 * Gets a device location fix and turns a location into an address through a background service.
 * The constructor builds the location callback, the request and the settings request, plus
 * high-accuracy variants when running on an emulator. setIsOnWear should be called before
 * startLocationUpdates, because its flags pick the path: a helper for devices below version 11, a
 * direct fused request on wear, or a phone path that first checks location settings. Every fix
 * passes through onLocationResult, which stores it, persists the update time and notifies the
 * listener. The location callback then removes itself. Addresses come back from
 * FetchAddressIntentService through AddressResultReceiver, and the permission methods record
 * states in Const and can post a grant request.
 */
package bribevan.android.watchface.shared.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.R;
import bribevan.android.watchface.shared.service.FetchAddressIntentService;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shared state lives in instance fields. mRequestingLocationUpdates is volatile because the phone
 * path sets it from a worker thread and from task callbacks, while stopLocationUpdates reads it on
 * the caller's thread.
 */
public class LocationAPIHelperNew
{
    public static final String TAG = "LocationAPIHelperNew";
    /**
     * onAddressReceived is delivered on the main thread, because the address receiver is built
     * with a main-looper handler.
     */
    public interface LocationApiHelperNewListener
    {
        void onLocationChanged(Location lastLocation);
        /**
         * requestCode is the value given to startGetGeoAddress, or -1 if the service's result
         * bundle does not carry it.
         */
        void onAddressReceived(String address, int requestCode);
    }

    /**
     * Activity class passed to LocationResolutionHelper when the settings check can be resolved.
     * If it stays null, a resolvable failure is only logged.
     */
    private Class<?> mLocationResolutionClass;
    /**
     * Activity class used by PermissionHelper to ask for missing permissions. The setter ignores
     * null, so once set it cannot be cleared.
     */
    private Class<?> mGrantPermActivityClass;
    private boolean mIsOnWear;
    private boolean mIsTargeting23plus;

    /**
     * When true, startLocationUpdates hands every start to mLocationAPIHelperLower11 and never
     * touches the fused client.
     */
    private boolean mIsDeviceWithLower11;
    private LocationAPIHelperLower11 mLocationAPIHelperLower11;

    private final Handler mMainHandler;

    private LocationApiHelperNewListener mListener;
    private final Context mContext;
    /**
     * 10000 ms preferred interval. The fastest interval is half of it, 5000 ms, for both the
     * normal and the emulator request.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Provides access to the Location Settings API.
     */
    private SettingsClient mSettingsClient;

    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest mLocationRequest;

    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    private LocationSettingsRequest mLocationSettingsRequest;

    /**
     *  special location Request parameters used for location updates on emulator
     */
    private LocationRequest mLocationEmulatorRequest;
    /**
     * Built only on an emulator and null elsewhere, so every use checks for null and falls back to
     * mLocationSettingsRequest.
     */
    private LocationSettingsRequest mLocationSettingsEmulatorRequest;

    /**
     * Callback for Location events.
     */
    private LocationCallback mLocationCallback;

    /**
     * Receiver recieving Address translation result from FetchAddressIntentService
     */
    private AddressResultReceiver mResultReceiver;

    /**
     * Preferences key of the last location update time in millis.
     */
    private static final String LAST_UPDATE_IN_MILLIS = "LAST_UPDATE_IN_MILLIS";
    /**
     * Tracks the status of the location updates request.
     */
    private volatile boolean mRequestingLocationUpdates;
    /**
     * Time when the location was updated represented as a String.
     */
    private String mLastUpdateTime;
    /**
     * The last location update in millis
     */
    private long mLastUpdateInMillis;

    /**
     * Current location
     */
    private Location mCurrentLocation;

    /**
     * Result codes compared in AddressResultReceiver. Only SUCCESS_RESULT leads to a listener
     * call.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    /**
     * The prefix is a plain string, so the derived keys below stay the same whatever package the
     * class lives in.
     */
    public static final String PACKAGE_NAME = "bribevan.android.watchface.base.utils.LocationApiHelperNew";
    /**
     * Intent extra keys under which startGetGeoAddress passes the receiver and the location, and
     * the bundle key from which the address is read back.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    public static final String REQUEST_CODE = "REQUEST_CODE";
    private static final int MAX_API_CONNECTION_TIME = 30;

    /**
     * Builds all request objects up front, so the start methods only pick one and submit it.
     */
    public LocationAPIHelperNew(Context context, LocationApiHelperNewListener listener)
    {
        mListener = listener;
        mContext = context;

        mMainHandler = new Handler(context.getMainLooper());
        // With no stored value, the last update time reads as the moment this instance was built,
        // not as zero.
        mLastUpdateInMillis = Prefs.getLong(LAST_UPDATE_IN_MILLIS, System.currentTimeMillis());

        mResultReceiver = new AddressResultReceiver(new Handler(context.getMainLooper()));
        mRequestingLocationUpdates = false;
        mLastUpdateTime = "";

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        mSettingsClient = LocationServices.getSettingsClient(mContext);
        // createLocationRequest must run before buildLocationSettingsRequest, because the settings
        // request wraps mLocationRequest and would otherwise get null.
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
        // Off the emulator, the emulator fields stay null and the start methods fall back to the
        // low-power request.
        if (Util.isEmulator())
        {
            createLocationEmulatorRequest();
            buildLocationSettingsEmulatorRequest();
        }
    }

    /**
     * The flags are read by startLocationUpdates, so they must be set first. Without this call
     * both are false and the phone path is used.
     */
    public void setIsOnWear(boolean isOnWear, boolean isDeviceWithLower11)
    {
        mIsOnWear = isOnWear;
        mIsDeviceWithLower11 = isDeviceWithLower11;
        if( mIsDeviceWithLower11 )
        {
            // pokial ma zariadenie s androidom starsi ako 11 staricku google location api
            Const.logLocation("initLower11Location api si lower 11");
            initLower11Location();
        }
    }

    private void initLower11Location()
    {
        Const.logLocation("initLower11Location on api lower 11");
        // The older helper reports through the same onLocationResult, so stored location, saved
        // time and listener call behave the same on both APIs.
        mLocationAPIHelperLower11 = new LocationAPIHelperLower11(mContext, new LocationAPIHelperLower11.LocationAPIHelperLower11Listener()
        {
            @Override
            public void onLocationChanged(Location location)
            {
                Const.logLocation("initLower11Location onLocationChanged fired from api lower 11");
                LocationAPIHelperNew.this.onLocationResult(location);
            }
        });
    }

    /**
     * Passed to Util.selfPermissionGranted for both the fine and the coarse check in permsGranted.
     */
    public void setIsTargeting23Plus(boolean isTargeting23Plus)
    {
        mIsTargeting23plus = isTargeting23Plus;
    }

    public void setGrantPermActivityClass(Class<?> grantPermActivityClass)
    {
        if( grantPermActivityClass != null )
            mGrantPermActivityClass = grantPermActivityClass;
    }

    public void setLocationResolutionActivity(Class<?> locationResolutionClass)
    {
        if(locationResolutionClass != null)
            mLocationResolutionClass = locationResolutionClass;
    }

    /**
     * Holds whatever the last result gave. A null result overwrites an earlier fix, so this can
     * return null again after a fix was seen.
     */
    public Location getLastLocation()
    {
        return mCurrentLocation;
    }

    /**
     * Survives restarts through Prefs. It is set only when a non-null location arrives.
     */
    public long getLastLocationUpdateTimeInMillis()
    {
        return mLastUpdateInMillis;
    }

    /**
     * Sets up the low power location request with a 10 second update interval
     * and a 5 second fastest interval.
     */
    private void createLocationRequest()
    {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // Low-power priority is used on real devices. The emulator request below switches to high
        // accuracy.
        mLocationRequest.setPriority( LocationRequest.PRIORITY_LOW_POWER);
    }

    /**
     * Use special location request for emulated devices
     */
    private void createLocationEmulatorRequest()
    {
        mLocationEmulatorRequest = new LocationRequest();
        mLocationEmulatorRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationEmulatorRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationEmulatorRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Creates the callback that takes the first location result and stops further updates.
     */
    private void createLocationCallback()
    {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult)
            {
                Const.logLocation( "onLocationResult");
                super.onLocationResult(locationResult);
                // getLastLocation takes the newest fix in the batch. Stopping right after means
                // one start normally yields one delivered fix.
                LocationAPIHelperNew.this.onLocationResult(locationResult.getLastLocation());
                stopLocationUpdates();
            }
        };
    }

    /**
     * Public so the helper for versions below 11 can feed it. A null location clears
     * mCurrentLocation without updating the time or calling the listener.
     */
    public void onLocationResult(Location location)
    {
        mCurrentLocation = location;
        if(mCurrentLocation == null)
        {
            Const.logLocation("onLocationResult mCurrentLocation is null");
        }
        else
        {
            Const.logLocation("onLocationResult mCurrentLocation: " + mCurrentLocation.toString());
            // The time is saved before the listener runs, so a listener reading
            // getLastLocationUpdateTimeInMillis already sees the new value.
            setLastUpdate();
            if (mListener != null)
            {
                mListener.onLocationChanged(mCurrentLocation);
            }
        }
    }

    /**
     * Uses a {@link com.google.android.gms.location.LocationSettingsRequest.Builder} to build
     * a {@link com.google.android.gms.location.LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    private void buildLocationSettingsRequest()
    {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Use especial location request for emulated devices
     */
    private void buildLocationSettingsEmulatorRequest()
    {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationEmulatorRequest);
        mLocationSettingsEmulatorRequest = builder.build();
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    public void startLocationUpdates()
    {        
        Const.logLocation( "startLocationUpdates isOnWear: " + mIsOnWear + ", is GooglePlayService lower then 11: " + mIsDeviceWithLower11 );

        // This branch returns before the fused client is used, so mRequestingLocationUpdates stays
        // false and stopLocationUpdates only stops the older helper.
        if( mIsDeviceWithLower11 )
        {
            // ak su pouzity api starsej ak 11 verz Duo Google Play Services
            if( mLocationAPIHelperLower11 != null )
            {
                Const.logLocation( "startLocationUpdates  call mLocationAPIHelperLower11.startLocationUpdates()" );
                mLocationAPIHelperLower11.startLocationUpdates();
            }
            else
                Const.logLocation( "startLocationUpdates mLocationAPIHelperLower11 is null" );
            return;
        }

        // On wear the request is made on the calling thread, so a following stop sees the flag.
        if (mIsOnWear)
        {
            Const.logLocation( "startLocationUpdates call startLocationUpdatesWear" );
            startLocationUpdatesWear();
            return;
        }

        // The phone request runs on a new thread, but results come back on the main looper given
        // to requestLocationUpdates.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // mIsOnWear was false at the check above, so this runs the phone path unless
                // setIsOnWear changed the flag in between.
                if (mIsOnWear)
                {// pokial je pouzite zariadenie s wearom
                    Const.logLocation( "startLocationUpdates call startLocationUpdatesWear" );
                    startLocationUpdatesWear();
                }
                else
                {// pokial je pouzite androidove zariadenie
                    Const.logLocation( "startLocationUpdates call startLocationUpdatesPhone" );
                    startLocationUpdatesPhone();
                }
            }
        }).start();
    }

    private void startLocationUpdatesPhone()
    {
        final boolean isOnEmulator = Util.isEmulator();
        // The settings check uses the same request variant that onSuccess submits, emulator or
        // low-power, so settings are checked against what is actually requested.
        mSettingsClient.checkLocationSettings(isOnEmulator && mLocationSettingsEmulatorRequest != null ? mLocationSettingsEmulatorRequest : mLocationSettingsRequest )
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>()
                {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse)
                    {
                        Const.logLocation("All location settings are satisfied.");
                        // The flag is set once the request call is issued, not when the provider
                        // confirms it. A stop issued afterwards will try the removal.
                        mFusedLocationClient.requestLocationUpdates(isOnEmulator && mLocationEmulatorRequest != null ? mLocationEmulatorRequest : mLocationRequest, mLocationCallback, Looper.getMainLooper());
                        mRequestingLocationUpdates = true;
                    }
                })
                .addOnFailureListener(new OnFailureListener()
                {
                    @Override
                    public void onFailure(@NonNull Exception e)
                    {
                        // Only the two status codes below are handled. Any other code leaves the
                        // flag unchanged and starts no updates.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode)
                        {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Const.logLocation("Location settings are not satisfied. Attempting to upgrade " + "location settings ");
                                try
                                {
                                    // Ask the user to resolve the settings through the resolution activity.
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    if (mLocationResolutionClass != null)
                                    {
                                        // Hands the resolution PendingIntent to
                                        // LocationResolutionHelper with the notification title,
                                        // text and icon. No updates are requested on this branch,
                                        // so startLocationUpdates must be called again after the
                                        // user fixes the settings.
                                        LocationResolutionHelper.requestResolution(mContext, mLocationResolutionClass, rae.getResolution(), Const.REQUEST_CHECK_LOCATION_SETTINGS,
                                                mContext.getString(R.string.location_title), mContext.getString(R.string.location_notification_desc), R.drawable.ic_location_resolution);
                                    }
                                    else
                                        Const.logLocation("Location settings are not satisfied. Attempting to upgrade " + "location settings activity to resolve issue is null");
                                }
                                catch ( Exception sie )
                                {
                                    Log.i(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                Log.e(TAG, "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings.");
                                // Nothing was requested on this path. Clearing the flag keeps a
                                // later stopLocationUpdates from calling removeLocationUpdates.
                                mRequestingLocationUpdates = false;
                                break;
                        }
                    }
                });
    }

    private void startLocationUpdatesWear()
    {
        final boolean isOnEmulator = Util.isEmulator();
        Const.logLocation( "startLocationUpdatesWear: isOnEmulator: " + isOnEmulator  );
        // Wear skips the settings check and submits straight away, on the calling thread, with
        // results delivered on the main looper.
        mFusedLocationClient.requestLocationUpdates(isOnEmulator && mLocationEmulatorRequest != null ? mLocationEmulatorRequest : mLocationRequest, mLocationCallback, Looper.getMainLooper());
        mRequestingLocationUpdates = true;
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    public void stopLocationUpdates()
    {
        // The helper for versions below 11 removes its own request, if it has one.
        if (mLocationAPIHelperLower11 != null)
            mLocationAPIHelperLower11.stopLocationUpdates();
        // Calling this without an active fused request does nothing more. The flag is cleared only
        // when the removal task completes, not when it is started.
        if (!mRequestingLocationUpdates)
        {
            // Only the fused part is skipped. The older helper was already told to stop above.
            Const.logLocation( "stopLocationUpdates: updates never requested, no-op.");
            return;
        }

        // Removal is asynchronous. The flag is cleared in onComplete whether the task succeeded or
        // failed, so a repeated stop before completion issues a second removal.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback).addOnCompleteListener(new OnCompleteListener<Void>()
        {
            @Override
            public void onComplete(@NonNull Task<Void> task)
            {
                mRequestingLocationUpdates = false;
                Const.logLocation( "stopLocationUpdates: removeLocationUpdates completed");
            }
        });
    }

    /**
     * spusti proces na dohladanie adresy podla GPS-ky
     * @param location lokacia ktora je pouzita k hladaniu adresy
     * @param requestCode uniknatny id requestu na rezoluciu adresy
     */
    public void startGetGeoAddress(Location location, int requestCode)
    {
        // Checks run in order: geocoder availability, then a null location, then a null receiver.
        // The first failure logs and returns without starting the service.
        if (!Geocoder.isPresent())
        {
            Log.e(TAG, "LocationApiHelperNew>startGetGeoAddress() No geo codder available.");
            return;
        }
        else if( location == null )
        {
            Log.e(TAG, "LocationApiHelperNew>startGetGeoAddress() Location is null.");
            return;
        }
        else if( mResultReceiver == null )
        {
            Log.e(TAG, "LocationApiHelperNew>startGetGeoAddress() mResultReceiver is null.");
            return;
        }
        else if( mResultReceiver != null && location != null )
        {
            // The service gets the receiver, the location and the caller's request code. The
            // request code is echoed back so the listener can match the address to its request.
            Intent intent = new Intent(mContext, FetchAddressIntentService.class);
            intent.putExtra(RECEIVER, mResultReceiver);
            intent.putExtra(LOCATION_DATA_EXTRA, location);
            intent.putExtra(REQUEST_CODE, requestCode);
            mContext.startService(intent);
        }
    }

    /**
     * Sets the last update time and stores the update time in millis to preferences
     */
    private void setLastUpdate()
    {
        // The formatted time uses the default locale and is kept only in memory. The millis value
        // is persisted, so a new instance reads it back in the constructor.
        mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        mLastUpdateInMillis = System.currentTimeMillis();
        Prefs.putLong(LAST_UPDATE_IN_MILLIS, mLastUpdateInMillis);
    }

    /**
     * Inner class that calls the outer mListener. Its handler is on the main looper, so
     * onReceiveResult runs on the main thread.
     */
    @SuppressLint("ParcelCreator")
    class AddressResultReceiver extends ResultReceiver
    {
        public AddressResultReceiver(Handler handler)
        {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData)
        {
            // Example: a bundle with the address and REQUEST_CODE 7, sent with SUCCESS_RESULT,
            // calls onAddressReceived(address, 7). FAILURE_RESULT or any other code is dropped
            // with no callback.
            String addressOutput = resultData.getString(RESULT_DATA_KEY);
            int requestCode = resultData.getInt(REQUEST_CODE, -1);

            // Pass the address to the listener if an address was found.
            if( resultCode == SUCCESS_RESULT )
            {
                Const.logLocation( "onReceiveResult address found");
                mListener.onAddressReceived(addressOutput, requestCode);
            }

        }
    }

    /**
     * Safe to call even if nothing was started, because stopLocationUpdates returns early when no
     * fused request is active.
     */
    public void onDestroy()
    {
        // Stops the request of the helper for versions below 11 and the fused request, if active.
        stopLocationUpdates();
    }

    /**
     * Check-only mode: it records granted states but never records a denial or asks for
     * permissions.
     */
    public boolean isPermsGranted()
    {
        return permsGranted(false);
    }

    private boolean permsGranted()
    {
        return permsGranted(true);
    }

    /**
     * Overi ci su location permissiony povolene
     * @param requestRequires ak true, vyziadaju sa chybajuce permissiony
     * @return true ak su permission autorizovane, false ak nie su
     */
    private boolean permsGranted(boolean requestRequires)
    {
        // Both fine and coarse must be granted for true. A stored state of -2 is left unchanged on
        // denial, so requestPermissionsLocation does not count that permission as missing.
        boolean allGranted = false;
        // podla verzie OS potrebuje appka na pointe co je asi 23 nad explicitne params permission
        boolean fineGranted = Util.selfPermissionGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION, mIsTargeting23plus);
        // A granted permission is recorded in both modes. A denial is recorded only when
        // requesting, as PERMISSION_DENIED (-1), which requestPermissionsLocation then counts as
        // missing.
        if(fineGranted)
            Const.setPermissionState(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
        else if( requestRequires && Const.getPermissionState(Manifest.permission.ACCESS_FINE_LOCATION) != -2 )
            Const.setPermissionState(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_DENIED);

        boolean coarseGranted = Util.selfPermissionGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, mIsTargeting23plus);
        if(coarseGranted)
            Const.setPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
        else if( requestRequires && Const.getPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION) != -2 )
            Const.setPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_DENIED);

        if(fineGranted && coarseGranted)
            allGranted = true;

        // Example: fine granted, coarse denied, requestRequires true, so coarse is stored as -1,
        // the method returns false and the request below asks for coarse only.
        if( !allGranted && requestRequires )
            requestPermissionsLocation();
        return allGranted;
    }

    /**
     * Requests the missing location permissions through the grant permission activity.
     * Bit 1 stands for ACCESS_COARSE_LOCATION, bit 2 for ACCESS_FINE_LOCATION.
     */
    protected void requestPermissionsLocation()
    {
        String messageLabel = null;

        // Reads the states recorded by permsGranted. Only -1 or 100 counts as missing, so any
        // other value, including 0 for granted, is skipped.
        int permStatusCoarse = Const.getPermissionState(Manifest.permission.ACCESS_COARSE_LOCATION);
        int permStatusFine = Const.getPermissionState(Manifest.permission.ACCESS_FINE_LOCATION);
        // Bit mask: coarse adds 1 and fine adds 2. Example: coarse -1 and fine 100 gives 3 and the
        // plural message with both permissions; coarse 0 and fine -1 gives 2 and a request for
        // fine only.
        int missingPerms = 0;
        if(permStatusCoarse == -1 || permStatusCoarse == 100)
        {
            missingPerms++;
        }
        if(permStatusFine == -1 || permStatusFine == 100)
        {
            missingPerms += 2;
        }
        String[] missingPermsArr = null;
        // With a value of 0, both permissions are recorded as not missing and nothing is shown.
        if( missingPerms > 0 )
        {
            String featureContext = mContext.getString(R.string.feature_weather);
            if( missingPerms == 3 )
            {
                messageLabel = mContext.getString(R.string.permission_grant_plural, featureContext, "ACCESS COARSE LOCATION, ACCESS FINE LOCATION");
                missingPermsArr = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            }
            else if( missingPerms == 1 || missingPerms == 2 )
            {
                String singulrPermission = missingPerms == 2 ? "ACCESS FINE LOCATION" : "ACCESS COARSE LOCATION";
                missingPermsArr = missingPerms == 2 ? new String[] {Manifest.permission.ACCESS_FINE_LOCATION} :
                        new String[] {Manifest.permission.ACCESS_COARSE_LOCATION};
                messageLabel = mContext.getString(R.string.permission_grant, featureContext, singulrPermission);
            }

            // Without a grant activity class, nothing is requested and only an error is logged.
            // See setGrantPermActivityClass.
            if( mGrantPermActivityClass != null )
            {
                // The request code Const.PERM_REQUEST_LOCATION_NOTIFICATION identifies this
                // request, and the built message names the weather feature and the missing
                // permissions.
                PermissionHelper.requestPermissions(mContext, mGrantPermActivityClass,
                        missingPermsArr, Const.PERM_REQUEST_LOCATION_NOTIFICATION,
                        mContext.getString(R.string.permission_grant_title),
                        messageLabel,
                        R.drawable.ic_notification_security);
            } else
                Log.e(TAG, "LocationApiHelperNew>requestPermissionsLocation - mGrantPermActivityClass is null");
        }
    }

}
