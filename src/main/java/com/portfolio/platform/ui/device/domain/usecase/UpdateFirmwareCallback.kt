/*
 * Callback for UpdateFirmwareUsecase whose success and error handlers are empty, so update results
 * go nowhere.
 */
package com.portfolio.platform.ui.device.domain.usecase

import com.portfolio.platform.CoroutineUseCase

class UpdateFirmwareCallback : CoroutineUseCase.Callback<UpdateFirmwareUsecase.ResponseValue, UpdateFirmwareUsecase.ErrorValue> {
    override fun onSuccess(responseValue: UpdateFirmwareUsecase.ResponseValue) {
    }

    override fun onError(errorValue: UpdateFirmwareUsecase.ErrorValue) {
    }
}
