/*
 * Connects DonationConfigActivity's annotated fields to the views of its layout and routes clicks
 * on the three two-line donation items to its onClick. The constructor looks up every view by id
 * in the given root, or in the window's decor view, so it must run after the content view is set.
 * unbind clears the fields and the click listeners, and it may be called only once.
 */
package bribevan.android.watchface.base.activity.config.donation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.SingleLineConfigItemLayout;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

public class DonationConfigActivity_ViewBinding implements Unbinder {
  private DonationConfigActivity target;

  /**
   * These are kept only so unbind can detach the listeners attached here; the single-line items
   * never get a listener.
   */
  private View donation1TLConfigView;
  private View donation5TLConfigView;
  private View donation10TLConfigView;

  @UiThread
  public DonationConfigActivity_ViewBinding(DonationConfigActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonationConfigActivity_ViewBinding(final DonationConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type. The quoted text names the field for that error message.
    target.mDonation1SLConfig = Utils.findRequiredViewAsType(source, R.id.donation1SLConfig, "field 'mDonation1SLConfig'", SingleLineConfigItemLayout.class);
    target.mDonation5SLConfig = Utils.findRequiredViewAsType(source, R.id.donation5SLConfig, "field 'mDonation5SLConfig'", SingleLineConfigItemLayout.class);
    target.mDonation10SLConfig = Utils.findRequiredViewAsType(source, R.id.donation10SLConfig, "field 'mDonation10SLConfig'", SingleLineConfigItemLayout.class);
    view = Utils.findRequiredView(source, R.id.donation1TLConfig, "field 'mDonation1TLConfig' and method 'onClick'");
    target.mDonation1TLConfig = Utils.castView(view, R.id.donation1TLConfig, "field 'mDonation1TLConfig'", TwoLineConfigItemLayout.class);
    donation1TLConfigView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the click to the
    // activity's onClick, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.donation5TLConfig, "field 'mDonation5TLConfig' and method 'onClick'");
    target.mDonation5TLConfig = Utils.castView(view, R.id.donation5TLConfig, "field 'mDonation5TLConfig'", TwoLineConfigItemLayout.class);
    donation5TLConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.donation10TLConfig, "field 'mDonation10TLConfig' and method 'onClick'");
    target.mDonation10TLConfig = Utils.castView(view, R.id.donation10TLConfig, "field 'mDonation10TLConfig'", TwoLineConfigItemLayout.class);
    donation10TLConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mThanksTv = Utils.findRequiredViewAsType(source, R.id.thanksTv, "field 'mThanksTv'", TextView.class);
    target.mDonationMadeTv = Utils.findRequiredViewAsType(source, R.id.donationMadeTv, "field 'mDonationMadeTv'", TextView.class);
    target.mDonationInfoTv = Utils.findRequiredViewAsType(source, R.id.donationInfoTv, "field 'mDonationInfoTv'", TextView.class);
    target.mDonationChooseTv = Utils.findRequiredViewAsType(source, R.id.donationChooseTv, "field 'mDonationChooseTv'", TextView.class);
    target.mDonateThanksLayout = Utils.findRequiredViewAsType(source, R.id.donateThanksLayout, "field 'mDonateThanksLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationConfigActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDonation1SLConfig = null;
    target.mDonation5SLConfig = null;
    target.mDonation10SLConfig = null;
    target.mDonation1TLConfig = null;
    target.mDonation5TLConfig = null;
    target.mDonation10TLConfig = null;
    target.mThanksTv = null;
    target.mDonationMadeTv = null;
    target.mDonationInfoTv = null;
    target.mDonationChooseTv = null;
    target.mDonateThanksLayout = null;

    // Clearing each listener removes the last reference the views hold to the activity, which the
    // anonymous listeners keep through the final target parameter.
    donation1TLConfigView.setOnClickListener(null);
    donation1TLConfigView = null;
    donation5TLConfigView.setOnClickListener(null);
    donation5TLConfigView = null;
    donation10TLConfigView.setOnClickListener(null);
    donation10TLConfigView = null;
  }
}
