/*
 * Decides whether to load activity summaries for the month that contains a requested date. After
 * confirming that the current user has a creation timestamp, run moves the date to the 1st of its
 * month. The range starts at the creation date when the account was created that month, and
 * otherwise at the month start. It ends now for the current month and at the month end for earlier
 * months. Summaries load only when both the activities repository's pending list and the
 * fitness-data repository are empty for that range, and runUseCase always returns null.
 */
package com.portfolio.platform.ui.stats.activity.month.domain.usecase

import android.text.TextUtils
import com.solrerio.DateHelper
import com.solrerio.toSafeString
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.ActivitiesRepository
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.data.source.UserRepository
import java.util.Calendar
import java.util.Date

class FetchSummaries(private val summariesRepository: SummariesRepository, private val fitnessDataRepository: FitnessDataRepository, private val userRepository: UserRepository, private val activitiesRepository: ActivitiesRepository) : CoroutineUseCase<FetchSummaries.RequestValues, CoroutineUseCase.ResponseValue, CoroutineUseCase.ErrorValue>() {

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        run(requestValues)
        return null
    }

    suspend fun run(requestValues: RequestValues?) {
        if (requestValues == null) {
            return
        }
        val date: Date = requestValues.date
        FLogger.local.d(TAG, "executeUseCase - date=" + date.toSafeString())
        val currentUser: MFUser? = this.userRepository.getCurrentUser()
        if (currentUser == null || TextUtils.isEmpty(currentUser.createdAt)) {
            FLogger.local.d(TAG, "executeUseCase - FAILED!!! with user=" + currentUser)
        } else {
            // parseIsoDate only receives a non-empty string here, because of the check above.
            val createdDate = DateHelper.parseIsoDate(currentUser.createdAt)
            val instance: Calendar = Calendar.getInstance()
            instance.setTime(date)
            // Moving to the 1st lets the month checks ignore
            // which day was requested.
            instance.set(Calendar.DAY_OF_MONTH, 1)
            // Start at the beginning of the month, or at the account creation date within that month
            val startDate: Date
            // Example: if the account was created on the 14th of the requested month, that
            // creation timestamp becomes the start, so the days before it are never requested.
            if (DateHelper.isSameMonth(instance.timeInMillis, createdDate.getTime())) {
                startDate = createdDate
            } else {
                val startOfMonth: Calendar = DateHelper.getStartOfMonth(instance)
                val time: Date = startOfMonth.getTime()
                startDate = time
                // Reached only when the account was created in another month; a creation date
                // after this month's start means the whole month predates the account, so the use
                // case ends without loading.
                if (DateHelper.isAfterDay(createdDate, time)) {
                    return
                }
            }
            val endDate: Date
            // For the current month the range stops at the present moment, so days that have not
            // happened yet are not requested.
            if (DateHelper.isThisMonth(startDate)) {
                endDate = Date()
            } else {
                endDate = DateHelper.getEndOfMonth(startDate).getTime()
            }
            val pendingActivities = this.activitiesRepository.getPendingActivities(startDate, endDate)
            val fitnessData = this.fitnessDataRepository.getFitnessData(startDate, endDate)
            // Load summaries only when nothing is pending or stored locally for the range
            if (pendingActivities.isEmpty() && fitnessData.isEmpty()) {
                this.summariesRepository.loadSummaries(startDate, endDate)
            }
        }
    }

    companion object {
        private val TAG: String = FetchSummaries::class.java.simpleName
    }

    class RequestValues(date: Date) : CoroutineUseCase.RequestValues {
        val date: Date = date
    }
}
