package com.portfolio.platform.ui.device.domain.usecase

import com.portfolio.platform.CoroutineUseCase

/**
 * Both results are ignored; the sync failure is broadcast separately.
 */
class UpdateFirmwareCallback : CoroutineUseCase.Callback<UpdateFirmwareUsecase.Success, UpdateFirmwareUsecase.Error> {
    override fun onSuccess(responseValue: UpdateFirmwareUsecase.Success) {
    }

    override fun onError(errorValue: UpdateFirmwareUsecase.Error) {
    }
}
