/*
 * Turns a (phase, progress) callback into a progress update. Each call posts a task to the
 * device's handler. That task logs the value at DEBUG under the phase's log name, then passes it
 * to progressTask.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

class ExecutingProgressBroadcaster(
    val progressTask: ProgressTask<*>,
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function2<Phase, Float, Unit> {
    override fun invoke(executingPhase: Phase, progress: Float) = sendProgress(executingPhase, progress)

    fun sendProgress(
        executingPhase: Phase,
        progress: Float
    ) {
        // The caller's thread does no logging or notifying. For progress 0.25f, the posted task
        // logs "Progress: 0.25" and then notifies the task.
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
