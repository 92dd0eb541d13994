// Stand-in for at.markushi.ui.CircleButton (not served). Written from the project's callers: an
// ImageView inflated from layouts and used as a clickable button; it draws its image on a filled
// circle that darkens while pressed.
package at.markushi.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleButton extends ImageView {

    private static final int CIRCLE_COLOR = Color.rgb(0, 137, 123);
    private static final int PRESSED_COLOR = Color.rgb(0, 96, 86);

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCirclePaint.setColor(isPressed() ? PRESSED_COLOR : CIRCLE_COLOR);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mCirclePaint);
        super.onDraw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
