/*
 * A LinearLayout whose touch interception is handed to an optional listener set through
 * setOnInterceptTouchEventListener, so the owner can decide at runtime whether child views keep
 * receiving touches.
 */
package bribevan.android.watchface.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ColorPickerLinearLayout extends LinearLayout {

    private OnInterceptTouchEventListener mInterceptTouchEventListener;
    
    public ColorPickerLinearLayout(Context context) {
        this(context, null);
    }

    public ColorPickerLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener interceptTouchEventListener) {
        this.mInterceptTouchEventListener = interceptTouchEventListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When the listener returns true, this layout takes the rest of the gesture from its
        // children; with no listener set, it never intercepts.
        if (mInterceptTouchEventListener != null) {
            return mInterceptTouchEventListener.onInterceptTouchEvent(event);
        }
        return false;
    }

/**
 * Lets a listener decide whether touch events are intercepted by this layout.
 */
    public interface OnInterceptTouchEventListener {
        boolean onInterceptTouchEvent(MotionEvent event);
      }
}
