/*
 * Stops the stored phase with INTERRUPTED each time an Error arrives; the argument's contents play
 * no part.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.error.Error

class PhaseResetHandler(
        val device: DeviceImplementation,
        val phase: Phase) : (Error) -> Unit {
    override fun invoke(args: Error): Unit = onError(args)
    fun onError(it: Error) { phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED) }
}
