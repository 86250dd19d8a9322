package com.solrerio

import com.solrerio.blesdk.device.data.music.MusicEvent

/** Tells the watch of music events. */
interface MusicControlFeature {
    fun sendMusicEvent(musicEvent: MusicEvent): Observable<Unit>
}
