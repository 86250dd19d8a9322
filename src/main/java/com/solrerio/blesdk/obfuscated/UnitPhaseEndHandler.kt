/*
 * Turns a finished Phase into an outcome on a Unit ProgressTask, posting callback calls to the
 * device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class UnitPhaseEndHandler(private val callback: ProgressTask<Unit>,
                                   private val device: DeviceImplementation,
                                   private val phase: Phase) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // On success the default result must be Unit to be delivered, and anything else, null
            // included, becomes UNKNOWN_ERROR.
            when (result) {
                is Unit -> {
                    device.handler.post {
                        callback.setResult(result)
                    }
                }
                else -> {
                    device.handler.post {
                        callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                }
            }
        } else {
            // The error comes from the phase result, with HAS_SERVICE_CHANGED taken from
            // isMaintainingHidConnection when the posted block runs.
            device.handler.post {
                callback.setError(FeatureError.FACTORY.create(executedPhase.result,
                        mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection())))
            }
            // Runs at once on the calling thread rather than through the handler.
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
