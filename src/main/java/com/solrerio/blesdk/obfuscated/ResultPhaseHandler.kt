/*
 * Turns a finished Phase into an outcome on a BondState ProgressTask, posting each callback call
 * to the device's handler so this class touches the task only through that handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.Peripheral.BondState
import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class ResultPhaseHandler(private val callback: ProgressTask<BondState>,
                                  private val device: DeviceImplementation,
                                  private val phase: Phase) : Function1<Phase, Unit> {

    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // A success whose default result is not a BondState, null included, is reported as
            // UNKNOWN_ERROR and does not reach onPhaseError.
            when (result) {
                is BondState -> {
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
            // Called directly rather than posted, so it may run before the posted setError reaches
            // the callback.
            DeviceImplementation.onPhaseError(device, executedPhase.result)
        }
    }
}
