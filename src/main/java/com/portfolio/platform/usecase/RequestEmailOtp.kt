/*
 * Asks UserRepository to send a one-time code to an email address and returns Success or Failure
 * directly as the result of runUseCase. On failure, the repository's error code is passed on with
 * an empty message, and its serverError is only logged. A null request and an unrecognised
 * response both map to code 600.
 */
package com.portfolio.platform.usecase

import com.solrerio.Failure as FailureResource
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.source.UserRepository

class RequestEmailOtp(private val mUserRepository: UserRepository) :
        CoroutineUseCase<RequestEmailOtp.Params, RequestEmailOtp.Success, RequestEmailOtp.Failure>() {
    override val logTag: String get() {
        return "RequestEmailOtp"
    }

    class Params(
            val email: String
    ) : CoroutineUseCase.RequestValues

    class Success : CoroutineUseCase.ResponseValue
    class Failure(val errorCode: Int, val errorMesagge: String) : CoroutineUseCase.ErrorValue

    override suspend fun runUseCase(requestValues: Params?): Any? {
        if (requestValues == null) {
            // Without a request there is no email to send to, so no repository call is made.
            return Failure(600, "")
        }
        val response = mUserRepository.requestEmailOtp(requestValues.email)
        // The when expression is the function's result, so the last expression of each branch is
        // the value returned.
        return when (response) {
            is SuccessResource -> {
                FLogger.local.d(
                        "RequestEmailOtp",
                        "request OTP success"
                )
                Success()
            }

            is FailureResource -> {
                FLogger.local.d(
                        "RequestEmailOtp",
                        "request OTP failed ${response.serverError}"
                )
                Failure(response.code, "")
            }

            else -> {
                Failure(600, "")
            }
        }
    }
}
