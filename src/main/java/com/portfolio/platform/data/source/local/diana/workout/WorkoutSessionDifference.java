/*
 * DiffUtil callback for lists of workout sessions. Two items count as the same entry when their
 * ids are equal, and as unchanged only when the whole objects are equal.
 */
package com.portfolio.platform.data.source.local.diana.workout;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.data.model.diana.workout.WorkoutSession;

public final class WorkoutSessionDifference extends DiffUtil.ItemCallback<WorkoutSession> {
    @Override
    public boolean areContentsTheSame(WorkoutSession oldItem, WorkoutSession newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        // Whole-object equality, so any changed field makes the list redraw that row.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(WorkoutSession oldItem, WorkoutSession newItem) {
        Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
        Intrinsics.checkParameterIsNotNull(newItem, "newItem");
        // Identity rests on the id alone, so a session whose other fields change is still treated
        // as the same entry; areEqual also returns true when both ids are null.
        return Intrinsics.areEqual((Object) oldItem.getId(), (Object) newItem.getId());
    }
}
