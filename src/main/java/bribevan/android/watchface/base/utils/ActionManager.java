/*
 * Performs phone-side actions through a lazily created shared instance that holds a Context, which
 * setContext must supply before phoneRing or enableTethering run. phoneRing raises the music
 * stream to its maximum, plays a bundled raw sound and restores the earlier volume when playback
 * completes. enableTethering either starts GrantWriteSettingsPermissionActivity when
 * write-settings permission is missing on API 23 and above, or switches the Wi-Fi hotspot through
 * a reflected WifiManager method. isTetheringOn reads the hotspot state the same way.
 */
package bribevan.android.watchface.base.utils;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;

import bribevan.android.watchface.base.R;
import bribevan.android.watchface.base.activity.GrantWriteSettingsPermissionActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActionManager {
    private static ActionManager instance = null;

    private Context mCtx;

    public static ActionManager getInstance() {
        if(instance == null) {
            instance = new ActionManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.mCtx = context;
    }

    public void phoneRing() {
        final AudioManager audioManager = (AudioManager) mCtx.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager!= null) {
            try {
                // The volume is captured before it is raised so that the completion listener can
                // restore it afterwards.
                final int initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Flags 0 changes the volume without showing the system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                MediaPlayer ring = MediaPlayer.create(mCtx, R.raw.hojus);
                if (ring != null) {
                    ring.start();
                    ring.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            if (audioManager != null) {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, initialVolume, 0);
                            }
                            // Releasing in the listener frees the player once the sound ends,
                            // since no other reference to it is kept.
                            mp.release();
                        }
                    });
                }
            }catch (Exception e) {
                Log.e("H_WF", "ActionManager>phoneRing: Exception e:" + e.getMessage());
            }
        }
    }

        /**
         * Returns true only when write-settings permission was available and the reflected call
         * completed. Returns false when the permission activity was launched instead, or when any
         * reflection step threw.
         */
        public boolean enableTethering(boolean enable) {
            Method method;
            boolean writeSettingsGranted = true;
            WifiManager wifiManager = (WifiManager) mCtx.getSystemService(Context.WIFI_SERVICE);
            try {
                if(android.os.Build.VERSION.SDK_INT >= 23){
                    //Triggering Write settings Permission for tethering on android 6+
                    writeSettingsGranted = Settings.System.canWrite(mCtx);
                    if(!writeSettingsGranted){
                        Log.d("H_WF", "ActionManager>enableTethering: tethering enabled canWrite on 23+: false, run dialog");
                        Intent intent1 = new Intent(mCtx, GrantWriteSettingsPermissionActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The requested state is passed along as an extra, so the launched
                        // activity receives the on or off value that was asked for.
                        intent1.putExtra("INTENT_EXTRA_BOOLEAN", enable);
                        mCtx.startActivity(intent1);
                    }
                }
                if(writeSettingsGranted) {
                    // setWifiApEnabled is not part of the public SDK, so it is looked up by
                    // reflection; a missing method lands in the NoSuchMethodException branch and
                    // yields false.
                    method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
                    method.invoke(wifiManager, null, enable);
                    Log.d("H_WF", "ActionManager>enableTethering: tethering enabled=" + enable);
                }
                return writeSettingsGranted;
            } catch (NoSuchMethodException e) {
                Log.e("H_WF","ActionManager>enableTethering: NoSuchMethodException e:" + e.getMessage());
            } catch (IllegalArgumentException e) {
                Log.e("H_WF","ActionManager>enableTethering: IllegalArgumentException e:" + e.getMessage());
            } catch (IllegalAccessException e) {
                Log.e("H_WF","ActionManager>enableTethering: IllegalAccessException e:" + e.getMessage());
            } catch (InvocationTargetException e) {
                Log.e("H_WF","ActionManager>enableTethering: InvocationTargetException e:" + e.getMessage());
            }
            return false;
        }

    public boolean isTetheringOn(WifiManager manager) {
        // Starts at 0 so that a failed reflective call falls through to a false result.
        int wifiState = 0;
        try {
            Method method = manager.getClass().getMethod("getWifiApState");

            wifiState = (int) method.invoke(manager);
        }
        catch (Exception e) {
            Log.e("H_WF", "ActionManager>isTetheringOn: error when checking state. e:" + e.getMessage());
        }

        // For example, a raw state of 13 becomes 3 and 12 becomes 2, and both are reported as on;
        // 10 itself is not reduced because the test is strictly greater.
        if(wifiState >10) {
            wifiState = wifiState-10; // states may be offset by 10: 2 = turning on 3 = on
        }
        Log.d("H_WF", "ActionManager>isTetheringOn: checking state:"+ wifiState);
        return wifiState == 3 || wifiState == 2;
    }
}
