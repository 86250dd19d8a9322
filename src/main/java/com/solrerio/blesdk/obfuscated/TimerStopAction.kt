package com.solrerio.blesdk.obfuscated

import com.solrerio.SdkEventLogger

/**
 * Ignores its Unit argument; each call only invokes SdkEventLogger.scheduleUploadAt().
 */
object TimerStopAction : (Unit) -> Unit {
    override fun invoke(unit: Unit): Unit = restartTimer(unit)
    fun restartTimer(it: Unit) { SdkEventLogger.scheduleUploadAt() }
}
