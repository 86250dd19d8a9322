@file:JvmName("ListExtensions")
package com.solrerio

/** The receiver form of ListExtensionsKt.combine: this list's items, then those of other. */
fun <T> List<T>.combine(other: List<T>): ArrayList<T> = ListExtensionsKt.combine(ArrayList(this), ArrayList(other))
