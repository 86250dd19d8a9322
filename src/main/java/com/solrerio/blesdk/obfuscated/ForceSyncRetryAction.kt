package com.solrerio.blesdk.obfuscated

import com.solrerio.SdkEventLogger

/**
 * Ignores its Unit argument and only calls SdkEventLogger.scheduleUploadAt, like ForceSyncAction.
 */
object ForceSyncRetryAction : Function1<Unit, Unit> {

    fun onUnit(it: Unit) {
        SdkEventLogger.scheduleUploadAt()
    }

    override fun invoke(p: Unit) {
        onUnit(p)
    }
}
