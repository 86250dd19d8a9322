/*
 * Holds optional foreground and background color strings for selected and unselected states, each
 * mapped by Gson from a same-named JSON key.
 */
package com.portfolio.platform.data.model.diana.preset

import com.google.gson.annotations.SerializedName
data class MetaData(
    @SerializedName("selectedForegroundColor")
    var selectedForegroundColor: String?,

    @SerializedName("selectedBackgroundColor")
    var selectedBackgroundColor: String?,

    @SerializedName("unselectedForegroundColor")
    var unselectedForegroundColor: String?,

    @SerializedName("unselectedBackgroundColor")
    var unselectedBackgroundColor: String?
)
