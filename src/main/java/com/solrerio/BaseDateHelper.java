/*
 * Converts between Date, Calendar, Joda DateTime, epoch millis and text: fixed-pattern formatting
 * and parsing, day, week and month boundaries, and time-zone offsets. Formatters sit in static
 * ThreadLocal fields, so each thread lazily builds its own SimpleDateFormat or Joda formatter on
 * first get(). Several helpers set a zone on that per-thread instance before using it, and the
 * zone stays on the instance for later calls on the same thread. defaultTimeZone caches the device
 * zone when the class loads and again in resetFormatters, while other helpers call
 * TimeZone.getDefault() directly. Week math runs Sunday through Saturday.
 */
package com.solrerio;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import com.portfolio.platform.PortfolioApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Triple;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class BaseDateHelper {
    /**
     * A ThreadLocal builds one formatter per thread, so no SimpleDateFormat instance is used by
     * two threads at once.
     */
    public static ThreadLocal<SimpleDateFormat> dateFormat = new DashedDateFormatLocal();
    public static ThreadLocal<SimpleDateFormat> compactDateFormat = new CompactDateFormatLocal();
    public static ThreadLocal<SimpleDateFormat> dateTimeMillisFormat = new DateTimeMillisFormatLocal();
    public static ThreadLocal<SimpleDateFormat> timeFormat;
    public static ThreadLocal<SimpleDateFormat> shortDateTimeFormat;
    public static ThreadLocal<SimpleDateFormat> monthDayYearFormat;
    /**
     * The formatter behind this field takes Locale.getDefault() on each thread's first get() and
     * keeps that locale until resetFormatters replaces the ThreadLocal.
     */
    @SuppressLint({"ConstantLocale"})
    public static ThreadLocal<SimpleDateFormat> localMonthDayYearFormat;
    public static ThreadLocal<SimpleDateFormat> longMonthDayYearFormat;
    public static ThreadLocal<DateTimeFormatter> jodaDateFormatter;
    public static ThreadLocal<SimpleDateFormat> isoLocalDateTimeFormat;
    public static ThreadLocal<DateTimeFormatter> jodaIsoDateTimeFormatter;
    public static ThreadLocal<SimpleDateFormat> utcIsoDateTimeFormat;
    /**
     * Snapshot of the device zone; formatDate, formatCompactDate, getCalendarInZone and others
     * read this copy, not the live default.
     */
    public static TimeZone defaultTimeZone;

    static {
        new DateTimeLongFractionFormatLocal();
        new WeekdayMonthDayFormatLocal();
        new MonthYearFormatLocal();
        timeFormat = new TimeFormatLocal();
        shortDateTimeFormat = new ShortDateTimeFormatLocal();
        new DateTimeSecondsFormatLocal();
        monthDayYearFormat = new MonthDayYearFormatLocal();
        localMonthDayYearFormat = new LocalMonthDayYearFormatLocal();
        longMonthDayYearFormat = new LongMonthDayYearFormatLocal();
        jodaDateFormatter = new JodaDateFormatterLocal();
        isoLocalDateTimeFormat = new IsoLocalDateTimeFormatLocal();
        jodaIsoDateTimeFormatter = new JodaIsoDateTimeFormatterLocal();
        utcIsoDateTimeFormat = new UtcIsoDateTimeFormatLocal();
        // Read once at class load, so a later change of device zone reaches the helpers that use
        // this field only after resetFormatters runs.
        defaultTimeZone = TimeZone.getDefault();
    }

    static class WeekdayMonthDayFormatLocal extends ThreadLocal<SimpleDateFormat> {
        WeekdayMonthDayFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("EEEE, MMMM dd", Locale.US);
        }
    }

    static class MonthYearFormatLocal extends ThreadLocal<SimpleDateFormat> {
        MonthYearFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MMMM, yyyy", Locale.US);
        }
    }

    static class DashedDateFormatLocal extends ThreadLocal<SimpleDateFormat> {
        DashedDateFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    }

    static class CompactDateFormatLocal extends ThreadLocal<SimpleDateFormat> {
        CompactDateFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMdd", Locale.US);
        }
    }

    static class DateTimeMillisFormatLocal extends ThreadLocal<SimpleDateFormat> {
        DateTimeMillisFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        }
    }

    static class JodaDateFormatterLocal extends ThreadLocal<DateTimeFormatter> {
        JodaDateFormatterLocal() {
        }

        @Override
        public DateTimeFormatter initialValue() {
            return DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US);
        }
    }

    static class DateTimeLongFractionFormatLocal extends ThreadLocal<SimpleDateFormat> {
        DateTimeLongFractionFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSS", Locale.US);
        }
    }

    static class DateTimeSecondsFormatLocal extends ThreadLocal<SimpleDateFormat> {
        DateTimeSecondsFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }
    }

    static class JodaIsoDateTimeFormatterLocal extends ThreadLocal<DateTimeFormatter> {
        JodaIsoDateTimeFormatterLocal() {
        }

        @Override
        public DateTimeFormatter initialValue() {
            return ISODateTimeFormat.dateTime().withLocale(Locale.US);
        }
    }

    static class TimeFormatLocal extends ThreadLocal<SimpleDateFormat> {
        TimeFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            // hh is the 01 to 12 hour and aa the AM/PM marker: 14:05 prints as "02:05 PM", and
            // Locale.US keeps the marker in English.
            return new SimpleDateFormat("hh:mm aa", Locale.US);
        }
    }

    static class ShortDateTimeFormatLocal extends ThreadLocal<SimpleDateFormat> {
        ShortDateTimeFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM/dd/yy hh:mm aa", Locale.US);
        }
    }

    static class MonthDayYearFormatLocal extends ThreadLocal<SimpleDateFormat> {
        MonthDayYearFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        }
    }

    static class LocalMonthDayYearFormatLocal extends ThreadLocal<SimpleDateFormat> {
        LocalMonthDayYearFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            // Same pattern as the US formatter above, but month names follow the device locale as
            // it was at this thread's first get().
            return new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        }
    }

    static class LongMonthDayYearFormatLocal extends ThreadLocal<SimpleDateFormat> {
        LongMonthDayYearFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
        }
    }

    static class IsoLocalDateTimeFormatLocal extends ThreadLocal<SimpleDateFormat> {
        IsoLocalDateTimeFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            // Takes the live default zone at this thread's first get(), not the cached
            // defaultTimeZone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
            format.setTimeZone(TimeZone.getDefault());
            return format;
        }
    }

    static class UtcIsoDateTimeFormatLocal extends ThreadLocal<SimpleDateFormat> {
        UtcIsoDateTimeFormatLocal() {
        }

        @Override
        public SimpleDateFormat initialValue() {
            // 'Z' is a quoted literal, so the text is correct UTC only because the zone is set to
            // UTC on the next line.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    }

    public static String formatDate(Date date) {
        // Setting the zone on every call keeps the output in defaultTimeZone, whatever zone this
        // thread's instance was built with.
        dateFormat.get().setTimeZone(defaultTimeZone);
        return dateFormat.get().format(date);
    }

    public static String formatMonthDayYear(Date date) {
        monthDayYearFormat.get().setTimeZone(defaultTimeZone);
        return monthDayYearFormat.get().format(date);
    }

    public static String formatMonthDayYearLocal(Date date) {
        localMonthDayYearFormat.get().setTimeZone(defaultTimeZone);
        return localMonthDayYearFormat.get().format(date);
    }

    public static String formatLongMonthDayYear(Date date) {
        longMonthDayYearFormat.get().setTimeZone(defaultTimeZone);
        return longMonthDayYearFormat.get().format(date);
    }

    /**
     * Prints in whichever zone this thread's timeFormat last received; formatTimeWithOffset sets
     * one, and this method does not reset it.
     */
    public static String formatTime12h(Date date) {
        return timeFormat.get().format(date);
    }

    /**
     * Adding a calendar day keeps the local time of day, so across a DST change the gap is 23 or
     * 25 hours, not 24.
     */
    public static Date getNextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add() carries over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date getPreviousDay(Date date) {
        return getDateMinusDays(date, 1);
    }

    public static Date getDateMinusDays(Date date, int numOfDays) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTime(date);
        // A negative numOfDays moves the date forward; 0 returns the same instant.
        calendar.add(Calendar.DAY_OF_MONTH, -numOfDays);
        return calendar.getTime();
    }

    /**
     * Splits the move into years and months, then sets the day to 1: months 14 gives +1 year and
     * +2 months, and -14 gives -1 year and -2 months. The time of day is kept.
     */
    public static Calendar addMonths(int months, Calendar cal) {
        Calendar newCal = (Calendar) cal.clone();
        newCal.add(Calendar.YEAR, months / 12);
        newCal.add(Calendar.MONTH, months % 12);
        newCal.set(Calendar.DAY_OF_MONTH, 1);
        return newCal;
    }

    public static String formatShortDateTime(long time) {
        return shortDateTimeFormat.get().format(new Date(time));
    }

    public static String formatTimeWithOffset(long time, int offsetSec) {
        // The zone comes from getTimeZoneForOffset and can be a named zone with its own DST rules,
        // and it stays on this thread's timeFormat for formatTime12h and formatTimeOfDay.
        timeFormat.get().setTimeZone(getTimeZoneForOffset(offsetSec));
        return timeFormat.get().format(new Date(time));
    }

    public static String formatCompactDate(Date date) {
        compactDateFormat.get().setTimeZone(defaultTimeZone);
        return compactDateFormat.get().format(date);
    }

    public static Date parseDate(String day) {
        try {
            // Any failure, including an unparseable or null string, gives null. The text is read
            // in the zone this thread's instance last received.
            return compactDateFormat.get().parse(day);
        } catch (Exception e) {
            return null;
        }
    }

    public static String formatIsoDateTime(DateTime dateTime) {
        // withOffsetParsed only affects parsing; printing uses the zone carried by dateTime.
        return jodaIsoDateTimeFormatter.get().withOffsetParsed().print(dateTime);
    }

    public static DateTime parseIsoDateTime(String dateTime) {
        // withOffsetParsed keeps the offset written in the string as the result's zone, instead of
        // converting the result to the default zone.
        return jodaIsoDateTimeFormatter.get().withOffsetParsed().parseDateTime(dateTime);
    }

    public static Date parseIsoDate(String str) {
        // Throws on bad input; the resulting Date is the instant whatever the string's offset.
        return ISODateTimeFormat.dateTime().parseDateTime(str).toDate();
    }

    // Falls back to 1990-01-01 when the string cannot be parsed.
    public static Date parseDateWithOffset(int offsetSec, String dateString) {
        try {
            // Parses the ISO string into the fixed offset, prints its wall-clock fields at that
            // offset, then reads that text back in dateTimeMillisFormat's zone. With offsetSec
            // 3600, "2020-05-01T08:00:00.000Z" becomes the text "2020-05-01 09:00:00.000", and the
            // Date returned shows 09:00 in the device zone.
            DateTimeZone dtOffset = DateTimeZone.forOffsetMillis(offsetSec * 1000);
            BaseDateTime parsed = ISODateTimeFormat.dateTime().withZone(dtOffset).parseDateTime(dateString);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            format.setTimeZone(dtOffset.toTimeZone());
            String sf = format.format(Long.valueOf(parsed.getMillis()));
            return dateTimeMillisFormat.get().parse(sf);
        } catch (Exception e) {
            // set(1990, 0, 1) changes only the date fields, so the fallback keeps the current time
            // of day.
            Calendar c = Calendar.getInstance();
            c.set(1990, 0, 1);
            return c.getTime();
        }
    }

    /**
     * The raw offset leaves out DST, for example 3600 for a zone one hour ahead of UTC, even in
     * summer.
     */
    public static int getRawOffsetSeconds(TimeZone timeZone) {
        return timeZone.getRawOffset() / 1000;
    }

    public static int getDefaultTimeZoneOffset() {
        // Reads the live default zone, not the cached defaultTimeZone.
        return getRawOffsetSeconds(TimeZone.getDefault());
    }

    /**
     * An empty or null id gives the default zone's raw offset and ignores withDST. Otherwise DST
     * savings are added only when withDST is set and date falls in DST: a zone at +1h with 1h
     * savings gives 7200 in summer and 3600 in winter. An unknown id makes TimeZone.getTimeZone
     * return GMT, which gives 0.
     */
    public static int getTimeZoneOffset(String timeZoneStr, Date date, boolean withDST) {
        TimeZone mTimeZone;
        if (TextUtils.isEmpty(timeZoneStr)) {
            mTimeZone = TimeZone.getDefault();
            return mTimeZone.getRawOffset() / 1000;
        }
        mTimeZone = TimeZone.getTimeZone(timeZoneStr);
        if (mTimeZone.inDaylightTime(date) && withDST) {
            return (mTimeZone.getRawOffset() + mTimeZone.getDSTSavings()) / 1000;
        }
        return mTimeZone.getRawOffset() / 1000;
    }

    public static int getTimeZoneOffsetNow(String timeZoneStr, boolean withDST) {
        return getTimeZoneOffset(timeZoneStr, new Date(), withDST);
    }

    // Uses the default zone if its raw offset matches, otherwise the first available zone with that raw offset.
    public static TimeZone getTimeZoneForOffset(int offsetSec) {
        TimeZone tz = TimeZone.getDefault();
        if (offsetSec == tz.getRawOffset() / 1000) {
            return tz;
        }
        // getAvailableIDs takes the raw offset in milliseconds: 19800 seconds is passed as
        // 19800000.
        String[] tzIds = TimeZone.getAvailableIDs(offsetSec * 1000);
        if (tzIds == null || tzIds.length <= 0) {
            return TimeZone.getDefault();
        }
        // Takes the first non-empty id in the returned array, so the zone chosen depends on the
        // order the platform returns.
        for (String id : tzIds) {
            if (!TextUtils.isEmpty(id)) {
                tz = TimeZone.getTimeZone(id);
                if (tz != null) {
                    return tz;
                }
            }
        }
        tz = TimeZone.getDefault();
        return tz;
    }

    public static Calendar getFirstDayOfMonthOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getFirstDayOfMonth(calendar);
    }

    /**
     * In DAY_OF_WEEK, Sunday is 1 and Saturday is 7. Moving back (day - 1) days
     * always lands on Sunday whatever the calendar's locale; Wednesday (4) moves back 3.
     */
    public static Calendar getFirstDayOfWeek(Calendar cal) {
        Calendar newCal = (Calendar) cal.clone();
        newCal.add(Calendar.DAY_OF_MONTH, -(newCal.get(Calendar.DAY_OF_WEEK) - 1));
        setStartOfDay(newCal);
        return newCal;
    }

    /**
     * Works on a clone, so the caller's calendar keeps its value; the result is day 1 at
     * 00:00:00.000.
     */
    public static Calendar getFirstDayOfMonth(Calendar cal) {
        Calendar newCal = (Calendar) cal.clone();
        newCal.set(Calendar.DAY_OF_MONTH, 1);
        setStartOfDay(newCal);
        return newCal;
    }

    /**
     * Truncates in the live default zone, so the same instant can map to different days on devices
     * in different zones.
     */
    public static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setStartOfDay(calendar);
        return calendar.getTime();
    }

    public static Date getEndOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setEndOfDay(calendar);
        return calendar.getTime();
    }

    public static Date getEndOfDayInZone(Date date, TimeZone tz) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setEndOfDayInZone(calendar, tz);
        return calendar.getTime();
    }

    public static Date getStartOfDayInZone(Date date, TimeZone tz) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setStartOfDayInZone(calendar, tz);
        return calendar.getTime();
    }

    /**
     * The calendar passed in is
     * modified and returned.
     */
    public static Calendar setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Calendar setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }

    /**
     * The zone is set before the fields, so 23:59:59.999 is applied as a clock time in tz rather
     * than in the device zone.
     */
    public static Calendar setEndOfDayInZone(Calendar calendar, TimeZone tz) {
        calendar.setTimeZone(tz);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }

    public static Calendar setStartOfDayInZone(Calendar calendar, TimeZone tz) {
        calendar.setTimeZone(tz);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Calendar getEndOfMonth(Calendar cal) {
        Calendar newCal = (Calendar) cal.clone();
        // getActualMaximum gives 28 to 31 for the calendar's own
        // month and year.
        newCal.set(Calendar.DAY_OF_MONTH, newCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        setEndOfDay(newCal);
        return newCal;
    }

    public static Calendar getEndOfWeek(Calendar cal) {
        Calendar copy = (Calendar) cal.clone();
        // 5 and 7 are the Calendar constants DAY_OF_MONTH and DAY_OF_WEEK. Adding 7 minus the
        // weekday reaches Saturday: Wednesday (4) moves forward 3 and Saturday (7) does not move.
        copy.add(5, -(copy.get(7) - 7));
        setEndOfDay(copy);
        return copy;
    }

    public static Calendar getEndOfMonthOf(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getEndOfMonth(cal);
    }

    public static Calendar getEndOfWeekOf(Date date) {
        // getEndOfWeek uses only the DAY_OF_WEEK number, so Saturday is the end of the week
        // whatever the locale's first day.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return getEndOfWeek(cal);
    }

    public static boolean isSameDay(Long date1, Long date2) {
        // Both values are truncated to 00:00 in the live default zone, so 00:00 and 23:59 of one
        // day match; a null Long throws on unboxing.
        return getStartOfDay(new Date(date1.longValue())).getTime() == getStartOfDay(new Date(date2.longValue())).getTime();
    }

    public static Calendar getCalendarInZone(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The instant is kept; only the fields are read in the cached defaultTimeZone.
        calendar.setTimeZone(defaultTimeZone);
        return calendar;
    }

    public static int getDayOfWeek(Long time) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTimeInMillis(time.longValue());
        // Sunday is 1 and Saturday is 7, read in the device's default zone.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getHourOfDay(Long time) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTimeInMillis(time.longValue());
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static Calendar getStartOfHour(Long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time.longValue());
        // Truncates to the local hour boundary in the default zone, not to a UTC hour.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Boolean isSameMonthAsNow(Date date) {
        // A null date gives false instead of throwing.
        if (date == null) {
            return Boolean.valueOf(false);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        // 1 and 2 are Calendar.YEAR and Calendar.MONTH, so this compares the same fields as the
        // date above.
        int nowYear = now.get(1);
        int nowMonth = now.get(2);
        if (year == nowYear && month == nowMonth) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    public static Boolean isSameDayAsNow(Date date) {
        return Boolean.valueOf(formatCompactDate(date).equals(formatCompactDate(new Date())));
    }

    public static String getMonthName(int month) {
        // Indexes 0 to 11 each map to a localized string resource through the app instance; any
        // other value yields "".
        switch (month) {
            case 0:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821066);
            case 1:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821065);
            case 2:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821069);
            case 3:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821062);
            case 4:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821070);
            case 5:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821068);
            case 6:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821067);
            case 7:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821063);
            case 8:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821073);
            case 9:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821072);
            case 10:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821071);
            case 11:
                return LanguageHelper.getString(PortfolioApp.instance, 2131821064);
            default:
                return "";
        }
    }

    public static boolean isSameMonth(long a, long b) {
        Calendar calendar1 = Calendar.getInstance(Locale.US);
        calendar1.setTimeInMillis(a);
        Calendar calendar2 = Calendar.getInstance(Locale.US);
        calendar2.setTimeInMillis(b);
        // Both the year and the month must match, so January of two different years gives false.
        if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)) {
            return true;
        }
        return false;
    }

    public static String formatDateInZone(Date date, TimeZone tz) {
        // A new formatter each call means the zone set here never touches a shared instance.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        df.setTimeZone(tz);
        return df.format(date);
    }

    public static String formatTimeOfDay(long time) {
        return timeFormat.get().format(new Date(time));
    }

    public static DateTime parseJodaDate(String dateString) {
        // yyyy-MM-dd read as midnight in the default Joda zone; Joda throws on text that does not
        // fit the pattern.
        return jodaDateFormatter.get().parseDateTime(dateString);
    }

    public static String formatIsoDateTimeInZone(DateTimeZone timeZone, DateTime dateTime) {
        return jodaIsoDateTimeFormatter.get().withZone(DateTimeZone.getDefault()).print(dateTime);
    }

    public static DateTime parseDateTimeInZone(DateTimeZone timeZone, String dateString) {
        // A string carrying an offset keeps its instant; the result is then shown in timeZone.
        return jodaIsoDateTimeFormatter.get().withZone(timeZone).parseDateTime(dateString);
    }

    public static Date parseDateYmd(String dateString) throws ParseException {
        // Throws ParseException on bad text; the text is read in the zone this thread's dateFormat
        // last received, defaultTimeZone once formatDate has run.
        return dateFormat.get().parse(dateString);
    }

    public static String formatDateYmd(Date date) {
        // A new formatter each call takes the live default zone, unlike formatDate, which uses the
        // cached defaultTimeZone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static DateTime toDateTimeWithOffset(Date date, int offsetSec) {
        // The instant is unchanged; only the zone used to show fields becomes the fixed offset.
        return new DateTime(date).withZone(DateTimeZone.forOffsetMillis(offsetSec * 1000));
    }

    public static String formatUtcIsoDateTime(DateTime dateTime) {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(utc);
        // Prints the instant's UTC fields: an instant at 10:30 at +02:00 gives
        // "...T08:30:00.000Z".
        return format.format(new Date(dateTime.getMillis()));
    }

    public static String formatUtcIsoDate(Date date) {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(utc);
        return format.format(date);
    }

    public static Date toTimeZoneDate(Date date, TimeZone currentTimeZone) {
        Date resultDate;
        synchronized (BaseDateHelper.class) {
            SimpleDateFormat tempFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            // The new formatter first prints date in the device's default zone, then parses that
            // same clock text in currentTimeZone. With the device at +02:00 and currentTimeZone
            // UTC, a Date showing 10:00 locally comes back as 10:00 UTC, which is 12:00 locally. A
            // parse failure gives the current time.
            String stringDate = tempFormat.format(date);
            tempFormat.setTimeZone(currentTimeZone);
            try {
                resultDate = tempFormat.parse(stringDate);
            } catch (ParseException e) {
                e.printStackTrace();
                resultDate = new Date();
            }
        }
        return resultDate;
    }

    public static boolean isAfterDay(Date date, Date otherDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.getTime();
        setStartOfDay(calendar);
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTime(otherDate);
        otherCalendar.getTime();
        setStartOfDay(otherCalendar);
        // Compares start-of-day instants, so two times on one day give false and only a later
        // calendar day gives true.
        return calendar.after(otherCalendar);
    }

    public static boolean isOnOrAfterDay(Date date, Date otherDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.getTime();
        setStartOfDay(calendar);
        boolean isAfter = true;
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTime(otherDate);
        otherCalendar.getTime();
        setStartOfDay(otherCalendar);
        if (otherCalendar instanceof Calendar) {
            // Equal start-of-day instants, meaning the same day, give true.
            if (calendar.compareTo(otherCalendar) >= 0) {
                isAfter = true;
            } else {
                isAfter = false;
            }
        }
        return isAfter;
    }

    public static String formatDateTimeMillis(Date date) {
        dateTimeMillisFormat.get().setTimeZone(defaultTimeZone);
        return dateTimeMillisFormat.get().format(date);
    }

    public static Pair<Date, Date> getWeekRange(Date anyDayOfWeek) {
        // The range runs from Sunday 00:00:00.000 to Saturday 23:59:59.999 of the week that holds
        // the given day, in the device zone.
        return new Pair(getStartOfWeekOf(anyDayOfWeek).getTime(), getEndOfWeekOf(anyDayOfWeek).getTime());
    }

    public static Triple<Integer, Integer, Integer> splitSeconds(int totalSeconds) {
        // Hours, minutes and seconds by integer division: 3725 gives (1, 2, 5). Hours are not
        // capped at 24, and negative input gives negative parts.
        return new Triple(Integer.valueOf(totalSeconds / 3600), Integer.valueOf((totalSeconds % 3600) / 60), Integer.valueOf(totalSeconds % 60));
    }

    public static Pair<Date, Date> getClampedRange(Date now, Date minDate) {
        Pair<Date, Date> range = getWeekRange(now);
        Date newStart = (Date) range.first;
        Date newEnd = (Date) range.second;
        // The start moves to minDate only when minDate is on a later day than Sunday, so it never
        // moves earlier than the week start.
        if (isAfterDay(minDate, newStart)) {
            newStart = minDate;
        }
        // If Saturday is still ahead of today, the end becomes the current moment: on a Wednesday
        // the range ends now, not on Saturday.
        if (isAfterDay(newEnd, new Date())) {
            newEnd = new Date();
        }
        return new Pair(newStart, newEnd);
    }

    public static boolean isSameDate(Date date1, Date date2) {
        // Compares yyyyMMdd strings in defaultTimeZone, so any two times on the same local day
        // match; either date null gives false.
        if (date1 == null || date2 == null || !formatCompactDate(date1).equals(formatCompactDate(date2))) {
            return false;
        }
        return true;
    }

    public static Calendar getStartOfWeekOf(Date anyDayOfWeek) {
        // Locale.US is passed, but getFirstDayOfWeek steps by the DAY_OF_WEEK number, so the start
        // is Sunday in any case.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(anyDayOfWeek);
        return getFirstDayOfWeek(cal);
    }

    // Recreates the cached formatters and re-reads the default time zone.
    public static void resetFormatters() {
        // New ThreadLocal objects make every thread build fresh formatters on its next get(),
        // which picks up the current default locale and zone and drops any zone earlier set on the
        // old instances.
        dateFormat = new DashedDateFormatLocal();
        compactDateFormat = new CompactDateFormatLocal();
        dateTimeMillisFormat = new DateTimeMillisFormatLocal();
        new DateTimeLongFractionFormatLocal();
        new WeekdayMonthDayFormatLocal();
        new MonthYearFormatLocal();
        timeFormat = new TimeFormatLocal();
        shortDateTimeFormat = new ShortDateTimeFormatLocal();
        new DateTimeSecondsFormatLocal();
        monthDayYearFormat = new MonthDayYearFormatLocal();
        isoLocalDateTimeFormat = new IsoLocalDateTimeFormatLocal();
        jodaDateFormatter = new JodaDateFormatterLocal();
        utcIsoDateTimeFormat = new UtcIsoDateTimeFormatLocal();
        jodaIsoDateTimeFormatter = new JodaIsoDateTimeFormatterLocal();
        localMonthDayYearFormat = new LocalMonthDayYearFormatLocal();
        longMonthDayYearFormat = new LongMonthDayYearFormatLocal();
        defaultTimeZone = TimeZone.getDefault();
    }
}
