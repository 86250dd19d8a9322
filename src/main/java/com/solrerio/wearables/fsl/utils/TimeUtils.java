/*
 * Snaps a Date to the first or last millisecond of its calendar day in the default time zone.
 */
package com.solrerio.wearables.fsl.utils;

import java.util.Calendar;
import java.util.Date;

/** Day bounds in the phone's time zone. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** 00:00:00.000 of the day of date. */
    public static Date getStartOfDay(Date date) {
        // Only the time fields are set, so the date stays; e.g. 14:30:15.250 on a day becomes
        // 00:00:00.000 here and 23:59:59.999 in getEndOfDay.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** 23:59:59.999 of the day of date. */
    public static Date getEndOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}
