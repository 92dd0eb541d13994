package bribevan.android.watchface.base.spec;

import android.graphics.Rect;

import bribevan.android.watchface.base.model.BaseSpec;

/**
 * Extra values of the first weather page (today). The rest of that page is laid out by Spec.
 */
public class WeatherDetail1Spec extends BaseSpec {
    public static final String LAST_UPDATE_Y = "LAST_UPDATE_Y";
    public static final String ICON_SIZE = "ICON_SIZE";
    public static final String DESC_MAX_WIDTH = "DESC_MAX_WIDTH";
    public static final String OFFSET_MINUS_VAL = "OFFSET_MINUS_VAL";
    private static final String ICON_REFRESH_SIZE = "ICON_REFRESH_SIZE";
    private static final String AREA_REFRESH_WEATHER_COO = "AREA_REFRESH_WEATHER_COO";
    private static final String AREA_REFRESH_WEATHER_COO_HIGHLIGHT = "AREA_REFRESH_WEATHER_COO_HIGHLIGHT";

    public WeatherDetail1Spec() {
        super(320f);

        addF(LAST_UPDATE_Y, 66f);
        addF(ICON_SIZE, 22f);
        addF(DESC_MAX_WIDTH, 97f);
        addF(OFFSET_MINUS_VAL, -2f);
        addF(ICON_REFRESH_SIZE, 14f);
        // The refresh icon follows the centred update time, so its tap area spans the row.
        addRect(AREA_REFRESH_WEATHER_COO, new Rect(90, 60, 230, 96));
        addRect(AREA_REFRESH_WEATHER_COO_HIGHLIGHT, new Rect(130, 58, 190, 98));
    }
}
