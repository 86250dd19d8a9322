/*
 * Enables the dialog's positive button only while the typed text, trimmed, is a whole number from
 * 1 to 100.
 */
package com.portfolio.platform.ui.debug

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog

class DialogInputWatcher(private val dialog: AlertDialog) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // getButton yields the button only once the dialog has been shown.
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        if (s.isEmpty()) {
            positiveButton.isEnabled = false
        } else {
            val number = s.toString().trim().toIntOrNull()
            // " 42 " enables the button; "0", "101" and "abc" disable it.
            positiveButton.isEnabled = number != null && number in 1..100
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
