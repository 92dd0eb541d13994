/*
 * Holds the main block as read by Gson; the two SerializedName fields map the snake_case keys
 * temp_min and temp_max onto camelCase fields.
 */
package bribevan.android.watchface.shared.model.weather.openweather;

import com.google.gson.annotations.SerializedName;

/**
 * The "main" block of an OpenWeatherMap reply; temperatures in Kelvin.
 */
public class Main {

    private double temp;
    @SerializedName("temp_min")
    private double tempMin;
    @SerializedName("temp_max")
    private double tempMax;
    private double pressure;
    /**
     * Boxed, so a reply without humidity gives null, while the primitive fields read 0 when
     * missing.
     */
    private Double humidity;

    public double getTemp() {
        return temp;
    }

    public double getTempMin() {
        return tempMin;
    }

    public double getTempMax() {
        return tempMax;
    }

    public double getPressure() {
        return pressure;
    }

    public Double getHumidity() {
        return humidity;
    }
}
