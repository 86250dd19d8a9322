/*
 * Provides an installation identifier: a random UUID written once to a file named INSTALLATION in
 * the app's files directory. It is then read back and cached in memory for the life of the
 * process. getInstallationId is synchronized on this object, so concurrent first calls through it
 * do not both create the file.
 */
package com.solrerio

import android.content.Context
import com.evlaria.frameworks.buttonservice.log.FLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID

object InstallationIdentifier {
    val TAG: String = InstallationIdentifier::class.java.simpleName
    var cachedUuid: String? = null

    @kotlin.jvm.Synchronized
    fun getInstallationId(context: Context): String {
        // Disk is touched only while nothing is cached. After one successful read, later calls
        // return the cached string.
        if (cachedUuid == null) {
            val file = File(context.filesDir, "INSTALLATION")
            try {
                // The file is written only when absent, so the same UUID is kept across process
                // restarts.
                if (!file.exists()) {
                    writeUuidFile(file)
                }
                cachedUuid = readUuidFile(file)
            } catch (ex: Exception) {
                FLogger.INSTANCE.getLocal()
                    .d(TAG, ".id(), error=$ex")
            }
        }
        return if (cachedUuid == null) {
            ""
        } else cachedUuid!!
    }

    @Throws(IOException::class)
    fun readUuidFile(file: File): String {
        RandomAccessFile(file, "r").use { randomAccessFile ->
            val bytes = ByteArray(randomAccessFile.length().toInt())
            randomAccessFile.readFully(bytes)
            return String(bytes, EncodingConstants.DEFAULT_CHARSET)
        }
    }

    @Throws(IOException::class)
    fun writeUuidFile(file: File) {
        // FileOutputStream truncates any existing file before the 36-character UUID string is
        // written.
        FileOutputStream(file).use { fileOutputStream ->
            fileOutputStream.write(UUID.randomUUID().toString()
                .toByteArray(EncodingConstants.DEFAULT_CHARSET))
        }
    }
}
