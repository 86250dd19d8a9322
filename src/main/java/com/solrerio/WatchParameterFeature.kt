package com.solrerio

import com.solrerio.blesdk.model.file.WatchParameterFile

/** Puts a watch parameter file on the watch. */
interface WatchParameterFeature {
    fun setWatchParameterFile(watchParameterFile: WatchParameterFile): ProgressTask<Unit>
}
