/*
 * Relays an executed Phase's outcome to a ProgressTask of Unit. With a SUCCESS code the task
 * receives Unit if getDefaultResult returns Unit, or UNKNOWN_ERROR for anything else. With any
 * other code the task receives a factory-built FeatureError, and onPhaseError reports the failure
 * to the device. Every task update is posted to the device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class PhaseUnitResultRelay(
    private val callback: ProgressTask<Unit>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : (Phase) -> Unit {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // A null or non-Unit default result fails this test, giving UNKNOWN_ERROR even though
            // the phase succeeded.
            if (result is Unit) {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultRelay.callback.setResult(result)
                    }
                })
            } else {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultRelay.callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            DeviceImplementation.getHandler(this.device).post(object : Runnable {
                override fun run() {
                    this@PhaseUnitResultRelay.callback.setError(
                        FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to this@PhaseUnitResultRelay.device.isMaintainingHidConnection())))
                }
            })
            // Called directly, so it does not wait for the posted setError to run on the handler.
            DeviceImplementation.onPhaseError(this.device, executedPhase.result)
        }
    }
}
