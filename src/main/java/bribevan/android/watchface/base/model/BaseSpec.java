package bribevan.android.watchface.base.model;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Map;

/**
 * A table of layout values written against a base size (320 for a round dial). render(size)
 * rescales every float, point, rect, rect-f and paint (text size and stroke width) to the given
 * short screen side, always from the base values, so it can run again for a new size. Until the
 * first render the getters return the base values. Colours are never scaled. The objects handed
 * out stay the same across renders; render updates them in place.
 */
public class BaseSpec {

    private float mBaseSize;
    private float mRenderSize;

    private Map<String, Float> mBaseF = new HashMap<>();
    private Map<String, Float> mF = new HashMap<>();
    private Map<String, PointF> mBaseP = new HashMap<>();
    private Map<String, PointF> mP = new HashMap<>();
    private Map<String, Rect> mBaseRect = new HashMap<>();
    private Map<String, Rect> mRect = new HashMap<>();
    private Map<String, RectF> mBaseRectF = new HashMap<>();
    private Map<String, RectF> mRectF = new HashMap<>();
    private Map<String, Paint> mPaint = new HashMap<>();
    private Map<String, PointF> mBasePaintSizes = new HashMap<>();
    private Map<String, Integer> mColor = new HashMap<>();

    public BaseSpec(float baseSize) {
        mBaseSize = baseSize;
        mRenderSize = baseSize;
    }

    public float getBaseSize() {
        return mBaseSize;
    }

    //region == Add ==
    protected void addF(String key, float value) {
        mBaseF.put(key, value);
        mF.put(key, value * getRatio());
    }

    protected void addP(String key, PointF value) {
        mBaseP.put(key, new PointF(value.x, value.y));
        mP.put(key, new PointF(value.x * getRatio(), value.y * getRatio()));
    }

    protected void addRect(String key, Rect value) {
        mBaseRect.put(key, new Rect(value));
        Rect rendered = new Rect();
        scaleRect(value, rendered);
        mRect.put(key, rendered);
    }

    protected void addRectF(String key, RectF value) {
        mBaseRectF.put(key, new RectF(value));
        RectF rendered = new RectF();
        scaleRectF(value, rendered);
        mRectF.put(key, rendered);
    }

    /**
     * The paint itself is kept and handed out; its text size and stroke width are taken as base
     * values.
     */
    protected void addPaint(String key, Paint paint) {
        mBasePaintSizes.put(key, new PointF(paint.getTextSize(), paint.getStrokeWidth()));
        mPaint.put(key, paint);
        scalePaint(key);
    }

    protected void addColor(String key, int color) {
        mColor.put(key, color);
    }
    //endregion

    //region == Render ==
    /**
     * size is the short side of the screen in pixels.
     */
    public void render(float size) {
        if (size <= 0) {
            return;
        }
        mRenderSize = size;
        float ratio = getRatio();
        for (Map.Entry<String, Float> entry : mBaseF.entrySet()) {
            mF.put(entry.getKey(), entry.getValue() * ratio);
        }
        for (Map.Entry<String, PointF> entry : mBaseP.entrySet()) {
            mP.get(entry.getKey()).set(entry.getValue().x * ratio, entry.getValue().y * ratio);
        }
        for (Map.Entry<String, Rect> entry : mBaseRect.entrySet()) {
            scaleRect(entry.getValue(), mRect.get(entry.getKey()));
        }
        for (Map.Entry<String, RectF> entry : mBaseRectF.entrySet()) {
            scaleRectF(entry.getValue(), mRectF.get(entry.getKey()));
        }
        for (String key : mPaint.keySet()) {
            scalePaint(key);
        }
    }

    private float getRatio() {
        return mBaseSize > 0 ? mRenderSize / mBaseSize : 1f;
    }

    private void scaleRect(Rect from, Rect to) {
        float ratio = getRatio();
        to.set(Math.round(from.left * ratio), Math.round(from.top * ratio),
                Math.round(from.right * ratio), Math.round(from.bottom * ratio));
    }

    private void scaleRectF(RectF from, RectF to) {
        float ratio = getRatio();
        to.set(from.left * ratio, from.top * ratio, from.right * ratio, from.bottom * ratio);
    }

    private void scalePaint(String key) {
        Paint paint = mPaint.get(key);
        PointF sizes = mBasePaintSizes.get(key);
        if (paint != null && sizes != null) {
            paint.setTextSize(sizes.x * getRatio());
            paint.setStrokeWidth(sizes.y * getRatio());
        }
    }
    //endregion

    //region == Get ==
    /**
     * 0 for a key the table does not hold.
     */
    public float getF(String key) {
        Float value = mF.get(key);
        return value == null ? 0f : value;
    }

    /**
     * With wholePixels the rendered value is rounded to whole pixels, as font sizes are.
     */
    public float getF(String key, boolean wholePixels) {
        float value = getF(key);
        return wholePixels ? Math.round(value) : value;
    }

    public PointF getP(String key) {
        return mP.get(key);
    }

    public Rect getRect(String key) {
        return mRect.get(key);
    }

    public RectF getRectF(String key) {
        return mRectF.get(key);
    }

    public Paint getPaint(String key) {
        return mPaint.get(key);
    }

    public int getColor(String key) {
        Integer color = mColor.get(key);
        return color == null ? 0 : color;
    }
    //endregion
}
