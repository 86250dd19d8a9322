/*
 * Decides which date range of fitness data still needs fetching by comparing the stored records'
 * start dates with a requested range. The first record is checked against endDate and the last
 * against startDate, so the list is expected in order from latest to earliest.
 */
package com.portfolio.platform.data.model.fitnessdata;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.BaseDateHelper;

import java.util.Date;
import java.util.List;

import kotlin.Pair;

public final class FitnessDataWrapperKt {

    public static final Pair<Date, Date> calculateRangeDownload(List<FitnessDataWrapper> list, Date startDate, Date endDate) {
        Intrinsics.checkParameterIsNotNull(list, "$this$calculateRangeDownload");
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        if (list.isEmpty()) {
            return new Pair<>(startDate, endDate);
        } else if (BaseDateHelper.isSameDate(CollectionsKt.first(list).getStartTimeTZ().toDate(), endDate)) {
            return BaseDateHelper.isSameDate(CollectionsKt.last(list).getStartTimeTZ().toDate(), startDate) ? null : new Pair<>(startDate, BaseDateHelper.getPreviousDay(CollectionsKt.last(list).getStartTimeTZ().toDate()));
        } else {
            return new Pair<>(CollectionsKt.first(list).getStartTimeTZ().toDate(), endDate);
        }
    }
}
