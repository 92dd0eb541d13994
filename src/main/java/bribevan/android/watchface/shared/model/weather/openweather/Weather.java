package bribevan.android.watchface.shared.model.weather.openweather;

/**
 * One condition of an OpenWeatherMap reply, e.g. "light rain" with icon "10d".
 */
public class Weather {

    private String description;
    private String icon;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
