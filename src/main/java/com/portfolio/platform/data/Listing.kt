/*
 * Bundles observable paged data and network state with caller-invoked refresh and retry callbacks.
 */
package com.portfolio.platform.data

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

data class Listing<T>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val refresh: () -> Unit,
    val retry: () -> Unit
) {
}
