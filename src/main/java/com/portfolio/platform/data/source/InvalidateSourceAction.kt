/*
 * A no-argument callback that invalidates whatever data source the factory currently holds, or
 * does nothing when it holds none.
 */
package com.portfolio.platform.data.source

import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDataSourceFactory

class InvalidateSourceAction(private val sourceFactory: ActivitySummaryDataSourceFactory) : () -> Unit {
    override fun invoke() {
        invalidateSource()
    }

    private fun invalidateSource() {
        sourceFactory.sourceLiveData.value?.invalidate()
    }

}
