/*
 * Extension on the presenter that passes a watch-app setting's id to viewModel.getWatchAppSettings
 * and returns the result.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting

fun DianaCustomizeEditPresenter.setWatchAppSettingToWatch(watchApp: DianaPresetWatchAppSetting) =
    viewModel.getWatchAppSettings(watchApp.id)
