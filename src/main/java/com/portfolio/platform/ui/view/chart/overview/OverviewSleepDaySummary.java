package com.portfolio.platform.ui.view.chart.overview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solrerio.CanvasUtilsKt;
import com.solrerio.Styleable;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

/**
 * A horizontal bar split into three colored segments by ratio, drawn inside a rounded outline
 * between two side margins.
 */
public final class OverviewSleepDaySummary extends View {
    public final String tag = "OverviewSleepDaySummary";
    public float firstRatio;
    public float secondRatio;
    public float thirdRatio;
    public float firstSegmentWidth;
    public float secondSegmentWidth;
    public int firstColor;
    public int secondColor;
    public int thirdColor;
    public float cornerRadius;
    public float margin;
    public RectF bounds;
    public RectF firstRect = new RectF();
    public RectF secondRect = new RectF();
    public RectF thirdRect = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    public final PorterDuffXfermode overMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);

    /**
     * Instantiates a new OverviewSleepDaySummary.
     *
     * @param context the context
     */
    public OverviewSleepDaySummary(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new OverviewSleepDaySummary.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public OverviewSleepDaySummary(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new OverviewSleepDaySummary.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public OverviewSleepDaySummary(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * Instantiates a new OverviewSleepDaySummary.
     *
     * @param context     the context
     * @param attrs       the attrs
     * @param defStyle    the def style
     * @param defStyleRes the def style res
     */
    public OverviewSleepDaySummary(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        TypedArray typedArray;
        bounds = new RectF();
        if (attrs != null && context != null) {
            Resources.Theme theme = context.getTheme();
            if (theme != null && (typedArray = theme.obtainStyledAttributes(attrs, Styleable.OverviewSleepDaySummary, 0, 0)) != null) {
                try {
                    // Styleable indices: 3 is first color, 4 is second, 0 is third, 2 is corner
                    // radius and 1 is margin. Colors default to 0, radius to 5 px and margin to 30
                    // px.
                    firstColor = typedArray.getColor(3, 0);
                    secondColor = typedArray.getColor(4, 0);
                    thirdColor = typedArray.getColor(0, 0);
                    cornerRadius = (float) typedArray.getDimensionPixelSize(2, 5);
                    margin = (float) typedArray.getDimensionPixelSize(1, 30);
                } catch (Exception e) {
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    local.d(tag, "constructor - e=" + e);
                } finally {
                    typedArray.recycle();
                }
            }
        }
        initPaint();
    }

    public final void initPaint() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets data.
     *
     * @param firstRatio  the first ratio
     * @param secondRatio the second ratio
     * @param thirdRatio  the third ratio
     */
    public final void setData(float firstRatio, float secondRatio, float thirdRatio, int firstColor, int secondColor, int thirdColor) {
        this.firstRatio = firstRatio;
        this.secondRatio = secondRatio;
        this.thirdRatio = thirdRatio;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        // The segment rects change only in onMeasure, so requestLayout() remeasures for the new
        // ratios. New colors appear on the next draw.
        requestLayout();
        invalidate();
    }

    /**
     * Draw segment.
     *
     * @param canvas the canvas
     * @param rect   the rect
     * @param color  the color
     */
    public final void drawSegment(Canvas canvas, RectF rect, int color) {
        paint.setColor(color);
        // DST_OVER paints behind pixels already on the canvas, so a segment shows only where
        // nothing opaque was drawn before.
        paint.setXfermode(overMode);
        canvas.drawRect(rect, paint);
    }

    public final String getTAG() {
        return tag;
    }

    /**
     * On draw.
     *
     * @param canvas the canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        // A null canvas draws nothing.
        if (canvas != null) {
            // The rounded clear must run before the segments, because they are drawn underneath
            // whatever is already there.
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(clearMode);
            // round corner for whole background
            CanvasUtilsKt.drawRoundedPath(canvas, bounds.left, bounds.top, bounds.right, bounds.bottom, cornerRadius, cornerRadius, true, true, true, true, paint);
            drawSegment(canvas, firstRect, firstColor);
            drawSegment(canvas, secondRect, secondColor);
            drawSegment(canvas, thirdRect, thirdColor);
        }
    }

    /**
     * On measure.
     *
     * @param widthMeasureSpec  the width measure spec
     * @param heightMeasureSpec the height measure spec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The spec size is taken in every mode, so AT_MOST fills the limit and UNSPECIFIED may
        // give 0.
        setMeasuredDimension(width, height);
        // Ratios apply to the width inside both margins. With width 360, margin 30 and ratios 0.5
        // and 0.3, the segments are 150, 90 and 60 px. The third segment takes the remainder, so
        // thirdRatio does not affect layout.
        firstSegmentWidth = ((float) width - 2 * margin) * firstRatio;
        secondSegmentWidth = ((float) width - 2 * margin) * secondRatio;
        bounds.set(margin, 0f, (float) width - margin, (float) height);
        firstRect.set(margin, 0f, margin + firstSegmentWidth, (float) height);
        secondRect.set(margin + firstSegmentWidth, 0f, margin + firstSegmentWidth + secondSegmentWidth, (float) height);
        // If the first two ratios add up to more than 1, this rect's left edge lies past its right
        // edge.
        thirdRect.set(margin + firstSegmentWidth + secondSegmentWidth, 0f, (float) width - margin, (float) height);
    }
}
