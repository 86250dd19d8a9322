package com.solrerio.blesdk.obfuscated

import java.util.Locale

/**
 * fileId is taken from the same-named FileType2 entry, so the two enums share ids.
 */
enum class FileType(val fileId: Short) {
    ACTIVITY_FILE(FileType2.ACTIVITY_FILE.shortId),
    HARDWARE_LOG(FileType2.HARDWARE_LOG.shortId);

    val logName = name.toLowerCase(Locale.US)

}
