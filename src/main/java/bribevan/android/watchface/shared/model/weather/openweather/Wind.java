package bribevan.android.watchface.shared.model.weather.openweather;

/**
 * The "wind" block of an OpenWeatherMap reply: speed in m/s, direction in degrees (may be
 * missing).
 */
public class Wind {

    private double speed;
    private Double deg;

    public double getSpeed() {
        return speed;
    }

    public Double getDeg() {
        return deg;
    }
}
