/*
 * Handles the result of the user-update use case for the profile presenter. On success it hides
 * the loading indicator and reloads the stored user on the IO dispatcher to refresh the view. On
 * error it shows a dialog carrying the error code. Both paths leave the view alone once it is no
 * longer active.
 */
package com.portfolio.platform.uirenew.home.profile

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.ui.user.information.domain.usecase.UpdateUser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateUserCallback(private val presenter: HomeProfilePresenter) : CoroutineUseCase.Callback<UpdateUser.UpdateUserSuccess, UpdateUser.UpdateUserError> {
    override fun onSuccess(responseValue: UpdateUser.UpdateUserSuccess) {
        FLogger.INSTANCE.getLocal()
            .d(HomeProfilePresenter.TAG, ".Inside updateUser onSuccess")
        if (presenter.view.isActive()) {
            presenter.view.hideLoadingIndicator()
            presenter.scope.launch {
                val user =
                    withContext(presenter.ioDispatcher) { presenter.userRepository.getCurrentUser() }
                // When the repository returns no user, the view keeps what it already shows.
                user?.let {
                    presenter.view.updateUser(user)
                }
            }
        }
    }

    override fun onError(errorValue: UpdateUser.UpdateUserError) {
        FLogger.INSTANCE.getLocal().d(
            HomeProfilePresenter.TAG,
            ".Inside updateUser onError errorCode=" + errorValue.errorCode
        )
        if (presenter.view.isActive()) {
            presenter.view.hideLoadingIndicator()
            presenter.view.showDialog(errorValue.errorCode, "")
        }
    }

}
