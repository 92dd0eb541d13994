package bribevan.android.watchface.base.activity;

import android.os.Bundle;
import android.support.wearable.view.ConfirmationOverlay;

/**
 * Opened from the face's weather location dialog. It asks the phone to open its location
 * permission screen (/WatchFace/OpenPhoneLocationSettings), shows the open-on-phone confirmation
 * and closes when that has played.
 */
public class OpenOnPhoneActivity extends BaseWearConfigActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sendOpenLocationSettingsOnPhone();
        new ConfirmationOverlay()
                .setType(ConfirmationOverlay.OPEN_ON_PHONE_ANIMATION)
                .setFinishedAnimationListener(new ConfirmationOverlay.FinishedAnimationListener() {
                    @Override
                    public void onAnimationFinished() {
                        finish();
                    }
                })
                .showOn(OpenOnPhoneActivity.this);
    }
}
