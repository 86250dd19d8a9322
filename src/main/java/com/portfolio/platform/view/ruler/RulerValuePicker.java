/*
 * State is held in value, the range bounds and offset, the ruler's scroll position in pixels.
 * tickSpacing ties them together: value is offset divided by tickSpacing, rounded, plus minValue.
 * A drag in onTouchEvent moves offset, and a fling is handed to the OverScroller, which
 * computeScroll replays frame by frame; both go through scrollToOffset, which clamps offset and
 * reports value changes. settle then snaps offset onto the value's tick, while initValues sets
 * offset directly and stops any fling.
 */
package com.portfolio.platform.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;
import com.portfolio.platform.enums.Unit;
import com.solrerio.SettingsListener;

/**
 * Horizontal ruler picker for height and weight. It shows one tick per value between the range
 * bounds, a longer labelled tick every LABEL_STEP values, and the picked value under the centre
 * line. The user drags or flings the ruler; it settles on a whole value.
 * The listener gets onToggle(true) while the ruler is being moved, onProgress(value) for each new
 * value picked by the user, and onToggle(false) once it has settled. Values set from code
 * (setRangeAndValue / initValues) are not reported back.
 */
public class RulerValuePicker extends View {
    /**
     * A tick gets the long mark and a label when its value is a multiple of this: with min 95,
     * these are the ticks for 100, 110 and so on.
     */
    private static final int LABEL_STEP = 10;

    /**
     * Turns a ruler value into the text shown for it.
     */
    public interface Formatter {
        String format(int value);
    }

    private int minValue = 0;
    private int maxValue = 100;
    private int value = 0;
    private Unit unit = Unit.METRIC;
    private Formatter formatter;
    private SettingsListener valuePickerListener;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpacing;
    private final float shortTickLength;
    private final float longTickLength;

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastTouchX;
    private float downX;
    private boolean dragging;
    private boolean active;
    /** Distance in pixels of the centre line from the min value tick. */
    private float offset;

    public RulerValuePicker(Context context) {
        this(context, null);
    }

    public RulerValuePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerValuePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickSpacing = dp(8);
        shortTickLength = dp(16);
        longTickLength = dp(32);
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(dp(1));
        indicatorPaint.setColor(Color.BLACK);
        indicatorPaint.setStrokeWidth(dp(2));
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
        invalidate();
    }

    public Formatter getFormatter() {
        return formatter;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public SettingsListener getValuePickerListener() {
        return valuePickerListener;
    }

    public void setValuePickerListener(SettingsListener listener) {
        this.valuePickerListener = listener;
    }

    public int getValue() {
        return value;
    }

    /**
     * Sets the bounds (both shown on the ruler) and moves the ruler to value, kept inside them.
     */
    public void setRangeAndValue(int min, int max, int value) {
        initValues(min, max, value);
    }

    public void initValues(int min, int max, int value) {
        this.minValue = min;
        // A max below min collapses the range to the single value min.
        this.maxValue = Math.max(min, max);
        // A fling still running would keep moving offset in computeScroll and overwrite the new
        // position, so it is stopped first.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        this.value = clamp(value);
        // Offset puts the value's tick under the centre line: min 100, value 170 and 16 px spacing
        // give 1120 px.
        this.offset = (this.value - this.minValue) * tickSpacing;
        invalidate();
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private float maxOffset() {
        return (maxValue - minValue) * tickSpacing;
    }

    private String text(int v) {
        return formatter != null ? formatter.format(v) : String.valueOf(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the value text, the long tick, the label text and 24 dp of gaps, plus
        // padding; the width takes the parent's default.
        int desiredHeight = (int) (longTickLength + labelPaint.getTextSize() + valuePaint.getTextSize() + dp(24))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        float valueBaseline = top + valuePaint.getTextSize();
        canvas.drawText(text(value), centerX, valueBaseline, valuePaint);

        float rulerTop = valueBaseline + dp(8);
        // Only ticks within half the width of the centre, plus one on each side, are drawn:
        // halfCount ticks on either side of the tick nearest the centre line.
        int halfCount = (int) (centerX / tickSpacing) + 1;
        int centerIndex = Math.round(offset / tickSpacing);
        for (int i = centerIndex - halfCount; i <= centerIndex + halfCount; i++) {
            // i counts ticks from minValue, so indices outside the range are skipped and nothing
            // is drawn past either end.
            int v = minValue + i;
            if (v < minValue || v > maxValue) {
                continue;
            }
            // Subtracting offset shifts the ruler so the tick at offset falls on centreX: with
            // centreX 200, spacing 16 and offset 1120, tick 70 is drawn at 200.
            float x = centerX + i * tickSpacing - offset;
            boolean labelled = v % LABEL_STEP == 0;
            canvas.drawLine(x, rulerTop, x, rulerTop + (labelled ? longTickLength : shortTickLength), tickPaint);
            if (labelled) {
                canvas.drawText(text(v), x, rulerTop + longTickLength + labelPaint.getTextSize() + dp(4), labelPaint);
            }
        }
        canvas.drawLine(centerX, rulerTop, centerX, rulerTop + longTickLength + dp(4), indicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled picker returns false and so gets no later events of the gesture.
        if (!isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            // The tracker is obtained on first use and recycled on up or cancel, so each gesture
            // starts with a fresh one.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching during a fling stops it where it is, and the ruler follows this gesture
                // instead.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                downX = event.getX();
                lastTouchX = downX;
                dragging = false;
                // Any touch-down counts as active, so a tap with no drag still sends
                // onToggle(true) and then, on up, onToggle(false).
                setActive(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                // Dragging starts only once the finger is more than touchSlop from where it went
                // down. Moves before that only update lastTouchX, so the slop distance never moves
                // the ruler.
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger left raises offset and so the value: a 32 px move left
                    // with 16 px spacing advances two values.
                    scrollToOffset(offset + (lastTouchX - x));
                }
                lastTouchX = x;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getXVelocity();
                recycleVelocityTracker();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    // The velocity is negated for the same reason as the drag delta, and the
                    // bounds keep offset between the min and max ticks; computeScroll then runs
                    // the fling.
                    scroller.fling((int) offset, 0, -velocity, 0, 0, (int) maxOffset(), 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                dragging = false;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                dragging = false;
                settle();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the scroller has a step to give. On its last step
        // isFinished turns true and the ruler settles; otherwise the next frame is requested to
        // keep the fling going.
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrX());
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void scrollToOffset(float newOffset) {
        // Offset is clamped to the ruler's ends, then rounded to the nearest tick: 45 px with 16
        // px spacing gives 2.81, so minValue + 3.
        offset = Math.max(0f, Math.min(maxOffset(), newOffset));
        int newValue = clamp(minValue + Math.round(offset / tickSpacing));
        // Only a change of value is reported; moves that round to the same tick send nothing.
        if (newValue != value) {
            value = newValue;
            if (valuePickerListener != null) {
                valuePickerListener.onProgress(value);
            }
        }
        invalidate();
    }

    /** Snaps the ruler onto the picked value's tick and ends the active state. */
    private void settle() {
        // During a drag, offset may sit between ticks; this moves it by up to half a tick onto the
        // picked value.
        offset = (value - minValue) * tickSpacing;
        invalidate();
        setActive(false);
    }

    private void setActive(boolean isActive) {
        if (active != isActive) {
            active = isActive;
            if (valuePickerListener != null) {
                valuePickerListener.onToggle(isActive);
            }
        }
    }
}
