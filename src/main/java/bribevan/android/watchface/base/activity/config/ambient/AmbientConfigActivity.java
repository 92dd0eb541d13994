/*
 * Lets the user edit a watch face's ambient-mode settings: each switch and list row is tied to a
 * preferences key, and every change goes out through propagateConfigChange from the base activity.
 * onSetDataFromPrefs fills switch states and row descriptions from Prefs, and onResume refreshes
 * the brightness row from Prefs each time. Toggles reach onCheckedChanged, and list picks come
 * back through onActivityResult. The int from getContextId() and the variant passed to
 * onHandleFeatureVisibility decide which rows show and how two switches are labelled;
 * getContextId() also picks the key for two rows. Several switches read and write the same key as
 * another switch.
 */
package bribevan.android.watchface.base.activity.config.ambient;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.activity.config.BrightnessConfigActivity;
import bribevan.android.watchface.base.activity.config.hand.TimeDatePositionConfigListActivity;
import bribevan.android.watchface.base.activity.config.hand.TimeTextSizeConfigListActivity;
import bribevan.android.watchface.base.activity.config.other.DateTextSizeConfigListActivity;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;
import bribevan.android.watchface.shared.Const;

public class AmbientConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Subtracted from the stored brightness level before display, so a stored 11 (the default read
     * in readLevels) shows as 10.
     */
    private int mOffsetLevel = 1;

    /**
     * Visibility follows mShowHandsSwitch, both when it is toggled and when it is loaded from
     * Prefs.
     */
    @BindView(R.id.panelLayout)
    LinearLayout mPanelLayout;
    /**
     * Shown only for variants 10, 12 and 13 in onHandleFeatureVisibility.
     */
    @BindView(R.id.infoPanel)
    LinearLayout mMoreIndicatorPanel;

    @BindView(R.id.showHandsSwitch)
    Switch mShowHandsSwitch;
    @BindView(R.id.contrastingHandsSwitch)
    Switch mContrastingHandsSwitch;
    @BindView(R.id.showTimeSwitch)
    Switch mShowTimeSwitch;
    @BindView(R.id.showDateSwitch)
    Switch mShowDateSwitch;
    @BindView(R.id.fullAmbientSwitch)
    Switch mFullAmbientSwitch;
    /**
     * Takes the same visibility as mFullAmbientSwitch, so the text and its switch appear and
     * disappear together.
     */
    @BindView(R.id.fullAmbientDesc)
    TextView mFullAmbientDesc;
    @BindView(R.id.showMenuSwitch)
    Switch mShowMenuSwitch;
    @BindView(R.id.showShortcutsSwitch)
    Switch mShowShortcutsSwitch;
    @BindView(R.id.showLeftQaSwitch)
    Switch mShowLeftQaSwitch;
    @BindView(R.id.showRightQaSwitch)
    Switch mShowRightQaSwitch;
    @BindView(R.id.showIndicatorLeftSwitch)
    Switch mShowIndicatorLeftSwitch;
    @BindView(R.id.showIndicatorMiddleSwitch)
    Switch mShowIndicatorMiddleSwitch;
    @BindView(R.id.showIndicatorRightSwitch)
    Switch mShowIndicatorRightSwitch;
    @BindView(R.id.showBlackBgSwitch)
    Switch mShowBlackBgSwitch;
    /**
     * When getContextId() is 3, this switch is enabled only while mShowBlackBgSwitch is checked.
     */
    @BindView(R.id.showBlackBgIndicatorsSwitch)
    Switch mShowBlackBgIndicatorsSwitch;
    @BindView(R.id.showGradientSwitch)
    Switch mShowGradientSwitch;
    @BindView(R.id.showNumbersSwitch)
    Switch mShowNumbersSwitch;
    @BindView(R.id.showMarkersSwitch)
    Switch mShowMarkersSwitch;
    /**
     * Label is set in onHandleFeatureVisibility: left middle by default, left bottom for variant
     * 12.
     */
    @BindView(R.id.show9Switch)
    Switch mShow9Switch;
    /**
     * Label is set in onHandleFeatureVisibility: right middle by default, right bottom for variant
     * 12.
     */
    @BindView(R.id.show3Switch)
    Switch mShow3Switch;
    /**
     * Hidden unless the variant is 12.
     */
    @BindView(R.id.show2Switch)
    Switch mShow2Switch;
    /**
     * Hidden unless the variant is 12.
     */
    @BindView(R.id.show10Switch)
    Switch mShow10Switch;
    /**
     * Hidden unless the variant is 13.
     */
    @BindView(R.id.show4Switch)
    Switch mShow4Switch;
    /**
     * Hidden unless the variant is 13.
     */
    @BindView(R.id.show8Switch)
    Switch mShow8Switch;
    /**
     * Writes KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR, the same key as mShowIndicatorLeftSwitch.
     */
    @BindView(R.id.show7Switch)
    Switch mShow7Switch;
    /**
     * Writes the capsule key when getContextId() is 13, otherwise the middle indicator key shared
     * with mShowIndicatorMiddleSwitch.
     */
    @BindView(R.id.show6Switch)
    Switch mShow6Switch;
    /**
     * Writes KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR, the same key as mShowIndicatorRightSwitch.
     */
    @BindView(R.id.show5Switch)
    Switch mShow5Switch;
    @BindView(R.id.showBlackBgInsteadImageSwitch)
    Switch mShowBlackBgInsteadImageSwitch;
    @BindView(R.id.show1Switch)
    Switch mShow1Switch;
    @BindView(R.id.show11Switch)
    Switch mShow11Switch;

    /**
     * Shows either the time or the date text size, depending on getContextId(); its title is set
     * in onHandleFeatureVisibility.
     */
    @BindView(R.id.timeDateTextSizeConfig)
    TwoLineConfigItemLayout mTimeDateTextSizeConfig;
    @BindView(R.id.timeDatePositionConfig)
    TwoLineConfigItemLayout mTimeDatePositionConfig;
    @BindView(R.id.brightnessAmbientConfig)
    TwoLineConfigItemLayout mBrightnessAmbientConfig;

    /**
     * Only sets the layout. onSetDataFromPrefs, onInitListeners and onHandleFeatureVisibility are
     * not called from this class, so they run only when BaseWearConfigActivity calls them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_config_ambient);
    }

    /**
     * Each row opens a picker through runPostDelayedActivity with a request code. onActivityResult
     * uses that code to choose the preferences key and which row description to update.
     */
    @Override
    @OnClick({R.id.timeDateTextSizeConfig, R.id.timeDatePositionConfig, R.id.brightnessAmbientConfig})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.timeDateTextSizeConfig:
                // The request code chosen here decides, in onActivityResult, whether the pick is
                // stored under the date or the time text size key.
                if (getContextId() == 7)
                    runPostDelayedActivity(DateTextSizeConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_PREMIUM_OTHER_DATE_TEXT_SIZE);
                else
                    runPostDelayedActivity(TimeTextSizeConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_AMBIENT_TIME_TEXT_SIZE);
                break;
            case R.id.timeDatePositionConfig:
                // Context id has no effect here; the result is always stored under
                // KEY_CONFIG_AMBIENT_TIME_POSITION.
                runPostDelayedActivity(TimeDatePositionConfigListActivity.class, 0, true, Const.ACTIVITY_RESULT_AMBIENT_TIME_DATE_POSITION);
                break;
            case R.id.brightnessAmbientConfig:
                // Passes 3 where the other two rows pass 0. onActivityResult has no case for this
                // request code, and the row text is refreshed by readLevels on resume instead.
                runPostDelayedActivity(BrightnessConfigActivity.class, 3, true, Const.ACTIVITY_RESULT_AMBIENT_BRIGHTNESS);
                break;
        }
    }

    /**
     * Acts only on RESULT_OK, so a cancelled picker leaves Prefs and the row text unchanged.
     * getIdFromIntent gives the picked option id, which is both shown in the row and sent as the
     * stored value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Integer value = null;
            int id = getIdFromIntent(data);
            switch (requestCode) {
                case Const.ACTIVITY_RESULT_PREMIUM_OTHER_DATE_TEXT_SIZE:
                    // mPrefsKey is a base-class field. Each case sets it first so the single
                    // propagateConfigChange call below uses the key that matches the request.
                    mPrefsKey = "KEY_CONFIG_AMBIENT_DATE_TEXT_SIZE";
                    setSizeDesc(mTimeDateTextSizeConfig, id);
                    value = id;
                    break;
                case Const.ACTIVITY_RESULT_AMBIENT_TIME_TEXT_SIZE:
                    mPrefsKey = "KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE";
                    setSizeDesc(mTimeDateTextSizeConfig, id);
                    value = id;
                    break;
                case Const.ACTIVITY_RESULT_AMBIENT_TIME_DATE_POSITION:
                    mPrefsKey = "KEY_CONFIG_AMBIENT_TIME_POSITION";
                    setTimeDatePosition(mTimeDatePositionConfig, id);
                    value = id;
                    break;
            }

            // Sends the key chosen by the switch above together with the picked id.
            propagateConfigChange(mPrefsKey, value);
        }
    }

    /**
     * Finds the toggled switch by reference and sends its checked state under the matching key.
     * Android also calls this listener for programmatic setChecked calls, not only for user taps.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The hands switch is the only one that also changes layout: it shows or hides
        // mPanelLayout through handleLayoutVisibility.
        if (buttonView == mShowHandsSwitch) {
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS", buttonView.isChecked());
            handleLayoutVisibility(buttonView.isChecked(), mPanelLayout);
        } else if (buttonView == mContrastingHandsSwitch) {
            propagateConfigChange("KEY_CONFIG_AMBIENT_CONTRAST_WATCH_HAND", buttonView.isChecked());
        } else if (buttonView == mShowTimeSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_DIGITAL_CLOCK", buttonView.isChecked());
        else if (buttonView == mShowDateSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_DATE", buttonView.isChecked());
        else if (buttonView == mFullAmbientSwitch)
            propagateConfigChange("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED", buttonView.isChecked());
        else if (buttonView == mShowMenuSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN", buttonView.isChecked());
        else if (buttonView == mShowShortcutsSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS", buttonView.isChecked());
        else if (buttonView == mShowLeftQaSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_QA_LEFT_ENABLED", buttonView.isChecked());
        else if (buttonView == mShowRightQaSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_QA_RIGHT_ENABLED", buttonView.isChecked());
        else if (buttonView == mShowIndicatorLeftSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR", buttonView.isChecked());
        else if (buttonView == mShowIndicatorMiddleSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR", buttonView.isChecked());
        else if (buttonView == mShowIndicatorRightSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", buttonView.isChecked());
        else if (buttonView == mShowBlackBgSwitch) {
            // Stores the dark background flag first. In context 3 it then enables or disables the
            // dark-indicator switch, the same rule onSetDataFromPrefs applies when loading.
            propagateConfigChange("KEY_CONFIG_AMBIENT_BG_COLOR_DARK", buttonView.isChecked());
            if (getContextId() == 3)
                mShowBlackBgIndicatorsSwitch.setEnabled(mShowBlackBgSwitch.isChecked());
        } else if (buttonView == mShowBlackBgInsteadImageSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_BLACK_BG_INSTEAD_OF_IMAGE", buttonView.isChecked());
        else if (buttonView == mShowBlackBgIndicatorsSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_DARK_BG_FOR_INDICATOR", buttonView.isChecked());
        else if (buttonView == mShowGradientSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_GRADIENT", buttonView.isChecked());
        else if (buttonView == mShowNumbersSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_NUMBERS", buttonView.isChecked());
        else if (buttonView == mShowMarkersSwitch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_MARKERS", buttonView.isChecked());
        else if (buttonView == mShow1Switch)
            propagateConfigChange("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_1", buttonView.isChecked());
        else if (buttonView == mShow3Switch)
            propagateConfigChange("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_3", buttonView.isChecked());
        else if (buttonView == mShow5Switch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", buttonView.isChecked());
        else if (buttonView == mShow6Switch) {
            // This context split must match the one in onSetDataFromPrefs, or switch 6 would show
            // one key's value and save to another.
            if (getContextId() == 13)
                propagateConfigChange("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_CAPSULE", buttonView.isChecked());
            else
                propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR", buttonView.isChecked());
        } else if (buttonView == mShow7Switch)
            propagateConfigChange("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR", buttonView.isChecked());
        else if (buttonView == mShow9Switch)
            propagateConfigChange("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_9", buttonView.isChecked());
        else if (buttonView == mShow11Switch)
            propagateConfigChange("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_11", buttonView.isChecked());
        else if (buttonView == mShow10Switch)
            propagateConfigChange("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_10", buttonView.isChecked());
        else if (buttonView == mShow2Switch)
            propagateConfigChange("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_2", buttonView.isChecked());
        else if (buttonView == mShow8Switch)
            propagateConfigChange("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_8", buttonView.isChecked());
        else if (buttonView == mShow4Switch)
            propagateConfigChange("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_4", buttonView.isChecked());
    }

    /**
     * Loads every switch and row from Prefs with a default per key. Most booleans default to true;
     * the contrasting-hands, both quick-action and black-instead-of-image switches default to
     * false; the two background defaults come from Const for the current context id. setChecked
     * fires any attached listener, so whether loading also re-sends each value depends on whether
     * the base class calls this before or after onInitListeners.
     */
    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();

        mShowHandsSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_WATCH_HANDS", true));
        // Reads back the switch just set, so the panel matches the loaded value whether or not the
        // listener is attached yet.
        handleLayoutVisibility(mShowHandsSwitch.isChecked(), mPanelLayout);
        mContrastingHandsSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_CONTRAST_WATCH_HAND", false));
        mShowTimeSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_DIGITAL_CLOCK", true));
        mShowDateSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_DATE", true));
        mFullAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ENABLE_GRAYSCALE_FOR_OLED", true));
        mShowMenuSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_MENU_ICON_SHOWN", true));
        mShowShortcutsSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_TOP_SHORTCUTS", true));
        mShowLeftQaSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_QA_LEFT_ENABLED", false));
        mShowRightQaSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_QA_RIGHT_ENABLED", false));
        mShowIndicatorLeftSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR", true));
        mShowIndicatorMiddleSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR", true));
        mShowIndicatorRightSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", true));
        // The default depends on getContextId(), so an unset key can load differently per watch
        // face context.
        mShowBlackBgSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_BG_COLOR_DARK", Const.getDefaultBgAmbient(getContextId())));
        mShowBlackBgInsteadImageSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_BLACK_BG_INSTEAD_OF_IMAGE", false));
        mShowBlackBgIndicatorsSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_DARK_BG_FOR_INDICATOR", Const.getAmbientDefaultUseDarkBgForIndicator(getContextId())));
        // Runs after both background switches are loaded, so the enabled state reflects the stored
        // dark-background value. Other contexts leave the switch enabled.
        if (getContextId() == 3)
            mShowBlackBgIndicatorsSwitch.setEnabled(mShowBlackBgSwitch.isChecked());
        mShowGradientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_GRADIENT", true));
        mShowNumbersSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_NUMBERS", true));
        mShowMarkersSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_MARKERS", true));
        mShow1Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_1", true));
        mShow3Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_3", true));
        // Reads the same key as mShowIndicatorRightSwitch, so both switches always load the same
        // value.
        mShow5Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_RIGHT_INDICATOR", true));
        // Context 13 reads the capsule key and every other context reads the middle indicator key,
        // the same split as in onCheckedChanged.
        if (getContextId() == 13)
            mShow6Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_CAPSULE", true));
        else
            mShow6Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_MID_INDICATOR", true));
        // Shares the left indicator key with mShowIndicatorLeftSwitch.
        mShow7Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_AMBIENT_SHOW_LEFT_INDICATOR", true));
        mShow9Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_9", true));
        mShow11Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_11", true));
        mShow10Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_10", true));
        mShow2Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_2", true));
        mShow8Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_8", true));
        mShow4Switch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_INDICATOR_AMBIENT_4", true));

        // Context 7 shows the stored date size and any other context shows the time size. Both
        // fall back to 1 when unset, and getSize turns that id into text.
        if (getContextId() == 7)
            setSizeDesc(mTimeDateTextSizeConfig, Prefs.getInt("KEY_CONFIG_AMBIENT_DATE_TEXT_SIZE", 1));
        else
            setSizeDesc(mTimeDateTextSizeConfig, Prefs.getInt("KEY_CONFIG_AMBIENT_TIME_TEXT_SIZE", 1));
        // An unset position defaults to 1, which setTimeDatePosition shows as the top label.
        setTimeDatePosition(mTimeDatePositionConfig, Prefs.getInt("KEY_CONFIG_AMBIENT_TIME_POSITION", 1));
    }

    /**
     * Skips a null row; otherwise shows the text that the base class getSize returns for the size
     * id.
     */
    private void setSizeDesc(TwoLineConfigItemLayout view, int value) {
        if (view != null)
            view.setDesc(getSize(value));
    }

    /**
     * Formats level minus mOffsetLevel into the level string, so a stored 11 shows as 10 and a
     * stored 1 as 0.
     */
    private void setLevel(TwoLineConfigItemLayout view, int level) {
        if (view != null) {
            view.setDesc(getString(R.string.config_night_mode_level, String.valueOf(level - mOffsetLevel)));
        }
    }

    /**
     * Maps 1 to top and 2 to center. Any other value leaves posDesc null, and the isEmpty check
     * then keeps the row's current description.
     */
    private void setTimeDatePosition(TwoLineConfigItemLayout view, int value) {
        if (view != null) {
            String posDesc = null;

            switch (value) {
                case 1:
                    posDesc = getString(R.string.position_top);
                    break;
                case 2:
                    posDesc = getString(R.string.position_center);
                    break;
            }

            if (!TextUtils.isEmpty(posDesc))
                view.setDesc(posDesc);
        }
    }

    /**
     * Re-reads brightness on every resume. A level stored under
     * KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT while this activity was in the background is therefore
     * shown on return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        readLevels();
    }

    /**
     * Only the ambient brightness row is read here. The default 11, minus mOffsetLevel, shows as
     * 10.
     */
    private void readLevels() {
        setLevel(mBrightnessAmbientConfig, Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_AMBIENT", 11));
    }

    /**
     * Attaches this activity to each of the 29 switch fields. A new switch needs a line here and a
     * matching branch in onCheckedChanged, or its changes are never sent.
     */
    @Override
    protected void onInitListeners() {
        super.onInitListeners();

        mShowHandsSwitch.setOnCheckedChangeListener(this);
        mContrastingHandsSwitch.setOnCheckedChangeListener(this);
        mShowTimeSwitch.setOnCheckedChangeListener(this);
        mShowDateSwitch.setOnCheckedChangeListener(this);
        mFullAmbientSwitch.setOnCheckedChangeListener(this);
        mShowMenuSwitch.setOnCheckedChangeListener(this);
        mShowShortcutsSwitch.setOnCheckedChangeListener(this);
        mShowLeftQaSwitch.setOnCheckedChangeListener(this);
        mShowRightQaSwitch.setOnCheckedChangeListener(this);
        mShowIndicatorLeftSwitch.setOnCheckedChangeListener(this);
        mShowIndicatorMiddleSwitch.setOnCheckedChangeListener(this);
        mShowIndicatorRightSwitch.setOnCheckedChangeListener(this);
        mShowBlackBgSwitch.setOnCheckedChangeListener(this);
        mShowBlackBgIndicatorsSwitch.setOnCheckedChangeListener(this);
        mShowGradientSwitch.setOnCheckedChangeListener(this);
        mShowNumbersSwitch.setOnCheckedChangeListener(this);
        mShowMarkersSwitch.setOnCheckedChangeListener(this);
        mShowBlackBgInsteadImageSwitch.setOnCheckedChangeListener(this);
        mShow1Switch.setOnCheckedChangeListener(this);
        mShow3Switch.setOnCheckedChangeListener(this);
        mShow5Switch.setOnCheckedChangeListener(this);
        mShow6Switch.setOnCheckedChangeListener(this);
        mShow7Switch.setOnCheckedChangeListener(this);
        mShow9Switch.setOnCheckedChangeListener(this);
        mShow11Switch.setOnCheckedChangeListener(this);
        mShow10Switch.setOnCheckedChangeListener(this);
        mShow2Switch.setOnCheckedChangeListener(this);
        mShow8Switch.setOnCheckedChangeListener(this);
        mShow4Switch.setOnCheckedChangeListener(this);
    }

    /**
     * Sets a default visibility for each row, lets the variant number override some of them, then
     * applies all of them in one pass. Numbers with no case, such as 4, 5 or 6, keep every
     * default. Switches 1, 3, 9 and 11 get no visibility call here.
     */
    @Override
    protected void onHandleFeatureVisibility(int visibility) {
        super.onHandleFeatureVisibility(visibility);

        int timeDateTextSizeVisibility = View.VISIBLE;
        int timeDatePositionVisibility = View.VISIBLE;
        int showHandsVisibility = View.VISIBLE;
        int contrastingHandsVisibility = View.VISIBLE;
        int showTimeVisibility = View.VISIBLE;
        int showDateVisibility = View.VISIBLE;
        int fullAmbientVisibility = View.VISIBLE;
        // A boolean rather than a View constant because handleLayoutVisibility takes the panel's
        // shown state.
        boolean moreIndicatorPanelVisible = false;
        int showMenuVisibility = View.VISIBLE;
        int showShortcutsVisibility = View.VISIBLE;
        int showLeftQaVisibility = View.VISIBLE;
        int showRightQaVisibility = View.VISIBLE;
        int showIndicatorLeftVisibility = View.VISIBLE;
        int showIndicatorMiddleVisibility = View.VISIBLE;
        int showIndicatorRightVisibility = View.VISIBLE;
        int showBlackBgVisibility = View.VISIBLE;
        // These rows start hidden; only the variants that need them turn them on.
        int showBlackBgInsteadImageVisibility = View.GONE;
        int showBlackBgIndicatorsVisibility = View.GONE;
        int showGradientVisibility = View.GONE;
        int showNumbersVisibility = View.GONE;
        int showMarkersVisibility = View.GONE;
        int show7Visibility = View.VISIBLE;
        int show6Visibility = View.VISIBLE;
        int show5Visibility = View.VISIBLE;
        // Switches 2, 4, 8 and 10 start hidden. Variant 12 shows 2 and 10, and variant 13 shows 4
        // and 8.
        int show4Visibility = View.GONE;
        int show8Visibility = View.GONE;
        int show2Visibility = View.GONE;
        int show10Visibility = View.GONE;
        // Label resource ids for switches 9 and 3. Only variant 12 replaces them.
        int show9LabelId = R.string.config_ambient_left_middle;
        int show3LabelId = R.string.config_ambient_right_middle;
        // Default title for the size row; variant 7 replaces it with the date size title.
        String timeDateTextSizeTitle = getString(R.string.config_hands_time_text_size);
        switch (visibility) {
            // Variant 1 differs from the defaults only by hiding the dark background switch.
            case 1:
                showBlackBgVisibility = View.GONE;
                break;
            case 2:
                showGradientVisibility = View.VISIBLE;
                showNumbersVisibility = View.VISIBLE;
                showMarkersVisibility = View.VISIBLE;
                break;
            case 3:
                showBlackBgIndicatorsVisibility = View.VISIBLE;
                showNumbersVisibility = View.VISIBLE;
                showMarkersVisibility = View.VISIBLE;
                break;
            // Keeps the size row but titles it as date size. Hides position, hands, clock, date
            // and both quick-action switches, and shows the dark-indicator switch.
            case 7:
                timeDatePositionVisibility = View.GONE;
                showHandsVisibility = View.GONE;
                contrastingHandsVisibility = View.GONE;
                showTimeVisibility = View.GONE;
                showDateVisibility = View.GONE;
                showLeftQaVisibility = View.GONE;
                showRightQaVisibility = View.GONE;
                showBlackBgIndicatorsVisibility = View.VISIBLE;
                timeDateTextSizeTitle = getString(R.string.config_ambient_date_size);
                break;
            case 8:
                showNumbersVisibility = View.VISIBLE;
                showMarkersVisibility = View.VISIBLE;
                break;
            // Replaces the dark background switch with the black-instead-of-image switch.
            case 9:
                showBlackBgVisibility = View.GONE;
                showBlackBgInsteadImageVisibility = View.VISIBLE;
                break;
            // Hides the size, position, hands, clock, date, full ambient, shortcut, quick-action,
            // indicator and background rows and shows the more-indicator panel. The menu switch
            // stays visible.
            case 10:
                timeDateTextSizeVisibility = View.GONE;
                timeDatePositionVisibility = View.GONE;
                showHandsVisibility = View.GONE;
                contrastingHandsVisibility = View.GONE;
                showTimeVisibility = View.GONE;
                showDateVisibility = View.GONE;
                fullAmbientVisibility = View.GONE;
                moreIndicatorPanelVisible = true;
                showShortcutsVisibility = View.GONE;
                showLeftQaVisibility = View.GONE;
                showRightQaVisibility = View.GONE;
                showIndicatorLeftVisibility = View.GONE;
                showIndicatorMiddleVisibility = View.GONE;
                showIndicatorRightVisibility = View.GONE;
                showBlackBgVisibility = View.GONE;
                break;
            // Hides the same time, date and hands rows as 10 but keeps shortcuts, quick actions
            // and indicators. The dark background switch gives way to black-instead-of-image, and
            // no panel is shown.
            case 11:
                timeDateTextSizeVisibility = View.GONE;
                timeDatePositionVisibility = View.GONE;
                showHandsVisibility = View.GONE;
                contrastingHandsVisibility = View.GONE;
                showTimeVisibility = View.GONE;
                showDateVisibility = View.GONE;
                fullAmbientVisibility = View.GONE;
                showBlackBgVisibility = View.GONE;
                showBlackBgInsteadImageVisibility = View.VISIBLE;
                break;
            // Same hidden set as 10, but rearranges the panel: shows 2 and 10, hides 7, 6 and 5,
            // and relabels 9 and 3 as bottom positions.
            case 12:
                timeDateTextSizeVisibility = View.GONE;
                timeDatePositionVisibility = View.GONE;
                showHandsVisibility = View.GONE;
                contrastingHandsVisibility = View.GONE;
                showTimeVisibility = View.GONE;
                showDateVisibility = View.GONE;
                fullAmbientVisibility = View.GONE;
                moreIndicatorPanelVisible = true;
                showShortcutsVisibility = View.GONE;
                showLeftQaVisibility = View.GONE;
                showRightQaVisibility = View.GONE;
                showIndicatorLeftVisibility = View.GONE;
                showIndicatorMiddleVisibility = View.GONE;
                showIndicatorRightVisibility = View.GONE;
                showBlackBgVisibility = View.GONE;
                show2Visibility = View.VISIBLE;
                show10Visibility = View.VISIBLE;
                show7Visibility = View.GONE;
                show6Visibility = View.GONE;
                show5Visibility = View.GONE;
                show9LabelId = R.string.config_ambient_left_bottom;
                show3LabelId = R.string.config_ambient_right_bottom;
                break;
            // Like 10 except the dark background switch stays visible. Shows 4 and 8 and hides 7
            // and 5 but keeps 6, which writes the capsule key when getContextId() is 13.
            case 13:
                timeDateTextSizeVisibility = View.GONE;
                timeDatePositionVisibility = View.GONE;
                showHandsVisibility = View.GONE;
                contrastingHandsVisibility = View.GONE;
                showTimeVisibility = View.GONE;
                showDateVisibility = View.GONE;
                fullAmbientVisibility = View.GONE;
                moreIndicatorPanelVisible = true;
                showShortcutsVisibility = View.GONE;
                showLeftQaVisibility = View.GONE;
                showRightQaVisibility = View.GONE;
                showIndicatorLeftVisibility = View.GONE;
                showIndicatorMiddleVisibility = View.GONE;
                showIndicatorRightVisibility = View.GONE;
                show4Visibility = View.VISIBLE;
                show8Visibility = View.VISIBLE;
                show7Visibility = View.GONE;
                show5Visibility = View.GONE;
                break;
            // Unlike 10 to 13, this keeps the hands switch, hides the menu switch and shows no
            // more-indicator panel.
            case 14:
                timeDateTextSizeVisibility = View.GONE;
                timeDatePositionVisibility = View.GONE;
                contrastingHandsVisibility = View.GONE;
                showTimeVisibility = View.GONE;
                showDateVisibility = View.GONE;
                fullAmbientVisibility = View.GONE;
                showMenuVisibility = View.GONE;
                showShortcutsVisibility = View.GONE;
                showLeftQaVisibility = View.GONE;
                showRightQaVisibility = View.GONE;
                showIndicatorLeftVisibility = View.GONE;
                showIndicatorMiddleVisibility = View.GONE;
                showIndicatorRightVisibility = View.GONE;
                showBlackBgVisibility = View.GONE;
                break;
        }

        // Every row gets a value on every call, so a later call with another variant fully
        // replaces the earlier visibility instead of adding to it.
        mTimeDateTextSizeConfig.setVisibility(timeDateTextSizeVisibility);
        mTimeDatePositionConfig.setVisibility(timeDatePositionVisibility);
        // Brightness is the one row no variant hides.
        mBrightnessAmbientConfig.setVisibility(View.VISIBLE);
        mShowHandsSwitch.setVisibility(showHandsVisibility);
        mContrastingHandsSwitch.setVisibility(contrastingHandsVisibility);
        mShowTimeSwitch.setVisibility(showTimeVisibility);
        mShowDateSwitch.setVisibility(showDateVisibility);
        mFullAmbientSwitch.setVisibility(fullAmbientVisibility);
        // The description uses the switch's visibility variable, so they always match.
        mFullAmbientDesc.setVisibility(fullAmbientVisibility);
        mShowMenuSwitch.setVisibility(showMenuVisibility);
        mShowShortcutsSwitch.setVisibility(showShortcutsVisibility);
        mShowLeftQaSwitch.setVisibility(showLeftQaVisibility);
        mShowRightQaSwitch.setVisibility(showRightQaVisibility);
        mShowIndicatorLeftSwitch.setVisibility(showIndicatorLeftVisibility);
        mShowIndicatorMiddleSwitch.setVisibility(showIndicatorMiddleVisibility);
        mShowIndicatorRightSwitch.setVisibility(showIndicatorRightVisibility);
        mShowBlackBgSwitch.setVisibility(showBlackBgVisibility);
        mShowBlackBgInsteadImageSwitch.setVisibility(showBlackBgInsteadImageVisibility);
        mShowBlackBgIndicatorsSwitch.setVisibility(showBlackBgIndicatorsVisibility);
        mShowGradientSwitch.setVisibility(showGradientVisibility);
        mShowNumbersSwitch.setVisibility(showNumbersVisibility);
        mShowMarkersSwitch.setVisibility(showMarkersVisibility);
        // The panel is shown only for variants 10, 12 and 13.
        handleLayoutVisibility(moreIndicatorPanelVisible, mMoreIndicatorPanel);

        // Title and both labels are also reset on every call, so leaving variant 7 or 12 restores
        // the default text.
        mTimeDateTextSizeConfig.setTitle(timeDateTextSizeTitle);
        mShow9Switch.setText(show9LabelId);
        mShow3Switch.setText(show3LabelId);
        mShow2Switch.setVisibility(show2Visibility);
        mShow10Switch.setVisibility(show10Visibility);
        mShow4Switch.setVisibility(show4Visibility);
        mShow8Switch.setVisibility(show8Visibility);
        mShow7Switch.setVisibility(show7Visibility);
        mShow6Switch.setVisibility(show6Visibility);
        mShow5Switch.setVisibility(show5Visibility);
    }
}
