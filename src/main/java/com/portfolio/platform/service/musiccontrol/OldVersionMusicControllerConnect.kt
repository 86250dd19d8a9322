/*
 * Connects an old-version music controller to its media session while holding the component's
 * shared mutex, so concurrent connect attempts run one after another. The media browser is
 * obtained on the main thread and stored. If it is connected, a media controller is built from it
 * and listeners are told of the result before the session callback is registered. A missing
 * browser, a browser that is not connected or a missing controller is each reported as a null
 * connection.
 */
package com.portfolio.platform.service.musiccontrol

import android.support.v4.media.MediaBrowserCompat
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// Steps of connect() that run while its lock is held

internal suspend fun MusicControlComponent.OldVersionMusicController.connectBrowserLocked(): MediaBrowserCompat? {
    return connectBrowser(context, appDetails)
}

internal fun MusicControlComponent.OldVersionMusicController.setupMediaControllerLocked(mediaBrowser: MediaBrowserCompat) =
    createMediaController(mediaBrowser)

internal fun MusicControlComponent.OldVersionMusicController.registerCallbackLocked() {
    // The !! requires setupMediaControllerLocked's result to have been stored first; otherwise
    // this throws.
    getMediaController()!!.registerCallback(getCallback())
}

/**
 * Connects an old version music controller to its media browser and, once the browser
 * is connected, to the media session, all while holding the component's lock.
 */
class OldVersionMusicControllerConnect(
    val controller: MusicControlComponent.OldVersionMusicController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The mutex is not reentrant, so nothing inside this block may take the same lock again.
        MusicControlComponent.getInstance(PortfolioApp.instance).getMutex().withLock {
            FLogger.local.d(MusicControlComponent.TAG, "connecting")
            val mediaBrowserAsyncTask = scope.async(Dispatchers.Main) {
                controller.connectBrowserLocked()
            }
            // await suspends until the connection attempt settles, and the result is stored even
            // when it is null.
            controller.setMediaBrowser(mediaBrowserAsyncTask.await())
            val mediaBrowser = controller.getMediaBrowser()
            if (mediaBrowser == null) {
                controller.onConnectionChanged(null)
            } else if (mediaBrowser.isConnected) {
                controller.setMediaController(withContext(Dispatchers.Main) {
                    controller.setupMediaControllerLocked(mediaBrowser)
                })
                if (controller.getMediaController() == null) {
                    controller.onConnectionChanged(null)
                } else {
                    controller.onConnectionChanged(controller)
                    // Listeners learn of the connection before the session callback is registered.
                    withContext(Dispatchers.Main) {
                        controller.registerCallbackLocked()
                    }
                }
            } else {
                // A browser that exists but reports it is not connected counts as a failure.
                controller.onConnectionChanged(null)
            }
        }
    }
}
