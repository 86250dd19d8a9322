package com.portfolio.platform.uirenew.signup

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.MFUser
import kotlinx.coroutines.withContext

/**
 * Loads the current user and notifies the view when one is logged in
 */
suspend fun SignUpPresenter.checkOnboardingProgress() {
    // The read runs on ioDispatcher; the view is notified afterwards, back on the caller's
    // context.
    val currentUser: MFUser? = withContext(ioDispatcher) {
        userRepository.getCurrentUser()
    }

    FLogger.local.d(SignUpPresenter.TAG, "checkOnboarding currentUser=${currentUser}")
    if (currentUser != null) { // a user is logged in
        // With no current user, nothing is shown to the view.
        view.openHome()
    }
}
