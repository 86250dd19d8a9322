/*
 * Relays each (phase, progress) callback into progressTask. It posts a task to the device's
 * handler, which logs the value at DEBUG under the phase's log name and then calls notifyProgress.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

class ExecutingProgressRelay(
    val progressTask: ProgressTask<*>,
    val device: DeviceImplementation,
    val targetPhase: Phase
) : Function2<Phase, Float, Unit> {
    override fun invoke(executingPhase: Phase, progress: Float) = relayProgress(executingPhase, progress)

    fun relayProgress(
        executingPhase: Phase,
        progress: Float
    ) {
        // The posted task does both steps in order. Callers return immediately, and the log and
        // notification happen later, when the handler runs the task.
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
