/*
 * Loads a week of daily heart-rate summaries and pushes each day's resting value to the view,
 * together with seven localized day labels. start() fetches from the repository on a background
 * dispatcher and observes the LiveData with the fragment as lifecycle owner; stop() removes those
 * observers. mDate, the LiveData and the label list are shared between start(), its observer
 * callback and buildDayLabels().
 */
package com.portfolio.platform.uirenew.home.dashboard.heartrate.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.solrerio.DateHelper
import com.solrerio.HeartRateOverviewWeekBasePresenter
import com.solrerio.HeartRateOverviewWeekFragment
import com.solrerio.LanguageHelper
import com.solrerio.Resource
import com.solrerio.SelectionCallback
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.common.log.MFLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary
import com.portfolio.platform.data.source.HeartRateSummaryRepository
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.Status
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

class HeartRateOverviewWeekPresenter(
    private val mView: SelectionCallback,
    private val userRepository: UserRepository,
    private val mHeartRateSummaryRepository: HeartRateSummaryRepository
) : HeartRateOverviewWeekBasePresenter() {
    /**
     * Day the current query ends on; lateinit until the first start() assigns it.
     */
    private lateinit var mDate: Date
    /**
     * Repository query for the current week; stays null until start() has run, so stop() before
     * that does nothing.
     */
    private var heartRateSummaries: LiveData<Resource<List<DailyHeartRateSummary>>>? = null
    /**
     * A single list that buildDayLabels() clears and refills, and that is passed to the view as
     * is.
     */
    private var dayLabels: MutableList<String> = ArrayList()

    // The week ends at the given date and starts six days earlier, but never before the user's creation day.
    private fun calculateWeekRange(date: Date): Pair<Date, Date> {
        // Example: if the end day is day 10, this gives day 4; for a user created on day 7, the
        // check below moves the start to day 7.
        var startDate = DateHelper.getDateMinusDays(date, 6)
        userRepository.getCurrentUser()?.let {
            val createdAt = DateHelper.parseIsoDate(it.createdAt)
            if (!DateHelper.isAfterDay(startDate, createdAt)) {
                startDate = createdAt
            }
        }
        return Pair(startDate, date)
    }

    override fun start() {
        FLogger.getLocal().d(TAG, "start")
        presenterScope().launch {
            // The week is re-queried only on the first start or once mDate is no longer today;
            // otherwise the existing LiveData is observed again.
            if (!this@HeartRateOverviewWeekPresenter::mDate.isInitialized || !DateHelper.isToday(mDate)) {
                mDate = Date()
                val fetchDownWeek = withContext(backgroundDispatcher()) {
                    calculateWeekRange(mDate)
                }
                FLogger.getLocal().d(TAG, "start - startDate=${fetchDownWeek.first}, endDate=${fetchDownWeek.second}")
                heartRateSummaries = mHeartRateSummaryRepository.getHeartRateSummaries(fetchDownWeek.first, fetchDownWeek.second, false)
            }
            buildDayLabels()
            heartRateSummaries?.observe(
                mView as HeartRateOverviewWeekFragment,
                Observer { resource ->
                    val (status, heartRateSummaries) = resource
                    FLogger.getLocal()
                        .d(TAG, "start - mHeartRateSummaries -- heartRateSummaries=" + heartRateSummaries?.size)
                    // Emissions with status DATABASE_LOADING are skipped, so the view is updated
                    // only for the other statuses.
                    if (status != Status.DATABASE_LOADING) {
                        presenterScope().launch {
                            val value = withContext(backgroundDispatcher()) {
                                // Each summary is turned into its resting value, which may be
                                // null; if the list itself is null, the view is not called.
                                heartRateSummaries?.map {
                                    it.resting?.value
                                }
                            }
                            value?.let {
                                // The values are in the order the repository returned them, and
                                // the labels are the seven built for mDate.
                                mView.onSelection(it.toMutableList(), dayLabels)
                            }
                        }
                    }
                }
            )
        }
    }

    override fun stop() {
        MFLogger.d(TAG, "stop")
        // Removes every observer tied to the fragment, including the one added in start().
        heartRateSummaries?.removeObservers(mView as HeartRateOverviewWeekFragment)
    }

    private fun buildDayLabels() {
        dayLabels.clear()
        val calendar = Calendar.getInstance()
        calendar.time = mDate
        // Moves the calendar back six days so that the seven loop passes end on mDate itself.
        calendar.add(Calendar.DATE, -6)
        for (i in 1..7) {
            // Today gets its own label, which is used instead of the weekday name.
            if (DateHelper.isToday(calendar.time)) {
                dayLabels.add(LanguageHelper.getString(PortfolioApp.getInstance(), 2131820893))
            } else {
                when (calendar.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.MONDAY -> {
                        dayLabels.add(LanguageHelper.getString(PortfolioApp.getInstance(), 2131820991))
                    }
                    Calendar.TUESDAY -> {
                        dayLabels.add(LanguageHelper.getString(PortfolioApp.getInstance(), 2131820994))
                    }
                    Calendar.WEDNESDAY -> {
                        dayLabels.add(LanguageHelper.getString(PortfolioApp.getInstance(), 2131820996))
                    }
                    Calendar.THURSDAY -> {
                        dayLabels.add(LanguageHelper.getString(PortfolioApp.getInstance(), 2131820995))
                    }
                    Calendar.FRIDAY -> {
                        dayLabels.add(LanguageHelper.getString(PortfolioApp.getInstance(), 2131820990))
                    }
                    Calendar.SATURDAY -> dayLabels.add(LanguageHelper.getString(PortfolioApp.getInstance(), 2131820993))
                    Calendar.SUNDAY -> dayLabels.add(LanguageHelper.getString(PortfolioApp.getInstance(), 2131820992))
                }
            }
            // Moves on one day per pass; after seven passes the calendar is one day past mDate.
            calendar.add(Calendar.DATE, 1)
        }
    }

    /**
     * Registers this presenter with the view, which is also the target of onSelection.
     */
    fun bindView() {
        mView.setPresenter(this)
    }

    companion object {
        private const val TAG = "HeartRateOverviewWeekPresenter"
    }
}
