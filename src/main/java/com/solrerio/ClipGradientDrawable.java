/*
 * Draws a gradient and then erases a rectangle from it, leaving a hole in the fill. draw first
 * isolates the drawing on an offscreen layer: a hardware layer on the host View, or a saved canvas
 * layer otherwise. The erasing paint then affects only this drawable's pixels, not whatever lies
 * beneath it on the canvas, and the layer is restored afterwards. setRect stores the hole and asks
 * for a redraw only when the rectangle changes.
 */
package com.solrerio;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

/**
 * Gradient drawable that cuts a rectangle out of its fill.
 */
public class ClipGradientDrawable extends GradientDrawable {

    /**
     * Area to cut out, in the canvas coordinates draw uses; an empty rect cuts nothing.
     */
    public final RectF rect;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Save count from saveLayer, passed back to restoreToCount; it is meaningful only when the
     * callback is not a View.
     */
    public int layerId;

    public ClipGradientDrawable() {
        super();
        initPaint();
        rect = new RectF();
    }

    public final void initPaint() {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        // DST_OUT clears destination pixels wherever this paint draws, so the white colour matters
        // only through its full alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    public void draw(Canvas canvas) {
        beginDraw(canvas);
        super.draw(canvas);
        // Drawn after the gradient, so the DST_OUT paint removes the rectangle from it.
        canvas.drawRect(rect, paint);
        restoreLayer(canvas);
    }

    public final void beginDraw(Canvas canvas) {
        Drawable.Callback callback = getCallback();
        // A View host gets a hardware layer instead of a saved layer. restoreLayer makes the same
        // check, so it restores only when a layer was actually saved.
        if (isViewCallback(callback)) {
            final View view = (View) callback;
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            saveLayer(canvas);
        }
    }

    public final boolean isViewCallback(Callback callback) {
        return callback instanceof View;
    }

    public final void restoreLayer(Canvas canvas) {
        if (!isViewCallback(getCallback()))
            canvas.restoreToCount(layerId);
    }

    public final void saveLayer(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        else
            layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
    }

    public void setRect(float left, float top, float right, float bottom) {
        // Skips invalidateSelf when all four edges are unchanged, which avoids redundant redraws.
        if (left != rect.left || top != rect.top || right != rect.right || bottom != rect.bottom) {
            rect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public void setRect(RectF rect) {
        setRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    public boolean hasRect() {
        // RectF.isEmpty is true when width or height is zero or negative. After reset, or after
        // setRect(10, 10, 10, 50) with its zero width, this returns false.
        return !rect.isEmpty();
    }

    public void reset() {
        setRect(0, 0, 0, 0);
    }

}
