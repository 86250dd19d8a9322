/*
 * Declares what a presenter can ask the view to show. That covers an activity summary in a given
 * unit, a chart model with a list of strings, a date with three boolean flags, and paged workout
 * sessions with a flag and a unit.
 */
package com.solrerio;

import com.portfolio.platform.data.model.diana.workout.WorkoutSession;
import com.portfolio.platform.data.model.room.fitness.ActivitySummary;
import com.portfolio.platform.enums.Unit;
import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailPresenter;

import androidx.paging.PagedList;

import java.util.ArrayList;

import java.util.Date;

public interface SleepOverviewWeekContract extends ActiveSink<CaloriesDetailPresenter> {
    void showActivitySummary(Unit unit, ActivitySummary activitySummary);

    void showChart(BaseChartModel baseChartModel, ArrayList<String> list);

    void showDate(Date date, boolean z, boolean z2, boolean z3);

    void showWorkouts(boolean z, Unit unit, PagedList<WorkoutSession> pagedList);
}
