/*
 * Draws a horizontal progress bar whose length scales value against maxValue, marks goal with a
 * tinted star bitmap or a small white dot, and prints label right-aligned. The constructor sets
 * defaults, overrides them from styled attributes, then calls initPaints. initPaints copies
 * colors, alpha, text size and typeface into the paints once, so later changes to those fields
 * only show after another initPaints call. onDraw recomputes bar and marker geometry from value,
 * goal and maxValue on every pass and takes the star bitmap from BaseFitnessChart. onMeasure uses
 * three bar heights as the natural height, which matches the bar's drawn height.
 */
package com.portfolio.platform.view.fitness;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.FontHelper;
import com.solrerio.Styleable;
import com.evlaria.frameworks.buttonservice.log.FLogger;

public final class ActivityHorizontalBar extends BaseFitnessChart {
    public final Paint barPaint;
    public RectF barRect;
    public final Paint indicatorPaint;
    public final Paint startBitmapPaint;
    public final Paint strokePaint;
    public final Paint textPaint;
    public float alpha;
    public int backgroundColor;
    public int barColor;
    public float barCornerRadius;
    public float barHeight;
    public float chartWidth;
    public float goal;
    public String label;
    public float maxValue;
    public float starPadding;
    public int starSizeInPx;
    public int textColor;
    public int textSize;
    public Typeface typeface;
    public float value;

    public float startX;
    public float textOffsetX;
    public float textOffsetY;
    public boolean showText;

    public int starIconResId;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    public ActivityHorizontalBar(Context context) {
        this(context, null, 0);
    }

    public ActivityHorizontalBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ActivityHorizontalBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Defaults are set before any attributes are read, so a view built in code without an
        // AttributeSet still has usable sizes and an empty label.
        this.label = "";
        this.barCornerRadius = 5.0f;
        this.barHeight = 8.0f;
        this.starPadding = 8.0f;
        this.alpha = 1.0f;
        this.starIconResId = -1;
        this.starSizeInPx = 8;
        this.textSize = 10;
        this.showText = true;
        this.barRect = new RectF();
        this.barPaint = new Paint(1);
        this.textPaint = new Paint(1);
        this.startBitmapPaint = new Paint(1);
        this.indicatorPaint = new Paint(1);
        this.strokePaint = new Paint(1);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleable.ActivityHorizontalBar, 0, 0);
            if (obtainStyledAttributes != null) {
                // Colors default to 0, which is fully transparent, when absent. The dimension
                // fallbacks in the reads below, such as 5 and 8, are raw pixels and are not scaled
                // for density.
                this.backgroundColor = obtainStyledAttributes.getColor(0, 0);
                this.barColor = obtainStyledAttributes.getColor(2, 0);
                this.barCornerRadius = (float) obtainStyledAttributes.getDimensionPixelSize(4, 5);
                this.barHeight = (float) obtainStyledAttributes.getDimensionPixelSize(5, 8);
                this.starPadding = (float) obtainStyledAttributes.getDimensionPixelSize(3, 8);
                this.alpha = obtainStyledAttributes.getFloat(6, 1.0f);
                this.starIconResId = obtainStyledAttributes.getResourceId(7, -1);
                this.starSizeInPx = obtainStyledAttributes.getDimensionPixelSize(8, 8);
                // A missing label becomes an empty string, so measureText and drawText in onDraw
                // never receive null.
                String string = obtainStyledAttributes.getString(9);
                if (string == null) {
                    string = "";
                }
                this.label = string;
                this.textColor = obtainStyledAttributes.getColor(10, 0);
                this.textSize = obtainStyledAttributes.getDimensionPixelSize(11, 10);
                // A failed font lookup is logged and typeface stays null, which initPaints then
                // skips. The finally block recycles the TypedArray on both paths.
                try {
                    this.typeface = FontHelper.getFont(getContext(), obtainStyledAttributes.getResourceId(1, -1));
                } catch (Exception e) {
                    FLogger.INSTANCE.getLocal().d("ActivityHorizontalBar", "init - e=" + e);
                } finally {
                    obtainStyledAttributes.recycle();
                }
            }
        }
        initPaints();
    }

    /**
     * Moves every edge inward by inset and returns a new rect, leaving the argument unchanged.
     * Example: (0,0,100,24) with inset 8 gives (8,8,92,16). For (0,0,10,24) with inset 8, right
     * becomes 2, which is less than left 8, so it is reset to 16 and the result is (8,8,16,16)
     * instead of an inverted rect.
     */
    public final RectF expandRect(RectF rectF, float inset) {
        float left = rectF.left + inset;
        float top = rectF.top + inset;
        float right = rectF.right - inset;
        float bottom = rectF.bottom - inset;
        float zero = 0;
        // keep the inset rect from collapsing or flipping
        if (right <= zero || right < left) {
            right = left + inset;
        }
        if (bottom <= zero || bottom < top) {
            bottom = top + inset;
        }
        return new RectF(left, top, right, bottom);
    }

    public final void initPaints() {
        Paint paint = this.strokePaint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        Paint paint2 = this.barPaint;
        paint2.setColor(this.barColor);
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL);
        Paint paint3 = this.startBitmapPaint;
        // alpha is a 0–1 fraction scaled to 0–255 and truncated; for example, 0.5 gives 127. The
        // SRC_IN filter replaces the star's colors with barColor while keeping the star's own
        // alpha shape, so the marker matches the bar.
        paint3.setAlpha((int) (this.alpha * 255.0f));
        paint3.setColorFilter(new PorterDuffColorFilter(this.barColor, PorterDuff.Mode.SRC_IN));
        paint3.setAntiAlias(true);
        Paint paint4 = this.indicatorPaint;
        paint4.setColor(Color.WHITE);
        paint4.setAntiAlias(true);
        paint4.setStyle(Paint.Style.FILL);
        Paint paint5 = this.textPaint;
        paint5.setColor(this.textColor);
        paint5.setAntiAlias(true);
        paint5.setStyle(Paint.Style.FILL);
        paint5.setTextSize((float) this.textSize);
        Typeface typeface2 = this.typeface;
        if (typeface2 != null) {
            paint5.setTypeface(typeface2);
        }
    }

    @Override // com.portfolio.platform.view.fitness.BaseFitnessChart
    public int getStarIconResId() {
        return this.starIconResId;
    }

    @Override // com.portfolio.platform.view.fitness.BaseFitnessChart
    public int getStarSizeInPx() {
        return this.starSizeInPx;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        FLogger.INSTANCE.getLocal().d("ActivityHorizontalBar", "onDraw - mValue=" + this.value + ", mGoal=" + this.goal + ", mMax=" + this.maxValue);
        // The scale width excludes starPadding, and a value equal to maxValue maps to this full
        // width.
        this.chartWidth = ((float) getWidth()) - this.starPadding;
        if (canvas != null) {
            canvas.drawColor(this.backgroundColor);
            // The outer rect is value's share of chartWidth plus two barHeights wide and three
            // barHeights tall. The maxValue check avoids dividing by zero, leaving a rect only
            // 2*barHeight wide. Example: width 216 and starPadding 16 give chartWidth 200; with
            // value 50, maxValue 100 and barHeight 8 the rect is (0,0,116,24).
            this.barRect.set(0.0f, 0.0f, (this.maxValue > 0 ? (this.value * this.chartWidth) / this.maxValue : 0.0f) + (this.barHeight * ((float) 2)), this.barHeight * ((float) 3));
            if (this.value > 0) {
                // Reaching the goal adds two faint layers under the solid bar. The first is the
                // full outer rect at alpha 15 (15.3 truncated) with radius 4*barCornerRadius. The
                // second is inset by barHeight/2, at alpha 40 (40.8 truncated) with radius
                // 2*barCornerRadius; in the example it is (4,4,112,20).
                if (this.value >= this.goal) {
                    this.barPaint.setAlpha((int) 15.299999999999999d);
                    canvas.drawRoundRect(this.barRect, this.barCornerRadius * ((float) 4), this.barCornerRadius * ((float) 4), this.barPaint);
                    this.barPaint.setAlpha((int) 40.800000000000004d);
                    canvas.drawRoundRect(expandRect(this.barRect, this.barHeight / 2.0f), this.barCornerRadius * 2.0f, this.barCornerRadius * 2.0f, this.barPaint);
                }
                // Alpha goes back to opaque because the goal branch may have lowered it on this
                // shared paint. The solid bar is inset by barHeight, so it is one barHeight tall
                // and exactly value*chartWidth/maxValue long: (8,8,108,16) in the example.
                this.barPaint.setAlpha(255);
                canvas.drawRoundRect(expandRect(this.barRect, this.barHeight), this.barCornerRadius, this.barCornerRadius, this.barPaint);
            }
            float height = ((float) getHeight()) / 2.0f;
            // Goal position on the same scale, shifted by barHeight to match the solid bar's right
            // edge, which sits at value*chartWidth/maxValue + barHeight. The two coincide when
            // value equals goal. With goal 80 in the example, startX is 168.
            this.startX = (this.maxValue > 0 ? (this.goal * this.chartWidth) / this.maxValue : 0.0f) + this.barHeight;
            // At or below the goal, the star is drawn with its right edge on startX, centered on
            // the view's middle. Above the goal, a white dot of radius barHeight/4 sits half a
            // star width left of startX. The bar's middle is at 1.5*barHeight, so bar and marker
            // line up only when the view is 3*barHeight tall, as onMeasure gives for an
            // unspecified height.
            if (this.value <= this.goal) {
                canvas.drawBitmap(getStartBitmap(), this.startX - ((float) getStartBitmap().getWidth()), height - (getStartBitmap().getHeight() / 2), this.startBitmapPaint);
            } else {
                canvas.drawCircle(this.startX - (((float) this.starSizeInPx) / 2.0f), height, this.barHeight / 4.0f, this.indicatorPaint);
            }
            if (this.showText) {
                this.textOffsetX = this.textPaint.measureText(this.label);
                // ascent is negative, so this value is the glyph extent above the baseline minus
                // the descent. Placing the baseline at the middle plus half of it centers the text
                // vertically, and subtracting the measured width right-aligns the text against the
                // view edge.
                this.textOffsetY = -(this.textPaint.ascent() + this.textPaint.descent());
                canvas.drawText(this.label, ((float) getWidth()) - this.textOffsetX, height + (this.textOffsetY / 2.0f), this.textPaint);
            }
        }
    }

    public void onGlobalLayout() {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE, 0 and 1073741824 are MeasureSpec.AT_MOST, UNSPECIFIED and EXACTLY.
        // AT_MOST and EXACTLY take the spec size, and UNSPECIFIED uses three bar heights, for
        // example 24 for barHeight 8.
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeight = 0;
        if (mode != Integer.MIN_VALUE) {
            if (mode != 0) {
                if (mode == 1073741824) {
                    measuredHeight = size;
                }
            } else {
                measuredHeight = (int) (this.barHeight * ((float) 3));
            }
        } else {
            measuredHeight = size;
        }
        // Width is taken from widthMeasureSpec.
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), measuredHeight);
    }
}
