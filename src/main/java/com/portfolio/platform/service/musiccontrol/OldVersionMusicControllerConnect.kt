package com.portfolio.platform.service.musiccontrol

import android.support.v4.media.MediaBrowserCompat

// Steps of connect() that run while its lock is held

internal suspend fun MusicControlComponent.OldVersionMusicController.connectBrowserLocked(): MediaBrowserCompat? {
    return connectBrowser(context, appDetails)
}

internal fun MusicControlComponent.OldVersionMusicController.setupMediaControllerLocked(mediaBrowser: MediaBrowserCompat) =
    setupMediaController(mediaBrowser)

internal fun MusicControlComponent.OldVersionMusicController.registerCallbackLocked() {
    // Requires mediaController to be set first, for example by setupMediaControllerLocked, or this
    // throws NullPointerException.
    mediaController!!.registerCallback(callback)
}
