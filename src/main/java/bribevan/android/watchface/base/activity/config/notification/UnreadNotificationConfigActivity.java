/*
 * Edits the unread-notification settings on the watch. onSetDataFromPrefs fills the enable switch
 * and the five rows from Prefs, falling back to Const defaults. Tapping a row opens a picker
 * through runPostDelayedActivity with its own request code. onActivityResult maps that code back
 * to a preference key, sends the value on with propagateConfigChange and refreshes the row's text
 * or colour. The enable switch writes its own key and drives the visibility of mPanelLayout, which
 * holds the other rows.
 */
package bribevan.android.watchface.base.activity.config.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.activity.config.color.ColorConfigActivity;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;
import bribevan.android.watchface.shared.Const;

/**
 * The unread notification indicator: whether it shows, its style (1 dot, 2 counter, picked in
 * UnStyleConfigListActivity) and its four colours, picked in ColorConfigActivity with the
 * matching Const.ID_COLOR_UN_* id and stored as ARGB ints.
 */
public class UnreadNotificationConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.unEnabledSwitch) Switch mUnEnabledSwitch;
    @BindView(R.id.panelLayout) LinearLayout mPanelLayout;
    @BindView(R.id.unStyleConfig) TwoLineConfigItemLayout mUnStyleConfig;
    @BindView(R.id.unAccentColorConfig) TwoLineConfigItemLayout mUnAccentColorConfig;
    @BindView(R.id.unTextColorConfig) TwoLineConfigItemLayout mUnTextColorConfig;
    @BindView(R.id.unMidColorConfig) TwoLineConfigItemLayout mUnMidColorConfig;
    @BindView(R.id.unInnerColorConfig) TwoLineConfigItemLayout mUnInnerColorConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_unread_notification);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a picker closed without a choice, leaves every
        // setting and row untouched.
        if (resultCode == RESULT_OK) {
            // The style list and the colour pickers both answer through the same id extra, so it
            // is read once here. A request code not listed below reads it and then ignores it.
            int value = getIdFromIntent(data);
            switch (requestCode) {
                case Const.ACTIVITY_RESULT_UN_STYLE:
                    propagateConfigChange("KEY_CONFIG_UN_STYLE", value);
                    setStyleDesc(value);
                    break;
                case Const.ACTIVITY_RESULT_UN_ACCENT_COLOR:
                    propagateConfigChange("KEY_CONFIG_UN_ACCENT_COLOR", value);
                    setFgColor(mUnAccentColorConfig, value);
                    break;
                case Const.ACTIVITY_RESULT_UN_TEXT_COLOR:
                    propagateConfigChange("KEY_CONFIG_UN_TEXT_COLOR", value);
                    setFgColor(mUnTextColorConfig, value);
                    break;
                case Const.ACTIVITY_RESULT_UN_MID_COLOR:
                    propagateConfigChange("KEY_CONFIG_UN_MID_COLOR", value);
                    setFgColor(mUnMidColorConfig, value);
                    break;
                case Const.ACTIVITY_RESULT_UN_INNER_COLOR:
                    propagateConfigChange("KEY_CONFIG_UN_INNER_COLOR", value);
                    setFgColor(mUnInnerColorConfig, value);
                    break;
            }
        }
    }

    @OnClick({R.id.unStyleConfig, R.id.unAccentColorConfig, R.id.unTextColorConfig, R.id.unMidColorConfig, R.id.unInnerColorConfig})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.unStyleConfig:
                // The style list gets 0 as its id argument. Each colour row passes its own
                // Const.ID_COLOR_UN_* id and a distinct request code, and onActivityResult
                // switches on that request code to pick the key and row to update.
                runPostDelayedActivity(UnStyleConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_UN_STYLE);
                break;
            case R.id.unAccentColorConfig:
                runPostDelayedActivity(ColorConfigActivity.class, Const.ID_COLOR_UN_ACCENT_COLOR, true, Const.ACTIVITY_RESULT_UN_ACCENT_COLOR);
                break;
            case R.id.unTextColorConfig:
                runPostDelayedActivity(ColorConfigActivity.class, Const.ID_COLOR_UN_TEXT_COLOR, true, Const.ACTIVITY_RESULT_UN_TEXT_COLOR);
                break;
            case R.id.unMidColorConfig:
                runPostDelayedActivity(ColorConfigActivity.class, Const.ID_COLOR_UN_MID_COLOR, true, Const.ACTIVITY_RESULT_UN_MID_COLOR);
                break;
            case R.id.unInnerColorConfig:
                runPostDelayedActivity(ColorConfigActivity.class, Const.ID_COLOR_UN_INNER_COLOR, true, Const.ACTIVITY_RESULT_UN_INNER_COLOR);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mUnEnabledSwitch) {
            // handleLayoutVisibility gets the new state first, so the rows in mPanelLayout follow
            // the switch. The same value is then sent under KEY_CONFIG_UN_ENABLED.
            handleLayoutVisibility(buttonView.isChecked(), mPanelLayout);
            propagateConfigChange("KEY_CONFIG_UN_ENABLED", buttonView.isChecked());
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        // Visibility is applied here from the stored value as well as in onCheckedChanged, so the
        // screen opens in the stored state whether or not setChecked reaches the listener.
        mUnEnabledSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_UN_ENABLED", Const.DEFAULT_UN_ENABLE));
        handleLayoutVisibility(mUnEnabledSwitch.isChecked(), mPanelLayout);
        setStyleDesc(Prefs.getInt("KEY_CONFIG_UN_STYLE", Const.DEFAULT_UN_STYLE));
        // The accent and text defaults depend on getContextId() through Const helpers, while the
        // mid and inner colours use fixed Const defaults.
        setFgColor(mUnAccentColorConfig, Prefs.getInt("KEY_CONFIG_UN_ACCENT_COLOR", Const.getDefaultUnAccentColor(getContextId())));
        setFgColor(mUnTextColorConfig, Prefs.getInt("KEY_CONFIG_UN_TEXT_COLOR", Const.getDefaultUnTextColor(getContextId())));
        setFgColor(mUnMidColorConfig, Prefs.getInt("KEY_CONFIG_UN_MID_COLOR", Const.DEFAULT_UN_MID_COLOR));
        setFgColor(mUnInnerColorConfig, Prefs.getInt("KEY_CONFIG_UN_INNER_COLOR", Const.DEFAULT_UN_INNER_COLOR));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        // Only the switch is wired here; the five row clicks reach onClick through the @OnClick
        // binding.
        mUnEnabledSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Only Const.UN_STYLE_NUMERIC_COUNTER shows the counter text. Every other value, including one
     * the code does not know, shows the dot text.
     */
    private void setStyleDesc(int style) {
        mUnStyleConfig.setDesc(getString(style == Const.UN_STYLE_NUMERIC_COUNTER ? R.string.un_style_counter : R.string.un_style_dot));
    }
}
