/*
 * Relays media session events for one old-version controller back into that controller, keeping
 * its cached metadata and playback state current. New metadata and playback state are compared
 * with the cached values and are forwarded only when they differ, with the cache updated first. A
 * destroyed session makes the controller disconnect its browser and connect again on the main
 * thread. The token given at construction is placed into every metadata record built here.
 */
package com.portfolio.platform.service.musiccontrol

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.solrerio.getOrDefault
import com.evlaria.frameworks.buttonservice.log.FLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OldVersionMusicControllerCallback(
    private val controller: MusicControlComponent.OldVersionMusicController,
    private val token: String
) : MediaControllerCompat.Callback() {
    override fun onSessionDestroyed() {
        super.onSessionDestroyed()
        controller.onSessionDestroyed(controller)
        // Drop the stale browser connection and reconnect
        CoroutineScope(Dispatchers.Main).launch {
            // mediaBrowser may be null, in which case only connect() runs.
            controller.mediaBrowser?.disconnect()
            controller.connect()
        }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        super.onMetadataChanged(metadata)
        if (metadata != null) {
            val tempTitle = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE).getOrDefault("Unknown")
            val tempArtist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST).getOrDefault("Unknown")
            val tempAlbum = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM).getOrDefault("Unknown")
            FLogger.getLocal().d(
                MusicControlComponent.TAG,
                ".onMetadataChanged, title=$tempTitle, artist=$tempArtist, album=$tempAlbum, state=${controller.mediaController?.playbackState}"
            )
            val oldMetadata = controller.getCurrentMetadata()
            val newMetadata = MusicControlComponent.MusicMetadata(controller.getPackageName(), token, tempTitle, tempArtist, tempAlbum)
            // Only a record that differs from the cached one is stored and reported, so a repeated
            // callback with equal values sends nothing.
            if (newMetadata != oldMetadata) {
                // The new record is stored before listeners are called, so during the notification
                // the cache already holds it.
                controller.setMetadata(newMetadata)
                controller.onMetadataChanged(oldMetadata, newMetadata)
            }
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        super.onPlaybackStateChanged(state)
        // The raw state, possibly null, is first mapped to the controller's own state type. Only a
        // change in that mapped value is logged, stored and reported, so raw states that map to
        // the same value are ignored.
        val newState = controller.mapPlaybackState(state)
        val oldState = controller.getCurrentState()
        if (newState != oldState) {
            FLogger.getLocal().d(
                MusicControlComponent.TAG,
                ".onPlaybackStateChanged, PlaybackStateCompat = ${state?.state}"
            )
            controller.setPlaybackState(newState)
            controller.onPlaybackStateChanged(oldState, newState, controller)
        }
    }

    override fun onSessionReady() {
        super.onSessionReady()
        FLogger.getLocal().d(
            MusicControlComponent.TAG,
            ".onSessionReady, package=${controller.getPackageName()}"
        )
    }
}
