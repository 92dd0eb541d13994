/*
 * Keeps a watch face's weather data fresh and derives day or night from the stored sunrise and
 * sunset. When isAw2() is true it finds a location itself through LocationAPIHelperNew and asks a
 * weather provider via WeatherHandler. Otherwise it sends "/WeatherService/Require" and waits for
 * a "/WatchFace/WeatherInfo" data item. Either way the result lands in the WeatherManager
 * singleton and resetCounter() runs. mLastUpdated, mLastRequested and mAttempt throttle how often
 * resolveRequireWeatherInfo() sends a new request. Each request bumps the attempt count, and any
 * arrival of data, including an error item, resets it.
 */
package bribevan.android.watchface.base;

import android.location.Location;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.activity.PermActivity;
import bribevan.android.watchface.base.activity.ResolutionActivity;
import bribevan.android.watchface.base.util.WeatherManager;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;
import bribevan.android.watchface.shared.util.LocationAPIHelperNew;
import bribevan.android.watchface.shared.util.Util;
import bribevan.android.watchface.shared.util.WeatherHandler;

import java.util.Calendar;

public abstract class WeatherConfigurableConnectedWatchFace extends ConfigurableConnectedWatchFace implements WeatherHandler.OnWeatherListener {

    //region == Variables ==
    private WeatherHandler mWeatherHandler;
    /**
     * Time of the last weather arrival or forced reset; it starts at 0, so the first check always
     * finds the update interval exceeded.
     */
    private long mLastUpdated;
    /**
     * Time of the last request sent; it starts at 0, so the first throttled check always sends.
     */
    private long mLastRequested;
    /**
     * Requests sent since the last weather arrival; it picks the back-off interval in
     * resolveRequireWeatherInfo and gates checkForceWeatherUpdateInErrorState.
     */
    private int mAttempt;
    /**
     * When the attempt count reaches this value, resolveRequireWeatherInfo stops requesting and
     * resets, so the next try waits a full update interval.
     */
    private static final int ERROR_ATTEMPT_VAL_WITH_TIME_OUT_CHECK = 50;
    /**
     * Minimum gaps between unanswered requests, in milliseconds, picked from mAttempt (e.g. 2 * 60
     * * 1000 = 120000 ms).
     */
    private static final long MIN_REQUEST_INTERVAL_1_MIN = 1 * 60 * 1000; //1 minute
    private static final long MIN_REQUEST_INTERVAL_2_MIN = 2 * 60 * 1000; //2 minutes
    private static final long MIN_REQUEST_INTERVAL_3_MIN = 3 * 60 * 1000; //3 minutes
    private static final long MIN_REQUEST_INTERVAL_5_MIN = 5 * 60 * 1000; //5 minutes

    protected LocationAPIHelperNew mLocationAPIHelper;
    private Location mLocation;
    //endregion

    //region == Lifecycle ==
    @Override
    public void onCreate() {
        super.onCreate();
        // Registering this object lets the handler report results through onWeatherReadyToSend and
        // onStartGetGeoAddress.
        mWeatherHandler = new WeatherHandler(getApplicationContext(), 5000);
        mWeatherHandler.addOnSyncListener(this);
        // Only this branch creates the location helper; on the other path mLocationAPIHelper stays
        // null, and the null checks below turn those location calls into no-ops.
        if (isAw2()) {
            mLocationAPIHelper = new LocationAPIHelperNew(getApplicationContext(), new LocationAPIHelperNew.LocationApiHelperNewListener() {
                @Override
                public void onLocationChanged(Location location) {

                    Const.logWeather("WeatherConfigurableConnectedWatchFace onLocationChanged");
                    mLocation = location;
                    // Each new fix starts a provider request right away, which is how
                    // startLocationUpdates() in startGetWeatherByMessage eventually yields
                    // weather.
                    startGetWeatherByProvider();

                }

                @Override
                public void onAddressReceived(String address, int requestCode) {
                    Const.logWeather("WeatherConfigurableConnectedWatchFace onAddressReceived " + address);
                    // Second step of the provider 101 flow: the geocoded address and the request
                    // code go back to the handler with the current location.
                    mWeatherHandler.startGetWeatherByAddress(address, requestCode, getLocation(true));

                }
            });
            mLocationAPIHelper.setIsTargeting23Plus(App.getInstance().isTargeting23Plus());
            boolean liteVersionCompatible = false;
            int gpsVersion = getGpsVersion();
            // A getGpsVersion() result of at least 11000000 makes the second argument of
            // setIsOnWear false; lower values pass true.
            if (gpsVersion >= 11000000) {
                liteVersionCompatible = true;
            }
            mLocationAPIHelper.setIsOnWear(true, !liteVersionCompatible);
            mLocationAPIHelper.setGrantPermActivityClass(PermActivity.class);
            mLocationAPIHelper.setLocationResolutionActivity(ResolutionActivity.class);

        }

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == Const.PERM_REQUEST_LOCATION_NOTIFICATION) {
            Log.d("H_WF", "WeatherConfigurableConnectedWatchFace onRequestPermissionsResult PERM_REQUEST_LOCATION_NOTIFICATION");
            // Weather is requested whatever the grant results are; if location is still denied,
            // startGetWeatherByMessage publishes an error item instead.
            if (permissions != null && grantResults != null) {

                for (int a = 0; a < grantResults.length; a++) {
                    Log.d("H_WF", "WeatherConfigurableConnectedWatchFace onRequestPermissionsResult PERM_REQUEST_LOCATION_NOTIFICATION Permission: " + permissions[a] + " isGranted:" + grantResults[a]);
                }
                requestWeatherData();

            } else {
                Log.d("H_WF", "WeatherConfigurableConnectedWatchFace onRequestPermissionsResult PERM_REQUEST_LOCATION_NOTIFICATION permissions is " + permissions + ", grantResults is " + grantResults);
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else {
            Log.d("H_WF", "WeatherConfigurableConnectedWatchFace onRequestPermissionsResult requestCode is:" + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //endregion

    //region == Weather ==
    protected void resolveRequireWeatherInfo() {
        // Detailed logs are written only when isCurrentWatchModeInterActive() is false.
        boolean doNotDebugLogs = isCurrentWatchModeInterActive();
        // Checked before the time gates, so at 50 unanswered attempts no request is sent and
        // resetCounter() pushes the next try a full update interval away.
        if (mAttempt == ERROR_ATTEMPT_VAL_WITH_TIME_OUT_CHECK) {
            Const.logWeather("WeatherConfigurableConnectedWatchFace - mAttempt == ERROR_ATTEMPT_VAL_WITH_TIME_OUT_CHECK resetCounter()");
            resetCounter();
            return;
        }
        // The update interval comes from ConfigManager on every call, so a changed setting takes
        // effect on the next check without restarting.
        long sinceLastUpdate = System.currentTimeMillis() - mLastUpdated;
        long CONFIG_WEATHER_UPDATE_INTERVAL = ConfigManager.getInstance().getWeatherUpdateIntervalInMillis();
        if (!doNotDebugLogs) {
            Const.logWeather("WeatherConfigurableConnectedWatchFace - resolveRequireWeatherInfo CONFIG_WEATHER_UPDATE_INTERVAL is: " + DateUtils.formatElapsedTime((CONFIG_WEATHER_UPDATE_INTERVAL / 1000)));
            Const.logWeather("WeatherConfigurableConnectedWatchFace - resolveRequireWeatherInfo sinceLastUpdate is: " + DateUtils.formatElapsedTime((sinceLastUpdate / 1000)));
            Const.logWeather("WeatherConfigurableConnectedWatchFace - resolveRequireWeatherInfo sinceLastUpdate > CONFIG_WEATHER_UPDATE_INTERVAL :" + (sinceLastUpdate > CONFIG_WEATHER_UPDATE_INTERVAL));
        }

        // Example: with a 30-minute interval and 40 minutes since the last update, this passes;
        // with mAttempt 12 the gap is 2 minutes, so a last request 90 s ago sends nothing, but one
        // 150 s ago calls requestWeatherData().
        if (sinceLastUpdate > CONFIG_WEATHER_UPDATE_INTERVAL) {

            ////BELOW 10 ATTEMPTS MIN REQUEST INTERVAL IS 1 MIN
            ////FROM 10 ATTEMPTS MIN REQUEST INTERVAL IS 2 MIN
            ////FROM 20 ATTEMPTS MIN REQUEST INTERVAL IS 3 MIN
            ////FROM 30 ATTEMPTS MIN REQUEST INTERVAL IS 5 MIN
            long MIN_REQUEST_INTERVAL_TO_USE = MIN_REQUEST_INTERVAL_1_MIN;
            // Back-off by attempt count: 0 to 9 waits 1 minute, 10 to 19 waits 2, 20 to 29 waits
            // 3, and 30 or more waits 5.
            if (mAttempt >= 10 && mAttempt < 20) {
                MIN_REQUEST_INTERVAL_TO_USE = MIN_REQUEST_INTERVAL_2_MIN;
            } else if (mAttempt >= 20 && mAttempt < 30) {
                MIN_REQUEST_INTERVAL_TO_USE = MIN_REQUEST_INTERVAL_3_MIN;
            } else if (mAttempt >= 30) {
                MIN_REQUEST_INTERVAL_TO_USE = MIN_REQUEST_INTERVAL_5_MIN;
            }

            long sinceLastRequest = System.currentTimeMillis() - mLastRequested;
            if (!doNotDebugLogs) {
                Const.logWeather("WeatherConfigurableConnectedWatchFace - resolveRequireWeatherInfo sinceLastRequest is: " + DateUtils.formatElapsedTime((sinceLastRequest / 1000)));
                Const.logWeather("WeatherConfigurableConnectedWatchFace - resolveRequireWeatherInfo sinceLastRequest > MIN_REQUEST_INTERVAL :" + (sinceLastRequest > MIN_REQUEST_INTERVAL_TO_USE));
            }
            // Both comparisons are strict, so a gap of exactly the interval does not yet trigger a
            // request.
            if (sinceLastRequest > MIN_REQUEST_INTERVAL_TO_USE) {
                long currentTimeMillis=System.currentTimeMillis();
                Const.logWeather(String.format("System.currentTimeMillis(): %d, mLastUpdated: %d, mLastRequested: %d, current-mLastUpdated=%d, current-mLastRequested=%d, UPDATE_INTERVAL =%d, requestInterval=%d ",
                        currentTimeMillis,mLastUpdated,
                        mLastRequested,
                        currentTimeMillis-mLastUpdated,
                        currentTimeMillis-mLastRequested,
                        CONFIG_WEATHER_UPDATE_INTERVAL,MIN_REQUEST_INTERVAL_TO_USE));
                requestWeatherData();
            }
        } else {
            if (!doNotDebugLogs)
                Const.logWeather("WeatherConfigurableConnectedWatchFace - resolveRequireWeatherInfo next update will be in " + DateUtils.formatElapsedTime(((CONFIG_WEATHER_UPDATE_INTERVAL - (System.currentTimeMillis() - mLastUpdated)) / 1000)));
        }
    }

    /**
     * Bypasses both time gates: while at least one request is unanswered since the last reset, it
     * sends another immediately.
     */
    protected void checkForceWeatherUpdateInErrorState() {
        if (mAttempt > 0) {
            requestWeatherData();
        }
    }

    protected void requestWeatherData() {
        // The time and count are recorded before dispatch, so a request that never gets an answer
        // still counts toward the back-off.
        mLastRequested = System.currentTimeMillis();
        mAttempt++;
        // Location-capable watches fetch weather themselves; otherwise an empty message asks the
        // paired side, whose answer comes back as a data item in onDataChanged, and the callback
        // only logs delivery.
        if (isAw2()) {
            startGetWeatherByMessage();
        } else putMessage("/WeatherService/Require", null, new ResultCallback<MessageApi.SendMessageResult>() {
            @Override
            public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                Const.logWeather("WeatherConfigurableConnectedWatchFace - SendMessageResult onResult callback");
            }
        });
    }


    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);


    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        super.onDataChanged(dataEventBuffer);


        // Only items on the weather path are handled; each matching item in the buffer is stored
        // in turn, so the last one processed wins.
        for (DataEvent dataEvent : dataEventBuffer) {
            if (dataEvent.getDataItem().getUri().getPath().equals("/WatchFace/WeatherInfo")) {
                Const.logWeather("WeatherConfigurableConnectedWatchFace onDataChanged - PATH_WEATHER_INFO");
                DataMapItem dataMapItem = DataMapItem.fromDataItem(dataEvent.getDataItem());
                DataMap dataMap = dataMapItem.getDataMap();
                handleWeatherDataMap(dataMap);
            }
        }



    }

    private void handleWeatherDataMap(DataMap dataMap) {
        Const.logWeather("WeatherConfigurableConnectedWatchFace handleWeatherDataMap");
        WeatherManager.getInstance().setWeatherInfoFromWs(dataMap);
        // Receiving data ends the error state: mAttempt returns to 0 and the update interval
        // restarts from now.
        resetCounter();
    }

    /**
     * Shared by every arrival path and by the 50-attempt cut-off, so any call both clears back-off
     * and delays the next regular update by a full interval.
     */
    private void resetCounter() {
        mLastUpdated = System.currentTimeMillis();
        mAttempt = 0;
    }


    @Override
    protected boolean isNightOrEvening() {
        boolean isNightOrEvening = super.isNightOrEvening();

        GenericWeatherItem genericWeatherItem = WeatherManager.getInstance().getLastWeatherInfo();
        if (genericWeatherItem != null) {
            genericWeatherItem.setContext(getApplicationContext());
            // Polar flags decide outright; if sunRise or sunSet is not positive and neither flag
            // is set, the superclass result is kept.
            if (genericWeatherItem.sunNeverSet || genericWeatherItem.sunNeverRise || genericWeatherItem.sunRise <= 0 || genericWeatherItem.sunSet <= 0) {
                if (genericWeatherItem.sunNeverRise) {
                    isNightOrEvening = true;
                } else if (genericWeatherItem.sunNeverSet) {
                    isNightOrEvening = false;
                }
            } else {
                Calendar currentTime = Calendar.getInstance();
                currentTime.setTimeInMillis(System.currentTimeMillis());

                Calendar sunrise = genericWeatherItem.getSunriseCalendar();
                Calendar sunset = genericWeatherItem.getSunsetCalendar();
                if (sunrise == null || sunset == null || currentTime == null) {
                    return isNightOrEvening;
                }
                int sunriseHour = sunrise.get(Calendar.HOUR_OF_DAY);
                int sunsetHour = sunset.get(Calendar.HOUR_OF_DAY);
                int sunriseMinute = sunrise.get(Calendar.MINUTE);
                int sunsetMinute = sunset.get(Calendar.MINUTE);
                int sunriseSecond = sunrise.get(Calendar.SECOND);
                int sunsetSecond = sunset.get(Calendar.SECOND);

                // Copies only the clock fields of sunrise and sunset onto today's date, so stored
                // times from an earlier day can still be compared by time of day.
                Calendar sunsetTime = Calendar.getInstance();
                sunsetTime.set(Calendar.HOUR_OF_DAY, sunsetHour);
                sunsetTime.set(Calendar.MINUTE, sunsetMinute);
                sunsetTime.set(Calendar.SECOND, sunsetSecond);

                Calendar sunriseTime = Calendar.getInstance();
                sunriseTime.set(Calendar.HOUR_OF_DAY, sunriseHour);
                sunriseTime.set(Calendar.MINUTE, sunriseMinute);
                sunriseTime.set(Calendar.SECOND, sunriseSecond);

                // Day if now lies between the stored sunrise and sunset, or if both stored times
                // are in the past and now lies between today's copies. E.g. stored 06:30 and 19:45
                // from yesterday: at 12:00 the second test holds, giving day; at 21:00 neither
                // holds, giving night.
                if ((currentTime.after(sunrise) && currentTime.before(sunset)) || (currentTime.after(sunrise) && currentTime.after(sunset) && currentTime.after(sunriseTime) && currentTime.before(sunsetTime))) {
                    isNightOrEvening = false;
                } else isNightOrEvening = true;
            }
        }

        return isNightOrEvening;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //for location api helper
        if (mLocationAPIHelper != null) mLocationAPIHelper.onDestroy();
    }

    protected Location getLocation() {
        return getLocation(false);
    }

    /**
     * A manual location from the handler takes priority; otherwise the last fix kept in mLocation
     * is used, which may be null.
     */
    protected Location getLocation(boolean excTimeCheck) {
        Location location = mWeatherHandler.getManualLocation(excTimeCheck);
        return location == null ? mLocation : location;
    }
    //endregion

    //region LOCATION
    @Override
    public void onStartGetGeoAddress(Location location, int weatherProvider) {
        // Forwards the handler's geocoding request with the provider code as the request code; the
        // answer returns through onAddressReceived.
        if (location == null) {
            Const.logWeather("onStartGetGeoAddress location is null requestCode: " + weatherProvider);
        } else Const.logWeather("onStartGetGeoAddress location: " + location.toString() + " requestCode: " + weatherProvider);
        if (mLocationAPIHelper != null)
            mLocationAPIHelper.startGetGeoAddress(location, weatherProvider);
    }

    @Override
    public void onWeatherReadyToSend(GenericWeatherItem genericWeatherItem) {
        handleNewWeatherData(genericWeatherItem);
    }

    private void startGetWeatherByProvider() {
        // 101: yr.no provider, 100: OpenWeather provider
        int selectedProvider = Prefs.getInt("KEY_SELECTED_WEATHER_PROVIDER", 101);
        // Provider 101 first needs an address, so it geocodes and continues in onAddressReceived;
        // provider 100 asks the handler directly with the location; any other stored value sends
        // nothing.
        if (selectedProvider == 101) {
            if (mLocationAPIHelper != null && getLocation(true) != null) {

                Const.logWeather("WeatherConfigurableConnectedWatchFace startGetWeatherByProvider WEATHER_PROVIDER_YR_NO run startGetGeoAddress ");
                mLocationAPIHelper.startGetGeoAddress(getLocation(true), 101);
            } else {
                Const.logWeather("WeatherConfigurableConnectedWatchFace startGetWeatherByProvider WEATHER_PROVIDER_YR_NO " + "mLocation is null or mLocationAPIHelper is null cannot run startGetGeoAddress ");
            }

        } else if (selectedProvider == 100) {
            Const.logWeather("WeatherConfigurableConnectedWatchFace startGetWeatherByProvider WEATHER_PROVIDER_OPENWEATHER run runOpenWeatherTask ");
            mWeatherHandler.runOpenWeatherTask(getLocation(true));
        }
    }

    private void startGetWeatherByMessage() {
        Const.logWeather("WeatherConfigurableConnectedWatchFace startGetWeatherByMessage");
        // Without the helper or location permission, no location work is attempted and an error
        // item is published instead.
        if (mLocationAPIHelper != null && mLocationAPIHelper.isPermsGranted()) {
            mLocation = mLocationAPIHelper.getLastLocation();
            // A last fix older than 3 hours (10800000 ms), or running on an emulator, forces fresh
            // updates, whose result arrives in onLocationChanged.
            long MAX_LAST_LOCATION_INTERVAL = 3 * 60 * 60 * 1000;
            if (Util.isEmulator() || System.currentTimeMillis() - mLocationAPIHelper.getLastLocationUpdateTimeInMillis() > MAX_LAST_LOCATION_INTERVAL) {
                Const.logWeather("WeatherConfigurableConnectedWatchFace startGetWeatherByMessage MAX_LAST_LOCATION_INTERVAL time out or is emulator... isOnEmulator: " + Util.isEmulator());
                mLocationAPIHelper.startLocationUpdates();

            } else if (getLocation(true) != null) {
                // A manual location can satisfy this check even when getLastLocation() returned
                // null.
                Const.logWeather("WeatherConfigurableConnectedWatchFace startGetWeatherByMessage mLocation is " + getLocation(false));
                startGetWeatherByProvider();

            } else {
                Const.logWeather("WeatherConfigurableConnectedWatchFace startGetWeatherByMessage mLocation is null, starting requestLocationUpdates");
                mLocationAPIHelper.startLocationUpdates();
            }
        } else {
            // The error item goes through handleNewWeatherData, so it resets the counter like real
            // data and the next try waits a full update interval.
            Const.logWeather("WeatherConfigurableConnectedWatchFace startGetWeatherByMessage isPermsGranted = false, send error to watches");
            GenericWeatherItem errorWeatherItem = new GenericWeatherItem();
            errorWeatherItem.location = "error";
            errorWeatherItem.setContext(getApplicationContext());
            // 4: location permissions error
            errorWeatherItem.setError(4);
            handleNewWeatherData(errorWeatherItem);

        }
    }

    private void handleNewWeatherData(GenericWeatherItem genericWeatherItem) {
        // A null item is still handed to WeatherManager; only the log is skipped.
        if (genericWeatherItem != null)
            Const.logWeather("handleNewWeatherData getLocationWithoutAccent " + genericWeatherItem.getLocationWithoutAccent());
        WeatherManager.getInstance().setWeatherDataDirectly(genericWeatherItem);

        onWeatherDataChanged();
    }

    /**
     * Subclasses that override this hook must call super, or mAttempt keeps climbing after data
     * arrives and the back-off never clears.
     */
    protected void onWeatherDataChanged() {
        resetCounter();
        Const.logWeather("WeatherConfigurableConnectedWatchFace onWeatherDataChanged");
    }

    //endregion
}
