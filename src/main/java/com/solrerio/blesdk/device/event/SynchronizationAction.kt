package com.solrerio.blesdk.device.event

import com.solrerio.blesdk.obfuscated.GattOperation
import java.util.Locale

enum class SynchronizationAction {
    GET,
    SET;

    // Lower-case constant name, used in logs
    val logName: String = name.toLowerCase(Locale.US)

    companion object {

        // The when has no else, so a new GattOperation case won't compile until mapped.
        internal fun fromBackgroundSyncAction(backgroundSyncAction: GattOperation): SynchronizationAction {
            return when (backgroundSyncAction) {
                GattOperation.GET -> GET
                GattOperation.SET -> SET
            }
        }
    }
}
