/*
 * Decides whether to fetch sleep sessions from the sleep sessions repository for a range that ends
 * at the requested date. It needs the current user's creation timestamp, and it stops when the
 * requested day is before that day or after today. The range starts at the start of the requested
 * date's week, or at the creation time if that is later. The fetch runs only when the fitness data
 * repository returns nothing for the range. runUseCase passes no response or error value, and
 * every path ends in a plain return.
 */
package com.portfolio.platform.ui.stats.sleep.day.domain.usecase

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
import com.portfolio.platform.data.source.UserRepository
import java.util.Date

class FetchSleepSessions(
    mRepository: SleepSessionsRepository,
    mUserRepository: UserRepository,
    mFitnessDataRepository: FitnessDataRepository,
) : CoroutineUseCase<FetchSleepSessions.Request, ResponseValue, ErrorValue>() {
    private val mSleepSessionsRepository: SleepSessionsRepository = mRepository
    private val mUserRepository: UserRepository = mUserRepository
    private val mFitnessDataRepository: FitnessDataRepository = mFitnessDataRepository

    companion object {
        val TAG: String = FetchSleepSessions::class.java.simpleName
    }

    /**
     * Fetches the sleep sessions from the start of the requested date's week (or the user's
     * creation date, if later) up to the requested date, when no local fitness data exists.
     */
    override suspend fun runUseCase(requestValues: Request?) {
        // A null request is ignored without logging.
        if (requestValues == null) {
            return
        }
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
        FLogger.INSTANCE.local.d(TAG, "executeUseCase - createdDate=" + createdAt.toSafeString())
        // check createdDate
        if (BaseDateHelper.isAfterDay(createdAt, date) || BaseDateHelper.isAfterDay(date, Date())) {
            return
        }
        val startOfWeekOf = BaseDateHelper.getStartOfWeekOf(date)
        val startOfWeek = startOfWeekOf.time
        // Clamps the start to the account's creation. For example, if the user was created on the
        // third day of the requested week, the range starts at that creation time; if the user was
        // created in an earlier week, it starts at the week start.
        val startDate =
            if (BaseDateHelper.isOnOrAfterDay(
                    createdAt,
                    startOfWeek
                )
            ) createdAt else startOfWeek
        val endDate = date
        //get fitness data
        val fitnessData = mFitnessDataRepository.getFitnessData(startDate, endDate)
        // Any fitness data already stored for the range skips the remote fetch entirely.
        if (fitnessData.isEmpty()) {
            mSleepSessionsRepository.fetchSleepSessions(startDate, endDate)
        }
        return
    }

    override val logTag: String get() {
        return TAG
    }

    class Request(val date: Date) : RequestValues

}
