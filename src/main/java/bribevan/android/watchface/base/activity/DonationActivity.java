/*
 * Offers three donation purchases (1, 5 and 10) and shows which of them the user has already made.
 * Each button click passes a SKU to inAppButtonClicked from the base billing activity, and test
 * SKUs are chosen while isBillingTestFlow is true. When the base class reports purchases through
 * onPurchasesUpdated, the screen puts every card back to its unpurchased state. It then switches
 * each purchased card to its thank-you text. The wear, time, sale and layout hooks the base class
 * requires are left empty.
 */
package bribevan.android.watchface.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.wearable.Node;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.shared.billing.BillingConstants;

import java.util.List;

public class DonationActivity extends BaseInAppBillingNewActivity implements View.OnClickListener {
    @BindView(R.id.donateButton1)
    Button mDonateBtn1;
    @BindView(R.id.donateButton5)
    Button mDonateBtn5;
    @BindView(R.id.donateButton10)
    Button mDonateBtn10;
    @BindView(R.id.skipButton)
    Button mSkipButton;
    @BindView(R.id.donation1Tv)
    TextView mDonation1Tv;
    @BindView(R.id.donation5Tv)
    TextView mDonation5Tv;
    @BindView(R.id.donation10Tv)
    TextView mDonation10Tv;
    @BindView(R.id.donationTitle)
    TextView mDonationTitleTv;
    @BindView(R.id.donateThanksLayout)
    LinearLayout mDonateThanksLayout;
    @BindView(R.id.donateThanksTv)
    TextView mDonateThanksTv;
    @BindView(R.id.donateThanksDonateTv)
    TextView mDonateThanksDonateTv;
    @BindView(R.id.chooseTitle)
    TextView mChooseTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation_layout);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Labels always read the live SKU values, even in the test flow, with a dollar sign
        // appended; each value appears twice, on the button and on the text shown after purchase.
        mDonateBtn1.setText(getString(R.string.donation_btn_1,
                BillingConstants.getDonationSkuVal("donation_1") + "$"));
        mDonateBtn5.setText(getString(R.string.donation_btn_5,
                BillingConstants.getDonationSkuVal("donation_5") + "$"));
        mDonateBtn10.setText(getString(R.string.donation_btn_10,
                BillingConstants.getDonationSkuVal("donation_10") + "$"));

        mDonation1Tv.setText(getString(R.string.donation_btn_1,
                BillingConstants.getDonationSkuVal("donation_1") + "$"));
        mDonation5Tv.setText(getString(R.string.donation_btn_5,
                BillingConstants.getDonationSkuVal("donation_5") + "$"));
        mDonation10Tv.setText(getString(R.string.donation_btn_10,
                BillingConstants.getDonationSkuVal("donation_10") + "$"));
    }

    @Override
    @OnClick({R.id.donateButton1, R.id.donateButton5, R.id.donateButton10, R.id.skipButton})
    public void onClick(View v) {
        // The test flow is read on every click, so the SKU follows the current billing mode.
        boolean isNowTesting = isBillingTestFlow();
        switch (v.getId()) {
            case R.id.donateButton1:
                inAppButtonClicked(isNowTesting ? "donation_test_1" : "donation_1");
                break;
            case R.id.donateButton10:
                inAppButtonClicked(isNowTesting ? "donation_test_10" : "donation_10");
                break;
            case R.id.donateButton5:
                inAppButtonClicked(isNowTesting ? "donation_test_5" : "donation_5");
                break;
            case R.id.skipButton:
                finish();
                break;
        }
    }

    /**
     * Empty overrides: this screen uses no coordinator layout and no sale, wear or time handling.
     */
    @Override
    protected void setCoordinatorLayout() {
    }

    @Override
    protected void onOnSalePurchase() {

    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases, String responseCode) {
        super.onPurchasesUpdated(purchases, responseCode);
        boolean isNowTesting = isBillingTestFlow();
        // Every card is reset first, so a card that is missing from this list of purchases goes
        // back to its button.
        mDonateThanksLayout.setVisibility(View.GONE);
        mDonationTitleTv.setVisibility(View.VISIBLE);
        mDonation1Tv.setVisibility(View.GONE);
        mDonateBtn1.setVisibility(View.VISIBLE);
        mDonation5Tv.setVisibility(View.GONE);
        mDonateBtn5.setVisibility(View.VISIBLE);
        mDonation10Tv.setVisibility(View.GONE);
        mDonateBtn10.setVisibility(View.VISIBLE);
        mChooseTitle.setVisibility(View.VISIBLE);
        int donationCounter = 0;
        // The live prefix "donation_" also matches test SKUs such as "donation_test_1", which is
        // why the check below leaves them out outside the test flow. For example, in the live flow
        // the purchases donation_1 and donation_test_5 give a count of 1.
        String donationPrefix = isNowTesting ? "donation_test" : "donation_";
        if (purchases != null && purchases.size() > 0) {
            for (int i = 0; i < purchases.size(); i++) {
                String purchaseSku = purchases.get(i).getSku();
                if (purchaseSku.startsWith(donationPrefix)) {
                    // In the test flow every "donation_test" SKU counts; outside it, only SKUs
                    // that have the prefix and do not start with "donation_test" count.
                    if (isNowTesting || (!isNowTesting && !purchaseSku.startsWith("donation_test")))
                        donationCounter++;
                }
            }
        }

        // The counter counts matching purchases, not distinct SKUs; above one, the plural
        // thank-you strings are used.
        if (donationCounter > 0) {
            mDonateThanksLayout.setVisibility(View.VISIBLE);
            mDonationTitleTv.setVisibility(View.GONE);
            mDonateThanksTv.setText(donationCounter > 1 ? R.string.donation_thanks_plural : R.string.donation_thanks);
            mDonateThanksDonateTv.setText(donationCounter > 1 ? R.string.donation_donate_plural : R.string.donation_donate);

            // A count of three is taken to mean all three cards are bought, so the skip button
            // turns into a back button and the choose title hides.
            if (donationCounter == 3) {
                //we have done all donations
                mSkipButton.setText(getString(R.string.donation_btn_skip_back));
                mChooseTitle.setVisibility(View.GONE);
            }

            // purchases is not null here, because the counter can only be positive after the loop
            // above has run over it. This match ignores case, unlike the prefix check.
            for (int i = 0; i < purchases.size(); i++) {
                Purchase p = purchases.get(i);
                if (p.getSku().equalsIgnoreCase(isNowTesting ? "donation_test_1" : "donation_1")) {
                    //card1
                    mDonation1Tv.setVisibility(View.VISIBLE);
                    mDonateBtn1.setVisibility(View.GONE);
                } else if (p.getSku().equalsIgnoreCase(isNowTesting ? "donation_test_5" : "donation_5")) {
                    //card2
                    mDonation5Tv.setVisibility(View.VISIBLE);
                    mDonateBtn5.setVisibility(View.GONE);
                } else if (p.getSku().equalsIgnoreCase(isNowTesting ? "donation_test_10" : "donation_10")) {
                    //card3
                    mDonation10Tv.setVisibility(View.VISIBLE);
                    mDonateBtn10.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onWearConnected(Node connectedDevice) {

    }

    @Override
    protected void onWearDisconnected() {

    }

    @Override
    protected void onTimeChanged() {

    }

    @Override
    protected String getGAPageName() {
        // Page name handed to the base class.
        return "DonationActivity";
    }
}
