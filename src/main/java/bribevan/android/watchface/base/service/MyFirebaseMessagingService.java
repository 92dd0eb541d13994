/*
 * Turns Firebase data messages into local promotional notifications. onMessageReceived serialises
 * the data map to JSON and, on a new background thread, parses it into a NotificationInfo, filters
 * it through checkAllCriteria and hands messages that pass to
 * loadLargeIconBitmapAndShowNotification. That method posts a Picasso image load to the main
 * thread through uiHandler and calls sendNotification from the load callbacks, or directly when no
 * image is needed. sendNotification builds the tap action for the message id, logs an analytics
 * event and posts the notification. Notification payloads from Firebase are only logged.
 */
package bribevan.android.watchface.base.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import bribevan.android.watchface.base.App;
import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.BaseConfigActivity;
import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.shared.model.NotificationInfo;
import bribevan.android.watchface.shared.service.BaseFirebaseMessagingService;

public class MyFirebaseMessagingService extends BaseFirebaseMessagingService {

    /**
     * Main-thread handler, recreated on every received message; the image loads are posted through
     * it because they start from a worker thread.
     */
    Handler uiHandler;
    /**
     * Static, so only the latest target of each kind is referenced; a newer message replaces the
     * reference held for an earlier one.
     */
    private static Target mBitmapIconTarget = null;
    private static Target mBitmapPromoImageTarget = null;

    public MyFirebaseMessagingService() {

    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        uiHandler = new Handler(Looper.getMainLooper());
        Log.d("H_WF_MyFbMsgService", "From: " + remoteMessage.getFrom());

        // Only data-message payloads can lead to a notification; a message without data entries is
        // only logged further down.
        if (remoteMessage.getData().size() > 0) {
            Log.d("H_WF_MyFbMsgService", "Message data payload: " + remoteMessage.getData());
            try {
                // Round-tripping the string map through JSON lets Gson fill NotificationInfo from
                // its entries by field name.
                final String json = App.getInstance().getGson().toJson(remoteMessage.getData());
                Log.d("H_WF_MyFbMsgService", "Message data payload in json: " + json);
                // Parsing, checking, image loading and posting all start on this separate thread.
                // The catch below covers only serialising the map, not any failure inside this
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        NotificationInfo notificationInfo = App.getInstance().getGson().fromJson(json, NotificationInfo.class);
                        if (notificationInfo != null) {
                            if (checkAllCriteria(notificationInfo)) {
                                loadLargeIconBitmapAndShowNotification(notificationInfo);
                            }
                        }
                    }
                }).start();
            } catch (Exception e) {
                Log.e("H_WF_MyFbMsgService", "onMessageReceived Exception during from json error:" + e.getMessage());
            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("H_WF_MyFbMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    /**
     * Only the two known ids can pass; any other id, or null, gives false. For 47511 the package
     * must be installed, must equal the fixed package name ignoring case, and isLastStatePurchased
     * must be false. For 47512 the package must not be installed, and the message must either be
     * direct or pass canShowNotificationHasBestWeight for the fixed package name.
     */
    private boolean checkAllCriteria(NotificationInfo notificationInfo) {

        boolean isAllOk = false;

        if (notificationInfo != null) {
            switch (notificationInfo.getId()) {
                case 47511: {
                    isAllOk = false;
                    String packetName = notificationInfo.getPackageName();
                    if (isPackageInstalled(packetName)) {
                        // isPaymentHouse is true when the last recorded purchase state is not
                        // purchased.
                        boolean isPaymentHouse = !BaseConfigActivity.isLastStatePurchased();
                        if (!TextUtils.isEmpty("bribevan.android.watchface.realweather2") && !TextUtils.isEmpty(packetName) && "bribevan.android.watchface.realweather2".equalsIgnoreCase(packetName)) {
                            if (isPaymentHouse) {
                                isAllOk = true;
                            }
                        }

                    }
                    break;
                }
                case 47512: {
                    isAllOk = false;
                    if (!isPackageInstalled(notificationInfo.getPackageName())) {
                        if (notificationInfo.isDirectMessage() || (!notificationInfo.isDirectMessage() && canShowNotificationHasBestWeight("bribevan.android.watchface.realweather2"))) {
                            isAllOk = true;
                        }
                    }
                    break;
                }
            }
        }

        Log.d("H_WF_MyFbMsgService", "checkAllCriteria() isAllOk: " + isAllOk);
        return isAllOk;
    }

    /**
     * Send notification to the notification tray
     *
     * @param notificationInfo MessageInfo
     * @param iconBitmap       Bitmap
     */
    private void sendNotification(NotificationInfo notificationInfo, Bitmap iconBitmap) {
        if (notificationInfo != null) {

            NotificationCompat.Action action = null;
            PendingIntent pendingIntent = null;

            // An id other than the two cases leaves action and pendingIntent null, so the
            // notification is still posted but with no button and no tap target.
            switch (notificationInfo.getId()) {

                case 47511: {
                    Intent intent = new Intent(getApplicationContext(), ConfigActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("INTENT_EXTRA_INT", 47511);
                    // FLAG_ONE_SHOT allows this PendingIntent to be sent once, and the same object
                    // is used below both for the action button and as the content intent.
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                    action = new NotificationCompat.Action.Builder(R.drawable.ic_shop_white_24dp, getString(R.string.purchase), pendingIntent).build();
                    break;
                }

                case 47512: {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Opens the store listing for the advertised package, which checkAllCriteria
                    // required to be not installed.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + notificationInfo.getPackageName()));
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                    action = new NotificationCompat.Action.Builder(R.drawable.ic_get_app_white_24dp, getString(R.string.download), pendingIntent).build();
                    break;
                }

            }

            // Log to Analytics
            Bundle bundle = new Bundle();
            // The payload type is recorded as an event parameter each time a notification is
            // actually posted.
            bundle.putString("my_notification_type", notificationInfo.getPayloadType());
            bundle.putBoolean("my_notification_shown", true);
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("my_event_notification_shown", bundle);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // On Android 8 and later the notification only appears if a channel with this id has
            // been created.
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this, "NOTIFICATION_CHANNEL_DEFAULT")
                            .setSmallIcon(getSmallIcon())
                            .setContentTitle(notificationInfo.getTitle())
                            .setContentText(notificationInfo.getText())
                            .setColor(ContextCompat.getColor(getApplicationContext(), R.color.notif_blue))
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setCategory(NotificationCompat.CATEGORY_PROMO)
                            .setDefaults(NotificationCompat.DEFAULT_ALL);

            // In big-picture mode a missing bitmap leaves no style set, so only title and text
            // show. Otherwise the text is made expandable and the bitmap, when present, becomes
            // the large icon.
            if (notificationInfo.isBigPicture()) {
                if (iconBitmap != null) {
                    builder.setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(iconBitmap)
                            .setSummaryText(notificationInfo.getText()));
                }
            } else {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationInfo.getText()));
                if (iconBitmap != null) {
                    builder.setLargeIcon(iconBitmap);
                }
            }

            if (action != null) {
                builder.addAction(action);
            }
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());

            // The message id doubles as the notification id, so a later message with the same id
            // replaces the earlier notification rather than adding a second one.
            notificationManager.notify(notificationInfo.getId(), builder.build());
        } else {
            Log.i("H_WF_MyFbMsgService", "sendNotification notificationInfo is null");
        }
    }

    /**
     * Uses the icon URL in normal mode and the promo image URL in big picture mode. A failed load
     * still posts the notification, with a null bitmap, as does an empty URL for the chosen mode.
     */
    private void loadLargeIconBitmapAndShowNotification(final NotificationInfo notificationInfo) {
        // As a worked case, isBigPicture false with a non-empty icon URL takes the first branch
        // and loads the icon. isBigPicture true with an empty promo URL falls through to the last
        // branch and posts straight away with no image.
        if (notificationInfo != null) {
            if (!notificationInfo.isBigPicture() && !TextUtils.isEmpty(notificationInfo.getIconUrl())) {

                // Held in a static field so Picasso's weak reference keeps the target alive
                final Target iconTarget = mBitmapIconTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Log.d("H_WF_MyFbMsgService", "loadLargeIconBitmapAndShowNotification The image was obtained correctly");
                        sendNotification(notificationInfo, bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        Log.e("H_WF_MyFbMsgService", "loadLargeIconBitmapAndShowNotification The image was not obtained");
                        sendNotification(notificationInfo, null);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        Log.d("H_WF_MyFbMsgService", "loadLargeIconBitmapAndShowNotification Getting ready to get the image");
                    }
                };

                // Picasso's into() must be called on the main thread, and this method runs on the
                // worker thread started in onMessageReceived.
                if (uiHandler != null) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The platform's large-icon dimensions are read in pixels and
                            // truncated to int, so the icon is resized to fit that slot.
                            int largeIconHeight = (int) getResources().getDimension(android.R.dimen.notification_large_icon_height);
                            int largeIconWidth = (int) getResources().getDimension(android.R.dimen.notification_large_icon_width);
                            Picasso.with(getApplicationContext())
                                    .load(notificationInfo.getIconUrl())
                                    .resize(largeIconWidth, largeIconHeight)
                                    .into(iconTarget);
                        }
                    });
                }

            } else if (notificationInfo.isBigPicture() && !TextUtils.isEmpty(notificationInfo.getPromoImageUrl())) {

                final Target promoImageTarget = mBitmapPromoImageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Log.d("H_WF_MyFbMsgService", "BIG PICTURE loadLargeIconBitmapAndShowNotification The image was obtained correctly");
                        sendNotification(notificationInfo, bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        Log.e("H_WF_MyFbMsgService", "BIG PICTURE loadLargeIconBitmapAndShowNotification The image was not obtained");
                        sendNotification(notificationInfo, null);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        Log.d("H_WF_MyFbMsgService", "BIG PICTURE loadLargeIconBitmapAndShowNotification Getting ready to get the image");
                    }
                };

                if (uiHandler != null) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            int bigPictureHeight = (int) getResources().getDimension(R.dimen.notification_big_picture_h);
                            int bigPictureWidth = (int) getResources().getDimension(R.dimen.notification_big_picture_w);
                            // Unlike the icon branch, the promo image is loaded at its own size,
                            // without a resize call.
                            Picasso.with(getApplicationContext())
                                    .load(notificationInfo.getPromoImageUrl())
                                    .into(promoImageTarget);
                        }
                    });
                }
            } else {
                sendNotification(notificationInfo, null);
            }
        } else {
            Log.d("H_WF_MyFbMsgService", "loadLargeIconBitmapAndShowNotification notificationInfo or notificationInfo icon url is null");
        }
    }

    /**
     * One fixed small icon is used for every notification this service posts.
     */
    private int getSmallIcon() {
        return R.drawable.ic_husky_notification_white1;
    }

}
