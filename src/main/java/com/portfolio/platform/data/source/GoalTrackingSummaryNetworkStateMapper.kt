/*
 * Maps a goal tracking summary data source to its network state LiveData, giving a switch map the
 * state of whichever summary source is current.
 */
package com.portfolio.platform.data.source

import androidx.lifecycle.LiveData
import androidx.arch.core.util.Function
import com.portfolio.platform.data.NetworkState
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingSummaryLocalDataSource

object GoalTrackingSummaryNetworkStateMapper : Function<GoalTrackingSummaryLocalDataSource, LiveData<NetworkState>> {
    override fun apply(input: GoalTrackingSummaryLocalDataSource): LiveData<NetworkState> {
        return input.mNetworkState
    }

}
