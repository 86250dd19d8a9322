/*
 * Binds a RingStyle to the position stored under the JSON key complicationPosition.
 */
package com.portfolio.platform.data.model.diana.preset

import com.google.gson.annotations.SerializedName
data class RingStyleItem(
    @SerializedName("complicationPosition")
    var position: String,
    @SerializedName("ringStyle")
    var ringStyle: RingStyle
)
