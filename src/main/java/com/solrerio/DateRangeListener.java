/*
 * Callback with one method for a selected range given by two dates and one for a single selected
 * date.
 */
package com.solrerio;

import java.util.Date;

public interface DateRangeListener {
    void onDateRangeSelected(Date date, Date date2);

    void onDateSelected(Date date);
}
