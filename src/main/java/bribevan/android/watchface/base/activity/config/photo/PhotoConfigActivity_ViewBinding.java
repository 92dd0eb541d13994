/*
 * Connects PhotoConfigActivity to its layout. The constructor finds the two config items in the
 * given root view, stores the custom photo item in the activity's field, and routes clicks from
 * both items to the activity's onClick. unbind undoes all of this and can run only once per
 * binding.
 */
package bribevan.android.watchface.base.activity.config.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

public class PhotoConfigActivity_ViewBinding implements Unbinder {

  private PhotoConfigActivity target;

  private View customPhotoConfigView;
  private View categoriesPhotoConfigView;

  @UiThread
  public PhotoConfigActivity_ViewBinding(PhotoConfigActivity target) {
    // With no explicit root, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow()
        .getDecorView());
  }

  @UiThread
  public PhotoConfigActivity_ViewBinding(final PhotoConfigActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; castView then checks that the view is a
    // TwoLineConfigItemLayout.
    view = Utils.findRequiredView(source, R.id.customPhotoConfig,
        "field 'mCustomPhotoConfig' and method 'onClick'");
    target.mCustomPhotoConfig = Utils.castView(view, R.id.customPhotoConfig, "field 'mCustomPhotoConfig'",
        TwoLineConfigItemLayout.class);
    customPhotoConfigView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, then hands
    // the view to onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.categoriesPhotoConfig, "method 'onClick'");
    categoriesPhotoConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoConfigActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomPhotoConfig = null;

    customPhotoConfigView.setOnClickListener(null);
    customPhotoConfigView = null;
    categoriesPhotoConfigView.setOnClickListener(null);
    categoriesPhotoConfigView = null;
  }
}
