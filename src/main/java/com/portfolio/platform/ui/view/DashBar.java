/*
 * Draws a horizontal bar of dashes inset 10px from each end. A track in a single theme color runs
 * the full inner length, and a two-color gradient line covers the part set by progress as a
 * percentage. On every draw, updateShaders resolves the three color keys through ThemeManager and
 * rebuilds the dash pattern from the current width, dashCount and dashGap, so the setters only
 * store a value and invalidate. Stroke width, gap, dash count, the keys and progress come from XML
 * attributes, or from fixed defaults in the one-argument constructor.
 */
package com.portfolio.platform.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.Styleable;
import com.portfolio.platform.manager.ThemeManager;

/**
 * Dashed progress bar: a track line in one theme color with a gradient progress line drawn over it.
 */
public final class DashBar extends View {
    /**
     * Anti-aliased paint for the progress line; applyPaintStyle gives it its stroke settings and
     * updateShaders gives it its gradient and dash effect.
     */
    public Paint progressPaint;
    /**
     * Each successful updateShaders replaces this with a copy of progressPaint, so the track
     * shares its width, caps and dash pattern and differs only in shader; before that it is a
     * plain anti-aliased paint with the default fill style.
     */
    public Paint trackPaint;
    public float strokeWidth;
    public float dashGap;
    public int dashCount;
    /**
     * Theme style keys passed to ThemeManager.getStyleValue: primary and secondary are the
     * gradient's start and end colors, and accent is the track color.
     */
    public String primaryColorKey;
    public String secondaryColorKey;
    public String accentColorKey;
    /**
     * Percentage of the inner length that the progress line covers; it is not clamped, so 150
     * draws past the track's right end and a negative value draws leftwards from x = 10.
     */
    public int progress;

    static {
        new Companion(null);
    }

    public DashBar(Context context) {
        super(context, (android.util.AttributeSet) null);
        progressPaint = new Paint(1);
        trackPaint = new Paint(1);
        strokeWidth = 10.0f;
        dashGap = 6.0f;
        dashCount = 4;
        primaryColorKey = "primaryText";
        secondaryColorKey = "secondaryText";
        accentColorKey = "primaryText";
        progress = 50;
        // Only progressPaint is styled here; trackPaint takes the same style when updateShaders
        // copies it.
        applyPaintStyle(strokeWidth);
    }

    @Keep
    public final void setLength(int length) {
        // Takes effect on the next draw, when updateShaders rebuilds the dash pattern from
        // dashCount.
        dashCount = length;
        invalidate();
    }

    @Keep
    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public DashBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        progressPaint = new Paint(1);
        trackPaint = new Paint(1);
        strokeWidth = 10.0f;
        dashGap = 6.0f;
        dashCount = 4;
        primaryColorKey = "primaryText";
        secondaryColorKey = "secondaryText";
        accentColorKey = "primaryText";
        progress = 50;

        TypedArray typedArray = null;
        if (context != null) {
            // Indices below are positions in Styleable.DashBar; each getter falls back to the
            // one-argument defaults when the attribute is absent, except that progress falls back
            // to 0 and a missing key becomes an empty string.
            typedArray = context.obtainStyledAttributes(attributeSet, Styleable.DashBar);
        }
        if (typedArray != null) {
            strokeWidth = typedArray.getDimension(6, 10.0f);
            dashGap = typedArray.getDimension(3, 6.0f);
            dashCount = typedArray.getInteger(4, 4);
            String primaryKey = typedArray.getString(2);
            // An empty key makes updateShaders return early, so the paints get no theme colors or
            // dashes.
            if (primaryKey == null) {
                primaryKey = "";
            }
            primaryColorKey = primaryKey;
            String secondaryKey = typedArray.getString(1);
            if (secondaryKey == null) {
                secondaryKey = "";
            }
            secondaryColorKey = secondaryKey;
            String accentKey = typedArray.getString(0);
            if (accentKey == null) {
                accentKey = "";
            }
            accentColorKey = accentKey;
            progress = typedArray.getInt(5, 0);
        }
        applyPaintStyle(strokeWidth);
        // Only this constructor switches the view to a software layer; the one-argument
        // constructor keeps the default layer type.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (typedArray != null) {
            // Recycled after every value has been copied out; the TypedArray must not be read
            // after this point.
            typedArray.recycle();
        }
    }

    /**
     * Styles only progressPaint; the width passed in is the line thickness, and onMeasure also
     * uses it to size an unconstrained height.
     */
    public final void applyPaintStyle(float width) {
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public final void updateShaders(float width) {
        // All three keys must be non-empty; otherwise both paints keep whatever shader and effect
        // they already had, which on the first draw means none.
        if (!TextUtils.isEmpty(primaryColorKey) && !TextUtils.isEmpty(secondaryColorKey)) {
            if (TextUtils.isEmpty(accentColorKey)) {
                return;
            }
            String primaryValue = ThemeManager.Companion.getInstance().getStyleValue(primaryColorKey);
            String secondaryValue = ThemeManager.Companion.getInstance().getStyleValue(secondaryColorKey);
            String accentValue = ThemeManager.Companion.getInstance().getStyleValue(accentColorKey);
            // A key with no theme value falls back to opaque black; a value that Color.parseColor
            // cannot read throws IllegalArgumentException during drawing.
            int primaryColor = primaryValue != null ? Color.parseColor(primaryValue) : -16777216;
            int secondaryColor = secondaryValue != null ? Color.parseColor(secondaryValue) : -16777216;
            int accentColor = accentValue != null ? Color.parseColor(accentValue) : -16777216;
            // The gradient spans x from 0 to the full width, while the lines run from 10 to width
            // - 10, so a half-progress line ends at the gradient's midpoint color at width / 2.
            progressPaint.setShader(new LinearGradient(0.0f, 0.0f, width, 0.0f, primaryColor, secondaryColor, Shader.TileMode.CLAMP));
            // Split the width minus the 10px insets on each end into dashCount dashes separated by dashGap
            progressPaint.setPathEffect(new DashPathEffect(new float[]{(width - 20.0f - (dashGap * (dashCount - 1))) / dashCount, dashGap}, 0.0f));
            // The copy is made after the dash effect is set, so the track gets the same dashes at
            // phase 0 and lines up with the progress dashes from x = 10. For width 300, gap 6 and
            // 4 dashes, each dash is (300 - 20 - 18) / 4 = 65.5, and 4 dashes plus 3 gaps fill
            // exactly 280.
            trackPaint = new Paint(progressPaint);
            // Both gradient stops are the accent color, which gives the track a solid color
            // through a shader.
            trackPaint.setShader(new LinearGradient(0.0f, 0.0f, width, 0.0f, accentColor, accentColor, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so changes to theme values, width, dashCount or dashGap appear
        // without any extra call.
        updateShaders((float) getWidth());
        if (canvas != null) {
            // Both lines are centered vertically; the track is drawn first so that the progress
            // line paints over it.
            float height = canvas.getHeight() / 2.0f;
            float width = (float) canvas.getWidth();
            canvas.drawLine(10.0f, height, width - 10.0f, height, trackPaint);
            // The progress end is 10 + (width - 20) * progress / 100. For example, width 300 at 50
            // gives 150, and at 100 it meets the track end at width - 10.
            canvas.drawLine(10.0f, height, 10.0f + (((width - 20.0f) * ((float) progress)) / ((float) 100)), height, progressPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mode values: Integer.MIN_VALUE is MeasureSpec.AT_MOST, 0 is UNSPECIFIED and 1073741824
        // is EXACTLY.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth = widthSize;
        // In each of the three standard modes the width is the spec size, so an AT_MOST 400 spec
        // measures 400 wide and the bar fills the space offered.
        if (!(widthMode == Integer.MIN_VALUE || widthMode == 0)) {
            if (widthMode == 1073741824) {
                measuredWidth = widthSize;
            } else {
                measuredWidth = 0;
            }
        }
        int measuredHeight = heightSize;
        // With no height constraint the view asks for twice the stroke width, which is 20 for the
        // default 10; AT_MOST and EXACTLY take the spec size as given.
        if (heightMode == 0) {
            measuredHeight = ((int) this.strokeWidth) * 2;
        } else if (heightMode != Integer.MIN_VALUE && heightMode != 1073741824) {
            measuredHeight = 0;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Holds no members beyond its constructors.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
