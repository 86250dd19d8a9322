/*
 * Turns a finished Phase into an outcome on a Unit ProgressTask, posting each callback call to the
 * device's handler. Success with a Unit default result sets Unit, and success with another result,
 * or null, sets UNKNOWN_ERROR.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class UnitPhaseStartHandler(private val callback: ProgressTask<Unit>,
                                     private val device: DeviceImplementation,
                                     private val phase: Phase) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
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
            // On failure the error is built from the phase result, with the HAS_SERVICE_CHANGED
            // flag read at delivery time, and DeviceImplementation.onPhaseError is also called
            // directly with that result.
            device.handler.post {
                callback.setError(FeatureError.FACTORY.create(executedPhase.result,
                        mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection())))
            }
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
