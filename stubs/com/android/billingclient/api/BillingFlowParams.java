/*
 * Stand-in for com.android.billingclient.api.BillingFlowParams (Play Billing Library, old 1.x
 * API): the sku and sku type of a purchase flow.
 */
package com.android.billingclient.api;

public class BillingFlowParams {
    private final String mSku;
    /**
     * Unlike the library, which has getSkuType, this stub stores the type without any getter.
     */
    private final String mSkuType;

    private BillingFlowParams(String sku, String skuType) {
        mSku = sku;
        mSkuType = skuType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return mSku;
    }

    public static class Builder {
        private String mSku;
        private String mSkuType;

        private Builder() {
        }

        public Builder setSku(String sku) {
            mSku = sku;
            return this;
        }

        public Builder setType(String type) {
            mSkuType = type;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(mSku, mSkuType);
        }
    }
}
