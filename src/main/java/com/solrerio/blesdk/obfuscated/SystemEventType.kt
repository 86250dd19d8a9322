/*
 * System event kinds with lowercased log names, so TIME_CHANGED logs as time_changed.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class SystemEventType {
    TIME_CHANGED;

    val logName: String = name.toLowerCase(Locale.US)
}
