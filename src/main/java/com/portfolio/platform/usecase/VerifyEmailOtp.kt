/*
 * Checks an email OTP code through `UserRepository` and turns the repository result into a
 * `Success` or into an `Error` that carries the failure's code.
 */
package com.portfolio.platform.usecase

import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.source.UserRepository

class VerifyEmailOtp (
    private val mUserRepository: UserRepository
) : CoroutineUseCase<VerifyEmailOtp.Request, VerifyEmailOtp.Success, VerifyEmailOtp.Error>() {
    companion object {
        private const val TAG = "VerifyEmailOtp"
    }

    /**
     * A null request, or a response that is neither `SuccessResource` nor `Failure`, falls through
     * to `Error(600, "")`.
     */
    override suspend fun runUseCase(requestValues: Request?): Any? {
        if (requestValues != null) {
            val response = mUserRepository.verifyEmailOtp(requestValues.email, requestValues.otpCode)

            when (response) {
                is SuccessResource -> {
                    FLogger.INSTANCE.local.d(TAG,"verify OTP success")
                    return Success()
                }
                is Failure -> {
                    // `serverError` only goes to the log. The returned `Error` keeps
                    // `response.code`, and its message is left empty.
                    FLogger.INSTANCE.local.d(TAG,"verify OTP failed ${response.serverError}")
                    return Error(response.code, "")
                }
            }
        }
        return Error(600, "")
    }

    override val logTag: String get() {
        return TAG
    }

    class Request(val email: String, val otpCode: String) : CoroutineUseCase.RequestValues

    class Success : CoroutineUseCase.ResponseValue

    class Error(val errorCode: Int, val errorMessage: String) : CoroutineUseCase.ErrorValue
}
