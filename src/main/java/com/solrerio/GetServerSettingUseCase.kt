/*
 * executeUseCase hands the fetch to ServerSettingRepository together with a listener and returns;
 * the outcome reaches the use case callback only through that listener. The request values carry
 * nothing and are not read.
 */
package com.solrerio

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.ServerSettingList
import com.portfolio.platform.data.source.ServerSettingDataSource
import com.portfolio.platform.data.source.ServerSettingRepository

/**
 * Fetches the server settings; the repository stores them, so later reads by key see them. It
 * answers with the fetched list, or with the server's error code.
 */
class GetServerSettingUseCase(private val serverSettingRepository: ServerSettingRepository) :
    UseCase<GetServerSettingUseCase.Values.RequestValues, GetServerSettingUseCase.Values.ResponseValue, GetServerSettingUseCase.Values.ErrorValue>() {

    class Values {
        class RequestValues : UseCase.RequestValues

        class ResponseValue(val serverSettingList: ServerSettingList?) : UseCase.ResponseValue

        /**
         * Carries the code exactly as the repository's onFailed gave it.
         */
        class ErrorValue(val errorCode: Int) : UseCase.ErrorValue
    }

    override fun executeUseCase(requestValues: Values.RequestValues?) {
        serverSettingRepository.getServerSettingList(object : ServerSettingDataSource.OnGetServerSettingList {
            override fun onFailed(errorCode: Int) {
                FLogger.INSTANCE.getLocal().d(TAG, "getServerSettingList - onFailed - errorCode=$errorCode")
                // If no callback is set when the answer arrives, the outcome is dropped; this
                // holds in both branches.
                useCaseCallback?.onError(Values.ErrorValue(errorCode))
            }

            override fun onSuccess(response: ServerSettingList?) {
                // A null list still counts as success and is passed on as null.
                useCaseCallback?.onSuccess(Values.ResponseValue(response))
            }
        })
    }

    companion object {
        private const val TAG = "GetServerSettingUseCase"
    }
}
