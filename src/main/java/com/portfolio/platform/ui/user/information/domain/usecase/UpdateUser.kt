/*
 * Sends an edited MFUser to UserRepository and turns the result into an UpdateUserSuccess holding
 * the returned user or an UpdateUserError with a code and message. On success it also reads the
 * app's current user profile and hands it back to PortfolioApp.updateUserProfile before returning.
 */
package com.portfolio.platform.ui.user.information.domain.usecase

import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.UserRepository

class UpdateUser constructor(private val mUserRepository: UserRepository) :
    CoroutineUseCase<UpdateUser.UpdateUserRequest, UpdateUser.UpdateUserSuccess, UpdateUser.UpdateUserError>() {

    class UpdateUserRequest(val user: MFUser) : CoroutineUseCase.RequestValues
    class UpdateUserSuccess(val user: MFUser?) : CoroutineUseCase.ResponseValue
    class UpdateUserError(val errorCode: Int, val errorMessage: String?) : CoroutineUseCase.ErrorValue

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: UpdateUserRequest?): Any? {
        FLogger.local.d(TAG, "running UseCase")
        // A missing request returns code 600 with an empty message before the repository is
        // called.
        if (requestValues == null) return UpdateUserError(600, "")
        val response = mUserRepository.updateUser(requestValues.user, true)
        return when (response) {
            is SuccessResource -> {
                // This branch runs only after the repository reports success, so updateUserProfile
                // is never called on a failed update.
                val app = PortfolioApp.instance
                val profile = PortfolioApp.instance.getUserProfile()
                app.updateUserProfile(profile!!)
                UpdateUserSuccess(response.data as MFUser?)
            }
            is Failure -> {
                val errorCode = response.code
                val serverError = response.serverError
                // Prefer the user-facing message, fall back to the technical one
                val errorMsg = if (serverError?.userMessage != null) {
                    serverError.userMessage
                } else {
                    // With userMessage null and message "Timeout", errorMsg is "Timeout"; with no
                    // serverError at all it is the empty string, paired with response.code.
                    serverError?.message ?: ""
                }
                UpdateUserError(errorCode, errorMsg)
            }
        }
    }

    companion object {
        val TAG = UpdateUser::class.java.simpleName
    }
}
