package com.solrerio;

import com.portfolio.platform.data.model.diana.workout.WorkoutSession;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract driven by CaloriesOverviewDayBasePresenter. It takes a chart summary and a session list.
 */
public interface WorkoutDetailView extends ActiveSink<CaloriesOverviewDayBasePresenter> {
    void showSummary(BaseChartModel baseChartModel, ArrayList<String> labels);

    void showWorkouts(boolean flag, List<WorkoutSession> workouts);
}
