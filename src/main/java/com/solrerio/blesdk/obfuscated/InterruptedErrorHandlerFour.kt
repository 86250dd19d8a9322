/*
 * Any Error passed in stops the constructor's phase with INTERRUPTED, and the error itself is not
 * inspected.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.error.Error

internal class InterruptedErrorHandlerFour(private val device: DeviceImplementation, private val phase: Phase) :
    Function1<Error, Unit> {
    override fun invoke(error: Error) {
        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
    }
}
