package com.solrerio

import com.solrerio.blesdk.device.data.music.TrackInfo

/** Tells the watch of the music track playing. */
interface TrackInfoFeature {
    fun sendTrackInfo(trackInfo: TrackInfo): ProgressTask<Unit>
}
