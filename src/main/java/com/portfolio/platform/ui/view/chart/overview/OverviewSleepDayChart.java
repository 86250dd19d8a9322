/*
 * Lays out and draws one day of sleep as stepped bars. The sessions of the first bar group run
 * left to right across the chart, with a 10-unit gap between sessions. Each item's width comes
 * from its index span and its height from its state. computeBarLayout stores each item's bound,
 * and addTextPoints, computeGoalLinePath and drawBars all read those bounds, so layout has to run
 * first. Three height ratios come from styled attributes, and timeZoneOffsetInSecond picks how the
 * start and end labels are formatted.
 */
package com.portfolio.platform.ui.view.chart.overview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.solrerio.CanvasUtilsKt;
import com.solrerio.BaseDateHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.DisplayTextHelper;
import com.solrerio.Styleable;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.enums.GoalType;
import com.portfolio.platform.ui.view.chart.base.BarChart;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class OverviewSleepDayChart extends BarChart {
    /**
     * Fractions of graph height. lowestBarRatio sets the band that LOWEST items fill at the
     * bottom, and DEFAULT and HIGHEST items rise middleBarRatio or highestBarRatio of the height
     * above that band. With height 200 and defaults 0.1, 0.33 and 0.6, a DEFAULT bar spans y 114
     * to 180.
     */
    public float lowestBarRatio;
    public float middleBarRatio;
    public float highestBarRatio;
    /**
     * -1 means no explicit offset: labels are then formatted with BaseDateHelper.formatTimeOfDay
     * instead of formatTimeWithOffset.
     */
    public int timeZoneOffsetInSecond = -1;

    static {
        new Companion(null);
    }

    /**
     * Instantiates a new OverviewSleepDayChart.
     *
     * @param context the context
     */
    public OverviewSleepDayChart(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new OverviewSleepDayChart.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public OverviewSleepDayChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new OverviewSleepDayChart.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public OverviewSleepDayChart(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * Instantiates a new OverviewSleepDayChart.
     *
     * @param context     the context
     * @param attrs       the attrs
     * @param defStyle    the def style
     * @param defStyleRes the def style res
     */
    public OverviewSleepDayChart(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        TypedArray typedArray;
        // Without attrs or a context the ratios keep their field value 0, so every bar computed in
        // computeBarLayout has zero height.
        if (attrs != null && context != null) {
            Resources.Theme theme = context.getTheme();
            if (theme != null && (typedArray = theme.obtainStyledAttributes(attrs, Styleable.OverviewSleepDayChart, 0, 0)) != null) {
                try {
                    // Indexes follow the Styleable.OverviewSleepDayChart array, which is why the
                    // middle ratio reads index 2 and the highest reads index 1. If a read throws,
                    // any ratio not yet read stays 0 and the error is only logged.
                    lowestBarRatio = typedArray.getFloat(0, 0.1f);
                    middleBarRatio = typedArray.getFloat(2, 0.33f);
                    highestBarRatio = typedArray.getFloat(1, 0.6f);
                } catch (Exception e) {
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    String tag = getTAG();
                    local.d(tag, "constructor - e=" + e);
                } finally {
                    // Recycling sits in finally so the TypedArray is released even when a read
                    // throws.
                    typedArray.recycle();
                }
            }
        }
    }

    /**
     * Sets time zone offset in second.
     *
     * @param timeZoneOffsetInSecond the time zone offset in second
     */
    public final void setTimeZoneOffsetInSecond(int timeZoneOffsetInSecond) {
        // The value is only stored; it is read on the next addTextPoints call, and nothing here
        // triggers a redraw.
        this.timeZoneOffsetInSecond = timeZoneOffsetInSecond;
    }

    /**
     * Add text points.
     *
     * @param textMargin the text margin
     * @param radiusDot  the radius dot
     */
    @Override
    public void addTextPoints(float textMargin, float radiusDot) {
        ArrayList<BarChart.BarGroup> listChartData = getMChartModel().getData();
        // No groups means no labels; only the first group's sessions are labelled.
        if (listChartData.size() == 0) {
            return;
        }
        // add text for each session
        ArrayList<ArrayList<BarItem>> barPoints = listChartData.get(0).getBarPoints();
        for (ArrayList<BarItem> session : barPoints) {
            // Each session must be non-empty, since get(0) throws on an empty list.
            BarItem start = session.get(0);

            BarItem end = session.get(session.size() - 1);

            // The first item's value is taken as seconds. The end time adds the last item's total
            // minus one, in minutes, so a total of 480 ends 479 minutes after the start.
            long startMillis = (long) start.getValue() * 1000;
            long endMillis = startMillis + (end.getTotal() - 1L) * 60 * 1000;
            Rect boundText = new Rect();
            String startTimeText;
            if (timeZoneOffsetInSecond != -1) {
                startTimeText = BaseDateHelper.formatTimeWithOffset(startMillis, timeZoneOffsetInSecond);
            } else {
                startTimeText = BaseDateHelper.formatTimeOfDay(startMillis);
            }
            String endTimeText;
            if (timeZoneOffsetInSecond != -1) {
                endTimeText = BaseDateHelper.formatTimeWithOffset(endMillis, timeZoneOffsetInSecond);
            } else {
                endTimeText = BaseDateHelper.formatTimeOfDay(endMillis);
            }
            String startText = DisplayTextHelper.INSTANCE.localizeTimeSuffix(startTimeText);
            String endText = DisplayTextHelper.INSTANCE.localizeTimeSuffix(endTimeText);
            // Only the start label is measured. Its height sets the label baseline, and its right
            // edge stands in for the width of both labels.
            getMLegendPaint().getTextBounds(startText, 0, startText.length(), boundText);
            float h = getMTextMargin() + boundText.height();
            // Both labels are placed only when the session is wider than twice that width: with an
            // 80 px label, a 200 px session gets both labels and a 150 px session gets one.
            if (end.getBound().right - start.getBound().left > boundText.right * 2) {
                getMTextPoint().add(new Pair<String, PointF>(startText, new PointF(start.getBound().left, h)));
                getMTextPoint().add(new Pair<String, PointF>(endText,
                        new PointF((end.getBound().right - textMargin) - boundText.right, h)));
            } else {
                // A narrow session shows only its end time, right-aligned within textMargin of its
                // end, when it is the last session; otherwise it shows only its start time.
                if (barPoints.indexOf(session) == barPoints.size() - 1) {
                    getMTextPoint().add(new Pair<String, PointF>(endText,
                            new PointF((end.getBound().right - textMargin) - boundText.right, h)));
                } else {
                    getMTextPoint().add(new Pair<String, PointF>(startText, new PointF(start.getBound().left, h)));
                }
            }
        }
    }

    /**
     * Compute bar layout.
     */
    @Override
    public void computeBarLayout() {
        ArrayList<BarChart.BarGroup> listChartData = getMChartModel().getData();
        // With no data the previous goal path and icon state are left as they were.
        if (listChartData.size() == 0) {
            return;
        }
        // Goal line, icon point and icon visibility are reset on every layout, so
        // computeGoalLinePath starts from an empty path.
        setMGoalLinePath(new Path());
        setMGoalIconPoint(new PointF());
        setMGoalIconShow(false);
        RectF boundChart = new RectF(getMBarMargin(), getMSafeAreaHeight(), getMGraphWidth() - getMBarMargin(), getMGraphHeight());
        float maxHeight = getMGraphHeight();
        float left = boundChart.left;
        // The gap between sessions, in the same units as an item's total rather than in pixels.
        float padding = 10;//interval
        ArrayList<ArrayList<BarItem>> barPoints = listChartData.get(0).getBarPoints();
        int count = 0;
        // calculate count
        for (ArrayList<BarItem> session : barPoints) {
            // count is the sum of each session's first-item total, plus one gap for each session
            // after the first: totals 300 and 120 give 300 + 10 + 120 = 430.
            count += session.get(0).getTotal();
            if (barPoints.indexOf(session) != 0) {
                count += padding;
            }
        }
        // Pixels per unit: an 860 px wide chart area over a count of 430 gives 2 px.
        float widthPerBar = (boundChart.right - boundChart.left) / count;
        // setup layout for all detail bars
        for (ArrayList<BarItem> session : barPoints) {
            // calculate bar top, bar bottom
            float lowestHeightBar = getMGraphHeight() * lowestBarRatio;
            float right = 0f;
            int size = session.size();
            for (int index = 0; index < size; index++) {
                BarItem barItem = session.get(index);
                // Every item but the last spans from its index to the next item's index. Indices
                // 0, 30 and 90 in a session of total 120 give widths of 30, 60 and 30 units, or
                // 60, 120 and 60 px at 2 px per unit.
                if (index < session.size() - 1) {
                    int count1 = barItem.getIndex();
                    int count2 = session.get(index + 1).getIndex();
                    right = left + (count2 - count1) * widthPerBar;
                    // calculate bar top
                    float top = 0f;
                    // Switching on a null state throws NullPointerException; a state outside the
                    // three cases throws NoWhenBranchMatchedException.
                    switch (barItem.getState()) {
                        case LOWEST:
                            top = getMGraphHeight() - getMGraphHeight() * lowestBarRatio;
                            break;
                        case DEFAULT:
                            top = getMGraphHeight() - getMGraphHeight() * middleBarRatio - lowestHeightBar;
                            break;
                        case HIGHEST:
                            top = getMGraphHeight() - getMGraphHeight() * highestBarRatio - lowestHeightBar;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // calculate bar bottom
                    float bottom = 0f;
                    switch (barItem.getState()) {
                        case LOWEST:
                            bottom = getMGraphHeight();
                            break;
                        case DEFAULT:
                        case HIGHEST:
                            bottom = getMGraphHeight() - lowestHeightBar;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    RectF barBound = new RectF(left, top, right, bottom);
                    barItem.setBound(barBound);
                    // the next bar starts where this one ends
                    left = right;
                } else if (index == session.size() - 1) {
                    // The last item, which is also the only item of a one-item session, runs from
                    // its index to the session's total.
                    right = left + (barItem.getTotal() - barItem.getIndex()) * widthPerBar;
                    // calculate bar top
                    float top = 0f;
                    switch (barItem.getState()) {
                        case LOWEST:
                            top = getMGraphHeight() - getMGraphHeight() * lowestBarRatio;
                            break;
                        case DEFAULT:
                            top = getMGraphHeight() - getMGraphHeight() * middleBarRatio - lowestHeightBar;
                            break;
                        case HIGHEST:
                            top = getMGraphHeight() - getMGraphHeight() * highestBarRatio - lowestHeightBar;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // calculate bar bottom
                    float bottom = 0f;
                    switch (barItem.getState()) {
                        case LOWEST:
                            bottom = getMGraphHeight();
                            break;
                        case DEFAULT:
                        case HIGHEST:
                            bottom = getMGraphHeight() - lowestHeightBar;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    RectF barBound = new RectF(left, top, right, bottom);
                    session.get(session.size() - 1).setBound(barBound);
                }
            }
            // right still holds the last item's right edge, so the next session starts one gap of
            // padding × widthPerBar after it; at 2 px per unit that gap is 20 px.
            left = right + padding * widthPerBar;
        }
    }

    /**
     * Compute goal line path.
     */
    @Override
    public void computeGoalLinePath() {
        // A goal line is built only for the total-sleep goal type; otherwise nothing is added to
        // the path.
        if (getMGoalType() != GoalType.TOTAL_SLEEP) {
            return;
        }
        ArrayList<BarChart.BarGroup> listBarGroup = getMChartModel().getData();
        if (listBarGroup.size() == 0) {
            return;
        }
        RectF boundChart = new RectF(getMBarMargin(), getMSafeAreaHeight(), getMGraphWidth() - getMBarMargin(), getMGraphHeight());
        int count = 0;
        // The goal is in the same units as the session totals, so it must be shifted past each gap
        // to line up with the laid-out bars.
        int goal = getMChartModel().getGoal();
        int padding = 10;
        ArrayList<ArrayList<BarItem>> detailList = listBarGroup.get(0).getBarPoints();
        // calculate count
        for (ArrayList<BarItem> session : detailList) {
            count += session.get(0).getTotal();
            if (detailList.indexOf(session) != 0) {
                count += padding;
                // the goal position also moves past each gap that lies before it
                if (goal > count - padding - session.get(0).getTotal()) {
                    goal += padding;
                }
            }
        }
        // x is measured from the chart's left edge, in the same units as count. With two sessions
        // of totals 300 and 120, a goal of 360 becomes 370, and an 860 px width gives x = 740
        // past that edge.
        float x = boundChart.left + goal * (boundChart.right - boundChart.left) / count;
        // Sessions ending left of x are skipped, and the first item whose bound contains x, edges
        // included, gets the line. An x that falls in a gap between sessions gets no line.
        for (ArrayList<BarItem> session : detailList) {
            if (x > session.get(session.size() - 1).getBound().right) {
                continue;
            }
            for (BarItem item : session) {
                if (x >= item.getBound().left && x <= item.getBound().right) {
                    // The line runs from 10 px above the top of the chart area down to the top of
                    // the bar under the goal.
                    getMGoalLinePath().moveTo(x, getMSafeAreaHeight() - 10);
                    getMGoalLinePath().lineTo(x, item.getBound().top);
                    // The icon is centred horizontally on x and sits 20 px above the midpoint of
                    // the safe area.
                    getMGoalIconPoint().set(x - getMGoalIconSize() * 0.5f, getMSafeAreaHeight() * 0.5f - 20);
                    setMGoalIconShow(false);
                    return;
                }
            }
        }
    }

    /**
     * Draw bars.
     *
     * @param canvas the canvas
     */
    @Override
    public void drawBars(Canvas canvas) {
        // A 2 px strip across the full width marks the top of the lowest band, where DEFAULT and
        // HIGHEST bars rest.
        canvas.drawRect(new RectF(0f, getMGraphHeight() - getMGraphHeight() * lowestBarRatio, getMGraphWidth(),
                getMGraphHeight() - getMGraphHeight() * lowestBarRatio + 2f), getMLegendLinePaint());
        final ArrayList<BarChart.BarGroup> listBarGroup = getMChartModel().getData();
        for (BarChart.BarGroup barItem : listBarGroup) {
            ArrayList<ArrayList<BarItem>> detailList = barItem.getBarPoints();
            // draw each bar in the color of its state
            for (ArrayList<BarItem> detailItem : detailList) {
                for (BarItem item : detailItem) {
                    // The color comes from the state. LOWEST items pass the opposite pair of
                    // corner flags to DEFAULT and HIGHEST items, so a different pair of corners is
                    // rounded.
                    switch (item.getState()) {
                        case LOWEST: {
                            getMGraphPaint().setColor(getMLowestColor());
                            CanvasUtilsKt.drawRoundedPath(canvas, item.getBound().left, item.getBound().top, item.getBound().right, item.getBound().bottom, getMBarRadius(), getMBarRadius(), false, false, true, true, getMGraphPaint());
                            break;
                        }
                        case DEFAULT: {
                            getMGraphPaint().setColor(getMDefaultColor());
                            CanvasUtilsKt.drawRoundedPath(canvas, item.getBound().left, item.getBound().top, item.getBound().right, item.getBound().bottom, getMBarRadius(), getMBarRadius(), true, true, false, false, getMGraphPaint());
                            break;
                        }
                        case HIGHEST: {
                            getMGraphPaint().setColor(getMHighestColor());
                            CanvasUtilsKt.drawRoundedPath(canvas, item.getBound().left, item.getBound().top, item.getBound().right, item.getBound().bottom, getMBarRadius(), getMBarRadius(), true, true, false, false, getMGraphPaint());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws no legend line for this chart.
     *
     * @param canvas the canvas
     */
    @Override
    public void drawLegendLine(Canvas canvas) {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
