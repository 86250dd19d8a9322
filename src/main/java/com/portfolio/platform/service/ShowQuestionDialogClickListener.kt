/*
 * On click, checks a permission against the service's activity and, if granted, captures that
 * activity's root view as a bitmap. The service's processBitmap runs on the IO dispatcher, and the
 * service's feedbackDialog is dismissed on the main thread only after processBitmap returns.
 * Nothing happens if the check fails.
 */
package com.portfolio.platform.service

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.Dispatchers
import com.solrerio.PermissionUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

internal class ShowQuestionDialogClickListener constructor(val service: ShakeFeedbackService) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val isAllowed =
            PermissionUtils.PermissionHelperCompanion.checkPermission(
                service.contextWeakReference!!.get() as Activity,
                123
            )
        if (isAllowed) {
            val builder = service.contextWeakReference!!.get() as Activity
            val screen = builder.window
            val view = screen.decorView
            val rootView = view.rootView
            // Capture the current screen content as a bitmap
            rootView.isDrawingCacheEnabled = true
            // The result is null when the view has no drawing cache, and that null is still passed
            // to processBitmap.
            val bitmap = rootView.drawingCache?.let { Bitmap.createBitmap(it) }
            rootView.isDrawingCacheEnabled = false
            CoroutineScope(Dispatchers.IO).launch {
                service.processBitmap(bitmap)
                // The dialog is dismissed back on Main because Android views and dialogs must be
                // touched from the UI thread.
                withContext(Dispatchers.Main) {
                    service.feedbackDialog!!.dismiss()
                }
            }
        }
    }
}
