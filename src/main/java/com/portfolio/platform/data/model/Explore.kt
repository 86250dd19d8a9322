package com.portfolio.platform.data.model

/** A page of the "explore your watch" tutorial: its title, text, gesture type and the id of its picture. */
class Explore {
    var title: String? = null
    var description: String? = null
    var exploreType: ExploreType? = null
    var background: Int = 0

    enum class ExploreType {
        WRIST_FLICK, DOUBLE_TAP, PRESS_AND_HOLD
    }
}
