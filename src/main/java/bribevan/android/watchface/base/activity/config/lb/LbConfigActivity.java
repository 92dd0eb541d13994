/*
 * Shows five launch-bar shortcut slots, each labelled with the app name of its chosen shortcut,
 * and lets the user pick a new shortcut for any slot. A click opens LbConfigListActivity with the
 * slot number 1 to 5 and a matching request code. The returned key comes back through
 * onActivityResult, which picks the preference key for that slot, refreshes the slot's label and
 * passes key and value to propagateConfigChange. onSetDataFromPrefs fills all five labels from
 * saved preferences, falling back to per-slot default identifiers.
 */
package bribevan.android.watchface.base.activity.config.lb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;
import bribevan.android.watchface.base.util.LauncherManager;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.LauncherItem;

public class LbConfigActivity extends BaseWearConfigActivity implements View.OnClickListener {

    @BindView(R.id.lb1Config) TwoLineConfigItemLayout mLb1Config;
    @BindView(R.id.lb2Config) TwoLineConfigItemLayout mLb2Config;
    @BindView(R.id.lb3Config) TwoLineConfigItemLayout mLb3Config;
    @BindView(R.id.lb4Config) TwoLineConfigItemLayout mLb4Config;
    @BindView(R.id.lb5Config) TwoLineConfigItemLayout mLb5Config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_lb);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when the pick was not confirmed or, just below, when no key came back. In
        // both cases neither the label nor propagateConfigChange is touched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        String configId = getKeyFromIntent(data);

        if (TextUtils.isEmpty(configId)) {
            return;
        }

        // The request code selects both the preference key and the slot layout. For example,
        // ACTIVITY_RESULT_LB_3 uses the TOP_RIGHT key and relabels mLb3Config. mPrefsKey is a
        // shared field, so for an unknown code it keeps whatever value it last held.
        switch (requestCode) {
            case Const.ACTIVITY_RESULT_LB_1:
                mPrefsKey = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT";
                setShortcutDesc(mLb1Config, configId);
                break;
            case Const.ACTIVITY_RESULT_LB_2:
                mPrefsKey = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID";
                setShortcutDesc(mLb2Config, configId);
                break;
            case Const.ACTIVITY_RESULT_LB_3:
                mPrefsKey = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT";
                setShortcutDesc(mLb3Config, configId);
                break;
            case Const.ACTIVITY_RESULT_LB_4:
                mPrefsKey = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT";
                setShortcutDesc(mLb4Config, configId);
                break;
            case Const.ACTIVITY_RESULT_LB_5:
                mPrefsKey = "KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT";
                setShortcutDesc(mLb5Config, configId);
                break;
            default:
                // unknown request: propagate no value
                configId = null;
                break;
        }
        propagateConfigChange(mPrefsKey, configId);
    }

    @OnClick({ R.id.lb1Config, R.id.lb2Config, R.id.lb3Config, R.id.lb4Config, R.id.lb5Config})
    @Override
    public void onClick(View view) {
        // The number passed (1 to 5) is the slot id that LbConfigListActivity switches on to
        // choose its title. The request code ties the result back to the same slot in
        // onActivityResult.
        switch (view.getId()) {
            case R.id.lb1Config:
                runPostDelayedActivity(LbConfigListActivity.class, 1, true, Const.ACTIVITY_RESULT_LB_1);
                break;
            case R.id.lb2Config:
                runPostDelayedActivity(LbConfigListActivity.class, 2, true, Const.ACTIVITY_RESULT_LB_2);
                break;
            case R.id.lb3Config:
                runPostDelayedActivity(LbConfigListActivity.class, 3, true, Const.ACTIVITY_RESULT_LB_3);
                break;
            case R.id.lb4Config:
                runPostDelayedActivity(LbConfigListActivity.class, 4, true, Const.ACTIVITY_RESULT_LB_4);
                break;
            case R.id.lb5Config:
                runPostDelayedActivity(LbConfigListActivity.class, 5, true, Const.ACTIVITY_RESULT_LB_5);
                break;
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();

        // The second argument is the shortcut identifier used when nothing is saved under that key
        // yet.
        setShortcutDesc(mLb1Config , Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_LEFT", "WATCH_ACTION_SETTINGS"));
        setShortcutDesc(mLb2Config, Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_MID", "WATCH_APP_MY_PHONE_DIALER"));
        setShortcutDesc(mLb3Config, Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_TOP_RIGHT", "VIEW_MY_TOGGLES"));
        setShortcutDesc(mLb4Config, Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_LEFT", "PHONE_ACTION_DECREASE_VOLUME"));
        setShortcutDesc(mLb5Config, Prefs.getString("KEY_CONFIG_LAUNCH_BAR_SHORTCUT_BOTTOM_RIGHT", "PHONE_ACTION_INCREASE_VOLUME"));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
    }

    /**
     * Null layouts are skipped, so this can be called before views are bound. An identifier that
     * LauncherManager cannot resolve shows the not-configured text instead of an app name.
     */
    private void setShortcutDesc(TwoLineConfigItemLayout layout, String configId) {
        if (layout == null) {
            return;
        }

        LauncherItem launcherItem = LauncherManager.getInstance().getLBItem(configId);
        if (launcherItem != null) {
            layout.setDesc(launcherItem.getAppName());
        } else {
            layout.setDesc(getString(R.string.config_item_not_configured));
        }
    }
}
