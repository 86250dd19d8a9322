/*
 * Declares the goal-tracking Room DAO and adds concrete helpers that keep each day's summary in
 * step with the raw tracking entries. Adding entries marks each one with pinType 1, merges a +1
 * delta into the summary for its date, and then saves the list. Deleting an entry marks it with
 * pinType 3, saves it, and then merges a -1 delta. A merge reads the stored summary through
 * getGoalTrackingSummary and writes the result through upsertGoalTrackingSummary. The goal target
 * falls back from the nearest summary to the last goal setting and then to 8.
 */
package com.portfolio.platform.data.source.local.hybrid.goaltracking;

import androidx.lifecycle.LiveData;

import androidx.paging.DataSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.GoalSetting;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public abstract class GoalTrackingDao {
    /**
     * Kotlin companion holder; it carries no state, and the TAG constant beside it labels the log
     * lines.
     */
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "GoalTrackingDao";

    public static final class Companion {
        public Companion() {
        }

        /**
         * Overload that takes Kotlin's DefaultConstructorMarker and just delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Mutates and returns the stored summary, not the incoming one: it adds the two totals, stamps
     * updatedAt with the current time and clamps the total at zero. For example, stored 3 plus a
     * delta of -1 gives 2, while stored 0 plus -1 gives -1, which is clamped to 0.
     */
    private final GoalTrackingSummary calculateSample(GoalTrackingSummary goalTrackingSummary, GoalTrackingSummary goalTrackingSummary2) {
        FLogger.INSTANCE.getLocal().d(TAG, "calculateSample - currentSummary=" + goalTrackingSummary + ", newSummary=" + goalTrackingSummary2);
        int totalTracked = goalTrackingSummary.getTotalTracked() + goalTrackingSummary2.getTotalTracked();
        goalTrackingSummary.setUpdatedAt(new Date().getTime());
        if (totalTracked < 0) {
            totalTracked = 0;
        }
        goalTrackingSummary.setTotalTracked(totalTracked);
        return goalTrackingSummary;
    }

    /**
     * Builds a one-entry delta summary for the entry's date: the total is 1 when adding and -1
     * when deleting. It also carries the nearest goal target, and both timestamp arguments are set
     * to now.
     */
    private final GoalTrackingSummary createSummary(GoalTrackingData goalTrackingData, boolean isAdded) {
        int nearestGoalTrackingTargetFromDate = getNearestGoalTrackingTargetFromDate(goalTrackingData.getDate());
        Date date = goalTrackingData.getDate();
        int i = 1;
        if (!isAdded) {
            i = -1;
        }
        return new GoalTrackingSummary(date, i, nearestGoalTrackingTargetFromDate, new Date().getTime(), new Date().getTime());
    }

    private final void updateGoalTrackingSummary(GoalTrackingSummary goalTrackingSummary) {
        FLogger.INSTANCE.getLocal().d(TAG, "updateGoalTrackingSummary - GoalTrackingSummary=" + goalTrackingSummary);
        // Looks up the stored summary for the delta's date; the merge happens only when one
        // exists.
        GoalTrackingSummary goalTrackingSummary2 = getGoalTrackingSummary(goalTrackingSummary.getDate());
        if (goalTrackingSummary2 != null) {
            goalTrackingSummary = calculateSample(goalTrackingSummary2, goalTrackingSummary);
        } else {
            // With no stored summary, the delta itself is saved as the new summary, so the zero
            // clamp in calculateSample does not apply on this branch. The goal target is looked up
            // again before saving.
            goalTrackingSummary.setGoalTarget(getNearestGoalTrackingTargetFromDate(goalTrackingSummary.getDate()));
        }
        FLogger.INSTANCE.getLocal().d(TAG, "updateGoalTrackingSummary - new GoalTrackingSummary=" + goalTrackingSummary);
        upsertGoalTrackingSummary(goalTrackingSummary);
    }

    public final void addGoalTrackingRawDataList(List<GoalTrackingData> list) {
        FLogger.INSTANCE.getLocal().d(TAG, "addGoalTrackingRawData goalTrackingDataList size=" + list.size());
        for (GoalTrackingData goalTrackingData : list) {
            // Each entry is marked with pinType 1 before saving, and the summary is updated one
            // entry at a time, so three entries on one date raise that day's total by 3.
            goalTrackingData.setPinType(1);
            updateGoalTrackingSummary(createSummary(goalTrackingData, true));
        }
        // The raw entries are saved only after every summary update has run.
        upsertGoalTrackingDataList(list);
    }

    public abstract void deleteAllGoalTrackingData();

    public abstract void deleteAllGoalTrackingSummaries();

    public abstract void deleteGoalSetting();

    public final void deleteGoalTrackingRawData(GoalTrackingData goalTrackingData) {
        FLogger.INSTANCE.getLocal().d(TAG, "deleteGoalTrackingRawData goalTrackingData=" + goalTrackingData);
        // A deletion is kept as a row with pinType 3 and a fresh updatedAt instead of being
        // removed; after that, the day's total is lowered by one.
        goalTrackingData.setPinType(3);
        goalTrackingData.setUpdatedAt(new Date().getTime());
        upsertGoalTrackingData(goalTrackingData);
        updateGoalTrackingSummary(createSummary(goalTrackingData, false));
    }

    public abstract List<GoalTrackingData> getGoalTrackingDataInDate(Date date);

    public abstract List<GoalTrackingData> getGoalTrackingDataList(Date date, Date date2);

    public abstract List<GoalTrackingData> getGoalTrackingDataListAfterInDate(Date date, DateTime dateTime, long j, int i);

    public abstract List<GoalTrackingData> getGoalTrackingDataListInitInDate(Date date, int i);

    public abstract LiveData<List<GoalTrackingData>> getGoalTrackingDataListLiveData(Date date, Date date2);

    public abstract List<GoalTrackingSummary> getGoalTrackingSummaries(Date date, Date date2);

    public abstract LiveData<List<GoalTrackingSummary>> getGoalTrackingSummariesLiveData(Date date, Date date2);

    public abstract GoalTrackingSummary getGoalTrackingSummary(Date date);

    public abstract List<GoalTrackingSummary> getGoalTrackingSummaryList();

    public abstract LiveData<List<GoalTrackingSummary>> getGoalTrackingSummaryListLiveData();

    public abstract LiveData<GoalTrackingSummary> getGoalTrackingSummaryLiveData(Date date);

    public abstract TotalSummary getGoalTrackingValueAndTarget(Date date, Date date2);

    public abstract Integer getLastGoalSetting();

    public abstract LiveData<Integer> getLastGoalSettingLiveData();

    public abstract GoalTrackingSummary getNearestGoalTrackingFromDate(Date date);

    /**
     * Resolves the target in three steps: the goal target of the nearest summary, else the last
     * stored goal setting, else the default 8.
     */
    public final int getNearestGoalTrackingTargetFromDate(Date date) {
        GoalTrackingSummary nearestGoalTrackingFromDate = getNearestGoalTrackingFromDate(date);
        Integer goalTarget = nearestGoalTrackingFromDate != null ? Integer.valueOf(nearestGoalTrackingFromDate.getGoalTarget()) : getLastGoalSetting();
        return goalTarget != null ? goalTarget.intValue() : 8;
    }

    public abstract List<GoalTrackingData> getPendingGoalTrackingDataList();

    public abstract List<GoalTrackingData> getPendingGoalTrackingDataList(Date date, Date date2);

    public abstract LiveData<List<GoalTrackingData>> getPendingGoalTrackingDataListLiveData(Date date, Date date2);

    public abstract DataSource.Factory<Integer, GoalTrackingSummary> getSummariesDataSource();

    public abstract void removeDeletedGoalTrackingData(String str);

    public abstract void upsertGoalSettings(GoalSetting goalSetting);

    public abstract void upsertGoalTrackingData(GoalTrackingData goalTrackingData);

    public abstract void upsertGoalTrackingDataList(List<GoalTrackingData> list);

    public abstract void upsertGoalTrackingSummaries(List<GoalTrackingSummary> list);

    public abstract void upsertGoalTrackingSummary(GoalTrackingSummary goalTrackingSummary);

    public abstract void upsertListGoalTrackingData(List<GoalTrackingData> list);

    /**
     * Result holder for getGoalTrackingValueAndTarget that carries a values total and a targets
     * total; both start at 0.
     */
    public final class TotalSummary {
        public int targets;
        public int values;

        public final int getTargets() {
            return this.targets;
        }

        public final int getValues() {
            return this.values;
        }

        public final void setTargets(int i) {
            this.targets = i;
        }

        public final void setValues(int i) {
            this.values = i;
        }
    }
}
