package com.portfolio.platform.data.model

import com.solrerio.pe2
import com.solrerio.re2

/**
 * The list has no default, so every instance must supply one.
 */
data class SkuModelList(
    @field:pe2
    @field:re2("items")
    var skuModelList: List<SKUModel>
)
