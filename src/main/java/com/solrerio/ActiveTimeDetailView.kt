/*
 * Declares the four display calls the detail presenter makes on its screen: a day chart with its
 * legend, the day's summary in a unit, the day header with three flags, and a paged list of
 * workouts.
 */
package com.solrerio

import androidx.paging.PagedList
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.model.room.fitness.ActivitySummary
import com.portfolio.platform.enums.Unit
import java.util.Date
import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailPresenter

/**
 * View of the screen that ActiveTimeDetailFragment shows: what its presenter shows and asks through it.
 */
interface ActiveTimeDetailView : ActiveSink<ActiveTimeDetailPresenter> {
    fun showDayDetailChart(baseModel: BaseChartModel, arrayLegend: ArrayList<String>)
    /**
     * The summary is nullable, so implementations must handle a day without one.
     */
    fun showDayDetail(unit: Unit, activitySummary: ActivitySummary?)
    fun showDay(date: Date, isCreateAt: Boolean, isToday: Boolean, isDateAfter: Boolean)
    fun showWorkouts(hasWorkout: Boolean, unit: Unit, data: PagedList<WorkoutSession>)
}
