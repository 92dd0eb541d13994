/*
 * Shows the photo settings screen with two entries: one opens the photo category list and the
 * other opens the custom photo screen, each launched through runPostDelayedActivity when clicked.
 * Premium state changes are passed to the custom photo entry so it can show whether it is
 * unlocked.
 */
package bribevan.android.watchface.base.activity.config.photo;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.ui.BaseConfigItemLayout;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

public class PhotoConfigActivity extends BaseWearConfigActivity
    implements View.OnClickListener {

  @BindView(R.id.customPhotoConfig) TwoLineConfigItemLayout mCustomPhotoConfig;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_config_photo);
  }

  @OnClick({ R.id.categoriesPhotoConfig, R.id.customPhotoConfig }) @Override
  public void onClick(View v) {
    // Views that are not BaseConfigItemLayout always get through. A config item marked disabled
    // swallows the click, so a locked entry opens nothing.
    if (!(v instanceof BaseConfigItemLayout) || !((BaseConfigItemLayout) v).isDisabled()) {
      switch (v.getId()) {
        case R.id.categoriesPhotoConfig:
          runPostDelayedActivity(PhotoCategoriesConfigListActivity.class);
          break;
        case R.id.customPhotoConfig:
          runPostDelayedActivity(CustomPhotoConfigActivity.class);
          break;
        default:
          break;
      }
    }
  }

  @Override protected void handlePremiumState(boolean premiumUnlocked) {
    super.handlePremiumState(premiumUnlocked);
    mCustomPhotoConfig.isPremiumUnlocked(premiumUnlocked);
  }
}
