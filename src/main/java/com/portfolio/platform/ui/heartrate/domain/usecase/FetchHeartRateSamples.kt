/*
 * Fetches heart-rate samples for the week up to a requested date, but only when no fitness data is
 * found for that span. The current user's createdAt must exist. Dates before the creation day or
 * after today are rejected. The start is the later of the week start and the creation date, and
 * the end is the requested date itself, not the week's end. Runs return null, with effects only in
 * repositories.
 */
package com.portfolio.platform.ui.heartrate.domain.usecase

import android.text.TextUtils
import com.solrerio.BaseDateHelper
import com.solrerio.toSafeString
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.source.FitnessDataRepository
import com.portfolio.platform.data.source.HeartRateSampleRepository
import com.portfolio.platform.data.source.UserRepository
import java.util.Date

class FetchHeartRateSamples(
    private val heartRateSampleRepository: HeartRateSampleRepository,
    private val fitnessDataRepository: FitnessDataRepository,
    private val userRepository: UserRepository
) :
    CoroutineUseCase<FetchHeartRateSamples.Params, CoroutineUseCase.ResponseValue, CoroutineUseCase.ErrorValue>() {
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
        // Without a creation timestamp no valid range can be built, so the run stops after
        // logging.
        if (user == null || TextUtils.isEmpty(user.createdAt)) {
            FLogger.INSTANCE.getLocal().d(
                TAG,
                "executeUseCase - FAILED!!! with user=$user"
            )
            return
        }
        val createdDate = BaseDateHelper.parseIsoDate(user.createdAt)
        FLogger.INSTANCE.getLocal().d(TAG, "executeUseCase - createdDate=${createdDate.toSafeString()}")
        // Rejects a date earlier than the account's creation day or later than today.
        if (BaseDateHelper.isAfterDay(createdDate, date) || BaseDateHelper.isAfterDay(date, Date())) {
            return
        }
        val startDateOfWeek = BaseDateHelper.getStartOfWeekOf(date).time
        // Example: if the account was created on the third day of the requested week, the range
        // starts at creation, not at the week start.
        val startDate: Date = if (BaseDateHelper.isOnOrAfterDay(createdDate, startDateOfWeek)) {
            createdDate
        } else {
            startDateOfWeek
        }
        val fitnessDataList = fitnessDataRepository.getFitnessData(startDate, date)
        // Samples are requested only when the fitness-data lookup for the same range is empty.
        if (fitnessDataList.isEmpty()) {
            heartRateSampleRepository.fetchHeartRateSamples(startDate, date)
        }
    }

    class Params(val date: Date) : CoroutineUseCase.RequestValues

    companion object {
        val TAG: String = FetchHeartRateSamples::class.java.simpleName

    }

    override val logTag: String get() {
        return TAG
    }
}
