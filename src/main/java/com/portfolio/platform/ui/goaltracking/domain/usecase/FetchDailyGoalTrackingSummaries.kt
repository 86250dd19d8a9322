/*
 * Loads goal tracking summaries for one calendar month: the month holding the requested date,
 * clipped at the start to the user's creation date and at the end to the current moment. The
 * current user's creation date decides where the window begins, or whether any window exists at
 * all. The repository is asked to load summaries only when it reports no pending goal tracking
 * data in that window. Nothing is loaded if the request is null, the user or its creation date is
 * missing, or the month precedes the user's creation month.
 */
package com.portfolio.platform.ui.goaltracking.domain.usecase

import android.text.TextUtils
import com.solrerio.DateHelper
import com.solrerio.toSafeString
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.source.GoalTrackingRepository
import com.portfolio.platform.data.source.UserRepository
import java.util.Calendar
import java.util.Date

class FetchDailyGoalTrackingSummaries(
    private val mGoalTrackingRepository: GoalTrackingRepository,
    private val mUserRepository : UserRepository)
    : CoroutineUseCase<FetchDailyGoalTrackingSummaries.Request, CoroutineUseCase.ResponseValue, CoroutineUseCase.ErrorValue>() {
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

        // prepare query params
        val cal = Calendar.getInstance()
        cal.time = date
        // Moving to day 1 lets the month check compare only the month. For example, a request for
        // 20 March from a user created 5 March gives a start of 5 March.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val isSameMonth = DateHelper.isSameMonth(cal.timeInMillis, userCreatedDate.time)
        val startDate: Date
        val endDate : Date

        if (isSameMonth) {
            startDate = userCreatedDate
        } else {
            // Reached only when the requested month differs from the creation month.
            startDate = DateHelper.getStartOfMonth(cal).time
            // If the user was created after the first day of the requested month, that month
            // predates the account.
            if (DateHelper.isAfterDay(userCreatedDate, startDate)) {
                // no valid dates
                return
            }
        }

        // For the current month the window ends now rather than at month end.
        if (DateHelper.isThisMonth(startDate)) {
            endDate = Date()
        } else {
            endDate = DateHelper.getEndOfMonth(startDate).time
        }

        val getPendingDailySummaries = mGoalTrackingRepository.getPendingGoalTrackingDataList(startDate, endDate)

        // if no local pending summaries, then load the summaries
        if (getPendingDailySummaries.isEmpty()) {
            mGoalTrackingRepository.loadSummaries(startDate, endDate)
        }
    }

    class Request(val date: Date) : CoroutineUseCase.RequestValues

    companion object {
        val TAG: String = FetchDailyGoalTrackingSummaries::class.java.simpleName
    }
}
