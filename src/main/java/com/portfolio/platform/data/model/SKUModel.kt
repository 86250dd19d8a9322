package com.portfolio.platform.data.model

import com.google.gson.annotations.SerializedName as re2

/**
 * What the server tells of a watch model (table SKU, keyed by the prefix of the serial numbers
 * it has): its SKU, name, group, gender and type.
 */
data class SKUModel(
    @re2("serialNumberPrefix") var serialNumberPrefix: String,
    @re2("sku") var sku: String?,
    @re2("deviceName") var deviceName: String?,
    @re2("groupName") var groupName: String?,
    @re2("gender") var gender: String?,
    @re2("deviceType") var deviceType: String?
) {
    @re2("createdAt")
    var createdAt: String? = null
    @re2("updatedAt")
    var updatedAt: String? = null
}
