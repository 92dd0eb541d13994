/*
 * Stand-in for com.google.android.gms.common.api.PendingResult (Google Play services): the answer
 * of a call to a Play services API. The stand-in APIs compute their answer when called, so await
 * returns it at once and a callback gets it on the main looper (see PendingResults).
 */
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {

    public abstract R await();

    public abstract R await(long time, TimeUnit unit);

    public abstract void setResultCallback(ResultCallback<? super R> callback);

    public abstract void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit);

    public abstract void cancel();

    public abstract boolean isCanceled();
}
