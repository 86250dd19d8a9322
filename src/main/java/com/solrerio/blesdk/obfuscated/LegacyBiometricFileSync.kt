/*
 * Reads the device's legacy file store as a phase: it first applies connection parameters through
 * a sub-phase, then lists files at handle 256, fetches each file at handle 256 plus its index into
 * fileList, and finally clears the store unless told to skip. Control moves only through request
 * callbacks, where each success or failure handler picks the next request. fileIndex, fileCount
 * and totalSize are set by the listing and read by every later step. The phase ends through
 * completeWithResult or onRequestResult, and getDefaultResult and getResultData report the
 * collected files.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.AbortFileRequest
import com.solrerio.BleConstants
import com.solrerio.CloseActivityFileRequest
import com.solrerio.LegacyGetFileRequest
import com.solrerio.LegacyListFileCommand
import com.solrerio.combine
import com.solrerio.putLoggable
import com.solrerio.shortToHexString
import com.solrerio.toJSONArray
import com.solrerio.blesdk.device.data.config.BiometricProfile
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import org.json.JSONObject
import java.util.UUID

open class LegacyBiometricFileSync(
        peripheral: Peripheral,
        delegate: Phase.PhaseDelegate,
        private val biometricProfile: BiometricProfile,
        private val skipReadActivityFiles: Boolean,
        private val skipEraseActivityFiles: Boolean,
        private val progressThreshold: Float = 0.001f,
        phaseUuid: String = UUID.randomUUID().toString()
) : Phase(peripheral, delegate, RequestType.LEGACY_SYNC, phaseUuid) {

    /**
     * Resources this phase needs: whatever the base phase requires, plus file configuration and
     * data transfer.
     */
    private val fileTypes: ArrayList<RequestCategory> =
            super.getRequiredResources().combine(arrayListOf(RequestCategory.FILE_CONFIG, RequestCategory.TRANSFER_DATA))

    private val activityStore: ConnectionParametersSet = BleConstants.retryPolicy
    /**
     * Base handle of the file store; file n is read at this value plus n, so index 2 gives handle
     * 258.
     */
    private val fileHandle: Short = 256

    /**
     * Set by each listing response; readFileChunk and advanceToNextFile use these to pick the next
     * handle and to decide when to stop.
     */
    private var fileCount: Short = 0
    private var totalSize: Long = 0
    private var fileIndex: Int = 0
    private val fileList = ArrayList<DeviceFile>()
    private var progress: Float = 0.0f

    override fun getRequiredResources(): ArrayList<RequestCategory> = fileTypes

    /**
     * Sent when the listing reports an operation in progress: an abort on the current handle,
     * whose result, whatever it is, goes straight to onRequestResult rather than back into the
     * sync.
     */
    fun requestFileDetails() = executeRequest(AbortFileRequest(fileHandle.plus(fileIndex).toShort(), peripheral, 3),
            {}, {}, onDone = { executedRequest ->
        onRequestResult(executedRequest.result)
    })

    fun getFileList(): ArrayList<DeviceFile> = fileList

    override fun getDefaultResult(): Any? = fileList

    override fun startExecution() {
        requestBiometricVerify()
    }

    /**
     * The success and failure handlers of the connection-parameter sub-phase both go on to the
     * listing, so a failed parameter change does not stop the sync.
     */
    fun requestBiometricVerify() = executeSubPhase(
            SetConnectionParamsPhase(peripheral, delegate, activityStore, phaseUuid), { readFileHeader() },
            { readFileHeader() })

    fun readFileHeader() = executeRequest(LegacyListFileCommand(fileHandle, peripheral, 3),
            { result ->
                val listFileResult = result as LegacyListFileCommand
                fileCount = listFileResult.numberOfFiles
                totalSize = listFileResult.totalFileSize.toLong()
                // Reset so that a new listing always starts reading from the base handle.
                fileIndex = 0
                // With no files there is nothing to read or erase, so the phase succeeds at once.
                if (fileCount > 0) {
                    if (skipReadActivityFiles) {
                        sendEraseFileHandle()
                    } else {
                        readFileChunk()
                    }
                } else {
                    completeWithResult(this@LegacyBiometricFileSync.result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
                }
            },
            {
                val requestStatus = it.result.responseStatus
                if (requestStatus == ResultCodeTable.OPERATION_IN_PROGRESS) {
                    requestFileDetails()
                } else {
                    onRequestResult(it.result)
                }
            })

    fun sendEraseFileHandle(): Unit = executeRequest(CloseActivityFileRequest(fileHandle, peripheral, 3),
            {
                sendSkipFileHandle()
            },
            {
                onRequestResult(it.result)
            })

    fun readFileChunk() {
        val currentFileHandle = fileHandle.plus(fileIndex).toShort()
        executeRequest(LegacyGetFileRequest(currentFileHandle, totalSize, peripheral, 3, progressThreshold),
                { result ->
                    val data = (result as LegacyGetFileRequest).getFileData()
                    // An empty payload ends the whole phase as an invalid response instead of
                    // skipping that file.
                    if (data.isNotEmpty()) {
                        // File type and version are derived from the handle; length and CRC32 come
                        // from the received bytes.
                        getFileList().add(DeviceFile(peripheral.macAddress,
                                FileKey(currentFileHandle).fileType,
                                FileKey(currentFileHandle).fileVersion,
                                data, data.size.toLong(), CrcCalculator.computeChecksum(data, CrcCalculator.CrcType.CRC32), startTime, true))
                        advanceToNextFile()
                    } else {
                        completeWithResult(this@LegacyBiometricFileSync.result.copy(resultCode = PhaseResult.ResultCode.INVALID_RESPONSE))
                    }

                },
                {
                    val requestResult = it.result.resultCode
                    // Invalid data for one file only skips that file; any other failure is handed
                    // to onRequestResult.
                    if (requestResult == RequestResult.ResultCode.INVALID_RESPONSE_DATA) {
                        advanceToNextFile()
                    } else {
                        onRequestResult(it.result)
                    }
                }, { _, requestProgress ->
            // Overall progress: bytes of finished files plus the current file's share of the total size
            val completed = getFileList().sumBy { it.fileLength.toInt() }.toFloat().plus(requestProgress.times(totalSize)).div(totalSize)
            // For example, totalSize 1000, 400 bytes already stored and the current request at 0.5
            // give (400 + 500) / 1000 = 0.9. This is reported only if it beats the last reported
            // value by more than progressThreshold, or reaches exactly 1.0.
            if (completed - progress > progressThreshold || completed == 1.0f) {
                progress = completed
                notifyProgress(completed)
            }
        })
    }

    fun advanceToNextFile() {
        fileIndex += 1
        // fileIndex is compared with the listed count, so after the last file (index fileCount -
        // 1) control moves on to cleanup.
        if (fileIndex < fileCount) {
            readFileChunk()
        } else {
            if (skipEraseActivityFiles) {
                completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
            } else {
                sendSkipFileHandle()
            }
        }
    }

    /**
     * Repeats the abort on the base handle after every success, so only a failure ends the loop.
     * INVALID_FILE_HANDLE counts as success, and INVALID_OPERATION falls back to the close
     * request, which returns here when it succeeds.
     */
    fun sendSkipFileHandle(): Unit = executeRequest(AbortFileRequest(fileHandle, peripheral, 3),
            {
                sendSkipFileHandle()
            },
            {
                val requestStatus = it.result.responseStatus
                if (requestStatus == ResultCodeTable.INVALID_FILE_HANDLE) {
                    completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
                } else if (requestStatus == ResultCodeTable.INVALID_OPERATION) {
                    sendEraseFileHandle()
                } else {
                    onRequestResult(it.result)
                }
            })

    /**
     * Logs the profile, both skip flags and the base handle in hex alongside the base options.
     */
    override fun getOptionJson(): JSONObject = super.getOptionJson()
            .put(DeviceConfigKey.BIOMETRIC_PROFILE.logName, biometricProfile.toJSONObject())
            .apply {
                putLoggable(BleDataField.SKIP_READ_ACTIVITY_FILES, skipReadActivityFiles)
                putLoggable(BleDataField.SKIP_ERASE_ACTIVITY_FILES, skipEraseActivityFiles)
                putLoggable(BleDataField.FILE_HANDLE, fileHandle.shortToHexString())
            }

    override fun getResultData(): JSONObject = super.getResultData()
            .apply {
                // Adds every collected file to the base result data.
                putLoggable(BleDataField.FILES, fileList.toTypedArray().toJSONArray())
            }
}
