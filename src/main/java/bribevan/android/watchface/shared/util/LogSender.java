/*
 * Collects app and device details once, then posts a text log to a remote bulk-logging HTTP
 * endpoint on a background thread. The constructor runs init, which fills package, version and OS
 * fields that createLog later puts into a header above the log text, capped by getTruncatedLog.
 * sendAsync starts a worker thread that calls sendWithBackoff up to three times with growing
 * pauses. Each attempt stores its outcome in mLastStatus, and the worker reports success or
 * failure through the optional OnCustomSenderEndListener.
 */
package bribevan.android.watchface.shared.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import bribevan.android.watchface.shared.model.CustomLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Class responsible for sending custom log message to loggly service
 */
public class LogSender {
    /**
     * Prefix that logMessage puts before every message this class writes to logcat.
     */
    private static String TAG = "LogSender";

    private static String UTF8 = "UTF-8";

    // 300 kb limit for logs
    private static final int MAX_LOG_SIZE = 300 * 1024;
    public static final String TYPE_PHONE = "PHONE_LOG";
    public static final String TYPE_WATCH = "WATCH_LOG";

    private Context mContext;
    /**
     * Package name, version name and code, and OS release are filled once by init and reused in
     * every header createLog builds; they stay null or 0 if the lookup fails.
     */
    private String mPackage;
    private String mVersion;
    private int mVersionCode;
    private String mAndroid;
    private String mSendContext;

    /**
     * Worker started by the latest sendAsync call; each call replaces it with a new thread.
     */
    private Thread mThread;

    /**
     * Text of the most recent attempt's outcome, passed to onFailed when all attempts fail.
     */
    private String mLastStatus;
    private boolean mLastAttemptFailed;
    /**
     * When true, createLog writes the watch header and leaves out manufacturer, model, version, OS
     * and Play services lines.
     */
    private boolean mIsFromWatchOnly = false;

    private OnCustomSenderEndListener mListener;

    /**
     * Creates log sender class
     */
    public LogSender(Context context, boolean isFromWatchOnly) {
        mContext = context;
        mIsFromWatchOnly = isFromWatchOnly;
        init();
    }

    /**
     * Initialize sender basic information - package, version, android
     */
    private void init() {
        // Clears the state before the first send.
        mLastStatus = null;
        mLastAttemptFailed = false;
        // Any failure here is only logged; createLog skips empty fields, so a send still works
        // without this info.
        try {
            mPackage = mContext.getPackageName();
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mPackage, 0);
            if (pi != null) {
                mVersion = pi.versionName;
                mVersionCode = pi.versionCode;
                mAndroid = android.os.Build.VERSION.RELEASE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            logMessage("Cannot obtain some device info " + e.getMessage());
            // nothing we can do these are just for information 
        }
    }

    /**
     * Sets listener for sender
     */
    public void setOnCustomSenderEndListener(OnCustomSenderEndListener listener) {
        this.mListener = listener;
    }

    /**
     * Sends custom log in async way 
     */
    public void sendAsync(final CustomLog custom) {
        stopThread(mThread);
        // The listener and the shared fields are touched from this thread, not from the caller's
        // thread.
        mThread = new Thread() {

            public void run() {
                boolean canContinue = false;
                int i = 0;
                mLastAttemptFailed = false;
                while (!canContinue) {
                    i++;
                    canContinue = sendWithBackoff(custom);
                    logMessage(String.format("sendAsync sending log with back off attempt: %s, canContinue: %s", String.valueOf(i), String.valueOf(canContinue)));
                    // Caps the loop at three attempts: fail, sleep 150 ms, fail, sleep 300 ms,
                    // fail, then mark the failure and exit without another sleep.
                    if (i == 3) {
                        if (!canContinue) {
                            // Cleared at the start of each send, so it applies to this send only.
                            mLastAttemptFailed = true;
                        }
                        canContinue = true;
                    }
                    if (!canContinue) {
                        try {
                            logMessage(String.format("endAsync sending log with back off - sleep - %s ms", String.valueOf(i * 150)));
                            // The pause grows linearly with the attempt number, so a send that
                            // fails every time waits at most 450 ms in total.
                            Thread.sleep(i * 150);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Runs on the worker thread, so a listener that updates UI must hand the work to
                // the main thread itself.
                if (mListener != null) {
                    if (mLastAttemptFailed) {
                        mListener.onFailed(mLastStatus);
                    } else {
                        mListener.onSuccess();
                    }
                }
                stopThread(this);
            }
        };
        mThread.start();
    }

    /**
     * Sends custom log. If fails message will be written in log and false will be returned
     *
     * @return true or false depending on success
     */
    private boolean sendWithBackoff(CustomLog custom) {
        // Becomes true only when the server answers with a 2xx status; every other path returns
        // false so sendAsync tries again.
        boolean finished = false;
        String msg = null;
        if (!TextUtils.isEmpty(custom.getTag())) {
            // The tag becomes the last path segment with a trailing slash, e.g. tag "abc" gives
            // the base from ApiConfig.getUrl followed by "abc/".
            String url = String.format("%s%s/", bribevan.android.watchface.shared.api.ApiConfig.getUrl("https://logs-01.loggly.com/bulk//YOUR_LOGGLY_TOKEN/tag/"), custom.getTag());
            HttpPost post = null;
            HttpEntity entity = null;
            HttpResponse response = null;
            try {
                String postContext = createLog(custom);
                if (postContext.length() > 0) {
                    DefaultHttpClient client = new DefaultHttpClient();
                    post = new HttpPost(url);
                    StringEntity data = new StringEntity(postContext, UTF8);
                    post.setEntity(data);
                    response = client.execute(post);
                    if (response != null && response.getStatusLine() != null) {
                        final int statusCode = response.getStatusLine().getStatusCode();
                        entity = response.getEntity();
                        // A code such as 403 or 500 is logged with its reason phrase and counts as
                        // a failed attempt.
                        if (statusCode < 200 || statusCode >= 300) {
                            msg = String.format("Cannot send custom log status code: %s reason %s", String.valueOf(statusCode), response.getStatusLine().getReasonPhrase());
                            logMessage(msg);
                        } else {
                            finished = true;
                            msg = "Custom log was send successfully";
                            logMessage(msg);
                        }
                    } else {
                        msg = "Cannot send custom log IO error";
                        logMessage(msg);
                    }
                } else {
                    msg = "Custom log length is 0, no data to send";
                    logMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                msg = String.format("Cannot send custom log error: %s", e.getMessage());
                logMessage(msg);
            } finally {
                // Consuming the body and aborting the request frees the connection whether the
                // attempt worked or not.
                if (entity != null) {
                    try {
                        entity.consumeContent();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (post != null && !post.isAborted()) {
                    post.abort();
                }
            }
        } else {
            // An empty tag fails without any network call, yet sendAsync still makes all three
            // attempts and reports onFailed.
            msg = "Cannot send custom log not tag is empty";
            logMessage(msg);
        }
        // Saved on every path so the listener sees why the last attempt ended.
        mLastStatus = msg;
        return finished;
    }

    /**
     * Prepares log file to be send to server
     */
    private String createLog(CustomLog custom) {
        Date nowDate = new Date();
        StringBuilder sb = new StringBuilder();
        try {
            // The header's first line tells whether the log came from the phone app or was sent
            // for the watch only.
            if (!mIsFromWatchOnly) {
                sb.append("------------------ PHONE DEVICE--------------\n");
            } else {
                sb.append("------------------ WATCH LOG ONLY--------------\n");
            }
            sb.append("Date: " + nowDate + "\n");
            if (!mIsFromWatchOnly) {
                sb.append("Manufacturer: " + android.os.Build.MANUFACTURER + "\n");
                sb.append("Model: " + android.os.Build.MODEL + "\n");
            }
            if (!TextUtils.isEmpty(mPackage)) {
                sb.append("Package: " + mPackage + "\n");
            }
            if (!mIsFromWatchOnly) {
                if (!TextUtils.isEmpty(mVersion)) {
                    String version = mVersion;
                    if (mVersionCode >= 0) {
                        // Produces text such as "1.2 (12)" from the version name and code.
                        version += " (" + mVersionCode + ")";
                    }
                    sb.append("Version: " + version + "\n");
                }
                if (!TextUtils.isEmpty(mAndroid)) {
                    sb.append("Android: " + mAndroid + "\n");
                }
                try {
                    // Looked up on every send; if the package is not installed its line is left
                    // out with no error.
                    PackageInfo pi = mContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                    if (pi != null) {
                        sb.append("GooglePlayService: " + pi.versionCode + "\n");
                    }
                } catch (PackageManager.NameNotFoundException e1) {
                }
            }
            sb.append("\n");

            // Only the log body is capped; the header is added on top of the 300 KB limit.
            String truncatedLog = getTruncatedLog(custom.getLog(), MAX_LOG_SIZE);
            if (truncatedLog != null) {
                sb.append(truncatedLog);
            }
        } catch (Exception e) {
            // Any failure leaves the text built so far, so a partial header can still be sent.
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * Returns null for a null or empty log, the log itself when its UTF-8 size fits, and otherwise
     * only its last maxSize bytes, keeping the newest lines. For example, a 400,000-byte log with
     * a limit of 307,200 drops its first 92,800 bytes.
     */
    public static String getTruncatedLog(String log, int maxSize) {
        String res = null;
        try {
            if (!TextUtils.isEmpty(log)) {
                byte[] bytes = log.getBytes(UTF8);
                if (bytes != null && bytes.length > maxSize) {
                    res = new String(bytes, bytes.length - maxSize, maxSize, UTF8);
                } else {
                    res = log;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return res;
    }

    private void stopThread(final Thread thread) {

    }

    /**
     * Every message uses the "H_WF" tag, which is the text LoggingUtil.readLog filters on, so
     * these lines show up in collected logs.
     */
    private void logMessage(String message) {
        Log.d("H_WF", String.format("%s - %s", TAG, message));
    }

    /**
     * Callbacks come from the sendAsync worker thread, and only one of them is called per send.
     */
    public interface OnCustomSenderEndListener {

        public void onSuccess();

        public void onFailed(String reason);
    }
}
