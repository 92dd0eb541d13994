package bribevan.android.watchface.shared.model;

import com.google.gson.annotations.Expose;

/**
 * Description of the watch as its JSON arrives on the phone.
 */
public class DeviceItem {

    @Expose private String id;
    @Expose private String manufacturer;
    @Expose private String model;
    @Expose private String androidVersion;
    @Expose private String androidWearVersion;
    @Expose private int sdk;
    @Expose private float density;
    @Expose private float scaledDensity;
    @Expose private int w;
    @Expose private int h;

    public int getSdk() {
        return sdk;
    }
}
