/*
 * Edits night mode settings. One switch turns on automatic mode and shows a panel with start and
 * end times. Another switch turns on reduced brightness and shows a panel with interactive and
 * ambient brightness levels. onSetDataFromPrefs loads the switches and times, and it caches each
 * time as an hour and a minute so the time picker can open at the stored value. Picking a time
 * updates the cache and the label, then propagates milliseconds since midnight. Levels are read in
 * onResume, so a level changed in BrightnessConfigActivity shows when the user returns.
 */
package bribevan.android.watchface.base.activity.config.nm;

import android.app.FragmentManager;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;
import bribevan.android.watchface.base.activity.config.BrightnessConfigActivity;
import bribevan.android.watchface.base.fragment.TimePickerFragment;
import bribevan.android.watchface.base.ui.TwoLineConfigItemLayout;

import java.util.concurrent.TimeUnit;

public class NmConfigActivity extends BaseWearConfigActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * These two constants are compared only inside showTimePicker to choose the start or end
     * branch, so they just need to differ from each other.
     */
    private static final int TIME_PICKER_DIALOG_FROM = 12345;
    private static final int TIME_PICKER_DIALOG_TO = 55545;
    @BindView(R.id.automaticNmSwitch) Switch mAutomaticNmSwitch;
    @BindView(R.id.panelLayout) LinearLayout mPanelLayout;
    @BindView(R.id.startNmConfig) TwoLineConfigItemLayout mStartNmConfig;
    @BindView(R.id.endNmConfig) TwoLineConfigItemLayout mEndNmConfig;
    @BindView(R.id.brightnessNmSwitch) Switch mBrightnessNmSwitch;
    @BindView(R.id.panel2Layout) LinearLayout mPanel2Layout;
    @BindView(R.id.interactiveNmLevelConfig) TwoLineConfigItemLayout mInteractiveNmLevelConfig;
    @BindView(R.id.ambientNmLevelConfig) TwoLineConfigItemLayout mAmbientNmLevelConfig;
    /**
     * These are the cached hour and minute of the end and start times. They are filled from Prefs
     * and updated in onTimeSet, and they preset the picker.
     */
    private int mTimeToHour;
    private int mTimeToMinute;
    private int mTimeFromHour;
    private int mTimeFromMinute;
    /**
     * This is subtracted from each stored level before display, so a stored 1 shows as "0" and 11
     * shows as "10".
     */
    private int mOffsetLevel = 1;

    /**
     * Method called on create of activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_config_nm);
    }

    @OnClick({R.id.ambientNmLevelConfig, R.id.endNmConfig, R.id.startNmConfig, R.id.interactiveNmLevelConfig})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startNmConfig:
                showTimePicker(TIME_PICKER_DIALOG_FROM);
                break;
            case R.id.endNmConfig:
                showTimePicker(TIME_PICKER_DIALOG_TO);
                break;
            case R.id.ambientNmLevelConfig:
                // The ambient and interactive items open the same activity and differ only in the
                // second argument, 2 here and 1 below.
                runPostDelayedActivity(BrightnessConfigActivity.class, 2, true, 2521);
            break;
            case R.id.interactiveNmLevelConfig:
                runPostDelayedActivity(BrightnessConfigActivity.class, 1, true, 2521);
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == mAutomaticNmSwitch) {
            // Each switch shows or hides its own panel and propagates its own key.
            handleLayoutVisibility(buttonView.isChecked(), mPanelLayout);
            propagateConfigChange("KEY_CONFIG_NIGHT_MODE_AUTOMATIC", buttonView.isChecked());
        } else if (buttonView == mBrightnessNmSwitch) {
            // This reads the field instead of buttonView, but inside this branch they are the same
            // object.
            handleLayoutVisibility(mBrightnessNmSwitch.isChecked(), mPanel2Layout);
            propagateConfigChange("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS", buttonView.isChecked());
        }
    }

    @Override
    protected void onSetDataFromPrefs() {
        super.onSetDataFromPrefs();

        mAutomaticNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_NIGHT_MODE_AUTOMATIC", false));
        handleLayoutVisibility(mAutomaticNmSwitch.isChecked(), mPanelLayout);

        // Brightness reduction defaults to on, while automatic mode defaults to off.
        mBrightnessNmSwitch.setChecked(Prefs.getBoolean("KEY_CONFIG_NIGHT_MODE_DECREASE_BRIGHTNESS", true));
        handleLayoutVisibility(mBrightnessNmSwitch.isChecked(), mPanel2Layout);

        // Times are stored as milliseconds since midnight. Default 72000000 is 20:00 and 21600000
        // is 6:00.
        long startNmTime = Prefs.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", 72000000L);
        setTimeText(mStartNmConfig, startNmTime);
        long endNmTime = Prefs.getLong("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", 21600000L);
        setTimeText(mEndNmConfig, endNmTime);
        // For the default 21600000, dividing by 60000 gives 360, and 360 % 60 gives minute 0.
        // Dividing by 3600000 gives 6, and 6 % 24 gives hour 6.
        mTimeToMinute = (int) ((endNmTime / (1000 * 60)) % 60);
        mTimeToHour = (int) ((endNmTime / (1000 * 60 * 60)) % 24);
        mTimeFromMinute = (int) ((startNmTime / (1000 * 60)) % 60);
        // For the default 72000000, dividing by 3600000 gives 20, and 20 % 24 gives hour 20.
        mTimeFromHour = (int) ((startNmTime / (1000 * 60 * 60)) % 24);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so levels saved while another screen was in front are shown
        // on return.
        readLevels();
    }

    @Override
    protected void onInitListeners() {
        super.onInitListeners();
        mAutomaticNmSwitch.setOnCheckedChangeListener(this);
        mBrightnessNmSwitch.setOnCheckedChangeListener(this);
    }

    private void setLevel(TwoLineConfigItemLayout layout, int level) {
        if (layout != null) {
            // The offset is applied only to the displayed text; the stored value is unchanged.
            layout.setDesc(getString(R.string.config_night_mode_level, String.valueOf(level - mOffsetLevel)));
        }
    }

    private void readLevels(){
        int levelNmInteractive = Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE", 1);
        setLevel(mInteractiveNmLevelConfig, levelNmInteractive);
        int levelNmAmbient = Prefs.getInt("KEY_CONFIG_BRIGHTNESS_LEVEL_NIGHT_MODE_AMBIENT", 11);
        setLevel(mAmbientNmLevelConfig, levelNmAmbient);
    }

    private void setTimeText(TwoLineConfigItemLayout layout, long time) {
        // The % 24 keeps the hour in the range 0 to 23 even if the stored value is longer than a
        // day.
        int min = (int) ((time / (1000 * 60)) % 60);
        int hour = (int) ((time / (1000 * 60 * 60)) % 24);
        String minString = String.valueOf(min);
        String hourString = String.valueOf(hour);
        String amPmString = "";
        // Only the minute is zero-padded, so 5 becomes "05" while hours stay unpadded.
        if (min < 10) {
            minString = "0" + minString;
        }
        boolean is24HourForm = android.text.format.DateFormat.is24HourFormat(getApplicationContext());
        // In 12-hour form, 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 lose 12 and get PM, and 1 to
        // 11 get AM. For example, 72000000 shows as "8:00 PM".
        if (!is24HourForm) {
            if (hour == 0) {
                hour += 12;
                amPmString = " AM";
            } else if (hour == 12) {
                amPmString = " PM";
            } else if (hour > 12) {
                hour -=12;
                amPmString = " PM";
            } else {
                amPmString = " AM";
            }

            hourString = String.valueOf(hour);
        }

        layout.setDesc(hourString +  ":" + minString + amPmString);
    }

    private void showTimePicker(final int pickerId) {
        TimePickerFragment timePickerFromFragment = new TimePickerFragment();
        timePickerFromFragment.setUseDefaultTime(false);
        FragmentManager fm = getFragmentManager();
        fm.beginTransaction();
        switch (pickerId) {
            case TIME_PICKER_DIALOG_FROM:
                timePickerFromFragment.setListener(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mTimeFromMinute = minute;
                        mTimeFromHour = hourOfDay;
                        // The time is rebuilt as milliseconds since midnight. For example, 22:30
                        // gives 79200000 + 1800000 = 81000000.
                        long time = TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute);
                        setTimeText(mStartNmConfig, time);
                        // The change uses the same key and millisecond form that
                        // onSetDataFromPrefs reads back.
                        propagateConfigChange("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_FROM", time);
                        Log.d("H_WF", "onTimeSet - TimePickerFrom hour:" + hourOfDay + " minute:" + minute);
                    }
                });

                fm.findFragmentByTag("TimePickerFrom");
                // The picker opens at the cached start hour and minute.
                timePickerFromFragment.setTime(mTimeFromHour, mTimeFromMinute);
                timePickerFromFragment.show(getFragmentManager(), "TimePickerFrom");
                break;
            case TIME_PICKER_DIALOG_TO:
                timePickerFromFragment.setListener(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // This mirrors the start branch but writes the end fields, the end label
                        // and the end key.
                        mTimeToMinute = minute;
                        mTimeToHour = hourOfDay;
                        long time = TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute);
                        setTimeText(mEndNmConfig, time);
                        propagateConfigChange("KEY_CONFIG_NIGHT_MODE_AUTOMATIC_TO", time);
                        Log.d("H_WF", "onTimeSet - TimePickerTo hour:" + hourOfDay + " minute:" + minute);
                    }
                });

                fm.findFragmentByTag("TimePickerTo");
                // The picker opens at the cached end hour and minute.
                timePickerFromFragment.setTime(mTimeToHour, mTimeToMinute);
                timePickerFromFragment.show(getFragmentManager(), "TimePickerTo");
                break;
        }
    }

}
