package com.portfolio.platform.data.source

import bolts.Task
import bolts.TaskCompletionSource
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.ua.UAActivityTimeSeries
import com.solrerio.PostResponseCallback
import com.solrerio.UnderArmourManager
import io.reactivex.functions.Consumer

/**
 * The Under Armour time-series upload as a bolts Task, for ThirdPartyRepository's chunked uploads.
 */
object UAServiceHolder {
    val uaService: UAService = UAService()

    class UAService {
        /**
         * Posts one time series through the app's UnderArmourManager. The task completes with true
         * once Under Armour accepts it, and faults when no access token can be had.
         */
        fun uploadDataAsync(timeSeries: UAActivityTimeSeries): Task<Boolean> {
            val source = TaskCompletionSource<Boolean>()
            val manager = PortfolioApp.instance.getUnderArmourManager()
            if (manager.timeSeriesHelper == null) {
                manager.initRetrofit()
            }
            val activityManager = manager.timeSeriesHelper
            if (activityManager == null) {
                source.trySetError(IllegalStateException("Under Armour is not set up"))
                return source.task
            }
            val callback = object : UnderArmourManager.SuccessCallback {
                override fun onSuccess() {
                    source.trySetResult(true)
                }
            }
            activityManager.uaAuthorizationManager.fetchAccessToken().subscribe(
                PostResponseCallback<Any>(activityManager, timeSeries, callback),
                Consumer<Throwable> { throwable ->
                    FLogger.local.e("UAServiceHolder", "uploadDataAsync token error=${throwable.message}")
                    source.trySetError(Exception(throwable))
                })
            return source.task
        }
    }
}
