/*
 * Asks the user repository whether an email is already registered and turns its resource into an
 * ExistingResult holding the Boolean answer, or an ErrorResult. A missing request, or a resource
 * that is neither SuccessResource nor Failure, gives code 600. A Failure passes on its own code.
 */
package com.portfolio.platform.usecase

import com.solrerio.Failure
import com.solrerio.SuccessResource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.source.UserRepository

class CheckAuthenticationEmailExisting(val mUserRepository: UserRepository) : CoroutineUseCase<CheckAuthenticationEmailExisting.Request, CheckAuthenticationEmailExisting.ExistingResult, CheckAuthenticationEmailExisting.ErrorResult>() {

    override suspend fun runUseCase(requestValues: Request?): Any? {
        if (requestValues == null) {
            return ErrorResult(600, "")
        }
        when (val result = mUserRepository.checkAuthenticationEmailExisting(requestValues.email)) {
            is SuccessResource -> {
                FLogger.local.d(TAG, "email existing " + result.data!!)
                // The success payload is cast straight to Boolean, and the log line above already
                // forces it non-null with !!.
                return ExistingResult(result.data as Boolean)
            }
            is Failure -> {
                FLogger.local.d(TAG, "email existing failed " + result.serverError)
                // Only the repository's code is carried over; the server error is logged and the
                // message is left empty.
                return ErrorResult(result.code, "")
            }
            else -> return ErrorResult(600, "")
        }
    }

    override val logTag: String get() {
        return TAG
    }

    class Request(val email: String) : RequestValues
    class ExistingResult(val exists: Boolean) : ResponseValue
    class ErrorResult(val code: Int, val errorMesagge: String) : ErrorValue

    companion object {
        private const val TAG = "CheckAuthenticationEmailExisting"
    }
}
