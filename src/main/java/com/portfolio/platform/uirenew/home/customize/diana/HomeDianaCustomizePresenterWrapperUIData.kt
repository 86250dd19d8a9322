/*
 * Maps each preset to an edit-data wrapper while holding the presenter's mutex.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import kotlinx.coroutines.sync.withLock

internal suspend fun HomeDianaCustomizePresenter.buildWrapperUIData(): List<com.solrerio.CustomizeEditData> {
    return mutex.withLock {
        presets.map {
            convertPresetToDianaPresetConfigWrapper(it)
        }
    }
}
