package com.solrerio.blesdk.obfuscated

import com.solrerio.SdkEventLogger

/**
 * Ignores its Unit argument; each invocation only calls SdkEventLogger.scheduleUploadAt.
 */
object ForceSyncAction : Function1<Unit, Unit> {

    fun onUnit(it: Unit) {
        SdkEventLogger.scheduleUploadAt()
    }

    override fun invoke(p: Unit) {
        onUnit(p)
    }
}
