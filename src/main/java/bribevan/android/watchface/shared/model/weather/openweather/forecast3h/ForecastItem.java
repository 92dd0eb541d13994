/*
 * One forecast slot that reuses the current weather types Main, Weather and Wind, so a slot reads
 * like a current reply.
 */
package bribevan.android.watchface.shared.model.weather.openweather.forecast3h;

import com.google.gson.annotations.SerializedName;

import bribevan.android.watchface.shared.model.weather.openweather.Main;
import bribevan.android.watchface.shared.model.weather.openweather.Weather;
import bribevan.android.watchface.shared.model.weather.openweather.Wind;

import java.util.List;

/**
 * One 3-hour slot of the OpenWeatherMap forecast; dt in epoch seconds, dt_txt in UTC.
 */
public class ForecastItem {

    private long dt;
    /**
     * Maps the snake_case key dt_txt onto dtTxt.
     */
    @SerializedName("dt_txt")
    private String dtTxt;
    private Main main;
    /**
     * The slot's conditions, each with a description and an icon code, in the same form as the
     * current weather reply.
     */
    private List<Weather> weather;
    private Wind wind;

    public long getDt() {
        return dt;
    }

    public String getDtTxt() {
        return dtTxt;
    }

    public Main getMain() {
        return main;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Wind getWind() {
        return wind;
    }
}
