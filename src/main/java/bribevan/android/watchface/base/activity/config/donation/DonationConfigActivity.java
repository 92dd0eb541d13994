/*
 * Shows three donation amounts and lets the user buy one through the in-app billing base class.
 * Each amount has a clickable two-line item and a non-clickable single-line item. onInitViews
 * titles both kinds. onClick maps the tapped item to a SKU for the current test or live flow and
 * hands it to billing after a delay. onPurchasesUpdated resets every view, then swaps each bought
 * amount to its single-line item and shows the thanks text.
 */
package bribevan.android.watchface.base.activity.config.donation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearInAppBillingActivity;
import bribevan.android.watchface.base.ui.SingleLineConfigItemLayout;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;
import bribevan.android.watchface.shared.billing.BillingConstants;

import java.util.List;

public class DonationConfigActivity extends BaseWearInAppBillingActivity implements View.OnClickListener {

    //donation layouts
    @BindView(R.id.donation1SLConfig)
    SingleLineConfigItemLayout mDonation1SLConfig;
    @BindView(R.id.donation5SLConfig)
    SingleLineConfigItemLayout mDonation5SLConfig;
    @BindView(R.id.donation10SLConfig)
    SingleLineConfigItemLayout mDonation10SLConfig;
    @BindView(R.id.donation1TLConfig)
    TwoLineConfigItemLayout mDonation1TLConfig;
    @BindView(R.id.donation5TLConfig)
    TwoLineConfigItemLayout mDonation5TLConfig;
    @BindView(R.id.donation10TLConfig)
    TwoLineConfigItemLayout mDonation10TLConfig;

    //texts
    @BindView(R.id.thanksTv)
    TextView mThanksTv;
    @BindView(R.id.donationMadeTv)
    TextView mDonationMadeTv;
    @BindView(R.id.donationInfoTv)
    TextView mDonationInfoTv;
    @BindView(R.id.donationChooseTv)
    TextView mDonationChooseTv;
    @BindView(R.id.donateThanksLayout)
    LinearLayout mDonateThanksLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_donation);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // Titles always use the live SKU keys, whichever flow is active; the looked-up value gets
        // a "$" appended before it is formatted into the button string.
        mDonation1SLConfig.setTitle(getString(R.string.donation_btn_1, BillingConstants.getDonationSkuVal("donation_1")+"$"));
        mDonation5SLConfig.setTitle(getString(R.string.donation_btn_5, BillingConstants.getDonationSkuVal("donation_5")+"$"));
        mDonation10SLConfig.setTitle(getString(R.string.donation_btn_10, BillingConstants.getDonationSkuVal("donation_10")+"$"));
        mDonation1TLConfig.setTitle(getString(R.string.donation_btn_1, BillingConstants.getDonationSkuVal("donation_1")+"$"));
        mDonation5TLConfig.setTitle(getString(R.string.donation_btn_5, BillingConstants.getDonationSkuVal("donation_5")+"$"));
        mDonation10TLConfig.setTitle(getString(R.string.donation_btn_10, BillingConstants.getDonationSkuVal("donation_10")+"$"));
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
    }

    @OnClick({R.id.donation1TLConfig, R.id.donation5TLConfig, R.id.donation10TLConfig})
    @Override
    public void onClick(final View v) {

        // The flow is read on each click, so the SKU matches the flow at that moment. For example,
        // tapping the 5 item in the test flow requests donation_test_5.
        final boolean testFlow = isBillingTestFlow();

        switch (v.getId()) {
            case R.id.donation1TLConfig:
                runPostDelayedDonate(testFlow ? "donation_test_1" : "donation_1");
                break;
            case R.id.donation5TLConfig:
                runPostDelayedDonate(testFlow ? "donation_test_5" : "donation_5");
                break;
            case R.id.donation10TLConfig:
                runPostDelayedDonate(testFlow ? "donation_test_10" : "donation_10");
                break;
        }

    }

    /**
     * Wraps the purchase in a Runnable for postDelayedAnimation, so inAppButtonClicked runs later
     * rather than inside the click handler.
     */
    private void runPostDelayedDonate(final String sku) {
        postDelayedAnimation(new Runnable() {
            @Override
            public void run() {
                inAppButtonClicked(sku);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases, String errorMessage) {
        super.onPurchasesUpdated(purchases, errorMessage);

        final boolean testFlow = isBillingTestFlow();

        // Every view is first put back into its no-donation state. A later call with fewer
        // purchases, or with null or empty input, therefore leaves all three amounts tappable and
        // the thanks block hidden.
        handleLayoutVisibility(false, mDonateThanksLayout);

        mDonationChooseTv.setVisibility(View.VISIBLE);
        mDonationInfoTv.setVisibility(View.VISIBLE);

        mDonation1SLConfig.setVisibility(View.GONE);
        mDonation1TLConfig.setVisibility(View.VISIBLE);

        mDonation5SLConfig.setVisibility(View.GONE);
        mDonation5TLConfig.setVisibility(View.VISIBLE);

        mDonation10SLConfig.setVisibility(View.GONE);
        mDonation10TLConfig.setVisibility(View.VISIBLE);

        int purchasesCount = 0;

        // count only donations of the current flow (test donations are ignored outside the test flow)
        if (purchases != null && purchases.size() > 0) {
            for (int i = 0; i < purchases.size(); i++) {
                String sku = purchases.get(i).getSku();
                // In the test flow any SKU starting with donation_test counts; otherwise the SKU
                // must start with donation_ but not donation_test. Outside the test flow,
                // purchases donation_5 and donation_test_1 give a count of 1. This match is
                // case-sensitive, unlike the equalsIgnoreCase checks below.
                if (sku.startsWith(testFlow ? "donation_test" : "donation_") &&
                        (testFlow || !testFlow && !sku.startsWith("donation_test"))) {
                    purchasesCount++;
                }
            }
        }

        if (purchasesCount > 0) {

            handleLayoutVisibility(true, mDonateThanksLayout);

            mDonationInfoTv.setVisibility(View.GONE);
            mThanksTv.setText(purchasesCount > 1 ? R.string.donation_thanks_plural : R.string.donation_thanks);
            mDonationMadeTv.setText(purchasesCount > 1 ? R.string.donation_donate_plural : R.string.donation_donate);

            // A count of 3 hides the prompt to choose an amount.
            if (purchasesCount == 3) {
                mDonationChooseTv.setVisibility(View.GONE);
            }

            // purchases is non-null here, because a positive count can only come from the loop
            // above. A purchase matching one of the three flow SKUs swaps that amount to its
            // single-line item; any other SKU leaves the layouts unchanged.
            for (int i = 0; i < purchases.size(); i++) {
                Purchase p = purchases.get(i);

                if (p.getSku().equalsIgnoreCase(testFlow ? "donation_test_1" : "donation_1")) {
                    mDonation1SLConfig.setVisibility(View.VISIBLE);
                    mDonation1TLConfig.setVisibility(View.GONE);
                } else if (p.getSku().equalsIgnoreCase(testFlow ? "donation_test_5" : "donation_5")) {
                    mDonation5SLConfig.setVisibility(View.VISIBLE);
                    mDonation5TLConfig.setVisibility(View.GONE);
                } else if (p.getSku().equalsIgnoreCase(testFlow ? "donation_test_10" : "donation_10")) {
                    mDonation10SLConfig.setVisibility(View.VISIBLE);
                    mDonation10TLConfig.setVisibility(View.GONE);
                }
            }
        }
    }
}
