package com.solrerio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.portfolio.platform.data.NetworkState
import com.portfolio.platform.helper.PagingRequestHelper

/**
 * The state of the helper's requests as a NetworkState: LOADING while one runs, an error with the
 * message of the first failure when one failed, LOADED otherwise.
 */
fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    val liveData = MutableLiveData<NetworkState>()
    addListener { report ->
        when {
            report.hasRunning() -> liveData.postValue(NetworkState.LOADING)
            report.hasError() -> liveData.postValue(NetworkState.error(getErrorMessage(report)))
            else -> liveData.postValue(NetworkState.LOADED)
        }
    }
    return liveData
}

private fun getErrorMessage(report: PagingRequestHelper.StatusReport): String =
    PagingRequestHelper.RequestType.values().mapNotNull { report.getErrorFor(it)?.message }.firstOrNull() ?: ""
