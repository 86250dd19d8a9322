/*
 * Keeps the loaded user in mUser, the one object every later unit change edits and sends. start
 * reloads that user and pushes its units to the view. Each setter writes the new unit into mUser,
 * saves the whole user, and re-syncs the view from mUser when the save returns.
 */
package com.solrerio

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.enums.Unit
import com.portfolio.platform.ui.user.information.domain.usecase.UpdateUser

/**
 * Presenter of the preferred units screen: shows the current user's height, weight, distance and
 * temperature units and saves a changed one through UpdateUser. A failed save puts the old unit
 * back.
 */
class PreferredUnitPresenter(
    private val mView: UnitView,
    private val mUpdateUser: UpdateUser,
    private val mGetCurrentUserUseCase: GetCurrentUserUseCase
) : UnitPresenter() {
    private var mUser: MFUser? = null

    companion object {
        val TAG: String = PreferredUnitPresenter::class.java.simpleName
    }

    /**
     * Must run before the screen is used; until then the fragment holds no presenter and drops its
     * tab changes and lifecycle calls.
     */
    fun bindView() {
        mView.setPresenter(this)
    }

    override fun start() {
        FLogger.getLocal().d(TAG, "presenter start")
        mView.showLoading()
        mGetCurrentUserUseCase.executeUseCase(null, object : CoroutineUseCase.Callback<GetCurrentUserUseCase.GetUserResponse, CoroutineUseCase.ErrorValue> {
            override fun onSuccess(response: GetCurrentUserUseCase.GetUserResponse) {
                mView.hideLoading()
                mUser = response.user
                // A response with a null user still clears mUser, so later unit changes are
                // ignored.
                mUser?.let { showUnits(it) }
            }

            override fun onError(errorValue: CoroutineUseCase.ErrorValue) {
                FLogger.getLocal().e(TAG, "start - no current user")
                // mUser keeps whatever an earlier start loaded; on a first start it stays null and
                // every setter returns at once.
                mView.hideLoading()
            }
        })
    }

    override fun stop() {
        FLogger.getLocal().d(TAG, "presenter stop")
    }

    override fun setHeightUnit(unit: Unit) {
        // The two lambdas name the field to read and write, so the four setters share one update
        // path.
        updateUnit(unit, { it.heightUnit }, { user, value -> user.heightUnit = value })
    }

    override fun setWeightUnit(unit: Unit) {
        updateUnit(unit, { it.weightUnit }, { user, value -> user.weightUnit = value })
    }

    override fun setDistanceUnit(unit: Unit) {
        updateUnit(unit, { it.distanceUnit }, { user, value -> user.distanceUnit = value })
    }

    override fun setTemperatureUnit(unit: Unit) {
        updateUnit(unit, { it.temperatureUnit }, { user, value -> user.temperatureUnit = value })
    }

    private fun showUnits(user: MFUser) {
        mView.showHeightUnit(user.heightUnit)
        mView.showWeightUnit(user.weightUnit)
        mView.showDistanceUnit(user.distanceUnit)
        mView.showUnit(user.temperatureUnit)
    }

    /**
     * Nothing is sent before the user has loaded, or when the unit is unchanged.
     */
    private fun updateUnit(unit: Unit, get: (MFUser) -> Unit, set: (MFUser, Unit) -> kotlin.Unit) {
        // For example, with the user in METRIC and the imperial tab picked, oldUnit is METRIC and
        // IMPERIAL is written and sent; on error, METRIC is written back and showUnits reselects
        // the metric tab.
        val user = mUser ?: return
        val oldUnit = get(user)
        if (oldUnit == unit) return
        FLogger.getLocal().d(TAG, "updateUnit $oldUnit -> $unit")
        set(user, unit)
        mView.showLoading()
        // Two quick changes each edit mUser and send their own request; each onError restores only
        // the field it changed, to the value it saw.
        mUpdateUser.executeUseCase(UpdateUser.UpdateUserRequest(user), object : CoroutineUseCase.Callback<UpdateUser.UpdateUserSuccess, UpdateUser.UpdateUserError> {
            override fun onSuccess(response: UpdateUser.UpdateUserSuccess) {
                mView.hideLoading()
                showUnits(user)
            }

            override fun onError(errorValue: UpdateUser.UpdateUserError) {
                set(user, oldUnit)
                mView.hideLoading()
                showUnits(user)
                // A null message is shown as an empty string.
                mView.showErrorMessage(errorValue.errorCode, errorValue.errorMessage ?: "")
            }
        })
    }
}
