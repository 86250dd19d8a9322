/*
 * Draws a sleep session's heart rate as a line chart on a canvas, coloring each run of points by
 * its sleep state. The constructor reads layout attributes and theme values into the paints and
 * measures label sizes. Callers set the max, min, duration, colors and points; only
 * setHeartRatePoints asks for a redraw. On each draw, drawGraph recomputes the plot bounds from
 * the canvas size, then drawContent draws the guide lines and value labels and then the colored
 * segments that drawSleepPaths builds from the points.
 */
package com.portfolio.platform.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.solrerio.FontHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.HeartRatePoint;
import kotlin.collections.CollectionsKt;
import com.solrerio.IntHasher;
import com.solrerio.PhoneUtils;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.Styleable;
import com.solrerio.LanguageHelper;
import androidx.core.content.ContextCompat;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.R;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.ui.view.chart.base.BaseChart;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class HeartRateSleepSessionChart extends BaseChart {

    static {
        new Companion(null);
    }

    public Paint labelPaint;
    public Paint pathPaint;
    public float textSize;
    /**
     * Width and height of the text "2222" in valuePaint, measured once in the constructor and used
     * to reserve room for the value labels at the right edge.
     */
    public float labelHeight;
    public float labelTextSize;
    public float labelWidth;
    /**
     * Height of a localized time string in labelPaint; drawGraph reserves two of these at the
     * bottom of the canvas.
     */
    public float timeLabelHeight;
    public float topLineY;
    public float bottomLineY;
    public float graphHeight2;
    public float graphLeft;
    public float graphRight;
    public Paint linePaint;

    @NotNull
    public String lineColorKey = "";
    public Paint valuePaint;

    @NotNull
    public String textColorKey = "";

    @NotNull
    public String fontKey = "";
    public Integer typefaceResId;
    public ArrayList<HeartRatePoint> heartRatePoints;
    public int duration;
    public short maxHRValue;
    public short minHRValue;
    /**
     * Starts true, so the min and max labels are drawn before any points arrive;
     * setHeartRatePoints sets it false for an empty list.
     */
    public boolean hasData = true;
    public float plotLeftX;
    public float plotRightX;
    public float xScale;
    public int sleepColor;
    public int lightSleepColor;
    public int awakeColor;

    /**
     * Parameters come in the order awake, light, sleep, unlike the fields. The new colors show at
     * the next redraw, which this method does not request.
     */
    public final void setSleepColors(int awakeColor, int lightSleepColor, int sleepColor) {
        this.sleepColor = sleepColor;
        this.lightSleepColor = lightSleepColor;
        this.awakeColor = awakeColor;
    }

    /**
     * Copies the given points into the chart's own list, replacing the old ones, then invalidates
     * the graph view so drawGraph runs again.
     */
    public final void setHeartRatePoints(@NotNull ArrayList<HeartRatePoint> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "heartRatePointList");
        this.heartRatePoints.clear();
        heartRatePoints.addAll(arrayList);
        hasData = !heartRatePoints.isEmpty();
        getMGraph().invalidate();
    }

    @Override
    public void drawGraph(@NotNull Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.drawGraph(canvas);
        // Reserves two time-label heights at the bottom. With a canvas height of 300 and
        // timeLabelHeight 20 this gives 260, and with labelTextSize 13 bottomLineY becomes 260 -
        // 26 = 234.
        this.graphHeight2 = ((float) canvas.getHeight()) - (timeLabelHeight * ((float) 2));
        // Fixed pixel margins: 25 on the left and 30 from the right edge.
        this.graphLeft = (float) 25;
        this.graphRight = (float) (canvas.getWidth() - 30);
        this.topLineY = labelTextSize;
        this.plotLeftX = graphLeft + PhoneUtils.dpToPx(((float) 5));
        this.bottomLineY = graphHeight2 - (labelTextSize * ((float) 2));
        // Leaves room on the right for a four-digit value label, but lets the plot extend 10dp
        // into that room.
        this.plotRightX = (graphRight - labelWidth) + PhoneUtils.dpToPx(((float) 10));
        // Pixels per unit of time offset. With a plot 400 pixels wide and a duration of 480, each
        // unit spans about 0.83 pixels.
        this.xScale = (plotRightX - plotLeftX) / ((float) this.duration);
        drawContent(canvas);
    }

    public final void drawLabels(Canvas canvas) {
        canvas.drawLine(graphLeft, bottomLineY, (float) canvas.getWidth(), bottomLineY, linePaint);
        canvas.drawLine(graphLeft, topLineY, (float) canvas.getWidth(), topLineY, linePaint);
        if (hasData) {
            // The plotRightX terms cancel, so the text ends exactly at the canvas's right edge.
            // The minimum sits 1.5 label heights below the bottom line, and the maximum on the
            // next line sits half a label height above the top line.
            canvas.drawText(String.valueOf(minHRValue), plotRightX + ((((float) canvas.getWidth()) - plotRightX) - valuePaint.measureText(String.valueOf(minHRValue))), bottomLineY + (labelHeight * 1.5f), valuePaint);
            canvas.drawText(String.valueOf(maxHRValue), plotRightX + ((((float) canvas.getWidth()) - plotRightX) - valuePaint.measureText(String.valueOf(maxHRValue))), topLineY - (labelHeight * 0.5f), valuePaint);
        }
    }

    public final void drawContent(Canvas canvas) {
        // Labels and lines go first so the heart-rate paths are painted over them.
        drawLabels(canvas);
        drawSleepPaths(canvas);
    }

    public final void drawSleepPaths(Canvas canvas) {
        boolean started = false;
        int numOfPoints = 0;
        Path path = null;
        ArrayList pathDistList = new ArrayList();
        HeartRatePoint firstPoint = (HeartRatePoint) CollectionsKt.firstOrNull(heartRatePoints);
        // The first point's initial state seeds lastState, so the first point is compared against
        // that state rather than against a previous point.
        int lastState = firstPoint != null ? firstPoint.getInitialSleepState() : -1;
        // Group consecutive points of the same sleep state into one path; points below the bottom line break the path
        for (HeartRatePoint hrPoint : heartRatePoints) {
            int heartRate = hrPoint.getHeartRate();
            int timeOffset = hrPoint.getTimeOffset();
            int state = hrPoint.getSleepState();
            float x = plotLeftX + (((float) timeOffset) * xScale);
            // Maps maxHRValue to topLineY and minHRValue to bottomLineY. With topLineY 13,
            // bottomLineY 113, max 100, min 50, a rate of 75 gives 13 + (100 / 50) * 25 = 63. A
            // rate below the minimum lands below bottomLineY. Equal max and min count as a span of 1.
            float y = topLineY + (((bottomLineY - topLineY) / ((float) (maxHRValue == minHRValue ? 1 : maxHRValue - minHRValue))) * ((float) (maxHRValue - heartRate)));
            // Extends the current run only while one is active, the point lies on or above the
            // bottom line, and the state has not changed.
            if (started && y <= bottomLineY && lastState == state) {
                if (path != null) {
                    path.lineTo(x, y);
                }
                numOfPoints++;
            } else {
                // On a state change at a visible point, the old path is drawn up to this point, so
                // adjacent runs meet without a gap and the joining stroke takes the old state's
                // color.
                if (y <= bottomLineY && lastState != state && path != null) {
                    path.lineTo(x, y);
                }
                if (path != null) {
                    // A run with a single point would draw nothing, so it is dropped.
                    if (numOfPoints > 1) {
                        pathDistList.add(new SleepPathSegment(path, lastState));
                    }
                    path = null;
                }
                // A visible point opens a new run. A point below the bottom line leaves no run
                // open, so the next visible point also starts a new path.
                if (y <= bottomLineY) {
                    numOfPoints = 1;
                    path = new Path();
                    path.moveTo(x, y);
                    started = true;
                } else {
                    started = false;
                    numOfPoints = 0;
                }
            }
            lastState = state;
        }
        // Flushes the run still open after the last point, under the same rule of more than one
        // point.
        if (path != null && numOfPoints > 1) {
            pathDistList.add(new SleepPathSegment(path, lastState));
        }
        Iterator it = pathDistList.iterator();
        while (it.hasNext()) {
            SleepPathSegment segment = (SleepPathSegment) it.next();
            Path mpath = segment.getPath();
            // State 0 uses the sleep color, 1 the light-sleep color, and every other value the
            // awake color.
            switch (segment.getSleepState()) {
                case 0:
                    pathPaint.setColor(sleepColor);
                    break;
                case 1:
                    pathPaint.setColor(lightSleepColor);
                    break;
                default:
                    pathPaint.setColor(awakeColor);
                    break;
            }
            // The same pathPaint is recolored for each segment just before it is drawn, so only
            // its stroke width and style carry over between segments.
            canvas.drawPath(mpath, pathPaint);
        }
    }

    /**
     * Intentionally empty; the legend is placed in onSizeChanged instead.
     */
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits the legend inside the paddings, lifting its bottom edge by the legend height.
        getMLegend().layout(getMLeftPadding(), getMTopPadding(), w - getMRightPadding(), (h - getMLegendHeight()) - getMBottomPadding());
    }

    public final short getMMaxHRValue() {
        return this.maxHRValue;
    }

    // A maximum of 0 falls back to 100
    public final void setMMaxHRValue(short s) {
        if (s == (short) 0) {
            s = (short) 100;
        }
        maxHRValue = s;
    }

    public final int getMDuration() {
        return this.duration;
    }

    /**
     * Like the other setters, this does not redraw; the duration feeds xScale on the next
     * drawGraph.
     */
    public final void setMDuration(int i) {
        this.duration = i;
    }

    public final short getMMinHRValue() {
        return this.minHRValue;
    }

    public final void setMMinHRValue(short s) {
        this.minHRValue = s;
    }

    public HeartRateSleepSessionChart(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        // The styleable entries are read by index: 1 line color key, 0, 5 and 2 the three state
        // colors, 6 text color key, 4 font key, 3 and 7 the text sizes, 8 the label typeface
        // resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.HeartRateSleepSessionChart);
        String string = typedArray.getString(1);
        if (string == null) {
            string = "";
        }
        lineColorKey = string;
        sleepColor = typedArray.getColor(0, ContextCompat.getColor(context, com.evlaria.frameworks.buttonservice.R.color.activeTime));
        lightSleepColor = typedArray.getColor(5, ContextCompat.getColor(context, R.color.secondaryText));
        awakeColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.secondaryText));
        string = typedArray.getString(6);
        if (string == null) {
            string = "";
        }
        textColorKey = string;
        string = typedArray.getString(4);
        if (string == null) {
            string = "";
        }
        fontKey = string;
        textSize = typedArray.getDimension(3, PhoneUtils.spToPx(13.0f));
        // Defaults to -1 when the attribute is absent, which the label-typeface check below treats
        // as none.
        typefaceResId = typedArray.getResourceId(8, -1);
        labelTextSize = typedArray.getDimension(7, PhoneUtils.spToPx(13.0f));
        typedArray.recycle();
        linePaint = new Paint();
        // The theme color is applied only when a key is given and the theme returns a value;
        // otherwise the paint keeps its default color.
        if (!TextUtils.isEmpty(lineColorKey)) {
            String styleValue = ThemeManager.Companion.getInstance().getStyleValue(lineColorKey);
            if (styleValue != null) {
                linePaint.setColor(Color.parseColor(styleValue));
            }
        }
        linePaint.setStrokeWidth(2.0f);
        linePaint.setStyle(Style.STROKE);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so value text is antialiased.
        valuePaint = new Paint(1);
        if (!TextUtils.isEmpty(textColorKey)) {
            String styleValue = ThemeManager.Companion.getInstance().getStyleValue(textColorKey);
            if (styleValue != null) {
                valuePaint.setColor(Color.parseColor(styleValue));
            }
        }
        valuePaint.setStyle(Style.FILL);
        valuePaint.setTextSize(textSize);
        if (!TextUtils.isEmpty(fontKey)) {
            Typeface font = ThemeManager.Companion.getInstance().getTypeface(fontKey);
            if (font != null) {
                valuePaint.setTypeface(font);
            }
        }
        labelPaint = new Paint(1);
        // Copies the color just resolved for valuePaint, so this has to follow that step.
        labelPaint.setColor(valuePaint.getColor());
        labelPaint.setStyle(Style.FILL);
        labelPaint.setTextSize(this.labelTextSize);
        // Applies a custom typeface only when a resource id other than -1 was given.
        if (!(typefaceResId != null && typefaceResId.intValue() == -1)) {
            labelPaint.setTypeface(FontHelper.getFont(context, typefaceResId.intValue()));
        }
        pathPaint = new Paint(1);
        pathPaint.setStrokeWidth(PhoneUtils.dpToPx(1.0f));
        pathPaint.setStyle(Style.STROKE);
        Rect bound = new Rect();
        // Measures four wide digits to size the space reserved for the min and max values.
        valuePaint.getTextBounds("2222", 0, 4, bound);
        labelWidth = (float) bound.width();
        labelHeight = (float) bound.height();
        Rect rect = new Rect();
        String time = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), (int) R.string.DashboardDiana_Main_StepsToday_CTA__AM);
        labelPaint.getTextBounds(time, 0, time.length(), rect);
        timeLabelHeight = (float) rect.height();
        // Starts empty, so until points are set drawSleepPaths builds no paths.
        heartRatePoints = new ArrayList();
        initViews();
    }

    /**
     * Pairs one drawn path with the sleep state that picks its color; equality and hashing use
     * both fields.
     */
    public static final class SleepPathSegment {

        @NotNull
        public final Path path;
        public final int sleepState;

        public SleepPathSegment(@NotNull Path path, int sleepState) {
            Intrinsics.checkParameterIsNotNull(path, "path");
            this.path = path;
            this.sleepState = sleepState;
        }

        @NotNull
        public final Path getPath() {
            return this.path;
        }

        public final int getSleepState() {
            return this.sleepState;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof SleepPathSegment)
                        && Intrinsics.areEqual(path, ((SleepPathSegment) obj).path)
                        && sleepState == ((SleepPathSegment) obj).sleepState;
            }
            return true;
        }

        public int hashCode() {
            Path objectOfPath = this.path;
            // Combines the path hash, or 0, times 31 with the hashed state.
            return ((objectOfPath != null ? objectOfPath.hashCode() : 0) * 31) + IntHasher.hashInt(this.sleepState);
        }

        @NotNull
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("PathDist(path=");
            builder.append(this.path);
            builder.append(", sleepState=");
            builder.append(this.sleepState);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
