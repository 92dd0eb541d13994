/*
 * The daily forecast reply: status code and message as text, the entry count and the list of days.
 */
package bribevan.android.watchface.shared.model.weather.openweather.forecast;

import java.util.List;

/**
 * OpenWeatherMap daily forecast reply.
 */
public class ForecastResponse {

    private String cod;
    private String message;
    /**
     * Boxed, so null means the count was absent rather than zero.
     */
    private Integer cnt;
    private List<ForecastItem> list;

    public String getCod() {
        return cod;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCnt() {
        return cnt;
    }

    public List<ForecastItem> getList() {
        return list;
    }
}
