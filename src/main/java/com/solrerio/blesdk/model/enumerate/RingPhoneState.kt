package com.solrerio.blesdk.model.enumerate

import java.util.Locale

/**
 * An enum class for ring phone state
 */
enum class RingPhoneState {
    ON,
    OFF;

    /**
     * Locale.US keeps the name the same under any default locale.
     */
    val logName: String = this.name.toLowerCase(Locale.US)
}
