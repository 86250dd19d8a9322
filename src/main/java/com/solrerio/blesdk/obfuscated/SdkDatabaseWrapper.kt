/*
 * Wraps the device-file DAO so that every call also writes a DATABASE event log entry and a debug
 * line. Each public method makes one DAO call through SdkDatabase.instance and pairs the outcome
 * with a message that is empty on success and names the failure otherwise. It then passes
 * isSuccess and the query details to logOperation. When the database or its DAO is null, it
 * returns a fallback: -1 for an insert, an empty list for a query, 0 for a delete. Callers never
 * get null, but only the log tells a missing database apart from an empty result.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.LogDispatcher
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.database.SdkDatabase
import com.solrerio.putLoggable
import com.solrerio.toJSONArray
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object SdkDatabaseWrapper {

    private val TAG = this::class.java.simpleName

    fun addFile(deviceFile: DeviceFile): Long {
        // The safe calls yield null when either SdkDatabase.instance or its deviceFileDao is null,
        // and the message reads "Database instance is null" in both cases.
        val (insertedRowId, message) = SdkDatabase.instance?.deviceFileDao?.insert(deviceFile).run {
            when {
                // A non-positive row id means the insert did not happen.
                this != null && this in Long.MIN_VALUE..0L -> this to "Insert Fail"
                // Example: row id 42 gives (42, ""), a logged success and a return of 42. A row id
                // of 0 or -1 gives "Insert Fail" and is returned as is. A null database gives
                // (null, message), ROW_ID -1 in the log and a return of -1.
                this != null -> this to ""
                else -> null to "Database instance is null"
            }
        }

        // Success is decided by the message alone, and the same rule holds for every method here.
        val isSuccess = message.isEmpty()
        logOperation(
            DatabaseOperation.INSERT,
            isSuccess,
            deviceMacAddress = deviceFile.macAddress,
            additionJsonObject = JSONObject()
                .putLoggable(BleDataField.FILE, deviceFile.toJSONObject())
                .putLoggable(BleDataField.ROW_ID, insertedRowId ?: -1),
            message
        )

        // The byte payload itself is not printed, only its size next to the declared fileLength;
        // insertedRowId prints as "null" when the database was missing.
        SdkEventLogger.debug(
            TAG,
            "addFile: macAddress=${deviceFile.macAddress}, " +
                "fileType=${deviceFile.fileType}, " +
                "fileIndex=${deviceFile.fileIndex}, " +
                "fileCrc=${deviceFile.fileCrc}, " +
                "dataLength=${deviceFile.data.size}, " +
                "fileLength=${deviceFile.fileLength}, " +
                "isCompleted=${deviceFile.isCompleted}, " +
                "insertedRowId=$insertedRowId"
        )
        return insertedRowId ?: -1L
    }

    fun findIncompleteFilesByFileHandle(deviceMacAddress: String, fileType: Byte, fileIndex: Byte): List<DeviceFile> {
        val (deviceFileList, message) = SdkDatabase.instance?.deviceFileDao?.findIncompleteFilesByFileHandle(deviceMacAddress, fileType, fileIndex).run {
            when {
                this != null -> this to ""
                else -> null to "Database instance is null"
            }
        }

        val isSuccess = message.isEmpty()
        // The query key is logged with IS_COMPLETED false. The files found are logged as a JSON
        // array, or as an empty array when the database was missing.
        logOperation(
            DatabaseOperation.QUERY,
            isSuccess,
            deviceMacAddress = deviceMacAddress,
            additionJsonObject = FileKey(fileType, fileIndex).toJSONObject()
                .putLoggable(BleDataField.IS_COMPLETED, false)
                .putLoggable(BleDataField.FILES, deviceFileList?.toTypedArray()?.toJSONArray() ?: JSONArray()),
            message
        )

        SdkEventLogger.debug(TAG, "findIncompleteFilesByFileHandle: deviceMacAddress=$deviceMacAddress, fileType=$fileType, fileIndex=$fileIndex, numberOfRow=${deviceFileList?.size}.")
        return deviceFileList ?: emptyList()
    }

    fun getAllFilesByFileType(deviceMacAddress: String, fileType: Byte): List<DeviceFile> {
        // This query filters only by MAC and type, so the logged key uses a fixed 0xFF index and
        // IS_COMPLETED is logged as JSON null rather than false.
        val (deviceFileList, message) = SdkDatabase.instance?.deviceFileDao?.getAllFilesByFileType(deviceMacAddress, fileType).run {
            when {
                this != null -> this to ""
                else -> null to "Database instance is null"
            }
        }

        val isSuccess = message.isEmpty()
        logOperation(
            DatabaseOperation.QUERY,
            isSuccess,
            deviceMacAddress,
            additionJsonObject = FileKey(fileType, 0xFF.toByte()).toJSONObject()
                .putLoggable(BleDataField.IS_COMPLETED, JSONObject.NULL)
                .putLoggable(BleDataField.FILES, deviceFileList?.toTypedArray()?.toJSONArray() ?: JSONArray()),
            message
        )

        SdkEventLogger.debug(TAG, "getAllFilesByFileType: deviceMacAddress=$deviceMacAddress, fileType=$fileType, numberOfRow=${deviceFileList?.size}.")
        return deviceFileList ?: emptyList()
    }

    fun getIncompleteFilesByFileType(deviceMacAddress: String, fileType: Byte): List<DeviceFile> {
        // Same filter as getAllFilesByFileType but for incomplete files only, so the log records
        // IS_COMPLETED false with the same fixed 0xFF index.
        val (deviceFileList, message) = SdkDatabase.instance?.deviceFileDao?.getIncompleteFilesByFileType(deviceMacAddress, fileType).run {
            when {
                this != null -> this to ""
                else -> null to "Database instance is null"
            }
        }

        val isSuccess = message.isEmpty()
        logOperation(
            DatabaseOperation.QUERY,
            isSuccess,
            deviceMacAddress,
            additionJsonObject = FileKey(fileType, 0xFF.toByte()).toJSONObject()
                .putLoggable(BleDataField.IS_COMPLETED, false)
                .putLoggable(BleDataField.FILES, deviceFileList?.toTypedArray()?.toJSONArray() ?: JSONArray()),
            message
        )

        SdkEventLogger.debug(TAG, "getIncompleteFilesByFileType: deviceMacAddress=$deviceMacAddress, fileType=$fileType, numberOfRow=${deviceFileList?.size}.")
        return deviceFileList ?: emptyList()
    }

    fun deleteIncompleteFileByFileHandle(deviceMacAddress: String, fileType: Byte, fileIndex: Byte): Int {
        // A null count here means the database or DAO was missing; otherwise the DAO's deleted-row
        // count is passed through.
        val (numberOfDeletedRow, message) = SdkDatabase.instance?.deviceFileDao?.deleteIncompleteFileByFileHandle(deviceMacAddress, fileType, fileIndex).run {
            if (this != null) {
                this to ""
            } else {
                null to "Database instance is null"
            }
        }

        val isSuccess = message.isEmpty()
        // The log records -1 deleted rows for a missing database, while the method returns 0, so
        // only the log separates that case from deleting nothing.
        logOperation(
            DatabaseOperation.DELETE,
            isSuccess,
            deviceMacAddress,
            FileKey(fileType, fileIndex).toJSONObject()
                .putLoggable(BleDataField.IS_COMPLETED, false)
                .putLoggable(BleDataField.NUMBER_OF_DELETED_ROW, numberOfDeletedRow ?: -1),
            message
        )

        SdkEventLogger.debug(TAG, "deleteIncompleteFileByFileHandle: deviceMacAddress=$deviceMacAddress, fileType=$fileType, fileIndex=$fileIndex, numberOfDeletedRow=$numberOfDeletedRow.")
        return numberOfDeletedRow ?: 0
    }

    fun deleteFileByFileType(deviceMacAddress: String, fileType: Byte): Int {
        // The DAO call takes no index or completion filter, so the logged key uses 0xFF and
        // IS_COMPLETED is JSON null.
        val (numberOfDeletedRow, message) = SdkDatabase.instance?.deviceFileDao?.deleteFileByFileType(deviceMacAddress, fileType).run {
            if (this != null) {
                this to ""
            } else {
                null to "Database instance is null"
            }
        }

        val isSuccess = message.isEmpty()
        logOperation(
            DatabaseOperation.DELETE,
            isSuccess,
            deviceMacAddress,
            FileKey(fileType, 0xFF.toByte()).toJSONObject().putLoggable(BleDataField.IS_COMPLETED, JSONObject.NULL)
                .putLoggable(BleDataField.NUMBER_OF_DELETED_ROW, numberOfDeletedRow ?: -1),
            message
        )

        SdkEventLogger.debug(TAG, "deleteFileByFileType: deviceMacAddress=$deviceMacAddress, fileType=$fileType, numberOfDeletedRow=$numberOfDeletedRow.")
        return numberOfDeletedRow ?: 0
    }

    fun deleteFileByDeviceMacAddress(deviceMacAddress: String): Int {
        // Logged as DELETE_ALL, with only the deleted-row count as extra data.
        val (numberOfDeletedRow, message) = SdkDatabase.instance?.deviceFileDao?.deleteAllFilesByMacAddress(deviceMacAddress).run {
            if (this != null) {
                this to ""
            } else {
                null to "Database instance is null"
            }
        }

        val isSuccess = message.isEmpty()
        logOperation(
            DatabaseOperation.DELETE_ALL,
            isSuccess,
            deviceMacAddress,
            JSONObject().putLoggable(BleDataField.NUMBER_OF_DELETED_ROW, numberOfDeletedRow ?: -1),
            message
        )

        SdkEventLogger.debug(TAG, "deleteFileByDeviceMacAddress: deviceMacAddress=$deviceMacAddress, numberOfDeletedRow=$numberOfDeletedRow.")
        return numberOfDeletedRow ?: 0
    }

    /**
     * Builds one DATABASE entry per call, keyed by the operation's lowercase name and the MAC.
     */
    private fun logOperation(
        operation: DatabaseOperation,
        isSuccess: Boolean,
        deviceMacAddress: String,
        additionJsonObject: JSONObject,
        message: String
    ) {
        // A blank message is written as JSON null, so successful operations log MESSAGE as null
        // rather than an empty string.
        LogDispatcher.logWriter.writeLogEntry(
            EventLogEntry(
                operation.logName,
                LogEventType.DATABASE,
                deviceMacAddress,
                "",
                "",
                isSuccess,
                extraData = additionJsonObject.putLoggable(
                    BleDataField.MESSAGE,
                    if (message.isBlank()) JSONObject.NULL else message
                )
            )
        )
    }

    enum class DatabaseOperation {
        INSERT, DELETE, QUERY, DELETE_ALL;

        val logName: String = this.name.lowercase(Locale.US)
    }
}
