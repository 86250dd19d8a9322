/*
 * A Gson type token that keeps the generic type UpsertApiResponse<ServerError> available at
 * runtime for parsing.
 */
package com.portfolio.platform.data.source

import com.google.gson.reflect.TypeToken
import com.portfolio.platform.data.model.ServerError
import com.portfolio.platform.data.source.remote.UpsertApiResponse

class GoalTrackingDeleteTypeToken : TypeToken<UpsertApiResponse<ServerError>>()
