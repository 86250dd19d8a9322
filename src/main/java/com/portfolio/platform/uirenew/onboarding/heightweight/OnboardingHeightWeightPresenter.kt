/*
 * Drives the onboarding screen where a user sets height and weight. start loads the current user
 * once on a background dispatcher, fills a zero height or weight with defaults based on gender and
 * age, and sends the values to the view. The change handlers then edit that same cached user in
 * memory and redraw the view only when a unit changes. completeOnboarding asks for a recommended
 * goal from the user's age, height, weight and gender, and saves the user through the repository
 * whether that request succeeds or fails. Every handler does nothing while the user is null, so
 * start must have loaded it first.
 */
package com.portfolio.platform.uirenew.onboarding.heightweight

import com.solrerio.DefaultBiometricHelper
import com.solrerio.HeightWeightPresenter
import com.solrerio.UnitSettingView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.enums.Gender
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.usecase.GetRecommendedGoalUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingHeightWeightPresenter(
    private val mView: UnitSettingView,
    private val mUserRepository: UserRepository,
    private val mGetRecommendedGoalUseCase: GetRecommendedGoalUseCase
) : HeightWeightPresenter() {
    /**
     * Cached user shared by all handlers; loaded lazily in start and changed in place until it is
     * saved.
     */
    private var user : MFUser? = null
    companion object {
        val TAG: String = OnboardingHeightWeightPresenter::class.java.simpleName
    }

    fun setupPresenter() {
        this.mView.setPresenter(this)
    }

    override fun start() {
        mainScope().launch {
            // Calling start again keeps the cached user, so earlier edits are not overwritten by a
            // fresh repository read.
            if (user == null) {
                user = withContext(backgroundDispatcher()) {
                    mUserRepository.getCurrentUser()
                }
            }
            FLogger.INSTANCE.local.d(TAG, "start with currentUser=$user")
            user?.let { user ->
                // Fill missing height/weight with defaults for the user's gender and age
                if (user.heightInCentimeters == 0 || user.weightInGrams == 0) {
                    // Defaults are computed when either value is missing, but each one is applied
                    // only to the field that is zero, so an existing height survives a missing
                    // weight.
                    val recommendedData = DefaultBiometricHelper.getDefaultHeightWeight(user.gender, MFUser.getAge(user.birthday))
                    if (user.heightInCentimeters == 0) {
                        user.heightInCentimeters = recommendedData.first.toInt()
                    }
                    // For example, a default weight of 70 is stored as 70000 grams; a nonzero
                    // stored weight is left unchanged.
                    if (user.weightInGrams == 0) {
                        // default weight is in kilograms
                        user.weightInGrams = recommendedData.second.toInt() * 1000
                    }
                }

                // Only positive values reach the view.
                if (user.heightInCentimeters > 0) {
                    mView.showDistanceUnit(user.heightInCentimeters, user.heightUnit)
                }
                if (user.weightInGrams > 0) {
                    mView.showWeightUnit(user.weightInGrams, user.weightUnit)
                }
            }
            mView.showLoading()
        }
    }

    override fun stop() {

    }

    override fun onHeightChanged(heightInCentimeters: Int) {
        FLogger.INSTANCE.local.d(TAG, "onHeightChanged heightInCentimeters=$heightInCentimeters")
        // Only the cached user changes here; nothing is redrawn or saved until completeOnboarding.
        user?.let { it.heightInCentimeters = heightInCentimeters }
    }

    override fun onUnitHeightChanged(unit: Unit) {
        FLogger.INSTANCE.local.d(TAG, "onUnitHeightChanged unit=$unit")
        user?.let { user ->
            user.heightUnit = unit
            // Redraws with the stored centimeters so the view shows the same height with the newly
            // chosen unit.
            mView.showDistanceUnit(user.heightInCentimeters, user.heightUnit)
        }
    }

    override fun onWeightChanged(weightInGrams: Int) {
        FLogger.INSTANCE.local.d(TAG, "onWeightChanged weightInGram=$weightInGrams")
        user?.let { it.weightInGrams = weightInGrams }
    }

    override fun onUnitWeightChanged(unit: Unit) {
        FLogger.INSTANCE.local.d(TAG, "onUnitWeightChanged unit=$unit")
        user?.let { user ->
            user.weightUnit = unit
            mView.showWeightUnit(user.weightInGrams, user.weightUnit)
        }
    }

    override fun completeOnboarding(isDefaultValuesUsed: Boolean) {
        FLogger.INSTANCE.local.d(TAG, "completeOnboarding currentUser=$user")
        mView.hideLoading()
        user?.let { currentUser ->
            val age = MFUser.getAge(currentUser.birthday)
            FLogger.INSTANCE.local.d(
                TAG,
                "completeOnboarding update heightUnit=${currentUser.heightUnit}, weightUnit=${currentUser.weightUnit}," +
                        " height=${currentUser.heightInCentimeters}, weight=${currentUser.weightInGrams}"
            )
            // Both callbacks lead to the same save, so a failed goal lookup never stops onboarding
            // from finishing; the result value itself is not used here.
            mGetRecommendedGoalUseCase.executeUseCase(GetRecommendedGoalUseCase.RequestValues(
                age,
                currentUser.heightInCentimeters,
                currentUser.weightInGrams,
                Gender.Companion.fromString(currentUser.gender)
            ),
                object :
                    CoroutineUseCase.Callback<GetRecommendedGoalUseCase.Result, GetRecommendedGoalUseCase.ErrorResult> {
                    override fun onError(errorValue: GetRecommendedGoalUseCase.ErrorResult) {
                        onSetUpHeightWeightComplete(currentUser, isDefaultValuesUsed)
                    }

                    override fun onSuccess(responseValue: GetRecommendedGoalUseCase.Result) {
                        onSetUpHeightWeightComplete(currentUser, isDefaultValuesUsed)
                    }
                })
        }

    }

    fun onSetUpHeightWeightComplete(user: MFUser, isDefaultValuesUsed: Boolean) {
        FLogger.INSTANCE.local.d(TAG, "onSetUpHeightWeightComplete")
        mainScope().launch {
            // The flag can only move from true to the passed value and never back to true. For
            // example, stored true with isDefaultValuesUsed false becomes false, while stored
            // false with true passed stays false.
            if (user.isUseDefaultBiometric) {
                user.isUseDefaultBiometric = isDefaultValuesUsed
            }
            // The update runs on the background dispatcher so the repository write stays off the
            // main scope's thread.
            withContext(backgroundDispatcher()) {
                mUserRepository.updateUser(user, true)
            }
        }
    }
}
