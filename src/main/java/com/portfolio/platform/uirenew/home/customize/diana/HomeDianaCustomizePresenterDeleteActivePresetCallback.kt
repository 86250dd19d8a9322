/*
 * Handles the result of sending a new preset to the watch when the active preset is being deleted.
 * On success it launches in the presenter scope, deletes the old preset on the IO dispatcher, then
 * hides loading and scrolls back one position. On failure it hides loading and either asks for
 * Bluetooth permissions or opens troubleshooting.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetDianaPresetToWatchUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeDianaCustomizePresenterDeleteActivePresetCallback(
    private val preset: DianaPreset?,
    private val presenter: HomeDianaCustomizePresenter
) : CoroutineUseCase.Callback<SetDianaPresetToWatchUseCase.SuccessResult, SetDianaPresetToWatchUseCase.ErrorResult> {
    override fun onSuccess(responseValue: SetDianaPresetToWatchUseCase.SuccessResult) {
        presenter.getPresenterScope().launch {
            FLogger.local.d(
                "HomeDianaCustomizePresenter",
                "set new preset to watch success, delete current active ${preset?.name}"
            )
            withContext(presenter.getIoDispatcher()) {
                with(presenter) {
                    // The constructor accepts a null preset, but success needs one here; a null
                    // preset throws at this point.
                    dianaPresetRepository.deletePresetById(preset!!.id)
                }
            }
            with(presenter) {
                view.hideLoading()
                // Scrolls one slot back without changing currentPosition, e.g. a currentPosition
                // of 3 scrolls the view to 2.
                view.scrollToPosition(currentPosition - 1)
            }
        }
    }

    override fun onError(errorValue: SetDianaPresetToWatchUseCase.ErrorResult) {
        with(presenter) {
            view.hideLoading()
            when (errorValue.errorCode) {
                // Bluetooth/permission related failures
                1101,
                1112,
                1113 -> {
                    // For these three codes the list errorCodes, not the single errorCode, is
                    // converted into the permissions the view requests.
                    view.requestPermissions(
                        *PermissionCodes.convertBLEPermissionErrorCode(
                            errorValue.errorCodes
                        ).toTypedArray()
                    )
                }
                else -> {
                    view.openTroubleshooting()
                }
            }
        }
    }

}
