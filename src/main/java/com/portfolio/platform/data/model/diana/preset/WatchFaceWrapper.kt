package com.portfolio.platform.data.model.diana.preset

import android.graphics.drawable.Drawable
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig
import com.portfolio.platform.enums.WatchFaceType
import kotlin.jvm.internal.DefaultConstructorMarker
/**
 * A watch face as the customize screens show it: its pictures (the background, the whole face
 * and each complication with its ring), its name, what the watch gets for it and its type.
 */
data class WatchFaceWrapper(
    val id: String,
    val background: Drawable?,
    val combination: Drawable?,
    val topComplication: Drawable?,
    val rightComplication: Drawable?,
    val bottomComplication: Drawable?,
    val leftComplication: Drawable?,
    val topRing: Drawable?,
    val rightRing: Drawable?,
    val bottomRing: Drawable?,
    val leftRing: Drawable?,
    val name: String,
    val backgroundConfig: BackgroundConfig,
    val type: WatchFaceType,
    var isRemoveIconVisible: Boolean = false
) {
    var isSelected: Boolean = false

    // The colours each complication slot takes over this face, from the ring style of that slot.
    var topMetaData: MetaData? = null
    var rightMetaData: MetaData? = null
    var bottomMetaData: MetaData? = null
    var leftMetaData: MetaData? = null

    // The form the Java callers use: bit 16384 of mask leaves isRemoveIconVisible at its default.
    constructor(
        id: String, background: Drawable?, combination: Drawable?, topComplication: Drawable?,
        rightComplication: Drawable?, bottomComplication: Drawable?, leftComplication: Drawable?,
        topRing: Drawable?, rightRing: Drawable?, bottomRing: Drawable?, leftRing: Drawable?, name: String,
        backgroundConfig: BackgroundConfig, type: WatchFaceType, isRemoveIconVisible: Boolean, mask: Int,
        marker: Any?
    ) : this(
        id, background, combination, topComplication, rightComplication, bottomComplication, leftComplication,
        topRing, rightRing, bottomRing, leftRing, name, backgroundConfig, type,
        if (mask and 16384 != 0) false else isRemoveIconVisible
    )
}
