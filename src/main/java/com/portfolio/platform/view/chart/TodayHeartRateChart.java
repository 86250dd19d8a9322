/*
 * Draws one day of heart-rate readings as a gradient line between two horizontal grid lines, with
 * the minimum and maximum rate printed at the right edge and time labels along the bottom. The
 * constructor turns styled attributes and theme keys into paints and measures text heights and
 * widths. updateHeartRatePoints replaces the data and recomputes the vertical range before
 * redrawing the graph. drawGraph derives the graph bounds and pixelsPerMinute from the canvas,
 * then draws grid and curves. drawLegend places its labels with graphStartX, graphEndX,
 * chartBottom and pixelsPerMinute, so it uses whatever the latest drawGraph pass left in those
 * fields (zero before the first pass).
 */
package com.portfolio.platform.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.LanguageHelper;
import com.solrerio.PhoneUtils;
import com.solrerio.Styleable;
import com.solrerio.TodayHeartRateModel;
import kotlin.collections.CollectionsKt;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.ui.view.chart.base.BaseChart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

public final class TodayHeartRateChart extends BaseChart {
    public float chartBottom;
    /**
     * Length of the plotted day in minutes; 0 makes drawGraph use 1440 when computing
     * pixelsPerMinute.
     */
    public int dayInMinuteWithTimeZone;
    public Paint gridPaint;
    /**
     * Owned list whose contents updateHeartRatePoints replaces; drawHeartRateCurves and
     * updateHeartRateRange read it.
     */
    public List<TodayHeartRateModel> heartRatePoints;
    public float digitHeight;
    public float digitWidth;
    public float canvasWidth;
    public int lowestHeartRateColor;
    public int highestHeartRateColor;
    public String labelColorKey;
    public String labelFontName;
    public Paint labelPaint;
    public float labelHeight;
    public float graphStartX;
    public float graphEndX;
    public float graphBottom;
    public float graphLeft;
    public float graphTop;
    public Paint curvePaint;
    public Paint valuePaint;
    public float valueTextSize;
    public String labelFontKey;
    public float labelTextSize;
    /**
     * Vertical range from updateHeartRateRange: min comes from getHeartRate, max from
     * getMaxHeartRate, both cast to short.
     */
    public short minHeartRate;
    public short maxHeartRate;
    /**
     * Horizontal scale set in drawGraph and reused by drawHeartRateCurves and the time-zone branch
     * of drawLegend.
     */
    public float pixelsPerMinute;
    /**
     * Each Triple's first value is a minute offset that gives a label's x position, and its third
     * value is that label's text.
     */
    public List<Triple<Integer, Pair<Integer, Float>, String>> mlistTimeZoneChange;
    public String gridColorKey;

    static {
        new Companion(null);
    }

    public TodayHeartRateChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");

        this.labelColorKey = "";
        this.labelFontName = "";
        this.labelFontKey = "";
        this.mlistTimeZoneChange = new ArrayList();
        // Attributes are read by index into the styleable array, so each index must match the
        // order of that declared array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.TodayHeartRateChart);

        gridColorKey = typedArray.getString(0);
        if (gridColorKey == null) {
            gridColorKey = "";
        }
        // Gradient end colors default to resource colors when the attributes are absent;
        // setHeartRateColors can override them later.
        lowestHeartRateColor = typedArray.getColor(4, ContextCompat.getColor(context, com.evlaria.frameworks.buttonservice.R.color.steps));
        highestHeartRateColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.milestone));
        labelColorKey = typedArray.getString(5);
        if (labelColorKey == null) {
            labelColorKey = "";
        }

        labelFontName = typedArray.getString(2);
        if (labelFontName == null) {
            labelFontName = "";
        }

        // Both text sizes default to 13sp converted to pixels.
        valueTextSize = typedArray.getDimension(1, PhoneUtils.spToPx(13.0F));
        String fontKey = typedArray.getString(7);
        if (fontKey == null) {
            fontKey = "";
        }

        labelFontKey = fontKey;
        labelTextSize = typedArray.getDimension(6, PhoneUtils.spToPx(13.0F));
        // The TypedArray is recycled only after every attribute has been read; reading it
        // afterwards is not allowed.
        typedArray.recycle();
        String styleValue;
        this.gridPaint = new Paint();
        // An empty key skips the theme lookup and leaves the paint's default color; a non-null but
        // malformed value makes Color.parseColor throw.
        if (!TextUtils.isEmpty(this.gridColorKey)) {
            styleValue = ThemeManager.Companion.getInstance().getStyleValue(this.gridColorKey);
            if (styleValue != null) {
                this.gridPaint.setColor(Color.parseColor(styleValue));
            }
        }
        this.gridPaint.setStrokeWidth(2.0F);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.valuePaint = new Paint(1);
        if (!TextUtils.isEmpty(this.labelColorKey)) {
            styleValue = ThemeManager.Companion.getInstance().getStyleValue(this.labelColorKey);
            if (styleValue != null) {
                this.valuePaint.setColor(Color.parseColor(styleValue));
            }
        }
        this.valuePaint.setStyle(Paint.Style.FILL);
        this.valuePaint.setTextSize(this.valueTextSize);
        if (!TextUtils.isEmpty(this.labelFontName)) {
            Typeface valueTypeface = ThemeManager.Companion.getInstance().getTypeface(this.labelFontName);
            if (valueTypeface != null) {
                this.valuePaint.setTypeface(valueTypeface);
            }
        }
        this.labelPaint = new Paint(1);
        // labelPaint copies valuePaint's color, so this must stay after valuePaint's theme color
        // is applied.
        this.labelPaint.setColor(this.valuePaint.getColor());
        this.labelPaint.setStyle(Paint.Style.FILL);
        this.labelPaint.setTextSize(this.labelTextSize);
        if (!TextUtils.isEmpty(this.labelFontKey)) {
            Typeface labelTypeface = ThemeManager.Companion.getInstance().getTypeface(this.labelFontKey);
            if (labelTypeface != null) {
                this.labelPaint.setTypeface(labelTypeface);
            }
        }
        this.curvePaint = new Paint(1);
        this.curvePaint.setStrokeWidth(PhoneUtils.dpToPx(2.0F));
        this.curvePaint.setStyle(Paint.Style.STROKE);
        Rect digitBounds = new Rect();
        // A three-digit sample sets digitWidth and digitHeight; drawGraph reserves two digit
        // widths on the right for the min and max numbers, and drawGrid uses the height to offset
        // them.
        this.valuePaint.getTextBounds("222", 0, 3, digitBounds);
        this.digitWidth = (float) digitBounds.width();
        this.digitHeight = (float) digitBounds.height();
        Rect labelBounds = new Rect();
        // labelHeight is measured from a localized string, so the bottom label band follows the
        // current language's glyph height.
        styleValue = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.DashboardDiana_4_1_AllDay_NoInfo_Text__Day);
        this.labelPaint.getTextBounds(styleValue, 0, styleValue.length(), labelBounds);
        this.labelHeight = (float) labelBounds.height();
        this.heartRatePoints = new ArrayList();
        // With the empty list just created, this sets minHeartRate to 0 and maxHeartRate to 100.
        this.updateHeartRateRange();
        this.initViews();
    }

    /**
     * Empty override: layout passes position nothing, and the legend gets its bounds in
     * onSizeChanged instead.
     */
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The legend spans the width inside the left and right padding; its bottom edge is raised
        // by the legend height plus the bottom padding.
        this.getMLegend().layout(this.getMLeftPadding(), this.getMTopPadding(), w - this.getMRightPadding(), h - this.getMLegendHeight() - this.getMBottomPadding());
    }

    /**
     * Pairs each label with the position at the same index, so positions needs at least as many
     * entries as labels or get throws.
     */
    public final void drawLabels(Canvas canvas, List<String> labels, List<Float> positions, float y) {
        int index = 0;
        Iterator iterator = labels.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Guard against the int index wrapping negative after more than Integer.MAX_VALUE
            // labels.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            String label = (String) item;
            canvas.drawText(label, ((Number) positions.get(index)).floatValue(), y, this.labelPaint);
            ++index;
        }
    }

    /**
     * Arguments are theme style keys, not colors. A key the theme does not resolve leaves that
     * color unchanged. Nothing is invalidated, so the change shows on the next draw.
     */
    public final void setHeartRateColors(String maxHeartRate, String lowestHeartRate) {
        Intrinsics.checkParameterIsNotNull(maxHeartRate, "maxHeartRate");
        Intrinsics.checkParameterIsNotNull(lowestHeartRate, "lowestHeartRate");
        String maxColor = ThemeManager.Companion.getInstance().getStyleValue(maxHeartRate);
        String lowestColor = ThemeManager.Companion.getInstance().getStyleValue(lowestHeartRate);
        if (maxColor != null) {
            this.highestHeartRateColor = Color.parseColor(maxColor);
        }
        if (lowestColor != null) {
            this.lowestHeartRateColor = Color.parseColor(lowestColor);
        }
    }

    public final void updateHeartRatePoints(List<TodayHeartRateModel> heartRatePointList) {
        Intrinsics.checkParameterIsNotNull(heartRatePointList, "heartRatePointList");
        // Copies the elements into the chart's own list, so later edits to the caller's list don't
        // change what is drawn.
        this.heartRatePoints.clear();
        this.heartRatePoints.addAll(heartRatePointList);
        // The range must be recomputed before invalidating, because drawHeartRateCurves scales y
        // with minHeartRate and maxHeartRate.
        this.updateHeartRateRange();
        ((View) this.getMGraph()).invalidate();
    }

    @Override
    public void drawGraph(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.drawGraph(canvas);
        // Example: canvas height 600 and labelHeight 30 give chartBottom 540; with labelTextSize
        // 40, graphTop is 40 and graphBottom is 540 - 240 = 300.
        this.chartBottom = (float) canvas.getHeight() - this.labelHeight * (float) 2;
        this.graphLeft = 0.0F;
        this.canvasWidth = (float) canvas.getWidth();
        this.graphTop = this.labelTextSize;
        this.graphStartX = this.graphLeft + PhoneUtils.dpToPx(5.0F);
        this.graphBottom = this.chartBottom - this.labelTextSize * (float) 6;
        // The gap between graphEndX and the canvas edge is where drawGrid centers the min and max
        // numbers.
        this.graphEndX = this.canvasWidth - this.digitWidth * (float) 2;
        float endX = this.graphEndX;
        float startX = this.graphStartX;
        int dayMinutes = this.dayInMinuteWithTimeZone;
        int minutes = dayMinutes;
        // Fall back to a full day when no length is set
        if (dayMinutes == 0) {
            minutes = 1440;
        }

        // Example: startX 15 and endX 880 over 1440 minutes give 865 / 1440, about 0.6 pixels per
        // minute.
        this.pixelsPerMinute = (endX - startX) / (float) minutes;
        this.drawChart(canvas);
    }

    @Override
    public void drawLegend(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.drawLegend(canvas);
        // Without time-zone changes, five fixed labels from 12AM to the next 12AM mark the day in
        // quarters.
        if (this.mlistTimeZoneChange.isEmpty()) {
            String midnightLabel = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.DashboardDiana_4_1_AllDay_NoInfo_Time_12AM);
            List labels = CollectionsKt.listOf(new String[]{midnightLabel, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.DashboardDiana_4_1_AllDay_NoInfo_Time_6AM),
                    LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.DashboardDiana_4_1_AllDay_NoInfo_Time_12PM), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.DashboardDiana_4_1_AllDay_NoInfo_Time_6PM), LanguageHelper.getString(PortfolioApp.Companion.getInstance(), R.string.DashboardDiana_4_1_AllDay_NoInfo_Time_12AM)});
            ArrayList positions = new ArrayList();
            int count = labels.size();
            // With 5 labels the step is a quarter of the graph width, so the first label sits at
            // graphStartX and the last at graphEndX.
            float step = (this.graphEndX - this.graphStartX) / (float) (count - 1);
            int index = 0;

            while (index < count) {
                positions.add(this.graphStartX + step * (float) index);
                ++index;
            }

            // The baseline is chartBottom plus half of the band below it plus half a label height.
            // Example: chartBottom 540, canvas height 600 and labelHeight 30 give 540 + 45 = 585.
            // This canvas is the legend's, while chartBottom comes from the graph canvas.
            this.drawLabels(canvas, labels, positions, this.chartBottom + ((float) canvas.getHeight() - this.chartBottom + this.labelHeight) / (float) 2);
        } else {
            // Label texts come from each change's third value, in list order.
            List changes = this.mlistTimeZoneChange;
            Collection collection = (new ArrayList(CollectionsKt.collectionSizeOrDefault(changes, 10)));
            Iterator iterator = changes.iterator();

            while (iterator.hasNext()) {
                Triple change = (Triple) iterator.next();
                String label = (String) change.getThird();
                collection.add(label);
            }

            List labels = CollectionsKt.toMutableList((List) collection);
            changes = this.mlistTimeZoneChange;
            collection = (new ArrayList(CollectionsKt.collectionSizeOrDefault(changes, 10)));
            iterator = changes.iterator();

            // Minute offsets come from each change's first value and map to x through the same
            // scale the curve uses.
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int minute = ((Number) ((Triple) item).getFirst()).intValue();
                collection.add(minute);
            }

            List minutes = CollectionsKt.toMutableList((List) collection);
            List positions = (new ArrayList());
            Iterator minuteIterator = minutes.iterator();

            while (minuteIterator.hasNext()) {
                int minute = ((Number) minuteIterator.next()).intValue();
                Float position = Float.valueOf(this.graphStartX + (float) minute * this.pixelsPerMinute);
                positions.add(position);
            }

            this.drawLabels(canvas, labels, positions, this.chartBottom + ((float) canvas.getHeight() - this.chartBottom + this.labelHeight) / (float) 2);
        }

    }

    public final void drawChart(Canvas canvas) {
        // The grid is drawn first, so the curves are painted over the grid lines.
        this.drawGrid(canvas);
        this.drawHeartRateCurves(canvas);
    }

    public final void drawGrid(Canvas canvas) {

        // Both grid lines run from graphLeft to the full canvas width, past graphEndX, under the
        // number column.
        canvas.drawLine(this.graphLeft, this.graphBottom, (float) canvas.getWidth(), this.graphBottom, this.gridPaint);
        canvas.drawLine(this.graphLeft, this.graphTop, (float) canvas.getWidth(), this.graphTop, this.gridPaint);
        float textX = this.graphEndX;
        float width = (float) canvas.getWidth();
        float endX = this.graphEndX;
        // Centers the number in the space right of graphEndX, then shifts it 2dp right; its
        // baseline is 1.5 digit heights below the grid line.
        textX = textX + (width - endX - this.valuePaint.measureText(String.valueOf(this.minHeartRate))) / (float) 2 + PhoneUtils.dpToPx(2.0F);
        width = this.graphBottom;
        float textHeight = this.digitHeight;
        canvas.drawText(String.valueOf(this.minHeartRate), textX, width + textHeight * 1.5F, this.valuePaint);
        textX = this.graphEndX;
        width = (float) canvas.getWidth();
        endX = this.graphEndX;
        // The max number uses the same centering, measured on its own text, and hangs below the
        // top grid line.
        textX = textX + (width - endX - this.valuePaint.measureText(String.valueOf(this.maxHeartRate))) / (float) 2 + PhoneUtils.dpToPx(2.0F);
        width = this.graphTop;
        textHeight = this.digitHeight;
        canvas.drawText(String.valueOf(this.maxHeartRate), textX, width + textHeight * 1.5F, this.valuePaint);
    }

    public final void drawHeartRateCurves(Canvas canvas) {
        ArrayList<Path> list = new ArrayList<>();
        boolean isFirstPart = true;
        Path path = null;
        int pointCount = 0;
        for (TodayHeartRateModel point : heartRatePoints) {
            // x grows linearly with minuteOfDay from graphStartX.
            float left = graphStartX + (float) (point.getMinuteOfDay()) * pixelsPerMinute;
            // maxHeartRate maps to graphTop and minHeartRate to graphBottom; equal bounds use a
            // divisor of 1 to avoid dividing by zero. Example: max 150, min 50, top 40, bottom 300
            // put rate 100 at 40 + 2.6 × 50 = 170.
            float top = graphTop + (graphBottom - graphTop) / (float) (maxHeartRate == minHeartRate ? 1 : maxHeartRate - minHeartRate) * (float) (maxHeartRate - point.getHeartRate());
            // Readings under minHeartRate, such as zero rates left out of the range, land below
            // graphBottom and break the line instead of being drawn.
            if (top <= graphBottom) {
                if (isFirstPart) {
                    path = new Path();
                    path.moveTo(left, top);
                    isFirstPart = false;
                } else {
                    if (path == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    path.lineTo(left, top);
                }
                pointCount++;
            } else {
                // A point below the chart area ends the current segment
                if (path != null) {
                    // When a break closes a segment, the segment is kept only if it has at least
                    // two points.
                    if (pointCount > 1) {
                        list.add(path);
                    }
                    path = null;
                    isFirstPart = true;
                    pointCount = 0;
                }
            }
        }
        // The segment still open after the loop is added without the two-point check.
        if (path != null) {
            list.add(path);
        }
        // The vertical gradient runs from highestHeartRateColor at graphTop to
        // lowestHeartRateColor at graphBottom, so a point's color follows its height.
        curvePaint.setShader(new LinearGradient(graphStartX, graphTop, graphStartX, graphBottom, highestHeartRateColor, lowestHeartRateColor, Shader.TileMode.MIRROR));
        for (Path segment : list) {
            canvas.drawPath(segment, curvePaint);
        }
    }

    public final void updateHeartRateRange() {
        // Only readings above zero count toward the minimum, so zero readings don't pull the
        // bottom of the range to 0.
        List<TodayHeartRateModel> positivePoints = new ArrayList<>();
        for (TodayHeartRateModel point : heartRatePoints) {
            if (point.getHeartRate() > 0) {
                positivePoints.add(point);
            }
        }

        TodayHeartRateModel lowest = null;
        Iterator<TodayHeartRateModel> iterator = positivePoints.iterator();
        if (iterator.hasNext()) {
            lowest = iterator.next();
            if (iterator.hasNext()) {
                int lowestValue = lowest.getHeartRate();

                // Strict comparison keeps the first of several equal lowest readings.
                do {
                    TodayHeartRateModel candidate = iterator.next();
                    int value = candidate.getHeartRate();
                    if (lowestValue > value) {
                        lowest = candidate;
                        lowestValue = value;
                    }
                } while (iterator.hasNext());
            }
        }

        if (lowest != null) {
            minHeartRate = (short) lowest.getHeartRate();
        } else {
            // With no positive reading the minimum falls back to 0.
            minHeartRate = 0;
        }

        List<TodayHeartRateModel> positiveMaxPoints = new ArrayList<>();
        for (TodayHeartRateModel point : heartRatePoints) {
            // The maximum comes from each point's getMaxHeartRate, not from the getHeartRate
            // values that are plotted.
            if (point.getMaxHeartRate() > 0) {
                positiveMaxPoints.add(point);
            }
        }

        TodayHeartRateModel highest = null;
        iterator = positiveMaxPoints.iterator();
        if (iterator.hasNext()) {
            highest = iterator.next();
            if (iterator.hasNext()) {
                int highestValue = highest.getMaxHeartRate();

                do {
                    TodayHeartRateModel candidate = iterator.next();
                    int value = candidate.getMaxHeartRate();
                    if (highestValue < value) {
                        highest = candidate;
                        highestValue = value;
                    }
                } while (iterator.hasNext());
            }
        }

        if (highest != null) {
            maxHeartRate = (short) highest.getMaxHeartRate();
        } else {
            maxHeartRate = 0;
        }

        // An empty or all-zero data set gets a maximum of 100, so the range is 0 to 100 rather
        // than zero wide.
        if (maxHeartRate == (short) 0) {
            maxHeartRate = (short) 100;
        }
    }

    /**
     * Nothing is invalidated here; the new length applies on the next drawGraph.
     */
    public final void setDayInMinuteWithTimeZone(int dayInMinuteWithTimeZone) {
        this.dayInMinuteWithTimeZone = dayInMinuteWithTimeZone;
    }

    public final int getDayInMinuteWithTimeZone() {
        return this.dayInMinuteWithTimeZone;
    }

    public final List<Triple<Integer, Pair<Integer, Float>, String>> getListTimeZoneChange() {
        return this.mlistTimeZoneChange;
    }

    /**
     * Stores the caller's list itself and redraws only the legend, which uses the pixelsPerMinute
     * from the latest graph pass.
     */
    public final void setListTimeZoneChange(List<Triple<Integer, Pair<Integer, Float>, String>> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.mlistTimeZoneChange = value;
        this.getMLegend().invalidate();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
