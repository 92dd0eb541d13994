package bribevan.android.watchface.shared.api;

import android.text.TextUtils;

import java.util.Random;

/**
 * Keys and logins of the outside services, and the one setting that says where those services
 * live.
 */
public class ApiConfig {

    /**
     * System property holding a base URL, for example "http://127.0.0.1:8089". When it is set,
     * every outside host goes to that base with the real host name as the first path segment:
     * "http://api.openweathermap.org/data" becomes "http://127.0.0.1:8089/api.openweathermap.org/data".
     * When it is empty, the real hosts are used.
     */
    public static final String BASE_URL_PROPERTY = "watchface.api.baseUrl";

    private static final String[] OPEN_WEATHER_API_KEYS = {"YOUR_OPEN_WEATHER_MAP_API_KEY"};
    private static final String[] GEO_NAME_LOGINS = {"YOUR_GEONAMES_USERNAME"};

    private static final Random sRandom = new Random();

    public static String getRandomOpenWeatherApiKey() {
        return OPEN_WEATHER_API_KEYS[sRandom.nextInt(OPEN_WEATHER_API_KEYS.length)];
    }

    public static String getRandomGeoNameLogin() {
        return GEO_NAME_LOGINS[sRandom.nextInt(GEO_NAME_LOGINS.length)];
    }

    /**
     * Returns realUrl unchanged, or the same host and path under the base URL of
     * {@link #BASE_URL_PROPERTY}.
     */
    public static String getUrl(String realUrl) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(realUrl)) {
            return realUrl;
        }
        int hostStart = realUrl.indexOf("://");
        String hostAndPath = hostStart >= 0 ? realUrl.substring(hostStart + 3) : realUrl;
        return (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + hostAndPath;
    }
}
