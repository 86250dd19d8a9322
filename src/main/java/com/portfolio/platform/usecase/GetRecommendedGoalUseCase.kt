/*
 * Works out recommended activity and sleep goals from age, height, weight and gender, saves them
 * locally and pushes them to the server. Both server downloads are made first. Each is used if it
 * is a SuccessResource; otherwise the matching goal is computed on the device by
 * RecommendedGoalCalculator, so one side can come from the server while the other comes from the
 * client. The chosen goals are then upserted, converted into ActivitySettings and a last sleep
 * goal, and pushed.
 */
package com.portfolio.platform.usecase

import com.solrerio.Failure
import com.solrerio.RecommendedGoalCalculator
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.model.room.fitness.ActivityRecommendedGoals
import com.portfolio.platform.data.model.room.fitness.ActivitySettings
import com.portfolio.platform.data.model.room.sleep.SleepRecommendedGoal
import com.portfolio.platform.data.source.SleepSessionsRepository
import com.portfolio.platform.data.source.SleepSummariesRepository
import com.portfolio.platform.data.source.SummariesRepository
import com.portfolio.platform.enums.Gender

class GetRecommendedGoalUseCase(mSummaryRepository: SummariesRepository, mSleepSummariesRepository: SleepSummariesRepository, mSleepSessionsRepository: SleepSessionsRepository) : CoroutineUseCase<GetRecommendedGoalUseCase.RequestValues, GetRecommendedGoalUseCase.Result, GetRecommendedGoalUseCase.ErrorResult>() {

    /**
     * summariesRepository downloads, stores and pushes activity goals, sleepSessionsRepository
     * downloads and stores sleep goals, and sleepSummariesRepository only pushes the final sleep
     * goal.
     */
    val summariesRepository: SummariesRepository = mSummaryRepository
    val sleepSummariesRepository: SleepSummariesRepository = mSleepSummariesRepository
    val sleepSessionsRepository: SleepSessionsRepository = mSleepSessionsRepository

    override suspend fun runUseCase(requestValues: RequestValues?): Any? {
        if (requestValues == null) {
            // A null request throws instead of producing an ErrorResult, so callers see an
            // exception.
            throw kotlin.NullPointerException()
        }
        FLogger.local.d(TAG, "height ${requestValues.height} weight ${requestValues.weight} age ${requestValues.age} gender ${requestValues.gender}")
        // Gender is sent to the server as its value property, while the local fallback below takes
        // the Gender itself.
        val activityGoalsResource = summariesRepository.downloadRecommendedGoals(requestValues.age, requestValues.weight, requestValues.height, requestValues.gender.value)
        // The sleep download runs even when the activity download failed, because neither result
        // is checked until both calls return.
        val sleepGoalsResource = sleepSessionsRepository.downloadRecommendedGoals(requestValues.age, requestValues.weight, requestValues.height, requestValues.gender.value)
        val recommendActivityGoals = when (activityGoalsResource) {
            is SuccessResource<*> -> {
                FLogger.local.d(TAG, "init activity recommended goal from server")
                (activityGoalsResource as SuccessResource<*>).data as ActivityRecommendedGoals
            }
            else -> {
                // Any resource that is not a SuccessResource, whatever its type, falls back to the
                // client-side calculation.
                FLogger.local.d(TAG, "init activity recommended goal from client")
                val recommendedStepsGoal = RecommendedGoalCalculator.Companion.calculateRecommendedStepsGoal()
                // Weight is integer-divided by 1000 for the calorie goal only, so 70500 becomes 70
                // and the remainder is dropped. The steps and active time goals take no user
                // input.
                val recommendedCaloriesGoal = RecommendedGoalCalculator.Companion.calculateRecommendedCaloriesGoal(requestValues.age, requestValues.weight / 1000, requestValues.height, requestValues.gender)
                val recommendedActiveTimeGoal = RecommendedGoalCalculator.Companion.calculateRecommendedActiveTimeGoal()
                ActivityRecommendedGoals(recommendedStepsGoal, recommendedCaloriesGoal, recommendedActiveTimeGoal)
            }
        }
        val sleepRecommendedGoals = when (sleepGoalsResource) {
            is SuccessResource<*> -> {
                FLogger.local.d(TAG, "init sleepRecommendedGoals from server")
                (sleepGoalsResource as SuccessResource<*>).data as SleepRecommendedGoal
            }
            else -> {
                FLogger.local.d(TAG, "init sleepRecommendedGoals from client")
                // The sleep fallback depends on age alone.
                val recommendedSleepGoal = RecommendedGoalCalculator.Companion.calculateRecommendedSleepGoal(requestValues.age)
                SleepRecommendedGoal(recommendedSleepGoal)
            }
        }
        FLogger.local.d(TAG, "Update recommendActivityGoals $recommendActivityGoals recommendSleepGoal $sleepRecommendedGoals")
        // Both goals are stored before anything is pushed, so the local copies are already written
        // if a later push throws.
        summariesRepository.upsertRecommendGoals(recommendActivityGoals)
        sleepSessionsRepository.upsertRecommendedGoals(sleepRecommendedGoals)
        // ActivitySettings takes the three activity goals in the same order as
        // ActivityRecommendedGoals: steps, calories, then active time.
        val activitySettings = ActivitySettings(recommendActivityGoals.recommendedStepsGoal, recommendActivityGoals.recommendedCaloriesGoal, recommendActivityGoals.recommendedActiveTimeGoal)
        FLogger.local.d(TAG, "Update ActivitySettings $activitySettings sleepSetting ${sleepRecommendedGoals.recommendedSleepGoal}")
        summariesRepository.pushActivitySettingsToServer(activitySettings)
        // Only the sleep goal number is pushed, not the whole SleepRecommendedGoal.
        sleepSummariesRepository.pushLastSleepGoalToServer(sleepRecommendedGoals.recommendedSleepGoal)
        // Result carries no data, and this method never returns ErrorResult.
        return Result()
    }

    override val logTag: String get() {
        return TAG
    }

    class RequestValues(val age: Int, val height: Int, val weight: Int, val gender: Gender) : CoroutineUseCase.RequestValues
    class Result : ResponseValue
    class ErrorResult : ErrorValue

    companion object {
        private const val TAG = "GetRecommendedGoalUseCase"
    }
}
