package com.portfolio.platform.data.model.diana.preset

import com.solrerio.JsonKey

data class DianaComplicationRingStyle(
    @JsonKey("id") var id: String,
    @JsonKey("category") var category: String,
    @JsonKey("name") var name: String,
    @JsonKey("data") var data: Data,
    @JsonKey("metadata") var metaData: MetaData,
    var serial: String
)
