/*
 * Uploads one activity time series through the UnderArmourManager and, on success, deletes the
 * matching UASample rows and counts one finished batch. Several instances share one counter and
 * one continuation. Each onSuccess increments the counter, and the instance whose success brings
 * it to sizeOfLists resumes the waiting coroutine with null.
 */
package com.portfolio.platform.data.source

import com.solrerio.UnderArmourManager
import kotlinx.coroutines.Dispatchers
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.ua.UAActivityTimeSeries
import com.portfolio.platform.data.model.thirdparty.ua.UASample
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * Location: com.portfolio.platform.data.source.ThirdPartyRepository
 */
internal class SaveToUAInlinedLambda : UnderArmourManager.SuccessCallback {
    private val activityTimeSeries: UAActivityTimeSeries
    /**
     * Shared by every batch of one run, so the count includes successes from all instances, not
     * just this one.
     */
    private val countSizeOfLists: Ref.IntRef
    private val continuation: CancellableContinuation<Any?>
    /**
     * The number of successful batches needed before the suspended caller is resumed.
     */
    private val sizeOfLists: Int
    private val sampleList: List<UASample>
    private val repository: ThirdPartyRepository

    constructor(thirdPartyRepository: ThirdPartyRepository, uAActivityTimeSeries: UAActivityTimeSeries, list: List<UASample>, intRef: Ref.IntRef, i: Int, continuation: CancellableContinuation<Any?>) {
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
        FLogger.INSTANCE.getLocal().d("ThirdPartyRepository", "Sending UASample to UnderAmour successfully!")
        // The deletion is launched in a new IO scope and is not awaited, so the caller may be
        // resumed before the rows are deleted.
        CoroutineScope(Dispatchers.IO).launch {
            repository.mThirdPartyDatabase.getUASampleDao().deleteListUASample(sampleList)
        }
        // Only onSuccess advances the counter, so a batch that does not succeed never counts
        // toward the resume.
        this.countSizeOfLists.element++
        // Resume once every list has been sent.
        if (this.countSizeOfLists.element >= this.sizeOfLists && this.continuation.isActive) {
            // With sizeOfLists 3, the third success raises the counter from 2 to 3 and resumes the
            // caller. The isActive check stops a cancelled or already resumed continuation from
            // being resumed again.
            FLogger.INSTANCE.getLocal().d("ThirdPartyRepository", "End saveToUA")
            val continuation = this.continuation
            continuation.resumeWith(Result.success(null))
        }
    }
}
