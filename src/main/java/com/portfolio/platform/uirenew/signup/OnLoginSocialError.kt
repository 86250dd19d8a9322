package com.portfolio.platform.uirenew.signup

import com.solrerio.UseCaseError
import kotlinx.coroutines.withContext

/**
 * On Login social error
 * @param errorValue error code and error message
 */
suspend fun SignUpPresenter.onLoginSocialError(errorValue: UseCaseError) {
    // Stored users are cleared before the view hears of the failure.
    withContext(ioDispatcher) {
        userRepository.clearAllUser()
    }
    view.hideLoading()
    handleError(errorValue.errorCode, errorValue.errorMessage)
}
