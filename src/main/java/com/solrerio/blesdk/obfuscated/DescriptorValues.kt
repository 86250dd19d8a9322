/*
 * Holds the byte values written to a client characteristic configuration descriptor to turn
 * notifications or indications on or off. It also maps a descriptor UUID to a descriptor type.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.BleConstants
import java.util.Locale
import java.util.UUID

class DescriptorValues {

    companion object {
        /**
         * These are two-byte little-endian values, as the client characteristic configuration
         * descriptor expects.
         */
        val enableNotificationValue = byteArrayOf(0x01, 0x00)

        val enableIndicationValue = byteArrayOf(0x02, 0x00)

        val disableValue = byteArrayOf(0x00, 0x00)

        /**
         * Only the configured client-config UUID is recognised; every other UUID gives UNKNOWN.
         */
        fun fromUuid(uuid: UUID): DescriptorType {
            return when (uuid) {
                BleConstants.instance.clientConfigDescriptorUuid -> DescriptorType.CLIENT_CHARACTERISTIC_CONFIGURATION
                else -> DescriptorType.UNKNOWN
            }
        }
    }

    enum class DescriptorType {
        CLIENT_CHARACTERISTIC_CONFIGURATION,
        UNKNOWN;

        val logName = name.toLowerCase(Locale.US)

        /**
         * This is the inverse of fromUuid. UNKNOWN has no UUID and returns null.
         */
        val uuid: UUID?
            get() = when (this) {
                CLIENT_CHARACTERISTIC_CONFIGURATION -> BleConstants.instance.clientConfigDescriptorUuid
                else -> null
            }
    }
}
