package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewDayPresenter;
import com.portfolio.platform.data.model.diana.workout.WorkoutSession;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract driven by ActivityOverviewDayPresenter. It takes a chart summary and a session
 * list.
 */
public interface WorkoutSummaryView extends ActiveSink<ActivityOverviewDayPresenter> {
    void showSummary(BaseChartModel baseChartModel, ArrayList<String> labels);

    void showWorkouts(boolean flag, List<WorkoutSession> workouts);
}
