/*
 * Counts a failed Google Fit workout session insert toward the batch tally shared with the success
 * listener. It resumes the caller with null once every session has reported back. Nothing is
 * deleted here, so a session that failed to upload stays in the local database.
 */
package com.portfolio.platform.data.source

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnFailureListener
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWorkoutSession
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class SaveGFitWorkoutSessionFailureListener(val googleSignInAccount: GoogleSignInAccount,
                                            val countSizeOfList: Ref.IntRef,
                                            val sizeOfGFitWorkoutSessionList: Int,
                                            val continuation: CancellableContinuation<Any?>,
                                            val repository: ThirdPartyRepository,
                                            val gFitWorkoutSessionList: List<GFitWorkoutSession>,
                                            val activeDeviceSerial: String): OnFailureListener{
    override fun onFailure(e: Exception) {
        FLogger.local.e("ThirdPartyRepository", "There was a problem inserting the session: " + e.message)
        // A failure still advances the tally; without this, the caller would stay suspended
        // whenever any insert fails.
        countSizeOfList.element = countSizeOfList.element + 1
        if (countSizeOfList.element >= sizeOfGFitWorkoutSessionList && continuation.isActive) {
            FLogger.local.d("ThirdPartyRepository", "End saveGFitWorkoutSessionToGoogleFit")
            continuation.resume(null)
        }
    }
}
