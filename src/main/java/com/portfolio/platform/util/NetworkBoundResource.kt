/*
 * Combines a database load with an optional network refresh and reports progress through a single
 * MediatorLiveData of Resource values. asLiveData starts the flow once. start then emits
 * DATABASE_LOADING, reads the first database value and asks shouldFetch whether to call the
 * network. fetchFromNetwork runs createCall through handleRequest on the IO dispatcher and saves
 * responses that did not come from cache with saveCallResult. It repeats while
 * processContinueFetching returns true, then attaches a database source that emits SUCCESS or
 * ERROR.
 */
package com.portfolio.platform.util

import androidx.lifecycle.LiveData
import com.solrerio.Failure
import com.solrerio.Resource
import com.solrerio.SuccessResource
import com.portfolio.platform.enums.Status
import androidx.lifecycle.MediatorLiveData
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.response.handleRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

abstract class NetworkBoundResource<ResultType, RequestType> {
    private val result = MediatorLiveData<Resource<ResultType>>()
    /**
     * Set to true at each start and stays true only while every response in a chained fetch
     * reports isFromCache. For example, cached, then network, then cached leaves it false.
     */
    private var isFromCache: Boolean = true
    /**
     * Ensures start runs once, so later asLiveData calls return the same result without loading
     * again.
     */
    private var started = false

    /**
     * Runs on the first asLiveData(), after a subclass's constructor has set the fields that its
     * loadFromDb reads.
     */
    private fun start() {
        // Emitted before any database value, so observers first see a loading state that has no
        // data.
        result.value = Resource(Status.DATABASE_LOADING, null, null, null)
        isFromCache = true
        val dbSource = loadFromDb()
        // Only the first database emission decides whether to fetch, because the callback removes
        // this source before doing anything else.
        result.addSource(dbSource) { newData ->
            // a(source) detaches the source again
            result.removeSource(dbSource)
            if (shouldFetch(newData)) {
                fetchFromNetwork(dbSource)
            } else {
                // When no fetch is needed, the same source is attached again on the main
                // dispatcher, so each later database change is emitted as SUCCESS.
                CoroutineScope(Dispatchers.Main).launch {
                    result.addSource(dbSource) { newData ->
                        setValue(Resource(Status.SUCCESS, newData, null, null))
                    }
                }
            }
        }
    }

    /**
     * The default returns the body from the success wrapper and asserts that it is non-null. The
     * caller checks response.data for null before it gets here.
     */
    open fun processResponse(response: SuccessResource<RequestType>): RequestType = response.data!!

    /**
     * Returning true makes fetchFromNetwork save this response and then call createCall again. The
     * default fetches only once.
     */
    open fun processContinueFetching(response: RequestType) = false

    abstract suspend fun createCall(): Response<RequestType>

    abstract fun loadFromDb(): LiveData<ResultType>

    abstract fun shouldFetch(data: ResultType?): Boolean

    abstract fun saveCallResult(data: RequestType)

    abstract fun onFetchFailed(throwable: Throwable?)

    /**
     * Each call launches its own coroutine. A chained fetch calls this method again from inside
     * that coroutine, once per extra request.
     */
    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                result.addSource(dbSource) { newData ->
                    setValue(Resource(Status.NETWORK_LOADING, newData, null, null))
                }
                result.removeSource(dbSource)
            }
            // The when below handles the result as either SuccessResource or Failure.
            val response = handleRequest { createCall() }

            when (response) {
                is SuccessResource -> {
                    // A success with no body saves nothing and reports the current database value
                    // as SUCCESS.
                    if (response.data == null) {
                        withContext(Dispatchers.Main) {
                            FLogger.local.d("NetworkBoundResource", "set value dbSource fetched from network response null")
                            result.addSource(loadFromDb()) { newData ->
                                setValue(Resource(Status.SUCCESS, newData, null, null))
                            }
                        }
                    } else {
                        if (processContinueFetching(processResponse(response))) {
                            if (isFromCache) {
                                isFromCache = response.isFromCache
                            }
                            // Only responses not served from cache are passed to saveCallResult.
                            if (!response.isFromCache) {
                                saveCallResult(processResponse(response))
                            }
                            // Passes the original dbSource on, so every round of the chain uses
                            // the same source.
                            fetchFromNetwork(dbSource)
                        } else {
                            if (isFromCache) {
                                isFromCache = response.isFromCache
                            }
                            if (!response.isFromCache) {
                                saveCallResult(processResponse(response))
                            }
                            // The database value is emitted as success whether or not every
                            // response in the chain came from cache.
                            if (!isFromCache) {
                                withContext(Dispatchers.Main) {
                                    FLogger.local.d("NetworkBoundResource", "set value dbSource fetched from network success")
                                    result.addSource(loadFromDb()) { newData ->
                                        setValue(Resource(Status.SUCCESS, newData, null, null))
                                    }
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    result.addSource(loadFromDb()) { newData ->
                                        setValue(Resource(Status.SUCCESS, newData, null, null))
                                    }
                                }
                            }
                        }
                    }
                }
                is Failure -> {
                    // The subclass is notified before the error is emitted.
                    onFetchFailed(response.throwable)
                    FLogger.local.d("NetworkBoundResource", "set value dbSource fetched from network failed")
                    withContext(Dispatchers.Main) {
                        // The error Resource carries the latest database data and the response
                        // code. Its message is the server's userMessage, falling back to its
                        // message and then to an empty string.
                        result.addSource(dbSource) { newData ->
                            setValue(Resource(Status.ERROR, newData, response.code, response.serverError?.userMessage
                                    ?: response.serverError?.message
                                    ?: ""))
                        }
                    }
                }
            }
        }
    }

    private fun setValue(e: Resource<out ResultType>?) {
        // Compares with equals, so an emission equal to the current value does not notify
        // observers again.
        if (result.value != e) {
            result.value = e as Resource<ResultType>?
        }
    }

    /**
     * Returns the same MediatorLiveData on every call. Only the first call triggers loading.
     */
    fun asLiveData(): LiveData<Resource<ResultType>> {
        if (!started) {
            started = true
            start()
        }
        return result as LiveData<Resource<ResultType>>
    }
}
