/*
 * Fetches the current user's info from UserRepository and maps the result to a success holding the
 * returned MFUser or an error with the failure's code and server message. The request carries no
 * data and runUseCase never reads it, so a null request works the same way.
 */
package com.portfolio.platform.ui.user.usecase

import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.model.MFUser
import com.portfolio.platform.data.source.UserRepository

class DownloadUserInfoUseCase(private val userRepository: UserRepository) :
    CoroutineUseCase<DownloadUserInfoUseCase.DownloadUserInfoRequest, DownloadUserInfoUseCase.DownloadUserInfoSuccess, DownloadUserInfoUseCase.DownloadUserInfoError>() {

    class DownloadUserInfoRequest : CoroutineUseCase.RequestValues
    class DownloadUserInfoSuccess(val user: MFUser?) : CoroutineUseCase.ResponseValue
    class DownloadUserInfoError(val errorCode: Int, val errorMessage: String) : CoroutineUseCase.ErrorValue

    override val logTag: String
        get() = TAG

    override suspend fun runUseCase(requestValues: DownloadUserInfoRequest?): Any? {
        FLogger.local.d(TAG, "running UseCase")
        val response = userRepository.loadUserInfo()
        // The when is a statement here, so a response that is neither SuccessResource nor Failure
        // falls through to the final line and the use case returns Unit rather than a success or
        // error object.
        when (response) {
            is SuccessResource -> return DownloadUserInfoSuccess(response.data as MFUser?)
            is Failure ->
                return DownloadUserInfoError(
                    response.code,
                    response.serverError?.message ?: "")
        }
        return Unit
    }

    companion object {
        val TAG = DownloadUserInfoUseCase::class.java.simpleName
    }
}
