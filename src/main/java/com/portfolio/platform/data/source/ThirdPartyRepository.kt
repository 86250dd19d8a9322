/*
 * Stages fitness records in a local third-party database and later pushes them to Google Fit and
 * to the UA service. saveData writes incoming samples, active time, heart rates, workouts, UA
 * samples and converted sleep sessions in one transaction. uploadData waits for an upload pass and
 * then, only if it reported success, empties the six staging tables in a second transaction. Each
 * save method wraps a callback- or task-based upload API in a cancellable coroutine. That
 * coroutine resumes true when every insert has succeeded and false on the first failure. It
 * resumes null when no client connects, no account is signed in or, for the UA uploads, there are
 * no rows. The private builders turn staged rows into Google Fit data sets, one point per row,
 * each tagged with a device made from the serial.
 */
package com.portfolio.platform.data.source

import android.app.Application
import bolts.Task
import com.google.android.gms.common.api.GoogleApiClient
import com.solrerio.DataPointCreatorHolder
import com.solrerio.DataSetBuilderHolder
import com.solrerio.DeviceInfo
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.solrerio.GoogleFitManager
import com.solrerio.fitness.WorkoutType
import kotlinx.coroutines.Dispatchers
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.DeviceIdentityUtils
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.fitness.SampleRaw
import com.portfolio.platform.data.model.room.sleep.MFSleepSession
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitActiveTime
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitHeartRate
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSample
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSleep
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWOCalorie
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWODistance
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWOHeartRate
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWOStep
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWorkoutSession
import com.portfolio.platform.data.model.thirdparty.ua.UASample
import com.portfolio.platform.data.model.ua.UAActivityTimeSeries
import com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase
import com.zendesk.sdk.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

/**
 * Keeps no mutable state besides the four injected vars. Every upload call creates its own client
 * or task, its own counters and its own continuation, so separate calls never share progress, only
 * the database and collaborators.
 */
class ThirdPartyRepository(
    var mGoogleFitHelper: GoogleFitManager,
    var mThirdPartyDatabase: ThirdPartyDatabase,
    var mActivitiesRepository: ActivitiesRepository,
    var mPortfolioApp: PortfolioApp
) {
    companion object {
        /**
         * Log tag shared by every FLogger line in this class, so all upload and staging logs can
         * be filtered together.
         */
        const val TAG = "ThirdPartyRepository"
    }

    /**
     * Receives exactly one onComplete per uploadData call. It is invoked inside the clearing
     * transaction whether or not the staged rows were deleted, so it signals that the pass ended,
     * not that it succeeded.
     */
    interface PushPendingThirdPartyDataCallback {
        fun onComplete()
    }

    /**
     * Returns the launched Job at once without waiting. The work runs on the IO dispatcher in a
     * new standalone scope, so it is cancelled only through that Job, never by the caller's own
     * scope.
     */
    fun uploadData(callback: PushPendingThirdPartyDataCallback? = null) = CoroutineScope(Dispatchers.IO).launch {
        // uploadData(scope, callback) suspends until the Google Fit and UA uploads resume, so the
        // staging tables are cleared only after that, and only when none of the uploads failed.
        val uploaded = uploadData(this, null)

        // The clearing runs as a child of the outer coroutine, so the returned Job completes only
        // after the transaction and the callback have both finished.
        launch {
            FLogger.local.d(TAG, "Start deleting temp data")
            // The UA and Google Fit staging tables are cleared in one transaction, so either all
            // six are emptied or none are. The callback runs inside that transaction, before the
            // "End deleting" log line.
            mThirdPartyDatabase.runInTransaction(Runnable {
                // With uploaded false nothing is deleted, so the same staged rows are offered
                // again on the next call instead of being lost.
                if (uploaded) {
                    mThirdPartyDatabase.uaSampleDao.clearAll()
                    mThirdPartyDatabase.gFitActiveTimeDao.clearAll()
                    mThirdPartyDatabase.gFitHeartRateDao.clearAll()
                    mThirdPartyDatabase.gFitSampleDao.clearAll()
                    mThirdPartyDatabase.gFitSleepDao.clearAll()
                    mThirdPartyDatabase.gFitWorkoutSessionDao.clearAll()
                }

                callback?.onComplete()
            })
            FLogger.local.d(TAG, "End deleting temp data")
        }
    }

    /**
     * Resumes with true once the insert callback for every active-time record has succeeded, and
     * with false on the first failed insert.
     * Resumes with null when the client cannot connect. There is one insert per record, with no
     * chunking.
     */
    suspend fun saveGFitActiveTimeToGoogleFit(listGFitActiveTime: List<GFitActiveTime>, serial: String) = suspendCancellableCoroutine<Any?> { cont ->
        FLogger.local.d(TAG, "Start saveGFitActiveTimeToGoogleFit")

        // A fresh client is built for every call, with the session, history and recording APIs and
        // only the activity write scope, and it is disconnected on every path before the
        // continuation resumes.
        val apiClientBuilder = GoogleApiClient.Builder(mPortfolioApp)
        apiClientBuilder.addApi(Fitness.SESSIONS_API)
        apiClientBuilder.addApi(Fitness.HISTORY_API)
        apiClientBuilder.addApi(Fitness.RECORDING_API)
        apiClientBuilder.addScopeNames(arrayOf("https://www.googleapis.com/auth/fitness.activity.write"))
        val gFitClient = apiClientBuilder.build()
        // The coroutine block runs synchronously on the caller's thread, so this blocks that
        // thread until connecting ends. Call it from a background dispatcher, because
        // GoogleApiClient refuses blocking connects on the main thread.
        val result = gFitClient.blockingConnect()

        // Both the connect result and isConnected must hold. Any other outcome takes the else
        // branch, which resumes null rather than false, so a missing connection can be told apart
        // from a failed insert.
        if (result.isSuccess() && gFitClient.isConnected()) {
            FLogger.local.d(TAG, "Sending GFitActiveTime to Google Fit")

            val activitiesSize = listGFitActiveTime.size
            var activitiesCounter = 0

            // An empty list issues no insert, so no callback would ever finish the count; resuming
            // true here covers that case, and the loop below then runs zero times.
            if (activitiesSize == 0) {
                gFitClient.disconnect()
                if (cont.isActive) cont.resume(true)
            }

            for (activeTime in listGFitActiveTime) {
                val dataSet = createDataSetForActiveMinutes(activeTime, serial)

                // Inserts are issued back to back without waiting for earlier ones. Each callback
                // counts one success, and only the callback that brings activitiesCounter to
                // activitiesSize resumes true. With three records, callbacks one and two only
                // count, while callback three disconnects and resumes.
                Fitness.HistoryApi.insertData(gFitClient, dataSet)
                        .setResultCallback { status ->
                            if (!status.isSuccess()) {
                                FLogger.local.d(TAG, "End createDataSetForActiveMinutes, all activity insert failed, cancelling request")

                                activitiesCounter = 0
                                gFitClient.disconnect()
                                // The isActive guard matters because callbacks keep arriving after
                                // the first failure. Resuming an already resumed continuation
                                // throws, and isActive turns false once it has resumed, so later
                                // callbacks only count or log.
                                if (cont.isActive) cont.resume(false)
                                return@setResultCallback
                            }
                            FLogger.local.d(TAG, "End createDataSetForActiveMinutes, activeTime: $activeTime saved")

                            ++activitiesCounter

                            if (activitiesCounter == activitiesSize) {
                                FLogger.local.d(TAG, "End saveGFitActiveTimeToGoogleFit")

                                gFitClient.disconnect()
                                if (cont.isActive) cont.resume(true)
                            }
                        }
            }
        } else {
            FLogger.local.d(TAG, "Not sending GFitActiveTime to Google Fit")
            FLogger.local.d(TAG, "End saveGFitActiveTimeToGoogleFit")

            gFitClient.disconnect()
            if (cont.isActive) cont.resume(null)
        }
    }

    /**
     * Follows the active-time upload, but batches readings. The list is split into chunks of 500,
     * each chunk becomes one data set and one insert, and progress is counted in chunks, not
     * readings. The client asks for the body write scope instead of the activity one.
     */
    suspend fun saveGFitHeartRateToGoogleFit(listGFitHeartRate: List<GFitHeartRate>, serial: String) = suspendCancellableCoroutine<Any?> { cont ->
        FLogger.local.d(TAG, "Start saveGFitHeartRateToGoogleFit")

        val apiClientBuilder = GoogleApiClient.Builder(mPortfolioApp)
        apiClientBuilder.addApi(Fitness.SESSIONS_API)
        apiClientBuilder.addApi(Fitness.HISTORY_API)
        apiClientBuilder.addApi(Fitness.RECORDING_API)
        apiClientBuilder.addScope(Scope("https://www.googleapis.com/auth/fitness.body.write"))
        val gFitClient = apiClientBuilder.build()
        val result = gFitClient.blockingConnect()

        if (result.isSuccess() && gFitClient.isConnected()) {
            FLogger.local.d(TAG, "Sending GFitHeartRate to Google Fit")

            var heartRates = listGFitHeartRate

            // For example, 1,201 readings give chunks of 500, 500 and 201, so hrSize is 3 and the
            // third successful callback disconnects and resumes true.
            val splittedHR = heartRates.chunked(500)

            val hrSize = splittedHR.size
            var hrCounter = 0

            // chunked on an empty list yields no chunks, so hrSize is 0. This resumes true
            // directly, since no insert callback would otherwise end the wait.
            if (hrSize == 0) {
                gFitClient.disconnect()
                if (cont.isActive) cont.resume(true)
            }

            for (hr in splittedHR) {
                val dataSet = createDataSetForHeartRates(hr, serial)

                Fitness.HistoryApi.insertData(gFitClient, dataSet)
                        .setResultCallback { status ->
                            if (!status.isSuccess()) {
                                FLogger.local.d(TAG, "End createDataSetForHeartRates, all heart rates insert failed, cancelling request")
                                hrCounter = 0
                                gFitClient.disconnect()
                                if (cont.isActive) cont.resume(false)
                            } else {
                                // hrCounter here is the number of chunks already confirmed, taken
                                // before the increment, so it reflects callback arrival order
                                // rather than this chunk's position in splittedHR.
                                FLogger.local.d(TAG, "End createDataSetForHeartRates, heart rates chunk $hrCounter saved")

                                ++hrCounter

                                if (hrCounter == hrSize) {
                                    FLogger.local.d(TAG, "End saveGFitHeartRateToGoogleFit")
                                    gFitClient.disconnect()
                                    if (cont.isActive) cont.resume(true)
                                }
                            }
                        }
            }
        } else {
            FLogger.local.d(TAG, "Not sending GFitHeartRate to Google Fit")
            FLogger.local.d(TAG, "End saveGFitHeartRateToGoogleFit")
            gFitClient.disconnect()
            if (cont.isActive) cont.resume(null)
        }
    }

    /**
     * Sends steps, distances and calories built from the same samples. Each chunk of 500 samples
     * yields three data sets, so N chunks mean 3N inserts. The client requests both the activity
     * and the location write scopes.
     */
    suspend fun saveGFitSampleToGoogleFit(listGFitSample: List<GFitSample>, serial: String) = suspendCancellableCoroutine<Any?> { cont ->
        FLogger.local.d(TAG, "Start saveGFitSampleToGoogleFit")

        val apiClientBuilder = GoogleApiClient.Builder(mPortfolioApp)
        apiClientBuilder.addApi(Fitness.SESSIONS_API)
        apiClientBuilder.addApi(Fitness.HISTORY_API)
        apiClientBuilder.addApi(Fitness.RECORDING_API)
        apiClientBuilder.addScopeNames(arrayOf("https://www.googleapis.com/auth/fitness.activity.write",
                "https://www.googleapis.com/auth/fitness.location.write"))
        val fitnessOptions = apiClientBuilder.build()
        val result = fitnessOptions.blockingConnect()

        if (result.isSuccess() && fitnessOptions.isConnected()) {
            FLogger.local.d(TAG, "Sending GFitSample to Google Fit")

            // For example, 1,100 samples give chunks of 500, 500 and 100, so chunkGFitSampleSize
            // is 3 and nine inserts are issued in total.
            val chunkGFitSample = listGFitSample.chunked(500)

            val chunkGFitSampleSize = chunkGFitSample.size
            var chunkGFitSampleCounter = 0

            // No chunks means no inserts, so the empty case resumes true here after disconnecting,
            // matching the other Google Fit uploads.
            if (chunkGFitSampleSize == 0) {
                fitnessOptions.disconnect()
                if (cont.isActive) cont.resume(true)
            }

            for (gFitSamples in chunkGFitSample) {
                // All three builders read the same chunk, so each data set carries one point per
                // sample. Calorie points that throw while being built are left out.
                val dataSetList = listOf(
                        createDataSetForSteps(gFitSamples, serial),
                        createDataSetForDistances(gFitSamples, serial),
                        createDataSetForCalories(gFitSamples, serial)
                )

                val dataSetListSize = dataSetList.size
                // Declared inside the loop, so each chunk's three callbacks share their own
                // counter. A chunk adds to chunkGFitSampleCounter only once all three of its
                // inserts have succeeded.
                var dataSetListCounter = 0

                for (dataSet in dataSetList) {
                    Fitness.HistoryApi.insertData(fitnessOptions, dataSet)
                            .setResultCallback { status ->
                                if (!status.isSuccess()) {
                                    FLogger.local.d(TAG, "End saveGFitSampleToGoogleFit, all insert failed, cancelling request")
                                    dataSetListCounter = 0

                                    FLogger.local.d(TAG, "End saveGFitSampleToGoogleFit")
                                    fitnessOptions.disconnect()
                                    if (cont.isActive) cont.resume(false)
                                } else {
                                    FLogger.local.d(TAG, "End saveGFitSampleToGoogleFit, data set of ${gFitSamples.size} samples saved")
                                    ++dataSetListCounter

                                    if (dataSetListCounter == dataSetListSize) {
                                        ++chunkGFitSampleCounter

                                        // With two chunks, this reaches 2 only after six
                                        // successful callbacks, and that sixth callback is the one
                                        // that disconnects and resumes true.
                                        if (chunkGFitSampleCounter == chunkGFitSampleSize) {
                                            FLogger.local.d(TAG, "End saveGFitSampleToGoogleFit")
                                            fitnessOptions.disconnect()
                                            if (cont.isActive) cont.resume(true)
                                        }
                                    }
                                }
                            }
                }
            }
        } else {
            FLogger.local.d(TAG, "Not sending GFitSample to Google Fit")
            FLogger.local.d(TAG, "End saveGFitSampleToGoogleFit")
            fitnessOptions.disconnect()
            if (cont.isActive) cont.resume(null)
        }
    }

    /**
     * Uses the last signed-in Google account and the sessions client, with no API client to
     * connect or disconnect. It inserts one session per sleep row, each holding a single data set.
     * With no account it resumes null.
     */
    suspend fun saveGFitSleepDataToGoogleFit(listGFitSleep: List<GFitSleep>, serial: String) = suspendCancellableCoroutine<Any?> { cont ->
        FLogger.local.d(TAG, "Start saveGFitSleepDataToGoogleFit")

        val googleSignInAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(mPortfolioApp)

        if (googleSignInAccount != null) {
            val sleeps = listGFitSleep

            val sleepsSize = sleeps.size
            var sleepsCounter = 0

            // No sleeps means no task listeners, so true is resumed here. The loop that follows
            // does nothing.
            if (sleepsSize == 0) {
                if (cont.isActive) cont.resume(true)
            }

            // A single device descriptor built from the serial is shared by every sleep's data set
            // in this call.
            val device = DeviceInfo((mPortfolioApp as Application).getString(
                    R.string.app_name), DeviceIdentityUtils.getNameBySerial(serial), serial, 3)

            // Collects only the sleeps whose insert succeeded, and is read only by the failure
            // log.
            val sessionsList = ArrayList<GFitSleep>()
            var sessionIndex = 0

            for (sleep in sleeps) {
                val dataSet = createDataSetForSleepData(sleep, device)

                val sessionBuilder = Session.Builder()
                // The session identifier combines the serial with the current time as text and
                // the session's position in this call.
                sessionBuilder.c("$serial${DateTime()}${sessionIndex++}")
                sessionBuilder.d((mPortfolioApp as Application).getString(R.string.app_name))
                sessionBuilder.b("User Sleep")
                // Session bounds are passed in milliseconds, the unit
                // convertListMFSleepSessionToListGFitSleep produces by multiplying the stored
                // times by 1000.
                sessionBuilder.b(sleep.startTime, TimeUnit.MILLISECONDS)
                sessionBuilder.a(sleep.endTime, TimeUnit.MILLISECONDS)
                sessionBuilder.a("sleep")
                val session = sessionBuilder.a()

                val requestBuilder = SessionInsertRequest.Builder()
                requestBuilder.setSession(session)
                requestBuilder.addDataSet(dataSet)
                val request = requestBuilder.build()

                // A sessions client is obtained per sleep and each insert runs as its own task.
                // Its success listener resumes true only when sleepsCounter reaches sleepsSize.
                val task = Fitness.getSessionsClient(mPortfolioApp, googleSignInAccount).insertSession(request)
                task.addOnSuccessListener {
                    sessionsList.add(sleep)
                    ++sleepsCounter

                    FLogger.local.d(TAG, "End saveGFitSleepDataToGoogleFit, sleep $sleep saved")

                    if (sleepsCounter == sleepsSize) {
                        FLogger.local.d(TAG, "End saveGFitSleepDataToGoogleFit")
                        if (cont.isActive) cont.resume(true)
                    }
                }
                task.addOnFailureListener {
                    FLogger.local.e(TAG, "End saveGFitSleepDataToGoogleFit, sleep save failed")

                    // The first failed session resumes false, so uploadData keeps the staged
                    // rows. sessionsList holds only the sleeps that were saved.
                    ++sleepsCounter

                    if (cont.isActive) {
                        FLogger.local.d(TAG, "End saveGFitSleepDataToGoogleFit")
                        FLogger.local.d(TAG, "sessionsList: $sessionsList")
                        cont.resume(false)
                    }
                }
            }
        } else {
            FLogger.local.d(TAG, "GoogleSignInAccount is null")
            FLogger.local.d(TAG, "End saveGFitSleepDataToGoogleFit")
            if (cont.isActive) cont.resume(null)
        }
    }

    /**
     * Connects a client only to check that Google Fit is reachable with these scopes, then
     * disconnects it at once. The inserts go through the sessions client of the last signed-in
     * account, one session per workout.
     */
    suspend fun saveGFitWorkoutSessionToGoogleFit(listGFitWorkoutSession: List<GFitWorkoutSession>, serial: String) = suspendCancellableCoroutine<Any?> { cont ->
        FLogger.local.d(TAG, "Start saveGFitWorkoutSessionToGoogleFit")

        val apiClientBuilder = GoogleApiClient.Builder(mPortfolioApp)
        apiClientBuilder.addApi(Fitness.SESSIONS_API)
        apiClientBuilder.addScopeNames(arrayOf("https://www.googleapis.com/auth/fitness.activity.write",
                "https://www.googleapis.com/auth/fitness.location.write",
                "https://www.googleapis.com/auth/fitness.location.write",
                "https://www.googleapis.com/auth/fitness.body.write"))
        val fitnessOptions = apiClientBuilder.build()
        val result = fitnessOptions.blockingConnect()

        val connected = result.isSuccess() && fitnessOptions.isConnected()
        // Disconnected before any insert because the client is not used afterwards. Only the
        // outcome survives, in connected.
        fitnessOptions.disconnect()
        if (connected) {
            val googleSignInAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(mPortfolioApp)

            if (googleSignInAccount != null) {
                FLogger.local.d(TAG, "Sending GFitWorkoutSession to Google Fit")

                val workouts = listGFitWorkoutSession

                val workoutsSize = workouts.size
                var workoutsCounter = 0

                // An empty list resumes true, so no workouts to send counts as success rather than
                // as the null used for missing access.
                if (workoutsSize == 0) {
                    if (cont.isActive) cont.resume(true)
                }

                for (workout in workouts) {
                    // Each request carries the workout session plus only those of its four data
                    // sets that ended up with points.
                    val request = createWorkoutSession(workout, serial)

                    val task = Fitness.getSessionsClient(mPortfolioApp, googleSignInAccount).insertSession(request)
                    task.addOnSuccessListener {
                        ++workoutsCounter
                        FLogger.local.d(TAG, "End saveGFitWorkoutSessionToGoogleFit, workout $workout saved")

                        if (workoutsCounter == workoutsSize) {
                            FLogger.local.d(TAG, "End saveGFitWorkoutSessionToGoogleFit")
                            if (cont.isActive) cont.resume(true)
                        }
                    }
                    // The first failed workout insert resumes false, so uploadData keeps the
                    // staged rows.
                    task.addOnFailureListener {
                        ++workoutsCounter

                        if (cont.isActive) {
                            FLogger.local.d(TAG, "End saveGFitWorkoutSessionToGoogleFit")
                            cont.resume(false)
                        }
                    }
                }
            } else {
                FLogger.local.d(TAG, "GoogleSignInAccount is null")
                FLogger.local.d(TAG, "End saveGFitWorkoutSessionToGoogleFit")
                if (cont.isActive) cont.resume(null)
            }

        } else {
            FLogger.local.d(TAG, "Not sending GFitWorkoutSession to Google Fit")
            FLogger.local.d(TAG, "End saveGFitWorkoutSessionToGoogleFit")
            // A failed connection resumes null without asking for an account, the same result as a
            // missing account.
            if (cont.isActive) cont.resume(null)
        }
    }

    /**
     * Each chunk's continuation runs on the bolts UI thread executor, so every change to
     * splittedUASamplesCounter happens on one thread and the count needs no lock. The first
     * faulted chunk resumes with false; true comes only from the callback that brings the count
     * to splittedUASamplesSize.
     */
    suspend fun saveToUA() = suspendCancellableCoroutine<Any?> { cont ->
        FLogger.local.d(TAG, "Start saveToUA")

        // Reads every staged UA row on the calling thread. Nothing here deletes them; clearing the
        // staging table is done by uploadData's transaction.
        val uaSamples = mThirdPartyDatabase.uaSampleDao.getAllUASample()

        // With no rows this resumes null, unlike the Google Fit uploads, which resume true on an
        // empty list.
        if (uaSamples.isNotEmpty()) {
            FLogger.local.d(TAG, "Sending UASample to UnderAmour")

            var samples = uaSamples

            // For example, 2,000 rows give four chunks of 500, so four uploads are started and the
            // fourth successful continuation resumes true.
            val splittedUASamples = samples.chunked(500)
            val splittedUASamplesSize = splittedUASamples.size
            var splittedUASamplesCounter = 0

            for (sample in splittedUASamples) {
                val timeSeries = generateTimeSeries(sample)

                // Each chunk's upload starts in its own coroutine in a new scope. Cancelling the
                // waiting coroutine therefore does not stop uploads already launched.
                CoroutineScope(Dispatchers.IO).launch {
                    UAServiceHolder.uaService.uploadDataAsync(timeSeries)
                            .continueWith({ task ->
                                if (task.isFaulted) {
                                    FLogger.local.e(TAG, "End saveToUA, sample $sample save failed, retrying, error=${task.error}")
                                    // The count still advances after a fault, but it can no longer
                                    // resume true, because the continuation has already resumed
                                    // with false and isActive is now false.
                                    ++splittedUASamplesCounter

                                    if (cont.isActive) {
                                        FLogger.local.d(TAG, "End saveToUA, retry")
                                        cont.resume(false)
                                    }
                                } else {
                                    ++splittedUASamplesCounter

                                    if (splittedUASamplesCounter == splittedUASamplesSize) {
                                        FLogger.local.d(TAG, "End saveToUA")
                                        if (cont.isActive) cont.resume(true)
                                    }
                                }
                                // continueWith needs a result value; null is returned because only
                                // the side effects on the counter and continuation matter.
                                null
                            }, Task.UI_THREAD_EXECUTOR)
                }
            }
        } else {
            FLogger.local.d(TAG, "UASample is empty")
            FLogger.local.d(TAG, "End saveToUA")
            if (cont.isActive) cont.resume(null)
        }
    }

    /**
     * Every argument defaults to empty or null, so callers pass only the kinds they have. Empty
     * lists and a null active time are skipped without touching their tables.
     */
    fun saveData(listGFitSample: List<GFitSample> = emptyList(),
                 listUASample: List<UASample> = emptyList(),
                 gFitActiveTime: GFitActiveTime? = null,
                 listGFitHeartRate: List<GFitHeartRate> = emptyList(),
                 listGFitWorkoutSession: List<GFitWorkoutSession> = emptyList(),
                 listMFSleepSession: List<MFSleepSession> = emptyList()
    ) {
        FLogger.local.d(TAG, "saveData = " +
                "listGFitSample=$listGFitSample, " +
                "listUASample=$listUASample, " +
                "gFitActiveTime=$gFitActiveTime, " +
                "listGFitHeartRate=$listGFitHeartRate, " +
                "listGFitWorkoutSession=$listGFitWorkoutSession, " +
                "listMFSleepSession= $listMFSleepSession")


        // All inserts run in one Room transaction. If any insert throws, the whole batch is rolled
        // back, so either every provided kind is staged or none is.
        mThirdPartyDatabase.runInTransaction(Runnable {

            if (listGFitSample.isNotEmpty()) {
                mThirdPartyDatabase.gFitSampleDao.insertListGFitSample(listGFitSample)
            }
            gFitActiveTime?.let { mThirdPartyDatabase.gFitActiveTimeDao.insertGFitActiveTime(it) }
            if (listGFitHeartRate.isNotEmpty()) {
                mThirdPartyDatabase.gFitHeartRateDao.insertListGFitHeartRate(listGFitHeartRate)
            }
            if (listGFitWorkoutSession.isNotEmpty()) {
                mThirdPartyDatabase.gFitWorkoutSessionDao.insertListGFitWorkoutSession(listGFitWorkoutSession)
            }
            if (listUASample.isNotEmpty()) {
                mThirdPartyDatabase.uaSampleDao.insertListUASample(listUASample)
            }
            if (listMFSleepSession.isNotEmpty()) {
                // Sleep sessions are converted before insert, so the sleep table holds GFitSleep
                // rows in the multiplied time unit, not MFSleepSession rows.
                val gFitSleep = convertListMFSleepSessionToListGFitSleep(listMFSleepSession)
                mThirdPartyDatabase.gFitSleepDao.insertListGFitSleep(gFitSleep)
                FLogger.local.d(TAG, "listMFSleepSession.isNotEmpty")
            }
        })
    }

    /**
     * The same as uploadData with a non-null callback. The returned Job is dropped, so onComplete
     * is the caller's only completion signal.
     */
    fun pushPendingData(pushPendingThirdPartyDataCallback: PushPendingThirdPartyDataCallback) {
        uploadData(pushPendingThirdPartyDataCallback)
    }

    /**
     * Keeps the real sleep minutes and multiplies both real times by 1000, one output per input in
     * the same order. A session from 1,000 to 4,600 becomes 1,000,000 to 4,600,000.
     */
    private fun convertListMFSleepSessionToListGFitSleep(listMFSleepSession: List<MFSleepSession>): List<GFitSleep> {
        val listGFitSleep = mutableListOf<GFitSleep>()
        listMFSleepSession.forEach {
            listGFitSleep.add(GFitSleep(it.realSleepMinutes, it.realStartTime.times(1000L), it.realEndTime.times(1000L)))
        }
        return listGFitSleep
    }

    /**
     * Builds one data set for a single active-time record, named after the app and tagged with a
     * device made from the serial. Every point in it is marked with the activity unknown.
     */
    private fun createDataSetForActiveMinutes(time: GFitActiveTime, s: String): DataSet {
        val dataSetBuilder = DataSetBuilderHolder.Builder()
        dataSetBuilder.setAppContext(mPortfolioApp)
        dataSetBuilder.setDataType(DataType.n)
        dataSetBuilder.setName((mPortfolioApp as Application).getString(R.string.app_name))
        dataSetBuilder.setType(0)
        dataSetBuilder.setDevice(DeviceInfo((mPortfolioApp as Application).getString(
                R.string.app_name), DeviceIdentityUtils.getNameBySerial(s), s, 3))
        val dataSet = DataSet.a(dataSetBuilder.build())

        val listActiveTimesInMilliseconds = time.activeTimes.toList()

        // Active times are stored as consecutive start/end pairs
        (0 until listActiveTimesInMilliseconds.size step 2).forEach {
            // For example, [a, b, c, d] yields two points, a to b and c to d. The list needs an
            // even length, since index it + 1 is read for every even it.
            val dataPoint = dataSet.B()
            dataPoint.a(listActiveTimesInMilliseconds[it], listActiveTimesInMilliseconds[it + 1], TimeUnit.MILLISECONDS)
            dataPoint.a(DataPointCreatorHolder.ACTIVITY).e("unknown")
            dataSet.a(dataPoint)
        }

        return dataSet
    }

    /**
     * Makes one calorie point per sample over its time frame. The destructuring takes the third,
     * fourth and fifth components, so it depends on GFitSample's property order.
     */
    private fun createDataSetForCalories(listGFitSample: List<GFitSample>, s: String): DataSet {
        val dataSetBuilder = DataSetBuilderHolder.Builder()
        dataSetBuilder.setAppContext(mPortfolioApp)
        dataSetBuilder.setDataType(DataType.p)
        dataSetBuilder.setName((mPortfolioApp as Application).getString(R.string.app_name))
        dataSetBuilder.setType(0)

        val device = DeviceInfo((mPortfolioApp as Application).getString(
                R.string.app_name), DeviceIdentityUtils.getNameBySerial(s), s, 3)

        dataSetBuilder.setDevice(device)
        val dataSet = DataSet.a(dataSetBuilder.build())

        for ((_, _, calorie, startTimeFrame, endTimeFrame) in listGFitSample) {
            // Only this builder catches per-sample errors. A sample whose point throws is logged
            // and left out, so the data set can hold fewer points than the chunk has samples.
            try {
                val dataPoint = dataSet.B()

                dataPoint.a(startTimeFrame, endTimeFrame, TimeUnit.MILLISECONDS)

                dataPoint.a(DataPointCreatorHolder.CALORIES).a(calorie)
                dataSet.a(dataPoint)

            } catch (ex: Exception) {
                FLogger.local.e(TAG, "createDataSetForCalories() fall into error=${ex.message}")
            }
        }

        return dataSet
    }

    /**
     * Reads distance as the second component and the time frame as the fourth and fifth, leaving
     * steps and calories unused.
     */
    private fun createDataSetForDistances(listGFitSample: List<GFitSample>, s: String): DataSet {
        val dataSetBuilder = DataSetBuilderHolder.Builder()
        dataSetBuilder.setAppContext(mPortfolioApp)
        dataSetBuilder.setDataType(DataType.y)
        dataSetBuilder.setName((mPortfolioApp as Application).getString(R.string.app_name))
        dataSetBuilder.setType(0)
        dataSetBuilder.setDevice(DeviceInfo((mPortfolioApp as Application).getString(
                R.string.app_name), DeviceIdentityUtils.getNameBySerial(s), s, 3))
        val dataSet = DataSet.a(dataSetBuilder.build())

        for ((_, distance, _, startTime, endTime) in listGFitSample) {
            val dataPoint = dataSet.B()

            dataPoint.a(startTime, endTime, TimeUnit.MILLISECONDS)
            dataPoint.a(DataPointCreatorHolder.DISTANCE).a(distance)
            dataSet.a(dataPoint)
        }

        return dataSet
    }

    /**
     * Heart-rate components are read by position: bpm first, then start and end. One point is made
     * per reading in the chunk.
     */
    private fun createDataSetForHeartRates(listGFitHeartRate: List<GFitHeartRate>, s: String): DataSet {
        val dataSetBuilder = DataSetBuilderHolder.Builder()
        dataSetBuilder.setAppContext(mPortfolioApp)
        dataSetBuilder.setDataType(DataType.v)
        dataSetBuilder.setName((mPortfolioApp as Application).getString(R.string.app_name))
        dataSetBuilder.setType(0)
        dataSetBuilder.setDevice(DeviceInfo((mPortfolioApp as Application).getString(
                R.string.app_name), DeviceIdentityUtils.getNameBySerial(s), s, 3))
        val dataSet = DataSet.a(dataSetBuilder.build())

        for ((bpm, startTime, endTime) in listGFitHeartRate) {
            val dataPoint = dataSet.B()

            dataPoint.a(startTime, endTime, TimeUnit.MILLISECONDS)
            dataPoint.a(DataPointCreatorHolder.HEART_RATE).a(bpm)
            dataSet.a(dataPoint)
        }

        return dataSet
    }

    /**
     * Steps are the first component of each sample, and the time frame comes from the fourth and
     * fifth.
     */
    private fun createDataSetForSteps(listGFitSample: List<GFitSample>, s: String): DataSet {
        val dataSetBuilder = DataSetBuilderHolder.Builder()
        dataSetBuilder.setAppContext(mPortfolioApp)
        dataSetBuilder.setDataType(DataType.i)
        dataSetBuilder.setName((mPortfolioApp as Application).getString(R.string.app_name))
        dataSetBuilder.setType(0)
        dataSetBuilder.setDevice(DeviceInfo((mPortfolioApp as Application).getString(
                R.string.app_name), DeviceIdentityUtils.getNameBySerial(s), s, 3))
        val dataSet = DataSet.a(dataSetBuilder.build())

        for ((steps, _, _, startTime, endTime) in listGFitSample) {
            val dataPoint = dataSet.B()

            dataPoint.a(startTime, endTime, TimeUnit.MILLISECONDS)
            dataPoint.a(DataPointCreatorHolder.STEPS).d(steps)
            dataSet.a(dataPoint)
        }

        return dataSet
    }

    /**
     * Workout calories are cut to the workout window passed as start and end. Rows outside it are
     * silently dropped rather than rejected.
     */
    private fun createDataSetForWOCalories(workoutCalories: List<GFitWOCalorie>, serial: String, start: Long, end: Long): DataSet {
        val dataSetBuilder = DataSetBuilderHolder.Builder()
        dataSetBuilder.setAppContext(mPortfolioApp)
        dataSetBuilder.setDataType(DataType.p)
        dataSetBuilder.setName((mPortfolioApp as Application).getString(R.string.app_name))
        dataSetBuilder.setType(0)

        val device = DeviceInfo((mPortfolioApp as Application).getString(
                R.string.app_name), DeviceIdentityUtils.getNameBySerial(serial), serial, 3)

        dataSetBuilder.setDevice(device)
        val dataSet = DataSet.a(dataSetBuilder.build())

        workoutCalories.forEach {
            val calories = it.calorie
            val startTime = it.startTime
            val endTime = it.endTime

            // Keeps only points lying wholly inside the window, with both bounds inclusive. For a
            // workout from 1,000 to 5,000, a point from 1,000 to 5,000 is kept, while points from
            // 900 to 1,200 or from 4,800 to 5,100 are dropped.
            if (startTime >= start && endTime <= end) {
                val dataPoint = dataSet.B()
                dataPoint.a(startTime, endTime, TimeUnit.MILLISECONDS)
                dataPoint.a(DataPointCreatorHolder.CALORIES).a(calories)
                dataSet.a(dataPoint)
            }
        }

        return dataSet
    }

    private fun createDataSetForWODistances(workoutDistances: List<GFitWODistance>, serial: String, start: Long, end: Long): DataSet {
        val dataSetBuilder = DataSetBuilderHolder.Builder()
        dataSetBuilder.setAppContext(mPortfolioApp)
        dataSetBuilder.setDataType(DataType.y)
        dataSetBuilder.setName((mPortfolioApp as Application).getString(R.string.app_name))
        dataSetBuilder.setType(0)

        val device = DeviceInfo((mPortfolioApp as Application).getString(
                R.string.app_name), DeviceIdentityUtils.getNameBySerial(serial), serial, 3)

        dataSetBuilder.setDevice(device)
        val dataSet = DataSet.a(dataSetBuilder.build())

        workoutDistances.forEach {
            val distances = it.distance
            val startTime = it.startTime
            val endTime = it.endTime

            // Uses the same inclusive window test as the calorie builder, so a distance row
            // straddling either bound is dropped.
            if (startTime >= start && endTime <= end) {
                val dataPoint = dataSet.B()
                dataPoint.a(startTime, endTime, TimeUnit.MILLISECONDS)
                dataPoint.a(DataPointCreatorHolder.DISTANCE).a(distances)
                dataSet.a(dataPoint)
            }
        }

        return dataSet
    }

    private fun createDataSetForWOHeartRates(workoutHeartRates: List<GFitWOHeartRate>, serial: String, start: Long, end: Long): DataSet {
        val dataSetBuilder = DataSetBuilderHolder.Builder()
        dataSetBuilder.setAppContext(mPortfolioApp)
        dataSetBuilder.setDataType(DataType.v)
        dataSetBuilder.setName((mPortfolioApp as Application).getString(R.string.app_name))
        dataSetBuilder.setType(0)

        val device = DeviceInfo((mPortfolioApp as Application).getString(
                R.string.app_name), DeviceIdentityUtils.getNameBySerial(serial), serial, 3)

        dataSetBuilder.setDevice(device)
        val dataSet = DataSet.a(dataSetBuilder.build())

        workoutHeartRates.forEach {
            val beat = it.heartRate
            val startTime = it.startTime
            val endTime = it.endTime

            // Applies the same inclusive window test; heart-rate rows straddling the workout start
            // or end are left out.
            if (startTime >= start && endTime <= end) {
                val dataPoint = dataSet.B()
                dataPoint.a(startTime, endTime, TimeUnit.MILLISECONDS)
                dataPoint.a(DataPointCreatorHolder.HEART_RATE).a(beat)
                dataSet.a(dataPoint)
            }
        }

        return dataSet
    }

    private fun createDataSetForWOSteps(workoutSteps: List<GFitWOStep>, serial: String, start: Long, end: Long): DataSet {
        val dataSetBuilder = DataSetBuilderHolder.Builder()
        dataSetBuilder.setAppContext(mPortfolioApp)
        dataSetBuilder.setDataType(DataType.i)
        dataSetBuilder.setName((mPortfolioApp as Application).getString(R.string.app_name))
        dataSetBuilder.setType(0)

        val device = DeviceInfo((mPortfolioApp as Application).getString(
                R.string.app_name), DeviceIdentityUtils.getNameBySerial(serial), serial, 3)

        dataSetBuilder.setDevice(device)
        val dataSet = DataSet.a(dataSetBuilder.build())

        workoutSteps.forEach {
            val step = it.step
            val startTime = it.startTime
            val endTime = it.endTime

            // Applies the same inclusive window test to step rows, so only steps wholly inside the
            // workout are sent.
            if (startTime >= start && endTime <= end) {
                val dataPoint = dataSet.B()
                dataPoint.a(startTime, endTime, TimeUnit.MILLISECONDS)
                dataPoint.a(DataPointCreatorHolder.STEPS).d(step)
                dataSet.a(dataPoint)
            }
        }

        return dataSet
    }

    /**
     * Builds the insert request for one workout: four data sets cut to the workout window, plus a
     * session named after the workout type and labelled with its activity string.
     */
    private fun createWorkoutSession(googleFitWorkout: GFitWorkoutSession, serial: String): SessionInsertRequest {
        val dataSetSteps = createDataSetForWOSteps(googleFitWorkout.steps, serial, googleFitWorkout.startTime, googleFitWorkout.endTime)
        val dataSetCalories = createDataSetForWOCalories(googleFitWorkout.calories, serial, googleFitWorkout.startTime, googleFitWorkout.endTime)
        val dataSetDistances = createDataSetForWODistances(googleFitWorkout.distances, serial, googleFitWorkout.startTime, googleFitWorkout.endTime)
        val dataSetBeats = createDataSetForWOHeartRates(googleFitWorkout.heartRates, serial, googleFitWorkout.startTime, googleFitWorkout.endTime)

        // workoutType is stored as a number and treated as an index into WorkoutType.
        // getFitnessActivitiesType then maps that enum to the activity string.
        val workoutType = getWorkoutType(googleFitWorkout.workoutType)
        val sessionBuilder = Session.Builder()
        sessionBuilder.d(workoutType.name)
        sessionBuilder.a(getFitnessActivitiesType(workoutType))
        sessionBuilder.b(googleFitWorkout.startTime, TimeUnit.MILLISECONDS)
        sessionBuilder.a(googleFitWorkout.endTime, TimeUnit.MILLISECONDS)
        val session = sessionBuilder.a()

        val builder = SessionInsertRequest.Builder()
        builder.setSession(session)
        // Empty data sets are left out. A workout with no heart-rate points inside its window is
        // therefore sent with only the other three data sets.
        if (!dataSetSteps.isEmpty()) {
            builder.addDataSet(dataSetSteps)
        }
        if (!dataSetCalories.isEmpty()) {
            builder.addDataSet(dataSetCalories)
        }
        if (!dataSetDistances.isEmpty()) {
            builder.addDataSet(dataSetDistances)
        }
        if (!dataSetBeats.isEmpty()) {
            builder.addDataSet(dataSetBeats)
        }

        return builder.build()
    }

    /**
     * Builds a single point spanning the whole sleep session, with sleep as its activity.
     */
    fun createDataSetForSleepData(gFitSleep: GFitSleep, device: DeviceInfo): DataSet {
        val dataSetBuilder = DataSetBuilderHolder.Builder()
        dataSetBuilder.setAppContext(mPortfolioApp)
        dataSetBuilder.setDataType(DataType.n)
        dataSetBuilder.setName((mPortfolioApp as Application).getString(R.string.app_name))
        dataSetBuilder.setType(0)
        dataSetBuilder.setDevice(device)
        val dataSet = DataSet.a(dataSetBuilder.build())

        val startTime = gFitSleep.startTime
        val endTime = gFitSleep.endTime

        val dataPoint = dataSet.B()
        dataPoint.a(startTime, endTime, TimeUnit.MILLISECONDS)
        dataPoint.a(DataPointCreatorHolder.ACTIVITY).e("sleep")
        dataSet.a(dataPoint)
        return dataSet
    }

    /**
     * Each UA sample adds steps, distance and calories at the same timestamp. The timestamp is
     * used as stored, without the unit conversion the old-flow builder applies.
     */
    private fun generateTimeSeries(listUASample: List<UASample>): UAActivityTimeSeries {
        val builder = UAActivityTimeSeries.Builder()
        for ((step, distance, calories, timestamp) in listUASample) {
            builder.addSteps(timestamp, step)
            builder.addDistance(timestamp, distance)
            builder.addCalories(timestamp, calories)
        }
        return builder.build()
    }

    /**
     * Builds the same kind of time series from raw activity rows instead of staged UA samples, so
     * it can serve the pinned rows of saveToUAOldFlow.
     */
    private fun generateTimeSeriesOldFlow(listOldSampleRaw: List<SampleRaw>): UAActivityTimeSeries {
        val builder = UAActivityTimeSeries.Builder()

        listOldSampleRaw.forEach {
            // Timestamps are sent in seconds
            val startTime = it.startTime.time / 1000
            // Steps are narrowed to Int for the builder, while distance and calories are passed
            // through unchanged.
            val steps = it.steps.toInt()
            val distance = it.distance
            val calories = it.calories
            builder.addSteps(startTime, steps)
            builder.addDistance(startTime, distance)
            builder.addCalories(startTime, calories)
        }

        return builder.build()
    }

    /**
     * Any WorkoutType not named here maps to other, so only these six values get a specific
     * activity string.
     */
    private fun getFitnessActivitiesType(type: WorkoutType): String {
        return when (type) {
            WorkoutType.RUNNING -> "running"
            WorkoutType.CYCLING -> "biking"
            WorkoutType.TREADMILL -> "treadmill"
            WorkoutType.ELLIPTICAL -> "elliptical"
            WorkoutType.WEIGHTS -> "weightlifting"
            WorkoutType.UNKNOWN -> "unknown"
            else -> "other"
        }
    }

    /**
     * Treats the stored number as an ordinal. An index at or past the number of WorkoutType values
     * maps to UNKNOWN, which then becomes the activity string unknown.
     */
    private fun getWorkoutType(i: Int): WorkoutType {
        if (i < WorkoutType.values().size) {
            return WorkoutType.values()[i]
        }
        return WorkoutType.UNKNOWN
    }

    /**
     * Uploads activity rows pinned with type 1 from ActivitiesRepository rather than from the
     * staging table, in chunks of 500 like saveToUA. Here a fault resets the counter to zero
     * before resuming false.
     */
    suspend fun saveToUAOldFlow() = suspendCancellableCoroutine<Any?> { cont ->
        FLogger.local.d(TAG, "Start saveToUAOldFlow")

        val pinnedType = 1
        // Nothing here clears or unpins these rows. The result only reports whether every chunk
        // uploaded: true, false on the first fault, or null when none are pinned.
        val listSampleRawPinnedOldFlow = mActivitiesRepository.getActivityListByUAPinType(pinnedType)

        if (listSampleRawPinnedOldFlow.isNotEmpty()) {
            FLogger.local.d(TAG, "Sending SampleRaw to UnderAmour")

            val samplesRawPinnedChunked = listSampleRawPinnedOldFlow.chunked(500)

            val samplesRawPinnedSize = samplesRawPinnedChunked.size
            var samplesRawPinnedCounter = 0

            for (sampleRaw in samplesRawPinnedChunked) {
                val timeSeries = generateTimeSeriesOldFlow(sampleRaw)

                CoroutineScope(Dispatchers.IO).launch {
                    UAServiceHolder.uaService.uploadDataAsync(timeSeries)
                            .continueWith({ task ->
                                if (task.isFaulted) {
                                    FLogger.local.e(TAG, "End saveToUAOldFlow, sample $sampleRaw save failed, retrying, error=${task.error}")
                                    samplesRawPinnedCounter = 0
                                    FLogger.local.d(TAG, "End saveToUAOldFlow, retry")
                                    if (cont.isActive) cont.resume(false)
                                } else {
                                    ++samplesRawPinnedCounter

                                    if (samplesRawPinnedCounter == samplesRawPinnedSize) {
                                        FLogger.local.d(TAG, "End saveToUAOldFlow")
                                        if (cont.isActive) cont.resume(true)
                                    }
                                }
                                null
                            }, Task.UI_THREAD_EXECUTOR)
                }
            }
        } else {
            FLogger.local.d(TAG, "All SampleRaw were synced!")
            FLogger.local.d(TAG, "End saveToUAOldFlow")
            if (cont.isActive) cont.resume(null)
            // The return only ends the block early; the continuation was already resumed with null
            // just above.
            return@suspendCancellableCoroutine
        }
    }
}
