/*
 * A successful repository result that holds its response value.
 */
package com.evlaria.frameworks.buttonservice.log

data class Success<T>(val response: T) : RepoResponse<T>()
