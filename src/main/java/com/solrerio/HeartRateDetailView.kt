package com.solrerio

import androidx.paging.PagedList
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.enums.Unit
import java.util.Date

/**
 * View of the screen that HeartRateDetailFragment shows: what its presenter shows and asks through it.
 */
interface HeartRateDetailView : ActiveSink<SleepSessionSink> {
    fun showHeartRateData(dayInMinute: Int, listTodayHeartRateModel: List<TodayHeartRateModel>, listTimeZoneChange: List<Triple<Int, Pair<Int, Float>, String>>)
    fun showDay(date: Date, isCreateAt: Boolean, isToday: Boolean, isDateAfter: Boolean)
    fun showWorkouts(isShow: Boolean, distanceUnit: Unit, workoutSessions: PagedList<WorkoutSession>)
    fun showRestingAndMax(resting: Int, max: Int)
}
