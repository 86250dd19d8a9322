/*
 * Chart view contract that takes a date range, a float series keyed by long values and a loading
 * flag.
 */
package com.solrerio;

import java.util.Date;
import java.util.TreeMap;

public interface HeartRateChartView extends ActiveSink<GoalTrackingOverviewMonthBasePresenter> {
    void setDateRange(Date date, Date date2);

    void setFloatChartData(TreeMap<Long, Float> treeMap);

    void setLoading(boolean z);
}
