/*
 * Counts a failed Google Fit sleep insert toward a batch tally that it shares with the success
 * listener through one Ref.IntRef. When the tally reaches the batch size, it removes from the
 * local database only the sleep records already added to listInsertGFitSuccessFul. It then resumes
 * the suspended caller with null.
 */
package com.portfolio.platform.data.source

import com.solrerio.DeviceInfo
import kotlinx.coroutines.Dispatchers
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnFailureListener
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSleep
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class SaveGFitSleepFailureListener(val device: DeviceInfo,
                                   val googleSignInAccount: GoogleSignInAccount,
                                   val countSizeOfLists: Ref.IntRef,
                                   val listInsertGFitSuccessFul: ArrayList<GFitSleep>,
                                   val sizeOfListsOfGFitSleepData: Int,
                                   val continuation: CancellableContinuation<Any?>,
                                   val repository: ThirdPartyRepository,
                                   val gFitSleepList: List<GFitSleep>,
                                   val activeDeviceSerial: String)
    : OnFailureListener {
    override fun onFailure(e: Exception) {
        FLogger.local.e("ThirdPartyRepository", "There was a problem inserting the Sleep session: " + e)
        // Failures advance the tally too, so the batch still finishes when inserts fail; with 3
        // records, 2 successes and then this failure bring the tally to 3.
        countSizeOfLists.element = countSizeOfLists.element + 1
        // The isActive check stops a later callback from resuming a continuation that has already
        // been resumed or cancelled.
        if (countSizeOfLists.element >= sizeOfListsOfGFitSleepData && continuation.isActive) {
            // This scope is not awaited, so the caller resumes before the delete has run.
            CoroutineScope(Dispatchers.IO).launch {
                FLogger.local.d("ThirdPartyRepository", "Delete $gFitSleepList after pushing GoogleFit successful!")
                repository.mThirdPartyDatabase.runInTransaction(Runnable {
                    repository.mThirdPartyDatabase.getGFitSleepDao().deleteListGFitSleep(listInsertGFitSuccessFul)
                })

            }
            FLogger.local.d("ThirdPartyRepository", "End saveGFitSleepDataToGoogleFit")
            continuation.resume(null)
        }
    }
}
