package com.solrerio

import java.util.Date

/**
 * The extension form of ViewExtensionsKt.toSafeString that Kotlin callers use: the date's
 * toString, or the fixed ISO-like pattern when that throws.
 */
fun Date.toSafeString(): String = ViewExtensionsKt.toSafeString(this)
