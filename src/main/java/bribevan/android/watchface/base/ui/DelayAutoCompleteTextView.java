/*
 * Defers AutoCompleteTextView filtering on a main-thread handler until input has been idle for a
 * fixed delay, keeping only the latest text and key code. The loading indicator is shown when a
 * keystroke asks to filter and hidden when the framework reports the filter result.
 */
package bribevan.android.watchface.base.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

/**
 * An AutoCompleteTextView that filters only once typing has paused, so a remote search runs once
 * per pause instead of once per key, and shows a loading indicator while the filter runs.
 */
public class DelayAutoCompleteTextView extends AutoCompleteTextView {

    /**
     * Example: keys at 0, 300 and 600 ms post, cancel and repost the filter, so it runs once, at
     * 1350 ms.
     */
    private static final long FILTER_DELAY_MS = 750;

    private ProgressBar mLoadingIndicator;
    /**
     * Overwritten on each keystroke, so the runnable filters only the text of the last call.
     */
    private CharSequence mPendingText;
    private int mPendingKeyCode;

    /**
     * Posting to the main looper keeps the deferred filter call on the UI thread, where the view's
     * own filtering call is made.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFilterRunnable = new Runnable() {
        @Override
        public void run() {
            // Calls the superclass version directly; calling the overridden method would only post
            // the runnable again.
            DelayAutoCompleteTextView.super.performFiltering(mPendingText, mPendingKeyCode);
        }
    };

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingIndicator(ProgressBar progressBar) {
        mLoadingIndicator = progressBar;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.VISIBLE);
        }
        mPendingText = text;
        mPendingKeyCode = keyCode;
        // Removing the earlier post before posting restarts the delay on each keystroke.
        mHandler.removeCallbacks(mFilterRunnable);
        mHandler.postDelayed(mFilterRunnable, FILTER_DELAY_MS);
    }

    @Override
    public void onFilterComplete(int count) {
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }
}
