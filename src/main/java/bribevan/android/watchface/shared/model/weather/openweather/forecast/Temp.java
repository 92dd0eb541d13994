package bribevan.android.watchface.shared.model.weather.openweather.forecast;

/**
 * Day, minimum and maximum temperature of a daily forecast, in Kelvin.
 */
public class Temp {

    private double day;
    private double min;
    private double max;

    public double getDay() {
        return day;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }
}
