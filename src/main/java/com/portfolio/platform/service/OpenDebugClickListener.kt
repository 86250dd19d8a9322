/*
 * Starts DebugActivity from the context the service still holds, then dismisses the shake feedback
 * dialog.
 */
package com.portfolio.platform.service

import android.content.Context
import android.view.View
import com.portfolio.platform.ui.debug.DebugActivity

class OpenDebugClickListener(private val listener: ShakeFeedbackDialogListener): View.OnClickListener {
    override fun onClick(v: View?) {
        val context: Context = listener.service.contextWeakReference!!.get()!!

        DebugActivity.start(context)

        listener.service.feedbackDialog!!.dismiss()
    }
}
