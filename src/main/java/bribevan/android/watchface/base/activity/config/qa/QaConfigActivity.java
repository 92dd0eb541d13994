/*
 * Lists the quick-action groups (left, middle and right) and opens QaConfigDetailActivity for the
 * group tapped, passing a group number and a request code for that group. Const.hasMoreQa, checked
 * for the context id, decides whether more than one group is offered. It picks the description
 * text in onInitViews and sets the visibility of the left and right items in
 * onHandleFeatureVisibility.
 */
package bribevan.android.watchface.base.activity.config.qa;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.ui.ActivityTitleLayout;
import bribevan.android.watchface.base.ui.SingleLineConfigItemLayout;
import bribevan.android.watchface.shared.Const;

public class QaConfigActivity extends BaseWearConfigActivity implements View.OnClickListener {

  @BindView(R.id.titleLayout) ActivityTitleLayout mTitleLayout;
  @BindView(R.id.leftQaConfig) SingleLineConfigItemLayout mLeftQaConfig;
  @BindView(R.id.rightQaConfig) SingleLineConfigItemLayout mRightQaConfig;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_config_qa);
  }

  @OnClick({ R.id.leftQaConfig, R.id.middleQaConfig, R.id.rightQaConfig }) @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.leftQaConfig:
        // The numbers passed here match the cases that QaConfigDetailActivity.onInitViews switches
        // on: 1 is left, 2 is right and 3 is middle. The middle item therefore uses 3 even though
        // it sits between the other two.
        runPostDelayedActivity(QaConfigDetailActivity.class, 1, true, Const.ACTIVITY_RESULT_QA_LEFT);
        break;
      case R.id.middleQaConfig:
        runPostDelayedActivity(QaConfigDetailActivity.class, 3, true, Const.ACTIVITY_RESULT_QA_MIDDLE);
        break;
      case R.id.rightQaConfig:
        runPostDelayedActivity(QaConfigDetailActivity.class, 2, true, Const.ACTIVITY_RESULT_QA_RIGHT);
        break;
      default:
        break;
    }
  }

  @Override protected void onInitViews() {
    super.onInitViews();
    boolean moreQa = Const.hasMoreQa(getContextId());
    mTitleLayout.setDesc(
        getString(!moreQa ? R.string.config_qa_desc_single : R.string.config_qa_desc_more));
  }

  @Override protected void onHandleFeatureVisibility(int contextId) {
    super.onHandleFeatureVisibility(contextId);
    boolean moreQa = Const.hasMoreQa(contextId);
    // Only the left and right items are hidden; the middle item is not touched here and stays
    // shown.
    mLeftQaConfig.setVisibility(moreQa ? View.VISIBLE : View.GONE);
    mRightQaConfig.setVisibility(moreQa ? View.VISIBLE : View.GONE);
  }
}
