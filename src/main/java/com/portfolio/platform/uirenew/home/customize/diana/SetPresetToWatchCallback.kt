/*
 * Handles the outcome of sending a preset to the watch. Both paths re-check the watch face through
 * the presenter, hide the loading view and stop the tracer. Success re-enables saving, while an
 * error is routed by its code to a Bluetooth error, a permission request or troubleshooting.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import com.solrerio.Tracer
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetDianaPresetToWatchUseCase

class SetPresetToWatchCallback constructor(
    private val presenter: DianaCustomizeEditPresenter,
    private val tracer: Tracer
) : CoroutineUseCase.Callback<SetDianaPresetToWatchUseCase.SuccessResult, SetDianaPresetToWatchUseCase.ErrorResult> {
    override fun onError(errorValue: SetDianaPresetToWatchUseCase.ErrorResult) {
        FLogger.local.d("DianaCustomizeEditPresenter", "setToWatch onError")
        presenter.checkWatchFaceChanged()
        presenter.mView.run {
            hideLoading()
            // Codes not matched here, including an unknown code, open troubleshooting.
            when (errorValue.errorCode) {
                8888 -> {
                    showBluetoothError()
                }
                1101, 1112, 1113 -> {
                    // The error's list of codes is converted into permission codes and spread into
                    // requestPermissions.
                    val listPermissionCodes: ArrayList<PermissionCodes> =
                        PermissionCodes.convertBLEPermissionErrorCode(errorValue.errorCodes)
                    requestPermissions(*listPermissionCodes.toTypedArray())
                }
                else -> {
                    openTroubleshooting()
                }
            }
        }
        // The tracer is stopped with the error codes as text; success stops it with an empty
        // string.
        tracer.stop(errorValue.errorCodes.toString())
    }

    override fun onSuccess(responseValue: SetDianaPresetToWatchUseCase.SuccessResult) {
        FLogger.local.d("DianaCustomizeEditPresenter", "setToWatch success")
        tracer.stop("")
        presenter.checkWatchFaceChanged()
        presenter.mView.run {
            hideLoading()
            setSaveEnabled(true)
        }
    }
}
