/*
 * Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing Library, old
 * 1.x API): told when BillingClient.startConnection has finished.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode);

    void onBillingServiceDisconnected();
}
