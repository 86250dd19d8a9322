/*
 * Stores and reads per-day activity summaries, the user's activity settings and activity
 * statistics. The abstract queries take day, month and year as separate ints. The final overloads
 * turn a Date into those ints through a default-zone Calendar and then delegate to them.
 * insertActivitySummaries is the merge path: for each incoming summary it reads the stored row for
 * the same day, then either adds the two together through calculateSummary or fills in goals for a
 * new day, and only after that writes the whole list with one upsertActivitySummaries call.
 * upsertActivitySettings tries an insert first and, when the insert hits a constraint, updates the
 * three goals instead.
 */
package com.portfolio.platform.data.source.local.fitness;

import android.database.sqlite.SQLiteConstraintException;

import androidx.lifecycle.LiveData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.ActivityStatistic;
import com.portfolio.platform.data.model.room.fitness.ActivityRecommendedGoals;
import com.portfolio.platform.data.model.room.fitness.ActivitySettings;
import com.portfolio.platform.data.model.room.fitness.ActivitySummary;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

public abstract class ActivitySummaryDao {
    public static final Companion Companion = new Companion(null);
    /**
     * Log tag for every message this class writes, set once in the static block to the class's
     * simple name.
     */
    public static final String TAG;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        String simpleName = com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "ActivitySummaryDao::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Merges the stored summary for a day into the incoming one, changing newSummary in place and
     * leaving currentSummary untouched. Totals are added, so incoming values act as increments on
     * top of what is stored: stored steps 1000 plus incoming 250 leave newSummary at 1250.
     * Creation time and all three goals come from the stored row, so a merge never changes a day's
     * goals.
     */
    private final void calculateSummary(ActivitySummary currentSummary, ActivitySummary newSummary) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = TAG;
        local.d(tag, "calculateSummary - currentSummary=" + currentSummary + ", newSummary=" + newSummary);
        double steps = newSummary.getSteps();
        double currentSteps = currentSummary.getSteps();
        double calories = newSummary.getCalories();
        double currentCalories = currentSummary.getCalories();
        double distance = newSummary.getDistance();
        double currentDistance = currentSummary.getDistance();
        int activeTime = newSummary.getActiveTime();
        int currentActiveTime = currentSummary.getActiveTime();

        // Intensities are summed index by index; the shorter list counts as zero past its end
        List<Integer> intensities = newSummary.getIntensities();
        List<Integer> currentIntensities = currentSummary.getIntensities();
        List<Integer> summedIntensities;
        // The longer list drives the loop so the result keeps its length, and with equal sizes the
        // stored list drives it. For example, incoming [1, 2, 3] and stored [4, 5] give [5, 7, 3].
        if (intensities.size() > currentIntensities.size()) {
            Collection<Integer> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(intensities, 10));
            Iterator<Integer> iterator = intensities.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int value = iterator.next().intValue();
                int otherValue = index < currentIntensities.size() ? currentIntensities.get(index).intValue() : 0;
                collection.add(value + otherValue);
                index++;
            }
            summedIntensities = CollectionsKt.toList(collection);
        } else {
            Collection<Integer> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentIntensities, 10));
            Iterator<Integer> iterator = currentIntensities.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int value = iterator.next().intValue();
                int otherValue = index < intensities.size() ? intensities.get(index).intValue() : 0;
                collection.add(value + otherValue);
                index++;
            }
            summedIntensities = CollectionsKt.toList(collection);
        }
        newSummary.setSteps(steps + currentSteps);
        newSummary.setCalories(calories + currentCalories);
        newSummary.setDistance(distance + currentDistance);
        newSummary.setActiveTime(activeTime + currentActiveTime);
        newSummary.setCreatedAt(currentSummary.getCreatedAt());
        newSummary.setIntensities(summedIntensities);
        newSummary.setStepGoal(currentSummary.getStepGoal());
        newSummary.setCaloriesGoal(currentSummary.getCaloriesGoal());
        newSummary.setActiveTimeGoal(currentSummary.getActiveTimeGoal());
        // This compares the stored steps with the value after summing, so the update time moves to
        // now whenever the incoming steps are non-zero. With 0 incoming steps the sum equals the
        // stored 1000, and the incoming summary keeps its own updatedAt.
        if (currentSummary.getSteps() != newSummary.getSteps()) {
            newSummary.setUpdatedAt(new DateTime());
        }
    }

    /**
     * Abstract range query whose rows a concrete subclass defines; months are 1-based, as the Date
     * overload below produces them.
     */
    public abstract List<ActivitySummary> getActivitySummariesDesc(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear);

    /**
     * Calendar.getInstance uses the default time zone, so the day, month and year read here are
     * those of the device's zone, which can differ from UTC near midnight.
     */
    public final List<ActivitySummary> getActivitySummariesDesc(Date startDate, Date endDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        Calendar startCalendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(startCalendar, "startCalendar");
        startCalendar.setTime(startDate);
        Calendar endCalendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(endCalendar, "endCalendar");
        endCalendar.setTime(endDate);
        // MONTH is zero-based; the +1
        // turns March from 2 into 3. These range queries take day, month, year in that order.
        return getActivitySummariesDesc(startCalendar.get(Calendar.DAY_OF_MONTH), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.YEAR));
    }

    public abstract LiveData<List<ActivitySummary>> getActivitySummariesLiveData(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear);

    /**
     * Performs the same Date-to-fields conversion as getActivitySummariesDesc and returns the
     * observable form of the range query.
     */
    public final LiveData<List<ActivitySummary>> getActivitySummariesLiveData(Date startDate, Date endDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        Calendar startCalendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(startCalendar, "startCalendar");
        startCalendar.setTime(startDate);
        Calendar endCalendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(endCalendar, "endCalendar");
        endCalendar.setTime(endDate);
        return getActivitySummariesLiveData(startCalendar.get(Calendar.DAY_OF_MONTH), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.YEAR));
    }

    public abstract ActivitySettings getActivitySetting();

    public abstract LiveData<ActivitySettings> getActivitySettingLiveData();

    public abstract ActivityStatistic getActivityStatistic();

    public abstract LiveData<ActivityStatistic> getActivityStatisticLiveData();

    /**
     * Unlike the range queries, this takes year, month and day in that order, with a 1-based
     * month.
     */
    public abstract ActivitySummary getActivitySummary(int year, int month, int day);

    public final ActivitySummary getActivitySummary(Date date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        Calendar dateCalendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(dateCalendar, "dateCalendar");
        dateCalendar.setTime(date);
        return getActivitySummary(dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH) + 1, dateCalendar.get(Calendar.DAY_OF_MONTH));
    }

    public abstract LiveData<ActivitySummary> getActivitySummaryLiveData(int year, int month, int day);

    /**
     * Turns the fields of getLastSummary back into a Date, or returns null when there is no last
     * summary. Only year, month and day are set, so hour, minute, second and millisecond keep the
     * current clock values from Calendar.getInstance.
     */
    public final Date getLastDate() {
        Calendar lastDate = Calendar.getInstance();
        ActivitySummary lastSummary = getLastSummary();
        if (lastSummary == null) {
            return null;
        }
        // Stored months are 1-based and Calendar's are 0-based, so subtracting 1 undoes the +1 of
        // the Date overloads: stored month 3 becomes Calendar month 2, which is March.
        lastDate.set(lastSummary.getYear(), lastSummary.getMonth() - 1, lastSummary.getDay());
        Intrinsics.checkExpressionValueIsNotNull(lastDate, "lastDate");
        return lastDate.getTime();
    }

    public abstract ActivitySummary getLastSummary();

    /**
     * insertActivitySummaries uses this to borrow goals for a day with no stored summary yet; a
     * null result makes it fall back to the settings.
     */
    public abstract ActivitySummary getNearestSampleDayFromDate(int year, int month, int day);

    public abstract ActivitySummary.TotalValuesOfWeek getTotalValuesOfWeek(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear);

    /**
     * Performs the same Date-to-fields conversion as the other Date overloads, with the range
     * query's day, month, year order.
     */
    public final ActivitySummary.TotalValuesOfWeek getTotalValuesOfWeek(Date startDate, Date endDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        Calendar startCalendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(startCalendar, "startCalendar");
        startCalendar.setTime(startDate);
        Calendar endCalendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(endCalendar, "endCalendar");
        endCalendar.setTime(endDate);
        return getTotalValuesOfWeek(startCalendar.get(Calendar.DAY_OF_MONTH), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.DAY_OF_MONTH), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.YEAR));
    }

    public abstract long insertActivitySettings(ActivitySettings activitySettings);

    /**
     * Each summary in the list is changed in place before the single upsert, so the caller's
     * objects end up holding merged totals or filled-in goals. Lookups see only stored rows, never
     * earlier entries of the same list, because nothing is written until the loop ends. Two
     * entries for one day are therefore each merged with the stored row separately.
     */
    public final void insertActivitySummaries(List<ActivitySummary> summaries) {
        Intrinsics.checkParameterIsNotNull(summaries, "summaries");
        for (ActivitySummary summary : summaries) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            local.d(tag, "addActivitySummary summary=" + summary);
            ActivitySummary existingSummary = getActivitySummary(summary.getYear(), summary.getMonth(), summary.getDay());
            if (existingSummary != null) {
                calculateSummary(existingSummary, summary);
            } else {
                // No summary for this day yet: goals come from the nearest sample day, else the settings, else defaults
                Calendar calendar = Calendar.getInstance();
                // Setting the fields and reading them back normalizes the date, because Calendar
                // is lenient by default: day 32 of month 1 is read back as day 1 of month 2 for
                // the nearest-day lookup, while the summary keeps its own fields.
                calendar.set(summary.getYear(), summary.getMonth() - 1, summary.getDay());
                ActivitySummary nearestSampleDayFromDate = getNearestSampleDayFromDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                ActivitySettings activitySetting = getActivitySetting();
                Integer stepGoal = nearestSampleDayFromDate != null ? Integer.valueOf(nearestSampleDayFromDate.getStepGoal()) : activitySetting != null ? Integer.valueOf(activitySetting.getCurrentStepGoal()) : null;
                // The fixed defaults apply only when neither a nearby day nor settings exist: 5000
                // for steps, 30 for active time and 140 for calories.
                summary.setStepGoal(stepGoal != null ? stepGoal.intValue() : 5000);
                Integer activeTimeGoal = nearestSampleDayFromDate != null ? Integer.valueOf(nearestSampleDayFromDate.getActiveTimeGoal()) : activitySetting != null ? Integer.valueOf(activitySetting.getCurrentActiveTimeGoal()) : null;
                summary.setActiveTimeGoal(activeTimeGoal != null ? activeTimeGoal.intValue() : 30);
                Integer caloriesGoal = nearestSampleDayFromDate != null ? Integer.valueOf(nearestSampleDayFromDate.getCaloriesGoal()) : activitySetting != null ? Integer.valueOf(activitySetting.getCurrentCaloriesGoal()) : null;
                summary.setCaloriesGoal(caloriesGoal != null ? caloriesGoal.intValue() : 140);
                summary.setCreatedAt(new DateTime());
                summary.setUpdatedAt(new DateTime());
            }
            ILocalFLogger localAfter = FLogger.INSTANCE.getLocal();
            String tagAfter = TAG;
            localAfter.d(tagAfter, "updateSampleDay - after calculate summary=" + summary);
        }
        // Writes the whole prepared list in one call, after every entry has been merged or given
        // goals.
        upsertActivitySummaries(summaries);
    }

    /**
     * Changes only the three goals of the stored settings; upsertActivitySettings calls it when
     * its insert fails on a constraint.
     */
    public abstract void updateActivitySettings(int stepGoal, int caloriesGoal, int activeTimeGoal);

    public abstract void deleteAllActivitySummaries();

    public abstract long upsertActivityStatistic(ActivityStatistic activityStatistic);

    public abstract void upsertActivitySummaries(List<ActivitySummary> summaries);

    public abstract void upsertActivitySummary(ActivitySummary activitySummary);

    public abstract void upsertActivityRecommendedGoals(ActivityRecommendedGoals activityRecommendedGoals);

    /**
     * Only SQLiteConstraintException from the insert leads to the update path; any other exception
     * reaches the caller. On that path only the three goals are written, so the other fields of
     * the passed ActivitySettings are not stored.
     */
    public final void upsertActivitySettings(ActivitySettings activitySettings) {
        Intrinsics.checkParameterIsNotNull(activitySettings, "activitySettings");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = TAG;
        local.d(tag, "upsertActivitySettings stepGoal=" + activitySettings.getCurrentStepGoal() + " caloriesGoal=" + activitySettings.getCurrentCaloriesGoal() + " activeTimeGoal=" + activitySettings.getCurrentActiveTimeGoal());
        try {
            insertActivitySettings(activitySettings);
        } catch (SQLiteConstraintException e) {
            ILocalFLogger exceptionLocal = FLogger.INSTANCE.getLocal();
            String exceptionTag = TAG;
            exceptionLocal.d(exceptionTag, "upsertActivitySettings exception " + e);
            updateActivitySettings(activitySettings.getCurrentStepGoal(), activitySettings.getCurrentCaloriesGoal(), activitySettings.getCurrentActiveTimeGoal());
        }
    }
}
