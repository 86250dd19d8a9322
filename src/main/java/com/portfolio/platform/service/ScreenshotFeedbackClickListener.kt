/*
 * Sends screenshot feedback with feedback type 2. If the permission check passes, it copies the
 * activity's root view into a bitmap and submits it in a background coroutine. The feedback dialog
 * is closed right away, without waiting for submission.
 */
package com.portfolio.platform.service

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.solrerio.PermissionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenshotFeedbackClickListener(val listener: ShakeFeedbackDialogListener): View.OnClickListener {
    override fun onClick(p0: View?) {
        listener.service.setFeedbackType(2)

        if (PermissionUtils.checkPermissions(listener.service.contextWeakReference!!.get() as Activity, 123)) {

            val rootView = (listener.service.contextWeakReference!!.get() as Activity).window.decorView.rootView
            rootView.isDrawingCacheEnabled = true

            // With no cache, nothing is captured or submitted, but the dialog is still dismissed
            // below.
            if (rootView.drawingCache != null) {
                val bitmap = Bitmap.createBitmap(rootView.drawingCache)
                rootView.isDrawingCacheEnabled = false

                CoroutineScope(Dispatchers.IO).launch {
                    listener.service.submitFeedback(bitmap)
                }
            }

            // Runs right after the launch, so the dialog closes while submission may still be
            // running.
            listener.service.feedbackDialog!!.dismiss()
        }
    }
}
