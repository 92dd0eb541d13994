/*
 * Keeps a feed of photo categories and photos fetched as JSON from a remote endpoint, stores it
 * flat in shared preferences under index-numbered keys, and caches photo images as JPEG files in
 * an app-private folder. init builds a sliding expiration manager and reloads stored data with
 * readData; if no categories are stored it calls runMediation, otherwise it signals readiness.
 * runMediation parses the response, and saveData writes it, slides the expiration and rereads it
 * before listeners are told. requestImage and requestCustomImage look in the cache folder through
 * needDownload and either decode the file on a new thread or download, save and announce it.
 * Errors go out as broadcasts, and onResume/onPause start and stop the expiration check that
 * reruns runMediation.
 */
package bribevan.android.watchface.shared.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoTools;

import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.R;
import bribevan.android.watchface.shared.model.photoapi.Category;
import bribevan.android.watchface.shared.model.photoapi.CategoryPhoto;
import bribevan.android.watchface.shared.model.photoapi.Photo;
import bribevan.android.watchface.shared.model.photoapi.PhotoResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoApiManager {

    /**
     * Shared instance handed out by getInstance; it is built with the no-argument constructor, so
     * it has no context until setContext is called.
     */
    private static PhotoApiManager instance;

    /**
     * Tag used for every Log call in this class.
     */
    private static final String TAG = "H_WF " + PhotoApiManager.class.getSimpleName();

    /**
     * Every preference key starts with this: feed-wide keys are PREFIX plus a name, and per-item
     * keys are PREFIX plus the list index plus a name, for example
     * "PHOTO_API_MANAGER_3MEDIATION_CL_NAME".
     */
    public static final String PREFIX           = "PHOTO_API_MANAGER_";
    public static final String PHOTO_API_KEY    = "PHOTO_API_KEY";
    public static final String PHOTO_API_VALUE  = "PHOTO_API_VALUE";
    /**
     * Normal expiration is EXPIRATION_VALUE of EXPIRATION_UNIT, and the unit 1000*60*60*24 =
     * 86,400,000 is the number of milliseconds in one day.
     */
    public static final int EXPIRATION_VALUE        = 1;
    public static final int EXPIRATION_UNIT         = 1000 * 60 * 60 * 24;

    /**
     * Debug expiration: 30 units of 1000, which is 30 seconds if the unit is read as milliseconds.
     */
    public static final int EXPIRATION_VALUE_DEBUG  = 30;
    public static final int EXPIRATION_UNIT_DEBUG   = 1000;

    public static final String MEDIATION_API_VERSION                = "MEDIATION_API_VERSION";
    public static final String MEDIATION_CAMPAIGN_HASH              = "MEDIATION_CAMPAIGN_HASH";
    public static final String MEDIATION_NEW_PHOTOS                 = "MEDIATION_NEW_PHOTOS";
    public static final String MEDIATION_NEW_CATEGORY               = "MEDIATION_NEW_CATEGORY";
    public static final String MEDIATION_APP_LINK                   = "MEDIATION_APP_LINK";
    public static final String MEDIATION_WEAR_ICON_PREFIX           = "MEDIATION_WEAR_ICON_PREFIX";

    public static final String MEDIATION_CATEGORY_ITEM_COUNT_TO_READ= "MEDIATION_CATEGORY_ITEM_COUNT_TO_READ";

    public static final String MEDIATION_CL_ICON    = "MEDIATION_CL_ICON";
    public static final String MEDIATION_CL_NAME    = "MEDIATION_CL_NAME";
    public static final String MEDIATION_CL_ID      = "MEDIATION_CL_ID";

    public static final String MEDIATION_PHOTOS_ITEM_COUNT_TO_READ  = "MEDIATION_PHOTOS_ITEM_COUNT_TO_READ";

    public static final String MEDIATION_PL_LINK        = "MEDIATION_PL_LINK";
    public static final String MEDIATION_PL_ID          = "MEDIATION_PL_ID";
    public static final String MEDIATION_PL_CATEGORY_ID = "MEDIATION_PL_CATEGORY_ID";
    public static final String MEDIATION_PL_AUTHOR      = "MEDIATION_PL_AUTHOR";
    public static final String MEDIATION_PL_USERNAME    = "MEDIATION_PL_USERNAME";

    /**
     * Query strings that are appended to a photo link to ask for a square JPEG crop of the given
     * pixel size.
     */
    public static final String QUERY_STRING_PHOTO_API   = "?fm=jpg&w=120&h=120&fit=crop";
    public static final String QUERY_STRING_PHOTO_API_WF = "?fm=jpg&w=480&h=480&fit=crop";

    public static final String QUERY_STRING_PHOTO_WEAR_API = "?fm=jpg&w=180&h=180&fit=crop";
    public static final String QUERY_STRING_PHOTO_API_PREVIEW  = "?fm=jpg&w=480&h=480&fit=crop";

    /**
     * Name of the sub-folder of the app files dir that holds cached images, each named by photo id
     * or CUSTOM_IMAGE plus ".jpg".
     */
    private static final String IMAGE_CACHE = "IMAGE_CACHE";
    public static final String CUSTOM_IMAGE_NAME = "CUSTOM_IMAGE";
    public static final String EXT_JPG = ".jpg";

    /**
     * One HTTP client is shared by the feed request and all image downloads.
     */
    private OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    /**
     * Set only in init. Calling clear before init has run would dereference null.
     */
    private SlidingExpirationManager mExpirationManager;
    private boolean mDebug;
    private Context mCtx;

    /**
     * Rebuilt from preferences by every readData call. After readData they are never null, only
     * possibly empty.
     */
    private List<Photo> mPhotoList;
    private List<Category> mCategoryList;
    private List<CategoryPhoto> mCategoryPhotoList;

    private OnDataReadyListener mDataReadyListener;
    /**
     * Each listener list is created lazily on its first registration and stays null until then, so
     * every notifier checks for null first.
     */
    private ArrayList<OnDataDownloadedListener> mOnDataDownloadedListenerList;
    private ArrayList<OnPhotoApiPhotoReadyListener> mPhotoReadyListenerList;
    private ArrayList<OnPhotoApiCustomPhotoListener> mPhotoApiCustomPhotoListenerList;

    /**
     * Item counts read back from preferences. They keep the negative default when nothing has been
     * saved yet.
     */
    private int mCategoryItemCount;
    private int mPhotoItemCount;

    private String mCampaignHash;
    private int mNewPhotos;
    private String mNewCategories;
    private String mAppLink;
    private String mWearIconPrefix;

    /**
     * Used by getInstance. setContext must follow before any method that needs mCtx or
     * mExpirationManager.
     */
    public PhotoApiManager() {
    }

    /**
     * Unlike the no-argument form, this loads stored data at once and may start a feed request
     * from inside the constructor.
     */
    public PhotoApiManager(Context context, boolean debug) {
        mDebug = debug;
        mCtx = context;
        init();
    }

    /**
     * Listeners are only ever added, and the same listener can be added twice. onDestroy empties
     * the list.
     */
    public void setOnDataDownloadedListener(OnDataDownloadedListener listener){
        if (mOnDataDownloadedListenerList == null) {
            mOnDataDownloadedListenerList = new ArrayList<>();
        }
        mOnDataDownloadedListenerList.add(listener);
    }

    /**
     * The photo-ready list is guarded by its own monitor when listeners are added, notified and
     * cleared, because notifications come from background threads.
     */
    public void setOnPhotoApiPhotoReadyListener(OnPhotoApiPhotoReadyListener listener) {
        if (mPhotoReadyListenerList == null) {
            mPhotoReadyListenerList = new ArrayList<>();
        }
        synchronized (mPhotoReadyListenerList) {
            mPhotoReadyListenerList.add(listener);
        }
    }

    public void setOnPhotoApiCustomPhotoListener(OnPhotoApiCustomPhotoListener listener) {
        if (mPhotoApiCustomPhotoListenerList == null) {
            mPhotoApiCustomPhotoListenerList = new ArrayList<>();
        }
        mPhotoApiCustomPhotoListenerList.add(listener);
    }

    /**
     * Lazily creates the shared instance without a context; the caller must then call setContext.
     */
    public static PhotoApiManager getInstance() {
        if (instance == null) {
            instance = new PhotoApiManager();
        }
        return instance;
    }

    /**
     * Rerunning init replaces the expiration manager, rereads preferences and may trigger another
     * feed request.
     */
    public void setContext(Context context, boolean debug) {
        mCtx = context;
        mDebug = debug;
        init();
    }

    /**
     * Drops Picasso's memory cache and forces the expiration manager to expire. The files in
     * IMAGE_CACHE are left in place.
     */
    public void clear() {
        PicassoTools.clearCache(Picasso.with(mCtx));
        mExpirationManager.expire();
    }


    /**
     * On expiry the feed is fetched again. The listener is set before the check starts, so an
     * expiry is never reported without one.
     */
    public void onResume() {
        if (mExpirationManager != null) {
            // Uses the anonymous listener form and not a lambda, so runMediation resolves against
            // this manager.
            mExpirationManager.setOnExpiredListener(new SlidingExpirationManager.OnExpiredListener() {
                @Override
                public void onExpired(SlidingExpirationManager manager) {
                    runMediation();
                }
            });
            mExpirationManager.startExpirationCheck();
        }
    }

    /**
     * Stopping the check stops periodic refetches. A no-op before init.
     */
    public void onPause() {
        if (mExpirationManager != null) {
            mExpirationManager.stopExpirationCheck();
        }
    }

    /**
     * Returns the live list, not a copy. The next readData replaces the field with a new list but
     * does not change lists handed out earlier.
     */
    public List<Photo> getPhotoList() {
        return mPhotoList;
    }

    public List<Category> getCategoryList() {
        return mCategoryList;
    }

    public List<CategoryPhoto> getCategoryPhotoList() {
        return mCategoryPhotoList;
    }

    /**
     * Writes a parsed response to preferences: feed-wide fields first, then each category and
     * photo under its index, then the item counts. A null response is ignored. On success the
     * expiration window is slid and the data is reread, so the in-memory lists always match what
     * was just stored.
     */
    private void saveData(PhotoResponse object) {
        if (object!=null){

            // The keys built here must match the ones readData reads. Renaming a constant changes
            // the stored key and orphans earlier data.
            Prefs.putInt(String.format("%s%s", PREFIX,MEDIATION_API_VERSION),
                    object.getApiVersion());
            Prefs.putString(String.format("%s%s", PREFIX,MEDIATION_CAMPAIGN_HASH),
                    object.getCampaignHash());
            Prefs.putInt(String.format("%s%s", PREFIX,MEDIATION_NEW_PHOTOS),
                    object.getNewPhotos());
            Prefs.putString(String.format("%s%s", PREFIX,MEDIATION_NEW_CATEGORY),
                    object.getNewCategory());
            Prefs.putString(String.format("%s%s", PREFIX,MEDIATION_APP_LINK),
                    object.getAppLink());
            Prefs.putString(String.format("%s%s", PREFIX,MEDIATION_WEAR_ICON_PREFIX),
             object.getWeaIconPrefix());


            // Categories and photos share index prefixes such as PHOTO_API_MANAGER_0 but use
            // different suffixes, so their keys do not clash.
            List<Category> categoryList = object.getCategoryList();
            if (categoryList!=null){

                // Entries left over from a longer earlier feed are not removed. Only the count
                // written below limits how many readData loads back.
                for (int i = 0; i < categoryList.size(); i++) {
                    Category category = categoryList.get(i);

                    Prefs.putString(String.format("%s%s",getPrefix(i),MEDIATION_CL_ICON), category.getIcon());
                    Prefs.putString(String.format("%s%s",getPrefix(i),MEDIATION_CL_NAME), category.getName());
                    Prefs.putInt(String.format("%s%s",getPrefix(i), MEDIATION_CL_ID), category.getId());

                }
                // The count is written after the items, so readData never reads more entries than
                // were just stored. A null list leaves the previous count in place.
                Prefs.putInt(String.format("%s%s", PREFIX,MEDIATION_CATEGORY_ITEM_COUNT_TO_READ),
                        categoryList.size());
            }

            // Photo index 0 writes keys such as PHOTO_API_MANAGER_0MEDIATION_PL_LINK.
            List<Photo> photoList = object.getPhotoList();
            if (photoList!=null){
                for (int i = 0; i < photoList.size(); i++) {
                    Photo photo = photoList.get(i);

                    Prefs.putString(String.format("%s%s",getPrefix(i), MEDIATION_PL_LINK), photo.getLink());
                    Prefs.putInt(String.format("%s%s",getPrefix(i), MEDIATION_PL_ID), photo.getId());
                    Prefs.putInt(String.format("%s%s",getPrefix(i), MEDIATION_PL_CATEGORY_ID), photo.getCategoryId());
                    Prefs.putString(String.format("%s%s",getPrefix(i), MEDIATION_PL_AUTHOR), photo.getAuthor());
                    Prefs.putString(String.format("%s%s",getPrefix(i), MEDIATION_PL_USERNAME), photo.getUsername());

                }

                Prefs.putInt(String.format("%s%s", PREFIX,MEDIATION_PHOTOS_ITEM_COUNT_TO_READ),
                        photoList.size());
            }

            // Restarts the expiration window only after a successful save.
            if (mExpirationManager!=null){
                mExpirationManager.slideExpiration();
            }

            // Rebuilds mCategoryList, mPhotoList and the grouped list from the values just
            // written.
            readData();
        }
    }

    /**
     * For i = 7 this returns "PHOTO_API_MANAGER_7".
     */
    private String getPrefix(int i) {
        return String.format("%s%s", PREFIX, String.valueOf(i));
    }

    /**
     * Picks the debug or normal expiration, creates the expiration manager under fixed preference
     * keys, then loads stored data.
     */
    private void init() {
        int value = EXPIRATION_VALUE;
        int unit = EXPIRATION_UNIT;
        // In debug mode the window shrinks from one day to 30 units of 1000.
        if (mDebug) {
            value = EXPIRATION_VALUE_DEBUG;
            unit = EXPIRATION_UNIT_DEBUG;
        }
        mExpirationManager = new SlidingExpirationManager(mCtx,PHOTO_API_KEY,
                PHOTO_API_VALUE,value,unit);

        mExpirationManager.setIsLoggingEnabled(false);

        // readData always leaves mCategoryList non-null, so the branch below always runs.
        readData();

        // If no categories are stored, for example on first run, the feed is fetched over the
        // network. Otherwise stored data is announced as ready at once.
        if (mCategoryList!=null){
            if (mCategoryList.size()==0) {
                runMediation();
            } else {
                onDataReady();
            }
        }
    }

    private void onDataReady() {
        if (mDataReadyListener !=null){
            mDataReadyListener.onDataReady();
        }
    }

    /**
     * Rebuilds the in-memory lists from preferences. A missing count keeps the negative default,
     * and the matching loop is skipped, leaving that list empty. The feed-wide strings default to
     * "" and the new-photos count to 0.
     */
    private void readData() {
        mCategoryList = new ArrayList<>();
        mPhotoList = new ArrayList<>();

        // The same negative default marks a missing count here and a missing id further down.
        mCategoryItemCount = Prefs.getInt(String.format("%s%s", PREFIX,
                MEDIATION_CATEGORY_ITEM_COUNT_TO_READ), -258561174);

        mPhotoItemCount = Prefs.getInt(String.format("%s%s", PREFIX,
                MEDIATION_PHOTOS_ITEM_COUNT_TO_READ), -258561174);

        Prefs.getInt(String.format("%s%s", PREFIX,
                MEDIATION_API_VERSION), 0);

        mCampaignHash = Prefs.getString(String.format("%s%s", PREFIX,
                MEDIATION_CAMPAIGN_HASH), "");

        mNewCategories = Prefs.getString(String.format("%s%s", PREFIX,
                MEDIATION_NEW_CATEGORY), "");

        mNewPhotos = Prefs.getInt(String.format("%s%s", PREFIX,
                MEDIATION_NEW_PHOTOS), 0);

        mAppLink = Prefs.getString(String.format("%s%s", PREFIX,
                MEDIATION_APP_LINK), "");

        mWearIconPrefix = Prefs.getString(String.format("%s%s", PREFIX,
                MEDIATION_WEAR_ICON_PREFIX), "");



        // A stored count of 0 also yields an empty list. init then calls runMediation again.
        if (mCategoryItemCount != -258561174) {

            for (int i = 0; i < mCategoryItemCount; i++) {
                Category category = new Category();
                // The stored icon value is prefixed with the stored wear icon prefix, so each
                // category's icon becomes prefix plus icon.
                category.setIcon(mWearIconPrefix + Prefs.getString(String.format("%s%s", getPrefix(i), MEDIATION_CL_ICON), ""));
                category.setName(Prefs.getString(String.format("%s%s", getPrefix(i), MEDIATION_CL_NAME), ""));
                category.setId(Prefs.getInt(String.format("%s%s", getPrefix(i), MEDIATION_CL_ID), -258561174));
                mCategoryList.add(category);
            }
        }

        // Missing photo id or category id fields read back as the negative default. Such a photo
        // matches no real category in parseCategoryPhoto.
        if (mPhotoItemCount != -258561174) {
            for (int i = 0; i < mPhotoItemCount; i++) {
                Photo photo = new Photo();
                photo.setLink(Prefs.getString(String.format("%s%s", getPrefix(i), MEDIATION_PL_LINK), ""));
                photo.setId(Prefs.getInt(String.format("%s%s", getPrefix(i), MEDIATION_PL_ID), -258561174));
                photo.setCategoryId(Prefs.getInt(String.format("%s%s", getPrefix(i), MEDIATION_PL_CATEGORY_ID), -258561174));
                photo.setAuthor(Prefs.getString(String.format("%s%s", getPrefix(i), MEDIATION_PL_AUTHOR), ""));
                photo.setUsername(Prefs.getString(String.format("%s%s", getPrefix(i), MEDIATION_PL_USERNAME), ""));
                mPhotoList.add(photo);
            }
        }

        // Grouping depends on both lists being loaded, so it runs last.
        parseCategoryPhoto();

    }

    /**
     * Builds one CategoryPhoto per category, in category order, each holding the photos whose
     * category id matches. A category with no photos gets an empty list. Photos whose category id
     * matches no category stay in mPhotoList but appear in no group.
     */
    private void parseCategoryPhoto() {

        mCategoryPhotoList = new ArrayList<>();

        if (mPhotoList != null){

            if (mCategoryList != null) {

                // Each category scans the whole photo list: c categories and p photos cost c·p
                // comparisons.
                for (Category category : mCategoryList) {
                    CategoryPhoto categoryPhoto = new CategoryPhoto();
                    categoryPhoto.setCategory(category);
                    List<Photo> photoList = getPhotoByCategoryId(category.getId());
                    categoryPhoto.setPhotoList(photoList);
                    mCategoryPhotoList.add(categoryPhoto);
                }

            }

        }
    }

    /**
     * Linear search that returns the first category with the id, or null if none matches.
     */
    private Category getCategoryById(int categoryId){

        if (mCategoryList!=null){
            for (Category category:mCategoryList){
                if (category.getId()==categoryId){
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * Always returns a new list, empty if nothing matches, in the order of mPhotoList.
     */
    public List<Photo> getPhotoByCategoryId(int categoryId){

        List<Photo> tmpList = new ArrayList<>();

        if (mPhotoList!=null){
            for (Photo photo:mPhotoList){
                if (photo.getCategoryId() == categoryId){
                    tmpList.add(photo);
                }
            }
        }

        return tmpList;
    }

    /**
     * Returns the first photo with the id, or null. Photo ids are not checked for uniqueness.
     */
    public Photo getPhotoById(int photoId){

        if (mPhotoList!=null){
            for (Photo photo:mPhotoList){
                if (photo.getId()==photoId){
                    return photo;
                }
            }
        }
        return null;
    }

    /**
     * Empties all three listener lists, then stops the expiration check through onPause.
     * mDataReadyListener is left as it is.
     */
    public void onDestroy() {
        Const.logPhotoPush("PhotoApiManager>onDestroy()");
        if (mOnDataDownloadedListenerList != null) {
            mOnDataDownloadedListenerList.clear();
        }
        if (mPhotoReadyListenerList != null) {
            synchronized (mPhotoReadyListenerList) {
                mPhotoReadyListenerList.clear();
            }
        }

        if (mPhotoApiCustomPhotoListenerList != null) {
            mPhotoApiCustomPhotoListenerList.clear();
        }
        // Stopping the check here prevents a later expiry from calling runMediation after
        // teardown.
        onPause();
    }

    /**
     * Fetches the feed asynchronously on OkHttp's thread. All results are handled in onResponse.
     */
    public void runMediation() {
        Const.logPhotoPush("PhotoApiManager>runMediation() start");
        Request request = new Request.Builder()
                .url(Const.getPhotoApiUrl(mDebug))
                .build();

        // A failed request leaves the stored data and expiration untouched.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // A non-2xx response closes the body and throws, so nothing is saved and no
                // listener runs.
                if (!response.isSuccessful()) {
                    response.body().close();
                    throw new IOException("Unexpected code " + response);
                }
                try {
                    // Gson can return null for an empty body. saveData ignores null, but the
                    // listeners below still fire.
                    PhotoResponse photoResponse = gson.fromJson(response.body().charStream(), PhotoResponse.class);

                    // Saving happens before the download listeners are told, so they see the new
                    // lists through the getters.
                    saveData(photoResponse);

                    // Listeners run on the HTTP callback thread, not the main thread.
                    if (mOnDataDownloadedListenerList != null) {
                        for (OnDataDownloadedListener l : mOnDataDownloadedListenerList) {
                            l.onPhotoDataDownloaded();
                        }
                    }

                    // Fires the single data-ready listener if one is set.
                    onDataReady();

                    if (photoResponse != null && photoResponse.getPhotoList() != null) {
                        Const.logPhotoPush("PhotoApiManager>runMediation()>onResponse() > size: " + String.valueOf(photoResponse.getPhotoList().size()));
                    } else {
                        Const.logPhotoPush("PhotoApiManager>runMediation()>onResponse() > photoList is empty");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    response.body().close();
                }
            }
        });
    }

    /**
     * Checks the cache synchronously, then delivers on a new thread: a cached file is decoded and
     * sent to photo-ready listeners with cached = true, otherwise the image is downloaded. The
     * return value only reports whether it was cached, not whether delivery worked. item must not
     * be null, because getImageName reads its id first.
     */
    public boolean requestImage(final Photo item)  {
        Const.logPhotoPush("PhotoApiManager>requestImage() start");

        String imageName = getImageName(item);

        // needDownload returns the cached name, such as "42" for photo id 42, or null. It also
        // decodes the file once to check it.
        final String cachedImage  = needDownload(imageName);
        final boolean cached = !TextUtils.isEmpty(cachedImage);


        Const.logPhotoPush("PhotoApiManager>requestImage() item: " + (item!=null? String.valueOf(item.getId()):" null cached: "+cached));

        // Runs off the caller's thread because decoding a 480 px JPEG or starting a download can
        // block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (cached) {
                    String imageName = cachedImage;
                    if (!imageName.contains(EXT_JPG)) {
                        imageName += EXT_JPG;
                    }
                    File file = getImageFile("/" + imageName);
                    String cachedPath = file.getAbsolutePath();
                    // getAbsolutePath does not return null for a real File, so only the
                    // listener-null branch decides what happens here.
                    if (cachedPath != null) {
                        if (mPhotoReadyListenerList != null) {
                            Bitmap b = BitmapFactory.decodeFile(cachedPath);
                            Const.logPhotoPush("PhotoApiManager>requestImage() cached bitmap decoded fire listener.onPhotoDownloaded()");
                            // Notification is done inside the monitor so onDestroy cannot clear
                            // the list during the loop.
                            synchronized (mPhotoReadyListenerList) {
                                for (OnPhotoApiPhotoReadyListener l : mPhotoReadyListenerList) {
                                    l.onPhotoDownloaded(b, file, true, cachedImage);
                                }
                            }
                        } else {
                            Const.logPhotoPush("PhotoApiManager>requestImage() cached mPhotoReadyListenerList is null");
                        }
                    } else {
                        Const.logPhotoPush("PhotoApiManager>requestImage() cached path is null");
                    }
                } else {
                    Const.logPhotoPush("PhotoApiManager>requestImage() is not cached requestImageFromServer item: " + item.getId());
                    // The download result arrives later through saveToSdCard, which fires the
                    // listeners with cached = false.
                    requestImageFromServer(getImageName(item), item);
                }
            }
        }).start();
        // Returned before the thread has delivered anything.
        return cached;
    }

    private String getImageName(Photo item) {
        return String.valueOf(item.getId());
    }

    /**
     * Same check as requestImage without delivery. It lists the folder and decodes the file on the
     * caller's thread.
     */
    public boolean isCached(Photo item){
        String imageName = getImageName(item);
        final String cachedImage  = needDownload(imageName);
        final boolean cached = !TextUtils.isEmpty(cachedImage);
        return cached;
    }

    // Returns the cached image name, or null when the image has to be downloaded.
    private String needDownload(String imageName) {
        // Looks up a cache file whose name, with ".jpg" removed, equals imageName ignoring case. A
        // match is kept only if the file also decodes.
        boolean exists = false;

        File dir = mCtx.getFilesDir();
        // A missing folder makes listFiles return null, which is treated as an empty cache.
        File folder = new File(dir.getPath() +"/"+ IMAGE_CACHE+"/");
        File[] listOfFiles = folder.listFiles();
        List<String> cached = new ArrayList<>();

        if (listOfFiles!=null){
            for (int i = 0; i < listOfFiles.length; i++) {
                cached.add(listOfFiles[i].getName());
            }
        }

        // For imageName "42", the file "42.jpg" becomes "42" and matches.
        for (int i = 0; i < cached.size(); i++) {
            String id = cached.get(i);
            // replace removes ".jpg" wherever it occurs in the name, not only at the end.
            id = id.replace(EXT_JPG,"");
            if (id.equalsIgnoreCase(imageName)) {
                exists = true;
                break;
            }
        }

        if (!exists) {
            imageName = null;
        }

        // When a name matched, imageName is still the non-empty input, so this reduces to whether
        // imageExists can decode the file. A listed but unreadable file yields null, and the
        // caller downloads again.
        if (exists && (TextUtils.isEmpty(imageName) ||  (!TextUtils.isEmpty(imageName) &&  !imageExists(imageName)))) {
            Log.d(TAG, "needDownload() - download not need but caches item not found - needDownload = true");
            imageName = null;
        } else {
            Log.d(TAG, "needDownload() cachedImage: "+imageName);
        }

        return imageName;
    }

    /**
     * Returns true only if the cache file decodes to a bitmap. The probe bitmap is then recycled.
     */
    public boolean imageExists(String imageName) {
        // Adds ".jpg" when missing, so "42" and "42.jpg" resolve to the same file.
        if (!TextUtils.isEmpty(imageName) && !imageName.contains(EXT_JPG)) {
            imageName += EXT_JPG;
        }
        File file = getImageFile("/"+imageName);
        String cachedPath = file.getAbsolutePath();
        Bitmap bitmap = null;
        // getAbsolutePath is always non-null for a File, so decoding is always tried. decodeFile
        // returns null for a missing or corrupt file.
        if (cachedPath!=null){
            bitmap = BitmapFactory.decodeFile(cachedPath);
        }
        if (bitmap==null || bitmap.equals("")) {
            return false;
        }
        // The decoded bitmap is only a probe. Recycling it frees its pixel memory immediately.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return true;
    }

    /**
     * Builds filesDir/IMAGE_CACHE plus the given name. Callers pass a leading "/", for example
     * "/42.jpg". Returns null only if the files dir does not exist or an exception is caught.
     */
    public File getImageFile(String imageName){
        File file = null;
        try {
            File dir = mCtx.getFilesDir();
            // If the files dir is missing, this returns null without creating anything.
            if (!dir.exists()){
                return null;
            }
            file = new File(dir.getPath() +"/"+ IMAGE_CACHE+"/" + imageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Downloads the 480×480 JPEG crop of item.getLink() and hands the decoded bitmap to
     * saveToSdCard under imageName. A null item does nothing. With no connection an error
     * broadcast goes out and no request is made.
     */
    private void requestImageFromServer(final String imageName, final Photo item) {
        Const.logPhotoPush("PhotoApiManager>requestImageFromServer() Start");
        String url = "";
        if (item!=null){
            Const.logPhotoPush("PhotoApiManager>requestImageFromServer() item: "+item.getId());
            // For a link L the URL is L + "?fm=jpg&w=480&h=480&fit=crop".
            url = item.getLink() + QUERY_STRING_PHOTO_API_WF;

            if (mDebug){
                Log.d(TAG, url);
            }

            Request request = new Request.Builder().url(url).build();
            // The connectivity check comes before enqueueing, so offline users get the internet
            // error at once.
            if (Util.checkInternetConnection(mCtx)) {
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // Network failures are reported as an internet error broadcast. No
                        // listener is told.
                        showErrorMessage(mCtx.getString(R.string.photo_api_error_internet));
                        Const.logPhotoPush("PhotoApiManager>requestImageFromServer() - onFailure - e:" + e.getMessage());
                        Log.e(TAG, "PhotoApiManager>requestImageFromServer() - onFailure - e:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        Const.logPhotoPush("requestImageFromServer() - onResponse - ok");
                        Log.d(TAG, "PhotoApiManager>requestImageFromServer() - onResponse - ok");
                        if (!response.isSuccessful()) {
                            response.body().close();
                            throw new IOException("Unexpected code " + response);
                        }
                        try {
                            // If decodeStream returns null, saveToSdCard's compress call fails,
                            // and its own catch broadcasts the generic error and returns false.
                            InputStream is = response.body().byteStream();
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            // The body is closed in finally only after the stream has been fully
                            // decoded and saved.
                            saveToSdCard(bitmap, imageName);
                        } catch (Exception e) {
                            showErrorMessage(mCtx.getString(R.string.photo_api_error_generic));
                            Const.logPhotoPush("PhotoApiManager>requestImageFromServer() - onResponse - e:" + e.getMessage());
                            Log.e(TAG, "PhotoApiManager>requestImageFromServer() - onResponse - e:" + e.getMessage());
                            e.printStackTrace();
                        } finally {
                            response.body().close();
                        }
                    }
                });
            } else {
                showErrorMessage(mCtx.getString(R.string.photo_api_error_internet));
            }
        }
    }

    private void showErrorMessage(String text) {
        sendBroadcast("ACTION_MAP_DATA_ERROR", text);
    }

    private void sendBroadcast(String action, String text){

        if (mCtx != null) {
            Intent intent = new Intent();
            intent.setAction(action);
            if (!TextUtils.isEmpty(text)){
                intent.putExtra("INTENT_EXTRA_STRING", text);
            }
            mCtx.sendBroadcast(intent);
        }
    }

    /**
     * Writes the bitmap as quality-100 JPEG to IMAGE_CACHE/imageName.jpg, replacing any existing
     * file. It fires photo-ready listeners with cached = false and returns whether every step
     * succeeded. Any failure broadcasts the generic error and returns false.
     */
    public boolean saveToSdCard(Bitmap b, String imageName) {
        Log.d(TAG, "saveToSdCard() - start");
        FileOutputStream fos = null;
        boolean saved;

        try {

            // mkdir creates the cache folder on first use. Its result is ignored when the folder
            // already exists.
            File f = new File(mCtx.getFilesDir(), IMAGE_CACHE);
            f.mkdir();
            // imageName is the photo id string, so photo 42 is stored as "42.jpg". That is the
            // name needDownload looks for.
            File file = new File(f.getAbsoluteFile(), imageName + EXT_JPG);
            try {
                fos = new FileOutputStream(file);
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                // Listeners are called under the list's monitor, the same lock used by
                // requestImage and onDestroy.
                if (mPhotoReadyListenerList!=null){
                    synchronized (mPhotoReadyListenerList) {
                        for (OnPhotoApiPhotoReadyListener l2 : mPhotoReadyListenerList) {
                            l2.onPhotoDownloaded(b, file, false, imageName);
                        }
                    }
                 }

                fos.flush();
                fos.close();
                saved = true;
                Log.d(TAG, "saveToSdCard() saved " + saved + ",  imageName:" + imageName);

            } catch (Exception e) {
                saved = false;
                showErrorMessage(mCtx.getString(R.string.photo_api_error_generic));
                Log.e(TAG, "saveToSdCard() saved " + saved + ", e:" + e.getMessage());
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        } catch (Exception e) {
            saved = false;
            showErrorMessage(mCtx.getString(R.string.photo_api_error_generic));
            Log.e(TAG, "saveToSdCard() saved " + saved + ", e:" + e.getMessage());
        }


        return saved;
    }

    /**
     * Stores a user-supplied image under the fixed name CUSTOM_IMAGE.jpg, overwriting the previous
     * one. The image is first scaled so its shorter side is 480. Custom-photo listeners get the
     * scaled bitmap with isBroadcast = false.
     */
    public boolean saveCustomImage(Bitmap b) {
        Log.d(TAG, "saveCustomImage() - start");
        FileOutputStream fos;
        boolean saved;

        try {

            File f = new File(mCtx.getFilesDir(), IMAGE_CACHE);
            f.mkdir();
            // Only one custom image exists at a time, because the name never changes.
            File file = new File(f.getAbsoluteFile(), CUSTOM_IMAGE_NAME + EXT_JPG);
            try {
                fos = new FileOutputStream(file);
                // For a 1920×1080 input, scaleDown gives 853×480.
                Bitmap scaled =scaleDown(b, 480, true);
                scaled.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                // Unlike the photo-ready list, this list is iterated without a lock.
                if (mPhotoApiCustomPhotoListenerList!=null){
                    for (OnPhotoApiCustomPhotoListener l2 : mPhotoApiCustomPhotoListenerList) {
                        l2.onCustomPhotoReady(scaled, file, CUSTOM_IMAGE_NAME, false);
                    }
                }

                fos.flush();
                fos.close();
                saved = true;
                Log.d(TAG, "saveCustomImage() saved " + saved + ",  imageName:"+CUSTOM_IMAGE_NAME);

            } catch (Exception e) {
                saved = false;
                showErrorMessage(mCtx.getString(R.string.photo_api_error_generic));
                Log.e(TAG,  "saveCustomImage() saved " + saved + ", e:" + e.getMessage());
            }

        } catch (Exception e) {
            saved = false;
            showErrorMessage(mCtx.getString(R.string.photo_api_error_generic));
            Log.e(TAG,  "saveCustomImage() saved " + saved + ", e:" + e.getMessage());
        }


        return saved;
    }

    /**
     * Looks for CUSTOM_IMAGE.jpg and delivers on a new thread with isBroadcast = true: the decoded
     * bitmap if cached, otherwise null bitmap, file and name. Returns whether it was cached.
     */
    public boolean requestCustomImage()  {
        final String cachedImage  = needDownload(CUSTOM_IMAGE_NAME);
        final boolean cached = !TextUtils.isEmpty(cachedImage);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (cached) {
                    String imageName = cachedImage;
                    if (!imageName.contains(EXT_JPG)) {
                        imageName += EXT_JPG;
                    }
                    File file = getImageFile("/" + imageName);
                    String cachedPath = file.getAbsolutePath();
                    if (cachedPath!=null){
                        if (mPhotoApiCustomPhotoListenerList!=null){
                            Bitmap b =  BitmapFactory.decodeFile(cachedPath);
                            for (OnPhotoApiCustomPhotoListener l : mPhotoApiCustomPhotoListenerList) {
                                l.onCustomPhotoReady(b, file, cachedImage, true);                            }
                        }
                    }
                } else {
                    // Listeners always get a callback, so a null bitmap tells them no custom image
                    // is stored.
                    if (mPhotoApiCustomPhotoListenerList!=null){
                        for (OnPhotoApiCustomPhotoListener l : mPhotoApiCustomPhotoListenerList) {
                            l.onCustomPhotoReady(null, null, null, true);                            }
                    }
                }
            }
        }).start();
        return cached;
    }

    /**
     * Scales by the larger of maxImageSize/width and maxImageSize/height, so the shorter side
     * becomes maxImageSize and the aspect ratio is kept. Smaller images are enlarged: 240×240 with
     * 480 gives ratio 2 and 480×480.
     */
    public Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                            boolean filter) {
        // For 1920×1080 and 480 this is max(0.25, 0.444) = 0.444, so the result is
        // round(853.3)=853 by 480.
        float ratio = Math.max(
                (float) maxImageSize / realImage.getWidth(),
                (float) maxImageSize / realImage.getHeight());
        int width = Math.round((float) ratio * realImage.getWidth());
        int height = Math.round((float) ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, filter);
        return newBitmap;
    }

    /**
     * Called with no arguments after stored data is loaded in init or after a feed response.
     */
    public interface OnDataReadyListener {
        void onDataReady();
    }

    /**
     * cached is true when the bitmap came from the file cache and false right after a download.
     * itemName is the photo id string.
     */
    public interface OnPhotoApiPhotoReadyListener {
        void onPhotoDownloaded(Bitmap bitmap, File file, boolean cached, String itemName);
    }

    /**
     * Called on the HTTP callback thread after a feed response has been handled, whether or not it
     * parsed.
     */
    public interface OnDataDownloadedListener {
        void onPhotoDataDownloaded();
    }

    /**
     * imageName is null when no custom image exists. isBroadcast is false only for the callback
     * made directly from saveCustomImage.
     */
    public interface OnPhotoApiCustomPhotoListener {
        void onCustomPhotoReady(Bitmap b, File file, String imageName, boolean isBroadcast);
    }
}
