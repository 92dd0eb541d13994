/*
 * Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library, old 1.x API).
 * There is no Play Store here, and the stand-in answers unpaid: the connection succeeds, the user
 * owns nothing (queryPurchases answers an empty list) and every purchase flow ends in
 * onPurchasesUpdated(USER_CANCELED, null). The answers come from PlayStore, which only a class of
 * this package can replace: a paid store exists among the tests alone. Callbacks run on the main
 * thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    /** The store's answers: the user never pays and owns nothing. */
    static class PlayStore {
        Purchase purchase(String sku) {
            return null;
        }

        List<Purchase> owned() {
            return new ArrayList<>();
        }
    }

    static PlayStore sPlayStore = new PlayStore();

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
    }

    public static final class Builder {
        private final Context mContext;
        private PurchasesUpdatedListener mListener;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            if (mListener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(mContext, mListener);
        }
    }

    private final PurchasesUpdatedListener mListener;
    private volatile boolean mReady;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(final BillingClientStateListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                mReady = true;
                listener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void endConnection() {
        mReady = false;
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!mReady) return BillingResponse.SERVICE_DISCONNECTED;
        Log.d("H_WF", "BillingClient: purchase flow for " + params.getSku());
        final List<Purchase> bought = new ArrayList<>();
        Purchase purchase = sPlayStore.purchase(params.getSku());
        if (purchase != null) {
            bought.add(purchase);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (bought.isEmpty()) {
                    mListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
                } else {
                    mListener.onPurchasesUpdated(BillingResponse.OK, bought);
                }
            }
        });
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!mReady) return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        List<Purchase> purchases = new ArrayList<>();
        if (SkuType.INAPP.equals(skuType)) {
            purchases.addAll(sPlayStore.owned());
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, purchases);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
