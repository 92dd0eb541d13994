/*
 * Builds and caches bitmap variants of a complication icon: the plain scaled bitmap and its circle
 * crop, an inverse-tinted copy, a white-tinted ambient-light copy, a grayscale ambient copy and
 * its circle crop, and a burn-in copy from a second drawable. Each getter rebuilds its variant
 * only when the cache is null, when the requested isBigIcon differs from the flag saved at its
 * last build, or when forced is set; otherwise it returns the cached bitmap. Bitmap, vector,
 * adaptive and layer drawables are each rendered by their own helper, then scaled so the longer
 * side equals rawSize. setDrawable clears every cache and setBurnInDrawable clears only the
 * burn-in one.
 */
package bribevan.android.watchface.shared.model;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.util.Log;

import bribevan.android.watchface.shared.util.Util;

public class ComplicationBitmapItem {
    private Drawable drawable;
    private Drawable drawableBurnIn;
    /**
     * Each cache is null until its getter builds it; resetBitmap clears all of them,
     * resetBitmapBurnIn only bBurnIn.
     */
    private Bitmap bitmap;
    private Bitmap bBurnIn;
    private Bitmap bAmbient;
    private Bitmap bAmbientCircle;
    private Bitmap bInverse;
    private Bitmap bCircle;
    private Bitmap bAmbientLight;

    /**
     * Size mode each variant was last built for, compared with the requested isBigIcon to decide
     * on a rebuild.
     */
    boolean isSavedBigIcon;
    boolean isSavedBigIconBurnIn;
    boolean isSavedBigIconAmbient;
    boolean isSavedBigCircle;
    boolean isSavedBigCircleAmbient;
    boolean isSavedBigIconAmbientLight;
    boolean isSavedBigIconInverse;

    /**
     * Tint used only while building bInverse; it is 0 until setInverseColor is called, and
     * changing it does not clear the cached bInverse, so a forced call is needed to see a new
     * color.
     */
    int inverseColor;

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // All caches, the burn-in bitmap included, are dropped so the next getter calls rebuild
        // them from the new drawable.
        resetBitmap();
    }

    public void setInverseColor(int inverseColor) {
        this.inverseColor = inverseColor;
    }

    public void setBurnInDrawable(Drawable drawable) {
        this.drawableBurnIn = drawable;
        resetBitmapBurnIn();
    }
    public void resetBitmap() {
        bitmap = null;
        bAmbientLight = null;
        bInverse = null;
        bAmbient = null;
        bBurnIn = null;
        bCircle = null;
        bAmbientCircle = null;
    }

    public void resetBitmapBurnIn() {
        bBurnIn = null;
    }

    public Bitmap getBitmapCircle(float rawSize, boolean isBigIcon, boolean forced) {
        // changed is true exactly when isBigIcon differs from the saved flag. The rebuild goes
        // through getBitmap with forced set, which redraws the plain bitmap and sets bCircle as a
        // side effect.
        boolean changed = (isBigIcon && !isSavedBigCircle) || (!isBigIcon && isSavedBigCircle);
        if (bCircle == null || changed ||forced) {
            getBitmap(rawSize,isBigIcon,true);
            isSavedBigCircle = isBigIcon;
        }

        return bCircle;
    }

    public Bitmap getBitmapAmbientCircle(float rawSize, boolean isBigIcon, boolean forced) {
        boolean changed = (isBigIcon && !isSavedBigCircleAmbient) || (!isBigIcon && isSavedBigCircleAmbient);
        if (bAmbientCircle == null || changed || forced) {
            // getAmbientBitmap fills bAmbientCircle as a side effect of rebuilding the grayscale
            // bitmap.
            getAmbientBitmap(rawSize,isBigIcon,true);
            isSavedBigCircleAmbient = isBigIcon;
        }
        return bAmbientCircle;
    }

    public Bitmap getBitmap(float rawSize, boolean isBigIcon, boolean forced) {
        try {
            boolean changed = (isBigIcon && !isSavedBigIcon) || (!isBigIcon && isSavedBigIcon);
            // Because bInverse is part of this test, the plain bitmap is rebuilt on every call
            // until getBitmapInverse has produced bInverse.
            if (bitmap == null || bInverse == null || changed || forced) {
                if (drawable != null) {
                    if (drawable instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) drawable).getBitmap();
                    } else if (drawable instanceof VectorDrawable) {
                        bitmap = getBitmapFromVector((VectorDrawable) drawable);
                    } else if (drawable instanceof AdaptiveIconDrawable) {
                        bitmap = getBitmapFromAdaptiveIcon((AdaptiveIconDrawable) drawable);
                    } else if (drawable instanceof LayerDrawable) {
                        bitmap = getBitmapFromLayerDrawableIcon((LayerDrawable) drawable);
                    }

                    // The result keeps the aspect ratio; see applyPointValueFromSpec for the
                    // numbers.
                    PointF size = applyPointValueFromSpec(rawSize, new PointF(bitmap.getWidth(), bitmap.getHeight()));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (size.x), (int) (size.y), true);
                }

                if (bitmap != null)
                    bCircle = getBitmapClippedCircle(bitmap);
                isSavedBigIcon = isBigIcon;
            }

            // Fills bCircle when the plain bitmap is cached but its circle is not, and redraws it
            // on every forced call.
            if (bitmap != null && (bCircle == null || forced)) {
                bCircle = getBitmapClippedCircle(bitmap);
            }
        } catch (Exception ex) {
            Log.e("H_WF", "ComplicationBitmapItem getBitmap() e:" + ex.getMessage());
        }
        return bitmap;
    }

    @TargetApi(21)
    public Bitmap getBitmapInverse(float rawSize, boolean isBigIcon, boolean forced) {
        try {
            boolean changed = (isBigIcon && !isSavedBigIconInverse) || (!isBigIcon && isSavedBigIconInverse);
            if (bInverse == null || changed ||forced) {
                if (drawable != null) {
                    // setTint changes the shared drawable itself, so the tint is cleared again once
                    // the bitmap is drawn.
                    drawable.setTint(inverseColor);

                    // BitmapDrawable.getBitmap returns the untinted source pixels, so the tinted
                    // drawable is drawn into a fresh ARGB bitmap of the same size to capture the
                    // tint; the other drawable types go through their helpers.
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap src = ((BitmapDrawable) drawable).getBitmap();
                        bInverse = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bInverse);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    } else if (drawable instanceof VectorDrawable) {
                        bInverse = getBitmapFromVector((VectorDrawable) drawable);
                    } else if (drawable instanceof AdaptiveIconDrawable) {
                        bInverse = getBitmapFromAdaptiveIcon((AdaptiveIconDrawable) drawable);
                    } else if (drawable instanceof LayerDrawable) {
                        bInverse = getBitmapFromLayerDrawableIcon((LayerDrawable) drawable);
                    }
                    // Cleared before scaling so later draws of the shared drawable by other
                    // getters are not tinted.
                    drawable.setTintList(null);

                    PointF size = applyPointValueFromSpec(rawSize, new PointF(bInverse.getWidth(), bInverse.getHeight()));
                    bInverse = Bitmap.createScaledBitmap(bInverse, (int) (size.x), (int) (size.y), true);
                }
                isSavedBigIconInverse = isBigIcon;
            }
        } catch (Exception ex) {
            Log.e("H_WF", "ComplicationBitmapItem getBitmapInverse() e:" + ex.getMessage());
        }

        return bInverse;
    }

    @TargetApi(21)
    public Bitmap getBitmapAmbientLight(float rawSize, boolean isBigIcon, boolean forced) {
        try {
            boolean changed = (isBigIcon && !isSavedBigIconAmbientLight) || (!isBigIcon && isSavedBigIconAmbientLight);
            if (bAmbientLight == null || changed ||forced) {
                if (drawable != null) {
                    // Tints the same shared drawable white. The tint is cleared again once the
                    // bitmap is drawn.
                    drawable.setTint(Color.WHITE);

                    // Same capture as in getBitmapInverse, but with a white tint, so the opaque
                    // pixels of the icon come out white.
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap src = ((BitmapDrawable) drawable).getBitmap();
                        bAmbientLight = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bAmbientLight);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    } else if (drawable instanceof VectorDrawable) {
                        bAmbientLight = getBitmapFromVector((VectorDrawable) drawable);
                    } else if (drawable instanceof AdaptiveIconDrawable) {
                        bAmbientLight = getBitmapFromAdaptiveIcon((AdaptiveIconDrawable) drawable);
                    } else if (drawable instanceof LayerDrawable) {
                        bAmbientLight = getBitmapFromLayerDrawableIcon((LayerDrawable) drawable);
                    }
                    drawable.setTintList(null);

                    PointF size = applyPointValueFromSpec(rawSize, new PointF(bAmbientLight.getWidth(), bAmbientLight.getHeight()));
                    bAmbientLight = Bitmap.createScaledBitmap(bAmbientLight, (int) (size.x), (int) (size.y), true);
                }
                isSavedBigIconAmbientLight = isBigIcon;
            }
        } catch (Exception ex) {
            Log.e("H_WF", "ComplicationBitmapItem getBitmapAmbientLight() e:" + ex.getMessage());
        }

        return bAmbientLight;
    }

    public Bitmap getBitmapBurnIn(float rawSize, boolean isBigIcon, boolean forced) {
        try {
            boolean changed = (isBigIcon && !isSavedBigIconBurnIn) || (!isBigIcon && isSavedBigIconBurnIn);
            // Built from drawableBurnIn rather than the main drawable and has no circle variant; a
            // null drawableBurnIn leaves bBurnIn null.
            if (bBurnIn == null || changed || forced) {
                if (drawableBurnIn != null) {
                    if (drawableBurnIn instanceof BitmapDrawable) {
                        bBurnIn = ((BitmapDrawable) drawableBurnIn).getBitmap();
                    } else if (drawableBurnIn instanceof VectorDrawable) {
                        bBurnIn = getBitmapFromVector((VectorDrawable) drawableBurnIn);
                    } else if (drawableBurnIn instanceof AdaptiveIconDrawable) {
                        bBurnIn = getBitmapFromAdaptiveIcon((AdaptiveIconDrawable) drawableBurnIn);
                    } else if (drawableBurnIn instanceof LayerDrawable) {
                        bBurnIn = getBitmapFromLayerDrawableIcon((LayerDrawable) drawableBurnIn);
                    }

                    PointF size = applyPointValueFromSpec(rawSize, new PointF(bBurnIn.getWidth(), bBurnIn.getHeight()));
                    bBurnIn = Bitmap.createScaledBitmap(bBurnIn, (int) (size.x), (int) (size.y), true);
                }

                isSavedBigIconBurnIn = isBigIcon;
            }
        } catch (Exception ex) {
            Log.e("H_WF", "ComplicationBitmapItem getBitmapBurnIn() e:" + ex.getMessage());
        }
        return bBurnIn;
    }

    public Bitmap getAmbientBitmap(float rawSize, boolean isBigIcon, boolean forced) {
        try {
            boolean changed = (isBigIcon && !isSavedBigIconAmbient) || (!isBigIcon && isSavedBigIconAmbient);
            if (bAmbient == null || changed ||forced) {
                // forced is not passed on, so a cached plain bitmap is reused and the grayscale
                // copy has the same size.
                Bitmap tmpBitmap = getBitmap(rawSize, isBigIcon, false);
                Bitmap grayScaleBitmap = Util.bitmapToGrayScale(tmpBitmap);
                // When the grayscale step yields null, the old bAmbient and its size flag stay
                // unchanged, so the next call tries again.
                if (grayScaleBitmap != null) {
                    bAmbient = grayScaleBitmap;
                    isSavedBigIconAmbient = isBigIcon;
                }
                if (bAmbient != null)
                    bAmbientCircle = getBitmapClippedCircle(bAmbient);
            }

            // Rebuilds the circle when the grayscale bitmap is cached but its circle is not.
            if (bAmbient != null && bAmbientCircle == null)
                bAmbientCircle = getBitmapClippedCircle(bAmbient);
        } catch (Exception ex) {
            Log.e("H_WF", "ComplicationBitmapItem getAmbientBitmap() e:" + ex.getMessage());
        }

        return bAmbient;
    }

    /**
     * Fits point into a rawSize square with its aspect ratio kept: rawSize 48 on a 96x64 bitmap
     * gives scale 0.5 and a 48x32 result. A rawSize of 0 returns null, which makes the caller's
     * scaling step throw and be logged.
     */
    private PointF applyPointValueFromSpec(float rawSize, PointF point) {
        if (rawSize == 0) {
            return null;
        }
        PointF size = new PointF();
        float scale = rawSize / Math.max(point.x, point.y);
        size.set(point.x * scale, point.y * scale);
        return size;
    }

    public Bitmap getBitmapClippedCircle(Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        final Path path = new Path();
        // Circle centred on the bitmap with radius half the shorter side; centres use integer
        // division, so 48x32 gives centre (24, 16) and radius 16, and pixels outside it stay
        // transparent.
        path.addCircle(
                (float)(width / 2)
                , (float)(height / 2)
                , (float) Math.min(width, height) / 2
                , Path.Direction.CCW);

        final Canvas canvas = new Canvas(outputBitmap);
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return outputBitmap;
    }

    @TargetApi(21)
    protected Bitmap getBitmapFromVector(VectorDrawable vectorDrawable) {
        // Drawn at the vector's intrinsic size; createBitmap throws for a size of 0 or below, such
        // as the -1 a drawable reports without an intrinsic size, and the calling getter catches
        // it.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth()
                , vectorDrawable.getIntrinsicHeight()
                , Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    @TargetApi(26)
    protected Bitmap getBitmapFromLayerDrawableIcon(LayerDrawable drawable) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth()
                    , drawable.getIntrinsicHeight()
                    , Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (NoClassDefFoundError ex) {
            Log.e("H_WF", "ComplicationBitmapItem.getBitmapFromLayerDrawableIcon no class found e:" + ex.getMessage());
        }catch (Exception ex) {
            Log.e("H_WF", "ComplicationBitmapItem.getBitmapFromLayerDrawableIcon e:" + ex.getMessage());
        }
        return bitmap;
    }

    @TargetApi(26)
    protected Bitmap getBitmapFromAdaptiveIcon(AdaptiveIconDrawable drawable) {
        Bitmap bitmap = null;

        try {
            // Background first and foreground second, so the foreground is painted on top before
            // the merged image is cropped to a circle.
            Drawable[] layerList = new Drawable[2];
            layerList[0] = drawable.getBackground();
            layerList[1] = drawable.getForeground();
            LayerDrawable layerDrawable = new LayerDrawable(layerList);
            bitmap = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth()
                    , layerDrawable.getIntrinsicHeight()
                    , Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            layerDrawable.draw(canvas);
            bitmap = getRoundClip(bitmap);
        } catch (NoClassDefFoundError ex) {
            Log.e("H_WF", "ComplicationBitmapItem.getBitmapFromAdaptiveIcon no class found e:" + ex.getMessage());
        } catch (Exception ex) {
            Log.e("H_WF", "ComplicationBitmapItem.getBitmapFromAdaptiveIcon e:" + ex.getMessage());
        }

        return bitmap;
    }

    public Bitmap getRoundClip(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // Starts the output fully transparent.
        canvas.drawARGB(0, 0, 0, 0);

        // The first pass paints the bitmap through its shader inside a circle with radius half the
        // width, so a 100x100 bitmap gives centre (50, 50) and radius 50. The SRC_IN pass then
        // redraws the bitmap only where that circle left pixels, so everything outside it stays
        // transparent, with an anti-aliased edge.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
}
