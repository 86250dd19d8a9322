/*
 * Wraps a captured bitmap so that a suspend call can pass it to the feedback service's
 * saveScreenshot.
 */
package com.portfolio.platform.service

import android.graphics.Bitmap

class ScreenshotFeedbackCoroutine(
        private val clickListener: ScreenshotFeedbackClickListener,
        private val bitmap: Bitmap) {

    suspend operator fun invoke() {
        clickListener.listener.service.saveScreenshot(bitmap)
    }
}
