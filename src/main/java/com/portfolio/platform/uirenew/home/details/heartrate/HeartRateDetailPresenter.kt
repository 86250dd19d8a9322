/*
 * Drives a heart-rate detail screen for one selected day held in mDate. onEnd sets the day,
 * updates the header and works out a limited week range. If that range is new, writing it to
 * mDateRange makes the two switchMap LiveData fetch summaries and samples for the range. If it is
 * unchanged, the screen is redrawn from the lists already cached. The observers attached in
 * start() cache each loaded list and redraw the resting/max figures or the chart for mDate.
 * Workout sessions come through a paged Listing that is rebuilt for each requested date, and its
 * list is forwarded to the view.
 */
package com.portfolio.platform.uirenew.home.details.heartrate

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrerio.DataLayerExecutors
import com.solrerio.DateHelper
import com.solrerio.HeartRateDetailView
import androidx.lifecycle.Observer
import com.solrerio.Resource
import com.solrerio.SleepSessionSink
import com.solrerio.ScreenDateConverter
import com.solrerio.HeartRateDetailFragment
import com.solrerio.TodayHeartRateModel
import androidx.lifecycle.Transformations
import com.solrerio.toJson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.Listing
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary
import com.portfolio.platform.data.model.diana.heartrate.HeartRateSample
import com.portfolio.platform.data.model.diana.workout.WorkoutSession
import com.portfolio.platform.data.source.HeartRateSampleRepository
import com.portfolio.platform.data.source.HeartRateSummaryRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.data.source.WorkoutSessionRepository
import com.portfolio.platform.data.source.local.FitnessDataDao
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase
import com.portfolio.platform.enums.Status
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.helper.PagingRequestHelper
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class HeartRateDetailPresenter(
    private val mView: HeartRateDetailView,
    private val mHeartRateSummaryRepository: HeartRateSummaryRepository,
    private val mHeartRateSampleRepository: HeartRateSampleRepository,
    private val mUserRepository: UserRepository,
    private val mWorkoutSessionRepository: WorkoutSessionRepository,
    private val mFitnessDataDao: FitnessDataDao,
    private val mWorkoutDao: WorkoutDao,
    private val mWorkoutDatabase: FitnessDatabase,
    private val appExecutors: DataLayerExecutors
) : SleepSessionSink(), PagingRequestHelper.Listener {

    /**
     * Fetched lazily on the first onEnd call and then reused; it bounds the week range and the
     * header flags.
     */
    private var mUserRegisterDate: Date? = null
    private var mDate: Date = Date()
    /**
     * Holds the first and last date of the loaded range; every new value re-triggers both
     * repository queries below.
     */
    private var mDateRange: MutableLiveData<Pair<Date, Date>> = MutableLiveData()
    /**
     * Cache of the whole range's summaries; findSummary picks the one for mDate out of it.
     */
    private var mHeartRateSummaries: List<DailyHeartRateSummary>? =
        mutableListOf<DailyHeartRateSummary>()
    private var mHeartRateSamples: List<HeartRateSample>? = mutableListOf<HeartRateSample>()
    /**
     * Last summary and sample list sent to the view, compared against fresh results so that
     * identical data is not redrawn.
     */
    private var mDailySummary: DailyHeartRateSummary? = null
    private var mHeartRateSamplesOfDate: MutableList<HeartRateSample>? = null
    private var mDistanceUnit = Unit.METRIC

    private var mWorkoutSessions: Listing<WorkoutSession>? = null

    /**
     * switchMap drops the previous range's source when the range changes, so only the latest
     * range's results reach the observers.
     */
    private var mSummaryTransformations: LiveData<Resource<List<DailyHeartRateSummary>>> =
        Transformations.switchMap(mDateRange) { dates ->
            mHeartRateSummaryRepository.getHeartRateSummaries(dates.first, dates.second, true)
        }

    private var mSampleTransformations: LiveData<Resource<List<HeartRateSample>>> =
        Transformations.switchMap(mDateRange) { dates ->
            mHeartRateSampleRepository.getHeartRateSamples(
                dates.first,
                dates.second,
                true
            )
        }

    /**
     * Persists the selected day as epoch milliseconds under KEY_LONG_TIME.
     */
    override fun onBundle(outState: Bundle) {
        outState.putLong(KEY_LONG_TIME, mDate.time)
    }

    /**
     * Any paging status report retries the current workout listing's failed requests, if a listing
     * exists.
     */
    override fun onStatusChange(report: PagingRequestHelper.StatusReport) {
        FLogger.local.d(TAG, "retry all failed request")
        mWorkoutSessions?.retry?.invoke()
    }

    override fun start() {
        FLogger.local.d(TAG, "start")
        presenterScope.launch {
            // The user is read on mainDispatcher; a missing user or missing unit falls back to
            // METRIC.
            val currentUser = withContext(mainDispatcher) {
                mUserRepository.getCurrentUser()
            }
            mDistanceUnit = currentUser?.distanceUnit ?: Unit.METRIC
            // The view must be the fragment, which serves as lifecycle owner; after this cast
            // Kotlin smart-casts mView for the second observe call.
            mSummaryTransformations.observe(mView as HeartRateDetailFragment, Observer { resource ->
                FLogger.local.d(
                    TAG,
                    "start - summaryTransformations -- status=${resource?.status}, resource=${resource?.data}, status=${resource?.status}"
                )
                if (resource != null) {
                    // Interim database-loading emissions are ignored, so the cache and screen only
                    // change on other statuses; a null data field still replaces the cache.
                    if (resource.status == Status.DATABASE_LOADING) {
                        return@Observer
                    }
                    mHeartRateSummaries = resource.data
                    showDayDetail()
                }
            })
            mSampleTransformations.observe(mView, Observer { resource ->
                FLogger.local.d(
                    TAG,
                    "start - sampleTransformations -- status=${resource?.status}, resource=${resource?.data}, status=${resource?.status}"
                )
                if (resource != null) {
                    if (resource.status == Status.DATABASE_LOADING) {
                        return@Observer
                    }
                    mHeartRateSamples = resource.data
                    showDetailChart()
                }
            })
        }
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
        // Removes only the observers owned by the fragment, leaving the LiveData and the cached
        // lists intact.
        mSampleTransformations.removeObservers(mView as HeartRateDetailFragment)
        mSummaryTransformations.removeObservers(mView)
    }

    private fun loadWorkoutSessions(date: Date) {
        // Clears the previous listing's observer and paging listener first, so repeated date
        // changes do not stack observers on old listings.
        onReset()
        // The presenter passes itself as the PagingRequestHelper listener, which routes status
        // reports to onStatusChange.
        mWorkoutSessions = mWorkoutSessionRepository.getWorkoutSessionsPaging(
            date,
            mWorkoutSessionRepository,
            mFitnessDataDao,
            mWorkoutDao,
            mWorkoutDatabase,
            appExecutors,
            this
        )

        mWorkoutSessions!!.pagedList.observe(mView as HeartRateDetailFragment, Observer {
            FLogger.local.d(TAG, "getWorkoutSessionsPaging observed size = ${it.size}")
            // With a supported active device, the workout section is shown only when the page is
            // non-empty; otherwise it is always shown, even when empty.
            if (DeviceHelper.isSupportedDevice(
                    PortfolioApp.instance.getActiveDeviceSerial()
                )
            ) {
                if (it.isNotEmpty()) {
                    mView.showWorkouts(true, mDistanceUnit, it)
                } else {
                    mView.showWorkouts(false, mDistanceUnit, it)
                }
            } else {
                mView.showWorkouts(true, mDistanceUnit, it)
            }
        })
    }

    override fun onReset() {
        // Failures while detaching are logged and swallowed so that loading a new listing can
        // proceed.
        try {
            mWorkoutSessions?.pagedList?.removeObservers(mView as HeartRateDetailFragment)
            mWorkoutSessionRepository.removePagingListener()
        } catch (ex: Exception) {
            FLogger.local.e(TAG, "removeDataSourceObserver - ex=$ex")
        }
    }

    /**
     * Moves the selection one day forward from mDate.
     */
    override fun onPause() {
        onEnd(DateHelper.getNextDate(mDate))
    }

    /**
     * Moves the selection one day back from mDate.
     */
    override fun onResume() {
        onEnd(DateHelper.getPrevDate(mDate))
    }

    fun bindPresenter() {
        mView.setPresenter(this)
    }

    override fun onStart(date: Date) {
        loadWorkoutSessions(date)
    }

    /**
     * The whole update runs in presenterScope, so mDate changes when the coroutine runs, not when
     * onEnd returns.
     */
    override fun onEnd(date: Date) {
        presenterScope.launch {
            if (mUserRegisterDate == null) {
                mUserRegisterDate =
                    withContext(mainDispatcher) {
                        PortfolioApp.instance.getUserRegisterDate()
                    }
            }
            FLogger.local.d(TAG, "setDate - date=$date, createdAt=$mUserRegisterDate")
            mDate = date
            val canNext = DateHelper.isSameDay(mUserRegisterDate, date)
            val today = Date()
            // Going back is disabled only when the date is today.
            val canPrevious = !DateHelper.isSameDay(today, date)
            val isToday = DateHelper.isToday(date)
            mView.showDay(
                date,
                canNext,
                isToday,
                canPrevious
            )
            val newRange = DateHelper.getLimitWeekRange(date, mUserRegisterDate)
            val rangeDateValue = mDateRange.value
            FLogger.local.d(
                TAG,
                "setDate - rangeDateValue=$rangeDateValue, newRange=${Pair(newRange.first, newRange.second)}"
            )
            // An identical range would not re-emit through switchMap, so the cached lists are
            // re-filtered for the new day and workouts reloaded by hand.
            if (rangeDateValue != null && DateHelper.isSameDate(
                    rangeDateValue.first,
                    newRange.first
                ) && DateHelper.isSameDate(
                    rangeDateValue.second,
                    newRange.second
                )
            ) {
                showDayDetail()
                showDetailChart()
                loadWorkoutSessions(mDate)
            } else {
                // A new range makes both switchMaps query again; the observers then redraw once
                // results arrive.
                mDateRange.value = Pair(newRange.first, newRange.second)
            }
        }
    }

    /**
     * A day with no summary yields null; with no earlier summary the branch still runs and the
     * view receives 0 and 0.
     */
    private fun showDayDetail() = presenterScope.launch {
        val summary = withContext(mainDispatcher) {
            findSummary(mDate, mHeartRateSummaries)
        }
        if (mDailySummary == null || mDailySummary != summary) {
            mDailySummary = summary
            val resting = mDailySummary?.resting?.value ?: 0
            val max = mDailySummary?.max ?: 0
            mView.showRestingAndMax(resting, max)
        }
    }

    private fun showDetailChart() = presenterScope.launch {
        FLogger.local.d(TAG, "showDetailChart")
        val samples = withContext(mainDispatcher) {
            findHeartRateSamples(mDate, mHeartRateSamples)
        }
        // Skips drawing when the day's filtered samples equal those last shown.
        if (mHeartRateSamplesOfDate != null && mHeartRateSamplesOfDate == samples) {
            return@launch
        }
        mHeartRateSamplesOfDate = samples
        withContext(mainDispatcher) {
            mHeartRateSamplesOfDate?.let {
                if (it.size > 1) {
                    // Samples are sorted in place by start time so that gap detection and timezone
                    // markers follow chronological order.
                    it.sortBy { heartRate -> heartRate.startTimeId.millis }
                }
            }
        }
        val listTodayHeartRateModel = arrayListOf<TodayHeartRateModel>()
        // Minutes are counted from the start of the first sample's day; with no samples, the start
        // of mDate is used.
        val startTimeOfDay: Long = mHeartRateSamplesOfDate?.takeIf { it.isNotEmpty() }
            ?.let { it[0].startTimeId.withTimeAtStartOfDay().millis }
            ?: DateHelper.getStartOfDay(mDate).time
        val maxHR: Int = withContext(mainDispatcher) {
            // The highest per-sample maximum of the day, or 0 when there are no samples.
            mHeartRateSamplesOfDate?.maxByOrNull { it.max }?.max ?: 0
        }
        val listTimeZoneChange = arrayListOf<Triple<Int, Pair<Int, Float>, String>>()
        // -1 makes the first sample always emit a marker; a real offset of -1 second would
        // suppress it.
        var previousTimezoneOffset = -1
        withContext(mainDispatcher) {
            mHeartRateSamplesOfDate?.forEach { heartRateSample ->
                val start = (heartRateSample.startTimeId.millis - startTimeOfDay) / 60000
                val end = (heartRateSample.endTime.millis - startTimeOfDay) / 60000
                val average = (start + end) / 2

                // A marker is recorded at each change of UTC offset: its midpoint minute, its hour
                // and offset in hours, and a label.
                if (heartRateSample.timezoneOffsetInSecond != previousTimezoneOffset) {
                    val hour = heartRateSample.startTimeId.hourOfDay
                    val hourText = ScreenDateConverter.formatHour(hour)
                    // For 19800 seconds this gives 19800 / 3600 = 5 and (19800 / 60) % 60 = 30, so
                    // "05:30". For -12600 seconds, abs gives "03:30" and the sign comes from the
                    // check below.
                    val timezoneMinute = String.format(
                        "%02d:%02d",
                        abs(heartRateSample.timezoneOffsetInSecond / 3600),
                        abs((heartRateSample.timezoneOffsetInSecond / 60) % 60)
                    )
                    listTimeZoneChange.add(
                        Triple(
                            average.toInt(),
                            Pair(hour, heartRateSample.timezoneOffsetInSecond / 3600f),
                            "$hourText${if (heartRateSample.timezoneOffsetInSecond >= 0) '+' else '-'}$timezoneMinute"
                        )
                    )
                    previousTimezoneOffset = heartRateSample.timezoneOffsetInSecond
                }
                // A gap is filled only when more than one minute separates this sample's start
                // from the previous model's end; touching or overlapping samples get no filler.
                if (listTodayHeartRateModel.isNotEmpty()) {
                    val lastModel = listTodayHeartRateModel.last()
                    // The filler has zero values and runs from the previous model's end to this
                    // sample's start.
                    if (start - lastModel.end > 1) { // if has missed data point
                        listTodayHeartRateModel.add(
                            TodayHeartRateModel(
                                0,
                                0,
                                0,
                                lastModel.end,
                                start.toInt(),
                                average.toInt()
                            )
                        )
                    }
                }
                // A sample that holds the day's peak is plotted at its maximum rather than its
                // average, so the peak appears on the chart.
                val averageVal = if (heartRateSample.max == maxHR) {
                    heartRateSample.max
                } else {
                    heartRateSample.average.toInt()
                }
                listTodayHeartRateModel.add(
                    TodayHeartRateModel(
                        averageVal,
                        heartRateSample.min,
                        heartRateSample.max,
                        start.toInt(),
                        end.toInt(),
                        average.toInt()
                    )
                )
            }
        }
        FLogger.local.d(TAG, "listTimeZoneChange=${listTimeZoneChange.toJson()}")
        val rawOffset: Int
        // A day-length adjustment is applied only when the day holds two or more offset markers.
        // rawOffset is the first offset minus the last, in minutes: first +7h and last +9h give (7
        // - 9) * 60 = -120, so the chart spans 1320 minutes. With mixed signs, the sign is
        // opposite to the last offset's.
        if (listTimeZoneChange.isNotEmpty() && listTimeZoneChange.size > 1) {
            val firstTimeZone = listTimeZoneChange[0].second.second
            val lastTimeZone = listTimeZoneChange[listTimeZoneChange.lastIndex].second.second
            val offsetInMinutes = ((firstTimeZone - lastTimeZone) * 60).toInt()
            // When both offsets share a sign the plain difference is used; for example first -5h
            // and last +3h give (-5 - 3) * 60 = -480, and abs makes it -480 because the last
            // offset is non-negative.
            rawOffset = if ((firstTimeZone < 0 && lastTimeZone < 0) || (firstTimeZone >= 0 && lastTimeZone >= 0)) {
                offsetInMinutes
            } else {
                if (lastTimeZone >= 0) -abs(offsetInMinutes) else abs(offsetInMinutes)
            }
            // Prepends a midnight marker for the first offset unless a marker with that offset
            // already sits at hour 0.
            if (listTimeZoneChange.filter {
                    it.second.second == firstTimeZone
                }.map {
                    it.second
                }.map {
                    it.first
                }.toMutableList().contains(0).not()) {
                listTimeZoneChange.add(
                    0,
                    Triple(
                        0,
                        Pair(0, firstTimeZone),
                        "12a${formatTimezoneOffset(firstTimeZone)}"
                    )
                )
            }
            // Appends an end-of-day marker for the last offset unless one with that offset already
            // has hour 24. It is placed at rawOffset + 1440, for example -120 + 1440 = 1320.
            if (listTimeZoneChange.filter {
                    it.second.second == lastTimeZone
                }.map {
                    it.second
                }.map {
                    it.first
                }.toMutableList().contains(24).not()) {
                listTimeZoneChange.add(
                    Triple(
                        rawOffset + 24 * 60,
                        Pair(24, lastTimeZone),
                        "12a${formatTimezoneOffset(lastTimeZone)}"
                    )
                )
            }
        } else {
            // A single marker or none means no offset change, so no markers are shown and the day
            // keeps 1440 minutes.
            listTimeZoneChange.clear()
            rawOffset = 0
        }
        val minutesOfDay = rawOffset + 24 * 60
        FLogger.local.d(
            TAG,
            "minutesOfDay=$minutesOfDay"
        )
        // The view gets the day length in minutes, the bar models in time order with fillers, and
        // the timezone markers.
        mView.showHeartRateData(minutesOfDay, listTodayHeartRateModel, listTimeZoneChange)
    }

    /**
     * Formats an offset in hours as a signed "HH:MM"; 5.5 gives "+05:30", -3.5 gives "-03:30"
     * because the remainder is taken as an absolute value, and null gives an empty string.
     */
    private fun formatTimezoneOffset(timeZone: Float?): String {
        return timeZone?.let {
            val timeZoneInt = abs(it).toInt()
            // fractional part of the offset in hours, as minutes
            val timeZoneMinutes = (abs(it % 1) * 60).toInt()
            val timeZoneMinute = "%02d:%02d".format(timeZoneInt, timeZoneMinutes)
            if (it >= 0) {
                "+$timeZoneMinute"
            } else {
                "-$timeZoneMinute"
            }
        } ?: ""
    }

    private fun findSummary(
        date: Date,
        summaries: List<DailyHeartRateSummary>?
    ): DailyHeartRateSummary? {
        // Returns the first summary dated on the same day, or null when none matches or the list
        // is null.
        return summaries?.firstOrNull {
            DateHelper.isSameDate(it.date, date)
        }
    }

    private fun findHeartRateSamples(
        date: Date,
        samplesInDate: List<HeartRateSample>?
    ): MutableList<HeartRateSample>? {
        // Keeps every sample on the given date as a new mutable list, which showDetailChart then
        // sorts in place without touching the cached range list.
        return samplesInDate?.asSequence()?.filter {
            return@filter DateHelper.isSameDate(it.date, date)
        }?.toMutableList()
    }

    companion object {
        const val TAG = "HeartRateDetailPresenter"
        const val KEY_LONG_TIME = "KEY_LONG_TIME"
    }
}
