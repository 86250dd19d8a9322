/*
 * Records one successful Google Fit sleep insert and, if it completes the batch, starts the local
 * delete and resumes the waiting caller. The counter, the success list and the continuation are
 * shared with the failure listener, so whichever callback arrives last finishes the batch.
 */
package com.portfolio.platform.data.source

import com.solrerio.DeviceInfo
import kotlinx.coroutines.Dispatchers
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnSuccessListener
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitSleep
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class SaveGFitSleepSuccessListener(val gFitSleep: GFitSleep,
                                   val device: DeviceInfo,
                                   val googleSignInAccount: GoogleSignInAccount,
                                   val countSizeOfLists: Ref.IntRef,
                                   val listInsertGFitSuccessFul: ArrayList<GFitSleep>,
                                   val sizeOfListsOfGFitSleepData: Int,
                                   val continuation: CancellableContinuation<Any?>,
                                   val repository: ThirdPartyRepository,
                                   val gFitSleepList: List<GFitSleep>,
                                   val activeDeviceSerial: String)
    : OnSuccessListener<Void?> {

    override fun onSuccess(aVoid: Void?) {
        FLogger.local.d("ThirdPartyRepository", "Insert $gFitSleep to GoogleFit successful!")
        countSizeOfLists.element = countSizeOfLists.element + 1
        // The failure listener's delete removes exactly the entries in this list, so records whose
        // insert failed stay in local storage.
        listInsertGFitSuccessFul.add(gFitSleep)
        // With a batch of 2, the first callback leaves the tally at 1 and does nothing. The second
        // brings it to 2 and finishes the batch, as long as the continuation has not already
        // resumed or been cancelled.
        if (countSizeOfLists.element >= sizeOfListsOfGFitSleepData && continuation.isActive) {
            CoroutineScope(Dispatchers.IO).launch {
                FLogger.local.d("ThirdPartyRepository", "Delete $gFitSleep after pushing GoogleFit successful!")
                // The transaction body is handed to DeleteGFitSleepRunnable along with this
                // listener, and the launch is not awaited before resuming.
                repository.mThirdPartyDatabase.runInTransaction(DeleteGFitSleepRunnable(this@SaveGFitSleepSuccessListener))
            }
            FLogger.local.d("ThirdPartyRepository", "End saveGFitSleepDataToGoogleFit")
            continuation.resume(null)
        }
    }
}
