/*
 * Draws a ring chart of coloured segments against a goal and reports taps inside it to a click
 * listener. addSegment appends values and keeps a running total; layoutSegments turns them into
 * arcs clockwise from 12 o'clock and runs on every size change. onDraw paints a faint full disc,
 * each segment as a wedge and a remainder wedge up to the goal, then erases the centre to leave a
 * ring of thickness width. Touches go to a GestureDetector whose listener claims gestures only
 * while a click listener is set.
 */
package com.portfolio.platform.view;

import android.annotation.SuppressLint;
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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrerio.Styleable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Random;

public final class RingChart extends View {

    /**
     * Kept in insertion order; the arcs follow one another in this order.
     */
    public final ArrayList<Segment> segments = new ArrayList<Segment>();
    /**
     * Sum of every value passed to addSegment; nothing here subtracts from it.
     */
    public float total;
    /**
     * Null until the first onSizeChanged; onDraw reads it.
     */
    public RectF arcBounds;
    public Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint clearPaint;
    public GestureDetector gestureDetector;
    /**
     * Sets the smallest arc scale: when the total is below it, segments fill only their share and
     * the remainder colour shows the gap.
     */
    public int goal;
    public int remainderColor;
    public float thickness;
    public OnClickListener clickListener;
    public Paint backgroundPaint;

    public RingChart(@NotNull Context context) {
        super(context);
        thickness = 8 * context.getResources().getDisplayMetrics().density;
        initPaints();
    }

    public RingChart(@NotNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 1 is the goal (default 0), index 0 the remainder colour (default 0, fully
        // transparent) and index 2 the thickness (default 8 dp); the one-argument constructor
        // keeps goal and colour at 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleable.RingChart, 0, 0);

        try {
            goal = a.getInteger(1, 0);
            remainderColor = a.getColor(0, 0);
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            thickness = a.getDimension(2, 8 * resources.getDisplayMetrics().density);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            a.recycle();
        }

        initPaints();
    }

    public final void initPaints() {
        // A software layer gives the view its own bitmap, so the CLEAR circle in onDraw erases
        // only this view's pixels and the parent shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        arcPaint.setStyle(Paint.Style.FILL);
        // Copied after the fill style is set, so the clear and background paints are anti-aliased
        // fills too; the background keeps arcPaint's colour as it is now, at alpha 50.
        clearPaint = new Paint(arcPaint);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        gestureDetector = new GestureDetector(getContext(), new ClickGestureListener());
        backgroundPaint = new Paint(arcPaint);
        backgroundPaint.setAlpha(50);

        // In the layout editor, three random segments summing below 100 and a goal of 100 give a
        // preview with a visible remainder.
        if (isInEditMode()) {
            Random rand = new Random();
            float firstValue = rand.nextFloat() * 100f;
            float secondValue = rand.nextFloat() * (100 - firstValue);
            float thirdValue = rand.nextFloat() * (100 - firstValue - secondValue);
            addSegment(firstValue, Color.RED);
            addSegment(secondValue, Color.GREEN);
            addSegment(thirdValue, Color.BLUE);
            if (goal == 0) {
                goal = 100;
            }
        }
    }

    public final class ClickGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(@NotNull MotionEvent e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            // Returning false when no listener is set lets the detector drop the gesture, so
            // onTouchEvent does not claim it.
            return getMListener$app_fossilRelease() != null;
        }

        @Override
        public boolean onSingleTapUp(@NotNull MotionEvent e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            if (getMListener$app_fossilRelease() != null) {
                float xCoord = e.getX();
                float yCoord = e.getY();
                // width holds half the measured width and serves as the centre on both axes.
                float width = getMeasuredWidth() / 2;
                float centerX = xCoord - width;
                float centerY = yCoord - width;
                // A tap counts when its squared distance from that centre is below (half width +
                // thickness)². Example: width 200, thickness 24 and a tap at (200, 100) give 100²
                // = 10000 < 124² = 15376, so the listener fires.
                if (centerX * centerX + centerY * centerY < (width + getMThickness$app_fossilRelease()) * (width + getMThickness$app_fossilRelease())) {
                    OnClickListener onClickListener = getMListener$app_fossilRelease();
                    if (onClickListener == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    onClickListener.onClick(RingChart.this);
                }
            }
            return super.onSingleTapUp(e);
        }
    }

    public final void addSegment(float value, int color) {
        Segment segment = new Segment();
        segment.setColor(color);
        segment.setValue(value);
        // Arcs are not recomputed here; until layoutSegments runs, the new segment's angles are
        // both 0 and onDraw skips it.
        total += value;
        segments.add(segment);
    }

    /**
     * Computes each segment's arc, starting at 12 o'clock, against the larger of total and goal.
     */
    public final void layoutSegments() {
        // Example: goal 100 with segments 30 and 50 gives sweeps of 108° and 180°, from −90 to 18
        // and from 18 to 198, and onDraw fills 198 to 270 with the remainder colour. If the total
        // exceeds the goal, the total becomes the scale and the segments close the circle.
        float arcTotal = Math.max(total, goal);
        float start = -90f;

        for (Segment segment : segments) {
            segment.setStartAngle(start);
            float end = start;
            // With both total and goal at 0, every segment gets a zero sweep instead of a division
            // by zero.
            if (arcTotal != 0f) {
                end += segment.getValue() / arcTotal * 360f;
            }
            segment.setEndAngle(end);
            // The cap keeps rounding from running past one full turn; any later segment then
            // starts and ends at 270 and is not drawn.
            if (segment.getEndAngle() > 270) {
                segment.setEndAngle(270f);
            }
            start = segment.getEndAngle();
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        float centerX = arcBounds.centerX();
        float centerY = arcBounds.centerY();
        // Arcs fill arcBounds, while this disc and the cleared centre use half its width as
        // radius.
        float radius = arcBounds.width() / 2f;
        canvas.drawCircle(
                centerX,
                centerY,
                radius,
                backgroundPaint
        );

        for (Segment seg : segments) {
            arcPaint.setColor(seg.getColor());
            if (seg.getEndAngle() > seg.getStartAngle()) {
                // useCenter true draws each segment as a pie wedge; the centre is erased
                // afterwards.
                canvas.drawArc(arcBounds, seg.getStartAngle(), seg.getEndAngle() - seg.getStartAngle(), true, arcPaint);
            }
        }

        // The remainder shows when the total is 0 or below the goal; it starts at the last
        // segment's end, or at 12 o'clock when there are no segments or the total is 0.
        if (total == 0f || total < goal) {
            arcPaint.setColor(remainderColor);
            float start;
            if (!segments.isEmpty() && total != 0f) {
                start = segments.get(segments.size() - 1).getEndAngle();
            } else {
                start = -90f;
            }

            if (270f > start) {
                canvas.drawArc(arcBounds, start, 270f - start, true, arcPaint);
            }
        }
        // Punch out the centre to leave a ring of the given thickness
        float cX = arcBounds.centerX();
        float cY = arcBounds.centerY();
        float r = arcBounds.width() / 2f;
        // Drawn last with the CLEAR paint, so it removes the background disc and the wedges alike.
        canvas.drawCircle(cX, cY, r - thickness, clearPaint);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The bounds are made once and then resized in place; left and top stay at 0.
        if (arcBounds == null) {
            arcBounds = new RectF(0f, 0f, (float) width, (float) height);
        } else {
            RectF bounds = arcBounds;
            if (bounds != null) {
                bounds.right = (float) width;
            }

            if (arcBounds == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            arcBounds.bottom = (float) height;
        }
        // Each size change redoes the arcs and invalidates the view.
        layoutSegments();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (gestureDetector != null) {
            // Every event goes to the detector and its result is returned, so the view keeps a
            // gesture only when onDown claimed it.
            return gestureDetector.onTouchEvent(event);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void setGoal(int goal) {
        // Only stores the goal; the arcs change after the next layoutSegments.
        this.goal = goal;
    }

    /**
     * Holds one value with its colour; the angles are in degrees and only layoutSegments sets
     * them.
     */
    public final class Segment {

        public int color;
        public float value;
        public float startAngle;
        public float endAngle;

        public final int getColor() {
            return color;
        }

        public final void setColor(int color) {
            this.color = color;
        }

        public final float getEndAngle() {
            return endAngle;
        }

        public final void setEndAngle(float end) {
            this.endAngle = end;
        }

        public final float getStartAngle() {
            return startAngle;
        }

        public final void setStartAngle(float start) {
            this.startAngle = start;
        }

        public final float getValue() {
            return value;
        }

        public final void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * Click listener read by ClickGestureListener; a non-null value makes the view claim touches.
     */
    public final OnClickListener getMListener$app_fossilRelease() {
        return clickListener;
    }

    public final void setMListener$app_fossilRelease(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final float getMThickness$app_fossilRelease() {
        return thickness;
    }

    /**
     * Thickness sets both the ring width and the tap margin; changing it does not redraw.
     */
    public final void setMThickness$app_fossilRelease(float thickness) {
        this.thickness = thickness;
    }
}
