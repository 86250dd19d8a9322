package com.portfolio.platform.data.model.diana.preset

import com.solrerio.JsonKey

/**
 * Every color is nullable without a default, so callers must pass each one, even as null.
 */
data class MetaData(
    @JsonKey("selectedForegroundColor")
    var selectedForegroundColor: String?,

    @JsonKey("selectedBackgroundColor")
    var selectedBackgroundColor: String?,

    @JsonKey("unselectedForegroundColor")
    var unselectedForegroundColor: String?,

    @JsonKey("unselectedBackgroundColor")
    var unselectedBackgroundColor: String?
)
