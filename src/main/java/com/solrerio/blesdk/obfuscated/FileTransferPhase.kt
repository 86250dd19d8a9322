/*
 * Uploads a file to the device and can resume a partial upload. Subclasses supply the bytes
 * through loadFileData, and onStart loads them and resets all offsets and counters. startExecution
 * either finishes at once for empty data or asks for PUT_FILE directly (skipResume) or
 * GET_FILE_SIZE_WRITTEN first. findRequest builds each request, and every written-size/CRC reply
 * passes through handleOffsetResponse. That method verifies a complete file, resumes from the
 * confirmed offset, or runs FindCorrectOffsetPhase when the CRC of the prefix disagrees. The
 * offset, progress, retry and timing fields are shared by these callbacks.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.BleChannel.TransferState
import com.solrerio.BaseFileOperation
import com.solrerio.VerifyFileCommand
import com.solrerio.BleSessionRegistry
import com.solrerio.FileHandlePhase
import com.solrerio.SdkEventLogger
import com.solrerio.GetFileSizeWrittenRequest
import com.solrerio.PutFileRangeRequest
import com.solrerio.SetCharacteristicRequest
import com.solrerio.intToUnsignedLong
import com.solrerio.putLoggable

import java.util.UUID

import kotlin.math.abs
import kotlin.math.max

import org.json.JSONObject

abstract class FileTransferPhase constructor(peripheral: Peripheral, delegate: Phase.PhaseDelegate, requestType : RequestType, val skipResume: Boolean, handle : Short, val progressThreshold : Float = 0.001f, phaseUuid: String = UUID.randomUUID().toString()) : FileHandlePhase(peripheral, delegate, requestType, handle, phaseUuid) {

    /**
     * Loaded once in onStart; its size and CRC32 are the reference for every reply from the
     * device.
     */
    private var fileData : ByteArray = byteArrayOf()

    /**
     * Live position while streaming; offset is the confirmed resume point and previousOffset the
     * one before it, which shouldRetry compares against.
     */
    private var currentOffset: Long = 0L
    private var progress: Float = 0.0f

    private var previousOffset: Long = 0L
    private var offset: Long = 0L
    private var firstAttempt: Boolean = true
    /**
     * Counts consecutive retries in which the offset advanced by no more than 1% of the file.
     */
    private var retryCount4: Int = 0
    private var transferState: TransferState =
        TransferState.UNKNOWN

    /**
     * A value of 0 means not yet stamped; each timestamp is set once, on first use, so retries do
     * not move it.
     */
    private var dataStartTimeMs: Long = 0
    private var eraseStartTimeMs: Long = 0
    private var transferStartTimeMs: Long = 0
    private var transferEndTimeMs: Long = 0

    /**
     * Both the success and failure callbacks go to handlePutFileResult, so the upload continues
     * from correctOffset either way.
     */
    fun startFileInfoPhase() {
        executeSubPhase(
            FindCorrectOffsetPhase(
                peripheral,
                delegate,
                DeviceFile(peripheral.macAddress, handle, fileData, intToUnsignedLong(fileData.size), CrcCalculator.computeChecksum(fileData, CrcCalculator.CrcType.CRC32)),
                phaseUuid
            ),
            { findCorrectOffsetPhase ->
                handlePutFileResult(findCorrectOffsetPhase as FindCorrectOffsetPhase)
            },
            { findCorrectOffsetPhase ->
                handlePutFileResult(findCorrectOffsetPhase as FindCorrectOffsetPhase)
            }
        )
    }

    /**
     * Reached from the verify request's success callback; it is open so subclasses can change what
     * happens before the phase completes.
     */
    open fun finishSuccess() {
        completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.SUCCESS))
    }

    @Throws(FileException::class)
    abstract fun loadFileData() : ByteArray

    open fun createVerifyRequest(): BaseFileOperation =
        object : BaseFileOperation(FileOperation.VERIFY_FILE, handle, RequestId.VERIFY_FILE, peripheral, 3) {}

    fun getFileSizeBytes(): Long = intToUnsignedLong(fileData.size)


    fun startTransferOrFinish() {
        if (fileData.isNotEmpty()) {
            // Without a size query the upload starts at offset 0, which onStart set.
            if (skipResume) {
                tryExecuteRequest(RequestId.PUT_FILE)
            } else {
                tryExecuteRequest(RequestId.GET_FILE_SIZE_WRITTEN)
            }
        } else {
            completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.SUCCESS))
        }
    }

    fun retryOrFail() {
        if (shouldRetry()) {
            tryExecuteRequest(RequestId.PUT_FILE)
        } else {
            completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.DATA_TRANSFER_RETRY_REACH_THRESHOLD))
        }
    }

    /**
     * The first call always allows a retry. Example with a 10000-byte file: moving from 1000 to
     * 1050 is 0.005 ≤ 0.01, so the count becomes 1 and a retry is allowed. The third such stall
     * makes it 3 and stops, and any gain above 1% resets the count.
     */
    fun shouldRetry(): Boolean {
        if (firstAttempt) {
            firstAttempt = false
            return true
        }

        return if ((offset - previousOffset).toFloat() / getFileSizeBytes().toFloat() > 0.01f) {
            retryCount4 = 0
            true
        } else {
            retryCount4++
            retryCount4 < 3
        }
    }

    fun createGetFileSizeWrittenRequest(): GetFileSizeWrittenRequest {
        return GetFileSizeWrittenRequest(handle, peripheral).apply {
            onRequestSuccess { response ->
                val request = response as GetFileSizeWrittenRequest
                this@FileTransferPhase.handleOffsetResponse(request.writtenSize, request.fileCrc)
            }
        }
    }

    fun createTransferDataRequest(): PutFileRangeRequest {
        if (dataStartTimeMs == 0L) {
            dataStartTimeMs = System.currentTimeMillis()
        }
        // Asks for the range from offset to the end; for example, offset 4096 of a 10000-byte file
        // requests 5904 bytes out of 10000.
        return PutFileRangeRequest(offset, getFileSizeBytes() - offset, getFileSizeBytes(), handle, peripheral, 3).apply {
            onRequestSuccess {
                // The socket state from the reply is kept for createPutFileDataRequest, and the
                // session's characteristic is initialised with it before data is sent.
                transferState = (it as PutFileRangeRequest).socketState
                BleSessionRegistry.getSession(peripheral.macAddress).initCharacteristic(transferState)
                tryExecuteRequest(RequestId.TRANSFER_DATA, RequestId.GET_FILE_SIZE_WRITTEN)
            }
        }
    }

    fun startVerifyFile(): BaseFileOperation {
        return createVerifyRequest().apply {
            onRequestSuccess {
                this@FileTransferPhase.finishSuccess()
            }
        }
    }

    /**
     * getResultData reports erase duration as eraseStartTimeMs minus dataStartTimeMs and transfer
     * duration from here to transferEndTimeMs.
     */
    fun createPutFileDataRequest(): PutFileDataRequest {
        if (eraseStartTimeMs == 0L) {
            eraseStartTimeMs = System.currentTimeMillis()
        }
        if (transferStartTimeMs == 0L) {
            transferStartTimeMs = System.currentTimeMillis()
        }
        // Sends only the bytes not yet confirmed, from offset to the end; the Int conversions hold
        // because the size comes from a ByteArray.
        val setCharacteristicRequest = SetCharacteristicRequest(
            fileData.copyOfRange(
                offset.toInt(),
                getFileSizeBytes().toInt()
            ),
            peripheral.dataChannel.socketId.toInt(),
            transferState
        )
        return PutFileDataRequest(handle, setCharacteristicRequest, peripheral).apply {
            val total = getFileSizeBytes() - offset
            onRequestProgressChanged { _, percent ->
                val partBytes = (percent * total).toLong()
                currentOffset = offset + partBytes
                val currentProgress = currentOffset * 1.0f / getFileSizeBytes()
                // Notifies only when progress moves by more than progressThreshold (by default
                // 0.001) or reaches exactly 1.0, which keeps callbacks sparse but still reports
                // completion.
                if (abs(currentProgress - progress) > progressThreshold || currentProgress == 1.0f) {
                    progress = currentProgress
                    this@FileTransferPhase.notifyProgress(progress)
                }
            }
            onRequestSuccess {
                this@FileTransferPhase.transferEndTimeMs = System.currentTimeMillis()
                val request = it as PutFileDataRequest
                this@FileTransferPhase.handleOffsetResponse(request.writtenSize, request.fileCrc)
            }
            // Stamped on error too, so a failed attempt still yields a transfer duration.
            onRequestError {
                this@FileTransferPhase.transferEndTimeMs = System.currentTimeMillis()
            }
            isActive = shouldAuthenticate()
        }
    }

    /**
     * Each call builds a fresh request whose callbacks are bound to this phase; ids not listed
     * here give null.
     */
    override fun findRequest(requestId: RequestId): BaseRequest? {
        return when (requestId) {
            RequestId.GET_FILE_SIZE_WRITTEN -> createGetFileSizeWrittenRequest()
            RequestId.PUT_FILE -> createTransferDataRequest()
            RequestId.VERIFY_FILE -> startVerifyFile()
            RequestId.TRANSFER_DATA -> createPutFileDataRequest()
            else -> null
        }
    }

    /**
     * deviceFileHandle receives the written byte count of the reply (writtenSize), not a handle.
     */
    fun handleOffsetResponse(deviceFileHandle: Long, deviceFileCrc32: Long) {
        // A count in 1..size is checked by computing CRC32 over the local prefix of that length.
        // Zero, or a count beyond the file, resets the offset to 0 and goes through retryOrFail.
        if (deviceFileHandle in 1..getFileSizeBytes()) {
            val crc32 = CrcCalculator.computeChecksum(fileData.copyOfRange(0, deviceFileHandle.toInt()), CrcCalculator.CrcType.CRC32)
            // The offset is updated before the CRC comparison, so shouldRetry sees the reported
            // count even when the CRC mismatches.
            updateOffset(deviceFileHandle)
            if (deviceFileCrc32 != crc32) {
                startFileInfoPhase()
            } else {
                // A matching CRC over the whole file leads to VERIFY_FILE; a matching partial
                // count, for example 4096 of 10000, resumes PUT_FILE from 4096 if retries allow.
                if (deviceFileHandle == getFileSizeBytes()) {
                    tryExecuteRequest(RequestId.VERIFY_FILE)
                } else {
                    retryOrFail()
                }
            }
        } else {
            updateOffset(0L)
            retryOrFail()
        }
    }

    /**
     * Goes straight to PUT_FILE instead of through retryOrFail, so the retry counter is left
     * unchanged here.
     */
    fun handlePutFileResult(findCorrectOffsetPhase: FindCorrectOffsetPhase) {
        updateOffset(findCorrectOffsetPhase.correctOffset)
        currentOffset = offset
        val prog = currentOffset * 1.0f / getFileSizeBytes()
        if (abs(prog - progress) > progressThreshold || prog == 1.0f) {
            progress = prog
            notifyProgress(progress)
        }
        tryExecuteRequest(RequestId.PUT_FILE)
    }

    override fun getOptionJson(): JSONObject {
        return super.getOptionJson()
            .putLoggable(BleDataField.FILE_SIZE, fileData.size)
            .putLoggable(
                BleDataField.FILE_CRC,
                CrcCalculator.computeChecksum(fileData, CrcCalculator.CrcType.CRC32)
            )
            .putLoggable(BleDataField.SKIP_RESUME, skipResume)
    }

    fun updateOffset(newOffset: Long) {
        previousOffset = offset
        offset = newOffset
        currentOffset = offset
    }

    /**
     * Clamped at 0, so timestamps that were never set or that are out of order give no negative
     * durations.
     */
    override fun getResultData(): JSONObject {
        return super.getResultData()
            .putLoggable(BleDataField.ERASE_DURATION_IN_MS, max(eraseStartTimeMs - dataStartTimeMs, 0L))
            .putLoggable(BleDataField.TRANSFER_DURATION_IN_MS, max(transferEndTimeMs - transferStartTimeMs, 0L))
    }

    override fun onStart() {
        try {
            fileData = loadFileData()
        } catch (e: FileException) {
            SdkEventLogger.instance.logException(e)
            // The return skips the resets below, and the phase ends before any request.
            completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.UNSUPPORTED_FORMAT))
            return
        }
        // Resets everything so that running the phase again starts from a clean state.
        currentOffset = 0L
        previousOffset = 0L
        offset = 0L
        firstAttempt = true
        retryCount4 = 0
        transferState = TransferState.UNKNOWN
    }

    override fun startExecution() {
        startTransferOrFinish()
    }
}
