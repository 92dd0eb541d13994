/*
 * Base for watch-face configuration screens. It keeps settings in step across local preferences,
 * the ConfigManager singleton and the paired phone. onCreate builds the wearable helper and a
 * GoogleApiClient, subscribes to a Firebase topic, reads the ids from the launching intent and may
 * schedule the changelog screen; the first onResume then connects. After setContentView,
 * onContentChanged binds the views and runs the init hooks in a fixed order. onInitListeners
 * registers for config changes, and each change refills the screen on the UI thread. A setting
 * change goes through propagateConfigChange, which updates ConfigManager, then stores the value
 * and sends it to the phone as a data item. Sub-screens are started with an id extra and answer
 * through the setResult helpers.
 */
package bribevan.android.watchface.base.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.playstore.PlayStoreAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pixplicity.easyprefs.library.Prefs;
import com.ustwo.clockwise.WearableAPIHelper;
import com.ustwo.clockwise.util.DataMapUtil;

import bribevan.android.watchface.base.BaseConfigManager;
import bribevan.android.watchface.base.ConfigManager;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.list.configItem.BaseConfigItem;
import bribevan.android.watchface.base.ui.BaseConfigItemLayout;
import bribevan.android.watchface.base.utils.SharedPreferencesUtil;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.LauncherItem;

import java.util.List;

public class BaseWearConfigActivity extends BaseWearActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, BaseConfigManager.OnConfigChangedListener
{
    private static final String TAG = "H_WF BaseWearConfAct";

    protected GoogleApiClient mGoogleApiClient;
    protected WearableAPIHelper mWearableAPIHelper;

    /**
     * Holds each of the values 0 to 13 exactly once, in a fixed order that is not numeric.
     */
    public static final int[] COMPLICATION_IDS = new int[]{3, 8, 10, 12, 2, 1, 0, 11, 9, 7, 6, 4, 5, 13};

    /**
     * Read from INTENT_EXTRA_INT; it holds -258561174 when the extra is absent, the same sentinel
     * that runPostDelayedActivity uses.
     */
    protected int mId;
    protected int mChildId;
    protected String mPrefsKey;
    protected String mTitle;
    /**
     * Limits the connect calls in onResume to the first resume of this instance.
     */
    private boolean isStartedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The helper is created before mGoogleApiClient is built. When the helper reports a
        // connection, its callback replaces mGoogleApiClient with the helper's own client.
        initialiseWearableAPI();

        FirebaseMessaging.getInstance().subscribeToTopic("app_" + Const.getAppCode(8));
        FirebaseMessaging.getInstance().unsubscribeFromTopic("test_device");

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        setAmbientEnabled();
        mId = getIdFromIntent(getIntent());
        mChildId = getChildIdFromIntent(getIntent());

        checkWhatsNew();
    }

    @Override
    public void onContentChanged()
    {
        super.onContentChanged();
        // Runs after setContentView inflates the layout, so the hooks see bound views; a second
        // setContentView binds again and reruns every hook.
        ButterKnife.bind(this);
        onInflateFinished();
    }

    protected void onInflateFinished()
    {
        // Fixed order: views first, then values from prefs, then listeners, then visibility by
        // application id. onInitListeners registers the listener that onDestroy removes, so an
        // override of it has to call super.
        onInitViews();
        onSetDataFromPrefs();
        onInitListeners();
        onHandleFeatureVisibility(getContextId());
    }

    protected void runPostDelayedActivity(final Class<?> mClass)
    {
        // Passes the sentinel -258561174 as the complication id, so the started activity still
        // receives INTENT_EXTRA_INT, holding that sentinel, and gets no child id.
        runPostDelayedActivity(mClass, -258561174, false, 0);
    }

    protected void runPostDelayedActivity(final Class<?> mClass, final int complicationId, final boolean setResult, final int activityResult)
    {
        runPostDelayedActivity(mClass, complicationId, -258561174, setResult, activityResult);
    }

    protected void runPostDelayedActivity(final Class<?> mClass, final int complicationId, final int childId, final boolean setResult, final int activityResult)
    {
        // The start waits ANIMATION_TIME (300 ms) and is dropped if mHandler is null. The child id
        // extra is added only when it differs from the sentinel, so getChildIdFromIntent in the
        // target falls back to that same sentinel. With setResult true, the answer comes back
        // under the request code activityResult.
        postDelayedAnimation(new Runnable()
        {
            @Override
            public void run()
            {
                Intent intent = new Intent(getApplicationContext(), mClass);
                intent.putExtra("INTENT_EXTRA_INT", complicationId);
                if (childId != -258561174) intent.putExtra("INTENT_EXTRA_CHILD_ID", childId);
                if (setResult)
                {
                    startActivityForResult(intent, activityResult);
                } else
                {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onConnected(@Nullable Bundle bundle)
    {
        Log.d(TAG, "onConnected()");
    }

    @Override
    public void onConnectionSuspended(int i)
    {
        Log.d(TAG, "onConnectionSuspended(): " + "connection to location client suspended: " + i);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {
        Log.e(TAG, "onConnectionFailed(): " + connectionResult);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onInitListeners, so the destroyed activity stops
        // receiving onConfigChanged.
        ConfigManager.getInstance().removeOnConfigChangedListener(this);
        if (mWearableAPIHelper != null) mWearableAPIHelper.onDestroy();
        // Disconnects whichever client is current, which may be the helper's client rather than
        // the one built in onCreate.
        if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
    }

    protected void checkWhatsNew()
    {
        // The changelog opens only on a standalone watch with API 24 or higher whose stored
        // version is below 18040. The version is written at once, before the delayed start runs,
        // so the next onCreate does not schedule it again.
        if (isStandalone() && isAw2() && needToOpenWhatsNewDialog())
        {
            runPostDelayedActivity(ChangeLogActivity.class);
            Prefs.putInt("KEY_WHATS_NEW_LSAT_VERSION_PREF_KEY", 18040);
        }
    }

    private boolean needToOpenWhatsNewDialog() {
        // With no stored value, the default -258561174 is below 18040, so a first run counts as
        // needing the dialog.
        return Prefs.getInt("KEY_WHATS_NEW_LSAT_VERSION_PREF_KEY", -258561174) < 18040;
    }

    private void initialiseWearableAPI()
    {
        // Node connection changes go to onWearConnected or onWearDisconnected and are logged; the
        // failure and suspension callbacks do nothing.
        mWearableAPIHelper = new WearableAPIHelper(this, new WearableAPIHelper.WearableAPIHelperListener()
        {
            @Override
            public void onWearableAPIConnected(GoogleApiClient googleApiClient)
            {
                mGoogleApiClient = googleApiClient;
            }

            @Override
            public void onNodeConnectionChanged(Node node, boolean isNodeConnected)
            {
                if (isNodeConnected)
                {
                    onWearConnected(node);
                } else
                {
                    onWearDisconnected();
                }

                if (node != null)
                {
                    Log.d(TAG, "onNodeConnectionChanged: is any node Connected: " + isNodeConnected + " node name:" + node.getDisplayName());
                } else
                {
                    Log.d(TAG, "onNodeConnectionChanged: is any node connected: " + isNodeConnected);
                }
            }

            @Override
            public void onWearableAPIConnectionFailed(ConnectionResult connectionResult)
            {

            }

            @Override
            public void onWearableAPIConnectionSuspended(int cause)
            {

            }
        });
    }

    protected void connectWearGoogleClient()
    {
        if (mWearableAPIHelper != null)
        {
            mWearableAPIHelper.connect();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Runs only once per instance, so later resumes neither check nodes again nor reconnect,
        // even after onConnectionSuspended.
        if (!isStartedOnce)
        {
            if (mWearableAPIHelper != null && !mWearableAPIHelper.isNodeConnected())
            {
                mWearableAPIHelper.checkForConnectedNodes();
            }

            if (mGoogleApiClient != null && !mGoogleApiClient.isConnected())
            {
                mGoogleApiClient.connect();
            }

            isStartedOnce = true;
        }
    }

    @Override
    protected void onPause()
    {
        Log.d(TAG, "onPause()");
        super.onPause();
    }

    /**
     * A null value is skipped entirely, so nothing is stored or sent. Otherwise the value goes to
     * shared preferences and the sync timestamp is refreshed. If the helper exists, the single key
     * is also wrapped in a "prefs" DataMap with the current time and put under the
     * ConfigWear2Mobile path.
     */
    protected void updateConfigData(String key, Object value)
    {
        if (value != null)
        {
            SharedPreferencesUtil.putObject(key, value);
            BaseConfigManager.getInstance().setSyncLastTimestamp();

            if (mWearableAPIHelper != null)
            {
                logMessage("updateConfigData mWearableAPIHelper is not null " + key + ", " + value);
                DataMap config = new DataMap();
                DataMapUtil.putObject(config, key, value);
                DataMap dataMap = new DataMap();
                dataMap.putDataMap("prefs", config);
                // The timestamp makes each put differ from the last, even when the same key and
                // value are sent again.
                dataMap.putLong("timestamp", System.currentTimeMillis());

                mWearableAPIHelper.putDataMap("/WatchFace/ConfigWear2Mobile/", dataMap, null);
            } else
            {
                logMessage("updateConfigData mWearableAPIHelper is null");
            }
        }
    }

    protected void onSetDataFromPrefs()
    {

    }

    protected void onInitViews()
    {

    }

    protected void onInitListeners()
    {
        ConfigManager.getInstance().addOnConfigChangedListener(this);
    }

    protected void onHandleFeatureVisibility(int appId)
    {

    }

    protected void handleLayoutVisibility(boolean isVisible, View layout)
    {
        if (layout != null) layout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Whatever keys changed, the whole screen is refilled from prefs. Posting to the UI thread
     * lets this callback arrive on any thread.
     */
    @Override
    public void onConfigChanged(List<String> keys)
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                onSetDataFromPrefs();
            }
        });
    }


    /**
     * Returns the first default launcher item whose tap action equals key, ignoring case, so
     * "CALENDAR" matches "calendar". It returns null for an empty key, an empty or null list, or
     * no match.
     */
    protected LauncherItem getShortcutItemByKey(String key)
    {
        List<LauncherItem> list = Const.getDefaultActionList("ic_g_", getApplicationContext());
        if (list != null && list.size() > 0 && !TextUtils.isEmpty(key))
        {
            for (int i = 0; i < list.size(); i++)
            {
                LauncherItem item = list.get(i);
                if (item != null && !TextUtils.isEmpty(item.getTapAction()) && item.getTapAction().equalsIgnoreCase(key))
                {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Maps 1, 2 and 3 to the normal, large and extra-large labels; any other id gives null, which
     * callers must handle.
     */
    protected String getSize(int id)
    {
        String val;
        switch (id)
        {
            case 1:
                val = getString(R.string.size_normal);
                break;
            case 2:
                val = getString(R.string.size_large);
                break;
            case 3:
                val = getString(R.string.size_extra_large);
                break;
            default:
                val = null;
                break;
        }

        return val;
    }

    /**
     * Only 1000, 500 and 250 map to a label (slow, normal, fast); any other value returns null.
     */
    protected String getRate(int id)
    {
        switch (id)
        {
            case 1000:
                return getString(R.string.rate_slow);
            case 500:
                return getString(R.string.rate_normal);
            case 250:
                return getString(R.string.rate_fast);
        }

        return null;
    }

    protected int getIdFromIntent(Intent intent)
    {
        // Returns the sentinel -258561174 when the intent is null or lacks the extra.
        return intent != null && intent.hasExtra("INTENT_EXTRA_INT") ? intent.getIntExtra("INTENT_EXTRA_INT", -258561174) : -258561174;
    }

    protected int getChildIdFromIntent(Intent intent)
    {
        return intent != null && intent.hasExtra("INTENT_EXTRA_CHILD_ID") ? intent.getIntExtra("INTENT_EXTRA_CHILD_ID", -258561174) : -258561174;
    }

    protected String getKeyFromIntent(Intent intent)
    {
        return intent != null && intent.hasExtra("INTENT_EXTRA_STRING") ? intent.getStringExtra("INTENT_EXTRA_STRING") : null;
    }

    protected String getKeyExtraFromIntent(Intent intent)
    {
        return intent != null && intent.hasExtra("INTENT_EXTRA_STRING2") ? intent.getStringExtra("INTENT_EXTRA_STRING2") : null;
    }

    protected Intent putKeyToIntent(String value)
    {
        return new Intent().putExtra("INTENT_EXTRA_STRING", value);
    }

    protected Intent putIdToIntent(int value)
    {
        return new Intent().putExtra("INTENT_EXTRA_INT", value);
    }

    /**
     * The result carries the value under INTENT_EXTRA_INT, the key getIdFromIntent reads, and the
     * activity finishes at once.
     */
    protected void setResultInt(int value)
    {
        setResult(RESULT_OK, putIdToIntent(value));
        finish();
    }


    protected void setResultString(String value)
    {
        setResult(RESULT_OK, putKeyToIntent(value));
        finish();
    }

    protected void setResultString(String key, String value)
    {
        // Key and value travel as INTENT_EXTRA_STRING and INTENT_EXTRA_STRING2, which
        // getKeyFromIntent and getKeyExtraFromIntent read back.
        setResult(RESULT_OK, new Intent().putExtra("INTENT_EXTRA_STRING", key).putExtra("INTENT_EXTRA_STRING2", value));
        finish();
    }


    protected float convertDpToPixel(float dp)
    {
        // Uses the system display metrics, not this activity's resources, with a scale of
        // densityDpi/160. For example, 10 dp at 320 dpi gives 20.0, and 3 dp at 240 dpi gives 4.5,
        // which rounds to 5.0; the result is a whole number returned as a float.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }


    protected int getContextId()
    {
        return ConfigManager.getInstance().getApplicationId();
    }

    protected boolean hasMoreComplications()
    {
        return Const.hasMoreComplications(getContextId());
    }


    protected void setFgColor(BaseConfigItemLayout itemLayout, int color)
    {
        if (itemLayout != null)
        {
            // The single color 3471289 gets the transparent menu icon instead of a circle; every
            // other color is drawn as a small filled circle. Both branches end by marking the item
            // unlocked.
            if (color == 3471289)
            {
                itemLayout.setIcon(R.drawable.ic_menu_w_transparent);
            } else
            {
                itemLayout.setCircleOnly(true);
                itemLayout.setSmallCircle(true);
                itemLayout.setFgColor(color);
            }
            itemLayout.isPremiumUnlocked(true);
        }
    }

    protected void setFgColor(BaseConfigItem item, int color)
    {
        if (item != null)
        {
            // Same rule as the layout overload, applied to the list item model; setLocked(false)
            // here matches isPremiumUnlocked(true) there.
            if (color == 3471289)
            {
                item.setIconId(R.drawable.ic_menu_w_transparent);
            } else
            {
                item.setCircleOnly(true);
                item.setSmallCircle(true);
                item.setFgColor(color);
            }
            item.setLocked(false);
        }
    }

    /**
     * ConfigManager is updated first, then the value is stored and sent to the phone. An
     * unsupported type makes the first call throw, so nothing is stored or sent; an empty key does
     * nothing.
     */
    protected void propagateConfigChange(String key, Object value)
    {
        if (!TextUtils.isEmpty(key))
        {
            propagateConfigChangeOnWatchOnly(key, value);
            updateConfigData(key, value);
        }
    }

    protected void propagateConfigChangeOnWatchOnly(String key, Object value)
    {
        if (!TextUtils.isEmpty(key))
        {
            DataMap config = new DataMap();
            // Only Integer, String, Boolean, Long and Double are accepted, and anything else, such
            // as a Float, throws IllegalArgumentException. A null value matches no branch and
            // reaches value.getClass() in the message, which throws NullPointerException instead.
            if (value instanceof Integer)
            {
                config.putInt(key, (Integer) value);
            } else if (value instanceof String)
            {
                config.putString(key, value.toString());
            } else if (value instanceof Boolean)
            {
                config.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long)
            {
                config.putLong(key, (Long) value);
            } else if (value instanceof Double)
            {
                config.putDouble(key, (Double) value);
            } else
            {
                throw new IllegalArgumentException("Preference " + value + " of type " + String.valueOf(value.getClass()) + " is not supported");
            }
            ConfigManager.getInstance().setConfigUpdate(config);
        }
    }

    public void sendMessage(String path)
    {
        sendMessage(path, null);
    }

    private void sendMessage(final String path, final String payload)
    {
        Log.d("H_WF", "BaseWearActivity sendMessage " + path + ", payload: " + payload);
        // A null payload is sent as no data; the log output shows "empty".
        byte[] bytes = payload == null ? null : payload.getBytes();
        // The bytes above use the platform default charset. payloadVal serves only the log lines
        // and shows "empty" for an empty payload as well as a null one.
        final String payloadVal = TextUtils.isEmpty(payload) ? "empty" : payload;
        putMessage(path, bytes, new ResultCallback<MessageApi.SendMessageResult>()
        {
            @Override
            public void onResult(@NonNull MessageApi.SendMessageResult sendMessageResult)
            {
                // Success or failure shows up only in the log; the caller of sendMessage is not
                // told.
                if (!sendMessageResult.getStatus().isSuccess())
                {
                    Log.e("H_WF", "BaseWearActivity sendMessage SendMessageResult onResult callback not send " + path + ", payload: " + payloadVal +
                            " message:" + sendMessageResult.getStatus().getStatusMessage());
                } else
                {
                    Log.d("H_WF", "BaseWearActivity sendMessage SendMessageResult onResult callback sent successfully" + path + ", payload: " + payloadVal);
                }
            }
        });
    }

    protected void sendOpenLocationSettingsOnPhone()
    {
        putMessage("/WatchFace/OpenPhoneLocationSettings", null, new ResultCallback<MessageApi.SendMessageResult>()
        {
            @Override
            public void onResult(@NonNull MessageApi.SendMessageResult sendMessageResult)
            {
                Log.d(TAG, "sendOpenLocationSettingsOnPhone() - SendMessageResult onResult callback");
            }
        });
    }

    protected void sendOpenConfigOnPhoneMessage()
    {
        putMessage("/WatchFace/OpenPhoneConfigActivity", null, new ResultCallback<MessageApi.SendMessageResult>()
        {
            @Override
            public void onResult(@NonNull MessageApi.SendMessageResult result)
            {
                Log.d(TAG, "sendOpenConfigOnPhoneMessage() - SendMessageResult onResult callback");
            }
        });
    }

    /**
     * When the helper is null, nothing is sent and resultCallback is never called.
     */
    protected void putMessage(String path, byte[] data, ResultCallback<MessageApi.SendMessageResult> resultCallback)
    {
        Log.d(TAG, "BaseWearActivity.putMessage: " + path);
        if (mWearableAPIHelper != null)
        {
            mWearableAPIHelper.putMessage(path, data, resultCallback);
        }
    }


    /**
     * supported complications
     * @param singleType use only single type if more is supported
     * @return array of provider types
     */
    public static int[] getComplicationSupportedTypes(boolean singleType)
    {
        int[] types;
        // singleType changes the result only for application id 13; for every other id, both
        // values of the flag return the same four types.
        if (ConfigManager.getInstance().getApplicationId() == 13 && singleType)
        {
            // long text
            types = new int[]{4};
        } else
        {
            // short text, icon, small image, ranged value
            types = new int[]{3, 6, 7, 5};
        }
        return types;
    }

    protected boolean isAw2()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }


    protected boolean isIphone()
    {
        boolean result = false;
        int store = PlayStoreAvailability.getPlayStoreAvailabilityOnPhone(this.getApplicationContext());
        // Play Store not available on the paired phone
        if (store == 2)
        {
            result = true;
        }

        Log.d("H_WF", "ConfigurableConnectedWatchFace isIphone: " + result);

        return result;
    }

    protected boolean isStandalone()
    {
        // A missing preference counts as not installed, so a fresh install is treated as
        // standalone.
        boolean result = !Prefs.getBoolean("PREFS_INSTALL_COMPANION_APP_IS_INSTALLED", false);
        Log.d("H_WF", "ConfigurableConnectedWatchFace isStandalone(): " + result);

        return result;
    }

    protected void handleFcmPromoSub(boolean isRemovedFromPromo)
    {
        Log.d(TAG, "BaseWearConfigActivity.handleFcmPromoSub(): isRemovedFromPromo:" + isRemovedFromPromo);
        // true leaves the "promo" topic and false joins it.
        if (isRemovedFromPromo)
        {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("promo");
        } else
        {
            FirebaseMessaging.getInstance().subscribeToTopic("promo");
        }
    }

    private void onWearConnected(Node node)
    {

    }

    private void onWearDisconnected()
    {

    }

}
