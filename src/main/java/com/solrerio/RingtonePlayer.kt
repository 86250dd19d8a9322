package com.solrerio

import android.content.ContentUris
import android.media.RingtoneManager
import android.provider.MediaStore
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Ringtone

/**
 * Plays one of the phone's ringtones (as AppHelper.getRingtones lists them) for preview; playing
 * another stops the one before.
 */
class RingtonePlayer private constructor() {
    private var current: android.media.Ringtone? = null

    /**
     * A ringtone without an id, or one the phone cannot open, plays nothing.
     */
    fun play(ringtone: Ringtone) {
        stop()
        val id = ringtone.ringtoneId?.toLongOrNull()
        if (id == null) {
            FLogger.INSTANCE.getLocal().d(TAG, "play - no id for ${ringtone.ringtoneName}")
            return
        }
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, id)
        current = RingtoneManager.getRingtone(PortfolioApp.instance, uri)
        current?.play()
    }

    fun stop() {
        current?.stop()
        current = null
    }

    companion object {
        private const val TAG = "RingtonePlayer"
        private val instance = RingtonePlayer()

        @JvmStatic
        fun getInstance(): RingtonePlayer = instance
    }
}
