/*
 * Reacts to each Error passed to it by stopping targetPhase with the INTERRUPTED result code,
 * synchronously on the calling thread.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.error.Error
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode

class InterruptedOnErrorNotifier(
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function1<Error, Unit> {
    override fun invoke(error: Error) = notifyOnError(error)

    fun notifyOnError(error: Error) {
        targetPhase.stopWithResultCode(ResultCode.INTERRUPTED)
    }
}
