/*
 * Progress callback that posts each update to the device's handler, where it logs the value at
 * debug level under the executing phase's log name, then notifies the progress task.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

internal class ProgressForwarder8(val progressTask: ProgressTask<*>,
                                  val device: DeviceImplementation,
                                  val phase: Phase) : (Phase, Float) -> Unit {
    override fun invoke(executingPhase: Phase, progress: Float) {
        device.handler.post {
            device.log(LogLevel.DEBUG, executingPhase.phaseId.logName, "Progress: $progress")
            progressTask.notifyProgress(progress)
        }
    }
}
