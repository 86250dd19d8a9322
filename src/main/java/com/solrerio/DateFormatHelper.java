package com.solrerio;

import android.text.SpannableString;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small time helpers for hand positions, hour/minute splits, time zone offsets and the short
 * time labels of the reminder screens. Date formatting itself is done by BaseDateHelper.
 */
public class DateFormatHelper {

    /**
     * Hand angle in degrees for an hour on a 12-hour dial: 12 (and 0) give 0, 3 gives 90.
     */
    public static int getHourAngle(int hour) {
        return (hour % 12) * 30;
    }

    /** Whole hours of a minute count: 135 gives 2. */
    public static int getHourPart(int totalMinutes) {
        return totalMinutes / 60;
    }

    /** Minutes left over after the whole hours: 135 gives 15. */
    public static int getMinutePart(int totalMinutes) {
        return totalMinutes % 60;
    }

    /** Raw offset of the default time zone in seconds, daylight saving excluded. */
    public static int getTimezoneOffset() {
        return TimeZone.getDefault().getRawOffset() / 1000;
    }

    /** Offset of the default time zone at this moment in seconds, daylight saving included. */
    public static int getTimezoneOffsetInSecond() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /** A duration label: 20 gives "20 min", 60 gives "1 h", 80 gives "1 h 20 min". */
    public static String formatTime(int minutes) {
        int hours = getHourPart(minutes);
        int rest = getMinutePart(minutes);
        if (hours == 0) {
            return String.format(Locale.getDefault(), "%d min", rest);
        }
        if (rest == 0) {
            return String.format(Locale.getDefault(), "%d h", hours);
        }
        return String.format(Locale.getDefault(), "%d h %d min", hours, rest);
    }

    /** Label of a remind interval given in minutes. */
    public static String getRemindTimeString(int minutes) {
        return formatTime(minutes);
    }

    /** A time of day given in minutes after midnight, as "HH:mm": 510 gives "08:30". */
    public static SpannableString getTimeSpannableString(int minutesOfDay) {
        int hours = getHourPart(minutesOfDay) % 24;
        int minutes = getMinutePart(minutesOfDay);
        return new SpannableString(String.format(Locale.getDefault(), "%02d:%02d", hours, minutes));
    }

    public static String formatDate(Date date) {
        return DateHelper.formatLocalDateMonth(date);
    }

    public static void resetFormatters() {
        BaseDateHelper.resetFormatters();
    }
}
