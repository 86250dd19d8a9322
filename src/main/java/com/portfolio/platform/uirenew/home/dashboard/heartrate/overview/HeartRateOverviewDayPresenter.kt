/*
 * Turns one day of heart-rate samples and workout sessions into what the day view draws. loadData
 * fetches both for today, and start observes the two LiveData results. Once a result is no longer
 * DATABASE_LOADING, the samples are sorted and mapped to per-minute bars, with zero-value bars
 * over gaps, plus time-zone change markers and a day length that is stretched or shrunk by the
 * offset shift. Workout sessions are passed straight through. Call start after bindView, and call
 * stop to detach both observers from the view's lifecycle.
 */
package com.portfolio.platform.uirenew.home.dashboard.heartrate.overview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrerio.BasePresenter
import com.solrerio.ScreenDateConverter
import com.solrerio.DateHelper
import com.solrerio.HeartRateOverviewDayView
import com.solrerio.JsonSettingsHelper
import com.solrerio.Resource
import com.solrerio.TodayHeartRateModel
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.diana.heartrate.HeartRateSample
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.source.HeartRateSampleRepository
import com.portfolio.platform.data.source.WorkoutSessionRepository
import com.portfolio.platform.enums.Status
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.math.abs

/**
 * Presenter that owns the current day and the repository LiveData for it; the view must also be a
 * LifecycleOwner.
 */
class HeartRateOverviewDayPresenter(
    private val view: HeartRateOverviewDayView,
    private val heartRateSampleRepository: HeartRateSampleRepository,
    private val workoutSessionRepository: WorkoutSessionRepository) : BasePresenter() {

    /**
     * Replaced by loadData, so start must call loadData before observing or it would observe this
     * empty placeholder.
     */
    private var heartRateSamples: LiveData<Resource<List<HeartRateSample>>> = MutableLiveData()
    private var workoutSessions: LiveData<Resource<List<WorkoutSession>>> = MutableLiveData()
    /**
     * The day currently loaded; it stays null until the first loadData.
     */
    private var date: Date? = null

    companion object {
        private const val TAG = "HeartRateOverviewDayPresenter"
    }

    override fun start() {
        FLogger.local.d(TAG, "start")
        loadData()
        // While the status is DATABASE_LOADING the result is ignored; any other status triggers a
        // full rebuild of the chart.
        heartRateSamples.observe(view as LifecycleOwner, Observer { resource ->
            val status = resource.status
            val heartRateSamples = resource.data

            FLogger.local.d(TAG, "start - mHeartRateSamples -- heartRateSamples=${heartRateSamples?.size}, status=$status")
            if (status != Status.DATABASE_LOADING) {
                presenterScope().launch {
                    val listHeartRateModel = arrayListOf<TodayHeartRateModel>()
                    // Sorting by start time in place is what makes the gap checks and the
                    // time-zone-change order below valid.
                    withContext(backgroundDispatcher()) {
                        heartRateSamples?.let {
                            if (heartRateSamples.size > 1) {
                                (heartRateSamples as MutableList<HeartRateSample>).sortWith(Comparator { o1, o2 ->
                                    compareValues(
                                        o1.startTimeId.millis,
                                        o2.startTimeId.millis
                                    )
                                })
                            }
                        }
                    }
                    // Minute offsets are counted from midnight of the first sample's day, or of
                    // the loaded date when there are no samples.
                    val dataStart = heartRateSamples?. let {
                        if (heartRateSamples.isNotEmpty()) {
                            heartRateSamples[0].startTimeId.withTimeAtStartOfDay().millis
                        } else {
                            DateHelper.getStartOfDay(date!!).time
                        }
                    } ?: run {
                        DateHelper.getStartOfDay(date!!).time
                    }
                    val maxHR = withContext(backgroundDispatcher()) {
                        // The day's highest max, or 0 with no samples; it is used to mark the peak
                        // bar below.
                        heartRateSamples?.maxByOrNull { it.max }?.max ?: 0
                    }
                    val listTimeZoneChange = arrayListOf<Triple<Int, Pair<Int, Float>, String>>()
                    // Starts at -1 so the first sample always records an entry for its own offset.
                    var lastTimeZoneOffsetInSecond = -1
                    withContext(backgroundDispatcher()) {
                        heartRateSamples?.forEach {
                            // Minutes since dataStart; a sample from 01:10 to 01:15 gives start 70
                            // and end 75, with a midpoint of 72.
                            val start = (it.startTimeId.millis - dataStart) / 60000
                            val end = (it.endTime.millis - dataStart) / 60000
                            val timeZoneNow = (start + end) / 2
                            // An entry is recorded only when the offset differs from the previous
                            // sample's. The label is the formatted hour plus a signed HH:MM, so
                            // 19800 seconds gives "+05:30".
                            if (it.timezoneOffsetInSecond != lastTimeZoneOffsetInSecond) {
                                listTimeZoneChange.add(
                                    Triple(
                                        timeZoneNow.toInt(),
                                        Pair(
                                            it.startTimeId.hourOfDay,
                                            it.timezoneOffsetInSecond / 3600f
                                        ),
                                        "${ScreenDateConverter.formatHour(it.startTimeId.hourOfDay)}${if (it.timezoneOffsetInSecond >= 0) '+' else '-'}${String.format(
                                            "%02d:%02d",
                                            abs(it.timezoneOffsetInSecond / 3600),
                                            abs(it.timezoneOffsetInSecond / 60 % 60)
                                        )}"
                                    )
                                )
                                lastTimeZoneOffsetInSecond = it.timezoneOffsetInSecond
                            }
                            if (listHeartRateModel.isNotEmpty()) {
                                val lastItem = listHeartRateModel.last()
                                // A gap of more than one minute since the previous bar is filled
                                // with a zero-value bar from that bar's end to this start, so the
                                // chart shows a break rather than a joined line.
                                if (start - lastItem.end > 1) {
                                    listHeartRateModel.add(
                                        TodayHeartRateModel(
                                            0,
                                            0,
                                            0,
                                            lastItem.end,
                                            start.toInt(),
                                            timeZoneNow.toInt()
                                        )
                                    )
                                }
                            }
                            var average = it.average.toInt()
                            // Every bar whose max equals the day's highest max draws at that max
                            // instead of its average.
                            if (it.max == maxHR) {
                                average = it.max
                            }
                            listHeartRateModel.add(
                                TodayHeartRateModel(
                                    average,
                                    it.min,
                                    it.max,
                                    start.toInt(),
                                    end.toInt(),
                                    timeZoneNow.toInt()
                                )
                            )
                        }
                    }
                    FLogger.local.d(TAG, "listTimeZoneChange=${JsonSettingsHelper.toJson(listTimeZoneChange)}")
                    // Markers and a shifted day length are produced only when the offset changed
                    // at least once; a single offset, or none, leaves an empty list.
                    val minutes = if (listTimeZoneChange.isNotEmpty() && listTimeZoneChange.size > 1) {
                        val firstTimeZone = listTimeZoneChange[0]
                        val lastTimeZone = listTimeZoneChange[listTimeZoneChange.lastIndex]
                        // have offsetTime
                        val firstTimeZoneOffset = firstTimeZone.second.second
                        val lastTimeZoneOffset = lastTimeZone.second.second
                        // With the same sign the delta is (first - last) * 60 minutes, so first +7
                        // and last +9 give -120.
                        val deltaTimeZone = if ((firstTimeZoneOffset < 0 && lastTimeZoneOffset < 0)
                            || (firstTimeZoneOffset >= 0 && lastTimeZoneOffset >= 0)
                        ) {
                            ((firstTimeZoneOffset - lastTimeZoneOffset) * 60).toInt()
                        } else {
                            // When the signs differ, the size is the absolute difference and the
                            // sign is opposite to the last offset's. For example, first -2 and last
                            // +3 give -300.
                            val delta = abs(((firstTimeZoneOffset - lastTimeZoneOffset) * 60).toInt())
                            if (lastTimeZoneOffset >= 0) {
                                -delta
                            } else {
                                delta
                            }
                        }

                        // These are the hours of entries in the starting offset. When none of them
                        // is hour 0, a midnight marker at minute 0 is put in front.
                        val listTimeZoneOfStart =
                            listTimeZoneChange.filter { it.second.second == firstTimeZoneOffset }
                                .map { it.second }
                                .map { it.first }
                        if (!listTimeZoneOfStart.contains(0)) {
                            listTimeZoneChange.add(
                                0, Triple(
                                    0,
                                    Pair(0, firstTimeZoneOffset),
                                    "12a${formatOffset(firstTimeZoneOffset)}"
                                )
                            )
                        }

                        // Joda's hourOfDay ranges from 0 to 23, so no recorded entry has hour 24,
                        // and this branch always appends an end-of-day marker.
                        val listTimeZoneOffOfEnd =
                            listTimeZoneChange.filter { it.second.second == lastTimeZoneOffset }
                                .map { it.second }
                                .map { it.first }
                        if (!listTimeZoneOffOfEnd.contains(24)) {
                            listTimeZoneChange.add(
                                Triple(
                                    deltaTimeZone + 1440,
                                    Pair(24, lastTimeZoneOffset),
                                    "12a${formatOffset(lastTimeZoneOffset)}"
                                )
                            )
                        }
                        deltaTimeZone
                    } else {
                        listTimeZoneChange.clear()
                        0
                    }
                    // For example, a delta of -120 gives a 1320-minute day and a delta of 0 gives
                    // 1440.
                    val minuteOfDay = minutes + 1440
                    FLogger.local.d(TAG, "minutesOfDay=$minuteOfDay")
                    view.showHeartRateData(minuteOfDay, listHeartRateModel, listTimeZoneChange)
                }
            }
        })

        // view is smart-cast to LifecycleOwner by the cast in the first observe call.
        workoutSessions.observe(view, Observer { resource ->
            val status = resource.status
            val workoutSessions = resource.data
            FLogger.local.d(
                TAG,
                "start - mWorkoutSessions -- workoutSessions=${workoutSessions?.size}, status=$status"
            )
            if (status != Status.DATABASE_LOADING) {
                // A non-empty list is shown with the flag true. A null or empty list falls through
                // to the false flag with an empty list.
                workoutSessions?.let {
                    if (workoutSessions.isNotEmpty()) {
                        view.showWorkoutSessions(true, workoutSessions)
                        return@Observer
                    }
                }
                view.showWorkoutSessions(false, arrayListOf())
            }
        })
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
        // Removes observers only from the LiveData instances currently held, which are the ones
        // start observed unless loadData replaced them since.
        heartRateSamples.removeObservers(view as LifecycleOwner)
        workoutSessions.removeObservers(view)
    }

    /**
     * Formats an offset in fractional hours as a signed HH:MM, or returns an empty string for
     * null.
     */
    private fun formatOffset(offsetTezone: Float?): String {
        return offsetTezone?.let {
            val h = abs(offsetTezone).toInt()
            // minutes come from the fractional part of the hour offset
            val m = (abs(offsetTezone % 1) * 60).toInt()
            val hourNow = String.format("%02d:%02d", h, m)
            if (offsetTezone >= 0) {
                "+$hourNow"
            } else {
                "-$hourNow"
            }
        } ?: ""
    }

    fun loadData() {
        // Does nothing when the stored date is already today, so repeated calls on the same day
        // keep the existing LiveData.
        date?.let {
            if (DateHelper.isSameDayAsNow(it)) {
                FLogger.local.d(TAG, "loadData - mDate=$it")
                return
            }
        }

        date = Date()
        FLogger.local.d(TAG, "loadData - mDate=$date")
        // The range runs from the same date to the same date, so both queries cover only the
        // current day.
        heartRateSamples = heartRateSampleRepository.getHeartRateSamples(date!!, date!!, false)
        workoutSessions = workoutSessionRepository.getWorkoutSessions(date!!, date!!, true)
    }

    fun bindView() {
        // Hands this presenter to the view; this is expected before start.
        view.setPresenter(this)
    }
}
