/*
 * Extension on the presenter that passes a complication setting's id to
 * viewModel.getComplicationSettings and returns the result.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting

fun DianaCustomizeEditPresenter.setComplicationSettingToWatch(complication: DianaPresetComplicationSetting) =
    viewModel.getComplicationSettings(complication.id)
