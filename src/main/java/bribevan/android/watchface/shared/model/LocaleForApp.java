package bribevan.android.watchface.shared.model;

/**
 * The language codes one app of the family is translated into.
 */
public class LocaleForApp {

    private int appId;
    private String[] languagesArray;

    public LocaleForApp(int appId, String[] languagesArray) {
        this.appId = appId;
        this.languagesArray = languagesArray;
    }

    public int getAppId() {
        return appId;
    }

    public String[] getLanguagesArray() {
        return languagesArray;
    }
}
