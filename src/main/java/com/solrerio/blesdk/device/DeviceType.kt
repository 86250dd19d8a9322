/*
 * Maps a device to a DeviceType, either from its serial number or from its model number with the
 * serial as fallback. Each constant's types array comes from SessionConfig. fromSerialNumber first
 * rejects serials that fail DeviceInformation.isValidSerialNumber, then picks a type by the
 * serial's first letter. fromModelAndSerialNumber checks model prefixes first and otherwise defers
 * to fromSerialNumber.
 */
package com.solrerio.blesdk.device

import com.solrerio.SessionConfig
import java.lang.reflect.Type
import java.util.Locale

/**
 * Each types array is read from SessionConfig once, when the enum class initializes its constants.
 */
enum class DeviceType(val types: Array<Type>) {
    UNKNOWN(SessionConfig.registeredTypes),
    DIANA(SessionConfig.getAllTypes()),
    SE1(SessionConfig.getReducedTypes()),
    SLIM(SessionConfig.getLimitedTypes()),
    MINI(SessionConfig.getFilteredTypes()),
    HELLAS(SessionConfig.getExtendedTypes()),
    SE0(SessionConfig.getDefaultTypes());

    val logName: String = name.lowercase(Locale.US)

    companion object {
        // Only the leading character decides, and matching is case-sensitive: a valid serial
        // starting with "W" gives SE1, while a valid serial starting with any unlisted letter
        // gives UNKNOWN.
        fun fromSerialNumber(serialNumber: String): DeviceType {
            if (!DeviceInformation.isValidSerialNumber(serialNumber)) {
                return UNKNOWN
            }
            if (serialNumber.startsWith("D")) {
                return DIANA
            }
            if (serialNumber.startsWith("W")) {
                return SE1
            }
            if (serialNumber.startsWith("L")) {
                return SLIM
            }
            if (serialNumber.startsWith("M")) {
                return MINI
            }
            if (serialNumber.startsWith("Y")) {
                return HELLAS
            }
            if (serialNumber.startsWith("Z")) {
                return SE0
            }
            return UNKNOWN
        }

        // Model prefixes win over the serial, and "HW" is the only prefix that also looks at the
        // serial. Model "HW1" with a valid "D" serial gives DIANA, but with an invalid or
        // unmatched serial it gives SE1. An unmatched model falls through to fromSerialNumber.
        fun fromModelAndSerialNumber(modelNumber: String, serialNumber: String): DeviceType {
            if (modelNumber.startsWith("DN")) {
                return DIANA
            }
            if (modelNumber.startsWith("HW")) {
                val type = fromSerialNumber(serialNumber)
                if (type != UNKNOWN) {
                    return type
                }
                return SE1
            }
            if (modelNumber.startsWith("HL")) {
                return SLIM
            }
            if (modelNumber.startsWith("HM")) {
                return MINI
            }
            if (modelNumber.startsWith("AW")) {
                return HELLAS
            }
            return fromSerialNumber(serialNumber)
        }
    }
}
