/*
 * Stand-in for com.android.billingclient.api.Purchase (Play Billing Library, old 1.x API): an
 * owned in-app product. The stand-in BillingClient only makes one while test code has set it to
 * answer paid.
 */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String mSku;
    private final String mPurchaseToken;
    private final long mPurchaseTime;

    Purchase(String sku, String purchaseToken, long purchaseTime) {
        mSku = sku;
        mPurchaseToken = purchaseToken;
        mPurchaseTime = purchaseTime;
    }

    public String getSku() {
        return mSku;
    }

    @Override
    public String toString() {
        return "Purchase{sku=" + mSku + ", token=" + mPurchaseToken + ", time=" + mPurchaseTime + "}";
    }

    public static class PurchasesResult {
        private final int mResponseCode;
        private final List<Purchase> mPurchaseList;

        PurchasesResult(@BillingClient.BillingResponse int responseCode, List<Purchase> purchasesList) {
            mResponseCode = responseCode;
            mPurchaseList = purchasesList;
        }

        @BillingClient.BillingResponse
        public int getResponseCode() {
            return mResponseCode;
        }

        public List<Purchase> getPurchasesList() {
            return mPurchaseList;
        }
    }
}
