/*
 * Completes a ProgressTask of Unit from an executed Phase. A SUCCESS code completes it when the
 * default result is Unit, and any other value gives UNKNOWN_ERROR. A failed code gives a
 * factory-built FeatureError and also calls onPhaseError on the device. Each task update is posted
 * to the device's handler instead of being made on the calling thread.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class PhaseUnitResultPoster(
    private val callback: ProgressTask<Unit>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : (Phase) -> Unit {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // A null default result does not match Unit, so the task gets UNKNOWN_ERROR, without
            // onPhaseError.
            if (result is Unit) {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultPoster.callback.setResult(result)
                    }
                })
            } else {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultPoster.callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            DeviceImplementation.getHandler(this.device).post(object : Runnable {
                override fun run() {
                    // isMaintainingHidConnection is evaluated inside the posted Runnable, so its
                    // value is taken when the Runnable runs.
                    this@PhaseUnitResultPoster.callback.setError(
                        FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to this@PhaseUnitResultPoster.device.isMaintainingHidConnection())))
                }
            })
            DeviceImplementation.onPhaseError(this.device, executedPhase.result)
        }
    }
}
