/*
 * Wraps one url string, read from and written to JSON key url.
 */
package com.portfolio.platform.data.model.setting

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("url")
    var url: String
)
