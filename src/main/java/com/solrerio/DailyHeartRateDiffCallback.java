/*
 * DiffUtil item callback for DailyHeartRateSummary lists. Two entries count as the same item when
 * DateHelper finds their dates on the same day, and as unchanged only when they are equal by
 * equals.
 */
package com.solrerio;

import androidx.recyclerview.widget.DiffUtil;
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary;
import kotlin.jvm.internal.Intrinsics;

public final class DailyHeartRateDiffCallback extends DiffUtil.ItemCallback<DailyHeartRateSummary> {
    @Override
    public boolean areContentsTheSame(DailyHeartRateSummary dailyHeartRateSummary, DailyHeartRateSummary dailyHeartRateSummary2) {
        Intrinsics.checkParameterIsNotNull(dailyHeartRateSummary, "oldItem");
        Intrinsics.checkParameterIsNotNull(dailyHeartRateSummary2, "newItem");
        return Intrinsics.areEqual(dailyHeartRateSummary, dailyHeartRateSummary2);
    }

    @Override
    public boolean areItemsTheSame(DailyHeartRateSummary dailyHeartRateSummary, DailyHeartRateSummary dailyHeartRateSummary2) {
        Intrinsics.checkParameterIsNotNull(dailyHeartRateSummary, "oldItem");
        Intrinsics.checkParameterIsNotNull(dailyHeartRateSummary2, "newItem");
        // Because items are matched by day, a changed summary for the same date is reported as an
        // update rather than as a removal plus an insertion.
        return DateHelper.isSameDate(dailyHeartRateSummary.getDate(), dailyHeartRateSummary2.getDate());
    }
}
