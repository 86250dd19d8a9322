/*
 * Sends the outcome of an executed Phase to a ProgressTask of Unit. A SUCCESS code with a Unit
 * default result sets the result, and a SUCCESS code with any other default result sets
 * UNKNOWN_ERROR. A failed code sets a factory-built FeatureError and calls onPhaseError. Each task
 * update goes through a Runnable posted to the device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class PhaseUnitResultSender(
    private val callback: ProgressTask<Unit>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : (Phase) -> Unit {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // null fails this check, so a successful phase that yields null is reported as
            // UNKNOWN_ERROR.
            if (result is Unit) {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultSender.callback.setResult(result)
                    }
                })
            } else {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultSender.callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            DeviceImplementation.getHandler(this.device).post(object : Runnable {
                override fun run() {
                    this@PhaseUnitResultSender.callback.setError(
                        FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to this@PhaseUnitResultSender.device.isMaintainingHidConnection())))
                }
            })
            // Only the failure branch calls onPhaseError, and the call runs right away rather than
            // through the handler.
            DeviceImplementation.onPhaseError(this.device, executedPhase.result)
        }
    }
}
