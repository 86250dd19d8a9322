package com.solrerio

import com.solrerio.blesdk.model.file.LocalizationFile

/** Puts a localization file on the watch. */
interface LocalizationFeature {
    fun setLocalizationFile(localizationFile: LocalizationFile): ProgressTask<String>
}
