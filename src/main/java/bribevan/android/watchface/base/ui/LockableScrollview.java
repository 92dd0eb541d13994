package bribevan.android.watchface.base.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose user scrolling can be switched off at runtime with setScrollingEnabled. It
 * starts enabled.
 */
public class LockableScrollview extends ScrollView {

	private boolean mScrollable = true;

	public LockableScrollview(Context context) {
		super(context);
	}

	public LockableScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LockableScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Needs API 21 or newer, because the four-argument ScrollView constructor exists only from
	 * there.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LockableScrollview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
//		Not supported on old androids !
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setScrollingEnabled(boolean enabled) {
		mScrollable = enabled;
	}

	public boolean isScrollable() {
		return mScrollable;
	}

	/**
	 * When locked, ACTION_DOWN returns false, so this view does not take the gesture and gets none
	 * of its later events.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// if we can scroll pass the event to the superclass
				if (mScrollable) {
					return super.onTouchEvent(ev);
				}
				// only continue to handle the touch event if scrolling enabled
				return mScrollable; // mScrollable is always false at this point
			default:
				return super.onTouchEvent(ev);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Don't do anything with intercepted touch events if we are not scrollable
		if (!mScrollable) {
			return false;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	/**
	 * When locked, listeners are given the old position as both old and new, so they see no
	 * movement.
	 */
	@Override
	protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
		if(mScrollable) {
			super.onScrollChanged(newX, newY, oldX, oldY);
		}else {
			// override scroll with 'old' state;
			super.onScrollChanged(oldX, oldY, oldX, oldY);
		}
	}
}
