/*
 * Forwards an executed Phase's outcome to a ProgressTask of Unit. A SUCCESS code leads to
 * setResult when the phase's default result is Unit, and to UNKNOWN_ERROR for any other value. A
 * failed code leads to a factory-built FeatureError plus a direct call to onPhaseError. Every
 * change to the task is posted to the device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class PhaseUnitResultForwarder(
    private val callback: ProgressTask<Unit>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : (Phase) -> Unit {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // For a default result of null this check is false, so the task receives
            // UNKNOWN_ERROR.
            if (result is Unit) {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultForwarder.callback.setResult(result)
                    }
                })
            } else {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultForwarder.callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            DeviceImplementation.getHandler(this.device).post(object : Runnable {
                override fun run() {
                    this@PhaseUnitResultForwarder.callback.setError(
                        FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to this@PhaseUnitResultForwarder.device.isMaintainingHidConnection())))
                }
            })
            // Called on the current thread, so the device's error handling starts before or
            // alongside the posted setError, not after it.
            DeviceImplementation.onPhaseError(this.device, executedPhase.result)
        }
    }
}
