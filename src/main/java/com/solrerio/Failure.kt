package com.solrerio

import com.portfolio.platform.data.model.ServerError

/**
 * Failure result. Two failures are equal only when code, serverError, throwable and errorItems all
 * match. Kotlin, as a Java class can't extend the sealed [RepoResult].
 */
data class Failure<T>(
    val code: Int,
    val serverError: ServerError?,
    val throwable: Throwable? = null,
    val errorItems: String? = null
) : RepoResult<T>()
