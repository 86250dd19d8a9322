/*
 * Chart view contract whose sink is typed to CaloriesOverviewMonthPresenter; it takes a date range
 * and a float series keyed by long values.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewMonthPresenter;

import java.util.Date;
import java.util.TreeMap;

public interface SleepChartView extends ActiveSink<CaloriesOverviewMonthPresenter> {
    void setDateRange(Date date, Date date2);

    void setFloatChartData(TreeMap<Long, Float> treeMap);
}
