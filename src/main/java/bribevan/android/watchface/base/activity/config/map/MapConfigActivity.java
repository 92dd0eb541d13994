/*
 * Drives the map settings screen, which has a switch for the position marker and an item that
 * shows the chosen map type. onSetDataFromPrefs fills both from Prefs, with the marker off and map
 * type 3 by default. Flipping the switch propagates the new value at once. Tapping the map type
 * item opens MapTypeConfigListActivity, and the chosen id comes back through onActivityResult.
 * There the label is updated, the change is propagated, and a manual map request to the watch is
 * posted 250 ms later.
 */
package bribevan.android.watchface.base.activity.config.map;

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

public class MapConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.showMapMarkerSwitch) Switch mShowMapMarkerSwitch;
    @BindView(R.id.mapTypeConfig) TwoLineConfigItemLayout mMapTypeConfig;
    /**
     * Method called on create of activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_config_map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // This is the id returned by the list screen, read from the result intent by the
            // inherited getIdFromIntent.
            int mapType = getIdFromIntent(data);

            // ignore results carrying the sentinel id
            if (mapType != -258561174) {
                // mPrefsKey is an inherited field, and it is pointed at the map type key before
                // the change is propagated.
                mPrefsKey = "KEY_CONFIG_MAP_TYPE";
                setMapType(mapType);
                propagateConfigChange(mPrefsKey, Integer.valueOf(mapType));
                // The map request is not sent at once; it runs 250 ms after the map type change
                // has been propagated.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runMapRequest();
                    }
                }, 250);
            }
        }

    }

    @OnClick(R.id.mapTypeConfig)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mapTypeConfig) {
            // The chosen map type arrives later in onActivityResult, not here.
            runPostDelayedActivity(MapTypeConfigListActivity.class, 0, true, 0);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mShowMapMarkerSwitch) {
            // buttonView.isChecked() holds the same value as the isChecked parameter.
            propagateConfigChange("KEY_CONFIG_SHOW_POSITION_MARKER", buttonView.isChecked());
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();

        mShowMapMarkerSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_SHOW_POSITION_MARKER", false));
        // The default 3 is shown as hybrid by getMapType.
        int mapType = Prefs.getInt("KEY_CONFIG_MAP_TYPE", 3);
        setMapType(mapType);
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        mShowMapMarkerSwitch.setOnCheckedChangeListener(this);
    }

    private void setMapType(int mapType) {
        // The bound field is null before binding and after unbind, so the label is only set while
        // the view is bound.
        if (mMapTypeConfig != null) {
            mMapTypeConfig.setDesc(getMapType(mapType));
        }
    }

    /**
     * Returns road for 1, satellite for 2 and hybrid for 3. Any other value leaves the result
     * null, and setMapType passes that null on to setDesc unchanged.
     */
    protected String getMapType(int mapType) {
        String mapTypeString = null;
        switch (mapType) {
            case 1:
                mapTypeString = getString(R.string.map_type_road);
                break;
            case 2:
                mapTypeString = getString(R.string.map_type_satellite);
                break;
            case 3:
                mapTypeString = getString(R.string.map_type_hybrid);
                break;
        }
        return mapTypeString;
    }

    private void runMapRequest() {
        Const.logMap("MapConfigActivity runMapRequest");
        // This goes only to the watch, unlike the propagateConfigChange calls above.
        propagateConfigChangeOnWatchOnly("ACTION_MANUAL_MAP_REQUEST_WEAR", true);
    }
}
