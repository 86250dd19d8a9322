/*
 * Sends feedback without a screenshot, using feedback type 1. When the permission check with code
 * 123 passes, it starts submitFeedback() on the IO dispatcher and closes the dialog at once.
 */
package com.portfolio.platform.service

import android.app.Activity
import android.view.View
import com.solrerio.PermissionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendFeedbackClickListener(private val listener: ShakeFeedbackDialogListener): View.OnClickListener {
    override fun onClick(p0: View?) {
        listener.service.setFeedbackType(1)

        if (PermissionUtils.checkPermissions(
                        listener.service.contextWeakReference!!.get() as Activity,
                        123)) {

            // The scope is not bound to the dialog, so submission goes on after dismissal.
            CoroutineScope(Dispatchers.IO).launch {
                listener.service.submitFeedback()
            }

            listener.service.feedbackDialog!!.dismiss()
        }
    }
}
