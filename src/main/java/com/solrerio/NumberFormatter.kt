package com.solrerio

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.ParseException

/**
 * Number text for the screens, in the device locale: thousands separators, and at most the
 * given count of fraction digits.
 */
object NumberFormatter {

    @JvmStatic
    fun format(value: Number): String = NumberFormat.getInstance().format(value)

    @JvmStatic
    fun format(value: Float, decimals: Int): String = formatDecimal(value, decimals)

    @JvmStatic
    fun formatDecimal(value: Float, decimals: Int): String {
        val format = NumberFormat.getInstance()
        format.maximumFractionDigits = decimals
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(value.toDouble())
    }

    @JvmStatic
    fun formatFloat(value: Float, decimals: Int): String = formatDecimal(value, decimals)

    @JvmStatic
    fun decimalFormat(value: Float, decimals: Int): String = formatDecimal(value, decimals)

    @JvmStatic
    fun formatNumber(value: Int): String = NumberFormat.getIntegerInstance().format(value.toLong())

    // Big numbers such as hour counts are written without separators, so 1000 stays "1000".
    @JvmStatic
    fun formatBigNumber(value: Int): String {
        val format = NumberFormat.getIntegerInstance()
        format.isGroupingUsed = false
        return format.format(value.toLong())
    }

    // Reads text written by formatNumber back; text that is not a number gives 0.
    @JvmStatic
    fun parseNumber(text: String): Int {
        return try {
            NumberFormat.getIntegerInstance().parse(text.trim())?.toInt() ?: 0
        } catch (e: ParseException) {
            0
        }
    }

    @JvmStatic
    fun round(value: Float, decimals: Int): Float =
        BigDecimal(value.toDouble()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
}
