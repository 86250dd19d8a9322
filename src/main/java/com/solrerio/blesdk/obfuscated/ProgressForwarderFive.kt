/*
 * Relays phase progress to a progress task without changing the value. Each report is posted on
 * the device's handler, logged there at DEBUG under the executing phase's log name, and then
 * handed to notifyProgress.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.BinaryFunction
import com.solrerio.ProgressTask
import com.solrerio.blesdk.log.debuglog.LogLevel

internal class ProgressForwarderFive constructor(private val progressTask: ProgressTask<*>, private val device: DeviceImplementation, private val phase: Phase) :
    BinaryFunction<Phase, Float, Unit> {
    override fun invoke(executingPhase: Phase, progress: Float) {
        DeviceImplementation.getHandler(device).post {
            val device: DeviceImplementation = device
            val logLevel = LogLevel.DEBUG
            // For a progress of 0.5 the logged message reads "Progress: 0.5".
            val str = executingPhase.phaseId.logName
            device.log(
                logLevel,
                str,
                "Progress: $progress"
            )
            progressTask.notifyProgress(progress)
        }
    }
}
