/*
 * Declares the workout session storage operations: deleting all sessions, inserting one session,
 * upserting a list, and reading sessions by a start and end date (ascending and descending, as
 * LiveData) or by a single date, where the descending single-date reads take a row limit and one
 * of them also takes a timestamp.
 */
package com.portfolio.platform.data.source.local.diana.workout;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.model.diana.workout.WorkoutSession;

import java.util.Date;
import java.util.List;

public interface WorkoutDao {
    void deleteAllWorkoutSession();

    LiveData<List<WorkoutSession>> getWorkoutSessions(Date startDate, Date endDate);

    LiveData<List<WorkoutSession>> getWorkoutSessionsDesc(Date startDate, Date endDate);

    List<WorkoutSession> getWorkoutSessionsInDate(Date date);

    List<WorkoutSession> getWorkoutSessionsInDateAfterDesc(Date date, long timestamp, int limit);

    List<WorkoutSession> getWorkoutSessionsInDateDesc(Date date, int limit);

    void insertWorkoutSession(WorkoutSession workoutSession);

    void upsertListWorkoutSession(List<WorkoutSession> list);
}
