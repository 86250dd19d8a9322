/*
 * Delivers a finished Phase to a ProgressTask expecting a WorkoutSession, always by posting to the
 * device handler. A SUCCESS default result is passed on when it is a WorkoutSession and otherwise
 * becomes UNKNOWN_ERROR. Other result codes post a FeatureError and then call onPhaseError.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.device.data.workoutsession.WorkoutSession
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult

class WorkoutSessionCallback(
    private val callback: ProgressTask<in WorkoutSession>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode === PhaseResult.ResultCode.SUCCESS) {
            val f = executedPhase.getDefaultResult()
            // Subclass instances pass this check, while null or another type falls through to
            // UNKNOWN_ERROR.
            if (f is WorkoutSession) {
                device.handler.post { callback.setResult(f) }
                return
            }
            device.handler.post { callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR)) }
            return
        }
        device.handler.post {
            callback.setError(
                FeatureError.FACTORY.fromPhaseResult(
                    executedPhase.result,
                    mapOf(
                        FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection()
                    )
                )
            )
        }
        // Called on the invoking thread after posting, so it may run before the callback's
        // setError.
        DeviceImplementation.onPhaseError(device, executedPhase.result)
    }
}
