/*
 * Holds one process-wide Locale. setLocale makes it the JVM default, and updateConfig pushes it
 * into the application's base resources so lookups through them use it.
 */
package bribevan.android.watchface.base.util;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

public class LocaleManager {
    private Locale mLocale;

    /**
     * A null locale is stored but leaves the JVM default unchanged, and updateConfig then does
     * nothing.
     */
    public void setLocale(Locale locale) {
        this.mLocale = locale;
        if(this.mLocale != null){
            Locale.setDefault(mLocale);
        }
    }


    /**
     * Does nothing below API 17 or before setLocale has stored a locale; the new Configuration
     * carries only that locale.
     */
    public void updateConfig(Application application) {
        Log.d("H_WF", "LocaleManager>updateConfig");
        if (mLocale != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration config = new Configuration();
            config.setLocale(mLocale);
            Resources applicationResources = application.getBaseContext().getResources();
            applicationResources.updateConfiguration(config, applicationResources.getDisplayMetrics());
            Log.d("H_WF", "LocaleManager>updateConfig set locale to " + mLocale.toString());
        }
    }
    private static final String MAPS_CACHE = "MAPS_CACHE";
    private static final String MAPS_IMAGE = "MAPS_IMAGE";

    private static LocaleManager instance;


    public static LocaleManager getInstance() {
        if (instance == null) {
            instance = new LocaleManager();
        }
        return instance;
    }
}
