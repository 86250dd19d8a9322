package com.portfolio.platform.service.musiccontrol

import android.content.Context
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.MediaAppDetails

class ControllerCollector(
    mediaAppDetails: MediaAppDetails,
    context: Context,
    details: MediaAppDetails,
    appName: String,
    val findMediaBrowserAppsTask: FindMediaBrowserAppsTask
) : MusicControlComponent.OldVersionMusicController(context, details, appName) {

    /**
     * A playing controller always becomes current; any other state sets it only while none is
     * current. The new state is forwarded in every case.
     */
    override fun onPlaybackStateChanged3(oldState: Int, newState: Int, controller: MusicControlComponent.MusicController) {
        super.onPlaybackStateChanged3(oldState, newState, controller)
        // 3 is the playing state
        if (newState == 3) {
            findMediaBrowserAppsTask.component.currentController = controller
        } else if (findMediaBrowserAppsTask.component.currentController == null) {
            findMediaBrowserAppsTask.component.currentController = controller
        }
        findMediaBrowserAppsTask.component.notifyMusicAction2(newState)
    }

    override fun onConnectionChanged(controller: MusicControlComponent.OldVersionMusicController?) {
        // A null controller is ignored, and logging and notifying happen only when add returns
        // true.
        if (controller != null && findMediaBrowserAppsTask.component.controllers.add(controller)) {
            FLogger.local.d(
                MusicControlComponent.TAG,
                ".OldVersionMusicController is added to list controller, packageName=" + controller.packageName
            )
            // Only a controller that is already playing pushes its state and metadata at once;
            // others wait for their own callbacks.
            if (controller.playbackState == 3) {
                findMediaBrowserAppsTask.component.notifyMusicAction2(controller.playbackState)
                findMediaBrowserAppsTask.component.notifyMusicMetadata(controller.metadata)
            }
        }
    }

    override fun onMetadataChanged3(
        oldMetadata: MusicControlComponent.MusicMetadata,
        newMetadata: MusicControlComponent.MusicMetadata
    ) {
        // The superclass handles the change before the component is told.
        super.onMetadataChanged3(oldMetadata, newMetadata)
        findMediaBrowserAppsTask.component.notifyMusicMetadata(metadata)
    }
}
