/*
 * Decides whether to fetch activity samples for the week up to a requested day. It first confirms
 * that the current user has a creation timestamp and that the day lies between that creation day
 * and today. The range then starts at the beginning of the week, or at the creation date if that
 * is later, and ends at the requested date. Samples are fetched only when the fitness-data
 * repository holds nothing for that range. runUseCase delegates to run and always returns null, so
 * every outcome appears only as repository side effects and debug logs.
 */
package com.portfolio.platform.ui.stats.activity.day.domain.usecase

import android.text.TextUtils
import com.solrerio.DateHelper
import com.solrerio.toSafeString
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.ActivitiesRepository
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.UserRepository
import java.util.Calendar
import java.util.Date

class FetchActivities(private val activitiesRepository: ActivitiesRepository, private val userRepository: UserRepository, private val fitnessDataRepository: FitnessDataRepository) : CoroutineUseCase<FetchActivities.RequestValues, CoroutineUseCase.ResponseValue, CoroutineUseCase.ErrorValue>() {
    override val logTag: String
        get() = TAG

    /**
     * Returns null whether or not a fetch happened, so a caller cannot tell a skipped request from
     * a completed one.
     */
    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        run(requestValues)
        return null
    }

    suspend fun run(requestValues: RequestValues?) {
        if (requestValues == null) {
            return
        }
        val localDateTime: Date = requestValues.date
        FLogger.local.d(TAG, "executeUseCase - date=" + localDateTime.toSafeString())
        val currentUser: MFUser? = this.userRepository.getCurrentUser()
        // Without a non-empty createdAt the range cannot be bounded, so a missing user or an empty
        // timestamp only logs and ends.
        if (currentUser == null || TextUtils.isEmpty(currentUser.createdAt)) {
            FLogger.local.d(TAG, "executeUseCase - FAILED!!! with user=" + currentUser)
        } else {
            val createdDate = DateHelper.parseIsoDate(currentUser.createdAt)
            FLogger.local.d(TAG, "executeUseCase - createdDate=" + createdDate.toSafeString())
            // Work happens only when neither check holds, so a day before the creation day or
            // after today is skipped.
            if (!DateHelper.isAfterDay(createdDate, localDateTime) && !DateHelper.isAfterDay(localDateTime, Date())) {
                val startOfWeek: Calendar = DateHelper.getStartOfWeek(localDateTime)
                val time: Date = startOfWeek.getTime()
                // Start at the beginning of the week, unless the account was created later
                var startDate: Date = time
                if (DateHelper.isOnOrAfterDay(createdDate, time)) {
                    startDate = createdDate
                }
                // A non-empty result for any part of the range suppresses the fetch for the whole
                // range.
                val fitnessData = this.fitnessDataRepository.getFitnessData(startDate, localDateTime)
                // Fetch samples only when there is no local fitness data for the range
                if (fitnessData.isEmpty()) {
                    this.activitiesRepository.fetchActivitySamples(startDate, localDateTime)
                }
            }
        }
    }

    companion object {
        private val TAG: String = FetchActivities::class.java.simpleName
    }

    class RequestValues(date: Date) : CoroutineUseCase.RequestValues {
        val date: Date = date
    }
}
