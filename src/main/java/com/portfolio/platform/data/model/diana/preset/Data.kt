package com.portfolio.platform.data.model.diana.preset

import com.solrerio.JsonKey

/**
 * Both URLs are nullable, so readers must handle a missing link.
 */
data class Data(
    @JsonKey("previewUrl")
    var previewUrl: String?,
    @JsonKey("url")
    var url: String?
)
