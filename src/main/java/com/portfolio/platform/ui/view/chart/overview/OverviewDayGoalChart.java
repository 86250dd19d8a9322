package com.portfolio.platform.ui.view.chart.overview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import kotlin.collections.CollectionsKt;
import com.portfolio.platform.ui.view.chart.base.BarChart;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Of each group's first series, draws only the bar with the highest value, as a fully rounded bar
 * in the default color.
 */
public final class OverviewDayGoalChart extends OverviewDayChart {
    /**
     * Instantiates a new OverviewDayGoalChart.
     *
     * @param context the context
     */
    public OverviewDayGoalChart(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new OverviewDayGoalChart.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public OverviewDayGoalChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new OverviewDayGoalChart.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public OverviewDayGoalChart(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * Instantiates a new OverviewDayGoalChart.
     *
     * @param context     the context
     * @param attrs       the attrs
     * @param defStyle    the def style
     * @param defStyleRes the def style res
     */
    public OverviewDayGoalChart(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Draw bars.
     *
     * @param canvas the canvas
     */
    @Override
    public void drawBars(Canvas canvas) {
        getMGraphPaint().setColor(getMDefaultColor());
        for (BarChart.BarGroup item : getMChartModel().getData()) {
            // Only the first series of each group is used; a group with no series throws on
            // get(0).
            ArrayList<BarItem> barPoint = item.getBarPoints().get(0);
            // Draw max bar: the highest value after ordering by state, the first one wins on ties
            Iterator<BarItem> iterator = CollectionsKt.sortedWith(barPoint, new BarPointComparator<BarItem>()).iterator();
            BarItem maxBar = null;
            // An empty series draws nothing for that group.
            if (iterator.hasNext()) {
                maxBar = iterator.next();
                int maxValue = maxBar.getValue();
                while (iterator.hasNext()) {
                    BarItem next = iterator.next();
                    int value = next.getValue();
                    // The strict comparison lets the state order settle ties between equal values;
                    // with <= the last equal bar in that order would win.
                    if (maxValue < value) {
                        maxBar = next;
                        maxValue = value;
                    }
                }
            }
            if (maxBar != null) {
                canvas.drawRoundRect(maxBar.getBound(), getMBarRadius(), getMBarRadius(), getMGraphPaint());
            }
        }
    }
}
