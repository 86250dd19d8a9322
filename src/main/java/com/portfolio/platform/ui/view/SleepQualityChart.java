/*
 * Draws a dashed horizontal line with a left-to-right gradient between two attribute colors. When
 * a marker bitmap is set, it is drawn above the line at percent of the width. The attribute
 * constructor reads the stroke width, the colors, the marker drawable and percent, and
 * updateShaders rebuilds the shader and dash pattern from the current width on each draw. The
 * line's vertical position and the unconstrained measured height both depend on the bitmap height,
 * so the marker and line never overlap.
 */
package com.portfolio.platform.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.Styleable;

/**
 * Dashed gradient line with a marker bitmap placed above it at the given percent.
 */
public final class SleepQualityChart extends View {
    public Paint paint;
    public float strokeWidth;
    /**
     * Gradient start and end colors; the one-argument constructor leaves both at 0, which is fully
     * transparent.
     */
    public int startColor;
    public int endColor;
    /**
     * Marker position as a percentage of the canvas width; onDraw clamps only the right edge.
     */
    public int percent;
    public Drawable drawable;
    /**
     * Taken from drawable in the attribute constructor; when it is null no marker is drawn and the
     * line sits at the top.
     */
    public Bitmap bitmap;

    static {
        new Companion(null);
    }

    public SleepQualityChart(Context context) {
        super(context, (android.util.AttributeSet) null);
        this.paint = new Paint(1);
        this.strokeWidth = 10.0f;
        this.percent = 50;
        applyPaintStyle(strokeWidth);
    }

    public SleepQualityChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Bitmap markerBitmap = null;
        this.paint = new Paint(1);
        this.strokeWidth = 10.0f;
        this.percent = 50;

        TypedArray typedArray = null;
        if (context != null) {
            typedArray = context.obtainStyledAttributes(attributeSet, Styleable.SleepQualityChart);
        }
        if (typedArray != null) {
            // Indices are positions in Styleable.SleepQualityChart; percent falls back to 0 here
            // rather than the field's 50, and both colors fall back to 0.
            float dimension = typedArray.getDimension(4, 10.0f);
            strokeWidth = dimension;
            startColor = typedArray.getColor(1, 0);
            endColor = typedArray.getColor(0, 0);
            drawable = typedArray.getDrawable(3);
            percent = typedArray.getInt(2, 0);
        }
        applyPaintStyle(strokeWidth);
        // The drawable attribute must be a BitmapDrawable; any other drawable type makes this cast
        // throw ClassCastException.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        if (bitmapDrawable != null) {
            markerBitmap = bitmapDrawable.getBitmap();
        }
        bitmap = markerBitmap;
        if (typedArray != null) {
            typedArray.recycle();
        }
    }

    public final void applyPaintStyle(float width) {
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setAntiAlias(true);
    }

    /**
     * Called on every draw, so the gradient and dashes follow the current width.
     */
    public final void updateShaders(float width) {
        paint.setShader(new LinearGradient(0.0f, 0.0f, width, 0.0f, startColor, endColor, Shader.TileMode.CLAMP));
        // Each dash is a fifth of the width with 6px gaps, so five dashes and four gaps always
        // exceed the width by 24. For width 500 the dashes cover 0–100, 106–206, 212–312 and
        // 318–418, with a partial dash from 424 to 500.
        paint.setPathEffect(new DashPathEffect(new float[]{width / ((float) 5), 6.0f}, 0.0f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        updateShaders((float) getWidth());
        if (canvas != null) {
            float lineOffset = 0.0f;
            if (this.bitmap != null) {
                float bitmapWidth = (float) this.bitmap.getWidth();
                float bitmapHeight = (float) this.bitmap.getHeight();
                // The integer width is multiplied by percent before the float division. For width
                // 400 and percent 95, x is 380; a 40px bitmap would end at 420, so the clamp moves
                // it to 360.
                float markerX = canvas.getWidth() * this.percent / 100.0f;
                // Keep the marker inside the canvas
                if (markerX + bitmapWidth > ((float) canvas.getWidth())) {
                    markerX = ((float) canvas.getWidth()) - bitmapWidth;
                }
                canvas.drawBitmap(this.bitmap, markerX, 0.0f, this.paint);
                // Pushes the line below the marker's bottom edge.
                lineOffset = bitmapHeight;
            }
            // Offset plus half the stroke plus 2 puts the stroke's top edge 2px below the marker;
            // for a 30px bitmap and stroke 10 the line's center is at 37.
            float lineY = lineOffset + (this.strokeWidth / 2.0f) + ((float) 2);
            canvas.drawLine(0.0f, lineY, (float) canvas.getWidth(), lineY, this.paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap currentBitmap = this.bitmap;
        if (currentBitmap != null) {
            currentBitmap.getHeight();
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int bitmapHeight = 0;
        int measuredWidth = widthSize;
        // In each of the three standard modes the width is the spec size.
        if (!(widthMode == Integer.MIN_VALUE || widthMode == 0)) {
            if (widthMode == 1073741824) {
                measuredWidth = widthSize;
            } else {
                measuredWidth = 0;
            }
        }
        int measuredHeight = heightSize;
        // An unconstrained height fits the bitmap plus twice the stroke; with a 30px bitmap and
        // stroke 10 that is 50, which covers the stroke ending at 42.
        if (heightMode == 0) {
            if (this.bitmap != null) {
                bitmapHeight = this.bitmap.getHeight();
            }
            measuredHeight = bitmapHeight + (((int) this.strokeWidth) * 2);
        } else if (heightMode != Integer.MIN_VALUE && heightMode != 1073741824) {
            measuredHeight = 0;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Takes effect on the next draw; no clamp is applied here.
     */
    public final void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }
}
