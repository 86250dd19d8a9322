/*
 * Turns a finished Phase into an outcome on a Unit ProgressTask, and setResult and setError are
 * always posted to the device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class UnitPhaseNotifyHandler(private val callback: ProgressTask<Unit>,
                                      private val device: DeviceImplementation,
                                      private val phase: Phase) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // A successful phase delivers Unit only when its default result is Unit; a result of
            // another type, or null, is reported as UNKNOWN_ERROR and onPhaseError is not called.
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
            // Called directly for each failed phase, alongside the posted error.
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
