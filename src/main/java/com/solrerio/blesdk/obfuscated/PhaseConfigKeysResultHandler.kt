/*
 * Delivers an executed Phase's outcome to a ProgressTask of DeviceConfigKey arrays. On SUCCESS the
 * phase's default result is passed on when it is a DeviceConfigKey array, and otherwise
 * UNKNOWN_ERROR is set. On failure a FeatureError is built from the phase result and the device is
 * told through onPhaseError. Every task update is posted to the device's handler.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import com.solrerio.blesdk.device.data.config.DeviceConfigKey

internal class PhaseConfigKeysResultHandler(
    private val callback: ProgressTask<Array<DeviceConfigKey>>,
    private val device: DeviceImplementation,
    private val phase: Phase
) : (Phase) -> Unit {
    override fun invoke(executedPhase: Phase) {
        if (executedPhase.result.resultCode == Phase.PhaseResult.ResultCode.SUCCESS) {
            val result = executedPhase.getDefaultResult()
            // isArrayOf tests the array's runtime element type, not its contents: an empty
            // Array<DeviceConfigKey> passes, while an Array<Any> holding only keys fails; this
            // check is what makes the later unchecked cast hold.
            if (result is Array<*> && result.isArrayOf<DeviceConfigKey>()) {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseConfigKeysResultHandler.callback.setResult(result as Array<DeviceConfigKey>)
                    }
                })
            } else {
                DeviceImplementation.getHandler(this.device).post(object : Runnable {
                    override fun run() {
                        this@PhaseConfigKeysResultHandler.callback.setError(FeatureError(FeatureErrorCode.UNKNOWN_ERROR))
                    }
                })
            }
        } else {
            DeviceImplementation.getHandler(this.device).post(object : Runnable {
                override fun run() {
                    this@PhaseConfigKeysResultHandler.callback.setError(
                        FeatureError.FACTORY.create(executedPhase.result, mapOf(FeatureError.Option.HAS_SERVICE_CHANGED to this@PhaseConfigKeysResultHandler.device.isMaintainingHidConnection())))
                }
            })
            // Runs on the calling thread at once, while the error set above waits in the handler's
            // queue.
            DeviceImplementation.onPhaseError(this.device, executedPhase.result)
        }
    }
}
