package com.solrerio

/**
 * The string itself, or [default] when there is none.
 */
fun String?.getOrDefault(default: String): String = this ?: default
