package com.solrerio

import com.portfolio.platform.data.model.diana.preset.WatchFaceWrapper

/**
 * What the customize screens draw of one Diana preset: its complications and watch apps with their
 * display details, whether it is the active preset, and its watch face.
 */
data class CustomizeEditData(
    val id: String,
    val name: String,
    val complications: ArrayList<ComplicationItem>,
    val watchApps: List<ComplicationItem>,
    val isActive: Boolean,
    val watchFaceWrapper: WatchFaceWrapper?
)
