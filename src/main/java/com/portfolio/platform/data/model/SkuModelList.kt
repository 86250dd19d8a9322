/*
 * Wraps the SKUModel list that Gson reads from the JSON key items.
 */
package com.portfolio.platform.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SkuModelList(
    @field:Expose
    @field:SerializedName("items")
    var skuModelList: List<SKUModel>
)
