package com.solrerio.blesdk.obfuscated

import com.solrerio.Logger3

/**
 * Ignores its Unit argument and only calls Logger3.scheduleUploadAt, like ForceSyncAction.
 */
object ForceSyncRetryAction : Function1<Unit, Unit> {

    fun onUnit(it: Unit) {
        Logger3.scheduleUploadAt()
    }

    override fun invoke(p: Unit) {
        onUnit(p)
    }
}
