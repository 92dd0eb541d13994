/*
 * The 3-hour forecast reply: cod and message as text, and the forecast slots read from the reply's
 * list key.
 */
package bribevan.android.watchface.shared.model.weather.openweather.forecast3h;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * OpenWeatherMap 3-hour forecast reply.
 */
public class Forecast3hResponse {

    private String cod;
    private String message;
    /**
     * Maps the reply's list key onto a more descriptive field name.
     */
    @SerializedName("list")
    private List<ForecastItem> forecastItemList;

    public String getCod() {
        return cod;
    }

    public String getMessage() {
        return message;
    }

    public List<ForecastItem> getForecastItemList() {
        return forecastItemList;
    }
}
