package bribevan.android.watchface.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import bribevan.android.watchface.base.model.Translation;
import bribevan.android.watchface.base.model.Watchface;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.util.SlidingExpirationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the mediation config (the developer's other watch faces, the calls for translators
 * and the map limits) at most once a day and keeps it in the settings store. The map limits are
 * stored under their own keys, which CompanionListenerService reads.
 * <p>
 * The config is JSON: {"translationShowAfterNStart": int, "translationMaxShowCount": int,
 * "mapSettingMaxDayRefresh": int, "mapSettingPremiumDistance": int, "mapSettingFreeDistance": int,
 * "translations": [{"language", "dialogTitle", "dialogMessage"}],
 * "watchfaces": [{"name", "desc", "package", "iconUrl", "promoImageUrl", "promoted": bool}]}.
 */
public class MediationManager {

    public interface OnMediationDataDownloadedListener {
        void onMediationDataDownloaded();
    }

    public static final String PREFIX = "MEDIATION_MANAGER_";
    public static final String MEDIATION_DATA = "MEDIATION_DATA";
    public static final String MEDIATION_API_MAP_SETTING_MAX_DAY_REFRESH = "MEDIATION_API_MAP_SETTING_MAX_DAY_REFRESH";
    public static final String MEDIATION_API_MAP_SETTING_PREMIUM_DISTANCE = "MEDIATION_API_MAP_SETTING_PREMIUM_DISTANCE";
    public static final String MEDIATION_API_MAP_SETTING_FREE_DISTANCE = "MEDIATION_API_MAP_SETTING_FREE_DISTANCE";
    public static final String SHOWED_PROMO_COUNTER = "SHOWED_PROMO_COUNTER";
    public static final String SHOWED_TRANSLATION_DIALOG_COUNTER = "SHOWED_TRANSLATION_DIALOG_COUNTER";

    private static final String EXPIRATION_KEY = "MEDIATION_MANAGER_KEY";
    private static final String EXPIRATION_VALUE_KEY = "MEDIATION_MANAGER_VALUE";

    /**
     * Used when the config gives no value: the dialog may come every 10th start, at most 3 times.
     */
    private static final int DEFAULT_TRANSLATION_SHOW_AFTER_N_START = 10;
    private static final int DEFAULT_TRANSLATION_MAX_SHOW_COUNT = 3;

    private final Context mCtx;
    private final OnMediationDataDownloadedListener mListener;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Gson mGson = new Gson();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final SlidingExpirationManager mExpirationManager;

    private MediationData mData;

    /**
     * The config as downloaded.
     */
    private static class MediationData {
        int translationShowAfterNStart;
        int translationMaxShowCount;
        Integer mapSettingMaxDayRefresh;
        Integer mapSettingPremiumDistance;
        Integer mapSettingFreeDistance;
        List<Translation> translations;
        List<Watchface> watchfaces;
    }

    /**
     * Call on the main thread. The stored config is read at once; a download starts on onResume
     * when the stored one is older than a day or missing.
     */
    public MediationManager(Context context, OnMediationDataDownloadedListener listener) {
        mCtx = context;
        mListener = listener;
        mExpirationManager = new SlidingExpirationManager(context, EXPIRATION_KEY, EXPIRATION_VALUE_KEY,
                1, SlidingExpirationManager.DAY);
        mData = parse(Prefs.getString(key(MEDIATION_DATA), null));
    }

    public void onResume() {
        mExpirationManager.setOnExpiredListener(new SlidingExpirationManager.OnExpiredListener() {
            @Override
            public void onExpired(SlidingExpirationManager manager) {
                download(false);
            }
        });
        mExpirationManager.startExpirationCheck();
    }

    public void onPause() {
        mExpirationManager.stopExpirationCheck();
    }

    //region download
    /**
     * Tries the main address first and the backup address once when the main one fails.
     */
    private void download(final boolean useBackup) {
        String url = Const.getMediationUrl(useBackup);
        Log.d("H_WF", "MediationManager download url: " + url);
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                onDownloadFailed(useBackup, e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.isSuccessful() ? response.body().string() : null;
                response.body().close();
                MediationData data = parse(json);
                if (data == null) {
                    onDownloadFailed(useBackup, "response code " + response.code());
                    return;
                }
                saveData(json, data);
            }
        });
    }

    private void onDownloadFailed(boolean useBackup, String reason) {
        Log.d("H_WF", "MediationManager download failed backup: " + useBackup + " reason: " + reason);
        if (!useBackup) {
            download(true);
        }
    }

    private MediationData parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, MediationData.class);
        } catch (Exception e) {
            Log.d("H_WF", "MediationManager parse failed e: " + e.getMessage());
            return null;
        }
    }

    private void saveData(String json, final MediationData data) {
        Prefs.putString(key(MEDIATION_DATA), json);
        // A limit the config leaves out is removed, so the reader falls back to its own default.
        putOrRemove(MEDIATION_API_MAP_SETTING_MAX_DAY_REFRESH, data.mapSettingMaxDayRefresh);
        putOrRemove(MEDIATION_API_MAP_SETTING_PREMIUM_DISTANCE, data.mapSettingPremiumDistance);
        putOrRemove(MEDIATION_API_MAP_SETTING_FREE_DISTANCE, data.mapSettingFreeDistance);
        mExpirationManager.slideExpiration();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mData = data;
                if (mListener != null) {
                    mListener.onMediationDataDownloaded();
                }
            }
        });
    }
    private void putOrRemove(String name, Integer value) {
        if (value != null) {
            Prefs.putInt(key(name), value);
        } else {
            Prefs.remove(key(name));
        }
    }
    //endregion

    //region promotion
    /**
     * The developer's other watch faces, without this app itself.
     */
    public List<Watchface> getDataForCurrentPackage() {
        List<Watchface> list = new ArrayList<>();
        if (mData != null && mData.watchfaces != null) {
            for (Watchface watchface : mData.watchfaces) {
                if (watchface != null && !mCtx.getPackageName().equalsIgnoreCase(watchface.getPackage())) {
                    list.add(watchface);
                }
            }
        }
        return list;
    }

    /**
     * The promoted watch faces take turns, one more each time the promo was shown; the one shown
     * now is skipped when another can be shown. Null when nothing is promoted.
     */
    public Watchface getPromotedWatchFace(Watchface current) {
        List<Watchface> promoted = new ArrayList<>();
        for (Watchface watchface : getDataForCurrentPackage()) {
            if (watchface.isPromoted()) {
                promoted.add(watchface);
            }
        }
        if (promoted.isEmpty()) {
            return null;
        }
        int index = Prefs.getInt(key(SHOWED_PROMO_COUNTER), 0) % promoted.size();
        Watchface next = promoted.get(index);
        if (current != null && promoted.size() > 1 && TextUtils.equals(current.getPackage(), next.getPackage())) {
            next = promoted.get((index + 1) % promoted.size());
        }
        return next;
    }

    public void incrementShowedPromoCounter(boolean reset) {
        Prefs.putInt(key(SHOWED_PROMO_COUNTER), reset ? 0 : Prefs.getInt(key(SHOWED_PROMO_COUNTER), 0) + 1);
    }
    //endregion

    //region translation
    /**
     * The call for translators in the given language, or null when the config has none for it.
     */
    public Translation isTranslationDialogNeeded(String language) {
        if (mData != null && mData.translations != null && !TextUtils.isEmpty(language)) {
            for (Translation translation : mData.translations) {
                if (translation != null && language.equalsIgnoreCase(translation.getLanguage())) {
                    return translation;
                }
            }
        }
        return null;
    }

    /**
     * Never 0, since the caller divides the start counter by it.
     */
    public int getTranslationShowAfterNStart() {
        if (mData != null && mData.translationShowAfterNStart > 0) {
            return mData.translationShowAfterNStart;
        }
        return DEFAULT_TRANSLATION_SHOW_AFTER_N_START;
    }

    public boolean isCountOfTranslationDialogExceed() {
        int max = mData != null && mData.translationMaxShowCount > 0
                ? mData.translationMaxShowCount : DEFAULT_TRANSLATION_MAX_SHOW_COUNT;
        return Prefs.getInt(key(SHOWED_TRANSLATION_DIALOG_COUNTER), 0) >= max;
    }

    public void incrementShowedTranslationDialogCounter(boolean reset) {
        Prefs.putInt(key(SHOWED_TRANSLATION_DIALOG_COUNTER),
                reset ? 0 : Prefs.getInt(key(SHOWED_TRANSLATION_DIALOG_COUNTER), 0) + 1);
    }
    //endregion

    private static String key(String name) {
        return String.format("%s%s", PREFIX, name);
    }
}
