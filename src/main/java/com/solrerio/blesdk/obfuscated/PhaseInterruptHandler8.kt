package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.error.Error

/**
 * Stops the attached phase with the result code INTERRUPTED when an error is reported.
 *
 * @param deviceImpl the handler to handle device events.
 * @param phase the phase to which this handler is attached.
 */
internal class PhaseInterruptHandler8(private val deviceImpl: DeviceImplementation,
                                      private val phase: Phase) : (Error) -> Unit {

    /**
     * Any reported error, whatever its kind, stops the attached phase as INTERRUPTED rather than
     * being passed on.
     */
    override fun invoke(error: Error) {
        phase.stopWithResultCode(Phase.PhaseResult.ResultCode.INTERRUPTED)
    }
}
