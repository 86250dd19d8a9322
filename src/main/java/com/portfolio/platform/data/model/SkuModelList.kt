package com.portfolio.platform.data.model

import com.google.gson.annotations.Expose as pe2
import com.google.gson.annotations.SerializedName

/**
 * The list has no default, so every instance must supply one.
 */
data class SkuModelList(
    @field:pe2
    @field:SerializedName("items")
    var skuModelList: List<SKUModel>
)
