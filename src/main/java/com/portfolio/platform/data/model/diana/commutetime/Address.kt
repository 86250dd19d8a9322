/*
 * A latitude and longitude pair mapped by Gson to lat and lng, both defaulting to 0.0.
 */
package com.portfolio.platform.data.model.diana.commutetime

import com.google.gson.annotations.SerializedName

data class Address(
        @SerializedName("lat")
        var lat: Double = 0.0,

        @SerializedName("lng")
        var lng: Double = 0.0
)
