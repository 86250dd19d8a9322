package com.solrerio

/**
 * Strings as the device takes them: UTF-8 ending in a NUL byte. Texts of the phone end where a NUL
 * already is, so nothing after it reaches the device.
 */
object StringTruncator {
    private const val NUL = '\u0000'

    @JvmStatic
    fun toDeviceString(value: String): String = value.substringBefore(NUL) + NUL
}

/** The string ready for the device: ending in one NUL. */
fun prepareForEncoding(value: String): String = StringTruncator.toDeviceString(value)

/** The longest start of value whose UTF-8 form has at most maxBytes bytes; no character is cut. */
fun truncateToByteLength(value: String, maxBytes: Int): String {
    var bytes = 0
    var end = 0
    while (end < value.length) {
        val codePoint = value.codePointAt(end)
        val size = String(Character.toChars(codePoint)).toByteArray(Charsets.UTF_8).size
        if (bytes + size > maxBytes) break
        bytes += size
        end += Character.charCount(codePoint)
    }
    return value.substring(0, end)
}
