/*
 * Turns Retrofit responses and thrown exceptions into RepoResult values: a success becomes a
 * SuccessResource flagged by whether its body came from the HTTP cache, an error response becomes
 * a Failure holding a ServerError or the raw error text, and an exception becomes a Failure with a
 * fixed code.
 */
package com.portfolio.platform.response

import com.solrerio.RepoResult
import com.solrerio.Failure
import com.solrerio.SuccessResource
import retrofit2.Response
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.ServerError
import java.net.SocketTimeoutException
import java.net.UnknownHostException

private const val TAG = "RepoResponse"

/**
 * Any Throwable raised while parsing, including while reading the error body, is mapped by
 * createErrorResponse instead of escaping to the caller.
 */
fun <T> Response<T>.createRepoResponse(): RepoResult<T> {
    return try {
        parseResponse(this)
    } catch (e: Throwable) {
        createErrorResponse(e)
    }
}

fun <T> createErrorResponse(e: Throwable): Failure<T> {
    FLogger.local.e(TAG, "create=${e.message}")
    return when (e) {
        is SocketTimeoutException -> {
            Failure(408, null, e)
        }
        is UnknownHostException -> {
            Failure(601, null, e)
        }
        else -> {
            Failure(600, null, e)
        }
    }
}

fun <T> parseResponse(response: Response<T>): RepoResult<T> {
    // Error responses with these codes skip JSON parsing and keep the raw error text as the
    // ServerError message.
    val listServerCode =
        arrayOf(504, 503, 500, 401, 429, 601, 408, 413)
    if (response.isSuccessful) {
        val body = response.body()
        var isFromCache = false
        if (response.raw().cacheResponse() != null) {
            FLogger.local.d(TAG, "cacheResponse valid")
            isFromCache = true
        }
        // a 304 network response means the cached body was revalidated
        if (response.raw().networkResponse() != null && response.raw().networkResponse()!!.code() != 304) {
            FLogger.local.d(TAG, "networkResponse valid httpCode ${response.raw().networkResponse()?.code()}")
            isFromCache = false
        }
        FLogger.local.d(TAG, "isFromCache=$isFromCache")
        return SuccessResource(body, isFromCache)
    }
    val code = response.code()

    val errorBody = response.errorBody()
    // The error body is read once and its string reused below; without a body, the HTTP status
    // message is used instead.
    val errorBodyString = errorBody?.string() ?: response.message()

    if (listServerCode.contains(code)) {
        val serverError = ServerError()
        serverError.code = code
        serverError.message = errorBodyString
        return Failure(code, serverError, null)
    }

    try {
        val serverError = Gson().fromJson(errorBodyString, ServerError::class.java)
        if (serverError == null) {
            return Failure(response.code(), null, null, errorBodyString)
        } else {
            // A parsed error whose code is still 0 falls through to the final Failure carrying the
            // raw text, as a null parse result does.
            if (serverError.code != 0) {
                return Failure(response.code(), serverError, null)
            }
        }
    } catch (e: Exception) {
        val responseMessage = errorBodyString
        val serverError = ServerError(code, responseMessage)
        return Failure(response.code(), serverError, null)
    }
    return Failure(response.code(), null, null, errorBodyString)
}

/**
 * Exceptions thrown by call itself get the same code mapping as createErrorResponse. Parsing
 * errors are already caught inside createRepoResponse.
 */
suspend fun <T> handleRequest(call: suspend () -> Response<T>): RepoResult<T> {
    try {
        return call().createRepoResponse()
    } catch (e: Exception) {
        return when (e) {
            is SocketTimeoutException -> {
                Failure(408, null, e)
            }
            is UnknownHostException -> {
                Failure(601, null, e)
            }
            else -> {
                Failure(600, null, e)
            }
        }
    }
}
