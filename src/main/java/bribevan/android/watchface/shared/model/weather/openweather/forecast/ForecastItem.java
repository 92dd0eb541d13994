/*
 * One day of the daily forecast, with nested temperatures and conditions but flat wind values,
 * exposed through getters.
 */
package bribevan.android.watchface.shared.model.weather.openweather.forecast;

import bribevan.android.watchface.shared.model.weather.openweather.Weather;

import java.util.List;

/**
 * One day of the OpenWeatherMap daily forecast; dt in epoch seconds.
 */
public class ForecastItem {

    private long dt;
    private Temp temp;
    private double pressure;
    /**
     * Humidity and direction are boxed, so they can be null when absent, while pressure and speed
     * fall back to 0.
     */
    private Double humidity;
    private List<Weather> weather;
    /**
     * Wind speed and direction sit directly on the day here, unlike the current weather reply,
     * which nests them in a Wind object.
     */
    private double speed;
    private Double deg;

    public long getDt() {
        return dt;
    }

    public Temp getTemp() {
        return temp;
    }

    public double getPressure() {
        return pressure;
    }

    public Double getHumidity() {
        return humidity;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public double getSpeed() {
        return speed;
    }

    public Double getDeg() {
        return deg;
    }
}
