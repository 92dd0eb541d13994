package bribevan.android.watchface.shared.model;

import com.google.gson.annotations.Expose;

/**
 * Toggle states of the phone, sent to the watch as JSON.
 */
public class PhoneStateItem {

    @Expose public boolean isWifiEnabled;
    @Expose public boolean isTetheringEnabled;
}
