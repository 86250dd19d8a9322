/*
 * Handles a dialog click by switching the feedback service to mode 1. If the permission check with
 * request code 123 passes, it then captures the activity's root view as a bitmap and saves it on
 * the IO dispatcher. The dialog is dismissed right after the save is launched, without waiting for
 * it, and stays open when the check fails.
 */
package com.portfolio.platform.service

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.solrerio.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShakeFeedbackDismissClickListener(private val dialogListener: ShakeFeedbackDialogListener) : View.OnClickListener {

    override fun onClick(v: View?) {
        val shakeFeedbackService = dialogListener.service
        shakeFeedbackService.setFeedbackMode(1)
        val activity = shakeFeedbackService.contextWeakReference!!.get() as Activity
        // 123 is the permission request code
        if (PermissionUtils.checkPermissions(activity, 123)) {
            val activity1 = shakeFeedbackService.contextWeakReference!!.get() as Activity
            val window = activity1.window

            // Screenshot data
            val decorView = window.decorView
            val v1 = decorView.rootView
            // A null drawing cache skips the save but still reaches the dismiss below.
            v1.isDrawingCacheEnabled = true
            if (v1.drawingCache != null) {
                val bitmap = Bitmap.createBitmap(v1.drawingCache)
                v1.isDrawingCacheEnabled = false

                CoroutineScope(Dispatchers.IO)
                        .launch {
                            shakeFeedbackService.saveScreenshot(bitmap)
                        }
            }
            // Dismiss the dialog
            shakeFeedbackService.feedbackDialog!!.dismiss()
        }
    }
}
