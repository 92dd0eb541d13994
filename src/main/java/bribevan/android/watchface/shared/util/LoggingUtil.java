/*
 * Static helpers that read this app's own logcat lines and send a log text through LogSender, each
 * work item on its own thread. readLog runs logcat and passes its output to a LogStreamReader,
 * which keeps lines tagged "H_WF" and hands the joined text to a listener. sendLogData wraps its
 * arguments in a LogDataSender, whose thread calls sendLog, which builds a CustomLog and starts
 * LogSender.sendAsync. Results arrive only through listeners on worker threads, and both entry
 * points return at once.
 */
package bribevan.android.watchface.shared.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import bribevan.android.watchface.shared.model.CustomLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LoggingUtil {

    /**
     * Returns before any network work starts; the send ends up two threads deep, here and inside
     * LogSender, and the listener fires on LogSender's thread.
     */
    public static void sendLogData(Context context, String tag, String log, boolean isFromWatchOnly, LogSender.OnCustomSenderEndListener listener) {
        try {
            logMessage(String.format("sendLogData - start preparing data"));

            LogDataSender thread = new LogDataSender(context, log, tag, isFromWatchOnly);
            thread.setListener(listener);
            Thread t = new Thread(thread, "LogDataSender");
            t.start();
        } catch (Exception e) {
            e.printStackTrace();
            logMessage(String.format("sendLogData - Exception ex: %s", e.getMessage()));
        }
    }

    public static void readLog(Context context, LogStreamReader.OnLogReadFinishedListener listener) {
        try {
            logMessage(String.format("readLog - start preparing data"));
            // "-d" dumps the current buffer and exits, so the stream ends and the reader loop
            // stops; "-v time" adds a timestamp to each line.
            Process process = Runtime.getRuntime().exec("logcat -d -v time");
            LogStreamReader thread = new LogStreamReader(context, process.getInputStream());
            thread.setListener(listener);
            Thread t = new Thread(thread, "LogStreamReader");
            t.start();
        } catch (IOException e) {
            e.printStackTrace();
            logMessage(String.format("readLog - IOException ex: %s", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            logMessage(String.format("readLog - Exception ex: %s", e.getMessage()));
        }
    }

    /**
     * Holds the send arguments so sendLog can run off the caller's thread.
     */
    private static class LogDataSender implements Runnable {
        private Context mContext;
        private String mLog;
        private String mTag;
        private boolean mIsFromWatchOnly;
        private LogSender.OnCustomSenderEndListener mListener;

        public LogDataSender(Context context, String log, String tag, boolean isFromWatchOnly) {
            this.mLog = log;
            this.mContext = context;
            this.mTag = tag;
            this.mIsFromWatchOnly = isFromWatchOnly;
        }

        public void setListener(LogSender.OnCustomSenderEndListener listener) {
            this.mListener = listener;
        }

        @Override
        public void run() {
            try {
                logMessage(String.format("LogDataSender run - send log data"));
                sendLog(mContext, mLog, mTag, mIsFromWatchOnly, mListener);
            } catch (Exception e) {
                logMessage(String.format("LogDataSender run - Exception ex: %s", e.getMessage()));
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads a process's output stream line by line on its own thread and collects only the
     * matching lines.
     */
    public static class LogStreamReader implements Runnable {
        private Context context;
        private StringBuilder sb;
        private BufferedReader reader;

        private OnLogReadFinishedListener mListener;

        public LogStreamReader(Context context, InputStream inputStream) {
            this.context = context;
            sb = new StringBuilder();
            reader = new BufferedReader(
                    new InputStreamReader(inputStream));
        }

        public void setListener(OnLogReadFinishedListener listener) {
            this.mListener = listener;
        }

        @Override
        public void run() {
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Keeps any line containing "H_WF", the tag that LogSender and this class use
                    // for their own messages.
                    if (line.contains("H_WF")) {
                        sb.append(line + "\n");
                    }
                }

                reader.close();

                logMessage(String.format("LogStreamReader run - end preparing data"));
                final String data = sb.toString();

                // Called on the reader thread with the joined lines, which may be an empty string;
                // after an IOException it is not called at all.
                if (mListener != null) {
                    mListener.onReadFinished(data);
                }

            } catch (IOException e) {
                logMessage(String.format("LogStreamReader run - IOException ex: %s", e.getMessage()));
                e.printStackTrace();
            }
        }

        public interface OnLogReadFinishedListener {
            public void onReadFinished(String log);
        }
    }

    /**
     * A null or empty log is only logged, so no request is made and the listener is never
     * notified.
     */
    private static void sendLog(Context context, String log, String tag, boolean isFromWather, LogSender.OnCustomSenderEndListener listener) {
        if (!TextUtils.isEmpty(log)) {
            CustomLog l = new CustomLog(tag, log);
            LogSender sender = new LogSender(context, isFromWather);
            sender.setOnCustomSenderEndListener(listener);
            logMessage(String.format("sendLog - sendAsync invoked"));
            sender.sendAsync(l);
        } else {
            logMessage(String.format("sendLog - no data to send"));
        }
    }

    /**
     * Shows the text as a long toast and also writes it to logcat.
     */
    public void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        logMessage(message);
    }

    private static void logMessage(String message) {
        Log.d("H_WF", String.format("%s: %s", "LoggingUtil", message));
    }

}
