package bribevan.android.watchface.shared.api;

import bribevan.android.watchface.shared.model.geo.GeoNamesResponse;
import bribevan.android.watchface.shared.model.weather.openweather.WeatherResponse;
import bribevan.android.watchface.shared.model.weather.openweather.forecast.ForecastResponse;
import bribevan.android.watchface.shared.model.weather.openweather.forecast3h.Forecast3hResponse;
import bribevan.android.watchface.shared.model.weather.yr.sunrise20.Astrodata;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Calls of the outside services. The OpenWeatherMap calls go to the endpoint
 * "http://api.openweathermap.org/data", the met.no calls to "https://api.met.no/weatherapi" and
 * the GeoNames call to "http://api.geonames.org".
 * <br/>The met.no calls take "?" as their first argument: it opens the query inside the path, so
 * the query keeps the met.no form, e.g. "?lat=60.1;lon=9.58;msl=70".
 */
public interface ApiDefinitionClient {

    @GET("/2.5/weather")
    WeatherResponse getWeatherLatLon(@Query("lat") String lat, @Query("lon") String lon, @Query("appid") String apiKey);

    @GET("/2.5/weather")
    WeatherResponse getWeatherByName(@Query("q") String query, @Query("appid") String apiKey);

    @GET("/2.5/forecast")
    Forecast3hResponse getForecast3H5DaysLatLon(@Query("id") int cityId, @Query("cnt") int count, @Query("appid") String apiKey);

    @GET("/2.5/forecast/daily")
    ForecastResponse getForecastDailyLatLon(@Query("id") int cityId, @Query("cnt") int count, @Query("appid") String apiKey);

    /**
     * @param msl ";msl=&lt;metres&gt;" or an empty string
     */
    @GET("/locationforecast/1.9/{q}lat={lat};lon={lon}{msl}")
    String getForecastData(@Path(value = "q", encode = false) String q, @Path("lat") double lat, @Path("lon") double lon, @Path(value = "msl", encode = false) String msl);

    /**
     * @param date   "yyyy-MM-dd"
     * @param offset "+HH:MM"
     */
    @GET("/sunrise/2.0/{q}lat={lat}&lon={lon}&date={date}&offset={offset}")
    Astrodata getSunriseData20(@Path(value = "q", encode = false) String q, @Path("lat") double lat, @Path("lon") double lon, @Path("date") String date, @Path("offset") String offset);

    @GET("/sunrise/1.1/{q}lat={lat};lon={lon};date={date}")
    bribevan.android.watchface.shared.model.weather.yr.sunrise.Astrodata getSunriseData(@Path(value = "q", encode = false) String q, @Path("lat") double lat, @Path("lon") double lon, @Path("date") String date);

    @GET("/postalCodeSearchJSON")
    GeoNamesResponse getGeoData(@Query("username") String userName, @Query("placename_startsWith") String placeName, @Query("isReduced") boolean isReduced, @Query("maxRows") int maxRows);
}
