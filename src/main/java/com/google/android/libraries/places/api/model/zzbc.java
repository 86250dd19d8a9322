/*
 * Decides whether a place is open at a given instant, using its opening periods and its UTC
 * offset. The static zza(Place, long) returns true, false, or null when the data is not enough to
 * decide. It resolves a time zone from the offset, turns the instant into a weekday and a
 * minute-precision time, splits the periods into per-day ranges, and tests the time against that
 * day's ranges. The generic zza is a map lookup with a fallback value, which the splitting loop
 * relies on.
 */
package com.google.android.libraries.places.api.model;

import android.util.Log;

import com.google.android.libraries.places.internal.zzgi;
import com.google.android.libraries.places.internal.zzgl;
import com.google.android.libraries.places.internal.zzgm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class zzbc {
    /**
     * Keys 1 to 7 follow Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday.
     */
    public static final zzgi<Integer, DayOfWeek> zza = new zzgl().zza(Integer.valueOf(1), DayOfWeek.SUNDAY).zza(Integer.valueOf(2), DayOfWeek.MONDAY).zza(Integer.valueOf(3), DayOfWeek.TUESDAY).zza(Integer.valueOf(4), DayOfWeek.WEDNESDAY).zza(Integer.valueOf(5), DayOfWeek.THURSDAY).zza(Integer.valueOf(6), DayOfWeek.FRIDAY).zza(Integer.valueOf(7), DayOfWeek.SATURDAY).zza();
    /**
     * End-of-day bound that closes the first part of a period running past midnight.
     */
    public static final LocalTime zzb = LocalTime.newInstance(23, 59);

    /**
     * Null means unknown: opening hours are missing, the offset is missing, a period lacks an open
     * or close time, or no zone matches the offset. An empty period list means closed.
     */
    public static Boolean zza(Place place, long timeInMillis) {
        if (place.getOpeningHours() == null) {
            return null;
        }
        if (place.getUtcOffsetMinutes() == null) {
            return null;
        }
        List<Period> periods = place.getOpeningHours().getPeriods();
        if (periods.isEmpty()) {
            return Boolean.valueOf(false);
        }
        // A single period opening Sunday 00:00 without a close time means always open.
        boolean alwaysOpen = false;
        if (periods.size() == 1 && ((Period) periods.get(0)).getClose() == null && ((Period) periods.get(0)).getOpen().getDay() == DayOfWeek.SUNDAY && ((Period) periods.get(0)).getOpen().getTime().getHours() == 0 && ((Period) periods.get(0)).getOpen().getTime().getMinutes() == 0) {
            alwaysOpen = true;
        }
        if (alwaysOpen) {
            return Boolean.valueOf(true);
        }
        TimeZone timeZone;
        for (Period period : periods) {
            if (period.getOpen() == null || period.getClose() == null) {
                return null;
            }
        }
        int utcOffsetMinutes = place.getUtcOffsetMinutes().intValue();
        // getAvailableIDs expects milliseconds, so an offset of 330 minutes becomes 19,800,000.
        // The first matching ID is used.
        String[] availableIDs = TimeZone.getAvailableIDs((int) TimeUnit.MINUTES.toMillis((long) utcOffsetMinutes));
        if (availableIDs == null || availableIDs.length <= 0) {
            String tag = "Places";
            String format = "Cannot find timezone that associates with utcOffsetMinutes %d from Place object.";
            Log.w(tag, String.format(format, new Object[]{Integer.valueOf(utcOffsetMinutes)}));
            timeZone = null;
        } else {
            timeZone = TimeZone.getTimeZone(availableIDs[0]);
        }
        if (timeZone == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(timeInMillis);
        // Fields 7, 11 and 12 are DAY_OF_WEEK, HOUR_OF_DAY and MINUTE, read in the place's zone,
        // so seconds are dropped.
        DayOfWeek dayOfWeek = (DayOfWeek) zza.get(calendar.get(7));
        LocalTime currentTime = LocalTime.newInstance(calendar.get(11), calendar.get(12));
        // Collects the open time ranges per day; periods spanning several days are split at midnight.
        Map enumMap = new EnumMap(DayOfWeek.class);
        if (!periods.isEmpty()) {
            Period period = (Period) periods.get(0);
            int index = 0;
            // Walks the periods by index. A multi-day period is rewritten and visited again
            // without advancing the index, so it is consumed one day at a time.
            while (period != null) {
                TimeOfWeek open = period.getOpen();
                TimeOfWeek close = period.getClose();
                DayOfWeek day = open.getDay();
                LocalTime time = open.getTime();
                boolean spansMultipleDays = open.getDay() != close.getDay();
                if (spansMultipleDays) {
                    LocalTime localTime = zzb;
                    // The helper returns a fresh list without storing it, which is why the list is
                    // put back into the map afterwards.
                    List ranges = (List) zza(enumMap, day, new ArrayList());
                    ranges.add(zzgm.zza(time, localTime));
                    enumMap.put(day, ranges);
                    // For Friday 22:00 to Saturday 02:00, this adds a Friday range from 22:00 to
                    // 23:59 and then continues with Saturday 00:00 to 02:00. The day index wraps
                    // around through modulo 7.
                    open = TimeOfWeek.newInstance(DayOfWeek.values()[(day.ordinal() + 1) % 7], LocalTime.newInstance(0, 0));
                    period = Period.builder().setOpen(open).setClose(period.getClose()).build();
                } else {
                    LocalTime closeTime = close.getTime();
                    List ranges = (List) zza(enumMap, day, new ArrayList());
                    ranges.add(zzgm.zzb(time, closeTime));
                    enumMap.put(day, ranges);
                    index++;
                    period = index < periods.size() ? (Period) periods.get(index) : null;
                }
            }
        }
        List<zzgm> todayRanges = (List) enumMap.get(dayOfWeek);
        if (todayRanges == null) {
            // A day with no ranges at all counts as closed.
            return Boolean.valueOf(false);
        }
        for (zzgm timeRange : todayRanges) {
            if (timeRange.zzb(currentTime)) {
                return Boolean.valueOf(true);
            }
        }
        return Boolean.valueOf(false);
    }

    public static <K, V> V zza(Map<K, V> map, K k, V defaultValue) {
        return map.containsKey(k) ? map.get(k) : defaultValue;
    }
}
