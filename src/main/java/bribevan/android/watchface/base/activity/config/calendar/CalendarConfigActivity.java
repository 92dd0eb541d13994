/*
 * Lets the user toggle five calendar options and pick two list values. Every current value is read
 * from Prefs when the screen loads, and each change is passed to propagateConfigChange. Switch
 * toggles are handled directly in onCheckedChanged. The two config rows open a list screen with a
 * request code, and the picked id comes back through onActivityResult, which propagates it and
 * refreshes the row's description. The description helpers turn a stored id into the label under
 * each row, so the same code serves the initial load and later picks.
 */
package bribevan.android.watchface.base.activity.config.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;
import bribevan.android.watchface.shared.Const;

/**
 * Calendar face settings: the event switches, the event marker style (1 to 5, picked in
 * EventMarkerStyleConfigListActivity) and the text color (1 black, 2 white, picked in
 * TextColorConfigListActivity).
 */
public class CalendarConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.showEventMarkersSwitch) Switch mShowEventMarkersSwitch;
    @BindView(R.id.showAllDayEventsSwitch) Switch mShowAllDayEventsSwitch;
    @BindView(R.id.randomColorSwitch) Switch mRandomColorSwitch;
    @BindView(R.id.ambientHideEventMarkersSwitch) Switch mAmbientHideEventMarkersSwitch;
    @BindView(R.id.ambientHideEventsSwitch) Switch mAmbientHideEventsSwitch;
    @BindView(R.id.eventMarkerStyleConfig) TwoLineConfigItemLayout mEventMarkerStyleConfig;
    @BindView(R.id.textColorConfig) TwoLineConfigItemLayout mTextColorConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_calendar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; backing out of the list screen leaves the stored value and
        // the row's description as they were.
        if (resultCode == RESULT_OK) {
            // The propagated value and the shown description both come from this one id, so the
            // two cannot disagree.
            int id = getIdFromIntent(data);
            // The request code chooses the key, and codes other than the two used in onClick are
            // ignored.
            switch (requestCode) {
                case Const.ACTIVITY_RESULT_EVENT_MARKER_STYLE:
                    propagateConfigChange("KEY_CONFIG_EVENT_MARKER_STYLE", id);
                    setMarkerStyleDesc(id);
                    break;
                case Const.ACTIVITY_RESULT_TEXT_COLOR:
                    propagateConfigChange("KEY_CONFIG_TEXT_COLOR", id);
                    setTextColorDesc(id);
                    break;
            }
        }
    }

    /**
     * These ids are wired to this method through the binding class, which installs debounced
     * listeners that call it.
     */
    @OnClick({R.id.eventMarkerStyleConfig, R.id.textColorConfig})
    @Override
    public void onClick(View view) {
        // Each row starts its list screen with the request code that onActivityResult later
        // matches to pick the preference key.
        switch (view.getId()) {
            case R.id.eventMarkerStyleConfig:
                runPostDelayedActivity(EventMarkerStyleConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_EVENT_MARKER_STYLE);
                break;
            case R.id.textColorConfig:
                runPostDelayedActivity(TextColorConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_TEXT_COLOR);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves all five switches; the changed one is found by reference, and its
        // new state is propagated under its key.
        if (buttonView == mShowEventMarkersSwitch) {
            propagateConfigChange("KEY_CONFIG_SHOW_EVENT_MARKERS", buttonView.isChecked());
        } else if (buttonView == mShowAllDayEventsSwitch) {
            propagateConfigChange("KEY_CONFIG_SHOW_ALL_DAY_EVENTS", buttonView.isChecked());
        } else if (buttonView == mRandomColorSwitch) {
            propagateConfigChange("KEY_CONFIG_GENERATE_RANDOM_COLOR_TO_DEFAULT_EVENT_COLOR", buttonView.isChecked());
        } else if (buttonView == mAmbientHideEventMarkersSwitch) {
            propagateConfigChange("KEY_CONFIG_AMBIENT_HIDE_EVENT_MARKERS", buttonView.isChecked());
        } else if (buttonView == mAmbientHideEventsSwitch) {
            propagateConfigChange("KEY_CONFIG_AMBIENT_HIDE_EVENTS", buttonView.isChecked());
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        // Each key falls back to its Const default when never written. setChecked would also call
        // onCheckedChanged for any switch whose state changes, if the listeners were already set
        // at this point.
        mShowEventMarkersSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_EVENT_MARKERS", Const.DEFAULT_SHOW_EVENT_MARKERS));
        mShowAllDayEventsSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_ALL_DAY_EVENTS", Const.DEFAULT_SHOW_ALL_DAY_EVENTS));
        mRandomColorSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_GENERATE_RANDOM_COLOR_TO_DEFAULT_EVENT_COLOR", Const.DEFAULT_GENERATE_RANDOM_COLOR_TO_DEFAULT_EVENT_COLOR));
        mAmbientHideEventMarkersSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_HIDE_EVENT_MARKERS", Const.DEFAULT_AMBIENT_HIDE_EVENT_MARKERS));
        mAmbientHideEventsSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_HIDE_EVENTS", Const.DEFAULT_AMBIENT_HIDE_EVENTS));
        setMarkerStyleDesc(Prefs.getInt("KEY_CONFIG_EVENT_MARKER_STYLE", Const.DEFAULT_EVENT_MARKER_STYLE));
        // The text color default comes from Const.getDefaultTextColor for the current context id,
        // so it can differ between context ids.
        setTextColorDesc(Prefs.getInt("KEY_CONFIG_TEXT_COLOR", Const.getDefaultTextColor(getContextId())));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        mShowEventMarkersSwitch.setOnCheckedChangeListener(this);
        mShowAllDayEventsSwitch.setOnCheckedChangeListener(this);
        mRandomColorSwitch.setOnCheckedChangeListener(this);
        mAmbientHideEventMarkersSwitch.setOnCheckedChangeListener(this);
        mAmbientHideEventsSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Maps an event marker style id to its label; an id matching none of the five style constants
     * leaves the previous description in place.
     */
    private void setMarkerStyleDesc(int id) {
        switch (id) {
            case Const.EVENT_MARKER_STYLE_COLORED_SOLID:
                mEventMarkerStyleConfig.setDesc(getString(R.string.marker_style_colored_solid));
                break;
            case Const.EVENT_MARKER_STYLE_COLORED_DASHED:
                mEventMarkerStyleConfig.setDesc(getString(R.string.marker_style_colored_dashed));
                break;
            case Const.EVENT_MARKER_STYLE_SOLID_DASHED:
                mEventMarkerStyleConfig.setDesc(getString(R.string.marker_style_solid_dashed));
                break;
            case Const.EVENT_MARKER_STYLE_SOLID:
                mEventMarkerStyleConfig.setDesc(getString(R.string.marker_style_solid));
                break;
            case Const.EVENT_MARKER_STYLE_COLORED:
                mEventMarkerStyleConfig.setDesc(getString(R.string.marker_style_colored));
                break;
        }
    }

    /**
     * Any id other than 2 shows black: 2 gives white, while 1, 0 or any unknown value gives black.
     */
    private void setTextColorDesc(int id) {
        mTextColorConfig.setDesc(getString(id == 2 ? R.string.color_white : R.string.color_black));
    }
}
