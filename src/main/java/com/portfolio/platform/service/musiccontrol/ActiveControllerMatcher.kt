package com.portfolio.platform.service.musiccontrol

import android.media.session.MediaController

/**
 * Tells whether a music controller belongs to the same package as the active media controller.
 */
class ActiveControllerMatcher(
    val activeMediaController: MediaController
) : (MusicControlComponent.MusicController) -> Boolean {

    override fun invoke(musicController: MusicControlComponent.MusicController): Boolean {
        // Matching is by package name alone, so any controller of the same app matches.
        return musicController.getPackageName() == activeMediaController.packageName
    }
}
