package bribevan.android.watchface.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens web pages and store pages from the phone screens. The connection and emulator checks are
 * in bribevan.android.watchface.shared.util.Util.
 */
public class Util {

    public static void goToUrl(String url, Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Callers pass the application context, which needs a new task to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("H_WF", "Util goToUrl no activity handles url: " + url);
        }
    }

    public static void goToMarket(String packageName, Context context) {
        goToUrl("market://details?id=" + packageName, context);
    }

    public static void moreFromDeveloper(String developerId, Context context) {
        goToUrl("market://search?q=pub:" + developerId, context);
    }
}
