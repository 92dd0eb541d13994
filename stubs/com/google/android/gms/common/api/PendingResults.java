/*
 * Stand-in for com.google.android.gms.common.api.PendingResults (Google Play services): makes a
 * PendingResult that already holds its answer. await returns it; a ResultCallback receives it on
 * the main looper (posted, so Robolectric runs it when the main looper idles). Used by the other
 * stand-ins in this source root.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public final class PendingResults {

    private PendingResults() {
    }

    public static <R extends Result> PendingResult<R> immediatePendingResult(R result) {
        return new ImmediatePendingResult<>(result);
    }

    private static final class ImmediatePendingResult<R extends Result> extends PendingResult<R> {
        private final R mResult;
        private volatile boolean mCanceled;

        ImmediatePendingResult(R result) {
            mResult = result;
        }

        @Override
        public R await() {
            return mResult;
        }

        @Override
        public R await(long time, TimeUnit unit) {
            return mResult;
        }

        @Override
        public void setResultCallback(final ResultCallback<? super R> callback) {
            if (callback == null) return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!mCanceled) callback.onResult(mResult);
                }
            });
        }

        @Override
        public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }

        @Override
        public void cancel() {
            mCanceled = true;
        }

        @Override
        public boolean isCanceled() {
            return mCanceled;
        }
    }
}
