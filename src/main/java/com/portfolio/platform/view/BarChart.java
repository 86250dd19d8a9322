/*
 * Draws a row of stacked bars with centered labels, a dashed stepped line at each bar's value, and
 * an optional indicator drawable where that line ends. Callers add bars with addBar and call
 * recomputeMaxValue to set the scale. onSizeChanged takes an offscreen bitmap from Glide's bitmap
 * pool; onDraw paints into it through canvasBuffer and then copies it to the screen. Touches go
 * through a GestureDetector to GestureListener, which calls onBarClickListener for taps inside a
 * circle. Sizes and colors come from styled attributes read before initPaints.
 */
package com.portfolio.platform.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.solrerio.Styleable;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {

    /**
     * Drawn left to right in insertion order, each bar getting an equal slot of the width between
     * the paddings.
     */
    public final List<Bar> bars = new ArrayList<>();
    public final Path linePath;
    public final Rect textBounds = new Rect();
    public Paint barPaint;
    public Paint textPaint;
    public Paint linePaint;
    public Canvas canvasBuffer;
    public Bitmap bitmapBuffer;
    /**
     * Value that maps to the full usable height; recomputeMaxValue only ever raises it.
     */
    public float maxValue;
    public float barStrokeWidth;
    public float leftPadding;
    public float rightPadding;
    public float bottomPadding;
    public int textColor;
    public float textSize;
    public String fontAssetPath;
    public float xAxisPadding;
    public int axisColor;
    public float axisStrokeWidth;
    public float dashOn;
    public float dashOff;
    public Drawable indicatorDrawable;
    public float indicatorSize;
    public float indicatorPadding;
    public GestureDetector gestureDetector;
    public OnClickListener onBarClickListener;

    /**
     * Without attributes every size and color field stays 0 and fontAssetPath stays null, so the
     * paints are built from those zero values.
     */
    public BarChart(Context context) {
        super(context);

        this.linePath = new Path();

        initPaints();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.linePath = new Path();

        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleable.BarChart, 0, 0);

        try {
            // Each attribute falls back to a resource value when the layout does not set it.
            barStrokeWidth = typedArray.getDimension(14, getResources().getDimension(2131165398));
            leftPadding = typedArray.getDimension(8, getResources().getDimension(2131165422));
            rightPadding = typedArray.getDimension(0, getResources().getDimension(2131165378));
            bottomPadding = typedArray.getDimension(11, getResources().getDimension(2131165386));
            textColor = typedArray.getColor(9, ContextCompat.getColor(context, 2131099808));
            textSize = typedArray.getDimension(13, getResources().getDimension(2131165608));
            fontAssetPath = typedArray.getString(10);
            xAxisPadding = typedArray.getDimension(12, getResources().getDimension(2131165422));
            axisColor = typedArray.getColor(1, ContextCompat.getColor(context, 2131099808));
            axisStrokeWidth = typedArray.getDimension(4, getResources().getDimension(2131165358));
            dashOn = typedArray.getDimension(3, getResources().getDimension(2131165392));
            dashOff = typedArray.getDimension(2, getResources().getDimension(2131165398));
            indicatorDrawable = typedArray.getDrawable(5);
            indicatorSize = typedArray.getDimension(7, getResources().getDimension(2131165384));
            indicatorPadding = typedArray.getDimension(6, getResources().getDimension(2131165411));
        } finally {
            typedArray.recycle();
        }

        initPaints();
    }

    public final void initPaints() {
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStrokeWidth(barStrokeWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (fontAssetPath != null) {
            textPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontAssetPath));
        }
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(axisColor);
        linePaint.setStrokeWidth(axisStrokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        // Dash pattern of dashOn pixels drawn, then dashOff pixels skipped.
        linePaint.setPathEffect(new DashPathEffect(new float[]{dashOn, dashOff}, 0));

        gestureDetector = new GestureDetector(getContext(), new GestureListener());

        // Sample bars so the layout editor preview shows something; they are not added at runtime.
        if (isInEditMode()) {
            Context c = getContext();
            List<Pair<Float, Integer>> segments = new ArrayList<>();
            segments.add(new Pair<>(123f, ContextCompat.getColor(c, 2131099850)));
            segments.add(new Pair<>(234f, ContextCompat.getColor(c, 2131099810)));
            segments.add(new Pair<>(345f, ContextCompat.getColor(c, 2131099841)));
            addBar("S", 500f, segments);

            segments = new ArrayList<>();
            segments.add(new Pair<>(234f, ContextCompat.getColor(c, 2131099850)));
            segments.add(new Pair<>(345f, ContextCompat.getColor(c, 2131099810)));
            segments.add(new Pair<>(456f, ContextCompat.getColor(c, 2131099841)));
            addBar("M", 1000f, segments);

            segments = new ArrayList<>();
            segments.add(new Pair<>(345f, ContextCompat.getColor(c, 2131099850)));
            segments.add(new Pair<>(456f, ContextCompat.getColor(c, 2131099810)));
            segments.add(new Pair<>(678f, ContextCompat.getColor(c, 2131099841)));
            addBar("T", 1500f, segments);

            maxValue = 1479f;
            indicatorDrawable = ContextCompat.getDrawable(c, 2131230917);
        }
    }

    /**
     * The segment list is copied, so later changes to the caller's list don't reach the chart;
     * each Pair is a segment value and its color.
     */
    public void addBar(String label, float value, List<Pair<Float, Integer>> segments) {
        Bar bar = new Bar();
        bar.label = label;
        bar.value = value;
        bar.segments = new ArrayList<>(segments);
        bars.add(bar);
    }

    /**
     * Compares each bar's segment sum and bar value. For example, segments of 123, 234 and 345
     * with a value of 500 give 702.
     */
    public void recomputeMaxValue() {
        // Starts from the current maxValue, so the scale does not shrink when bars are removed or
        // lowered.
        for (Bar bar : bars) {
            float max = 0;
            for (Pair<Float, Integer> seg : bar.segments) {
                max += seg.first;
            }
            maxValue = Math.max(maxValue, max);
            maxValue = Math.max(maxValue, bar.value);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // No buffer exists before the first onSizeChanged, so nothing is drawn until the view has
        // a size.
        if (bitmapBuffer == null) {
            return;
        }

        bitmapBuffer.eraseColor(Color.TRANSPARENT);

        linePath.reset();

        float h = getMeasuredHeight() - bottomPadding;
        // Baseline offset that centers the label vertically in the bottom padding, ascent being
        // negative. Example: bottomPadding 40, ascent -30 and descent 8 give (40 + 30 - 8) / 2 =
        // 31, so the text spans h + 1 to h + 39.
        float t = (bottomPadding - textPaint.ascent() - textPaint.descent()) / 2;
        float w = getMeasuredWidth() - leftPadding - rightPadding;
        // Per-bar slot width; x starts at the center of the first slot and moves one slot per bar.
        w /= bars.size();
        float x = leftPadding + (w / 2);

        // Bars grow upward from graphH, which leaves xAxisPadding above the label area.
        float graphH = h - xAxisPadding;
        // Pixel height that maxValue maps to; the highest level then sits indicatorSize / 2 from
        // the top, so an indicator centered on it starts at y = 0.
        float growthRate = graphH - (indicatorSize / 2);

        float prevValueY = 0;
        float offsetX = 0;

        for (Bar bar : bars) {
            float currentValueY = graphH;

            for (Pair<Float, Integer> seg : bar.segments) {
                barPaint.setColor(seg.second);
                // Example: growthRate 300 and maxValue 1500 give a segment of 345 a height of 300
                // * 345 / 1500 = 69 pixels, stacked on top of the previous segment.
                float segmentHeight = growthRate * seg.first / maxValue;
                canvasBuffer.drawLine(x, currentValueY, x, currentValueY - segmentHeight, barPaint);
                currentValueY -= segmentHeight;
            }

            textPaint.getTextBounds(bar.label, 0, bar.label.length(), textBounds);
            float textX = x - textBounds.width() / 2;
            canvasBuffer.drawText(bar.label, textX, h + t, textPaint);

            // Y of the bar's value on the same scale; it sets the height of the dashed line over
            // this bar.
            currentValueY = graphH - growthRate * bar.value / maxValue;

            // A new subpath starts only when the level changes and the value is positive, so
            // neighbouring bars with equal values extend one horizontal run.
            if (currentValueY != prevValueY && bar.value > 0) {
                linePath.moveTo(offsetX, currentValueY);
                prevValueY = currentValueY;
            }

            // Moves offsetX to the right edge of this bar's span. The first bar also covers
            // leftPadding, and the last covers rightPadding minus the room kept for the indicator
            // and its padding on both sides.
            offsetX += (bars.indexOf(bar) == 0 ? leftPadding : 0)
                    + w
                    + (bars.indexOf(bar) == bars.size() - 1 ? rightPadding - (indicatorDrawable != null ? indicatorSize + 2 * indicatorPadding : 0) : 0);

            // Draws the horizontal run across this bar's span at the last level; skipped for bars
            // without a positive value and before any level is set.
            if (prevValueY > 0 && bar.value > 0) {
                linePath.lineTo(offsetX, prevValueY);
            }

            x += w;
        }

        canvasBuffer.drawPath(linePath, linePaint);

        // The indicator sits just right of where the line ends, centered vertically on the last
        // level.
        if (indicatorDrawable != null && prevValueY > 0) {
            final int left = (int) (offsetX + indicatorPadding);
            final int right = (int) (offsetX + indicatorPadding + indicatorSize);
            final int top = (int) (prevValueY - indicatorSize / 2);
            final int bottom = (int) (prevValueY + indicatorSize / 2);
            indicatorDrawable.setBounds(left, top, right, bottom);
            indicatorDrawable.draw(canvasBuffer);
        }

        canvas.drawBitmap(bitmapBuffer, 0, 0, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A bitmap at least as large as the new size is resized in place; a larger size takes a
        // new one from Glide's pool.
        if (bitmapBuffer == null || w > bitmapBuffer.getWidth() || h > bitmapBuffer.getHeight()) {
            bitmapBuffer = Glide.get(getContext()).getBitmapPool().get(w, h, Bitmap.Config.ARGB_8888);
        } else {
            bitmapBuffer.setWidth(w);
            bitmapBuffer.setHeight(h);
        }

        // The canvas is created once and later pointed at whichever bitmap is current.
        if (canvasBuffer == null) {
            canvasBuffer = new Canvas(bitmapBuffer);
        } else {
            canvasBuffer.setBitmap(bitmapBuffer);
        }

        // Also triggers the first draw into the new buffer, through invalidate.
        recomputeMaxValue();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector, and its result decides whether the view keeps the
        // gesture.
        return gestureDetector.onTouchEvent(event);
    }

    public class Bar {

        public String label;
        public float value;
        /**
         * Pairs of segment value and color, stacked bottom to top in list order.
         */
        public List<Pair<Float, Integer>> segments;

    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            // Claims the gesture only when a listener is set; without one, the later events of the
            // touch are not delivered.
            return onBarClickListener != null;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (onBarClickListener != null) {
                float x = event.getX();
                float y = event.getY();
                float cx = 0;
                float cy = 0;
                // With cx and cy at 0, the hit circle has radius r, half the width, and is
                // centered at (r, r). Example: width 200 gives r = 100; a tap at (150, 100) is 50
                // pixels from the center, which is inside the radius r + barStrokeWidth.
                float r = getMeasuredWidth() / 2 - cx;
                x = x - cx - r;
                y = y - cy - r;
                if (x * x + y * y < (r + barStrokeWidth) * (r + barStrokeWidth)) {
                    onBarClickListener.onClick(BarChart.this);
                }
            }
            // The base listener's result is returned whether or not the click fired.
            return super.onSingleTapUp(event);
        }

    }

}
