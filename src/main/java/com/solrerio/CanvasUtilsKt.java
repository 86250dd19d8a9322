/*
 * Fills shapes on an Android Canvas, with corners that can be rounded one at a time.
 * drawRoundedPath builds one closed Path from clamped radii and quadratic corner curves. The three
 * rect helpers work differently: each logs its rect and radius, draws a fully rounded rect, then
 * paints plain rectangles over the corners that must stay square. No method keeps state, and all
 * draw with the caller's Paint.
 */
package com.solrerio;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import kotlin.jvm.internal.Intrinsics;

public final class CanvasUtilsKt {
    /**
     * Fills the box with the given Paint and rounds only the corners whose flag is true. A false
     * flag draws a sharp corner from two straight segments.
     */
    public static final void drawRoundedPath(Canvas canvas, float left, float top, float right, float bottom, float radiusX, float radiusY, boolean roundTopLeft, boolean roundTopRight, boolean roundBottomRight, boolean roundBottomLeft, Paint paint) {
        Canvas canvas2 = canvas;
        Paint paint2 = paint;
        Intrinsics.checkParameterIsNotNull(canvas2, "$this$drawRoundedPath");
        Intrinsics.checkParameterIsNotNull(paint2, "paint");
        Path path = new Path();
        float two = 2.0f;
        // Negative radii become zero, which gives square corners.
        if (radiusX < 0.0f) {
            radiusX = 0.0f;
        }
        if (radiusY < 0.0f) {
            radiusY = 0.0f;
        }
        float width = right - left;
        float halfWidth = width / two;
        // Each radius is capped at half the side it runs along, so opposite corners never overlap.
        // For example, with left 0, right 100, top 0, bottom 40 and both radii 30, radiusX stays
        // 30 and radiusY drops to 20.
        if (radiusX > halfWidth) {
            radiusX = halfWidth;
        }
        if (radiusY > (bottom - top) / two) {
            radiusY = (bottom - top) / two;
        }
        // These are the straight lengths between the corners. In that example innerWidth is 100 -
        // 60 = 40 and innerHeight is 40 - 40 = 0.
        float innerWidth = width - (radiusX * two);
        float innerHeight = (bottom - top) - (radiusY * two);
        // The path starts just below the top-right corner and runs counter-clockwise around the
        // box. Every later step is relative, so the corner and edge steps must add up exactly to
        // the box size.
        path.moveTo(right, top + radiusY);
        // A rounded corner is a quadratic curve whose control point lies on the box corner and
        // which ends one radius along the next edge.
        if (roundTopRight) {
            float negRadiusX = -radiusX;
            float negRadiusY = -radiusY;
            path.rQuadTo(0.0f, negRadiusY, negRadiusX, negRadiusY);
        } else {
            path.rLineTo(0.0f, -radiusY);
            path.rLineTo(-radiusX, 0.0f);
        }
        path.rLineTo(-innerWidth, 0.0f);
        if (roundTopLeft) {
            float negRadiusX = -radiusX;
            path.rQuadTo(negRadiusX, 0.0f, negRadiusX, radiusY);
        } else {
            path.rLineTo(-radiusX, 0.0f);
            path.rLineTo(0.0f, radiusY);
        }
        path.rLineTo(0.0f, innerHeight);
        if (roundBottomLeft) {
            path.rQuadTo(0.0f, radiusY, radiusX, radiusY);
        } else {
            path.rLineTo(0.0f, radiusY);
            path.rLineTo(radiusX, 0.0f);
        }
        path.rLineTo(innerWidth, 0.0f);
        if (roundBottomRight) {
            path.rQuadTo(radiusX, 0.0f, radiusX, -radiusY);
        } else {
            path.rLineTo(radiusX, 0.0f);
            path.rLineTo(0.0f, -radiusY);
        }
        path.rLineTo(0.0f, -innerHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    public static final void drawTopLeftRoundRect(Canvas canvas, RectF rectF, Paint paint, float radius) {
        Intrinsics.checkParameterIsNotNull(canvas, "$this$drawTopLeftRoundRect");
        Intrinsics.checkParameterIsNotNull(rectF, "rect");
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("CanvasUtils", "drawTopLeftRoundRect, rect: " + rectF + ", radius: " + radius);
        // This rounds all four corners. The two plain rects below then cover every corner except
        // the top-left one.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        float left = rectF.left;
        // The right half is covered at full height, which squares the top-right and bottom-right
        // corners.
        canvas.drawRect(left + (rectF.width() / 2), rectF.top, rectF.right, rectF.bottom, paint);
        canvas.drawRect(rectF.left, rectF.top + radius, rectF.right, rectF.bottom, paint);
    }

    public static final void drawTopRightRoundRect(Canvas canvas, RectF rectF, Paint paint, float radius) {
        Intrinsics.checkParameterIsNotNull(canvas, "$this$drawTopRightRoundRect");
        Intrinsics.checkParameterIsNotNull(rectF, "rect");
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("CanvasUtils", "drawTopRightRoundRect, rect: " + rectF + ", radius: " + radius);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        float left = rectF.left;
        // This mirrors the top-left case: the left half is covered, so only the top-right corner
        // stays rounded.
        canvas.drawRect(left, rectF.top, rectF.right - (rectF.width() / 2), rectF.bottom, paint);
        canvas.drawRect(rectF.left, rectF.top + radius, rectF.right, rectF.bottom, paint);
    }

    public static final void drawTopRoundRect(Canvas canvas, RectF rectF, Paint paint, float radius) {
        Intrinsics.checkParameterIsNotNull(canvas, "$this$drawTopRoundRect");
        Intrinsics.checkParameterIsNotNull(rectF, "rect");
        Intrinsics.checkParameterIsNotNull(paint, "paint");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("CanvasUtils", "drawTopRoundRect, rect: " + rectF + ", radius: " + radius);
        // Nothing is drawn when the rect is shorter than the radius.
        if (rectF.height() < radius) {
            return;
        }
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // This fills everything below the top radius band, leaving only the two top corners
        // rounded.
        canvas.drawRect(rectF.left, rectF.top + radius, rectF.right, rectF.bottom, paint);
    }
}
