package com.portfolio.platform.data.model.diana.preset

import com.solrerio.JsonKey

/**
 * Pairs a background id with the URLs held in Data.
 */
data class Background(
    @JsonKey("id") var id: String,
    @JsonKey("data") var data: Data
)
