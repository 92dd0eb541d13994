/*
 * Edits the second time zone settings. The zone row opens TimezoneConfigListActivity under
 * REQUEST_TIMEZONE_CODE. The id that comes back is resolved to a CustomTimeZone by a linear search
 * of Const.getTimeZoneList, and its id and abbreviation are sent on while its first row becomes
 * the description. The three switches each send their own boolean key from onCheckedChanged.
 * onSetDataFromPrefs restores all four values from Prefs, using Const defaults.
 */
package bribevan.android.watchface.base.activity.config.timezone;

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
import bribevan.android.watchface.shared.model.CustomTimeZone;

import java.util.List;

/**
 * Second time zone: the zone (from Const.getTimeZoneList, picked in TimezoneConfigListActivity),
 * whether its label shows, whether the digital time uses it, and whether daylight saving is
 * ignored. Picking a zone also stores its abbreviation as the label, as the phone does.
 */
public class TimezoneConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Request code for the zone picker; onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_TIMEZONE_CODE = 1;

    @BindView(R.id.timezoneConfig) TwoLineConfigItemLayout mTimezoneConfig;
    @BindView(R.id.showLabelSwitch) Switch mShowLabelSwitch;
    @BindView(R.id.useForDigiSwitch) Switch mUseForDigiSwitch;
    @BindView(R.id.ignoreDstSwitch) Switch mIgnoreDstSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_timezone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_TIMEZONE_CODE) {
            CustomTimeZone timeZone = getTimeZone(getIdFromIntent(data));
            // An id with no matching zone makes getTimeZone return null, and then nothing is sent
            // or shown, so the stored zone stays as it was.
            if (timeZone != null) {
                // The id and the label are sent together, so picking a zone replaces any label
                // value stored before with the new abbreviation.
                propagateConfigChange("KEY_CONFIG_TIMEZONE_SELECTED", timeZone.getId());
                propagateConfigChange("KEY_CONFIG_TIMEZONE_LABEL_VALUE", timeZone.getAbbreviation());
                setTimezoneDesc(timeZone.getId());
            }
        }
    }

    @OnClick({R.id.timezoneConfig})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.timezoneConfig) {
            runPostDelayedActivity(TimezoneConfigListActivity.class, 0, true, REQUEST_TIMEZONE_CODE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switches are matched by reference, so a change from any other button is ignored.
        if (buttonView == mShowLabelSwitch) {
            propagateConfigChange("KEY_CONFIG_TIMEZONE_SHOW_LABEL", buttonView.isChecked());
        } else if (buttonView == mUseForDigiSwitch) {
            propagateConfigChange("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME", buttonView.isChecked());
        } else if (buttonView == mIgnoreDstSwitch) {
            propagateConfigChange("KEY_CONFIG_TIMEZONE_IGNORE_DST", buttonView.isChecked());
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();
        // If the stored id is not in the list, setTimezoneDesc leaves the row's description as the
        // layout had it.
        setTimezoneDesc(Prefs.getInt("KEY_CONFIG_TIMEZONE_SELECTED", Const.DEFAULT_TIMEZONE_ID));
        mShowLabelSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_TIMEZONE_SHOW_LABEL", Const.DEFAULT_TIMEZONE_SHOW_LABEL));
        mUseForDigiSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_TIMEZONE_USE_FOR_DIGI_TIME", Const.DEFAULT_TIMEZONE_USE_FOR_DIGIT));
        mIgnoreDstSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_TIMEZONE_IGNORE_DST", Const.DEFAULT_TIMEZONE_IGNORE_DST));
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        mShowLabelSwitch.setOnCheckedChangeListener(this);
        mUseForDigiSwitch.setOnCheckedChangeListener(this);
        mIgnoreDstSwitch.setOnCheckedChangeListener(this);
    }

    private void setTimezoneDesc(int id) {
        CustomTimeZone timeZone = getTimeZone(id);
        if (timeZone != null) {
            mTimezoneConfig.setDesc(timeZone.getRow1());
        }
    }

    /**
     * Returns the first entry whose getId equals id, or null if none does. For id 5, the loop
     * stops at the first zone with getId() == 5. The list is fetched again from Const on every
     * lookup.
     */
    private CustomTimeZone getTimeZone(int id) {
        List<CustomTimeZone> list = Const.getTimeZoneList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return list.get(i);
            }
        }
        return null;
    }
}
