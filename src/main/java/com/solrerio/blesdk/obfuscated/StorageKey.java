/*
 * Six key constants with no fields of their own; each is known only by its name and ordinal.
 */
package com.solrerio.blesdk.obfuscated;

public enum StorageKey {
    MAC_ADDRESS_SERIAL_NUMBER_MAP_PREFERENCE,
    DEBUG_LOG_PREFERENCE,
    SDK_LOG_PREFERENCE,
    MINUTE_DATA_REFERENCE,
    HARDWARE_LOG_REFERENCE,
    TEXT_ENCRYPTION_PREFERENCE
}
