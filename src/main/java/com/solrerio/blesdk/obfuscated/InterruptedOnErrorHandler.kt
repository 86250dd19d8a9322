/*
 * Handles an error callback by stopping targetPhase with result code INTERRUPTED, whatever the
 * received Error contains.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.error.Error
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

class InterruptedOnErrorHandler(
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function1<Error, Unit> {
    override fun invoke(error: Error) = onPhaseError(error)

    fun onPhaseError(error: Error) {
        targetPhase.stopWithResultCode(ResultCode.INTERRUPTED)
    }
}
