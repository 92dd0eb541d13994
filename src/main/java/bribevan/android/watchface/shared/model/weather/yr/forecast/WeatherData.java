/*
 * Root of the forecast reply as mapped by Simple XML: meta lists the model runs and product lists
 * the time entries, and both lists are inline, so repeated model and time elements are gathered
 * without a wrapper element.
 */
package bribevan.android.watchface.shared.model.weather.yr.forecast;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import bribevan.android.watchface.shared.model.weather.yr.BaseYrItem;

import java.util.List;

/**
 * The met.no locationforecast reply: &lt;weatherdata&gt; with &lt;meta&gt; (model runs) and
 * &lt;product&gt; (time entries).
 */
@Root(name = "weatherdata", strict = false)
public class WeatherData extends BaseYrItem {

    @Element(required = false)
    public Meta meta;

    @Element(required = false)
    public Product product;

    /**
     * The empty public constructor lets the XML reader create the object before it fills the
     * fields.
     */
    public WeatherData() {
    }

    @Root(name = "meta", strict = false)
    public static class Meta {
        /**
         * Optional, so callers should check for null before iterating.
         */
        @ElementList(entry = "model", inline = true, required = false)
        public List<Model> modelList;
    }

    @Root(name = "product", strict = false)
    public static class Product {
        @ElementList(entry = "time", inline = true, required = false)
        public List<TimeItem> timeList;
    }
}
