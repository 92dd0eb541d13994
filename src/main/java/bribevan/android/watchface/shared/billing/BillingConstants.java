/*
 * Defines the billing SKU strings: reserved test SKUs, real product SKUs and their test variants,
 * two fixed test flags, donation prefixes, and a lookup from donation SKU to its amount.
 */
package bribevan.android.watchface.shared.billing;

// constants class with values for billing
public final class BillingConstants {

    // SKU type for test messages
    public static final String SKU_TEST_PURCHASED = "android.test.purchased";
    public static final String SKU_TEST_CANCELED = "android.test.canceled";
    public static final String SKU_TEST_REFUNDED = "android.test.refunded";
    public static final String SKU_TEST_ITEM_UNAVAILABLE = "android.test.item_unavailable";

    // SKU types for actual products
    public static final String SKU_PREMIUM_UPGRADE = "premium_upgrade";
    public static final String SKU_DONATION_1 = "donation_1";
    public static final String SKU_DONATION_5 = "donation_5";
    public static final String SKU_DONATION_10 = "donation_10";
    public static final String SKU_PREMIUM_UPGRADE_TEST = "premium_upgrade_test";
    public static final String SKU_DONATION_TEST_1 = "donation_test_1";
    public static final String SKU_DONATION_TEST_5 = "donation_test_5";
    public static final String SKU_DONATION_TEST_10 = "donation_test_10";

    public static final boolean TEST_IS_PREMIUM = true;
    public static final boolean TEST_IS_BILLING_TEST_FLOW = false;

    public static final String SKU_DONATION_PREFIX = "donation_";
    /**
     * This evaluates to "donation_test", so test donation SKUs such as donation_test_5 also start
     * with SKU_DONATION_PREFIX.
     */
    public static final String SKU_DONATION_TEST_PREFIX = SKU_DONATION_PREFIX + "test";

    // get the value of a donation SKU; any other SKU counts as 1
    public static int getDonationSkuVal(final String sku) {
        // Default for any unmatched SKU; the test donations are not listed, so donation_test_10
        // returns 1, not 10.
        int rvt = 1;
        // A switch on a String throws NullPointerException when sku is null.
        switch (sku) {
            case SKU_DONATION_1: rvt = 1; break;
            case SKU_DONATION_5: rvt = 5; break;
            case SKU_DONATION_10: rvt = 10; break;
        }
        return rvt;
    }
}
