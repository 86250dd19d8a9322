package com.solrerio

/**
 * Debug mode of the coroutine copies, from the "kotlinx.coroutines.debug" system property:
 * unset or "auto" follows the assertion status, "on" or "" turns it on, "off" turns it off.
 */
internal val DEBUG: Boolean = when (val value = System.getProperty("kotlinx.coroutines.debug")) {
    null, "auto" -> ListHead::class.java.desiredAssertionStatus()
    "on", "" -> true
    "off" -> false
    else -> throw IllegalStateException("System property 'kotlinx.coroutines.debug' has unrecognized value '$value'")
}
