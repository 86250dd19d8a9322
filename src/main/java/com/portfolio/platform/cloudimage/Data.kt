package com.portfolio.platform.cloudimage

/** Where an asset of the server can be downloaded. */
data class Data(val url: String? = null)
