/*
 * Asks the guest auth service to start a password reset for one email address and turns the
 * outcome into this use case's own success or error result. runUseCase builds a JSON body holding
 * only an email property and sends it through handleRequest. It then maps SuccessResource to an
 * empty SuccessResult and Failure to an ErrorResult with a code and a message.
 */
package com.portfolio.platform.ui.user.usecase

import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.google.gson.JsonObject
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.source.remote.AuthApiGuestService
import com.portfolio.platform.response.handleRequest

class ResetPasswordUseCase(private val mApiGuestService: AuthApiGuestService) :
    CoroutineUseCase<ResetPasswordUseCase.RequestParams, ResetPasswordUseCase.SuccessResult, ResetPasswordUseCase.ErrorResult>() {
    companion object {
        val TAG: String = ResetPasswordUseCase::class.java.simpleName
    }

    override val logTag: String get() {
        return TAG
    }

    override suspend fun runUseCase(requestValues: RequestParams?): Any? {
        // The email is logged before the null check, so a null request is logged as email=null.
        FLogger.local.d(TAG, "running UseCase with email=${requestValues?.email}")
        if (requestValues == null) {
            // A null request returns here, before any JSON is built or any network call is made.
            return ErrorResult(600, "")
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("email", requestValues.email)
        // The when below has no else branch, so SuccessResource and Failure must cover every
        // result handleRequest can return here.
        val response = handleRequest {
            return@handleRequest mApiGuestService.passwordRequestReset(jsonObject)
        }
        return when (response) {
            is SuccessResource -> SuccessResult()
            is Failure -> {
                FLogger.local.d(TAG, "Inside .run failed with error=${response.serverError?.code}")
                // The server error's code wins; the response's own code is used only when
                // there is no server error or it carries no code. The message falls back to an empty
                // string, so callers never see null here.
                val code = response.serverError?.code
                ErrorResult(
                    code = if (code != null) {
                        code
                    } else {
                        response.code
                    },
                    message = response.throwable?.message ?: "")
            }
        }
    }

    class RequestParams(val email: String) : RequestValues
    /**
     * message is declared nullable, though both paths in runUseCase pass a non-null string.
     */
    class ErrorResult(val code: Int, val message: String?) : ErrorValue
    class SuccessResult : ResponseValue
}
