/*
 * Runs a legacy over-the-air file upload to a peripheral as a chain of asynchronous requests, each
 * success callback starting the next step. Control goes from connection setup to OTA entry, then
 * either straight to sending or to asking the device how much of the file it holds and checking
 * that prefix by CRC before resuming. Data goes out in chunks of at most 6144 bytes, each
 * announced with a put request and then written, until the whole file is sent, verified and
 * followed by an OTA reset. All steps share the offset fields, and sendChunk takes the next byte
 * to send as segmentBase plus bytesInFlight.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.AbortFileRequest
import com.solrerio.BleConstants
import com.solrerio.LegacyEraseSegmentOperation
import com.solrerio.LegacyOtaEnterOperation
import com.solrerio.LegacyOtaResetTask
import com.solrerio.LegacyPutFileRequest
import com.solrerio.LegacyQueryOffsetRequest
import com.solrerio.LegacyVerifyFileRequest
import com.solrerio.SegmentCrcRequest
import com.solrerio.SetCharacteristicRequest
import com.solrerio.combine
import com.solrerio.putLoggable
import com.solrerio.shortToHexString
import java.util.UUID
import kotlin.math.abs
import kotlin.math.min
import org.json.JSONObject

internal class LegacyFileTransferPhase(
    peripheral: Peripheral,
    delegate: PhaseDelegate,
    private val fileData: ByteArray,
    private val skipResume: Boolean = false,
    private val fileHandle: Short = 23131,
    private val progressThreshold: Float = 0.001f,
    phaseUuid: String = UUID.randomUUID().toString()
) : Phase(peripheral, delegate, RequestType.LEGACY_OTA, phaseUuid) {

    /**
     * Adds a CRC32 of the whole file, the resume flag and the handle in hex to the base options as
     * loggable fields.
     */
    override fun getOptionJson(): JSONObject {
            val json = super.getOptionJson()
            json.putLoggable(
                BleDataField.FILE_CRC,
                CrcCalculator.computeChecksum(fileData, CrcCalculator.CrcType.CRC32)
            )
            json.putLoggable(
                BleDataField.SKIP_RESUME,
                skipResume
            )
            json.putLoggable(
                BleDataField.FILE_HANDLE,
                shortToHexString(fileHandle)
            )
            return json
        }

    /**
     * Claims the file-configuration and data-transfer resources on top of those the base phase
     * needs.
     */
    override fun getRequiredResources(): ArrayList<RequestCategory> =
        super.getRequiredResources().combine(arrayListOf(RequestCategory.FILE_CONFIG, RequestCategory.TRANSFER_DATA))

    private val fileSize: Long = fileData.size.toLong()
    private var writtenSize: Long = 0
    private var progress: Float = 0.toFloat()
    /**
     * Byte count the device is taken to hold; set from the offset query and from each erase reply,
     * and compared with segmentBase to choose between erasing and sending.
     */
    private var currentOffset: Long = 0
    /**
     * End of the prefix being CRC-checked; moved back 6144 bytes after each mismatch.
     */
    private var segmentStart: Long = 0
    /**
     * End of the prefix confirmed to match the file; sending resumes from here.
     */
    private var segmentBase: Long = 0
    /**
     * Bytes sent past segmentBase in the current run; zeroed once the whole file is out.
     */
    private var bytesInFlight: Long = 0
    /**
     * One counter for both put and write failures, so the two together allow at most 10
     * recoveries.
     */
    private var sendRetryCount = 0
    private var verifyRetryCount = 0
    private val retryPolicy = BleConstants.retryPolicy

    override fun startExecution() {
        executeConnectionParams()
    }

    /**
     * Zeroes the offsets so sending starts from byte zero; verifyFile also calls this to resend
     * the whole file.
     */
    override fun onStart() {
        currentOffset = 0
        segmentBase = 0
        segmentStart = 0
        bytesInFlight = 0
    }

    private fun executeConnectionParams() {
        // A failed connection-parameter step is not fatal: both outcomes go on to enter OTA mode.
        this.executeSubPhase(
            SetConnectionParamsPhase(peripheral, delegate, retryPolicy, phaseUuid),
            {
                enterOta()
            },
            {
                enterOta()
            }
        )
    }

    private fun enterOta() {
        executeRequest(LegacyOtaEnterOperation(peripheral),
            {
                // With skipResume the device is not asked for its offset and sending starts at
                // segmentBase plus bytesInFlight.
                if (skipResume) {
                    sendChunk()
                } else {
                    queryFileOffset()
                }
            },
            { executedRequest ->
                onRequestResult(executedRequest.result)
            })
    }

    private fun queryFileOffset() {
        executeRequest(LegacyQueryOffsetRequest(fileHandle, peripheral),
            { executedRequest ->
                resumeFrom((executedRequest as LegacyQueryOffsetRequest).offset)
            },
            { executedRequest ->
                if (executedRequest.result.responseStatus != null && executedRequest.result.responseStatus == ResultCodeTable.OPERATION_IN_PROGRESS) {
                    // A transfer still open on the device is aborted and the offset asked again;
                    // any other failure ends the phase.
                    abortFile()
                } else {
                    onRequestResult(executedRequest.result)
                }
            })
    }

    fun abortFile() {
        executeRequest(AbortFileRequest(fileHandle, peripheral, 3),
            {
                queryFileOffset()
            },
            { executedRequest ->
                onRequestResult(executedRequest.result)
            })
    }

    private fun sendChunk() {
        val offset = segmentBase + bytesInFlight
        // The chunk length is capped at 6144, so in a 10000-byte file the chunk at offset 6144 is
        // 3856 bytes.
        executeRequest(
            LegacyPutFileRequest(
                offset,
                min(6144L, fileSize - offset),
                fileSize,
                fileHandle,
                peripheral,
                3
            ),
            { executedRequest ->
                val offsetAndLength = executedRequest as LegacyPutFileRequest
                // Slices the file using the offset and length the put request carries, clamped to
                // the file end.
                val chunk = fileData.copyOfRange(
                    offsetAndLength.offset.toInt(),
                    min(fileSize, offsetAndLength.offset + offsetAndLength.length).toInt()
                )
                transferData(chunk, offsetAndLength.offset)

            },
            { executedRequest ->
                if (sendRetryCount < 10) {
                    // A failed put is recovered by re-asking the device's offset, so sending
                    // resumes from what it confirms.
                    sendRetryCount++
                    queryFileOffset()
                } else {
                    onRequestResult(executedRequest.result)
                }
            }
        )
    }

    private fun verifyFile() {
        executeRequest(
            LegacyVerifyFileRequest(fileHandle, peripheral, 3),
            {
                resetOta()
            },
            { executedRequest ->
                if (executedRequest.result.resultCode == BaseRequest.RequestResult.ResultCode.RESPONSE_ERROR && verifyRetryCount < 5) {
                    // Only response errors are retried, at most five times: the first two recheck
                    // from the last 6144-byte boundary at or below fileSize, later ones resend the
                    // whole file.
                    verifyRetryCount++
                    if (verifyRetryCount > 2) {
                        // reset the offsets and resend from the start
                        onStart()
                        sendChunk()
                    } else {
                        currentOffset = fileSize
                        //rounding to the last boundary of 6K
                        segmentStart = fileSize - fileSize % 6144L
                        // For a 10000-byte file segmentStart becomes 6144; if that prefix matches,
                        // currentOffset 10000 differs from segmentBase, so the tail is erased and
                        // resent.
                        verifySegment()
                    }
                } else {
                    onRequestResult(executedRequest.result)
                }
            }
        )
    }

    private fun resetOta() {
        // The reset's own success and failure callbacks do nothing; onDone reports its result
        // either way, ending the phase.
        executeRequest(
            LegacyOtaResetTask(peripheral),
            {},
            {},
            onDone = { executedRequest ->
                onRequestResult(executedRequest.result)
            }
        )
    }

    private fun verifySegment() {
        // CRC32 of the file's first segmentStart bytes, compared with the CRC the device computes
        // over the same range.
        val cloudCrc = CrcCalculator.computeChecksum(fileData, 0, segmentStart.toInt(), CrcCalculator.CrcType.CRC32)
        executeRequest(
            SegmentCrcRequest(0, segmentStart, fileSize, fileHandle, peripheral, 3),
            { executedRequest ->
                val deviceCrc = (executedRequest as SegmentCrcRequest).crc
                if (cloudCrc == deviceCrc) {
                    segmentBase = segmentStart
                    // If the device holds exactly the matched prefix, sending continues, or the
                    // file is verified when nothing is left; if it holds more, the unmatched tail
                    // is erased first.
                    if (currentOffset == segmentBase) {
                        if (segmentBase == fileSize) {
                            verifyFile()
                        } else {
                            sendChunk()
                        }
                    } else {
                        eraseSegment()
                    }
                } else {
                    // step back one 6K segment and check again
                    segmentStart = (segmentStart - 6144L).coerceAtLeast(0)
                    // Reaching zero drops the prefix check and sends from segmentBase plus
                    // bytesInFlight.
                    if (segmentStart == 0L) {
                        sendChunk()
                    } else {
                        verifySegment()
                    }
                }
            },
            { executedRequest ->
                onRequestResult(executedRequest.result)
            })
    }

    private fun eraseSegment() {
        // Erases from four bytes before currentOffset, not below zero; the reply gives the
        // device's new size.
        val startOffset = (currentOffset - 4).coerceAtLeast(0)
        executeRequest(
            LegacyEraseSegmentOperation(startOffset, fileHandle, peripheral, 3),
            { executedRequest ->
                currentOffset = (executedRequest as LegacyEraseSegmentOperation).newSizeWritten
                // Erasing repeats until the device holds no more than the verified prefix; with
                // segmentBase 856 and currentOffset 7000, each reply lowers currentOffset until it
                // is at most 856.
                if (segmentBase >= currentOffset) {
                    // align the segment base with the offset the device reports
                    segmentBase = currentOffset
                    sendChunk()
                } else {
                    eraseSegment()
                }
            },
            { executedRequest ->
                onRequestResult(executedRequest.result)
            })
    }

    private fun transferData(chunk: ByteArray, startOffset: Long) {
        // Wraps the chunk as file data written over the peripheral's channel socket.
        val request = EofFileTransfer(
            fileHandle,
            SetCharacteristicRequest(chunk, peripheral.channel.socketId.toInt(), BleChannel.TransferState.FTD),
            peripheral
        )
        executeRequest(
            request,
            {
                bytesInFlight += chunk.size
                // Once segmentBase plus bytesInFlight reaches fileSize, all data is sent and the
                // file is verified.
                if (bytesInFlight + segmentBase >= fileSize) {
                    bytesInFlight = 0
                    verifyFile()
                } else {
                    sendChunk()
                }
            },
            { executedRequest ->
                if (sendRetryCount < 10) {
                    // A failed write aborts the device-side transfer, which then queries the
                    // offset again and resumes.
                    sendRetryCount++
                    abortFile()
                } else {
                    onRequestResult(executedRequest.result)
                }
            },
            { _, percentDone ->
                val numberOfProgressedBytes = (percentDone * chunk.size).toLong()
                // percentDone is taken as a fraction of this chunk: 0.5 of a 6144-byte chunk at
                // offset 6144 gives 9216 bytes, 0.9216 of a 10000-byte file.
                writtenSize = startOffset + numberOfProgressedBytes
                val currentProgress = writtenSize * 1f / fileSize
                // Progress is reported only when it moves more than progressThreshold from the
                // last reported value, or reaches 1.
                if (abs(currentProgress - progress) > progressThreshold || currentProgress == 1f) {
                    progress = currentProgress
                    notifyProgress(currentProgress)
                }
            })

    }

    private fun resumeFrom(offset: Long) {
        segmentBase = 0
        segmentStart = 0
        bytesInFlight = 0
        currentOffset = offset
        // An offset of zero, below zero or past the file end is ignored and the file is sent from
        // the start.
        if (currentOffset > fileSize || currentOffset <= 0) {
            currentOffset = 0
            sendChunk()
        } else {
            if (currentOffset == fileSize) {
                verifyFile()
            } else {
                // A partial file has its prefix CRC-checked before sending resumes from it.
                segmentStart = currentOffset
                verifySegment()
            }
        }
    }
}
