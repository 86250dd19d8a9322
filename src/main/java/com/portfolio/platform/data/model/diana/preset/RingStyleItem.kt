package com.portfolio.platform.data.model.diana.preset

import com.solrerio.JsonKey

/**
 * The property is named position but maps to the JSON key complicationPosition.
 */
data class RingStyleItem(
    @JsonKey("complicationPosition")
    var position: String,
    @JsonKey("ringStyle")
    var ringStyle: RingStyle
)
