// Stand-in for android.support.wearable.complications.ComplicationHelperActivity (Wearable Support
// Library, not served; on a watch the system's complication UI stands behind it). Written from
// the project's callers. Provider chooser: lists the complication provider services installed on
// this host (services answering ACTION_COMPLICATION_UPDATE_REQUEST); picking one records it for
// the face's complication id (ProviderInfoRetriever reads that record) and returns RESULT_OK
// with EXTRA_PROVIDER_INFO; with no provider installed it returns RESULT_CANCELED. Permission
// request: this host grants the face complication data at once and returns RESULT_OK.
// Needs an <activity> entry in the manifest.
package android.support.wearable.complications;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a complication provider for one complication id of a face, or answers a permission
 * request, and reports the outcome through setResult; onCreate chooses the path from the intent's
 * action, and a pick is stored under recordKey for later lookup.
 */
public class ComplicationHelperActivity extends Activity {

    static final String ACTION_COMPLICATION_UPDATE_REQUEST =
            "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST";
    static final String EXTRA_PROVIDER_INFO = "android.support.wearable.complications.EXTRA_PROVIDER_INFO";
    static final String PREFS_PROVIDERS = "android.support.wearable.complications.providers";

    private static final String ACTION_START_PROVIDER_CHOOSER =
            "android.support.wearable.complications.ACTION_START_PROVIDER_CHOOSER";
    private static final String ACTION_PERMISSION_REQUEST_ONLY =
            "android.support.wearable.complications.ACTION_PERMISSION_REQUEST_ONLY";
    private static final String EXTRA_WATCH_FACE_COMPONENT =
            "android.support.wearable.complications.EXTRA_WATCH_FACE_COMPONENT_NAME";
    private static final String EXTRA_COMPLICATION_ID =
            "android.support.wearable.complications.EXTRA_COMPLICATION_ID";
    private static final String EXTRA_SUPPORTED_TYPES =
            "android.support.wearable.complications.EXTRA_SUPPORTED_TYPES";

    public static Intent createProviderChooserHelperIntent(Context context, ComponentName watchFace,
                                                           int watchFaceComplicationId, int... supportedTypes) {
        return new Intent(context, ComplicationHelperActivity.class)
                .setAction(ACTION_START_PROVIDER_CHOOSER)
                .putExtra(EXTRA_WATCH_FACE_COMPONENT, watchFace)
                .putExtra(EXTRA_COMPLICATION_ID, watchFaceComplicationId)
                .putExtra(EXTRA_SUPPORTED_TYPES, supportedTypes);
    }

    /**
     * The face starts this from its service, so the intent opens a new task.
     */
    public static Intent createPermissionRequestHelperIntent(Context context, ComponentName watchFace) {
        return new Intent(context, ComplicationHelperActivity.class)
                .setAction(ACTION_PERMISSION_REQUEST_ONLY)
                .putExtra(EXTRA_WATCH_FACE_COMPONENT, watchFace)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    static String recordKey(ComponentName watchFace, int complicationId) {
        return (watchFace != null ? watchFace.flattenToString() : "") + "#" + complicationId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any other action succeeds at once without asking; the library first asks the user for
        // the complication-data permission and returns RESULT_OK only if it is granted.
        if (!ACTION_START_PROVIDER_CHOOSER.equals(intent.getAction())) {
            Log.d("H_WF", "ComplicationHelperActivity: complication data permission granted");
            setResult(RESULT_OK);
            finish();
            return;
        }

        final ComponentName watchFace = intent.getParcelableExtra(EXTRA_WATCH_FACE_COMPONENT);
        final int complicationId = intent.getIntExtra(EXTRA_COMPLICATION_ID, -1);
        PackageManager pm = getPackageManager();
        // The supported types in the intent are never read, so every installed provider is listed,
        // whereas the library offers only providers of those types.
        final List<ResolveInfo> providers = pm.queryIntentServices(new Intent(ACTION_COMPLICATION_UPDATE_REQUEST), 0);
        if (providers == null || providers.isEmpty()) {
            Log.d("H_WF", "ComplicationHelperActivity: no complication provider on this host");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        final List<String> labels = new ArrayList<>();
        for (ResolveInfo info : providers) {
            labels.add(String.valueOf(info.loadLabel(pm)));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = labels.get(position);
                SharedPreferences prefs = getSharedPreferences(PREFS_PROVIDERS, MODE_PRIVATE);
                prefs.edit().putString(recordKey(watchFace, complicationId), name).apply();
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_PROVIDER_INFO, new ComplicationProviderInfo(name)));
                finish();
            }
        });
        setContentView(list);
    }
}
