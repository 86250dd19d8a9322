package com.solrerio.blesdk.obfuscated

import com.solrerio.Logger3

/**
 * Ignores its Unit input. Each call schedules one Logger3 upload.
 */
internal object TriggerSyncAction : Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        // Uses the default delay
        Logger3.scheduleUploadAt()
    }
}
