package com.portfolio.platform.cloudimage

/** What an asset of the server shows: for which serial prefix, feature, resolution and type. */
data class Metadata(
    val serialNumber: String? = null,
    val feature: String? = null,
    val resolution: String? = null,
    val platform: String? = null,
    val type: String? = null
)
