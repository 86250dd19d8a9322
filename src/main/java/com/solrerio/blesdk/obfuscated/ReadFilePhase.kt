/*
 * Reads every file of one file type from a BLE peripheral and keeps partial data in the SDK
 * database, so a read can continue from a cached prefix. startExecution either lists the device
 * files or queues one entry for the phase's handle. advanceToNextFile then walks deviceFiles
 * through currentIndex. Each file either reuses cached data or is fetched with GET_FILE;
 * FindCorrectOffsetPhase sets the resume offset, and the loop repeats until onFileVerified accepts
 * the CRC and length. Accepted files are saved, optionally erased on the device, and counted.
 * After the last one, all files of the type are loaded from the database into dbFiles and
 * onFilesListed completes the phase.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.DeleteFileRequest
import com.solrerio.FileHandlePhase
import com.solrerio.FileListOperation
import com.solrerio.GetFileRequest
import com.solrerio.LogDispatcher
import com.solrerio.concatenate
import com.solrerio.intToUnsignedLong
import com.solrerio.putLoggable
import com.solrerio.toJSONArray
import org.json.JSONObject
import java.nio.ByteBuffer
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * threshold is the smallest change in progress that triggers notifyProgress. Options are read
 * once, at construction.
 */
open class ReadFilePhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    phaseId: RequestType = RequestType.GET_FILE,
    fileType: Short,
    options: HashMap<Option, Any> = HashMap(),
    threshold: Float = 0.001f,
    phaseUuid: String = UUID.randomUUID().toString()
) : FileHandlePhase(peripheral, delegate, phaseId, fileType, phaseUuid) {

    /**
     * Filled only when the walk passes the last file, from every database file of this type for
     * this MAC address, so it stays empty on early failure.
     */
    val dbFiles = ArrayList<DeviceFile>()

    /** The bytes of each file read, in the order read. */
    val fileData: Array<ByteArray> get() = dbFiles.map { it.data }.toTypedArray()

    /**
     * Holds the data of each file that passed verification and was saved; its size is checked
     * against numberOfFileRequired.
     */
    private val unmarshalWatchAppDataDataFiles = ArrayList<ByteArray>()

    /**
     * Files still to read, indexed by currentIndex. It is filled from the list response (positive
     * lengths only) or from the single skip-list entry.
     */
    private val deviceFiles = CopyOnWriteArrayList<DeviceFile>()

    /**
     * Null while currentIndex is -1, before the first advance, or once it is past the end.
     */
    private val currentFile: DeviceFile?
        get() = deviceFiles.getOrNull(currentIndex)

    private val fileKey: FileKey = FileKey(fileType)
    /**
     * Sum of the listed file lengths. It stays 0 with skipList, which changes how progress is
     * computed.
     */
    private var totalSize = 0L
    /**
     * Sum of the lengths of verified files, used as the base of the progress ratio.
     */
    private var completedBytes = 0L
    private var progress = 0f
    /**
     * Starts at -1 so the first advanceToNextFile lands on index 0.
     */
    private var currentIndex = -1
    /**
     * Byte offset already held for the current file: 0 for a fresh file, and correctOffset after
     * each offset search.
     */
    private var currentBytes = 0L
    /**
     * Counts re-reads after a failed check; once it reaches 3, the next failure ends the phase
     * with INVALID_FILE_CRC.
     */
    private var retryCount = 0
    private val progressThreshold = threshold
    /**
     * Options use safe casts, so a missing value or one of the wrong type falls back to false or
     * 0; with 0, no minimum file count applies.
     */
    private val skipList = options[Option.SKIP_LIST] as? Boolean ?: false
    val skipErase = options[Option.SKIP_ERASE] as? Boolean ?: false
    private val skipEraseCacheAfterSuccess = options[Option.SKIP_ERASE_CACHE_AFTER_SUCCESS] as? Boolean ?: false
    private val numberOfFileRequired = options[Option.NUMBER_OF_FILE_REQUIRED] as? Int ?: 0
    private val eraseCacheFileBeforeGet = options[Option.ERASE_CACHE_FILE_BEFORE_GET] as? Boolean ?: false

    /**
     * Clearing the cache first and registering the success hook must both happen before the first
     * request is issued.
     */
    override fun startExecution() {
        // Clear cache before reading if requested
        if (eraseCacheFileBeforeGet) {
            clearCache()
        }
        // Clear cache after success unless skipEraseCacheAfterSuccess
        if (!skipEraseCacheAfterSuccess) {
            // Only registers the cleanup; it runs once the phase succeeds.
            onPhaseSuccess {
                clearCache()
            }
        }

        if (skipList) {
            // Skip listing: queue a single entry for the phase's file handle
            deviceFiles.add(DeviceFile(peripheral.macAddress, handle, 0xFFFFFFFFL, 0L))
            // Moves currentIndex from -1 to 0, so processing starts on the queued entry.
            advanceToNextFile()

        } else {
            // List files to start.
            requestFileList()
        }
    }

    private fun requestFileList() {
        tryExecuteRequest(RequestId.LIST_FILE)
    }

    /**
     * Non-empty files are fetched; empty ones are erased or skipped. Calling this with no current
     * file throws.
     */
    private fun readNextFile() {
        currentFile?.run {
            if (fileLength > 0) {
                // The trailing block runs through executeRequestThen around the request that
                // findRequest builds for GET_FILE.
                executeRequestThen(RequestId.GET_FILE) {
                    currentFile?.run {
                        val fileKey = FileKey(fileHandle)
                        val incompleteFile = findFile(fileKey.fileType, fileKey.index)
                        // Prefers the cached partial entry so the offset search sees the bytes
                        // already stored, and falls back to the listed entry.
                        requestFileData(incompleteFile ?: currentFile!!)
                    } ?: throw NullPointerException()
                }
            } else {
                if (skipErase) {
                    advanceToNextFile()
                } else {
                    eraseFile()
                }
            }
        } ?: throw NullPointerException()
    }

    private fun eraseFile() {
        tryExecuteRequest(RequestId.ERASE_FILE)
    }

    /**
     * Builds the request for each id this phase issues; any other id yields null.
     */
    override fun findRequest(requestId: RequestId): BaseRequest? {
        return when (requestId) {
            RequestId.LIST_FILE -> createListFileRequest()
            RequestId.GET_FILE -> createGetFileRequest()
            RequestId.ERASE_FILE -> createEraseFileRequest()
            else -> null
        }
    }

    /**
     * Three outcomes: process the next entry, fail when too few files were read (for example 1
     * read with 2 required gives NOT_ENOUGH_FILE_TO_PROCESS), or load the results.
     */
    private fun advanceToNextFile() {
        currentIndex++

        if (currentIndex < deviceFiles.size) {
            findCurrentFile()

        } else if (unmarshalWatchAppDataDataFiles.size < numberOfFileRequired) {
            // Not enough files were read
            completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.NOT_ENOUGH_FILE_TO_PROCESS))

        } else {
            // All files processed; load them from the database.
            dbFiles.clear()

            dbFiles.addAll(SdkDatabaseWrapper.getAllFilesByFileType(peripheral.macAddress, fileKey.fileType))

            onFilesListed(dbFiles)
        }
    }

    /**
     * A cached entry is verified directly, skipping the transfer; without one, reading starts at
     * offset 0.
     */
    private fun findCurrentFile() {
        val file = currentFile!!
        val key = FileKey(file.fileHandle)
        val incompleteFile: DeviceFile? = findFile(key.fileType, key.index)

        LogDispatcher.instance.debug(
            identifier,
            "Find file in DB for macAddress=${peripheral.macAddress}, fileType=${key.fileType}, fileIndex=${key.index}, result=$incompleteFile."
        )

        // Zero-length entries are skipped without an erase.
        if (currentFile!!.fileLength <= 0) {
            advanceToNextFile()
        } else {
            // The cached bytes take the device's current length and CRC, so the check compares
            // cached data against what the device reports.
            incompleteFile?.run {
                onFileVerified(
                    copy(
                        fileLength = currentFile!!.fileLength,
                        crc = currentFile!!.crc
                    )
                )
                return
            }

            currentBytes = 0L
            readNextFile()
        }
    }

    /**
     * Called with dbFiles at the end; by default it completes the phase with SUCCESS.
     */
    open fun onFilesListed(filesData: ArrayList<DeviceFile>) {
        completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.SUCCESS))
    }

    /**
     * Replaces any stored row for the same type and index. Returns -1 for empty data without
     * storing it; otherwise it returns addFile's id.
     */
    private fun saveIncompleteFile(file: DeviceFile): Long {
        // Delete older file with the same key.
        SdkDatabaseWrapper.deleteIncompleteFileByFileHandle(file.macAddress, file.fileType, file.fileIndex)

        return if (file.data.isEmpty()) {
            LogDispatcher.instance.debug(
                identifier,
                "addOrUpdateIncompleteFile: SKIP file data is empty, macAddress=${peripheral.macAddress}, " +
                        "fileType=${file.fileType}, fileIndex=${file.fileIndex}"
            )
            -1L

        } else {
            SdkDatabaseWrapper.addFile(file)
        }
    }

    /**
     * A file passes when the CRC32 of its data equals crc and fileLength equals the data size, for
     * example 100 bytes with a 100-byte length and a matching CRC.
     */
    private fun onFileVerified(file: DeviceFile) {
        val crcResult: Long = CrcCalculator.computeChecksum(file.data, CrcCalculator.CrcType.CRC32)
        // Check at file length
        if (file.crc == crcResult && file.fileLength.toInt() == file.data.size) {
            // Save file to database
            val id = saveIncompleteFile(file.copy(isCompleted = true))
            // A negative id, from empty data or from addFile, ends the phase with DATABASE_ERROR.
            if (id >= 0L) {
                completedBytes += file.fileLength

                unmarshalWatchAppDataDataFiles.add(file.data)

                onFileRead(file)

                // With erasing on, the erase request's success callback is what advances to the
                // next file.
                if (skipErase) {
                    advanceToNextFile()
                } else {
                    eraseFile()
                }
            } else {
                completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.DATABASE_ERROR))
            }
        } else if (retryCount < 3) {
            retryCount++
            requestFileData(file)
        } else {
            completeWithResult(result.copy(resultCode = Phase.PhaseResult.ResultCode.INVALID_FILE_CRC))
        }
    }

    /**
     * The list response replaces nothing; entries are appended, then cached data is pruned, then
     * the walk starts.
     */
    private fun createListFileRequest(): BaseRequest {
        val listRequest = FileListOperation(handle, peripheral)
        listRequest.onRequestSuccess {
            // Only update the list after successful request.
            deviceFiles.addAll(
                    (it as FileListOperation).fileEntries.filter {
                        it.fileLength > 0
                    }
            )

            // Adds each length as an Int and then widens the sum as unsigned; for example 1000 and
            // 2000 give 3000.
            totalSize = deviceFiles.fold(0) { sum, element -> sum + element.fileLength.toInt() }.intToUnsignedLong()

            // Must run after deviceFiles is filled, because it matches cached rows against these
            // entries.
            removeInvalidFiles()

            advanceToNextFile()
        }
        return listRequest
    }

    /**
     * Captures the current file and currentBytes when it is built, so the request starts at the
     * resume offset.
     */
    private fun createGetFileRequest(): BaseRequest {
        val file = currentFile!!
        val getFileRequest = GetFileRequest(file.fileHandle, currentBytes, 0xFFFFFFFFL, peripheral, 3)
        getFileRequest.onRequestDone {
            val request = it as GetFileRequest
            val fileKey = FileKey(file.fileHandle)
            val incompleteFile = findFile(fileKey.fileType, fileKey.index)

            LogDispatcher.instance.debug(
                identifier,
                "Get file in DB for ${peripheral.macAddress}, " +
                        "fileType=${fileKey.fileType}, " +
                        "fileIndex=${fileKey.index}, " +
                        "result=${incompleteFile?.toString()}"
            )

            // If existing fileData found on DB then merge with the new fileData received on request
            val fileData = (incompleteFile?.data ?: byteArrayOf()).concatenate(request.data)
            // Holds the cached prefix plus the newly received bytes, with the size and CRC the
            // request reports.
            val deviceFile = DeviceFile(
                peripheral.macAddress,
                fileKey.fileType,
                fileKey.index,
                data = fileData,
                crc = request.fileCrc,
                fileLength = request.fileSize,
                startTime = startTime,
                isCompleted = true
            )

            // On failure, the merged bytes are stored so a later read can append to them.
            if (it.result.resultCode == BaseRequest.RequestResult.ResultCode.SUCCESS) {
                onFileVerified(deviceFile)
            } else {
                saveIncompleteFile(deviceFile)
            }
        }

        // Scales the request ratio to the whole job. For example, completedBytes 1000,
        // currentBytes 200, fileLength 600, ratio 0.5 and totalSize 4000 give (1000+200+200)/4000
        // = 0.35.
        getFileRequest.onRequestProgressChanged { _, progressRatio ->
            var calculatedProgressRatio = progressRatio

            if (totalSize > 0) {
                calculatedProgressRatio =
                        (completedBytes + currentBytes + (file.fileLength - currentBytes) * progressRatio) / totalSize
            }

            // Notifies only when the value moves by more than the threshold or reaches exactly 1.
            if (Math.abs(calculatedProgressRatio - progress) > progressThreshold || calculatedProgressRatio == 1f) {
                progress = calculatedProgressRatio
                notifyProgress(progress)
            }
        }

        getFileRequest.isActive = shouldAuthenticate()
        return getFileRequest
    }

    /**
     * Advances only on success; no failure callback is registered here.
     */
    private fun createEraseFileRequest(): BaseRequest {
        val deleteFileRequest = DeleteFileRequest(currentFile!!.fileHandle, peripheral, 3)
        deleteFileRequest.onRequestSuccess {
            advanceToNextFile()
        }
        return deleteFileRequest
    }

    /**
     * Takes the first cached match for this MAC address, type and index, or null.
     */
    private fun findFile(fileType: Byte, fileIndex: Byte): DeviceFile? {
        return SdkDatabaseWrapper.findIncompleteFilesByFileHandle(peripheral.macAddress, fileType, fileIndex)
            .getOrNull(0)
    }

    // Finds the offset to resume from; success and failure are handled alike
    private fun requestFileData(file: DeviceFile) {
        // Both callbacks lead to onDataReceived, so a failed offset search also continues the
        // loop.
        executeSubPhase(
            FindCorrectOffsetPhase(peripheral, delegate, file, phaseUuid),
            { findCorrectOffsetPhase -> onDataReceived(findCorrectOffsetPhase as FindCorrectOffsetPhase) },
            { findCorrectOffsetPhase -> onDataReceived(findCorrectOffsetPhase as FindCorrectOffsetPhase) }
        )
    }

    /**
     * Trims the data to correctOffset and stores it as incomplete, then reads again from there.
     * For example, 600 bytes with an offset of 512 keep 512.
     */
    private fun onDataReceived(phase: FindCorrectOffsetPhase) {
        currentBytes = phase.correctOffset
        saveIncompleteFile(
            phase.deviceFile.copy(
                data = phase.deviceFile.data.copyOfRange(
                    0, phase.correctOffset.toInt()
                ), isCompleted = false
            )
        )

        // Counts only whole bytes held, without the in-flight ratio; it is 0 when totalSize is 0.
        val progressRatio =
            if (totalSize > 0L) ((completedBytes + currentBytes) * 1.0f) / totalSize else 0f
        if (Math.abs(progressRatio - progress) > progressThreshold || progressRatio == 1f) {
            progress = progressRatio
            notifyProgress(progress)
        }
        readNextFile()
    }

    /**
     * Runs after each verified file is saved and before any erase.
     */
    open fun onFileRead(deviceFile: DeviceFile) {
        // Only logs the file by default
        LogDispatcher.instance.debug(
            identifier,
            "onFileRead: ${deviceFile.toJSONString(2)}"
        )
    }

    /**
     * Deletes every stored file of this type for the peripheral, complete or not.
     */
    private fun clearCache() {
        SdkDatabaseWrapper.deleteFileByFileType(peripheral.macAddress, fileKey.fileType)
    }

    /**
     * Deletes cached incomplete files whose file handle matches no file from the device response
     * and whose data does not pass the CRC check.
     */
    private fun removeInvalidFiles() {
        val cachedFiles =
            SdkDatabaseWrapper.getIncompleteFilesByFileType(peripheral.macAddress, fileKey.fileType)

        // Packs type then index into a big-endian short (the ByteBuffer default), the form
        // compared against fileHandle.
        cachedFiles.forEach { cachedFile ->
            val cachedFileHandle = ByteBuffer.allocate(2)
                .put(cachedFile.fileType)
                .put(cachedFile.fileIndex)
                .getShort(0)
            val deviceFile = deviceFiles.firstOrNull { it.fileHandle == cachedFileHandle }

            // Rows whose file is still listed on the device are kept whatever their CRC.
            if (deviceFile == null) {
                val newCrc = CrcCalculator.computeChecksum(
                    cachedFile.data,
                    CrcCalculator.CrcType.CRC32
                )
                // Unlisted rows are deleted only when their data no longer matches their stored
                // CRC.
                if (newCrc != cachedFile.crc) {
                    SdkDatabaseWrapper.deleteIncompleteFileByFileHandle(
                        peripheral.macAddress,
                        cachedFile.fileType,
                        cachedFile.fileIndex
                    )
                }
            }
        }
    }

    /**
     * Adds each parsed option value to the parent's option JSON under its logName.
     */
    override fun getOptionJson(): JSONObject = super.getOptionJson()
        .put(Option.SKIP_LIST.logName, skipList)
        .put(Option.SKIP_ERASE.logName, skipErase)
        .put(Option.SKIP_ERASE_CACHE_AFTER_SUCCESS.logName, skipEraseCacheAfterSuccess)
        .put(Option.NUMBER_OF_FILE_REQUIRED.logName, numberOfFileRequired)
        .put(Option.ERASE_CACHE_FILE_BEFORE_GET.logName, eraseCacheFileBeforeGet)

    override fun getResultData(): JSONObject {
        return super.getResultData().put(Option.SKIP_ERASE.logName, skipErase)
            .putLoggable(BleDataField.FILES, dbFiles.toTypedArray().toJSONArray())
    }

    /**
     * Returns dbFiles, which is empty unless the walk reached its end.
     */
    override fun getDefaultResult(): Any? {
        return dbFiles.toTypedArray()
    }

    enum class Option {

        SKIP_LIST,
        SKIP_ERASE,
        SKIP_ERASE_CACHE_AFTER_SUCCESS,
        NUMBER_OF_FILE_REQUIRED,
        ERASE_CACHE_FILE_BEFORE_GET;

        /**
         * For example, SKIP_LIST becomes "skip_list". Locale.US keeps the result the same whatever
         * the device locale.
         */
        val logName: String = name.lowercase(Locale.US)
    }
}
