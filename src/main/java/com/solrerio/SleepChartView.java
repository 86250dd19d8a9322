package com.solrerio;

import java.util.Date;
import java.util.TreeMap;

public interface SleepChartView extends ActiveSink<SleepChartData> {
    void setDateRange(Date date, Date date2);

    /**
     * Values are keyed by Long and kept sorted ascending by the TreeMap.
     */
    void setFloatChartData(TreeMap<Long, Float> treeMap);
}
