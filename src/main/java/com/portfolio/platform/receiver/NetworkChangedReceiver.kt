/*
 * Reacts to a broadcast only when running in the app's main process, whose name equals the package
 * name. It then reads the connectivity state and, on an IO coroutine, may schedule
 * PushPendingDataWorker depending on that state and on whether a current user exists. The
 * repository is injected at construction, so PortfolioApp.instance must already exist.
 */
package com.portfolio.platform.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Process
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.UserRepository
import com.portfolio.platform.workers.PushPendingDataWorker
import javax.inject.Inject

class NetworkChangedReceiver : BroadcastReceiver() {
    @Inject
    lateinit var mUserRepository: UserRepository

    init {
        PortfolioApp.instance.getApplicationComponent().inject(this)
    }

    companion object {
        val TAG = NetworkChangedReceiver::class.java.simpleName
    }

    /**
     * Returns false when the connectivity service is missing or no network is active; otherwise
     * reports whether the active network is connected.
     */
    fun isNetworkConnected(context: Context): Boolean {
        var result = false
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.run {
            val activeNetworkInfo = this.activeNetworkInfo
            result = activeNetworkInfo != null && activeNetworkInfo.isConnected
        }
        return result
    }

    override fun onReceive(context: Context, intent: Intent) {
        FLogger.local.d(TAG, "onReceive")
        val myProcessId = Process.myPid()
        val runningAppProcessInfoList =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.apply {
                // A null process list ends onReceive early, so nothing is checked or scheduled.
                if (this.runningAppProcesses == null)
                    return@onReceive
            }?.runningAppProcesses
        // Find the entry describing this app's own process
        var myProcessInfo: ActivityManager.RunningAppProcessInfo? = null
        run loop@{
            runningAppProcessInfoList?.forEach { info ->
                FLogger.local.d(TAG, "onReceive processId=${info.pid}")
                if (info.pid == myProcessId) {
                    myProcessInfo = info
                    // Stops at the first pid match; return@loop leaves only the run block, not
                    // onReceive.
                    return@loop
                }
            }
        }
        if (myProcessInfo != null && !TextUtils.isEmpty(myProcessInfo?.processName) && myProcessInfo?.processName == PortfolioApp.instance.packageName) {
            FLogger.local.d(TAG, "onReceive processName=${myProcessInfo?.processName}")
            // Read before launching, so the coroutine acts on the state at receive time.
            val isInternetAvailable = isNetworkConnected(context)
            CoroutineScope(Dispatchers.IO).launch {
                if (mUserRepository.getCurrentUser() != null && !isInternetAvailable) {
                    PushPendingDataWorker.scheduleUpload()
                }
            }
        }
    }
}
