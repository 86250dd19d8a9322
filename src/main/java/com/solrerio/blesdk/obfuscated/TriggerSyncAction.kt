package com.solrerio.blesdk.obfuscated

import com.solrerio.SdkEventLogger

/**
 * Ignores its Unit input. Each call schedules one SdkEventLogger upload.
 */
internal object TriggerSyncAction : Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        // Uses the default delay
        SdkEventLogger.scheduleUploadAt()
    }
}
