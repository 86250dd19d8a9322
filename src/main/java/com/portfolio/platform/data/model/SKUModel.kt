package com.portfolio.platform.data.model

import com.google.gson.annotations.SerializedName

/**
 * What the server tells of a watch model (table SKU, keyed by the prefix of the serial numbers
 * it has): its SKU, name, group, gender and type.
 */
data class SKUModel(
    @SerializedName("serialNumberPrefix") var serialNumberPrefix: String,
    @SerializedName("sku") var sku: String?,
    @SerializedName("deviceName") var deviceName: String?,
    @SerializedName("groupName") var groupName: String?,
    @SerializedName("gender") var gender: String?,
    @SerializedName("deviceType") var deviceType: String?
) {
    @SerializedName("createdAt")
    var createdAt: String? = null
    @SerializedName("updatedAt")
    var updatedAt: String? = null
}
