/*
 * Returns the image-picker intent from BitmapDecoder for the given activity through a suspend
 * call.
 */
package com.portfolio.platform.uirenew.home.profile

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.solrerio.BitmapDecoder

class PickerImageIntentProvider(private val activity: FragmentActivity) {
    suspend fun run(): Intent {
        return BitmapDecoder.getPickerImageIntent(activity)
    }
}
