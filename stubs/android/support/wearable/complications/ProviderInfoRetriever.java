// Stand-in for android.support.wearable.complications.ProviderInfoRetriever (Wearable Support
// Library, not served; on a watch it asks the system). Written from the project's callers: it
// reads, on the given executor, which provider the chooser (ComplicationHelperActivity) recorded
// for each complication id of the face, and answers each id on the main thread; an id with no
// provider is answered with null.
package android.support.wearable.complications;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ProviderInfoRetriever {

    public interface OnProviderInfoReceivedCallback {
        void onProviderInfoReceived(int watchFaceComplicationId, ComplicationProviderInfo info);
    }

    private final Context mContext;
    private final Executor mExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mInitialised;

    public ProviderInfoRetriever(Context context, Executor executor) {
        mContext = context;
        mExecutor = executor;
    }

    public void init() {
        mInitialised = true;
    }

    public void release() {
        mInitialised = false;
    }

    public void retrieveProviderInfo(final OnProviderInfoReceivedCallback callback,
                                     final ComponentName watchFace, final int... watchFaceComplicationIds) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = mContext.getSharedPreferences(
                        ComplicationHelperActivity.PREFS_PROVIDERS, Context.MODE_PRIVATE);
                for (final int id : watchFaceComplicationIds) {
                    String name = prefs.getString(ComplicationHelperActivity.recordKey(watchFace, id), null);
                    final ComplicationProviderInfo info = name != null ? new ComplicationProviderInfo(name) : null;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mInitialised) {
                                callback.onProviderInfoReceived(id, info);
                            }
                        }
                    });
                }
            }
        });
    }
}
