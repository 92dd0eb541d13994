// Stand-in for android.support.wearable.view.WearableRecyclerView (Wearable Support Library, not
// served). Written from the project's callers: an androidx RecyclerView inflated from layouts;
// with center edge items on, the first and last rows can scroll to the vertical centre; an offsetting
// helper, when set, updates every shown row after each layout and scroll.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WearableRecyclerView extends RecyclerView {

    private boolean mCenterEdgeItems;
    private DefaultOffsettingHelper mOffsettingHelper;

    public WearableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterEdgeItems(boolean isEnabled) {
        mCenterEdgeItems = isEnabled;
        requestLayout();
    }

    public void setOffsettingHelper(DefaultOffsettingHelper offsettingHelper) {
        mOffsettingHelper = offsettingHelper;
        requestLayout();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateChildren();
    }

    private void updateChildren() {
        if (mOffsettingHelper != null) {
            for (int i = 0; i < getChildCount(); i++) {
                mOffsettingHelper.updateChild(getChildAt(i), this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mCenterEdgeItems && getChildCount() > 0) {
            View first = getChildAt(0);
            int pad = Math.max(0, (getHeight() - first.getHeight()) / 2);
            if (getPaddingTop() != pad || getPaddingBottom() != pad) {
                setClipToPadding(false);
                setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
            }
        }
        updateChildren();
    }
}
