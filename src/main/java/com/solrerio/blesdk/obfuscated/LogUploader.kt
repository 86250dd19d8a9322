/*
 * Uploads the files from LogFileManager one at a time to the endpoint URL, posting its scheduling
 * work on the given Handler. startUpload takes a snapshot of the file list under uploadLock and
 * marks an upload as active. uploadNextLog sends the first pending file, and LogUploadCallback
 * then removes it and calls uploadNextLog again. The chain ends in stopUpload when the list
 * empties, a precondition fails, or a response is refused. RetryTask reruns startUpload every
 * retryInterval, while scheduleDelayedUpload runs it once after a delay.
 */
package com.solrerio.blesdk.obfuscated

import android.os.Handler
import com.solrerio.AccessCredentials
import retrofit2.Response
import com.solrerio.ApiService
import com.solrerio.ApiServiceFactory
import com.solrerio.FileJsonParser
import com.solrerio.LogDispatcher
import com.solrerio.LogFileManager
import com.solrerio.NetworkChecker
import com.solrerio.OnceRunnable
import com.solrerio.RetrofitCallback
import com.solrerio.SdkContext
import retrofit2.Call
import java.io.File

class LogUploader(
    private val logIO: LogFileManager,
    private var endpoint: AccessCredentials,
    private val logFileParser: FileJsonParser,
    private val handler: Handler,
    private var wifiOnly: Boolean
) {


    private val tagName = LogUploader::class.java.simpleName
    private var uploadClient: ApiService? = null

    private var isUploading = false

    private val uploadLock = Any()

    private val pendingFiles: ArrayList<File> = ArrayList()


    private var retryTask: RetryTask? = null

    private var delayedTask: OnceRunnable? = null

    /**
     * Milliseconds, defaulting to one minute. Zero or negative values are ignored and the previous
     * interval stays.
     */
    var retryInterval = 60000L
        set(value) {
            if (value > 0) {
                field = value
            }
        }

    init {
        // If the URL is empty or no client can be made, uploadClient stays null and every upload
        // attempt stops with "Invalid end point".
        updateEndpoint(endpoint)
    }

    // function about upload logic

    fun updateEndpoint(endpoint: AccessCredentials): Boolean {
        // Returns false without touching the current endpoint or client. The existing
        // configuration is replaced only when a new client was created.
        if (endpoint.url.isEmpty()) {
            return false
        }
        val newClient = ApiServiceFactory.INSTANCE.createApiService(endpoint.secretKey, endpoint.accessKey)
        return if (newClient != null) {
            this.endpoint = endpoint
            this.uploadClient = newClient
            true
        } else {
            false
        }
    }


    fun cancelRetry() {
        retryTask?.let {
            it.cancel()
            handler.removeCallbacks(it)
        }
    }

    /**
     * Cancelling first keeps a single retry chain alive. The new task runs at once and then
     * reposts itself every retryInterval.
     */
    fun scheduleRetry(retryInterval: Long) {
        cancelRetry()
        // Goes through the setter, so a non-positive argument keeps the previous interval.
        this.retryInterval = retryInterval
        retryTask = RetryTask()
        retryTask?.let {
            handler.post(it)
        }
    }

    fun cancelDelayedUpload() {
        delayedTask?.let {
            it.cancel()
            handler.removeCallbacks(it)
        }
    }

    fun scheduleDelayedUpload(delay: Long) {
        // Only the most recent delay stands, because an earlier pending run is cancelled and
        // removed.
        cancelDelayedUpload()
        delayedTask =  OnceRunnable { startUpload() }
        delayedTask?.let {
            handler.postDelayed(it, delay)
        }
    }

    fun startUpload() {
        synchronized(uploadLock) {
            // A call while a chain is active returns here, so the same file is not sent twice in
            // parallel.
            if (isUploading) {
                return
            }
            isUploading = true
            pendingFiles.let {
                it.clear()
                // Files created after this snapshot wait for the next startUpload.
                it.addAll(logIO.listLogFiles().toList())
            }

        }
        // Runs outside the lock; the chain continues through network callbacks.
        uploadNextLog()
    }

    fun stopUpload() {
        synchronized(uploadLock) {
            pendingFiles.clear()
            isUploading = false
        }
    }

    fun uploadNextLog(){
        // An empty string means every check passed. Wifi is checked only when wifiOnly is set.
        val uploadError = when {
            uploadClient == null -> "Invalid end point"
            !NetworkChecker.isNetworkAvailable(SdkContext.instance.appContext) -> "Network is not available"
            wifiOnly && !NetworkChecker.isWifiAvailable(SdkContext.instance.appContext) -> "Wifi is not available"
            else -> ""
        }
        if (uploadError.isNotEmpty() || uploadClient == null) {
            LogDispatcher.instance.debug(tagName, "Stop uploading: $uploadError.")
            stopUpload()
            return
        }
        // Always the head of the list. A file leaves it only after an accepted response or an
        // empty parse, so a failed file is tried first again on the next startUpload.
        val file = pendingFiles.firstOrNull()
        if (file != null) {
            val data = logFileParser.parseFile(file)
            if (data.length() > 0) {
                uploadClient!!.fetch(endpoint.url, data.toString()).enqueue(
                    LogUploadCallback(
                        file,
                        this,
                        uploadClient!!
                    )
                )
            } else {
                pendingFiles.remove(file) // it may happened when the log file not contain any data
                file.delete()
                // Each empty file in a row adds one nested call before a real upload or the end of
                // the list.
                uploadNextLog()
            }
        } else {
            stopUpload()
        }
    }

    inner class RetryTask : Runnable {

        /**
         * Stops a run that is already queued when removeCallbacks cannot reach it.
         */
        var cancelled: Boolean = false
        override fun run() {
            if (!cancelled) {
                startUpload()
                // Reposts whatever task the field currently holds, which keeps the periodic loop
                // going.
                retryTask?.let {
                    handler.postDelayed(it, retryInterval)
                }
            }
        }

        fun cancel() {
            cancelled = true
        }
    }

    class LogUploadCallback(private val file: File, private val uploader: LogUploader, apiService: ApiService) :
        RetrofitCallback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            LogDispatcher.instance.debug(
                "LogUploader",
                "Upload Log Response: message: ${response.message()}, " +
                        "code: ${response.code()}, " +
                        "body: ${response.body()}, " +
                        "error body: ${response.errorBody()?.string()}"
            )
            // 2xx, 400 and 413 all delete the file and move on, so a request rejected as bad or
            // too large is not resent forever. Any other code, for example 500, stops the chain
            // and keeps the file for a later attempt.
            when (response.code()) {
                in 200..299, 400, 413 -> {
                    uploader.pendingFiles.remove(file)
                    file.delete()
                    uploader.uploadNextLog()
                }
                else -> uploader.stopUpload()
            }
        }

        /**
         * A transport failure stops the chain; the file stays pending for the next startUpload.
         */
        override fun onFailure(call: Call<String>, t: Throwable) {
            LogDispatcher.instance.error("LogUploader", "Upload Log Fail: throw: ${t.message}")
            uploader.stopUpload()
        }

    }

    companion object
}
