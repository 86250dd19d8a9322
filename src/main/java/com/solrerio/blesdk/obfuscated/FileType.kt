package com.solrerio.blesdk.obfuscated

import java.util.Locale

/**
 * fileId is taken from the same-named DeviceFileType entry, so the two enums share ids.
 */
enum class FileType(val fileId: Short) {
    ACTIVITY_FILE(DeviceFileType.ACTIVITY_FILE.shortId),
    HARDWARE_LOG(DeviceFileType.HARDWARE_LOG.shortId);

    val logName = name.toLowerCase(Locale.US)

}
