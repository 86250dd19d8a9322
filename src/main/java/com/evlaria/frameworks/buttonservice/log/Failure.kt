/*
 * Failed RepoResponse with a status code, an optional server error, a throwable and error item
 * text.
 */
package com.evlaria.frameworks.buttonservice.log

import com.portfolio.platform.data.model.ServerError

data class Failure<T>(
    val code: Int,
    val serverError: ServerError?,
    val throwable: Throwable? = null,
    val errorItems: String? = null
) : RepoResponse<T>()
