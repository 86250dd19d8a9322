/*
 * Maps each music-control action to a one-byte code and a lowercase log name, and turns a received
 * code back into its action.
 */
package com.solrerio.blesdk.device.data.music

import java.util.Locale

enum class MusicAction(
    val code: Byte
) {
    PLAY(0x00.toByte()),
    PAUSE(0x01.toByte()),
    TOGGLE_PLAY_PAUSE(0x02.toByte()),
    NEXT(0x03.toByte()),
    PREVIOUS(0x04.toByte()),
    VOLUME_UP(0x05.toByte()),
    VOLUME_DOWN(0x06.toByte());

    val logName: String = name.lowercase(Locale.US)

    companion object {
        // Scans all values in declaration order; a code with no match, such as 0x07, yields null.
        fun fromCode(code: Byte): MusicAction? {
            for (musicAction in values()) {
                if (musicAction.code == code) {
                    return musicAction
                }
            }
            return null
        }
    }
}
