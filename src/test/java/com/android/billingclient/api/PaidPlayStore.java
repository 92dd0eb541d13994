package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Test code only: a Play Store where every purchase flow is paid and its purchase stays owned. */
public class PaidPlayStore extends BillingClient.PlayStore {

    private final List<Purchase> mOwned = new ArrayList<>();

    public static void install() {
        BillingClient.sPlayStore = new PaidPlayStore();
    }

    public static void uninstall() {
        BillingClient.sPlayStore = new BillingClient.PlayStore();
    }

    @Override
    Purchase purchase(String sku) {
        Purchase purchase = new Purchase(sku, "token." + System.currentTimeMillis(), System.currentTimeMillis());
        mOwned.add(purchase);
        return purchase;
    }

    @Override
    List<Purchase> owned() {
        return new ArrayList<>(mOwned);
    }
}
