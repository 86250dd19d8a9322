/*
 * Holds the fixed Bluetooth identifiers and settings that the rest of the SDK reads from one
 * shared object. The UUIDs use the standard Bluetooth base form, except for one custom service and
 * its characteristics. Every UUID is parsed when the object is first loaded, so a malformed string
 * would throw then rather than at its point of use.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.obfuscated.ConnectionParametersSet
import com.solrerio.blesdk.obfuscated.CryptoKeyType
import java.nio.charset.Charset
import java.util.UUID

object BleConstants {
    /** The constants themselves, as the SDK's callers reach them. */
    val instance: BleConstants get() = this

    /**
     * UUID.fromString returns a value or throws, so the !! on each parse here never fails by
     * itself.
     */
    val currentTimeServiceUuid = UUID.fromString("00001805-0000-1000-8000-00805f9b34fb")!!
    val currentTimeUuid = UUID.fromString("00002a2b-0000-1000-8000-00805f9b34fb")!!
    val localTimeInformationUuid = UUID.fromString("00002a0f-0000-1000-8000-00805f9b34fb")!!

    init {
        // Heart rate service UUID; parsed but not kept
        UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
    }

    val fossilServiceUuid = UUID.fromString("3dda0001-957f-7d4a-34a6-74696673696d")!!
    /**
     * Strips the dashes and upper-cases the service UUID, giving 32 hex characters such as
     * "3DDA0001957F7D4A34A674696673696D".
     */
    val fossilServiceUuidHex =
        fossilServiceUuid.toString().replace("-", "").toUpperCase()
    val fossilCharacteristic2Uuid = UUID.fromString("3dda0002-957f-7d4a-34a6-74696673696d")!!
    val fossilCharacteristic3Uuid = UUID.fromString("3dda0003-957f-7d4a-34a6-74696673696d")!!
    val fossilCharacteristic4Uuid = UUID.fromString("3dda0004-957f-7d4a-34a6-74696673696d")!!
    val fossilCharacteristic5Uuid = UUID.fromString("3dda0005-957f-7d4a-34a6-74696673696d")!!
    val fossilCharacteristic6Uuid = UUID.fromString("3dda0006-957f-7d4a-34a6-74696673696d")!!
    val fossilCharacteristic7Uuid = UUID.fromString("3dda0007-957f-7d4a-34a6-74696673696d")!!
    val modelNumberUuid = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb")!!
    val serialNumberUuid = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb")!!
    val firmwareRevisionUuid = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb")!!
    val softwareRevisionUuid = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb")!!
    val clientConfigDescriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")!!
    val heartRateMeasurementUuid = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")!!
    val utf8Charset: Charset = EncodingConstants.UTF8
    val sharedSecretKeyType = CryptoKeyType.SIXTEEN_BYTES_MSB_ECDH_SHARED_SECRET_KEY
    /**
     * minVersion and baseVersion are both 0.0, while initialVersion and defaultVersion are both
     * 1.0.
     */
    val minVersion = Version(0, 0)
    val initialVersion = Version(1, 0)
    val defaultVersion = Version(1, 0)
    val baseVersion = Version(0, 0)
    val retryPolicy = ConnectionParametersSet(12, 12, 0, 10 * 60)
    /**
     * Falls back to "\n" when the JVM reports no line separator.
     */
    val lineSeparator: String = System.getProperty("line.separator") ?: "\n"
}
