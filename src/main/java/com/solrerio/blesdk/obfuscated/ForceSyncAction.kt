package com.solrerio.blesdk.obfuscated

import com.solrerio.Logger3

/**
 * Ignores its Unit argument; each invocation only calls Logger3.scheduleUploadAt.
 */
object ForceSyncAction : Function1<Unit, Unit> {

    fun onUnit(it: Unit) {
        Logger3.scheduleUploadAt()
    }

    override fun invoke(p: Unit) {
        onUnit(p)
    }
}
