/*
 * Lists the press, hold, release and click events for each of three buttons, and gives each
 * constant a lower-case log name that can be looked up back to the constant.
 */
package com.solrerio.blesdk.model.watchapp.config

import java.io.Serializable
import java.util.Locale

enum class ButtonEvent : Serializable {
    TOP_PRESS,
    TOP_HOLD,
    TOP_SHORT_PRESS_RELEASE,
    TOP_LONG_PRESS_RELEASE,
    TOP_SINGLE_CLICK,
    TOP_DOUBLE_CLICK,

    MIDDLE_PRESS,
    MIDDLE_HOLD,
    MIDDLE_SHORT_PRESS_RELEASE,
    MIDDLE_LONG_PRESS_RELEASE,
    MIDDLE_SINGLE_CLICK,
    MIDDLE_DOUBLE_CLICK,

    BOTTOM_PRESS,
    BOTTOM_HOLD,
    BOTTOM_SHORT_PRESS_RELEASE,
    BOTTOM_LONG_PRESS_RELEASE,
    BOTTOM_SINGLE_CLICK,
    BOTTOM_DOUBLE_CLICK;

    /**
     * Uses Locale.US so the result does not depend on the device locale; for example,
     * TOP_DOUBLE_CLICK gives top_double_click.
     */
    val logName: String = name.toLowerCase(Locale.US)

    companion object {
        // Returns null when no constant matches, and the match is case-sensitive.
        fun findByLogName(logName: String): ButtonEvent? = values().find { it.logName == logName }
    }
}
