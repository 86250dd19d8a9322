package com.solrerio

import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.uirenew.home.dashboard.heartrate.overview.HeartRateOverviewDayPresenter

/**
 * View of the day tab of the heart-rate overview: what HeartRateOverviewDayPresenter shows through it.
 */
interface HeartRateOverviewDayView : ActiveSink<HeartRateOverviewDayPresenter> {
    /**
     * The day's readings on a scale of maxMinute minutes (1440 unless the time zone changed during
     * the day), with a marker (minute, hour and offset, label) for each time-zone change.
     */
    fun showHeartRateData(maxMinute: Int, listHeartRateModel: List<TodayHeartRateModel>, listTimeZoneChange: List<Triple<Int, Pair<Int, Float>, String>>)
    fun showWorkoutSessions(visible: Boolean, workoutSessions: List<WorkoutSession>)
}
