/*
 * Loads goal tracking data from the start of the requested date's week, or from the user's
 * creation date if that is later, up to the requested date. Nothing is loaded if the request is
 * null, the user or its creation date is missing, or the date falls outside the range from the
 * creation day to today.
 */
package com.portfolio.platform.ui.goaltracking.domain.usecase

import android.text.TextUtils
import com.solrerio.DateHelper
import com.solrerio.toSafeString
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.UserRepository
import java.util.Date

/**
 * Loads the goal tracking data from the start of the requested date's week up to that date
 */
class FetchGoalTrackingData(private val mGoalTrackingRepository: GoalTrackingRepository,
                            private val mUserRepository : UserRepository)
    : CoroutineUseCase<FetchGoalTrackingData.Request, CoroutineUseCase.ResponseValue, CoroutineUseCase.ErrorValue>() {
    override val logTag: String
        get() = TAG

    /**
     * Always returns null; all work happens in run, so callers get no response value.
     */
    override suspend fun runUseCase(requestValues: Request?): Any? {
        run(requestValues)
        return null
    }

    suspend fun run(requestValues: Request?) {
        requestValues ?: return
        val date = requestValues.date

        FLogger.local.d(TAG, "executeUseCase - date=${date.toSafeString()}")

        // get user creation date
        val user = mUserRepository.getCurrentUser()
        if (user == null || TextUtils.isEmpty(user.createdAt)) {
            FLogger.local.d(TAG, "executeUseCase - FAILED!!! with user=$user")
            return
        }

        val userCreatedDate = DateHelper.parseDate(user.createdAt)

        FLogger.local.d(TAG, "executeUseCase - createdDate=${userCreatedDate.toSafeString()}")

        val startDate: Date
        val endDate : Date
        // Skips a date before the creation day and a date after today. Both checks go by day, so
        // any time on today passes.
        if (DateHelper.isAfterDay(userCreatedDate, date) || DateHelper.isAfterDay(date, Date())) {
            // no valid dates
            return
        }

        val startOfWeek = DateHelper.getStartOfWeek(date).time

        // For example, with a week starting on Monday, a request for Thursday from a user created
        // on Tuesday of that week starts on Tuesday. A user created in an earlier week starts on
        // Monday.
        if (DateHelper.isOnOrAfterDay(userCreatedDate, startOfWeek)) {
            startDate = userCreatedDate
        } else {
            startDate = startOfWeek
        }
        // The window ends at the requested date itself, not at the end of its week.
        endDate = date

        mGoalTrackingRepository.loadGoalTrackingDataList(startDate, endDate)
    }

    class Request(val date: Date) : CoroutineUseCase.RequestValues

    companion object {
        val TAG: String = FetchGoalTrackingData::class.java.simpleName
    }
}
