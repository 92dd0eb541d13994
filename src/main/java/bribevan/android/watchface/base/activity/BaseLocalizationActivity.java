package bribevan.android.watchface.base.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.util.Log;

import com.akexorcist.localizationactivity.core.LanguageSetting;

import java.util.Locale;

/**
 * Base of the watch screens. Each screen shows in the language the watch face applied through
 * LanguageSetting (BaseFeaturesWatchFace.mergeLanguage, from the localization keys), and a screen
 * whose language changed while it was in the background is recreated when it comes back.
 */
public class BaseLocalizationActivity extends WearableActivity
{
    private Locale mLocale;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(newBase);
        Locale locale = LanguageSetting.getLanguage(newBase);
        if (locale != null)
        {
            // Only the locale is overridden; every other field of the configuration stays the
            // device's.
            Configuration config = new Configuration();
            config.setLocale(locale);
            applyOverrideConfiguration(config);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mLocale = LanguageSetting.getLanguage(getApplicationContext());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Locale current = LanguageSetting.getLanguage(getApplicationContext());
        if (current != null && !current.equals(mLocale))
        {
            Log.d("H_WF", "BaseLocalizationActivity language changed to " + current + ", recreating");
            mLocale = current;
            recreate();
        }
    }
}
