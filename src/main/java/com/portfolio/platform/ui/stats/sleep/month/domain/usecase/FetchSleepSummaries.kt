/*
 * Decides whether to fetch sleep summaries for the month containing the requested date. It needs
 * the current user's creation timestamp. The range starts at that timestamp when it falls in the
 * requested month, starts at the first day of the month when the user was created earlier, and the
 * run stops when the user was created in a later month. The range ends now for the current month
 * and at the month's end otherwise. The summaries fetch runs only when the range has neither
 * pending sleep sessions nor fitness data.
 */
package com.portfolio.platform.ui.stats.sleep.month.domain.usecase

import android.text.TextUtils
import com.solrerio.BaseDateHelper
import com.solrerio.toSafeString
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.CoroutineUseCase.ErrorValue
import com.portfolio.platform.CoroutineUseCase.RequestValues
import com.portfolio.platform.CoroutineUseCase.ResponseValue
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.SleepSessionsRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.UserRepository
import java.util.Calendar
import java.util.Date

class FetchSleepSummaries(
    mSleepSummariesRepository: SleepSummariesRepository,
    mUserRepository: UserRepository,
    mSleepSessionsRepository: SleepSessionsRepository,
    mFitnessDataRepository: FitnessDataRepository,
) : CoroutineUseCase<FetchSleepSummaries.Request, ResponseValue, ErrorValue>() {
    private val mSleepSummariesRepository: SleepSummariesRepository = mSleepSummariesRepository
    private val mUserRepository: UserRepository = mUserRepository
    private val mSleepSessionsRepository: SleepSessionsRepository = mSleepSessionsRepository
    private val mFitnessDataRepository: FitnessDataRepository = mFitnessDataRepository

    companion object {
        val TAG: String = FetchSleepSummaries::class.java.simpleName
    }

    /**
     * Fetches the sleep summaries of the requested date's month (starting no earlier than the
     * user's creation date) when there are no pending sleep sessions and no local fitness data.
     */
    override suspend fun runUseCase(requestValues: Request?) {
        // A null request is ignored without logging.
        if (requestValues == null) return
        val date = requestValues.date
        FLogger.INSTANCE.local.d(TAG, "executeUseCase - date=" + date.toSafeString())
        val user = mUserRepository.getCurrentUser()
        // The creation timestamp bounds the range, so a missing user or an empty createdAt is
        // logged and the run stops.
        if (user == null || TextUtils.isEmpty(user.createdAt)) {
            FLogger.INSTANCE.local.d(TAG, "executeUseCase - FAILED!!! with user=$user")
            return
        }
        val createdAt = BaseDateHelper.parseIsoDate(user.createdAt)
        val startDate: Date
        val cal: Calendar = Calendar.getInstance()
        cal.setTime(date)
        // Moves the calendar to day 1 of the requested month, so the month comparison below does
        // not depend on the requested day.
        cal.set(Calendar.DATE, 1)
        // For example, a request for the 20th of a month by a user created on the 10th of that
        // month starts the range at the creation time on the 10th.
        if (BaseDateHelper.isSameMonth(cal.getTimeInMillis(), createdAt.getTime())) {
            startDate = createdAt
        } else {
            val startOfMonth: Calendar = BaseDateHelper.getFirstDayOfMonth(cal)
            val start: Date = startOfMonth.getTime()
            // Reached only when the creation month differs from the requested month; a creation
            // after the month's start means the whole month predates the account.
            if (BaseDateHelper.isAfterDay(createdAt, start)) {
                return
            } else {
                startDate = start
            }
        }
        val endDate: Date
        // For the current month the range ends at the present moment rather than at the month's
        // end.
        endDate = if (BaseDateHelper.isSameMonthAsNow(startDate)) {
            Date()
        } else {
            BaseDateHelper.getEndOfMonthOf(startDate).getTime()
        }
        val sleepSessions = mSleepSessionsRepository.getPendingSleepSessions(startDate, endDate)
        val fitnessData = mFitnessDataRepository.getFitnessData(startDate, endDate)
        // Pending sleep sessions or stored fitness data in the range each block the summaries
        // fetch.
        if (sleepSessions.isEmpty() && fitnessData.isEmpty()) {
            mSleepSummariesRepository.fetchSleepSummaries(startDate, endDate)
        }
        return
    }

    override val logTag: String get() {
        return TAG
    }

    class Request(val date: Date) : RequestValues
}
