/*
 * Works as a callback on errors. Each Error passed in causes targetPhase to be stopped with result
 * code INTERRUPTED.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.error.Error
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

class InterruptedOnErrorCanceller(
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function1<Error, Unit> {
    override fun invoke(error: Error) = handleError(error)

    fun handleError(error: Error) {
        targetPhase.stopWithResultCode(ResultCode.INTERRUPTED)
    }
}
