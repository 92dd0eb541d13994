/*
 * Holds the single current weather item for the watch face and notifies one listener whenever a
 * new item arrives. A new item comes either as JSON inside a DataMap or as an object passed in
 * directly. Every time an item is set, the current icon resolver is attached to the item and to
 * each forecast slot, so it works no matter whether the resolver or the data comes first. Until
 * real data arrives, the constructor fills in a placeholder item whose sunrise and sunset are
 * 06:00 and 20:00 today in the device's default time zone.
 */
package bribevan.android.watchface.base.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.IIconResolver;
import bribevan.android.watchface.shared.model.weather.GenericForecastItem;
import bribevan.android.watchface.shared.model.weather.GenericWeatherItem;

import java.util.Calendar;
import java.util.TimeZone;

public class WeatherManager
{

    private static WeatherManager instance;

    /**
     * Creates the shared instance lazily on first call; the placeholder data is built at that
     * point.
     */
    public static WeatherManager getInstance()
    {
        if (instance==null)
            instance = new WeatherManager();
        return instance;
    }

    private static final String[] icons = {"01d","02d","03d","04d","09d","10d","11d","13d","50d"};
    private static final String[] iconsYr = { "01d","02d","03d","04d","09d","10d","11d","13d","15d" };
    private static final String[] desc = { "clear sky","few clouds","scattered clouds","broken clouds","shower rain","rain","thunderstorm","snow","mist" };
    private static int index = 0;

    private IIconResolver mIconResolver;
    private Gson gson;
    private GenericWeatherItem mLastWeatherInfo;

    private OnWeatherChangedListener mListener;
    private Context mCtx;

    public interface OnWeatherChangedListener {
        void onWeatherChanged(GenericWeatherItem wi);
    }

    public void setOnWeatherChangedListener(OnWeatherChangedListener ls)
    {
        this.mListener = ls;
    }

    public void changeDataForTest()
    {
    }

    /**
     * If data arrived before the resolver, this re-runs setResolvers so that items already stored
     * get the resolver too.
     */
    public void setIconResolver(IIconResolver ir)
    {
        this.mIconResolver = ir;
        if (mLastWeatherInfo!=null) {
            this.mLastWeatherInfo.setIconResolver(this.mIconResolver);
            setResolvers();
        }
    }

    public GenericWeatherItem getLastWeatherInfo() {
        return mLastWeatherInfo;
    }

    /**
     * A DataMap without the JSON key, or with JSON that fails to parse, still notifies the
     * listener, which then receives the item that was already stored.
     */
    public void setWeatherInfoFromWs(DataMap dm)
    {
        if (dm != null)
        {
            if (dm.containsKey("KEY_WEATHER_JSON"))
            {
                try {
                    String json = dm.getString("KEY_WEATHER_JSON");
                    // Deserialization fills only fields marked with @Expose, because of how the
                    // Gson instance was built.
                    mLastWeatherInfo = gson.fromJson(json, GenericWeatherItem.class);

                    setResolvers();
                }
                catch (Exception ex) {
                    Log.e("H_WF", "setWeatherInfoFromWs chyba pri deserializaci do jsonu  message:" + ex.getMessage());
                }
            }

            if (mListener!=null)
            {
                mListener.onWeatherChanged(mLastWeatherInfo);
            }
        }
    }

    /**
     * A null item is logged and ignored; the stored item and the listener stay untouched.
     */
    public void setWeatherDataDirectly(GenericWeatherItem gi)
    {

        if (gi!=null)
        {
            Const.logWeather("setWeatherDataDirectly new data received");
            this.mLastWeatherInfo = gi;
            setResolvers();
            if (mListener!=null)
            {
                mListener.onWeatherChanged(mLastWeatherInfo);
            }
        }
        else
        {
            Const.logWeather("setWeatherDataDirectly gi is null");
        }

    }

    /**
     * Assumes the stored item is non-null, because the forecast fields are read without a check.
     * Every caller shown sets or checks the item first.
     */
    private void setResolvers()
    {
        if (mIconResolver!=null && mLastWeatherInfo!=null) {
            this.mLastWeatherInfo.setIconResolver(this.mIconResolver);
        }

        initForecastItem(mLastWeatherInfo.f31);
        initForecastItem(mLastWeatherInfo.f32);
        initForecastItem(mLastWeatherInfo.f33);
        initForecastItem(mLastWeatherInfo.f34);
        initForecastItem(mLastWeatherInfo.f35);
        initForecastItem(mLastWeatherInfo.f36);
        initForecastItem(mLastWeatherInfo.f37);

        initForecastItem(mLastWeatherInfo.f71);
        initForecastItem(mLastWeatherInfo.f72);
        initForecastItem(mLastWeatherInfo.f73);
        initForecastItem(mLastWeatherInfo.f74);
        initForecastItem(mLastWeatherInfo.f75);
        initForecastItem(mLastWeatherInfo.f76);
        initForecastItem(mLastWeatherInfo.f77);

    }

    private void initForecastItem(GenericForecastItem gfi)
    {
        // With no resolver yet, nothing is attached; setIconResolver later repeats this pass.
        if (mIconResolver!=null )
        {
            if (gfi!=null) {
                gfi.setIconResolver(mIconResolver);
            }
            else {
                GenericForecastItem tmpGfi = new GenericForecastItem();
                tmpGfi.setIconResolver(mIconResolver);
            }
        }
    }




    /**
     * Only the item stored now gets the context; items stored later by either setter are not given
     * it here.
     */
    public void setContext(Context ctx) {
        this.mCtx = ctx;
        if (mLastWeatherInfo!=null) {
            mLastWeatherInfo.setContext(this.mCtx);
        }
    }


    private WeatherManager()
    {
        // Fields without @Expose are skipped by JSON parsing.
        this.gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        mLastWeatherInfo = new GenericWeatherItem();
        mLastWeatherInfo.setIconInternal("01");
        mLastWeatherInfo.temp = 292;
        // placeholder data until real weather arrives
        if (mLastWeatherInfo.f71==null  || mLastWeatherInfo.f72==null) {


            // Each Calendar is set to the device's zone before the hour is set, so 06:00 and 20:00
            // are local times today. Seconds and milliseconds keep their current values.
            String tz =  TimeZone.getDefault().getID();


            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTimeZone(TimeZone.getTimeZone(tz));
            cal.set(Calendar.HOUR_OF_DAY, 6);
            cal.set(Calendar.MINUTE, 0);

            Calendar cal2 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal2.setTimeZone(TimeZone.getTimeZone(tz));
            cal2.set(Calendar.HOUR_OF_DAY, 20);
            cal2.set(Calendar.MINUTE, 0);

            mLastWeatherInfo.lastServerUpdate = System.currentTimeMillis();
            mLastWeatherInfo.location = "-";
            mLastWeatherInfo.tempMax = 295;
            mLastWeatherInfo.tempMin = 289;
            mLastWeatherInfo.description = "-";
            // Sunrise and sunset are stored in seconds; the forecast fromVal fields below are left
            // in milliseconds.
            mLastWeatherInfo.sunSet = cal2.getTimeInMillis() / 1000;
            mLastWeatherInfo.sunRise = cal.getTimeInMillis() / 1000;
            mLastWeatherInfo.windSpeed = 3.6;
            mLastWeatherInfo.windDir = 11.28;

            GenericForecastItem item1 = new GenericForecastItem();
            item1.fromVal = System.currentTimeMillis();
            item1.setIconInternal("02");
            item1.temp = 287;
            mLastWeatherInfo.f71 = item1;

            GenericForecastItem item2 = new GenericForecastItem();
            item2.fromVal = System.currentTimeMillis();
            item2.setIconInternal("03");
            item2.temp = 287;
            mLastWeatherInfo.f72 = item2;
        }
    }

}
