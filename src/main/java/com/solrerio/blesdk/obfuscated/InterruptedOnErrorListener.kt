/*
 * Serves as an Error callback. On every invocation, targetPhase is stopped and given the
 * INTERRUPTED result code.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.error.Error
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

class InterruptedOnErrorListener(
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function1<Error, Unit> {
    override fun invoke(error: Error) = notifyError(error)

    fun notifyError(error: Error) {
        targetPhase.stopWithResultCode(ResultCode.INTERRUPTED)
    }
}
