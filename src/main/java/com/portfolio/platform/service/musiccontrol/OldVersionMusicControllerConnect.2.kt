package com.portfolio.platform.service.musiccontrol

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Connects an old version music controller to its media browser and, once the browser
 * is connected, to the media session, all while holding the component's lock.
 */
class OldVersionMusicControllerConnect(
    val controller: MusicControlComponent.OldVersionMusicController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The whole connect sequence holds the component's mutex, so connects are serialised; the
        // mutex is not reentrant, so nothing inside may lock it again.
        MusicControlComponent.getInstance(PortfolioApp.instance).mutex.withLock {
            FLogger.local.d(MusicControlComponent.TAG, "connecting")
            // The media browser is built on the main thread, and the result is awaited before the
            // connection is checked.
            val mediaBrowserAsyncTask = scope.async(Dispatchers.Main) {
                controller.createMediaBrowser()
            }
            controller.mediaBrowser = mediaBrowserAsyncTask.await()
            val mediaBrowser = controller.mediaBrowser
            if (mediaBrowser == null) {
                controller.onConnectionChanged(null)
            } else if (mediaBrowser.isConnected) {
                controller.mediaController = withContext(Dispatchers.Main) {
                    controller.createMediaController(mediaBrowser)
                }
                if (controller.mediaController == null) {
                    controller.onConnectionChanged(null)
                } else {
                    // Listeners learn of the connection before the callback is registered, and the
                    // callback is registered only when a media controller was created.
                    controller.onConnectionChanged(controller)
                    withContext(Dispatchers.Main) {
                        controller.registerMediaControllerCallback()
                    }
                }
            } else {
                controller.onConnectionChanged(null)
            }
        }
    }
}
