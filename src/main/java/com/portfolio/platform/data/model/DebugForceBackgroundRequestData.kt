package com.portfolio.platform.data.model

import com.evlaria.frameworks.buttonservice.model.customrequest.ForceBackgroundRequest

/** A background request that the debug screen lets the tester send to the watch. */
data class DebugForceBackgroundRequestData(
    val name: String,
    val backgroundRequestType: ForceBackgroundRequest.BackgroundRequestType
) {
    // Shown as is in the debug screen's spinner.
    override fun toString(): String = name
}
