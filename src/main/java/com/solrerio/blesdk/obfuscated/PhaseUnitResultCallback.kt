/*
 * Reports whether an executed Phase finished, through a ProgressTask of Unit. A SUCCESS result
 * code sets the result only when the phase's default result is Unit itself, and otherwise sets
 * UNKNOWN_ERROR. A failed phase sets a FeatureError from the factory and also tells the device
 * through onPhaseError. Each task update is posted to the device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class PhaseUnitResultCallback(
    private val callback: ProgressTask<Unit>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : (Phase) -> Unit {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // null is not Unit, so a phase whose default result is null reports UNKNOWN_ERROR
            // instead of success.
            if (result is Unit) {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultCallback.callback.setResult(result)
                    }
                })
            } else {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultCallback.callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            DeviceImplementation.getHandler(this.device).post(object : Runnable {
                override fun run() {
                    this@PhaseUnitResultCallback.callback.setError(
                        FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to this@PhaseUnitResultCallback.device.isMaintainingHidConnection())))
                }
            })
            // Only failed phases reach onPhaseError, and it is called directly, without waiting
            // for the posted error.
            DeviceImplementation.onPhaseError(this.device, executedPhase.result)
        }
    }
}
