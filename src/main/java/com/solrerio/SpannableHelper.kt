package com.solrerio

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/**
 * Builds display texts that mix sizes, like a clock time followed by its smaller AM/PM suffix.
 */
object SpannableHelper {

    /**
     * "[time] [suffix]", with the suffix drawn at [suffixRelativeSize] times the text size
     * (1.0 keeps it the same size).
     */
    @JvmStatic
    fun formatTimeWithSuffix(time: String, suffix: String, suffixRelativeSize: Float): SpannableString {
        val text = "$time $suffix"
        val spannable = SpannableString(text)
        spannable.setSpan(RelativeSizeSpan(suffixRelativeSize), time.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
