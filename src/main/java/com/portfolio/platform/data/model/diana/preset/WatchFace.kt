package com.portfolio.platform.data.model.diana.preset

import com.solrerio.JsonKey

data class WatchFace(
    @JsonKey("id")
    var id: String,
    @JsonKey("name")
    var name: String,
    @JsonKey("ringStyles")
    var ringStyleItems: ArrayList<RingStyleItem>?,
    @JsonKey("background")
    var background: Background,
    @JsonKey("previewUrl")
    var previewUrl: String,
    var serial: String,
    var watchFaceType: Int
)
