package com.evlaria.frameworks.buttonservice.log

import com.google.gson.Gson
import com.portfolio.platform.data.model.ServerError
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The outcome of one call to the log server: [Success] with the body, or [Failure] with the HTTP
 * code and the server's error.
 */
sealed class RepoResponse<T> {
    companion object {
        fun <T> create(response: Response<T>): RepoResponse<T> {
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                return Success(response.body() as T)
            }
            val errorBody = try {
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            val serverError = try {
                Gson().fromJson(errorBody, ServerError::class.java)
            } catch (e: Exception) {
                null
            } ?: ServerError(response.code(), response.message())
            return Failure(response.code(), serverError, null, errorBody)
        }

        /**
         * No answer at all: 601 when the host is unknown, 408 on a time-out, 600 otherwise (the
         * codes LogInterceptor gives the same failures).
         */
        fun <T> create(throwable: Throwable): RepoResponse<T> {
            val code = when (throwable) {
                is UnknownHostException -> 601
                is SocketTimeoutException -> 408
                else -> 600
            }
            return Failure(code, ServerError(code, throwable.message ?: ""), throwable)
        }
    }
}
