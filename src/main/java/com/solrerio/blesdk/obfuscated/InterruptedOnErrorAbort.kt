/*
 * Acts as an error callback: for any Error received, it stops targetPhase with the INTERRUPTED
 * result code.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.error.Error
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

class InterruptedOnErrorAbort(
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function1<Error, Unit> {
    override fun invoke(error: Error) = onError(error)

    fun onError(error: Error) {
        targetPhase.stopWithResultCode(ResultCode.INTERRUPTED)
    }
}
