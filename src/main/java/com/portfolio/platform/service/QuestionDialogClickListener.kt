/*
 * Submits a question together with a screenshot of the current activity. It sets question type 0
 * and checks permissions with request code 123, then copies the root view's drawing cache into a
 * bitmap. The bitmap is submitted on the IO dispatcher, and the question dialog is dismissed only
 * after submission returns.
 */
package com.portfolio.platform.service

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.solrerio.PermissionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuestionDialogClickListener(private val service: ShakeFeedbackService) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Set the question type
        service.setQuestionType(0)

        if (PermissionUtils.checkPermissions(
                service.contextWeakReference!!.get() as Activity,
                123)) {

            val rootView = (service.contextWeakReference!!.get() as Activity).window.decorView.rootView
            rootView.isDrawingCacheEnabled = true

            // The copy is taken before the cache is disabled, because disabling it discards the
            // cached bitmap; if no cache exists, null is submitted.
            val bitmap = rootView.drawingCache?.let { Bitmap.createBitmap(it) }
            rootView.isDrawingCacheEnabled = false

            CoroutineScope(Dispatchers.IO).launch {
                service.submitFeedback(bitmap)
                // Dismissal has to run on the main thread, so the coroutine switches back after
                // the IO work.
                withContext(Dispatchers.Main) {
                    service.questionDialog!!.dismiss()
                }
            }
        }
    }
}
