/*
 * Turns a media browser's connection result into a resumed coroutine: success yields the shared
 * browser reference, failure yields null.
 */
package com.portfolio.platform.service.musiccontrol

import android.support.v4.media.MediaBrowserCompat
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class MediaBrowserConnectionCallback(
    private val continuation: CancellableContinuation<MediaBrowserCompat?>,
    private val browser: Ref.ObjectRef<MediaBrowserCompat?>
) : MediaBrowserCompat.ConnectionCallback() {

    override fun onConnected() {
        super.onConnected()
        // Resumes only while the continuation is still active, so a cancelled or already-resumed
        // continuation is left alone.
        if (continuation.isActive) {
            // Reads the reference when the callback fires, so it must already be set by then.
            continuation.resume(browser.element)
        }
    }

    override fun onConnectionFailed() {
        super.onConnectionFailed()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
