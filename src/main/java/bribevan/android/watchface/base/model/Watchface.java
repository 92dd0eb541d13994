package bribevan.android.watchface.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * Another watch face of the developer, as the mediation config lists it. Promoted ones may be
 * shown on the promo card; all of them are listed under "more watch faces".
 */
public class Watchface {

    private String name;
    private String desc;
    @SerializedName("package")
    private String packageName;
    private String iconUrl;
    private String promoImageUrl;
    private boolean promoted;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPackage() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPromoImageUrl() {
        return promoImageUrl;
    }

    public boolean isPromoted() {
        return promoted;
    }
}
