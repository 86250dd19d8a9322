/*
 * A callback that receives either a single date or a start and end date pair.
 */
package com.solrerio;

import java.util.Date;

public interface DateRangeCallback {
    void onDate(Date date);

    void onDateRange(Date startDate, Date endDate);
}
