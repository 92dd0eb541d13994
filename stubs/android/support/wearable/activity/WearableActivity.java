// Stand-in for android.support.wearable.activity.WearableActivity (Wearable Support Library, not
// served). Written from the project's callers: a plain android.app.Activity. On a watch,
// setAmbientEnabled keeps the activity shown in ambient instead of closing it; this host never
// dims an activity, so the request only has to be accepted.
package android.support.wearable.activity;

import android.app.Activity;
import android.util.Log;

public class WearableActivity extends Activity {

    public void setAmbientEnabled() {
        Log.d("H_WF", getClass().getSimpleName() + ": ambient enabled");
    }
}
