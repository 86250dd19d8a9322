/*
 * Numbers the micro-app file types from 0 to 8. CONFIGURATION_FILE's code is the third header byte
 * that MicroAppConfiguration.getData writes.
 */
package com.solrerio.blesdk.obfuscated

import java.util.Locale

enum class MicroAppFileType(val value: Byte) {
    CONFIGURATION_FILE(0),
    ELEMENT_CONFIGURATION_FILE(1),
    LAUNCH_FILE(2),
    LAUNCH_ELEMENT_FILE(3),
    DECLARATION_FILE(4),
    DECLARATION_ELEMENT_FILE(5),
    CUSTOMIZATION_FILE(6),
    CUSTOMIZATION_ELEMENT_FAME(7),
    REMOTE_ACTIVITY(8);

    val logName = name.lowercase(Locale.US)

    companion object
}
