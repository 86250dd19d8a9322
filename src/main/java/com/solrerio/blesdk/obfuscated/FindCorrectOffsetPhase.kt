/*
 * Finds how much of deviceFile the device already holds intact by asking it for a CRC32 over a
 * byte range and comparing that with a CRC32 of the same local bytes. The first range is the whole
 * file. After a match the range moves past the verified bytes and grows, and after a mismatch it
 * halves from the same start. It ends with correctOffset set, or with FLOW_BROKEN if the device
 * answers for another start. An empty file succeeds at once. findRequest reads startOffset and
 * endOffset, so both are set before each tryExecuteRequest.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.LogDispatcher
import com.solrerio.VerifyDataRequest
import com.solrerio.combine
import com.solrerio.intToUnsignedLong
import com.solrerio.putLoggable
import org.json.JSONObject
import kotlin.math.min

class FindCorrectOffsetPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    val deviceFile: DeviceFile,
    phaseUuid: String
) : Phase(peripheral, delegate, RequestType.FIND_CORRECT_OFFSET, phaseUuid) {

    private val requiredFileTypes = super.getRequiredResources().combine(arrayListOf(RequestCategory.FILE_CONFIG))
    /**
     * Public read-only result: the end of the last matching range, or startOffset when the device
     * reports zero length.
     */
    var correctOffset = 0L
        private set
    private var startOffset = 0L
    private var endOffset = 0L
    /**
     * Converts the Int byte count to an unsigned Long so the offset arithmetic stays in Long.
     */
    private val fileLength = intToUnsignedLong(deviceFile.fileData.size)

    override fun startExecution() {
        startVerification()
    }

    /**
     * Built from the current startOffset and endOffset, so the offsets must be set before
     * tryExecuteRequest.
     */
    override fun findRequest(requestId: RequestId): BaseRequest? {
        return when (requestId) {
            RequestId.VERIFY_DATA -> {
                VerifyDataRequest(
                    startOffset,
                    endOffset - startOffset,
                    deviceFile.fileHandle,
                    peripheral,
                    3
                ).apply {
                    onRequestSuccess {
                        val subRequest = it as VerifyDataRequest
                        onVerifyDataResponse(
                            subRequest.getVerifiedDataOffset(),
                            subRequest.getVerifiedDataLength(),
                            subRequest.getVerifiedDataCrc()
                        )
                    }
                }
            }
            else -> null
        }
    }

    override fun getRequiredResources(): ArrayList<RequestCategory> {
        return requiredFileTypes
    }

    private fun startVerification() {
        startOffset = 0L
        endOffset = fileLength
        if (endOffset - startOffset == 0L) {
            // There is nothing to verify so just mark as verify success
            completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
        } else {
            tryExecuteRequest(RequestId.VERIFY_DATA)
        }
    }

    private fun onVerifyDataResponse(offset: Long, length: Long, deviceCrc: Long) {
        // Every byte before startOffset has already matched, so a zero-length answer ends the
        // search there.
        if (length == 0L) {
            correctOffset = startOffset
            completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
        } else if (offset != startOffset) {
            completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.FLOW_BROKEN))
        } else {
            // The device may verify fewer bytes than asked, so the range end follows the length it
            // actually checked.
            endOffset = offset + length
            val remoteCrc = CrcCalculator.computeChecksum(
                deviceFile.fileData,
                offset.toInt(),
                length.toInt(),
                CrcCalculator.CrcType.CRC32
            )
            LogDispatcher.instance.debug(identifier, "onVerifyDataSuccess: transferredDataCrc=$remoteCrc")
            if (deviceCrc == remoteCrc) {
                if (endOffset == fileLength) {
                    correctOffset = endOffset
                    completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.SUCCESS))
                } else {
                    // Range matched: move the range forward and grow it by half, capped at the file length
                    val verifiedEnd = endOffset
                    // Example: start 0, verified end 100, file 1000 gives a next range of
                    // 100..150. coerceAtLeast keeps a one-byte range growing, since 1/2 is 0.
                    endOffset = min(((verifiedEnd - startOffset) / 2).coerceAtLeast(1L) + verifiedEnd, fileLength)
                    startOffset = verifiedEnd
                    tryExecuteRequest(RequestId.VERIFY_DATA)
                }
            } else {
                // Range mismatched: shrink the range in half
                endOffset = (endOffset + startOffset) / 2
                // Example: a failed range 100..150 becomes 100..125. A one-byte range such as
                // 100..101 becomes 100..100, so it asks for zero length.
                tryExecuteRequest(RequestId.VERIFY_DATA)
            }
        }
    }

    override fun getOptionJson(): JSONObject {
        return super.getOptionJson()
            .putLoggable(BleDataField.DEVICE_FILE, deviceFile.toJSONObject())
    }

    override fun getResultData(): JSONObject {
        // Reports correctOffset, which stays 0 unless a length-zero answer or a final match set
        // it.
        return super.getResultData()
            .putLoggable(BleDataField.CORRECT_OFFSET, correctOffset)
    }

    override fun getDefaultResult(): Long {
        return correctOffset
    }
}
