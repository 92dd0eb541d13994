package bribevan.android.watchface.shared.model.weather.openweather;

/**
 * The "sys" block of an OpenWeatherMap current weather reply.
 */
public class Sys {

    private String country;

    public String getCountry() {
        return country;
    }
}
