/*
 * Base activity that wires in-app billing into the config screens: it creates a BillingManager in
 * onCreate, registers itself as that manager's listener and destroys the manager in onDestroy.
 * Purchases start from inAppButtonClicked, which logs cart and checkout analytics and then asks
 * the manager to launch the flow. Purchase results come back through onPurchasesUpdated, which
 * logs a purchase event for the sku just bought. It then scans every returned purchase for the
 * premium sku, stores the outcome in Prefs and reports it through onPremiumFeaturesStateChange. On
 * resume the stored premium state is shown first and purchases are queried again when the client
 * is ready, while a launch from the sale notification starts the premium purchase after a short
 * delay.
 */
package bribevan.android.watchface.base.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.android.billingclient.api.Purchase;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.billing.BillingConstants;
import bribevan.android.watchface.shared.billing.BillingManager;
import bribevan.android.watchface.shared.util.Util;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Currency;
import java.util.List;

public abstract class BaseInAppBillingNewActivity extends BaseConfigActivity implements BillingManager.BillingUpdatesListener {
    /**
     * BillingManager instance
     */
    private BillingManager mBillingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before openFromOnSaleCheck so that the delayed premium purchase it may schedule
        // finds a manager; this activity serves as both the context and the listener for billing
        // updates.
        mBillingManager = new BillingManager(this, constructKey(), this);
        openFromOnSaleCheck();
    }

    @Override
    protected void onDestroy() {
        if (mBillingManager != null) {
            // Releases the manager before the base class tears the activity down.
            mBillingManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the last known premium state first, so the screen is right before any refreshed
        // state comes from the purchase query below.
        onPremiumFeaturesStateChange(isPremiumUnlocked());
        handleInAppRestore();
    }

    /**
     * This trigger the purchase flow with the requested sku
     *
     * @param skuToBuy sku of the in-app product to buy
     */
    protected void inAppButtonClicked(String skuToBuy) {
        Const.logBilling("BaseInAppBillingNewActivity - inAppButtonClicked() sku to buy: " + skuToBuy);
        // With no manager or an empty or null sku, the call ends without logging analytics or
        // starting a purchase flow.
        if (mBillingManager == null || TextUtils.isEmpty(skuToBuy)) {
            Const.logBilling("BaseInAppBillingNewActivity - inAppButtonClicked() mBillingManager or sku is empty");
            return;
        }
        // 2.0 is the price logged for the premium sku, and any other sku is treated as a donation
        // and priced through BillingConstants. Example: "premium_upgrade" logs price 2.0 and name
        // "Premium Upgrade", while a donation sku logs the value from getDonationSkuVal and the
        // name "donation_" followed by that value.
        double itemVal = 2.0;
        final String itemName;
        try {
            // The match ignores case, so only a sku equal to premium_upgrade in any letter case
            // takes the fixed-price branch.
            if (skuToBuy.equalsIgnoreCase("premium_upgrade")) {
                itemName = "Premium Upgrade";
            } else {
                itemVal = BillingConstants.getDonationSkuVal(skuToBuy);
                itemName = "donation_" + BillingConstants.getDonationSkuVal(skuToBuy);
            }


            //Answers - Product added to cart
            Answers.getInstance().logAddToCart(new AddToCartEvent()
                    .putItemPrice(BigDecimal.valueOf(itemVal))
                    .putCurrency(Currency.getInstance("USD"))
                    .putItemName(itemName)
                    .putItemType(getString(R.string.app_name))
                    .putItemId(skuToBuy));

            Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                    .putTotalPrice(BigDecimal.valueOf(itemVal))
                    .putCurrency(Currency.getInstance("USD"))
                    .putItemCount(1));
        } catch (Exception exception) {
            // Analytics failures are only logged here, so the purchase flow below still starts.
            Const.logBilling("BaseInAppBillingNewActivity - inAppButtonClicked() sku to buy: " + skuToBuy);
            Log.e("H_WF", "BaseInAppBillingNewActivity inAppButtonClicked problem of Answers logStartCheckout e:" + exception.getMessage());
        }

        // The type "inapp" asks for a one-time product rather than a subscription.
        mBillingManager.initiatePurchaseFlow(skuToBuy, "inapp");
    }

    /**
     * Will restore local premium state on BillingClient flow
     */
    protected void handleInAppRestore() {
        // 0 = billing client response OK
        if (mBillingManager != null && mBillingManager.getBillingClientResponseCode() == 0) {
            // A resume that happens before the client reports the OK code skips the query, and
            // nothing here retries it.
            mBillingManager.queryPurchases();
        }
    }

    @Override
    public void onBillingClientSetupFinished() {
        Const.logBilling("BaseInAppBillingNewActivity - onBillingClientSetupFinished()");
    }

    @Override
    public void onConsumeFinished(String token, int result) {
        Const.logBilling("BaseInAppBillingNewActivity - onConsumeFinished() result: " + result);
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchasesList, String lastPurchaseSku) {
        Const.logBilling("BaseInAppBillingNewActivity - onPurchasesUpdated()" + (purchasesList == null ? " purchases is null" : " purchases count: " + purchasesList.size()) + ", lastBuySku: " + lastPurchaseSku);

        // Picks out the purchase whose sku matches lastPurchaseSku, or null when nothing was just
        // bought, and logs that purchase as an analytics event.
        final Purchase purchase = checkNewPurchase(purchasesList, lastPurchaseSku);

        handleProductPurchaseEvent(purchase);

        //Check all purchases to verify if premium is owned or not
        boolean hasPremium = false;
        // Premium is judged from the whole list, not only from the new purchase: the test sku
        // counts in the billing test flow and the regular sku counts otherwise. A null or empty
        // list leaves hasPremium false, so premium is stored and reported as locked.
        if (purchasesList != null && purchasesList.size() > 0) {
            for (int i = 0; i < purchasesList.size(); i++) {
                if (purchasesList.get(i).getSku().equalsIgnoreCase(isBillingTestFlow() ? "premium_upgrade_test" : "premium_upgrade")) {
                    hasPremium = true;
                    break;
                }
            }
        }

        setLastPremiumUpgradeToState(hasPremium);
        onPremiumFeaturesStateChange(hasPremium);

    }

    /**
     * Update Answers event if a new purchase was made
     *
     * @param purchase check (@link checkNewPurchase()) returned object for potential null
     */
    private void handleProductPurchaseEvent(Purchase purchase) {
        if (purchase != null) {
            Const.logBilling("BaseInAppBillingNewActivity - handleProductPurchaseEvent() answers and eet place here");
            Const.logBilling("BaseInAppBillingNewActivity - handleProductPurchaseEvent() new purchase - " + purchase.toString());

            // Uses the same pricing rule as inAppButtonClicked, so the cart, checkout and purchase
            // events for one sku carry the same price and name.
            double itemVal = 2.0;
            final String itemName;
            if (purchase.getSku().equalsIgnoreCase("premium_upgrade")) {
                itemName = "Premium Upgrade";
            } else {
                itemVal = BillingConstants.getDonationSkuVal(purchase.getSku());
                itemName = "donation_" + BillingConstants.getDonationSkuVal(purchase.getSku());
            }


            // Only the Answers call is guarded; a logging failure is written to both logs and does
            // not stop onPurchasesUpdated from storing and reporting the premium state afterwards.
            try {
                //Answers - purchase event
                Answers.getInstance().logPurchase(new PurchaseEvent()
                        .putItemPrice(BigDecimal.valueOf(itemVal))
                        .putCurrency(Currency.getInstance("USD"))
                        .putItemName(itemName)
                        .putItemType(getString(R.string.app_name))
                        .putItemId(purchase.getSku())
                        .putSuccess(true));
            } catch (Exception e) {
                Const.logBilling("BaseInAppBillingNewActivity handleProductPurchaseEvent problem of Answers purchase event e:" + e.getMessage());
                Log.e("H_WF", "BaseInAppBillingNewActivity handleProductPurchaseEvent problem of Answers purchase event e:" + e.getMessage());
            }

        } else {
            Const.logBilling("BaseInAppBillingNewActivity - handleProductPurchaseEvent() no new purchase found");
        }
    }

    /**
     * Will help verify if the last purchase is new. We must specify the
     * single exact sku of the purchase
     *
     * @param purchaseList Complete purchase list
     * @param singleSku    single sku for which to verify if for newly made purchase
     * @return if null no new purchase has been made
     */
    private Purchase checkNewPurchase(List<Purchase> purchaseList, String singleSku) {
        // Returns the first entry whose sku equals singleSku, ignoring case, and skips null
        // entries. Example: for the list [donation_a, premium_upgrade] and singleSku
        // "PREMIUM_UPGRADE", the second entry is returned; a null list or an empty sku returns
        // null without scanning.
        Purchase lastPurchase = null;
        if (purchaseList == null || TextUtils.isEmpty(singleSku)) {
            Const.logBilling("BaseInAppBillingNewActivity - checkNewPurchase() some of purchaseList || lastBuySku is null");
        } else {
            for (int i = 0; i < purchaseList.size(); i++) {
                final Purchase currPurchase = purchaseList.get(i);
                if (currPurchase != null && currPurchase.getSku().equalsIgnoreCase(singleSku)) {
                    lastPurchase = currPurchase;
                    break;
                }
            }
        }

        if (lastPurchase != null) {
            Const.logBilling("BaseInAppBillingNewActivity - checkNewPurchase() new purchase found - " + lastPurchase.toString());
        } else {
            Const.logBilling("BaseInAppBillingNewActivity - checkNewPurchase() no new purchase found");
        }
        return lastPurchase;
    }

    /**
     * Helps check if app was opened to make purchase on sale
     */
    protected void openFromOnSaleCheck() {
        // 47511 = sale notification id
        if (getIntent() != null && getIntent().hasExtra("INTENT_EXTRA_INT") && getIntent().getIntExtra("INTENT_EXTRA_INT", 0) == 47511) {
            // Only an intent whose extra holds exactly the sale notification id gets here; a
            // missing extra or any other value does nothing. The purchase runs after a delay of
            // 500 rather than directly inside onCreate.
            Const.logBilling("BaseInAppBillingNewActivity openFromOnSaleCheck() - intent from NOTIFICATION_SALE_ID run purchase");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On an emulator both the analytics event and the purchase flow are skipped,
                    // but the notification is still cancelled below.
                    if (!Util.isEmulator()) {
                        final Bundle eventBundle = new Bundle();
                        eventBundle.putBoolean("my_notification_opened", true);
                        eventBundle.putString("my_notification_type", "NOTIFICATION_SALE");

                        // Obtain the FirebaseAnalytics instance.
                        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());

                        mFirebaseAnalytics.logEvent("my_event_notification_opened", eventBundle);

                        // Starts the premium purchase with the test or the regular sku, depending
                        // on the billing test flow.
                        onPremiumContentUpgradeButtonClicked();
                    }
                    //Clear notification
                    NotificationManagerCompat.from(getApplicationContext()).cancel(47511);
                }
            }, 500);
        }
    }

    protected void onPremiumContentUpgradeButtonClicked() {
        // Picks the sku from isBillingTestFlow in the same way the ownership check in
        // onPurchasesUpdated does.
        inAppButtonClicked(isBillingTestFlow() ? "premium_upgrade_test" : "premium_upgrade");
    }

    /**
     * Insert promo codes through Play Store
     * @param code promo code, it is URL encoded before use
     */
    protected void redeemCode(String code) {
        Const.logBilling("redeemCode() promo code is: " + code);

        //open the Play Store redeem page, fails if Play Store is not installed
        if (!TextUtils.isEmpty(code)) {
            try {
                // Encoding keeps characters such as spaces or & from breaking the query string, so
                // "AB C" becomes "AB+C". The view intent goes to whichever app handles the link,
                // and ActivityNotFoundException means that no app does.
                final String perfectPromo = "https://play.google.com/redeem?code=" + URLEncoder.encode(code, "UTF-8");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(perfectPromo)));
            } catch (ActivityNotFoundException activityNotFoundException) {
                Const.logBilling("redeemCode() Promo code insertion failed ActivityNotFoundException Play Store app is not installed e: " + activityNotFoundException.getMessage());
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
                Const.logBilling("redeemCode() Promo code insertion failed UnsupportedEncodingException e: " + e2.getMessage());
            }
        } else {
            Const.logBilling("redeemCode() promo code is null or empty");
        }
    }

    private void setLastPremiumUpgradeToState(boolean wasUnlocked) {
        // Saved under a fixed Prefs key, so the premium state from the latest purchase check
        // outlives the activity.
        Prefs.putBoolean("KEY_LAST_STATE_PREMIUM_UNLOCKED", wasUnlocked);
    }

    private String constructKey() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }
}
