/*
 * Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing Library, old
 * 1.x API): told how a purchase flow ended.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@BillingClient.BillingResponse int responseCode, List<Purchase> purchases);
}
