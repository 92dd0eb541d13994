/*
 * Fetches weather from two providers, turns each reply into one GenericWeatherItem, records its
 * timestamps in Prefs and hands it to every registered OnWeatherListener. A caller first stores a
 * Location through runOpenWeatherTask or startGetWeatherByAddress, which then starts an AsyncTask;
 * that task's doInBackground reads mLocation on a worker thread, makes blocking network calls and
 * parses the result. OpenWeatherMap replies arrive as typed objects through the Retrofit client,
 * while met.no forecast XML is read with Persister and then walked by exact from/to time strings.
 * Both paths also call the met.no sunrise service for sun and moon times. They finish with
 * saveWeatherLastUpdate followed by fireListener, in that order.
 */
package bribevan.android.watchface.shared.util;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.api.ApiConfig;
import bribevan.android.watchface.shared.api.ApiDefinitionClient;
import bribevan.android.watchface.shared.model.weather.GenericForecastItem;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;
import bribevan.android.watchface.shared.model.weather.openweather.Weather;
import bribevan.android.watchface.shared.model.weather.openweather.WeatherResponse;
import bribevan.android.watchface.shared.model.weather.openweather.forecast.ForecastResponse;
import bribevan.android.watchface.shared.model.weather.openweather.forecast3h.Forecast3hResponse;
import bribevan.android.watchface.shared.model.weather.openweather.forecast3h.ForecastItem;
import bribevan.android.watchface.shared.model.weather.yr.forecast.Model;
import bribevan.android.watchface.shared.model.weather.yr.forecast.TimeItem;
import bribevan.android.watchface.shared.model.weather.yr.forecast.WeatherData;
import bribevan.android.watchface.shared.model.weather.yr.sunrise.LocationItem;
import bribevan.android.watchface.shared.model.weather.yr.sunrise.Moon;
import bribevan.android.watchface.shared.model.weather.yr.sunrise.Sun;
import bribevan.android.watchface.shared.model.weather.yr.sunrise20.Astrodata;
import bribevan.android.watchface.shared.model.weather.yr.sunrise20.ElevationTimeType;
import bribevan.android.watchface.shared.model.weather.yr.sunrise20.EventTimeType;
import bribevan.android.watchface.shared.model.weather.yr.sunrise20.MoonPhaseType;
import bribevan.android.watchface.shared.model.weather.yr.sunrise20.TimeType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.simpleframework.xml.core.Persister;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit.RestAdapter;
import retrofit.converter.SimpleXMLConverter;

/**
 * PLAIN JAVA!!!!
 */

public class WeatherHandler {

    /**
     * Log tag for the Log.e calls in this class; the other messages go through Const.logWeather.
     */
    public final static String TAG = "WeatherHandler";

    /**
     * Values meant for the constructor's deviceContext argument, which is stored in
     * mDeviceContext.
     */
    public static final int CONTEXT_WATCH = 5000;
    public static final int CONTEXT_PHONE = 5001;

    /**
     * Passed to every model through setContext, and to Util.checkInternetConnection before any
     * task starts.
     */
    private Context mContext;
    private int mDeviceContext;
    /**
     * Shared between the run methods and the background tasks: it is written before a task starts
     * and read only when doInBackground runs, so a later call that replaces it before the worker
     * gets to it changes the coordinates that task uses.
     */
    private Location mLocation;

    /**
     * Called in the order they were added, on the AsyncTask worker thread, because fireListener
     * runs inside doInBackground; a listener added twice is called twice.
     */
    protected List<OnWeatherListener> mListeners = new ArrayList<>();

    /**
     * Reassigned by each OpenWeather request helper before that helper's own call, so it only ever
     * holds the client from the most recent request.
     */
    private ApiDefinitionClient mClient;

    /**
     * The "xxx" pattern prints a zone offset as sign, hours, colon and minutes, with zero printed
     * as "+00:00", so an offset of two hours east becomes "+02:00".
     */
    private static DateTimeFormatter offsetFormatter = DateTimeFormatter.ofPattern("xxx");

    /**
     * Callback contract used by the background tasks to report progress and results.
     */
    public interface OnWeatherListener {

        /**
         * Raised only by OpenWeatherDownloadTask, with provider 100, when the coordinate lookup
         * returns a code other than "200"; parsing still continues after it.
         */
        void onStartGetGeoAddress(Location location,int provider);

        /**
         * Receives the model at the end of a successful background run, even when parts of it are
         * unfilled; it is not called if that run threw.
         */
        void onWeatherReadyToSend(GenericWeatherItem watchWeatherModel);
    }

    /**
     * Appends without a duplicate check; the list lives as long as this handler.
     */
    public void addOnSyncListener(OnWeatherListener listener) {
        mListeners.add(listener);
    }

    /**
     * Only stores its arguments; nothing is fetched until a run method is called.
     */
    public WeatherHandler(Context cxt,int deviceContext) {
        mContext = cxt;
        mDeviceContext = deviceContext;
    }

    /**
     * Same lookup as the overload below, but with its console logging turned off.
     */
    public Location getManualLocation(){
        return getManualLocation(false);
    }

    /**
     * return null if LocationType = automatic or if the manual location is incomplete
     */
    public Location getManualLocation(boolean consoleLog){
        // Only type 2 takes the manual branch; when the key is unset the default of 1 sends the
        // lookup to the automatic branch, which returns null.
        int locationType = Prefs.getInt("KEY_CONFIG_LOCATION_TYPE", 1);
        Location manualLocation = null;

        if(locationType == 2){
            if(consoleLog){
                Const.logWeather("getManualLocation() locationType LOCATION_TYPE_MANUAL");
            }

            // The Prefs default and the value compared against below are the same constant, so an
            // unset coordinate key is detected by plain equality.
            double locationLat = Prefs.getDouble("KEY_CONFIG_LOCATION_LAT", -7.75886604037E11);
            double locationLon = Prefs.getDouble("KEY_CONFIG_LOCATION_LON", -7.75886604037E11);
            String locationName = Prefs.getString("KEY_CONFIG_LOCATION_NAME", null);

            // A manual location needs a non-empty name and both coordinates. For example, a saved
            // name with a latitude but no stored longitude fails this test and yields null.
            if(TextUtils.isEmpty(locationName) || locationLat == -7.75886604037E11 || locationLon == -7.75886604037E11){
                if(consoleLog){
                    Const.logWeather("getManualLocation() cannot create manual location because locationName: " + locationName + ", locationLat: " + (locationLat == -7.75886604037E11 ? "INVALID_OR_DEFAULT_VAL_DOUBLE" : String.valueOf(locationLat)) + ", locationLon: " + (locationLon == -7.75886604037E11 ? "INVALID_OR_DEFAULT_VAL_DOUBLE" : String.valueOf(locationLon)));
                }
            }else{
                // The provider string is empty and only latitude and longitude are set; the saved
                // name is not carried in the returned Location.
                manualLocation = new Location("");
                manualLocation.setLatitude(locationLat);
                manualLocation.setLongitude(locationLon);

                if(consoleLog){
                    Const.logWeather("getManualLocation() create manual location locationName: " + locationName + ", locationLat: " + locationLat + ", locationLon: " + locationLon);
                }
            }

        }else{
            if(consoleLog){
                Const.logWeather("getManualLocation() locationType LOCATION_TYPE_AUTOMATIC");
            }
        }

        if(consoleLog){
            Const.logWeather("getManualLocation() manualLocation is " + (manualLocation == null ? "null" : "successfully created"));
        }

        return manualLocation;
    }

    /**
     * serializes the weather item to json, returns null on failure
     */
    public String getJsonForWeather(GenericWeatherItem item){
        // Stays null if Gson throws, so callers must handle a null JSON string.
        String json = null;
        try {
            // Only fields marked with Gson's @Expose are written; any field of GenericWeatherItem
            // without it is left out of the JSON.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            json = gson.toJson(item, GenericWeatherItem.class);
        }catch(Exception e){
            Const.logWeather("getJsonForWeather chyba pri serializaci do jsonu  message:" + e.getMessage());
            Log.e(TAG, "getJsonForWeather chyba pri serializaci do jsonu  message:" + e.getMessage());
        }

        return json;
    }


    /**
     * just start get Weather
     */
    public void startGetWeatherByAddress(String query,int weatherProvider,Location loc){
        // mLocation is updated even for a provider id that matches neither case, in which case no
        // task is started.
        mLocation = loc;
        switch(weatherProvider){
            // For provider 101 the query is used unchanged as the model's location name, while the
            // coordinates come from mLocation stored just above.
            case 101:
                runYrWeatherForecastTask(query);
                break;

            // For provider 100 the query is expected in "lat#lon" form and is reordered by
            // parseLocationQuery inside the task.
            case 100:
                runOpenWeatherByNameTask(query,mLocation);
                break;
        }

    }

    /**
     * parse yr.no weather data
     */
    private GenericWeatherItem parseYrData(String cityName,WeatherData localForecastItem,double locationiLat,double locationLon){

        // Filled step by step below; if the forecast data is null, only its context, provider,
        // name and download time are set.
        GenericWeatherItem weatherModel = new GenericWeatherItem();

        weatherModel.setContext(mContext);
        // 101 identifies this model as coming from the forecast XML path, matching the switch in
        // startGetWeatherByAddress.
        weatherModel.weatherProvider = 101;
        weatherModel.location = cityName;

        //meta datum
        weatherModel.lastAppDownloadTime = System.currentTimeMillis() / 1000;
        // Two named forecast models from the XML meta section are tracked: the one named LOCAL and
        // the one named EC.GEO.0125.
        Model localMetaModel = null;
        Model ecMetaModel = null;

        // The two TimeItem objects created here are never filled; the real lookups below use their
        // own variables.
        TimeItem shortForecastDailyDetailItem = new TimeItem();

        TimeItem shortForecastDailyDetailTomorowItem = new TimeItem();

        // Exact time string that every TimeItem lookup below must match; the lookups compare
        // strings, not dates.
        String forecastFrom = null;

        // Everything below needs the parsed XML; with null data the method returns the nearly
        // empty model.
        if (localForecastItem != null) {

            //get data from sunrise service
            Astrodata sunriseData = getYrSunRiseData20(locationiLat,locationLon,localForecastItem.getStringForDate(Calendar.getInstance().getTime()));

            //meta parse
            if(localForecastItem.meta != null && localForecastItem.meta.modelList != null){
                // If the list holds several models with the same name, the last one wins.
                for (int i = 0; i < localForecastItem.meta.modelList.size(); i++) {
                    Model item = localForecastItem.meta.modelList.get(i);
                    if(item != null){
                        if(!TextUtils.isEmpty(item.name) && item.name.equalsIgnoreCase("LOCAL")){
                            localMetaModel = item;
                        }else if(!TextUtils.isEmpty(item.name) && item.name.equalsIgnoreCase("EC.GEO.0125")){
                            ecMetaModel = item;
                        }
                    }
                }

                // The server update time is set only when both models are present and both times
                // are positive, and it takes the later one; for example, 1000 and 1200 give 1200.
                if(localMetaModel != null && ecMetaModel != null){
                    long t1 = localMetaModel.getLastUpdate();
                    long t2 = ecMetaModel.getLastUpdate();
                    if(t1 > 0 && t2 > 0){
                        weatherModel.lastServerUpdate = t1 > t2 ? t1 : t2;
                    }
                }
            }

            // Current local time, used only when neither model supplies a start time.
            Calendar calendar = Calendar.getInstance();

            // The start time comes from LOCAL first, then from EC.GEO.0125, and otherwise from the
            // current hour with minutes and seconds cut off, so 14:37 becomes 14:00.
            if(localMetaModel != null){
                forecastFrom = localMetaModel.from;
            }else if(ecMetaModel != null){
                forecastFrom = ecMetaModel.from;
            }else{
                //override
                DateTime trimTime = new DateTime(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), 0, 0);
                forecastFrom = localForecastItem.getStringForDateTime(trimTime.toDate());
            }

            // The current-conditions interval is the one that ends at forecastFrom and starts six
            // hours earlier.
            String seach3HoursFrom =  localForecastItem.getDateTimeCalcFor(forecastFrom,-6);

            if (localForecastItem.product != null && localForecastItem.product.timeList != null) {

                //vyhladam dnesny nulty cas scalarny casovy div
                TimeItem correctItemScalar = getTimeItemScalar(localForecastItem,forecastFrom);
                // Interval entries carry the period values (symbol, precipitation, minimum and
                // maximum temperature).
                TimeItem correctItemInterval = getTimeItemInterval(localForecastItem,seach3HoursFrom,forecastFrom);
                // Searches further when no interval matched or when the one found lacks a minimum
                // or maximum temperature.
                if(checkNeedToFindNexctValue(correctItemInterval)){
                    //hladam vhodny interval 3h (ak ho niesom na aktualny cas nasiel)
                    String forecastFrom2 = forecastFrom;
                    // Moves the six-hour window up to seven times, one hour at a time. Starting at
                    // 12:00, it tries 07:00–13:00, then 08:00–14:00, up to 13:00–19:00. If none
                    // qualifies, the original result, which may be null, is kept. The scalar stays
                    // at the unshifted forecastFrom.
                    for (int i = 0; i < 7; i++) {
                        forecastFrom2 = localForecastItem.getDateTimeCalcFor(forecastFrom2,1);
                        seach3HoursFrom = localForecastItem.getDateTimeCalcFor(forecastFrom2,-6);
                        TimeItem nextItemInterval = getTimeItemInterval(localForecastItem,seach3HoursFrom,forecastFrom2);
                        if(!checkNeedToFindNexctValue(nextItemInterval)){
                            correctItemInterval = nextItemInterval;
                            break;
                        }
                    }

                }
                // Writes both the interval and the scalar into the top-level model; either may be
                // null, in which case its fields are skipped.
                parseYrIntervalData(weatherModel,correctItemInterval,correctItemScalar);

                //vyhladam vsetky ostatne 3 hodinove intervaly
                String dateTimeForNextNull3 = localForecastItem.getDateTimeCalcFor(forecastFrom,3);
                TimeItem correctItemIntervalSub3h = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,-3),dateTimeForNextNull3);
                TimeItem correctItemScalarSub3h = getTimeItemScalar(localForecastItem,dateTimeForNextNull3);
                // A slot with no matching XML entries still gets a GenericForecastItem, with only
                // forecastType set to "3HOURS".
                weatherModel.f31 = parseYrIntervalDataFor(correctItemIntervalSub3h,correctItemScalarSub3h,"3HOURS");

                dateTimeForNextNull3 = localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,3);
                correctItemIntervalSub3h = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,-3),dateTimeForNextNull3);
                correctItemScalarSub3h = getTimeItemScalar(localForecastItem,dateTimeForNextNull3);
                weatherModel.f32 = parseYrIntervalDataFor(correctItemIntervalSub3h,correctItemScalarSub3h,"3HOURS");

                dateTimeForNextNull3 = localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,3);
                correctItemIntervalSub3h = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,-3),dateTimeForNextNull3);
                correctItemScalarSub3h = getTimeItemScalar(localForecastItem,dateTimeForNextNull3);
                weatherModel.f33 = parseYrIntervalDataFor(correctItemIntervalSub3h,correctItemScalarSub3h,"3HOURS");

                dateTimeForNextNull3 = localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,3);
                correctItemIntervalSub3h = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,-3),dateTimeForNextNull3);
                correctItemScalarSub3h = getTimeItemScalar(localForecastItem,dateTimeForNextNull3);
                weatherModel.f34 = parseYrIntervalDataFor(correctItemIntervalSub3h,correctItemScalarSub3h,"3HOURS");

                dateTimeForNextNull3 = localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,3);
                correctItemIntervalSub3h = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,-3),dateTimeForNextNull3);
                correctItemScalarSub3h = getTimeItemScalar(localForecastItem,dateTimeForNextNull3);
                weatherModel.f35 = parseYrIntervalDataFor(correctItemIntervalSub3h,correctItemScalarSub3h,"3HOURS");

                dateTimeForNextNull3 = localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,3);
                correctItemIntervalSub3h = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,-3),dateTimeForNextNull3);
                correctItemScalarSub3h = getTimeItemScalar(localForecastItem,dateTimeForNextNull3);
                weatherModel.f36 = parseYrIntervalDataFor(correctItemIntervalSub3h,correctItemScalarSub3h,"3HOURS");

                dateTimeForNextNull3 = localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,3);
                correctItemIntervalSub3h = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(dateTimeForNextNull3,-3),dateTimeForNextNull3);
                correctItemScalarSub3h = getTimeItemScalar(localForecastItem,dateTimeForNextNull3);
                weatherModel.f37 = parseYrIntervalDataFor(correctItemIntervalSub3h,correctItemScalarSub3h,"3HOURS");

                //hladam casovy div po dnesny den vsetky ostatne dni vzdu po 0 hodine sa uvazuju ako tomorow
                forecastFrom = localForecastItem.getTomorrowDateTimeInUTC();

                // Days are built from six-hour windows, and this is the end of the first one.
                String forecastToByhours = localForecastItem.getDateTimeCalcFor(forecastFrom,6);

                //vyhladam dnesny nulty cas scalarny casovy div
                correctItemScalar = getTimeItemScalar(localForecastItem,forecastToByhours);
                correctItemInterval = getTimeItemInterval(localForecastItem,forecastFrom,forecastToByhours);

                // The same one-hour forward search as above, but a success here moves the window
                // start, the window end and the scalar together.
                if(checkNeedToFindNexctValue(correctItemInterval)){
                    //hladam vhodny interval 6h (ak ho niesom na aktualny cas nasiel)
                    String forecastToByDay = forecastToByhours;
                    // At most seven shifts are tried; if none succeeds, forecastFrom and
                    // forecastToByhours keep their unshifted values and the checks below decide
                    // whether days are built.
                    for (int i = 0; i < 7; i++) {
                        forecastToByDay = localForecastItem.getDateTimeCalcFor(forecastToByDay,1);
                        TimeItem nextItemInterval = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(forecastToByDay,-6),forecastToByDay);
                        if(!checkNeedToFindNexctValue(nextItemInterval)){
                            forecastToByhours = forecastToByDay;
                            forecastFrom = localForecastItem.getDateTimeCalcFor(forecastToByDay,-6);
                            correctItemScalar = getTimeItemScalar(localForecastItem,forecastToByDay);
                            break;
                        }
                    }

                }

                // f71 to f77 are set only when both the first scalar and the first interval exist;
                // otherwise all seven stay unset.
                if(correctItemScalar != null){
                    TimeItem correctItemIntervalFrom = getTimeItemInterval(localForecastItem,forecastFrom,forecastToByhours);
                    if(correctItemIntervalFrom != null){
                        //day0
                        List<GenericForecastItem> tempTomorrowForecastList = new ArrayList<>();
                        tempTomorrowForecastList.add(parseYrIntervalDataFor(correctItemIntervalFrom,correctItemScalar,"DAY"));

                        //day1
                        forecastToByhours = localForecastItem.getDateTimeCalcFor(forecastToByhours,6);
                        correctItemIntervalFrom = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(forecastToByhours,-6),forecastToByhours);
                        // The scalar for each later window is stored in correctItemInterval,
                        // reusing that variable.
                        correctItemInterval = getTimeItemScalar(localForecastItem,forecastToByhours);
                        tempTomorrowForecastList.add(parseYrIntervalDataFor(correctItemIntervalFrom,correctItemInterval,"DAY"));

                        //day2
                        forecastToByhours = localForecastItem.getDateTimeCalcFor(forecastToByhours,6);
                        correctItemIntervalFrom = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(forecastToByhours,-6),forecastToByhours);
                        correctItemInterval = getTimeItemScalar(localForecastItem,forecastToByhours);
                        tempTomorrowForecastList.add(parseYrIntervalDataFor(correctItemIntervalFrom,correctItemInterval,"DAY"));

                        //day3
                        forecastToByhours = localForecastItem.getDateTimeCalcFor(forecastToByhours,6);
                        correctItemIntervalFrom = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(forecastToByhours,-6),forecastToByhours);
                        correctItemInterval = getTimeItemScalar(localForecastItem,forecastToByhours);
                        tempTomorrowForecastList.add(parseYrIntervalDataFor(correctItemIntervalFrom,correctItemInterval,"DAY"));

                        // Folds the four windows into one item; see getYrAvarageForecastItemForDay
                        // for the way each value is combined.
                        weatherModel.f71 = getYrAvarageForecastItemForDay(tempTomorrowForecastList);

                        //FORECAST_GROUP_DAY 2
                        tempTomorrowForecastList = getYrDataForDay(localForecastItem,6,forecastToByhours);
                        weatherModel.f72 = getYrAvarageForecastItemForDay(tempTomorrowForecastList);

                        //FORECAST_GROUP_DAY 3
                        forecastToByhours = localForecastItem.getStartOfDateTimeInUTC(3,true);
                        tempTomorrowForecastList = getYrDataForDay(localForecastItem,6,forecastToByhours);
                        weatherModel.f73 = getYrAvarageForecastItemForDay(tempTomorrowForecastList);

                        //FORECAST_GROUP_DAY 4
                        forecastToByhours = localForecastItem.getStartOfDateTimeInUTC(4,true);
                        tempTomorrowForecastList = getYrDataForDay(localForecastItem,6,forecastToByhours);
                        weatherModel.f74 = getYrAvarageForecastItemForDay(tempTomorrowForecastList);

                        //FORECAST_GROUP_DAY 5
                        forecastToByhours = localForecastItem.getStartOfDateTimeInUTC(5,true);
                        tempTomorrowForecastList = getYrDataForDay(localForecastItem,6,forecastToByhours);
                        weatherModel.f75 = getYrAvarageForecastItemForDay(tempTomorrowForecastList);

                        //FORECAST_GROUP_DAY 6
                        forecastToByhours = localForecastItem.getStartOfDateTimeInUTC(6,true);
                        tempTomorrowForecastList = getYrDataForDay(localForecastItem,6,forecastToByhours);
                        weatherModel.f76 = getYrAvarageForecastItemForDay(tempTomorrowForecastList);

                        //FORECAST_GROUP_DAY 7
                        forecastToByhours = localForecastItem.getStartOfDateTimeInUTC(7,true);
                        tempTomorrowForecastList = getYrDataForDay(localForecastItem,6,forecastToByhours);
                        weatherModel.f77 = getYrAvarageForecastItemForDay(tempTomorrowForecastList);

                        //FORECAST_GROUP_DAY 8
                        forecastToByhours = localForecastItem.getStartOfDateTimeInUTC(8,true);
                    }
                }
            }

            ////////////////////////////////////////////////
            //parsesunrise data som si stihol stiahnut
            //////////////////////////////////////////////////
            if(sunriseData != null){
                parseSunriseData2(sunriseData,weatherModel);
            }
        }
        return weatherModel;
    }

    /**
     * Maps a current-weather response, plus separate 3-hour and daily forecast requests keyed by
     * the response's city id, into one model; each missing part is logged and skipped rather than
     * thrown.
     */
    private GenericWeatherItem parseOpenWeatherData(WeatherResponse response,double locationLat, double locationLon){
        ForecastResponse dailyForecastResponse;
        Forecast3hResponse threeHoursForecastRsponse;

        // This WeatherData is created only to use its date formatting helper for the sunrise
        // request.
        WeatherData localForecastItem = new WeatherData();
        String sunriseDateString = localForecastItem.getStringForDate(Calendar.getInstance().getTime());

        GenericWeatherItem weatherModel = new GenericWeatherItem();
        weatherModel.setContext(mContext);
        weatherModel.weatherProvider = 100;

        // The sunrise request runs even when the response is null; its result is applied only on
        // the "200" branch.
        Astrodata sunriseData = getYrSunRiseData20(locationLat,locationLon,sunriseDateString);

        if (response != null) {
            // The download time is set only for a non-null response, so saveWeatherLastUpdate
            // stores the model's default otherwise.
            weatherModel.lastAppDownloadTime = System.currentTimeMillis() / 1000;
            // The code is compared as text through toString, so a numeric or string 200 both pass.
            if (response.getCod() != null && response.getCod().toString().equals("200")) {
                int cityId = response.getId();

                if(response.getDt() != null){
                    weatherModel.lastServerUpdate =response.getDt();
                }

                // Uses the city name when present, falling back to the country from the sys block.
                if (!TextUtils.isEmpty(response.getName())) {
                    weatherModel.location = response.getName();
                } else if (response.getSys() != null) {
                    weatherModel.location = response.getSys().getCountry();
                }

                if (response.getMain() != null) {
                    weatherModel.temp = response.getMain().getTemp();
                }

                if (response.getWind() != null) {
                    weatherModel.windSpeed = response.getWind().getSpeed();
                    // A missing wind direction is stored as 0 degrees, and the text description is
                    // built from that same value.
                    weatherModel.windDir = response.getWind().getDeg() != null ? response.getWind().getDeg().doubleValue() : 0d;
                    weatherModel.windDirDesc = weatherModel.getWindDir(response.getWind().getDeg() != null ? response.getWind().getDeg().doubleValue() : 0d);
                }

                if(sunriseData != null) {
                    parseSunriseData2(sunriseData, weatherModel);
                }

                if (response.getWeather() != null && response.getWeather().size() > 0) {
                    weatherModel.description = response.getWeather().get(0).getDescription();
                    // Only the first weather entry supplies the description and icon.
                    weatherModel.setIconNumber(response.getWeather().get(0).getIcon(),0);
                }

                // A city id equal to this constant skips both forecast requests; the daily branch
                // logs it as not found.
                if (cityId != -258561174) {
                    threeHoursForecastRsponse = getForecast3hInfo(cityId);
                    if (threeHoursForecastRsponse != null) {
                        // Unlike the current-weather check, this compares the code directly with
                        // the string "200".
                        if (threeHoursForecastRsponse.getCod().equals("200")) {
                            if (threeHoursForecastRsponse.getForecastItemList() != null && threeHoursForecastRsponse.getForecastItemList().size() > 0) {
                                // List items go into f31 to f37 in list order; a list with fewer
                                // than seven items leaves the remaining slots null.
                                weatherModel.f31 = parseOpenWeatherF3Item(threeHoursForecastRsponse.getForecastItemList().get(0));
                                if (threeHoursForecastRsponse.getForecastItemList().size() > 1) {
                                    weatherModel.f32 = parseOpenWeatherF3Item(threeHoursForecastRsponse.getForecastItemList().get(1));
                                }
                                if (threeHoursForecastRsponse.getForecastItemList().size() > 2) {
                                    weatherModel.f33 = parseOpenWeatherF3Item(threeHoursForecastRsponse.getForecastItemList().get(2));
                                }
                                if (threeHoursForecastRsponse.getForecastItemList().size() > 3) {
                                    weatherModel.f34 = parseOpenWeatherF3Item(threeHoursForecastRsponse.getForecastItemList().get(3));
                                }
                                if (threeHoursForecastRsponse.getForecastItemList().size() > 4) {
                                    weatherModel.f35 = parseOpenWeatherF3Item(threeHoursForecastRsponse.getForecastItemList().get(4));
                                }
                                if (threeHoursForecastRsponse.getForecastItemList().size() > 5) {
                                    weatherModel.f36 = parseOpenWeatherF3Item(threeHoursForecastRsponse.getForecastItemList().get(5));
                                }
                                if (threeHoursForecastRsponse.getForecastItemList().size() > 6) {
                                    weatherModel.f37 = parseOpenWeatherF3Item(threeHoursForecastRsponse.getForecastItemList().get(6));
                                }
                            }
                        } else {
                            Const.logWeather("parseOpenWeatherData 3h response code: " + threeHoursForecastRsponse.getCod() + " message:" + threeHoursForecastRsponse.getMessage());
                        }
                    } else {
                        Const.logWeather("parseOpenWeatherData 3h response is null");
                    }
                }

                if (cityId != -258561174) {
                    dailyForecastResponse = getForecastDailyInfo(cityId);
                    if (dailyForecastResponse != null) {
                        if (dailyForecastResponse.getCod().equals("200")) {
                            // The daily list is used only when both the reported count and the
                            // list size are exactly 7; any other size leaves f71 to f77, tempMin
                            // and tempMax unset, so the size checks inside always pass.
                            if (dailyForecastResponse.getCnt() != null && dailyForecastResponse.getCnt().intValue() == 7 && dailyForecastResponse.getList() != null && dailyForecastResponse.getList().size() == 7) {
                                if (dailyForecastResponse.getList().size() > 0) {
                                    weatherModel.f71 = parseOpenWeatherF7Item(dailyForecastResponse.getList().get(0));
                                }
                                if (dailyForecastResponse.getList().size() > 1) {
                                    weatherModel.f72 = parseOpenWeatherF7Item(dailyForecastResponse.getList().get(1));
                                }
                                if (dailyForecastResponse.getList().size() > 2) {
                                    weatherModel.f73 = parseOpenWeatherF7Item(dailyForecastResponse.getList().get(2));
                                }
                                if (dailyForecastResponse.getList().size() > 3) {
                                    weatherModel.f74 = parseOpenWeatherF7Item(dailyForecastResponse.getList().get(3));
                                }
                                if (dailyForecastResponse.getList().size() > 4) {
                                    weatherModel.f75 = parseOpenWeatherF7Item(dailyForecastResponse.getList().get(4));
                                }
                                if (dailyForecastResponse.getList().size() > 5) {
                                    weatherModel.f76 = parseOpenWeatherF7Item(dailyForecastResponse.getList().get(5));
                                }
                                if (dailyForecastResponse.getList().size() > 6) {
                                    weatherModel.f77 = parseOpenWeatherF7Item(dailyForecastResponse.getList().get(6));
                                }
                                // Today's minimum and maximum come from the first daily item, not
                                // from the current-weather main block.
                                bribevan.android.watchface.shared.model.weather.openweather.forecast.ForecastItem first =  dailyForecastResponse.getList().get(0);
                                if(first != null && first.getTemp() != null){
                                    weatherModel.tempMin = first.getTemp().getMin();
                                    weatherModel.tempMax = first.getTemp().getMax();
                                }
                            }
                        } else {
                            Const.logWeather("parseOpenWeatherData response code: " + dailyForecastResponse.getCod() + " message:" + dailyForecastResponse.getMessage());
                        }
                    } else {
                        Const.logWeather("parseOpenWeatherData forecast response is null");
                    }
                } else {
                    Const.logWeather("parseOpenWeatherData cityId not found in weather response");
                }
            }else{
                Const.logWeather("parseOpenWeatherData response code: " +response.getCod() + " message:" + response.getMessage());
            }
        }else{
            Const.logWeather("parseOpenWeatherData weather response is null");
        }
        return weatherModel;
    }

    /**
     * row query format is lat#lon
     * html format is lon,lat
     */
    private String parseLocationQuery(String rawQuery){
        // Turns "lat#lon" into "lon,lat". "48.1#17.1" gives "17.1,48.1". A "null" or empty part is
        // dropped, so "48.1#null" gives ",48.1" and "#17" gives "17". Input without '#' gives an
        // empty string.
        String query = "";
        if(!TextUtils.isEmpty(rawQuery) && rawQuery.contains("#")){
            String array[] = rawQuery.split("#");
            if(array != null){
                if(array.length > 1 && !TextUtils.isEmpty(array[1]) && !array[1].equalsIgnoreCase("null")){
                    query = array[1];
                }
                if(array.length > 0 && !TextUtils.isEmpty(array[0]) && !array[0].equalsIgnoreCase("null")){
                    query = query + "," + array[0];
                }
            }
        }
        return query;
    }

    /* *********************************************************
     * api request
      ***********************************************************/
    private WeatherResponse getCurrentWeatherInfo(double lat, double lng) {
        // Every request rebuilds the client from the shared RetrofitServiceClient and picks an API
        // key through getRandomOpenWeatherApiKey, so consecutive calls may use different keys.
        mClient = RetrofitServiceClient.getInstance().setEndPoint(ApiConfig.getUrl("http://api.openweathermap.org/data")).getClient(ApiDefinitionClient.class);
        return mClient.getWeatherLatLon(String.valueOf(lat), String.valueOf(lng), ApiConfig.getRandomOpenWeatherApiKey());
    }

    private ForecastResponse getForecastDailyInfo(int cityId) {
        mClient = RetrofitServiceClient.getInstance().setEndPoint(ApiConfig.getUrl("http://api.openweathermap.org/data")).getClient(ApiDefinitionClient.class);
        // Requests seven days, which matches the check in parseOpenWeatherData that requires a
        // count of exactly 7.
        return mClient.getForecastDailyLatLon(cityId, 7, ApiConfig.getRandomOpenWeatherApiKey());
    }

    private Forecast3hResponse getForecast3hInfo(int cityId) {
        mClient = RetrofitServiceClient.getInstance().setEndPoint(ApiConfig.getUrl("http://api.openweathermap.org/data")).getClient(ApiDefinitionClient.class);
        // Passes 7 as the count as well; parseOpenWeatherData reads at most the first seven items.
        return mClient.getForecast3H5DaysLatLon(cityId, 7, ApiConfig.getRandomOpenWeatherApiKey());
    }

    private WeatherResponse getCurrentWeatherInfoByName(String query) {
        mClient = RetrofitServiceClient.getInstance().setEndPoint(ApiConfig.getUrl("http://api.openweathermap.org/data")).getClient(ApiDefinitionClient.class);
        return mClient.getWeatherByName(query, ApiConfig.getRandomOpenWeatherApiKey());
    }

    /**
     * Older sunrise format, handled by parseSunriseData; it returns null when the call or XML
     * conversion throws.
     */
    private bribevan.android.watchface.shared.model.weather.yr.sunrise.Astrodata getYrSunRiseData(double lat,double lng,String date) {
        ApiDefinitionClient loaderService = new RestAdapter.Builder().
                setEndpoint(ApiConfig.getUrl("https://api.met.no/weatherapi")).
                setConverter(new SimpleXMLConverter()).
                build().
                create(ApiDefinitionClient.class);

        bribevan.android.watchface.shared.model.weather.yr.sunrise.Astrodata data = null;

        try{
            data =  loaderService.getSunriseData("?",lat,lng,date);
            // If the service returns null, toString throws here and the catch turns that into a
            // null result as well.
            Const.logWeather("getYrSunRiseData data: " + data.toString());
        }catch (Exception e){
            Const.logWeather("getYrSunRiseData Task Fail: " + e);
        }

        return data;
    }

    private Astrodata getYrSunRiseData20(double lat,double lng,String date) {
        // Used as-is when the system zone lookup fails.
        String offset = "+00:00";
        try{
            // The offset is taken for the current local time in the device's default zone, so it
            // follows daylight saving on the day of the call, not on the requested date.
            ZoneOffset bpOffset = ZoneId.systemDefault().getRules().getOffset(LocalDateTime.now());
            offset = offsetFormatter.format(bpOffset);
            Const.logWeather("getYrSunRiseData20 data offset: " + offset);
        }catch(Exception e){
            Log.e(TAG, "getYrSunRiseData20: chyba pri ziskavani offset e:" + e.getMessage());
        }

        // The XML converter maps the reply straight into Astrodata.
        ApiDefinitionClient loaderService = new RestAdapter.Builder().
                setEndpoint(ApiConfig.getUrl("https://api.met.no/weatherapi")).
                setConverter(new SimpleXMLConverter()).
                build().
                create(ApiDefinitionClient.class);

        Astrodata data = null;
        try{
            // Network and parse errors are caught and logged, and null is returned; every caller
            // checks for null before parsing sun data.
            data =  loaderService.getSunriseData20("?",lat,lng,date,offset);
            Const.logWeather("getYrSunRiseData20 data: " + data.toString());
        }catch (Exception e){
            Const.logWeather("getYrSunRiseData20 Task Fail: " + e);
        }

        return data;
    }

    /* *********************************************************
     * parsing to universal format
     ***********************************************************/
    private GenericForecastItem parseOpenWeatherF3Item(ForecastItem item){
        // A null item still yields an item with its context and provider set, and no weather
        // values.
        GenericForecastItem forecastItem = new GenericForecastItem();
        forecastItem.setContext(mContext);
        forecastItem.weatherProvider = 100;
        if(item != null){
            forecastItem.fromVal = item.getDt();
            forecastItem.from = item.getDtTxt();
            if(item.getMain() != null){
                forecastItem.temp = item.getMain().getTemp();
                forecastItem.tempMax = item.getMain().getTempMax();
                forecastItem.tempMin = item.getMain().getTempMin();
                forecastItem.pressure = item.getMain().getPressure();
                // Unboxes the humidity value, so a missing humidity throws out of this method.
                forecastItem.humidity = item.getMain().getHumidity().intValue();
            }
            if(item.getWeather() != null && item.getWeather().size() > 0){
                forecastItem.setIconNumber(item.getWeather().get(0).getIcon(),0);
                forecastItem.description = item.getWeather().get(0).getDescription();
            }
            if(item.getWind() != null){
                forecastItem.windDir = item.getWind().getDeg();
                forecastItem.windDirDesc = forecastItem.getWindDir(item.getWind().getDeg());
                forecastItem.windSpeed = item.getWind().getSpeed();
            }
        }
        return forecastItem;
    }

    private GenericForecastItem parseOpenWeatherF7Item(bribevan.android.watchface.shared.model.weather.openweather.forecast.ForecastItem item){
        GenericForecastItem forecastItem = new GenericForecastItem();
        forecastItem.setContext(mContext);
        forecastItem.weatherProvider = 100;
        if(item != null){
            forecastItem.fromVal = item.getDt();
            if(item.getTemp() != null){
                // The item's temp is the daytime value; the minimum and maximum come from the same
                // temperature block.
                forecastItem.temp    = item.getTemp().getDay();
                forecastItem.tempMax    = item.getTemp().getMax();
                forecastItem.tempMin = item.getTemp().getMin();
            }
            forecastItem.pressure = item.getPressure();
            forecastItem.humidity = item.getHumidity().intValue();
            if(item.getWeather() != null && item.getWeather().size() > 0){
                forecastItem.setIconNumber(item.getWeather().get(0).getIcon(),0);
                forecastItem.description = item.getWeather().get(0).getDescription();
            }
            // Direction is unboxed and truncated to whole degrees before the text description is
            // derived from it.
            forecastItem.windDir = item.getDeg().intValue();
            forecastItem.windDirDesc = forecastItem.getWindDir(item.getDeg().intValue());
            forecastItem.windSpeed = item.getSpeed();
        }
        return forecastItem;
    }

    /**
     * Writes into the given model in place, and each null input is skipped. Only the first
     * location of each TimeItem is read, and temperatures are normalized through
     * tryConvertToKelvin.
     */
    private void parseYrIntervalData(GenericWeatherItem genericWeatherItem, TimeItem timeItemInterval, TimeItem timeItemScalar){
        if(timeItemInterval != null && timeItemInterval.locationList != null){
            genericWeatherItem.from = timeItemInterval.from;
            genericWeatherItem.to = timeItemInterval.to;
            //location item is only one
            bribevan.android.watchface.shared.model.weather.yr.forecast.Location locationItem = timeItemInterval.locationList.get(0);
            if(locationItem.symbol != null){
                // The symbol number is used instead of an icon string, which is why the first
                // argument is null.
                genericWeatherItem.setIconNumber(null,locationItem.symbol.number);
            }
            if(locationItem.precipitation != null){
                genericWeatherItem.precipitation = locationItem.precipitation.value;
                genericWeatherItem.precipitationUnit = locationItem.precipitation.unit;
            }
            if(locationItem.minTemperature != null){
                genericWeatherItem.tempMin = tryConvertToKelvin(locationItem.minTemperature.value,locationItem.minTemperature.unit);
            }
            if(locationItem.maxTemperature != null){
                genericWeatherItem.tempMax = tryConvertToKelvin(locationItem.maxTemperature.value,locationItem.maxTemperature.unit);
            }
        }

        if(timeItemScalar != null && timeItemScalar.locationList != null){
            //location item is only one
            bribevan.android.watchface.shared.model.weather.yr.forecast.Location locationItem = timeItemScalar.locationList.get(0);
            if(locationItem.temperature != null){
                genericWeatherItem.temp = tryConvertToKelvin(locationItem.temperature.value,locationItem.temperature.unit);
                // The unit stored is the original XML unit, even though the value was converted to
                // Kelvin when that unit was celsius.
                genericWeatherItem.tempUnit = locationItem.temperature.unit;
            }
            if(locationItem.humidity != null){
                genericWeatherItem.humidity = locationItem.humidity.value;
                genericWeatherItem.humidityUnit = locationItem.humidity.unit;
            }
            if(locationItem.pressure != null){
                genericWeatherItem.pressure = locationItem.pressure.value;
                genericWeatherItem.pressureUnit = locationItem.pressure.unit;
            }
            if(locationItem.windDirection != null){
                genericWeatherItem.windDir = locationItem.windDirection.deg;
                genericWeatherItem.windDirDesc = locationItem.windDirection.name;
            }
            if(locationItem.windSpeed != null){
                genericWeatherItem.windSpeed = locationItem.windSpeed.mps;
                genericWeatherItem.windSpeedBeaufort = locationItem.windSpeed.beaufort;
                // The Beaufort description is resolved with mContext.
                genericWeatherItem.windSpeedDesc = genericWeatherItem.getWindToBeaufort(locationItem.windSpeed.beaufort,mContext);
            }
        }
    }

    /**
     * Same mapping as parseYrIntervalData, but into a new forecast item tagged with forecastType
     * ("3HOURS" or "DAY"). The item's context is not set here; only the Beaufort lookup receives
     * mContext.
     */
    private GenericForecastItem parseYrIntervalDataFor(TimeItem timeItemInterval, TimeItem timeItemScalar,String forecastType){
        GenericForecastItem genericForecastItem = new GenericForecastItem();
        genericForecastItem.forecastType = forecastType;
        if(timeItemInterval != null && timeItemInterval.locationList != null){
            genericForecastItem.from = timeItemInterval.from;
            genericForecastItem.to = timeItemInterval.to;
            //location item is only one
            bribevan.android.watchface.shared.model.weather.yr.forecast.Location locationItem = timeItemInterval.locationList.get(0);
            if(locationItem.symbol != null){
                genericForecastItem.setIconNumber(null,locationItem.symbol.number);
            }
            if(locationItem.precipitation != null){
                genericForecastItem.precipitation = locationItem.precipitation.value;
                genericForecastItem.precipitationUnit = locationItem.precipitation.unit;
            }
            if(locationItem.minTemperature != null){
                genericForecastItem.tempMin = tryConvertToKelvin(locationItem.minTemperature.value,locationItem.minTemperature.unit);
            }
            if(locationItem.maxTemperature != null){
                genericForecastItem.tempMax = tryConvertToKelvin(locationItem.maxTemperature.value,locationItem.maxTemperature.unit);
            }
        }

        if(timeItemScalar != null && timeItemScalar.locationList != null){
            //location item is only one
            bribevan.android.watchface.shared.model.weather.yr.forecast.Location locationItem = timeItemScalar.locationList.get(0);
            if(locationItem.temperature != null){
                genericForecastItem.temp = tryConvertToKelvin(locationItem.temperature.value,locationItem.temperature.unit);
                genericForecastItem.tempUnit = locationItem.temperature.unit;
            }
            if(locationItem.humidity != null){
                genericForecastItem.humidity = locationItem.humidity.value;
                genericForecastItem.humidityUnit = locationItem.humidity.unit;
            }
            if(locationItem.pressure != null){
                genericForecastItem.pressure = locationItem.pressure.value;
                genericForecastItem.pressureUnit = locationItem.pressure.unit;
            }
            if(locationItem.windDirection != null){
                genericForecastItem.windDir = locationItem.windDirection.deg;
                genericForecastItem.windDirDesc = locationItem.windDirection.name;
            }
            if(locationItem.windSpeed != null){
                genericForecastItem.windSpeed = locationItem.windSpeed.mps;
                genericForecastItem.windSpeedBeaufort = locationItem.windSpeed.beaufort;
                genericForecastItem.windSpeedDesc = genericForecastItem.getWindToBeaufort(locationItem.windSpeed.beaufort,mContext);
            }
        }
        return genericForecastItem;
    }

    /**
     * Builds four consecutive windows of subRangeHours each, after startingFrom. With a start of
     * 00:00 and 6, the windows are 00–06, 06–12, 12–18 and 18–24, with scalars at 06, 12, 18 and
     * 24.
     */
    private List<GenericForecastItem> getYrDataForDay(WeatherData localForecastItem,int subRangeHours,String startingFrom){
        List<GenericForecastItem> tempList = new ArrayList<>();
        String forecastToByhours = startingFrom;
        TimeItem correctItemIntervalFrom;
        TimeItem correctItemInterval;
        for (int i = 0; i < 4; i++) {
            // The end is advanced first, and the interval is then looked up backwards from it, so
            // the first window begins at startingFrom.
            forecastToByhours = localForecastItem.getDateTimeCalcFor(forecastToByhours,subRangeHours);
            correctItemIntervalFrom = getTimeItemInterval(localForecastItem,localForecastItem.getDateTimeCalcFor(forecastToByhours,-subRangeHours),forecastToByhours);
            correctItemInterval = getTimeItemScalar(localForecastItem,forecastToByhours);
            tempList.add(parseYrIntervalDataFor(correctItemIntervalFrom,correctItemInterval,"DAY"));
        }
        return tempList;
    }

    @NonNull
    private GenericForecastItem getYrAvarageForecastItemForDay(List<GenericForecastItem> currentDayList) {
        String from = null;
        String to = null;
        // Start values of ±500 are beaten by any real reading; an empty list returns them as they
        // are, together with a null range and icon 0.
        double temp = -500d;
        double minTemp = 500d;
        double maxTemp = -500d;
        int iconNumber = 0;
        String unitType = "";
        for (int i = 0; i < currentDayList.size(); i++) {
            GenericForecastItem genericForecastItem = currentDayList.get(i);

            if(i == 0){
                from = genericForecastItem.from;
            }

            if(i == currentDayList.size()-1){
                to = genericForecastItem.to;
            }

            // The third item (index 2) supplies the day's icon; a list shorter than three leaves
            // it at 0.
            if(i == 2){
                iconNumber = genericForecastItem.getIconNumber();
            }

            // The unit ends up being that of the item that last changed any of the three values.
            if(minTemp > genericForecastItem.tempMin){
                minTemp = genericForecastItem.tempMin;
                unitType = genericForecastItem.tempUnit;
            }
            if(maxTemp < genericForecastItem.tempMax){
                maxTemp = genericForecastItem.tempMax;
                unitType = genericForecastItem.tempUnit;
            }
            // Takes the maximum, so temps of 280, 285, 283 and 278 give 285.
            if(temp < genericForecastItem.temp){
                temp = genericForecastItem.temp;
                unitType = genericForecastItem.tempUnit;
            }
        }

        GenericForecastItem tempForecastItem  = new GenericForecastItem();
        tempForecastItem.forecastType = "DAY";
        tempForecastItem.from = from;
        tempForecastItem.to = to;

        tempForecastItem.temp = temp;
        tempForecastItem.tempMin = minTemp;
        tempForecastItem.tempMax = maxTemp;
        tempForecastItem.tempUnit = unitType;

        tempForecastItem.setIconNumber(null,iconNumber);

        return tempForecastItem;
    }

    /**
     * Linear scan that returns the first entry whose from and to both equal the target, ignoring
     * case; a null target never matches, and entries with an empty bound are skipped.
     */
    private TimeItem getTimeItemScalar(WeatherData localForecastItem,String correctForecastFrom){
        TimeItem timeItem = null;
        if (localForecastItem.product != null && localForecastItem.product.timeList != null) {
            for (int i = 0; i < localForecastItem.product.timeList.size(); i++) {
                timeItem = localForecastItem.product.timeList.get(i);
                if(!TextUtils.isEmpty(timeItem.from) && !TextUtils.isEmpty(timeItem.to)){
                    if (timeItem.from.equalsIgnoreCase(correctForecastFrom) && timeItem.to.equalsIgnoreCase(correctForecastFrom)) {
                        return timeItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getTimeItemScalar, matching from and to against two different targets; it
     * returns null when the list or product is missing.
     */
    private TimeItem getTimeItemInterval(WeatherData localForecastItem,String correctForecastFrom,String correctForecastTo){
        TimeItem timeItem = null;
        if (localForecastItem.product != null && localForecastItem.product.timeList != null) {
            for (int i = 0; i < localForecastItem.product.timeList.size(); i++) {
                timeItem = localForecastItem.product.timeList.get(i);
                if(!TextUtils.isEmpty(timeItem.from) && !TextUtils.isEmpty(timeItem.to)) {
                    if (timeItem.from.equalsIgnoreCase(correctForecastFrom) && timeItem.to.equalsIgnoreCase(correctForecastTo)) {
                        return timeItem;
                    }
                }
            }
        }
        return null;
    }

    private double tryConvertToKelvin(double celsiusValue,String unitName){
        // Only the unit "celsius" (any case) is converted; any other unit, including null or
        // empty, returns the value unchanged.
        return !TextUtils.isEmpty(unitName)  && unitName.equalsIgnoreCase("celsius") ? ConverterUtil.convertCelsiusToKelvinWithPrecision(celsiusValue) : celsiusValue;
    }

    private boolean checkNeedToFindNexctValue(TimeItem timeItemInterval){
        // True when the interval is null, or when its first location lacks a minimum or maximum
        // temperature. An interval with a null or empty location list returns false and is
        // accepted.
        return timeItemInterval == null || (timeItemInterval != null && timeItemInterval.locationList != null && timeItemInterval.locationList.size() > 0 && (timeItemInterval.locationList.get(0).minTemperature == null || timeItemInterval.locationList.get(0).maxTemperature == null));
    }

    /**
     * Reads the older sunrise format: each never-set or never-rise flag replaces the corresponding
     * time. Only the first time entry and its first location are used.
     */
    private void parseSunriseData(bribevan.android.watchface.shared.model.weather.yr.sunrise.Astrodata sunriseData,GenericWeatherItem weatherModel){
        if(weatherModel != null && sunriseData != null && sunriseData.timeList != null && sunriseData.timeList.size() > 0) {
            bribevan.android.watchface.shared.model.weather.yr.sunrise.TimeItem daySunriseItem = sunriseData.timeList.get(0);
            if (daySunriseItem != null && daySunriseItem.location != null && daySunriseItem.location.size() > 0) {
                LocationItem sunriseLocationItem = daySunriseItem.location.get(0);
                if(sunriseLocationItem != null){

                    Sun sunObject = sunriseLocationItem.sun;
                    Moon moonObject = sunriseLocationItem.moon;

                    if(sunObject != null){

                        if(!sunObject.never_set){
                            weatherModel.sunSet = sunObject.getSet();
                        }else{
                            weatherModel.sunNeverSet = true;
                        }

                        if(!sunObject.never_rise){
                            weatherModel.sunRise = sunObject.getRise();
                        }else{
                            weatherModel.sunNeverRise = true;
                        }

                        if(sunObject.noon != null){
                            weatherModel.sunAltitude = sunObject.noon.altitude;
                        }

                    }

                    if(moonObject != null){

                        if(!moonObject.never_set){
                            weatherModel.moonSet = moonObject.getSet();
                        }else{
                            weatherModel.moonNeverSet = true;
                        }

                        if(!moonObject.never_rise){
                            weatherModel.moonRise = moonObject.getRise();
                        }else{
                            weatherModel.moonNeverRise = true;
                        }

                        // Both the raw phase value and the id derived by getMoonPhaseId are
                        // stored.
                        weatherModel.moonPhase = moonObject.phase;

                        weatherModel.moonPhaseId = moonObject.getMoonPhaseId();
                    }
                }
            }
        }
    }

    /**
     * Reads the newer format from the first time entry. A missing rise or set event sets the
     * matching never flag instead of a time. Times are stored in seconds through
     * getDateTimeToSeconds.
     */
    private void parseSunriseData2(Astrodata sunriseData20,GenericWeatherItem weatherModel){
        if(weatherModel != null && sunriseData20 != null && sunriseData20.location != null && sunriseData20.location.timeList != null && sunriseData20.location.timeList.size() > 0) {
            TimeType sunTimeType = sunriseData20.location.timeList.get(0);
            if(sunTimeType != null){
                EventTimeType sunrise = sunTimeType.sunrise;
                EventTimeType sunset = sunTimeType.sunset;
                EventTimeType moonrise = sunTimeType.moonrise;
                EventTimeType moonset = sunTimeType.moonset;
                MoonPhaseType moonphase = sunTimeType.moonphase;
                ElevationTimeType solarnoon = sunTimeType.solarnoon;

                if(sunset != null){
                    weatherModel.sunSet = sunset.getDateTimeToSeconds();
                }else{
                    weatherModel.sunNeverSet = true;
                }

                if(sunrise != null){
                    weatherModel.sunRise = sunrise.getDateTimeToSeconds();
                }else{
                    weatherModel.sunNeverRise = true;
                }

                if(solarnoon != null){
                    weatherModel.sunAltitude = solarnoon.elevation;
                }

                if(moonset != null){
                    weatherModel.moonSet = moonset.getDateTimeToSeconds();
                }else{
                    weatherModel.moonNeverSet = true;
                }

                if(moonrise != null){
                    weatherModel.moonRise = moonrise.getDateTimeToSeconds();
                }else{
                    weatherModel.moonNeverRise = true;
                }

                // No phase element leaves moonPhaseId at whatever the model already held.
                if(moonphase != null){
                    weatherModel.moonPhaseId = moonphase.getMoonPhaseId();
                }
            }
        }
    }

    /**
     * Calls listeners synchronously on the current thread, which in every shown caller is the
     * AsyncTask worker.
     */
    private void fireListener(GenericWeatherItem weatherModel){
        if(mListeners != null && mListeners.size() > 0){
            for (OnWeatherListener listener :mListeners) {
                listener.onWeatherReadyToSend(weatherModel);
            }
        }
    }

    /**
     * Both values are written even when they are still defaults, such as a server time that was
     * never set, overwriting earlier stored values.
     */
    private void saveWeatherLastUpdate(GenericWeatherItem weatherModel){
        Prefs.putLong("KEY_WEATHER_LAST_TIME_OF_REFRESH",weatherModel.lastAppDownloadTime);
        Prefs.putLong("KEY_WEATHER_DETAIL_LAST_UPDATE",weatherModel.lastServerUpdate);
    }

    /**
     * ********************************************************************************
     * Background task
     * *******************************************************************************
     */
    public void runOpenWeatherTask(Location location){
        // The location is stored before the connectivity check, so it changes even when no task
        // starts.
        mLocation = location;
        //kontrola pripojenia na internet
        if(Util.checkInternetConnection(mContext)){
            // Without a connection nothing happens and no listener is told.
            new OpenWeatherDownloadTask().execute();
        }
    }

    private void runOpenWeatherByNameTask(String query,Location loc){
        mLocation = loc;
        //kontrola pripojenia na internet
        if(Util.checkInternetConnection(mContext)){
            new OpenWeatherByNameDownloadTask().execute(query);
        }
    }

    /**
     * Takes no location; YrForecastWeatherDownloadTask reads mLocation, which
     * startGetWeatherByAddress sets just before calling this.
     */
    private void runYrWeatherForecastTask(String address){
        if(Util.checkInternetConnection(mContext)){
            new YrForecastWeatherDownloadTask().execute(address);
        }
    }

    /**
     * Coordinate-based OpenWeather run: it fetches current weather for mLocation, then parses,
     * saves and notifies; any exception is only logged, so listeners receive nothing for that run.
     */
    private class OpenWeatherDownloadTask  extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... paramsxx) {
            try {
                if(mLocation != null){
                    WeatherResponse weatherData = getCurrentWeatherInfo(mLocation.getLatitude(),mLocation.getLongitude());

                    // A reply with a non-"200" code first triggers onStartGetGeoAddress; the code
                    // then still parses and delivers a model holding little more than defaults and
                    // sun data.
                    if(weatherData != null && weatherData.getCod() != null && !weatherData.getCod().toString().equals("200")) {
                        if(mListeners != null && mListeners.size() > 0){
                            for (OnWeatherListener listener : mListeners) {
                                listener.onStartGetGeoAddress(mLocation, 100);
                            }
                        }
                    }

                    // Parsing makes further blocking requests (sunrise and both forecasts), all on
                    // this worker thread.
                    GenericWeatherItem model = parseOpenWeatherData(weatherData,mLocation.getLatitude(),mLocation.getLongitude());
                    // Saving comes before notifying, so listeners that read Prefs see the new
                    // timestamps.
                    saveWeatherLastUpdate(model);
                    fireListener(model);
                }else{
                    Const.logWeather("OpenWeatherByNameDownloadTask mLocation is null");
                }
            }catch (Exception e){
                Const.logWeather("OpenWeatherDownloadTask Task Fail: " + e);
                Log.e(TAG, "OpenWeatherDownloadTask Task Fail: " + e);
            }
            return null;
        }
    }

    private class OpenWeatherByNameDownloadTask  extends AsyncTask<Object, Object, Object>{
        @Override
        protected Object doInBackground(Object... paramsxx) {
            // The single parameter must be the raw "lat#lon" string passed by
            // runOpenWeatherByNameTask.
            String finalQuery = parseLocationQuery((String)paramsxx[0]);
            try {
                Const.logWeather("OpenWeatherByNameDownloadTask finalQuery: " + finalQuery);
                WeatherResponse weatherData = getCurrentWeatherInfoByName(finalQuery);
                // mLocation is needed only for the sunrise coordinates; without it, the fetched
                // weather is discarded.
                if(mLocation != null) {
                    GenericWeatherItem model = parseOpenWeatherData(weatherData,mLocation.getLatitude(),mLocation.getLongitude());
                    saveWeatherLastUpdate(model);
                    fireListener(model);
                }else{
                    Const.logWeather("OpenWeatherByNameDownloadTask mLocation is null");
                }
                // Reads the reply after delivery; a null reply throws here and is logged by the
                // catch.
                Const.logWeather("OpenWeatherByNameDownloadTask sending data back after wether update: " + weatherData.getName());
            }catch (Exception e){
                Const.logWeather("OpenWeatherByNameDownloadTask Task Fail: " + e);
                Log.e(TAG, "OpenWeatherByNameDownloadTask Task Fail: " + e);
            }
            return null;
        }
    }


    /**
     * Forecast XML run: it downloads the forecast for mLocation as plain text, parses it with
     * Persister and maps it through parseYrData; errors are logged and nothing is delivered.
     */
    private class YrForecastWeatherDownloadTask  extends AsyncTask<Object, Object, Object>{
        @Override
        protected Object doInBackground(Object... paramsxx) {
            //init loader service
            ApiDefinitionClient loaderService = new RestAdapter.Builder().
                    setEndpoint(ApiConfig.getUrl("https://api.met.no/weatherapi")).
                    setConverter(new StringConverter()).
                    build().
                    create(ApiDefinitionClient.class);
            try{
                // A null mLocation throws here and ends the run through the catch below.
                double locationLat = mLocation.getLatitude();
                double locationLng = mLocation.getLongitude();

                // Altitude is truncated to whole metres and sent only when positive, so 312.7
                // gives ";msl=312" while 0 or below sends an empty string.
                int mslL = (int) mLocation.getAltitude();
                    String mslA = ";msl=" + mslL;
                    String mslV = mslL <= 0 ? "" : mslA;

                String weatherData = loaderService.getForecastData("?",locationLat,locationLng,mslV);

                // Every occurrence of "class", in names and values alike, becomes "classs" before
                // the XML is read, so the WeatherData mapping is applied to the rewritten text.
                weatherData = !TextUtils.isEmpty(weatherData) ? weatherData.replace("class", "classs") : weatherData;

                Persister serializer = new Persister();
                // Persister throws on XML that does not fit WeatherData; the catch logs it and no
                // model is delivered.
                WeatherData data = serializer.read(WeatherData.class, weatherData);

                // The query given to startGetWeatherByAddress becomes the model's location name
                // unchanged.
                GenericWeatherItem model = parseYrData(paramsxx[0].toString(),data,locationLat,locationLng);
                saveWeatherLastUpdate(model);
                fireListener(model);

                // Logs the full rewritten XML after the listeners have already been called.
                Const.logWeather("YrForecastWeatherDownloadTask weather data: " + weatherData);
            }catch (Exception e){
                Const.logWeather("YrForecastWeatherDownloadTask Task Fail: " + e);
                Log.e(TAG, "YrForecastWeatherDownloadTask Task Fail: " + e);
            }
            return null;
        }
    }
}
