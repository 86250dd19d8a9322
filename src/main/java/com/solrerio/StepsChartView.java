/*
 * Chart view contract that takes a date range and a float series keyed by long values.
 */
package com.solrerio;

import java.util.Date;
import java.util.TreeMap;

public interface StepsChartView extends ActiveSink<BaseSleepOverviewMonthPresenter> {
    void setDateRange(Date date, Date date2);

    void setFloatChartData(TreeMap<Long, Float> treeMap);
}
