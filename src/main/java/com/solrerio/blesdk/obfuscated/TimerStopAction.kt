package com.solrerio.blesdk.obfuscated

import com.solrerio.Logger3

/**
 * Ignores its Unit argument; each call only invokes Logger3.scheduleUploadAt().
 */
object TimerStopAction : (Unit) -> Unit {
    override fun invoke(unit: Unit): Unit = restartTimer(unit)
    fun restartTimer(it: Unit) { Logger3.scheduleUploadAt() }
}
