/*
 * Chart view contract that takes a date range and an integer series keyed by long values.
 */
package com.solrerio;

import java.util.Date;
import java.util.TreeMap;

public interface IntegerChartView extends ActiveSink<IntegerChartData> {
    void setDateRange(Date date, Date date2);

    void setIntegerChartData(TreeMap<Long, Integer> treeMap);
}
