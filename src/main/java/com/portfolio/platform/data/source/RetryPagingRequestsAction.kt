/*
 * A no-argument callback that asks the current source's paging helper to retry all failed
 * requests. It does nothing when the source or helper is null.
 */
package com.portfolio.platform.data.source

import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDataSourceFactory

class RetryPagingRequestsAction(private val sourceFactory: ActivitySummaryDataSourceFactory) : () -> Unit {
    override fun invoke() {
        retryFailedRequests()
    }

    private fun retryFailedRequests() {
        sourceFactory.sourceLiveData.value?.mHelper?.retryAllFailed()
    }

}
