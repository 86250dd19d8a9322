/*
 * Loads heart-rate summaries for the month that contains the requested date, but only when no
 * fitness data is found for that range. The current user's createdAt is the lower bound, so the
 * range starts at account creation when that falls in the same month, and a month wholly before
 * creation is skipped. The range ends now for the current month, otherwise at month end. Results
 * go only through repository side effects.
 */
package com.portfolio.platform.ui.heartrate.domain.usecase

import android.text.TextUtils
import com.solrerio.BaseDateHelper
import com.solrerio.toSafeString
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.HeartRateSummaryRepository
import com.portfolio.platform.data.source.UserRepository
import java.util.Calendar
import java.util.Date

class FetchDailyHeartRateSummaries(
    private val heartRateSummaryRepository: HeartRateSummaryRepository,
    private val userRepository: UserRepository,
    private val fitnessDataRepository: FitnessDataRepository
) :
    CoroutineUseCase<FetchDailyHeartRateSummaries.Params, CoroutineUseCase.ResponseValue, CoroutineUseCase.ErrorValue>() {
    /**
     * Always returns null, so callers never get a response value from this use case.
     */
    override suspend fun runUseCase(requestValues: Params?): Any? {
        run(requestValues)
        return null
    }

    suspend fun run(requestValues: Params?) {
        // Missing params end the run silently, with no error value.
        if (requestValues == null) {
            return
        }
        val date = requestValues.date
        FLogger.INSTANCE.getLocal().d(TAG, "executeUseCase - date=${date.toSafeString()}")
        val user = userRepository.getCurrentUser()
        // Without a creation timestamp there is no lower bound for the range, so the run stops
        // after logging.
        if (user == null || TextUtils.isEmpty(user.createdAt)) {
            FLogger.INSTANCE.getLocal().d(
                TAG,
                "executeUseCase - FAILED!!! with user=$user"
            )
            return
        }
        val createdDate = BaseDateHelper.parseIsoDate(user.createdAt)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Only the day changes; the time of day from date is kept, and the value is used for the
        // month comparison and as input to getFirstDayOfMonth.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val startTimeOfMonth = calendar.timeInMillis
        val startDate: Date
        // Example: a date on day 20 of the creation month, with the account created on day 8,
        // starts the range at the creation moment rather than day 1.
        if (BaseDateHelper.isSameMonth(startTimeOfMonth, createdDate.time)) {
            startDate = createdDate
        } else {
            startDate = BaseDateHelper.getFirstDayOfMonth(calendar).time
            // The range is empty if the account was created after this month's start date.
            if (BaseDateHelper.isAfterDay(createdDate, startDate)) {
                return
            }
        }
        // A month that has not ended is capped at the current time.
        val endDate: Date = if (BaseDateHelper.isSameMonthAsNow(startDate)) {
            Date()
        } else {
            BaseDateHelper.getEndOfMonthOf(startDate).time
        }
        val fitnessDataList = fitnessDataRepository.getFitnessData(startDate, endDate)
        if (fitnessDataList.isEmpty()) {
            heartRateSummaryRepository.loadSummaries(startDate, endDate)
        }
    }

    class Params(val date: Date) : CoroutineUseCase.RequestValues

    companion object {
        val TAG: String = FetchDailyHeartRateSummaries::class.java.simpleName
    }

    override val logTag: String get() {
        return TAG
    }
}
