/*
 * Presents nine switches and one animation speed row, all read from Prefs when the screen loads
 * and written back through propagateConfigChange when they change. Toggles go through one shared
 * onCheckedChanged, which matches the switch by reference. The speed row opens a list screen under
 * a local request code. The picked id returns in onActivityResult, where it is propagated and used
 * to refresh the row's label through setSpeedDesc, which also labels the stored value on load.
 */
package bribevan.android.watchface.base.activity.config.christmas;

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
 * Christmas face settings: the scene switches and the animation speed (1 normal, 2 fast, 3 slow,
 * picked in AnimationSpeedConfigListActivity).
 */
public class ChristmasConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Request code private to this screen, used both when opening the speed list and when matching
     * its result, so the two uses must stay the same value.
     */
    private static final int REQUEST_ANIMATION_SPEED_CODE = 1;

    @BindView(R.id.showStarsSwitch) Switch mShowStarsSwitch;
    @BindView(R.id.colorfulAmbientSwitch) Switch mColorfulAmbientSwitch;
    @BindView(R.id.reindeerCounterSwitch) Switch mReindeerCounterSwitch;
    @BindView(R.id.animCometSwitch) Switch mAnimCometSwitch;
    @BindView(R.id.animSmokeSwitch) Switch mAnimSmokeSwitch;
    @BindView(R.id.animSnowmanSwitch) Switch mAnimSnowmanSwitch;
    @BindView(R.id.animStarSwitch) Switch mAnimStarSwitch;
    @BindView(R.id.animTreeLightSwitch) Switch mAnimTreeLightSwitch;
    @BindView(R.id.animWaterSwitch) Switch mAnimWaterSwitch;
    @BindView(R.id.animationSpeedConfig) TwoLineConfigItemLayout mAnimationSpeedConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_christmas);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the result code and the request code must match, so a cancelled pick or any other
        // request leaves the stored speed and its label unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ANIMATION_SPEED_CODE) {
            int id = getIdFromIntent(data);
            propagateConfigChange("KEY_CONFIG_ANIMATION_SPEED", id);
            setSpeedDesc(id);
        }
    }

    @OnClick({R.id.animationSpeedConfig})
    @Override
    public void onClick(View view) {
        // Only one clickable row is bound here, but the id is still checked, so any other view
        // passed in does nothing.
        if (view.getId() == R.id.animationSpeedConfig) {
            runPostDelayedActivity(AnimationSpeedConfigListActivity.class, 0, true, REQUEST_ANIMATION_SPEED_CODE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch maps to exactly one key; a button not listed falls through and nothing is
        // propagated.
        if (buttonView == mShowStarsSwitch) {
            propagateConfigChange("KEY_CONFIG_SHOW_STARS", buttonView.isChecked());
        } else if (buttonView == mColorfulAmbientSwitch) {
            propagateConfigChange("KEY_CONFIG_SHOW_COLORFUL_AMBIENT", buttonView.isChecked());
        } else if (buttonView == mReindeerCounterSwitch) {
            propagateConfigChange("KEY_CONFIG_SHOW_REINDEER_COUNTER", buttonView.isChecked());
        } else if (buttonView == mAnimCometSwitch) {
            propagateConfigChange("KEY_CONFIG_ANIM_COMET", buttonView.isChecked());
        } else if (buttonView == mAnimSmokeSwitch) {
            propagateConfigChange("KEY_CONFIG_ANIM_SMOKE", buttonView.isChecked());
        } else if (buttonView == mAnimSnowmanSwitch) {
            propagateConfigChange("KEY_CONFIG_ANIM_SNOWMAN", buttonView.isChecked());
        } else if (buttonView == mAnimStarSwitch) {
            propagateConfigChange("KEY_CONFIG_ANIM_STAR", buttonView.isChecked());
        } else if (buttonView == mAnimTreeLightSwitch) {
            // This key string must stay identical to the one read in onSetDataFromPrefs; otherwise
            // the switch would show the Const default after every reload.
            propagateConfigChange("KEY_CONFIG_ANIM_TREEE_LIGHT", buttonView.isChecked());
        } else if (buttonView == mAnimWaterSwitch) {
            propagateConfigChange("KEY_CONFIG_ANIM_WATER", buttonView.isChecked());
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        // Missing keys fall back to the Const values given. setChecked fires onCheckedChanged when
        // the state changes, so attaching the listeners before this point would re-propagate every
        // restored value.
        mShowStarsSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_STARS", Const.SHOW_STARS));
        mColorfulAmbientSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_COLORFUL_AMBIENT", Const.SHOW_COLORFUL_AMBIENT));
        mReindeerCounterSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_REINDEER_COUNTER", Const.DEFAULT_REINDEER_SHOW));
        mAnimCometSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ANIM_COMET", Const.DEFAULT_ANIM_COMET));
        mAnimSmokeSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ANIM_SMOKE", Const.DEFAULT_ANIM_SMOKE));
        mAnimSnowmanSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ANIM_SNOWMAN", Const.DEFAULT_ANIM_SNOWMAN));
        mAnimStarSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ANIM_STAR", Const.DEFAULT_ANIM_STAR));
        mAnimTreeLightSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ANIM_TREEE_LIGHT", Const.DEFAULT_ANIM_TREE));
        mAnimWaterSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_ANIM_WATER", Const.DEFAULT_ANIM_WATER));
        // The speed label is filled from the same stored id that onActivityResult later
        // overwrites.
        setSpeedDesc(Prefs.getInt("KEY_CONFIG_ANIMATION_SPEED", Const.DEFAULT_ANIMATION_SPEED));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        // All nine switches share this activity as their listener.
        mShowStarsSwitch.setOnCheckedChangeListener(this);
        mColorfulAmbientSwitch.setOnCheckedChangeListener(this);
        mReindeerCounterSwitch.setOnCheckedChangeListener(this);
        mAnimCometSwitch.setOnCheckedChangeListener(this);
        mAnimSmokeSwitch.setOnCheckedChangeListener(this);
        mAnimSnowmanSwitch.setOnCheckedChangeListener(this);
        mAnimStarSwitch.setOnCheckedChangeListener(this);
        mAnimTreeLightSwitch.setOnCheckedChangeListener(this);
        mAnimWaterSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Labels a speed id with one of the three rates; an id matching none of the constants leaves
     * the previous description shown.
     */
    private void setSpeedDesc(int id) {
        switch (id) {
            case Const.ANIMATION_SPEED_NORMAL:
                mAnimationSpeedConfig.setDesc(getString(R.string.rate_normal));
                break;
            case Const.ANIMATION_SPEED_FAST:
                mAnimationSpeedConfig.setDesc(getString(R.string.rate_fast));
                break;
            case Const.ANIMATION_SPEED_SLOW:
                mAnimationSpeedConfig.setDesc(getString(R.string.rate_slow));
                break;
        }
    }
}
