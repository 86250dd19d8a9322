/*
 * Error callback that stops the held phase with result code INTERRUPTED, whatever error is passed
 * in.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.error.Error

internal class InterruptionHandler(val device: DeviceImplementation,
                                   val phase: Phase) : (Error) -> Unit {
    override fun invoke(error: Error) {
        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
    }
}
