/*
 * Builds and shows the feedback dialog when a shake is detected. It only does so if the service's
 * activity is alive and no dialog is flagged as showing. It inflates the layout, stores a new
 * FeedbackDialog on the service and attaches a separate click listener to each option. The
 * listeners reach shared state through the service, such as its context reference and
 * feedbackDialog, which they dismiss after acting.
 */
package com.portfolio.platform.service

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solrerio.ActivityAliveChecker
import com.solrerio.FeedbackDialog
import com.solrerio.ShakeSensor.ShakeListener
import com.portfolio.platform.R
import com.portfolio.platform.ui.debug.DebugActivity
import com.portfolio.platform.ui.debug.LogcatActivity

class ShakeFeedbackDialogListener(val service: ShakeFeedbackService): ShakeListener {
    override fun onShake() {
        // Check if requesting class is still at the foreground and is not already showing a dialog
        if (ActivityAliveChecker.isAlive(service.contextWeakReference!!.get()) && !service.isShowingDialog) {
            // Closes any earlier dialog before its reference is replaced, so no old instance stays
            // on screen without a reference.
            service.feedbackDialog?.dismiss()

            val context: Context? = service.contextWeakReference!!.get()
            val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.view_feedback_dialog, null)

            service.feedbackDialog = FeedbackDialog(service.contextWeakReference!!.get()!!)

            service.feedbackDialog!!.setContentView(view)

            val tvFeedbackAppVersion = view.findViewById<View>(R.id.tvFeedbackDialogAppVersion) as TextView

            tvFeedbackAppVersion.text = "4.2.0"

            // Button to send text feedback
            val btnFeedbackOption = view.findViewById<View>(R.id.btnFpFeedbackDialogOption)!!
            btnFeedbackOption.setOnClickListener(FeedbackOptionClickListener(this))

            val btnQuestionOption = view.findViewById<View>(R.id.btnFpFeedbackDialogQuestion)!!
            // Unlike the other options, this listener is given the service itself rather than this
            // object.
            btnQuestionOption.setOnClickListener(ShowQuestionDialogClickListener(service))

            val btnBugReportOption = view.findViewById<View>(R.id.btnFpFeedbackDialogBugReport)!!
            btnBugReportOption.setOnClickListener(ShakeFeedbackRetryClickListener(this))

            val btnSendASmileOption = view.findViewById<View>(R.id.btnFpFeedbackDialogSendASmile)!!
            btnSendASmileOption.setOnClickListener(ShakeFeedbackDismissClickListener(this))

            // Button to send a screenshot
            val btnFeedbackScreenshot = view.findViewById<View>(R.id.btnFpFeedbackDialogScreenshot)!!
            btnFeedbackScreenshot.setOnClickListener(ScreenshotFeedbackClickListener(this))

            // Button to send the feedback
            val btnSendFeedback = view.findViewById<View>(R.id.btnFpFeedbackDialogSend)!!
            btnSendFeedback.setOnClickListener(SendFeedbackClickListener(this))

            val llOpenDebug = view.findViewById<View>(R.id.ll_open_debug)!!

            val currentContext = service.contextWeakReference!!.get()

            // Hides the debug link when the dialog sits over DebugActivity or LogcatActivity, so
            // it never opens a debug screen from one of those screens.
            if (currentContext is DebugActivity || currentContext is LogcatActivity) {
                llOpenDebug.visibility = View.GONE
            } else {
                llOpenDebug.visibility = View.VISIBLE
            }

            val tvOpenDebug = view.findViewById<View>(R.id.tv_open_debug)!!
            tvOpenDebug.setOnClickListener(OpenDebugClickListener(this))

            // Shown only after every option has its listener attached.
            service.feedbackDialog!!.show()
        }
    }
}
