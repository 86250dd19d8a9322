/*
 * Handles one successful Google Fit workout session insert by removing that session from the local
 * database and advancing the batch tally shared with the failure listener. Whichever of the two
 * listeners brings the tally to the batch size resumes the suspended caller with null.
 */
package com.portfolio.platform.data.source

import kotlinx.coroutines.Dispatchers
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnSuccessListener
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWorkoutSession
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class SaveGFitWorkoutSessionSuccessListener(val gFitWorkoutSession: GFitWorkoutSession,
                                            val googleSignInAccount: GoogleSignInAccount,
                                            val countSizeOfList: Ref.IntRef,
                                            val sizeOfGFitWorkoutSessionList: Int,
                                            val continuation: CancellableContinuation<Any?>,
                                            val repository: ThirdPartyRepository,
                                            val gFitWorkoutSessionList: List<GFitWorkoutSession>,
                                            val activeDeviceSerial: String)
    : OnSuccessListener<Void?> {

    override fun onSuccess(aVoid: Void?) {
        FLogger.local.d("ThirdPartyRepository", "GFitWorkoutSession insert was successful!")
        // Each success deletes its own session straight away, unlike the sleep listeners, which
        // delete once at the end. The launch is not awaited.
        CoroutineScope(Dispatchers.IO).launch {
            repository.mThirdPartyDatabase.runInTransaction(Runnable {
                repository.mThirdPartyDatabase.getGFitWorkoutSessionDao().deleteGFitWorkoutSession(gFitWorkoutSession)
            })
        }
        countSizeOfList.element = countSizeOfList.element + 1
        // For 4 sessions, the fourth callback to arrive takes the tally to 4 and resumes the
        // caller. The isActive check blocks any second resume after that, or after cancellation.
        if (countSizeOfList.element >= sizeOfGFitWorkoutSessionList && continuation.isActive) {
            FLogger.local.d("ThirdPartyRepository", "End saveGFitWorkoutSessionToGoogleFit")
            continuation.resume(null)
        }
    }
}
