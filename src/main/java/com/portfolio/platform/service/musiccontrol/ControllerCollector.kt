/*
 * Listens to one old-style music controller and forwards its playback, connection and metadata
 * changes to the component reached through the task. Playback changes may make the controller the
 * component's current one. A connection adds it to the component's controller list at most once.
 * Each change is then pushed out through the component's notify methods.
 */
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

    override fun onPlaybackStateChanged(oldState: Int, newState: Int, controller: MusicControlComponent.MusicController) {
        super.onPlaybackStateChanged(oldState, newState, controller)
        // 3 is the playing state
        if (newState == 3) {
            findMediaBrowserAppsTask.component.setCurrentController(controller)
        } else if (findMediaBrowserAppsTask.component.getCurrentController() == null) {
            findMediaBrowserAppsTask.component.setCurrentController(controller)
        }
        findMediaBrowserAppsTask.component.notifyMusicAction(newState)
    }

    override fun onConnectionChanged(controller: MusicControlComponent.OldVersionMusicController?) {
        // addIfAbsent returns false for a controller already in the list, so a repeated connection
        // is neither logged nor notified again.
        if (controller != null && findMediaBrowserAppsTask.component.getControllers().addIfAbsent(controller)) {
            FLogger.local.d(
                MusicControlComponent.TAG,
                ".OldVersionMusicController is added to list controller, packageName=" + controller.getPackageName()
            )
            // A controller that is already playing when it connects sends its state and metadata
            // right away instead of waiting for a change callback.
            if (controller.getCurrentState() == 3) {
                findMediaBrowserAppsTask.component.notifyMusicAction(controller.getCurrentState())
                findMediaBrowserAppsTask.component.notifyMusicMetadata(controller.getCurrentMetadata())
            }
        }
    }

    override fun onMetadataChanged(
        oldMetadata: MusicControlComponent.MusicMetadata,
        newMetadata: MusicControlComponent.MusicMetadata
    ) {
        super.onMetadataChanged(oldMetadata, newMetadata)
        // Notifies with getCurrentMetadata() read after the superclass call, not with newMetadata
        // directly.
        findMediaBrowserAppsTask.component.notifyMusicMetadata(getCurrentMetadata())
    }
}
