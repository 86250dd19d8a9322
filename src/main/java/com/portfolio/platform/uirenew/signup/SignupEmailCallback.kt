/*
 * Handles the result of checking whether a sign-up email is already registered, and drives the
 * presenter from it. On an error, it hides loading and forwards the error code to the presenter.
 * If the email exists, it shows an email error and reloads the current user. Otherwise, it packs
 * the email and password into a SignUpEmailAuth and asks the presenter to request an OTP code. All
 * the state it uses lives in the presenter: its view, its scope, its dispatcher and its
 * repositories.
 */
package com.portfolio.platform.uirenew.signup

import com.solrerio.LanguageHelper
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.SignUpEmailAuth
import com.portfolio.platform.usecase.CheckAuthenticationEmailExisting
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignupEmailCallback(
    private val presenter: SignUpPresenter,
    private val email: String,
    private val password: String
) : CoroutineUseCase.Callback<CheckAuthenticationEmailExisting.ExistingResult, CheckAuthenticationEmailExisting.ErrorResult> {
    override fun onError(errorValue: CheckAuthenticationEmailExisting.ErrorResult) {
        presenter.view.hideLoading()
        presenter.handleError(errorValue.code, "")
    }

    override fun onSuccess(responseValue: CheckAuthenticationEmailExisting.ExistingResult) {
        // This runs for both outcomes, before the branch on exists.
        presenter.fetchOptionalResources()
        if (responseValue.exists) {
            presenter.view.hideLoading()
            presenter.view.showEmailError(LanguageHelper.getString(PortfolioApp.instance.get(), 2131821206))
            presenter.loadCurrentUser()
        } else {
            val emailAuth = SignUpEmailAuth()
            emailAuth.email = email
            emailAuth.password = password
            // The three fetches run one after another inside the launched coroutine, but
            // requestOtpCode below is called right after launch and does not wait for them to
            // finish.
            presenter.mainScope.launch {
                withContext(presenter.mainDispatcher) {
                    presenter.summariesRepository.fetchActivitySettings()
                }
                withContext(presenter.mainDispatcher) {
                    presenter.sleepSummariesRepository.fetchLastSleepGoal()
                }
                withContext(presenter.mainDispatcher) {
                    presenter.goalTrackingRepository.fetchGoalSetting()
                }
            }
            presenter.requestOtpCode(emailAuth)
        }
    }
}
