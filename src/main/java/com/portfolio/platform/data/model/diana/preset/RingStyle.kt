package com.portfolio.platform.data.model.diana.preset

import com.solrerio.JsonKey

/**
 * Only metadata has a default, so it may be omitted; id and data must be non-null.
 */
data class RingStyle(
    @JsonKey("id")
    var id: String,

    @JsonKey("data")
    var data: Data,

    @JsonKey("metadata")
    var metadata: MetaData? = null
)
