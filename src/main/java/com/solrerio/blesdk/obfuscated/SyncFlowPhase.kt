/*
 * Runs a full sync and splits one progress range across its steps. Without a required OTA update,
 * it lists activity files into pendingBytes, then lists hardware logs into processedBytes, sets
 * the progress split, runs a SyncPhase, and fetches hardware logs with GetHardwareLogPhase only
 * when processedBytes is above zero. With an OTA update required, it skips both listings and the
 * log fetch, and SyncPhase fills the whole range. The fitness data from SyncPhase is kept as the
 * default result, and a failed log fetch still ends in SUCCESS.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.FileListOperation
import com.solrerio.GetHardwareLogPhase
import com.solrerio.PhaseTimeouts
import com.solrerio.SessionConfig
import com.solrerio.blesdk.device.data.config.BiometricProfile
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import com.solrerio.blesdk.obfuscated.Phase.PhaseDelegate
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.combine
import com.solrerio.fitness.FitnessData
import com.solrerio.intToUnsignedLong
import org.json.JSONObject

open class SyncFlowPhase(peripheral: Peripheral, delegate: PhaseDelegate, private val biometricProfile: BiometricProfile, options: HashMap<ReadFilePhase.Option, Any> = hashMapOf()) : Phase(peripheral, delegate, RequestType.SYNC_FLOW) {

    /**
     * Constant true, so isSkipped always reports true for this phase.
     */
    private val supportsResume = true

    private var fitnessData: Array<FitnessData> = arrayOf()

    private var fileChunks: Array<ByteArray>? = null

    private var pendingBytes = 0L
    private var processedBytes = 0L
    private var totalBytes = 0L
    /**
     * Both ratios start at 0.5 and stay there if both listings total zero bytes, because
     * updateProgress then changes nothing.
     */
    private var pendingRatio = 0.5F
    private var processedRatio = 0.5F

    private val options: HashMap<ReadFilePhase.Option, Any> = options
    /**
     * A missing key gives false or 0; a value of another type makes the cast throw
     * ClassCastException.
     */
    private val skipList: Boolean = options[ReadFilePhase.Option.SKIP_LIST] as Boolean? ?: false
    private val skipErase: Boolean = options[ReadFilePhase.Option.SKIP_ERASE] as Boolean? ?: false
    private val skipEraseCacheAfterSuccess: Boolean = options[ReadFilePhase.Option.SKIP_ERASE_CACHE_AFTER_SUCCESS] as Boolean? ?: false
    private val numberOfFileRequired: Int = options[ReadFilePhase.Option.NUMBER_OF_FILE_REQUIRED] as Int? ?: 0

    private val fileTypes = super.getRequiredResources().combine(arrayListOf(RequestCategory.FILE_CONFIG, RequestCategory.TRANSFER_DATA))

    override fun getRequiredResources(): ArrayList<RequestCategory> = fileTypes

    override fun getOptionJson(): JSONObject = super.getOptionJson()
            .put(DeviceConfigKey.BIOMETRIC_PROFILE.logName, biometricProfile.toJSONObject())
            .put(ReadFilePhase.Option.SKIP_LIST.logName, skipList)
            .put(ReadFilePhase.Option.SKIP_ERASE.logName, skipErase)
            .put(ReadFilePhase.Option.SKIP_ERASE_CACHE_AFTER_SUCCESS.logName, skipEraseCacheAfterSuccess)
            .put(ReadFilePhase.Option.NUMBER_OF_FILE_REQUIRED.logName, numberOfFileRequired)

    override fun isSkipped(): Boolean = supportsResume

    override fun getDefaultResult(): Any = getFitnessData()

    open fun getFitnessData(): Array<FitnessData> = fitnessData

    override fun startExecution() {
        val deviceInformation = delegate.deviceInformation
        if (!SessionConfig.isOtaUpdateRequired(deviceInformation)) {
            readActivityFileList()
        } else {
            // The sync step gets the whole progress range and the log step gets none, which
            // matches skipping the listings.
            pendingRatio = 1.0F
            processedRatio = 0.0F
            syncFitnessData()
        }
    }

    private fun readActivityFileList() {
        executeRequest(
            FileListOperation(PhaseTimeouts.getTimeoutFileType(peripheral.deviceInfo,
                DeviceFileType.ACTIVITY_FILE), peripheral), { request ->
                pendingBytes = intToUnsignedLong((request as FileListOperation).fileEntries.fold(0, { acc, fileEntry ->
                    acc + fileEntry.fileLength.toInt()
                }))
                startHardwareLog()
            }, { request ->
                onRequestResult(request.result)
            })
    }

    private fun syncFitnessData() {
        executeSubPhase(SyncPhase(peripheral, delegate, biometricProfile, options, phaseUuid), { phase ->
            fitnessData = (phase as SyncPhase).getFitnessData()
            // The OTA check is repeated here so the OTA path never reaches the log step, even
            // though processedBytes keeps its default of 0 on that path.
            when {
                SessionConfig.isOtaUpdateRequired(delegate.deviceInformation) ->
                    completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
                processedBytes > 0L -> collectActivityFiles()
                else -> completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
            }
        }, {
            // Failure of the sync ends this phase with the subphase's result, relabelled with this
            // phase's id.
            completeWithResult(it.result.copy(phaseId = result.phaseId))
        }, { _, progress ->
            notifyProgress(pendingRatio * progress)
        })
    }

    private fun collectActivityFiles() {
        executeSubPhase(GetHardwareLogPhase(peripheral, delegate, phaseUuid = phaseUuid), {
            fileChunks = (it as GetHardwareLogPhase).payloads
            completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
        }, {
            // A failed log fetch still ends in SUCCESS, because the fitness data is already
            // stored; progress is forced to 1.0 first.
            notifyProgress(1.0F)
            completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
        }, { _, progress ->
            if (progress == 1.0F) {
                notifyProgress(progress)
            } else {
                notifyProgress(pendingRatio + processedRatio * progress)
            }
        })
    }

    private fun startHardwareLog() {
        // onDone runs after success or failure, so the sync continues even if the hardware
        // log listing fails.
        executeRequest(FileListOperation(PhaseTimeouts.getTimeoutFileType(peripheral.deviceInfo, DeviceFileType.HARDWARE_LOG), peripheral), {
            processedBytes = intToUnsignedLong((it as FileListOperation).fileEntries.fold(0, { acc, fileEntry ->
                acc + fileEntry.fileLength.toInt()
            }))
        }, {
            // A failed log listing counts as zero bytes, which later skips the log step in
            // syncFitnessData.
            processedBytes = 0L
        }, onDone = {
            updateProgress()
            syncFitnessData()
        })
    }

    /**
     * With pendingBytes 300 and processedBytes 100, the total is 400, pendingRatio becomes 0.75
     * and processedRatio 0.25, so a sync progress of 0.5 reports 0.375.
     */
    private fun updateProgress() {
        totalBytes = (pendingBytes + processedBytes)
        // This guard avoids dividing by zero when neither listing found any bytes.
        if (totalBytes != 0L) {
            pendingRatio = (pendingBytes * 1F / totalBytes.toFloat())
            processedRatio = (processedBytes * 1F / totalBytes.toFloat())
        }
    }

}
