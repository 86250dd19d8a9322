/*
 * Room database type that hands out the goal-tracking DAO.
 */
package com.portfolio.platform.data.source.local.hybrid.goaltracking;

import androidx.room.RoomDatabase;

public abstract class GoalTrackingDatabase extends RoomDatabase {
    public abstract GoalTrackingDao getGoalTrackingDao();
}
