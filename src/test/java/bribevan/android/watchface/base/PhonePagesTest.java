package bribevan.android.watchface.base;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages that drive the phone through the data layer: music (top shortcut 1) and
 * toggles (top shortcut 2). The phone's listener service does what the watch asks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhonePagesTest extends FaceTestBase {

    @Test
    public void musicPlayTapPlaysOnThePhone() {
        AudioManager phoneAudio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        startFace();
        tap(114, 67);                   // top shortcut 1: music

        tap(160, 112);                  // play

        List<KeyEvent> keys = shadowOf(phoneAudio).getDispatchedMediaKeyEvents();
        assertEquals(2, keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, keys.get(0).getKeyCode());
        // The player gets each key once: no media-button broadcast besides the dispatch.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertFalse(Intent.ACTION_MEDIA_BUTTON.equals(sent.getAction()));
        }
    }

    @Test
    public void wifiToggleShowsAndSwitchesThePhoneWifi() {
        WifiManager phoneWifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        phoneWifi.setWifiEnabled(true);
        startFace();

        tap(206, 67);                   // top shortcut 2: toggles
        assertTrue(drawnTexts().contains("WI-FI ON"));

        tap(100, 125);                  // Wi-Fi
        assertFalse(phoneWifi.isWifiEnabled());
    }
}
