package bribevan.android.watchface.shared.model;

import com.google.gson.annotations.Expose;

/**
 * The phone's make and Android version, sent to the watch as JSON.
 */
public class PhoneInfoItem {

    @Expose private String manufacturer;
    @Expose private String model;
    @Expose private int api;
    @Expose private String release;

    public PhoneInfoItem(String manufacturer, String model, int api, String release) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.api = api;
        this.release = release;
    }
}
