/*
 * Handles the text feedback option: sets the service's feedback type to 1, and only if the
 * permission check with request code 123 passes, sends the text feedback and closes the dialog.
 */
package com.portfolio.platform.service

import android.app.Activity
import android.view.View
import com.solrerio.PermissionUtils

class FeedbackOptionClickListener(private val listener: ShakeFeedbackDialogListener): View.OnClickListener {
    override fun onClick(p0: View?) {
        listener.service.setFeedbackType(1)

        if (PermissionUtils.checkPermissions(
                        listener.service.contextWeakReference!!.get() as Activity,
                        123)) {

            listener.service.sendTextFeedback()
            listener.service.feedbackDialog!!.dismiss()
        }
    }
}
