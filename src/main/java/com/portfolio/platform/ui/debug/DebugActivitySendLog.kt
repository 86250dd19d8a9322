/*
 * Sends the shake-feedback log, waits one second, then on the main thread shows a toast and closes
 * the activity.
 */
package com.portfolio.platform.ui.debug

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DebugActivity.sendLogAndFinish() {
    shakeFeedbackService.sendLog(this)
    delay(1_000)
    // The toast and finish run on the main thread because they touch the UI.
    withContext(Dispatchers.Main) {
        Toast.makeText(
            this@sendLogAndFinish,
            "Log will be sent after 1 second",
            Toast.LENGTH_LONG
        ).show()
        finish()
    }
}
