/*
 * Converts signed bytes, shorts and ints to their unsigned values and to fixed-width uppercase
 * hex, turns milliseconds into seconds, and rounds floats to a number of decimals. Negative values
 * either get 2^n added or have their sign-extended high bits masked off.
 */
package com.solrerio

import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Adds 256 to negatives: -1 gives 255, and 127 stays 127.
 */
fun byteToUnsignedShort(value: Byte): Short {
    return if (value < 0) (value + 256).toShort() else value.toShort()
}

fun byteToHexString(b: Byte): String {
    // The mask drops sign extension and padding keeps two digits: -1 gives FF, 10 gives 0A.
    return (b.toInt() and 0xFF).toString(16).toUpperCase().padStart(2, '0')
}

fun shortToUnsignedInt(value: Short): Int {
    // Adds 65536 to negatives: -1 gives 65535.
    return if (value < 0) value + (UShort.MAX_VALUE.toInt() + 1) else value.toInt()
}

fun shortToHexString(b: Short): String {
    return (b.toInt() and 0xFFFF).toString(16).toUpperCase().padStart(4, '0')
}

fun intToUnsignedLong(value: Int): Long {
    return if (value < 0) value + (UInt.MAX_VALUE.toLong() + 1) else value.toLong()
}

fun intToHexString(b: Int): String {
    // Masked to the low 32 bits and padded to eight digits: -1 gives FFFFFFFF, 255 gives 000000FF.
    return (b.toLong().and(0xFFFFFFFF).toString(16)).toUpperCase().padStart(8, '0')
}

fun millisToSeconds(value: Long): Double {
    return (value.toDouble() / 1000)
}

fun formatSeconds(value: Long, isFractional: Boolean): String {
    // 1500 gives 1.5 when fractional and 1 otherwise, because Long division truncates toward zero.
    return if (isFractional) {
        (value.toDouble() / 1000).toString()
    } else {
        (value / 1000).toString()
    }
}

fun roundToDecimals(value: Float, decimalCount: Int): Float {
    // With 3.14159 and 2, the multiplier is 100, 314.159 rounds to 314, and the result is the
    // Float nearest 3.14.
    val multiplier = 10.0.pow(decimalCount.toDouble()).toFloat()
    return (value * multiplier).roundToInt() / multiplier
}

val Byte.Companion.MAX_UNSIGNED_VALUE: Short
    get() = 255

val Byte.Companion.MIN_UNSIGNED_VALUE: Short
    get() = 0

val Short.Companion.MAX_UNSIGNED_VALUE: Int
    get() = 65535

val Int.Companion.MAX_UNSIGNED_VALUE: Long
    get() = 4294967295L

/** The unsigned value of a four-byte int, e.g. -1 gives 4294967295. */
fun toUnsigned(value: Int): Long = intToUnsignedLong(value)

/** A file handle as logged: its four hex digits. */
fun toJsonValue(value: Short): String = shortToHexString(value)

/** A time in milliseconds as logged: seconds with the milliseconds as fraction. */
fun toTimestampValue(value: Long): Double = millisToSeconds(value)
