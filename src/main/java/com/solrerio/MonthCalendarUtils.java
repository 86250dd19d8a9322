package com.solrerio;

import java.util.Calendar;

/**
 * Month steps of the calendar views.
 */
public final class MonthCalendarUtils {
    private MonthCalendarUtils() {
    }

    /**
     * A copy of [calendar] moved by [months] months (back when negative); the given one is left
     * as it is.
     */
    public static Calendar shiftMonths(int months, Calendar calendar) {
        Calendar shifted = (Calendar) calendar.clone();
        shifted.add(Calendar.MONTH, months);
        return shifted;
    }
}
