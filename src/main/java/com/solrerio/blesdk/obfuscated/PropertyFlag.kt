/*
 * Gives each characteristic property its bit value and splits a bit mask into those properties.
 */
package com.solrerio.blesdk.obfuscated

enum class PropertyFlag(val value: Int) {
    PROPERTY_BROADCAST(1),
    PROPERTY_READ(2),
    PROPERTY_WRITE_NO_RESPONSE(4),
    PROPERTY_WRITE(8),
    PROPERTY_NOTIFY(16),
    PROPERTY_INDICATE(32),
    PROPERTY_SIGNED_WRITE(64),
    PROPERTY_EXTENDED_PROPS(128);

    companion object {
        /**
         * The result follows declaration order. For example 18 (16+2) gives PROPERTY_READ and
         * PROPERTY_NOTIFY; bits above 128 are ignored, and 0 gives an empty array.
         */
        fun parseFlags(propertyFlags: Int): Array<PropertyFlag> {
            return values().filter { propertyFlags and it.value != 0 }.toTypedArray()
        }
    }
}
