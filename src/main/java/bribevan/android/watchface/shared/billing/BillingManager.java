package bribevan.android.watchface.shared.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import bribevan.android.watchface.shared.Const;

import java.util.List;

/**
 * Owns the billing client of one activity: connects it, starts purchases and reports the owned
 * purchases. Every onPurchasesUpdated carries all purchases the user owns, not only the new one,
 * so the listener can work out what is unlocked from that list alone.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Response code until the client has finished its setup.
     */
    private static final int BILLING_MANAGER_NOT_INITIALIZED = -1;

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases, String lastPurchaseSku);
    }

    private final Activity mActivity;
    private final BillingUpdatesListener mListener;
    private BillingClient mBillingClient;
    private boolean mIsServiceConnected;
    private int mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED;
    /**
     * Sku of the purchase flow started last, reported with the next purchase update.
     */
    private String mLastPurchaseSku;

    /**
     * @param base64PublicKey public key of the app's Play listing; not read here, the purchases are
     *                        taken as the billing client reports them
     */
    public BillingManager(Activity activity, String base64PublicKey, BillingUpdatesListener listener) {
        mActivity = activity;
        mListener = listener;
        mBillingClient = BillingClient.newBuilder(mActivity).setListener(this).build();

        Const.logBilling("BillingManager - starting setup");
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                mListener.onBillingClientSetupFinished();
                queryPurchases();
            }
        });
    }

    /**
     * Response code of the client setup: BillingClient.BillingResponse.OK once connected, else the
     * error, or BILLING_MANAGER_NOT_INITIALIZED before the setup has finished.
     */
    public int getBillingClientResponseCode() {
        return mBillingClientResponseCode;
    }

    public void initiatePurchaseFlow(final String sku, final String skuType) {
        mLastPurchaseSku = sku;
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                Const.logBilling("BillingManager - launching purchase flow for sku: " + sku);
                BillingFlowParams params = BillingFlowParams.newBuilder().setSku(sku).setType(skuType).build();
                mBillingClient.launchBillingFlow(mActivity, params);
            }
        });
    }

    /**
     * Reports the owned in-app purchases through onPurchasesUpdated. Nothing is reported if the
     * query fails, so a failed query never looks like a user who owns nothing.
     */
    public void queryPurchases() {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                List<Purchase> owned = queryOwnedPurchases();
                if (owned != null) {
                    mListener.onPurchasesUpdated(owned, null);
                }
            }
        });
    }

    /**
     * Called by the billing client when a purchase flow ends. The listener gets all owned
     * purchases, with the flow's sku only when the flow succeeded.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        Const.logBilling("BillingManager - onPurchasesUpdated() response: " + responseCode);
        final String lastSku = responseCode == BillingClient.BillingResponse.OK ? mLastPurchaseSku : null;
        mLastPurchaseSku = null;
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                List<Purchase> owned = queryOwnedPurchases();
                if (owned != null) {
                    mListener.onPurchasesUpdated(owned, lastSku);
                }
            }
        });
    }

    public void destroy() {
        Const.logBilling("BillingManager - destroy");
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
        }
        mBillingClient = null;
        mIsServiceConnected = false;
    }

    /**
     * Owned in-app purchases, or null when the client cannot tell.
     */
    private List<Purchase> queryOwnedPurchases() {
        if (mBillingClient == null) {
            return null;
        }
        Purchase.PurchasesResult result = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (result == null || result.getResponseCode() != BillingClient.BillingResponse.OK) {
            Const.logBilling("BillingManager - queryPurchases() failed: " + (result == null ? "no result" : result.getResponseCode()));
            return null;
        }
        return result.getPurchasesList();
    }

    private void startServiceConnection(final Runnable executeOnSuccess) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
                Const.logBilling("BillingManager - setup finished, response: " + billingResponseCode);
                mBillingClientResponseCode = billingResponseCode;
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    mIsServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Const.logBilling("BillingManager - service disconnected");
                mIsServiceConnected = false;
            }
        });
    }

    private void executeServiceRequest(Runnable runnable) {
        if (mBillingClient == null) {
            return;
        }
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }
}
