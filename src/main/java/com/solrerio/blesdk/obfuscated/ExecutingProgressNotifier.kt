/*
 * Accepts (phase, progress) callbacks and hands each value to the device's handler. There, a
 * queued task logs it at DEBUG under the phase's log name and then passes it to
 * progressTask.notifyProgress.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

class ExecutingProgressNotifier(
    val progressTask: ProgressTask<*>,
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function2<Phase, Float, Unit> {
    override fun invoke(executingPhase: Phase, progress: Float) = handleProgress(executingPhase, progress)

    fun handleProgress(
        executingPhase: Phase,
        progress: Float
    ) {
        // Both the log and notifyProgress run in the posted task, not here. A value of 1.0f is
        // logged as "Progress: 1.0".
        DeviceImplementation.getHandler(device).post(object : Runnable {
            public override fun run() {
                device.log(
                    LogLevel.DEBUG,
                    executingPhase.phaseId.logName,
                    "Progress: $progress"
                )
                progressTask.notifyProgress(progress)
            }
        })
    }
}
