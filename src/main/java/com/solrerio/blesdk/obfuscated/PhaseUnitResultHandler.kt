/*
 * Settles a ProgressTask of Unit from an executed Phase. With a SUCCESS code the task gets Unit
 * when getDefaultResult returns Unit, or UNKNOWN_ERROR for any other value. With any other code
 * the task gets a FeatureError from the factory, and the device is told through onPhaseError. Each
 * task update is posted to the device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class PhaseUnitResultHandler(
    private val callback: ProgressTask<Unit>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : (Phase) -> Unit {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // null, or any object other than Unit, fails here and turns a successful phase into
            // UNKNOWN_ERROR.
            if (result is Unit) {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultHandler.callback.setResult(result)
                    }
                })
            } else {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultHandler.callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            DeviceImplementation.getHandler(this.device).post(object : Runnable {
                override fun run() {
                    // The HID connection flag is taken when this posted Runnable runs, not when
                    // invoke was called.
                    this@PhaseUnitResultHandler.callback.setError(
                        FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to this@PhaseUnitResultHandler.device.isMaintainingHidConnection())))
                }
            })
            DeviceImplementation.onPhaseError(this.device, executedPhase.result)
        }
    }
}
