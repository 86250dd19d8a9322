/*
 * Passes an executed Phase's outcome to a ProgressTask of Unit. On SUCCESS the task completes only
 * if the default result is Unit, and any other value, null included, becomes UNKNOWN_ERROR. On
 * failure the task gets a FeatureError made from the phase result, and onPhaseError is called for
 * the device. Each update to the task runs later on the device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode

internal class PhaseUnitResultDispatcher(
    private val callback: ProgressTask<Unit>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : (Phase) -> Unit {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // A null default result fails this check, so a successful phase can still end in
            // UNKNOWN_ERROR.
            if (result is Unit) {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultDispatcher.callback.setResult(result)
                    }
                })
            } else {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseUnitResultDispatcher.callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            DeviceImplementation.getHandler(this.device).post(object : Runnable {
                override fun run() {
                    // isMaintainingHidConnection is read here, when the Runnable runs, so its
                    // value may differ from the one at invoke time.
                    this@PhaseUnitResultDispatcher.callback.setError(
                        FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to this@PhaseUnitResultDispatcher.device.isMaintainingHidConnection())))
                }
            })
            DeviceImplementation.onPhaseError(this.device, executedPhase.result)
        }
    }
}
