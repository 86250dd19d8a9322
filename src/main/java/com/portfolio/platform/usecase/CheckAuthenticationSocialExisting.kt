/*
 * Checks through the user repository whether a social sign-in, given as a service name and a
 * token, already belongs to an account. The repository resource becomes an ExistingResult with the
 * Boolean answer, or an ErrorResult. A missing request, or a resource that is neither success nor
 * failure, yields code 600. A failure yields its own code.
 */
package com.portfolio.platform.usecase

import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.source.UserRepository

class CheckAuthenticationSocialExisting(val mUserRepository: UserRepository) : CoroutineUseCase<CheckAuthenticationSocialExisting.Request, CheckAuthenticationSocialExisting.ExistingResult, CheckAuthenticationSocialExisting.ErrorResult>() {

    override suspend fun runUseCase(requestValues: Request?): Any? {
        if (requestValues == null) {
            return ErrorResult(600, "")
        }
        // Service and token go to the repository unchanged; nothing in this method checks them
        // first.
        when (val result = mUserRepository.checkAuthenticationSocialExisting(requestValues.service, requestValues.token)) {
            is SuccessResource -> {
                FLogger.local.d(TAG, "email existing " + result.data!!)
                return ExistingResult(result.data as Boolean)
            }
            is Failure -> {
                FLogger.local.d(TAG, "email existing failed " + result.serverError)
                // The server error is only logged; the returned ErrorResult keeps just the
                // failure's code.
                return ErrorResult(result.code, "")

            }
            else -> return ErrorResult(600, "")
        }
    }

    override val logTag: String get() {
        return TAG
    }

    class Request(val service: String, val token: String) : RequestValues
    class ExistingResult(val exists: Boolean) : ResponseValue
    /**
     * Here errorMesagge is a plain constructor parameter rather than a property, so callers can
     * read only code.
     */
    class ErrorResult(val code: Int, errorMesagge: String) : ErrorValue

    companion object {
        private const val TAG = "CheckAuthenticationSocialExisting"
    }
}
