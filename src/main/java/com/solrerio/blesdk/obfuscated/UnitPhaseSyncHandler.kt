/*
 * Turns a finished Phase into an outcome on a Unit ProgressTask, posting setResult and setError to
 * the device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class UnitPhaseSyncHandler(private val callback: ProgressTask<Unit>,
                                    private val device: DeviceImplementation,
                                    private val phase: Phase) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // Unit is the only accepted default result; another value or null is reported as
            // UNKNOWN_ERROR, with no call to onPhaseError.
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
            // FeatureError.FACTORY maps the phase result to an error, and HAS_SERVICE_CHANGED
            // comes from isMaintainingHidConnection when the posted block runs.
            device.handler.post {
                callback.setError(FeatureError.FACTORY.create(executedPhase.result,
                        mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to device.isMaintainingHidConnection())))
            }
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
