package com.solrerio.blesdk.obfuscated

import com.solrerio.BleConstants
import java.util.Locale
import java.util.UUID

/**
 * The GATT channels the SDK talks to the device through.
 */
object BleChannel {
    /**
     * One channel: the characteristic that carries it and the socket id the device names it by
     * in file transfer headers. The device's own service has characteristics 0002 to 0007; the
     * others are standard Bluetooth characteristics.
     */
    enum class TransferState(val value: Byte, val uuid: UUID?) {
        DC(2, BleConstants.fossilCharacteristic2Uuid),
        FTC(3, BleConstants.fossilCharacteristic3Uuid),
        FTD(4, BleConstants.fossilCharacteristic4Uuid),
        AUTHENTICATION(5, BleConstants.fossilCharacteristic5Uuid),
        ASYNC(6, BleConstants.fossilCharacteristic6Uuid),
        FTD_1(7, BleConstants.fossilCharacteristic7Uuid),
        HEART_RATE(-1, BleConstants.heartRateMeasurementUuid),
        MODEL_NUMBER(-1, BleConstants.modelNumberUuid),
        SERIAL_NUMBER(-1, BleConstants.serialNumberUuid),
        FIRMWARE_VERSION(-1, BleConstants.firmwareRevisionUuid),
        SOFTWARE_REVISION(-1, BleConstants.softwareRevisionUuid),
        UNKNOWN(-1, null);

        val logName: String = name.lowercase(Locale.US)

        val socketId: Byte get() = value

        val jsonValue: String get() = logName

        /** The device resource a request on this channel holds. */
        val requestCategory: RequestCategory
            get() = when (this) {
                DC -> RequestCategory.DEVICE_CONFIG
                FTC -> RequestCategory.FILE_CONFIG
                FTD, FTD_1 -> RequestCategory.TRANSFER_DATA
                AUTHENTICATION -> RequestCategory.AUTHENTICATION
                ASYNC -> RequestCategory.ASYNC
                HEART_RATE, MODEL_NUMBER, SERIAL_NUMBER, FIRMWARE_VERSION, SOFTWARE_REVISION -> RequestCategory.DEVICE_INFORMATION
                UNKNOWN -> RequestCategory.UNKNOWN
            }

        companion object {
            /** The channel a socket id names; an unknown id gives UNKNOWN. */
            @JvmStatic
            fun fromValue(value: Byte): TransferState = values().firstOrNull { it.value == value && it.value >= 0 && it != UNKNOWN } ?: UNKNOWN

            @JvmStatic
            fun fromByte(value: Byte): TransferState = fromValue(value)

            /** The channel a characteristic carries; an unknown characteristic gives UNKNOWN. */
            @JvmStatic
            fun fromUuid(uuid: UUID?): TransferState = values().firstOrNull { it.uuid != null && it.uuid == uuid } ?: UNKNOWN
        }
    }
}
