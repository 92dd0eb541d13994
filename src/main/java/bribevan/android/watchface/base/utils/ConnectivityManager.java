/*
 * Reports network connectivity: a broadcast receiver registered through
 * registerConnectionStateChangeReceiver forwards each CONNECTIVITY_ACTION broadcast to the
 * listener with the connected flag and a coarse network type. getNetworkType maps the active
 * network to Wi-Fi, 2G, 3G, 4G, other or not connected. isConnected and
 * isConnectedAndEqualsOrBetterThan build on it using the application context kept at registration,
 * so both return false until registration has stored a context.
 */
package bribevan.android.watchface.base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class ConnectivityManager {

    public interface OnConnectedListener {
        void onConnectingEnd(boolean isConnected, NetworkTypeEnum networkType);
    }

    private OnConnectedListener mOnConnectedListener;
    private Context mContext;

    /**
     * Created once with the instance and registered or unregistered as a whole; the same receiver
     * object that was registered must be passed to unregisterReceiver.
     */
    private BroadcastReceiver mNetworkConnectionStateChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                final String action = intent.getAction();
                if (action != null && action.equals(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
                    // The connected flag comes from the NetworkInfo carried in the broadcast,
                    // while the type is read fresh from the system service.
                    NetworkInfo activeNetInfo = intent.getParcelableExtra(android.net.ConnectivityManager.EXTRA_NETWORK_INFO);

                    if (mOnConnectedListener != null) {
                        mOnConnectedListener.onConnectingEnd(activeNetInfo.isConnected(), getNetworkType(context));
                    }
                }
            }
        }
    };

    public ConnectivityManager() {

    }

    public void setOnConnectedListener(OnConnectedListener mOnConnectedListener) {
        this.mOnConnectedListener = mOnConnectedListener;
    }

    public void registerConnectionStateChangeReceiver(ContextWrapper contextWrapper){
        if (contextWrapper != null) {
            // The application context is kept instead of the wrapper, so later isConnected calls
            // do not depend on the lifetime of the activity or service passed in.
            this.mContext = contextWrapper.getApplicationContext();
        }
        if (mNetworkConnectionStateChangeBroadcastReceiver != null){
            IntentFilter intentFilter = new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            contextWrapper.registerReceiver(mNetworkConnectionStateChangeBroadcastReceiver, intentFilter);
        }
    }



    public void unregisterConnectionStateChangeReceiver(ContextWrapper contextWrapper){
        if (mNetworkConnectionStateChangeBroadcastReceiver != null){
            // Must follow a matching register call on the same context; Android throws
            // IllegalArgumentException when the receiver is not registered.
            contextWrapper.unregisterReceiver(mNetworkConnectionStateChangeBroadcastReceiver);
        }
    }

    public NetworkTypeEnum getNetworkType(Context context) {

        NetworkTypeEnum netType = NetworkTypeEnum.TYPE_Other;
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network means NOT_CONNECTED; the subtype switch below is consulted only for
        // mobile networks.
        if (networkInfo == null) {
            netType = NetworkTypeEnum.NOT_CONNECTED;
        } else if(networkInfo.getType() == android.net.ConnectivityManager.TYPE_WIFI) {
            netType = NetworkTypeEnum.TYPE_Wifi;
        } else if(networkInfo.getType() == android.net.ConnectivityManager.TYPE_MOBILE) {
            int nType = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
            // Mobile subtypes not listed here, such as unknown ones or ones newer than LTE, leave
            // the value at TYPE_Other.
            switch (nType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    netType = NetworkTypeEnum.TYPE_2G;
                    break;

                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    netType = NetworkTypeEnum.TYPE_3G;
                    break;

                case TelephonyManager.NETWORK_TYPE_LTE:
                    netType = NetworkTypeEnum.TYPE_4G;
                    break;

            }
        } else {
            netType = NetworkTypeEnum.TYPE_Other;
        }

        return netType;
    }

    public enum NetworkTypeEnum {
        TYPE_2G, TYPE_3G, TYPE_4G, TYPE_Other, TYPE_Wifi, NOT_CONNECTED;
    }

    public boolean isConnected() {
        boolean result = false;
        if (mContext != null) {
            NetworkTypeEnum networkType = getNetworkType(mContext);
            // Any type other than NOT_CONNECTED, including TYPE_Other, counts as connected.
            if (networkType != null) {
                switch (networkType) {
                    case NOT_CONNECTED:
                        break;
                    default:
                        result = true;
                }
            }
        }
        return result;
    }

    /**
     * Only TYPE_2G and TYPE_3G are handled as thresholds; for any other compare value the result
     * stays false. With compare TYPE_3G, a 2G link returns false, while Wi-Fi, 4G and TYPE_Other
     * return true.
     */
    public boolean isConnectedAndEqualsOrBetterThan(NetworkTypeEnum compare) {
        boolean result = false;
        if (isConnected()) {
            // The type is read again here, so it reflects the network at this moment rather than
            // the one seen inside isConnected.
            NetworkTypeEnum networkType = getNetworkType(mContext);
            switch (compare) {
                case TYPE_2G:
                    switch (networkType) {
                        case TYPE_4G:
                        case TYPE_3G:
                        case TYPE_2G:
                        case TYPE_Other:
                        case TYPE_Wifi:
                            result = true;
                            break;
                    }
                    break;
                case TYPE_3G:
                    switch (networkType) {
                        case TYPE_4G:
                        case TYPE_3G:
                        case TYPE_Other:
                        case TYPE_Wifi:
                            result = true;
                            break;
                    }
                    break;
            }
        }
        return result;
    }
}
