/*
 * Edits the top shortcut settings. A switch sends KEY_CONFIG_SHOW_TOP_SHORTCUTS and shows or hides
 * the panel of three rows. The two shortcut rows open TopShortcutsConfigListActivity with the left
 * or right id, and the size row opens IndicatorSizeConfigListActivity. onActivityResult tells the
 * answers apart by request code: a shortcut comes back as a string key, the size as an int id.
 * Each result is sent with propagateConfigChange and then shown on its row.
 */
package bribevan.android.watchface.base.activity.config.topshortcuts;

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
import bribevan.android.watchface.base.activity.config.indicator.IndicatorSizeConfigListActivity;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;
import bribevan.android.watchface.shared.Const;
import bribevan.android.watchface.shared.model.LauncherItem;

/**
 * The two shortcuts at the top of the face: whether they show, the tap action of each
 * (KEY_CONFIG_SHORTCUT_1/2, picked in TopShortcutsConfigListActivity) and their size (1 normal,
 * 2 large).
 */
public class TopShortcutsConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.showTopShortcutsSwitch) Switch mShowTopShortcutsSwitch;
    @BindView(R.id.panelLayout) LinearLayout mPanelLayout;
    @BindView(R.id.shortcut1Config) TwoLineConfigItemLayout mShortcut1Config;
    @BindView(R.id.shortcut2Config) TwoLineConfigItemLayout mShortcut2Config;
    @BindView(R.id.shortcutSizeConfig) TwoLineConfigItemLayout mShortcutSizeConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_top_shortcuts);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both shortcut codes share one branch; the request code alone decides which
                // preference key and which row are updated.
                case Const.ACTIVITY_RESULT_SH_LEFT:
                case Const.ACTIVITY_RESULT_SH_RIGHT:
                    String key = getKeyFromIntent(data);
                    // A null or empty key is ignored, so the stored shortcut and its row text stay
                    // as they were.
                    if (!TextUtils.isEmpty(key)) {
                        boolean isLeft = requestCode == Const.ACTIVITY_RESULT_SH_LEFT;
                        propagateConfigChange(isLeft ? "KEY_CONFIG_SHORTCUT_1" : "KEY_CONFIG_SHORTCUT_2", key);
                        setShortcutDesc(isLeft ? mShortcut1Config : mShortcut2Config, key);
                    }
                    break;
                case Const.ACTIVITY_RESULT_SH_SIZE:
                    // The returned id is stored as the size and also passed to getSize for the
                    // row's text.
                    int size = getIdFromIntent(data);
                    propagateConfigChange("KEY_CONFIG_SHORTCUT_SIZE", size);
                    mShortcutSizeConfig.setDesc(getSize(size));
                    break;
            }
        }
    }

    @OnClick({R.id.shortcut1Config, R.id.shortcut2Config, R.id.shortcutSizeConfig})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shortcut1Config:
                // Each slot id is paired with its own request code, LEFT with SH_LEFT and RIGHT
                // with SH_RIGHT. Only the request code is checked when the result comes back.
                runPostDelayedActivity(TopShortcutsConfigListActivity.class, Const.TOP_SHORTCUT_ID_LEFT, true, Const.ACTIVITY_RESULT_SH_LEFT);
                break;
            case R.id.shortcut2Config:
                runPostDelayedActivity(TopShortcutsConfigListActivity.class, Const.TOP_SHORTCUT_ID_RIGHT, true, Const.ACTIVITY_RESULT_SH_RIGHT);
                break;
            case R.id.shortcutSizeConfig:
                // Id 1 lists the normal and large sizes, 1 and 2.
                runPostDelayedActivity(IndicatorSizeConfigListActivity.class, 1, true, Const.ACTIVITY_RESULT_SH_SIZE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mShowTopShortcutsSwitch) {
            // The panel follows the switch before the new value is sent.
            handleLayoutVisibility(buttonView.isChecked(), mPanelLayout);
            propagateConfigChange("KEY_CONFIG_SHOW_TOP_SHORTCUTS", buttonView.isChecked());
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        mShowTopShortcutsSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_TOP_SHORTCUTS", Const.DEFAULT_SHOW_TOP_SHORTCUTS));
        handleLayoutVisibility(mShowTopShortcutsSwitch.isChecked(), mPanelLayout);
        // The same defaults as the phone shows.
        setShortcutDesc(mShortcut1Config, Prefs.getString("KEY_CONFIG_SHORTCUT_1", "VIEW_MY_MUSIC_CONTROL"));
        setShortcutDesc(mShortcut2Config, Prefs.getString("KEY_CONFIG_SHORTCUT_2", "VIEW_MY_TOGGLES"));
        // With nothing stored, the size reads as 1.
        mShortcutSizeConfig.setDesc(getSize(Prefs.getInt("KEY_CONFIG_SHORTCUT_SIZE", 1)));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        // Row clicks arrive through the @OnClick binding; only the switch needs a listener here.
        mShowTopShortcutsSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * When getShortcutItemByKey finds nothing for the key, the row shows the not-configured text
     * instead of an app name.
     */
    private void setShortcutDesc(TwoLineConfigItemLayout item, String key) {
        LauncherItem launcherItem = getShortcutItemByKey(key);
        item.setDesc(launcherItem != null ? launcherItem.getAppName() : getString(R.string.config_item_not_configured));
    }
}
