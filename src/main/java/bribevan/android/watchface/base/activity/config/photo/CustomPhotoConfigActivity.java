/*
 * Config screen with one button that asks the paired phone to open its custom photo screen and
 * then closes. A click arrives in onClick, and openOnPhone sends the message and shows the
 * open-on-phone overlay. finish runs only once that animation has ended.
 */
package bribevan.android.watchface.base.activity.config.photo;

import android.os.Bundle;
import android.support.wearable.view.ConfirmationOverlay;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseWearConfigActivity;

public class CustomPhotoConfigActivity extends BaseWearConfigActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_photo_custom);
    }

    @Override
    @OnClick(R.id.customPhotoConfig)
    public void onClick(View v) {
        // Only the customPhotoConfig view triggers anything; a click from any other id is ignored.
        if (v.getId() == R.id.customPhotoConfig) {
            openOnPhone();
        }
    }

    private void openOnPhone() {
        // In standalone mode there is no phone to reach, so the tap does nothing and the screen
        // stays open.
        if (!isStandalone()) {
            sendOpenCustomPhotoOnPhoneMessage();
            new ConfirmationOverlay().setType(ConfirmationOverlay.OPEN_ON_PHONE_ANIMATION)
                    .setFinishedAnimationListener(new ConfirmationOverlay.FinishedAnimationListener() {
                        @Override
                        public void onAnimationFinished() {
                            finish();
                        }
                    }).showOn(CustomPhotoConfigActivity.this);
        }
    }

    protected void sendOpenCustomPhotoOnPhoneMessage() {
        // The message carries no payload, so the path alone tells the receiver what to do. The
        // result callback only logs and does not affect closing the screen.
        putMessage("/WatchFace/OpenPhoneCustomPhoto", null, new ResultCallback<MessageApi.SendMessageResult>() {
            @Override
            public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                Log.d("H_WF", "sendOpenCustomPhotoOnPhoneMessage() - SendMessageResult onResult callback");
            }
        });
    }
}
