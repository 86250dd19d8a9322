/*
 * Delivers an executed Phase's outcome to a ProgressTask of String. On SUCCESS the phase's default
 * result is handed to the task if it is a String, and anything else becomes UNKNOWN_ERROR. On
 * failure the task gets a factory-built FeatureError, and the device also hears of it through
 * onPhaseError. Each task update goes through a Runnable posted to the device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class PhaseStringResultHandler(
    private val callback: ProgressTask<String>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : (Phase) -> Unit {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // An empty string passes; null or a non-String value ends in UNKNOWN_ERROR, and that
            // path skips onPhaseError.
            if (result is String) {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseStringResultHandler.callback.setResult(result)
                    }
                })
            } else {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseStringResultHandler.callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            DeviceImplementation.getHandler(this.device).post(object : Runnable {
                override fun run() {
                    // HAS_SERVICE_CHANGED takes the value isMaintainingHidConnection returns when
                    // this Runnable runs, not when invoke was called.
                    this@PhaseStringResultHandler.callback.setError(
                        FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to this@PhaseStringResultHandler.device.isMaintainingHidConnection())))
                }
            })
            DeviceImplementation.onPhaseError(this.device, executedPhase.result)
        }
    }
}
