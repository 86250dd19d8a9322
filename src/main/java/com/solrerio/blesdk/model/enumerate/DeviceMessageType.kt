/*
 * Device message types, each with its wire string and a lowercase log name.
 */
package com.solrerio.blesdk.model.enumerate

import java.util.Locale

enum class DeviceMessageType(val wireName: String) {
    IN_PROGRESS("in_progress"),
    END("end");

    val logName: String = this.name.toLowerCase(Locale.US)
}
