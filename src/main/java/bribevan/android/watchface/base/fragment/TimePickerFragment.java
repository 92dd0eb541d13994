package bribevan.android.watchface.base.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A time picker dialog. It opens at the current time, or at the time given with setTime once
 * setUseDefaultTime(false) is set, in the device's 12 or 24 hour format, and passes the picked
 * time to the listener. The phone screens show it through the androidx FragmentManager; the watch
 * screens are plain activities and show it through the framework FragmentManager.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private TimePickerDialog.OnTimeSetListener mListener;
    private boolean mUseDefaultTime = true;
    private int mHour;
    private int mMinute;

    public void setUseDefaultTime(boolean useDefaultTime) {
        mUseDefaultTime = useDefaultTime;
    }

    public void setListener(TimePickerDialog.OnTimeSetListener listener) {
        mListener = listener;
    }

    public void setTime(int hour, int minute) {
        mHour = hour;
        mMinute = minute;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(getActivity());
    }

    /**
     * Shows the picker in an activity that has only the framework FragmentManager.
     */
    public void show(android.app.FragmentManager manager, String tag) {
        FrameworkTimePickerFragment fragment = new FrameworkTimePickerFragment();
        fragment.mPicker = this;
        fragment.show(manager, tag);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Log.d("H_WF", "TimePickerFragment onTimeSet " + hourOfDay + ":" + minute);
        if (mListener != null) {
            mListener.onTimeSet(view, hourOfDay, minute);
        }
    }

    private Dialog createDialog(Context context) {
        int hour = mHour;
        int minute = mMinute;
        if (mUseDefaultTime) {
            Calendar now = Calendar.getInstance();
            hour = now.get(Calendar.HOUR_OF_DAY);
            minute = now.get(Calendar.MINUTE);
        }
        return new TimePickerDialog(context, this, hour, minute, DateFormat.is24HourFormat(context));
    }

    /**
     * The framework fragment that hosts the picker's dialog. Recreated by the system without a
     * picker, it opens a fresh one at the current time that reports to no one.
     */
    public static class FrameworkTimePickerFragment extends android.app.DialogFragment {

        private TimePickerFragment mPicker;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (mPicker == null) {
                mPicker = new TimePickerFragment();
            }
            return mPicker.createDialog(getActivity());
        }
    }
}
