/*
 * Names micro app error kinds, each with a flag and a lowercase log name.
 */
package com.solrerio.blesdk.model.microapp.enumerate

import java.util.Locale

enum class MicroAppErrorType private constructor(
    val flag: Boolean
) {
    ETA(true),
    TRAVEL_TIME(false),
    DEFAULT(false),
    ;

    val logName: String = name.lowercase(Locale.US)
}
