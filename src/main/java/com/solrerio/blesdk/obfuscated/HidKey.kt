/*
 * Pairs each HID key with a Short code and its HidCategory. Media and keyboard codes are separate
 * sets, so read a code together with its category.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class HidKey(val value: Short, val category: HidCategory) {
    PLAY_PAUSE(0xCD, HidCategory.MEDIA),
    VOLUME_UP(0xE9, HidCategory.MEDIA),
    VOLUME_DOWN(0xEA, HidCategory.MEDIA),
    NEXT(0xB5, HidCategory.MEDIA),
    PREVIOUS(0xB6, HidCategory.MEDIA),
    MUTE(0xE2, HidCategory.MEDIA),

    LOW_WHITE(0x05, HidCategory.KEYBOARD),
    LOW_BLACK(0x1A, HidCategory.KEYBOARD),
    RIGHT(0x4F, HidCategory.KEYBOARD),
    LEFT(0x50, HidCategory.KEYBOARD),
    PAGE_UP(0x4B, HidCategory.KEYBOARD),
    PAGE_DOWN(0x4E, HidCategory.KEYBOARD),
    ENTER(0x58, HidCategory.KEYBOARD);

    /**
     * Locale.US makes the lowercase name the same on any device locale.
     */
    val logName = name.lowercase(Locale.US)

    companion object
}
