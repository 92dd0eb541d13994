/*
 * Configures one quick-action group, chosen by the inherited mId, through an enable switch and
 * four shortcut slots (left top, right top, left bottom, right bottom). onInitViews picks the pref
 * key, the default, the title and the prefix used in slot pref names. onSetDataFromPrefs then
 * shows the stored switch state and each slot's app name. Tapping a slot opens
 * QaConfigListActivity with a request code, and onActivityResult stores the returned key under
 * that slot's pref name and refreshes the slot's description.
 */
package bribevan.android.watchface.base.activity.config.qa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.ui.ActivityTitleLayout;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.LauncherItem;

public class QaConfigDetailActivity extends BaseWearConfigActivity
    implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

  @BindView(R.id.titleLayout) ActivityTitleLayout mTitleLayout;
  @BindView(R.id.enableQaSwitch) Switch mEnableQaSwitch;
  @BindView(R.id.ltQaConfig) TwoLineConfigItemLayout mLtQaConfig;
  @BindView(R.id.rtQaConfig) TwoLineConfigItemLayout mRtQaConfig;
  @BindView(R.id.lbQaConfig) TwoLineConfigItemLayout mLbQaConfig;
  @BindView(R.id.rbQaConfig) TwoLineConfigItemLayout mRbQaConfig;
  @BindView(R.id.qaLayout) LinearLayout mQaLayout;

  /**
   * The switch value used when mPrefsKey has nothing stored; only the middle group defaults to
   * enabled.
   */
  private boolean mDefaultSwitchVal;
  /**
   * The prefix inserted into slot pref names: "LEFT_", "RIGHT_", or empty for the middle group.
   */
  private String mPrefsInject;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_config_qa_detail);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled or failed pick returns here without touching prefs or descriptions.
    if (resultCode != RESULT_OK) {
      return;
    }
    String key = getKeyFromIntent(data);
    String realKey = null;
    // position keeps this marker value unless a request code below matches and the key is
    // non-empty. In that case the check after the switch returns without writing anything.
    int position = -258561174;
    if (!TextUtils.isEmpty(key)) {
      // Each request code maps back to the slot number that onClick passes and getPrefsName uses;
      // for example, ACTIVITY_RESULT_QA_LEFT_BOTTOM gives position 3.
      switch (requestCode) {
        case Const.ACTIVITY_RESULT_QA_LEFT_TOP:
          position = 1;
          realKey = key;
          setShortcutDesc(mLtQaConfig, realKey);
          break;
        case Const.ACTIVITY_RESULT_QA_RIGHT_TOP:
          position = 2;
          realKey = key;
          setShortcutDesc(mRtQaConfig, realKey);
          break;
        case Const.ACTIVITY_RESULT_QA_LEFT_BOTTOM:
          position = 3;
          realKey = key;
          setShortcutDesc(mLbQaConfig, realKey);
          break;
        case Const.ACTIVITY_RESULT_QA_RIGHT_BOTTOM:
          position = 4;
          realKey = key;
          setShortcutDesc(mRbQaConfig, realKey);
          break;
        default:
          break;
      }
    }
    if (position == -258561174) {
      return;
    }
    // For the left group, a key picked for the left-bottom slot is written under
    // "KEY_CONFIG_QA_LEFT_SHORTCUT_3"; the middle group would write it under
    // "KEY_CONFIG_QA_SHORTCUT_3".
    propagateConfigChange(getPrefsName(position), realKey);
  }

  @OnClick({ R.id.ltQaConfig, R.id.rtQaConfig, R.id.lbQaConfig, R.id.rbQaConfig }) @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.lbQaConfig:
        // The second argument is the slot number (left top 1, right top 2, left bottom 3, right
        // bottom 4), which matches the positions onActivityResult derives from the request code.
        runPostDelayedActivity(QaConfigListActivity.class, 3, true, Const.ACTIVITY_RESULT_QA_LEFT_BOTTOM);
        break;
      case R.id.ltQaConfig:
        runPostDelayedActivity(QaConfigListActivity.class, 1, true, Const.ACTIVITY_RESULT_QA_LEFT_TOP);
        break;
      case R.id.rbQaConfig:
        runPostDelayedActivity(QaConfigListActivity.class, 4, true, Const.ACTIVITY_RESULT_QA_RIGHT_BOTTOM);
        break;
      case R.id.rtQaConfig:
        runPostDelayedActivity(QaConfigListActivity.class, 2, true, Const.ACTIVITY_RESULT_QA_RIGHT_TOP);
        break;
      default:
        break;
    }
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (buttonView == mEnableQaSwitch) {
      // Shows or hides the shortcut rows so they follow the switch, then stores the new state
      // under the group's key.
      handleLayoutVisibility(buttonView.isChecked(), mQaLayout);
      propagateConfigChange(mPrefsKey, buttonView.isChecked());
    }
  }

  @Override protected void onInitViews() {
    super.onInitViews();
    // For any other mId, the key, the default and the prefix keep whatever values they had, while
    // mTitle is still applied below.
    switch (mId) {
      case 1:
        mPrefsKey = "KEY_CONFIG_QA_LEFT_ENABLED";
        mDefaultSwitchVal = false;
        mTitle = getString(R.string.config_qa_left);
        mEnableQaSwitch.setText(getString(R.string.config_qa_enable_left));
        mPrefsInject = "LEFT_";
        break;
      case 2:
        mPrefsKey = "KEY_CONFIG_QA_RIGHT_ENABLED";
        mDefaultSwitchVal = false;
        mTitle = getString(R.string.config_qa_right);
        mEnableQaSwitch.setText(getString(R.string.config_qa_enable_right));
        mPrefsInject = "RIGHT_";
        break;
      case 3:
        mPrefsKey = "KEY_CONFIG_QA_MIDDLE_ENABLED";
        mDefaultSwitchVal = true;
        mTitle = getString(R.string.config_qa_middle);
        mEnableQaSwitch.setText(getString(R.string.config_qa_enable_middle));
        mPrefsInject = "";
        break;
    }
    mTitleLayout.setTitle(mTitle);
  }

  @Override protected void onSetDataFromPrefs() {
    super.onSetDataFromPrefs();
    mEnableQaSwitch.setChecked(Prefs.getBoolean(mPrefsKey, mDefaultSwitchVal));
    handleLayoutVisibility(mEnableQaSwitch.isChecked(), mQaLayout);
    // Each slot falls back to its own default key when nothing is stored. That default is looked
    // up in setShortcutDesc like any stored key.
    setShortcutDesc(mLtQaConfig,
        Prefs.getString(getPrefsName(1), "PHONE_ACTION_DECREASE_VOLUME"));
    setShortcutDesc(mRtQaConfig,
        Prefs.getString(getPrefsName(2), "PHONE_ACTION_INCREASE_VOLUME"));
    setShortcutDesc(mLbQaConfig,
        Prefs.getString(getPrefsName(3), "VIEW_MY_DEVICE_USAGE"));
    setShortcutDesc(mRbQaConfig,
        Prefs.getString(getPrefsName(4), "WATCH_APP_FLASHLIGHT"));
  }

  @Override protected void onInitListeners() {
    super.onInitListeners();
    mEnableQaSwitch.setOnCheckedChangeListener(this);
  }

  private void setShortcutDesc(TwoLineConfigItemLayout item, String key) {
    if (item == null) {
      return;
    }
    // A key the launcher manager does not know, including a default key, shows the not-configured
    // text instead of an app name.
    LauncherItem launcherItem = LauncherManager.getInstance().getQAItem(key);
    if (launcherItem != null) {
      item.setDesc(launcherItem.getAppName());
    } else {
      item.setDesc(getString(R.string.config_item_not_configured));
    }
  }

  private String getPrefsName(int position) {
    // For example, mPrefsInject "RIGHT_" and position 2 give "KEY_CONFIG_QA_RIGHT_SHORTCUT_2".
    // onInitViews must set mPrefsInject before this is called.
    return "KEY_CONFIG_QA_" + mPrefsInject + "SHORTCUT_" + position;
  }
}
