// Stand-in for android.support.wearable.view.ConfirmationOverlay (Wearable Support Library, not
// served). Written from the project's callers: shows a short full-screen confirmation over an
// activity, removes it after a moment on the main thread, then tells the listener.
package android.support.wearable.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a black full-screen view over the activity's decor view, holding a coloured circle with a
 * fixed English word picked by type (an unknown type gets "Done"), removes it after one second on
 * the main looper, then calls the listener; the Wearable library plays an animated icon instead of
 * this circle and word.
 */
public class ConfirmationOverlay {

    public static final int SUCCESS_ANIMATION = 0;
    public static final int FAILURE_ANIMATION = 1;
    public static final int OPEN_ON_PHONE_ANIMATION = 2;

    private static final long DISPLAY_DURATION_MS = 1000;

    public interface FinishedAnimationListener {
        void onAnimationFinished();
    }

    private int mType = SUCCESS_ANIMATION;
    private FinishedAnimationListener mListener;

    public ConfirmationOverlay setType(int type) {
        mType = type;
        return this;
    }

    public ConfirmationOverlay setFinishedAnimationListener(FinishedAnimationListener listener) {
        mListener = listener;
        return this;
    }

    public void showOn(Activity activity) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.BLACK);
        overlay.setClickable(true);

        TextView message = new TextView(activity);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.WHITE);
        message.setTextSize(16);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        switch (mType) {
            case FAILURE_ANIMATION:
                message.setText("Failed");
                circle.setColor(Color.rgb(198, 40, 40));
                break;
            case OPEN_ON_PHONE_ANIMATION:
                message.setText("Open on phone");
                circle.setColor(Color.rgb(21, 101, 192));
                break;
            default:
                message.setText("Done");
                circle.setColor(Color.rgb(46, 125, 50));
                break;
        }
        message.setBackground(circle);
        int size = Math.round(140 * activity.getResources().getDisplayMetrics().density);
        overlay.addView(message, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                root.removeView(overlay);
                if (mListener != null) {
                    mListener.onAnimationFinished();
                }
            }
        }, DISPLAY_DURATION_MS);
    }
}
