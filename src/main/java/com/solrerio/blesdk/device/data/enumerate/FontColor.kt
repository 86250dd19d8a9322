/*
 * Lists font color choices, each with a lowercase logName taken from its constant name.
 */
package com.solrerio.blesdk.device.data.enumerate

import java.util.Locale

enum class FontColor {
    DEFAULT,
    WHITE,
    BLACK,
    ;

    val logName: String = this.name.toLowerCase(Locale.US)

    companion object
}
