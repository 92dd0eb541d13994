package bribevan.android.watchface.shared.model.weather.openweather;

import java.util.List;

/**
 * OpenWeatherMap current weather reply. "cod" is a number on success and a string on errors;
 * both are read as text, e.g. "200" or "404".
 */
public class WeatherResponse {

    private String cod;
    private String message;
    private int id;
    private Long dt;
    private String name;
    private Sys sys;
    private Main main;
    private Wind wind;
    private List<Weather> weather;

    public String getCod() {
        return cod;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public Long getDt() {
        return dt;
    }

    public String getName() {
        return name;
    }

    public Sys getSys() {
        return sys;
    }

    public Main getMain() {
        return main;
    }

    public Wind getWind() {
        return wind;
    }

    public List<Weather> getWeather() {
        return weather;
    }
}
