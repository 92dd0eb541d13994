/*
 * Adds in-app purchase handling to the watch-face configuration screen. On AW2 devices it creates
 * a BillingManager in onCreate, receives its callbacks through BillingUpdatesListener, and reports
 * checkouts and completed purchases to Answers. inAppCheckStatus decides when purchases are
 * restored: onResume runs a restore unless the status is already IN_APP_CHECKED, and
 * inAppButtonClicked resets it so the next resume restores again. A launch intent carrying a
 * particular int extra starts the premium purchase on its own after a short delay. The premium
 * state is cached in Prefs and read through the static isLastStatePurchased.
 */
package bribevan.android.watchface.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.billing.BillingConstants;
import bribevan.android.watchface.shared.billing.BillingManager;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class BaseWearInAppBillingActivity extends BaseWearConfigActivity implements BillingManager.BillingUpdatesListener {

    /**
     * Created only when isAw2() is true, so it stays null on other devices; every use below checks
     * for null first.
     */
    private BillingManager mBillingManager;

    /**
     * States for inAppCheckStatus; onResume runs a restore for any value other than
     * IN_APP_CHECKED.
     */
    private static final int IN_APP_CHECK_NOT_RUN_YET = 0;
    private static final int IN_APP_CHECKED = 1;
    private static final int IN_APP_REQUESTED = 2;

    private int inAppCheckStatus = IN_APP_CHECK_NOT_RUN_YET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isAw2()) {
            mBillingManager = new BillingManager(this, constructKey(), this);
            openFromOnSaleCheck();
        }

        // Reset after setup so the first onResume always runs handleInAppRestore.
        inAppCheckStatus = IN_APP_CHECK_NOT_RUN_YET;
    }

    @Override
    protected void onDestroy() {
        // Null on non-AW2 devices, where no billing manager was created.
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True on the first resume, and on the resume after inAppButtonClicked set
        // IN_APP_REQUESTED, for example when returning from the purchase flow. Later resumes skip
        // the query until the status changes again.
        if (inAppCheckStatus != IN_APP_CHECKED) {
            handleInAppRestore();
            inAppCheckStatus = IN_APP_CHECKED;
        }
    }

    /**
     * Sets IN_APP_REQUESTED before anything else, even when no purchase is launched, so the next
     * onResume queries purchases again. With a billing manager and a non-empty SKU, it logs
     * add-to-cart and start-checkout events and then starts the in-app purchase flow. Otherwise it
     * only logs.
     */
    protected void inAppButtonClicked(String skuToBuy) {
        inAppCheckStatus = IN_APP_REQUESTED;
        Const.logBilling("BaseWearInAppBillingActivity - inAppButtonClicked() sku to buy: " + skuToBuy);
        if (mBillingManager != null && !TextUtils.isEmpty(skuToBuy)) {

            // Price reported for the premium upgrade; any other SKU takes its value from
            // BillingConstants.
            double val = 2.0;

            // Analytics failures are caught here, so they never stop the purchase flow launched
            // below.
            try {
                String itemName;
                // The match ignores case and is exact, so any other SKU, including
                // premium_upgrade_test, goes down the donation branch.
                if (skuToBuy.equalsIgnoreCase("premium_upgrade")) {
                    itemName = "Premium Upgrade on Wear";
                } else {
                    val = BillingConstants.getDonationSkuVal(skuToBuy);
                    itemName = "donation_" + BillingConstants.getDonationSkuVal(skuToBuy + " on Wear");
                }
                // Prices are always reported in US dollars, whatever the device locale.
                Currency usd = Currency.getInstance("USD");

                Answers.getInstance().logAddToCart(new AddToCartEvent()
                        .putItemPrice(BigDecimal.valueOf(val))
                        .putCurrency(usd)
                        .putItemName(itemName)
                        .putItemType(getString(R.string.app_name) + " on Wear")
                        .putItemId(skuToBuy + "_on_wear")
                        .putItemId("premium_upgrade"));

                Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                        .putTotalPrice(BigDecimal.valueOf(val))
                        .putCurrency(usd)
                        .putItemCount(1));

            } catch (Exception e) {
                Const.logBilling("BaseWearInAppBillingActivity - inAppButtonClicked() sku to buy: " + skuToBuy);
                Log.e("H_WF", "BaseWearInAppBillingActivity inAppButtonClicked problem of Answers logStartCheckout e:" + e.getMessage());
            }


            // Runs whether or not the analytics logging above succeeded.
            mBillingManager.initiatePurchaseFlow(skuToBuy, BillingClient.SkuType.INAPP);
        } else {
            Const.logBilling("BaseWearInAppBillingActivity - inAppButtonClicked() mBillingManager or sku is empty");
        }
    }

    /**
     * Queries purchases only when the billing client reports OK. Otherwise it does nothing, yet
     * onResume still marks the check as done.
     */
    protected void handleInAppRestore() {
        if (mBillingManager != null && mBillingManager.getBillingClientResponseCode() == BillingClient.BillingResponse.OK) {
            mBillingManager.queryPurchases();
        }
    }

    /**
     * Only logs; restoring purchases is driven from onResume, not from here.
     */
    @Override
    public void onBillingClientSetupFinished() {
        Const.logBilling("BaseWearInAppBillingActivity - onBillingClientSetupFinished()");
    }

    /**
     * Only logs the response code; no state changes after a consume.
     */
    @Override
    public void onConsumeFinished(String token, @BillingClient.BillingResponse int result) {
        Const.logBilling("BaseWearInAppBillingActivity - onConsumeFinished() result: " + result);
    }

    /**
     * Looks for the purchase whose SKU matches the last SKU bought and reports it. A null list or
     * an empty SKU produces no analytics event.
     */
    @Override
    public void onPurchasesUpdated(List<Purchase> purchaseList, String lastBuySku) {
        Const.logBilling("BaseWearInAppBillingActivity - onPurchasesUpdated()" + (purchaseList == null ? " purchases is null" : " purchases count: " + purchaseList.size())
                + ", lastBuySku: " + lastBuySku);
        handleProductPurchaseEvent(checkNewPurchase(purchaseList, lastBuySku));
    }

    /**
     * Reports purchase events only on AW2. The amount stays at 2.0 for premium_upgrade; any other
     * SKU is priced through BillingConstants. The two Answers calls sit in separate try blocks, so
     * a failure in the first still lets the custom event be logged.
     */
    private void handleProductPurchaseEvent(Purchase newPurchase) {
        if (newPurchase != null) {
            double amount = 2.0;
            if (isAw2()) {
                Const.logBilling("BaseWearInAppBillingActivity - handleProductPurchaseEvent() answers and eet place here");

                Const.logBilling("BaseWearInAppBillingActivity - handleProductPurchaseEvent() new purchase - " + newPurchase.toString());
                String itemName;
                if (newPurchase.getSku().equalsIgnoreCase("premium_upgrade")) {
                    itemName = "Premium Upgrade on Wear";
                } else {
                    amount = BillingConstants.getDonationSkuVal(newPurchase.getSku());
                    itemName = "donation_" + BillingConstants.getDonationSkuVal(newPurchase.getSku() + " on Wear");
                }

                try {
                    Currency usd = Currency.getInstance("USD");
                    Answers.getInstance().logPurchase(new PurchaseEvent()
                            .putItemPrice(BigDecimal.valueOf(amount))
                            .putCurrency(usd)
                            .putItemName(itemName)
                            .putItemType(getString(R.string.app_name) + " on Wear")
                            .putItemId(newPurchase.getSku() + "_on_wear")
                            .putSuccess(true));
                } catch (Exception e) {
                    Const.logBilling("BaseWearInAppBillingActivity handleProductPurchaseEvent problem of Answers purchase event e:" + e.getMessage());
                    Log.e("H_WF", "BaseWearInAppBillingActivity handleProductPurchaseEvent problem of Answers purchase event e:" + e.getMessage());
                }

                try {
                    // Records the SKU and the iPhone and standalone flags as yes/no strings.
                    Answers.getInstance().logCustom(new CustomEvent("Wear Config purchase made")
                            .putCustomAttribute("Sku", newPurchase.getSku())
                            .putCustomAttribute("Is iPhone", isIphone() ? "yes" : "no")
                            .putCustomAttribute("Is Standalone", isStandalone() ? "yes" : "no"));
                } catch (Exception e) {
                    Const.logBilling("BaseWearInAppBillingActivity() error while logging Answer custom event Wear Config purchase made e:" + e.getMessage());
                    Log.e("H_WF", "BaseWearInAppBillingActivity() error while logging Answer custom event Wear Config purchase made e: " + e.getMessage());
                }

            } else {
                Const.logBilling("BaseWearInAppBillingActivity - is on AW1 cannot log this event no http connection");
            }

        } else {
            Const.logBilling("BaseWearInAppBillingActivity - handleProductPurchaseEvent() no new purchase found");
        }
    }

    /**
     * Scans in order, skips null entries, and returns the first purchase whose SKU equals
     * lastBuySku ignoring case; it returns null when nothing matches or an input is missing.
     * Example: the list [donation item, premium_upgrade] with lastBuySku PREMIUM_UPGRADE returns
     * the second entry.
     */
    private Purchase checkNewPurchase(List<Purchase> purchaseList, String lastBuySku) {
        Purchase newPurchase = null;
        if (purchaseList != null && !TextUtils.isEmpty(lastBuySku)) {

            for (int i = 0; i < purchaseList.size(); i++) {
                Purchase purchase = purchaseList.get(i);
                if (purchase != null && purchase.getSku().equalsIgnoreCase(lastBuySku)) {
                    //new purchase was made
                    newPurchase = purchase;
                    // Stops at the first match, so when there are duplicate SKUs the earliest one
                    // wins.
                    break;
                }
            }
        } else {
            Const.logBilling("BaseWearInAppBillingActivity - checkNewPurchase() some of purchaseList || lastBuySku is null");
        }
        if (newPurchase != null) {
            Const.logBilling("BaseWearInAppBillingActivity - checkNewPurchase() new purchase found - " + newPurchase.toString());
        } else {
            Const.logBilling("BaseWearInAppBillingActivity - checkNewPurchase() no new purchase found");
        }
        return newPurchase;
    }

    /**
     * If a billing error was found show the default error dialog
     */
    private void displayAnErrorIfNeeded() {
        //check if activity, it returned to is not already finishing - if true don't show the error
        if (isFinishing()) {
            Const.logBilling("BaseWearInAppBillingActivity - displayAnErrorIfNeeded No need to show an error - activity is finishing already");
            return;
        }

        // Every billing response code shows a message: OK means billing works but no items were
        // found, BILLING_UNAVAILABLE has its own text, and any other code gets the default.
        // Nothing is shown when there is no billing manager.
        if (mBillingManager != null) {
            String errorMessage;
            int billingErrorCode = mBillingManager.getBillingClientResponseCode();
            switch (billingErrorCode) {
                case BillingClient.BillingResponse.OK:
                    // Billing is OK show error no SKU found
                    errorMessage = getString(R.string.error_no_skus);
                    showAndLogError(errorMessage);
                    break;
                case BillingClient.BillingResponse.BILLING_UNAVAILABLE:
                    errorMessage = getString(R.string.error_billing_unavailable);
                    showAndLogError(errorMessage);
                    break;
                default:
                    errorMessage = getString(R.string.error_billing_default);
                    showAndLogError(errorMessage);
                    break;
            }
        }
    }

    /**
     * Sends the message to the billing log and shows the same text to the user.
     */
    private void showAndLogError(String errorMessage) {
        Const.logBilling("BaseWearInAppBillingActivity -" + errorMessage);
        showMessage(errorMessage);
    }

    /**
     * Caches the premium unlock state in Prefs under KEY_LAST_STATE_PREMIUM_UNLOCKED.
     */
    protected void setLastPremiumUpgradeToState(boolean state) {
        Prefs.putBoolean("KEY_LAST_STATE_PREMIUM_UNLOCKED", state);
    }

    /**
     * True if either the cached last state or KEY_CONFIG_PREMIUM_UNLOCKED is set; both default to
     * false. Being static, it can be called without an activity instance.
     */
    public static boolean isLastStatePurchased() {
        return Prefs.getBoolean("KEY_LAST_STATE_PREMIUM_UNLOCKED", false) || Prefs.getBoolean("KEY_CONFIG_PREMIUM_UNLOCKED", false);
    }

    /**
     * Called from onCreate only on AW2, after the billing manager exists. It acts only when the
     * int extra is present and equals 47511, the same number later used as the id of the
     * notification it cancels.
     */
    protected void openFromOnSaleCheck() {
        if (getIntent() != null && getIntent().hasExtra("INTENT_EXTRA_INT") && getIntent().getIntExtra("INTENT_EXTRA_INT", 0) == 47511) {
            Const.logBilling("BaseWearInAppBillingActivity openFromOnSaleCheck() - intent from NOTIFICATION_SALE_ID run purchase");
            // Deferred by 500 ms, then logs the notification-opened event, starts the purchase and
            // cancels the notification.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle params = new Bundle();
                    params.putBoolean("my_notification_opened", true);
                    params.putString("my_notification_type", "NOTIFICATION_SALE");
                    FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("my_event_notification_opened", params);
                    // Uses the test SKU when isBillingTestFlow() is true; otherwise it uses the
                    // real premium SKU.
                    inAppButtonClicked(isBillingTestFlow() ? "premium_upgrade_test" : "premium_upgrade");

                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
                    // Cancels the notification posted with the same id as the intent extra value.
                    notificationManager.cancel(47511);
                }
            }, 500L);

        }
    }

    /**
     * Returns the fixed string passed to BillingManager as its key.
     */
    private String constructKey() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }
}
