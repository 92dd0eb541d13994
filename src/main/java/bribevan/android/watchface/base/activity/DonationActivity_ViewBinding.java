/*
 * Binds DonationActivity's fields to views in its layout and sends clicks on the three donate
 * buttons and the skip button to onClick. Each clickable view is looked up once, cast into its
 * field and also kept in a view field here so that unbind can detach its listener. The text views
 * and the thanks layout are only looked up by type, since they take no clicks. unbind nulls the
 * activity's fields and all four listeners, and throws if it is called twice.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;

public class DonationActivity_ViewBinding implements Unbinder {
  private DonationActivity target;

  private View view7f0a00a6;

  private View view7f0a00a8;

  private View view7f0a00a7;

  private View view7f0a0233;

  @UiThread
  public DonationActivity_ViewBinding(DonationActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonationActivity_ViewBinding(final DonationActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the message names both, so a missing view
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.donateButton1, "field 'mDonateBtn1' and method 'onClick'");
    // castView checks that the found view is a Button before it is stored in the field.
    target.mDonateBtn1 = Utils.castView(view, R.id.donateButton1, "field 'mDonateBtn1'", Button.class);
    view7f0a00a6 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not start two purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.donateButton5, "field 'mDonateBtn5' and method 'onClick'");
    target.mDonateBtn5 = Utils.castView(view, R.id.donateButton5, "field 'mDonateBtn5'", Button.class);
    view7f0a00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.donateButton10, "field 'mDonateBtn10' and method 'onClick'");
    target.mDonateBtn10 = Utils.castView(view, R.id.donateButton10, "field 'mDonateBtn10'", Button.class);
    view7f0a00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The skip button is also bound as a field, because onPurchasesUpdated relabels it once all
    // three donations are made.
    view = Utils.findRequiredView(source, R.id.skipButton, "field 'mSkipButton' and method 'onClick'");
    target.mSkipButton = Utils.castView(view, R.id.skipButton, "field 'mSkipButton'", Button.class);
    view7f0a0233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only shown, hidden or given text by the activity, so they need no listener.
    target.mDonation1Tv = Utils.findRequiredViewAsType(source, R.id.donation1Tv, "field 'mDonation1Tv'", TextView.class);
    target.mDonation5Tv = Utils.findRequiredViewAsType(source, R.id.donation5Tv, "field 'mDonation5Tv'", TextView.class);
    target.mDonation10Tv = Utils.findRequiredViewAsType(source, R.id.donation10Tv, "field 'mDonation10Tv'", TextView.class);
    target.mDonationTitleTv = Utils.findRequiredViewAsType(source, R.id.donationTitle, "field 'mDonationTitleTv'", TextView.class);
    target.mDonateThanksLayout = Utils.findRequiredViewAsType(source, R.id.donateThanksLayout, "field 'mDonateThanksLayout'", LinearLayout.class);
    target.mDonateThanksTv = Utils.findRequiredViewAsType(source, R.id.donateThanksTv, "field 'mDonateThanksTv'", TextView.class);
    target.mDonateThanksDonateTv = Utils.findRequiredViewAsType(source, R.id.donateThanksDonateTv, "field 'mDonateThanksDonateTv'", TextView.class);
    target.mChooseTitle = Utils.findRequiredViewAsType(source, R.id.chooseTitle, "field 'mChooseTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to the views after unbind.
    target.mDonateBtn1 = null;
    target.mDonateBtn5 = null;
    target.mDonateBtn10 = null;
    target.mSkipButton = null;
    target.mDonation1Tv = null;
    target.mDonation5Tv = null;
    target.mDonation10Tv = null;
    target.mDonationTitleTv = null;
    target.mDonateThanksLayout = null;
    target.mDonateThanksTv = null;
    target.mDonateThanksDonateTv = null;
    target.mChooseTitle = null;

    // Removing the listeners stops the views from reaching the activity through target.onClick.
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
    view7f0a0233.setOnClickListener(null);
    view7f0a0233 = null;
  }
}
