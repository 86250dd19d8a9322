/*
 * Handles a retry click by setting the service's feedback mode to 0. If the permission check with
 * request code 123 passes, it then captures the activity's root view as a bitmap and saves it on
 * the IO dispatcher. The dialog is dismissed only after saveScreenshot returns, switching to
 * Dispatchers.Main because Android views must be touched on the UI thread.
 */
package com.portfolio.platform.service

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.solrerio.PermissionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShakeFeedbackRetryClickListener(private val dialogListener: ShakeFeedbackDialogListener) : View.OnClickListener {

    override fun onClick(v: View?) {
        val shakeFeedbackService = dialogListener.service
        shakeFeedbackService.setFeedbackMode(0)
        val activity = shakeFeedbackService.contextWeakReference!!.get() as Activity
        // 123 is the permission request code
        if (PermissionUtils.checkPermissions(activity, 123)) {
            val activity1 = shakeFeedbackService.contextWeakReference!!.get() as Activity
            val window = activity1.window
            // Screenshot data
            val decorView = window.decorView
            val v1 = decorView.rootView
            v1.isDrawingCacheEnabled = true
            val cache = v1.drawingCache
            // With no cache there is nothing to save, so the cache is turned off and the dialog is
            // closed at once, before any coroutine starts.
            if (cache == null) {
                v1.isDrawingCacheEnabled = false
                shakeFeedbackService.feedbackDialog!!.dismiss()
                return
            }
            val bitmap = Bitmap.createBitmap(cache)
            v1.isDrawingCacheEnabled = false

            CoroutineScope(Dispatchers.IO)
                    .launch {
                        shakeFeedbackService.saveScreenshot(bitmap)
                        // Dismiss the dialog
                        withContext(Dispatchers.Main) {
                            shakeFeedbackService.feedbackDialog!!.dismiss()
                        }
                    }
        }
    }
}
