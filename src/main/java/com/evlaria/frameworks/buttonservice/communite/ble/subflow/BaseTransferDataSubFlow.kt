/*
 * Reads the watch's activity files through bleAdapter and, when eraseAfterRead is set, erases them
 * afterwards. Entering the subflow always starts ReadDataFileState. A successful read fills
 * syncData, saves each record as JSON through DataFileProvider and hands the sync time to
 * bleSessionCallback, then moves to EraseDataFileState or stops with 0. In each state, a missing
 * task stops the subflow at once with 10000. A failure is passed to retry until it returns false,
 * and a timeout cancels the pending task. Both states share the subflow's bleAdapter, logSession
 * and serial.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.subflow

import android.os.Bundle
import com.google.gson.Gson
import com.solrerio.LoggableCode
import com.solrerio.Observable
import com.solrerio.ProgressTask
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.device.data.config.builder.DeviceConfigBuilder
import com.solrerio.fitness.FitnessData
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession
import com.evlaria.frameworks.buttonservice.db.DataFileProvider
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs.SessionState
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.log.MFLog
import com.evlaria.frameworks.buttonservice.model.UserProfile

/**
 * Reads the watch's activity files (and erases them when eraseAfterRead is set); the data read
 * stays in syncData for the service. Ends with 0, or the failure code of the failed step.
 */
abstract class BaseTransferDataSubFlow(
    tagName: String,
    bleSession: BleSession,
    mfLog: MFLog?,
    logSession: FLogger.Session,
    serial: String,
    bleAdapter: BleAdapterImpl,
    val userProfile: UserProfile,
    val bleSessionCallback: BleSession.BleSessionCallback?,
    val eraseAfterRead: Boolean
) : SubFlow(tagName, bleSession, mfLog, logSession, serial, bleAdapter) {

    /**
     * Stays an empty list until a read succeeds, and is then replaced whole, so readers never see
     * a partly filled list.
     */
    var syncData: List<FitnessData> = ArrayList()

    /**
     * Registers the class names of the two inner states under their session states: the two keys
     * that onEnter and ReadDataFileState pass to createConcreteState.
     */
    override fun initStateMap() {
        sessionStateMap[SessionState.READ_DATA_FILE_STATE] = ReadDataFileState::class.java.name
        sessionStateMap[SessionState.ERASE_DATA_FILE_STATE] = EraseDataFileState::class.java.name
    }

    override fun onEnter(): Boolean {
        super.onEnter()
        // The read always comes first; the erase state is only reached from a successful read.
        enterSubStateAsync(createConcreteState(SessionState.READ_DATA_FILE_STATE))
        return true
    }

    /**
     * Writes the app's current steps and step goal to the watch while the data is read.
     */
    fun updateCurrentStepAndStepGoalFromApp(isDailyGoalSwitched: Boolean, currentUserProfile: UserProfile) {
        // Current steps are sent every time, and the step goal only when isDailyGoalSwitched is
        // true, so one config array carries one or two entries.
        val builder = DeviceConfigBuilder().addDailyStep(currentUserProfile.currentSteps)
        if (isDailyGoalSwitched) {
            builder.addDailyStepGoal(currentUserProfile.goalSteps)
        }
        log("Update current steps=${currentUserProfile.currentSteps}, goal switched=$isDailyGoalSwitched")
        // The subflow itself is passed as the callback, so the result of this write arrives here
        // and not in the active sub-state.
        bleAdapter.setDeviceConfig(logSession, builder.toArray(), this)
    }

    inner class ReadDataFileState : BleStateAbs(TAG) {
        var task: ProgressTask<Array<FitnessData>>? = null

        override fun onEnter(): Boolean {
            super.onEnter()
            // The user's biometric profile is converted to the SDK's form before the read starts.
            task = bleAdapter.readDataFile(logSession, userProfile.userBiometricData.toSDKBiometricProfile(), this)
            // No task means the read never started, so the subflow stops with 10000 without arming
            // a timeout.
            if (task == null) {
                stopSubFlow(10000)
            } else {
                startTimeout()
            }
            return true
        }

        override fun onReadDataFilesProgressChanged(progress: Float) {
            // Each progress event restarts the timeout, so it measures silence between events
            // rather than the length of the whole read.
            startTimeout()
        }

        override fun onReadDataFilesSuccess(data: Array<FitnessData>) {
            stopTimeout()
            // Copies the SDK array into a list before the files are saved or the callback runs.
            syncData = data.toList()
            log("Read data files success, files=${data.size}")
            // The files go to the app through DataFileProvider, under this sync's time.
            val syncTime = System.currentTimeMillis()
            val gson = Gson()
            // Records are serialized in array order; DataFileProvider names them 0.json, 1.json
            // and so on, so the order read back matches this array.
            DataFileProvider.getInstance(bleAdapter.context).saveDataFiles(serial, syncTime, data.map { gson.toJson(it) })
            // The bundle carries only the sync time under SYNC_RESULT; the receiver reads the
            // files back with getAllDataFiles(syncTime, serial). With no callback set, this step
            // is skipped.
            bleSessionCallback?.onReceivedSyncData(serial, Bundle().apply { putLong(DataFileProvider.SYNC_RESULT, syncTime) })
            // The files are saved and reported before any erase, so they stay stored even if the
            // erase later fails.
            if (eraseAfterRead) {
                enterSubStateAsync(createConcreteState(SessionState.ERASE_DATA_FILE_STATE))
            } else {
                stopSubFlow(0)
            }
        }

        override fun onReadDataFilesFailed(error: LoggableCode) {
            stopTimeout()
            // Only a false from retry ends the subflow with 1201; on true, nothing further is done
            // in this state.
            if (!retry(bleAdapter.context, serial)) {
                log("Reach the limit retry. Stop.")
                stopSubFlow(1201)
            }
        }

        override fun onTimeout() {
            super.onTimeout()
            // Cancels the pending read, if any, then ends with the same 1201 as a read that failed
            // after its last retry.
            task?.cancel()
            stopSubFlow(1201)
        }
    }

    /**
     * Follows the same pattern as ReadDataFileState, but with the erase task and the code 1202.
     */
    inner class EraseDataFileState : BleStateAbs(TAG) {
        var task: Observable<Unit>? = null

        override fun onEnter(): Boolean {
            super.onEnter()
            task = bleAdapter.eraseDataFile(logSession, this)
            if (task == null) {
                stopSubFlow(10000)
            } else {
                startTimeout()
            }
            return true
        }

        override fun onEraseDataFilesSuccess() {
            stopTimeout()
            stopSubFlow(0)
        }

        override fun onEraseDataFilesFailed(error: LoggableCode) {
            stopTimeout()
            // Unlike a failed read, reaching the retry limit here writes no log line before
            // stopping with 1202.
            if (!retry(bleAdapter.context, serial)) {
                stopSubFlow(1202)
            }
        }

        override fun onTimeout() {
            super.onTimeout()
            task?.cancel()
            stopSubFlow(1202)
        }
    }
}
