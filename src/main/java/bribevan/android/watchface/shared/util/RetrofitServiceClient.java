/*
 * Keeps one process-wide Retrofit RestAdapter and a cache of API service proxies keyed by the
 * interface's canonical name. Callers set the endpoint and an optional request interceptor through
 * the chained setters, then call getClient. The adapter is rebuilt when the requested interface
 * differs from the previous call or the endpoint has changed. HTTP calls and callbacks run on the
 * AsyncTask thread pool.
 */
package bribevan.android.watchface.shared.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Class for simplify api client construction for retrofit API
 * <br/>Use as singleton
 */
public class RetrofitServiceClient {

    private static RetrofitServiceClient instance;

    private String mEndPoint;
    private RestAdapter mRestAdapter;
    private Map<String, Object> mClients = new HashMap<>();
    private String mLastClientClass;
    private RequestInterceptor mRequestInterceptor;
    private boolean mNeedRecreate;

    private RetrofitServiceClient() {
    }

    /**
     * Created lazily on the first call; later calls return the same object.
     */
    public static RetrofitServiceClient getInstance() {
        if (instance == null) {
            instance = new RetrofitServiceClient();
        }
        return instance;
    }

    /**
     * A rebuild drops only the requested class's cached proxy. Example: calling getClient(A), then
     * getClient(B), then getClient(A) rebuilds the adapter each time because the class changes,
     * and the third call creates a fresh A proxy.
     */
    public <T> T getClient(Class<T> clazz) {
        T apiService;
        String className = clazz.getCanonicalName();

        if (mLastClientClass == null || !mLastClientClass.equalsIgnoreCase(className)) {
            mNeedRecreate = true;
        }
        mLastClientClass = className;
        if (mRestAdapter == null || mNeedRecreate) {
            RestAdapter.Builder restAdapterBuilder = new RestAdapter.Builder();

            // Both HTTP execution and callbacks use AsyncTask's shared thread pool, so callbacks
            // do not run on the main thread.
            restAdapterBuilder.setExecutors(AsyncTask.THREAD_POOL_EXECUTOR, AsyncTask.THREAD_POOL_EXECUTOR);
            if (mRequestInterceptor != null) {
                restAdapterBuilder.setRequestInterceptor(mRequestInterceptor);
            }

            mRestAdapter = restAdapterBuilder
                    .setEndpoint(mEndPoint)
                    .setLogLevel(RestAdapter.LogLevel.HEADERS)
                    .build();
            mNeedRecreate = false;
            mClients.remove(className);
        }

        apiService = (T) mClients.get(className);
        if (apiService == null) {
            apiService = mRestAdapter.create(clazz);
            mClients.put(clazz.getCanonicalName(), apiService);
        }

        return apiService;
    }

    /**
     * Set request interceptor permanently
     *
     * @param requestInterceptor
     * @return
     */
    public RetrofitServiceClient setRequestInterceptor(RequestInterceptor requestInterceptor) {
        // Takes effect only when the adapter is next built, because setting it does not request a
        // rebuild.
        this.mRequestInterceptor = requestInterceptor;
        return instance;
    }

    /**
     * Sets endpoint, if new endpoint is different from last used the rest adapter is recreated on next getClient.
     *
     * @param endPoint
     * @return
     */
    public RetrofitServiceClient setEndPoint(String endPoint) {
        // A pending rebuild stays flagged until getClient performs it.
        mNeedRecreate = mNeedRecreate || isNeedRecreate(endPoint);
        this.mEndPoint = endPoint;
        return instance;
    }

    private boolean isNeedRecreate(String newEndPoint) {
        // Setting the first endpoint does not flag a rebuild, and the comparison ignores case;
        // once an endpoint is set, a null newEndPoint throws NullPointerException.
        return !TextUtils.isEmpty(mEndPoint) && !newEndPoint.equalsIgnoreCase(mEndPoint);
    }
}
