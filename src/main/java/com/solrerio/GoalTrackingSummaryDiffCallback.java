/*
 * DiffUtil item callback for GoalTrackingSummary lists. Two summaries are the same item when they
 * fall on the same date, and they have the same contents when they are equal by equals().
 */
package com.solrerio;

import androidx.recyclerview.widget.DiffUtil;

import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary;
import kotlin.jvm.internal.Intrinsics;

public final class GoalTrackingSummaryDiffCallback extends DiffUtil.ItemCallback<GoalTrackingSummary> {
    @Override
    public boolean areContentsTheSame(GoalTrackingSummary oldItem, GoalTrackingSummary newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(GoalTrackingSummary oldItem, GoalTrackingSummary newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        // Identity depends only on the date, so an updated summary for the same day is treated as
        // a change to one row, not as a removal plus an insertion.
        return BaseDateHelper.isSameDate(oldItem.getDate(), newItem.getDate());
    }
}
