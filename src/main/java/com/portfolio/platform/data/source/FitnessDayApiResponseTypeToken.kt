/*
 * Captures the full generic type ApiResponse<FitnessDayData> so Gson can deserialize into it.
 */
package com.portfolio.platform.data.source

import com.google.gson.reflect.TypeToken
import com.portfolio.platform.data.model.FitnessDayData
import com.portfolio.platform.data.source.remote.ApiResponse

class FitnessDayApiResponseTypeToken : TypeToken<ApiResponse<FitnessDayData>>()
