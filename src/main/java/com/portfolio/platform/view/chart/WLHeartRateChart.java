/*
 * Draws heart-rate samples as a bar chart in one of four layouts (general, day, week or month),
 * chosen by the integer TABLE_TYPE read from styled attributes. The constructor reads colors,
 * fonts and sizes, builds every Paint, and measures label text once. Each onDraw recomputes the
 * chart geometry from the measured size and then calls one layout method. Each layout method draws
 * its guide lines, then calls drawBars, which rebuilds barRects, and then calls drawLabels, which
 * places text at those rects' left edges, so bars must be drawn before labels. Callers set
 * samples, the bounds and the values on the public fields before the view draws.
 */
package com.portfolio.platform.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.FontHelper;
import com.solrerio.HeartRateDwmModel;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.LanguageHelper;
import com.solrerio.PhoneUtils;
import com.solrerio.Styleable;
import com.portfolio.platform.PortfolioApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class WLHeartRateChart extends View {
    /**
     * Only RESTING changes the drawing, by adding dots and connecting lines in drawBars; AVERAGE
     * and PEAK both draw bars only.
     */
    public STATE DATA_STATE = STATE.AVERAGE;
    /**
     * Holds a TYPE ordinal; onDraw compares it against GENERAL, DAY, WEEK and MONTH, so NONE or
     * any other integer draws nothing.
     */
    public int TABLE_TYPE = TYPE.NONE.ordinal();
    public Paint barPaint;
    /**
     * Rebuilt by every drawBars call, with one rect per sample in sample order; a rect whose top
     * is greater than its bottom marks a sample with no data.
     */
    public List<RectF> barRects;
    public int barColor;
    /**
     * chartLeft, chartRight, chartTop and chartBottom are the outer chart area set in onDraw; the
     * strip right of chartRight holds the value labels.
     */
    public float chartLeft;
    public float chartRight;
    public float chartTop;
    public float chartBottom;
    /**
     * Bars are laid out between plotLeft and plotRight, which are inset 5dp from the chart edges.
     */
    public float plotLeft;
    public float plotRight;
    public float maxLabelWidth;
    public float cornerRadius;
    public Paint dashPaint;
    public Paint dotFillPaint;
    public Paint dotStrokePaint;
    public float labelTextHeight;
    public int lineColor;
    public Paint linePaint;
    /**
     * minBound and maxBound are the value range that drawBars maps onto valueBottom and valueTop;
     * minValue and maxValue are only printed as labels by drawValueGuides.
     */
    public short maxBound;
    public short maxValue;
    public short minBound;
    public short minValue;
    public Paint primaryLabelPaint;
    public Integer primaryFontId;
    public float primaryTextSize;
    public Paint secondaryLabelPaint;
    public Integer secondaryFontId;
    public float secondaryTextSize;
    public List<HeartRateDwmModel> samples;
    public int strokeColor;
    public int textColor;
    /**
     * Vertical extent of the bar scale: a value equal to maxBound reaches valueTop and minBound
     * reaches valueBottom.
     */
    public float valueTop;
    public float valueBottom;
    public float valueLabelHeight;

    static {
        new Companion(null);
        Intrinsics.checkExpressionValueIsNotNull(WLHeartRateChart.class.getSimpleName(), "WLHeartRateChart::class.java.simpleName");
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public enum STATE {
        AVERAGE,
        RESTING,
        PEAK
    }

    public enum TYPE {
        GENERAL,
        DAY,
        WEEK,
        MONTH,
        NONE
    }

    public WLHeartRateChart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        // The numeric indices passed to the getters refer to positions in the
        // Styleable.WLHeartRateChart attribute array, and every color falls back to the same
        // default.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.WLHeartRateChart);
        if (obtainStyledAttributes != null) {
            this.lineColor = obtainStyledAttributes.getColor(0, -3355444);
            this.barColor = obtainStyledAttributes.getColor(1, -3355444);
            obtainStyledAttributes.getColor(2, -3355444);
            this.strokeColor = obtainStyledAttributes.getColor(5, -3355444);
            this.textColor = obtainStyledAttributes.getColor(7, -3355444);
            // A font resource id of -1 means the attribute was absent; the paint then keeps its
            // default typeface.
            this.primaryFontId = Integer.valueOf(obtainStyledAttributes.getResourceId(4, -1));
            this.primaryTextSize = obtainStyledAttributes.getDimension(3, PhoneUtils.spToPx(13.0f));
            this.secondaryFontId = Integer.valueOf(obtainStyledAttributes.getResourceId(9, -1));
            this.secondaryTextSize = obtainStyledAttributes.getDimension(8, PhoneUtils.spToPx(13.0f));
            this.cornerRadius = obtainStyledAttributes.getDimension(6, PhoneUtils.dpToPx(4.0f));
            this.TABLE_TYPE = obtainStyledAttributes.getInt(10, TYPE.NONE.ordinal());
            this.linePaint = new Paint();
            this.linePaint.setColor(this.lineColor);
            this.linePaint.setStrokeWidth(2.0f);
            this.linePaint.setStyle(Paint.Style.STROKE);
            this.dashPaint = new Paint();
            this.dashPaint.setColor(this.lineColor);
            this.dashPaint.setStyle(Paint.Style.STROKE);
            this.dashPaint.setPathEffect(new DashPathEffect(new float[]{6.0f, 6.0f}, 0.0f));
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, so text, bars and dots are drawn anti-aliased.
            this.primaryLabelPaint = new Paint(1);
            this.primaryLabelPaint.setColor(this.textColor);
            this.primaryLabelPaint.setStyle(Paint.Style.FILL);
            this.primaryLabelPaint.setTextSize(this.primaryTextSize);
            Integer num = this.primaryFontId;
            if (num == null || num.intValue() != -1) {
                Paint paint = this.primaryLabelPaint;
                Integer num2 = this.primaryFontId;
                if (num2 != null) {
                    paint.setTypeface(FontHelper.getFont(context, num2.intValue()));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            this.secondaryLabelPaint = new Paint(1);
            this.secondaryLabelPaint.setColor(this.textColor);
            this.secondaryLabelPaint.setStyle(Paint.Style.FILL);
            this.secondaryLabelPaint.setTextSize(this.secondaryTextSize);
            Integer num3 = this.secondaryFontId;
            if (num3 == null || num3.intValue() != -1) {
                Paint paint2 = this.secondaryLabelPaint;
                Integer num4 = this.secondaryFontId;
                if (num4 != null) {
                    paint2.setTypeface(FontHelper.getFont(context, num4.intValue()));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            this.barPaint = new Paint(1);
            this.barPaint.setColor(this.barColor);
            this.barPaint.setStyle(Paint.Style.FILL);
            this.dotFillPaint = new Paint(1);
            this.dotFillPaint.setColor(-1);
            this.dotFillPaint.setStyle(Paint.Style.FILL);
            this.dotStrokePaint = new Paint(1);
            this.dotStrokePaint.setColor(this.strokeColor);
            this.dotStrokePaint.setStyle(Paint.Style.STROKE);
            Rect rect = new Rect();
            // Measuring "222" gives the size of a three-digit value label: onDraw reserves 1.5
            // times its width on the right, and its height is used to center value labels
            // vertically on their guide lines.
            this.primaryLabelPaint.getTextBounds("222", 0, 3, rect);
            this.maxLabelWidth = (float) rect.width();
            this.labelTextHeight = (float) rect.height();
            Rect rect2 = new Rect();
            // The height of this localized label becomes valueLabelHeight; onDraw reserves twice
            // that height below the chart, and the layouts use it to place the x-axis labels.
            String sampleLabel = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821416);
            this.secondaryLabelPaint.getTextBounds(sampleLabel, 0, sampleLabel.length(), rect2);
            this.valueLabelHeight = (float) rect2.height();
            this.samples = new ArrayList<>();
            this.barRects = new ArrayList<>();
            // The TypedArray is recycled only after every attribute has been read.
            obtainStyledAttributes.recycle();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Needs at least 24 samples, because its labels read barRects at index 23.
     */
    public final void drawDayChart(Canvas canvas) {
        drawValueGuides(canvas);
        // With n bars and n-1 gaps, the span divided by 2n-1 makes each gap equal to a bar width;
        // for example, a span of 470 with 24 samples gives a width of 10 and a spacing of
        // (470-240)/23 = 10.
        float barWidth = (this.plotRight - this.plotLeft) / ((float) (this.samples.size() + this.samples.size() + -1));
        drawBars(canvas, barWidth, ((this.plotRight - this.plotLeft) - (((float) this.samples.size()) * barWidth)) / ((float) (this.samples.size() - 1)));
        List<String> labels = CollectionsKt.listOf(new String[]{LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821416), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821417), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821416)});
        // The label baseline lies halfway between chartBottom and the view bottom, shifted down by
        // half a label height: with a height of 200 and a valueLabelHeight of 20, chartBottom is
        // 160 and the baseline is 160+(40+20)/2 = 190.
        drawLabels(canvas, labels, CollectionsKt.listOf(new Float[]{Float.valueOf(this.barRects.get(0).left), Float.valueOf(this.barRects.get(11).left), Float.valueOf(this.barRects.get(23).left)}), this.chartBottom + ((((float) getMeasuredHeight()) - this.chartBottom) + this.valueLabelHeight) / 2.0f);
    }

    public final void drawGeneralChart(Canvas canvas) {
        // Extends the bar scale down to the chart's bottom line, so drawBoundGuides labels
        // minBound exactly on that line.
        this.valueBottom = this.chartBottom;
        drawBoundGuides(canvas);
        float barWidth = (this.plotRight - this.plotLeft) / ((float) (this.samples.size() + this.samples.size() + -1));
        drawBars(canvas, barWidth, ((this.plotRight - this.plotLeft) - (((float) this.samples.size()) * barWidth)) / ((float) (this.samples.size() - 1)));
        // onDraw calls this layout even when samples is empty, so this return prevents
        // barRects.get(0) from failing; day labels at indices 0, 11 and 23 still require 24 bars.
        if (this.barRects.isEmpty()) {
            return;
        }
        List<String> labels = CollectionsKt.listOf(new String[]{LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821416), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821417), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821416)});
        drawLabels(canvas, labels, CollectionsKt.listOf(new Float[]{Float.valueOf(this.barRects.get(0).left), Float.valueOf(this.barRects.get(11).left), Float.valueOf(this.barRects.get(23).left)}), this.chartBottom + ((((float) getMeasuredHeight()) - this.chartBottom) + this.valueLabelHeight) / 2.0f);
    }

    public final void drawMonthChart(Canvas canvas) {
        drawValueGuides(canvas);
        float barWidth = (this.plotRight - this.plotLeft) / ((float) (this.samples.size() + this.samples.size() + -1));
        drawBars(canvas, barWidth, ((this.plotRight - this.plotLeft) - (((float) this.samples.size()) * barWidth)) / ((float) (this.samples.size() - 1)));
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Float> arrayList2 = new ArrayList<>();
        float baseline = this.chartBottom;
        // measuredHeight here holds only the offset below chartBottom and is added to baseline at
        // the end.
        float measuredHeight = (((float) getMeasuredHeight()) - this.chartBottom + this.valueLabelHeight) / 2.0f;
        // With 30 samples the step is 7, so the loop visits indices 0, 7, 15 and 23 (labels 1, 8,
        // 16 and 24), and the final label 30 is added after the loop.
        int step = this.samples.size() / 4;
        int index = 0;
        int count = 0;
        // Label roughly every quarter of the month
        while (index < this.samples.size()) {
            arrayList.add(String.valueOf(index + 1));
            arrayList2.add(Float.valueOf(this.barRects.get(index).left));
            int nextCount = count + 1;
            // Each jump after the first advances by step+1, because the running count is added to
            // step times the next count.
            index = count + step * nextCount;
            count = nextCount;
        }
        // The last label is the bar count, placed at the last bar's left edge.
        arrayList.add(String.valueOf(this.barRects.size()));
        arrayList2.add(Float.valueOf(this.barRects.get(CollectionsKt.getLastIndex(this.barRects)).left));
        drawLabels(canvas, arrayList, arrayList2, baseline + measuredHeight);
    }

    public final void drawWeekChart(Canvas canvas) {
        drawValueGuides(canvas);
        // With 7 bars, 48 units make each bar 1/48 of the span and leave (48-7)/6 = 41/6 bar
        // widths for each of the 6 gaps; a span of 480 gives width 10 and spacing of about 68.3.
        float barWidth = (this.plotRight - this.plotLeft) / ((float) 48);
        drawBars(canvas, barWidth, ((this.plotRight - this.plotLeft) - (((float) 7) * barWidth)) / ((float) 6));
        List<String> labels = CollectionsKt.listOf(new String[]{LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820992), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820991), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820994), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820996), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820995), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820990), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131820993)});
        // Takes the left edge of every bar, but drawLabels stops after the seven day labels, so at
        // least seven samples are needed.
        Collection<Float> positions = new ArrayList<>(this.barRects.size());
        for (RectF rect : this.barRects) {
            positions.add(rect.left);
        }
        drawLabels(canvas, labels, CollectionsKt.toList(positions), this.chartBottom + ((((float) getMeasuredHeight()) - this.chartBottom) + this.valueLabelHeight) / 2.0f);
    }

    public final void drawValueGuides(Canvas canvas) {
        // Solid lines span to the full view width, through the label strip, whereas the dashed
        // guides stop at chartRight.
        canvas.drawLine(this.chartLeft, this.chartBottom, (float) getMeasuredWidth(), this.chartBottom, this.linePaint);
        canvas.drawLine(this.chartLeft, this.chartTop, (float) getMeasuredWidth(), this.chartTop, this.linePaint);
        // Centers the text horizontally in the strip between chartRight and the view's right edge.
        float maxLabelX = this.chartRight + (((((float) getMeasuredWidth()) - this.chartRight) - this.primaryLabelPaint.measureText(String.valueOf((int) this.maxValue))) / 2.0f);
        // The guides sit a quarter of the way in from each end, for example with chartTop 0,
        // valueTop 13 and valueBottom 147, lowerGuideY is 147-36.75 = 110.25 and upperGuideY is
        // 13+33.5 = 46.5; the printed values are not derived from these positions.
        float lowerGuideY = this.valueBottom - ((1.0f * (this.valueBottom - this.chartTop)) / 4.0f);
        float upperGuideY = this.valueTop + ((1.0f * (this.valueBottom - this.valueTop)) / 4.0f);
        // Adding half the measured text height to the baseline centers the digits vertically on
        // the guide line.
        canvas.drawText(String.valueOf((int) this.maxValue), maxLabelX, ((this.labelTextHeight / 2.0f) + upperGuideY), this.primaryLabelPaint);
        float minLabelX = this.chartRight + (((((float) getMeasuredWidth()) - this.chartRight) - this.primaryLabelPaint.measureText(String.valueOf((int) this.minValue))) / 2.0f);
        canvas.drawText(String.valueOf((int) this.minValue), minLabelX, ((this.labelTextHeight / 2.0f) + lowerGuideY), this.primaryLabelPaint);
        Path path = new Path();
        path.moveTo(this.chartLeft, lowerGuideY);
        path.lineTo(this.chartRight, lowerGuideY);
        canvas.drawPath(path, this.dashPaint);
        path.moveTo(this.chartLeft, upperGuideY);
        path.lineTo(this.chartRight, upperGuideY);
        canvas.drawPath(path, this.dashPaint);
    }

    /**
     * The labels sit at valueTop and valueBottom, exactly where bars reach maxBound and minBound,
     * so in the general layout the guides match the bar scale.
     */
    public final void drawBoundGuides(Canvas canvas) {
        float maxLabelX = this.chartRight + (((((float) getMeasuredWidth()) - this.chartRight) - this.primaryLabelPaint.measureText(String.valueOf((int) this.maxBound))) / 2.0f);
        canvas.drawText(String.valueOf((int) this.maxBound), maxLabelX, ((this.labelTextHeight / 2.0f) + this.valueTop), this.primaryLabelPaint);
        float minLabelX = this.chartRight + (((((float) getMeasuredWidth()) - this.chartRight) - this.primaryLabelPaint.measureText(String.valueOf((int) this.minBound))) / 2.0f);
        canvas.drawText(String.valueOf((int) this.minBound), minLabelX, ((this.labelTextHeight / 2.0f) + this.valueBottom), this.primaryLabelPaint);
        Path path = new Path();
        path.moveTo(this.chartLeft, this.valueTop);
        path.lineTo(this.chartRight, this.valueTop);
        canvas.drawPath(path, this.dashPaint);
        path.moveTo(this.chartLeft, this.valueBottom);
        path.lineTo(this.chartRight, this.valueBottom);
        canvas.drawPath(path, this.dashPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // Geometry is recomputed on every draw, so a size change takes effect without extra calls;
        // for example, a width of 400 with a maxLabelWidth of 20 puts chartRight at 370.
        this.chartTop = 0.0f;
        this.chartBottom = ((float) getMeasuredHeight()) - (this.valueLabelHeight * ((float) 2));
        this.chartLeft = 0.0f;
        this.chartRight = ((float) getMeasuredWidth()) - (this.maxLabelWidth * 1.5f);
        this.valueTop = this.secondaryTextSize;
        this.plotLeft = this.chartLeft + PhoneUtils.dpToPx(5.0f);
        this.valueBottom = this.chartBottom - this.secondaryTextSize;
        this.plotRight = this.chartRight - PhoneUtils.dpToPx(5.0f);
        int ordinal = TYPE.GENERAL.ordinal();
        int tableType = this.TABLE_TYPE;
        // Only the general layout draws when samples is empty, and it guards its own label
        // indexing.
        if (ordinal == tableType) {
            drawGeneralChart(canvas);
        } else if (TYPE.DAY.ordinal() != tableType) {
            if (TYPE.WEEK.ordinal() == tableType) {
                if (!this.samples.isEmpty()) {
                    drawWeekChart(canvas);
                }
            } else if (TYPE.MONTH.ordinal() == tableType && !this.samples.isEmpty()) {
                drawMonthChart(canvas);
            }
        } else if (!this.samples.isEmpty()) {
            drawDayChart(canvas);
        }
    }

    public final void drawBars(Canvas canvas, float barWidth, float barSpacing) {
        this.barRects.clear();
        Iterator<HeartRateDwmModel> it = this.samples.iterator();
        int dotIndex = 0;
        int index = 0;
        while (it.hasNext()) {
            HeartRateDwmModel sample = it.next();
            // The index >= 0 check trips only if the int counter overflows, and then throws.
            if (index >= 0) {
                short sampleMin = sample.getMinValue();
                short sampleMax = sample.getMaxValue();
                float top = this.valueTop;
                float bottom = this.valueBottom;
                short upper = this.maxBound;
                short lower = this.minBound;
                // Map the sample range onto the vertical value area
                float barTop = ((bottom - top) / ((float) (upper - lower))) * ((float) (upper - sampleMax)) + top;
                float range = (float) (sampleMax - sampleMin);
                // The division is in float, so equal bounds produce an infinite or NaN scale
                // rather than an exception.
                float scale = (bottom - top) / ((float) (upper - lower));
                // Bar i starts at plotLeft plus i steps of width plus spacing.
                float left = this.plotLeft + ((barWidth + barSpacing) * ((float) index));
                RectF rectF = new RectF(left, barTop, left + barWidth, range * scale + barTop);
                float radius = this.cornerRadius;
                canvas.drawRoundRect(rectF, radius, radius, this.barPaint);
                // Samples without data get an inverted rect so no dot is drawn for them
                if (sampleMin == -1 && sampleMax == -1) {
                    rectF.top = 1.0f;
                    rectF.bottom = -1.0f;
                }
                this.barRects.add(rectF);
                index++;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        switch (this.DATA_STATE) {
            case AVERAGE:
                break;
            case RESTING: {
                if (!this.barRects.isEmpty()) {
                    // Each dot's diameter equals the bar width, and it sits inside the top of its
                    // bar, centered horizontally.
                    float dotRadius = barWidth / 2.0f;
                    this.dotStrokePaint.setStrokeWidth(dotRadius / 1.5f);
                    Iterator<RectF> it2 = this.barRects.iterator();
                    while (it2.hasNext()) {
                        RectF current = it2.next();
                        if (dotIndex >= 0) {
                            int nextIndex = dotIndex + 1;
                            // Connect consecutive samples that both have data
                            if (dotIndex < CollectionsKt.getLastIndex(this.barRects)) {
                                RectF next = this.barRects.get(nextIndex);
                                float currentTop = current.top;
                                if (currentTop <= current.bottom) {
                                    float nextTop = next.top;
                                    if (nextTop <= next.bottom) {
                                        // Lines join the dot centers; each line is drawn before
                                        // its dots, so the dot drawn afterward covers the line's
                                        // ends.
                                        canvas.drawLine(current.left + dotRadius, currentTop + dotRadius, next.left + dotRadius, nextTop + dotRadius, this.dotStrokePaint);
                                    }
                                }
                            }
                            float dotTop = current.top;
                            if (dotTop <= current.bottom) {
                                // The fill is drawn first and the outline on top of it, giving a
                                // ring in strokeColor around the fill color.
                                canvas.drawCircle(current.left + dotRadius, dotTop + dotRadius, dotRadius, this.dotFillPaint);
                                canvas.drawCircle(current.left + dotRadius, current.top + dotRadius, dotRadius, this.dotStrokePaint);
                            }
                            dotIndex = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Walks the label list and indexes the positions list in parallel, so the positions list must
     * be at least as long as the label list; each x is the left edge of the text, which aligns it
     * with the left edge of its bar.
     */
    public final void drawLabels(Canvas canvas, List<String> list, List<Float> list2, float baseline) {
        Iterator<String> it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            String next = it.next();
            if (i >= 0) {
                canvas.drawText(next, list2.get(i).floatValue(), baseline, this.secondaryLabelPaint);
                i++;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }
}
