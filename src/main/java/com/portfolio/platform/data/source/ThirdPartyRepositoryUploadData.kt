package com.portfolio.platform.data.source

import com.evlaria.frameworks.buttonservice.log.FLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Starts one concurrent upload per Google Fit table that has rows, plus the two UA uploads, then
 * waits for all of them before reporting completion. Returns false when any upload failed.
 */
suspend fun ThirdPartyRepository.uploadData(
    scope: CoroutineScope,
    callback: ThirdPartyRepository.PushPendingThirdPartyDataCallback?
): Boolean {
    FLogger.getLocal().d("ThirdPartyRepository", "Start uploadData")
    // When the current user id is empty, every upload is skipped, results stays empty, the
    // callback still fires and the function returns true.
    val profileId = mPortfolioApp.getCurrentUserId()
    var results = emptyList<Any?>()
    if (profileId.isNotEmpty()) {
        // Each job stays null when its source is skipped, either because its table has no rows or
        // because its service is unavailable; a null job adds null to results, which is not
        // counted as a failure.
        var uploadJobGG1: Deferred<*>? = null
        var uploadJobGG2: Deferred<*>? = null
        var uploadJobGG3: Deferred<*>? = null
        var uploadJobGG4: Deferred<*>? = null
        var uploadJobGG5: Deferred<*>? = null
        var uploadJobUA1: Deferred<*>? = null
        var uploadJobUA2: Deferred<*>? = null
        // The five tables are read one after another on the calling coroutine, and each one is
        // read only while Google Fit is connected.
        if (mGoogleFitHelper.isFitConnected()) {
            // send GFitSamples
            val listGFitSample = mThirdPartyDatabase.getGFitSampleDao().getAllGFitSample()
            if (listGFitSample.isNotEmpty()) {
                // async starts the upload at once in the given scope, so it runs alongside the
                // remaining table reads and the later uploads rather than after them.
                uploadJobGG1 = scope.async {
                    saveGFitSampleToGoogleFit(listGFitSample, profileId)
                }
            } else {
                FLogger.getLocal().d("ThirdPartyRepository", "GFitSample is empty")
            }
            // send GFitActiveTimes
            val listGFitActiveTime =
                mThirdPartyDatabase.getGFitActiveTimeDao().getAllGFitActiveTime()
            if (listGFitActiveTime.isNotEmpty()) {
                uploadJobGG2 = scope.async {
                    saveGFitActiveTimeToGoogleFit(listGFitActiveTime, profileId)
                }
            } else {
                FLogger.getLocal().d("ThirdPartyRepository", "GFitActiveTime is empty")
            }
            // send GFitHeartRates
            val listGFitHeartRate =
                mThirdPartyDatabase.getGFitHeartRateDao().getAllGFitHeartRate()
            if (listGFitHeartRate.isNotEmpty()) {
                uploadJobGG3 = scope.async {
                    saveGFitHeartRateToGoogleFit(listGFitHeartRate, profileId)
                }
            } else {
                FLogger.getLocal().d("ThirdPartyRepository", "GFitHeartRate is empty")
            }
            // send GFitSleeps
            val listGFitSleep =
                mThirdPartyDatabase.getGFitSleepDao().getAllGFitSleep()
            if (listGFitSleep.isNotEmpty()) {
                uploadJobGG4 = scope.async {
                    saveGFitSleepDataToGoogleFit(listGFitSleep, profileId)
                }
            } else {
                FLogger.getLocal().d("ThirdPartyRepository", "GFitSleep is empty")
            }
            // send GFitWorkoutSession
            val listGFitWorkoutSession =
                mThirdPartyDatabase.getGFitWorkoutSessionDao().getAllGFitWorkoutSession()
            if (listGFitWorkoutSession.isNotEmpty()) {
                uploadJobGG5 = scope.async {
                    saveGFitWorkoutSessionToGoogleFit(listGFitWorkoutSession, profileId)
                }
            } else {
                FLogger.getLocal().d("ThirdPartyRepository", "GFitWorkoutSession is empty")
            }
        } else {
            FLogger.getLocal().d("ThirdPartyRepository", "Google Fit is not connected")
        }

        // send UA
        if (mPortfolioApp.getUaManager().isLoggedIn()) {
            // upload userActivity
            uploadJobUA1 = scope.async { saveToUA() }
            // upload userActivitySummary
            uploadJobUA2 = scope.async { saveToUAOldFlow() }
        } else {
            // When UA is not logged in, neither UA job is created, so both UA slots in results
            // stay null.
            FLogger.getLocal().d("ThirdPartyRepository", "Not logged in to UA")
        }

        // The awaits run in a fixed order, but the jobs are already running, so the total wait is
        // set by the slowest upload. If any upload threw, its await rethrows the exception here,
        // and the callback and the return are never reached.
        results = listOf(
            uploadJobGG1?.await(),
            uploadJobGG2?.await(),
            uploadJobGG3?.await(),
            uploadJobGG4?.await(),
            uploadJobGG5?.await(),
            uploadJobUA1?.await(),
            uploadJobUA2?.await()
        )

        FLogger.getLocal().d("ThirdPartyRepository", "End uploadData")
    }
    // onComplete runs on every normal exit, including the empty-user path, and always before the
    // result is returned.
    callback?.onComplete()
    // Only an explicit false counts as a failure; null and any other value count as success. For
    // example, [true, null, null, null, null, false, true] returns false.
    return !results.contains(false)
}
