/*
 * Presenter for a profile opt-in screen with two switches, one for diagnostic data and one for
 * email opt-in. start loads the current user on the background dispatcher, caches it in mMfUser
 * and sets both switches from its flags. Each setter changes one flag on that cached user, calls
 * finishScreen and sends the whole user through UpdateUser, then reverts the flag and the switch
 * if the update fails. Until start's load has produced a non-null user, both setters only log an
 * error, so start must run first.
 */
package com.portfolio.platform.uirenew.home.profile.opt

import com.solrerio.BasePresenter
import com.solrerio.ProfileOptInView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.ui.user.information.domain.usecase.UpdateUser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileOptInPresenter(
    val mView: ProfileOptInView,
    private val mUpdateUser: UpdateUser,
    val mUserRepository: UserRepository) : BasePresenter() {
    private val tag = "ProfileOptInPresenter"
    /**
     * Null until the coroutine in start finishes, and it stays null if the repository returns no
     * user.
     */
    private var mMfUser: MFUser? = null

    override fun start() {
        FLogger.getLocal().d(tag, "presenter starts: Get user information")
        presenterScope.launch {
            // withContext hands the result back to the launching coroutine, so the view calls
            // below run on presenterScope's dispatcher, not the background one.
            mMfUser = withContext(backgroundDispatcher) {
                mUserRepository.getCurrentUser()
            }
            mMfUser?.let {
                mView.setAnonymousSwitchChecked(it.isDiagnosticEnabled)
                mView.setSwitchChecked(it.isEmailOptIn)
            }
        }
    }

    override fun stop() {
        FLogger.getLocal().d(tag, "presenter stop")
    }

    fun setAnonymousDataEnabled(checked: Boolean) {
        mMfUser?.let {
            FLogger.getLocal().d(tag, "setAnonymouslySendUsageData() called with: checked = $checked")
            // The flag is changed on the cached object before the request is built, so the request
            // carries the new value. For checked = true, the request is sent with
            // isDiagnosticEnabled = true, and a failure sets it back to false and unchecks the
            // switch.
            it.isDiagnosticEnabled = checked
            // finishScreen runs before the result arrives, so the callbacks below still call into
            // mView afterwards.
            mView.finishScreen()
            mUpdateUser.executeUseCase(UpdateUser.UpdateUserRequest(it), object : CoroutineUseCase.Callback<UpdateUser.UpdateUserSuccess, UpdateUser.UpdateUserError> {
                override fun onSuccess(responseValue: UpdateUser.UpdateUserSuccess) {
                    mView.hideLoading()
                    // Analytics changes only after the update succeeds.
                    AnalyticsHelper.getOrCreateInstance().setAnalyticsEnabled(checked)
                }

                override fun onError(errorValue: UpdateUser.UpdateUserError) {
                    // On failure the prompt and the cached user are set back to their previous
                    // state.
                    it.isDiagnosticEnabled = !checked
                    mView.setAnonymousSwitchChecked(!checked)
                    mView.hideLoading()
                    // A null errorMessage throws here, after the revert and hideLoading have
                    // already run.
                    mView.showError(errorValue.errorCode, errorValue.errorMessage ?: throw NullPointerException())
                }
            })
        } ?: FLogger.getLocal().e(tag, "mMfUser is null")
    }

    fun setEmailSubscribed(checked: Boolean) {
        mMfUser?.let {
            FLogger.getLocal().d(tag, "setSubcribeEmailData() called with: checked = $checked")
            it.isEmailOptIn = checked
            mView.finishScreen()
            mUpdateUser.executeUseCase(UpdateUser.UpdateUserRequest(it), object : CoroutineUseCase.Callback<UpdateUser.UpdateUserSuccess, UpdateUser.UpdateUserError> {
                override fun onSuccess(responseValue: UpdateUser.UpdateUserSuccess) {
                    mView.hideLoading()
                    AnalyticsHelper.getOrCreateInstance().setAnalyticsEnabled(checked)
                }

                override fun onError(errorValue: UpdateUser.UpdateUserError) {
                    // On failure the switch and the cached user are set back to their previous
                    // state.
                    it.isEmailOptIn = !checked
                    mView.setSwitchChecked(!checked)
                    mView.hideLoading()
                    mView.showError(errorValue.errorCode, errorValue.errorMessage ?: throw NullPointerException())
                }
            })
        } ?: FLogger.getLocal().e(tag, "mMfUser is null")
    }

    /**
     * Gives the view this presenter. It does not depend on start having run.
     */
    fun bindView() {
        mView.setPresenter(this)
    }
}
