/*
 * Byte array helpers for hex text, adding to an array read as a number in place, joining and
 * splitting into chunks. The functions are independent and share no state.
 */
@file:JvmName("ByteArrayExtensionsKt")

package com.solrerio

/**
 *  ByteArray to Hex string
 * @param separator
 * @return Hex string
 */
fun ByteArray.toHexString(separator: String = ""): String {
    // An empty array yields an empty string, with no separator.
    if (isEmpty()) {
        return ""
    }

    val stringStream = StringBuilder()
    var counter = 0
    // Every byte but the last is followed by the separator, so two bytes with ":" give first hex,
    // ":", second hex, and no trailing separator.
    while (counter < size - 1) {
        stringStream.append(byteToHexString(this[counter]))
        stringStream.append(separator)
        counter++
    }
    // For any non-empty array the loop ends with counter at size - 1, so the last byte is appended
    // here without a separator.
    if (counter == size - 1) {
        stringStream.append(byteToHexString(this[counter]))
    }

    return stringStream.toString()
}

/**
 * Adds i to the array read as a big-endian base-256 number, writing into this same array, which is
 * also returned. Starting at the last byte, each sum keeps its low byte and passes the quotient on
 * as carry. For example, [0x00, 0xFF] plus 1 gives 256, which stores 0x00 with carry 1, and the
 * next byte becomes 0x01, so the result is [0x01, 0x00]. Carry left after the first byte is
 * dropped, so the value wraps.
 */
fun ByteArray.increaseAsNumber(i: Int): ByteArray {
    val base: Long = 256
    var carry = intToUnsignedLong(i)
    for (x in size - 1 downTo 0) {
        val increased = carry + byteToUnsignedShort(this[x])
        val idxval = (increased % base).toByte()
        carry = increased / base
        this[x] = idxval
        // Stops once no carry remains, leaving the higher bytes untouched.
        if (carry == 0L) return this
    }
    return this
}

/**
 * Always returns a new array, even when other is empty, so the result never shares storage with
 * the receiver.
 */
fun ByteArray.concatenate(other: ByteArray): ByteArray {
    if (other.isEmpty()) {
        return this.copyOf()
    }

    val result = ByteArray(size + other.size)
    System.arraycopy(this, 0, result, 0, size)
    System.arraycopy(other, 0, result, size, other.size)
    return result
}

/**
 * @param divideCount MIN = 1
 */
fun ByteArray.divide(divideCount: Int): Array<ByteArray> {
    // A count of zero or less returns the receiver itself in a one-element array, not a copy.
    if (divideCount <= 0) return arrayOf(this)

    val result = ArrayList<ByteArray>()
    // Chunks start at 0, n, 2n and so on, and the last one is clamped to size. So 10 bytes split
    // by 4 give chunks of 4, 4 and 2, and an empty array gives an empty result.
    val indices = (this.indices) step divideCount
    indices.forEach { startIndex ->
        val endIndex = Math.min(startIndex + divideCount, this.size)
        result.add(this.copyOfRange(startIndex, endIndex))
    }
    return result.toTypedArray()
}
