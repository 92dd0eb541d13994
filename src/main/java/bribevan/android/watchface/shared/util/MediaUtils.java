/*
 * Simulates hardware media button presses so that the active media player skips, pauses, plays or
 * stops. Each public action sends a key-down and then a key-up event for one media key code
 * through sendEventKey. On KitKat and later, sendEventKey dispatches through AudioManager; on
 * older systems it uses an ordered media button broadcast. startStopPlayer chooses stop or play
 * depending on whether music is currently active.
 */
package bribevan.android.watchface.shared.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.KeyEvent;

public class MediaUtils {
    /**
     * upDown values 0 and 1 are KeyEvent.ACTION_DOWN and ACTION_UP, so each pair forms one full
     * button press.
     */
    public static void musicNext(Context context) {
        sendEventKey(context, 0, KeyEvent.KEYCODE_MEDIA_NEXT);
        sendEventKey(context, 1, KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    public static void musicPause(Context context) {
        sendEventKey(context, 0, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        sendEventKey(context, 1, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    }

    public static void musicPrevious(Context context) {
        sendEventKey(context, 0, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        sendEventKey(context, 1, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }

    /**
     * Press media button while player on background is playing (work for most players)
     * @param context
     */
    public static void startStopPlayer(Context context) {
        // Any failure, including a missing audio service, is silently ignored.
        try {
            AudioManager am = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            if(am.isMusicActive()){
                musicStop(context);
            }else{
                musicPlay(context);
            }
        } catch (Exception e) {
        }
    }

    public static void musicPlay(Context context) {
        sendEventKey(context, 0, KeyEvent.KEYCODE_MEDIA_PLAY);
        sendEventKey(context, 1, KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    public static void musicStop(Context context) {
        sendEventKey(context, 0, KeyEvent.KEYCODE_MEDIA_STOP);
        sendEventKey(context, 1, KeyEvent.KEYCODE_MEDIA_STOP);
    }


    /**
     * Both the down and up events get the current uptime as their down time and event time, with a
     * repeat count of 0.
     */
    private static void sendEventKey(Context context, int upDown, int keyCode) {
        long eventTime = SystemClock.uptimeMillis();
        KeyEvent downEvent = new KeyEvent(eventTime, eventTime,
                upDown, keyCode, 0);
        // Below KitKat dispatchMediaKeyEvent is unavailable (it needs API 19).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.dispatchMediaKeyEvent(downEvent);
        } else {
            // Without the AudioManager dispatch, the event goes out as an ordered
            // ACTION_MEDIA_BUTTON broadcast for receivers listening there.
            Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON, null);
            downIntent.putExtra(Intent.EXTRA_KEY_EVENT, downEvent);
            context.sendOrderedBroadcast(downIntent, null);
        }
    }

}
