package com.solrerio

/*
 * The conversions of NumberConversions.kt in receiver form, as the SDK's Kotlin code calls them.
 */

fun Byte.byteToUnsignedShort(): Short = byteToUnsignedShort(this)

fun Byte.toUnsignedShort(): Short = byteToUnsignedShort(this)

fun Short.shortToUnsignedInt(): Int = shortToUnsignedInt(this)

fun Short.toUnsignedInt(): Int = shortToUnsignedInt(this)

fun Short.shortToHexString(): String = shortToHexString(this)

fun Int.intToHexString(): String = intToHexString(this)

fun Int.intToUnsignedLong(): Long = intToUnsignedLong(this)

fun Long.millisToSeconds(): Double = millisToSeconds(this)

fun Float.roundToDecimals(decimalCount: Int): Float = roundToDecimals(this, decimalCount)

/** The bytes from start (inclusive) to end (exclusive). */
fun ByteArray.sliceBytes(start: Int, end: Int): ByteArray = copyOfRange(start, end)

/** A new list holding the first list's items, then those of the second that it lacks. */
fun <T> combine(first: List<T>, second: List<T>): ArrayList<T> {
    val result = ArrayList(first)
    second.forEach { if (!result.contains(it)) result.add(it) }
    return result
}
