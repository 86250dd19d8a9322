package com.solrerio;

import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Triple;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * The date helpers of the screens and data sources: BaseDateHelper's, with the day, week and month
 * steps and the forms under which the screens call them.
 */
public final class DateHelper extends BaseDateHelper {
    /**
     * The yyyy-MM-dd form in which the server keeps dates such as the birthday.
     */
    public static final ThreadLocal<SimpleDateFormat> LOCAL_DATE_FORMAT = dateFormat;

    private DateHelper() {
    }

    public static boolean isToday(Date date) {
        return isSameDate(date, new Date());
    }

    public static boolean isThisMonth(Date date) {
        return isSameMonthAsNow(date);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        return isSameDate(date1, date2);
    }

    public static Date getPrevDate(Date date) {
        return getPreviousDay(date);
    }

    public static Date getNextDate(Date date) {
        return getNextDay(date);
    }

    public static Date getStartOfDay(Date date, TimeZone timeZone) {
        return getStartOfDayInZone(date, timeZone);
    }

    public static Date getEndOfDay(Date date, TimeZone timeZone) {
        return getEndOfDayInZone(date, timeZone);
    }

    public static Calendar getStartOfWeek(Date date) {
        return getStartOfWeekOf(date);
    }

    public static Calendar getStartOfMonth(Date date) {
        return getFirstDayOfMonthOf(date);
    }

    public static Calendar getStartOfMonth(Calendar calendar) {
        return getFirstDayOfMonth(calendar);
    }

    public static Calendar getEndOfMonth(Date date) {
        return getEndOfMonthOf(date);
    }

    public static Calendar getEndOfWeek(Date date) {
        return getEndOfWeekOf(date);
    }

    /**
     * The week around the date, starting no earlier than minDate and ending no later than now.
     */
    public static Pair<Date, Date> getLimitWeekRange(Date date, Date minDate) {
        return getClampedRange(date, minDate);
    }

    public static Calendar shiftMonths(int months, Calendar calendar) {
        return addMonths(months, calendar);
    }

    /**
     * Hours, minutes and seconds of a duration in seconds.
     */
    public static Triple<Integer, Integer, Integer> getTimeValues(int totalSeconds) {
        return splitSeconds(totalSeconds);
    }

    public static String formatShortDate(Date date) {
        SimpleDateFormat format = dateFormat.get();
        format.setTimeZone(defaultTimeZone);
        return format.format(date);
    }

    /**
     * A date for the user to read, in their zone.
     */
    public static String formatLocalDateMonth(Date date) {
        SimpleDateFormat format = localMonthDayYearFormat.get();
        format.setTimeZone(defaultTimeZone);
        return format.format(date);
    }

    /**
     * A server date-time text as a Date, null when it does not parse.
     */
    public static Date toDate(String dateTime) {
        try {
            return parseIsoDate(dateTime);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static TimeZone getTimeZone(int offsetSec) {
        return getTimeZoneForOffset(offsetSec);
    }

    public static int getTimezoneOffsetById(String timeZoneId, boolean withDST) {
        return getTimeZoneOffsetNow(timeZoneId, withDST);
    }

    /**
     * The instant at the given milliseconds, in the zone of the given offset in seconds.
     */
    public static DateTime createDateTime(long millis, int offsetSec) {
        return new DateTime(millis, DateTimeZone.forOffsetMillis(offsetSec * 1000));
    }

    public static String printServerDateTimeFormat(DateTimeZone timeZone, DateTime dateTime) {
        return formatIsoDateTimeInZone(timeZone, dateTime);
    }
}
