/*
 * Shows eight on/off switches for display and feedback options, each tied to its own preference
 * key. onSetDataFromPrefs sets each switch from Prefs. onInitListeners then registers this
 * activity as the listener for all eight, and onCheckedChanged sends each toggle through
 * propagateConfigChange under the same key it was loaded from. onHandleFeatureVisibility hides
 * switches according to the theme number. Of the eight, only the touch feedback switch is never
 * hidden here.
 */
package bribevan.android.watchface.base.activity.config.other;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.shared.Const;

public class FreeOtherConfigActivity extends BaseWearConfigActivity implements
        CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.enableTouchFeedbackSwitch)
    Switch mEnableTouchFeedbackSwitch;

    @BindView(R.id.showShadowSwitch)
    Switch mShowShadowSwitch;

    @BindView(R.id.showTimeSwitch)
    Switch mShowTimeSwitch;

    @BindView(R.id.showDateSwitch)
    Switch mShowDateSwitch;

    @BindView(R.id.showIndicatorLeftSwitch)
    Switch mShowIndicatorLeftSwitch;

    @BindView(R.id.showIndicatorMiddleSwitch)
    Switch mShowIndicatorMiddleSwitch;

    @BindView(R.id.showIndicatorRightSwitch)
    Switch mShowIndicatorRightSwitch;

    @BindView(R.id.showGradientSwitch)
    Switch mShowGradientSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_other_free);
    }

    // Checked changed listener.
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch is found by reference. Each key sent here must match the key read in
        // onSetDataFromPrefs, or a saved choice would not show up on the next load. A view that is
        // not one of the eight switches is ignored.
        if (buttonView == mEnableTouchFeedbackSwitch) {
            propagateConfigChange(
                    "KEY_CONFIG_ENABLE_TOUCH_FEEDBACK",
                    buttonView.isChecked()
            );
        } else if (buttonView == mShowShadowSwitch) {
            propagateConfigChange(
                    "KEY_CONFIG_ENABLE_HANDS_SHADOW",
                    buttonView.isChecked()
            );
        } else if (buttonView == mShowTimeSwitch) {
            propagateConfigChange(
                    "KEY_CONFIG_SHOW_DIGITAL_CLOCK",
                    buttonView.isChecked()
            );
        } else if (buttonView == mShowDateSwitch) {
            propagateConfigChange(
                    "KEY_CONFIG_SHOW_DATE",
                    buttonView.isChecked()
            );
        } else if (buttonView == mShowIndicatorLeftSwitch) {
            propagateConfigChange(
                    "KEY_CONFIG_SHOW_LEFT_INDICATOR",
                    buttonView.isChecked()
            );
        } else if (buttonView == mShowIndicatorMiddleSwitch) {
            propagateConfigChange(
                    "KEY_CONFIG_SHOW_MID_INDICATOR",
                    buttonView.isChecked()
            );
        } else if (buttonView == mShowIndicatorRightSwitch) {
            propagateConfigChange(
                    "KEY_CONFIG_SHOW_RIGHT_INDICATOR",
                    buttonView.isChecked()
            );
        } else if (buttonView == mShowGradientSwitch) {
            propagateConfigChange(
                    "KEY_CONFIG_SHOW_GRADIENT",
                    buttonView.isChecked()
            );
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        // setChecked fires any listener already attached. Loading these values before
        // onInitListeners attaches the listeners keeps the load from echoing back through
        // propagateConfigChange.
        super.onSetDataFromPrefs();

        // Touch feedback falls back to Const.DEFAULT_ENABLE_TOUCH_FEEDBACK; the other seven
        // switches default to true when no value is stored.
        mEnableTouchFeedbackSwitch.setChecked(Prefs.getBoolean(
                "KEY_CONFIG_ENABLE_TOUCH_FEEDBACK",
                Const.DEFAULT_ENABLE_TOUCH_FEEDBACK
        ));

        mShowShadowSwitch.setChecked(Prefs.getBoolean(
                "KEY_CONFIG_ENABLE_HANDS_SHADOW",
                true
        ));

        mShowTimeSwitch.setChecked(Prefs.getBoolean(
                "KEY_CONFIG_SHOW_DIGITAL_CLOCK",
                true
        ));

        mShowDateSwitch.setChecked(Prefs.getBoolean(
                "KEY_CONFIG_SHOW_DATE",
                true
        ));

        mShowIndicatorLeftSwitch.setChecked(Prefs.getBoolean(
                "KEY_CONFIG_SHOW_LEFT_INDICATOR",
                true
        ));

        mShowIndicatorMiddleSwitch.setChecked(Prefs.getBoolean(
                "KEY_CONFIG_SHOW_MID_INDICATOR",
                true
        ));

        mShowIndicatorRightSwitch.setChecked(Prefs.getBoolean(
                "KEY_CONFIG_SHOW_RIGHT_INDICATOR",
                true
        ));

        mShowGradientSwitch.setChecked(Prefs.getBoolean(
                "KEY_CONFIG_SHOW_GRADIENT",
                true
        ));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();

        // One listener, this activity, serves all eight switches; onCheckedChanged tells them
        // apart by reference.
        mEnableTouchFeedbackSwitch.setOnCheckedChangeListener(this);
        mShowShadowSwitch.setOnCheckedChangeListener(this);
        mShowTimeSwitch.setOnCheckedChangeListener(this);
        mShowDateSwitch.setOnCheckedChangeListener(this);
        mShowIndicatorLeftSwitch.setOnCheckedChangeListener(this);
        mShowIndicatorMiddleSwitch.setOnCheckedChangeListener(this);
        mShowIndicatorRightSwitch.setOnCheckedChangeListener(this);
        mShowGradientSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onHandleFeatureVisibility(int theme) {
        super.onHandleFeatureVisibility(theme);

        // 0 = visible, 8 = gone; only theme 2 shows the gradient switch
        int vShadow = 0;
        // These are the defaults for any theme not listed in the switch: every switch is visible
        // except the gradient switch.
        int vTime = 0;
        int vDate = 0;
        int vIndicatorLeft = 0;
        int vIndicatorMid = 0;
        int vIndicatorRight = 0;
        int vGradient = 8;

        // Example: theme 11 hides shadow, time and date but keeps the three indicator switches.
        // The gradient switch stays hidden because only case 2 shows it. Themes 7, 10, 12, 13 and
        // 14 hide all six of the other switches, leaving only touch feedback.
        switch (theme) {
            case 2:
                vGradient = 0;
                break;

            case 7:
            case 10:
            case 12:
            case 13:
            case 14:
                vShadow = 8;
                vTime = 8;
                vDate = 8;
                vIndicatorLeft = 8;
                vIndicatorMid = 8;
                vIndicatorRight = 8;
                break;

            case 11:
                vShadow = 8;
                vTime = 8;
                vDate = 8;
                break;
        }

        // Visibility is set on every switch each time this method runs, so a switch hidden under
        // one theme is shown again for a theme that allows it.
        mShowShadowSwitch.setVisibility(vShadow);
        mShowTimeSwitch.setVisibility(vTime);
        mShowDateSwitch.setVisibility(vDate);
        mShowIndicatorLeftSwitch.setVisibility(vIndicatorLeft);
        mShowIndicatorMiddleSwitch.setVisibility(vIndicatorMid);
        mShowIndicatorRightSwitch.setVisibility(vIndicatorRight);
        mShowGradientSwitch.setVisibility(vGradient);
    }
}
