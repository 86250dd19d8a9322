package com.solrerio

import com.solrerio.blesdk.obfuscated.DeviceFileType

/**
 * The handle a phase reads or writes a kind of file under: the type's id in the high byte and
 * 0xFF, "every file of the type", in the low byte. All devices the SDK knows use the same handles,
 * so what is known of the device (its information, model, type, version or serial prefix) does not
 * change the handle.
 */
class PhaseTimeouts private constructor() {
    companion object {
        @JvmStatic
        fun getFileHandle(device: Any?, fileType: DeviceFileType): Short = fileType.shortId

        @JvmStatic
        fun getTimeoutFileType(device: Any?, fileType: DeviceFileType): Short = getFileHandle(device, fileType)

        @JvmStatic
        fun getTimeout(device: Any?, fileType: DeviceFileType): Short = getFileHandle(device, fileType)

        @JvmStatic
        fun get(device: Any?, fileType: DeviceFileType): Short = getFileHandle(device, fileType)

        @JvmStatic
        fun timeoutsFor(device: Any?, fileType: DeviceFileType): Short = getFileHandle(device, fileType)

        @JvmStatic
        fun forFileType(device: Any?, fileType: DeviceFileType): Short = getFileHandle(device, fileType)
    }
}
