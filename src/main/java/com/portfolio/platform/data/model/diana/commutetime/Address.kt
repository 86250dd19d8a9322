package com.portfolio.platform.data.model.diana.commutetime

import com.google.gson.annotations.SerializedName as re2

/**
 * The 0.0 defaults let this be built with no arguments.
 */
data class Address(
        @re2("lat")
        var lat: Double = 0.0,

        @re2("lng")
        var lng: Double = 0.0
)
