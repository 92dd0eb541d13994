/*
 * Keeps the latest fitness summary for steps, calories and distance in one process-wide instance.
 * Each of the three is a seven-day Fit7Day series. Updates arrive either as a FitItem from the
 * wear side or as a phone DataMap that carries a JSON FitItem or an error code. saveData keeps
 * each non-empty series in memory and writes it as JSON to Prefs. getLastData rebuilds the shared
 * FitItem from those copies, loading from Prefs on first use, and the registered listener is told
 * after every update or error report.
 */
package bribevan.android.watchface.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.fit.Fit7Day;
import bribevan.android.watchface.shared.model.fit.FitItem;

public class FitManager {
    private static final String TAG = "H_WF";
    /**
     * Keys are built as "%s_%s" from PREFIX and a name in every read, write and clear, so they
     * match; because PREFIX already ends in an underscore, a stored key reads
     * FIT_MANAGER_PREFS__LAST_STEPS_ITEM.
     */
    private static final String PREFIX = "FIT_MANAGER_PREFS_";
    private static final String UPDATE_DATE = "UPDATE_DATE";
    private static final String LAST_DISTANCE_ITEM = "LAST_DISTANCE_ITEM";
    private static final String LAST_STEPS_ITEM = "LAST_STEPS_ITEM";
    private static final String LAST_CALORIES_ITEM = "LAST_CALORIES_ITEM";

    // marker value meaning no error has been reported
    private static final int NO_ERROR = -258561174;


    /**
     * Created lazily by getInstance and shared by every caller of it.
     */
    private static FitManager instance;

    /**
     * The single FitItem returned by getLastData; getDataFromCache assigns the cached series into
     * its fields in place, so a caller holding this object sees later assignments.
     */
    private FitItem mLastData;
    /**
     * In-memory copies of the last stored series, null until saveData stores one or
     * getDataFromCache has read one from Prefs; while null, each getLastData call retries the
     * Prefs read.
     */
    private Fit7Day mLastDistanceData;
    private Fit7Day mLastCaloriesData;
    private Fit7Day mLastStepData;

    private Context mContext;
    private Gson gson;

    /**
     * Starts at the marker, is overwritten by KEY_FIT_ERROR from the phone, and goes back to the
     * marker after each successful data update.
     */
    private int lastError = NO_ERROR;

    private OnFitDataChangedListener mListener;
    private boolean mIsFineLocationGranted = false;

    public interface OnFitDataChangedListener {
        void onFitDataChanged(FitItem data);
    }

    private FitManager() {
        this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                .create();
        mLastData = new FitItem();
    }

    public boolean hasError() {
        // A code of 0 is also treated as no error, so the phone can clear the error state by
        // sending 0.
        return lastError != NO_ERROR && lastError != 0;
    }

    /**
     * Returns null when there is no error; codes 4 and 17 give the sign-in message, and any other
     * code is put into the generic message, e.g. code 7 formats e_fit_generic with "7".
     */
    public String getErrorDesc(Context context) {
        String errDesc = null;
        if (hasError()) {
            switch (lastError) {
                case 4:
                case 17:
                    errDesc = context.getString(R.string.e_fit_sign_in);
                    break;
                default:
                    errDesc = String.format(context.getString(R.string.e_fit_generic),
                            String.valueOf(lastError));
                    break;
            }
        }
        return errDesc;
    }

    public void setIsFineLocationGranted(boolean isGranted) {
        mIsFineLocationGranted = isGranted;
    }

    public boolean isIsFineLocationGranted() {
        return mIsFineLocationGranted;
    }

    public void setOnFitDataChangedListener(OnFitDataChangedListener listener) {
        this.mListener = listener;
    }


    public FitItem getLastData() {
        return getDataFromCache();
    }

    /**
     * Null input is ignored and leaves the error state as it was; exceptions from saving or from
     * the listener are logged and swallowed, and the listener gets the incoming item rather than
     * the merged cache.
     */
    public void setFitDataFromWear(FitItem data) {
        if (data != null) {
            try {
                lastError = NO_ERROR;
                saveData(data);
                if (mListener != null) {
                    Const.logFit("setFitDataFromWear setting data");
                    mListener.onFitDataChanged(data);
                }
            } catch (Exception e) {
                Const.logFit("setFitDataFromWear chyba  message:" + e.getMessage());
                Log.e(TAG, "setFitDataFromWear chyba  message:" + e.getMessage());
            }
        }
    }

    /**
     * An error key wins over a JSON key in the same map; on error the listener gets mLastData as
     * it stands, without refreshing it from the cache.
     */
    public void setFitDataFromPhone(DataMap dataMap) {
        if (dataMap != null) {
            if (dataMap.containsKey("KEY_FIT_ERROR")) {
                lastError = dataMap.getInt("KEY_FIT_ERROR");
                if (mListener != null) {
                    mListener.onFitDataChanged(mLastData);
                }
            } else if (dataMap.containsKey("KEY_FIT_JSON")) {
                try {
                    final String json = dataMap.getString("KEY_FIT_JSON");
                    final FitItem data = gson.fromJson(json, FitItem.class);
                    saveData(data);
                    // The error is reset only after saveData returns, so a parse or save failure
                    // leaves both the old error and the old cached series in place.
                    lastError = NO_ERROR;
                    if (mListener != null) {
                        mListener.onFitDataChanged(data);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "setFitDataFromPhone chyba pri deserializaci do jsonu  message:" + e.getMessage());
                }
            }
        }
    }


    /**
     * Returns null when serialization throws, and saveData then writes that null under the series
     * key.
     */
    private String getJsonForFit(Fit7Day data) {
        String json = null;
        try {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .create();
            json = gson.toJson(data, Fit7Day.class);
        } catch (Exception e) {
            Log.e(TAG, "getJsonForFit chyba pri serializaci do jsonu  message:" + e.getMessage());
        }
        return json;
    }

    /**
     * Null or empty input returns null without parsing; a parse failure also returns null.
     */
    private Fit7Day getDataFromJson(String json) {
        Fit7Day data = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                data = gson.fromJson(json, Fit7Day.class);
            }
        } catch (Exception e) {
            Log.e(TAG, "getDataFromJson chyba pri deserializaci do jsonu  message:" + e.getMessage());
        }
        return data;
    }

    /**
     * A null FitItem or a null series counts as not empty here, so callers check for null
     * themselves.
     */
    private boolean isSteps7DayEmpty(FitItem dataItem) {
        return dataItem != null && is7DayItemEmpty(dataItem.stepItem);
    }

    private boolean isDistance7DayEmpty(FitItem dataItem) {
        return dataItem != null && is7DayItemEmpty(dataItem.distanceItem);
    }

    private boolean isCalories7DayEmpty(FitItem dataItem) {
        return dataItem != null && is7DayItemEmpty(dataItem.caloricItem);
    }

    /**
     * A series is empty only when all seven days f1 to f7 are present and each has value 0; e.g.
     * six zero days with f7 null counts as not empty.
     */
    private boolean is7DayItemEmpty(Fit7Day dataItem) {
        boolean isEmpty = false;
        if (dataItem != null &&
                dataItem.f1 != null && dataItem.f1.value == 0 &&
                dataItem.f2 != null && dataItem.f2.value == 0 &&
                dataItem.f3 != null && dataItem.f3.value == 0 &&
                dataItem.f4 != null && dataItem.f4.value == 0 &&
                dataItem.f5 != null && dataItem.f5.value == 0 &&
                dataItem.f6 != null && dataItem.f6.value == 0 &&
                dataItem.f7 != null && dataItem.f7.value == 0
                ) {
            isEmpty = true;
        }
        return isEmpty;
    }


    /**
     * Only the three series keys are cleared; the update time and the in-memory copies stay, so
     * getLastData keeps returning the series already held in memory.
     */
    public void clearCache() {
        final String keyDis = String.format("%s_%s", PREFIX, LAST_DISTANCE_ITEM);
        final String keyStepData = String.format("%s_%s", PREFIX, LAST_STEPS_ITEM);
        final String keyCaloryData = String.format("%s_%s", PREFIX, LAST_CALORIES_ITEM);
        Prefs.putString(keyDis, null);
        Prefs.putString(keyStepData, null);
        Prefs.putString(keyCaloryData, null);
    }

    /**
     * For each series, a missing memory copy is loaded once from Prefs; on that first load a
     * stored all-zero series is not copied into mLastData, so the previous field value stays.
     */
    private FitItem getDataFromCache() {
        if (mLastData != null) {
            if (mLastDistanceData == null) {
                final String distanceKey = String.format("%s_%s", PREFIX, LAST_DISTANCE_ITEM);
                mLastDistanceData = getDataFromJson(Prefs.getString(distanceKey, null));
                if (mLastDistanceData != null && !is7DayItemEmpty(mLastDistanceData)) {
                    mLastData.distanceItem = mLastDistanceData;
                }
            } else {
                mLastData.distanceItem = mLastDistanceData;
            }
            if (mLastCaloriesData == null) {
                final String caloriesKey = String.format("%s_%s", PREFIX, LAST_CALORIES_ITEM);
                mLastCaloriesData = getDataFromJson(Prefs.getString(caloriesKey, null));
                if (mLastCaloriesData != null && !is7DayItemEmpty(mLastCaloriesData)) {
                    mLastData.caloricItem = mLastCaloriesData;
                }
            } else {
                mLastData.caloricItem = mLastCaloriesData;
            }
            if (mLastStepData == null) {
                final String stepsKey = String.format("%s_%s", PREFIX, LAST_STEPS_ITEM);
                mLastStepData = getDataFromJson(Prefs.getString(stepsKey, null));
                if (mLastStepData != null && !is7DayItemEmpty(mLastStepData)) {
                    mLastData.stepItem = mLastStepData;
                }
            } else {
                mLastData.stepItem = mLastStepData;
            }
        }
        return mLastData;
    }

    public void changeDataForTest() {
    }

    /**
     * A series is stored only when present and not all zero, so an all-zero update keeps the
     * previous series in memory and in Prefs; e.g. non-zero steps with all-zero calories saves
     * only steps.
     */
    private void saveData(FitItem data) {
        final String keyUpdateDate = String.format("%s_%s", PREFIX, UPDATE_DATE);
        final String keyDis = String.format("%s_%s", PREFIX, LAST_DISTANCE_ITEM);
        final String keyStepData = String.format("%s_%s", PREFIX, LAST_STEPS_ITEM);
        final String keyCaloryData = String.format("%s_%s", PREFIX, LAST_CALORIES_ITEM);
        boolean isDataReady = false;
        long currentMillis = System.currentTimeMillis();
        if (data != null) {
            if (data.stepItem != null && !isSteps7DayEmpty(data)) {
                mLastStepData = data.stepItem;
                String json = getJsonForFit(data.stepItem);
                Prefs.putString(keyStepData, json);
                isDataReady = true;
            }
            if (data.caloricItem != null && !isCalories7DayEmpty(data)) {
                mLastCaloriesData = data.caloricItem;
                String json = getJsonForFit(data.caloricItem);
                Prefs.putString(keyCaloryData, json);
                isDataReady = true;
            }
            if (data.distanceItem != null && !isDistance7DayEmpty(data)) {
                mLastDistanceData = data.distanceItem;
                String json = getJsonForFit(data.distanceItem);
                Prefs.putString(keyDis, json);
                isDataReady = true;
            }
            // The update time is written only when at least one series was stored in this call.
            if (isDataReady) {
                Prefs.putLong(keyUpdateDate, currentMillis);
            }
        }

    }

    /**
     * True when the time falls on the current day in the device's time zone, as DateUtils.isToday
     * decides.
     */
    private boolean isAtSameDay(long lastUpdateTime) {

        return DateUtils.isToday(lastUpdateTime);
    }


    public static FitManager getInstance() {
        if (instance == null) {
            instance = new FitManager();
        }
        return instance;
    }
}
