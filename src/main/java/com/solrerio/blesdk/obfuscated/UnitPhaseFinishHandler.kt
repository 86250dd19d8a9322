/*
 * Reports a finished Phase to a Unit ProgressTask through the device's handler. Success with a
 * Unit default result sets Unit, success with any other result sets UNKNOWN_ERROR, and failure
 * sets a FeatureError made from the phase result by FeatureError.FACTORY.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class UnitPhaseFinishHandler(private val callback: ProgressTask<Unit>,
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
            device.handler.post {
                callback.setError(FeatureError.FACTORY.create(executedPhase.result,
                        mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection())))
            }
            // Only the failure branch reaches here; it is called directly, so it may run before
            // the posted setError is delivered.
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
