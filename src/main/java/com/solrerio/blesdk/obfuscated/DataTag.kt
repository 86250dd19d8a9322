package com.solrerio.blesdk.obfuscated

/** The tags of the fields of an encoded notification filter; code is the tag byte. */
enum class DataTag(val code: Byte) {
    APP_BUNDLE_CRC32(1),
    GROUP_ID(2),
    SENDER_NAME(3),
    PRIORITY(4),
    HAND_MOVING(5),
    VIBE(6),
    ICON_IMAGE(7)
}
