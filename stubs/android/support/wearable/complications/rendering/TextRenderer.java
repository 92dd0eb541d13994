// Stand-in for android.support.wearable.complications.rendering.TextRenderer (Wearable Support
// Library, not served). Written from the project's callers: lays text out with a StaticLayout in
// the width of the bounds (up to maxLines lines, ellipsized at the end) and draws it inside the
// bounds with the given alignment and vertical gravity.
package android.support.wearable.complications.rendering;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;

public class TextRenderer {

    private TextPaint mPaint;
    private CharSequence mText;
    private int mMaxLines = Integer.MAX_VALUE;
    private Layout.Alignment mAlignment = Layout.Alignment.ALIGN_CENTER;
    private int mGravity = Gravity.CENTER;

    private StaticLayout mLayout;
    private int mLayoutWidth = -1;
    private boolean mNeedsLayout = true;

    public void setPaint(TextPaint paint) {
        mPaint = paint;
        mNeedsLayout = true;
    }

    public void setText(CharSequence text) {
        if (!TextUtils.equals(mText, text)) {
            mText = text;
            mNeedsLayout = true;
        }
    }

    public void setMaxLines(int maxLines) {
        if (maxLines > 0 && maxLines != mMaxLines) {
            mMaxLines = maxLines;
            mNeedsLayout = true;
        }
    }

    public void setAlignment(Layout.Alignment alignment) {
        if (alignment != mAlignment) {
            mAlignment = alignment;
            mNeedsLayout = true;
        }
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * The paint's size, colour or typeface changed: lay the text out again on the next draw.
     */
    public void requestUpdateLayout() {
        mNeedsLayout = true;
    }

    public void draw(Canvas canvas, Rect bounds) {
        if (mPaint == null || TextUtils.isEmpty(mText) || bounds == null || bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        int width = bounds.width();
        if (mNeedsLayout || mLayout == null || mLayoutWidth != width) {
            mLayout = StaticLayout.Builder.obtain(mText, 0, mText.length(), mPaint, width)
                    .setAlignment(mAlignment)
                    .setMaxLines(mMaxLines)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setIncludePad(false)
                    .build();
            mLayoutWidth = width;
            mNeedsLayout = false;
        }

        int textHeight = mLayout.getHeight();
        int top;
        switch (mGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                top = bounds.top;
                break;
            case Gravity.BOTTOM:
                top = bounds.bottom - textHeight;
                break;
            default:
                top = bounds.top + (bounds.height() - textHeight) / 2;
                break;
        }

        canvas.save();
        canvas.clipRect(bounds);
        canvas.translate(bounds.left, top);
        mLayout.draw(canvas);
        canvas.restore();
    }
}
