/*
 * Lets the user configure a watch face's hands, seconds hand, markers and numbers, with each
 * choice stored under a preference key. onSetDataFromPrefs reads the stored values and shows them
 * as descriptions on the config rows, and onHandleFeatureVisibility hides the rows that do not
 * apply to the current context id. Tapping a row opens a picker activity with a request code.
 * onActivityResult maps that code back to a preference key in the shared mPrefsKey field,
 * refreshes the row text and sends key and chosen id through propagateConfigChange. The three
 * switches report through onCheckedChanged once onInitListeners registers them.
 */
package bribevan.android.watchface.base.activity.config.hand;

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
import bribevan.android.watchface.shared.Const;

/**
 * Serves as the click listener for the picker rows and as the checked-change listener for the
 * switches, so both kinds of input end up in this class.
 */
public class HandConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Toggle whole groups of rows: the hands switch controls mHandPanel and the seconds switch
     * controls mSecondPanel, through handleLayoutVisibility.
     */
    @BindView(R.id.showHandsSwitch) Switch mShowHandsSwitch;
    @BindView(R.id.showSecondsSwitch) Switch mShowSecondsSwitch;

    // Hands config
    @BindView(R.id.outerColorConfig) TwoLineConfigItemLayout mOuterColorConfig;
    @BindView(R.id.innerColorConfig) TwoLineConfigItemLayout mInnerColorConfig;
    @BindView(R.id.secondsColorConfig) TwoLineConfigItemLayout mSecondsColorConfig;
    @BindView(R.id.handStyleConfig) TwoLineConfigItemLayout mHandStyleConfig;
    @BindView(R.id.transparencyLevelConfig) TwoLineConfigItemLayout mTransparencyLevelConfig;
    @BindView(R.id.indicatorColorConfig) TwoLineConfigItemLayout mIndicatorColorConfig;
    @BindView(R.id.boltDateSwitch) Switch mBoltDateSwitch;

    // Markers
    @BindView(R.id.markersColorConfig) TwoLineConfigItemLayout mMarkersColorConfig;
    @BindView(R.id.markersStyleConfig) TwoLineConfigItemLayout mMarkersStyleConfig;
    @BindView(R.id.timeTextSizeConfig) TwoLineConfigItemLayout mTimeTextSizeConfig;
    @BindView(R.id.timeDatePositionConfig) TwoLineConfigItemLayout mTimeDatePositionConfig;
    @BindView(R.id.numbersShownConfig) TwoLineConfigItemLayout mNumbersShownConfig;
    @BindView(R.id.numbersTextColorConfig) TwoLineConfigItemLayout mNumbersTextColorConfig;

    /**
     * Containers that are shown or hidden as a unit, either by the switches or per context in
     * onHandleFeatureVisibility.
     */
    @BindView(R.id.handPanel) LinearLayout mHandPanel;
    @BindView(R.id.secondPanel) LinearLayout mSecondPanel;
    @BindView(R.id.markersNumbersPanel) LinearLayout mMarkersNumbersPanel;

    /**
     * Its description is blanked only for context id 14 in onHandleFeatureVisibility.
     */
    @BindView(R.id.titleLayout) ActivityTitleLayout mTitleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every bound view above must exist in this layout, because the later methods call them
        // without null checks, apart from the row setters.
        setContentView(R.layout.activity_config_hands);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The transparency picker's result is not handled in onActivityResult, so its row text is
        // refreshed here from Prefs. onResume runs after onActivityResult when the picker closes,
        // so the new level is shown at that point.
        readLevels();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A cancelled picker falls through without touching mPrefsKey or sending any change.
        if (resultCode == RESULT_OK) {
            getKeyFromIntent(data);
            // The id the picker returns is used both to pick the row text and, unchanged, as the
            // stored preference value.
            int id = getIdFromIntent(data);
            Integer value = null;

            // Each case must use the request code passed in the matching onClick branch. For a
            // code not listed here, no row is updated, value stays null and mPrefsKey keeps
            // whatever it held before this call.
            switch (requestCode) {
                case Const.ACTIVITY_RESULT_TIME_TEXT_SIZE:
                    mPrefsKey = "KEY_CONFIG_TIME_TEXT_SIZE";
                    setSizeDesc(mTimeTextSizeConfig, id);
                    value = id;
                    break;

                case Const.ACTIVITY_RESULT_NUMBERS_SHOWN:
                    mPrefsKey = "KEY_CONFIG_DIAL_TYPE";
                    setDialDesc(mNumbersShownConfig, id);
                    value = id;
                    break;

                case Const.ACTIVITY_RESULT_NUMBERS_TEXT_COLOR:
                    mPrefsKey = "KEY_CONFIG_NUMBERS_COLOR";
                    setNumbersTextColorDesc(mNumbersTextColorConfig, id);
                    value = id;
                    break;

                case Const.ACTIVITY_RESULT_MARKERS_COLOR:
                    mPrefsKey = "KEY_CONFIG_MARKER_COLOR";
                    setMarkerColor(mMarkersColorConfig, id);
                    value = id;
                    break;

                case Const.ACTIVITY_RESULT_MARKERS_STYLE:
                    mPrefsKey = "KEY_CONFIG_MARKER_STYLE";
                    setMarkerStyle(mMarkersStyleConfig, id);
                    value = id;
                    break;

                case Const.ACTIVITY_RESULT_TIME_DATE_POSITION:
                    mPrefsKey = "KEY_CONFIG_TIME_POSITION";
                    setTimeDatePosition(mTimeDatePositionConfig, id);
                    value = id;
                    break;

                case Const.ACTIVITY_RESULT_HAND_OUTER_COLOR:
                    mPrefsKey = "KEY_CONFIG_HAND_OUTER_COLOR";
                    setOuterColor(mOuterColorConfig, id);
                    value = id;
                    break;

                case Const.ACTIVITY_RESULT_HAND_INNER_COLOR:
                    // The inner hand color is stored under this key, and onSetDataFromPrefs reads
                    // the same key, so the two must stay matched.
                    mPrefsKey = "KEY_CONFIG_HAND_TYPE";
                    setInnerColor(mInnerColorConfig, id);
                    value = id;
                    break;

                case Const.ACTIVITY_RESULT_SECOND_COLOR:
                    mPrefsKey = "KEY_CONFIG_SECONDS_COLOR";
                    setSecondColor(mSecondsColorConfig, id);
                    value = id;
                    break;

                case Const.ACTIVITY_RESULT_HAND_STYLE:
                    mPrefsKey = "KEY_CONFIG_CLOCK_HAND_STYLE";
                    // Besides updating the text, setHandStyle re-evaluates whether the inner color
                    // row is shown, so picking a new style can hide or reveal that row at once.
                    setHandStyle(mHandStyleConfig, id);
                    value = id;
                    break;

                case Const.ACTIVITY_RESULT_INDICATOR_ICON_COLOR:
                    mPrefsKey = "KEY_CONFIG_ICON_COLOR";
                    setIndicatorColor(mIndicatorColorConfig, id);
                    value = id;
                    break;
            }

            // Uses the key that the matching case assigned to mPrefsKey just above, paired with
            // the picked id.
            propagateConfigChange(mPrefsKey, value);
        }
    }

    @Override
    @OnClick({
            R.id.transparencyLevelConfig, R.id.timeTextSizeConfig,
            R.id.indicatorColorConfig, R.id.secondsColorConfig,
            R.id.outerColorConfig, R.id.innerColorConfig,
            R.id.markersColorConfig, R.id.markersStyleConfig,
            R.id.timeDatePositionConfig, R.id.numbersShownConfig,
            R.id.numbersTextColorConfig, R.id.handStyleConfig
    })
    public void onClick(View view) {
        // Each row starts its own picker activity with a distinct request code, which comes back
        // in onActivityResult to select the preference key. The switches are not listed in
        // @OnClick; they go through onCheckedChanged.
        switch (view.getId()) {
            case R.id.markersColorConfig:
                runPostDelayedActivity(MarkersColorConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_MARKERS_COLOR);
                break;

            case R.id.numbersTextColorConfig:
                runPostDelayedActivity(NumberTextColorConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_NUMBERS_TEXT_COLOR);
                break;

            case R.id.numbersShownConfig:
                runPostDelayedActivity(NumbersShownConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_NUMBERS_SHOWN);
                break;

            case R.id.transparencyLevelConfig:
                // Unlike the other pickers, this result has no case in onActivityResult; its row
                // text is updated by readLevels in onResume instead.
                runPostDelayedActivity(TransparencyLevelConfigActivity.class, 0, true, Const.ACTIVITY_RESULT_TRANSPARENCY_LEVEL);
                break;

            case R.id.markersStyleConfig:
                runPostDelayedActivity(MarkerStyleConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_MARKERS_STYLE);
                break;

            case R.id.timeDatePositionConfig:
                runPostDelayedActivity(TimeDatePositionConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_TIME_DATE_POSITION);
                break;

            case R.id.timeTextSizeConfig:
                runPostDelayedActivity(TimeTextSizeConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_TIME_TEXT_SIZE);
                break;

            case R.id.innerColorConfig:
                runPostDelayedActivity(InnerColorConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_HAND_INNER_COLOR);
                break;

            case R.id.outerColorConfig:
                runPostDelayedActivity(OuterColorConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_HAND_OUTER_COLOR);
                break;

            case R.id.secondsColorConfig:
                runPostDelayedActivity(SecondColorConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_SECOND_COLOR);
                break;
            case R.id.handStyleConfig:
                runPostDelayedActivity(HandStyleConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_HAND_STYLE);
                break;

            case R.id.indicatorColorConfig:
                runPostDelayedActivity(IndicatorColorConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_INDICATOR_ICON_COLOR);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Compared by reference against the bound switches to find which one changed.
        if (buttonView == mShowHandsSwitch) {
            // For context id 14 the hand panel is left alone, so this switch cannot change the
            // panel that onHandleFeatureVisibility hides for that context. The preference is still
            // sent below.
            if (getContextId() != 14) {
                handleLayoutVisibility(buttonView.isChecked(), mHandPanel);
            }
            propagateConfigChange("KEY_CONFIG_SHOW_WATCH_HANDS", buttonView.isChecked());
        } else if(buttonView == mShowSecondsSwitch){
            handleLayoutVisibility(buttonView.isChecked(), mSecondPanel);
            propagateConfigChange("KEY_CONFIG_SHOW_SECONDS_HANDS", buttonView.isChecked());
        } else if(buttonView == mBoltDateSwitch) {
            // This switch only stores the preference; it controls no panel.
            propagateConfigChange("KEY_CONFIG_BOLDER_FONT_DATE", buttonView.isChecked());
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        
        // Defaults: bold date off, hands and seconds shown. The panel visibility below is then set
        // from the switch states.
        mBoltDateSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_BOLDER_FONT_DATE", false));
        mShowHandsSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_WATCH_HANDS", true));

        // Same context-14 exception as in onCheckedChanged, so the hand panel hidden by
        // onHandleFeatureVisibility stays hidden.
        if (getContextId() != 14) {
            handleLayoutVisibility(mShowHandsSwitch.isChecked(), mHandPanel);
        }

        mShowSecondsSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_SECONDS_HANDS", true));
        handleLayoutVisibility(mShowSecondsSwitch.isChecked(), mSecondPanel);

        // Color and size defaults come from Const and depend on the context id, while the dial,
        // icon color, style and position defaults are fixed numbers. For example, a missing
        // KEY_CONFIG_DIAL_TYPE gives 0, which setDialDesc shows as the minutes text.
        setSizeDesc(mTimeTextSizeConfig, Prefs.getInt("KEY_CONFIG_TIME_TEXT_SIZE", Const.getDefaultTimeTextSizeColor(getContextId())));
        setDialDesc(mNumbersShownConfig, Prefs.getInt("KEY_CONFIG_DIAL_TYPE", 0));
        setNumbersTextColorDesc(mNumbersTextColorConfig, Prefs.getInt("KEY_CONFIG_NUMBERS_COLOR", Const.getDefaultNumbersColor(getContextId())));
        setMarkerColor(mMarkersColorConfig, Prefs.getInt("KEY_CONFIG_MARKER_COLOR", Const.getDefaultMarkerColor(getContextId())));
        setIndicatorColor(mIndicatorColorConfig, Prefs.getInt("KEY_CONFIG_ICON_COLOR", 0));
        setMarkerStyle(mMarkersStyleConfig, Prefs.getInt("KEY_CONFIG_MARKER_STYLE", 1));
        setTimeDatePosition(mTimeDatePositionConfig, Prefs.getInt("KEY_CONFIG_TIME_POSITION", 1));
        // Reading the hand style also runs handleInnerColorVisibility, so the inner color row's
        // visibility follows the stored style when the screen loads.
        setHandStyle(mHandStyleConfig, Prefs.getInt("KEY_CONFIG_CLOCK_HAND_STYLE", 1));

        // Inner and outer hand colors use ids 1 to 3 in their setters, unlike the 0-based ids of
        // the other color rows, so a default from Const outside that range leaves the row text
        // unchanged.
        setInnerColor(mInnerColorConfig, Prefs.getInt("KEY_CONFIG_HAND_TYPE", Const.getDefaultHandInnerColor(getContextId())));
        setOuterColor(mOuterColorConfig, Prefs.getInt("KEY_CONFIG_HAND_OUTER_COLOR", Const.getDefaultHandOuterColor(getContextId())));
        setSecondColor(mSecondsColorConfig, Prefs.getInt("KEY_CONFIG_SECONDS_COLOR", Const.getDefaultSecondColor(getContextId())));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        // Listeners are attached here rather than in the layout, so changes made before this call
        // do not reach onCheckedChanged.
        mShowHandsSwitch.setOnCheckedChangeListener(this);
        mShowSecondsSwitch.setOnCheckedChangeListener(this);
        mBoltDateSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onHandleFeatureVisibility(int contextId) {
        super.onHandleFeatureVisibility(contextId);
        // Every row starts visible except hand style, which only context id 3 turns on. Each case
        // below then only overrides what differs.
        boolean titleShouldBeVisible = true;

        int markersNumbersPanelVisibility = View.VISIBLE;
        int markersColorVisibility = View.VISIBLE;
        int numbersTextColorVisibility = View.VISIBLE;
        int boltFontColorVisibility = View.VISIBLE;
        int handPanelVisibility = View.VISIBLE;
        int secondColorVisibility = View.VISIBLE;
        int indicatorColorVisibility = View.VISIBLE;
        int handStyleVisibility = View.GONE;
        // Default title for the numbers color row; context id 3 swaps in its own string.
        String title = getString(R.string.config_hands_numbers_text_color);

        // For example, context id 9 keeps the hand and seconds rows but hides marker color,
        // numbers color, indicator color and the bold date switch. Context id 14 hides almost
        // everything, including both the hand panel and the markers and numbers panel.
        switch (contextId) {
            case 2:
                indicatorColorVisibility = View.GONE;
                break;

            case 3:
                handStyleVisibility = View.VISIBLE;
                title = getString(R.string.config_hands_numbers_text_color_classic);
                break;

            case 9:
                markersColorVisibility = View.GONE;
                numbersTextColorVisibility = View.GONE;
                indicatorColorVisibility = View.GONE;
                boltFontColorVisibility = View.GONE;
                break;

            case 14:
                markersNumbersPanelVisibility = View.GONE;
                markersColorVisibility = View.GONE;
                indicatorColorVisibility = View.GONE;
                handPanelVisibility = View.GONE;
                secondColorVisibility = View.GONE;
                boltFontColorVisibility = View.GONE;
                numbersTextColorVisibility = View.GONE;
                titleShouldBeVisible = false;
                break;

            // Context id 1 and any id without its own case share the same settings: indicator
            // color and bold date hidden.
            case 1:
            default:
                indicatorColorVisibility = View.GONE;
                boltFontColorVisibility = View.GONE;
                break;
        }

        // The inner color row is not set here; its visibility is decided by
        // handleInnerColorVisibility when the hand style is read.
        mHandStyleConfig.setVisibility(handStyleVisibility);
        mBoltDateSwitch.setVisibility(boltFontColorVisibility);
        mMarkersColorConfig.setVisibility(markersColorVisibility);
        mNumbersTextColorConfig.setVisibility(numbersTextColorVisibility);
        mNumbersTextColorConfig.setTitle(title);
        mIndicatorColorConfig.setVisibility(indicatorColorVisibility);

        mSecondsColorConfig.setVisibility(secondColorVisibility);
        mHandPanel.setVisibility(handPanelVisibility);
        mMarkersNumbersPanel.setVisibility(markersNumbersPanelVisibility);

        // Only context id 14 clears the title description; other contexts leave whatever the base
        // class set.
        if (!titleShouldBeVisible) {
            mTitleLayout.setDesc("");
        }
    }

    /**
     * The text comes from getSize, so the id is passed through without any check here.
     */
    private void setSizeDesc(TwoLineConfigItemLayout view, int id) {
        if (view != null) {
            view.setDesc(getSize(id));
        }
    }

    private void setDialDesc(TwoLineConfigItemLayout view, int id) {
        if (view != null) {
            String desc = null;

            // Ids 0 to 2 are known. Any other id leaves desc null, which TextUtils.isEmpty treats
            // as empty, so the row keeps its previous text instead of being blanked.
            switch (id) {
                case 0: // minutes
                    desc = getString(R.string.numbers_minutes);
                    break;
                case 1: // hours
                    desc = getString(R.string.numbers_hours);
                    break;
                case 2:  // Nothing
                    desc = getString(R.string.numbers_nothing);
                    break;
            }
            if (!TextUtils.isEmpty(desc)) {
                view.setDesc(desc);
            }
        }

    }

    private void setNumbersTextColorDesc(TwoLineConfigItemLayout view, int id) {
        if (view != null) {
            String desc = null;

            switch (id) {
                case 0: // black
                    desc = getString(R.string.color_black);
                    break;
                case 1: // white
                    desc = getString(R.string.color_white);
                    break;
                case 2:  // accent
                    desc = getString(R.string.color_accent);
                    break;
            }
            if (!TextUtils.isEmpty(desc)) {
                view.setDesc(desc);
            }
        }
    }

    private void setMarkerColor(TwoLineConfigItemLayout view, int id) {
        if (view != null) {
            String desc = null;

            // The same 0 to 2 mapping as the numbers color, and likewise an unknown id leaves the
            // row text as it was.
            switch (id) {
                case 0: // black
                    desc = getString(R.string.color_black);
                    break;
                case 1: // white
                    desc = getString(R.string.color_white);
                    break;
                case 2:  // accent
                    desc = getString(R.string.color_accent);
                    break;
            }
            if (!TextUtils.isEmpty(desc)) {
                view.setDesc(desc);
            }
        }
    }

    private void setInnerColor(TwoLineConfigItemLayout view, int id) {
        if (view != null) {
            String desc = null;

            // Inner hand color ids run from 1 to 3, not from 0, so an id of 0 shows no new text.
            switch (id) {
                case 1: // black
                    desc = getString(R.string.color_black);
                    break;
                case 2: // white
                    desc = getString(R.string.color_white);
                    break;
                case 3:  // accent
                    desc = getString(R.string.color_accent);
                    break;
            }
            if (!TextUtils.isEmpty(desc)) {
                view.setDesc(desc);
            }
        }
    }

    private void setSecondColor(TwoLineConfigItemLayout view, int id) {
        if (view != null) {
            String desc = null;

            switch (id) {
                case 0: // black
                    desc = getString(R.string.color_black);
                    break;
                case 1: // white
                    desc = getString(R.string.color_white);
                    break;
                case 2:  // accent
                    desc = getString(R.string.color_accent);
                    break;
            }
            if (!TextUtils.isEmpty(desc)) {
                view.setDesc(desc);
            }
        }
    }

    private void setOuterColor(TwoLineConfigItemLayout view, int id) {
        if (view != null) {
            String desc = null;

            // Outer color ids 1 to 3 map to dark grey, light grey and white; any other id keeps
            // the current text.
            switch (id) {
                case 1: // dark_grey
                    desc = getString(R.string.color_dg);
                    break;
                case 2:
                    desc = getString(R.string.color_lg);
                    break;
                case 3:
                    desc = getString(R.string.color_white);
                    break;
            }
            if (!TextUtils.isEmpty(desc)) {
                view.setDesc(desc);
            }
        }
    }

    private void setIndicatorColor(TwoLineConfigItemLayout view, int id) {
        if (view != null) {
            String desc = null;

            // Only two ids are known here (0 and 1); for any other id the row is left unchanged.
            switch (id) {
                case 0: // dark
                    desc = getString(R.string.color_dark);
                    break;
                case 1: // light
                    desc = getString(R.string.color_light);
                    break;
            }
            if (!TextUtils.isEmpty(desc)) {
                view.setDesc(desc);
            }
        }
    }

    private void setMarkerStyle(TwoLineConfigItemLayout view, int id) {
        if (view != null) {
            String desc = null;
            // Ids 1 to 5 name marker styles and 6 hides the markers; onSetDataFromPrefs defaults
            // to 1.
            switch (id) {
                case 1: // style 1
                    desc = getString(R.string.style_1);
                    break;
                case 2:  // style 2
                    desc = getString(R.string.style_2);
                    break;
                case 3: // style 3
                    desc = getString(R.string.style_3);
                    break;
                case 4:  // style 4
                    desc = getString(R.string.style_4);
                    break;
                case 5: // style 5
                    desc = getString(R.string.style_5);
                    break;
                case 6:  // No markers
                    desc = getString(R.string.style_hide_markers);
                    break;
            }
            if (!TextUtils.isEmpty(desc)) {
                view.setDesc(desc);
            }
        }
    }

    private void setHandStyle(TwoLineConfigItemLayout view, int id) {
        if (view != null) {
            String desc = null;
            switch (id) {
                case 1: // style 1
                    desc = getString(R.string.style_1);
                    break;
                case 2:  // style 2
                    desc = getString(R.string.style_2);
                    break;
            }
            if (!TextUtils.isEmpty(desc)) {
                view.setDesc(desc);
            }
            
            // Runs even when the id matched no case, so the inner color row is still re-evaluated
            // for an unknown style. It is skipped only when the view is null.
            handleInnerColorVisibility(id);
        }
    }

    private void setTimeDatePosition(TwoLineConfigItemLayout view, int id) {
        if (view != null) {
            String desc = null;
            switch (id) {
                // Only top (1) and center (2) are known; onSetDataFromPrefs defaults to 1.
                case 1: // top
                    desc = getString(R.string.position_top);
                    break;
                case 2:  // center
                    desc = getString(R.string.position_center);
                    break;
            }
            if (!TextUtils.isEmpty(desc)) {
                view.setDesc(desc);
            }
        }
    }

    private void readLevels() {
        // When nothing is stored, the level is 11, which setLevel shows as 10.
        setLevel(mTransparencyLevelConfig, Prefs.getInt("KEY_CONFIG_HAND_TRANSPARENCY_LEVEL", 11));
    }

    private void setLevel(TwoLineConfigItemLayout view, int level) {
        if (view != null) {
            // The displayed number is one less than the stored level, for example a stored 5 shows
            // as 4, formatted into the config_night_mode_level string.
            view.setDesc(getString(R.string.config_night_mode_level, String.valueOf(level - 1)));
        }
    }

    private void handleInnerColorVisibility(int handStyle) {
        // Reset to visible first, so moving from style 1 back to style 2 in context id 3 brings
        // the row back, and every other context always shows it.
        mInnerColorConfig.setVisibility(View.VISIBLE);
        if (getContextId() == 3) {
            String desc = getString(R.string.config_hands_outer_color);
            // In context id 3, hand style 1 hides the inner color row and retitles the outer color
            // row with the single hand color title. Any other style keeps both rows and the outer
            // color title.
            if(handStyle == 1) {
                mInnerColorConfig.setVisibility(View.GONE);
                desc = getString(R.string.config_hands_hand_color);
            }
            mOuterColorConfig.setTitle(desc);
        }
    }

}
