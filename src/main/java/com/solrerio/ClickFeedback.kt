package com.solrerio

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Touch feedback for a control whose state the user just changed.
 */
object ClickFeedback {
    @JvmStatic
    fun perform(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
