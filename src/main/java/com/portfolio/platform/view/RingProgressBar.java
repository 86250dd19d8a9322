/*
 * Setters keep the colours, the icon and the progress in paints and fields, then call invalidate.
 * onDraw works out everything else on each pass from that state, the view's size, its padding and
 * the stroke width. Layers are drawn in a fixed order, each over the one before: the faint centre
 * fill, the whole unfilled circle, the progress arc, then the icon.
 */
package com.portfolio.platform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.portfolio.platform.manager.ThemeManager;

/**
 * One of the dashboard's summary rings: an unfilled circle with an arc for the share of the goal
 * reached, clockwise from the top, and the icon of its metric in the middle. A full ring is drawn
 * once the goal is reached; a completed ring also fills its centre faintly.
 */
public class RingProgressBar extends View {
    public enum Type {
        STEPS, ACTIVE_TIME, CALORIES, GOAL, SLEEP
    }

    private final Paint unfilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint completedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private Drawable icon;
    private float progress;
    private boolean completed;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both stroked paints get 8 dp, turned into pixels by the screen density (16 px at density
        // 2), so the arc lies exactly on the unfilled circle.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        unfilledPaint.setStyle(Paint.Style.STROKE);
        unfilledPaint.setStrokeWidth(stroke);
        unfilledPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.DKGRAY);
        completedPaint.setStyle(Paint.Style.FILL);
    }

    public void setIconSource(int drawableRes) {
        icon = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setColors(int progressColor, int unfilledColor) {
        progressPaint.setColor(progressColor);
        unfilledPaint.setColor(unfilledColor);
        invalidate();
    }

    /**
     * Colours by theme style name; a name the theme lacks keeps the colour set before.
     */
    public void setColorNames(String progressColorName, String unfilledColorName) {
        // Each name is looked up in the shared ThemeManager instance. A value found there must be
        // a colour string that Color.parseColor can read, or it throws IllegalArgumentException.
        String progressValue = ThemeManager.Companion.getInstance().getStyleValue(progressColorName);
        String unfilledValue = ThemeManager.Companion.getInstance().getStyleValue(unfilledColorName);
        if (progressValue != null) {
            progressPaint.setColor(Color.parseColor(progressValue));
        }
        if (unfilledValue != null) {
            unfilledPaint.setColor(Color.parseColor(unfilledValue));
        }
        invalidate();
    }

    /**
     * progress is the share of the goal reached, 1 for the whole goal.
     */
    public void setProgress(float progress, boolean completed) {
        // Negative input is stored as 0. Values above 1 are kept as given, so getProgress can
        // return 1.4 while onDraw caps the arc at a full circle.
        this.progress = Math.max(0f, progress);
        this.completed = completed;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke inside the padded area: with a 16 px
        // stroke, the oval's edge sits 8 px in from the padding.
        float half = unfilledPaint.getStrokeWidth() / 2;
        arcBounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        if (completed) {
            // setColor also replaces the alpha, so setAlpha must come after it; 40 of 255 gives a
            // faint fill in the progress colour.
            completedPaint.setColor(progressPaint.getColor());
            completedPaint.setAlpha(40);
            canvas.drawOval(arcBounds, completedPaint);
        }
        canvas.drawOval(arcBounds, unfilledPaint);
        // The sweep runs clockwise from -90°, the top: progress 0.25 gives 90°, ending at the
        // right, and progress 0 draws no arc.
        float sweep = 360f * Math.min(progress, 1f);
        if (sweep > 0) {
            canvas.drawArc(arcBounds, -90f, sweep, false, progressPaint);
        }
        if (icon != null) {
            // The icon is a third of the ring's smaller side and is centred. Integer halving can
            // make it one pixel smaller than size when size is odd.
            int size = (int) (Math.min(arcBounds.width(), arcBounds.height()) / 3);
            int cx = (int) arcBounds.centerX();
            int cy = (int) arcBounds.centerY();
            icon.setBounds(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
            icon.draw(canvas);
        }
    }
}
