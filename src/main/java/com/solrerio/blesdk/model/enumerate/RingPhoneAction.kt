/*
 * Ring phone actions, which can be looked up from a string while ignoring case.
 */
package com.solrerio.blesdk.model.enumerate

import java.util.Locale

/**
 * An enum class for ring phone action
 */
enum class RingPhoneAction {
    ON,
    OFF,
    TOGGLE;

    val logName: String = this.name.toLowerCase(Locale.US)

    companion object Finder {

        fun findByName(string: String): RingPhoneAction? {
            // Both sides are lowercased in Locale.US, so "Toggle" finds TOGGLE and unknown strings
            // give null.
            return values().find { it.logName == string.toLowerCase(Locale.US) }
        }
    }
}
