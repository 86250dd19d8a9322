/*
 * Maps a local activity summary data source to its mNetworkState LiveData. This LiveData-returning
 * Function shape fits a switch-map over a factory's current source.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import androidx.arch.core.util.Function
import com.portfolio.platform.data.NetworkState
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryLocalDataSource

object NetworkStateMapper : Function<ActivitySummaryLocalDataSource, LiveData<NetworkState>> {
    override fun apply(input: ActivitySummaryLocalDataSource): LiveData<NetworkState> {
        return input.mNetworkState
    }
}
