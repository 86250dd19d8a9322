/*
 * Lists music-action outcomes, each with a one-byte code and a lowercase log name.
 */
package com.solrerio.blesdk.device.data.music

import java.util.Locale

enum class MusicActionStatus(
    val code: Byte
) {
    SUCCESS(0x00.toByte()),
    NO_MUSIC_PLAYER(0x01.toByte()),
    FAIL_TO_TRIGGER(0x02.toByte());

    val logName: String = name.lowercase(Locale.US)
}
