/*
 * Captures the generic type UpsertApiResponse<ServerError>? at runtime, so that Gson can
 * deserialize into it.
 */
package com.portfolio.platform.data.source

import com.google.gson.reflect.TypeToken
import com.portfolio.platform.data.model.ServerError
import com.portfolio.platform.data.source.remote.UpsertApiResponse

class UpsertServerErrorTypeToken : TypeToken<UpsertApiResponse<ServerError>?>()
