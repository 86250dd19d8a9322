/*
 * Applies the same range rule as the fitness-data version to goal-tracking records, by their date.
 * An empty list yields the whole requested range, and the list is expected in order from latest to
 * earliest.
 */
package com.portfolio.platform.data.model.goaltracking;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.BaseDateHelper;

import java.util.Date;
import java.util.List;

import kotlin.Pair;

public final class GoalTrackingDataKt {

    public static final Pair<Date, Date> calculateRangeDownload(List<GoalTrackingData> list, Date startDate, Date endDate) {
        Intrinsics.checkParameterIsNotNull(list, "$this$calculateRangeDownload");
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        if (list.isEmpty()) {
            return new Pair<>(startDate, endDate);
        } else if (BaseDateHelper.isSameDate(CollectionsKt.first(list).getDate(), endDate)) {
            // Null means both ends are already covered; otherwise the gap runs from startDate to
            // the day before the earliest record.
            return BaseDateHelper.isSameDate(CollectionsKt.last(list).getDate(), startDate) ? null : new Pair<>(startDate, BaseDateHelper.getPreviousDay(CollectionsKt.last(list).getDate()));
        } else {
            // The latest record isn't on endDate, so fetching resumes from its date up to endDate.
            return new Pair<>(CollectionsKt.first(list).getDate(), endDate);
        }
    }
}
