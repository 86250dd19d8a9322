/*
 * Watches layout passes of the settings screen to detect an open soft keyboard. While it is open,
 * the autocomplete dropdown is limited to the visible space below the anchor view.
 */
package com.solrerio

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.evlaria.frameworks.buttonservice.log.FLogger

class KeyboardLayoutListener(
    private val view: View,
    private val binding: CommuteTimeSettingsBinding
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        /**
         * Keyboard
         */
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val screenHeight = view.height
        val keypadHeight = screenHeight - rect.bottom
        // Example: a height of 2000 and a visible bottom of 1200 give a keypad of 800, above 300,
        // so the keyboard counts as open. An anchor at y 500 then gives a dropdown height of 700.
        val isOpen = keypadHeight > screenHeight * 0.15 // 0.15 ratio is perhaps enough to determine keypad height.
        if (isOpen) {
            val locationOnScreen = IntArray(2)
            binding.vAnchor.getLocationOnScreen(locationOnScreen)
            val containerRectOnScreen = Rect()
            binding.root.getWindowVisibleDisplayFrame(containerRectOnScreen)
            val dropDownHeight = containerRectOnScreen.bottom - locationOnScreen[1]
            FLogger.getLocal()
                .d(CommuteTimeComplicationSettingsFragment.getLogTag(), "observeKeyboard - isOpen=$isOpen - dropDownHeight=$dropDownHeight")
            binding.autocompletePlaces.dropDownHeight = dropDownHeight
        }
    }
}
