/*
 * Draws a horizontal sleep-progress chart as a custom view: a bar whose length is the total value
 * scaled against max, split into segments made of colored awake, sleep and deep runs, plus a goal
 * marker and a right-aligned label. The constructor reads colors, sizes and the label from styled
 * attributes, then initPaints copies them into the paints, so attribute values must be set before
 * initPaints runs. onDraw reads the shared fields mTotalValue, mGoal, max, mSegmentCount and
 * mValues and computes the progress rect. Each segment's runs go into an offscreen bitmap that
 * roundBitmap masks to rounded corners before drawing. onMeasure sets the height to three bar
 * heights when unconstrained.
 */
package com.portfolio.platform.view.fitness;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.FontHelper;
import com.solrerio.Styleable;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class SleepHorizontalBar extends BaseFitnessChart {
    private static final String TAG = "SleepHorizontalBar";
    public float barGap;
    public float barHeight;
    public int backgroundColor;
    /**
     * Recomputed on each onDraw as the view width minus mEndPadding; it is the length that max
     * maps to.
     */
    public float barMaxWidth;
    public int progressColor;
    public int awakeColor;
    public int sleepColor;
    public int deepColor;
    public boolean mShowLabel;
    public String mLabel;
    public float mLabelWidth;
    public float mLabelHeight;
    public Typeface mTypeface;
    public float cornerRadius;
    public float mEndPadding;
    public float mGapWidth;
    public int mStarIconResId;
    public int mStarSizeInPx;
    public int mTextColor;
    public int mTextSize;
    public final Paint mPaintSegment = new Paint(1);
    public final Paint mPaintText = new Paint(1);
    public final Paint mStartBitmapPaint = new Paint(1);
    public final Paint mThumbPaint = new Paint(1);
    public final Paint mStrokePaint = new Paint(1);
    /**
     * Value that maps to barMaxWidth; at zero or below, the progress width and the goal position
     * both fall back to zero.
     */
    public float max;
    /**
     * Number of leading entries of mValues that onDraw renders; it must not exceed mValues.size(),
     * or ArrayList.get throws.
     */
    public int mSegmentCount;
    /**
     * Created in initPaints as a copy of mPaintSegment, so the alpha changes made to it in onDraw
     * leave the segment paint alone.
     */
    public Paint mPaintProgressReach;
    /**
     * Goal marker x position, recomputed in every onDraw.
     */
    public float mStartX;
    public float mGoal;
    public float mTotalValue;
    public float mStartAlpha;
    /**
     * One list per segment, each pair holding a state and its amount in left-to-right drawing
     * order; the amounts are scaled against mTotalValue.
     */
    public ArrayList<LinkedList<Pair<State, Integer>>> mValues = new ArrayList();
    public RectF mProgressRect = new RectF();

    static {
        new Companion(null);
    }

    /**
     * Returns a new copy of the bitmap with transparent rounded corners of radius f. The rounded
     * rect is drawn opaque as a mask, and SRC_IN then keeps source pixels only where that mask is
     * covered; the caller recycles both bitmaps.
     */
    public final Bitmap roundBitmap(Bitmap bitmap, float f) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // Clears to fully transparent so the area outside the rounded rect stays empty after
        // SRC_IN.
        canvas.drawARGB(0, 0, 0, 0);
        Paint paint = new Paint(1);
        canvas.drawRoundRect(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight(), f, f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return createBitmap;
    }

    /**
     * Shrinks the rect by the given amount on every side; a collapsed or inverted
     * right/bottom edge is replaced by one that keeps the rect at least that amount wide/high.
     */
    public final RectF insetRect(RectF rectF, float f) {
        float f2 = rectF.left + f;
        float f3 = rectF.top + f;
        float f4 = rectF.right - f;
        float f5 = rectF.bottom - f;
        // Example: (0,0,10,24) inset by 8 gives left 8 and right 2, so right becomes 16 and the
        // width stays 8.
        if (f4 <= ((float) 0) || f4 < f2) {
            f4 = f2 + f;
        }
        if (f5 <= ((float) 0) || f5 < f3) {
            f5 = f3 + f;
        }
        return new RectF(f2, f3, f4, f5);
    }

    @Keep
    public final void setMax(float f) {
        this.max = f;
        invalidate();
    }

    /**
     * Bitmap.createBitmap throws on a zero width or height; onDraw widens any segment under one
     * pixel to barHeight before calling this.
     */
    public final Pair<Bitmap, Canvas> createSegmentBuffer(int i, int i2) {
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        return new Pair<>(createBitmap, new Canvas(createBitmap));
    }

    /**
     * State of one sleep run; onDraw maps each value to awakeColor, sleepColor or deepColor.
     */
    public enum State {
        AWAKE,
        SLEEP,
        DEEP
    }

    /**
     * Must run after the color, text and typeface fields are set, since it copies their current
     * values into the paints; later field changes don't reach the paints until it runs again.
     */
    public final void initPaints() {
        this.mStrokePaint.setAntiAlias(true);
        this.mStrokePaint.setStyle(Paint.Style.STROKE);
        this.mPaintSegment.setColor(this.progressColor);
        this.mPaintSegment.setAntiAlias(true);
        this.mPaintSegment.setStyle(Paint.Style.FILL);
        // The copy is taken after the segment paint gets progressColor, so the goal halo keeps
        // that color while the segment loop recolors mPaintSegment.
        this.mPaintProgressReach = new Paint(this.mPaintSegment);
        // mStartAlpha is a 0 to 1 fraction, so 0.5 gives alpha 127.
        this.mStartBitmapPaint.setAlpha((int) (this.mStartAlpha * 255.0f));
        // SRC_IN tints every opaque pixel of the start bitmap with progressColor while keeping its
        // shape.
        this.mStartBitmapPaint.setColorFilter(new PorterDuffColorFilter(this.progressColor, PorterDuff.Mode.SRC_IN));
        this.mStartBitmapPaint.setAntiAlias(true);
        this.mThumbPaint.setColor(-1);
        this.mThumbPaint.setAntiAlias(true);
        this.mThumbPaint.setStyle(Paint.Style.FILL);
        this.mPaintText.setColor(this.mTextColor);
        this.mPaintText.setAntiAlias(true);
        this.mPaintText.setStyle(Paint.Style.FILL);
        this.mPaintText.setTextSize((float) this.mTextSize);
        Typeface typeface = this.mTypeface;
        if (typeface != null) {
            this.mPaintText.setTypeface(typeface);
        }
    }

    public SleepHorizontalBar(Context context) {
        this(context, null, 0);
    }

    public SleepHorizontalBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Defaults are set first, so they hold for a view built without attributes or for a missing
     * attribute; the defaults passed to getDimensionPixelSize are raw pixels.
     */
    public SleepHorizontalBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mShowLabel = true;
        this.mLabel = "";
        this.mEndPadding = 8.0f;
        this.cornerRadius = 5.0f;
        this.barGap = 8.0f;
        this.barHeight = 8.0f;
        this.mStartAlpha = 1.0f;
        this.mStarIconResId = -1;
        this.mStarSizeInPx = 8;
        this.mTextSize = 10;
        this.mGapWidth = 8.0f;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleable.SleepHorizontalBar, 0, 0);
            if (obtainStyledAttributes != null) {
                this.backgroundColor = obtainStyledAttributes.getColor(0, 0);
                this.progressColor = obtainStyledAttributes.getColor(3, 0);
                this.awakeColor = obtainStyledAttributes.getColor(2, 0);
                this.sleepColor = obtainStyledAttributes.getColor(7, 0);
                this.deepColor = obtainStyledAttributes.getColor(4, 0);
                this.cornerRadius = (float) obtainStyledAttributes.getDimensionPixelSize(6, 5);
                this.barGap = (float) obtainStyledAttributes.getDimensionPixelSize(8, 8);
                this.barHeight = (float) obtainStyledAttributes.getDimensionPixelSize(9, 8);
                this.mEndPadding = (float) obtainStyledAttributes.getDimensionPixelSize(5, 8);
                this.mStartAlpha = obtainStyledAttributes.getFloat(10, 1.0f);
                this.mStarIconResId = obtainStyledAttributes.getResourceId(11, -1);
                this.mStarSizeInPx = obtainStyledAttributes.getDimensionPixelSize(12, 8);
                String string = obtainStyledAttributes.getString(13);
                if (string == null) {
                    string = "";
                }
                this.mLabel = string;
                this.mTextColor = obtainStyledAttributes.getColor(14, 0);
                this.mTextSize = obtainStyledAttributes.getDimensionPixelSize(15, 10);
                // A failed font lookup is only logged: mTypeface stays null and initPaints keeps
                // the default typeface, while finally recycles the TypedArray either way.
                try {
                    this.mTypeface = FontHelper.getFont(getContext(), obtainStyledAttributes.getResourceId(1, -1));
                } catch (Exception e) {
                    FLogger.INSTANCE.getLocal().d(TAG, "init - e=" + e);
                } finally {
                    obtainStyledAttributes.recycle();
                }
            }
        }
        initPaints();
    }

    @Override
    public int getStarIconResId() {
        return this.mStarIconResId;
    }

    @Override
    public int getStarSizeInPx() {
        return this.mStarSizeInPx;
    }

    public void onGlobalLayout() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        int i;
        float f;
        float f2;
        Canvas canvas3 = canvas;
        super.onDraw(canvas);
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        local.d(str, "onDraw - mTotalValue=" + this.mTotalValue + ", mGoal=" + this.mGoal);
        // Two bar heights of extra width, so the rounded ends and the insets still fit at small
        // totals.
        float f3 = ((float) 2) * this.barHeight;
        // Example: width 300 and padding 8 give 292.
        this.barMaxWidth = ((float) getWidth()) - this.mEndPadding;
        if (canvas3 != null) {
            canvas3.drawColor(this.backgroundColor);
            RectF rectF2 = this.mProgressRect;
            float f4 = this.max;
            if (f4 > ((float) 0)) {
                f2 = (this.barMaxWidth * this.mTotalValue) / f4;
            } else {
                f2 = 0.0f;
            }
            // Example: max 8, total 4, barMaxWidth 292 and barHeight 8 give f2 = 146 and a rect of
            // (0,0,162,24), three bar heights tall.
            rectF2.set(0.0f, 0.0f, f2 + f3, this.barHeight * 3);
            float f5 = this.mTotalValue;
            if (f5 > ((float) 0)) {
                // Goal reached: a faint halo over the whole rect (alpha 15 of 255 after
                // truncation), then a stronger inner one inset by half a bar height (alpha 40),
                // with corner radii of 4 and 2 times cornerRadius.
                if (f5 >= this.mGoal) {
                    Paint paint = this.mPaintProgressReach;
                    paint.setAlpha((int) 15.299999999999999d);
                    canvas3.drawRoundRect(this.mProgressRect, 4 * this.cornerRadius, this.cornerRadius * 4, this.mPaintProgressReach);
                    Paint paint2 = this.mPaintProgressReach;
                    paint2.setAlpha((int) 40.800000000000004d);
                    RectF insetRect = insetRect(this.mProgressRect, this.barHeight / 2);
                    float f6 = this.cornerRadius;
                    canvas3.drawRoundRect(insetRect, f6 * 2.0f, f6 * 2.0f, this.mPaintProgressReach);
                }
                if (this.mSegmentCount != 0) {
                    float f7 = 0.0f;
                    // Segments sit inside the rect inset by one bar height. Continuing the
                    // example, that is (8,8,154,16), so f8 = 146 - mGapWidth 8 = 138 and f9 = 8.
                    RectF insetRect2 = insetRect(this.mProgressRect, this.barHeight);
                    float f8 = (insetRect2.right - insetRect2.left) - this.mGapWidth;
                    float f9 = insetRect2.bottom - insetRect2.top;
                    float f10 = insetRect2.left;
                    int i3 = this.mSegmentCount;
                    int i4 = 0;
                    // Each segment is drawn into its own bitmap, which is then clipped to rounded corners.
                    while (i4 < i3) {
                        Object obj = this.mValues.get(i4);
                        Iterator it = ((LinkedList) obj).iterator();
                        int i5 = 0;
                        while (it.hasNext()) {
                            i5 += ((Number) ((Pair) it.next()).getSecond()).intValue();
                        }
                        // The division by mTotalValue happens only inside this branch, where it is
                        // positive. Example: amounts summing to 2, with f8 138 and a total of 4,
                        // give 69 pixels.
                        float f11 = (((float) i5) * f8) / this.mTotalValue;
                        // Under one pixel the bitmap widens to barHeight, and above barMaxWidth it
                        // is capped.
                        if (f11 < ((float) 1)) {
                            f = this.barHeight;
                        } else {
                            float f12 = this.barMaxWidth;
                            f = f11 > f12 ? f12 : f11;
                        }
                        Pair<Bitmap, Canvas> createSegmentBuffer = createSegmentBuffer((int) f, (int) f9);
                        Bitmap bitmap = (Bitmap) createSegmentBuffer.getFirst();
                        Canvas canvas4 = (Canvas) createSegmentBuffer.getSecond();
                        LinkedList linkedList = (LinkedList) this.mValues.get(i4);
                        int size = linkedList.size();
                        // Each run is a rect on the same scale as its segment, laid out left to
                        // right from x 0, so an amount of 1 in the example is 34.5 wide; f7 ends
                        // as the total drawn width.
                        for (int i7 = 0; i7 < size; i7++) {
                            State state = (State) ((Pair) linkedList.get(i7)).getFirst();
                            switch (state) {
                                case AWAKE:
                                    i = this.awakeColor;
                                    break;
                                case SLEEP:
                                    i = this.sleepColor;
                                    break;
                                case DEEP:
                                    i = this.deepColor;
                                    break;
                                default:
                                    // Unreachable for the three enum values.
                                    throw new NoWhenBranchMatchedException();
                            }
                            float intValue = (((float) ((Number) ((Pair) linkedList.get(i7)).getSecond()).intValue()) * f8) / this.mTotalValue;
                            this.mPaintSegment.setColor(i);
                            float f13 = f7 + intValue;
                            canvas4.drawRect(f7, 0.0f, f13, f9, this.mPaintSegment);
                            f7 = f13;
                        }
                        Bitmap roundBitmap = roundBitmap(bitmap, this.cornerRadius);
                        // Drawn at the segment's running x, aligned to the top of the inset rect.
                        canvas3.drawBitmap(roundBitmap, f10, insetRect2.top, this.mPaintSegment);
                        // Both bitmaps are recycled right after drawing, since they are rebuilt on
                        // every frame.
                        bitmap.recycle();
                        roundBitmap.recycle();
                        // Advances by the drawn run width plus barGap, not by the clamped bitmap
                        // width.
                        f10 += f7 + this.barGap;
                        i4++;
                        f7 = 0.0f;
                    }
                }
            }
            // Vertical center of the view, shared by the marker and the label.
            float height = ((float) getHeight()) / 2.0f;
            float f15 = this.max;
            if (f15 > ((float) 0)) {
                f2 = (this.barMaxWidth * this.mGoal) / f15;
            } else {
                f2 = 0.0f;
            }
            // Goal x on the same scale as the bar, shifted by barHeight. Example: goal 6, max 8,
            // barMaxWidth 292 and barHeight 8 give 227.
            this.mStartX = f2 + this.barHeight;
            // At or below the goal, the tinted start bitmap is drawn with its right edge at
            // mStartX. Above the goal, a white dot of radius barHeight/4 replaces it, centered
            // half a star size left of mStartX.
            if (this.mTotalValue <= this.mGoal) {
                canvas3.drawBitmap(getStartBitmap(), this.mStartX - ((float) getStartBitmap().getWidth()), height - ((float) (getStartBitmap().getHeight() / 2)), this.mStartBitmapPaint);
            } else {
                canvas3.drawCircle(this.mStartX - (((float) this.mStarSizeInPx) / 2.0f), height, this.barHeight / 4.0f, this.mThumbPaint);
            }
            if (this.mShowLabel) {
                // The label is right-aligned 2 px from the view edge, and its baseline drops by
                // half the text bounds height so the text is centered vertically.
                this.mLabelWidth = this.mPaintText.measureText(this.mLabel);
                Rect labelBounds = new Rect();
                this.mPaintText.getTextBounds(this.mLabel, 0, this.mLabel.length(), labelBounds);
                this.mLabelHeight = (float) labelBounds.height();
                float width = (((float) getWidth()) - this.mLabelWidth) - ((float) 2);
                String str2 = this.mLabel;
                float f16 = this.mLabelHeight;
                canvas3.drawText(str2, width, height + (f16 / 2.0f), this.mPaintText);
            }
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        // Integer.MIN_VALUE is AT_MOST and 1073741824 is EXACTLY, and both keep the given size.
        // UNSPECIFIED (0) uses three bar heights to fit the progress rect, and any other mode
        // gives 0.
        int mode = View.MeasureSpec.getMode(i2);
        int size = View.MeasureSpec.getSize(i2);
        if (mode != Integer.MIN_VALUE) {
            if (mode == 0) {
                size = (int) (this.barHeight * ((float) 3));
            } else if (mode != 1073741824) {
                size = 0;
            }
        }
        // The width is taken from the width spec.
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), i), size);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
