package com.portfolio.platform.uirenew.home.customize.diana

import com.portfolio.platform.data.model.diana.preset.DianaComplicationRingStyle

internal fun HomeDianaCustomizePresenter.loadRingStyles(): DianaComplicationRingStyle? {
    val serial = presetNameLiveData.value
    // Throws if presetNameLiveData (the active serial) holds no value yet.
    return ringStyleRepository.getRingStylesBySerial(serial!!)
}
