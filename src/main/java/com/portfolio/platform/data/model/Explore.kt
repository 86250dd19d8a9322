package com.portfolio.platform.data.model

/** A page of the "explore your watch" tutorial: its text and the id of its picture. */
class Explore {
    var description: String? = null
    var background: Int = 0

    enum class ExploreType {
        WRIST_FLICK, DOUBLE_TAP, PRESS_AND_HOLD
    }
}
