/*
 * Wires the views of the BaseAppFeaturesActivity layout into the activity's fields and sends
 * clicks on nine of them (four transparency plus/minus buttons and five color selector layouts) to
 * the activity's single onClick method, in the form ButterKnife uses for its binders. The
 * constructor looks up every id under one source view. Required lookups fail at once if the id is
 * missing, while optional lookups leave the activity field null. The private View fields remember
 * which views received a click listener, so unbind can detach those listeners and null every field
 * it set. The binding is meant to be created once per activity and unbound at most once.
 */
package bribevan.android.watchface.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

import bribevan.android.watchface.base.R;

public class BaseAppFeaturesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and cleared first thing in unbind, so a null here
   * means the binding was already released and a second unbind call throws.
   */
  private BaseAppFeaturesActivity target;

  /**
   * Holds the button only if it was found in the layout; it stays null when the layout lacks the
   * button, which is why unbind checks it before detaching the listener.
   */
  private View handTransparencyMinusIbView;

  private View handTransparencyPlusIbView;

  private View indicatorTransparencyMinusIbView;

  private View indicatorTransparencyPlusIbView;

  /**
   * The five selector layout fields are filled from required lookups, so between the constructor
   * and unbind they are never null; unbind relies on this and detaches their listeners without a
   * null check.
   */
  private View unTextColorSelectorLayoutView;

  private View unBgColorSelectorLayoutView;

  private View unAccentColorSelectorLayoutView;

  private View unMidColorSelectorLayoutView;

  private View unInnerColorSelectorLayoutView;

  /**
   * Convenience constructor for an activity. It searches from the window's decor view, so any id
   * in the activity's content is reachable; it must run after the content view is set, or the
   * required lookups fail.
   */
  @UiThread
  public BaseAppFeaturesActivity_ViewBinding(BaseAppFeaturesActivity target) {
    // Delegates so both constructors share the same lookup and listener code.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call back into the activity. Lookups run
   * in a fixed order, and a required one that fails stops the constructor there, leaving later
   * fields unbound.
   */
  @UiThread
  public BaseAppFeaturesActivity_ViewBinding(final BaseAppFeaturesActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the field
    // description in the message names which binding failed.
    target.mEnablePixelBurnInProtectionSwitch = Utils.findRequiredViewAsType(source, R.id.enablePixelBurnInProtectionSwitch, "field 'mEnablePixelBurnInProtectionSwitch'", Switch.class);
    // Plain findViewById is used here because these buttons are optional; castView still checks
    // the type and uses the description in its error.
    view = source.findViewById(R.id.handTransparencyMinusIb);
    target.mHandTransparencyMinusIb = Utils.castView(view, R.id.handTransparencyMinusIb, "field 'mHandTransparencyMinusIb'", AppCompatImageButton.class);
    if (view != null) {
      handTransparencyMinusIbView = view;
      // ButterKnife's debouncing listener ignores further clicks until the current one has been
      // handled on the main thread, so a fast double tap on a plus or minus button reaches onClick
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // Every bound view forwards to the same target.onClick, so the activity must tell the
          // sources apart by the clicked view, for example by its id.
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.handTransparencyPlusIb);
    target.mHandTransparencyPlusIb = Utils.castView(view, R.id.handTransparencyPlusIb, "field 'mHandTransparencyPlusIb'", AppCompatImageButton.class);
    if (view != null) {
      handTransparencyPlusIbView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // The seek bars, labels, color picker and promo views are optional, so code in the activity
    // that uses them must handle a null field.
    target.mHandTransparencySeekBar = Utils.findOptionalViewAsType(source, R.id.handTransparencySeekBar, "field 'mHandTransparencySeekBar'", AppCompatSeekBar.class);
    target.mIndicatorTransparencySeekBar = Utils.findOptionalViewAsType(source, R.id.indicatorTransparencySeekBar, "field 'mIndicatorTransparencySeekBar'", AppCompatSeekBar.class);
    view = source.findViewById(R.id.indicatorTransparencyMinusIb);
    target.mIndicatorTransparencyMinusIb = Utils.castView(view, R.id.indicatorTransparencyMinusIb, "field 'mIndicatorTransparencyMinusIb'", AppCompatImageButton.class);
    if (view != null) {
      indicatorTransparencyMinusIbView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.indicatorTransparencyPlusIb);
    target.mIndicatorTransparencyPlusIb = Utils.castView(view, R.id.indicatorTransparencyPlusIb, "field 'mIndicatorTransparencyPlusIb'", AppCompatImageButton.class);
    if (view != null) {
      indicatorTransparencyPlusIbView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.mHandTransparencyTileLabel = Utils.findOptionalViewAsType(source, R.id.handTransparencyTileLabel, "field 'mHandTransparencyTileLabel'", TextView.class);
    target.mHandTransparencyLayout = Utils.findOptionalViewAsType(source, R.id.handTransparencyLayout, "field 'mHandTransparencyLayout'", RelativeLayout.class);
    target.mColorPicker = Utils.findOptionalViewAsType(source, R.id.picker, "field 'mColorPicker'", ColorPicker.class);
    target.mSVBar = Utils.findOptionalViewAsType(source, R.id.svbar, "field 'mSVBar'", SVBar.class);
    // Unlike the optional views around it, the weather provider spinner is required and a layout
    // without it fails to bind.
    target.mWeatherProviderSpinner = Utils.findRequiredViewAsType(source, R.id.weatherProviderSpinner, "field 'mWeatherProviderSpinner'", Spinner.class);
    target.mPlaceHolderImageView = Utils.findOptionalViewAsType(source, R.id.placeHolderImageView, "field 'mPlaceHolderImageView'", ImageView.class);
    target.mRightQaIcon = Utils.findOptionalViewAsType(source, R.id.rightQaIcon, "field 'mRightQaIcon'", ImageView.class);
    target.mLeftQaIcon = Utils.findOptionalViewAsType(source, R.id.leftQaIcon, "field 'mLeftQaIcon'", ImageView.class);
    target.mPromoView = Utils.findOptionalViewAsType(source, R.id.promoView, "field 'mPromoView'", CardView.class);
    target.mPromoTitleTv = Utils.findOptionalViewAsType(source, R.id.promoTitleTv, "field 'mPromoTitleTv'", TextView.class);
    target.mPromoDescTv = Utils.findOptionalViewAsType(source, R.id.promoDescTv, "field 'mPromoDescTv'", TextView.class);
    target.mPromoImageIv = Utils.findOptionalViewAsType(source, R.id.promoImageIv, "field 'mPromoImageIv'", ImageView.class);
    target.mPromoSaleIcon = Utils.findOptionalViewAsType(source, R.id.promoSaleIcon, "field 'mPromoSaleIcon'", ImageView.class);
    target.mPromoBtn = Utils.findOptionalViewAsType(source, R.id.promoBtn, "field 'mPromoBtn'", Button.class);
    target.mCrossPromoSwitch = Utils.findOptionalViewAsType(source, R.id.crossPromoSwitch, "field 'mCrossPromoSwitch'", Switch.class);
    // All views of the indicator section from here on are required.
    target.mEnableUnIndicatorSwitch = Utils.findRequiredViewAsType(source, R.id.enableUnIndicatorSwitch, "field 'mEnableUnIndicatorSwitch'", Switch.class);
    target.mUnEnableLayout = Utils.findRequiredViewAsType(source, R.id.enableUnLayout, "field 'mUnEnableLayout'", LinearLayout.class);
    target.mUnTextColorIv = Utils.findRequiredViewAsType(source, R.id.unTextColorIv, "field 'mUnTextColorIv'", ImageView.class);
    // The untyped view is fetched first and cast separately because the untyped reference is also
    // kept for unbind to remove the listener.
    view = Utils.findRequiredView(source, R.id.unTextColorSelectorLayout, "field 'mUnTextColorSelectorLayout'");
    target.mUnTextColorSelectorLayout = Utils.castView(view, R.id.unTextColorSelectorLayout, "field 'mUnTextColorSelectorLayout'", RelativeLayout.class);
    unTextColorSelectorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field name and the id differ here: mUnIndicatorStyleSpinner is bound to
    // indicatorStyleSpinner.
    target.mUnIndicatorStyleSpinner = Utils.findRequiredViewAsType(source, R.id.indicatorStyleSpinner, "field 'mUnIndicatorStyleSpinner'", Spinner.class);
    target.mUnAccentColorTv = Utils.findRequiredViewAsType(source, R.id.unAccentColorTv, "field 'mUnAccentColorTv'", TextView.class);
    target.mUnOutsideIv = Utils.findRequiredViewAsType(source, R.id.unOutsideIv, "field 'mUnOutsideIv'", ImageView.class);
    target.mUnMidIv = Utils.findRequiredViewAsType(source, R.id.unMidIv, "field 'mUnMidIv'", ImageView.class);
    target.mUnInsideIv = Utils.findRequiredViewAsType(source, R.id.unInsideIv, "field 'mUnInsideIv'", ImageView.class);
    target.mUnNumericIndicatorTv = Utils.findRequiredViewAsType(source, R.id.unNumericIndicatorTv, "field 'mUnNumericIndicatorTv'", TextView.class);
    target.mUnIndicatorPreview = Utils.findRequiredViewAsType(source, R.id.unIndicatorPreview, "field 'mUnIndicatorPreview'", RelativeLayout.class);
    target.mUnBgColorIv = Utils.findRequiredViewAsType(source, R.id.unBgColorIv, "field 'mUnBgColorIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.unBgColorSelectorLayout, "field 'mUnBgColorSelectorLayout'");
    target.mUnBgColorSelectorLayout = Utils.castView(view, R.id.unBgColorSelectorLayout, "field 'mUnBgColorSelectorLayout'", RelativeLayout.class);
    unBgColorSelectorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mUnAccentColorIv = Utils.findRequiredViewAsType(source, R.id.unAccentColorIv, "field 'mUnAccentColorIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.unAccentColorSelectorLayout, "field 'mUnAccentColorSelectorLayout'");
    target.mUnAccentColorSelectorLayout = Utils.castView(view, R.id.unAccentColorSelectorLayout, "field 'mUnAccentColorSelectorLayout'", RelativeLayout.class);
    unAccentColorSelectorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mUnMidColorIv = Utils.findRequiredViewAsType(source, R.id.unMidColorIv, "field 'mUnMidColorIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.unMidColorSelectorLayout, "field 'mUnMidColorSelectorLayout'");
    target.mUnMidColorSelectorLayout = Utils.castView(view, R.id.unMidColorSelectorLayout, "field 'mUnMidColorSelectorLayout'", RelativeLayout.class);
    unMidColorSelectorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mUnInnerColorIv = Utils.findRequiredViewAsType(source, R.id.unInnerColorIv, "field 'mUnInnerColorIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.unInnerColorSelectorLayout, "field 'mUnInnerColorSelectorLayout'");
    target.mUnInnerColorSelectorLayout = Utils.castView(view, R.id.unInnerColorSelectorLayout, "field 'mUnInnerColorSelectorLayout'", RelativeLayout.class);
    unInnerColorSelectorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the remaining lines can
    // still reach the activity while the binding is already marked as released.
    BaseAppFeaturesActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field this binding set, so the activity holds no view references after
    // unbind.
    target.mEnablePixelBurnInProtectionSwitch = null;
    target.mHandTransparencyMinusIb = null;
    target.mHandTransparencyPlusIb = null;
    target.mHandTransparencySeekBar = null;
    target.mIndicatorTransparencySeekBar = null;
    target.mIndicatorTransparencyMinusIb = null;
    target.mIndicatorTransparencyPlusIb = null;
    target.mHandTransparencyTileLabel = null;
    target.mHandTransparencyLayout = null;
    target.mColorPicker = null;
    target.mSVBar = null;
    target.mWeatherProviderSpinner = null;
    target.mPlaceHolderImageView = null;
    target.mRightQaIcon = null;
    target.mLeftQaIcon = null;
    target.mPromoView = null;
    target.mPromoTitleTv = null;
    target.mPromoDescTv = null;
    target.mPromoImageIv = null;
    target.mPromoSaleIcon = null;
    target.mPromoBtn = null;
    target.mCrossPromoSwitch = null;
    target.mEnableUnIndicatorSwitch = null;
    target.mUnEnableLayout = null;
    target.mUnTextColorIv = null;
    target.mUnTextColorSelectorLayout = null;
    target.mUnIndicatorStyleSpinner = null;
    target.mUnAccentColorTv = null;
    target.mUnOutsideIv = null;
    target.mUnMidIv = null;
    target.mUnInsideIv = null;
    target.mUnNumericIndicatorTv = null;
    target.mUnIndicatorPreview = null;
    target.mUnBgColorIv = null;
    target.mUnBgColorSelectorLayout = null;
    target.mUnAccentColorIv = null;
    target.mUnAccentColorSelectorLayout = null;
    target.mUnMidColorIv = null;
    target.mUnMidColorSelectorLayout = null;
    target.mUnInnerColorIv = null;
    target.mUnInnerColorSelectorLayout = null;

    // Optional buttons are guarded because their fields stay null when the layout does not contain
    // them.
    if (handTransparencyMinusIbView != null) {
      handTransparencyMinusIbView.setOnClickListener(null);
      handTransparencyMinusIbView = null;
    }
    if (handTransparencyPlusIbView != null) {
      handTransparencyPlusIbView.setOnClickListener(null);
      handTransparencyPlusIbView = null;
    }
    if (indicatorTransparencyMinusIbView != null) {
      indicatorTransparencyMinusIbView.setOnClickListener(null);
      indicatorTransparencyMinusIbView = null;
    }
    if (indicatorTransparencyPlusIbView != null) {
      indicatorTransparencyPlusIbView.setOnClickListener(null);
      indicatorTransparencyPlusIbView = null;
    }
    // Required views were either bound by the constructor or it threw, so these references are
    // non-null here.
    unTextColorSelectorLayoutView.setOnClickListener(null);
    unTextColorSelectorLayoutView = null;
    unBgColorSelectorLayoutView.setOnClickListener(null);
    unBgColorSelectorLayoutView = null;
    unAccentColorSelectorLayoutView.setOnClickListener(null);
    unAccentColorSelectorLayoutView = null;
    unMidColorSelectorLayoutView.setOnClickListener(null);
    unMidColorSelectorLayoutView = null;
    unInnerColorSelectorLayoutView.setOnClickListener(null);
    unInnerColorSelectorLayoutView = null;
  }
}
