/*
 * Turns one day's goal-tracking records or activity samples into bar groups and x-axis labels for
 * a detail chart. Both transfer methods sort their input by time and call formatHourLabel for
 * every label they add. Each record is counted in one time bucket only, because it is removed from
 * a working copy once it has been counted. When all records share one time-zone offset, the day is
 * cut into hour bars. When offsets differ, 15-minute slots are scanned and records are merged into
 * one bar per local hour and offset. The class keeps no state beyond the shared instance, and both
 * transfer methods synchronize on it.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData;
import com.portfolio.platform.data.model.room.fitness.ActivitySample;
import com.portfolio.platform.ui.view.chart.base.BarChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.Triple;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class DetailChartTransformer {
    /**
     * Shared instance through which the methods are reached; the class has no other field.
     */
    public static final DetailChartTransformer instance = new DetailChartTransformer();

    /**
     * Builds one axis label for the hour at timestamp in the zone given by the offset. With
     * showTimeZone set, the label always holds the hour and the offset in hours. Without it, only
     * 12-hour values 6 and 12 (local hours 0, 6, 12 and 18) get a label and every other hour gets
     * an empty string, so the axis shows a tick every six hours.
     */
    public final String formatHourLabel(long timestamp, int timezoneOffsetInSecond, boolean showTimeZone) {
        boolean isAm;
        // Offset seconds become milliseconds for a fixed-offset zone, so 19800 s gives a zone
        // 19,800,000 ms ahead of UTC, and the hour is read in that zone.
        int hourOfDay = new DateTime(timestamp, DateTimeZone.forOffsetMillis(timezoneOffsetInSecond * 1000)).getHourOfDay();
        // Converts 0..23 to 12-hour form: 0 becomes 12 am, 1..11 stay am, 12 stays 12 pm, and
        // 13..23 drop by 12, so 18 becomes 6 pm.
        if (hourOfDay < 12) {
            if (hourOfDay == 0) {
                hourOfDay = 12;
            }
            isAm = true;
        } else {
            if (hourOfDay != 12) {
                hourOfDay -= 12;
            }
            isAm = false;
        }
        // hour format string with an am or pm suffix
        String amPmFormat = LanguageHelper.getString(PortfolioApp.companion.getInstance(), isAm ? 2131821661 : 2131821663);
        // Offset in hours as a float before formatting, e.g. 19800 s gives 5.5 and -18000 s gives
        // -5.0; only non-negative values get an added plus sign, and negatives are passed with no
        // sign added.
        String offsetHours = (timezoneOffsetInSecond >= 0 ? "+" + NumberFormatter.formatDecimal(((float) timezoneOffsetInSecond) / ((float) 3600), 1) : NumberFormatter.formatDecimal(((float) timezoneOffsetInSecond) / ((float) 3600), 1));
        if (showTimeZone) {
            // time zone label format
            String timeZoneFormat = LanguageHelper.getString(PortfolioApp.companion.getInstance(), 2131821664);
            // The hour is first put into the am/pm format, then that text and the offset fill the
            // two slots of the time-zone format.
            Object[] args = new Object[2];
            Object[] hourArgs = Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay)}, 1);
            String hourLabel = String.format(amPmFormat, Arrays.copyOf(hourArgs, hourArgs.length));
            args[0] = hourLabel;
            args[1] = offsetHours;
            Object[] argsCopy = Arrays.copyOf(args, args.length);
            String label = String.format(timeZoneFormat, Arrays.copyOf(argsCopy, argsCopy.length));
            return label;
        } else if (hourOfDay % 6 != 0) {
            return "";
        } else {
            Object[] hourArgs = Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay)}, 1);
            String hourLabel = String.format(amPmFormat, Arrays.copyOf(hourArgs, hourArgs.length));
            FLogger.INSTANCE.getLocal().d("SupportedFunction", "temp=" + hourLabel);
            // replace the 6a / 12p / 6p / 12a labels with their localized forms
            int hashCode = hourLabel.hashCode();
            if (hashCode != 1771) {
                if (hashCode != 1786) {
                    if (hashCode != 48736) {
                        if (hashCode != 48751 || !hourLabel.equals("12p")) {
                            return hourLabel;
                        }
                        return LanguageHelper.getString(PortfolioApp.companion.getInstance(), 2131820914);
                    } else if (!hourLabel.equals("12a")) {
                        return hourLabel;
                    } else {
                        return LanguageHelper.getString(PortfolioApp.companion.getInstance(), 2131820912);
                    }
                } else if (!hourLabel.equals("6p")) {
                    return hourLabel;
                } else {
                    return LanguageHelper.getString(PortfolioApp.companion.getInstance(), 2131820916);
                }
            } else if (!hourLabel.equals("6a")) {
                return hourLabel;
            } else {
                return LanguageHelper.getString(PortfolioApp.companion.getInstance(), 2131820915);
            }
        }
    }

    /**
     * Returns bar groups and labels for the goal-tracking records of date, where each bar holds a
     * record count. Null or empty input yields a single zero bar and no labels. Otherwise both
     * branches produce exactly one more label than bars.
     */
    public final synchronized Pair<ArrayList<BarChart.BarGroup>, ArrayList<String>> transferGoalTrackingSamplesToDetailChart(Date date, List<GoalTrackingData> list) {
        FLogger.INSTANCE.getLocal().d("SupportedFunction", "transferGoalTrackingSamplesToDetailChart - date=" + date + ", goalTrackingSamples=" + (list != null ? Integer.valueOf(list.size()) : null));
        ArrayList<BarChart.BarGroup> chartData = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        HashSet<Integer> offsets = new HashSet<>();
        // Device-local hour of now, compared with bar hours to flag the current hour, but only
        // when date is today.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Boolean isToday = DateHelper.isToday(date);
        if (list != null && !list.isEmpty()) {
            if (list.size() > 1) {
                // Sorts the caller's own list by trackedAt, so first and last below are the
                // earliest and latest records.
                CollectionsKt.sortWith(list, new GoalTrackingTimeComparator<GoalTrackingData>());
            }
            for (GoalTrackingData goalTrackingData : list) {
                offsets.add(Integer.valueOf(goalTrackingData.getTimezoneOffsetInSecond()));
            }
            int firstOffset = CollectionsKt.first(list).getTimezoneOffsetInSecond();
            int lastOffset = CollectionsKt.last(list).getTimezoneOffsetInSecond();
            // The day starts in the first record's zone and ends in the last record's zone, so
            // records from two zones can make the span longer or shorter than 24 hours.
            Date startDate = DateHelper.getStartOfDay(date, DateHelper.getTimeZone(firstOffset));
            Date endDate = DateHelper.getEndOfDay(date, DateHelper.getTimeZone(lastOffset));
            long time = startDate.getTime();
            long endTime = endDate.getTime();
            // Working copy from which bucketed records are removed, so no record is counted twice
            // and later scans get shorter.
            ArrayList<GoalTrackingData> remaining = new ArrayList<>();
            remaining.addAll(list);
            TimeZone timeZone = TimeZone.getDefault();
            // Offset of the device's default zone, compared with the records' offset to decide
            // whether a label must show the zone.
            int deviceOffset = DateHelper.getTimezoneOffsetById(timeZone.getID(), true);
            if (offsets.size() <= 1) {
                // a single time zone: one bar per hour
                labels.add(formatHourLabel(time, firstOffset, firstOffset != deviceOffset));
                int hourIndex = 0;
                // Buckets are half-open, [time, time + 1 h). If the end of day is the last
                // millisecond before midnight, the loop runs for starts 00:00 through 23:00,
                // giving 24 bars and 25 labels.
                while (time <= endTime) {
                    long hourEnd = time + 3600000L;
                    // Label for the end of this bar's hour; without the zone flag, formatHourLabel
                    // leaves most of these empty.
                    labels.add(formatHourLabel(hourEnd, firstOffset, false));
                    ArrayList<GoalTrackingData> inHour = new ArrayList<>();
                    for (GoalTrackingData data : remaining) {
                        long millis = data.getTrackedAt().getMillis();
                        if (time <= millis && hourEnd > millis) {
                            inHour.add(data);
                        }
                    }
                    remaining.removeAll(inHour);
                    ArrayList items = CollectionsKt.arrayListOf(new ArrayList[]{CollectionsKt.arrayListOf(new BarChart.BarItem[]{new BarChart.BarItem(0, null, 0, inHour.size(), null, 23, null)})});
                    // hourIndex counts bars from the start of the day and is compared with the
                    // device's current hour as if it were the hour of day.
                    boolean isCurrentHour = isToday.booleanValue() && currentHour == hourIndex;
                    chartData.add(new BarChart.BarGroup(0, items, 0L, isCurrentHour, 5, null));
                    hourIndex++;
                    time = hourEnd;
                }
            } else {
                // several time zones: samples are grouped by local hour and time zone in 15 minute steps
                ArrayList<Triple<Integer, Integer, Pair<Integer, Boolean>>> hourEntries = new ArrayList<>();
                TimeZone timeZone2 = TimeZone.getDefault();
                int deviceOffset2 = DateHelper.getTimezoneOffsetById(timeZone2.getID(), true);
                // Offset of the zone labelled most recently; data in any other offset switches it
                // and makes the next label show the zone.
                int currentOffset = firstOffset;
                while (time <= endTime) {
                    // Each 15-minute slot start is converted to the local hour of every offset, so
                    // records land in the right local hour even when offsets differ by a fraction
                    // of an hour.
                    long slotEnd = time + 900000L;
                    ArrayList<GoalTrackingData> inSlot = new ArrayList<>();
                    for (GoalTrackingData data : remaining) {
                        long millis = data.getTrackedAt().getMillis();
                        if (time <= millis && slotEnd > millis) {
                            inSlot.add(data);
                        }
                    }
                    remaining.removeAll(inSlot);
                    // Offsets come from a HashSet, so within a slot they are visited in hash-set
                    // iteration order, not in time or value order. That order decides which
                    // entries and labels are added first.
                    for (Integer offset : offsets) {
                        ArrayList<GoalTrackingData> inOffset = new ArrayList<>();
                        for (GoalTrackingData data : inSlot) {
                            int timezoneOffsetInSecond = data.getTimezoneOffsetInSecond();
                            if (offset != null && timezoneOffsetInSecond == offset.intValue()) {
                                inOffset.add(data);
                            }
                        }
                        int hourOfDay = new DateTime(time, DateTimeZone.forOffsetMillis(offset.intValue() * 1000)).getHourOfDay();
                        // true adds a label with the time zone, false one without, null adds none
                        Boolean showTimeZone = null;
                        if (!inOffset.isEmpty()) {
                            int size = inOffset.size();
                            Triple<Integer, Integer, Pair<Integer, Boolean>> existing = null;
                            // Linear search for an entry with the same local hour and the same
                            // offset.
                            for (Triple<Integer, Integer, Pair<Integer, Boolean>> entry : hourEntries) {
                                if (entry.getFirst().intValue() == hourOfDay) {
                                    int entryOffset = entry.getSecond().intValue();
                                    if (offset != null && entryOffset == offset.intValue()) {
                                        existing = entry;
                                        break;
                                    }
                                }
                            }
                            if (existing == null) {
                                // Only bars in the device's own offset can be flagged current, and
                                // only on today's date.
                                boolean isCurrentHour = isToday.booleanValue() && offset != null && offset.intValue() == deviceOffset2 && currentHour == hourOfDay;
                                hourEntries.add(new Triple<>(Integer.valueOf(hourOfDay), offset, new Pair<>(Integer.valueOf(size), Boolean.valueOf(isCurrentHour))));
                                // A new hour in a different offset switches currentOffset and asks
                                // for a zone label; a new hour in the same offset gets a plain
                                // label.
                                if (offset == null || currentOffset != offset.intValue()) {
                                    currentOffset = offset;
                                    showTimeZone = true;
                                } else {
                                    showTimeZone = false;
                                }
                            } else {
                                // Merging replaces the entry with the summed count and keeps its
                                // original flag. The removal plus append moves the entry to the
                                // end of the list, so bar order follows the latest update. A merge
                                // adds no label.
                                hourEntries.remove(existing);
                                hourEntries.add(new Triple<>(Integer.valueOf(hourOfDay), offset, new Pair<>(Integer.valueOf(existing.getThird().getFirst().intValue() + size), existing.getThird().getSecond())));
                            }
                        } else if (offset != null && currentOffset == offset.intValue()) {
                            Triple<Integer, Integer, Pair<Integer, Boolean>> existing = null;
                            for (Triple<Integer, Integer, Pair<Integer, Boolean>> entry : hourEntries) {
                                if (entry.getFirst().intValue() == hourOfDay) {
                                    int entryOffset = entry.getSecond().intValue();
                                    if (offset != null && entryOffset == offset.intValue()) {
                                        existing = entry;
                                        break;
                                    }
                                }
                            }
                            if (existing == null) {
                                boolean isCurrentHour = isToday.booleanValue() && offset != null && offset.intValue() == deviceOffset2 && currentHour == hourOfDay;
                                hourEntries.add(new Triple<>(Integer.valueOf(hourOfDay), offset, new Pair<>(Integer.valueOf(0), Boolean.valueOf(isCurrentHour))));
                                showTimeZone = false;
                            }
                        }
                        if (showTimeZone != null) {
                            // The chart's first label always shows the zone, whatever the branch
                            // asked for. Labels use currentOffset, which for a new data entry has
                            // already switched to that entry's offset.
                            labels.add(formatHourLabel(time, currentOffset, showTimeZone.booleanValue() || labels.isEmpty()));
                        }
                    }
                    time = slotEnd;
                }
                // closing 12a label
                labels.add(LanguageHelper.getString(PortfolioApp.companion.getInstance(), 2131820912));
                // Entries become bars in list order, each holding its count.
                for (Triple<Integer, Integer, Pair<Integer, Boolean>> entry : hourEntries) {
                    ArrayList items = CollectionsKt.arrayListOf(new ArrayList[]{CollectionsKt.arrayListOf(new BarChart.BarItem[]{new BarChart.BarItem(0, null, 0, entry.getThird().getFirst().intValue(), null, 23, null)})});
                    chartData.add(new BarChart.BarGroup(0, items, 0L, entry.getThird().getSecond().booleanValue(), 5, null));
                }
            }
        } else {
            // Null or empty input gives one zero-height bar that is not flagged current, with an
            // empty label list.
            ArrayList items = CollectionsKt.arrayListOf(new ArrayList[]{CollectionsKt.arrayListOf(new BarChart.BarItem[]{new BarChart.BarItem(0, null, 0, 0, null, 23, null)})});
            chartData.add(new BarChart.BarGroup(0, items, 0L, false, 13, null));
        }
        FLogger.INSTANCE.getLocal().d("SupportedFunction", "transferGoalTrackingSamplesToDetailChart - detailChartData=" + chartData);
        return new Pair<>(chartData, labels);
    }

    /**
     * Lays out bars like the goal-tracking method, but each bar holds a total of steps, active
     * time or calories, chosen by valueType. The input is copied before sorting, so the caller's
     * list keeps its order.
     */
    public final synchronized Pair<ArrayList<BarChart.BarGroup>, ArrayList<String>> transferActivitySamplesToDetailChart(Date date, List<ActivitySample> list, int valueType) {
        List<ActivitySample> samples = list != null ? CollectionsKt.toMutableList(list) : null;
        FLogger.INSTANCE.getLocal().d("SupportedFunction", "transferActivitySamplesToDetailChart - date=" + date + ", copyOfActivitySample=" + (samples != null ? Integer.valueOf(samples.size()) : null));
        ArrayList<BarChart.BarGroup> chartData = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        HashSet<Integer> offsets = new HashSet<>();
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Boolean isToday = DateHelper.isToday(date);
        if (samples != null && !samples.isEmpty()) {
            if (samples.size() > 1) {
                // Sorting by start time makes first and last the earliest and latest samples. A
                // sample is bucketed by its start time alone, even if it runs past the end of the
                // bucket.
                CollectionsKt.sortWith(samples, new ActivitySampleStartComparator<ActivitySample>());
            }
            for (ActivitySample activitySample : samples) {
                offsets.add(Integer.valueOf(activitySample.getTimeZoneOffsetInSecond()));
            }
            // currentOffset is the single offset in the one-zone branch and the offset labelled
            // last in the multi-zone branch.
            int currentOffset = CollectionsKt.first(samples).getTimeZoneOffsetInSecond();
            int lastOffset = CollectionsKt.last(samples).getTimeZoneOffsetInSecond();
            Date startDate = DateHelper.getStartOfDay(date, DateHelper.getTimeZone(currentOffset));
            Date endDate = DateHelper.getEndOfDay(date, DateHelper.getTimeZone(lastOffset));
            long time = startDate.getTime();
            long endTime = endDate.getTime();
            ArrayList<ActivitySample> remaining = new ArrayList<>();
            remaining.addAll(samples);
            TimeZone timeZone = TimeZone.getDefault();
            int deviceOffset = DateHelper.getTimezoneOffsetById(timeZone.getID(), true);
            if (offsets.size() <= 1) {
                // a single time zone: one bar per hour
                labels.add(formatHourLabel(time, currentOffset, currentOffset != deviceOffset));
                int hourIndex = 0;
                while (time <= endTime) {
                    long hourEnd = time + 3600000L;
                    labels.add(formatHourLabel(hourEnd, currentOffset, false));
                    ArrayList<ActivitySample> inHour = new ArrayList<>();
                    for (ActivitySample sample : remaining) {
                        long millis = sample.getStartTime().getMillis();
                        if (time <= millis && hourEnd > millis) {
                            inHour.add(sample);
                        }
                    }
                    remaining.removeAll(inHour);
                    // 0: steps, 1: active time, 2: calories, anything else: steps
                    double total = 0.0d;
                    // Totals are summed as double; for example, calories of 10.4 and 2.3 give
                    // 12.7, which the bar later truncates to 12.
                    if (valueType == 0) {
                        for (ActivitySample sample : inHour) {
                            total += sample.getSteps();
                        }
                    } else if (valueType == 1) {
                        for (ActivitySample sample : inHour) {
                            total += (double) sample.getActiveTime();
                        }
                    } else if (valueType != 2) {
                        for (ActivitySample sample : inHour) {
                            total += sample.getSteps();
                        }
                    } else {
                        for (ActivitySample sample : inHour) {
                            total += sample.getCalories();
                        }
                    }
                    // The int cast truncates the total toward zero.
                    ArrayList items = CollectionsKt.arrayListOf(new ArrayList[]{CollectionsKt.arrayListOf(new BarChart.BarItem[]{new BarChart.BarItem(0, null, 0, (int) total, null, 23, null)})});
                    boolean isCurrentHour = isToday.booleanValue() && currentHour == hourIndex;
                    chartData.add(new BarChart.BarGroup(0, items, 0L, isCurrentHour, 5, null));
                    hourIndex++;
                    time = hourEnd;
                }
            } else {
                // several time zones: samples are grouped by local hour and time zone in 15 minute steps
                ArrayList<Triple<Integer, Integer, Pair<Double, Boolean>>> hourEntries = new ArrayList<>();
                while (time <= endTime) {
                    long slotEnd = time + 900000L;
                    ArrayList<ActivitySample> inSlot = new ArrayList<>();
                    for (ActivitySample sample : remaining) {
                        long millis = sample.getStartTime().getMillis();
                        if (time <= millis && slotEnd > millis) {
                            inSlot.add(sample);
                        }
                    }
                    remaining.removeAll(inSlot);
                    for (Integer offset : offsets) {
                        ArrayList<ActivitySample> inOffset = new ArrayList<>();
                        for (ActivitySample sample : inSlot) {
                            int timeZoneOffsetInSecond = sample.getTimeZoneOffsetInSecond();
                            if (offset != null && timeZoneOffsetInSecond == offset.intValue()) {
                                inOffset.add(sample);
                            }
                        }
                        int hourOfDay = new DateTime(time, DateTimeZone.forOffsetMillis(offset.intValue() * 1000)).getHourOfDay();
                        // true adds a label with the time zone, false one without, null adds none
                        Boolean showTimeZone = null;
                        if (!inOffset.isEmpty()) {
                            double total = 0.0d;
                            if (valueType == 0) {
                                for (ActivitySample sample : inOffset) {
                                    total += sample.getSteps();
                                }
                            } else if (valueType == 1) {
                                for (ActivitySample sample : inOffset) {
                                    total += (double) sample.getActiveTime();
                                }
                            } else if (valueType != 2) {
                                for (ActivitySample sample : inOffset) {
                                    total += sample.getSteps();
                                }
                            } else {
                                for (ActivitySample sample : inOffset) {
                                    total += sample.getCalories();
                                }
                            }
                            Triple<Integer, Integer, Pair<Double, Boolean>> existing = null;
                            for (Triple<Integer, Integer, Pair<Double, Boolean>> entry : hourEntries) {
                                if (entry.getFirst().intValue() == hourOfDay) {
                                    int entryOffset = entry.getSecond().intValue();
                                    if (offset != null && entryOffset == offset.intValue()) {
                                        existing = entry;
                                        break;
                                    }
                                }
                            }
                            if (existing == null) {
                                // Flags a bar only on today's date, only in the device's offset
                                // and only for the device's current hour.
                                boolean isCurrentHour = isToday.booleanValue() && offset != null && offset.intValue() == deviceOffset && currentHour == hourOfDay;
                                hourEntries.add(new Triple<>(Integer.valueOf(hourOfDay), offset, new Pair<>(Double.valueOf(total), Boolean.valueOf(isCurrentHour))));
                                if (offset == null || currentOffset != offset.intValue()) {
                                    currentOffset = offset;
                                    showTimeZone = true;
                                } else {
                                    showTimeZone = false;
                                }
                            } else {
                                hourEntries.remove(existing);
                                // Adds this slot's total to the entry's running sum and moves the
                                // entry to the end of the list; no label is added.
                                hourEntries.add(new Triple<>(Integer.valueOf(hourOfDay), offset, new Pair<>(Double.valueOf(existing.getThird().getFirst().doubleValue() + total), existing.getThird().getSecond())));
                            }
                        } else if (offset != null) {
                            if (currentOffset == offset.intValue()) {
                                Triple<Integer, Integer, Pair<Double, Boolean>> existing = null;
                                for (Triple<Integer, Integer, Pair<Double, Boolean>> entry : hourEntries) {
                                    if (entry.getFirst().intValue() == hourOfDay) {
                                        int entryOffset = entry.getSecond().intValue();
                                        if (offset != null && entryOffset == offset.intValue()) {
                                            existing = entry;
                                            break;
                                        }
                                    }
                                }
                                if (existing == null) {
                                    boolean isCurrentHour = isToday.booleanValue() && offset != null && offset.intValue() == deviceOffset && currentHour == hourOfDay;
                                    hourEntries.add(new Triple<>(Integer.valueOf(hourOfDay), offset, new Pair<>(Double.valueOf(0.0d), Boolean.valueOf(isCurrentHour))));
                                    showTimeZone = false;
                                }
                            }
                        }
                        if (showTimeZone != null) {
                            // The very first label always includes the zone.
                            labels.add(formatHourLabel(time, currentOffset, showTimeZone.booleanValue() || labels.isEmpty()));
                        }
                    }
                    time = slotEnd;
                }
                // closing 12a label
                labels.add(LanguageHelper.getString(PortfolioApp.companion.getInstance(), 2131820912));
                // Each entry's double total is truncated to int for its bar.
                for (Triple<Integer, Integer, Pair<Double, Boolean>> entry : hourEntries) {
                    ArrayList items = CollectionsKt.arrayListOf(new ArrayList[]{CollectionsKt.arrayListOf(new BarChart.BarItem[]{new BarChart.BarItem(0, null, 0, (int) entry.getThird().getFirst().doubleValue(), null, 23, null)})});
                    chartData.add(new BarChart.BarGroup(0, items, 0L, entry.getThird().getSecond().booleanValue(), 5, null));
                }
            }
        } else {
            ArrayList items = CollectionsKt.arrayListOf(new ArrayList[]{CollectionsKt.arrayListOf(new BarChart.BarItem[]{new BarChart.BarItem(0, null, 0, 0, null, 23, null)})});
            // Null or empty input gives a single zero bar and no labels.
            chartData.add(new BarChart.BarGroup(0, items, 0L, false, 13, null));
        }
        FLogger.INSTANCE.getLocal().d("SupportedFunction", "transferActivitySamplesToDetailChart - detailChartData=" + chartData);
        return new Pair<>(chartData, labels);
    }
}
