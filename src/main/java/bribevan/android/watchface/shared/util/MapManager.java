/*
 * Supplies a watch face with square static map images for a position and map type, taken either
 * from a cache folder under the app's files dir or from the Google Static Maps web service.
 * requestMapBitmap starts a worker thread that encodes the position and type into a file name. It
 * then asks needDownload for a cached image of the same type within the distance threshold. On a
 * miss, and when dailyQuotaExceeded allows, requestMap fetches the image, crops it square and
 * stores it through saveToSdCard. Results reach the OnMapManagerDataReadyListener on background
 * threads, errors go out as ACTION_MAP_DATA_ERROR broadcasts, and distances and limits are read at
 * request time, so set them first.
 */
package bribevan.android.watchface.shared.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.R;
import bribevan.android.watchface.shared.model.MapItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class:
 * <br/> - manages downloads of Google Static Maps images and caches them in app files
 * <br/> - decides whether a new download is needed or a cached image can be used
 * <br/> - tracks the daily quota of map downloads
 * <p/>
 * <br/>Usage:
 * MapManager mapManager = new MapManager(this, isDebug());
 * mapManager.setDistances(freeDistance, premiumDistance); // in metres or km
 * mapManager.setMaxRefreshPerDay(maxRefreshPerDay);
 * mapManager.setOnMapManagerDataReadyListener(this);
 * mapManager.requestMapBitmap(lat, lon, MAPTYPE, isPremium);
 */
public class MapManager {

    private static final String TAG = "H_WF_MapMan";

    /**
     * Prepended to the two preference keys that hold the daily download quota.
     */
    public static final String PREFIX = "MAP_MANAGER_";
    private static final String MAPS_IMAGE = "MAPS_IMAGE";
    private static final String NAME_LAT = "_lat_";
    private static final String NAME_LON = "_lon_";
    private static final String NAME_TYPE = "_type_";
    /**
     * Cache file names are built as MAPS_IMAGE + _lat_<lat> + _lon_<lon> + _type_<type>;
     * getMapImageModel looks for these markers to parse lat, lon and type back out of a cached
     * file name.
     */
    private static final String NAME_LAT_FORMAT = NAME_LAT + "%s";
    private static final String NAME_LON_FORMAT = NAME_LON + "%s";
    private static final String NAME_TYPE_FORMAT = NAME_TYPE + "%s";

    /**
     * Subfolder of the app files dir that holds cached map images; getMapImage,
     * getBaseImageFolder, needDownload and saveToSdCard all resolve their paths against it.
     */
    private static final String MAPS_CACHE = "MAPS_CACHE";

    public static final String EXT_JPG = ".jpg";

    /**
     * Reuse radius that needDownload applies when neither the free nor the premium distance has
     * been set to a positive value.
     */
    private static final float DEFAULT_MAP_DISTANCE_BETWEEN_IN_METRES = 100000;//<- metres
    /**
     * Degrees by which requestMap moves the map center toward the equator before building the URL.
     */
    private static final double OFFSET_LAT = 2;

    /**
     * requestMap sends these as the center latitude when the position lies beyond them.
     */
    private static final double CONSTRAINT_N = 80;
    private static final double CONSTRAINT_S = -80;

    /**
     * The _VAL key stores the day stamp of the current quota day, while the _DATE key stores that
     * day's download count.
     */
    private static final String KEY_DAILY_QUOTA_VAL = "KEY_DAILY_QUOTA_VAL";
    private static final String KEY_DAILY_QUOTA_DATE = "KEY_DAILY_QUOTA_DATE";


    private boolean mIsDebug;
    /**
     * A single client is reused for every map request made by this instance.
     */
    private OkHttpClient client = new OkHttpClient();
    private OnMapManagerDataReadyListener mListener;
    private Context mCtx;

    // -258561174 marks "not set"
    private int mMaxRefreshPerDay = -258561174;

    /**
     * Static, so all instances share it; it is only used inside the MapManager.class lock in
     * dailyQuotaExceeded, so two calls never format with it at the same time.
     */
    private static SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd");
    // -2.5856117E08F marks "not set"
    private float mFreeDistance = -2.5856117E08F;
    /**
     * Both distances hold the sentinel until setDistances runs; needDownload only uses a value
     * that differs from the sentinel and is above zero.
     */
    private float mPremiumDistance = -2.5856117E08F;

    /**
     * isDebug lifts the daily quota and makes requestMap log each URL it builds.
     */
    public MapManager(Context ctx, boolean isDebug) {
        mCtx = ctx;
        mIsDebug = isDebug;
    }

    /**
     * Add listener for download data
     *
     * @param listener
     */
    public void setOnMapManagerDataReadyListener(OnMapManagerDataReadyListener listener) {
        mListener = listener;
    }

    /**
     * @param maxRefreshPerDay max map downloads per day, 0 = no limit
     */
    public void setMaxRefreshPerDay(int maxRefreshPerDay) {
        // The value is not checked here; besides 0, dailyQuotaExceeded also treats the unset
        // sentinel and debug mode as no limit.
        this.mMaxRefreshPerDay = maxRefreshPerDay;
    }

    /**
     * Set distances in metres; values below 1000 are taken as km and converted to metres
     *
     * @param freePremium
     * @param premium
     */
    public void setDistances(float freePremium, float premium) {
        // Each value below 1000 is read as kilometres: setDistances(50, 200) stores 50000 and
        // 200000 metres, while 1500 stays 1500 metres. The sentinel passes through unchanged.
        // Negative values are scaled too, but needDownload ignores any value that is not above
        // zero.
        this.mFreeDistance = freePremium;
        if (mFreeDistance != -2.5856117E08F && mFreeDistance < 1000) {
            mFreeDistance = mFreeDistance * 1000;
        }
        this.mPremiumDistance = premium;
        if (mPremiumDistance != -2.5856117E08F && mPremiumDistance < 1000) {
            mPremiumDistance = mPremiumDistance * 1000;
        }
    }

    /**
     * Increases the daily map download count; if it exceeds the max value, the stored count is set to the max value
     * <p/>
     * Saves the count to prefs only if not exceeded
     *
     * @return true if the daily quota is exceeded
     */
    public boolean dailyQuotaExceeded() {
        // One class-wide lock serializes the read, increment and write of the shared preference
        // counters across all instances and threads.
        synchronized (MapManager.class) {

        boolean exceeded = false;

        // Compared with the stored day stamp to detect that a new day has begun.
        String today = yyyyMMdd.format(new Date()).toString();
        // The day stamp is read from the _VAL key and the count from the _DATE key; an empty stamp
        // means no quota has been recorded yet.
        String date = Prefs.getString(String.format(PREFIX + KEY_DAILY_QUOTA_VAL), "");
        int untilNowCount = Prefs.getInt(String.format(PREFIX + KEY_DAILY_QUOTA_DATE), 0);

        Const.logMap("MapManager>dailyQuotaExceeded() -before check untilNow:"
                + untilNowCount + " date:" + date + " mMaxRefreshPerDay:" + mMaxRefreshPerDay);

        // Without a limit the count still advances below, but exceeded stays false.
        boolean isLimited = true;
        if (mMaxRefreshPerDay == -258561174 || mMaxRefreshPerDay == 0 || mIsDebug) {
            isLimited = false;
            Const.logMap("MapManager>dailyQuotaExceeded() -limit is not set by mediation value:" + mMaxRefreshPerDay + " isDebug:" + mIsDebug);
        }
        // The first recorded call starts the day with a count of 1 and is allowed.
        if (TextUtils.isEmpty(date)) {
            Const.logMap("MapManager>dailyQuotaExceeded() - prefs date not set before - first start set today to 1");
            Prefs.putString(String.format(PREFIX + KEY_DAILY_QUOTA_VAL), today);
            Prefs.putInt(String.format(PREFIX + KEY_DAILY_QUOTA_DATE), 1);
        } else if (!TextUtils.isEmpty(today)) {
            if (today.equalsIgnoreCase(date)) {
                Const.logMap("MapManager>dailyQuotaExceeded() - dates are same check daily count");
                untilNowCount++;
                // Example with a limit of 5: a stored count of 4 becomes 5, is saved, and false is
                // returned. A stored count of 5 becomes 6, the stored count is pinned at 5, and
                // true is returned. Each allowed call therefore uses up one download.
                if (untilNowCount > mMaxRefreshPerDay && isLimited) {
                    Prefs.putInt(String.format(PREFIX + KEY_DAILY_QUOTA_DATE), (mMaxRefreshPerDay));
                    exceeded = true;
                }
                Const.logMap("MapManager>dailyQuotaExceeded() - dates are same check daily count - exceeded:" + exceeded);
                if(!exceeded){
                    Prefs.putInt(String.format(PREFIX + KEY_DAILY_QUOTA_DATE), untilNowCount);
                }
            } else {
                // A new day resets the count to 1, which counts this call.
                Const.logMap("MapManager>dailyQuotaExceeded() - dates are different set today to 1");
                Prefs.putString(String.format(PREFIX + KEY_DAILY_QUOTA_VAL), today);
                Prefs.putInt(String.format(PREFIX + KEY_DAILY_QUOTA_DATE), 1);
            }
        } else {
            // Reached only if formatting gave an empty string; nothing is stored and the call is
            // allowed.
            Const.logMap("MapManager>dailyQuotaExceeded() - uknown today date, parsing error");
            Log.e(TAG, "MapManager>dailyQuotaExceeded() - uknown today date, parsing error");
        }

        Const.logMap("MapManager>dailyQuotaExceeded() -after check untilNow:"
                + Prefs.getInt(String.format(PREFIX + KEY_DAILY_QUOTA_DATE), 0) + " date:"
                + Prefs.getString(String.format(PREFIX + KEY_DAILY_QUOTA_VAL), "")
                + " mMaxRefreshPerDay:" + mMaxRefreshPerDay + " exceeded:" + exceeded);

        return exceeded;
        }
    }

    /**
     * Get map image FILE, return is null if the files dir does not exist
     *
     * @param imageName image name with or without extension
     * @return image file
     */
    public File getMapImage(String imageName) {
        // Builds files/MAPS_CACHE/imageName; callers in this class pass a name with a leading
        // slash.
        File image = null;
        try {
            File private_files = mCtx.getFilesDir();
            // Returns null when the files dir is missing or an exception is thrown; otherwise the
            // returned File may point to a file that does not exist.
            if (!private_files.exists()) {
                return null;
            }
            image = new File(private_files.getPath() + "/" + MAPS_CACHE + "/" + imageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * It requests bitmap for watchface from internet or cache,
     * returns bitmap in listener method onMapManagerDataDownloaded.
     * <p/>
     * <br/>Important Info:
     * <br/>Map data are downloaded only if needed
     *
     * @param lat       double
     * @param lon       double
     * @param imageType int
     */
    public void requestMapBitmap(final double lat, final double lon, final int imageType, final boolean isPremium) {

        // All lookup, quota and decoding work runs on this new thread, so the cache-hit callback
        // arrives off the main thread.
        Thread webTask = new Thread(new Runnable() {
            @Override
            public void run() {
                final String imageName = getImageName(lat, lon, imageType);
                MapItem modelGeoData = getMapImageModel(imageName);
                // An empty result means there is no usable cached image within range, so a
                // download is attempted.
                String downloadFile = needDownload(modelGeoData, imageName, isPremium);
                if (TextUtils.isEmpty(downloadFile)) {
                    // The quota is only checked on a cache miss, so a cache hit here does not use
                    // up the daily count.
                    if (!dailyQuotaExceeded()) {
                        requestMap(lat, lon, imageType, imageName);
                    } else {
                        showMapErrorMessage(mCtx.getString(R.string.map_error_max_refresh_per_day_title));
                    }
                } else {

                    // Names from the cache listing already end in .jpg; the suffix is added only
                    // when it is missing.
                    if (!downloadFile.contains(EXT_JPG)) {
                        downloadFile += EXT_JPG;
                    }
                    // Decodes the cached file and reports it with fromCache true.
                    File mapFile = getMapImage("/" + downloadFile);
                    String filePath = mapFile.getAbsolutePath();
                    if (filePath != null) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(filePath);
                        if (mListener != null) {
                            mListener.onMapManagerDataDownloaded(myBitmap, mapFile, true);
                        }
                    }
                }
            }
        });
        webTask.start();

    }

    /**
     * Return string path for selected base folder for images
     *
     * @return
     */
    public String getBaseImageFolder() {
        // Returns the path without creating the folder; saveToSdCard creates it on the first save.
        File private_files = mCtx.getFilesDir();
        File file = new File(private_files.getPath() + "/" + MAPS_CACHE + "/");

        return file.toString();
    }

    /**
     * Looks for a cached image of the same map type near the current position
     *
     * @param modelGeoData
     * @param imageName
     * @param isPremium
     * @return cached image filename, or null if a download is needed
     */
    private String needDownload(MapItem modelGeoData, String imageName, boolean isPremium) {
        // Returns a cache file name only when an image of the same type lies within the threshold
        // and still decodes; otherwise it returns null.
        String fileName = null;
        File private_files = mCtx.getFilesDir();
        File file = null;

        Const.logMap("MapManager>needDownload() - imageName:" + imageName);

        // search files by lat and lon, but maps type needs to be same

        file = new File(private_files.getPath() + "/" + MAPS_CACHE + "/");

        // listFiles yields null while the cache folder does not exist yet, which leaves the
        // compare list empty and forces a download.
        File[] files = file.listFiles();
        List<MapItem> listForCompare = new ArrayList<>();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                String fileNameToDownload = files[i].getName();
                MapItem modelListedFiles = getMapImageModel(fileNameToDownload);
                if (modelListedFiles != null) {
                    // Only images of the requested map type become candidates; for names without
                    // the markers, getMapImageModel leaves the model's fields unassigned.
                    if (modelListedFiles.mapType == modelGeoData.mapType) {
                        modelListedFiles.imageName = fileNameToDownload;
                        listForCompare.add(modelListedFiles);
                        Const.logMap("MapManager>needDownload() - FileName:" + fileNameToDownload + " added to list for compare lat and lon");
                    }
                }
            }
        }
        boolean downloadIsNeeded = true;
        float distance = DEFAULT_MAP_DISTANCE_BETWEEN_IN_METRES;


        for (int i = 0; i < listForCompare.size(); i++) {
            MapItem mapItemModel = listForCompare.get(i);
            float[] distanceBetween = new float[1];
            Location.distanceBetween(
                    mapItemModel.lat, mapItemModel.lon,
                    modelGeoData.lat, modelGeoData.lon, distanceBetween);

            // Threshold in metres: the premium distance when isPremium and it is positive, else
            // the free distance when positive, else 100000. With free 50000 and premium 200000, a
            // free user reuses an image 30 km away but not one 80 km away, while a premium user
            // reuses both.
            distance = DEFAULT_MAP_DISTANCE_BETWEEN_IN_METRES;
            if (mFreeDistance != -2.5856117E08F && mFreeDistance > 0) {
                distance = mFreeDistance;
            }
            if (mPremiumDistance != -2.5856117E08F && mPremiumDistance > 0 && isPremium) {
                distance = mPremiumDistance;
            }

            // Each candidate is flagged on its own. After this loop, downloadIsNeeded reflects
            // only the last candidate, so the next loop makes the actual choice.
            if (distanceBetween[0] > distance) {
                Const.logMap("MapManager>needDownload() - distance(" + distanceBetween[0] + ") is bigger then threshold(" + distance + ") about:" + (distanceBetween[0] - distance));
                downloadIsNeeded = true;
                mapItemModel.needDownload = true;
            } else {
                mapItemModel.needDownload = false;
                downloadIsNeeded = false;
            }
            Const.logMap("MapManager>needDownload() - distance between: lat:" + mapItemModel.lat
                    + " lon:" + mapItemModel.lon + " and current lat:" + modelGeoData.lat + " current lon:"
                    + modelGeoData.lon + " is:" + distanceBetween[0] + " and downloadIsNeeded:"
                    + downloadIsNeeded + " isPremium:" + isPremium + " freeDistance:" + mFreeDistance + " premiumDistance:" + mPremiumDistance + " selectedDistance:" + distance);

        }
        // The first candidate inside the threshold, in listFiles order, is chosen as the cached
        // image.
        for (int i = 0; i < listForCompare.size(); i++) {
            MapItem mapItemModel = listForCompare.get(i);
            if (!mapItemModel.needDownload) {
                fileName = mapItemModel.imageName;
                downloadIsNeeded = false;
                break;
            }
        }
        // A chosen file that no longer decodes as a bitmap is dropped, so the caller downloads a
        // fresh one.
        if (!downloadIsNeeded && (TextUtils.isEmpty(fileName)
                || (!TextUtils.isEmpty(fileName) && !imageExists(fileName)))) {
            Const.logMap("MapManager>needDownload() - download not need but caches item not found - needDownload = true");
            fileName = null;
        } else {
            Const.logMap("MapManager>needDownload() cachedImage: " + fileName);
        }


        return fileName;
    }


    /**
     * @param lat       latitude of center point of resulting staticmap
     * @param lon       longitude of center point of resulting staticmap
     * @param imageType 1 =roadmap 2 = satellite 3 = hybrid
     * @return image name
     */
    private String getImageName(double lat, double lon, int imageType) {
        // Example: lat 48.15, lon -17.1 and type 2 give MAPS_IMAGE_lat_48.15_lon_-17.1_type_2,
        // with no extension; saveToSdCard adds .jpg when storing.
        String imageName = String.format(MAPS_IMAGE + NAME_LAT_FORMAT + NAME_LON_FORMAT + NAME_TYPE_FORMAT, String.valueOf(lat), String.valueOf(lon), String.valueOf(imageType));
        Const.logMap("MapManager>getImageName() - name:" + imageName);

        return imageName;
    }

    /**
     * @param imageName string value of imageName
     * @return populated model with lat, lon and mapImageType
     */
    private MapItem getMapImageModel(String imageName) {
        MapItem model = new MapItem();
        // Parses names made by getImageName, with or without .jpg. For
        // MAPS_IMAGE_lat_48.15_lon_-17.1_type_2.jpg, the text between the markers gives lat 48.15,
        // lon -17.1 and type 2.
        int indexOfLat = imageName.indexOf(NAME_LAT);
        int indexOfLon = imageName.indexOf(NAME_LON);
        int indexOfType = imageName.indexOf(NAME_TYPE);
        // Each part is parsed only when its markers are found past index 0; a marker value that is
        // not a number throws NumberFormatException out of this method.
        if (indexOfLat > 0 && indexOfLon > 0) {
            String latVal = imageName.substring(indexOfLat, indexOfLon);
            if (!TextUtils.isEmpty(latVal)) {
                model.lat = Double.parseDouble(latVal.replace(NAME_LAT, ""));
            }
        }
        if (indexOfType > 0 && indexOfLon > 0) {
            String lonVal = imageName.substring(indexOfLon, indexOfType);
            if (!TextUtils.isEmpty(lonVal)) {
                model.lon = Double.parseDouble(lonVal.replace(NAME_LON, ""));
            }
        }
        if (indexOfType > 0) {
            String typeVal = imageName.substring(indexOfType);
            if (!TextUtils.isEmpty(typeVal)) {
                // The .jpg suffix is stripped before the type is parsed.
                model.mapType = Integer.parseInt(typeVal.replace(NAME_TYPE, "").replace(EXT_JPG, ""));
            }
        }
        return model;
    }

    /**
     * Checks a cached image by fully decoding it. It returns true only when decoding produced a
     * bitmap, which is recycled straight away because only the result matters.
     */
    public boolean imageExists(String imageName) {
        boolean isCorrect = false;
        String fileName = imageName;
        // Appends .jpg when the name lacks it, as names from getImageName do.
        if (!TextUtils.isEmpty(imageName)) {
            if (!imageName.contains(EXT_JPG)) {
                fileName += EXT_JPG;
            }
        }
        File mapFile = getMapImage("/" + fileName);
        String filePath = mapFile.getAbsolutePath();
        Bitmap myBitmap = null;
        if (filePath != null) {
            myBitmap = BitmapFactory.decodeFile(filePath);
        }
        if (myBitmap != null && !myBitmap.equals("")) {
            isCorrect = true;
            if (myBitmap != null && !myBitmap.isRecycled()) {
                myBitmap.recycle();
                myBitmap = null;
            }
        }
        return isCorrect;
    }

    /**
     * Save image to the app's map cache folder
     *
     * @param bitmap
     * @param imageName
     * @return true if saved
     */
    public boolean saveToSdCard(Bitmap bitmap, String imageName) {
        Const.logMap("MapManager>saveToSdCard() - start");
        boolean save = false;
        try {
            File filename;
            File private_files = mCtx.getFilesDir();
            File file = new File(private_files, MAPS_CACHE);
            // mkdir creates the cache folder on the first save and leaves an existing folder as it
            // is.
            file.mkdir();
            // The file is stored as imageName plus .jpg, the form that needDownload and
            // getMapImageModel read back.
            filename = new File(file.getAbsoluteFile(), imageName + ".jpg");
            FileOutputStream stream = new FileOutputStream(filename);
            // JPEG at quality 100; the listener then receives the same bitmap and file with
            // fromCache false.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            if (mListener != null) {
                mListener.onMapManagerDataDownloaded(bitmap, filename, false);
            }

            stream.flush();
            stream.close();
            save = true;
            Const.logMap("MapManager>saveToSdCard() saved true,  imageName:" + imageName);
        } catch (Exception e) {
            // Any failure, including a null bitmap, broadcasts the generic map error and returns
            // false.
            showMapErrorMessage(mCtx.getString(R.string.map_error_generic));
            Const.logMap("MapManager>saveToSdCard() saved false, e:" + e.getMessage());
            Log.e(TAG, "MapManager>saveToSdCard() saved false, e:" + e.getMessage());
        }
        return save;
    }


    /**
     * @param lat       latitude of center point of resulting staticmap
     * @param lon       longitude of center point of resulting staticmap
     * @param imageType 1 =roadmap 2 = satellite 3 = hybrid
     */
    private void requestMap(double lat, double lon, int imageType, final String imageName) {
        Const.logMap("MapManager>requestMap() Start");
        String imageTypeS = "";


        // Types 1 to 3 become the API's maptype names; any other value leaves maptype empty in the
        // URL.
        switch (imageType) {
            case 1:
                imageTypeS = "roadmap";
                break;
            case 2:
                imageTypeS = "satellite";
                break;
            case 3:
                imageTypeS = "hybrid";
                break;

            default:
                break;
        }


        //Google maps shift
        double offsetLatitude = 0;
        // Example: lat 48 is requested at 46 and lat -30 at -28, while lat 0 is sent unchanged.
        if (lat > 0) {
            offsetLatitude = lat - OFFSET_LAT;
        } else if (lat < 0) {
            offsetLatitude = lat + OFFSET_LAT;
        } else {
            offsetLatitude = lat;
        }
        //Google maps constraints
        if (lat > 0) {
            // Beyond 80 degrees in either direction the center is pinned to 80 or -80 instead, so
            // lat 85 is requested at 80.
            if (lat > CONSTRAINT_N) {
                offsetLatitude = CONSTRAINT_N;
            }
        } else if (lat < 0) {
            if (lat < CONSTRAINT_S) {
                offsetLatitude = CONSTRAINT_S;
            }
        }
        // Placeholders in order: maptype, center lat, center lon, zoom, size, key, scale and
        // format.
        String mapUrl = "https://maps.googleapis.com/maps/api/staticmap?maptype=%s&center=%s,%s&zoom=%s&size=%s&key=%s&scale=%s&format=%s";
        String apiKey = "YOUR_GOOGLE_MAPS_API_KEY";
        // Zoom, size and scale are fixed; onResponse crops the returned image to a square of its
        // own width.
        int zoom = 3;
        String size = "320" + "x" + "370";

        int scale = 2;
        String extension = "jpg";

        Const.logMap("MapManager>requestMap() - lat x lon (" + lat + " x " + lon + ") - offsetLat x lon (" + offsetLatitude + " x " + lon+")");
        String builtURI = String.format(mapUrl, imageTypeS, String.valueOf(offsetLatitude), String.valueOf(lon), zoom, size, apiKey, String.valueOf(scale), extension);
        if (mIsDebug) {
            Const.logMap(builtURI);
        }

        Request request = new Request.Builder().url(builtURI).build();
        // The request is only queued when Util reports a connection; otherwise the internet error
        // is broadcast instead.
        if (Util.checkInternetConnection(mCtx)) {
            // enqueue runs the call asynchronously and invokes these callbacks on an OkHttp worker
            // thread, so saving and the listener call happen there.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                    // A network failure broadcasts the internet error; nothing is cached, and the
                    // quota count already taken for this call stays used.
                    showMapErrorMessage(mCtx.getString(R.string.map_error_internet));
                    Const.logMap("MapManager>requestMap() - onFailure - e:" + e.getMessage());
                    Log.e(TAG, "MapManager>requestMap() - onFailure - e:" + e.getMessage());
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    Const.logMap("MapManager>requestMap() - onResponse - ok");
                    // A non-success status closes the body and throws out of the callback, so no
                    // image is saved and no error broadcast is sent from here.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("Unexpected code " + response);
                    }
                    try {
                        InputStream inputStream = response.body().byteStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        // Crops a square of the bitmap's width, centered vertically: a 640x740
                        // bitmap gives a difference of 370 - 320 = 50 and keeps rows 50 to 689. A
                        // null bitmap, or one wider than tall and so with a negative offset,
                        // throws into the catch below.
                        int size = bitmap.getHeight();
                        int imageHalf = size / 2;
                        int squareHalf = bitmap.getWidth() / 2;
                        int difference = imageHalf - squareHalf;

                        // crop a centered square
                        Bitmap resizedImage = Bitmap.createBitmap(
                                bitmap,
                                0,
                                difference,
                                bitmap.getWidth(),
                                bitmap.getWidth());
                        // Saving also hands the cropped bitmap to the listener.
                        saveToSdCard(resizedImage, imageName);
                    } catch (Exception e) {
                        showMapErrorMessage(mCtx.getString(R.string.map_error_generic));
                        Const.logMap("MapManager>requestMap() - onResponse - e:" + e.getMessage());
                        Log.e(TAG, "MapManager>requestMap() - onResponse - e:" + e.getMessage());
                        e.printStackTrace();
                    } finally {
                        // After a successful status the body is closed on every path, including
                        // when decoding or saving throws.
                        response.body().close();
                    }
                }
            });
        } else {
            showMapErrorMessage(mCtx.getString(R.string.map_error_internet));
        }

    }

    /**
     * Send prepared defined broadcast
     *
     * @param action error type
     * @param value extra data
     */
    private void sendBroadcast(String action, String value) {
        // Does nothing without a context; the extra is attached only for a non-empty value, so
        // receivers must allow for it to be missing.
        if (mCtx != null) {
            Intent intent = new Intent();
            intent.setAction(action);
            if (!TextUtils.isEmpty(value)) {
                intent.putExtra("INTENT_EXTRA_STRING", value);
            }
            mCtx.sendBroadcast(intent);
        }

    }

    /**
     * Show map error message
     *
     * @param errorText
     */
    private void showMapErrorMessage(String errorText) {
        // Every map error reaches receivers as ACTION_MAP_DATA_ERROR, with the message in
        // INTENT_EXTRA_STRING.
        sendBroadcast("ACTION_MAP_DATA_ERROR", errorText);
    }

    /**
     * fromCache is true when the bitmap was read from the cache folder and false right after a
     * download was saved; calls arrive on background threads.
     */
    public interface OnMapManagerDataReadyListener {
        void onMapManagerDataDownloaded(Bitmap bitmap, File file, boolean fromCache);
    }


}
