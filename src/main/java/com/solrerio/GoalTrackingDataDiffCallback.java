package com.solrerio;

import androidx.recyclerview.widget.DiffUtil;

import com.portfolio.platform.data.model.goaltracking.GoalTrackingData;

/**
 * Tells the goal-tracking record list which records are the same one (same id) and which have
 * changed contents.
 */
public final class GoalTrackingDataDiffCallback extends DiffUtil.ItemCallback<GoalTrackingData> {
    @Override
    public boolean areItemsTheSame(GoalTrackingData oldItem, GoalTrackingData newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(GoalTrackingData oldItem, GoalTrackingData newItem) {
        return oldItem.equals(newItem);
    }
}
