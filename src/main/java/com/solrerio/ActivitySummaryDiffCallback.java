/*
 * Compares ActivitySummary rows for a RecyclerView diff: two entries are the same item when day,
 * month and year all match, and have the same contents only when areEqual finds them equal.
 */
package com.solrerio;

import androidx.recyclerview.widget.DiffUtil;
import com.portfolio.platform.data.model.room.fitness.ActivitySummary;
import kotlin.jvm.internal.Intrinsics;

public final class ActivitySummaryDiffCallback extends DiffUtil.ItemCallback<ActivitySummary> {
    @Override
    public boolean areContentsTheSame(ActivitySummary activitySummary, ActivitySummary activitySummary2) {
        Intrinsics.checkParameterIsNotNull(activitySummary, "oldItem");
        Intrinsics.checkParameterIsNotNull(activitySummary2, "newItem");
        return Intrinsics.areEqual(activitySummary, activitySummary2);
    }

    @Override
    public boolean areItemsTheSame(ActivitySummary activitySummary, ActivitySummary activitySummary2) {
        Intrinsics.checkParameterIsNotNull(activitySummary, "oldItem");
        Intrinsics.checkParameterIsNotNull(activitySummary2, "newItem");
        // Identity is the calendar date alone, so a changed summary for the same day is treated as
        // the same item and then goes to the contents check.
        return activitySummary.getDay() == activitySummary2.getDay() && activitySummary.getMonth() == activitySummary2.getMonth() && activitySummary.getYear() == activitySummary2.getYear();
    }
}
