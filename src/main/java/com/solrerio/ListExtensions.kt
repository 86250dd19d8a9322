package com.solrerio

/** The receiver form of combine: this list's items, then those of other that it lacks. */
fun <T> List<T>.combine(other: List<T>): ArrayList<T> = combine(this, other)
