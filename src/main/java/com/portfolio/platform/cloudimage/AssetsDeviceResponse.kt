package com.portfolio.platform.cloudimage

/**
 * assets device response
 */
data class AssetsDeviceResponse(
    val category: String? = null,
    val data: Data? = null,
    val metadata: Metadata? = null,
    val sku: String? = null,
    val id: String? = null
)
