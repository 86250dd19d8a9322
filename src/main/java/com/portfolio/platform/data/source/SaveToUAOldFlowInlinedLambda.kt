/*
 * Uploads one activity time series through the UnderArmourManager and, on success, passes the
 * matching SampleRaw list to updateActivityUAPinType with 0. Instances share one counter and one
 * continuation. Each success increments the counter, and the instance that raises it to
 * sizeOfLists resumes the suspended caller with null.
 */
package com.portfolio.platform.data.source

import com.solrerio.UnderArmourManager
import kotlinx.coroutines.Dispatchers
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.room.fitness.SampleRaw
import com.portfolio.platform.data.model.ua.UAActivityTimeSeries
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * Location: com.portfolio.platform.data.source.ThirdPartyRepository
 */
internal class SaveToUAOldFlowInlinedLambda : UnderArmourManager.SuccessCallback {
    private val activityTimeSeries: UAActivityTimeSeries
    /**
     * Only onSuccess advances this shared counter, so the caller is resumed from here only after
     * sizeOfLists successes.
     */
    private val countSizeOfLists: Ref.IntRef
    private val continuation: CancellableContinuation<Any?>
    private val sizeOfLists: Int
    private val sampleList: List<SampleRaw>
    private val repository: ThirdPartyRepository

    constructor(thirdPartyRepository: ThirdPartyRepository, uAActivityTimeSeries: UAActivityTimeSeries, list: List<SampleRaw>, intRef: Ref.IntRef, i: Int, continuation: CancellableContinuation<Any?>) {
        this.repository = thirdPartyRepository
        this.activityTimeSeries = uAActivityTimeSeries
        this.sampleList = list
        this.countSizeOfLists = intRef
        this.sizeOfLists = i
        this.continuation = continuation
    }

    // Hands the time series to Under Armour; this object receives the success callback.
    suspend fun invoke() {
        suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
            this.repository.mPortfolioApp.getUnderArmourManager().uploadTimeSeries(this.activityTimeSeries, this, cont)
        }
    }

    override fun onSuccess() {
        FLogger.INSTANCE.getLocal().d("ThirdPartyRepository", "Sending SampleRaw to UnderAmour successfully!")
        // The update runs on IO without being awaited and receives a mutable copy of the list, so
        // it may still be running after the resume.
        CoroutineScope(Dispatchers.IO).launch {
            repository.mActivitiesRepository.updateActivityUAPinType(sampleList.toMutableList(), 0)
        }
        // Counted after the update is launched, so every success adds one even when the resume has
        // already happened.
        this.countSizeOfLists.element++
        // Resume once every list has been sent.
        if ((this.countSizeOfLists.element >= this.sizeOfLists) && this.continuation.isActive) {
            // With sizeOfLists 1, the first success resumes at once. A later success finds the
            // continuation inactive and skips the resume.
            FLogger.INSTANCE.getLocal().d("ThirdPartyRepository", "End saveToUAOldFlow")
            this.continuation.resumeWith(Result.success(null))
        }
    }
}
