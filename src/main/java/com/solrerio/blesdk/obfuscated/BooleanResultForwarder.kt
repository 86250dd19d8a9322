/*
 * Settles a Boolean progress task from a finished phase, always through a block posted on the
 * device's handler. SUCCESS with a Boolean default result delivers that value, SUCCESS with
 * anything else gives UNKNOWN_ERROR, and any other result code becomes a FeatureError built from
 * the phase result.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

class BooleanResultForwarder(
    private val progressTask: ProgressTask<Boolean>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : Function1<Phase, Unit> {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val defaultResult = executedPhase.getDefaultResult()
            // A null result or one of another type falls through, so true is delivered as
            // setResult(true) but a String becomes UNKNOWN_ERROR.
            if (defaultResult is Boolean) {
                DeviceImplementation.getHandler(device).post {
                    progressTask.setResult(defaultResult)
                }
                return
            }
            DeviceImplementation.getHandler(device).post {
                progressTask.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
            }
            return
        }
        DeviceImplementation.getHandler(device).post {
            progressTask.setError(
                FeatureError.FACTORY.fromPhaseResult(
                    executedPhase.result,
                    hashMapOf(
                        *arrayOf<Pair<FeatureError.Option, Any?>>(
                            FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection()
                        )
                    )
                )
            )
        }
        // Only non-SUCCESS results reach this call. It runs right away on the caller's thread, not
        // inside the posted block.
        DeviceImplementation.onPhaseError(
            device,
            executedPhase.result
        )
    }
}
