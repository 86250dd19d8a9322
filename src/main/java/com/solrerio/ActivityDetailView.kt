/*
 * The presenter drives four outputs through this view: the day's chart with its legend, the day's
 * summary in the chosen distance unit, the shown date with its flags, and the paged workout
 * sessions.
 */
package com.solrerio

import androidx.paging.PagedList
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.enums.Unit
import java.util.Date
import com.portfolio.platform.uirenew.home.details.activity.ActivityDetailPresenter

/**
 * View of the screen that ActivityDetailFragment shows: what its presenter shows and asks through it.
 */
interface ActivityDetailView : ActiveSink<ActivityDetailPresenter> {
    fun showDayDetailChart(baseModel: BaseChartModel, arrayLegend: ArrayList<String>)
    /**
     * activitySummary is nullable, so an implementation must handle a day that has no summary.
     */
    fun showDayDetail(distanceUnit: Unit, activitySummary: ActivitySummary?)
    fun showDay(date: Date, isCreateAt: Boolean, isToday: Boolean, isDateAfter: Boolean)
    fun showWorkoutSessions(hasWorkout: Boolean, distanceUnit: Unit, workoutSessions: PagedList<WorkoutSession>)
}
